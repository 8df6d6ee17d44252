/*
 * Binds the view_define_recharge_type layout, a LinearLayout root with three EditTexts and two
 * nested LinearLayouts, which are resolved by id and exposed as final public fields. Callers
 * either inflate it, optionally attaching to a parent, or bind a view already inflated. Both paths
 * end in bind, which fails fast on the first missing child.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewDefineRechargeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText biliInputEt;

  @NonNull
  public final LinearLayout freeAmtLayout;

  @NonNull
  public final LinearLayout freePointLayout;

  @NonNull
  public final EditText manualFreeAmtEt;

  @NonNull
  public final EditText manualFreePonitEt;

  private ViewDefineRechargeTypeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText biliInputEt, @NonNull LinearLayout freeAmtLayout,
      @NonNull LinearLayout freePointLayout, @NonNull EditText manualFreeAmtEt,
      @NonNull EditText manualFreePonitEt) {
    this.rootView = rootView;
    this.biliInputEt = biliInputEt;
    this.freeAmtLayout = freeAmtLayout;
    this.freePointLayout = freePointLayout;
    this.manualFreeAmtEt = manualFreeAmtEt;
    this.manualFreePonitEt = manualFreePonitEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefineRechargeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached, so the result has no parent and the caller must
    // add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefineRechargeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView below does the attaching when requested, and it
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_define_recharge_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefineRechargeTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup must succeed for the constructor to run. A break at any step jumps to the throw
    // below, with id naming the view that failed.
    missingId: {
      id = R.id.biliInputEt;
      EditText biliInputEt = ViewBindings.findChildViewById(rootView, id);
      if (biliInputEt == null) {
        break missingId;
      }

      id = R.id.freeAmtLayout;
      LinearLayout freeAmtLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeAmtLayout == null) {
        break missingId;
      }

      id = R.id.freePointLayout;
      LinearLayout freePointLayout = ViewBindings.findChildViewById(rootView, id);
      if (freePointLayout == null) {
        break missingId;
      }

      id = R.id.manualFreeAmtEt;
      EditText manualFreeAmtEt = ViewBindings.findChildViewById(rootView, id);
      if (manualFreeAmtEt == null) {
        break missingId;
      }

      id = R.id.manualFreePonitEt;
      EditText manualFreePonitEt = ViewBindings.findChildViewById(rootView, id);
      if (manualFreePonitEt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException here
      // even after all children were found.
      return new ViewDefineRechargeTypeBinding((LinearLayout) rootView, biliInputEt, freeAmtLayout,
          freePointLayout, manualFreeAmtEt, manualFreePonitEt);
    }
    // With manualFreeAmtEt missing, for example, the exception text ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
