package com.talvatia.pay.saas.activity.product

import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.dialog.HintDialog
import com.talvatia.pay.saas.listener.OnScannerListener
import com.talvatia.pay.saas.model.AddProductData
import com.talvatia.pay.saas.model.BindTermListReqData
import com.talvatia.pay.saas.model.GoodsInfo
import com.talvatia.pay.saas.model.GoodsUnitConversionModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.ProductSelecetBackPrinterView
import com.talvatia.pay.saas.views.ProductSpecAndPriceShowView
import com.talvatia.pay.saas.views.productViews.ProductSelectSellTimeVIew
import com.talvatia.pay.translate.I18nUtils
import java.math.RoundingMode
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch

class AddNewProductActivity : BaseActivity(), OnScannerListener {

    var priceShowView: ProductSpecAndPriceShowView? = null
    var backPrintView: ProductSelecetBackPrinterView? = null


    var selectSellTimeVIew: ProductSelectSellTimeVIew? = null
    internal var editData: AddProductData? = null
    private var mUserModel: UserModel? = null
    private var isEdit = false



    private fun saveProductInfo(
        newNext: Boolean,
        checkVipPrice: Boolean = true,
        checkSpecGoodBindPrinter: Boolean = true
    ) {
        // All saving runs in this coroutine behind the shared progress dialog. Every early return
        // below must dismiss it first, or the dialog stays on screen.
        lifecycleScope.launch {
            ActivityManager.instance.showDialog()
            val addProductData = AddProductData();
            try {
                // Field checks run before anything is copied into the request. A failed check ends
                // the save without building any data.
                if (!checkNullData(newNext, checkVipPrice)) {
                    ActivityManager.instance.dismissDialog()
                    return@launch
                }
                addProductData.mchntCd = mUserModel?.mchntCd
                if (!TextUtils.isEmpty(mUserModel?.shopId))
                    // A shopId that is not numeric throws here. The catch below then ends the save
                    // and only logs it.
                    addProductData.shopId = mUserModel!!.shopId!!.toLong()
                else
                    addProductData.shopId = 0

                if (isEdit) {
                    addProductData.goodsId = editData?.goodsId
                    addProductData.menuId = editData?.menuId
                } else {
                    // A menu is required only for new products, and only when the menu row is
                    // shown and enabled. Without a tag, menuId would go out null.
                    if (binding.menuSelectTv.tag == null
                        && binding.menuRl.isVisible
                        && binding.menuRl.isEnabled
                    ) {
                        // The dismissal and toast are posted to the menu view's queue rather than
                        // run inline.
                        binding.menuSelectTv.post {
                            ActivityManager.instance.dismissDialog()
                            AppInfoUtils.toast(I18nUtils.getString(com.talvatia.pay.saas.R.string.qing_xuan_ze_cai_dan))
                        }

                        return@launch
                    }
                    addProductData.menuId = binding.menuSelectTv.tag as? Long
                }

                // 组合厨打机打印
                if (backPrintView != null) {
                    // The printer set is copied into a list, so later edits in the view do not
                    // change this request.
                    addProductData.printerList = backPrintView?.selectPrinterSet?.toList()
                }

                if (!TextUtils.isEmpty(mUserModel?.shopId) && backPrintView != null) {
                    // The printer list is held in a reference because it is handed to the dialog
                    // closure. The save can then resume from the dialog with the same list.
                    val printerListRef = AtomicReference<List<String>?>(
                        backPrintView!!.selectPrinterSet.toList().sorted()
                    ) //现在只支持厨打
                    // Stall ids are sorted so they can be compared with the sorted old list below,
                    // regardless of selection order.
                    addProductData.stallIdList.addAll(backPrintView!!.selectStallIdList.sorted())
                    // Only edits of products with spec goods ask about overwriting child printers.
                    // The closure is built with checkSpecGoodBindPrinter off, so it does not ask
                    // again.
                    if (isEdit && checkSpecGoodBindPrinter) {//如果是规格商品则提示修改子规格的档口和打印机
                        val goodsList = priceShowView?.specGoodsList
                        if (priceShowView != null && !goodsList.isNullOrEmpty()) {
                            val oldPrinterList = editData?.printerList?.sorted()
                            // A missing old list counts as no change. Only a differing sorted list
                            // triggers the prompt.
                            var hasChange =
                                oldPrinterList != null && oldPrinterList != printerListRef.get()
                            if (!hasChange) {
                                val oldStallIdList = editData?.stallIdList?.sorted()
                                hasChange =
                                    oldStallIdList != null && oldStallIdList != addProductData.stallIdList
                            }
                            // When something changed, the save stops here and the dialog's buttons
                            // decide how it continues. The request built so far goes with the
                            // closure.
                            if (hasChange) {
                                HintDialog(
                                    this@AddNewProductActivity,
                                    I18nUtils.getString(com.talvatia.pay.saas.R.string.shi_fou_bao_cun_bing_fu_gai_zi_gui_ge_shang_pin_de_dang_kou_he_da_yin_ji_xin_xi_j),
                                    AddNewProductActivitySaveProductInfoClosure1x2(
                                        this@AddNewProductActivity,
                                        newNext,
                                        checkVipPrice,
                                        addProductData,
                                        printerListRef
                                    )
                                ).apply {
                                    setSumbitBtnTxt(
                                        I18nUtils.getString(com.talvatia.pay.saas.R.string.bao_cun_bing_fu_gai)
                                    )
                                    setMidBtnTxt(I18nUtils.getString(com.talvatia.pay.saas.R.string.bao_cun_bu_fu_gai))
                                    setCancelBtnTxt(I18nUtils.getString(com.talvatia.pay.saas.R.string.cancel))
                                }.show()
                                ActivityManager.instance.dismissDialog()
                                return@launch
                            }
                        }
                    }
                    addProductData.bindTermListReqData = BindTermListReqData().apply {
                        // shopId was checked non-empty at the enclosing condition, so the non-null
                        // assertion holds here.
                        this.shopId = mUserModel?.shopId!!
                        this.termList = printerListRef.get()
                    }
                }

                //必要信息全部获取到了再创建请求
                addProductData.goodsName = binding.productNameEt.text.toString()
                if (binding.selectSupplierTv.tag != null) {
                    addProductData.suppliers = binding.selectSupplierTv.tag.toString()
                }

                var tiaoma = binding.tiaomaET.text.toString()
                if (TextUtils.isEmpty(tiaoma)) {
                    tiaoma = ""
                }
                val px = binding.pxET.text.toString()
                if (!TextUtils.isEmpty(px))
                    // Sort order must be an integer. Text like "1.5" throws and is caught below.
                    addProductData.goodsSn = px.toInt()
                addProductData.code = tiaoma

                //库存管理类型
                val stockTypeRadio =
                    binding.stockTypeRg.findViewById<View>(
                        binding.stockTypeRg.checkedRadioButtonId
                    )
                if (stockTypeRadio != null) {
                    // "01" is used when the checked radio has no String tag. With no radio
                    // checked, stockType is left unset.
                    addProductData.stockType = stockTypeRadio.tag as? String ?: "01" //默认不限库存
                }
                if (!TextUtils.isEmpty(priceShowView?.getLinePrice())) {
                    addProductData.price =
                        StringHelp.yuanFormatFen(priceShowView?.getLinePrice().toString())
                }

                //判断保质期
                if (binding.expirationDateTitleSw.isChecked) {
                    val s = binding.expirationDateEt.text.toString()
                    if (TextUtils.isEmpty(s)) {
                        AppInfoUtils.toast(I18nUtils.getString(com.talvatia.pay.saas.R.string.qing_shu_ru_bao_zhi_qi))
                        ActivityManager.instance.dismissDialog()
                        return@launch
                    }
                    // The entered text is truncated to whole days, so "2.9" becomes 2 and "0.5"
                    // becomes 0, which is rejected next.
                    val shelfDays = AmtHelps.strToBigDecimal(s).toInt()
                    if (shelfDays <= 0) {
                        AppInfoUtils.toast(
                            I18nUtils.getString(com.talvatia.pay.saas.R.string.bao_zhi_qi_bu_neng_shu_ru_ling)
                        )
                        ActivityManager.instance.dismissDialog()
                        return@launch
                    }
                    // The numeric overload stores the day count and the String overload stores the
                    // enabled flag. Both calls are needed.
                    addProductData.setShelfLife(shelfDays.toDouble())
                    addProductData.setShelfLife("1")
                } else {
                    addProductData.setShelfLife("0");
                }
                addProductData.goodsCount = binding.storeET.text.toString()

                //商品限购数
                if (binding.limitedCopiesLL.isVisible) {
                    addProductData.limitedCopies =
                        (AmtHelps.strToBigDecimal(binding.limitedCopiesET.text.toString()).toLong())
                }
                //起售单数
                if (binding.startSellCopiesLL.isVisible) {
                    val bigDecimal = AmtHelps.strToBigDecimal(binding.startSellCopiesET.text.toString())
                    // 保留小数点后1位
                    val roundedBigDecimal =
                        bigDecimal.setScale(1, RoundingMode.DOWN).toPlainString()
                    addProductData.startSellCopies = roundedBigDecimal
                }

                if (binding.increaseSellCopiesLL.isVisible) {
                    addProductData.addSaleNum =
                        AmtHelps.strToBigDecimal(binding.increaseSellCopiesET.text.toString()).toInt()
                            .toString()
                }
                addProductData.markPrint = if (binding.labelCb.isChecked) "1" else "0"
                // jhPriceET;
                addProductData.purchasePrice =
                    AmtHelps.strToAmt(binding.jhPriceET.text.toString())
                // storePriceET;
                addProductData.costPrice =
                    AmtHelps.strToAmt(binding.storePriceET.text.toString())
                addProductData.overSold = if (binding.buyCb.isChecked) "1" else "0"
                //是否售卖商品
                addProductData.sellGoods = if (binding.sellGoodsCb.isChecked) "2" else "1"
                addProductData.openBatch = if (binding.openBatchCb.isChecked) "1" else "0"
                addProductData.fixedPriceGoods =
                    if (binding.fixPriceGoodSw.isChecked) "1" else "0"
                if (binding.weightCb.isChecked) {// 称重商品
                    addProductData.weighGoods = "1"
                    addProductData.goodsPluCode = binding.pluET.text.toString()
                } else {
                    addProductData.weighGoods = "0"
                }
                addProductData.formulaSpec = binding.specParamsTv.text.toString()
                addProductData.producer = binding.producterTv.text.toString()

                //供应链商户清空库存及进货信息
                if (mUserModel?.isSupply2 == true) {
                    addProductData.goodsCount = "0"
                    addProductData.purchasePrice = null
                    addProductData.costPrice = null
                    addProductData.suppliers = ""
                    addProductData.producer = ""
                    addProductData.stockType = "03"
                    addProductData.setShelfLife("0")
                    addProductData.setShelfLife(null as Double?)
                    addProductData.formulaSpec = ""
                    addProductData.overSold = "1"
                    addProductData.goodsUnitConversion = null
                }


                //库存单位
                addProductData.stockUnit = priceShowView?.selectUnit?.unitEngId

                // A conversion is sent only when a purchase unit is chosen. Blank counts default
                // to 1, so 1 purchase unit converts to 1 stock unit.
                priceShowView?.purchaseUnit?.let {
                    addProductData.goodsUnitConversion = GoodsUnitConversionModel();
                    addProductData.goodsUnitConversion!!.purchaseUnit = it.unitEngId
                    var purchaseCount: String = binding.purchaseCountEt.text.toString()
                    var purchaseConvertCount: String =
                        binding.purchaseConvertCountEt.text.toString()
                    if (TextUtils.isEmpty(purchaseCount)) {
                        purchaseCount = "1"
                    }
                    if (TextUtils.isEmpty(purchaseConvertCount)) {
                        purchaseConvertCount = "1"
                    }
                    addProductData.goodsUnitConversion!!.purchaseCount =
                        AmtHelps.strToBigDecimal(purchaseCount).toDouble()
                    addProductData.goodsUnitConversion!!.purchaseConvertCount =
                        AmtHelps.strToBigDecimal(purchaseConvertCount).toDouble()
                } ?: run {
                    addProductData.goodsUnitConversion = null;
                }
                addProductData.cashierInfo = addCashInfo()
                if (isEdit) {
                    editData?.attrFlag?.let {
                        // An empty stored flag is replaced with "01". A null flag leaves attrFlag
                        // unset here.
                        addProductData.attrFlag = if (TextUtils.isEmpty(it)) "01" else it
                    }

                    if (mUserModel?.isSingleShop == true) {
                        addProductData.goodsInfo = GoodsInfo()
                    } else {
                        addProductData.goodsInfo = editData?.goodsInfo
                    }
                } else {
                    addProductData.goodsInfo = GoodsInfo()
                }
                binding.setAttrView.saveInfo(addProductData)
                binding.smallAppSettiingView.handleSmallAppGoodInfo(addProductData);
            } catch (e: Exception) {
                XLog.d(" 提交商品时异常 ${e.message}")
                ActivityManager.instance.dismissDialog()
                e.printStackTrace()
                return@launch
            }


            try {

                var bidianV = binding.bidianSetView

                //是否生成必点标 如果规格只有一种默认规格 并且是关闭的
                var ss = binding.setAttrView.mSpecInfoList;
                // This ends true only when the spec list exists and is empty. A null list yields
                // false.
                var noSpecGoodsList = priceShowView?.specGoodsList == null;
                noSpecGoodsList = !noSpecGoodsList && priceShowView!!.specGoodsList!!.isEmpty();
                // The required mark is set only when the switch is on, there are no spec
                // attributes, and the check above holds.
                var defG = (bidianV.isOFFOn() && (ss.isNullOrEmpty())) && noSpecGoodsList
                addProductData.defGoods = if ((defG)) "1" else "0"
                addProductData.defGoodsCopies = bidianV.fenNum
                addProductData.defGoodsScope =
                    bidianV.defGoodsScope

                addProductData.sellState = if (binding.smallAppSellStateCb.isChecked)
                    "01" else "00"//增加小程序售货机售卖
                addProductData.cashierSellState = if (binding.cashierSellStateCb.isChecked)
                    "01" else "00"
                //分时分价
                addProductData.changePrice = if (binding.timeGoodsSw.isChecked) "1" else "0"
                //小程序规格商品 smallProductSpecSetView  specGoodsInfoVOList
                if (priceShowView != null) {
                    // 启用规格
                    if (!priceShowView!!.specGoodsList.isNullOrEmpty()) {
                        // For spec goods, the parent drops its purchase price and unit conversion,
                        // overriding the values set earlier.
                        addProductData.purchasePrice = null;
                        addProductData.goodsUnitConversion = null;
                        //添加是否有多单位 图片上传
                        addProductData.hasSpecStockConvert =
                            if (priceShowView?.hasSpecStockConvert == true) "1" else "0";
                        addProductData.confSpecGoods = "1";
                        addProductData.oldIsConfSpecGoods =
                            editData?.isConfSpecGoods.toString();
                        // When specs carry their own stock conversion, each spec's purchase
                        // conversion is blanked before sending.
                        if (addProductData.ishasSpecStockConvert()) {
                            priceShowView?.specGoodsList?.forEach {
                                it?.goodsUnitConversion?.purchaseUnit = null;
                                it?.goodsUnitConversion?.purchaseCount = 0.0;
                                it?.goodsUnitConversion?.purchaseConvertCount = 0.0;

                            }
                        }
                        //规格商品不开启分时分价
                        addProductData.changePrice = "0"
                    } else {
                        addProductData.hasSpecStockConvert = "0";
                        addProductData.oldIsConfSpecGoods =
                            editData?.isConfSpecGoods.toString();
                        addProductData.confSpecGoods = "0";
                    }

                    priceShowView!!.specGoodsList?.forEach {
                        if (isEdit) {
                            // On edit, an empty oldGoodsCount is filled from the pending count,
                            // falling back to the current count. A non-empty one is reset to
                            // "0.0".
                            if (TextUtils.isEmpty(it.oldGoodsCount)) {
                                if (it.tempProductCount != null) {
                                    it.oldGoodsCount = it.tempProductCount.toString()
                                } else {
                                    it.oldGoodsCount = it.goodsCount.toString()
                                }
                            } else {
                                it.oldGoodsCount = "0.0";
                            }
                        } else {
                            it.oldGoodsCount = "0.0";
                        }
                        // Missing spec prices fall back to the discount price.
                        if (it.price == null) it.price = (it.discountPrice)
                        if (it.memberPrice == null) it.memberPrice = (it.discountPrice)
                        if (it.cashierMemberPrice == null) it.cashierMemberPrice =
                            (it.discountPrice)
                        // For supply-chain merchants, spec goods carry no stock or purchase data.
                        if (mUserModel?.isSupply2 == true) {
                            //小程序供应链商户规格商品没有库存
                            it.goodsCount = 0.0
                            it.purchasePrice = null;
                            it.costPrice = null;
                            it.formulaSpec = "";
                            it.goodsUnitConversion = null;
                        }

                    }
                    // Whenever the price view exists, attrFlag is forced to "01", replacing the
                    // edit value set earlier.
                    addProductData.attrFlag = "01"
                    addProductData.specGoodsInfoVOList = priceShowView?.specGoodsList
                }
                //分时信息
                if (selectSellTimeVIew != null
                    && !selectSellTimeVIew!!.sunmit(addProductData)
                ) {
                    ActivityManager.instance.dismissDialog()
                    return@launch;
                }
                //小程序 自动同步收银后台
                if (mUserModel?.isSingleShop == true) {
                    addProductData.supportCashier = "01";
                    addProductData.coverCostPrice = true;
                    addProductData.coverGoodsPic = true;
                    addProductData.coverSalePrice = true;
                    addProductData.coverGoodsCnt = true;
                    addProductData.coverDefGoods = true;
                    addProductData.coverSn = true;
                } else {
                    if (binding.cashierCb.isChecked) {
                        addProductData.supportCashier = "01";
                    } else {
                        addProductData.supportCashier = "00";
                    }
                }
                // These reset all cover flags after the branch above. Only the block below decides
                // which ones end up true.
                addProductData.coverSalePrice = false;
                addProductData.coverGoodsCnt = false;
                addProductData.coverGoodsPic = false;
                addProductData.coverCostPrice = false;
                addProductData.coverDefGoods = false;
                addProductData.coverSn = false;
                // 非单店的编辑不设置同步门店字段
                if (!(isEdit && mUserModel?.isSingleShop != true)) {
                    addProductData.syncShop = true;
                    addProductData.coverCostPrice = true;
                    addProductData.coverSalePrice = true;
                    addProductData.coverGoodsCnt = true;
                    addProductData.coverDefGoods = true;
                    addProductData.coverCostPrice = true;
                    addProductData.coverGoodsPic = true;
                    addProductData.coverSn = true
                    if (!TextUtils.isEmpty(mUserModel?.shopId))
                        addProductData.shopIdList = listOf(mUserModel?.shopId!!.toLong())

                }

                // A merchant-level user without a shop must pick the target shops first. That path
                // continues the save itself, so this one returns.
                if (mUserModel?.isMchntLevelRole == true
                    && TextUtils.isEmpty(mUserModel!!.shopId)
                ) {//商户或者总经理需要选择同步门店
                    selectSyncShop(addProductData, newNext)
                    return@launch
                }
                // Reached only after every field is set. This call sends the request.
                syncProductToWeb(addProductData, newNext)
            } catch (e: Exception) {
                XLog.d(" 提交商品时异常 ${e.message}")
                ActivityManager.instance.dismissDialog()
                e.printStackTrace()
            }
        }
    }
}
