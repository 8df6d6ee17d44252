/*
 * Routes scanned codes to an action: prepaid member codes open the member query, coupon codes go
 * through a RedeemCouponDelegate, DMF order codes load the order and open the cashier, and other
 * codes are validated as custom-scheme links. analyzeScanUrl tests the code types in that order,
 * so a code matching an earlier test never reaches a later branch. The shared flags handleCode and
 * isQueryingCoupon on this singleton drop new scans while a lookup is running. check validates a
 * link in a fixed order (scheme, server verification, local signature, then merchant and shop
 * against the logged-in user) and reports each failure through the dialog callback it is given.
 */
package com.talvatia.pay.saas.manager

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.device.utils.Log
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.http.utils.Convert
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.NewCasiherActivity
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.dialog.HintDialog
import com.talvatia.pay.saas.fragment.member.RedeemCouponDelegate
import com.talvatia.pay.saas.http.HttpUri
import com.talvatia.pay.saas.http.HttpUtils
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.ShopInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import com.talvatia.pay.saas.constants.MenuId

/**
 * A process-wide singleton, so its flags and delegate are shared by every activity that forwards
 * scans here.
 */
object ScanCodeManager : ViewModel() {
    const val TAG:String = "ScanCodeManager"

    /**
     * Only links whose scheme equals this value pass the first step of check; any other scheme is
     * reported as an invalid code.
     */
    const val MX_SCHEME = "mx"

    /**
     * 登录到收银页面
     */
    const val LOGIN_CASHIER_FUN = "dlsyj"
    /**
     * 登录到智慧屏
     */
    const val LOGIN_SmartScreen = "dlzhp"

    var fileTime = -1L

    val funcToPermissionMap = mutableMapOf<String, Long>()

    /**
     * Holds the text last fed to the digest in checkSign, suffix included, and is overwritten on
     * every call.
     */
    var signTxt = ""

    /**
     * Hex digest from the most recent checkSign call; the si parameter must match its tail.
     */
    var signS = ""

    //停止拦截扫码枪信息
    var handleCode =  false

    /**
     * 旧功能码与权限码对应关系
     */
    val oldfuncToPermissionMap = mutableMapOf(
        LOGIN_CASHIER_FUN to 0L,
        LOGIN_SmartScreen to 0L,
        "cxdd" to MenuId.CASHIER_ORDER_PAGE_ID,
        "fzgl" to MenuId.FUNC_PRODUCT_TYPE_MANAGER_ID,
        "spgl" to MenuId.CASHIER_PRODUCT_MANAGE_ID,
        "spxz" to MenuId.CASHIER_PRODUCT_ADD_ID,
        "tcbj" to MenuId.FUNC_PKG_PRODUCT_MANAGER_ID,
        "spbj" to MenuId.CASHIER_PRODUCT_EDIT_ID,
        "mdgl" to MenuId.CASHIER_PA_SHOP_MANAGER_ID,
        "sqgn" to MenuId.TAB_SHOP_KEEPER_SERVER,
        "zfgl" to MenuId.CASHIER_PAY_MANAGE_ID,
        "zdlb" to MenuId.FUNC_TERM_LIST,
        "hcdyj" to MenuId.FUNC_BIND_BACK_PRINT_SETTING_ID,
        "dyjbd" to MenuId.FUNC_BIND_BACK_PRINT_SETTING_ID,
        "qygl" to MenuId.SHOP_AREA_MANAGER,
        "ztgl" to MenuId.CASHIER_TABLE_CODE_ID,
        "zhgl" to MenuId.FUNC_ACCOUNT_MANAGER_ID,
        "bjzh" to MenuId.FUNC_ACCOUNT_MANAGER_ID,
        "yhqff" to MenuId.FUNC_VIP_COUPON_FA_FANG_ID,
        "czgzsz" to MenuId.FUNC_SENSITIVER_OPERATE_ID

    )


    /**
     * 防止代金券查询重复执行入口
     */
    var isQueryingCoupon: Boolean = false
    /**
     * 兑换代金券成员变量
     */
    var redeemCouponDelegate: RedeemCouponDelegate? = null

