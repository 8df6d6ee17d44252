/*
 * Runs the cashier's checkout panel: it shows an order's amounts, discounts, member and coupon
 * details, lists the payment methods, and takes a chosen method through order confirmation to
 * payment. Amounts come from the shared AppCalcManager: refreshOrderAll or refreshPayAmt
 * recalculates, then updatePayAmtUI copies orderDisCalcRspData into the widgets, the coupon and
 * pay-record lists, the submit button and the local cache. A pay-type tap goes through isCanPay
 * and per-type dialogs to onOrderPayOrder, swithConfirmOrder, requestConfirmOrder and orderGoPay,
 * and server replies come back through setNewOrderModel. DMF orders take a read-only branch that
 * uses the order's own amounts and re-reads the order before paying. initData must run first: it
 * sets the lateinit activity, loads pay types and clears isLoading, and it creates
 * cashierActionWork and bankCardPayDelegate on a later post, while main-looper Handler messages
 * debounce recalculation and light-order caching.
 */
package com.talvatia.pay.saas.views.cashier

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.elvishew.xlog.XLog
import com.luck.picture.lib.utils.DoubleUtils
import com.talvatia.pay.baselibrary.ui.FyBaseActivity
import com.talvatia.pay.device.utils.Log
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.QueryMemberActivity
import com.talvatia.pay.saas.activity.webviewAc.WebViewFuncActivity
import com.talvatia.pay.saas.adapter.NewPayTypeAdapter
import com.talvatia.pay.saas.adapter.OrderPayListAdapter
import com.talvatia.pay.saas.adapter.PayGroupListAdapter
import com.talvatia.pay.saas.adapter.TaxFeeAdapter
import com.talvatia.pay.saas.calc.AppCalcManager
import com.talvatia.pay.saas.calc.AppCalcUtils
import com.talvatia.pay.saas.calc.CopyBeanUtils
import com.talvatia.pay.saas.cart.CartHelps
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.constants.ProductConst
import com.talvatia.pay.saas.constants.VerifyAction
import com.talvatia.pay.saas.data.ConstHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ViewCashierMoreOperateBinding
import com.talvatia.pay.saas.databinding.ViewCashierOrderDisInfoBinding
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.InputOrderAmtDialog
import com.talvatia.pay.saas.dialog.OrderCreditDialog
import com.talvatia.pay.saas.dialog.OrderOnePayInfoDialog
import com.talvatia.pay.saas.dialog.PayCouponDialog
import com.talvatia.pay.saas.dialog.TaxFeeDetailDialog
import com.talvatia.pay.saas.fragment.member.VipOrderCasiherDialog
import com.talvatia.pay.saas.jarmodel.DBOrderModel
import com.talvatia.pay.saas.jarmodel.DiscountItemModel
import com.talvatia.pay.saas.jarmodel.GroupPayModel
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.OrderPayModel
import com.talvatia.pay.saas.jarmodel.PayCouponListModel
import com.talvatia.pay.saas.jarmodel.PayTypeModel
import com.talvatia.pay.saas.jarmodel.TableCacheModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.listener.Callback
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.AppCouponManager
import com.talvatia.pay.saas.manager.DeskActionWorkManager
import com.talvatia.pay.saas.manager.DeskStateManager
import com.talvatia.pay.saas.manager.OrderCacheManager
import com.talvatia.pay.saas.manager.OrderManager
import com.talvatia.pay.saas.manager.PayQueryManager
import com.talvatia.pay.saas.manager.PrintManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.manager.TableCacheManager
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.MechanicModel
import com.talvatia.pay.saas.model.OrderAccountModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.model.VerityBalanceModel
import com.talvatia.pay.saas.nfc.NfcPayDeviceManager
import com.talvatia.pay.saas.params.OrderAddProductParams
import com.talvatia.pay.saas.params.OrderGoPayParams
import com.talvatia.pay.saas.params.OrderParams
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.template.PrintTemplateManager
import com.talvatia.pay.saas.template.TemplateTicketOrder
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.BankCardPayDelegate
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.saas.utils.OrderUtils
import com.talvatia.pay.saas.utils.ServerUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.data.GroupPayDetail
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData
import com.talvatia.saas.order.client.order.FullOrderDisData
import com.talvatia.saas.order.client.order.GroupPayDisData
import kotlin.math.abs
import kotlin.math.min
import com.talvatia.pay.saas.constants.MenuId
import com.talvatia.pay.saas.constants.AppConst

/**
 * Acts as its own View.OnClickListener, so most buttons route into onClick, and as its own
 * Handler.Callback, so the messages posted on mHandler are handled in handleMessage on the main
 * thread. The view holds the per-order cashier state in plain fields. It expects initData before
 * any user action, because `activity` is lateinit and many paths dereference orderDisCalcRspData
 * with `!!`.
 */
class OrderPayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, Handler.Callback {

    /** log tag */
    val TAG = "OrderPayView"
    /**
     * Both texts are resolved once, when the view is built. updateSubmitBtn puts one of them on
     * the done button, and onClick compares that button's text with QING_TAI to decide whether the
     * clear-table permission check applies.
     */
    private val COMPLETE_ORDER_TXT = I18nUtils.getString(R.string.wan_cheng_ding_dan)
    private val QING_TAI = I18nUtils.getString(R.string.li_ji_qing_tai)
    /**
     * Message codes read by handleMessage. MSG_UPDATE_AMT is debounced by refreshAllCalcAmt,
     * MSG_SAVE_LIGHT_DATA is queued by cacheData for light orders, and clearCache drops all
     * pending messages.
     */
    private val MSG_VIEW_SHOW = 1
    private val MSG_UPDATE_AMT = 2
    private val MSG_SAVE_LIGHT_DATA = 3
    private val mUserModel: UserModel by lazy(OrderPayViewUserModelProvider)

    /** host activity */
    internal lateinit var activity: BaseActivity
    /**
     * Bound to the main looper with this view as callback, so recalculation and cache saves posted
     * from any thread run on the UI thread.
     */
    var mHandler: Handler = Handler(Looper.getMainLooper(), this)

    /** list of payment methods */
    private var payTypeList: MutableList<PayTypeModel> = mutableListOf()
    /** payment method HashMap */
    private var payTypeHashMap: MutableMap<String, PayTypeModel> = mutableMapOf()
    /**
     * Copied from InitOrderPayParams and sent as OrderParams.userMemo when the order is confirmed.
     */
    private var orderRemarks: String? = null
    // 是否有订单改变，未确认订单之前用来判断是否需要创建新订单  true 需要
    private var orderChange = true
    /**
     * Written by updatePayAmtUI from the calculation result, or by updateDmfPayAmtUI from the DMF
     * order's own payAmt.
     */
    private var needPayAmt = 0L//订单未支付的金额
    /**
     * Set to true once the meal-code dialog has returned, which makes isNotInput answer true so
     * the dialog is not shown again. clearCache resets it.
     */
    private var isIgnoreInput = false    //是否忽略金额输入框的change监听
    // 是否需要会员验证
    private var isMemberPayVerity = false
    /** table information */
    private var deskInfoModel: DeskInfoModel? = null
    /**
     * Filled by the meal-code dialog in selectInputData. While it is empty and input has not been
     * skipped, isNotInput may ask the cashier for it on light orders.
     */
    private var mealCode: String = ""
    // 当前订单
    /** Current order information */
    internal var orderModel: OrderModel? = null
    /**
     * Only its guestsCount is used here: the meal-code dialog writes it, and requestConfirmOrder
     * copies it into OrderParams for light orders.
     */
    private var dbOrderModel: DBOrderModel? = null
    // 订单计算数据
    /** order computing result information */
    internal var orderDisCalcRspData: OrderDisCalcRspData? = null
    // 部分支付金额
    // 部分支付的金额
    internal var partPayAmt = 0L
    // 现金实收金额
    private var cashReceivedAmt: Long = 0L
    /** member information */
    private var memberInfoModel: MemberInfoModel? = null
    /**
     * Starts true and becomes false at the end of initData. queryDmfOrderAndPay sets it again
     * while it waits for the server. While it is true, payExtCb taps, isCanPay, onClick and
     * refreshAllCalcAmt do nothing, or show a "loading" toast.
     */
    private var isLoading = true
    // 选择支付方式
    /** Current payment method selected */
    private var selectPayTypeModel: PayTypeModel? = null
    /**
     * When this holds a non-empty mechanic id, requestConfirmOrder sends it as payCashierId. In
     * guide-commission mode a pay-type tap asks for one first if it is still null. clearCache
     * resets it.
     */
    var selectMechanicModel: MechanicModel? = null
    // 最后一次验证时间
    private var lastMemberVerityTime: Long = 0L
    /// 是否忽略优惠券为0的提示
    private var isIgnoreCouponZero = false
    /** order option work */
    var cashierActionWork: CashierActionWork? = null
    /**
     * Created in initData's post. It receives onActivityResult and starts the bank-card flow from
     * orderGoPay; before that post runs it is null and those calls are skipped.
     */
    var bankCardPayDelegate: BankCardPayDelegate? = null

    /** heavy-weight product orders */
    // 是否重单模式
    private var isHeavy = true
    /**
     * When the meal-code dialog reports a skip, requestConfirmOrder sends setSkipMealCode("1").
     */
    private var skipMealCode = false
    /**
     * For light orders a non-empty code makes scanPayCodeGoPay start a scan payment by itself once
     * initData has finished.
     */
    var gotoPayCode: String? = ""
    /**
     * Called by displayMoreDisCountView with the opposite of its isShow argument.
     */
    var discountClick: ((close: Boolean) -> Unit)? = null

    /** take-out flag */
    private var takeoutFlag = ""

    /**
     * The layout is inflated with this view as its parent and attached to it, so the binding's
     * widgets become children of OrderPayView.
     */
    private var binding: ViewCashierOrderDisInfoBinding = ViewCashierOrderDisInfoBinding.bind(
        LayoutInflater.from(context)
            .inflate(R.layout.view_cashier_order_dis_info, this)
    )

    /** selected credit account */
    private var selectAccountModel: OrderAccountModel? = null

    /**
     * The three adapters live as long as the view. The group-coupon and pay-record adapters are
     * attached in init, and the pay-type adapter is bound to payTypeList there.
     */
    private var payGroupListAdapter: PayGroupListAdapter = PayGroupListAdapter(context)
    private var orderPayListAdapter: OrderPayListAdapter = OrderPayListAdapter(context)
    private var payTypeAdapter: NewPayTypeAdapter = NewPayTypeAdapter(context)

    /**
     * Stays null until ensureMoreOperateInflated inflates the ViewStub the first time the discount
     * panel opens, so every later use goes through `?.`.
     */
    private var moreOperateBinding: ViewCashierMoreOperateBinding? = null

    //收现-找零
    var scanChangeAmt = false

    // 是否是预览小票
    var mPrintPreTicket = false

    //自选 是否是自选订单
    private fun isDmfOrder(): Boolean
        = this.orderModel?.isDmfOrder ?: false

    /**
     * Held only while the tax detail dialog is open, so refreshOrderAll can redraw it with the new
     * order. Its dismiss listener sets the field back to null.
     */
    private var taxFeeDetailDialog: TaxFeeDetailDialog? = null
    /**
     * Shown by refreshMemberUI when no member is attached and hidden once one is attached.
     */
    private var queryVipView: View? = null
    /**
     * When true, updateShopCart clears it, cancels any pending debounced refresh and recalculates
     * at once.
     */
    private var isMemberChange = false

    /**
     * Set in init. setOrderListener registers it with OrderManager, and each order it reports is
     * passed to setNewOrderModel through binding.root.post, which puts the call back on the UI
     * thread.
     */
    private val onOrderListener: OrderManager.OnOrderListener

