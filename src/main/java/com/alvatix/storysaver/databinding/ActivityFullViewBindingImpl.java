/*
 * Binds the activity_full_view layout. mapBindings walks the root once into ten slots, and the
 * private constructor casts slots 1 to 9 into the superclass fields while keeping slot 0, the root
 * LinearLayout. There are no includes, variables or observed fields, so mDirtyFlags is the only
 * state. invalidateAll sets bit 0x1 and schedules a pass, hasPendingBindings reports that bit, and
 * executeBindings clears it without touching any view.
 */
package com.alvatix.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvatix.storysaver.R;

public class ActivityFullViewBindingImpl extends ActivityFullViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Each id maps to a slot. With root slot 0 that makes 10 slots, the count passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imBack, 1);
        sViewsWithIds.put(R.id.vp_view, 2);
        sViewsWithIds.put(R.id.LLDelete, 3);
        sViewsWithIds.put(R.id.btDelete, 4);
        sViewsWithIds.put(R.id.LLShare, 5);
        sViewsWithIds.put(R.id.btShare, 6);
        sViewsWithIds.put(R.id.LLWhatsappShare, 7);
        sViewsWithIds.put(R.id.btWhatsappShare, 8);
        sViewsWithIds.put(R.id.adView, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFullViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFullViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because nothing is observed. Arguments follow the
        // superclass parameter order rather than slot order, so bindings[3] comes first. A view
        // whose type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.gms.ads.AdView) bindings[9]
            , (soup.neumorphism.NeumorphImageButton) bindings[4]
            , (soup.neumorphism.NeumorphImageButton) bindings[6]
            , (soup.neumorphism.NeumorphImageButton) bindings[8]
            , (soup.neumorphism.NeumorphImageButton) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags' initializer runs once super returns, so this call then replaces its
        // all-ones value with 0x1.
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
        // Nothing is observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings then returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