    /**
     * 解析扫码信息根据参数
     */
    @Synchronized
    fun analyzeScanUrl(url: String, activity: BaseActivity) {
        // While a DMF lookup or a link validation is running, each new scan is dropped here rather
        // than queued.
        if(handleCode) return
        if (StringHelp.isYfkCode(url)) {
            activity.runOnUiThread {
                val privilegeCode = MenuId.CASHIER_VIP_QUERY_ID
                // The member query opens only if the account's cashier permissions contain it; the
                // scanned text goes in the bundle so the target screen can search it directly.
                if (FuncMenuManager.getCasiherPermissions().containsKey(privilegeCode)) {
                    FuncMenuManager.funcAction(FuncMenuManager.getCasiherPermissions().get(privilegeCode)!!,activity,Bundle().apply {
                        putString("query_txt", url)
                        putString("go_to_action", "2")
                        putBoolean("is_yfk_code", true)
                    })
                } else {
                    activity.runOnUiThread {
                        DialogUtil.showHintDialog(
                            activity,
                            FyRes.getString(R.string.dialog_warm_tips),
                            I18nUtils.getString(R.string.dang_qian_zhang_hao_mei_you_cha_xun_hui_yuan_quan_xian_i),
                            FyRes.getString(R.string.i_konew),
                            "",
                            { _, _ -> }
                        )
                    }
                }
            }
            return
        }
        val userLogin = LoginCtrl.getInstance().userModel
        // Coupon codes are handled only for single-shop or shop-role accounts; for other accounts
        // a coupon-shaped code falls through to the DMF and link branches.
        if (userLogin != null && (userLogin.isSingleShop || userLogin.isShopRole) &&
            (StringHelp.isVipCouponCode(url))) {
            //防止重复查询
            if (isQueryingCoupon) {
                // A second coupon scan while one query is pending is ignored.
                return
            }
            //初始化兑换代金券成员变量
            redeemCouponDelegate.apply {
                // The delegate is rebuilt when it is missing or bound to another activity, so its
                // dialogs belong to the activity that received the scan.
                if (this == null || this.mContext != activity) {
                    redeemCouponDelegate = RedeemCouponDelegate(activity, object : RedeemCouponDelegate.HandleRedeemCouponListener by ScanCodeRedeemListener(activity) {
                        fun handleRedeemCoupon() {
                            isQueryingCoupon = false
                        }
                    })
                }
            }
            // Set before the query starts and cleared by the completion lambda, which lets the
            // next coupon scan in.
            isQueryingCoupon = true
            redeemCouponDelegate!!.queryCouponInfoByCouponCode(url) { isQueryingCoupon = false }

            return
        } else if(StringHelp.isDmfOrder(url)){
            // 大面付订单
            payDmfOrder(activity, url.trim().substring("DMF".length), true)
        } else {
            //停止拦截扫码枪信息
            handleCode = true
            /**
             * 异步校验二维码信息
             */
            viewModelScope.launch(Dispatchers.Default) {
                // Parsing and the network checks run on Dispatchers.Default; only the dialog is
                // posted to the UI thread.
                val uri = Uri.parse(url)
                // Each failure message from check becomes a hint dialog; a null callback is
                // replaced with a no-op.
                check(url, uri, uri.getQueryParameter("mchntCd"), uri.getQueryParameter("shopId")) { msg, confirm, cancel, callback ->
                    activity.runOnUiThread {
                        DialogUtil.showHintDialog(
                            activity,
                            FyRes.getString(R.string.dialog_warm_tips),
                            msg,
                            confirm,
                            cancel,
                            callback ?: { _, _ -> }
                        )
                    }
                }
                // Cleared only after check returns, including its server and shop-list round
                // trips, so scans stay blocked for the whole validation.
                handleCode = false
            }
            return
        }
    }

