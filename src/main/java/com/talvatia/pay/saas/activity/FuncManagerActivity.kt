/*
 * Lets the user edit which function menus appear in the home page's common-functions area, and
 * save that choice. initViews fills an editable MainFuncView from
 * FuncMenuManager.homePageCommonFuns and, below it, a list with one FuncMenuItem per work-place
 * group that has sub-menus. Both are given changeListener, which reloads the top view and redraws
 * the list. Saving asks for confirmation, turns the top view's current order into DecorationModel
 * entries and sends them to DataManager; on success the screen closes shortly after a toast.
 * Leaving with the back button also asks for confirmation.
 */
package com.talvatia.pay.saas.activity

import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.constants.MenuId
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityFuncManagerBinding
import com.talvatia.pay.saas.fragment.workspace.FuncMenuItem
import com.talvatia.pay.saas.manager.FuncMenuManager
import com.talvatia.pay.saas.model.DecorationModel
import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.MainFuncView
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.adapter.FyAdapter
import com.talvatia.pay.ui.adapter.FyDataItem

class FuncManagerActivity : BaseActivity() {
    /**
     * Rows for the lower list; it is cleared and rebuilt on each initViews call.
     */
    var itemLists: MutableList<FyDataItem<*, *>> = ArrayList()
    lateinit var binding: ActivityFuncManagerBinding
    var adapter: FyAdapter? = null
    /**
     * Reloads the top view from the shared homePageCommonFuns list rather than from its own state,
     * then redraws every row of the lower list.
     */
    var changeListener: MainFuncView.FunChangeListener = object : MainFuncView.FunChangeListener {
        override fun change() {
            binding.homePageCommonFuncMf.setData("", FuncMenuManager.homePageCommonFuns)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding is lateinit and changeListener and initViews both touch it, so neither may run
        // before this assignment.
        binding = ActivityFuncManagerBinding.inflate(layoutInflater)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.homePageCommonFuncMf.isEdit = true
        binding.homePageCommonFuncMf.setData("", FuncMenuManager.homePageCommonFuns)
        binding.homePageCommonFuncMf.changeListener = changeListener

        // list of all available function groups
        RecyclerViewUitl.setVertcal(binding.originDataRw)
        adapter = FyAdapter(this)
        binding.originDataRw.adapter = adapter
        binding.originDataRw.addItemDecoration(
            RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL,
                29, 0
            )
        )
        itemLists.clear()
        // Only groups in workPlaceGroupSet with a non-empty sub-menu list get a row, in funcMap's
        // key order. menuTitleMap must hold a String title for each such group, as the cast
        // requires it.
        for (groupId in FuncMenuManager.funcMap.keys) {
            if (MenuId.workPlaceGroupSet.contains(groupId)) {
                val subMenus: List<FuncMenuModel>? = FuncMenuManager.funcMap[groupId]
                if (subMenus != null && subMenus.isNotEmpty()) {
                    itemLists.add(
                        FuncMenuItem(
                            MenuId.menuTitleMap[groupId] as String,
                            subMenus,
                            true,
                            changeListener
                        )
                    )
                }
            }
        }
        // Existing adapter items are removed before adding, so a repeated call does not duplicate
        // rows.
        adapter?.clearItems()
        adapter?.addItems(itemLists, true)
        binding.backIv.setOnClickListener {
            // Taps that count as a fast double click are ignored, so one tap opens one dialog.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            val dialog = CommomDialog(this, I18nUtils.getString(R.string.que_ren_tui_chu_ci_jie_mian_j))
            dialog.setNegativeButton(I18nUtils.getString(R.string.cancel)).setPositiveButton(I18nUtils.getString(R.string.confirm))
                .setListener { dialog1, positive ->
                    if (positive) {
                        finish()
                    }
                    // The dialog is dismissed whether or not the user confirmed.
                    dialog1.dismiss()
                }
            dialog.show()
        }
        binding.saveBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            val dialog = CommomDialog(this, I18nUtils.getString(R.string.que_ren_bao_cun_ci_bian_ji_j))
            dialog.setNegativeButton(I18nUtils.getString(R.string.cancel)).setPositiveButton(I18nUtils.getString(R.string.confirm))
                .setListener { dialog1, positive ->
                    if (positive) {
                        saveData()
                    }
                    dialog1.dismiss()
                }
            dialog.show()
        }
    }

    private fun saveData() {
        // The progress dialog stays on screen until the save callback dismisses it.
        ActivityManager.getInstance().showDialog()
        val decorationModels: MutableList<DecorationModel> = ArrayList<DecorationModel>()
        // The top view's list order becomes the saved order: sort takes the index, so the first
        // module gets 0 and the second gets 1.
        val topModules: List<FuncMenuModel> = binding.homePageCommonFuncMf.list as List<FuncMenuModel>
        for (i in topModules.indices) {
            val module: FuncMenuModel = topModules[i]
            val model = DecorationModel()
            model.menuName = module.menuName
            model.menuId = module.menuId
            model.sort = i
            decorationModels.add(model)
        }
        DataManager.getInstance().saveDecorationData(
            DataConstants.DecorationData.HOME_PAGE_COMMON_FUNC,
            decorationModels
        ) { status ->
            ActivityManager.getInstance().dismissDialog()
            if (status.success) {
                toast(I18nUtils.getString(R.string.bian_ji_cheng_gong_i))
                // Finishing is delayed 200 ms, so the toast shows briefly before the screen
                // closes.
                binding.saveBtn.postDelayed({ finish() }, 200)
            } else {
                // On failure the screen stays open and status.msg is shown.
                toast(status.msg)
            }
        }
    }
}
