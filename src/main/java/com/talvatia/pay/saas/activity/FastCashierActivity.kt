/*
 * Runs a quick-cashier screen: the operator enters an amount on a calculator, may pick one
 * discount or a member, and charges it through a chosen pay type without a cart. onValueChange
 * keeps inAmt (entered) and realAmt (to pay) and rebuilds the discounts, while updateDiscount and
 * updateMemberUI derive realAmt from the selection. A pay-type click validates with calcAmt and
 * goes through payMenuClick to a member payment or to createOrder. createOrder sends one temporary
 * product and hands the order to goPayOrder, the member screen or a scanner. Listeners on the
 * shared PayQueryManager and InputScannerManager are set and cleared here, and updateView resets
 * everything.
 */
package com.talvatia.pay.saas.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.elvishew.xlog.XLog
import com.talvatia.pay.a8device.DeviceCallback
import com.talvatia.pay.a8device.DeviceManager
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.ability.scan.HMSScanActivity
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.device.SSDeviceManager
import com.talvatia.pay.device.bean.TicketPrintBean
import com.talvatia.pay.device.listener.OnPrintListener
import com.talvatia.pay.dialog.SuccessCountDownDialog
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.cart.CartHelps
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivityFastCashierBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.OrderCreditDialog
import com.talvatia.pay.saas.jarmodel.DiscountItemModel
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.PayTypeModel
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.InputScannerManager
import com.talvatia.pay.saas.manager.PayQueryManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.nfc.NfcPayDeviceManager
import com.talvatia.pay.saas.params.DiscountParams
import com.talvatia.pay.saas.params.OrderParams
import com.talvatia.pay.saas.params.VipPayParams
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppResourceUtils
import com.talvatia.pay.saas.utils.BankCardPayDelegate
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.CalculatorView
import com.talvatia.pay.saas.views.recyclerview.ScrollPointsLayout
import com.talvatia.pay.saas.voice.VoiceSpeaker
import com.talvatia.pay.translate.I18nUtils
import java.math.BigDecimal
import me.jessyan.autosize.internal.CancelAdapt
import org.greenrobot.eventbus.EventBus
import com.talvatia.pay.saas.constants.AppConst
import com.talvatia.pay.baselibrary.ui.FyBaseActivity

/**
 * Implements CancelAdapt, the autosize library's marker interface, so screen-size adaptation is
 * switched off for this activity.
 */
class FastCashierActivity : BaseActivity(), CancelAdapt {

    /**
     * Inflated in onCreate; every listener and method reaches the views through it, so nothing may
     * use it before onCreate runs.
     */
    lateinit var binding: ActivityFastCashierBinding

    //倒计时控件
    var countDownTimer: CountDownTimer? = null

    //收款金额
    private var inAmt: Long = 0

    //实际金额
    private var realAmt: Long = 0

    /**
     * True while pModels holds the normal pay-type pages. initPayMode reloads pModels only when
     * this is false. showPayModeWihtMember and updateView set it back to false, so the next
     * initPayMode restores the normal list.
     */
    var isNormalPayType = false;

    /**
     * Page-indicator layout found in initViews; setPointCount sets its dot count from the number
     * of pay types.
     */
    private var pager2: ScrollPointsLayout? = null

    private var countDialog: SuccessCountDownDialog? = null

    /**
     * Open id of the chosen member. It is copied onto the created order and passed to
     * QueryMemberActivity, and cleared to "" by hideMemberImg and orderPaySuc.
     */
    private var memberOpenId: String? = null
    /**
     * Member payment parameters returned from the member screen (request 88). When non-null,
     * payMenuClick pays through saasPayMember instead of creating an order, updateMemberUI
     * subtracts the member's benefits from realAmt, and scanned codes are routed to the member
     * payment.
     */
    private var memberPayparams: VipPayParams? = null
    /**
     * Set when a payment starts. While true, onValueChange stops recalculating amounts, so a late
     * calculator change can't alter realAmt under an order being paid. It is reset on failures, on
     * scan hand-offs and in updateView.
     */
    private var isPaying = false;
    /**
     * Order returned by saasCreateOrder for the current payment. Null means no order is pending,
     * which onResume uses to decide whether to reset the screen.
     */
    private var orderModel: OrderModel? = null
    private var bankCardPayDelegate: BankCardPayDelegate? = null

    //倒数计数变量
    var countTemp = 2;

    /**
     * Lets orderPaySuc show its success dialog once. It is set false there and back to true only
     * in updateView, so a second success call before the reset only posts the event.
     */
    private var isShowSucDialog = true;


    /**
     * One instance reused for every order. createOrder therefore clears or overwrites each field
     * it uses (detail list, discount list, memos, amounts) before sending it.
     */
    private val orderParams: OrderParams = OrderParams()

    /**
     * Full list of quick-cashier pay types from DataManager; both the normal and the member page
     * lists are built from it.
     */
    private val payTypeModels: MutableList<PayTypeModel> = mutableListOf()
    /**
     * Pages currently shown in the pay-type ViewPager2, each a list of at most three pay types
     * made by chunked(3); for example, seven pay types become pages of 3, 3 and 1.
     */
    private var pModels: MutableList<List<PayTypeModel>> = mutableListOf()
    /**
     * Discount items offered for the current amount. updateDiscountModel refills this list in
     * place, and initViews hands it to the discount adapter.
     */
    private val discountItemModels: MutableList<DiscountItemModel> = mutableListOf()

    private var adapter: QuickAdapter<DiscountItemModel>? = null
    private var payTypeAdapter: QuickAdapter<*>? = null


    //首次优惠的信息 ，如果存在值 则不进行计算
    private var firstDiscountModel: DiscountItemModel? = null

    //计算器解析出的收款金额
    private var tempValue: Long = 0

    //快速收银使用的临时商品
    protected var tempProductModel: ProductModel? = null
    /**
     * Pay id of the last chosen payment type ("CASH", "scte", "BRUSHCARD", "account" or another
     * id). payMenuClick, createOrder and goPayOrder read it; updateView and the member button
     * clear it.
     */
    private var mPayType = "CASH";

