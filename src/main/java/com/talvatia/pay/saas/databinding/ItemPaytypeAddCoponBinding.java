/*
 * Binds the item_paytype_add_copon layout, rooted in a RelativeLayout, to eight child views: the
 * EditText fields couponNameEt, faceAmtEt and realAmtTitleEt, the ivDelete image, three TextViews
 * and the specNameLl container. inflate builds the tree and optionally attaches it, bind resolves
 * the ids in order and constructs the holder, and a missing id ends the binding with an exception
 * naming it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemPaytypeAddCoponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field names are in camel case while most ids bind looks them up by use underscores, such
   * as coupon_name_et; renaming an id in the layout means changing the lookup in bind, not the
   * field.
   */
  @NonNull
  public final EditText couponNameEt;

  @NonNull
  public final EditText faceAmtEt;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final EditText realAmtTitleEt;

  @NonNull
  public final TextView realAmtTitleTv;

  @NonNull
  public final TextView smallSpecNameTv;

  @NonNull
  public final TextView smallSpecPriceTv;

  @NonNull
  public final LinearLayout specNameLl;

  /**
   * Reached only from bind, once all eight views are non-null, so every public field is set.
   */
  private ItemPaytypeAddCoponBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText couponNameEt, @NonNull EditText faceAmtEt, @NonNull ImageView ivDelete,
      @NonNull EditText realAmtTitleEt, @NonNull TextView realAmtTitleTv,
      @NonNull TextView smallSpecNameTv, @NonNull TextView smallSpecPriceTv,
      @NonNull LinearLayout specNameLl) {
    this.rootView = rootView;
    this.couponNameEt = couponNameEt;
    this.faceAmtEt = faceAmtEt;
    this.ivDelete = ivDelete;
    this.realAmtTitleEt = realAmtTitleEt;
    this.realAmtTitleTv = realAmtTitleTv;
    this.smallSpecNameTv = smallSpecNameTv;
    this.smallSpecPriceTv = smallSpecPriceTv;
    this.specNameLl = specNameLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaytypeAddCoponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params; the root joins the parent through
   * addView, and only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemPaytypeAddCoponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_paytype_add_copon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field order; for a layout lacking both iv_delete and specNameLl, the third
   * lookup returns null, id holds iv_delete's id, and specNameLl is never searched.
   */
  @NonNull
  public static ItemPaytypeAddCoponBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.coupon_name_et;
      EditText couponNameEt = ViewBindings.findChildViewById(rootView, id);
      if (couponNameEt == null) {
        break missingId;
      }

      id = R.id.face_amt_et;
      EditText faceAmtEt = ViewBindings.findChildViewById(rootView, id);
      if (faceAmtEt == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.real_amt_title_et;
      EditText realAmtTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (realAmtTitleEt == null) {
        break missingId;
      }

      id = R.id.real_amt_title_tv;
      TextView realAmtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (realAmtTitleTv == null) {
        break missingId;
      }

      id = R.id.small_spec_name_tv;
      TextView smallSpecNameTv = ViewBindings.findChildViewById(rootView, id);
      if (smallSpecNameTv == null) {
        break missingId;
      }

      id = R.id.small_spec_price_tv;
      TextView smallSpecPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (smallSpecPriceTv == null) {
        break missingId;
      }

      id = R.id.specNameLl;
      LinearLayout specNameLl = ViewBindings.findChildViewById(rootView, id);
      if (specNameLl == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; another root type throws ClassCastException
      // even when all views were found.
      return new ItemPaytypeAddCoponBinding((RelativeLayout) rootView, couponNameEt, faceAmtEt,
          ivDelete, realAmtTitleEt, realAmtTitleTv, smallSpecNameTv, smallSpecPriceTv, specNameLl);
    }
    // getResourceName turns the id into its full package:type/entry name, so the message names the
    // entry, such as face_amt_et, instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
