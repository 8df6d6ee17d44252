/*
 * Runs a camera stock count for one stock sheet. Each barcode the scan kit's RemoteView reads is
 * looked up in the local product database, and the matched product's count is raised either by a
 * fixed configured step or through a quantity dialog. Counts live in checkProductMap, keyed by
 * goods id, while productList is the display list the adapter draws from. Continuous scanning
 * pauses on each non-null result and resumes one second after the lookup or dialog ends. The sheet
 * is saved back as JSON on finish and before the detail screen opens.
 */
package com.talvatia.pay.saas.activity.stock

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.databinding.ActivityStockMutilCheckScanBinding
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.StockCheckGoods
import com.talvatia.pay.saas.model.StockSheetModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.DateUtil
import com.talvatia.pay.saas.utils.FormatUtils
import com.talvatia.pay.translate.I18nUtils
import com.huawei.hms.hmsscankit.OnResultCallback
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import kotlinx.coroutines.launch
import com.talvatia.pay.saas.constants.AppConst

/**
 * 功能描述：扫码盘点
 */
class StockCheckScanProductActivity : BaseActivity() {
    /**
     * 盘点信息
     */
    lateinit var stockSheetModel: StockSheetModel
    lateinit var binding: ActivityStockMutilCheckScanBinding
    /**
     * Same list instance the adapter is built on in initViews, so it is only changed in place
     * (add, clear, addAll) and never reassigned; newly counted products are inserted at index 0.
     */
    var productList: MutableList<StockCheckGoods> = mutableListOf()