    //创建订单后直接使用的付款码
    private var gotoPayCode = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFastCashierBinding.inflate(layoutInflater)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        FyRoute.inject(this)
        useScannerKey = true
        isSupportA8Scan = true
        setContentView(binding.root)
        // Registers this screen's dialog listener and in-cashier flag on the shared
        // PayQueryManager; onDestroy undoes both, so they must stay paired.
        PayQueryManager.getInstance().setCustomerDialogListener(customerDialogListener)
        PayQueryManager.getInstance().setInFaseCashier(true);
        orderParams.isHeavy = false;
        // Runs after the first layout pass. On API 22 and below, the amount area is re-laid out at
        // full width and zero height, directly below the title, with a 5:2 width-to-height ratio,
        // and the pay title is hidden.
        binding.amtDesLl.post {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                val lp = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    0
                )
                lp.topToBottom = binding.title.id
                lp.dimensionRatio = "5:2"
                binding.amtLl.layoutParams = lp
                binding.paytitleTv.visibility = View.GONE
            }
        }

        //打印回调
        SSDeviceManager.getInstance().ticketTask!!.setOnPrintListener(object : OnPrintListener {
            // A non-zero result code is shown as a toast only when logged in and connected to the
            // POS service; a zero code stays silent.
            override fun onPrintResult(i: Int, s: String) {
                if (i != 0 && LoginCtrl.getInstance().isLogin) {
                    if (LMAppConfig.IS_CONNECT_POS_SERVICE) {
                        toast(s)
                    }
                }
            }

            // Shows the no-paper dialog, whose retry action resubmits the same ticket to the
            // ticket task.
            override fun onPrintResult(b: Boolean, ticketPrintBean: TicketPrintBean) {
                DialogUtils.showNopaperDialog(this@FastCashierActivity) { SSDeviceManager.getInstance().ticketTask!!.execute(ticketPrintBean) }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Re-registered on every resume because orderPaySuc, updateView and other screens reassign
        // the shared scanner listener.
        InputScannerManager.getInstance().setOnScannerListener(this)
        XLog.i("orderModel:$orderModel")
        // With no pending order, and a pay type other than "BRUSHCARD", the screen starts fresh
        // with the discount list for amount 0. Otherwise the user is returning from a payment
        // step: the discount row is hidden, member pay modes are restored, and the order's local
        // record decides whether to reset.
        if (orderModel == null && "BRUSHCARD" != mPayType) {
            updateView()
            updateDiscountModel(0);
        } else {
            binding.discountRw?.visibility = View.INVISIBLE;

            memberPayparams?.let {
                XLog.i("memberPayparams:$it")
                showPayModeWihtMember(it.isMixRechargePay(), it.isCanWXPayWithDis)
            }

            //订单查询独立
            orderModel?.let {
                // If the locally stored order is done or can be completed, the screen resets;
                // otherwise it stays as it is so the payment can go on.
                val order = SqliteProductManager.getInstance().findOrder(it.actionId)
                if (order != null && (order.isDoneOrder || order.isCanComplete)) {
                    updateView()
                }
            }
        }
    }

    /***
     * 重新计算优惠信息
     * 根据 收款金额【实际需要支付】
     * 1 防止 收款金额改变
     * 2 判断收款金额是否满足优惠规则
     */
    private fun updateDiscountModel(amt: Long) {
        // Asks DataManager for the discounts available at this amount and keeps only those without
        // isOpenDialog, stamping each with tmpAmt = amt and unchecking it. The discount group is
        // hidden when none remain. The closing updateDiscount(null) drops any selection and resets
        // realAmt to inAmt, so every rebuild starts undiscounted.
        val discountList =
            DataManager.getInstance().getDiscountList(BigDecimal.valueOf(amt))
        discountItemModels.clear();
        discountList.forEach {
            if (!it.isOpenDialog) {
                discountItemModels.add(it);
                it.tmpAmt = amt;
                it.checked = false;
            }
        }
        adapter?.notifyDataSetChanged()
        if (discountItemModels.isEmpty()) {
            binding.discountGp.visibility = View.GONE
        } else {
            binding.discountGp.visibility = View.VISIBLE
        }
        updateDiscount(null);

    }


    override fun initViews() {
        // The delegate drives bank-card payments. After its terminal-key step succeeds it calls
        // createOrder, and after a card payment succeeds it starts the PayQueryManager query.
        bankCardPayDelegate = BankCardPayDelegate(
            this,
            object : BankCardPayDelegate.BankCardCallBack {

                override fun termKeySuccessCallBack() {
                    createOrder();
                }

                override fun paySuccess() {
                    PayQueryManager.getInstance().startQuery()
                }

            })

        binding.symbolTv.text = LoginCtrl.getInstance().moneySymbol;

        RecyclerViewUitl.setHorizontal(binding.discountRw)
        pager2 = findViewById(R.id.spl)

        payTypeModels.clear()
        payTypeModels.addAll(DataManager.getInstance().getFastCasiherPayTypeList())
        // Discount chips act as a single-choice group. A click unchecks every other item (matched
        // by disId) and toggles the tapped one. It then applies that item, or clears the discount
        // when the item was toggled off.
        adapter = object : QuickAdapter<DiscountItemModel>(discountItemModels) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_discount
            }

            override fun convert(holder: VH, data: DiscountItemModel, position: Int) {
                holder.itemView.isSelected = data.checked
                holder.setText(R.id.discountNameTv, data.getDisName())
                holder.itemView.setOnClickListener {
                    for (discountItemModel in discountItemModels) {
                        if (discountItemModel.disId != data.disId) {
                            discountItemModel.checked = false
                        }
                    }
                    data.checked = !data.checked
                    updateDiscount(if (data.checked) data else null) //如果同样的 优惠信息 重新更新
                    notifyDataSetChanged()
                }
            }
        }

        binding.discountRw!!.adapter = adapter

        initData()

        setListener()
    }

    private fun setListener() {

        binding.inputAmtTv?.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(s: String) {
                // Keeps the display from showing empty or "null" text by writing the formatted
                // zero amount instead.
                if (TextUtils.isEmpty(s.trim { it <= ' ' }) || "null" == s.trim { it <= ' ' }) {
                    binding.inputAmtTv?.setText(StringHelp.formatMoneyFen(0.toDouble()))
                }
            }
        })
        binding.titleLeftIv.setOnClickListener { v: View? -> onBackAction() }
        binding.selectMemberLl.setOnClickListener { v: View? ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            mPayType = ""
            // An existing order whose payAmt equals realAmt means the amount has not changed since
            // it was created. The member screen is then opened for that order rather than creating
            // a new one, and zero or negative amounts are refused with a toast.
            if (orderModel != null && orderModel!!.payAmt == realAmt) { //如果 计算出的金额和实际实付金额相等时，则弹出查会员只逻辑
                if (realAmt == 0L) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ji_zhi_fu_jin_e_yi_shi_lingyuan_dwu_xu_xuan_ze_hui_yuan_iii))
                } else if (realAmt < 0L) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ji_zhi_fu_jin_e_bu_neng_xiao_yu_lingyuan))
                } else {
                    PayQueryManager.getInstance().startQuery()
                    QueryMemberActivity.toThere(this, orderModel, memberOpenId)
                }
                return@setOnClickListener
            }
            //强行设置第一优惠信息 并判断，收款金额是否满足优惠规则
            updateDiscount(firstDiscountModel)
            if (!calcAmt()) { //满足则 创建订单
                PayQueryManager.getInstance().stopQuery()
                InputScannerManager.getInstance().setOnScannerListener(this)
                isPaying = false;
                return@setOnClickListener
            }

            // tempValue was just set by calcAmt, so inAmt now holds the validated entered amount.
            inAmt = tempValue

            if (realAmt <= 0L) { //不让创建订单
                AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ji_zhi_fu_jin_e_yi_shi_lingyuan_dwu_xu_xuan_ze_hui_yuan_iii))
                return@setOnClickListener
            }

            if (realAmt < 0L) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ji_zhi_fu_jin_e_bu_neng_xiao_yu_lingyuan))
                return@setOnClickListener
            }
            createOrder(true)
        }

        binding.calculatorView.setOnValueChangeListener(object : CalculatorView.OnValueChangeListener {
            override fun onValueChange(value: String) {
                //支付类型 翻转 ，重新计算优惠
                if (memberPayparams != null || value.contains("+") || value.contains("*")) { //判断 计算的金额发生变化
                    memberPayparams = null
                    isPaying = false;
                    orderModel = null
                    hideMemberImg()
                    PayQueryManager.getInstance().stopQuery()
                    PayQueryManager.getInstance().exitQueryState()

                    //倒数设备扫描监听
                    InputScannerManager.getInstance().setOnScannerListener(this@FastCashierActivity)

                    updateMemberUI()
                }

                // Skipping recalculation during a payment keeps inAmt and realAmt fixed for the
                // order in progress.
                if (isPaying) return
                var amt: Long
                // An amount that cannot be parsed shows "--" for both totals and hides the
                // discount row until the input parses again.
                try {
                    amt = AmtHelps.strToAmt(value).toLong()
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding.realAmtTv.text = "--";
                    binding.disAmtTv.text = "--";
                    binding.discountRw?.visibility = View.INVISIBLE;
                    return
                }
                binding.discountRw?.visibility = View.VISIBLE;
                // When the parsed amount equals the one the selected discount was built for, the
                // discount still applies and only the labels are refreshed from the existing
                // realAmt. Example: entered 10000 with realAmt 8500 shows a discount of 1500.
                if (firstDiscountModel != null && firstDiscountModel!!.tmpAmt == amt) { //防止 重新计算变量
                    binding.realAmtTv.text = StringHelp.formatSymbolMoneyFen(realAmt)
                    binding.disAmtTv.text = StringHelp.formatSymbolMoneyFen(amt - realAmt)
                    return
                }
                // For a new amount, both amounts are set to it, the shown discount is zero and the
                // discount list is rebuilt for that amount.
                inAmt = amt;
                realAmt = amt
                binding.realAmtTv.text = StringHelp.formatSymbolMoneyFen(amt)
                binding.disAmtTv.text = StringHelp.formatSymbolMoneyFen(0L)
                // 创建优惠  判断是否满足给的优惠条件
                updateDiscountModel(amt)
                hideMemberImg()

            }

            override fun onValueCalcChagne() {

            }

            override fun onConfirm() {

            }
        })
    }

    /**
     * 初始化计算器、备注及支付方式翻页
     */
    private fun initData() {
        // Gives the calculator inputAmtTv as its display, which calcAmt later reads, and installs
        // the remark popup on the remark field.
        binding.calculatorView.setShowTextView(binding.inputAmtTv)
        setTouchFocus(binding.remarkTxtEt)
        payTypeAdapter = object : QuickAdapter<List<PayTypeModel>>(pModels) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_vp_fast_pay
            }

            // Each page binds three slots. Slots beyond the page's size get null, so
            // setPayTypeModel hides them; for example, the last page of seven types shows one
            // slot.
            override fun convert(holder: VH?, data: List<PayTypeModel>, position: Int) {
                val nameTv1 = holder?.getView(R.id.nameTv1) as TextView?
                val logoIv1 = holder?.getView(R.id.logoIv1) as ImageView?
                val contentTv1 = holder?.getView(R.id.contentTv1) as TextView?
                val payTypeFl1 = holder?.getView(R.id.payTypeFl1) as View?
                setPayTypeModel(data[0], payTypeFl1, nameTv1, logoIv1, contentTv1)
                val nameTv2 = holder?.getView(R.id.nameTv2) as TextView?
                val logoIv2 = holder?.getView(R.id.logoIv2) as ImageView?
                val contentTv2 = holder?.getView(R.id.contentTv2) as TextView?
                val payTypeFl2 = holder?.getView(R.id.payTypeFl2) as View?
                setPayTypeModel(if (data.size > 1) data[1] else null, payTypeFl2, nameTv2, logoIv2, contentTv2)
                val nameTv3 = holder?.getView(R.id.nameTv3) as TextView?
                val logoIv3 = holder?.getView(R.id.logoIv3) as ImageView?
                val contentTv3 = holder?.getView(R.id.contentTv3) as TextView?
                val payTypeFl3 = holder?.getView(R.id.payTypeFl3) as View?
                setPayTypeModel(if (data.size > 2) data[2] else null, payTypeFl3, nameTv3, logoIv3, contentTv3)
            }
        }
        val payTypeVp: ViewPager2 = binding.payTypeVp
        payTypeVp.adapter = payTypeAdapter
        // Keeps one page laid out on each side so the neighbours stay visible in their shrunken
        // side positions.
        payTypeVp.offscreenPageLimit = 1
        //两侧页面缩小并向中间靠拢
        payTypeVp.setPageTransformer { page, position ->
            Log.i("vp_e", "position:$position  ")
            // Scale is 0.95 for the centred page (position 0) and 0.8 for a page one position
            // away. The translation pulls side pages inward by 13% of the page width; position 1
            // on a 1000-pixel page moves 130 pixels left.
            val scale = (1 - Math.abs(position)) * 0.15f + 0.8f
            page.scaleY = scale
            page.scaleX = scale
            page.translationX = position * -page.width * 0.13f
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        XLog.d("requestCode:$requestCode,resultCode:$resultCode")
        // Result from the member screen. A returned VipPayParams is shown in the member chip and
        // its openId is copied to any pending order. The params are dropped again when they carry
        // no discount and no mixed recharge payment, which leaves only memberOpenId set. A non-OK
        // result ends the payment attempt.
        if (requestCode == 88) { //会员优惠信息扫码返回
            if (resultCode == Activity.RESULT_OK) {
                memberPayparams = data!!.getSerializableExtra("intent_member") as VipPayParams?
                if (memberPayparams != null) {
                    XLog.i("  会员参数 memberPayparams ： $memberPayparams")
                }
                if (memberPayparams != null) {
                    memberOpenId = memberPayparams!!.openId
                    if (orderModel != null) {
                        orderModel!!.openid = memberOpenId
                    }
                    GlideHelp.requestManager().load(memberPayparams!!.memberHeadUrl)
                        .placeholder(R.mipmap.default_head).circleCrop().dontAnimate().into(
                            binding.memberImgIv
                        )
                    binding.memberImgIv.visibility = View.VISIBLE
                    binding.selectMemberLl.isSelected = true
                    binding.memberNameTv.text = if (TextUtils.isEmpty(
                            memberPayparams!!.memberName
                        )
                    ) I18nUtils.getString(R.string.xuan_ze_hui_yuan) else memberPayparams!!.memberName
                }
                if (memberPayparams != null && memberPayparams!!.getTotalDisAmt() <= 0 && !memberPayparams!!.isMixRechargePay()) {
                    memberPayparams = null
                }
            } else {
                isPaying = false
            }
            // Recomputes realAmt and the pay-type pages for whatever member state remains.
            updateMemberUI()
            ActivityManager.getInstance().dismissDialog()
            return
        }

        if (requestCode == 21) ActivityManager.getInstance().dismissDialog()

        // A cancelled result always closes the progress dialog. For request 5 the "reason" extra
        // is shown as a toast. With a member selected the payment state is kept; otherwise the
        // query is stopped and the screen reset.
        if (resultCode == Activity.RESULT_CANCELED) {
            ActivityManager.getInstance().dismissDialog()
            if (requestCode == 5 || memberPayparams != null) {
                if (requestCode == 5) AppInfoUtils.toast(
                    data!!.getStringExtra(
                        "reason"
                    )
                )
            } else {
                PayQueryManager.getInstance().stopQuery()
                PayQueryManager.getInstance().exitQueryState()
                updateView()
            }
            return
        }

        if (data == null) {
            return
        }
        // Remaining results that carry data go to the bank-card delegate together with the pending
        // order.
        bankCardPayDelegate!!.onActivityResult(orderModel, requestCode, resultCode, data)
    }


    /**
     * 初始化支付模式
     */
    private fun initPayMode() {
        // Builds the normal page list once. "BRUSHCARD", "scte" (only when
        // LMAppConfig.isCanUseScan) and "CASH" come first in their list order, followed by all
        // other types in list order, and the result is split into pages of three.
        if (normalPayTypeModels.isEmpty()) {
            val payTempList: MutableList<PayTypeModel> = ArrayList()
            val payTypeList: MutableList<PayTypeModel> = ArrayList()
            for (payTypeModel in payTypeModels) {
                if ("BRUSHCARD" == payTypeModel.payId) {
                    payTempList.add(payTypeModel)
                } else if ("scte" == payTypeModel.payId) {
                    if (LMAppConfig.isCanUseScan) payTempList.add(payTypeModel)
                } else if ("CASH" == payTypeModel.payId) {
                    payTempList.add(payTypeModel)
                } else {
                    payTypeList.add(payTypeModel)
                }
            }
            payTempList.addAll(payTypeList)
            normalPayTypeModels.addAll(payTempList.chunked(3))
        }

        // The cached list is copied into pModels only when the member list is showing, so repeated
        // calls don't refresh the pager needlessly.
        if (!isNormalPayType) {
            pModels.clear()
            pModels.addAll(normalPayTypeModels)
            isNormalPayType = true;
            payTypeAdapter?.notifyDataSetChanged()
        }
    }


    var normalPayTypeModels: MutableList<List<PayTypeModel>> = mutableListOf()

    /**
     * 选中会员的逻辑 只需要显示部分支付模式
     */
    private fun showPayModeWihtMember(isMixPay: Boolean, isCanUseScan: Boolean) {
        // Builds the pages used while a member is selected. Types in PAY_NOT_WITH_MEMBER_PAY are
        // dropped. "scte" is put first only when LMAppConfig.isCanUseScan holds and the payment is
        // mixed or allows scanning; otherwise it is left out.
        val payTempList = mutableListOf<PayTypeModel>()
        var scanPayModel: PayTypeModel? = null
        var isScan = false;
        val payTypeList: MutableList<PayTypeModel> = mutableListOf()
        for (payTypeModel in payTypeModels) {
            if (DataConstants.SSPayType.PAY_NOT_WITH_MEMBER_PAY.contains(payTypeModel.payId)) continue
            if ("scte" == payTypeModel.payId) {
                scanPayModel = payTypeModel
                isScan = LMAppConfig.isCanUseScan;
                continue
            } else payTypeList.add(payTypeModel) //扫码支付放到第一位
        }
        //混合支付 或者 扫码支付 选中会员
        if (scanPayModel != null && (isMixPay || isCanUseScan)) if (isScan) payTempList.add(
            scanPayModel
        )

        payTempList.addAll(payTypeList)
        pModels.clear()
        pModels.addAll(payTempList.chunked(3))

        payTypeAdapter?.notifyDataSetChanged()
        // Marks the pager as not normal, so the next initPayMode restores the normal list.
        isNormalPayType = false;
    }


    private fun setPointCount(modelsSize: Int) {
        // One dot per page of three, rounding up: 7 types give 2 full pages plus 1, so 3 dots,
        // while 6 give 2.
        if (modelsSize % 3 == 0) pager2!!.pointCount = modelsSize / 3
        else pager2!!.pointCount = modelsSize / 3 + 1
    }

    private fun setPayTypeModel(
        payTypeModel: PayTypeModel?,
        view: View?,
        nameTv: TextView?,
        logoIv: ImageView?,
        contentTv: TextView?
    ) {
        // A null model hides the slot (INVISIBLE keeps its space) and removes its click handler,
        // so a recycled slot can't trigger an old pay type.
        if (payTypeModel != null) {
            if (nameTv != null) {
                nameTv.text = payTypeModel.payName
            }
            if (logoIv != null) {
                val res = AppResourceUtils.getPayTypeIcon(payTypeModel)
                logoIv.setImageResource(res)
            }
            if (!TextUtils.isEmpty(payTypeModel.content)) {
                contentTv!!.visibility = View.VISIBLE
                contentTv.text = payTypeModel.content
            } else {
                contentTv!!.visibility = View.GONE
            }
            view?.visibility = View.VISIBLE
            view?.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // Set before validation so onValueChange ignores calculator updates. With a member
                // selected, calcAmt is skipped and tempValue keeps its last computed value, so the
                // member's amounts are not recomputed.
                isPaying = true
                if (memberPayparams != null) { //强行设置第一优惠信息 收款金额 等信息，防止 发生改变。
                } else {
                    if (!calcAmt()) {
                        isPaying = false
                        return@setOnClickListener
                    }
                }
                inAmt = tempValue //收款金额
                Log.i(
                    TAG,
                    " calcAmt  : " + inAmt + "  disAmt  : " + realAmt + " 支付方式  " + payTypeModel.payName + "  payType ： " + payTypeModel.payType
                ) //支付类型
                mPayType = payTypeModel.payId
                payMenuClick()
            }
        } else {
            view?.visibility = View.INVISIBLE
            view?.setOnClickListener(null)
        }
    }

    /***
     *  判断 收款金额是否满足优惠信息
     *  传入优惠信息 进行计算
     */
    private fun updateDiscount(discountItemModel: DiscountItemModel?) {
        // Null clears the selection and restores realAmt to inAmt. Otherwise the input is
        // validated (skipped when a member is selected), inAmt is taken from tempValue and realAmt
        // is computed by disType. "01" and "03" subtract disAmt. "02" and "04" multiply by
        // disPrice/100, kept to 4 decimals rounded down, with the result truncated to Long. Any
        // other disType leaves realAmt unchanged.
        if (discountItemModel == null) {
            firstDiscountModel = null
            if (realAmt != inAmt) {
                realAmt = inAmt
                binding.realAmtTv.text = StringHelp.formatSymbolMoneyFen(realAmt)
                binding.disAmtTv.text = StringHelp.formatSymbolMoneyFen(inAmt - realAmt)
            }
        } else {
            firstDiscountModel = discountItemModel
            if (memberPayparams != null) { //会员优惠信息 过来的
            } else {
                // A failed validation unchecks the item and clears the selection, so no order can
                // be created with an invalid amount.
                if (!calcAmt()) { //满足则 创建订单
                    firstDiscountModel = null
                    discountItemModel.checked = false //不让创建订单
                    hideMemberImg()
                    adapter!!.notifyDataSetChanged()
                    isPaying = false;
                    return
                }
            }
            inAmt = tempValue
            val bigDecimal = BigDecimal.valueOf(inAmt)
            XLog.i(" inAmt  $inAmt")
            if (discountItemModel.disType == null) {
            } else {
                // Example: inAmt 10000 with "01" and disAmt 1500 gives 8500. With "02" and
                // disPrice 85 the factor is 0.8500 and realAmt is 8500. A disPrice of 33.33333
                // gives the factor 0.3333 and realAmt 3333.
                when (discountItemModel.disType) {
                    "01" -> realAmt =
                        bigDecimal.subtract(BigDecimal.valueOf(discountItemModel.disAmt)).toLong()
                    "02" -> realAmt =
                        bigDecimal.multiply(
                            discountItemModel.disPrice.divide(
                                BigDecimal.valueOf(100),
                                4,
                                BigDecimal.ROUND_DOWN
                            )
                        ).toLong()
                    "03" -> realAmt =
                        bigDecimal.subtract(BigDecimal.valueOf(discountItemModel.disAmt)).toLong()
                    "04" -> realAmt =
                        bigDecimal.multiply(
                            discountItemModel.disPrice.divide(
                                BigDecimal.valueOf(100),
                                4,
                                BigDecimal.ROUND_DOWN
                            )
                        ).toLong()
                }
            }
            XLog.i(" realAmt  : $realAmt")
            // Clamped to zero: inAmt 1000 with disAmt 1500 gives -500, which is shown as 0 with a
            // discount of 1000.
            if (realAmt < 0) {
                realAmt = 0;
            }
            firstDiscountModel = discountItemModel
            binding.realAmtTv.text = StringHelp.formatSymbolMoneyFen(realAmt)
            binding.disAmtTv.text = StringHelp.formatSymbolMoneyFen(inAmt - realAmt)
        }
    }

    private fun payMenuClick() {
        // A selected discount that brings the amount to zero or below forces the "CASH" type,
        // whatever slot was clicked.
        if (realAmt <= 0 && firstDiscountModel != null) {
            XLog.i("   " + TAG + "   realAmt : " + realAmt + "   firstDiscountModel is null ")
            mPayType = "CASH"
        }
        // With a member selected, no new order is created here. "scte" starts scanning; any other
        // type is put on the member params and the member payment is sent.
        if (memberPayparams != null) {
            if ("scte" == mPayType) {
                toScanPay()
            } else {
                memberPayparams!!.payType = mPayType
                saasPayMember(memberPayparams) //会员操作
            }
        } else { //创建订单 分为3种状态 ：银行卡 、为记账、 其他

            // Memos are cleared first because orderParams is reused; only the "account" path
            // refills them from the credit dialog before createOrder.
            orderParams.accountMemo = ""
            orderParams.userMemo = ""
            if ("BRUSHCARD" == mPayType) { //刷卡设备
                // For bank card, the order is created later, from the delegate's
                // termKeySuccessCallBack.
                bankCardPayDelegate!!.getFzgMerchantId()
            } else {
                if ("account" == mPayType) {
                    val dialog = OrderCreditDialog(this)
                    dialog.setOnConfirmListener { orderMemoModel ->
                        orderParams.accountMemo = orderMemoModel.getAccountMemo()
                        orderParams.userMemo = orderMemoModel.remark
                        createOrder()
                    }
                    dialog.show()
                } else {
                    createOrder()
                }
            }
        }
    }

    /**
     * Sends the member payment for the current order. Success ends in orderPaySuc, and response
     * code "030010" starts the waiting countdown. Any other failure shows the server message
     * (unless it equals the internal-error string), plays the failure voice and passes the result
     * to handleHttpError. isPaying is cleared once the callback has run.
     */
    protected fun saasPayMember(payParams: VipPayParams?) {
        isPaying = true;
        DataManager.getInstance().saasPayMember(payParams, orderModel) { _, _, httpResult ->
            ActivityManager.getInstance().dismissDialog()
            if (httpResult.success) orderPaySuc()
            else if ("030010" == httpResult.code) {
                setCountDown(true)
            } else {
                if (I18nUtils.getString(R.string.xi_tong_nei_bu_cuo_wu) != httpResult.msg) {
                    AppInfoUtils.toast(httpResult.msg)
                }
                VoiceSpeaker.getInstance().payNo()
                ActivityManager.getInstance().handleHttpError(httpResult)
            }
            isPaying = false;
        }
    }

    protected fun toScanPay() {
        // Scan sources are tried in order: an NFC pay device, then the POS scanner service, then
        // the camera after the permission request.
        if (NfcPayDeviceManager.getInstance().hasPayDevice()) {
            val payDevice = NfcPayDeviceManager.getInstance().payDevice
            // The NFC device is started with the order and its payAmt. The code it returns goes to
            // PayQueryManager like any scanned code, and isPaying is cleared.
            payDevice.startNfcPay(
                orderModel!!,
                orderModel!!.payAmt
            ) { _, barCode ->
                PayQueryManager.getInstance().onScannerResult(barCode)
                isPaying = false;
            }
        } else if (LMAppConfig.IS_CONNECT_POS_SERVICE) {
            if (!DeviceManager.getInstance().checkConnection()) {
                XLog.i("pos 服务未连接，尝试重连...")
                ActivityManager.getInstance().showDialog(
                    I18nUtils.getString(R.string.zheng_zai_lian_jie_she_bei_fu_wu),
                    false
                )
                // 使用 Handler 实现倒计时，如果 3 秒内没有连接成功，使用相机扫码
                val handler = Handler(Looper.getMainLooper())
                // The timeout runnable and the rebind callback both use this flag, so whichever
                // runs first decides. A rebind finishing after 3000 ms no longer starts a POS scan
                // once the camera fallback was requested, and a timely rebind cancels the timeout.
                var timedOut = false
                val timeoutRunnable = Runnable {
                    timedOut = true
                    if (!isFinishing) {
                        ActivityManager.getInstance().dismissDialog()
                        XLog.i("pos 服务重连超时，使用相机扫码")
                        appRequestPermissions(
                            arrayOf(Manifest.permission.CAMERA),
                            getString(R.string.permission_prompt_scan_camera),
                            FyBaseActivity.REQUEST_CAMERA
                        )
                    }
                }
                handler.postDelayed(timeoutRunnable, 3000)

                DeviceManager.getInstance().rebind(applicationContext) {
                    if (timedOut) return@rebind
                    // 重连成功，取消超时回调
                    handler.removeCallbacks(timeoutRunnable)
                    ActivityManager.getInstance().dismissDialog()
                    XLog.i("pos 服务重连成功，继续扫码")
                    doPosScan()
                }
            } else {
                doPosScan()
            }
        } else {
            appRequestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                getString(R.string.permission_prompt_scan_camera),
                FyBaseActivity.REQUEST_CAMERA
            )
        }
    }

    private fun doPosScan() {
        // The scanner implementation depends on the local posScanSetting; a null helper falls back
        // to the camera.
        val scannerHelper = DeviceManager.getInstance()
            .getScannerHelper(SSAppConfig.getLocalConfig().posScanSetting)
        if (scannerHelper != null) {
            scannerHelper.startScan(
                200, I18nUtils.getString(R.string.sao_yi_sao),
                "", object : DeviceCallback<String> {
                    override fun onResult(data: String) {
                        // A non-empty code pays the member or is handed to the payment query. An
                        // empty result only closes the dialog and leaves the order and query as
                        // they were.
                        if (!TextUtils.isEmpty(data)) {
                            if (memberPayparams != null) { //扫一扫
                                memberPayparams!!.barCode = data
                                saasPayMember(memberPayparams)
                            } else {
                                PayQueryManager.getInstance().onScannerResult(data)
                                isPaying = false;
                            }
                        } else {
                            ActivityManager.getInstance().dismissDialog()
                        }
                    }

                    // A scanner error without a member abandons the order flow and resets the
                    // screen. With a member, the state is kept so another attempt is possible.
                    override fun onError(code: Int, msg: String) {
                        ActivityManager.getInstance().dismissDialog()
                        if (memberPayparams == null) {
                            PayQueryManager.getInstance().stopQuery()
                            PayQueryManager.getInstance().exitQueryState()
                            updateView()
                        }
                    }
                })
        } else {
            XLog.i("获取pos 扫码实例失败，使用相机扫码")
            appRequestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                getString(R.string.permission_prompt_scan_camera), FyBaseActivity.REQUEST_CAMERA
            )
        }
    }

    /**
     * REQUEST_CAMERA is the code every camera fallback uses. Once it is granted, the scan activity
     * opens and its result arrives in scanObserver.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == FyBaseActivity.REQUEST_CAMERA) { //输入扫描时
            FyAbility.openHmsScanActivity(this, scanObserver)
        }
    }

    /**
     * 扫码回到支付动作处理
     */
    var scanObserver = Observer<String> { barCode ->
        if (!TextUtils.isEmpty(barCode)) {
            // Same routing as the POS scanner: member codes go to saasPayMember, all others to the
            // payment query. The dialog is closed even when the code is empty.
            if (memberPayparams == null) {
                PayQueryManager.getInstance().onScannerResult(barCode)
                isPaying = false;
            } else {
                memberPayparams!!.barCode = barCode
                saasPayMember(memberPayparams)
            }
        }
        ActivityManager.getInstance().dismissDialog()
    }

    /**
     * 备注输入框按下时弹出备注选择框
     */
    fun setTouchFocus(editText: EditText?) {
        // Returning false on ACTION_DOWN lets the remark field still handle the press after the
        // remark dialog opens. Every other event is consumed, and for any other EditText all
        // touches are consumed.
        editText!!.setOnTouchListener { _, event ->
            if (editText == binding.remarkTxtEt && event.action == MotionEvent.ACTION_DOWN) {
                DialogUtils.showRemarkDialog(
                    this,
                    binding.remarkTxtEt.text.toString(),
                    FastCashierActivityRemarkListener(this)
                )
                false
            } else {
                true
            }
        }
    }


    /**
     * 收款金额
     *
     */
    private fun calcAmt(): Boolean { //先执行一遍等号
        // Validates the calculator input into tempValue. equalAction runs first so a pending
        // expression is evaluated. Input that is empty, still holds "+" or "*", cannot be parsed,
        // is 0 or exceeds AppConst.MAX_AMT is refused with a toast and false.
        binding.calculatorView.equalAction()
        val amt = binding.inputAmtTv?.text?.toString()
        if (TextUtils.isEmpty(amt)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.fastcash_input_sh_amt))
            return false
        } else {
            if (amt!!.contains("+") || amt!!.contains("*")) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.fastcash_sh_error_reinput)) //重新输入
                return false
            }
            try {
                tempValue = AmtHelps.strToAmt(amt).toLong()
            } catch (e: Exception) {
                XLog.i(" 快速收银 金额输入  Exception ： " + e.message + "   amt : " + amt)
                AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ru_jin_e_ge_shi_you_wu_dqing_zhong_xin_shu_ru_i))
                e.printStackTrace()
                return false
            }

            if (tempValue == 0L) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.fastcash_amt_must_big_than0))
                return false
            }
            if (tempValue > AppConst.MAX_AMT) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.fastcash_amt_limit))
                return false
            }
        }
        return true
    }

    //仅仅创建订单成功后使用
    @Synchronized
    fun orderPaySuc() {
        // Posted before the guard, so PAY_SUCCESS goes out on every call even after the dialog was
        // shown. The rest runs once per payment: it prints for desk projects, stops the countdown
        // and the query, closes the member and scan screens, and clears the cart and member. It
        // then shows the success dialog, whose dismissal calls updateView.
        EventBus.getDefault().post(BaseMessage(MessageType.PAY_SUCCESS))
        // Checked and set inside the synchronized method, so two success reports arriving together
        // show only one dialog.
        if (!isShowSucDialog) {
            return
        }
        if (orderModel != null && LMAppConfig.isDeskProject()) {
            DataManager.getInstance()
                .sendPrintMsg(orderModel!!, "07", true, null)
        }
        if (countDownTimer != null) countDownTimer!!.cancel()
        memberOpenId = ""
        countDownTimer = null
        ActivityManager.getInstance().removeActivity(QueryMemberActivity::class.java)
        ActivityManager.getInstance().removeActivity(MemberDisInfoActivity::class.java)
        ActivityManager.getInstance().removeActivity(HMSScanActivity::class.java)
        PayQueryManager.getInstance().stopQuery()
        PayQueryManager.getInstance().exitQueryState()
        InputScannerManager.getInstance().setOnScannerListener(this)
        ShopCartManager.getInstance().clearProducts(false) //  清空购物车
        memberPayparams = null
        isShowSucDialog = false;
        try {
            // If the dialog cannot be built or shown, the screen is reset directly and success is
            // reported with a toast instead.
            countDialog = SuccessCountDownDialog(this).setCountDown("500")
                .setOnSuccessListener { dialog ->
                    try {
                        dialog.dismiss()
                        updateView()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            countDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
            updateView()
            AppInfoUtils.toast(I18nUtils.getString(R.string.zhi_fu_cheng_gong))
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down what this screen registered on shared singletons (dialog listener, in-cashier
        // flag, query, cart) and clears the stored print order number under "dcb_print_order".
        if (countDownTimer != null) countDownTimer!!.cancel()
        MmkvUtil.put("dcb_print_order", "")
        countDownTimer = null
        PayQueryManager.getInstance().setCustomerDialogListener(null)
        PayQueryManager.getInstance().setInFaseCashier(false)
        PayQueryManager.getInstance().stopQuery()
        PayQueryManager.getInstance().exitQueryState()
        ShopCartManager.getInstance().clearProducts(false)
        bankCardPayDelegate!!.eixt()
        mPayType = ""
    }

    var customerDialogListener =
        PayQueryManager.OnCustomerDialogListener {
            // Posted through a view with a 100 ms delay, so the reset runs on the main thread
            // after the customer dialog callback has returned.
            binding.memberNameTv.postDelayed(
                {
                    //点击继续收款
                    PayQueryManager.getInstance().stopQuery()
                    PayQueryManager.getInstance().exitQueryState()
                    updateView()
                }, 100
            )
        }

    private fun updateView() {
        // Full reset to an empty entry, wrapped in runOnUiThread so callers on other threads can
        // use it. updateDiscountModel(0) runs before the amounts are zeroed, and updateMemberUI
        // runs last. Because isNormalPayType is already false at that point, the normal pay types
        // are reloaded, and the pager then returns to its first page.
        runOnUiThread {
            InputScannerManager.getInstance().setOnScannerListener(this) //扫码事件
            if (firstDiscountModel != null) {
                // Setting tmpAmt to -1 keeps the old discount from matching the next entered
                // amount in onValueChange, which would otherwise reuse its realAmt.
                firstDiscountModel!!.tmpAmt = -1;
                firstDiscountModel!!.checked = false;
            }
            adapter!!.notifyDataSetChanged()
            binding.inputAmtTv.setText("")
            binding.realAmtTv.text = StringHelp.formatSymbolMoneyFen(0.toLong())
            binding.disAmtTv.text = StringHelp.formatSymbolMoneyFen(0.toLong())
            updateDiscountModel(0);
            tempValue = 0
            realAmt = tempValue
            inAmt = realAmt
            isShowSucDialog = true
            firstDiscountModel = null
            memberPayparams = null
            mPayType = ""
            orderModel = null
            binding.calculatorView.clear()
            binding.remarkTxtEt.setText("")
            binding.memberFl.visibility = View.GONE
            isPaying = false
            binding.discountRw?.visibility = View.VISIBLE;
            if (countDownTimer != null) countDownTimer!!.cancel()
            hideMemberImg()
            countDownTimer = null
            isNormalPayType = false;
            updateMemberUI()
            binding.payTypeVp.setCurrentItem(0)
        }
    }

    /**
     * Resets only the member chip and memberOpenId; callers that need it clear memberPayparams
     * separately.
     */
    private fun hideMemberImg() {
        binding.memberImgIv.visibility = View.GONE
        binding.memberNameTv.text = I18nUtils.getString(R.string.xuan_ze_hui_yuan)
        memberOpenId = ""
        binding.selectMemberLl.isSelected = false
    }

    //不需要输入商品知识，进行创建订单
    private fun createOrder(isSelectMember: Boolean = false) {
        // Creates the server order for inAmt as one temporary product, loaded from SQLite once and
        // reused. The cart is cleared so the quick sale leaves nothing in it. The product's name,
        // price fields and a cashier discount of 100 are overwritten on each call before CartHelps
        // turns it into the detail list. With no temporary product, the order has no detail lines.
        if (tempProductModel == null) tempProductModel =
            SqliteProductManager.getInstance().findTempProduct()
        ShopCartManager.getInstance().clearProducts() //不用在购物车记录，使用时进行清空
        orderParams.isPrintBackTicket = false
        orderParams.detailList.clear() //商品
        if (tempProductModel != null) { //默认信息
            tempProductModel!!.goodsName = I18nUtils.getString(R.string.kuai_su_shou_yin)
            tempProductModel!!.productSpecName = I18nUtils.getString(R.string.kuai_su_shou_yin)
            tempProductModel!!.cashierDiscount = 100.0
            tempProductModel!!.cashierDisAmt = inAmt
            tempProductModel!!.discountPrice = inAmt
            tempProductModel!!.goodsSpecsAmt = inAmt
            val cartProductModels: MutableList<CartProductModel> = ArrayList(1)
            cartProductModels.add(CartProductModel(1.0, tempProductModel))
            CartHelps.orderProductToParams(cartProductModels, orderParams)
        }
        orderParams.getCashierDisList().clear()
        // A selected discount that actually lowers the amount is sent as one DiscountParams worth
        // inAmt - realAmt; for example, inAmt 10000 and realAmt 8500 record 1500. A discount that
        // changes nothing is dropped, and realAmt is set equal to inAmt.
        if (firstDiscountModel != null) {
            if (inAmt != realAmt) {
                val disId = firstDiscountModel!!.disId
                val disName = firstDiscountModel!!.disName
                val discountParams = DiscountParams(disId, disName)
                discountParams.cashierDiscountAmt = inAmt - realAmt
                discountParams.cashierDiscountNum = 1
                discountParams.cashierDiscountType = 0
                discountParams.isPartGoodsDiscount = "0"
                orderParams.getCashierDisList().add(discountParams)
                // Records the ratio of realAmt to inAmt through AmtHelps.pctAmt, as a percentage;
                // without a discount the ratio is fixed at 100.
                orderParams.cashierDiscount =
                    AmtHelps.pctAmt(BigDecimal.valueOf(inAmt), BigDecimal.valueOf(realAmt))
                        .toDouble() * 100
            } else {
                realAmt = inAmt
                orderParams.getCashierDisList().clear()
                orderParams.cashierDiscount = 100.0
            }
        } else {
            realAmt = inAmt
            orderParams.cashierDiscount = 100.0
            orderParams.getCashierDisList().clear()
        }
        XLog.d("快速收银 ：" + "realAmt:" + realAmt + ", inAmt：" + inAmt)

        // realAmt is sent as both cashReceivedAmt and cashierDisAmt, and inAmt as orderDisAmt. The
        // extra, wipe-zero and not-in-discount fields are zeroed because orderParams still carries
        // values from the previous order.
        orderParams.cashReceivedAmt = realAmt
        orderParams.cashierDisAmt = realAmt
        orderParams.orderDisAmt = inAmt
        orderParams.isPreOrder = false
        orderParams.wipeZeroAmt = 0
        orderParams.notInDiscountAmt = 0
        orderParams.payTypeExtra = ""
        orderParams.payAmtExtra = 0
        // The default quick-cashier memo is used unless an "account" payment supplied its own
        // memo. Desk projects also mark non-account orders with accountMemo "dcb".
        if ("account" != mPayType || TextUtils.isEmpty(orderParams.userMemo)) {
            orderParams.userMemo = I18nUtils.getString(R.string.ding_dan_kuai_su_shou_yin)
        }
        if (LMAppConfig.isDeskProject() && "account" != mPayType) {
            orderParams.accountMemo = "dcb"
        }
        orderParams.groupPayReqData = null
        // Without a discount entry the paid amount must equal the entered amount, so all amount
        // fields are realigned to inAmt.
        if (orderParams.getCashierDisList().isEmpty() && realAmt != inAmt) {
            realAmt = inAmt
            orderParams.cashReceivedAmt = inAmt
            orderParams.cashierDisAmt = realAmt
            orderParams.orderDisAmt = inAmt
        }
        if (realAmt < 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ji_zhi_fu_jin_e_bu_neng_xiao_yu_lingyuan))
            return
        }

        DataManager.getInstance()
            .saasCreateOrder(orderParams, object : OnDataListener<OrderModel> {
                override fun callBack(httpResult: HttpStatus<OrderModel>) {
                    if (httpResult.success) {
                        // The open id is attached locally after creation. The order number is
                        // stored for printing, and the order goes to PayQueryManager with this
                        // screen's query listener before any payment starts.
                        orderModel = httpResult.obj
                        if (!TextUtils.isEmpty(memberOpenId)) orderModel?.openid = memberOpenId
                        //打印的信息
                        MmkvUtil.put("dcb_print_order", orderModel?.getOrderNoStr())
                        PayQueryManager.getInstance().setModel(
                            orderModel, this@FastCashierActivity,
                            null
                        )
                        PayQueryManager.getInstance()
                            .setOnPayQueryListener(FastCashierActivityPayQueryListener(this@FastCashierActivity))
                        // A stored payment code is fed to the query straight away and then
                        // cleared, skipping the normal pay routing.
                        if (!TextUtils.isEmpty(gotoPayCode)) {
                            PayQueryManager.getInstance().startQuery()
                            XLog.i(" Create order  gotoPayCode  : $gotoPayCode")
                            PayQueryManager.getInstance().onScannerResult(gotoPayCode)
                            isPaying = false
                            gotoPayCode = ""
                            return
                        }
                        // createOrder(true) comes from the member button, so the query starts and
                        // the member screen opens; otherwise the chosen pay type is charged.
                        if (isSelectMember) {
                            PayQueryManager.getInstance().startQuery()
                            QueryMemberActivity.toThere(
                                this@FastCashierActivity,
                                orderModel,
                                memberOpenId
                            )
                        } else {
                            goPayOrder()
                        }
                    } else {
                        isPaying = false;
                        ActivityManager.getInstance().dismissDialog()
                        ActivityManager.getInstance().handleHttpError(httpResult)
                    }
                }
            })
    }

    /**
     * Routes the created order by mPayType. Bank card goes to the delegate. "scte" starts the
     * query, stops the external scanner and opens a scan source after 100 ms. Any other type is
     * paid through DataManager.gotoPayOrder with the member open id attached, ending in
     * orderPaySuc or handleHttpError.
     */
    protected fun goPayOrder() {
        if ("BRUSHCARD" == mPayType) { //刷卡设备
            bankCardPayDelegate!!.goPayByBankCard(orderModel!!, null)
        } else if ("scte" == mPayType) { //支付类型为扫码枪 弹出扫码界面
            PayQueryManager.getInstance().startQuery()
            InputScannerManager.getInstance().stopExternalScanner()
            binding.disAmtTv.postDelayed({
                toScanPay()
            }, 100)
        } else {
            orderModel!!.openid = memberOpenId
            DataManager.getInstance().gotoPayOrder(
                mPayType, orderModel, 0, null, false, this
            ) { req, successMsg, httpResult ->
                ActivityManager.getInstance().dismissDialog()
                if (httpResult.success) {
                    orderPaySuc()
                } else {
                    ActivityManager.getInstance().handleHttpError(httpResult)
                    isPaying = false;
                }
            }
        }
    }

    override fun setBackHidde() {
        super.setBackHidde()
    }

    /**
     * 更新会员信息
     */
    fun updateMemberUI() {
        // Starts from updateDiscount, so realAmt is first rebuilt from inAmt and the selected
        // discount before member benefits are subtracted; repeated calls therefore don't subtract
        // twice. Example: inAmt 10000 discounted to 9000, with a mixed payment of balance 3000 and
        // total discount 500, gives realAmt 5500 and a member amount of 3500. Without mixed
        // payment only the 500 is subtracted, giving 8500.
        updateDiscount(firstDiscountModel)
        if (memberPayparams == null) {
            binding.memberFl.visibility = View.GONE
            // With no member, the member row is hidden and the normal pay types are restored.
            initPayMode()
        } else {
            binding.memberFl.visibility = View.VISIBLE
            memberOpenId = memberPayparams!!.openId
            if (memberPayparams!!.isMixRechargePay) {
                realAmt = realAmt - memberPayparams!!.balance - memberPayparams!!.getTotalDisAmt()
                binding.realAmtTv.text = StringHelp.formatSymbolMoneyFen(realAmt)
                binding.memberDisAmtTv.text =
                    StringHelp.formatSymbolMoneyFen(memberPayparams!!.balance + memberPayparams!!.getTotalDisAmt())
            } else {
                realAmt -= memberPayparams!!.getTotalDisAmt()
                binding.realAmtTv.text = StringHelp.formatSymbolMoneyFen(realAmt)
                binding.memberDisAmtTv.text =
                    StringHelp.formatSymbolMoneyFen(memberPayparams!!.getTotalDisAmt())
            }
        }
    }

    private fun setCountDown(isCount: Boolean) {
        if (isCount) {
            // Counts down RECHARGE_EFFECTIVE_TIME in 500 ms ticks. countTemp alternates between 2
            // and 1, so the waiting dialog is refreshed on every other tick with the remaining
            // seconds rounded; 59600 ms shows 60. When time runs out, the order and member are
            // dropped, the screen resets and a failure toast appears.
            countDownTimer = object : CountDownTimer(RECHARGE_EFFECTIVE_TIME, 500) {
                override fun onTick(millisUntilFinished: Long) {
                    if (countTemp == 2) {
                        val sencod = Math.round((millisUntilFinished / 1000.0).toDouble())
                        ActivityManager.getInstance().showDialog(
                            I18nUtils.getString(R.string.deng_dai_zhi_fu_zhong_dqing_yifen_zhong_nei_wan_cheng_zhi_fu_dsheng_yu_shi_jian) + sencod + I18nUtils.getString(
                                R.string.miao
                            ), false
                        )
                        countTemp--
                    } else {
                        countTemp++
                    }
                }

                override fun onFinish() {
                    countTemp = 2
                    orderModel = null
                    memberPayparams = null
                    isPaying = false;
                    updateView()
                    AppInfoUtils.toast(I18nUtils.getString(R.string.zhi_fu_shi_bai_i))
                    ActivityManager.getInstance().dismissDialog()
                }
            }
            countDownTimer!!.start()
        }
    }

    /**
     * Countdown length in milliseconds used by setCountDown.
     */
    private val RECHARGE_EFFECTIVE_TIME = 60100L

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The scanner listener is held only while this window has focus, so scans made while a
        // dialog or another screen is on top are not delivered here.
        if (hasFocus) {
            useScannerKey = true
            InputScannerManager.getInstance().setOnScannerListener(this)
        } else {
            useScannerKey = false
            InputScannerManager.getInstance().setOnScannerListener(null)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Volume keys bypass super.dispatchKeyEvent and are reported as not consumed, so neither
        // the base activity nor the views receive them.
        if (event.keyCode == KeyEvent.KEYCODE_VOLUME_UP || event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return false
        }
        return super.dispatchKeyEvent(event)
    }
}
