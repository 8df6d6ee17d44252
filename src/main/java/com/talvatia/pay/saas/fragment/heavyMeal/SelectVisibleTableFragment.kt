/*
 * Lets the user pick which tables are visible across all dining areas and keeps the chosen table
 * termIds as one comma-joined string in MMKV. initView loads the saved string into
 * selectTableTermIdSet and sets up an area list and a three-column table grid. When the desk-load
 * callback fires, areas are read from SQLite and the first area's tables are shown. Tapping an
 * area reloads the grid through refreshDeskList, and tapping a table toggles its termId in the
 * shared set. Saving writes the set back and posts UPDATE_DESK_TYPE_LIST, while back closes the
 * dialog without writing.
 */
package com.talvatia.pay.saas.fragment.heavyMeal

import android.content.DialogInterface
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentDeskSelectBinding
import com.talvatia.pay.saas.fragment.BaseDialogFragment
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.DeskAreaModel
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

class SelectVisibleTableFragment : BaseDialogFragment(), DialogInterface.OnKeyListener {

    private val mAreaList = mutableListOf<DeskAreaModel>()
    private var mAreaAdapter: QuickAdapter<DeskAreaModel>? = null
    /**
     * This area decides which tables fill the grid, which area row is highlighted and what the
     * title shows. It stays null until the areas load.
     */
    private var mCurrentAreaModel: DeskAreaModel? = null

    private val tableList = mutableListOf<DeskInfoModel>()

    /**
     * The set is shared by all areas and never cleared on an area switch, so picks made in several
     * areas are kept and saved together.
     */
    private val selectTableTermIdSet = mutableSetOf<String>()
    private var tableAdapter: QuickAdapter<DeskInfoModel>? = null
    companion object {
        fun newInstance(): SelectVisibleTableFragment {
            return SelectVisibleTableFragment()
        }
    }
    override fun contentViewId(): Int {
        return  R.layout.fragment_desk_select
    }
    lateinit  var mBinding:FragmentDeskSelectBinding

    override fun initView() {
        mBinding = FragmentDeskSelectBinding.bind(rootView)
        RecyclerViewUitl.setVertcal(mBinding.typeRw)
        RecyclerViewUitl.setGrid(mBinding.tableRw,3)
        mBinding.titleBarView.setLeftClickListener {
            dismiss()
        }
        /**
         * 保存选择的桌台
         */
        mBinding.selectedBtn.setOnClickListener {
            // Only non-empty ids are joined, and a comma goes in only once the builder already
            // holds text. For example, {"", "T1", "T2"} becomes "T1,T2".
            val builder = java.lang.StringBuilder()
            for (s in selectTableTermIdSet) {
                if (!TextUtils.isEmpty(s)) {
                    if (!TextUtils.isEmpty(builder)) {
                        builder.append(",")
                    }
                    builder.append(s)
                }
            }
            MmkvUtil.put(LMAppConfig.saveTableKey, builder.toString())
            EventBusHelp.post(BaseMessage(MessageType.UPDATE_DESK_TYPE_LIST))
            ActivityManager.getInstance().dismissDialog()
            dismiss()
        }
        // With nothing saved, the default "" splits into one empty entry. The save loop skips it,
        // so it is never written back.
        val s = MmkvUtil.get(LMAppConfig.saveTableKey, "") as String?
        s?.split(",")?.let {
            selectTableTermIdSet.addAll(it)
        }
        mAreaAdapter = object : QuickAdapter<DeskAreaModel>(mAreaList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_area
            }

            override fun convert(holder: QuickAdapter.VH?, data: DeskAreaModel, position: Int) {
                val areaNameTv = holder?.itemView as TextView
                areaNameTv.text = data.areaName
                // The highlight is matched by areaId, not by object identity.
                areaNameTv.isSelected = mCurrentAreaModel != null && data.areaId == mCurrentAreaModel!!.areaId
                areaNameTv.setOnClickListener setOnClickListener@{
                    if(ClickUtils.isFastDoubleClick()){
                        return@setOnClickListener
                    }
                    mCurrentAreaModel = data;
                    // Every area row is redrawn so the old highlight clears and the new one shows.
                    notifyDataSetChanged()
                    refreshDeskList(data.areaId)
                }
            }
        }
        mBinding.typeRw.adapter = mAreaAdapter
        tableAdapter = object : QuickAdapter<DeskInfoModel>(tableList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_table_select_1
            }

            override fun convert(holder: QuickAdapter.VH?, data: DeskInfoModel, position: Int) {
                val tableName = holder?.getView<TextView>(R.id.table_name_tv)
                val seatNumTv = holder?.getView<TextView>(R.id.seat_nm_tv)
                tableName?.text = data.tableNm
                seatNumTv?.text = I18nUtils.getString(R.string.yisren_zhuo,data.seatNum)
                // Selection is read from the set on every bind because recycled row views still
                // carry the previous table's state.
                if(selectTableTermIdSet.contains(data.termId)){
                    holder?.itemView?.isSelected = true
                }else{
                    holder?.itemView?.isSelected = false;
                }
                if (holder != null) {
                    holder.itemView?.setOnClickListener{
                        // The view's current flag decides whether to remove or add the id, and
                        // then the flag is flipped, so the view and the set stay in step.
                        if(holder.itemView.isSelected){
                            selectTableTermIdSet.remove(data.termId)
                        }else{
                            selectTableTermIdSet.add(data.termId);
                        }
                        holder.itemView.isSelected = !holder.itemView.isSelected
                    }
                }
            }


        }
        mBinding.tableRw.adapter = tableAdapter
        ActivityManager.getInstance().showDialog()
        // The callback's status is not checked, so the area list is always built from local SQLite
        // data.
        DataManager.getInstance().loadDeskInfoList { status: HttpStatus<*> ->
            ActivityManager.getInstance().dismissDialog()
            val sqliteProductManager = SqliteProductManager.getInstance()
            val findDeskAreas = sqliteProductManager.findDeskAreas()
            mAreaList.addAll(findDeskAreas)
            if (mAreaList.isNotEmpty()) {
                // The first area is picked by default so the grid is filled when the dialog opens.
                mCurrentAreaModel = mAreaList.first()
                refreshDeskList(mCurrentAreaModel!!.areaId)
            }
            mAreaAdapter?.notifyDataSetChanged()
        }

        // Back is routed to the title bar's left button, which dismisses without saving. Returning
        // true stops the default back handling.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            when(keyCode){
                KeyEvent.KEYCODE_BACK ->{
                    mBinding.titleBarView.findViewById<View>(R.id.leftImgView).performClick()
                    true
                }
                else ->false
            }
        }
    }

    /**
     * areaId selects the tables, but the title is taken from mCurrentAreaModel, so callers set
     * that field first, as both callers here do.
     */
    private fun refreshDeskList(areaId:Long) {
        val typeNameTv = mBinding.typeNameTv
        typeNameTv.text = mCurrentAreaModel?.areaName
        tableList.clear()
        tableList.addAll(SqliteProductManager.getInstance().findDeskInfoList(areaId))
        if (tableList.isNotEmpty()) {
            // The grid scrolls to the top only when there are rows, so the last area's scroll
            // position is not carried over.
            mBinding.tableRw.smoothScrollToPosition(0)

        }
        tableAdapter?.notifyDataSetChanged()

    }

    /**
     * This uses the same back-key routing as the listener set in initView.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
       return when(keyCode){
           KeyEvent.KEYCODE_BACK ->{
               mBinding.titleBarView.findViewById<View>(R.id.leftImgView).performClick()
               true
           }
           else ->false
       }
    }
}
