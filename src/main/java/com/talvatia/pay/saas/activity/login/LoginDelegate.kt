/*
 * Carries a login screen through to the next screen once the server has answered, for both account
 * login and the wx login flow. It saves the shop name and logo to show under "save_login_info",
 * binds the device to a shop, and opens role selection, shop selection, account binding or
 * selection, or the main screen. wxLoginInfo is shared state: wxLoginIngo sets it, and
 * wxLoginBindAccount and handleWxLogin read it. The host activity must pass on onResume and
 * onPause so that a wx navigation arriving while paused is held and run on the next resume. Paths
 * that skip role and shop selection end in updateProduct, which opens the main screen.
 */
package com.talvatia.pay.saas.activity.login

import android.content.Intent
import android.text.TextUtils
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.AppGlobals
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.SelectRoleActivity
import com.talvatia.pay.saas.activity.SelectShopActivity
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.listener.Callback
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.manager.UserLoginManager
import com.talvatia.pay.saas.message.UpdateMainMenuMessage
import com.talvatia.pay.saas.model.CacheLogionInfo
import com.talvatia.pay.saas.model.ShopInfoModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.model.WxLoginInfo
import com.talvatia.pay.saas.params.SpWxLoginParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.translate.I18nUtils
import org.greenrobot.eventbus.EventBus

open class LoginDelegate(var activity: BaseActivity) {

    /**
     * Set from the server reply in wxLoginIngo, and set to null when that reply carries no object.
     * Its loginKey, unionId, bindAccountkey and openId go into the bind request, and handleWxLogin
     * caches it under "cache_login_vx_info" before role selection.
     */
    var wxLoginInfo: WxLoginInfo? = null

    /**
     * When set, it receives every loginCallBack result, and loginCallBack then shows no toast or
     * error handling of its own on failure.
     */
    var loginCallback: LoginCallBack? = null

    private var isActivityResumed = false
    /**
     * Holds at most one deferred navigation; a second wx reply while paused replaces the first.
     */
    private var pendingWxNavigate: (() -> Unit)? = null

    init {
        // Only a host that is an instance of AppGlobals.LoginAct drops the wx info cached by an
        // earlier handleWxLogin.
        if (AppGlobals.LoginAct?.isInstance(activity) == true) {
            FyStorage.deleteCache("cache_login_vx_info")
        }
    }

    private fun toMainActvity() {
        activity.startActivity(Intent(activity, AppGlobals.mainAct))
        activity.finish()
        // The LOGIN event goes out 200 ms later through mRootView, so it is posted after the main
        // activity has been started and this one finished.
        activity.mRootView.postDelayed({
            EventBus.getDefault().post(BaseMessage(MessageType.LOGIN))
        }, 200)
    }

    fun onResume() {
        isActivityResumed = true
        pendingWxNavigate?.also {
            // The field is cleared before the action runs, so a captured navigation executes once
            // only.
            pendingWxNavigate = null
            it.invoke()
        }
    }

    fun onPause() {
        isActivityResumed = false
    }

    /**
     * Exchanges the code for WxLoginInfo. A missing object gives a toast and stops. An empty or
     * null bindMchntList leads to BindAccountActivity; otherwise it leads to
     * SelectAccountActivity. If the activity is not resumed, the jump waits for onResume.
     */
    fun wxLoginIngo(code: String) {
        DataManager.getInstance().getZzbAppWxLoginInf(code) { status ->
            ActivityManager.getInstance().dismissDialog()
            if (status.success) {
                wxLoginInfo = status.obj as WxLoginInfo?
                if (wxLoginInfo == null) {
                    activity.toast(I18nUtils.getString(R.string.xin_xi_you_wu_i))
                    return@getZzbAppWxLoginInf
                }
                // 页面未恢复时先挂起，待 onResume 再跳转
                val navigateAction: () -> Unit = {
                    if (wxLoginInfo?.bindMchntList.isNullOrEmpty()) {
                        // 跳转到绑定账号页面
                        BindAccountActivity.toThere(activity, wxLoginInfo)
                    } else {
                        // 跳转到选择账号页面
                        SelectAccountActivity.toThere(activity, wxLoginInfo, true)
                    }
                }
                if (isActivityResumed) {
                    navigateAction()
                } else {
                    pendingWxNavigate = navigateAction
                }
            }else {
                AppInfoUtils.toast(status.msg)
            }
        }
    }

