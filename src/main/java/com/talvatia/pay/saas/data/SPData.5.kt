package com.talvatia.pay.saas.data

import android.text.TextUtils
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpParams
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.http.HttpUri
import com.talvatia.pay.saas.http.HttpUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.model.PrintDeviceModel
import com.talvatia.pay.saas.model.ProductCodeModel
import com.talvatia.pay.saas.model.ShopSpecModel
import com.talvatia.pay.saas.model.SortProductModel
import com.talvatia.pay.saas.params.PageParams
import org.json.JSONArray
import org.json.JSONObject
import java.util.LinkedHashMap

/**
 * X_SP接口数据提供
 */
open class SPData {

    /**
     * 手动调序
     *
     * @param typeId   typeId
     * @param list     list
     * @param listener listener
     */
    fun sortGoodInfo(typeId: Long, list: List<SortProductModel>, listener: OnDataListener<Any>?) {
        // 生成参数信息
        val params = HttpUtils.getSPHttpParams()
        params.put("typeId", typeId)
        // 00-手动调序
        params.put("sortType", "00")
        // 参数内容
        params.put("data", ObjectJsonMapper.toJson(list))
        // 单门店
        val userModel = LoginCtrl.getInstance().userModel
        // Single-shop accounts send their real shop id as singleShopId and force shopId to "0";
        // multi-shop accounts send neither key here.
        if (userModel != null && userModel.isSingleShop) {
            params.put("singleShopId", LoginCtrl.getInstance().userModel.shopId)
            params.put("shopId", "0")
        }
        HttpUtils.asyncWithUriForSP(HttpUri.SP_SORT_GOODSINFO, params, SortGoodInfoCallback(listener))
    }

    /**
     * 确认新孖属性查询
     *
     * @param goodsId  商品id
     * @param specType 属性类型
     * @param listener listener
     */
    fun queryGoodsInfoFoProerties(goodsId: Long, specType: String, listener: OnDataListener<MutableMap<Long, MutableList<ShopSpecModel>>>?) {
        // 生成参数信息
        val params = HttpUtils.getSPHttpParams()
        params.put("goodsId", goodsId)
        params.put("specType", specType)
        // step is fixed at "05" for every property query.
        params.put("step", "05")
        HttpUtils.asyncWithUriForSP(HttpUri.SP_QUERY_GOODS_FOR_PROERTIES, params, QueryGoodsPropertiesCallback(listener))
    }

    /**
     * 扫描码列表选项
     *
     * @param listener listener
     */
    fun loadKSMDCodeList(listener: OnDataListener<Any>?) {
        // 生成参数信息
        val params = HttpUtils.getSPHttpParams()
        HttpUtils.asyncWithUriForSP(HttpUri.SP_LOAD_KSMD_CODE_LIST, params, LoadKsmdCodeListCallback(listener))
    }

    /**
     * 加载选单选项信息
     *
     * @param invoiceType 类型
     * @param listener    listener
     */
    fun querySelectObjects(invoiceType: Int, listener: OnDataListener<List<KeyValueModel>>?) {
        // 生成参数信息
        val params = HttpUtils.getSPHttpParams()
        params.put("invoiceType", invoiceType)

        // 检查本地是否已有缓存
        val cacheKey = HttpUri.SP_SELECT_OBJECT_LIST.toString() + "_" + invoiceType
        val cacheValue: String? = FyStorage.getCache(cacheKey)
        // A non-empty cached string answers synchronously from storage, so the listener may fire
        // before this method returns and no request is sent. An empty or missing cache goes to the
        // network.
        if (!TextUtils.isEmpty(cacheValue)) {
            listener?.callBack(HttpStatus<List<KeyValueModel>>().apply {
                success = true
                obj = handleSelectData(invoiceType, cacheValue)
            })
        } else {
            HttpUtils.asyncWithUriForSP(HttpUri.SP_SELECT_OBJECT_LIST, params, QuerySelectObjectsCallback(cacheKey, this, invoiceType, listener))
        }
    }

