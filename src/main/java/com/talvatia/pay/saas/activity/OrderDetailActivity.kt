/*
 * Shows the details of one order and the actions on it. onCreate takes the order number either
 * from a JSON "params" extra or from the INTENT_ORDER_ID extra, and closes the screen when the
 * number is below 100. initViews then builds an OrderHandleDelegate and the product adapter and
 * starts loadOrderDetail. The delegate's callback either stores the returned model and redraws the
 * screen through updateData, or shows the empty view with the message. updateData works in layers:
 * it sets defaults for the order's state first, then hideAllBtn, the permission checks and the pad
 * project each hide more. Button clicks go to delegate.doPrint with a print action.
 */
package com.talvatia.pay.saas.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.View.OnClickListener
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.talvatia.pay.baselibrary.util.DisplayUtil
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.device.utils.NewPrintUtils
import com.talvatia.pay.device.utils.TicketJsonParser
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.OrderProductAdapter
import com.talvatia.pay.saas.data.ConstHelps
import com.talvatia.pay.saas.databinding.ActivityOrderDetailBinding
import com.talvatia.pay.saas.delegate.OrderHandleDelegate
import com.talvatia.pay.saas.dialog.MorePrintDialog
import com.talvatia.pay.saas.dialog.OrderTicketPreviewDialog
import com.talvatia.pay.saas.fragment.order.OrderListFragment
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.manager.DeskActionWorkManager
import com.talvatia.pay.saas.manager.ScanCodeManager
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.model.oldModels.ExtendOrderModelObject
import com.talvatia.pay.saas.params.OrderDetailParams
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RoundedBackgroundSpan
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

import org.json.JSONObject
import com.talvatia.pay.saas.constants.MenuId

/**
 * 订单详情页
 */
class OrderDetailActivity : BaseActivity() {
    /**
     * Assigned at the end of onCreate, only after the order number has passed validation; reading
     * it before that throws the uninitialised lateinit property error.
     */
    lateinit var binding: ActivityOrderDetailBinding
    /**
     * Created in initViews; it shares the current model with this activity and calls back into
     * loadOrderDetail when it needs the page refreshed.
     */
    lateinit var delegate: OrderHandleDelegate
    private var productListAdapter: OrderProductAdapter? = null
    /**
     * Latest detail returned by delegate.loadOrderDetail; null until the first successful load,
     * and read by invoiceOrVipPointBtn and most click listeners.
     */
    var model: OrderModel? = null
    /**
     * Any value below 100 is treated as missing, so the default 0 means no order number yet.
     */
    var orderNo: Long = 0 //订单号

    /**
     * 隐藏所有按钮
     */
    var hideAllBtn = false

