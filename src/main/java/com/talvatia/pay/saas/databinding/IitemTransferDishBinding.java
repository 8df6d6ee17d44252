/*
 * Wraps the iitem_transfer_dish layout in a typed holder for two TextViews and a CheckBox under a
 * RelativeLayout root. The inflate overloads build the tree and call bind, which finds the three
 * children by id in that order and builds the holder only if none is missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class IitemTransferDishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final CheckBox selectCb;

  private IitemTransferDishBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView productNameTv, @NonNull TextView remarkTv, @NonNull CheckBox selectCb) {
    this.rootView = rootView;
    this.productNameTv = productNameTv;
    this.remarkTv = remarkTv;
    this.selectCb = selectCb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IitemTransferDishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IitemTransferDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the add is done below by addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.iitem_transfer_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IitemTransferDishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result breaks to the error code with id still holding the failed id. For example, a
    // missing remarkTv is reported even if selectCb is also absent, since remarkTv is checked
    // first.
    missingId: {
      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.selectCb;
      CheckBox selectCb = ViewBindings.findChildViewById(rootView, id);
      if (selectCb == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new IitemTransferDishBinding((RelativeLayout) rootView, productNameTv, remarkTv,
          selectCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
