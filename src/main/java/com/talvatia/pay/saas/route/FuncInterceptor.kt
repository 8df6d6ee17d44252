/*
 * Guards ARouter navigation for the mobile POS build. Before a route proceeds, process checks that
 * a user is logged in and, unless the route flag waives it, that a shop is selected. It then takes
 * over several authorization function ids, fetching an authorization URL or starting a mini app
 * instead of continuing the route. Routes that get through may be handed, together with this
 * interceptor, to TermBindingCheckTask; checkTermBinding re-issues itself from dialogs until
 * binding succeeds. The class is a ViewModel so it can launch coroutines in viewModelScope, and
 * outside the mobile POS build every route continues unchanged.
 */
package com.talvatia.pay.saas.route

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.talvatia.pay.baselibrary.BaseLanguage
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpParams
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.SupportFuncMenuModel
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.dialog.BaseDialog
import com.talvatia.pay.saas.dialog.BindTermHitDialog
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.http.FyHttpThrowable
import com.talvatia.pay.saas.http.HttpUri
import com.talvatia.pay.saas.http.HttpUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.FuncMenuManager
import com.talvatia.pay.saas.manager.UserLoginManager
import com.talvatia.pay.saas.message.NeedSelectShopMessage
import com.talvatia.pay.saas.model.BindTermIndoModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicReference

class FuncInterceptor : ViewModel(), IInterceptor {
    override fun init(context: Context?) {}

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // routeFlag starts from the postcard's own extra int and is widened below by OR with the
        // "routeFlag" int from the extras bundle; bit 1 requests the terminal-binding check and
        // bit 2 waives the shop check.
        var routeFlag = postcard!!.extra
        // Sets the ARouter navigation timeout for this postcard to 2 seconds.
        postcard!!.timeout = 2

