/*
 * Concrete binding for layout_new_ui_banner that finds 21 views by id, plus one included header
 * layout, in a single pass and keeps the header binding in step with itself. The static block
 * declares the include at slot 1 and the id-to-slot table. mapBindings fills a 23-slot array,
 * which the private constructor casts into the parent's fields. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on head, and onFieldChange reacts to the
 * header binding's whole-object change through local field 0.
 */
package com.alvatix.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvatix.storysaver.BR;
import com.alvatix.storysaver.R;

public class LayoutNewUiBannerBindingImpl extends LayoutNewUiBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 slots: the root in slot 0, the header include in slot 1, and 21 id'd views in slots 2
        // to 22.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The include sits under the root (index 0) and is stored in slot 1. There, mapBindings
        // places a LayoutHeaderBinding for layout_header instead of a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_header"},
            new int[] {1},
            new int[] {R.layout.layout_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.RLTopLayout, 2);
        sViewsWithIds.put(R.id.tvOptionName, 3);
        sViewsWithIds.put(R.id.tvOptionTag, 4);
        sViewsWithIds.put(R.id.RLEdittextLayout, 5);
        sViewsWithIds.put(R.id.et_text, 6);
        sViewsWithIds.put(R.id.imDownload, 7);
        sViewsWithIds.put(R.id.RLDownloadLayout, 8);
        sViewsWithIds.put(R.id.tvHowTo, 9);
        sViewsWithIds.put(R.id.tvPaste, 10);
        sViewsWithIds.put(R.id.RLRecentDownloads, 11);
        sViewsWithIds.put(R.id.tvViewAll, 12);
        sViewsWithIds.put(R.id.viewRecentDownload, 13);
        sViewsWithIds.put(R.id.rvRecentDownloads, 14);
        sViewsWithIds.put(R.id.LLStories, 15);
        sViewsWithIds.put(R.id.LLLoginInstagram, 16);
        sViewsWithIds.put(R.id.tvViewStories, 17);
        sViewsWithIds.put(R.id.SwitchLogin, 18);
        sViewsWithIds.put(R.id.RVUserList, 19);
        sViewsWithIds.put(R.id.pr_loading_bar, 20);
        sViewsWithIds.put(R.id.RVStories, 21);
        sViewsWithIds.put(R.id.adView, 22);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutNewUiBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 here must match the size given to IncludedLayouts above and the highest slot
        // used, 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LayoutNewUiBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the header binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.Switch) bindings[18]
            , (com.google.android.gms.ads.AdView) bindings[22]
            , (android.widget.EditText) bindings[6]
            , (com.alvatix.storysaver.databinding.LayoutHeaderBinding) bindings[1]
            , (soup.neumorphism.NeumorphImageButton) bindings[7]
            , (android.widget.ProgressBar) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[13]
            );
        // Registers head as a binding contained in this one, so rebinds of the header are
        // coordinated through this outer binding.
        setContainedBinding(this.head);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, kept separate from 0x1, which only onChangeHead
                // sets.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the header too means a full refresh also covers the included views.
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding's flags or the header's are pending. For example, with
        // mDirtyFlags at 0 and head dirty, the result is still true.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                // Accepts any id and returns true without storing anything, since this binding
                // holds no variables.
                return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header binding so both bindings observe under one
        // lifecycle.
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the header, exists; any other id falls through and returns
                // false.
                return onChangeHead((com.alvatix.storysaver.databinding.LayoutHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(com.alvatix.storysaver.databinding.LayoutHeaderBinding Head, int fieldId) {
        switch (fieldId) {
            // BR._all signals a change to the whole head object; it sets bit 0x1.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true reports the change as relevant, so the base class schedules a
                // rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flags, then runs any pending bindings of the header.
        executeBindingsOn(head);
    }
    // bit 0x1: head changed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
