/*
 * Exposes the views of the dialog_sms_code layout as typed fields. These are a RelativeLayout
 * root, close ImageView, phone, skip and title TextViews, an SmsButton, and a
 * VerificationCodeInput. inflate builds the views and passes the root to bind. bind fetches the
 * six children in a fixed order and creates the binding only if every one is present. A missing
 * child ends the lookup and raises an exception with that child's resource name, so no partly
 * filled binding ever reaches the caller.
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
import com.talvatia.pay.saas.views.SmsButton;
import com.talvatia.pay.saas.views.vip.VerificationCodeInput;

public final class DialogSmsCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final SmsButton smsCodeBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final VerificationCodeInput verificationSmsView;

  /**
   * Only bind calls this, after every view has been found.
   */
  private DialogSmsCodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView phoneTv, @NonNull TextView skipBtn, @NonNull SmsButton smsCodeBtn,
      @NonNull TextView titleTv, @NonNull VerificationCodeInput verificationSmsView) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.phoneTv = phoneTv;
    this.skipBtn = skipBtn;
    this.smsCodeBtn = smsCodeBtn;
    this.titleTv = titleTv;
    this.verificationSmsView = verificationSmsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is left to addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmsCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the error. If phoneTv and verificationSmsView are both missing, closeIv is
    // found, the phoneTv check breaks, and the exception names phoneTv, never verificationSmsView.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      // skipBtn is declared as a TextView, so the layout's view under this id must be a TextView
      // or a subclass of it.
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.smsCodeBtn;
      // Assigning to SmsButton casts the found view, so a view of another class with this id
      // throws ClassCastException, not the missing-view exception.
      SmsButton smsCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.verificationSmsView;
      // Like smsCodeBtn, this lookup casts to the custom VerificationCodeInput type on assignment.
      VerificationCodeInput verificationSmsView = ViewBindings.findChildViewById(rootView, id);
      if (verificationSmsView == null) {
        break missingId;
      }

      // The cast to RelativeLayout assumes the layout's root element has that type.
      return new DialogSmsCodeBinding((RelativeLayout) rootView, closeIv, phoneTv, skipBtn,
          smsCodeBtn, titleTv, verificationSmsView);
    }
    // getResourceName gives the package-qualified name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
