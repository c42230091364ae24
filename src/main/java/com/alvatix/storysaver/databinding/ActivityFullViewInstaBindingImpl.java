/*
 * Concrete binding for activity_full_view_insta that places the inflated views into the parent's
 * fields and has no variables, includes or observed fields of its own. mapBindings fills a
 * nine-slot array using the id table, and the private constructor casts the slots into fields. The
 * remaining overrides only track, through a single dirty bit, whether a rebind is pending.
 */
package com.alvatix.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvatix.storysaver.R;

public class ActivityFullViewInstaBindingImpl extends ActivityFullViewInstaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets a null include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; vp_view takes slot 1 and the ids below take 2 to 8, which is why the
        // array size passed to mapBindings is 9.
        sViewsWithIds.put(R.id.vp_view, 1);
        sViewsWithIds.put(R.id.im_close, 2);
        sViewsWithIds.put(R.id.SliderDots, 3);
        sViewsWithIds.put(R.id.lnr_footer, 4);
        sViewsWithIds.put(R.id.imRepost, 5);
        sViewsWithIds.put(R.id.imDownload, 6);
        sViewsWithIds.put(R.id.imShare, 7);
        sViewsWithIds.put(R.id.adView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFullViewInstaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFullViewInstaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.gms.ads.AdView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag used during mapping, so the view's tag is free again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit 0x1, which
                // hasPendingBindings reads as work pending.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions bound, running the bindings just clears the dirty bit.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
