/*
 * Holds the two TextViews of the login layout as final fields, set once by the constructor;
 * ActivityLoginInstaBindingImpl supplies them and passes a local field count of 0.
 */
package com.alvatix.storysaver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for R.layout.activity_login_insta, the signed-out Instagram entry.
 */
public abstract class ActivityLoginInstaBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClickHere;

  @NonNull
  public final TextView tvLogin;

  protected ActivityLoginInstaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvClickHere, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClickHere = tvClickHere;
    this.tvLogin = tvLogin;
  }
}
