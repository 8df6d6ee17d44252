/*
 * Wraps the dialog_product_discount layout in one object holding its root RelativeLayout and
 * nineteen child views: TextViews, Buttons, three TitleEditViews, an EditText, an ImageView, a
 * Spinner and several nested layouts. The inflate overloads create the view tree and call bind,
 * which walks it once per id and passes every view it found to the private constructor. Callers
 * then use the final fields instead of searching the tree again. If any of the nineteen views is
 * missing, bind throws and no binding is created.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleEditView;

public final class DialogProductDiscountBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, so callers cannot point the binding at another
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amtUnitTv;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  /**
   * discountAmtTe, discountProductNumTe and discountTe share the TitleEditView type, so they are
   * told apart only by their ids and by their positions in the constructor call.
   */
  @NonNull
  public final TitleEditView discountAmtTe;

  @NonNull
  public final TextView discountInfoTv;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final TitleEditView discountProductNumTe;

  @NonNull
  public final TitleEditView discountTe;

  @NonNull
  public final TextView dishGivingTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final EditText otherEt;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RelativeLayout productInfoLayout;

  @NonNull
  public final TextView productNoTv;

  @NonNull
  public final RelativeLayout productPriceLayout;

  @NonNull
  public final LinearLayout seasonRl;

  @NonNull
  public final Spinner typeSp;

  /**
   * Private, so bind is the only way to get an instance. The parameters follow bind's call
   * exactly; swapping two of the same type, such as discountAmtTe and discountTe or cancelBtn and
   * confirmBtn, would still compile but wire each field to the other view.
   */
  private DialogProductDiscountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amtUnitTv, @NonNull Button cancelBtn, @NonNull Button confirmBtn,
      @NonNull TitleEditView discountAmtTe, @NonNull TextView discountInfoTv,
      @NonNull LinearLayout discountLayout, @NonNull TextView discountPriceTv,
      @NonNull TitleEditView discountProductNumTe, @NonNull TitleEditView discountTe,
      @NonNull TextView dishGivingTv, @NonNull TextView nameTv, @NonNull EditText otherEt,
      @NonNull ImageView picIv, @NonNull TextView priceTv,
      @NonNull RelativeLayout productInfoLayout, @NonNull TextView productNoTv,
      @NonNull RelativeLayout productPriceLayout, @NonNull LinearLayout seasonRl,
      @NonNull Spinner typeSp) {
    this.rootView = rootView;
    this.amtUnitTv = amtUnitTv;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.discountAmtTe = discountAmtTe;
    this.discountInfoTv = discountInfoTv;
    this.discountLayout = discountLayout;
    this.discountPriceTv = discountPriceTv;
    this.discountProductNumTe = discountProductNumTe;
    this.discountTe = discountTe;
    this.dishGivingTv = dishGivingTv;
    this.nameTv = nameTv;
    this.otherEt = otherEt;
    this.picIv = picIv;
    this.priceTv = priceTv;
    this.productInfoLayout = productInfoLayout;
    this.productNoTv = productNoTv;
    this.productPriceLayout = productPriceLayout;
    this.seasonRl = seasonRl;
    this.typeSp = typeSp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout parameters are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the returned view is this layout's root and not the parent;
    // bind depends on searching from that root. With attachToParent true, parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_product_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductDiscountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in alphabetical order of the ids and stop at the first null, with id still
    // holding that id for the message. A layout lacking both picIv and typeSp reports picIv, since
    // picIv comes earlier in the order.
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

      // findChildViewById returns whatever type this variable declares, so a view of another class
      // at this id throws ClassCastException instead of breaking out.
      id = R.id.discountAmtTe;
      TitleEditView discountAmtTe = ViewBindings.findChildViewById(rootView, id);
      if (discountAmtTe == null) {
        break missingId;
      }

      id = R.id.discountInfoTv;
      TextView discountInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (discountInfoTv == null) {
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
      TitleEditView discountProductNumTe = ViewBindings.findChildViewById(rootView, id);
      if (discountProductNumTe == null) {
        break missingId;
      }

      id = R.id.discountTe;
      TitleEditView discountTe = ViewBindings.findChildViewById(rootView, id);
      if (discountTe == null) {
        break missingId;
      }

      id = R.id.dishGivingTv;
      TextView dishGivingTv = ViewBindings.findChildViewById(rootView, id);
      if (dishGivingTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.otherEt;
      EditText otherEt = ViewBindings.findChildViewById(rootView, id);
      if (otherEt == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      RelativeLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.productNoTv;
      TextView productNoTv = ViewBindings.findChildViewById(rootView, id);
      if (productNoTv == null) {
        break missingId;
      }

      id = R.id.productPriceLayout;
      RelativeLayout productPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (productPriceLayout == null) {
        break missingId;
      }

      id = R.id.seasonRl;
      LinearLayout seasonRl = ViewBindings.findChildViewById(rootView, id);
      if (seasonRl == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all nineteen children were found.
      id = R.id.typeSp;
      Spinner typeSp = ViewBindings.findChildViewById(rootView, id);
      if (typeSp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view of the layout is not a RelativeLayout,
      // even though every child lookup succeeded.
      return new DialogProductDiscountBinding((RelativeLayout) rootView, amtUnitTv, cancelBtn,
          confirmBtn, discountAmtTe, discountInfoTv, discountLayout, discountPriceTv,
          discountProductNumTe, discountTe, dishGivingTv, nameTv, otherEt, picIv, priceTv,
          productInfoLayout, productNoTv, productPriceLayout, seasonRl, typeSp);
    }
    // Reached only through a break. getResourceName turns the stored id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
