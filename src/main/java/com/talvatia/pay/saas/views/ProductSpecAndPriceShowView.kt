/*
 * Shows and edits a product's price fields and its list of spec goods inside the add-product
 * screen. It also keeps the screen's unit, barcode, weight, stock and copies rows in step with
 * whether spec goods exist. A caller must call setData first: it stores the activity, its binding
 * and the product being edited, locks the price fields by permission and starts the spec loader on
 * the activity's lifecycle scope. handleSpecGoodView is the central refresh: it runs after the
 * spec editor returns a list and picks units through initUnitView. specGoodsList is shared by the
 * adapter, the spec dialog and the refresh logic, so it is changed in place and then followed by
 * notifyDataSetChanged.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.product.AddNewProductActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.constants.VerifyAction
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityAddNewProductBinding
import com.talvatia.pay.saas.databinding.ViewProductSpecShowBinding
import com.talvatia.pay.saas.fragment.product.SelectGoodsSpecFragment
import com.talvatia.pay.saas.model.AddProductData
import com.talvatia.pay.saas.model.ShopSpecModel
import com.talvatia.pay.saas.model.SpecGoodsInfo
import com.talvatia.pay.saas.model.UnitModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.ProductUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import com.talvatia.pay.saas.constants.MenuId

/**
 * JvmOverloads generates the one-, two- and three-argument constructors that layout inflation and
 * code calls use.
 */
class ProductSpecAndPriceShowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {


    /**
     * Stock unit that initUnitView finds by unitEngId in the DataManager unit list; it is null
     * when nothing matched, or after reset or updateUnitShow clears it.
     */
    var selectUnit: UnitModel? = null
    /**
     * Purchase unit matched the same way; while it is non-null the purchase count group on the
     * activity is shown.
     */
    var purchaseUnit: UnitModel? = null
    lateinit var binding: ViewProductSpecShowBinding

    var priceEt: EditText? = null

    /**
     * True when stock is shared across spec goods. setData seeds it from the edited product, the
     * spec dialog's isShareStock replaces it and reset clears it. When it is true, the main spec
     * product's stock unit fixes the product unit.
     */
    var hasSpecStockConvert = false

    /**
     * Must be assigned by the owner before use: onClick returns at once while it is null, so
     * neither the price fields nor the spec button react until then.
     */
    var keyBoardDialog: KeyBoardDialog? = null
    var listener: SpecGoodsListener?=null
    /**
     * These read the field text at call time, so they return whatever the keyboard last wrote,
     * which may be an empty string.
     */
    val vipPrice get() = binding.vipPriceEt.text.toString()
    val vipPoint get() = binding.vipPointEt.text.toString()
    val price get() = binding.priceET.text.toString()
    fun getLinePrice() = binding.linePriceET.text.toString()

    interface SpecGoodsListener {
        fun specGoodsChange(list: List<SpecGoodsInfo>)
    }

    /**
     * Both are passed unchanged to the spec dialog each time it opens.
     */
    var maxGoodsSn = 0
    var maxGoodsBarcode7 = ""
    /**
     * One list instance is shared with the adapter and the spec dialog; it is cleared and refilled
     * rather than replaced, so the adapter keeps seeing the current contents.
     */
    var specGoodsList = mutableListOf<SpecGoodsInfo>()
    private var specAdapter: QuickAdapter<SpecGoodsInfo> ?= null

    /**
     * Computed on first access from SpecAndPriceUserModelProvider and reused afterwards; it may be
     * null, so every read goes through safe calls.
     */
    val mUserModel: UserModel? by lazy(SpecAndPriceUserModelProvider)

