/*
 * Holds typed, non-null references to the six named views of the layout_how_to layout and offers
 * static factories that return them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_how_to. Every bind overload ends in the
 * base class's bind(component, view, layoutId) lookup. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the ones that take it, and a concrete subclass
 * supplies the view instances through the protected constructor.
 */
package com.alvatix.storysaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvatix.storysaver.R;

public abstract class LayoutHowToBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LLHowToLayout;

  @NonNull
  public final ImageView imHowto3;

  @NonNull
  public final ImageView imHowto4;

  @NonNull
  public final TextView tvHowTo3;

  @NonNull
  public final TextView tvHowTo4;

  @NonNull
  public final TextView tvHowToHeadOne;

  /**
   * Receives views already found in the inflated tree and stores each one once. _localFieldCount
   * tells the base class how many observable fields this binding tracks.
   */
  protected LayoutHowToBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LLHowToLayout, ImageView imHowto3, ImageView imHowto4, TextView tvHowTo3,
      TextView tvHowTo4, TextView tvHowToHeadOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LLHowToLayout = LLHowToLayout;
    this.imHowto3 = imHowto3;
    this.imHowto4 = imHowto4;
    this.tvHowTo3 = tvHowTo3;
    this.tvHowTo4 = tvHowTo4;
    this.tvHowToHeadOne = tvHowToHeadOne;
  }

  @NonNull
  public static LayoutHowToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_how_to, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutHowToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: root supplies layout parameters,
    // and when attachToRoot is true it also receives the new tree.
    return ViewDataBinding.<LayoutHowToBinding>inflateInternal(inflater, R.layout.layout_how_to, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHowToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_how_to, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutHowToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<LayoutHowToBinding>inflateInternal(inflater, R.layout.layout_how_to, null, false, component);
  }

  public static LayoutHowToBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutHowToBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an existing view by layout id. The cast relies on the view
    // having been inflated from layout_how_to.
    return (LayoutHowToBinding)bind(component, view, R.layout.layout_how_to);
  }
}
