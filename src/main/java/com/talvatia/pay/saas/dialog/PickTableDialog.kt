/*
 * Shows a full-screen dialog for picking one or more desks (tables), with the mode set by
 * dialogType: change table, merge order, move dishes with a count, clone, or a plain pick. The top
 * strip lists desk areas, with an extra "all" entry at index 0, and the grid lists the desks of
 * the chosen area. Showing the dialog calls selectArea(0, true), which syncs desk state through
 * DataManager and then runs loadDeskInfo to query SQLite, filter the rows and redraw the grid. The
 * refresh flag blocks a second load until loadDeskInfo finishes, and EventBus desk-update messages
 * reload the current area without a network call. mCanVisibleList and mCanVisibleAreaSet must be
 * set before onCreate, because initView reads them when it builds the area list.
 */
package com.talvatia.pay.saas.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.DeskNameAdapter
import com.talvatia.pay.saas.adapter.DeskTypeSimpleAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.DialogChangeDeskNewBinding
import com.talvatia.pay.saas.listener.OnItemClickListener
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.manager.DeskStateManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.DeskAreaModel
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.params.InitDiglogParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.utils.DisplayUtil
import com.talvatia.pay.baselibrary.util.FyRes

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * All mode inputs are copied from params in init, so later changes to params have no effect.
 * Submitting does nothing past validation unless setOnConfrimListener was called.
 */
class  PickTableDialog(context: Context,private val params: InitDiglogParams) : BaseDialog(context, R.style.fullDialog) {

    /**
     * isPart is true only when the call is not a batch and count differs from initCount; for
     * example, with initCount 3 and count 2, isPart is true and the other desk gets 2 of the 3
     * units.
     */
    fun interface OnConfrimListener {
        fun onConfirm(
            selectList: List<@JvmSuppressWildcards DeskInfoModel>,
            count: Double,
            isPart: Boolean,
            isBatch: Boolean,
            printTicket: Boolean
        )
    }
    lateinit var binding: DialogChangeDeskNewBinding;
    /**
     * Holds the areas from SQLite plus a synthetic "all" entry inserted at index 0, so a tab
     * position maps directly to an index here.
     */
    private val deskTypelList: MutableList<DeskAreaModel> = ArrayList()
    /**
     * The same list object is handed to DeskNameAdapter and is refilled in place by loadDeskInfo,
     * never replaced, so notifyDataSetChanged shows the new rows.
     */
    private val deskList: MutableList<DeskInfoModel> = ArrayList()
    private var onConfrimListener: OnConfrimListener? = null
    /**
     * 0 means no area filter; any other value is the id of the area picked in the tab strip.
     */
    private var areaId: Long = 0
    private var deskTypeAdapter: DeskTypeSimpleAdapter? = null
    private var deskNameAdapter: DeskNameAdapter? = null
    private var dialogType = 1
    /**
     * When false, each grid tap clears the previous selection first, so at most one desk stays
     * selected.
     */
    private var canMoreSelect = true
    private var toastTxt = ""
    private var goodsName = ""
    private var isPartCount = true
    private var singleSelect = true
    private val deskStatus: Array<String>
    private  val currentModel: DeskInfoModel?
    private var initCount = 0.0
    private var count = 0.0
    private var keyBoardDialog: KeyBoardDialog? = null
     var mCanVisibleList: List<String>? = null
     var mCanVisibleAreaSet: Set<Long>? = null
    private var showChild = false
    /**
     * Remembered so an EventBus refresh reloads the area the user is viewing, not the first one.
     */
    private var selectAreaPosition:Int = 0
    private var isBatch=false
    /**
     * True from the start of selectArea until loadDeskInfo ends; taps and events that arrive
     * meanwhile are dropped, not queued.
     */
    private var refresh=false;
    init {
        dialogType = params.dialogType
        deskStatus = params.deskStatus
        currentModel = params.currentModel
        initCount = params.count
        count = initCount
        goodsName = params.str
        isPartCount = params.isPartCount
        isBatch=params.isBatch
    }

    fun setOnConfrimListener(onConfrimListener: OnConfrimListener?) {
        this.onConfrimListener = onConfrimListener
    }

