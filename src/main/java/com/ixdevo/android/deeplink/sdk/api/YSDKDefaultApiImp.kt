/*
 * Sends payment requests to the POS app and turns its result intents back into typed responses.
 * sendReq checks its input and queues the request on a background executor. There, processRequest
 * picks a builder by the request's type string. Each builder packs the request's fields into a
 * JSON payload, and linkSyt starts the POS app's route activity with it. Results come back through
 * handleAction, which matches the intent action, reads actionType to pick a response class, fills
 * it from the content extra and passes it to the handler. isInitFlag is shared state: init sets it
 * true, and failed checks reset it to false.
 */
package com.ixdevo.android.deeplink.sdk.api

import android.app.ActivityManager
import android.content.AsyncQueryHandler
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.AsyncTask
import android.os.Build

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixdevo.android.deeplink.sdk.YSDKIEventHandler
import com.ixdevo.android.deeplink.sdk.action.ActionParam
import com.ixdevo.android.deeplink.sdk.action.ActionResultParam
import com.ixdevo.android.deeplink.sdk.action.ActionResultQueryParam
import com.ixdevo.android.deeplink.sdk.action.PosTradeCardCancel
import com.ixdevo.android.deeplink.sdk.action.PosTradeCardConsume
import com.ixdevo.android.deeplink.sdk.action.PosTradeCardRefund
import com.ixdevo.android.deeplink.sdk.action.PosTradeCardReversal
import com.ixdevo.android.deeplink.sdk.action.PosTradeOrderDetailQuery
import com.ixdevo.android.deeplink.sdk.action.PosTradeOrderQuery
import com.ixdevo.android.deeplink.sdk.action.PosTradePayTypeQuery
import com.ixdevo.android.deeplink.sdk.action.PosTradeQrcode
import com.ixdevo.android.deeplink.sdk.action.PosTradeScan
import com.ixdevo.android.deeplink.sdk.action.PosTradeScanRefund
import com.ixdevo.android.deeplink.sdk.action.PosTradeSettlement
import com.ixdevo.android.deeplink.sdk.action.base.BaseReq
import com.ixdevo.android.deeplink.sdk.action.base.BaseResp
import com.ixdevo.android.deeplink.sdk.exception.YSDKIllegalParameterException
import com.ixdevo.android.deeplink.sdk.exception.YSDKNotFoundPosApplication
import com.ixdevo.android.deeplink.sdk.utils.LogUtils

private const val TAG = "YSDKDefaultApi"

class YSDKDefaultApiImp(_appContext: Context?) : YSDKApi {

    companion object {
        private const val TAG: String = "YSDKDefaultApi"
    }

    private val queryHandler: QueryHandler

    /**
     * Always the application context, because init reads applicationContext from the Context
     * passed in. Package lookups and startActivity both go through it.
     */
    private val appContext: Context

    /**
     * The caller's package name. linkSyt sends it as the name extra, and handleAction uses it as
     * the prefix of the result action it accepts.
     */
    private val packageName: String

    /**
     * Reported by isInit. It is true after a successful init and is reset to false whenever a
     * context or parameter check fails just before throwing.
     */
    private var isInitFlag = false

    /**
     * On each completed async query, logs the token and cookie and closes the cursor so it is not
     * left open.
     */
    private class QueryHandler internal constructor(cr: ContentResolver?) :
        AsyncQueryHandler(cr) {
        override fun onQueryComplete(token: Int, cookie: Any, cursor: Cursor) {
            super.onQueryComplete(token, cookie, cursor)
            LogUtils.d(TAG, "QueryHandler token:" + token + ",cookie:" + cookie)
            cursor.close()
        }
    }

    /**
     * Looks up the POS package and returns true when it is found. When the package is missing,
     * getPackageInfo throws and this method throws YSDKNotFoundPosApplication instead of returning
     * false, so callers must catch it.
     */
    override fun isPosInstalled(): Boolean {
        return try {
            val packageInfo: PackageInfo? = appContext.packageManager.getPackageInfo(
                "com.ixdevo.android.sgpos", 0
            )
            (packageInfo != null)
        } catch (e: PackageManager.NameNotFoundException) {
            throw YSDKNotFoundPosApplication()
        }
    }


