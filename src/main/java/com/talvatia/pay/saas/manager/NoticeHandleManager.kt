/*
 * Keeps three in-memory lists of push notices (sensitive operations, turnover and stock warnings),
 * each backed by a MmkvUtil array stored under a key per cashier. Each private getter loads its
 * list from storage only while the in-memory list is empty. While loading, it drops entries older
 * than seven days and writes the trimmed list back. The handle methods parse an incoming JSON
 * push, skip duplicates, fill in a missing push time, add the message, persist the list and post a
 * refresh event. The public getters return copies sorted newest first, while reSetData and
 * clearData empty the lists so that the next read starts over.
 */
package com.talvatia.pay.saas.manager

import android.text.TextUtils
import android.util.Log
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.BaseNoticeMsgModel
import com.talvatia.pay.saas.model.SensitiveOperationModel
import com.talvatia.pay.saas.model.StockWarmNoticeMsg
import com.talvatia.pay.saas.model.TurnoverMsg
import com.talvatia.pay.saas.utils.MmkvUtil
import org.json.JSONObject
import java.util.ArrayList

object NoticeHandleManager {
    //7天后过期
    private const val OVER_TIME = 1000 * 60 * 60 * 24 * 7
    /**
     * Each list serves as a cache, and being empty is the only sign that it has not been loaded,
     * so if every stored entry has expired, storage is read again on every call.
     */
    private var sensitiveOperationMsgList: MutableList<SensitiveOperationModel> = ArrayList()
    private var turnoverMsgList: MutableList<TurnoverMsg> = ArrayList()
    private var stockWarmMsgList: MutableList<StockWarmNoticeMsg> = ArrayList()

    //敏感消息
    private const val CACHE_NOTICE_MSG_SENSITIVE_OPEATER = "notice_sensitive"

    //营业额消息
    private const val CACHE_NOTICE_MSG_TURNOVER = "notice_turnove"

    //库存预警消息
    const val CACHE_NOTICE_MSG_STOCK_WARM = "notice_warm_stock"

    /**
     * The cashierId is read on each call, so the key follows whoever is logged in, for example
     * "notice_turnove_" plus that id, while the cached lists stay as they are until reSetData or
     * clearData is called.
     */
    fun getCacheMsgKey(cacheKey: String):String {
        val user = LoginCtrl.getInstance().userModel
        val key = "${cacheKey}_${user.cashierId}"
        Log.i("kxyu_e", "  推送  getCacheMsgKey :    $key")
        return key
    }

    /**
     * A stored turnover entry is kept only if it is unexpired and all four date and time fields
     * are non-empty, which are the fields handleTurnoverMsgNotice fills when it splits a push.
     */
    private fun getTurnoverMsgList(): MutableList<TurnoverMsg> {
        if (turnoverMsgList.isEmpty()) {
            val tempList = MmkvUtil.getArray(
                getCacheMsgKey(CACHE_NOTICE_MSG_TURNOVER),
                TurnoverMsg::class.java
            )
            tempList?.forEach {
                if (!isOverTimeMsg(it.pushDate) && !TextUtils.isEmpty(it.beginTime) && !TextUtils.isEmpty(
                        it.endTime
                    ) && !TextUtils.isEmpty(it.beginDate) && !TextUtils.isEmpty(it.endDate)
                ) {
                    turnoverMsgList.add(it)
                }
            }
            XLog.i("推送  营业额消息通知  1111    ：  $turnoverMsgList")
            // Storage is rewritten only when entries were dropped, so expired or incomplete
            // records are pruned without a write on every load.
            if (tempList.size != turnoverMsgList.size) {
                MmkvUtil.setArray(
                    turnoverMsgList,
                    getCacheMsgKey(CACHE_NOTICE_MSG_TURNOVER)
                )
            }
        }
        XLog.i("推送  营业额消息通知    ：  $turnoverMsgList")
        return turnoverMsgList
    }

    /**
     * handleJson runs on each stored entry before the expiry check, and unlike turnover there is
     * no field check, so only the age decides what is kept.
     */
    private fun getStockWarmMsgList(): MutableList<StockWarmNoticeMsg> {
        if (stockWarmMsgList.isEmpty()) {
            val tempList = MmkvUtil.getArray(
                getCacheMsgKey(CACHE_NOTICE_MSG_STOCK_WARM),
                StockWarmNoticeMsg::class.java
            )
            XLog.i("推送  库存预警消息  slist ："+tempList.size+"    ")
            tempList?.forEach {
                it.handleJson()
                if (!isOverTimeMsg(it.pushDate)) {
                    XLog.i("推送  库存预警消息  111111    ")
                    stockWarmMsgList.add(it)
                }else{
                    XLog.i("推送  库存预警消息  2222    : ")
                }
            }
            if (tempList.size != stockWarmMsgList.size) {
                MmkvUtil.setArray(stockWarmMsgList,getCacheMsgKey(
                    CACHE_NOTICE_MSG_STOCK_WARM))
            }
        }
        XLog.i("推送  库存预警 消息通知   StockWarmMsgList  ："+stockWarmMsgList+"   ")
        return stockWarmMsgList
    }

