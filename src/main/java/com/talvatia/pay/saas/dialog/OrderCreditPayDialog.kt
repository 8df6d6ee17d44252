/*
 * Settles credit ("account") orders at the checkout, either one order or a batch of them, inside a
 * full-screen dialog. The caller sets an order or an order list before the view is built. initView
 * then lets showUI load the pay types, fill the summary and look up the member. The cashier may
 * type a discount on the custom keypad, which changes customPayAmt. Choosing a pay type confirms
 * the amount with the server, and payOrder then routes to scan, member-balance or direct payment.
 * Success ends in creditPaySuccess, which notifies OnCreditPayListener. The shared PayQueryManager
 * and OrderManager singletons are configured along the way and released in dismiss.
 */
package com.talvatia.pay.saas.dialog

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.graphics.drawable.ColorDrawable

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.elvishew.xlog.XLog
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.device.utils.Log
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.NewPayTypeAdapter
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.DialogOrderCreditPayLayoutBinding
import com.talvatia.pay.saas.fragment.BaseDialogFragment
import com.talvatia.pay.saas.fragment.casiher.ScanCodePayFragment
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.PayTypeModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.listener.NfcReadCallBack
import com.talvatia.pay.saas.listener.OnScannerListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.OrderManager
import com.talvatia.pay.saas.manager.PayQueryManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.utils.StringUtil
import com.talvatia.pay.translate.I18nUtils
import com.luck.picture.lib.utils.DoubleUtils

import pub.devrel.easypermissions.EasyPermissions

