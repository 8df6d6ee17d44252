package com.talvatia.pay.saas.data

import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.device.utils.Log
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.constants.DataConstants.DecorationData
import com.talvatia.pay.saas.constants.DataConstants.DecorationData.BANNER_INFO
import com.talvatia.pay.saas.constants.DataConstants.DecorationData.CENTER_DIALOG_INFO
import com.talvatia.pay.saas.constants.DataConstants.DecorationData.HOME_PAGE_COMMON_FUNC
import com.talvatia.pay.saas.http.HttpUri
import com.talvatia.pay.saas.http.HttpUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.AreaModelSet
import com.talvatia.pay.saas.model.CenterDialogModel
import com.talvatia.pay.saas.model.EditAreaModel
import com.talvatia.pay.saas.model.JDMchModel
import com.talvatia.pay.saas.model.JDShopModel
import com.talvatia.pay.saas.model.TakeOutAuthModel
import com.talvatia.pay.saas.model.UpdateGoodsPicParams
import com.talvatia.pay.saas.model.WxLoginInfo
import com.talvatia.pay.saas.model.WxUserInfo
import com.talvatia.pay.saas.utils.Convert
import com.talvatia.pay.translate.I18nUtils
import org.json.JSONArray
import org.json.JSONObject

open class SPData {

	fun jdTakeOutAuthShopCancel(onDataListener: OnDataListener<Any>) {
		val params = HttpUtils.getSPHttpParams()
		HttpUtils.asyncWithUriForSP(HttpUri.SP_GOTO_JD_TAKE_OUT_AUTH_SHOP_CANCEL, params,
			JdTakeOutAuthShopCancelCallback(onDataListener))
	}

	fun getJDToken(onDataListener: OnDataListener<List<JDMchModel>>) {
		val params = HttpUtils.getSPHttpParams()
		params["applyStatus"] = 2
		params["authStatus"] = 3
		params["queryMchntCd"] = params["mchntCd"]
		HttpUtils.asyncWithUriForSP(HttpUri.SP_GOTO_JD_TAKE_OUT_JD_TOKEN, params,
			GetJDTokenCallback(onDataListener))
	}

	fun loadJDShop(venderId: String, appKey: String, onDataListener: OnDataListener<List<JDShopModel>>) {
		val params = HttpUtils.getSPHttpParams()
		params["venderId"] = venderId
		params["appKey"] = appKey
		params["pageNum"] = 1
		params["pageSize"] = 100
		HttpUtils.asyncWithUriForSP(HttpUri.SP_GOTO_JD_TAKE_OUT_JD_SHOP_LIST, params,
			LoadJDShopCallback(onDataListener))
	}

	fun jDShopAuth(poiId: String, onDataListener: OnDataListener<Any>) {
		val params = HttpUtils.getSPHttpParams()
		params["poiId"] = poiId
		//外卖权限开关状态(1开通0关闭)
		params["takeoutAuth"] = "1"
		HttpUtils.asyncWithUriForSP(HttpUri.SP_GOTO_JD_TAKE_OUT_AUTH, params,
			JDShopAuthCallback(onDataListener))
	}

	fun deleteGoods(idList: List<Long>, goodsNameList: List<String>, shopIds: MutableList<Long>?, onDataListener: OnDataListener<Any>) {
		val params = HttpUtils.getSPHttpParams()
		params["reqSys"] = "0006"
		params["senOpeMenu"] = I18nUtils.getString(R.string.shang_pin_ku)
		params["senOpeShopId"] = LoginCtrl.getInstance().userModel.shopId
		val data = mutableMapOf(Pair("idList", idList), Pair("goodsNameList", goodsNameList))
		if (shopIds != null)
			data["shopIds"] = shopIds
		params["data"] = ObjectJsonMapper.toJson(data)

		HttpUtils.asyncWithUriForSP(HttpUri.SP_PRODUCT_DELETE, params, DeleteGoodsCallback(onDataListener))
	}

