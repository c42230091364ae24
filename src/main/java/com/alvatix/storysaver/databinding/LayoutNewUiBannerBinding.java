/*
 * Exposes the views of layout_new_ui_banner as non-null fields and provides factories that inflate
 * or bind that layout. The fields include three RecyclerViews, a Switch, a progress bar, an
 * AdView, a neumorphic image button and a nested LayoutHeaderBinding for an included layout.
 * Component-less inflate and bind overloads pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take a component, which reach inflateInternal or bind with
 * R.layout.layout_new_ui_banner. LayoutNewUiBannerBindingImpl fills every field through the
 * protected constructor.
 */
package com.alvatix.storysaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.alvatix.storysaver.R;

import soup.neumorphism.NeumorphImageButton;

public abstract class LayoutNewUiBannerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LLLoginInstagram;

  @NonNull
  public final LinearLayout LLStories;

  @NonNull
  public final LinearLayout RLDownloadLayout;

  @NonNull
  public final RelativeLayout RLEdittextLayout;

  @NonNull
  public final RelativeLayout RLRecentDownloads;

  @NonNull
  public final RelativeLayout RLTopLayout;

  /**
   * The binding sets no adapter or layout manager on any of the three RecyclerViews; callers must
   * attach both before items appear.
   */
  @NonNull
  public final RecyclerView RVStories;

  @NonNull
  public final RecyclerView RVUserList;

  /**
   * The binding reads and sets nothing on this switch; its checked state and listeners belong to
   * the caller.
   */
  @NonNull
  public final Switch SwitchLogin;

  /**
   * The binding only holds the ad view; loading an ad is left to the caller.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final EditText etText;

  /**
   * Nested binding of the included header layout. Its views are reached through head's own fields,
   * and the Impl keeps it invalidated and rebound together with this binding.
   */
  @NonNull
  public final LayoutHeaderBinding head;

  /**
   * Button type from the soup.neumorphism library; it is held like any other view.
   */
  @NonNull
  public final NeumorphImageButton imDownload;

  /**
   * The binding never changes this progress bar's visibility; showing and hiding it is up to the
   * caller.
   */
  @NonNull
  public final ProgressBar prLoadingBar;

  @NonNull
  public final RecyclerView rvRecentDownloads;

  @NonNull
  public final TextView tvHowTo;

  @NonNull
  public final TextView tvOptionName;

  @NonNull
  public final TextView tvOptionTag;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final TextView tvViewStories;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewRecentDownload;

  /**
   * All 21 arguments are positional, and several share a type (three RecyclerViews, six TextViews,
   * three LinearLayouts). The Impl's slot casts must therefore line up with this order exactly.
   */
  protected LayoutNewUiBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LLLoginInstagram, LinearLayout LLStories, LinearLayout RLDownloadLayout,
      RelativeLayout RLEdittextLayout, RelativeLayout RLRecentDownloads,
      RelativeLayout RLTopLayout, RecyclerView RVStories, RecyclerView RVUserList,
      Switch SwitchLogin, AdView adView, EditText etText, LayoutHeaderBinding head,
      NeumorphImageButton imDownload, ProgressBar prLoadingBar, RecyclerView rvRecentDownloads,
      TextView tvHowTo, TextView tvOptionName, TextView tvOptionTag, TextView tvPaste,
      TextView tvViewAll, TextView tvViewStories, View viewRecentDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LLLoginInstagram = LLLoginInstagram;
    this.LLStories = LLStories;
    this.RLDownloadLayout = RLDownloadLayout;
    this.RLEdittextLayout = RLEdittextLayout;
    this.RLRecentDownloads = RLRecentDownloads;
    this.RLTopLayout = RLTopLayout;
    this.RVStories = RVStories;
    this.RVUserList = RVUserList;
    this.SwitchLogin = SwitchLogin;
    this.adView = adView;
    this.etText = etText;
    this.head = head;
    this.imDownload = imDownload;
    this.prLoadingBar = prLoadingBar;
    this.rvRecentDownloads = rvRecentDownloads;
    this.tvHowTo = tvHowTo;
    this.tvOptionName = tvOptionName;
    this.tvOptionTag = tvOptionTag;
    this.tvPaste = tvPaste;
    this.tvViewAll = tvViewAll;
    this.tvViewStories = tvViewStories;
    this.viewRecentDownload = viewRecentDownload;
  }

  @NonNull
  public static LayoutNewUiBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_new_ui_banner, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutNewUiBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and when attachToRoot is true it also receives the inflated
    // tree.
    return ViewDataBinding.<LayoutNewUiBannerBinding>inflateInternal(inflater, R.layout.layout_new_ui_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewUiBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_new_ui_banner, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutNewUiBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the caller adds getRoot() to a parent itself.
    return ViewDataBinding.<LayoutNewUiBannerBinding>inflateInternal(inflater, R.layout.layout_new_ui_banner, null, false, component);
  }

  public static LayoutNewUiBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutNewUiBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout_new_ui_banner.
    return (LayoutNewUiBannerBinding)bind(component, view, R.layout.layout_new_ui_banner);
  }
}