    /**
     * 加载选项处理
     *
     * @param invoiceType 类型
     * @param value       值
     */
    internal fun handleSelectData(invoiceType: Int, value: String?): MutableList<KeyValueModel> {
        //1、转换数据和处理
        val keyValueList = mutableListOf<KeyValueModel>()
        // An empty or null value yields an empty list; a non-empty string that is not a JSON array
        // makes JSONArray throw.
        if (!TextUtils.isEmpty(value)) {
            val jsonArray = JSONArray(value)
            for (i in 0 until jsonArray.length()) {
                // optJSONObject returns null for an element that is not an object, and the has()
                // call on the next line would then throw, so the cached or returned array must
                // hold only objects.
                val jsonObj: JSONObject = jsonArray.optJSONObject(i)
                // Entries lacking either fieldDesc or fieldId are skipped, not added with blanks;
                // the result keeps the array order.
                if (jsonObj.has("fieldDesc") && jsonObj.has("fieldId")) {
                    keyValueList.add(KeyValueModel(jsonObj.optString("fieldDesc"), jsonObj.optString("fieldId")))
                }
            }
        }
        return keyValueList
    }

    /**
     * 支付码列表
     *
     * @param pageParam
     * @param listener
     */
    fun loadECodeList(pageParam: PageParams, listener: OnDataListener<MutableList<ProductCodeModel>>?) {
        // 生成参数信息
        val params = HttpUtils.getSPHttpParams()
        params.put("pageNum", pageParam.pageIndex)
        params.put("pageSize", pageParam.pageSize)
        HttpUtils.asyncWithUriForSP(HttpUri.SP_ECODE_E_CODE_PAGE_LIST, params, LoadECodeListCallback(listener))
    }


    /**
     * 登录展示信息
     *
     * @param fileName
     * @param listener
     */
    fun loadLoginShow(fileName: String, listener: OnDataListener<Any>?) {
        // Unlike the other calls, this starts from an empty HttpParams instead of getSPHttpParams
        // and targets the base URL from LMAppConfig.oldSpDataUrl().
        val params = HttpParams()
        params.put("fileName", fileName)
        HttpUtils.asyncWithUriForSP(LMAppConfig.oldSpDataUrl(), HttpUri.SP_LOGIN_SHOW, params, LoadLoginShowCallback(listener))
    }

    /**
     * 保存码信息
     *
     * @param eCode       eCode
     * @param eCodeName   eCodeName
     * @param goodsIdList goodsIdList
     * @param listener    listener
     */
    fun saveECode(eCode: String, eCodeName: String, goodsIdList: List<Long>, listener: OnDataListener<Any>?) {
        // 生成参数信息
        val params = HttpUtils.getSPHttpParams()
        params.put("eCode", eCode)
        params.put("eCodeName", eCodeName)

        // 迭代，拼字符串
        val builder = StringBuilder()
        // Joins the ids with commas, adding a separator only once the builder is non-empty, e.g.
        // [3, 7, 9] gives "3,7,9". An empty list sends an empty string.
        for (ecd in goodsIdList) {
            if (!TextUtils.isEmpty(builder.toString())) {
                builder.append(",")
            }
            builder.append(ecd)
        }
        params.put("goodsIdList", builder.toString())

        HttpUtils.asyncWithUriForSP(HttpUri.SP_ECODE_SAVE_CODE, params, SaveECodeCallback(listener))
    }

    /**
     * 删除支付码
     *
     * @param eCode    码信息
     * @param listener 回调
     */
    fun deleteECode(eCode: String, listener: OnDataListener<Any>?) {
        // 生成参数信息
        val params = HttpUtils.getSPHttpParams()
        params.put("eCode", eCode)
        HttpUtils.asyncWithUriForSP(HttpUri.SP_ECODE_DELETE_ECODE, params, DeleteECodeCallback(listener))
    }

    /**
     * 支付码校验
     *
     * @param eCode
     */
    fun checkEcode(eCode: String, listener: OnDataListener<Any>?) {
        // 生成参数信息
        val params = HttpUtils.getSPHttpParams()
        params.put("eCode", eCode)
        HttpUtils.asyncWithUriForSP(HttpUri.SP_ECODE_CHECK, params, CheckEcodeCallback(listener))
    }

