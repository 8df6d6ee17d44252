/*
 * Handles an Aliyun verification result for a login against the older SP service. If verification
 * passed, it adds the code and app-type flags to the params and posts them with
 * HttpUtils.asyncWithUriForSP to the given endpoint. The response first closes the dialog. A
 * success builds and saves the user model and applies any URL configuration before the listener is
 * notified. A failure with 100165 calls UserLoginManager.doLoginSp again with true; other failures
 * go to the listener, after a page refresh for 100166.
 */
package com.talvatia.pay.saas.manager

import android.text.TextUtils
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpParams
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.config.SettingConst
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.http.HttpUri
import com.talvatia.pay.saas.http.HttpUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils
import org.json.JSONObject

class DoLoginSpCallback(
    val params: HttpParams,
    val httpUri: HttpUri,
    val onDataListener: OnDataListener<Any>?
) : AliyunVerityCodeManager.OnAliyunCallback {

    override fun onAliyunCode(isSuccess: Boolean, code: String) {
        // A failed verification ends the flow here, and the listener is not told.
        if (!isSuccess) {
            ActivityManager.getInstance().dismissDialog()
            AppInfoUtils.toast(code)
            return
        }
        params.setAliyunVerityCode(code)
        params["configEnv"] = "MX"
        // Retail takes precedence: an app for which both checks hold gets only the retail
        // softwareType.
        if (LMAppConfig.isRetailApp()) {
            //软件类型
            params["softwareType"] = "03"
        } else if (LMAppConfig.isQsbApp()) {
            //轻生宝
            params["softwareType"] = "05"
        }
        // This is independent of the softwareType branch, so it can be combined with either value
        // or with none.
        if (LMAppConfig.isOEMKMApp()) {
            params["techChlType"] = "km"
        }
        HttpUtils.asyncWithUriForSP(
            LMAppConfig.oldSpDataUrl(),
            httpUri,
            params,
            object : HttpCallback() {
                override fun onHttpStart() {
                    super.onHttpStart()
                    ActivityManager.getInstance().showDialog(
                        I18nUtils.getString(R.string.deng_lu_zhong)
                    )
                }

                public override fun onResponse(httpStatus: HttpStatus<Any>) {
                    // The dialog is dismissed before any branch, so every outcome, including the
                    // 100165 retry, starts with it closed.
                    ActivityManager.getInstance().dismissDialog()
                    if (httpStatus.success) {
                        //登录成功，重置费率和签名打印信息
                        DataManager.getInstance().clearPayTypes()
                        PrintManager.getInstance().clearLogo()
                        val userJson: String = httpStatus.obj.toString()
                        val userModel =
                            ObjectJsonMapper.parseJsonObject(userJson, UserModel::class.java)
                        if (userModel != null) {
                            if (userModel.isShopRole) {
                                //门店角色未绑定门店则不能登录
                                if (TextUtils.isEmpty(userModel.shopId)) {
                                    httpStatus.success = false
                                    httpStatus.msg =
                                        I18nUtils.getString(R.string.gai_men_dian_zhang_hao_wei_bang_ding_men_dian_dqing_dao_spguan_li_ping_tai_xiu_gai_iii)
                                    onDataListener?.callBack(httpStatus)
                                    return
                                }
                            }
                            SettingConst.moneySymbol = userModel.moneySymbol
                            userModel.loginShopId = userModel.getShopId()
                            // SP logins always take cashierId from loginId, whichever endpoint was
                            // used.
                            userModel.cashierId = userModel.loginId
                            userModel.mchntBusi = userModel.getBusiModel()
                        } else {
                            httpStatus.success = false
                            onDataListener?.callBack(httpStatus)
                            return
                        }
                        // The payload is cast again to JSONObject here. optJSONObject gives null
                        // when saasConfigRes exists but is not an object, and that null is passed
                        // to configUrlInfo.
                        val userJsonObj: JSONObject = httpStatus.obj as JSONObject
                        val saasCofingJson = userJsonObj.has("saasConfigRes")
                        if (saasCofingJson) {
                            val saasConfigRes: JSONObject? = userJsonObj.optJSONObject("saasConfigRes")
                            //url地址配置更新
                            LMAppConfig.configUrlInfo(saasConfigRes, true)
                            //强制下载KEY
                            LMAppConfig.signKey = null
                        }
                        // Cached user data is cleared before the new model is set and saved.
                        LoginCtrl.getInstance().clearCachedUserInfo()
                        LoginCtrl.getInstance().setUserModel(userModel)
                        LoginCtrl.getInstance().setLogin(httpStatus.success)
                        LoginCtrl.getInstance().saveUserInfo()
                        // It is called with no callback, so its result is not seen here.
                        UserLoginManager.getKeyNoCheck(null)
                        LMAppConfig.mchntCd = userModel.mchntCd
                        LMAppConfig.shopId = userModel?.shopId
                        httpStatus.obj = userModel
                        // On phone POS builds with a non-empty device id, the listener hears of
                        // success only once the terminal user info is saved; otherwise it is
                        // called at once.
                        if (LMAppConfig.isPhonePosProject()
                            && !TextUtils.isEmpty(FyAbility.getDeviceId())
                        ) {
                            //保存轻约会终端登陆的收银员信息
                            UserLoginManager.saveTermLoginUserInfo(
                                userModel
                            ) {
                                if (it.success) {
                                    onDataListener?.callBack(httpStatus)
                                }
                            }
                        } else {
                            onDataListener?.callBack(httpStatus)
                        }
                        return
                    } else {
                        if ("100165" == httpStatus.code) {
                            // The same params, which already hold this round's verification code,
                            // are handed back for another pass.
                            UserLoginManager.doLoginSp(
                                true, httpUri, params, onDataListener
                            )
                            return
                        } else if ("100166" == httpStatus.code) {
                            //阿里云校验失败
                            AliyunVerityCodeManager.getInstance().refreshPage()
                        }
                    }
                    // This is reached by failures other than 100165, including 100166 after the
                    // page refresh.
                    onDataListener?.callBack(httpStatus)
                }
            })
    }
}
