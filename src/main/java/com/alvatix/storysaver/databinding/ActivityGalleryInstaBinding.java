/*
 * Declares the gallery screen's typed fields, all final and set once by the constructor from what
 * a subclass finds in the layout. _localFieldCount goes to ViewDataBinding unchanged, and
 * ActivityGalleryInstaBindingImpl passes 1.
 */
package com.alvatix.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

/** Typed holder for R.layout.activity_gallery_insta; head is the included header's binding. */
public abstract class ActivityGalleryInstaBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final LayoutHeaderInstaBinding head;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  protected ActivityGalleryInstaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, LayoutHeaderInstaBinding head, TabLayout tabs, ViewPager viewpager) {
    // super runs first, so the base binding holds the component and root before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.head = head;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }
}
