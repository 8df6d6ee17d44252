/*
 * Binds the R.layout.activity_reset_password view tree and gives callers final, typed references
 * to its LinearLayout root and 29 required descendants. Among them are seven EditTexts, six
 * LinearLayouts, five TextViews, an SmsButton, a PhoneAreaCodeTextView and a TitleBarView. Both
 * inflate overloads produce the root and hand it to bind, which checks every id in a fixed order
 * and is the only caller of the private constructor. A successful bind therefore yields an
 * instance with no null field. The first absent id stops the sequence and is reported in a
 * NullPointerException, and no partial binding is returned.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SmsButton;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.ui.views.PhoneAreaCodeTextView;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountEt;

  @NonNull
  public final LinearLayout accountLl;

  @NonNull
  public final TextView accountTitleTv;

  @NonNull
  public final EditText emailtEt;

  @NonNull
  public final EditText imageCodeEt;

  @NonNull
  public final ImageView imageCodeIv;

  @NonNull
  public final LinearLayout imageCodeLl;

  @NonNull
  public final RelativeLayout imageCodeRl;

  /**
   * Declared as a TextView, so only TextView and View members such as setText and
   * setOnClickListener are reachable without a cast.
   */
  @NonNull
  public final TextView immediateCreateShopBtn;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final EditText passConfirmEt;

  @NonNull
  public final LinearLayout passConfirmLl;

  @NonNull
  public final TextView passConfirmTitleTv;

  @NonNull
  public final EditText passEt;

  @NonNull
  public final LinearLayout passLl;

  @NonNull
  public final TextView passTitleTv;

  @NonNull
  public final PhoneAreaCodeTextView phoneAreaView;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final LinearLayout phoneLl;

  @NonNull
  public final TextView phoneTitleTv;

  /**
   * Typed as plain View, so any widget class under R.id.phoneView satisfies the lookup, and
   * callers get only View methods.
   */
  @NonNull
  public final View phoneView;

  @NonNull
  public final FrameLayout seePassConfirmFl;

  @NonNull
  public final ImageView seePassConfirmIv;

  @NonNull
  public final FrameLayout seePassFl;

  @NonNull
  public final ImageView seePassIv;

  @NonNull
  public final SmsButton smsCodeBtn;

  @NonNull
  public final EditText smsCodeEt;

  @NonNull
  public final LinearLayout smsCodeLl;

  @NonNull
  public final RelativeLayout smsCodeRl;

  /**
   * Private, and its only caller is bind, after every argument has passed a null check. The seven
   * EditText, six LinearLayout and five TextView parameters share types, so the argument order in
   * bind must match this list exactly. For example, passing passEt where passConfirmEt is expected
   * still compiles but wires up the wrong input.
   */
  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText accountEt,
      @NonNull LinearLayout accountLl, @NonNull TextView accountTitleTv, @NonNull EditText emailtEt,
      @NonNull EditText imageCodeEt, @NonNull ImageView imageCodeIv,
      @NonNull LinearLayout imageCodeLl, @NonNull RelativeLayout imageCodeRl,
      @NonNull TextView immediateCreateShopBtn, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull EditText passConfirmEt, @NonNull LinearLayout passConfirmLl,
      @NonNull TextView passConfirmTitleTv, @NonNull EditText passEt, @NonNull LinearLayout passLl,
      @NonNull TextView passTitleTv, @NonNull PhoneAreaCodeTextView phoneAreaView,
      @NonNull EditText phoneEt, @NonNull LinearLayout phoneLl, @NonNull TextView phoneTitleTv,
      @NonNull View phoneView, @NonNull FrameLayout seePassConfirmFl,
      @NonNull ImageView seePassConfirmIv, @NonNull FrameLayout seePassFl,
      @NonNull ImageView seePassIv, @NonNull SmsButton smsCodeBtn, @NonNull EditText smsCodeEt,
      @NonNull LinearLayout smsCodeLl, @NonNull RelativeLayout smsCodeRl) {
    // Each field is assigned once here and never again, so a binding keeps referring to the views
    // found at bind time even if the hierarchy later changes.
    this.rootView = rootView;
    this.accountEt = accountEt;
    this.accountLl = accountLl;
    this.accountTitleTv = accountTitleTv;
    this.emailtEt = emailtEt;
    this.imageCodeEt = imageCodeEt;
    this.imageCodeIv = imageCodeIv;
    this.imageCodeLl = imageCodeLl;
    this.imageCodeRl = imageCodeRl;
    this.immediateCreateShopBtn = immediateCreateShopBtn;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.passConfirmEt = passConfirmEt;
    this.passConfirmLl = passConfirmLl;
    this.passConfirmTitleTv = passConfirmTitleTv;
    this.passEt = passEt;
    this.passLl = passLl;
    this.passTitleTv = passTitleTv;
    this.phoneAreaView = phoneAreaView;
    this.phoneEt = phoneEt;
    this.phoneLl = phoneLl;
    this.phoneTitleTv = phoneTitleTv;
    this.phoneView = phoneView;
    this.seePassConfirmFl = seePassConfirmFl;
    this.seePassConfirmIv = seePassConfirmIv;
    this.seePassFl = seePassFl;
    this.seePassIv = seePassIv;
    this.smsCodeBtn = smsCodeBtn;
    this.smsCodeEt = smsCodeEt;
    this.smsCodeLl = smsCodeLl;
    this.smsCodeRl = smsCodeRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned binding's root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and the parent only shapes the root's layout
    // parameters. The explicit addView below does the attaching, and it throws if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must already contain every id. Passing the root of an unrelated layout fails at the
   * first id it lacks, which is accountEt if none of them exist.
   */
  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the id just tried,
    // skipping the return and landing on the throw.
    missingId: {
      id = R.id.accountEt;
      EditText accountEt = ViewBindings.findChildViewById(rootView, id);
      if (accountEt == null) {
        break missingId;
      }

      id = R.id.accountLl;
      LinearLayout accountLl = ViewBindings.findChildViewById(rootView, id);
      if (accountLl == null) {
        break missingId;
      }

      id = R.id.accountTitleTv;
      TextView accountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTitleTv == null) {
        break missingId;
      }

      id = R.id.emailtEt;
      EditText emailtEt = ViewBindings.findChildViewById(rootView, id);
      if (emailtEt == null) {
        break missingId;
      }

      id = R.id.imageCodeEt;
      EditText imageCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (imageCodeEt == null) {
        break missingId;
      }

      id = R.id.imageCodeIv;
      ImageView imageCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (imageCodeIv == null) {
        break missingId;
      }

      id = R.id.imageCodeLl;
      LinearLayout imageCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (imageCodeLl == null) {
        break missingId;
      }

      id = R.id.imageCodeRl;
      RelativeLayout imageCodeRl = ViewBindings.findChildViewById(rootView, id);
      if (imageCodeRl == null) {
        break missingId;
      }

      id = R.id.immediateCreateShopBtn;
      TextView immediateCreateShopBtn = ViewBindings.findChildViewById(rootView, id);
      if (immediateCreateShopBtn == null) {
        break missingId;
      }

      // The lookup uses R.id.include_title_bar_layout, whose spelling differs from the field name
      // includeTitleBarLayout. Searching layouts for the field name will not find this id.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.passConfirmEt;
      EditText passConfirmEt = ViewBindings.findChildViewById(rootView, id);
      if (passConfirmEt == null) {
        break missingId;
      }

      id = R.id.passConfirmLl;
      LinearLayout passConfirmLl = ViewBindings.findChildViewById(rootView, id);
      if (passConfirmLl == null) {
        break missingId;
      }

      id = R.id.passConfirmTitleTv;
      TextView passConfirmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (passConfirmTitleTv == null) {
        break missingId;
      }

      id = R.id.passEt;
      EditText passEt = ViewBindings.findChildViewById(rootView, id);
      if (passEt == null) {
        break missingId;
      }

      id = R.id.passLl;
      LinearLayout passLl = ViewBindings.findChildViewById(rootView, id);
      if (passLl == null) {
        break missingId;
      }

      id = R.id.passTitleTv;
      TextView passTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (passTitleTv == null) {
        break missingId;
      }

      id = R.id.phoneAreaView;
      PhoneAreaCodeTextView phoneAreaView = ViewBindings.findChildViewById(rootView, id);
      if (phoneAreaView == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phoneLl;
      LinearLayout phoneLl = ViewBindings.findChildViewById(rootView, id);
      if (phoneLl == null) {
        break missingId;
      }

      id = R.id.phoneTitleTv;
      TextView phoneTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitleTv == null) {
        break missingId;
      }

      // Each lookup result is cast to its variable's declared type, so a widget of the wrong class
      // would throw ClassCastException at that assignment. This plain View target is the one that
      // accepts any widget.
      id = R.id.phoneView;
      View phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.seePassConfirmFl;
      FrameLayout seePassConfirmFl = ViewBindings.findChildViewById(rootView, id);
      if (seePassConfirmFl == null) {
        break missingId;
      }

      id = R.id.seePassConfirmIv;
      ImageView seePassConfirmIv = ViewBindings.findChildViewById(rootView, id);
      if (seePassConfirmIv == null) {
        break missingId;
      }

      id = R.id.seePassFl;
      FrameLayout seePassFl = ViewBindings.findChildViewById(rootView, id);
      if (seePassFl == null) {
        break missingId;
      }

      id = R.id.seePassIv;
      ImageView seePassIv = ViewBindings.findChildViewById(rootView, id);
      if (seePassIv == null) {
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

      id = R.id.smsCodeLl;
      LinearLayout smsCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeLl == null) {
        break missingId;
      }

      id = R.id.smsCodeRl;
      RelativeLayout smsCodeRl = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeRl == null) {
        break missingId;
      }

      // Reached only after all 29 lookups succeed. The cast to LinearLayout throws
      // ClassCastException if the root is some other type.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, accountEt, accountLl,
          accountTitleTv, emailtEt, imageCodeEt, imageCodeIv, imageCodeLl, imageCodeRl,
          immediateCreateShopBtn, includeTitleBarLayout, passConfirmEt, passConfirmLl,
          passConfirmTitleTv, passEt, passLl, passTitleTv, phoneAreaView, phoneEt, phoneLl,
          phoneTitleTv, phoneView, seePassConfirmFl, seePassConfirmIv, seePassFl, seePassIv,
          smsCodeBtn, smsCodeEt, smsCodeLl, smsCodeRl);
    }
    // Checks follow the order written. If passEt (the 14th) and smsCodeBtn (the 26th) were both
    // absent, the break at passEt fires first and only passEt is named, because smsCodeBtn is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a layout that lacks a view, not a null argument. Its
    // message is the fixed prefix followed by the full resource name returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
