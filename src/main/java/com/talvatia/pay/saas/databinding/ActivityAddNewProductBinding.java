/*
 * Holds typed references to the views of the R.layout.activity_add_new_product layout, so screen
 * code can reach them without repeated findViewById calls. A caller gets an instance in one of two
 * ways: through inflate, which builds the layout and then hands the new tree to bind, or by
 * calling bind on a tree inflated elsewhere. bind searches for each required id under the root in
 * a fixed order and stops at the first id it cannot find, throwing with that id's resource name.
 * When every id is found, bind passes the views by position to the private constructor, which
 * stores them in final fields. Apart from those references the object keeps no state and changes
 * no view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MyEditText;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.ProductBiDianSettingView;
import com.talvatia.pay.saas.views.ProductSettingXcxChannelView;
import com.talvatia.pay.saas.views.ProductSpecAndPriceShowView;
import com.talvatia.pay.saas.views.UploadPicView;
import com.talvatia.pay.saas.views.productViews.EditAttrAndFeedingView;

/**
 * Implements ViewBinding so that generic code can call getRoot. Each public field is assigned once
 * in the constructor and never again, so a reference stays tied to the tree it was bound from,
 * even if that tree is later detached.
 */
public final class ActivityAddNewProductBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout because bind casts the root to that class before
   * construction; callers reach it only through getRoot, which returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.addFinanceTypeTv, the first id bind checks, so a layout without it fails
   * before any other lookup runs.
   */
  @NonNull
  public final TextView addFinanceTypeTv;

  /**
   * A custom view class from the app's views package. bind only finds and casts it, so any setup
   * it needs happens in its own code or in the screen that uses this binding.
   */
  @NonNull
  public final UploadPicView addProductPicUp;

  @NonNull
  public final TextView addTypeTv;

  /**
   * Another custom view class. Its type is fixed by the local in bind, so the layout must declare
   * this exact class or a subclass under this id.
   */
  @NonNull
  public final ProductBiDianSettingView bidianSetView;

  /**
   * A plain FrameLayout container, held so callers can change its visibility or children directly.
   */
  @NonNull
  public final FrameLayout bottomFl;

  @NonNull
  public final LinearLayout bottomLy;

  /**
   * Typed as Switch despite the Cb suffix. Code that expects a CheckBox must not cast it, although
   * both extend CompoundButton and share methods such as isChecked and setOnCheckedChangeListener.
   */
  @NonNull
  public final Switch buyCb;

  @NonNull
  public final RelativeLayout buyChannelRl;

  /**
   * The only field typed as CheckBox. Nearby toggles such as cashierSellStateCb are Switch
   * instances, so code that depends on the concrete class must treat them differently.
   */
  @NonNull
  public final CheckBox cashierCb;

  @NonNull
  public final LinearLayout cashierLinearLayout;

  /**
   * A Switch, like buyCb, labelCb and the other toggles named with Cb or Sw.
   */
  @NonNull
  public final Switch cashierSellStateCb;

  @NonNull
  public final RelativeLayout cashierSellStateRl;

  @NonNull
  public final TextView cashierTips;

  @NonNull
  public final TextView cbTitleTv;

  @NonNull
  public final TextView codeTitleTv;

  /**
   * A plain EditText, unlike jhPriceET, storePriceET and the two purchase count fields, which are
   * MyEditText. Code that handles all these inputs alike can rely only on what their types share.
   */
  @NonNull
  public final EditText costPriceET;

  /**
   * An ImageView; bind guarantees only that it exists, not that it shows an image or has a click
   * handler.
   */
  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView editModeTv;

  /**
   * An EditText paired by name with expirationDateTitleSw and expirationDateUnitTv. bind does not
   * link them; any relation between them is set up by the screen code.
   */
  @NonNull
  public final EditText expirationDateEt;

  @NonNull
  public final RelativeLayout expirationDateRl;

  @NonNull
  public final Switch expirationDateTitleSw;

  @NonNull
  public final TextView expirationDateTitleTv;

  /**
   * Typed as RelativeLayout although named like a text view, so setText is not available through
   * this field.
   */
  @NonNull
  public final RelativeLayout expirationDateTv;

  @NonNull
  public final TextView expirationDateUnitTv;

  @NonNull
  public final TextView financeGroupSpinnerTx;

  @NonNull
  public final TextView financeGroupingTx;

  @NonNull
  public final RelativeLayout financeGroupingll;

  /**
   * Bound from R.id.fix_price_good_rl, the only lookup whose id differs from its field name.
   * Renaming that layout id means editing bind, while the field name can stay as it is.
   */
  @NonNull
  public final RelativeLayout fixPriceGoodRl;

  @NonNull
  public final Switch fixPriceGoodSw;

  /**
   * geneBarcode13Tv and geneBarcode7Tv are plain TextViews. Each is found by its own id, so the
   * digits in their names carry no meaning inside this class.
   */
  @NonNull
  public final TextView geneBarcode13Tv;

  @NonNull
  public final TextView geneBarcode7Tv;

  @NonNull
  public final RelativeLayout goodDetailRl;

  @NonNull
  public final TextView goodsUnitTv;

  @NonNull
  public final TextView groupSpinnerTx;

  @NonNull
  public final RelativeLayout hideRelativeLayout;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final EditText increaseSellCopiesET;

  @NonNull
  public final RelativeLayout increaseSellCopiesLL;

  @NonNull
  public final TextView increaseSellCopiesTx;

  /**
   * A MyEditText from the app's views package. The field's declared type sets which methods
   * callers can use without a cast.
   */
  @NonNull
  public final MyEditText jhPriceET;

  @NonNull
  public final LinearLayout jhPriceLl;

  @NonNull
  public final Switch labelCb;

  @NonNull
  public final EditText limitedCopiesET;

  @NonNull
  public final RelativeLayout limitedCopiesLL;

  @NonNull
  public final TextView limitedCopiesTx;

  @NonNull
  public final EditText memberPriceET;

  @NonNull
  public final RelativeLayout menuRl;

  @NonNull
  public final ImageView menuSelectIV;

  @NonNull
  public final TextView menuSelectTv;

  @NonNull
  public final TextView menuTitleTv;

  @NonNull
  public final TextView merGroupingTx;

  @NonNull
  public final RelativeLayout merGroupingll;

  @NonNull
  public final TextView merchantNameTx;

  @NonNull
  public final LinearLayout moreSettingBaseLl;

  @NonNull
  public final LinearLayout moreSettingLl;

  @NonNull
  public final TextView moreSettingTv;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView nextTv;

  /**
   * A custom NoDataView. Like every field here, it must be present in the layout, even if the
   * screen shows it only in some states.
   */
  @NonNull
  public final NoDataView noDataView;

  /**
   * A Switch whose container, openBatchLl, is a separate field. Hiding the container and changing
   * the switch are independent calls.
   */
  @NonNull
  public final Switch openBatchCb;

  @NonNull
  public final RelativeLayout openBatchLl;

  @NonNull
  public final RelativeLayout outBuyLl;

  @NonNull
  public final EditText pluET;

  @NonNull
  public final TextView pluTv;

  @NonNull
  public final EditText priceET;

  @NonNull
  public final RelativeLayout printLableLl;

  /**
   * A TextView despite the Et suffix. An EditText with this id would also pass bind, because
   * EditText extends TextView, but only TextView methods are offered without a cast.
   */
  @NonNull
  public final TextView productNameEt;

  @NonNull
  public final TextView productNameHintTv;

  @NonNull
  public final RelativeLayout productNameLl;

  /**
   * A FrameLayout container. The field name matches R.id.productSelectSellTimeVIew letter for
   * letter, including the case of VIew; renaming the id alone breaks compilation of bind.
   */
  @NonNull
  public final FrameLayout productSelectSellTimeVIew;

  @NonNull
  public final ProductSpecAndPriceShowView productSpecAndPriceShowView;

  @NonNull
  public final RelativeLayout producterLl;

  @NonNull
  public final TextView producterTv;

  @NonNull
  public final TextView producterTx;

  /**
   * A ConstraintLayout Group, a helper rather than a drawn widget. Setting its visibility makes
   * ConstraintLayout apply that visibility to every view it references, and a direct change to a
   * referenced view can be overridden when the group updates.
   */
  @NonNull
  public final Group purchaseCoGp;

  /**
   * purchaseConvertCountEt and purchaseCountEt are both MyEditText. The binding sets no link
   * between them.
   */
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
  public final EditText pxET;

  @NonNull
  public final ImageView qrCodeIV;

  @NonNull
  public final ImageView scanCodeIv;

  @NonNull
  public final LinearLayout scanCodeLL;

  /**
   * The NestedScrollView in the layout, held so callers can scroll it, for example to bring a
   * field into view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView selectSupplierTv;

  @NonNull
  public final Switch sellGoodsCb;

  @NonNull
  public final RelativeLayout sellGoodsLl;

  /**
   * A LinearLayout despite the Rl suffix, so any layout parameters set on its children must be
   * LinearLayout.LayoutParams.
   */
  @NonNull
  public final LinearLayout sellStateRl;

  @NonNull
  public final EditAttrAndFeedingView setAttrView;

  /**
   * Not a view but the binding built from an included layout. The included views are reached
   * through this object's fields rather than through this class.
   */
  @NonNull
  public final IncludeProductSkeletonBinding skeletonLoadingView;

  @NonNull
  public final Switch smallAppSellStateCb;

  @NonNull
  public final RelativeLayout smallAppSellStateRl;

  /**
   * A custom ProductSettingXcxChannelView. bind only finds and casts it, so its contents come from
   * its own code.
   */
  @NonNull
  public final ProductSettingXcxChannelView smallAppSettiingView;

  @NonNull
  public final RelativeLayout specParamsLl;

  @NonNull
  public final TextView specParamsTitleTx;

  @NonNull
  public final TextView specParamsTv;

  @NonNull
  public final EditText startSellCopiesET;

  @NonNull
  public final RelativeLayout startSellCopiesLL;

  @NonNull
  public final TextView startSellCopiesTx;

  /**
   * stockType01Rb, stockType02Rb and stockType03Rb are separate RadioButton fields. RadioGroup
   * makes checked buttons exclusive only for buttons that are its direct children in the layout,
   * and bind does not verify that placement.
   */
  @NonNull
  public final RadioButton stockType01Rb;

  @NonNull
  public final RadioButton stockType02Rb;

  @NonNull
  public final RadioButton stockType03Rb;

  @NonNull
  public final RelativeLayout stockTypeLl;

  /**
   * The RadioGroup itself. Listening here reports changes among its child buttons; the three
   * button fields let callers set or read a single button directly.
   */
  @NonNull
  public final RadioGroup stockTypeRg;

  @NonNull
  public final TextView stockTypeTitleTv;

  @NonNull
  public final EditText storeET;

  @NonNull
  public final RelativeLayout storeLL;

  /**
   * A MyEditText inside storePriceLl, which is a LinearLayout. Hiding one and not the other leaves
   * the two out of step.
   */
  @NonNull
  public final MyEditText storePriceET;

  @NonNull
  public final LinearLayout storePriceLl;

  @NonNull
  public final TextView storePriceTitleTv;

  @NonNull
  public final TextView storeTx;

  /**
   * Field name and id are spelled subitTv in both places; renaming either alone breaks compilation
   * of bind.
   */
  @NonNull
  public final TextView subitTv;

  @NonNull
  public final RelativeLayout supplierLl;

  @NonNull
  public final TextView supplierTitleTv;

  @NonNull
  public final TextView syncHintTv;

  @NonNull
  public final EditText tiaomaET;

  @NonNull
  public final LinearLayout tiaomaLl;

  /**
   * A Switch whose row, timePriceProductLl, is bound as a separate RelativeLayout field.
   */
  @NonNull
  public final Switch timeGoodsSw;

  @NonNull
  public final RelativeLayout timePriceProductLl;

  @NonNull
  public final FrameLayout titleFl;

  @NonNull
  public final LinearLayout topLinearLayout;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView unitExchangeTitleTv;

  /**
   * A ConstraintLayout despite the Rl suffix, so constraint-based layout parameters apply to its
   * children.
   */
  @NonNull
  public final ConstraintLayout unitRl;

  @NonNull
  public final TextView unitSelcetTv;

  @NonNull
  public final TextView unitTx;

  @NonNull
  public final LinearLayout upLl;

  @NonNull
  public final TextView upxcxHintTv;

  @NonNull
  public final TextView upxcxTv;

  @NonNull
  public final LinearLayout viewModeBottomLy;

  /**
   * A Switch with the Cb suffix, like buyCb and sellGoodsCb.
   */
  @NonNull
  public final Switch weightCb;

  @NonNull
  public final TextView weightHintTv;

  @NonNull
  public final RelativeLayout weightLl;

  @NonNull
  public final TextView weightTlTv;

  /**
   * The last field and the last id bind checks. Reaching its lookup means every earlier id was
   * found.
   */
  @NonNull
  public final TextView xsTextView;

  /**
   * Private so that every instance comes from bind, which has already confirmed each argument
   * exists. Parameters are positional and many share a type, so two swapped TextView arguments
   * still compile and leave a field pointing at the wrong view.
   */
  private ActivityAddNewProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addFinanceTypeTv, @NonNull UploadPicView addProductPicUp,
      @NonNull TextView addTypeTv, @NonNull ProductBiDianSettingView bidianSetView,
      @NonNull FrameLayout bottomFl, @NonNull LinearLayout bottomLy, @NonNull Switch buyCb,
      @NonNull RelativeLayout buyChannelRl, @NonNull CheckBox cashierCb,
      @NonNull LinearLayout cashierLinearLayout, @NonNull Switch cashierSellStateCb,
      @NonNull RelativeLayout cashierSellStateRl, @NonNull TextView cashierTips,
      @NonNull TextView cbTitleTv, @NonNull TextView codeTitleTv, @NonNull EditText costPriceET, @NonNull ImageView deleteIv,
      @NonNull TextView editModeTv, @NonNull EditText expirationDateEt,
      @NonNull RelativeLayout expirationDateRl, @NonNull Switch expirationDateTitleSw,
      @NonNull TextView expirationDateTitleTv, @NonNull RelativeLayout expirationDateTv,
      @NonNull TextView expirationDateUnitTv, @NonNull TextView financeGroupSpinnerTx,
      @NonNull TextView financeGroupingTx, @NonNull RelativeLayout financeGroupingll,
      @NonNull RelativeLayout fixPriceGoodRl, @NonNull Switch fixPriceGoodSw,
      @NonNull TextView geneBarcode13Tv, @NonNull TextView geneBarcode7Tv,
      @NonNull RelativeLayout goodDetailRl, @NonNull TextView goodsUnitTv,
      @NonNull TextView groupSpinnerTx, @NonNull RelativeLayout hideRelativeLayout,
      @NonNull TextView hintTv, @NonNull EditText increaseSellCopiesET,
      @NonNull RelativeLayout increaseSellCopiesLL, @NonNull TextView increaseSellCopiesTx,
      @NonNull MyEditText jhPriceET, @NonNull LinearLayout jhPriceLl, @NonNull Switch labelCb,
      @NonNull EditText limitedCopiesET, @NonNull RelativeLayout limitedCopiesLL,
      @NonNull TextView limitedCopiesTx, @NonNull EditText memberPriceET, @NonNull RelativeLayout menuRl,
      @NonNull ImageView menuSelectIV, @NonNull TextView menuSelectTv, @NonNull TextView menuTitleTv,
      @NonNull TextView merGroupingTx, @NonNull RelativeLayout merGroupingll,
      @NonNull TextView merchantNameTx, @NonNull LinearLayout moreSettingBaseLl,
      @NonNull LinearLayout moreSettingLl, @NonNull TextView moreSettingTv,
      @NonNull TextView moreTv, @NonNull TextView nextTv, @NonNull NoDataView noDataView,
      @NonNull Switch openBatchCb, @NonNull RelativeLayout openBatchLl,
      @NonNull RelativeLayout outBuyLl, @NonNull EditText pluET, @NonNull TextView pluTv,
      @NonNull EditText priceET, @NonNull RelativeLayout printLableLl, @NonNull TextView productNameEt,
      @NonNull TextView productNameHintTv, @NonNull RelativeLayout productNameLl,
      @NonNull FrameLayout productSelectSellTimeVIew,
      @NonNull ProductSpecAndPriceShowView productSpecAndPriceShowView,
      @NonNull RelativeLayout producterLl, @NonNull TextView producterTv,
      @NonNull TextView producterTx, @NonNull Group purchaseCoGp,
      @NonNull MyEditText purchaseConvertCountEt, @NonNull MyEditText purchaseCountEt,
      @NonNull TextView purchaseUnitSelcetTv, @NonNull TextView purchaseUnitTv,
      @NonNull TextView purchaseUnitTx, @NonNull EditText pxET, @NonNull ImageView qrCodeIV, @NonNull ImageView scanCodeIv,
      @NonNull LinearLayout scanCodeLL, @NonNull NestedScrollView scrollView, @NonNull TextView selectSupplierTv,
      @NonNull Switch sellGoodsCb, @NonNull RelativeLayout sellGoodsLl,
      @NonNull LinearLayout sellStateRl, @NonNull EditAttrAndFeedingView setAttrView,
      @NonNull IncludeProductSkeletonBinding skeletonLoadingView,
      @NonNull Switch smallAppSellStateCb, @NonNull RelativeLayout smallAppSellStateRl,
      @NonNull ProductSettingXcxChannelView smallAppSettiingView,
      @NonNull RelativeLayout specParamsLl, @NonNull TextView specParamsTitleTx,
      @NonNull TextView specParamsTv, @NonNull EditText startSellCopiesET,
      @NonNull RelativeLayout startSellCopiesLL, @NonNull TextView startSellCopiesTx,
      @NonNull RadioButton stockType01Rb, @NonNull RadioButton stockType02Rb,
      @NonNull RadioButton stockType03Rb, @NonNull RelativeLayout stockTypeLl,
      @NonNull RadioGroup stockTypeRg, @NonNull TextView stockTypeTitleTv,
      @NonNull EditText storeET, @NonNull RelativeLayout storeLL, @NonNull MyEditText storePriceET,
      @NonNull LinearLayout storePriceLl, @NonNull TextView storePriceTitleTv,
      @NonNull TextView storeTx, @NonNull TextView subitTv, @NonNull RelativeLayout supplierLl,
      @NonNull TextView supplierTitleTv, @NonNull TextView syncHintTv, @NonNull EditText tiaomaET,
      @NonNull LinearLayout tiaomaLl, @NonNull Switch timeGoodsSw,
      @NonNull RelativeLayout timePriceProductLl, @NonNull FrameLayout titleFl,
      @NonNull LinearLayout topLinearLayout, @NonNull RelativeLayout topView,
      @NonNull TextView unitExchangeTitleTv, @NonNull ConstraintLayout unitRl,
      @NonNull TextView unitSelcetTv, @NonNull TextView unitTx, @NonNull LinearLayout upLl,
      @NonNull TextView upxcxHintTv, @NonNull TextView upxcxTv,
      @NonNull LinearLayout viewModeBottomLy, @NonNull Switch weightCb,
      @NonNull TextView weightHintTv, @NonNull RelativeLayout weightLl,
      @NonNull TextView weightTlTv, @NonNull TextView xsTextView) {
    // The order of these assignments has no effect on behavior; what matters is that each
    // parameter is stored in the field with the same name.
    this.rootView = rootView;
    this.addFinanceTypeTv = addFinanceTypeTv;
    this.addProductPicUp = addProductPicUp;
    this.addTypeTv = addTypeTv;
    this.bidianSetView = bidianSetView;
    this.bottomFl = bottomFl;
    this.bottomLy = bottomLy;
    this.buyCb = buyCb;
    this.buyChannelRl = buyChannelRl;
    this.cashierCb = cashierCb;
    this.cashierLinearLayout = cashierLinearLayout;
    this.cashierSellStateCb = cashierSellStateCb;
    this.cashierSellStateRl = cashierSellStateRl;
    this.cashierTips = cashierTips;
    this.cbTitleTv = cbTitleTv;
    this.codeTitleTv = codeTitleTv;
    this.costPriceET = costPriceET;
    this.deleteIv = deleteIv;
    this.editModeTv = editModeTv;
    this.expirationDateEt = expirationDateEt;
    this.expirationDateRl = expirationDateRl;
    this.expirationDateTitleSw = expirationDateTitleSw;
    this.expirationDateTitleTv = expirationDateTitleTv;
    this.expirationDateTv = expirationDateTv;
    this.expirationDateUnitTv = expirationDateUnitTv;
    this.financeGroupSpinnerTx = financeGroupSpinnerTx;
    this.financeGroupingTx = financeGroupingTx;
    this.financeGroupingll = financeGroupingll;
    this.fixPriceGoodRl = fixPriceGoodRl;
    this.fixPriceGoodSw = fixPriceGoodSw;
    this.geneBarcode13Tv = geneBarcode13Tv;
    this.geneBarcode7Tv = geneBarcode7Tv;
    this.goodDetailRl = goodDetailRl;
    this.goodsUnitTv = goodsUnitTv;
    this.groupSpinnerTx = groupSpinnerTx;
    this.hideRelativeLayout = hideRelativeLayout;
    this.hintTv = hintTv;
    this.increaseSellCopiesET = increaseSellCopiesET;
    this.increaseSellCopiesLL = increaseSellCopiesLL;
    this.increaseSellCopiesTx = increaseSellCopiesTx;
    this.jhPriceET = jhPriceET;
    this.jhPriceLl = jhPriceLl;
    this.labelCb = labelCb;
    this.limitedCopiesET = limitedCopiesET;
    this.limitedCopiesLL = limitedCopiesLL;
    this.limitedCopiesTx = limitedCopiesTx;
    this.memberPriceET = memberPriceET;
    this.menuRl = menuRl;
    this.menuSelectIV = menuSelectIV;
    this.menuSelectTv = menuSelectTv;
    this.menuTitleTv = menuTitleTv;
    this.merGroupingTx = merGroupingTx;
    this.merGroupingll = merGroupingll;
    this.merchantNameTx = merchantNameTx;
    this.moreSettingBaseLl = moreSettingBaseLl;
    this.moreSettingLl = moreSettingLl;
    this.moreSettingTv = moreSettingTv;
    this.moreTv = moreTv;
    this.nextTv = nextTv;
    this.noDataView = noDataView;
    this.openBatchCb = openBatchCb;
    this.openBatchLl = openBatchLl;
    this.outBuyLl = outBuyLl;
    this.pluET = pluET;
    this.pluTv = pluTv;
    this.priceET = priceET;
    this.printLableLl = printLableLl;
    this.productNameEt = productNameEt;
    this.productNameHintTv = productNameHintTv;
    this.productNameLl = productNameLl;
    this.productSelectSellTimeVIew = productSelectSellTimeVIew;
    this.productSpecAndPriceShowView = productSpecAndPriceShowView;
    this.producterLl = producterLl;
    this.producterTv = producterTv;
    this.producterTx = producterTx;
    // Stores the Group helper itself; callers change the views it references through this
    // reference.
    this.purchaseCoGp = purchaseCoGp;
    this.purchaseConvertCountEt = purchaseConvertCountEt;
    this.purchaseCountEt = purchaseCountEt;
    this.purchaseUnitSelcetTv = purchaseUnitSelcetTv;
    this.purchaseUnitTv = purchaseUnitTv;
    this.purchaseUnitTx = purchaseUnitTx;
    this.pxET = pxET;
    this.qrCodeIV = qrCodeIV;
    this.scanCodeIv = scanCodeIv;
    this.scanCodeLL = scanCodeLL;
    this.scrollView = scrollView;
    this.selectSupplierTv = selectSupplierTv;
    this.sellGoodsCb = sellGoodsCb;
    this.sellGoodsLl = sellGoodsLl;
    this.sellStateRl = sellStateRl;
    this.setAttrView = setAttrView;
    // Stores the nested binding object, not the included root view that bind searched for.
    this.skeletonLoadingView = skeletonLoadingView;
    this.smallAppSellStateCb = smallAppSellStateCb;
    this.smallAppSellStateRl = smallAppSellStateRl;
    this.smallAppSettiingView = smallAppSettiingView;
    this.specParamsLl = specParamsLl;
    this.specParamsTitleTx = specParamsTitleTx;
    this.specParamsTv = specParamsTv;
    this.startSellCopiesET = startSellCopiesET;
    this.startSellCopiesLL = startSellCopiesLL;
    this.startSellCopiesTx = startSellCopiesTx;
    this.stockType01Rb = stockType01Rb;
    this.stockType02Rb = stockType02Rb;
    this.stockType03Rb = stockType03Rb;
    this.stockTypeLl = stockTypeLl;
    this.stockTypeRg = stockTypeRg;
    this.stockTypeTitleTv = stockTypeTitleTv;
    this.storeET = storeET;
    this.storeLL = storeLL;
    this.storePriceET = storePriceET;
    this.storePriceLl = storePriceLl;
    this.storePriceTitleTv = storePriceTitleTv;
    this.storeTx = storeTx;
    this.subitTv = subitTv;
    this.supplierLl = supplierLl;
    this.supplierTitleTv = supplierTitleTv;
    this.syncHintTv = syncHintTv;
    this.tiaomaET = tiaomaET;
    this.tiaomaLl = tiaomaLl;
    this.timeGoodsSw = timeGoodsSw;
    this.timePriceProductLl = timePriceProductLl;
    this.titleFl = titleFl;
    this.topLinearLayout = topLinearLayout;
    this.topView = topView;
    this.unitExchangeTitleTv = unitExchangeTitleTv;
    this.unitRl = unitRl;
    this.unitSelcetTv = unitSelcetTv;
    this.unitTx = unitTx;
    this.upLl = upLl;
    this.upxcxHintTv = upxcxHintTv;
    this.upxcxTv = upxcxTv;
    this.viewModeBottomLy = viewModeBottomLy;
    this.weightCb = weightCb;
    this.weightHintTv = weightHintTv;
    this.weightLl = weightLl;
    this.weightTlTv = weightTlTv;
    // The last assignment. After this the object is complete, and no field is changed later
    // because all are final.
    this.xsTextView = xsTextView;
  }

  /**
   * Returns the root given to bind, typed as RelativeLayout. This is the view to put on screen or
   * into a container, since every field refers to a view inside it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so layout parameters on the layout's root element are not
   * resolved against any container. The result stays detached until a caller adds getRoot
   * somewhere.
   */
  @NonNull
  public static ActivityAddNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which skips the addView branch in the other
    // overload.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, parent.addView throws NullPointerException after inflation has already finished.
   */
  @NonNull
  public static ActivityAddNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the call returns the
    // layout's own root rather than parent, and bind needs that root as its starting point. parent
    // is still passed so the root gets layout parameters generated by parent.
    View root = inflater.inflate(R.layout.activity_add_new_product, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout parameters created during
      // inflation.
      parent.addView(root);
    }
    // Binding runs after the add, so a missing view is reported only once the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout. rootView must be the layout's root, because the
   * constructor call casts it to RelativeLayout.
   */
  @NonNull
  public static ActivityAddNewProductBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // A labeled block is used instead of nested ifs. Each failed check jumps past the constructor
    // call to the throw, and a full pass returns inside the block, so the code after the block
    // runs only on failure.
    missingId: {
      // id is set before each lookup, so when a break happens it still names the view just
      // searched for. Setting it after the lookup would report the previous view instead.
      id = R.id.addFinanceTypeTv;
      // findChildViewById returns its result cast to the local's type. A view with this id but of
      // another class fails here with ClassCastException rather than through the missing-id path.
      TextView addFinanceTypeTv = ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this id was found under rootView. A check like this follows every
      // lookup so that no null reaches the constructor, whose parameters are all @NonNull.
      if (addFinanceTypeTv == null) {
        break missingId;
      }

      // Worked case: if addFinanceTypeTv is found but no view has this id, id holds
      // R.id.addProductPicUp, the break skips every later lookup, and the message names
      // addProductPicUp even if other views are missing too.
      id = R.id.addProductPicUp;
      UploadPicView addProductPicUp = ViewBindings.findChildViewById(rootView, id);
      if (addProductPicUp == null) {
        break missingId;
      }

      id = R.id.addTypeTv;
      TextView addTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (addTypeTv == null) {
        break missingId;
      }

      // The local is typed as the custom class, so the layout must use ProductBiDianSettingView or
      // a subclass of it under this id.
      id = R.id.bidianSetView;
      ProductBiDianSettingView bidianSetView = ViewBindings.findChildViewById(rootView, id);
      if (bidianSetView == null) {
        break missingId;
      }

      // Containers are checked exactly like widgets; a missing FrameLayout fails bind just as a
      // missing text field does.
      id = R.id.bottomFl;
      FrameLayout bottomFl = ViewBindings.findChildViewById(rootView, id);
      if (bottomFl == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      // Assigned to a Switch local, so the view with this id must be a Switch or a subclass of it;
      // a CheckBox here would throw ClassCastException.
      id = R.id.buyCb;
      Switch buyCb = ViewBindings.findChildViewById(rootView, id);
      if (buyCb == null) {
        break missingId;
      }

      id = R.id.buyChannelRl;
      RelativeLayout buyChannelRl = ViewBindings.findChildViewById(rootView, id);
      if (buyChannelRl == null) {
        break missingId;
      }

      // Assigned to a CheckBox local; here a Switch with this id would be the mismatch.
      id = R.id.cashierCb;
      CheckBox cashierCb = ViewBindings.findChildViewById(rootView, id);
      if (cashierCb == null) {
        break missingId;
      }

      id = R.id.cashierLinearLayout;
      LinearLayout cashierLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashierLinearLayout == null) {
        break missingId;
      }

      id = R.id.cashierSellStateCb;
      Switch cashierSellStateCb = ViewBindings.findChildViewById(rootView, id);
      if (cashierSellStateCb == null) {
        break missingId;
      }

      id = R.id.cashierSellStateRl;
      RelativeLayout cashierSellStateRl = ViewBindings.findChildViewById(rootView, id);
      if (cashierSellStateRl == null) {
        break missingId;
      }

      id = R.id.cashierTips;
      TextView cashierTips = ViewBindings.findChildViewById(rootView, id);
      if (cashierTips == null) {
        break missingId;
      }

      id = R.id.cbTitleTv;
      TextView cbTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cbTitleTv == null) {
        break missingId;
      }

      id = R.id.codeTitleTv;
      TextView codeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTitleTv == null) {
        break missingId;
      }

      id = R.id.costPriceET;
      EditText costPriceET = ViewBindings.findChildViewById(rootView, id);
      if (costPriceET == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.editModeTv;
      TextView editModeTv = ViewBindings.findChildViewById(rootView, id);
      if (editModeTv == null) {
        break missingId;
      }

      id = R.id.expirationDateEt;
      EditText expirationDateEt = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateEt == null) {
        break missingId;
      }

      id = R.id.expirationDateRl;
      RelativeLayout expirationDateRl = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateRl == null) {
        break missingId;
      }

      id = R.id.expirationDateTitleSw;
      Switch expirationDateTitleSw = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateTitleSw == null) {
        break missingId;
      }

      id = R.id.expirationDateTitleTv;
      TextView expirationDateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateTitleTv == null) {
        break missingId;
      }

      // Checked as a RelativeLayout to match its field type; a TextView with this id would fail
      // the cast.
      id = R.id.expirationDateTv;
      RelativeLayout expirationDateTv = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateTv == null) {
        break missingId;
      }

      id = R.id.expirationDateUnitTv;
      TextView expirationDateUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateUnitTv == null) {
        break missingId;
      }

      id = R.id.financeGroupSpinnerTx;
      TextView financeGroupSpinnerTx = ViewBindings.findChildViewById(rootView, id);
      if (financeGroupSpinnerTx == null) {
        break missingId;
      }

      id = R.id.financeGroupingTx;
      TextView financeGroupingTx = ViewBindings.findChildViewById(rootView, id);
      if (financeGroupingTx == null) {
        break missingId;
      }

      id = R.id.financeGroupingll;
      RelativeLayout financeGroupingll = ViewBindings.findChildViewById(rootView, id);
      if (financeGroupingll == null) {
        break missingId;
      }

      // The id name fix_price_good_rl differs from the local's name. Only this line ties the
      // layout id to the fixPriceGoodRl field.
      id = R.id.fix_price_good_rl;
      RelativeLayout fixPriceGoodRl = ViewBindings.findChildViewById(rootView, id);
      if (fixPriceGoodRl == null) {
        break missingId;
      }

      id = R.id.fixPriceGoodSw;
      Switch fixPriceGoodSw = ViewBindings.findChildViewById(rootView, id);
      if (fixPriceGoodSw == null) {
        break missingId;
      }

      id = R.id.geneBarcode13Tv;
      TextView geneBarcode13Tv = ViewBindings.findChildViewById(rootView, id);
      if (geneBarcode13Tv == null) {
        break missingId;
      }

      id = R.id.geneBarcode7Tv;
      TextView geneBarcode7Tv = ViewBindings.findChildViewById(rootView, id);
      if (geneBarcode7Tv == null) {
        break missingId;
      }

      id = R.id.goodDetailRl;
      RelativeLayout goodDetailRl = ViewBindings.findChildViewById(rootView, id);
      if (goodDetailRl == null) {
        break missingId;
      }

      id = R.id.goodsUnitTv;
      TextView goodsUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsUnitTv == null) {
        break missingId;
      }

      id = R.id.groupSpinnerTx;
      TextView groupSpinnerTx = ViewBindings.findChildViewById(rootView, id);
      if (groupSpinnerTx == null) {
        break missingId;
      }

      id = R.id.hideRelativeLayout;
      RelativeLayout hideRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideRelativeLayout == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.increaseSellCopiesET;
      EditText increaseSellCopiesET = ViewBindings.findChildViewById(rootView, id);
      if (increaseSellCopiesET == null) {
        break missingId;
      }

      id = R.id.increaseSellCopiesLL;
      RelativeLayout increaseSellCopiesLL = ViewBindings.findChildViewById(rootView, id);
      if (increaseSellCopiesLL == null) {
        break missingId;
      }

      id = R.id.increaseSellCopiesTx;
      TextView increaseSellCopiesTx = ViewBindings.findChildViewById(rootView, id);
      if (increaseSellCopiesTx == null) {
        break missingId;
      }

      // MyEditText lookups work like the others. The local's type decides which class the view
      // with this id must have.
      id = R.id.jhPriceET;
      MyEditText jhPriceET = ViewBindings.findChildViewById(rootView, id);
      if (jhPriceET == null) {
        break missingId;
      }

      id = R.id.jhPriceLl;
      LinearLayout jhPriceLl = ViewBindings.findChildViewById(rootView, id);
      if (jhPriceLl == null) {
        break missingId;
      }

      id = R.id.labelCb;
      Switch labelCb = ViewBindings.findChildViewById(rootView, id);
      if (labelCb == null) {
        break missingId;
      }

      id = R.id.limitedCopiesET;
      EditText limitedCopiesET = ViewBindings.findChildViewById(rootView, id);
      if (limitedCopiesET == null) {
        break missingId;
      }

      id = R.id.limitedCopiesLL;
      RelativeLayout limitedCopiesLL = ViewBindings.findChildViewById(rootView, id);
      if (limitedCopiesLL == null) {
        break missingId;
      }

      id = R.id.limitedCopiesTx;
      TextView limitedCopiesTx = ViewBindings.findChildViewById(rootView, id);
      if (limitedCopiesTx == null) {
        break missingId;
      }

      id = R.id.memberPriceET;
      EditText memberPriceET = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceET == null) {
        break missingId;
      }

      id = R.id.menuRl;
      RelativeLayout menuRl = ViewBindings.findChildViewById(rootView, id);
      if (menuRl == null) {
        break missingId;
      }

      id = R.id.menuSelectIV;
      ImageView menuSelectIV = ViewBindings.findChildViewById(rootView, id);
      if (menuSelectIV == null) {
        break missingId;
      }

      id = R.id.menuSelectTv;
      TextView menuSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (menuSelectTv == null) {
        break missingId;
      }

      id = R.id.menuTitleTv;
      TextView menuTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTitleTv == null) {
        break missingId;
      }

      id = R.id.merGroupingTx;
      TextView merGroupingTx = ViewBindings.findChildViewById(rootView, id);
      if (merGroupingTx == null) {
        break missingId;
      }

      id = R.id.merGroupingll;
      RelativeLayout merGroupingll = ViewBindings.findChildViewById(rootView, id);
      if (merGroupingll == null) {
        break missingId;
      }

      id = R.id.merchantNameTx;
      TextView merchantNameTx = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameTx == null) {
        break missingId;
      }

      id = R.id.moreSettingBaseLl;
      LinearLayout moreSettingBaseLl = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingBaseLl == null) {
        break missingId;
      }

      id = R.id.moreSettingLl;
      LinearLayout moreSettingLl = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingLl == null) {
        break missingId;
      }

      id = R.id.moreSettingTv;
      TextView moreSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingTv == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.nextTv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      // A custom NoDataView is required here, even though a screen may show it only when there is
      // no content.
      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.openBatchCb;
      Switch openBatchCb = ViewBindings.findChildViewById(rootView, id);
      if (openBatchCb == null) {
        break missingId;
      }

      id = R.id.openBatchLl;
      RelativeLayout openBatchLl = ViewBindings.findChildViewById(rootView, id);
      if (openBatchLl == null) {
        break missingId;
      }

      id = R.id.outBuyLl;
      RelativeLayout outBuyLl = ViewBindings.findChildViewById(rootView, id);
      if (outBuyLl == null) {
        break missingId;
      }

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

      id = R.id.priceET;
      EditText priceET = ViewBindings.findChildViewById(rootView, id);
      if (priceET == null) {
        break missingId;
      }

      id = R.id.printLableLl;
      RelativeLayout printLableLl = ViewBindings.findChildViewById(rootView, id);
      if (printLableLl == null) {
        break missingId;
      }

      // Assigned to a TextView local, so both a TextView and an EditText with this id pass this
      // check.
      id = R.id.productNameEt;
      TextView productNameEt = ViewBindings.findChildViewById(rootView, id);
      if (productNameEt == null) {
        break missingId;
      }

      id = R.id.productNameHintTv;
      TextView productNameHintTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameHintTv == null) {
        break missingId;
      }

      id = R.id.productNameLl;
      RelativeLayout productNameLl = ViewBindings.findChildViewById(rootView, id);
      if (productNameLl == null) {
        break missingId;
      }

      id = R.id.productSelectSellTimeVIew;
      FrameLayout productSelectSellTimeVIew = ViewBindings.findChildViewById(rootView, id);
      if (productSelectSellTimeVIew == null) {
        break missingId;
      }

      // Another custom class lookup. If this view inflates children of its own, those are not
      // checked here, only its presence under this id.
      id = R.id.productSpecAndPriceShowView;
      ProductSpecAndPriceShowView productSpecAndPriceShowView = ViewBindings.findChildViewById(rootView, id);
      if (productSpecAndPriceShowView == null) {
        break missingId;
      }

      id = R.id.producterLl;
      RelativeLayout producterLl = ViewBindings.findChildViewById(rootView, id);
      if (producterLl == null) {
        break missingId;
      }

      id = R.id.producterTv;
      TextView producterTv = ViewBindings.findChildViewById(rootView, id);
      if (producterTv == null) {
        break missingId;
      }

      id = R.id.producterTx;
      TextView producterTx = ViewBindings.findChildViewById(rootView, id);
      if (producterTx == null) {
        break missingId;
      }

      // Group is a View subclass, so it is found like any widget, but the element with this id
      // must be a Group.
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

      id = R.id.pxET;
      EditText pxET = ViewBindings.findChildViewById(rootView, id);
      if (pxET == null) {
        break missingId;
      }

      // Plain ImageView lookups such as this one only confirm presence and class; drawables and
      // click handlers are set elsewhere.
      id = R.id.qrCodeIV;
      ImageView qrCodeIV = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIV == null) {
        break missingId;
      }

      id = R.id.scanCodeIv;
      ImageView scanCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeIv == null) {
        break missingId;
      }

      id = R.id.scanCodeLL;
      LinearLayout scanCodeLL = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeLL == null) {
        break missingId;
      }

      // The scroll container is checked like the others; a layout that drops scrolling must still
      // keep a NestedScrollView under this id.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectSupplierTv;
      TextView selectSupplierTv = ViewBindings.findChildViewById(rootView, id);
      if (selectSupplierTv == null) {
        break missingId;
      }

      id = R.id.sellGoodsCb;
      Switch sellGoodsCb = ViewBindings.findChildViewById(rootView, id);
      if (sellGoodsCb == null) {
        break missingId;
      }

      id = R.id.sellGoodsLl;
      RelativeLayout sellGoodsLl = ViewBindings.findChildViewById(rootView, id);
      if (sellGoodsLl == null) {
        break missingId;
      }

      // Assigned to a LinearLayout local despite the Rl in its name, matching the sellStateRl
      // field type.
      id = R.id.sellStateRl;
      LinearLayout sellStateRl = ViewBindings.findChildViewById(rootView, id);
      if (sellStateRl == null) {
        break missingId;
      }

      // The EditAttrAndFeedingView must be present for bind to succeed, whatever its own code
      // later shows.
      id = R.id.setAttrView;
      EditAttrAndFeedingView setAttrView = ViewBindings.findChildViewById(rootView, id);
      if (setAttrView == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding built next.
      id = R.id.skeletonLoadingView;
      View skeletonLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoadingView == null) {
        break missingId;
      }
      // Builds the included layout's binding from the found view before the remaining lookups run.
      // An exception thrown inside it ends bind before smallAppSellStateCb and later ids are
      // checked, and that error comes from the nested class, not from this method's message.
      IncludeProductSkeletonBinding binding_skeletonLoadingView = IncludeProductSkeletonBinding.bind(skeletonLoadingView);

      id = R.id.smallAppSellStateCb;
      Switch smallAppSellStateCb = ViewBindings.findChildViewById(rootView, id);
      if (smallAppSellStateCb == null) {
        break missingId;
      }

      id = R.id.smallAppSellStateRl;
      RelativeLayout smallAppSellStateRl = ViewBindings.findChildViewById(rootView, id);
      if (smallAppSellStateRl == null) {
        break missingId;
      }

      // The local's type fixes the class the layout must use under this id, as with the other
      // custom views.
      id = R.id.smallAppSettiingView;
      ProductSettingXcxChannelView smallAppSettiingView = ViewBindings.findChildViewById(rootView, id);
      if (smallAppSettiingView == null) {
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

      id = R.id.startSellCopiesET;
      EditText startSellCopiesET = ViewBindings.findChildViewById(rootView, id);
      if (startSellCopiesET == null) {
        break missingId;
      }

      id = R.id.startSellCopiesLL;
      RelativeLayout startSellCopiesLL = ViewBindings.findChildViewById(rootView, id);
      if (startSellCopiesLL == null) {
        break missingId;
      }

      id = R.id.startSellCopiesTx;
      TextView startSellCopiesTx = ViewBindings.findChildViewById(rootView, id);
      if (startSellCopiesTx == null) {
        break missingId;
      }

      // The three buttons are each found directly under rootView rather than under stockTypeRg, so
      // bind succeeds wherever the layout places them.
      id = R.id.stockType01Rb;
      RadioButton stockType01Rb = ViewBindings.findChildViewById(rootView, id);
      if (stockType01Rb == null) {
        break missingId;
      }

      id = R.id.stockType02Rb;
      RadioButton stockType02Rb = ViewBindings.findChildViewById(rootView, id);
      if (stockType02Rb == null) {
        break missingId;
      }

      id = R.id.stockType03Rb;
      RadioButton stockType03Rb = ViewBindings.findChildViewById(rootView, id);
      if (stockType03Rb == null) {
        break missingId;
      }

      id = R.id.stockTypeLl;
      RelativeLayout stockTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (stockTypeLl == null) {
        break missingId;
      }

      // The group is checked after its buttons. If both a button and the group are missing, the
      // reported id is the button's, because it comes first.
      id = R.id.stockTypeRg;
      RadioGroup stockTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (stockTypeRg == null) {
        break missingId;
      }

      id = R.id.stockTypeTitleTv;
      TextView stockTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (stockTypeTitleTv == null) {
        break missingId;
      }

      id = R.id.storeET;
      EditText storeET = ViewBindings.findChildViewById(rootView, id);
      if (storeET == null) {
        break missingId;
      }

      id = R.id.storeLL;
      RelativeLayout storeLL = ViewBindings.findChildViewById(rootView, id);
      if (storeLL == null) {
        break missingId;
      }

      // Like jhPriceET, this input is assigned to a MyEditText local, so a plain EditText with
      // this id would fail the cast.
      id = R.id.storePriceET;
      MyEditText storePriceET = ViewBindings.findChildViewById(rootView, id);
      if (storePriceET == null) {
        break missingId;
      }

      id = R.id.storePriceLl;
      LinearLayout storePriceLl = ViewBindings.findChildViewById(rootView, id);
      if (storePriceLl == null) {
        break missingId;
      }

      id = R.id.storePriceTitleTv;
      TextView storePriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (storePriceTitleTv == null) {
        break missingId;
      }

      id = R.id.storeTx;
      TextView storeTx = ViewBindings.findChildViewById(rootView, id);
      if (storeTx == null) {
        break missingId;
      }

      id = R.id.subitTv;
      TextView subitTv = ViewBindings.findChildViewById(rootView, id);
      if (subitTv == null) {
        break missingId;
      }

      id = R.id.supplierLl;
      RelativeLayout supplierLl = ViewBindings.findChildViewById(rootView, id);
      if (supplierLl == null) {
        break missingId;
      }

      id = R.id.supplierTitleTv;
      TextView supplierTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (supplierTitleTv == null) {
        break missingId;
      }

      id = R.id.syncHintTv;
      TextView syncHintTv = ViewBindings.findChildViewById(rootView, id);
      if (syncHintTv == null) {
        break missingId;
      }

      id = R.id.tiaomaET;
      EditText tiaomaET = ViewBindings.findChildViewById(rootView, id);
      if (tiaomaET == null) {
        break missingId;
      }

      id = R.id.tiaomaLl;
      LinearLayout tiaomaLl = ViewBindings.findChildViewById(rootView, id);
      if (tiaomaLl == null) {
        break missingId;
      }

      id = R.id.timeGoodsSw;
      Switch timeGoodsSw = ViewBindings.findChildViewById(rootView, id);
      if (timeGoodsSw == null) {
        break missingId;
      }

      id = R.id.timePriceProductLl;
      RelativeLayout timePriceProductLl = ViewBindings.findChildViewById(rootView, id);
      if (timePriceProductLl == null) {
        break missingId;
      }

      id = R.id.titleFl;
      FrameLayout titleFl = ViewBindings.findChildViewById(rootView, id);
      if (titleFl == null) {
        break missingId;
      }

      id = R.id.topLinearLayout;
      LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.unitExchangeTitleTv;
      TextView unitExchangeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (unitExchangeTitleTv == null) {
        break missingId;
      }

      // Assigned to a ConstraintLayout local, matching the unitRl field type despite its name.
      id = R.id.unitRl;
      ConstraintLayout unitRl = ViewBindings.findChildViewById(rootView, id);
      if (unitRl == null) {
        break missingId;
      }

      id = R.id.unitSelcetTv;
      TextView unitSelcetTv = ViewBindings.findChildViewById(rootView, id);
      if (unitSelcetTv == null) {
        break missingId;
      }

      id = R.id.unitTx;
      TextView unitTx = ViewBindings.findChildViewById(rootView, id);
      if (unitTx == null) {
        break missingId;
      }

      id = R.id.upLl;
      LinearLayout upLl = ViewBindings.findChildViewById(rootView, id);
      if (upLl == null) {
        break missingId;
      }

      id = R.id.upxcxHintTv;
      TextView upxcxHintTv = ViewBindings.findChildViewById(rootView, id);
      if (upxcxHintTv == null) {
        break missingId;
      }

      id = R.id.upxcxTv;
      TextView upxcxTv = ViewBindings.findChildViewById(rootView, id);
      if (upxcxTv == null) {
        break missingId;
      }

      id = R.id.viewModeBottomLy;
      LinearLayout viewModeBottomLy = ViewBindings.findChildViewById(rootView, id);
      if (viewModeBottomLy == null) {
        break missingId;
      }

      id = R.id.weightCb;
      Switch weightCb = ViewBindings.findChildViewById(rootView, id);
      if (weightCb == null) {
        break missingId;
      }

      id = R.id.weightHintTv;
      TextView weightHintTv = ViewBindings.findChildViewById(rootView, id);
      if (weightHintTv == null) {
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

      // The final lookup; reaching the return below means every id above was found.
      id = R.id.xsTextView;
      TextView xsTextView = ViewBindings.findChildViewById(rootView, id);
      if (xsTextView == null) {
        break missingId;
      }

      // Passes the found views in the constructor's parameter order. The cast succeeds only when
      // the layout root is a RelativeLayout; otherwise ClassCastException is thrown here, after
      // all lookups have succeeded.
      return new ActivityAddNewProductBinding((RelativeLayout) rootView, addFinanceTypeTv,
          addProductPicUp, addTypeTv, bidianSetView, bottomFl, bottomLy, buyCb, buyChannelRl,
          cashierCb, cashierLinearLayout, cashierSellStateCb, cashierSellStateRl, cashierTips,
          cbTitleTv, codeTitleTv, costPriceET, deleteIv, editModeTv, expirationDateEt, expirationDateRl,
          expirationDateTitleSw, expirationDateTitleTv, expirationDateTv, expirationDateUnitTv,
          financeGroupSpinnerTx, financeGroupingTx, financeGroupingll, fixPriceGoodRl,
          fixPriceGoodSw, geneBarcode13Tv, geneBarcode7Tv, goodDetailRl, goodsUnitTv,
          groupSpinnerTx, hideRelativeLayout, hintTv, increaseSellCopiesET, increaseSellCopiesLL,
          increaseSellCopiesTx, jhPriceET, jhPriceLl, labelCb, limitedCopiesET, limitedCopiesLL,
          limitedCopiesTx, memberPriceET, menuRl, menuSelectIV, menuSelectTv, menuTitleTv, merGroupingTx, merGroupingll,
          merchantNameTx, moreSettingBaseLl, moreSettingLl, moreSettingTv, moreTv, nextTv,
          noDataView, openBatchCb, openBatchLl, outBuyLl, pluET, pluTv, priceET, printLableLl, productNameEt,
          productNameHintTv, productNameLl, productSelectSellTimeVIew, productSpecAndPriceShowView,
          producterLl, producterTv, producterTx, purchaseCoGp, purchaseConvertCountEt,
          purchaseCountEt, purchaseUnitSelcetTv, purchaseUnitTv, purchaseUnitTx, pxET, qrCodeIV, scanCodeIv,
          scanCodeLL, scrollView, selectSupplierTv, sellGoodsCb, sellGoodsLl, sellStateRl, setAttrView,
          binding_skeletonLoadingView, smallAppSellStateCb, smallAppSellStateRl, smallAppSettiingView,
          specParamsLl, specParamsTitleTx, specParamsTv, startSellCopiesET, startSellCopiesLL,
          startSellCopiesTx, stockType01Rb, stockType02Rb, stockType03Rb, stockTypeLl, stockTypeRg,
          stockTypeTitleTv, storeET, storeLL, storePriceET, storePriceLl, storePriceTitleTv,
          storeTx, subitTv, supplierLl, supplierTitleTv, syncHintTv, tiaomaET, tiaomaLl, timeGoodsSw,
          timePriceProductLl, titleFl, topLinearLayout, topView, unitExchangeTitleTv, unitRl,
          unitSelcetTv, unitTx, upLl, upxcxHintTv, upxcxTv, viewModeBottomLy, weightCb, weightHintTv,
          weightLl, weightTlTv, xsTextView);
    }
    // Reached only through a break. getResourceName turns the int id into its full name, e.g. a
    // missing addProductPicUp gives a name of the form package:id/addProductPicUp. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is returned on this path, so callers never receive one with some fields
    // left unset; the message carries the first missing id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
