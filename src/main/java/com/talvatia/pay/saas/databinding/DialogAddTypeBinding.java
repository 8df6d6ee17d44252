/*
 * Collects the views of the dialog_add_type layout, a LinearLayout root with four TextViews and
 * two EditTexts, into one object. inflate produces the tree, and bind verifies and captures each
 * child, throwing on the first absent ID. As a result, every field of a returned binding is set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogAddTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView leftTitleNameTipsTv;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final EditText typeNameEt;

  @NonNull
  public final EditText typeXhEt;

  /**
   * Only bind calls this, and only with views it has already checked for null.
   */
  private DialogAddTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView leftTitleNameTipsTv, @NonNull TextView submitBtn,
      @NonNull TextView titleTv, @NonNull EditText typeNameEt, @NonNull EditText typeXhEt) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.leftTitleNameTipsTv = leftTitleNameTipsTv;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
    this.typeNameEt = typeNameEt;
    this.typeXhEt = typeXhEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so no attaching and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_type, parent, false);
    // Requires a non-null parent when true. The inflater was told not to attach, so this is the
    // only place the root joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTypeBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, the code breaks here to the throw below instead of building a partial
    // binding.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.leftTitleNameTipsTv;
      TextView leftTitleNameTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleNameTipsTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // typeNameEt and typeXhEt are EditTexts. If a view with either ID exists but is another
      // class, the typed assignment throws ClassCastException before the null check.
      id = R.id.typeNameEt;
      EditText typeNameEt = ViewBindings.findChildViewById(rootView, id);
      if (typeNameEt == null) {
        break missingId;
      }

      id = R.id.typeXhEt;
      EditText typeXhEt = ViewBindings.findChildViewById(rootView, id);
      if (typeXhEt == null) {
        break missingId;
      }

      return new DialogAddTypeBinding((LinearLayout) rootView, cancelBtn, leftTitleNameTipsTv,
          submitBtn, titleTv, typeNameEt, typeXhEt);
    }
    // id still holds the ID from the failing step. For example, a layout lacking typeXhEt passes
    // five lookups and reports that sixth name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
