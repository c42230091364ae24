/*
 * Holds final, typed handles to three views of the following-list screen: a RecyclerView, the
 * SwipeRefreshLayout around it and an empty-result label. Callers reach them without view lookups.
 */
package com.alvatix.storysaver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Typed view handles for R.layout.fragment_following.
 */
public abstract class FragmentFollowingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView tvNoResult;

  /**
   * The subclass locates the views before calling. The count argument goes straight to
   * ViewDataBinding, which sizes its tracking of observable fields by it.
   */
  protected FragmentFollowingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, SwipeRefreshLayout swiperefresh, TextView tvNoResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.swiperefresh = swiperefresh;
    this.tvNoResult = tvNoResult;
  }
}