    init {
        // The layout is inflated into this view and bound before any binding field is touched
        // below.
        LayoutInflater.from(context).inflate(R.layout.view_product_spec_show, this)
        binding = ViewProductSpecShowBinding.bind(rootView)
        RecyclerViewUitl.setVertcal(binding.specRw)
        specAdapter = SpecPriceAdapter(specGoodsList)
        binding.specRw.adapter = specAdapter
        priceEt = binding.priceET
        binding.specLl.visibility = View.VISIBLE
        binding.vipPointEt.setOnClickListener(this)
        binding.vipPriceEt.setOnClickListener(this)
        binding.linePriceET.setOnClickListener(this)
        binding.priceET.setOnClickListener(this)
        binding.editSpecTv.setOnClickListener(this)
        // The price, member price and line price rows get the same currency unit text, which stays
        // null when there is no user model.
        binding.priceUnitTv.text = mUserModel?.moneyUint
        binding.specVipPriceUnintTv.text = mUserModel?.moneyUint
        binding.lineUnitTv.text = mUserModel?.moneyUint
    }

    /**
     * These keep their defaults until setData runs; isNotTempProduct decides whether opening the
     * spec editor first needs the time-price confirmation.
     */
    private var isEdit = false
    private var isNotTempProduct = false

    private var mActivity: AddNewProductActivity? = null

    private var acticityBinding: ActivityAddNewProductBinding? = null

    /**
     * 编辑原商品
     */
    private var addProductData: AddProductData? = null


    /**
     * Must run before showSettingSpec and the refresh methods, because it stores the activity and
     * binding that they reach with safe calls or, in showSettingSpec, with !!.
     */
    fun setData(
        activity: AddNewProductActivity,
        addProductData: AddProductData?,
        isEdit: Boolean,
        isNotTempMenu: Boolean,
        activityBinding: ActivityAddNewProductBinding?
    ) {

        this.isEdit = isEdit
        mActivity = activity
        this.addProductData = addProductData

        // False when no product is being edited.
        hasSpecStockConvert =
            addProductData != null && addProductData.ishasSpecStockConvert()
        isNotTempProduct = isNotTempMenu
        acticityBinding = activityBinding
        // 编辑原商品时，根据权限定是否可操作
        if (this.isEdit && (!AppPermissionHelps.actionCheckPermission(MenuId.FUNC_PRODUCT_CHANGE_PRICE_MANAGER_ID) || !AppPermissionHelps.hasVerityAction(
                VerifyAction.PRODUCT_EDIT_PRICE
            ))
        ) {
            binding.priceET.isEnabled = false
            binding.priceLl.isEnabled = false
            binding.vipPointEt.isEnabled = false
            binding.vipPriceEt.isEnabled = false
            binding.memberPriceLl.isEnabled = false
            binding.linePriceLl.isEnabled = false
            binding.linePriceET.isEnabled = false
        }
        // The spec button is enabled regardless of the lock above, so specs can still be opened.
        binding.editSpecTv.isEnabled = true
        // The loader block runs in the activity's lifecycleScope, so it is cancelled when that
        // lifecycle is destroyed.
        activity.lifecycleScope.launch(block = SpecGoodsDataLoader(addProductData, this))

    }

