/*
 * Runs the login flow: before a cashier-password or mobile login is sent, isCanLogin makes sure
 * cloud configuration is loaded and a signing key exists, starting each missing step through a
 * connection check and an async request. Once that step succeeds, the login method calls itself
 * again, until isCanLogin returns true and the login request goes out through doLogin. Mobile
 * logins and cloud configuration that carry a loginCode are retried a limited number of times.
 * Shared state lives in LMAppConfig fields, which these methods clear and read, and in the
 * isKeyRequesting flag. After login, the code binds the push device id and clears the product
 * database when the shop changes.
 */
package com.talvatia.pay.saas.manager

import java.util.concurrent.atomic.AtomicReference
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.elvishew.xlog.XLog
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.http.HttpParams
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.data.SPData
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.http.DoubleConnectManager
import com.talvatia.pay.saas.http.HttpUri
import com.talvatia.pay.saas.http.HttpUtils
import com.talvatia.pay.saas.listener.Callback
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.params.SaveTermLoginUserInfoParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Because this is an object, one instance and its isKeyRequesting flag last for the whole process.
 */
object UserLoginManager : ViewModel() {

    /**
     * MMKV key for a boolean: saveTermLoginUserInfo writes false when the device id is empty and
     * true only after a successful save.
     */
    val SAVE_PUSH_AMT_KEY = "push_amt_key"
    /**
     * MMKV key that holds the last non-empty device id returned by FyAbility.
     */
    val SAVE_PUSH_DEVICE_ID = "push_id"

    /**
     * 检测网络后获取key
     * @param listener
     */
    fun getKeyByCheckNetwork(listener: OnDataListener<Any>?) {
        // init runs before every checkConnect, so each check starts from a freshly initialised
        // manager.
        DoubleConnectManager.getInstance().init()
        // isConnect is ignored. The key request goes ahead whatever the check reports, and only
        // the XS flag from the result is applied.
        DoubleConnectManager.getInstance().checkConnect(true) { isConnect, isEnableXS ->
            DoubleConnectManager.getInstance().setEnableXS(isEnableXS)
            // This overload uses isShowProgress true, so it skips the isKeyRequesting guard.
            getKeyNoCheck(listener)
        }
    }


    /**
     * 云配置前先检测网络
     */
    private fun cloudConfigByCheckNetwork(
        isPhoneSmsLogin: Boolean,
        loginAct: String,
        pwd: String,
        otherParams: Map<String, String>?,
        listener: OnDataListener<Any>?
    ) {
        // The dialog stays up for the whole connection check and is dismissed first thing in its
        // callback.
        ActivityManager
            .getInstance()
            .showDialog(I18nUtils.getString(R.string.zheng_zai_jian_ce_wang_luo_wang_luo_an_quan))
        DoubleConnectManager.getInstance().init()
        DoubleConnectManager.getInstance().checkConnect(true) { isConnect, isEnableXS ->
            ActivityManager.getInstance().dismissDialog()
            DoubleConnectManager.getInstance().setEnableXS(isEnableXS)
            cloudConfig(isPhoneSmsLogin, loginAct, pwd, otherParams, listener)
        }
    }

