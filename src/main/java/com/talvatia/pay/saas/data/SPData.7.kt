package com.talvatia.pay.saas.data

import android.text.TextUtils
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.http.HttpUri
import com.talvatia.pay.saas.http.HttpUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.BaseNoticeMsgModel
import com.talvatia.pay.saas.model.CloudPrinterInfoModel
import com.talvatia.pay.saas.model.MsgNoticeModel
import com.talvatia.pay.saas.model.ProductInfoCheckModel
import com.talvatia.pay.saas.model.ShopSpecItemModel
import com.talvatia.pay.saas.model.ShopSpecModel
import com.talvatia.pay.saas.model.StallModel
import com.talvatia.pay.saas.params.PageParams
import com.talvatia.pay.saas.params.SyncUpdateGoodsFiledParams

class SPData {

    /**
     * Every callback of this shape closes the dialog opened by showDialog before it forwards the
     * status, including on failure. The forwarded status may be null.
     */
    private inner class GetSyjUrlCallback : HttpCallback<Any?> {
        var onDataListener: OnDataListener<Any?>?

        constructor(onDataListener: OnDataListener<Any?>?) {
            this.onDataListener = onDataListener
        }

        override fun requestFinish(status: HttpStatus<Any?>?) {
            ActivityManager.getInstance().dismissDialog(0)
            onDataListener?.callBack(status)
        }
    }

