/*
 * Holds final, typed handles to the drawer's views: the profile image and two name labels at the
 * top, a switch-account label, a row with its label for each destination, and a version label at
 * the bottom. The protected constructor takes every view already located by the subclass and
 * stores it once. Nothing here reads or changes them afterwards.
 */
package com.alvatix.storysaver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for R.layout.layout_drawer_insta, the left drawer of the signed-in home
 * (include inclDrawer of activity_main_tab).
 */
public abstract class LayoutDrawerInstaBinding extends ViewDataBinding {
  /**
   * First in layout order at slot 1 of the subclass's table, ahead of tvDrawerFullName and
   * tvDrawerUserName.
   */
  @NonNull
  public final ImageView imDrawerProfile;

  @NonNull
  public final LinearLayout LLDownloadFrom;

  /**
   * Its label in the layout is tvOtherOption, at slots 15 and 16, not a field with a matching
   * name.
   */
  @NonNull
  public final LinearLayout LLDownloadList;

  @NonNull
  public final LinearLayout LLFavorite;

  @NonNull
  public final LinearLayout LLFollowing;

  /**
   * Paired in the layout with tvYourGallery, at slots 9 and 10.
   */
  @NonNull
  public final LinearLayout LLGallery;

  @NonNull
  public final LinearLayout LLHelp;

  @NonNull
  public final LinearLayout LLHome;

  /**
   * Paired with tvLogout, at slots 21 and 22. tvVersionInfo follows at 23 and belongs to no row.
   */
  @NonNull
  public final LinearLayout LLLogoutDrawer;

  @NonNull
  public final LinearLayout LLSettings;

  @NonNull
  public final TextView tvDownloadFrom;

  @NonNull
  public final TextView tvDrawerFullName;

  @NonNull
  public final TextView tvDrawerUserName;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvOtherOption;

  @NonNull
  public final TextView tvSetting;

  /**
   * Sits alone at slot 4, between the name labels and the first row.
   */
  @NonNull
  public final TextView tvSwitchAccount;

  @NonNull
  public final TextView tvVersionInfo;

  @NonNull
  public final TextView tvYourGallery;

  /**
   * The order of these 23 views is fixed by this signature and is neither layout order nor plain
   * name order. Two LinearLayouts or two TextViews swapped by a caller would compile but bind the
   * wrong view.
   */
  protected LayoutDrawerInstaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imDrawerProfile, LinearLayout LLDownloadFrom, LinearLayout LLDownloadList, LinearLayout LLFavorite, LinearLayout LLFollowing, LinearLayout LLGallery, LinearLayout LLHelp, LinearLayout LLHome, LinearLayout LLLogoutDrawer, LinearLayout LLSettings, TextView tvDownloadFrom, TextView tvDrawerFullName, TextView tvDrawerUserName, TextView tvFavorite, TextView tvFollowing, TextView tvHelp, TextView tvHome, TextView tvLogout, TextView tvOtherOption, TextView tvSetting, TextView tvSwitchAccount, TextView tvVersionInfo, TextView tvYourGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imDrawerProfile = imDrawerProfile;
    this.LLDownloadFrom = LLDownloadFrom;
    this.LLDownloadList = LLDownloadList;
    this.LLFavorite = LLFavorite;
    this.LLFollowing = LLFollowing;
    this.LLGallery = LLGallery;
    this.LLHelp = LLHelp;
    this.LLHome = LLHome;
    this.LLLogoutDrawer = LLLogoutDrawer;
    this.LLSettings = LLSettings;
    this.tvDownloadFrom = tvDownloadFrom;
    this.tvDrawerFullName = tvDrawerFullName;
    this.tvDrawerUserName = tvDrawerUserName;
    this.tvFavorite = tvFavorite;
    this.tvFollowing = tvFollowing;
    this.tvHelp = tvHelp;
    this.tvHome = tvHome;
    this.tvLogout = tvLogout;
    this.tvOtherOption = tvOtherOption;
    this.tvSetting = tvSetting;
    this.tvSwitchAccount = tvSwitchAccount;
    this.tvVersionInfo = tvVersionInfo;
    this.tvYourGallery = tvYourGallery;
  }
}
