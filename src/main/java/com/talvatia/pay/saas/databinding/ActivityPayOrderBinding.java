/*
 * Wraps the pay order layout, a ConstraintLayout tree, in a typed holder that exposes its twelve
 * views, including two Guideline objects, as public fields. The inflate overloads build the tree
 * from that layout and hand it to bind. bind resolves every required id in field order and either
 * constructs the holder or throws with the first id it could not find. Once built, the holder
 * never changes its references, so callers read views straight from its fields and the root from
 * getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ActivityPayOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are looked up like any other view, so a layout without this id fails binding even
   * though a guideline draws nothing on screen.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final TextView orTv;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView paySucPromptTv;

  @NonNull
  public final Button queryCustomerBtn;

  @NonNull
  public final Button refreshBtn;

  @NonNull
  public final ImageView scancodeIv;

  @NonNull
  public final TextView scancodeTv;

  @NonNull
  public final ImageView scbIv;

  @NonNull
  public final TextView scbTv;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Private, so bind is the only path that creates a holder, and every reference passed here has
   * already been null-checked.
   */
  private ActivityPayOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline horizontalGuideline, @NonNull TextView orTv, @NonNull TextView orderAmtTv,
      @NonNull TextView orderNoTv, @NonNull TextView paySucPromptTv,
      @NonNull Button queryCustomerBtn, @NonNull Button refreshBtn, @NonNull ImageView scancodeIv,
      @NonNull TextView scancodeTv, @NonNull ImageView scbIv, @NonNull TextView scbTv,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.horizontalGuideline = horizontalGuideline;
    this.orTv = orTv;
    this.orderAmtTv = orderAmtTv;
    this.orderNoTv = orderNoTv;
    this.paySucPromptTv = paySucPromptTv;
    this.queryCustomerBtn = queryCustomerBtn;
    this.refreshBtn = refreshBtn;
    this.scancodeIv = scancodeIv;
    this.scancodeTv = scancodeTv;
    this.scbIv = scbIv;
    this.scbTv = scbTv;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the root then has no container layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflating and attaching separate; with
    // attachToParent true, a null parent would fail at addView, so callers must pass one.
    View root = inflater.inflate(R.layout.activity_pay_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order follows the field order, from horizontalGuideline to verticalGuideline; if
      // both orTv and scbTv were absent, the exception would name only orTv.
      id = R.id.horizontalGuideline;
      Guideline horizontalGuideline = rootView.findViewById(id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.orTv;
      TextView orTv = rootView.findViewById(id);
      if (orTv == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = rootView.findViewById(id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.paySucPromptTv;
      TextView paySucPromptTv = rootView.findViewById(id);
      if (paySucPromptTv == null) {
        break missingId;
      }

      id = R.id.queryCustomerBtn;
      Button queryCustomerBtn = rootView.findViewById(id);
      if (queryCustomerBtn == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      Button refreshBtn = rootView.findViewById(id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.scancodeIv;
      ImageView scancodeIv = rootView.findViewById(id);
      if (scancodeIv == null) {
        break missingId;
      }

      id = R.id.scancodeTv;
      TextView scancodeTv = rootView.findViewById(id);
      if (scancodeTv == null) {
        break missingId;
      }

      id = R.id.scbIv;
      ImageView scbIv = rootView.findViewById(id);
      if (scbIv == null) {
        break missingId;
      }

      id = R.id.scbTv;
      TextView scbTv = rootView.findViewById(id);
      if (scbTv == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The cast fixes the root type: a root that is not a ConstraintLayout throws
      // ClassCastException here, after every id lookup has already succeeded.
      return new ActivityPayOrderBinding((ConstraintLayout) rootView, horizontalGuideline, orTv,
          orderAmtTv, orderNoTv, paySucPromptTv, queryCustomerBtn, refreshBtn, scancodeIv,
          scancodeTv, scbIv, scbTv, verticalGuideline);
    }
    // id holds the value set just before the break, so it names the view that was not found;
    // getResourceName expands it to package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