    /**
     * Suspends the caller until the continuation handed to SpecGoodsPropertiesListener is resumed,
     * either with a map from a Long key to spec models or with null; specType defaults to "00".
     */
    suspend fun loadSpecGoodsProertiesInfo(
        goodsId: Long, specType: String = "00"
    ) = suspendCancellableCoroutine<Map<Long, List<ShopSpecModel>>?> {
        DataManager.getInstance().queryGoodsInfoFoProerties(goodsId,specType,SpecGoodsPropertiesListener(it))
    }
    /**
     * Rebuilds the visible state from specGoodsList. With spec goods, the per-product price,
     * weight, unit and attribute rows are hidden. Without them those rows come back and prices are
     * filled from addProductData. Both branches then pick units. The viewOnly and isSupply2
     * overrides run last, so they win over either branch.
     */
    fun handleSpecGoodView() {
        mActivity?.updateIncreaseSellCopiesUI()
        mActivity?.updateJhPriceUI()
        if (specGoodsList.isNotEmpty()) {//有货品 规格
            binding.specGoodsLl.visibility = View.VISIBLE
            binding.memberPriceLl.visibility = View.GONE
            binding.linePriceLl.visibility = View.GONE
            binding.priceLl.visibility = View.GONE
            // A spec product cannot be time-priced, so the switch is forced off.
            acticityBinding?.timeGoodsSw?.isChecked = false
            acticityBinding?.setAttrView?.hideFeedingAndAttr(true)
            //显示 起售份数 限购份数
            acticityBinding?.startSellCopiesLL?.visibility = View.VISIBLE
            acticityBinding?.limitedCopiesLL?.visibility = View.VISIBLE

            // Stays true only if no spec good has a barcode. For example, two spec goods with
            // barcodes "" and "123" make it false, which clears and hides the product-level
            // barcode row below.
            var isAllSetTiaoMa = true
            var stock_unit: String?= ""
            specGoodsList.forEach {

                if(!TextUtils.isEmpty(it.barCode)){
                    isAllSetTiaoMa = false
                }
                it.specInfoList?.let { specModels ->
                    if (specModels.isEmpty()) {

                    } else {

                    }
                }
                it.practiceSpecInfoList?.let { specModels ->
                    if (specModels.isEmpty()) {

                    } else {

                    }
                }

                // With shared stock, the main spec product's stock unit becomes the product unit;
                // if several spec goods match, the last one wins.
                if (it.isMainSpecProduct() && hasSpecStockConvert) {
                    stock_unit = it.stockUnit
                }
                // The copies rows start visible, and any spec good with a positive value hides
                // them. For limits 0 and 3 the limit row ends hidden; for 0 and 0 it stays shown.
                if (it.startSellCopies > 0) {
                    //隐藏 起售份数 限购份数
                    acticityBinding?.startSellCopiesLL?.visibility = View.GONE
                }
                if (it.limitedCopies > 0) {
                    acticityBinding?.limitedCopiesLL?.visibility = View.GONE
                }

            }
            acticityBinding?.unitRl?.visibility = View.GONE

            // A fixed shared-stock unit locks the unit selector. Otherwise an already chosen pair
            // of units is kept, then the edited product's units are tried, and a new product falls
            // back to "copy" for both.
            if (!TextUtils.isEmpty(stock_unit)) {
                acticityBinding?.unitRl?.isEnabled = false
                acticityBinding?.unitSelcetTv?.isEnabled = false
                initUnitView(stock_unit,addProductData?.goodsUnitConversion?.purchaseUnit)
            } else {
                acticityBinding?.unitSelcetTv?.isEnabled = true
                acticityBinding?.unitRl?.isEnabled = true
                if (isEdit) {
                    // Both units must be set to be kept; a stock unit without a purchase unit
                    // falls through to the stored or default values.
                    if(selectUnit != null && purchaseUnit != null) {
                        initUnitView(selectUnit?.getUnitEngId(),purchaseUnit?.getUnitEngId())
                    }else {
                        initUnitView(addProductData?.stockUnit,addProductData?.goodsUnitConversion?.purchaseUnit)
                    }
                } else {
                    if(selectUnit != null && purchaseUnit != null) {
                        initUnitView(selectUnit?.getUnitEngId(),purchaseUnit?.getUnitEngId())
                    }else {
                        initUnitView("copy","copy")
                    }
                }
            }

            // A spec product cannot be sold by weight, so the weight row is hidden, disabled and
            // unchecked, and its tag is emptied.
            acticityBinding?.weightLl?.tag = ""
            acticityBinding?.weightHintTv?.visibility = View.VISIBLE
            acticityBinding?.weightLl?.visibility = View.GONE
            acticityBinding?.weightLl?.isEnabled = false
            acticityBinding?.weightCb?.isChecked = false


            if (isAllSetTiaoMa) {
                acticityBinding?.tiaomaLl?.visibility = View.VISIBLE
            } else {
                acticityBinding?.tiaomaET?.setText("")
                acticityBinding?.tiaomaLl?.visibility = View.GONE
            }

            //隐藏 属性 份数
            acticityBinding?.setAttrView?.arrtriMainRl?.visibility = View.GONE
            acticityBinding?.setAttrView?.feedingRl?.visibility = View.GONE
            acticityBinding?.bidianSetView?.setEnble(false)

            binding.editSpecTv.text = I18nUtils.getString(R.string.xin_zeng_gbian_ji_gui_ge)
            // In view-only mode the button stays visible but is relabelled for viewing the specs.
            if(mActivity?.viewOnly == true){
                binding.editSpecTv.visibility = View.VISIBLE
                binding.editSpecTv.text = I18nUtils.getString(R.string.cha_kan_duo_gui_ge)
                binding.specTxtTv.text = I18nUtils.getString(R.string.gui_ge)
            }

            acticityBinding?.storeLL?.visibility = View.GONE
        } else {//未添加货品或规格

            // The time-price setting is enabled again only when the attribute view holds no spec
            // info.
            if (acticityBinding?.setAttrView?.mSpecInfoList.isNullOrEmpty()) {//无属性即表示无规格
                acticityBinding?.bidianSetView?.setEnble(true)
            }
            acticityBinding?.setAttrView?.hideFeedingAndAttr(false)
            acticityBinding?.weightLl?.isEnabled = true
            acticityBinding?.weightHintTv?.visibility = View.GONE
            acticityBinding?.weightCb?.visibility = View.VISIBLE
            acticityBinding?.unitRl?.visibility = View.VISIBLE
            acticityBinding?.weightLl?.visibility = View.VISIBLE
            acticityBinding?.weightLl?.tag = "" //默认不包含
            acticityBinding?.tiaomaLl?.visibility = View.VISIBLE
            binding.specGoodsLl.visibility = View.GONE
            binding.memberPriceLl.visibility = View.VISIBLE
            binding.priceLl.visibility = View.VISIBLE
            binding.linePriceLl.visibility = View.VISIBLE
            binding.editSpecTv.text = I18nUtils.getString(R.string.she_zhi_duo_gui_ge)
            if (mActivity?.viewOnly == true) {
                binding.editSpecTv.visibility = View.INVISIBLE
                binding.specTxtTv.text = I18nUtils.getString(R.string.jia_ge)
            }
            // Prices are held in fen and shown formatted: the line price comes from price, and the
            // selling and member prices come from cashierInfo.
            if(addProductData != null){
                addProductData?.price?.let {
                    binding.linePriceET.setText(StringHelp.formatMoneyFen(it.toLong()))
                }
                addProductData?.cashierInfo?.let {
                    binding.priceET.setText(StringHelp.formatMoneyFen(it.discountPrice))
                    binding.vipPriceEt.setText(StringHelp.formatMoneyFen(it.memberPrice))
                    binding.vipPointEt.setText(it.memberPoints.toString())
                }
            }
            // When editing, the store row needs both isShowStore true and isOpenBatch "0". For a
            // new product it is hidden only when isOpenBatch is "1", so a null value shows it.
            if (isEdit) {
                if(selectUnit != null && purchaseUnit != null) {
                    initUnitView(selectUnit?.getUnitEngId(),purchaseUnit?.getUnitEngId())
                }else {
                    initUnitView(addProductData?.stockUnit,addProductData?.goodsUnitConversion?.purchaseUnit)
                }
                if (mUserModel?.isShowStore == true &&
                    mUserModel?.isOpenBatch == "0") {
                    acticityBinding?.storeLL?.visibility = View.VISIBLE
                } else {
                    acticityBinding?.storeLL?.visibility = View.GONE
                }
            }else{
                if(selectUnit != null && purchaseUnit != null) {
                    initUnitView(selectUnit?.getUnitEngId(),purchaseUnit?.getUnitEngId())
                }else {
                    // A new product without specs defaults to "copy" with no purchase unit, which
                    // makes initUnitView hide the purchase group.
                    initUnitView("copy", null)
                }
                if (mUserModel?.isOpenBatch == "1" ) {
                    acticityBinding?.storeLL?.visibility = View.GONE
                } else {
                    acticityBinding?.storeLL?.visibility = View.VISIBLE
                }
            }

        }
        // Runs after both branches. The root is passed to ProductUtils.viewEndable with 0 first,
        // and only then is the spec button enabled again so specs can still be viewed.
        if(mActivity?.viewOnly == true) {
            ProductUtils.viewEndable(binding.root,0)
            binding.editSpecTv.isEnabled = true
            acticityBinding?.weightLl?.isEnabled = false
            acticityBinding?.bidianSetView?.setEnble(false)
        }
        // For isSupply2 users these purchase, stock, supplier and store rows are hidden, whatever
        // the branch above set.
        if(mUserModel?.isSupply2 == true){
            acticityBinding?.storeLL?.visibility = View.GONE
            acticityBinding?.purchaseUnitTx?.visibility = View.GONE
            acticityBinding?.purchaseUnitSelcetTv?.visibility = View.GONE
            acticityBinding?.purchaseCoGp?.visibility = View.GONE
            acticityBinding?.jhPriceLl?.visibility = View.GONE
            acticityBinding?.storePriceLl?.visibility = View.GONE
            acticityBinding?.stockTypeLl?.visibility = View.GONE
            acticityBinding?.supplierLl?.visibility = View.GONE
            acticityBinding?.producterLl?.visibility = View.GONE
            acticityBinding?.expirationDateTv?.visibility = View.GONE
            acticityBinding?.specParamsLl?.visibility = View.GONE
            acticityBinding?.outBuyLl?.visibility = View.GONE
        }
        // The adapter holds specGoodsList itself, so a full refresh shows any change made to the
        // list.
        specAdapter?.notifyDataSetChanged()
    }

