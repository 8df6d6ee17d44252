package com.talvatia.pay.saas.activity.product

import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.fragment.product.SelectProductTypeFragment
import com.talvatia.pay.saas.fragment.product.SelectUnitFragment
import com.talvatia.pay.saas.listener.OnScannerListener
import com.talvatia.pay.saas.model.AddProductData
import com.talvatia.pay.saas.model.GoodsMenuModel
import com.talvatia.pay.saas.model.ManufacturerModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.UnitModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.ProductUtils
import com.talvatia.pay.saas.views.ProductSpecAndPriceShowView
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class AddNewProductActivity : BaseActivity(), OnScannerListener {

    private var mUserModel: UserModel? = null
    var priceShowView: ProductSpecAndPriceShowView? = null
    private var editData: AddProductData? = null
    private var productIndex = 0

    private var menuList: List<GoodsMenuModel> = ArrayList()
    private var productTypeCheckSet: MutableSet<ProductTypeModel> = HashSet()
    private var productFianceGroupSet: MutableSet<ProductTypeModel> = HashSet()
    private val HANDLE_PRODUCT_BARCODE = 0
    private var mftList = mutableListOf<ManufacturerModel>()
    private var onFinanceComfirmListener: SelectProductTypeFragment.OnComfirmListener? = null
    private var onComfirmListener: SelectProductTypeFragment.OnComfirmListener? = null

    /**
     * Receives delayed barcode checks posted as HANDLE_PRODUCT_BARCODE messages.
     */
    private var sHandler: Handler? = null

    override fun onClick(v: View) {
        // Both text fields drop focus before any click is handled, so a field being typed into is
        // not still active behind the dialog or keyboard that the click opens.
        binding.tiaomaET.clearFocus()
        binding.pxET.clearFocus()
        when (v.id) {
            R.id.deleteIv -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                // The delete permission is checked before the confirmation dialog, so a user
                // without it never sees the dialog.
                if (!AppPermissionHelps.actionCheckPermission(700402010500L)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_zhang_hao_mei_you_shan_chu_shang_pin_quan_xian_dwu_fa_shan_chu_shang_pin))
                    return
                }
                val dialog = CommomDialog(this, I18nUtils.getString(R.string.que_ren_shi_fou_shan_chu_gai_shang_pin_j))
                dialog.setPositiveButton(FyRes.getString(R.string.confirm))
                dialog.setNegativeButton(FyRes.getString(R.string.cancel))
                dialog.setListener { dlg, confirm ->
                    if (confirm) {
                        // Deleting needs editData to carry goodsId and goodsName, because the !!
                        // operators throw when either one is null. productIndex is passed along
                        // with them.
                        deleteProductWithSyncShop(editData?.goodsId!!, editData?.goodsName!!, productIndex)
                    }
                    dlg.dismiss()
                }
                dialog.show()
            }
            R.id.menuRl -> {
                val title = I18nUtils.getString(R.string.qing_xuan_ze_cai_dan)
                val selectFragment = SelectFragment.newInstance(false, title)
                val selectMenuModels = java.util.ArrayList<GoodsMenuModel>()
                if (binding.menuSelectTv.tag != null) {
                    // The menu selector tag holds the chosen menuId as a Long. Only the first
                    // entry in menuList with that id is preselected.
                    val menuId = binding.menuSelectTv.tag as Long
                    for (list in menuList) {
                        if (list.menuId == menuId) {
                            selectMenuModels.add(list)
                            break
                        }
                    }
                }
                selectFragment.setData(menuList, selectMenuModels)
                selectFragment.show(supportFragmentManager, "select_menus")
                selectFragment.setListener(object : SelectFragment.OnComfirmListener {
                    override fun callback(models: List<*>) {
                        val list = models as MutableList<*>
                        // Only the first selected model is used, since the selector was opened in
                        // single-select mode. An empty result keeps the previous menu.
                        if (list.isNotEmpty()) {
                            list.first().also {
                                it as GoodsMenuModel
                                binding.menuSelectTv.tag = it.menuId
                                binding.menuSelectTv.text = it.menuName
                            }
                        }
                    }
                })
            }
            R.id.productNameEt -> {
                binding.productNameEt.clearFocus()
                DialogUtil.showInputStrDialog(this, binding.productNameEt.text.toString(), binding.productNameEt.hint.toString(), 162, I18nUtils.getString(R.string.dialogs_input_goods_name), 1, true
                ) { txt: String ->
                    binding.productNameEt.setText(txt)
                    // The name is processed further only for merchants whose is31WhiteMchntFlag()
                    // returns true.
                    if (mUserModel?.is31WhiteMchntFlag() == true) {
                        handleProductName(txt, "")
                    }
                }
            }
            R.id.hideRelativeLayout -> {
                if (binding.moreSettingTv.isSelected) {
                    binding.moreSettingTv.isSelected = false
                    binding.moreSettingLl.visibility = View.GONE
                } else {
                    binding.moreSettingLl.visibility = View.VISIBLE
                    // The scroll waits 200 ms so the settings area has been laid out after
                    // becoming visible. Scrolling at once would use sizes from before the area was
                    // shown.
                    binding.root.postDelayed({
                        binding.scrollView.scrollBy(0, binding.pxET.bottom)
                    }, 200)
                    binding.moreSettingTv.isSelected = true
                }
            }
            R.id.unitSelcetTv -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                val selectUnitFragment = SelectUnitFragment.newInstance(priceShowView?.selectUnit, binding.weightCb.isChecked)
                selectUnitFragment.show(getSupportFragmentManager(), "selectUnit")
                selectUnitFragment.setListener(object : SelectUnitFragment.OnComfirmListener {
                    override fun callback(unitModel: UnitModel?) {
                        // Returning no sales unit leaves the current unit as it was. A purchase
                        // unit of null, by contrast, clears the purchase unit and hides its
                        // conversion group.
                        if (unitModel == null) {
                            return
                        }
                        priceShowView?.selectUnit = unitModel
                        if (priceShowView?.selectUnit != null) {
                            binding.unitSelcetTv.text = priceShowView?.selectUnit?.unitName
                            binding.goodsUnitTv.text = priceShowView?.selectUnit?.unitName
                        } else {
                            binding.unitSelcetTv.text = ""
                        }
                    }
                })
            }
            R.id.purchaseUnitSelcetTv -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                val selectUnitFragment = SelectUnitFragment.newInstance(priceShowView?.purchaseUnit, false)
                selectUnitFragment.show(supportFragmentManager, "selectPurchaseUnit")
                selectUnitFragment.setListener(object : SelectUnitFragment.OnComfirmListener {
                    override fun callback(unitModel: UnitModel?) {
                        priceShowView?.purchaseUnit = unitModel
                        if (priceShowView?.purchaseUnit != null) {
                            binding.purchaseUnitSelcetTv.text = priceShowView?.purchaseUnit?.unitName
                            binding.goodsUnitTv.text = priceShowView?.selectUnit?.unitName
                            // The first time a purchase unit is chosen, while the conversion group
                            // is still hidden, both counts start at "1". Choosing again later
                            // keeps the counts the user already entered.
                            if (binding.purchaseCoGp.visibility == View.GONE) {
                                binding.purchaseConvertCountEt.setText("1")
                                binding.purchaseCountEt.setText("1")
                            }
                            binding.purchaseCoGp.visibility = View.VISIBLE
                            // The label reads as the purchase unit name followed by "=", placed
                            // before the conversion counts, for example "box=".
                            binding.purchaseUnitTv.text = StringBuilder().append(priceShowView?.purchaseUnit?.unitName).append('=').toString()
                        } else {
                            priceShowView?.purchaseUnit = null
                            binding.purchaseUnitTv.text = ""
                            binding.purchaseUnitSelcetTv.text = ""
                            binding.purchaseCoGp.visibility = View.GONE
                        }
                    }
                })
            }
            R.id.producterLl -> {
                    DialogUtil.showInputStrDialog(this, binding.producterTv.text.toString(), I18nUtils.getString(R.string.qing_shu_ru_chan_di), 15, I18nUtils.getString(R.string.qing_shu_ru_chan_di), 1
                ) { txt: String -> binding.producterTv.text = txt }
            }
            R.id.specParamsLl -> {
                DialogUtil.showInputStrDialog(this, binding.specParamsTv.text.toString(), FyRes.getString(R.string.addproduct_spec_params_hint), 50, FyRes.getString(R.string.qing_shu_ru_gui_ge_can_shu), 1, { txt: String -> binding.specParamsTv.text = txt }
                )
            }
            R.id.storeET -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                // Stock accepts decimals with 3 digits, at most 7 characters, and values up to
                // 9999999.
                keyBoardDialog.setEtCurrentShow(binding.storeET)
                    .setEtFirstSelected(true)
                    .changeSceneType(SceneType.NORMAL)
                    .creat(KeyBoardDialogType.POP_BUBBLE)
                    .setTextChangeLinkLifeCycle(false)
                    .setGravity(Gravity.BOTTOM)
                    .setIsDecimalInput(true)
                    .setDecimalDigits(3)
                    .setMaxNumber("9999999")
                    .setMaxLength(7)
                    .setBubbleOffset(60f)
                    .show()
            }
            R.id.purchaseCountEt, R.id.purchaseConvertCountEt -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                keyBoardDialog.setEtCurrentShow(v as EditText)
                    .setEtFirstSelected(true)
                    .setIsDecimalInput(true)
                    .changeSceneType(SceneType.NORMAL)
                    .creat(KeyBoardDialogType.POP_BUBBLE)
                    .setTextChangeLinkLifeCycle(false)
                    .setGravity(Gravity.BOTTOM)
                    .setDecimalDigits(3)
                    .setMaxNumber("9999999")
                    .setMaxLength(7)
                    .setBubbleOffset(60f)
                    .setDismissListener {
                        // The purchase counts are never left empty. Closing the keyboard with no
                        // text puts back "1".
                        if (TextUtils.isEmpty(v.text.toString())) {
                            v.setText("1")
                        }
                    }
                    .show()
            }
            R.id.pluET -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                // The PLU is a whole number of at most 4 digits, up to 9999, the same length that
                // is taken from the barcode when weighing is turned on.
                keyBoardDialog.setEtCurrentShow(binding.pluET)
                    .setEtFirstSelected(true)
                    .setIsDecimalInput(false)
                    .changeSceneType(SceneType.EDIT_INPUT)
                    .creat(KeyBoardDialogType.POP_BUBBLE)
                    .setTextChangeLinkLifeCycle(false)
                    .setGravity(Gravity.BOTTOM)
                    .setMaxLength(4)
                    .setMaxNumber("9999")
                    .setBubbleOffset(60f)
                    .show()
            }
            R.id.tiaomaET -> {
                binding.tiaomaET.requestFocus()
            }
            R.id.pxET -> {
                binding.pxET.requestFocus()
            }
            R.id.startSellCopiesET -> {
                keyBoardDialog
                    .changeSceneType(SceneType.NORMAL)
                    .setEtCurrentShow(v as EditText).setEtFirstSelected(true)
                // Starting sell copies take one decimal digit, in the range 0 to 1000000.
                keyBoardDialog.setDecimalDigits(1)
                    .setIsDecimalInput(true)
                    .setMaxNumber("1000000")
                    .creat(KeyBoardDialogType.POP_BUBBLE)
                    .setGravity(Gravity.BOTTOM)
                    .setBubbleOffset(ViewHelps.dipToPx(60f))
                    .setMinNumber("0")
                    .show()
            }
            R.id.limitedCopiesET -> {
                keyBoardDialog
                    .changeSceneType(SceneType.NORMAL).setEtCurrentShow(v as EditText).setEtFirstSelected(true)
                // Limited copies are whole numbers from 0 to 1000000.
                keyBoardDialog.setDecimalDigits(0)
                    .setIsDecimalInput(false)
                    .setMaxNumber("1000000")
                    .creat(KeyBoardDialogType.POP_BUBBLE)
                    .setGravity(Gravity.BOTTOM)
                    .setBubbleOffset(ViewHelps.dipToPx(60f))
                    .setMinNumber("0")
                    .show()
            }
            R.id.increaseSellCopiesET -> {
                keyBoardDialog
                    .changeSceneType(SceneType.NORMAL).setEtCurrentShow(v as EditText).setEtFirstSelected(true)
                // The sell increment is a whole number from 1 to 10000, so it can never be zero.
                keyBoardDialog.setDecimalDigits(0)
                    .setIsDecimalInput(false)
                    .setMaxNumber("10000")
                    .creat(KeyBoardDialogType.POP_BUBBLE)
                    .setGravity(Gravity.BOTTOM)
                    .setBubbleOffset(ViewHelps.dipToPx(60f))
                    .setMinNumber("1")
                    .show()
            }
            R.id.boxPriceET -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                // The keyboard edits the box price field inside smallAppSettiingView, not the
                // clicked view itself.
                keyBoardDialog.setEtCurrentShow(binding.smallAppSettiingView?.boxPriceEt)
                    .setEtFirstSelected(true)
                    .setIsDecimalInput(true)
                    .changeSceneType(SceneType.AMT_INPUT)
                    .creat(KeyBoardDialogType.POP_BUBBLE)
                    .setTextChangeLinkLifeCycle(false)
                    .setGravity(Gravity.BOTTOM)
                    .setMaxNumber("9999999")
                    .setBubbleOffset(60f)
                    .show()
            }
            // Purchase and store prices allow 4 decimal digits and values up to 9999999.
            R.id.jhPriceET, R.id.storePriceET -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                //对所有的价格键盘ET的基本配置
                keyBoardDialog.setEtCurrentShow(v as EditText)
                    .setEtFirstSelected(true)
                    .setIsDecimalInput(true)
                    .changeSceneType(SceneType.NORMAL)
                    .creat(KeyBoardDialogType.POP_BUBBLE)
                    .setTextChangeLinkLifeCycle(false)
                    .setGravity(Gravity.BOTTOM)
                    .setMaxNumber("9999999")
                    .setDecimalDigits(4)
                    .setBubbleOffset(60f)
                    .show()
            }
            R.id.weightLl -> {
                val tag = binding.weightLl.tag
                // A non-empty String tag on weightLl marks the weighing switch as locked. The tag
                // text is shown as the reason and the checkbox is left unchanged.
                if (tag is String && !TextUtils.isEmpty(tag)) {
                    toast(tag)
                    return
                }
                if (binding.weightCb.isChecked) {
                    binding.weightCb.isChecked = false
                    binding.pluET.visibility = View.GONE
                    binding.pluTv.visibility = View.GONE
                    binding.pluET.setText("")
                    // Turning weighing off resets addSaleNum to "1" and clears the PLU, so no
                    // weighed-only values stay on the product.
                    editData?.addSaleNum = "1"
                } else {
                    binding.weightCb.isChecked = true
                    binding.pluET.visibility = View.VISIBLE
                    binding.pluTv.visibility = View.VISIBLE
                    val tiaomaET = binding.tiaomaET.text.toString()
                    // Turning weighing on needs a PLU. With no barcode yet, a 7-digit barcode is
                    // generated, and the same branch then runs through the geneBarcode7Tv click.
                    // Otherwise the PLU takes the last four characters of the barcode, so
                    // "6901234567892" gives "7892". A barcode of 1 to 3 characters leaves the PLU
                    // empty.
                    if (TextUtils.isEmpty(tiaomaET)) binding.geneBarcode7Tv.performClick() else if (!TextUtils.isEmpty(tiaomaET) && tiaomaET.length >= 4) {
                        binding.pluET.setText(tiaomaET.substring(tiaomaET.length - 4))
                    }
                }
                // The unit display and the increase-sell-copies row both depend on the weighing
                // state, so they are refreshed after either branch.
                priceShowView?.updateUnitShow()
                updateIncreaseSellCopiesUI()
            }
            R.id.supplierLl -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    // The supplier list is loaded once and then reused from mftList. It is checked
                    // again after loading because the load may also return nothing, and then no
                    // selector is opened.
                    if (mftList.isEmpty()) {
                        mftList.addAll(loadAllMftList())
                    }
                    if (mftList.isEmpty()) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_xuan_gong_ying_shang_i))
                        return@launch
                    }
                    // The current supplier is stored as the tag of selectSupplierTv. It is matched
                    // by comparing ids as strings, so with no tag the selector opens with nothing
                    // preselected.
                    val filter = mftList.filter {
                        binding.selectSupplierTv.tag != null &&
                                it.id.toString() == binding.selectSupplierTv.tag.toString()
                    }
                    //弹框选择供应商
                    val selectFragment = SelectFragment.newInstance(false, "")
                    selectFragment.setData(mftList, filter)
                    selectFragment.setListener(AddNewProductActivityOnClickClosure10x2(this@AddNewProductActivity))
                    selectFragment.show(supportFragmentManager, "select_mft")
                }
            }
            R.id.outBuyLl -> {
                binding.buyCb.isChecked = !binding.buyCb.isChecked
            }
            R.id.sellGoodsLl -> {
                binding.sellGoodsCb.isChecked = !binding.sellGoodsCb.isChecked
            }
            R.id.timePriceProductLl -> {
                // Switching time pricing on while the product has specs needs confirmation,
                // because confirming clears every spec and turns off spec stock conversion.
                // Switching it off, or on when there are no specs, simply toggles the switch.
                if (!binding.timeGoodsSw.isChecked && priceShowView?.specGoodsList?.isNotEmpty() == true) {
                    val commomDialog = CommomDialog(activity, I18nUtils.getString(R.string.kai_qi_shi_jia_hui_dao_zhi_duo_gui_ge_guan_bi_dshi_fou_que_ren_kai_qi_shi_jia_jn))
                    commomDialog.setPositiveButton(I18nUtils.getString(R.string.confirm))
                    commomDialog.setNegativeButton(I18nUtils.getString(R.string.cancel))
                    commomDialog.setListener { alertDialog, confirm ->
                        commomDialog.dismiss()
                        if (confirm) {
                            binding.timeGoodsSw.isChecked = true
                            priceShowView?.hasSpecStockConvert = false
                            priceShowView?.specGoodsList?.clear()
                            priceShowView?.handleSpecGoodView()
                        }
                    }
                    commomDialog.show()
                    return
                }
                binding.timeGoodsSw.isChecked = !binding.timeGoodsSw.isChecked
            }
            R.id.fix_price_good_rl -> {
                binding.fixPriceGoodSw.isChecked = !binding.fixPriceGoodSw.isChecked
            }
            R.id.printLableLl -> {
                binding.labelCb.isChecked = !binding.labelCb.isChecked
            }
            R.id.cashierLinearLayout -> {
                binding.cashierCb.isChecked = !binding.cashierCb.isChecked
            }
            R.id.geneBarcode13Tv -> {
                val barcode = ProductUtils.generateBarcode(13)
                binding.tiaomaET.setText(barcode)
                // Any pending barcode check is removed first, so rapid taps lead to one check, one
                // second after the last barcode was generated.
                sHandler?.removeMessages(HANDLE_PRODUCT_BARCODE)
                sHandler?.sendEmptyMessageDelayed(HANDLE_PRODUCT_BARCODE, 1000)
            }
            R.id.geneBarcode7Tv -> {
                val barcode = ProductUtils.generateBarcode(7, priceShowView?.maxGoodsBarcode7)
                binding.tiaomaET.setText(barcode)
                sHandler?.removeMessages(HANDLE_PRODUCT_BARCODE)
                sHandler?.sendEmptyMessageDelayed(HANDLE_PRODUCT_BARCODE, 1000)
            }
            R.id.subitTv -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                val barCode = binding.tiaomaET.text.toString()
                // The uniqueness check runs only when the barcode is non-empty, the merchant flag
                // isBarCodeUnique is "1", and the barcode differs from the one the product already
                // had. An unchanged barcode on an existing product is not checked against itself.
                // In every other case the product is saved directly.
                if (!TextUtils.isEmpty(barCode) &&
                    mUserModel?.isBarCodeUnique == "1" &&
                    barCode != editData?.code) { //系统要求条码是唯一的
                    // The save runs only from the callback, so a failed uniqueness check never
                    // reaches saveProductInfo.
                    checkBarcodeUnique(barCode) {
                        saveProductInfo(false, true, true)
                    }
                } else {
                    saveProductInfo(false, true, true)
                }
            }
            R.id.nextTv -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                val barCode = binding.tiaomaET.text.toString()
                if (!TextUtils.isEmpty(barCode) &&
                    mUserModel?.isBarCodeUnique == "1" &&
                    barCode != editData?.code) { //条码唯一时，当条码被修改时，再次检测是否已录入
                    // This is the same rule as the submit button. The save here differs only in
                    // its first argument, true instead of false.
                    checkBarcodeUnique(barCode) {
                        saveProductInfo(true, true, true)
                    }
                } else {
                    saveProductInfo(true, true, true)
                }
            }
            R.id.groupSpinnerTx -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                val productTypeFragment = SelectProductTypeFragment.newInstance(true)
                // The selector gets productTypeCheckSet itself, so the current choices are shown
                // as already checked.
                productTypeFragment.setSelectSet(productTypeCheckSet)
                productTypeFragment.show(getSupportFragmentManager(), "productType")
                productTypeFragment.setListener(onComfirmListener)
            }
            R.id.addTypeTv -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                DialogUtils.showAddTypeDialog(this, getSupportFragmentManager(), null)
            }
            R.id.financeGroupSpinnerTx -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                val productTypeFragment = SelectProductTypeFragment.newInstance(true)
                // The finance group selector passes group type "02" and allows a single selection,
                // unlike the product type selector, which uses no group type.
                productTypeFragment.setGroupType("02")
                productTypeFragment.setSingleSelect(true)
                productTypeFragment.setSelectSet(productFianceGroupSet)
                productTypeFragment.show(getSupportFragmentManager(), "financeProductType")
                productTypeFragment.setListener(onFinanceComfirmListener)
            }
            R.id.addFinanceTypeTv -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                // A type added from here is created with group type "02", which matches the
                // finance selector.
                DialogUtils.showAddTypeDialog(
                    this,
                    supportFragmentManager,
                    "02",
                    AddNewProductActivityOnClickClosure14()
                )
            }
            R.id.openBatchLl -> {
                binding.openBatchCb.isChecked = !binding.openBatchCb.isChecked
            }
        }
    }

    private suspend fun loadAllMftList(): List<ManufacturerModel> {
        // The coroutine stays suspended until the closure resumes the continuation with the
        // manufacturer list.
        return suspendCancellableCoroutine {
            DataManager.getInstance().loadAllManufacturerList(AddNewProductActivityLoadAllMftListClosure2x1(it))
        }
    }

}
