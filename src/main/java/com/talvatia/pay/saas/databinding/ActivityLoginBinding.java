/*
 * Gives typed access to every view in the login screen's layout, with its root being a
 * RelativeLayout. Both inflate overloads build the view tree from R.layout.activity_login and hand
 * it to bind. bind looks up each required child by id and fails fast if any is absent. Because the
 * constructor is private and reached only from bind, a returned binding has already had each of
 * its view fields checked as non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;
import com.talvatia.pay.saas.views.TitleBarView;

/**
 * Each public field holds a view found once by bind; callers reuse these references instead of
 * calling findViewById again, and the references stay tied to this one inflated tree.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers get the root with its RelativeLayout
   * type without being able to reassign it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView account;

  @NonNull
  public final EditText accountPass;

  @NonNull
  public final TextView accountSerial;

  @NonNull
  public final ImageView agreeIv;

  @NonNull
  public final LinearLayout agreeLl;

  @NonNull
  public final TextView agreeTitle1Tv;

  @NonNull
  public final TextView agreeTitleTv;

  @NonNull
  public final TextView appIntoTv;

  @NonNull
  public final TextView buildTypeTv;

  @NonNull
  public final RelativeLayout checkboxRememPass;

  /**
   * Typed as the app's TitleBarView rather than a plain View, so the view found under
   * include_title_bar_layout must be that class for bind to succeed.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final ImageView loginIdText;

  @NonNull
  public final ImageView logoBgIv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final ImageView pwdIconIv;

  @NonNull
  public final RelativeLayout pwdRl;

  @NonNull
  public final ImageView saveIv;

  @NonNull
  public final SelectImageView selectUserIv;

  @NonNull
  public final ImageView serialIconIv;

  @NonNull
  public final RelativeLayout serialRl;

  @NonNull
  public final Button userCancel;

  @NonNull
  public final Button userLogon;

  @NonNull
  public final RelativeLayout userRl;

  /**
   * Takes the root plus all twenty-three child views in layout-field order; bind passes them in
   * exactly this order, so adding a view means changing both argument lists together.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView account, @NonNull EditText accountPass,
      @NonNull TextView accountSerial, @NonNull ImageView agreeIv, @NonNull LinearLayout agreeLl,
      @NonNull TextView agreeTitle1Tv, @NonNull TextView agreeTitleTv, @NonNull TextView appIntoTv,
      @NonNull TextView buildTypeTv, @NonNull RelativeLayout checkboxRememPass,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull ImageView loginIdText,
      @NonNull ImageView logoBgIv, @NonNull ImageView logoIv, @NonNull ImageView pwdIconIv,
      @NonNull RelativeLayout pwdRl, @NonNull ImageView saveIv,
      @NonNull SelectImageView selectUserIv, @NonNull ImageView serialIconIv,
      @NonNull RelativeLayout serialRl, @NonNull Button userCancel, @NonNull Button userLogon,
      @NonNull RelativeLayout userRl) {
    this.rootView = rootView;
    this.account = account;
    this.accountPass = accountPass;
    this.accountSerial = accountSerial;
    this.agreeIv = agreeIv;
    this.agreeLl = agreeLl;
    this.agreeTitle1Tv = agreeTitle1Tv;
    this.agreeTitleTv = agreeTitleTv;
    this.appIntoTv = appIntoTv;
    this.buildTypeTv = buildTypeTv;
    this.checkboxRememPass = checkboxRememPass;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.loginIdText = loginIdText;
    this.logoBgIv = logoBgIv;
    this.logoIv = logoIv;
    this.pwdIconIv = pwdIconIv;
    this.pwdRl = pwdRl;
    this.saveIv = saveIv;
    this.selectUserIv = selectUserIv;
    this.serialIconIv = serialIconIv;
    this.serialRl = serialRl;
    this.userCancel = userCancel;
    this.userLogon = userLogon;
    this.userRl = userRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from a container and is not
    // attached anywhere; the caller is expected to place getRoot() itself, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but still passing parent lets the inflater build layout
    // params from parent. Attachment is then done separately below, so the inflated root, not the
    // parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView would
    // throw before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.account;
      // findChildViewById searches the descendants of rootView. The ids are tried in a fixed
      // order, so if several views are missing, only the first in this sequence is reported.
      AutoCompleteTextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_pass;
      EditText accountPass = ViewBindings.findChildViewById(rootView, id);
      if (accountPass == null) {
        break missingId;
      }

      id = R.id.account_serial;
      TextView accountSerial = ViewBindings.findChildViewById(rootView, id);
      if (accountSerial == null) {
        break missingId;
      }

      id = R.id.agreeIv;
      ImageView agreeIv = ViewBindings.findChildViewById(rootView, id);
      if (agreeIv == null) {
        break missingId;
      }

      id = R.id.agreeLl;
      LinearLayout agreeLl = ViewBindings.findChildViewById(rootView, id);
      if (agreeLl == null) {
        break missingId;
      }

      id = R.id.agreeTitle1Tv;
      TextView agreeTitle1Tv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTitle1Tv == null) {
        break missingId;
      }

      id = R.id.agreeTitleTv;
      TextView agreeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTitleTv == null) {
        break missingId;
      }

      id = R.id.appIntoTv;
      TextView appIntoTv = ViewBindings.findChildViewById(rootView, id);
      if (appIntoTv == null) {
        break missingId;
      }

      id = R.id.buildTypeTv;
      TextView buildTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (buildTypeTv == null) {
        break missingId;
      }

      id = R.id.checkbox_remem_pass;
      RelativeLayout checkboxRememPass = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRememPass == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.login_id_text;
      ImageView loginIdText = ViewBindings.findChildViewById(rootView, id);
      if (loginIdText == null) {
        break missingId;
      }

      id = R.id.logoBgIv;
      ImageView logoBgIv = ViewBindings.findChildViewById(rootView, id);
      if (logoBgIv == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.pwdIconIv;
      ImageView pwdIconIv = ViewBindings.findChildViewById(rootView, id);
      if (pwdIconIv == null) {
        break missingId;
      }

      id = R.id.pwdRl;
      RelativeLayout pwdRl = ViewBindings.findChildViewById(rootView, id);
      if (pwdRl == null) {
        break missingId;
      }

      id = R.id.saveIv;
      ImageView saveIv = ViewBindings.findChildViewById(rootView, id);
      if (saveIv == null) {
        break missingId;
      }

      id = R.id.selectUserIv;
      SelectImageView selectUserIv = ViewBindings.findChildViewById(rootView, id);
      if (selectUserIv == null) {
        break missingId;
      }

      id = R.id.serialIconIv;
      ImageView serialIconIv = ViewBindings.findChildViewById(rootView, id);
      if (serialIconIv == null) {
        break missingId;
      }

      id = R.id.serialRl;
      RelativeLayout serialRl = ViewBindings.findChildViewById(rootView, id);
      if (serialRl == null) {
        break missingId;
      }

      id = R.id.user_cancel;
      Button userCancel = ViewBindings.findChildViewById(rootView, id);
      if (userCancel == null) {
        break missingId;
      }

      id = R.id.user_logon;
      Button userLogon = ViewBindings.findChildViewById(rootView, id);
      if (userLogon == null) {
        break missingId;
      }

      id = R.id.userRl;
      RelativeLayout userRl = ViewBindings.findChildViewById(rootView, id);
      if (userRl == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout. Binding some other view
      // whose children happen to carry these ids would still fail here, with a ClassCastException
      // rather than the missing-view message.
      return new ActivityLoginBinding((RelativeLayout) rootView, account, accountPass,
          accountSerial, agreeIv, agreeLl, agreeTitle1Tv, agreeTitleTv, appIntoTv, buildTypeTv,
          checkboxRememPass, includeTitleBarLayout, loginIdText, logoBgIv, logoIv, pwdIconIv, pwdRl,
          saveIv, selectUserIv, serialIconIv, serialRl, userCancel, userLogon, userRl);
    }
    // Reached only through a break, so id is the first missing view. Example: if account and
    // account_pass are both absent, the first check breaks with R.id.account, and the message
    // names that entry in the form package:id/account.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partial binding, which keeps the
    // guarantee that every public field is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
