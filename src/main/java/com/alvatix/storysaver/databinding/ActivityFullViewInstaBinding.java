/*
 * Holds final references to the views of the activity_full_view_insta layout and provides static
 * inflate and bind methods for it. Overloads lacking a component supply DataBindingUtil's default
 * one and delegate. The others give the layout id to ViewDataBinding, which constructs the
 * concrete binding; ActivityFullViewInstaBindingImpl then fills these fields from its slot array
 * through the protected constructor.
 */
package com.alvatix.storysaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvatix.storysaver.R;

public abstract class ActivityFullViewInstaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout SliderDots;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView imClose;

  /**
   * imDownload, imRepost and imShare share the FloatingActionButton type, so only their position
   * tells them apart when they are passed to the constructor.
   */
  @NonNull
  public final FloatingActionButton imDownload;

  @NonNull
  public final FloatingActionButton imRepost;

  @NonNull
  public final FloatingActionButton imShare;

  @NonNull
  public final LinearLayout lnrFooter;

  @NonNull
  public final ViewPager vpView;

  /**
   * Eight views must be passed in this order; ActivityFullViewInstaBindingImpl supplies them from
   * slots 3, 8, 2, 6, 5, 7, 4 and 1.
   */
  protected ActivityFullViewInstaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout SliderDots, AdView adView, ImageView imClose,
      FloatingActionButton imDownload, FloatingActionButton imRepost,
      FloatingActionButton imShare, LinearLayout lnrFooter, ViewPager vpView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SliderDots = SliderDots;
    this.adView = adView;
    this.imClose = imClose;
    this.imDownload = imDownload;
    this.imRepost = imRepost;
    this.imShare = imShare;
    this.lnrFooter = lnrFooter;
    this.vpView = vpView;
  }

  @NonNull
  public static ActivityFullViewInstaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullViewInstaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFullViewInstaBinding>inflateInternal(inflater, R.layout.activity_full_view_insta, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullViewInstaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullViewInstaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root comes back detached, without parent layout
    // parameters.
    return ViewDataBinding.<ActivityFullViewInstaBinding>inflateInternal(inflater, R.layout.activity_full_view_insta, null, false, component);
  }

  public static ActivityFullViewInstaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullViewInstaBinding bind(@NonNull View view, @Nullable Object component) {
    // Using the layout id, the base class picks this layout's binding for an existing view tree.
    return (ActivityFullViewInstaBinding)bind(component, view, R.layout.activity_full_view_insta);
  }
}
