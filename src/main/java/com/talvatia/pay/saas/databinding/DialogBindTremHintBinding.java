/*
 * Wraps dialog_bind_trem_hint, exposing five TextViews and four ImageViews as final fields and the
 * ConstraintLayout root through getRoot(). Both inflate methods inflate the layout and delegate to
 * bind. bind resolves the nine children in the order listed and stops at the first missing one
 * with a NullPointerException naming it. Otherwise it casts the root and builds the binding. The
 * fields are set once in the private constructor and read directly by callers.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogBindTremHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cancelBtn and sumbitBtn are declared as TextView, not Button, so only TextView methods are
   * available on them without a cast.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView newMarkIv;

  @NonNull
  public final TextView newTremInfo;

  @NonNull
  public final ImageView oldMarkIv;

  @NonNull
  public final TextView oldTremInfo;

  @NonNull
  public final TextView sumbitBtn;

  @NonNull
  public final ImageView tishiIv;

  /**
   * Parameter order must match the call in bind. Swapping two views of the same type, such as
   * newTremInfo and oldTremInfo, would still compile but bind the wrong views.
   */
  private DialogBindTremHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull ImageView closeIv, @NonNull TextView hintTv,
      @NonNull ImageView newMarkIv, @NonNull TextView newTremInfo, @NonNull ImageView oldMarkIv,
      @NonNull TextView oldTremInfo, @NonNull TextView sumbitBtn, @NonNull ImageView tishiIv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.closeIv = closeIv;
    this.hintTv = hintTv;
    this.newMarkIv = newMarkIv;
    this.newTremInfo = newTremInfo;
    this.oldMarkIv = oldMarkIv;
    this.oldTremInfo = oldTremInfo;
    this.sumbitBtn = sumbitBtn;
    this.tishiIv = tishiIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindTremHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindTremHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the inflater does not attach the root. The branch below
    // adds it only when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.dialog_bind_trem_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindTremHintBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // All nine ids are required and none is optional, so removing any of them from the layout
      // makes bind throw.
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.newMarkIv;
      ImageView newMarkIv = ViewBindings.findChildViewById(rootView, id);
      if (newMarkIv == null) {
        break missingId;
      }

      id = R.id.newTremInfo;
      TextView newTremInfo = ViewBindings.findChildViewById(rootView, id);
      if (newTremInfo == null) {
        break missingId;
      }

      id = R.id.oldMarkIv;
      ImageView oldMarkIv = ViewBindings.findChildViewById(rootView, id);
      if (oldMarkIv == null) {
        break missingId;
      }

      id = R.id.oldTremInfo;
      TextView oldTremInfo = ViewBindings.findChildViewById(rootView, id);
      if (oldTremInfo == null) {
        break missingId;
      }

      id = R.id.sumbitBtn;
      TextView sumbitBtn = ViewBindings.findChildViewById(rootView, id);
      if (sumbitBtn == null) {
        break missingId;
      }

      id = R.id.tishiIv;
      ImageView tishiIv = ViewBindings.findChildViewById(rootView, id);
      if (tishiIv == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all nine lookups succeed; a root of another type
      // throws ClassCastException here.
      return new DialogBindTremHintBinding((ConstraintLayout) rootView, cancelBtn, closeIv, hintTv,
          newMarkIv, newTremInfo, oldMarkIv, oldTremInfo, sumbitBtn, tishiIv);
    }
    // The message uses the id from the failed step. For example, a missing oldMarkIv after five
    // found views reports the resource name of R.id.oldMarkIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
