/*
 * Binds the activity_new_casiher layout: ten required children under a ConstraintLayout root, one
 * of which is an included layout exposed as its own nested binding. inflate creates the tree and
 * hands it to bind. bind looks up the children in a fixed order, wraps the included one with
 * IncludeCashierSkeletonBinding.bind, and builds the instance through the private constructor. If
 * any child is absent, it throws a NullPointerException that names the first missing id. Every
 * field is final, so a binding keeps the views it was built with.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.cashier.OrderPayView;

public final class ActivityNewCasiherBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView moreDiscountTv;

  @NonNull
  public final OrderPayView orderPayView;

  @NonNull
  public final TextView orderTagTv;

  @NonNull
  public final ImageView paybigIv;

  @NonNull
  public final LinearLayout printTicketBtn;

  @NonNull
  public final ImageView printTicketIv;

  @NonNull
  public final TextView selectMemberTv;

  /**
   * Holds the nested binding for the included layout rather than a view, so callers go through its
   * own fields to reach the views inside it.
   */
  @NonNull
  public final IncludeCashierSkeletonBinding skeletonLoadingView;

  @NonNull
  public final TextView titleTv;

  private ActivityNewCasiherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView moreDiscountTv, @NonNull OrderPayView orderPayView,
      @NonNull TextView orderTagTv, @NonNull ImageView paybigIv,
      @NonNull LinearLayout printTicketBtn, @NonNull ImageView printTicketIv,
      @NonNull TextView selectMemberTv, @NonNull IncludeCashierSkeletonBinding skeletonLoadingView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.moreDiscountTv = moreDiscountTv;
    this.orderPayView = orderPayView;
    this.orderTagTv = orderTagTv;
    this.paybigIv = paybigIv;
    this.printTicketBtn = printTicketBtn;
    this.printTicketIv = printTicketIv;
    this.selectMemberTv = selectMemberTv;
    this.skeletonLoadingView = skeletonLoadingView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewCasiherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCasiherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the new root instead of the parent;
    // attaching is then done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_casiher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCasiherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order; e.g. if backIv and moreDiscountTv are found but orderPayView
      // is not, the break leaves id at R.id.orderPayView and the later seven are never checked.
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.moreDiscountTv;
      TextView moreDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (moreDiscountTv == null) {
        break missingId;
      }

      id = R.id.orderPayView;
      OrderPayView orderPayView = ViewBindings.findChildViewById(rootView, id);
      if (orderPayView == null) {
        break missingId;
      }

      id = R.id.orderTagTv;
      TextView orderTagTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTagTv == null) {
        break missingId;
      }

      id = R.id.paybigIv;
      ImageView paybigIv = ViewBindings.findChildViewById(rootView, id);
      if (paybigIv == null) {
        break missingId;
      }

      id = R.id.printTicketBtn;
      LinearLayout printTicketBtn = ViewBindings.findChildViewById(rootView, id);
      if (printTicketBtn == null) {
        break missingId;
      }

      id = R.id.printTicketIv;
      ImageView printTicketIv = ViewBindings.findChildViewById(rootView, id);
      if (printTicketIv == null) {
        break missingId;
      }

      id = R.id.selectMemberTv;
      TextView selectMemberTv = ViewBindings.findChildViewById(rootView, id);
      if (selectMemberTv == null) {
        break missingId;
      }

      id = R.id.skeletonLoadingView;
      // Looked up as a plain View, because only its presence is checked here; its contents are
      // handled by the include's binding class.
      View skeletonLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoadingView == null) {
        break missingId;
      }
      // The include's root is passed to the include's own bind, and this runs before titleTv is
      // looked up, so whatever that call does happens even when titleTv turns out to be missing.
      IncludeCashierSkeletonBinding binding_skeletonLoadingView = IncludeCashierSkeletonBinding.bind(skeletonLoadingView);

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the tree's root is of another
      // type, even when all ten children were found.
      return new ActivityNewCasiherBinding((ConstraintLayout) rootView, backIv, moreDiscountTv,
          orderPayView, orderTagTv, paybigIv, printTicketBtn, printTicketIv, selectMemberTv,
          binding_skeletonLoadingView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
