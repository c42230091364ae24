/*
 * Binds activity_main_tab, which nests two other bindings. mapBindings fills six slots: the root
 * DrawerLayout becomes drawer, and the header and drawer layouts arrive as
 * LayoutHeaderInstaBinding and LayoutDrawerInstaBinding. Every step is passed on to both children,
 * header first: invalidation, pending checks, the lifecycle owner and execution. mDirtyFlags uses
 * bit 0x1 for a header change, 0x2 for a drawer change and 0x4 for a full rebind, and
 * executeBindings clears them all before running the children.
 */
package com.alvatix.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvatix.storysaver.BR;
import com.alvatix.storysaver.R;

public class ActivityMainTabBindingImpl extends ActivityMainTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root DrawerLayout, 1 its content column, 2 the header included in that
        // column, 3 the drawer included in the root, 4 and 5 the tabs and the pager.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The first argument is the slot of the parent view, so moving an include to a different
        // parent means changing this index as well.
        sIncludes.setIncludes(0, 
            new String[] {"layout_drawer_insta"},
            new int[] {3},
            new int[] {R.layout.layout_drawer_insta});
        sIncludes.setIncludes(1, 
            new String[] {"layout_header_insta"},
            new int[] {2},
            new int[] {R.layout.layout_header_insta});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityMainTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, 0 to 5; the highest index used above is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: index 0 is head and index 1 is inclDrawer, as onFieldChange reads them.
        // bindings[0] is the root itself, so drawer and root are the same view.
        super(bindingComponent, root, 2
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.alvatix.storysaver.databinding.LayoutHeaderInstaBinding) bindings[2]
            , (com.alvatix.storysaver.databinding.LayoutDrawerInstaBinding) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // The root is exposed as drawer rather than a private mboundView0, so its tag is cleared
        // through that field.
        this.drawer.setTag(null);
        setContainedBinding(this.head);
        // Both children are linked after super, which assigns head and inclDrawer.
        setContainedBinding(this.inclDrawer);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x4, replacing the all-ones initializer, invalidates both children
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Each child is marked before the rebind is requested, so the coming pass reaches both
        // through executeBindingsOn.
        head.invalidateAll();
        inclDrawer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Each child is checked outside this object's lock, and the first one with work ends the
        // check.
        if (head.hasPendingBindings()) {
            return true;
        }
        if (inclDrawer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables here, so both arguments are ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both children get the owner, so their own observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        head.setLifecycleOwner(lifecycleOwner);
        inclDrawer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the header, field 1 the drawer; only a whole-object change marks this dirty.
        if (fieldId == BR._all && (localFieldId == 0 || localFieldId == 1)) {
            synchronized(this) {
                    // For example, a BR._all change on the drawer (local field 1) with flags at
                    // 0x4 gives 0x6. A named field change on either child returns false and leaves
                    // the flags unchanged.
                    mDirtyFlags |= (localFieldId == 0 ? 0x1L : 0x2L);
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, header and then drawer, so a change
            // marked in the meantime stays pending for another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(head);
        executeBindingsOn(inclDrawer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): inclDrawer
        flag 2 (0x4L): null
    flag mapping end*/
}
