/*
 * A test screen that drives restaurant table flows against the local SQLite store and the
 * DataManager server calls, and logs each step on screen. In heavy mode, confirm picks up to N
 * plain products and loads the selected area's tables in states 00, 01 and 02. It splits them by
 * state and launches OrderTestActivityHeavyConfirmTask in lifecycleScope with the three lists and
 * the products. The internal handle*Async methods open, order or add dishes per table. They fill
 * the shared ShopCartManager cart, build params from it, and suspend on callback-based DataManager
 * calls. Cancel handles one pending table and one dining table's order per tap.
 */
package com.talvatia.pay.saas.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.cart.CartHelps
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityOrderTestBinding
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.DeskActionWorkManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.DeskAreaModel
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.params.OrderAddProductParams
import com.talvatia.pay.saas.params.OrderParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.DateFormatCacher
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Date
import com.talvatia.pay.saas.constants.AppConst

class OrderTestActivity : BaseActivity() {

    /**
     * Tag passed to XLog for every line that appendLog writes.
     */
    private val TAG = "OrderTestActivity"
    private lateinit var binding: ActivityOrderTestBinding
    /**
     * Set by the spinner listener from areaList; stays 0 until a selection arrives, and the log
     * labels 0 as all areas.
     */
    private var selectedAreaId: Long = 0
    internal val OPERATION_DELAY_MS = 2000L
    /**
     * Kept index-aligned with the spinner adapter, so a spinner position can be used directly as
     * an index here.
     */
    private val areaList = mutableListOf<DeskAreaModel>()
    /**
     * Holds all log text since the last clearLog; appendLog re-renders the whole buffer into logTv
     * each time.
     */
    private val logBuilder = StringBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    override fun initViews() {
        binding.backBtn.setOnClickListener { finish() }

        // 加载区域数据
        loadAreaData()

        // 模式选择
        binding.modeRg.setOnCheckedChangeListener { _, checkedId ->
            val isHeavyMode = checkedId == R.id.heavyRb
            // Only heavy mode enables the area picker, the count field and both action buttons.
            binding.areaSpinner.isEnabled = isHeavyMode
            binding.productCountEt.isEnabled = isHeavyMode
            binding.confirmBtn.isEnabled = isHeavyMode
            binding.cancelBtn.isEnabled = isHeavyMode
        }

        // 执行按钮
        binding.confirmBtn.setOnClickListener {
            // Taps that ClickUtils.isFastDoubleClick reports as repeats are ignored, so one tap
            // cannot start two runs.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            if (binding.heavyRb.isChecked) {
                doHeavyConfirm()
            } else {
                // 轻餐模式 - 手动下单，此处仅做提示
                doLightConfirm()
            }
        }

