/*
 * Abstract typed holder for layout_header_fb; it passes its root and field count to
 * ViewDataBinding and exposes nothing else.
 */
package com.alvatix.storysaver.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for R.layout.layout_header_fb, the header of activity_fb_premium. No view of it is
 * read in code, so it has no fields.
 */
public abstract class LayoutHeaderFbBinding extends ViewDataBinding {
  protected LayoutHeaderFbBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
