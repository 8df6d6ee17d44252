package com.talvatia.pay.saas.data

import com.amap.api.services.core.PoiItem
import com.talvatia.pay.http.HttpFile
import com.talvatia.pay.http.HttpManager
import com.talvatia.pay.http.HttpMethod
import com.talvatia.pay.http.HttpParams
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.config.model.SpBasicConfig
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.http.HttpUri
import com.talvatia.pay.saas.http.HttpUtils
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.model.CheckInShiftResponseData
import com.talvatia.pay.saas.model.CheckInUserStatusData
import com.talvatia.pay.saas.model.CounterModel
import com.talvatia.pay.saas.model.CountryModel
import com.talvatia.pay.saas.model.FinanceTypeModel
import com.talvatia.pay.saas.model.ManufacturerModel
import com.talvatia.pay.saas.model.PayMentMode
import com.talvatia.pay.saas.model.PrintDeviceModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.SpProductModel
import com.talvatia.pay.saas.model.VideoAuditDetailModel
import com.talvatia.pay.saas.params.ScreenProductParams
import kotlin.Pair
import org.json.JSONObject

class SPData {
    companion object {
        /**
         * This is a mutable companion value, so every SPData instance sees any change to it.
         */
        var verifySliderParams = "verifySlider"
    }

    fun queryStallGoods(stallId: String, callBack: (HttpStatus<List<Map<String, String>>>) -> Unit) {
        // The cast only works if the object returned here is also a MutableMap at runtime. If it
        // is not, a ClassCastException is thrown before any request is made.
        val params = HttpUtils.getSPHttpParams()
        (params as MutableMap<String, Any?>)["stallNo"] = stallId


        HttpUtils.asyncWithUriForSP(HttpUri.SP_STALL_GOODS_DETAIL, params, queryStallGoodsCallback(callBack))
    }

    fun batchUpdateStall(goodsIds: String, stallIds: String, callBack: (HttpStatus<Any>) -> Unit) {
        val params = HttpUtils.getSPHttpParams()
        (params as MutableMap<String, Any?>).let {
            it["goodIdList"] = goodsIds
            it["stallNoList"] = stallIds
        }


        HttpUtils.asyncWithUriForSP(HttpUri.SP_STALL_BATCH_UPDATE, params, batchUpdateStallCallback(callBack))
    }

    fun loadBasicConfig(callBack: (HttpStatus<SpBasicConfig>) -> Unit) {
        HttpUtils.asyncWithUriForSP(HttpUri.SP_LOAD_BASIC_CONFIG, HttpUtils.getSPHttpParams(), loadBasicConfigCallback(callBack))
    }

    fun updateBasicConfig(data: JSONObject, callBack: (HttpStatus<SpBasicConfig>) -> Unit) {
        val params = HttpUtils.getSPHttpParams()
        (params as MutableMap<String, Any?>)["data"] =
                mapOf("shopInfo" to data.optJSONObject("shopInfo"), "termInfo" to data.optJSONObject("termInfo"))

        HttpUtils.asyncWithUriForSP(HttpUri.SP_UPDATE_BASIC_CONFIG, params, updateBasicConfigCallback(callBack))
    }

    fun getPayTypeDetail(pay: PayMentMode, onDataListener: OnDataListener<PayMentMode>?) {
        val params = HttpUtils.getSPHttpParams()
        (params as MutableMap<String, Any?>).let {
            it["payId"] = pay.payId
            it["payType"] = pay.payId
        }

        HttpUtils.asyncWithUriForSP(HttpUri.SP_PAY_TYPE_DETAIL, params, getPayTypeDetailCallback(onDataListener))
    }

    fun loadAllManufacturerList(onDataListener: OnDataListener<List<ManufacturerModel>>?) {
        val params = HttpUtils.getSPHttpParams()
        (params as MutableMap<String, Any?>).let {
            it["mftState"] = "01"
            it["pageNum"] = 1
            // Page 1 with a page size of 99999 fetches the whole list in one call. Any entries
            // past 99999 are never loaded, because no later page is requested.
            it["pageSize"] = 99999
        }


        HttpUtils.asyncWithUriForSP(HttpUri.SP_GET_ALL_MANUFACTURER_LIST, params, loadAllManufacturerListCallback(onDataListener))
    }

    fun getFinanceTypeList(onDataListener: OnDataListener<List<FinanceTypeModel>>?) {
        val params = HttpUtils.getSPHttpParams()
        (params as MutableMap<String, Any?>).let {
            it["pageNum"] = 1
            it["pageSize"] = 99999
            it["actonCode"] = "02"
        }


        HttpUtils.asyncWithUriForSP(HttpUri.SP_GET_FINANCE_TYPES, params, getFinanceTypeListCallback(onDataListener))
    }

