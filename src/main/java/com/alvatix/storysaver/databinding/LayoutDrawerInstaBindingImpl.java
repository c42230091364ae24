/*
 * Builds the drawer binding by walking the view tree once. The static table assigns 23 view ids a
 * slot, mapBindings fills a 24-entry array from the ScrollView root, and the private constructor
 * casts each slot into the parent's fields. No variables are bound, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear bit 0.
 */
package com.alvatix.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvatix.storysaver.R;

public class LayoutDrawerInstaBindingImpl extends LayoutDrawerInstaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order, header views first, then each row followed by its label, so
        // LLHome is 5 and tvHome is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imDrawerProfile, 1);
        sViewsWithIds.put(R.id.tvDrawerFullName, 2);
        sViewsWithIds.put(R.id.tvDrawerUserName, 3);
        sViewsWithIds.put(R.id.tvSwitchAccount, 4);
        sViewsWithIds.put(R.id.LLHome, 5);
        sViewsWithIds.put(R.id.tvHome, 6);
        sViewsWithIds.put(R.id.LLFollowing, 7);
        sViewsWithIds.put(R.id.tvFollowing, 8);
        sViewsWithIds.put(R.id.LLGallery, 9);
        sViewsWithIds.put(R.id.tvYourGallery, 10);
        sViewsWithIds.put(R.id.LLFavorite, 11);
        sViewsWithIds.put(R.id.tvFavorite, 12);
        sViewsWithIds.put(R.id.LLDownloadFrom, 13);
        sViewsWithIds.put(R.id.tvDownloadFrom, 14);
        sViewsWithIds.put(R.id.LLDownloadList, 15);
        // LLDownloadList at 15 is followed by tvOtherOption at 16, a pairing the differing names
        // hide.
        sViewsWithIds.put(R.id.tvOtherOption, 16);
        sViewsWithIds.put(R.id.LLSettings, 17);
        sViewsWithIds.put(R.id.tvSetting, 18);
        sViewsWithIds.put(R.id.LLHelp, 19);
        sViewsWithIds.put(R.id.tvHelp, 20);
        sViewsWithIds.put(R.id.LLLogoutDrawer, 21);
        sViewsWithIds.put(R.id.tvLogout, 22);
        // tvVersionInfo takes the last slot, 23, after the logout row.
        sViewsWithIds.put(R.id.tvVersionInfo, 23);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public LayoutDrawerInstaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the highest slot plus one, room for the root at 0 and all 23 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LayoutDrawerInstaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. LLDownloadFrom, the second
        // argument, reads bindings[13], and tvYourGallery, the last, reads bindings[10]. A cast
        // that no longer matches the view's class in the layout throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            );
        // The layout root at slot 0 must be a ScrollView for this cast to hold.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks bit 0 dirty and schedules the first rebind.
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
                // Reports any id as set, though there is no variable to store.
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Holding the lock for this write pairs with the locked accesses in hasPendingBindings
            // and invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit starts set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
