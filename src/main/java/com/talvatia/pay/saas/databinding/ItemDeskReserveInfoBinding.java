/*
 * Gives typed access to the fifteen TextViews of layout item_desk_reserve_info, rooted at a
 * LinearLayout. inflate builds the view tree and passes its root to bind. bind looks the views up
 * one by one in a fixed order and hands all of them, plus the root, to the private constructor.
 * Lookup stops at the first absent view, so an instance exists only when all fifteen were found.
 * The public fields are final and non-null from then on.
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
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemDeskReserveInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountInfoTv;

  @NonNull
  public final TextView cancelOrderTv;

  @NonNull
  public final TextView cashierTv;

  @NonNull
  public final TextView confirmOrderTv;

  @NonNull
  public final TextView deskNameTv;

  @NonNull
  public final TextView doneOrderTv;

  @NonNull
  public final TextView guestTv;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView noTv;

  @NonNull
  public final TextView phoneTitleTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView remakeTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tyeTv;

  /**
   * Private, so bind is the only way in, and it passes the views in the same alphabetical order as
   * the fields. Swapping two of these same-typed arguments would still compile but would bind the
   * wrong views.
   */
  private ItemDeskReserveInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountInfoTv, @NonNull TextView cancelOrderTv, @NonNull TextView cashierTv,
      @NonNull TextView confirmOrderTv, @NonNull TextView deskNameTv, @NonNull TextView doneOrderTv,
      @NonNull TextView guestTv, @NonNull TextView msgTv, @NonNull TextView noTv,
      @NonNull TextView phoneTitleTv, @NonNull TextView phoneTv, @NonNull TextView remakeTv,
      @NonNull TextView statusTv, @NonNull TextView timeTv, @NonNull TextView tyeTv) {
    this.rootView = rootView;
    this.accountInfoTv = accountInfoTv;
    this.cancelOrderTv = cancelOrderTv;
    this.cashierTv = cashierTv;
    this.confirmOrderTv = confirmOrderTv;
    this.deskNameTv = deskNameTv;
    this.doneOrderTv = doneOrderTv;
    this.guestTv = guestTv;
    this.msgTv = msgTv;
    this.noTv = noTv;
    this.phoneTitleTv = phoneTitleTv;
    this.phoneTv = phoneTv;
    this.remakeTv = remakeTv;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
    this.tyeTv = tyeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeskReserveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes are not turned into layout params
    // and the root is not attached. The caller sets params if it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeskReserveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the new root instead of parent. parent, if
    // any, still decides which layout params the root gets, and the explicit addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.item_desk_reserve_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and parent null this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeskReserveInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup sets id before searching, so the view reported is the first absent one in this
    // order, even if later ones are absent too.
    missingId: {
      id = R.id.accountInfoTv;
      TextView accountInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoTv == null) {
        break missingId;
      }

      id = R.id.cancelOrderTv;
      TextView cancelOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderTv == null) {
        break missingId;
      }

      id = R.id.cashierTv;
      TextView cashierTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierTv == null) {
        break missingId;
      }

      id = R.id.confirmOrderTv;
      TextView confirmOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderTv == null) {
        break missingId;
      }

      id = R.id.deskNameTv;
      TextView deskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deskNameTv == null) {
        break missingId;
      }

      id = R.id.doneOrderTv;
      TextView doneOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (doneOrderTv == null) {
        break missingId;
      }

      id = R.id.guestTv;
      TextView guestTv = ViewBindings.findChildViewById(rootView, id);
      if (guestTv == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.noTv;
      TextView noTv = ViewBindings.findChildViewById(rootView, id);
      if (noTv == null) {
        break missingId;
      }

      id = R.id.phoneTitleTv;
      TextView phoneTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitleTv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.remakeTv;
      TextView remakeTv = ViewBindings.findChildViewById(rootView, id);
      if (remakeTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tyeTv;
      TextView tyeTv = ViewBindings.findChildViewById(rootView, id);
      if (tyeTv == null) {
        break missingId;
      }

      return new ItemDeskReserveInfoBinding((LinearLayout) rootView, accountInfoTv, cancelOrderTv,
          cashierTv, confirmOrderTv, deskNameTv, doneOrderTv, guestTv, msgTv, noTv, phoneTitleTv,
          phoneTv, remakeTv, statusTv, timeTv, tyeTv);
    }
    // getResourceName gives the full package:type/entry name of the id. For example, a layout
    // lacking both msgTv and noTv yields a message naming msgTv only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
