/*
 * Lets a member buy a times card or, for a gas-station merchant, a gas card with a chosen recharge
 * rule. Picking a card in the card list sets currentCardModel. For a gas card that pick also
 * fetches its recharge rules into a three-column grid, where one rule can be toggled on. Each
 * change runs updateBottomUi, which shows the amount due and adds or removes the balance payment
 * option depending on whether the balance covers it. confirmAction checks the selection, fills the
 * print model and VipBuyCardParams, then goes to main-scan, code scanning or a direct purchase.
 * The purchase call, the status query and ticket printing all reuse those params.
 */
package com.talvatia.pay.saas.activity.vip

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityVipBuyTmCardBinding
import com.talvatia.pay.saas.jarmodel.member.LocalTimesCardInfo
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.InputScannerManager
import com.talvatia.pay.saas.manager.PrintManager
import com.talvatia.pay.saas.model.RechargeRes
import com.talvatia.pay.saas.model.vip.GasRuleModel
import com.talvatia.pay.saas.model.vip.GasTimeCardInfoModel
import com.talvatia.pay.saas.model.vip.TimesCardRechargeModel
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams
import com.talvatia.pay.saas.params.vip.CreateUrlForMainScanRechargeParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration
import com.talvatia.pay.saas.views.vip.VipTimesCardListView
import com.talvatia.pay.translate.I18nUtils
import java.io.Serializable

// 购买次卡/油卡
class VipBuyCardActivity : BaseVipBuyActivity<TimesCardRechargeModel>() {
    /**
     * Nullable alias of binding.cardListView, used for the selection callback and for scrolling
     * the selected card into view.
     */
    private var cardListView: VipTimesCardListView? = null
    lateinit var binding: ActivityVipBuyTmCardBinding

    /**
     * Card the member picked, or null when nothing is selected; updateBottomUi and confirmAction
     * both branch on it.
     */
    private var currentCardModel: LocalTimesCardInfo? = null
    private var discountAmtTv: TextView? = null
    private var realAmtTv: TextView? = null

    //加油卡 部分
    private var gasRuleModel: GasRuleModel? = null // 当前选中的充值规则
    /**
     * Backing list handed to ruleAdapter by reference, so queryGasRuleInfo clears and refills this
     * same list and then calls notifyDataSetChanged instead of creating a new adapter.
     */
    private val gasRuleModels: MutableList<GasRuleModel> = ArrayList()
    private var gasTimeCardInfoModel: GasTimeCardInfoModel? = null
    private var ruleAdapter: QuickAdapter<GasRuleModel>? = null
    /**
     * Set once in onCreate from the logged-in user; it picks the title, lets queryGasRuleInfo run
     * and makes a rule mandatory in confirmAction.
     */
    private var isGasBusi: Boolean = false //加油站 true, 普通商超 false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        // Read before inflating so the value is ready when initViews chooses the title.
        isGasBusi = LoginCtrl.getInstance().userModel.isBusiGas
        // binding is lateinit, so initViews must not run before this assignment or the property
        // access throws.
        binding = ActivityVipBuyTmCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        super.initViews()
        discountAmtTv = findViewById(R.id.discountAmtTv)
        realAmtTv = findViewById(R.id.realAmtTv)
        setPayTypeView(binding.payTypeView)
        cardListView = binding.cardListView
        if (isGasBusi) { //加油站
            binding.titleBaseView.setTitle(I18nUtils.getString(R.string.gou_mai_you_ka))
        } else {
            binding.titleBaseView.setTitle(I18nUtils.getString(R.string.gou_mai_ci_ka))
        }

