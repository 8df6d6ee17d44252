/*
 * Holds typed references to the child views of the dialog_free_product layout, whose root is a
 * RelativeLayout. inflate creates the layout and hands its root to bind. bind can also be called
 * directly on a view that is already inflated. bind looks up each required child by id in a fixed
 * order, throws on the first one that is absent, and otherwise passes all of them to the private
 * constructor. After that the binding only exposes the final fields and getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.talvatia.pay.saas.views.ProductPracticeView;

/**
 * Every view field is final and set once in the private constructor, so the references never
 * change for the life of a binding; the views they point to stay mutable.
 */
public final class DialogFreeProductBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the same cast root view to this slot and to the public rootView
   * field, so both name one object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final LinearLayout addLy;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText countEt;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final EditText priceEt;

  @NonNull
  public final TextView priceTitleTv;

  @NonNull
  public final RelativeLayout productInfoLayout;

  @NonNull
  public final ProductPracticeView productPracticeView;

  @NonNull
  public final ImageView remarkIv;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final EditText remarkTxtEt;

  @NonNull
  public final TextView removeCountTv;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Private, so instances come only from bind, which checks that each child argument was found
   * before calling it.
   */
  private DialogFreeProductBinding(@NonNull RelativeLayout rootView_,
      @NonNull TextView addCountTv, @NonNull LinearLayout addLy, @NonNull Button cancelBtn,
      @NonNull Button confirmBtn, @NonNull EditText countEt, @NonNull LinearLayout discountLayout,
      @NonNull TextView nameTv, @NonNull ImageView picIv, @NonNull EditText priceEt,
      @NonNull TextView priceTitleTv, @NonNull RelativeLayout productInfoLayout,
      @NonNull ProductPracticeView productPracticeView, @NonNull ImageView remarkIv,
      @NonNull LinearLayout remarkLayout, @NonNull EditText remarkTxtEt,
      @NonNull TextView removeCountTv, @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.addCountTv = addCountTv;
    this.addLy = addLy;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.countEt = countEt;
    this.discountLayout = discountLayout;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.priceEt = priceEt;
    this.priceTitleTv = priceTitleTv;
    this.productInfoLayout = productInfoLayout;
    this.productPracticeView = productPracticeView;
    this.remarkIv = remarkIv;
    this.remarkLayout = remarkLayout;
    this.remarkTxtEt = remarkTxtEt;
    this.removeCountTv = removeCountTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes in the XML are not applied until the view is added somewhere.
   */
  @NonNull
  public static DialogFreeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view, and makes inflate return the layout's root rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_free_product, parent, false);
    // attachToParent true requires a non-null parent, because parent.addView is called with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that was not found.
    // For example, if addCountTv exists but addLy does not, the block exits with id = R.id.addLy
    // and nothing after it is searched.
    missingId: {
      id = R.id.addCountTv;
      // findChildViewById searches the views beneath rootView and gives null when none has the id;
      // the result is cast to the variable's declared type, so a view of an incompatible class
      // throws ClassCastException here.
      TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addLy;
      LinearLayout addLy = ViewBindings.findChildViewById(rootView, id);
      if (addLy == null) {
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

      id = R.id.countEt;
      EditText countEt = ViewBindings.findChildViewById(rootView, id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.priceEt;
      EditText priceEt = ViewBindings.findChildViewById(rootView, id);
      if (priceEt == null) {
        break missingId;
      }

      id = R.id.priceTitleTv;
      TextView priceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTitleTv == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      RelativeLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.productPracticeView;
      ProductPracticeView productPracticeView = ViewBindings.findChildViewById(rootView, id);
      if (productPracticeView == null) {
        break missingId;
      }

      id = R.id.remarkIv;
      ImageView remarkIv = ViewBindings.findChildViewById(rootView, id);
      if (remarkIv == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remarkTxtEt;
      EditText remarkTxtEt = ViewBindings.findChildViewById(rootView, id);
      if (remarkTxtEt == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      // Needs the layout root to be a RelativeLayout; the cast runs only after all sixteen lookups
      // have succeeded.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new DialogFreeProductBinding((RelativeLayout) rootView, addCountTv, addLy, cancelBtn,
          confirmBtn, countEt, discountLayout, nameTv, picIv, priceEt, priceTitleTv,
          productInfoLayout, productPracticeView, remarkIv, remarkLayout, remarkTxtEt,
          removeCountTv, rootView_);
    }
    // getResourceName returns the name in package:type/entry form, so a missing addLy produces a
    // message ending in ":id/addLy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