class OrderCreditPayDialog : BaseDialogFragment(), View.OnClickListener, OnScannerListener,
    NfcReadCallBack, EasyPermissions.PermissionCallbacks {
    /**
     * Assigned in initView; every view access below depends on that having run first.
     */
    lateinit var binding: DialogOrderCreditPayLayoutBinding
    /**
     * Receives the settled order from creditPaySuccess, just before the dialog closes.
     */
    private var onCreditPayListener: OnCreditPayListener? = null

    /**
     * Single-order mode source; in batch mode it stays null until the batch confirm replaces it
     * with the order returned by the server.
     */
    private var orderModel: OrderModel? = null
    /**
     * Batch mode source; when non-null, confirmPayAmt takes the batch path even if orderModel is
     * also set.
     */
    private var orderList: List<OrderModel>? = null
    /**
     * Rebuilt by orderListInfo and sent with the batch confirm request.
     */
    var orderNoList: MutableList<String>? = null

    /**
     * Amount owed, in the minor units that the formatMoneyFen calls expect; for a batch it is the
     * sum of every order's payAmt.
     */
    var creditPayAmt: Long = 0
    /**
     * Amount actually being settled; creditPayAmt - customPayAmt is sent to the server as the
     * cashier discount.
     */
    private var customPayAmt: Long = 0

    /**
     * Shown pay types: filtered by loadPayType, with a balance entry added or removed by
     * updateCustomerPay; the adapter is handed this same list.
     */
    protected var payTypeList = mutableListOf<PayTypeModel>()//支付方式
    protected var payTypeAdapter: NewPayTypeAdapter? = null
    /**
     * Set on each pay-type click; payOrder does nothing while it is null.
     */
    private var payTypeModel: PayTypeModel? = null

    /**
     * Member used for balance payment: set by lookup, by scan via PayQueryManager, or cleared by
     * the switch link.
     */
    private var memberInfoModel: MemberInfoModel? = null
    /**
     * From isMainOrder in single-order mode; when false the discount field is hidden, so
     * customPayAmt stays at creditPayAmt.
     */
    private var isCanDiscount = true //是否允许折扣
    /**
     * When true, balance payment goes through customerVerity first; payOrder raises it and a
     * successful verification clears it.
     */
    var isCustomerVerity = false //是否要验证码
    /**
     * Kept so its own callbacks can close the scan dialog before moving on.
     */
    var scanQrcodeDialog: ScanCodePayFragment? = null
    /**
     * Time of the last successful verification; starts at 0, so the first SMS-code check in
     * payOrder always asks for it.
     */
    private var lastCustomerVerityTime = 0L

    // 点击金额输入框弹出金额键盘，点击会员输入框弹出会员查询
    private val inputOnClickListener = View.OnClickListener { view ->
        if (binding.accountDisAmtEt.id == view.id) {
            showAmtKeyBoard()
        }
        if (binding.queryCustomerEt.id == view.id) {
            showQueryCustomerBoard()
        }
    }

    override fun contentViewId(): Int {
        return R.layout.dialog_order_credit_pay_layout
    }

    /**
     * Transparent full-screen window, so only the layout's own content decides what is drawn.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
    }

    /**
     * Must be called before the view is created, because showUI reads it only once.
     */
    fun setOrderModel(orderModel: OrderModel?) {
        this.orderModel = orderModel
    }

    /**
     * Same timing rule as setOrderModel; if both are set, showUI displays the single order but
     * confirmPayAmt uses the list.
     */
    fun setOrderList(orderList: List<OrderModel>?) {
        this.orderList = orderList
    }

    override fun initView() {
        // Binding comes first because every following step touches the views.
        binding = DialogOrderCreditPayLayoutBinding.bind(rootView)

        // The scan-pay area stays hidden until a scan payment starts; the member query area
        // appears only after the switch link is clicked.
        binding.payLayout.visibility = View.GONE
        binding.queryLayout.visibility = View.GONE

        // These views route to onClick below; for queryCustomerEt, the listener set a few lines
        // later replaces this one.
        binding.queryCustomerEt.setOnClickListener(this)
        binding.timeCardAmtTv.setOnClickListener(this)
        binding.cancelScanPayBtn.setOnClickListener(this)

        // Returning true consumes every touch, so the field's default handling never runs and only
        // the custom keypad opens, on finger-up.
        binding.accountDisAmtEt.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                showAmtKeyBoard()
            }
            true
        }

        binding.queryCustomerEt.setOnClickListener(inputOnClickListener)

        // Back button closes the dialog and resets the scan-pay UI to its idle state.
        binding.includeTitleBarLayout.setLeftClickListener {
            dismiss()
            binding.accountDisAmtEt.isEnabled = true
            binding.payLayout.visibility = View.GONE
            binding.payBtnLayout.visibility = View.VISIBLE
        }
        showUI()
    }

    private fun showUI() {
        binding.orderNoTv.requestFocus()
        // The list must be loaded before the adapter receives it; later changes to the same list
        // are pushed with setDataList.
        loadPayType()
        payTypeAdapter = NewPayTypeAdapter(context)
        binding.payTypeListView.adapter = payTypeAdapter
        payTypeAdapter!!.setDataList(payTypeList)
        // Fast repeat taps are dropped, and exceptions from payTypeSelect are printed rather than
        // allowed to propagate out of the click.
        binding.payTypeListView.onItemClickListener = AdapterView.OnItemClickListener { adapterView: AdapterView<*>?, view: View?, i: Int, l: Long ->
            if (DoubleUtils.isFastDoubleClick()) return@OnItemClickListener
            try {
                payTypeSelect(payTypeList[i])
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The checked state set here feeds updateCustomerPay, which keeps a balance entry when
        // checked, and payOrder's time-card branch.
        if (orderModel != null && LoginCtrl.getInstance().userModel.isBusiGas) {
            binding.timeCardAmtTv.text = I18nUtils.getString(R.string.shi_yong_you_ka_di_kou)
            binding.timeCardAmtTv.isChecked = true
            binding.customerDiscountLayout.visibility = View.VISIBLE
            binding.creditDiscountLayout.visibility = View.GONE
        } else {
            binding.timeCardAmtTv.text = I18nUtils.getString(R.string.shi_yong_ci_ka_di_kou)
            binding.timeCardAmtTv.isChecked = false
            binding.customerDiscountLayout.visibility = View.GONE
            binding.creditDiscountLayout.visibility = View.VISIBLE
        }
        // Single order takes precedence; queryCustomer only acts on orderModel, so it does nothing
        // in batch mode, and with neither set the summary stays empty.
        if (orderModel != null) {
            orderInfo()
            queryCustomer()
        } else if (orderList != null) {
            orderListInfo()
            queryCustomer()
        }
    }

    /**
     * Rebuilds payTypeList from DataManager's list, dropping excluded kinds and swapping the
     * "scte" entry for a fresh model with localized labels; e.g. [cash, account, scte] becomes
     * [cash, new scte].
     */
    fun loadPayType() {
        payTypeList.clear()
        var list = DataManager.getInstance().payTypeList
        val size = list.size
        for (i in 0 until size) {
            val payTypeModel = list[i]
            if ("account" == payTypeModel.payType) {
                //挂账
                continue
            }
            if (payTypeModel.isMainScanPay) {
                continue
            }
            if (payTypeModel.isPosPay) {
                //不显示pos支付
                continue
            }
            // Discount pay types are excluded.
            if (payTypeModel.hasDiscount()) {
                continue
            }
            // Balance types are excluded here; updateCustomerPay adds its own balance entry only
            // when the member qualifies.
            if (payTypeModel.isBalance) {
                continue
            }
            if (payTypeModel.isFreePayType) {
                continue
            }
            // Only this entry is replaced by a new model; its payId "scte" is what payOrder later
            // matches.
            if (payTypeModel.getPayType() == "scte") {
                // 主扫 显示 扫码支付
                payTypeList.add(PayTypeModel().apply {
                    payName = I18nUtils.getString(R.string.sao_ma_zhi_fu)
                    content = I18nUtils.getString(R.string.wei_xin_gzhi_fu_bao_gyun_shan_fu)
                    payId = "scte"
                    payType = "scte"
                })
                continue
            }
            payTypeList.add(payTypeModel)
        }
    }

    /**
     * Created on first use, bound to the discount field and reused for every later keypad opening.
     */
    val keyBoardDialog: KeyBoardDialog by lazy {
        KeyBoardDialog(activity, binding.accountDisAmtEt, SceneType.NORMAL)
    }

    /**
     * The discount is capped at creditPayAmt; on confirm or dismiss, the amount field becomes
     * creditPayAmt minus the parsed discount and customPayAmt is re-read from it. E.g. 10000 with
     * a discount parsed as 1250 shows 8750 formatted, and customPayAmt becomes 8750.
     */
    private fun showAmtKeyBoard() {
        // Snapshot taken before the keypad edits the field, used as a fallback when the field is
        // left empty.
        val oldAmtStr = binding.accountDisAmtEt.text.toString()
        keyBoardDialog.run {
            setDecimalDigits(2)
            setEtCurrentShow(binding.accountDisAmtEt)
            setEtFirstSelected(true)
            changeSceneType(SceneType.AMT_INPUT)
            creat(KeyBoardDialogType.POP_BUBBLE)
            setTextChangeLinkLifeCycle(false)
            setGravity(Gravity.BOTTOM)
            setMaxNumber(StringHelp.formatMoneyFen(creditPayAmt))
            setBubbleOffset(60f)
            setDismissListener {
                var s = binding.accountDisAmtEt.text.toString()
                // Dismissing with an empty field reuses the old value; if that is empty too,
                // nothing is recalculated.
                if (TextUtils.isEmpty(s)) {
                    s = oldAmtStr
                }
                if (!TextUtils.isEmpty(s)) {
                    //设置优惠金额实时减
                    val disAmt = StringHelp.yuanFormatFen(s)
                    binding.accountAmtEt.setText(StringHelp.formatMoneyFen(creditPayAmt - disAmt))
                    updateCustomPayAmt()
                    updateCustomerPay()
                }
            }
            // Confirm differs from dismiss in that an empty discount is refused with a toast and
            // the keypad stays open.
            setConfirmClickListener {
                val s = binding.accountDisAmtEt.text.toString()
                if (TextUtils.isEmpty(s)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_jian_mian_jin_e_i))
                    return@setConfirmClickListener
                }
                //设置优惠金额实时减
                val disAmt = StringHelp.yuanFormatFen(s)
                binding.accountAmtEt.setText(StringHelp.formatMoneyFen(creditPayAmt - disAmt))
                updateCustomPayAmt()
                updateCustomerPay()
                keyBoardDialog.dismissWithAnimation()
            }
            show()
        }
    }

    /**
     * Opens the shared member-input dialog; the first callback is a no-op, and the second stores
     * the chosen member and refreshes the member line and pay types.
     */
    private fun showQueryCustomerBoard() {
        DialogUtil.showInputMember(activity as BaseActivity, false, 0, {
        }) { memberInfoModel ->
            this.memberInfoModel = memberInfoModel
            updateCustomerInfo()
        }
    }

    private fun orderInfo() {
        orderModel?.let { model ->
            isCanDiscount = model.isMainOrder()
            // Both amounts start at the order's payAmt; only a keypad discount makes them differ.
            creditPayAmt = model.payAmt
            customPayAmt = creditPayAmt

            binding.accountInfoTv.text = model.accountMemo
            binding.orderNoTv.text = model.orderNoStr
            binding.orderAmtTv.text = StringHelp.formatSymbolMoneyFen(model.goodsDisAmt)
            binding.accountAmtTv.text = StringHelp.formatSymbolMoneyFen(creditPayAmt)
            binding.accountAmtEt.setText(StringHelp.formatMoneyFen(creditPayAmt))
            binding.waitAccountAmtTv.text = StringHelp.formatMoneyFen(creditPayAmt)
            binding.timeTv.text = model.payTm
            binding.cashierTv.text = model.cashierId

            // Shows the discount name and amount only when there is an order discount; otherwise a
            // placeholder resource is used.
            if (model.fullOrderDisAmt > 0) {
                binding.orderDisAmtTv.text = "${model.cashierDisName}：${StringHelp.formatSymbolMoneyFen(model.fullOrderDisAmt)}"
            } else {
                binding.orderDisAmtTv.text = I18nUtils.getString(R.string.ding_dan_you_hui_bff)
            }

            // Member discount is shown only when it is recorded on the order and positive.
            if (model.isMemberFront && model.totalMemberDiscountAmt > 0) {
                binding.customerDisAmtTv.text = I18nUtils.getString(R.string.hui_yuan_you_hui_byis,
                    StringHelp.formatSymbolMoneyFen(model.totalMemberDiscountAmt))
            } else {
                binding.customerDisAmtTv.text = I18nUtils.getString(R.string.hui_yuan_you_hui_bff)
            }
            // Clearing the discount means a reopened order starts with no cashier discount.
            binding.accountDisAmtEt.setText("")
            binding.accountDisAmtEt.visibility = if (isCanDiscount) View.VISIBLE else View.GONE
            updateCustomerInfo()
            // In single-order mode payment polling starts at once; batch mode starts it only after
            // the server returns the combined order.
            payListener()
        }
    }

    /**
     * Requires orderList to be non-null, which showUI checks before calling. E.g. orders with
     * payAmt 3000 and 2000 give creditPayAmt 5000, with the other totals summed the same way.
     */
    private fun orderListInfo() {
        isCanDiscount = true
        creditPayAmt = 0
        var total = 0L
        var customerDisAmt = 0L
        var orderDisAmt = 0L
        var cashierList = mutableListOf<String>()
        // A new list on each call, so repeated calls do not duplicate order numbers.
        orderNoList = mutableListOf<String>()
        orderList!!.forEach {
            orderNoList?.add(it.orderNoStr)
            creditPayAmt += it.payAmt
            total += it.goodsDisAmt
            customerDisAmt += it.totalMemberDiscountAmt
            orderDisAmt += it.fullOrderDisAmt
            if (!cashierList.contains(it.payCashierId)) {
                cashierList.add(it.payCashierId)
            }
        }
        customPayAmt = creditPayAmt

        // In batch mode the cashier and time views are reused to show the original and credit
        // totals.
        binding.orderNoTv.text = StringUtil.arrayToStr(orderNoList, " , ")
        binding.cashierTv.text = I18nUtils.getString(R.string.yuan_dan_zong_jin_e_b) + StringHelp.formatSymbolMoneyFen(total)
        binding.timeTv.text = I18nUtils.getString(R.string.gua_zhang_zong_jin_e_b) + StringHelp.formatSymbolMoneyFen(creditPayAmt)

        // Per-order fields have no single value for a batch, so they are blanked.
        binding.orderAmtTv.text = ""
        binding.accountInfoTv.text = ""
        binding.accountAmtTv.text = ""
        binding.accountAmtEt.setText(StringHelp.formatMoneyFen(creditPayAmt))

        if (orderDisAmt > 0) {
            binding.orderDisAmtTv.text = I18nUtils.getString(R.string.ding_dan_zong_you_hui_byis,
                StringHelp.formatSymbolMoneyFen(orderDisAmt))
        } else {
            binding.orderDisAmtTv.text = I18nUtils.getString(R.string.ding_dan_zong_you_hui_bff)
        }

        if (customerDisAmt > 0) {
            binding.customerDisAmtTv.text = I18nUtils.getString(R.string.hui_yuan_zong_you_hui_byis,
                StringHelp.formatSymbolMoneyFen(customerDisAmt))
        } else {
            binding.customerDisAmtTv.text = I18nUtils.getString(R.string.hui_yuan_zong_you_hui_bff)
        }

        binding.accountDisAmtEt.setText("")
        // isCanDiscount was forced true above, so the discount field is shown for batches.
        binding.accountDisAmtEt.visibility = if (isCanDiscount) View.VISIBLE else View.GONE

        updateCustomerInfo()
    }

    /**
     * 查询会员信息
     */
    private fun queryCustomer() {
        orderModel?.run {
            // Only an order with a member openId triggers a lookup; only the first returned member
            // is used, and a failed or empty result leaves memberInfoModel unchanged.
            if (!TextUtils.isEmpty(memberOpenId)) {
                DataManager.getInstance().queryCustomerMultiPayWithOpenId(
                    false,
                    orderNo,
                    memberOpenId
                ) { httpStatus ->
                    if (httpStatus.success && httpStatus.obj.size > 0) {
                        memberInfoModel = httpStatus.obj[0]
                        updateCustomerInfo()
                    }
                }
            }
        }
    }

    private fun updateCustomerInfo() {
        // Builds the member line: with a member, "name" plus a switch link; without one, only the
        // prompt, and that prompt itself is the link.
        val builder = SpannableStringBuilder()

        // start marks where the clickable text begins: the end of the name part, or 0 when there
        // is no member.
        var start = 0
        var msg = I18nUtils.getString(R.string.shu_ru_hui_yuan_dke_shi_yong_yu_e_xiao_zhang)

        memberInfoModel?.run {
            binding.customerBalanceTv.text = I18nUtils.getString(R.string.hui_yuan_ming_cheng_byis,
                StringHelp.formatSymbolMoneyFen(memberInfoModel!!.balance))
            binding.customerLevelTv.text = I18nUtils.getString(R.string.hui_yuan_deng_ji_byis, memberInfoModel!!.levelName)

            builder.append(I18nUtils.getString(R.string.hui_yuan_ming_cheng_byis,
                memberInfoModel!!.getShowName(LoginCtrl.getInstance().userModel?.isAbroadMchntFlag ?: false)))
            start = builder.length
            msg = I18nUtils.getString(R.string.qie_huan_hui_yuan_xin_xi)
            binding.queryLayout.visibility = View.GONE
            // PayQueryManager keeps its own copy of the current member, so it is updated or
            // cleared together with this screen.
            PayQueryManager.getInstance().setCustomerModel(memberInfoModel)
        } ?: run {
            binding.customerBalanceTv.text = ""
            binding.customerLevelTv.text = ""
            PayQueryManager.getInstance().setCustomerModel(null)
        }

        builder.append(msg)
        // Styles only the trailing message; e.g. a name part of length 10 and a message of length
        // 6 give a span from 10 to 16.
        val end = start + msg.length
        builder.setSpan(ForegroundColorSpan(Color.RED), start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(UnderlineSpan(), start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Clicking the link drops the member, opens the query area and recomputes the pay types,
        // removing the balance entry unless time-card is checked.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                binding.queryLayout.visibility = View.VISIBLE
                binding.customerNameTv.text = ""
                binding.customerBalanceTv.text = ""
                binding.customerLevelTv.text = ""
                memberInfoModel = null
                updateCustomerPay()
            }
        }, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.customerNameTv.text = builder
        // ClickableSpan only receives clicks when the TextView uses LinkMovementMethod.
        binding.customerNameTv.movementMethod = LinkMovementMethod.getInstance()

        // Runs the cancelScanPayBtn branch of onClick, so any member change leaves scan-pay mode
        // and re-enables the discount field.
        binding.cancelScanPayBtn.callOnClick()

        // Balance eligibility depends on the member, so the pay types are refreshed last.
        updateCustomerPay()
    }

    /**
     * Cached balance entry created once with id "YFK", so repeated add and remove cycles reuse one
     * instance.
     */
    private var balancePayTypeModel: PayTypeModel? = null
    private fun getBalancePayTypeModel(): PayTypeModel {
        if (balancePayTypeModel == null) {
            balancePayTypeModel = PayTypeModel("YFK", I18nUtils.getString(R.string.hui_yuan_ka_zhi_fu))
        }
        return balancePayTypeModel!!
    }

    /**
     * 更新支付方式
     */
    private fun updateCustomerPay() {
        // && binds tighter than ||, so a checked time-card box alone is enough. E.g. unchecked,
        // balance 5000 and customPayAmt 8000 give false, and balance entries are removed.
        val needAddBalance = memberInfoModel != null && memberInfoModel!!.balance >= customPayAmt || binding.timeCardAmtTv.isChecked
        var hasAdded = false
        // An explicit iterator lets entries be removed safely during the loop.
        val iterator: MutableIterator<PayTypeModel> = payTypeList.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().isBalance) {
                if (needAddBalance) {
                    hasAdded = true
                } else {
                    iterator.remove()
                }
            }
        }
        if (needAddBalance && !hasAdded) {
            // The balance entry goes in second place, or first when the list is empty.
            payTypeList.add(if (payTypeList.size >= 1) 1 else 0, getBalancePayTypeModel())
        }
        payTypeAdapter!!.setDataList(payTypeList)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Returns from scan-pay mode to the pay-button view; updateCustomerInfo also triggers
            // this branch through callOnClick.
            R.id.cancelScanPayBtn -> {
                binding.accountDisAmtEt.isEnabled = true
                binding.payLayout.visibility = View.GONE
                binding.payBtnLayout.visibility = View.VISIBLE
            }
            // Toggling the time-card box changes whether the balance entry is kept.
            R.id.timeCardAmtTv -> {
                updateCustomerPay()
            }
        }
    }

    /**
     * 更新销账金额
     */
    private fun updateCustomPayAmt() {
        // Reads the amount-to-pay field, not the discount field; a blank or whitespace-only value
        // falls back to the full creditPayAmt.
        val disStr = binding.accountAmtEt.text.toString()
        if (TextUtils.isEmpty(disStr.trim { it <= ' ' })) {
            customPayAmt = creditPayAmt
        } else {
            customPayAmt = StringHelp.yuanFormatFen(binding.accountAmtEt.text.toString())
        }
    }

    private fun payTypeSelect(payTypeModel: PayTypeModel) {
        this.payTypeModel = payTypeModel
        updateCustomPayAmt()
        // A zero settlement is allowed only with a cash-type payment.
        if (customPayAmt == 0L && !payTypeModel.isCashPay) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.lingyuan_qing_shi_yong_xian_jin_zhi_fu_i))
            return
        }

        // An edited amount needs an explicit confirmation before anything is sent to the server.
        if (customPayAmt != creditPayAmt) {
            DialogUtils.showWarnDialog(activity, "${I18nUtils.getString(R.string.que_ren_xiu_gai_xiao_zhang_jin_e_wei)}${StringHelp.formatSymbolMoneyFen(customPayAmt)}${I18nUtils.getString(R.string.bing_zhi_fu_ma_j)}"
            ) { dialog, which ->
                dialog.dismiss()
                confirmPayAmt()
            }
        } else {
            confirmPayAmt()
        }
    }

    private fun confirmPayAmt() {
        if (orderList != null) {
            confirmListPayAmt()
            return
        }
        // Discount sent to the server is the reduction from the owed amount, e.g. 10000 - 8750 =
        // 1250.
        val payCashierDisAmt = creditPayAmt - customPayAmt
        Log.d(TAG, "orderNo=${orderModel!!.orderNoStr} 销账金额：$customPayAmt 销账优惠：${payCashierDisAmt} 支付方式：$payTypeModel")

        // The loading dialog stays up on success; payOrder's branches or creditPaySuccess close it
        // later.
        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.qing_qiu_zhong_2))
        DataManager.getInstance().orderCreditConfirm(orderModel, payCashierDisAmt, object : OnDataListener<Any> {
            override fun callBack(httpStatus: HttpStatus<Any>) {
                if (!httpStatus.success) {
                    ActivityManager.getInstance().dismissDialog()
                    AppInfoUtils.toast(httpStatus.msg)
                    return
                }
                // The local order now carries the reduced amount, which the later payment calls
                // use.
                orderModel!!.payAmt = customPayAmt
                payOrder()
            }
        })
    }

    private fun confirmListPayAmt() {
        // Same discount rule as the single-order path, but applied across all orders in
        // orderNoList.
        val payCashierDisAmt = creditPayAmt - customPayAmt
        Log.d(TAG, "orderNoList=${orderNoList} 销账金额：$customPayAmt 销账优惠：${payCashierDisAmt} 支付方式：${payTypeModel}")

        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.qing_qiu_zhong_2))
        // The batch confirm sends the full total and the discount together with the order numbers.
        DataManager.getInstance().orderCreditConfirm(orderNoList, creditPayAmt, payCashierDisAmt, object : OnDataListener<Any> {
            override fun callBack(httpStatus: HttpStatus<Any>) {
                if (!httpStatus.success) {
                    ActivityManager.getInstance().dismissDialog()
                    AppInfoUtils.toast(httpStatus.msg)
                    return
                }
                // The server's combined order replaces orderModel, so payOrder and the polling
                // below act on it.
                orderModel = httpStatus.obj as OrderModel
                orderModel?.payAmt = customPayAmt
                // Polling for the combined order can only start now that it exists.
                payListener()
                payOrder()
            }
        })
    }

    private fun payListener() {
        // PayQueryManager is a shared singleton: the model and host are set before the listener,
        // and startQuery comes last.
        PayQueryManager.getInstance().setModel(orderModel, activity as BaseActivity, this)
        PayQueryManager.getInstance().setShowProductDialog(false)
        // A payment detected by the query completes the settlement; a member found by scanning
        // replaces the current member.
        PayQueryManager.getInstance().setOnPayQueryListener(object : PayQueryManager.OnPayQueryListener() {
            public override fun onPaySuccess(orderModel: OrderModel) {
                creditPaySuccess()
            }

            override fun showCustomerInfo(barCode: String?, model: MemberInfoModel) {
                super.showCustomerInfo(barCode, model)
                memberInfoModel = model
                updateCustomerInfo()
                AppInfoUtils.toast(I18nUtils.getString(R.string.sao_ma_geng_xin_hui_yuan_xin_xi_cheng_gong_i))
            }
        })
        PayQueryManager.getInstance().startQuery()
    }

    fun appRequestPermissions(perms: Array<String>, prompt: String?, requestCode: Int) {
        // When the permissions are already held, the grant callback is called directly; otherwise
        // EasyPermissions asks and later reports through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(requireContext(), *perms)) {
            // 已经有了权限
            val perList = listOf(*perms)
            onPermissionsGranted(requestCode, perList)
        } else {
            // 申请权限
            EasyPermissions.requestPermissions(this, prompt!!, requestCode, *perms)
        }
    }

    private fun showQrcode() {
        // Synchronous request for the order's QR content, rendered into a 500x500 bitmap; a failed
        // response leaves the image unchanged.
        val respone = DataManager.getInstance().getPayQrcode(orderModel!!, orderModel!!.scanPay, orderModel!!.isMorePay)
        if (respone.success) {
            val bitmap: Bitmap? = FyAbility.generateQRCode(respone.obj, 500, 500)
            binding.qrCodeIv.setImageBitmap(bitmap)
        }
    }

    //真实开始支付
    private fun payOrder() {
        // Routes by pay type: "scte" opens the scan-code dialog; "SCAN" shows the scan-pay area
        // and waits for onScannerResult; balance handles the time card, verification or card pay;
        // any other type is posted through saasCashPay.
        payTypeModel ?: return

        // A QR failure is printed but does not stop the payment flow below.
        try {
            showQrcode()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //按支付方式处理
        if ("scte" == payTypeModel!!.payId) {
            //扫码支付 打开支付二维码
            ActivityManager.getInstance().dismissDialog()
            // The loading dialog is closed first because the scan dialog takes over the screen.
            scanQrcodeDialog = DialogUtil.showCasiherScanPayCodeDialog(activity as AppCompatActivity,
                orderModel!!, true, object : ScanCodePayFragment.ScanCodeActionCallBack {
                    // Asks for the camera with request code 2; once it is granted,
                    // onPermissionsGranted opens the scanner, which reports through observer.
                    override fun goToScanPayCode() {
                        scanQrcodeDialog?.dismiss()
                        appRequestPermissions(
                            arrayOf(Manifest.permission.CAMERA),
                            I18nUtils.getString(R.string.appsao_ma_xu_yao_yong_dao_pai_she_quan_xian),
                            2
                        )
                    }

                    // Same effect as the "SCAN" branch: locks the discount and shows the scan-pay
                    // area.
                    override fun goToScanMainCode() {
                        scanQrcodeDialog?.dismiss()
                        ActivityManager.getInstance().dismissDialog()
                        binding.accountDisAmtEt.isEnabled = false
                        binding.payBtnLayout.visibility = View.GONE
                        binding.payLayout.visibility = View.VISIBLE
                        ShopCartManager.getInstance().clearProducts()
                    }

                    override fun changeAmt(newAmt: Long) {}
                    override fun dismissCallBack() {}
                })
        } else if ("SCAN" == payTypeModel!!.payId) {
            //主扫支付
            ActivityManager.getInstance().dismissDialog()
            // Locking the discount field keeps the amount fixed while a scan payment is pending.
            binding.accountDisAmtEt.isEnabled = false
            binding.payBtnLayout.visibility = View.GONE
            binding.payLayout.visibility = View.VISIBLE
            ShopCartManager.getInstance().clearProducts()
        } else if (payTypeModel!!.isBalance) {
            //会员余额支付
            if (binding.timeCardAmtTv.isChecked) {
                //勾选次卡抵扣 跳转会员界面
                showCustomerDialog()
                // Settlement then finishes through onOrderListener, not through creditPaySuccess.
                return
            }

            // Members whose balance pay needs an SMS code are verified at most once per window.
            if (memberInfoModel != null) {
                if (memberInfoModel!!.isbalancePayNeedSmsCode()) {
                    //判断6个小时以后再提示
                    if (System.currentTimeMillis() - lastCustomerVerityTime > 6 * 60 * 60 * 1000L) {
                        isCustomerVerity = true
                    }
                }
            }

            // isCustomerVerity is public, so it may already be true before this check.
            if (isCustomerVerity) {
                customerVerity()
            } else {
                customerBalancePay()
            }
        } else {
            //非 主扫 非 余额  直接上传付款
            DataManager.getInstance().saasCashPay(orderModel, payTypeModel!!.payId, 0, 0) { httpStatus ->
                if (httpStatus.success) {
                    // Non-scan, non-balance types are posted with the payId and two zero values.
                    creditPaySuccess()
                } else {
                    ActivityManager.getInstance().handleHttpError(httpStatus)
                }
            }
        }
    }

    /**
     * 跳转会员界面
     */
    private fun showCustomerDialog() {
        // Stores the order locally as an "account" payment with customPayAmt as cashierDisAmt.
        // Unless canUseFMAVip refuses with a toast, it then watches this order number through
        // OrderManager.
        XLog.i("  跳转会员界面 ： ${orderModel!!.orderNo} memberInfoModel=${memberInfoModel}")
        orderModel!!.payType = "account"
        orderModel!!.cashierDisAmt = customPayAmt
        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel)
        if (LoginCtrl.getInstance().userModel.canUseFMAVip()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.zan_bu_zhi_chi_fei_ma_qu_dao_shi_yong_ci_ka_he_xiao_i))
        } else {
            OrderManager.getInstance().setListenerOrderId(orderModel!!.orderNoStr)
            OrderManager.getInstance().setOnOrderListener(onOrderListener)
        }
    }

    /**
     * Closes the dialog once the watched order can no longer be paid and its credit payment is
     * done.
     */
    private val onOrderListener = OrderManager.OnOrderListener { model ->
        if (!model.isCanPay && model.isCreditPayDone) {
            dismiss()
        }
    }

    /**
     * 验证密码
     */
    private fun customerVerity() {
        // On successful verification the flag is cleared and the time is recorded, then balance
        // pay runs; the second callback is ignored.
        memberInfoModel!!.isCustomerbefourPay = true
        DialogUtils.showVipVerifyDialog(activity, memberInfoModel, customPayAmt, { s, isCartVerify, isSmsCode ->
            isCustomerVerity = false
            lastCustomerVerityTime = System.currentTimeMillis()
            customerBalancePay()
        }) { title -> }

    }

    private fun customerBalancePay() {
        // Requires a member; it is reached only after payOrder's balance checks or a successful
        // verification.
        DataManager.getInstance().saasPayOrderWithCustomerCard(orderModel, memberInfoModel!!.openId) { httpStatus ->
            if (httpStatus.success) {
                creditPaySuccess()
            } else {
                ActivityManager.getInstance().handleHttpError(httpStatus)
            }
        }
    }

    override fun onScannerResult(result: String) {
        // Scanner input counts as a payment code only while the scan-pay area is visible.
        if (binding.payLayout.visibility == View.VISIBLE) {
            PayQueryManager.getInstance().onScannerResult(result)
        }
    }

    /**
     * 支付成功
     */
    private fun creditPaySuccess() {
        // Order matters: listeners must see the finished state, so dismiss comes last; "05" is
        // passed to insertOrderNo as is.
        ActivityManager.getInstance().dismissDialog()
        ShopCartManager.getInstance().clearProducts()
        OrderManager.getInstance().insertOrderNo(orderModel!!.orderNoStr, "", "05")
        AppInfoUtils.toast(I18nUtils.getString(R.string.xiao_zhang_cheng_gong_i))
        PayQueryManager.getInstance().stopQuery()
        onCreditPayListener?.onCreditPay(orderModel)
        dismiss()
    }

    override fun dismiss() {
        // Releases the OrderManager and PayQueryManager hooks; a failure in the PayQueryManager
        // cleanup is printed so super.dismiss still runs.
        OrderManager.getInstance().removeListener()
        try {
            PayQueryManager.getInstance().setOnPayQueryListener(null)
            PayQueryManager.getInstance().exitQueryState()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.dismiss()
    }

    fun setOnCreditPayListener(onCreditPayListener: OnCreditPayListener?) {
        this.onCreditPayListener = onCreditPayListener
    }

    /**
     * Called once per successful settlement, with the order as it stood at that moment.
     */
    interface OnCreditPayListener {
        fun onCreditPay(orderModel: OrderModel?)
    }

    /**
     * NFC card reads are ignored on this screen.
     */
    override fun readNFCCardNo(cardNo: String) {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * requestCode is not checked, so any granted request opens the scanner.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        FyAbility.openHmsScanActivity(activity as AppCompatActivity, observer, I18nUtils.getString(R.string.auto_scan), false)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }

    /**
     * "call_back_activity" is handled as a signal to stop and detach the payment query; any other
     * non-empty code goes to PayQueryManager.
     */
    var observer: Observer<String> = Observer { barcode ->
        if (!TextUtils.isEmpty(barcode)) {
            if ("call_back_activity" == barcode) {
                PayQueryManager.getInstance().stopQuery()
                try {
                    PayQueryManager.getInstance().setOnPayQueryListener(null)
                    PayQueryManager.getInstance().exitQueryState()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                PayQueryManager.getInstance().onScannerResult(barcode)
            }
        }
        // Runs for every emission, including empty ones, so the loading dialog is closed whatever
        // the scanner returns.
        ActivityManager.getInstance().dismissDialog()
    }
}
