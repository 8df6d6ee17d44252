/*
 * newInstance stores both limits in the fragment's arguments, which survive recreation, and the
 * submit handler reads them back on each tap. In order it checks that the inherited startTime and
 * endTime are set, parses them as yyyy-MM-dd, then tests the range length and the earliest start;
 * the first failed check shows a toast and leaves the dialog open.
 */
package org.devio.hi.ui.cityselector

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.talvatia.pay.ui.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * TimeSelectorDialogFragment's date range picker with limits: a range may span at most
 * maxRangeDays days (both ends counted), and when maxPastDays is above 0 its start may lie at most
 * that many days before today. A valid range goes to the listener and closes the dialog.
 */
class DateSelectorDialogFragment : TimeSelectorDialogFragment() {

    companion object {
        private const val KEY_MAX_RANGE_DAYS = "max_range_days"
        private const val KEY_MAX_PAST_DAYS = "max_past_days"

        /**
         * A limit of 0 or less switches its check off; maxPastDays defaults to 0, so only the
         * range length is limited unless a past limit is given.
         */
        fun newInstance(maxRangeDays: Int, maxPastDays: Int = 0): DateSelectorDialogFragment {
            val args = Bundle()
            args.putInt(KEY_MAX_RANGE_DAYS, maxRangeDays)
            args.putInt(KEY_MAX_PAST_DAYS, maxPastDays)
            val fragment = DateSelectorDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Kept only in memory, unlike the limits; while it is null a valid range just closes the
     * dialog.
     */
    private var rangeListener: SelectTimeListener? = null

    fun setListener(listener: SelectTimeListener?) {
        this.rangeListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the submit action set by TimeSelectorDialogFragment.
        view.findViewById<TextView>(R.id.sunbit_button).setOnClickListener {
            if (TextUtils.isEmpty(startTime)) {
                Toast.makeText(context, "请选择开始时间", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(endTime)) {
                Toast.makeText(context, "请选择结束时间", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // Both strings must be yyyy-MM-dd text, or parse throws; each parses to midnight in
            // the default time zone.
            val start = format.parse(startTime!!)!!
            val end = format.parse(endTime!!)!!
            // For example 2024-01-01 to 2024-01-30 spans 30 days.
            val maxRangeDays = arguments?.getInt(KEY_MAX_RANGE_DAYS) ?: 0
            // A reversed range gives 0 or less here and so passes this check.
            val rangeDays = TimeUnit.MILLISECONDS.toDays(end.time - start.time) + 1
            if (maxRangeDays > 0 && rangeDays > maxRangeDays) {
                Toast.makeText(context, "最多可选择${maxRangeDays}天", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val maxPastDays = arguments?.getInt(KEY_MAX_PAST_DAYS) ?: 0
            // earliest is today's midnight minus maxPastDays days: with 30, a start exactly 30
            // days back passes, since before is false for equal times, while 31 days back is
            // refused.
            if (maxPastDays > 0) {
                val earliest = Calendar.getInstance()
                earliest.set(Calendar.HOUR_OF_DAY, 0)
                earliest.set(Calendar.MINUTE, 0)
                earliest.set(Calendar.SECOND, 0)
                earliest.set(Calendar.MILLISECOND, 0)
                earliest.add(Calendar.DAY_OF_MONTH, -maxPastDays)
                if (start.before(earliest.time)) {
                    Toast.makeText(context, "只能查询${maxPastDays}天内的数据", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }
            // The listener gets the original strings, not the parsed dates.
            rangeListener?.selectedTime(startTime, endTime)
            dismiss()
        }
    }

    interface SelectTimeListener {
        fun selectedTime(startTime: String?, endTime: String?)
    }
}
