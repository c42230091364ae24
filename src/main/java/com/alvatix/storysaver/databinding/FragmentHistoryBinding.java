/*
 * Holds final, typed handles to the five id'd views of the history screen: a top bar with a back
 * image and a title, an empty-result label and the file list.
 */
package com.alvatix.storysaver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout RLTop;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final RecyclerView rvFileList;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow name order with capitals first, not layout order, so the subclass must pass
   * each view in its named position.
   */
  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout RLTop, ImageView imBack, RecyclerView rvFileList, TextView tvNoResult,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RLTop = RLTop;
    this.imBack = imBack;
    this.rvFileList = rvFileList;
    this.tvNoResult = tvNoResult;
    this.tvTitle = tvTitle;
  }
}
