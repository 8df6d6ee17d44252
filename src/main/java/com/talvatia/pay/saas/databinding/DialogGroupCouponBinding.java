/*
 * Holds typed references to the thirty-seven child views of the dialog_group_coupon layout, whose
 * root is a LinearLayout. inflate creates the layout and delegates to bind. bind resolves each
 * child by id in a fixed order, stops at the first one absent, and reports it by resource name.
 * The binding covers several sub-layouts at once, such as inputCodeLayout, confirmCodeLayout,
 * resultLayout and timeCardResultLayout, each with its own buttons and counters. For the binding
 * to be built, all of these must be present in the inflated tree, whatever is visible at a given
 * time.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * The root is kept only in the private rootView field and reached through getRoot; no child view
 * shares that name.
 */
public final class DialogGroupCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView; bind casts the found view to this type, so the view with this id in the
   * layout must be an ImageView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView addCountTv;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button cfCancelBtn;

  @NonNull
  public final Button cfSubmitBtn;

  /**
   * Declared as a TextView, so any widget extending TextView, Button included, binds here, but
   * callers get only TextView methods through this field.
   */
  @NonNull
  public final TextView clearGroupBtn;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final RelativeLayout codeRL;

  @NonNull
  public final RelativeLayout confirmCodeLayout;

  @NonNull
  public final EditText countEt;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final TextView couponPriceTv;

  @NonNull
  public final ImageView infoIv;

  @NonNull
  public final RelativeLayout inputCodeLayout;

  @NonNull
  public final TextView maxCountTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Like addCountTv, typed as ImageView, and the layout's view with this id must match that type.
   */
  @NonNull
  public final ImageView removeCountTv;

  @NonNull
  public final RelativeLayout resultLayout;

  /**
   * bind only stores this reference; it sets no adapter, so the list shows nothing until one is
   * attached.
   */
  @NonNull
  public final ListView resultListView;

  @NonNull
  public final LinearLayout rsBtnLayout;

  @NonNull
  public final Button rsDoneBtn;

  @NonNull
  public final TextView rsHelpTv;

  @NonNull
  public final TextView rsTotalAmtTv;

  @NonNull
  public final Button rsVerifyBtn;

  @NonNull
  public final ImageView scanCodeIv;

  @NonNull
  public final TextView selectCountTv;

  @NonNull
  public final TextView supTv;

  @NonNull
  public final TextView tcAddCountTv;

  @NonNull
  public final Button tcCancelBtn;

  /**
   * Typed as TextView, so an EditText in the layout still binds because EditText extends TextView,
   * but EditText-only methods need a cast by the caller.
   */
  @NonNull
  public final TextView tcCountEt;

  @NonNull
  public final LinearLayout tcCountLayout;

  @NonNull
  public final TextView tcCountTv;

  @NonNull
  public final TextView tcRemoveCountTv;

  @NonNull
  public final Button tcSubmitBtn;

  @NonNull
  public final TextView tcTitleTv;

  @NonNull
  public final RelativeLayout timeCardResultLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Button verifyBtn;

  /**
   * Takes the root first and then the thirty-seven children in alphabetical order of their field
   * names. bind passes them in the same order, so a new view has to be placed at the same position
   * in both lists.
   */
  private DialogGroupCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView addCountTv,
      @NonNull Button cancelBtn, @NonNull Button cfCancelBtn, @NonNull Button cfSubmitBtn,
      @NonNull TextView clearGroupBtn, @NonNull EditText codeEt, @NonNull RelativeLayout codeRL,
      @NonNull RelativeLayout confirmCodeLayout, @NonNull EditText countEt,
      @NonNull LinearLayout countLayout, @NonNull TextView couponPriceTv, @NonNull ImageView infoIv,
      @NonNull RelativeLayout inputCodeLayout, @NonNull TextView maxCountTv, @NonNull TextView nameTv,
      @NonNull ImageView removeCountTv, @NonNull RelativeLayout resultLayout,
      @NonNull ListView resultListView, @NonNull LinearLayout rsBtnLayout, @NonNull Button rsDoneBtn,
      @NonNull TextView rsHelpTv, @NonNull TextView rsTotalAmtTv, @NonNull Button rsVerifyBtn,
      @NonNull ImageView scanCodeIv, @NonNull TextView selectCountTv, @NonNull TextView supTv,
      @NonNull TextView tcAddCountTv, @NonNull Button tcCancelBtn, @NonNull TextView tcCountEt,
      @NonNull LinearLayout tcCountLayout, @NonNull TextView tcCountTv,
      @NonNull TextView tcRemoveCountTv, @NonNull Button tcSubmitBtn, @NonNull TextView tcTitleTv,
      @NonNull RelativeLayout timeCardResultLayout, @NonNull TextView titleTv,
      @NonNull Button verifyBtn) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.cancelBtn = cancelBtn;
    this.cfCancelBtn = cfCancelBtn;
    this.cfSubmitBtn = cfSubmitBtn;
    this.clearGroupBtn = clearGroupBtn;
    this.codeEt = codeEt;
    this.codeRL = codeRL;
    this.confirmCodeLayout = confirmCodeLayout;
    this.countEt = countEt;
    this.countLayout = countLayout;
    this.couponPriceTv = couponPriceTv;
    this.infoIv = infoIv;
    this.inputCodeLayout = inputCodeLayout;
    this.maxCountTv = maxCountTv;
    this.nameTv = nameTv;
    this.removeCountTv = removeCountTv;
    this.resultLayout = resultLayout;
    this.resultListView = resultListView;
    this.rsBtnLayout = rsBtnLayout;
    this.rsDoneBtn = rsDoneBtn;
    this.rsHelpTv = rsHelpTv;
    this.rsTotalAmtTv = rsTotalAmtTv;
    this.rsVerifyBtn = rsVerifyBtn;
    this.scanCodeIv = scanCodeIv;
    this.selectCountTv = selectCountTv;
    this.supTv = supTv;
    this.tcAddCountTv = tcAddCountTv;
    this.tcCancelBtn = tcCancelBtn;
    this.tcCountEt = tcCountEt;
    this.tcCountLayout = tcCountLayout;
    this.tcCountTv = tcCountTv;
    this.tcRemoveCountTv = tcRemoveCountTv;
    this.tcSubmitBtn = tcSubmitBtn;
    this.tcTitleTv = tcTitleTv;
    this.timeCardResultLayout = timeCardResultLayout;
    this.titleTv = titleTv;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the LinearLayout that bind cast from its argument: either the view passed to bind or
    // the root that inflate created.
    return rootView;
  }

  @NonNull
  public static DialogGroupCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent: the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root instead of parent while
    // still building layout params for parent; attaching is done separately just below.
    View root = inflater.inflate(R.layout.dialog_group_coupon, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child throws only once the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogGroupCouponBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // Every lookup first stores its id, so breaking out leaves id naming the view that failed. For
    // example, if every view but verifyBtn is present, all thirty-six earlier lookups succeed and
    // the block exits with id = R.id.verifyBtn.
    missingId: {
      id = R.id.addCountTv;
      // The variable's type decides the cast applied to the found view; a view of another class
      // fails here with ClassCastException rather than taking the missing-id path.
      ImageView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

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

      id = R.id.clearGroupBtn;
      TextView clearGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearGroupBtn == null) {
        break missingId;
      }

      id = R.id.codeEt;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.codeRL;
      RelativeLayout codeRL = ViewBindings.findChildViewById(rootView, id);
      if (codeRL == null) {
        break missingId;
      }

      id = R.id.confirmCodeLayout;
      RelativeLayout confirmCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeLayout == null) {
        break missingId;
      }

      id = R.id.countEt;
      EditText countEt = ViewBindings.findChildViewById(rootView, id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.countLayout;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.couponPriceTv;
      TextView couponPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceTv == null) {
        break missingId;
      }

      id = R.id.infoIv;
      ImageView infoIv = ViewBindings.findChildViewById(rootView, id);
      if (infoIv == null) {
        break missingId;
      }

      id = R.id.inputCodeLayout;
      RelativeLayout inputCodeLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.removeCountTv;
      ImageView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      RelativeLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.resultListView;
      ListView resultListView = ViewBindings.findChildViewById(rootView, id);
      if (resultListView == null) {
        break missingId;
      }

      id = R.id.rsBtnLayout;
      LinearLayout rsBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (rsBtnLayout == null) {
        break missingId;
      }

      id = R.id.rsDoneBtn;
      Button rsDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (rsDoneBtn == null) {
        break missingId;
      }

      id = R.id.rsHelpTv;
      TextView rsHelpTv = ViewBindings.findChildViewById(rootView, id);
      if (rsHelpTv == null) {
        break missingId;
      }

      id = R.id.rsTotalAmtTv;
      TextView rsTotalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (rsTotalAmtTv == null) {
        break missingId;
      }

      id = R.id.rsVerifyBtn;
      Button rsVerifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (rsVerifyBtn == null) {
        break missingId;
      }

      id = R.id.scanCodeIv;
      ImageView scanCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeIv == null) {
        break missingId;
      }

      id = R.id.selectCountTv;
      TextView selectCountTv = ViewBindings.findChildViewById(rootView, id);
      if (selectCountTv == null) {
        break missingId;
      }

      id = R.id.supTv;
      TextView supTv = ViewBindings.findChildViewById(rootView, id);
      if (supTv == null) {
        break missingId;
      }

      id = R.id.tcAddCountTv;
      TextView tcAddCountTv = ViewBindings.findChildViewById(rootView, id);
      if (tcAddCountTv == null) {
        break missingId;
      }

      id = R.id.tcCancelBtn;
      Button tcCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tcCancelBtn == null) {
        break missingId;
      }

      id = R.id.tcCountEt;
      // Declared TextView even though the id ends in Et, matching the field type that the
      // constructor expects.
      TextView tcCountEt = ViewBindings.findChildViewById(rootView, id);
      if (tcCountEt == null) {
        break missingId;
      }

      id = R.id.tcCountLayout;
      LinearLayout tcCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (tcCountLayout == null) {
        break missingId;
      }

      id = R.id.tcCountTv;
      TextView tcCountTv = ViewBindings.findChildViewById(rootView, id);
      if (tcCountTv == null) {
        break missingId;
      }

      id = R.id.tcRemoveCountTv;
      TextView tcRemoveCountTv = ViewBindings.findChildViewById(rootView, id);
      if (tcRemoveCountTv == null) {
        break missingId;
      }

      id = R.id.tcSubmitBtn;
      Button tcSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tcSubmitBtn == null) {
        break missingId;
      }

      id = R.id.tcTitleTv;
      TextView tcTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tcTitleTv == null) {
        break missingId;
      }

      id = R.id.timeCardResultLayout;
      RelativeLayout timeCardResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeCardResultLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.verifyBtn;
      Button verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found, so a root of
      // another class fails with ClassCastException instead of the missing-view message.
      return new DialogGroupCouponBinding((LinearLayout) rootView, addCountTv, cancelBtn,
          cfCancelBtn, cfSubmitBtn, clearGroupBtn, codeEt, codeRL, confirmCodeLayout, countEt,
          countLayout, couponPriceTv, infoIv, inputCodeLayout, maxCountTv, nameTv, removeCountTv,
          resultLayout, resultListView, rsBtnLayout, rsDoneBtn, rsHelpTv, rsTotalAmtTv, rsVerifyBtn,
          scanCodeIv, selectCountTv, supTv, tcAddCountTv, tcCancelBtn, tcCountEt, tcCountLayout,
          tcCountTv, tcRemoveCountTv, tcSubmitBtn, tcTitleTv, timeCardResultLayout, titleTv,
          verifyBtn);
    }
    // getResourceName gives the package:type/entry form, so a missing verifyBtn yields a message
    // ending in ":id/verifyBtn".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so a caller of bind never
    // receives a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
