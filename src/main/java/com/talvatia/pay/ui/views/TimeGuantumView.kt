/*
 * Compound view that inflates a start/end time layout, exposes its two time text views and reads
 * the chosen times back from their tags. At construction it builds a list of 96 HH:MM labels at
 * quarter-hour steps. handleTimes needs minus to be assigned first, so the order of statements in
 * init matters. unwrap walks a context chain up to the activity that hosts it.
 */
package com.talvatia.pay.ui.views

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.talvatia.pay.ui.R
import com.talvatia.pay.ui.databinding.ViewTimeSelectBinding

import java.util.LinkedHashSet
import java.util.LinkedList

// 区间时间 选择组件
class TimeGuantumView(
    context: Context, attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr) {
    var binding: ViewTimeSelectBinding
    /**
     * Holds 96 labels, "00:00" through "23:45", built in init.
     */
    lateinit var times: LinkedList<String>
    var mContext: Context? = null
    var selectTimes: MutableSet<String>
    var onSelectTimeListener: View.OnClickListener? = null
    var minus: Array<String>

    constructor(context: Context) : this(context, null, 0)

    init {
        times = LinkedList()
        selectTimes = LinkedHashSet()
        binding = ViewTimeSelectBinding.bind(inflate(context, R.layout.view_time_select, this))
        initViews()
        minus = arrayOf("00", "15", "30", "45")
        // Must come after the minus assignment, because handleTimes iterates minus, which is still
        // unassigned above.
        handleTimes()
    }

    fun setOnTimeListener(onSelectTimeListener: View.OnClickListener?) {
        this.onSelectTimeListener = onSelectTimeListener
    }

    private fun handleTimes() {
        if (times.isEmpty()) {
            for (hour in 0..23) {
                for (min in minus) {
                    val sb = StringBuilder()
                    if (hour.toString().length == 1) {
                        // Hours below 10 get a leading zero, e.g. 9 with "15" gives "09:15".
                        sb.append(0).append(hour).append(":").append(min)
                    } else {
                        sb.append(hour).append(":").append(min)
                    }
                    times.add(sb.toString())
                }
            }
        }
    }

    /**
     * Strips ContextWrapper layers until an Activity appears. If the chain ends in a non-activity
     * context, or the activity isn't an AppCompatActivity, the cast throws ClassCastException.
     */
    fun unwrap(context: Context?): AppCompatActivity {
        var context = context
        while (context !is Activity && context is ContextWrapper) {
            context = context.baseContext
        }
        return context as AppCompatActivity
    }

    fun getStartTimeTextView(): TextView {
        return binding.startTimeTv
    }

    fun getEndTimeTextView(): TextView {
        return binding.endTimeTv
    }

    /**
     * Returns the Int stored in the start view's tag, or -1 when no tag is set. A tag of any other
     * type throws ClassCastException.
     */
    fun getStartTime(): Int {
        if (binding.startTimeTv.tag != null) {
            return binding.startTimeTv.tag as Int
        }
        return -1
    }

    /**
     * Works like getStartTime, but for the end view.
     */
    fun getEndTime(): Int {
        if (binding.endTimeTv.tag != null) {
            return binding.endTimeTv.tag as Int
        }
        return -1
    }

    private fun initViews() {}

    interface OnClickTimeListener {
        fun selectTime(textView: TextView?)
    }
}
