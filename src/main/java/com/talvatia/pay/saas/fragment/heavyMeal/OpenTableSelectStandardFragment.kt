/*
 * Collects the menus and meal standards for opening a table, or for changing the standards on an
 * existing order, and passes them to callBack along with guest count, dining minutes, remark and
 * opening person. setChangeStandardOrder and setInitialGuestsCount must be called before the view
 * is created, because onViewCreated reads both to choose the mode and fill the fields. The current
 * choice lives in selectLevelProducts, which is shared by the menu grid highlight, the standard
 * rows, updateSeatNum, getChangedTableLevelEatEndTime and onSubmit. Every selection change goes
 * through refreshStandardRows, which rebuilds the rows and may reset the dining time.
 * setSubmitting locks all input while the caller processes a submission.
 */
package com.talvatia.pay.saas.fragment.heavyMeal

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvishew.xlog.XLog
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.data.ConstHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentStandardOpenTableBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.InputDeskGuestCountDialog
import com.talvatia.pay.saas.dialog.SelectRemarkDialog
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.jarmodel.DetailStandardModel
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.keyboard.OnKeyboardListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.CashierInfoModel
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.model.LevelProductModel
import com.talvatia.pay.saas.model.MechanicModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.DateFormatCacher
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

/**
 * 开台或更换餐标时选择菜单与餐标的弹窗
 */
class OpenTableSelectStandardFragment : AppCompatDialogFragment(), View.OnClickListener {

    lateinit var binding: FragmentStandardOpenTableBinding
    /**
     * Receives this dialog, a snapshot copy of the selected menus, the guest count, the dining
     * minutes, the remark and the opening person id. It is lateinit, so it must be assigned before
     * the submit button is pressed or onSubmit throws.
     */
    lateinit var callBack: (dialog: OpenTableSelectStandardFragment, selectLevelProduct: List<LevelProductModel>, seatNum: Int, diningTime: Int, remark: String, openPersonId: String) -> Unit
    /**
     * Null means a new table is being opened; non-null switches every step below into
     * change-standard mode.
     */
    private var changeStandardOrder: OrderModel? = null
    /**
     * 提交中
     */
    internal var submitting = false
    /**
     * Dining duration in minutes; 0 means nothing is chosen, and onSubmit rejects that whenever a
     * table standard is selected.
     */
    private var timeValue = 0
    /**
     * Backs the menu grid; initMenuAdapter puts the standard-menu entry at index 0, and
     * restoreOrderStandards may append entries after it.
     */
    private val levelProductList = mutableListOf<LevelProductModel>()
    private val selectLevelProducts = mutableListOf<LevelProductModel>()
    private val menuAdapter =
        object : QuickAdapter<LevelProductModel>(levelProductList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_table_level_product_layout
            }

