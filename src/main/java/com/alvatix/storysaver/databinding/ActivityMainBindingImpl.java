/*
 * Walks the activity_main root once with mapBindings into three slots and casts them into the
 * bottom bar and tab fields, keeping the root LinearLayout in mboundView0. Later calls only change
 * mDirtyFlags. invalidateAll sets bit 0x1 and requests a rebind, hasPendingBindings reports any
 * set bit, and executeBindings clears the flags without changing a view.
 */
package com.alvatix.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvatix.storysaver.R;

/**
 * Concrete binding for activity_main. The layout declares no variables.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // With root slot 0, these two slots make the 3 passed to mapBindings.
        sViewsWithIds.put(R.id.homeTabs, 1);
        sViewsWithIds.put(R.id.expandableBottomBar, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order puts the bottom bar (slot 2) before the tabs (slot 1). A view of
        // another type at either id throws ClassCastException here.
        super(bindingComponent, root, 0
            , (github.com.st235.lib_expandablebottombar.ExpandableBottomBar) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends with mDirtyFlags at 0x1 and the first pass scheduled.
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
                // Both arguments are ignored, and the result is true for any id.
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
