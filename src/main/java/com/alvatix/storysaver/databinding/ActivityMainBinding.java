/*
 * Keeps the ExpandableBottomBar and TabLayout of the main layout as final fields, assigned once in
 * the constructor after the base binding is set up. ActivityMainBindingImpl fills them from slots
 * 2 and 1 and passes 0 observed local fields.
 */
package com.alvatix.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import github.com.st235.lib_expandablebottombar.ExpandableBottomBar;

/**
 * Typed holder for R.layout.activity_main. homeTabs and expandableBottomBar switch the fragments shown in container_fragment.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableBottomBar expandableBottomBar;

  @NonNull
  public final TabLayout homeTabs;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableBottomBar expandableBottomBar, TabLayout homeTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableBottomBar = expandableBottomBar;
    this.homeTabs = homeTabs;
  }
}
