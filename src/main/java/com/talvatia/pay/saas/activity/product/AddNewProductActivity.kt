/*
 * Lets a user create, edit or only view one product and save it to the backend. toThere packs the
 * launch extras, and initViews reads them. initViews shows a loading skeleton, loads the product
 * when editing, fills the form, and decides from the user's merchant flags what may be changed.
 * Clicks go through onClick to keypads, pickers and dialogs that write into the binding, the
 * shared keyBoardDialog and the group sets. saveProductInfo checks the form with checkNullData and
 * builds an AddProductData. It may then ask for sync shops, and it uploads a local picture before
 * the private save overload resets the form or posts an UpdateGoodsMessage and finishes.
 */
package com.talvatia.pay.saas.activity.product

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.http.HttpFile
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.log.DeviceLogUtils
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.webviewAc.WebViewFuncActivity
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.data.SPData
import com.talvatia.pay.saas.databinding.ActivityAddNewProductBinding
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.HintDialog
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.fragment.product.SelectProductSyncShopFragment
import com.talvatia.pay.saas.fragment.product.SelectProductTypeFragment
import com.talvatia.pay.saas.fragment.product.SelectUnitFragment
import com.talvatia.pay.saas.listener.OnScannerListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.InputScannerManager
import com.talvatia.pay.saas.message.UpdateGoodsMessage
import com.talvatia.pay.saas.model.AddProductData
import com.talvatia.pay.saas.model.BindTermListReqData
import com.talvatia.pay.saas.model.CashierInfo
import com.talvatia.pay.saas.model.GoodsInfo
import com.talvatia.pay.saas.model.GoodsMenuModel
import com.talvatia.pay.saas.model.GoodsUnitConversionModel
import com.talvatia.pay.saas.model.ManufacturerModel
import com.talvatia.pay.saas.model.ProductInfoCheckModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.SearchBarcodeProductModel
import com.talvatia.pay.saas.model.ShopGroupModel
import com.talvatia.pay.saas.model.ShopInfoModel
import com.talvatia.pay.saas.model.SpProductModel
import com.talvatia.pay.saas.model.UnitModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.PickImgDetegate
import com.talvatia.pay.saas.utils.ProductUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.ProductSelecetBackPrinterView
import com.talvatia.pay.saas.views.ProductSpecAndPriceShowView
import com.talvatia.pay.saas.views.productViews.ProductSelectSellTimeVIew
import com.talvatia.pay.translate.I18nUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import com.talvatia.pay.saas.constants.MenuId
import com.talvatia.pay.saas.constants.AppConst
import com.talvatia.pay.baselibrary.ui.FyBaseActivity

/**
 * Implements OnScannerListener so that hardware scanner input reaches onScannerResult.
 * Registration follows onWindowFocusChanged, onResume and onStop.
 */
class AddNewProductActivity : BaseActivity(), OnScannerListener {

