/*
 * Wraps the SP back-end endpoints used by the app. Most public methods start from
 * HttpUtils.getSPHttpParams(), add their own fields, and pass the map, an HttpUri and a callback
 * to HttpUtils.asyncWithUriForSP, so the call returns at once and the answer arrives later through
 * an OnDataListener or lambda. Login state is read from LoginCtrl's userModel on every call and
 * decides shopId, role codes and goods-type limits. Several reads first look in FyStorage under
 * fixed keys and, on a hit, hand back a locally built successful HttpStatus without any request;
 * some network paths write those same keys. Callbacks that override onParseRspData reshape
 * status.obj before onResponse delivers it, and the inner callbacks shown here dismiss the
 * progress dialog that their methods open through ActivityManager.
 */
package com.talvatia.pay.saas.data

import java.util.concurrent.atomic.AtomicReference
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
import com.amap.api.services.core.PoiItem
import com.elvishew.xlog.XLog
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.device.utils.Log
import com.talvatia.pay.http.HttpFile
import com.talvatia.pay.http.HttpManager
import com.talvatia.pay.http.HttpMethod
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.config.model.SpBasicConfig
import com.talvatia.pay.saas.constants.DataConstants.DecorationData
import com.talvatia.pay.saas.constants.DataConstants.DecorationData.BANNER_INFO
import com.talvatia.pay.saas.constants.DataConstants.DecorationData.CENTER_DIALOG_INFO
import com.talvatia.pay.saas.constants.DataConstants.DecorationData.HOME_PAGE_COMMON_FUNC
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.manager.UserLoginManager
import com.talvatia.pay.saas.model.AreaModelSet
import com.talvatia.pay.saas.model.BaseNoticeMsgModel
import com.talvatia.pay.saas.model.CenterDialogModel
import com.talvatia.pay.saas.model.CheckInShiftResponseData
import com.talvatia.pay.saas.model.CheckInUserStatusData
import com.talvatia.pay.saas.model.CloudPrinterInfoModel
import com.talvatia.pay.saas.model.CounterModel
import com.talvatia.pay.saas.model.CountryModel
import com.talvatia.pay.saas.model.EditAreaModel
import com.talvatia.pay.saas.model.FinanceTypeModel
import com.talvatia.pay.saas.model.GoodsMenuModel
import com.talvatia.pay.saas.model.JDMchModel
import com.talvatia.pay.saas.model.JDShopModel
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.model.ManufacturerModel
import com.talvatia.pay.saas.model.MchntInfoModel
import com.talvatia.pay.saas.model.MsgNoticeModel
import com.talvatia.pay.saas.model.PayMentMode
import com.talvatia.pay.saas.model.PrintDeviceModel
import com.talvatia.pay.saas.model.PrinterModel
import com.talvatia.pay.saas.model.ProductCodeModel
import com.talvatia.pay.saas.model.ProductInfoCheckModel
import com.talvatia.pay.saas.model.RegionTreeModel
import com.talvatia.pay.saas.model.ShopAdvertModel
import com.talvatia.pay.saas.model.ShopSimpleInfoModel
import com.talvatia.pay.saas.model.ShopSpecItemModel
import com.talvatia.pay.saas.model.ShopSpecModel
import com.talvatia.pay.saas.model.SortProductModel
import com.talvatia.pay.saas.model.SpProductModel
import com.talvatia.pay.saas.model.StallModel
import com.talvatia.pay.saas.model.TableInfoModel
import com.talvatia.pay.saas.model.TakeOutAuthModel
import com.talvatia.pay.saas.model.TermBindInfo
import com.talvatia.pay.saas.model.TermModel
import com.talvatia.pay.saas.model.UpdateGoodsPicParams
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.model.VideoAuditDetailModel
import com.talvatia.pay.saas.model.WxLoginInfo
import com.talvatia.pay.saas.model.WxTokenModel
import com.talvatia.pay.saas.model.WxUserInfo
import com.talvatia.pay.saas.params.BacthCreateTableParams
import com.talvatia.pay.saas.params.PageParams
import com.talvatia.pay.saas.params.RTProductFilterParams
import com.talvatia.pay.saas.params.SaveTermLoginUserInfoParams
import com.talvatia.pay.saas.params.SpWxLoginParams
import com.talvatia.pay.saas.params.SyncUpdateGoodsFiledParams
import com.talvatia.pay.saas.params.TableSortParams
import com.talvatia.pay.saas.params.UpdateMsgModel
import com.talvatia.pay.saas.utils.Convert
import com.talvatia.pay.translate.I18nUtils
import java.util.LinkedHashMap
import kotlin.Pair
import org.json.JSONObject

/**
 * X_SP接口数据提供
 */
open class SPData {

    var time: Long = 0L

    companion object {
        /**
         * Parameter name under which wxLogin sends the form-login flag. It is a var in the
         * companion, so reassigning it changes the key for every later wxLogin call from any
         * instance.
         */
        var verifySliderParams = "verifySlider"

        /**
         * Sent as the qrSize field by sendEmail; nothing else in this class reads it.
         */
        private const val QRCODE_SIZE = 400
    }


    /**
     * Sends the given url to SP_CHECH_CODE and passes the raw HttpStatus to the lambda without any
     * parsing, so the caller must read success, msg and obj itself.
     */
    fun checkCode(url: String, callBack: (HttpStatus<Any>) -> Unit) {
        val httpParams = HttpUtils.getSPHttpParams()
        httpParams["url"] = url
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_CHECH_CODE,
            httpParams,
            object : com.talvatia.pay.http.HttpCallback() {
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
        // The menu types are a fixed list, sent as one comma-separated string.
        httpParams["menuTypeList"] = "08,09"
        val loginInfo = LoginCtrl.getInstance().userModel
        // Users limited to certain goods types also send the allowed type IDs. joinToString() uses
        // its default ", " separator, so IDs 3 and 7 go out as "3, 7".
        if (loginInfo?.isGoodsTypeLimit == true){
            httpParams["goodsTypeIds"] = loginInfo.goodsTypeIdList.joinToString()

        }
        // Cache path. A non-empty list under "cache_manage_permission" is delivered synchronously
        // with code "888888" and then handed to FuncMenuManager.hanleMenuData. The bare return
        // then exits loadSpPermission itself, because let is inline, so no request is made. A
        // missing or empty cached list only leaves the lambda through return@let and falls through
        // to the network request below.
        if (isFromCache) {
            // 从缓存读
            (FyStorage.getCache<List<FuncMenuModel>?>(
                "cache_manage_permission"
            )?.toMutableList()?.let {
                if (it.isEmpty()) {
                    return@let
                }
                val status = HttpStatus<List<FuncMenuModel>>()
                status.code = "888888"
                status.success = true
                status.obj = it
                onDataListener.callBack(status)

                FuncMenuManager.hanleMenuData(it)
                return
            })
        }
        // Network path, taken when isFromCache is false or the cache held nothing usable;
        // LoadSpPermissionCallback receives the response and the listener.
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_MANAGE_PERMISSION, httpParams, LoadSpPermissionCallback(onDataListener))
    }


