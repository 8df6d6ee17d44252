/*
 * Android list view that shows the payment methods for an order, filters them against the order
 * state held in a BaseOrderAmtCalcDelegate, and writes the user's choice back into that delegate.
 * initData calls loadPayType, which filters DataManager's pay type list into payTypeModels and
 * picks a default. showPayType then rebuilds tmpPayTypeModels, the adapter's data, from amounts,
 * member pay params and any external pay model. Item clicks and notifyPayType update
 * delegate.selectPayType and isFreePay and then call onSelectPayListener. The delegate must be
 * assigned before initData, since showPayType reads needPayAmt with !! when the delegate is null.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.PayTypeAdapter
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.delegate.BaseOrderAmtCalcDelegate
import com.talvatia.pay.saas.jarmodel.DiscountItemModel
import com.talvatia.pay.saas.jarmodel.PayTypeModel
import com.talvatia.pay.saas.listener.OnItemClickListener
import com.talvatia.pay.saas.manager.FyCustomerManager
import com.talvatia.pay.saas.model.oldModels.ExtendPayTypeModelObject
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

/**
 * Vertical list of payment methods backed by a PayTypeAdapter; selection state lives in the
 * delegate, not in this view.
 */
class OrderPayTypeListView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(mContext, attrs, defStyleAttr) {

    var payTypeRw: RecyclerView? = null
    var adapter: PayTypeAdapter? = null
    var delegate: BaseOrderAmtCalcDelegate? = null

    /**
     * Filtered source list built by loadPayType; showPayType derives the displayed list from it.
     */
    val payTypeModels: MutableList<PayTypeModel> = ArrayList()
    /**
     * The same list instance is handed to the adapter in initView, so it is cleared and refilled
     * in place and then announced with notifyDataSetChanged, never replaced.
     */
    val tmpPayTypeModels: MutableList<PayTypeModel> = ArrayList()

    var onSelectPayListener: OnSelectPayListener? = null;
    /**
     * Taken from LMAppConfig in init; when false, pay types listed in NON_INCOME_NO_SUPPORT stay
     * visible but cannot be clicked.
     */
    var isCanScan = true
    /**
     * When false, loadPayType drops group coupon and coupon pay types; notifyPayType switches it
     * off for a coupon type and back on for null.
     */
    private var canUseCouponPay = true;
    /**
     * Passed to formatSymbolMoneyFen for the member card label when useBalancePay is set.
     */
    var memberBalance: Long = 0
    var useBalancePay = false

    fun initData(canUseCouponPay: Boolean) {
        this.canUseCouponPay = canUseCouponPay
        loadPayType();
    }

    /**
     * Passes a null selection list, so the cost already used is estimated as this item's faceValue
     * times beforCount.
     */
    fun isCanAddDisItem(
        model: DiscountItemModel,
        beforCount: Int,
        afterCount: Int
    ): Boolean {
        return isCanAddDisItem(null, model, beforCount, afterCount)
    }

    /**
     * Decides whether a discount item's count may change from beforCount to afterCount. Decreases
     * and unchanged counts always return true. For disType "05" an increase is refused once the
     * cost already used reaches mPayAmtNoVip, e.g. faceValue 1000, beforCount 2, no list: costAmt
     * 2000, and with mPayAmtNoVip 2000 it returns false. Other types refuse any increase when
     * originAmt is 0 or below. Increases need a non-null delegate because of the !! reads.
     */
    fun isCanAddDisItem(
        selectList: List<DiscountItemModel>?,
        model: DiscountItemModel,
        beforCount: Int,
        afterCount: Int
    ): Boolean {

        if (TextUtils.equals("05", model.disType)) {
            val curCount = afterCount - beforCount
            if (curCount > 0) {
                var costAmt = 0L
                if (selectList != null) {
                    for (selectModel in selectList) {
                        // With a list, the cost is the sum over all selected items, and the model
                        // being changed adds nothing beyond its entry there.
                        costAmt += selectModel.tempCount * selectModel.faceValue
                    }
                } else {
                    costAmt = model.faceValue * beforCount
                }
                if (costAmt >= delegate?.mPayAmtNoVip!!) {
                    return false;
                }
            }
        } else {
            val curCount = afterCount - beforCount
            if (curCount > 0) {
                if (delegate?.originAmt!! <= 0) {
                    return false;
                }
            }
        }
        return true;
    }

