/*
 * Concrete binding for layout_how_to that locates its views once and keeps a single dirty-flag
 * word, with no variables and no observed fields. The public constructor runs mapBindings over the
 * root using the id table from the static block, and the private constructor casts each slot into
 * the parent's fields. invalidateAll, hasPendingBindings and executeBindings coordinate only
 * through mDirtyFlags, under the instance lock.
 */
package com.alvatix.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvatix.storysaver.R;

public class LayoutHowToBindingImpl extends LayoutHowToBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the casts in
        // the private constructor must use these same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.LLHowToLayout, 1);
        sViewsWithIds.put(R.id.tvHowToHeadOne, 2);
        sViewsWithIds.put(R.id.tvHowTo3, 3);
        sViewsWithIds.put(R.id.im_howto3, 4);
        sViewsWithIds.put(R.id.tvHowTo4, 5);
        sViewsWithIds.put(R.id.im_howto4, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutHowToBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 7: the root in slot 0 plus the six ids in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutHowToBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's plain tag is cleared, and setRootTag then attaches this binding to the root
        // so later lookups of that view return this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; any nonzero value makes hasPendingBindings report
                // true.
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
                // Accepts any id and returns true without storing anything, since this binding
                // holds no variables.
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire rebind, because there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll then replaces that value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
