package com.talvatia.pay.saas.activity.product

import android.Manifest
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.log.DeviceLogUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityAddNewProductBinding
import com.talvatia.pay.saas.listener.OnScannerListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.AddProductData
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.PickImgDetegate
import com.talvatia.pay.saas.utils.ProductUtils
import com.talvatia.pay.saas.views.ProductSelecetBackPrinterView
import com.talvatia.pay.saas.views.ProductSpecAndPriceShowView
import com.talvatia.pay.saas.views.productViews.ProductSelectSellTimeVIew
import com.talvatia.pay.translate.I18nUtils
import java.math.BigDecimal
import kotlinx.coroutines.launch
import org.json.JSONObject

class AddNewProductActivity : BaseActivity(), OnScannerListener {

    lateinit var binding: ActivityAddNewProductBinding

    //是否是编辑
    private var isEdit = false

    /**
     * 当前登录者
     */
    private var mUserModel: UserModel? = null

    private var productIndex = 0 // 当前商品下标

    private var pickImgDetegate: PickImgDetegate? = null
    var priceShowView: ProductSpecAndPriceShowView? = null
    private var skeletonAnim: Animation? = null

    var viewOnly = false
    var mCurrentShopMenuId = 0L
    var mCurrentMft: String? = null
    var resultPicData: ProductPicCropActivity.ResultData? = null
    private var editData: AddProductData? = null
    private var originProductName: String? = null

    private var sHandler: Handler? = null



