/*
 * Wraps a layout whose RelativeLayout root holds a single PayTypeView, giving typed access to that
 * view. inflate builds the layout resource, attaches it only when asked and passes the root to
 * bind, which throws NullPointerException naming the id if the PayTypeView is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.PayTypeView;

public final class ItemLayoutPayTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PayTypeView payV;

  private ItemLayoutPayTypeBinding(@NonNull RelativeLayout rootView, @NonNull PayTypeView payV) {
    this.rootView = rootView;
    this.payV = payV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is false so it returns the new root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutPayTypeBinding bind(@NonNull View rootView) {
    // With one child there is no labeled block; a view with this id that is not a PayTypeView
    // throws ClassCastException at this cast.
    PayTypeView payV = (PayTypeView) ViewBindings.findChildViewById(rootView, R.id.payV);
    if (payV == null) {
      String missingId = rootView.getResources().getResourceName(R.id.payV);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a RelativeLayout throws ClassCastException here even though the child was
    // found.
    return new ItemLayoutPayTypeBinding((RelativeLayout) rootView, payV);
  }
}