        // Local copy lets the nullable property be smart-cast for the setData call.
        val vipModel = vipModel
        if (vipModel != null) {
            binding.cardListView.setData(vipModel, vipModel.localTimesCardList, true)
        }
        binding.titleBaseView.setLeftClickListener{finish()}
        setConfirmBtn(findViewById(R.id.sumbitBtn))
        // ClickUtils.isFastDoubleClick drops rapid repeat taps so one purchase is not submitted
        // twice.
        confirmBtn?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            confirmAction()
        }
        // Only the first card in the set is used. Picking a card clears any earlier rule, because
        // rules belong to a specific gas card.
        cardListView?.listener = (object : VipTimesCardListView.SelectCardCallback {
            override fun selectCard(cardSet: Set<LocalTimesCardInfo?>, isBuyCard: Boolean) {
                if (cardSet.isEmpty()) {
                    currentCardModel = null
                } else {
                    currentCardModel = cardSet.first()
                    gasRuleModel = null
                }
                val cardModel = currentCardModel
                if (cardModel != null) {
                    // A times card has a fixed price, so the rule panel is hidden. A gas card
                    // needs its rule list before any amount can be shown.
                    if (cardModel.isTimesCard) { //次卡金额相关
                        gasRuleModel = null
                        binding.cardRuleLl.visibility = View.GONE
                        updateBottomUi()
                    } else { //油卡金额相关
                        queryGasRuleInfo(cardModel.timesCardId.toString()) //更新当前次卡的充值信息
                    }
                } else {
                    // With no card selected, balance payment is withdrawn before the bottom bar is
                    // reset.
                    payTypeView?.addOrDeletePayType(balanceModel, false)
                    updateBottomUi()
                }
            }
        })
        RecyclerViewUitl.setGrid(binding.cadrRuleRw, 3)
        binding.cadrRuleRw.addItemDecoration(
            GridItemDecoration(
                this,
                ContextCompat.getDrawable(this, R.drawable.product_driver_line)
            )
        )
        ruleAdapter = object : QuickAdapter<GasRuleModel>(gasRuleModels) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_recharge_card
            }

            // Rows are recycled, so every bind first clears the selected state and then highlights
            // only the row whose chargeRuleId matches gasRuleModel.
            override fun convert(holder: QuickAdapter.VH, data: GasRuleModel, position: Int) {
                val rechagreTv: TextView = holder.getView(R.id.rechagreTv) as TextView
                val giveTxtTv: TextView = holder.getView(R.id.giveTxtTv) as TextView
                val model: GasRuleModel = data
                // charge is formatted as fen and followed by the merchant's money unit.
                rechagreTv.text = StringHelp.formatMoneyFen(model.charge) + LoginCtrl.getInstance().userModel.moneyUint
                giveTxtTv.text = model.getFreeTxt()

                rechagreTv.isSelected = false
                giveTxtTv.isSelected = false
                holder.itemView.isSelected = false

                var isSame = false
                if (gasRuleModel != null) {
                    isSame = model.chargeRuleId == gasRuleModel?.chargeRuleId
                    if (isSame) {
                        rechagreTv.isSelected = true
                        giveTxtTv.isSelected = true
                        holder.itemView.isSelected = true
                    }
                }
                // Tapping the highlighted rule clears it, and tapping any other rule selects it.
                // The full refresh rebinds every row, so each row's isSame flag stays current.
                holder.itemView.setOnClickListener {
                    if (isSame) {
                        gasRuleModel = null
                    } else {
                        gasRuleModel = data
                    }
                    updateBottomUi()
                    ruleAdapter?.notifyDataSetChanged()
                }
            }
        }
        binding.cadrRuleRw.adapter = ruleAdapter
    }

    override fun onResume() {
        super.onResume()
        // The scanner listener is registered again on every resume so scanned codes reach this
        // screen.
        InputScannerManager.getInstance().setOnScannerListener(this)
    }

    //根据次卡数据更新底部折扣信息
    private fun updateBottomUi() {
        // Stays false unless a branch below finds the balance covers the amount, so balance
        // payment is offered only then. For example, a balance of 5000 against a charge of 6000
        // leaves it false.
        var payResult: Boolean = false
        val vipModel = vipModel
        val cardModel = currentCardModel
        val gasRuleModel = gasRuleModel

        if (cardModel == null) {
            realAmtTv?.text = "--"
            discountAmtTv?.text = "--"
            payTypeView?.addOrDeletePayType(balanceModel, false)
            binding.payFl.visibility = View.GONE
        } else {
            if (cardModel.isTimesCard) { //次卡
                // For a times card, tmpPrice is the amount charged and checked against the
                // balance, and price fills the other amount field.
                realAmtTv?.text = StringHelp.formatSymbolMoneyFen(cardModel.tmpPrice)
                discountAmtTv?.text = StringHelp.formatSymbolMoneyFen(cardModel.price.toLong())
                payResult = (vipModel!!.balance >= cardModel.tmpPrice)
                payTypeView?.addOrDeletePayType(balanceModel, payResult)
                binding.payFl.visibility = View.VISIBLE
            } else { //油卡
                // A gas card with no rule chosen has no amount yet, so placeholders are shown and
                // the payment area is hidden.
                if (gasRuleModel == null) {
                    realAmtTv?.text = "--"
                    discountAmtTv?.text = ""
                    binding.payFl.visibility = View.GONE
                } else {
                    discountAmtTv?.text = ""
                    realAmtTv?.text = StringHelp.formatSymbolMoneyFen(gasRuleModel.charge)
                    payResult = (vipModel!!.balance >= gasRuleModel.charge)
                    binding.payFl.visibility = View.VISIBLE
                }
            }
        }
        // Applies payResult on every path; in the gas-card branch this is the only call that
        // updates the balance option.
        payTypeView?.addOrDeletePayType(balanceModel, payResult)
        // Posted with a 100 ms delay so the scroll runs on the UI thread after the visibility
        // changes above.
        binding.payFl.postDelayed({
            cardListView?.selectedItemToTop()
        }, 100)
    }

    /**
     * Every early failure re-enables confirmBtn and returns false. It returns true only after one
     * payment path has been started.
     */
    override fun confirmAction(): Boolean {
        val success = super.confirmAction()
        if (!success) {
            confirmBtn?.isEnabled = true
            return false
        }

        if (currentCardModel == null) {
            confirmBtn?.isEnabled = true
            AppInfoUtils.toast(I18nUtils.getString(R.string.vip_toast_select_card_type))
            return false
        } else {
            // A gas merchant buying a non-times card must have a recharge rule chosen.
            if (gasRuleModel == null && isGasBusi && !currentCardModel!!.isTimesCard) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.vip_toast_select_oil_card_rule))
                confirmBtn?.isEnabled = true
                return false
            }
        }

        // A fresh params object is created on each confirm, so nothing from an earlier attempt
        // carries over.
        setParams(BaseVipChargeParams.VipBuyCardParams())

        val params = params as BaseVipChargeParams.VipBuyCardParams?
        printModel?.cardName = currentCardModel!!.cardName
        printModel?.vipName = vipModel?.getShowName(LoginCtrl.getInstance().userModel?.isAbroadMchntFlag == true)
        // A gas card takes its amount and free amount from the chosen rule; any other card uses
        // price and also sets cardAmt.
        if (currentCardModel?.isGasCard == true) {
            printModel?.freeAmt = StringHelp.formatSymbolMoneyFen(gasRuleModel!!.free)
            printModel?.orderAmt = gasRuleModel!!.charge
            printModel?.isTimesCard = false
        } else {
            printModel?.orderAmt = currentCardModel!!.price.toLong()
            printModel?.freeAmt = ""
            printModel?.isTimesCard = true
            params?.cardAmt = currentCardModel!!.price.toLong()
        }

        printModel?.phone = vipModel?.getPhone()
        // Stores the order amount, which the scan path below passes to toScanCode as rechargeAmt.
        setRechargeAmt(printModel!!.orderAmt)
        params?.timesCardId = currentCardModel!!.timesCardId
        // Without a userCardId the request carries 0.
        params?.userCardId = currentCardModel?.userCardId ?: 0L

        params?.openId = vipModel?.openId
        // chargeRuleId is set only when a rule was chosen, so a times-card purchase does not carry
        // one.
        if (gasRuleModel != null) {
            params!!.chargeRuleId = gasRuleModel!!.chargeRuleId
        }

        // A barcode that was already scanned is submitted at once and then cleared so it cannot be
        // reused on the next confirm.
        if (!TextUtils.isEmpty(tmpBarCode)) { //已经扫码直接开始
            params?.barCode = tmpBarCode
            params?.payType = ""
            rechargeOrBuyAction()
            setTmpBarCode("")
            return false
        }

        val payType = payTypeView?.currentPayType
        // For main-scan, the amount is the card price, or the rule charge for a non-times card;
        // for example, a rule with charge 10000 sends orderAmt 10000.
        if (payType!!.isMainScanPay) {
            params?.payType = ""
            var amount = currentCardModel!!.price.toLong()
            if (currentCardModel?.isTimesCard == false) {
                amount = gasRuleModel!!.charge
            }
            val mainParams = CreateUrlForMainScanRechargeParams().apply {
                this.type = "08"
                this.timesCardId = params?.timesCardId.toString()
                this.userCardId = params?.userCardId.toString()
                this.ruleId = params?.chargeRuleId.toString()
                this.shopName = LoginCtrl.getInstance().userModel.shopName
                this.openId = params?.openId
                this.orderAmt = amount
                this.balance = vipModel?.balance.toString()
            }
            toMainScan(mainParams, amount)
            // Copies the main-scan order number into the ticket after toMainScan runs.
            printModel?.mchntOrderNo = params?.mainScanOrderNo
        } else if (payType.isScanPay) {
            params?.payType = ""
            toScanCode(rechargeAmt)
        } else {
            // Cash sends the fixed pay type "CASH"; any other method sends the selected method's
            // pay id, with an empty barcode.
            val isCash = payTypeView?.currentPayType?.isCashPay == true
            if (isCash) {
                params?.payType = "CASH"
                params?.barCode = ""
                rechargeOrBuyAction()
            } else {
                params?.barCode = ""
                params?.payType = payTypeView?.currentPayType?.getPayId()
                rechargeOrBuyAction()
            }
        }
        return true
    }

    /**
     * Copies the merchant order number to the ticket, shows the paying dialog and submits the
     * purchase with the shared rehargeBuyCallBack.
     */
    override fun rechargeOrBuyAction() {
        super.rechargeOrBuyAction()
        printModel?.mchntOrderNo = params?.mchntOrderNo
        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.vip_dialog_pay_ing), false)
        DataManager.getInstance()
            .goBuyCard(params as BaseVipChargeParams.VipBuyCardParams?, rehargeBuyCallBack)
    }

    /**
     * Queries the purchase status with the same params that were submitted.
     */
    override fun queryStatusAction(isMainScanQuery: Boolean) {
        super.queryStatusAction(isMainScanQuery)
        DataManager.getInstance()
            .buyCardQuery(params as BaseVipChargeParams.VipBuyCardParams?, queryStatusCallBack)
    }

    /**
     * The result's string is parsed as RechargeRes JSON. If parsing fails the error is only
     * printed, the local time and existing pay type stay, and the ticket still prints. Non-empty
     * payName and payTime from the response replace those values.
     */
    override fun printTicket(t: Any?) {
        var json: String? = ""
        if (t != null) {
            json = t.toString()
        }
        printModel?.payTime = StringHelp.currentDateAndTime()
        if (!TextUtils.isEmpty(json)) {
            var res: RechargeRes? = null
            try {
                res = ObjectJsonMapper.parseJsonObject<RechargeRes?>(
                    json,
                    RechargeRes::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (res != null) {
                if (!TextUtils.isEmpty(res.payName)) {
                    printModel?.payType = res.payName
                }
                if (!TextUtils.isEmpty(res.payTime)) {
                    printModel?.payTime = res.payTime
                }
            }
        }
        PrintManager.getInstance().printTimesCardRechargeInfo(printModel, false)
    }

    //不用更新当前支持的支付方式
    override fun updatePayType() {

    }

    /**
     * The print model is a TimesCardRechargeModel, which confirmAction then fills with card and
     * amount details.
     */
    override fun createPrintModel() {
        printModel = TimesCardRechargeModel()
    }

    //查询加油站相关的充值规则
    private fun queryGasRuleInfo(timesCardId: String?) {
        // Outside gas businesses this returns without querying and without updating the bottom
        // bar.
        if (!isGasBusi) { //不是加油站直接返回
            return
        }
        ActivityManager.getInstance().showDialog()
        // The callback clears the old rule and list before applying the result, so stale rules are
        // never shown. On failure the list stays empty and the message is shown as a toast.
        DataManager.getInstance().queryGasCardInfo(
            timesCardId,
            vipModel?.openId
        ) { status ->
            ActivityManager.getInstance().dismissDialog()
            gasRuleModel = null
            gasRuleModels.clear()
            if (status.success) {
                gasTimeCardInfoModel = status.obj as GasTimeCardInfoModel?
                if (gasTimeCardInfoModel != null) {
                    gasRuleModels.addAll(gasTimeCardInfoModel!!.chargeRuleList)
                }
                // The rule panel becomes visible only on success, even if the returned rule list
                // is empty.
                binding.cardRuleLl.visibility = View.VISIBLE
            } else {
                AppInfoUtils.toast(status.msg)
            }
            updateBottomUi()
            ruleAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Fixed order flag returned for this purchase flow.
     */
    override fun getOrderFlag(): String {
        return "card"
    }


    /**
     * toThere opens this screen and passes the member as a Serializable extra under the key
     * "_model".
     */
    companion object {
        @JvmStatic
        fun toThere(activity: Activity, model: MemberInfoModel) {
            val intent = Intent()
            intent.setClass(activity, VipBuyCardActivity::class.java)
            intent.putExtra("_model", model as Serializable)
            activity.startActivity(intent)
        }
    }
}
