/*
 * Lets the user pick and order up to 12 frequently used report menu entries, then saves that
 * choice. The current selection arrives as JSON in the launching intent and is parsed into
 * mCurrentData. initViews builds listData: row 0 is mCurrentData itself, and later rows are report
 * groups built from the cached permission menus. Both row kinds change mCurrentData and the
 * models' isOpen flags, which mark an entry as selected. saveData sends the ordered list. On
 * success it posts UPDATE_TAB and closes the screen.
 */
package com.talvatia.pay.saas.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityEditMainCommonReportBinding
import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils
import com.google.gson.reflect.TypeToken

class EditMainCommonReportActivity : BaseActivity() {
    private lateinit var mBinding: ActivityEditMainCommonReportBinding
    /**
     * Parsed lazily from the "_model" extra, which toThere writes. The holder callbacks call add
     * and remove on it, so it is used as a mutable list.
     */
    val mCurrentData by lazy {
        ObjectJsonMapper.parseJsonList(
            intent.getStringExtra("_model"),
            object : TypeToken<List<FuncMenuModel>>() {}
        )
    }
    lateinit var mAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityEditMainCommonReportBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        mBinding.includeTitleBarLayout.setRightTitleTvClickListener {
            if (ClickUtils.isFastDoubleClick())
                return@setRightTitleTvClickListener
            saveData()
        }
        // Row 0 holds the current list itself, under an empty title. Because of that, adding to or
        // removing from mCurrentData shows up after notifyItemChanged(0) without rebuilding
        // listData.
        val listData = mutableListOf<Pair<String, List<FuncMenuModel>>>()
        listData.add(Pair("", mCurrentData))
        //解析所有报表类功能
        parseAllReportFunc(listData)
        mAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                return if (viewType == 1) {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.edit_main_common_report_current, parent, false)
                    CurrentDataViewHolder(view) { removeData ->
                        //删除
                        mCurrentData.remove(removeData)
                        mAdapter.notifyItemChanged(0)

                        // Locate the group and position of the removed item to clear its selection
                        var existIndex = -1
                        val updateIndex = listData.indexOfFirst { pair ->
                            existIndex = pair.second.indexOfFirst { it.menuId == removeData.menuId }
                            existIndex >= 0
                        }
                        if (existIndex >= 0) {
                            listData[updateIndex].second[existIndex].isOpen = false
                            mAdapter.notifyItemChanged(updateIndex)
                        }
                    }
                } else {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.edit_main_common_report_all, parent, false)
                    AllDataViewHolder(view) {
                        // The check runs before add, so this path never grows the list past 12.
                        // With 12 entries already chosen, another tap only shows the limit toast.
                        if (mCurrentData.size >= 12) {
                            AppInfoUtils.toast(
                                I18nUtils.getString(R.string.zui_duo_ke_pei_zhi_yierge_chang_yong_bao_biao)
                            )
                            return@AllDataViewHolder
                        }
                        //添加
                        it.isOpen = true
                        mCurrentData.add(it)
                        mAdapter.notifyItemChanged(0)
                    }
                }
            }

            override fun getItemCount(): Int {
                return listData.size
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                if (holder is CurrentDataViewHolder) {
                    holder.onBindViewHolder(listData[position].second)
                } else if (holder is AllDataViewHolder) {
                    holder.onBindViewHolder(listData[position])
                }
            }

            override fun getItemViewType(position: Int): Int {
                return if (position == 0) 1 else 2
            }
        }
        mBinding.recyclerView.adapter = mAdapter
    }

    /**
     * 解析所有报表类功能
     */
    private fun parseAllReportFunc(listData: MutableList<Pair<String, List<FuncMenuModel>>>) {
        // If there is no cached permission list, only the current-selection row is shown.
        val data = FyStorage.getCache<List<FuncMenuModel>>("cache_manage_permission")
            ?: return
        // mutableMapOf keeps insertion order, so group rows appear in cache order. Keys are group
        // menuIds, and each value is the group name plus its children.
        val itemData = mutableMapOf<Long, Pair<String, MutableList<FuncMenuModel>>>()
        for (model in data) {
            // The first pass only creates groups whose pid equals this fixed value. Children are
            // attached in the second pass, so the order of the cache does not matter.
            if (model.pid == 700200000000) {
                itemData[model.menuId] = (Pair(model.menuName, mutableListOf()))
            }
        }
        for (model in data) {
            if (model.menuUrl.isNullOrEmpty())
                continue
            // Entries without a menuUrl, or whose parent is not a collected group, are skipped.
            val parentMenu = itemData[model.pid] ?: continue
            model.isOpen = false
            // find is used only for its side effect: it sets isOpen when this menuId is already in
            // the current selection.
            mCurrentData.find {
                if (it.menuId == model.menuId) {
                    model.isOpen = true
                    true
                } else {
                    false
                }
            }
            parentMenu.second.add(model)
        }
        // Groups that received no children get no row.
        listData.addAll(itemData.values.filter { return@filter it.second.isNotEmpty() })
    }

    /**
     * 保存数据
     */
    private fun saveData() {
        // This check is still needed, because the list passed in through the intent can already
        // hold more than 12 entries.
        if (mCurrentData.size > 12) {
            AppInfoUtils.toast(
                I18nUtils.getString(R.string.zui_duo_ke_pei_zhi_yierge_chang_yong_bao_biao)
            )
            return
        }
        ActivityManager.getInstance()
            .showDialog(I18nUtils.getString(R.string.bao_cun_zhong))
        // Each entry's sort becomes its list position; for example, the third entry is saved with
        // sort 2. The index is also written back onto the model.
        val saveData = mCurrentData.mapIndexed { index, model ->
            model.sort = index
            mapOf(
                "menuId" to model.menuId,
                "menuName" to model.menuName,
                "menuIcon" to model.menuIcon,
                "menuUrl" to model.menuUrl,
                "sort" to model.sort,
            )
        }
        DataManager.getInstance().saveDecorationData(
            DataConstants.DecorationData.HOME_PAGE_COMMON_REPORT,
            saveData
        ) {
            ActivityManager.getInstance().dismissDialog()
            toast(it.msg)
            if (it.success) {
                // The event is posted and the activity finished only on success, 500 ms after the
                // result toast.
                mBinding.recyclerView.postDelayed({
                    EventBusHelp.post(BaseMessage(MessageType.UPDATE_TAB))
                    finish()
                }, 500)
            }
        }
    }

    companion object {
        /**
         * A null list starts nothing. FLAG_ACTIVITY_NEW_TASK is required because the activity is
         * started from the application context, not from an activity.
         */
        fun toThere(currentData: MutableList<FuncMenuModel>?) {
            if (currentData == null)
                return
            val intent = Intent(
                CustomApplicaiton.applicaiton,
                EditMainCommonReportActivity::class.java
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("_model", ObjectJsonMapper.toJson(currentData))
            CustomApplicaiton.applicaiton.startActivity(intent)
        }
    }
}
