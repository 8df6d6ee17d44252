/*
 * Shows a centered popup carousel of notice images that pages itself every 3000 ms and dims the
 * host Activity while open. Construction inflates the layout, sizes the popup, lowers the Activity
 * window alpha and binds noticeList into a ViewPager2. The show method starts the auto-scroll
 * timer, and the dismiss listener stops it and restores the alpha. Tapping an image that has a
 * link turns it into a FuncMenuModel for FuncMenuManager and closes the popup. Swipes and the
 * timer share currentPage, so the carousel resumes from the page last shown.
 */
package com.talvatia.pay.saas.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.request.RequestOptions
import com.talvatia.pay.baselibrary.util.DisplayUtil
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.manager.FuncMenuManager
import com.talvatia.pay.saas.model.CenterDialogModel
import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.translate.I18nUtils

/**
 * 中间通知弹窗
 */
class CenterNoticeDialog(context: Context, private val noticeList: List<CenterDialogModel>) : PopupWindow(context) {
    private lateinit var viewPager: ViewPager2
    /**
     * Uses the main-looper handler, so the scroll runnable and its setCurrentItem calls run on the
     * UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var currentPage = 0

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_center_notice, null)
        contentView = view

        // For example, a display 1080 px wide gives a popup 918 px wide.
        val width = (DisplayUtil.getDisplayWidthInPx(context) * 0.85).toInt()
        this.width = width
        this.height = FrameLayout.LayoutParams.MATCH_PARENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 设置背景遮罩
        if (context is Activity) {
            // The dim is applied at construction, not at show, and only the dismiss listener sets
            // the alpha back to 1.0.
            val lp = context.window.attributes
            lp.alpha = 0.5f
            context.window.attributes = lp
        }
        viewPager = view.findViewById(R.id.vp_center_notice)
        viewPager.adapter = object : QuickAdapter<CenterDialogModel>(noticeList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_center_notice_pic
            }

            override fun convert(holder: VH, data: CenterDialogModel, position: Int) {
                val ivNoticePic = holder.getView<ImageView>(R.id.iv_notice_pic)
                val options = RequestOptions()
                    .placeholder(R.mipmap.pic_new_smalls)
                GlideHelp.requestManager()
                    .load(data.imgUrl)
                    .apply(options)
                    .into(ivNoticePic)
                if (data.linkUrl!=null && data.linkUrl.isNotEmpty()) {
                    ivNoticePic.setOnClickListener {
                        var menuModel= FuncMenuModel(I18nUtils.getString(R.string.appnei_dan_chuang))
                        menuModel.menuUrl=data.linkUrl
                        menuModel.action="/webView/func/activity"
                        // A needChooseShop of "0" gives routeFlag 2, and any other value, null
                        // included, gives 0.
                        var isFastMode=data.needChooseShop=="0"
                        menuModel.routeFlag=if (isFastMode) 2 else 0
                        FuncMenuManager.funcAction(menuModel,context)
                        dismiss()
                    }
                }
            }
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps the timer in step with manual swipes.
                currentPage = position
            }
        })

        // 关闭按钮
        val ivClose = view.findViewById<ImageView>(R.id.iv_notice_close)
        ivClose.setOnClickListener { dismiss() }

        // 监听关闭时移除回调
        setOnDismissListener {
            stopAutoScroll()
            // 恢复背景
            if (context is Activity) {
                val lp = context.window.attributes
                lp.alpha = 1.0f
                context.window.attributes = lp
            }
        }
    }

    fun show(anchor: View) {
        showAtLocation(anchor, Gravity.CENTER, 0, 0)
        startAutoScroll()
    }

    // 自动滚动
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            // Wraps to the first page: with 3 notices, page 2 becomes (2 + 1) % 3 = 0. The
            // noticeList must not be empty, because its size is the divisor.
            currentPage = (currentPage + 1) % noticeList.size
            viewPager.setCurrentItem(currentPage, true)
            // Reposts itself, so paging continues until stopAutoScroll removes it.
            handler.postDelayed(this, 3000)
        }
    }

    /**
     * Call this only after construction, because autoScrollRunnable is initialized after the init
     * block and would not yet be set there.
     */
    private fun startAutoScroll() {
        handler.postDelayed(autoScrollRunnable, 3000)
    }

    private fun stopAutoScroll() {
        handler.removeCallbacks(autoScrollRunnable)
    }
}
