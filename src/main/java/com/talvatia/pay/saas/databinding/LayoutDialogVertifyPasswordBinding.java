/*
 * Binds the nine required views of the layout_dialog_vertify_password layout, under a
 * RelativeLayout root, to final fields. inflate builds the tree from the layout resource and hands
 * its root to bind. bind looks up each id in alphabetical order of id name and builds the holder
 * only once every view is found. The first missing id stops the search and is reported by name in
 * a NullPointerException, and no field changes after construction.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutDialogVertifyPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btVertify;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final ImageView imgAccount;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPassword;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvTitle;

  private LayoutDialogVertifyPasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button btVertify,
      @NonNull EditText etPass, @NonNull ImageView imgAccount, @NonNull ImageView imgClose,
      @NonNull ImageView imgPassword, @NonNull RelativeLayout rlAccount,
      @NonNull RelativeLayout rlPassword, @NonNull TextView tvAccount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btVertify = btVertify;
    this.etPass = etPass;
    this.imgAccount = imgAccount;
    this.imgClose = imgClose;
    this.imgPassword = imgPassword;
    this.rlAccount = rlAccount;
    this.rlPassword = rlPassword;
    this.tvAccount = tvAccount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static LayoutDialogVertifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach even when a parent is given, so the parent only supplies
   * the root's layout params. Attaching is then done by addView when attachToParent is true, and
   * bind runs either way.
   */
  @NonNull
  public static LayoutDialogVertifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_vertify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogVertifyPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. With
    // et_pass and img_close both absent, the search stops at et_pass and only that id is reported.
    missingId: {
      id = R.id.bt_vertify;
      Button btVertify = ViewBindings.findChildViewById(rootView, id);
      if (btVertify == null) {
        break missingId;
      }

      id = R.id.et_pass;
      EditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.img_account;
      ImageView imgAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgAccount == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_password;
      ImageView imgPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgPassword == null) {
        break missingId;
      }

      id = R.id.rl_account;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a RelativeLayout fails
      // here with a ClassCastException.
      return new LayoutDialogVertifyPasswordBinding((RelativeLayout) rootView, btVertify, etPass,
          imgAccount, imgClose, imgPassword, rlAccount, rlPassword, tvAccount, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
