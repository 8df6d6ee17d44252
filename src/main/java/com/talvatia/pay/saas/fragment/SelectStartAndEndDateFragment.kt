/*
 * Shows a bottom-anchored dialog where the user picks a start and an end date with a single
 * DatePicker shared by two text fields. Tapping a field marks it selected, makes it the target and
 * loads its yyyy-MM-dd text into the picker. Each picker change is written back into whichever
 * field is the target. Completing reads both fields and checks that neither is empty and that
 * start comes before end. It then hands both strings to the listener and dismisses; the arguments
 * from newInstance override the defaults set in onCreateView.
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
import android.widget.DatePicker
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.FragmentSelectStartAndEndDateBinding
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.DateUtil
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.utils.DisplayUtil

class SelectStartAndEndDateFragment : AppCompatDialogFragment(), View.OnClickListener {

    companion object {
        const val INTENT_START_TM = "intent_start_tm"
        const val INTENT_END_TM = "intent_end_tm"
        var onScrollListener: RecyclerView.OnScrollListener? = null

        /**
         * A null value is stored as null, and Bundle.getString with a default returns that default
         * for it, so onViewCreated falls back to its own dates.
         */
        fun newInstance(startTm: String?, endTm: String?): SelectStartAndEndDateFragment {
            val fragment = SelectStartAndEndDateFragment()
            val bundle = Bundle()
            bundle.putString(INTENT_START_TM, startTm)
            bundle.putString(INTENT_END_TM, endTm)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSelectStartAndEndDateBinding
    var mStartTime = ""
    var mEndTime = ""

    /**
     * The field that picker changes write into; it stays null until the first start or end click.
     */
    var currentTimeTv: TextView? = null

    /**
     * Set by the caller; if it is left null, completing only dismisses the dialog.
     */
    var selectDateListener: SelectDateListener? = null

    interface SelectDateListener {
        fun selectTimeCallBack(startTm: String, endTm: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window: Window? = dialog?.window
        val view = inflater.inflate(
            R.layout.fragment_select_start_and_end_date,
            window?.findViewById<ViewGroup?>(Window.ID_ANDROID_CONTENT) ?: container, false
        )
        // These values survive only when the fragment has no arguments, because onViewCreated
        // replaces both when a bundle exists.
        mStartTime = DateUtil.getCurrentDate2()
        mEndTime = "2025-12-30"
        binding = FragmentSelectStartAndEndDateBinding.bind(view)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Fills the width, is 265dp tall and sits at the bottom of the screen, with a transparent
        // window background behind the layout.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(265F))
        window?.setGravity(Gravity.BOTTOM)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            mEndTime = bundle.getString(INTENT_END_TM, "2026-12-30")
            mStartTime = bundle.getString(INTENT_START_TM, DateUtil.getCurrentDate2())
        }
        binding.startTimeTv.text = mStartTime
        binding.endTimeTv.text = mEndTime
        binding.startTimeTv.setOnClickListener(this)
        binding.endTimeTv.setOnClickListener(this)
        binding.completeTv.setOnClickListener(this)
        // This runs after the listeners are set so that callOnClick reaches onClick, which selects
        // the start field and loads its date into the picker.
        binding.startTimeTv.callOnClick()
        binding.cancelTv.setOnClickListener {
            dismiss()
        }


    }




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
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_kai_shi_ri_qi_i))
                return
            }
            mEndTime = binding.endTimeTv.text.toString()
            if (TextUtils.isEmpty(mEndTime)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_jie_shu_ri_qi_i))
                return
            }
            // The zero-padded yyyy-MM-dd strings sort in date order when compared as text, and
            // equal dates are rejected as well as reversed ones.
            if (mStartTime.compareTo(mEndTime) >= 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.kai_shi_ri_qi_ying_xiao_yu_jie_shu_ri_qi_dqing_zhong_xin_xuan_ze))
                // Moves the target and the picker back to the start field so the user can pick
                // again.
                binding.startTimeTv.callOnClick()
                return
            }
            selectDateListener?.selectTimeCallBack(mStartTime, mEndTime)
            dismiss()
        }
    }

    /**
     * DatePicker reports zero-based months, so the month is shifted by one and both parts are
     * zero-padded: monthOfYear 2 becomes 03 and dayOfMonth 5 becomes 05.
     */
    var onDateChangedListener: DatePicker.OnDateChangedListener =
        object : DatePicker.OnDateChangedListener {
            override fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int
            ) {
                val stringBuilder = StringBuilder()
                stringBuilder.append(year)
                stringBuilder.append("-")
                if (monthOfYear + 1 >= 10) {
                    stringBuilder.append(monthOfYear + 1)
                } else {
                    stringBuilder.append(0)
                    stringBuilder.append(monthOfYear + 1)
                }
                stringBuilder.append("-")
                if (dayOfMonth >= 10) {
                    stringBuilder.append(dayOfMonth)
                } else {
                    stringBuilder.append(0)
                    stringBuilder.append(dayOfMonth)
                }
                currentTimeTv?.text = stringBuilder.toString()
            }
        }

    // 处理时间
    private fun handleTime(startTime: String?) {
        // split on a non-null string never returns an empty list, so the check only skips null
        // text. The month is made zero-based again for DatePicker.init, which also reattaches the
        // change listener. Text that does not split into three numeric parts throws.
        val timeArray = startTime?.split("-")
        if (!timeArray.isNullOrEmpty()) {
            binding.timeTp.init(
                timeArray[0].toInt(), timeArray[1].toInt() - 1, timeArray[2].toInt(), onDateChangedListener
            )
        }
    }
}
