/*
 * A row of five status check boxes for the tables of one area. A click adds or removes the box's
 * tag in selectStatusList and, after a 500 ms debounce, notifies mListener. setAreaId schedules a
 * debounced recount of that area's tables by state, limited to mCanVisibleList, and writes the
 * counts into the box labels. Both debounces share one handler and are told apart by the message
 * what code.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.ViewDeskStatusSelectBinding
import com.talvatia.pay.saas.listener.CustomCallBack
import com.talvatia.pay.saas.manager.DeskStateManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.translate.I18nUtils

class SelectDeskStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Message codes that distinguish the two debounced tasks on the shared handler.
     */
    private val CHECK_CALL_BACK = 1
    private val HANDLER_COUNT = 2
    private val DELAY_TIME = 500L
    var binding: ViewDeskStatusSelectBinding? = null
    var selectStatusList = mutableSetOf<String>()
    var mListener: CustomCallBack? = null
    var mCanVisibleList: MutableList<String>? = null
    private var mAreaId = 0L
    var mCanVisibleAreaSet: Set<Long>? = null
    /**
     * Runs the default dispatch first and then acts on the message code.
     */
    var hander = object : Handler() {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            if (msg.what == CHECK_CALL_BACK) {
                mListener?.callback()
            } else if (msg.what == HANDLER_COUNT) {
                handleCountShow()
            }
        }
    }

    init {
        binding = ViewDeskStatusSelectBinding.bind(inflate(context, R.layout.view_desk_status_select, this))
        initView()
    }

    /**
     * The pending recount is removed before scheduling, so several area changes within 500 ms
     * cause one recount, for the last id.
     */
    fun setAreaId(id: Long) {
        mAreaId = id
        hander.removeMessages(HANDLER_COUNT)
        hander.sendEmptyMessageDelayed(HANDLER_COUNT, DELAY_TIME)
    }

    fun getAreaId(): Long {
        return mAreaId
    }

    private fun initView() {
        binding?.eatRb?.setOnClickListener(this)
        binding?.ksRb?.setOnClickListener(this)
        binding?.waitClearRb?.setOnClickListener(this)
        binding?.waitRb?.setOnClickListener(this)
        binding?.payDoneRb?.setOnClickListener(this)
    }

    /**
     * Tallies the tables by tableState. Tables in state "02" are split further by
     * DeskStateManager.isPayDone, and states outside the four listed are not counted.
     */
    private fun handleCountShow() {
        // 当前区域的台位信息
        val mAllDeskList = SqliteProductManager.getInstance().findDeskInfoList(
            true, mAreaId, null, "", null
        )

        var mKongXianCount = 0
        var mYiFuqingCount = 0
        var mDaixiadanCount = 0
        var mDaiqingtaiCount = 0
        var mJiuCanzhong = 0

        for (model in mAllDeskList) {
            // 只统计可见的台位
            if (mCanVisibleList == null || mCanVisibleList!!.contains(model.termId)) {
                if (model.tableState == "00") {
                    mKongXianCount++
                } else if (model.tableState == "01") {
                    mYiFuqingCount++
                } else if (model.tableState == "02") {
                    if (DeskStateManager.getInstance().isPayDone(model)) {
                        mJiuCanzhong++
                    } else {
                        mDaixiadanCount++
                    }
                } else if (model.tableState == "04") {
                    mDaiqingtaiCount++
                }
                // If a newer recount is already queued, this pass stops without touching the
                // labels, and the queued message recounts.
                if (hander.hasMessages(HANDLER_COUNT)) {
                    return
                }
            }
        }
        // Each label is a format string filled with one of the counts.
        binding?.eatRb?.text = I18nUtils.getString(R.string.jiu_can_zhong_nyis, mDaixiadanCount)
        binding?.payDoneRb?.text = I18nUtils.getString(R.string.yi_fu_qing_nyis, mJiuCanzhong)
        binding?.ksRb?.text = I18nUtils.getString(R.string.kong_xian_nyis, mKongXianCount)
        binding?.waitClearRb?.text = I18nUtils.getString(R.string.dai_qing_tai_nyis, mDaiqingtaiCount)
        binding?.waitRb?.text = I18nUtils.getString(R.string.dai_xia_dan_nyis, mYiFuqingCount)

    }

    override fun onClick(v: View?) {
        if (v != null && binding != null && (v.id == binding!!.eatRb.id || v.id == binding!!.ksRb.id || v.id == binding!!.waitClearRb.id || v.id == binding!!.waitRb.id || v.id == binding!!.payDoneRb.id)) {
            // The check boxes' tags must be Strings, otherwise this cast throws.
            val tag = v.tag as String
            // The click has already toggled the box before onClick runs, so isChecked gives the
            // new state.
            if ((v as CheckBox).isChecked) {
                selectStatusList.add(tag)
            } else {
                selectStatusList.remove(tag)
            }
            // Debounce example: clicks at 0 ms and 300 ms produce a single callback at 800 ms.
            hander.removeMessages(CHECK_CALL_BACK)
            hander.sendEmptyMessageDelayed(CHECK_CALL_BACK, DELAY_TIME)
        }
    }

    /**
     * Reads the check box state directly rather than selectStatusList.
     */
    fun hasPayDoneState(): Boolean {
        return binding?.payDoneRb?.isChecked == true
    }

    fun hasEatState(): Boolean {
        return binding?.eatRb?.isChecked == true
    }
}
