package com.talvatia.pay.saas.data

import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.http.HttpUri
import com.talvatia.pay.saas.http.HttpUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.CloudPrinterInfoModel
import com.talvatia.pay.saas.model.GoodsMenuModel
import com.talvatia.pay.saas.model.MchntInfoModel
import com.talvatia.pay.saas.model.PrinterModel
import com.talvatia.pay.saas.model.ShopAdvertModel
import com.talvatia.pay.saas.model.SpProductModel
import com.talvatia.pay.saas.params.UpdateMsgModel
import com.talvatia.pay.translate.I18nUtils
import org.json.JSONObject

/**
 * Client for the SP service. Every request starts from HttpUtils.getSPHttpParams() and completes
 * asynchronously through a per-call callback, so methods return before any result is known.
 */
open class SPData {
    companion object {
        /**
         * Sent unchanged as qrSize by sendEmail; the server decides how it is used.
         */
        private const val QRCODE_SIZE = 400
    }

    /**
     * 新增商品分组
     */
    fun createProductType(typeName: String, listener: OnDataListener<Long>?) {
        // A fresh parameter map is taken per call, so fields set here never leak into another
        // request.
        val spHttpParams = HttpUtils.getSPHttpParams()
        spHttpParams["typeName"] = typeName
        val json = JSONObject()
        json.put("typeName", typeName)
        // The group is also described inside a JSON object sent as "data", so typeName appears
        // both as a top-level field and inside that object.
        json.put("actonCode", "00")
        json.put("reserve1", "0")
        val userModel = LoginCtrl.getInstance().userModel
        // With no logged-in user, neither senOpeShopId nor the JSON shopId is set, and the request
        // is still sent.
        if (userModel != null) {
            spHttpParams["senOpeShopId"] = userModel.shopId
            // Only white-listed merchants create the group under LMAppConfig.shopId; all others
            // send "0".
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
        val spHttpParams =
            HttpUtils.getSPHttpParams()
        val printerModelList: MutableList<PrinterModel> = ArrayList()
        // Stays empty when there is no user or the user has no shopId, and the empty value is
        // still sent for every printer.
        var shopId = ""
        val userMosdel = LoginCtrl.getInstance().userModel
        if (userMosdel != null) {
            if (!TextUtils.isEmpty(userMosdel.shopId)) {
                shopId = userMosdel.shopId
            }
        }
        // "00" binds by goods and "01" binds by goods type. Any non-empty type list switches the
        // whole batch to "01", even when products is also non-empty.
        var bindType = "00"
        if (productTypeList.isNotEmpty()) {
            bindType = "01"
        }
        // One PrinterModel is built per printer id, each carrying the same goods and type lists.
        // An empty printerList sends an empty tTermInfoList.
        for (printer in printerList) {
            val printerModel = PrinterModel()
            printerModel.tmTalvatiaId = printer
            printerModel.shopId = shopId
            printerModel.bindType = bindType
            printerModel.goodsIdList.addAll(products)
            printerModel.typesIdList.addAll(productTypeList)
            printerModelList.add(printerModel)
        }
        // A LinkedHashMap keeps key order stable in the serialised JSON.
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
        val httpParams =
            HttpUtils.getSPHttpParams()
        // A null or empty shopId is sent as "0" instead of being left out.
        if (!TextUtils.isEmpty(shopId)) {
            httpParams["shopId"] = shopId
        } else {
            httpParams["shopId"] = "0"
        }
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_LOAD_GOODS_MENU_LIST, httpParams,
            LoadGoodsMenuListCallback(onDataListener)
        )
    }

    /**
     * 获取菜单分组
     */
    open fun getGoodsMenu(onDataListener: OnDataListener<Long>?) {
        val httpParams =
            HttpUtils.getSPHttpParams()
        val userModel = LoginCtrl.getInstance().userModel
        val shopId = userModel?.shopId
        // Without a shopId no request is made and onDataListener is never called, so callers must
        // not wait for a callback in that case.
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
        // Builds a comma-joined list, for example ["A1","B2"] becomes "A1,B2". The separator check
        // relies on the builder being non-empty, so an empty first name drops the comma before the
        // next one. An empty list sends "".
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
            CheckTableNameCallback(onDataListener)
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
        val spHttpParams = HttpUtils.getSPHttpParams()
        spHttpParams["tmSerialNo"] = netPrintInfoModel.tmSerialNo
        // tmType is always "25" here, whatever the model carries.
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
        // searchInfStr is sent as the number 1220, not as a string.
        spHttpParams["searchInfStr"] = 1220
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
            LoadTermProducerCallback(resMap, onDataListener)
        )
    }

    /**
     * 保存商户所属经营
     */
    fun saveShopBusi(busiModel: String, secBusiModel: String, onDataListener: OnDataListener<Any>?) {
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
        val spHttpParams =
            HttpUtils.getSPHttpParams()
        // A cached store record, if present and parseable, answers the call synchronously without
        // a network request. An unparseable or empty cache falls through to the server.
        val storeInfo = FyStorage.getCache("save_store_info") as String?
        if (!TextUtils.isEmpty(storeInfo)) {
            XLog.i("查询商户信息 :  $storeInfo")
            val storeInfoModel =
                ObjectJsonMapper.parseJsonObject(
                    storeInfo,
                    MchntInfoModel::class.java
                )
            if (storeInfoModel != null) {
                // A null listener still returns early, so no request is sent.
                if (onDataListener != null) {
                    val httpStatus =
                        HttpStatus<Any?>()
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
        val spHttpParams =
            HttpUtils.getSPHttpParams()
        // merLogo is assigned twice below with the same value; the second assignment wins.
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
        val spHttpParams = HttpUtils.getSPHttpParams()
        // Unlike other methods here, userModel is read without a null check, so this needs a
        // logged-in user.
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
        // A null or empty shopIdList sends syncShop=false with no shopIdList. Otherwise the ids
        // are joined with commas, for example [3, 7] becomes "3,7".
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
        val httpParams = HttpUtils.getSPHttpParams()
        // Push settings are looked up per device, not per user.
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
        val httpParams =
            HttpUtils.getSPHttpParams()
        httpParams["deviceId"] = updateMsgModel.deviceId
        httpParams["isTxnPush"] = updateMsgModel.isTxnPush
        httpParams["isStockPush"] = updateMsgModel.isStockPush
        httpParams["isSupplyPush"] = updateMsgModel.isSupplyPush
        httpParams["isAuditPush"] = updateMsgModel.isAuditPush
        httpParams["isSensitiveOperPush"] = updateMsgModel.isSensitiveOperPush
        httpParams["isPaymentPush"] = updateMsgModel.isPaymentPush
        // No listener is taken, so the caller never learns the outcome of this update.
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
        httpParams["qrSize"] = QRCODE_SIZE
        httpParams["recipients"] = recipients
        HttpUtils.asyncWithUriForSP(
            HttpUri.SP_TABLE_SEND_EMAIL,
            httpParams,
            SendEmailCallback(onDataListener)
        )
    }

}
