/*
 * Binds the dialog_check_hint layout, rooted in a RelativeLayout, to seven typed children: two
 * Buttons, a CheckBox, an EditText, two TextViews and a TagFlowLayout from the flowlayout library.
 * Both inflate overloads inflate the layout without attaching and pass the root to bind. bind
 * looks up each child by id and either constructs the object or throws a NullPointerException that
 * names the first id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogCheckHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final CheckBox checktvTitle;

  @NonNull
  public final EditText editRemark;

  @NonNull
  public final TextView remarkTitleTv;

  @NonNull
  public final Button submit;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView titleTv;

  private DialogCheckHintBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull CheckBox checktvTitle, @NonNull EditText editRemark, @NonNull TextView remarkTitleTv,
      @NonNull Button submit, @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.checktvTitle = checktvTitle;
    this.editRemark = editRemark;
    this.remarkTitleTv = remarkTitleTv;
    this.submit = submit;
    this.tagFlowLayout = tagFlowLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the caller must add the root to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only contributes layout params. Attaching happens
    // through addView below, which fails with NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.dialog_check_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckHintBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups go in alphabetical order of id name. A layout missing both cancel and titleTv
    // therefore reports cancel.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The resource id is checktv_title while the field is checktvTitle. Renaming the id in the
      // layout changes this constant, not the field.
      id = R.id.checktv_title;
      CheckBox checktvTitle = ViewBindings.findChildViewById(rootView, id);
      if (checktvTitle == null) {
        break missingId;
      }

      id = R.id.editRemark;
      EditText editRemark = ViewBindings.findChildViewById(rootView, id);
      if (editRemark == null) {
        break missingId;
      }

      id = R.id.remarkTitleTv;
      TextView remarkTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitleTv == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tagFlowLayout;
      // A child with this id must be a TagFlowLayout, because the assignment casts the lookup
      // result. A view of another class throws ClassCastException here.
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout, so any other root type throws ClassCastException
      // after all seven lookups succeed.
      return new DialogCheckHintBinding((RelativeLayout) rootView, cancel, checktvTitle, editRemark,
          remarkTitleTv, submit, tagFlowLayout, titleTv);
    }
    // id holds the lookup that returned null, and getResourceName turns it into a package:id/entry
    // string for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
