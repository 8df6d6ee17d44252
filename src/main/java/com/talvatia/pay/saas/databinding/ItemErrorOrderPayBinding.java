/*
 * Gives typed access to layout item_error_order_pay: a ConstraintLayout root with four TextViews,
 * orderAmtTv, orderPayTypeTv, refundOrderBtn and saasOrderNoTv. inflate builds the view tree and
 * passes its root to bind, which finds the four views by id in that order. bind returns an
 * instance holding all of them, or throws naming the first that is absent.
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

public final class ItemErrorOrderPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView orderPayTypeTv;

  /**
   * Typed as a TextView. bind assigns the found view to that type, so the layout's view with this
   * id must be a TextView or one of its subclasses.
   */
  @NonNull
  public final TextView refundOrderBtn;

  @NonNull
  public final TextView saasOrderNoTv;

  private ItemErrorOrderPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderAmtTv, @NonNull TextView orderPayTypeTv,
      @NonNull TextView refundOrderBtn, @NonNull TextView saasOrderNoTv) {
    this.rootView = rootView;
    this.orderAmtTv = orderAmtTv;
    this.orderPayTypeTv = orderPayTypeTv;
    this.refundOrderBtn = refundOrderBtn;
    this.saasOrderNoTv = saasOrderNoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the new root. parent, if given, only decides the
    // root's layout params until the addView below.
    View root = inflater.inflate(R.layout.item_error_order_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorOrderPayBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For example, if orderAmtTv and orderPayTypeTv are found but refundOrderBtn is not, the break
    // leaves id at R.id.refundOrderBtn and saasOrderNoTv is never searched for.
    missingId: {
      id = R.id.orderAmtTv;
      TextView orderAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.orderPayTypeTv;
      TextView orderPayTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPayTypeTv == null) {
        break missingId;
      }

      id = R.id.refundOrderBtn;
      TextView refundOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (refundOrderBtn == null) {
        break missingId;
      }

      id = R.id.saasOrderNoTv;
      TextView saasOrderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (saasOrderNoTv == null) {
        break missingId;
      }

      return new ItemErrorOrderPayBinding((ConstraintLayout) rootView, orderAmtTv, orderPayTypeTv,
          refundOrderBtn, saasOrderNoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