    fun getCounterList(onDataListener: OnDataListener<List<CounterModel>>?) {
        val params = HttpUtils.getSPHttpParams()
        (params as MutableMap<String, Any?>).let {
            it["pageNum"] = 1
            it["pageSize"] = 99999
        }


        HttpUtils.asyncWithUriForSP(HttpUri.SP_GET_COUNTER_OPTIONS, params, getCounterListCallback(onDataListener))
    }

    fun getVipPoints(openId: String, onDataListener: OnDataListener<Int>?) {
        val params = HttpUtils.getSPHttpParams()
        (params as MutableMap<String, Any?>)["openId"] = openId

        HttpUtils.asyncWithUriForSP(HttpUri.SP_QUERY_USER_POINT, params, getVipPointsCallback(onDataListener))
    }

    fun editVipPoint(vipModel: MemberInfoModel, newPoint: Long, remark: String, callBack: (HttpStatus<Any>) -> Unit) {
        val params = HttpUtils.getSPHttpParams()
        (params as MutableMap<String, Any?>).let {
            it["openId"] = vipModel.openId
            it["point"] = newPoint
            // The point total held in vipModel goes along as oldPoint next to the new value. A
            // stale model therefore reports a stale previous total.
            it["oldPoint"] = vipModel.totalPoint
            // An empty remark leaves editDesc out of the request entirely, rather than sending an
            // empty string.
            if (remark.isNotEmpty()) {
                it["editDesc"] = remark
            }
        }
        // The dialog is shown before the asynchronous call starts, so it is already visible while
        // the request is in flight.
        ActivityManager.getInstance().showDialog()
        HttpUtils.asyncWithUriForSP(HttpUri.SP_EDIT_MEMBER_POINT, params, editVipPointCallback(callBack))
    }

    // Reverse-geocodes the POI's coordinates through the AMap web API
    fun poiLocationInfo(poiItem: PoiItem, onDataListener: OnDataListener<PoiItem>?) {

        // The location value is longitude then latitude, the order the AMap geocoding API expects;
        // radius is in metres, so it searches within 1000 m of the point.
        val url = "https://restapi.amap.com/v3/geocode/regeo?location=" + poiItem.latLonPoint.longitude + "," + poiItem.latLonPoint.latitude + "&key=YOUR_AMAP_KEY&radius=1000"

        HttpManager.getInstance().reqAsync(url, HttpMethod.GET, null,
                null, poiLocationInfoCallback(poiItem, onDataListener))
    }

    fun getCheckInfShiftData(callBack: (HttpStatus<CheckInShiftResponseData>) -> Unit) {
        val params = HttpUtils.getSPHttpParams()
        // This is set on the shared parameter object through put, with no cast, before the request
        // is sent.
        params.put("supportFlexible", "01")
        HttpUtils.asyncWithUriForSP(HttpUri.SP_CHECK_IN_SHIFT_LIST, params, getCheckInfShiftDataCallback(callBack))
    }

    /**
     * The caller builds the params itself, so no SP base parameters are added here.
     */
    fun getCheckInUserAttendanceStatus(params: HttpParams, callBack: (HttpStatus<CheckInUserStatusData>) -> Unit) {
        HttpUtils.asyncWithUriForSP(HttpUri.SP_CHECK_IN_USER_ATTENDANCE_STATUS, params, getCheckInUserAttendanceStatusCallback(callBack))
    }

    /**
     * The caller supplies the full params, and they are passed on unchanged.
     */
    fun checkInSubmitCheckIn(params: HttpParams, callBack: (HttpStatus<Any>) -> Unit) {
        HttpUtils.asyncWithUriForSP(HttpUri.SP_CHECK_IN_SUBMIT, params, checkInSubmitCheckInCallback(callBack))
    }

    fun getCountryCd(listener: OnDataListener<List<CountryModel>>) {
        HttpUtils.asyncWithUriForSP(HttpUri.SP_REGION_GET_COUNTRY_CD, HttpUtils.getSPHttpParams(), getCountryCdCallback(listener))
    }

    fun videoAuditUpload(httpFile: HttpFile, listener: OnDataListener<VideoAuditDetailModel>?) {
        val httpParams = HttpUtils.getSPHttpParams()
        // This assignment replaces any file list already on the params with exactly this one file.
        httpParams.httpFiles = listOf(httpFile)
        HttpUtils.asyncIpFileUploadWithUri(HttpUri.VIDEO_AUDIT_UPLOAD, httpParams, videoAuditUploadCallback(listener))
    }

    fun videoAuditReUpload(httpFile: HttpFile, listener: OnDataListener<VideoAuditDetailModel>?) {
        val httpParams = HttpUtils.getSPHttpParams()
        // As in videoAuditUpload, only the single given file is attached.
        httpParams.httpFiles = listOf(httpFile)
        HttpUtils.asyncIpFileUploadWithUri(HttpUri.VIDEO_AUDIT_REUPLOAD, httpParams, videoAuditReUploadCallback(listener))
    }