    /**
     * The window takes 95% of the screen width and 90% of its height; on 1280x800 that is
     * 1216x720. The first load waits for the show listener so that the progress dialog and
     * EventBus registration happen while the dialog is visible.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=DialogChangeDeskNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setLayout(
            (DisplayUtil.getDisplayWidthInPx(context) * 0.95f).toInt(),
            (DisplayUtil.getDisplayHeightInPx(context) * 0.9f).toInt()
        )
        window?.setGravity(Gravity.CENTER)
        initView()
        setOnShowListener { selectArea(0, true) }
    }
    fun initView() {
        binding.noDataView.setNoDataTv(I18nUtils.getString(R.string.desk_no_select))
        binding.sumbitBtn.setOnClickListener(onClickListener)
        binding.tvCancel.setOnClickListener(onClickListener)
        binding.sumbitBtn.setSelected(false)
        binding.countEt.setOnTouchListener(onTouchListener)
        binding.addCountTv.setOnClickListener(onClickListener)
        binding.removeCountTv.setOnClickListener(onClickListener)
        val areas = SqliteProductManager.getInstance()
            .findDeskAreas(false, mCanVisibleAreaSet, mCanVisibleList)
        // The area list is filled once here; later reloads change only deskList.
        deskTypelList.addAll(areas)
        DeskStateManager.getInstance().refreshDeskTypeList(deskTypelList)
        val deskTypeModel = DeskAreaModel()
        deskTypeModel.areaName = I18nUtils.getString(R.string.reserve_desk_total)
        // deskCount -1 and areaId 0 mark the synthetic "all" entry, which selectArea treats as no
        // area filter.
        deskTypeModel.deskCount = -1L
        deskTypeModel.areaId = 0L
        deskTypelList.add(0, deskTypeModel)
        binding.printCheckLl.visibility = View.GONE
        // Each branch sets the button text, the toast shown for an empty selection, and whether
        // several desks may be picked.
        when (dialogType) {
            0 -> {
                binding.sumbitBtn.text = I18nUtils.getString(R.string.que_ding)
                binding.addLy.visibility = View.GONE
                canMoreSelect = false
                singleSelect = true
                toastTxt = I18nUtils.getString(R.string.qing_xuan_ze_zhuo_tai)
            }
            2 -> {
                binding.sumbitBtn.text = FyRes.getString(R.string.confirm_merge_order)
                binding.addLy.visibility = View.GONE
                canMoreSelect = false
                singleSelect = false
                toastTxt = I18nUtils.getString(R.string.qing_xuan_ze_he_dan_zhuo_tai)
                showChild = true
            }
            // Only this mode wires the count editor and shows the dish name, and it always allows
            // several desks.
            3 -> {
                binding.addLy.visibility = View.VISIBLE
                binding.goodsNameTv.text = goodsName
                binding.countEt.addTextChangedListener(onTextChangeListener)
                binding.countEt.setText(StringHelp.formatDoubleCount(initCount))
                toastTxt = I18nUtils.getString(R.string.qing_xuan_ze_zhuo_tai)
                canMoreSelect = true
                binding.sumbitBtn.text = FyRes.getString(R.string.confirm_move_table)
                showChild = true
            }
            4 -> {
                binding.sumbitBtn.text = FyRes.getString(R.string.confirm_desk_clone)
                binding.addLy.visibility = View.GONE
                canMoreSelect = false
                singleSelect = false
                toastTxt = I18nUtils.getString(R.string.qing_xuan_ze_fu_zhi_de_zhuo_tai_ke_duo_xuan)
            }
            // Modes 5 and 6 take their selection rule from params instead of fixing it.
            5 -> {
                binding.sumbitBtn.text = I18nUtils.getString(R.string.que_ding)
                binding.addLy.visibility = View.GONE
                canMoreSelect = params.canMoreSelect
                singleSelect = !params.canMoreSelect
                toastTxt = I18nUtils.getString(R.string.qing_xuan_ze_zhuo_tai)
            }
            6 -> {
                binding.sumbitBtn.text = I18nUtils.getString(R.string.que_ding)
                binding.addLy.visibility = View.GONE
                canMoreSelect = params.canMoreSelect
                singleSelect = !params.canMoreSelect
                toastTxt = I18nUtils.getString(R.string.qing_xuan_ze_zhuo_tai)
            }
            else -> {
                binding.addLy.visibility = View.INVISIBLE
                canMoreSelect = false
                toastTxt = I18nUtils.getString(R.string.qing_xuan_kong_xian_zhuo_wei)
                binding.sumbitBtn.text = FyRes.getString(R.string.confirm_change_table)
                binding.printCheckLl.visibility = View.VISIBLE
                binding.printCb.isChecked = true
            }
        }
        deskTypeAdapter = DeskTypeSimpleAdapter(context)
        RecyclerViewUitl.setHorizontal(binding.deskTypeListView)
        binding.deskTypeListView.setAdapter(deskTypeAdapter)
        deskTypeAdapter?.setDataList(deskTypelList)
        deskTypeAdapter?.setOnPositionClickListener(positionClickListener)
        // Desks are laid out three per row.
        RecyclerViewUitl.setGrid(binding.deskGridView,3)
        binding.deskGridView.addItemDecoration(GridItemDecoration(context, ContextCompat.getDrawable(context, R.drawable.product_driver_line_new)))
        deskNameAdapter = DeskNameAdapter(context, deskList)
        deskNameAdapter!!.setNeedShowMoney(params.needShowMoney)
        binding.deskGridView.setAdapter(deskNameAdapter)
        deskNameAdapter!!.setOnItemClickListener(onItemClickListener)
        // Without partial counts the count stays at initCount because the editor and the plus and
        // minus buttons are disabled or hidden; in batch mode the count field is hidden too.
        if (!isPartCount) {
            binding.countEt.isEnabled = false
            binding.addCountTv.visibility = View.INVISIBLE
            binding.removeCountTv.visibility = View.INVISIBLE
            if(isBatch){
                binding.countEt.visibility = View.INVISIBLE
            }
        }
        binding.printCheckLl.setOnClickListener(onClickListener)
    }
     var onClickListener = View.OnClickListener { v: View ->
        val id = v.id
        // Cancel and submit both ignore rapid repeat taps through ClickUtils.
        if (id == R.id.tvCancel) {
            if (ClickUtils.isFastDoubleClick()) {
                return@OnClickListener
            }
            dismiss()
        } else if (id == R.id.printCheckLl) {
            if (binding.printCb.isChecked()) {
                binding.printCb.isChecked = false
            } else {
                binding.printCb.isChecked = true
            }
        } else if (id == R.id.sumbitBtn) {
            if (ClickUtils.isFastDoubleClick()) {
                return@OnClickListener
            }
            val selectList = deskNameAdapter?.selectList
            if (selectList == null || selectList.size == 0) {
                AppInfoUtils.toast(toastTxt)
                return@OnClickListener
            }
            // The count is checked only when moving dishes one by one; in other modes count stays
            // at initCount.
            if (dialogType == 3&&!isBatch) {
                if (TextUtils.isEmpty(binding.countEt.text)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.toast_please_input_change_dish_num))
                    return@OnClickListener
                }
                // An emptied field sets count to 0 through onTextChangeListener, so this also
                // catches a cleared input.
                if (count == 0.0) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.toast_transfr_dish_not_be_zero))
                    return@OnClickListener
                }
            }
            if (onConfrimListener != null) {
                // The dialog is not dismissed here; closing it is left to the listener.
                onConfrimListener!!.onConfirm(
                    deskNameAdapter!!.selectList, count, !(isBatch||count == initCount),isBatch,
                    binding.printCb.isChecked
                )
            }
        } else if (id == R.id.addCountTv) {
            // The plus button is refused once count has reached initCount.
            if (count >= initCount) {
                return@OnClickListener
            }
            count++
            binding.countEt.setText(StringHelp.formatDoubleCount(count))
        } else if (id == R.id.removeCountTv) {
            // Minus only decrements while count is above 1, but the text is rewritten either way,
            // which also restores a field the user emptied.
            if (count > 1) {
                count--
            }
            binding.countEt.setText(StringHelp.formatDoubleCount(count))
        }
    }
    /**
     * The keypad is created on first touch and reused, bounded to 0..initCount. Returning false
     * lets the EditText still handle the touch itself.
     */
    private var onTouchListener = View.OnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (v == binding.countEt) {
                if (keyBoardDialog == null) {
                    keyBoardDialog = KeyBoardDialog(
                        AppUtils.unwrap(
                            context
                        ), binding.countEt, SceneType.NORMAL
                    )
                }
                binding.countEt.setFocusable(true)
                keyBoardDialog!!.setEtCurrentShow(binding.countEt!!)
                    .setMaxNumber(StringHelp.formatDoubleCount(initCount))
                    .setMinNumber("0").setEtFirstSelected(true)
                    .changeSceneType(SceneType.NORMAL)
                    .creat(KeyBoardDialogType.POP_BUBBLE)
                    .setInDialog(true)
                    .setStockInput(true)
                    .setGravity(Gravity.TOP)
                    .setBubbleOffset(ViewHelps.dipToPx(165F).toFloat())
                    .show()
            }
        }
        false
    }
     /**
      * A tap toggles the desk in the adapter's selection. The submit button looks enabled only
      * while something is selected, and setDataList redraws the grid so the marks update.
      */
     var onItemClickListener = OnItemClickListener { position, adapter ->
        val deskInfoModel = deskList[position]
        if (!canMoreSelect) {
            deskNameAdapter?.selectList?.clear()
        }
        if (deskNameAdapter?.selectList?.contains(deskInfoModel) == true) {
            deskNameAdapter?.selectList?.remove(deskInfoModel)
        } else {
            deskNameAdapter?.selectList?.add(deskInfoModel)
        }
        binding.sumbitBtn.isSelected=deskNameAdapter?.selectList?.isNotEmpty() == true
        deskNameAdapter?.setDataList(deskList)
    }
    /**
     * Every tab tap asks the server for fresh desk state before reloading.
     */
    private val positionClickListener =
        DeskTypeSimpleAdapter.OnPositionClickListener { position -> selectArea(position, true) }
    var onTextChangeListener: OnTextChangeListener = object : OnTextChangeListener() {
        // Keeps count in step with what is typed or set by the plus and minus buttons, since
        // setText also fires this listener.
        override fun onTextChange(text: String) {
            if (TextUtils.isEmpty(text)) {
                count = 0.0
                return
            }
            count = text.toDouble()
        }
    }

    /**
     * Registration is tied to show and removal to onStop, so events are received only while the
     * dialog is on screen.
     */
    override fun show() {
        super.show()
        EventBus.getDefault().register(this)
    }
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(message: BaseMessage) {
        // A message that arrives after the dialog is hidden is ignored.
        if (!isShowing) {
            return
        }
        // 23: 桌台状态刷新
        if (message.what == MessageType.UPDATE_DESK_INFO) {
            // Reloads from the local database only; the update message already signals that the
            // stored desk state changed.
            selectArea(selectAreaPosition,false)
        }
    }
    /**
     * Rebuilds the grid from SQLite for the current areaId, applies the visibility and merge
     * filters, toggles the empty view, and finally clears refresh so that the next selectArea can
     * run.
     */
    private fun loadDeskInfo() {
        deskList.clear()
        var deskInfos: List<DeskInfoModel>? = null
            val termId = currentModel?.termId
            deskInfos = when (dialogType) {
                // Changing table uses the three-argument query, which takes no child-desk flag.
                1 -> {
                    // 普通换桌
                    SqliteProductManager.getInstance()
                        .findDeskInfoList(areaId, termId, deskStatus)
                }
                // Merging always queries every area (0L) and includes child desks, whichever tab
                // is selected.
                2 -> {
                    // 合单
                    SqliteProductManager.getInstance()
                        .findDeskInfoList(true, 0L, termId, "0", deskStatus)
                }
                else -> {
                    SqliteProductManager.getInstance()
                        .findDeskInfoList(showChild, areaId, termId, "0", deskStatus)
                }
            }

            if (deskInfos != null) {
                for (item in deskInfos) {
                    // A null visible list means no restriction; otherwise only desks whose termId
                    // is in the list are kept.
                    if (mCanVisibleList == null || mCanVisibleList!!.contains(item.termId)) {
                        deskList.add(item)
                    }
                }
            }
        moveDishTableCheck()
        mergeTableCheck()
        showOrHideView()
        deskNameAdapter?.notifyDataSetChanged()
        refresh=false
    }
    /**
     * Marks the tab, derives areaId and either syncs with the server first or loads straight away.
     * An out-of-range position or an ongoing refresh makes the call return without any change.
     */
    private fun selectArea(position: Int, needRequst: Boolean) {
        if(position>=deskTypelList.size){
            return
        }
        if(refresh==true){
            return
        }
        refresh=true
        selectAreaPosition=position
        deskTypeAdapter?.setSelectIndex(position)
        areaId = 0L
        if (selectAreaPosition > 0) {
            // The area's id field is used here, while the synthetic entry set only areaId, which
            // is why index 0 is skipped.
            areaId = deskTypelList[selectAreaPosition].id
        }
        if (needRequst) {
            ActivityManager.getInstance().showDialog()
            // The progress dialog is closed and the load runs whatever status the callback
            // reports.
            DataManager.getInstance().saasDeskState { status -> ActivityManager.getInstance().dismissDialog()
                loadDeskInfo()
            }
        } else {
            loadDeskInfo()
        }
    }
    private fun moveDishTableCheck() {
        if (3 == dialogType) {
            if (deskList.size < 1) {
                return
            }
        }
    }
    /**
     * In merge mode, keeps only the desks whose eatingModel equals that of currentModel, removing
     * the rest through the iterator so the list can be changed while it is walked.
     */
    private fun mergeTableCheck() {
        if (2 != dialogType) {
            return
        }
        if (deskList.size < 1) {
            return
        }
        try {
            val iterator = deskList.iterator()
            while (iterator.hasNext()) {
                val deskInfoModel = iterator.next()
                if (deskInfoModel.eatingModel != currentModel!!.eatingModel) {
                    iterator.remove()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

     private fun showOrHideView() {
        // Exactly one of the empty-state view and the grid is visible, depending on whether any
        // desk remains after filtering.
        binding.noDataView.setVisibility(if (deskList.size > 0) View.GONE else View.VISIBLE)
         binding.deskGridView.setVisibility(if (deskList.size > 0) View.VISIBLE else View.GONE)
    }
}