    override fun initViews() {
        useScannerKey = true
        var editId: String? = null
        var barCode = ""
        try {
            productIndex = intent.getIntExtra("intent_product_index", 0)
            // -100 marks "no shop menu passed". Menu matching below treats ids of 0 or less as no
            // current store menu.
            mCurrentShopMenuId = intent.getLongExtra("shop_menu_id", -100L);
            if (intent.hasExtra("params")) {
                var extras = JSONObject(intent.getStringExtra("params"))
                barCode = extras.optString("barCode")
            }
            editId = intent.getStringExtra("scan_id")
            isEdit = !TextUtils.isEmpty(editId)
            viewOnly = intent.getBooleanExtra("extra_view_only", false)
            // This overwrites the "extra_view_only" value read just above. View-only is true only
            // when editing without permission 700402010200. For a new product it is always false,
            // whatever the intent passed.
            viewOnly = !AppPermissionHelps.actionCheckPermission(700402010200) && isEdit // 编辑商品 权限
            mCurrentMft = intent.getStringExtra("mft_name") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (viewOnly) {
            title = I18nUtils.getString(R.string.cha_kan_shang_pin_2)
        } else {
            title = FyRes.getString(if (isEdit) R.string.productlist_edit_goods else R.string.add_product)
        }

        if (isEdit) {
            XLog.d("编辑商品")
            useScannerKey = false
            if (TextUtils.isEmpty(editId) || "0" == editId) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_you_wu_goodsidbyis, editId))
                // Finishing is delayed 500 ms so the toast is shown before the screen closes.
                binding.root.postDelayed({ this@AddNewProductActivity.finish() }, 500)
                return
            }
        }
        val mSkeletonView = binding.skeletonLoadingView.root
        binding.goodDetailRl.visibility = View.GONE
        binding.noDataView.visibility = View.GONE
        mSkeletonView.visibility = View.VISIBLE
        skeletonAnim?.let { mSkeletonView.startAnimation(it) }
        lifecycleScope.launch {
            val status: HttpStatus<*> = if (isEdit && editId != null) {
                // editId is non-null and non-empty here, because an empty id or "0" returned
                // above. A non-numeric id would throw NumberFormatException from toLong inside the
                // coroutine.
                querySpProductInfo(editId!!.toLong())
            } else {
                // For a new product a synthetic success status with no obj is used, so editData
                // becomes null and the shared setup below runs unchanged.
                HttpStatus<Any>("00000", true, "")
            }

            // A failed query only blocks the form when editing. Add mode always reaches the else
            // branch.
            if (!status.success && isEdit) {
                binding.skeletonLoadingView.root.clearAnimation()
                binding.skeletonLoadingView.root.visibility = View.GONE
                binding.noDataView.visibility = View.VISIBLE
                binding.deleteIv.visibility = View.GONE // 删除按钮不可用
                binding.noDataView.noDataTv = I18nUtils.getString(R.string.yis_cuo_wu_ma_bers, status.msg, status.code)
                binding.goodDetailRl.visibility = View.GONE
                return@launch
            } else {
                editData = status.obj as AddProductData?

                binding.skeletonLoadingView.root.clearAnimation()
                binding.skeletonLoadingView.root.visibility = View.GONE
                binding.noDataView.visibility = View.GONE
                binding.goodDetailRl.visibility = View.VISIBLE
                binding.cbTitleTv.text = FyRes.getString(R.string.men_dian_cheng_ben_jia) + "(" + LoginCtrl.getInstance()?.moneySymbol + ")"
                binding.storePriceTitleTv.text = FyRes.getString(R.string.cang_ku_cheng_ben_jia) + "(" + LoginCtrl.getInstance()?.moneySymbol + ")"
                binding.selectSupplierTv.text = mCurrentMft ?: ""
                binding.selectSupplierTv.tag = editData?.suppliers
                resultPicData?.apply {
                    originData = true
                }
                showMustText(binding.merchantNameTx, I18nUtils.getString(R.string.text_product_name))
                showMustText(binding.storeTx, I18nUtils.getString(R.string.ku_cun))
                showMustText(binding.merGroupingTx, I18nUtils.getString(R.string.shang_pin_fen_zu))
                showMustText(binding.unitTx, I18nUtils.getString(R.string.dan_wei))
                showMustText(findViewById(R.id.saleTx), I18nUtils.getString(R.string.addproduct_goods_price))

                // Batch-managed merchants do not enter stock here, so the stock row is hidden.
                if("1" == mUserModel?.isOpenBatch){
                    binding.storeLL.visibility=View.GONE
                }

                //添加事件 ---开始
                initListener()
                // This consumes the Enter key in the name field, keeping the name on one line.
                binding.productNameEt.setOnEditorActionListener { _, _, event -> event?.keyCode == KeyEvent.KEYCODE_ENTER }
                binding.tiaomaET.setOnFocusChangeListener { _, hasfocus ->
                    useScannerKey = hasfocus.not()
                    if (hasfocus.not()) {
                        sHandler?.removeMessages(HANDLE_PRODUCT_BARCODE)
                        // Leaving the barcode field schedules HANDLE_PRODUCT_BARCODE after 1 s.
                        // Any pending message is removed first, so rapid focus changes trigger
                        // only one check.
                        sHandler?.sendEmptyMessageDelayed(HANDLE_PRODUCT_BARCODE, 1000)
                    }
                }
                binding.pxET.setOnFocusChangeListener { _, hasfocus -> useScannerKey = hasfocus.not() }
                binding.tiaomaET.addTextChangedListener(AddNewProductActivityInitViewsClosure3x4(this@AddNewProductActivity))
                binding.buyChannelRl.visibility = View.GONE
                //默认描述
                if (mUserModel?.isSingleShop == true) {
                    if (mUserModel?.busiModel != "3" && mUserModel?.busiModel != "2") {
                        binding.cashierTips.text = I18nUtils.getString(R.string.shou_yin_ji)
                    } else {
                        binding.cashierTips.text = I18nUtils.getString(R.string.addproduct_cashier_or_scan_code)
                    }
                }

                binding.scanCodeIv.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    appRequestPermissions(
                        arrayOf(Manifest.permission.CAMERA), getString(R.string.permission_prompt_scan_camera),
                        2
                    )
                }
                binding.expirationDateTitleSw.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        binding.expirationDateRl.visibility = View.VISIBLE
                    } else {
                        binding.expirationDateRl.visibility = View.GONE
                    }
                }
                //商品分组
                val cashierInfo = editData?.cashierInfo
                if (cashierInfo != null) {
                    cashierInfo.tmTypeInfoList()?.apply {
                        productTypeCheckSet.addAll(this)
                    }
                }

                binding.groupSpinnerTx.text = editData?.cashierInfo?.showTypeName
                editData?.cashierInfo?.financeTypeInfoList()?.apply {
                    productFianceGroupSet.addAll(this)
                }
                binding.financeGroupSpinnerTx.text = editData?.cashierInfo?.showFinanceTypeName
                if (!TextUtils.isEmpty(mUserModel?.shopId)) {
                    binding.sellStateRl.visibility = View.VISIBLE
                    backPrintView = ProductSelecetBackPrinterView(this@AddNewProductActivity, editData, mUserModel?.isDeskBusi==true)
                } else {
                    binding.sellStateRl.visibility = View.GONE
                }
                if (mUserModel?.isOpenBatch == "1") {
                    binding.openBatchLl.visibility = View.VISIBLE
                } else {
                    binding.openBatchLl.visibility = View.GONE
                }
                priceShowView = binding.productSpecAndPriceShowView
                var buffer = StringBuffer();
                if (isEdit) {
                    DeviceLogUtils.packageLogStart(buffer, "编辑商品")
                    //如果是编辑，开启= 可售--小程序上传了商品，否则不开启
                    binding.smallAppSellStateCb.isChecked = editData?.isXcxSellState == true
                    binding.cashierSellStateCb.isChecked = editData?.isSYCashierSellState == true
                    binding.deleteIv.visibility = View.GONE
                    originProductName = editData?.goodsName
                    binding.productNameEt.setText(editData?.goodsName)
                    binding.tiaomaET.setText(editData?.code)
                    binding.storeET.setText(editData?.goodsCount)
                    //赠送上限
                    binding.limitedCopiesET.setText(editData?.limitedCopies.toString())
                    //起售
                    binding.startSellCopiesET.setText(editData?.startSellCopies.toString())
                    //加售
                    binding.increaseSellCopiesET.setText(editData?.addSaleNum.toString())

                    for (i in 0 until binding.stockTypeRg.childCount) {
                        val rd = binding.stockTypeRg.getChildAt(i)
                        // The radio button whose tag equals stockType is checked. If none matches,
                        // the group keeps its default.
                        if (editData?.stockType == rd.tag) {
                            binding.stockTypeRg.check(rd.id)
                            break
                        }
                    }

                    binding.specParamsTv.text = editData?.formulaSpec ?: ""
                    //显示采购价编辑
                    if (editData?.purchasePrice != null) {
                        editData?.apply {
                            // Purchase price is stored in cents and shown in yuan with four
                            // decimals, rounded half up. This mutates editData in place, so
                            // anything that later reads purchasePrice from it sees the divided
                            // value. For example, 1234 becomes 12.3400.
                            purchasePrice = purchasePrice?.divide(BigDecimal("100"), 4, java.math.BigDecimal.ROUND_HALF_UP)
                        }
                        binding.jhPriceET.setText(editData?.purchasePrice.toString())
                    }
                    //显示仓库成本价编辑
                    if (editData?.costPrice != null) {
                        // Warehouse cost price is divided by 100 for display only.
                        // editData.costPrice keeps its stored value, unlike purchasePrice above.
                        binding.storePriceET.setText(AmtHelps.getConverAmtByDevide(editData?.costPrice!!, BigDecimal("100")).toPlainString())
                    }

                    binding.producterTv.text = editData?.producer
                    binding.weightCb.isChecked = "1" == editData?.isWeighGoods
                    binding.labelCb.isChecked = "1" == editData?.markPrint
                    binding.buyCb.isChecked = "1" == editData?.overSold
                    binding.sellGoodsCb.isChecked = "2" == editData?.isSellGoods
                    binding.openBatchCb.isChecked = "1" == editData?.isOpenBatch

                    binding.timeGoodsSw.isChecked = editData?.isChangePriceProduct == true
                    binding.expirationDateTitleSw.isChecked = editData?.isHasShelfLife == true

                    var shevLifeDay = 0
                    if (editData?.shelfLife != null) {
                        // A shelf life of zero or less is shown as an empty field rather than "0".
                        shevLifeDay = editData?.shelfLife?.toInt()!!
                    }
                    if (shevLifeDay > 0) {
                        binding.expirationDateEt.setText(shevLifeDay.toString())
                    } else {
                        binding.expirationDateEt.setText("")
                    }

                    if (mUserModel?.isSingleShop == true) {
                        binding.cashierCb.isChecked = true
                    } else if (editData?.isTempMenu != false) {
                        binding.cashierCb.isChecked = true
                    } else {
                        binding.cashierCb.isChecked = "01" == editData?.supportCashier
                    }
                    binding.nextTv.visibility = View.GONE
                    priceShowView?.updateUnitShow()

                    /**
                     * 称重为 称 时  显示PLU码
                     */
                    if (binding.weightCb.isChecked) {
                        binding.pluET.visibility = View.VISIBLE
                        binding.pluTv.visibility = View.VISIBLE
                    } else {
                        binding.pluET.visibility = View.GONE
                        binding.pluTv.visibility = View.GONE
                    }
                    if (TextUtils.isEmpty(editData?.goodsPluCode)) {
                        val tiaoma = binding.tiaomaET.getText().toString()
                        if (!TextUtils.isEmpty(tiaoma)) {
                            // With no stored PLU code, the last four barcode digits are used. For
                            // example, "6901234567892" gives "7892". Barcodes shorter than four
                            // characters leave PLU empty.
                            if (tiaoma.length >= 4) {
                                binding.pluET.setText(tiaoma.substring(tiaoma.length - 4))
                            }
                        }
                    } else {
                        binding.pluET.setText(editData?.goodsPluCode)
                    }

                    binding.pxET.setText(editData?.goodsSn.toString())

                    //如果是回显，显示规格属性组合
                    binding.setAttrView.initData(editData, binding)

                    if (editData != null && editData!!.cashierInfo != null) {
                        resultPicData?.let {
                            it.xcxMorePics = editData?.cashierInfo?.goodsLogoList
                        }
                        if (!TextUtils.isEmpty(editData?.cashierInfo?.goodsPicTiny)) {
                            binding.addProductPicUp.updateImg(editData?.cashierInfo?.goodsPicTiny)
                        } else if (editData?.goodsInfo != null) {
                            if (!TextUtils.isEmpty(editData?.goodsInfo!!.goodsLogo)) {
                                binding.addProductPicUp.updateImg(editData?.goodsInfo!!.goodsLogo)
                            }
                        }
                    } else {
                        binding.addProductPicUp.updateImg("")
                    }

                    // This runs after the cashierInfo block, so when goodsInfo exists its
                    // goodsLogoList replaces the cashierInfo list for extra pictures.
                    if (editData != null && editData!!.goodsInfo != null) {
                        resultPicData?.let {
                            it.xcxMorePics = editData?.goodsInfo!!.goodsLogoList
                        }
                    }
                    binding.fixPriceGoodSw.isChecked = editData?.isFixedPriceProduct == true
                    binding.supplierLl.setEnabled(false)
                    //判断 是否可编辑  是否可以增加规格 可编辑=true \增加规格=不可编辑
                    do {
                        if (!(TextUtils.isEmpty(mUserModel?.shopId) || "0" == mUserModel?.shopId
                                    || mUserModel?.isSingleShop == true)
                        ) {
                            // Under the 19 whitelist, a store may edit only goods whose menuId
                            // equals the current store menu. With no editData this is false.
                            val canModiftBy19Comand: Boolean = if (editData == null) {
                                false
                            } else {
                                mCurrentShopMenuId == editData?.menuId
                            }
                            if (canModiftBy19Comand && mUserModel?.isWhiteMchntFlag == true) {
                                DeviceLogUtils.packageLog(buffer, "门店来源--白19 门店菜单  可修改；可删；不可新增规格")
                                binding.supplierLl.isEnabled = true
                                setCanAdd(false)
                                setCanEdit(true)
                                break
                            }
                            //白31  主要是来源门店可以增删改
                            if (mUserModel?.is31WhiteMchntFlag == true && editData?.goodsId == editData?.relateGoodsId) {
                                DeviceLogUtils.packageLog(buffer, "门店来源--白31 门店来源  goodsId = relateGoodsId 可随意增删改规格")
                                binding.supplierLl.isEnabled = true
                                setCanAdd(true)
                                setCanEdit(true)
                                break
                            }
                            //门店来源--非白 临时菜单
                            if (mUserModel?.is31WhiteMchntFlag != true && mUserModel?.isWhiteMchntFlag != true && editData?.isTempMenu == true) {
                                setCanAdd(false)
                                setCanEdit(true)
                                binding.supplierLl.isEnabled = true
                                DeviceLogUtils.packageLog(buffer, "门店来源--非白 门店来源-- 临时菜单  menuId=-2  可修改；可删；不可新增规格")
                                break
                            }


                            //19的下游门店， 不可做任何操作
                            if (mUserModel?.isWhiteMchntFlag == true) {
                                DeviceLogUtils.packageLog(buffer, "19商户 当前门店菜单：" + mCurrentShopMenuId + " 当前商品菜单:" + editData?.menuId + " 不可修改；不可新增规格")
                            }
                            //31的下游门店， 不可做任何操作
                            else if (mUserModel?.is31WhiteMchntFlag == true) {
                                DeviceLogUtils.packageLog(buffer, "31商户 当前门店商品 goodsId：" + editData?.goodsId + " 当前商品relateGoodsId:" + editData?.relateGoodsId + " 不可修改；不可新增规格")
                            } else {
                                DeviceLogUtils.packageLog(buffer, "门店来源--非白 门店来源-- 临时菜单  menuId=-2 当前菜单:" + editData?.menuId + "  不修改；不可新增规格")
                            }

                            // Reached only when no branch above broke out. A downstream store gets
                            // a read-only form, but the bottom bar, hidden section and spec button
                            // stay usable. The bottom bar is hidden only in view-only mode.
                            setCanAdd(false)
                            setCanEdit(false)
                            //门店来源的商品名称不可以修改
                            binding.productNameEt.isEnabled = false
                            binding.productNameLl.isEnabled = false
                            binding.deleteIv.visibility = View.GONE
                            binding.bottomLy.visibility = if (viewOnly) View.GONE else View.VISIBLE
                            binding.hideRelativeLayout.isEnabled = true
                            binding.moreSettingTv.isEnabled = true
                            priceShowView?.let {
                                if (it.binding != null) {
                                    it.binding!!.editSpecTv.isEnabled = true
                                }
                            }
                        } else {
                            DeviceLogUtils.packageLog(buffer, "总店或单店 可编辑 可新增规格商品")
                            binding.supplierLl.isEnabled = true
                            setCanAdd(true)
                            setCanEdit(true)
                        }
                    } while (false)

                    binding.menuSelectTv.isEnabled = false
                    binding.menuRl.isEnabled = false
                    binding.menuSelectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    DeviceLogUtils.packageLogEnd(buffer)
                } else {
                    //新增 可修改
                    setCanAdd(true)
                    setCanEdit(true)
                    binding.tiaomaET.setText(barCode)
                    if (!TextUtils.isEmpty(barCode)) {
                        onScannerResult(barCode)
                    }

                    // 添加
                    binding.menuSelectTv.isEnabled = true
                    binding.menuRl.isEnabled = true

                    //默认开启可售-收银机
                    binding.cashierSellStateCb.isChecked = true
                    //默认开启收银机
                    binding.cashierCb.isChecked = true

                    if (!TextUtils.isEmpty(barCode)) {
                        binding.cashierSellStateCb.isEnabled = false
                        // A product opened with a preset barcode cannot change the cashier sell
                        // state, which is forced on above.
                        binding.cashierSellStateRl.isEnabled = false
                    }
                    if (mUserModel?.isSingleShop == true) {
                        binding.menuRl.isEnabled = false
                        binding.menuSelectTv.isEnabled = false
                        binding.menuSelectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    } else if (!viewOnly) {
                        binding.menuSelectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_right_jian, 0)
                    }
                }

                priceShowView?.let {
                    it.setData(this@AddNewProductActivity, editData, isEdit, false, binding)
                }

                priceShowView?.let {
                    it.setKeyBoardDialog(keyBoardDialog)
                }
                val sellTimeView = ProductSelectSellTimeVIew(this@AddNewProductActivity)
                binding.productSelectSellTimeVIew.addView(sellTimeView)
                selectSellTimeVIew = sellTimeView
                sellTimeView.initData(editData, binding)
                //多门店价格 显示(单店或总店)
                binding.bidianSetView.setKeyBoardDialog(keyBoardDialog)
                binding.bidianSetView.initData(editData, binding)
                //初始化 小程序设置
                binding.smallAppSettiingView.initData(editData, binding)
                backPrintView?.let {
                    if (mUserModel?.isDeskBusi == true) {
                        binding.upLl.addView(it)
                    } else {
                        // The back-printer view is inserted at index 4 of the more-settings
                        // layout, so its position depends on the child order there.
                        binding.moreSettingBaseLl.addView(it, 4)
                    }
                }
                binding.addProductPicUp.setLoadListener(AddNewProductActivityInitViewsClosure3x10(this@AddNewProductActivity))
                pickImgDetegate?.apply {
                    setSelectImgListener { files, type ->
                        val file = if (files.isNotEmpty()) files.first() else ""
                        // Type 120 adds description pictures without cropping. The remaining slot
                        // count is 10 minus the current pictures, clamped to at least 1, and is
                        // updated per file. For example, with 7 pictures it is 3. Other types crop
                        // only the first file, or "" when none was picked.
                        if (type == 120) {
                            for (f in files) {
                                var canSelectPicCount = 10 - binding.smallAppSettiingView.mDescPicList.size
                                if (canSelectPicCount <= 0) {
                                    canSelectPicCount = 1
                                }
                                pickImgDetegate?.setCanSelectPicCount(canSelectPicCount)
                                binding.smallAppSettiingView.addImg(f)
                            }
                        } else {
                            gotoCrop(file)
                        }
                    }
                }
                binding.smallAppSettiingView.setListener(AddNewProductActivityInitViewsClosure3x12(this@AddNewProductActivity))
                binding.smallAppSellStateRl.setOnClickListener {
                    binding.smallAppSellStateCb.isChecked = !binding.smallAppSellStateCb.isChecked
                }
                binding.cashierSellStateRl.setOnClickListener {
                    binding.cashierSellStateCb.isChecked = !binding.cashierSellStateCb.isChecked
                }
                if (mUserModel != null && mUserModel!!.is31WhiteMchntFlag) {
                    binding.menuRl.visibility = View.GONE
                    binding.syncHintTv.visibility = View.INVISIBLE
                } else {
                    // The menu row stays hidden until the post below has filled in the selection,
                    // which avoids showing an empty row.
                    binding.menuRl.visibility = View.GONE
                    //加载菜单列表
                    val goodsMenuList = loadGoodsMenuList()
                    menuList.clear()
                    goodsMenuList?.let {
                        menuList.addAll(it)
                    }
                    binding.menuRl.setOnClickListener(this@AddNewProductActivity)
                    binding.menuRl.post {
                        binding.menuRl.visibility = View.VISIBLE
                        for (menuModel in menuList) {
                            if (isEdit) {
                                if (editData != null && (editData?.menuId == menuModel.menuId)) {
                                    binding.menuSelectTv.tag = menuModel.menuId
                                    binding.menuSelectTv.text = menuModel.menuName
                                    // When editing from a store menu (id > 0), the matched menu is
                                    // locked. With the default id -100 the row stays selectable.
                                    if (mCurrentShopMenuId > 0) {
                                        binding.menuSelectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                                        binding.menuRl.isEnabled = false
                                        break
                                    }
                                }
                            } else {
                                //单店 （没有菜单选择）
                                if (menuList.size == 1) {
                                    val shopMenuModel = menuList.first()
                                    binding.menuSelectTv.tag = shopMenuModel.menuId
                                    binding.menuSelectTv.text = menuModel.menuName
                                    binding.menuSelectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                                    binding.menuRl.isEnabled = false
                                    break
                                }
                                //门店菜单
                                else if (mCurrentShopMenuId == menuModel.menuId) {
                                    binding.menuSelectTv.tag = mCurrentShopMenuId
                                    binding.menuSelectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                                    binding.menuSelectTv.text = menuModel.menuName
                                    binding.menuRl.isEnabled = false
                                    break
                                }
                            }
                        }
                    }

                    mUserModel?.apply {
                        // A 19-whitelist head office adding a product defaults to menu id 0, shown
                        // as the default menu. This runs before the posted block, so that block
                        // overrides it when a menu matches.
                        if (this.isWhiteMchntFlag && TextUtils.isEmpty(this.shopId) && !isEdit) {
                            binding.menuSelectTv.tag = 0L
                            binding.menuSelectTv.text = I18nUtils.getString(R.string.mo_ren_cai_dan)
                        }
                    }
                }
            }

            DataManager.getInstance().queryMaxBarcode { status ->
                if (!isActivityExist) return@queryMaxBarcode
                priceShowView?.setMaxGoodsBarcode7(status.obj as String)
            }

            DataManager.getInstance().queryMaxGoodsSn { status ->
                if (!isActivityExist) return@queryMaxGoodsSn
                // This throws if the result obj is null. In add mode, the sort number is prefilled
                // as max + 1; for example, max 41 gives 42.
                val current = status.obj as Int?
                priceShowView?.setMaxGoodsSn(current!!)

                if (!isEdit) {
                    if (current!! >= 0) {
                        binding.pxET.setText((current + 1).toString())
                    }
                }
            }

            if (editData != null) {
                // Without permission 700402010600, the sell-state row is disabled even though it
                // is shown.
                if (AppPermissionHelps.actionCheckPermission(700402010600).not()) //可售状态权限
                    ProductUtils.viewEndable(binding.sellStateRl, 0)
                ProductViewOnlyDelegate(this@AddNewProductActivity, productIndex, editData!!, viewOnly, AddNewProductActivityInitViewsClosure3x18(this@AddNewProductActivity))
            }
            updateIncreaseSellCopiesUI()
            updateJhPriceUI()
        }

        // This runs right away, before the launched coroutine resumes, so it does not depend on
        // the product query. The coroutine never makes these views visible again, except that
        // storeLL has its own batch check.
        if(mUserModel?.isSupply2==true){
            binding.storeLL.visibility=View.GONE //图标 “库存”
            binding.purchaseUnitTx.visibility=View.GONE //图标 “采购单位”
            binding.purchaseUnitSelcetTv.visibility=View.GONE //采购单位 选项框
            binding.purchaseCoGp.visibility=View.GONE //添换算率
            binding.jhPriceLl.visibility=View.GONE // 进货价
            binding.storePriceLl.visibility=View.GONE // 仓库成本价
            binding.stockTypeLl.visibility=View.GONE // 计量方式
            binding.supplierLl.visibility=View.GONE //商品来源
            binding.producterLl.visibility=View.GONE //生产商
            binding.expirationDateTv.visibility=View.GONE //商品保质期
            binding.specParamsLl.visibility=View.GONE //规格参数
            binding.outBuyLl.visibility=View.GONE //是否关联
        }
    }


}
