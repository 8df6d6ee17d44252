/*
 * Wraps the inflated test_login layout, a ConstraintLayout of text fields, buttons, images and
 * nested layouts, in one object that exposes each of those views as a public final field. Callers
 * either let inflate build the view tree from the layout resource or hand an existing tree to
 * bind, and both routes end in bind. bind looks every view up by id in a fixed order and fails on
 * the first one that is absent. Only bind calls the private constructor, so every instance has all
 * of its final fields set to views that were found.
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

public final class TestLoginBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it is given to ConstraintLayout, so a layout whose
   * root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up from R.id.account. The AutoCompleteTextView type comes from the assignment in bind,
   * so if the layout puts a different widget class under that id, the lookup result fails the
   * implicit cast with a ClassCastException.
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
   * Typed as plain View, so bind accepts any widget class under R.id.line1; line2 below is held
   * the same way.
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
   * A ConstraintLayout Group rather than a visible widget: it draws nothing itself, and changing
   * its visibility applies to every view it references in the layout.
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
   * SelectImageView and the SmsButton below are this app's own widget classes, so the layout must
   * declare those classes, or subclasses of them, under their ids for bind's casts to succeed.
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
   * Private, so instances come only from bind after every lookup has succeeded. Many parameters
   * share a type, such as the TextViews and RelativeLayouts, so the compiler cannot catch two of
   * them passed in swapped order. The argument list in bind must follow this parameter list
   * exactly.
   */
  private TestLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AutoCompleteTextView account,
      @NonNull EditText accountPass, @NonNull ImageView agreeIv, @NonNull LinearLayout agreeLl,
      @NonNull TextView agreeTitle1Tv, @NonNull TextView agreeTitleTv, @NonNull TextView appIntoTv,
      @NonNull TextView buildTypeTv, @NonNull RelativeLayout checkboxRememPass,
      @NonNull Button createShopBtn, @NonNull FrameLayout inputFl, @NonNull View line1,
      @NonNull View line2, @NonNull ImageView loginIdText, @NonNull ImageView logoBgIv,
      @NonNull ImageView logoIv, @NonNull TextView otherLoginTv,
      @NonNull AutoCompleteTextView phoneEt, @NonNull ImageView phoneIv,
      @NonNull TextView phoneLoginHintTv, @NonNull RelativeLayout phoneLoginRl,
      @NonNull TextView phoneLoginTv, @NonNull LinearLayout phoneRegisitLl,
      @NonNull TextView phoneRegisterTv, @NonNull RelativeLayout phoneRl,
      @NonNull Group posGoneViewGp, @NonNull ImageView pwdIconIv, @NonNull ImageView pwdIv,
      @NonNull RelativeLayout pwdLoginRl, @NonNull TextView pwdLoginTv,
      @NonNull RelativeLayout pwdRl, @NonNull ImageView saveIv, @NonNull ImageView seeIv,
      @NonNull FrameLayout seePwdFl, @NonNull SelectImageView selectUserIv,
      @NonNull SmsButton smsCodeBtn, @NonNull EditText smsCodeEt, @NonNull ImageView smsCodeIv,
      @NonNull RelativeLayout smsCodeRl, @NonNull LinearLayout tabLayout,
      @NonNull Button userLogon, @NonNull RelativeLayout userRl, @NonNull ImageView wechatLoginIv) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater does not turn the layout root's layout_ attributes into LayoutParams.
   */
  @NonNull
  public static TestLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates test_login and binds it in one step. Passing attachToParent as true requires a
   * non-null parent, since parent.addView is then called on it.
   */
  @NonNull
  public static TestLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams suited to the
    // parent while leaving the root detached. As a result, the returned view is the layout's own
    // root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.test_login, parent, false);
    // Attaching by hand after inflation. The root is added after parent's existing children and
    // keeps the LayoutParams built above.
    if (attachToParent) {
      parent.addView(root);
    }
    // Even a freshly inflated tree goes through bind, so a layout that lacks any required id
    // throws here too.
    return TestLoginBinding.bind(root);
  }

  /**
   * Walks the ids in a fixed sequence, storing each id before its lookup so that the first null
   * result leaves the labeled block with that id still set. Nothing is returned until every lookup
   * has passed: a partial match ends in an exception, never in a partly filled binding.
   */
  @NonNull
  public static TestLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A labeled block used as a forward jump. A break skips the constructor call and falls through
    // to the error path after the block.
    missingId: {
      id = R.id.account;
      // ViewBindings.findChildViewById searches rootView's descendants for the id and returns null
      // when none matches. The check below turns that null into an early break.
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

      // The layout id is checkbox_remem_pass while the field is checkboxRememPass. Renaming the id
      // in the layout means changing this R.id reference too, or the build fails.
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

      // A Group is found by id like any other view, so it must carry this id in the layout even
      // though it draws nothing.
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

      // Last lookup. The order of these checks only decides which id is reported when several are
      // missing. For example, with both account_pass and phoneEt absent, R.id.account_pass fails
      // first, so the exception names that id and phoneEt is never looked up.
      id = R.id.wechatLoginIv;
      ImageView wechatLoginIv = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginIv == null) {
        break missingId;
      }

      // Runs only when every lookup found a view. The root's cast is checked only at runtime: a
      // root of another class throws ClassCastException here, after all the children were found.
      return new TestLoginBinding((ConstraintLayout) rootView, account, accountPass, agreeIv,
          agreeLl, agreeTitle1Tv, agreeTitleTv, appIntoTv, buildTypeTv, checkboxRememPass,
          createShopBtn, inputFl, line1, line2, loginIdText, logoBgIv, logoIv, otherLoginTv,
          phoneEt, phoneIv, phoneLoginHintTv, phoneLoginRl, phoneLoginTv, phoneRegisitLl,
          phoneRegisterTv, phoneRl, posGoneViewGp, pwdIconIv, pwdIv, pwdLoginRl, pwdLoginTv, pwdRl,
          saveIv, seeIv, seePwdFl, selectUserIv, smsCodeBtn, smsCodeEt, smsCodeIv, smsCodeRl,
          tabLayout, userLogon, userRl, wechatLoginIv);
    }
    // Reached only through a break, with id holding the missing view's id. getResourceName turns
    // it into the package:type/entry name, so the message shows a readable id rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaced as NullPointerException, so callers that catch exceptions from bind or inflate see
    // a missing view under that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
