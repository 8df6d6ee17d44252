/*
 * Lets the user choose and order the menu items shown in one decoration area, either the home data
 * area or wholesale info, and then save the choice. On load, the allowed menus are merged with the
 * saved selection into two lists: originList holds every candidate, and selectedList holds the
 * chosen ones. Both lists share the same DecorationModel instances, and the isAdd flag keeps them
 * in step. Add and delete clicks change both lists, then refresh both adapters and the empty view.
 * Saving writes each selected item's position into sort, posts UPDATE_TAB and closes the screen.
 */
package com.talvatia.pay.saas.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityManageMainDataBinding
import com.talvatia.pay.saas.fragment.DataSettingFragment
import com.talvatia.pay.saas.manager.FuncMenuManager
import com.talvatia.pay.saas.model.DecorationModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration
import com.talvatia.pay.saas.views.recyclerview.ItemDragCallback
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.saas.constants.MenuId

class EditHomeDataActivity : BaseActivity() {
    lateinit var binding: ActivityManageMainDataBinding

    /**
     * Adapter for the chosen items in the two-column grid; its delete handler also refreshes
     * originItemAdapter.
     */
    var selectedItemAdapter: QuickAdapter<DecorationModel>? = null

    var originItemAdapter: QuickAdapter<DecorationModel>? = null

    /**
     * Chosen items in display order. This order becomes each item's sort value in saveData, and
     * the list is also handed to the drag callback.
     */
    var selectedList: MutableList<DecorationModel> = mutableListOf()

    /**
     * Every allowed menu for the current area. Items already chosen have isAdd set to true.
     */
    var originList: MutableList<DecorationModel> = mutableListOf()

