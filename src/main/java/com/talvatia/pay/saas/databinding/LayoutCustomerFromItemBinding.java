/*
 * Binds the layout_customer_from_item layout, a LinearLayout root with three TextViews: contentTv,
 * rechargeBtn and titleTv. bind looks them up in that order and either returns a binding holding
 * all three or throws naming the first id not found.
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

import com.talvatia.pay.saas.R;

public final class LayoutCustomerFromItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  /**
   * Declared and cast as a TextView, so the layout element under this id must be a TextView or a
   * subclass. bind does not attach any click handling.
   */
  @NonNull
  public final TextView rechargeBtn;

  @NonNull
  public final TextView titleTv;

  private LayoutCustomerFromItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull TextView rechargeBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.rechargeBtn = rechargeBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerFromItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerFromItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root. Attaching to
    // parent, when requested, happens afterwards with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_customer_from_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerFromItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing one.
    int id;
    // Null lookups exit this block to the throw below; the return inside is reached only when all
    // three views are found.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = (TextView) rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.rechargeBtn;
      TextView rechargeBtn = (TextView) rootView.findViewById(id);
      if (rechargeBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutCustomerFromItemBinding((LinearLayout) rootView, contentTv, rechargeBtn,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
