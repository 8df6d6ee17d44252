/*
 * Shows an editable vertical list of "HH:mm-HH:mm" time ranges in a RecyclerView, kept in mList,
 * which the adapter is built on. setData loads ranges and falls back to the whole-day default when
 * none are given. The add icon appends a range that starts one minute after the latest end time,
 * and the delete icon removes a row. Tapping a row opens SelectStartAndEndTimeFragment, and its
 * result is merged with the other rows. setData must supply an activity before a row tap can show
 * the picker.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.ViewSelectTimesBinding
import com.talvatia.pay.saas.fragment.SelectStartAndEndTimeFragment
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.utils.ClickUtils
import com.talvatia.pay.ui.utils.RecyclerViewUitl

class SelectSellTimesView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    int: Int = 0,
) : LinearLayout(context, attributeSet, int) {
    companion object {
        /**
         * Used when setData gets a null or empty list, and when addTime finds no end time to
         * follow.
         */
        val DEFAUT_TIME_INTERVAL = "00:00-23:59"
    }

    /**
     * Supplies the fragment manager for the picker; while it is null, tapping a row builds the
     * fragment but never shows it.
     */
    var mActivity: AppCompatActivity?= null
    lateinit var binding: ViewSelectTimesBinding
    /**
     * Handed to QuickAdapter at construction; the code edits this list in place and then calls
     * notifyDataSetChanged.
     */
    var mList = mutableListOf<String>()
    /**
     * When the list reaches this count, the add icon is hidden on the last row; the setter only
     * stores the value and does not rebind the rows.
     */
    var maxCount = 5
        set(value) {
            field = value
        }

    var quickAdapter: QuickAdapter<String>?= null
    /**
     * Receives mList after an add or a delete; edits made through the picker do not call it.
     */
    var callBack: ((MutableList<String>) -> Unit)?= null

    init{
        // initViews reads binding.timeRw, so binding must be assigned before initViews runs.
        binding = ViewSelectTimesBinding.bind(inflate(context, R.layout.view_select_times, this))
        initViews()
    }

    /**
     * Fills the existing list in place instead of replacing it; for example, null becomes
     * ["00:00-23:59"].
     */
    fun setData(list: List<String>?, activity: AppCompatActivity?) {
        mActivity = activity
        mList.clear()
        if(list.isNullOrEmpty()){
            mList.add(DEFAUT_TIME_INTERVAL)
        }else{
            mList.addAll(list)
        }
        quickAdapter?.notifyDataSetChanged()
    }

    fun initViews(){
        RecyclerViewUitl.setVertcal(binding.timeRw)
        mList.clear()
        quickAdapter = object : QuickAdapter<String>(mList){
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.view_sell_time_select
            }

            override fun convert(holder: VH, data: String, position: Int) {
                val startTimeTv = holder.getView<TextView>(R.id.startTimeTv)
                val endTimeTv = holder.getView<TextView>(R.id.endTimeTv)
                val deleteIv = holder.getView<ImageView>(R.id.deleteIv)
                val addIv = holder.getView<ImageView>(R.id.addIv)
                holder.getView<TextView>(R.id.timeTitleTv).text = I18nUtils.getString(R.string.shi_duan_yis,
                    position+1
                )
                // The add icon appears only on the last row, and only while the size differs from
                // maxCount; with 3 items and maxCount 5, only position 2 shows it.
                if(mList.size != maxCount  && mList.size-1 == position){
                    addIv.visibility = VISIBLE
                }else{
                    addIv.visibility = INVISIBLE
                }
                if(position == 0){
                    deleteIv.visibility = INVISIBLE
                }else{
                    deleteIv.visibility = VISIBLE
                }
                // Element 0 of the split fills the start text and element 1 fills the end text.
                val strArray = data.split("-")
                if(strArray.isNotEmpty()){
                    startTimeTv.text = strArray[0]
                    endTimeTv.text = strArray[1]
                }
                var canAddMoreTimes = true
                for(item in mList){
                    if(item.contains("23:59")){
                        canAddMoreTimes = false
                        break
                    }
                }
                if(!canAddMoreTimes){
                    addIv.visibility = INVISIBLE
                }

                addIv?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()){
                        return@setOnClickListener
                    }
                    addTime()
                    callBack?.invoke(mList)
                }

                deleteIv?.setOnClickListener{
                    // position is the index captured when this row was bound; notifyDataSetChanged
                    // then rebinds all rows, so the titles renumber.
                    mList.removeAt(position)
                    callBack?.invoke(mList)
                    notifyDataSetChanged()
                }
                //点击时间选择
                holder.itemView.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()){
                        return@setOnClickListener
                    }
                    // The picker opens preset with this row's current start and end text.
                    val fragment = SelectStartAndEndTimeFragment.newInstance(startTimeTv.text.toString(), endTimeTv.text.toString())
                    fragment.selectTimeListener = (object : SelectStartAndEndTimeFragment.SelectTimeListener {
                        override fun selectTimeCallBack(selectStartTm: String, selectEndTm: String) {
                            var selectStartTime = selectStartTm
                            var selectEndTime = selectEndTm
                            var saveTime = true
                            var mensageStr = ""
                            // Times are compared as strings, which follow time order when hours
                            // and minutes are zero-padded to two digits.
                            mList.forEachIndexed { index, string ->
                                if(TextUtils.isEmpty(string) || index == position){
                                    return@forEachIndexed
                                }
                                val strArray = string.split("-")
                                if(strArray.isNotEmpty()){
                                    val oldEndTm = strArray[1]
                                    val oldStartTm = strArray[0]
                                    //选择的时间范围有包含原来某个时间段
                                    if(oldEndTm <= selectEndTime && oldStartTm >= selectStartTime){
                                        mList[index] = ""
                                        mensageStr = I18nUtils.getString(R.string.xuan_ze_de_shi_jian_fan_wei_bao_han_yi_you_de_shi_duan_dyi_yi_chu_bu_he_li_xiao_shou_shi_duan)
                                    }else
                                    //选择的时间范围在原来范围内
                                    if(oldEndTm>selectEndTime && oldStartTm < selectStartTime){
                                        mList[position] = ""
                                        //是否要保存新添加的部分
                                        //不保存
                                        saveTime = false
                                        mensageStr = I18nUtils.getString(R.string.xuan_ze_de_shi_jian_fan_wei_zai_xiao_shou_shi_duan_nei_dyi_yi_chu_bu_he_li_xiao_shou_shi_duan)
                                    } else
                                        //选择开始时间和结束时间有和原来某个时间段有交集 交集在原来大部分
                                        if(selectStartTime < oldEndTm && selectStartTime > oldStartTm && selectEndTime >= oldEndTm){
                                            mList[index] = ""
                                            //用之前的开始时间作为新时间段的开始时间
                                            selectStartTime = oldStartTm
                                            mensageStr = I18nUtils.getString(R.string.yi_yi_he_bing_lian_xu_de_xiao_shou_shi_duan)
                                        }else
                                    //选择开始时间和结束时间有和原来某个时间段有交集 交集在原来小部分
                                     if(selectEndTime < oldEndTm && selectEndTime >= oldStartTm){
                                        mList[index] = ""
                                        //用之前的结束时间作为新时间段的结束时间
                                        selectEndTime = oldEndTm
                                        mensageStr = I18nUtils.getString(R.string.yi_yi_he_bing_lian_xu_de_xiao_shou_shi_duan)
                                    }
                                }
                            }
                            //直接保存
                            if(saveTime) {
                                // Rows are blanked rather than removed during the loop, so
                                // position still points at the edited row here.
                                mList[position] = "$selectStartTime-$selectEndTime"
                            }
                            //删除空数据
                            val notEmptyList = mList.filter {
                                !(it == "")
                            }.toMutableList()
                            mList.clear()
                            mList.addAll(notEmptyList)
                            // If several overlaps were found, only the message set last is shown.
                            if(!TextUtils.isEmpty(mensageStr)){
                                AppInfoUtils.toast(mensageStr)
                            }
                            notifyDataSetChanged()
                        }

                    })
                    mActivity?.let{
                        it.supportFragmentManager?.let {
                            // showNow adds the fragment right away instead of scheduling the
                            // transaction.
                            fragment.showNow(it, "select_time")
                        }
                    }
                }
            }
        }
        binding.timeRw.adapter = quickAdapter
    }

    //选择下一个时间
    fun addTime(){
        // Collects the latest end time across all rows, again by string comparison.
        var startTm = ""
        mList.forEach {
            val timeArrayStr = it.split("-")
            if(timeArrayStr.isNotEmpty()){
                if(TextUtils.isEmpty(startTm)){
                    startTm = timeArrayStr[1]
                }else{
                    if(startTm < timeArrayStr[1]){
                        startTm = timeArrayStr[1]
                    }
                }
            }
        }
        // After these end times, no later one-minute range fits before midnight.
        if(startTm == "23:58" || startTm == "23:59"){
            AppInfoUtils.toast(I18nUtils.getString(R.string.bu_neng_tian_jia_shi_jian_le_i))
            return
        }
        val timeStr :String = if(startTm != ""){
            var timeArray = startTm.split(":")
            var hour = timeArray[0].toInt()
            // The new range starts one minute after the latest end and ends one minute after that;
            // a latest end of 10:59 becomes hour 11, minute 0, giving "11:00-11:01".
            var minute = timeArray[1].toInt()+1
            if(minute == 60){
                minute = 0
                hour+=1
            }
            var startTimeStr = "$hour"
            if(hour < 10){
                startTimeStr = "0$hour"

            }
            if(minute < 10){
                startTimeStr = "$startTimeStr:0$minute"
            }else{
                startTimeStr = "$startTimeStr:$minute"
            }

            var endMinut = minute + 1
            var endHour = hour
            if(endMinut == 60){
                endMinut = 0
                endHour +=1
            }
            //结束时间
            var endTime = "$endHour"
            if(endHour < 10){
                endTime = "0$endHour"
            }
            if(endMinut < 10){
                endTime = "$endTime:0$endMinut"
            }else{
                endTime = "$endTime:$endMinut"
            }
            "$startTimeStr-$endTime"
        }else{
            // Reached only when mList is empty, since any row sets startTm.
            DEFAUT_TIME_INTERVAL
        }
        // callBack is not invoked here; the add icon's listener calls it after addTime returns.
        mList.add(timeStr)
        quickAdapter?.notifyDataSetChanged()
    }
}
