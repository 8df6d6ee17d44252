/*
 * Binds the item_charge_account layout, a CardView root with twenty required descendants: fifteen
 * TextViews, four RelativeLayouts and one view held only as a plain View. inflate creates the tree
 * from that layout and hands its root to bind. bind resolves the twenty ids one after another in a
 * fixed order and stops at the first that is absent. The private constructor only stores what bind
 * found, so a returned binding holds a reference for every field, all taken from the same tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemChargeAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete CardView
   * type rather than a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView accountDomeTv;

  /**
   * Typed as RelativeLayout, so the layout element with this id must be a RelativeLayout or a
   * subclass; any other type makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final RelativeLayout bottomBtnLy;

  @NonNull
  public final TextView cashierTv;

  @NonNull
  public final TextView createTimeTitleTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final TextView handleOrderBtn;

  /**
   * Held as a plain View, so the layout may use any view type for this id without breaking the
   * lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView operatorTv;

  @NonNull
  public final TextView orderAmtTlTv;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView overTimeTitleTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final TextView payTimeTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final TextView printOrderBtn;

  @NonNull
  public final RelativeLayout secondRl;

  @NonNull
  public final RelativeLayout thirdRl;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final RelativeLayout topRl;

  /**
   * Takes the root and the twenty views in the order bind resolved them. Only bind calls it, and
   * only after every lookup succeeded, so no field is set to null.
   */
  private ItemChargeAccountBinding(@NonNull CardView rootView, @NonNull TextView accountDomeTv,
      @NonNull RelativeLayout bottomBtnLy, @NonNull TextView cashierTv,
      @NonNull TextView createTimeTitleTv, @NonNull TextView createTimeTv,
      @NonNull TextView handleOrderBtn, @NonNull View line, @NonNull TextView operatorTv,
      @NonNull TextView orderAmtTlTv, @NonNull TextView orderAmtTv, @NonNull TextView orderNoTv,
      @NonNull TextView overTimeTitleTv, @NonNull TextView payAmtTv, @NonNull TextView payTimeTv,
      @NonNull TextView payTypeTv, @NonNull TextView printOrderBtn,
      @NonNull RelativeLayout secondRl, @NonNull RelativeLayout thirdRl, @NonNull TextView timeTv,
      @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.accountDomeTv = accountDomeTv;
    this.bottomBtnLy = bottomBtnLy;
    this.cashierTv = cashierTv;
    this.createTimeTitleTv = createTimeTitleTv;
    this.createTimeTv = createTimeTv;
    this.handleOrderBtn = handleOrderBtn;
    this.line = line;
    this.operatorTv = operatorTv;
    this.orderAmtTlTv = orderAmtTlTv;
    this.orderAmtTv = orderAmtTv;
    this.orderNoTv = orderNoTv;
    this.overTimeTitleTv = overTimeTitleTv;
    this.payAmtTv = payAmtTv;
    this.payTimeTv = payTimeTv;
    this.payTypeTv = payTypeTv;
    this.printOrderBtn = printOrderBtn;
    this.secondRl = secondRl;
    this.thirdRl = thirdRl;
    this.timeTv = timeTv;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returning CardView instead of View narrows the ViewBinding return type, so callers get
    // card-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemChargeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the root gets no layout
    // parameters from a parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the layout's own CardView root, which bind casts.
    // Attaching is then done by addView, and parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_charge_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order below decides which id an error reports. If both payAmtTv and timeTv are
      // missing, the lookup of payAmtTv fails first, so the message names payAmtTv and timeTv is
      // never checked.
      id = R.id.accountDomeTv;
      TextView accountDomeTv = ViewBindings.findChildViewById(rootView, id);
      if (accountDomeTv == null) {
        break missingId;
      }

      id = R.id.bottomBtnLy;
      RelativeLayout bottomBtnLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLy == null) {
        break missingId;
      }

      id = R.id.cashierTv;
      TextView cashierTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierTv == null) {
        break missingId;
      }

      id = R.id.createTimeTitleTv;
      TextView createTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.createTimeTv;
      TextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.handleOrderBtn;
      TextView handleOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (handleOrderBtn == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the variable is a plain View, this lookup fails only when no view with id line
      // exists, never because of its type.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.operatorTv;
      TextView operatorTv = ViewBindings.findChildViewById(rootView, id);
      if (operatorTv == null) {
        break missingId;
      }

      id = R.id.orderAmtTlTv;
      TextView orderAmtTlTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtTlTv == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.overTimeTitleTv;
      TextView overTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (overTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payTimeTv;
      TextView payTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTimeTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.printOrderBtn;
      TextView printOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (printOrderBtn == null) {
        break missingId;
      }

      id = R.id.secondRl;
      RelativeLayout secondRl = ViewBindings.findChildViewById(rootView, id);
      if (secondRl == null) {
        break missingId;
      }

      id = R.id.thirdRl;
      RelativeLayout thirdRl = ViewBindings.findChildViewById(rootView, id);
      if (thirdRl == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast requires the root to be a
      // CardView and throws ClassCastException for any other root type.
      return new ItemChargeAccountBinding((CardView) rootView, accountDomeTv, bottomBtnLy,
          cashierTv, createTimeTitleTv, createTimeTv, handleOrderBtn, line, operatorTv,
          orderAmtTlTv, orderAmtTv, orderNoTv, overTimeTitleTv, payAmtTv, payTimeTv, payTypeTv,
          printOrderBtn, secondRl, thirdRl, timeTv, topRl);
    }
    // id still holds the value assigned just before the failing lookup. getResourceName turns it
    // into the full name, such as package:id/topRl, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
