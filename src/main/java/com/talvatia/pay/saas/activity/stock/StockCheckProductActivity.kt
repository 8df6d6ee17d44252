/*
 * Lists the products of one stock-take sheet and lets the user search or scan them in one of two
 * modes: pre-check when no plan arrives in the intent, advanced check when one does. onCreate
 * reads the sheet and optional plan, initViews wires the search box, scanners, refresh layout and
 * buttons, then initData rebuilds checkProductMap from the locally stored sheet (merging server
 * detail in advanced mode) and triggers a refresh. Every refresh or load-more goes through
 * loadProducts, which fills the adapter's shared productList from the local product store. Scans
 * from the hardware scanner, key events and camera scanning all end by writing the search text and
 * running a query, while bottomInfo summarises checkProductMap.
 */
package com.talvatia.pay.saas.activity.stock

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityStockPlanBinding
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.StockCheckGoods
import com.talvatia.pay.saas.model.StockPlanModel
import com.talvatia.pay.saas.model.StockSheetModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.receiver.RedScanReceiver
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.FormatUtils
import com.talvatia.pay.translate.I18nUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.obnovia.scanner.XcBarcodeScanner
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import com.talvatia.pay.saas.constants.AppConst
import com.talvatia.pay.baselibrary.ui.FyBaseActivity

/**
 * 盘点商品列表
 */
class StockCheckProductActivity: BaseActivity() {

    /**
     * The two extra keys are shared by toThere and onCreate; toThere always puts the sheet but the
     * plan only when it is non-null, and its absence is what later selects pre-check mode in
     * initViews.
     */
    companion object{
        val ITENT_STOCK_SHEET = "intent_stock_sheet"
        var ITENT_STOCK_PLAN = "intent_stock_plan"
        fun toThere(activity: BaseActivity, stockSheetModel: StockSheetModel, stockPlanModel: StockPlanModel? = null) {
            var intent = Intent()
            intent.setClass(activity,StockCheckProductActivity::class.java)
            intent.putExtra(ITENT_STOCK_SHEET,stockSheetModel)
            if(stockPlanModel != null){
                intent.putExtra(ITENT_STOCK_PLAN,stockPlanModel)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Inflated in onCreate after the sheet extra has been checked; when that check fails the
     * activity finishes before binding is assigned.
     */
    lateinit var binding: ActivityStockPlanBinding

    /**
     * Starts as the intent's copy and is replaced by the database copy in initData and on
     * STOCK_CHECK_DETAIL messages when one is found for the same takeStockNo.
     */
    lateinit var stockSheetModel : StockSheetModel
    var stockPlanModel: StockPlanModel? = null

    /**
     * Set from the logged-in user's onlyExportMainSpec flag ("1" means true); when true,
     * loadProducts parses each result and drops products flagged isNoMainSpcProduct.
     */
    var onlyMainSpec = false

    var productAdapter: QuickAdapter<ProductModel>? = null

    /**
     * 是否进入精确检索模式
     */
    var searchExactly = false
    /**
     * 是否是预盘点,false 为高级盘点
     */
    var isPreCheck = true

    /**
     * Same list instance the adapter was built with, so loadProducts clears and refills it in
     * place and then notifies; reassigning it would detach the adapter.
     */
    var productList: MutableList<ProductModel> = ArrayList()
    /**
     * Kept current by onWindowFocusChanged and read by onScannerResult to decide whether a scan
     * still applies to this screen.
     */
    var mHasFocus = true
    protected var mReceiver: RedScanReceiver = RedScanReceiver(this)
    protected var productQueryParams = ProductQueryParams()


    /**
     * Counted goods keyed by goodsId; a repeated id overwrites the earlier entry, and insertion
     * order decides the order in which pre-check lists products when the search text is empty.
     */
    var checkProductMap:MutableMap<Long,StockCheckGoods> = LinkedHashMap()


    /**
     * Evaluated once when the activity object is constructed, as the inverse of the permission
     * check.
     */
    val showStock: Boolean = !AppPermissionHelps.actionCheckPermission("501125")


    /**
     * Fixes the query scene and starts paging at 1 before any load runs.
     */
    init {
        productQueryParams.sceneType = AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES
        productQueryParams.pageIndex = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing sheet extra gives null, so the user is told the data is invalid and the return
        // stops onCreate before binding, layout or receiver setup.
        stockSheetModel = intent?.getSerializableExtra(ITENT_STOCK_SHEET) as StockSheetModel?
            ?: kotlin.run {
                toast(I18nUtils.getString(R.string.shu_ju_yi_chang))
                finish()
                return
            }

        onlyMainSpec = LoginCtrl.getInstance().userModel.onlyExportMainSpec == "1"

        // Safe cast, so a missing plan leaves null and initViews treats the sheet as a pre-check.
        stockPlanModel = intent?.getSerializableExtra(ITENT_STOCK_PLAN) as? StockPlanModel

        binding = ActivityStockPlanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered here and unregistered in onDestroy.
        registerReceiver(mReceiver, RedScanReceiver.newIntentFilter())

    }


    /**
     * Returns null at once in pre-check mode; otherwise suspends until
     * LoadStockSheetDetailCallback resumes the continuation, so it relies on initViews having set
     * isPreCheck before initData runs.
     */
    suspend fun loadStockSheetDetail(): List<StockCheckGoods>? {
        if(isPreCheck) return null
        return suspendCancellableCoroutine {
            DataManager.getInstance().loadTakeStockDetail(stockSheetModel,
                LoadStockSheetDetailCallback(it))
        }
    }

    override fun initViews() {
        stockSheetModel.run {
            // Mode is decided solely by whether a plan was passed, and the title shows the sheet's
            // takeStockNo in both cases.
            if(stockPlanModel == null){
                isPreCheck = true
                // The scan-or-search prompt is set only when the product-model config is off,
                // which is the case where loadProducts lists only already counted goods or search
                // hits.
                if(!SSAppConfig.getLocalConfig().isStockCheckProductModel){
                    binding.tipsView.setNoDataInfo(I18nUtils.getString(R.string.sao_ma_huo_shu_ru_cha_xun_tiao_jian),
                        R.mipmap.scan_code_big)
                }
                binding.includeTitleBarLayout.setLeftTitle(I18nUtils.getString(R.string.yu_pan_dian_n_dan_hao_byis,takeStockNo))
            } else {
                isPreCheck = false
                binding.includeTitleBarLayout.setLeftTitle(I18nUtils.getString(R.string.gao_ji_pan_dian_zhong_yisn_dan_hao_bers,
                    stockPlanModel?.getPlanTypeText(),
                    takeStockNo))
            }
        }

        // Only the icon and the flag change here; the new flag is passed to findProductsForStock
        // on the next query rather than re-running the current one.
        if (searchExactly) {
            binding.tvSearchRule.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.check_ok, 0, 0, 0)
        } else {
            binding.tvSearchRule.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.check_normal, 0, 0, 0)
        }

        binding.tvSearchRule.setOnClickListener {
            searchExactly = !searchExactly
            if (searchExactly) {
                binding.tvSearchRule.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.check_ok, 0, 0, 0)
            } else {
                binding.tvSearchRule.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.check_normal, 0, 0, 0)
            }
        }



