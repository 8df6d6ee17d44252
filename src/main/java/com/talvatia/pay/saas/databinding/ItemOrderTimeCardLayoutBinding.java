/*
 * Binds the order time card item layout to typed view references: inflate loads the layout,
 * optionally adds it to a parent, and hands the root to bind, which looks up ten child views by id
 * in a fixed order. If every lookup succeeds, bind builds a holder of final references whose
 * public fields give callers direct access to the views; the first missing id stops the search and
 * raises an exception naming that id. Callers must go through inflate or bind, since the
 * constructor is private.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemOrderTimeCardLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to ConstraintLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final TextView buyCountTv;

  @NonNull
  public final RelativeLayout countLayout;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsPriceTv;

  @NonNull
  public final TextView maxCountTv;

  @NonNull
  public final TextView removeCountTv;

  @NonNull
  public final TextView tipCountTv;

  @NonNull
  public final TextView totalCountTv;

  @NonNull
  public final TextView useVerityTv;

  /**
   * Private so that instances only come from bind, after every view has been found non-null.
   */
  private ItemOrderTimeCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCountTv, @NonNull TextView buyCountTv,
      @NonNull RelativeLayout countLayout, @NonNull TextView goodsNameTv,
      @NonNull TextView goodsPriceTv, @NonNull TextView maxCountTv,
      @NonNull TextView removeCountTv, @NonNull TextView tipCountTv,
      @NonNull TextView totalCountTv, @NonNull TextView useVerityTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.buyCountTv = buyCountTv;
    this.countLayout = countLayout;
    this.goodsNameTv = goodsNameTv;
    this.goodsPriceTv = goodsPriceTv;
    this.maxCountTv = maxCountTv;
    this.removeCountTv = removeCountTv;
    this.tipCountTv = tipCountTv;
    this.totalCountTv = totalCountTv;
    this.useVerityTv = useVerityTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ItemOrderTimeCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false so it can still shape the root's
   * layout params; the root is then added by hand only when attachToParent is true, and in that
   * case a null parent fails at addView.
   */
  @NonNull
  public static ItemOrderTimeCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_time_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the views under rootView, and a null result breaks out of the labeled
   * block, skipping the constructor call and reaching the throw. Because lookups run in field
   * order, the message names only the first gap: if both buyCountTv and maxCountTv were missing,
   * id would still hold buyCountTv's id when the block is left.
   */
  @NonNull
  public static ItemOrderTimeCardLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.addCountTv;
      TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.buyCountTv;
      TextView buyCountTv = ViewBindings.findChildViewById(rootView, id);
      if (buyCountTv == null) {
        break missingId;
      }

      id = R.id.countLayout;
      RelativeLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goodsPriceTv;
      TextView goodsPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceTv == null) {
        break missingId;
      }

      id = R.id.maxCountTv;
      TextView maxCountTv = ViewBindings.findChildViewById(rootView, id);
      if (maxCountTv == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.tipCountTv;
      TextView tipCountTv = ViewBindings.findChildViewById(rootView, id);
      if (tipCountTv == null) {
        break missingId;
      }

      id = R.id.totalCountTv;
      TextView totalCountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCountTv == null) {
        break missingId;
      }

      id = R.id.useVerityTv;
      TextView useVerityTv = ViewBindings.findChildViewById(rootView, id);
      if (useVerityTv == null) {
        break missingId;
      }

      return new ItemOrderTimeCardLayoutBinding((ConstraintLayout) rootView, addCountTv,
          buyCountTv, countLayout, goodsNameTv, goodsPriceTv, maxCountTv, removeCountTv,
          tipCountTv, totalCountTv, useVerityTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view, such as countLayout, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
