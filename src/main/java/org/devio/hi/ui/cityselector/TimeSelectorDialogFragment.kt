/*
 * Shows a bottom-anchored dialog where the user picks a date range on a CalendarList and confirms
 * it. onCreateView inflates the layout and sizes the dialog window, then onViewCreated wires the
 * close icon, the calendar callback and the confirm button. The calendar callback stores the
 * chosen start and end strings in fields, and the confirm button reads them back and reports them
 * to listener, which the caller assigns.
 */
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

open class TimeSelectorDialogFragment : AppCompatDialogFragment() {

    companion object {
        fun newInstance(): TimeSelectorDialogFragment {
            val args = Bundle()
            val fragment = TimeSelectorDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    var calendarList: CalendarList? = null
    var listener: SelectTimeListener? = null
    /**
     * Both bounds start as empty strings, so confirming before any calendar selection is rejected.
     */
    var startTime: String? = ""
    var endTime: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        val contentLayout = R.layout.fragment_select_time
        // Inflates against the dialog's content view when a window exists, falling back to
        // container; attachToRoot is false, so the view only gets layout params and is not added
        // twice.
        val parentView = window?.findViewById<ViewGroup>(android.R.id.content) ?: container
        val view = inflater.inflate(contentLayout, parentView, false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Full width, 60% of the screen height, anchored to the bottom
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (DisplayUtil.getDisplayHeightInPx(inflater.context) * 0.6f).toInt()
        )

        // With a 2000 px display height the window is 1200 px tall and sits on the bottom edge.
        window?.setGravity(Gravity.BOTTOM)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }

        calendarList = view.findViewById(R.id.calendarList)
        calendarList?.let {
            // Each selection overwrites both fields, so only the latest range is kept.
            it.setOnDateSelected(object : CalendarList.OnDateSelected {
                override fun selected(startDate: String, endDate: String) {
                    startTime = startDate
                    endTime = endDate
                }

            })
        }

        view.findViewById<TextView>(R.id.sunbit_button).setOnClickListener {
            // isEmpty treats null and "" alike and shows a toast asking for a start time.
            if (TextUtils.isEmpty(startTime)) {
                Toast.makeText(context, "请选择开始时间", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(endTime)) {
                Toast.makeText(context, "请选择结束时间", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The dialog stays open after reporting, and nothing happens if listener is null.
            listener?.selectedTime(startTime, endTime)
        }
    }

    /**
     * From the confirm button, both values are always non-empty.
     */
    interface SelectTimeListener {
        fun selectedTime(startTime: String?, endTime: String?)
    }

}
