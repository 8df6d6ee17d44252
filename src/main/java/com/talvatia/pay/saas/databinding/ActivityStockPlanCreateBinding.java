/*
 * Inflates the activity_stock_plan_create layout and returns one object that holds its
 * ConstraintLayout root and nine child views as final fields. Both inflate overloads end in bind,
 * which looks each view up by id in a fixed order and calls the private constructor only after all
 * nine are found, so a returned instance never has a null field. A layout lacking any of those ids
 * makes bind throw instead of returning a partial object. Nothing is cached: each inflate or bind
 * call builds a new instance.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityStockPlanCreateBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final EditText etPlanRemark;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final Switch lockCb;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvCreateShop;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvPlanCode;

  @NonNull
  public final TextView tvPlanType;

  /**
   * Private, so bind is its only caller and every child view argument has already passed bind's
   * null checks.
   */
  private ActivityStockPlanCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addBtn, @NonNull EditText etPlanRemark,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull Switch lockCb,
      @NonNull TextView tvCreateDate, @NonNull TextView tvCreateShop, @NonNull TextView tvCreateUser,
      @NonNull TextView tvPlanCode, @NonNull TextView tvPlanType) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.etPlanRemark = etPlanRemark;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.lockCb = lockCb;
    this.tvCreateDate = tvCreateDate;
    this.tvCreateShop = tvCreateShop;
    this.tvCreateUser = tvCreateUser;
    this.tvPlanCode = tvPlanCode;
    this.tvPlanType = tvPlanType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockPlanCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockPlanCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, then adds the root itself
    // below; a non-null parent still supplies the root's layout params, and attachToParent true
    // needs a non-null parent since addView is called on it.
    View root = inflater.inflate(R.layout.activity_stock_plan_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockPlanCreateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.add_btn;
      // findChildViewById yields null when no view carries this id, which sends control to the
      // error path.
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.et_plan_remark;
      EditText etPlanRemark = ViewBindings.findChildViewById(rootView, id);
      if (etPlanRemark == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.lockCb;
      Switch lockCb = ViewBindings.findChildViewById(rootView, id);
      if (lockCb == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_create_shop;
      TextView tvCreateShop = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateShop == null) {
        break missingId;
      }

      id = R.id.tv_create_user;
      TextView tvCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUser == null) {
        break missingId;
      }

      id = R.id.tv_plan_code;
      TextView tvPlanCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanCode == null) {
        break missingId;
      }

      id = R.id.tv_plan_type;
      TextView tvPlanType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanType == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new ActivityStockPlanCreateBinding((ConstraintLayout) rootView, addBtn, etPlanRemark,
          includeTitleBarLayout, lockCb, tvCreateDate, tvCreateShop, tvCreateUser, tvPlanCode,
          tvPlanType);
    }
    // Reached only by a break, so id holds the first missing id in lookup order: with add_btn
    // present and et_plan_remark absent, the message ends in et_plan_remark's full resource name,
    // in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
