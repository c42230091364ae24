/*
 * Abstract base that holds one final field per view with an id in the explore-feed layout.
 * ActivityExploreFeedBindingImpl finds those views and passes them to this constructor.
 */
package com.alvatix.storysaver.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;

/**
 * Typed view handles for R.layout.activity_explore_feed, used by ExploreFeedActivity and
 * ExploreFeedFragment.
 */
public abstract class ActivityExploreFeedBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final ProgressBar prLoadingBar;

  @NonNull
  public final RecyclerView rvExploreFeed;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView tvNoResult;

  /**
   * The views arrive already located, in the order the Impl reads them from its view array;
   * _localFieldCount tells ViewDataBinding how many observed fields exist.
   */
  protected ActivityExploreFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, ProgressBar prLoadingBar, RecyclerView rvExploreFeed,
      SwipeRefreshLayout swiperefresh, TextView tvNoResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.prLoadingBar = prLoadingBar;
    this.rvExploreFeed = rvExploreFeed;
    this.swiperefresh = swiperefresh;
    this.tvNoResult = tvNoResult;
  }
}
