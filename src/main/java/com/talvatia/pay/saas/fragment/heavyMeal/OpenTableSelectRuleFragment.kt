/*
 * A dialog for opening a table: the user picks a fee rule, a duration or time slot, a guest count
 * and the opening person, and the result goes to callBack. Callers run initData before the view
 * exists so that the rule list and default rule are ready; onViewCreated then binds clicks, fills
 * the guest count and person, and calls refreshRuleUi. refreshRuleUi rebuilds mItemList through
 * getTimeItem, which resets selectItem and picks a default, and applyDefOpeningTime may then
 * override that default. ChargeTimeRuleAdapter shares mItemList and is refreshed after each
 * rebuild, and the open button checks selectRuleModel and selectItem before it invokes callBack.
 */
package com.talvatia.pay.saas.fragment.heavyMeal

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.baselibrary.util.CalendarUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentRecOpenTableBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.InputDeskGuestCountDialog
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.keyboard.OnKeyboardListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.DeskStateManager
import com.talvatia.pay.saas.model.CashierInfoModel
import com.talvatia.pay.saas.model.DeskFeeRuleModel
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.MechanicModel
import com.talvatia.pay.saas.model.TimeItem
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

class OpenTableSelectRuleFragment : AppCompatDialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so any use before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRecOpenTableBinding
    /**
     * Receives the guest count, chosen rule, getTimeNum of the chosen item, this fragment's dialog
     * and the opening person id; it must be assigned before the open button is pressed, since it
     * is lateinit.
     */
    lateinit var callBack: (guestCount: Long, ruleModel: DeskFeeRuleModel, time: Long, dialog: Dialog?, personId: String) -> Unit

    /**
     * 当前打开的台位
     */
    var deskInfoModel: DeskInfoModel? = null
    /**
     * At most one of openCashier and openMechanic is set by a picker, because choosing one clears
     * the other.
     */
    private var openCashier: CashierInfoModel? = null
    private var openMechanic: MechanicModel? = null
    /**
     * Cleared and given a default by getTimeItem on every rule change; caleAmt and the open button
     * read it.
     */
    var selectItem: TimeItem? = null
    var selectRuleModel: DeskFeeRuleModel? = null
    /**
     * initData appends to this list without clearing it, so calling initData twice keeps the
     * earlier rules as well.
     */
    var mList: MutableList<DeskFeeRuleModel> = ArrayList()
    /**
     * The adapter holds this same list instance, so getTimeItem clears and refills it in place
     * rather than replacing it.
     */
    var mItemList: MutableList<TimeItem> = ArrayList()
    /**
     * Starts empty; if it is still empty at open time, the login cashier id is used instead.
     */
    private var openPersonId = ""

    companion object {
        /**
         * Takes no arguments; the desk and the rules come in later through initData.
         */
        fun newInstance(): OpenTableSelectRuleFragment {
            val fragment = OpenTableSelectRuleFragment()
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window content view serves only as the parent for layout params, falling back to
        // container when there is no dialog window; attachToRoot is false.
        val v = inflater.inflate(
            R.layout.fragment_rec_open_table,
            dialog?.window?.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT) ?: container, false
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT);
        // The window is 95% of ViewHelps.widthPs, e.g. 1080 gives 1026.
        var width = (ViewHelps.widthPs * 0.95).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding = FragmentRecOpenTableBinding.bind(v)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.openTableBtn.setOnClickListener(this)
        binding.closeIv.setOnClickListener(this)
        binding.inputGuestCountTv.setOnClickListener(this)
        binding.inputOpenCashierTv.setOnClickListener(this)
        deskInfoModel?.let { desk ->
            binding.inputGuestCountTv.text = desk.curSeatNum.toLong().coerceIn(0, 9999).toString()
        }
        initOpenCashier()
        // The adapter is created over the still-empty mItemList; refreshRuleUi fills the list
        // right after.
        val adapter = ChargeTimeRuleAdapter(this, mItemList)
        binding.selectTimeGw.adapter = adapter
        refreshRuleUi()
    }

    /** 优先带入当前登录收银员作为开台收银员；非提成模式下不可修改。 */
    private fun initOpenCashier() {
        // With no logged-in user the label is left untouched and openPersonId stays empty.
        val loginUser = LoginCtrl.getInstance().userModel ?: return
        val localConfig = SSAppConfig.getLocalConfig()
        openPersonId = loginUser.cashierId
        // In cashier commission mode the cashier record is looked up, and the label falls back to
        // loginName if no record is found.
        if (localConfig.isCashierCommissionMode) {
            openCashier = DataManager.getInstance().getCashierInfoById(loginUser.cashierId)
            binding.inputOpenCashierTv.text = openCashier?.cashierName ?: loginUser.loginName
        } else if (localConfig.isShoppingGuideCommissionMode) {
            binding.inputOpenCashierTv.text = loginUser.loginName
        } else {
            openCashier = DataManager.getInstance().getCashierInfoById(loginUser.cashierId)
            binding.inputOpenCashierTv.text = openCashier?.cashierName ?: loginUser.loginName
            // In any other mode the person is fixed to the login cashier, so the click listener is
            // removed.
            binding.inputOpenCashierTv.setOnClickListener(null)
        }
    }

    /**
     * Opens a picker only in the two commission modes; in other modes it does nothing.
     */
    private fun showSelectOpenCashierDialog() {
        val localConfig = SSAppConfig.getLocalConfig()
        if (localConfig.isCashierCommissionMode) {
            DialogUtils.selectCashierDialog(
                requireActivity(),
                null,
                openCashier?.cashierId ?: LoginCtrl.getInstance().userModel?.cashierId,
                false
            ) { cashier ->
                openCashier = cashier
                openMechanic = null
                openPersonId = cashier.cashierId
                binding.inputOpenCashierTv.text = cashier.cashierName
            }
        } else if (localConfig.isShoppingGuideCommissionMode) {
            DialogUtils.selectMechanicDialog(requireActivity(), null) { mechanic ->
                openMechanic = mechanic
                openCashier = null
                openPersonId = mechanic.mechanicId
                binding.inputOpenCashierTv.text = mechanic.userName
            }
        }
    }

    /**
     * A time of -1 shows a fixed text, and any other value is formatted by
     * CalendarUtils.getConvertTime; if selectItem or its time is null, the label keeps its old
     * text.
     */
    internal fun caleAmt() {
        selectItem?.getTimeNum()?.let { time ->
            if (time == -1L) {
                binding.totalTimeTv.text = I18nUtils.getString(R.string.lingfen_zhong)
            } else {
                binding.totalTimeTv.text = CalendarUtils.getConvertTime(time.toInt())
            }
        }
    }

    /**
     * Integer division truncates, e.g. 135 gives 2 and -75 gives -1.
     */
    fun convertMinutesToHours(minutes: Int): Int {
        return minutes / 60
    }

    /**
     * Gives the remainder, e.g. 135 gives 15 and -75 gives -15.
     */
    fun getRemainingMinutes(minutes: Int): Int {
        return minutes % 60
    }

    /**
     * Must run before onViewCreated; the first rule whose defaultRule() is true wins, otherwise
     * the first rule is used, and an empty list leaves selectRuleModel null.
     */
    fun initData(deskModel: DeskInfoModel, list: List<DeskFeeRuleModel>) {
        deskInfoModel = deskModel
        mList.addAll(list)
        for (ruleModel in mList) {
            if (ruleModel.defaultRule()) {
                selectRuleModel = ruleModel
                break
            }
        }
        // The fallback only applies while nothing is selected, so a rule chosen earlier survives
        // when no default rule is found.
        if (selectRuleModel == null && mList.isNotEmpty()) {
            selectRuleModel = mList.first()
        }
    }

    private fun refreshRuleUi() {
        // The arrow icon and the click listener appear only when there is more than one rule to
        // choose from.
        binding.selectRuleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (mList.size > 1) R.mipmap.icon_right_jian else 0, 0)
        if (mList.size > 1) {
            binding.selectRuleTv.setOnClickListener(this)
        } else {
            binding.selectRuleTv.setOnClickListener(null)
        }
        // With no rule, the items are not built, so mItemList stays as it was.
        selectRuleModel?.let { rule ->
            binding.selectRuleTv.text = rule.ruleName
            binding.priceTv.text = rule.chargeDetail()
            // The return value is ignored; only the rebuilt mItemList and selectItem matter here.
            getTimeItem()
            caleAmt()
            binding.selectTimeGw.adapter?.notifyDataSetChanged()
        }
    }

    private fun showInputGuestDialog() {
        // The keypad is seeded with the current count; an empty confirm keeps the previous text.
        InputDeskGuestCountDialog(binding.inputGuestCountTv.text.toString(), object : OnKeyboardListener() {
            override fun onKeyboardConfirm(value: String?) {
                super.onKeyboardConfirm(value)
                if (!TextUtils.isEmpty(value)) {
                    binding.inputGuestCountTv.text = value
                }
            }
        }).showNow(childFragmentManager, "inpunt_guest_count")
    }

    override fun onClick(v: View?) {
        // Repeated taps within ClickUtils' interval are dropped, which keeps dialogs from
        // stacking.
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        when (v?.id) {
            binding.inputGuestCountTv.id -> {
                showInputGuestDialog()
            }
            binding.inputOpenCashierTv.id -> {
                showSelectOpenCashierDialog()
            }
            binding.selectRuleTv.id -> {
                SelectFragment.newInstance(false, I18nUtils.getString(R.string.qing_xuan_ze_ji_shi_gui_ze)).also {
                    // Cancelling the selection is turned off and the current rule is passed in as
                    // preselected.
                    it.canCancelSelect = false
                    it.setData(mList, selectRuleModel?.let { listOf(it) })
                    it.show(childFragmentManager, "select_rule")
                    it.listener = object : SelectFragment.OnComfirmListener {
                        override fun callback(models: List<Any>) {
                            if (models.isNotEmpty()) {
                                // Only the first returned model is used; refreshRuleUi then
                                // rebuilds the items, so the previous time choice is discarded.
                                selectRuleModel = models.first() as DeskFeeRuleModel
                                // 更新UI
                                this@OpenTableSelectRuleFragment.refreshRuleUi()
                            }
                        }
                    }
                }
            }
            binding.closeIv.id -> {
                dismiss()
            }
            binding.openTableBtn.id -> {
                // Opening needs a rule; without one a toast is shown and nothing is sent.
                if (selectRuleModel == null) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_gui_ze_i))
                    return
                }
                // Charge type "02" uses time slots: if slots exist and none is selected, a toast
                // is shown; if the rule has no slots, a synthetic item with value 0 and the rule's
                // charge type supplies the time.
                if (selectRuleModel!!.chargeType=="02") {
                    if (selectRuleModel!!.getRegulateTimeFeeList().isNotEmpty() && selectItem == null) {
                        AppInfoUtils.toast( I18nUtils.getString(R.string.qing_xuan_ze_xiao_fei_shi_duan_iii))
                    }else {
                        val time = (selectItem ?: TimeItem().also {
                            it.chargeType = selectRuleModel!!.chargeType
                            it.value = 0
                        }).getTimeNum()
                        val count = binding.inputGuestCountTv.text.toString()
                        // The count defaults to 1 when the text is blank or does not parse, e.g.
                        // "12a" gives 1; a clamped "0" passes through as 0.
                        var realCount = 1L
                        if (!TextUtils.isEmpty(count)) {
                            try {
                                realCount = count.toLong()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // An empty person id falls back to the login cashier, and to "" if no one
                        // is logged in.
                        val openPerson = openPersonId.ifEmpty { LoginCtrl.getInstance().userModel?.cashierId ?: "" }
                        callBack.invoke(realCount,selectRuleModel!!,time, dialog,openPerson)
                    }
                } else if (selectItem == null) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_xiao_fei_shi_zhang_iii))
                }else {
                    val time = selectItem?.getTimeNum()
                    val count = binding.inputGuestCountTv.text.toString()
                    var realCount = 1L
                    if (!TextUtils.isEmpty(count)) {
                        try {
                            realCount = count.toLong()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    val openPerson = openPersonId.ifEmpty { LoginCtrl.getInstance().userModel?.cashierId ?: "" }
                    callBack.invoke(realCount,selectRuleModel!!, time!!, dialog, openPerson)
                }
            }
        }
    }

    private fun getTimeItem(): List<TimeItem> {
        // Reset first so each branch below can set its own default through the "selectItem ==
        // null" checks.
        selectItem = null
        // Any failure reading the desk state is rethrown as RuntimeException out of refreshRuleUi;
        // a null state model takes the non-"02" eating path.
        val stateModel = try {
            DeskStateManager.getInstance().getDeskStateModel(deskInfoModel?.termId)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
        mItemList.clear()
        selectRuleModel?.let { rule ->
            when (rule.chargeType) {
                "01" -> {
                    //0 显示不固定时长，1, 2, 4, 6小时、自定义时长
                    if ("02"==stateModel?.eatingModel) {
                        // 自助锁台 1-5小时、自定义时长
                        val timeStringArray: MutableList<TimeItem> = mutableListOf()
                        for (i in 1..6) {
                            val timeItem = TimeItem()
                            timeItem.chargeType = rule.chargeType
                            if (selectItem == null) {
                                selectItem = timeItem
                            }
                            if (i < 6) {
                                timeItem.showTxt = I18nUtils.getString(R.string.yisxiao_shi, i)
                                timeItem.value = i
                            } else {
                                timeItem.showTxt = ""
                                timeItem.value = 0
                                timeItem.isDefine = true
                            }
                            timeStringArray.add(timeItem)
                        }
                        mItemList.addAll(timeStringArray)
                    } else {
                        val timeStringArray: MutableList<TimeItem> = mutableListOf()
                        // Otherwise the items are 0 for an unfixed duration (the default), 1, 2, 4
                        // and 6 hours, and 7 for a custom item.
                        for (i in listOf(0,1, 2, 4, 6, 7)) {
                            val timeItem = TimeItem()
                            timeItem.chargeType = rule.chargeType
                            if (i == 0) {
                                if (selectItem == null) {
                                    selectItem = timeItem
                                }
                                timeItem.showTxt = I18nUtils.getString(R.string.bu_gu_ding_shi_zhang)
                                timeItem.value = 0
                                timeItem.isDefine = false
                            }else {
                                if (i < 7) {
                                    timeItem.showTxt =  I18nUtils.getString(R.string.yisxiao_shi, i)
                                    timeItem.value = i
                                    timeItem.isDefine = false
                                } else if (i == 7) {
                                    timeItem.showTxt = ""
                                    // The custom value is regulateTime times 7, e.g. regulateTime
                                    // 2 gives 14.
                                    timeItem.value = rule.regulateTime * i
                                    timeItem.isDefine = true
                                }
                            }
                            timeStringArray.add(timeItem)
                        }
                        mItemList.addAll(timeStringArray)
                    }
                }

                "02" -> {
                    // Each regulate-time-fee entry becomes one item showing its time with value 0,
                    // and the first selectable entry is the default; if no entry is selectable,
                    // selectItem stays null and opening is blocked.
                    for (model in rule.getRegulateTimeFeeList()) {
                        // 默认显示所有的。
                        val timeItem = TimeItem()
                        timeItem.chargeType = rule.chargeType
                        timeItem.isEnable = model.isCanSelect()
                        if (timeItem.isEnable) {
                            if (selectItem == null) {
                                selectItem = timeItem
                            }
                        }
                        timeItem.showTxt = model.time
                        timeItem.value = 0
                        mItemList.add(timeItem)
                    }
                }

                "03" -> {
                    //3.固定时长 不固定时长，1, 2, 4, 6小时、自定义时长
                    if ("02"==stateModel?.eatingModel) {
                        // 自助锁台 1-5小时、自定义时长
                        val timeStringArray: MutableList<TimeItem> = mutableListOf()
                        // Charge type "03" builds the same lists as "01" for both eating models.
                        for (i in 1..6) {
                            val timeItem = TimeItem()
                            timeItem.chargeType = rule.chargeType
                            if (selectItem == null) {
                                selectItem = timeItem
                            }
                            if (i < 6) {
                                timeItem.showTxt = I18nUtils.getString(R.string.yisxiao_shi, i)
                                timeItem.value = i
                            } else {
                                timeItem.showTxt = ""
                                timeItem.value = 0
                                timeItem.isDefine = true
                            }
                            timeStringArray.add(timeItem)
                        }
                        mItemList.addAll(timeStringArray)
                    } else {
                        val timeStringArray: MutableList<TimeItem> = mutableListOf()
                        for (i in listOf(0,1, 2, 4, 6, 7)) {
                            val timeItem = TimeItem()
                            timeItem.chargeType = rule.chargeType
                            if (i == 0) {
                                if (selectItem == null) {
                                    selectItem = timeItem
                                }
                                timeItem.showTxt = I18nUtils.getString(R.string.bu_gu_ding_shi_zhang)
                                timeItem.value = 0
                                timeItem.isDefine = false
                            }else {
                                if (i < 7) {
                                    timeItem.showTxt =  I18nUtils.getString(R.string.yisxiao_shi, i)
                                    timeItem.value = i
                                    timeItem.isDefine = false
                                } else if (i == 7) {
                                    timeItem.showTxt = ""
                                    timeItem.value = rule.regulateTime * i
                                    timeItem.isDefine = true
                                }
                            }

                            timeStringArray.add(timeItem)
                        }
                        mItemList.addAll(timeStringArray)
                    }
                }

                "04" -> {
                    //4.小时计费，固定时长，为 regulateTime 的 1-5 倍、自定义时长
                    val timeStringArray: MutableList<TimeItem> = mutableListOf()
                    // Charge type "04" uses multiples of regulateTime, e.g. regulateTime 2 gives
                    // 2, 4, 6, 8 and 10 hours plus a custom item of 12; the i == 1 item is the
                    // default.
                    for (i in 1..6) {
                        val timeItem = TimeItem()
                        timeItem.chargeType = rule.chargeType
                        if (i < 6) {
                            val hour = rule.regulateTime * i
                            timeItem.showTxt = I18nUtils.getString(R.string.yisxiao_shi, hour)
                            timeItem.value = hour
                            timeItem.isDefine = false
                        } else {
                            val hour = rule.regulateTime * i
                            timeItem.showTxt = ""
                            timeItem.value = hour
                            timeItem.isDefine = true
                        }
                        if (i == 1) {
                            selectItem = timeItem
                        }
                        timeStringArray.add(timeItem)
                    }
                    mItemList.addAll(timeStringArray)
                }
            }
        }
        // Runs after the list is built so that a rule's default opening time can replace the
        // branch's default; any other charge type leaves the list empty and selectItem null.
        applyDefOpeningTime()
        return mItemList
    }

    /**
     * Does nothing unless the rule has a default opening time and the list contains custom items,
     * so "02" slot lists are never changed here.
     */
    private fun applyDefOpeningTime() {
        val rule = selectRuleModel ?: return
        if (!rule.hasDefOpeningTime()) return
        val customItems = mItemList.filter { it.isDefine }
        if (customItems.isEmpty()) return
        customItems.forEach { item ->
            item.applyDefOpeningTime(rule)
        }
        // When it applies, the first custom item becomes the selection, overriding the default
        // chosen in getTimeItem.
        selectItem = customItems.first()
    }
}
