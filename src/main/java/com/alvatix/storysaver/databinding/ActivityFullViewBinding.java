/*
 * Collects the views of the activity_full_view layout into final fields and supplies static ways
 * to get them, by inflating the layout or by binding to existing views. Each overload without a
 * component passes DataBindingUtil's default component to its sibling, which gives the layout id
 * to ViewDataBinding. ViewDataBinding builds the concrete binding, whose call to the protected
 * constructor fills all nine fields.
 */
package com.alvatix.storysaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.alvatix.storysaver.R;

import soup.neumorphism.NeumorphImageButton;

public abstract class ActivityFullViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LLDelete;

  @NonNull
  public final LinearLayout LLShare;

  @NonNull
  public final LinearLayout LLWhatsappShare;

  @NonNull
  public final AdView adView;

  /**
   * The four buttons are NeumorphImageButton from the soup.neumorphism library, so that library
   * has to be present for this class to load.
   */
  @NonNull
  public final NeumorphImageButton btDelete;

  @NonNull
  public final NeumorphImageButton btShare;

  @NonNull
  public final NeumorphImageButton btWhatsappShare;

  @NonNull
  public final NeumorphImageButton imBack;

  @NonNull
  public final ViewPager vpView;

  /**
   * Nine views arrive here in a fixed order; a subclass that swapped two views of the same type
   * would still compile but would wire them to the wrong fields.
   */
  protected ActivityFullViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LLDelete, LinearLayout LLShare, LinearLayout LLWhatsappShare, AdView adView,
      NeumorphImageButton btDelete, NeumorphImageButton btShare,
      NeumorphImageButton btWhatsappShare, NeumorphImageButton imBack, ViewPager vpView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LLDelete = LLDelete;
    this.LLShare = LLShare;
    this.LLWhatsappShare = LLWhatsappShare;
    this.adView = adView;
    this.btDelete = btDelete;
    this.btShare = btShare;
    this.btWhatsappShare = btWhatsappShare;
    this.imBack = imBack;
    this.vpView = vpView;
  }

  @NonNull
  public static ActivityFullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes the component as a plain Object; the overloads without it are the route not marked
    // deprecated.
    return ViewDataBinding.<ActivityFullViewBinding>inflateInternal(inflater, R.layout.activity_full_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFullViewBinding>inflateInternal(inflater, R.layout.activity_full_view, null, false, component);
  }

  public static ActivityFullViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class choose this layout's binding for views inflated earlier.
    return (ActivityFullViewBinding)bind(component, view, R.layout.activity_full_view);
  }
}