    /**
     * 云配置
     */
    private fun cloudConfig(
        isPhoneSmsLogin: Boolean,
        loginAct: String,
        pwd: String,
        otherParams: Map<String, String>?,
        listener: OnDataListener<Any>?
    ) {

        //获取mchntCd成功后应该重置这些信息
        LMAppConfig.mchntCd = null
        // mchntCd was just set to null, so this also clears shopId until cloud configuration
        // supplies new values.
        LMAppConfig.shopId = LMAppConfig.mchntCd

        if (LMAppConfig.IS_PAD) {
            // On a pad, appSn is replaced by the pad-specific serial.
            LMAppConfig.appSn = LMAppConfig.padAppSn
        }
        // The session counts as logged out while configuration is fetched again.
        LoginCtrl.getInstance().setLogin(false)

        val param = HttpUtils.getHttpParams()

        // The default tmTalvatiaId entry is dropped, and cashierId and pwd are added as sign
        // parameters.
        param.remove("tmTalvatiaId")
        param.enableSign = false
        param.putSignParam("cashierId", loginAct)
        param.putSignParam("pwd", pwd)

        //一体机在这里自动保存终端信息
        if (LMAppConfig.isPosProjectForMoblie || LMAppConfig.isDeskProject) {
            // autoSaveTerm is sent only for these two project types.
            param["autoSaveTerm"] = true
        }
        // Calls from loginByMobile always include a loginCode key, even "", so those calls take
        // the retry branch below. Password login passes null and does not.
        otherParams?.let {
            param.putAll(otherParams)
        }
        param["systemType"] = ("Android")
        // The signature is computed after systemType and otherParams are added. In getKeyNoCheck,
        // by contrast, several fields are set after calcMd5Sign.
        param.calcMd5Sign("SIGN_SALT_PLACEHOLDER")


        if (param.containsKey("loginCode")) {
            //带loginCode时，验证失败最多重试两次
            var loopCount = 2
            val mOnDataListener = object : OnDataListener<Any> {
                override fun callBack(status: HttpStatus<Any>) {
                    // Success and the two listed codes reach the caller at once, without a retry.
                    if (status.success || "100165".equals(status.code) || "100166".equals(status.code)) {
                        listener?.callBack(status)
                    } else {
                        loopCount--
                        if (loopCount < 0) {
                            listener?.callBack(status)
                        } else {
                            // Retries pass isSecondVerity true and reuse this same listener, so
                            // the shared loopCount keeps counting down.
                            cloudConfigWithAliyunVerity(true, param, 0, this)
                        }
                    }
                }

            }
            // The first attempt is not a second verification.
            cloudConfigWithAliyunVerity(false, param, 0, mOnDataListener)
        } else {
            // Without loginCode there is no retry wrapper, and the caller sees the first result.
            cloudConfigWithAliyunVerity(false, param, 0, listener)
        }
    }


    fun cloudConfigWithAliyunVerity(
        isSecondVerity: Boolean,

        params: HttpParams,
        count: Int,
        listener: OnDataListener<Any>?
    ) {
        // The verification result goes to CloudConfigWithAliyunVerityCallback with the params, the
        // login-code flag in a mutable AtomicReference, and count.
        val hasLoginCode = params.containsKey("loginCode");
        AliyunVerityCodeManager.getInstance()
            .getVerifyCode(
                isSecondVerity, CloudConfigWithAliyunVerityCallback(
                    params,
                    AtomicReference(hasLoginCode),
                    count,
                    listener
                )
            );
    }


    /**
     * Read and set only when isShowProgress is false, so silent key requests do not stack up while
     * one is running.
     */
    var isKeyRequesting = false
    /**
     * 获取key 不需要签名
     */
    fun getKeyNoCheck(listener: OnDataListener<Any>?) {
        // Requests started from here show progress and are never deduplicated.
        getKeyNoCheck(true, listener)
    }

    /**
     * 获取key 不需要签名
     */
    fun getKeyNoCheck(
        isShowProgress: Boolean,
        listener: OnDataListener<Any>?
    ) {
        if (!isShowProgress) {
            // A second background request is dropped while one is running. Its listener is never
            // called.
            if (isKeyRequesting) {
                //如果自动执行，正在请求key中，不用再请求
                return
            }
            isKeyRequesting = true
        }
        val params = HttpUtils.getHttpParams()
        // Clearing removes every default parameter. addDefaultParams adds them back after signing.
        params.clear()
        params.enableSign = false

        var appSn = LMAppConfig.appSn
        if (LMAppConfig.IS_PAD) {
            // The pad serial is created from the device UUID only once, then reused.
            if (TextUtils.isEmpty(LMAppConfig.padAppSn)) {
                LMAppConfig.padAppSn =
                    AppInfoUtils.getDeviceUUID(CustomApplicaiton.applicaiton)
            }
            appSn = LMAppConfig.padAppSn
        }

        //一体机top项目，自动绑定终端，保存商户信息
        if (LMAppConfig.isPosProjectForMoblie || LMAppConfig.isDeskProject) {
            params["autoSaveTerm"] = true
        }

        // Only appSn and randomStr are sign parameters. randomStr is the current time in
        // milliseconds, so each request differs.
        params.putSignParam("appSn", appSn)
        params.putSignParam("randomStr", "" + System.currentTimeMillis())
        params.calcMd5Sign("SIGN_SALT_PLACEHOLDER")
        // These fields are set after calcMd5Sign.
        params["systemType"] = "Android"
        params["systemVersion"] = Build.VERSION.RELEASE
        params["appType"] = LMAppConfig.appTypeParam
        params["version"] = LMAppConfig.appVersion
        params["oprByPad"] = LMAppConfig.IS_PAD
        HttpUtils.addDefaultParams(params)

        // The callback receives the resolved appSn and the progress flag along with the caller's
        // listener.
        HttpUtils.asyncWithUri(
            HttpUri.GET_KEY, params,
            GetKeyNoCheckCallback(isShowProgress, appSn, listener)
        )
    }


