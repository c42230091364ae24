/*
 * Exposes the views of layout_new_insta as non-null fields and provides inflate and bind factories
 * keyed on R.layout.layout_new_insta. The fields include two nested bindings for included layouts
 * (head and layoutHowTo) and a Google Mobile Ads AdView. As in the other binding classes here, the
 * component-less overloads pass DataBindingUtil.getDefaultComponent() to the component-taking
 * ones, which call inflateInternal or bind. The views arrive through the protected constructor
 * from a concrete subclass.
 */
package com.alvatix.storysaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.alvatix.storysaver.R;

public abstract class LayoutNewInstaBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout LLOpenInstagram;

  @NonNull
  public final LinearLayout RLDownloadLayout;

  @NonNull
  public final RelativeLayout RLEdittextLayout;

  @NonNull
  public final ImageView TVTitle;

  /**
   * The binding only holds the ad view; requesting and loading an ad is left to the caller.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final EditText etText;

  /**
   * Binding of an included layout, not a view. Its views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final LayoutHeaderInstaBinding head;

  /**
   * Nested how-to binding. For example, layoutHowTo.tvHowTo3 reaches a text view inside the
   * included layout_how_to.
   */
  @NonNull
  public final LayoutHowToBinding layoutHowTo;

  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDownloadInsta;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvViewDownloads;

  /**
   * Arguments are positional and many share a type. Swapping two of the four TextViews or the two
   * RelativeLayouts would still compile but would wire the wrong views to the fields.
   */
  protected LayoutNewInstaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout LLOpenInstagram, LinearLayout RLDownloadLayout,
      RelativeLayout RLEdittextLayout, ImageView TVTitle, AdView adView, EditText etText,
      LayoutHeaderInstaBinding head, LayoutHowToBinding layoutHowTo, LinearLayout lnrMain,
      TextView tvAppName, TextView tvDownloadInsta, TextView tvPaste, TextView tvViewDownloads) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LLOpenInstagram = LLOpenInstagram;
    this.RLDownloadLayout = RLDownloadLayout;
    this.RLEdittextLayout = RLEdittextLayout;
    this.TVTitle = TVTitle;
    this.adView = adView;
    this.etText = etText;
    this.head = head;
    this.layoutHowTo = layoutHowTo;
    this.lnrMain = lnrMain;
    this.tvAppName = tvAppName;
    this.tvDownloadInsta = tvDownloadInsta;
    this.tvPaste = tvPaste;
    this.tvViewDownloads = tvViewDownloads;
  }

  @NonNull
  public static LayoutNewInstaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_new_insta, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutNewInstaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds getRoot()
    // itself.
    return ViewDataBinding.<LayoutNewInstaBinding>inflateInternal(inflater, R.layout.layout_new_insta, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewInstaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_new_insta, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutNewInstaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters from the XML root are not resolved against
    // any container.
    return ViewDataBinding.<LayoutNewInstaBinding>inflateInternal(inflater, R.layout.layout_new_insta, null, false, component);
  }

  public static LayoutNewInstaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutNewInstaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout_new_insta.
    return (LayoutNewInstaBinding)bind(component, view, R.layout.layout_new_insta);
  }
}
