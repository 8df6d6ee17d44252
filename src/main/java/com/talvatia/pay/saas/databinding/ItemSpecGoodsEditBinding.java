/*
 * Holds typed references to the child views of the item_spec_goods_edit layout, so callers can
 * reach each one through a field instead of searching the tree themselves. Instances come only
 * from the static methods. The inflate overloads turn the layout resource into a view tree and
 * pass its root to bind. bind looks up every required child by id in a fixed order and hands them
 * all to the private constructor. If any child is absent, bind stops at the first one in that
 * order and throws a NullPointerException naming its id, so a returned binding has every field
 * set. The root must be a ConstraintLayout, because bind casts it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MyEditText;
import com.talvatia.pay.saas.views.SpecProductSelecetBackPrinterView;
import com.talvatia.pay.saas.views.UploadPicView;
import com.talvatia.pay.saas.views.productViews.EditAttrAndFeedingView;

/**
 * Every view field is public and final and is assigned once, in the constructor, from the lookups
 * in bind. Callers read the views directly and never replace them.
 */
public final class ItemSpecGoodsEditBinding implements ViewBinding {
  /**
   * Not looked up by id: this is the very view passed to bind, cast to ConstraintLayout, and it is
   * reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First id checked in bind. If several children are missing, the error names this one whenever
   * it is among them, since bind breaks on the first null.
   */
  @NonNull
  public final EditAttrAndFeedingView attAndFeedingView;

  @NonNull
  public final Switch cashierShowCp;

  @NonNull
  public final LinearLayout cashierShowLl;

  /**
   * Like every field here, its declared type must match the element in the layout. The generic
   * lookup in bind is cast to this type at assignment, and any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView geneBarcode7Tv;

  @NonNull
  public final TextView geneBarcodeTv;

  @NonNull
  public final TextView goodsUnitTv;

  @NonNull
  public final TextView hintWeightTv;

  @NonNull
  public final MyEditText jhPriceEt;

  /**
   * A ConstraintLayout Group, found by id like any other child. Changing its visibility applies to
   * the views it references in the layout rather than to a view of its own.
   */
  @NonNull
  public final Group jhPriceGp;

  @NonNull
  public final TextView jhPriceTitleTv;

  @NonNull
  public final TextView jhPriceUnintTv;

  @NonNull
  public final Group linePriceGp;

  @NonNull
  public final TextView mainSpecLabelTv;

  @NonNull
  public final TextView mainSpecUnitExchangeTv;

  @NonNull
  public final RelativeLayout picLogoRl;

  @NonNull
  public final UploadPicView picView;

  /**
   * Declared as the platform EditText, while the other edit fields here are MyEditText. The layout
   * element must be an EditText or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final EditText pluET;

  @NonNull
  public final TextView pluTv;

  /**
   * A custom view type from the app's views package. bind only checks that a view with this id
   * exists and has this type; it configures nothing on it.
   */
  @NonNull
  public final SpecProductSelecetBackPrinterView printerSetView;

  @NonNull
  public final Group purchaseCoGp;

  @NonNull
  public final MyEditText purchaseConvertCountEt;

  @NonNull
  public final MyEditText purchaseCountEt;

  @NonNull
  public final TextView purchaseUnitSelcetTv;

  @NonNull
  public final TextView purchaseUnitTv;

  @NonNull
  public final TextView purchaseUnitTx;

  @NonNull
  public final ImageView scanCodeIv;

  @NonNull
  public final MyEditText specBarcodeEt;

  @NonNull
  public final TextView specBarcodeTitleTv;

  @NonNull
  public final TextView specContentTv;

  @NonNull
  public final MyEditText specCountEt;

  @NonNull
  public final TextView specCountTitleTv;

  /**
   * A ConstraintLayout nested inside the root, separate from the one returned by getRoot. Changing
   * one does not affect the other reference.
   */
  @NonNull
  public final ConstraintLayout specEditRealView;

  @NonNull
  public final TextView specExchangeUnitTv;

  @NonNull
  public final MyEditText specIncreaseSellCopiesEt;

