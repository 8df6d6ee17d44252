/*
 * Holds direct references to the views of the product_bottom_view layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or pass an already inflated view to bind directly. bind looks up each required
 * child by id in field order. It stops at the first one it cannot find and throws, so a returned
 * binding has every field non-null. getRoot hands back the root so it can be added to a hierarchy
 * or set as content.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ProductBottomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout amtLl;

  @NonNull
  public final CardView bottomBtnLl;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for a child by
   * id.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView cartShopIv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView goBillTv;

  @NonNull
  public final TextView orderCountTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final TextView pendingOrderBtn;

  @NonNull
  public final FrameLayout pendingOrderLl;

  @NonNull
  public final TextView totalAmtTv;

  private ProductBottomViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout amtLl,
      @NonNull CardView bottomBtnLl, @NonNull RelativeLayout bottomLayout,
      @NonNull ImageView cartShopIv, @NonNull TextView countTv, @NonNull TextView goBillTv,
      @NonNull TextView orderCountTv, @NonNull TextView payAmtTv,
      @NonNull TextView pendingOrderBtn, @NonNull FrameLayout pendingOrderLl,
      @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.amtLl = amtLl;
    this.bottomBtnLl = bottomBtnLl;
    this.bottomLayout = bottomLayout;
    this.cartShopIv = cartShopIv;
    this.countTv = countTv;
    this.goBillTv = goBillTv;
    this.orderCountTv = orderCountTv;
    this.payAmtTv = payAmtTv;
    this.pendingOrderBtn = pendingOrderBtn;
    this.pendingOrderLl = pendingOrderLl;
    this.totalAmtTv = totalAmtTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is always false here, and attaching is done by the addView below when asked.
    View root = inflater.inflate(R.layout.product_bottom_view, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBottomViewBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so when a lookup fails and the block is left, it still
    // holds the id of the missing view.
    int id;
    // Leaving this labeled block by break skips the constructor call and falls through to the
    // exception below; reaching its end returns the binding.
    missingId: {
      id = R.id.amtLl;
      LinearLayout amtLl = ViewBindings.findChildViewById(rootView, id);
      if (amtLl == null) {
        break missingId;
      }

      id = R.id.bottomBtnLl;
      CardView bottomBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLl == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException; no id is
      // checked for this field.
      RelativeLayout bottomLayout = (RelativeLayout) rootView;

      id = R.id.cartShopIv;
      ImageView cartShopIv = ViewBindings.findChildViewById(rootView, id);
      if (cartShopIv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.goBillTv;
      TextView goBillTv = ViewBindings.findChildViewById(rootView, id);
      if (goBillTv == null) {
        break missingId;
      }

      id = R.id.orderCountTv;
      TextView orderCountTv = ViewBindings.findChildViewById(rootView, id);
      if (orderCountTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.pendingOrderBtn;
      TextView pendingOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrderBtn == null) {
        break missingId;
      }

      id = R.id.pendingOrderLl;
      FrameLayout pendingOrderLl = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrderLl == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTv == null) {
        break missingId;
      }

      return new ProductBottomViewBinding((RelativeLayout) rootView, amtLl, bottomBtnLl,
          bottomLayout, cartShopIv, countTv, goBillTv, orderCountTv, payAmtTv, pendingOrderBtn,
          pendingOrderLl, totalAmtTv);
    }
    // Turns the numeric id into its full resource name for the message. For example, if countTv is
    // absent, the lookups for amtLl, bottomBtnLl and cartShopIv succeed, id is R.id.countTv when
    // the block breaks, and the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
