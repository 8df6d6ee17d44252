/*
 * Inflates the dialog_offline_scan_pay layout, or binds a view from it, keeping typed references
 * to twelve views under a ConstraintLayout root: three radio buttons, the RadioGroup
 * payTypeRadioGroup, two buttons, three text views, an ImageView, a LinearLayout and a
 * RelativeLayout. Both inflate overloads go through bind, which resolves each id in turn and
 * throws on the first one absent, so a returned binding has every reference set. The private
 * constructor only stores what bind found, and the final fields never change afterwards.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogOfflineScanPayBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the LinearLayout roots of the other bindings in this
   * package; getRoot returns it with this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * alipayCb, unionPayCb and wxPayCb are each found by id on their own; bind does not check that
   * they sit inside payTypeRadioGroup.
   */
  @NonNull
  public final RadioButton alipayCb;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final LinearLayout payLl;

  @NonNull
  public final Button payOrderBtn;

  @NonNull
  public final RadioGroup payTypeRadioGroup;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final RadioButton unionPayCb;

  @NonNull
  public final RadioButton wxPayCb;

  /**
   * Private; bind calls it only once all twelve lookups have returned non-null views.
   */
  private DialogOfflineScanPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton alipayCb, @NonNull Button cancelBtn, @NonNull TextView hintTv,
      @NonNull TextView orderNoTv, @NonNull TextView payAmtTv, @NonNull LinearLayout payLl,
      @NonNull Button payOrderBtn, @NonNull RadioGroup payTypeRadioGroup,
      @NonNull ImageView qrCodeIv, @NonNull RelativeLayout topRl, @NonNull RadioButton unionPayCb,
      @NonNull RadioButton wxPayCb) {
    this.rootView = rootView;
    this.alipayCb = alipayCb;
    this.cancelBtn = cancelBtn;
    this.hintTv = hintTv;
    this.orderNoTv = orderNoTv;
    this.payAmtTv = payAmtTv;
    this.payLl = payLl;
    this.payOrderBtn = payOrderBtn;
    this.payTypeRadioGroup = payTypeRadioGroup;
    this.qrCodeIv = qrCodeIv;
    this.topRl = topRl;
    this.unionPayCb = unionPayCb;
    this.wxPayCb = wxPayCb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfflineScanPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back with no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfflineScanPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it only when attachToParent is true,
    // and a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_offline_scan_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfflineScanPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The lookups run from alipayCb to wxPayCb, so when several are missing the earliest is
    // reported: with payOrderBtn and qrCodeIv both absent, the message names payOrderBtn.
    missingId: {
      id = R.id.alipayCb;
      RadioButton alipayCb = rootView.findViewById(id);
      if (alipayCb == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = rootView.findViewById(id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payLl;
      LinearLayout payLl = rootView.findViewById(id);
      if (payLl == null) {
        break missingId;
      }

      id = R.id.payOrderBtn;
      Button payOrderBtn = rootView.findViewById(id);
      if (payOrderBtn == null) {
        break missingId;
      }

      id = R.id.payTypeRadioGroup;
      // As with every lookup, a view of another class under this id fails the assignment with
      // ClassCastException instead of reaching the null check.
      RadioGroup payTypeRadioGroup = rootView.findViewById(id);
      if (payTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.qrCodeIv;
      ImageView qrCodeIv = rootView.findViewById(id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.unionPayCb;
      RadioButton unionPayCb = rootView.findViewById(id);
      if (unionPayCb == null) {
        break missingId;
      }

      id = R.id.wxPayCb;
      RadioButton wxPayCb = rootView.findViewById(id);
      if (wxPayCb == null) {
        break missingId;
      }

      // Cast only after every lookup passes; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogOfflineScanPayBinding((ConstraintLayout) rootView, alipayCb, cancelBtn,
          hintTv, orderNoTv, payAmtTv, payLl, payOrderBtn, payTypeRadioGroup, qrCodeIv, topRl,
          unionPayCb, wxPayCb);
    }
    // Reached only by a break, so id is the failed one; getResourceName yields package:type/entry,
    // for example package:id/hintTv, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
