package com.alvatix.storysaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.alvatix.storysaver.R;

import soup.neumorphism.NeumorphImageButton;

/**
 * Typed holder for R.layout.layout_new_ui. head is a nested binding for the included header.
 * myTemplate is a native ad TemplateView and stays empty until the caller supplies an ad.
 */
public abstract class LayoutNewUiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout RLDownloadLayout;

  @NonNull
  public final RelativeLayout RLEdittextLayout;

  @NonNull
  public final RelativeLayout RLRecentDownloads;

  @NonNull
  public final RelativeLayout RLTopLayout;

  @NonNull
  public final EditText etText;

  /**
   * Nested binding for the included header. Use its fields instead of id lookups on this root.
   */
  @NonNull
  public final LayoutHeaderBinding head;

  @NonNull
  public final NeumorphImageButton imDownload;

  /**
   * TemplateView from the native ad templates library. It shows only what the caller passes to it.
   */
  @NonNull
  public final TemplateView myTemplate;

  /**
   * Needs an adapter and layout manager from the caller before it shows anything.
   */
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
  public final View viewRecentDownload;

  /**
   * Parameter order must match the slot order passed by the concrete subclass. Several parameters
   * share a type, so a swap compiles but binds the wrong view.
   */
  protected LayoutNewUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout RLDownloadLayout, RelativeLayout RLEdittextLayout,
      RelativeLayout RLRecentDownloads, RelativeLayout RLTopLayout, EditText etText,
      LayoutHeaderBinding head, NeumorphImageButton imDownload, TemplateView myTemplate,
      RecyclerView rvRecentDownloads, TextView tvHowTo, TextView tvOptionName, TextView tvOptionTag,
      TextView tvPaste, TextView tvViewAll, View viewRecentDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RLDownloadLayout = RLDownloadLayout;
    this.RLEdittextLayout = RLEdittextLayout;
    this.RLRecentDownloads = RLRecentDownloads;
    this.RLTopLayout = RLTopLayout;
    this.etText = etText;
    this.head = head;
    this.imDownload = imDownload;
    this.myTemplate = myTemplate;
    this.rvRecentDownloads = rvRecentDownloads;
    this.tvHowTo = tvHowTo;
    this.tvOptionName = tvOptionName;
    this.tvOptionTag = tvOptionTag;
    this.tvPaste = tvPaste;
    this.tvViewAll = tvViewAll;
    this.viewRecentDownload = viewRecentDownload;
  }

  @NonNull
  public static LayoutNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_new_ui, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. False lets root only supply layout params.
    return ViewDataBinding.<LayoutNewUiBinding>inflateInternal(inflater, R.layout.layout_new_ui, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_new_ui, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view; the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<LayoutNewUiBinding>inflateInternal(inflater, R.layout.layout_new_ui, null, false, component);
  }

  public static LayoutNewUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutNewUiBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen by this layout id, so view should be the root of layout_new_ui.
    return (LayoutNewUiBinding)bind(component, view, R.layout.layout_new_ui);
  }
}
