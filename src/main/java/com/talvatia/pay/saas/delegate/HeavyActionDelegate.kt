/*
 * Drives the table-service flow: picking a desk, opening it (with guest count, opening cashier,
 * fee rules, set-meal levels or a joined sub-table), then routing to the cart, dish-confirm or
 * product-list screens, or creating an order directly. Most paths end in DataManager callbacks, so
 * results arrive asynchronously and each step continues inside the callback. The usual order is
 * selectDesk, then openDesk or executeOpenDesk, then selectDeskInfo, which refreshes the desk and
 * navigates. Shared state is the weakly held activity, the last table-picker callback, the
 * visible-table filters and the time of the last successful desk refresh.
 */
package com.talvatia.pay.saas.delegate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.AppGlobals
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.MyNumberDialog
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.ConfirmDishsActivity
import com.talvatia.pay.saas.activity.OrderCartActivity
import com.talvatia.pay.saas.activity.product.ProductListActivity
import com.talvatia.pay.saas.calc.AppCalcManager
import com.talvatia.pay.saas.cart.CartHelps
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.PickTableDialog
import com.talvatia.pay.saas.fragment.heavyMeal.OpenTableSelectRuleFragment
import com.talvatia.pay.saas.fragment.heavyMeal.OpenTableSelectStandardFragment
import com.talvatia.pay.saas.jarmodel.DetailStandardModel
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.listener.CustomCallBack
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.DeskActionWorkManager
import com.talvatia.pay.saas.manager.DeskStateManager
import com.talvatia.pay.saas.manager.OrderCacheManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.manager.TableCacheManager
import com.talvatia.pay.saas.message.BooleanMessage
import com.talvatia.pay.saas.message.ModelMessage
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.CashierInfoModel
import com.talvatia.pay.saas.model.DeskFeeRuleModel
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.LevelProductModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.params.InitDiglogParams
import com.talvatia.pay.saas.params.OrderParams
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.DateFormatCacher
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils
import com.talvatia.pay.translate.I18nUtils
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.EventBus
import com.talvatia.pay.saas.constants.MenuId

/**
 * Holds the activity only weakly, so every use goes through activityWrf.get() and may find it
 * gone. preSelectDish sends selectDeskInfo to ConfirmDishsActivity instead of the cart, and it
 * also keeps the member and cart from being cleared there.
 */
