/*
 * Holds final, typed handles to the home screen's views: a row and a matching image for each
 * target, a promotion image and a banner AdView. Every field is filled once by the protected
 * constructor from views the subclass has already located. Nothing here reads or changes them
 * afterwards.
 */
package com.alvatix.storysaver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

/**
 * Typed holder for R.layout.fragment_home. The rows (LL*) open their screens; each bt* button forwards to its row.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * LLApp1 to LLApp3 and btApp1 to btApp3 take the adjacent slots 38 to 43 of the subclass's
   * table, each row followed by its image.
   */
  @NonNull
  public final LinearLayout LLApp1;

  @NonNull
  public final LinearLayout LLApp2;

  @NonNull
  public final LinearLayout LLApp3;

  @NonNull
  public final LinearLayout LLChingari;

  /**
   * Its image in the layout is btEmailPage, at slot 45 beside this row's 44, not a field with a
   * matching name.
   */
  @NonNull
  public final LinearLayout LLEmailSend;

  /**
   * Paired in the layout with btFacebook, at slots 10 and 11. btFBPage belongs to LLFBContact
   * instead.
   */
  @NonNull
  public final LinearLayout LLFB;

  @NonNull
  public final LinearLayout LLFBContact;

  @NonNull
  public final LinearLayout LLGames;

  @NonNull
  public final LinearLayout LLInsta;

  @NonNull
  public final LinearLayout LLJosh;

  @NonNull
  public final LinearLayout LLLikee;

  @NonNull
  public final LinearLayout LLMX;

  @NonNull
  public final LinearLayout LLMitron;

  @NonNull
  public final LinearLayout LLMoj;

  @NonNull
  public final LinearLayout LLRoposo;

  @NonNull
  public final LinearLayout LLShareChat;

  @NonNull
  public final LinearLayout LLSnackVideo;

  @NonNull
  public final LinearLayout LLTikTok;

  @NonNull
  public final LinearLayout LLTwitter;

  @NonNull
  public final LinearLayout LLVimeo;

  /**
   * Paired with btWhatsappChat, at slots 34 and 35. btWhatsapp belongs to LLWhatsApp.
   */
  @NonNull
  public final LinearLayout LLWACustomLink;

  @NonNull
  public final LinearLayout LLWhatsApp;

  /**
   * An AdView from the Google Mobile Ads library. The holder only stores it, so requesting an ad
   * and following the host's lifecycle fall to whoever uses the binding.
   */
  @NonNull
  public final AdView adView;

  /**
   * A standalone image at slot 1, first in layout order and tied to no row.
   */
  @NonNull
  public final ImageView appPromotion;

  @NonNull
  public final ImageView btApp1;

  @NonNull
  public final ImageView btApp2;

  @NonNull
  public final ImageView btApp3;

  @NonNull
  public final ImageView btChingari;

  @NonNull
  public final ImageView btEmailPage;

  @NonNull
  public final ImageView btFBPage;

  @NonNull
  public final ImageView btFacebook;

  @NonNull
  public final ImageView btGames;

  @NonNull
  public final ImageView btInsta;

  @NonNull
  public final ImageView btJosh;

  @NonNull
  public final ImageView btLikee;

  @NonNull
  public final ImageView btMX;

  @NonNull
  public final ImageView btMitron;

  @NonNull
  public final ImageView btMoj;

  @NonNull
  public final ImageView btRoposo;

  @NonNull
  public final ImageView btShareChat;

  @NonNull
  public final ImageView btSnackVideo;

  /**
   * btTiktok has a lower-case k, unlike its row LLTikTok. Both names are fixed by the layout ids.
   */
  @NonNull
  public final ImageView btTiktok;

  @NonNull
  public final ImageView btTwitter;

  @NonNull
  public final ImageView btVimeo;

  @NonNull
  public final ImageView btWhatsapp;

  @NonNull
  public final ImageView btWhatsappChat;

  /**
   * The 46 views come in name order with capitals first, so every LL* row precedes adView and the
   * images. Two LinearLayouts or two ImageViews swapped by a caller would still compile but bind
   * the wrong view.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LLApp1, LinearLayout LLApp2, LinearLayout LLApp3, LinearLayout LLChingari,
      LinearLayout LLEmailSend, LinearLayout LLFB, LinearLayout LLFBContact, LinearLayout LLGames,
      LinearLayout LLInsta, LinearLayout LLJosh, LinearLayout LLLikee, LinearLayout LLMX,
      LinearLayout LLMitron, LinearLayout LLMoj, LinearLayout LLRoposo, LinearLayout LLShareChat,
      LinearLayout LLSnackVideo, LinearLayout LLTikTok, LinearLayout LLTwitter,
      LinearLayout LLVimeo, LinearLayout LLWACustomLink, LinearLayout LLWhatsApp, AdView adView,
      ImageView appPromotion, ImageView btApp1, ImageView btApp2, ImageView btApp3,
      ImageView btChingari, ImageView btEmailPage, ImageView btFBPage, ImageView btFacebook,
      ImageView btGames, ImageView btInsta, ImageView btJosh, ImageView btLikee, ImageView btMX,
      ImageView btMitron, ImageView btMoj, ImageView btRoposo, ImageView btShareChat,
      ImageView btSnackVideo, ImageView btTiktok, ImageView btTwitter, ImageView btVimeo,
      ImageView btWhatsapp, ImageView btWhatsappChat) {
    // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields by
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.LLApp1 = LLApp1;
    this.LLApp2 = LLApp2;
    this.LLApp3 = LLApp3;
    this.LLChingari = LLChingari;
    this.LLEmailSend = LLEmailSend;
    this.LLFB = LLFB;
    this.LLFBContact = LLFBContact;
    this.LLGames = LLGames;
    this.LLInsta = LLInsta;
    this.LLJosh = LLJosh;
    this.LLLikee = LLLikee;
    this.LLMX = LLMX;
    this.LLMitron = LLMitron;
    this.LLMoj = LLMoj;
    this.LLRoposo = LLRoposo;
    this.LLShareChat = LLShareChat;
    this.LLSnackVideo = LLSnackVideo;
    this.LLTikTok = LLTikTok;
    this.LLTwitter = LLTwitter;
    this.LLVimeo = LLVimeo;
    this.LLWACustomLink = LLWACustomLink;
    this.LLWhatsApp = LLWhatsApp;
    this.adView = adView;
    this.appPromotion = appPromotion;
    this.btApp1 = btApp1;
    this.btApp2 = btApp2;
    this.btApp3 = btApp3;
    this.btChingari = btChingari;
    this.btEmailPage = btEmailPage;
    this.btFBPage = btFBPage;
    this.btFacebook = btFacebook;
    this.btGames = btGames;
    this.btInsta = btInsta;
    this.btJosh = btJosh;
    this.btLikee = btLikee;
    this.btMX = btMX;
    this.btMitron = btMitron;
    this.btMoj = btMoj;
    this.btRoposo = btRoposo;
    this.btShareChat = btShareChat;
    this.btSnackVideo = btSnackVideo;
    this.btTiktok = btTiktok;
    this.btTwitter = btTwitter;
    this.btVimeo = btVimeo;
    this.btWhatsapp = btWhatsapp;
    this.btWhatsappChat = btWhatsappChat;
  }
}
