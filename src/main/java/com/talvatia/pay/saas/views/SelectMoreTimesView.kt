/*
 * A ConstraintLayout that lets the user enter several time ranges, each one a TimeGuantumView row
 * shown in a RecyclerView through a QuickAdapter. viewList backs the adapter: initViews seeds one
 * empty row, the add button and initData append rows, and a row's delete icon removes it, and each
 * change is followed by notifyDataSetChanged. Tapping a row's start or end text opens
 * SelectStartAndEndTimeFragment, and its callback writes the picked "HH:mm" text and an HHmm
 * integer tag into both TextViews. The over-day checkbox drives isOverDayCheck, which goes to the
 * picker and to getCanSelectTimes. getSelectedTimes turns rows into "start-end" strings, which
 * hasOverlappingTimeRanges compares pair by pair.
 */
package com.talvatia.pay.saas.views

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.ViewSelectMoreTimesBinding
import com.talvatia.pay.saas.fragment.SelectStartAndEndTimeFragment
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.utils.RecyclerViewUitl
import com.talvatia.pay.ui.views.TimeGuantumView
import java.text.SimpleDateFormat
import java.util.Date

class SelectMoreTimesView : ConstraintLayout {
    lateinit var binding: ViewSelectMoreTimesBinding
    /**
     * Row index in this list is the adapter position, and each element is itself the view placed
     * inside an item layout, so one instance can sit in only one holder at a time.
     */
    var viewList = mutableListOf<TimeGuantumView>()
    var quickAdapter: QuickAdapter<TimeGuantumView>? = null
    var titleTxt: String? = ""
    var isOverDayCheck = false
    /**
     * Only parseTimeRange uses this format, so parsed times have no date part and all comparisons
     * stay inside a single day.
     */
    private val dateFormat = SimpleDateFormat("HH:mm")

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        // Inflating with this as root attaches the layout's children directly to this view, and
        // the binding is built over them.
        binding =
            ViewSelectMoreTimesBinding.bind(inflate(getContext(), R.layout.view_select_more_times, this as ViewGroup))

