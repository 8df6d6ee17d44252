/*
 * Shows a report web page in a CordovaView, with an optional shop-selection bar when the fragment
 * is embedded in the main screen. initView binds the layout, sets up the web view and listeners,
 * then either starts loadData or calls callHtml on an existing page. loadData reads the logged-in
 * user, fetches a token on the IO dispatcher when one is missing, and then hands off to
 * DataHtmlUrlLoader on the main thread. EventBus messages and visibility changes route through
 * refreshUi, which chooses between an empty view, a full reload and a plain callHtml. The fragment
 * registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.talvatia.pay.saas.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.cordova.FyAppCordovaManager
import com.talvatia.pay.saas.databinding.FragmentDataHtmlBinding
import com.talvatia.pay.saas.http.FyHttpThrowable
import com.talvatia.pay.saas.http.HttpUri
import com.talvatia.pay.saas.http.HttpUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.FuncMenuManager
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.views.webView.CordovaView
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 数据报表
 */
class DataHtmlFragment : BaseFragment() {
    var title = ""
    var loadUrl = ""
    var busiModel = ""
    var isRun = AtomicBoolean(false)
    /**
     * token and timeStamp are copied from the user model in loadData; when either is empty,
     * getToken fills both before the loader starts.
     */
    var token = ""
    var timeStamp = ""
    /**
     * refreshUi compares this with the current login shop id, and a mismatch forces a full
     * loadData instead of callHtml.
     */
    var shopId: String? = ""
    var binding: FragmentDataHtmlBinding? = null
    var cordovaView: CordovaView? = null
    var isShowing = false
    /**
     * Read from the INTENT_CAN_FINSH argument; when true, the shop bar is shown and the back icon
     * does nothing.
     */
    var showMainAct = false


    override fun contentViewId(): Any {
        return R.layout.fragment_data_html
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelp.register(this)
    }

    override fun initView() {
        // The null checks mean a repeated initView call reuses the existing binding and
        // CordovaView, so initCordova runs only while cordovaView is still null.
        if (binding == null) {
            if (mRootView != null) {
                binding = FragmentDataHtmlBinding.bind(mRootView)
            }
        }
        showMainAct = arguments?.getBoolean(INTENT_CAN_FINSH) == true
        if (cordovaView == null) {
            cordovaView = binding?.cordovaView
            cordovaView?.initCordova(activity as AppCompatActivity?)
        }
        // 显示店铺选择框
        if (showMainAct) {
            binding?.selectShopBar?.visibility = View.VISIBLE
            binding?.selectShopBar?.fragment = this
            binding?.selectShopBar?.setOnSearchClickListener {
                val bundle = Bundle()
                bundle.putString("search_scope", "report")
                FyRoute.startActivity(activity, FyRoute.Destination.FUNC_SEARCH.path, bundle)
            }
        }

        cordovaView?.webview?.requestFocus()
        binding?.gotoBrowerBtn?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            openBrowser(requireContext(), cordovaView?.webview?.getUrl())
        }
        binding?.backIv?.setOnClickListener {
            if (!showMainAct) {
                activity?.finish()
            }
        }

