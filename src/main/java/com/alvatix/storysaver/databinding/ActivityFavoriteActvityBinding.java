/*
 * Gives typed access to the views of the activity_favorite_actvity layout, either by inflating
 * that layout or by attaching to views that already exist. The overloads without a component fetch
 * DataBindingUtil's default component and pass it on. The overloads that take a component hand the
 * layout id to ViewDataBinding, which builds the concrete subclass whose constructor fills these
 * final fields.
 */
package com.alvatix.storysaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.alvatix.storysaver.R;

public abstract class ActivityFavoriteActvityBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  /**
   * Holds the binding of the included header layout rather than a View, so the header's own views
   * are reached through this object's fields.
   */
  @NonNull
  public final LayoutHeaderInstaBinding head;

  @NonNull
  public final ProgressBar prLoadingBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView tvNoResult;

  /**
   * Fields are final and set only here, so a subclass passes all six views in this order;
   * _localFieldCount tells the base class how many observed local fields it tracks.
   */
  protected ActivityFavoriteActvityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, LayoutHeaderInstaBinding head, ProgressBar prLoadingBar, RecyclerView rvList,
      SwipeRefreshLayout swiperefresh, TextView tvNoResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.head = head;
    this.prLoadingBar = prLoadingBar;
    this.rvList = rvList;
    this.swiperefresh = swiperefresh;
    this.tvNoResult = tvNoResult;
  }

  @NonNull
  public static ActivityFavoriteActvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavoriteActvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFavoriteActvityBinding>inflateInternal(inflater, R.layout.activity_favorite_actvity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFavoriteActvityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavoriteActvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached and without parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<ActivityFavoriteActvityBinding>inflateInternal(inflater, R.layout.activity_favorite_actvity, null, false, component);
  }

  public static ActivityFavoriteActvityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFavoriteActvityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFavoriteActvityBinding)bind(component, view, R.layout.activity_favorite_actvity);
  }
}
