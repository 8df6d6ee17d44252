/*
 * Wraps the activity_dish_box_fee layout with typed references to its root ConstraintLayout and
 * five child views: an ImageView, an EditText and three TextViews. The inflate overloads build the
 * tree and pass its root to bind. bind finds each child by ID and builds the binding only when
 * none is missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ActivityDishBoxFeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final EditText priceEt;

  @NonNull
  public final TextView priceTitleTv;

  @NonNull
  public final TextView sumbitTv;

  @NonNull
  public final TextView titleTv;

  private ActivityDishBoxFeeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull EditText priceEt, @NonNull TextView priceTitleTv, @NonNull TextView sumbitTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.priceEt = priceEt;
    this.priceTitleTv = priceTitleTv;
    this.sumbitTv = sumbitTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDishBoxFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDishBoxFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as this layout's root for bind; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_dish_box_fee, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDishBoxFeeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The first null lookup breaks out with id holding its ID; if sumbitTv is absent, titleTv is
    // never searched and the exception names sumbitTv.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.priceEt;
      EditText priceEt = ViewBindings.findChildViewById(rootView, id);
      if (priceEt == null) {
        break missingId;
      }

      id = R.id.priceTitleTv;
      TextView priceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTitleTv == null) {
        break missingId;
      }

      id = R.id.sumbitTv;
      TextView sumbitTv = ViewBindings.findChildViewById(rootView, id);
      if (sumbitTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ActivityDishBoxFeeBinding((ConstraintLayout) rootView, backIv, priceEt,
          priceTitleTv, sumbitTv, titleTv);
    }
    // Converts id to a name such as com.talvatia.pay.saas:id/sumbitTv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
