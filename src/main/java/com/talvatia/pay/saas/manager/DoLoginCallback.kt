/*
 * Processes the response of a login request: it builds the user model, applies any server-sent URL
 * configuration, enforces device binding on desk builds, and finishes the login in a coroutine on
 * UserLoginManager.viewModelScope. A successful login reaches the listener only from that
 * coroutine, after the user state is saved and, for the LOGIN endpoint, a token is fetched. A
 * failure with code 100001 re-fetches the key and resends the params through
 * UserLoginManager.doLogin; other failures go to the listener directly.
 */
package com.talvatia.pay.saas.manager

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpParams
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.http.HttpUri
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class DoLoginCallback(
    private val params: HttpParams,
    private val count: Int,
    private val httpUri: HttpUri,
    private val onDataListener: OnDataListener<Any>?
) : HttpCallback() {

    override fun onHttpStart() {
        super.onHttpStart()
        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.deng_lu_zhong))
    }

    public override fun onParseRspData(httpStatus: HttpStatus<*>) {
        super.onParseRspData(httpStatus)
        if (!httpStatus.success) {
            // Example: a failed request that carried loginCode, with count 1, blocks this thread
            // for 2 seconds. A request without loginCode, or one with count 0, skips the wait.
            if (params.containsKey("loginCode") && count > 0) {
                //验证码登录失败时等待2秒
                Thread.sleep(2000)
            }
        }
    }

    public override fun onResponse(httpStatus: HttpStatus<Any>) {
        // When count is above zero, the loading dialog stays up.
        if (count == 0) {
            ActivityManager.getInstance().dismissDialog()
        }
        CustomApplicaiton.shouldCompleteInfo = null
        if (httpStatus.success) {
            //登录成功，重置费率和签名打印信息
            DataManager.getInstance().clearPayTypes()
            PrintManager.getInstance().clearLogo()
            val userJson: String = httpStatus.obj.toString()
            var userModel =
                ObjectJsonMapper.parseJsonObject(userJson, UserModel::class.java)
            if (userModel != null) {
                // A mobile login is recognised only by a "mobile" key in the request params, not
                // by anything in the response.
                userModel.isMoblieLogin = params.containsKey("mobile");
                userModel.loginShopId = userModel.getShopId()
                if (userModel.isMoblieLogin == true) {
                    //手机号登陆
                    userModel.loginId = userModel.getCashierId()
                } else {
                    // Non-mobile logins through any endpoint other than LOGIN copy loginId into
                    // cashierId; LOGIN keeps the cashierId from the response.
                    if (this.httpUri != HttpUri.LOGIN) {
                        userModel.cashierId = userModel.loginId
                    }
                }
            }
            var saasConfigRes: JSONObject? = null
            try {
                // This reads the raw response rather than obj. A missing data object or bad JSON
                // is only printed, so the login goes on without a URL update.
                val userJsonObj = httpStatus.rspJSONObject.getJSONObject("data")
                if (userJsonObj.has("saasConfigRes")) {
                    saasConfigRes = userJsonObj.getJSONObject("saasConfigRes")
                    if (saasConfigRes != null) {
                        //url地址配置更新
                        LMAppConfig.configUrlInfo(saasConfigRes, true)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Example: if parsing returned null, success becomes false, the device check and the
            // coroutine are skipped, and the listener gets the failure at the end.
            httpStatus.success = userModel != null
            if (httpStatus.success) {
                if (TextUtils.isEmpty(userModel?.getAppSn()) || !userModel.dcbBindDeviceIsMainCashier()) {
                    // On desk builds, a user with no app serial, or one who is not the device's
                    // main cashier, is turned into a NO_DEVICE failure that carries the user
                    // model.
                    if (LMAppConfig.isDeskProject()) {
                        //检测跟终端绑定或者主收银员
                        httpStatus.success = false
                        httpStatus.obj = userModel
                        httpStatus.code = "NO_DEVICE"
                        httpStatus.msg =
                            I18nUtils.getString(R.string.gai_zhong_duan_zan_wei_bang_ding_shou_yin_ji_dqing_deng_lu_spfuioupaycomshe_zhi_fzhong_duan_guan_li_fdian_can_bao_gfu_zhang_ju_gong_ying_lian_fbian_ji_djin_xing_bang_ding)
                        onDataListener?.callBack(httpStatus)
                        return
                    }
                }
            }
            if (httpStatus.success) {
                //执行登录流程并发请求缓存登录信息
                UserLoginManager.viewModelScope.launch {
                    LoginCtrl.getInstance().setUserModel(userModel)
                    LoginCtrl.getInstance().setLogin(httpStatus.success)
                    LoginCtrl.getInstance().saveUserInfo()
                    LMAppConfig.mchntCd = userModel?.mchntCd
                    LMAppConfig.shopId = userModel.shopId
                    if (LMAppConfig.IS_PAD) {
                        LMAppConfig.appSn = userModel.appSn
                    }
                    if (httpUri != HttpUri.LOGIN) {
                        //非登录接口无需获取Token
                        httpStatus.obj = userModel
                        onDataListener?.callBack(httpStatus)
                        return@launch
                    }
                    val httpResult = kotlin.runCatching {
                        UserLoginManager.getToken(userModel)
                    }
                    // A failed token fetch marks the user as logged out again and shows a toast,
                    // but the listener is not called on this path.
                    if (httpResult.isFailure) {
                        LoginCtrl.getInstance().setLogin(false)
                        AppInfoUtils.toast(I18nUtils.getString(R.string.huo_qu_tokenshi_bai_i))
                        return@launch
                    }
                    if (LMAppConfig.isPhonePosProject()) {
                        //保存轻约会终端登陆的收银员信息
                        UserLoginManager.saveTermLoginUserInfo(userModel) {
                            if (it.success) {
                                httpStatus.obj = userModel
                                onDataListener?.callBack(httpStatus)
                            }
                        }
                        return@launch
                    }
                    httpStatus.obj = userModel
                    onDataListener?.callBack(httpStatus)
                }
                return
            }
        } else {
            if ("100001" == httpStatus.code) {
                // The retry passes only the params, the endpoint and the listener to doLogin, so
                // this callback's count is not passed on.
                UserLoginManager.getKeyNoCheck(false) {
                    if (it.success) {
                        //置空json后重新登录
                        this.params.setJson(null)
                        UserLoginManager.doLogin(this.params, httpUri, onDataListener)
                    } else {
                        ActivityManager.getInstance().dismissDialog()
                        onDataListener?.callBack(it)
                    }
                }
                return
            } else {
                if ("900002" == httpStatus.code) {
                    //地址无效时，用户加载URL重新获取
                    LMAppConfig.resetUrlInfo()
                }
            }
        }
        // This is reached by a null user model and by failures other than 100001, including 900002
        // after the URL reset. It is never reached by the coroutine or the NO_DEVICE path.
        onDataListener?.callBack(httpStatus)
    }
}
