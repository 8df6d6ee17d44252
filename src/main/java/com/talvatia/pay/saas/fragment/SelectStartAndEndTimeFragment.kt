/*
 * Shows a bottom-anchored dialog where the user picks HH:mm times with a single 24-hour TimePicker
 * shared by a start field and an end field. The targeting works like the date dialog: tapping a
 * field makes it the target and loads its text into the picker, and picker changes are written
 * back into the target. The arguments set the starting values and which field is focused first.
 * They also decide whether the end field is hidden for single-time mode and whether start must
 * come before end. Completing validates the fields and passes both strings to the listener.
 */
package com.talvatia.pay.saas.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.FragmentSelectStartAndEndTimeBinding
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.utils.DisplayUtil

class SelectStartAndEndTimeFragment : AppCompatDialogFragment(), View.OnClickListener {

    companion object {
        const val INTENT_START_TM = "intent_start_tm"
        const val INTENT_END_TM = "intent_end_tm"
        const val IS_OVER_DAY = "is_over_day"
        const val SELECT_START = "select_start"
        const val ONLY_SHOW_START_TIME = "only_show_start_time"

        //默认一次选中一个开始时间
        fun newInstanceOneTime(startTm: String?): SelectStartAndEndTimeFragment {
            val fragment = SelectStartAndEndTimeFragment()
            val bundle = Bundle()
            if (startTm.isNullOrEmpty().not()) {
                bundle.putString(INTENT_START_TM, startTm)
            } else {
                bundle.putString(INTENT_START_TM, "23:59")
            }
            bundle.putBoolean(IS_OVER_DAY, true)
            bundle.putBoolean(SELECT_START, true)
            bundle.putBoolean(ONLY_SHOW_START_TIME, true)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Null or empty times are left out so that onViewCreated applies "00:00" and "23:59". A
         * null selectStart leaves SELECT_START absent, which getBoolean reads as false, so the end
         * field gets focus first.
         */
        fun newInstance(startTm: String?, endTm: String?, isOverDay: Boolean = false, selectStart: Boolean? = true)
                : SelectStartAndEndTimeFragment {
            val fragment = SelectStartAndEndTimeFragment()
            val bundle = Bundle()
            if (startTm.isNullOrEmpty().not()) {
                bundle.putString(INTENT_START_TM, startTm)
            }
            if (endTm.isNullOrEmpty().not()) {
                bundle.putString(INTENT_END_TM, endTm)
            }
            bundle.putBoolean(IS_OVER_DAY, isOverDay)
            if (selectStart != null) {
                bundle.putBoolean(SELECT_START, selectStart)
            }
            bundle.putBoolean(ONLY_SHOW_START_TIME, false)
            fragment.arguments = bundle
            return fragment
        }
    }


    lateinit var binding: FragmentSelectStartAndEndTimeBinding
    /**
     * The field that picker changes write into; it is assigned by onClick before handleTime runs.
     */
    var currentTimeTv: TextView? = null
    var selectTimeListener: SelectTimeListener? = null

    interface SelectTimeListener {
        fun selectTimeCallBack(startTm: String, endTm: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val window: Window? = dialog?.window
        val view = inflater.inflate(
            R.layout.fragment_select_start_and_end_time,
            window?.findViewById<ViewGroup?>(Window.ID_ANDROID_CONTENT) ?: container, false
        )
        binding = FragmentSelectStartAndEndTimeBinding.bind(view)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(265f))
        window?.setGravity(Gravity.BOTTOM)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // getString returns these defaults when a key is absent, which is how omitted times
            // from newInstance become "00:00" and "23:59".
            mEndTime = bundle.getString(INTENT_END_TM, "23:59")
            mStartTime = bundle.getString(INTENT_START_TM, "00:00")
            onlyShowStartTime = bundle.getBoolean(ONLY_SHOW_START_TIME, false)
        }
        // A 24-hour view keeps the picker's hours at 0–23, matching the HH:mm text the listener
        // builds.
        binding.timeTp.setIs24HourView(true)
        binding.cancelTv.setOnClickListener { dismiss() }
        binding.startTimeTv.text = mStartTime
        binding.endTimeTv.text = mEndTime
        // In single-time mode the end field and its divider are hidden, but the end value is kept
        // for the callback.
        if (onlyShowStartTime) {
            binding.line.visibility = View.GONE
            binding.endTimeTv.visibility = View.GONE
        }
        binding.startTimeTv.setOnClickListener(this)
        binding.endTimeTv.setOnClickListener(this)
        binding.completeTv.setOnClickListener(this)
        // Pads both parts to two digits, so hour 9 and minute 5 give "09:05", which keeps text
        // comparison in onClick in time order.
        binding.timeTp.setOnTimeChangedListener { view1, hour, minute ->
            val stringBuilder = StringBuilder()
            if (hour >= 10) {
                stringBuilder.append(hour)
            } else {
                stringBuilder.append(0)
                stringBuilder.append(hour)
            }
            stringBuilder.append(":")
            if (minute >= 10) {
                stringBuilder.append(minute)
            } else {
                stringBuilder.append(0)
                stringBuilder.append(minute)
            }
            currentTimeTv?.text = stringBuilder.toString()
        }
        // This runs after all listeners are attached so that callOnClick selects the chosen field
        // and loads its time into the picker.
        if (arguments?.getBoolean(SELECT_START) == true) {
            binding.startTimeTv.callOnClick()
        } else {
            binding.endTimeTv.callOnClick()
        }
    }


