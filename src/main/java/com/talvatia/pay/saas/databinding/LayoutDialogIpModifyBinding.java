/*
 * Binds the layout_dialog_ip_modify layout, a LinearLayout root with twelve required descendants:
 * two radio buttons, a RadioGroup, four EditText fields, two buttons, two text views and a plain
 * View. Inflating hands the tree to bind, which looks the views up one by one and builds the
 * binding only if none is missing. The first absent id, in lookup order, ends the search and is
 * reported by name in a NullPointerException. Once built, the fields are fixed for the binding's
 * life.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutDialogIpModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton balanceTypeAclasRb;

  @NonNull
  public final RadioButton balanceTypeDahuaRb;

  @NonNull
  public final RadioGroup balanceTypeRg;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText firstIpEt;

  @NonNull
  public final EditText fourthIpEt;

  @NonNull
  public final TextView scanIpTv;

  @NonNull
  public final EditText secondIpEt;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final EditText thirdIpEt;

  @NonNull
  public final TextView titleTv;

  /**
   * Unlike LayoutDialogInputPhoneBinding, this view is found under R.id.viewLine, not view_line.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; the arguments arrive from bind already checked non-null.
   */
  private LayoutDialogIpModifyBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton balanceTypeAclasRb, @NonNull RadioButton balanceTypeDahuaRb,
      @NonNull RadioGroup balanceTypeRg, @NonNull Button cancelBtn, @NonNull EditText firstIpEt,
      @NonNull EditText fourthIpEt, @NonNull TextView scanIpTv, @NonNull EditText secondIpEt,
      @NonNull Button submitBtn, @NonNull EditText thirdIpEt, @NonNull TextView titleTv,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.balanceTypeAclasRb = balanceTypeAclasRb;
    this.balanceTypeDahuaRb = balanceTypeDahuaRb;
    this.balanceTypeRg = balanceTypeRg;
    this.cancelBtn = cancelBtn;
    this.firstIpEt = firstIpEt;
    this.fourthIpEt = fourthIpEt;
    this.scanIpTv = scanIpTv;
    this.secondIpEt = secondIpEt;
    this.submitBtn = submitBtn;
    this.thirdIpEt = thirdIpEt;
    this.titleTv = titleTv;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogIpModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogIpModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the LinearLayout root rather than parent.
    // Attaching, when asked for, follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_ip_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogIpModifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so a break carries the right id. For example, if scanIpTv
    // is missing, the six lookups before it succeed, id equals R.id.scanIpTv, and the remaining
    // five are skipped.
    missingId: {
      id = R.id.balanceTypeAclasRb;
      RadioButton balanceTypeAclasRb = ViewBindings.findChildViewById(rootView, id);
      if (balanceTypeAclasRb == null) {
        break missingId;
      }

      id = R.id.balanceTypeDahuaRb;
      RadioButton balanceTypeDahuaRb = ViewBindings.findChildViewById(rootView, id);
      if (balanceTypeDahuaRb == null) {
        break missingId;
      }

      id = R.id.balanceTypeRg;
      RadioGroup balanceTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (balanceTypeRg == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.firstIpEt;
      EditText firstIpEt = ViewBindings.findChildViewById(rootView, id);
      if (firstIpEt == null) {
        break missingId;
      }

      id = R.id.fourthIpEt;
      EditText fourthIpEt = ViewBindings.findChildViewById(rootView, id);
      if (fourthIpEt == null) {
        break missingId;
      }

      id = R.id.scanIpTv;
      TextView scanIpTv = ViewBindings.findChildViewById(rootView, id);
      if (scanIpTv == null) {
        break missingId;
      }

      id = R.id.secondIpEt;
      EditText secondIpEt = ViewBindings.findChildViewById(rootView, id);
      if (secondIpEt == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.thirdIpEt;
      EditText thirdIpEt = ViewBindings.findChildViewById(rootView, id);
      if (thirdIpEt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Typed as View, so whatever view the layout places under this id is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutDialogIpModifyBinding((LinearLayout) rootView, balanceTypeAclasRb,
          balanceTypeDahuaRb, balanceTypeRg, cancelBtn, firstIpEt, fourthIpEt, scanIpTv,
          secondIpEt, submitBtn, thirdIpEt, titleTv, viewLine);
    }
    // Reached only through a break. getResourceName turns id into the package:type/name text
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
