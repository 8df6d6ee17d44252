/*
 * Wraps the activity_select_role layout, a ConstraintLayout holding cashier and manager panels,
 * their name, description and select images, a back image, hint and title texts, a title bar and
 * two guidelines. The object exposes each of these as a final field. Both inflate overloads end in
 * bind, which finds every child by id in a fixed order. bind builds the instance only when all of
 * them exist, and otherwise throws an exception naming the first id it could not find. The object
 * keeps no state beyond these references, so it can be rebuilt from the same root at any time.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ActivitySelectRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cashierCv;

  @NonNull
  public final TextView cashierDesTv;

  @NonNull
  public final TextView cashierNameTv;

  /**
   * guideline and guideline1 are ConstraintLayout Guideline helpers bound like any other view.
   * Removing either from the layout makes bind throw, even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView hint1Tv;

  @NonNull
  public final ConstraintLayout managerCv;

  @NonNull
  public final TextView managerDesTv;

  @NonNull
  public final TextView managerNameTv;

  @NonNull
  public final ImageView seleclRoleIvBackIv;

  @NonNull
  public final ImageView selectCashierIv;

  @NonNull
  public final ImageView selectManagerIv;

  @NonNull
  public final TextView titile1;

  /**
   * titleBar here is a RelativeLayout, while the account-selection binding finds a TitleBarView
   * under the same R.id.titleBar. Code shared between screens cannot assume one type for this id.
   */
  @NonNull
  public final RelativeLayout titleBar;

  private ActivitySelectRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cashierCv, @NonNull TextView cashierDesTv,
      @NonNull TextView cashierNameTv, @NonNull Guideline guideline, @NonNull Guideline guideline1,
      @NonNull TextView hint1Tv, @NonNull ConstraintLayout managerCv,
      @NonNull TextView managerDesTv, @NonNull TextView managerNameTv,
      @NonNull ImageView seleclRoleIvBackIv, @NonNull ImageView selectCashierIv,
      @NonNull ImageView selectManagerIv, @NonNull TextView titile1,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.cashierCv = cashierCv;
    this.cashierDesTv = cashierDesTv;
    this.cashierNameTv = cashierNameTv;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.hint1Tv = hint1Tv;
    this.managerCv = managerCv;
    this.managerDesTv = managerDesTv;
    this.managerNameTv = managerNameTv;
    this.seleclRoleIvBackIv = seleclRoleIvBackIv;
    this.selectCashierIv = selectCashierIv;
    this.selectManagerIv = selectManagerIv;
    this.titile1 = titile1;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind needs. When attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_select_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRoleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order, and id always holds the id being tried. A break therefore
    // reports only the first absent view. For example, if both hint1Tv and titile1 are missing,
    // the exception names hint1Tv and titile1 is never looked up.
    missingId: {
      id = R.id.cashierCv;
      ConstraintLayout cashierCv = ViewBindings.findChildViewById(rootView, id);
      if (cashierCv == null) {
        break missingId;
      }

      id = R.id.cashierDesTv;
      TextView cashierDesTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierDesTv == null) {
        break missingId;
      }

      id = R.id.cashierNameTv;
      TextView cashierNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierNameTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.hint1Tv;
      TextView hint1Tv = ViewBindings.findChildViewById(rootView, id);
      if (hint1Tv == null) {
        break missingId;
      }

      id = R.id.managerCv;
      ConstraintLayout managerCv = ViewBindings.findChildViewById(rootView, id);
      if (managerCv == null) {
        break missingId;
      }

      id = R.id.managerDesTv;
      TextView managerDesTv = ViewBindings.findChildViewById(rootView, id);
      if (managerDesTv == null) {
        break missingId;
      }

      id = R.id.managerNameTv;
      TextView managerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (managerNameTv == null) {
        break missingId;
      }

      id = R.id.seleclRoleIvBackIv;
      ImageView seleclRoleIvBackIv = ViewBindings.findChildViewById(rootView, id);
      if (seleclRoleIvBackIv == null) {
        break missingId;
      }

      id = R.id.selectCashierIv;
      ImageView selectCashierIv = ViewBindings.findChildViewById(rootView, id);
      if (selectCashierIv == null) {
        break missingId;
      }

      id = R.id.selectManagerIv;
      ImageView selectManagerIv = ViewBindings.findChildViewById(rootView, id);
      if (selectManagerIv == null) {
        break missingId;
      }

      id = R.id.titile1;
      TextView titile1 = ViewBindings.findChildViewById(rootView, id);
      if (titile1 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. The views are
      // passed in the same order as the constructor parameters, so a reordering must change both
      // places together.
      return new ActivitySelectRoleBinding((ConstraintLayout) rootView, cashierCv, cashierDesTv,
          cashierNameTv, guideline, guideline1, hint1Tv, managerCv, managerDesTv, managerNameTv,
          seleclRoleIvBackIv, selectCashierIv, selectManagerIv, titile1, titleBar);
    }
    // getResourceName turns the numeric id left in id into its resource name for the message. A
    // missing view always surfaces as a NullPointerException, not as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