    /**
     * These defaults stay in effect only when the fragment has no arguments.
     */
    var mStartTime = "00:00"
    var mEndTime = "23:59"
    var onlyShowStartTime = false

    override fun onClick(v: View?) {
        if (v?.id == binding.startTimeTv.id || v?.id == binding.endTimeTv.id) {
            binding.startTimeTv.isSelected = false
            binding.endTimeTv.isSelected = false
            this.currentTimeTv = (v as TextView)
            this.currentTimeTv?.isSelected = true
            handleTime(this.currentTimeTv?.text.toString())
        } else if (v?.id == binding.completeTv.id) {
            mStartTime = binding.startTimeTv.text.toString()
            if (TextUtils.isEmpty(mStartTime)) {
                AppInfoUtils.toast(if (onlyShowStartTime) I18nUtils.getString(R.string.qing_xuan_ze_shi_jian_i) else I18nUtils.getString(R.string.qing_xuan_ze_kai_shi_shi_jian_i))
                return
            }
            mEndTime = binding.endTimeTv.text.toString()
            // The end field is hidden in single-time mode, so an empty end only blocks completion
            // when that field is shown.
            if (TextUtils.isEmpty(mEndTime) && !onlyShowStartTime) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_jie_shu_shi_jian_i))
                return
            }
            // The order is enforced only when IS_OVER_DAY is explicitly false, so "08:30" to
            // "08:30" is rejected there. Over-day mode accepts "22:00" to "06:00". With no
            // arguments, the safe call yields null, which is not false, so the check is skipped.
            if (arguments?.getBoolean(IS_OVER_DAY) == false && mStartTime.compareTo(mEndTime) >= 0 && !onlyShowStartTime) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.kai_shi_shi_jian_ying_xiao_yu_jie_shu_shi_jian_dqing_zhong_xin_xuan_ze))
                binding.startTimeTv.callOnClick()
                return
            }
            selectTimeListener?.selectTimeCallBack(mStartTime, mEndTime)
            dismiss()
        }
    }

    // 处理时间
    private fun handleTime(startTime: String?) {
        // Expects "HH:mm"; text without a colon or with non-numeric parts throws. Because
        // currentTimeTv is set before this call, any change callback the picker fires writes into
        // the field that was just tapped.
        val timeArray = startTime?.split(":")
        if (!timeArray.isNullOrEmpty()) {
            binding.timeTp.setCurrentHour(Integer.parseInt(timeArray[0]))
            binding.timeTp.setCurrentMinute(Integer.parseInt(timeArray[1]))
        }
    }
}
