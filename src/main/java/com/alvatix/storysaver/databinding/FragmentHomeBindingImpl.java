/*
 * Builds the home binding by walking the view tree once. The static table assigns each of 46 view
 * ids a slot, mapBindings fills a 47-entry array from the ScrollView root, and the private
 * constructor casts every slot into the parent's fields. No variables are declared, so the rebind
 * cycle of invalidateAll, hasPendingBindings and executeBindings only sets and clears bit 0 and
 * never changes a view. Adding a view to the layout means a new slot here, a larger array size and
 * a new cast in the same position as the parent's parameter.
 */
package com.alvatix.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvatix.storysaver.R;

/**
 * Concrete binding for fragment_home. The layout declares no variables.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order, and each row is followed by its image, so LLLikee is 2 and
        // btLikee is 3. Slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appPromotion, 1);
        sViewsWithIds.put(R.id.LLLikee, 2);
        sViewsWithIds.put(R.id.btLikee, 3);
        sViewsWithIds.put(R.id.LLInsta, 4);
        sViewsWithIds.put(R.id.btInsta, 5);
        sViewsWithIds.put(R.id.LLWhatsApp, 6);
        sViewsWithIds.put(R.id.btWhatsapp, 7);
        sViewsWithIds.put(R.id.LLTikTok, 8);
        sViewsWithIds.put(R.id.btTiktok, 9);
        sViewsWithIds.put(R.id.LLFB, 10);
        sViewsWithIds.put(R.id.btFacebook, 11);
        sViewsWithIds.put(R.id.LLShareChat, 12);
        sViewsWithIds.put(R.id.btShareChat, 13);
        sViewsWithIds.put(R.id.LLTwitter, 14);
        sViewsWithIds.put(R.id.btTwitter, 15);
        sViewsWithIds.put(R.id.LLRoposo, 16);
        sViewsWithIds.put(R.id.btRoposo, 17);
        sViewsWithIds.put(R.id.LLSnackVideo, 18);
        sViewsWithIds.put(R.id.btSnackVideo, 19);
        sViewsWithIds.put(R.id.LLJosh, 20);
        sViewsWithIds.put(R.id.btJosh, 21);
        sViewsWithIds.put(R.id.LLChingari, 22);
        sViewsWithIds.put(R.id.btChingari, 23);
        sViewsWithIds.put(R.id.LLMitron, 24);
        sViewsWithIds.put(R.id.btMitron, 25);
        sViewsWithIds.put(R.id.LLVimeo, 26);
        sViewsWithIds.put(R.id.btVimeo, 27);
        sViewsWithIds.put(R.id.LLMoj, 28);
        sViewsWithIds.put(R.id.btMoj, 29);
        sViewsWithIds.put(R.id.LLMX, 30);
        sViewsWithIds.put(R.id.btMX, 31);
        sViewsWithIds.put(R.id.LLGames, 32);
        sViewsWithIds.put(R.id.btGames, 33);
        sViewsWithIds.put(R.id.LLWACustomLink, 34);
        // A row and image whose names differ still pair by adjacency: LLWACustomLink at 34 comes
        // right before btWhatsappChat at 35.
        sViewsWithIds.put(R.id.btWhatsappChat, 35);
        sViewsWithIds.put(R.id.LLFBContact, 36);
        sViewsWithIds.put(R.id.btFBPage, 37);
        sViewsWithIds.put(R.id.LLApp1, 38);
        sViewsWithIds.put(R.id.btApp1, 39);
        sViewsWithIds.put(R.id.LLApp2, 40);
        sViewsWithIds.put(R.id.btApp2, 41);
        sViewsWithIds.put(R.id.LLApp3, 42);
        sViewsWithIds.put(R.id.btApp3, 43);
        sViewsWithIds.put(R.id.LLEmailSend, 44);
        sViewsWithIds.put(R.id.btEmailPage, 45);
        // adView takes the last slot, 46, which is why the array holds 47 entries.
        sViewsWithIds.put(R.id.adView, 46);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 must exceed the highest slot in the table; a smaller size would leave no room for
        // adView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts read slots in the parent's parameter order, not slot order. The first argument,
        // LLApp1, is bindings[38], and appPromotion, the 24th, is bindings[1]. Each cast must
        // match the view's class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.gms.ads.AdView) bindings[46]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[35]
            );
        // Slot 0 is the root, which must be a ScrollView for this cast to succeed.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0 set and requests a rebind, so the first executeBindings has something to
        // clear.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                // Accepts any id and reports it as set, though nothing is stored because the
                // layout has no variables.
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered no observable fields, so no change can arrive that needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writing under the same lock as invalidateAll and hasPendingBindings keeps the long's
            // updates ordered. A reader sees either the set bit or 0.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending from the moment it exists. The
     * constructor's invalidateAll then narrows it to bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
