/*
 * Gives typed access to the twenty-two views of the activity_base_shift_change layout under a
 * ConstraintLayout root. Callers inflate the layout through either inflate overload, which passes
 * the new root to bind. bind searches for each required id in turn and constructs the binding only
 * once all are found. A missing id ends the search at once and becomes a NullPointerException
 * carrying that id's resource name, so no partly filled binding is returned. The class holds no
 * other state: the fields only point at views inside the inflated tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.ShiftTimeSelectView;

public final class ActivityBaseShiftChangeBinding implements ViewBinding {
  /**
   * Root view given to bind, cast to ConstraintLayout; getRoot returns this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * beginTimeEt and endTimeEt are separate EditText lookups, and each is required on its own.
   */
  @NonNull
  public final EditText beginTimeEt;

  @NonNull
  public final TextView buttonTv;

  @NonNull
  public final RadioGroup channelCheckRg;

  @NonNull
  public final RadioButton channelRb;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final TextView dayLimitTv;

  @NonNull
  public final NoDataView emptyDataView;

  @NonNull
  public final EditText endTimeEt;

  @NonNull
  public final TextView goodsListShift;

  /**
   * A ConstraintLayout nested inside the root; it is found because the lookup searches
   * descendants, not just direct children.
   */
  @NonNull
  public final ConstraintLayout hasShiftPermissionCl;

  /**
   * A ConstraintLayout Group, whose visibility setting is applied to the views it references, so
   * changing it shows or hides them together.
   */
  @NonNull
  public final Group hasShiftPermissionGroup;

  @NonNull
  public final LinearLayout logoutShift;

  @NonNull
  public final LinearLayout printLl;

  @NonNull
  public final TextView queryShopOrLoaclTv;

  @NonNull
  public final LinearLayout queryShopOrLoaclTypeLl;

  @NonNull
  public final TextView shAmtTv;

  /**
   * channelRb and shiftChangeRb are looked up as their own RadioButton fields, independent of the
   * channelCheckRg lookup; all three must be present.
   */
  @NonNull
  public final RadioButton shiftChangeRb;

  /**
   * Bound from the underscore id shift_change_tv_title, so the field name is its camel-case form.
   */
  @NonNull
  public final RelativeLayout shiftChangeTvTitle;

  /**
   * Held with its own type, so its methods are callable without a cast.
   */
  @NonNull
  public final ShiftTimeSelectView shiftTimeSelectView;

  @NonNull
  public final TextView spaceTv;

  @NonNull
  public final LinearLayout timeLl;

  @NonNull
  public final LinearLayout topAmtLl;

  private ActivityBaseShiftChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText beginTimeEt, @NonNull TextView buttonTv,
      @NonNull RadioGroup channelCheckRg, @NonNull RadioButton channelRb,
      @NonNull RecyclerView contentRv, @NonNull TextView dayLimitTv,
      @NonNull NoDataView emptyDataView, @NonNull EditText endTimeEt,
      @NonNull TextView goodsListShift, @NonNull ConstraintLayout hasShiftPermissionCl,
      @NonNull Group hasShiftPermissionGroup, @NonNull LinearLayout logoutShift,
      @NonNull LinearLayout printLl, @NonNull TextView queryShopOrLoaclTv,
      @NonNull LinearLayout queryShopOrLoaclTypeLl, @NonNull TextView shAmtTv,
      @NonNull RadioButton shiftChangeRb, @NonNull RelativeLayout shiftChangeTvTitle,
      @NonNull ShiftTimeSelectView shiftTimeSelectView, @NonNull TextView spaceTv,
      @NonNull LinearLayout timeLl, @NonNull LinearLayout topAmtLl) {
    this.rootView = rootView;
    this.beginTimeEt = beginTimeEt;
    this.buttonTv = buttonTv;
    this.channelCheckRg = channelCheckRg;
    this.channelRb = channelRb;
    this.contentRv = contentRv;
    this.dayLimitTv = dayLimitTv;
    this.emptyDataView = emptyDataView;
    this.endTimeEt = endTimeEt;
    this.goodsListShift = goodsListShift;
    this.hasShiftPermissionCl = hasShiftPermissionCl;
    this.hasShiftPermissionGroup = hasShiftPermissionGroup;
    this.logoutShift = logoutShift;
    this.printLl = printLl;
    this.queryShopOrLoaclTv = queryShopOrLoaclTv;
    this.queryShopOrLoaclTypeLl = queryShopOrLoaclTypeLl;
    this.shAmtTv = shAmtTv;
    this.shiftChangeRb = shiftChangeRb;
    this.shiftChangeTvTitle = shiftChangeTvTitle;
    this.shiftTimeSelectView = shiftTimeSelectView;
    this.spaceTv = spaceTv;
    this.timeLl = timeLl;
    this.topAmtLl = topAmtLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseShiftChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseShiftChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to inflate while passing false lets the parent create the root's layout
    // params without adding the root; the adding happens below only when attachToParent is true,
    // and parent must then be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_base_shift_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so an inflated layout that lacks any required view fails
    // with the same exception as a direct bind call.
    return bind(root);
  }

  /**
   * Accepts any already inflated view, not only one from inflate; its descendants must carry all
   * twenty-two ids, and the view itself must be a ConstraintLayout.
   */
  @NonNull
  public static ActivityBaseShiftChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in this fixed order and stop at the first gap: if logoutShift and topAmtLl are
      // both missing, id still holds logoutShift's id when the block is left, so only that one is
      // reported.
      id = R.id.beginTimeEt;
      // findChildViewById looks through rootView's children and their descendants, not rootView
      // itself, and returns null when no view has the id.
      EditText beginTimeEt = ViewBindings.findChildViewById(rootView, id);
      if (beginTimeEt == null) {
        break missingId;
      }

      id = R.id.buttonTv;
      TextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.channelCheckRg;
      RadioGroup channelCheckRg = ViewBindings.findChildViewById(rootView, id);
      if (channelCheckRg == null) {
        break missingId;
      }

      id = R.id.channelRb;
      RadioButton channelRb = ViewBindings.findChildViewById(rootView, id);
      if (channelRb == null) {
        break missingId;
      }

      id = R.id.contentRv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.dayLimitTv;
      TextView dayLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (dayLimitTv == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      NoDataView emptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.endTimeEt;
      EditText endTimeEt = ViewBindings.findChildViewById(rootView, id);
      if (endTimeEt == null) {
        break missingId;
      }

      id = R.id.goodsListShift;
      TextView goodsListShift = ViewBindings.findChildViewById(rootView, id);
      if (goodsListShift == null) {
        break missingId;
      }

      id = R.id.hasShiftPermissionCl;
      ConstraintLayout hasShiftPermissionCl = ViewBindings.findChildViewById(rootView, id);
      if (hasShiftPermissionCl == null) {
        break missingId;
      }

      id = R.id.hasShiftPermissionGroup;
      // The Group is looked up like any other view, so a layout without it fails the whole bind
      // even though it draws nothing itself.
      Group hasShiftPermissionGroup = ViewBindings.findChildViewById(rootView, id);
      if (hasShiftPermissionGroup == null) {
        break missingId;
      }

      id = R.id.logoutShift;
      LinearLayout logoutShift = ViewBindings.findChildViewById(rootView, id);
      if (logoutShift == null) {
        break missingId;
      }

      id = R.id.printLl;
      LinearLayout printLl = ViewBindings.findChildViewById(rootView, id);
      if (printLl == null) {
        break missingId;
      }

      id = R.id.queryShopOrLoaclTv;
      TextView queryShopOrLoaclTv = ViewBindings.findChildViewById(rootView, id);
      if (queryShopOrLoaclTv == null) {
        break missingId;
      }

      id = R.id.queryShopOrLoaclTypeLl;
      LinearLayout queryShopOrLoaclTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (queryShopOrLoaclTypeLl == null) {
        break missingId;
      }

      id = R.id.shAmtTv;
      TextView shAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (shAmtTv == null) {
        break missingId;
      }

      id = R.id.shiftChangeRb;
      RadioButton shiftChangeRb = ViewBindings.findChildViewById(rootView, id);
      if (shiftChangeRb == null) {
        break missingId;
      }

      id = R.id.shift_change_tv_title;
      RelativeLayout shiftChangeTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (shiftChangeTvTitle == null) {
        break missingId;
      }

      id = R.id.shiftTimeSelectView;
      ShiftTimeSelectView shiftTimeSelectView = ViewBindings.findChildViewById(rootView, id);
      if (shiftTimeSelectView == null) {
        break missingId;
      }

      id = R.id.spaceTv;
      TextView spaceTv = ViewBindings.findChildViewById(rootView, id);
      if (spaceTv == null) {
        break missingId;
      }

      id = R.id.timeLl;
      LinearLayout timeLl = ViewBindings.findChildViewById(rootView, id);
      if (timeLl == null) {
        break missingId;
      }

      id = R.id.topAmtLl;
      LinearLayout topAmtLl = ViewBindings.findChildViewById(rootView, id);
      if (topAmtLl == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only here, after every lookup passed; a root of another
      // type throws ClassCastException instead of the NullPointerException below.
      return new ActivityBaseShiftChangeBinding((ConstraintLayout) rootView, beginTimeEt, buttonTv,
          channelCheckRg, channelRb, contentRv, dayLimitTv, emptyDataView, endTimeEt, goodsListShift,
          hasShiftPermissionCl, hasShiftPermissionGroup, logoutShift, printLl, queryShopOrLoaclTv,
          queryShopOrLoaclTypeLl, shAmtTv, shiftChangeRb, shiftChangeTvTitle, shiftTimeSelectView,
          spaceTv, timeLl, topAmtLl);
    }
    // Reached only by a break; getResourceName maps the int in id to a name of the form
    // package:type/entry, for example ending in id/logoutShift, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a binding with unset views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
