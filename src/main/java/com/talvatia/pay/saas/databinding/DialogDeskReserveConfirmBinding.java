/*
 * Holds typed references to the child views of the layout dialog_desk_reserve_confirm, so callers
 * reach them without repeated lookups. Both inflate methods build the view tree and then hand its
 * root to bind, and bind can also be called directly on a root that already exists. bind searches
 * for each required child by ID in a fixed order and fails on the first one it cannot find. The
 * finished object keeps only these final view references and no other state.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogDeskReserveConfirmBinding implements ViewBinding {
  /**
   * Backs getRoot; bind casts the given root to LinearLayout only after all eight children are
   * found, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup actionRg;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView deskNameTv;

  /**
   * passRb and rejectRb are bound as two independent fields; nothing here records which one is
   * checked, so that has to be read from the views themselves.
   */
  @NonNull
  public final RadioButton passRb;

  @NonNull
  public final Spinner reasonSp;

  @NonNull
  public final RadioButton rejectRb;

  @NonNull
  public final TextView reserveInfoTv;

  private DialogDeskReserveConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup actionRg, @NonNull Button cancelBtn, @NonNull Button confirmBtn,
      @NonNull TextView deskNameTv, @NonNull RadioButton passRb, @NonNull Spinner reasonSp,
      @NonNull RadioButton rejectRb, @NonNull TextView reserveInfoTv) {
    this.rootView = rootView;
    this.actionRg = actionRg;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.deskNameTv = deskNameTv;
    this.passRb = passRb;
    this.reasonSp = reasonSp;
    this.rejectRb = rejectRb;
    this.reserveInfoTv = reserveInfoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeskReserveConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeskReserveConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams of the parent's type; attaching
    // stays false here and is done by addView below, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_desk_reserve_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeskReserveConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // was missing; if cancelBtn and reserveInfoTv are both absent, the error names cancelBtn
    // because it is searched first.
    missingId: {
      id = R.id.actionRg;
      RadioGroup actionRg = ViewBindings.findChildViewById(rootView, id);
      if (actionRg == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.deskNameTv;
      TextView deskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deskNameTv == null) {
        break missingId;
      }

      id = R.id.passRb;
      RadioButton passRb = ViewBindings.findChildViewById(rootView, id);
      if (passRb == null) {
        break missingId;
      }

      id = R.id.reasonSp;
      Spinner reasonSp = ViewBindings.findChildViewById(rootView, id);
      if (reasonSp == null) {
        break missingId;
      }

      id = R.id.rejectRb;
      RadioButton rejectRb = ViewBindings.findChildViewById(rootView, id);
      if (rejectRb == null) {
        break missingId;
      }

      id = R.id.reserveInfoTv;
      TextView reserveInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveInfoTv == null) {
        break missingId;
      }

      return new DialogDeskReserveConfirmBinding((LinearLayout) rootView, actionRg, cancelBtn,
          confirmBtn, deskNameTv, passRb, reasonSp, rejectRb, reserveInfoTv);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
