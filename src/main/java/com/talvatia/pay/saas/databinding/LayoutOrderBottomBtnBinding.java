/*
 * Binds the layout_order_bottom_btn layout to final typed fields. The layout has a LinearLayout
 * root holding thirteen TextViews and a nested LinearLayout, normalOrderLl. inflate builds the
 * tree and passes the root to bind, which looks up all fourteen ids in declaration order and
 * throws on the first one that is absent, so a returned instance has every field set. The class
 * itself decides nothing about which views are shown or what they do; it only hands the references
 * to callers.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutOrderBottomBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionOrderTv;

  @NonNull
  public final TextView antiCheckoutTv;

  @NonNull
  public final TextView cancelAgreeTv;

  @NonNull
  public final TextView cancelExpressTv;

  @NonNull
  public final TextView cancelOrderTv;

  @NonNull
  public final TextView cancelRejectTv;

  @NonNull
  public final TextView confirmOrderTv;

  /**
   * Bound from R.id.errorOrderChangleRealAmtBtn. The layout id must keep this exact spelling for
   * the R reference to resolve.
   */
  @NonNull
  public final TextView errorOrderChangleRealAmtBtn;

  @NonNull
  public final TextView errorOrderRefundBtn;

  @NonNull
  public final TextView facePayTv;

  @NonNull
  public final TextView finishOrderTv;

  /**
   * The only field that is not a TextView. bind finds it, and each TextView, by id wherever it
   * sits below the root, so nesting inside the layout does not affect lookup.
   */
  @NonNull
  public final LinearLayout normalOrderLl;

  @NonNull
  public final TextView orderRefundTv;

  @NonNull
  public final TextView prepareOrder;

  /**
   * Private, and reached only from bind once all fourteen views have been checked for null. Its
   * parameters are positional and follow the same order as the fields.
   */
  private LayoutOrderBottomBtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionOrderTv, @NonNull TextView antiCheckoutTv,
      @NonNull TextView cancelAgreeTv, @NonNull TextView cancelExpressTv,
      @NonNull TextView cancelOrderTv, @NonNull TextView cancelRejectTv,
      @NonNull TextView confirmOrderTv, @NonNull TextView errorOrderChangleRealAmtBtn,
      @NonNull TextView errorOrderRefundBtn, @NonNull TextView facePayTv,
      @NonNull TextView finishOrderTv, @NonNull LinearLayout normalOrderLl,
      @NonNull TextView orderRefundTv, @NonNull TextView prepareOrder) {
    this.rootView = rootView;
    this.actionOrderTv = actionOrderTv;
    this.antiCheckoutTv = antiCheckoutTv;
    this.cancelAgreeTv = cancelAgreeTv;
    this.cancelExpressTv = cancelExpressTv;
    this.cancelOrderTv = cancelOrderTv;
    this.cancelRejectTv = cancelRejectTv;
    this.confirmOrderTv = confirmOrderTv;
    this.errorOrderChangleRealAmtBtn = errorOrderChangleRealAmtBtn;
    this.errorOrderRefundBtn = errorOrderRefundBtn;
    this.facePayTv = facePayTv;
    this.finishOrderTv = finishOrderTv;
    this.normalOrderLl = normalOrderLl;
    this.orderRefundTv = orderRefundTv;
    this.prepareOrder = prepareOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderBottomBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderBottomBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root instead of parent. Attachment, when
    // requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.layout_order_bottom_btn, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderBottomBtnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.actionOrderTv;
      TextView actionOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (actionOrderTv == null) {
        break missingId;
      }

      id = R.id.antiCheckoutTv;
      TextView antiCheckoutTv = ViewBindings.findChildViewById(rootView, id);
      if (antiCheckoutTv == null) {
        break missingId;
      }

      id = R.id.cancelAgreeTv;
      TextView cancelAgreeTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelAgreeTv == null) {
        break missingId;
      }

      id = R.id.cancelExpressTv;
      TextView cancelExpressTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelExpressTv == null) {
        break missingId;
      }

      id = R.id.cancelOrderTv;
      TextView cancelOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderTv == null) {
        break missingId;
      }

      id = R.id.cancelRejectTv;
      TextView cancelRejectTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelRejectTv == null) {
        break missingId;
      }

      id = R.id.confirmOrderTv;
      TextView confirmOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderTv == null) {
        break missingId;
      }

      id = R.id.errorOrderChangleRealAmtBtn;
      TextView errorOrderChangleRealAmtBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorOrderChangleRealAmtBtn == null) {
        break missingId;
      }

      id = R.id.errorOrderRefundBtn;
      TextView errorOrderRefundBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorOrderRefundBtn == null) {
        break missingId;
      }

      id = R.id.facePayTv;
      TextView facePayTv = ViewBindings.findChildViewById(rootView, id);
      if (facePayTv == null) {
        break missingId;
      }

      id = R.id.finishOrderTv;
      TextView finishOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (finishOrderTv == null) {
        break missingId;
      }

      id = R.id.normalOrderLl;
      LinearLayout normalOrderLl = ViewBindings.findChildViewById(rootView, id);
      if (normalOrderLl == null) {
        break missingId;
      }

      id = R.id.orderRefundTv;
      TextView orderRefundTv = ViewBindings.findChildViewById(rootView, id);
      if (orderRefundTv == null) {
        break missingId;
      }

      id = R.id.prepareOrder;
      TextView prepareOrder = ViewBindings.findChildViewById(rootView, id);
      if (prepareOrder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutOrderBottomBtnBinding((LinearLayout) rootView, actionOrderTv, antiCheckoutTv,
          cancelAgreeTv, cancelExpressTv, cancelOrderTv, cancelRejectTv, confirmOrderTv,
          errorOrderChangleRealAmtBtn, errorOrderRefundBtn, facePayTv, finishOrderTv, normalOrderLl,
          orderRefundTv, prepareOrder);
    }
    // Converts the numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
