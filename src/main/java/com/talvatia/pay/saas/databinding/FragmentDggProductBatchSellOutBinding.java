/*
 * Holds references to the six required views of the fragment_dgg_product_batch_sell_out layout,
 * whose root is a ConstraintLayout. The inflate overloads build the tree and hand its root to
 * bind. bind looks up the views in field order and either returns a fully populated binding or
 * throws a NullPointerException naming the first absent id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentDggProductBatchSellOutBinding implements ViewBinding {
  /**
   * Handed out through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allSellOutOrCancelBtn;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RecyclerView productRw;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleTv;

  private FragmentDggProductBatchSellOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allSellOutOrCancelBtn, @NonNull LinearLayout bottomLl,
      @NonNull TextView cancelBtn, @NonNull RecyclerView productRw, @NonNull TextView submitBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.allSellOutOrCancelBtn = allSellOutOrCancelBtn;
    this.bottomLl = bottomLl;
    this.cancelBtn = cancelBtn;
    this.productRw = productRw;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDggProductBatchSellOutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDggProductBatchSellOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root; with attachToParent true
    // the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_dgg_product_batch_sell_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDggProductBatchSellOutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out here, leaving id set to that view's id; for example, if only
    // submitBtn is missing, the first four lookups pass and the message names submitBtn.
    missingId: {
      id = R.id.allSellOutOrCancelBtn;
      TextView allSellOutOrCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (allSellOutOrCancelBtn == null) {
        break missingId;
      }

      id = R.id.bottomLl;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.productRw;
      RecyclerView productRw = ViewBindings.findChildViewById(rootView, id);
      if (productRw == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentDggProductBatchSellOutBinding((ConstraintLayout) rootView,
          allSellOutOrCancelBtn, bottomLl, cancelBtn, productRw, submitBtn, titleTv);
    }
    // getResourceName gives the readable resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
