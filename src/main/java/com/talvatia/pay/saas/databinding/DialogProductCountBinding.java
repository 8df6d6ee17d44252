/*
 * Wraps the dialog_product_count layout in one object holding its root RelativeLayout and nine
 * child views, including two buttons, nested layouts and a TitleEditView from the app's views
 * package. inflate creates the tree and calls bind; bind finds each child by id and passes them,
 * in the constructor's parameter order, to the private constructor. getRoot returns the top view
 * that callers show or add. No binding exists unless every one of the nine views is present.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleEditView;

public final class DialogProductCountBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the layout's top view cannot be replaced
   * after binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amtUnitTv;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final TitleEditView discountProductNumTe;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RelativeLayout productInfoLayout;

  @NonNull
  public final RelativeLayout productPriceLayout;

  /**
   * Private, so bind is the only way to get an instance. The argument order must match the call in
   * bind: cancelBtn and confirmBtn are both Buttons, and swapping them would still compile while
   * wiring each field to the other button.
   */
  private DialogProductCountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amtUnitTv, @NonNull Button cancelBtn, @NonNull Button confirmBtn,
      @NonNull LinearLayout discountLayout, @NonNull TextView discountPriceTv,
      @NonNull TitleEditView discountProductNumTe, @NonNull TextView nameTv,
      @NonNull RelativeLayout productInfoLayout, @NonNull RelativeLayout productPriceLayout) {
    this.rootView = rootView;
    this.amtUnitTv = amtUnitTv;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.discountLayout = discountLayout;
    this.discountPriceTv = discountPriceTv;
    this.discountProductNumTe = discountProductNumTe;
    this.nameTv = nameTv;
    this.productInfoLayout = productInfoLayout;
    this.productPriceLayout = productPriceLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, which would otherwise return the parent
    // instead of this layout's root. Attaching happens with addView below, so a true flag requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_product_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first; the first null breaks out of the block with id still naming that
    // view. With nameTv missing, the six views before it are found and the exception names nameTv.
    missingId: {
      id = R.id.amtUnitTv;
      TextView amtUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (amtUnitTv == null) {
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

      id = R.id.discountLayout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountPriceTv;
      TextView discountPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.discountProductNumTe;
      // The lookup result takes the declared type, so a view of another class at this id throws
      // ClassCastException here instead of breaking out.
      TitleEditView discountProductNumTe = ViewBindings.findChildViewById(rootView, id);
      if (discountProductNumTe == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      RelativeLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.productPriceLayout;
      RelativeLayout productPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (productPriceLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the root cast throws
      // ClassCastException if the layout's top view is not a RelativeLayout.
      return new DialogProductCountBinding((RelativeLayout) rootView, amtUnitTv, cancelBtn,
          confirmBtn, discountLayout, discountPriceTv, discountProductNumTe, nameTv,
          productInfoLayout, productPriceLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
