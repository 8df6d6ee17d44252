/*
 * Binds the tax_fee_detail_dialog layout to nine typed child views under a LinearLayout root.
 * inflate creates the tree, and bind looks up each child by id in declaration order. bind stops at
 * the first lookup that returns null and throws a NullPointerException naming that id. Fields are
 * final and assigned once, so an instance always refers to one complete, already validated tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class TaxFeeDetailDialogBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the layout root to that class; a layout whose root is
   * another class fails that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Declared as a Button although its name ends in Tv; the lookup assigns it to Button, so the
   * view under R.id.confirmTv must be a Button or a subclass, or ClassCastException is thrown in
   * bind.
   */
  @NonNull
  public final Button confirmTv;

  @NonNull
  public final TextView feeDetailDescTv;

  @NonNull
  public final TextView feeTitleTv;

  @NonNull
  public final RecyclerView goodsRecyclerView;

  @NonNull
  public final CheckBox headerSelectAllCheckBox;

  @NonNull
  public final TextView orderAmtStr;

  @NonNull
  public final LinearLayout tableHeaderLayout;

  @NonNull
  public final Button taxExemptBtn;

  private TaxFeeDetailDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull Button confirmTv, @NonNull TextView feeDetailDescTv, @NonNull TextView feeTitleTv,
      @NonNull RecyclerView goodsRecyclerView, @NonNull CheckBox headerSelectAllCheckBox,
      @NonNull TextView orderAmtStr, @NonNull LinearLayout tableHeaderLayout,
      @NonNull Button taxExemptBtn) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.feeDetailDescTv = feeDetailDescTv;
    this.feeTitleTv = feeTitleTv;
    this.goodsRecyclerView = goodsRecyclerView;
    this.headerSelectAllCheckBox = headerSelectAllCheckBox;
    this.orderAmtStr = orderAmtStr;
    this.tableHeaderLayout = tableHeaderLayout;
    this.taxExemptBtn = taxExemptBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxFeeDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxFeeDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so inflate returns the layout root rather than parent; when
    // requested, the root is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tax_fee_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of a tree inflated from tax_fee_detail_dialog; the returned binding holds
   * that root and each found child.
   */
  @NonNull
  public static TaxFeeDetailDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Because id is updated before each lookup, a break leaves it naming the failed view. For
    // example, if closeIv resolves but confirmTv does not, id equals R.id.confirmTv, and
    // feeDetailDescTv through taxExemptBtn are never looked up.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      Button confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.feeDetailDescTv;
      TextView feeDetailDescTv = ViewBindings.findChildViewById(rootView, id);
      if (feeDetailDescTv == null) {
        break missingId;
      }

      id = R.id.feeTitleTv;
      TextView feeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (feeTitleTv == null) {
        break missingId;
      }

      id = R.id.goodsRecyclerView;
      RecyclerView goodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.headerSelectAllCheckBox;
      CheckBox headerSelectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (headerSelectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.orderAmtStr;
      TextView orderAmtStr = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtStr == null) {
        break missingId;
      }

      id = R.id.tableHeaderLayout;
      LinearLayout tableHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableHeaderLayout == null) {
        break missingId;
      }

      id = R.id.taxExemptBtn;
      Button taxExemptBtn = ViewBindings.findChildViewById(rootView, id);
      if (taxExemptBtn == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the LinearLayout cast is the last check.
      return new TaxFeeDetailDialogBinding((LinearLayout) rootView, closeIv, confirmTv,
          feeDetailDescTv, feeTitleTv, goodsRecyclerView, headerSelectAllCheckBox, orderAmtStr,
          tableHeaderLayout, taxExemptBtn);
    }
    // The numeric id becomes its resource name, for example package:id/entry, so the exception
    // message names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