        val userModel = AtomicReference<UserModel?>(LoginCtrl.getInstance().userModel)
        val extras = postcard!!.extras
        val path: String? = postcard!!.path
        // getLong yields 0 when FUNC_ID is missing from the extras, and every branch below
        // compares against this value.
        val funcId = AtomicReference<Long?>(extras.getLong(FuncMenuManager.FUNC_ID))
        if (LMAppConfig.isPosProjectForMoblie()) {
            var check = false
            // The return statements inside this apply block leave process itself, because apply is
            // inline. check is true when the user did not log in on mobile, and it gates the
            // terminal-binding check at the end.
            val user = userModel.get()?.apply {
                check = !isMoblieLogin
                if (null != extras) {
                    routeFlag = routeFlag or extras.getInt("routeFlag")
                }
                // flag bit 2 skips the shop selection check
                if (routeFlag and 2 == 0 && TextUtils.isEmpty(shopId)) {
                    // A NeedSelectShopMessage carrying the original extras and path is posted so a
                    // listener can let the user choose a shop. The toast is sent to the main
                    // dispatcher, and the route is interrupted right away.
                    EventBusHelp.post(NeedSelectShopMessage(extras, path))
                    viewModelScope.launch(Dispatchers.Main) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_men_dian_i))
                    }
                    callback?.onInterrupt(Throwable(I18nUtils.getString(R.string.qing_xian_xuan_ze_men_dian_i)))
                    return

                }
            }
            // A null user model means no logged-in user, so the route is interrupted and the app
            // is sent back to login with the same message.
            if (user == null) {
                callback?.onInterrupt(Throwable(I18nUtils.getString(R.string.yong_hu_xin_xi_you_bian_hua_dqing_zhong_xin_deng_lu_ii)))
                ActivityManager.getInstance().appReLogin(I18nUtils.getString(R.string.yong_hu_xin_xi_you_bian_hua_dqing_zhong_xin_deng_lu_ii))
                return
            }
            if (funcId.get() == SupportFuncMenuModel.FUNC_MAITUAN_TAKEOUT_AUTHORIZE.funcId) {
                // inten_fun_open true means the authorization is already on, so the cancel
                // endpoint is called with thirdMtuanAuth set to 9; otherwise the grant URL is
                // fetched.
                val intenFunOpen = extras.getBoolean("inten_fun_open")
                if (!intenFunOpen) {
                    getAuthUrl(HttpUri.SP_GOTO_METTUAN_AUTH, postcard, callback)
                } else {
                    getAuthUrl(HttpUri.SP_CANCEL_METTUAN_AUTH, HttpUtils.getSPHttpParams().apply {
                        put("thirdMtuanAuth", "9")
                    }, postcard, callback)
                }
                return
            } else if (funcId.get() == SupportFuncMenuModel.FUNC_ELE_TAKEOUT_AUTHORIZE.funcId) {
                getAuthUrl(HttpUri.SP_GOTO_ELE_AUTH, postcard, callback)
                return
            } else if (funcId.get() == SupportFuncMenuModel.FUNC_MAITUAN_TG_AUTHORIZE.funcId) {
                val intenFunOpen = extras.getBoolean("inten_fun_open")
                if (!intenFunOpen) {
                    getAuthUrl(HttpUri.SP_GOTO_MT_TG_AUTH, postcard, callback)
                } else {
                    getAuthUrl(HttpUri.SP_CANCEL_METTUAN_AUTH, HttpUtils.getSPHttpParams().apply {
                        put("thirdMtuanTuangouAuth", "9")
                    }, postcard, callback)
                }
                return
            }else if (funcId.get() == SupportFuncMenuModel.FUNC_DOUYIN_AUTHORIZE.funcId) {
                // Douyin has two steps: without inten_fun_auth the coupon authorization URL is
                // fetched, and otherwise, without inten_fun_open, the buy authorization URL. When
                // both are set nothing is opened, and the route still returns here.
                val intenFunOpen = extras.getBoolean("inten_fun_open")
                val intenFunAuth = extras.getBoolean("inten_fun_auth")
                if (!intenFunAuth) {
                    getAuthUrl(HttpUri.SP_GOTO_DOUYIN_COUPON_AUTH, postcard, callback)
                } else if (!intenFunOpen) {
                    getAuthUrl(HttpUri.SP_GOTO_DOUYIN_BUY_AUTH, postcard, callback)
                }
                return
            }else if (funcId.get() == SupportFuncMenuModel.FUNC_DOUYIN_TAKE_OUT_AUTHORIZE.funcId) {
                getAuthUrl(HttpUri.SP_GOTO_DOUYIN_TAKE_OUT_AUTH, postcard, callback)
                return
            }else if (funcId.get() == 700302060000L) {
                val intenFunOpen = extras.getBoolean("inten_fun_open")
                val intenFunAuth = extras.getBoolean("inten_fun_auth")
                // The route falls through to the binding check only when (the function is open or
                // the user has a shop id) and (it is authorized or the user is not a single shop).
                // For example, a single-shop user with inten_fun_auth false always gets the
                // authorization URL.
                if ((intenFunOpen || !TextUtils.isEmpty(user.shopId)) && (intenFunAuth || !user.isSingleShop)) {

                } else {
                    getAuthUrl(HttpUri.SP_GOTO_JD_TAKE_OUT_AUTH_URL, postcard, callback)
                    return
                }
            }else if (funcId.get() == SupportFuncMenuModel.FUN_BUSINESS_FUNDS.funcId) {
                getAuthUrl(HttpUri.SP_GOTO_THIRD_BUSINESS_GOLD_AUTH, postcard, callback)
                return
            }else if (funcId.get() == 700303060000L) {
                // The mini app is started from the callback whatever the status says. Its query
                // string is built from token, timestamp, mchntCd, loginId and shopId, read from
                // fresh SP request params.
                DataManager.getInstance().shopRetailAuth(object : OnDataListener<Any?> {
                    override fun callBack(status: HttpStatus<Any?>?) {
                        val httpParams = HttpUtils.getSPHttpParams()
                        FyRoute.startMiniApp(AppUtils.unwrap(postcard.context),FyRoute.WXMiniApp.SAAS_WX_SHOP_AUTH.outId,FyRoute.WXMiniApp.SAAS_WX_SHOP_AUTH.path
                                +"?token="+httpParams.get("token")+"&timestamp="+httpParams.get("timestamp")
                                +"&mchntCd="+httpParams.get("mchntCd")+"&loginId="+httpParams.get("loginId")
                                +"&shopId="+httpParams.get("shopId"))
                    }

                })
                return
            }


            // For example, routeFlag 1 with a non-mobile login launches TermBindingCheckTask,
            // while routeFlag 2, or a mobile login, continues immediately.
            if (routeFlag and 1 != 0 && check) {
                viewModelScope.launch(block = TermBindingCheckTask(userModel, this, funcId, postcard, callback))
            } else {
                callback?.onContinue(postcard)
            }
        } else {
            callback?.onContinue(postcard)
        }
    }

    /**
     * Turns the callback-based key request into a suspend call. It resumes with the termId from
     * the returned JSON, fails with FyHttpThrowable code 000001 when termId is missing or empty,
     * and otherwise passes on the failing status's code, message and object.
     */
    internal suspend fun getTermKey() = suspendCancellableCoroutine<String> { cancellableCoroutine ->
        UserLoginManager.getKeyNoCheck(true, OnDataListener { status ->
            if (status.success) {
                val keyModel: JSONObject = status.obj as JSONObject
                val termId = if (keyModel.has("termId")) keyModel.optString("termId") else ""
                if (TextUtils.isEmpty(termId)) {
                    cancellableCoroutine.resumeWithException(FyHttpThrowable("000001", I18nUtils.getString(R.string.wei_huo_qu_dao_zhong_duan_hao_dqing_xian_jiang_zhong_duan_ru_wang_i), status.obj))
                } else {
                    cancellableCoroutine.resume(termId)
                }
            } else {
                cancellableCoroutine.resumeWithException(FyHttpThrowable(status.code, status.msg,status.obj))
            }
        })
    }
    /**
     * Each dialog answer calls this method again with new bind flags, so the flow repeats until
     * the server reports success and the route continues, or an unrecognized error ends it with a
     * toast. isIgnoreHint is passed through unchanged on every retry.
     */
    internal fun checkTermBinding(bindToShop: Boolean, bindToMer: Boolean, isIgnoreHint: Boolean, postcard: Postcard, callback: InterceptorCallback?) {
        DataManager.getInstance().checkTermBinding(bindToShop, bindToMer, isIgnoreHint) { status ->
            if (status.success) {
                callback?.onContinue(postcard)
            } else if (status.obj is BindTermIndoModel) {
                DialogUtils.showBindTermDialog(ActivityManager.getInstance().currentActivity as Activity, status.obj as BindTermIndoModel, object : BindTermHitDialog.BindTermCallBack {
                    // The dialog hands back the user's choices in (bindToMer, bindToShop) order,
                    // and they are matched by name to this method's parameters.
                    override fun continueBind(dialog: BaseDialog, bindToMer: Boolean, bindToShop: Boolean) {
                        checkTermBinding(bindToShop, bindToMer, isIgnoreHint, postcard, callback)
                    }
                })
            } else {
                // SAAS100002 retries as a merchant binding (bindToShop false, bindToMer true), and
                // SAAS100001 retries as a shop binding, each only after the user confirms the
                // warning.
                if (status.code == "SAAS100002") {
                    DialogUtils.showWarnDialog(ActivityManager.getInstance().currentActivity as Activity, BaseLanguage.tips, status.msg, null) { _, _ ->
                        checkTermBinding(false, true, isIgnoreHint, postcard, callback)
                    }
                } else if (status.code == "SAAS100001") {
                    DialogUtils.showWarnDialog(ActivityManager.getInstance().currentActivity as Activity, BaseLanguage.tips, status.msg, null) { _, _ ->
                        checkTermBinding(true, false, isIgnoreHint, postcard, callback)
                    }
                } else {
                    AppInfoUtils.toast(status.msg)
                }
            }
        }
    }

    /**
     * Uses the standard SP request params when the caller has no extra fields to add.
     */
    private fun getAuthUrl(uri: HttpUri, postcard: Postcard?, callback: InterceptorCallback?) {

        getAuthUrl(uri,HttpUtils.getSPHttpParams(),postcard,callback)
    }
    private fun getAuthUrl(uri: HttpUri,httpParams: HttpParams, postcard: Postcard?, callback: InterceptorCallback?) {
        // Runs on the main dispatcher so the loading dialog is shown from the main thread. The
        // dialog is dismissed before the response is inspected, on success or failure alike.
        viewModelScope.launch(Dispatchers.Main) {
            ActivityManager.getInstance().showDialog()
            HttpUtils.asyncWithUriForSP(uri, httpParams,object : HttpCallback() {
                override fun onResponse(status: HttpStatus<*>) {
                    ActivityManager.getInstance().dismissDialog()
                    if (status.success) {
                        // A successful response's obj is read as the URL text; a null or empty
                        // value gives the failure toast instead of opening the browser.
                        val url: String? = status.obj?.toString()
                        if (!TextUtils.isEmpty(url)) {
                            FyRoute.startActivity4Browser(url!!)
                        } else {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.huo_qu_tiao_zhuan_di_zhi_shi_bai_iii))
                        }
                    } else {
                        AppInfoUtils.toast(status.msg)
                    }
                }
            })
        }
    }
}
