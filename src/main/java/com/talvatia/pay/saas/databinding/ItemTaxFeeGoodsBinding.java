/*
 * Binds a LinearLayout-rooted row layout to one CheckBox and four TextView fields. Either inflate
 * overload ends in bind. bind resolves the five ids in the order exemptCheckBox, formulaTv,
 * goodsAmtTv, goodsNameTv, taxAmtTv. It returns a binding with every field set, or throws naming
 * the first id that is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemTaxFeeGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox exemptCheckBox;

  @NonNull
  public final TextView formulaTv;

  @NonNull
  public final TextView goodsAmtTv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView taxAmtTv;

  private ItemTaxFeeGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox exemptCheckBox, @NonNull TextView formulaTv,
      @NonNull TextView goodsAmtTv, @NonNull TextView goodsNameTv, @NonNull TextView taxAmtTv) {
    this.rootView = rootView;
    this.exemptCheckBox = exemptCheckBox;
    this.formulaTv = formulaTv;
    this.goodsAmtTv = goodsAmtTv;
    this.goodsNameTv = goodsNameTv;
    this.taxAmtTv = taxAmtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaxFeeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the row is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaxFeeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate followed by a manual addView keeps the value passed to bind the row root.
    // Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_tax_fee_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaxFeeGoodsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the first one not found.
    int id;
    missingId: {
      id = R.id.exemptCheckBox;
      // The CheckBox is checked first; if it is absent, none of the four text views are looked up.
      CheckBox exemptCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (exemptCheckBox == null) {
        break missingId;
      }

      id = R.id.formulaTv;
      // The target type is fixed by this assignment, so a view of another class at this id causes
      // a ClassCastException rather than a null.
      TextView formulaTv = ViewBindings.findChildViewById(rootView, id);
      if (formulaTv == null) {
        break missingId;
      }

      id = R.id.goodsAmtTv;
      TextView goodsAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsAmtTv == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      // The last lookup; if it succeeds, all five children exist under the root.
      id = R.id.taxAmtTv;
      TextView taxAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (taxAmtTv == null) {
        break missingId;
      }

      // Built only after every lookup succeeds. The cast additionally requires a LinearLayout
      // root.
      return new ItemTaxFeeGoodsBinding((LinearLayout) rootView, exemptCheckBox, formulaTv,
          goodsAmtTv, goodsNameTv, taxAmtTv);
    }
    // If goodsAmtTv and taxAmtTv are both absent, the block breaks at goodsAmtTv, so only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