    /**
     * Notifies SP_CASHIER_SHIFT_IN with only the base parameters and ignores the response. The
     * method is open, so a subclass can replace it.
     */
    open fun spCashierShift() {
        val httpParams = HttpUtils.getSPHttpParams()
        HttpUtils.asyncWithUriForSP(HttpUri.SP_CASHIER_SHIFT_IN, httpParams, object : HttpCallback(){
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
        // Drops any shopId the base parameters carry, so the query is not narrowed to the current
        // shop, and sends an empty shopTypeList.
        httpParams.remove("shopId")
        httpParams["shopTypeList"] = ""
        var shopList: Pair<List<ShopInfoModel>, List<ShopGroupModel>>? = null
        // Local path. The cached raw JSON is parsed with isLoadLocal = true, so it is not written
        // back, and a successful parse is delivered synchronously with code "000000". An empty
        // cache, or a JSON error that makes handleShopData return null, falls through to the
        // request.
        if(isLoadLocal){
            val shopListJson = FyStorage.getCache("cache_shop_list") as String?
            if (!TextUtils.isEmpty(shopListJson)) {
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
            object : HttpCallback() {
                // Runs during parsing, before onResponse. On success the raw response text,
                // status.obj.toString(), is reshaped into the (shops, groups) pair, so the
                // listener never sees the raw JSON. If that parse fails, handleShopData returns
                // null and obj becomes null while success is left as it was.
                override fun onParseRspData(status: HttpStatus<Any?>) {
                    super.onParseRspData(status)
                    if (status.success) {
                        val shopLists = handleShopData(status.obj.toString(), false)
                        status.obj = shopLists
                    }
                }

                override fun onResponse(httpStatus: HttpStatus<Any?>) {
                    onDataListener.callBack(httpStatus)
                }
            })
    }

    /**
     * Turns the group-list JSON into a pair of (distinct shops, non-empty groups). parseJsonList
     * runs before the cache write, so a parse that throws JSONException is never cached. Only
     * network JSON (isLoadLocal false) is saved under "cache_shop_list", and it is saved as the
     * raw text, not as the parsed models.
     */
    private fun handleShopData(
        json: String,
        isLoadLocal: Boolean
    ): Pair<List<ShopInfoModel>, List<ShopGroupModel>>? {
        val shopGroupModels: MutableList<ShopGroupModel> = ArrayList()
        try {
            val shopGroupItemList: MutableList<ShopGroupModel> =
                ObjectJsonMapper.parseJsonList(json, object : TypeToken<List<ShopGroupModel>>() {})

            val shopInfoSet = LinkedHashSet<ShopInfoModel>()
            if(!isLoadLocal){
                FyStorage.saveCache("cache_shop_list",json)
            }
            // Groups without members are dropped. Each member gets shopName as key and shopId as
            // value. The LinkedHashSet keeps first-seen order and collapses members that are equal
            // under ShopInfoModel.equals: groups A[s1, s2], B[], C[s2] give shops [s1, s2] and
            // groups [A, C].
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
        // In the retail app the detail type comes from the MMKV key "retail_app_data_type",
        // defaulting to "01". It is sent for every logged-in user except stock-role users, and a
        // null userModel skips it.
        val httpParams = HttpUtils.getSPHttpParams()
        if(LMAppConfig.isRetailApp()){
            val dataType = MmkvUtil.get("retail_app_data_type","01")
            val userModel = LoginCtrl.getInstance().userModel
            if(userModel != null && !userModel.isStockRole){
                httpParams["detailType"] = dataType
            }
        }
        // queryType is optional; null or empty leaves it out.
        if(!TextUtils.isEmpty(queryType)){
            httpParams["queryType"] = queryType

        }
        // The cache key joins the current shopId with whatever "type" the parameters hold. This
        // method never sets "type", so if the base parameters lack it the key ends in "null", e.g.
        // shop "12" gives "cache_home_page12null".
        val cacheKey =
            "cache_home_page" + LoginCtrl.getInstance().userModel.shopId + httpParams["type"]
        HttpUtils.asyncWithUriForSP(HttpUri.SP_HOME_PAGE_PAY_RECEIPT, httpParams,
            object : TypedHttpCallback<List<DataItemModel?>?>() {
                override fun onResponse(httpStatus: HttpStatus<Any?>) {
                    // Successful non-null results are written under that key. This method never
                    // reads the key, so every call still goes to the network.
                    if (httpStatus.success) {
                        httpStatus.obj?.let { FyStorage.saveCache(cacheKey, it) }
                    }
                    onDataListener.callBack(httpStatus as HttpStatus<List<DataItemModel?>?>)
                }
            })
    }


    /**
     * Rewrites the retail category tree in place so that nested categories sit under
     * "subTypeList", the field parsed into ProductTypeModel below. It works depth first: each
     * "children" array is converted, stored as subTypeList and removed, so [{id:1,
     * children:[{id:2, children:[]}]}] becomes [{id:1, subTypeList:[{id:2, subTypeList:[]}]}]. A
     * "children" value that is not a JSONArray is left as is, and the same array object is
     * returned.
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
     * Flattens in pre-order. Each node is added, then all its descendants, and only afterwards is
     * its own subTypeList cleared, so [A[B[C]], D] gives [A, B, C, D] with every element's
     * subTypeList empty. The clear changes the original objects, so callers must use the returned
     * list rather than the old tree.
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
        // actonCode carries the caller's groupType, and typeName is sent only for non-empty search
        // text.
        httpParams["actonCode"] = groupType
        if(!TextUtils.isEmpty(text)){
            httpParams["typeName"] = text
        }
        httpParams["filterNoGoods"] = filterNoGoods
        httpParams["channelType"] = "01"
        httpParams["flag"] = flag
        val userInfo = LoginCtrl.getInstance().userModel
        // shopId precedence. An explicit shopId wins. Otherwise a multi-shop white-list merchant
        // sends its own shopId, or "0" when it has none. After that, in the retail app or when
        // is31WhiteMchntFlag() is true, a merchant-level role with an empty shopId also sends "0".
        // A single-shop user outside these cases sends no shopId from here.
        if(!TextUtils.isEmpty(shopId)){
            httpParams["shopId"] = shopId
        }else {
            if (userInfo?.isWhiteMchntFlag == true && !userInfo.isSingleShop) {
                if (TextUtils.isEmpty(userInfo.shopId)) {
                    httpParams["shopId"] = "0"
                } else {
                    httpParams["shopId"] = userInfo.shopId
                }
            }
            if(LMAppConfig.isRetailApp() || userInfo?.is31WhiteMchntFlag() == true){
                if(userInfo!!.isMchntLevelRole){
                    if(TextUtils.isEmpty(userInfo.shopId)) {
                        httpParams["shopId"] = "0"
                    }
                }
            }
        }

        // Retail builds use RT_QUERY_PRODUCT_SORT, whose tree processSubType rewrites first. Other
        // builds use SP_QUERY_PRODUCT_TYPE_WITH_COUNT.
        HttpUtils.asyncWithUriForSP(
            if (LMAppConfig.isRetailApp()) HttpUri.RT_QUERY_PRODUCT_SORT else HttpUri.SP_QUERY_PRODUCT_TYPE_WITH_COUNT,
            httpParams,
            object : HttpCallback() {
                // After the base parse, obj is replaced by the model list, or by null when the
                // call failed or a JSONException was thrown, so the listener gets either a list or
                // null. In retail, processSubType runs on obj first and expects it to be a
                // JSONArray.
                override fun onParseRspData(status: HttpStatus<Any?>) {
                    super.onParseRspData(status)
                    var list: List<ProductTypeModel>? = null
                    if (status.success) {
                        if(LMAppConfig.isRetailApp()){
                            processSubType(status.obj as JSONArray)
                        }
                        try {
                            val productListResult: MutableList<ProductTypeModel> =
                                ObjectJsonMapper.parseJsonList(
                                    status.obj.toString(),
                                    object : TypeToken<List<ProductTypeModel>>() {})

                            // 零售版且不查多级分类时，将子分类拍平为一级
                            if(LMAppConfig.isRetailApp() && !multiLevel){
                                // Without multiLevel, every top-level category keeps one flat
                                // level beneath it: A[B[C]] becomes A[B, C].
                                productListResult.forEach {
                                    it.subTypeList = flatChildren(it.subTypeList)
                                }
                            }

                            // Goods-type limits filter only the top-level categories, by typeId.
                            // With allowed IDs [3] and categories 3 and 5, only category 3
                            // remains, together with all of its sub-categories.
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
                    status.obj = list
                }

                override fun onResponse(httpStatus: HttpStatus<Any?>) {
                    onDataListener.callBack(httpStatus as HttpStatus<List<ProductTypeModel?>?>)
                }
            })
    }

    /**
     * Copies the screening filters into the request, sending only non-empty strings. The
     * exceptions are channelType, which is always copied, and isPackageGoods, which is forced to
     * "0". source is added only for multi-shop users whose is31WhiteMchntFlag is set.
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

    /**
     * 种别数查询（带商品数量）
     */
    fun getSpProductTypeListWithCountByScreen(
            screenProductParams: ScreenProductParams,
            multiLevel: Boolean,
            onDataListener: OnDataListener<List<ProductTypeModel>?>
    ) {
        // Fixed query flags for the counted category list. handleScreen layers the screening
        // fields on afterwards and never touches shopId.
        val params = HttpUtils.getSPHttpParams()
        params["actonCode"] = "00"
        params["filterNoGoods"] = "1"
        params["flag"] = "00"
        var mUserModel = LoginCtrl.getInstance().userModel
        // A multi-shop account with no selected shop sends shopId "0". Otherwise the user's shopId
        // is sent, which for a single-shop user may itself be empty.
        if (mUserModel?.shopId.isNullOrEmpty() && !mUserModel.isSingleShop) {
            // 未选门店且非单店时 shopId 传 0
            params["shopId"] = "0"
        } else {
            params["shopId"] = mUserModel?.shopId
        }
        handleScreen(screenProductParams, params)
        HttpUtils.asyncWithUriForSP(
                if (LMAppConfig.isRetailApp()) HttpUri.RT_QUERY_PRODUCT_SORT else HttpUri.SP_QUERY_PRODUCT_TYPE_WITH_COUNT,
                params, object : HttpCallback() {
            // Same reshaping as getSpProductTypeListWithCount. Retail trees are renamed and,
            // without multiLevel, flattened one level; goods-type limits filter the top level; a
            // failed call or a JSONException leaves obj null.
            override fun onParseRspData(status: HttpStatus<Any?>) {
                super.onParseRspData(status)
                var list: List<ProductTypeModel>? = null
                if (status.success) {
                    if (LMAppConfig.isRetailApp()) {
                        processSubType(status.obj as JSONArray)
                    }
                    try {
                        list = ObjectJsonMapper.parseJsonList(status.obj.toString(), object : TypeToken<List<ProductTypeModel>>() {})
                        if (LMAppConfig.isRetailApp() && !multiLevel) {
                            list?.forEach { item ->
                                item.subTypeList = flatChildren(item.subTypeList)
                            }
                        }
                        if (mUserModel?.isGoodsTypeLimit == true) {
                            list = list?.filter { mUserModel.goodsTypeIdList.contains(it.typeId) }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                status.obj = list
            }

            override fun onResponse(httpStatus: HttpStatus<Any?>) {
                onDataListener.callBack(httpStatus as HttpStatus<List<ProductTypeModel>?>)
            }
        })
    }

    /**
     * Uses only the base parameters. ShopRetailAuthCallback replaces obj with a bare Any(), so the
     * listener learns the outcome from success and code, not from obj.
     */
    fun shopRetailAuth(onDataListener: OnDataListener<Any?>?) {
        HttpUtils.asyncWithUriForSP(
                HttpUri.SP_SHOP_RETAIL_AUTH, HttpUtils.getSPHttpParams(), ShopRetailAuthCallback(onDataListener)
        )
    }

    /**
     * 查询最大商品SN
     */
    fun queryMaxGoodsSn(onDataListener: OnDataListener<Int?>) {
        // shopId falls back to "0" only when the base parameters carry none, so an existing shop
        // scope is kept. QueryMaxGoodsSnCallback reads maxShopSn with optInt, which gives 0 when
        // the field is absent.
        val httpUri: HttpUri = HttpUri.SP_QUERYMAXSN
        val params = HttpUtils.getSPHttpParams()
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
        // Same shopId rule as queryMaxGoodsSn. QueryMaxBarcodeCallback reads newBarcode with
        // optString, so a missing field yields an empty string.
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
        // The whole model is serialized into "data", and CreateShopInfoCallback hands back the new
        // shopId as a string.
        val httpUri: HttpUri = HttpUri.SP_CREATE_SHOP
        val params = HttpUtils.getSPHttpParams()
        params["data"] = ObjectJsonMapper.toJson(shopSimpleInfoModel)
        HttpUtils.asyncWithUriForSP(
                httpUri, params, CreateShopInfoCallback(onDataListener)
        )
    }

    /**
     * ShopDeviceSnsCallback splits the response into the netDevice and unionDevice lists.
     */
    fun getShopDeviceSns(onDataListener: OnDataListener<Pair<List<TermModel>?, List<TermModel>?>?>?) {
        HttpUtils.asyncWithUriForSP(
                HttpUri.SP_LOAD_SHOP_SN_LIST, HttpUtils.getSPHttpParams(), ShopDeviceSnsCallback(onDataListener)
        )
    }

    /**
     * 商品种别列表
     */
    fun getSpProductTypeList(text: String = "", shopId: String = "", onDataListener: OnDataListener<List<ProductTypeModel>?>) {
        // Plain category list for pickers. typeName and shopId are sent only when non-empty, so
        // the defaults leave the base scope untouched.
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

    /**
     * Users limited to certain goods types send their allowed IDs as typeIds joined by ", ", e.g.
     * "3, 7"; userModel and its ID list must be non-null here. The listener is cast to non-null
     * Int pairs for GetSpProductSellCountsCallback.
     */
    fun getSpProductSellOutCount(onDataListener: OnDataListener<Pair<Int?, Int?>?>) {
        val params = HttpUtils.getSPHttpParams()
        params["actonCode"] = "00"
        params["channelType"] = "01"
        val userModel = LoginCtrl.getInstance().getUserModel()
        if (userModel.isGoodsTypeLimit) {
            val goodsTypeIdList: List<Long>? = userModel.getGoodsTypeIdList()
            params["typeIds"] = goodsTypeIdList!!.joinToString()
        }
        HttpUtils.asyncWithUriForSP(
                HttpUri.SP_GOODS_SELL_COUNT, params, GetSpProductSellCountsCallback(onDataListener as OnDataListener<Pair<Int, Int>>)
        )
    }

    /**
     * 查询商品列表
     */
    fun getSpProductList(
            queryParams: ProductQueryParams, isShowSingleShopGoodsId: String = "0", screenProductParams: ScreenProductParams? = null, rtFilterParams: RTProductFilterParams? = null, onDataListener: OnDataListener<Pair<Long, List<SpProductModel>?>?>
    ) {
        // Builds the paged goods query. The endpoint and the response callback are chosen at the
        // end, after all filters are set.
        val params = HttpUtils.getSPHttpParams()
        params["banGoodsTypes"] = "02,01,03,04,05"// 不上传组合商品 and 不需要上传档口商品03
        if (!TextUtils.isEmpty(queryParams.shopId)) {
            params["shopId"] = queryParams.shopId
        }
        params["isShowSingleShopGoodsId"] = isShowSingleShopGoodsId
        val userModel: UserModel? = LoginCtrl.getInstance().getUserModel()
        params["chainFlag"] = if (userModel?.isSingleShop == true) "02" else "01"// 01：查询总部；02：查询单店的商品；不传：查询当前门店及总部的商品
        if (!TextUtils.isEmpty(queryParams.seachText)) {
            params["queryParam"] = queryParams.seachText
        }
        params["pageSize"] = queryParams.pageCount
        params["pageNum"] = queryParams.pageIndex
        params["isFormulaGoods"] = "0" // 默认不查询配方商品
        if (!queryParams.queryOnlySelloutProduct) { // 当商品种别为已沽清时，不传种别
            // Category precedence when sold-out-only is off. A non-empty typeTempIdList is sent as
            // the current type followed by that list; otherwise a positive type goes alone as
            // typeTempId; otherwise limitTypeIds are joined with ", ". If none of these apply, no
            // category filter is sent.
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
        // Without screening parameters the flags come from queryParams. queryOnlyMustGoods runs
        // after channelType is set, so it narrows banGoodsTypes and removes channelType even when
        // one was given.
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
                params["sellState"] = ""
            }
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
            // With screening parameters the flags above are skipped, and handleScreen supplies
            // them instead.
            handleScreen(screenProductParams, params)
        }
        // The retail filter is applied last, so any field it sets wins: handleScreen sellState
        // "01" followed by rtFilter sellState "00" sends "00".
        if (rtFilterParams != null) {
            handleRtFilter(rtFilterParams, params)
        }
        // GetSpProductListCallback delivers the pair (totalRows, goods list).
        HttpUtils.asyncWithUriForSP(
                if (LMAppConfig.isRetailApp()) HttpUri.RT_QUERY_GOODS_LIST else HttpUri.SP_GOODS_PAGE_LIST, params, GetSpProductListCallback(onDataListener)
        )
    }

    /**
     * Copies every non-null retail filter. Unlike handleScreen, an empty string is still sent,
     * because only null is skipped.
     */
    private fun handleRtFilter(
            rtFilterParams: RTProductFilterParams, httpParams: HttpParams
    ) {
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
        // Goods query for sales management. The category goes as typeId only when positive, and
        // shopId only when non-empty.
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
        // Deletion request with operation audit fields: reqSys "0006", the localized goods-library
        // menu name and the current shopId. Spec goods add isSpecGoods "1" and the owning shopId
        // to the JSON data. Plain goods send only the ID and name lists, serialized as JSON arrays
        // in the given order.
        val params = HttpUtils.getSPHttpParams()
        params["reqSys"] = "0006"
        params["senOpeMenu"] = I18nUtils.getString(R.string.shang_pin_ku)
        params["senOpeShopId"] = LoginCtrl.getInstance().userModel.shopId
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
        // Sends only the base parameters to whichever uri the caller picks. CancelAuthCallback
        // delivers a bare Any() on completion.
        HttpUtils.asyncWithUriForSP(
                uri, HttpUtils.getSPHttpParams(), CancelAuthCallback(onDataListener)
        )
    }

    /**
     * After the list parse, categories without a big picture get a local icon: top-level ones
     * (parentId 0) get one mipmap and all others the second. A null list is skipped.
     */
    class GetSpProductTypeListCallback(onDataListener: OnDataListener<List<ProductTypeModel>?>?) :
            ListCallback<ProductTypeModel?>(onDataListener) {
        override fun onParseRspData(status: HttpStatus<Any?>) {
            super.onParseRspData(status)
            (status.obj as List<ProductTypeModel>?)?.forEach {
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

    /**
     * Wraps the parsed goods list with the total row count for paging.
     */
    class GetSpProductListCallback(onDataListener: OnDataListener<Pair<Long, List<SpProductModel>?>?>?) :
            BaseDataCallback<Pair<Long, List<SpProductModel>?>?, List<SpProductModel>?>(onDataListener) {
        override fun parseResponseData(status: HttpStatus<List<SpProductModel>?>) {
            super.parseResponseData(status)
        }

        /**
         * Order matters here. parseData fills obj with the list, which is wrapped as
         * Pair(totalRows, list) before the base onParseRspData runs. totalRows is 0 when
         * rspJSONObject is null or lacks the field, and a null list leaves obj null.
         */
        override fun onParseRspData(status: HttpStatus<Any?>) {
            parseData(status)
            status.obj = (status.obj as List<SpProductModel>?)?.let { Pair(status.rspJSONObject?.optLong("totalRows") ?: 0L, it) }
            super.onParseRspData(status)
        }
    }

    class GetSpProductListByTypeCallback(onDataListener: OnDataListener<List<SpProductModel>?>?) :
            ListCallback<SpProductModel?>(onDataListener)

    /**
     * Replaces obj with a bare Any() before the base parse, so the listener gets a non-null object
     * that carries no data.
     */
    class CancelAuthCallback(onDataListener: OnDataListener<Any?>?) :
            BaseDataCallback<Any?, Any?>(onDataListener) {
        override fun parseResponseData(status: HttpStatus<Any?>) {
            status.obj = Any()
            super.parseResponseData(status)
        }
    }

    /**
     * Reads maxShopSn from the response object, which must be non-null here.
     */
    class QueryMaxGoodsSnCallback(onDataListener: OnDataListener<Int?>?) :
            BaseDataCallback<Int?, Any?>(onDataListener) {
        override fun parseResponseData(status: HttpStatus<Any?>) {
            status.obj = status.rspJSONObject!!.optInt("maxShopSn")
            super.parseResponseData(status)
        }
    }

    /**
     * newBarcode is read with optString, so an absent field becomes "".
     */
    class QueryMaxBarcodeCallback(onDataListener: OnDataListener<String?>?) :
            BaseDataCallback<String?, Any?>(onDataListener) {
        override fun parseResponseData(status: HttpStatus<Any?>) {
            status.obj = status.rspJSONObject!!.optString("newBarcode")
            super.parseResponseData(status)
        }
    }

    /**
     * Returns the created shop's shopId, or "" if the response lacks it.
     */
    class CreateShopInfoCallback(onDataListener: OnDataListener<Any?>?) :
            BaseDataCallback<Any?, Any?>(onDataListener) {
        override fun parseResponseData(status: HttpStatus<Any?>) {
            status.obj = status.rspJSONObject!!.optString("shopId")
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

    /**
     * Unlike CancelAuthCallback, obj is overwritten only after the base parse has run.
     */
    class DeleteGoodsCallback(onDataListener: OnDataListener<Any?>) :
            BaseDataCallback<Any?, Any?>(onDataListener) {
        override fun parseResponseData(status: HttpStatus<Any?>) {
            super.parseResponseData(status)
            status.obj = Any()
        }
    }

    /**
     * When rspJSONObject is null, obj is left as the base parse produced it. Otherwise netDevice
     * and unionDevice are read as JSON strings and parsed separately into the first and second
     * element of the pair.
     */
    class ShopDeviceSnsCallback(onDataListener: OnDataListener<Pair<List<TermModel>?, List<TermModel>?>?>?) :
            BaseDataCallback<Pair<List<TermModel>?, List<TermModel>?>?, Any?>(onDataListener) {
        override fun parseResponseData(status: HttpStatus<Any?>) {
            val jData = status.rspJSONObject
            if (null != jData) {
                val netDevice: String = jData.optString("netDevice")
                val unionDevice: String = jData.optString("unionDevice")
                val lists = Pair(ObjectJsonMapper.parseJsonList(netDevice, object : TypeToken<List<TermModel>>() {}),
                        ObjectJsonMapper.parseJsonList(unionDevice, object : TypeToken<List<TermModel>>() {}))
                // The pickers show a device by its serial number (key) and pick its id (value).
                (lists.first.orEmpty() + lists.second.orEmpty()).forEach { it.setKeyAndValue(it.tmSerialNo, it.tmTalvatiaId) }
                status.obj = lists
            }
            super.parseResponseData(status)
        }
    }

	/**
	 * JD take-out cancellation, sent with only the base parameters.
	 */
	fun jdTakeOutAuthShopCancel(onDataListener: OnDataListener<Any>) {
		val params = HttpUtils.getSPHttpParams()
		HttpUtils.asyncWithUriForSP(HttpUri.SP_GOTO_JD_TAKE_OUT_AUTH_SHOP_CANCEL, params,
			JdTakeOutAuthShopCancelCallback(onDataListener))
	}

	/**
	 * applyStatus 2 and authStatus 3 are fixed filters. queryMchntCd copies the base mchntCd, so
	 * it is null when the base parameters lack one.
	 */
	fun getJDToken(onDataListener: OnDataListener<List<JDMchModel>>) {
		val params = HttpUtils.getSPHttpParams()
		params["applyStatus"] = 2
		params["authStatus"] = 3
		params["queryMchntCd"] = params["mchntCd"]
		HttpUtils.asyncWithUriForSP(HttpUri.SP_GOTO_JD_TAKE_OUT_JD_TOKEN, params,
			GetJDTokenCallback(onDataListener))
	}

	/**
	 * Only the first page, with at most 100 JD shops, is requested.
	 */
	fun loadJDShop(venderId: String, appKey: String, onDataListener: OnDataListener<List<JDShopModel>>) {
		val params = HttpUtils.getSPHttpParams()
		params["venderId"] = venderId
		params["appKey"] = appKey
		params["pageNum"] = 1
		params["pageSize"] = 100
		HttpUtils.asyncWithUriForSP(HttpUri.SP_GOTO_JD_TAKE_OUT_JD_SHOP_LIST, params,
			LoadJDShopCallback(onDataListener))
	}

	/**
	 * Binds the chosen JD store by poiId and switches take-out authorization on.
	 */
	fun jDShopAuth(poiId: String, onDataListener: OnDataListener<Any>) {
		val params = HttpUtils.getSPHttpParams()
		params["poiId"] = poiId
		//外卖权限开关状态(1开通0关闭)
		params["takeoutAuth"] = "1"
		HttpUtils.asyncWithUriForSP(HttpUri.SP_GOTO_JD_TAKE_OUT_AUTH, params,
			JDShopAuthCallback(onDataListener))
	}

	/**
	 * Multi-shop deletion. shopIds goes into the JSON data only when non-null, so null sends just
	 * the ID and name lists; the listener is cast so DeleteGoodsCallback can be reused.
	 */
	fun deleteGoods(idList: List<Long>, goodsNameList: List<String>, shopIds: MutableList<Long>?, onDataListener: OnDataListener<Any>) {
		val params = HttpUtils.getSPHttpParams()
		params["reqSys"] = "0006"
		params["senOpeMenu"] = I18nUtils.getString(R.string.shang_pin_ku)
		params["senOpeShopId"] = LoginCtrl.getInstance().userModel.shopId
		val data = mutableMapOf(Pair("idList", idList), Pair("goodsNameList", goodsNameList))
		if (shopIds != null)
			data["shopIds"] = shopIds
		params["data"] = ObjectJsonMapper.toJson(data)

		HttpUtils.asyncWithUriForSP(HttpUri.SP_PRODUCT_DELETE, params, DeleteGoodsCallback(onDataListener as OnDataListener<Any?>))
	}

	/**
	 * 查询外卖授权状态
	 */
	fun queryTakeoutAuth(onDataListener: OnDataListener<TakeOutAuthModel>?) {
		// Queries the take-out authorization state with only the base parameters.
		val params = HttpUtils.getSPHttpParams()
		HttpUtils.asyncWithUriForSP(HttpUri.SP_QUERY_TAKE_OUT, params, QueryTakeoutAuthCallback(onDataListener))
	}

	/**
	 * 保存装修配置数据
	 */
	fun saveDecorationData(decorationData: DecorationData, obj: Any, onDataListener: OnDataListener<Any>?) {
		// Serializes a decoration payload, with isBoss "01" for merchant-level roles and "00"
		// otherwise. A List becomes JSON text parsed into a JSONArray, a JSONObject is sent as its
		// string, and any other type sends no jsonData while isJsonArray stays true. If conversion
		// throws, the listener, which must be non-null, gets HttpStatus("-1", localized failure
		// text) and no request is made.
		val params = HttpUtils.getSPHttpParams()
		var url = decorationData.saveKey
		XLog.i("  保存装修数据 : " + decorationData.desc)
		params["isBoss"] = if (LoginCtrl.getInstance().userModel?.isMchntLevelRole == true) "01" else "00"
		params["mainType"] = decorationData.mainType
		params["subType"] = decorationData.subType
		var isJsonArray = true
		try {
			when (obj) {
				is List<*> -> {
					val json = ObjectJsonMapper.toJson(obj)
					params["jsonData"] = JSONArray(json)
					isJsonArray = true
				}
				is JSONObject -> {
					params["jsonData"] = obj.toString()
					isJsonArray = false
				}
			}
		} catch (e: Exception) {
			XLog.e("saveDecorationData  保存装修数据 处理失败", e)
			onDataListener!!.callBack(HttpStatus("-1", I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai)))
			return
		}

		// isJsonArray and the entry's saveKey reach SaveDecorationDataCallback inside
		// AtomicReference wrappers.
		HttpUtils.asyncWithUriForSP(HttpUri.SP_SAVE_DECORATION_DATA, params,
			SaveDecorationDataCallback(AtomicReference(isJsonArray), AtomicReference(url), onDataListener))
	}

	/**
	 * 获取装修配置数据
	 */
	fun <T> loadDecorationData(decorationData: DecorationData, isFromCache: Boolean, isSaveCache: Boolean, onDataListener: OnDataListener<Any>?) {
		// Only the banner, home common-function and center-dialog entries can be served from
		// cache, and only when the cached list is non-empty. Every other entry, and every empty
		// cache, goes to SP_QUERY_DECORATION_DATA. The cache key is the entry's saveKey, the same
		// key saveDecorationData passes on.
		val params = HttpUtils.getSPHttpParams()
		XLog.i("  获取装修数据 : " + decorationData.desc)
		val url = decorationData.saveKey
		if (isFromCache) {
			when (decorationData) {
				BANNER_INFO,
				HOME_PAGE_COMMON_FUNC,
				CENTER_DIALOG_INFO -> {
					val cacheList = FyStorage.getCache<List<*>>(url)
					if (!cacheList.isNullOrEmpty()) {
						val data = HttpStatus<Any>()
						data.success = true
						data.obj = cacheList
						onDataListener?.callBack(data)
						return
					}
				}
				else -> {
				}
			}
		}

		params["isBoss"] = if (LoginCtrl.getInstance().userModel?.isMchntLevelRole == true) "01" else "00"
		params["mainType"] = decorationData.mainType
		params["subType"] = decorationData.subType
		HttpUtils.asyncWithUriForSP(HttpUri.SP_QUERY_DECORATION_DATA, params, LoadDecorationDataCallback(
			decorationData, isSaveCache, AtomicReference(url), isFromCache, onDataListener))
	}

	/**
	 * Overwrites the center-dialog cache directly; loadDecorationData serves this list on its next
	 * isFromCache call.
	 */
	fun updateDecorationDataCache(list: List<CenterDialogModel>) {
		val url = DecorationData.CENTER_DIALOG_INFO.saveKey
		Log.d("updateDecorationDataCache", list.toString())
		FyStorage.saveCache(url, list)
	}

	/**
	 * shopAreaInfoList is a JSON string nested in a map, and data itself is put as a map rather
	 * than as a JSON string. shopId must be numeric text, because toLong() throws
	 * NumberFormatException for "" or letters before any request is sent.
	 */
	fun saveAreaSets(areaModels: List<AreaModelSet>, shopId: String, listener: OnDataListener<Any>?) {
		val params = HttpUtils.getSPHttpParams()
		val data = mutableMapOf<String, Any?>()
		val json = ObjectJsonMapper.toJson(areaModels)
		data["shopAreaInfoList"] = json
		data["shopId"] = shopId.toLong()
		params["data"] = data

		HttpUtils.asyncWithUriForSP(HttpUri.SP_SAVE_AREW_DETAIL, params, SaveAreaSetsCallback(listener))
	}

	/**
	 * An empty shopId leaves any base shopId in place.
	 */
	open fun loadAreaDetail(shopId: String, onDataListener: OnDataListener<List<AreaModelSet>>? = null) {
		val params = HttpUtils.getSPHttpParams()
		if (shopId != "") {
			params["shopId"] = shopId
		}
		HttpUtils.asyncWithUriForSP(HttpUri.SP_AREA_PER_PAY_DETAIL, params, LoadAreaDetailCallback(onDataListener))
	}

	/**
	 * Paged area list; pageSize defaults to 50, and an empty shopId keeps the base scope.
	 */
	open fun loadShopAreaInfoList(pageNum: Int, shopId: String, pageSize: Int = 50, onDataListener: OnDataListener<List<EditAreaModel>>? = null) {
		val params = HttpUtils.getSPHttpParams()
		if (shopId != "") {
			params["shopId"] = shopId
		}
		params["pageNum"] = pageNum
		params["pageSize"] = pageSize
		HttpUtils.asyncWithUriForSP(HttpUri.AREA_LOAD_AREA_INFO_LIST, params, LoadShopAreaInfoListCallback(onDataListener))
	}

	fun saveOrCreateAreaModel(
		areaModel: EditAreaModel,
		shopId: String,
		listener: OnDataListener<EditAreaModel>?
	) {
		val params = HttpUtils.getSPHttpParams()
		// areaId is sent only when positive, so a model with areaId 0 goes without it. The type
		// and must-goods IDs come from the model's own formatting helpers, called with false.
		if (areaModel.areaId > 0) {
			params["areaId"] = areaModel.areaId
		}
		params["areaName"] = areaModel.areaName
		params["areaSn"] = areaModel.areaSn
		params["minCostAmt"] = areaModel.minCostAmt
		params["typeIds"] = areaModel.getShowProductTypeNameOrParams(false)
		params["goodsIds"] = areaModel.getShowMustGoodsNameOrParams(false)
		params["shopId"] = shopId

		HttpUtils.asyncWithUriForSP(HttpUri.SP_SAVE_SHOP_AREA_INFO, params, SaveOrCreateAreaModelCallback(listener))
	}

	/**
	 * shopId is taken from the area model, not from the logged-in user.
	 */
	fun deleteShopArea(areaModel: EditAreaModel, listener: OnDataListener<Any>?) {
		val params = HttpUtils.getSPHttpParams()
		params["areaId"] = areaModel.areaId
		params["shopId"] = areaModel.shopId
		HttpUtils.asyncWithUriForSP(HttpUri.SP_DELETE_SHOP_AREA_INFO, params, DeleteShopAreaCallback(listener))
	}

	/**
	 * goodsLogoList is JSON-encoded before the whole map is encoded again, so it arrives as a
	 * string inside data. syncShopIdList is included only when non-null.
	 */
	fun batchUpdateGoodsPic(uParams: UpdateGoodsPicParams, listener: OnDataListener<Any>?) {
		val params = HttpUtils.getSPHttpParams()
		val data = mutableMapOf<String, Any?>()
		data["channelTypeList"] = uParams.channelTypeList
		data["goodsIdList"] = uParams.goodsIdList
		data["goodsLogoList"] = ObjectJsonMapper.toJson(uParams.goodsLogoList)

		if (uParams.syncShopIdList != null) {
			data["syncShopIdList"] = uParams.syncShopIdList!!
		}
		data["goodsLogo"] = uParams.goodsLogo
		params["data"] = ObjectJsonMapper.toJson(data)

		HttpUtils.asyncWithUriForSP(HttpUri.PRODUCT_BATCH_UPDATE, params, BatchUpdateGoodsPicCallback(listener))

	}

	/**
	 * Uses the oldSpDataUrl base and sends the WeChat code with configEnv "MX".
	 */
	fun getZzbAppWxLoginInf(vxCode: String, listener: OnDataListener<WxLoginInfo>) {
		val params = HttpUtils.getSPHttpParams()
		params["code"] = vxCode
		params["configEnv"] = "MX"
		HttpUtils.asyncWithUriForSP(LMAppConfig.oldSpDataUrl(), HttpUri.SP_GET_ZZB_APP_WX_LOGIN_INF, params,
			GetZzbAppWxLoginInfCallback(listener))

	}

	/**
	 * Region filters nest: a city is sent only with a province, and counties only with a city.
	 * Counties are comma-joined, so ["a","b","c"] becomes "a,b,c".
	 */
	fun queryVXBindUser(openId: String, queryParam: String, selectedProvinceCode: String?, selectedCityCode: String?,
											selectedCountyCdList: List<String>?, listener: OnDataListener<List<WxUserInfo>>) {
		val params = HttpUtils.getSPHttpParams()
		params["openId"] = openId
		if (!TextUtils.isEmpty(queryParam))
			params["queryParam"] = queryParam

		if (!TextUtils.isEmpty(selectedProvinceCode)) {
			params["provCd"] = selectedProvinceCode
			if (!TextUtils.isEmpty(selectedCityCode)) {
				params["regionCd"] = selectedCityCode
				if (!selectedCountyCdList.isNullOrEmpty()) {
					val countyCdBuilder = StringBuilder()
					selectedCountyCdList.forEachIndexed { index, code ->
						countyCdBuilder.append(code)
						if (index != selectedCountyCdList.size - 1) countyCdBuilder.append(",")
					}
					params["countyCdList"] = countyCdBuilder.toString()
				}
			}
		}

		// One timestamp value goes into both the timestamp field and the signed text, so the two
		// always match. key is the MD5 hex of openId, timestamp and a fixed suffix joined by "|".
		val timestamp = System.currentTimeMillis().toString()
		params["timestamp"] = timestamp

		val stringBuilder = java.lang.StringBuilder()
		stringBuilder.append(openId).append("|").append(timestamp).append("|SCAN_LOGIN_SALT_PLACEHOLDER")
		val md5 = Convert.MD5EncodeToHex(stringBuilder.toString())
		params["key"] = md5

		HttpUtils.asyncWithUriForSP(LMAppConfig.oldSpDataUrl(), HttpUri.SP_LOGIN_QUERY_WX_BINDUSER, params,
			QueryVXBindUserCallback(listener))
	}

    // 查询扫码绑定用户的门店分布
    fun queryVXBindUserShopDistrubtion(
        openId: String,
        listener: OnDataListener<List<RegionTreeModel>>
    ) {
        // Same signing scheme as queryVXBindUser with its own fixed suffix: MD5 hex of
        // "openId|timestamp|suffix".
        val params = HttpUtils.getSPHttpParams()
        params.put("openId", openId)
        val timestamp = System.currentTimeMillis().toString()
        params.put("timestamp", timestamp)
        params.put("key", Convert.MD5EncodeToHex("$openId|$timestamp|talvatia_scan_login"))
        HttpUtils.asyncWithUriForSP(
            LMAppConfig.oldSpDataUrl(),
            HttpUri.SP_LOGIN_QUERY_WX_SHOP_DISTURBTION,
            params,
            object : HttpCallback() {
                // Only calls super; the region parsing happens in onResponse.
                override fun onParseRspData(status: HttpStatus<Any>?) {
                    super.onParseRspData(status)
                }

                override fun onResponse(status: HttpStatus<Any>) {
                    // On success the JSON is parsed and regions without a code are pruned. If
                    // parsing throws, the exception is logged and obj keeps its unparsed value,
                    // and the listener is still called with it, cast to the region list type.
                    if (status.success) {
                        try {
                            val regions = ObjectJsonMapper.parseJsonList(
                                status.obj.toString(),
                                object : TypeToken<List<RegionTreeModel>>() {})
                            status.obj = filterInvalidRegion(regions)
                        } catch (e: Exception) {
                            XLog.i("    Exception    " + e.message)
                            e.printStackTrace()
                        }
                    }
                    @Suppress("UNCHECKED_CAST")
                    listener.callBack(status as HttpStatus<List<RegionTreeModel>>)
                }
            })
    }

    // 去掉没有code的区域, 子区域递归处理
    private fun filterInvalidRegion(regions: List<RegionTreeModel>): MutableList<RegionTreeModel> {
        // Drops each node whose code is null, together with its whole subtree, and prunes the
        // children of kept nodes recursively; null children stay null. For example, [R1(code "11",
        // children [C1(no code), C2("1101")]), R2(no code)] becomes [R1 with children [C2]].
        val validRegions: MutableList<RegionTreeModel> = ArrayList()
        for (model in regions) {
            if (model.code != null) {
                model.children = model.children?.toMutableList()?.let { filterInvalidRegion(it) }
                validRegions.add(model)
            }
        }
        return validRegions
    }

    // 新的扫码登录, 绑定账号
    fun bindAccount(params: SpWxLoginParams, listener: OnDataListener<Any>?) {
        // The optional password and mchntCd go only when non-empty. loginChannel "01" and
        // configEnv "MX" are fixed, and key is passed through from the caller rather than computed
        // here.
        val p = HttpUtils.getSPHttpParams()
        p.put("bindType", params.bindType)
        p.put("loginKey", params.loginKey)
        p.put("account", params.account)
        if (!TextUtils.isEmpty(params.loginPwd)) {
            p.put("loginPwd", params.loginPwd)
        }
        if (!TextUtils.isEmpty(params.mchntCd)) {
            p.put("mchntCd", params.mchntCd)
        }
        p.put("loginChannel", "01")
        p.put("openId", params.openId)
        p.put("unionId", params.unionId)
        p.put("key", params.key)
        p.put("configEnv", "MX")
        HttpUtils.asyncWithUriForSP(
            LMAppConfig.oldSpDataUrl(),
            HttpUri.SP_WX_BIND_ACCOUNT,
            p, BindAccountCallback(listener)
        )
    }

    //新的扫码登录接口, 重新获取SaaS登录信息
    fun wxLogin(
        openId: String?,
        account: String?, formLogin: Boolean,
        listener: OnDataListener<Any>?
    ) {
        // key is the MD5 hex of "account|openId|timestamp|suffix", with account first; a null
        // account or openId appears as the text "null" in the signed string.
        // UserLoginManager.doLoginSp runs the login itself.
        val p = HttpUtils.getSPHttpParams()
        p.put("openId", openId)
        val timestamp = System.currentTimeMillis().toString()
        p.put("timestamp", timestamp)
        //是否为普通账号密码登录(true-是,false-否)
        p.put(verifySliderParams, formLogin.toString())
        p.put(
            "key",
            Convert.MD5EncodeToHex("$account|$openId|$timestamp|talvatia_scan_login")
        )
        p.put("account", account)
        UserLoginManager.doLoginSp(false, HttpUri.SP_LOGIN_CHANGE_WX_USER, p, listener)
    }


    /**
     * The app ID and the secret both come from LMAppConfig.getWxAppId(), which is called once for
     * each value.
     */
    fun getWxTokenAndTicket(listener: OnDataListener<WxTokenModel>) {
        val p = HttpUtils.getSPHttpParams()
        p.put("appId", LMAppConfig.getWxAppId().first)
        p.put("appSecret", LMAppConfig.getWxAppId().second)
        HttpUtils.asyncWithUriForSP(HttpUri.SP_GET_WX_TOKEN_AND_TICKETS, p,
            GetWxTokenAndTicketCallback(listener))
    }

    /**
     * A null or empty shopId is sent as "0".
     */
    fun changeShop(deviceId: String, shopId: String?, listener: OnDataListener<Any>?) {
        val p = HttpUtils.getSPHttpParams()
        p["deviceId"] = deviceId
        if (!TextUtils.isEmpty(shopId)) {
            p.put("shopId", shopId)
        } else {
            p.put("shopId", "0")
        }
        HttpUtils.asyncWithUriForSP(HttpUri.SP_CHANGE_SHOP, p, ChangeShopCallback(listener))
    }


    // 保存用户信息
    fun saveTermLoginUserInfo(
        params: SaveTermLoginUserInfoParams,
        listener: OnDataListener<Any>? = null
    ) {
        // Copies the terminal login record field by field without any checks; listener defaults to
        // null.
        val p = HttpUtils.getSPHttpParams()
        p.put("mchntCd", params.mchntCd)
        p.put("mftId", params.mftId)
        p.put("deviceId", params.deviceId)
        //手机型号
        p.put("deviceModel", params.deviceModel)
        //系统版本号
        p.put("deviceVer", params.deviceVer)
        p.put("openBeginTime", params.openBeginTime)
        p.put("openEndTime", params.openEndTime)
        p.put("chainFlag", params.chainFlag)
        p.put("groupId", params.groupId)
        //角色ID
        p.put("roleType", params.roleType)
        p.put("singleShopId", params.singleShopId)

        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_MSG_LOGIN_USER_INFO,
            p,
            SaveTermLoginUserInfoCallback(listener)
        )
    }

    // 桌号设置中查询桌台区域
    fun loadAreaListForTableSetting(onDataListener: OnDataListener<List<EditAreaModel>>?) {
        // pageSize 999 loads all areas in one page.
        val p = HttpUtils.getSPHttpParams()
        p.put("pageSize", 999)
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_TABLE_SETTING_LOAD_AREA_LIST,
            p,
            LoadAreaListForTableSettingCallback(onDataListener)
        )
    }

    // 桌号设置中批量删除桌号
    fun batchDeteleTable(
        tableList: List<TableInfoModel>,
        listener: OnDataListener<Any>?
    ) {
        // Table IDs are comma-joined, e.g. tables 4 and 9 give "4,9"; an empty list sends "".
        val p = HttpUtils.getSPHttpParams()
        var tableIds = StringBuilder("")
        for (tableInfo in tableList) {
            if (!TextUtils.isEmpty(tableIds.toString())) {
                tableIds.append(",")
            }
            tableIds.append(tableInfo.tableId)
        }
        p["tableIdList"] = tableIds.toString()
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_TABLE_SETTING_BATCH_DETELE_TABLE,
            p,
            BatchDeteleTableCallback(listener)
        )
    }

    //桌号设置中保存排序
    fun sortTable(
        tableList: List<TableSortParams>,
        listener: OnDataListener<Any>?
    ) {
        // Sent as data = {"sortList": [...]}, with the list serialized by ObjectJsonMapper.
        val p = HttpUtils.getSPHttpParams()
        val map = mapOf<String, Any>(Pair("sortList", tableList))
        p["data"] = ObjectJsonMapper.toJson(map)
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_TABLE_SETTING_SORT_TABLE,
            p,
            SortTableCallback(listener)
        )
    }

    // 批量建台
    fun batchCreateTable(
        params: BacthCreateTableParams,
        listener: OnDataListener<Any>?
    ) {
        // unluckyNumList is the only optional field and goes only when non-empty.
        val p = HttpUtils.getSPHttpParams()
        p.put("areaId", params.areaId)
        p.put("endNum", params.endNum)
        p.put("seatNum", params.seatNum)
        p.put("startNum", params.startNum)
        p.put("initialLetter", params.initialLetter)
        p.put("suffixLetter", params.suffixLetter)
        if (!TextUtils.isEmpty(params.unluckyNumList)) {
            p.put("unluckyNumList", params.unluckyNumList)
        }
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_TABLE_SETTING_BATCH_ADD_TABLE,
            p,
            BatchCreateTableCallback(listener)
        )
    }

    // 桌号设置中查询某个区域的桌号
    fun loadTableListForTableSetting(
        areaId: String,
        onDataListener: OnDataListener<List<TableInfoModel>>?
    ) {
        // One page of up to 999 tables, with pageNum 0 rather than the 1 used by other paged calls
        // in this class.
        val p = HttpUtils.getSPHttpParams()
        p.put("pageSize", 999)
        p.put("pageNum", 0)
        p.put("areaId", areaId)
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_TABLE_SETTING_LOAD_TABLE_LIST,
            p,
            LoadTableListForTableSettingCallback(onDataListener)
        )
    }

    //设置单品临时口味限售状态
    fun spSpecTempSellState(
        specName: String,
        specTempId: Long,
        detailTempIdList: MutableList<Long>,
        detailNameList: MutableList<String>,
        isSellState: Boolean,
        listener: OnDataListener<Any>? = null
    ) {
        // List.toString() gives "[1, 2]"; removing the ", " spacing and the brackets turns it into
        // "1,2", and names are treated the same way. sellState is "01" when selling and "00"
        // otherwise.
        val p = HttpUtils.getSPHttpParams()
        p["specName"] = specName
        p["specTempId"] = specTempId
        p["detailTempIdList"] = detailTempIdList.toString().replace(", ", ",").replace("[", "")
            .replace("]", "").trim()
        p["detailNameList"] = detailNameList.toString().replace(", ", ",").replace("[", "")
            .replace("]", "").trim()
        if (isSellState) {
            p["sellState"] = "01"
        } else {
            p["sellState"] = "00"
        }
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_SPECTEMP_SELLSTATE, p,
            SpSpecTempSellStateCallback(listener)
        )
    }

    /**
     * Asks whether the configured merchant is on white-list type "09".
     */
    fun isInWhite(listener: OnDataListener<Boolean>?) {
        val p = HttpUtils.getSPHttpParams()
        p["whiteListType"] = "09"
        p["whiteListMchntCd"] = LMAppConfig.mchntCd
        HttpUtils.asyncWithUriForSP(HttpUri.SP_WHITE_LIST_MCHNT, p, IsInWhiteCallback(listener))
    }

    //通过终端id查询桌台，判断是否已经绑定
    fun getTableByTermId(termId: String, listener: OnDataListener<Pair<String, Boolean>>?) {
        // termId is also handed to GetTableByTermIdCallback, whose listener receives a (String,
        // Boolean) pair.
        val p = HttpUtils.getSPHttpParams()
        p["termId"] = termId
        HttpUtils.asyncWithUriForSP(HttpUri.SP_GET_TABLE_BY_TERM_ID, p,
            GetTableByTermIdCallback(termId, listener))
    }

    //绑定电子码牌接口
    fun bindQuickPayCode(termId: String, qrCodeUrl: String, listener: OnDataListener<Any>?) {
        // The terminal goes as tmTalvatiaId, and qrCodeUrl only when non-empty.
        val p = HttpUtils.getSPHttpParams()
        p["tmTalvatiaId"] = termId
        if (!TextUtils.isEmpty(qrCodeUrl)) {
            p["qrCodeUrl"] = qrCodeUrl
        }
        HttpUtils.asyncWithUriForSP(HttpUri.SP_BIND_SED_TERM, p,
            BindQuickPayCodeCallback(listener))
    }

    //批量绑定桌台
    fun batchBindTable(
        mutableList: MutableList<TermBindInfo>,
        tableId: Long?=null,
        listener: OnDataListener<Any>?
    ) {
        // data is a JSONObject. It holds shopId as a number when the user has a non-empty shopId
        // (toLong() throws on non-numeric text), tableInfoList from the serialized list, and
        // tableId only when given. A serialization error sends HttpStatus("-1", ...) to the
        // listener, which must then be non-null, and skips the request.
        val p = HttpUtils.getSPHttpParams()
        val jsonObj = JSONObject()
        val user = LoginCtrl.getInstance().userModel
        if (user != null) {
            user.shopId?.let {
                if (!TextUtils.isEmpty(it)) {
                    jsonObj.put("shopId", it.toLong())
                }
            }
        }
        var jsonArray: JSONArray
        try {
            jsonArray = JSONArray(ObjectJsonMapper.toJson(mutableList))
        } catch (e: Exception) {
            listener!!.callBack(HttpStatus("-1",
                I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai)))
            return
        }
        jsonObj.put("tableInfoList", jsonArray)
        if (tableId != null) {
            jsonObj.put("tableId", tableId)
        }

        p.put("data", jsonObj)
        HttpUtils.asyncWithUriForSP(HttpUri.SP_TABLE_BATCH_BIND, p,
            BatchBindTableCallback(listener))
    }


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
        // Single-shop accounts send their shopId as singleShopId and "0" as shopId.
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
        // step "05" is fixed for this query. The listener is cast to read-only map and list types
        // to match the callback.
        params.put("goodsId", goodsId)
        params.put("specType", specType)
        params.put("step", "05")
        HttpUtils.asyncWithUriForSP(HttpUri.SP_QUERY_GOODS_FOR_PROERTIES, params, QueryGoodsPropertiesCallback(listener as OnDataListener<Map<Long, List<ShopSpecModel>>>?))
    }

    /**
     * 扫描码列表选项
     *
     * @param listener listener
     */
    fun loadKSMDCodeList(listener: OnDataListener<Any>?) {
        // 生成参数信息
        val params = HttpUtils.getSPHttpParams()
        // Sends only the base parameters.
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
        // Options are cached per invoice type, under the URI's string plus "_" plus the type, e.g.
        // type 3 gives "<uri>_3". A cached string is parsed and delivered synchronously before
        // this method returns. On a miss the request goes out, and QuerySelectObjectsCallback
        // receives the key, this instance and invoiceType.
        params.put("invoiceType", invoiceType)

        // 检查本地是否已有缓存
        val cacheKey = HttpUri.SP_SELECT_OBJECT_LIST.toString() + "_" + invoiceType
        val cacheValue: String? = FyStorage.getCache(cacheKey)
        if (!TextUtils.isEmpty(cacheValue)) {
            listener?.callBack(HttpStatus<List<KeyValueModel>>().apply {
                success = true
                obj = handleSelectData(invoiceType, cacheValue)
            })
        } else {
            HttpUtils.asyncWithUriForSP(HttpUri.SP_SELECT_OBJECT_LIST, params, QuerySelectObjectsCallback(AtomicReference(cacheKey), this, invoiceType, listener))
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
        // Builds key/value pairs from a JSON array, skipping any element that lacks fieldDesc or
        // fieldId: [{"fieldDesc":"Cash","fieldId":"1"},{"fieldId":"2"}] gives one pair ("Cash",
        // "1"). Null or empty text gives an empty list. Text that is not a JSON array makes
        // JSONArray throw a JSONException to the caller.
        if (!TextUtils.isEmpty(value)) {
            val jsonArray = JSONArray(value)
            for (i in 0 until jsonArray.length()) {
                val jsonObj: JSONObject = jsonArray.optJSONObject(i)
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
        // Page number and size are copied from PageParams, and the listener is cast for
        // LoadECodeListCallback.
        params.put("pageNum", pageParam.pageIndex)
        params.put("pageSize", pageParam.pageSize)
        HttpUtils.asyncWithUriForSP(HttpUri.SP_ECODE_E_CODE_PAGE_LIST, params, LoadECodeListCallback(listener as OnDataListener<List<ProductCodeModel>>?))
    }


    /**
     * 登录展示信息
     *
     * @param fileName
     * @param listener
     */
    fun loadLoginShow(fileName: String, listener: OnDataListener<Any>?) {
        // Starts from an empty HttpParams, not getSPHttpParams(), so only fileName is sent, to the
        // oldSpDataUrl base.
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
        // Goods IDs are comma-joined, e.g. [5, 8] gives "5,8"; an empty list sends "".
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
        // Deletes the code identified by eCode alone.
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
        // Checks a code by eCode alone.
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
        // Fetches the details of one code by eCode.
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
        // Renames a code; only eCode and the new name are sent.
        params.put("eCode", eCode)
        params.put("eCodeName", eCodeName)
        HttpUtils.asyncWithUriForSP(HttpUri.SP_ECODE_UPDATE_ECODE_NAME, params, UpdateECodeNameCallback(listener))
    }

    /**
     * 加载后台配置的打印机
     */
    fun loadBackPrinterList(isFormCache: Boolean = false, listener: OnDataListener<List<PrintDeviceModel>>?) {
        // When LMAppConfig.isPadProject is set, the listener gets an empty successful list at once
        // and nothing is sent. With isFormCache, a non-empty cached list under the URI's string is
        // delivered synchronously. An empty or missing cache, or isFormCache false, requests page
        // 1 of 100 devices of terminal type "25" with "DCT" under tmSerialNoNotLike.
        val params = HttpUtils.getSPHttpParams()
        if (LMAppConfig.isPadProject) {
            listener?.callBack(HttpStatus<List<PrintDeviceModel>>().apply {
                success = true
                obj = mutableListOf<PrintDeviceModel>()
            })

        } else {
            if (isFormCache) {
                val cacheKey = HttpUri.SP_LOAD_BACK_PRINTER.toString()
                val cacheValue: List<PrintDeviceModel>? = FyStorage.getCache(cacheKey)
                if (cacheValue != null && cacheValue.isNotEmpty()) {
                    listener?.callBack(HttpStatus<List<PrintDeviceModel>>().apply {
                        success = true
                        obj = cacheValue
                    })
                } else {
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
        // isSellOut is "1" when isSellState is true and "0" otherwise. isSyncShop is true whenever
        // syncShops is non-empty, both ID lists are comma-joined (e.g. [5, 8] gives "5,8"), and
        // single-shop accounts send shopId "0".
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
        params.put("isSyncShop", syncShops.isNotEmpty())
        params.put("isSellOut", if (isSellState) "1" else "0")

        HttpUtils.asyncWithUriForSP(HttpUri.SP_PRODUCT_SELL_OUT, params, SpSellOutCallback(listener))
    }

    /**
     * 批量上下架
     */
    fun batchSoldOut(
        sellStateItems: List<Map<String, Any>>, onDataListener: OnDataListener<Any>?
    ) {
        // Each item becomes {goodsId, sellState, cashierSellState}. goodsId is kept if it is a
        // Long, otherwise its text is parsed, otherwise 0 is used: Int 5 gives "5" and then 5,
        // while "abc" gives 0. The progress dialog is shown before sending.
        val params = HttpUtils.getSPHttpParams()
        val map = JSONObject()
        val array = JSONArray()
        for (item in sellStateItems) {
            val object2 = JSONObject()
            object2.put("goodsId", (item["goodsId"] as? Long) ?: (item["goodsId"]?.toString()?.toLongOrNull() ?: 0L))
            object2.put("sellState", item["sellState"])
            object2.put("cashierSellState", item["cashierSellState"])
            array.put(object2)
        }
        map.put("sellStateItems", array)
        params.put("data", map.toString())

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
        // Sends the merchant number and page path for the mini-program code; either may be null.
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
        // Only this map is sent: goods, type and sync-shop IDs as JSON arrays, with syncShopIdList
        // null when syncShops is null, plus an empty channelType.
        val map: MutableMap<String, Any?> = LinkedHashMap()
        map["goodsIdList"] = goodsIdList
        map["typeIdList"] = typeIds
        map["syncShopIdList"] = syncShops
        map["channelType"] = ""
        params.put("data", ObjectJsonMapper.toJson(map))

        HttpUtils.asyncWithUriForSP(HttpUri.SP_PRODUCT_BIND_TYPE, params, SpBatchBindTypeCallback(listener))
    }

    /**
     * 新增商品分组
     */
    fun createProductType(typeName: String, listener: OnDataListener<Long>?) {
        // typeName goes both as a top-level field and inside the data JSON. With a logged-in user,
        // senOpeShopId is the user's shopId, and the JSON shopId is LMAppConfig.shopId for product
        // white-list merchants or "0" otherwise; without a user neither is set.
        val spHttpParams = HttpUtils.getSPHttpParams()
        spHttpParams["typeName"] = typeName
        val json = JSONObject()
        json.put("typeName", typeName)
        json.put("actonCode", "00")
        json.put("reserve1", "0")
        val userModel = LoginCtrl.getInstance().userModel
        if (userModel != null) {
            spHttpParams["senOpeShopId"] = userModel.shopId
            if (userModel.isProductWhiteMchntFlag) {
                json.put("shopId", LMAppConfig.shopId)
            } else {
                json.put("shopId", "0")
            }

        }
        spHttpParams["data"] = json
        spHttpParams["senOpeMenu"] = "商品分组"
        spHttpParams["reqSys"] = "0001"
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_ADD_TYPE,
            spHttpParams,
            CreateProductTypeCallback(listener)
        )
    }

    /**
     * 批量关联打印机
     */
    fun batchGoodsTypeToPrinter(
        products: List<Long>,
        productTypeList: List<Long>,
        printerList: List<String>,
        listener: OnDataListener<Any>?
    ) {
        // Creates one PrinterModel per printer ID, each carrying the same goods and type lists and
        // the user's shopId ("" when absent). bindType becomes "01" as soon as any type ID is
        // given and stays "00" otherwise, so types [2] with goods [] give "01".
        val spHttpParams =
            HttpUtils.getSPHttpParams()
        val printerModelList: MutableList<PrinterModel> = ArrayList()
        var shopId = ""
        val userMosdel = LoginCtrl.getInstance().userModel
        if (userMosdel != null) {
            if (!TextUtils.isEmpty(userMosdel.shopId)) {
                shopId = userMosdel.shopId
            }
        }
        var bindType = "00"
        if (productTypeList.isNotEmpty()) {
            bindType = "01"
        }
        for (printer in printerList) {
            val printerModel = PrinterModel()
            printerModel.tmTalvatiaId = printer
            printerModel.shopId = shopId
            printerModel.bindType = bindType
            printerModel.goodsIdList.addAll(products)
            printerModel.typesIdList.addAll(productTypeList)
            printerModelList.add(printerModel)
        }
        val data: MutableMap<String?, Any?> = LinkedHashMap()
        data["tTermInfoList"] = printerModelList
        spHttpParams["data"] = ObjectJsonMapper.toJson(data)
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_BATCH_BIND_GOODS_TYPE, spHttpParams,
            BatchGoodsTypeToPrinterCallback(listener)
        )
    }

    /**
     * 获取商品分组列表
     */
    fun loadGoodsMenuList(
        shopId: String?,
        onDataListener: OnDataListener<List<GoodsMenuModel?>?>?
    ) {
        // A null or empty shopId is sent as "0".
        val httpParams =
            HttpUtils.getSPHttpParams()
        if (!TextUtils.isEmpty(shopId)) {
            httpParams["shopId"] = shopId
        } else {
            httpParams["shopId"] = "0"
        }
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_LOAD_GOODS_MENU_LIST, httpParams,
            LoadGoodsMenuListCallback(onDataListener as OnDataListener<List<GoodsMenuModel>>?)
        )
    }

    /**
     * 获取菜单分组
     */
    open fun getGoodsMenu(onDataListener: OnDataListener<Long>?) {
        // If the user has no shopId, no request is sent and the listener is never called.
        val httpParams =
            HttpUtils.getSPHttpParams()
        val userModel = LoginCtrl.getInstance().userModel
        val shopId = userModel?.shopId
        if (!TextUtils.isEmpty(shopId)) {
            httpParams["shopId"] = shopId
            HttpUtils.asyncWithUriForSP(
                HttpUri.SP_LOAD_SHOP_GOODS_MENU,
                httpParams,
                GetGoodsMenuCallback(onDataListener)
            )
        }
    }

    /**
     * 桌台命名
     */
    open fun checkTableName(tableNameList: List<String>, onDataListener: OnDataListener<List<String?>?>?) {
        // A missing shopId becomes "0", and table names are comma-joined, e.g. ["A1","A2"] gives
        // "A1,A2".
        val httpParams =
            HttpUtils.getSPHttpParams()
        val userModel = LoginCtrl.getInstance().userModel
        val shopId = userModel?.shopId
        if (!TextUtils.isEmpty(shopId)) {
            httpParams["shopId"] = shopId
        } else {
            httpParams["shopId"] = "0"
        }
        val sb = StringBuilder()
        for (name in tableNameList) {
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(",")
            }
            sb.append(name)
        }
        val tableNameStr = sb.toString()
        httpParams["tableNameList"] = tableNameStr
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_CHECK_TABLE_NAME,
            httpParams,
            CheckTableNameCallback(onDataListener as OnDataListener<List<String>>?)
        )
    }

    /**
     * 后厨打印机查看详情
     */
    fun loadBackPrinterDetail(
        tmTalvatiaId: String,
        onDataListener: OnDataListener<CloudPrinterInfoModel>?
    ) {
        val spHttpParams =
            HttpUtils.getSPHttpParams()
        // Detail query keyed only by the printer's tmTalvatiaId.
        spHttpParams["tmTalvatiaId"] = tmTalvatiaId
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_LOAD_BACK_PRINT_DETAIL, spHttpParams,
            LoadBackPrinterDetailCallback(onDataListener)
        )
    }

    /**
     * 编辑或者新增后厨打印机
     */
    fun createOrEditBackPrinter(
        netPrintInfoModel: CloudPrinterInfoModel,
        onDataListener: OnDataListener<Any>?
    ) {
        // tmType is fixed at "25", the same terminal type that loadBackPrinterList filters on.
        val spHttpParams = HttpUtils.getSPHttpParams()
        spHttpParams["tmSerialNo"] = netPrintInfoModel.tmSerialNo
        spHttpParams["tmType"] = "25"
        spHttpParams["tmModel"] = netPrintInfoModel.tmModel
        spHttpParams["tmNameCn"] = netPrintInfoModel.tmNameCn
        spHttpParams["tmMenuNo"] = netPrintInfoModel.tmMenuNo
        spHttpParams["tmPhoneNo"] = netPrintInfoModel.tmPhoneNo
        spHttpParams["isTakePrint"] = netPrintInfoModel.isTakePrint
        spHttpParams["printCompulsion"] = netPrintInfoModel.printCompulsion
        spHttpParams["tmTmsParam"] = netPrintInfoModel.tmTmsParam
        spHttpParams["paperWidth"] = netPrintInfoModel.paperWidth
        spHttpParams["printType"] = netPrintInfoModel.printType
        spHttpParams["tmSignState"] = netPrintInfoModel.tmSignState
        // tmTalvatiaId is sent only when present; this is what lets one call either edit or create.
        if (!TextUtils.isEmpty(netPrintInfoModel.tmTalvatiaId)) {
            spHttpParams["tmTalvatiaId"] = netPrintInfoModel.tmTalvatiaId
        }
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_EDIT_OR_CREATE_BACK_PRINT, spHttpParams,
            CreateOrEditBackPrinterCallback(onDataListener)
        )
    }

    /**
     * 打印机厂商
     */
    fun loadTermProducer(onDataListener: OnDataListener<Map<String?, String?>?>?) {
        val spHttpParams =
            HttpUtils.getSPHttpParams()
        spHttpParams["searchInfStr"] = 1220
        // Maps each localized maker label to a model code, keeping insertion order through
        // LinkedHashMap. Two labels, jia_bo and qi_ta_chang_shang, share "LAN-JB-CD-ZDJ", and if
        // two labels translate to the same text the later entry replaces the earlier. The map
        // reaches LoadTermProducerCallback inside an AtomicReference.
        val resMap: MutableMap<String, String> =
            LinkedHashMap()
        resMap[I18nUtils.getString(R.string.jia_bo)] = "LAN-JB-CD-ZDJ"
        resMap[I18nUtils.getString(R.string.mei_heng_tong)] = "LAN-MHT-CD-ZDJ"
        resMap[I18nUtils.getString(R.string.rong_da)] = "LAN-RD-CD-ZDJ"
        resMap[I18nUtils.getString(R.string.fu_you)] = "LAN-MHT-P80H"
        resMap[I18nUtils.getString(R.string.qi_ta_chang_shang)] = "LAN-JB-CD-ZDJ"
        resMap[I18nUtils.getString(R.string.xin_ye)] = "LAN-XY-CD-ZDJ"
        resMap[I18nUtils.getString(R.string.ai_yin_hu_lian)] = "LAN-AYHL-CD-ZDJ"
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_QURY_TERM_PRODUCER, spHttpParams,
            LoadTermProducerCallback(AtomicReference(resMap), onDataListener as OnDataListener<Map<String, String>>?)
        )
    }