    /**
     * Scans running processes for one named exactly as the POS package whose importance equals
     * 100. runningAppProcesses may be null; count turns that into 0, so the loop is skipped and
     * false is returned.
     */
    override fun isAppStarted(): Boolean {
        val activityManager: ActivityManager =
            appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcessInfoList = activityManager.runningAppProcesses
        val count = runningAppProcessInfoList?.size ?: 0
        if (count > 0) {
            // The non-null assertion holds because count is above 0 only when the list is
            // non-null.
            for (processInfo in runningAppProcessInfoList!!) {
                if (processInfo.importance == 100 && processInfo.processName.equals(
                        "com.ixdevo.android.sgpos"
                    )
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Reads the POS app's version code: longVersionCode on Android P and later, where the int
     * versionCode is deprecated, otherwise versionCode widened to Long. A missing package throws
     * YSDKNotFoundPosApplication.
     */
    override val appVersion: Long get() {
        try {
            val packageInfo: PackageInfo? = appContext.packageManager.getPackageInfo(
                "com.ixdevo.android.sgpos", 0
            )
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo!!.longVersionCode
            } else {
                packageInfo!!.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            throw YSDKNotFoundPosApplication()
        }
    }

    /**
     * Synchronized only around the check and the scheduling. processRequest returns true once the
     * work is queued, so true means accepted, not delivered. A null request throws
     * YSDKIllegalParameterException and clears isInitFlag.
     */
    @Synchronized
    @Throws(YSDKIllegalParameterException::class)
    override fun sendReq(baseReq: BaseReq?): Boolean {
        // appContext is a non-null property assigned in init, so in practice only a null baseReq
        // or a missing ContentResolver reaches the throw.
        return if (appContext == null || appContext.contentResolver == null || baseReq == null) {
            isInitFlag = false
            throw YSDKIllegalParameterException(" appContext or appContext.getContentResolver() or baseReq is null")
        } else {
            processRequest(baseReq)
        }
    }

    /**
     * Returns false for a null intent or handler, or a non-matching action. It returns true for
     * any matching intent, even when processResponse finds no known actionType and the handler is
     * never called.
     */
    override fun handleAction(
        intent: Intent?,
        apiEventHandler: YSDKIEventHandler?
    ): Boolean {
        // Rebuilt on each call from packageName and compared ignoring case. With package a.b the
        // expected action is a.b.com.ixdevo.pos.action.link.RESULT.
        val action = packageName + ".com.ixdevo.pos.action.link.RESULT"
        return if (action.equals(intent?.action, ignoreCase = true) && intent != null && apiEventHandler != null) {
            processResponse(intent, apiEventHandler)
            true
        } else false
    }

    /**
     * Returns the flag set by init. The context checks here can only lower it to false, never
     * raise it.
     */
    override fun isInit(): Boolean {
        return if (appContext == null || appContext.contentResolver == null) {
            isInitFlag = false
            false
        } else isInitFlag
    }

    private fun processResponse(
        intent: Intent,
        apiEventHandler: YSDKIEventHandler
    ): Boolean {
        // The actionType extra uses the same strings the Req classes report as type. A missing or
        // unknown value returns false, and no response is delivered.
        return when (intent.getStringExtra("actionType")) {
            "pos_trade_card_consume" -> {
                receivePosCardConsume(intent, apiEventHandler)
            }
            "pos_trade_card_refund" -> {
                receivePosCardRefund(intent, apiEventHandler)
            }
            "pos_trade_card_reversal" -> {
                receivePosCardReversal(intent, apiEventHandler)
            }
            "pos_trade_card_cancel" -> {
                receivePosCardCancel(intent, apiEventHandler)
            }
            "pos_trade_scan" -> {
                receivePosScan(intent, apiEventHandler)
            }
            "pos_trade_qrcode" -> {
                receivePosQrcode(intent, apiEventHandler)
            }
            "pos_trade_order_query" -> {
                receivePosOrderQuery(intent, apiEventHandler)
            }
            "pos_trade_order_detail_query" -> {
                receivePosOrderDetailQuery(intent, apiEventHandler)
            }
            "pos_trade_settlement" -> {
                receivePosSettlement(intent, apiEventHandler)
            }
            "pos_trade_query_pay_type" -> {
                receivePosPayTypeQuery(intent, apiEventHandler)
            }
            "pos_trade_scan_refund" -> {
                receivePosScanRefund(intent, apiEventHandler)
            }
            else -> false
        }
    }

    /**
     * Parses the content extra as JSON into ActionResultParam and copies code, msg and data onto
     * the given response, which it returns. A null resp is returned unchanged without the intent
     * being read.
     */
    private fun getBaseResp(resp: BaseResp?, intent: Intent): BaseResp? {
        resp?.let {
            val paramString = intent.getStringExtra("content")
            val mParam: ActionResultParam =
                GsonUtils.fromJson(paramString, ActionResultParam::class.java)
            resp.apply {
                code = mParam.code
                msg = mParam.msg
                data = mParam.data
            }
        }
        return resp
    }

    /**
     * Variant for results shaped as ActionResultQueryParam. The text comes from its message field,
     * and data is serialized back to a JSON string before being stored. Only the pay type query
     * uses it.
     */
    private fun getBaseQueryResp(resp: BaseResp?, intent: Intent): BaseResp? {
        resp?.let {
            val paramString = intent.getStringExtra("content")
            val mParam: ActionResultQueryParam =
                GsonUtils.fromJson(paramString, ActionResultQueryParam::class.java)
            resp.apply {
                code = mParam.code
                msg = mParam.message
                data = GsonUtils.toJson(mParam.data)
            }
        }
        return resp
    }

    private fun receivePosCardConsume(
        intent: Intent,
        apiEventHandler: YSDKIEventHandler
    ): Boolean {
        // Every receiver follows this pattern: create the matching Resp, fill it from the content
        // extra and hand it to onResponse, returning true. The cast only restates the type, since
        // getBaseResp returns the object it was given.
        val resp =
            getBaseResp(PosTradeCardConsume.Resp(), intent) as PosTradeCardConsume.Resp
        apiEventHandler?.onResponse(resp)
        return true
    }

    private fun receivePosCardRefund(
        intent: Intent,
        apiEventHandler: YSDKIEventHandler
    ): Boolean {
        val resp =
            getBaseResp(PosTradeCardRefund.Resp(), intent) as PosTradeCardRefund.Resp
        apiEventHandler?.onResponse(resp)
        return true
    }

    private fun receivePosCardReversal(
        intent: Intent,
        apiEventHandler: YSDKIEventHandler
    ): Boolean {
        val resp =
            getBaseResp(PosTradeCardReversal.Resp(), intent) as PosTradeCardReversal.Resp
        apiEventHandler?.onResponse(resp)
        return true
    }

    private fun receivePosCardCancel(
        intent: Intent,
        apiEventHandler: YSDKIEventHandler
    ): Boolean {
        val resp =
            getBaseResp(PosTradeCardCancel.Resp(), intent) as PosTradeCardCancel.Resp
        apiEventHandler?.onResponse(resp)
        return true
    }

    private fun receivePosScan(intent: Intent, apiEventHandler: YSDKIEventHandler): Boolean {
        val resp =
            getBaseResp(PosTradeScan.Resp(), intent) as PosTradeScan.Resp
        apiEventHandler?.onResponse(resp)
        return true
    }

    private fun receivePosScanRefund(
        intent: Intent,
        apiEventHandler: YSDKIEventHandler
    ): Boolean {
        val resp =
            getBaseResp(PosTradeScanRefund.Resp(), intent) as PosTradeScanRefund.Resp
        apiEventHandler?.onResponse(resp)
        return true
    }

    private fun receivePosQrcode(intent: Intent, apiEventHandler: YSDKIEventHandler): Boolean {
        val resp =
            getBaseResp(PosTradeQrcode.Resp(), intent) as PosTradeQrcode.Resp
        apiEventHandler?.onResponse(resp)
        return true
    }

    private fun receivePosOrderQuery(
        intent: Intent,
        apiEventHandler: YSDKIEventHandler
    ): Boolean {
        val resp =
            getBaseResp(PosTradeOrderQuery.Resp(), intent) as PosTradeOrderQuery.Resp
        apiEventHandler?.onResponse(resp)
        return true
    }

    private fun receivePosOrderDetailQuery(
        intent: Intent,
        apiEventHandler: YSDKIEventHandler
    ): Boolean {
        val resp =
            getBaseResp(PosTradeOrderDetailQuery.Resp(), intent) as PosTradeOrderDetailQuery.Resp
        apiEventHandler?.onResponse(resp)
        return true
    }

    private fun receivePosSettlement(
        intent: Intent,
        apiEventHandler: YSDKIEventHandler
    ): Boolean {
        val resp =
            getBaseResp(PosTradeSettlement.Resp(), intent) as PosTradeSettlement.Resp
        apiEventHandler?.onResponse(resp)
        return true
    }

    private fun receivePosPayTypeQuery(
        intent: Intent,
        apiEventHandler: YSDKIEventHandler
    ): Boolean {
        // Unlike the other receivers, this one fills its response through getBaseQueryResp, so msg
        // comes from the message field and data is re-serialized JSON.
        val resp = getBaseQueryResp(
            PosTradePayTypeQuery.Resp(),
            intent
        ) as PosTradePayTypeQuery.Resp
        apiEventHandler?.onResponse(resp)
        return true
    }


    /**
     * Runs the dispatch on AsyncTask's default executor and returns true at once. The type string
     * selects the cast, so a Req whose type does not match its class throws ClassCastException.
     * That exception, a missing POS activity, or any other Exception is caught and logged. An
     * unknown type sends nothing.
     */
    private fun processRequest(baseReq: BaseReq): Boolean {
        //直接在线程池去执行
        AsyncTask.execute {
            try {
                when (baseReq.type) {
                    "pos_trade_card_consume" -> sendPosCardConsume(baseReq as PosTradeCardConsume.Req)
                    "pos_trade_card_refund" -> sendPosCardRefund(baseReq as PosTradeCardRefund.Req)
                    "pos_trade_card_reversal" -> sendPosCardReversal(baseReq as PosTradeCardReversal.Req)
                    "pos_trade_card_cancel" -> sendPosCardCancel(baseReq as PosTradeCardCancel.Req)
                    "pos_trade_scan" -> sendPosTradeScan(baseReq as PosTradeScan.Req)
                    "pos_trade_qrcode" -> sendPosTradeQrcode(baseReq as PosTradeQrcode.Req)
                    "pos_trade_order_query" -> sendPosOrderQuery(baseReq as PosTradeOrderQuery.Req)
                    "pos_trade_order_detail_query" -> sendPosOrderDetailQuery(
                        baseReq as PosTradeOrderDetailQuery.Req
                    )
                    "pos_trade_scan_refund" -> sendPosTradeScanRefund(baseReq as PosTradeScanRefund.Req)
                    "pos_trade_settlement" -> sendPosSettlement(baseReq as PosTradeSettlement.Req)
                    "pos_trade_query_pay_type" -> sendPosQueryPayType(baseReq as PosTradePayTypeQuery.Req)
                }
            } catch (e: Exception) {
                // Only the exception message is logged. The caller already received true from
                // sendReq and is not told of the failure.
                LogUtils.e(TAG, "请求错误，请检查初始化参数,error:" + e.message)
            }
        }
        return true
    }

    /**
     * Validates the context before any field is assigned, so a failed check throws
     * YSDKIllegalParameterException and no instance is produced.
     */
    init {
        if (_appContext == null || _appContext.applicationContext == null) {
            isInitFlag = false
            throw YSDKIllegalParameterException(" appContext.getApplicationContext() is null")
        }
        appContext = _appContext.applicationContext

        // Checked before queryHandler is built, because QueryHandler is constructed from this
        // ContentResolver.
        if (appContext == null || appContext.contentResolver == null) {
            isInitFlag = false
            throw YSDKIllegalParameterException(" appContext.getContentResolver() is null")

        }
        // Read from the Context passed in, not from appContext. Both report the same package for a
        // normal app context.
        packageName = _appContext.packageName

        val contentResolver: ContentResolver? = appContext.contentResolver
        queryHandler = QueryHandler(contentResolver)
        // Set only after every field is assigned, so isInit reports true only for a fully built
        // instance.
        isInitFlag = true
    }

    //消费
    @Throws(YSDKIllegalParameterException::class)
    private fun sendPosCardConsume(req: PosTradeCardConsume.Req): Boolean {
        if (appContext == null) {
            isInitFlag = false
            throw YSDKIllegalParameterException(" appContext is null")
        }
        val mGson = Gson()

        // Each present field becomes an ActionParam, with its wire key first and its value third.
        // Absent fields yield null entries, which arrayListOf keeps rather than drops. orderId
        // goes out under the key bizOrderId.
        var list = arrayListOf(
            req.amount?.let { ActionParam("amount", "", it, "") },
            req.numberOfCopiesToPrint?.let {
                ActionParam(
                    "numberOfCopiesToPrint",
                    "",
                    it,
                    ""
                )
            },
            req.orderId?.let { ActionParam("bizOrderId", "", it, "") }
        )
        // The list is serialized to a JSON array string and then stored as a string property. The
        // payload therefore nests JSON text inside JSON, for example
        // {"mid":…,"action":"TRADE.CARD.CONSUME","actionRequiredParams":"[…]"}.
        val actionRequiredParams: String = mGson.toJson(list)

        val json = JsonObject()
        // A null mid is still added; addProperty records it as a JSON null rather than omitting
        // the key.
        json.addProperty("mid", req.mid)
        json.addProperty("action", "TRADE.CARD.CONSUME")
        json.addProperty("actionRequiredParams", actionRequiredParams)

        // The request's own type string goes to linkSyt, which sends it as the type extra next to
        // the payload.
        return linkSyt(req.type, json.toString())
    }

    //退货
    @Throws(YSDKIllegalParameterException::class)
    private fun sendPosCardRefund(req: PosTradeCardRefund.Req): Boolean {
        if (appContext == null) {
            isInitFlag = false
            throw YSDKIllegalParameterException(" appContext is null")
        }
        val mGson = Gson()
        // Consume's parameters plus the refund fields. refundId goes out as bizRefundId, while
        // originalTradeDate and originalRefNo keep their own names.
        var list = arrayListOf(
            req.amount?.let { ActionParam("amount", "", it, "") },
            req.numberOfCopiesToPrint?.let {
                ActionParam(
                    "numberOfCopiesToPrint",
                    "",
                    it,
                    ""
                )
            },
            req.orderId?.let { ActionParam("bizOrderId", "", it, "") },
            req.refundId?.let { ActionParam("bizRefundId", "", it, "") },
            req.originalTradeDate?.let {
                ActionParam(
                    "originalTradeDate",
                    "",
                    it,
                    ""
                )
            },
            req.originalRefNo?.let { ActionParam("originalRefNo", "", it, "") }
        )

        val actionRequiredParams: String = mGson.toJson(list)

        val json = JsonObject()
        json.addProperty("mid", req.mid)
        json.addProperty("action", "TRADE.CARD.REFUND")
        json.addProperty("actionRequiredParams", actionRequiredParams)

        return linkSyt(req.type, json.toString())
    }

    //冲正
    @Throws(YSDKIllegalParameterException::class)
    private fun sendPosCardReversal(req: PosTradeCardReversal.Req): Boolean {
        if (appContext == null) {
            isInitFlag = false
            throw YSDKIllegalParameterException(" appContext is null")
        }
        val mGson = Gson()
        // The same keys as consume plus bizRefundId, sent under the action TRADE.CARD.REVERSAL.
        var list = arrayListOf(
            req.amount?.let { ActionParam("amount", "", it, "") },
            req.numberOfCopiesToPrint?.let {
                ActionParam(
                    "numberOfCopiesToPrint",
                    "",
                    it,
                    ""
                )
            },
            req.orderId?.let { ActionParam("bizOrderId", "", it, "") },
            req.refundId?.let { ActionParam("bizRefundId", "", it, "") }
        )
        val actionRequiredParams: String = mGson.toJson(list)

        val json = JsonObject()
        json.addProperty("mid", req.mid)
        json.addProperty("action", "TRADE.CARD.REVERSAL")
        json.addProperty("actionRequiredParams", actionRequiredParams)

        return linkSyt(req.type, json.toString())
    }


    //撤销
    @Throws(YSDKIllegalParameterException::class)
    private fun sendPosCardCancel(req: PosTradeCardCancel.Req): Boolean {
        if (appContext == null) {
            isInitFlag = false
            throw YSDKIllegalParameterException(" appContext is null")
        }
        val mGson = Gson()
        // Carries no amount; it sends bizOrderId, the print count, bizRefundId and
        // originalVoucherNo.
        var list = arrayListOf(
            req.orderId?.let { ActionParam("bizOrderId", "", it, "") },
            req.numberOfCopiesToPrint?.let {
                ActionParam(
                    "numberOfCopiesToPrint",
                    "",
                    it,
                    ""
                )
            },
            req.refundId?.let { ActionParam("bizRefundId", "", it, "") },
            req.originalVoucherNo?.let {
                ActionParam(
                    "originalVoucherNo",
                    "",
                    it,
                    ""
                )
            }
        )
        val actionRequiredParams: String = mGson.toJson(list)

        val json = JsonObject()
        json.addProperty("mid", req.mid)
        json.addProperty("action", "TRADE.CARD.CANCEL")
        json.addProperty("actionRequiredParams", actionRequiredParams)

        return linkSyt(req.type, json.toString())
    }

    @Throws(YSDKIllegalParameterException::class)
    private fun sendPosTradeQrcode(req: PosTradeQrcode.Req): Boolean {
        if (appContext == null) {
            isInitFlag = false
            throw YSDKIllegalParameterException(" appContext is null")
        }
        val mGson = Gson()
        var list = arrayListOf(
            req.amount?.let { ActionParam("amount", "", it, "") },
            req.orderId?.let { ActionParam("bizOrderId", "", it, "") },
            req.numberOfCopiesToPrint?.let {
                ActionParam(
                    "numberOfCopiesToPrint",
                    "",
                    it,
                    ""
                )
            }
        )
        val actionRequiredParams: String = mGson.toJson(list)

        val json = JsonObject()
        json.addProperty("mid", req.mid)
        // payType is required. A null value throws NullPointerException, which processRequest
        // catches and logs, so nothing is sent. An empty payType selects plain TRADE.QRCODE;
        // otherwise the type is appended, so payType X gives TRADE.QRCODE.X.
        if (req.payType!!.isEmpty()) {
            //合计码
            json.addProperty("action", "TRADE.QRCODE")
        } else {
            //指定码
            json.addProperty("action", "TRADE.QRCODE." + req.payType)
        }
        json.addProperty("actionRequiredParams", actionRequiredParams)

        return linkSyt(req.type, json.toString())
    }


    @Throws(YSDKIllegalParameterException::class)
    private fun sendPosQueryPayType(req: PosTradePayTypeQuery.Req): Boolean {
        if (appContext == null) {
            isInitFlag = false
            throw YSDKIllegalParameterException(" appContext is null")
        }
        // Passes only the type with no JSON payload; the Req's mid and orderId are not put into
        // the intent.
        return linkSyt(req.type, "")
    }

    @Throws(YSDKIllegalParameterException::class)
    private fun sendPosOrderQuery(req: PosTradeOrderQuery.Req): Boolean {
        if (appContext == null) {
            isInitFlag = false
            throw YSDKIllegalParameterException(" appContext is null")
        }
        val mGson = Gson()
        // Sends bizOrderId and tradeType under the ORDER_QUERY action. Either one may appear as a
        // null entry when absent.
        var list = arrayListOf(
            req.orderId?.let { ActionParam("bizOrderId", "", it, "") },
            req.tradeType?.let { ActionParam("tradeType", "", it, "") }
        )
        val actionRequiredParams: String = mGson.toJson(list)

        val json = JsonObject()
        json.addProperty("mid", req.mid)
        json.addProperty("action", "ORDER_QUERY")
        json.addProperty("actionRequiredParams", actionRequiredParams)

        return linkSyt(req.type, json.toString())
    }

    @Throws(YSDKIllegalParameterException::class)
    private fun sendPosOrderDetailQuery(req: PosTradeOrderDetailQuery.Req): Boolean {
        if (appContext == null) {
            isInitFlag = false
            throw YSDKIllegalParameterException(" appContext is null")
        }
        val mGson = Gson()
        // Only bizOrderId is sent, so a null orderId leaves a list holding a single null entry.
        var list = arrayListOf(
            req.orderId?.let { ActionParam("bizOrderId", "", it, "") }
        )
        val actionRequiredParams: String = mGson.toJson(list)

        val json = JsonObject()
        json.addProperty("mid", req.mid)
        json.addProperty("action", "ORDER_DETAIL_QUERY")
        json.addProperty("actionRequiredParams", actionRequiredParams)

        return linkSyt(req.type, json.toString())
    }

    @Throws(YSDKIllegalParameterException::class)
    private fun sendPosTradeScan(req: PosTradeScan.Req): Boolean {
        if (appContext == null) {
            isInitFlag = false
            throw YSDKIllegalParameterException(" appContext is null")
        }
        val mGson = Gson()
        var list = arrayListOf(
            req.amount?.let { ActionParam("amount", "", it, "") },
            req.orderId?.let { ActionParam("bizOrderId", "", it, "") },
            req.numberOfCopiesToPrint?.let {
                ActionParam(
                    "numberOfCopiesToPrint",
                    "",
                    it,
                    ""
                )
            }
        )
        val actionRequiredParams: String = mGson.toJson(list)

        val json = JsonObject()
        json.addProperty("mid", req.mid)
        // Same amount, order id and print-count keys as the QR code request, but with a fixed
        // action and no payType branch.
        json.addProperty("action", "TRADE.SCAN.RECEIPT_OF_PAYMENT")
        json.addProperty("actionRequiredParams", actionRequiredParams)

        return linkSyt(req.type, json.toString())
    }

    @Throws(YSDKIllegalParameterException::class)
    private fun sendPosTradeScanRefund(req: PosTradeScanRefund.Req): Boolean {
        if (appContext == null) {
            isInitFlag = false
            throw YSDKIllegalParameterException(" appContext is null")
        }
        val mGson = Gson()
        // The scan parameters plus bizRefundId, sent under TRADE.SCAN.REFUND.
        var list = arrayListOf(
            req.amount?.let { ActionParam("amount", "", it, "") },
            req.orderId?.let { ActionParam("bizOrderId", "", it, "") },
            req.refundId?.let { ActionParam("bizRefundId", "", it, "") },
            req.numberOfCopiesToPrint?.let {
                ActionParam(
                    "numberOfCopiesToPrint",
                    "",
                    it,
                    ""
                )
            }
        )
        val actionRequiredParams: String = mGson.toJson(list)

        val json = JsonObject()
        json.addProperty("mid", req.mid)
        json.addProperty("action", "TRADE.SCAN.REFUND")
        json.addProperty("actionRequiredParams", actionRequiredParams)

        return linkSyt(req.type, json.toString())
    }

    @Throws(YSDKIllegalParameterException::class)
    private fun sendPosSettlement(req: PosTradeSettlement.Req): Boolean {
        if (appContext == null) {
            isInitFlag = false
            throw YSDKIllegalParameterException(" appContext is null")
        }
        val mGson = Gson()
        // settlementFlowId goes out as bizSettlementFlowId, next to the order id, under
        // MANAGER.SETTLEMENT.
        var list = arrayListOf(
            req.orderId?.let { ActionParam("bizOrderId", "", it, "") },
            req.settlementFlowId?.let {
                ActionParam(
                    "bizSettlementFlowId",
                    "",
                    it,
                    ""
                )
            }
        )
        val actionRequiredParams: String = mGson.toJson(list)

        val json = JsonObject()
        json.addProperty("mid", req.mid)
        json.addProperty("action", "MANAGER.SETTLEMENT")
        json.addProperty("actionRequiredParams", actionRequiredParams)

        return linkSyt(req.type, json.toString())
    }


    // Starts the POS app's deep link route activity with the request
    private fun linkSyt(action: String, data: String): Boolean {
        if (appContext == null) {
            isInitFlag = false
            throw YSDKIllegalParameterException(" appContext is null")
        }

        // The explicit component names the route activity inside the POS package directly. If that
        // activity is absent, startActivity throws ActivityNotFoundException, which reaches
        // processRequest's catch.
        val intent = Intent()
        intent.setClassName(
            "com.ixdevo.android.sgpos",
            "com.ixdevo.android.sgpos.sdk.deeplink.SdkDeepLinkRouteActivity"
        )

        // name carries the caller's package, the same value that prefixes the result action
        // handleAction accepts. type and data carry the request type and its JSON payload.
        intent.putExtra("name", packageName)
        intent.putExtra("type", action)
        intent.putExtra("data", data)
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity Context
        // such as this application context. Assigning flags replaces any others.
        val mFlag = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.flags = mFlag
        appContext.startActivity(intent)
        return true
    }
}