  @NonNull
  public final TextView specIncreaseSellCopiesTitleTv;

  @NonNull
  public final MyEditText specLimitCopiesEt;

  @NonNull
  public final TextView specLimitCopiesTitleTv;

  @NonNull
  public final MyEditText specLinePriceEt;

  @NonNull
  public final TextView specLinePriceTitleTv;

  @NonNull
  public final TextView specLinePriceUnintTv;

  @NonNull
  public final MyEditText specNameEt;

  @NonNull
  public final TextView specNameTitleTv;

  @NonNull
  public final RelativeLayout specParamsLl;

  @NonNull
  public final TextView specParamsTitleTx;

  @NonNull
  public final TextView specParamsTv;

  @NonNull
  public final MyEditText specPriceEt;

  @NonNull
  public final TextView specPriceTitleTv;

  @NonNull
  public final TextView specPriceUnintTv;

  @NonNull
  public final MyEditText specStartSellCopiesEt;

  @NonNull
  public final TextView specStartSellCopiesTitleTv;

  /**
   * Another Group. As with the other Group fields, a layout edit that drops it makes bind throw
   * even if the views it referenced are still present.
   */
  @NonNull
  public final Group specStockConverGp;

  @NonNull
  public final TextView specUnitExchangeTitleTv;

  @NonNull
  public final MyEditText specUnitExchangeValueEt;

  @NonNull
  public final TextView specUnitTitleTv;

  @NonNull
  public final TextView specUnitTv;

  @NonNull
  public final MyEditText specVipPointEt;

  @NonNull
  public final TextView specVipPointUnintTv;

  @NonNull
  public final MyEditText specVipPriceEt;

  @NonNull
  public final TextView specVipPriceTitleTv;

  @NonNull
  public final TextView specVipPriceUnintTv;

  @NonNull
  public final MyEditText storePriceEt;

  @NonNull
  public final Group storePriceGp;

  @NonNull
  public final TextView storePriceTitleTv;

  @NonNull
  public final TextView storePriceUnintTv;

  @NonNull
  public final TextView titleInfoTv;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final TextView unitExchangeTitleTv;

  /**
   * Declared as ConstraintLayout whatever its name suggests, so the layout element with this id
   * must be a ConstraintLayout or a subclass.
   */
  @NonNull
  public final ConstraintLayout unitRl;

  /**
   * A Switch, checked for its type like the other fields. Replacing it in the layout with a
   * different widget needs a matching change here and in bind.
   */
  @NonNull
  public final Switch weightCb;

  @NonNull
  public final RelativeLayout weightLl;

  @NonNull
  public final TextView weightTlTv;

  /**
   * This Switch and its enclosing LinearLayout below are the last two lookups in bind, so they are
   * reported as missing only when every earlier id was found.
   */
  @NonNull
  public final Switch xcxShowCp;

  @NonNull
  public final LinearLayout xcxShowLl;