    /**
     * 扫码支付大面付单
     *@param qrEntry  是否扫码进入(失败时true提示二维码无效，false提示接口返回信息)
     */
    fun payDmfOrder(activity : BaseActivity, orderNo : String, qrEntry : Boolean = true){

        // Rejects anything that is not a positive whole number: "", "12a" and "0" fail while
        // "1024" passes; toLongOrNull also rejects digit strings too long for a Long.
        if(orderNo.isEmpty() || orderNo.any { !it.isDigit() } || orderNo.toLongOrNull() == null || orderNo.toLong() <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.face_pay_qr_invalid))
            return
        }

        // Blocks scans and shows the shared progress dialog until the lookup answers; the callback
        // undoes both first, whatever the result.
        handleCode = true
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().getOrderInfoSaveNoCheck(orderNo, true) {
            handleCode = false
            ActivityManager.getInstance().dismissDialog()
            val orderModel = it.obj as OrderModel?
            //DMF订单，未支付条件
            val isOrderCanPay = (it.success && orderModel != null && orderModel.orderNoStr == orderNo
                    && orderModel.isDmfOrder && orderModel.isCanPay() )
            // Payable only if the request succeeded, the returned order number equals the scanned
            // one, and the model is a DMF order that can still be paid.
            if(!isOrderCanPay){
                // With qrEntry true the generic invalid-code message is shown; with false the
                // server message is shown instead.
                AppInfoUtils.toast(if(qrEntry)I18nUtils.getString(R.string.face_pay_qr_invalid) else it.msg)
            }else{
                activity.runOnUiThread {
                    // orderModel is non-null here because isOrderCanPay required it.
                    NewCasiherActivity.toThereWithOrder(activity, orderModel!!)
                }
            }
        }
    }

    /**
     * 扫码枪扫码登录
     * @param verifyCode 校验码
     * @param loginSn sn
     * @param loginState
     */
    suspend fun scanLogin(verifyCode: String, loginSn: String, loginState: String): HttpStatus<Any> {
        // Turns the callback-based login into a suspend call that resumes with whatever status the
        // listener delivers, success or failure.
        return suspendCancellableCoroutine { coroutine ->
            DataManager.getInstance()
                .scanLogin(verifyCode, loginSn, loginState, OnDataListener<Any> { coroutine.resume(it) })
        }
    }

    /***
     * 请求校验扫码信息
     * @param url 扫码原信息
     * @param checkCallBack 二维码验证回调
     * 首先校验http请求过来的url合法性，通过后在本地校验
     */
    suspend fun check(
        url: String,
        uri: Uri,
        mchntCd: String?,
        shopId: String?,
        checkCallBack: ((msg: String, confirm: String, cancel: String,
        callback: ((dialog: HintDialog, isConfirm: Boolean) -> Unit)?) -> Unit)): Boolean {
        /**
         * 验证自定义scheme
         */
        if (MX_SCHEME != uri.scheme) {
            // Each failed step reports through checkCallBack with only a confirm label and returns
            // false, skipping later steps.
            checkCallBack(FyRes.getString(R.string.valid_code), FyRes.getString(R.string.i_konew), "", null)
            return false
        }

        /**
         * 请求服务器校验 二维码合法性：
         */
        val serverCheckStatus = serverCheckCode(url)
        // The server check runs before the signature check, so a link rejected remotely shows the
        // server's message.
        if (!serverCheckStatus.success) {
            checkCallBack(serverCheckStatus.msg, FyRes.getString(R.string.i_konew), "", null)
            return false
        }

        if ((!checkSign(uri))) {
            checkCallBack(FyRes.getString(R.string.check_sign_fail), FyRes.getString(R.string.i_konew), "", null)
            return false
        }

        /**
         * 登录页面：不需要校验商戶号和門店號；
         */
        if (listOf(LOGIN_CASHIER_FUN, LOGIN_SmartScreen).contains(uri.host)) {
            // Login links pass once scheme, server and signature succeed; their merchant and shop
            // parameters are not examined.
            return true
        }

        /**
         * 商户号和门店id不允许为空
         */
        if (TextUtils.isEmpty(mchntCd) || TextUtils.isEmpty(shopId)) {
            checkCallBack(FyRes.getString(R.string.valid_code), FyRes.getString(R.string.i_konew), "", null)
            return false
        }

        /**
         *  连锁版二维码校验：当前登录的商户号和扫码的商户号不一致，不允许登录
         */
        if (mchntCd != LoginCtrl.getInstance().userModel.mchntCd) {
            //当前登录账号与二维码数据不一样请检查后再试
            checkCallBack(FyRes.getString(R.string.scan_hint_login_account_no_mnh), FyRes.getString(R.string.i_konew), "", null)
            return false
        }

        /**
         * 连锁版二维码校验：当前登录的账号下没有扫码的门店，不允许登录
         */
        //启动时没有选中过门店，校验账号下的门店列表
        if (LoginCtrl.getInstance().userModel.shopId == null || LoginCtrl.getInstance().userModel.shopId == "0") {
            // With no shop selected (null or "0"), the scanned shopId must appear in the account's
            // shop list; a failed list load yields an empty list, so the code is rejected.
            val shopList: List<ShopInfoModel> = loadShopList()
            var shopIsNotExist = false
            for (shopInfoModel in shopList) {
                // Ids are compared as strings: a model shopId 15 matches "15" but not "015".
                if (shopInfoModel.shopId.toString() == shopId) {
                    shopIsNotExist = true
                    break
                }
            }
            // The flag is true when the shop was found, so this dialog shows only when no entry
            // matched.
            if (!shopIsNotExist) {
                checkCallBack(FyRes.getString(R.string.scan_hint_current_account_no_select_shop), FyRes.getString(R.string.i_konew), "", null)
                return false
            }
        }

        // A shopId differing from the selected shop always returns false; accounts that may pick a
        // merchant-level shop get a confirm dialog whose confirm hands the scanned id to
        // ScanCodeCheckDialogCallback, others get a plain notice.
        if (shopId != LoginCtrl.getInstance().userModel.shopId) {
            /* 当前登录账号与二维码门店不一致 */
            if (LoginCtrl.getInstance().userModel.canSelectMchntLevelRole()) {
                checkCallBack(FyRes.getString(R.string.scan_hint_login_account_no_shop),
                        FyRes.getString(R.string.confirm),
                        FyRes.getString(R.string.cancel)) { dialog, isConfirm ->
                    if (isConfirm) {
                        Log.i(TAG, "选择门店：$shopId")
                        ScanCodeCheckDialogCallback(shopId.orEmpty()).invoke(dialog, isConfirm)
                    }
                }

            } else {
                /* 当前登录账号和二维码门店没有绑定门店 */
                checkCallBack(FyRes.getString(R.string.scan_hint_login_account_no_one_shop), FyRes.getString(R.string.i_konew), "", null)
            }
            return false
        }
        // Reached only when the merchant matches and the scanned shop is the selected one.
        return true
    }

    /***
     * 异步校验扫码信息
     * @param url 扫码原信息
     * 请求服务器校验url合法性
     */
    suspend fun serverCheckCode(url: String): HttpStatus<Pair<Long,Long>> {
        // Posts the whole scanned text to the check endpoint and resumes with the raw status; the
        // Pair cast is unchecked, and check reads only success and msg.
        return suspendCancellableCoroutine { coroutine ->
            val params = HttpUtils.getSPHttpParams()
            params.put("url", url)
            HttpUtils.asyncWithUriForSP(HttpUri.SP_CHECH_CODE, params, object : HttpCallback() { override fun onResponse(us: HttpStatus<Any?>) { coroutine.resume(us as HttpStatus<Pair<Long, Long>>) } })
        }
    }

    /**
     * 异步获取门店列表
     * @return
     */
    private suspend fun loadShopList(): List<ShopInfoModel> {
        return suspendCancellableCoroutine { coroutine ->
            val localShopList = Ref.ObjectRef<List<ShopInfoModel>>().apply { element = arrayListOf() }
            DataManager.getInstance().loadSPShopList(false, OnDataListener<Any> { status ->
                if (status.success && status.obj is Pair<*, *>) {
                    // Only the first element of the Pair payload is used as the shop list.
                    localShopList.element = (status.obj as Pair<*, *>).first as List<ShopInfoModel>
                }
                coroutine.resume(localShopList.element)
            })
        }
    }

    //md5(排序后的参数名+参数值拼接+MX@2018)，si参数不参与
    fun checkSign(uri: Uri): Boolean {
        // Every query parameter except si, and a name that is a single space, enters the signed
        // text.
        val queryParameterNames = uri.queryParameterNames
        val collection = arrayListOf<String>()
        queryParameterNames.forEach {
            if (it != "si" && it != " ") collection.add(it)
        }
        // Sorting makes the signed text independent of parameter order in the link; a link with no
        // signed parameters fails at once.
        val sortedSet = collection.toSortedSet()
        if (sortedSet.isEmpty()) return false
        val si = uri.getQueryParameter("si") ?: ""
        // Names and values are joined with no separator: ?b=2&a=1&si=… gives a1b2 followed by the
        // fixed suffix before hashing.
        val sb = StringBuilder()
        sortedSet.forEach {
            val value = uri.getQueryParameter(it)
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append("")
            }
            sb.append(it)
            sb.append("")
            sb.append(value)
        }
        sb.append("MX@2018")
        signTxt = sb.toString()
        signS = Convert.MD5EncodeToHex(sb.toString())

        Log.i(
            TAG,
            "掌中宝 == 排序：$sortedSet"
                    + " 掌中宝：md5值:$signS "
        )
        val substring = signS.substring(signS.length - 5, signS.length)
        Log.i(
            TAG,
            " 验签 url si参数:$si" + "  掌中宝 md5值后五位:$substring"
        )
        // si must be at least five characters and a suffix of the digest, so a longer si matching
        // more of the tail also passes, while an empty or shorter si fails.
        if (!si.isNullOrEmpty() && si.length >= substring.length) {
            if (signS.endsWith(si)) {
                return true
            }
        }
        return false
    }
}
