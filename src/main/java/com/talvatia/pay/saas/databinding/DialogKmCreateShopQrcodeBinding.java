/*
 * Holds typed references to the views of the dialog_km_create_shop_qrcode layout, so callers reach
 * them as fields instead of looking them up by id. Both inflate overloads pass the inflated root
 * to bind. bind finds each required child by id in a fixed order, wraps the saveView child in a
 * ViewKmQrCodeBinding and builds the instance. The first id that is not found ends the search with
 * a NullPointerException naming it. The fields are final and set once in the private constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogKmCreateShopQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final FrameLayout qrCodeFl;

  @NonNull
  public final TextView saveToPhoneBtn;

  /**
   * Unlike the other fields, this holds a binding object rather than a view; bind builds it from
   * the saveView child through ViewKmQrCodeBinding.bind.
   */
  @NonNull
  public final ViewKmQrCodeBinding saveView;

  @NonNull
  public final TextView titleTv;

  private DialogKmCreateShopQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull TextView hintTv, @NonNull FrameLayout qrCodeFl,
      @NonNull TextView saveToPhoneBtn, @NonNull ViewKmQrCodeBinding saveView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.hintTv = hintTv;
    this.qrCodeFl = qrCodeFl;
    this.saveToPhoneBtn = saveToPhoneBtn;
    this.saveView = saveView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKmCreateShopQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not apply the root's own layout_ attributes. Use the
    // three-argument form when the root will go into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKmCreateShopQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout root itself, which
    // bind needs; the parent only supplies layout params. Attaching is done by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_km_create_shop_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKmCreateShopQrcodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.qrCodeFl;
      FrameLayout qrCodeFl = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeFl == null) {
        break missingId;
      }

      id = R.id.saveToPhoneBtn;
      TextView saveToPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveToPhoneBtn == null) {
        break missingId;
      }

      id = R.id.saveView;
      // Looked up as a plain View, since the field keeps the binding built from it on the next
      // line rather than the view itself.
      View saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }
      ViewKmQrCodeBinding binding_saveView = ViewKmQrCodeBinding.bind(saveView);

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogKmCreateShopQrcodeBinding((ConstraintLayout) rootView, closeBtn, hintTv,
          qrCodeFl, saveToPhoneBtn, binding_saveView, titleTv);
    }
    // Turns the id where the search stopped into its resource name for the message. For example,
    // if hintTv is absent, id still holds R.id.hintTv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