        // An empty loadUrl sends initView down the full load path; a non-empty one only calls
        // callHtml on the page already loaded.
        if (TextUtils.isEmpty(loadUrl)) {
            loadData()
        } else {
            cordovaView?.callHtml()
        }
        // 监听页面加载错误
        cordovaView?.setOnReceivedErrorListener { i, s, s1 ->
            XLog.i(" setOnReceivedErrorListener i: $i  s: $s  s1: $s1  ")
        }
        // The refresh button does not reload the view itself; it goes through
        // FyAppCordovaManager.notifyWebRefresh.
        binding?.updateBtn?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            FyAppCordovaManager.getInstance().notifyWebRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage?) {
        super.onEventMainThread(message)
        // SYNC_SHOP_DATA re-runs the whole refreshUi decision, REFRESH_USER_DATA only refreshes
        // the shop bar, and other message types get only the base handling.
        when (message?.what) {
            MessageType.SYNC_SHOP_DATA -> {
                refreshUi()
            }

            MessageType.REFRESH_USER_DATA -> {
                binding?.selectShopBar?.refresh()
            }
        }
    }

    companion object {
        const val INTENT_CAN_FINSH = "intent_can_finsh"
        /**
         * Puts showInMain under INTENT_CAN_FINSH, where initView reads it back into showMainAct.
         */
        fun getInstance(showInMain: Boolean): DataHtmlFragment {
            val args = Bundle()
            args.putBoolean(INTENT_CAN_FINSH, showInMain)
            val fragment = DataHtmlFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun refreshUi() {
        // 数据报表
        val hasDataRep = FuncMenuManager.allFuncIDSet.contains(700200000000L)
        // The empty view is shown only when all three conditions hold: the id is absent from
        // allFuncIDSet, isPosProjectForMoblie is true and showMainAct is true; if the id is
        // present, the web branch runs.
        if (!hasDataRep && LMAppConfig.isPosProjectForMoblie() && showMainAct) {
            binding?.emptyDataView?.visibility = View.VISIBLE
            binding?.cordovaView?.visibility = View.GONE
        } else {

            // A GONE web view means the empty state was shown before, so the page is loaded again;
            // otherwise, with a non-empty loadUrl, equal shop ids only call callHtml and different
            // ids reload; with an empty loadUrl nothing is reloaded.
            if (binding?.cordovaView?.visibility == View.GONE) {
                loadData()
            } else if (!TextUtils.isEmpty(loadUrl)) {
                val shopId1 = LoginCtrl.getInstance()?.userModel?.shopId
                if (TextUtils.equals(shopId, shopId1)) {
                    cordovaView?.callHtml()
                } else {
                    loadData()
                }
            }
            binding?.emptyDataView?.visibility = View.GONE
            binding?.cordovaView?.visibility = View.VISIBLE
        }
    }

    fun loadData() {
        // The flag lets only one load run at a time; it is cleared here when the token fetch fails
        // or there is no user model, so any other reset must happen in the launched block.
        if (isRun.compareAndSet(false, true)) {
            // Clearing the flag before returning lets a later call retry once a user model exists.
            val userInfo = LoginCtrl.getInstance().userModel ?: run { isRun.set(false); return }
            busiModel = userInfo.busiModel
            // The H5 base URL is wrapped in an AtomicReference and passed to DataHtmlUrlLoader
            // together with the fragment and userInfo.
            val url = AtomicReference<String?>(LMAppConfig.getH5URL())
            token = userInfo.token?.toString() ?: ""
            timeStamp = userInfo.timestamp?.toString() ?: ""
            lifecycleScope.launch {
                // The token request runs only when token or timeStamp is empty; on failure the
                // loader is never started and the error message is shown as a toast posted to the
                // root view.
                if (TextUtils.isEmpty(token) || TextUtils.isEmpty(timeStamp)) {
                    try {
                        withContext(Dispatchers.IO) { getToken() }
                    } catch (e: Throwable) {
                        isRun.set(false)
                        mRootView?.post {
                            AppInfoUtils.toast(e.message)
                        }
                        return@launch
                    }
                }
                lifecycleScope.launch(
                    Dispatchers.Main,
                    block = DataHtmlUrlLoader(url, this@DataHtmlFragment, userInfo)
                )
            }
        }
    }

    private suspend fun getToken(): Boolean {
        val httpParams = HttpUtils.getHttpParams()
        // The request runs synchronously inside the suspendCancellableCoroutine block, so it
        // blocks the calling thread, which is why loadData wraps it in Dispatchers.IO; a failed
        // result resumes with FyHttpThrowable, which loadData catches.
        return suspendCancellableCoroutine { continuation ->
            val r = HttpUtils.syncWithUri(HttpUri.GET_TOKEN, httpParams)
            if (r.success) {
                val jsonObject = r.obj as JSONObject
                // optString returns an empty string when the key is missing, so this can still
                // leave token or timeStamp empty.
                token = jsonObject.optString("token")
                timeStamp = jsonObject.optString("timeStamp")
                continuation.resume(true)
            } else {
                continuation.resumeWithException(FyHttpThrowable(r.code, r.msg, r.obj))
            }
        }
    }

    override fun onDestroyView() {
        // The web view is detached from containerFl before the fragment's view is torn down.
        binding?.containerFl?.removeView(cordovaView?.webview)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Every resume calls callHtml on the web view, independently of refreshUi.
        cordovaView?.webview?.callHtml()
    }

    override fun onResumeCommon() {
        super.onResumeCommon()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding stops any page load in progress, and showing again re-runs refreshUi so that
        // permission or shop changes made meanwhile take effect.
        if (hidden) {
            cordovaView?.webview?.stopLoading()
        } else {
            refreshUi()
        }
    }

    override fun onDestroy() {
        XLog.i(TAG, "   onDestroy  ")

        cordovaView?.webview?.stopLoading()
        // Pairs with EventBusHelp.register in onCreate, so no messages reach the fragment after it
        // is destroyed.
        EventBusHelp.unregister(this)

        super.onDestroy()
    }

    fun openBrowser(context: Context, url: String?) {
        // A null URL returns before the dialog is shown, so no dismissal is needed.
        if (url == null) return
        ActivityManager.getInstance().showDialog()
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        val uri = Uri.parse(url)
        intent.data = uri
        // The browser chooser opens only when some activity resolves the VIEW intent; otherwise a
        // toast reports the error.
        if (intent.resolveActivity(context.packageManager) != null) {
            XLog.d(" 加载网页 openBrowser = " + intent.resolveActivity(context.packageManager).className)
            context.startActivity(Intent.createChooser(intent, I18nUtils.getString(R.string.qing_xuan_ze_liu_lan_qi)))
        } else {
            AppInfoUtils.toast(I18nUtils.getString(R.string.lian_jie_cuo_wu_huo_wei_an_zhuang_liu_lan_qi))
        }
        // The dialog is dismissed 3000 ms later through the web view's message queue, whichever
        // branch ran.
        cordovaView?.webview?.postDelayed({
            ActivityManager.getInstance().dismissDialog()
        }, 3000)
    }
}
