/*
 * Holds typed references to the twelve required child views of the layout dialog_forget_pwd: four
 * EditText inputs and eight TextViews, under a LinearLayout root. inflate builds the tree and
 * passes its root to bind, and bind can also be used on a root that already exists. bind searches
 * for each child by ID in field order and, on the first one missing, throws a NullPointerException
 * that names it, so a returned instance never has an unset field. The binding only stores the
 * views; reading or changing what they show is left to the caller.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogForgetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cancelBtn and submitBtn are typed as TextView, which is what the lookup casts to, so a
   * TextView subclass such as Button at these IDs still binds.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView cashierTv;

  /**
   * cfPwdEt, newPWdEt, phoneEt and smsCodeEt are the only EditText fields; the binding keeps no
   * copy of their text, so callers read it from the views each time.
   */
  @NonNull
  public final EditText cfPwdEt;

  @NonNull
  public final TextView cfPwdTv;

  @NonNull
  public final EditText newPWdEt;

  @NonNull
  public final TextView newPwdTitleTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView sendSmsCodeTv;

  @NonNull
  public final EditText smsCodeEt;

  @NonNull
  public final TextView smsCodeTlTv;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private DialogForgetPwdBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView cashierTv, @NonNull EditText cfPwdEt, @NonNull TextView cfPwdTv,
      @NonNull EditText newPWdEt, @NonNull TextView newPwdTitleTv, @NonNull EditText phoneEt,
      @NonNull TextView sendSmsCodeTv, @NonNull EditText smsCodeEt, @NonNull TextView smsCodeTlTv,
      @NonNull TextView submitBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cashierTv = cashierTv;
    this.cfPwdEt = cfPwdEt;
    this.cfPwdTv = cfPwdTv;
    this.newPWdEt = newPWdEt;
    this.newPwdTitleTv = newPwdTitleTv;
    this.phoneEt = phoneEt;
    this.sendSmsCodeTv = sendSmsCodeTv;
    this.smsCodeEt = smsCodeEt;
    this.smsCodeTlTv = smsCodeTlTv;
    this.submitBtn = submitBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not applied until the view is put into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done by addView below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgetPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With twelve lookups, order matters for the error: if both cfPwdEt and title are missing, id
    // still holds cfPwdEt's ID when the break happens, so that is the one reported.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cashierTv;
      TextView cashierTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierTv == null) {
        break missingId;
      }

      id = R.id.cfPwdEt;
      EditText cfPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (cfPwdEt == null) {
        break missingId;
      }

      id = R.id.cfPwdTv;
      TextView cfPwdTv = ViewBindings.findChildViewById(rootView, id);
      if (cfPwdTv == null) {
        break missingId;
      }

      id = R.id.newPWdEt;
      EditText newPWdEt = ViewBindings.findChildViewById(rootView, id);
      if (newPWdEt == null) {
        break missingId;
      }

      id = R.id.newPwdTitleTv;
      TextView newPwdTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newPwdTitleTv == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.sendSmsCodeTv;
      TextView sendSmsCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsCodeTv == null) {
        break missingId;
      }

      id = R.id.smsCodeEt;
      EditText smsCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeEt == null) {
        break missingId;
      }

      id = R.id.smsCodeTlTv;
      TextView smsCodeTlTv = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeTlTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root is cast to LinearLayout here, so a
      // root of another type throws ClassCastException only now.
      return new DialogForgetPwdBinding((LinearLayout) rootView, cancelBtn, cashierTv, cfPwdEt,
          cfPwdTv, newPWdEt, newPwdTitleTv, phoneEt, sendSmsCodeTv, smsCodeEt, smsCodeTlTv,
          submitBtn, title);
    }
    // The numeric ID is turned into its full resource name so the exception says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