    /**
     * Returns true only when login can go ahead now. When it returns false, it has started
     * configuration or a key fetch, and the listener gets that step's result.
     */
    private fun isCanLogin(
        isPhoneSmsLogin: Boolean,
        loginAct: String,
        pwd: String,
        otherParams: Map<String, String>?,
        listener: OnDataListener<Any>?
    ): Boolean {

        //获取mchntCd成功后应该重置这些信息
        LMAppConfig.mchntCd = null
        // Both fields end up null, as in cloudConfig.
        LMAppConfig.shopId = LMAppConfig.mchntCd
        if (LMAppConfig.IS_PAD) {
            LMAppConfig.appSn = LMAppConfig.padAppSn
        }

        LoginCtrl.getInstance().setLogin(false)

        //逻辑 先判断 是否获取到了云配置
        if (!LMAppConfig.isInitCloudConfig()) {
            ActivityManager.getInstance()
                .showDialog(I18nUtils.getString(R.string.zheng_zai_chu_shi_hua))
            cloudConfigByCheckNetwork(
                isPhoneSmsLogin, loginAct, pwd, otherParams,
                listener
            )
            return false
        }

        //获取密钥
        if (LMAppConfig.isPosProjectForMoblie && !isPhoneSmsLogin) {
            //掌中宝手机端 账号密码登录不获取密钥
            XLog.i("  掌中宝手机端-账号密码-先不获取秘钥 key  $isPhoneSmsLogin")
        } else {
            // The key is fetched with isShowProgress false, so repeated calls share one request
            // while it runs.
            if (TextUtils.isEmpty(LMAppConfig.signKey)) {
                ActivityManager.getInstance()
                    .showDialog(I18nUtils.getString(R.string.zhun_bei_deng_lu))
                getKeyNoCheck(false, listener)
                return false;
            }
        }

        return true
    }


    /**
     * 账号密码登录
     */
    fun login(
        loginAct: String,
        pwd: String,
        bindToShop: Boolean,
        bindToMer: Boolean,
        dataListener: OnDataListener<Any>?
    ) {

        if (!LMAppConfig.isPosProjectForMoblie) {
            // Trace with no configuration and no key: the first call starts configuration; the
            // replay after success starts the key fetch; the next replay passes and sends the
            // login. Any failure dismisses the dialog and reports the status instead.
            if (!isCanLogin(false, loginAct, pwd, null) { status ->
                    if (status.success) {
                        login(loginAct, pwd, bindToShop, bindToMer, dataListener);
                    } else {
                        ActivityManager.getInstance().dismissDialog();
                        dataListener?.callBack(status);
                    }
                }) {
                return
            }
        }

        //掌中宝手机端
        if (LMAppConfig.isPosProjectForMoblie) {
            // This path sends loginId and loginPwd as plain parameters and passes through slider
            // verification in doLoginSp. It does not go through isCanLogin.
            val params = HttpUtils.getSPHttpParams()
            params["loginId"] = loginAct
            params["loginPwd"] = pwd
            doLoginSp(false, HttpUri.SP_LOGIN, params, dataListener)
        } else {
            val params = HttpUtils.getHttpParams()
            params["systemType"] = "Android"

            //获取wifi信息上送 一体机
            if (LMAppConfig.isDeskProject && !LMAppConfig.isZZTQProject) {
                // When Wi-Fi info is unavailable, both fields are sent as "--".
                val info = AppInfoUtils.getCurrentWifiInfo();
                if (info != null) {
                    params["wifiName"] = info.ssid;
                    params["wifiMac"] = info.bssid;
                } else {
                    params["wifiName"] = "--";
                    params["wifiMac"] = "--";
                }
            }

            params["bindToShop"] = bindToShop
            params["bindToMer"] = bindToMer
            // Credentials are sign parameters, but this method never calls calcMd5Sign itself.
            params.putSignParam("cashierId", loginAct)
            params.putSignParam("pwd", pwd)
            params.remove("tmTalvatiaId")

            //标记商户环境
            params["configEnv"] = "MX"

            if (LMAppConfig.isYeahPayDevice) {
                // payLink "01" is added only when this device flag is set.
                params["payLink"] = "01"
            }
            doLogin(params, HttpUri.LOGIN, dataListener)
        }
    }


