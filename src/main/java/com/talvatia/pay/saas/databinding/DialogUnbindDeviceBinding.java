/*
 * Binds the dialog_unbind_device layout, a LinearLayout root with three required TextViews exposed
 * as public final fields. inflate builds the tree and passes it to bind. bind looks up gotoHintTv,
 * hintTv and submit in that order and builds the binding only if all three are found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogUnbindDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gotoHintTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView submit;

  /**
   * The three views share the TextView type, so bind must pass them in exactly this order or
   * fields would point at the wrong views.
   */
  private DialogUnbindDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gotoHintTv, @NonNull TextView hintTv, @NonNull TextView submit) {
    this.rootView = rootView;
    this.gotoHintTv = gotoHintTv;
    this.hintTv = hintTv;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view manually makes the inflated layout root, not the parent,
    // the view bind searches; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_unbind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, and it is cast only after all three lookups succeed.
   */
  @NonNull
  public static DialogUnbindDeviceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gotoHintTv;
      TextView gotoHintTv = ViewBindings.findChildViewById(rootView, id);
      if (gotoHintTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new DialogUnbindDeviceBinding((LinearLayout) rootView, gotoHintTv, hintTv, submit);
    }
    // id holds the lookup that failed; if only submit is missing, the name resolved here ends in
    // id/submit, and the unchecked exception propagates to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
