/*
 * Binds the activity_member_more_coupon layout, a LinearLayout root holding a CommonTabLayout and
 * a ViewPager, to typed fields. inflate builds the tree and defers to bind. bind finds the tab
 * layout first and the pager second, so when both are absent the error names typeTabLayout.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.talvatia.pay.saas.R;

public final class ActivityMemberMoreCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout typeTabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMemberMoreCouponBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout typeTabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.typeTabLayout = typeTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberMoreCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberMoreCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type; the
    // view is not added until the check below.
    View root = inflater.inflate(R.layout.activity_member_more_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberMoreCouponBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.typeTabLayout;
      CommonTabLayout typeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // If the view under this id is not a ViewPager, the lookup's generic cast fails here with
      // ClassCastException, because the cast is checked against this local's type.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMemberMoreCouponBinding((LinearLayout) rootView, typeTabLayout, viewPager);
    }
    // id was set just before the failed lookup, so a missing pager gives a message ending in a
    // name of the form package:id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
