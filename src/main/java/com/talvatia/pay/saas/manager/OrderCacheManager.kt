/*
 * Restores a table's saved order into shared singleton fields and hands it to the calculation and
 * cart managers. loadCacheBefour clears that state. Then either loadHeavyCache, which takes the
 * order from local storage or the network, or loadOrderCache, which takes a pending database
 * record for a light table, builds a cache model. Both paths end in parseCache. It applies the
 * cached member, refreshes the cart with calculation logging muted, flags the first calculation
 * and queues a member reload when the order names a member the cache lacks.
 */
package com.talvatia.pay.saas.manager

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.calc.AppCalcManager
import com.talvatia.pay.saas.cart.CartHelps
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.jarmodel.DBOrderModel
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.TableDiscountInfoModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.utils.ServerUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 管理轻餐和重餐订单缓存的加载
 */
object OrderCacheManager : ViewModel() {
    /**
     * Shared between both loading paths and read by parseCache, so a later load overwrites
     * whatever an earlier one left.
     */
    var dbOrderModel: DBOrderModel? = null
    var orderModel: OrderModel? = null
    var mDeskInfoModel: DeskInfoModel? = null
    var memberInfoModel: MemberInfoModel? = null
    val TAG = OrderCacheManager::class.java.simpleName
    /**
     * Resets the fields plus the mechanic, member and discounts held by other managers, so nothing
     * from the previously loaded table leaks into the next load.
     */
    fun loadCacheBefour() {
        XLog.d("读取缓存前，重置一些状态之类的")
        dbOrderModel = null
        orderModel = null
        mDeskInfoModel = null
        memberInfoModel = null
        DeskActionWorkManager.getInstance().mechanicModel = null
        AppCalcManager.getInstance().setMemberInfoModel(null)
        AppCalcManager.getInstance().clearAllDiscount()
    }
    /**
     * Looks in local storage first and falls back to the network. The coroutine is dispatched on
     * Main rather than run inline, so loadDeskInfo below normally runs before parseCache.
     */
    fun loadHeavyCache(deskInfoModel: DeskInfoModel) {
        orderModel = (SqliteProductManager.getInstance()
            .findOrder(deskInfoModel.orderNo.toString()))
        viewModelScope.launch(Dispatchers.Main) {
            if (orderModel == null) {
                orderModel = loadOrderInfo(deskInfoModel.orderNo.toString())
            }
            val cacheModel =
                TableCacheManager.getInstance().getCacheModel(deskInfoModel, orderModel)
            parseCache(cacheModel, true)
        }
        AppCalcManager.getInstance().loadDeskInfo(true, deskInfoModel)
    }
    /**
     * Turns the callback request into a suspend call. It resumes with the returned order on
     * success and with null on any failed response.
     */
    suspend fun loadOrderInfo(orderNo: String): OrderModel? {
        return suspendCancellableCoroutine { continuation ->
            DataManager.getInstance()
                .getOrderInfoSaveNoCheck(orderNo, object : OnDataListener<OrderModel> {
                    override fun callBack(p0: HttpStatus<OrderModel>?) {
                        if (p0!!.success) {
                            continuation.resume(p0.obj as OrderModel?)
                        } else {
                            continuation.resume(null)
                        }
                    }
                })
        }
    }
    /**
     * Creates a record only when none exists, giving it a third-party order number built from the
     * "loadOrderCache" tag and the logged-in terminal id.
     */
    private fun newDBOrderModel() {
        if (dbOrderModel == null) {
            dbOrderModel = DBOrderModel()
            dbOrderModel!!.setThirdOrderNo(
                ServerUtils.nextThirdOrderNo(
                    "loadOrderCache",
                    LoginCtrl.getInstance().userModel?.getTermId()
                )
            )
        }
    }
    /**
     * 第一次进入加载的时候等缓存信息
     *
     * @param isFrormPeeding
     * @param dbOrderModel2
     * @param deskInfoModel2
     * @param orderM2
     */
    fun loadOrderCache(
        isFrormPeeding: Boolean,
        dbOrderModel2: DBOrderModel?,
        deskInfoModel2: DeskInfoModel?,
        orderM2: OrderModel?
    ) {
        var dbOrderModel2 = dbOrderModel2
        val deskInfoModel = deskInfoModel2
        // If the caller neither came from the pending list nor passed a record, the pending order
        // stored for this desk's light table id is used, and may be null.
        if (!isFrormPeeding && dbOrderModel2 == null) {
            dbOrderModel2 = SqliteProductManager.getInstance()
                .getPendingOrderModel(CartHelps.getLightTableId(deskInfoModel))
        }
        this.dbOrderModel = dbOrderModel2
        // The stored pending row is deleted, and the in-memory copy keeps its items but gets id 0.
        if (isFrormPeeding && dbOrderModel2 != null) {
            //来自订单列表，删除列表制定的挂单订单
            SqliteProductManager.getInstance().removePendingOrder(
                dbOrderModel2.id
            )
            //新增一个数据库订单保存可能用到
            dbOrderModel!!.setId(0)
        }
        newDBOrderModel() //需要保证至少一个，否则可能崩溃
        // The whole record is logged only when calculation logging is enabled; otherwise only its
        // short simpleString form is logged.
        if (AppCalcManager.getInstance().isEnableLog) {
            XLog.d(
                TAG + " 加载轻餐的购物车信息" + " deskInfoModel=" + deskInfoModel
                        + " dbOrderModel=" + dbOrderModel
                        + " isFrormPeeding=" + isFrormPeeding
            )
        } else {
            XLog.d(
                TAG + " 加载轻餐的购物车信息" + " deskInfoModel=" + deskInfoModel
                        + " dbOrderModel= " + dbOrderModel?.simpleString + " isFrormPeeding=" + isFrormPeeding
            )
        }
        // 恢复订单关联的技师
        if (!TextUtils.isEmpty(dbOrderModel?.getMechanicId())) {
            // A mechanic id stored on the record is turned back into a full model by looking it up
            // in DataManager.
            DeskActionWorkManager.getInstance().setMechanicModel(
                DataManager.getInstance()
                    .getMechanicModelById(dbOrderModel?.getMechanicId())
            )
        }
        val cacheModel = TableCacheManager.getInstance().getLightCacheModel(dbOrderModel, true)
        // The desk is looked up only when the record has a light table id; otherwise
        // mDeskInfoModel keeps its previous value, which is null after loadCacheBefour.
        if (!TextUtils.isEmpty(dbOrderModel!!.getLightTableId())) {
            mDeskInfoModel = SqliteProductManager.getInstance()
                .findDeskInfo(dbOrderModel!!.getLightTableId())
        }
        // A passed order first replaces the cart's light order, so in both branches orderModel
        // ends up as the cart's current light order.
        if (orderM2 != null) {
            ShopCartManager.getInstance().lightOrderModel = orderM2

            //加载购物车的资料
            orderModel = ShopCartManager.getInstance().lightOrderModel
        } else {
            orderModel = ShopCartManager.getInstance().lightOrderModel
        }
        parseCache(cacheModel, false)
    }
    fun loadOrderCache(
        isFrormPeeding: Boolean,
        dbOrderModel: DBOrderModel?,
        deskInfoModel: DeskInfoModel?
    ) {
        // Same as the four-argument version with no order passed in.
        loadOrderCache(isFrormPeeding, dbOrderModel, deskInfoModel, null)
    }
    /**
     * The member is always taken from the cache, even when null. Only the heavy path recalculates
     * from orderModel before the cart is refreshed.
     */
    internal fun parseCache(cacheModel: TableDiscountInfoModel?, isHeavy: Boolean) {
        memberInfoModel = cacheModel?.getMemberInfoModel()
        AppCalcManager.getInstance().setMemberInfoModel(memberInfoModel)
        val logWriter = AppCalcManager.getInstance().logWriter
        val showLog = logWriter.isShowLog
        // Calculation logging is switched off while the cart refreshes, and the finally block
        // restores it even if the refresh throws.
        logWriter.isShowLog = false
        try {
            if (isHeavy) {
                AppCalcManager.getInstance().loadOrderInfo(orderModel, null)
                ShopCartManager.getInstance().notifyChange()
            } else {
                ShopCartManager.getInstance().notifyChange()
            }
        } finally {
            logWriter.isShowLog = showLog
        }
        loadCacheDone()
        // Example: an order with a memberOpenId whose cache held no member gets queued so the
        // member can be loaded online.
        if (orderModel != null && !TextUtils.isEmpty(orderModel!!.memberOpenId)
            && memberInfoModel == null
        ) {
            //证明存在线上会员（不是缓存的），需要重新加载
            OrderDisManager.getInstance().addWork(orderModel!!)
        }
    }
    /**
     * Tells the calculator that the next calculation is the first one for this order.
     */
    private fun loadCacheDone() {
        AppCalcManager.getInstance().setFirstOrderCalc(true)
    }
}
