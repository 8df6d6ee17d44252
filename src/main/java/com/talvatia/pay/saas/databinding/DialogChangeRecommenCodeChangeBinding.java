/*
 * Inflates or wraps the dialog_change_recommen_code_change layout, rooted in a ConstraintLayout,
 * and exposes nine children: one LinearLayout, seven TextViews and one EditText. inflate creates
 * the tree detached, optionally adds it to a parent, then calls bind. bind can also be used
 * directly on an existing tree. Every child must be present with a matching type, because a failed
 * lookup stops binding with a NullPointerException that names the missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogChangeRecommenCodeChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView newRemCodeTitleTv;

  @NonNull
  public final TextView oldRemCodeTitleTv;

  @NonNull
  public final TextView oldRemCodeTv;

  @NonNull
  public final EditText recommendationCodeEt;

  @NonNull
  public final TextView recommendationHintTv;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleTv;

  private DialogChangeRecommenCodeChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull TextView cancelBtn,
      @NonNull TextView newRemCodeTitleTv, @NonNull TextView oldRemCodeTitleTv,
      @NonNull TextView oldRemCodeTv, @NonNull EditText recommendationCodeEt,
      @NonNull TextView recommendationHintTv, @NonNull TextView submitBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cancelBtn = cancelBtn;
    this.newRemCodeTitleTv = newRemCodeTitleTv;
    this.oldRemCodeTitleTv = oldRemCodeTitleTv;
    this.oldRemCodeTv = oldRemCodeTv;
    this.recommendationCodeEt = recommendationCodeEt;
    this.recommendationHintTv = recommendationHintTv;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeRecommenCodeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root has no container layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeRecommenCodeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can create the root's layout params. Adding
    // to the parent is a separate step below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_change_recommen_code_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeRecommenCodeChangeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow alphabetical order of id name, from bottomView to titleTv. When several are
    // missing, the message names the first in that order.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.newRemCodeTitleTv;
      TextView newRemCodeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newRemCodeTitleTv == null) {
        break missingId;
      }

      id = R.id.oldRemCodeTitleTv;
      TextView oldRemCodeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (oldRemCodeTitleTv == null) {
        break missingId;
      }

      id = R.id.oldRemCodeTv;
      TextView oldRemCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (oldRemCodeTv == null) {
        break missingId;
      }

      id = R.id.recommendationCodeEt;
      // The variable type fixes what the lookup must return. A view with this id that is a plain
      // TextView rather than an EditText would fail with ClassCastException instead of the
      // missing-view error.
      EditText recommendationCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (recommendationCodeEt == null) {
        break missingId;
      }

      id = R.id.recommendationHintTv;
      TextView recommendationHintTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendationHintTv == null) {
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

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type throws
      // ClassCastException even though all nine children were found.
      return new DialogChangeRecommenCodeChangeBinding((ConstraintLayout) rootView, bottomView,
          cancelBtn, newRemCodeTitleTv, oldRemCodeTitleTv, oldRemCodeTv, recommendationCodeEt,
          recommendationHintTv, submitBtn, titleTv);
    }
    // Reached only by a break, so id is the child whose lookup returned null. getResourceName
    // gives its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
