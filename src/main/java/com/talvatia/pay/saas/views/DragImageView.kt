/*
 * A draggable floating image that opens a customer-help web page when tapped. The touch listener
 * moves the view by the change in raw finger coordinates and clamps it to the bounds set by
 * initData. A gesture that travels 10 pixels or more from its down point is consumed on release,
 * so it is not treated as a tap. The tap opens the URL passed to initContactUs when it is
 * non-empty, and the configured help URL otherwise. Until initData runs, both bounds are 0 and
 * every drag pins the view to the top-left corner.
 */
package com.talvatia.pay.saas.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.WebActivity
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.utils.DisplayUtil
import kotlin.math.abs
import kotlin.math.max

class DragImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var screenWidth = 0
    private var screenHeight = 0

    private var contactUsUrl = ""

    fun initData() {
        screenWidth = ViewHelps.widthPs
        // The drag area stops 50dp above the bottom of the reported screen height.
        screenHeight = ViewHelps.heightPs - DisplayUtil.dp2px(50f)
    }

    fun initContactUs(url: String?) {
        contactUsUrl = url ?: ""
        if (contactUsUrl.isNotEmpty()) {
            visibility = View.VISIBLE
        } else {
            // An empty or null URL falls back to the config and user rules for visibility. Those
            // rules may leave the current visibility unchanged.
            refreshAiHelpVisibility()
        }
    }

    private fun refreshAiHelpVisibility() {
        // Each early return keeps whatever visibility the view already has.
        if (LMAppConfig.getAihelpUrl().isNullOrEmpty()) {
            return// 不等于空的时候显示
        }
        if (!LMAppConfig.isZZBApp() && !LMAppConfig.isDeskProject()) {
            return
        }
        // With no logged-in user model, visibility is left as it is.
        LoginCtrl.getInstance().userModel?.also { user ->
            // 如果是转卖，则不显示
            // 如果是国际版，则不显示
            // 语言不是中文，则不显示
            visibility =
                if (user.isMerTypeOEM || user.isAbroadMchntFlag || !I18nUtils.isChineseLocale()) {
                    GONE
                } else {
                    VISIBLE
                }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears any message still queued from ACTION_UP, so nothing stays on the main looper
        // after the view is detached.
        mHandler.removeCallbacksAndMessages(null)
        setImageBitmap(null)
    }

    private var lastX = 0f
    private var lastY = 0f
    private var beginX = 0f
    private var beginY = 0f

    private val mHandler = Handler(Looper.getMainLooper())

    init {
        setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            if (contactUsUrl.isNotEmpty()) {//如果上送了连接，直接跳转
                WebActivity.toThere(AppUtils.unwrap(context), contactUsUrl, I18nUtils.getString(R.string.zhi_neng_ke_fu))
            } else {
                WebActivity.toCustomerService(AppUtils.unwrap(context), LMAppConfig.getAihelpUrl())
            }
        }
        setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A new gesture cancels the delayed message left by the previous release.
                    mHandler.removeMessages(0)
                    lastX = event.rawX
                    lastY = event.rawY
                    beginX = lastX
                    beginY = lastY
                    Log.d("DragImageView", "ACTION_DOWN beginX:$beginX beginY:$beginY")
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - lastX
                    val dy = event.rawY - lastY
                    // Only the whole part of each delta is applied, while lastX takes the full raw
                    // value. For example, v.x 100 and dx 12.7 give x = 112, and the 0.7 is
                    // dropped.
                    val x = v.x + dx.toInt()
                    val y = v.y + dy.toInt()
                    // 检测是否到达边缘
                    val nextX = x.coerceIn(0f, max(0f, (screenWidth - v.width).toFloat()))
                    val nextY = y.coerceIn(0f, max(0f, (screenHeight - v.height).toFloat()))
                    lastX = event.rawX
                    lastY = event.rawY
                    v.x = nextX
                    v.y = nextY
                }

                MotionEvent.ACTION_UP -> {
                    Log.d("DragImageView", "ACTION_UP lastX:$lastX lastY:$lastY")
                    mHandler.removeMessages(0)
                    mHandler.sendEmptyMessageDelayed(0, 2000)
                    // Returning true swallows the release, so the click listener does not fire.
                    // Returning false lets the normal View handling turn a short press into a
                    // click.
                    if (abs(lastX - beginX) >= 10 || abs(lastY - beginY) >= 10) return@setOnTouchListener true//移动过则不视为点击事件
                }
            }
            false
        }
        // At this point contactUsUrl is still empty, so only the config and user rules apply.
        refreshAiHelpVisibility()//进来时先刷新一下
    }
}