    /**
     * 保存商户所属经营
     */
    fun saveShopBusi(busiModel: String, secBusiModel: String, onDataListener: OnDataListener<Any>?) {
        // The saved values are also handed to SaveShopBusiCallback.
        val spHttpParams = HttpUtils.getSPHttpParams()
        spHttpParams["busiModel"] = busiModel
        spHttpParams["secBusiModel"] = secBusiModel
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_QUICK_UPDATE_SHOP_INGO, spHttpParams,
            SaveShopBusiCallback(busiModel, secBusiModel, onDataListener)
        )
    }

    /** 查询商户信息 */
    fun queryStoreInfo(onDataListener: OnDataListener<MchntInfoModel>?) {
        // A cached JSON string under "save_store_info" that parses to a model is delivered
        // synchronously and ends the call, even when the listener is null. An empty cache, or a
        // null parse result, falls through to SP_QUERY_STORE_INFO.
        val spHttpParams =
            HttpUtils.getSPHttpParams()
        val storeInfo = FyStorage.getCache("save_store_info") as String?
        if (!TextUtils.isEmpty(storeInfo)) {
            XLog.i("查询商户信息 :  $storeInfo")
            val storeInfoModel =
                ObjectJsonMapper.parseJsonObject(
                    storeInfo,
                    MchntInfoModel::class.java
                )
            if (storeInfoModel != null) {
                if (onDataListener != null) {
                    val httpStatus =
                        HttpStatus<MchntInfoModel>()
                    httpStatus.success = true
                    httpStatus.obj = storeInfoModel
                    onDataListener.callBack(httpStatus)
                }
                return
            }
        }
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_QUERY_STORE_INFO,
            spHttpParams,
            QueryStoreInfoCallback(onDataListener)
        )
    }

    /** 修改商户信息  */
    fun saveStoreInfo(mchntInfoModel: MchntInfoModel, onDataListener: OnDataListener<Any>?) {
        // Copies the editable merchant fields from the model into the request.
        val spHttpParams =
            HttpUtils.getSPHttpParams()
        spHttpParams["merLogo"] = mchntInfoModel.merLogo
        spHttpParams["mchntShopName"] = mchntInfoModel.mchntShopName
        spHttpParams["alipaySecCategory"] = mchntInfoModel.alipaySecCategory
        spHttpParams["busiModel"] = mchntInfoModel.busiModel
        spHttpParams["syncOrderToFzg"] = mchntInfoModel.syncOrderToFzg
        spHttpParams["receiptLogo"] = mchntInfoModel.receiptLogo
        spHttpParams["merLogo"] = mchntInfoModel.merLogo
        spHttpParams["merDesc"] = mchntInfoModel.merDesc
        spHttpParams["deccaUnsaasSync"] = mchntInfoModel.deccaUnsaasSync
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_UPDATE_STORE_INFO, spHttpParams,
            SaveStoreInfoCallback(onDataListener)
        )
    }

    /**
     * 查询餐盒费
     */
    fun loadLuncBoxFee(onDataListener: OnDataListener<SpProductModel>?) {
        // shopId falls back to "0" when the user has none; userModel must be non-null here.
        val spHttpParams = HttpUtils.getSPHttpParams()
        if (TextUtils.isEmpty(LoginCtrl.getInstance().userModel.shopId)) {
            spHttpParams["shopId"] = "0"
        } else {
            spHttpParams["shopId"] = LoginCtrl.getInstance().userModel.shopId
        }

        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_QUERY_LUNCHBOX_FEE, spHttpParams,
            LoadLuncBoxFeeCallback(onDataListener)
        )
    }

    /**
     * 修改餐盒费
     */
    fun updateLuncBoxFee(
        goodsId: Long, discountPrice: Long, shopIdList: List<Long>?,
        onDataListener: OnDataListener<Any>?
    ) {
        val spHttpParams =
            HttpUtils.getSPHttpParams()
        spHttpParams["discountPrice"] = discountPrice
        spHttpParams["goodsId"] = goodsId
        if (TextUtils.isEmpty(LoginCtrl.getInstance().userModel.shopId)) {
            spHttpParams["shopId"] = "0"
        } else {
            spHttpParams["shopId"] = LoginCtrl.getInstance().userModel.shopId
        }
        // With a non-empty shopIdList, syncShop is true and the IDs are comma-joined into
        // shopIdList, e.g. [1, 2] gives "1,2". Otherwise syncShop is false and no list is sent.
        if (shopIdList != null && !shopIdList.isEmpty()) {
            spHttpParams["syncShop"] = true
            val sb = StringBuilder()
            for (shopId in shopIdList) {
                val shopIdStr = shopId.toString()
                if (!TextUtils.isEmpty(sb.toString())) {
                    sb.append(",")
                }
                sb.append(shopIdStr)
            }
            spHttpParams["shopIdList"] = sb.toString()
        } else {
            spHttpParams["syncShop"] = false
        }
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_UPDATE_LUNCHBOX_FEE, spHttpParams,
            UpdateLuncBoxFeeCallback(onDataListener)
        )
    }

    /**
     * 获取广告列表
     */
    fun loadShopAdVerList(onDataListener: OnDataListener<ShopAdvertModel>?) {
        val httpParams = HttpUtils.getSPHttpParams()
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_GET_SHOP_SECOND_ADVERT,
            httpParams,
            LoadShopAdVerListCallback(onDataListener)
        )
    }

    /**
     * 保存或者修改广告信息
     */
    fun saveShopAdvert(shopAdvertModel: ShopAdvertModel, onDataListener: OnDataListener<Any>?) {
        val httpParams = HttpUtils.getSPHttpParams()
        httpParams["data"] = ObjectJsonMapper.toJson(shopAdvertModel)
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_SAVE_SHOP_SECOND_ADVERT, httpParams,
            SaveShopAdvertCallback(onDataListener)
        )
    }

    /**
     * 查询消息全设置状态
     */
    fun queryMsgSet(onDataListener: OnDataListener<UpdateMsgModel>?) {
        // The device ID from FyAbility ties the returned settings to this device.
        val httpParams = HttpUtils.getSPHttpParams()
        val deviceId = FyAbility.getDeviceId()
        httpParams["deviceId"] = deviceId
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_QUERY_MSG_SET, httpParams,
            QueryMsgSetCallback(onDataListener)
        )
    }

    /**
     * 修改消息推送开关
     */
    fun updateMsgSet(updateMsgModel: UpdateMsgModel) {
        // Copies each push switch from the model. No listener is taken, so the caller is never
        // told the result.
        val httpParams =
            HttpUtils.getSPHttpParams()
        httpParams["deviceId"] = updateMsgModel.deviceId
        httpParams["isTxnPush"] = updateMsgModel.isTxnPush
        httpParams["isStockPush"] = updateMsgModel.isStockPush
        httpParams["isSupplyPush"] = updateMsgModel.isSupplyPush
        httpParams["isAuditPush"] = updateMsgModel.isAuditPush
        httpParams["isSensitiveOperPush"] = updateMsgModel.isSensitiveOperPush
        httpParams["isPaymentPush"] = updateMsgModel.isPaymentPush
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_UPDATE_MSG_SET,
            httpParams,
            UpdateMsgSetCallback()
        )
    }

    /**
     * 邮件发送
     */
    fun sendEmail(recipients: String, onDataListener: OnDataListener<Any>?) {
        val httpParams =
            HttpUtils.getSPHttpParams()
        // qrSize takes QRCODE_SIZE, which is 400.
        httpParams["qrSize"] = QRCODE_SIZE
        httpParams["recipients"] = recipients
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_TABLE_SEND_EMAIL,
            httpParams,
            SendEmailCallback(onDataListener)
        )
    }


    /**
     * Dismisses the dialog that getSyjUrl opened, then forwards the raw status, so the dialog
     * closes on success and failure alike.
     */
    private inner class GetSyjUrlCallback : HttpCallback {
        var onDataListener: OnDataListener<Any?>?

        constructor(onDataListener: OnDataListener<Any?>?) {
            this.onDataListener = onDataListener
        }

        override fun onResponse(status: HttpStatus<Any?>?) {
            ActivityManager.getInstance().dismissDialog(0)
            onDataListener?.callBack(status)
        }
    }

    /**
     * Opens the progress dialog before sending; GetSyjUrlCallback closes it.
     */
    fun getSyjUrl(onDataListener: OnDataListener<Any?>?) {
        val httpParams = HttpUtils.getSPHttpParams()
        ActivityManager.getInstance().showDialog()
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_GOTO_THIRD_BUSINESS_GOLD_AUTH, httpParams,
            GetSyjUrlCallback(onDataListener)
        )
    }


    /**
     * Same dismiss-then-forward pattern, used by deleteSpecTemp.
     */
    private inner class DeleteSpecTempCallback : HttpCallback {
        var onDataListener: OnDataListener<Any?>?

        constructor(onDataListener: OnDataListener<Any?>?) {
            this.onDataListener = onDataListener
        }

        override fun onResponse(status: HttpStatus<Any?>?) {
            ActivityManager.getInstance().dismissDialog(0)
            onDataListener?.callBack(status)
        }
    }


    /**
     * The menu field is fixed to 加料, and senOpenShopId falls back to "0" when the user has no
     * shopId; the dialog is opened before sending.
     */
    fun deleteSpecTemp(
        specTempId: Long, specName: String?, specType: String?,
        onDataListener: OnDataListener<Any?>?
    ) {
        val httpParams = HttpUtils.getSPHttpParams()
        httpParams["specTempId"] = specTempId
        httpParams["specName"] = specName
        httpParams["specType"] = specType
         httpParams["senOpenMenu"] = "加料"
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


    /**
     * Same dismiss-then-forward pattern, used by syncUpdateGoodsFiled.
     */
    private inner class SyncUpdateGoodsFiledCallback : HttpCallback {
        var onDataListener: OnDataListener<Any?>?

        constructor(onDataListener: OnDataListener<Any?>?) {
            this.onDataListener = onDataListener
        }

        override fun onResponse(status: HttpStatus<Any?>?) {
            ActivityManager.getInstance().dismissDialog(0)
            onDataListener?.callBack(status)
        }
    }

    /**
     * The four fields go as one JSON data object, and the audit fields name the batch on/off-shelf
     * operation for the given shop.
     */
    fun syncUpdateGoodsFiled(syncParams: SyncUpdateGoodsFiledParams, onDataListener: OnDataListener<Any?>?) {
        val httpParams = HttpUtils.getSPHttpParams()
        val params: MutableMap<String?, Any?> = LinkedHashMap()
        params["goodsIdList"] = syncParams.goodsIdList //商品id 集合
        params["syncShopIdList"] = syncParams.syncShopIdList
        params["cashierSellState"] = syncParams.cashierSellState
        params["sellState"] = syncParams.sellState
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

    /**
     * Same dismiss-then-forward pattern, used by batchSyncUpdateGoodsFiled.
     */
    private inner class BatchSyncUpdateGoodsFiledCallback : HttpCallback {
        var onDataListener: OnDataListener<Any?>?

        constructor(onDataListener: OnDataListener<Any?>?) {
            this.onDataListener = onDataListener
        }

        override fun onResponse(status: HttpStatus<Any?>?) {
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
        // senOpeShopId is moved out of the caller's map: it is copied into the audit field and
        // then removed from paramMap, so the caller's own map loses that key. Everything left is
        // serialized as data.
        val httpParams = HttpUtils.getSPHttpParams()
        httpParams["senOpeMenu"] = "批量修改商品信息"
        httpParams["senOpeSyncGoodsType"] = "批量修改商品信息"
        httpParams["senOpeShopId"] = paramMap["senOpeShopId"]
        paramMap.remove("senOpeShopId")
        httpParams["data"] = ObjectJsonMapper.toJson(paramMap)
        ActivityManager.getInstance().showDialog()
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_SYNC_UPDATE_GOODS_FILED, httpParams,
            BatchSyncUpdateGoodsFiledCallback(onDataListener)
        )
    }

    /**
     * On success the raw obj is saved under "save_stall_info", the key loadStallList reads. The
     * dialog is dismissed in every case before the status is forwarded.
     */
    private inner class LoadStallListCallback : TypedHttpCallback<List<StallModel>> {
        var onDataListener: OnDataListener<List<StallModel>>?

        constructor(onDataListener: OnDataListener<List<StallModel>>?) {
            this.onDataListener = onDataListener
        }

        override fun onResponse(status: HttpStatus<Any?>) {
            ActivityManager.getInstance().dismissDialog(0)
            if (status?.success == true) {
                FyStorage.saveCache(
                    "save_stall_info",
                    status.obj
                )
            }
            onDataListener?.callBack(status as HttpStatus<List<StallModel>>)
        }
    }

    fun loadStallList(
        isFromCache: Boolean = false,
        onDataListener: OnDataListener<List<StallModel>>?
    ) {
        val httpParams = HttpUtils.getSPHttpParams()
        // Cache path. Each cached stall gets stallName as key and stallNo as value before the
        // synchronous callback; an empty or missing cache falls through to the request.
        if (isFromCache) {
            val stallList = FyStorage.getCache("save_stall_info") as List<StallModel>?
            if (stallList != null && stallList.isNotEmpty()) {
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
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_LOAD_STALL_LIST, httpParams,
            LoadStallListCallback(onDataListener)
        )
    }

    /**
     * Dismisses the dialog, then forwards the status cast to the bind-detail list.
     */
    private inner class QueryPrintBindDetailCallback :
        TypedHttpCallback<List<CloudPrinterInfoModel.BindDetialModel>> {
        var onDataListener: OnDataListener<List<CloudPrinterInfoModel.BindDetialModel>>?

        constructor(onDataListener: OnDataListener<List<CloudPrinterInfoModel.BindDetialModel>>?) {
            this.onDataListener = onDataListener
        }

        override fun onResponse(status: HttpStatus<Any?>) {
            ActivityManager.getInstance().dismissDialog(0)
            onDataListener?.callBack(status as HttpStatus<List<CloudPrinterInfoModel.BindDetialModel>>)
        }
    }


    /**
     * 查询打印机已绑定的商品详情
     */
    fun queryPrintBindDetail(
        tmTalvatiaId: String, bindType: String?,
        onDataListener: OnDataListener<List<CloudPrinterInfoModel.BindDetialModel>>?
    ) {
        // bindType is sent only when non-empty. The dialog opens here and
        // QueryPrintBindDetailCallback closes it.
        val httpParams = HttpUtils.getSPHttpParams()
        httpParams["tmTalvatiaId"] = tmTalvatiaId
        if (!TextUtils.isEmpty(bindType)) {
            httpParams["bindType"] = bindType
        }
        ActivityManager.getInstance().showDialog()
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_QUERY_BIND_GOOD_DETAIL, httpParams,
            QueryPrintBindDetailCallback(onDataListener)
        )
    }


    /**
     * Same dismiss-then-forward pattern, used by batchGoodsToPrinter.
     */
    private inner class BatchGoodsToPrinterCallback : HttpCallback {
        var onDataListener: OnDataListener<Any>?

        constructor(onDataListener: OnDataListener<Any>?) {
            this.onDataListener = onDataListener
        }

        override fun onResponse(status: HttpStatus<Any>?) {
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
        // All ID lists arrive as strings the caller has already formatted.
        // BatchGoodsToPrinterCallback closes the dialog opened here.
        val httpParams = HttpUtils.getSPHttpParams()
        httpParams["tmTalvatiaId"] = tmTalvatiaId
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


    /**
     * Dismisses the progress dialog, then forwards the status cast to the check model.
     */
    private inner class QueryProductNameCallback : TypedHttpCallback<ProductInfoCheckModel?> {
        var onDataListener: OnDataListener<ProductInfoCheckModel?>?

        constructor(onDataListener: OnDataListener<ProductInfoCheckModel?>?) {
            this.onDataListener = onDataListener
        }

        override fun onResponse(status: HttpStatus<Any?>) {
            ActivityManager.getInstance().dismissDialog(0)
            onDataListener?.callBack(status as HttpStatus<ProductInfoCheckModel?>)
        }
    }

    /**
     * 根据商品名称查询是否有重复的商品名称
     */
    fun queryProductName(
        goodsName: String, barCode: String, menuId: Long? = null,
        onDataListener: OnDataListener<ProductInfoCheckModel?>?
    ) {
        // A null menuId is sent as "0".
        val httpParams = HttpUtils.getSPHttpParams()
        httpParams["goodsName"] = goodsName
        httpParams["barCode"] = barCode
        httpParams["menuId"] = (if (menuId == null) "0" else menuId).toString()
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_GOODS_QUERY_BY_GOODS_NAME, httpParams,
            QueryProductNameCallback(onDataListener)
        )
    }

    /**
     * Gathers spec templates and their items for the lambda, dismissing the dialog first.
     */
    private inner class LoadParcticeDataCallback : HttpCallback {
        var callBack: (HttpStatus<Any?>?, MutableList<ShopSpecModel>, MutableList<ShopSpecItemModel>) -> Unit

        constructor(callBack: (HttpStatus<Any?>?, MutableList<ShopSpecModel>, MutableList<ShopSpecItemModel>) -> Unit) {
            this.callBack = callBack
        }

        override fun onResponse(status: HttpStatus<Any?>?) {
            ActivityManager.getInstance().dismissDialog(0)
            val specList: MutableList<ShopSpecModel> = ArrayList()
            val specItemList: MutableList<ShopSpecItemModel> = ArrayList()
            if (status?.success == true) {
                // The response list (raw JSON: the practice templates with their details) may mix
                // spec and spec-item models. Each element is sorted by its runtime type, and
                // elements of any other type are dropped. The items also take every spec's details.
                val resultList = status.obj as? List<*> ?: (status.obj as? JSONArray)?.let {
                    // When obj is a JSONArray, Gson decodes it only as ShopSpecModel. In that case
                    // filterIsInstance<ShopSpecItemModel>() finds nothing and the items come
                    // solely from each spec's detailList: two specs with 3 and 2 details give 2
                    // specs and 5 items.
                    com.google.gson.Gson().fromJson<List<ShopSpecModel>>(it.toString(), object : TypeToken<List<ShopSpecModel>>() {}.type)
                }
                if (resultList != null) {
                    specList.addAll(resultList.filterIsInstance<ShopSpecModel>())
                    specItemList.addAll(resultList.filterIsInstance<ShopSpecItemModel>())
                    specList.forEach { specItemList.addAll(it.detailList) }
                }
            }
            // The lambda is always called, with empty lists when the call failed or obj was
            // neither a list nor a JSONArray.
            callBack(status, specList, specItemList)
        }
    }

    /**
     * Opens the dialog before sending; LoadParcticeDataCallback closes it.
     */
    fun loadParcticeData(callBack: (HttpStatus<Any?>?, MutableList<ShopSpecModel>, MutableList<ShopSpecItemModel>) -> Unit) {
        val httpParams = HttpUtils.getSPHttpParams()
        ActivityManager.getInstance().showDialog()
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_LOAD_PARCTICE_LINK, httpParams,
            LoadParcticeDataCallback(callBack)
        )
    }

    /**
     * A failure or a null list becomes an empty list, so the lambda never gets null but also
     * cannot tell a failure from having no messages.
     */
    private inner class QueryShopMsgCallback : TypedHttpCallback<MutableList<MsgNoticeModel>?> {
        var callBack: (MutableList<MsgNoticeModel>) -> Unit

        constructor(callBack: (MutableList<MsgNoticeModel>) -> Unit) {
            this.callBack = callBack
        }

        override fun onResponse(status: HttpStatus<Any?>) {
            val msgList = if (status?.success == true) status.obj as MutableList<MsgNoticeModel>? else null
            callBack(msgList ?: ArrayList())
        }
    }

    /**
     * roleType is "4" for merchant-level roles, "6" for stock roles and "2" for everyone else,
     * checked in that order. Stock roles also send their mftId.
     */
    fun queryShopMsg(callBack: (MutableList<MsgNoticeModel>) -> Unit) {
        val httpParams = HttpUtils.getSPHttpParams()
        httpParams["roleType"] =
            if (LoginCtrl.getInstance().userModel?.isMchntLevelRole == true) "4" else if (LoginCtrl.getInstance().userModel?.isStockRole == true) "6" else "2"
        httpParams["deviceId"] = FyAbility.getDeviceId()
        if (LoginCtrl.getInstance().userModel?.isStockRole == true) {
            httpParams["mftId"] = LoginCtrl.getInstance().userModel?.mftId
        }
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_MSG_QUERY_SHOP_MSG, httpParams,
            QueryShopMsgCallback(callBack)
        )
    }

    private inner class ReadMessageCallback : HttpCallback {
        var callBack: (HttpStatus<Any?>?) -> Unit

        constructor(callBack: (HttpStatus<Any?>?) -> Unit) {
            this.callBack = callBack
        }

        override fun onResponse(status: HttpStatus<Any?>?) {
            callBack(status)
        }
    }

    /**
     * Marks one message read for this device; roleType is "4" for boss role types and "2"
     * otherwise.
     */
    fun readMessage(msg: BaseNoticeMsgModel, callBack: (HttpStatus<Any?>?) -> Unit) {
        val httpParams = HttpUtils.getSPHttpParams()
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

    private inner class ReadAllMsgWithTypeCallback : HttpCallback {
        var callBack: (HttpStatus<Any?>?) -> Unit

        constructor(callBack: (HttpStatus<Any?>?) -> Unit) {
            this.callBack = callBack
        }

        override fun onResponse(status: HttpStatus<Any?>?) {
            callBack(status)
        }
    }

    /**
     * Same endpoint as readMessage, but keyed by msgType instead of msgId, so it covers every
     * message of that type.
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

    /**
     * A failure or a null list becomes an empty list before the lambda runs.
     */
    private inner class QueryStallListCallback : TypedHttpCallback<MutableList<StallModel>?> {
        var callBack: (MutableList<StallModel>) -> Unit

        constructor(callBack: (MutableList<StallModel>) -> Unit) {
            this.callBack = callBack
        }

        override fun onResponse(status: HttpStatus<Any?>) {
            val stallList = if (status?.success == true) status.obj as MutableList<StallModel>? else null
            callBack(stallList ?: ArrayList())
        }
    }

    /**
     * Same endpoint as loadStallList, but paged, with goods counts and an optional keyword. This
     * path does not write the stall cache.
     */
    fun queryStallList(
        pageParam: PageParams,
        keyword: String?,
        callBack: (MutableList<StallModel>) -> Unit
    ) {
        val httpParams = HttpUtils.getSPHttpParams()
        httpParams["pageNum"] = pageParam.pageIndex
        httpParams["pageSize"] = pageParam.pageSize
        httpParams["hasGoodsCount"] = true
        if (!keyword.isNullOrEmpty()) {
            httpParams["queryParam"] = keyword
        }
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_LOAD_STALL_LIST, httpParams,
            QueryStallListCallback(callBack)
        )
    }

    private inner class CreateStallCallback : HttpCallback {
        var callBack: (HttpStatus<Any?>?) -> Unit

        constructor(callBack: (HttpStatus<Any?>?) -> Unit) {
            this.callBack = callBack
        }

        override fun onResponse(status: HttpStatus<Any?>?) {
            callBack(status)
        }
    }

    /**
     * goodsIds is sent as given under goodIdList, so the caller must format it. The response goes
     * to CreateStallNotifyingCallback.
     */
    fun createStall(stallName: String, goodsIds: String, callBack: (HttpStatus<Any?>?) -> Unit) {
        val httpParams = HttpUtils.getSPHttpParams()
        httpParams["stallName"] = stallName
        httpParams["goodIdList"] = goodsIds
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_STALL_CREATE, httpParams,
            CreateStallNotifyingCallback(callBack)
        )
    }

    private inner class UpdateStallCallback : HttpCallback {
        var callBack: (HttpStatus<Any?>?) -> Unit

        constructor(callBack: (HttpStatus<Any?>?) -> Unit) {
            this.callBack = callBack
        }

        override fun onResponse(status: HttpStatus<Any?>?) {
            callBack(status)
        }
    }

    /**
     * stallId goes as stallNo. The lambda given to UpdateStallNotifyingCallback casts the status
     * before calling callBack.
     */
    fun updateStall(
        stallId: String,
        stallName: String,
        goodsIds: String,
        callBack: (HttpStatus<Any?>?) -> Unit
    ) {
        val httpParams = HttpUtils.getSPHttpParams()
        httpParams["stallNo"] = stallId
        httpParams["stallName"] = stallName
        httpParams["goodIdList"] = goodsIds
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_STALL_UPDATE, httpParams,
            UpdateStallNotifyingCallback { callBack(it as HttpStatus<Any?>) }
        )
    }

    private inner class DeleteStallCallback : HttpCallback {
        var callBack: (HttpStatus<Any?>?) -> Unit

        constructor(callBack: (HttpStatus<Any?>?) -> Unit) {
            this.callBack = callBack
        }

        override fun onResponse(status: HttpStatus<Any?>?) {
            callBack(status)
        }
    }

    /**
     * Deletes by stallNo alone and hands the response to DeleteStallNotifyingCallback.
     */
    fun deleteStall(stallId: String, callBack: (HttpStatus<Any?>?) -> Unit) {
        val httpParams = HttpUtils.getSPHttpParams()
        httpParams["stallNo"] = stallId
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_STALL_DELETE, httpParams,
            DeleteStallNotifyingCallback(callBack)
        )
    }

    /**
     * The cast to MutableMap allows stallNo to be set through map indexing.
     */
    fun queryStallGoods(stallId: String, callBack: (HttpStatus<List<Map<String, String>>>) -> Unit) {
        val params = HttpUtils.getSPHttpParams()
        (params as MutableMap<String, Any?>)["stallNo"] = stallId


        HttpUtils.asyncWithUriForSP(HttpUri.SP_STALL_GOODS_DETAIL, params, QueryStallGoodsCallback(callBack))
    }

    /**
     * The lambda is cast to the nullable-status type that BatchUpdateStallCallback takes.
     */
    fun batchUpdateStall(goodsIds: String, stallIds: String, callBack: (HttpStatus<Any>) -> Unit) {
        val params = HttpUtils.getSPHttpParams()
        (params as MutableMap<String, Any?>).let {
            it["goodIdList"] = goodsIds
            it["stallNoList"] = stallIds
        }


        HttpUtils.asyncWithUriForSP(HttpUri.SP_STALL_BATCH_UPDATE, params, BatchUpdateStallCallback(callBack as (HttpStatus<Any?>?) -> Unit))
    }

    fun loadBasicConfig(callBack: (HttpStatus<SpBasicConfig>) -> Unit) {
        HttpUtils.asyncWithUriForSP(HttpUri.SP_LOAD_BASIC_CONFIG, HttpUtils.getSPHttpParams(), LoadBasicConfigCallback(callBack))
    }

    /**
     * Only shopInfo and termInfo are taken from data, and a missing one becomes a null value in
     * the map.
     */
    fun updateBasicConfig(data: JSONObject, callBack: (HttpStatus<SpBasicConfig>) -> Unit) {
        val params = HttpUtils.getSPHttpParams()
        (params as MutableMap<String, Any?>)["data"] =
                mapOf("shopInfo" to data.optJSONObject("shopInfo"), "termInfo" to data.optJSONObject("termInfo"))

        HttpUtils.asyncWithUriForSP(HttpUri.SP_UPDATE_BASIC_CONFIG, params, UpdateBasicConfigCallback(callBack))
    }

    /**
     * pay.payId is sent under both payId and payType.
     */
    fun getPayTypeDetail(pay: PayMentMode, onDataListener: OnDataListener<PayMentMode>?) {
        val params = HttpUtils.getSPHttpParams()
        (params as MutableMap<String, Any?>).let {
            it["payId"] = pay.payId
            it["payType"] = pay.payId
        }

        HttpUtils.asyncWithUriForSP(HttpUri.SP_PAY_TYPE_DETAIL, params, GetPayTypeDetailCallback(onDataListener))
    }

    /**
     * pageNum 1 with pageSize 99999 fetches the list in one page, and only entries with mftState
     * "01" are requested.
     */
    fun loadAllManufacturerList(onDataListener: OnDataListener<List<ManufacturerModel>>?) {
        val params = HttpUtils.getSPHttpParams()
        (params as MutableMap<String, Any?>).let {
            it["mftState"] = "01"
            it["pageNum"] = 1
            it["pageSize"] = 99999
        }


        HttpUtils.asyncWithUriForSP(HttpUri.SP_GET_ALL_MANUFACTURER_LIST, params, LoadAllManufacturerListCallback(onDataListener))
    }

    /**
     * Same single large page as the manufacturer list, with actonCode "02".
     */
    fun getFinanceTypeList(onDataListener: OnDataListener<List<FinanceTypeModel>>?) {
        val params = HttpUtils.getSPHttpParams()
        (params as MutableMap<String, Any?>).let {
            it["pageNum"] = 1
            it["pageSize"] = 99999
            it["actonCode"] = "02"
        }


        HttpUtils.asyncWithUriForSP(HttpUri.SP_GET_FINANCE_TYPES, params, GetFinanceTypeListCallback(onDataListener))
    }

    /**
     * One page of up to 99999 counters.
     */
    fun getCounterList(onDataListener: OnDataListener<List<CounterModel>>?) {
        val params = HttpUtils.getSPHttpParams()
        (params as MutableMap<String, Any?>).let {
            it["pageNum"] = 1
            it["pageSize"] = 99999
        }


        HttpUtils.asyncWithUriForSP(HttpUri.SP_GET_COUNTER_OPTIONS, params, GetCounterListCallback(onDataListener))
    }

    fun getVipPoints(openId: String, onDataListener: OnDataListener<Int>?) {
        val params = HttpUtils.getSPHttpParams()
        (params as MutableMap<String, Any?>)["openId"] = openId

        HttpUtils.asyncWithUriForSP(HttpUri.SP_QUERY_USER_POINT, params, GetVipPointsCallback(onDataListener))
    }

    /**
     * Sends both the new point total and the member's current total, and editDesc only for a
     * non-empty remark. The progress dialog is shown before sending.
     */
    fun editVipPoint(vipModel: MemberInfoModel, newPoint: Long, remark: String, callBack: (HttpStatus<Any>) -> Unit) {
        val params = HttpUtils.getSPHttpParams()
        (params as MutableMap<String, Any?>).let {
            it["openId"] = vipModel.openId
            it["point"] = newPoint
            it["oldPoint"] = vipModel.getTotalPoint()
            if (remark.isNotEmpty()) {
                it["editDesc"] = remark
            }
        }
        ActivityManager.getInstance().showDialog()
        HttpUtils.asyncWithUriForSP(HttpUri.SP_EDIT_MEMBER_POINT, params, EditVipPointCallback(callBack))
    }

    // Reverse-geocodes the POI's coordinates through the AMap web API
    fun poiLocationInfo(poiItem: PoiItem, onDataListener: OnDataListener<PoiItem>?) {

        // Builds the geocode URL directly instead of using the SP helpers. location is
        // "longitude,latitude" and radius is 1000, and the request is a GET with no extra
        // parameters.
        val url = "https://restapi.amap.com/v3/geocode/regeo?location=" + poiItem.latLonPoint.longitude + "," + poiItem.latLonPoint.latitude + "&key=YOUR_AMAP_KEY&radius=1000"

        HttpManager.getInstance().reqAsync(url, HttpMethod.GET, null,
                null, PoiLocationInfoCallback(poiItem, onDataListener))
    }

    /**
     * supportFlexible "01" is the only field added to the base parameters.
     */
    fun getCheckInfShiftData(callBack: (HttpStatus<CheckInShiftResponseData>) -> Unit) {
        val params = HttpUtils.getSPHttpParams()
        params.put("supportFlexible", "01")
        HttpUtils.asyncWithUriForSP(HttpUri.SP_CHECK_IN_SHIFT_LIST, params, GetCheckInShiftDataCallback(callBack))
    }

    /**
     * The caller builds all parameters, base fields included.
     */
    fun getCheckInUserAttendanceStatus(params: HttpParams, callBack: (HttpStatus<CheckInUserStatusData>) -> Unit) {
        HttpUtils.asyncWithUriForSP(HttpUri.SP_CHECK_IN_USER_ATTENDANCE_STATUS, params, GetCheckInUserAttendanceStatusCallback(callBack))
    }

    /**
     * The lambda is cast to the nullable-status type that SubmitCheckInCallback takes.
     */
    fun checkInSubmitCheckIn(params: HttpParams, callBack: (HttpStatus<Any>) -> Unit) {
        HttpUtils.asyncWithUriForSP(HttpUri.SP_CHECK_IN_SUBMIT, params, SubmitCheckInCallback(callBack as (HttpStatus<Any?>?) -> Unit))
    }

    fun getCountryCd(listener: OnDataListener<List<CountryModel>>) {
        HttpUtils.asyncWithUriForSP(HttpUri.SP_REGION_GET_COUNTRY_CD, HttpUtils.getSPHttpParams(), GetCountryCdCallback(listener))
    }

    /**
     * Attaches the single file and uses the file-upload helper instead of asyncWithUriForSP.
     */
    fun videoAuditUpload(httpFile: HttpFile, listener: OnDataListener<VideoAuditDetailModel>?) {
        val httpParams = HttpUtils.getSPHttpParams()
        httpParams.httpFiles = listOf(httpFile)
        HttpUtils.asyncIpFileUploadWithUri(HttpUri.VIDEO_AUDIT_UPLOAD, httpParams, VideoAuditUploadCallback(listener))
    }

    /**
     * Same as videoAuditUpload, but sent to the re-upload URI.
     */
    fun videoAuditReUpload(httpFile: HttpFile, listener: OnDataListener<VideoAuditDetailModel>?) {
        val httpParams = HttpUtils.getSPHttpParams()
        httpParams.httpFiles = listOf(httpFile)
        HttpUtils.asyncIpFileUploadWithUri(HttpUri.VIDEO_AUDIT_REUPLOAD, httpParams, VideoAuditReUploadCallback(listener))
    }

    fun videoAuditDetail(listener: OnDataListener<VideoAuditDetailModel>?) {
        HttpUtils.asyncWithUriForSP(HttpUri.VIDEO_AUDIT_DETAIL, HttpUtils.getSPHttpParams(), VideoAuditDetailCallback(listener))
    }

    fun videoAuditReSyncMaterials(listener: OnDataListener<VideoAuditDetailModel>?) {
        HttpUtils.asyncWithUriForSP(HttpUri.VIDEO_AUDIT_RESYNC_MATERIALS, HttpUtils.getSPHttpParams(), VideoAuditReSyncMaterialsCallback(listener))
    }


    /**
     * Overloads for callers with non-null listener types. Each fills the omitted arguments with
     * the main method's defaults and casts the listener.
     */
    fun getSpProductList(queryParams: ProductQueryParams, onDataListener: OnDataListener<Pair<Long, List<SpProductModel>>>) {
        getSpProductList(queryParams, "0", null, null, onDataListener as OnDataListener<Pair<Long, List<SpProductModel>?>?>)
    }

    fun getSpProductList(queryParams: ProductQueryParams, isShowSingleShopGoodsId: String, onDataListener: OnDataListener<Pair<Long, List<SpProductModel>>>) {
        getSpProductList(queryParams, isShowSingleShopGoodsId, null, null, onDataListener as OnDataListener<Pair<Long, List<SpProductModel>?>?>)
    }

    fun getSpProductList(queryParams: ProductQueryParams, isShowSingleShopGoodsId: String, params: ScreenProductParams?, onDataListener: OnDataListener<Pair<Long, List<SpProductModel>>>) {
        getSpProductList(queryParams, isShowSingleShopGoodsId, params, null, onDataListener as OnDataListener<Pair<Long, List<SpProductModel>?>?>)
    }

    fun getSpProductTypeList(onDataListener: OnDataListener<List<ProductTypeModel>>) {
        getSpProductTypeList("", "", onDataListener as OnDataListener<List<ProductTypeModel>?>)
    }

    fun getSpProductTypeList(text: String, onDataListener: OnDataListener<List<ProductTypeModel>>) {
        getSpProductTypeList(text, "", onDataListener as OnDataListener<List<ProductTypeModel>?>)
    }

    fun getSpProductTypeListWithCount(onDataListener: OnDataListener<List<ProductTypeModel>>) {
        getSpProductTypeListWithCount("00", "00", "", "1", "", false, onDataListener as OnDataListener<List<ProductTypeModel?>?>)
    }


    fun getSpProductTypeListWithCount(groupType: String, onDataListener: OnDataListener<List<ProductTypeModel>>) {
        getSpProductTypeListWithCount(groupType, "00", "", "1", "", false, onDataListener as OnDataListener<List<ProductTypeModel?>?>)
    }


    fun getSpProductTypeListWithCount(groupType: String, flag: String, onDataListener: OnDataListener<List<ProductTypeModel>>) {
        getSpProductTypeListWithCount(groupType, flag, "", "1", "", false, onDataListener as OnDataListener<List<ProductTypeModel?>?>)
    }


    fun getSpProductTypeListWithCount(groupType: String, flag: String, text: String, onDataListener: OnDataListener<List<ProductTypeModel>>) {
        getSpProductTypeListWithCount(groupType, flag, text, "1", "", false, onDataListener as OnDataListener<List<ProductTypeModel?>?>)

    }


    fun getSpProductTypeListWithCount(groupType: String, flag: String, text: String, filterNoGoods: String, onDataListener: OnDataListener<List<ProductTypeModel>>) {
        getSpProductTypeListWithCount(groupType, flag, text, filterNoGoods, "", false, onDataListener as OnDataListener<List<ProductTypeModel?>?>)
    }

    fun getSpProductTypeListWithCount(groupType: String, flag: String, text: String, filterNoGoods: String, shopId: String, onDataListener: OnDataListener<List<ProductTypeModel>>) {
        getSpProductTypeListWithCount(groupType, flag, text, filterNoGoods, shopId, false, onDataListener as OnDataListener<List<ProductTypeModel?>?>)
    }

    fun getSpProductTypeListWithCountByScreen(screenProductParams: ScreenProductParams, onDataListener: OnDataListener<List<ProductTypeModel>>) {
        getSpProductTypeListWithCountByScreen(screenProductParams, false, onDataListener as OnDataListener<List<ProductTypeModel>?>)
    }

    fun loadBackPrinterList(listener: OnDataListener<List<PrintDeviceModel>>?) {
        loadBackPrinterList(false, listener)
    }


    /**
     * Forwards areaType as pageNum and 0 as pageSize, with a null listener.
     */
    fun loadShopAreaInfoList(areaType: Int, shopId: String) {
        loadShopAreaInfoList(areaType, shopId, 0, null)
    }

    /**
     * Forwards areaType as pageNum and status as pageSize, with a null listener.
     */
    fun loadShopAreaInfoList(areaType: Int, shopId: String, status: Int) {
        loadShopAreaInfoList(areaType, shopId, status, null)
    }
}
