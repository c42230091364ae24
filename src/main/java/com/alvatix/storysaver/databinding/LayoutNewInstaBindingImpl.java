/*
 * Binds layout_new_insta, which nests two included bindings: the Instagram header and the how-to
 * block. Construction maps every slot, registers both children and invalidates. After that,
 * invalidateAll, hasPendingBindings and executeBindings each act on this binding and then pass
 * through to head and layoutHowTo, so a pass on the parent also refreshes both includes.
 */
package com.alvatix.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvatix.storysaver.R;

/**
 * Concrete binding for layout_new_insta: the header is included in the root (slot 1), the how-to
 * steps in lnrMain (slot 3). The layout declares no variables.
 */
public class LayoutNewInstaBindingImpl extends LayoutNewInstaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_insta"},
            new int[] {1},
            new int[] {R.layout.layout_header_insta});
        sIncludes.setIncludes(2, 
            new String[] {"layout_how_to"},
            new int[] {3},
            new int[] {R.layout.layout_how_to});
        sViewsWithIds = new SparseIntArray();
        // Plain views take slots 4 to 13, after the root, lnrMain and the two include slots; 14 in
        // the IncludedLayouts size and in mapBindings is this total.
        sViewsWithIds.put(R.id.TVTitle, 4);
        sViewsWithIds.put(R.id.tvAppName, 5);
        sViewsWithIds.put(R.id.RLEdittextLayout, 6);
        sViewsWithIds.put(R.id.et_text, 7);
        sViewsWithIds.put(R.id.RLDownloadLayout, 8);
        sViewsWithIds.put(R.id.tvPaste, 9);
        sViewsWithIds.put(R.id.tvDownloadInsta, 10);
        sViewsWithIds.put(R.id.LLOpenInstagram, 11);
        sViewsWithIds.put(R.id.tvViewDownloads, 12);
        sViewsWithIds.put(R.id.adView, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutNewInstaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutNewInstaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count; the slot casts must match both the XML view types and the
        // parameter order of LayoutNewInstaBinding, or inflation throws ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.gms.ads.AdView) bindings[13]
            , (android.widget.EditText) bindings[7]
            , (com.alvatix.storysaver.databinding.LayoutHeaderInstaBinding) bindings[1]
            , (com.alvatix.storysaver.databinding.LayoutHowToBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        // Registers each included binding as contained in this one, so their rebind requests are
        // routed through this binding.
        setContainedBinding(this.head);
        setContainedBinding(this.layoutHowTo);
        this.lnrMain.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 is set, the one just past the two local field slots; any nonzero
                // value reads as pending.
                mDirtyFlags = 0x4L;
        }
        head.invalidateAll();
        layoutHowTo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work when either include is dirty.
        if (head.hasPendingBindings()) {
            return true;
        }
        if (layoutHowTo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so an invalidateAll
            // arriving during their pass sets them again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(head);
        executeBindingsOn(layoutHowTo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
