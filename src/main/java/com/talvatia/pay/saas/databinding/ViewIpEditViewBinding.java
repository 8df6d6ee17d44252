/*
 * Binds the view_ip_edit_view layout to typed view references. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up the six required children by id
 * and stores them, together with the root, in final fields. Both entry points end in bind, so a
 * missing child, or a root that is not a LinearLayout, fails when the binding is created rather
 * than when a field is first used.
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
import com.talvatia.pay.saas.keyboard.NumKeyboardView;

/**
 * @noinspection ALL
 */
public final class ViewIpEditViewBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts it to LinearLayout, so a layout with a different root
   * type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstIpEt;

  @NonNull
  public final TextView fourthIpEt;

  @NonNull
  public final TextView ipLabelTv;

  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final TextView secondIpEt;

  @NonNull
  public final TextView thirdIpEt;

  /**
   * Private, so instances come only from bind, which has already null-checked every child
   * argument.
   */
  private ViewIpEditViewBinding(@NonNull LinearLayout rootView, @NonNull TextView firstIpEt,
      @NonNull TextView fourthIpEt, @NonNull TextView ipLabelTv,
      @NonNull NumKeyboardView numKeyboardView, @NonNull TextView secondIpEt,
      @NonNull TextView thirdIpEt) {
    this.rootView = rootView;
    this.firstIpEt = firstIpEt;
    this.fourthIpEt = fourthIpEt;
    this.ipLabelTv = ipLabelTv;
    this.numKeyboardView = numKeyboardView;
    this.secondIpEt = secondIpEt;
    this.thirdIpEt = thirdIpEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIpEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIpEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_ip_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIpEditViewBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one breaks out with its id.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that failed. For
    // example, if ipLabelTv is absent, firstIpEt and fourthIpEt resolve, id stays R.id.ipLabelTv,
    // and the later lookups are skipped.
    missingId: {
      id = R.id.firstIpEt;
      TextView firstIpEt = ViewBindings.findChildViewById(rootView, id);
      if (firstIpEt == null) {
        break missingId;
      }

      id = R.id.fourthIpEt;
      TextView fourthIpEt = ViewBindings.findChildViewById(rootView, id);
      if (fourthIpEt == null) {
        break missingId;
      }

      id = R.id.ipLabelTv;
      TextView ipLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (ipLabelTv == null) {
        break missingId;
      }

      id = R.id.numKeyboardView;
      NumKeyboardView numKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (numKeyboardView == null) {
        break missingId;
      }

      id = R.id.secondIpEt;
      TextView secondIpEt = ViewBindings.findChildViewById(rootView, id);
      if (secondIpEt == null) {
        break missingId;
      }

      id = R.id.thirdIpEt;
      TextView thirdIpEt = ViewBindings.findChildViewById(rootView, id);
      if (thirdIpEt == null) {
        break missingId;
      }

      return new ViewIpEditViewBinding((LinearLayout) rootView, firstIpEt, fourthIpEt, ipLabelTv,
          numKeyboardView, secondIpEt, thirdIpEt);
    }
    // The numeric id becomes its resource name so the message names the view. Only the first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
