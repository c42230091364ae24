/*
 * Binds activity_gallery_insta. mapBindings fills five slots, and the private constructor passes
 * four of them to ActivityGalleryInstaBinding. Because the header is a separate binding,
 * invalidateAll, hasPendingBindings and executeBindings all reach it as well. mDirtyFlags holds
 * this binding's own work: invalidateAll sets 0x2 and executeBindings clears it.
 */
package com.alvatix.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvatix.storysaver.R;

/** Concrete binding for activity_gallery_insta; the header is included in the root (slot 1). */
public class ActivityGalleryInstaBindingImpl extends ActivityGalleryInstaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 5 slots: 0 is the root, 1 the header, and 2 to 4 the id'd views. The same count goes to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_insta"},
            new int[] {1},
            new int[] {R.layout.layout_header_insta});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.adView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGalleryInstaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGalleryInstaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1. bindings[1] must be a LayoutHeaderInstaBinding, which the include
        // entry above provides.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[4]
            , (com.alvatix.storysaver.databinding.LayoutHeaderInstaBinding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Attaches the header as a contained child; this needs head, which super has just set.
        setContainedBinding(this.head);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after mDirtyFlags' all-ones initializer, so the flags end at 0x2 with a pass
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Marks the header too, so the next pass rebinds it through executeBindingsOn.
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
        // Returns true if the header alone has work, even when this binding's flags are 0.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables, so both arguments are ignored and true comes back for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field change is ignored here, so none of them sets a flag on this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the header's pending work after this binding's flags are cleared.
        executeBindingsOn(head);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