    /**
     * Wiring runs in a fixed order: the adapters and their listeners first, then the pay-type
     * grid, then initView, and last the order listener, which has to be assigned here because it
     * is a val.
     */
    init {
        binding.groupPayListView.adapter = payGroupListAdapter
        binding.payRecordListView.adapter = orderPayListAdapter
        payGroupListAdapter.setOnPayGroupListener(
        object : PayGroupListAdapter.OnPayGroupListener {
            // The coupon is first removed from the calculation state. Coupons whose channel is in
            // THIRD_COUPON_LIST are only recalculated locally. Any other coupon is passed to
            // selectGroupSync as the item to delete, so a heavy order also removes it on the
            // server.
            override fun onPayGroupRemove(model: GroupPayDetail) {
                //团购直接删除
                AppCalcManager.getInstance().removeGroupPay(model)

                // groupPayDialogDone(null, true) refreshes the group pay data with no selected
                // type, re-marks the pay types and recalculates the amounts.
                if (model.groupPayChannel in ProductConst.GroupPayChannel.THIRD_COUPON_LIST) {
                    ActivityManager.getInstance().dismissDialog()
                    groupPayDialogDone(null, true)
                } else {
                    selectGroupSync(null, listOf(model))
                }
            }

            // Finds the coupon's product in the local SQLite catalogue by goodsId. If it is
            // absent, the cashier is told to sync product data; otherwise a confirm dialog guards
            // the add.
            override fun onPayGroupAddProduct(model: GroupPayDetail) {
                val productModel =
                    SqliteProductManager.getInstance().findProduct(model.goodsId)
                if (productModel == null) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.wei_zhao_dao_dui_ying_shang_pin_dqing_tong_bu_shang_pin_shu_ju_hou_zhong_shi))
                    return
                }

                DialogUtils.showWarnDialog((activity as Activity),
                    I18nUtils.getString(R.string.wen_xin_ti_shi),
                    I18nUtils.getString(
                        R.string.que_ding_tian_jia_shang_pin_yisma_j,
                        productModel.goodsName
                    ),
                    { dialog, which -> dialog?.dismiss() },
                    { dialog, which ->
                        dialog?.dismiss()
                        // The log line records product id, product name and coupon name for this
                        // manual add.
                        XLog.d("收银机手动添加团购券对应商品，商品ID：${productModel.goodsId},商品名称：${productModel.goodsName},券名称：${model.cashierDiscountName}")
                        payGroupAddProduct(productModel)
                    }
                )
            }
        })

        // Handles the actions on each pay record: a refund, a deposit toggle (a server update
        // followed by a local refresh), and expanding the record's detail list.
        orderPayListAdapter.setOnPayActionListener(object : OrderPayListAdapter.OnPayActionListener {

            override fun onRefundAmt(orderPayModel: OrderPayModel) {
                showInputRefundAmt(orderPayModel)
            }

            // orderModel is dereferenced with `!!`, so a pay record can only raise this while an
            // order is loaded.
            override fun changeDepositState(orderPayModel: OrderPayModel, supportDeposit: Boolean) {
                cashierActionWork?.orderUpdateDeposit(
                    orderModel!!,
                    orderPayModel,
                    supportDeposit
                ) { b, content, orderModel ->
                    updatePayList()
                    // The deposit change alters the amounts, so the record list is redrawn and the
                    // totals are recalculated.
                    calcOrderAmt()
                }
            }

            override fun queryPayList(orderPayModel: OrderPayModel) {
                queryOrderPayList(orderPayModel)
            }
        })

        binding.vipInfoView.setOnClickListener(this)
        binding.memberDisAmtInfoLl.setOnClickListener(this)

        binding.payTypeGridView.adapter = payTypeAdapter
        payTypeAdapter.setDataList(payTypeList)
        // A tap first checks the heavy-order pay permission, then clears any pre-scanned payment
        // code so an old code cannot be reused. In guide-commission mode that picks the guide at
        // order time, a guide is requested first and the click continues from the dialog's
        // callback.
        binding.payTypeGridView.setOnItemClickListener { parent, view, position, id ->
            if (!hasPayPermission()) return@setOnItemClickListener
            val payTypeModel = payTypeList[position]
            //清除条码的录入状态
            PayQueryManager.getInstance().prePayScanCode = null

            //以下是处理导购相关的逻辑

            if (SSAppConfig.getLocalConfig().isShoppingGuideCommissionMode) {
                //判断是否使用的导购员收款模式
                if (SSAppConfig.getLocalConfig().isOrderSelectCommissionPerson && selectMechanicModel == null) {
                    //点单后才选择模式，得在支付前选导购员
                    DialogUtils.selectMechanicDialog(activity as Activity, null) { mechanicModel ->
                        selectMechanicModel = mechanicModel
                        // The tap continues with the same PayTypeModel once a guide has been
                        // chosen.
                        doPayTypeClick(payTypeModel)
                    }
                    return@setOnItemClickListener
                }
            }
            doPayTypeClick(payTypeModel)
        }

        // Runs after the adapters are attached, because initView's handlers use them.
        initView()

        // The listener callback can arrive on another thread, so the order update is posted to the
        // view's queue.
        onOrderListener = OrderManager.OnOrderListener { model ->
            binding.root.post {
                setNewOrderModel(model, true)
            }
        }
    }

    /**
     * The guide button shows only for non-heavy orders and is always hidden in the OEM KM app.
     * This changes the panel only if it has already been inflated; ensureMoreOperateInflated
     * applies the same rule when it inflates it later.
     */
    fun setHeavy(heavy: Boolean) {
        this.isHeavy = heavy
        moreOperateBinding?.let {
            if (heavy) {
                it.selectDgyBtn.visibility = View.GONE
            } else {
                it.selectDgyBtn.visibility = View.VISIBLE
            }
            if (LMAppConfig.isOEMKMApp()) {
                it.selectDgyBtn.visibility = View.GONE
            }

        }
    }

    /**
     * A free-order pay type needs the FREE_ORDER menu verification to pass first. When it fails
     * nothing happens. Every other type goes straight to onPayTypeSelect.
     */
    private fun doPayTypeClick(payTypeModel: PayTypeModel) {
        if (payTypeModel.isFreePayType) {
            ActivityManager.getInstance()
                .verifyMenuAction(VerifyAction.FREE_ORDER) { success, msg, verityModel ->
                    if (!success) return@verifyMenuAction
                    onPayTypeSelect(true, payTypeModel)
                }
            return
        }
        onPayTypeSelect(true, payTypeModel)
    }

    /**
     * Adds one unit of the product bound to a group coupon. Parent products are refused, and so
     * are packages or products with spec links unless automatic spec selection is on.
     */
    private fun payGroupAddProduct(productModel: ProductModel) {
        //如果是主商品，暂不处理
        if (productModel.isParentProduct) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.bang_ding_shang_pin_wei_gui_ge_zhu_shang_pin_dwu_fa_tian_jia))
            return
        }
        if ((productModel.isPackage || productModel.isHasSpecRelate) && !SSAppConfig.getLocalConfig().isEnableSpecAutoSelected) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.bang_ding_shang_pin_bao_han_ke_xuan_xin_xi_dqing_kai_qi_tao_can_ashu_xing_jia_liao_zhi_neng_xuan_zhong_hou_zhong_shi))
            return
        }


        // A package's JSON is parsed before the add so that its items are available.
        if (productModel.isPackage) {
            productModel.parsePckJSON()
        }
        productModel.selectSpecItems

        // Heavy orders need both a table and an order, and they add the product on the server
        // through tryAddHeavyProducts. Any other order puts one unit into the local cart and
        // recalculates.
        if (orderModel?.isHeavyOrder == true) {
            if (deskInfoModel == null) {
                return
            }
            if (orderModel == null) {
                return
            }
            if (orderModel!!.isHeavyOrder) {
                tryAddHeavyProducts(productModel)
            }
        } else {
            // The cart quantity is 1.0, and refreshOrderAll recalculates right away.
            ShopCartManager.getInstance().addProduct(CartProductModel(1.0, productModel))
            refreshOrderAll()
        }
    }

    /**
     * Asks the server for the table's current state before adding. It adds only when the table
     * still holds this order number and its tableState equals "02"; otherwise it shows a "table
     * changed" toast. The loading dialog is dismissed here on every path except a successful add
     * request.
     */
    private fun tryAddHeavyProducts(productModel: ProductModel) {
        if (deskInfoModel == null) return
        if (orderModel == null) return
        //每次新增商品前，查询台桌状态
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance()
            .saasDeskState(deskInfoModel!!.termId, object : OnDataListener<DeskInfoModel> {
                override fun callBack(status: HttpStatus<DeskInfoModel>) {
                    if (status.success) {
                        // Both conditions must hold. A different order number or a different state
                        // falls through to the toast below.
                        if (status.obj.orderNo == orderModel!!.orderNo && status.obj.tableState == "02") {
                            val params = OrderAddProductParams()
                            params.tableTalvatiaId = deskInfoModel!!.termId
                            params.tableTermName = deskInfoModel!!.tableNm
                            params.isPreOrder = true
                            // The order numbers in the request come from deskInfoModel, while the
                            // parent order number comes from the current orderModel.
                            params.orderNo = deskInfoModel!!.orderNo
                            params.thirdOrderNo = deskInfoModel!!.thirdOrderNo
                            params.parentOrderNo = orderModel!!.parentOrderNo
                            params.detailList = listOf(
                                CartHelps.cartProductToParam(
                                    productModel,
                                    1.0
                                )
                            )

                            // The server reply is handled by AddHeavyProductsListener.
                            DataManager.getInstance().orderAddProducts(
                                deskInfoModel,
                                orderModel,
                                params,
                                AddHeavyProductsListener()
                            )
                            return
                        }
                    } else {
                        // A failed table query shows the server's message and closes the loading
                        // dialog.
                        AppInfoUtils.toast(status.msg)
                        ActivityManager.getInstance().dismissDialog()
                        return
                    }
                    // Reached when the query succeeded but the order number or the table state did
                    // not match.
                    AppInfoUtils.toast(I18nUtils.getString(R.string.zhuo_tai_xin_xi_you_bian_i))
                    ActivityManager.getInstance().dismissDialog()
                }
            })
    }

    /**
     * Always reports the message as handled. MSG_VIEW_SHOW refreshes from the cart, MSG_UPDATE_AMT
     * runs the full recalculation, and MSG_SAVE_LIGHT_DATA writes the light-order cache.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == MSG_VIEW_SHOW) {
            updateShopCart()
        } else if (msg.what == MSG_UPDATE_AMT) {
            refreshOrderAll()
        } else if (msg.what == MSG_SAVE_LIGHT_DATA) {
            // The light cache takes the order from OrderCacheManager and the member from
            // AppCalcManager, not from this view's own fields.
            TableCacheManager.getInstance().saveLightCache(
                false,
                OrderCacheManager.dbOrderModel,
                deskInfoModel,
                orderModel,
                null,
                AppCalcManager.getInstance().memberInfoModel
            )
        }
        return true
    }


    /**
     * Hides or disables every pay and discount control and shows the no-permission hint, so the
     * cashier can view amounts but not settle.
     */
    fun setNoPayPermissionMode() {
        binding.payTypeSectionLl?.visibility = GONE
        binding.hintTv?.visibility = VISIBLE
        binding.hintTv?.text = I18nUtils.getString(R.string.dang_qian_zhang_hao_mei_you_jie_zhang_quan_xian_i)
        binding.befourPayAmtTv.isEnabled = false
        binding.payBtnFLow.visibility = GONE
        binding.orderDisAmtTv.visibility = GONE
        binding.cashierDiscountTv.visibility = GONE
        binding.fixAmtTv.visibility = GONE
        binding.payAmtTv.isEnabled = false
        binding.printInvoiceLl.visibility = GONE
    }

    /**
     * DMF orders refuse the panel with a toast. Opening it inflates it on first use. discountClick
     * receives the inverse flag, which is true when the panel closes.
     */
    fun displayMoreDisCountView(isShow: Boolean) {
        if (isDmfOrder()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.face_pay_read_only_discount))
            return
        }
        if (isShow) {
            ensureMoreOperateInflated()
            moreOperateBinding?.root?.isVisible = true
        } else {
            moreOperateBinding?.root?.isVisible = false
        }
        discountClick?.invoke(isShow.not())
    }

    /**
     * Inflates the ViewStub only once. The discount button and the guide button both route to
     * onClick, and a tap on the mask closes the panel.
     */
    private fun ensureMoreOperateInflated() {
        if (moreOperateBinding != null) return
        moreOperateBinding = ViewCashierMoreOperateBinding.bind(binding.moreOperateViewStub.inflate())
        moreOperateBinding?.apply {
            discountBtn.setOnClickListener(this@OrderPayView)
            maskView.setOnClickListener { displayMoreDisCountView(false) }
            selectDgyBtn.setOnClickListener(this@OrderPayView)
            discountItemLayout.setOnDiscountItemListener(object : OrderDiscountItemLayout.OnDiscountItemListener {
                override fun onDiscountItemChangeCount(model: FullOrderDisData?, befourNum: Int, afterNum: Int) {
                    // A change in a discount key's count is refused when AppCalcManager says the
                    // discount would exceed what can be deducted.
                    if (!AppCalcManager.getInstance().isCanAddDiscountModel(orderModel, model, befourNum, afterNum)) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.zhe_kou_jian_wei_chao_e_di_kou_i))
                        return
                    }
                    updateDiscountList(model, afterNum)
                }
            })
            if (isHeavy) {
                selectDgyBtn.isVisible = false
            } else {
                selectDgyBtn.isVisible = true
            }
            if (LMAppConfig.isOEMKMApp()) {
                selectDgyBtn.isVisible = false
            }
            // Only a non-empty discount list is pushed into the freshly inflated layout.
            AppCalcManager.getInstance().showDiscountList?.takeIf { it.isNotEmpty() }?.let { discountItemLayout.setDataList(it) }
        }
    }


    /**
     * Sets up the invoice row, the item count and the click handlers. The cancel button finishes
     * the host activity.
     */
    private fun initView() {
        handlePrintInvoiceShow()
        binding.productCountTv.setValue(ShopCartManager.getInstance().totalCount.toString())
        binding.cancelBtn.setOnClickListener { activity?.finish() }
        binding.dgyTv.setOnClickListener(this)
        binding.orderDisAmtTv.setOnClickListener(this)
        binding.fixAmtTv.setOnClickListener(this)
        binding.cashierDiscountTv.setOnClickListener(this)
        binding.befourPayAmtTv.setOnClickListener(this)
        // Toggles rounding off the amount. If the current result already has a rounding amount,
        // the rounding type is cleared and the order recalculated; otherwise calcOrderAmt(true)
        // forces the shop's configured rounding method. orderDisCalcRspData must be set, because
        // it is dereferenced with `!!`.
        binding.payAmtTv.setRightActionClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setRightActionClickListener
            if (isDmfOrder()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.face_pay_read_only_amount))
                return@setRightActionClickListener
            }
            if (orderDisCalcRspData!!.wipeZeroDisAmt != 0L) {
                AppCalcManager.getInstance().setWipeZeroType(null)
                refreshPayAmt()
            } else {
                calcOrderAmt(true)
            }
        }
        //确认收款选中项
        binding.payExtCb.setOnClickListener {

            // Ignored while loading. Otherwise the pay-type selection is reset and the submit
            // button recomputed.
            if (isLoading) {
                return@setOnClickListener
            }
            resetPayTypeSelected(true, true)
            updateSubmitBtn()
        }
        // 提交订单
        binding.payBtn.setOnClickListener(this)

        // 直接结单
        binding.doneOrderBtn.setOnClickListener(this)

    }

    /**
     * An invoice is printed only when the checkbox is visible, enabled and checked.
     */
    private fun isPrintInvoice() = binding.printInvoiceCb.run { isVisible && isEnabled && isChecked }

    /**
     * Rounding is recalculated without forcing it, then the chosen discount count goes to
     * AppCalcManager, the discount panel reloads and the amounts are redrawn.
     */
    private fun updateDiscountList(model: FullOrderDisData?, afterNum: Int) {
        updateZeroType(false)
        AppCalcManager.getInstance().checkedDiscountModel(orderModel, model, afterNum)
        moreOperateBinding?.discountItemLayout?.reloadData()
        updatePayAmtUI()
    }

    /**
     * With notifyAmt set, the member is also pushed into the calculation and the order
     * recalculated; otherwise only the member widgets change.
     */
    private fun setMemberInfoModel(model: MemberInfoModel?, notifyAmt: Boolean) {
        memberInfoModel = model
        refreshMemberUI()
        if (notifyAmt) refreshMemberWithCart(model)
    }

    /**
     * Pushes the member into AppCalcManager. If the cart holds new products it fires a cart change
     * first, so member prices apply before refreshOrderAll.
     */
    private fun refreshMemberWithCart(memberInfoModel: MemberInfoModel?) {
        AppCalcManager.getInstance().setMemberInfoModel(memberInfoModel)
        if (ShopCartManager.getInstance().hasNewProduct()) {
            ShopCartManager.getInstance().notifyChange()
        }
        refreshOrderAll()
    }

    /**
     * The full recalculation path. It reloads pay types if the list is empty and sends DMF orders
     * to their own read-only refresh. Otherwise it resets the rounding type, recalculates with the
     * member and order, redraws an open tax dialog and the discount keys, and then the member and
     * pay amounts.
     */
    private fun refreshOrderAll() {
        if (payTypeList.size == 0) loadPayType()
        if (isDmfOrder()) {
            refreshDmfOrderAll()
            return
        }
        updateZeroType(false)
        AppCalcManager.getInstance().orderCalc(memberInfoModel, orderModel, true)

        taxFeeDetailDialog?.let {
            if (it.isShowing) {
                it.refreshUI(orderModel)
            }
        }
        XLog.i(TAG + " refreshOrderAll  ==   折扣键位 ${AppCalcManager.getInstance().showDiscountList}")
        moreOperateBinding?.discountItemLayout?.setDataList(AppCalcManager.getInstance().showDiscountList)
        updateMemberDisAmt()
        updatePayAmtUI()
    }

    /**
     * Clears orderDisCalcRspData so that paths which need a calculation result skip DMF orders,
     * hides every discount key, and draws from the order's own fields.
     */
    private fun refreshDmfOrderAll() {
        orderDisCalcRspData = null
        moreOperateBinding?.discountItemLayout?.allStateHide()
        updateDmfMemberDisAmt()
        updateDmfPayAmtUI()
    }

    /**
     * Lists each member-related discount that is above zero, in a fixed order. For example,
     * memberPriceDisAmt 300 and couponAmt 200 give two entries and a total of 500. All entries go,
     * one per line, into the first info row, and the second row stays hidden.
     */
    private fun updateDmfMemberDisAmt() {
        val orderModel = orderModel ?: return
        val disInfoList = mutableListOf<Pair<String, Long>>()
        fun addDiscount(title: String, amount: Long) {
            if (amount > 0L) disInfoList.add(title to amount)
        }
        addDiscount(I18nUtils.getString(R.string.hui_yuan_jia_you_hui), orderModel.memberPriceDisAmt)
        addDiscount(I18nUtils.getString(R.string.hui_yuan_huo_dong_you_hui), orderModel.memberDayDisAmt)
        addDiscount(I18nUtils.getString(R.string.hui_yuan_deng_ji_you_hui), orderModel.memberLevelDisAmt)
        addDiscount(I18nUtils.getString(R.string.you_hui_quan_you_hui), orderModel.couponAmt)
        addDiscount(I18nUtils.getString(R.string.ci_ka_you_hui), orderModel.timesCardDisAmt)
        val amount = disInfoList.sumOf { it.second }
        binding.memberDisAmtTv.setValue(StringHelp.getDisAmtPre(amount).toString() + StringHelp.formatSymbolMoneyFen(abs(amount.toDouble())))
        if (disInfoList.isEmpty()) {
            binding.memberDisAmtInfo1Tv.visibility = GONE
            binding.memberDisAmtInfo2Tv.visibility = GONE
        } else {
            binding.memberDisAmtInfoLl.visibility = VISIBLE
            binding.memberDisAmtInfo1Tv.text = disInfoList.joinToString("\n", transform = MemberDisLabelFormatter)
            binding.memberDisAmtInfo1Tv.setValue(disInfoList.joinToString("\n", transform = MemberDisAmtFormatter))
            binding.memberDisAmtInfo1Tv.visibility = VISIBLE
            binding.memberDisAmtInfo2Tv.visibility = GONE
        }
    }
    /**
     * Shown amounts leave out outside tax and delivery. With payAmt 5000, taxOutFee 300 and
     * expressAmt 500, the before-pay field shows 4200 while payAmtTv and needPayAmt keep 5000.
     * Amount and partial-pay controls are disabled because DMF amounts cannot change.
     */
    private fun updateDmfPayAmtUI() {
        val orderModel = orderModel ?: return
        val orderDisAmt = orderModel.orderDisAmt - orderModel.taxOutFee -  orderModel.expressAmt
        val befourPayAmt = orderModel.payAmt - orderModel.taxOutFee -  orderModel.expressAmt
        needPayAmt = orderModel.payAmt
        binding.orderAmtTv.setValue(StringHelp.formatSymbolMoneyFen(orderDisAmt))
        binding.cashierDiscountTv.setValue("")
        binding.orderDisAmtTv.setValue(StringHelp.getDisAmtPre(orderModel.fullOrderDisAmt).toString() + StringHelp.formatSymbolMoneyFen(abs(orderModel.fullOrderDisAmt.toDouble())))
        binding.befourPayAmtTv.setValue(StringHelp.formatSymbolMoneyFen(befourPayAmt))
        binding.payAmtTv.setValue( StringHelp.formatSymbolMoneyFen( orderModel.payAmt))
        binding.payAmtTv.isEnabled = false
        binding.payExtCb.isChecked = false
        binding.payExtCb.isEnabled = false
        binding.fixAmtTv.setValue("")
        // The item count leaves out refunded products: 5 ordered with 1 refunded shows 4.
        binding.productCountTv.setValue(StringHelp.formatDoubleCount((orderModel.productCount - orderModel.refundProductCount).toDouble()))
        val sb = SpannableStringBuilder()
        if (orderModel.integralDeductionAmt > 0L) {
            sb.append(I18nUtils.getString(R.string.ji_fen_you_hui_1))
            StringHelp.hignStr(sb, "-" + StringHelp.formatSymbolMoneyFen(orderModel.integralDeductionAmt), R.color.nav_color)
        }
        // A negative rounding amount means the total went up, so it is shown with "+"; a positive
        // one is shown with "-".
        if (orderModel.wipeZeroAmt != 0L) {
            if (sb.isNotEmpty()) sb.append("\t\t\t")
            sb.append(I18nUtils.getString(R.string.mo_ling_jin_e_1))
            StringHelp.hignStr(sb, (if (orderModel.wipeZeroAmt < 0) "+" else "-") + StringHelp.formatSymbolMoneyFen(abs(orderModel.wipeZeroAmt.toDouble())), R.color.nav_color)
        }
        binding.zeroPointTv.setValue(sb)
        binding.zeroPointTv.isVisible = sb.isNotEmpty()
        binding.payAmtTv.rightActionSelected(false)
        // The tax list is copied before it is shown. When the copy is empty the adapter is set to
        // null and the list clears. Tax item details are turned off for DMF orders.
        binding.taxFeeRecycler?.adapter = CopyBeanUtils.copyTaxInfoList(orderModel.orderTaxInfoMap?.values?.toList()).takeIf {
            it.isNotEmpty()
        }?.let {
            TaxFeeAdapter(it).apply {
                setDetailEnabled(false)
            }
        }
        binding.expressAmtTv?.setValue( StringHelp.formatSymbolMoneyFen( orderModel.expressAmt))
        binding.expressAmtTv?.isGone = orderModel.expressAmt <= 0L
        updateOrderPayList()
        updateSubmitBtn()
    }


    /**
     * Member discount, coupon discount and any times-card deduction add up to the shown total. The
     * details go into a LinkedHashMap in insertion order: times card, then member type, then
     * coupon. Only the first two entries are drawn. With times card 100, member 200 and coupon 50
     * the total reads 350, and the coupon line does not appear.
     */
    private fun updateMemberDisAmt() {
        val orderDisCalcRspData = AppCalcManager.getInstance().orderDisCalcRspData ?: return
        var memberDisAmt =
            orderDisCalcRspData.memberDisData.memberDisAmt + orderDisCalcRspData.couponDisData.couponTotalDisAmt
        val disMaps: MutableMap<String, String> = LinkedHashMap()
        if (orderDisCalcRspData.timesCardDisData != null && orderDisCalcRspData.timesCardDisData.timesCardDisGoodsAmt > 0) {
            memberDisAmt += orderDisCalcRspData.timesCardDisData.timesCardDisGoodsAmt
            disMaps[I18nUtils.getString(R.string.ci_ka_di_kou)] =
                StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.timesCardDisData.timesCardDisGoodsAmt)
        }
        binding.memberDisAmtTv.value =
            "${StringHelp.getDisAmtPre(memberDisAmt)} ${StringHelp.formatSymbolMoneyFen(abs(memberDisAmt.toDouble()))}"

        // 订单折扣
        if (orderDisCalcRspData.memberDisData.memberDisAmt > 0) {
            disMaps[ConstHelps.getMemberDiscountTypeStr(orderDisCalcRspData.memberDisData.memberDisType)] =
                StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.memberDisData.memberDisAmt)
        }
        // 优惠券使用详情
        if (orderDisCalcRspData.couponDisData.couponTotalDisAmt > 0) {
            // The coupon line is added only when selected valid coupon names exist, although its
            // amount is already counted in the total.
            val names = AppCalcManager.getInstance().selectVaildCouponNames
            if (names != null && names.isNotEmpty()) {
                disMaps[I18nUtils.getString(R.string.you_hui_quan_you_hui)] =
                    StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.couponDisData.couponTotalDisAmt)
            }
        }
        if (disMaps.isEmpty()) {
            binding.memberDisAmtInfo1Tv.visibility = GONE
            binding.memberDisAmtInfo2Tv.visibility = GONE
        } else {
            binding.memberDisAmtInfo1Tv.visibility = GONE
            binding.memberDisAmtInfo2Tv.visibility = GONE
            for ((index, key) in disMaps.keys.withIndex()) {
                when (index) {
                    0 -> {
                        binding.memberDisAmtInfo1Tv.let {
                            it.text = key
                            it.value = disMaps[key]
                            it.visibility = VISIBLE
                        }
                    }
                    1 -> {
                        binding.memberDisAmtInfo2Tv.let {
                            it.text = key
                            it.value = disMaps[key]
                            it.visibility = VISIBLE
                        }
                    }
                }
            }
        }
    }

    // 刷新订单数据
    private fun updateShopCart() {
        // Marks the order as changed so the next confirm asks for a new or updated order. Light
        // orders also force AppCalcManager's first-calculation mode. Without a member change, the
        // refresh is debounced through refreshAllCalcAmt.
        orderChange = true
        if (!isHeavy) AppCalcManager.getInstance().isFirstOrderCalc = true
        if (isMemberChange) {
            isMemberChange = false
            mHandler?.removeMessages(MSG_UPDATE_AMT)
            refreshOrderAll()
            return
        }
        refreshAllCalcAmt()
    }

    // 同步团购券
    internal fun selectGroupSync(groupModel: PayTypeModel?, shouldDelGroupPayModel: List<GroupPayDetail>? = null) {
        // For a heavy order the selection is applied locally first, then synced to the server
        // together with the group pay data from the current calculation and any items to delete,
        // and the returned order replaces the current one. That path needs orderDisCalcRspData,
        // which is dereferenced with `!!`.
        if (orderModel != null && orderModel!!.isHeavyOrder()) {
            groupPayDialogDone(groupModel, true)
            ActivityManager.getInstance().showDialog()
            AppCouponManager.getInstance().groupCouponSync(
                CartHelps.packageGroupSync(
                    orderModel,
                    orderDisCalcRspData!!.groupPayDisData, shouldDelGroupPayModel
                )
            ) {
                ActivityManager.getInstance().dismissDialog()
                if (!it.success) {
                    AppInfoUtils.toast(it.msg)
                    return@groupCouponSync
                }
                setNewOrderModel(it.obj as OrderModel, true)
            }

        } else {
            // Without a heavy order, a null type clears the group selection. Otherwise a copy of
            // the pay type is applied, with its own copy of selectDiscountList, so later edits to
            // the original do not leak into the calculation.
            if (groupModel == null) {
                groupPayDialogDone(null, true)
                ActivityManager.getInstance().dismissDialog()
                return
            }
            val newModel = CopyBeanUtils.copyPayType(groupModel)
            newModel.selectDiscountList = ArrayList(groupModel.selectDiscountList)
            groupPayDialogDone(newModel, true)
            ActivityManager.getInstance().dismissDialog()
        }
    }

    /**
     * Pushes the chosen group pay type into AppCalcManager, re-marks each pay type whose payId has
     * an active group pay, and recalculates when isCalcAmt is set. Light orders also fire a cart
     * change when the selection was cleared or a dish-bound group type is active.
     */
    private fun groupPayDialogDone(discount: PayTypeModel?, isCalcAmt: Boolean) {
        // 刷新计算数据
        AppCalcManager.getInstance().refreshGroupPayData(discount)
        for (model in payTypeList) {
            model.check = AppCalcManager.getInstance().hasGroupPayType(model.payId)
        }
        payTypeAdapter!!.notifyDataSetChanged()
        if (!isHeavy && (discount == null || AppCalcManager.getInstance().hasDishGroupPayType())) {
            ShopCartManager.getInstance().notifyChange()
        }
        if (isCalcAmt) {
            calcOrderAmt()
        }
    }

    // 选择支付方式
    private fun onPayTypeSelect(fromClick: Boolean, payTypeModel: PayTypeModel) {
        // Repeated fast taps are dropped. The pre-scanned payment code is cleared so the new
        // method starts clean.
        if (DoubleUtils.isFastDoubleClick()) {
            return
        }
        PayQueryManager.getInstance().setPrePayScanCode(null)
        // DMF orders accept only plain methods. Free, credit and coupon types are refused. The
        // method is selected and paid at once, with no part amount and no cash received.
        if (isDmfOrder()) {
            if (payTypeModel.isFreePayType() || payTypeModel.isCreditPay() || payTypeModel.hasDiscount()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.face_pay_type_not_supported))
                return
            }
            if (!isCanPay(payTypeModel)) return
            resetPayTypeSelected(false, false)
            selectPayTypeModel = payTypeModel
            selectPayTypeNotify()
            partPayAmt = 0
            cashReceivedAmt = 0
            onOrderPayOrder()
            return
        }
        // isCanPay can itself change selectPayTypeModel, for example to CASH when nothing is due.
        if (!isCanPay(payTypeModel)) return

        val cashierActionWork = cashierActionWork
        // The action worker can veto confirming the order for this method. Before initData's post
        // creates it, the check is skipped.
        if (cashierActionWork != null && !cashierActionWork.isCanConfirmOrder(orderModel, payTypeModel, orderDisCalcRspData)) {
            return
        }
        // Each new selection resets scanChangeAmt, the part amount and the cash received, and
        // clears the previous selection.
        scanChangeAmt = true
        partPayAmt = 0
        cashReceivedAmt = 0
        if (selectPayTypeModel != null) {
            selectPayTypeModel!!.check = false
        }
        selectPayTypeModel = null
        // A null result from isCanFree, which happens when no worker exists yet, counts as
        // allowed. Only an explicit false stops the flow.
        if (payTypeModel.isFreePayType()) {
            //有调用就处理，没有的话就默认为可以走流程。
            val hasInvoke = cashierActionWork?.isCanFree(orderModel, orderDisCalcRspData)
            if (hasInvoke == false) {
                return
            }
        }
        // Credit pay asks for the same permission. It then hands over to the account dialog, which
        // sets the selection itself.
        if (payTypeModel.isCreditPay()) {
            val hasInvoke = cashierActionWork?.isCanCredit(orderModel, orderDisCalcRspData)
            if (hasInvoke == false) {
                return
            }
            showCreditPay(payTypeModel)
            return
        }
        // Coupon-bearing types open the coupon flow instead of being selected.
        if (payTypeModel.hasDiscount()) {
            showGroupDialog(payTypeModel, false)
            return
        }
        // Before the new method is selected, the grid is unmarked without touching the adapter.
        resetPayTypeSelected(false, false)
        selectPayTypeModel = payTypeModel
        // With cash-only rounding enabled, choosing cash recalculates at once so the rounded total
        // is shown.
        if (payTypeModel.isCashPay() && SSAppConfig.getSpShopInfoConfig().isCashZeroWiping) {
            refreshZeroAmt()
        }
        // The amount dialog opens only after the worker's confirm check calls back: the fast-cash
        // dialog for cash, the part-amount dialog for anything else.
        cashierActionWork?.checkConfirmOrder(
            isHeavy
        ) { _, _, _ ->
            if (payTypeModel.isCashPay()) {
                showInputCashPay()
            } else {
                showInputPayAmt()
            }
        }
    }

    /**
     * What the cashier types is taken as cash received, and the part amount is capped at the
     * amount due. Paying 10000 against 8800 due keeps cashReceivedAmt at 10000 and sets partPayAmt
     * to 8800.
     */
    private fun showInputCashPay() {
        InputOrderAmtDialog.getFastCashOrderPay(orderDisCalcRspData!!.orderPayAmt, false).also {
            it.show()
            it.setOnInputOrderAmtListener(object : InputOrderAmtDialog.OnInputOrderAmtListener() {
                override fun onOrderAmtChange(type: Int, amt: Long) {
                    super.onOrderAmtChange(type, amt)
                    cashReceivedAmt = amt
                    partPayAmt = cashReceivedAmt
                    if (partPayAmt > orderDisCalcRspData!!.orderPayAmt) {
                        partPayAmt = orderDisCalcRspData!!.orderPayAmt
                    }
                    onOrderPayOrder()
                }

                override fun onCancelDialog() {
                    super.onCancelDialog()
                }
            })
        }
    }

    /**
     * Group coupons are allowed when a table business has an order, or when AppCalcManager permits
     * this light group pay type (`&&` binds tighter than `||`). Verifiable coupons open the verify
     * dialog; others need a discount list and may first go through the new-coupon picker, which
     * calls this method again with its result.
     */
    private fun showGroupDialog(payTypeModel: PayTypeModel?, isEdit: Boolean) {
        if (payTypeModel == null) {
            return
        }
        val calcManager = AppCalcManager.getInstance()
        val verityOk = ((orderModel != null
                && mUserModel.isDeskBusi()
                || calcManager.isCanLightGroupPay(payTypeModel.payId)))
        if (!verityOk) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.yi_tian_jia_tuan_gou_quan_dqing_xian_qu_xiao_qi_ta_tuan_gou_quan_zai_shi_i))
            return
        }
        if (payTypeModel.isPayGroupCoupon()) {
            showGroupVerityDialog(payTypeModel, isEdit)
            return
        }

        if (payTypeModel.discountList == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.tuan_gou_quan_shu_ju_yi_chang_i))
            return
        }

        //团购券信息
        if (payTypeModel.isNewCoupon() && !payTypeModel.isCouponInfo()) {
            // 新版团购券检验
            DialogUtils.showNewConponList(payTypeModel) { flag, couponCode, couponPayType ->
                showGroupDialog(couponPayType, isEdit)
            }
            return
        }

        // On success, any coupons already applied under the chosen type's uuid are copied into
        // GroupPayDetail objects and passed to selectGroupSync as items to delete, so the new
        // selection replaces them. On failure, couponCode holds the message shown in the toast.
        DialogUtils.showCouponInfo(activity as FyBaseActivity?, orderModel, payTypeModel) { flag, couponCode, couponPayType ->
            if (flag) {
                val list: MutableList<GroupPayDetail> = ArrayList()
                orderModel?.apply {
                    if (groupPayMap != null) {
                        val copyList: List<GroupPayModel>? = groupPayMap[couponPayType.uuid]
                        if (copyList != null) {
                            for (groupPayModel in copyList) {
                                val groupPayDetail: GroupPayDetail = CopyBeanUtils.copyGroupBean(groupPayModel)
                                list.add(groupPayDetail)
                            }
                        }
                    }
                }

                selectGroupSync(couponPayType, list)
            } else {
                activity!!.toast(couponCode)
            }
        }

    }

    /**
     * Loads the type's source data into AppCalcManager, then opens PayCouponDialog. When no order
     * exists yet, a third-party order number is generated for the lookup. The dialog's result is
     * handled by GroupCouponVerifyListener.
     */
    private fun showGroupVerityDialog(payTypeModel: PayTypeModel, isEdit: Boolean) {
        AppCalcManager.getInstance().loadSrcPayType(payTypeModel, orderModel)
        PayCouponDialog(activity).also {
            val orderNo =
                if (orderModel != null) orderModel!!.actionId else ServerUtils.nextThirdOrderNo(
                    I18nUtils.getString(R.string.tuan_gou_yan_quan), mUserModel.termId
                )
            it.setLastGroupList(orderNo, payTypeModel, orderModel, payTypeModel.selectDiscountList)
            it.setOnGroupCouponListener(GroupCouponVerifyListener(payTypeModel, this))
            it.show()
        }
    }

    /**
     * 验证团购券
     */
    internal fun lightOneCouponVerity(
        payTypeModel: PayTypeModel,
        queryDialog: PayCouponDialog,
        onePayDialog: OrderOnePayInfoDialog,
        listModel: PayCouponListModel?
    ) {
        // With an order already loaded, the coupon is consumed directly. Otherwise an order is
        // created first, asking to pay the whole amount due as the part amount, and the coupon is
        // consumed once the server returns it.
        if (orderModel != null) {
            consumeOneCoupon(payTypeModel, queryDialog, onePayDialog, listModel)
            return
        }

        val params = OrderParams()
        // If building the parameters throws, a toast is shown and nothing is sent. The loading
        // dialog has not been opened yet at that point.
        try {
            params.isOrderChange = orderChange
            CartHelps.packageOrderParams(
                true,
                null,
                null,
                memberInfoModel,
                deskInfoModel,
                orderModel,
                orderDisCalcRspData,
                params
            )
            params.partPayAmt = orderDisCalcRspData!!.orderPayAmt
            params.takeoutFlag = takeoutFlag
        } catch (exception: Exception) {
            XLog.e("lightOneCouponVerity 处理异常", exception)
            AppInfoUtils.toast(exception.message)
            return
        }
        ActivityManager.getInstance().showDialog()
        params.logMsg = I18nUtils.getString(R.string.qing_can_yi_jian_mai_dan_chuang_jian_ding_dan)
        DataManager.getInstance().saasCreateOrder(params, object : OnDataListener<OrderModel> {
            override fun callBack(status: HttpStatus<OrderModel>) {
                if (!status.success) {
                    ActivityManager.getInstance().dismissDialog()
                    AppInfoUtils.toast(status.msg)
                    return
                }
                // The created order becomes the current order before consumption, because
                // consumeOneCoupon builds its request from orderModel.
                orderModel = status.obj
                consumeOneCoupon(payTypeModel, queryDialog, onePayDialog, listModel)
            }
        })
    }

    /**
     * 消费券码
     */
    internal fun consumeOneCoupon(
        payTypeModel: PayTypeModel?,
        queryDialog: PayCouponDialog,
        onePayDialog: OrderOnePayInfoDialog,
        listModel: PayCouponListModel?
    ) {
        // Sends the coupon codes for this order. On success each returned GroupPayModel is
        // converted to a DiscountItemModel, applied to the pay type and keyed by uuid (for a
        // repeated uuid the last one wins). The pay records are then re-read through
        // ConsumeCouponOrderListener. A failure goes straight to consumeOneCouponNotify.
        ActivityManager.getInstance().showDialog()
        val groupSync = CartHelps.packageGroupSync(orderModel, listModel)
        AppCouponManager.getInstance().payCouponParams(
            orderModel, groupSync.groupCouponCodeReq,
            object : OnDataListener<List<GroupPayModel>> {
                override fun callBack(status: HttpStatus<List<GroupPayModel>>) {
                    if (!status.success) {
                        consumeOneCouponNotify(status, queryDialog, onePayDialog)
                        return
                    }
                    val models = status.obj as List<GroupPayModel>
                    val payTypeMap: MutableMap<String, DiscountItemModel> = LinkedHashMap()
                    for (groupPayModel in models) {
                        val item = CopyBeanUtils.copyDiscountBean(groupPayModel)
                        AppCalcUtils.updatePayType(payTypeModel, item)
                        payTypeMap[item.uuid] = item
                    }
                    // payTypeModel is dereferenced with `!!`, so a successful reply needs a
                    // non-null pay type.
                    payTypeModel!!.selectDiscountList = ArrayList(payTypeMap.values)
                    DataManager.getInstance().getOrderPayList(false, orderModel, null,
                        ConsumeCouponOrderListener(this@OrderPayView, queryDialog, onePayDialog, payTypeModel))
                }
            }
        )
    }


    /**
     * Dismisses the loading dialog. On success both dialogs are closed, each in its own try so a
     * failure to close one still lets the other close. status must not be null because of `!!`.
     */
    internal fun consumeOneCouponNotify(
            status: HttpStatus<*>?,
            queryDialog: PayCouponDialog?,
            onePayDialog: OrderOnePayInfoDialog?
    ) {
        ActivityManager.getInstance().dismissDialog()
        if (status!!.success) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.he_xiao_cheng_gong_i))
            try {
                queryDialog?.dismiss()
            } catch (e: Exception) {
                XLog.e("关闭弹出框 queryDialog 失败", e)
            }
            try {
                onePayDialog?.dismiss()
            } catch (e: Exception) {
                XLog.e("关闭弹出框 onePayDialog 失败", e)
            }
        } else {
            AppInfoUtils.toast(status.msg)
        }
    }

    /**
     * 根据自动抹零连接,重新计算订单
     */
    private fun refreshZeroAmt() {
        // Resets rounding without forcing it, then recalculates and redraws.
        updateZeroType(false)
        refreshPayAmt()
    }

    /**
     * 订单实时计算
     */
    private fun calcOrderAmt() {
        // Recalculation without forced rounding, used after deposit and group-pay changes.
        calcOrderAmt(false)
    }

    /**
     * isMustZero set applies the shop's rounding method even when rounding is switched off for
     * payments.
     */
    private fun calcOrderAmt(isMustZero: Boolean) {
        updateZeroType(isMustZero)
        refreshPayAmt()
    }

    /**
     * Recalculates from the current order alone and redraws. Unlike refreshOrderAll, it does not
     * refresh the member or discount panels.
     */
    private fun refreshPayAmt() {
        AppCalcManager.getInstance().orderCalc(orderModel)
        updatePayAmtUI()
    }

    /**
     * 初始化订单数据
     */
    fun initData(params: InitOrderPayParams) {
        // Must run before any user action. It copies the launch parameters, resets calculation
        // state, loads pay types, attaches the member, recalculates and then clears isLoading.
        // Creating the workers is deferred to a post.
        orderModel = params.orderModel
        dbOrderModel = params.dbOrderModel
        deskInfoModel = params.deskInfoModel
        gotoPayCode = params.gotoPayCode
        activity = params.activity
        orderRemarks = params.orderRemarks
        queryVipView = params.queryVipView

        // DMF orders keep no cashier discounts or member in the calculation, so the member read on
        // the next line is null for them.
        if (isDmfOrder()) {
            AppCalcManager.getInstance().clearAllDiscount()
            AppCalcManager.getInstance().setMemberInfoModel(null)
        }
        memberInfoModel = AppCalcManager.getInstance().getMemberInfoModel()
        takeoutFlag = params.takeoutFlag
        DeskStateManager.getInstance().setListenerDeskInfo(deskInfoModel)
        AppCalcManager.getInstance().setFirstOrderCalc(true)
        //页面init
        loadPayType()


        // Heavy orders load the order's saved discounts and pay selections into AppCalcManager,
        // using the pay-type map built just above.
        if (isHeavy) {
            AppCalcManager.getInstance().loadOrderInfo(orderModel, payTypeHashMap)
        }
        AppCalcManager.getInstance().setMemberInfoModel(memberInfoModel)
        memberInfoModel = memberInfoModel
        refreshMemberUI()
        // New cart items fire a change so they take part in the first refresh.
        if (!isDmfOrder() && ShopCartManager.getInstance().hasNewProduct()) {
            ShopCartManager.getInstance().notifyChange()
        }
        refreshOrderAll()
        if (isDmfOrder()) {
            loadDmfMemberInfo()
        }

        // Cleared only after the first refresh, so taps during setup are refused.
        isLoading = false

        // The work inside runs after the current message finishes. Until then cashierActionWork
        // and bankCardPayDelegate are null, and calls made through `?.` are skipped.
        post {
            //支付 工作流 初始化
            bankCardPayDelegate = BankCardPayDelegate(params.activity, BankCardPayCallback(this))
            cashierActionWork = CashierActionWork(activity!!, isHeavy)
            cashierActionWork?.setOnOrderChangeListener(PayViewOrderChangeListener(this))
            setMechanicModel(DeskActionWorkManager.getInstance().getMechanicModel())
            //支付
            scanPayCodeGoPay()
        }


    }

    /**
     * Only light orders start a pre-scanned code. After a 500 ms delay the synthesized "scte" type
     * is confirmed directly; if loadPayType did not create it, a toast says scan pay is
     * unsupported.
     */
    fun scanPayCodeGoPay() {
        if (!TextUtils.isEmpty(gotoPayCode)) {
            if (!isHeavy) {
                PayQueryManager.getInstance().setPrePayScanCode(gotoPayCode)
                XLog.i("   轻餐商品加购界面 扫付款码付款！")
                binding.payExtCb.postDelayed({
                    if (payTypeHashMap.containsKey("scte")) {
                        swithConfirmOrder(
                                payTypeHashMap.get("scte")!!
                        )
                    } else AppInfoUtils.toast(I18nUtils.getString(R.string.gai_zhang_hao_dbu_zhi_chi_sao_ma_fu_kuan_e_i))
                }, 500)


            }
        }
    }


    /**
     * Redraws everything from AppCalcManager's latest result and returns early when there is none.
     * It also re-arms the zero-coupon alert, pushes the amount due to the table state, redraws the
     * coupon and pay lists and the submit button, and caches the order.
     */
    private fun updatePayAmtUI() {
        XLog.i(" ====== updatePayAmtUI====   ")
        orderDisCalcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData()
        if (orderDisCalcRspData == null) return
        // Reset on every redraw, so a later attempt to pay asks about zero-value coupons again.
        isIgnoreCouponZero = false
        with(orderDisCalcRspData!!) {
            //订单总金额
            binding.orderAmtTv.setValue(StringHelp.formatSymbolMoneyFen(orderTotalAmt))
            // The whole-order discount is shown as a percentage with "%" appended.
            binding.cashierDiscountTv.setValue(
                    StringHelp.formatDoubleCount(this.wholeOrderDisData.discount)+ "%"
            )
            //订单折扣金额
            with(wholeOrderDisData.wholeOrderDisAmt) {
                binding.orderDisAmtTv.setValue(
                        "${StringHelp.getDisAmtPre(this)}${StringHelp.formatSymbolMoneyFen(
                                Math.abs(this.toDouble())
                        )}"
                )
            }
            //订单应付金额
            this@OrderPayView.needPayAmt = this.needPayAmt
            // This field shows the amount before rounding and the final payable figure, and the
            // cashier can tap it to set a target amount.
            binding.befourPayAmtTv.setValue(
                    StringHelp.formatSymbolMoneyFen(
                            this.needPayAmt
                    )
            )
            // A null or empty tax list clears the adapter. Otherwise a new adapter is built each
            // time, and tapping an item opens the detail dialog, except on DMF orders.
            if (taxList == null || taxList!!.isEmpty()) {
                binding.taxFeeRecycler?.setAdapter(null)
            } else {
                binding.taxFeeRecycler?.setAdapter(
                        TaxFeeAdapter(taxList).apply {
                            setOnItemClickListener { info ->
                                if (isDmfOrder()) return@setOnItemClickListener
                                taxFeeDetailDialog =
                                        DialogUtils.showTaxFeeDetailDialog(info, orderModel)
                                taxFeeDetailDialog?.setOnDismissListener { taxFeeDetailDialog = null }
                            }
                        }
                )
            }

            //订单实际应支付金额
            binding.payAmtTv.setValue(StringHelp.formatSymbolMoneyFen(shouldPayAmt))


            // DMF orders overwrite the computed values with the order's own figures: the
            // before-pay amount minus totalExtraTax, payAmt and the net item count. The amount and
            // partial-pay controls are also locked.
            if (isDmfOrder()) {
                //DMF订单直接使用订单自身的金额与数量，不可修改
                binding.befourPayAmtTv.setValue(
                        StringHelp.formatSymbolMoneyFen(
                                orderModel!!.orderDisAmt - this.totalExtraTax
                        )
                )

                binding.payAmtTv.setValue(StringHelp.formatSymbolMoneyFen(orderModel!!.payAmt))
                binding.payAmtTv.isEnabled = false
                binding.payExtCb.isChecked = false
                binding.payExtCb.isEnabled = false

                binding.productCountTv.setValue(
                        StringHelp.formatDoubleCount(
                                orderModel!!.productCount - orderModel!!.refundProductCount
                        )
                )
            }
            //特价
            binding.fixAmtTv.setValue(StringHelp.formatSymbolMoneyFen(fixedPriceTotalAmt))


            // Collects points and rounding notes into one line. Points show as a negative amount,
            // and rounding uses the same sign rule as the DMF view. The line is hidden when both
            // are zero.
            val zeroSpan = SpannableStringBuilder()
            with(integralDisData.integralDisAmt) {
                if (this > 0) {
                    zeroSpan.append(I18nUtils.getString(R.string.ji_fen_you_hui_1))
                    StringHelp.hignStr(
                            zeroSpan,
                            StringHelp.formatSymbolMoneyFen(-this),
                            R.color.nav_color
                    )
                }
            }


            //订单抹零优惠金额
            with(wipeZeroDisAmt) {
                if (0L != this) {
                    //抹零金额为负时显示为加
                    if (zeroSpan.length > 0) zeroSpan.append("\t\t\t")
                    zeroSpan.append(I18nUtils.getString(R.string.mo_ling_jin_e_1))
                    StringHelp.hignStr(
                            zeroSpan,
                            "${if (this < 0) "+" else "-"}${StringHelp.formatSymbolMoneyFen(
                                    Math.abs(this.toDouble())
                            )}",
                            R.color.nav_color
                    )
                }
            }
            // The rounding toggle shows as selected whenever the result carries a rounding amount,
            // which decides what the next toggle tap does.
            binding.payAmtTv.rightActionSelected(0L != wipeZeroDisAmt)
            if (zeroSpan.length > 0) {
                binding.zeroPointTv.setValue(zeroSpan)
                binding.zeroPointTv.setVisibility(View.VISIBLE)
            } else {
                binding.zeroPointTv.setVisibility(View.GONE)
            }

            //刷新桌台信息
            deskInfoModel?.let {
                // The table's waiting amount is kept in step with the new amount due.
                DeskStateManager
                        .getInstance()
                        .getDeskStateModel(deskInfoModel!!.termId).apply {
                            this.waitPayAmt = orderDisCalcRspData!!.orderPayAmt
                        }
            }
            //刷新团体券信息
            updateGroupList(groupPayDisData)
            //刷新订单关联的 支付 记录
            updateOrderPayList()
            //刷新提交按钮
            updateSubmitBtn()
            //缓存当前订单
            cacheData()
            debugOrderNo()
        }
    }

    /**
     * Chooses the rounding method for the next calculation. A forced call, or rounding switched on
     * for all payments, always uses the shop's method. Cash-only rounding applies only while a
     * cash method is selected. DMF orders always get null. For example, with only cash rounding on
     * and a card selected, the result is null and no rounding happens.
     */
    private fun updateZeroType(isMustZero: Boolean) {
        var zeroWipingMethod: String? = null

        if (isDmfOrder()) {
            //DMF订单不抹零
            AppCalcManager.getInstance().setWipeZeroType(zeroWipingMethod)
            return
        }

        //计算零头
        if (isMustZero || SSAppConfig.getSpShopInfoConfig().isPayZeroWiping) {
            zeroWipingMethod = SSAppConfig.getSpShopInfoConfig().zeroWipingMethod
        } else if (SSAppConfig.getSpShopInfoConfig().isCashZeroWiping && null != selectPayTypeModel) {
            if (selectPayTypeModel!!.isCashPay) {
                zeroWipingMethod = SSAppConfig.getSpShopInfoConfig().zeroWipingMethod
            }
        }
        AppCalcManager.getInstance().setWipeZeroType(zeroWipingMethod)

    }


    /**
     * 数据保存本地
     */
    private fun cacheData() {
        // DMF orders are not cached. Heavy orders refresh the table cache at once, and light
        // orders queue MSG_SAVE_LIGHT_DATA to run 300 ms later on mHandler.
        if (isDmfOrder()) return
        if (isHeavy)
            TableCacheManager
                    .getInstance()
                    .refreshCacheModel(deskInfoModel, orderModel, memberInfoModel, null)
        else
            mHandler.sendEmptyMessageDelayed(MSG_SAVE_LIGHT_DATA, 300)
    }


    /**
     * Free, bank-card and scan methods always pay the whole amount due with no prompt. For member
     * balance, the dialog's maximum is capped at the balance. With 5000 due and a balance of 3000
     * the cap is 3000, and a zero balance stops with a toast. An input of 0 is rejected.
     */
    private fun showInputPayAmt() {//分批支付
        if (orderDisCalcRspData!!.orderPayAmt <= 0L) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_dai_zhi_fu_de_jin_e_i))
            return
        }
        if (null != selectPayTypeModel) {
            if (selectPayTypeModel!!.isFreePayType) {
                partPayAmt = orderDisCalcRspData!!.orderPayAmt
                //免单 并转直接支付处理
                onOrderPayOrder()
                return
            }
            if (selectPayTypeModel!!.isBankCardPay) {
                partPayAmt = orderDisCalcRspData!!.orderPayAmt
                onOrderPayOrder()
                return
            }
            if (selectPayTypeModel!!.isScanPay) {
                partPayAmt = orderDisCalcRspData!!.orderPayAmt
                onOrderPayOrder()
                return
            }
            var maxAmt = orderDisCalcRspData!!.orderPayAmt
            //余额支付要考虑输入的金额不能大于会员余额
            if (null != memberInfoModel && selectPayTypeModel!!.isBalance) {
                if (memberInfoModel!!.balance < maxAmt) {
                    if (memberInfoModel!!.balance <= 0) {
                        AppInfoUtils.toast(
                                I18nUtils.getString(R.string.hui_yuan_yu_e_bu_zu_i)
                        )
                        return
                    }
                    maxAmt = memberInfoModel!!.balance
                }
            }
            val dialog = InputOrderAmtDialog(
                    selectPayTypeModel, orderDisCalcRspData!!.orderPayAmt, maxAmt
            )
            dialog.setOnInputOrderAmtListener(object : InputOrderAmtDialog.OnInputOrderAmtListener() {
                override fun onOrderAmtChange(inputType: Int, disAmt: Long) {
                    partPayAmt = disAmt
                    if (partPayAmt == 0L) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ru_de_jin_e_bu_zheng_que_i))
                    } else {
                        onOrderPayOrder()
                    }
                }
            })
            // The dialog is shown only when a method is selected; with none, this method does
            // nothing.
            dialog.show(this.activity as FyBaseActivity)
        }
    }


    /**
     * The refund limit starts at the record's real paid amount. When the order is overpaid
     * (orderPayAmt below zero), it is capped at the overpayment: a record of 2000 against -500
     * gives a limit of 500 and sets the local flag, which despite its name holds a Boolean.
     */
    private fun showInputRefundAmt(data: OrderPayModel) {
        XLog.d("$TAG showInputRefundAmt 点击支付流水退款$data")

        var limitAmt =
            data.realPayAmt
        val orderPayAmt = orderDisCalcRspData?.let {

            // 待付金额为负时，可退金额不超过其绝对值
            if (it.orderPayAmt < 0) {
                if (data.realPayAmt > Math.abs(it.orderPayAmt)) {
                    limitAmt = Math.abs(it.orderPayAmt)
                    true
                } else {
                    false
                }
            } else {
                false
            }

        } ?: false

        // When isBalancePayStint starts an asynchronous balance check it returns true, and the
        // refund continues from its callback. Otherwise the plain refund dialog below opens with
        // limitAmt.
        if (data.isBalance &&
            isBalancePayStint(false) { success, msg, balanceBackModel ->

                if (balanceBackModel.getPayOverAmt() > 0) {
                    var reallyIsCalcFree = data.realPayAmt
                    // For a secondary balance account the refund is marked as a prepaid-fee
                    // refund, and the amount counted toward the limit is that record's free
                    // consumption.
                    val isBlanceFree = if (!balanceBackModel.isMainAccount()) {
                        data.refundYfkFee = true
                        val balancePay = balanceBackModel.getPayModel(data.paySsn)
                        reallyIsCalcFree = balancePay.freeConsumeAmt
                        false
                    } else {
                        true
                    }

                    //可退金额
                    val refundAmt = min(balanceBackModel.getPayOverAmt(), reallyIsCalcFree)

                    // For a main account on an overpaid order, a refundable amount below the
                    // overpayment limit is raised to that limit.
                    refundOrderPayAmt(
                        if (isBlanceFree && orderPayAmt && refundAmt < limitAmt) limitAmt else refundAmt,
                        data, balanceBackModel
                    )
                } else {
                    refundOrderPayAmt(limitAmt, data, null)
                }

            }) {
            return
        }


        refundOrderPayAmt(
            limitAmt, data, null
        )
    }

    /**
     * 检查预付卡金额
     */
    private fun isBalancePayStint(
        isVerityPayType: Boolean, callback: Callback<VerityBalanceModel>
    ): Boolean {
        // Returns true when a balance check was started, or when building the parameters failed
        // and a toast was shown; the caller then waits for the callback or stops. Returns false
        // when no check is needed: no member, or a member without balance limits, or, with
        // isVerityPayType set, a selected method that is not balance.
        if (isVerityPayType && (selectPayTypeModel == null || !selectPayTypeModel!!.isBalance)) {
            return false
        }

        //会员余额支付有限制时需要校验
        if (memberInfoModel != null && !memberInfoModel!!.isBalancePayNoStint()) {
            val orderParams = OrderParams()
            try {
                orderParams.isOrderChange = orderChange
                CartHelps.packageOrderParams(
                    binding.payExtCb.isChecked(),
                    null,
                    null,
                    memberInfoModel,
                    deskInfoModel,
                    orderModel,
                    orderDisCalcRspData,
                    orderParams
                )
                orderParams.takeoutFlag = takeoutFlag
            } catch (e: Exception) {
                XLog.e("isBalancePayStint 处理异常", e)
                AppInfoUtils.toast(e.message)
                return true
            }

            ActivityManager.getInstance().showDialog()
            // Heavy orders check at once with the order's parameters. Light orders first create
            // the order on the server, then check against its numbers.
            if (orderModel?.isHeavyOrder() == true) {
                cashierActionWork?.checkBalancePay(orderParams, callback)
                return true
            }

            //购买部分金额
            if (binding.payExtCb.isChecked()) {
                // With partial pay checked, the created order asks to pay the whole amount due as
                // the part amount.
                orderParams.partPayAmt = orderDisCalcRspData!!.orderPayAmt
            }
            orderParams.logMsg = I18nUtils.getString(R.string.yu_e_xian_zhi_shang_pin_chuang_jian_ding_dan)
            DataManager.getInstance()
                .saasCreateOrder(orderParams, object : OnDataListener<OrderModel?> {

                    override fun callBack(status: HttpStatus<OrderModel?>) {
                        if (!status.success) {
                            ActivityManager.getInstance().dismissDialog()
                            AppInfoUtils.toast(status.msg)
                            return
                        }

                        //订单创建成功后校验余额支付
                        orderModel = status.obj
                        // The created order's numbers go into the same parameters, so the balance
                        // check refers to the new order.
                        orderParams.orderNo = orderModel!!.orderNo
                        orderParams.thirdOrderNo = orderModel!!.thirdOrderNo
                        cashierActionWork?.checkBalancePay(orderParams, callback)
                    }

                })
            return true
        }
        return false
    }


    /**
     * Opens the refund amount dialog limited to canRefundAmt. An entered amount of 0 is ignored,
     * and any other amount goes to goRefundAmt.
     */
    private fun refundOrderPayAmt(
        canRefundAmt: Long,
        data: OrderPayModel,
        balanceBackModel: VerityBalanceModel?,
    ) {
        val dialog = InputOrderAmtDialog(data, canRefundAmt, balanceBackModel)
        dialog.setOnInputOrderAmtListener(object : InputOrderAmtDialog.OnInputOrderAmtListener() {
            override fun onOrderAmtChange(inputType: Int, refundAmt: Long) {
                if (refundAmt == 0L) {
                    return
                }

                goRefundAmt(data, refundAmt)
            }
        })
        dialog.show(activity)
    }

    /**
     * The refund goes through the action worker. activity and orderModel must be set, because both
     * are dereferenced with `!!`. RefundBalanceRefreshCallback handles the result.
     */
    private fun goRefundAmt(data: OrderPayModel, refundAmt: Long) {
        cashierActionWork?.orderPayRefund(
            activity!!, orderModel!!, data, refundAmt, RefundBalanceRefreshCallback(data, this@OrderPayView)
        )
    }

    /**
     * Applies cached discount changes only for the same order number on a heavy order. An empty
     * cached openId logs out the current member on the server; a non-empty one loads the member
     * from SQLite. When only the member was to change and it is the same member, the method stops
     * before reloading the order.
     */
    fun updateOderDis(cacheModel: TableCacheModel?, onlyUpdateVip: Boolean = false) {
        XLog.i(" 优惠信息发生变化  updateOderDis  ")
        cacheModel?.let { cache ->
            orderModel?.let { order ->

                //同一个订单才能接收
                if (cache.orderNo == order.orderNo && isHeavy) {
                    val openId = memberInfoModel?.openId
                    if (TextUtils.isEmpty(cache.openId)) {
                        if (memberInfoModel != null) {
                            DataManager.getInstance()
                                .customerExit(false, orderModel, memberInfoModel!!.openId, null)
                        }
                        memberInfoModel = null
                    } else {
                        memberInfoModel =
                            SqliteProductManager.getInstance()
                                .findMemberInfo(cache.openId, cache.orderNo)
                    }

                    if (onlyUpdateVip && openId == memberInfoModel?.openId) {
                        return
                    }

                    // The order is re-read from SQLite by its number as text. When it is found it
                    // replaces the current order before the discounts are re-parsed.
                    val freshOrder =
                        SqliteProductManager.getInstance().findOrder(orderModel!!.orderNo.toString() + "")
                    if (freshOrder != null) {
                        orderModel = freshOrder
                    }

                    AppCalcManager.getInstance().parseDiscount(cache, false)

                    if (!isDmfOrder()) {
                        AppCalcManager.getInstance().loadOrderInfo(orderModel, payTypeHashMap)
                    }
                    setMemberInfoModel(memberInfoModel, true);

                    // A freshly loaded order goes through setNewOrderModel without pushing
                    // products to the cart. Without one, a debounced recalculation runs.
                    if (freshOrder != null) {
                        setNewOrderModel(freshOrder, false)
                    } else {
                        refreshAllCalcAmt()
                    }
                }
            }
        }
    }

    /**
     * 刷新会员余额
     */
    internal fun refreshCustomerBalance() {
        // Does nothing without a member. After the balance query the member widgets are redrawn if
        // the query succeeded or the view is visible.
        if (memberInfoModel == null) {
            return
        }

        DataManager.getInstance().queryCustomerBalance(false, memberInfoModel) { status ->
            if (status.success || visibility == VISIBLE) {
                refreshMemberUI()
            }
        }
    }

    /**
     * Reloads and resets the selection to the default.
     */
    private fun loadPayType() {
        loadPayType(true)
    }

    /**
     * 加载支付方式
     */
    fun loadPayType(resetTypeSelect: Boolean) {
        // Rebuilds the method list from DataManager in its order and skips main-scan types. A
        // "scte" entry is replaced by a new model whose name depends on whether an NFC pay device
        // exists. The map is keyed by payId, so for a repeated payId the later entry wins. The
        // member-balance entry is then added or removed.
        payTypeHashMap.clear()
        payTypeList.clear()
        for (payType in DataManager.getInstance().payTypeList) {
            if (payType.isMainScanPay) {
                continue
            }

            if ("scte" == payType.payType) {
                val payScan = PayTypeModel()
                if (NfcPayDeviceManager.getInstance().hasPayDevice()) {
                    payScan.payName = I18nUtils.getString(R.string.peng_yi_xia_gsao_ma)
                } else {
                    payScan.payName = I18nUtils.getString(R.string.sao_ma_zhi_fu)
                }
                payScan.content = I18nUtils.getString(R.string.wei_xin_gzhi_fu_bao_gyun_shan_fu)
                payScan.payId = "scte"
                payScan.payType = "scte"
                payTypeList.add(payScan)
            } else {
                payTypeList.add(payType)
            }
        }

        for (payModel in payTypeList) {
            payTypeHashMap[payModel.payId] = payModel
        }

        checkMemberPayType(false)
        if (resetTypeSelect) {
            resetPayTypeSelected(true, true)
        }
    }

    /**
     * 检查会员余额的按钮
     */
    private fun checkMemberPayType(notifyUI: Boolean) {
        // Keeps "YFK" in the list exactly when a member is attached, inserting it as the second
        // entry. For example, [A, B, C] becomes [A, YFK, B, C], and an empty list simply gains it.
        // Nothing is inserted when it is already present.
        val payType = payTypeHashMap["YFK"]
        if (memberInfoModel == null) {
            if (payType != null) {
                payTypeList.remove(payType)
                payTypeHashMap.remove("YFK")
            }
        } else {
            if (payType == null) {
                val payModel = DataManager.getInstance().getMemberPayModel()
                //放到第二个位置
                if (payTypeList.size > 0) {
                    payTypeList.add(1, payModel)
                } else {
                    payTypeList.add(payModel)
                }
                payTypeHashMap[payModel.payId] = payModel
            }
        }

        if (notifyUI) {
            resetPayTypeSelected(true, true)
        }
    }

    /**
     * Runs only on POS devices, where bank-card pay is hidden while partial pay is checked and
     * otherwise inserted at index 2, or at index 1 when the list has fewer than two entries, never
     * past the end. An empty list puts it at 0 and a one-entry list appends it. On POS the
     * selection is then always reset and redrawn.
     */
    private fun checkBankCardPayType(notifyUI: Boolean) {
        //仅POS设备支持银行卡支付
        XLog.i(" $TAG checkBankCardPayType  银行卡 ${CustomApplicaiton.isPosDevice}")
        if (!CustomApplicaiton.isPosDevice) {
            return

        }
        val payType = payTypeHashMap["BRUSHCARD"]
        //勾选部分支付时不展示银行卡支付
        if (binding.payExtCb.isChecked()) {
            XLog.i(" $TAG   checkBankCardPayType 隐藏 银行卡 ")
            if (payType != null) {
                payTypeList.remove(payType)
                payTypeHashMap.remove("BRUSHCARD")
            }
        } else {
            XLog.i(" $TAG   checkBankCardPayType 显示 银行卡 ")
            if (payType == null) {
                val bankCard = DataManager.getInstance().getCardPay()
                var targetPosition = 1
                if (payTypeList.size >= 2) {
                    targetPosition = 2
                }

                payTypeList.add(targetPosition.coerceAtMost(payTypeList.size), bankCard)
                payTypeHashMap[bankCard.payId] = bankCard
            }

        }

        resetPayTypeSelected(true, true)
    }

    /**
     * 处理打印发票的显示与隐藏
     */
    private fun handlePrintInvoiceShow() {
        // Hidden outside the phone POS project and in the OEM KM and Qsb apps. Where invoices are
        // supported, the checkbox shows pre-checked only if ticket template "07" shows
        // "billQRCode". Where they are not, the checkbox is disabled and a tappable hint is shown
        // instead.
        if (!LMAppConfig.isPhonePosProject() || LMAppConfig.isOEMKMApp() || LMAppConfig.isQsbApp()) {
            binding.printInvoiceCb.visibility = View.GONE
            binding.fapiaoHintTv.visibility = View.GONE
        } else {
            if (mUserModel.isSupportInvoice()) {
                XLog.i("  收银台 发票 门店开通发票了  ")
                binding.printInvoiceCb.isEnabled = true
                //已开通
                binding.fapiaoHintTv.visibility = View.GONE
                val ticketOrder =
                    PrintTemplateManager.getTemplast().getTemplate("07") as TemplateTicketOrder
                if (ticketOrder.isShow("billQRCode")) {
                    XLog.i("  收银台 发票 门店开通发票了  小票模板勾选了开发票")
                    binding.printInvoiceCb.visibility = View.VISIBLE
                    binding.printInvoiceCb.isChecked = true
                } else {
                    XLog.i("  收银台 发票 门店开通发票了  小票模板没有选开发票")
                    binding.printInvoiceCb.visibility = View.GONE
                }
            } else {
                //未开通发票
                binding.printInvoiceCb.isEnabled = false
                setFapiaoHintContent()
                binding.fapiaoHintTv.visibility = View.VISIBLE
                binding.fapiaoHintTv.setOnClickListener(this)
            }
        }
    }

    /**
     * Only the appended text is underlined: the span runs from the end of the first string to the
     * end of the builder.
     */
    private fun setFapiaoHintContent() {
        val info = I18nUtils.getString(R.string.wei_kai_tong_fa_piao_ddian_ji)
        val qu_kai_tong = I18nUtils.getString(R.string.qu_kai_tong)
        val spannableStr = SpannableStringBuilder(info)
        spannableStr.append(qu_kai_tong)
        spannableStr.setSpan(UnderlineSpan(), info.length, spannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.fapiaoHintTv.text = spannableStr
    }

    /**
     * 刷新支付按钮状态
     *
     * @param updateUI    是否刷新支付方式列表
     * @param useDefaultPayType 是否选中默认支付方式
     */
    private fun resetPayTypeSelected(updateUI: Boolean, useDefaultPayType: Boolean) {
        // Clears the current selection, then marks exactly those methods whose payId has an active
        // group pay in AppCalcManager. It then applies the default method if asked and pushes the
        // list to the adapter when updateUI is set.
        if (selectPayTypeModel != null) {
            selectPayTypeModel!!.check = false
        }

        selectPayTypeModel = null
        for (model in payTypeList) {
            model.check = AppCalcManager.getInstance().hasGroupPayType(model.payId)
        }

        if (useDefaultPayType) {
            defaultPayType()
        }

        if (updateUI) {
            payTypeAdapter!!.setDataList(payTypeList)
        }
    }

    /**
     * 赊账支付
     */
    private fun showCreditPay(payTypeModel: PayTypeModel) {
        //选择挂账对象
        OrderCreditDialog(AppUtils.unwrap(context) as Context).let {
            // The dialog shows the amount due when a calculation exists. Confirming stores the
            // chosen account and sets credit as the method before paying; requestConfirmOrder
            // clears the account again for any non-credit method.
            orderDisCalcRspData?.let { disInfo ->
                it.setWaitPayAmt(disInfo.orderPayAmt)
            }

            it.setOnConfirmListener { accountModel ->
                selectAccountModel = accountModel
                selectPayTypeModel = payTypeModel

                //确认后下单支付
                onOrderPayOrder()

            }
            it.show()
        }
    }


    // This file is one section of the OrderPayView class: the cashier's payment flow,
    // covering printing a pre-ticket, balance and member verification, coupon checks,
    // DMF order payment and order-model updates. The members it relies on but does not
    // contain are listed below, one signature per line:
    //   private val mUserModel: UserModel
    //   private fun isDmfOrder(): Boolean
    //   private fun refreshOrderAll()
    //   private fun updateDmfMemberDisAmt()
    //   private fun checkMemberPayType(notifyUI: Boolean)
    //   private fun checkBankCardPayType(notifyUI: Boolean)
    //   private fun resetPayTypeSelected(updateUI: Boolean, useDefaultPayType: Boolean)
    //   internal fun refreshAllCalcAmt()
    //   private fun updateCheckExtState()
    //   private fun updateOrderPayList()
    //   private fun orderConfirmOrder(payTypeModel: PayTypeModel)
    //   private fun overOrderModel(newOrderModel: OrderModel?): Boolean
    //   private fun orderGoPay(payTypeModel: PayTypeModel, partPayAmt: Long, orderParams: OrderParams)
    //   private fun debugOrderNo()

    /**
     * 预览小票
     */
    fun printPreTicket() {
        // Needs a calculation result. The part amount is the whole amount due when partial pay is
        // checked, and 0 otherwise. "SCAN" is preferred, and without it the first method is
        // selected and marked. The pay flow then runs with the pre-ticket flag.
        if (orderDisCalcRspData == null) return
        partPayAmt = if (binding.payExtCb.isChecked) {
            orderDisCalcRspData!!.orderPayAmt
        } else 0
        selectPayTypeModel = payTypeHashMap["SCAN"]
        if (payTypeList.isNotEmpty() &&  selectPayTypeModel == null) {
            selectPayTypeModel = payTypeList[0]
            selectPayTypeModel?.check = true
            payTypeAdapter?.notifyDataSetChanged()
        }
        onOrderPayOrder(true)
    }

    /**
     * 订单支付
     */
    private fun onOrderPayOrder() {
        // An ordinary payment, with no pre-ticket.
        onOrderPayOrder(false)
    }

    private fun onOrderPayOrder(printPreTicket: Boolean) {
        // The flag is kept in a field because requestConfirmOrder reads it after the intermediate
        // dialogs and requests, and then resets it.
        mPrintPreTicket = printPreTicket
        // DMF orders need a selected method. Balance goes through member verification, and every
        // other method goes straight to swithConfirmOrder.
        if (isDmfOrder()) {
            val payTypeModel = this.selectPayTypeModel
            when {
                payTypeModel != null -> {
                    if (payTypeModel.isBalance) {
                        //会员支付验证
                        showBalanceVerity(payTypeModel)
                    } else {
                        swithConfirmOrder(payTypeModel)
                    }
                }
                else -> {
                    AppInfoUtils.toast(R.string.payview_please_select_paytype)
                }
            }
            return
        }

        // The rest needs a calculation result. updateCheckExtState sets the partial-pay box from
        // isCheckExtPay before it is read.
        if (orderDisCalcRspData == null) return
        // 校验选择是否支付部分金额 验证合法性
        updateCheckExtState()

        // 未选择部分付款时 支付金额为0 选择默认支付方式
        if (!binding.payExtCb.isChecked) {
            // When nothing is due and partial pay is off, the method is replaced: the first group
            // coupon's pay type if coupons discount the order, otherwise cash. If that coupon type
            // is not in the map the selection becomes null and the toast below is shown.
            if (orderDisCalcRspData!!.orderPayAmt <= 0) {
                if (orderDisCalcRspData!!.groupPayDisData.groupDisAmt > 0) { // 使用默认的优惠券支付
                    selectPayTypeModel = payTypeHashMap[orderDisCalcRspData!!.groupPayDisData.groupPayDisList[0].groupPayType]
                } else {
                    selectPayTypeModel = DataManager.getInstance().getCashPay()
                }
            }
        }

        when {
            // The balance method is routed through member verification, and every other method
            // goes straight to swithConfirmOrder.
            selectPayTypeModel != null -> {
                if (selectPayTypeModel!!.isBalance) {
                    //会员支付验证
                    showBalanceVerity(this.selectPayTypeModel!!)
                } else {
                    swithConfirmOrder(selectPayTypeModel!!)
                }
            }
            else -> {
                AppInfoUtils.toast(R.string.payview_please_select_paytype)
            }
        }
    }

    /**
     * 显示会员支付验证
     */
    private fun showBalanceVerity(payTypeModel: PayTypeModel): Boolean {
        // Refuses without a member or with a balance below 1, resetting the selection in the first
        // case. The amount to verify is the DMF order's payAmt, the part amount when partial pay
        // is checked, or else the whole amount due. Returns true only when payment continued with
        // no verification dialog.
        if (memberInfoModel == null) {
            resetPayTypeSelected(true, false)
            AppInfoUtils.toast(I18nUtils.getString(R.string.hui_yuan_xin_xi_bu_cun_zai))
            refreshMemberUI()
            return false
        }

        if (memberInfoModel!!.balance < 1) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.hui_yuan_yu_e_bu_zu_i))
            return false
        }

        val payAmt = when {
            isDmfOrder() -> {
                orderModel!!.payAmt
            }
            binding.payExtCb.isChecked -> {
                partPayAmt
            }
            else -> orderDisCalcRspData!!.orderPayAmt
        }
        // Verification is needed if the member requires it, or if SMS codes are required and more
        // than 21600 ms have passed since lastMemberVerityTime.
        isMemberPayVerity = memberInfoModel!!.isBalancePayNeedVerify()
        //支付时需要验证码：距上次验证超过间隔则重新验证
        if (memberInfoModel!!.isbalancePayNeedSmsCode()) {
            if (System.currentTimeMillis() - lastMemberVerityTime > 21600L) {
                isMemberPayVerity = true
            }
        }

        // 需要验证时弹出会员验证框
        if (isMemberPayVerity) {
            // A successful verification stores the time and continues to confirmation. Cancelling
            // resets the selection without choosing the default method.
            memberInfoModel!!.isCustomerbefourPay = true
            DialogUtils.showVipVerifyDialog(activity,memberInfoModel, payAmt,
                { mobilePhone, enableSMS, enableFingerprint ->
                    isMemberPayVerity = false
                    lastMemberVerityTime = System.currentTimeMillis()
                    swithConfirmOrder(payTypeModel)
                }, {
                resetPayTypeSelected(updateUI = true, useDefaultPayType = false)
            })
            return false
        } else {
            swithConfirmOrder(payTypeModel)
            return true
        }
    }

    /**
     * Runs these checks in order: still loading; DMF order validity and amount; a table order
     * present or new cart items; the zero-value coupon alert; then the nothing-due case.
     * Confirming the coupon alert sets isIgnoreCouponZero and runs the checks again, so the alert
     * is skipped.
     */
    fun isCanPay(payTypeModel: PayTypeModel): Boolean {
        if (isLoading) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_jia_zai_zhong_dqing_shao_hou_zai_shi_i))
            return false
        }

        if (isDmfOrder()) {
            if (orderModel == null || !orderModel!!.isCanPay || orderModel?.detailList.isNullOrEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.face_pay_order_invalid))
                return false
            }
            if (orderModel!!.payAmt <= 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_zu_e_zhi_fu_i))
                return false
            }
            return true
        }

        // Table businesses need a loaded order. Other businesses need new products in the cart.
        if (mUserModel.isDeskBusi) {
            if ( orderModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.zhuo_tai_ding_dan_you_wu_i))
                return false
            }
        } else {
            if (!ShopCartManager.getInstance().hasNewProduct()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_jia_gou_shang_pin_i))
                return false
            }
        }

        if (!isIgnoreCouponZero && AppCalcUtils.isCouponZero(orderDisCalcRspData)) {
            DialogUtils.showCouponZeroAlert(activity){
                    dialog, which ->
                dialog.dismiss();
                isIgnoreCouponZero = true
                isCanPay(payTypeModel)
            }
            return false
        }

        // 支付金额为0时的校验
        if (orderDisCalcRspData!!.orderPayAmt <= 0) {
            // Nothing due while paid records or coupon face value exist means the order is
            // settled, so payment is refused.
            if (orderDisCalcRspData!!.realPayedAmt > 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_zu_e_zhi_fu_i))
                return false
            } else if (orderDisCalcRspData!!.groupPayDisData.totalFaceAmt > 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_zu_e_zhi_fu_i))
                return false
            }

            // With nothing due and nothing paid, cash or custom methods select themselves. Any
            // other method shows a toast and preselects "CASH" when it exists, and this branch
            // still returns true.
            resetPayTypeSelected(false, false)
            if (payTypeModel.isCashOrCustomPay) { // 现金支付或自定义支付选择本身
                selectPayTypeModel = payTypeModel
                selectPayTypeNotify()
                return true
            } else {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_zu_e_zhi_fu_i))
                val selectPayTypeModel = payTypeHashMap["CASH"]
                if (selectPayTypeModel != null) {
                    this.selectPayTypeModel = selectPayTypeModel
                }
                selectPayTypeNotify()
            }
        }
        return true
    }

    /**
     * Marks the selected method and redraws the grid.
     */
    private fun selectPayTypeNotify() {
        selectPayTypeModel?.let { it.check = true }
        payTypeAdapter!!.notifyDataSetChanged()
    }

    /**
     * Passes the member and table to the info view. The discount row and queryVipView switch
     * visibility depending on whether a member is attached.
     */
    private fun refreshMemberUI() {
        binding.vipInfoView.setData(memberInfoModel, deskInfoModel)
        if (memberInfoModel != null) {
            binding.memberDisAmtInfoLl.visibility = VISIBLE
            queryVipView?.visibility = GONE

        } else {
            binding.memberDisAmtInfoLl.visibility = GONE
            queryVipView?.visibility = VISIBLE
        }
    }

    /**
     * 加载扫脸点餐会员
     */
    private fun loadDmfMemberInfo() {
        // Looks up the DMF order's member by openId. The reply is applied only if the same order
        // is still loaded, so a late reply for an earlier order is ignored. The first returned
        // member is attached and the balance method and discounts are updated.
        if (orderModel == null) return
        val memberOpenId = orderModel!!.getMemberOpenId()
        if (memberOpenId.isNullOrEmpty()) return
        val orderNo = orderModel!!.orderNo
        DataManager.getInstance().queryCustomerMultiPayWithOpenId(false, orderNo, memberOpenId) {
            if (this.orderModel != null && this.orderModel!!.orderNo == orderNo && it.success) {
                if (it.obj != null && it.obj.isNotEmpty()) {
                    memberInfoModel = it.obj[0]
                    checkMemberPayType(true)
                    refreshMemberUI()
                    updateDmfMemberDisAmt()
                }
            }
        }
    }

    /**
     * DMF orders re-read and pay directly. Heavy orders are re-read and compared before
     * confirming. Everything else confirms at once.
     */
    private fun swithConfirmOrder(payTypeModel: PayTypeModel) {
        if (isDmfOrder()) {
            queryDmfOrderAndPay(payTypeModel)
        } else if (orderModel != null && orderModel!!.isHeavyOrder) {
            queryOrderAndConfirmOrder(payTypeModel)
        } else {
            orderConfirmOrder(payTypeModel)
        }
    }

    /**
     * Re-reads the order from the server and stops with a toast if the reply failed, is empty, has
     * another number or is no longer DMF. The reply replaces the local order and the view
     * refreshes. The payment starts only if the order can still be paid and none of the amounts
     * has changed, and it uses a part amount and shouldPayAmt of 0.
     */
    private fun queryDmfOrderAndPay(payTypeModel: PayTypeModel) {
        val localOrderModel = orderModel ?: return
        val oldPayAmt = localOrderModel.payAmt
        isLoading = true
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().getOrderInfoSaveNoCheck(localOrderModel.orderNoStr, true) {
            isLoading = false
            ActivityManager.getInstance().dismissDialog()
            val remoteOrderModel = it.obj as OrderModel?
            if (!it.success || remoteOrderModel == null || remoteOrderModel.orderNo != localOrderModel.orderNo || !remoteOrderModel.isDmfOrder) {
                AppInfoUtils.toast(it.msg.ifEmpty { I18nUtils.getString(R.string.face_pay_order_invalid) })
                return@getOrderInfoSaveNoCheck
            }
            orderModel = remoteOrderModel
            AppCalcManager.getInstance().clearAllDiscount()
            refreshOrderAll()
            loadDmfMemberInfo()
            if (!remoteOrderModel.isCanPay) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.face_pay_order_paid))
                return@getOrderInfoSaveNoCheck
            }
            if (oldPayAmt != remoteOrderModel.payAmt || isDmfAmountChanged(localOrderModel, remoteOrderModel)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.face_pay_amount_changed))
                return@getOrderInfoSaveNoCheck
            }
            partPayAmt = 0
            val orderParams = OrderParams()
            orderParams.payType = payTypeModel.payId
            orderParams.partPayAmt = partPayAmt
            orderParams.shouldPayAmt = 0
            orderGoPay(payTypeModel, partPayAmt, orderParams)
        }
    }

    /**
     * Any difference in the listed amount fields counts as a change, for example the same payAmt
     * but a different expressAmt.
     */
    private fun isDmfAmountChanged(old: OrderModel, current: OrderModel): Boolean {
        return old.payAmt != current.payAmt
            || old.orderDisAmt != current.orderDisAmt
            || old.orderAmt != current.orderAmt
            || old.expressAmt != current.expressAmt
            || old.lunchBoxFee != current.lunchBoxFee
            || old.serviceFree != current.serviceFree
            || old.minFeeAmt != current.minFeeAmt
            || old.taxOutFee != current.taxOutFee
            || old.fullOrderDisAmt != current.fullOrderDisAmt
            || old.totalMemberDiscountAmt != current.totalMemberDiscountAmt
            || old.totalPayAmt != current.totalPayAmt
    }

    /**
     * 查询订单并做确认订单
     */
    private fun queryOrderAndConfirmOrder(payTypeModel: PayTypeModel) {
        // Fetches the latest copy of the heavy order. If it differs in a way that matters for
        // confirmation, the new copy is loaded and the cashier is asked to try again instead of
        // paying the old amounts.
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance()
            .getOrderInfoSaveNoCheck(
                orderModel!!.orderNoStr
            ) {
                if (!it.success) {
                    ActivityManager.getInstance().dismissDialog()
                    ActivityManager.getInstance().handleHttpError(it)
                    return@getOrderInfoSaveNoCheck
                }

                val newOrderModel = it.obj as OrderModel
                val isChangeNewOrder =
                    OrderUtils.isOrderConfirmChange(orderModel, newOrderModel)
                if (isChangeNewOrder) {
                    ActivityManager.getInstance().dismissDialog()
                    setNewOrderModel(newOrderModel, true)
                    AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_geng_xin_dyi_zhong_xin_zai_shi_i))
                    return@getOrderInfoSaveNoCheck
                }

                // Only the order number is taken from the server copy, so a number assigned on the
                // server is used before the validity check.
                orderModel?.orderNo = newOrderModel.orderNo

                if (orderModel != null && !orderModel!!.isVaildOrderNo) {
                    ActivityManager.getInstance().dismissDialog()
                    AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_wei_tong_bu_dqing_shao_hou_zai_shi))
                    return@getOrderInfoSaveNoCheck
                }

                orderConfirmOrder(payTypeModel)
            }
    }

    /**
     * 设置新的订单信息，订单有变化时刷新金额和界面
     */
    fun setNewOrderModel(newOrderModel: OrderModel?, notify: Boolean) {
        // Checks the order against the current one, lets the action worker claim it through
        // overOrderModel, and ignores it when nothing changed. Otherwise it stores the order,
        // reloads calculation state (except for DMF), re-registers listeners, refreshes, and
        // rebuilds the pay records and the bank-card method.
        val isChange = OrderUtils.isOrderChange(orderModel, newOrderModel)
        XLog.d("$TAG setNewOrderModel=$newOrderModel" +
                " notify=$notify isChange=$isChange isConfirmOrder=${newOrderModel?.isConfirmOrder} " +
                "secondOrderNo: ${newOrderModel?.secondOrderNo}")

        if (overOrderModel(newOrderModel)) {
            return
        }

        if (!isChange) {
            return
        }

        orderModel = newOrderModel
        // Light orders also share the order with the cart manager.
        if (orderModel != null && !isHeavy) {
            ShopCartManager.getInstance().setLightOrderModel(orderModel)
        }
        if (!isDmfOrder()) {
            AppCalcManager.getInstance().loadOrderInfo(orderModel, payTypeHashMap)
        }
        debugOrderNo()
        setOrderListener()

        // DMF orders refresh from their own amounts and reload their member. Other orders
        // recalculate, debounced, only while the new order is unconfirmed, because a confirmed
        // order's amounts come from the order itself.
        if (isDmfOrder()) {
            refreshOrderAll()
            loadDmfMemberInfo()
        } else {
            if (orderModel != null && newOrderModel?.isConfirmOrder == false) {
                // 确认订单 金额以订单为准 不需要重新计算
                refreshAllCalcAmt()
            }
        }
        // 更新已支付列表
        updateOrderPayList()
        // 校验银行卡支付方式
        checkBankCardPayType(true)

        // With notify set, a heavy order's products are loaded into the cart.
        if (notify) {
            if (isHeavy) {
                ShopCartManager.getInstance().buyHeavyOrderProduct(orderModel)
            }
        }
    }

    /**
     * Registers onOrderListener and listens to the current order's number, and also to the table's
     * order number when the table is in an order state.
     */
    private fun setOrderListener() {
        OrderManager.getInstance().setOnOrderListener(onOrderListener)

        if (orderModel != null) {
            OrderManager.getInstance().setListenerOrderId(orderModel!!.orderNoStr)
        }

        if (deskInfoModel != null && deskInfoModel!!.isOrderStatus) {
            OrderManager.getInstance().setListenerOrderId("" + deskInfoModel!!.orderNo)
        }
    }


    /**
     * Debounces recalculation. Each call cancels any pending MSG_UPDATE_AMT and queues a new one
     * 30 ms later, so three calls within 30 ms lead to a single refreshOrderAll. Nothing is queued
     * while loading.
     */
    internal fun refreshAllCalcAmt() {
        if (isLoading) return
        mHandler.removeMessages(MSG_UPDATE_AMT)
        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_AMT, 30)
    }


    // 是否要勾选小票
    private fun isCheckExtPay(): Boolean {
        // Decides whether the partial-pay box must be checked. It must be for heavy orders when
        // tables are not cleared automatically, for reversed heavy checkouts, for multi-order
        // totals above zero, for coupon face value with an amount still due, for new coupons, for
        // times-card pay with nothing due, and when a part amount differs from the amount due
        // (2000 against 5000 counts, 5000 against 5000 does not).
        val oldOrderModel = orderModel

        val isNeedHeavySelectDesk = oldOrderModel?.isHeavyOrder() == true && !LoginCtrl.getInstance().userModel.isAutoClearDesk
        if (isNeedHeavySelectDesk) {
            return true
        }

        // 重单且已反结账
        val isHeavyUnPaid = oldOrderModel?.isHeavyOrder()
            ?.let { it && orderModel?.isAntiCheckouted() == true } == true

        // The caller checks orderDisCalcRspData for null before getting here.
        val rspData = orderDisCalcRspData!!
        val faceAndPay = rspData.groupPayDisData.getTotalFaceAmt() > 0 &&
                rspData.orderPayAmt > 0

        // 多单支付必须打印小票
        val isMultiOrderPay = (oldOrderModel?.multiTotalPayAmt ?: 0L) > 0L

        // 包含有券优惠，勾选小票
        val hasDisCoupon = rspData.let {
            AppCalcUtils.hasNewCoupon(it.groupPayDisData)
        }

        val isTimesCardPay = AppCalcUtils.isTimeCardPay(orderDisCalcRspData) && rspData.orderPayAmt <= 0

        //定金支付不为空,且支付金额与应付金额不相等,则勾选小票
        val isPartPayYjEquals = partPayAmt > 0 && rspData.orderPayAmt > 0 && partPayAmt != rspData.orderPayAmt


        return isMultiOrderPay || faceAndPay || hasDisCoupon || isTimesCardPay || isHeavyUnPaid || isPartPayYjEquals
    }

    /**
     * The checked state follows isCheckExtPay. The box is disabled in both cases, so the cashier
     * cannot toggle it from here.
     */
    private fun updateCheckExtState() {
        if (orderDisCalcRspData == null) return

        if (isCheckExtPay()) {
            binding.payExtCb.isChecked = true
            binding.payExtCb.isEnabled = false
        } else {
            binding.payExtCb.isChecked = false
            binding.payExtCb.isEnabled = false
        }
    }

    /**
     * Needs a calculation result. The checkbox is updated first because the pay list and submit
     * button read it.
     */
    private fun updateOrderPayList() {

        if (orderDisCalcRspData == null) return

        // 更新勾选按钮的状态
        updateCheckExtState()

        updatePayList()
    }

    /**
     * A null value clears the coupon list. Otherwise the list shows each group pay entry together
     * with the current order.
     */
    private fun updateGroupList(couponDisData: GroupPayDisData?) {
        if (couponDisData == null) {
            payGroupListAdapter?.setDataList(null, null)
        } else {
            payGroupListAdapter?.setDataList(
                couponDisData.groupPayDisList,
                orderModel
            )
        }
    }

    /**
     * Records with a real paid amount above zero are each inserted at the front, which reverses
     * their order, and the rest follow in their original order. For example, records a(100), b(0),
     * c(200) show as c, a, b.
     */
    private fun updatePayList() {
        val payList = ArrayList<OrderPayModel>()
        orderModel?.let {
            var list = it.payRecordList
            if (list.size > 0) {
                val tmp = ArrayList<OrderPayModel>()
                val realList = ArrayList<OrderPayModel>(list)
                val iterator = realList.iterator()
                while (iterator.hasNext()) {
                    val payModel = iterator.next()
                    if (payModel.realPayAmt > 0) {
                        payList.add(0, payModel)
                    } else {
                        tmp.add(payModel)
                        iterator.remove()
                    }
                }
                payList.addAll(tmp)
            }
        }

        XLog.d("$TAG 更新支付记录=${payList.size} orderModel=${orderModel}")

        // Skips the adapter only when both the new list and the current adapter are empty.
        if (payList.size == 0 && orderPayListAdapter?.count == payList.size) return

        orderPayListAdapter?.setDataList(payList)

    }


    /**
     * 确认订单
     */
    private fun orderConfirmOrder(payTypeModel: PayTypeModel) {
        // The meal-code dialog is shown first only when isNotInput says input is still needed.
        if (isNotInput()) {
            requestConfirmOrder(payTypeModel)
        } else {
            selectInputData(false) { _, _, _ ->
                requestConfirmOrder(payTypeModel)
            }
        }
    }

    /**
     * Stores the dialog's meal code, skip flag and guest count, marks input as done, and then
     * continues through the callback.
     */
    private fun selectInputData(isNotInput: Boolean, callback: Callback<Any>) {
        DialogUtils.showInputMealCode(0) { _, guestNum, mc, _, isSkipMealCode ->
            this.mealCode = mc
            skipMealCode = isSkipMealCode
            dbOrderModel?.guestsCount = guestNum
            isIgnoreInput = true
            callback.onCallback(
                true, I18nUtils.getString(R.string.success), null
            )
        }
    }

    /**
     * Input is needed only for a light order with no order yet, no meal code, input not yet
     * skipped, and either guest-count input or custom meal codes enabled. Heavy orders with no
     * meal code never need it.
     */
    fun isNotInput(): Boolean {
        var isNeedInput = false
        if (!isIgnoreInput) {
            if (TextUtils.isEmpty(mealCode)) {
                // 重单，不需要餐码，不需要输入餐号、客户门店
                if (isHeavy) return true
                Log.d(
                    TAG,
                    "isNotInput orderModel=" + orderModel + " isOrderInputPeopleNumber=" + !SSAppConfig.getLocalConfig().isOrderInputPeopleNumber + " isCustomMealCode=" + !mUserModel.isCustomMealCode
                )
                isNeedInput =
                    orderModel == null && (SSAppConfig.getLocalConfig().isOrderInputPeopleNumber || mUserModel.isCustomMealCode)
            }
        }
        return !isNeedInput
    }

    /**
     * Returns true when the action worker takes over the order itself, and callers then stop
     * handling it.
     */
    private fun overOrderModel(newOrderModel: OrderModel?): Boolean {
        if (cashierActionWork != null && cashierActionWork!!.overOrderModel(newOrderModel)) {
            return true
        }
        return false
    }


    /**
     * 确认订单
     */
    private fun requestConfirmOrder(payTypeModel: PayTypeModel) {
        // DMF orders cannot be created here. Light orders need a non-empty cart, and a cart
        // holding a single item with count 0 is refused.
        if (isDmfOrder()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.face_pay_cannot_create))
            return
        }

        if (!isHeavy) {
            val list = ShopCartManager.getInstance().newProductList
            if (list.isEmpty()) {
                AppInfoUtils.toastWithIcon(I18nUtils.getString(R.string.payview_cart_empty), false)
                return
            }

            if (list.size == 1 && list[0].count == 0.0) {
                AppInfoUtils.toastWithIcon(
                    I18nUtils.getString(R.string.gou_wu_che_shang_pin_shu_liang_bu_zheng_que),
                    false
                )
                return
            }
        }

        // Cash with nothing due but a times-card deduction goes to the done flow instead of a
        // payment.
        if (selectPayTypeModel?.isCashPay == true && orderDisCalcRspData!!.orderPayAmt <= 0 && orderDisCalcRspData!!.timesCardDisData.timesCardDisGoodsAmt > 0) {
            onClickOrderDone()
            return
        }

        // The pay button stays disabled until the confirm callback recomputes it through
        // updateSubmitBtn.
        binding.payBtn.isEnabled = false
        ActivityManager.getInstance().showDialog()
        val orderParams = OrderParams()
        orderParams.logMsg = I18nUtils.getString(R.string.fa_qi_ding_dan_chuang_jian_gda_yin_yu_jie_dan)
        orderParams.scanChangeAmt = scanChangeAmt

        orderParams.mealCode = mealCode
        if (skipMealCode) orderParams.setSkipMealCode("1")
        orderParams.takeoutFlag = takeoutFlag // 外卖订单
        if (!isHeavy) {
            deskInfoModel?.let {
                orderParams.tableTalvatiaId = it.termId
                orderParams.tableTermName = it.tableNm
            }
        }
        if (!isHeavy) {
            dbOrderModel?.let {
                orderParams.guestsCount = it.guestsCount
            }
        }
        // Unchecked partial pay forces the part amount to 0. The amount left to pay is what is due
        // minus the part amount, never below 0: 5000 due with 2000 part leaves 3000, and a part of
        // 6000 leaves 0.
        if (!binding.payExtCb.isChecked) partPayAmt = 0
        var sholdPayAmt = orderDisCalcRspData!!.orderPayAmt - partPayAmt
        if (sholdPayAmt <= 0) sholdPayAmt = 0
        orderParams.isPrintConfirmTicket = mPrintPreTicket
        orderParams.shouldPayAmt = sholdPayAmt
        orderParams.payType = payTypeModel.payId
        orderParams.cashReceivedAmt = cashReceivedAmt
        orderParams.partPayAmt = partPayAmt
        // The offline version is always sent. For non-heavy orders the change flag also includes
        // the cart's pre-calculated price change, which is reset once it has been sent.
        orderModel?.let {
            orderParams.offlineOrderVersion = it.offlineOrderVersion
            if (!it.isHeavyOrder) {
                orderParams.isOrderChange =
                    orderChange || ShopCartManager.getInstance().isPreCalculatedGoodsPayAmtChanged
                ShopCartManager.getInstance().isPreCalculatedGoodsPayAmtChanged = false
            }
        }

        // A credit account is sent only with the credit method.
        if (!payTypeModel.isCreditPay) selectAccountModel = null

        orderParams.userMemo = orderRemarks

        selectMechanicModel?.let { mechanic ->
            if (!TextUtils.isEmpty(mechanic.getMechanicId())) {
                orderParams.payCashierId = mechanic.getMechanicId()
            }
        }

        // The worker creates or confirms the order. On failure orderChange is set back to true, so
        // the next attempt sends a change, and code "120005" shows an alert instead of the generic
        // error handling.
        cashierActionWork?.confirmOrder(
            binding.payExtCb.isChecked,
            payTypeModel,
            memberInfoModel,
            selectAccountModel,
            deskInfoModel,
            orderModel,
            orderParams
        ) { status ->
            updateSubmitBtn()
            mPrintPreTicket = false

            if (!status.success) {
                orderChange = true
                ActivityManager.getInstance().dismissDialog()
                if ("120005" == status.code) {
                    DialogUtils.showAlert(activity, status.msg, null)
                } else {
                    ActivityManager.getInstance().handleHttpError(status)
                }
                return@confirmOrder
            }

            // A successful reply that the worker does not take over becomes the current order, is
            // marked as not changed, has its invoice choice saved, and is remembered under
            // "dcb_print_order".
            val newOrderModel: OrderModel = status.obj as OrderModel
            if (overOrderModel(newOrderModel)) return@confirmOrder

            orderChange = false
            setNewOrderModel(newOrderModel, true)

            cashierActionWork?.saveCheckInfo(orderModel, isPrintInvoice(), true)

            setOrderListener()

            MmkvUtil.put("dcb_print_order", newOrderModel.getOrderNoStr())

            val logSb = StringBuilder()
            logSb.append(" 订单号：${newOrderModel.orderNo}").append("\n")
            logSb.append(" 打印预结单：${orderParams.isPrintConfirmTicket}").append("\n")
            logSb.append(" 桌台号：${newOrderModel.tableTermName}").append("\n")
            logSb.append(" 订单金额：${newOrderModel.orderAmt}").append("\n")
            logSb.append(" waitPayAmt 待支付金额：${newOrderModel.waitPayAmt}").append("\n")
            logSb.append(" 参数 sholdPayAmt  待支付金额：$sholdPayAmt").append("\n")
            logSb.append(" partPayAmt 待支付金额：$partPayAmt").append("\n")
            // For a pre-ticket no payment starts. The amount due is saved as a "SCAN" multi-pay
            // entry, and the ticket is printed locally on phone POS, or on desk POS with local
            // printing enabled, and otherwise sent as template "07".
            if (orderParams.isPrintConfirmTicket) {
                //打印预结单
                ActivityManager.getInstance().dismissDialog()
                orderModel!!.needPrint = true
                SqliteProductManager.getInstance().saveOrUpdateMultiPayModel(
                    orderModel!!.orderNo, orderDisCalcRspData!!.orderPayAmt, "SCAN"
                )
                if (LMAppConfig.isPhonePosProject() || (LMAppConfig.isDeskProject() && CustomApplicaiton.isPosDevice && SSAppConfig.getLocalConfig().isDcbLocalPrintOrdericket)) {
                    newOrderModel.needPrint = true
                    newOrderModel.parseWithJSON()
                    PrintManager.getInstance().printOrder(newOrderModel, 1, false)
                    if (LMAppConfig.isPosProjectForMoblie()) {
                        DataManager.getInstance().advanceOrderCouldPrint(newOrderModel, null)
                    }

                    AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_da_yin_yu_jie_dan_i))
                } else if (LMAppConfig.isDeskProject()) {
                    DataManager.getInstance()
                        .sendPrintMsg(orderModel, "07", !LMAppConfig.IS_CONNECT_POS_SERVICE) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_da_yin_yu_jie_dan_i))
                        }
                }
                XLog.d(logSb.toString())
                return@confirmOrder
            }
            XLog.d(logSb.toString())
            // With no pre-ticket requested, the payment starts with the part amount sent to the
            // server.
            orderGoPay(payTypeModel, orderParams.partPayAmt, orderParams)
        }
    }

    /**
     * Cancels all pending handler work and resets every per-order field and the calculation, so
     * the view can take the next order through initData.
     */
    fun clearCache() {
        XLog.d("清空收银台信息 deskInfoModel=$deskInfoModel orderModel=$orderModel")
        mHandler.removeMessages(MSG_VIEW_SHOW)
        mHandler.removeMessages(MSG_UPDATE_AMT)
        mHandler.removeCallbacksAndMessages(null)
        ShopCartManager.getInstance().clearLightOrderModel()
        mealCode = ""
        skipMealCode = false
        selectMechanicModel = null
        dbOrderModel = null
        isIgnoreInput = false
        isIgnoreCouponZero = false
        payTypeHashMap.clear()
        payTypeList.clear()
        selectAccountModel = null
        orderModel = null
        deskInfoModel = null
        memberInfoModel = null
        moreOperateBinding?.discountItemLayout?.allStateHide()
        AppCalcManager.getInstance().clearAllDiscount()
        resetPayAmt()
    }


    /**
     * 查询订单的支付记录
     */
    private fun queryOrderPayList(orderPayModel: OrderPayModel) {
        // Does nothing without an order. The reply is ignored when the view is not visible. On
        // success the record with the same paySsn is marked to show its sub-list, and the list is
        // redrawn.
        if (orderModel == null) {
            return
        }
        DataManager.getInstance().getOrderPayList(
            true,
            orderModel,
            null,
            object : OnDataListener<Any> {
                override fun callBack(status: HttpStatus<Any>) {
                    if (visibility != VISIBLE) {
                        return
                    }
                    if (!status.success) {
                        AppInfoUtils.toast(status.msg)
                        return
                    }
                    for (orderPayModel1 in orderModel!!.payRecordList) {
                        if (orderPayModel.getPaySsn() == orderPayModel1.paySsn) {
                            orderPayModel1.showList = true
                            break
                        }
                    }
                    updatePayList()
                }
            })
    }

    /**
     * Blanks all amount fields and hides the detail rows, and clears the coupon list. The pay list
     * clears too because orderModel is null by then.
     */
    private fun resetPayAmt() {
        binding.zeroPointTv.visibility = View.GONE
        binding.memberDisAmtInfo1Tv.visibility = View.GONE
        binding.memberDisAmtInfo2Tv.visibility = View.GONE
        binding.cashierDiscountTv.value = ""
        binding.orderDisAmtTv.value = ""
        binding.memberDisAmtTv.value = ""
        binding.befourPayAmtTv.value = ""
        binding.payAmtTv.value = ""
        binding.fixAmtTv.value = ""
        updateGroupList(null)
        updatePayList()
    }


    /**
     * Needs an order and does nothing without one. It checks the second order number, sets
     * accountId from the selected credit account or to empty, and caps the payment at the DMF
     * payAmt, the amount due, or 0.
     */
    private fun orderGoPay(payTypeModel: PayTypeModel, partPayAmt: Long, orderParams: OrderParams) {
        val orderModel = orderModel
        if (orderModel != null) {
            cashierActionWork?.checkSecondOrderNo(orderModel, partPayAmt, "OrderPayView saasGoPay")
            orderModel.accountId = ""
            if(selectAccountModel!=null){
                orderModel.accountId = selectAccountModel!!.id.toString()
            }
            val params = OrderGoPayParams(orderModel, memberInfoModel, partPayAmt)
            params.maxPayAmt = if (orderModel.isDmfOrder) orderModel.payAmt else {
                if (orderDisCalcRspData != null) orderDisCalcRspData!!.orderPayAmt else 0
            }
            params.dismissDialog = false
            params.isPos = payTypeModel.isPosPay
            // The first matching type wins: balance, bank card, scan, credit, external POS, then
            // any other method by payId. After a successful result the balance path redraws the
            // member widgets, and the POS-channel and plain paths redraw the pay list.
            when {
                payTypeModel.isBalance -> {
                    cashierActionWork?.orderPayWithMember(params, object : OnDataListener<Any> {
                        override fun callBack(status: HttpStatus<Any>) {
                            if (!status.success) {
                                return
                            }
                            refreshMemberUI()
                        }
                    })
                }

                payTypeModel.isBankCardPay -> {
                    // Bank-card pay only requests the merchant id here. The rest continues in the
                    // delegate, including its onActivityResult.
                    bankCardPayDelegate?.getFzgMerchantId()
                }

                payTypeModel.isScanPay -> {
                    params.notQueryMember = false
                    cashierActionWork?.orderPayWithScan(orderParams, params)
                }

                payTypeModel.isCreditPay -> {
                    cashierActionWork?.orderPayWithCredit(params)
                }

                payTypeModel.isExtPosType -> {
                    params.setPayTypeModel(payTypeModel)
                    cashierActionWork?.orderPayWithPayChannel(
                        payTypeModel.payChannel,
                        params,
                        object : OnDataListener<Any> {
                            override fun callBack(status: HttpStatus<Any>) {
                                if (!status.success) {
                                    return
                                }
                                updatePayList()
                            }
                        })
                }

                else -> {
                    params.payType = payTypeModel.payId
                    cashierActionWork?.orderPayWithPayType(params, object : OnDataListener<Any> {
                        override fun callBack(status: HttpStatus<Any>) {
                            if (!status.success) {
                                return
                            }
                            updatePayList()
                        }
                    })
                }
            }
        }
    }

    /**
     * DMF orders show the amount due on the pay button. With partial pay checked, an amount still
     * due shows a disabled pay button, and otherwise the done button appears, reading change plus
     * the completion text when overpaid (-300 shows 300) or the plain completion text. Unchecked
     * shows the settle button.
     */
    private fun updateSubmitBtn() {
        var completeTxt = COMPLETE_ORDER_TXT
        if (isHeavy) {
            // On heavy orders without automatic table clearing, the completion text becomes the
            // clear-table text, which onClick checks against a permission.
            completeTxt = if (mUserModel.isAutoClearDesk) {
                COMPLETE_ORDER_TXT
            } else {
                QING_TAI
            }
        }
        if (isDmfOrder()) {
            binding.payBtn.isEnabled = orderModel!!.payAmt > 0
            binding.payBtn.text = I18nUtils.getString(
                R.string.dai_zhi_fu_yis,
                StringHelp.formatSymbolMoneyFen(orderModel!!.payAmt)
            )
            binding.payBtn.visibility = View.VISIBLE
            binding.doneOrderBtn.visibility = View.GONE
        } else if (binding.payExtCb.isChecked) {
            if (orderDisCalcRspData!!.orderPayAmt > 0) {
                binding.payBtn.text = I18nUtils.getString(R.string.dai_zhi_fu_yis,
                    StringHelp.formatSymbolMoneyFen(orderDisCalcRspData!!.orderPayAmt)
                )
                binding.payBtn.isEnabled = false
                binding.payBtn.visibility = View.VISIBLE
                binding.doneOrderBtn.visibility = View.GONE
            } else {
                binding.payBtn.visibility = View.GONE
                binding.doneOrderBtn.visibility = View.VISIBLE
                if (orderDisCalcRspData!!.orderPayAmt < 0) {
                    binding.doneOrderBtn.text = I18nUtils.getString(
                        R.string.zhao_ling_yisers,
                        StringHelp.formatSymbolMoneyFen(abs(orderDisCalcRspData!!.orderPayAmt.toDouble())),
                        completeTxt,
                    )
                } else {
                    binding.doneOrderBtn.text = completeTxt
                }
                checkBtnEnable(binding.doneOrderBtn)
            }
        } else {
            binding.payBtn.isEnabled = true
            binding.payBtn.text = I18nUtils.getString(R.string.jie_ttzhang)
            binding.payBtn.visibility = View.VISIBLE
            binding.doneOrderBtn.visibility = View.GONE
            checkBtnEnable(binding.payBtn)
        }
    }

    /**
     * Heavy orders enable the button only when an order is loaded, and light orders only when the
     * cart has new products.
     */
    private fun checkBtnEnable(btn: TextView) {
        if (isHeavy) {
            btn.isEnabled = orderModel != null
        } else {
            btn.isEnabled = ShopCartManager.getInstance().hasNewProduct()
        }
    }

    // 重单需校验支付权限
    private fun hasPayPermission():Boolean{
        // Only heavy orders are checked. The required permission id depends on whether this is the
        // phone POS project.
        orderModel?.let {
            if (it.isHeavyOrder && !AppPermissionHelps.actionCheckPermission(if(LMAppConfig.isPhonePosProject()) MenuId.CASHIER_GO_PAY_ID else "501117")) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.nin_de_zhang_hao_mei_you_zhi_fu_quan_xian_i))
                return false
            }
        }
        return true
    }


    /**
     * Taps within 500 ms of the previous one, and all taps while loading, are dropped. The rest
     * are dispatched by view id.
     */
    override fun onClick(v: View) {
        if (ClickUtils.isFastDoubleClick(500)) {
            return
        }
        if (isLoading) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_jia_zai_zhong_dqing_shao_hou_zai_shi_i))
            return
        }

        // The guide choice closes the discount panel first and shows the chosen guide through
        // setMechanicModel.
        if (v.id == R.id.selectDgyBtn || v.id == R.id.dgyTv) {
            displayMoreDisCountView(false)
            DialogUtils.selectMechanicDialog(
                activity as Activity?,
                null
            ) { mechanicModel -> setMechanicModel(mechanicModel) }
        } else if (v.id == R.id.payBtn) {
            // The pay button clears the pre-scanned code before paying, as a grid tap does.
            if (!hasPayPermission()) {
                return
            }
            PayQueryManager.getInstance().setPrePayScanCode(null)
            onOrderPayOrder()
        } else if (v.id == R.id.doneOrderBtn) {
            // The done button is checked against the clear-table permission only when it shows the
            // clear-table text on a heavy order.
            orderModel?.let {
                if (it.isHeavyOrder && QING_TAI == binding.doneOrderBtn.text.toString()
                        && !AppPermissionHelps.actionCheckPermission(if (LMAppConfig.isPhonePosProject()) MenuId.CASHIER_TABLE_CLEAR_TABLE_ID else "501130")) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.nin_de_zhang_hao_mei_you_shou_dong_qing_tai_quan_xian_i))
                    return
                }
            }
            onClickOrderDone()
        } else if (v.id == R.id.fapiaoHintTv) {
            // The invoice page address is built from the H5 base and an ENV parameter: "test" or
            // "uat" for those URL data types, and left empty otherwise.
            val sb = StringBuilder()
            sb.append(LMAppConfig.getH5URL()).append("invoicesManagement?back=true&shortcut=true&ENV=")
            if (LMAppConfig.getUrlDataType() == AppConst.FyUrlDataType.TEST) {
                sb.append("test")
            } else if (LMAppConfig.getUrlDataType() == AppConst.FyUrlDataType.UAT) {
                sb.append("uat")
            }
            WebViewFuncActivity.toThere(activity!!, sb.toString(), "")
        } else if (v.id == R.id.vipInfoView || v.id == R.id.memberDisAmtInfoLl) {
            // DMF members are read-only. Without a member the tap starts a member query; with one
            // it opens the member dialog.
            if (isDmfOrder()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.face_pay_read_only_member))
                return
            }
            if (memberInfoModel == null) {
                queryMember()
            } else {
                showMemberDialog(false)
            }
        } else if (v.id == R.id.befourPayAmtTv || v.id == R.id.orderDisAmtTv
                || v.id == R.id.fixAmtTv || v.id == R.id.cashierDiscountTv || v.id == R.id.discountBtn) {
            // Discount fields are locked for DMF orders and while AppCalcManager reports the
            // amount as out of range. Otherwise the panel closes and the DISCOUNT menu
            // verification must pass before the input opens.
            if (isDmfOrder()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.face_pay_read_only_discount))
                return
            }

            if (AppCalcManager.getInstance().isAmtOut) {
                return
            }
            displayMoreDisCountView(false)
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.DISCOUNT) { verifyFlag, _, _ ->
                if (!verifyFlag) {
                    return@verifyMenuAction
                }
                onDiscountAmt(v)
            }
        }
    }

    /**
     * Checks the pay permission and the zero-value coupon alert. Confirming the alert clicks the
     * done button again with the alert suppressed. Heavy orders finish at once, and light orders
     * may first ask for the meal code.
     */
    private fun onClickOrderDone() {
        XLog.d("点击完成订单 orderModel=$orderModel")
        PayQueryManager.getInstance().setPrePayScanCode(null)
        if (!hasPayPermission()) {
            return
        }
        if (!isIgnoreCouponZero && AppCalcUtils.isCouponZero(orderDisCalcRspData)) {
            DialogUtils.showCouponZeroAlert(activity) { dialog, _ ->
                dialog.dismiss()
                isIgnoreCouponZero = true
                binding.doneOrderBtn.callOnClick()
            }
            return
        }
        if (isHeavy) {
            onWorkOrderDone(true)
        } else {
            if (isNotInput()) {
                onWorkOrderDone(true)
            } else {
                selectInputData(false) { _, _, _ ->
                    onWorkOrderDone(false)
                }
            }
        }
    }

    /**
     * Same as onClickOrderDone but without the permission check, and the coupon alert applies only
     * when isManualClick is true.
     */
    private fun doneOrder(isManualClick: Boolean) {
        PayQueryManager.getInstance().setPrePayScanCode(null)
        XLog.d("点击完成订单 orderModel=$orderModel  isManualClick $isManualClick")
        if (isManualClick && !isIgnoreCouponZero && AppCalcUtils.isCouponZero(orderDisCalcRspData)) {
            DialogUtils.showCouponZeroAlert(activity) { dialog, _ ->
                dialog.dismiss()
                isIgnoreCouponZero = true
                binding.doneOrderBtn.callOnClick()
            }
            return
        }
        if (isHeavy) {
            onWorkOrderDone(true)
        } else {
            if (isNotInput()) {
                onWorkOrderDone(true)
            } else {
                selectInputData(false) { _, _, _ ->
                    onWorkOrderDone(false)
                }
            }
        }
    }

    /**
     * Copies the change flag into the order and saves the invoice choice. The worker then finishes
     * the order with the amount due; that needs orderDisCalcRspData, which is dereferenced with
     * `!!`, and a successful reply is applied through setNewOrderModel.
     */
    private fun onWorkOrderDone(onlyChangeOrder: Boolean, autoPrintOrder: Boolean = true) {
        orderModel?.orderChange = orderChange

        cashierActionWork?.saveCheckInfo(orderModel, isPrintInvoice(), true)
        cashierActionWork?.alertMulitOrderDone(
            activity!!, orderModel,
            memberInfoModel, orderDisCalcRspData!!.orderPayAmt,
            onlyChangeOrder, autoPrintOrder, deskInfoModel,
            object : OnDataListener<OrderModel> {
                override fun callBack(rspBody: HttpStatus<OrderModel>?) {
                    if (rspBody != null && rspBody.success) {
                        setNewOrderModel(rspBody.obj, true)
                    }
                }
            }
        )
    }

    /**
     * Fixed-price items cannot be discounted, so the discountable amount is the after-member
     * amount minus the fixed-price total. With 10000 and 3000, 7000 can be discounted. When
     * everything is fixed-price (10000 and 10000) only the fixed-price toast appears.
     */
    private fun onDiscountAmt(v: View) {
        val orderPayAmt = orderDisCalcRspData!!.afterMemberDisAmt
        val memberDisAmt = orderDisCalcRspData!!.afterMemberDisAmt - orderDisCalcRspData!!.fixedPriceTotalAmt
        if (orderDisCalcRspData!!.fixedPriceTotalAmt > 0 && memberDisAmt == 0L) {
            showFixAmt()
        } else {
            if (R.id.cashierDiscountTv == v.id ||
                R.id.orderDisAmtTv == v.id ||
                R.id.fixAmtTv == v.id ||
                R.id.discountBtn == v.id
            ) {
                // The discount field opens the dialog in percentage mode (1) and the other fields
                // open it in amount mode (0). An amount larger than the discountable part on a
                // fixed-price order shows the toast instead of being applied.
                val isDiscountInput = R.id.cashierDiscountTv == v.id
                DialogUtil.showInputDiscountAmtDialog(
                    activity!! as FyBaseActivity, if (isDiscountInput) 1L else 0L,
                    orderDisCalcRspData!!.orderOriginalAmt, memberDisAmt,
                    binding.orderDisAmtTv.value, 1.0,
                    binding.cashierDiscountTv.value, true){
                        inputAmt: Long, _: Boolean, disAmt: Long, discount: Double ->
                    if (inputAmt == 0L && orderDisCalcRspData!!.fixedPriceTotalAmt > 0 && disAmt > (orderDisCalcRspData!!.afterMemberDisAmt - orderDisCalcRspData!!.fixedPriceTotalAmt)) {
                        showFixAmt()
                    } else {
                        updateCashierPayAmt(inputAmt, disAmt, discount)
                    }
                }
            } else if (R.id.befourPayAmtTv == v.id) {
                // The before-pay field opens the keyboard in input type 2 with the discountable
                // amount and the after-member total.
                val inputType = 2L

                showKeyBoard(inputType.toInt(), memberDisAmt, orderPayAmt, binding.befourPayAmtTv.value)
            }
        }
    }

    /**
     * Refused when the cashier's lowest discount setting is 100 or more, or the amount limit is
     * negative. Otherwise the entry dialog opens, amounts above the discountable part are refused
     * when fixed-price items exist, and percentage entries apply directly.
     */
    private fun showKeyBoard(inputType: Int,
        canDiscountAmt: Long,
        orderPayAmt: Long,
        lastValue: String?
    ) {
        if (SSAppConfig.getCashierDisConfig().isLowestState) {
            if (SSAppConfig.getCashierDisConfig().lowestDis >= 100.0) {
                // 无折扣权限
                AppInfoUtils.toast(
                    I18nUtils.getString(
                        R.string.dang_qian_shou_yin_yuan_mei_you_zhe_kou_quan_xian_i,
                    )
                )
                return
            }
        }
        if (SSAppConfig.getCashierDisConfig().isLimitState) {
            if (SSAppConfig.getCashierDisConfig().limitDis < 0) {
                // 无优惠权限
                AppInfoUtils.toast(
                    I18nUtils.getString(
                        R.string.dang_qian_shou_yin_yuan_mei_you_zhe_kou_jin_e_quan_xian_i,
                    )
                )
                return
            }
        }


        val dialog = InputOrderAmtDialog(
            inputType, canDiscountAmt, orderPayAmt,
            lastValue
        )
        dialog.setOnInputOrderAmtListener(object : InputOrderAmtDialog.OnInputOrderAmtListener() {
            override fun onOrderAmtChange(inputType: Int, inputAmt: Long) {
                if (orderDisCalcRspData!!.fixedPriceTotalAmt > 0) {
                    if (inputAmt > (orderDisCalcRspData!!.afterMemberDisAmt - orderDisCalcRspData!!.fixedPriceTotalAmt)) {
                        showFixAmt()
                        return
                    }
                }
                updateCashierPayAmt(inputType.toLong(), inputAmt, 0.0)
            }

            override fun onOrderDiscountChange(inputType: Int, discount: Double) {
                updateCashierPayAmt(inputType.toLong(), 0, discount)
            }
        })
        dialog.show(activity as FyBaseActivity)
    }

    /**
     * Type 0 applies an amount off and any other type applies a percentage. The order is then
     * recalculated, with the normal rounding rule, and the discount keys reload.
     */
    private fun updateCashierPayAmt(inputType: Long, disAmt: Long, discount: Double) {
        if (0L == inputType) {
            AppCalcManager.getInstance().calcOrderDisWithDisAmt(disAmt)
        } else {
            AppCalcManager.getInstance().calcOrderDisWithDiscount(discount)
        }
        // 处理状态
        updateZeroType(false)
        refreshPayAmt()

        moreOperateBinding?.discountItemLayout?.reloadData()
    }

    /**
     * The toast shows the fixed-price total and appears only when that total is above zero.
     */
    private fun showFixAmt() {
        if (orderDisCalcRspData!!.fixedPriceTotalAmt > 0) {
            AppInfoUtils.toast(
                I18nUtils.getString(
                    R.string.gu_jia_shang_pin_bu_can_yu_you_mian_jin_e_yis,
                    StringHelp.formatSymbolMoneyFen(orderDisCalcRspData!!.fixedPriceTotalAmt)
                )
            )
        }
    }

    private fun exitMember() {
        clearMember()
    }

    /**
     * Resets the member data in the calculation. Heavy orders log the member out on the server
     * first and clean up only on success. Other orders clear the cache, the cart and the server
     * record at once, then recalculate and drop the balance method.
     */
    private fun clearMember() {
        AppCalcManager.getInstance().resetMemberData()

        if (orderModel != null && orderModel!!.isHeavyOrder()) {
            clearMemberWithLoad()
        } else {
            val openId = if ((memberInfoModel == null)) null else memberInfoModel!!.openId

            if (orderModel != null) {
                TableCacheManager.getInstance().clearMember(openId, orderModel!!.orderNo)
            }
            ShopCartManager.getInstance().clearExitMember()
            DataManager.getInstance().customerExit(false, orderModel, openId, null)

            // 完成退出会员抵扣商品
            setMemberInfoModel(null, true)

            checkMemberPayType(true)
        }
    }

    /**
     * Needs both a member and an order. After a successful logout the cached member, the cart's
     * member items and the balance method are removed, and the order is recalculated.
     */
    private fun clearMemberWithLoad() {
        if (memberInfoModel == null || orderModel == null) {
            return
        }
        val openId = memberInfoModel!!.openId
        DataManager.getInstance().customerExit(true, orderModel, openId
        ) { rspBody ->
            if (!rspBody.success) {
                AppInfoUtils.toast(rspBody.msg)
                return@customerExit
            }

            if (orderModel != null) {
                TableCacheManager.getInstance().clearMember(openId, orderModel!!.orderNo)
            }
            ShopCartManager.getInstance().clearExitMember()

            // 完成退出会员抵扣商品
            setMemberInfoModel(null, true)

            checkMemberPayType(true)
        }
    }

    /**
     * 查询会员后，直接弹出界面
     */
    fun queryMember() {
        // DMF members are read-only, and an attached member opens the dialog. Otherwise the query
        // activity opens for this order number, or for 0 when there is no order. Its observer
        // removes itself on the first result and then opens the member dialog or applies the
        // member's discounts at once, depending on configuration.
        if (isDmfOrder()) {
            // 人脸支付
            AppInfoUtils.toast(I18nUtils.getString(R.string.face_pay_read_only_member))
        } else if (memberInfoModel != null) {
            showMemberDialog(false)
        } else {
            val orderNo = if ((orderModel == null)) 0L else orderModel!!.orderNo
            AppCalcManager.getInstance().setFirstQueryMember(true)

            AppCalcManager.getInstance().resetMemberData()
            QueryMemberActivity.setCashierQueryObserver { model: MemberInfoModel ->
                QueryMemberActivity.clearCashierQueryObserver()
                if (SSAppConfig.getLocalConfig().isPayMemberNeedShowInfo) {

                    AppCalcManager.getInstance().setMemberInfoModel(model)

                    // 查询会员，直接展示界面
                    showMemberDialog(true)
                } else {
                    firstMemberDisType(model)
                }
            }
            QueryMemberActivity.toThereForCashierQuery(activity as Activity, orderNo)
        }
    }

    /**
     * Uses AppCalcManager's member rather than this view's field. A change records the member on
     * the order when it came from a query, applies the member and updates the balance method.
     * Exiting runs the member cleanup.
     */
    private fun showMemberDialog(isQuery: Boolean) {
        val memberInfoModel = AppCalcManager.getInstance().memberInfoModel

        val dialog = VipOrderCasiherDialog()
        dialog.setMemberInfoModel(isQuery, null, memberInfoModel, orderModel)
        dialog.setOnMemberListener(object : VipOrderCasiherDialog.OnMemberListener {
            override fun onMemberDisAmtChange(model: MemberInfoModel?) {
                if (orderModel != null && isQuery) {
                    DataManager.getInstance().customerRecord(
                        orderModel!!.orderNo,
                        if (model == null) null else model.openId, null
                    )
                }

                setMemberInfoModel(model, true)

                checkMemberPayType(true)
            }

            override fun exitVip(dialog: VipOrderCasiherDialog) {
                exitMember()
            }
        })
        dialog.show(activity as FyBaseActivity)
    }

    /**
     * Applies the member to the calculation, asks for its discounts on the current order, then
     * recalculates and updates the balance method.
     */
    private fun firstMemberDisType(model: MemberInfoModel) {

        AppCalcManager.getInstance().setMemberInfoModel(model)
        AppCalcManager.getInstance().queryMemberDis(true, model, orderModel)

        setMemberInfoModel(model, true)

        checkMemberPayType(true)
    }

    /**
     * Carries initData's inputs. Only the activity is required, and every other field keeps its
     * default unless set.
     */
    class InitOrderPayParams(activity: BaseActivity)  {
        var activity: BaseActivity
        var orderModel: OrderModel? = null

        var dbOrderModel: DBOrderModel? = null

        var queryVipView: View? = null
        var deskInfoModel: DeskInfoModel? = null
        var orderRemarks: String? = ""
        var gotoPayCode: String? = ""
        var takeoutFlag: String = ""

        init {
            this.activity = activity
        }
    }

    /**
     * The guide label shows only when the mechanic has a non-empty id. A null mechanic or an empty
     * id hides it and clears its text.
     */
    fun setMechanicModel(mechanicModel: MechanicModel?) {
        selectMechanicModel = mechanicModel
        if (mechanicModel != null && mechanicModel.mechanicId.isNotEmpty()) {
            binding.dgyTv.visibility = VISIBLE
            binding.dgyTv.value = mechanicModel.userName
        } else {
            binding.dgyTv.visibility = GONE
            binding.dgyTv.value = ""
        }
    }

    /**
     * Results without data are ignored. Otherwise the bank-card delegate gets them together with
     * the current order and calculation.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data == null) {
            return
        }
        val bankCardPayDelegate = bankCardPayDelegate
        if (bankCardPayDelegate != null) {
            bankCardPayDelegate.onActivityResult(orderModel, orderDisCalcRspData, requestCode, resultCode, data)
        }
    }

    private fun debugOrderNo() {
    }

    private fun defaultPayType() {
    }
}
