/*
 * Binds the pay group list item to six text views, among them a name, a price, a count, removeBtn
 * and two error texts. Control runs from inflate, which builds the view tree and attaches it to
 * the parent only on request, into bind, which resolves every id before constructing the holder;
 * any absent view ends the search with an exception that names it. The holder keeps no state
 * beyond these final references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemPayGroupListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView errorActionTv;

  @NonNull
  public final TextView errorAlertTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView removeBtn;

  private ItemPayGroupListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTv, @NonNull TextView errorActionTv, @NonNull TextView errorAlertTv,
      @NonNull TextView nameTv, @NonNull TextView priceTv, @NonNull TextView removeBtn) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.errorActionTv = errorActionTv;
    this.errorAlertTv = errorAlertTv;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.removeBtn = removeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used by the inflater only for layout params; the explicit addView
   * afterwards is what attaches the root, and it runs only when attachToParent is true.
   */
  @NonNull
  public static ItemPayGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_group_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run countTv, errorActionTv, errorAlertTv, nameTv, priceTv, removeBtn; if errorAlertTv
   * alone were missing, the first two would be found, the third would return null, and the message
   * would name errorAlertTv.
   */
  @NonNull
  public static ItemPayGroupListLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.errorActionTv;
      TextView errorActionTv = ViewBindings.findChildViewById(rootView, id);
      if (errorActionTv == null) {
        break missingId;
      }

      id = R.id.errorAlertTv;
      TextView errorAlertTv = ViewBindings.findChildViewById(rootView, id);
      if (errorAlertTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      TextView removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; binding any other view that happens to
      // hold these ids throws ClassCastException here.
      return new ItemPayGroupListLayoutBinding((ConstraintLayout) rootView, countTv, errorActionTv,
          errorAlertTv, nameTv, priceTv, removeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
