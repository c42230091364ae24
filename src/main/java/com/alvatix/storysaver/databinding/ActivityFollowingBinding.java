/*
 * Wraps the views of the activity_following layout in final fields, reachable by inflating that
 * layout or by binding to an existing view tree. The short overloads add DataBindingUtil's default
 * component and delegate. The overloads that take a component give the layout id to
 * ViewDataBinding, which creates the concrete binding and fills these fields via the protected
 * constructor.
 */
package com.alvatix.storysaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.alvatix.storysaver.R;

public abstract class ActivityFollowingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout RLTab;

  @NonNull
  public final AdView adView;

  /**
   * Uses LayoutHeaderInstaBinding, the same header binding type as ActivityFavoriteActvityBinding,
   * so header code written against that type works here too.
   */
  @NonNull
  public final LayoutHeaderInstaBinding head;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Fields are final and assigned only here; a subclass passes RLTab, adView, head, tabs and
   * viewpager in exactly this order.
   */
  protected ActivityFollowingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout RLTab, AdView adView, LayoutHeaderInstaBinding head, TabLayout tabs,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RLTab = RLTab;
    this.adView = adView;
    this.head = head;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFollowingBinding>inflateInternal(inflater, R.layout.activity_following, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller decides where the returned root
    // is added.
    return ViewDataBinding.<ActivityFollowingBinding>inflateInternal(inflater, R.layout.activity_following, null, false, component);
  }

  public static ActivityFollowingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFollowingBinding)bind(component, view, R.layout.activity_following);
  }
}
