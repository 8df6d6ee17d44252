/*
 * Binds the view_select_coupons layout, rooted in a RelativeLayout, to a tab strip, a list view
 * and the app's own NoDataView held in final fields. Either inflate overload inflates the layout
 * and hands the root to bind. bind checks the three IDs in order and throws on the first one
 * missing instead of returning a partly filled binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class ViewSelectCouponsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTabLayout couponCT;

  @NonNull
  public final ListView couponListView;

  @NonNull
  public final NoDataView noCouponDataView;

  private ViewSelectCouponsBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTabLayout couponCT, @NonNull ListView couponListView,
      @NonNull NoDataView noCouponDataView) {
    this.rootView = rootView;
    this.couponCT = couponCT;
    this.couponListView = couponListView;
    this.noCouponDataView = noCouponDataView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so parent only lends layout parameters here; the explicit
    // addView below runs only when attachToParent is true, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.view_select_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectCouponsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.couponCT;
      // findChildViewById returns null rather than throwing when nothing under rootView has the
      // ID, which is what each break check relies on.
      CommonTabLayout couponCT = ViewBindings.findChildViewById(rootView, id);
      if (couponCT == null) {
        break missingId;
      }

      id = R.id.couponListView;
      ListView couponListView = ViewBindings.findChildViewById(rootView, id);
      if (couponListView == null) {
        break missingId;
      }

      id = R.id.noCouponDataView;
      NoDataView noCouponDataView = ViewBindings.findChildViewById(rootView, id);
      if (noCouponDataView == null) {
        break missingId;
      }

      return new ViewSelectCouponsBinding((RelativeLayout) rootView, couponCT, couponListView,
          noCouponDataView);
    }
    // Only reached by a break; id then holds the ID that failed, for example R.id.noCouponDataView
    // when the first two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
