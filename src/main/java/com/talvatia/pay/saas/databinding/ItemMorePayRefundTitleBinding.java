/*
 * Gives typed access to a refund item layout under a LinearLayout root. It holds a checkbox, three
 * texts (paySsnTv, payTypeTv, totalAmtTv) and two parallel sections, first and second. Each
 * section has its own LinearLayout; type, time, amount and min-max text views; and an EditText for
 * a refund amount. Both inflate paths end in bind, which resolves all sixteen children by ID and
 * returns the binding only when none is missing. Callers read and write the views through the
 * public final fields; the binding holds no other state.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemMorePayRefundTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkRb;

  @NonNull
  public final TextView firstMinMaxTv;

  @NonNull
  public final TextView firstPayAmtTv;

  /**
   * The two LinearLayout fields, firstPayLayout and secondPayLayout, are bound by their own IDs,
   * independently of the text views and inputs with the same prefix.
   */
  @NonNull
  public final LinearLayout firstPayLayout;

  @NonNull
  public final TextView firstPayTimeTv;

  @NonNull
  public final TextView firstPayTypeTv;

  /**
   * firstRefundAmtEt and secondRefundAmtEt are the only EditText fields; the rest besides checkRb
   * and the two LinearLayouts are TextViews.
   */
  @NonNull
  public final EditText firstRefundAmtEt;

  @NonNull
  public final TextView paySsnTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final TextView secondMinMaxTv;

  @NonNull
  public final TextView secondPayAmtTv;

  @NonNull
  public final LinearLayout secondPayLayout;

  @NonNull
  public final TextView secondPayTimeTv;

  @NonNull
  public final TextView secondPayTypeTv;

  @NonNull
  public final EditText secondRefundAmtEt;

  @NonNull
  public final TextView totalAmtTv;

  /**
   * Receives the root and sixteen views in field order; only bind calls it, after each lookup
   * returned a view.
   */
  private ItemMorePayRefundTitleBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkRb,
      @NonNull TextView firstMinMaxTv, @NonNull TextView firstPayAmtTv,
      @NonNull LinearLayout firstPayLayout, @NonNull TextView firstPayTimeTv,
      @NonNull TextView firstPayTypeTv, @NonNull EditText firstRefundAmtEt,
      @NonNull TextView paySsnTv, @NonNull TextView payTypeTv, @NonNull TextView secondMinMaxTv,
      @NonNull TextView secondPayAmtTv, @NonNull LinearLayout secondPayLayout,
      @NonNull TextView secondPayTimeTv, @NonNull TextView secondPayTypeTv,
      @NonNull EditText secondRefundAmtEt, @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.checkRb = checkRb;
    this.firstMinMaxTv = firstMinMaxTv;
    this.firstPayAmtTv = firstPayAmtTv;
    this.firstPayLayout = firstPayLayout;
    this.firstPayTimeTv = firstPayTimeTv;
    this.firstPayTypeTv = firstPayTypeTv;
    this.firstRefundAmtEt = firstRefundAmtEt;
    this.paySsnTv = paySsnTv;
    this.payTypeTv = payTypeTv;
    this.secondMinMaxTv = secondMinMaxTv;
    this.secondPayAmtTv = secondPayAmtTv;
    this.secondPayLayout = secondPayLayout;
    this.secondPayTimeTv = secondPayTimeTv;
    this.secondPayTypeTv = secondPayTypeTv;
    this.secondRefundAmtEt = secondRefundAmtEt;
    this.totalAmtTv = totalAmtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMorePayRefundTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed only so the inflater can build layout params for the root;
   * adding happens below and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemMorePayRefundTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_pay_refund_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMorePayRefundTitleBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups in field order, each breaking out on null with id left at the failing ID. If
    // the layout lacks both secondMinMaxTv and totalAmtTv, the checks stop at secondMinMaxTv, the
    // tenth lookup, and the message names only that one.
    missingId: {
      id = R.id.checkRb;
      CheckBox checkRb = ViewBindings.findChildViewById(rootView, id);
      if (checkRb == null) {
        break missingId;
      }

      id = R.id.firstMinMaxTv;
      TextView firstMinMaxTv = ViewBindings.findChildViewById(rootView, id);
      if (firstMinMaxTv == null) {
        break missingId;
      }

      id = R.id.firstPayAmtTv;
      TextView firstPayAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (firstPayAmtTv == null) {
        break missingId;
      }

      id = R.id.firstPayLayout;
      LinearLayout firstPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstPayLayout == null) {
        break missingId;
      }

      id = R.id.firstPayTimeTv;
      TextView firstPayTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (firstPayTimeTv == null) {
        break missingId;
      }

      id = R.id.firstPayTypeTv;
      TextView firstPayTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (firstPayTypeTv == null) {
        break missingId;
      }

      id = R.id.firstRefundAmtEt;
      // The lookup is typed as EditText, so the view at this ID must be an EditText or subclass,
      // or the assignment throws ClassCastException.
      EditText firstRefundAmtEt = ViewBindings.findChildViewById(rootView, id);
      if (firstRefundAmtEt == null) {
        break missingId;
      }

      id = R.id.paySsnTv;
      TextView paySsnTv = ViewBindings.findChildViewById(rootView, id);
      if (paySsnTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.secondMinMaxTv;
      TextView secondMinMaxTv = ViewBindings.findChildViewById(rootView, id);
      if (secondMinMaxTv == null) {
        break missingId;
      }

      id = R.id.secondPayAmtTv;
      TextView secondPayAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (secondPayAmtTv == null) {
        break missingId;
      }

      id = R.id.secondPayLayout;
      LinearLayout secondPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondPayLayout == null) {
        break missingId;
      }

      id = R.id.secondPayTimeTv;
      TextView secondPayTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (secondPayTimeTv == null) {
        break missingId;
      }

      id = R.id.secondPayTypeTv;
      TextView secondPayTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (secondPayTypeTv == null) {
        break missingId;
      }

      id = R.id.secondRefundAmtEt;
      EditText secondRefundAmtEt = ViewBindings.findChildViewById(rootView, id);
      if (secondRefundAmtEt == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTv == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout; it is not one of the sixteen looked-up children.
      return new ItemMorePayRefundTitleBinding((LinearLayout) rootView, checkRb, firstMinMaxTv,
          firstPayAmtTv, firstPayLayout, firstPayTimeTv, firstPayTypeTv, firstRefundAmtEt, paySsnTv,
          payTypeTv, secondMinMaxTv, secondPayAmtTv, secondPayLayout, secondPayTimeTv,
          secondPayTypeTv, secondRefundAmtEt, totalAmtTv);
    }
    // The name from getResourceName, in package:type/entry form, is appended to the message so the
    // missing view can be found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