    /**
     * Checks sensitive, turnover and stock lists in that order and returns true at the first
     * unread message, so later lists may not be loaded at all.
     */
    fun getNotReadMsg(): Boolean {
        val user = LoginCtrl.getInstance().userModel
        val sList = getSensitiveOperationMsgs(user.shopId)
        for (model in sList) {
            if (!model.isRead) {
                return true
            }
        }
        val tList = getTurnoverMsgList(user.shopId)
        for (model in tList) {
            if (!model.isRead) {
                return true
            }
        }
        val kcList = getStockWarmMsgList(user.shopId)
        for (model in kcList) {
            if (!model.isRead) {
                return true
            }
        }
        return false
    }

    fun getTurnoverMsgList(pShopId: String?): MutableList<TurnoverMsg> {
        // Negating the key sorts newest first: push dates 100, 300 and 200 give keys -100, -300
        // and -200, so the order is 300, 200, 100. The new list holds the same message objects as
        // the cache.
        val tempList = getTurnoverMsgList().sortedBy { it.pushDate * -1 }
        return tempList.toMutableList()
    }

    fun getStockWarmMsgList(pShopId: String?): MutableList<StockWarmNoticeMsg> {
        val tempList = getStockWarmMsgList().sortedBy { it.pushDate * -1 }
        return tempList.toMutableList()
    }

    private fun getSensitiveOperationMsgList(): MutableList<SensitiveOperationModel> {
        if (sensitiveOperationMsgList.isEmpty()) {
            val list = MmkvUtil.getArray(
                getCacheMsgKey(CACHE_NOTICE_MSG_SENSITIVE_OPEATER),
                SensitiveOperationModel::class.java
            )
            list?.forEach {
                if (!isOverTimeMsg(it.pushDate)) {
                    sensitiveOperationMsgList.add(it)
                }
            }
            if (list.size != sensitiveOperationMsgList.size) {
                MmkvUtil.setArray(
                    sensitiveOperationMsgList,
                    getCacheMsgKey(CACHE_NOTICE_MSG_SENSITIVE_OPEATER)
                )
            }
        }
        XLog.i("推送  敏感消息通知    ：  $sensitiveOperationMsgList")
        return sensitiveOperationMsgList
    }

    /**
     * A message is expired when its time is earlier than now minus seven days, so a push date of 0
     * always counts as expired.
     */
    private fun isOverTimeMsg(time: Long): Boolean {
        return System.currentTimeMillis() - OVER_TIME > time
    }

    fun getSensitiveOperationMsgs(pShopId: String?): MutableList<SensitiveOperationModel> {
        val tempList = getSensitiveOperationMsgList().sortedBy { it.pushDate * -1 }
        return tempList.toMutableList()
    }