        val array =
            context.obtainStyledAttributes(attributeSet, R.styleable.SelectMoreTimesView)
        titleTxt = array?.getString(R.styleable.SelectMoreTimesView_st_title)
        // Must run after binding and titleTxt are set, because initViews reads both.
        initViews()
    }

    /**
     * Calling this again clears viewList back to one empty row and discards any times already
     * entered.
     */
    fun initViews() {
        binding.titleTv.text = titleTxt
        RecyclerViewUitl.setVertcal(binding.eatInRw)
        viewList.clear()
        viewList.add(TimeGuantumView(context))
        quickAdapter = object : QuickAdapter<TimeGuantumView>(viewList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_time
            }

            override fun convert(
                holder: VH,
                data: TimeGuantumView,
                position: Int
            ) {
                // A recycled holder may still contain another row's view, so it is emptied before
                // data is added, since a view that already has a parent cannot be added again.
                val layout = holder.itemView as LinearLayout
                layout.removeAllViews()
                (layout as? LinearLayout)?.addView(data)
                // The first row cannot be deleted
                if (position == 0) {
                    // INVISIBLE still takes up layout space, so the first row stays aligned with
                    // the deletable rows.
                    data.binding.deleteIv.visibility = INVISIBLE
                } else {
                    data.binding.deleteIv.visibility = VISIBLE
                    // position is captured when the row is bound; the full notifyDataSetChanged
                    // after each removal rebinds every row, so the captured positions match the
                    // list again.
                    data.binding.deleteIv.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) {
                            return@setOnClickListener
                        }
                        // Every row view is detached from its holder before the list shrinks, so
                        // that rebinding can add each one into whichever holder it gets next.
                        layout.removeAllViews()
                        viewRemove()
                        viewList.removeAt(position)
                        notifyDataSetChanged()
                        // Any removal leaves fewer rows than the cap of three checked in
                        // addEatInTimeView, so the add button is shown again.
                        binding.addEatInHintIv.visibility = VISIBLE
                    }
                }
                data.getStartTimeTextView().setOnClickListener {
                    val startTm = (it as TextView).text.toString()
                    val newInstance = SelectStartAndEndTimeFragment.newInstance(
                        startTm,
                        data.getEndTimeTextView().text.toString(),
                        isOverDayCheck
                    )
                    newInstance.selectTimeListener = (object :
                        SelectStartAndEndTimeFragment.SelectTimeListener {
                        override fun selectTimeCallBack(
                            selectStartTm: String,
                            selectEndTm: String
                        ) {
                            it.text = selectStartTm
                            // The tag holds the same time as an integer with the colon removed:
                            // "09:30" becomes 930.
                            it.tag = selectStartTm.replace(":", "").toInt()
                            data.getEndTimeTextView().text = selectEndTm

                            data.getEndTimeTextView().tag = selectEndTm.replace(":", "").toInt()
                        }

                    })
                    // showNow adds the dialog at once under the tag "select_time"; if no activity
                    // is found, nothing is shown.
                    unwrap(context)?.supportFragmentManager?.let { it1 ->
                        newInstance.showNow(
                            it1,
                            "select_time"
                        )
                    }
                }
                data.getEndTimeTextView().setOnClickListener {
                    val endTm = (it as TextView).text.toString()
                    val newInstance = SelectStartAndEndTimeFragment.newInstance(
                        data.getStartTimeTextView().text.toString(),
                        endTm,
                        isOverDayCheck,
                        false
                    )
                    newInstance.selectTimeListener = (object :
                        SelectStartAndEndTimeFragment.SelectTimeListener {
                        override fun selectTimeCallBack(
                            selectStartTm: String,
                            selectEndTm: String
                        ) {
                            // The picker returns both times, so both TextViews are updated even
                            // though only the end was tapped.
                            it.text = selectEndTm
                            it.tag = selectEndTm.replace(":", "").toInt()

                            data.getStartTimeTextView().text = selectStartTm
                            data.getStartTimeTextView().tag = selectStartTm.replace(":", "").toInt()
                        }

                    })
                    unwrap(context)?.supportFragmentManager?.let { it1 ->
                        newInstance.showNow(
                            it1,
                            "select_time"
                        )
                    }
                }
            }

        }
        binding.isOverDayCb.setOnCheckedChangeListener { _, isChecked ->
            isOverDayCheck = isChecked
        }
        binding.eatInRw.adapter = quickAdapter
        binding.addEatInHintIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            addEatInTimeView()
        }
    }

    /**
     * Loops over viewList.size children of the RecyclerView and empties each item layout, leaving
     * every TimeGuantumView without a parent.
     */
    fun viewRemove() {
        for (i in 0 until viewList.size) {
            val childAt = binding.eatInRw.getChildAt(i) as LinearLayout
            childAt.removeAllViews()
        }
    }

    private fun addEatInTimeView() {
        // A new row may only be added once every existing row has both times selected
        viewList.forEach {
            // A value of -1 is treated as not yet selected; the first such row shows the toast and
            // stops the add.
            if (it.getStartTime() == -1 || (it.getEndTime() == -1)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_shi_jian_i))
                return
            }
        }
        // Rows are capped at three here: with two rows, one more is added, and the check below
        // then hides the button.
        if (viewList.size < 3) {
            viewList.add(TimeGuantumView(context))
            quickAdapter!!.notifyDataSetChanged()
        }

        if (viewList.size >= 3) {
            binding.addEatInHintIv.visibility = INVISIBLE
        }
    }

    // Walks the ContextWrapper chain until the hosting activity is found
    fun unwrap(context: Context): AppCompatActivity? {
        // Walks the wrapper chain; the loop ends at the first Activity or at a context that is not
        // a ContextWrapper.
        var context: Context? = context
        while (context !is Activity && context is ContextWrapper) {
            context = context.baseContext
        }
        return context as AppCompatActivity?
    }

    // Returns the selectable (min, max) range in HHmm form for the row at currentIndex
    fun getCanSelectTimes(currentIndex: Int, forStartTime: Boolean): Pair<Int, Int> {
        // Times are HHmm integers, so 2345 means 23:45. Example: rows 09:00-11:30 and 13:00-15:00,
        // with currentIndex 1 and forStartTime true: the earlier end 1130 gives min 1145, and the
        // row's own end 1500 gives max 1445.
        var min = 0
        var max = 2345
        // When the range crosses midnight, the first row may use the whole day.
        if (isOverDayCheck && currentIndex == 0) {
            return Pair(0, max)
        }
        viewList.forEachIndexed { index, it ->
            if (index < currentIndex) {
                // Rows are visited in order, so min ends up based on the nearest earlier row that
                // has an end time.
                if (it.getEndTime() != -1) {
                    // Adding 15 minutes carries into the hour: an end of 1150 gives 1205.
                    min = addMinutes(it.getEndTime(), 15)
                }
            }
            if (index == currentIndex) {
                if (forStartTime) {
                    if (it.getEndTime() != -1) {
                        max = addMinutes(it.getEndTime(), -15)
                    }
                } else {
                    if (it.getStartTime() != -1) {
                        min = addMinutes(it.getStartTime(), 15)
                    }
                }
            }

            if (index > currentIndex) {
                if (it.getStartTime() != -1) {
                    // minOf keeps the tightest limit set by any later row's start.
                    max = minOf(max, addMinutes(it.getStartTime(), -15))
                }
            }
        }
        return Pair(min, max)
    }

    private fun addMinutes(hhmm: Int, delta: Int): Int {
        // Converts to total minutes, shifts, and converts back: 1500 with -15 gives 900 - 15 = 885
        // minutes, which is 14*100 + 45 = 1445.
        val total = (hhmm / 100) * 60 + hhmm % 100 + delta
        return (total / 60) * 100 + total % 60
    }

    /**
     * Each entry is "HH:mm-HH:mm". Rows are reused by index and new ones are created when needed;
     * this path does not apply the three-row cap.
     */
    fun initData(timeArry: Array<String>?) {
        if (timeArry == null) return
        timeArry.forEachIndexed { index, st ->
            if (TextUtils.isEmpty(st)) {
                // An empty entry is skipped, but its index is still used up, so the row at that
                // position keeps its current values.
                return@forEachIndexed
            }

            val view = if (viewList.size > index)
                viewList[index]
            else {
                TimeGuantumView(
                    context
                ).also {
                    viewList.add(it)
                }
            }

            val split = st.split("-")
            if (split.size >= 2) {
                // A start later than the end means the range crosses midnight
                if (split[0].compareTo(split[1]) > 0) {
                    // Comparing strings works because the format is zero-padded: "22:00" >
                    // "06:00". Setting the checkbox keeps it showing the same state as the flag.
                    this.isOverDayCheck = true
                    binding.isOverDayCb.isChecked = true
                }
                if (!TextUtils.isEmpty(split[0])) {
                    view.getStartTimeTextView().text = split[0]
                    view.getStartTimeTextView().tag = split[0].replace(":", "").toInt()
                }
                if (!TextUtils.isEmpty(split[1])) {
                    view.getEndTimeTextView().text = split[1]
                    view.getEndTimeTextView().tag = split[1].replace(":", "").toInt()
                }
            }
        }
        quickAdapter?.notifyDataSetChanged()
        if (viewList.size >= 3) {
            binding.addEatInHintIv.visibility = INVISIBLE
        }
    }

    /**
     * Counts every selected start and end time and checks whether the total is even: two complete
     * rows give 4, which is true; one row with only a start gives 1, which is false.
     */
    fun isAllViewSelected(): Boolean {
        var size = 0
        viewList.forEach {
            if (it.getEndTime() != -1) {
                size++
            }
            if (it.getStartTime() != -1) {
                size++
            }
        }
        return size % 2 == 0
    }

    /**
     * Builds a prompt with titleTxt between two localized pieces.
     */
    fun getHintTxt(): String {
        return I18nUtils.getString(R.string.qing_xuan_ze) + titleTxt + I18nUtils.getString(R.string.shi_jian)

    }

    /**
     * Rows with either text empty are left out, so the array can be shorter than viewList, and its
     * indices may not match the row positions.
     */
    fun getSelectedTimes(): Array<String> {
        val list = mutableListOf<String>()
        viewList.forEach {
            val startTm = it.getStartTimeTextView().text.toString()
            val endTm = it.getEndTimeTextView().text.toString()
            if (!TextUtils.isEmpty(startTm) && !TextUtils.isEmpty(endTm)) {
                list.add("${startTm}-${endTm}")
            }
        }
        return list.toTypedArray()
    }

    fun isOverlapping(timeRange1: String, timeRange2: String): Boolean {
        val (start1, end1) = parseTimeRange(timeRange1)
        val (start2, end2) = parseTimeRange(timeRange2)
        return isOverlapping(start1, end1, start2, end2)
    }

    /**
     * Expects a "-" between the two parts; an entry that does not match "HH:mm" makes
     * SimpleDateFormat.parse throw ParseException.
     */
    private fun parseTimeRange(timeRange: String): Pair<Date, Date> {
        val times = timeRange.split("-")
        val start = times[0]
        val end = times[1]
        return Pair(dateFormat.parse(start)!!, dateFormat.parse(end)!!)
    }

    // Two ranges that both cross midnight always overlap
    private fun isOverlapping(start1: Date, end1: Date, start2: Date, end2: Date): Boolean {
        // When exactly one range crosses midnight, either start lying before the other range's end
        // counts as overlap: for 22:00-06:00 and 05:00-07:00, 05:00 is before 06:00, so the result
        // is true.
        return if (isOvernight(start1, end1) || isOvernight(start2, end2)) {
            if (isOvernight(start1, end1) && !isOvernight(start2, end2)) {
                start1.before(end2) || start2.before(end1)
            } else if (!isOvernight(start1, end1) && isOvernight(start2, end2)) {
                start2.before(end1) || start1.before(end2)
            } else {
                true
            }
        } else {
            // The comparison is strict, so ranges that only touch, such as 09:00-10:00 and
            // 10:00-11:00, do not overlap.
            start1.before(end2) && start2.before(end1)
        }
    }

    private fun isOvernight(start: Date, end: Date): Boolean {
        // Equal start and end times do not count as overnight.
        return start.after(end)
    }

    /**
     * Checks every unordered pair once and returns at the first overlap found, so n ranges need at
     * most n(n-1)/2 comparisons.
     */
    fun hasOverlappingTimeRanges(timeRanges: Array<String>): Boolean {
        for (i in timeRanges.indices) {
            for (j in i + 1 until timeRanges.size) {
                if (isOverlapping(timeRanges[i], timeRanges[j])) {
                    return true
                }
            }
        }
        return false
    }

}
