/*
 * Gives typed access to the views of the dialog_order_one_pay_info_layout resource. The inflate
 * methods build the view tree and pass its root to bind. Bind looks up seven child views by id and
 * hands them, with the root, to the private constructor. A missing view stops bind with a
 * NullPointerException naming that id, so a binding object exists only when every field is
 * non-null. The fields are final and set once, so a binding stays tied to one inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CouponRoundView;
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class DialogOrderOnePayInfoLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final CouponRoundView couponRoundView;

  @NonNull
  public final TextView dealTitleTv;

  @NonNull
  public final ListViewForScrollView listView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalAmtTv;

  private DialogOrderOnePayInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout couponLayout,
      @NonNull CouponRoundView couponRoundView, @NonNull TextView dealTitleTv,
      @NonNull ListViewForScrollView listView, @NonNull TextView titleTv,
      @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.couponLayout = couponLayout;
    this.couponRoundView = couponRoundView;
    this.dealTitleTv = dealTitleTv;
    this.listView = listView;
    this.titleTv = titleTv;
    this.totalAmtTv = totalAmtTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderOnePayInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderOnePayInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind can
    // cast; a non-null parent still supplies layout params. Attaching is done separately below,
    // and when attachToParent is true the parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_order_one_pay_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderOnePayInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; only a
    // run in which all seven lookups succeed reaches the return inside.
    missingId: {
      // Lookups run in declaration order, so if both contentLayout and listView are missing, the
      // error names contentLayout.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.couponRoundView;
      CouponRoundView couponRoundView = ViewBindings.findChildViewById(rootView, id);
      if (couponRoundView == null) {
        break missingId;
      }

      id = R.id.dealTitleTv;
      TextView dealTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dealTitleTv == null) {
        break missingId;
      }

      id = R.id.listView;
      ListViewForScrollView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, for
      // example a view inflated from another layout.
      return new DialogOrderOnePayInfoLayoutBinding((ConstraintLayout) rootView, contentLayout,
          couponLayout, couponRoundView, dealTitleTv, listView, titleTv, totalAmtTv);
    }
    // getResourceName gives the full name in package:type/entry form, such as
    // <package>:id/listView, so the message says exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