    /**
     * 盘点商品结果 key：商品id
     */
    var checkProductMap: MutableMap<Long, StockCheckGoods> = mutableMapOf()
    val showStock: Boolean = !AppPermissionHelps.actionCheckPermission("501125")
    var productAdapter: QuickAdapter<StockCheckGoods>? = null
    /**
     * One query object is shared by every scan; only seachText changes per code, while the scene
     * type and pageIndex stay as set here.
     */
    protected var productQueryParams: ProductQueryParams = ProductQueryParams().apply {
        sceneType = AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES
        pageIndex = -1
    }
    var vibrator: Vibrator? = null // 震动
    /**
     * Created in initScan during onCreate and never cleared, so the non-null assertions in the
     * click listeners and in resumeContinuouslyScan rely on onCreate having passed its sheet
     * check.
     */
    var remoteView: RemoteView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //盘点信息
        if (intent?.getSerializableExtra(StockCheckProductActivity.ITENT_STOCK_SHEET) == null) {
            toast(I18nUtils.getString(R.string.shu_ju_yi_chang))
            finish()
            return
        }
        stockSheetModel = intent?.getSerializableExtra(StockCheckProductActivity.ITENT_STOCK_SHEET) as StockSheetModel
        binding = ActivityStockMutilCheckScanBinding.inflate(layoutInflater)
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // The RemoteView is built and given savedInstanceState before the layout is set; it is
        // attached to binding.container only later, in initScanView.
        initScan(savedInstanceState)
        setContentView(binding.root)
    }

    private fun initScan(savedInstanceState: Bundle?) {
        // Fixed pixel box of 1020 by 675 starting at (30, 30), independent of screen size.
        val scanFrame = Rect()
        scanFrame.left = 30
        scanFrame.right = 1050
        scanFrame.top = 30
        scanFrame.bottom = 705
        val view: RemoteView = RemoteView.Builder().setContext(activity).setBoundingBox(scanFrame).setContinuouslyScan(true)
            .setFormat(8191).build()
        remoteView = view
        remoteView?.onCreate(savedInstanceState)
        // Both buttons are hidden here, although initScanView still wires their click listeners.
        binding.stopScanBtn.visibility = View.GONE
        binding.conScanBbtn.visibility = View.GONE
    }

    fun initScanView() {
        binding.flushBtn.setOnClickListener { v: View? ->
            binding.flushBtn.isSelected = remoteView?.lightStatus == false
            remoteView?.switchLight()
        }
        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        )
        binding.stopScanBtn.setOnClickListener { v: View? -> remoteView!!.pauseContinuouslyScan() }
        binding.conScanBbtn.setOnClickListener { v: View? -> remoteView!!.resumeContinuouslyScan() }
        binding.container.addView(remoteView, params)
        remoteView!!.setOnResultCallback(onResultCallback)
        // On every callback, visible or not, the light is switched and the button's selected state
        // updated; the button is only ever shown here, never hidden.
        remoteView!!.setOnLightVisibleCallback { visible ->
            if (visible) {
                binding.flushBtn.visibility = if (visible) View.VISIBLE else View.GONE
            }
            remoteView?.apply {
                binding.flushBtn.isSelected = lightStatus == false
                switchLight()
            }
        }
    }

    var onResultCallback: OnResultCallback = object : OnResultCallback {
        override fun onResult(hmsScans: Array<HmsScan>?) {
            // Vibrates on every callback, including a null result that is then ignored.
            vibrator?.vibrate(300)
            //扫码结果为空，不进行任何处理。
            if (hmsScans == null) {
                return
            }
            // Pausing before the lookup stops further frames from being decoded while this result
            // or its dialog is pending; only the first decoded code is used.
            remoteView?.pauseContinuouslyScan()
            val code = hmsScans[0].originalValue
            sanCodeResult(code)
        }
    }

    public fun sanCodeResult(code: String) {
        // An empty code goes straight back to scanning after the one-second delay.
        if (TextUtils.isEmpty(code)) {
            resumeContinuouslyScan()
            return
        }
        productQueryParams.seachText = code
        val productListData = SqliteProductManager.getInstance().findProducts(productQueryParams)
        // Zero matches show a not-found dialog, exactly one is counted directly, and two or more
        // open a picker.
        if (productListData.isEmpty()) {
            val dialog = CommomDialog(this)
            dialog.setContent(I18nUtils.getString(R.string.sao_ma_nei_rong_byisnwei_cha_xun_dao_shang_pin_i, code))
            dialog.setNegativeButton(I18nUtils.getString(R.string.que_ding)).setListener { dialog, which ->
                    this@StockCheckScanProductActivity.resumeContinuouslyScan()
                    dialog.dismiss()
                }
            dialog.setOnDismissListener(dismissListener)
            dialog.show()
        } else if (productListData.size == 1) {
            val productModel = productListData.first()
            handleOneProduct(productModel)
        } else {
            // Lets the picker's dismiss listener tell a pick from a cancel: after a pick,
            // handleOneProduct's own path resumes scanning, so only a cancel resumes it here.
            var picked = false
            DialogUtils.showScanCodeMoreProductDialog(this, productListData, AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES) { appSubGoods: ProductModel ->
                picked = true
                handleOneProduct(
                    appSubGoods,
                )
            }
                .setOnDismissListener { _ -> if (!picked) this@StockCheckScanProductActivity.resumeContinuouslyScan() }
        }
    }

    private fun handleOneProduct(productmodel: ProductModel) {
        productmodel.parseSimpleWithJSON()

        var isNewCheck = false
        var goods: StockCheckGoods
        // Repeated scans of one goods id reuse its entry, so counts add up across scans and onto
        // counts restored by initData.
        if (checkProductMap.containsKey(productmodel.goodsId)) {
            goods = checkProductMap[productmodel.goodsId]!!
        } else {
            goods = StockCheckGoods()
            goods.checkStock = 0.0
            goods.createTime = DateUtil.getCurrentDateTime()
            isNewCheck = true
        }

        goods.goodsName = productmodel.goodsName
        goods.goodsId = productmodel.goodsId
        goods.stockZhUnit = productmodel.stockZhUnit
        // Products flagged isNoMainSpcProduct show a system stock of 0.0 instead of goodsCount.
        goods.stock = if (productmodel.isNoMainSpcProduct) 0.0 else productmodel.goodsCount
        goods.barCode = productmodel.barCode
        goods.avgPurchasePrice = productmodel.avgPurchasePrice

        val localConfig = SSAppConfig.getLocalConfig()
        // With auto-add on and stockAddNum 1, scanning the same barcode three times gives
        // checkStock 3.0 with no dialog; a new product is prepended once and later scans only
        // update it.
        if (localConfig.isStockAddSwitch) {
            goods.checkStock = goods.checkStock + localConfig.stockAddNum
            checkProductMap[productmodel.goodsId] = goods
            if (isNewCheck) {
                productList.add(0, goods)
            }
            productAdapter?.notifyDataSetChanged()
            bottomInfo()
            resumeContinuouslyScan()
        } else {
            // A new product enters the map and list only when this confirm callback runs;
            // dismissing the dialog just resumes scanning.
            DialogUtil.showStockCheckProductCountDialog(this@StockCheckScanProductActivity, goods, false) {
                checkProductMap[productmodel.goodsId] = goods
                if (isNewCheck) {
                    productList.add(0, goods)
                }
                productAdapter?.notifyDataSetChanged()
                bottomInfo()
                this@StockCheckScanProductActivity.resumeContinuouslyScan()
            }.setOnDismissListener(dismissListener)
        }

    }

    var dismissListener: DialogInterface.OnDismissListener =
        DialogInterface.OnDismissListener { dialog -> this@StockCheckScanProductActivity.resumeContinuouslyScan() }

    fun resumeContinuouslyScan() {
        // Resumes through the view's message queue after 1000 ms rather than at once.
        remoteView!!.postDelayed({
            remoteView?.resumeContinuouslyScan()
        }, 1000)
    }

    override fun initViews() {
        // Built on productList itself, so later in-place changes plus notifyDataSetChanged show up
        // in the list.
        productAdapter = StockCheckScanProductAdapter(this, productList)
        binding.productRw.adapter = productAdapter

        initScanView()
        initData()
        binding.checkDetailTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == binding.checkDetailTv.id) {
            // Repeated quick taps are ignored so the detail screen is not opened twice.
            if (ClickUtils.isFastDoubleClick()) {
                return
            }
            if (checkProductMap.isEmpty()) {
                toast(I18nUtils.getString(R.string.qing_xian_jin_xing_pan_dian))
                return
            }
            // Saves first so the stored sheet holds the current counts when the detail screen
            // opens.
            saveData()
            StockCheckDetailActivity.toThere(this@StockCheckScanProductActivity, stockSheetModel)
        }
    }

    fun bottomInfo() {
        // Sums counted quantities across all products; for counts 2 and 3.5 the text shows 2
        // products and a total of 5.5.
        var num = 0.0
        checkProductMap.values.forEach { goods ->
            num += goods.checkStock
        }

        binding.countInfoTv.text = I18nUtils.getString(R.string.pan_dian_shang_pin_shu_byisnzong_pan_dian_shu_bers,checkProductMap.size,FormatUtils.formatNum4DoubletoString(num))
    }

    fun initData() {
        lifecycleScope.launch {
            // A stored sheet with the same takeStockNo replaces the intent copy, so counts saved
            // earlier are restored; otherwise the intent copy is used.
            val sheetModel = SqliteProductManager.getInstance()
                .findStockSheetModel(stockSheetModel.takeStockNo)
            if (sheetModel != null) {
                stockSheetModel = sheetModel
            }
            stockSheetModel.parseWithJSON()
            // Keyed by goods id, so a duplicate id overwrites the earlier map entry, while
            // productList below keeps both.
            stockSheetModel.goodsList?.forEach { goods: StockCheckGoods ->
                checkProductMap[goods.goodsId] = goods
            }
            productList.clear()
            stockSheetModel.goodsList?.apply {
                productList.addAll(this)
            }
            bottomInfo()
        }
    }

    override fun onStart() {
        // Each lifecycle callback is forwarded to the RemoteView, which needs them to run the
        // camera preview.
        super.onStart()
        remoteView?.onStart()
    }

    protected override fun onResume() {
        super.onResume()
        remoteView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        remoteView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView?.onDestroy()
    }

    fun saveData() {
        // Serializes the map values, so the saved order is map insertion order, not productList's
        // newest-first order.
        stockSheetModel.goodsJson = ObjectJsonMapper.toJson(checkProductMap.values)
        SqliteProductManager.getInstance()
            .saveOrUpdateStockSheetModel(stockSheetModel)
        //盘点
        EventBusHelp.post(BaseMessage(MessageType.STOCK_CHECK_DETAIL))
    }

    /**
     * Saves on every finish, including back navigation, so counts persist without an explicit
     * save.
     */
    override fun finish() {
        // the sheet is missing when the activity was opened without one
        if (::stockSheetModel.isInitialized) {
            saveData()
        }
        super.finish()
    }

    companion object {
        val ITENT_STOCK_SHEET: String = "intent_stock_sheet"
        /**
         * Passes the sheet as a serializable extra under this class's key.
         */
        fun toThere(activity: BaseActivity, stockSheetModel: StockSheetModel) {
            val intent = Intent()
            intent.setClass(activity, StockCheckScanProductActivity::class.java)
            intent.putExtra(ITENT_STOCK_SHEET, stockSheetModel)
            activity.startActivity(intent)
        }
    }
}
