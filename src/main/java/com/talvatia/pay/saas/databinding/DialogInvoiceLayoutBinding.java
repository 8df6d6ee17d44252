/*
 * Binds an invoice dialog layout to typed references for eleven child views, five of them text
 * inputs, under a LinearLayout root. inflate creates the view tree and passes it to bind. bind
 * checks the children in a fixed order and builds the object only when all are found. After that,
 * callers work through the public final fields. A tree without one of the ids makes bind throw
 * with that id's resource name, so a layout change that drops or renames a view shows up the first
 * time this dialog is bound.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogInvoiceLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot already typed as LinearLayout; bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amtTv;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText cashierEt;

  @NonNull
  public final TextView cashierTv;

  @NonNull
  public final EditText checkerEt;

  @NonNull
  public final EditText drawerEt;

  @NonNull
  public final EditText invoiceAmtEt;

  /**
   * Declared as a LinearLayout, so the view with this id must be a LinearLayout or a subclass of
   * it.
   */
  @NonNull
  public final LinearLayout invoiceTypeLl;

  @NonNull
  public final TextView invoiceTypeTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final Button submitBtn;

  /**
   * Private. bind calls it only once every view has been found, so all eleven fields are non-null.
   */
  private DialogInvoiceLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView amtTv,
      @NonNull Button cancelBtn, @NonNull EditText cashierEt, @NonNull TextView cashierTv,
      @NonNull EditText checkerEt, @NonNull EditText drawerEt, @NonNull EditText invoiceAmtEt,
      @NonNull LinearLayout invoiceTypeLl, @NonNull TextView invoiceTypeTv,
      @NonNull TextView orderNoTv, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.amtTv = amtTv;
    this.cancelBtn = cancelBtn;
    this.cashierEt = cashierEt;
    this.cashierTv = cashierTv;
    this.checkerEt = checkerEt;
    this.drawerEt = drawerEt;
    this.invoiceAmtEt = invoiceAmtEt;
    this.invoiceTypeLl = invoiceTypeLl;
    this.invoiceTypeTv = invoiceTypeTv;
    this.orderNoTv = orderNoTv;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attaching is done below only when asked. A true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_invoice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoiceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order of the lookups decides which id is reported: id is reassigned before each one, so
    // when several views are missing the exception names the earliest in this sequence. For
    // example, with cashierEt and submitBtn both missing, cashierEt is named.
    missingId: {
      id = R.id.amtTv;
      TextView amtTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cashierEt;
      EditText cashierEt = ViewBindings.findChildViewById(rootView, id);
      if (cashierEt == null) {
        break missingId;
      }

      id = R.id.cashierTv;
      TextView cashierTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierTv == null) {
        break missingId;
      }

      id = R.id.checkerEt;
      EditText checkerEt = ViewBindings.findChildViewById(rootView, id);
      if (checkerEt == null) {
        break missingId;
      }

      id = R.id.drawerEt;
      EditText drawerEt = ViewBindings.findChildViewById(rootView, id);
      if (drawerEt == null) {
        break missingId;
      }

      id = R.id.invoiceAmtEt;
      EditText invoiceAmtEt = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAmtEt == null) {
        break missingId;
      }

      id = R.id.invoiceTypeLl;
      LinearLayout invoiceTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTypeLl == null) {
        break missingId;
      }

      id = R.id.invoiceTypeTv;
      TextView invoiceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTypeTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException here.
      return new DialogInvoiceLayoutBinding((LinearLayout) rootView, amtTv, cancelBtn, cashierEt,
          cashierTv, checkerEt, drawerEt, invoiceAmtEt, invoiceTypeLl, invoiceTypeTv, orderNoTv,
          submitBtn);
    }
    // Turns the id left by the failed lookup into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