class HeavyActionDelegate(
    internal var activityWrf: WeakReference<BaseActivity?>,
    private var preSelectDish: Boolean
) {

    /**
     * Area ids of the tables listed in the stored visible-table key. Only loadCacheTableInfo
     * assigns it, and it is null when the key is empty or no listed table exists locally.
     */
    var canVisibleAreaSet: MutableSet<Long>? = null
        private set


    /**
     * Time in ms of the last successful desk-state fetch in selectDeskInfo. A later call within
     * 2000 ms of it skips the network request.
     */
    protected var loadDeskTime = 0L
    /**
     * Table termIds from the stored key that still exist in the local database. It is filled with
     * canVisibleAreaSet and handed to PickTableDialog as a filter.
     */
    var canVisibleList: MutableList<String>? = null
        private set
    /**
     * Only selectTableDialog assigns this, so it keeps the last picker's callback, or null. While
     * it is non-null, selectDeskInfo hands the refreshed desk to it instead of navigating.
     */
    private var mSelectTableCallBack: ((DeskInfoModel) -> Unit)? = null

    /**
     * 选择台位
     */
    @JvmOverloads
    fun selectTableDialog(
        makeOrder: Boolean,
        deskStatus: Array<String> = arrayOf("00", "02", "04", "01"),
        curDeskModel: DeskInfoModel? = null,
        callback: ((deskInfoModel: DeskInfoModel) -> Unit)? = null
    ) {
        // Nothing is shown if the activity has already been collected.
        if (activityWrf.get() == null) {
            return
        }

        // Stored before the dialog opens, so later selectDeskInfo calls see this caller's
        // callback.
        mSelectTableCallBack = callback
        // The dialog only lists desks in the given states. currentModel marks the desk being
        // changed from, if there is one.
        val dia = PickTableDialog(activityWrf.get() as Context, InitDiglogParams(0, deskStatus).apply {
            this.currentModel = curDeskModel
        })
        // The visible-table filter applies only when picking a desk to order on.
        // loadCacheTableInfo calls back synchronously, so the filter is set before show().
        if (makeOrder) {
            loadCacheTableInfo {
                dia.mCanVisibleList = canVisibleList
                dia.mCanVisibleAreaSet = canVisibleAreaSet
            }
        }
        // Only the first selected entry is used. The dialog is dismissed even when nothing was
        // selected.
        dia.setOnConfrimListener { dailog, checkedId, doubleSeatChecked, doubleSeat, yamashitaChecked ->

            if (dailog.isNotEmpty()) {

                val selectDeskModel = dailog[0] as DeskInfoModel
                // The seat count is reset and then carried over from the current desk, so moving
                // desks keeps the guest count.
                selectDeskModel.curSeatNum = 0
                if (curDeskModel != null) {
                    selectDeskModel.curSeatNum = curDeskModel.curSeatNum
                }

                // Checks the state of the desk being left, not the new one. Code "600002" sends
                // the user back to the main screen, and any other result goes on to selectDesk
                // without the reservation check.
                DataManager.getInstance().saasDeskState(curDeskModel?.termId) { status ->
                    if (status.code == "600002") { //台位状态已改变
                        backMainActivity()
                        return@saasDeskState
                    }
                    selectDesk(false, null, selectDeskModel)
                }
            }
            dia.dismiss()
        }
        dia.show()
    }


    /*
     * 选择台位 跳转
     */
    fun selectDesk(checkReserve: Boolean, userModel: UserModel?, model: DeskInfoModel) {

        // Runs in the activity's lifecycleScope, so the suspend lookups below are cancelled with
        // the activity.
        activityWrf.get()?.also {
            it.lifecycleScope.launch {
                XLog.d(TAG + "selectDesk 选择桌台 " + model.tableNm + " ")
                // A desk not in state "00" is treated as already open and only refreshed. A join
                // request always takes the opening path, whatever the parent desk's state.
                if ("00" != model.tableState && !model.isFromJoinTable) {
                    model.isFirstOpenDesk = false
                    selectDeskInfo(model)
                } else {

                    // Opening needs a permission that differs between the phone POS build and
                    // other builds. Without it, the method stops with a toast.
                    if (!AppPermissionHelps.actionCheckPermission(if (LMAppConfig.isPhonePosProject) MenuId.CASHIER_OPEN_TABLE_ID else "501131")) {
                        activityWrf.get()?.showToast(I18nUtils.getString(R.string.dang_qian_zhang_hao_wu_kai_tai_quan_xian))
                        return@launch
                    }


                    // When reservations exist for the desk, the reservation list is shown first.
                    // Its callback re-enters selectDesk with checkReserve false, so the list is
                    // not shown again.
                    if (checkReserve && DeskStateManager.getInstance()
                            .getReserveTableCount(model.termId) > 0
                    ) {
                        DialogUtils.showDeskReserveListDialog(
                            activityWrf.get() as Activity?,
                            model
                        ) {
                            selectDesk(false, userModel, model)
                        }
                    } else if (SqliteProductManager.getInstance().hasTableLevel() && !LMAppConfig.isZZTQProject) {
                        showOpenTableSelectStandard(model)
                    } else {
                        // The fee-rule path needs a temporary product. It is read locally or
                        // created on the server, and a null result stops the flow with a toast.
                        if ((LoginCtrl.getInstance().getUserModel()?.isCanOpenTableRule() == true || LMAppConfig.isZZTQProject)) {
                            try {
                                val target = getTempProduct()
                                if (target == null) {
                                    AppInfoUtils.toast(I18nUtils.getString(R.string.wei_huo_qu_dao_lin_shi_shang_pin_dqing_que_ren_i))
                                    return@launch
                                }

                                // Suspends until the server returns the fee rules for this desk.
                                // Any exception from either lookup lands in the catch below.
                                val list = loadDeskFeeRule(model.termId)
                                // With rules, the cart is emptied and the rule picker is shown.
                                // Its FeeRuleOpenDeskHandler continues the opening, while an empty
                                // rule list opens the desk directly.
                                if (list.isNotEmpty()) {
                                    // 开台收费规则
                                    activityWrf.get()?.supportFragmentManager?.also { fm ->
                                        // 清空购物车中的商品
                                        ShopCartManager.getInstance().clearProducts(false)
                                        val selectRelu =
                                            OpenTableSelectRuleFragment.newInstance().apply {
                                                initData(model, list)
                                            }

                                        // The callback is attached after showNow, which is still
                                        // before any user choice can be delivered.
                                        selectRelu.showNow(fm, "select_relu")
                                        selectRelu.callBack =
                                            FeeRuleOpenDeskHandler(this@HeavyActionDelegate, model)
                                    }
                                } else {
                                    openDesk(model)
                                }
                            } catch (e: Throwable) {
                                XLog.i("excp: " + e.message)
                                AppInfoUtils.toast(I18nUtils.getString(R.string.huo_qu_zhuo_tai_gui_ze_shi_bai_dqing_dao_shou_yin_ji_duan_kai_tai))
                            }
                        } else {
                            openDesk(model)
                        }
                    }
                }
            }
        }


    }


    /*
     * 显示开台是否选标准餐
     */
    private fun showOpenTableSelectStandard(model: DeskInfoModel) {
        // Starts the standard picker with the desk's current guest count. It is shown on
        // ActivityManager's current activity rather than the weakly held one.
        val fragment = OpenTableSelectStandardFragment()
        fragment.setInitialGuestsCount(model.curSeatNum)
        fragment.callBack = OpenTableStandardConfirmHandler(model, this)
        ActivityManager.getInstance().currentActivity?.supportFragmentManager?.also { fm ->
            fragment.showNow(fm, "select_relu")
        }
    }

    /**
     * Log prefix used by the XLog calls in this class.
     */
    val TAG = "HeavyActionDelegate"

    /**
     * Reuses the standard picker to change the set meal of an existing order. The AtomicReference
     * lets the handler replace the order it works on between confirmations.
     */
    fun onChangeStandardAction(desk: DeskInfoModel, order: OrderModel) {
        val activity = activityWrf.get() ?: return
        val fragment = OpenTableSelectStandardFragment()
        fragment.setChangeStandardOrder(order)
        val orderRef = AtomicReference<OrderModel?>(order)
        fragment.callBack = ChangeStandardConfirmHandler(activity, desk, orderRef, order)
        fragment.showNow(activity.supportFragmentManager, "change_order_standard")
    }


    /**
     * The desk's pending cart lines are cleared before any opening path runs.
     */
    private fun openDesk(model: DeskInfoModel) {
        DeskActionWorkManager.getInstance().clearCartProductList(model)
        // Desks coming from a reservation open at once with the reserved seat count and
        // forceOpenTable true, skipping the guest-count prompt.
        if (model.isFromReserve) {
            executeOpenDesk(model, model.seatNum, true, resolveOpenCashierId(model))
        } else {
            // The guest-count keypad is shown only when the local config asks for it and no count
            // is known yet (curSeatNum below 1).
            if (SSAppConfig.getLocalConfig().isOpenDeskInputNum && model.curSeatNum < 1) {
                // The chosen opening cashier is held in AtomicReferences, so
                // OpenDeskPersonSelectHandler can replace it from the extra selector before
                // confirm reads it.
                val cashierId = AtomicReference<String?>(resolveOpenCashierId(model))
                val cashierName = AtomicReference<String?>(resolveOpenCashierName(model))
                keyBoardDialog
                    .changeSceneType(SceneType.DESK_GUEST_INPUT)
                    .creat(KeyBoardDialogType.POP)
                    .setFirstTitleLeftName(I18nUtils.getString(R.string.payview_input_meal_number2))
                    .setIsDecimalInput(false).setNoShowPoint(true).setEtSecondTitleLeftResult("0")
                    .setMaxNumber("999")
                    .showExtraSelector(
                        I18nUtils.getString(R.string.kai_tai_ren),
                        cashierName.get(),
                        R.mipmap.icon_right_jian
                    ) {
                        // Tapping the opening-person row picks a cashier or guide according to the
                        // commission mode.
                        selectOpenPersonByMode(
                            OpenDeskPersonSelectHandler(cashierId, cashierName, this@HeavyActionDelegate)
                        )
                    }
                    .setConfirmClickListener {
                        // Integer input up to 999. An empty entry keeps the dialog open with a
                        // toast.
                        val mealNum: String = it.getSecondTitleLeftBottomNum()
                        if (TextUtils.isEmpty(mealNum)) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_kai_tai_ren_shu_i))
                            return@setConfirmClickListener
                        }
                        it.dismissWithAnimation()
                        if (model.isFromJoinTable) {
                            // A join request opens a new sub-table, and otherwise the desk itself
                            // is opened, both with the cashier chosen in the dialog.
                            openSubDesk(model, mealNum.toLong(), false, cashierId.get()!!)
                        } else {
                            executeOpenDesk(model, mealNum.toLong(), false, cashierId.get()!!)
                        }
                    }
                    .showWithDialog()
            } else {
                // Without the prompt, the guest count is at least 1, so curSeatNum 0 opens with 1
                // guest and curSeatNum 4 with 4.
                val cashierId = resolveOpenCashierId(model)
                val guest = model.curSeatNum.coerceAtLeast(1)
                if (model.isFromJoinTable) {
                    openSubDesk(model, guest, false, cashierId)
                } else {
                    executeOpenDesk(model, guest, false, cashierId)
                }
            }
        }
    }

    /** 台位默认开台人 */
    private fun getDefaultOpenCashier(model: DeskInfoModel): CashierInfoModel? =
        DataManager.getInstance().getCashierInfoById(resolveOpenCashierId(model))

    /**
     * Prefers a non-blank opening cashier on the desk, then the logged-in cashier id, and
     * otherwise an empty string.
     */
    private fun resolveOpenCashierId(model: DeskInfoModel): String =
        model.openCashierId?.takeIf { it.isNotBlank() } ?: LoginCtrl.getInstance().userModel?.cashierId.orEmpty()

    /**
     * Name of the desk's default cashier from DataManager, falling back to the login name, then to
     * an empty string.
     */
    private fun resolveOpenCashierName(model: DeskInfoModel): String =
        getDefaultOpenCashier(model)?.cashierName
            ?: LoginCtrl.getInstance().userModel?.loginName.orEmpty()

    /**
     * 按提成模式选择开台人，选中结果通过回调返回；非提成模式时直接回传本机登录信息。
     */
    fun selectOpenPersonByMode(callback: (cashierId: String, cashierName: String, fromCach: Boolean) -> Unit) {
        // Does nothing if the activity is gone, so the callback may never run.
        val ac = activityWrf.get() ?: return
        val local = SSAppConfig.getLocalConfig()
        // Logged-in cashier id and login name, used as the preselection and as the non-commission
        // result.
        val defC = LoginCtrl.getInstance().userModel?.cashierId.orEmpty()
        val defN = LoginCtrl.getInstance().userModel?.loginName.orEmpty()
        // Cashier commission mode is checked before guide commission. The third callback argument
        // is true only when a choice came from a picker.
        when {
            local.isCashierCommissionMode -> {
                DialogUtils.selectCashierDialog(ac as Activity, null, defC, false) { m ->
                    callback(m.cashierId, m.cashierName, true)
                }
            }
            local.isShoppingGuideCommissionMode -> {
                DialogUtils.selectMechanicDialog(ac as Activity, null) { m ->
                    callback(m.mechanicId, m.userName, true)
                }
            }
            else -> callback(defC, defN, false)
        }
    }

    /**
     * Flags the desk as a join, which makes selectDesk take the opening path and openDesk route to
     * openSubDesk.
     */
    fun onJoinDeskAction(model: DeskInfoModel?) {
        model ?: return
        model.isFromJoinTable = true
        selectDesk(false, LoginCtrl.getInstance().userModel, model)
    }


    /**
     * Creates or fetches a sub-table of model on the server, then opens that sub-table with the
     * given guest count and cashier.
     */
    internal fun openSubDesk(
        model: DeskInfoModel,
        count: Long,
        forceOpenTable: Boolean,
        openCashierId: String,
        selectRuleOpenTablesuccessCallBack: ((DeskInfoModel) -> Unit)? = null
    ) {
        // The parent's join flag is cleared before the request. The flag is set on the returned
        // sub-table instead.
        model.isFromJoinTable = false
        // The callback dismisses the shared loading dialog first. A failure ends with the server
        // message as a toast.
        DataManager.getInstance().getSubTableListOrAdd(model) { status ->
            ActivityManager.getInstance().dismissDialog()
            if (!status.success) {
                AppInfoUtils.toast(status.msg)
                return@getSubTableListOrAdd
            }

            // The sub-table inherits the cashier, set-meal flag, remarks and buffet end time. Its
            // join flag makes a successful executeOpenDesk finish in openSubDeskSuccess.
            val targetModel = status.obj as DeskInfoModel
            targetModel.openCashierId = openCashierId
            targetModel.hasNormalStandard = model.hasNormalStandard
            targetModel.tableRemarks = model.tableRemarks
            targetModel.eatEndTime = model.eatEndTime
            targetModel.isFromJoinTable = true
            executeOpenDesk(
                targetModel,
                count,
                forceOpenTable,
                openCashierId,
                selectRuleOpenTablesuccessCallBack
            )
        }
    }


    /**
     * Finishes a sub-table opening: clears the join flag and makes the sub-table the working desk.
     */
    private fun openSubDeskSuccess(model: DeskInfoModel) {
        model.isFromJoinTable = false
        DeskActionWorkManager.getInstance().deskInfoModel = (model)
        // If the product list is already on screen, it is told to switch desks through an event.
        // Otherwise the cart screens are closed, the cart is emptied and the product list opens
        // for this desk.
        if (ActivityManager.getInstance().currentActivity is ProductListActivity) {
            //如果当前 页面是 点单模块 需要更新并发送购物车
            EventBusHelp.post(ModelMessage(MessageType.NOT_CONFIRM_DISH_CHANGE_DESK, model))
        } else {
            ActivityManager.getInstance().removeActivity(OrderCartActivity::class.java)
            ActivityManager.getInstance().removeActivity(ConfirmDishsActivity::class.java)
            ShopCartManager.getInstance().clearProducts()
            ActivityManager.getInstance().currentActivity
                .startActivity(ProductListActivity::class.java, model )
        }
    }


    /**
     * Turns the callback-based fee-rule request into a suspend call. LoadDeskFeeRuleCallback
     * resumes the continuation with the list or an error.
     */
    private suspend fun loadDeskFeeRule(termId: String): List<DeskFeeRuleModel> {
        return suspendCancellableCoroutine { continuation ->
            DataManager.getInstance().loadTableFeeRule(
                termId,
                LoadDeskFeeRuleCallback(continuation  )
            )
        }
    }


    /**
     * Returns the locally stored temporary product at once. When there is none, it asks the server
     * to add one and suspends until GetTempProductCallback resumes.
     */
    private suspend fun getTempProduct(): ProductModel? {
        return suspendCancellableCoroutine { continuation ->
            var tempGoodsModel = SqliteProductManager.getInstance().findTempProduct()
            if (tempGoodsModel == null) {

                DataManager.getInstance().addTempGoods(GetTempProductCallback(continuation))


            } else {
                continuation.resume(tempGoodsModel)

            }
        }
    }


    /**
     * Loads cached order and desk data, refreshes the desk from the server, and then routes to the
     * picker callback, the dish-confirm screen or the cart.
     */
    internal fun selectDeskInfo(selectDeskModel: DeskInfoModel) {
        val termId = selectDeskModel.termId
        // The current member is captured before clearing, so the preSelectDish path can restore it
        // later.
        var vipInfoModel: MemberInfoModel? = AppCalcManager.getInstance().memberInfoModel

        // A plain desk selection starts from an empty cart and no member.
        if (!preSelectDish && mSelectTableCallBack == null) {
            // 清空会员信息和购物车，防止脏数据
            vipInfoModel = null
            ShopCartManager.getInstance().clearProducts()
        }

        // 1.读取缓存的订单信息
        OrderCacheManager.loadCacheBefour()
        // 2.读取缓存的台位信息
        OrderCacheManager.loadHeavyCache(selectDeskModel)
        // 3.判断是否需要刷新台位
        if (System.currentTimeMillis() - loadDeskTime < 2 * 1000) {
            XLog.i(TAG, "距离上次刷新桌台时间太近，终止网络请求")
            return
        }

        DataManager.getInstance().saasDeskState(termId, object : OnDataListener<DeskInfoModel> {
            override fun callBack(status: HttpStatus<DeskInfoModel>) {
                // If the activity still exists but reports it is no longer alive, only the loading
                // dialog is closed. A collected activity does not stop the callback.
                if (activityWrf.get() != null) {
                    if (activityWrf.get()?.isActivityExist == false) {
                        ActivityManager.getInstance().dismissDialog()
                        return
                    }
                }


                val obj = status.obj
                if (status.success && obj is DeskInfoModel) {
                    // Only a successful fetch starts the 2-second throttle window.
                    loadDeskTime = System.currentTimeMillis()
                    val model = obj as DeskInfoModel

                    // The server's remarks are empty but the local desk has some, so the local
                    // value is copied onto the server model and saved locally.
                    if (TextUtils.isEmpty(model.getTableRemarks()) && !TextUtils.isEmpty(
                            selectDeskModel.getTableRemarks()
                        )
                    ) {
                        //后台台位信息没配置餐桌号的话就把本地的餐桌号配置到台位信息上
                        model.setTableRemarks(selectDeskModel.getTableRemarks())
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(model)
                    }


                    // A desk the server reports in state "00" is not navigated to. Only the
                    // loading dialog is closed.
                    if ("00" == model.tableState) {
                        ActivityManager.getInstance().dismissDialog()

                        return
                    }

                    // The picker callback gets the refreshed server model, and no navigation
                    // happens here.
                    if (mSelectTableCallBack != null) {
                        //自定义回调处理
                        if (mSelectTableCallBack != null) {
                            (mSelectTableCallBack as (deskInfoModel: DeskInfoModel) -> Unit).invoke(
                                model
                            )
                        }

                    } else if (preSelectDish) {
                        // Restores the member captured above and refreshes the table cache with
                        // the desk's stored order and that member.
                        if (vipInfoModel != null) {
                            AppCalcManager.getInstance().memberInfoModel = vipInfoModel
                            TableCacheManager.getInstance().refreshCacheModel(
                                selectDeskModel,
                                SqliteProductManager.getInstance()
                                    .findOrder(selectDeskModel.getActionId()),
                                vipInfoModel,
                                null
                            )
                        }

                        // Opens ConfirmDishsActivity with tab index 1 and the refreshed desk, then
                        // finishes the current activity.
                        val intent = Intent(activityWrf.get() as Context, ConfirmDishsActivity::class.java)
                        intent.putExtra("_index", 1)
                        model.isFirstOpenDesk = selectDeskModel.isFirstOpenDesk
                        intent.putExtra("_model", model)
                        activityWrf.get()?.startActivity(intent)
                        activityWrf.get()?.finish()
                    } else {

                        //跳转到购物车页面
                        model.isFirstOpenDesk = selectDeskModel.isFirstOpenDesk
                        // isFirstOpenDesk is copied from the local model because the server model
                        // does not carry it.
                        val localConfig = SSAppConfig.getLocalConfig()
                        // 收银员提成模式且点单需选提成人时先选人，否则直接进购物车
                        if (localConfig.isCashierCommissionMode
                            && localConfig.isOrderSelectCommissionPerson
                        ) {
                            // When both the cashier commission mode and order-time person
                            // selection are on, the cart opens only after OpenOrderCartHandler
                            // receives the chosen person.
                            selectOpenPersonByMode(
                                OpenOrderCartHandler(this@HeavyActionDelegate, model)
                            )
                        } else {
                            activityWrf.get()?.startActivity(OrderCartActivity::class.java, model)
                        }

                    }
                } else {
                    // On failure the server message is shown and the loading dialog closed.
                    activityWrf.get()?.toast(status.msg)
                    ActivityManager.getInstance().dismissDialog()
                }
            }

        })
    }

    /**
     * 开台
     */
    @JvmOverloads
    fun openDesk(
        model: DeskInfoModel,
        count: Long,
        forceOpenTable: Boolean = false,
        selectRuleOpenTablesuccessCallBack: ((DeskInfoModel) -> Unit)? = null
    ) {
        // Public entry point that opens a desk with the desk's resolved default cashier.
        executeOpenDesk(
            model,
            count,
            forceOpenTable,
            resolveOpenCashierId(model),
            selectRuleOpenTablesuccessCallBack
        )
    }

    /**
     * 以指定的开台人开台
     */
    internal fun executeOpenDesk(
        model: DeskInfoModel,
        count: Long,
        forceOpenTable: Boolean,
        openCashierId: String,
        selectRuleOpenTablesuccessCallBack: ((DeskInfoModel) -> Unit)? = null
    ) {
        // Only desks in state "00" can be opened. Any other state stops with a toast before a
        // request is sent.
        if ("00" != model.tableState) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_zhuo_tai_bu_shi_kong_xian_de_i))
            return
        }
        // Guest count, opening time and cashier are written onto the model before the request, so
        // they are sent with it.
        model.curSeatNum = count
        model.openTm = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(Date())
        model.openCashierId = openCashierId
        //1.清除缓存的购物车信息
        TableCacheManager.getInstance().clearHeavyCache(model.termId)
        // The table's cached cart is dropped before the server opens the desk.
        DataManager.getInstance().saasOpenDesk(forceOpenTable, model) { status ->
            if (status.success) {
                // Marks the first opening so later screens can tell a new desk from a resumed one.
                // The reservation is then applied, and desk lists are told to refresh.
                model.isFirstOpenDesk = true
                DeskActionWorkManager.getInstance().applyDeskReserve(model)
                //通知刷新台位
                EventBus.getDefault().post(BooleanMessage(MessageType.UPDATE_DESK, true))

                // A caller-supplied callback takes over after success. Otherwise a joined
                // sub-table goes to openSubDeskSuccess and a normal desk goes to selectDeskInfo.
                if (selectRuleOpenTablesuccessCallBack != null) { //选择规则 开台成功
                    selectRuleOpenTablesuccessCallBack(model)
                } else {
                    if (model.isFromJoinTable) {
                        openSubDeskSuccess(model)
                    } else {
                        //跳转购物车
                        selectDeskInfo(model)
                    }
                }

            } else {
                // Code "600002" means the state changed. The desk state is fetched again, a desk
                // refresh is broadcast, and the user is told to retry.
                if ("600002" == status.code) {
                    DataManager.getInstance().saasDeskState(model.termId) { status ->
                        //通知刷新台位
                        EventBus.getDefault()
                            .post(BooleanMessage(MessageType.UPDATE_DESK, true))
                        activityWrf.get()?.showToast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_zhong_xin_shua_xin_dqing_zhong_shi))
                    }
                } else {
                    // Other failures show the message and pass the status to the shared HTTP error
                    // handling.
                    activityWrf.get()?.showToast(status.msg)
                    ActivityManager.getInstance().handleHttpError(status)
                }
            }

        }
    }


    /*
     * 显示桌台详情信息
     */
    fun hasChildTableList(userModel: UserModel?, deskInfoModel: DeskInfoModel): Boolean {

        // Looks up child tables in states "01", "02" or "04". With none, it falls straight through
        // to selectDesk and returns false.
        val deskList = SqliteProductManager.getInstance().findDeskChildList(
            deskInfoModel.termId, "01", "02", "04"
        )

        if (deskList == null || deskList.size < 1) {
            // Reservation checking is skipped only for desks that come from a reservation.
            selectDesk(!deskInfoModel.isFromReserve, userModel, deskInfoModel)
            return false
        }

        // The parent desk, if stored locally, is placed first in the list shown to the user.
        val td = SqliteProductManager.getInstance().findDeskInfo(deskInfoModel.termId)
        td?.let { deskList.add(0, td) }
        // ChildTableSeatNumHandler runs on each entry, and the open-time text is formatted before
        // the dialog shows.
        updateTime(deskList, ChildTableSeatNumHandler(deskInfoModel))

        // The chosen entry inherits the parent's reservation flag, opening cashier and seat count,
        // then goes through selectDesk.
        DialogUtils.showDeskChildDialog(activityWrf.get(), deskList) {
            it.isFromReserve = deskInfoModel.isFromReserve
            it.openCashierId = deskInfoModel.openCashierId
            it.seatNum = deskInfoModel.seatNum
            selectDesk(!deskInfoModel.isFromReserve, userModel, it)
        }
        return true
    }

    /*
     * 更新桌台信息
     */
    private val calendar = Calendar.getInstance()
    /**
     * The calendar and formatter are shared instance fields, reused by every updateTime call.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * For each desk, it runs the optional callback and then turns openTm ("yyyy-MM-dd HH:mm:ss")
     * into openTimeStr through StringHelp.formatDate.
     */
    @JvmOverloads
    fun updateTime(deskList: List<DeskInfoModel>?, callback: ((DeskInfoModel) -> Unit)? = null) {

        if (deskList == null || deskList.isEmpty()) return

        deskList.forEach { model ->

            try {
                // The callback runs before parsing, so it still applies to desks whose openTm
                // fails to parse. Errors are swallowed per desk, so the remaining desks are still
                // processed.
                callback?.invoke(model)
                calendar.time = dateFormat.parse(model.openTm)
                model.openTimeStr = StringHelp.formatDate(calendar.timeInMillis)
            } catch (e: Exception) {

            }

        }

    }

    /**
     * Applies only in the desk build. It rebuilds canVisibleList and canVisibleAreaSet from the
     * stored comma-separated termIds, and the callback always runs afterwards.
     */
    fun loadCacheTableInfo(callback: CustomCallBack) {
        if (LMAppConfig.isDeskProject) {
            val saveTableKey = LMAppConfig.saveTableKey
            val cacheTableInfo = MmkvUtil.get(saveTableKey, "") ?: ""
            XLog.i("  loadCacheTableInfo $cacheTableInfo   findDeskInfoList : ${SqliteProductManager.getInstance().findDeskInfoList().size}")
            if (!TextUtils.isEmpty(cacheTableInfo)) {
                // Empty pieces are dropped, so a stored value such as ",A,C" yields [A, C].
                val list = cacheTableInfo.split(",").filter { it.isNotEmpty() }

                XLog.i("  loadCacheTableInfo $cacheTableInfo  list :$list ")

                // Both collections are rebuilt from scratch each time. Ids with no local desk are
                // only logged.
                canVisibleAreaSet = LinkedHashSet<Long>()
                canVisibleList = mutableListOf()
                for (termId in list) {
                    val deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(termId)
                    if (deskInfoModel != null) {

                        canVisibleList?.add(termId)
                        canVisibleAreaSet?.add(deskInfoModel.areaId)


                    } else {
                        XLog.i("  本设备没有这桌台 ：$termId $deskInfoModel")

                    }


                }
                // When some ids were dropped, the stored value is rewritten with the survivors.
                // For example, "A,B,C" with B missing locally is stored again as ",A,C", and the
                // leading comma is dropped by the filter above.
                if (canVisibleList!!.size < list.size) {
                    val sb = StringBuilder()
                    canVisibleList?.apply {
                        for (termId in this) {
                            if (!TextUtils.isEmpty(termId)) {
                                sb.append(",")
                            }
                            sb.append(termId)
                        }
                    }


                    XLog.i(" save ：” loadCacheTableInfo canVisibleList  $canVisibleList  canVisibleAreaSet $canVisibleAreaSet")
                    MmkvUtil.put(LMAppConfig.saveTableKey, sb.toString())
                }
                // An empty result becomes null, which the table picker receives as "no filter".
                if (canVisibleList!!.isEmpty()) {
                    canVisibleList = null
                }
                if (canVisibleAreaSet!!.isEmpty()) {
                    canVisibleAreaSet = null
                }
            } else {
                canVisibleList = null
                canVisibleAreaSet = null
            }
        }
        callback.callback()
    }


    /**
     * Built once, on first use, with whichever activity the weak reference holds at that moment.
     */
    internal val keyBoardDialog: MyNumberDialog by lazy {
        MyNumberDialog(activityWrf.get() as Activity)
    }

    /**
     * 创建新订单
     */
    internal fun createOrder(deskInfoModel: DeskInfoModel) {
        // Builds and submits a new pre-order for the desk: default products, the table charge
        // line, discount 100 and settle-list printing.
        XLog.i("休闲模式开台选规则-创建订单 " + deskInfoModel.eatingModel)
        val params = OrderParams()
        params.isHeavy = true
        params.tableTalvatiaId = deskInfoModel.termId
        params.tableTermName = deskInfoModel.tableNm
        params.tableRemarks = deskInfoModel.tableRemarks
        params.guestsCount = deskInfoModel.curSeatNum
        params.isPreOrder = true
        params.detailList.clear()
        params.mealCode = ""
        params.orderModel =
            DeskStateManager.getInstance().getEatingModelByAreaId(deskInfoModel.areaId)
        // The cart is emptied and refilled with the desk's default products, which are then copied
        // into the order lines.
        ShopCartManager.getInstance().clearProducts()
        CartHelps.addDefaultProducts(deskInfoModel)
        val proList: List<CartProductModel> = ShopCartManager.getInstance().newProductList
        if (proList.isNotEmpty()) {
            CartHelps.orderProductToParams(proList, deskInfoModel, null, params)
        }
        // The table charge fee, when there is one, is added as an extra line.
        val chargeFee =
            DeskActionWorkManager.getInstance().getTableChargeFeeParam(deskInfoModel, null)
        if (chargeFee != null) {
            params.detailList.add(chargeFee)
        }
        params.cashierDisAmt = ShopCartManager.getInstance().newDisAmt
        params.orderDisAmt = ShopCartManager.getInstance().newDisAmt
        params.cashierDiscount = 100.0
        params.isPrintSettleList = "1"
        // The loading dialog is dismissed on both success and failure.
        DataManager.getInstance().saasCreateOrder(params) { status ->
            if (status.success) {
                val model = status.obj as OrderModel
                XLog.i("休闲模式 -- 创建订单 单号：" + model.orderModel)
                ActivityManager.getInstance().removeActivity(OrderCartActivity::class.java)
                // 500 ms later, the desk is marked "02" with the new order number and saved
                // locally. The ZZTQ build then broadcasts a table update, and other builds open
                // the cart for the desk.
                activityWrf.get()?.mRootView?.postDelayed(
                    {
                        deskInfoModel.tableState = "02"
                        deskInfoModel.orderNo = model.orderNo
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel)

                        if (LMAppConfig.isZZTQProject) {

                            EventBusHelp.post(
                                BaseMessage(
                                    MessageType.TQ_TABLE_INFO_UPDATE
                                )
                            )

                        } else {

                            activityWrf.get()?.startActivity(
                                OrderCartActivity::class.java,
                                deskInfoModel
                            )
                        }

                    },
                    500
                )
            } else {
                AppInfoUtils.toast(status.msg)
            }
            ActivityManager.getInstance().dismissDialog()
        }
    }

    /**
     * 创建套餐订单
     */
    internal fun createStandardOrder(
        dialog: OpenTableSelectStandardFragment,
        deskInfoModel: DeskInfoModel,
        selectLevelProducts: List<LevelProductModel>
    ) {
        // Same as createOrder, without the charge-fee line. It adds buffet time limits and
        // set-meal lines from the chosen level products.
        XLog.i("自助餐-创建订单 " + deskInfoModel.eatingModel)
        val params = OrderParams()
        params.isHeavy = true
        params.tableTalvatiaId = deskInfoModel.termId
        params.tableTermName = deskInfoModel.tableNm
        params.tableRemarks = deskInfoModel.tableRemarks
        params.guestsCount = deskInfoModel.curSeatNum
        // Buffet limits run from now until the desk's eatEndTime, and they are set only when
        // eatEndTime is positive.
        if (deskInfoModel.eatEndTime > 0) {
            params.buffetStartTimeLimit =
                DateFormatUtils.long2Str(System.currentTimeMillis(), true, true)
            params.buffetEndTimeLimit =
                DateFormatUtils.long2Str(deskInfoModel.eatEndTime, true, true)
        }
        params.isPreOrder = true
        params.detailList.clear()
        params.mealCode = ""
        params.orderModel =
            DeskStateManager.getInstance().getEatingModelByAreaId(deskInfoModel.areaId)
        ShopCartManager.getInstance().clearProducts()
        CartHelps.addDefaultProducts(deskInfoModel)
        val proList: List<CartProductModel> = ShopCartManager.getInstance().getNewProductList()
        if (proList.isNotEmpty()) {
            CartHelps.orderProductToParams(proList, deskInfoModel, null, params)
        }
        params.cashierDisAmt = ShopCartManager.getInstance().newDisAmt
        params.orderDisAmt = ShopCartManager.getInstance().newDisAmt
        params.cashierDiscount = 100.0
        params.isPrintSettleList = "1"
        // Sent as "1" when any chosen level is a normal standard, and "0" otherwise.
        params.hasNormalStandard = selectLevelProducts.any { it.isNormal }.let {
            if (it) 1 else 0
        }.toString()
        // Each selection with a positive count on a non-normal level becomes a fixed-price
        // STANDARD_GOODS line. A level with selections counted 2 and 0 adds a single line with
        // goodsNumber 2.0.
        selectLevelProducts.filter { it.isNormal.not() }.forEach { levelProductModel ->
            for (userProductModel in levelProductModel.userList) {
                if (userProductModel.selectCount > 0) {
                    params.detailList.add(OrderParams.ProductParam().apply {
                        detailType = "STANDARD_GOODS"
                        goodsCashierDiscount = 100.0
                        cashierDisPrice = userProductModel.standardGoodsPrice
                        goodsMemberPrice = userProductModel.standardGoodsPrice
                        goodsPrice = userProductModel.standardGoodsPrice
                        goodsNumber = userProductModel.selectCount.toDouble()
                        detailStandardData = DetailStandardModel(levelProductModel, userProductModel)
                        goodsId = levelProductModel.goodsId
                        goodsName = userProductModel.mealStdName
                        isFixedPriceGoods = "1"
                        dishPrintState = "1"
                    })
                }
            }


        }
        DataManager.getInstance().saasCreateOrder(params) { status ->
            if (status.success) {
                // The standard picker closes only on success, so after a failure it stays open for
                // another try.
                dialog.dismiss()
                val model = status.obj as OrderModel
                // The created order becomes the cached current order before the screens change.
                OrderCacheManager.orderModel = model
                ActivityManager.getInstance().removeActivity(OrderCartActivity::class.java)
                activityWrf.get()?.mRootView?.postDelayed(
                    {
                        deskInfoModel.tableState = "02"
                        deskInfoModel.orderNo = model.orderNo
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel)


                        if (LMAppConfig.isZZTQProject) {

                            EventBusHelp.post(
                                BaseMessage(
                                    MessageType.TQ_TABLE_INFO_UPDATE
                                )
                            )

                        } else {

                            activityWrf.get()?.startActivity(
                                OrderCartActivity::class.java,
                                deskInfoModel
                            )
                        }


                    },
                    500
                )
            } else {
                AppInfoUtils.toast(status.msg)
            }
            ActivityManager.getInstance().dismissDialog()
        }
    }

    /**
     * Warns that the desk state changed, then after 500 ms opens the main activity and empties the
     * cart (called with false).
     */
    private fun backMainActivity() {
        AppInfoUtils.toast(FyRes.getString(R.string.toast_desk_stats_hint))
        ActivityManager.getInstance().currentActivity.window.decorView.postDelayed({
            ActivityManager.getInstance().currentActivity.startActivity(AppGlobals.mainAct)
            ShopCartManager.getInstance().clearProducts(false)
        }, 500)
    }


}