  /**
   * Private, so bind is the only caller. The parameter order must match the argument order in
   * bind's constructor call. Many parameters share a type such as TextView or MyEditText, so
   * swapping two of them would still compile and silently bind the wrong views to those fields.
   */
  private ItemSpecGoodsEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditAttrAndFeedingView attAndFeedingView, @NonNull Switch cashierShowCp,
      @NonNull LinearLayout cashierShowLl, @NonNull ImageView deleteIv,
      @NonNull TextView geneBarcode7Tv, @NonNull TextView geneBarcodeTv,
      @NonNull TextView goodsUnitTv, @NonNull TextView hintWeightTv,
      @NonNull MyEditText jhPriceEt, @NonNull Group jhPriceGp, @NonNull TextView jhPriceTitleTv,
      @NonNull TextView jhPriceUnintTv, @NonNull Group linePriceGp,
      @NonNull TextView mainSpecLabelTv, @NonNull TextView mainSpecUnitExchangeTv,
      @NonNull RelativeLayout picLogoRl, @NonNull UploadPicView picView, @NonNull EditText pluET,
      @NonNull TextView pluTv, @NonNull SpecProductSelecetBackPrinterView printerSetView,
      @NonNull Group purchaseCoGp, @NonNull MyEditText purchaseConvertCountEt,
      @NonNull MyEditText purchaseCountEt, @NonNull TextView purchaseUnitSelcetTv,
      @NonNull TextView purchaseUnitTv, @NonNull TextView purchaseUnitTx,
      @NonNull ImageView scanCodeIv, @NonNull MyEditText specBarcodeEt,
      @NonNull TextView specBarcodeTitleTv, @NonNull TextView specContentTv,
      @NonNull MyEditText specCountEt, @NonNull TextView specCountTitleTv,
      @NonNull ConstraintLayout specEditRealView, @NonNull TextView specExchangeUnitTv,
      @NonNull MyEditText specIncreaseSellCopiesEt,
      @NonNull TextView specIncreaseSellCopiesTitleTv, @NonNull MyEditText specLimitCopiesEt,
      @NonNull TextView specLimitCopiesTitleTv, @NonNull MyEditText specLinePriceEt,
      @NonNull TextView specLinePriceTitleTv, @NonNull TextView specLinePriceUnintTv,
      @NonNull MyEditText specNameEt, @NonNull TextView specNameTitleTv,
      @NonNull RelativeLayout specParamsLl, @NonNull TextView specParamsTitleTx,
      @NonNull TextView specParamsTv, @NonNull MyEditText specPriceEt,
      @NonNull TextView specPriceTitleTv, @NonNull TextView specPriceUnintTv,
      @NonNull MyEditText specStartSellCopiesEt, @NonNull TextView specStartSellCopiesTitleTv,
      @NonNull Group specStockConverGp, @NonNull TextView specUnitExchangeTitleTv,
      @NonNull MyEditText specUnitExchangeValueEt, @NonNull TextView specUnitTitleTv,
      @NonNull TextView specUnitTv, @NonNull MyEditText specVipPointEt,
      @NonNull TextView specVipPointUnintTv, @NonNull MyEditText specVipPriceEt,
      @NonNull TextView specVipPriceTitleTv, @NonNull TextView specVipPriceUnintTv,
      @NonNull MyEditText storePriceEt, @NonNull Group storePriceGp,
      @NonNull TextView storePriceTitleTv, @NonNull TextView storePriceUnintTv,
      @NonNull TextView titleInfoTv, @NonNull LinearLayout topLl,
      @NonNull TextView unitExchangeTitleTv, @NonNull ConstraintLayout unitRl,
      @NonNull Switch weightCb, @NonNull RelativeLayout weightLl, @NonNull TextView weightTlTv,
      @NonNull Switch xcxShowCp, @NonNull LinearLayout xcxShowLl) {
    // The root is stored apart from the children and has no public field. getRoot is its only
    // accessor.
    this.rootView = rootView;
    this.attAndFeedingView = attAndFeedingView;
    this.cashierShowCp = cashierShowCp;
    this.cashierShowLl = cashierShowLl;
    this.deleteIv = deleteIv;
    this.geneBarcode7Tv = geneBarcode7Tv;
    this.geneBarcodeTv = geneBarcodeTv;
    this.goodsUnitTv = goodsUnitTv;
    this.hintWeightTv = hintWeightTv;
    this.jhPriceEt = jhPriceEt;
    this.jhPriceGp = jhPriceGp;
    this.jhPriceTitleTv = jhPriceTitleTv;
    this.jhPriceUnintTv = jhPriceUnintTv;
    this.linePriceGp = linePriceGp;
    this.mainSpecLabelTv = mainSpecLabelTv;
    this.mainSpecUnitExchangeTv = mainSpecUnitExchangeTv;
    this.picLogoRl = picLogoRl;
    this.picView = picView;
    this.pluET = pluET;
    this.pluTv = pluTv;
    this.printerSetView = printerSetView;
    this.purchaseCoGp = purchaseCoGp;
    this.purchaseConvertCountEt = purchaseConvertCountEt;
    this.purchaseCountEt = purchaseCountEt;
    this.purchaseUnitSelcetTv = purchaseUnitSelcetTv;
    this.purchaseUnitTv = purchaseUnitTv;
    this.purchaseUnitTx = purchaseUnitTx;
    this.scanCodeIv = scanCodeIv;
    this.specBarcodeEt = specBarcodeEt;
    this.specBarcodeTitleTv = specBarcodeTitleTv;
    this.specContentTv = specContentTv;
    this.specCountEt = specCountEt;
    this.specCountTitleTv = specCountTitleTv;
    this.specEditRealView = specEditRealView;
    this.specExchangeUnitTv = specExchangeUnitTv;
    this.specIncreaseSellCopiesEt = specIncreaseSellCopiesEt;
    this.specIncreaseSellCopiesTitleTv = specIncreaseSellCopiesTitleTv;
    this.specLimitCopiesEt = specLimitCopiesEt;
    this.specLimitCopiesTitleTv = specLimitCopiesTitleTv;
    this.specLinePriceEt = specLinePriceEt;
    this.specLinePriceTitleTv = specLinePriceTitleTv;
    this.specLinePriceUnintTv = specLinePriceUnintTv;
    this.specNameEt = specNameEt;
    this.specNameTitleTv = specNameTitleTv;
    this.specParamsLl = specParamsLl;
    this.specParamsTitleTx = specParamsTitleTx;
    this.specParamsTv = specParamsTv;
    this.specPriceEt = specPriceEt;
    this.specPriceTitleTv = specPriceTitleTv;
    this.specPriceUnintTv = specPriceUnintTv;
    this.specStartSellCopiesEt = specStartSellCopiesEt;
    this.specStartSellCopiesTitleTv = specStartSellCopiesTitleTv;
    this.specStockConverGp = specStockConverGp;
    this.specUnitExchangeTitleTv = specUnitExchangeTitleTv;
    this.specUnitExchangeValueEt = specUnitExchangeValueEt;
    this.specUnitTitleTv = specUnitTitleTv;
    this.specUnitTv = specUnitTv;
    this.specVipPointEt = specVipPointEt;
    this.specVipPointUnintTv = specVipPointUnintTv;
    this.specVipPriceEt = specVipPriceEt;
    this.specVipPriceTitleTv = specVipPriceTitleTv;
    this.specVipPriceUnintTv = specVipPriceUnintTv;
    this.storePriceEt = storePriceEt;
    this.storePriceGp = storePriceGp;
    this.storePriceTitleTv = storePriceTitleTv;
    this.storePriceUnintTv = storePriceUnintTv;
    this.titleInfoTv = titleInfoTv;
    this.topLl = topLl;
    this.unitExchangeTitleTv = unitExchangeTitleTv;
    this.unitRl = unitRl;
    this.weightCb = weightCb;
    this.weightLl = weightLl;
    this.weightTlTv = weightTlTv;
    this.xcxShowCp = xcxShowCp;
    this.xcxShowLl = xcxShowLl;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to ConstraintLayout. Callers get the
   * root's real type without a cast, and it is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that creates a detached tree, for callers that add the root to a container
   * themselves.
   */
  @NonNull
  public static ItemSpecGoodsEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params from a parent, so layout_
    // attributes on the layout's root element are not applied until the caller adds the root
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the layout params for the root even when attachToParent is false.
   * When attachToParent is true, parent must not be null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ItemSpecGoodsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. With true, LayoutInflater.inflate
    // would return the parent rather than the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.item_spec_goods_edit, parent, false);
    // Attaching by hand after inflating keeps the returned root intact. With attachToParent false
    // the caller must add the root to a container itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // The child lookups and the root cast happen in bind, so a layout that lacks a required id
    // fails here, during inflation, not later when a field is used.
    return bind(root);
  }

  /**
   * Works on any view tree already built from this layout, not only one produced by inflate.
   * rootView must be a ConstraintLayout holding every required id. Otherwise bind throws
   * ClassCastException for a wrong root type or for a child of the wrong type, or
   * NullPointerException for a missing child.
   */
  @NonNull
  public static ItemSpecGoodsEditBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // The labeled block stands in for a chain of nested ifs. Reaching its end returns the binding,
    // and any break falls through to the error code after it with id still set.
    missingId: {
      // id is assigned before each lookup so that it always holds the id being searched when a
      // break happens. Reordering these two lines would report the previous view instead of the
      // missing one.
      id = R.id.attAndFeedingView;
      // ViewBindings.findChildViewById returns a View of the inferred generic type. The cast to
      // EditAttrAndFeedingView is applied on this assignment, so a wrong-typed view throws here
      // rather than producing null.
      EditAttrAndFeedingView attAndFeedingView = ViewBindings.findChildViewById(rootView, id);
      if (attAndFeedingView == null) {
        // For example, a layout with no view for this id leaves id equal to R.id.attAndFeedingView
        // and skips every remaining lookup.
        break missingId;
      }

      id = R.id.cashierShowCp;
      Switch cashierShowCp = ViewBindings.findChildViewById(rootView, id);
      if (cashierShowCp == null) {
        break missingId;
      }

      // Resource names in this layout mix underscores and camelCase, so the name searched here is
      // cashier_show_ll even though the field is cashierShowLl. Renaming an id means changing the
      // R.id reference here.
      id = R.id.cashier_show_ll;
      LinearLayout cashierShowLl = ViewBindings.findChildViewById(rootView, id);
      if (cashierShowLl == null) {
        break missingId;
      }

      // Worked case: if deleteIv and geneBarcodeTv are both absent, the first three lookups
      // succeed, id becomes R.id.deleteIv, the lookup yields null and the block is left. The error
      // names deleteIv only, and geneBarcodeTv is never searched.
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.geneBarcode7Tv;
      TextView geneBarcode7Tv = ViewBindings.findChildViewById(rootView, id);
      if (geneBarcode7Tv == null) {
        break missingId;
      }

      id = R.id.geneBarcodeTv;
      TextView geneBarcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (geneBarcodeTv == null) {
        break missingId;
      }

      id = R.id.goodsUnitTv;
      TextView goodsUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsUnitTv == null) {
        break missingId;
      }

      id = R.id.hintWeightTv;
      TextView hintWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (hintWeightTv == null) {
        break missingId;
      }

      id = R.id.jh_price_et;
      MyEditText jhPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (jhPriceEt == null) {
        break missingId;
      }

      // Group lookups use the same by-id search as ordinary children, so each Group must carry its
      // own id in the layout for bind to succeed.
      id = R.id.jh_price_gp;
      Group jhPriceGp = ViewBindings.findChildViewById(rootView, id);
      if (jhPriceGp == null) {
        break missingId;
      }

      id = R.id.jh_price_title_tv;
      TextView jhPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (jhPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.jh_price_unint_tv;
      TextView jhPriceUnintTv = ViewBindings.findChildViewById(rootView, id);
      if (jhPriceUnintTv == null) {
        break missingId;
      }

      id = R.id.linePriceGp;
      Group linePriceGp = ViewBindings.findChildViewById(rootView, id);
      if (linePriceGp == null) {
        break missingId;
      }

      id = R.id.main_spec_label_tv;
      TextView mainSpecLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (mainSpecLabelTv == null) {
        break missingId;
      }

      id = R.id.main_spec_unit_exchange_tv;
      TextView mainSpecUnitExchangeTv = ViewBindings.findChildViewById(rootView, id);
      if (mainSpecUnitExchangeTv == null) {
        break missingId;
      }

      id = R.id.picLogoRl;
      RelativeLayout picLogoRl = ViewBindings.findChildViewById(rootView, id);
      if (picLogoRl == null) {
        break missingId;
      }

      id = R.id.picView;
      UploadPicView picView = ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
        break missingId;
      }

      // Matches pluET's declared EditText type, so a MyEditText at this id would also pass,
      // provided it extends EditText.
      id = R.id.pluET;
      EditText pluET = ViewBindings.findChildViewById(rootView, id);
      if (pluET == null) {
        break missingId;
      }

      id = R.id.pluTv;
      TextView pluTv = ViewBindings.findChildViewById(rootView, id);
      if (pluTv == null) {
        break missingId;
      }

      // Custom views go through the same by-id check as the platform widgets. Only their presence
      // and type are verified here.
      id = R.id.printerSetView;
      SpecProductSelecetBackPrinterView printerSetView = ViewBindings.findChildViewById(rootView, id);
      if (printerSetView == null) {
        break missingId;
      }

      id = R.id.purchaseCoGp;
      Group purchaseCoGp = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCoGp == null) {
        break missingId;
      }

      id = R.id.purchaseConvertCountEt;
      MyEditText purchaseConvertCountEt = ViewBindings.findChildViewById(rootView, id);
      if (purchaseConvertCountEt == null) {
        break missingId;
      }

      id = R.id.purchaseCountEt;
      MyEditText purchaseCountEt = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCountEt == null) {
        break missingId;
      }

      id = R.id.purchaseUnitSelcetTv;
      TextView purchaseUnitSelcetTv = ViewBindings.findChildViewById(rootView, id);
      if (purchaseUnitSelcetTv == null) {
        break missingId;
      }

      id = R.id.purchaseUnitTv;
      TextView purchaseUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (purchaseUnitTv == null) {
        break missingId;
      }

      id = R.id.purchaseUnitTx;
      TextView purchaseUnitTx = ViewBindings.findChildViewById(rootView, id);
      if (purchaseUnitTx == null) {
        break missingId;
      }

      id = R.id.scanCodeIv;
      ImageView scanCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeIv == null) {
        break missingId;
      }

      id = R.id.spec_barcode_et;
      MyEditText specBarcodeEt = ViewBindings.findChildViewById(rootView, id);
      if (specBarcodeEt == null) {
        break missingId;
      }

      id = R.id.spec_barcode_title_tv;
      TextView specBarcodeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (specBarcodeTitleTv == null) {
        break missingId;
      }

      id = R.id.spec_content_tv;
      TextView specContentTv = ViewBindings.findChildViewById(rootView, id);
      if (specContentTv == null) {
        break missingId;
      }

      id = R.id.spec_count_et;
      MyEditText specCountEt = ViewBindings.findChildViewById(rootView, id);
      if (specCountEt == null) {
        break missingId;
      }

      id = R.id.spec_count_title_tv;
      TextView specCountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (specCountTitleTv == null) {
        break missingId;
      }

      // This finds the nested ConstraintLayout child by its id. The root itself is never searched
      // for and is cast directly in the constructor call below.
      id = R.id.spec_edit_real_view;
      ConstraintLayout specEditRealView = ViewBindings.findChildViewById(rootView, id);
      if (specEditRealView == null) {
        break missingId;
      }

      id = R.id.spec_exchange_unit_tv;
      TextView specExchangeUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (specExchangeUnitTv == null) {
        break missingId;
      }

      id = R.id.spec_increase_sell_copies_et;
      MyEditText specIncreaseSellCopiesEt = ViewBindings.findChildViewById(rootView, id);
      if (specIncreaseSellCopiesEt == null) {
        break missingId;
      }

      id = R.id.spec_increase_sell_copies_title_tv;
      TextView specIncreaseSellCopiesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (specIncreaseSellCopiesTitleTv == null) {
        break missingId;
      }

      id = R.id.spec_limit_copies_et;
      MyEditText specLimitCopiesEt = ViewBindings.findChildViewById(rootView, id);
      if (specLimitCopiesEt == null) {
        break missingId;
      }

      id = R.id.spec_limit_copies_title_tv;
      TextView specLimitCopiesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (specLimitCopiesTitleTv == null) {
        break missingId;
      }

      id = R.id.spec_line_price_et;
      MyEditText specLinePriceEt = ViewBindings.findChildViewById(rootView, id);
      if (specLinePriceEt == null) {
        break missingId;
      }

      id = R.id.spec_line_price_title_tv;
      TextView specLinePriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (specLinePriceTitleTv == null) {
        break missingId;
      }

      id = R.id.spec_line_price_unint_tv;
      TextView specLinePriceUnintTv = ViewBindings.findChildViewById(rootView, id);
      if (specLinePriceUnintTv == null) {
        break missingId;
      }

      id = R.id.spec_name_et;
      MyEditText specNameEt = ViewBindings.findChildViewById(rootView, id);
      if (specNameEt == null) {
        break missingId;
      }

      id = R.id.spec_name_title_tv;
      TextView specNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (specNameTitleTv == null) {
        break missingId;
      }

      id = R.id.specParamsLl;
      RelativeLayout specParamsLl = ViewBindings.findChildViewById(rootView, id);
      if (specParamsLl == null) {
        break missingId;
      }

      id = R.id.specParamsTitleTx;
      TextView specParamsTitleTx = ViewBindings.findChildViewById(rootView, id);
      if (specParamsTitleTx == null) {
        break missingId;
      }

      id = R.id.specParamsTv;
      TextView specParamsTv = ViewBindings.findChildViewById(rootView, id);
      if (specParamsTv == null) {
        break missingId;
      }

      id = R.id.spec_price_et;
      MyEditText specPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (specPriceEt == null) {
        break missingId;
      }

      id = R.id.spec_price_title_tv;
      TextView specPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (specPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.spec_price_unint_tv;
      TextView specPriceUnintTv = ViewBindings.findChildViewById(rootView, id);
      if (specPriceUnintTv == null) {
        break missingId;
      }

      id = R.id.spec_start_sell_copies_et;
      MyEditText specStartSellCopiesEt = ViewBindings.findChildViewById(rootView, id);
      if (specStartSellCopiesEt == null) {
        break missingId;
      }

      id = R.id.spec_start_sell_copies_title_tv;
      TextView specStartSellCopiesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (specStartSellCopiesTitleTv == null) {
        break missingId;
      }

      // An id written in camelCase among underscore names. The lookup uses the resource name
      // exactly as declared in the layout.
      id = R.id.specStockConverGp;
      Group specStockConverGp = ViewBindings.findChildViewById(rootView, id);
      if (specStockConverGp == null) {
        break missingId;
      }

      id = R.id.spec_unit_exchange_title_tv;
      TextView specUnitExchangeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (specUnitExchangeTitleTv == null) {
        break missingId;
      }

      id = R.id.spec_unit_exchange_value_et;
      MyEditText specUnitExchangeValueEt = ViewBindings.findChildViewById(rootView, id);
      if (specUnitExchangeValueEt == null) {
        break missingId;
      }

      id = R.id.spec_unit_title_tv;
      TextView specUnitTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (specUnitTitleTv == null) {
        break missingId;
      }

      id = R.id.spec_unit_tv;
      TextView specUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (specUnitTv == null) {
        break missingId;
      }

      id = R.id.spec_vip_point_et;
      MyEditText specVipPointEt = ViewBindings.findChildViewById(rootView, id);
      if (specVipPointEt == null) {
        break missingId;
      }

      id = R.id.spec_vip_point_unint_tv;
      TextView specVipPointUnintTv = ViewBindings.findChildViewById(rootView, id);
      if (specVipPointUnintTv == null) {
        break missingId;
      }

      id = R.id.spec_vip_price_et;
      MyEditText specVipPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (specVipPriceEt == null) {
        break missingId;
      }

      id = R.id.spec_vip_price_title_tv;
      TextView specVipPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (specVipPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.spec_vip_price_unint_tv;
      TextView specVipPriceUnintTv = ViewBindings.findChildViewById(rootView, id);
      if (specVipPriceUnintTv == null) {
        break missingId;
      }

      id = R.id.store_price_et;
      MyEditText storePriceEt = ViewBindings.findChildViewById(rootView, id);
      if (storePriceEt == null) {
        break missingId;
      }

      id = R.id.store_price_gp;
      Group storePriceGp = ViewBindings.findChildViewById(rootView, id);
      if (storePriceGp == null) {
        break missingId;
      }

      id = R.id.store_price_title_tv;
      TextView storePriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (storePriceTitleTv == null) {
        break missingId;
      }

      id = R.id.store_price_unint_tv;
      TextView storePriceUnintTv = ViewBindings.findChildViewById(rootView, id);
      if (storePriceUnintTv == null) {
        break missingId;
      }

      id = R.id.titleInfoTv;
      TextView titleInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoTv == null) {
        break missingId;
      }

      id = R.id.topLl;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.unitExchangeTitleTv;
      TextView unitExchangeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (unitExchangeTitleTv == null) {
        break missingId;
      }

      id = R.id.unitRl;
      ConstraintLayout unitRl = ViewBindings.findChildViewById(rootView, id);
      if (unitRl == null) {
        break missingId;
      }

      id = R.id.weightCb;
      Switch weightCb = ViewBindings.findChildViewById(rootView, id);
      if (weightCb == null) {
        break missingId;
      }

      id = R.id.weightLl;
      RelativeLayout weightLl = ViewBindings.findChildViewById(rootView, id);
      if (weightLl == null) {
        break missingId;
      }

      id = R.id.weightTlTv;
      TextView weightTlTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTlTv == null) {
        break missingId;
      }

      id = R.id.xcx_show_cp;
      Switch xcxShowCp = ViewBindings.findChildViewById(rootView, id);
      if (xcxShowCp == null) {
        break missingId;
      }

      // Last required lookup. Passing it means all children were found, so control reaches the
      // constructor call and never the error code after the block.
      id = R.id.xcx_show_ll;
      LinearLayout xcxShowLl = ViewBindings.findChildViewById(rootView, id);
      if (xcxShowLl == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child has been found. A layout whose root is
      // not a ConstraintLayout therefore reports a missing child first, if one is missing, and a
      // ClassCastException otherwise. Argument order must follow the constructor's parameter list
      // exactly.
      return new ItemSpecGoodsEditBinding((ConstraintLayout) rootView, attAndFeedingView,
          cashierShowCp, cashierShowLl, deleteIv, geneBarcode7Tv, geneBarcodeTv, goodsUnitTv,
          hintWeightTv, jhPriceEt, jhPriceGp, jhPriceTitleTv, jhPriceUnintTv, linePriceGp,
          mainSpecLabelTv, mainSpecUnitExchangeTv, picLogoRl, picView, pluET, pluTv, printerSetView,
          purchaseCoGp, purchaseConvertCountEt, purchaseCountEt, purchaseUnitSelcetTv,
          purchaseUnitTv, purchaseUnitTx, scanCodeIv, specBarcodeEt, specBarcodeTitleTv,
          specContentTv, specCountEt, specCountTitleTv, specEditRealView, specExchangeUnitTv,
          specIncreaseSellCopiesEt, specIncreaseSellCopiesTitleTv, specLimitCopiesEt,
          specLimitCopiesTitleTv, specLinePriceEt, specLinePriceTitleTv, specLinePriceUnintTv,
          specNameEt, specNameTitleTv, specParamsLl, specParamsTitleTx, specParamsTv, specPriceEt,
          specPriceTitleTv, specPriceUnintTv, specStartSellCopiesEt, specStartSellCopiesTitleTv,
          specStockConverGp, specUnitExchangeTitleTv, specUnitExchangeValueEt, specUnitTitleTv,
          specUnitTv, specVipPointEt, specVipPointUnintTv, specVipPriceEt, specVipPriceTitleTv,
          specVipPriceUnintTv, storePriceEt, storePriceGp, storePriceTitleTv, storePriceUnintTv,
          titleInfoTv, topLl, unitExchangeTitleTv, unitRl, weightCb, weightLl, weightTlTv,
          xcxShowCp, xcxShowLl);
    }
    // Reached only by a break, so id holds the first missing view's id. getResourceName returns
    // the full name in package:type/entry form, for example something ending in id/deleteIv, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a checked exception, so callers are not forced to handle it. Its
    // message is the fixed prefix joined to the resource name, for example "Missing required view
    // with ID: " followed by the package and id/deleteIv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
