package com.talvatia.pay.saas.data

import android.text.TextUtils
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpParams
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.http.HttpUri
import com.talvatia.pay.saas.http.HttpUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.ShopSimpleInfoModel
import com.talvatia.pay.saas.model.SpProductModel
import com.talvatia.pay.saas.model.TermModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.params.RTProductFilterParams
import com.talvatia.pay.saas.params.ScreenProductParams
import com.talvatia.pay.translate.I18nUtils
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONException

class SPData {

    /**
     * 种别数查询（带商品数量）
     */
    fun getSpProductTypeListWithCountByScreen(
            screenProductParams: ScreenProductParams,
            multiLevel: Boolean,
            onDataListener: OnDataListener<List<ProductTypeModel>?>
    ) {
        val params = HttpUtils.getSPHttpParams()
        params["actonCode"] = "00"
        params["filterNoGoods"] = "1"
        params["flag"] = "00"
        var mUserModel = LoginCtrl.getInstance().userModel
        // With no shop chosen on a multi-shop account the request sends shopId "0"; otherwise the
        // user's own shopId is sent, which may itself be null or empty for a single-shop user.
        if (mUserModel?.shopId.isNullOrEmpty() && !mUserModel.isSingleShop) {
            // 未选门店且非单店时 shopId 传 0
            params["shopId"] = "0"
        } else {
            params["shopId"] = mUserModel?.shopId
        }
        // Screen filters are applied after the fixed parameters, so any key handleScreen sets
        // overrides actonCode, filterNoGoods, flag or shopId.
        handleScreen(screenProductParams, params)
        HttpUtils.asyncWithUriForSP(
                if (LMAppConfig.isRetailApp()) HttpUri.RT_QUERY_PRODUCT_SORT else HttpUri.SP_QUERY_PRODUCT_TYPE_WITH_COUNT,
                params, object : HttpCallback<Any?>() {
            override fun onParseRspData(status: HttpStatus<Any?>) {
                super.onParseRspData(status)
                var list: List<ProductTypeModel>? = null
                if (status.success) {
                    if (LMAppConfig.isRetailApp()) {
                        // Only the retail endpoint's result is passed to processSubType, and it is
                        // cast straight to JSONArray before list parsing, so a non-array success
                        // payload would throw here rather than be caught below.
                        processSubType(status.obj as JSONArray)
                    }
                    try {
                        list = ObjectJsonMapper.parseJsonList(status.obj.toString(), object : TypeToken<List<ProductTypeModel>>() {})
                        // When a single level is wanted, each top-level type's children are
                        // replaced by the flattened result of flatChildren; with multiLevel true
                        // the tree is kept as returned.
                        if (LMAppConfig.isRetailApp() && !multiLevel) {
                            list?.forEach { item ->
                                item.subTypeList = flatChildren(item.subTypeList)
                            }
                        }
                        // For users limited to certain goods types, only types whose typeId is in
                        // goodsTypeIdList survive; this runs after flattening, so it filters
                        // top-level entries only.
                        if (mUserModel?.isGoodsTypeLimit == true) {
                            list = list?.filter { mUserModel.goodsTypeIdList.contains(it.typeId) }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                // The parsed list replaces the raw payload even on failure or parse error, so
                // listeners receive null in those cases instead of JSON.
                status.obj = list
            }

            override fun onResponse(httpStatus: HttpStatus<Any?>) {
                onDataListener.callBack(httpStatus as HttpStatus<List<ProductTypeModel>?>)
            }
        })
    }

    fun shopRetailAuth(onDataListener: OnDataListener<Any?>?) {
        HttpUtils.asyncWithUriForSP(
                HttpUri.SP_SHOP_RETAIL_AUTH, HttpUtils.getSPHttpParams(), ShopRetailAuthCallback(onDataListener)
        )
    }

    /**
     * 查询最大商品SN
     */
    fun queryMaxGoodsSn(onDataListener: OnDataListener<Int?>) {
        val httpUri: HttpUri = HttpUri.SP_QUERYMAXSN
        val params = HttpUtils.getSPHttpParams()
        // The base parameters may already carry shopId; "0" is added only when they don't, so an
        // existing value is never overwritten.
        if (!params.containsKey("shopId")) {
            params["shopId"] = "0"
        }
        HttpUtils.asyncWithUriForSP(
                httpUri, params, QueryMaxGoodsSnCallback(onDataListener)
        )
    }

    /**
     * 查询最大条码
     */
    fun queryMaxBarcode(onDataListener: OnDataListener<String?>) {
        val httpUri: HttpUri = HttpUri.SP_QUERYMAXBARCODE
        val params = HttpUtils.getSPHttpParams()
        if (!params.containsKey("shopId")) {
            params["shopId"] = "0"
        }
        HttpUtils.asyncWithUriForSP(
                httpUri, params, QueryMaxBarcodeCallback(onDataListener)
        )
    }

    /**
     * 创建店铺
     */
    fun createShopInfo(
            shopSimpleInfoModel: ShopSimpleInfoModel, onDataListener: OnDataListener<Any?>?
    ) {
        val httpUri: HttpUri = HttpUri.SP_CREATE_SHOP
        val params = HttpUtils.getSPHttpParams()
        params["data"] = ObjectJsonMapper.toJson(shopSimpleInfoModel)
        HttpUtils.asyncWithUriForSP(
                httpUri, params, CreateShopInfoCallback(onDataListener)
        )
    }

    fun getShopDeviceSns(onDataListener: OnDataListener<Pair<List<TermModel>?, List<TermModel>?>?>?) {
        HttpUtils.asyncWithUriForSP(
                HttpUri.SP_LOAD_SHOP_SN_LIST, HttpUtils.getSPHttpParams(), ShopDeviceSnsCallback(onDataListener)
        )
    }

    /**
     * 商品种别列表
     */
    fun getSpProductTypeList(text: String = "", shopId: String = "", onDataListener: OnDataListener<List<ProductTypeModel>?>) {
        val params = HttpUtils.getSPHttpParams()
        params["actonCode"] = "00"
        if (!TextUtils.isEmpty(text)) {
            params["typeName"] = text
        }
        params["channelType"] = "01"
        if (!TextUtils.isEmpty(shopId)) {
            params["shopId"] = shopId
        }
        HttpUtils.asyncWithUriForSP(
                HttpUri.SP_QUERY_PRODUCT_TYPE_SELCT, params, GetSpProductTypeListCallback(onDataListener)
        )
    }

    fun getSpProductSellOutCount(onDataListener: OnDataListener<Pair<Int?, Int?>?>) {
        val params = HttpUtils.getSPHttpParams()
        params["actonCode"] = "00"
        params["channelType"] = "01"
        val userModel = LoginCtrl.getInstance().getUserModel()
        if (userModel.isGoodsTypeLimit) {
            val goodsTypeIdList: List<Long>? = userModel.getGoodsTypeIdList()
            // joinToString uses ", " as the separator, so ids 3 and 7 are sent as "3, 7". The list
            // is asserted non-null whenever the type limit is on.
            params["typeIds"] = goodsTypeIdList!!.joinToString()
        }
        HttpUtils.asyncWithUriForSP(
                HttpUri.SP_GOODS_SELL_COUNT, params, GetSpProductSellOutCountCallback(onDataListener)
        )
    }

    /**
     * 查询商品列表
     */
    fun getSpProductList(
            queryParams: ProductQueryParams, isShowSingleShopGoodsId: String = "0", screenProductParams: ScreenProductParams? = null, rtFilterParams: RTProductFilterParams? = null, onDataListener: OnDataListener<Pair<Long, List<SpProductModel>?>?>
    ) {
        val params = HttpUtils.getSPHttpParams()
        // This default exclusion list is replaced by a shorter one when only must-have goods are
        // queried further down.
        params["banGoodsTypes"] = "02,01,03,04,05"// 不上传组合商品 and 不需要上传档口商品03
        if (!TextUtils.isEmpty(queryParams.shopId)) {
            params["shopId"] = queryParams.shopId
        }
        params["isShowSingleShopGoodsId"] = isShowSingleShopGoodsId
        val userModel: UserModel? = LoginCtrl.getInstance().getUserModel()
        // Single-shop users query their own goods ("02"); everyone else queries headquarters
        // ("01"). A null user model counts as not single-shop.
        params["chainFlag"] = if (userModel?.isSingleShop == true) "02" else "01"// 01：查询总部；02：查询单店的商品；不传：查询当前门店及总部的商品
        if (!TextUtils.isEmpty(queryParams.seachText)) {
            params["queryParam"] = queryParams.seachText
        }
        params["pageSize"] = queryParams.pageCount
        params["pageNum"] = queryParams.pageIndex
        params["isFormulaGoods"] = "0" // 默认不查询配方商品
        // Sold-out-only queries send no type filter at all. Otherwise an explicit typeTempIdList
        // is sent with the current type prepended, e.g. type 5 and list "8,9" give "5,8,9";
        // failing that a positive type is sent alone, and only with no type does limitTypeIds
        // apply.
        if (!queryParams.queryOnlySelloutProduct) { // 当商品种别为已沽清时，不传种别
            if (queryParams.typeTempIdList.isNotEmpty()) {
                params["typeTempIdList"] = queryParams.type.toString() + "," + queryParams.typeTempIdList
            } else {
                if (queryParams.type > 0L) {
                    params["typeTempId"] = queryParams.type
                } else if (queryParams.limitTypeIds?.isNotEmpty() == true) {
                    params["typeTempIdList"] = queryParams.limitTypeIds.joinToString()
                }
            }
        }
        // The fixed filters below are used only without screen parameters; when screen parameters
        // are given, handleScreen alone decides them.
        if (screenProductParams == null) {
            if (!TextUtils.isEmpty(queryParams.channelType)) {
                params["channelType"] = queryParams.channelType
            }
            if (queryParams.queryOnlySelloutProduct) {
                params["isSellOut"] = "1"
            }
            if (queryParams.isProductManager) {
                params["isShowTag"] = "1"
            }
            if (queryParams.isStoreWineSceneType) {
                params["cashierSellState"] = "01"
            } else {
                // Outside the store-wine scene sellState is still sent, as an empty string.
                params["sellState"] = ""
            }
            // Must-have goods queries narrow the exclusion list to "02,04,05" and drop
            // channelType, undoing the channelType set just above.
            if (queryParams.queryOnlyMustGoods) {
                params["isDefGoods"] = "1"
                params["banGoodsTypes"] = "02,04,05"
                params.remove("channelType")
            }
            if (!queryParams.hasPKGProduct) { // 不上传组合商品
                params["isPackageGoods"] = "0"
            }
            if (queryParams.sortByNew) {
                params["orderByStr"] = "updateTime"
                params["orderByType"] = "desc"
            }
            if (queryParams.isBindEcode) { // 要绑定二维码
                params["isWeighGoods"] = "0" // 条码秤商品不可绑定
                params["isChangePrice"] = "0" // 改价商品不可绑定
            }
        } else {
            handleScreen(screenProductParams, params)
        }
        // Retail filters are applied last, so any non-null field here overrides the same key set
        // earlier, such as sellState or cashierSellState.
        if (rtFilterParams != null) {
            handleRtFilter(rtFilterParams, params)
        }
        HttpUtils.asyncWithUriForSP(
                if (LMAppConfig.isRetailApp()) HttpUri.RT_QUERY_GOODS_LIST else HttpUri.SP_GOODS_PAGE_LIST, params, GetSpProductListCallback(onDataListener)
        )
    }

    private fun handleRtFilter(
            rtFilterParams: RTProductFilterParams, httpParams: HttpParams
    ) {
        // Each field is sent only when non-null; null fields leave any earlier value for that key
        // unchanged.
        rtFilterParams.apply {
            hasPicture?.let { httpParams["hasPicture"] = it }
            goodsType?.let { httpParams["goodsType"] = it }
            sellState?.let { httpParams["sellState"] = it }
            cashierSellState?.let { httpParams["cashierSellState"] = it }
            financialTypeIdList?.let { httpParams["financialTypeIdList"] = it }
            isFixedPriceGoods?.let { httpParams["isFixedPriceGoods"] = it }
            overSold?.let { httpParams["overSold"] = it }
            producer?.let { httpParams["producer"] = it }
            counterId?.let { httpParams["counterId"] = it }
            stockType?.let { httpParams["stockType"] = it }
        }
    }

    /**
     * 销售管理 查询商品
     */
    fun getSpProductListByType(queryParams: ProductQueryParams, selectProduct: Boolean, onDataListener: OnDataListener<List<SpProductModel>?>) {
        val params = HttpUtils.getSPHttpParams()
        if (!TextUtils.isEmpty(queryParams.seachText)) {
            params["queryParam"] = queryParams.seachText
        }
        params["channelType"] = "01"
        params["pageSize"] = queryParams.pageCount
        params["pageNum"] = queryParams.pageIndex
        params["isFormulaGoods"] = "0" // 默认不查询配方商品
        if (queryParams.type > 0L) {
            params["typeId"] = queryParams.type
        }
        // Selection mode excludes configured spec goods; otherwise spec goods are excluded and the
        // recent sales count flag is sent instead.
        if (selectProduct) {
            params["isConfSpecGoods"] = "0" // 默认不查询规格商品
        } else {
            params["qryMonthSaleCnt"] = queryParams.sortBySellCount // 最近30天售卖数量
            params["isSpecGoods"] = "0" // 不上传规格商品
        }
        params["banGoodsTypes"] = "02,01,03,04,05" // 不上传组合商品
        params["isPackageGoods"] = "0" // 不上传组合商品
        if (!TextUtils.isEmpty(queryParams.shopId)) {
            params["shopId"] = queryParams.shopId
        }
        HttpUtils.asyncWithUriForSP(
                HttpUri.SP_QUERY_GOODS_BY_TYPE, params, GetSpProductListByTypeCallback(onDataListener)
        )
    }

    /**
     * 删除商品
     * data
     * idList: [ ],
     * goodsNameList: [ ]
     */
    fun deleteGoods(isSpecGoods: Boolean, shopId: Long, idList: List<Long>, goodsNameList: List<String>, onDataListener: OnDataListener<Any?>) {
        val params = HttpUtils.getSPHttpParams()
        params["reqSys"] = "0006"
        params["senOpeMenu"] = I18nUtils.getString(R.string.shang_pin_ku)
        params["senOpeShopId"] = LoginCtrl.getInstance().userModel.shopId
        // Spec goods deletions add isSpecGoods "1" and the target shopId to the data payload;
        // plain deletions send only the ids and names.
        if (isSpecGoods) {
            params["data"] = ObjectJsonMapper.toJson(mapOf("idList" to idList, "goodsNameList" to goodsNameList,
                    "isSpecGoods" to "1", "shopId" to shopId))
        } else {
            params["data"] = ObjectJsonMapper.toJson(mapOf("idList" to idList, "goodsNameList" to goodsNameList))
        }
        HttpUtils.asyncWithUriForSP(
                HttpUri.SP_PRODUCT_DELETE, params, DeleteGoodsCallback(onDataListener)
        )
    }

    /**
     * 降权
     */
    fun cancelAuth(uri: HttpUri, onDataListener: OnDataListener<Any?>) {
        HttpUtils.asyncWithUriForSP(
                uri, HttpUtils.getSPHttpParams(), CancelAuthCallback(onDataListener)
        )
    }

    class GetSpProductTypeListCallback(onDataListener: OnDataListener<List<ProductTypeModel>?>?) :
            ListCallback<ProductTypeModel?>(onDataListener) {
        override fun onParseRspData(status: HttpStatus<List<ProductTypeModel>?>) {
            super.onParseRspData(status)
            // Types without a large picture get a fallback icon: one for top-level types (parentId
            // 0) and another for child types.
            status.obj?.forEach {
                if (it.typeBigPicUrl.isNullOrBlank()) {
                    if (it.parentId == 0L) it.icon = R.mipmap.shouye_shangpinguanli
                    else it.icon = R.mipmap.ok_shangpinguanli
                }
            }
        }
    }

    class GetSpProductSellOutCountCallback(onDataListener: OnDataListener<Pair<Int?, Int?>?>?) :
            BaseDataCallback<Pair<Int?, Int?>?, List<SpProductModel>?>(onDataListener) {
        override fun parseResponseData(status: HttpStatus<List<SpProductModel>?>) {
            super.parseResponseData(status)
        }
    }

    class GetSpProductListCallback(onDataListener: OnDataListener<Pair<Long, List<SpProductModel>?>?>?) :
            BaseDataCallback<Pair<Long, List<SpProductModel>?>?, List<SpProductModel>?>(onDataListener) {
        override fun parseResponseData(status: HttpStatus<List<SpProductModel>?>) {
            super.parseResponseData(status)
        }

        override fun onParseRspData(status: HttpStatus<Pair<Long, List<SpProductModel>?>?>) {
            // The raw list parsed by the base class is rewrapped with "totalRows" from the
            // response (0 when absent) before super runs; if the list is null the whole result
            // stays null rather than a pair with a zero count.
            status.obj = status.getObj<List<SpProductModel>?>()?.let { Pair(status.rspJSON?.optLong("totalRows") ?: 0L, it) }
            super.onParseRspData(status)
        }
    }

    class GetSpProductListByTypeCallback(onDataListener: OnDataListener<List<SpProductModel>?>?) :
            ListCallback<SpProductModel?>(onDataListener)

    class CancelAuthCallback(onDataListener: OnDataListener<Any?>?) :
            BaseDataCallback<Any?, Any?>(onDataListener) {
        override fun parseResponseData(status: HttpStatus<Any?>) {
            // Success carries no data, so a placeholder object is set, presumably so listeners see
            // a non-null result.
            status.obj = Any()
            super.parseResponseData(status)
        }
    }

    class QueryMaxGoodsSnCallback(onDataListener: OnDataListener<Int?>?) :
            BaseDataCallback<Int?, Any?>(onDataListener) {
        override fun parseResponseData(status: HttpStatus<Any?>) {
            // The response JSON is asserted non-null; a missing "maxShopSn" yields 0.
            status.obj = status.rspJSON!!.optInt("maxShopSn")
            super.parseResponseData(status)
        }
    }

    class QueryMaxBarcodeCallback(onDataListener: OnDataListener<String?>?) :
            BaseDataCallback<String?, Any?>(onDataListener) {
        override fun parseResponseData(status: HttpStatus<Any?>) {
            // A missing "newBarcode" yields an empty string, not null.
            status.obj = status.rspJSON!!.optString("newBarcode")
            super.parseResponseData(status)
        }
    }

    class CreateShopInfoCallback(onDataListener: OnDataListener<Any?>?) :
            BaseDataCallback<Any?, Any?>(onDataListener) {
        override fun parseResponseData(status: HttpStatus<Any?>) {
            // The new shop id is read as a string; when absent it is an empty string.
            status.obj = status.rspJSON!!.optString("shopId")
            super.parseResponseData(status)
        }
    }

    class ShopRetailAuthCallback(onDataListener: OnDataListener<Any?>?) :
            BaseDataCallback<Any?, Any?>(onDataListener) {
        override fun parseResponseData(status: HttpStatus<Any?>) {
            status.obj = Any()
            super.parseResponseData(status)
        }
    }

    class DeleteGoodsCallback(onDataListener: OnDataListener<Any?>) :
            BaseDataCallback<Any?, Any?>(onDataListener) {
        override fun parseResponseData(status: HttpStatus<Any?>) {
            // Unlike the other placeholder callbacks, the object is set after super runs, so the
            // base handling sees the original payload.
            super.parseResponseData(status)
            status.obj = Any()
        }
    }

    class ShopDeviceSnsCallback(onDataListener: OnDataListener<Pair<List<TermModel>?, List<TermModel>?>?>?) :
            BaseDataCallback<Pair<List<TermModel>?, List<TermModel>?>?, Any?>(onDataListener) {
        override fun parseResponseData(status: HttpStatus<Any?>) {
            val jData = status.rspJSON
            // Without response JSON the payload is left as received; each device list otherwise
            // comes from a JSON string field, which is empty when absent.
            if (null != jData) {
                val netDevice: String = jData.optString("netDevice")
                val unionDevice: String = jData.optString("unionDevice")
                status.obj = Pair(ObjectJsonMapper.parseJsonList(netDevice, object : TypeToken<List<TermModel>>() {}),
                        ObjectJsonMapper.parseJsonList(unionDevice, object : TypeToken<List<TermModel>>() {}))
            }
            super.parseResponseData(status)
        }
    }
}