    /**
     * Pushes without a shopId key are ignored, and a parse or storage error is only printed, so
     * the list may be left unchanged.
     */
    fun handleSensitiveOperationNotice(jsonObject: JSONObject) {
        if (!jsonObject.has("shopId")) {
            return
        }
        XLog.i("推送敏感消息 ：    $jsonObject")
        try {
            val model = ObjectJsonMapper.parseJsonObject(
                jsonObject.toString(),
                SensitiveOperationModel::class.java
            )
            // Calling the getter before adding matters: it loads stored entries first, and
            // otherwise the new message would make the list non-empty and storage would never be
            // read. Duplicates are detected through the model's equals.
            if (model != null && !getSensitiveOperationMsgList().contains(model)) {
                model.isRead = false
                // A push date of 100 or less is treated as missing and replaced with the current
                // time, so the message is not expired at once.
                if (model.pushDate <= 100L) {
                    model.pushDate = System.currentTimeMillis()
                }
                sensitiveOperationMsgList.add(model)
                MmkvUtil.setArray(
                    sensitiveOperationMsgList,
                    getCacheMsgKey(CACHE_NOTICE_MSG_SENSITIVE_OPEATER)
                )
                XLog.i(" 推送敏感消息  保存 sensitiveOperationMsgList   $sensitiveOperationMsgList")
                // Posts the same STOCK_PLAN_SHEET_REFRESH event for every notice kind.
                EventBusHelp.post(BaseMessage(MessageType.STOCK_PLAN_SHEET_REFRESH))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun handleTurnoverMsgNotice(jsonObject: JSONObject) {
        if (!jsonObject.has("shopId")) {
            return
        }
        XLog.i("营业额消息 ：    $jsonObject")
        try {
            val msg = ObjectJsonMapper.parseJsonObject(
                jsonObject.toString(),
                TurnoverMsg::class.java
            ) ?: return
            msg.isRead = false
            if (TextUtils.isEmpty(msg.beginTime) || TextUtils.isEmpty(msg.endTime)) {
                return
            }
            // beginTime and endTime must each hold exactly one space, such as "<date> <time>". The
            // part before it becomes the date field and the part after it becomes the time field,
            // and any other shape is rejected.
            val s = msg.beginTime?.split(" ")
            val e = msg.endTime?.split(" ")
            if (s == null || s.size != 2 || e == null || e.size != 2) {
                XLog.i(" 推送敏感消息 数据有误 ！！！  ")
                return
            }
            if (msg.pushDate <= 100L) {
                msg.pushDate = System.currentTimeMillis()
            }
            msg.beginDate = s[0]
            msg.beginTime = s[1]
            msg.endDate = e[0]
            msg.endTime = e[1]
            // The duplicate check runs after splitting, so the comparison sees the same field
            // layout as the stored entries.
            if (getTurnoverMsgList().contains(msg)) {
                return
            }
            turnoverMsgList.add(0, msg)
            MmkvUtil.setArray(turnoverMsgList, getCacheMsgKey(CACHE_NOTICE_MSG_TURNOVER))
            EventBusHelp.post(BaseMessage(MessageType.STOCK_PLAN_SHEET_REFRESH))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The return in finally sets the result on every path: the new message, a duplicate that was
     * parsed but not stored, or null if parsing failed.
     */
    fun handleStockWarmMsgNotice(jsonObject: JSONObject): StockWarmNoticeMsg? {
        if (!jsonObject.has("shopId")) return null
        XLog.i("推送  库存预警消息 ：    $jsonObject")
        var msg: StockWarmNoticeMsg? = null
        try {
            msg = ObjectJsonMapper.parseJsonObject(
                jsonObject.toString(),
                StockWarmNoticeMsg::class.java
            )
            if (msg != null && !getStockWarmMsgList().contains(msg)) {
                // The raw push text is kept on the message and persisted with it, and the loader
                // calls handleJson on each stored entry.
                msg.json = jsonObject.toString()
                msg.isRead = false
                if (msg.pushDate <= 100L) {
                    msg.pushDate = System.currentTimeMillis()
                }
                stockWarmMsgList.add(0, msg)
                MmkvUtil.setArray(stockWarmMsgList, getCacheMsgKey(CACHE_NOTICE_MSG_STOCK_WARM))
                EventBusHelp.post(BaseMessage(MessageType.STOCK_PLAN_SHEET_REFRESH))
                return msg
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.i("kxyu_e", "  库存预警消息   handleStockWarmMsgNotice ${e.message} ")
        }finally {
            return msg
        }
    }


    /**
     * The payload is not read, and only a refresh is posted.
     */
    fun handleNoticeCenterPush(jsonObject: JSONObject) {
        EventBusHelp.post(BaseMessage(MessageType.STOCK_PLAN_SHEET_REFRESH))
    }

    /**
     * "2", "3" and "4" persist the cached turnover, stock and sensitive lists as they are, so read
     * flags that callers set on the shared elements from the public getters are saved only here.
     * Any other type writes nothing but still posts the refresh.
     */
    fun handleReadMsg(readList: List<BaseNoticeMsgModel>, msgType: String) {
        when (msgType) {
            "2" -> {
                MmkvUtil.setArray(
                    turnoverMsgList,
                    getCacheMsgKey(CACHE_NOTICE_MSG_TURNOVER)
                )
            }
            "3" -> {
                MmkvUtil.setArray(
                    stockWarmMsgList,
                    getCacheMsgKey(CACHE_NOTICE_MSG_STOCK_WARM)
                )
            }
            "4" -> {
                MmkvUtil.setArray(
                    sensitiveOperationMsgList,
                    getCacheMsgKey(CACHE_NOTICE_MSG_SENSITIVE_OPEATER)
                )
            }
        }
        EventBusHelp.post(BaseMessage(MessageType.STOCK_PLAN_SHEET_REFRESH))
    }

    /**
     * Clears only memory, and the next getter reloads from the key of whoever is logged in by
     * then.
     */
    fun reSetData() {
        Log.i("kxyu_e", " 推送 reSetData  ")
        sensitiveOperationMsgList.clear()
        turnoverMsgList.clear()
        stockWarmMsgList.clear()
    }

    /**
     * Removes only the current cashier's keys, so it must run before the user changes, and other
     * cashiers' stored notices remain.
     */
    fun clearData() {
        sensitiveOperationMsgList.clear()
        turnoverMsgList.clear()
        stockWarmMsgList.clear()
        MmkvUtil.remove(getCacheMsgKey(CACHE_NOTICE_MSG_TURNOVER))
        MmkvUtil.remove(getCacheMsgKey(CACHE_NOTICE_MSG_SENSITIVE_OPEATER))
        MmkvUtil.remove(getCacheMsgKey(CACHE_NOTICE_MSG_STOCK_WARM))
    }
}