    /**
     * 详情接口
     *
     * @param eCode    eCode
     * @param listener listener
     */
    fun queryECodeDetal(eCode: String, listener: OnDataListener<ProductCodeModel>?) {
        // 生成参数信息
        val params = HttpUtils.getSPHttpParams()
        params.put("eCode", eCode)
        HttpUtils.asyncWithUriForSP(HttpUri.SP_QUERY_DETAIL_ECODE, params, QueryECodeDetailCallback(listener))
    }

    /**
     * 修改支付码名称
     *
     * @param eCode     eCode
     * @param eCodeName eCodeName
     * @param listener  listener
     */
    fun updateECodeName(eCode: String, eCodeName: String, listener: OnDataListener<Any>?) {
        // 生成参数信息
        val params = HttpUtils.getSPHttpParams()
        params.put("eCode", eCode)
        params.put("eCodeName", eCodeName)
        HttpUtils.asyncWithUriForSP(HttpUri.SP_ECODE_UPDATE_ECODE_NAME, params, UpdateECodeNameCallback(listener))
    }

    /**
     * 加载后台配置的打印机
     */
    fun loadBackPrinterList(isFormCache: Boolean = false, listener: OnDataListener<List<PrintDeviceModel>>?) {
        val params = HttpUtils.getSPHttpParams()
        // On the pad build no request is made and no cache is read: the listener always gets an
        // immediate success with an empty list.
        if (LMAppConfig.isPadProject) {
            listener?.callBack(HttpStatus<List<PrintDeviceModel>>().apply {
                success = true
                obj = mutableListOf<PrintDeviceModel>()
            })

        } else {
            if (isFormCache) {
                val cacheKey = HttpUri.SP_LOAD_BACK_PRINTER.toString()
                val cacheValue: List<PrintDeviceModel>? = FyStorage.getCache(cacheKey)
                // An empty cached list counts as a miss, so the request below is made again rather
                // than reporting no printers.
                if (cacheValue != null && cacheValue.isNotEmpty()) {
                    listener?.callBack(HttpStatus<List<PrintDeviceModel>>().apply {
                        success = true
                        obj = cacheValue
                    })
                } else {
                    // Only the first page of up to 100 devices is requested; devices past that
                    // count are not loaded. These four parameters must stay the same as in the
                    // non-cache branch below.
                    params.put("pageNum", "1")
                    params.put("pageSize", "100")
                    params.put("tmTypeList", "25")
                    params.put("tmSerialNoNotLike", "DCT")
                    HttpUtils.asyncWithUriForSP(HttpUri.SP_LOAD_BACK_PRINTER, params, LoadBackPrinterCallback(listener))
                }
            } else {
                params.put("pageNum", "1")
                params.put("pageSize", "100")
                params.put("tmTypeList", "25")
                params.put("tmSerialNoNotLike", "DCT")
                HttpUtils.asyncWithUriForSP(HttpUri.SP_LOAD_BACK_PRINTER, params, LoadBackPrinterCallback(listener))
            }
        }
    }

    /**
     * 商品上下架
     *
     * @param isSellState 是否售卖中
     * @param idList      商品列表
     * @param syncShops   同步门店
     * @param listener    回调
     */
    fun spSellOut(isSellState: Boolean, idList: MutableList<Long>, syncShops: List<Long>, listener: OnDataListener<Any>?) {
        val params = HttpUtils.getSPHttpParams()
        val goodIds = StringBuilder()
        // 单门店
        if (LoginCtrl.getInstance().userModel?.isSingleShop ?: false) {
            params.put("shopId", "0")
        }
        for (ecd in idList) {
            if (!TextUtils.isEmpty(goodIds.toString())) {
                goodIds.append(",")
            }
            goodIds.append(ecd)
        }
        val syncShopIds = StringBuilder()
        for (ecd in syncShops) {
            if (!TextUtils.isEmpty(syncShopIds.toString())) {
                syncShopIds.append(",")
            }
            syncShopIds.append(ecd)
        }
        val idsString = goodIds.toString()
        val syncShopIdsString = syncShopIds.toString()
        params.put("idList", idsString)
        params.put("shopIds", syncShopIdsString)
        params.put("isPackageGoods", "0")
        // isSyncShop is derived from the list itself, so an empty syncShops sends false together
        // with an empty shopIds string.
        params.put("isSyncShop", syncShops.isNotEmpty())
        // isSellState true is sent as isSellOut "1", false as "0".
        params.put("isSellOut", if (isSellState) "1" else "0")

        HttpUtils.asyncWithUriForSP(HttpUri.SP_PRODUCT_SELL_OUT, params, SpSellOutCallback(listener))
    }

