package com.talvatia.pay.saas.data

import android.text.TextUtils
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpParams
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.http.HttpUri
import com.talvatia.pay.saas.http.HttpUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.FuncMenuManager
import com.talvatia.pay.saas.model.DataItemModel
import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.ShopGroupModel
import com.talvatia.pay.saas.model.ShopInfoModel
import com.talvatia.pay.saas.params.ScreenProductParams
import com.talvatia.pay.saas.utils.MmkvUtil
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONException

open class SPData {

    var time: Long = 0L

    companion object {
        var verifySliderParams = "verifySlider"
    }


    fun checkCode(url: String, callBack: (HttpStatus<Any>) -> Unit) {
        val httpParams = HttpUtils.getSPHttpParams()
        httpParams["url"] = url
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_CHECH_CODE,
            httpParams,
            object : com.talvatia.pay.http.HttpCallback<Any>() {
                override fun onResponse(httpStatus: HttpStatus<Any>) {
                    callBack.invoke(httpStatus)
                }
            })
    }


    /**
     * spPermission
     */
    fun loadSpPermission(
        isFromCache: Boolean,
        onDataListener: OnDataListener<List<FuncMenuModel>>
    ) {
        val httpParams = HttpUtils.getSPHttpParams()
        // The menu types are sent as one comma-separated string.
        httpParams["menuTypeList"] = "08,09"
        val loginInfo = LoginCtrl.getInstance().userModel
        if (loginInfo?.isGoodsTypeLimit == true){
            // joinToString uses ", " as its separator, so the ids are sent as e.g. "1, 2".
            httpParams["goodsTypeIds"] = loginInfo.goodsTypeIdList.joinToString()

        }
        if (isFromCache) {
            // 从缓存读
            (FyStorage.getCache<List<FuncMenuModel?>?>(
                "cache_manage_permission"
            )?.toMutableList()?.let {
                if (it.isEmpty()) {
                    return@let
                }
                val status = HttpStatus<List<FuncMenuModel?>>()
                // The code "888888" marks a response built from the local cache rather than from
                // the server, so callers can tell the two apart.
                status.code = "888888"
                status.success = true
                status.obj = it
                onDataListener.callBack(status)

                // The cached menu list is also handed to FuncMenuManager, which the network path
                // below does not do here.
                FuncMenuManager.hanleMenuData(it)
                // Returning here skips the network request, so a non-empty cached menu list is
                // never refreshed in this call; an empty or missing cache falls through to the
                // request below.
                return
            })
        }
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_MANAGE_PERMISSION, httpParams,
            object : HttpCallback<List<FuncMenuModel?>?>() {
                override fun onResponse(httpStatus: HttpStatus<List<FuncMenuModel?>?>) {
                    onDataListener.callBack(httpStatus as HttpStatus<List<FuncMenuModel>>?)
                }
            })
    }



    open fun spCashierShift() {
        val httpParams = HttpUtils.getSPHttpParams()
        HttpUtils.asyncWithUriForSP(HttpUri.SP_CASHIER_SHIFT_IN, httpParams, object : HttpCallback<Any>(){
            override fun onResponse(httpStatus: HttpStatus<Any>?) {
            }
        })
    }

    /**
     * 请求店铺列表
     *
     * @param onDataListener
     */
    fun loadSPShopList( isLoadLocal: Boolean,onDataListener: OnDataListener<Any>) {
        val httpParams = HttpUtils.getSPHttpParams()
        // The shop list is requested for all shops, so the default shopId is removed from the
        // shared parameters.
        httpParams.remove("shopId")
        httpParams["shopTypeList"] = ""
        var shopList: Pair<List<ShopInfoModel>, List<ShopGroupModel>>? = null
        if(isLoadLocal){
            val shopListJson = FyStorage.getCache("cache_shop_list") as String?
            if (!TextUtils.isEmpty(shopListJson)) {
                // If the cached JSON fails to parse, handleShopData returns null and the method
                // falls back to the server request.
                shopList = handleShopData(shopListJson!!,true)
                if(shopList != null){
                    val status = HttpStatus<Any>()
                    status.obj = shopList
                    status.msg ="读取本地缓存"
                    status.success = true
                    status.code = "000000"
                    onDataListener.callBack(status)
                    return
                }
            }
        }
        HttpUtils.asyncWithUriForSP(HttpUri.SP_SHOP_LIST, httpParams,
            object : HttpCallback<Any?>() {
                override fun onParseRspData(status: HttpStatus<Any?>) {
                    super.onParseRspData(status)
                    if (status.success) {
                        // The raw response body is replaced by the parsed Pair of shops and
                        // groups, so onResponse receives the same shape as the local cache path;
                        // on a parse failure obj becomes null.
                        val shopLists = handleShopData(status.obj.toString(), false)
                        status.obj = shopLists
                    }
                }

                override fun onResponse(httpStatus: HttpStatus<Any?>) {
                    onDataListener.callBack(httpStatus)
                }
            })
    }

    private fun handleShopData(
        json: String,
        isLoadLocal: Boolean
    ): Pair<List<ShopInfoModel>, List<ShopGroupModel>>? {
        val shopGroupModels: MutableList<ShopGroupModel> = ArrayList()
        try {
            val shopGroupItemList: MutableList<ShopGroupModel> =
                ObjectJsonMapper.parseJsonList(json, object : TypeToken<List<ShopGroupModel>>() {})

            // A LinkedHashSet keeps the first-seen order and drops a shop listed under several
            // groups, assuming ShopInfoModel defines equality; groups with an empty item list are
            // left out entirely.
            val shopInfoSet = LinkedHashSet<ShopInfoModel>()
            if(!isLoadLocal){
                // Only a fresh server response is written back; re-saving the JSON that was just
                // read from the cache is skipped.
                FyStorage.saveCache("cache_shop_list",json)
            }
            for (shopInfo in shopGroupItemList) {
                if (shopInfo.groupItemInfoList.isNotEmpty()) {
                    shopGroupModels.add(shopInfo)
                    for (groupItem in shopInfo.groupItemInfoList) {
                        groupItem.setKeyAndValue(groupItem.shopName, groupItem.shopId)
                        shopInfoSet.add(groupItem)
                    }
                }
            }
            return Pair(shopInfoSet.toList(), shopGroupModels)
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 首页收款
     */
    fun getHomePageDataPayReceipt(
        queryType: String?,
        onDataListener: OnDataListener<List<DataItemModel?>?>
    ) {
        val httpParams = HttpUtils.getSPHttpParams()
        if(LMAppConfig.isRetailApp()){
            val dataType = MmkvUtil.get("retail_app_data_type","01")
            val userModel = LoginCtrl.getInstance().userModel
            if(userModel != null && !userModel.isStockRole()){
                // Stock roles never send detailType; "01" is the default when nothing is stored.
                httpParams["detailType"] = dataType
            }
        }
        if(!TextUtils.isEmpty(queryType)){
            httpParams["queryType"] = queryType

        }
        val cacheKey =
            "cache_home_page" + LoginCtrl.getInstance().userModel.shopId + httpParams["type"]
        HttpUtils.asyncWithUriForSP(HttpUri.SP_HOME_PAGE_PAY_RECEIPT, httpParams,
            object : HttpCallback<List<DataItemModel?>?>() {
                override fun onResponse(httpStatus: HttpStatus<List<DataItemModel?>?>) {
                    if (httpStatus.success) {
                        httpStatus.obj?.let { FyStorage.saveCache(cacheKey, it) }
                    }
                    onDataListener.callBack(httpStatus)
                }
            })
    }


    /**
     * Recursively renames every nested "children" array to "subTypeList" in place, so the JSON
     * matches the ProductTypeModel field before parsing; the same array is returned.
     */
    fun processSubType(jsonArray:JSONArray):JSONArray {
        for (i in 0 until jsonArray.length()){
            val obj = jsonArray.getJSONObject(i)
            if (obj.has("children") && obj["children"] is JSONArray){
                val children2 = obj.getJSONArray("children")
                obj.put("subTypeList",processSubType(children2))
                obj.remove("children")
            }
        }
        return jsonArray
    }

    /**
     * Returns a depth-first list with each parent before its descendants, e.g. A{B{C}} becomes [A,
     * B, C], and clears every node's subTypeList so each node appears only once, at one level.
     */
    fun flatChildren(typeList: List<ProductTypeModel>):List<ProductTypeModel> {
        val flatList = ArrayList<ProductTypeModel>()
        for (v in typeList){
            flatList.add(v)
            if (v.subTypeList != null && v.subTypeList.isNotEmpty()){
                flatList.addAll(flatChildren(v.subTypeList))
            }
            v.subTypeList.clear()
        }
        return flatList
    }

    /**
     * 获取商品分类列表
     */
    @JvmOverloads
    fun getSpProductTypeListWithCount(
        groupType: String = "00",
        flag: String = "00",
        text: String = "",
        filterNoGoods: String = "1",
        shopId: String = "",
        multiLevel: Boolean = false,
        onDataListener: OnDataListener<List<ProductTypeModel?>?>
    ) {
        val httpParams = HttpUtils.getSPHttpParams()
        httpParams["actonCode"] = groupType
        if(!TextUtils.isEmpty(text)){
            httpParams["typeName"] = text
        }
        httpParams["filterNoGoods"] = filterNoGoods
        httpParams["channelType"] = "01"
        httpParams["flag"] = flag
        val userInfo = LoginCtrl.getInstance().userModel
        if(!TextUtils.isEmpty(shopId)){
            httpParams["shopId"] = shopId
        }else {
            // A white-listed multi-shop merchant without a shop id sends "0" as the shop id;
            // otherwise its own shop id is sent.
            if (userInfo?.isWhiteMchntFlag == true && !userInfo.isSingleShop) {
                if (TextUtils.isEmpty(userInfo.shopId)) {
                    httpParams["shopId"] = "0"
                } else {
                    httpParams["shopId"] = userInfo.shopId
                }
            }
            if(LMAppConfig.isRetailApp() || userInfo?.is31WhiteMchntFlag() == true){
                // The non-null assertion relies on userModel being set in the retail app; if it is
                // null there, this line throws.
                if(userInfo!!.isMchntLevelRole){
                    if(TextUtils.isEmpty(userInfo.shopId)) {
                        httpParams["shopId"] = "0"
                    }
                }
            }
        }

        HttpUtils.asyncWithUriForSP(
            if (LMAppConfig.isRetailApp()) HttpUri.RT_QUERY_PRODUCT_SORT else HttpUri.SP_QUERY_PRODUCT_TYPE_WITH_COUNT,
            httpParams,
            object : HttpCallback<List<ProductTypeModel?>?>() {
                override fun onParseRspData(status: HttpStatus<List<ProductTypeModel?>?>) {
                    super.onParseRspData(status)
                    var list: List<ProductTypeModel>? = null
                    if (status.success) {
                        if(LMAppConfig.isRetailApp()){
                            // In the retail app the response obj is cast directly to JSONArray and
                            // rewritten in place before it is turned back into a string and
                            // parsed.
                            processSubType(status.obj as JSONArray)
                        }
                        try {
                            val productListResult: MutableList<ProductTypeModel> =
                                ObjectJsonMapper.parseJsonList(
                                    status.obj.toString(),
                                    object : TypeToken<List<ProductTypeModel>>() {})

                            // 零售版且不查多级分类时，将子分类拍平为一级
                            if(LMAppConfig.isRetailApp() && !multiLevel){
                                productListResult.forEach {
                                    // Each top-level type keeps its children, but they are
                                    // flattened into a single level, so the result has at most two
                                    // levels.
                                    it.subTypeList = flatChildren(it.subTypeList)
                                }
                            }

                            // With a goods-type limit, only top-level types whose typeId is in the
                            // user's allowed list are kept; their sub-types are not filtered.
                            if (userInfo != null && userInfo.isGoodsTypeLimit) {
                                val filterResult: MutableList<ProductTypeModel> = ArrayList()
                                for (data in productListResult) {
                                    if(userInfo.goodsTypeIdList.contains(data.typeId)){
                                        filterResult.add(data)
                                    }
                                }
                                list = filterResult
                            } else {
                                list = productListResult
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    // obj is replaced by the parsed list; it stays null when the request failed or
                    // the JSON could not be parsed.
                    status.obj = list
                }

                override fun onResponse(httpStatus: HttpStatus<List<ProductTypeModel?>?>) {
                    onDataListener.callBack(httpStatus as HttpStatus<List<ProductTypeModel>>?)
                }
            })
    }

    /**
     * Copies only the filters that are non-empty, so blank ones are left out of the request;
     * isPackageGoods and channelType are always set.
     */
    private fun handleScreen(screenProductParams: ScreenProductParams, httpParams: HttpParams) {
        if (!TextUtils.isEmpty(screenProductParams.isConfSpecGoods)) {
            httpParams["isConfSpecGoods"] = screenProductParams.isConfSpecGoods
        }
        // 默认查询单品
        httpParams["isPackageGoods"] = "0"
        httpParams["channelType"] = screenProductParams.channelType
        val userInfo = LoginCtrl.getInstance().userModel
        if (userInfo != null && userInfo.is31WhiteMchntFlag) {
            val userModel = LoginCtrl.getInstance().userModel
            if (userModel != null && !userModel.isSingleShop) {
                httpParams["source"] = screenProductParams.source
            }
        }
        if (!TextUtils.isEmpty(screenProductParams.isWeighGoods)) {
            httpParams["isWeighGoods"] = screenProductParams.isWeighGoods
        }
        if (!TextUtils.isEmpty(screenProductParams.isChangePrice)) {
            httpParams["isChangePrice"] = screenProductParams.isChangePrice
        }
        if (!TextUtils.isEmpty(screenProductParams.isFixedPriceGoods)) {
            httpParams["isFixedPriceGoods"] = screenProductParams.isFixedPriceGoods
        }
        if (!TextUtils.isEmpty(screenProductParams.isDefGoods)) {
            httpParams["isDefGoods"] = screenProductParams.isDefGoods
        }

        if (!TextUtils.isEmpty(screenProductParams.sellState)) {
            httpParams["sellState"] = screenProductParams.sellState
        }

        if (!TextUtils.isEmpty(screenProductParams.cashierSellState)) {
            httpParams["cashierSellState"] = screenProductParams.cashierSellState
        }

        if (!TextUtils.isEmpty(screenProductParams.isSellOut)) {
            httpParams["isSellOut"] = screenProductParams.isSellOut
        }
        if (!TextUtils.isEmpty(screenProductParams.markPrint)) {
            httpParams["markPrint"] = screenProductParams.markPrint
        }
        if (!TextUtils.isEmpty(screenProductParams.isBindPrint)) {
            httpParams["isBindPrint"] = screenProductParams.isBindPrint
        }

        if (!TextUtils.isEmpty(screenProductParams.hasGoodsAttr)) {
            httpParams["hasGoodsAttr"] = screenProductParams.hasGoodsAttr
        }

        if (!TextUtils.isEmpty(screenProductParams.hasGoodsFeeding)) {
            httpParams["hasGoodsFeeding"] = screenProductParams.hasGoodsFeeding
        }

        if (!TextUtils.isEmpty(screenProductParams.minDiscountPrice)) {
            httpParams["minDiscountPrice"] = screenProductParams.minDiscountPrice
        }

        if (!TextUtils.isEmpty(screenProductParams.maxDiscountPrice)) {
            httpParams["maxDiscountPrice"] = screenProductParams.maxDiscountPrice
        }
    }
}
