/*
 * Binds the layout_small_order_info tree: a LinearLayout root with twenty-one children of five
 * view types, namely TextView, ImageButton, RelativeLayout, LinearLayout and the app's
 * OrderDeskMealView. inflate builds the tree and passes it to bind. bind looks up each child by id
 * in a fixed order and feeds them all to the private constructor. Callers then reach each view
 * through its public final field, and getRoot returns the LinearLayout. One absent id anywhere
 * stops binding with a NullPointerException naming that id, so a partially filled binding is never
 * returned.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.OrderDeskMealView;

public final class LayoutSmallOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressDistanceTv;

  @NonNull
  public final TextView addressTitleTv;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView copyTv;

  /**
   * Held as ImageButton; because the generic lookup result is cast on assignment, the layout's
   * view with this id must be an ImageButton or subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton customerVipIv;

  @NonNull
  public final TextView deliverTmTitleTv;

  @NonNull
  public final TextView deliverTmTv;

  @NonNull
  public final TextView expressCompanyTv;

  @NonNull
  public final RelativeLayout expressRl;

  @NonNull
  public final TextView expressStateTv;

  /**
   * A custom view class from the app's views package; it is created during inflation like the
   * other views, and bind only finds it.
   */
  @NonNull
  public final OrderDeskMealView orderDeskMealView;

  /**
   * Unlike expressRl, siteRl and the other fields ending in Rl, which are RelativeLayout, this one
   * is a LinearLayout; the field type must match the layout element, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout phoneRl;

  @NonNull
  public final RelativeLayout selfDeliveryPointRl;

  @NonNull
  public final TextView selfDeliveryPointTitleTv;

  @NonNull
  public final TextView selfDeliveryPointTv;

  @NonNull
  public final RelativeLayout siteRl;

  @NonNull
  public final RelativeLayout takeOutRl;

  @NonNull
  public final RelativeLayout timeRl;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final ImageButton userPhoneBtn;

  @NonNull
  public final TextView userPhoneTv;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * succeeded; the fields are final and never reassigned.
   */
  private LayoutSmallOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressDistanceTv, @NonNull TextView addressTitleTv,
      @NonNull TextView addressTv, @NonNull TextView copyTv, @NonNull ImageButton customerVipIv,
      @NonNull TextView deliverTmTitleTv, @NonNull TextView deliverTmTv,
      @NonNull TextView expressCompanyTv, @NonNull RelativeLayout expressRl,
      @NonNull TextView expressStateTv, @NonNull OrderDeskMealView orderDeskMealView,
      @NonNull LinearLayout phoneRl, @NonNull RelativeLayout selfDeliveryPointRl,
      @NonNull TextView selfDeliveryPointTitleTv, @NonNull TextView selfDeliveryPointTv,
      @NonNull RelativeLayout siteRl, @NonNull RelativeLayout takeOutRl,
      @NonNull RelativeLayout timeRl, @NonNull TextView userNameTv,
      @NonNull ImageButton userPhoneBtn, @NonNull TextView userPhoneTv) {
    this.rootView = rootView;
    this.addressDistanceTv = addressDistanceTv;
    this.addressTitleTv = addressTitleTv;
    this.addressTv = addressTv;
    this.copyTv = copyTv;
    this.customerVipIv = customerVipIv;
    this.deliverTmTitleTv = deliverTmTitleTv;
    this.deliverTmTv = deliverTmTv;
    this.expressCompanyTv = expressCompanyTv;
    this.expressRl = expressRl;
    this.expressStateTv = expressStateTv;
    this.orderDeskMealView = orderDeskMealView;
    this.phoneRl = phoneRl;
    this.selfDeliveryPointRl = selfDeliveryPointRl;
    this.selfDeliveryPointTitleTv = selfDeliveryPointTitleTv;
    this.selfDeliveryPointTv = selfDeliveryPointTv;
    this.siteRl = siteRl;
    this.takeOutRl = takeOutRl;
    this.timeRl = timeRl;
    this.userNameTv = userNameTv;
    this.userPhoneBtn = userPhoneBtn;
    this.userPhoneTv = userPhoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated LinearLayout instead of the parent, so bind always gets the
    // layout root.
    View root = inflater.inflate(R.layout.layout_small_order_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallOrderInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Each step sets id before searching, so when a break leaves the block, id names exactly the
    // child that failed and later children are not searched.
    missingId: {
      id = R.id.addressDistanceTv;
      TextView addressDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (addressDistanceTv == null) {
        break missingId;
      }

      id = R.id.addressTitleTv;
      TextView addressTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleTv == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.copyTv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.customerVipIv;
      ImageButton customerVipIv = ViewBindings.findChildViewById(rootView, id);
      if (customerVipIv == null) {
        break missingId;
      }

      id = R.id.deliverTmTitleTv;
      TextView deliverTmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (deliverTmTitleTv == null) {
        break missingId;
      }

      id = R.id.deliverTmTv;
      TextView deliverTmTv = ViewBindings.findChildViewById(rootView, id);
      if (deliverTmTv == null) {
        break missingId;
      }

      id = R.id.expressCompanyTv;
      TextView expressCompanyTv = ViewBindings.findChildViewById(rootView, id);
      if (expressCompanyTv == null) {
        break missingId;
      }

      id = R.id.expressRl;
      RelativeLayout expressRl = ViewBindings.findChildViewById(rootView, id);
      if (expressRl == null) {
        break missingId;
      }

      id = R.id.expressStateTv;
      TextView expressStateTv = ViewBindings.findChildViewById(rootView, id);
      if (expressStateTv == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camelCase, so renaming the id in the
      // layout changes this R constant, not the field name.
      id = R.id.order_desk_meal_view;
      OrderDeskMealView orderDeskMealView = ViewBindings.findChildViewById(rootView, id);
      if (orderDeskMealView == null) {
        break missingId;
      }

      id = R.id.phoneRl;
      LinearLayout phoneRl = ViewBindings.findChildViewById(rootView, id);
      if (phoneRl == null) {
        break missingId;
      }

      id = R.id.selfDeliveryPointRl;
      RelativeLayout selfDeliveryPointRl = ViewBindings.findChildViewById(rootView, id);
      if (selfDeliveryPointRl == null) {
        break missingId;
      }

      id = R.id.selfDeliveryPointTitleTv;
      TextView selfDeliveryPointTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (selfDeliveryPointTitleTv == null) {
        break missingId;
      }

      id = R.id.selfDeliveryPointTv;
      TextView selfDeliveryPointTv = ViewBindings.findChildViewById(rootView, id);
      if (selfDeliveryPointTv == null) {
        break missingId;
      }

      id = R.id.siteRl;
      RelativeLayout siteRl = ViewBindings.findChildViewById(rootView, id);
      if (siteRl == null) {
        break missingId;
      }

      id = R.id.takeOutRl;
      RelativeLayout takeOutRl = ViewBindings.findChildViewById(rootView, id);
      if (takeOutRl == null) {
        break missingId;
      }

      id = R.id.timeRl;
      RelativeLayout timeRl = ViewBindings.findChildViewById(rootView, id);
      if (timeRl == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.userPhoneBtn;
      ImageButton userPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneBtn == null) {
        break missingId;
      }

      id = R.id.userPhoneTv;
      TextView userPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneTv == null) {
        break missingId;
      }

      // All twenty-one lookups succeeded here; the root cast throws ClassCastException if the
      // layout's root element is not a LinearLayout.
      return new LayoutSmallOrderInfoBinding((LinearLayout) rootView, addressDistanceTv,
          addressTitleTv, addressTv, copyTv, customerVipIv, deliverTmTitleTv, deliverTmTv,
          expressCompanyTv, expressRl, expressStateTv, orderDeskMealView, phoneRl,
          selfDeliveryPointRl, selfDeliveryPointTitleTv, selfDeliveryPointTv, siteRl, takeOutRl,
          timeRl, userNameTv, userPhoneBtn, userPhoneTv);
    }
    // For example, if userPhoneBtn is absent, id equals R.id.userPhoneBtn at the break, and the
    // message ends with its full resource name, in package:type/entry form ending in
    // id/userPhoneBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
