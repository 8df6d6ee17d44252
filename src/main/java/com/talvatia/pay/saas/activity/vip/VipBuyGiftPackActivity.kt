/*
 * Lets a cashier buy gift packs for a member: it loads the packs the member can buy, shows them in
 * a selectable list with per-pack quantity controls, and keeps a bottom total in step with the
 * selection. On confirm it builds fresh purchase params and a print model from the selected packs,
 * then sends the order down one of four payment paths by pay type. The buy request, the status
 * query and ticket printing all go through overrides that cast the shared params field to
 * VipBuyCouponPkgParams. So confirmAction has to run before rechargeOrBuyAction or
 * queryStatusAction can work. originList backs the adapter, while currentModels holds the selected
 * subset of those same objects.
 */
package com.talvatia.pay.saas.activity.vip

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityVipBuyGiftPkgBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.fragment.member.ShowGiftCouponFragment
import com.talvatia.pay.saas.jarmodel.PayTypeModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.PrintManager
import com.talvatia.pay.saas.model.vip.GiftPackPrintItem
import com.talvatia.pay.saas.model.vip.VipCouponPkgModel
import com.talvatia.pay.saas.model.vip.VipCouponPkgPrintModel
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams.VipBuyCouponPkgParams
import com.talvatia.pay.saas.params.vip.CreateUrlForMainScanRechargeParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

import java.util.ArrayList

import org.json.JSONObject

/**
 * 购买礼包下单
 */
class VipBuyGiftPackActivity : BaseVipBuyActivity<VipCouponPkgPrintModel>() {

    lateinit var binding: ActivityVipBuyGiftPkgBinding
    /**
     * Backs the list adapter. loadGiftPack clears it and refills it with only the packs whose
     * isCanBuy is true.
     */
    var originList: MutableList<VipCouponPkgModel> = ArrayList()
    /**
     * Selected packs, holding the same instances as originList. The contains and remove calls here
     * decide highlighting, whether the count controls show, which items go into the order and what
     * goes into the bottom total.
     */
    protected var currentModels: MutableList<VipCouponPkgModel> = ArrayList()

    /**
     * Created on the first touch of priceEt and reused for later touches.
     */
    var keyBoardDialog: KeyBoardDialog? = null

    private var realAmtTv: TextView? = null
    private var discountAmtTv: TextView? = null

    override fun getOrderFlag(): String {
        return "bcwa"
    }


