/*
 * Binds a ConstraintLayout root holding discount titles and buttons, a discount item layout, a
 * mask view and a select button to typed fields. Each inflate overload ends by handing the
 * inflated root to bind, which finds each required child in a fixed order and either builds the
 * binding or throws naming the first missing id. The root is stored twice, as rootView and as
 * moreOperateView.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.cashier.OrderDiscountItemLayout;

public final class ViewCashierMoreOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dicountBtnTitleTv;

  @NonNull
  public final TextView dicountTitleTv;

  @NonNull
  public final View discountBg;

  @NonNull
  public final TextView discountBtn;

  @NonNull
  public final OrderDiscountItemLayout discountItemLayout;

  @NonNull
  public final View maskView;

  @NonNull
  public final ConstraintLayout moreOperateView;

  @NonNull
  public final TextView selectDgyBtn;

  private ViewCashierMoreOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dicountBtnTitleTv, @NonNull TextView dicountTitleTv,
      @NonNull View discountBg, @NonNull TextView discountBtn,
      @NonNull OrderDiscountItemLayout discountItemLayout, @NonNull View maskView,
      @NonNull ConstraintLayout moreOperateView, @NonNull TextView selectDgyBtn) {
    this.rootView = rootView;
    this.dicountBtnTitleTv = dicountBtnTitleTv;
    this.dicountTitleTv = dicountTitleTv;
    this.discountBg = discountBg;
    this.discountBtn = discountBtn;
    this.discountItemLayout = discountItemLayout;
    this.maskView = maskView;
    this.moreOperateView = moreOperateView;
    this.selectDgyBtn = selectDgyBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCashierMoreOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no layout params from a parent and
    // is not in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCashierMoreOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply layout params while
    // leaving attaching to the flag; attachToParent true needs a non-null parent, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.view_cashier_more_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCashierMoreOperateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.dicountBtnTitleTv;
      TextView dicountBtnTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dicountBtnTitleTv == null) {
        break missingId;
      }

      id = R.id.dicountTitleTv;
      TextView dicountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dicountTitleTv == null) {
        break missingId;
      }

      id = R.id.discountBg;
      View discountBg = ViewBindings.findChildViewById(rootView, id);
      if (discountBg == null) {
        break missingId;
      }

      id = R.id.discountBtn;
      TextView discountBtn = ViewBindings.findChildViewById(rootView, id);
      if (discountBtn == null) {
        break missingId;
      }

      id = R.id.discountItemLayout;
      OrderDiscountItemLayout discountItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountItemLayout == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // The root itself is taken by cast rather than looked up, because findChildViewById searches
      // only beneath rootView and would not match the root's own id; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout moreOperateView = (ConstraintLayout) rootView;

      id = R.id.selectDgyBtn;
      TextView selectDgyBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectDgyBtn == null) {
        break missingId;
      }

      return new ViewCashierMoreOperateBinding((ConstraintLayout) rootView, dicountBtnTitleTv,
          dicountTitleTv, discountBg, discountBtn, discountItemLayout, maskView, moreOperateView,
          selectDgyBtn);
    }
    // id still holds the resource id set just before the failed lookup, so, for example, a layout
    // lacking only maskView gets a message ending in the full resource name of maskView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
