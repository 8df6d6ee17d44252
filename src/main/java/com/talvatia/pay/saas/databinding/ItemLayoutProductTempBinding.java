/*
 * Binds the product item layout, a FrameLayout root with twenty-seven required children, to public
 * non-null fields. Both inflate overloads build the tree from the layout resource and hand the
 * root to bind. bind finds each child by id in field order, stops at the first one missing, and
 * throws a NullPointerException naming it. Only when every lookup succeeds does bind call the
 * private constructor, so callers never see a wrapper with a null field. Instances hold nothing
 * but these view references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutProductTempBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the view handed to bind, not a child found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout addFl;

  @NonNull
  public final TextView couTv;

  @NonNull
  public final LinearLayout countLy;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final FrameLayout decFl;

  @NonNull
  public final TextView discountTypeTv;

  @NonNull
  public final TextView formulaSpecTv;

  @NonNull
  public final TextView gzTv;

  @NonNull
  public final ImageView hyIv;

  @NonNull
  public final ImageView labelIv;

  @NonNull
  public final RelativeLayout memberPriceRl;

  @NonNull
  public final TextView memberPriceTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView noStockIv;

  @NonNull
  public final TextView orderedCount;

  @NonNull
  public final TextView orderedCountImage;

  @NonNull
  public final TextView overSoldTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final LinearLayout pirceLl;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productBarcodeTv;

  @NonNull
  public final TextView productNoTv;

  @NonNull
  public final TextView promotionTv;

  @NonNull
  public final TextView selectCountTv;

  @NonNull
  public final View selectEdView;

  @NonNull
  public final TextView stockLimitTv;

  @NonNull
  public final TextView whsTv;

  /**
   * Private, so bind is its only caller. Each argument has already passed a null check, which is
   * what the NonNull markers on the fields rely on.
   */
  private ItemLayoutProductTempBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout addFl,
      @NonNull TextView couTv, @NonNull LinearLayout countLy, @NonNull TextView countTv,
      @NonNull FrameLayout decFl, @NonNull TextView discountTypeTv,
      @NonNull TextView formulaSpecTv, @NonNull TextView gzTv, @NonNull ImageView hyIv,
      @NonNull ImageView labelIv, @NonNull RelativeLayout memberPriceRl,
      @NonNull TextView memberPriceTv, @NonNull TextView nameTv, @NonNull ImageView noStockIv,
      @NonNull TextView orderedCount, @NonNull TextView orderedCountImage,
      @NonNull TextView overSoldTv, @NonNull ImageView picIv, @NonNull LinearLayout pirceLl,
      @NonNull TextView priceTv, @NonNull TextView productBarcodeTv,
      @NonNull TextView productNoTv, @NonNull TextView promotionTv,
      @NonNull TextView selectCountTv, @NonNull View selectEdView,
      @NonNull TextView stockLimitTv, @NonNull TextView whsTv) {
    this.rootView = rootView;
    this.addFl = addFl;
    this.couTv = couTv;
    this.countLy = countLy;
    this.countTv = countTv;
    this.decFl = decFl;
    this.discountTypeTv = discountTypeTv;
    this.formulaSpecTv = formulaSpecTv;
    this.gzTv = gzTv;
    this.hyIv = hyIv;
    this.labelIv = labelIv;
    this.memberPriceRl = memberPriceRl;
    this.memberPriceTv = memberPriceTv;
    this.nameTv = nameTv;
    this.noStockIv = noStockIv;
    this.orderedCount = orderedCount;
    this.orderedCountImage = orderedCountImage;
    this.overSoldTv = overSoldTv;
    this.picIv = picIv;
    this.pirceLl = pirceLl;
    this.priceTv = priceTv;
    this.productBarcodeTv = productBarcodeTv;
    this.productNoTv = productNoTv;
    this.promotionTv = promotionTv;
    this.selectCountTv = selectCountTv;
    this.selectEdView = selectEdView;
    this.stockLimitTv = stockLimitTv;
    this.whsTv = whsTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductTempBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build LayoutParams from, so the
    // root's layout_ attributes take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false because an attaching inflate returns the parent, and bind needs
    // the row's own FrameLayout root. When attachToParent is true, the root is added afterwards,
    // so parent must be non-null.
    View root = inflater.inflate(R.layout.item_layout_product_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductTempBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // The twenty-seven lookups run top to bottom. If picIv is missing, the break leaves id set to
    // picIv, and the later lookups, such as whsTv, never run even if they would also fail.
    missingId: {
      id = R.id.addFl;
      // Each lookup assigns to a concrete type. A view that has the right id but a different class
      // throws a ClassCastException at the assignment instead of taking the break.
      FrameLayout addFl = ViewBindings.findChildViewById(rootView, id);
      if (addFl == null) {
        break missingId;
      }

      id = R.id.couTv;
      TextView couTv = ViewBindings.findChildViewById(rootView, id);
      if (couTv == null) {
        break missingId;
      }

      id = R.id.countLy;
      LinearLayout countLy = ViewBindings.findChildViewById(rootView, id);
      if (countLy == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.decFl;
      FrameLayout decFl = ViewBindings.findChildViewById(rootView, id);
      if (decFl == null) {
        break missingId;
      }

      id = R.id.discountTypeTv;
      TextView discountTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTypeTv == null) {
        break missingId;
      }

      id = R.id.formulaSpecTv;
      TextView formulaSpecTv = ViewBindings.findChildViewById(rootView, id);
      if (formulaSpecTv == null) {
        break missingId;
      }

      id = R.id.gzTv;
      TextView gzTv = ViewBindings.findChildViewById(rootView, id);
      if (gzTv == null) {
        break missingId;
      }

      id = R.id.hyIv;
      ImageView hyIv = ViewBindings.findChildViewById(rootView, id);
      if (hyIv == null) {
        break missingId;
      }

      id = R.id.labelIv;
      ImageView labelIv = ViewBindings.findChildViewById(rootView, id);
      if (labelIv == null) {
        break missingId;
      }

      id = R.id.memberPriceRl;
      RelativeLayout memberPriceRl = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceRl == null) {
        break missingId;
      }

      id = R.id.memberPriceTv;
      TextView memberPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noStockIv;
      ImageView noStockIv = ViewBindings.findChildViewById(rootView, id);
      if (noStockIv == null) {
        break missingId;
      }

      id = R.id.orderedCount;
      TextView orderedCount = ViewBindings.findChildViewById(rootView, id);
      if (orderedCount == null) {
        break missingId;
      }

      id = R.id.orderedCountImage;
      TextView orderedCountImage = ViewBindings.findChildViewById(rootView, id);
      if (orderedCountImage == null) {
        break missingId;
      }

      id = R.id.overSoldTv;
      TextView overSoldTv = ViewBindings.findChildViewById(rootView, id);
      if (overSoldTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.pirceLl;
      LinearLayout pirceLl = ViewBindings.findChildViewById(rootView, id);
      if (pirceLl == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productBarcodeTv;
      TextView productBarcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (productBarcodeTv == null) {
        break missingId;
      }

      id = R.id.productNoTv;
      TextView productNoTv = ViewBindings.findChildViewById(rootView, id);
      if (productNoTv == null) {
        break missingId;
      }

      id = R.id.promotionTv;
      TextView promotionTv = ViewBindings.findChildViewById(rootView, id);
      if (promotionTv == null) {
        break missingId;
      }

      id = R.id.selectCountTv;
      TextView selectCountTv = ViewBindings.findChildViewById(rootView, id);
      if (selectCountTv == null) {
        break missingId;
      }

      id = R.id.selectEdView;
      // selectEdView is typed as plain View, so any class with this id is accepted. A null result
      // is its only failure.
      View selectEdView = ViewBindings.findChildViewById(rootView, id);
      if (selectEdView == null) {
        break missingId;
      }

      id = R.id.stockLimitTv;
      TextView stockLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (stockLimitTv == null) {
        break missingId;
      }

      id = R.id.whsTv;
      // Runs only after the twenty-six earlier lookups have succeeded, so a missing whsTv is
      // reported only when everything before it is present.
      TextView whsTv = ViewBindings.findChildViewById(rootView, id);
      if (whsTv == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Many arguments share the TextView type, so swapping
      // two of them would still compile but bind the wrong views. Their order must follow the
      // constructor's parameter list.
      return new ItemLayoutProductTempBinding((FrameLayout) rootView, addFl, couTv, countLy,
          countTv, decFl, discountTypeTv, formulaSpecTv, gzTv, hyIv, labelIv, memberPriceRl,
          memberPriceTv, nameTv, noStockIv, orderedCount, orderedCountImage, overSoldTv, picIv,
          pirceLl, priceTv, productBarcodeTv, productNoTv, promotionTv, selectCountTv, selectEdView,
          stockLimitTv, whsTv);
    }
    // getResourceName gives the full package:type/entry name of the id left by the break, which
    // keeps the message specific to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
