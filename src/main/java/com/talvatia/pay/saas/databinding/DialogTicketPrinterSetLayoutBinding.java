/*
 * Holds typed references to the views of the dialog_ticket_printer_set_layout layout, whose root
 * is a LinearLayout. Callers get an instance from either inflate method, which builds the layout
 * and hands its root to bind, or call bind on an existing root. bind finds fourteen required
 * children in a fixed order and returns a binding only if every one is present; otherwise it
 * throws naming the first missing id. The references are final, so the binding always points at
 * the same views it was built with.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.IPEditView;

public final class DialogTicketPrinterSetLayoutBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns. It is the view handed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bleInfoTv;

  @NonNull
  public final LinearLayout bleLayout;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final LinearLayout deviceCompanyLayout;

  @NonNull
  public final LinearLayout deviceTypeLayout;

  @NonNull
  public final TextView deviceTypeTv;

  /**
   * A custom view from the app's views package. bind requires the view with id ipEditView to be of
   * this class or a subclass.
   */
  @NonNull
  public final IPEditView ipEditView;

  @NonNull
  public final LinearLayout netLayout;

  @NonNull
  public final Button printTicketBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Declared as TextView, not Button, so bind accepts any TextView the layout gives this id.
   * Because Button extends TextView, either class works.
   */
  @NonNull
  public final TextView unbindBtn;

  /**
   * Called only from bind once all fourteen views are found, so no field is ever null.
   */
  private DialogTicketPrinterSetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bleInfoTv, @NonNull LinearLayout bleLayout,
      @NonNull LinearLayout bottomBtnLayout, @NonNull ImageView closeIv,
      @NonNull TextView companyTv, @NonNull Button confirmBtn,
      @NonNull LinearLayout deviceCompanyLayout, @NonNull LinearLayout deviceTypeLayout,
      @NonNull TextView deviceTypeTv, @NonNull IPEditView ipEditView,
      @NonNull LinearLayout netLayout, @NonNull Button printTicketBtn, @NonNull TextView titleTv,
      @NonNull TextView unbindBtn) {
    this.rootView = rootView;
    this.bleInfoTv = bleInfoTv;
    this.bleLayout = bleLayout;
    this.bottomBtnLayout = bottomBtnLayout;
    this.closeIv = closeIv;
    this.companyTv = companyTv;
    this.confirmBtn = confirmBtn;
    this.deviceCompanyLayout = deviceCompanyLayout;
    this.deviceTypeLayout = deviceTypeLayout;
    this.deviceTypeTv = deviceTypeTv;
    this.ipEditView = ipEditView;
    this.netLayout = netLayout;
    this.printTicketBtn = printTicketBtn;
    this.titleTv = titleTv;
    this.unbindBtn = unbindBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketPrinterSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null since addView is called on it. The inflater
   * itself is always told not to attach, so it returns the layout root for bind.
   */
  @NonNull
  public static DialogTicketPrinterSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ticket_printer_set_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If, for example, bleInfoTv and bleLayout are found but bottomBtnLayout is not, the block is
   * left with id equal to R.id.bottomBtnLayout and the exception message carries that resource
   * name. Lookups after the first gap are never made.
   */
  @NonNull
  public static DialogTicketPrinterSetLayoutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bleInfoTv;
      TextView bleInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (bleInfoTv == null) {
        break missingId;
      }

      id = R.id.bleLayout;
      LinearLayout bleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bleLayout == null) {
        break missingId;
      }

      id = R.id.bottomBtnLayout;
      LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.companyTv;
      TextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.deviceCompanyLayout;
      LinearLayout deviceCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceCompanyLayout == null) {
        break missingId;
      }

      id = R.id.deviceTypeLayout;
      LinearLayout deviceTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeLayout == null) {
        break missingId;
      }

      id = R.id.deviceTypeTv;
      TextView deviceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeTv == null) {
        break missingId;
      }

      id = R.id.ipEditView;
      IPEditView ipEditView = ViewBindings.findChildViewById(rootView, id);
      if (ipEditView == null) {
        break missingId;
      }

      id = R.id.netLayout;
      LinearLayout netLayout = ViewBindings.findChildViewById(rootView, id);
      if (netLayout == null) {
        break missingId;
      }

      id = R.id.printTicketBtn;
      Button printTicketBtn = ViewBindings.findChildViewById(rootView, id);
      if (printTicketBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unbindBtn;
      TextView unbindBtn = ViewBindings.findChildViewById(rootView, id);
      if (unbindBtn == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. This matters because several
      // arguments share a type, such as the five TextViews, and a swap would compile but bind the
      // wrong view.
      return new DialogTicketPrinterSetLayoutBinding((LinearLayout) rootView, bleInfoTv, bleLayout,
          bottomBtnLayout, closeIv, companyTv, confirmBtn, deviceCompanyLayout, deviceTypeLayout,
          deviceTypeTv, ipEditView, netLayout, printTicketBtn, titleTv, unbindBtn);
    }
    // getResourceName returns the id in package:type/entry form, so the message identifies the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
