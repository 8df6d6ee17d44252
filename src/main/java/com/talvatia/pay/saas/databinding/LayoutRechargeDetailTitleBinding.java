/*
 * Holds direct references to the ten text views of one inflated layout, so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind checks every view before
 * the private constructor runs, so each public field is non-null once an instance exists. The
 * layout's root must be a LinearLayout, and callers reach the whole tree through getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutRechargeDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView vipOpertaTv;

  @NonNull
  public final TextView vipPhoneTv;

  @NonNull
  public final TextView vipTGTv;

  /**
   * Private, so bind is the only way in; it stores views that have already been checked and does
   * not test them again.
   */
  private LayoutRechargeDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vipBalacneTv, @NonNull TextView vipChargeAmtTv,
      @NonNull TextView vipChargeFreeAmtTv, @NonNull TextView vipChargePayTypeTv,
      @NonNull TextView vipChargeTimeTv, @NonNull TextView vipFYTv, @NonNull TextView vipNameTv,
      @NonNull TextView vipOpertaTv, @NonNull TextView vipPhoneTv, @NonNull TextView vipTGTv) {
    this.rootView = rootView;
    this.vipBalacneTv = vipBalacneTv;
    this.vipChargeAmtTv = vipChargeAmtTv;
    this.vipChargeFreeAmtTv = vipChargeFreeAmtTv;
    this.vipChargePayTypeTv = vipChargePayTypeTv;
    this.vipChargeTimeTv = vipChargeTimeTv;
    this.vipFYTv = vipFYTv;
    this.vipNameTv = vipNameTv;
    this.vipOpertaTv = vipOpertaTv;
    this.vipPhoneTv = vipPhoneTv;
    this.vipTGTv = vipTGTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRechargeDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so prefer
    // the three-argument form when the view will sit in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params for the root, while attach=false makes the
    // returned view the layout's own root. If the inflater attached the view itself, it would
    // return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.layout_recharge_detail_title, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws a
      // NullPointerException after inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeDetailTitleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported in the exception below.
    int id;
    // id is declared outside the labelled block, so it keeps the failing resource ID after a
    // break, while the successful path returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.vipBalacneTv;
      TextView vipBalacneTv = rootView.findViewById(id);
      if (vipBalacneTv == null) {
        break missingId;
      }

      id = R.id.vipChargeAmtTv;
      TextView vipChargeAmtTv = rootView.findViewById(id);
      if (vipChargeAmtTv == null) {
        break missingId;
      }

      id = R.id.vipChargeFreeAmtTv;
      TextView vipChargeFreeAmtTv = rootView.findViewById(id);
      if (vipChargeFreeAmtTv == null) {
        break missingId;
      }

      id = R.id.vipChargePayTypeTv;
      TextView vipChargePayTypeTv = rootView.findViewById(id);
      if (vipChargePayTypeTv == null) {
        break missingId;
      }

      id = R.id.vipChargeTimeTv;
      TextView vipChargeTimeTv = rootView.findViewById(id);
      if (vipChargeTimeTv == null) {
        break missingId;
      }

      id = R.id.vipFYTv;
      TextView vipFYTv = rootView.findViewById(id);
      if (vipFYTv == null) {
        break missingId;
      }

      id = R.id.vipNameTv;
      TextView vipNameTv = rootView.findViewById(id);
      if (vipNameTv == null) {
        break missingId;
      }

      id = R.id.vipOpertaTv;
      TextView vipOpertaTv = rootView.findViewById(id);
      if (vipOpertaTv == null) {
        break missingId;
      }

      id = R.id.vipPhoneTv;
      TextView vipPhoneTv = rootView.findViewById(id);
      if (vipPhoneTv == null) {
        break missingId;
      }

      id = R.id.vipTGTv;
      TextView vipTGTv = rootView.findViewById(id);
      if (vipTGTv == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here, after all ten lookups have passed.
      return new LayoutRechargeDetailTitleBinding((LinearLayout) rootView, vipBalacneTv,
          vipChargeAmtTv, vipChargeFreeAmtTv, vipChargePayTypeTv, vipChargeTimeTv, vipFYTv,
          vipNameTv, vipOpertaTv, vipPhoneTv, vipTGTv);
    }
    // getResourceName gives the full package:type/entry form, so an absent vipNameTv is reported
    // with type id and entry vipNameTv. Only the first absent view in lookup order is named, even
    // if several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