    fun getSyjUrl(onDataListener: OnDataListener<Any?>?) {
        val httpParams = HttpUtils.getSPHttpParams()
        // The dialog opened here is dismissed in GetSyjUrlCallback.requestFinish, so every request
        // must reach that callback.
        ActivityManager.getInstance().showDialog()
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_GOTO_THIRD_BUSINESS_GOLD_AUTH, httpParams,
            GetSyjUrlCallback(onDataListener)
        )
    }


    private inner class DeleteSpecTempCallback : HttpCallback<Any?> {
        var onDataListener: OnDataListener<Any?>?

        constructor(onDataListener: OnDataListener<Any?>?) {
            this.onDataListener = onDataListener
        }

        override fun requestFinish(status: HttpStatus<Any?>?) {
            ActivityManager.getInstance().dismissDialog(0)
            onDataListener?.callBack(status)
        }
    }


    fun deleteSpecTemp(
        specTempId: Long, specName: String?, specType: String?,
        onDataListener: OnDataListener<Any?>?
    ) {
        val httpParams = HttpUtils.getSPHttpParams()
        httpParams["specTempId"] = specTempId
        httpParams["specName"] = specName
        httpParams["specType"] = specType
         httpParams["senOpenMenu"] = "加料"
        // An empty or null shopId is sent as "0", so senOpenShopId is always present in the
        // request.
        if (TextUtils.isEmpty(LoginCtrl.getInstance().userModel.shopId)) {
            httpParams["senOpenShopId"] = "0"
        } else {
            httpParams["senOpenShopId"] = LoginCtrl.getInstance().userModel.shopId
        }
        ActivityManager.getInstance().showDialog()
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_DELETE_SPEC_TEMP, httpParams,
            DeleteSpecTempCallback(onDataListener)
        )
    }


    private inner class SyncUpdateGoodsFiledCallback : HttpCallback<Any?> {
        var onDataListener: OnDataListener<Any?>?

        constructor(onDataListener: OnDataListener<Any?>?) {
            this.onDataListener = onDataListener
        }

        override fun requestFinish(status: HttpStatus<Any?>?) {
            ActivityManager.getInstance().dismissDialog(0)
            onDataListener?.callBack(status)
        }
    }

    fun syncUpdateGoodsFiled(syncParams: SyncUpdateGoodsFiledParams, onDataListener: OnDataListener<Any?>?) {
        val httpParams = HttpUtils.getSPHttpParams()
        // A LinkedHashMap keeps the four fields in insertion order in the serialised "data" JSON.
        val params: MutableMap<String?, Any?> = LinkedHashMap()
        params["goodsIdList"] = syncParams.goodsIdList //商品id 集合
        params["syncShopIdList"] = syncParams.syncShopIdList
        params["cashierSellState"] = syncParams.cashierSellState
        params["sellState"] = syncParams.sellState
        // The goods and shop lists and the two sell states are nested as a JSON string under
        // "data", while the senOpe* fields stay at the top level of the request.
        httpParams["data"] = ObjectJsonMapper.toJson(params)
        httpParams["senOpeSyncGoodsType"] = "收银机上下架,小程序上下架"
        httpParams["senOpeMenu"] = "批量上下架"
        httpParams["senOpeShopId"] = syncParams.senOpeShopId
        ActivityManager.getInstance().showDialog()
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_SYNC_UPDATE_GOODS_FILED, httpParams,
            SyncUpdateGoodsFiledCallback(onDataListener)
        )
    }

    private inner class BatchSyncUpdateGoodsFiledCallback : HttpCallback<Any?> {
        var onDataListener: OnDataListener<Any?>?

        constructor(onDataListener: OnDataListener<Any?>?) {
            this.onDataListener = onDataListener
        }

        override fun requestFinish(status: HttpStatus<Any?>?) {
            ActivityManager.getInstance().dismissDialog(0)
            onDataListener?.callBack(status)
        }
    }

    /**
     * 多商品批量更新商品信息 如修改商品名称 售卖价 等
     */
    fun batchSyncUpdateGoodsFiled(
        paramMap: MutableMap<String?, Any?>,
        onDataListener: OnDataListener<Any?>?
    ) {
        val httpParams = HttpUtils.getSPHttpParams()
        httpParams["senOpeMenu"] = "批量修改商品信息"
        httpParams["senOpeSyncGoodsType"] = "批量修改商品信息"
        // senOpeShopId travels as its own request field. It is copied out and then removed from
        // paramMap before serialising, so it does not also appear inside the "data" JSON. This
        // mutates the caller's map.
        httpParams["senOpeShopId"] = paramMap["senOpeShopId"]
        paramMap.remove("senOpeShopId")
        // After the removal, every remaining entry of paramMap, whatever its key, is sent as the
        // JSON "data" payload.
        httpParams["data"] = ObjectJsonMapper.toJson(paramMap)
        ActivityManager.getInstance().showDialog()
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_SYNC_UPDATE_GOODS_FILED, httpParams,
            BatchSyncUpdateGoodsFiledCallback(onDataListener)
        )
    }

    private inner class LoadStallListCallback : HttpCallback<List<StallModel>> {
        var onDataListener: OnDataListener<List<StallModel>>?

        constructor(onDataListener: OnDataListener<List<StallModel>>?) {
            this.onDataListener = onDataListener
        }

        override fun requestFinish(status: HttpStatus<List<StallModel>>?) {
            ActivityManager.getInstance().dismissDialog(0)
            if (status?.success == true) {
                // Only a successful response overwrites the "save_stall_info" cache, so a failed
                // request leaves the previous stall list in place for later cache reads.
                FyStorage.setCache(
                    "save_stall_info",
                    status.obj
                )
            }
            onDataListener?.callBack(status)
        }
    }

    fun loadStallList(
        isFromCache: Boolean = false,
        onDataListener: OnDataListener<List<StallModel>>?
    ) {
        val httpParams = HttpUtils.getSPHttpParams()
        // When isFromCache is true and the "save_stall_info" cache holds at least one stall, the
        // listener is answered synchronously with a locally built success status, and no request
        // is sent. An empty or missing cache falls through to the network call.
        if (isFromCache) {
            val stallList = FyStorage.getCache("save_stall_info") as List<StallModel>?
            if (stallList != null && stallList.isNotEmpty()) {
                // Each cached stall is given its key and value again from stallName and stallNo
                // before it is handed out, so cached entries carry the same key/value pair
                // whatever state they were stored in.
                for (stall in stallList) {
                    stall.setKeyAndValue(stall.stallName, stall.stallNo)
                }
                val status: HttpStatus<List<StallModel>> = HttpStatus()
                status.obj = stallList
                status.success = true
                onDataListener?.callBack(status)
                return
            }
        }
        // No loading dialog is shown on this path, but LoadStallListCallback still calls
        // dismissDialog(0) when the request finishes.
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_LOAD_STALL_LIST, httpParams,
            LoadStallListCallback(onDataListener)
        )
    }

    private inner class QueryPrintBindDetailCallback :
        HttpCallback<List<CloudPrinterInfoModel.BindDetialModel>> {
        var onDataListener: OnDataListener<List<CloudPrinterInfoModel.BindDetialModel>>?

        constructor(onDataListener: OnDataListener<List<CloudPrinterInfoModel.BindDetialModel>>?) {
            this.onDataListener = onDataListener
        }

        override fun requestFinish(status: HttpStatus<List<CloudPrinterInfoModel.BindDetialModel>>?) {
            ActivityManager.getInstance().dismissDialog(0)
            onDataListener?.callBack(status)
        }
    }


    /**
     * 查询打印机已绑定的商品详情
     */
    fun queryPrintBindDetail(
        tmTalvatiaId: String, bindType: String?,
        onDataListener: OnDataListener<List<CloudPrinterInfoModel.BindDetialModel>>?
    ) {
        val httpParams = HttpUtils.getSPHttpParams()
        httpParams["tmTalvatiaId"] = tmTalvatiaId
        // bindType is sent only when it is non-empty. For a null or empty value the key is left
        // out entirely rather than sent blank.
        if (!TextUtils.isEmpty(bindType)) {
            httpParams["bindType"] = bindType
        }
        ActivityManager.getInstance().showDialog()
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_QUERY_BIND_GOOD_DETAIL, httpParams,
            QueryPrintBindDetailCallback(onDataListener)
        )
    }


    private inner class BatchGoodsToPrinterCallback : HttpCallback<Any> {
        var onDataListener: OnDataListener<Any>?

        constructor(onDataListener: OnDataListener<Any>?) {
            this.onDataListener = onDataListener
        }

        override fun requestFinish(status: HttpStatus<Any>?) {
            ActivityManager.getInstance().dismissDialog(0)
            onDataListener?.callBack(status)
        }
    }

    /**
     * 批量绑定商品
     *
     * @param tmTalvatiaId      要绑定的打印机tm
     * @param goodTypeList   商品ID列表
     * @param specTempIdList 规格模板ID列表
     * @param bindType       绑定打印机类型
     * @param customPraIdList 自定义口味模板id列表
     */
    fun batchGoodsToPrinter(
        tmTalvatiaId: String, bindType: String, goodTypeList: String,
        specTempIdList: String, customPraIdList: String, onDataListener: OnDataListener<Any>?
    ) {
        val httpParams = HttpUtils.getSPHttpParams()
        httpParams["tmTalvatiaId"] = tmTalvatiaId
        // The parameter goodTypeList is sent under the key "goodTypelist", with a lowercase l.
        httpParams["goodTypelist"] = goodTypeList
        httpParams["specTempIdList"] = specTempIdList
        //自定义口味模板id列表
        httpParams["customPraIdList"] = customPraIdList
        httpParams["bindType"] = bindType
        ActivityManager.getInstance().showDialog()
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_BATCH_BIND_GOOD, httpParams,
            BatchGoodsToPrinterCallback(onDataListener)
        )
    }


    private inner class QueryProductNameCallback : HttpCallback<ProductInfoCheckModel?> {
        var onDataListener: OnDataListener<ProductInfoCheckModel?>?

        constructor(onDataListener: OnDataListener<ProductInfoCheckModel?>?) {
            this.onDataListener = onDataListener
        }

        override fun requestFinish(status: HttpStatus<ProductInfoCheckModel?>?) {
            ActivityManager.getInstance().dismissDialog(0)
            onDataListener?.callBack(status)
        }
    }

    /**
     * 根据商品名称查询是否有重复的商品名称
     */
    fun queryProductName(
        goodsName: String, barCode: String, menuId: Long? = null,
        onDataListener: OnDataListener<ProductInfoCheckModel?>?
    ) {
        val httpParams = HttpUtils.getSPHttpParams()
        httpParams["goodsName"] = goodsName
        httpParams["barCode"] = barCode
        // A null menuId is sent as "0". Otherwise the Long is sent as its decimal string, for
        // example 12L becomes "12".
        httpParams["menuId"] = (if (menuId == null) "0" else menuId).toString()
        // No dialog is shown for this lookup, but the callback still calls dismissDialog(0).
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_GOODS_QUERY_BY_GOODS_NAME, httpParams,
            QueryProductNameCallback(onDataListener)
        )
    }

    private inner class LoadParcticeDataCallback : HttpCallback<Any?> {
        var callBack: (HttpStatus<Any?>?, MutableList<ShopSpecModel>, MutableList<ShopSpecItemModel>) -> Unit

        constructor(callBack: (HttpStatus<Any?>?, MutableList<ShopSpecModel>, MutableList<ShopSpecItemModel>) -> Unit) {
            this.callBack = callBack
        }

        override fun requestFinish(status: HttpStatus<Any?>?) {
            ActivityManager.getInstance().dismissDialog(0)
            val specList: MutableList<ShopSpecModel> = ArrayList()
            val specItemList: MutableList<ShopSpecItemModel> = ArrayList()
            if (status?.success == true) {
                // The response list may mix spec and spec-item models. Each element is sorted by
                // its runtime type, and elements of any other type are dropped.
                val resultList = status.obj as? List<*>
                if (resultList != null) {
                    specList.addAll(resultList.filterIsInstance<ShopSpecModel>())
                    specItemList.addAll(resultList.filterIsInstance<ShopSpecItemModel>())
                }
            }
            // The callback always receives two lists, which are empty on failure or on a non-list
            // result, together with the raw status so the caller can inspect the failure.
            callBack(status, specList, specItemList)
        }
    }

    fun loadParcticeData(callBack: (HttpStatus<Any?>?, MutableList<ShopSpecModel>, MutableList<ShopSpecItemModel>) -> Unit) {
        val httpParams = HttpUtils.getSPHttpParams()
        ActivityManager.getInstance().showDialog()
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_LOAD_PARCTICE_LINK, httpParams,
            LoadParcticeDataCallback(callBack)
        )
    }

    private inner class QueryShopMsgCallback : HttpCallback<MutableList<MsgNoticeModel>?> {
        var callBack: (MutableList<MsgNoticeModel>) -> Unit

        constructor(callBack: (MutableList<MsgNoticeModel>) -> Unit) {
            this.callBack = callBack
        }

        /**
         * This callback, like the message and stall callbacks below it, neither shows nor
         * dismisses a dialog.
         */
        override fun requestFinish(status: HttpStatus<MutableList<MsgNoticeModel>?>?) {
            // A failed request or a null body both reach the caller as an empty list, so the
            // caller cannot tell failure apart from no data.
            val msgList = if (status?.success == true) status.obj else null
            callBack(msgList ?: ArrayList())
        }
    }

    fun queryShopMsg(callBack: (MutableList<MsgNoticeModel>) -> Unit) {
        val httpParams = HttpUtils.getSPHttpParams()
        // The merchant-level role is checked before the stock role, so a user with both flags is
        // sent as "4". A user with neither flag is sent as "2".
        httpParams["roleType"] =
            if (LoginCtrl.getInstance().userModel?.isMchntLevelRole == true) "4" else if (LoginCtrl.getInstance().userModel?.isStockRole == true) "6" else "2"
        httpParams["deviceId"] = FyAbility.getDeviceId()
        // mftId is added only for stock-role users.
        if (LoginCtrl.getInstance().userModel?.isStockRole == true) {
            httpParams["mftId"] = LoginCtrl.getInstance().userModel?.mftId
        }
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_MSG_QUERY_SHOP_MSG, httpParams,
            QueryShopMsgCallback(callBack)
        )
    }

    private inner class ReadMessageCallback : HttpCallback<Any?> {
        var callBack: (HttpStatus<Any?>?) -> Unit

        constructor(callBack: (HttpStatus<Any?>?) -> Unit) {
            this.callBack = callBack
        }

        override fun requestFinish(status: HttpStatus<Any?>?) {
            callBack(status)
        }
    }

    fun readMessage(msg: BaseNoticeMsgModel, callBack: (HttpStatus<Any?>?) -> Unit) {
        val httpParams = HttpUtils.getSPHttpParams()
        // roleType here depends only on isBossRoleType, unlike queryShopMsg, which sends "6" for
        // stock roles.
        httpParams["roleType"] =
            if (LoginCtrl.getInstance().userModel?.isBossRoleType == true) "4" else "2"
        httpParams["deviceId"] = FyAbility.getDeviceId()
        httpParams["msgId"] = msg.msgId
        httpParams["readState"] = "1"
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_MSG_UPDATE_DEVICE_MSG_STATE, httpParams,
            ReadMessageCallback(callBack)
        )
    }

    private inner class ReadAllMsgWithTypeCallback : HttpCallback<Any?> {
        var callBack: (HttpStatus<Any?>?) -> Unit

        constructor(callBack: (HttpStatus<Any?>?) -> Unit) {
            this.callBack = callBack
        }

        override fun requestFinish(status: HttpStatus<Any?>?) {
            callBack(status)
        }
    }

    /**
     * This uses the same endpoint as readMessage, but it passes msgType in place of msgId. Both
     * set readState to "1".
     */
    fun readAllMsgWithType(msgType: String, callBack: (HttpStatus<Any?>?) -> Unit) {
        val httpParams = HttpUtils.getSPHttpParams()
        httpParams["roleType"] =
            if (LoginCtrl.getInstance().userModel?.isBossRoleType == true) "4" else "2"
        httpParams["deviceId"] = FyAbility.getDeviceId()
        httpParams["msgType"] = msgType
        httpParams["readState"] = "1"
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_MSG_UPDATE_DEVICE_MSG_STATE, httpParams,
            ReadAllMsgWithTypeCallback(callBack)
        )
    }

    private inner class QueryStallListCallback : HttpCallback<MutableList<StallModel>?> {
        var callBack: (MutableList<StallModel>) -> Unit

        constructor(callBack: (MutableList<StallModel>) -> Unit) {
            this.callBack = callBack
        }

        override fun requestFinish(status: HttpStatus<MutableList<StallModel>?>?) {
            // As in QueryShopMsgCallback, a failure or a null body yields an empty list.
            val stallList = if (status?.success == true) status.obj else null
            callBack(stallList ?: ArrayList())
        }
    }

    fun queryStallList(
        pageParam: PageParams,
        keyword: String?,
        callBack: (MutableList<StallModel>) -> Unit
    ) {
        val httpParams = HttpUtils.getSPHttpParams()
        httpParams["pageNum"] = pageParam.pageIndex
        httpParams["pageSize"] = pageParam.pageSize
        httpParams["hasGoodsCount"] = true
        // queryParam is omitted when the keyword is null or empty.
        if (!keyword.isNullOrEmpty()) {
            httpParams["queryParam"] = keyword
        }
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_LOAD_STALL_LIST, httpParams,
            QueryStallListCallback(callBack)
        )
    }

    private inner class CreateStallCallback : HttpCallback<Any?> {
        var callBack: (HttpStatus<Any?>?) -> Unit

        constructor(callBack: (HttpStatus<Any?>?) -> Unit) {
            this.callBack = callBack
        }

        override fun requestFinish(status: HttpStatus<Any?>?) {
            callBack(status)
        }
    }

    /**
     * goodsIds is sent as it stands under the key "goodIdList". Its formatting is left to the
     * caller.
     */
    fun createStall(stallName: String, goodsIds: String, callBack: (HttpStatus<Any?>?) -> Unit) {
        val httpParams = HttpUtils.getSPHttpParams()
        httpParams["stallName"] = stallName
        httpParams["goodIdList"] = goodsIds
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_STALL_CREATE, httpParams,
            CreateStallCallback(callBack)
        )
    }

    private inner class UpdateStallCallback : HttpCallback<Any?> {
        var callBack: (HttpStatus<Any?>?) -> Unit

        constructor(callBack: (HttpStatus<Any?>?) -> Unit) {
            this.callBack = callBack
        }

        override fun requestFinish(status: HttpStatus<Any?>?) {
            callBack(status)
        }
    }

    fun updateStall(
        stallId: String,
        stallName: String,
        goodsIds: String,
        callBack: (HttpStatus<Any?>?) -> Unit
    ) {
        val httpParams = HttpUtils.getSPHttpParams()
        // The stallId argument is sent under the key "stallNo".
        httpParams["stallNo"] = stallId
        httpParams["stallName"] = stallName
        httpParams["goodIdList"] = goodsIds
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_STALL_UPDATE, httpParams,
            UpdateStallCallback(callBack)
        )
    }

    private inner class DeleteStallCallback : HttpCallback<Any?> {
        var callBack: (HttpStatus<Any?>?) -> Unit

        constructor(callBack: (HttpStatus<Any?>?) -> Unit) {
            this.callBack = callBack
        }

        override fun requestFinish(status: HttpStatus<Any?>?) {
            callBack(status)
        }
    }

    fun deleteStall(stallId: String, callBack: (HttpStatus<Any?>?) -> Unit) {
        val httpParams = HttpUtils.getSPHttpParams()
        httpParams["stallNo"] = stallId
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_STALL_DELETE, httpParams,
            DeleteStallCallback(callBack)
        )
    }
}
