/*
 * Binds R.layout.item_recharge_detail, a LinearLayout root with eleven child views: one
 * FrameLayout and ten TextViews. inflate creates the tree and calls bind. bind looks up the
 * children one by one in declaration order and stops at the first one missing, so a complete
 * binding exists only when every one of the eleven ids is present. All fields are final and
 * public, so callers fill in the text of one bound row directly through them.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemRechargeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as FrameLayout, so the view carrying this id in the layout must be a FrameLayout or a
   * subclass of it. A different type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final FrameLayout operateTv;

  @NonNull
  public final TextView printBtn;

  @NonNull
  public final TextView vipBalacneTv;

  @NonNull
  public final TextView vipChargeAmtTv;

  @NonNull
  public final TextView vipChargeFreeAmtTv;

  @NonNull
  public final TextView vipChargePayTypeTv;

  @NonNull
  public final TextView vipChargeTimeTv;

  @NonNull
  public final TextView vipFYTv;

  @NonNull
  public final TextView vipNameTv;

  @NonNull
  public final TextView vipPhoneTv;

  @NonNull
  public final TextView vipTGTv;

  private ItemRechargeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout operateTv, @NonNull TextView printBtn, @NonNull TextView vipBalacneTv,
      @NonNull TextView vipChargeAmtTv, @NonNull TextView vipChargeFreeAmtTv,
      @NonNull TextView vipChargePayTypeTv, @NonNull TextView vipChargeTimeTv,
      @NonNull TextView vipFYTv, @NonNull TextView vipNameTv, @NonNull TextView vipPhoneTv,
      @NonNull TextView vipTGTv) {
    this.rootView = rootView;
    this.operateTv = operateTv;
    this.printBtn = printBtn;
    this.vipBalacneTv = vipBalacneTv;
    this.vipChargeAmtTv = vipChargeAmtTv;
    this.vipChargeFreeAmtTv = vipChargeFreeAmtTv;
    this.vipChargePayTypeTv = vipChargePayTypeTv;
    this.vipChargeTimeTv = vipChargeTimeTv;
    this.vipFYTv = vipFYTv;
    this.vipNameTv = vipNameTv;
    this.vipPhoneTv = vipPhoneTv;
    this.vipTGTv = vipTGTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding made this way is not attached to any parent, and the root's layout_ attributes are
    // not resolved until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item's root. The explicit addView below
    // gives the same attached result while still returning that root.
    View root = inflater.inflate(R.layout.item_recharge_detail, parent, false);
    // parent must not be null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it names the first view that was
    // missing. For example, if operateTv, printBtn and vipBalacneTv are found but vipChargeAmtTv
    // is not, the exception names vipChargeAmtTv and the later ids are never checked.
    missingId: {
      id = R.id.operateTv;
      // findChildViewById returns null when nothing with this id is found under the root, which is
      // the case that triggers the break.
      FrameLayout operateTv = ViewBindings.findChildViewById(rootView, id);
      if (operateTv == null) {
        break missingId;
      }

      id = R.id.printBtn;
      TextView printBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.vipBalacneTv;
      TextView vipBalacneTv = ViewBindings.findChildViewById(rootView, id);
      if (vipBalacneTv == null) {
        break missingId;
      }

      id = R.id.vipChargeAmtTv;
      TextView vipChargeAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (vipChargeAmtTv == null) {
        break missingId;
      }

      id = R.id.vipChargeFreeAmtTv;
      TextView vipChargeFreeAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (vipChargeFreeAmtTv == null) {
        break missingId;
      }

      id = R.id.vipChargePayTypeTv;
      TextView vipChargePayTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (vipChargePayTypeTv == null) {
        break missingId;
      }

      id = R.id.vipChargeTimeTv;
      TextView vipChargeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (vipChargeTimeTv == null) {
        break missingId;
      }

      id = R.id.vipFYTv;
      TextView vipFYTv = ViewBindings.findChildViewById(rootView, id);
      if (vipFYTv == null) {
        break missingId;
      }

      id = R.id.vipNameTv;
      TextView vipNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vipNameTv == null) {
        break missingId;
      }

      id = R.id.vipPhoneTv;
      TextView vipPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPhoneTv == null) {
        break missingId;
      }

      id = R.id.vipTGTv;
      TextView vipTGTv = ViewBindings.findChildViewById(rootView, id);
      if (vipTGTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here even after all eleven lookups succeed.
      return new ItemRechargeDetailBinding((LinearLayout) rootView, operateTv, printBtn,
          vipBalacneTv, vipChargeAmtTv, vipChargeFreeAmtTv, vipChargePayTypeTv, vipChargeTimeTv,
          vipFYTv, vipNameTv, vipPhoneTv, vipTGTv);
    }
    // getResourceName converts the numeric id to its readable resource name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
