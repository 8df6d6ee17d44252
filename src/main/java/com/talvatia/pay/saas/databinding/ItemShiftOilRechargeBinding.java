/*
 * Binds the item_shift_oil_recharge layout to typed fields, so callers reach its views without
 * repeated lookups. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up eight required child views by id and builds the binding only when all eight are found.
 * The fields are final and set once in the private constructor, so a binding always points at the
 * single tree it was built from.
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
import com.talvatia.pay.saas.views.ListViewForScrollView;

/**
 * Holds the LinearLayout root plus one list and seven text views found inside it. Instances come
 * only from bind, because the constructor is private.
 */
public final class ItemShiftOilRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListViewForScrollView oilListView;

  @NonNull
  public final TextView rechargeGiftAmtTv;

  @NonNull
  public final TextView rechargeTotAmtTv;

  @NonNull
  public final TextView rechargeTotCountTv;

  @NonNull
  public final TextView title1Tv;

  @NonNull
  public final TextView title2Tv;

  @NonNull
  public final TextView title3Tv;

  @NonNull
  public final TextView titleTv;

  private ItemShiftOilRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewForScrollView oilListView, @NonNull TextView rechargeGiftAmtTv,
      @NonNull TextView rechargeTotAmtTv, @NonNull TextView rechargeTotCountTv,
      @NonNull TextView title1Tv, @NonNull TextView title2Tv, @NonNull TextView title3Tv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.oilListView = oilListView;
    this.rechargeGiftAmtTv = rechargeGiftAmtTv;
    this.rechargeTotAmtTv = rechargeTotAmtTv;
    this.rechargeTotCountTv = rechargeTotCountTv;
    this.title1Tv = title1Tv;
    this.title2Tv = title2Tv;
    this.title3Tv = title3Tv;
    this.titleTv = titleTv;
  }

  /**
   * Returns the outer LinearLayout, which is the view a caller adds to a parent or uses as the
   * item's content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays unattached.
   */
  @NonNull
  public static ItemShiftOilRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftOilRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the new root and not the parent. The
    // parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_shift_oil_recharge, parent, false);
    // When attachToParent is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in the order of the fields, and the first view not found stops the search, so only
   * that id is reported. For example, if title2Tv and titleTv are both absent, id is left at
   * R.id.title2Tv.
   */
  @NonNull
  public static ItemShiftOilRechargeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.oilListView;
      // The result is cast to the field's type on assignment, so a view with this id but of
      // another class throws ClassCastException.
      ListViewForScrollView oilListView = ViewBindings.findChildViewById(rootView, id);
      if (oilListView == null) {
        break missingId;
      }

      id = R.id.rechargeGiftAmtTv;
      TextView rechargeGiftAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeGiftAmtTv == null) {
        break missingId;
      }

      id = R.id.rechargeTotAmtTv;
      TextView rechargeTotAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTotAmtTv == null) {
        break missingId;
      }

      id = R.id.rechargeTotCountTv;
      TextView rechargeTotCountTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTotCountTv == null) {
        break missingId;
      }

      id = R.id.title1Tv;
      TextView title1Tv = ViewBindings.findChildViewById(rootView, id);
      if (title1Tv == null) {
        break missingId;
      }

      id = R.id.title2Tv;
      TextView title2Tv = ViewBindings.findChildViewById(rootView, id);
      if (title2Tv == null) {
        break missingId;
      }

      id = R.id.title3Tv;
      TextView title3Tv = ViewBindings.findChildViewById(rootView, id);
      if (title3Tv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast also requires the root itself to be
      // a LinearLayout.
      return new ItemShiftOilRechargeBinding((LinearLayout) rootView, oilListView,
          rechargeGiftAmtTv, rechargeTotAmtTv, rechargeTotCountTv, title1Tv, title2Tv, title3Tv,
          titleTv);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows the id as
    // written in the layout and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
