package com.talvatia.pay.saas.activity.product

import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.listener.OnScannerListener
import com.talvatia.pay.saas.model.CashierInfo
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.PickImgDetegate
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.ProductSelecetBackPrinterView
import com.talvatia.pay.saas.views.ProductSpecAndPriceShowView
import com.talvatia.pay.saas.views.productViews.ProductSelectSellTimeVIew
import com.talvatia.pay.translate.I18nUtils

class AddNewProductActivity : BaseActivity(), OnScannerListener {
    private var pickImgDetegate: PickImgDetegate? = null


    private var backPrintView: ProductSelecetBackPrinterView? = null
    private var priceShowView: ProductSpecAndPriceShowView? = null
    private var selectSellTimeVIew: ProductSelectSellTimeVIew? = null

    private lateinit var productTypeCheckSet: MutableSet<ProductTypeModel>

    private lateinit var productFianceGroupSet: MutableSet<ProductTypeModel>

    private var mUserModel: UserModel? = null

    private lateinit var observer: Observer<String>

    /***
     * [reset]重置页面
     *
     * @return [Unit]
     */
    private fun reset() {
        selectSellTimeVIew?.reset()
        binding.weightLl.tag = ""
        binding.productNameEt.setText("")
        binding.tiaomaET.setText("")
        // With batch mode on ("1"), stock starts at 0; otherwise it starts at 1.
        if (mUserModel?.isOpenBatch == "1") {
            binding.storeET.setText("0")
        } else {
            binding.storeET.setText("1")
        }
        binding.limitedCopiesET.setText("0")
        binding.startSellCopiesET.setText("0")
        binding.increaseSellCopiesET.setText("1")
        binding.pxET.setText("0")
        binding.jhPriceET.setText("")
        binding.storePriceET.setText("")
        binding.specParamsTv.setText("")
        binding.pluET.setText("")
        binding.stockTypeRg.check(binding.stockType01Rb.id)
        binding.pluET.visibility = View.GONE
        binding.pluTv.visibility = View.GONE
        binding.addProductPicUp.updateImg("")
        binding.weightCb.isChecked = false
        binding.labelCb.isChecked = false
        // Purchase is ticked by default only when batch mode is exactly "0"; a null user model
        // leaves it unticked.
        binding.buyCb.isChecked = mUserModel?.isOpenBatch == "0"
        binding.sellGoodsCb.isChecked = false
        binding.openBatchCb.isChecked = false
        // The menu choice is cleared only when the menu row is enabled, so a menu that is fixed
        // and disabled keeps its value across resets.
        if (binding.menuRl.isEnabled) {
            binding.menuSelectTv.tag = null
            binding.menuSelectTv.text = ""
        }
        backPrintView?.reset()
        priceShowView?.reset()
        binding.setAttrView.reset()
        binding.smallAppSettiingView.reset()
        // The finance groups are cleared here, but the product type selection is kept for the next
        // product.
        productFianceGroupSet.clear()
        binding.financeGroupSpinnerTx.setText("")
        // Runs after the printer view is reset so the UI shows the cleared state.
        backPrintView?.updateUi()
    }



    /***
     * [addCashInfo]添加收银信息
     *
     * @return [CashierInfo]
     */
    private fun addCashInfo(): CashierInfo {
        val cashierInfo = CashierInfo()
        var price = ""
        if (priceShowView != null) {
            // toString() on a null price gives the text "null", not an empty string, so the
            // emptiness check that follows does not catch it.
            price = priceShowView?.price.toString()
        }
        if (TextUtils.isEmpty(price)) {
            cashierInfo.discountPrice = 0
        } else {
            cashierInfo.discountPrice = StringHelp.yuanFormatFen(price)//原价
        }

        cashierInfo.typeIdArr = productTypeIdList()
        // Only the first selected finance group is sent; any others in the set are ignored.
        cashierInfo.financeTypeId = productFinanceTypeIdList().firstOrNull()
        var integral = "0"
        var vipPrice = ""
        if (priceShowView != null) {
            integral = priceShowView?.vipPoint.toString()
            vipPrice = priceShowView?.vipPrice.toString()
        }
        // An empty member price falls back to the original price, so the member price is never
        // stored as zero just because it was left blank.
        if (TextUtils.isEmpty(vipPrice)) {
            cashierInfo.memberPrice = StringHelp.yuanFormatFen(price)
        } else {
            cashierInfo.memberPrice = StringHelp.yuanFormatFen(vipPrice)
        }
        // Points go through BigDecimal before toLong, so a fractional value such as "2.7" loses
        // its fraction and becomes 2.
        cashierInfo.memberPoints = AmtHelps.strToBigDecimal(integral).toLong()
        return cashierInfo
    }

