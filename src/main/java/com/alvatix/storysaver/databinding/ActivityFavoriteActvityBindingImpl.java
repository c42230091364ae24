/*
 * Concrete binding for activity_favorite_actvity that places each inflated view into the parent's
 * fields and keeps the included header binding in step with its own. The static tables tell
 * mapBindings which slot of a seven-element array each view fills, and the private constructor
 * casts those slots to the field types. Dirty bits drive rebinding: invalidateAll and header
 * changes set bits, and requestRebind schedules executeBindings. executeBindings then clears the
 * bits and runs the header's pending work.
 */
package com.alvatix.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvatix.storysaver.BR;
import com.alvatix.storysaver.R;

public class ActivityFavoriteActvityBindingImpl extends ActivityFavoriteActvityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 is the header included from it, and 2 to 6 are the views
        // found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_insta"},
            new int[] {1},
            new int[] {R.layout.layout_header_insta});
        sViewsWithIds = new SparseIntArray();
        // tv_NoResult lands in slot 2, which the constructor casts and passes on as tvNoResult.
        sViewsWithIds.put(R.id.tv_NoResult, 2);
        sViewsWithIds.put(R.id.swiperefresh, 3);
        sViewsWithIds.put(R.id.rvList, 4);
        sViewsWithIds.put(R.id.pr_loading_bar, 5);
        sViewsWithIds.put(R.id.adView, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFavoriteActvityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFavoriteActvityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which onFieldChange maps to the header.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[6]
            , (com.alvatix.storysaver.databinding.LayoutHeaderInstaBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Links the header to this binding so that a rebind it requests is routed through here.
        setContainedBinding(this.head);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any earlier bits: the field starts with all bits set and
                // this narrows it to 0x2, while the header is invalidated by its own call below.
                mDirtyFlags = 0x2L;
        }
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
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHead((com.alvatix.storysaver.databinding.LayoutHeaderInstaBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(com.alvatix.storysaver.databinding.LayoutHeaderInstaBinding Head, int fieldId) {
        // Only a whole-object change marks the header dirty; for example, 0x2 after invalidateAll
        // becomes 0x3. Any other field id sets nothing and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(head);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): null
    flag mapping end*/
}