    /**
     * 手机号登录
     */
    fun loginByMobile(
        bindShop: Boolean,
        bindToMer: Boolean,
        mobile: String,
        smsAuthCode: String?,
        bizId: String?,
        busiModel: String?,
        loginCode: String?,
        dataListener: OnDataListener<Any>
    ) {

        // Null arguments become "", so all four keys are always present for cloud configuration.
        val otherParams = HashMap<String, String>()
        otherParams["mobile"] = mobile
        otherParams["smsAuthCode"] = smsAuthCode ?: ""
        otherParams["bizId"] = bizId ?: ""
        otherParams["loginCode"] = loginCode ?: ""
        // This passes isPhoneSmsLogin true, so isCanLogin always checks the signing key, and it
        // uses the same replay-on-success pattern as login.
        if (!isCanLogin(true, "", "", otherParams) { status ->
                if (status.success) {
                    loginByMobile(
                        bindShop,
                        bindToMer,
                        mobile,
                        smsAuthCode,
                        bizId,
                        busiModel,
                        loginCode,
                        dataListener
                    );
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    dataListener.callBack(status);
                }
            }) {
            return
        }

        val params = HttpUtils.getHttpParams()
        params.remove("tmTalvatiaId")
        params["systemType"] = "Android"
        if (LMAppConfig.isRetailApp) {
            params["businessModel"] = "RETAIL"
        }
        val oemType = LMAppConfig.getOemType()
        // The OEM type is sent under the key "getOemType" only when it is non-empty.
        if (!TextUtils.isEmpty(oemType)) {
            params["getOemType"] = oemType
        }
        params["mobile"] = mobile
        if (!TextUtils.isEmpty(smsAuthCode)) {
            params["smsAuthCode"] = smsAuthCode
        }

        // Empty values are left out. bizId, loginCode and busiModel are signed, while mobile and
        // smsAuthCode are plain.
        if (!TextUtils.isEmpty(bizId)) {
            params.putSignParam("bizId", bizId)
        }

        if (!TextUtils.isEmpty(loginCode)) {
            params.putSignParam("loginCode", loginCode)
        }
        if (!TextUtils.isEmpty(busiModel)) {
            params.putSignParam("busiModel", busiModel)
        }
        params["bindToShop"] = bindShop
        params["bindToMer"] = bindToMer

        if (!TextUtils.isEmpty(loginCode)) {
            var loopCount = 2
            // The wrapper gets a retry budget of 2 in an AtomicReference, along with the params,
            // and doLogin receives the same loop value.
            val onDataListener = LoginByMobileCallback(dataListener, AtomicReference(loopCount), params);
            doLogin(params, HttpUri.LOGIN, loopCount, onDataListener)
        } else {
            // Without a loginCode the request runs once, with loop 0.
            doLogin(params, HttpUri.LOGIN, dataListener)
        }
    }

    fun doLoginSp(
        isSecondVerity: Boolean,
        httpUri: HttpUri,
        params: HttpParams,
        listener: OnDataListener<Any>?
    ) {
        //抬销机需要滑块验证码
        val needAli =
            params[SPData.verifySliderParams] == null || params[SPData.verifySliderParams] != "false"
        // needAli is false only when the verifySliderParams entry is exactly "false". A missing
        // entry or any other value asks for verification.
        val doLoginSpCallback = DoLoginSpCallback(params, httpUri, listener)
        AliyunVerityCodeManager.getInstance().getVerifyCode(needAli, doLoginSpCallback);
    }

