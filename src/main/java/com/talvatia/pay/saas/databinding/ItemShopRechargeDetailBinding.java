/*
 * Binds the item_shop_recharge_detail layout: a RelativeLayout root with nineteen required child
 * views. inflate builds the tree and passes the root to bind. bind looks up every child by id in
 * the fields' alphabetical order and builds the binding only when all are present. At the first
 * missing view it throws with that id's resource name, so later views are not checked.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Fields are final and filled once by the private constructor, so each binding refers to one
 * inflated tree for its whole life.
 */
public final class ItemShopRechargeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the id bPrintTv, and must be a TextView.
   */
  @NonNull
  public final TextView bPrintTv;

  /**
   * The six ...Ll fields are LinearLayout containers. Each has a matching ...Tv TextView: cardNo,
   * freePoint, orderNo, payTm, phoneNo and refundAmt.
   */
  @NonNull
  public final LinearLayout cardNoLl;

  @NonNull
  public final TextView cardNoTv;

  /**
   * The field and its id are both spelled chagreOrderStateTv, and a lookup must use that exact
   * spelling.
   */
  @NonNull
  public final TextView chagreOrderStateTv;

  @NonNull
  public final TextView chargeAmtTv;

  @NonNull
  public final LinearLayout freePointLl;

  @NonNull
  public final TextView freePointTv;

  /**
   * Typed only as View, so an element of any view class with this id binds without a cast failure.
   */
  @NonNull
  public final View lineView;

  /**
   * Typed as TextView, so the element with this id must be a TextView or a subclass such as
   * Button.
   */
  @NonNull
  public final TextView makeInvoiceBtn;

  @NonNull
  public final LinearLayout orderNoLl;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final LinearLayout payTmLl;

  @NonNull
  public final TextView payTmTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final LinearLayout phoneNoLl;

  @NonNull
  public final TextView phoneNoTv;

  @NonNull
  public final LinearLayout refundAmtLl;

  @NonNull
  public final TextView refundAmtTv;

  /**
   * Also a TextView, even though it is looked up under a button-like id.
   */
  @NonNull
  public final TextView refundBtnTv;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind, and the constructor
   * stores each one unchanged.
   */
  private ItemShopRechargeDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView bPrintTv,
      @NonNull LinearLayout cardNoLl, @NonNull TextView cardNoTv,
      @NonNull TextView chagreOrderStateTv, @NonNull TextView chargeAmtTv,
      @NonNull LinearLayout freePointLl, @NonNull TextView freePointTv, @NonNull View lineView,
      @NonNull TextView makeInvoiceBtn, @NonNull LinearLayout orderNoLl,
      @NonNull TextView orderNoTv, @NonNull LinearLayout payTmLl, @NonNull TextView payTmTv,
      @NonNull TextView payTypeTv, @NonNull LinearLayout phoneNoLl, @NonNull TextView phoneNoTv,
      @NonNull LinearLayout refundAmtLl, @NonNull TextView refundAmtTv,
      @NonNull TextView refundBtnTv) {
    this.rootView = rootView;
    this.bPrintTv = bPrintTv;
    this.cardNoLl = cardNoLl;
    this.cardNoTv = cardNoTv;
    this.chagreOrderStateTv = chagreOrderStateTv;
    this.chargeAmtTv = chargeAmtTv;
    this.freePointLl = freePointLl;
    this.freePointTv = freePointTv;
    this.lineView = lineView;
    this.makeInvoiceBtn = makeInvoiceBtn;
    this.orderNoLl = orderNoLl;
    this.orderNoTv = orderNoTv;
    this.payTmLl = payTmLl;
    this.payTmTv = payTmTv;
    this.payTypeTv = payTypeTv;
    this.phoneNoLl = phoneNoLl;
    this.phoneNoTv = phoneNoTv;
    this.refundAmtLl = refundAmtLl;
    this.refundAmtTv = refundAmtTv;
    this.refundBtnTv = refundBtnTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static ItemShopRechargeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopRechargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the inflater returns the new root and not the parent. The parent, if
    // any, still supplies layout params.
    View root = inflater.inflate(R.layout.item_shop_recharge_detail, parent, false);
    // Attaching through addView needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is fixed: bPrintTv first and refundBtnTv last. Suppose orderNoLl and payTmTv are
   * both missing. The search passes the first nine lookups, stops at orderNoLl, and reports only
   * that id.
   */
  @NonNull
  public static ItemShopRechargeDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bPrintTv;
      // Each assignment casts to the field's declared type, so a view with the right id but the
      // wrong class throws ClassCastException, not the missing-view error.
      TextView bPrintTv = ViewBindings.findChildViewById(rootView, id);
      if (bPrintTv == null) {
        break missingId;
      }

      id = R.id.cardNoLl;
      LinearLayout cardNoLl = ViewBindings.findChildViewById(rootView, id);
      if (cardNoLl == null) {
        break missingId;
      }

      id = R.id.cardNoTv;
      TextView cardNoTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNoTv == null) {
        break missingId;
      }

      id = R.id.chagreOrderStateTv;
      TextView chagreOrderStateTv = ViewBindings.findChildViewById(rootView, id);
      if (chagreOrderStateTv == null) {
        break missingId;
      }

      id = R.id.chargeAmtTv;
      TextView chargeAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (chargeAmtTv == null) {
        break missingId;
      }

      id = R.id.freePointLl;
      LinearLayout freePointLl = ViewBindings.findChildViewById(rootView, id);
      if (freePointLl == null) {
        break missingId;
      }

      id = R.id.freePointTv;
      TextView freePointTv = ViewBindings.findChildViewById(rootView, id);
      if (freePointTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      // No class constraint applies here, because the target type is View.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.makeInvoiceBtn;
      TextView makeInvoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (makeInvoiceBtn == null) {
        break missingId;
      }

      id = R.id.orderNoLl;
      LinearLayout orderNoLl = ViewBindings.findChildViewById(rootView, id);
      if (orderNoLl == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.payTmLl;
      LinearLayout payTmLl = ViewBindings.findChildViewById(rootView, id);
      if (payTmLl == null) {
        break missingId;
      }

      id = R.id.payTmTv;
      TextView payTmTv = ViewBindings.findChildViewById(rootView, id);
      if (payTmTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.phoneNoLl;
      LinearLayout phoneNoLl = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoLl == null) {
        break missingId;
      }

      id = R.id.phoneNoTv;
      TextView phoneNoTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoTv == null) {
        break missingId;
      }

      id = R.id.refundAmtLl;
      LinearLayout refundAmtLl = ViewBindings.findChildViewById(rootView, id);
      if (refundAmtLl == null) {
        break missingId;
      }

      id = R.id.refundAmtTv;
      TextView refundAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (refundAmtTv == null) {
        break missingId;
      }

      id = R.id.refundBtnTv;
      TextView refundBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (refundBtnTv == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The root itself must be a RelativeLayout,
      // or the cast throws.
      return new ItemShopRechargeDetailBinding((RelativeLayout) rootView, bPrintTv, cardNoLl,
          cardNoTv, chagreOrderStateTv, chargeAmtTv, freePointLl, freePointTv, lineView,
          makeInvoiceBtn, orderNoLl, orderNoTv, payTmLl, payTmTv, payTypeTv, phoneNoLl, phoneNoTv,
          refundAmtLl, refundAmtTv, refundBtnTv);
    }
    // Looks up the name of whichever id was last assigned, which is the one whose view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
