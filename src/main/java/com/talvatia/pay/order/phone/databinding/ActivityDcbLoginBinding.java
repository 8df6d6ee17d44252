/*
 * Binds the views of the activity_dcb_login layout to typed final fields, so callers reach each
 * widget without doing their own lookups. A caller can use either inflate method, which builds the
 * view tree and passes its root to bind. A caller can also call bind directly on a view it already
 * holds. bind looks up twenty required children by id in a fixed order and throws at the first one
 * it cannot find. A built binding therefore holds a non-null reference in every field, and it
 * keeps no other state.
 */
package com.talvatia.pay.order.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.order.phone.R;
import com.talvatia.pay.saas.views.MySpinner;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityDcbLoginBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so a root of any other type throws ClassCastException only after all twenty
   * lookups have succeeded.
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
  public final RelativeLayout checkboxRememPass;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final ImageView loginIdShuxian;

  @NonNull
  public final ImageView loginIdText;

  @NonNull
  public final ImageView logoBgIv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView modelIv;

  @NonNull
  public final RelativeLayout modelRl;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final ImageView pwdIconIv;

  @NonNull
  public final RelativeLayout pwdRl;

  @NonNull
  public final ImageView saveIv;

  @NonNull
  public final MySpinner typeSp;

  @NonNull
  public final Button userCancel;

  @NonNull
  public final Button userLogon;

  @NonNull
  public final RelativeLayout userRl;

  private ActivityDcbLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView account, @NonNull EditText accountPass,
      @NonNull TextView appIntoTv, @NonNull TextView buildTypeTv,
      @NonNull RelativeLayout checkboxRememPass, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull ImageView loginIdShuxian, @NonNull ImageView loginIdText, @NonNull ImageView logoBgIv,
      @NonNull ImageView logoIv, @NonNull TextView modelIv, @NonNull RelativeLayout modelRl,
      @NonNull ImageButton next, @NonNull ImageView pwdIconIv, @NonNull RelativeLayout pwdRl,
      @NonNull ImageView saveIv, @NonNull MySpinner typeSp, @NonNull Button userCancel,
      @NonNull Button userLogon, @NonNull RelativeLayout userRl) {
    // Only bind calls this constructor, and only after every lookup has returned non-null, so the
    // @NonNull marks on these fields hold for every instance.
    this.rootView = rootView;
    this.account = account;
    this.accountPass = accountPass;
    this.appIntoTv = appIntoTv;
    this.buildTypeTv = buildTypeTv;
    this.checkboxRememPass = checkboxRememPass;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.loginIdShuxian = loginIdShuxian;
    this.loginIdText = loginIdText;
    this.logoBgIv = logoBgIv;
    this.logoIv = logoIv;
    this.modelIv = modelIv;
    this.modelRl = modelRl;
    this.next = next;
    this.pwdIconIv = pwdIconIv;
    this.pwdRl = pwdRl;
    this.saveIv = saveIv;
    this.typeSp = typeSp;
    this.userCancel = userCancel;
    this.userLogon = userLogon;
    this.userRl = userRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached. The caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityDcbLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDcbLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. With true, inflate would
    // return the parent instead of the new root, and bind would then search the wrong tree. The
    // parent only supplies layout params here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_dcb_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in declaration order, and the first miss ends the search. If several views are
   * absent, the error names only the earliest one. For example, if account and account_pass are
   * found but appIntoTv is not, id holds R.id.appIntoTv when the block is left.
   */
  @NonNull
  public static ActivityDcbLoginBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.account;
      AutoCompleteTextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_pass;
      EditText accountPass = ViewBindings.findChildViewById(rootView, id);
      if (accountPass == null) {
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

      // The included title bar is found by its include id and must be a TitleBarView. A view of
      // another type under that id throws ClassCastException at this assignment rather than
      // returning null.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.login_id_shuxian;
      ImageView loginIdShuxian = ViewBindings.findChildViewById(rootView, id);
      if (loginIdShuxian == null) {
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

      id = R.id.modelIv;
      TextView modelIv = ViewBindings.findChildViewById(rootView, id);
      if (modelIv == null) {
        break missingId;
      }

      id = R.id.modelRl;
      RelativeLayout modelRl = ViewBindings.findChildViewById(rootView, id);
      if (modelRl == null) {
        break missingId;
      }

      id = R.id.next;
      ImageButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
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

      id = R.id.typeSp;
      MySpinner typeSp = ViewBindings.findChildViewById(rootView, id);
      if (typeSp == null) {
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

      // Reached only when all twenty lookups have returned non-null. The cast of rootView is
      // checked only at run time.
      return new ActivityDcbLoginBinding((RelativeLayout) rootView, account, accountPass, appIntoTv,
          buildTypeTv, checkboxRememPass, includeTitleBarLayout, loginIdShuxian, loginIdText,
          logoBgIv, logoIv, modelIv, modelRl, next, pwdIconIv, pwdRl, saveIv, typeSp, userCancel,
          userLogon, userRl);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The method ends by throwing instead of returning, so a partly filled binding can never
    // escape to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
