package com.talvatia.pay.saas.activity.product

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.animation.Animation
import androidx.lifecycle.Observer
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.databinding.ActivityAddNewProductBinding
import com.talvatia.pay.saas.fragment.product.SelectProductTypeFragment
import com.talvatia.pay.saas.listener.OnScannerListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.AddProductData
import com.talvatia.pay.saas.model.GoodsMenuModel
import com.talvatia.pay.saas.model.ManufacturerModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.PickImgDetegate
import com.talvatia.pay.saas.views.ProductSelecetBackPrinterView
import com.talvatia.pay.saas.views.ProductSpecAndPriceShowView
import com.talvatia.pay.saas.views.productViews.ProductSelectSellTimeVIew

class AddNewProductActivity : BaseActivity(), OnScannerListener {

    companion object {

        /**
         * 商品菜单id
         */
        const val SHOP_MENU_ID = "shop_menu_id"
        const val MFT_NAME = "mft_name"
        const val PRODUCT_INDEX = "intent_product_index"
        const val REQUEST_CODE_FOR_MORE_PIC = 120

        const val EXTRA_VIEW_ONLY = "extra_view_only"

        const val EXTRA_CACHE_KEY = "extra_cache_key"

        const val REQUEST_CODE_FOR_CORP = 110
    }

    private var mUserModel: UserModel? = null

    /**
     * 图片选择类
     */
    private var pickImgDetegate: PickImgDetegate? = null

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
    private var isEdit: Boolean = false

    private var productIndex = 0

    lateinit var binding: ActivityAddNewProductBinding

    var editData: AddProductData? = null

    /**
     * 商品名称
     */
    private var originProductName = ""

    private var skeletonAnim: Animation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The user model is read before super.onCreate so it is already set if anything during
        // base-class creation consults it; the barcode check and listener setup both read
        // isBarCodeUnique and isOpenBatch from it.
        mUserModel = LoginCtrl.getInstance().getUserModel()
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        FyRoute.inject(this)
        pickImgDetegate = PickImgDetegate(this)
        pickImgDetegate?.setEnableCrop(false)

        binding = ActivityAddNewProductBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        skeletonAnim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.shimmer_pulse)
    }

    var viewOnly: Boolean = false

    val HANDLE_PRODUCT_BARCODE = 2

    /**
     * -100 marks that no shop menu has been chosen yet.
     */
    var mCurrentShopMenuId: Long = -100L

    var mCurrentMft: String? = ""

    protected var permissions = arrayOf(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )

    /**
     * Bound to the main looper so handleMessage may touch binding views directly; messages must
     * only be sent after onCreate has inflated binding, or the lateinit access throws.
     */
    private var sHandler: Handler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                HANDLE_PRODUCT_BARCODE -> {
                    val barCodeTxt = binding.tiaomaET.getText().toString()
                    // The uniqueness check runs only for a non-empty barcode when the user setting
                    // is exactly "1", and is skipped when the text equals the code already stored
                    // in editData, so re-saving an unchanged product never flags its own barcode.
                    if (!TextUtils.isEmpty(barCodeTxt) && mUserModel?.isBarCodeUnique == "1") {
                        if (barCodeTxt != editData?.getCode()) {
                            checkBarcodeUnique(barCodeTxt)
                        }
                    }
                }
            }
        }
    }

    private var observer: Observer<String> = Observer { s ->
        if (!TextUtils.isEmpty(s)) {
            // The emptiness check above makes the non-null assertion hold for a null or empty
            // scan.
            onScannerResult(s!!)
        }
    }

    private var onComfirmListener: SelectProductTypeFragment.OnComfirmListener = object : SelectProductTypeFragment.OnComfirmListener {

        override fun callback(checkSet: Set<ProductTypeModel>?) {
            // The cast throws if the fragment passes null or a read-only set; the set is kept by
            // reference rather than copied, so later changes by the fragment show up here.
            productTypeCheckSet = checkSet as MutableSet<ProductTypeModel>
            // The back-printer view is refreshed before the label text so it reflects the newly
            // chosen groups.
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

    private var onFinanceComfirmListener: SelectProductTypeFragment.OnComfirmListener = object : SelectProductTypeFragment.OnComfirmListener {

        override fun callback(checkSet: Set<ProductTypeModel>?) {
            // Unlike the product-group listener, this copies into the existing set, so a null
            // selection clears the finance groups instead of failing.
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

    var mftList: List<ManufacturerModel> = ArrayList()

    var menuList: List<GoodsMenuModel> = ArrayList()

    /**
     * 商品分组
     */
    var productTypeCheckSet: MutableSet<ProductTypeModel> = mutableSetOf()

    /**
     * 财务分组
     */
    var productFianceGroupSet: MutableSet<ProductTypeModel> = mutableSetOf()


    /**
     * Built lazily because binding is only available after onCreate; the dialog starts on the
     * purchase price field.
     */
    val keyBoardDialog: KeyBoardDialog by lazy {

        val dialog = KeyBoardDialog(this, binding.jhPriceET, SceneType.NORMAL)
        dialog.setDismissListener {
            // Closing the keyboard while the increase-sell-copies field is active re-validates
            // that field, since it is edited through this dialog rather than typed.
            if (dialog.etCurrentShow == binding.increaseSellCopiesET) {//增加销售份数
                checkIncreaseSellCopies()
            }
        }
        dialog
    }

    /**
     * 商品图片裁剪结果
     */
    var resultPicData: ProductPicCropActivity.ResultData? = ProductPicCropActivity.ResultData()

    fun initListener() {
        binding.weightLl.setOnClickListener(this)
        binding.supplierLl.setOnClickListener(this)
        binding.deleteIv.setOnClickListener(this)
        binding.pluET.setOnClickListener(this)
        binding.productNameEt.setOnClickListener(this)
        binding.smallAppSettiingView.boxPriceEt?.setOnClickListener(this)
        // Out-buy can only be toggled when batch mode is "0"; any other value leaves the row
        // unclickable and forces the checkbox off.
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

        // The category label starts with the prompt text; the confirm listener later replaces it
        // with the chosen names or with an empty string.
        binding.groupSpinnerTx.setText(FyRes.getString(R.string.addproduct_select_category))
        binding.groupSpinnerTx.setOnClickListener(this)

        binding.financeGroupSpinnerTx.setOnClickListener(this)

        binding.addFinanceTypeTv.setOnClickListener(this)

        binding.unitSelcetTv.setOnClickListener(this)

        binding.purchaseUnitSelcetTv.setOnClickListener(this)

        binding.fixPriceGoodRl.setOnClickListener(this)
    }

}
