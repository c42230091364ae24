/*
 * Abstract typed holder for the Instagram header: the constructor receives every view already
 * located and stores it in a public final field. Screens then reach the back button, profile
 * block, search and info icons and the three text views without findViewById, while
 * LayoutHeaderInstaBindingImpl supplies the views from its binding slots.
 */
package com.alvatix.storysaver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for R.layout.layout_header_insta, the header of the Instagram screens. head is the
 * root itself.
 */
public abstract class LayoutHeaderInstaBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout RLHeadProfile;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final ImageView imHeadImage;

  @NonNull
  public final ImageView imInfo;

  @NonNull
  public final ImageView imSearch;

  @NonNull
  public final TextView tvHeadName;

  @NonNull
  public final TextView tvHeadUserName;

  @NonNull
  public final TextView tvHeaderTitle;

  protected LayoutHeaderInstaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout RLHeadProfile, RelativeLayout head, ImageView imBack, ImageView imHeadImage,
      ImageView imInfo, ImageView imSearch, TextView tvHeadName, TextView tvHeadUserName,
      TextView tvHeaderTitle) {
    // The argument order must match the Impl's super call; swapping two views of the same type
    // would compile and bind the wrong one.
    super(_bindingComponent, _root, _localFieldCount);
    this.RLHeadProfile = RLHeadProfile;
    this.head = head;
    this.imBack = imBack;
    this.imHeadImage = imHeadImage;
    this.imInfo = imInfo;
    this.imSearch = imSearch;
    this.tvHeadName = tvHeadName;
    this.tvHeadUserName = tvHeadUserName;
    this.tvHeaderTitle = tvHeaderTitle;
  }
}
