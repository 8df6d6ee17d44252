package com.talvatia.pay.saas.views.cashier

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.elvishew.xlog.XLog
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.NewPayTypeAdapter
import com.talvatia.pay.saas.adapter.OrderPayListAdapter
import com.talvatia.pay.saas.adapter.PayGroupListAdapter
import com.talvatia.pay.saas.calc.AppCalcManager
import com.talvatia.pay.saas.cart.CartHelps
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.constants.ProductConst
import com.talvatia.pay.saas.constants.VerifyAction
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ViewCashierMoreOperateBinding
import com.talvatia.pay.saas.databinding.ViewCashierOrderDisInfoBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.TaxFeeDetailDialog
import com.talvatia.pay.saas.jarmodel.DBOrderModel
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.OrderPayModel
import com.talvatia.pay.saas.jarmodel.PayTypeModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.manager.OrderCacheManager
import com.talvatia.pay.saas.manager.OrderManager
import com.talvatia.pay.saas.manager.PayQueryManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.manager.TableCacheManager
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.MechanicModel
import com.talvatia.pay.saas.model.OrderAccountModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.params.OrderAddProductParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.BankCardPayDelegate
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.data.GroupPayDetail
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData

class OrderPayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, Handler.Callback {

    val TAG = "OrderPayView"
    private val COMPLETE_ORDER_TXT = I18nUtils.getString(R.string.wan_cheng_ding_dan)
    private val QING_TAI = I18nUtils.getString(R.string.li_ji_qing_tai)
    /**
     * These three are the message codes handled in handleMessage. Messages with any other code are
     * consumed and ignored.
     */
    private val MSG_VIEW_SHOW = 1
    private val MSG_UPDATE_AMT = 2
    private val MSG_SAVE_LIGHT_DATA = 3
    private val mUserModel: UserModel by lazy(OrderPayViewMUserModelClosure2)

    internal lateinit var activity: BaseActivity
    /**
     * The handler runs on the main looper and uses this view as its callback, so handleMessage
     * always runs on the UI thread.
     */
    var mHandler: Handler = Handler(Looper.getMainLooper(), this)

    private var payTypeList: MutableList<PayTypeModel> = mutableListOf()
    private var payTypeHashMap: MutableMap<String, PayTypeModel> = mutableMapOf()
    private var orderRemarks = ""
    private var orderChange = true
    /**
     * This holds the amount still unpaid on the order, in the smallest currency unit.
     */
    private var needPayAmt = 0L//订单未支付的金额
    /**
     * While this is set, changes in the amount input field are ignored.
     */
    private var isIgnoreInput = false    //是否忽略金额输入框的change监听
    private var isMemberPayVerity = false
    private var deskInfoModel: DeskInfoModel? = null
    private var mealCode: String = ""
    internal var orderModel: OrderModel? = null
    private var dbOrderModel: DBOrderModel? = null
    internal var orderDisCalcRspData: OrderDisCalcRspData? = null
    internal var partPayAmt = 0L
    private var cashReceivedAmt: Long = 0L
    private var memberInfoModel: MemberInfoModel? = null
    private var isLoading = true
    private var selectPayTypeModel: PayTypeModel? = null
    var selectMechanicModel: MechanicModel? = null
    private var lastMemberVerityTime: Long = 0L
    private var isIgnoreCouponZero = false
    var cashierActionWork: CashierActionWork? = null
    var bankCardPayDelegate: BankCardPayDelegate? = null

    private var isHeavy = true
    private var skipMealCode = false
    var gotoPayCode: String? = ""
    var discountClick: ((close: Boolean) -> Unit)? = null

    private var takeoutFlag = ""

    private var binding: ViewCashierOrderDisInfoBinding = ViewCashierOrderDisInfoBinding.bind(
        LayoutInflater.from(context)
            .inflate(R.layout.view_cashier_order_dis_info, this)
    )

    private var selectAccountModel: OrderAccountModel? = null

    private var payGroupListAdapter: PayGroupListAdapter = PayGroupListAdapter(context)
    private var orderPayListAdapter: OrderPayListAdapter = OrderPayListAdapter(context)
    private var payTypeAdapter: NewPayTypeAdapter = NewPayTypeAdapter(context)

    private var moreOperateBinding: ViewCashierMoreOperateBinding? = null

    //收现-找零
    var scanChangeAmt = false

    var mPrintPreTicket = false

    //自选 是否是自选订单
    private val isDmfOrder: Boolean
        get() = this.orderModel?.isDmfOrder ?: false

    private var taxFeeDetailDialog: TaxFeeDetailDialog? = null
    private var queryVipView: View? = null
    private var isMemberChange = false

    private val onOrderListener: OrderManager.OnOrderListener

