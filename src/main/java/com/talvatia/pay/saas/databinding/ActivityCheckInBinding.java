/*
 * Gives typed access to the views of the activity_check_in layout, whose root is a LinearLayout.
 * It covers a title bar, an avatar, status icons and texts for two entries named up and down, and
 * texts for the user, date, shift and check-in time. Both inflate overloads create the layout and
 * pass the root to bind. bind requires all seventeen child views and fills the final fields
 * through the private constructor. Any missing view stops binding with an exception, so a returned
 * binding never has an unset field.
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
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityCheckInBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout ids in camel case: include_title_bar_layout becomes
   * includeTitleBarLayout, and tv_user_name becomes tvUserName. Renaming an id in the layout
   * therefore renames the field.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCanCheckInStatus;

  @NonNull
  public final ImageView ivDownStatus;

  @NonNull
  public final ImageView ivUpStatus;

  @NonNull
  public final LinearLayout layoutCheckIn;

  @NonNull
  public final LinearLayout layoutDownInfo;

  @NonNull
  public final LinearLayout layoutUpInfo;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

  @NonNull
  public final TextView tvCanCheckInStatus;

  @NonNull
  public final TextView tvCheckInName;

  @NonNull
  public final TextView tvCheckInTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDownStatus;

  @NonNull
  public final TextView tvShiftInfo;

  @NonNull
  public final TextView tvUpStatus;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so only bind builds instances, and only after every lookup has returned a non-null
   * view.
   */
  private ActivityCheckInBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivCanCheckInStatus, @NonNull ImageView ivDownStatus,
      @NonNull ImageView ivUpStatus, @NonNull LinearLayout layoutCheckIn,
      @NonNull LinearLayout layoutDownInfo, @NonNull LinearLayout layoutUpInfo,
      @NonNull ConstraintLayout layoutUserInfo, @NonNull TextView tvCanCheckInStatus,
      @NonNull TextView tvCheckInName, @NonNull TextView tvCheckInTime, @NonNull TextView tvDate,
      @NonNull TextView tvDownStatus, @NonNull TextView tvShiftInfo, @NonNull TextView tvUpStatus,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.ivAvatar = ivAvatar;
    this.ivCanCheckInStatus = ivCanCheckInStatus;
    this.ivDownStatus = ivDownStatus;
    this.ivUpStatus = ivUpStatus;
    this.layoutCheckIn = layoutCheckIn;
    this.layoutDownInfo = layoutDownInfo;
    this.layoutUpInfo = layoutUpInfo;
    this.layoutUserInfo = layoutUserInfo;
    this.tvCanCheckInStatus = tvCanCheckInStatus;
    this.tvCheckInName = tvCheckInName;
    this.tvCheckInTime = tvCheckInTime;
    this.tvDate = tvDate;
    this.tvDownStatus = tvDownStatus;
    this.tvShiftInfo = tvShiftInfo;
    this.tvUpStatus = tvUpStatus;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose. Attaching here would make the inflater return the parent rather
    // than the layout root, and bind must receive the layout root. The parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_check_in, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null, or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On each failed lookup, control breaks out of this block to the exception below. id keeps the
    // value of the lookup that failed.
    missingId: {
      // Lookup order matters only for which view gets reported. With both iv_avatar and tv_date
      // absent, only iv_avatar is named, because binding stops at the first miss.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_can_check_in_status;
      ImageView ivCanCheckInStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCanCheckInStatus == null) {
        break missingId;
      }

      id = R.id.iv_down_status;
      ImageView ivDownStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDownStatus == null) {
        break missingId;
      }

      id = R.id.iv_up_status;
      ImageView ivUpStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUpStatus == null) {
        break missingId;
      }

      id = R.id.layout_check_in;
      LinearLayout layoutCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckIn == null) {
        break missingId;
      }

      id = R.id.layout_down_info;
      LinearLayout layoutDownInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownInfo == null) {
        break missingId;
      }

      id = R.id.layout_up_info;
      LinearLayout layoutUpInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpInfo == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      ConstraintLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_can_check_in_status;
      TextView tvCanCheckInStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCanCheckInStatus == null) {
        break missingId;
      }

      id = R.id.tv_check_in_name;
      TextView tvCheckInName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInName == null) {
        break missingId;
      }

      id = R.id.tv_check_in_time;
      TextView tvCheckInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_down_status;
      TextView tvDownStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownStatus == null) {
        break missingId;
      }

      id = R.id.tv_shift_info;
      TextView tvShiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftInfo == null) {
        break missingId;
      }

      id = R.id.tv_up_status;
      TextView tvUpStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUpStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view whose type is not
      // LinearLayout.
      return new ActivityCheckInBinding((LinearLayout) rootView, includeTitleBarLayout, ivAvatar,
          ivCanCheckInStatus, ivDownStatus, ivUpStatus, layoutCheckIn, layoutDownInfo, layoutUpInfo,
          layoutUserInfo, tvCanCheckInStatus, tvCheckInName, tvCheckInTime, tvDate, tvDownStatus,
          tvShiftInfo, tvUpStatus, tvUserName);
    }
    // Converts the failing id to its package:id/name string for the message. For example, if
    // tv_date is missing, the twelve lookups before it succeed, and the message ends in
    // :id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
