/*
 * Binds the view_desk_status_select layout, a LinearLayout of five CheckBoxes, so callers can read
 * and set each box directly. inflate creates the view, and bind checks that all five ids resolve
 * before constructing the binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewDeskStatusSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is a CheckBox, so the boxes are checked independently; nothing in this class links
   * their states.
   */
  @NonNull
  public final CheckBox eatRb;

  @NonNull
  public final CheckBox ksRb;

  @NonNull
  public final CheckBox payDoneRb;

  @NonNull
  public final CheckBox waitClearRb;

  @NonNull
  public final CheckBox waitRb;

  private ViewDeskStatusSelectBinding(@NonNull LinearLayout rootView, @NonNull CheckBox eatRb,
      @NonNull CheckBox ksRb, @NonNull CheckBox payDoneRb, @NonNull CheckBox waitClearRb,
      @NonNull CheckBox waitRb) {
    this.rootView = rootView;
    this.eatRb = eatRb;
    this.ksRb = ksRb;
    this.payDoneRb = payDoneRb;
    this.waitClearRb = waitClearRb;
    this.waitRb = waitRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeskStatusSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeskStatusSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, which is why attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_desk_status_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeskStatusSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The five lookups run in the order eatRb, ksRb, payDoneRb, waitClearRb, waitRb. The first
    // absent one stops the block and is the only one reported.
    missingId: {
      id = R.id.eatRb;
      CheckBox eatRb = ViewBindings.findChildViewById(rootView, id);
      if (eatRb == null) {
        break missingId;
      }

      id = R.id.ksRb;
      CheckBox ksRb = ViewBindings.findChildViewById(rootView, id);
      if (ksRb == null) {
        break missingId;
      }

      id = R.id.payDoneRb;
      CheckBox payDoneRb = ViewBindings.findChildViewById(rootView, id);
      if (payDoneRb == null) {
        break missingId;
      }

      id = R.id.waitClearRb;
      CheckBox waitClearRb = ViewBindings.findChildViewById(rootView, id);
      if (waitClearRb == null) {
        break missingId;
      }

      id = R.id.waitRb;
      CheckBox waitRb = ViewBindings.findChildViewById(rootView, id);
      if (waitRb == null) {
        break missingId;
      }

      return new ViewDeskStatusSelectBinding((LinearLayout) rootView, eatRb, ksRb, payDoneRb,
          waitClearRb, waitRb);
    }
    // id still holds the failed lookup, so a missing waitRb, for example, produces a message
    // ending with its "package:id/waitRb" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