    init {
        binding.groupPayListView.adapter = payGroupListAdapter
        binding.payRecordListView.adapter = orderPayListAdapter
        payGroupListAdapter.setOnPayGroupListener(
        object : PayGroupListAdapter.OnPayGroupListener {
            override fun onPayGroupRemove(model: GroupPayDetail) {
                //团购直接删除
                AppCalcManager.getInstance().removeGroupPay(model)

                // Third-party coupons are removed immediately and the dialog flow is finished.
                // Other group-pay entries are passed to selectGroupSync as the removed list.
                if (model.groupPayChannel in ProductConst.GroupPayChannel.THIRD_COUPON_LIST) {
                    ActivityManager.getInstance().dismissDialog()
                    groupPayDialogDone(null, true)
                } else {
                    selectGroupSync(null, listOf(model))
                }
            }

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
                        XLog.d("收银机手动添加团购券对应商品，商品ID：${productModel.goodsId},商品名称：${productModel.goodsName},券名称：${model.cashierDiscountName}")
                        payGroupAddProduct(productModel)
                    }
                )
            }
        })

        orderPayListAdapter.setOnPayActionListener(object : OrderPayListAdapter.OnPayActionListener {

            override fun onRefundAmt(orderPayModel: OrderPayModel) {
                showInputRefundAmt(orderPayModel)
            }

            // orderModel is force-unwrapped here, so a deposit change needs a loaded order. The
            // pay list and amounts are refreshed after the update returns.
            override fun changeDepositState(orderPayModel: OrderPayModel, supportDeposit: Boolean) {
                cashierActionWork?.orderUpdateDeposit(
                    orderModel!!,
                    orderPayModel,
                    supportDeposit
                ) { b, content, orderModel ->
                    updatePayList()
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
        // The item click checks pay permission first. It then clears any pending pre-pay scan
        // code, so an earlier barcode is not reused by the newly chosen pay type.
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
                        doPayTypeClick(payTypeModel)
                    }
                    return@setOnItemClickListener
                }
            }
            doPayTypeClick(payTypeModel)
        }

        initView()

        // Order updates can arrive off the UI thread, so they are posted to the view before the
        // new model is applied.
        onOrderListener = OrderManager.OnOrderListener { model ->
            binding.root.post {
                setNewOrderModel(model, true)
            }
        }
    }

    fun setHeavy(heavy: Boolean) {
        this.isHeavy = heavy
        moreOperateBinding?.let {
            // The guide-selection button is shown only for non-heavy orders. The OEM app hides it
            // in every case.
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

    private fun doPayTypeClick(payTypeModel: PayTypeModel) {
        // A free pay type needs the FREE_ORDER action to be verified first. If verification fails,
        // the selection is dropped.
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

    private fun payGroupAddProduct(productModel: ProductModel) {
        //如果是主商品，暂不处理
        if (productModel.isParentProduct) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.bang_ding_shang_pin_wei_gui_ge_zhu_shang_pin_dwu_fa_tian_jia))
            return
        }
        // Package and spec-related products can only be added without user input when automatic
        // spec selection is on. Otherwise the add is refused.
        if ((productModel.isPackage || productModel.isHasSpecRelate) && !SSAppConfig.getLocalConfig().isEnableSpecAutoSelected) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.bang_ding_shang_pin_bao_han_ke_xuan_xin_xi_dqing_kai_qi_tao_can_ashu_xing_jia_liao_zhi_neng_xuan_zhong_hou_zhong_shi))
            return
        }


        // A package's JSON is parsed before the product becomes a cart line or a request
        // parameter.
        if (productModel.isPackage) {
            productModel.parsePckJSON()
        }
        productModel.selectSpecItems

        // Heavy orders go to the server through the desk. Any other order is added to the local
        // shop cart and recalculated right away.
        if (orderModel?.isHeavyOrder == true) {
            // A heavy order with no desk info is dropped without a message, because the add
            // request needs the desk's termId.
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
            ShopCartManager.getInstance().addProduct(CartProductModel(1.0, productModel))
            refreshOrderAll()
        }
    }

    private fun tryAddHeavyProducts(productModel: ProductModel) {
        if (deskInfoModel == null) return
        if (orderModel == null) return
        //每次新增商品前，查询台桌状态
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance()
            .saasDeskState(deskInfoModel!!.termId, object : OnDataListener<DeskInfoModel>() {
                override fun callBack(status: HttpStatus<DeskInfoModel>) {
                    if (status.success) {
                        // Adding is allowed only when the fresh desk state still points at this
                        // view's order and reports table state "02". Any other success result
                        // means the desk has changed, so the code falls through to the toast
                        // below.
                        if (status.obj.orderNo == orderModel!!.orderNo && status.obj.tableState == "02") {
                            val params = OrderAddProductParams()
                            params.tableTalvatiaId = deskInfoModel!!.termId
                            params.tableTermName = deskInfoModel!!.tableNm
                            params.isPreOrder = true
                            // The order numbers come from deskInfoModel, not orderModel. Only the
                            // parent order number is taken from the order.
                            params.orderNo = deskInfoModel!!.orderNo
                            params.thirdOrderNo = deskInfoModel!!.thirdOrderNo
                            params.parentOrderNo = orderModel!!.parentOrderNo
                            params.detailList = listOf(
                                CartHelps.cartProductToParam(
                                    productModel,
                                    1.0
                                )
                            )

                            DataManager.getInstance().orderAddProducts(
                                deskInfoModel,
                                orderModel,
                                params,
                                OrderPayViewTryAddHeavyProductsCallBackClosure1x1()
                            )
                            return
                        }
                    } else {
                        AppInfoUtils.toast(status.msg)
                        ActivityManager.getInstance().dismissDialog()
                        return
                    }
                    // This is reached only when the query succeeded but the desk no longer matches
                    // the order. The loading dialog opened before the query is closed on this path
                    // and on the failure path. On the add path it stays open for the add-products
                    // callback.
                    AppInfoUtils.toast(I18nUtils.getString(R.string.zhuo_tai_xin_xi_you_bian_i))
                    ActivityManager.getInstance().dismissDialog()
                }
            })
    }

    /**
     * Every message returns true, so none are passed on to another handler.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == MSG_VIEW_SHOW) {
            updateShopCart()
        } else if (msg.what == MSG_UPDATE_AMT) {
            refreshOrderAll()
        } else if (msg.what == MSG_SAVE_LIGHT_DATA) {
            // The light cache takes the current DB order and the member info from AppCalcManager,
            // not the fields held by this view.
            TableCacheManager.getInstance().saveLightCache(
                false,
                OrderCacheManager.getDbOrderModel(),
                deskInfoModel,
                orderModel,
                null,
                AppCalcManager.getInstance().memberInfoModel
            )
        }
        return true
    }
}
