/*
 * Keeps final references to the views of the activity_full_view_ip layout and supplies static
 * inflate and bind methods. Calls without a component pass DataBindingUtil's default component to
 * the overloads that take one. Those overloads hand the layout id to ViewDataBinding, which builds
 * the concrete binding and fills these nine fields through the protected constructor.
 */
package com.alvatix.storysaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvatix.storysaver.R;

public abstract class ActivityFullViewIpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout SliderDots;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final FloatingActionButton imDownload;

  @NonNull
  public final FloatingActionButton imRepost;

  @NonNull
  public final FloatingActionButton imShare;

  @NonNull
  public final LinearLayout lnrFooter;

  /**
   * pbProgress is the one view this layout adds beyond those of ActivityFullViewInstaBinding,
   * whose other field names and types it repeats.
   */
  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final ViewPager vpView;

  /**
   * All nine views are assigned only here and must arrive in this order; the three
   * FloatingActionButton parameters differ only by position.
   */
  protected ActivityFullViewIpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout SliderDots, AdView adView, ImageView imClose, FloatingActionButton imDownload,
      FloatingActionButton imRepost, FloatingActionButton imShare, LinearLayout lnrFooter,
      ProgressBar pbProgress, ViewPager vpView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SliderDots = SliderDots;
    this.adView = adView;
    this.imClose = imClose;
    this.imDownload = imDownload;
    this.imRepost = imRepost;
    this.imShare = imShare;
    this.lnrFooter = lnrFooter;
    this.pbProgress = pbProgress;
    this.vpView = vpView;
  }

  @NonNull
  public static ActivityFullViewIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullViewIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes the component as a plain Object; the overloads without one are not marked deprecated.
    return ViewDataBinding.<ActivityFullViewIpBinding>inflateInternal(inflater, R.layout.activity_full_view_ip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullViewIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullViewIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root lacking parent layout
    // parameters.
    return ViewDataBinding.<ActivityFullViewIpBinding>inflateInternal(inflater, R.layout.activity_full_view_ip, null, false, component);
  }

  public static ActivityFullViewIpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullViewIpBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class match this layout's binding to an existing view.
    return (ActivityFullViewIpBinding)bind(component, view, R.layout.activity_full_view_ip);
  }
}
