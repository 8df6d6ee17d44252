/*
 * Binds the dialog_credit_layout layout to typed fields for twelve child views under a
 * LinearLayout root. inflate builds the view tree and hands it to bind, while bind alone can wrap
 * a tree inflated elsewhere. bind checks each id in a fixed alphabetical order and stops at the
 * first one that is absent. When that happens it throws a NullPointerException carrying the
 * resource name of that id. Once the object is built, every field is final and non-null, so
 * callers need no null checks.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogCreditLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout that getRoot returns. Callers hand it to whatever container shows the dialog.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amtTv;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final ProgressBar creditProgressBar;

  @NonNull
  public final TextView creditProgressTv;

  @NonNull
  public final Button historyListBtn;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final LinearLayout pwdLayout;

  @NonNull
  public final EditText userMemoEt;

  @NonNull
  public final EditText verityPwdEt;

  /**
   * Only bind calls this, after confirming that all twelve views exist.
   */
  private DialogCreditLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView amtTv,
      @NonNull Button cancelBtn, @NonNull Button confirmBtn,
      @NonNull ProgressBar creditProgressBar, @NonNull TextView creditProgressTv,
      @NonNull Button historyListBtn, @NonNull EditText nameEt, @NonNull EditText phoneEt,
      @NonNull LinearLayout progressLayout, @NonNull LinearLayout pwdLayout,
      @NonNull EditText userMemoEt, @NonNull EditText verityPwdEt) {
    this.rootView = rootView;
    this.amtTv = amtTv;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.creditProgressBar = creditProgressBar;
    this.creditProgressTv = creditProgressTv;
    this.historyListBtn = historyListBtn;
    this.nameEt = nameEt;
    this.phoneEt = phoneEt;
    this.progressLayout = progressLayout;
    this.pwdLayout = pwdLayout;
    this.userMemoEt = userMemoEt;
    this.verityPwdEt = verityPwdEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added afterwards with addView,
    // so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_credit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already contains these ids. Each lookup searches beneath rootView,
   * not rootView itself.
   */
  @NonNull
  public static DialogCreditLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the success path the block ends in a return. Falling past its end therefore happens only
    // through a break, which makes the code after it the single failure path.
    missingId: {
      id = R.id.amtTv;
      TextView amtTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.creditProgressBar;
      // Assigning the lookup result to a ProgressBar inserts a cast. A view of another class under
      // this id throws ClassCastException here rather than returning null.
      ProgressBar creditProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (creditProgressBar == null) {
        break missingId;
      }

      id = R.id.creditProgressTv;
      TextView creditProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (creditProgressTv == null) {
        break missingId;
      }

      id = R.id.historyListBtn;
      Button historyListBtn = ViewBindings.findChildViewById(rootView, id);
      if (historyListBtn == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.pwdLayout;
      LinearLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdLayout == null) {
        break missingId;
      }

      id = R.id.userMemoEt;
      EditText userMemoEt = ViewBindings.findChildViewById(rootView, id);
      if (userMemoEt == null) {
        break missingId;
      }

      id = R.id.verityPwdEt;
      EditText verityPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (verityPwdEt == null) {
        break missingId;
      }

      // Order of constructor arguments must match the constructor's parameter order, since several
      // share the types EditText and LinearLayout and a swap would still compile.
      return new DialogCreditLayoutBinding((LinearLayout) rootView, amtTv, cancelBtn, confirmBtn,
          creditProgressBar, creditProgressTv, historyListBtn, nameEt, phoneEt, progressLayout,
          pwdLayout, userMemoEt, verityPwdEt);
    }
    // Reached only by a break, with id naming the first missing view. For example, if nameEt and
    // phoneEt are both absent, the message names nameEt because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