	/**
	 * 查询外卖授权状态
	 */
	fun queryTakeoutAuth(onDataListener: OnDataListener<TakeOutAuthModel>?) {
		val params = HttpUtils.getSPHttpParams()
		HttpUtils.asyncWithUriForSP(HttpUri.SP_QUERY_TAKE_OUT, params, QueryTakeoutAuthCallback(onDataListener))
	}

	/**
	 * 保存装修配置数据
	 */
	fun saveDecorationData(decorationData: DecorationData, obj: Any, onDataListener: OnDataListener<Any>?) {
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

		HttpUtils.asyncWithUriForSP(HttpUri.SP_SAVE_DECORATION_DATA, params,
			SaveDecorationDataCallback(isJsonArray, url, onDataListener))
	}

	/**
	 * 获取装修配置数据
	 */
	fun <T> loadDecorationData(decorationData: DecorationData, isFromCache: Boolean, isSaveCache: Boolean, onDataListener: OnDataListener<Any>?) {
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
			decorationData, isSaveCache, url, isFromCache, onDataListener))
	}

	fun updateDecorationDataCache(list: List<CenterDialogModel>) {
		val url = DecorationData.CENTER_DIALOG_INFO.saveKey
		Log.d("updateDecorationDataCache", list.toString())
		FyStorage.saveCache(url, list)
	}

	fun saveAreaSets(areaModels: List<AreaModelSet>, shopId: String, listener: OnDataListener<Any>?) {
		val params = HttpUtils.getSPHttpParams()
		val data = mutableMapOf<String, Any?>()
		val json = ObjectJsonMapper.toJson(areaModels)
		data["shopAreaInfoList"] = json
		data["shopId"] = shopId.toLong()
		params["data"] = data

		HttpUtils.asyncWithUriForSP(HttpUri.SP_SAVE_AREW_DETAIL, params, SaveAreaSetsCallback(listener))
	}

	open fun loadAreaDetail(shopId: String, onDataListener: OnDataListener<List<AreaModelSet>>? = null) {
		val params = HttpUtils.getSPHttpParams()
		if (shopId != "") {
			params["shopId"] = shopId
		}
		HttpUtils.asyncWithUriForSP(HttpUri.SP_AREA_PER_PAY_DETAIL, params, LoadAreaDetailCallback(onDataListener))
	}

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

	fun deleteShopArea(areaModel: EditAreaModel, listener: OnDataListener<Any>?) {
		val params = HttpUtils.getSPHttpParams()
		params["areaId"] = areaModel.areaId
		params["shopId"] = areaModel.shopId
		HttpUtils.asyncWithUriForSP(HttpUri.SP_DELETE_SHOP_AREA_INFO, params, DeleteShopAreaCallback(listener))
	}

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

	fun getZzbAppWxLoginInf(vxCode: String, listener: OnDataListener<WxLoginInfo>) {
		val params = HttpUtils.getSPHttpParams()
		params["code"] = vxCode
		params["configEnv"] = "MX"
		HttpUtils.asyncWithUriForSP(LMAppConfig.oldSpDataUrl(), HttpUri.SP_GET_ZZB_APP_WX_LOGIN_INF, params,
			GetZzbAppWxLoginInfCallback(listener))

	}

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

		val timestamp = System.currentTimeMillis().toString()
		params["timestamp"] = timestamp

		val stringBuilder = java.lang.StringBuilder()
		stringBuilder.append(openId).append("|").append(timestamp).append("|SCAN_LOGIN_SALT_PLACEHOLDER")
		val md5 = Convert.MD5EncodeToHex(stringBuilder.toString())
		params["key"] = md5

		HttpUtils.asyncWithUriForSP(LMAppConfig.oldSpDataUrl(), HttpUri.SP_LOGIN_QUERY_WX_BINDUSER, params,
			QueryVXBindUserCallback(listener))
	}
}
