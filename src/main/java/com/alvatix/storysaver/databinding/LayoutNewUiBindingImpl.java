/*
 * Binds layout_new_ui, whose root hosts the plain layout_header include and fourteen id'd views,
 * among them the URL field, the download button, the recent-downloads list and a native ad
 * template. Construction fills all sixteen slots and registers the header. invalidateAll,
 * hasPendingBindings and executeBindings handle this binding's single flag and then forward to
 * head.
 */
package com.alvatix.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvatix.storysaver.R;

public class LayoutNewUiBindingImpl extends LayoutNewUiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 slots: root 0, header include 1, id'd views 2 to 15; the same count goes to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
            new String[] {"layout_header"},
            new int[] {1},
            new int[] {R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.RLTopLayout, 2);
        sViewsWithIds.put(R.id.tvOptionName, 3);
        sViewsWithIds.put(R.id.tvOptionTag, 4);
        sViewsWithIds.put(R.id.RLEdittextLayout, 5);
        sViewsWithIds.put(R.id.et_text, 6);
        sViewsWithIds.put(R.id.imDownload, 7);
        sViewsWithIds.put(R.id.RLDownloadLayout, 8);
        sViewsWithIds.put(R.id.tvHowTo, 9);
        sViewsWithIds.put(R.id.tvPaste, 10);
        sViewsWithIds.put(R.id.RLRecentDownloads, 11);
        sViewsWithIds.put(R.id.tvViewAll, 12);
        sViewsWithIds.put(R.id.viewRecentDownload, 13);
        sViewsWithIds.put(R.id.rvRecentDownloads, 14);
        sViewsWithIds.put(R.id.my_template, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutNewUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutNewUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count. The casts follow the layout's view types, including the
        // NeumorphImageButton, TemplateView and RecyclerView from libraries, and the parameter
        // order of LayoutNewUiBinding; a wrong type throws ClassCastException at inflation.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (com.alvatix.storysaver.databinding.LayoutHeaderBinding) bindings[1]
            , (soup.neumorphism.NeumorphImageButton) bindings[7]
            , (com.google.android.ads.nativetemplates.TemplateView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            );
        // Makes head a contained binding so its rebinds go through this one.
        setContainedBinding(this.head);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 (0x2), one past the single local field slot; hasPendingBindings only
                // tests for nonzero.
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
        // The header has no variables but can still hold its own pending flag, so it is checked
        // separately.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any id and ignores the value, as the layout declares no variables.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the header runs, so an invalidation during that pass leaves the
            // parent dirty for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(head);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
