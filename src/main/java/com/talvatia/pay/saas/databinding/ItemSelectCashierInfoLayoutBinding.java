/*
 * Binds the item_select_cashier_info_layout layout, a ConstraintLayout with an info text and a
 * name text, to typed fields. Inflation creates the root and hands it to bind, which looks up
 * infoTv and then nameTv by id. The binding is built only if both exist. Otherwise the first
 * missing id is turned into its resource name and thrown in a NullPointerException.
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

public final class ItemSelectCashierInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView nameTv;

  private ItemSelectCashierInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.infoTv = infoTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCashierInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCashierInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The next step calls addView on it, so it must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_cashier_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCashierInfoLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The order matters for reporting: if infoTv is absent, the exception names infoTv even when
    // nameTv is missing too.
    missingId: {
      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other type makes this cast throw
      // ClassCastException after both lookups have passed.
      return new ItemSelectCashierInfoLayoutBinding((ConstraintLayout) rootView, infoTv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
