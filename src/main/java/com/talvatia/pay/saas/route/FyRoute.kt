/*
 * Central navigation helper that opens URLs in an external browser, navigates to ARouter paths and
 * launches WeChat mini programs. Destination pairs each screen's localized label with its ARouter
 * path. WXMiniApp pairs a mini program's label with its original id and page path, which
 * startMiniApp turns into a WeChat launch request. Mini-program launches create a WeChat API
 * instance with the configured app id, choose the program type from the current environment and
 * send the request after a short delay.
 */
package com.talvatia.pay.saas.route

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.AppGlobals
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.saas.constants.AppConst
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object FyRoute {

    /**
     * Each desc is resolved through I18nUtils once, when the enum is first loaded, and then kept
     * as a plain value.
     */
    enum class Destination(val desc: String, val path: String) {
        OIL_CASHIER(I18nUtils.getString(R.string.jia_you_zhan_shou_yin), "/oil/cashier"),
        DESK_LIST(I18nUtils.getString(R.string.zhuo_tai), "/desk/list"),
        TQ_DESK_LIST(I18nUtils.getString(R.string.zhuo_tai), "/tqDesk/list"),
        FAST_CASHIER(I18nUtils.getString(R.string.kuai_su_shou_yin), "/fast/cashier"),
        WELCOME(I18nUtils.getString(R.string.huan_ying_ye), "/activity/welcome"),
        ORDER_PRODUCT_LIST(I18nUtils.getString(R.string.xia_dan_shang_pin_lie_biao), "/product/List"),
        ORDER_DETAIL(I18nUtils.getString(R.string.ding_dan_xiang_qing), "/order/detail"),
        ORDER_LIST(I18nUtils.getString(R.string.od_order_list), "/order/list"),
        PRINTER_BIND_DETAIL(I18nUtils.getString(R.string.da_yin_ji_bang_ding), "/printer/bind"),
        PRODUCT_CREATE(I18nUtils.getString(R.string.chuang_jian_shang_pin), "/createProduct/activity"),
        LOCAL_PRINTER(I18nUtils.getString(R.string.xiao_piao_da_yin_ji), "/localPrint/activity"),
        DEVICE_MANAGER(I18nUtils.getString(R.string.she_bei_guan_li), "/setting/activity"),

        JD_TAKE_OUT_AUTH_SHOP_BIND(
            I18nUtils.getString(R.string.jing_dong_wai_mai_shou_quan_men_dian_bang_ding),
            "/auth/jdTakeOut"
        ),
        /**
         * Unlike the other entries, WEB_VIEW uses a fixed literal label instead of a string
         * resource.
         */
        WEB_VIEW("webview", "/webView/func/activity"),
        FUNC_SEARCH(I18nUtils.getString(R.string.search), "/search/func/activity");

    }


    /**
     * H5页面 通过浏览器打开
     */
    fun startActivity4Browser(url: String) {
        // An empty url returns without any side effect or log.
        if (TextUtils.isEmpty(url)) {
            return
        }
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the global
            // context rather than from an Activity; if AppGlobals.get() yields null, nothing is
            // started.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            AppGlobals.get()?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            XLog.w("No browser available to handle url: $url")
        }
    }


    @JvmOverloads
    fun startActivity(
        context: Context?,
        path: String,
        bundle: Bundle? = null,
        requestCode: Int = -1,
        routeFlag: Int? = 0
    ) {
        val postcard = ARouter.getInstance()
            .build(path)
        // A positive flag is written into the bundle under "routeFlag", and a new Bundle is
        // created when none was given. For example, routeFlag 8 with a null bundle sends
        // {routeFlag=8}. A flag of 0, a negative flag or null passes the bundle through unchanged.
        if (routeFlag != null && routeFlag > 0) {
            val b: Bundle = bundle ?: Bundle()
            b.putInt("routeFlag", routeFlag)
            postcard.with(b)
        } else {
            postcard.with(bundle)
        }
        // Only an Activity can receive a result, so requestCode is used only when it is not -1 and
        // the context is an Activity.
        if (requestCode == -1 || context !is Activity) {
            postcard.navigation(context)
        } else {
            postcard.navigation(context, requestCode)
        }
    }

    fun inject(target: Any) {
        ARouter.getInstance().inject(target)
    }



/********************************下面是小程序跳转管理**********************************************************/



enum class WXMiniApp(val appName: String, val outId: String, val path: String){
    /**
     * outId is sent as the request's userName. An empty path means no path is set, so the mini
     * program's default page opens.
     */
    SAAS_YUN_ZHANG_KE(
        I18nUtils.getString(R.string.yun_zhang_ke),
        "gh_711f0cf0991a",
        ""
    ),

    SAAS_WX_SHOP_AUTH(
        I18nUtils.getString(R.string.ming_xian_saas),
        "gh_87e2e1aa37f1",
        "pages/index/index"
    ),

    TAKE_OUT_ERRAND_RUNNING(
        I18nUtils.getString(R.string.wai_mai_pao_tui),
        "gh_4786de15972b",
        "pages/customerHome/customerHome?promotionCode=22222L"
    ),

    /**
     * The three KM_ entries share one outId and differ only in the page path they open.
     */
    KM_ZHU_CHE(
        I18nUtils.getString(R.string.zhu_ce),
        "gh_62dd4577577c",
        "pages/xdm/index?src=app"
    ),

    KM_WALLET(
        I18nUtils.getString(R.string.qian_bao),
        "gh_62dd4577577c",
        "pagesA/xdm/wallet/index?src=app"
    ),

    KM_DUI_ZHANG(
        I18nUtils.getString(R.string.jie_suan_dui_zhang),
        "gh_62dd4577577c",
        "pages/checking/index?src=app"
    )
}

@JvmOverloads
fun startMiniApp(activity: Activity, app: FyRoute.WXMiniApp, extData: String? = null) {
    startMiniApp(activity, app.outId, app.path, extData)
}


@JvmOverloads
fun startMiniApp(
    activity: Activity,
    outId: String,
    path: String?,
    extData: String? = null
) {
    // Launching is skipped when the activity is already finishing or the outId is empty.
    if (activity.isFinishing || TextUtils.isEmpty(outId)) return
    XLog.i("跳转小程序 $outId ==== path:$path")
    try {
        // The request is sent 500 ms later on the activity's decor view rather than immediately.
        activity.window.decorView.postDelayed({
            val api =
                WXAPIFactory.createWXAPI(
                    activity,
                    LMAppConfig.getWxAppId().first,
                    true
                )
            api.registerApp(LMAppConfig.getWxAppId().first)
            val launchMiniProReq = WXLaunchMiniProgram.Req()
            launchMiniProReq.userName = outId
            // The TEST and UAT environments both get program type 2, and every other environment
            // gets type 0.
            if (LMAppConfig.getUrlDataType() == AppConst.FyUrlDataType.TEST) {
                launchMiniProReq.miniprogramType = 2
            } else if (LMAppConfig.getUrlDataType() == AppConst.FyUrlDataType.UAT) {
                launchMiniProReq.miniprogramType = 2
            } else {
                launchMiniProReq.miniprogramType = 0
            }
            // 可选打开 开发版，体验版和正式版
            if (!TextUtils.isEmpty(path)) {
                launchMiniProReq.path = path // 拉起小程序页面的可带参路径
            }
            api.sendReq(launchMiniProReq)
        }, 500)
    } catch (e: Exception) {
        e.printStackTrace()
        XLog.i("跳转异常--" + e.message)
    }
}

}