    /**
     * Selects which saved decoration set is loaded and saved, and whether wholesale menus or all
     * other menus are listed.
     */
    var decorationData:DataConstants.DecorationData = DataConstants.DecorationData.HOME_PAGE_DATA_SHOW

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageMainDataBinding.inflate(layoutInflater)
        HiStatusBar.setStatusBar(this,true, Color.WHITE,false)
        setContentView(binding.root)
    }

    override fun initViews() {
        val list = intent.extras?.get(INTENT_ORIGIN_DATA) as List<Long>
        // Uses a safe cast with a default, so a missing or mistyped extra falls back to
        // HOME_PAGE_DATA_SHOW instead of throwing.
        decorationData = intent.extras?.get(INTENT_DecorationData) as? DataConstants.DecorationData ?: DataConstants.DecorationData.HOME_PAGE_DATA_SHOW
        RecyclerViewUitl.setGrid(binding.selectedDataRw,2)
        RecyclerViewUitl.setVertcal(binding.originDataRw)
        binding.selectedDataRw.addItemDecoration(GridItemDecoration(this, ContextCompat.getDrawable(this, R.drawable.driver_line)))
        selectedItemAdapter = object : QuickAdapter<DecorationModel>(selectedList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_selected_data
            }

            override fun convert(holder: QuickAdapter.VH?, data: DecorationModel?, position: Int) {
                val deleteIv = holder?.getView<View>(R.id.deleteIv)
                data?.let {
                    holder?.setText(R.id.titleNameTv, it.menuName)
                    // Delete icons appear only while more than four items are chosen, so deleting
                    // cannot take the list below four. For example, deleting one item from five
                    // leaves four, and the rebind that follows hides every icon.
                    if (selectedList.size > 4) {
                        deleteIv?.visibility = View.VISIBLE
                        deleteIv?.setOnClickListener {
                            if (ClickUtils.isFastDoubleClick()) {
                                return@setOnClickListener
                            }
                            data.isAdd = false
                            // Clears isAdd on the shared instance and also on the originList entry
                            // with the same menuId, so the origin row goes back to its add state
                            // when rebound.
                            selectedList.remove(data)
                            val originModel = originList.firstOrNull { o -> o.menuId == data.menuId }
                            originModel?.isAdd = false
                            refreshUi()
                            this.notifyDataSetChanged()
                            originItemAdapter?.notifyDataSetChanged()
                        }
                    } else {
                        deleteIv?.visibility = View.INVISIBLE
                    }

                }
            }
        }
        binding.selectedDataRw.adapter = selectedItemAdapter
        // The ItemTouchHelper callback gets the adapter and the same selectedList instance, so
        // anything it does to the list shows up in the order saveData writes.
        val callback = ItemDragCallback(selectedItemAdapter, selectedList)
        ItemTouchHelper(callback).attachToRecyclerView(binding.selectedDataRw)

        originItemAdapter = object : QuickAdapter<DecorationModel>(originList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_data_origin
            }

            override fun convert(holder: QuickAdapter.VH?, data: DecorationModel?, position: Int) {
                val addTv = holder?.getView<TextView>(R.id.addDataItemTv)
                data?.let {
                    holder?.setText(R.id.titleNameTv, it.menuName)
                    // Only rows that are not yet added get a click listener. Added rows have their
                    // listener removed, which stops the same model being appended to selectedList
                    // twice.
                    if (!data.isAdd) {
                        addTv?.setOnClickListener {
                            if (ClickUtils.isFastDoubleClick()) {
                                return@setOnClickListener
                            }
                            data.isAdd = true
                            // The model object shared with originList is appended, so later
                            // changes to isAdd affect both lists.
                            selectedList.add(data)
                            refreshUi()
                            this.notifyDataSetChanged()
                            selectedItemAdapter?.notifyDataSetChanged()
                        }
                        addTv?.text = I18nUtils.getString(R.string.tian_jia)
                        addTv?.setBackgroundResource(R.drawable.bg_green_round_btn)
                        addTv?.setTextColor(ContextCompat.getColor(CustomApplicaiton.applicaiton,R.color.white))
                    } else {
                        addTv?.setOnClickListener(null)
                        addTv?.background = null
                        addTv?.setTextColor(ContextCompat.getColor(CustomApplicaiton.applicaiton,R.color.color_c12))
                        addTv?.text = I18nUtils.getString(R.string.yi_tian_jia)
                    }

                }
            }
        }
        binding.originDataRw.adapter = originItemAdapter

        // The adapters are bound before loadData fills the lists, so the grid starts empty until
        // the data callback notifies both adapters.
        selectedItemAdapter?.notifyDataSetChanged()
        loadData(list)

        binding.settingTv.setOnClickListener(this)
        binding.saveBtn.setOnClickListener(this)
        binding.backIv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Repeated taps that arrive too quickly are ignored before the click is dispatched by view
        // id.
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        when (v?.id) {
            binding.saveBtn.id -> {
                saveData()
            }
            binding.backIv.id -> {
                finish()
            }
            binding.settingTv.id -> {
                DataSettingFragment.newInstance().showNow(supportFragmentManager, "data_setting")
            }
        }
    }

    private fun saveData() {
        // The progress dialog is dismissed here only when the save fails; on success the screen
        // closes after the delay.
        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.bao_cun_zhong))
        // Each item's sort value is set to its current position, so the saved order matches what
        // is on screen, including any drag changes.
        selectedList.forEachIndexed {
            index: Int, decorationModel: DecorationModel ->
            decorationModel.sort = index
        }
        DataManager.getInstance().saveDecorationData(decorationData,selectedList){status->
            toast(status.msg)
            if (!status.success) {
                ActivityManager.getInstance().dismissDialog()
                return@saveDecorationData
            }
            // On success, waits 500 ms, then posts UPDATE_TAB and finishes this screen.
            binding.noDataView.postDelayed(
                {
                    EventBusHelp.post(BaseMessage(MessageType.UPDATE_TAB))
                    finish()
            }, 500)
        }
    }

    fun loadData(list: List<Long>) {
        ActivityManager.getInstance().showDialog()
        // If no allowed menus are registered under this id, the loader shows a toast and returns
        // without loading anything.
        val permissionList = FuncMenuManager.funcMap[MenuId.TITLE_MAIN_HOME_PAGE_DATA];
        if (permissionList == null) {
            ActivityManager.getInstance().dismissDialog()
            AppInfoUtils.toast(I18nUtils.getString(R.string.zan_wu_shu_ju_iii))
            return
        }

        DataManager.getInstance().loadDecorationData<Any>(decorationData,true,true ){status->
            ActivityManager.getInstance().dismissDialog()
            // Holds the saved selection. It stays empty when the load fails, so every allowed menu
            // then shows as not added.
            val list = mutableListOf<DecorationModel>()
            if (status.success){
                status.obj?.let {
                    list.addAll(it as MutableList<DecorationModel>)
                }
            }
            for (model in permissionList) {
                // Wholesale info keeps only menus linked to FUN_WHOLESALE_DATA_ID; every other
                // area keeps only the menus that are not linked to it.
                if (decorationData == DataConstants.DecorationData.WHOLESALE_INFO){
                    if(model.relateMenuId != MenuId.FUN_WHOLESALE_DATA_ID){
                        continue
                    }
                }else{
                    if(model.relateMenuId == MenuId.FUN_WHOLESALE_DATA_ID){
                        continue
                    }
                }
                val model1 = DecorationModel()
                model1.menuName = model.menuName
                model1.menuId = model.menuId
                // An item's sort is its index in the saved selection, or 100 when it is not saved.
                // For example, if the saved list is [B, A] and the allowed menus are A, B, C, then
                // A gets 1, B gets 0 and C gets 100.
                model1.sort = list.indexOfFirst { o -> o.menuId == model.menuId }
                if(model1.sort != -1){
                    model1.isAdd = true
                    selectedList.add(model1)
                }else{
                    model1.sort = 100
                }
                originList.add(model1)
            }
            // sortBy is stable, so saved items come first in their saved order and unsaved items
            // follow in permission order; the example gives B, A, C.
            originList.sortBy { it.sort }
            selectedList.sortBy { it.sort }
            // The empty view shows only when nothing is chosen, the same rule refreshUi applies
            // after each add or delete.
            binding.noDataView.visibility = if (selectedList.isNotEmpty()) View.GONE else View.VISIBLE
            originItemAdapter?.notifyDataSetChanged()
            selectedItemAdapter?.notifyDataSetChanged()
        }
    }


    fun refreshUi(){
        if (selectedList.isEmpty()) {
            binding.noDataView.visibility = View.VISIBLE
        } else {
            binding.noDataView.visibility = View.GONE
        }
    }

    companion object {
        const val INTENT_ORIGIN_DATA = "intent_origin_data"
        const val INTENT_DecorationData = "intent_DecorationData"
        /**
         * Starts this screen. The list and the DecorationData value travel as intent extras under
         * the two keys above and are read back in initViews.
         */
        fun toThere(
            activity: Activity,
            list: ArrayList<Long>,
            decorationModel:DataConstants.DecorationData
        ) {
            val intent = Intent()
            intent.putExtra(INTENT_ORIGIN_DATA, list)
            intent.putExtra(INTENT_DecorationData, decorationModel)
            intent.setClass(activity, EditHomeDataActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
