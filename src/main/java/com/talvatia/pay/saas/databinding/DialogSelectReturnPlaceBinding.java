/*
 * Holds typed references to the views of the dialog_select_return_place layout: a RelativeLayout
 * root, the blanceRg RadioGroup with its storeRb and supplierRb buttons, cancel and submit
 * Buttons, and a title TextView. Both inflate overloads build the view tree and pass it to bind.
 * bind is the only place that looks up the child views and creates an instance. It looks them up
 * one by one and stops at the first one it cannot find, so a caller gets either a binding with
 * every field set or an exception.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSelectReturnPlaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup blanceRg;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final RadioButton storeRb;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final RadioButton supplierRb;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogSelectReturnPlaceBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup blanceRg, @NonNull Button cancelBtn, @NonNull RadioButton storeRb,
      @NonNull Button submitBtn, @NonNull RadioButton supplierRb, @NonNull TextView title) {
    this.rootView = rootView;
    this.blanceRg = blanceRg;
    this.cancelBtn = cancelBtn;
    this.storeRb = storeRb;
    this.submitBtn = submitBtn;
    this.supplierRb = supplierRb;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectReturnPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectReturnPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent
    // without attaching the view. addView then attaches it only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_return_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectReturnPlaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so after a break it names the first missing view.
    // For example, if blanceRg and cancelBtn exist but storeRb does not, the message names storeRb
    // and the later views are never searched.
    missingId: {
      id = R.id.blanceRg;
      RadioGroup blanceRg = ViewBindings.findChildViewById(rootView, id);
      if (blanceRg == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.storeRb;
      RadioButton storeRb = ViewBindings.findChildViewById(rootView, id);
      if (storeRb == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.supplierRb;
      RadioButton supplierRb = ViewBindings.findChildViewById(rootView, id);
      if (supplierRb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new DialogSelectReturnPlaceBinding((RelativeLayout) rootView, blanceRg, cancelBtn,
          storeRb, submitBtn, supplierRb, title);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
