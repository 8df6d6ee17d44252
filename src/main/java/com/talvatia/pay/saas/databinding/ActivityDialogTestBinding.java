/*
 * Wraps the activity_dialog_test layout with typed references to its root LinearLayout and twelve
 * child views: five EditTexts, five Buttons and two TextViews. The inflate overloads produce the
 * tree and hand its root to bind. bind resolves each child by ID in a fixed order and constructs
 * the binding only when all twelve exist. Field names are camel-case forms of the IDs, so a
 * snake-case ID like buy_goods_confirm becomes buyGoodsConfirm.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ActivityDialogTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bottomLeftEt;

  @NonNull
  public final EditText bottomRightEt;

  @NonNull
  public final Button buyGoodsConfirm;

  @NonNull
  public final Button countDownDialog;

  @NonNull
  public final Button deviceDialog;

  @NonNull
  public final EditText enterPrice;

  @NonNull
  public final EditText keyboard;

  @NonNull
  public final TextView keyboardTv;

  @NonNull
  public final EditText leftEt;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final Button tagDialog;

  @NonNull
  public final Button tipsDialog;

  private ActivityDialogTestBinding(@NonNull LinearLayout rootView, @NonNull EditText bottomLeftEt,
      @NonNull EditText bottomRightEt, @NonNull Button buyGoodsConfirm,
      @NonNull Button countDownDialog, @NonNull Button deviceDialog, @NonNull EditText enterPrice,
      @NonNull EditText keyboard, @NonNull TextView keyboardTv, @NonNull EditText leftEt,
      @NonNull TextView remarkTv, @NonNull Button tagDialog, @NonNull Button tipsDialog) {
    this.rootView = rootView;
    this.bottomLeftEt = bottomLeftEt;
    this.bottomRightEt = bottomRightEt;
    this.buyGoodsConfirm = buyGoodsConfirm;
    this.countDownDialog = countDownDialog;
    this.deviceDialog = deviceDialog;
    this.enterPrice = enterPrice;
    this.keyboard = keyboard;
    this.keyboardTv = keyboardTv;
    this.leftEt = leftEt;
    this.remarkTv = remarkTv;
    this.tagDialog = tagDialog;
    this.tipsDialog = tipsDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as this layout's root for bind; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_dialog_test, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogTestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each null lookup breaks out with id still naming the failed view and skips the rest; if
    // enter_price is absent, the five views found before it are dropped and keyboard through
    // tips_dialog are never looked up.
    missingId: {
      id = R.id.bottomLeftEt;
      EditText bottomLeftEt = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftEt == null) {
        break missingId;
      }

      id = R.id.bottomRightEt;
      EditText bottomRightEt = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightEt == null) {
        break missingId;
      }

      // Looked up by its snake-case ID, so a failure here reports buy_goods_confirm rather than
      // the field name.
      id = R.id.buy_goods_confirm;
      Button buyGoodsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buyGoodsConfirm == null) {
        break missingId;
      }

      id = R.id.count_down_dialog;
      Button countDownDialog = ViewBindings.findChildViewById(rootView, id);
      if (countDownDialog == null) {
        break missingId;
      }

      id = R.id.device_dialog;
      Button deviceDialog = ViewBindings.findChildViewById(rootView, id);
      if (deviceDialog == null) {
        break missingId;
      }

      id = R.id.enter_price;
      EditText enterPrice = ViewBindings.findChildViewById(rootView, id);
      if (enterPrice == null) {
        break missingId;
      }

      id = R.id.keyboard;
      EditText keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.keyboard_tv;
      TextView keyboardTv = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTv == null) {
        break missingId;
      }

      id = R.id.leftEt;
      EditText leftEt = ViewBindings.findChildViewById(rootView, id);
      if (leftEt == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.tag_dialog;
      Button tagDialog = ViewBindings.findChildViewById(rootView, id);
      if (tagDialog == null) {
        break missingId;
      }

      id = R.id.tips_dialog;
      Button tipsDialog = ViewBindings.findChildViewById(rootView, id);
      if (tipsDialog == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root throws ClassCastException here, after
      // every lookup has passed.
      return new ActivityDialogTestBinding((LinearLayout) rootView, bottomLeftEt, bottomRightEt,
          buyGoodsConfirm, countDownDialog, deviceDialog, enterPrice, keyboard, keyboardTv, leftEt,
          remarkTv, tagDialog, tipsDialog);
    }
    // getResourceName returns the full name, such as com.talvatia.pay.saas:id/enter_price, so the
    // message matches the layout's ID spelling.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
