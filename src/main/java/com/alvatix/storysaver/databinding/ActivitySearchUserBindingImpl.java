/*
 * Binds activity_search_user. One mapBindings walk fills seven slots, and the private constructor
 * casts slots 1 to 6 into the superclass fields, where slot 1 is a LayoutHeaderInstaBinding
 * because of the include table. The header is a contained binding, so invalidation, pending
 * checks, the lifecycle owner and execution all pass through to it. mDirtyFlags holds bit 0x1 for
 * a whole-object header change and 0x2 for a full rebind, and executeBindings clears both before
 * running the header.
 */
package com.alvatix.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvatix.storysaver.BR;
import com.alvatix.storysaver.R;

/**
 * Finds views once by index; the included header is bound along with this one.
 */
public class ActivitySearchUserBindingImpl extends ActivitySearchUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, 1 the included header, 2 to 6 the id'd views: 7 in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Index 0 names the parent slot, the root. The header's view is handed back as a binding
        // object, which is why bindings[1] is cast to LayoutHeaderInstaBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_insta"},
            new int[] {1},
            new int[] {R.layout.layout_header_insta});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSearchText, 2);
        sViewsWithIds.put(R.id.imSearch, 3);
        sViewsWithIds.put(R.id.rvUserSearchLis, 4);
        sViewsWithIds.put(R.id.tvNoResult, 5);
        sViewsWithIds.put(R.id.adView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 must be one more than the highest slot used, which is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySearchUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: index 0 is the header, matching the case in onFieldChange.
        // Superclass order differs from slot order, so adView comes from slot 6 first, and a type
        // mismatch at any slot throws ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (com.alvatix.storysaver.databinding.LayoutHeaderInstaBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Must follow super, which assigns head; this links the header as a child of this binding.
        setContainedBinding(this.head);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after mDirtyFlags' all-ones initializer, so the flags end at 0x2 with the first
        // pass scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking keeps this write from interleaving with the |= in onChangeHead.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Marks the header as well, so the scheduled pass rebinds it.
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
        // Pending work in the header alone makes this true, even when this binding's flags are 0.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables, so both arguments are ignored and any id yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header's observers the same lifecycle owner.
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
        // Only BR._all counts: flags 0x2 become 0x3 and the method returns true. Any other field
        // id leaves the flags unchanged and returns false.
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
            // The flags are cleared first, so a change marked while the header runs survives for
            // the next pass.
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