    fun wxLoginBindAccount(act: String, pwd: String?, mCd: String?, callActingName: String?) {
        activity.showProgress()
        DataManager.getInstance().bindAccount(SpWxLoginParams().apply {
            account = act
            loginKey = wxLoginInfo?.loginKey
            // A null or empty password binds with type "3" and any other password with type "1";
            // for example, pwd "" gives "3".
            bindType = if (TextUtils.isEmpty(pwd)) "3" else "1"
            mchntCd = mCd
            unionId = wxLoginInfo?.unionId
            key = wxLoginInfo?.bindAccountkey
            loginPwd = pwd
            openId = wxLoginInfo?.openId
        }) { status ->
            activity.dismissProgress()
            if (status.success) {
                // Opens account selection unless the caller is already "SelectAccountActivity".
                // The current activity is finished in both cases.
                if ("SelectAccountActivity" != callActingName) {
                    // 跳转到选择账号页面
                    SelectAccountActivity.toThere(activity, wxLoginInfo, true)
                }
                activity.finish()
            } else {
                ActivityManager.getInstance().dismissDialog()
                AppInfoUtils.toast(status.msg)
            }
        }
    }

    /**
     * Handles the account-login result. On success it picks the next screen and the name and logo
     * to cache. Mobile POS users who are not cashiers go to role or shop selection. All other
     * users bind the device and continue through updateProduct.
     */
    open fun loginCallBack(status: HttpStatus<Any>, isMoblieLogin: Boolean) {
        ActivityManager.getInstance().dismissDialog()
        loginCallback?.login(status, isMoblieLogin)
        if (status.success) {
            var shopName: String? = null
            var logoUrl: String? = null
            val model = status.obj as UserModel
            FyStorage.deleteCache("cache_login_vx_info")
            if (LMAppConfig.isPosProjectForMoblie() && !model.isCashierRole) {

                // && binds tighter than ||, so a stock role alone is enough; for example,
                // isStockRole true with an empty shopId still takes this branch.
                if (model.isStockRole || model.onlyOnShopRole() && !TextUtils.isEmpty(
                        model.shopId
                    )
                ) {
                    // 库存角色或单门店角色，直接选择角色
                    val deviceId = FyAbility.getDeviceId()
                    if (deviceId != null &&!TextUtils.isEmpty(deviceId)) {
                        // 绑定门店
                        DataManager.getInstance().changeShop(deviceId, model.shopId, null)
                    }
                    shopName = model.shopName
                    logoUrl = model.shopLogo
                    SelectRoleActivity.toThere(activity, null, false, true)
                } else {
                    //登录成功,跳转到选择门店页面
                    shopName = model.mchntName
                    logoUrl = model.merLogo
                    activity.startActivity(SelectShopActivity::class.java)
                }
            } else {
                // 收银角色或非移动POS版，直接进入主页面
                shopName = if (TextUtils.isEmpty(model.shopName)) model.mchntName else model.shopName
                logoUrl = if (TextUtils.isEmpty(model.shopLogo)) model.merLogo else model.shopLogo
                val deviceId = FyAbility.getDeviceId()
                if (deviceId != null &&!TextUtils.isEmpty(deviceId)) {
                    // 绑定门店
                    DataManager.getInstance().changeShop(deviceId, model.shopId, null)
                }

                // 上传
                updateProduct()
            }

            val cache = CacheLogionInfo().apply {
                this.isWxLogin = false
                this.nmhNm = shopName
                this.imgURL = logoUrl
            }
            MmkvUtil.saveObject("save_login_info",cache)
        } else {
            // With a loginCallback set, failure reporting rests with it, since it was already
            // called above.
            if (loginCallback == null) {
                AppInfoUtils.toast(status.msg)
                ActivityManager.getInstance().handleHttpError(status)
            }
        }
    }

    /**
     * The shop data, store info and manage-permission caches are cleared before the request, so
     * the new session does not start with them.
     */
    fun wxLogin(openId: String, account: String, shopDataModel: ShopInfoModel?, formLogin: Boolean) {
        ActivityManager.getInstance().showDialog("", true)
        FyStorage.deleteCache("cache_shop_data")
        FyStorage.deleteCache("save_store_info")
        FyStorage.deleteCache("cache_manage_permission")
        DataManager.getInstance().wxLogin(openId, account, formLogin) { status ->
            handleWxLogin(shopDataModel, this@LoginDelegate, formLogin, status)
        }
    }

