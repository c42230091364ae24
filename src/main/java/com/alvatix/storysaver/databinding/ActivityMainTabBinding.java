/*
 * Stores the drawer, the header and drawer bindings, the tabs and the pager as final fields, set
 * once by the constructor after super. head and inclDrawer are bindings of their own rather than
 * views, and ActivityMainTabBindingImpl passes 2 as the local field count for them. drawer is also
 * the layout root.
 */
package com.alvatix.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Typed holder for R.layout.activity_main_tab: the signed-in home with its header (head), the five
 * tabs and the left drawer (inclDrawer).
 */
public abstract class ActivityMainTabBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final LayoutHeaderInstaBinding head;

  @NonNull
  public final LayoutDrawerInstaBinding inclDrawer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  protected ActivityMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawer, LayoutHeaderInstaBinding head, LayoutDrawerInstaBinding inclDrawer,
      TabLayout tabs, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawer = drawer;
    this.head = head;
    this.inclDrawer = inclDrawer;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }
}
