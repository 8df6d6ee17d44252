/*
 * Hosts an HMS Scan Kit camera view set up from launch extras and hands each decoded code to a
 * subclass. onCreate reads the continuous flag, back-callback flag, hint and delay from the
 * intent. It then builds the scan view with a square bounding box centred on the screen and wires
 * its error and result callbacks. Each lifecycle method forwards to the scan view so it starts,
 * pauses and is released along with the activity. Subclasses implement showResult to act on the
 * decoded result.
 */
package com.talvatia.pay.ability.scan

import android.os.Bundle
import android.graphics.Rect
import android.text.TextUtils

import com.elvishew.xlog.XLog
import com.talvatia.pay.ability.R
import com.talvatia.pay.baselibrary.ui.FyBaseActivity
import com.talvatia.pay.baselibrary.util.DisplayUtil
import com.talvatia.pay.translate.I18nUtils
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan

/**
 * 全功能扫码界面
 */
abstract class BaseScanActivity : FyBaseActivity() {
    /**
     * Null until onCreate builds it; code outside the class hierarchy can only read it.
     */
    var remoteView: RemoteView? = null
        protected set

    /**
     * 返回时是否回调调用方 activity
     */
    var isBackCallBack = false

    /**
     * 是否连续扫码
     */
    var isContinuous = false

    /**
     * 若连续扫码，则延迟多少毫秒可持续扫码
     */
    var delayTime: Long = 1800

    /**
     * scan hint
     */
    var scanHint = I18nUtils.getString(R.string.auto_scan)//扫码提示

    /**
     * Beep management for successful decoding
     */
    protected var beepManager: BeepManager? = null

    companion object {

        /**
         * back activity flag
         */
        const val CALL_BACK_ACTICITY = "call_back_activity"

        /**
         * 是否连续扫码
         */
        const val INTENT_CONTINUOUS = "continous_scan"

        /**
         * 连续扫码延迟时间
         */
        const val INTENT_CONTINUOUS_DELAY_TIME = "continous_delay"

        /**
         * 扫码框上方提示
         */
        const val INTENT_SCAN_HINT = "scan_hint"

        /**
         * 父表id
         */
        const val INTENT_PARENT_TABLE_ID = "parent_table_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the scan view is built, because the builder takes it through
        // setContinuouslyScan.
        isContinuous = intent.getBooleanExtra(INTENT_CONTINUOUS, false)
        isBackCallBack = intent.getBooleanExtra(CALL_BACK_ACTICITY, false)
        val scanHint = intent.getStringExtra(INTENT_SCAN_HINT)

        // A missing or empty hint extra keeps the localized default prompt.
        if(!TextUtils.isEmpty(scanHint)){
            this.scanHint = scanHint
        }
        // A missing extra falls back to 1800 ms, matching the field's default.
        delayTime = intent.getLongExtra(INTENT_CONTINUOUS_DELAY_TIME, 1800)
        beepManager = BeepManager(this)
        beepManager?.setPlayBeep(true)
        beepManager?.setVibrate(true)

        val rect = Rect()
        val screenWidth = DisplayUtil.getDisplayWidthInPx(this)
        val screenHeight = DisplayUtil.getDisplayHeightInPx(this)
        // Side of the scan square, 240 dp converted to pixels.
        val scanSquareSize =  DisplayUtil.dp2px(240f)

        // Centres the box on the screen: with a width of 1080 px and a 720 px square, left = 540 -
        // 360 = 180 and right = 540 + 360 = 900.
        rect.left = screenWidth / 2 - scanSquareSize / 2
        rect.right = screenWidth / 2 + scanSquareSize / 2
        rect.top = screenHeight / 2 - scanSquareSize / 2
        rect.bottom = screenHeight / 2 + scanSquareSize / 2

        //RemoteView
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect)
            .setContinuouslyScan(isContinuous)
            .setFormat(8191).build()
        //错误回调
        remoteView?.setOnErrorCallback {
            XLog.i(" 扫码报错：  $it")
        }

        // Only the first entry of each result batch is passed on to showResult.
        remoteView?.setOnResultCallback { results -> //解码回调
            val result = results[0]
            showResult(result)
        }
        // Runs after the box and callbacks are set, so the scan view starts fully configured; the
        // later lifecycle forwards depend on this call.
        remoteView?.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        remoteView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        beepManager?.updatePrefs()
        remoteView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        remoteView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The beep helper is closed before the scan view is destroyed.
        beepManager?.close()
        remoteView?.onDestroy()
    }

    override fun showToast(message: String) {}

    override fun initViews() {}

    /**
     * 展示扫码结果，由子类实现
     * @param result
     */
    abstract fun showResult(result: HmsScan)
}
