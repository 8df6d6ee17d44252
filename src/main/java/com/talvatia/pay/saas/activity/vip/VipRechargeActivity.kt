/*
 * Recharges a member's stored-value balance under one of three rule kinds, keyed "01" (fixed
 * amount), "02" (proportional) and "03" (custom amount). toThere passes in the member, the
 * fixed-amount rule list and an ordered type-to-rule map. initData turns the map into tabs, and
 * tab changes set currentRuleModel, which decides which input view is shown. confirmAction fills
 * the shared params and printModel from the chosen rule and the input, then routes by scanned
 * barcode or pay type to the base class's pay flows. After payment, printTicket updates the
 * balances from the response, resets the views to the first tab and prints the receipt.
 */
package com.talvatia.pay.saas.activity.vip

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talvatia.pay.baselibrary.LanguageUtils
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.config.utils.ConfigResHelper
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.dialog.ChooseListDialog
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.PrintManager
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.model.PromoterModel
import com.talvatia.pay.saas.model.RechargePrintModel
import com.talvatia.pay.saas.model.RechargeRes
import com.talvatia.pay.saas.model.RechargeRuleModel
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams
import com.talvatia.pay.saas.params.vip.CreateUrlForMainScanRechargeParams
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.CustomPopWindow
import com.talvatia.pay.saas.views.MemberInfoUView
import com.talvatia.pay.saas.views.vip.VipBiliChargeView
import com.talvatia.pay.saas.views.vip.VipDefineChargeView
import com.talvatia.pay.saas.views.vip.VipFixedAmtRechargeView
import com.talvatia.pay.translate.I18nUtils
import com.google.android.flexbox.FlexboxLayoutManager
import java.io.Serializable

/**
 * Extends BaseVipBuyActivity, which owns params, printModel, vipModel, payTypeView and the pay and
 * query flows; this class supplies the recharge-specific parts. currentRuleModel is the single
 * source of truth for the selected rule. It is null whenever the fixed-amount tab is active and no
 * amount has been picked yet.
 */
class VipRechargeActivity : BaseVipBuyActivity<RechargePrintModel>() {
    private var vipFixedAmtRechargeView //固定充值面值
            : VipFixedAmtRechargeView? = null

    private var llCouponNotice //关联券提示
            : View? = null

    private var rvRelateCoupon //关联券扣费
            : RecyclerView? = null

    private var llTimeCardNotice //计时卡
            : View? = null

    private var rvTimeCard //关联次卡
            : RecyclerView? = null

    /**
     * Set on every payment route in confirmAction. It is true only when the cash pay type is
     * taken.
     */
    private var isCashRecharge //默认为现金支付充值
            = true


