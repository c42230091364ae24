/*
 * Holds six final fields, five views and the header's own binding in head, assigned once each
 * after super has run. ActivitySearchUserBindingImpl supplies them from mapped slots with a local
 * field count of 1, which is used for the header.
 */
package com.alvatix.storysaver.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

/**
 * Typed view handles for R.layout.activity_search_user; head binds the Insta header layout.
 */
public abstract class ActivitySearchUserBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final EditText etSearchText;

  @NonNull
  public final LayoutHeaderInstaBinding head;

  @NonNull
  public final ImageView imSearch;

  @NonNull
  public final RecyclerView rvUserSearchLis;

  @NonNull
  public final TextView tvNoResult;

  protected ActivitySearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, EditText etSearchText, LayoutHeaderInstaBinding head, ImageView imSearch,
      RecyclerView rvUserSearchLis, TextView tvNoResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.etSearchText = etSearchText;
    this.head = head;
    this.imSearch = imSearch;
    this.rvUserSearchLis = rvUserSearchLis;
    this.tvNoResult = tvNoResult;
  }
}
