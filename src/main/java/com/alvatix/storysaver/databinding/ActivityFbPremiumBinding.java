/*
 * Exposes the views of the activity_fb_premium layout as final fields and offers static inflate
 * and bind entry points. Overloads without a component fill in DataBindingUtil's default one and
 * defer to their siblings. Those siblings pass the layout id to ViewDataBinding, which builds the
 * concrete binding and fills these fields through the protected constructor.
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

public abstract class ActivityFbPremiumBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout RLTab;

  @NonNull
  public final AdView adView;

  /**
   * Header binding of type LayoutHeaderFbBinding, not a View; its views are reached through its
   * own fields.
   */
  @NonNull
  public final LayoutHeaderFbBinding head;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  /**
   * All five views are set only here, so a subclass supplies each of them in this parameter order.
   */
  protected ActivityFbPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout RLTab, AdView adView, LayoutHeaderFbBinding head, TabLayout tabs,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RLTab = RLTab;
    this.adView = adView;
    this.head = head;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityFbPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFbPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFbPremiumBinding>inflateInternal(inflater, R.layout.activity_fb_premium, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFbPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFbPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root has no parent layout parameters
    // yet.
    return ViewDataBinding.<ActivityFbPremiumBinding>inflateInternal(inflater, R.layout.activity_fb_premium, null, false, component);
  }

  public static ActivityFbPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFbPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick this layout's binding for an already inflated view.
    return (ActivityFbPremiumBinding)bind(component, view, R.layout.activity_fb_premium);
  }
}
