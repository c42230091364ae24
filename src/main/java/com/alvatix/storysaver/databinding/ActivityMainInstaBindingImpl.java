/*
 * Binds activity_main_insta. One mapBindings walk fills five slots, the root LinearLayout plus
 * four id'd views, and the private constructor casts the four views and passes them on in
 * superclass parameter order. There are no variables, includes or observed fields, so mDirtyFlags
 * is the only state: invalidateAll sets 0x1 and schedules a pass, and executeBindings clears it.
 */
package com.alvatix.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvatix.storysaver.R;

public class ActivityMainInstaBindingImpl extends ActivityMainInstaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Four ids in slots 1 to 4, plus root slot 0, make the 5 passed to mapBindings.
        sViewsWithIds.put(R.id.RVUserList, 1);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.RVTimelineList, 3);
        sViewsWithIds.put(R.id.pr_loading_bar, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainInstaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainInstaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in superclass order, so RVTimelineList comes from slot 3 and RVUserList
        // from slot 1. The local field count is zero.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags becomes 0x1 here, overriding its all-ones initializer, and a pass is
        // scheduled.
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
                // Ignores both arguments and returns true for any id.
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no expressions are bound, so no view is
            // touched.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