    fun videoAuditDetail(listener: OnDataListener<VideoAuditDetailModel>?) {
        HttpUtils.asyncWithUriForSP(HttpUri.VIDEO_AUDIT_DETAIL, HttpUtils.getSPHttpParams(), videoAuditDetailCallback(listener))
    }

    fun videoAuditReSyncMaterials(listener: OnDataListener<VideoAuditDetailModel>?) {
        HttpUtils.asyncWithUriForSP(HttpUri.VIDEO_AUDIT_RESYNC_MATERIALS, HttpUtils.getSPHttpParams(), videoAuditReSyncMaterialsCallback(listener))
    }


    fun getSpProductList(queryParams: ProductQueryParams, onDataListener: OnDataListener<Pair<Long, List<SpProductModel>>>) {
        // Every optional filter is passed as null, so this is the least restricted product query.
        getSpProductList(queryParams, null, null, null, onDataListener)
    }

    /**
     * The screening params and the last optional argument are passed as null.
     */
    fun getSpProductList(queryParams: ProductQueryParams, isShowSingleShopGoodsId: String, onDataListener: OnDataListener<Pair<Long, List<SpProductModel>>>) {
        getSpProductList(queryParams, isShowSingleShopGoodsId, null, null, onDataListener)
    }

    fun getSpProductList(queryParams: ProductQueryParams, isShowSingleShopGoodsId: String, params: ScreenProductParams?, onDataListener: OnDataListener<Pair<Long, List<SpProductModel>>>) {
        getSpProductList(queryParams, isShowSingleShopGoodsId, params, null, onDataListener)
    }

    fun getSpProductTypeList(onDataListener: OnDataListener<List<ProductTypeModel>>) {
        // Both the search text and the second optional argument are null, so the type list is not
        // filtered.
        getSpProductTypeList(null, null, onDataListener)
    }

    fun getSpProductTypeList(text: String, onDataListener: OnDataListener<List<ProductTypeModel>>) {
        getSpProductTypeList(text, null, onDataListener)
    }

    fun getSpProductTypeListWithCount(onDataListener: OnDataListener<List<ProductTypeModel>>) {
        // All string filters are null and the trailing flag is false. The overloads below each
        // fill in one more argument and keep false.
        getSpProductTypeListWithCount(null, null, null, null, null, false, onDataListener)
    }


    fun getSpProductTypeListWithCount(groupType: String, onDataListener: OnDataListener<List<ProductTypeModel>>) {
        getSpProductTypeListWithCount(groupType, null, null, null, null, false, onDataListener)
    }


    fun getSpProductTypeListWithCount(groupType: String, flag: String, onDataListener: OnDataListener<List<ProductTypeModel>>) {
        getSpProductTypeListWithCount(groupType, flag, null, null, null, false, onDataListener)
    }


    fun getSpProductTypeListWithCount(groupType: String, flag: String, text: String, onDataListener: OnDataListener<List<ProductTypeModel>>) {
        getSpProductTypeListWithCount(groupType, flag, text, null, null, false, onDataListener)

    }


    fun getSpProductTypeListWithCount(groupType: String, flag: String, text: String, filterNoGoods: String, onDataListener: OnDataListener<List<ProductTypeModel>>) {
        getSpProductTypeListWithCount(groupType, flag, text, filterNoGoods, null, false, onDataListener)
    }

    fun getSpProductTypeListWithCount(groupType: String, flag: String, text: String, filterNoGoods: String, shopId: String, onDataListener: OnDataListener<List<ProductTypeModel>>) {
        getSpProductTypeListWithCount(groupType, flag, text, filterNoGoods, shopId, false, onDataListener)
    }

    fun getSpProductTypeListWithCountByScreen(screenProductParams: ScreenProductParams, onDataListener: OnDataListener<List<ProductTypeModel>>) {
        // The flag defaults to false, the same as the getSpProductTypeListWithCount overloads.
        getSpProductTypeListWithCountByScreen(screenProductParams, false, onDataListener)
    }

    fun loadBackPrinterList(listener: OnDataListener<List<PrintDeviceModel>>?) {
        // Defaults the flag to false.
        loadBackPrinterList(false, listener)
    }


    fun loadShopAreaInfoList(areaType: Int, shopId: String) {
        // The status defaults to 0, and the last argument is null.
        loadShopAreaInfoList(areaType, shopId, 0, null)
    }

    fun loadShopAreaInfoList(areaType: Int, shopId: String, status: Int) {
        // Like the two-argument form, but with the caller's status and a null last argument.
        loadShopAreaInfoList(areaType, shopId, status, null)
    }
}
