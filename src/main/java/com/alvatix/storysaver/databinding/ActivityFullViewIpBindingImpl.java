/*
 * Binds the activity_full_view_ip layout, whose root is a RelativeLayout. The public constructor
 * collects its views into ten slots with mapBindings, and the private one passes nine of them,
 * cast to their widget types, to ActivityFullViewIpBinding. After that the instance only tracks
 * mDirtyFlags, a single bit 0x1 for a full rebind. invalidateAll sets it and schedules a pass,
 * hasPendingBindings reads it, and executeBindings clears it without updating any view.
 */
package com.alvatix.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvatix.storysaver.R;

/**
 * No variables and no included layouts: binding only locates the views once.
 */
public class ActivityFullViewIpBindingImpl extends ActivityFullViewIpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root RelativeLayout, slots 1 to 9 the id'd views: 10 in all.
        sIncludes = null;
        // Keys are view ids and values are slot indices; mapBindings stores each view it finds
        // with that id at its slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_view, 1);
        sViewsWithIds.put(R.id.im_close, 2);
        sViewsWithIds.put(R.id.pbProgress, 3);
        sViewsWithIds.put(R.id.SliderDots, 4);
        sViewsWithIds.put(R.id.lnr_footer, 5);
        sViewsWithIds.put(R.id.imDownload, 6);
        sViewsWithIds.put(R.id.imShare, 7);
        sViewsWithIds.put(R.id.imRepost, 8);
        sViewsWithIds.put(R.id.adView, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFullViewIpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one more than the highest slot, 9. Adding an id with a higher slot means raising
        // this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFullViewIpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run in superclass parameter order, so the slots come out of order: 4, 9,
        // 2, 6, 8, 7, 5, 3, 1. The local field count is zero because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.gms.ads.AdView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapping has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 instead of the all-ones initializer and schedules the first
        // pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Taking the lock orders this write with the clear in executeBindings.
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
        // No variables exist, so both arguments are ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so every change falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This clear is the whole pass; no view properties are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
