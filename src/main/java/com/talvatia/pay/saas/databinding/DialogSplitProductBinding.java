/*
 * Binds the dialog_split_product layout, the largest here. A RelativeLayout root holds fifteen
 * child views: count add and remove TextViews, the countEt EditText, a product image, name, number
 * and price texts, discount views, the layouts that group them, and cancel and confirm Buttons.
 * The inflate overloads create the view tree and pass it to bind. bind looks up every child in a
 * fixed order and builds the binding through the private constructor only when all fifteen exist.
 * If any lookup fails, bind stops and throws with that view's resource name, so a caller never
 * receives a binding with a null field.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSplitProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final LinearLayout addLy;

  @NonNull
  public final TextView amtUnitTv;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText countEt;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final TextView nameTv;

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
  public final TextView removeCountTv;

  /**
   * Takes the root plus the fifteen children in the same order bind passes them. Many parameters
   * share a type, such as the TextViews and the two RelativeLayouts, so swapping two arguments
   * would still compile but would wire the wrong views to the fields.
   */
  private DialogSplitProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addCountTv, @NonNull LinearLayout addLy, @NonNull TextView amtUnitTv,
      @NonNull Button cancelBtn, @NonNull Button confirmBtn, @NonNull EditText countEt,
      @NonNull LinearLayout discountLayout, @NonNull TextView discountPriceTv,
      @NonNull TextView nameTv, @NonNull ImageView picIv, @NonNull TextView priceTv,
      @NonNull RelativeLayout productInfoLayout, @NonNull TextView productNoTv,
      @NonNull RelativeLayout productPriceLayout, @NonNull TextView removeCountTv) {
    // Each field is assigned from the parameter of the same name, which keeps the field-to-view
    // mapping exactly as bind resolved it.
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addLy = addLy;
    this.amtUnitTv = amtUnitTv;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.countEt = countEt;
    this.discountLayout = discountLayout;
    this.discountPriceTv = discountPriceTv;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.priceTv = priceTv;
    this.productInfoLayout = productInfoLayout;
    this.productNoTv = productNoTv;
    this.productPriceLayout = productPriceLayout;
    this.removeCountTv = removeCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplitProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplitProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false means the parent only supplies layout params for the root. The
    // attach step below is separate and calls addView on parent, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_split_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplitProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup, so on a break id names exactly the view that
    // failed. For example, if countEt is absent, the first five lookups succeed, the sixth breaks
    // with id equal to R.id.countEt, and the remaining nine are never searched.
    missingId: {
      id = R.id.addCountTv;
      TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addLy;
      // addLy is typed as LinearLayout, so the view under this id must be a LinearLayout or
      // subclass. Otherwise the cast on assignment throws ClassCastException.
      LinearLayout addLy = ViewBindings.findChildViewById(rootView, id);
      if (addLy == null) {
        break missingId;
      }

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

      id = R.id.countEt;
      // countEt must be an EditText; a plain TextView under this id would fail the cast on
      // assignment.
      EditText countEt = ViewBindings.findChildViewById(rootView, id);
      if (countEt == null) {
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

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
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
      // productInfoLayout is a RelativeLayout found inside the root, separate from the root
      // RelativeLayout itself.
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

      id = R.id.removeCountTv;
      // removeCountTv is the last lookup; reaching the return below means all fifteen children
      // were found.
      TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException if the layout's top
      // element has another type. The argument order here must match the constructor's parameter
      // order.
      return new DialogSplitProductBinding((RelativeLayout) rootView, addCountTv, addLy, amtUnitTv,
          cancelBtn, confirmBtn, countEt, discountLayout, discountPriceTv, nameTv, picIv, priceTv,
          productInfoLayout, productNoTv, productPriceLayout, removeCountTv);
    }
    // Reached only after a break; getResourceName turns the saved id into its package-qualified
    // name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