    /**
     * Empties the prices, the specs and the stock unit for a new entry; the adapter is refreshed
     * because the shared list was cleared.
     */
    fun reset(){
        binding.priceET.setText("")
        binding.vipPriceEt.setText("")
        binding.vipPointEt.setText("")
        binding.linePriceET.setText("")
        hasSpecStockConvert = false
        specGoodsList.clear()
        selectUnit = null
        acticityBinding?.unitSelcetTv?.setText("")
        specAdapter?.notifyDataSetChanged()
    }
    /**
     * 键盘点击
     */
    override fun onClick(v: View?) {
        // Repeated taps within ClickUtils' double-click window are ignored.
        if (ClickUtils.isFastDoubleClick()) return
        if (keyBoardDialog == null) return
        val id = v?.id

        when (id) {
            binding.editSpecTv.id -> {
                // For a time-priced product, a confirmation dialog turns time pricing off before
                // the spec editor opens, and cancel leaves both unchanged. When isNotTempProduct
                // is true the prompt is skipped.
                if (acticityBinding?.timeGoodsSw?.isChecked == true && !isNotTempProduct) {
                    val dialog = CommomDialog(
                        mActivity,
                        I18nUtils.getString(R.string.pei_zhi_duo_gui_ge_ze_wu_fa_shi_yong_shi_jia_dshi_fou_que_ren_guan_bi_shi_jia_jn)
                    )
                    dialog.setPositiveButton(I18nUtils.getString(R.string.confirm))
                    dialog.setNegativeButton(I18nUtils.getString(R.string.cancel))
                    dialog.setListener { _, isPositive ->
                        dialog.dismiss()
                        if (isPositive) {
                            acticityBinding?.timeGoodsSw?.isChecked = false
                            showSettingSpec()
                        }
                    }
                    dialog.show()
                } else {
                    showSettingSpec()
                }
            }

            binding.priceET.id -> {
                // When editing without the edit-price verify action, a toast is shown and no
                // keyboard opens; new products skip this check.
                if(!AppPermissionHelps.hasVerityAction(VerifyAction.PRODUCT_EDIT_PRICE) && isEdit){
                    AppInfoUtils.toast(I18nUtils.getString(R.string.xiu_gai_shang_pin_jia_ge_fmen_dian_quan_xian_wei_kai_qi_dqing_lian_xi_guan_li_yuan_pei_zhi))
                    return
                }
                // Opens the amount keyboard for this field with two decimals and a cap of 9999999,
                // shown as a bubble at the bottom.
                keyBoardDialog!!.setDecimalDigits(2)
                    .setEtCurrentShow(binding.priceET)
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

            binding.linePriceET.id -> {
                if(!AppPermissionHelps.hasVerityAction(VerifyAction.PRODUCT_EDIT_PRICE) && isEdit){
                    AppInfoUtils.toast(I18nUtils.getString(R.string.xiu_gai_shang_pin_jia_ge_fmen_dian_quan_xian_wei_kai_qi_dqing_lian_xi_guan_li_yuan_pei_zhi))
                    return
                }
                keyBoardDialog!!.setDecimalDigits(2)
                    .setEtCurrentShow(binding.linePriceET)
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

            binding.vipPriceEt.id -> {
                if(!AppPermissionHelps.hasVerityAction(VerifyAction.PRODUCT_EDIT_PRICE) && isEdit){
                    AppInfoUtils.toast(I18nUtils.getString(R.string.xiu_gai_shang_pin_jia_ge_fmen_dian_quan_xian_wei_kai_qi_dqing_lian_xi_guan_li_yuan_pei_zhi))
                    return
                }
                keyBoardDialog!!.setDecimalDigits(2)
                    .setEtCurrentShow(binding.vipPriceEt)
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

            binding.vipPointEt.id -> {//无小数点
                if(!AppPermissionHelps.hasVerityAction(VerifyAction.PRODUCT_EDIT_PRICE) && isEdit){
                    AppInfoUtils.toast(I18nUtils.getString(R.string.xiu_gai_shang_pin_jia_ge_fmen_dian_quan_xian_wei_kai_qi_dqing_lian_xi_guan_li_yuan_pei_zhi))
                    return
                }
                // Points take whole numbers only, with a cap of 1000000 instead of 9999999.
                keyBoardDialog!!.setDecimalDigits(0)
                    .setEtCurrentShow(binding.vipPointEt)
                    .setEtFirstSelected(true)
                    .setIsDecimalInput(false)
                    .changeSceneType(SceneType.AMT_INPUT)
                    .creat(KeyBoardDialogType.POP_BUBBLE)
                    .setTextChangeLinkLifeCycle(false)
                    .setGravity(Gravity.BOTTOM)
                    .setMaxNumber("1000000")
                    .setBubbleOffset(60f)
                    .show()
            }

        }


    }


    /**
     * Opens the spec editor as a dialog fragment, passing the current list, the product name and
     * the edit and permission flags from the activity. mActivity is dereferenced with !!, so
     * setData must have run. On confirm, the returned list replaces specGoodsList in place,
     * isShareStock becomes hasSpecStockConvert and handleSpecGoodView redraws everything.
     */
    fun showSettingSpec() {
        val canSettingSpecGoods = SelectGoodsSpecFragment.newInstance(
            hasSpecStockConvert,
            acticityBinding?.productNameEt?.text.toString(),
            isEdit,
            mActivity != null  && mActivity?.canAdd == true,
            mActivity != null  && mActivity?.canEdit == true,
            mActivity != null  && mActivity?.viewOnly == true
        )
        canSettingSpecGoods.productTypeCheckSet.addAll(mActivity!!.productTypeCheckSet)

        canSettingSpecGoods.setList(specGoodsList)
        canSettingSpecGoods.editProduct = addProductData
        canSettingSpecGoods.mMaxGoodsSn = maxGoodsSn
        canSettingSpecGoods.mMaxGoodsBarcode7 = maxGoodsBarcode7
        canSettingSpecGoods.setListener(object : SelectGoodsSpecFragment.OnComfirmListener {
            override fun callback(list: List<SpecGoodsInfo>, isShareStock: Boolean) {
                specGoodsList.clear()
                list?.let {
                    specGoodsList.addAll(it)
                }
                hasSpecStockConvert = isShareStock
                handleSpecGoodView()
            }
        })
        // showNow adds the fragment synchronously under the tag "set_spec_goods".
        canSettingSpecGoods.showNow(mActivity?.supportFragmentManager!!, "set_spec_goods")
    }

    /**
     * Resets both units, scans the DataManager unit list for matching unitEngId values, then
     * writes the unit names into the activity's rows. The loop stops early only once both units
     * are found. With an empty puUnint the purchase match is skipped, the loop runs to the end and
     * purchaseUnit stays null. A null or empty list leaves both units null and clears the rows.
     */
    fun initUnitView(unit: String?,puUnint: String?) {
        selectUnit = null
        purchaseUnit = null
        val unitList = DataManager.getInstance().unitList
        if (unitList != null && unitList.size > 0) {
            for (model in unitList) {
                if (model.unitEngId == unit) {
                    selectUnit = model
                    if(purchaseUnit != null){
                        break
                    }
                }
                if ( !TextUtils.isEmpty(puUnint) && model.unitEngId == puUnint) {
                    purchaseUnit = model
                    if(selectUnit != null){
                        break
                    }
                }

            }
        }
        if(purchaseUnit != null){
            acticityBinding?.purchaseUnitTv?.setText(purchaseUnit?.getUnitName())
            acticityBinding?.purchaseUnitSelcetTv?.setText(purchaseUnit?.getUnitName())
            acticityBinding?.purchaseCoGp?.visibility = View.VISIBLE
            // The conversion counts come from the edited product; otherwise both default to 1, so
            // a new product starts with 1 purchase unit equal to 1 stock unit.
            addProductData?.goodsUnitConversion?.let {
                acticityBinding?.purchaseCountEt?.setText(StringHelp.formatDoubleCount(it.purchaseCount.toDouble()))
                acticityBinding?.purchaseConvertCountEt?.setText(StringHelp.formatDoubleCount(it.purchaseConvertCount.toDouble()))
            } ?:run {
                acticityBinding?.purchaseCountEt?.setText("1")
                acticityBinding?.purchaseConvertCountEt?.setText("1")
            }
        }else{
            acticityBinding?.purchaseCoGp?.visibility = View.GONE
            acticityBinding?.purchaseUnitTv?.setText("")
            acticityBinding?.purchaseUnitSelcetTv?.setText("")
        }
        // A missing stock unit clears unitSelcetTv but leaves goodsUnitTv unchanged.
        if (selectUnit != null) {
            acticityBinding?.unitSelcetTv?.setText(selectUnit?.getUnitName())
            acticityBinding?.goodsUnitTv?.setText(selectUnit?.getUnitName())
        } else {
            acticityBinding?.unitSelcetTv?.setText("")
        }
    }

    /**
     * If weight is checked and ProductUtils.isWeightUnit rejects the chosen unit, the unit is
     * cleared so the user must pick one again. With no unit selected, the empty string is what
     * gets checked.
     */
    fun updateUnitShow() {
        val unit = if(selectUnit == null) "" else selectUnit?.getUnitEngId()
        val ischecked = acticityBinding?.weightCb?.isChecked
        if(ischecked == true && !ProductUtils.isWeightUnit(unit)){
            //清空单位
            acticityBinding?.unitSelcetTv?.text = ""
            selectUnit = null
        }
    }
}
