package org.devio.hi.ui.cityselector

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDialogFragment

import com.talvatia.pay.ui.R
import com.talvatia.pay.ui.timeSelector.CalendarList
import com.talvatia.pay.ui.utils.DisplayUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Date range picker like TimeSelectorDialogFragment, with limits: a range may span at most
 * maxRangeDays days (both ends counted), and when maxPastDays is above 0 its start may lie at most
 * that many days before today.
 */
class DateSelectorDialogFragment : AppCompatDialogFragment() {

    companion object {
        private const val KEY_MAX_RANGE_DAYS = "max_range_days"
        private const val KEY_MAX_PAST_DAYS = "max_past_days"

        fun newInstance(maxRangeDays: Int, maxPastDays: Int = 0): DateSelectorDialogFragment {
            val args = Bundle()
            args.putInt(KEY_MAX_RANGE_DAYS, maxRangeDays)
            args.putInt(KEY_MAX_PAST_DAYS, maxPastDays)
            val fragment = DateSelectorDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    var calendarList: CalendarList? = null
    private var listener: SelectTimeListener? = null
    var startTime: String? = ""
    var endTime: String? = ""

    fun setListener(listener: SelectTimeListener?) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        val parentView = window?.findViewById<ViewGroup>(android.R.id.content) ?: container
        val view = inflater.inflate(R.layout.fragment_select_time, parentView, false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Full width, 60% of the screen height, anchored to the bottom
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (DisplayUtil.getDisplayHeightInPx(inflater.context) * 0.6f).toInt()
        )
        window?.setGravity(Gravity.BOTTOM)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.close)?.setOnClickListener {
            dismiss()
        }

        calendarList = view.findViewById(R.id.calendarList)
        calendarList?.setOnDateSelected(object : CalendarList.OnDateSelected {
            override fun selected(startDate: String, endDate: String) {
                startTime = startDate
                endTime = endDate
            }
        })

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
            val start = format.parse(startTime!!)!!
            val end = format.parse(endTime!!)!!
            // For example 2024-01-01 to 2024-01-30 spans 30 days.
            val maxRangeDays = arguments?.getInt(KEY_MAX_RANGE_DAYS) ?: 0
            val rangeDays = TimeUnit.MILLISECONDS.toDays(end.time - start.time) + 1
            if (maxRangeDays > 0 && rangeDays > maxRangeDays) {
                Toast.makeText(context, "最多可选择${maxRangeDays}天", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val maxPastDays = arguments?.getInt(KEY_MAX_PAST_DAYS) ?: 0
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
            listener?.selectedTime(startTime, endTime)
            dismiss()
        }
    }

    interface SelectTimeListener {
        fun selectedTime(startTime: String?, endTime: String?)
    }
}