    /**
     * 是否可以补打小票
     */
    private var printBack: Boolean = true
    /**
     * Set only by showTicketPreviewBtn and cleared by loadOrderTicket after every successful
     * detail load; showTicketPreview reads it when the button is clicked.
     */
    private var orderTicketJson: String? = null//小票json, 用于小票预览
    val mUserModel: UserModel by lazy(OrderDetailActivityUserModelProvider)
    /**
     * Filled only from the "params" JSON; on the INTENT_ORDER_ID path it stays empty.
     */
    var shopId: String? = ""
    /**
     * Lazy, so orderNo and shopId are copied on first access in loadOrderDetail, after onCreate
     * has set them; later changes to either field never reach these params. Example: orderNo
     * 123456 becomes the string "123456".
     */
    private val orderDetailparams: OrderDetailParams by lazy {
        (OrderDetailParams()).apply {
            this.orderNo = this@OrderDetailActivity.orderNo.toString()
            this.fromType = 2
            this.shopId = this@OrderDetailActivity.shopId ?: ""
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, true, FyRes.getColor(R.color.home_pager_top_color_1), false)

        // A "params" extra takes priority; optLong gives 0 and optString gives "" for missing
        // keys, so an incomplete JSON fails the check below.
        if (intent.hasExtra("params")) {
            val obj = JSONObject(intent.getStringExtra("params"))
            orderNo = obj.optLong("orderNo")
            shopId = obj.optString("shopId")
            // This path closes the screen without a toast, unlike the INTENT_ORDER_ID check
            // further down.
            if (orderNo < 100 || TextUtils.isEmpty(shopId)) {
                this.finish()
                return
            }

            // Screens opened through "params" hide every action button, which updateData and the
            // delegate both honour.
            hideAllBtn = true
            printBack = false
        }
        // Falls back to the plain extra only when no usable number came from "params", e.g. no
        // "params" extra leaves orderNo at 0 and reads INTENT_ORDER_ID.
        if (orderNo < 100) {
            orderNo = intent.getLongExtra(INTENT_ORDER_ID, 0)
        }
        // Returning here keeps the layout from being inflated for an unusable order number.
        if (orderNo < 100) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_you_wu_iii))
            finish()
            return
        }
        // Overwrites any value set above, including the false from the "params" path; with no
        // "_index" extra reprinting is off.
        printBack = intent.getBooleanExtra("_index", false)
        // The desk project never offers reprinting, whatever the caller passed.
        if (LMAppConfig.isDeskProject()) {
            printBack = false
        }
        binding = ActivityOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        // The callback lets delegate actions such as accepting or cancelling reload this page.
        delegate = OrderHandleDelegate(this, mUserModel, binding.btnView) {
            loadOrderDetail()
        }
        // Copied into the delegate so that the bottom buttons it manages also respect the hide-all
        // mode.
        delegate.mHideAllBtn = this.hideAllBtn
        productListAdapter = OrderProductAdapter(this).apply {
            isInDetailView = true
        }
        binding.productListView.adapter = productListAdapter
        // Must run after the delegate exists, because initListener uses delegate.btnBinding and
        // initBottomBtnEvent.
        initListener()
        loadOrderDetail()
    }


    /**
     * A null model leaves the screen as it was; every later step assumes a non-null order.
     */
    private fun updateData(model: OrderModel?) {
        if (model == null) {
            return
        }
        delegate.model = model
        productListAdapter?.setList(model.orderDetailDisplayList, model)
        productListAdapter?.setShowAll(model, true)
        binding.completeTimeTv.text = model.finshTm
        binding.updateTimeTv.text = model.recUpdTm
        binding.createTimeTv.text = model.crtTmStr
        // The refund time is hidden by default and shown again only in the refund branch below.
        binding.refundTimeTitleTv.visibility = View.GONE
        binding.refundTimeTv.visibility = View.GONE
        // Only switched on here, never hidden again in this method.
        if (model.isMarketGroupOrder) {
            binding.marketGroupStatusTv.visibility = View.VISIBLE
        }
        if (model.isCellOrder) {
            binding.realAmtTitleTv.text = I18nUtils.getString(R.string.day_order_in_tag)
        }
        //退款单显示退款时间
        if (model.isRefundOrder) {
            binding.completeTimeTv.visibility = View.VISIBLE
            binding.completeTimeTitleTv.visibility = View.VISIBLE
            binding.refundTimeTitleTv.visibility = View.VISIBLE
            binding.refundTimeTv.visibility = View.VISIBLE
            binding.refundTimeTv.text = model.refundTm
            binding.printBackTv.visibility = View.GONE
            binding.printOrderTv.text = I18nUtils.getString(R.string.da_yin_tui_kuan_dan)//打印退款单
        } else {
            binding.printOrderTv.text = I18nUtils.getString(R.string.da_yin_jie_zhang_dan)
            binding.printOrderTv.visibility = View.VISIBLE
            // The settlement print is hidden on desk builds running on a non-POS device, and for
            // heavy orders that are still waiting for payment.
            if ((LMAppConfig.isDeskProject() && !CustomApplicaiton.isPosDevice) || (model.isHeavyOrder && model.isCanPay)) {
                binding.printOrderTv.visibility = View.GONE
            }
            binding.printBackTv.visibility = if (printBack) View.VISIBLE else View.GONE
        }
        binding.orderNoTv.text = model.orderNoStr
        binding.realAmtTv.text = StringHelp.formatSymbolMoneyFen(model.orderInAmt)
        binding.anticipatedRevenueAmtTv.text = I18nUtils.getString(R.string.yu_ji_shou_ru_byis, StringHelp.formatSymbolMoneyFen(model.orderInAmt))
        // Shown first and hidden in the final else when there is neither a refund reason nor a
        // cancel reason.
        binding.orderErrorTv.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(model.userMemo)) {
            binding.orderMenoTv.text = I18nUtils.getString(R.string.zheng_dan_bei_zhu_byis, model.userMemo)
            binding.orderMenoTv.visibility = View.VISIBLE
        } else {
            binding.orderMenoTv.visibility = View.GONE
        }
        // A refund reason takes priority over a cancel reason when both exist.
        if (model.orderRefundApply != null && !TextUtils.isEmpty(model.orderRefundApply?.refundReason)) {
            binding.orderErrorTv.text = I18nUtils.getString(R.string.tui_kuan_yuan_yin_byis, model.orderRefundApply?.refundReason)
        } else if (model.orderCancelReason.isNotEmpty()) {
            binding.orderErrorTv.visibility = View.VISIBLE
            if (model.isRefundOrder) {
                binding.orderErrorTv.text = I18nUtils.getString(R.string.qu_xiao_yuan_yin_byis, model.orderCancelReason)
            } else {
                binding.orderErrorTv.text = I18nUtils.getString(R.string.qu_xiao_yuan_yin_byis, model.orderCancelReason)
            }
        } else {
            binding.orderErrorTv.visibility = View.GONE
            binding.orderErrorTv.text = ""
        }
        binding.createrTv.visibility = View.VISIBLE
        binding.createrTitleTv.visibility = View.VISIBLE
        // Cashier name and title row disappear together when the order has no cashierId.
        if (!TextUtils.isEmpty(model.cashierId)) {
            binding.createrTv.text = DeskActionWorkManager.getInstance().getDishCashierName(model.cashierId)
        } else {
            binding.createrTv.visibility = View.GONE
            binding.createrTitleTv.visibility = View.GONE
        }
        binding.refunderTv.visibility = View.GONE
        binding.refundTitleTv.visibility = View.GONE
        // The refunder row appears only for refund orders that also carry a refundCashierId.
        if (model.isRefundOrder && !TextUtils.isEmpty(model.refundCashierId)) {
            binding.refunderTv.visibility = View.VISIBLE
            binding.refundTitleTv.visibility = View.VISIBLE
            binding.refunderTv.text = DeskActionWorkManager.getInstance().getDishCashierName(model.refundCashierId)
        }
        // Gas merchants see the table/terminal name in orange; other merchants see the order tag
        // in the normal colour.
        if (mUserModel.isBusiGas) {
            binding.orderMealCodeTv.visibility = View.VISIBLE
            binding.orderMealCodeTv.text = model.tableTermName
            binding.orderMealCodeTv.setTextColor(
                ContextCompat.getColor(getActivity(), R.color.orange_hign)
            )
        } else {
            binding.orderMealCodeTv.visibility = View.VISIBLE
            binding.orderMealCodeTv.text = with(ExtendOrderModelObject) { model.getOrderTagForUi(false) }
            binding.orderMealCodeTv.setTextColor(
                ContextCompat.getColor(getActivity(), R.color.color_c12)
            )
        }
        val channelTv = binding.channelTv
        delegate.updateUi(model, channelTv)
        // Face pay is offered only for isDmfOrder orders that can still be paid.
        delegate.btnBinding.facePayTv.visibility = if (model.isDmfOrder && model.isCanPay) View.VISIBLE else View.GONE
        binding.orderStatues.text = ConstHelps.getOrderStatusTx(model)
        // Runs before the checks below so that hideAllBtn, the permissions and the pad project can
        // still hide what it shows.
        invoiceOrVipPointBtn()
        binding.simpleOrderInfoView.setOrderInfo(model)
        // Hide-all mode returns early, so the permission and pad rules are skipped.
        if (hideAllBtn) {
            binding.btnLl.visibility = View.GONE
            binding.printOrderTv.visibility = View.GONE
            binding.printBackTv.visibility = View.GONE
            binding.ticketPreviewTv.visibility = View.GONE
            binding.midBtnLy.visibility = View.GONE
            return
        }
        //如果没有权限则隐藏相关按钮
        if (!AppPermissionHelps.actionCheckPermission(if (LMAppConfig.isDeskProject()) "501173" else MenuId.CASHIER_ORDER_PRINT_ID)) {
            binding.printBackTv.visibility = View.GONE
            binding.printOrderTv.visibility = View.GONE
        }
        if (!AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_ORDER_ADD_POINT_ID)) {
            binding.addVipPointBtn.visibility = View.GONE
        }
        if (!AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_ORDER_PRINT_FA_PIAO_ID)) {
            binding.orderInvoiceBtn.visibility = View.GONE
        }
        // Applied last, so on pad builds these buttons stay hidden whatever the order state or
        // permissions allowed.
        if (LMAppConfig.isPadProject()) {
            delegate.btnBinding.actionOrderTv.visibility = View.GONE //服务中

            delegate.btnBinding.finishOrderTv.visibility = View.GONE //完成
            delegate.btnBinding.cancelOrderTv.visibility = View.GONE //取消订单
            delegate.btnBinding.cancelAgreeTv.visibility = View.GONE //退款同意
            delegate.btnBinding.cancelRejectTv.visibility = View.GONE //退款拒绝
            delegate.btnBinding.confirmOrderTv.visibility = View.GONE //接单
            delegate.btnBinding.antiCheckoutTv.visibility = View.GONE
            delegate.btnBinding.cancelExpressTv.visibility = View.GONE //子母订单快递取消
            delegate.btnBinding.prepareOrder.visibility = View.GONE //已备货
            binding.printBackTv.visibility = View.GONE
            binding.midBtnLy.visibility = View.GONE
            binding.orderInvoiceBtn.visibility = View.GONE
            binding.addVipPointBtn.visibility = View.GONE
        }
    }

    /**
     * Reads the activity's model field, not updateData's argument; the two match because
     * loadOrderDetail passes this.model.
     */
    private fun invoiceOrVipPointBtn() {
        val model = model ?: return
        // Orders awaiting payment hide the whole middle row, so neither the invoice button nor the
        // points button is evaluated.
        if (model.isCanPay) {//待付款订单不允许打印发票,这也不允许加积分
            binding.midBtnLy.visibility = View.GONE
            return
        }
        binding.midBtnLy.visibility = View.VISIBLE
        //商户支持发票并且订单支持打印发票的状态
        if (mUserModel.isSupportInvoice && model.isCanDrawInvoice) {
            binding.orderInvoiceBtn.visibility = View.VISIBLE
        } else {
            binding.orderInvoiceBtn.visibility = View.GONE
        }
        if (mUserModel.isCanUsePoint) {
            binding.addVipPointBtn.visibility = View.VISIBLE
        } else {
            binding.addVipPointBtn.visibility = View.GONE
        }
    }

    private fun loadOrderDetail() {
        ActivityManager.getInstance().showDialog()
        // Before the first load the model handed over by the order list through a static field is
        // used; later reloads reuse the fetched model.
        val model = (model ?: OrderListFragment.orderListOrderModel)
        delegate.model = model
        //订单详情从首页订单列表跳转过来的时候会收到一个model
        orderDetailparams.apply {
            this.queryOrderModel = model
            this.save = false
            this.saveNoCheck = true
        }
        // On success the model is replaced, the screen is redrawn and the ticket preview state is
        // reset; on failure the empty view shows the message together with the order number.
        delegate.loadOrderDetail(orderDetailparams) { orderModel, msg ->
            if (orderModel != null) {
                this.model = orderModel
                updateData(this.model)
                binding.orderDetailRl.visibility = View.VISIBLE
                binding.emptyDataView.visibility = View.GONE
                loadOrderTicket()
            } else {
                binding.orderDetailRl.visibility = View.GONE
                binding.emptyDataView.visibility = View.VISIBLE
                binding.emptyDataView.setNoDataTv(
                    I18nUtils.getString(R.string.yisndan_hao_bers, msg, orderDetailparams.orderNo)
                )
            }
        }
    }

    /**
     * 清空小票数据, 并隐藏小票预览按钮
     */
    private fun loadOrderTicket() {
        // Leaves the preview button hidden until showTicketPreviewBtn gets a non-empty ticket
        // JSON.
        orderTicketJson = null
        binding.ticketPreviewTv.visibility = View.GONE
    }

    private fun showTicketPreviewBtn(ticketJson: String?) {
        // A null or empty JSON leaves both the stored ticket and the button unchanged.
        if (TextUtils.isEmpty(ticketJson)) {
            return
        }
        orderTicketJson = ticketJson
        binding.ticketPreviewTv.text = "小票预览"
        binding.ticketPreviewTv.visibility = View.VISIBLE
    }

    /**
     * 显示小票预览
     */
    private fun showTicketPreview() {
        // Local copy, so the worker thread uses the JSON as it was at click time.
        val ticketJsonResult = orderTicketJson
        if (TextUtils.isEmpty(ticketJsonResult)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.tu_pian_sheng_cheng_shi_bai_i))
            return
        }
        ActivityManager.getInstance().showDialog()
        // Initialises the print utilities on the main thread before the bitmap is built in the
        // background.
        NewPrintUtils.init(this)
        // Parsing and rendering run off the main thread; any exception leaves bitmap null, and
        // that leads to the failure toast.
        Thread {
            var bitmap: Bitmap? = null
            try {
                val ticketModel = TicketJsonParser.parse(ticketJsonResult)
                if (ticketModel != null) {
                    bitmap = NewPrintUtils.createCustomReceiptBitmap(ticketModel, false, 2f, true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val finalBitmap = bitmap
            runOnUiThread {
                // Dismissed before the isFinishing check so the loading dialog is never left on
                // screen.
                ActivityManager.getInstance().dismissDialog()
                // No toast or dialog is shown once the activity is finishing.
                if (isFinishing) {
                    return@runOnUiThread
                }
                if (finalBitmap == null) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.tu_pian_sheng_cheng_shi_bai_i))
                } else {
                    val previewDialog = OrderTicketPreviewDialog(this, finalBitmap)
                    previewDialog.show()
                }
            }
        }.start()
    }

    /**
     * Only centres the text and sets it; no padding is touched.
     */
    private fun updateBtnPadding(btn: TextView, content: String) {
        btn.gravity = Gravity.CENTER
        btn.text = content
    }

    private fun initListener() {
        binding.orderNoTv.setOnClickListener {
            AppInfoUtils.toast(I18nUtils.getString(R.string.fu_zhi_cheng_gong_i))
            StringHelp.copyString(binding.orderNoTv.text.toString())
        }
        // Underlined to show that tapping the order number copies it.
        binding.orderNoTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG) //下划线
        binding.printOrderTv.setOnClickListener(OnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@OnClickListener
            // Uses the activity's model with a non-null assertion, while the reprint listener
            // below reads the delegate's model and does nothing when that is null.
            this@OrderDetailActivity.delegate.doPrint(this@OrderDetailActivity.model!!, MorePrintDialog.ORDER_PRINT_ACTION.PRINT_ORDER)
        })
        binding.printBackTv.setOnClickListener(OnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@OnClickListener
            val mModel = this@OrderDetailActivity.delegate.model
            if (mModel != null) {
                this@OrderDetailActivity.delegate.doPrint(mModel, MorePrintDialog.ORDER_PRINT_ACTION.PRINT_BACK)
            }
        })
        binding.ticketPreviewTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            showTicketPreview()
        }
        binding.orderInvoiceBtn.setOnClickListener {
            delegate.doPrint(model!!, MorePrintDialog.ORDER_PRINT_ACTION.PRINT_DRAW_INVOICE)
        }
        binding.addVipPointBtn.setOnClickListener(OnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@OnClickListener
            this@OrderDetailActivity.delegate.doPrint(this@OrderDetailActivity.model!!, MorePrintDialog.ORDER_PRINT_ACTION.PRINT_VIP_POINT)
        })
        // Lets the delegate attach its own handlers to the bottom buttons before the face-pay
        // handler is set.
        delegate.initBottomBtnEvent()
        // Set after initBottomBtnEvent, so if that method gave facePayTv a listener, this one
        // replaces it.
        delegate.btnBinding.facePayTv.setOnClickListener(OnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@OnClickListener
            val curModel = model ?: return@OnClickListener
            val orderNo = curModel.orderNoStr
            ScanCodeManager.payDmfOrder(this@OrderDetailActivity, orderNo, false)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared static model so a later detail screen does not start from this order's
        // model in loadOrderDetail.
        OrderListFragment.orderListOrderModel = null
    }

    /**
     * Returns an empty builder for orders that are not market group orders.
     */
    private fun getMarketGroupTxt(orderModel: OrderModel): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        if (orderModel.isMarketGroupOrder) {
            builder.append(I18nUtils.getString(R.string.pin_tuan_b))
            val markTxt = with(ExtendOrderModelObject) { orderModel.getMarkGroupStatus() }
            builder.append(markTxt)
            val textSize = DisplayUtil.dp2px(14f)
            val rectY = DisplayUtil.dp2px(2f)
            val rectHPadding = DisplayUtil.dp2px(5f)
            val rectV = DisplayUtil.dp2px(2f)
            val cornerRadius = DisplayUtil.dp2px(3f)
            val backgroundSpan = RoundedBackgroundSpan(
                Color.RED, 0, 0f,
                cornerRadius.toFloat(), rectHPadding.toFloat(), rectY.toFloat(), rectV.toFloat(), Color.WHITE, textSize.toFloat()
            )
            // The span covers offsets 3 to 3 + markTxt.length, which matches the status only when
            // the prefix string is three characters long; e.g. a status of length 4 covers offsets
            // 3 to 7.
            builder.setSpan(
                backgroundSpan,
                3,
                3 + markTxt.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    companion object {
        val INTENT_ORDER_ID = "intent_order_id"

        /**
         * isCanBackPrint is sent as "_index", which onCreate reads into printBack; e.g.
         * toThere(activity, 123456, true) opens order 123456 with reprinting allowed, unless this
         * is the desk project.
         */
        fun toThere(activity: Activity, orderNo: Long, isCanBackPrint: Boolean = false) {
            val intent = Intent()
            intent.putExtra(INTENT_ORDER_ID, orderNo)
            intent.putExtra("_index", isCanBackPrint)
            intent.setClass(activity, OrderDetailActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