    /**
     * 批量上下架
     */
    fun batchSoldOut(
        sellStateItems: List<Map<String, Any>>, onDataListener: OnDataListener<Any>?
    ) {
        val params = HttpUtils.getSPHttpParams()
        val map = JSONObject()
        val array = JSONArray()
        for (item in sellStateItems) {
            val object2 = JSONObject()
            // goodsId may arrive as a Long or as any value whose text parses as a long, e.g. the
            // string "42" becomes 42. A missing or unparsable id is sent as 0.
            object2.put("goodsId", (item["goodsId"] as? Long) ?: (item["goodsId"]?.toString()?.toLongOrNull() ?: 0L))
            // sellState and cashierSellState are copied as given; a missing key puts a null value,
            // which JSONObject.put treats as removing the key, so that field is omitted.
            object2.put("sellState", item["sellState"])
            object2.put("cashierSellState", item["cashierSellState"])
            array.put(object2)
        }
        map.put("sellStateItems", array)
        params.put("data", map.toString())

        // The dialog is shown before the request starts, so the callback side is expected to close
        // it on both success and failure.
        ActivityManager.getInstance().showDialog()
        HttpUtils.asyncWithUriForSP(HttpUri.SP_BATCH_SOLD_OUT, params, BatchSoldOutCallback(onDataListener))
    }

    /**
     * 获取小程序二维码
     *
     * @param mchntCd        商户号
     * @param path           路径
     * @param onDataListener listener
     */
    fun getMiniProgramQRCode(mchntCd: String?, path: String?, onDataListener: OnDataListener<Any>?) {
        val params = HttpUtils.getSPHttpParams()

        params.put("mchntCd", mchntCd)
        params.put("path", path)

        HttpUtils.asyncWithUriForSP(HttpUri.GET_MINI_PROGRAM_QR_CODE, params, MiniProgramQrCodeCallback(onDataListener))
    }

    /**
     * 批量绑定分类
     *
     * @param goodsIdList goodsIdList
     * @param typeIds     typeids
     * @param syncShops   syncShops
     * @param listener    listener
     */
    fun spBacthBindType(
        goodsIdList: List<Long>,
        typeIds: List<Long>,
        syncShops: List<Long>?,
        listener: OnDataListener<Any>?
    ) {
        val params = HttpUtils.getSPHttpParams()
        val goodIds = StringBuilder()
        for (ecd in goodsIdList) {
            if (!TextUtils.isEmpty(goodIds.toString())) {
                goodIds.append(",")
            }
            goodIds.append(ecd)
        }
        val syncShopIds = StringBuilder()
        if (syncShops != null) {
            for (ecd in syncShops) {
                if (!TextUtils.isEmpty(syncShopIds.toString())) {
                    syncShopIds.append(",")
                }
                syncShopIds.append(ecd)
            }
        }
        val typeIdsString = StringBuilder()
        for (ecd in typeIds) {
            if (!TextUtils.isEmpty(typeIdsString.toString())) {
                typeIdsString.append(",")
            }
            typeIdsString.append(ecd)
        }
        // A LinkedHashMap keeps the keys in insertion order in the JSON sent. The comma-joined
        // strings built above are not part of this payload; the lists go in as JSON arrays.
        val map: MutableMap<String, Any?> = LinkedHashMap()
        map["goodsIdList"] = goodsIdList
        map["typeIdList"] = typeIds
        // A null syncShops is put in as a null value for syncShopIdList, not as an empty list.
        map["syncShopIdList"] = syncShops
        // channelType is always sent as an empty string.
        map["channelType"] = ""
        params.put("data", ObjectJsonMapper.toJson(map))

        HttpUtils.asyncWithUriForSP(HttpUri.SP_PRODUCT_BIND_TYPE, params, SpBatchBindTypeCallback(listener))
    }
}
