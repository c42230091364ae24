/*
 * Locates the nine views of layout_header_insta and hands them to LayoutHeaderInstaBinding. A
 * static id-to-slot map tells mapBindings where each view goes, the private constructor casts each
 * slot to its field, and the dirty flag only records whether a binding pass is due.
 */
package com.alvatix.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvatix.storysaver.R;

/**
 * Concrete binding for layout_header_insta. The layout declares no variables, so a binding pass
 * only clears the dirty state.
 */
public class LayoutHeaderInstaBindingImpl extends LayoutHeaderInstaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root (head), so ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number is fixed: the constructor reads bindings[1] as imBack, bindings[8] as
        // imInfo and so on, so a change here must change the casts too.
        sViewsWithIds.put(R.id.imBack, 1);
        sViewsWithIds.put(R.id.RLHeadProfile, 2);
        sViewsWithIds.put(R.id.imHeadImage, 3);
        sViewsWithIds.put(R.id.tvHeadName, 4);
        sViewsWithIds.put(R.id.tvHeadUserName, 5);
        sViewsWithIds.put(R.id.tvHeaderTitle, 6);
        sViewsWithIds.put(R.id.imSearch, 7);
        sViewsWithIds.put(R.id.imInfo, 8);
    }

    public LayoutHeaderInstaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, the root plus eight ids; sIncludes is null because nothing is
        // included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutHeaderInstaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the view types in the XML; a mismatch throws ClassCastException when
        // the header is inflated.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag mapBindings used to find the root; setRootTag then ties the binding to
        // the root view.
        this.head.setTag(null);
        setRootTag(root);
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
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
