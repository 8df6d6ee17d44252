/*
 * Binds the tq_bottom_view layout to typed fields, so callers reach its amount, count, order and
 * cart views without repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by id in a fixed order and stops at the first one that
 * is absent. Instances are created only through bind, so every field is non-null once a binding
 * exists. The root RelativeLayout is reachable both through getRoot and through bottomLayout.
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

public final class TqBottomViewBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the incoming view to RelativeLayout, so binding a tree with
   * any other root type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout amtLl;

  @NonNull
  public final CardView bottomBtnLl;

  /**
   * Same object as rootView, because bind takes it from the root itself instead of searching the
   * children.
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

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * against null.
   */
  private TqBottomViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout amtLl,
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
  public static TqBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TqBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved, and attachToRoot is always
    // false; inflate therefore returns the layout's own root rather than the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.tq_bottom_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TqBottomViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing view for
    // the error message.
    int id;
    // A null from any lookup breaks out of this labeled block to the throw below; reaching the
    // return means every view was found.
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

      // bottomLayout is the root rather than a child, so it is cast directly with no lookup and no
      // null check.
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

      return new TqBottomViewBinding((RelativeLayout) rootView, amtLl, bottomBtnLl, bottomLayout,
          cartShopIv, countTv, goBillTv, orderCountTv, payAmtTv, pendingOrderBtn, pendingOrderLl,
          totalAmtTv);
    }
    // Converts the numeric id into its resource name, which ends in id/countTv if countTv was the
    // missing view, so the message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises an exception instead of producing a partial binding, so callers never
    // receive a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