    companion object {
        /**
         * Extra keys shared by toThere, onCreate and onNewIntent. Renaming one without the others
         * makes the reads come back null.
         */
        private const val INTENT_FROM_CASIHER = "from_cashier"

        private const val HANDLE_FIX_AMT_LIST = "handle_fix_amt"

        private const val HANDLE_TYPE_MAP = "handle_map"

        @JvmStatic
        @JvmOverloads
		fun toThere(
            activity: Activity,
            model: MemberInfoModel?,
			fixAmtModels: List<RechargeRuleModel>,
			ruleModelMap: Map<String, RechargeRuleModel?>,
            fromCashier: Boolean = false
        ) {
            val bundle = Bundle()
            bundle.putSerializable("_model", model)
            bundle.putBoolean(INTENT_FROM_CASIHER, fromCashier)
            bundle.putSerializable(HANDLE_TYPE_MAP, ruleModelMap as Serializable)
            bundle.putSerializable(HANDLE_FIX_AMT_LIST, fixAmtModels as Serializable)

            val intent = Intent(activity, VipRechargeActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val extras = this.intent.extras
        FyRoute.inject(this)
        // The extras are expected to come from toThere. The list and map casts are non-null casts,
        // so missing extras make them throw.
        vipModel = extras?.getSerializable("_model") as MemberInfoModel?
        fromCashier = extras != null && extras.getBoolean(INTENT_FROM_CASIHER)
        mRechargeRuleModels = extras?.getSerializable(HANDLE_FIX_AMT_LIST) as List<RechargeRuleModel>
        mRechargeTypeMap = extras?.getSerializable(HANDLE_TYPE_MAP) as Map<String, RechargeRuleModel>

        // initData below dereferences vipFixedAmtRechargeView with !!, so initViews must already
        // have bound the views by the time super.onCreate returns.
        setContentView(R.layout.activity_vip_recharge)
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)

        initData()
        tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                selectTabData(position)
            }

            override fun onTabReselect(position: Int) {

            }

        })

        titleBarLayout?.setLeftClickListener {
            finish()
        }
    }

    /**
     * Only the rule list and the type map are refreshed. vipModel and fromCashier keep their
     * earlier values, and the extras must not be null.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val extras = intent.extras
        mRechargeRuleModels = extras!!.getSerializable(HANDLE_FIX_AMT_LIST) as List<RechargeRuleModel>
        mRechargeTypeMap = extras.getSerializable(HANDLE_TYPE_MAP) as Map<String, RechargeRuleModel>
        initData()
    }

    private fun initData() {
        // A fresh params object per load, seeded with the member's openId, current balance (0 when
        // unknown) and terminal serial.
        params = BaseVipChargeParams.VipChargeParams()
        params?.openId = vipModel?.openId
        params?.balance = vipModel?.realBal ?: 0L
        params?.terminal = LMAppConfig.appSn
        val tabTitles = arrayOfNulls<String?>(mRechargeTypeMap!!.size)
        // Tab i maps to key i in the map's iteration order, and selectTabData uses the same
        // indexing. Example: map {"01"→null, "02"→ruleA} gives tabs [fixed, proportional] with
        // currentRuleModel = null, so the fixed view shows first.
        for (i in 0 until mRechargeTypeMap!!.size) {
            var title = ""
            // The key array is rebuilt on every pass. Only the ordering matters, and it is the
            // same each time.
            val key = mRechargeTypeMap!!.keys.toTypedArray<String>()[i]
            if (i == 0) {
                // For key "01" the stored value is null (see loadMerRule), so a first fixed tab
                // leaves currentRuleModel null.
                currentRuleModel = mRechargeTypeMap!![key]
            }
            if (key == "02") {//比例充值
                title = LanguageUtils.getString(R.string.vip_bili_recharge)
                proportionRechargeRuleModel = mRechargeTypeMap!!["02"]
                biliRechargeView?.setVipModel(vipModel, proportionRechargeRuleModel)
            } else if (key == "01") {//定额充值
                title = LanguageUtils.getString(R.string.vip_gue_recharge)
                vipFixedAmtRechargeView!!.setVipModel(vipModel, mRechargeRuleModels)
            } else if (key == "03") {// 自定义面值
                title = LanguageUtils.getString(R.string.vip_define_recharge)
                manualInputRuleModel = mRechargeTypeMap!!["03"]
                defineChargeView?.setVipModel(vipModel, manualInputRuleModel)
            }
            tabTitles[i] = title
        }
        // With a single rule type there is nothing to switch between, so the tabs are hidden.
        if (mRechargeTypeMap!!.size > 1) {
            tabLayout?.visibility = View.VISIBLE
        } else {
            tabLayout?.visibility = View.GONE
        }
        tabLayout?.setTabData(tabTitles)
        memberInfoView?.setModel(vipModel)
        updateRechargeUI()
    }


    /**
     * Key "01", or any unknown key, clears currentRuleModel, so the user has to pick a fixed
     * amount again. Switching to "02" or "03" also clears the fixed-amount highlight so an old
     * pick is not shown alongside.
     */
    private fun selectTabData(position: Int) {
        val key = mRechargeTypeMap!!.keys.toTypedArray<String>()[position]
        if (key == "02") {//比例充值
            currentRuleModel = proportionRechargeRuleModel
            vipFixedAmtRechargeView?.setSelectIndex(-1)
        } else if (key == "03") {// 自定义面值
            currentRuleModel = manualInputRuleModel
            vipFixedAmtRechargeView?.setSelectIndex(-1)
        } else {
            currentRuleModel = null
        }
        updateRechargeUI()
    }


    // 更新充值UI
    private fun updateRechargeUI() {
        // A null rule shows the fixed-amount view. A non-null proportional rule shows the
        // proportional view. Any other non-null rule shows the custom view. The fixed-amount pick
        // listener does not call this method, so picking an amount leaves the fixed view in place.
        if (currentRuleModel != null && currentRuleModel?.isFixedAmountType != null) {
            if (currentRuleModel?.isBiLiType == true) {//比例
                vipFixedAmtRechargeView?.visibility = View.GONE
                biliRechargeView?.visibility = View.VISIBLE
                defineChargeView?.visibility = View.GONE
            } else { //自定义
                vipFixedAmtRechargeView?.visibility = View.GONE
                biliRechargeView?.visibility = View.GONE
                defineChargeView?.visibility = View.VISIBLE
            }
        } else {
            vipFixedAmtRechargeView?.visibility = View.VISIBLE
            biliRechargeView?.visibility = View.GONE
            defineChargeView?.visibility = View.GONE
        }
    }


    override fun initViews() {
        // Binds all views. Several later steps use !! on these fields and rely on this method
        // having run first.
        vipFixedAmtRechargeView = this.findViewById(R.id.fixedAmtRechargeView)
        llCouponNotice = this.findViewById(R.id.ll_coupon_notice)
        rvRelateCoupon = this.findViewById(R.id.rv_relate_coupon)
        llTimeCardNotice = this.findViewById(R.id.ll_time_card_notice)
        rvTimeCard = this.findViewById(R.id.rv_time_card)
        tabLayout = this.findViewById(R.id.tabLayout)
        biliRechargeView = this.findViewById(R.id.biliRechargeView)
        defineChargeView = this.findViewById(R.id.defineChargeView)
        promoterLy = this.findViewById(R.id.promoterLy)
        promoterTv = this.findViewById(R.id.promoterTv)
        confirmBtn = this.findViewById(R.id.chagreBtn)
        payTypeView = findViewById(R.id.payTypeView)
        memberInfoView = findViewById(R.id.memberInfoView)
        promoterLy?.setOnClickListener(this)
        confirmBtn?.setOnClickListener(this)
        loadPromoterList()

        // Picking a fixed amount makes that rule current and shows its linked coupons and times
        // cards. FlexboxLayoutManager lets the chips wrap across lines, and the adapters are
        // rebuilt on each pick.
        vipFixedAmtRechargeView?.setSelectFixAmtRuleListener { ruleModel ->
            currentRuleModel = ruleModel
            if (!ruleModel?.couponRelates.isNullOrEmpty()) {
                llCouponNotice!!.visibility = View.VISIBLE
                rvRelateCoupon!!.layoutManager = FlexboxLayoutManager(this)
                rvRelateCoupon!!.adapter = ChargeCouponAdapter(currentRuleModel!!.couponRelates)
            } else {
                llCouponNotice!!.visibility = View.GONE
            }

            if (!currentRuleModel?.timesCardList.isNullOrEmpty()) {
                llTimeCardNotice!!.visibility = View.VISIBLE
                rvTimeCard!!.layoutManager = FlexboxLayoutManager(this)
                rvTimeCard!!.adapter = ChargeTimeCardAdapter(currentRuleModel!!.timesCardList)
            } else {
                llTimeCardNotice!!.visibility = View.GONE
            }
        }
    }

    override fun updatePayType() {}

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.promoterLy -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                // The confirm callback takes only the first checked item, cast to PromoterModel.
                // The name is shown, and the promoterNo is kept in the view's tag, where
                // confirmAction reads it into params.promoterNo.
                val dialog = ChooseListDialog(this)
                dialog.setPositiveButton(I18nUtils.getString(R.string.confirm))
                dialog.setListener(object : ChooseListDialog.OnCloseListener {
                    override fun onClick(dialog: Dialog?, confirm: Boolean, checks: List<KeyValueModel>) {
                        if (confirm) {
                            dialog?.dismiss()
                            if (checks.isNotEmpty()) {
                                val c = checks[0] as PromoterModel
                                promoterTv!!.text = c.promoterName
                                promoterTv!!.tag = c.promoterNo
                            }
                        }
                    }
                })
                // The dialog title reuses the hint text of the promoter field.
                dialog.setTitle(promoterTv!!.hint.toString())
                dialog.setChooseList(promoterModelList)
                dialog.show()
            }
            R.id.chagreBtn -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                confirmAction()
            }
            else -> {
            }
        }
    }

    //促销员信息列表
    private val promoterModelList: MutableList<PromoterModel> = ArrayList()

    /**
     * 加载门店促销员
     */
    private fun loadPromoterList() {
        // On success the list is replaced and the row is hidden when the shop has no promoters. On
        // failure both the list and the row are left as they were.
        DataManager.getInstance().loadShopPromoterList { status ->
            if (status.success) {
                promoterModelList.clear()
                val obj = status.obj
                promoterModelList.addAll(obj)
                promoterLy!!.visibility = if (promoterModelList.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }




    var promoterPopWindow: CustomPopWindow? = null

    /**
     * 促销员列表
     *
     * @param view
     * @param proMoterlist
     */
    private fun selectPromoter(view: View?, proMoterlist: List<PromoterModel?>) {
        val contentView = LayoutInflater.from(this).inflate(R.layout.pop_more_list, null)
        handleScreenListView(contentView, proMoterlist)
        promoterPopWindow = CustomPopWindow.PopupWindowBuilder(this)
            .setView(contentView)
            .setFocusable(false)
            .size(view!!.measuredWidth, ViewHelps.dipToPx(40f) * if (proMoterlist.size <= 4) proMoterlist.size else 4)
            .create()
            .showAsDropDown(view, 0, 2)
        promoterPopWindow?.popupWindow?.setOnDismissListener { }
    }

    /**
     * 促销员列表
     *
     * @param contentView
     */
    private fun handleScreenListView(contentView: View, proMoterlist: List<PromoterModel?>) {
        val mRecyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.adapter = PromoterSelectAdapter(proMoterlist, this)
    }


    /**
     * Every early exit re-enables confirmBtn and returns false. Returning true means a pay flow
     * (main scan, scan, cash or other) was started. A scanned barcode also starts payment, yet it
     * returns false.
     */
    override fun confirmAction(): Boolean {
        if (!super.confirmAction()) {
            confirmBtn!!.isEnabled = true
            return false
        }
        val params = params as BaseVipChargeParams.VipChargeParams
        // params is reused between attempts, so amount, free amount and points are reset to a
        // fresh object's defaults before being set again.
        val defaultParams = BaseVipChargeParams.VipChargeParams()
        params.chargeAmt = defaultParams.chargeAmt
        params.freeAmt = defaultParams.freeAmt
        params.freePoint = defaultParams.freePoint
        val chargeAmt: Long
        if (currentRuleModel != null && !currentRuleModel!!.isFixedAmountType) {
            if (currentRuleModel!!.isBiLiType) {
                //比例充值
                val inputStr = biliRechargeView!!.getBiliInputEt().text.toString()
                if (TextUtils.isEmpty(inputStr)) {
                    AppInfoUtils.toast(ConfigResHelper.getString(R.string.vip_toast_please_intput_recharge_amt))
                    confirmBtn!!.isEnabled = true
                    return false
                }
                // Proportional: the typed amount is converted with AmtHelps.strToAmt, and the gift
                // amount and gift points come from the rule. For example, realBal 10000, input
                // 5000 and a rule giving 500 free make curMoney 15500.
                val inputAmt: Long = AmtHelps.strToAmt(inputStr).toLong()
                if (inputAmt <= 0) {
                    AppInfoUtils.toast(ConfigResHelper.getString(R.string.vip_toast_recharge_amt_over_zero))
                    confirmBtn!!.isEnabled = true
                    return false
                }
                params.chargeAmt = inputAmt
                chargeAmt = params.chargeAmt

                rechargeAmt = inputAmt
                printModel?.charge = inputAmt
                printModel?.free = currentRuleModel!!.getCulFree(inputAmt)
                printModel?.freePoint = currentRuleModel!!.getCulFreePoint(inputAmt)
                printModel?.curMoney = vipModel!!.realBal + currentRuleModel!!.getCulFree(inputAmt) + inputAmt
            } else {
                //自定义充值
                val manualAmtStr = defineChargeView!!.getInputAmt()
                val manualFreeAmtStr = defineChargeView!!.getFreeAmt()
                val manualFreePointStr = defineChargeView!!.getFreePoint()
                if (TextUtils.isEmpty(manualAmtStr)) {
                    AppInfoUtils.toast(ConfigResHelper.getString(R.string.vip_toast_please_intput_recharge_amt))
                    confirmBtn!!.isEnabled = true
                    return false
                }
                // Custom: the amount is required and must be positive. Free amount and free points
                // are optional and fall back to 0 when left empty.
                val rechargeAmtLong: Long = AmtHelps.strToAmt(manualAmtStr).toLong()
                if (rechargeAmtLong <= 0) {
                    AppInfoUtils.toast(ConfigResHelper.getString(R.string.vip_toast_recharge_amt_over_zero))
                    confirmBtn!!.isEnabled = true
                    return false
                }
                val freeAmt: Long = if (!TextUtils.isEmpty(manualFreeAmtStr)) AmtHelps.strToAmt(manualFreeAmtStr).toLong() else 0
                val freePoint: Long = if (!TextUtils.isEmpty(manualFreePointStr)) {
                    AmtHelps.strToBigDecimal(manualFreePointStr).toLong()
                } else {
                    0
                }
                params.chargeAmt = rechargeAmtLong
                params.chargeAmt = rechargeAmtLong
                params.freeAmt = freeAmt
                params.freePoint = freePoint
                chargeAmt = params.chargeAmt
                rechargeAmt = params.chargeAmt
                printModel?.charge = rechargeAmtLong
                printModel?.free = freeAmt
                printModel?.freePoint = freePoint
            }
        } else {
            //定额固定面值充值
            val currentRuleModel1: RechargeRuleModel? = currentRuleModel
            if (currentRuleModel1 == null) {
                AppInfoUtils.toast(ConfigResHelper.getString(R.string.vip_toast_please_select_recharge_amt))
                confirmBtn!!.isEnabled = true
                return false
            }
            params.ruleId = currentRuleModel1.id
            chargeAmt = currentRuleModel1.charge
            rechargeAmt = chargeAmt
            printModel?.charge = currentRuleModel1.charge
            printModel?.free = currentRuleModel1.free
            printModel?.freePoint = currentRuleModel1.freePoint
            printModel?.curMoney = vipModel!!.realBal + currentRuleModel1.charge + currentRuleModel1.free
        }
        // Every path reaching here has a non-null currentRuleModel: the fixed branch returns when
        // it is null and the other branch requires it. So ruleId is set from the current rule for
        // all three kinds.
        params.ruleId = currentRuleModel!!.id
        printModel?.phone = "" + vipModel!!.getPhone()
        printModel?.cardNo = vipModel!!.offlineCardNo
        // The promoter picked in the dialog, if any, is stored in the tag.
        if (promoterTv?.tag != null) {
            params.promoterNo = promoterTv?.tag.toString() + ""
        }
        // TextUtils.isEmpty(null) returns true, so this block always runs and the receipt promoter
        // is the member's promoterNo. printTicket later replaces it with the picked promoter's
        // name when one is shown.
        if (TextUtils.isEmpty(null)) {
            val promoterNo = vipModel!!.promoterNo
            printModel?.promoter = promoterNo
        }
        printModel?.name = vipModel!!.getShowName(LoginCtrl.getInstance().userModel?.isAbroadMchntFlag ?: false)
        printModel?.shop = "" + LoginCtrl.getInstance().userModel.shopName
        // Order number = "Fy" + epoch millis + termId, cut to 30 characters. For example, "Fy" +
        // 13 digits + an 8-character termId is 23 characters and is kept, while a 20-character
        // termId gives 35 characters and loses its last 5.
        var mchntOrderNo = "Fy" + System.currentTimeMillis() + LoginCtrl.getInstance().userModel.termId
        // 订单号最长30位
        if (mchntOrderNo.length > 30) {
            mchntOrderNo = mchntOrderNo.substring(0, 30)
        }
        curOrderNo = mchntOrderNo
        curOrderAmt = chargeAmt

        params.mchntOrderNo = mchntOrderNo
        // 优先处理扫码枪
        if (!TextUtils.isEmpty(tmpBarCode)) {
            params.barCode = tmpBarCode
            params.payType = ""
            isCashRecharge = false
            rechargeOrBuyAction()
            tmpBarCode = ""
            confirmBtn!!.isEnabled = true
            return false
        }
        // 获取当前选择的支付类型
        val payType = payTypeView!!.getCurrentPayType()
        if (payType != null && !TextUtils.isEmpty(payType.payId)) {
            // Main scan: a separate request is built for the main-scan flow, with type "00" and
            // its own order number from generateOrderNo, carrying the same rule, balance, amount,
            // promoter and gift values.
            if (payType.isMainScanPay()) {  //主扫
                params.payType = ""
                printModel!!.payType = I18nUtils.getString(R.string.sao_ma_zhi_fu)
                params.payType = ""
                this.isCashRecharge = false
                val mainScanParams = CreateUrlForMainScanRechargeParams()
                mainScanParams.type = "00"
                mainScanParams.ruleId = "" + params.ruleId
                mainScanParams.balance = "" + params.balance
                mainScanParams.shopName = LoginCtrl.getInstance().userModel.shopName
                mainScanParams.orderAmt = chargeAmt
                mainScanParams.openId = params.openId
                mainScanParams.orderNo = generateOrderNo()
                mainScanParams.promoterNo = params.promoterNo
                mainScanParams.free = "" + params.freeAmt
                mainScanParams.freePoint = "" + params.freePoint
                toMainScan(mainScanParams, chargeAmt)
            } else if (payType.isScanPay()) { //扫码
                printModel?.payType = I18nUtils.getString(R.string.sao_ma_zhi_fu)
                params.payType = ""
                this.isCashRecharge = false
                toScanCode(rechargeAmt)
            } else if (payType.isCashPay()) {
                printModel?.payType = I18nUtils.getString(R.string.xian_jin_zhi_fu)
                params.payType = "CASH"
                params.barCode = ""
                this.isCashRecharge = true
                rechargeOrBuyAction()
            } else {
                printModel?.payType = payType.payName
                params.payType = payType.payId
                params.barCode = ""
                this.isCashRecharge = false
                rechargeOrBuyAction()
            }
        } else {
            confirmBtn!!.isEnabled = true
            AppInfoUtils.toast(ConfigResHelper.getString(R.string.vip_toast_please_recharge_type))
            return false
        }
        return true
    }



    /**
     * 获取会员商户充值规则
     */
    fun loadMerRule() {
        if (vipModel == null) {
            return
        }
        val openId = vipModel!!.openId
        DataManager.getInstance().getMerRule(openId, object : OnDataListener<List<RechargeRuleModel>> {
            override fun callBack(status: HttpStatus<List<RechargeRuleModel>>) {
                if (status.success) {
                    val rechargeRuleModels = status.obj as List<RechargeRuleModel>
                    // An empty rule list closes the screen. The success toast further down is
                    // still shown in that case.
                    if (rechargeRuleModels.isEmpty()) {
                        finish()
                    } else {
                        if (rechargeRuleModels.isEmpty()) {
                            return
                        }
                        // LinkedHashMap keeps each ruleType at the position where it first
                        // appears, so that order fixes the tab order. A later non-fixed rule of
                        // the same type replaces the earlier value without moving it.
                        val result: MutableMap<String, RechargeRuleModel?> = LinkedHashMap()
                        val fixAmtList: MutableList<RechargeRuleModel> = ArrayList()
                        try {
                            for (i in rechargeRuleModels.indices) {
                                val rechargeRuleModel = rechargeRuleModels[i]
                                val isFixedAmt = rechargeRuleModel.isFixedAmountType
                                if (isFixedAmt) {
                                    // Fixed-amount rules are put at the front of the list, which
                                    // reverses their server order: [A, B, C] becomes [C, B, A].
                                    // Their type key maps to null, and that null is what marks the
                                    // fixed tab.
                                    fixAmtList.add(0, rechargeRuleModel)
                                    result[rechargeRuleModel.ruleType] = null
                                    continue
                                }
                                result[rechargeRuleModel.ruleType] = rechargeRuleModel
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        // Reopens this activity with the fresh rules. No fromCashier value is
                        // passed, so it defaults to false.
                        VipRechargeActivity.toThere(this@VipRechargeActivity, vipModel, fixAmtList, result)
                    }
                    AppInfoUtils.toast(I18nUtils.getString(R.string.zhi_fu_cheng_gong_9))
                } else {
                    AppInfoUtils.toast(status.msg)
                }
            }
        })
    }

    override fun createPrintModel() {
        printModel = RechargePrintModel()
    }


    override fun queryStatusAction(isMainScanQuery: Boolean) {
        super.queryStatusAction(isMainScanQuery)
        // A main-scan query uses the main-scan order number, and every other query uses the
        // merchant order number built in confirmAction.
        DataManager.getInstance().rechargeQuery(if (isMainScanQuery) params?.mainScanOrderNo else params?.mchntOrderNo, params?.openId, queryStatusCallBack)
    }


    /**
     * Shows a progress dialog, then submits params to the recharge endpoint. The result goes to
     * the base class callback rehargeBuyCallBack.
     */
    override fun rechargeOrBuyAction() {
        super.rechargeOrBuyAction()
        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.vip_dialog_recharge_ing), false)
        DataManager.getInstance().rechagrePay(params as BaseVipChargeParams.VipChargeParams?, rehargeBuyCallBack)
    }

    //是否有全局促销员
    private var promoterLy: View? = null

    //是否有全局促销员
    internal var promoterTv: TextView? = null

    // 赠送规则
    private var currentRuleModel: RechargeRuleModel? = null

    //自定义充值
    private var defineChargeView: VipDefineChargeView? = null

    //比例充值
    private var biliRechargeView: VipBiliChargeView? = null

    /**
     * Its tabs follow the key order of mRechargeTypeMap.
     */
    private var tabLayout: SegmentTabLayout? = null

    /**
     * Fixed-amount rules for the fixed view. Filled from the extras in onCreate and onNewIntent.
     */
    private var mRechargeRuleModels: List<RechargeRuleModel> = ArrayList()

    /**
     * Ordered map from rule type ("01", "02", "03") to its rule, with null for "01". initData and
     * selectTabData both index it by position.
     */
    private var mRechargeTypeMap: Map<String, RechargeRuleModel?>? = null

    //自定义充值
    private var manualInputRuleModel: RechargeRuleModel? = null

    //比例充值配置
    private var proportionRechargeRuleModel: RechargeRuleModel? = null

    /**
     * Number and amount of the last order submitted from confirmAction.
     */
    private var curOrderNo: String? = null
    private var curOrderAmt: Long = 0

    //会员信息
    private var memberInfoView: MemberInfoUView? = null

    /**
     * Runs after a successful recharge. The response's toString is parsed as RechargeRes. Its
     * balance becomes the new real balance on both the receipt and the member, and its pay name
     * and pay time override the local values when they are present. A parse failure keeps the
     * values set in confirmAction.
     */
    override fun printTicket(t: Any?) {
        val json = t?.toString() ?: ""
        printModel!!.time = StringHelp.currentDateAndTime()
        if (!TextUtils.isEmpty(json)) {
            var rechargeRes: RechargeRes? = null
            try {
                rechargeRes = ObjectJsonMapper.parseJsonObject(json, RechargeRes::class.java)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            if (rechargeRes != null) {
                printModel!!.curMoney = rechargeRes.balance
                if (vipModel != null) {
                    vipModel!!.realBal = printModel!!.curMoney
                }
                vipModel?.balance = rechargeRes.balance
                if (!TextUtils.isEmpty(rechargeRes.payName)) {
                    printModel?.payType = rechargeRes.payName
                }
                if (!TextUtils.isEmpty(rechargeRes.payTime)) {
                    printModel?.time = rechargeRes.payTime
                }
            }
        }
        // The picked promoter's name takes priority. If none is shown, the member's own promoter
        // text is used.
        printModel?.promoter = promoterTv?.text.toString()
        if (TextUtils.isEmpty(printModel?.promoter)) {
            printModel?.promoter = vipModel?.getPromoterNoTxt()
        }
        if (vipModel != null && vipModel?.userTotalPoint != null && printModel?.freePoint != null) {
            // Total points add this charge's gift points to the member's points; for example 200 + 50
            // = 250.
            printModel?.totalPoint = vipModel!!.userTotalPoint + printModel!!.freePoint
        }
        // Resets every input, clears the rule and goes back to the first tab, so the next recharge
        // starts fresh.
        vipFixedAmtRechargeView?.setSelectIndex(-1)
        defineChargeView?.clearView()
        biliRechargeView?.clearView()
        payTypeView?.getCurrentPayType()
        currentRuleModel = null //将当前充值规则置空
        tabLayout?.currentTab = 0
        selectTabData(0)
        memberInfoView?.setModel(vipModel)

        // params is refreshed with the updated balance, so the next order carries the balance
        // returned by this payment.
        params?.openId = vipModel?.openId
        params?.balance = vipModel?.realBal ?: 0L
        params?.terminal = LMAppConfig.appSn
        PrintManager.getInstance().printRechargeInfo(printModel)
        DataManager.getInstance().sendVipChargeMsg(printModel, null)
    }

    /**
     * Matches the "Fy" prefix used for mchntOrderNo in confirmAction.
     */
    override fun getOrderFlag(): String = "Fy"

}
