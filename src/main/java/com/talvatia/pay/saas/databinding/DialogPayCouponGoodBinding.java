/*
 * Holds typed references to the eighteen required children of the dialog_pay_coupon_good layout,
 * whose root is a LinearLayout. The inflate methods build the tree and call bind. Bind looks up
 * every child by id in field order and passes them, with the root, to the private constructor. If
 * any lookup returns null, bind stops at that one and throws NullPointerException with its
 * resource name, so a returned binding has every field set. The fields are final, so a binding
 * refers to one inflated tree for its whole life.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogPayCouponGoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so its checked state is read and set through the standard CompoundButton
   * methods.
   */
  @NonNull
  public final CheckBox allSelectCb;

  @NonNull
  public final ImageButton barcodeBtn;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button cfCancelBtn;

  @NonNull
  public final Button cfSubmitBtn;

  /**
   * codeEt is bound as TextView; EditText-only methods need a cast by the caller, which fails if
   * the layout's view is a plain TextView.
   */
  @NonNull
  public final TextView codeEt;

  /**
   * confirmCodeLayout and inputCodeLayout are two separate LinearLayout lookups, and bind requires
   * both to be present in the same tree.
   */
  @NonNull
  public final LinearLayout confirmCodeLayout;

  @NonNull
  public final CheckBox couponDoneCb;

  @NonNull
  public final TextView couponPriceTv;

  @NonNull
  public final LinearLayout inputCodeLayout;

  @NonNull
  public final TextView maxCountTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView payIv;

  /**
   * The binding sets no adapter on this ListView, so it shows no rows until a caller supplies one.
   */
  @NonNull
  public final ListView productListView;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView supTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Button verifyBtn;

  /**
   * Private, so instances come only from bind after every reference has been checked non-null; the
   * arguments map one to one onto the fields of the same names.
   */
  private DialogPayCouponGoodBinding(@NonNull LinearLayout rootView, @NonNull CheckBox allSelectCb,
      @NonNull ImageButton barcodeBtn, @NonNull Button cancelBtn, @NonNull Button cfCancelBtn,
      @NonNull Button cfSubmitBtn, @NonNull TextView codeEt,
      @NonNull LinearLayout confirmCodeLayout, @NonNull CheckBox couponDoneCb,
      @NonNull TextView couponPriceTv, @NonNull LinearLayout inputCodeLayout,
      @NonNull TextView maxCountTv, @NonNull TextView nameTv, @NonNull ImageView payIv,
      @NonNull ListView productListView, @NonNull TextView remarkTv, @NonNull TextView supTv,
      @NonNull TextView titleTv, @NonNull Button verifyBtn) {
    this.rootView = rootView;
    this.allSelectCb = allSelectCb;
    this.barcodeBtn = barcodeBtn;
    this.cancelBtn = cancelBtn;
    this.cfCancelBtn = cfCancelBtn;
    this.cfSubmitBtn = cfSubmitBtn;
    this.codeEt = codeEt;
    this.confirmCodeLayout = confirmCodeLayout;
    this.couponDoneCb = couponDoneCb;
    this.couponPriceTv = couponPriceTv;
    this.inputCodeLayout = inputCodeLayout;
    this.maxCountTv = maxCountTv;
    this.nameTv = nameTv;
    this.payIv = payIv;
    this.productListView = productListView;
    this.remarkTv = remarkTv;
    this.supTv = supTv;
    this.titleTv = titleTv;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayCouponGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayCouponGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the LinearLayout root itself, which bind casts.
    // With attachToParent true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_coupon_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayCouponGoodBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any break jumps past the return to the error code with id still holding the failed lookup;
    // falling through all eighteen checks reaches the constructor call.
    missingId: {
      id = R.id.allSelectCb;
      CheckBox allSelectCb = ViewBindings.findChildViewById(rootView, id);
      if (allSelectCb == null) {
        break missingId;
      }

      id = R.id.barcodeBtn;
      ImageButton barcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (barcodeBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // cancelBtn is checked before cfCancelBtn, so a layout missing both reports id/cancelBtn.
      id = R.id.cfCancelBtn;
      Button cfCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfCancelBtn == null) {
        break missingId;
      }

      id = R.id.cfSubmitBtn;
      Button cfSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfSubmitBtn == null) {
        break missingId;
      }

      id = R.id.codeEt;
      TextView codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.confirmCodeLayout;
      LinearLayout confirmCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeLayout == null) {
        break missingId;
      }

      id = R.id.couponDoneCb;
      CheckBox couponDoneCb = ViewBindings.findChildViewById(rootView, id);
      if (couponDoneCb == null) {
        break missingId;
      }

      id = R.id.couponPriceTv;
      TextView couponPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceTv == null) {
        break missingId;
      }

      id = R.id.inputCodeLayout;
      LinearLayout inputCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputCodeLayout == null) {
        break missingId;
      }

      id = R.id.maxCountTv;
      TextView maxCountTv = ViewBindings.findChildViewById(rootView, id);
      if (maxCountTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.payIv;
      ImageView payIv = ViewBindings.findChildViewById(rootView, id);
      if (payIv == null) {
        break missingId;
      }

      // productListView must be a ListView or a subclass. A view of another class with this id
      // throws ClassCastException at this assignment, not the NullPointerException below.
      id = R.id.productListView;
      ListView productListView = ViewBindings.findChildViewById(rootView, id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.supTv;
      TextView supTv = ViewBindings.findChildViewById(rootView, id);
      if (supTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // verifyBtn is the last lookup, so passing this check means all eighteen ids resolved to
      // views.
      id = R.id.verifyBtn;
      Button verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws ClassCastException here even
      // though every child was found.
      return new DialogPayCouponGoodBinding((LinearLayout) rootView, allSelectCb, barcodeBtn,
          cancelBtn, cfCancelBtn, cfSubmitBtn, codeEt, confirmCodeLayout, couponDoneCb,
          couponPriceTv, inputCodeLayout, maxCountTv, nameTv, payIv, productListView, remarkTv,
          supTv, titleTv, verifyBtn);
    }
    // getResourceName returns the package:type/entry form, for example <package>:id/supTv, which
    // is appended to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