    companion object {
        @JvmStatic
        fun toThere(activity: Activity, model: MemberInfoModel) {
            val intent = Intent()
            intent.setClass(activity, VipBuyGiftPackActivity::class.java)
            intent.putExtra("_model", model)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVipBuyGiftPkgBinding.inflate(layoutInflater)
        // The safe cast leaves vipModel null when the extra is missing or of another type, so
        // openId and the other member fields used later become null.
        vipModel = intent?.getSerializableExtra("_model") as? MemberInfoModel
        setContentView(binding.root)
        // Loading is asynchronous; its callback fills the list, the empty view and the totals, and
        // dismisses the progress dialog.
        loadGiftPack()
    }

    /**
     * Shows the progress dialog, then sends the buy request with the params that confirmAction
     * built.
     */
    override fun rechargeOrBuyAction() {
        super.rechargeOrBuyAction()
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance()
            .buyVipGiftPack(params as VipBuyCouponPkgParams?, rehargeBuyCallBack)
    }

    /**
     * Queries the order status with the same params object, cast without a null check.
     */
    override fun queryStatusAction(isMainScanQuery: Boolean) {
        super.queryStatusAction(isMainScanQuery)
        DataManager.getInstance()
            .queryVipGiftPack(params as VipBuyCouponPkgParams, queryStatusCallBack)
    }

    override fun updatePayType() {
        //do nothing
    }

    /**
     * Stamps the pay time and order number first, so they are set whether or not a response is
     * given.
     */
    override fun printTicket(t: Any?) {

        printModel?.paytime = StringHelp.currentDateAndTime()
        printModel?.orderNo = params?.mchntOrderNo

        if (t != null) {
            val strResult = t.toString()
            if (!TextUtils.isEmpty(strResult)) {
                // The response text must parse as a JSON object; optString yields an empty string
                // when payName is absent.
                val responseObj = JSONObject(strResult)
                printModel?.payName = responseObj.optString("payName")
            }
        }
        PrintManager.getInstance().printVipGiftPack(printModel, true)
    }

    override fun createPrintModel() {
        printModel = VipCouponPkgPrintModel()
    }

    override fun initViews() {

        confirmBtn = findViewById(R.id.sumbitBtn)
        confirmBtn?.setOnClickListener {
            // Drops rapid repeat taps so a double tap cannot submit the order twice.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            confirmAction()
        }

        payTypeView = binding.payTypeView
        binding.titleBaseView.setLeftClickListener { finish() }

        realAmtTv = binding.bottomAmtll.realAmtTv
        discountAmtTv = binding.bottomAmtll.discountAmtTv
        binding.noDataView.setNoDataTv(FyRes.getString(R.string.vip_no_gift))
        // The adapter is bound to originList itself, so clearing or refilling that list followed
        // by notifyDataSetChanged refreshes the rows.
        binding.giftPackRw.setAdapter(object : QuickAdapter<VipCouponPkgModel>(originList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_gift_pack
            }

            override fun convert(holder: VH, data: VipCouponPkgModel, position: Int) {
                holder.setText(R.id.titleTv, data.packagesName)
                val changeCountLl = holder.getView<View>(R.id.changeCountLl)
                holder.getView<View>(R.id.couponInfoLl)?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    val fragment = ShowGiftCouponFragment.newInstance()
                    // Gives the coupon dialog this pack's coupon entries before it is shown.
                    fragment.mList.addAll(data.couponRelates)
                    fragment.showNow(
                        this@VipBuyGiftPackActivity.supportFragmentManager,
                        "gift_coupon"
                    )
                }
                val addCountTv = holder.getView(R.id.addCountTv) as ImageView
                val countEt = holder.getView(R.id.countEt) as EditText
                countEt.setText(data.currentBuyNum.toString())
                addCountTv.setOnClickListener {
                    // A limitNum of 0 means no per-person cap; an exTotalNum of 0 means stock is
                    // not tracked, otherwise exLeftNum also caps the count. For example, with
                    // limitNum 2, exTotalNum 10, exLeftNum 1 and a count of 1, the cap check
                    // passes but 1 < 1 fails, so the count stays 1.
                    if (data.currentBuyNum < data.limitNum || data.limitNum == 0L) {
                        if (data.exTotalNum == 0) {
                            if (data.currentBuyNum < data.limitNum || data.limitNum == 0L) {
                                data.currentBuyNum++
                            }
                        } else {
                            if (data.currentBuyNum < data.exLeftNum && (data.currentBuyNum < data.limitNum || data.limitNum == 0L)) {
                                data.currentBuyNum++
                            }
                        }
                    }
                    // Runs even when the count did not change, so the total and the row are
                    // refreshed on every tap.
                    updateBottomUi()
                    notifyItemChanged(position)
                }
                val removeCountTv = holder.getView(R.id.removeCountTv) as ImageView
                removeCountTv.setOnClickListener {
                    // The count never goes below 1: from 3 it drops to 2, and from 1 or 0 it
                    // becomes 1.
                    if (data.currentBuyNum > 1) {
                        data.currentBuyNum--
                    } else {
                        data.currentBuyNum = 1
                    }
                    updateBottomUi()
                    notifyItemChanged(position)
                }
                // Stock lines are reset on every bind because holders are recycled; exTotalNum 0
                // takes the unlimited-stock strings.
                if (data.exTotalNum == 0) {
                    holder.setText(
                        R.id.pkgCountTv,
                        FyRes.getString(R.string.sheng_yu_ku_cun) + ":" + FyRes.getString(
                            R.string.vip_remaining_stock_more
                        )
                    )
                    holder.setText(R.id.pkgTotalCountTv, I18nUtils.getString(R.string.zong_ku_cun_bwu_xian))
                } else {
                    holder.setText(
                        R.id.pkgCountTv,
                        I18nUtils.getString(R.string.sheng_yu_ku_cun_yis, data.exLeftNum)
                    )
                    holder.setText(
                        R.id.pkgTotalCountTv, I18nUtils.getString(
                            R.string.zong_ku_cun_byis, data.exTotalNum
                        )
                    )
                }
                if (TextUtils.isEmpty(data.shopRelateStr)) {
                    // Clears the text so a recycled row does not keep a previous pack's shops.
                    holder.setText(R.id.shopRelateTv, "")
                } else {
                    holder.setText(
                        R.id.shopRelateTv,
                        I18nUtils.getString(R.string.shi_yong_men_dian_byis, data.shopRelateStr)
                    )
                }
                // Shows the pack's purchase description in a dialog, or a toast when it has none.
                holder.getView<View>(R.id.prePersonLimitTv)?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    if (TextUtils.isEmpty(data.exDesc)) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.gai_li_bao_mei_you_gou_mai_shuo_ming_i))
                    } else {
                        DialogUtils.showBuyIllIstrateDialog(
                            this@VipBuyGiftPackActivity,
                            data.exDesc
                        )
                    }
                }
                // A positive limitNum shows the per-person limit; 0 or less takes the no-limit
                // string.
                if (data.limitNum > 0) {
                    holder.setText(
                        R.id.prePersonLimitTv,
                        I18nUtils.getString(R.string.mei_ren_xian_gou_yisfen, data.limitNum)
                    )
                } else {
                    holder.setText(R.id.prePersonLimitTv, I18nUtils.getString(R.string.bu_xian_gou))
                }
                (holder.getView(R.id.priceTv) as TextView).text =
                    StringHelp.formatSymbolMoneyFen(data.payPrice)

                val originPriceTitleTv = holder.getView(R.id.originPriceTitleTv) as TextView
                originPriceTitleTv.text = I18nUtils.getString(
                    R.string.yuan_jia_byis,
                    StringHelp.formatSymbolMoneyFen(data.showPrice)
                )
                // Assigning flags replaces every paint flag with strike-through alone instead of
                // adding to them.
                originPriceTitleTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                // Selection state is set on every bind, because holders are reused across
                // positions.
                if (currentModels.contains(data)) {
                    changeCountLl?.visibility = View.VISIBLE
                    holder.itemView.isSelected = true
                } else {
                    changeCountLl?.visibility = View.GONE
                    holder.itemView.isSelected = false
                }
                holder.itemView.setOnClickListener {
                    if (currentModels.contains(data)) {
                        currentModels.remove(data)
                    } else {
                        // A newly selected pack starts at 1 copy if its count is 0. Deselecting
                        // keeps the count, so selecting it again restores the earlier quantity.
                        if (data.currentBuyNum == 0L) {
                            data.currentBuyNum = 1L
                        }
                        currentModels.add(data)
                    }
                    notifyItemChanged(position)
                    updateBottomUi()
                }
            }
        })
        // Returning true consumes every touch, so the system keyboard does not open. The custom
        // keyboard opens only on ACTION_UP.
        binding.priceEt.setOnTouchListener { v, event ->
            if (keyBoardDialog == null) {
                keyBoardDialog =
                    KeyBoardDialog(this@VipBuyGiftPackActivity, binding.priceEt, SceneType.NORMAL)
            }
            if (event.action == MotionEvent.ACTION_UP) {
                var currentStr = binding.priceEt.text.toString()
                if (TextUtils.isEmpty(currentStr)) {
                    currentStr = "0"
                }
                // Saves the text shown before editing, or "0" when it was empty, so the dismiss
                // handler can restore it.
                binding.priceEt.tag = currentStr
                // Hides the soft input first so it does not overlap the custom bubble keyboard.
                KeyboardUtils.hideInput(binding.priceEt, this@VipBuyGiftPackActivity)
                // Limits input to a decimal amount of at most 100000 and 9 characters.
                keyBoardDialog!!.setEtCurrentShow(binding.priceEt)
                    .setEtFirstSelected(true)
                    .setTextChangeEnable(true)
                    .setIsDecimalInput(true)
                    .setMaxNumber("100000")
                    .setMaxLength(9)
                    .changeSceneType(SceneType.AMT_INPUT)
                    .creat(KeyBoardDialogType.POP_BUBBLE)
                    .setGravity(Gravity.BOTTOM)
                    .setBubbleOffset(60f)
                    .setDismissListener {
                        var str = binding.priceEt.text.toString()
                        // If the amount is left empty, the saved text (or "0") is put back. Then
                        // realAmtTv mirrors whatever stays in the field.
                        if (TextUtils.isEmpty(str)) {
                            str = binding.priceEt.tag as? String ?: "0"
                            binding.priceEt.setText(str)
                        }
                        realAmtTv?.text = str
                    }
                    .show()
            }
            true
        }
    }

    override fun confirmAction(): Boolean {

        // The base class checks run first. A new params object is then built on every confirm, so
        // data from an earlier attempt is not carried over.
        if (!super.confirmAction()) {
            return false
        }

        params = VipBuyCouponPkgParams()
        val couponParams: VipBuyCouponPkgParams = params as VipBuyCouponPkgParams
        // Returns early with a toast when nothing is selected; params has already been replaced at
        // this point.
        if (currentModels.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.wei_xuan_ze_gou_mai_de_li_bao_i))
            return false
        }
        couponParams.openId = vipModel?.openId

        printModel = VipCouponPkgPrintModel()

        for (model in currentModels) {
            // One item per selected pack is shared by the print model's packs and the request's
            // packList. For example, two packs with counts 2 and 1 give two items with num 2 and
            // num 1.
            val item = GiftPackPrintItem()
            item.packId = model.id.toString()
            item.num = model.currentBuyNum
            item.name = model.packagesName
            printModel?.packs?.add(item)
            couponParams.packList.add(item)
        }

        couponParams.mchntOrderNo = generateOrderNo()
        printModel?.shopName = LoginCtrl.getInstance().userModel.getShopName()
        printModel?.vipNo = vipModel?.offlineCardNo
        printModel?.phone = vipModel?.getPhone()
        printModel?.vipName = vipModel?.let {
            it.getShowName(LoginCtrl.getInstance().userModel?.isAbroadMchntFlag == true)
        }
        val priceTv = binding.priceEt.text.toString()
        // The amount comes from priceEt, which updateBottomUi fills with the computed total unless
        // the cashier typed another value. An empty field counts as "0".
        couponParams.payAmt = AmtHelps.strToAmt(if (TextUtils.isEmpty(priceTv)) "0" else priceTv).toLong()
        printModel?.payPrice = couponParams.payAmt

        val currentPayType: PayTypeModel? = payTypeView?.getCurrentPayType()
        // rechargeAmt receives the same amount, which is what the scan path passes on.
        rechargeAmt = couponParams.payAmt
        // Both scan branches reject a zero amount with a toast before anything is sent. Cash sends
        // "CASH", and any other type sends its payId directly.
        if (currentPayType?.isMainScanPay() == true) {
            if (printModel?.payPrice == 0L) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.lingyuan_bu_neng_shi_yong_sao_ma_zhi_fu_i))
                return false
            }
            couponParams.payType = ""
            val orderAmt = couponParams.payAmt
            val mainScanParams = CreateUrlForMainScanRechargeParams()
            mainScanParams.type = "13"
            mainScanParams.shopName = LoginCtrl.getInstance().userModel.getShopName()
            mainScanParams.openId = couponParams.openId
            // The amount is passed on to toMainScan together with the order number and the
            // member's balance.
            if (orderAmt != null) {
                mainScanParams.orderAmt = orderAmt
            }
            mainScanParams.balance = vipModel?.balance.toString() + ""
            mainScanParams.orderNo = couponParams.mchntOrderNo
            if (orderAmt != null) {
                toMainScan(mainScanParams, orderAmt)
            }
        } else if (currentPayType?.isScanPay() == true) {
            if (printModel?.payPrice == 0L) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.lingyuan_bu_neng_shi_yong_sao_ma_zhi_fu_i))
                return false
            }
            couponParams.payType = ""
            toScanCode(rechargeAmt)
        } else if (currentPayType?.isCashPay() == true) {
            // Cash and other pay types need no barcode, so barCode is cleared and the order is
            // submitted at once.
            couponParams.payType = "CASH"
            couponParams.barCode = ""
            rechargeOrBuyAction()
        } else {
            couponParams.barCode = ""
            couponParams.payType = currentPayType!!.payId
            rechargeOrBuyAction()
        }

        return true
    }

    private fun loadGiftPack() {
        // The response obj is cast to a list of packs; a null obj is treated as an empty list.
        DataManager.getInstance().getVipCouponPkgList(vipModel?.openId) {
            if (it.success) {
                originList.clear()
                for (model in it.obj as MutableList<VipCouponPkgModel>? ?: mutableListOf()) {
                    if (model.isCanBuy) {
                        originList.add(model)
                    }
                }
            } else {
                // On failure both lists are emptied, so the selection is dropped too. On success
                // the current selection is kept.
                originList.clear()
                currentModels.clear()
            }
            updateBottomUi()
            // The empty view shows only when no buyable pack remains.
            if (originList.isEmpty()) {
                binding.noDataView?.visibility = View.VISIBLE
            } else {
                binding.noDataView?.visibility = View.GONE
            }
            binding.giftPackRw.adapter?.notifyDataSetChanged()
            ActivityManager.getInstance().dismissDialog()
        }
    }

    private fun updateBottomUi() {
        // Sums payPrice times count through goodsTotalAmt, and counts the copies in cost. For
        // example, packs priced 500 with count 2 and 300 with count 1 give cost 3.
        if (currentModels.isNotEmpty()) {
            var total: Long = 0
            var cost: Long = 0
            for (model in currentModels) {
                total += AmtHelps.goodsTotalAmt(model.payPrice, model.currentBuyNum.toDouble())
                cost += model.currentBuyNum
            }
            // The editable paid-amount field appears only when more than one copy in total is
            // selected. It is still filled when hidden, so confirmAction can read the total from
            // it.
            if (cost > 1) { //1份 不显示实付金额
                binding.realPayAmtTitleTv.visibility = View.VISIBLE
                binding.priceEt.visibility = View.VISIBLE
            } else {
                binding.realPayAmtTitleTv.visibility = View.GONE
                binding.priceEt.visibility = View.GONE
            }
            // Rewrites the amount field on every selection or count change, so any manual amount
            // is replaced.
            binding.priceEt.setText(StringHelp.formatSymbolMoneyFen(total))
            binding.payFl.visibility = View.VISIBLE
            realAmtTv?.text = StringHelp.formatSymbolMoneyFen(total)
        } else {
            // With nothing selected, the total shows "--" and the pay area is hidden.
            realAmtTv?.text = "--"
            binding.payFl.visibility = View.GONE
        }
        discountAmtTv?.visibility = View.GONE
    }

}
