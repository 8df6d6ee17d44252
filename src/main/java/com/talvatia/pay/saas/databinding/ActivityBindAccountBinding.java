/*
 * Binds the activity_bind_account layout: a ConstraintLayout root with seventeen required
 * children, among them an AutoCompleteTextView, an EditText, a SelectImageView, a TitleBarView,
 * five ImageViews and a plain View. inflate creates the tree without attaching it, optionally adds
 * it to the parent, and hands the root to bind. bind resolves each child by id in the same order
 * as the constructor's parameters. It builds the binding only if every lookup succeeds, so all
 * public fields are non-null afterwards.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;
import com.talvatia.pay.saas.views.TitleBarView;

/**
 * 绑定账号
 */
public final class ActivityBindAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.accountEt. Because it is typed as AutoCompleteTextView, the layout element with
   * that id must be one.
   */
  @NonNull
  public final AutoCompleteTextView accountEt;

  /**
   * Found by R.id.account_pwd: the field name is camel case, but the id keeps its underscore form.
   */
  @NonNull
  public final EditText accountPwd;

  @NonNull
  public final ImageView hintIv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final FrameLayout inputFl;

  /**
   * Declared as an ImageView and found by R.id.login_id_text, so the layout element must be an
   * ImageView even though its name contains Text.
   */
  @NonNull
  public final ImageView loginIdText;

  @NonNull
  public final ImageView pwdIconIv;

  @NonNull
  public final ImageView pwdIv;

  @NonNull
  public final RelativeLayout pwdLoginRl;

  @NonNull
  public final RelativeLayout pwdRl;

  @NonNull
  public final ImageView seeIv;

  @NonNull
  public final FrameLayout seePwdFl;

  @NonNull
  public final SelectImageView selectUserIv;

  /**
   * Bound from R.id.sumbitBtn, spelled as here. The layout id must keep that spelling for the
   * lookup in bind to compile and resolve.
   */
  @NonNull
  public final TextView sumbitBtn;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final RelativeLayout userRl;

  /**
   * Typed as a plain View, so any element with id view_bg is accepted without a narrower cast.
   */
  @NonNull
  public final View viewBg;

  private ActivityBindAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView accountEt, @NonNull EditText accountPwd,
      @NonNull ImageView hintIv, @NonNull TextView hintTv, @NonNull FrameLayout inputFl,
      @NonNull ImageView loginIdText, @NonNull ImageView pwdIconIv, @NonNull ImageView pwdIv,
      @NonNull RelativeLayout pwdLoginRl, @NonNull RelativeLayout pwdRl, @NonNull ImageView seeIv,
      @NonNull FrameLayout seePwdFl, @NonNull SelectImageView selectUserIv,
      @NonNull TextView sumbitBtn, @NonNull TitleBarView titleBar, @NonNull RelativeLayout userRl,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.accountEt = accountEt;
    this.accountPwd = accountPwd;
    this.hintIv = hintIv;
    this.hintTv = hintTv;
    this.inputFl = inputFl;
    this.loginIdText = loginIdText;
    this.pwdIconIv = pwdIconIv;
    this.pwdIv = pwdIv;
    this.pwdLoginRl = pwdLoginRl;
    this.pwdRl = pwdRl;
    this.seeIv = seeIv;
    this.seePwdFl = seePwdFl;
    this.selectUserIv = selectUserIv;
    this.sumbitBtn = sumbitBtn;
    this.titleBar = titleBar;
    this.userRl = userRl;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    // parent must be non-null when attachToParent is true. Inflating with false first keeps root
    // as the layout's own root instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree matches the layout, not only one produced by inflate. rootView
   * must be a ConstraintLayout or the final cast throws.
   */
  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accountEt;
      // Each lookup searches the views under rootView and yields null when the id is absent. A
      // view with the id but a different type fails the assignment with ClassCastException.
      AutoCompleteTextView accountEt = ViewBindings.findChildViewById(rootView, id);
      if (accountEt == null) {
        break missingId;
      }

      id = R.id.account_pwd;
      EditText accountPwd = ViewBindings.findChildViewById(rootView, id);
      if (accountPwd == null) {
        break missingId;
      }

      id = R.id.hintIv;
      ImageView hintIv = ViewBindings.findChildViewById(rootView, id);
      if (hintIv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.inputFl;
      FrameLayout inputFl = ViewBindings.findChildViewById(rootView, id);
      if (inputFl == null) {
        break missingId;
      }

      id = R.id.login_id_text;
      ImageView loginIdText = ViewBindings.findChildViewById(rootView, id);
      if (loginIdText == null) {
        break missingId;
      }

      id = R.id.pwdIconIv;
      ImageView pwdIconIv = ViewBindings.findChildViewById(rootView, id);
      if (pwdIconIv == null) {
        break missingId;
      }

      id = R.id.pwdIv;
      ImageView pwdIv = ViewBindings.findChildViewById(rootView, id);
      if (pwdIv == null) {
        break missingId;
      }

      id = R.id.pwdLoginRl;
      RelativeLayout pwdLoginRl = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginRl == null) {
        break missingId;
      }

      id = R.id.pwdRl;
      RelativeLayout pwdRl = ViewBindings.findChildViewById(rootView, id);
      if (pwdRl == null) {
        break missingId;
      }

      id = R.id.seeIv;
      ImageView seeIv = ViewBindings.findChildViewById(rootView, id);
      if (seeIv == null) {
        break missingId;
      }

      id = R.id.seePwdFl;
      FrameLayout seePwdFl = ViewBindings.findChildViewById(rootView, id);
      if (seePwdFl == null) {
        break missingId;
      }

      id = R.id.selectUserIv;
      SelectImageView selectUserIv = ViewBindings.findChildViewById(rootView, id);
      if (selectUserIv == null) {
        break missingId;
      }

      id = R.id.sumbitBtn;
      TextView sumbitBtn = ViewBindings.findChildViewById(rootView, id);
      if (sumbitBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.userRl;
      RelativeLayout userRl = ViewBindings.findChildViewById(rootView, id);
      if (userRl == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // This is the last check; reaching the return means all seventeen views were found.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ActivityBindAccountBinding((ConstraintLayout) rootView, accountEt, accountPwd,
          hintIv, hintTv, inputFl, loginIdText, pwdIconIv, pwdIv, pwdLoginRl, pwdRl, seeIv,
          seePwdFl, selectUserIv, sumbitBtn, titleBar, userRl, viewBg);
    }
    // Example: if hintTv is missing, the accountEt, accountPwd and hintIv checks have passed and
    // id holds R.id.hintTv. The exception message then ends with "id/hintTv" as returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
