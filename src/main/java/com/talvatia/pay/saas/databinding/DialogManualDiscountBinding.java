/*
 * Maps the dialog_manual_discount layout, rooted in a RelativeLayout, onto fourteen fields: four
 * LinearLayout groups, two EditTexts and eight TextViews. Both inflate overloads hand the inflated
 * root to bind. bind resolves the fourteen ids one after another and constructs the object only
 * when every one is present. The first id not found stops the sequence and is reported by resource
 * name in a NullPointerException, so a caller never gets a partly filled binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogManualDiscountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  /**
   * Typed as EditText, so bind throws ClassCastException if the view under discountAmtEt is not an
   * EditText.
   */
  @NonNull
  public final EditText discountAmtEt;

  @NonNull
  public final LinearLayout discountAmtLl;

  @NonNull
  public final EditText discountRatioEt;

  @NonNull
  public final LinearLayout discountRatioLl;

  @NonNull
  public final TextView fixHintTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final LinearLayout orderAmtLl;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView symbol2Tv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument
   * reaches it as null.
   */
  private DialogManualDiscountBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull TextView cancelTv, @NonNull TextView confirmTv,
      @NonNull EditText discountAmtEt, @NonNull LinearLayout discountAmtLl,
      @NonNull EditText discountRatioEt, @NonNull LinearLayout discountRatioLl,
      @NonNull TextView fixHintTv, @NonNull TextView hintTv, @NonNull LinearLayout orderAmtLl,
      @NonNull TextView orderAmtTv, @NonNull TextView symbol2Tv, @NonNull TextView symbolTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.discountAmtEt = discountAmtEt;
    this.discountAmtLl = discountAmtLl;
    this.discountRatioEt = discountRatioEt;
    this.discountRatioLl = discountRatioLl;
    this.fixHintTv = fixHintTv;
    this.hintTv = hintTv;
    this.orderAmtLl = orderAmtLl;
    this.orderAmtTv = orderAmtTv;
    this.symbol2Tv = symbol2Tv;
    this.symbolTv = symbolTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManualDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater ignores the root's own layout_ attributes. Pass a parent to
    // the three-argument form when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManualDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the RelativeLayout root, not the parent, comes back for
    // bind. A true attachToParent is honored by addView below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_manual_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the fourteen ids, but the root must be a RelativeLayout
   * for the cast at the end.
   */
  @NonNull
  public static DialogManualDiscountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      // From here the lookups alternate between an input and its container. The order only decides
      // which id is reported when several are missing.
      id = R.id.discountAmtEt;
      EditText discountAmtEt = ViewBindings.findChildViewById(rootView, id);
      if (discountAmtEt == null) {
        break missingId;
      }

      id = R.id.discountAmtLl;
      LinearLayout discountAmtLl = ViewBindings.findChildViewById(rootView, id);
      if (discountAmtLl == null) {
        break missingId;
      }

      id = R.id.discountRatioEt;
      EditText discountRatioEt = ViewBindings.findChildViewById(rootView, id);
      if (discountRatioEt == null) {
        break missingId;
      }

      id = R.id.discountRatioLl;
      LinearLayout discountRatioLl = ViewBindings.findChildViewById(rootView, id);
      if (discountRatioLl == null) {
        break missingId;
      }

      id = R.id.fixHintTv;
      TextView fixHintTv = ViewBindings.findChildViewById(rootView, id);
      if (fixHintTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.orderAmtLl;
      LinearLayout orderAmtLl = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtLl == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtTv == null) {
        break missingId;
      }

      // symbol2Tv is checked before symbolTv, so when both are absent the message names symbol2Tv.
      id = R.id.symbol2Tv;
      TextView symbol2Tv = ViewBindings.findChildViewById(rootView, id);
      if (symbol2Tv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogManualDiscountBinding((RelativeLayout) rootView, bottomView, cancelTv,
          confirmTv, discountAmtEt, discountAmtLl, discountRatioEt, discountRatioLl, fixHintTv,
          hintTv, orderAmtLl, orderAmtTv, symbol2Tv, symbolTv, titleTv);
    }
    // For example, if only orderAmtTv is absent, the ten lookups before it pass, id is left at
    // R.id.orderAmtTv, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