    /**
     * Stores the returned UserModel in LoginCtrl and settles which shop the session uses. It
     * caches the display info, binds the device, saves the user and clears local products, then
     * goes to role selection or updateProduct.
     */
    private fun handleWxLogin(
        shopdataModel: ShopInfoModel?,
        loginDelegate: LoginDelegate,
        fromLogic: Boolean, status: HttpStatus<*>
    ) {
        ActivityManager.getInstance().dismissDialog()
        if (status.success) {
            val userModel = status.obj as UserModel
            CustomApplicaiton.shouldCompleteInfo = null
            LoginCtrl.getInstance().setUserModel(userModel)
            // 账号登录
            var shopName: String? = null
            var logoUrl: String? = null
            // A shop picked by the caller overrides shopId and shopName, and a single-shop user
            // falls back to the merchant name and logo. A multi-shop user with no picked shop has
            // shopId and shopName cleared.
            if (userModel.isSingleShop || shopdataModel != null) {
                // 单门店：点击账号登录
                if (shopdataModel != null) {
                    val shopId = shopdataModel.shopId
                    if (!TextUtils.isEmpty(shopId.toString())) {
                        userModel.shopId = shopId.toString()
                    }
                    if (!TextUtils.isEmpty(shopdataModel.shopName)) {
                        userModel.shopName = shopdataModel.shopName?.toString()
                    }
                    shopName = shopdataModel.shopName?.toString()
                    logoUrl = shopdataModel.shopLogo?.toString()
                } else {
                    //单门店
                    shopName = userModel.mchntName
                    logoUrl = userModel.merLogo
                }
            } else {
                // 多门店：点击账号登录
                userModel.shopId = null
                userModel.shopName = null
                shopName = userModel.mchntName
                logoUrl = userModel.merLogo
            }
            val cache = CacheLogionInfo().apply {
                this.isWxLogin = true
                this.nmhNm = shopName.toString()
                this.imgURL = logoUrl
            }
            MmkvUtil.saveObject("save_login_info", cache)

            //更新服务端的设备id
            val deviceId = FyAbility.getDeviceId()
            // In the multi-shop case shopId was cleared above, so the device is bound with a null
            // shop.
            if (deviceId != null && !TextUtils.isEmpty(deviceId)) {
                DataManager.getInstance().changeShop(deviceId, userModel.shopId, null)
            }


            LMAppConfig.shopId = userModel.shopId
            LoginCtrl.getInstance().saveUserInfo()
            // The local product table is emptied so that product data from the previous user does
            // not carry over.
            SqliteProductManager.getInstance().clearProductAll()

            //加载收钱吧信息列表
            DataManager.getInstance().loadSPShopList(false) { shouqianbas -> }

            // Before role selection the wx info is cached so a later screen can read it. The
            // second flag is the inverse of fromLogic and the third is fromLogic itself.
            if (LMAppConfig.isPosProjectForMoblie() && !userModel.isCashierRole) {
                FyStorage.saveCache("cache_login_vx_info", loginDelegate.wxLoginInfo)
                //微信登录
                SelectRoleActivity.toThere(activity, shopdataModel, !fromLogic, fromLogic)
            } else {
                updateProduct()
            }
        } else {
            AppInfoUtils.toast(status.msg)
            ActivityManager.getInstance().handleHttpError(status)
        }
    }

    /**
     * The main screen opens whether or not the product update succeeded. Shop info is synced
     * afterwards, and its result is broadcast as UpdateMainMenuMessage.
     */
    open fun updateProduct() {
        UserLoginManager
            .loginSuccessUpdateProduct(activity, object : Callback<String> {
                override fun onCallback(success: Boolean, msg: String?, t: String?) {
                    ActivityManager.getInstance().dismissDialog()
                    toMainActvity()
                    DataManager.getInstance().syncShopInfo(false, true) { status ->
                        EventBus.getDefault()
                            .post(UpdateMainMenuMessage(status.success, status.msg))
                    }
                }
            })
    }

    /**
     * Lets the host see each loginCallBack result; isMoblieLogin is passed through unchanged.
     */
    interface LoginCallBack {
        fun login(status: HttpStatus<Any>, isMoblieLogin: Boolean)
    }

}
