/*
 * Shows an editable list of daily time ranges, each held in mList as an "HH:mm-HH:mm" string, and
 * reports every change through callBack. Ranges come in through setData, through addTime (from the
 * hint text or a row's add icon), and through a row click that opens SelectStartAndEndTimeFragment
 * and merges the picked range with any rows it overlaps. initViews builds the adapter once around
 * mList itself, so every path edits that list in place and then calls notifyDataSetChanged.
 * setData must be given an activity before a row click can open the picker, because the fragment
 * is shown through mActivity.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.talvatia.pay.device.utils.Log
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.ViewSelectTimesBinding
import com.talvatia.pay.saas.fragment.SelectStartAndEndTimeFragment
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.utils.ClickUtils
import com.talvatia.pay.ui.utils.RecyclerViewUitl

class SelectTimesView : LinearLayout {
    lateinit var binding: ViewSelectTimesBinding
    /**
     * Set by setData; a row click reaches supportFragmentManager through it, and while it is null
     * the picker never opens.
     */
    var mActivity: AppCompatActivity? = null
    /**
     * Receives mList itself after every add, delete or merge, so any reference the receiver keeps
     * will show later edits.
     */
    var callBack: ((List<String>) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?):this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // the binding is made over the view itself.
        binding = ViewSelectTimesBinding.bind(inflate(context, R.layout.view_select_times, this))
        // Attribute values replace the property defaults declared below, which are assigned before
        // this body runs; absent attributes keep 3 and 0.
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.SelectTimesView)
        this.maxCount = ta.getInteger(R.styleable.SelectTimesView_maxCount, 3)
        this.minCount = ta.getInteger(R.styleable.SelectTimesView_minCount, 0)
        initViews()
    }

    var mList = mutableListOf<String>()
    var maxCount = 3
    var minCount = 0
    var quickAdapter: QuickAdapter<String>? = null

    /**
     * Replaces the contents of mList in place, so the adapter keeps the same list object; null or
     * empty input leaves it empty. The hint text is clickable and shows the add icon only while
     * the list is empty; otherwise it is disabled and the icon is removed.
     */
    fun setData(list: List<String>?, activity: AppCompatActivity?) {
        mActivity = activity
        mList.clear()
        if (!list.isNullOrEmpty()) {
            mList.addAll(list)
        }

        if (mList.isEmpty()) {
            binding.selectTimeIntervalHintTv.isEnabled = true
            binding.selectTimeIntervalHintTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.mipmap.icon_add_type,
                0
            )
        } else {
            binding.selectTimeIntervalHintTv.isEnabled = false
            binding.selectTimeIntervalHintTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }
        quickAdapter?.notifyDataSetChanged()
    }

    /**
     * Called once from the constructor; it clears mList and builds the adapter over that same list
     * object.
     */
    fun initViews() {
        RecyclerViewUitl.setVertcal(binding.timeRw)
        mList.clear()
        // The hint is enabled only while the list is empty, so this click adds the first range,
        // which addTime makes 00:00-12:00.
        binding.selectTimeIntervalHintTv.setOnClickListener {
            addTime()
            callBack?.invoke(mList)
        }
        quickAdapter = object :
            QuickAdapter<String>(mList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.view_sell_time_select
            }

            override fun convert(holder: VH, data: String, position: Int) {

                val startTimeTv = holder.getView(R.id.startTimeTv) as TextView
                val endTimeTv = holder.getView(R.id.endTimeTv) as TextView
                val deleteIv = holder.getView(R.id.deleteIv) as ImageView
                val addIv = holder.getView(R.id.addIv) as ImageView
                val timeTitleTv = holder.getView(R.id.timeTitleTv) as TextView
                timeTitleTv.text = I18nUtils.getString(R.string.shi_duan_yis, position + 1)
                // The add icon shows only on the last row, and only while the row count differs
                // from maxCount; for example, with maxCount 3 and two rows, row 2 shows it.
                if (mList.size != maxCount && mList.size-1 == position) {
                    addIv.visibility = View.VISIBLE
                } else {
                    addIv.visibility = View.INVISIBLE
                }
                // Each entry splits on "-" into a start and an end, e.g. "08:00-09:30" gives 08:00
                // and 09:30.
                val times = data.split("-")
                if (times.isNotEmpty()) {
                    startTimeTv.text = times[0]
                    endTimeTv.text = times[1]
                }
                // If any range ends at 23:59, the day is treated as full and every row hides its
                // add icon.
                var isEnd = true
                mList.forEach {
                    if (it.contains("23:59")) {
                        isEnd = false
                    }
                }
                if (!isEnd) {
                    addIv.visibility = View.INVISIBLE
                }
                addIv?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    addTime()
                    callBack?.invoke(mList)

                }
                deleteIv?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    // Deletion stops once the list is down to minCount; with minCount 1, the last
                    // remaining row cannot be removed.
                    if (mList.size == minCount) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.zhi_shao_bao_liu_yi_ge_i))
                        return@setOnClickListener
                    }
                    // When the last row is removed, the hint text becomes clickable again and gets
                    // its add icon back, as in setData.
                    mList.removeAt(position)
                    if (mList.size == 0) {
                        binding.selectTimeIntervalHintTv.isEnabled = true
                        binding.selectTimeIntervalHintTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.icon_add_type,
                            0
                        )
                    }
                    callBack?.invoke(mList)
                    notifyDataSetChanged()
                }

                // Opens the picker filled with this row's shown start and end; the result is
                // merged with the other rows below.
                holder?.itemView?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    val selectStartAndEndTimeFragment =
                        SelectStartAndEndTimeFragment.newInstance(
                            startTimeTv.text.toString(),
                            endTimeTv.text.toString()
                        )
                    selectStartAndEndTimeFragment.selectTimeListener =
                        object : SelectStartAndEndTimeFragment.SelectTimeListener {
                            // Compares the picked range with every other row as HH:mm strings,
                            // which sort correctly because they are zero-padded. Absorbed rows are
                            // set to "" rather than removed, so indexes stay valid during the
                            // loop; they are filtered out afterwards.
                            override fun selectTimeCallBack(selectStartTm: String, selectEndTm: String) {
                                var selectStartTm = selectStartTm
                                var selectEndTm = selectEndTm
                                var flag = true
                                var index = 0
                                var showMsg = ""

                                mList.forEach {
                                    // Blank rows and the row being edited are skipped, but index
                                    // still advances so that it keeps matching the current
                                    // element.
                                    if (TextUtils.isEmpty(it) || index == position) {
                                        index++
                                        return@forEach
                                    }
                                    val times = it.split("-")
                                    if (times.isNotEmpty()) {
                                        val endTm = times[1]
                                        val startTm = times[0]
                                        // The picked range covers this row entirely, so this row
                                        // is dropped.
                                        if (endTm <= selectEndTm && startTm >= selectStartTm) {
                                            // 只需要删除现有的数据保留当前的那个数据即可
                                            mList[index] = ""
                                            showMsg =
                                                I18nUtils.getString(R.string.xuan_ze_de_shi_jian_fan_wei_bao_han_yi_you_de_shi_duan_dyi_yi_chu_bu_he_li_shi_duan)
                                        } else if (endTm > selectEndTm && startTm < selectStartTm) {
                                            // 删除选择的这个但不用删除下一个
                                            mList[position] = ""
                                            showMsg =
                                                I18nUtils.getString(R.string.xuan_ze_de_shi_jian_fan_wei_zai_xiao_shou_shi_duan_nei_dyi_yi_chu_bu_he_li_shi_duan)
                                            // The picked range lies strictly inside this row, so
                                            // the edited row was blanked, and flag false keeps it
                                            // from being written back at the end.
                                            flag = false
                                        } else if ((selectStartTm < endTm) && selectStartTm > startTm && selectEndTm >= endTm) {
                                            // 更新当前选择的时间  并需要删除当前的时间数据
                                            mList[index] = ""
                                            // The picked range starts inside this row and reaches
                                            // or passes its end, so the row is absorbed and the
                                            // start moves back; e.g. row 08:00-10:00 with pick
                                            // 09:00-12:00 becomes 08:00-12:00.
                                            selectStartTm = startTm
                                            showMsg =
                                                I18nUtils.getString(R.string.yi_yi_he_bing_lian_xu_de_shi_duan)
                                        } else if (selectEndTm < endTm && selectEndTm >= startTm) {
                                            // The picked end falls inside this row, so the row is
                                            // absorbed and the end moves forward; e.g. row
                                            // 11:00-13:00 with pick 09:00-11:30 becomes
                                            // 09:00-13:00.
                                            mList[index] = ""
                                            selectEndTm = endTm
                                            showMsg =
                                                I18nUtils.getString(R.string.yi_yi_he_bing_lian_xu_de_shi_duan)
                                        }
                                    }
                                    index++
                                }
                                // The merged range is written into the edited row unless that row
                                // was itself absorbed by a wider one.
                                if (flag) {
                                    mList[position] = "$selectStartTm-$selectEndTm"
                                }
                                // Empty entries are dropped and mList is refilled in place,
                                // because the adapter holds this same list object.
                                var tList = mList.filter {
                                    it != ""
                                }.toMutableList()
                                mList.clear()
                                mList.addAll(tList)
                                callBack?.invoke(mList)
                                if (!TextUtils.isEmpty(showMsg)) {  //todo  只是用了执行步骤的其中一个 如果有数据都可能会有提示 需要再细致的更改下
                                    AppInfoUtils.toast(showMsg)
                                }
                                Log.i("dev_e", "  tList  size : ${tList.size}  mList  size :  ${mList.size}")
                                notifyDataSetChanged()
                            }

                        }
                    // Without an activity nothing opens; showNow adds the fragment at once under
                    // the tag "select_time".
                    mActivity?.apply {
                        this.supportFragmentManager?.let {
                            selectStartAndEndTimeFragment.showNow(it, "select_time");
                        }
                    }

                }
            }

        }
        binding.timeRw.adapter = quickAdapter
    }

    /**
     * Appends a range just after the latest end among the rows, comparing ends as HH:mm strings;
     * e.g. rows ending 09:30 and 11:15 give 11:16-11:17, a one-minute slot. An empty list gets
     * 00:00-12:00. If the latest end is 23:58 or 23:59, a toast is shown and nothing is added,
     * since a start minute and an end minute no longer fit before midnight.
     */
    fun addTime() {
        mList.let {
            var endTime = ""
            it.forEach {
                val times = it.split("-")
                if (times.isNotEmpty()) {
                    if (TextUtils.isEmpty(endTime)) {
                        endTime = times[1]
                    } else {
                        if (endTime < times[1]) {
                            endTime = times[1]
                        }
                    }
                }
            }
            if (endTime == "23:58" || endTime == "23:59") {
                AppInfoUtils.toast(I18nUtils.getString(R.string.bu_neng_tian_jia_shi_jian_le_i))
            } else {
                val startEndTime: String = if (endTime != "") {
                    var startTimeHour: Int
                    var startTimeMinute: Int
                    val endTimeString = endTime.split(":")
                    startTimeHour = endTimeString[0].toInt()
                    // The start is one minute after the latest end and rolls into the next hour at
                    // 60, e.g. 10:59 gives 11:00.
                    startTimeMinute = endTimeString[1].toInt() + 1
                    if (startTimeMinute == 60) {
                        startTimeHour++
                        startTimeMinute = 0
                    }
                    val startBuilder = StringBuilder()
                    // Hours and minutes are zero-padded so the new entry still compares correctly
                    // as a string.
                    var startTimeHourStr =
                        if (startTimeHour < 10) {
                            "0$startTimeHour"
                        } else {
                            startTimeHour.toString()
                        }
                    var startTimeMinuteStr =
                        if (startTimeMinute < 10) {
                            "0$startTimeMinute"
                        } else {
                            startTimeMinute.toString()
                        }
                    startBuilder.append(startTimeHourStr).append(":").append(startTimeMinuteStr)
                    var endTimeHour: Int
                    var endTimeMinute: Int

                    endTimeHour = startTimeHour
                    // The end is one minute after the start, with the same rollover, e.g. a start
                    // of 11:59 gives 12:00.
                    endTimeMinute = startTimeMinute + 1
                    if (endTimeMinute == 60) {
                        endTimeHour++
                        endTimeMinute = 0
                    }
                    val endBuilder = StringBuilder()
                    startTimeHourStr = if (endTimeHour < 10) {
                        "0$endTimeHour"
                    } else {
                        endTimeHour.toString()
                    }
                    startTimeMinuteStr = if (endTimeMinute < 10) {
                        "0$endTimeMinute"
                    } else {
                        endTimeMinute.toString()
                    }
                    endBuilder.append(startTimeHourStr).append(":").append(startTimeMinuteStr)
                    startBuilder.append("-").append(endBuilder).toString()
                } else {
                  "00:00-12:00"
                }
                it.add(startEndTime)

                // The list is no longer empty after adding, so the hint is disabled and its add
                // icon removed.
                binding.selectTimeIntervalHintTv.isEnabled = false
                binding.selectTimeIntervalHintTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
                quickAdapter?.notifyDataSetChanged()
            }

        }
    }

    companion object {
        /**
         * A whole-day range in the same HH:mm-HH:mm form as the entries of mList.
         */
        val DEFAUT_TIME_INTERVAL = "00:00-23:59"
    }
}