        // 撤销按钮
        binding.cancelBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            doHeavyCancel()
        }
    }

    /**
     * 加载区域数据
     */
    private fun loadAreaData() {
        try {
            val manager = SqliteProductManager.getInstance()
            val areas = manager.findDeskAreas(false, null, null)
            areaList.clear()
            // Synthetic first entry with id 0, so spinner position 0 yields selectedAreaId 0.
            val allArea = DeskAreaModel().apply { areaId = 0L; areaName = I18nUtils.getString(R.string.all) }
            areaList.add(allArea)
            areaList.addAll(areas)

            val adapter =
                ArrayAdapter(this, android.R.layout.simple_spinner_item, areaList.map { it.areaName })
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.areaSpinner.adapter = adapter
            binding.areaSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, pos: Int, p3: Long) {
                    // The adapter was built from areaList.map in the same order, so pos maps
                    // straight to the area.
                    selectedAreaId = areaList[pos].areaId
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}
            }
        } catch (e: Exception) {
            // On any failure the error is only logged, and selectedAreaId keeps its previous
            // value.
            appendLog("加载区域数据失败: ${e.message}")
        }
    }

    /**
     * 重餐下单逻辑
     * 流程:
     * 1. 获取指定数量商品
     * 2. 获取区域下所有桌台
     * 3. 按状态分组桌台:
     *    - NORMAL(空闲): 开台+下单
     *    - WORK_ORDER(待下单): 只下单
     *    - WORK_EAT(就餐中): 加菜
     */
    private fun doHeavyConfirm() {
        // Blank or non-numeric text gives null; the accepted range is 1 to 20, so "0" or "25"
        // shows the toast and stops.
        val count = binding.productCountEt.text.toString().toIntOrNull()
        if (count == null || count < 1 || count > 20) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_yiferlingzhi_jian_de_shang_pin_shu_liang))
            return
        }
        clearLog()
        appendLog("=== 开始重餐下单测试 ===")
        appendLog("区域ID: $selectedAreaId (0=全部)")
        appendLog("商品数量: $count")

        // 获取普通商品
        val products = getNormalProducts(count)
        if (products.isEmpty()) {
            appendLog("错误: 未获取到可用商品")
            return
        }
        appendLog("获取到 ${products.size} 个普通商品")

        // 获取桌台列表
        val desks = SqliteProductManager.getInstance().findDeskInfoList(selectedAreaId, arrayOf("00", "01", "02"))
        if (desks.isNullOrEmpty()) {
            appendLog("该区域没有可处理的桌台")
            return
        }
        val freeDesks = desks.filter { "00" == it.tableState }
        val pendingOrderDesks = desks.filter { "01" == it.tableState }
        val dineInDesks = desks.filter { "02" == it.tableState }
        appendLog("空闲桌台(NORMAL): ${freeDesks.size}个")
        appendLog("待下单桌台(WORK_ORDER): ${pendingOrderDesks.size}个")
        appendLog("就餐中桌台(WORK_EAT): ${dineInDesks.size}个")

        // 在协程中处理所有桌台
        if (desks.isEmpty()) {
            appendLog("没有需要处理的桌台")
            return
        }

        // Running in lifecycleScope means the task's coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(
            block = OrderTestActivityHeavyConfirmTask(
                freeDesks, this@OrderTestActivity, products, pendingOrderDesks, dineInDesks
            )
        )
    }

    /**
     * 处理空闲桌台: 开台+下单
     */
    internal suspend fun handleNormalTableAsync(table: DeskInfoModel, products: List<ProductModel>) {
        // Before the open call, the table model is given one seat, the current time as open time
        // and the dish cashier id.
        table.curSeatNum = 1L
        table.openTm = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(Date())
        table.openCashierId = DeskActionWorkManager.getInstance().dishCashierId
        appendLog("  开台: ${table.tableNm}, 人数: ${table.curSeatNum}")

        // 调用开台
        val openRes = saasOpenDeskSuspend(table)
        if (!openRes.success) {
            appendLog("  开台失败: ${openRes.msg}")
            // On failure the ActivityManager dialog is dismissed and this table gets no order.
            ActivityManager.getInstance().dismissDialog()
            return
        }
        appendLog("  开台成功: ${table.tableNm}")

        // 更新桌台状态
        table.tableState = "01"
        table.isFirstOpenDesk = true

        // 添加商品并下单
        addProductsAndCreateOrderAsync(table, products)
    }

    /**
     * 处理待下单桌台: 只下单
     */
    internal suspend fun handleWorkOrderTableAsync(table: DeskInfoModel, products: List<ProductModel>) {
        appendLog("  待下单桌台: ${table.tableNm}")
        addProductsAndCreateOrderAsync(table, products)
    }

    /**
     * 处理就餐中桌台: 加菜
     */
    internal suspend fun handleWorkEatTableAsync(table: DeskInfoModel, products: List<ProductModel>) {
        appendLog("  就餐中桌台: ${table.tableNm}")
        addProductsAndAddToOrderAsync(table, products)
    }

    /**
     * 添加商品到购物车并下单 (用于空闲桌台和待下单桌台)
     */
    private suspend fun addProductsAndCreateOrderAsync(table: DeskInfoModel, products: List<ProductModel>) {
        // 清空购物车
        ShopCartManager.getInstance().clearProducts(false)

        // 添加商品到购物车
        addProductsToCart(products)
        // The cart is cleared first, so newProductList below holds only this table's items.
        appendLog("  已添加 ${products.size} 个商品到购物车")

        // 构造下单参数
        val orderParams = OrderParams()
        orderParams.isHeavy = true
        orderParams.tableTalvatiaId = table.termId
        orderParams.tableTermName = table.tableNm
        // For a table opened just above, this is the 1 set in handleNormalTableAsync.
        orderParams.guestsCount = table.curSeatNum
        orderParams.isPreOrder = true
        // Emptied so that orderProductToParams fills detailList with only the current cart lines.
        orderParams.detailList.clear()
        orderParams.mealCode = ""

        // 使用 CartHelps.orderProductToParams 转换商品
        val cartList = ShopCartManager.getInstance().newProductList
        CartHelps.orderProductToParams(cartList, table, null, orderParams)

        // 设置厨打参数
        for (p in orderParams.detailList) {
            // Every detail line is marked with "1" for both kitchen printing and customer
            // printing.
            p.kitchenPrint = "1"  // 厨打
            p.printCustomer = "1"
        }

        // 设置折扣
        orderParams.cashierDisAmt = ShopCartManager.getInstance().getNewDisAmt()
        // Both discount fields take the same cart discount amount, and the cashier discount rate
        // is 100.0.
        orderParams.orderDisAmt = ShopCartManager.getInstance().getNewDisAmt()
        orderParams.cashierDiscount = 100.0

        // 重餐模式下出结算单
        orderParams.isPrintSettleList = "1"

        // 调用下单接口 (使用 suspendCancellableCoroutine 实现同步)
        val orderRes = saasCreateOrderSuspend(orderParams)
        // Reached only after the callback resumes the coroutine, so the dialog is dismissed on
        // both success and failure.
        ActivityManager.getInstance().dismissDialog()

        if (orderRes.success) {
            // orderRes.obj is read only on the success branch.
            appendLog("  下单成功, 订单号: ${orderRes.obj.orderNo}")
        } else {
            appendLog("  下单失败: ${orderRes.msg}")
        }

        // 清空购物车
        ShopCartManager.getInstance().clearProducts(false)
        appendLog("  购物车已清空")
    }

    /**
     * 添加商品到购物车并加菜 (用于就餐中桌台)
     */
    private suspend fun addProductsAndAddToOrderAsync(table: DeskInfoModel, products: List<ProductModel>) {
        // 获取当前订单
        val orderModel = SqliteProductManager.getInstance().findOrder(table.actionId)
        // Adding dishes needs the table's existing order, found by actionId; without one the cart
        // is left untouched and nothing is sent.
        if (orderModel == null) {
            appendLog("  错误: 未找到桌台 ${table.tableNm} 的订单")
            return
        }

        // 清空购物车
        ShopCartManager.getInstance().clearProducts(false)

        // 添加商品到购物车
        addProductsToCart(products)
        appendLog("  已添加 ${products.size} 个商品到购物车")

        // 构造加菜参数
        val addProductParams = OrderAddProductParams()
        // Emptied before addProductToParams builds the detail lines for the existing order.
        addProductParams.detailList.clear()
        CartHelps.addProductToParams(orderModel, addProductParams)

        // 设置厨打参数
        for (p in addProductParams.detailList) {
            p.kitchenPrint = "1"
            p.printCustomer = "1"
        }

        // 调用加菜接口 (使用 suspendCancellableCoroutine 实现同步)
        val addRes = orderAddProductsSuspend(table, orderModel, addProductParams)
        // Dismissed after the add-dish response arrives, whatever its outcome.
        ActivityManager.getInstance().dismissDialog()

        if (addRes.success) {
            appendLog("  加菜成功, 订单号: ${addRes.obj.orderNo}")
        } else {
            appendLog("  加菜失败: ${addRes.msg}")
        }

        // 清空购物车
        ShopCartManager.getInstance().clearProducts(false)
        appendLog("  购物车已清空")
    }

    /**
     * 开台 - 使用 suspendCancellableCoroutine 实现同步
     */
    internal suspend fun saasOpenDeskSuspend(table: DeskInfoModel): HttpStatus<*> = suspendCancellableCoroutine { cont ->
        DataManager.getInstance().saasOpenDesk(false, table, OrderTestActivitySaasOpenDeskCallback(cont))
    }

    /**
     * 创建订单 - 使用 suspendCancellableCoroutine 实现同步
     */
    internal suspend fun saasCreateOrderSuspend(orderParams: OrderParams): HttpStatus<OrderModel> = suspendCancellableCoroutine { cont ->
        DataManager.getInstance().saasCreateOrder(orderParams, OrderTestActivitySaasCreateOrderCallback(cont))
    }

    /**
     * 加菜 - 使用 suspendCancellableCoroutine 实现同步
     */
    internal suspend fun orderAddProductsSuspend(table: DeskInfoModel, orderModel: OrderModel, orderParams: OrderAddProductParams): HttpStatus<OrderModel> = suspendCancellableCoroutine { cont ->
        DataManager.getInstance().orderAddProducts(table, orderModel, orderParams, OrderTestActivityOrderAddProductsCallback(cont))
    }


    /**
     * 轻餐模式 - 手动下单，仅做提示
     */
    private fun doLightConfirm() {
        // Light mode only writes guidance to the log; no server call is made.
        clearLog()
        appendLog("=== 轻餐模式 ===")
        appendLog("轻餐模式暂不实现自动化下单，请手动操作")
        appendLog("提示: 轻餐走收银台(NewCasiherActivity)流程")
    }

    /**
     * 重餐撤销逻辑
     * 流程:
     * 1. 获取待下单的桌台(WORK_ORDER) → 撤销第一个桌台
     * 2. 获取就餐中的桌台(WORK_EAT) → 撤销第一个桌台的订单
     */
    private fun doHeavyCancel() {
        clearLog()
        appendLog("=== 开始重餐撤销 ===")
        appendLog("区域ID: $selectedAreaId (0=全部)")

        // 获取各种状态的桌台
        val dineInDesks = SqliteProductManager.getInstance().findDeskInfoList(selectedAreaId, arrayOf("02"))
        val pendingOrderDesks = SqliteProductManager.getInstance()
            .findDeskInfoList(selectedAreaId, arrayOf("01"))

        // A null list from the query is reported as 0.
        appendLog("就餐中桌台: ${dineInDesks?.size ?: 0}个")
        appendLog("待下单桌台: ${pendingOrderDesks?.size ?: 0}个")

        // 先撤销待下单(WORK_ORDER)桌台, 再撤销就餐中(WORK_EAT)桌台的订单
        var hasAction = false
        // Only the first table of each state is handled per tap. Two pending tables need two taps.
        if (!pendingOrderDesks.isNullOrEmpty()) {
            val table = pendingOrderDesks.first()
            appendLog(">>> 撤台: ${table.tableNm}")
            cancelDesk(table)
            hasAction = true
        }
        if (!dineInDesks.isNullOrEmpty()) {
            val table = dineInDesks.first()
            appendLog(">>> 撤单: ${table.tableNm}")
            cancelOrder(table)
            hasAction = true
        }

        // Reached with hasAction false only when both lists were null or empty.
        if (!hasAction) {
            appendLog("没有需要撤销的桌台")
        }
    }

    /**
     * 撤销桌台(开台但未下单的桌台)
     */
    private fun cancelDesk(table: DeskInfoModel) {
        // The table model is passed together with a localized reason string, and the callback logs
        // the result after dismissing the dialog.
        DataManager.getInstance().deskCancel(table, I18nUtils.getString(R.string.ce_shi_gong_ju_fche_xiao_kai_tai), { status ->
            ActivityManager.getInstance().dismissDialog()
            if (status.success) {
                appendLog("  撤台成功: ${table.tableNm}")
            } else {
                appendLog("  撤台失败: ${status.msg}")
            }
        })
    }

    /**
     * 撤销订单
     */
    private fun cancelOrder(table: DeskInfoModel) {
        // Cancelling an order needs the order found by actionId; a missing order is logged and no
        // request is sent.
        val orderModel = SqliteProductManager.getInstance().findOrder(table.actionId)
        if (orderModel == null) {
            appendLog("  错误: 未找到桌台 ${table.tableNm} 的订单")
            return
        }
        // This deskCancel overload takes the order model rather than the table.
        DataManager.getInstance().deskCancel(orderModel, I18nUtils.getString(R.string.ce_shi_gong_ju_fche_xiao_ding_dan), { status ->
            ActivityManager.getInstance().dismissDialog()
            if (status.success) {
                appendLog("  撤单成功: ${table.tableNm}, 订单号: ${orderModel.orderNo}")
            } else {
                appendLog("  撤单失败: ${status.msg}")
            }
        })
    }

    /**
     * 获取普通商品
     */
    private fun getNormalProducts(count: Int): List<ProductModel> {
        // The query uses the order-product scene and the logged-in user's goods type ids; with no
        // user model the limit is null.
        val params = ProductQueryParams().apply {
            sceneType = AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES
            limitTypeIds = LoginCtrl.getInstance().userModel?.goodsTypeIdList
        }
        val products = SqliteProductManager.getInstance().findProducts(params)
        if (products.isNullOrEmpty()) return emptyList()

        // 筛选普通商品 (非套餐、非称重、非临时菜)
        val normalProducts = products.filter {
            // Keeps only plain items: it drops temporary, package, weighed, child items
            // (parentGoodsId above 0), items with a non-empty detailType, and items whose
            // confSpecGoods is "1".
            !it.isTempGood && !it.isPackage && TextUtils.isEmpty(it.detailType) && !it.isWeighGoods && it.parentGoodsId <= 0 && it.confSpecGoods != "1"
        }
        if (normalProducts.isEmpty()) return emptyList()

        // Returns the first count items in query order, or all of them if fewer pass the filter.
        return normalProducts.take(count)
    }

    /**
     * 添加商品到购物车
     */
    private fun addProductsToCart(products: List<ProductModel>) {
        products.forEach { product ->
            val cartProduct = CartProductModel(1.0, product)
            ShopCartManager.getInstance().addProduct(cartProduct, false, false)
        }
        // Listeners are notified once, after the whole batch is added.
        ShopCartManager.getInstance().notifyChange()
    }

    private fun clearLog() {
        // Clears both the buffer and the view directly, so it must run on the UI thread, as it
        // does from the click handlers.
        logBuilder.clear()
        binding.logTv.text = ""
    }

    internal fun appendLog(msg: String) {
        XLog.d(TAG, msg)
        // The buffer is appended at once on the calling thread, and only the TextView update is
        // posted to the UI thread.
        logBuilder.append(msg).append("\n")
        runOnUiThread {
            binding.logTv.text = logBuilder.toString()
        }
    }
}
