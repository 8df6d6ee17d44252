/*
 * Gives typed, ready-found references to every view of the activity_vip_point_modify layout so
 * callers avoid repeated lookups. Both inflate overloads inflate that layout and pass the
 * resulting tree to bind, which finds each of sixteen child views by ID and hands them, with the
 * root, to the private constructor. The object holds nothing but these final references, set once
 * and never changed. If any lookup comes back empty, bind throws an exception naming that ID
 * instead of building a partial binding, so a binding that exists has every view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MemberInfoUView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityVipPointModifyBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and exposed only through getRoot, and its
   * ConstraintLayout type is enforced by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field stays non-null for the binding's whole life, because bind builds the
   * object only after every lookup has succeeded.
   */
  @NonNull
  public final EditText etEditPoint;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final MemberInfoUView memberInfoView;

  @NonNull
  public final RadioButton rbTypeMinus;

  @NonNull
  public final RadioButton rbTypePlus;

  @NonNull
  public final RadioButton rbTypeReset;

  /**
   * bind checks only that this group and the three buttons above exist somewhere under the root,
   * not that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView sumbitTv;

  @NonNull
  public final TextView tvCurrentPoint;

  @NonNull
  public final TextView tvCurrentTitle;

  @NonNull
  public final TextView tvEditPointTitle;

  @NonNull
  public final TextView tvEditTypeTitle;

  @NonNull
  public final TextView tvNewPoint;

  @NonNull
  public final TextView tvNewTitle;

  @NonNull
  public final TextView tvRemarkTitle;

  /**
   * Private so that bind is the only way to create an instance, and bind supplies only views it
   * has actually found.
   */
  private ActivityVipPointModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etEditPoint, @NonNull EditText etRemark,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull MemberInfoUView memberInfoView,
      @NonNull RadioButton rbTypeMinus, @NonNull RadioButton rbTypePlus,
      @NonNull RadioButton rbTypeReset, @NonNull RadioGroup rgType, @NonNull TextView sumbitTv,
      @NonNull TextView tvCurrentPoint, @NonNull TextView tvCurrentTitle,
      @NonNull TextView tvEditPointTitle, @NonNull TextView tvEditTypeTitle,
      @NonNull TextView tvNewPoint, @NonNull TextView tvNewTitle, @NonNull TextView tvRemarkTitle) {
    this.rootView = rootView;
    this.etEditPoint = etEditPoint;
    this.etRemark = etRemark;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.memberInfoView = memberInfoView;
    this.rbTypeMinus = rbTypeMinus;
    this.rbTypePlus = rbTypePlus;
    this.rbTypeReset = rbTypeReset;
    this.rgType = rgType;
    this.sumbitTv = sumbitTv;
    this.tvCurrentPoint = tvCurrentPoint;
    this.tvCurrentTitle = tvCurrentTitle;
    this.tvEditPointTitle = tvEditPointTitle;
    this.tvEditTypeTitle = tvEditTypeTitle;
    this.tvNewPoint = tvNewPoint;
    this.tvNewTitle = tvNewTitle;
    this.tvRemarkTitle = tvRemarkTitle;
  }

  /**
   * Returns the exact view bind received, now typed as ConstraintLayout, ready to be installed as
   * content or added to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityVipPointModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout parameters; the
   * root is then added by hand when attachToParent is true. That path calls addView on parent, so
   * passing true with a null parent throws a NullPointerException.
   */
  @NonNull
  public static ActivityVipPointModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_point_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPointModifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // reaching the error path below. Because id is reassigned just before each lookup, it holds
    // the ID of the first view not found. For example, if et_edit_point is found but et_remark is
    // not, id equals R.id.et_remark at the break, and the message ends with that resource's full
    // name.
    missingId: {
      id = R.id.et_edit_point;
      EditText etEditPoint = ViewBindings.findChildViewById(rootView, id);
      if (etEditPoint == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.memberInfoView;
      MemberInfoUView memberInfoView = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoView == null) {
        break missingId;
      }

      id = R.id.rb_type_minus;
      RadioButton rbTypeMinus = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeMinus == null) {
        break missingId;
      }

      id = R.id.rb_type_plus;
      RadioButton rbTypePlus = ViewBindings.findChildViewById(rootView, id);
      if (rbTypePlus == null) {
        break missingId;
      }

      id = R.id.rb_type_reset;
      RadioButton rbTypeReset = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeReset == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.sumbitTv;
      TextView sumbitTv = ViewBindings.findChildViewById(rootView, id);
      if (sumbitTv == null) {
        break missingId;
      }

      id = R.id.tv_current_point;
      TextView tvCurrentPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPoint == null) {
        break missingId;
      }

      id = R.id.tv_current_title;
      TextView tvCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_point_title;
      TextView tvEditPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPointTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_type_title;
      TextView tvEditTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_point;
      TextView tvNewPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPoint == null) {
        break missingId;
      }

      id = R.id.tv_new_title;
      TextView tvNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // throws ClassCastException here, even when all sixteen child views were found.
      return new ActivityVipPointModifyBinding((ConstraintLayout) rootView, etEditPoint, etRemark,
          includeTitleBarLayout, memberInfoView, rbTypeMinus, rbTypePlus, rbTypeReset, rgType,
          sumbitTv, tvCurrentPoint, tvCurrentTitle, tvEditPointTitle, tvEditTypeTitle, tvNewPoint,
          tvNewTitle, tvRemarkTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