    private fun initView() {
        // Inflates into this LinearLayout itself, so payTypeRw is found among this view's
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_pay_type_list, this);
        payTypeRw = findViewById(R.id.payTypeRw);

        RecyclerViewUitl.setVertcal(payTypeRw);
        adapter = PayTypeAdapter()
        payTypeRw?.adapter = adapter
        adapter?.setDataList(tmpPayTypeModels)

        adapter?.setOnItemClickListener(onItemClickListener);
        payTypeRw?.isNestedScrollingEnabled = false;

        payTypeRw?.setHasFixedSize(true);
    }

    /**
     * Maps a tapped row to a selection in the delegate; out-of-range positions are ignored.
     */
    var onItemClickListener: OnItemClickListener =
        OnItemClickListener { position, obj ->
            if (position >= tmpPayTypeModels.size || tmpPayTypeModels.size <= 0) return@OnItemClickListener;
            val model = tmpPayTypeModels[position]

            XLog.i("   点击了支付方式 ：  " + model.payName);

            // Cleared on every tap; only choosing a free pay type that was not already selected
            // sets it true again.
            delegate?.isFreePay = false;

            //如果有抵扣项，优先满足抵扣
            if (model.hasDiscount()) {
                // Rows with discounts leave the selection unchanged here.
                ClickUtils.isFastDoubleClick()
                return@OnItemClickListener
            }
            if (model.isCreditPay()) {
                // notifyPayType(null) blanks selectPayType, so the credit pay id must be stored
                // after this call.
                notifyPayType(null);
                //记录下当前的支付方式
                delegate?.selectPayType = model.payId;
            } else {
                //处理免单
                if (model.isFreePayType()) {
                    // Tapping the free pay type that is already selected turns it off; choosing it
                    // fresh first clears all discounts.
                    if (model.payId.equals(delegate?.selectPayType)) {
                        delegate?.selectPayType = "";
                        delegate?.isFreePay = false;
                    } else {
                        delegate?.clearAllDiscont();
                        delegate?.isFreePay = true;
                        delegate?.selectPayType = model.payId;
                    }
                } else {
                    //记录下当前的支付方式
                    delegate?.selectPayType = model.payId;
                }
            }


            // Also reached after the credit branch, which has already sent onSelect(false) through
            // notifyPayType.
            onSelectPayListener?.onSelect(false);
        };

    /**
     * Must stay below onItemClickListener: property initializers and init blocks run in
     * declaration order, and initView hands that listener to the adapter.
     */
    init {
        isCanScan = LMAppConfig.isCanUseScan
        initView();
    }

    private fun loadPayType() {
        payTypeModels.clear();
        tmpPayTypeModels.clear();
        // Blanking the selection lets the default-selection block below choose a method.
        delegate?.selectPayType = ""

        // The local shadows the field; the field is filled through this.payTypeModels.
        val payTypeModels = DataManager.getInstance().payTypeList;
        for (payTypeModel in payTypeModels!!) {
            // During a re-pay only common pay types are kept.
            if (delegate?.formRePay == true && !payTypeModel.isCommondPay) {
                continue
            }

            if (delegate?.orderModel != null) {
                // Credit pay is hidden while the order is waiting on credit pay.
                if (delegate?.orderModel?.isCreditPayWait!! && payTypeModel.isCreditPay) {
                    continue
                }
            }

            if (!canUseCouponPay) {
                if (payTypeModel.isPayGroupCoupon) {
                    continue;
                }
                if (with(ExtendPayTypeModelObject) { payTypeModel.isCounponTypes() }) {
                    continue;
                }
            }

            //未选择支付方式时设置默认选中
            if (TextUtils.isEmpty(delegate?.selectPayType)) {
                // Defaults are chosen only while selectPayType is empty, so the first item that
                // sets it wins in list order. Cash is checked after scan within the same item and
                // stores the literal "CASH", not the item's payId.
                if ("scte" == payTypeModel.payType && isCanScan) {
                    delegate?.selectPayType = "scte"
                }
                if (payTypeModel.isCashPay) {
                    delegate?.selectPayType = "CASH"
                }
            }

            // Drops any discount selection left over from an earlier load.
            payTypeModel.selectDiscountList?.clear()
            this.payTypeModels.add(payTypeModel)
        }
        adapter?.notifyDataSetChanged();
        showPayType();
        queryPayCouponList();
    }

    fun queryPayCouponList() {
        // Returns early without an order or for a heavy order.
        if (delegate?.orderModel == null || delegate?.orderModel!!.isHeavyOrder) return
        delegate?.orderModel?.isVaildOrderNo
    }

    /**
     * Locks on this view instance while the displayed list is rebuilt.
     */
    @Synchronized
    fun showPayType() {
        tmpPayTypeModels.clear();
        //匹配支付方式
        val memPayParams = if (delegate != null) delegate?.memPayParams else null;

        var onlySupportCashPay = false;
        var isSelectExPayType = false;

        if (delegate != null && delegate?.extPayModel != null) {
            // A needPayAmt of 0 or below limits the choice to cash; with an external pay model the
            // cash-only rule is applied to that model's row instead.
            onlySupportCashPay = delegate?.needPayAmt!! <= 0
            isSelectExPayType = true;

        } else {
            // Free pay keeps every method available even when nothing is left to pay.
            if (delegate != null && delegate?.isFreePay!!) {
                onlySupportCashPay = false;
            } else {
                onlySupportCashPay = delegate?.needPayAmt!! <= 0
            }
        }

        XLog.i("  支付方式  onlySupportCashPay : " + onlySupportCashPay + "  选择的支付方式： " + delegate?.selectPayType);

        for (model in payTypeModels) {
            // Each pass starts from unchecked and clickable, so earlier flags do not leak into the
            // new list.
            model.check = false;
            model.isClickEnable = true;

            //不支持扫码支付
            if (!isCanScan) {
                if (DataConstants.SSPayType.NON_INCOME_NO_SUPPORT.contains(model.payType)) {
                    model.isClickEnable = false;
                    tmpPayTypeModels.add(model);
                    continue;
                }
            }

            if (!model.hasDiscount()) {
                // With an external pay model selected, only common pay types stay in the list.
                if (isSelectExPayType) {
                    if (!model.isCommondPay) {
                        continue;
                    }
                }

                //只剩现金支付
                if (onlySupportCashPay && !isSelectExPayType) {
                    // Only the cash row is shown, and it is forced to be the selection.
                    if (model.isCashPay) {
                        tmpPayTypeModels.add(model);
                        delegate?.selectPayType = "CASH";
                        model.check = true;
                    }
                } else if (memPayParams != null) {
                    //充值支付情况下只支持扫嘛支付和现金支付
                    if (memPayParams.isMixRechargePay) {
                        // Mixed recharge payment allows only scan and cash.
                        if ("scte" == model.payType || model.isCashPay) {
                            tmpPayTypeModels.add(model);
                        }
                        //使用抵扣的情况下，某些支付方式不允许
                    } else if (memPayParams.isUseDicount || memPayParams.isTimesCardPay) {
                        // The empty branch drops the row: pay types not allowed with member
                        // discounts, scan when WeChat is barred under discount, and SCAN under a
                        // times-card.
                        if (model.isEnable && (//抵扣下不支持的支付方式
                                    (memPayParams.isUseDicount && (DataConstants.SSPayType.PAY_NOT_WITH_MEMBER_PAY.contains(
                                        model.payType
                                    ) ||
                                            //微信扫码不支持
                                            ("scte" == model.payType && !memPayParams.isCanWXPayWithDis))) ||
                                    //计次卡抵扣情况下，SCAN 方式不可用
                                    (memPayParams.isTimesCardPay && "SCAN" == model.payType))
                        ) {
                        } else tmpPayTypeModels.add(model)

                    } else {
                        tmpPayTypeModels.add(model);
                    }
                } else {
                    tmpPayTypeModels.add(model);
                    XLog.i("  支付方式 没有选会员这 ");
                }
            } else {
                // Discount pay types are shown with a reset selection only when there is no
                // external model or member params and the order is not heavy-confirmed.
                if (delegate?.extPayModel == null && delegate?.memPayParams == null) {
                    if (delegate != null && !delegate?.isHeavyConfirmedOrder!!) {
                        model.resetDiscountSelect();
                        tmpPayTypeModels.add(model);
                    }

                }
                if (delegate?.extPayModel == null) {
                    continue;
                }
                // Discount types other than the selected external one lose their selection and are
                // skipped.
                if (delegate?.extPayModel?.payId != model.payId) {
                    model.resetDiscountSelect();
                    continue;
                }
                if (delegate?.memPayParams == null) {
                    if (delegate != null && delegate?.isHeavyConfirmedOrder!!) {
                        model.isClickEnable = false;
                    }

                    //处理下线优惠券后不可点击
                } else {
                    model.isClickEnable = false;
                }
                if (!onlySupportCashPay) {
                    model.check = true;
                    tmpPayTypeModels.add(model);
                } else {
                    // Under cash-only, the list shrinks to the selected discount type alone and
                    // the loop stops.
                    tmpPayTypeModels.clear();
                    delegate?.selectPayType = model.payId;
                    model.check = true;
                    tmpPayTypeModels.add(model);
                    break;
                }

            }
        }
        // isFreePay is recomputed from the final list: the first row whose payId equals
        // selectPayType is checked and decides the flag.
        delegate?.isFreePay = false;
        for (model: PayTypeModel in tmpPayTypeModels) {
            if (model.payId.equals(delegate?.selectPayType)) {
                model.check = true;
                if (model.isFreePayType) {
                    delegate?.isFreePay = true
                }
                break;
            }
        }

        // Reuses an existing YFK row or inserts one at the top, then names it with the label, the
        // formatted memberBalance and a closing ")".
        if (useBalancePay) {
            var model: PayTypeModel? = null
            for (tmpModel in tmpPayTypeModels) {
                if (tmpModel.payId.equals("YFK")) {
                    model = tmpModel
                    break
                }
            }
            if (model == null) {
                model =
                    PayTypeModel("YFK", I18nUtils.getString(R.string.hui_yuan_ka_zhi_fu))
                tmpPayTypeModels.add(0, model)
            }
            model.check = model.payId.equals(delegate?.selectPayType)
            model.payName = I18nUtils.getString(R.string.hui_yuan_ka_zhi_fu_3) +
                    StringHelp.formatSymbolMoneyFen(memberBalance) + ")"
        }
        adapter?.notifyDataSetChanged();
    }

    /**
     * Asks FyCustomerManager for a group pay type for the order; if it has a discount list, only
     * its row is checked and it is pushed as the coupon pay type.
     */
    fun loadGroupPayType() {
        if (delegate == null || delegate?.orderModel == null) {
            return;
        }
        val groupPayType = FyCustomerManager.getInstance()
            .getGruoupPayTyeModel(
                delegate?.orderModel, payTypeModels
            )
        if (groupPayType != null && groupPayType.selectDiscountList != null) {
            for (typeModel: PayTypeModel in tmpPayTypeModels) {
                typeModel.check = typeModel.payId.equals(groupPayType.payId)
            }
            notifyPayType(groupPayType, false);
        }
    }

    fun notifyPayType(payTypeModel: PayTypeModel?) {
        notifyPayType(payTypeModel, true);
    }

    /**
     * A non-null type keeps the current selection and turns off canUseCouponPay; null turns it
     * back on and blanks selectPayType. The delegate and the listener are both told.
     */
    fun notifyPayType(payTypeModel: PayTypeModel?, savePayType: Boolean) {
        if (delegate == null) return;
        if (payTypeModel != null) {
            canUseCouponPay = false;
        } else {
            canUseCouponPay = true;
            delegate?.selectPayType = "";
        }
        delegate?.setCouponPayType(payTypeModel);
        onSelectPayListener?.onSelect(payTypeModel != null);

    }

    fun onResume() {

    }

    /**
     * Clears the selection and all discounts, then reports that no coupon pay type is active.
     */
    fun clearCouponPayType() {
        if (delegate != null) {
            delegate?.selectPayType = "";
            delegate?.clearAllDiscont()
            onSelectPayListener?.onSelect(false);
        }
    }

    interface OnSelectPayListener {
        /**
         * isPayCoupon is true only when notifyPayType received a non-null pay type.
         */
        fun onSelect(isPayCoupon: Boolean)
    }

}
