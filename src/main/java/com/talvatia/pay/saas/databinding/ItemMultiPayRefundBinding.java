/*
 * Gives typed access to a refund item with a CheckBox, an EditText named firstRefundAmtEt and
 * three text views, paySsnTv, payTypeTv and totalAmtTv, under a LinearLayout root. Inflating hands
 * the tree to bind, which resolves all five by ID in field order and returns the binding or throws
 * naming the first missing ID. Its fields match five of the refund title item's fields, with no
 * second section.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemMultiPayRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkRb;

  @NonNull
  public final EditText firstRefundAmtEt;

  @NonNull
  public final TextView paySsnTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final TextView totalAmtTv;

  /**
   * Only bind calls this, after all five views were found.
   */
  private ItemMultiPayRefundBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkRb,
      @NonNull EditText firstRefundAmtEt, @NonNull TextView paySsnTv, @NonNull TextView payTypeTv,
      @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.checkRb = checkRb;
    this.firstRefundAmtEt = firstRefundAmtEt;
    this.paySsnTv = paySsnTv;
    this.payTypeTv = payTypeTv;
    this.totalAmtTv = totalAmtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiPayRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiPayRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater uses the parent only for layout params; the add below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_multi_pay_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiPayRefundBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failing lookup; with checkRb present but firstRefundAmtEt
    // missing, the message names firstRefundAmtEt and the three text views are never searched.
    missingId: {
      id = R.id.checkRb;
      CheckBox checkRb = ViewBindings.findChildViewById(rootView, id);
      if (checkRb == null) {
        break missingId;
      }

      id = R.id.firstRefundAmtEt;
      EditText firstRefundAmtEt = ViewBindings.findChildViewById(rootView, id);
      if (firstRefundAmtEt == null) {
        break missingId;
      }

      id = R.id.paySsnTv;
      TextView paySsnTv = ViewBindings.findChildViewById(rootView, id);
      if (paySsnTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout rather than looked up by ID.
      return new ItemMultiPayRefundBinding((LinearLayout) rootView, checkRb, firstRefundAmtEt,
          paySsnTv, payTypeTv, totalAmtTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
