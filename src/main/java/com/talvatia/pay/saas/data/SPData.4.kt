package com.talvatia.pay.saas.data

import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.http.HttpUri
import com.talvatia.pay.saas.http.HttpUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.UserLoginManager
import com.talvatia.pay.saas.model.EditAreaModel
import com.talvatia.pay.saas.model.RegionTreeModel
import com.talvatia.pay.saas.model.TableInfoModel
import com.talvatia.pay.saas.model.TermBindInfo
import com.talvatia.pay.saas.model.WxTokenModel
import com.talvatia.pay.saas.params.BacthCreateTableParams
import com.talvatia.pay.saas.params.SaveTermLoginUserInfoParams
import com.talvatia.pay.saas.params.SpWxLoginParams
import com.talvatia.pay.saas.params.TableSortParams
import com.talvatia.pay.saas.utils.Convert
import com.talvatia.pay.translate.I18nUtils
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject

class SPData {

    companion object {
        private val verifySliderParams = "verifySlider"
    }

    // 查询扫码绑定用户的门店分布
    fun queryVXBindUserShopDistrubtion(
        openId: String,
        listener: OnDataListener<List<RegionTreeModel>>
    ) {
        val params = HttpUtils.getSPHttpParams()
        params.put("openId", openId)
        val timestamp = System.currentTimeMillis().toString()
        params.put("timestamp", timestamp)
        params.put("key", Convert.MD5EncodeToHex("$openId|$timestamp|talvatia_scan_login"))
        HttpUtils.asyncWithUriForSP(
            LMAppConfig.oldSpDataUrl(),
            HttpUri.SP_LOGIN_QUERY_WX_SHOP_DISTURBTION,
            params,
            object : HttpCallback<Any>() {
                override fun onParseRspData(status: HttpStatus<Any>?) {
                    super.onParseRspData(status)
                }

                override fun onResponse(status: HttpStatus<Any>) {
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


    fun getWxTokenAndTicket(listener: OnDataListener<WxTokenModel>) {
        val p = HttpUtils.getSPHttpParams()
        p.put("appId", LMAppConfig.getWxAppId().first)
        p.put("appSecret", LMAppConfig.getWxAppId().second)
        HttpUtils.asyncWithUriForSP(HttpUri.SP_GET_WX_TOKEN_AND_TICKETS, p,
            GetWxTokenAndTicketCallback(listener))
    }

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
        val p: MutableMap<String, Any> = HttpUtils.getSPHttpParams()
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

    fun isInWhite(listener: OnDataListener<Boolean>?) {
        val p = HttpUtils.getSPHttpParams()
        p["whiteListType"] = "09"
        p["whiteListMchntCd"] = LMAppConfig.mchntCd
        HttpUtils.asyncWithUriForSP(HttpUri.SP_WHITE_LIST_MCHNT, p, IsInWhiteCallback(listener))
    }

    //通过终端id查询桌台，判断是否已经绑定
    fun getTableByTermId(termId: String, listener: OnDataListener<Pair<String, Boolean>>?) {
        val p = HttpUtils.getSPHttpParams()
        p["termId"] = termId
        HttpUtils.asyncWithUriForSP(HttpUri.SP_GET_TABLE_BY_TERM_ID, p,
            GetTableByTermIdCallback(termId, listener))
    }

    //绑定电子码牌接口
    fun bindQuickPayCode(termId: String, qrCodeUrl: String, listener: OnDataListener<Any>?) {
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

}