    /**
     * Extra keys and request codes for callers. toThere writes the same literal keys that
     * initViews reads back.
     */
    companion object {

        /**
         * 商品菜单id
         */
        const val SHOP_MENU_ID = "shop_menu_id"
        const val MFT_NAME = "mft_name"
        const val PRODUCT_INDEX = "intent_product_index"
        /**
         * Request code for extra pictures. The picture listener in initViews compares the
         * selection type with this same value, 120, to treat the files as description pictures
         * instead of a cover to crop.
         */
        const val REQUEST_CODE_FOR_MORE_PIC = 120

        const val EXTRA_VIEW_ONLY = "extra_view_only"

        /**
         * Cache key under which toThere stores the passed product model. onDestroy deletes this
         * entry when the screen goes away.
         */
        const val EXTRA_CACHE_KEY = "extra_cache_key"

        const val REQUEST_CODE_FOR_CORP = 110
        /**
         * @param index 商品在菜单中的下标
         */
        @JvmOverloads
        fun toThere(
            activity: BaseActivity, goodsId: String? = null,
            index: Int? = null, shopMenuId: Long? = null,
            mftName: String? = null,
            viewOnly: Boolean = false,
            spProductModel: ProductModel? = null,
        ) {
            // goodsId, index, menu id and maker name become extras only when given. When they are
            // missing, initViews uses index 0, menu id -100 and an empty maker name, and it opens
            // in add mode when there is no scan_id.
            val intent = Intent()
            if (!TextUtils.isEmpty(goodsId)) {
                intent.putExtra("scan_id", goodsId)
            }
            index?.let {
                intent.putExtra("intent_product_index", it)
            }
            shopMenuId?.let {
                intent.putExtra("shop_menu_id", it)
            }
            mftName?.let {
                intent.putExtra("mft_name", it)
            }
            intent.putExtra("extra_view_only", viewOnly)
            // The product model travels through FyStorage rather than the Intent. If saving it
            // fails, the failure is only logged and the screen still opens.
            spProductModel?.let {
                try {
                    FyStorage.saveCache("extra_cache_key", spProductModel)
                } catch (e: Exception) {
                    XLog.i("SpProductModel缓存失败$e")
                }
            }
            intent.setClass(activity, AddNewProductActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * 当前登录者
     */
    private var mUserModel: UserModel? = null

    /**
     * 图片选择类
     */
    private var pickImgDetegate: PickImgDetegate? = null

    /**
     * Kitchen printer and stall picker. initViews creates it only when the user has a shop id, so
     * for other users it stays null and every use goes through a null check.
     */
    var backPrintView: ProductSelecetBackPrinterView? = null

    /**
     * 商品规格与价格页面
     */
    var priceShowView: ProductSpecAndPriceShowView? = null

    /**
     * 商品营业周期页面
     */
    var selectSellTimeVIew: ProductSelectSellTimeVIew? = null

    /**
     * 商品是否可以编辑
     */
    var canEdit = true

    /**
     * 商品是否可以添加
     */
    var canAdd = true


    /**
     * 是否是编辑商品
     */
    //是否是编辑
    //是否为编辑模式
    private var isEdit: Boolean = false

    // 当前商品下标
    private var productIndex = 0

    /**
     * Inflated in onCreate. Every handler below reads or writes it, so none of them may run before
     * onCreate.
     */
    lateinit var binding: ActivityAddNewProductBinding

    /**
     * The product returned by querySpProductInfo in edit mode. While the edit form is filled, its
     * purchasePrice is rewritten in place to the divided display value.
     */
    var editData: AddProductData? = null

    /**
     * 商品名称
     */
    private var originProductName: String? = null

    /**
     * Pulse animation loaded in onCreate. It runs on the skeleton view until the product load
     * ends, either way.
     */
    private var skeletonAnim: Animation? = null

    /**
     * mUserModel is read before super.onCreate runs, so it is already set for everything after
     * that call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mUserModel = LoginCtrl.getInstance().getUserModel()
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        FyRoute.inject(this)
        pickImgDetegate = PickImgDetegate(this)
        // The delegate's own cropping is off. gotoCrop sends single pictures to
        // ProductPicCropActivity instead.
        pickImgDetegate?.setEnableCrop(false)

        binding = ActivityAddNewProductBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        skeletonAnim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.shimmer_pulse)
    }

    /**
     * Decides the view title and whether the bottom bar shows in the locked edit branch. initViews
     * sets it from the edit permission.
     */
    var viewOnly: Boolean = false

    /**
     * Message code for the delayed barcode uniqueness check posted to sHandler.
     */
    val HANDLE_PRODUCT_BARCODE = 2

    /**
     * Menu id passed by the caller, or -100 when absent. It is compared with the product's menuId
     * to grant edit rights and to preselect and lock the menu row. In edit mode only values above
     * 0 lock that row.
     */
    var mCurrentShopMenuId: Long = -100L

    /**
     * Supplier name from the caller, shown as it is in selectSupplierTv.
     */
    var mCurrentMft: String? = ""

    internal var permissions = arrayOf(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )

    /**
     * Receives delayed barcode checks posted as HANDLE_PRODUCT_BARCODE messages.
     */
    private var sHandler: Handler? = object : Handler(Looper.getMainLooper()) {

        // Runs one second after the last post and reads the barcode as it is at that moment. It
        // checks only when the merchant requires unique barcodes (isBarCodeUnique "1") and the
        // code differs from the loaded product's code, so an unchanged barcode in edit mode is not
        // checked against itself.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                HANDLE_PRODUCT_BARCODE -> {
                    val barCodeTxt = binding.tiaomaET.getText().toString()
                    if (!TextUtils.isEmpty(barCodeTxt) && mUserModel?.isBarCodeUnique == "1") {
                        if (barCodeTxt != editData?.code) {
                            checkBarcodeUnique(barCodeTxt)
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the text from the camera scan started in onPermissionsGranted and handles it like a
     * hardware scan. Empty results are dropped.
     */
    private var observer: Observer<String> = Observer { s ->
        if (!TextUtils.isEmpty(s)) {
            onScannerResult(s!!)
        }
    }

    /**
     * Callback of the product group picker. The returned set replaces productTypeCheckSet as an
     * object, and the printer view is refreshed. The names are joined with ';', so the groups
     * Drinks and Tea show as Drinks;Tea, and an empty choice clears the text.
     */
    private var onComfirmListener: SelectProductTypeFragment.OnComfirmListener = object : SelectProductTypeFragment.OnComfirmListener {

        override fun callback(checkSet: Set<ProductTypeModel>?) {
            productTypeCheckSet = checkSet as MutableSet<ProductTypeModel>
            backPrintView?.updateUi()

            if (productTypeCheckSet.isNotEmpty()) {
                val stringBuilder = StringBuilder()
                productTypeCheckSet.forEach { item ->
                    if (!TextUtils.isEmpty(stringBuilder.toString())) {
                        stringBuilder.append(";")
                    }
                    stringBuilder.append(item.getTypeName())
                }
                binding.groupSpinnerTx.setText(stringBuilder.toString())
            } else {
                binding.groupSpinnerTx.setText("")
            }
        }
    }

    /**
     * Callback of the finance group picker. Unlike the product group callback, it copies into the
     * existing set with clear and addAll, so the set object handed to the picker by setSelectSet
     * keeps the choice. A null result empties it.
     */
    private var onFinanceComfirmListener: SelectProductTypeFragment.OnComfirmListener = object : SelectProductTypeFragment.OnComfirmListener {

        override fun callback(checkSet: Set<ProductTypeModel>?) {
            val list = checkSet?.toList() ?: listOf()
            productFianceGroupSet.clear()
            productFianceGroupSet.addAll(list)
            if (productFianceGroupSet.isNotEmpty()) {
                val stringBuilder = StringBuilder()
                productFianceGroupSet.forEach { item ->
                    if (!TextUtils.isEmpty(stringBuilder.toString())) {
                        stringBuilder.append(";")
                    }
                    stringBuilder.append(item.getTypeName())
                }
                binding.financeGroupSpinnerTx.setText(stringBuilder.toString())
            } else {
                binding.financeGroupSpinnerTx.setText("")
            }
        }
    }

    /**
     * Suppliers, fetched on the first supplierLl click and reused for later picks.
     */
    private var mftList = mutableListOf<ManufacturerModel>()

    /**
     * Menus from loadGoodsMenuList. Both the menu picker and the preselection loop in initViews
     * read this list.
     */
    var menuList: MutableList<GoodsMenuModel> = ArrayList()

    /**
     * 商品分组
     */
    var productTypeCheckSet: MutableSet<ProductTypeModel> = mutableSetOf()

    /**
     * 财务分组
     */
    var productFianceGroupSet: MutableSet<ProductTypeModel> = mutableSetOf()


    /**
     * One custom keypad shared by every numeric field on this screen and handed to the price and
     * required-item views. It is created on first access and attached to jhPriceET. Each click
     * handler retargets it with setEtCurrentShow before showing it.
     */
    val keyBoardDialog: KeyBoardDialog by lazy {

        val dialog = KeyBoardDialog(this, binding.jhPriceET, SceneType.NORMAL)
        dialog.setDismissListener {
            // When the keypad closes on the add-sale field, checkIncreaseSellCopies puts any value
            // below 1 back to 1.
            if (dialog.etCurrentShow == binding.increaseSellCopiesET) {//增加销售份数
                checkIncreaseSellCopies()
            }
        }
        dialog
    }

    /**
     * 商品图片裁剪结果
     */
    //选择的图片,进行裁剪后的数据
    var resultPicData: ProductPicCropActivity.ResultData? = ProductPicCropActivity.ResultData()

    /**
     * Routes each row and field below to onClick through this activity. initViews calls it only
     * after the product has loaded, so no row reacts during the skeleton phase.
     */
    fun initListener() {
        binding.weightLl.setOnClickListener(this)
        binding.supplierLl.setOnClickListener(this)
        binding.deleteIv.setOnClickListener(this)
        binding.pluET.setOnClickListener(this)
        binding.productNameEt.setOnClickListener(this)
        binding.smallAppSettiingView.boxPriceEt?.setOnClickListener(this)
        // The oversell row can be toggled only while batch management is off (isOpenBatch "0").
        // With batches on, its checkbox is forced off and the row gets no click handler.
        if (mUserModel?.isOpenBatch == "0") {
            binding.outBuyLl.setOnClickListener(this)
        } else {//不允许勾选
            binding.buyCb.setChecked(false)
        }
        binding.printLableLl.setOnClickListener(this)
        binding.pxET.setOnClickListener(this)
        binding.storeET.setOnClickListener(this)
        binding.purchaseCountEt.setOnClickListener(this)
        binding.purchaseConvertCountEt.setOnClickListener(this)


        binding.sellGoodsLl.setOnClickListener(this)
        binding.openBatchLl.setOnClickListener(this)
        binding.timePriceProductLl.setOnClickListener(this)
        binding.hideRelativeLayout.setOnClickListener(this)
        binding.cashierLinearLayout.setOnClickListener(this)
        binding.geneBarcode13Tv.setOnClickListener(this)
        binding.geneBarcode7Tv.setOnClickListener(this)
        binding.nextTv.setOnClickListener(this)
        binding.subitTv.setOnClickListener(this)
        binding.startSellCopiesET.setOnClickListener(this)
        binding.increaseSellCopiesET.setOnClickListener(this)
        binding.limitedCopiesET.setOnClickListener(this)
        binding.producterLl.setOnClickListener(this)
        binding.specParamsLl.setOnClickListener(this)
        binding.tiaomaET.setOnClickListener(this)
        binding.jhPriceET.setOnClickListener(this)
        binding.storePriceET.setOnClickListener(this)

        // A prompt text placed first. initViews replaces it right afterwards with the loaded
        // product's group names.
        binding.groupSpinnerTx.setText(FyRes.getString(R.string.addproduct_select_category))
        binding.groupSpinnerTx.setOnClickListener(this)

        binding.financeGroupSpinnerTx.setOnClickListener(this)

        binding.addFinanceTypeTv.setOnClickListener(this)

        binding.unitSelcetTv.setOnClickListener(this)

        binding.purchaseUnitSelcetTv.setOnClickListener(this)

        binding.fixPriceGoodRl.setOnClickListener(this)
    }


    /**
     * Reads the extras, then loads and fills the form inside a lifecycle coroutine. The isSupply2
     * block at the end does not wait for that coroutine.
     */
    override fun initViews() {
        // Scanner key mode starts on. It is turned off for editing, and the barcode and sort
        // fields switch it while they hold focus.
        useScannerKey = true
        var editId: String? = null
        var barCode = ""
        try {
            productIndex = intent.getIntExtra("intent_product_index", 0)
            mCurrentShopMenuId = intent.getLongExtra("shop_menu_id", -100L);
            // Callers may pass a JSON params string, of which only barCode is used. In add mode
            // that barcode is written into the field and looked up like a scan.
            if (intent.hasExtra("params")) {
                var extras = JSONObject(intent.getStringExtra("params"))
                barCode = extras.optString("barCode")
            }
            editId = intent.getStringExtra("scan_id")
            isEdit = !TextUtils.isEmpty(editId)
            viewOnly = intent.getBooleanExtra("extra_view_only", false)
            // viewOnly ends up true only when editing without the CASHIER_PRODUCT_EDIT_ID
            // permission.
            viewOnly = !AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_PRODUCT_EDIT_ID) && isEdit // 编辑商品 权限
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
            // Edit mode needs a real goods id. An empty id or "0" is refused with a toast, and the
            // screen closes after 500 ms.
            if (TextUtils.isEmpty(editId) || "0" == editId) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_you_wu_goodsidbyis, editId))
                binding.root.postDelayed({ this@AddNewProductActivity.finish() }, 500)
                return
            }
        }
        // The form stays hidden behind the skeleton until the coroutine below has a result.
        val mSkeletonView = binding.skeletonLoadingView.root
        binding.goodDetailRl.visibility = View.GONE
        binding.noDataView.visibility = View.GONE
        mSkeletonView.visibility = View.VISIBLE
        skeletonAnim?.let { mSkeletonView.startAnimation(it) }
        lifecycleScope.launch {
            // Edit mode suspends on querySpProductInfo. Add mode makes no request and builds a
            // successful status locally, so both modes reach the same fill path below.
            val status: HttpStatus<*> = if (isEdit && editId != null) {
                querySpProductInfo(editId!!.toLong())
            } else {
                HttpStatus<Any>("00000", true, "")
            }

            // A failed load in edit mode replaces the skeleton with the no-data view, which shows
            // the server message and code. The delete button is hidden and the form is never
            // filled.
            if (!status.success && isEdit) {
                binding.skeletonLoadingView.root.clearAnimation()
                binding.skeletonLoadingView.root.visibility = View.GONE
                binding.noDataView.visibility = View.VISIBLE
                binding.deleteIv.visibility = View.GONE // 删除按钮不可用
                binding.noDataView.setNoDataTv(I18nUtils.getString(R.string.yis_cuo_wu_ma_bers, status.msg, status.code))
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
                // The supplier ids are kept in the tag. saveProductInfo sends tag.toString() as
                // suppliers, and the supplier picker preselects by comparing ids with it.
                binding.selectSupplierTv.tag = editData?.suppliers
                resultPicData?.apply {
                    // Marks the current picture data as the original. A crop result later replaces
                    // the whole object.
                    isOriginData = true
                }
                // Each required field label gets a red leading asterisk through showMustText.
                showMustText(binding.merchantNameTx, I18nUtils.getString(R.string.text_product_name))
                showMustText(binding.storeTx, I18nUtils.getString(R.string.ku_cun))
                showMustText(binding.merGroupingTx, I18nUtils.getString(R.string.shang_pin_fen_zu))
                showMustText(binding.unitTx, I18nUtils.getString(R.string.dan_wei))
                showMustText(findViewById(R.id.saleTx), I18nUtils.getString(R.string.addproduct_goods_price))

                // With batch management on, the stock row is hidden.
                if("1" == mUserModel?.isOpenBatch){
                    binding.storeLL.visibility=View.GONE
                }

                //添加事件 ---开始
                initListener()
                // Returning true for an Enter key event consumes it, so Enter in the name field
                // triggers no further editor action.
                binding.productNameEt.setOnEditorActionListener { _, _, event -> event?.keyCode == KeyEvent.KEYCODE_ENTER }
                // Leaving the barcode field turns scanner key mode back on and schedules a
                // uniqueness check one second later. Any earlier pending check is removed first,
                // so only the latest one runs.
                binding.tiaomaET.setOnFocusChangeListener { _, hasfocus ->
                    useScannerKey = hasfocus.not()
                    if (hasfocus.not()) {
                        sHandler?.removeMessages(HANDLE_PRODUCT_BARCODE)
                        sHandler?.sendEmptyMessageDelayed(HANDLE_PRODUCT_BARCODE, 1000)
                    }
                }
                binding.pxET.setOnFocusChangeListener { _, hasfocus -> useScannerKey = hasfocus.not() }
                binding.tiaomaET.addTextChangedListener(BarcodeToPluListener(this@AddNewProductActivity))
                binding.buyChannelRl.visibility = View.GONE
                //默认描述
                if (mUserModel?.isSingleShop == true) {
                    if (mUserModel?.busiModel != "3" && mUserModel?.busiModel != "2") {
                        binding.cashierTips.text = I18nUtils.getString(R.string.shou_yin_ji)
                    } else {
                        binding.cashierTips.text = I18nUtils.getString(R.string.addproduct_cashier_or_scan_code)
                    }
                }

                // The scan icon asks for camera permission first. The scan itself opens in
                // onPermissionsGranted once REQUEST_CAMERA is granted.
                binding.scanCodeIv.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    appRequestPermissions(
                        arrayOf(Manifest.permission.CAMERA), getString(R.string.permission_prompt_scan_camera),
                        FyBaseActivity.REQUEST_CAMERA
                    )
                }
                // The shelf-life input row follows this switch. saveProductInfo validates the days
                // only while the switch is on.
                binding.expirationDateTitleSw.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        binding.expirationDateRl.visibility = View.VISIBLE
                    } else {
                        binding.expirationDateRl.visibility = View.GONE
                    }
                }
                //商品分组
                val cashierInfo = editData?.cashierInfo
                // Existing product groups seed productTypeCheckSet. checkNullData requires that
                // set to be non-empty, and addCashInfo turns it into typeIdArr.
                if (cashierInfo != null) {
                    cashierInfo.tmTypeInfoList()?.apply {
                        productTypeCheckSet.addAll(this)
                    }
                }

                binding.groupSpinnerTx.text = editData?.cashierInfo?.getShowTypeName()
                // Null finance groups are dropped before they enter the set.
                editData?.cashierInfo?.financeTypeInfoList()?.apply {
                    productFianceGroupSet.addAll(this.filterNotNull())
                }
                binding.financeGroupSpinnerTx.text = editData?.cashierInfo?.getShowFinanceTypeName()
                // The sell-state row and the printer view exist only for users with a shop id.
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
                // Edit branch. It fills every field from editData and logs the permission decision
                // into buffer, which packageLogEnd flushes at the end.
                if (isEdit) {
                    DeviceLogUtils.packageLogStart(buffer, "编辑商品")
                    //如果是编辑，开启= 可售--小程序上传了商品，否则不开启
                    binding.smallAppSellStateCb.isChecked = editData?.isXcxSellState() == true
                    binding.cashierSellStateCb.isChecked = editData?.isSYCashierSellState() == true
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

                    // Checks the stock-type radio button whose tag equals the loaded stockType. If
                    // no tag matches, the group keeps its layout default.
                    for (i in 0 until binding.stockTypeRg.childCount) {
                        val rd = binding.stockTypeRg.getChildAt(i)
                        if (editData?.stockType == rd.tag) {
                            binding.stockTypeRg.check(rd.id)
                            break
                        }
                    }

                    binding.specParamsTv.text = editData?.formulaSpec ?: ""
                    //显示采购价编辑
                    if (editData?.purchasePrice != null) {
                        editData?.apply {
                            purchasePrice = purchasePrice?.divide(BigDecimal("100"), 4, java.math.BigDecimal.ROUND_HALF_UP)
                        }
                        binding.jhPriceET.setText(editData?.purchasePrice.toString())
                    }
                    //显示仓库成本价编辑
                    if (editData?.costPrice != null) {
                        // The warehouse cost price is converted by AmtHelps with a divisor of 100
                        // and printed without an exponent.
                        binding.storePriceET.setText(AmtHelps.getConverAmtByDevide(editData?.costPrice!!, BigDecimal("100")).toPlainString())
                    }

                    binding.producterTv.text = editData?.producer
                    // Flags arrive as strings. "1" means on for weighing, label printing, oversell
                    // and batch, while sell goods uses "2". These are the same codes that
                    // saveProductInfo writes back.
                    binding.weightCb.isChecked = "1" == editData?.isWeighGoods
                    binding.labelCb.isChecked = "1" == editData?.markPrint
                    binding.buyCb.isChecked = "1" == editData?.overSold
                    binding.sellGoodsCb.isChecked = "2" == editData?.isSellGoods
                    binding.openBatchCb.isChecked = "1" == editData?.isOpenBatch

                    binding.timeGoodsSw.isChecked = editData?.isChangePriceProduct() == true
                    binding.expirationDateTitleSw.isChecked = editData?.isHasShelfLife() == true

                    // Shelf life is cut to whole days. A value of 0 or less leaves the field
                    // empty.
                    var shevLifeDay = 0
                    if (editData?.shelfLife != null) {
                        shevLifeDay = editData?.shelfLife?.toInt()!!
                    }
                    if (shevLifeDay > 0) {
                        binding.expirationDateEt.setText(shevLifeDay.toString())
                    } else {
                        binding.expirationDateEt.setText("")
                    }

                    // Cashier support is forced on for single shops and for products whose
                    // isTempMenu() is true or null. Otherwise it follows whether supportCashier
                    // equals "01".
                    if (mUserModel?.isSingleShop == true) {
                        binding.cashierCb.isChecked = true
                    } else if (editData?.isTempMenu() != false) {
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
                    // Without a stored PLU code, the last four characters of the barcode are
                    // proposed, so 6901234567892 gives 7892. A barcode shorter than 4 characters
                    // leaves the PLU empty.
                    if (TextUtils.isEmpty(editData?.goodsPluCode)) {
                        val tiaoma = binding.tiaomaET.getText().toString()
                        if (!TextUtils.isEmpty(tiaoma)) {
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

                    // The cover picture prefers cashierInfo.goodsPicTiny and falls back to
                    // goodsInfo.goodsLogo. Without cashierInfo the picture is cleared, even if
                    // goodsInfo has a logo.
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

                    // When goodsInfo exists, its logo list replaces the one taken from
                    // cashierInfo.
                    if (editData != null && editData!!.goodsInfo != null) {
                        resultPicData?.let {
                            it.xcxMorePics = editData?.goodsInfo!!.goodsLogoList
                        }
                    }
                    binding.fixPriceGoodSw.isChecked = editData?.isFixedPriceProduct() == true
                    // The supplier row starts disabled. Only the branches below that allow editing
                    // turn it back on.
                    binding.supplierLl.setEnabled(false)
                    //判断 是否可编辑  是否可以增加规格 可编辑=true \增加规格=不可编辑
                    do {
                        // do-while(false) is a block that break can leave early, so the first
                        // matching rule sets canAdd and canEdit. Users with no shop id, with shop
                        // id "0" or with a single shop take the else branch and may do everything.
                        if (!(TextUtils.isEmpty(mUserModel?.shopId) || "0" == mUserModel?.shopId
                                    || mUserModel?.isSingleShop == true)
                        ) {
                            // A 19-white branch may edit, but not add specs, only when the
                            // caller's shop menu is the product's own menu.
                            val canModiftBy19Comand: Boolean = if (editData == null) {
                                false
                            } else {
                                mCurrentShopMenuId == editData?.menuId
                            }
                            if (canModiftBy19Comand && mUserModel?.isWhiteMchntFlag == true) {
                                DeviceLogUtils.packageLog(buffer, "门店来源--白19 门店菜单  可修改；可删；不可新增规格")
                                binding.supplierLl.isEnabled = true
                                canAdd = false
                                canEdit = true
                                break
                            }
                            //白31  主要是来源门店可以增删改
                            if (mUserModel?.is31WhiteMchntFlag == true && editData?.goodsId == editData?.relateGoodsId) {
                                DeviceLogUtils.packageLog(buffer, "门店来源--白31 门店来源  goodsId = relateGoodsId 可随意增删改规格")
                                binding.supplierLl.isEnabled = true
                                canAdd = true
                                canEdit = true
                                break
                            }
                            //门店来源--非白 临时菜单
                            if (mUserModel?.is31WhiteMchntFlag != true && mUserModel?.isWhiteMchntFlag != true && editData?.isTempMenu() == true) {
                                canAdd = false
                                canEdit = true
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

                            // Locked product. The name cannot change and delete is hidden. The
                            // bottom bar still shows unless in view mode, and the more-settings
                            // row and spec editing stay enabled.
                            canAdd = false
                            canEdit = false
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
                            canAdd = true
                            canEdit = true
                        }
                    } while (false)

                    // In edit mode the menu cannot be changed, and the arrow icon is removed.
                    binding.menuSelectTv.isEnabled = false
                    binding.menuRl.isEnabled = false
                    binding.menuSelectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    DeviceLogUtils.packageLogEnd(buffer)
                } else {
                    //新增 可修改
                    canAdd = true
                    // Add mode is fully editable. A barcode from params is written into the field
                    // and looked up like a scan.
                    canEdit = true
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

                    // When the call brought a barcode, the cashier sell state stays on and cannot
                    // be toggled.
                    if (!TextUtils.isEmpty(barCode)) {
                        binding.cashierSellStateCb.isEnabled = false
                        binding.cashierSellStateRl.isEnabled = false
                    }
                    // Single shops have no menu choice. Other users get the arrow icon unless in
                    // view mode.
                    if (mUserModel?.isSingleShop == true) {
                        binding.menuRl.isEnabled = false
                        binding.menuSelectTv.isEnabled = false
                        binding.menuSelectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    } else if (!viewOnly) {
                        binding.menuSelectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_right_jian, 0)
                    }
                }

                // The price view gets the data and the binding before the keypad is attached. The
                // sell-time, required-item and mini-program views are each filled from the same
                // editData.
                priceShowView?.let {
                    it.setData(this@AddNewProductActivity, editData, isEdit, false, binding)
                }

                priceShowView?.let {
                    it.keyBoardDialog = keyBoardDialog
                }
                val sellTimeView = ProductSelectSellTimeVIew(this@AddNewProductActivity)
                binding.productSelectSellTimeVIew.addView(sellTimeView)
                selectSellTimeVIew = sellTimeView
                sellTimeView.initData(editData, binding)
                //多门店价格 显示(单店或总店)
                binding.bidianSetView.keyBoardDialog = keyBoardDialog
                binding.bidianSetView.initData(editData, binding)
                //初始化 小程序设置
                binding.smallAppSettiingView.initData(editData, binding)
                // The printer view goes into the upper area for desk businesses. For others it
                // becomes the fifth child of the more-settings block.
                backPrintView?.let {
                    if (mUserModel?.isDeskBusi == true) {
                        binding.upLl.addView(it)
                    } else {
                        binding.moreSettingBaseLl.addView(it, 4)
                    }
                }
                binding.addProductPicUp.setLoadListener(ProductPicUploadListener(this@AddNewProductActivity))
                // The delegate reports the chosen files and a type. Type 120 adds each file to the
                // description pictures and caps the next selection at 10 minus the current count,
                // with a floor of 1, so 7 pictures allow 3 more. Any other type sends the first
                // file, or an empty path when there is none, to cropping.
                pickImgDetegate?.apply {
                    setSelectImgListener { files, type ->
                        val file = if (files.isNotEmpty()) files.first() else ""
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
                binding.smallAppSettiingView.listener = XcxChannelSettingListener(this@AddNewProductActivity)
                // Tapping anywhere on a sell-state row toggles its checkbox.
                binding.smallAppSellStateRl.setOnClickListener {
                    binding.smallAppSellStateCb.isChecked = !binding.smallAppSellStateCb.isChecked
                }
                binding.cashierSellStateRl.setOnClickListener {
                    binding.cashierSellStateCb.isChecked = !binding.cashierSellStateCb.isChecked
                }
                // 31-white merchants have the menu row hidden and no menu list is loaded.
                if (mUserModel != null && mUserModel!!.is31WhiteMchntFlag) {
                    binding.menuRl.visibility = View.GONE
                    binding.syncHintTv.visibility = View.INVISIBLE
                } else {
                    binding.menuRl.visibility = View.GONE
                    //加载菜单列表
                    val goodsMenuList = loadGoodsMenuList()
                    menuList.clear()
                    goodsMenuList?.let {
                        menuList.addAll(it)
                    }
                    binding.menuRl.setOnClickListener(this@AddNewProductActivity)
                    // The block is posted and runs after the menus are in place. In edit mode the
                    // product's menu is shown, and it is locked when the caller passed a positive
                    // menu id. In add mode a single menu is fixed; otherwise the caller's shop
                    // menu, if listed, is shown and locked.
                    binding.menuRl.post {
                        binding.menuRl.visibility = View.VISIBLE
                        for (menuModel in menuList) {
                            if (isEdit) {
                                if (editData != null && (editData?.menuId == menuModel.menuId)) {
                                    binding.menuSelectTv.tag = menuModel.menuId
                                    binding.menuSelectTv.text = menuModel.menuName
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

                    // A 19-white user without a shop who adds a product starts on menu id 0, the
                    // default menu.
                    mUserModel?.apply {
                        if (this.isWhiteMchntFlag && TextUtils.isEmpty(this.shopId) && !isEdit) {
                            binding.menuSelectTv.tag = 0L
                            binding.menuSelectTv.text = I18nUtils.getString(R.string.mo_ren_cai_dan)
                        }
                    }
                }
            }

            // Stores the server's maxGoodsBarcode7 value, which the geneBarcode7Tv button passes
            // to ProductUtils.generateBarcode. Failed results are ignored, as are results that
            // arrive after the activity is gone.
            DataManager.getInstance().queryMaxBarcode { status ->
                if (!isActivityExist || !status.success) return@queryMaxBarcode
                priceShowView?.maxGoodsBarcode7 = status.obj as String
            }

            DataManager.getInstance().queryMaxGoodsSn { status ->
                if (!isActivityExist || !status.success) return@queryMaxGoodsSn
                // A failed query leaves the sort number as it is. In add mode, the sort number is
                // prefilled as max + 1; for example, max 41 gives 42.
                val current = status.obj as Int?
                priceShowView?.maxGoodsSn = current!!

                if (!isEdit) {
                    if (current!! >= 0) {
                        binding.pxET.setText((current + 1).toString())
                    }
                }
            }

            // This runs only once a product has loaded. Without the up/down shelf permission, the
            // sell-state row goes through ProductUtils.viewEndable, and ProductViewOnlyDelegate is
            // then built with the index, the data and the view flag.
            if (editData != null) {
                if (AppPermissionHelps.actionCheckPermission(MenuId.FUNC_PRODUCT_UP_DOWN_SHELF_ID).not()) //可售状态权限
                    ProductUtils.viewEndable(binding.sellStateRl, 0)
                ProductViewOnlyDelegate(this@AddNewProductActivity, productIndex, editData!!, viewOnly, ViewOnlyRefreshHandler(this@AddNewProductActivity))
            }
            // Both visibility updates run last, after the spec list has been set.
            updateIncreaseSellCopiesUI()
            updateJhPriceUI()
        }

        // Supply-chain merchants have the stock, purchase, cost, supplier, maker, shelf-life and
        // spec rows hidden here. saveProductInfo also blanks those values before sending.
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


    /**
     * The add-sale row shows only for products that are not weighed and have no spec goods. The
     * weighing toggle calls this again after it changes.
     */
    fun updateIncreaseSellCopiesUI() {
        if (!binding.weightCb.isChecked && priceShowView?.specGoodsList.isNullOrEmpty()) {
            //计重，不显示 分货商品 显示多规格，也不显示分货
            binding.increaseSellCopiesLL.visibility = View.VISIBLE
        } else {
            binding.increaseSellCopiesLL.visibility = View.GONE
        }
    }
    /**
     * Without spec goods, both cost rows follow their menu permissions. With spec goods both are
     * hidden, which matches saveProductInfo dropping purchasePrice for spec products.
     */
    fun updateJhPriceUI() {
        if (priceShowView?.specGoodsList.isNullOrEmpty()) {
            //多规格商品，则不显示进货价
            AppPermissionHelps.viewCheckPermission(
                binding.storePriceLl,
                MenuId.PRODUCT_STORE_COST_PRICE
            )
            AppPermissionHelps.viewCheckPermission(
                binding.jhPriceLl,
                MenuId.PRODUCT_SHOP_COST_PRICE
            )
        } else {
            binding.jhPriceLl.visibility = View.GONE
            binding.storePriceLl.visibility = View.GONE
        }
    }
    //前往裁剪
    private fun gotoCrop(url: String) {
        // In add mode goods id 0 is sent to the crop screen.
        var goodsId: Long = 0L
        editData?.let {
            goodsId = it.goodsId!!
        }
        ProductPicCropActivity.toThere(this, url, goodsId)
    }

    /**
     * The picture delegate sees every result first. Only a successful crop result that carries
     * intent_more_pic replaces resultPicData and shows its cashier picture.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        pickImgDetegate?.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == ProductPicCropActivity.REQUEST_CROP_CODE && data != null) {
            if (data.hasExtra("intent_more_pic")) {
                resultPicData =
                    data.getSerializableExtra("intent_more_pic") as ProductPicCropActivity.ResultData
                resultPicData?.let {
                    if (!TextUtils.isEmpty(resultPicData?.cashierPic)) {
                        binding.addProductPicUp.updateImg(resultPicData?.cashierPic)
                    } else {
                        binding.addProductPicUp.updateImg(resultPicData?.cashierPic)
                    }
                }


            }
        }
    }

    // 获得焦点时注册扫码监听,失去焦点时取消
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The scanner listener follows window focus, so scans do not reach the form while another
        // window has focus.
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            InputScannerManager.getInstance().setOnScannerListener(this)
            pickImgDetegate?.customPopWindow = null
        } else {
            InputScannerManager.getInstance().setOnScannerListener(null)
        }
    }

    // 扫码成功监听
    override fun onScannerResult(result: String) {
        // The barcode is written and a uniqueness check is scheduled a second later in every mode.
        // Only add mode goes on to look the code up.
        if (TextUtils.isEmpty(result)) return
        binding.tiaomaET.setText(result)


        sHandler?.removeMessages(HANDLE_PRODUCT_BARCODE);
        sHandler?.sendEmptyMessageDelayed(HANDLE_PRODUCT_BARCODE, 1000L)

        //编辑模式不用做处理
        if (isEdit) {
            return
        }
        // For the lookup, the first catalog match is used, or an empty model holding only the
        // barcode. The copied ProductModel is marked tempGoods "1". Only when it has a name are
        // the name and price taken over, after the price view is reset.
        DataManager.getInstance().productSeachBarcode(result) { status ->
            if (status.success) {
                var model: SearchBarcodeProductModel


                if (status.obj != null && (status.obj as MutableList<*>).size > 0) {
                    model = (status.obj as MutableList<SearchBarcodeProductModel>)[0]
                } else {
                    model = SearchBarcodeProductModel();
                    model.barcode = result//只有条码
                }

                val p = ProductModel()
                p.tempGoods = "1"
                model.copyToProductModel(p)

                if (!TextUtils.isEmpty(p.goodsName)) {
                    binding.productNameEt.setText(p.goodsName)

                    priceShowView?.let {
                        it.reset()
                        priceShowView?.priceEt?.setText(
                            StringHelp.formatMoneyFen(p.cashierDisAmt))
                        //同步库存单位
                        editData?.stockUnit = p.stockUnit;
                        it.handleSpecGoodView()
                    }
                }


            } else {
                toast(resources.getString(R.string.no_barcode_product))
            }

        }

    }
    /**
     * Only the asterisk at index 0 is red, so Name shows as *Name.
     */
    private fun showMustText(tv: TextView, name: String) { //  首字符*显示为红色
        val spannerString = SpannableString("*$name")
        val redSpan = ForegroundColorSpan(Color.RED)
        spannerString.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = spannerString
    }


    /**
     * Clearing focus on the barcode and sort fields first fires their focus listeners if they held
     * focus. This turns scanner key mode back on and, for the barcode, schedules the uniqueness
     * check.
     */
    override fun onClick(v: View) {
        binding.tiaomaET.clearFocus()
        binding.pxET.clearFocus()
        when (v.id) {
            // Delete needs the CASHIER_PRODUCT_DELETE_ID permission and a confirmation. Confirming
            // goes through deleteProductWithSyncShop with the list index.
            R.id.deleteIv -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                if (!AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_PRODUCT_DELETE_ID)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_zhang_hao_mei_you_shan_chu_shang_pin_quan_xian_dwu_fa_shan_chu_shang_pin))
                    return
                }
                val dialog = CommomDialog(this, I18nUtils.getString(R.string.que_ren_shi_fou_shan_chu_gai_shang_pin_j))
                dialog.setPositiveButton(FyRes.getString(R.string.confirm))
                dialog.setNegativeButton(FyRes.getString(R.string.cancel))
                dialog.setListener { dlg, confirm ->
                    if (confirm) {
                        deleteProductWithSyncShop(editData?.goodsId!!, editData?.goodsName!!, productIndex)
                    }
                    dlg.dismiss()
                }
                dialog.show()
            }
            // The menu picker opens with the tagged menu preselected. Picking a menu sets the tag
            // that saveProductInfo and checkBarcodeUnique read.
            R.id.menuRl -> {
                val title = I18nUtils.getString(R.string.qing_xuan_ze_cai_dan)
                val selectFragment = SelectFragment.newInstance(false, title)
                val selectMenuModels = java.util.ArrayList<GoodsMenuModel>()
                if (binding.menuSelectTv.tag != null) {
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
                selectFragment.listener = object : SelectFragment.OnComfirmListener {
                    override fun callback(models: List<Any>) {
                        val list = models as MutableList<*>
                        if (list.isNotEmpty()) {
                            list.first().also {
                                it as GoodsMenuModel
                                binding.menuSelectTv.tag = it.menuId
                                binding.menuSelectTv.text = it.menuName
                            }
                        }
                    }
                }
            }
            // The name is edited in an input dialog. For 31-white merchants, handleProductName
            // then shows or hides the duplicate-name hint.
            R.id.productNameEt -> {
                binding.productNameEt.clearFocus()
                DialogUtil.showInputStrDialog(this, binding.productNameEt.text.toString(), binding.productNameEt.hint.toString(), 162, I18nUtils.getString(R.string.dialogs_input_goods_name), 1, true
                ) { txt: String ->
                    binding.productNameEt.setText(txt)
                    if (mUserModel?.is31WhiteMchntFlag() == true) {
                        handleProductName(txt, "")
                    }
                }
            }
            // Toggles the extra settings block. When it opens, a scroll waits 200 ms and moves
            // down by the sort field's bottom position.
            R.id.hideRelativeLayout -> {
                if (binding.moreSettingTv.isSelected) {
                    binding.moreSettingTv.isSelected = false
                    binding.moreSettingLl.visibility = View.GONE
                } else {
                    binding.moreSettingLl.visibility = View.VISIBLE
                    binding.root.postDelayed({
                        binding.scrollView.scrollBy(0, binding.pxET.bottom)
                    }, 200)
                    binding.moreSettingTv.isSelected = true
                }
            }
            // A null unit from the picker keeps the previous unit. The picker is told whether the
            // product is weighed.
            R.id.unitSelcetTv -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                val selectUnitFragment = SelectUnitFragment.newInstance(priceShowView?.selectUnit, binding.weightCb.isChecked)
                selectUnitFragment.show(getSupportFragmentManager(), "selectUnit")
                selectUnitFragment.listener = object : SelectUnitFragment.OnComfirmListener {
                    override fun callback(unitModel: UnitModel?) {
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
                }
            }
            // Choosing a purchase unit shows the conversion row and sets both counts to 1 if the
            // row was hidden before. A null choice clears the unit and hides the row. The label
            // reads like "box=" in front of the counts.
            R.id.purchaseUnitSelcetTv -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                val selectUnitFragment = SelectUnitFragment.newInstance(priceShowView?.purchaseUnit, false)
                selectUnitFragment.show(supportFragmentManager, "selectPurchaseUnit")
                selectUnitFragment.listener = object : SelectUnitFragment.OnComfirmListener {
                    override fun callback(unitModel: UnitModel?) {
                        priceShowView?.purchaseUnit = unitModel
                        if (priceShowView?.purchaseUnit != null) {
                            binding.purchaseUnitSelcetTv.text = priceShowView?.purchaseUnit?.unitName
                            binding.goodsUnitTv.text = priceShowView?.selectUnit?.unitName
                            if (binding.purchaseCoGp.visibility == View.GONE) {
                                binding.purchaseConvertCountEt.setText("1")
                                binding.purchaseCountEt.setText("1")
                            }
                            binding.purchaseCoGp.visibility = View.VISIBLE
                            binding.purchaseUnitTv.text = StringBuilder().append(priceShowView?.purchaseUnit?.unitName).append('=').toString()
                        } else {
                            priceShowView?.purchaseUnit = null
                            binding.purchaseUnitTv.text = ""
                            binding.purchaseUnitSelcetTv.text = ""
                            binding.purchaseCoGp.visibility = View.GONE
                        }
                    }
                }
            }
            R.id.producterLl -> {
                    DialogUtil.showInputStrDialog(this, binding.producterTv.text.toString(), I18nUtils.getString(R.string.qing_shu_ru_chan_di), 15, I18nUtils.getString(R.string.qing_shu_ru_chan_di), 1
                ) { txt: String -> binding.producterTv.text = txt }
            }
            R.id.specParamsLl -> {
                DialogUtil.showInputStrDialog(this, binding.specParamsTv.text.toString(), FyRes.getString(R.string.addproduct_spec_params_hint), 50, FyRes.getString(R.string.qing_shu_ru_gui_ge_can_shu), 1, { txt: String -> binding.specParamsTv.text = txt }
                )
            }
            // Stock accepts up to 3 decimals, 7 characters and at most 9999999.
            R.id.storeET -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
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
            // If a purchase count field is empty when its keypad closes, it is set to 1.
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
                        if (TextUtils.isEmpty(v.text.toString())) {
                            v.setText("1")
                        }
                    }
                    .show()
            }
            // PLU codes are whole numbers of at most 4 digits, up to 9999.
            R.id.pluET -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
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
            // Focus is requested directly on these fields. While they hold it, the focus listeners
            // set in initViews turn scanner key mode off.
            R.id.tiaomaET -> {
                binding.tiaomaET.requestFocus()
            }
            R.id.pxET -> {
                binding.pxET.requestFocus()
            }
            // The start-sell quantity allows one decimal and a minimum of 0. saveProductInfo
            // rounds it down to one decimal again.
            R.id.startSellCopiesET -> {
                keyBoardDialog
                    .changeSceneType(SceneType.NORMAL)
                    .setEtCurrentShow(v as EditText).setEtFirstSelected(true)
                keyBoardDialog.setDecimalDigits(1)
                    .setIsDecimalInput(true)
                    .setMaxNumber("1000000")
                    .creat(KeyBoardDialogType.POP_BUBBLE)
                    .setGravity(Gravity.BOTTOM)
                    .setBubbleOffset(ViewHelps.dipToPx(60f).toFloat())
                    .setMinNumber("0")
                    .show()
            }
            // The purchase limit takes whole numbers from 0 to 1000000.
            R.id.limitedCopiesET -> {
                keyBoardDialog
                    .changeSceneType(SceneType.NORMAL).setEtCurrentShow(v as EditText).setEtFirstSelected(true)
                keyBoardDialog.setDecimalDigits(0)
                    .setIsDecimalInput(false)
                    .setMaxNumber("1000000")
                    .creat(KeyBoardDialogType.POP_BUBBLE)
                    .setGravity(Gravity.BOTTOM)
                    .setBubbleOffset(ViewHelps.dipToPx(60f).toFloat())
                    .setMinNumber("0")
                    .show()
            }
            // The add-sale quantity takes whole numbers from 1 to 10000. Closing the keypad on
            // this field also runs checkIncreaseSellCopies.
            R.id.increaseSellCopiesET -> {
                keyBoardDialog
                    .changeSceneType(SceneType.NORMAL).setEtCurrentShow(v as EditText).setEtFirstSelected(true)
                keyBoardDialog.setDecimalDigits(0)
                    .setIsDecimalInput(false)
                    .setMaxNumber("10000")
                    .creat(KeyBoardDialogType.POP_BUBBLE)
                    .setGravity(Gravity.BOTTOM)
                    .setBubbleOffset(ViewHelps.dipToPx(60f).toFloat())
                    .setMinNumber("1")
                    .show()
            }
            R.id.boxPriceET -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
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
            // Purchase and cost prices allow 4 decimals, the same scale the edit form uses to show
            // them.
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
            // A non-empty String tag on the weighing row blocks the toggle and shows that text
            // instead. reset clears it by setting an empty tag.
            R.id.weightLl -> {
                val tag = binding.weightLl.tag
                if (tag is String && !TextUtils.isEmpty(tag)) {
                    toast(tag)
                    return
                }
                // Turning weighing off clears the PLU code and sets the loaded product's add-sale
                // number to 1.
                if (binding.weightCb.isChecked) {
                    binding.weightCb.isChecked = false
                    binding.pluET.visibility = View.GONE
                    binding.pluTv.visibility = View.GONE
                    binding.pluET.setText("")
                    editData?.addSaleNum = "1"
                } else {
                    // Turning weighing on shows the PLU field. With no barcode yet, a 7-length
                    // barcode is generated through that button's click. Otherwise the last 4
                    // characters become the PLU, so 1234567 gives 4567.
                    binding.weightCb.isChecked = true
                    binding.pluET.visibility = View.VISIBLE
                    binding.pluTv.visibility = View.VISIBLE
                    val tiaomaET = binding.tiaomaET.text.toString()
                    if (TextUtils.isEmpty(tiaomaET)) binding.geneBarcode7Tv.performClick() else if (!TextUtils.isEmpty(tiaomaET) && tiaomaET.length >= 4) {
                        binding.pluET.setText(tiaomaET.substring(tiaomaET.length - 4))
                    }
                }
                priceShowView?.updateUnitShow()
                updateIncreaseSellCopiesUI()
            }
            // Loads suppliers once, in a coroutine on Main. If the list is still empty after
            // loading, a toast stops the pick. The picker preselects the supplier whose id text
            // equals the tag.
            R.id.supplierLl -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    if (mftList.isEmpty()) {
                        mftList.addAll(loadAllMftList())
                    }
                    if (mftList.isEmpty()) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_xuan_gong_ying_shang_i))
                        return@launch
                    }
                    val filter = mftList.filter {
                        binding.selectSupplierTv.tag != null &&
                                it.id.toString() == binding.selectSupplierTv.tag.toString()
                    }
                    //弹框选择供应商
                    val selectFragment = SelectFragment.newInstance(false, "")
                    selectFragment.setData(mftList, filter)
                    selectFragment.listener = SelectSupplierListener(this@AddNewProductActivity)
                    selectFragment.show(supportFragmentManager, "select_mft")
                }
            }
            R.id.outBuyLl -> {
                binding.buyCb.isChecked = !binding.buyCb.isChecked
            }
            R.id.sellGoodsLl -> {
                binding.sellGoodsCb.isChecked = !binding.sellGoodsCb.isChecked
            }
            // Turning time-based pricing on while spec goods exist needs a confirmation, which
            // clears the spec list and the spec stock conversion. Turning it off, or on without
            // specs, just toggles the switch.
            R.id.timePriceProductLl -> {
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
            // Generated barcodes also schedule the delayed uniqueness check.
            R.id.geneBarcode13Tv -> {
                val barcode = ProductUtils.generateBarcode(13)
                binding.tiaomaET.setText(barcode)
                sHandler?.removeMessages(HANDLE_PRODUCT_BARCODE)
                sHandler?.sendEmptyMessageDelayed(HANDLE_PRODUCT_BARCODE, 1000)
            }
            R.id.geneBarcode7Tv -> {
                val barcode = ProductUtils.generateBarcode(7, priceShowView?.maxGoodsBarcode7)
                binding.tiaomaET.setText(barcode)
                sHandler?.removeMessages(HANDLE_PRODUCT_BARCODE)
                sHandler?.sendEmptyMessageDelayed(HANDLE_PRODUCT_BARCODE, 1000)
            }
            // Save. When unique barcodes are required and the barcode has changed, saving waits
            // for the duplicate check. A duplicate or a failed check stops the save.
            R.id.subitTv -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                val barCode = binding.tiaomaET.text.toString()
                if (!TextUtils.isEmpty(barCode) &&
                    mUserModel?.isBarCodeUnique == "1" &&
                    barCode != editData?.code) { //系统要求条码是唯一的
                    checkBarcodeUnique(barCode) {
                        saveProductInfo(false, true, true)
                    }
                } else {
                    saveProductInfo(false, true, true)
                }
            }
            // Save and new. It runs the same check, then calls saveProductInfo with newNext true,
            // which resets the form after a successful save.
            R.id.nextTv -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                val barCode = binding.tiaomaET.text.toString()
                if (!TextUtils.isEmpty(barCode) &&
                    mUserModel?.isBarCodeUnique == "1" &&
                    barCode != editData?.code) { //条码唯一时，当条码被修改时，再次检测是否已录入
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
                productTypeFragment.setSelectSet(productTypeCheckSet)
                productTypeFragment.show(getSupportFragmentManager(), "productType")
                productTypeFragment.listener = onComfirmListener
            }
            R.id.addTypeTv -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                DialogUtils.showAddTypeDialog(this, getSupportFragmentManager(), null)
            }
            // Finance groups use group type 02 with single selection, so at most one finance type
            // id is sent.
            R.id.financeGroupSpinnerTx -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                val productTypeFragment = SelectProductTypeFragment.newInstance(true)
                productTypeFragment.groupType = "02"
                productTypeFragment.singleSelect = true
                productTypeFragment.setSelectSet(productFianceGroupSet)
                productTypeFragment.show(getSupportFragmentManager(), "financeProductType")
                productTypeFragment.listener = onFinanceComfirmListener
            }
            R.id.addFinanceTypeTv -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                DialogUtils.showAddTypeDialog(
                    this,
                    supportFragmentManager,
                    "02",
                    AddTypeNoOpListener()
                )
            }
            R.id.openBatchLl -> {
                binding.openBatchCb.isChecked = !binding.openBatchCb.isChecked
            }
        }
    }

    /**
     * Turns the callback-based supplier loader into a suspend call, which LoadAllMftListCallback
     * resumes.
     */
    private suspend fun loadAllMftList(): List<ManufacturerModel> {
        return suspendCancellableCoroutine {
            DataManager.getInstance().loadAllManufacturerList(LoadAllMftListCallback(it))
        }
    }


    /**
     * Builds an AddProductData from the form and passes it on. The loading dialog is shown first,
     * so every early exit dismisses it. After confirming a zero VIP price, the save runs again
     * with checkVipPrice false. A changed printer set hands the data to CoverSpecStallCallback
     * instead.
     */
    internal fun saveProductInfo(
        newNext: Boolean,
        checkVipPrice: Boolean = true,
        checkSpecGoodBindPrinter: Boolean = true
    ) {
        lifecycleScope.launch {
            ActivityManager.instance.showDialog()
            val addProductData = AddProductData();
            try {
                if (!checkNullData(newNext, checkVipPrice)) {
                    ActivityManager.instance.dismissDialog()
                    return@launch
                }
                addProductData.mchntCd = mUserModel?.mchntCd
                // The shop id is parsed from the user's text; no shop id means 0.
                if (!TextUtils.isEmpty(mUserModel?.shopId))
                    addProductData.shopId = mUserModel!!.shopId!!.toLong()
                else
                    addProductData.shopId = 0

                // Edit keeps the product's own id and menu. Add takes the menu from the tag and
                // stops while a visible, enabled menu row has none.
                if (isEdit) {
                    addProductData.goodsId = editData?.goodsId
                    addProductData.menuId = editData?.menuId
                } else {
                    if (binding.menuSelectTv.tag == null
                        && binding.menuRl.isVisible
                        && binding.menuRl.isEnabled
                    ) {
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
                    addProductData.printerList = backPrintView?.selectPrinterSet?.toList()
                }

                // With a shop id and a printer view, printer ids and stall ids are sorted so they
                // can be compared with the stored lists regardless of order. For example, stored
                // [B, A] and chosen [A, B] count as unchanged.
                if (!TextUtils.isEmpty(mUserModel?.shopId) && backPrintView != null) {
                    // The printer list is held in an AtomicReference that is also handed to
                    // CoverSpecStallCallback. bindTermListReqData below reads its current value.
                    val printerListRef = AtomicReference<List<String>?>(
                        backPrintView!!.selectPrinterSet.toList().sorted()
                    ) //现在只支持厨打
                    addProductData.stallIdList = addProductData.stallIdList + backPrintView!!.selectStallIdList.sorted()
                    // When a product with spec goods is edited and its printers or stalls changed,
                    // a dialog asks whether to copy them to the sub-specs. This call stops there
                    // and leaves the rest to the dialog's callback.
                    if (isEdit && checkSpecGoodBindPrinter) {//如果是规格商品则提示修改子规格的档口和打印机
                        val goodsList = priceShowView?.specGoodsList
                        if (priceShowView != null && !goodsList.isNullOrEmpty()) {
                            val oldPrinterList = editData?.printerList?.sorted()
                            var hasChange =
                                oldPrinterList != null && oldPrinterList != printerListRef.get()
                            if (!hasChange) {
                                val oldStallIdList = editData?.stallIdList?.sorted()
                                hasChange =
                                    oldStallIdList != null && oldStallIdList != addProductData.stallIdList
                            }
                            if (hasChange) {
                                HintDialog(
                                    this@AddNewProductActivity,
                                    I18nUtils.getString(com.talvatia.pay.saas.R.string.shi_fou_bao_cun_bing_fu_gai_zi_gui_ge_shang_pin_de_dang_kou_he_da_yin_ji_xin_xi_j),
                                    CoverSpecStallCallback(
                                        this@AddNewProductActivity,
                                        newNext,
                                        checkVipPrice,
                                        addProductData,
                                        printerListRef
                                    )
                                ).apply {
                                    sumbitBtnTxt =
                                        I18nUtils.getString(com.talvatia.pay.saas.R.string.bao_cun_bing_fu_gai)
                                    midBtnTxt = I18nUtils.getString(com.talvatia.pay.saas.R.string.bao_cun_bu_fu_gai)
                                    cancelBtnTxt = I18nUtils.getString(com.talvatia.pay.saas.R.string.cancel)
                                }.show()
                                ActivityManager.instance.dismissDialog()
                                return@launch
                            }
                        }
                    }
                    // The terminal binding uses the user's shop id and the current printer list.
                    addProductData.bindTermListReqData = BindTermListReqData().apply {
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
                // An empty sort field leaves goodsSn unset. A non-numeric value throws, and the
                // catch below ends the save.
                val px = binding.pxET.text.toString()
                if (!TextUtils.isEmpty(px))
                    addProductData.goodsSn = px.toInt()
                addProductData.code = tiaoma

                //库存管理类型
                val stockTypeRadio =
                    binding.stockTypeRg.findViewById<View>(
                        binding.stockTypeRg.checkedRadioButtonId
                    )
                // Stock type comes from the checked radio button's tag, with 01 when the tag is
                // not a String. If no button is checked, it stays unset.
                if (stockTypeRadio != null) {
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
                    val shelfDays = AmtHelps.strToBigDecimal(s).toInt()
                    if (shelfDays <= 0) {
                        AppInfoUtils.toast(
                            I18nUtils.getString(com.talvatia.pay.saas.R.string.bao_zhi_qi_bu_neng_shu_ru_ling)
                        )
                        ActivityManager.instance.dismissDialog()
                        return@launch
                    }
                    addProductData.shelfLife = shelfDays.toDouble()
                    addProductData.isShelfLife = "1"
                } else {
                    addProductData.isShelfLife = "0";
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
                    // The add-sale count is cut to an integer, so 2.9 becomes 2.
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
                addProductData.isSellGoods = if (binding.sellGoodsCb.isChecked) "2" else "1"
                addProductData.isOpenBatch = if (binding.openBatchCb.isChecked) "1" else "0"
                addProductData.isFixedPriceGoods =
                    if (binding.fixPriceGoodSw.isChecked) "1" else "0"
                // The PLU code is sent only for weighed products.
                if (binding.weightCb.isChecked) {// 称重商品
                    addProductData.isWeighGoods = "1"
                    addProductData.goodsPluCode = binding.pluET.text.toString()
                } else {
                    addProductData.isWeighGoods = "0"
                }
                addProductData.formulaSpec = binding.specParamsTv.text.toString()
                addProductData.producer = binding.producterTv.text.toString()

                //供应链商户清空库存及进货信息
                if (mUserModel?.isSupply2 == true) {
                    // Supply-chain merchants send zero stock, no prices, supplier or maker, stock
                    // type 03, no shelf life and oversell on.
                    addProductData.goodsCount = "0"
                    addProductData.purchasePrice = null
                    addProductData.costPrice = null
                    addProductData.suppliers = ""
                    addProductData.producer = ""
                    addProductData.stockType = "03"
                    addProductData.isShelfLife = "0"
                    addProductData.shelfLife = null as Double?
                    addProductData.formulaSpec = ""
                    addProductData.overSold = "1"
                    addProductData.goodsUnitConversion = null
                }


                //库存单位
                addProductData.stockUnit = priceShowView?.selectUnit?.unitEngId

                // A purchase unit adds a conversion with both counts. Empty count fields become 1.
                // Without a purchase unit, no conversion is sent.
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
                // Edit keeps the product's attrFlag, using 01 for an empty one. Single shops send
                // a fresh GoodsInfo, other edits resend the loaded one, and adds always send a
                // fresh one.
                if (isEdit) {
                    editData?.attrFlag?.let {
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
                // The spec attribute and mini-program views write their own fields into the same
                // object last.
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
                // noSpecGoodsList ends true only when the spec list exists and is empty. A null
                // list counts as false here.
                var noSpecGoodsList = priceShowView?.specGoodsList == null;
                noSpecGoodsList = !noSpecGoodsList && priceShowView!!.specGoodsList!!.isEmpty();
                // The required-item flag is set only when the required-item switch is on, there
                // are no spec attributes and noSpecGoodsList is true.
                var defG = (bidianV.isOFFOn() && (ss.isNullOrEmpty())) && noSpecGoodsList
                addProductData.isDefGoods = if ((defG)) "1" else "0"
                addProductData.defGoodsCopies = bidianV.getFenNum()
                addProductData.defGoodsScope =
                    bidianV.getDefGoodsScope()

                // 01 and 00 encode on and off for mini-program sale and cashier sale.
                addProductData.sellState = if (binding.smallAppSellStateCb.isChecked)
                    "01" else "00"//增加小程序售货机售卖
                addProductData.cashierSellState = if (binding.cashierSellStateCb.isChecked)
                    "01" else "00"
                //分时分价
                addProductData.isChangePrice = if (binding.timeGoodsSw.isChecked) "1" else "0"
                //小程序规格商品 smallProductSpecSetView  specGoodsInfoVOList
                if (priceShowView != null) {
                    // 启用规格
                    if (!priceShowView!!.specGoodsList.isNullOrEmpty()) {
                        addProductData.purchasePrice = null;
                        addProductData.goodsUnitConversion = null;
                        //添加是否有多单位 图片上传
                        addProductData.hasSpecStockConvert =
                            if (priceShowView?.hasSpecStockConvert == true) "1" else "0";
                        addProductData.isConfSpecGoods = "1";
                        addProductData.oldIsConfSpecGoods =
                            editData?.isConfSpecGoods.toString();
                        if (addProductData.ishasSpecStockConvert()) {
                            priceShowView?.specGoodsList?.forEach {
                                it?.goodsUnitConversion?.purchaseUnit = null;
                                it?.goodsUnitConversion?.purchaseCount = 0.0;
                                it?.goodsUnitConversion?.purchaseConvertCount = 0.0;

                            }
                        }
                        //规格商品不开启分时分价
                        addProductData.isChangePrice = "0"
                    } else {
                        addProductData.hasSpecStockConvert = "0";
                        addProductData.oldIsConfSpecGoods =
                            editData?.isConfSpecGoods.toString();
                        addProductData.isConfSpecGoods = "0";
                    }

                    // For each spec in edit mode, an empty oldGoodsCount is filled from
                    // tempProductCount or else goodsCount, and a non-empty one becomes 0.0. In add
                    // mode it is always 0.0. Missing prices fall back to discountPrice.
                    priceShowView!!.specGoodsList?.forEach {
                        if (isEdit) {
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
                        if (it.price == null) it.price = (it.discountPrice)
                        if (it.memberPrice == null) it.memberPrice = (it.discountPrice)
                        if (it.cashierMemberPrice == null) it.cashierMemberPrice =
                            (it.discountPrice)
                        if (mUserModel?.isSupply2 == true) {
                            //小程序供应链商户规格商品没有库存
                            it.goodsCount = 0.0
                            it.purchasePrice = null;
                            it.costPrice = null;
                            it.formulaSpec = "";
                            it.goodsUnitConversion = null;
                        }

                    }
                    // attrFlag becomes 01 whenever the price view exists, replacing the value set
                    // during edit.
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
                    addProductData.isCoverCostPrice = true;
                    addProductData.isCoverGoodsPic = true;
                    addProductData.isCoverSalePrice = true;
                    addProductData.isCoverGoodsCnt = true;
                    addProductData.isCoverDefGoods = true;
                    addProductData.isCoverSn = true;
                } else {
                    if (binding.cashierCb.isChecked) {
                        addProductData.supportCashier = "01";
                    } else {
                        addProductData.supportCashier = "00";
                    }
                }
                // The cover flags end up true only in the block below, which covers every add and
                // single-shop edits. Other edits send them false and send no sync flag.
                addProductData.isCoverSalePrice = false;
                addProductData.isCoverGoodsCnt = false;
                addProductData.isCoverGoodsPic = false;
                addProductData.isCoverCostPrice = false;
                addProductData.isCoverDefGoods = false;
                addProductData.isCoverSn = false;
                // 非单店的编辑不设置同步门店字段
                if (!(isEdit && mUserModel?.isSingleShop != true)) {
                    addProductData.isSyncShop = true;
                    addProductData.isCoverCostPrice = true;
                    addProductData.isCoverSalePrice = true;
                    addProductData.isCoverGoodsCnt = true;
                    addProductData.isCoverDefGoods = true;
                    addProductData.isCoverCostPrice = true;
                    addProductData.isCoverGoodsPic = true;
                    addProductData.isCoverSn = true
                    if (!TextUtils.isEmpty(mUserModel?.shopId))
                        // With a shop id, that shop is the only sync target.
                        addProductData.shopIdList = listOf(mUserModel?.shopId!!.toLong())

                }

                // Merchant-level users without a shop choose target shops first. Everyone else
                // saves directly.
                if (mUserModel?.isMchntLevelRole == true
                    && TextUtils.isEmpty(mUserModel!!.shopId)
                ) {//商户或者总经理需要选择同步门店
                    selectSyncShop(addProductData, newNext)
                    return@launch
                }
                syncProductToWeb(addProductData, newNext)
            } catch (e: Exception) {
                XLog.d(" 提交商品时异常 ${e.message}")
                ActivityManager.instance.dismissDialog()
                e.printStackTrace()
            }
        }
    }

    /**
     * Uploads a local path, one not starting with http, before saving. On success the returned URL
     * is used. On failure a toast shows and the save goes on without a picture.
     */
    internal fun syncProductToWeb(data: AddProductData, newNext: Boolean) {
        lifecycleScope.launch {
            // A local picture path has to be uploaded before the product is saved
            if (!TextUtils.isEmpty(binding.addProductPicUp.picUrl) && !binding.addProductPicUp.picUrl.startsWith("http")) {
                val uploadFile = HttpFile()
                uploadFile.key = "file"
                uploadFile.filePath = binding.addProductPicUp.picUrl
                val uploadImgReq = uploadPic(uploadFile)
                if (uploadImgReq.success) {
                    val url = uploadImgReq.obj as String
                    binding.addProductPicUp.updateImg(url)
                    data.updatePic(url, resultPicData)
                }else {
                    AppInfoUtils.toast(uploadImgReq.msg)
                    data.cashierInfo?.goodsPicTiny = null
                    data.updatePic(null, resultPicData)
                }
                saveProductInfo(isEdit, data, newNext)
                return@launch
            }
            // Remote or empty paths are passed unchanged. cashierInfo.goodsPicTiny gets the same
            // path when cashierInfo exists.
            data.updatePic(binding.addProductPicUp.picUrl, resultPicData)
            if (data.cashierInfo == null) {
                saveProductInfo(isEdit, data, newNext)
                return@launch
            }
            data.cashierInfo?.goodsPicTiny = binding.addProductPicUp.picUrl
            saveProductInfo(isEdit, data, newNext)
        }
    }

    /**
     * 31-white users skip the shop picker. Others load the shop list, and an empty list saves at
     * once.
     */
    private fun selectSyncShop(data: AddProductData, newNext: Boolean) {
        ActivityManager.getInstance().showDialog()
        if (mUserModel?.is31WhiteMchntFlag() == true) {
            syncProductToWeb(data, newNext)
            return
        }
        DataManager.getInstance().loadSPShopList(true, { status ->
            if (status.success) {
                val shopAllList = (status.obj as Pair<List<ShopInfoModel>, List<ShopGroupModel>>).first
                if (shopAllList.isNullOrEmpty()) {
                    syncProductToWeb(data, newNext)
                    return@loadSPShopList
                }
                // Shops that already carry the product are listed first and preselected
                val shopList = LinkedList<ShopInfoModel>()
                val existShopList = ArrayList<ShopInfoModel>()
                // addFirst reverses the order of shops that already carry the product. For
                // example, existing shops A then B are listed as B, A, followed by the rest in
                // server order.
                shopAllList.forEach {
                    if (editData?.existShopList?.contains(it.shopId) == true) {
                        shopList.addFirst(it)
                        existShopList.add(it)
                    } else {
                        shopList.add(it)
                    }
                }
                ActivityManager.getInstance().dismissDialog()
                val dialog = SelectProductSyncShopFragment.newInstance()
                dialog.setData(shopList, existShopList)
                dialog.showNow(supportFragmentManager, "select_sync_shop")
                // The listener is attached after showNow and receives the data and newNext to
                // finish the save.
                dialog.listener = SelectSyncShopListener(data, this, newNext)

            } else {
                // A failed shop load stops the save and shows the server message.
                ActivityManager.getInstance().dismissDialog()
                toast(status.msg)
            }
        })
    }

    /**
     * Only 31-white users without a shop choose shops for deletion. Others delete with no shop
     * list.
     */
    fun deleteProductWithSyncShop(goodsId: Long, goodsName: String, idx: Int) {
        if (mUserModel?.is31WhiteMchntFlag() == true && TextUtils.isEmpty(mUserModel?.shopId)) {
            selectSyncShopForDelete(goodsId, goodsName, idx)
            return
        }
        doDeleteGoods(goodsId, goodsName, idx, null)
    }

    private fun selectSyncShopForDelete(goodsId: Long, goodsName: String, idx: Int) {
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().loadSPShopList(true, { status ->
            if (status.success) {
                val shopAllList = (status.obj as Pair<List<ShopInfoModel>, List<ShopGroupModel>>).first
                if (shopAllList.isEmpty()) {
                    ActivityManager.getInstance().dismissDialog()
                    doDeleteGoods(goodsId, goodsName, idx, null)
                    return@loadSPShopList
                }
                ActivityManager.getInstance().dismissDialog()
                val dialog = SelectProductSyncShopFragment.newInstance()
                // The delete picker gets every shop, with none preselected.
                dialog.hideOnOFF = true
                dialog.setData(shopAllList)
                dialog.showNow(supportFragmentManager, "select_sync_shop_delete")
                dialog.listener = SelectSyncShopForDeleteListener(this, goodsId, goodsName, idx)
            } else {
                ActivityManager.getInstance().dismissDialog()
                toast(status.msg)
            }
        })
    }

    /**
     * The server message is always shown as a toast. On success, after 500 ms, instances of this
     * screen are removed from ActivityManager, an UpdateGoodsMessage marked isDelete with the list
     * index is posted, and the screen finishes.
     */
    internal fun doDeleteGoods(goodsId: Long, goodsName: String, idx: Int, shopIds: List<Long>?) {
        DataManager.getInstance().deleteGoods(
            listOf(goodsId), listOf(goodsName), shopIds?.toMutableList()
        ) { authStatus ->
            toast(authStatus.msg)
            if (authStatus.success) {
                mRootView.postDelayed({
                    ActivityManager.getInstance().removeActivity(AddNewProductActivity::class.java)
                    ActivityManager.getInstance().removeActivity(AddNewProductActivity::class.java)
                    val message = UpdateGoodsMessage(goodsId, idx)
                    message.isDelete = true
                    EventBus.getDefault().post(message)
                    finish()
                }, 500)
            }
        }
    }

    /**
     * Uploads one file and suspends until AddNewProductUploadPicCallback resumes with the status.
     */
    private suspend fun uploadPic(file: HttpFile): HttpStatus<Any> =
        suspendCancellableCoroutine { continuation ->
            DataManager.getInstance().uploadFile(
                Arrays.asList(file),
                AddNewProductUploadPicCallback(continuation)
            )
        }

    /**
     * Final save. After success with newNext the form is reset and the screen stays open.
     * Otherwise add posts the new id and edit reloads the product to post it. 31-white users
     * without a shop then open the web sync page, and the screen finishes. On failure only the
     * message shows.
     */
    private fun saveProductInfo(isEdit: Boolean, data: AddProductData, newNext: Boolean) {
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().saveProductInfo(isEdit, data) { status ->
            ActivityManager.getInstance().dismissDialog()
            if (status.success) {
                if (newNext) {
                    reset()
                } else {
                    if (!isEdit) {
                        // The new goods id comes back as the text of the status object.
                        val productId = status.obj.toString()
                        if (!TextUtils.isEmpty(productId)) {
                            data.goodsId = productId.toLong()
                        }
                        val message = UpdateGoodsMessage(data.goodsId ?: 0L, -1)
                        message.isDelete = false
                        EventBus.getDefault().post(message)
                        // ProductManagerActivity is restarted only if one was already open.
                        if (ActivityManager.getInstance()
                                .hasTheActivity(ProductManagerActivity::class.java)
                        ) {
                            ActivityManager.getInstance()
                                .removeActivity(ProductManagerActivity::class.java)
                            startActivity(ProductManagerActivity::class.java)
                        }
                        ActivityManager.getInstance()
                            .removeActivity(CreateProductNavigationActivity::class.java)
                    } else {
                        // Edit lookup: the first 100 products that match the original name (single
                        // shop) or the goods id text (otherwise), in shop 0 when the user has no
                        // shop. The result is matched by goodsId and may be null.
                        val loadParams = ProductQueryParams();
                        loadParams.pageIndex = 0
                        loadParams.pageCount = 100
                        loadParams.channelType = "01"
                        loadParams.sceneType = AppConst.ShopCartScenes.PRODUCT_MANAGER
                        if (mUserModel?.isSingleShop == true) {
                            loadParams.seachText = originProductName
                        } else {
                            loadParams.seachText = data.goodsId.toString()
                        }
                        if (TextUtils.isEmpty(mUserModel?.shopId)) {
                            loadParams.shopId = "0"
                        } else {
                            loadParams.shopId = mUserModel?.shopId
                        }
                        (DataManager.getInstance() as SPData).getSpProductList(loadParams, "1", OnDataListener<Pair<Long, List<SpProductModel>>> {
                            val product: SpProductModel? = if (it.success && it.obj.second.isNotEmpty()) {
                                val productList = it.obj.second
                                productList.find { product -> product.goodsId == data.goodsId }
                            } else {
                                null
                            }
                            // The message carries productIndex so the list can update that row in
                            // place.
                            val message = UpdateGoodsMessage(editData?.goodsId!!, productIndex)
                            message.isDelete = false
                            message.editProduct = product
                            EventBus.getDefault().post(message)
                        })
                    }
                    if (mUserModel?.is31WhiteMchntFlag() == true && TextUtils.isEmpty(mUserModel?.shopId) && data.goodsId != null) {
                        val url = LMAppConfig.getNewH5Url() + "#/product_sync?showStore=0&goodsId=" + data.goodsId.toString()
                        WebViewFuncActivity.toThere(this, url, "")
                    }
                    finish()
                }
            } else {
                toast(status.msg)
            }
        }
    }


    /***
     * [reset]重置页面
     *
     * @return [Unit]
     */
    private fun reset() {
        // Clears the form for the next product after save and new. Product groups stay selected.
        // Finance groups, prices, flags, picture and the menu, when selectable, are cleared. Stock
        // starts at 0 with batches and at 1 without.
        selectSellTimeVIew?.reset()
        binding.weightLl.tag = ""
        binding.productNameEt.setText("")
        binding.tiaomaET.setText("")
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
        // Oversell starts checked only when batch management is off, as in initListener.
        binding.buyCb.isChecked = mUserModel?.isOpenBatch == "0"
        binding.sellGoodsCb.isChecked = false
        binding.openBatchCb.isChecked = false
        if (binding.menuRl.isEnabled) {
            binding.menuSelectTv.tag = null
            binding.menuSelectTv.text = ""
        }
        backPrintView?.reset()
        priceShowView?.reset()
        binding.setAttrView.reset()
        binding.smallAppSettiingView.reset()
        productFianceGroupSet.clear()
        binding.financeGroupSpinnerTx.setText("")
        backPrintView?.updateUi()
    }


    /***
     * [addCashInfo]添加收银信息
     *
     * @return [CashierInfo]
     */
    private fun addCashInfo(): CashierInfo {
        // An empty price gives discountPrice 0. The member price falls back to the list price when
        // there is no VIP price, and points default to 0.
        val cashierInfo = CashierInfo()
        var price = ""
        if (priceShowView != null) {
            price = priceShowView?.price.toString()
        }
        if (TextUtils.isEmpty(price)) {
            cashierInfo.discountPrice = 0
        } else {
            cashierInfo.discountPrice = StringHelp.yuanFormatFen(price)//原价
        }

        cashierInfo.typeIdArr = productTypeIdList()
        // Only the first finance type id is sent; the finance picker is single-select.
        cashierInfo.financeTypeId = productFinanceTypeIdList().firstOrNull()
        var integral = "0"
        var vipPrice = ""
        if (priceShowView != null) {
            integral = priceShowView?.vipPoint.toString()
            vipPrice = priceShowView?.vipPrice.toString()
        }
        if (TextUtils.isEmpty(vipPrice)) {
            cashierInfo.memberPrice = StringHelp.yuanFormatFen(price)
        } else {
            cashierInfo.memberPrice = StringHelp.yuanFormatFen(vipPrice)
        }
        cashierInfo.memberPoints = AmtHelps.strToBigDecimal(integral).toLong()
        return cashierInfo
    }

    /**
     * The ids follow the set's iteration order.
     */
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


    /**
     * The camera grant opens the HMS scan with observer. Any other granted request code opens the
     * picture selector with the product name and passes the code on as the selection type.
     */
    override fun onPermissionsGranted(requestCode: Int, list: MutableList<String>) {
        if (requestCode == FyBaseActivity.REQUEST_CAMERA) {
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
        // Checks run in order and stop at the first failure with a toast: price (only when the
        // spec list exists and is empty), name, stock, unit, product group, required-item
        // settings, and VIP price not above price.
        val shopStore = binding.storeET.text.toString()
        val storeView = priceShowView?.specGoodsList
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

        if (priceShowView != null && storeView != null && storeView.isEmpty()) {
            val vipPrice = priceShowView?.vipPrice.toString()
            val price = priceShowView?.price.toString()
            if (!TextUtils.isEmpty(vipPrice) && !TextUtils.isEmpty(price)) {
                // For example, a VIP price of 12 against a price of 10 fails.
                if (StringHelp.yuanFormatFen(vipPrice) > StringHelp.yuanFormatFen(price)) {
                    toast(I18nUtils.getString(R.string.hui_yuan_jia_bu_neng_da_yu_yuan_jia))
                    return false
                }
            }
        }

        // A zero VIP price asks for confirmation and returns false. Confirming starts
        // saveProductInfo again with the VIP check off, so this dialog does not come up twice.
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
                    return false
                }
            }
        }
        return true
    }


    /**
     * viewOnly 查看模式标识
     */
    private fun checkViewState() {
        if (editData?.openViewFlag == true) {
            viewOnly = true
        }
        binding.root.findRecursively {
            if (it is View && (it is EditText || it is TextView)) {
                if (viewOnly) {
                    it.enable = false
                } else {
                    it.enable = true
                }
            }
        }
        if (viewOnly) {
            binding.qrCodeIV.visibility = View.GONE
            binding.menuSelectIV.visibility = View.GONE
            binding.scanCodeLL.gone()
            binding.tiaomaET.isFocusableInTouchMode = false
            binding.tiaomaET.canEcho = false
            binding.priceET.isFocusableInTouchMode = false
            binding.costPriceET.isFocusableInTouchMode = false
            binding.costPriceET.canEcho = false
            binding.memberPriceET.canEcho = false
            binding.increaseSellCopiesET.canEcho = false
        } else {
            binding.qrCodeIV.visibility = View.VISIBLE
            binding.menuSelectIV.visibility = View.VISIBLE
            binding.scanCodeLL.visible()
            binding.priceET.hideSoftKeyBoardOnTouch(keyBoardDialog, false)
            binding.priceET.showSoftKeyBoardOnTouch(keyBoardDialog, false)
            binding.costPriceET.isFocusableInTouchMode = true
            binding.priceET.isFocusableInTouchMode = true
            binding.tiaomaET.isFocusableInTouchMode = true
            binding.memberPriceET.canEcho = true
            binding.costPriceET.canEcho = true
            binding.tiaomaET.canEcho = true
            binding.increaseSellCopiesET.canEcho = true
        }
    }


    override fun onResume() {
        super.onResume()
        // Re-registers the scanner when the screen returns, paired with the removal in onStop.
        InputScannerManager.getInstance().setOnScannerListener(this)
    }

    private suspend fun loadGoodsMenuList(): List<GoodsMenuModel> {
        // Single shops and 31-white merchants get only the default menu 0. Adding with a shop as a
        // non-white merchant gives only the temporary menu -2, with no request. Otherwise the
        // server menus follow the temporary and default menus for non-white users, or for white
        // users editing or without a shop. A failed request still resumes with the local menus.
        return suspendCancellableCoroutine { continuation ->
            val shopId = mUserModel?.shopId
            val menuList = mutableListOf<GoodsMenuModel>()
            if (mUserModel?.isSingleShop == true || mUserModel?.is31WhiteMchntFlag == true) {
                val defaultGoodsMenu = GoodsMenuModel(0,
                    I18nUtils.getString(R.string.mo_ren_cai_dan),
                    "", "0")
                defaultGoodsMenu.setKeyAndValue(defaultGoodsMenu.menuName, defaultGoodsMenu.menuId)
                menuList.add(defaultGoodsMenu)
                continuation.resume(menuList)
                return@suspendCancellableCoroutine
            }
            //新增时，添加临时菜单
            if (!isEdit && !TextUtils.isEmpty(shopId) && mUserModel?.isWhiteMchntFlag == false) {
                val linshiGoodsMenu = GoodsMenuModel(-2,
                    I18nUtils.getString(R.string.lin_shi_cai_dan),
                    "", "0")
                linshiGoodsMenu.setKeyAndValue(linshiGoodsMenu.menuName, linshiGoodsMenu.menuId)
                menuList.add(linshiGoodsMenu)
                continuation.resume(menuList)
                return@suspendCancellableCoroutine
            }
            DataManager.getInstance().loadGoodsMenuList(shopId) { status ->
                // 非白名单商户，或白名单商户在编辑/无门店号时，添加临时菜单和默认菜单
                if (mUserModel?.isWhiteMchntFlag == false ||
                    (mUserModel?.isWhiteMchntFlag == true && (isEdit || TextUtils.isEmpty(shopId)))
                ) {
                    val linshiGoodsMenu = GoodsMenuModel(-2,
                        I18nUtils.getString(R.string.lin_shi_cai_dan),
                        "", "0")
                    linshiGoodsMenu.setKeyAndValue(linshiGoodsMenu.menuName, linshiGoodsMenu.menuId)
                    menuList.add(linshiGoodsMenu)

                    //商品菜单为0，则为默认菜单
                    val defaultGoodsMenu = GoodsMenuModel(0,
                        I18nUtils.getString(R.string.mo_ren_cai_dan),
                        "", "0")
                    defaultGoodsMenu.setKeyAndValue(defaultGoodsMenu.menuName, defaultGoodsMenu.menuId)
                    menuList.add(defaultGoodsMenu)
                }
                if (status.success) {
                    menuList.addAll(status.obj.orEmpty().filterNotNull())
                }
                continuation.resume(menuList)
            }
        }
    }

    /**
     * 对销售份数进行校验，小于1时重置为1
     *
     */
    private fun checkIncreaseSellCopies() {
        // Empty or non-numeric text counts as 0 and is reset to 1.
        var number = binding?.increaseSellCopiesET?.text.toString().toIntOrNull() ?: 0
        if (number < 1) {
            binding?.increaseSellCopiesET?.setText("1")
        }
    }

    /**
     * Shows or hides the duplicate-name hint from the server's answer. A failed call, or one
     * answered while the screen is closing, leaves the hint as it was.
     */
    private fun handleProductName(productName: String, goodsBarCode: String) {
        (DataManager.getInstance() as SPData).queryProductName(
            productName,
            goodsBarCode
        ) { status ->
            if (status.success && !isFinishing && !isDestroyed) {
                val productInfoCheck = status.obj as ProductInfoCheckModel
                if (productInfoCheck.isExistGoodsName) {
                    binding?.productNameHintTv?.visible()
                } else {
                    binding?.productNameHintTv?.gone()
                }
            }
        }
    }

    /**
     * @param goodsBarCode 条形码
     * @param doSomething  当条形码不重复时候执行的操作
     */
    private fun checkBarcodeUnique(goodsBarCode: String, doSomething: (() -> Unit)? = null) {
        // Cancels any pending delayed check so the same barcode is not checked twice. The check is
        // limited to a menu: the product's menu when editing, the tagged menu when adding, or 0
        // otherwise. A failed call or a closing screen runs nothing, so a save waiting on
        // doSomething does not happen.
        sHandler?.removeMessages(HANDLE_PRODUCT_BARCODE)
        var menuId = 0L
        // 编辑
        if (isEdit) {
            menuId = editData?.menuId ?: 0L
        } else {
            if (binding?.menuSelectTv?.tag != null) {
                menuId = binding?.menuSelectTv?.tag as Long
            }
        }
        DataManager.getInstance().queryProductName("", goodsBarCode, menuId) { status ->
            if (status.success && !isFinishing && !isDestroyed) {
                val productInfoCheck = status.obj as ProductInfoCheckModel
                if (productInfoCheck.isExistGoodsBarCode) {
                    toast(I18nUtils.getString(R.string.tiao_xing_ma_zhong_fu_dqing_zhong_xin_shu_ru_i))
                } else {
                    doSomething?.invoke()
                }
            }
        }
    }


    /**
     * Suspends until QuerySpProductInfoCallback resumes with the load status.
     */
    private suspend fun querySpProductInfo(goodsId: Long): HttpStatus<AddProductData> {
        return suspendCancellableCoroutine { continuation ->
            DataManager.getInstance()
                .querySpProductInfo(goodsId, QuerySpProductInfoCallback(continuation))
        }
    }

    override fun onStop() {
        super.onStop()
        InputScannerManager.getInstance().setOnScannerListener(null)
    }

    /**
     * Closes the keypad if it is showing, and stops and drops the handler so no delayed barcode
     * check reaches a destroyed screen. It also deletes the product cached by toThere and the
     * save_stall_info cache.
     */
    override fun onDestroy() {
        if (keyBoardDialog.isShowing()) {
            keyBoardDialog.dismissWithAnimation()
            keyBoardDialog.destory()
            keyBoardDialog.destory()
        }
        sHandler?.removeCallbacksAndMessages(null)
        // Set to null so that later sHandler?. calls do nothing.
        sHandler = null
        try {
            FyStorage.deleteCache("extra_cache_key")
            FyStorage.deleteCache("save_stall_info")
        } catch (e: Exception) {
            XLog.i("清理缓存失败$e")
        }
        KeyboardUtils.hideInput(binding?.tiaomaET, this)
        super.onDestroy()
        binding?.tiaomaET?.clearFocus()
        binding?.productNameEt?.clearFocus()
        ActivityManager.getInstance().hideSoftKeyBoard(binding?.tiaomaET,
            ActivityManager.getInstance().currentActivity)
    }
}

/**
 * Calls [action] on this view and, for a ViewGroup, on every descendant, parents before children.
 */
private fun View.findRecursively(action: (View) -> Unit) {
    action(this)
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).findRecursively(action)
        }
    }
}

private var View.enable: Boolean
    get() = isEnabled
    set(value) {
        isEnabled = value
    }

private fun View.visible() {
    visibility = View.VISIBLE
}

private fun View.gone() {
    visibility = View.GONE
}

/**
 * Whether the field shows its text cursor for typed input; view mode turns it off.
 */
private var EditText.canEcho: Boolean
    get() = isCursorVisible
    set(value) {
        isCursorVisible = value
    }

/**
 * Touching the field never opens the system keyboard and closes it if it is open; the touch
 * listener returns [consume].
 */
private fun EditText.hideSoftKeyBoardOnTouch(keyBoardDialog: KeyBoardDialog, consume: Boolean) {
    showSoftInputOnFocus = false
    setOnTouchListener { v, _ ->
        KeyboardUtils.hideInput(v)
        consume
    }
}

/**
 * Touching the field opens [keyBoardDialog] on it when the finger is lifted. This replaces the
 * listener set by hideSoftKeyBoardOnTouch and keeps closing the system keyboard; the touch
 * listener returns [consume].
 */
private fun EditText.showSoftKeyBoardOnTouch(keyBoardDialog: KeyBoardDialog, consume: Boolean) {
    setOnTouchListener { v, event ->
        KeyboardUtils.hideInput(v)
        if (event.action == MotionEvent.ACTION_UP) {
            keyBoardDialog.setEtCurrentShow(this).creat(KeyBoardDialogType.POP_BUBBLE).show()
        }
        consume
    }
}