            // Rebinds the click handler on every bind; the highlight comes from membership in
            // selectLevelProducts, so refreshStandardRows must notify this adapter after each
            // selection change.
            override fun convert(holder: VH, data: LevelProductModel, position: Int) {
                holder.itemView.setOnClickListener {
                    if (submitting) {
                        return@setOnClickListener
                    }
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    updateLevelProduct(data)
                }
                if (selectLevelProducts.contains(data)) {
                    holder.itemView.setBackgroundResource(R.drawable.style_view_selected)
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.round_all_whilte_gray_line_bg)
                }
                holder.setText(R.id.nameTv, data.goodsName)
                // The spec marker shows only for entries with a positive goodsId.
                holder.getView<View>(R.id.specTv).visibility =
                    if (data.goodsId > 0) View.VISIBLE else View.GONE
            }

        }

    /**
     * Read from the logged-in user on every access rather than cached; with no user it is false
     * (single-select).
     */
    private val multipleMode: Boolean
        get() {
            val userInfo = LoginCtrl.getInstance().userModel
            return userInfo?.isTableMultipleStandrad == true
        }
    private val standardAdapter = MealStandardAdapter(this, mutableListOf<Any>())
    private var remarkStr = ""
    private var guestsCount = 0
    private var openCashier: CashierInfoModel? = null
    private var openMechanic: MechanicModel? = null
    private var openPersonId = ""

    fun setChangeStandardOrder(changeStandardOrder: OrderModel) {
        this.changeStandardOrder = changeStandardOrder
    }

    /**
     * Touches binding, so only valid after onCreateView; disables the submit and close buttons and
     * also blocks back-press and outside-touch cancel.
     */
    fun setSubmitting(submitting: Boolean) {
        this.submitting = submitting
        binding.openTableBtn.isEnabled = !submitting
        binding.closeIv.isEnabled = !submitting
        isCancelable = !submitting
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val dialog = dialog
        val window = dialog?.window
        // The dialog's content view is passed only as the parent for layout params; attachToRoot
        // is false, so the dialog framework attaches the view.
        val view =
            inflater.inflate(R.layout.fragment_standard_open_table, window?.findViewById<ViewGroup>(android.R.id.content) ?: container,
                false
            )
        // A transparent window and decor let the layout's own background show, and the width is
        // fixed at 95% of ViewHelps.widthPs.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        window?.setLayout((ViewHelps.widthPs * 0.95).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        binding = FragmentStandardOpenTableBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same listener is set on all six fields; initOpenCashier may later remove it from the
        // opening-person field.
        binding.openTableBtn.setOnClickListener(this)
        binding.closeIv.setOnClickListener(this)
        binding.inputGuestCountTv.setOnClickListener(this)
        binding.inputTimeTv.setOnClickListener(this)
        binding.inputRemarkTv.setOnClickListener(this)
        binding.inputOpenCashierTv.setOnClickListener(this)
        // The opening person is only initialized for a new table; in change mode openPersonId
        // stays empty and onSubmit falls back to the user's cashierId.
        if(changeStandardOrder == null)
            initOpenCashier()
        // initMenuAdapter must run first, because initStandardAdapter indexes levelProductList and
        // restores counts into it.
        initMenuAdapter()
        initStandardAdapter()
        binding.inputGuestCountTv.text = "$guestsCount"

        changeStandardOrder?.let {
            // The title reads "add standard" when the order has no standard string yet, otherwise
            // "change standard"; guest, cashier and remark fields are hidden in this mode.
            binding.titleTv.text = if(ConstHelps.getOrderStandardStr(it).isNullOrEmpty()) I18nUtils.getString(R.string.xin_zeng_can_biao) else I18nUtils.getString(R.string.geng_huan_can_biao)
            binding.openTableBtn.text = I18nUtils.getString(R.string.que_ding)
            listOf(
                binding.guestCountTitleTv,
                binding.inputGuestCountTv,
                binding.openCashierTitleTv,
                binding.inputOpenCashierTv,
                binding.remarkTitleTv,
                binding.inputRemarkTv,
            ).forEach {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Clamped into 0..9999, so 12000 becomes 9999 and -3 becomes 0.
     */
    fun setInitialGuestsCount(guestsCount: Long) {
        this.guestsCount = guestsCount.coerceIn(0L, 9999L).toInt()
    }

    /*开台人*/
    private fun initOpenCashier() {
        // With no logged-in user the field is left blank and openPersonId stays empty.
        val userModel = LoginCtrl.getInstance().userModel ?: return
        val localConfig = SSAppConfig.getLocalConfig()
        openPersonId = userModel.cashierId
        // Cashier-commission mode shows the cashier name and stays tappable; shopping-guide mode
        // shows the login name and stays tappable; any other mode shows a fixed cashier and
        // removes the listener so it can't be changed.
        if (localConfig.isCashierCommissionMode) {
            openCashier = DataManager.getInstance().getCashierInfoById(userModel.cashierId)
            binding.inputOpenCashierTv.text = openCashier?.cashierName ?: userModel.loginName
            binding.inputOpenCashierTv.setOnClickListener(this)
        }else if(localConfig.isShoppingGuideCommissionMode){
            binding.inputOpenCashierTv.text = userModel.loginName
            binding.inputOpenCashierTv.setOnClickListener(this)
        }else{
            openCashier = DataManager.getInstance().getCashierInfoById(userModel.cashierId)
            binding.inputOpenCashierTv.text = openCashier?.cashierName ?: userModel.loginName
            binding.inputOpenCashierTv.setOnClickListener(null)
        }
    }

    /**
     * Choosing a cashier clears the mechanic and vice versa, so only one of the two is held and
     * openPersonId follows the last pick; outside the two commission modes this does nothing.
     */
    private fun showSelectOpenCashierDialog() {
        val localConfig = SSAppConfig.getLocalConfig()
        if (localConfig.isCashierCommissionMode) {
            DialogUtils.selectCashierDialog(requireActivity(), null,openCashier?.cashierId?:LoginCtrl.getInstance().userModel?.cashierId, false) {
                openCashier = it
                openMechanic = null
                openPersonId = it.cashierId
                binding.inputOpenCashierTv.text = it.cashierName
            }
        } else if (localConfig.isShoppingGuideCommissionMode) {
            DialogUtils.selectMechanicDialog(requireActivity(), null) {
                openMechanic = it
                openCashier = null
                openPersonId = it.mechanicId
                binding.inputOpenCashierTv.text = it.userName
            }
        }
    }

    private fun initMenuAdapter() {
        if(changeStandardOrder == null){
            // For a new table, the shared objects from the product manager are added directly.
            levelProductList.addAll(SqliteProductManager.getInstance().levelProductList)
        }else{
            // In change mode each menu and meal user is rebuilt with only id, name, price and sn
            // copied; selectCount is not copied, so counts come only from the model default plus
            // restoreOrderStandards.
            levelProductList.addAll(SqliteProductManager.getInstance().levelProductMap.values.map { levelProduct ->
                LevelProductModel().also { item ->
                    item.goodsId = levelProduct.goodsId
                    item.goodsName = levelProduct.goodsName
                    item.userList = levelProduct.userList.map { mealUser ->
                        LevelProductModel.MealUserInfoModel().also { meal ->
                            meal.mealStdId = mealUser.mealStdId
                            meal.mealStdName = mealUser.mealStdName
                            meal.standardGoodsPrice = mealUser.standardGoodsPrice
                            meal.sn = mealUser.sn
                        }
                    }.toMutableList()
                }
            })
        }
        // The standard-menu pseudo-entry is inserted first; restoreOrderStandards selects it via
        // first() when the order has a default standard.
        val normalProduct = LevelProductModel()
        normalProduct.goodsName = I18nUtils.getString(R.string.biao_zhun_cai_dan)
        levelProductList.add(0, normalProduct)
        // The menu grid shows four columns.
        binding.menuGw.layoutManager = GridLayoutManager(context, 4)
        binding.menuGw.adapter  = menuAdapter
    }

    private fun initStandardAdapter() {
        binding.standardRw.layoutManager = LinearLayoutManager(context)
        binding.standardRw.adapter = standardAdapter

        // When restoring found anything, the restored selection is shown as is, and the default
        // pick below is skipped.
        changeStandardOrder?.let {
            restoreOrderStandards(it)
            if (selectLevelProducts.isNotEmpty()) {
                refreshStandardRows()
                return
            }
        }
        // The first real menu after the standard entry is preselected when one exists: with
        // [standard, A, B] that is A, with only [standard] it is the standard entry.
        val defaultIndex = if (levelProductList.size > 1) 1 else 0
        LoginCtrl.getInstance().userModel?.let {
            //不是多选
            if (!it.isTableMultipleStandrad) {
                updateLevelProduct(levelProductList[defaultIndex])
            }
        }
        // 更换餐标时原订单没有餐标行也需要刷新显示
        if (changeStandardOrder != null && selectLevelProducts.isEmpty()) {
            refreshStandardRows()
        }
    }

    /**
     * Rebuilds the selection from the order's live table-level details, matching menus by goodsId
     * and meal standards by mealStdId, and appends any that the product cache lacks.
     */
    private fun restoreOrderStandards(order: OrderModel) {
        // 回显原订单已选的菜单与餐标数量
        if (order.hasDefaultStandard()) {
            selectLevelProducts.add(levelProductList.first())
        }
        order.detailList.orEmpty()
            .filter { it.isTableLevel && !it.isDelete }
            .forEach { detail ->
                val standard = detail.standardModel ?: return@forEach
                val levelProduct = levelProductList.firstOrNull { it.goodsId == standard.goodsId }
                    ?: LevelProductModel().also {
                        it.goodsId = standard.goodsId
                        it.goodsName = standard.goodsName
                        levelProductList.add(it)
                    }
                val mealUser = levelProduct.userList.firstOrNull { it.mealStdId == standard.mealStdId }
                    ?: LevelProductModel.MealUserInfoModel().also {
                        it.mealStdId = standard.mealStdId
                        it.mealStdName = standard.mealStdName
                        levelProduct.userList.add(it)
                    }
                // The price comes from the order, not the cache.
                mealUser.standardGoodsPrice = standard.standardGoodsPrice
                // Counts accumulate, so two details for the same standard with 2 and 3 give 5 on
                // top of the starting count.
                mealUser.selectCount += detail.goodsNumber.toInt()
                if (!selectLevelProducts.contains(levelProduct)) {
                    selectLevelProducts.add(levelProduct)
                }
            }
    }

    /**
     * Returns the new buffet end time in epoch milliseconds, or 0 when no duration is chosen.
     */
    fun getChangedTableLevelEatEndTime(now: Long = System.currentTimeMillis()): Long {
        val appendTime = timeValue * 60_000L
        if (appendTime <= 0L) return 0L

        // These are the uuids of standards already on the order that are not deleted and have a
        // positive quantity.
        val oldStandardKeys = changeStandardOrder?.detailList.orEmpty()
            .filter { !it.isDelete && it.goodsNumber > 0 }
            .mapNotNull { it.standardModel?.uuid }
            .toHashSet()
        // This is true when any selected non-standard menu has a meal user with a positive count
        // whose goodsId and mealStdId uuid is not among the existing ones; a new standard restarts
        // the timer.
        val newTableStandard = selectLevelProducts
            .filterNot { it.isNormal }
            .any { levelProduct ->
                levelProduct.userList.any { mealUser ->
                    mealUser.selectCount > 0 &&
                            oldStandardKeys.contains(DetailStandardModel.getUuid(levelProduct.goodsId, mealUser.mealStdId)).not()
                }
            }
        val restTime = changeStandardOrder?.buffetEndTimeLimit
        // Otherwise the old remaining time is carried over, minus the befDiningEnd lead minutes
        // (default 10, negatives treated as 0), floored at 0. Example: 60 minutes added, old end
        // 30 minutes away, lead 10, gives 20 minutes carried and an end time of now plus 80
        // minutes.
        val originalMealRemaining = if (newTableStandard || restTime.isNullOrEmpty()) {
            0L
        } else {
            try {
                val endTime = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(restTime)!!.time
                val standardLeavingTime = (LoginCtrl.getInstance().userModel?.depositManagement?.befDiningEnd ?: 10L).coerceAtLeast(0L)
                (endTime - now - standardLeavingTime * 60_000L).coerceAtLeast(0L)
            } catch (e: Exception) {
                // A parse failure is logged and nothing is carried over.
                XLog.e("OpenTableSelectStandardFragment 解析原餐标结束时间失败：$restTime", e)
                0L
            }
        }
        val endTime = now + appendTime + originalMealRemaining
        XLog.d(
            "OpenTableSelectStandardFragment " +
                    "${if (newTableStandard) "新增餐标重新计时" else "原餐标追加时间"}，时长=$appendTime，累加剩余时间=$originalMealRemaining，结束时间=$endTime"
        )
        return endTime
    }

    /**
     * Converts the order's start and end limits into whole minutes, so a 90-minute span sets
     * timeValue to 90. It returns without change when start is unset, the span is not positive or
     * it exceeds Int range.
     */
    private fun restoreOrderStandardTime(order: OrderModel) {
        val startTime = order.startTimeLimit
        val endTime = order.endTimeLimit
        val diningMinutes = (endTime - startTime) / 60_000L
        if (startTime <= 0L || diningMinutes <= 0L || diningMinutes > Int.MAX_VALUE) return
        timeValue = diningMinutes.toInt()
        binding.inputTimeTv.text = StringHelp.formatMinutes(diningMinutes)
    }

    private fun updateLevelProduct(data:LevelProductModel){
        // The total selected seats before the change is compared with the total after it, to
        // decide whether the guest count must be recomputed.
        val priorCount = selectLevelProducts.flatMap { it.userList }.sumOf { it.selectCount }
        if(multipleMode){
            // 多选模式下再次点击取消选中
            if(!selectLevelProducts.remove(data))
                selectLevelProducts.add(data)
        }else{
            selectLevelProducts.clear()
            selectLevelProducts.add(data)
        }
        refreshStandardRows()
        val currentCount = selectLevelProducts.flatMap { it.userList }.sumOf { it.selectCount }
        // Only multi-select recomputes guests, and only when the sum moved, for example
        // deselecting a menu that held 4 seats lowers it by 4.
        if (multipleMode && priorCount != currentCount) {
            updateSeatNum()
        }
    }

    /**
     * Rows are built only from non-standard menus: each contributes its meal users, preceded by
     * the menu itself as a header in multi-select mode, or in single-select change mode when more
     * than one non-standard menu is selected.
     */
    private fun refreshStandardRows(){
        menuAdapter.notifyDataSetChanged()
        val newList = mutableListOf<Any>()
        selectLevelProducts.forEach {
            if (!it.isNormal) {
                if(!multipleMode){
                    if(changeStandardOrder != null){
                        val notNomalCount = selectLevelProducts.count { t -> !t.isNormal }
                        if(notNomalCount > 1)
                            newList.add(it)
                    }
                }else{
                    newList.add(it)
                }
                newList.addAll(it.userList)
            }
        }

        standardAdapter.setmDatas(newList)
        // The standard section hides when only standard menus are chosen; in change mode the time
        // fields stay visible regardless.
        val visible = if(selectLevelProducts.any { !it.isNormal }){
            View.VISIBLE
        }else{
            View.GONE
        }
        binding.standardTv.visibility = visible
        binding.standardRw.visibility = visible
        val canChangeTime = changeStandardOrder != null
        binding.timeTitleTv.visibility = if (canChangeTime) View.VISIBLE else visible
        binding.inputTimeTv.visibility = if (canChangeTime) View.VISIBLE else visible
        // A chosen time survives in multi-select or change mode; otherwise every refresh resets it
        // to the user's default dining time, or to empty and 0 when the user has no deposit
        // settings.
        if ((multipleMode || changeStandardOrder != null) && timeValue > 0) {
            return
        }
        binding.inputTimeTv.text = ""
        timeValue = 0
        LoginCtrl.getInstance().userModel?.let { user ->
            user.depositManagement?.let {
                timeValue = it.diningTime.toInt()
                binding.inputTimeTv.text = StringHelp.formatMinutes(it.diningTime)
            }
        }
    }

    /**
     * 按所选餐标数量计算就餐人数
     */
    internal fun updateSeatNum() {
        if (!SSAppConfig.getLocalConfig().isAutoCalcGuestsByStandard()) {
            return
        }
        var num = 0
        selectLevelProducts.forEach {
            it.userList.forEach { mu ->
                num += mu.selectCount
            }
        }
        if (num < 0) {
            num = 0
        }
        if (num > 9999) {
            num = 9999
        }
        guestsCount = num
        binding.inputGuestCountTv.text = "$num"
    }

    /**
     * 输入就餐人数
     */
    private fun showInputGuestDialog() {
        // An empty confirm keeps the previous value; otherwise guestsCount takes the parsed
        // number, or 0 when it doesn't parse.
        InputDeskGuestCountDialog(binding.inputGuestCountTv.text.toString(),object : OnKeyboardListener() {
            override fun onKeyboardConfirm(money: String?) {
                super.onKeyboardConfirm(money)
                if (!TextUtils.isEmpty(money)) {
                    binding.inputGuestCountTv.text = money
                    guestsCount = money?.toIntOrNull() ?: 0
                }
            }
        }).showNow(childFragmentManager, "inpunt_guest_count")
    }


    /**
     * 输入就餐时长
     */
    private fun showInputTimeDialog() {
        val tips = I18nUtils.getString(R.string.qing_xuan_ze_jiu_can_shi_zhang)
        val selectFragment = SelectFragment.newInstance(false, tips).apply {
            canCancelSelect = false // 餐标加时必须选中时间
            // The options run from 30 to 180 minutes in 30-minute steps; each key is the label
            // shown and each value is the minutes as an Int, which the callback casts back.
            setData(listOf(KeyValueModel(I18nUtils.getString(R.string.sanlingfen_zhong),30),
                KeyValueModel(I18nUtils.getString(R.string.yixiao_shi),60),
                KeyValueModel(I18nUtils.getString(R.string.yiwuxiao_shi),90),
                KeyValueModel(I18nUtils.getString(R.string.erxiao_shi),120),
                KeyValueModel(I18nUtils.getString(R.string.erwuxiao_shi),150),
                KeyValueModel(I18nUtils.getString(R.string.sanxiao_shi),180),
            ), null)
        }
        selectFragment.show(childFragmentManager,"select_time")
        selectFragment.listener = object : SelectFragment.OnComfirmListener {
            override fun callback(chooseList: List<Any>) {
                val model = chooseList.getOrNull(0) as? KeyValueModel
                model?.apply {
                    binding.inputTimeTv.text = key
                    timeValue = (value as Int)
                }
            }
        }
    }

    /**
     * 输入就餐备注
     */
    private fun showRemarkDialog() {
        // Cancelling keeps the previous remark; a confirmed remark replaces both the stored string
        // and the label.
        DialogUtils.showRemarkDialogByType(ActivityManager.getInstance().currentActivity,true,"11",-1,"",
            object : SelectRemarkDialog.RemarkListener{
                override fun remarkListener(remark: String, isqrd: Boolean) {
                    this@OpenTableSelectStandardFragment.remarkStr = remark
                    binding.inputRemarkTv.text = remark
                }

                override fun cancel() {
                }
            })
    }

    /**
     * Clicks are ignored while submitting and on fast repeats, matching the menu grid's item
     * clicks.
     */
    override fun onClick(v: View?) {
        if (submitting) {
            return
        }
        if(ClickUtils.isFastDoubleClick()){
            return
        }
        when (v?.id) {
            binding.inputGuestCountTv.id -> showInputGuestDialog()
            binding.inputTimeTv.id -> showInputTimeDialog()
            binding.inputRemarkTv.id -> showRemarkDialog()
            binding.inputOpenCashierTv.id -> showSelectOpenCashierDialog()
            binding.closeIv.id->{
                this.dismiss()
            }
            binding.openTableBtn.id->{
                onSubmit()
            }
        }
    }

    /**
     * Checks run in order: some menu must be chosen; if any non-standard menu is chosen, at least
     * one meal count must be positive and a duration must be set. A standard-menu-only selection
     * skips both of the last checks.
     */
    private fun onSubmit(){
        if (selectLevelProducts.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_cai_dan))
            return
        }
        val hasTableStandard = selectLevelProducts.any { !it.isNormal }
        val hasSelectedMeal = selectLevelProducts.flatMap { it.userList }.any { it.selectCount > 0 }
        if (hasTableStandard && !hasSelectedMeal) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_can_biao))
            return
        }
        if (hasTableStandard && timeValue <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_you_xiao_shi_zhang))
            return
        }

        // The list is copied, so later selection changes don't alter what the callback received;
        // the dialog stays open, and the caller controls dismissal and setSubmitting.
        callBack.invoke(
            this,
            selectLevelProducts.toList(),
            guestsCount,
            timeValue,
            remarkStr,
            openPersonId.ifEmpty { LoginCtrl.getInstance().getUserModel()?.cashierId ?: "" }
        )
    }
}
