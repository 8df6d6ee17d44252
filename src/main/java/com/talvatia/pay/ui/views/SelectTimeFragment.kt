/*
 * Shows a dialog docked at the bottom of the screen that lists quarter-hour times between a start
 * bound and an end bound. Each time is an HHMM integer, so 9:15 is 915, and a tap is reported to
 * an OnSelectTimeListener. newInstance puts the bounds and the preselected value into the
 * arguments, and onCreateView sizes the window and reads them back. onViewCreated then builds the
 * list and binds it, so the bounds must be read before handleTimes runs. getTimeTxt turns each
 * integer into its HH:MM label.
 */
package com.talvatia.pay.ui.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager

import com.talvatia.pay.ui.R
import com.talvatia.pay.ui.adapter.QuickAdapter
import com.talvatia.pay.ui.databinding.FragmentSelectTimesBinding
import com.talvatia.pay.ui.utils.DisplayUtil
import com.talvatia.pay.ui.utils.RecyclerViewUitl

import java.util.LinkedHashSet
import java.util.LinkedList

class SelectTimeFragment : AppCompatDialogFragment() {

    lateinit var binding: FragmentSelectTimesBinding
    /**
     * Slot values in HHMM integer form. handleTimes fills the list once, and the adapter uses it
     * as its data list.
     */
    lateinit var times: LinkedList<Int>
    lateinit var selectTimes: MutableSet<String>
    /**
     * Inclusive bounds in HHMM form. The defaults 0 and 2345 admit all 96 quarter-hour slots, and
     * onCreateView replaces them from the arguments.
     */
    var startTime: Int? = 0
    var endTime: Int? = 2345
    lateinit var minus: Array<String>
    var adapter: QuickAdapter<Int>? = null
    var listener: OnSelectTimeListener? = null
    /**
     * The slot shown as selected. -1 matches no slot, because every slot is 0 or more.
     */
    var selectTime: Int? = -1

    init {
        times = LinkedList()
        selectTimes = LinkedHashSet()
        // Minute suffixes that go after the two-digit hour, giving four slots per hour.
        minus = arrayOf("00", "15", "30", "45")
    }

    companion object {
        val START_TIME = "start_time"
        val END_TIME = "end_time"
        val SELECT_TIME = "select_time"

        @JvmOverloads
        fun newInstance(
            selectTm: Int = -1,
            startTm: Int = 0,
            endTm: Int = 2345
        ): SelectTimeFragment {
            val bundle = Bundle()
            bundle.putInt(START_TIME, startTm)
            bundle.putInt(END_TIME, endTm)
            bundle.putInt(SELECT_TIME, selectTm)
            val selectTimeFragment = SelectTimeFragment()
            selectTimeFragment.arguments = bundle
            return selectTimeFragment
        }
    }

    fun setSelectListener(listener: OnSelectTimeListener?) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // window is null when the fragment isn't shown as a dialog. Inflation then falls back to
        // the container, and the window sizing calls are skipped.
        val window = dialog?.window
        val inflateView = inflater.inflate(
            R.layout.fragment_select_times,
            window?.findViewById<ViewGroup>(android.R.id.content) ?: container, false
        )
        binding = FragmentSelectTimesBinding.bind(inflateView)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 弹窗占满宽度、屏幕一半高度，停靠在底部
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (DisplayUtil.getDisplayHeightInPx(inflater.context) * 0.5f).toInt()
        )
        window?.setGravity(Gravity.BOTTOM)
        // The arguments are read here, before onViewCreated calls handleTimes, which filters slots
        // by these values.
        selectTime = arguments?.getInt(SELECT_TIME, -1)
        startTime = arguments?.getInt(START_TIME, 0)
        endTime = arguments?.getInt(END_TIME, 2345)
        return inflateView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleTimes()
        // The list is empty when no slot fits the bounds, e.g. a startTime of 2350 is past the
        // last slot, 2345.
        if (times.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
        }
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
        RecyclerViewUitl.setGrid(binding.selectTimeRw, 1)
        adapter = object : QuickAdapter<Int>(times) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_select_time
            }

            override fun convert(holder: VH?, data: Int?, position: Int) {
                val textView = holder?.itemView as TextView
                textView.let {
                    it.text = getTimeTxt(data!!)
                    // The enabled and selected states are reset on every bind because item views
                    // are reused for other positions.
                    it.isEnabled = true
                    // Slots outside startTime..endTime are shown disabled and get no click handler
                    // here.
                    if (data!! < startTime!!) {
                        it.isEnabled = false
                    } else if (data!! > endTime!!) {
                        it.isEnabled = false
                    }
                    if (data == selectTime) {
                        it.isSelected = true
                    } else {
                        it.isSelected = false
                    }
                    if (it.isEnabled) {
                        it.setOnClickListener {
                            // Passes both the HHMM value and its displayed label, then closes the
                            // dialog.
                            listener?.selectTxt(data, textView.text.toString())
                            dismiss()
                        }
                    }
                }

            }

        }
        binding.selectTimeRw.adapter = adapter
    }

    /**
     * Pads the decimal digits to HH:MM according to their length: 5 becomes "00:05", 45 becomes
     * "00:45", 915 becomes "0915" and then "09:15", and 1330 becomes "13:30". Strings of any other
     * length are returned unchanged.
     */
    fun getTimeTxt(time: Int): String {
        val stringBuffer = StringBuffer()
        stringBuffer.append(time.toString())
        if (stringBuffer.length == 1) {
            stringBuffer.insert(0, "00:0")
        } else if (stringBuffer.length == 2) {
            stringBuffer.insert(0, "00:")
        } else if (stringBuffer.length == 3) {
            stringBuffer.insert(0, "0")
            stringBuffer.insert(2, ":")
        } else if (stringBuffer.length == 4) {
            stringBuffer.insert(2, ":")
        }
        return stringBuffer.toString()
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)
    }

    private fun handleTimes() {
        // Guarded so the list is built only once per instance, even if the view is recreated.
        // Bounds set later don't rebuild it.
        if (times.isEmpty()) {
            for (hour in 0..23) {
                for (min in minus) {
                    val sb = StringBuilder()
                    if (hour.toString().length == 1) {
                        // Builds a zero-padded four-digit string, e.g. hour 9 with "15" gives
                        // "0915", which toInt turns into 915.
                        sb.append(0).append(hour).append(min)
                    } else {
                        sb.append(hour).append(min)
                    }
                    // Both bounds are inclusive, so a slot equal to startTime or endTime is kept.
                    if (sb.toString().toInt() < startTime!! || sb.toString().toInt() > endTime!!) {
                        continue
                    }
                    times.add(sb.toString().toInt())
                }
            }
        }
    }

    /**
     * Receives the tapped slot as an HHMM integer together with its HH:MM label.
     */
    interface OnSelectTimeListener {
        fun selectTxt(time: Int, timeStr: String?)
    }
}
