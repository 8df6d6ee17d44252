/*
 * Wraps the invoice-type row layout and exposes its RelativeLayout root, three text views and one
 * image view as final fields. Both inflate overloads end in bind, which looks up each child by id
 * in a fixed order and stops at the first one that is absent. A binding object therefore exists
 * only when all four views were found, and its fields never change after the private constructor
 * sets them.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemSelectInvoinceTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView invoiceFySpbmTv;

  @NonNull
  public final TextView invoiceTypeNameTv;

  @NonNull
  public final TextView invoiceTypeRateTv;

  @NonNull
  public final ImageView selectIv;

  private ItemSelectInvoinceTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView invoiceFySpbmTv, @NonNull TextView invoiceTypeNameTv,
      @NonNull TextView invoiceTypeRateTv, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.invoiceFySpbmTv = invoiceFySpbmTv;
    this.invoiceTypeNameTv = invoiceTypeNameTv;
    this.invoiceTypeRateTv = invoiceTypeRateTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectInvoinceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectInvoinceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view afterwards because LayoutInflater returns the parent, not the
    // inflated root, when asked to attach; the parent is still used to build layout params. A true
    // attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_select_invoince_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectInvoinceTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.invoiceFySpbmTv;
      TextView invoiceFySpbmTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFySpbmTv == null) {
        break missingId;
      }

      id = R.id.invoiceTypeNameTv;
      TextView invoiceTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTypeNameTv == null) {
        break missingId;
      }

      id = R.id.invoiceTypeRateTv;
      TextView invoiceTypeRateTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTypeRateTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemSelectInvoinceTypeBinding((RelativeLayout) rootView, invoiceFySpbmTv,
          invoiceTypeNameTv, invoiceTypeRateTv, selectIv);
    }
    // For example, if the first two views are found but invoiceTypeRateTv is not, id still holds
    // R.id.invoiceTypeRateTv when the break leaves the block, so the message names that view and
    // selectIv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
