/*
 * Refreshes one order's discount and member data, then saves it to the local table cache and posts
 * an event-bus message. Each instance is built from a JSON payload, an OrderModel, or an order
 * number with a table id, and runs through run(), which reports start and end to its
 * OnWorkInfoListener. run() checks the local order on the calling thread, then continues on an IO
 * coroutine. There it fetches the order if needed, otherwise may fetch discounts, then looks up
 * member info, and finally posts either a VIP change or a saved discount change. Instances compare
 * equal by order number alone.
 */
package com.talvatia.pay.saas.manager

import android.text.TextUtils

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.log.DeviceLogUtils
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.TableCacheModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.message.ModelMessage
import com.talvatia.pay.saas.model.MqttOrderModel
import com.talvatia.pay.saas.model.OrderDisModel

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONObject

/**
 * 当有优惠变更的时候调用
 */
class OrderDisChangeWork : Runnable {
    /**
     * Set by the caller before run(); when true the work only posts ORDER_VIP_CHANGE and skips
     * saving the discount cache.
     */
    var onlyQueryVip = false //仅仅只查询会员信息
    private var jsonObject: JSONObject? = null
    private lateinit var paySsn: String//支付流水
    private lateinit var tableTalvatiaId: String//餐桌id
    private var orderNo = 0L//订单号
    /**
     * Set by checkOrderInfo(); true unless the locally stored order already holds a pay record
     * whose paySsn matches this work's paySsn.
     */
    private var needQueryOrderInfo = false
    private var orderModel: OrderModel? = null
    private var orderDisModel: OrderDisModel? = null
    private var memberInfoModel: MemberInfoModel? = null
    private var onWorkInfoListener: OnWorkInfoListener
    private var vipPhone: String? = null
    /**
     * True for the OrderModel and order-number constructors, false for the JSON one, so JSON-built
     * work gets discount data only from a fetched order.
     */
    private var queryOrderDisInfo = false

    /**
     * Only this constructor keeps jsonObject, so isNotifyPayDis() can return true only for work
     * built here.
     */
    constructor(jsonObject: JSONObject, onWorkInfoListener: OnWorkInfoListener) {
        this.jsonObject = jsonObject
        this.onWorkInfoListener = onWorkInfoListener
        paySsn = jsonObject.optString("paySsn")
        tableTalvatiaId = jsonObject.optString("tableTalvatiaId")
        orderNo = jsonObject.optLong("orderNo")
        XLog.d(TAG + " 订单变化，加入队列 orderNo=" + orderNo + " tableTalvatiaId=" + tableTalvatiaId)
    }

    constructor(orderModel: OrderModel, onWorkInfoListener: OnWorkInfoListener) {
        queryOrderDisInfo = true
        this.onWorkInfoListener = onWorkInfoListener
        paySsn = orderModel.paySsn
        tableTalvatiaId = orderModel.tableTalvatiaId
        orderNo = orderModel.orderNo
        vipPhone = orderModel.memberPhone
    }

    /**
     * paySsn is empty here, so checkOrderInfo() skips the order fetch only if a stored pay record
     * also has an empty paySsn.
     */
    constructor(orderNo: Long, tableTalvatiaId: String, onWorkInfoListener: OnWorkInfoListener) {
        queryOrderDisInfo = true
        this.onWorkInfoListener = onWorkInfoListener
        paySsn = ""
        this.tableTalvatiaId = tableTalvatiaId
        this.orderNo = orderNo
        vipPhone = ""
        XLog.d(TAG + " 3333 订单变化，加入队列 orderNo=" + orderNo + " tableTalvatiaId=" + tableTalvatiaId)
    }

