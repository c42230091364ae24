/*
 * Exposes two RecyclerViews, a ProgressBar and a SwipeRefreshLayout of activity_main_insta as
 * final fields. The constructor assigns them once, after ViewDataBinding receives the component,
 * root and local field count. ActivityMainInstaBindingImpl passes them from slots 3, 1, 4 and 2,
 * with a field count of 0.
 */
package com.alvatix.storysaver.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Typed holder for R.layout.activity_main_insta, the feed tab: the story tray above the timeline.
 */
public abstract class ActivityMainInstaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView RVTimelineList;

  @NonNull
  public final RecyclerView RVUserList;

  @NonNull
  public final ProgressBar prLoadingBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  protected ActivityMainInstaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView RVTimelineList, RecyclerView RVUserList, ProgressBar prLoadingBar,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RVTimelineList = RVTimelineList;
    this.RVUserList = RVUserList;
    this.prLoadingBar = prLoadingBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
