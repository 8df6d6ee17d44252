/*
 * Binds the login screen layout to typed view references. Either inflate variant inflates
 * R.layout.activity_login_zzb_new and hands the root to bind. bind looks up each required child by
 * id in a fixed order and, only if every lookup succeeds, passes them all to the private
 * constructor. The result holds the root ConstraintLayout plus one public final field per child,
 * so callers reach the views without their own findViewById calls. A layout that lacks one of
 * these ids, or holds a different widget class at one of them, makes bind throw instead of
 * returning a partly filled binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;
import com.talvatia.pay.saas.views.SmsButton;

/**
 * Instances are created only through bind, because the constructor is private, so every field is
 * non-null and fixed for the life of the object; all fields point into the one view tree that was
 * passed to bind.
 */
public final class ActivityLoginZzbNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; it is the same object passed
   * to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like each public field below, this is read-only and refers to the view instance inside this
   * tree, so calls made through it act on that view.
   */
  @NonNull
  public final AutoCompleteTextView account;

  @NonNull
  public final EditText accountPass;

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

  @NonNull
  public final Button createShopBtn;

  @NonNull
  public final FrameLayout inputFl;

  /**
   * Typed as plain View, so any widget class carrying this id is accepted; the same holds for
   * line2.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ImageView loginIdText;

  @NonNull
  public final ImageView logoBgIv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView otherLoginTv;

  @NonNull
  public final AutoCompleteTextView phoneEt;

  @NonNull
  public final ImageView phoneIv;

  @NonNull
  public final TextView phoneLoginHintTv;

  @NonNull
  public final RelativeLayout phoneLoginRl;

  @NonNull
  public final TextView phoneLoginTv;

  @NonNull
  public final LinearLayout phoneRegisitLl;

  @NonNull
  public final TextView phoneRegisterTv;

  @NonNull
  public final RelativeLayout phoneRl;

  /**
   * A ConstraintLayout Group helper; it is itself a View, so the same id lookup finds it as it
   * finds the visible widgets.
   */
  @NonNull
  public final Group posGoneViewGp;

  @NonNull
  public final ImageView pwdIconIv;

  @NonNull
  public final ImageView pwdIv;

  @NonNull
  public final RelativeLayout pwdLoginRl;

  @NonNull
  public final TextView pwdLoginTv;

  @NonNull
  public final RelativeLayout pwdRl;

  @NonNull
  public final ImageView saveIv;

  @NonNull
  public final ImageView seeIv;

  @NonNull
  public final FrameLayout seePwdFl;

  /**
   * Typed with the app's own SelectImageView class, so the layout must hold that class, or a
   * subclass, at this id, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SelectImageView selectUserIv;

  @NonNull
  public final SmsButton smsCodeBtn;

  @NonNull
  public final EditText smsCodeEt;

  @NonNull
  public final ImageView smsCodeIv;

  @NonNull
  public final RelativeLayout smsCodeRl;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final Button userLogon;

  @NonNull
  public final RelativeLayout userRl;

  @NonNull
  public final ImageView wechatLoginIv;

  /**
   * Called only from bind, after each argument has passed its null check. Arguments follow the
   * field declaration order, so adding a view means adding it to the field list, this signature
   * and the call in bind, all in the same position.
   */
  private ActivityLoginZzbNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView account, @NonNull EditText accountPass,
      @NonNull ImageView agreeIv, @NonNull LinearLayout agreeLl, @NonNull TextView agreeTitle1Tv,
      @NonNull TextView agreeTitleTv, @NonNull TextView appIntoTv, @NonNull TextView buildTypeTv,
      @NonNull RelativeLayout checkboxRememPass, @NonNull Button createShopBtn,
      @NonNull FrameLayout inputFl, @NonNull View line1, @NonNull View line2,
      @NonNull ImageView loginIdText, @NonNull ImageView logoBgIv, @NonNull ImageView logoIv,
      @NonNull TextView otherLoginTv, @NonNull AutoCompleteTextView phoneEt,
      @NonNull ImageView phoneIv, @NonNull TextView phoneLoginHintTv,
      @NonNull RelativeLayout phoneLoginRl, @NonNull TextView phoneLoginTv,
      @NonNull LinearLayout phoneRegisitLl, @NonNull TextView phoneRegisterTv,
      @NonNull RelativeLayout phoneRl, @NonNull Group posGoneViewGp, @NonNull ImageView pwdIconIv,
      @NonNull ImageView pwdIv, @NonNull RelativeLayout pwdLoginRl, @NonNull TextView pwdLoginTv,
      @NonNull RelativeLayout pwdRl, @NonNull ImageView saveIv, @NonNull ImageView seeIv,
      @NonNull FrameLayout seePwdFl, @NonNull SelectImageView selectUserIv,
      @NonNull SmsButton smsCodeBtn, @NonNull EditText smsCodeEt, @NonNull ImageView smsCodeIv,
      @NonNull RelativeLayout smsCodeRl, @NonNull LinearLayout tabLayout, @NonNull Button userLogon,
      @NonNull RelativeLayout userRl, @NonNull ImageView wechatLoginIv) {
    // Plain reference assignments: the binding holds the views in place and does not move them in
    // the tree.
    this.rootView = rootView;
    this.account = account;
    this.accountPass = accountPass;
    this.agreeIv = agreeIv;
    this.agreeLl = agreeLl;
    this.agreeTitle1Tv = agreeTitle1Tv;
    this.agreeTitleTv = agreeTitleTv;
    this.appIntoTv = appIntoTv;
    this.buildTypeTv = buildTypeTv;
    this.checkboxRememPass = checkboxRememPass;
    this.createShopBtn = createShopBtn;
    this.inputFl = inputFl;
    this.line1 = line1;
    this.line2 = line2;
    this.loginIdText = loginIdText;
    this.logoBgIv = logoBgIv;
    this.logoIv = logoIv;
    this.otherLoginTv = otherLoginTv;
    this.phoneEt = phoneEt;
    this.phoneIv = phoneIv;
    this.phoneLoginHintTv = phoneLoginHintTv;
    this.phoneLoginRl = phoneLoginRl;
    this.phoneLoginTv = phoneLoginTv;
    this.phoneRegisitLl = phoneRegisitLl;
    this.phoneRegisterTv = phoneRegisterTv;
    this.phoneRl = phoneRl;
    this.posGoneViewGp = posGoneViewGp;
    this.pwdIconIv = pwdIconIv;
    this.pwdIv = pwdIv;
    this.pwdLoginRl = pwdLoginRl;
    this.pwdLoginTv = pwdLoginTv;
    this.pwdRl = pwdRl;
    this.saveIv = saveIv;
    this.seeIv = seeIv;
    this.seePwdFl = seePwdFl;
    this.selectUserIv = selectUserIv;
    this.smsCodeBtn = smsCodeBtn;
    this.smsCodeEt = smsCodeEt;
    this.smsCodeIv = smsCodeIv;
    this.smsCodeRl = smsCodeRl;
    this.tabLayout = tabLayout;
    this.userLogon = userLogon;
    this.userRl = userRl;
    this.wechatLoginIv = wechatLoginIv;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use the root
   * as a ConstraintLayout without casting it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; with no container, LayoutInflater has nothing to build
   * layout params from, so the root's layout_ attributes from the XML are not applied here.
   */
  @NonNull
  public static ActivityLoginZzbNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginZzbNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that inflate returns the layout's own root rather than the
    // parent. The parent is still passed so the root gets layout params that suit that container,
    // and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_login_zzb_new, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it; with
    // attachToParent false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree, not only one produced by inflate. rootView must be the
   * ConstraintLayout root of this layout, because it is cast to that type when the binding is
   * built.
   */
  @NonNull
  public static ActivityLoginZzbNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the missing view's id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after it with a
    // single break, skipping the later lookups and the constructor. The normal path leaves only
    // through the return at the end of the block.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one in this
      // sequence is reported. For example, if account is present but both account_pass and agreeIv
      // are absent, id holds R.id.account_pass at the break.
      id = R.id.account;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and gives null when nothing matches. If rootView is not a ViewGroup it gives null
      // for every id, so the account id is the one reported. Its generic result is cast to the
      // declared local type, so a view of another class at this id throws ClassCastException here
      // rather than producing null.
      AutoCompleteTextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_pass;
      EditText accountPass = ViewBindings.findChildViewById(rootView, id);
      if (accountPass == null) {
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

      id = R.id.createShopBtn;
      Button createShopBtn = ViewBindings.findChildViewById(rootView, id);
      if (createShopBtn == null) {
        break missingId;
      }

      id = R.id.inputFl;
      FrameLayout inputFl = ViewBindings.findChildViewById(rootView, id);
      if (inputFl == null) {
        break missingId;
      }

      id = R.id.line1;
      // Because the local is declared as View, this lookup cannot fail on type; only an absent id
      // breaks out.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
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

      id = R.id.otherLoginTv;
      TextView otherLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginTv == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      AutoCompleteTextView phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phoneIv;
      ImageView phoneIv = ViewBindings.findChildViewById(rootView, id);
      if (phoneIv == null) {
        break missingId;
      }

      id = R.id.phoneLoginHintTv;
      TextView phoneLoginHintTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginHintTv == null) {
        break missingId;
      }

      id = R.id.phoneLoginRl;
      RelativeLayout phoneLoginRl = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginRl == null) {
        break missingId;
      }

      id = R.id.phoneLoginTv;
      TextView phoneLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginTv == null) {
        break missingId;
      }

      id = R.id.phoneRegisitLl;
      LinearLayout phoneRegisitLl = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegisitLl == null) {
        break missingId;
      }

      id = R.id.phoneRegisterTv;
      TextView phoneRegisterTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegisterTv == null) {
        break missingId;
      }

      id = R.id.phoneRl;
      RelativeLayout phoneRl = ViewBindings.findChildViewById(rootView, id);
      if (phoneRl == null) {
        break missingId;
      }

      id = R.id.posGoneViewGp;
      Group posGoneViewGp = ViewBindings.findChildViewById(rootView, id);
      if (posGoneViewGp == null) {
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

      id = R.id.pwdLoginTv;
      TextView pwdLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginTv == null) {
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

      id = R.id.smsCodeBtn;
      // As with selectUserIv, the view at this id must be a SmsButton or the cast on assignment
      // throws.
      SmsButton smsCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeBtn == null) {
        break missingId;
      }

      id = R.id.smsCodeEt;
      EditText smsCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeEt == null) {
        break missingId;
      }

      id = R.id.smsCodeIv;
      ImageView smsCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeIv == null) {
        break missingId;
      }

      id = R.id.smsCodeRl;
      RelativeLayout smsCodeRl = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeRl == null) {
        break missingId;
      }

      // The id constants carry the layout's own names, some in snake case, while the locals and
      // fields are camelCase; what must exist in the layout is the id, not the field name.
      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      // Last lookup; getting past it means every required view was found.
      id = R.id.wechatLoginIv;
      ImageView wechatLoginIv = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginIv == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type fails with ClassCastException even when all children exist.
      return new ActivityLoginZzbNewBinding((ConstraintLayout) rootView, account, accountPass,
          agreeIv, agreeLl, agreeTitle1Tv, agreeTitleTv, appIntoTv, buildTypeTv,
          checkboxRememPass, createShopBtn, inputFl, line1, line2, loginIdText, logoBgIv, logoIv,
          otherLoginTv, phoneEt, phoneIv, phoneLoginHintTv, phoneLoginRl, phoneLoginTv,
          phoneRegisitLl, phoneRegisterTv, phoneRl, posGoneViewGp, pwdIconIv, pwdIv, pwdLoginRl,
          pwdLoginTv, pwdRl, saveIv, seeIv, seePwdFl, selectUserIv, smsCodeBtn, smsCodeEt,
          smsCodeIv, smsCodeRl, tabLayout, userLogon, userRl, wechatLoginIv);
    }
    // Reached only through a break. getResourceName turns the saved numeric id into its full
    // package:type/entry name for the message, which requires rootView's Resources to know that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with absent views, and
    // the @NonNull return holds on every path that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
