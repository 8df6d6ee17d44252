/*
 * Wraps one inflated dialog layout and holds typed references to its twelve named child views
 * under a ConstraintLayout root. A caller either inflates the layout through inflate, which passes
 * the new view tree to bind, or hands an existing tree to bind directly. bind looks up every child
 * once and builds the object only when all of them are present. The fields are final, so callers
 * read them instead of searching the tree again. A tree that lacks any required id fails at once
 * with an exception naming that id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogInputQrcodeNameBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides that whole block of the dialog.
   */
  @NonNull
  public final Group areaGroup;

  @NonNull
  public final TextView areaTitleTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView hintTv;

  /**
   * A second Group, separate from areaGroup, so its referenced views can be shown or hidden on
   * their own.
   */
  @NonNull
  public final Group inputgp;

  @NonNull
  public final TextView loadTxtTv;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final RelativeLayout loadingRl;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView selectAreaTv;

  @NonNull
  public final TextView sumbitBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup returned a
   * view; none of the public fields can be null.
   */
  private DialogInputQrcodeNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group areaGroup, @NonNull TextView areaTitleTv, @NonNull ImageView closeIv,
      @NonNull TextView hintTv, @NonNull Group inputgp, @NonNull TextView loadTxtTv,
      @NonNull ImageView loading, @NonNull RelativeLayout loadingRl, @NonNull EditText nameEt,
      @NonNull TextView selectAreaTv, @NonNull TextView sumbitBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.areaGroup = areaGroup;
    this.areaTitleTv = areaTitleTv;
    this.closeIv = closeIv;
    this.hintTv = hintTv;
    this.inputgp = inputgp;
    this.loadTxtTv = loadTxtTv;
    this.loading = loading;
    this.loadingRl = loadingRl;
    this.nameEt = nameEt;
    this.selectAreaTv = selectAreaTv;
    this.sumbitBtn = sumbitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputQrcodeNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root is created without any parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputQrcodeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, and attaching is done by hand below. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_input_qrcode_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputQrcodeNameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first missing view. For
    // example, if areaGroup and areaTitleTv are found but closeIv is not, id still holds
    // R.id.closeIv when control reaches the throw.
    missingId: {
      id = R.id.areaGroup;
      Group areaGroup = ViewBindings.findChildViewById(rootView, id);
      if (areaGroup == null) {
        break missingId;
      }

      id = R.id.areaTitleTv;
      TextView areaTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTitleTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.inputgp;
      Group inputgp = ViewBindings.findChildViewById(rootView, id);
      if (inputgp == null) {
        break missingId;
      }

      id = R.id.loadTxtTv;
      TextView loadTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (loadTxtTv == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingRl;
      RelativeLayout loadingRl = ViewBindings.findChildViewById(rootView, id);
      if (loadingRl == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.selectAreaTv;
      TextView selectAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (selectAreaTv == null) {
        break missingId;
      }

      id = R.id.sumbitBtn;
      TextView sumbitBtn = ViewBindings.findChildViewById(rootView, id);
      if (sumbitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogInputQrcodeNameBinding((ConstraintLayout) rootView, areaGroup, areaTitleTv,
          closeIv, hintTv, inputgp, loadTxtTv, loading, loadingRl, nameEt, selectAreaTv, sumbitBtn,
          titleTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