        // The clear button is shown only while the search box holds text.
        binding.searchEt.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(text: String?) {
                if(TextUtils.isEmpty(text)){
                    binding.clearBtn.visibility = View.GONE
                }else{
                    binding.clearBtn.visibility = View.VISIBLE
                }
            }
        })

        // 自己进行硬件检测
        if ("TEKPAL".equals(Build.BRAND, ignoreCase = true)) {
            // TEKPAL devices use the vendor scanner callback; the key listener below is set only
            // for devices that are neither TEKPAL brand nor SUNMI manufacturer, and SUNMI devices
            // get neither path here.
            initHardwareScanner()
        } else if (!"SUNMI".equals(Build.MANUFACTURER, ignoreCase = true)) {
            // On key-down of Enter or FOCUS with non-empty text, the text becomes the query, the
            // box is cleared and page 1 is loaded; returning false leaves the event unconsumed.
            binding.searchEt.setOnKeyListener { view, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_FOCUS) {
                        val content = binding.searchEt.text.toString()
                        if (!TextUtils.isEmpty(content)) {
                            productQueryParams.seachText = content
                            binding.searchEt.setText("")
                            loadProducts(true)
                        }
                    }
                }
                false
            }
        }



        // Refresh always reloads page 1.
        binding.srf.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadProducts(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // In pre-check without the product-model config, load-more also passes true, so
                // that branch never pages; otherwise it asks for the next page.
                loadProducts(isPreCheck && !SSAppConfig.getLocalConfig().isStockCheckProductModel)
            }

        })

        productAdapter = StockCheckProductAdapter(this,productList)

        binding.productRw.adapter = productAdapter

        binding.clearBtn.setOnClickListener(this)
        binding.queryBtn.setOnClickListener(this)
        binding.checkDetailTv.setOnClickListener(this)
        binding.scanView.setOnClickListener(this)

        initData()
    }

    /**
     * The vendor callback ignores empty codes and codes of 40 or more characters and is acted on
     * only while the screen is in front, then hands the code to onScannerResult on the UI thread.
     */
    private fun initHardwareScanner() {
        XcBarcodeScanner.init(this) { keys ->
            if (isFront && !TextUtils.isEmpty(keys) && keys!!.length < 40) {
                XLog.i("====== 扫码  ： $keys")
                if (isFront) {
                    runOnUiThread {
                        onScannerResult(keys)
                    }
                }
            }
        }
    }

    /**
     * Order matters: the stored sheet is loaded and its goods JSON parsed into checkProductMap
     * before server detail is merged, and the merged map is what gets saved. Example: locally
     * goods 1 has checkStock 3 and the server returns goods 1 with 5 and goods 2 with 2; with
     * isStockDataByCould goods 1 becomes 5, without it stays 3, goods 2 is added either way, and
     * since something changed the sheet is saved.
     */
    fun initData() {
        lifecycleScope.launch {
            val sheetModel = SqliteProductManager.getInstance().findStockSheetModel(stockSheetModel.takeStockNo)
            if(sheetModel != null){
                stockSheetModel = sheetModel
            }
            stockSheetModel.parseWithJSON()
            val goodList = stockSheetModel.goodsList
            if(goodList != null){
                for (good in goodList) {
                    checkProductMap[good.goodsId] = good
                }
            }
            val list = loadStockSheetDetail()

            if(list != null){
                var changed = false
                for (good in list) {
                    if(!checkProductMap.containsKey(good.goodsId)){
                        checkProductMap[good.goodsId] = good
                        changed = true
                    } else if(SSAppConfig.getLocalConfig().isStockDataByCould){
                        // 以云端数据为准时覆盖本地盘点数量
                        checkProductMap[good.goodsId]?.checkStock = good.checkStock
                        changed = true
                    }
                }
                if(changed){
                    // goodsJson is rebuilt from the map values so the stored sheet matches the
                    // merged counts.
                    stockSheetModel.goodsJson = ObjectJsonMapper.toJson(checkProductMap.values)
                    SqliteProductManager.getInstance().saveOrUpdateStockSheetModel(stockSheetModel)
                }
            }
            // Triggers the refresh listener, which runs loadProducts(true).
            binding.srf.autoRefresh()
            bottomInfo()
        }
    }


    /**
     * On STOCK_CHECK_DETAIL the map is rebuilt only from the stored sheet, with no server merge,
     * so counts saved by other screens show up here.
     */
    override fun onEventMainThread(message: BaseMessage?) {
        super.onEventMainThread(message)
        when(message!!.what){
            MessageType.STOCK_CHECK_DETAIL -> {
                checkProductMap.clear()
                val sheetModel = SqliteProductManager.getInstance().findStockSheetModel(stockSheetModel.takeStockNo)
                if(sheetModel != null){
                    stockSheetModel = sheetModel
                }
                stockSheetModel.parseWithJSON()
                val goodList = stockSheetModel.goodsList
                if(goodList != null){
                    for (good in goodList) {
                        checkProductMap[good.goodsId] = good
                    }
                }
                binding.srf.autoRefresh()
                bottomInfo()
            }
        }
    }

    /**
     * The first resume is skipped because initData already refreshes; later resumes reload the
     * list and re-initialise the TEKPAL scanner that onPause released.
     */
    override fun onResume() {
        super.onResume()
        if(!isFirst){
            binding.srf.autoRefresh()
            if ("TEKPAL".equals(Build.BRAND, ignoreCase = true)) {
                initHardwareScanner()
            }
        }
        isFirst = false

    }

    var isFirst = true

    /**
     * Every branch is guarded by ClickUtils.isFastDoubleClick so rapid repeat taps are ignored.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        val viewId:Int? = v?.id
        if(viewId == binding.clearBtn.id){
            if (ClickUtils.isFastDoubleClick()) {
                return
            }
            binding.searchEt.setText("")
            productQueryParams.seachText = ""
            loadProducts(true)
        }else if(viewId == binding.scanView.id){
            if (ClickUtils.isFastDoubleClick()) {
                return
            }
            // Pre-check opens the scan screen; advanced check releases the hardware scanner and
            // requests camera permission, which onPermissionsGranted turns into a camera scan
            // feeding observer.
            if(isPreCheck){
                StockCheckScanProductActivity.toThere(this,stockSheetModel)
            }else {
                XcBarcodeScanner.deInit(this);
                appRequestPermissions(arrayOf(Manifest.permission.CAMERA),
                    getString(R.string.permission_prompt_scan_camera),
                    FyBaseActivity.REQUEST_CAMERA)
            }
        }else if(viewId == binding.queryBtn.id){
            if (ClickUtils.isFastDoubleClick()) {
                return
            }
            productQueryParams.seachText = binding.searchEt.text.toString()
            loadProducts(true)
        }else if(viewId == binding.checkDetailTv.id){
            if (ClickUtils.isFastDoubleClick()) {
                return
            }
            // The detail screen opens only once at least one good has been counted.
            if(checkProductMap.isEmpty()){
                toast(I18nUtils.getString(R.string.qing_xian_jin_xing_pan_dian))
                return
            }
            // 查看盘点明细
            StockCheckDetailActivity.toThere(this,stockSheetModel,stockPlanModel)
        }

    }

    /**
     * A camera result goes through the same path as a typed query: the text is placed in the box
     * and the query button reads it back.
     */
    val observer = Observer<String> { ret ->
        if (!TextUtils.isEmpty(ret)) {
            binding.searchEt.setText(ret)
            binding.queryBtn.performClick()
        }

    }

    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {
        if (requestCode == FyBaseActivity.REQUEST_CAMERA) {
            FyAbility.openHmsScanActivity(this, observer);
        }
    }


    /**
     * Pre-check without the product-model config shows either the search hits or, for empty text,
     * each counted goodsId found in the local store (missing ones skipped), always replacing the
     * list. Otherwise results are paged: page 1 replaces the list and later pages append, e.g. a
     * load-more after page 1 sets pageIndex to 2 and adds its rows.
     */
    fun loadProducts(isRefresh:Boolean){
        if(isRefresh){
            productQueryParams.pageIndex = 1
        }else{
            productQueryParams.pageIndex++
        }

        val list = ArrayList<ProductModel>()
        if(isPreCheck && !SSAppConfig.getLocalConfig().isStockCheckProductModel){
            if(!TextUtils.isEmpty(productQueryParams.seachText)){
                val list1 = SqliteProductManager.getInstance().findProductsForStock(productQueryParams,searchExactly)
                if (onlyMainSpec) {
                    val filterList = mutableListOf<ProductModel>()
                    list1.forEach { model ->
                        model.parseWithJSON()
                        if (!model.isNoMainSpcProduct) {
                            filterList.add(model)
                        }
                    }
                    list.addAll(filterList)
                } else {
                    list.addAll(list1)
                }
            }else{
                checkProductMap.keys.forEach {
                    val product = SqliteProductManager.getInstance().findProduct(it)
                    if(product != null){
                        list.add(product)
                    }
                }
            }
            // The list is cleared before the shared append below, and the footer is recalculated.
            productList.clear()
            bottomInfo()
        }else{
            val list1 = SqliteProductManager.getInstance().findProductsForStock(productQueryParams,searchExactly)
            // Only the first page clears; later pages are appended after the filter step.
            if(productQueryParams.pageIndex <= 1){
                productList.clear()
            }
            if (onlyMainSpec) {
                val filterList = mutableListOf<ProductModel>()
                list1.forEach { model ->
                    model.parseWithJSON()
                    if (!model.isNoMainSpcProduct) {
                        filterList.add(model)
                    }
                }
                list.addAll(filterList)
            } else {
                list.addAll(list1)
            }
        }

        productList.addAll(list)
        productAdapter?.notifyDataSetChanged()

        // The empty-state view replaces the list whenever no products remain after loading.
        if(productList.isNullOrEmpty()){
            binding.productRw.visibility = View.GONE
            binding.tipsView.visibility = View.VISIBLE
        }else{
            binding.productRw.visibility = View.VISIBLE
            binding.tipsView.visibility = View.GONE
        }

        // Both are finished because this one method serves refresh and load-more alike.
        binding.srf.finishRefresh()
        binding.srf.finishLoadMore()
    }

    /**
     * Shows the number of distinct counted goods and the sum of their checkStock; e.g. counts 2.5
     * and 3 give 2 goods and 5.5, formatted by formatNum4DoubletoString.
     */
    fun bottomInfo(){
        var num = 0.0
        for (value in checkProductMap.values) {
            num += value.checkStock
        }
        binding.countInfoTv.text = I18nUtils.getString(R.string.pan_dian_shang_pin_shu_byisnzong_pan_dian_shu_bers,
            checkProductMap.size,
            FormatUtils.formatNum4DoubletoString(num))


    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        mHasFocus = hasFocus
    }

    /**
     * Returns early only when the activity no longer exists and the window lacks focus together;
     * codes up to 40 characters hide the keyboard, fill the box and click query, which re-reads
     * the box text.
     */
    override fun onScannerResult(result: String?) {
        super.onScannerResult(result)
        if (!isActivityExist && !mHasFocus) {
            // app不是最前端
            return
        }
        if(!TextUtils.isEmpty(result)){
            if(result!!.length <= 40){
                KeyboardUtils.hideInput(binding.searchEt)
                productQueryParams.seachText = result
                binding.searchEt.setText(result)
                binding.queryBtn.performClick()
            }
        }

    }


    /**
     * The hardware scanner is released whenever the screen leaves the foreground. It is
     * initialised in initViews and again on each later resume.
     */
    override fun onPause() {
        super.onPause()
        XcBarcodeScanner.deInit(this)
    }

    /**
     * Releases the receiver registered in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(mReceiver)
    }
}