    override fun run() {
        var loInfo: StringBuffer = java.lang.StringBuffer()
        DeviceLogUtils.packageLogStart(loInfo, TAG + " 开始执行队列任务")
        onWorkInfoListener.onWorkStart(this)
        DeviceLogUtils.packageLog(loInfo, "orderNo=${orderNo} tableTalvatiaId=$tableTalvatiaId  ")
        try {
            // Runs synchronously on the caller's thread; an exception from this step goes to the
            // catch below, which logs it without calling onWorkEnd.
            checkOrderInfo()
            DeviceLogUtils.packageLog(
                loInfo,
                "检查支付记录paySsn=${paySsn} isOrderInfo=${needQueryOrderInfo} orderModel=${orderModel} "
            )
            // Failures inside the coroutine, such as the exception thrown by queryOrderDisInfo(),
            // reach this handler, which logs them and still calls onWorkEnd.
            GlobalScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
                DeviceLogUtils.packageLogEnd(
                    loInfo,
                    " 执行队列任务执行失败 orderNo=${orderNo} tableTalvatiaId=${tableTalvatiaId} 错误原因=${e.message}"
                )
                onWorkInfoListener.onWorkEnd(this@OrderDisChangeWork)
            }) {
                // The local name hides the field; the field is only replaced when the fetch
                // returned an order.
                var orderModel = queryOrderInfo()
                if (orderModel != null) {
                    this@OrderDisChangeWork.orderModel = orderModel
                    this@OrderDisChangeWork.orderDisModel = orderModel.orderDisData
                    // The fetched order's memberPhone replaces any phone from the constructor,
                    // even when it is null.
                    this@OrderDisChangeWork.vipPhone = orderModel.memberPhone
                    var openid = orderModel.memberOpenId
                    if (!openid.isNullOrEmpty()) {
                        //从订单信息里面才去到openid
                        this@OrderDisChangeWork.orderDisModel?.memberOpenId = openid
                    }
                }
                // Discounts are queried separately only when no order fetch was needed. If a
                // needed fetch failed, orderDisModel stays null and updateLocalOrderDis() returns
                // early.
                if (!needQueryOrderInfo && queryOrderDisInfo) {
                    queryOrderDisInfo()
                }
                DeviceLogUtils.packageLog(loInfo, "获取了订单信息  orderNo=${this@OrderDisChangeWork.orderNo}  ")
                queryMemberInfo()
                // The cache entry is looked up by table id and order number and may be null, which
                // is posted as is; the openId change is not saved here.
                if (onlyQueryVip) {
                    var tableCacheModel = SqliteProductManager.getInstance()
                        .findTableCacheModel(tableTalvatiaId, orderNo, "")
                    if (tableCacheModel != null) {
                        tableCacheModel.openId = orderDisModel?.memberOpenId
                    }
                    EventBusHelp.post(ModelMessage(
                        MessageType.ORDER_VIP_CHANGE,
                        tableCacheModel
                    ));
                } else {
                    updateLocalOrderDis()
                }

                onWorkInfoListener.onWorkEnd(this@OrderDisChangeWork)
                DeviceLogUtils.packageLogEnd(
                    loInfo,
                    "结束执行队列任务 orderNo=${orderNo} tableTalvatiaId=${tableTalvatiaId}   "
                )
            }
        } catch (e: Exception) {
            DeviceLogUtils.packageLogEnd(
                loInfo,
                " 执行队列任务执行失败 orderNo=${orderNo} tableTalvatiaId=${tableTalvatiaId} 错误原因=${e.message}"
            )
        }

    }

    //检查订单信息是否需要
    private fun checkOrderInfo() {
        // Starts as true so that a missing local order, or one with no pay records, always
        // triggers a fetch.
        needQueryOrderInfo = true
        orderModel = SqliteProductManager.getInstance().findOrder("" + orderNo)
        if (orderModel == null) {
            return
        }
        if (orderModel!!.payRecordList.size != 0) {
            if (orderModel?.payRecordList?.any { it.paySsn == paySsn } == true) {
                //有支付信息了，不需要再查询
                needQueryOrderInfo = false
            }
        }
    }

    //查询订单信息
    private suspend fun queryOrderInfo(): OrderModel? {
        // Suspends the coroutine until the DataManager callback resumes it, or resumes at once
        // with null when no fetch is needed.
        return suspendCancellableCoroutine {
            var orderModel = MqttOrderModel("" + orderNo)
            orderModel.fromType = 1
            if (needQueryOrderInfo) {
                DataManager.getInstance()
                    .getOrderInfoSaveNoCheck(orderModel.orderNo, true, object : OnDataListener<OrderModel> {
                        override fun callBack(pStatus: HttpStatus<OrderModel>) {
                            // A failed status or null object resumes with null, so the caller
                            // treats a failed fetch the same as no fetch.
                            if (!pStatus.success || pStatus.obj == null || pStatus.obj == null) {
                                it.resume(null)
                            } else {
                                it.resume(pStatus.obj as OrderModel?)
                            }
                        }
                    })
            } else {
                it.resume(null)
            }
        }

    }

    //查询订单优惠信息
    private fun queryOrderDisInfo() {
        // Called synchronously on the IO coroutine. A failed status throws with the server
        // message, ending the work in the coroutine handler.
        val pStatus = DataManager.getInstance().queryOrderDis(orderNo)
        if (!pStatus.success) {
            throw Exception(pStatus.msg)
        }
        // A successful status with a null object makes this cast throw, which also ends in the
        // handler.
        orderDisModel = pStatus.obj as OrderDisModel
    }

    //查询会员对象信息
    private fun queryMemberInfo() {
        // With neither an openId nor a phone there is nothing to look up, so memberInfoModel keeps
        // its previous value.
        if ((orderDisModel == null || TextUtils.isEmpty(orderDisModel!!.memberOpenId))
            && TextUtils.isEmpty(vipPhone)
        ) {
            return
        }
        val pStatus =
            DataManager.getInstance()
                .queryMemberInfo(orderNo, orderDisModel?.memberOpenId, vipPhone)
        // On a failed query, falls back to the member info stored locally for this openId and
        // order, but only when discount data exists.
        if (!pStatus.success) {
            if (orderDisModel != null) {
                memberInfoModel = SqliteProductManager.getInstance()
                    .findMemberInfo(orderDisModel!!.memberOpenId, orderNo)
            }
            return
        }
        memberInfoModel = pStatus.obj as MemberInfoModel
    }

    /**
     * Builds a fresh cache entry from orderNo, the table id and the current order and discount
     * models, then saves or updates it.
     */
    private fun updateLocalOrderDis() {
        if (orderDisModel == null) {
            return
        }
        val tableCachModel = TableCacheModel()
        tableCachModel.orderNo = orderNo
        tableCachModel.openId = orderDisModel!!.memberOpenId
        tableCachModel.tableTalvatiaId = tableTalvatiaId
        if (orderModel != null) {
            tableCachModel.thirdOrderNo = orderModel!!.thirdOrderNo
        }
        tableCachModel.updateData(orderModel, orderDisModel)
        tableCachModel.updateJson()
        XLog.d(TAG + " 保存来自mqtt的优惠信息：" + tableCachModel);
        SqliteProductManager.getInstance().saveOrUpdateTableCacheModel(tableCachModel)
        // JSON-built work with an already-known payment posts only when isNotifyPayDis() is true;
        // the other constructors always post because queryOrderDisInfo is true.
        if (isNotifyPayDis() || queryOrderDisInfo || needQueryOrderInfo) {
            EventBusHelp.post(
                ModelMessage(
                    MessageType.ORDER_DIS_CHANGE,
                    tableCachModel
                )
            );
        }

    }

    /**
     * Only orderNo is compared, so two works for the same order are equal even with different
     * payloads or constructors.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as OrderDisChangeWork
        return orderNo == other.orderNo
    }

    override fun hashCode(): Int {
        return orderNo.hashCode()
    }

    interface OnWorkInfoListener {
        fun onWorkStart(work: OrderDisChangeWork)
        fun onWorkEnd(work: OrderDisChangeWork)
    }

    companion object {
        private const val TAG = "OrderDisChangeWork"
    }

    /**
     * 判断mqtt订单信息中当前支付是否需要通知刷新
     */
    private fun isNotifyPayDis(): Boolean {
        // Work built from an OrderModel or an order number has no payload and never triggers a
        // notification through this check.
        if (jsonObject == null) {
            return false
        }
        try {
            var paySsn = jsonObject!!.optString("paySsn")
            var orderDataList = jsonObject!!.optJSONArray("orderPayDataList")
            var listSize = orderDataList.length();
            var thisPaySsn = "";
            var secondOrderNo = ""
            // If several entries share the paySsn, the last one wins. A missing orderPayDataList
            // makes length() throw, which the catch turns into false.
            for (i in 0..listSize - 1) {
                var jsonObjectPay = orderDataList.optJSONObject(i)
                if (paySsn == jsonObjectPay.optString("paySsn")) {
                    thisPaySsn = jsonObjectPay.optString("paySsn")
                    secondOrderNo = jsonObjectPay.optString("secondOrderNo")
                }
            }
            // The paySsn prefix is checked before secondOrderNo, so a match here returns true
            // whatever secondOrderNo holds.
            if (thisPaySsn.startsWith("SCT")) {
                return true
            }
            // Example: secondOrderNo "88123456789" has 11 characters and starts with "88", so the
            // result is true; "8812345" has 7 characters and returns false.
            if (secondOrderNo.length != 11) {
                return false
            }
            if (secondOrderNo.startsWith("77") || secondOrderNo.startsWith("88")) {
                return true
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false;
        }
    }

}
