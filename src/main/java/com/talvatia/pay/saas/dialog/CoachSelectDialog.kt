/*
 * Full-screen popup that shows a coach's photos, name, busy or free status and the price of the
 * coach's first linked product. The init block builds the whole view from the MechanicModel and
 * typeMap. show() displays the popup centred and starts a main-thread Handler loop that moves the
 * photo pager forward every 3 seconds. The dismiss listener stops that loop. Confirm calls
 * callback with true only when openStatus is true and the coach is not in status "01".
 */
package com.talvatia.pay.saas.dialog

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.request.RequestOptions
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.model.MechanicModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.DotIndicatorView
import com.talvatia.pay.translate.I18nUtils

class CoachSelectDialog(context: Context,coachModel: MechanicModel,openStatus:Boolean,typeMap: HashMap<Long, ProductModel>, callback: (Boolean) -> Unit) : PopupWindow(context) {
    /**
     * The Handler uses the main looper, so the runnable runs on the UI thread and may change
     * viewPager.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var currentPage = 0
    private lateinit var viewPager:ViewPager2
    /**
     * Each run moves to the next photo and wraps back to the start. With 3 photos, page 2 becomes
     * (2 + 1) % 3 = 0. The runnable then posts itself again after 3000 ms until stopAutoScroll
     * removes it.
     */
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            // currentPage is also set in onPageSelected, so after a manual swipe the carousel
            // continues from the page the user chose.
            currentPage = (currentPage + 1) % coachModel.detailImgList.size
            viewPager.setCurrentItem(currentPage, true)
            handler.postDelayed(this, 3000)
        }
    }

    init {
        // 1. 初始化基础样式
        val view:View = LayoutInflater.from(context).inflate(R.layout.dialog_coach_select, null)
        contentView = view

        // 2. 设置全屏宽高（关键：覆盖全屏）
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT

        // 3. 点击外部关闭
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(null) // 透明背景


        // 6. 绑定透明区域：点击任意位置关闭弹窗
        view.setOnClickListener { dismiss() }



        // 8. 关闭/确认按钮点击逻辑
        val btnCancel = contentView.findViewById<View>(R.id.btn_cancel)
        val btnConfirm = contentView.findViewById<View>(R.id.btn_confirm)
        val tvCoachName = contentView.findViewById<TextView>(R.id.tv_coach_name)
        val tvType = contentView.findViewById<TextView>(R.id.tv_coach_type)
        val tvPrice = contentView.findViewById<TextView>(R.id.tv_coach_price)
        val tvUnit= contentView.findViewById<TextView>(R.id.tv_unit)
        val tvCoachStatus = contentView.findViewById<TextView>(R.id.tv_coach_status)
        val indicator = contentView.findViewById<DotIndicatorView>(R.id.indicator)
        // A status of "01" is shown as busy with its drawable, red text and label. Any other
        // value, null included, is shown as available.
        tvCoachStatus.background = context.getDrawable(
            if (coachModel.assistantStatus == "01") {
                R.drawable.bg_coach_status_busy
            } else {
                R.drawable.bg_coach_status_available
            }
        )
        tvCoachStatus.setTextColor(
            if (coachModel.assistantStatus == "01") {
                Color.RED
            } else {
                Color.parseColor("#04BD6E")        }
        )
        tvCoachStatus.setText(
            if (coachModel.assistantStatus == "01") {
                I18nUtils.getString(R.string.fu_wu_zhong)
            } else {
                I18nUtils.getString(R.string.kong_xian_zhong)        }
        )

        tvCoachName.text=coachModel.userName
        // Only the first goods id is looked up in typeMap. If the coach has no ids, or typeMap has
        // no product for that id, the three labels keep their layout defaults.
        if(coachModel.getGoodsIdList()!=null &&coachModel.getGoodsIdList().size>0) {
            var product= typeMap.get(coachModel.getGoodsIdList()[0])
            if(product!=null){
                tvType.text=product.goodsName
                tvPrice.text= StringHelp.formatSymbolMoneyFen(product.getCashierDisAmt())
                // The duration is printed only when it is greater than 0 and not 1. A duration of
                // 30 gives "/30" followed by the unit, while a duration of 1 gives "/" followed by
                // the unit.
                tvUnit.text= "/"+ (if (product.priceDuration>0 && product.priceDuration!=1L)product.priceDuration else "")+product.getStockZhUnit()
            }
        }
        // The fallback order is detailImg, then headPortrait, then a single empty string. This
        // leaves the list with at least one entry, so the modulo in autoScrollRunnable never
        // divides by zero. The fallback is written back into coachModel itself.
        if(coachModel.detailImgList==null||coachModel.detailImgList.isEmpty()){
            if(coachModel.detailImg.isNotEmpty()){
                coachModel.detailImgList=arrayListOf(coachModel.detailImg)
            }else if(coachModel.headPortrait.isNotEmpty()){
                coachModel.detailImgList=arrayListOf(coachModel.headPortrait)
            }else{
                coachModel.detailImgList=arrayListOf("")
            }
        }

        viewPager = contentView.findViewById<ViewPager2>(R.id.vp_coach_photos)
        // An empty string loads the local ic_coach_ph image. Any other string is loaded with
        // Glide, with pic_new_smalls as the placeholder.
        viewPager.adapter = object :  QuickAdapter<String>(coachModel.detailImgList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.view_coach_dialog_img
            }
            override fun convert(holder: VH, data: String, position: Int) {
                val ivCoachImg= holder.getView(R.id.iv_coach_img) as ImageView
                val options = RequestOptions()
                    .placeholder(R.mipmap.pic_new_smalls)
                if(data.isNotEmpty()){
                    GlideHelp.requestManager().load(data)
                        .apply(options)
                        .into(ivCoachImg)

                }else{
                    GlideHelp.requestManager().load(R.mipmap.ic_coach_ph)
                        .apply(options)
                        .into(ivCoachImg)

                }

            }
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                indicator.setSelected(position)
            }
        })

        // With only one photo the dots are hidden, although the scroll loop still runs and stays
        // on page 0.
        if(coachModel.detailImgList.size>1){
            indicator.visibility=View.VISIBLE
            indicator.setupDots(coachModel.detailImgList.size)
        }else{
            indicator.visibility=View.GONE
        }




        btnConfirm.setOnClickListener {
            // The checks run in order, so a closed table is reported before a busy coach, and the
            // callback fires only when both checks pass.
            if(!openStatus){
                AppInfoUtils.toast(I18nUtils.getString(R.string.wei_kai_tai_zan_wu_fa_xia_dan_dqing_xian_kai_tai))
                return@setOnClickListener
            }
            if(coachModel.assistantStatus=="01") {
                AppInfoUtils.toast(I18nUtils.getString(R.string.fu_wu_zhong_de_zhu_jiao_wu_fa_xia_dan_dqing_chang_shi_xia_dan_qi_ta_zhu_jiao))
                return@setOnClickListener
            }
            callback.invoke(true)
            dismiss()

        }

        btnCancel.setOnClickListener {
            dismiss()
        }
        // Removing the runnable on dismiss stops it from reposting itself and driving the pager of
        // a hidden popup.
        setOnDismissListener {
            stopAutoScroll()
        }
    }

    /**
     * 显示弹窗：居中显示并开始自动轮播
     */
    fun show(anchor: View) {
        // The carousel starts only through this method, so calling showAtLocation directly shows
        // the popup without auto-scrolling.
        showAtLocation(anchor, Gravity.CENTER, 0, 0)
        startAutoScroll()
    }

    private fun startAutoScroll() {
        handler.postDelayed(autoScrollRunnable, 3000)
    }
    private fun stopAutoScroll() {
        handler.removeCallbacks(autoScrollRunnable)
    }

}
