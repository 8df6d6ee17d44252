/*
 * Shows the H5 home page in a CustomWebView, with the current user's login fields appended as
 * query parameters. loadData is guarded by the isRun flag. When the token or timestamp is empty,
 * it first fetches a new pair through getToken on a background dispatcher, then builds the URL on
 * the main thread. callHtml and back first call the page's own script and fall back to a reload or
 * to close(), while refresh caps automatic reloads per attach.
 */
package com.talvatia.pay.saas.views.webView.datahtml

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import com.elvishew.xlog.XLog
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.http.HttpUri
import com.talvatia.pay.saas.http.HttpUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.views.webView.CustomWebView
import com.talvatia.pay.translate.I18nUtils

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class DataHtmlWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomWebView(context, attrs, defStyleAttr) {

  /**
   * Counts automatic refreshes since the view was last attached; onAttachedToWindow resets it to
   * zero.
   */
  var refreshCount = 0
  val MAX_REFRESH_COUNT = 2

  /**
   * Holds the business model used by the last load, which callHtml compares against.
   */
  var busiModel = ""
  var isRun: AtomicBoolean = AtomicBoolean(false)
  var token: String
  var timeStamp: String
  var loadError: Boolean = false
  var loadListener: LoadPaperListener? = null

  init {
    XLog.i(" DataHtmlWebView  init  ")
    // The first load is posted one second after construction.
    rootView?.postDelayed( { loadData() }, 1000)
    token = ""
    timeStamp = ""
  }

  /**
   * 业务模式变化时重新加载，否则调用h5方法刷新
   */
  override fun callHtml() {
    val userModel = LoginCtrl.getInstance().userModel
    if (userModel != null) {
      if (userModel.busiModel != busiModel) {
        // When the model has changed, the page reloads only if isBusiNewGas is true or the
        // previous model was "11". Any other change does nothing.
        if (userModel.isBusiNewGas || "11" == busiModel) {
          loadData()
          return
        }
      } else {
        //调用h5方法刷新
        evaluateJavascript("javascript:forceRerender()") { s ->
          if (TextUtils.isEmpty(s) || "null" == s) {
            // The script must return a value other than empty or "null", or a full reload follows.
            loadData()
          }
        }
      }
    }
  }

  /**
   * 返回
   */
  override fun back() {
    evaluateJavascript("javascript:forceBack()") { s ->
      XLog.i(" webView  javascript:forceBack   $s")
      // Likewise, forceBack must return a value, or the view is closed.
      if (TextUtils.isEmpty(s) || "null" == s) {
        close()
      }
    }
  }

  override fun loadData() {
    // Only one load runs at a time. A call made while the flag is set returns without queueing
    // another load.
    if (isRun.compareAndSet(false, true)) {
      val userModel = LoginCtrl.getInstance().userModel
      if (userModel != null) {
        busiModel = userModel.busiModel
        val baseUrlSb = StringBuilder()
        baseUrlSb.append(LMAppConfig.getH5URL())
        baseUrlSb.append("home")
        // A null token or timestamp becomes empty, which triggers fetching a new token.
        token = userModel.token ?: ""
        timeStamp = userModel.timestamp ?: ""
        // If getToken fails, the URL is still built with whatever token and timeStamp were held
        // before the call.
        GlobalScope.launch(Dispatchers.Main) {
          if (TextUtils.isEmpty(token) || TextUtils.isEmpty(timeStamp)) {
            withContext(Dispatchers.Default) {
              getToken()

            }
          }
          baseUrlSb.append("?loginId=").append(userModel.cashierId)
            .append("&mchntCd=").append(userModel.mchntCd)
            .append("&shopId=").append(userModel.shopId)
            .append("&busiModel=").append(userModel.busiModel)
            .append("&token=").append(token)
            .append("&isCloud=").append(userModel.isCloud)
            .append("&timestamp=").append(timeStamp)

          baseUrlSb.append("&tmAppVersion=")
            .append(AppInfoUtils.VERSION_NAME)
          baseUrlSb.append("&tmSystem=").append("android")
          baseUrlSb.append("&tmAppType=")
            .append(LMAppConfig.getAppTypeStr())
          loadUrl(baseUrlSb.toString())
          // Cleared inside the coroutine once the load starts; with no user model the flag is
          // cleared at once.
          isRun.set(false)
        }
      } else {
        isRun.set(false)
      }
    }
  }


  /**
   * Runs GET_TOKEN through HttpUtils.syncWithUri, and status.obj must be a JSONObject for the
   * cast. On success optString fills token and timeStamp, giving an empty string for a missing
   * field.
   */
  suspend fun getToken() {
    val httpParams = HttpUtils.getHttpParams()
    val status: HttpStatus<*> =
      HttpUtils.syncWithUri(HttpUri.GET_TOKEN, httpParams)
    if (status.success) {
      val jsonR: JSONObject = status.obj as JSONObject
      token = jsonR.optString("token")
      timeStamp = jsonR.optString("timeStamp")
    } else {
      loadError = true
      loadListener?.loadError(I18nUtils.getString(R.string.wu_wang_luo))
      AppInfoUtils.toast(status.msg)
    }

  }


  interface LoadPaperListener {
    fun loadError(errorCode: String?)
    fun onPageStarted()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    refreshCount = 0
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
  }

  /**
   * 刷新，非手动刷新时限制次数
   *
   * @param isManual
   */
  override fun refresh(isManual: Boolean) {
    if (!isAttachedToWindow) return
    if (isManual && ClickUtils.isFastDoubleClick(500)) return
    if (!isManual) {
      // With MAX_REFRESH_COUNT at 2, the first two automatic refreshes after attach reload and
      // later ones return. Manual refreshes never count, but they are dropped when
      // isFastDoubleClick(500) reports a fast repeat.
      if (refreshCount == MAX_REFRESH_COUNT) return
      refreshCount++
    }
    loadData()
  }
}