    /**
     * sp设备登录成功后绑定推送设备id
     */
    fun saveTermLoginUserInfo(userModel: UserModel, listener: OnDataListener<Any>) {

        // Other projects return here without calling the listener.
        if (!LMAppConfig.isPhonePosProject) {
            return
        }
        val deviceId = FyAbility.getDeviceId()

        if (TextUtils.isEmpty(deviceId)) {
            // The caller gets a status built from code "1" and the empty-id message, and the push
            // flag is set to false.
            listener.callBack(
                HttpStatus(
                    "1", true, I18nUtils.getString(R.string.she_bei_idwei_kong)
                )
            )
            MmkvUtil.put(SAVE_PUSH_AMT_KEY, false)
            return
        } else {
            MmkvUtil.put(SAVE_PUSH_DEVICE_ID, deviceId)
        }
        val saveKey = SAVE_PUSH_AMT_KEY
        DataManager.getInstance().saveTermLoginUserInfo(SaveTermLoginUserInfoParams().apply {
            appSn = LMAppConfig.appSn
            mchntCd = userModel.mchntCd
            systemType = "Android"
            version = AppInfoUtils.VERSION_NAME

            loginId = userModel.cashierId
            shopId = userModel.shopId
            // singleShopId is filled in only for single-shop users.
            if (userModel.isSingleShop) {
                singleShopId = shopId
            }
            this.deviceId = deviceId
            groupId = userModel.groupId
            mftId = userModel.mftId
            openBeginTime = userModel.openBeginTime
            openEndTime = userModel.openEndTime
            setDeviceId(FyAbility.getDeviceId())
            setDeviceModel(Build.MODEL)
            setDeviceVer(Build.VERSION.SDK_INT.toString())
            setToken(userModel.token)
            this.roleType = userModel.roleType
            this.chainFlag = userModel.chainFlag

        }) { status ->
            listener.callBack(status)
            // The listener always hears the result first. The push flag becomes true only on
            // success.
            if (status.success) {
                MmkvUtil.put(saveKey, true)
            }
        }

    }


    internal fun doLogin(
        params: HttpParams,
        httpUri: HttpUri,
        listener: OnDataListener<Any>?
    ) {
        // Without an explicit loop, DoLoginCallback receives 0.
        doLogin(params, httpUri, 0, listener);
    }

    internal fun doLogin(
        params: HttpParams,
        httpUri: HttpUri,
        loop: Int,
        listener: OnDataListener<Any>?
    ) {
        // The callback keeps params, loop and URI, together with the listener.
        val callback = DoLoginCallback(params, loop, httpUri, listener)
        HttpUtils.asyncWithUri(httpUri, params, callback)
    }


    /**
     * 获取token
     * @param userModel
     * @return
     */
    suspend fun getToken(userModel: UserModel): UserModel {
        // The coroutine stays suspended until GetTokenCallback resumes the continuation it is
        // given.
        return suspendCancellableCoroutine { continuation ->
            DataManager.getInstance().getSpToken(userModel, GetTokenCallback(continuation,userModel))
        }
    }


    /**
     * 登录成功后需要执行的操作
     * @param activity
     * @param callback
     */
    fun loginSuccessUpdateProduct(activity: BaseActivity, callback: Callback<String>) {
        val lastShopId: String = MmkvUtil.get("lastShopId", "")
        // Example: lastShopId "A" and shopId "B" clear the products. An empty lastShopId, as on
        // first login, clears nothing.
        if (!TextUtils.isEmpty(lastShopId) && lastShopId != LMAppConfig.shopId) {
            //清除本地数据库
            try {
                // Any failure while clearing is swallowed, so login continues.
                SqliteProductManager.getInstance().clearProductAll()
            } catch (e: Exception) {
            }
            XLog.d(
                "登录成功后，上一次的门店和本次不一致，清除本地数据库 lastShopId=" + lastShopId + " newShopId=" + LMAppConfig.shopId
            )
        }
        // Saved every time, so the next login compares against this shop.
        MmkvUtil.put("lastShopId", LMAppConfig.shopId)
        // The second argument is true when no new product is present.
        DialogUtils.updateProduct(
            activity,
            SqliteProductManager.getInstance().newProduct == null,
            callback
        )
    }

}
