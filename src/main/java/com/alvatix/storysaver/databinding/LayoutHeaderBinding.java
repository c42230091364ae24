/*
 * Abstract typed holder for the header include; ViewDataBinding keeps the root, and
 * LayoutHeaderBindingImpl adds the binding logic, which here only tracks dirty state.
 */
package com.alvatix.storysaver.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for R.layout.layout_header, the title bar of the download screens. No view of it is
 * read in code, so it has no fields.
 */
public abstract class LayoutHeaderBinding extends ViewDataBinding {
  protected LayoutHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