    fun productTypeIdList(): List<Long> {
        val list = ArrayList<Long>()
        productTypeCheckSet.forEach {
            list.add(it.typeId)
        }
        return list
    }

    fun productFinanceTypeIdList(): List<Long> {
        val list = ArrayList<Long>()
        productFianceGroupSet.forEach {
            list.add(it.typeId)
        }
        return list
    }



    override fun onPermissionsGranted(requestCode: Int, list: MutableList<String>) {
        // Request code 2 opens the scanner; every other granted code is passed on to the picture
        // picker as its request code.
        if (requestCode == 2) {
            FyAbility.openHmsScanActivity(this as AppCompatActivity, observer)
        } else {
            val shopName = binding.productNameEt.text.toString()
            pickImgDetegate?.showPicSelectorWindow(shopName, "", true, requestCode)
        }
    }


    /***
     * [checkNullData]检查空数据
     *
     * @param newNext [Boolean]如果为true是保存并新建，需要在保存成功后进行新建
     * @param isVipPrice [Boolean]
     *
     * @return [Boolean]
     */
    private fun checkNullData(
        newNext: Boolean,
        isVipPrice: Boolean = false
    ): Boolean {
        //商品名称、价格、库存、分类、商品描述不能为空
        val shopName = binding.productNameEt.text.toString()
        val shopStore = binding.storeET.text.toString()
        val storeView = priceShowView?.specGoodsList
        // The single price is required only when the spec list exists and is empty; with specs,
        // prices belong to each spec and this check is skipped.
        if (priceShowView != null && storeView != null && storeView.isEmpty()) {
            val price = priceShowView?.price.toString()
            if (TextUtils.isEmpty(price)) {
                toast(I18nUtils.getString(R.string.addproduct_price_cannot_null))
                return false
            }
        }
        if (TextUtils.isEmpty(shopName)) {
            toast(I18nUtils.getString(R.string.addproduct_name_cannot_null))
            return false
        }
        if (TextUtils.isEmpty(shopStore)) {
            toast(I18nUtils.getString(R.string.addproduct_store_cannot_null))
            return false
        }
        val unitModel = priceShowView?.selectUnit
        if (unitModel == null) {
            toast(I18nUtils.getString(R.string.qing_xuan_ze_dan_wei_i))
            return false
        }
        if (productTypeCheckSet.isEmpty()) {
            toast(I18nUtils.getString(R.string.qing_xuan_ze_shang_pin_fen_zu))
            return false
        }
        val checkBidianData = binding.bidianSetView.checkData()
        if (!TextUtils.isEmpty(checkBidianData)) {
            toast(checkBidianData)
            return false
        }

        // Member price may not exceed the original price, compared in fen, e.g. "12.50" gives 1250
        // against "10" giving 1000, which is rejected. This check runs only when the product has
        // no spec goods.
        if (priceShowView != null && storeView != null && storeView.isEmpty()) {
            val vipPrice = priceShowView?.vipPrice.toString()
            val price = priceShowView?.price.toString()
            if (!TextUtils.isEmpty(vipPrice) && !TextUtils.isEmpty(price)) {
                if (StringHelp.yuanFormatFen(vipPrice) > StringHelp.yuanFormatFen(price)) {
                    toast(I18nUtils.getString(R.string.hui_yuan_jia_bu_neng_da_yu_yuan_jia))
                    return false
                }
            }
        }

        // When isVipPrice is set and the member price is zero, a confirm dialog is shown and false
        // is returned; on confirm, saveProductInfo is called again with isVipPrice false, so this
        // zero-price prompt is not raised a second time.
        if (isVipPrice) {
            val vipPrice = priceShowView?.vipPrice.toString()
            if (!TextUtils.isEmpty(vipPrice)) {
                if (StringHelp.yuanFormatFen(vipPrice) == 0L) {
                    DialogUtil.showHintDialog(
                        this,
                        I18nUtils.getString(R.string.wen_xin_ti_shi),
                        I18nUtils.getString(R.string.hui_yuan_jia_xiao_fei_ci_shang_pin_shou_ru_wei_lingdque_ren_ji_xu_she_wei_lingyuan_ma_jj),
                        I18nUtils.getString(R.string.que_ren_ji_xu), I18nUtils.getString(R.string.fan_hui_xiu_gai)
                    ) { dialog, ok ->
                        dialog.dismiss()
                        if (ok) {
                            saveProductInfo(newNext, false)
                        }
                    }
                    // Returns false even while the dialog is open, so the caller stops; any save
                    // now happens only from the dialog callback.
                    return false
                }
            }
        }
        return true
    }

}
