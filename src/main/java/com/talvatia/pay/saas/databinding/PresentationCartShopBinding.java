/*
 * Binds the presentation_cart_shop layout, a ConstraintLayout root with twenty-eight descendants,
 * to final public fields. These include a Banner from the com.youth.banner library, a ListView, a
 * Guideline, layouts, images and many TextViews. inflate builds the tree and calls bind, which
 * resolves every id in a fixed, alphabetical order, and only when all are found calls the private
 * constructor. A lookup that returns null ends the search at once and turns into a
 * NullPointerException naming that id, so a binding object either has every view or does not
 * exist.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.youth.banner.Banner;

public final class PresentationCartShopBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its ConstraintLayout type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout amtLayout;

  /**
   * Typed as the library's Banner class, so the view with this id must be a Banner or one of its
   * subclasses.
   */
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ListView cartListView;

  @NonNull
  public final TextView cfmChangeAmtTv;

  @NonNull
  public final TextView cfmDiscountAmtTv;

  @NonNull
  public final TextView cfmDiscountMsgTv;

  @NonNull
  public final LinearLayout cfmInAmtLayout;

  @NonNull
  public final TextView cfmInAmtTv;

  /**
   * Declared as a plain View, so any kind of view can carry this id without breaking bind.
   */
  @NonNull
  public final View cfmLineView;

  @NonNull
  public final TextView cfmOrderAmtTv;

  @NonNull
  public final TextView cfmPayAmtTv;

  @NonNull
  public final TextView cfmPayTypeTv;

  @NonNull
  public final RelativeLayout confirmLayout;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final ImageView followIv;

  @NonNull
  public final TextView orderAmtTagTv;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView payAmtTagTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final ConstraintLayout payLayout;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final LinearLayout scanAmtLayout;

  @NonNull
  public final TextView scanPayAmtTagTv;

  @NonNull
  public final TextView scanPayAmtTv;

  @NonNull
  public final TextView scanPromptTv;

  @NonNull
  public final TextView titleTv;

  /**
   * A Guideline is a View subclass from ConstraintLayout, so it is found by id like the other
   * views.
   */
  @NonNull
  public final Guideline verticalLine;

  @NonNull
  public final ImageView welcomeIv;

  /**
   * Most parameters are TextViews, ImageViews or LinearLayouts, so the compiler accepts many
   * swapped orders. The argument order in bind must match this list position by position, or
   * fields would point at the wrong views.
   */
  private PresentationCartShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout amtLayout, @NonNull Banner bannerView,
      @NonNull ListView cartListView, @NonNull TextView cfmChangeAmtTv,
      @NonNull TextView cfmDiscountAmtTv, @NonNull TextView cfmDiscountMsgTv,
      @NonNull LinearLayout cfmInAmtLayout, @NonNull TextView cfmInAmtTv,
      @NonNull View cfmLineView, @NonNull TextView cfmOrderAmtTv, @NonNull TextView cfmPayAmtTv,
      @NonNull TextView cfmPayTypeTv, @NonNull RelativeLayout confirmLayout,
      @NonNull LinearLayout discountLayout, @NonNull ImageView followIv,
      @NonNull TextView orderAmtTagTv, @NonNull TextView orderAmtTv, @NonNull TextView payAmtTagTv,
      @NonNull TextView payAmtTv, @NonNull ConstraintLayout payLayout, @NonNull ImageView qrCodeIv,
      @NonNull LinearLayout scanAmtLayout, @NonNull TextView scanPayAmtTagTv,
      @NonNull TextView scanPayAmtTv, @NonNull TextView scanPromptTv, @NonNull TextView titleTv,
      @NonNull Guideline verticalLine, @NonNull ImageView welcomeIv) {
    this.rootView = rootView;
    this.amtLayout = amtLayout;
    this.bannerView = bannerView;
    this.cartListView = cartListView;
    this.cfmChangeAmtTv = cfmChangeAmtTv;
    this.cfmDiscountAmtTv = cfmDiscountAmtTv;
    this.cfmDiscountMsgTv = cfmDiscountMsgTv;
    this.cfmInAmtLayout = cfmInAmtLayout;
    this.cfmInAmtTv = cfmInAmtTv;
    this.cfmLineView = cfmLineView;
    this.cfmOrderAmtTv = cfmOrderAmtTv;
    this.cfmPayAmtTv = cfmPayAmtTv;
    this.cfmPayTypeTv = cfmPayTypeTv;
    this.confirmLayout = confirmLayout;
    this.discountLayout = discountLayout;
    this.followIv = followIv;
    this.orderAmtTagTv = orderAmtTagTv;
    this.orderAmtTv = orderAmtTv;
    this.payAmtTagTv = payAmtTagTv;
    this.payAmtTv = payAmtTv;
    this.payLayout = payLayout;
    this.qrCodeIv = qrCodeIv;
    this.scanAmtLayout = scanAmtLayout;
    this.scanPayAmtTagTv = scanPayAmtTagTv;
    this.scanPayAmtTv = scanPayAmtTv;
    this.scanPromptTv = scanPromptTv;
    this.titleTv = titleTv;
    this.verticalLine = verticalLine;
    this.welcomeIv = welcomeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationCartShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationCartShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding the root to the parent
    // afterward means bind gets the inflated root itself; when attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.presentation_cart_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationCartShopBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup first stores its id, then breaks out of this block on null, so after a break id
    // identifies exactly which view was absent. Later lookups are skipped; if cartListView is
    // missing, for instance, none of the twenty-six views after it are searched for.
    missingId: {
      id = R.id.amtLayout;
      RelativeLayout amtLayout = ViewBindings.findChildViewById(rootView, id);
      if (amtLayout == null) {
        break missingId;
      }

      id = R.id.bannerView;
      // The found view is cast to the declared type when it is assigned, so a view with this id of
      // another class throws ClassCastException rather than being skipped.
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cartListView;
      ListView cartListView = ViewBindings.findChildViewById(rootView, id);
      if (cartListView == null) {
        break missingId;
      }

      id = R.id.cfmChangeAmtTv;
      TextView cfmChangeAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (cfmChangeAmtTv == null) {
        break missingId;
      }

      id = R.id.cfmDiscountAmtTv;
      TextView cfmDiscountAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (cfmDiscountAmtTv == null) {
        break missingId;
      }

      id = R.id.cfmDiscountMsgTv;
      TextView cfmDiscountMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (cfmDiscountMsgTv == null) {
        break missingId;
      }

      id = R.id.cfmInAmtLayout;
      LinearLayout cfmInAmtLayout = ViewBindings.findChildViewById(rootView, id);
      if (cfmInAmtLayout == null) {
        break missingId;
      }

      id = R.id.cfmInAmtTv;
      TextView cfmInAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (cfmInAmtTv == null) {
        break missingId;
      }

      id = R.id.cfmLineView;
      // Unlike its neighbours this lookup accepts any View subclass, so it fails only when the id
      // is absent.
      View cfmLineView = ViewBindings.findChildViewById(rootView, id);
      if (cfmLineView == null) {
        break missingId;
      }

      id = R.id.cfmOrderAmtTv;
      TextView cfmOrderAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (cfmOrderAmtTv == null) {
        break missingId;
      }

      id = R.id.cfmPayAmtTv;
      TextView cfmPayAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (cfmPayAmtTv == null) {
        break missingId;
      }

      id = R.id.cfmPayTypeTv;
      TextView cfmPayTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (cfmPayTypeTv == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      RelativeLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.followIv;
      ImageView followIv = ViewBindings.findChildViewById(rootView, id);
      if (followIv == null) {
        break missingId;
      }

      id = R.id.orderAmtTagTv;
      TextView orderAmtTagTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtTagTv == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.payAmtTagTv;
      TextView payAmtTagTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTagTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payLayout;
      // Same type as the root; this one is a descendant found by id, separate from rootView.
      ConstraintLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.qrCodeIv;
      ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.scanAmtLayout;
      LinearLayout scanAmtLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanAmtLayout == null) {
        break missingId;
      }

      id = R.id.scanPayAmtTagTv;
      TextView scanPayAmtTagTv = ViewBindings.findChildViewById(rootView, id);
      if (scanPayAmtTagTv == null) {
        break missingId;
      }

      id = R.id.scanPayAmtTv;
      TextView scanPayAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (scanPayAmtTv == null) {
        break missingId;
      }

      id = R.id.scanPromptTv;
      TextView scanPromptTv = ViewBindings.findChildViewById(rootView, id);
      if (scanPromptTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      // A Guideline has no visible content but must still exist under this id for binding to
      // succeed.
      Guideline verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      id = R.id.welcomeIv;
      ImageView welcomeIv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeIv == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeeded. The root cast requires a
      // ConstraintLayout, and the arguments follow the constructor's parameter order exactly.
      return new PresentationCartShopBinding((ConstraintLayout) rootView, amtLayout, bannerView,
          cartListView, cfmChangeAmtTv, cfmDiscountAmtTv, cfmDiscountMsgTv, cfmInAmtLayout,
          cfmInAmtTv, cfmLineView, cfmOrderAmtTv, cfmPayAmtTv, cfmPayTypeTv, confirmLayout,
          discountLayout, followIv, orderAmtTagTv, orderAmtTv, payAmtTagTv, payAmtTv, payLayout,
          qrCodeIv, scanAmtLayout, scanPayAmtTagTv, scanPayAmtTv, scanPromptTv, titleTv,
          verticalLine, welcomeIv);
    }
    // If bind stopped at the qrCodeIv lookup, for example, id is R.id.qrCodeIv, and the message
    // reads "Missing required view with ID: " followed by that id's package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
