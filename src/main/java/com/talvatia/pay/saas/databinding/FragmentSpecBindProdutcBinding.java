/*
 * Gives typed access to the fragment_spec_bind_produtc layout: a RelativeLayout root with thirteen
 * required views, ten TextViews, two CheckBoxes and one ImageView. The inflate overloads produce a
 * root and hand it to bind, which resolves the views one at a time in field order and either
 * returns a binding with all of them set or throws for the first one that is absent. Callers then
 * read the public final fields; nothing here changes them after construction.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentSpecBindProdutcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, and bind looks it up with that type, so only TextView methods are
   * reachable through this field without a cast; sortEt is typed the same way.
   */
  @NonNull
  public final TextView bigSpecNameEt;

  @NonNull
  public final TextView bigSpecNameTv;

  @NonNull
  public final TextView cancelBtn;

  /**
   * cashierCb and smallCb are plain references; their checked state lives in the views themselves,
   * not in this binding.
   */
  @NonNull
  public final CheckBox cashierCb;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView menuTitleTv;

  @NonNull
  public final TextView selectMenuTv;

  @NonNull
  public final CheckBox smallCb;

  @NonNull
  public final TextView smallSpecTitleTv;

  @NonNull
  public final TextView sortEt;

  @NonNull
  public final TextView sortTitleTv;

  @NonNull
  public final TextView specxingTv;

  @NonNull
  public final TextView submitBtn;

  private FragmentSpecBindProdutcBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bigSpecNameEt, @NonNull TextView bigSpecNameTv, @NonNull TextView cancelBtn,
      @NonNull CheckBox cashierCb, @NonNull ImageView closeIv, @NonNull TextView menuTitleTv,
      @NonNull TextView selectMenuTv, @NonNull CheckBox smallCb, @NonNull TextView smallSpecTitleTv,
      @NonNull TextView sortEt, @NonNull TextView sortTitleTv, @NonNull TextView specxingTv,
      @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.bigSpecNameEt = bigSpecNameEt;
    this.bigSpecNameTv = bigSpecNameTv;
    this.cancelBtn = cancelBtn;
    this.cashierCb = cashierCb;
    this.closeIv = closeIv;
    this.menuTitleTv = menuTitleTv;
    this.selectMenuTv = selectMenuTv;
    this.smallCb = smallCb;
    this.smallSpecTitleTv = smallSpecTitleTv;
    this.sortEt = sortEt;
    this.sortTitleTv = sortTitleTv;
    this.specxingTv = specxingTv;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecBindProdutcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecBindProdutcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params for the RelativeLayout root; addView attaches it
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_spec_bind_produtc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecBindProdutcBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in field order, from big_spec_name_et to submitBtn, and id is
    // reassigned before each, so whichever lookup first returns null leaves its ID in id for the
    // message below. For example, if only smallCb is absent, the seven earlier views are found,
    // the eighth check breaks, and the message ends in id/smallCb.
    missingId: {
      id = R.id.big_spec_name_et;
      TextView bigSpecNameEt = ViewBindings.findChildViewById(rootView, id);
      if (bigSpecNameEt == null) {
        break missingId;
      }

      id = R.id.big_spec_name_tv;
      TextView bigSpecNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bigSpecNameTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cashierCb;
      CheckBox cashierCb = ViewBindings.findChildViewById(rootView, id);
      if (cashierCb == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.menuTitleTv;
      TextView menuTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTitleTv == null) {
        break missingId;
      }

      id = R.id.select_menu_tv;
      TextView selectMenuTv = ViewBindings.findChildViewById(rootView, id);
      if (selectMenuTv == null) {
        break missingId;
      }

      id = R.id.smallCb;
      CheckBox smallCb = ViewBindings.findChildViewById(rootView, id);
      if (smallCb == null) {
        break missingId;
      }

      id = R.id.small_spec_title_tv;
      TextView smallSpecTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (smallSpecTitleTv == null) {
        break missingId;
      }

      id = R.id.sort_et;
      TextView sortEt = ViewBindings.findChildViewById(rootView, id);
      if (sortEt == null) {
        break missingId;
      }

      id = R.id.sort_title_tv;
      TextView sortTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sortTitleTv == null) {
        break missingId;
      }

      id = R.id.specxingTv;
      TextView specxingTv = ViewBindings.findChildViewById(rootView, id);
      if (specxingTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; a different root type throws
      // ClassCastException here.
      return new FragmentSpecBindProdutcBinding((RelativeLayout) rootView, bigSpecNameEt,
          bigSpecNameTv, cancelBtn, cashierCb, closeIv, menuTitleTv, selectMenuTv, smallCb,
          smallSpecTitleTv, sortEt, sortTitleTv, specxingTv, submitBtn);
    }
    // getResourceName turns the saved ID into its full name, which is joined onto the fixed
    // prefix; the failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
