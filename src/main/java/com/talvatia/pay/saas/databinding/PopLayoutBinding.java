/*
 * Binds the two text views of the pop_layout layout, purchaseUnitTv and stockUnitTv, under a
 * LinearLayout root. inflate creates the layout and passes it to bind. bind returns a binding with
 * both fields set, or throws with the resource name of the missing id.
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

public final class PopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView purchaseUnitTv;

  @NonNull
  public final TextView stockUnitTv;

  /**
   * Private, so each instance has come through the checks in bind.
   */
  private PopLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView purchaseUnitTv,
      @NonNull TextView stockUnitTv) {
    this.rootView = rootView;
    this.purchaseUnitTv = purchaseUnitTv;
    this.stockUnitTv = stockUnitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attaching, parent must be non-null, since addView is called on it below.
    View root = inflater.inflate(R.layout.pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.purchaseUnitTv;
      TextView purchaseUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (purchaseUnitTv == null) {
        break missingId;
      }

      // This is reached only if purchaseUnitTv was found. With both missing, the message names
      // purchaseUnitTv.
      id = R.id.stockUnitTv;
      TextView stockUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (stockUnitTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new PopLayoutBinding((LinearLayout) rootView, purchaseUnitTv, stockUnitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
