/*
 * Binds the item_select_cashier_permission layout, a ConstraintLayout with a check box and a
 * product name text, to typed fields. The inflate overloads create the root and pass it to bind.
 * bind looks up chechBox and then productNameTv by id. When both are found it builds the binding.
 * When one is missing it throws a NullPointerException carrying that view's resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemSelectCashierPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chechBox;

  @NonNull
  public final TextView productNameTv;

  private ItemSelectCashierPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chechBox, @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.chechBox = chechBox;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCashierPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCashierPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is a separate addView call, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_cashier_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCashierPermissionBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // chechBox is resolved before productNameTv. If both are missing, the message names chechBox;
    // if only the text is missing, it names productNameTv.
    missingId: {
      id = R.id.chechBox;
      CheckBox chechBox = ViewBindings.findChildViewById(rootView, id);
      if (chechBox == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      // Both children are present at this point. The cast still requires the root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new ItemSelectCashierPermissionBinding((ConstraintLayout) rootView, chechBox,
          productNameTv);
    }
    // getResourceName gives the package:id/name form of the failed id, for example the name of
    // productNameTv when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
