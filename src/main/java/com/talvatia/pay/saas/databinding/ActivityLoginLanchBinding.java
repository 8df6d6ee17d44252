/*
 * Wraps the login layout in a typed holder whose fields are the layout's views, each looked up
 * once by id. Both inflate overloads build the view tree from that layout and pass it to bind.
 * bind resolves each required id in turn and either builds the holder or throws, naming the first
 * id it could not find. The holder's references are final after construction, so callers reach
 * views through its public fields and the tree through getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * Instances come only from bind, so every field is non-null once an instance exists.
 */
public final class ActivityLoginLanchBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView account;

  @NonNull
  public final EditText accountPass;

  @NonNull
  public final TextView appIntoTv;

  @NonNull
  public final TextView buildTypeTv;

  @NonNull
  public final CheckBox checkboxRememPass;

  @NonNull
  public final ImageView loginIdShuxian;

  @NonNull
  public final ImageView loginIdText;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final ImageView pwdIconIv;

  @NonNull
  public final Button userLogon;

  private ActivityLoginLanchBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView account, @NonNull EditText accountPass,
      @NonNull TextView appIntoTv, @NonNull TextView buildTypeTv,
      @NonNull CheckBox checkboxRememPass, @NonNull ImageView loginIdShuxian,
      @NonNull ImageView loginIdText, @NonNull ImageButton next, @NonNull ImageView pwdIconIv,
      @NonNull Button userLogon) {
    this.rootView = rootView;
    this.account = account;
    this.accountPass = accountPass;
    this.appIntoTv = appIntoTv;
    this.buildTypeTv = buildTypeTv;
    this.checkboxRememPass = checkboxRememPass;
    this.loginIdShuxian = loginIdShuxian;
    this.loginIdText = loginIdText;
    this.next = next;
    this.pwdIconIv = pwdIconIv;
    this.userLogon = userLogon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginLanchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginLanchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_lanch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginLanchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in field order, so when several views are missing only the first one met,
      // starting with account, is named in the exception.
      id = R.id.account;
      AutoCompleteTextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_pass;
      EditText accountPass = rootView.findViewById(id);
      if (accountPass == null) {
        break missingId;
      }

      id = R.id.appIntoTv;
      TextView appIntoTv = rootView.findViewById(id);
      if (appIntoTv == null) {
        break missingId;
      }

      id = R.id.buildTypeTv;
      TextView buildTypeTv = rootView.findViewById(id);
      if (buildTypeTv == null) {
        break missingId;
      }

      id = R.id.checkbox_remem_pass;
      CheckBox checkboxRememPass = rootView.findViewById(id);
      if (checkboxRememPass == null) {
        break missingId;
      }

      id = R.id.login_id_shuxian;
      ImageView loginIdShuxian = rootView.findViewById(id);
      if (loginIdShuxian == null) {
        break missingId;
      }

      id = R.id.login_id_text;
      ImageView loginIdText = rootView.findViewById(id);
      if (loginIdText == null) {
        break missingId;
      }

      id = R.id.next;
      ImageButton next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pwdIconIv;
      ImageView pwdIconIv = rootView.findViewById(id);
      if (pwdIconIv == null) {
        break missingId;
      }

      id = R.id.user_logon;
      Button userLogon = rootView.findViewById(id);
      if (userLogon == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a RelativeLayout; any other root type throws
      // ClassCastException here, even after every id was found.
      return new ActivityLoginLanchBinding((RelativeLayout) rootView, account, accountPass,
          appIntoTv, buildTypeTv, checkboxRememPass, loginIdShuxian, loginIdText, next, pwdIconIv,
          userLogon);
    }
    // Reached only after a break, so id still holds the id of the failed lookup, which
    // getResourceName expands to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
