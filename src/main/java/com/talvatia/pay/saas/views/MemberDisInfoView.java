/*
 * Shows a member's profile, balance and available discounts for one order, lets the cashier
 * combine member price, level, member-day, point, coupon or times-card discounts, keeps the
 * payable amount current and hands a filled VipPayParams to a listener. updateInfo must run before
 * any click, because it stores the model and order, builds payParams, shows only the usable
 * discount rows and then, through selectBestDiscount, applies the preset discount type. Row
 * clicks, the coupon picker and the card picker all change the shared selection (row check states,
 * selectCouponMap, selectedTmCards) and then call updatePayUI. updatePayUI rewrites discountAmt,
 * discontTypeSet and realPayAmt from that selection. The submit button runs sumbit, which picks
 * balance, mixed or non-balance payment (with an optional verify dialog), and then oldPayGoPay,
 * which copies the selection into payParams, checks the model's permission flags and calls
 * OnMemberListener.memberSelect.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.DialogInterface;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.talvatia.pay.baselibrary.ui.FyBaseActivity;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.vip.VipTmCardListFragment;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.MemberInfoDialog;
import com.talvatia.pay.saas.fragment.member.SelectOrderVipCouponFragment;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.LocalTimesCardInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.jarmodel.member.TMRelateCardModel;
import com.talvatia.pay.saas.listener.VipVerifyListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.FyCustomerManager;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.params.vip.TimesCardParam;
import com.talvatia.pay.saas.params.vip.TimesCardParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.vip.VipCalculateDelegate;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Acts as its own click listener and routes every clickable child through one onClick by view id.
 */
public class MemberDisInfoView extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    private ImageView memberHeadIv;
    private TextView memberNameTv;
    private TextView memberLevelTv;
    private TextView balanceAmtTv;
    private Switch balanceCb;
    private MemberSingleDisView memberLevelMv, memberPriceMv, pointMv, couponMv, memberDayMv;
    private TextView timeCardTitleTv;
    private TextView tmCardDisAmtTv;
    private TextView sumbitBtn;
    private TextView discountAmtTv;
    private TextView realAmtTv;
    private View balanceInfoLy;
    private ImageView gotoMemberInfoIv;
    private View gotoMemberInfoIvFl;
    private View memberDisLy;
    private View tmCardRl;
    private NoDataView noDataView;

    /**
     * Rebuilt on each updatePayUI for the current order, so it is null until updateInfo has run.
     * oldPayGoPay reads its fixed-product total and goods detail map.
     */
    VipCalculateDelegate calculateDelegate;

    /**
     * Times cards picked in VipTmCardListFragment. updatePayUI counts them only when no other
     * discount applies and clears them otherwise.
     */
    private HashSet<LocalTimesCardInfo> selectedTmCards = new HashSet<>();

    private MemberInfoModel model;
    private View rootView;
    private List<MemberSingleDisView> discountViews = new ArrayList<>(6);
    /**
     * Order amount from orderModel.getScanPay(). Like every amount here it is a long, shown
     * through StringHelp.formatSymbolMoneyFen.
     */
    private long payAmt = 0;
    /**
     * Amount still to pay after discounts, payAmt - discountAmt, clamped at zero in updatePayUI.
     */
    private long realPayAmt = 0;
    private VipPayParams payParams;
    private OrderModel orderModel;
    /**
     * Set from the scanUi XML attribute. When true, sumbit skips the verify dialogs, and
     * oldPayGoPay applies extra scan-only checks.
     */
    private boolean isScanUi = false;
    private OnMemberListener listener;
    /**
     * When true, each updatePayUI presses the submit button by itself once nothing is left to pay
     * or the balance covers the amount.
     */
    private boolean fromCard = false;
    /**
     * Coupons from the picker, keyed by Long in insertion order. updatePayUI sums their couponFee
     * values; clearCouponSelect empties the map.
     */
    private LinkedHashMap<Long, VipPayParams.CouponParam> selectCouponMap
            = new LinkedHashMap<>();

    /**
     * Replaced by the array the coupon picker returns and sent with the coupons to payWithCoupon.
     */
    LongSparseArray<Long> detailDisInfoMap = new LongSparseArray();

    /**
     * Maps each of the four discount rows to the amount it would take off. The point row maps to
     * getDecutAmt. selectDiscountType uses this to see whether one discount alone covers payAmt.
     */
    private ArrayMap<MemberSingleDisView, Long> disTypeCBMap = new ArrayMap<>();

    /**
     * Codes of the discounts applied by the last updatePayUI. Per the inline comments: "04" member
     * price, "03" level, "05" member day, "01" points, "02" coupons. Size 2 means one member
     * discount is stacked with points or coupons, which oldPayGoPay relies on.
     */
    protected Set<String> discontTypeSet = new HashSet<>();

    /**
     * Point deduction amount and point count actually shown and used, which may be capped below
     * the model's values when a member discount is stacked.
     */
    private long showPintDecAmt = 0;
    private long showDecPoint = 0;
    /**
     * Total discount after updatePayUI. Always recomputed as payAmt - realPayAmt, so it never
     * exceeds payAmt.
     */
    protected long discountAmt = 0;

    /**
     * Used when a verify dialog is cancelled: it drops verification data from payParams before
     * dismissing the dialog, so a later submit starts clean.
     */
    DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            payParams.clearVerify();
            ActivityManager.getInstance().dismissDialog();
        }
    };
    LongSparseArray<Long> getOrderDetailDisInfo = new LongSparseArray<>();
    /**
     * Kept so updateInfo and updatePayUI can refresh the dialog or coupon sheet while it is still
     * showing.
     */
    private MemberInfoDialog memberInfoDialog;
    private SelectOrderVipCouponFragment selectOrderVipCouponFragment;

    public MemberDisInfoView(Context context) {
        this(context, null);
    }

    public MemberDisInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this view, reads the scanUi attribute (false when absent), then
     * looks up children, which must exist before initView runs.
     */
    public MemberDisInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_member_dis_info, this);
        isScanUi = getContext().obtainStyledAttributes(attrs, R.styleable.MemberDisInfoView).getBoolean(R.styleable.MemberDisInfoView_scanUi, false);

        initView();
    }

    /**
     * Set before updateInfo to get the automatic submit in updatePayUI.
     */
    public void setFromCard(boolean b) {
        this.fromCard = b;
    }

    /**
     * Drops the coupon selection and its detail map. It does not recalculate, so callers run
     * updatePayUI afterwards.
     */
    public void clearCouponSelect() {

        detailDisInfoMap.clear();
        selectCouponMap.clear();
    }

    /**
     * Looks up the children and wires the static listeners. The four discount rows get listeners
     * only in updateInfo, and only while they are visible.
     */
    private void initView() {

        memberHeadIv = rootView.findViewById(R.id.memberHeadIv);
        memberNameTv = rootView.findViewById(R.id.memberNameTv);
        memberLevelTv = rootView.findViewById(R.id.memberLevelTv);

        memberLevelMv = rootView.findViewById(R.id.memberLevelMv);
        memberPriceMv = rootView.findViewById(R.id.memberPriceMv);
        memberDayMv = rootView.findViewById(R.id.memberDayMv);
        tmCardDisAmtTv = rootView.findViewById(R.id.tmCardDisAmtTv);
        tmCardRl = rootView.findViewById(R.id.tmCardRl);

        timeCardTitleTv = rootView.findViewById(R.id.timeCardTitleTv);
        couponMv = rootView.findViewById(R.id.couponMv);

        balanceCb = rootView.findViewById(R.id.checkbox);
        gotoMemberInfoIv = rootView.findViewById(R.id.gotoMemberInfoIv);
        discountAmtTv = rootView.findViewById(R.id.discountAmtTv);
        realAmtTv = rootView.findViewById(R.id.realAmtTv);
        balanceAmtTv = rootView.findViewById(R.id.balanceAmtTv);
        balanceInfoLy = rootView.findViewById(R.id.balanceInfoLy);
        memberDisLy = rootView.findViewById(R.id.memberDisLy);
        pointMv = rootView.findViewById(R.id.pointMv);
        noDataView = rootView.findViewById(R.id.noDataView);
        // The empty-state text appears when no member price, level or member-day discount applies.
        noDataView.setNoDataTv(I18nUtils.getString(R.string.zan_wu_hui_yuan_you_hui));
        // The four selectable discount rows, in level, price, day, point order.
        discountViews.add(memberLevelMv);
        discountViews.add(memberPriceMv);
        discountViews.add(memberDayMv);
        discountViews.add(pointMv);
        balanceInfoLy.setOnClickListener(this);

        gotoMemberInfoIvFl = rootView.findViewById(R.id.gotoMemberInfoIvFl);
        sumbitBtn = rootView.findViewById(R.id.sumbitBtn);

        sumbitBtn.setOnClickListener(this);
        couponMv.setOnClickListener(this);
        gotoMemberInfoIvFl.setOnClickListener(this);
        gotoMemberInfoIv.setOnClickListener(this);
        tmCardRl.setOnClickListener(this);

        // Both branches show the card row; only its title changes with the business type.
        if (LoginCtrl.getInstance().getUserModel().isBusiGas()) {
            timeCardTitleTv.setText(I18nUtils.getString(R.string.you_ka));
            tmCardRl.setVisibility(VISIBLE);
        } else {
            timeCardTitleTv.setText(I18nUtils.getString(R.string.ci_ka_1));
            tmCardRl.setVisibility(VISIBLE);
        }


    }


    /**
     * Must be called before any interaction, since onClick and updatePayUI read model, orderModel
     * and payParams. Each call creates a fresh VipPayParams for the order number, so any earlier
     * verification or discount data is dropped.
     */
    public void updateInfo(MemberInfoModel model, OrderModel orderModel) {
        this.model = model;
        this.orderModel = orderModel;
        payAmt = orderModel.getScanPay();

        payParams = new VipPayParams(orderModel.getOrderNoStr());
        payParams.memberHeadUrl = model.getImgUrl();
        payParams.memberName = model.getShowName(LoginCtrl.getInstance().getUserModel().isAbroadMchntFlag());
        payParams.setOpenId(model.getOpenId());

        // When the order forbids custom discounts, every discount row and the coupon row are
        // hidden below.
        boolean canChooseCustomDis = orderModel.isCanChooseCustomDis();

        // Keeps an open member dialog in step when the model is replaced, for example by the
        // dialog's own callback.
        if (memberInfoDialog != null && memberInfoDialog.isShowing()) {
            memberInfoDialog.update(model, orderModel);
        }
        GlideHelp.requestManager().load(model.getImgUrl()).placeholder(R.mipmap.default_head).circleCrop().dontAnimate().into(memberHeadIv);
        memberNameTv.setText(model.getShowName(LoginCtrl.getInstance().getUserModel().isAbroadMchntFlag()));
        memberLevelTv.setText(model.getLevelName());

        balanceAmtTv.setText(I18nUtils.getString(R.string.yu_e_b) + StringHelp.formatSymbolMoneyFen(model.getBalance()));

        // Only ever sets the switch on here. Turning it off is left to updatePayUI and the balance
        // row click.
        if (model.getYfkBarPay()) {
            balanceCb.setChecked(true);
        }
        // 是否显示折扣
        boolean bestDiscount = false;

        // A row is shown and clickable only when its amount is positive and the order allows
        // custom discounts. Hidden rows lose their listener, so they cannot be toggled.
        if (model.getMemberPriceDisAmt() > 0 && canChooseCustomDis) {
            memberPriceMv.setVisibility(VISIBLE);
            memberPriceMv.updateMModel(model);
            bestDiscount = true;
            memberPriceMv.setOnClickListener(this);
        } else {
            memberPriceMv.setVisibility(GONE);
            memberPriceMv.setOnClickListener(null);
        }
        if (model.getMemberLevelDisAmt() > 0 && canChooseCustomDis) {
            memberLevelMv.setVisibility(VISIBLE);
            memberLevelMv.updateMModel(model);
            memberLevelMv.setOnClickListener(this);
            bestDiscount = true;
        } else {
            memberLevelMv.setVisibility(GONE);
            memberLevelMv.setOnClickListener(null);
        }
        if (model.isMemberDay() && canChooseCustomDis) {
            memberDayMv.setVisibility(VISIBLE);
            memberDayMv.updateMModel(model);
            memberDayMv.setOnClickListener(this);
            bestDiscount = true;
        } else {
            memberDayMv.setVisibility(GONE);
            memberDayMv.setOnClickListener(null);
        }
        // Section visibility depends only on the price, level and member-day rows, not on the
        // point row.
        memberDisLy.setVisibility(bestDiscount ? VISIBLE : GONE);
        noDataView.setVisibility(bestDiscount ? GONE : VISIBLE);

        if (model.getDecutPoint() > 0 && canChooseCustomDis) {

            pointMv.updateMModel(model);
            pointMv.setVisibility(VISIBLE);
            pointMv.setOnClickListener(this);
        } else {
            pointMv.setVisibility(GONE);
            pointMv.setOnClickListener(null);
        }


        if (canChooseCustomDis) {
            couponMv.setVisibility(VISIBLE);
        } else {
            couponMv.setVisibility(GONE);
        }
        // Amounts are stored even for hidden rows, and the map keeps the same four keys across
        // calls, with only their values replaced.
        disTypeCBMap.put(memberLevelMv, model.getMemberLevelDisAmt());
        disTypeCBMap.put(memberDayMv, model.getMemberDayDisAmt());
        disTypeCBMap.put(memberPriceMv, model.getMemberPriceDisAmt());
        disTypeCBMap.put(pointMv, model.getDecutAmt());

        // Resets every choice to the model's preset discount type and recomputes the totals.
        selectBestDiscount();

    }


    /**
     * Unchecks all rows and coupons, then checks the one row matching model.getSelectDisType().
     * "00" or any code not listed leaves nothing checked before updatePayUI runs.
     */
    private void selectBestDiscount() {
        memberDayMv.setChecked(false);
        pointMv.setChecked(false);
        memberLevelMv.setChecked(false);
        memberPriceMv.setChecked(false);

        clearCouponSelect();

        switch (model.getSelectDisType()) {
            case "05":
                memberDayMv.setChecked(true);
                break;
            case "04":
                memberPriceMv.setChecked(true);
                break;
            case "03":
                memberLevelMv.setChecked(true);

                break;
            case "01":
                pointMv.setChecked(true);
                break;
            case "00":

                break;
        }

        updatePayUI();
    }


    private void updatePayUI() {
        String payBtnText = I18nUtils.getString(R.string.que_ren_zhi_fu);
        // 会员优惠先计入，再叠加积分抵扣或优惠劵
        discountAmt = 0L;
        discontTypeSet.clear();

        // Starts from the model's full point deduction; the stacking branch below may lower both
        // values.
        showPintDecAmt = model.getDecutAmt();
        showDecPoint = model.getDecutPoint();

        calculateDelegate = new VipCalculateDelegate();
        calculateDelegate.setOrderModel(orderModel);
        // Reset to "--" each pass and rewritten only when a coupon is applied.
        couponMv.setCouponShowInfo("--");


        // With extra deduction allowed, one member discount (price before level before day) may
        // stack with either points or coupons. Otherwise exactly one discount applies, chosen in
        // the order point, price, coupon, level, day.
        if (model.isCanUseExtraDecut()) {
            if (memberPriceMv.isChecked()) {//会员价、

                discountAmt += model.getMemberPriceDisAmt();
                discontTypeSet.add("04");
            } else if (memberLevelMv.isChecked()) {//会员等级、
                discountAmt += model.getMemberLevelDisAmt();
                discontTypeSet.add("03");
            } else if (memberDayMv.isChecked()) {//会员日、

                discountAmt += model.getMemberDayDisAmt();
                discontTypeSet.add("05");
            }
            // Points are re-fitted only when a member discount is already applied. The room left
            // is payAmt minus that discount minus the fixed-product total. For example 10000 -
            // 2000 - 0 = 8000; a model deduction of 9000 is then capped at 8000.
            if (discontTypeSet.size() == 1 && model.getDecutAmt() > 0) {//积分抵扣
                long canDisAmt = payAmt - discountAmt - calculateDelegate.getFixProductTotalAmt();
                if (canDisAmt <= 0) {
                    showDecPoint = 0;
                    showPintDecAmt = 0;
                } else if (canDisAmt < showPintDecAmt) {
                    showPintDecAmt = canDisAmt;

                    // Converts the capped amount into rule units with getDecutRuleAmt, rounds up
                    // to a whole count with Math.ceil and scales it by getDecutRuleItg to get the
                    // point count.
                    BigDecimal bigDecimal = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(canDisAmt), BigDecimal.valueOf(model.getDecutRuleAmt()));
                    bigDecimal = BigDecimal.valueOf((long) Math.ceil(bigDecimal.doubleValue()));
                    showDecPoint = AmtHelps.getConverNumByMultiply(bigDecimal, model.getDecutRuleItg()).longValue();
                } else {
                    if (model.isLimitAmt()) {//有限制金额
                        // With a limit, the deduction is a percentage of the remaining room, not
                        // the model amount. For example 8000 with getItgMaxCutPer 30 gives 0.30 *
                        // 8000 = 2400, floored.
                        showPintDecAmt = (long) Math.floor(BigDecimal.valueOf(canDisAmt).multiply(BigDecimal.valueOf(model.getItgMaxCutPer()).divide(BigDecimal.valueOf(100)).setScale(2, BigDecimal.ROUND_DOWN)).doubleValue());
                        BigDecimal bigDecimal = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(showPintDecAmt), BigDecimal.valueOf(model.getDecutRuleAmt()));
                        // isOutPoint rounds the unit count up and keeps the amount. Otherwise the
                        // count is floored and the amount rebuilt from whole units, so amount and
                        // points stay in the same ratio.
                        if (model.isOutPoint()) {
                            bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_UP);
                        } else {
                            bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_FLOOR);
                            showPintDecAmt = AmtHelps.getConverNumByMultiply(bigDecimal, model.getDecutRuleAmt()).longValue();
                        }
                        showDecPoint = AmtHelps.getConverNumByMultiply(bigDecimal, model.getDecutRuleItg()).longValue();
                    } else {
                        showDecPoint = model.getDecutPoint();
                        showPintDecAmt = model.getDecutAmt();
                    }
                }
            }

            // Points are always added on top. When no member discount is present, points stand
            // alone, so any coupon selection is dropped.
            if (pointMv.isChecked()) {//积分抵扣

                discountAmt += showPintDecAmt;


                if (discontTypeSet.isEmpty()) {
                    clearCouponSelect();
                }
                discontTypeSet.add("01");
            } else {
                //优惠劵
                if (!selectCouponMap.isEmpty()) {
                    long couponDisAmt = getCouponDisAmt();
                    long canDisAmt = payAmt - discountAmt;
                    if (discontTypeSet.size() == 1) {
                        if (couponDisAmt > canDisAmt) {
                            couponDisAmt = canDisAmt;
                        }
                        discountAmt += couponDisAmt;
                    } else {
                        discountAmt = couponDisAmt;
                    }
                    couponMv.setCouponShowInfo(StringHelp.formatSymbolMoneyFen(couponDisAmt));
                    discontTypeSet.add("02");//优惠券
                }
            }
        } else {
            // Only the first checked choice counts. Every choice other than coupons clears the
            // coupon selection.
            if (pointMv.isChecked()) {//积分抵扣
                discountAmt = model.getDecutAmt();
                discontTypeSet.add("01");
                clearCouponSelect();
            } else if (memberPriceMv.isChecked()) {//会员价
                discountAmt = model.getMemberPriceDisAmt();
                discontTypeSet.add("04");
                clearCouponSelect();
            } else if (selectCouponMap.size() > 0) {//选了优惠劵.
                discountAmt = getCouponDisAmt();
                discontTypeSet.add("02");
                couponMv.setCouponShowInfo(StringHelp.formatSymbolMoneyFen(discountAmt));
            } else if (memberLevelMv.isChecked()) {
                discountAmt = model.getMemberLevelDisAmt();
                discontTypeSet.add("03");
                clearCouponSelect();
            } else if (memberDayMv.isChecked()) {
                discountAmt = model.getMemberDayDisAmt();
                discontTypeSet.add("05");
                clearCouponSelect();
            }
        }


        // The point row shows the capped figures even when it is not checked, so the cashier sees
        // what checking it would deduct.
        pointMv.updatePointShow(model.getTotalPoint(), showDecPoint, showPintDecAmt);

        if (discountAmt < 0L) {
            discountAmt = 0;
        }
        // Times cards count only when no other discount applied, by summing their selected product
        // amounts. Any other discount discards the card selection.
        if (discountAmt == 0) {
            for (LocalTimesCardInfo localTimesCardInfo : selectedTmCards) {
                discountAmt += localTimesCardInfo.getSelectProductAmt();
            }
            tmCardDisAmtTv.setText(discountAmt != 0 ? StringHelp.formatSymbolMoneyFen(discountAmt) : "--");

        } else {

            selectedTmCards.clear();
            tmCardDisAmtTv.setText("--");
        }


        // When the member's balance cannot be combined with discounts and no card is chosen, any
        // discount turns the balance switch off, and no discount turns it on if there is balance.
        // Otherwise a positive balance turns it on.
        if (!model.isCanUseCoupon() && selectedTmCards.isEmpty()) {
            if (discountAmt > 0) {
                balanceCb.setChecked(false);
            } else if (model.getBalance() > 0) {
                balanceCb.setChecked(true);
            }
        } else {
            if (model.getBalance() > 0) {
                balanceCb.setChecked(true);
            }
        }


        // Clamps to zero and derives discountAmt back from it. For example payAmt 5000 with
        // discount 6000 gives realPayAmt 0 and discountAmt 5000.
        realPayAmt = payAmt - discountAmt;
        if (realPayAmt < 0) {
            realPayAmt = 0;
        }
        discountAmt = payAmt - realPayAmt;
        if (discountAmt > 0) {
            discountAmtTv.setText(I18nUtils.getString(R.string.yi_you_hui) + StringHelp.formatSymbolMoneyFen(discountAmt));
        } else {
            discountAmtTv.setText("");
        }

        // Keeps the open coupon sheet's totals in line with the new figures.
        if (selectOrderVipCouponFragment != null && selectOrderVipCouponFragment.isAdded()) {
            selectOrderVipCouponFragment.updateBottomValue(realPayAmt, discountAmt);
        }

        realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realPayAmt));

        sumbitBtn.setText(payBtnText);

        // Runs on every recalculation, including the one from updateInfo, so with fromCard a
        // covered order submits without a tap.
        if (fromCard && (realPayAmt == 0 || model.getBalance() >= realPayAmt)) {
            sumbitBtn.callOnClick();
        }
    }


    private boolean isTypePoint(String discountType) {
        return "01".equals(discountType);
    }

    /**
     * Toggles one discount row and applies the mutual-exclusion rules. isCheck is true when the
     * row is about to become checked.
     */
    private void selectDiscountType(MemberSingleDisView memberSingleDisView) {
        boolean isCheck = memberSingleDisView == null || !memberSingleDisView.isChecked();

        // Unchecking a non-point row in stacking mode also drops coupons and cards, so no leftover
        // combination survives the member discount.
        if (!isCheck && memberSingleDisView != pointMv) {

            if (model.isCanUseExtraDecut()) {
                clearCouponSelect();
                selectedTmCards.clear();
            }
        }

        String discountType = memberSingleDisView.getDiscountType();

        boolean isTypePoint = isTypePoint(discountType);

        boolean canUseExtraDecut = model.isCanUseExtraDecut();
        // Stacking is turned off when nothing is left to pay and a single non-point discount is
        // already applied.
        if (realPayAmt == 0 && discontTypeSet.size() == 1 && !pointMv.isChecked()) {
            canUseExtraDecut = false;
        }
        // Stacking is also turned off when this row's amount alone covers payAmt, except for the
        // point row.
        if (disTypeCBMap.containsKey(memberSingleDisView) && disTypeCBMap.get(memberSingleDisView) >= payAmt && !isTypePoint) {
            canUseExtraDecut = false;
        }
        if ((memberPriceMv.isChecked() || "04".equals(discountType)) && model.hasMemberPiceUsePoints()) {
            canUseExtraDecut = false;
        }
        // On check, if stacking is allowed, picking a member row unchecks the other member rows
        // but leaves points, while picking points only clears coupons. Without stacking, every
        // other row is unchecked and coupons are cleared. Cards are dropped on any check.
        if (isCheck) {
            for (MemberSingleDisView singleDisView : disTypeCBMap.keySet()) {
                if (!singleDisView.getDiscountType().equals(memberSingleDisView.getDiscountType())) {

                    if (canUseExtraDecut) {
                        if (!isTypePoint(singleDisView.getDiscountType())) {
                            if (!isTypePoint) {
                                singleDisView.setChecked(false);
                            }
                        }
                        if (isTypePoint) {
                            clearCouponSelect();
                        }
                    } else {
                        singleDisView.setChecked(false);
                        clearCouponSelect();
                    }

                }
            }
            selectedTmCards.clear();
        }
        memberSingleDisView.setChecked(isCheck);
        updatePayUI();
    }

    /**
     * Unchecks every discount row and coupons without recalculating. Card selection is left
     * untouched.
     */
    private void clearAllVipDiscount() {

        memberDayMv.setChecked(false);
        pointMv.setChecked(false);
        memberLevelMv.setChecked(false);
        memberPriceMv.setChecked(false);
        clearCouponSelect();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // When balance cannot be combined with discounts, every discount is removed first. The
        // switch is then flipped from the state read before updatePayUI, which may have changed
        // it.
        if (vId == R.id.balanceInfoLy) {
            boolean checked = balanceCb.isChecked();
            if (!model.isCanUseCoupon()) {
                clearAllVipDiscount();
                updatePayUI();
            }
            balanceCb.setChecked(!checked);
        } else if (vId == R.id.gotoMemberInfoIv || vId == R.id.gotoMemberInfoIvFl) {
            // Ignores rapid repeated taps so only one dialog or sheet opens.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // The dialog's callback feeds the new model back into updateInfo with the same order,
            // which rebuilds payParams and resets the selection.
            memberInfoDialog = DialogUtils.showMemberInfoDialog(mContext, model, orderModel,
                    newModel -> updateInfo(newModel, orderModel));
        } else if (vId == R.id.memberDayMv || vId == R.id.memberLevelMv || vId == R.id.memberPriceMv || vId == R.id.pointMv) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            MemberSingleDisView memberSingleDisView = (MemberSingleDisView) v;
            // Coupons are cleared before the toggle, so any tap on a member row drops the coupon
            // choice.
            clearCouponSelect();
            selectDiscountType(memberSingleDisView);
        } else if (v.getId() == R.id.sumbitBtn) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            sumbit();
        } else if (v.getId() == R.id.couponMv) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            selectOrderVipCouponFragment = SelectOrderVipCouponFragment.Companion.newInstance();
            // Tells the picker which member discount is active, checking day, then level, then
            // price, and using "00" when none is.
            String disType;
            if (discontTypeSet.contains("05")) {
                disType = "05";
            } else if (discontTypeSet.contains("03")) {
                disType = "03";
            } else if (discontTypeSet.contains("04")) {
                disType = "04";
            } else {
                disType = "00";
            }
            FyCustomerManager.getInstance().checkCuoponList(orderModel, model);
            selectOrderVipCouponFragment.initData(model, orderModel, disType, selectCouponMap);
            selectOrderVipCouponFragment.show(((FragmentActivity) AppUtils.unwrap(mContext)).getSupportFragmentManager(), "select_coupon");
            selectOrderVipCouponFragment.setSelectListener(new SelectOrderVipCouponFragment.SelectCouponListener() {
                @Override
                public void selectCouponCallBack(LinkedHashMap<Long, VipPayParams.CouponParam> couponMap, LongSparseArray<Long> detailDisInfoMap) {
                    clearCouponSelect();

                    MemberDisInfoView.this.detailDisInfoMap = detailDisInfoMap;
                    selectCouponMap.putAll(couponMap);
                    boolean canUseExtraDecut = model.isCanUseExtraDecut();
                    if (selectCouponMap.size() > 0) {
                        if (realPayAmt == 0 && !pointMv.isChecked()) {
                            if (!discontTypeSet.contains("02")) {
                                canUseExtraDecut = false;
                            }
                        }
                        long totalFee = 0;
                        for (VipPayParams.CouponParam couponParam : selectCouponMap.values()) {
                            totalFee += couponParam.couponFee;
                        }
                        if (totalFee >= payAmt) {
                            canUseExtraDecut = false;
                        }
                        if (memberPriceMv.isChecked() && model.hasMemberPiceUsePoints()) {
                            canUseExtraDecut = false;
                        }
                        pointMv.setChecked(false);
                    }
                    if (!canUseExtraDecut) {
                        memberPriceMv.setChecked(false);
                        memberLevelMv.setChecked(false);
                        memberDayMv.setChecked(false);
                    }
                    updatePayUI();
                }
            });
            // Pushes the current totals to the sheet after a 500 ms delay, once it has been added.
            // If it is not yet added, the update is skipped.
            balanceInfoLy.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (selectOrderVipCouponFragment.isAdded()) {
                        selectOrderVipCouponFragment.updateBottomValue(realPayAmt, discountAmt);
                    }
                }
            }, 500);


        } else if (v.getId() == R.id.tmCardRl) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // The picker receives the current card set so it can show the existing selection.
            VipTmCardListFragment vipTmCardListFragment = VipTmCardListFragment.Companion.newInstance(model, true, orderModel, selectedTmCards);
            vipTmCardListFragment.setListener(new VipTmCardListFragment.SelectListener() {
                @Override
                public void selectCallback(Set<LocalTimesCardInfo> cardInfoList) {
                    // A null result or an unchanged empty selection does nothing. A new non-empty
                    // selection replaces the old one and removes every member discount and coupon,
                    // because cards count only when no other discount applies.
                    if (cardInfoList == null) {
                        return;
                    }
                    if (cardInfoList.isEmpty() && MemberDisInfoView.this.selectedTmCards.isEmpty()) {
                        return;
                    }
                    if (cardInfoList.isEmpty()) {
                        MemberDisInfoView.this.selectedTmCards.clear();
                    } else {
                        MemberDisInfoView.this.selectedTmCards.clear();
                        MemberDisInfoView.this.selectedTmCards.addAll(cardInfoList);
                        clearAllVipDiscount();
                    }
                    updatePayUI();
                    return;
                }
            });
            vipTmCardListFragment.show((FyBaseActivity) AppUtils.unwrap(mContext));


        }
    }

    /**
     * Sums couponFee over the selected coupons; returns 0 when none are selected.
     */
    private synchronized long getCouponDisAmt() {
        long fee = 0;
        if (selectCouponMap != null && !selectCouponMap.isEmpty()) {
            for (VipPayParams.CouponParam couponParam : selectCouponMap.values()) {
                fee += couponParam.couponFee;
            }

        }
        return fee;
    }

    /**
     * Balance payment is attempted when the switch is on, nothing is left to pay, or getYfkBarPay
     * is set. If realPayAmt exceeds a positive balance, a mixed payment is made with
     * gotoPay(true). If the balance is zero, gotoPay(false) is used. Otherwise the balance covers
     * the amount.
     */
    private void sumbit() {
        if (model != null) {
            payParams.setOpenId(model.getOpenId());
            if (balanceCb.isChecked() || realPayAmt == 0 || model.getYfkBarPay()) {//余额支付
                if (realPayAmt > model.getBalance()) {
                    if (model.getBalance() > 0) {//余额+支付宝微信
                        if (model.isBalancePayNeedVerify() && !isScanUi) {
                            // The verify dialog shows the balance to be used. Skip marks payParams
                            // as skipped, and a non-pwd result stores the entered text as the
                            // password.
                            DialogUtils.showVipVerifyDialog(AppUtils.unwrap(mContext), model, model.getBalance(), new VipVerifyListener() {
                                @Override
                                public void callback(String s, boolean pwd, boolean skip) {
                                    if (skip) {
                                        payParams.setSkip();
                                    } else if (!pwd) {
                                        payParams.setUserPw(s);
                                    }
                                    gotoPay(true);


                                }
                            }, onCancelListener);
                        } else {
                            gotoPay(true);


                        }

                    } else {//余额不足
                        gotoPay(false);
                    }
                } else {//余额支付
                    // Nothing to pay is recorded as CASH, anything else as YFK.
                    if (realPayAmt == 0) {
                        payParams.setPayType("CASH");
                    } else {
                        payParams.setPayType("YFK");
                    }
                    if (model.isBalancePayNeedVerify()) {
                        // Verification is asked only when there is something to pay and this is
                        // not the scan UI.
                        if (realPayAmt > 0 && !isScanUi) {
                            DialogUtils.showVipVerifyDialog(AppUtils.unwrap(mContext), model, realPayAmt, new VipVerifyListener() {
                                @Override
                                public void callback(String s, boolean pwd, boolean skip) {
                                    if (skip) {
                                        payParams.setSkip();
                                    } else if (!pwd) {
                                        payParams.setUserPw(s);
                                    }
                                    gotoPay();
                                }
                            }, onCancelListener);
                        } else {
                            gotoPay();
                        }

                    } else {
                        gotoPay();
                    }
                }

            } else {//余额支付不勾选 微信、支付宝支付
                gotoPay(false);
            }

        }
    }

    /**
     * Single, non-mixed payment.
     */
    private void gotoPay() {
        gotoPay(false);
    }

    private void gotoPay(boolean check) {
        oldPayGoPay(check);
    }

    /**
     * Copies the current selection into payParams, runs the permission checks and, only if every
     * check passes, calls the listener. Each toast followed by return aborts the payment.
     */
    private void oldPayGoPay(boolean check) {
        // Clears earlier discount data so a retried submit does not carry stale discounts.
        payParams.clearDiscontParams();
        // Two codes mean a stacked pair. The member discount goes in first, then coupons or
        // points. Points use the capped figures and a base of payAmt minus the fixed-product
        // total.
        if (discontTypeSet.size() == 2) {
            if (memberPriceMv.isChecked()) {
                payParams.payWithCustomerPrice(model.getAppId(), model.getMemberPriceDisAmt());
            } else if (memberLevelMv.isChecked()) {
                payParams.payWithCustomerLevelCoupon(model.getAppId(), model.getMemberLevelDisAmt());
            } else if (memberDayMv.isChecked()) {
                payParams.payWithCustomerDayCoupon(model.getAppId(), model.getMemberDayDisAmt());
            }

            if (!selectCouponMap.isEmpty()) {
                payParams.payWithCoupon(selectCouponMap, detailDisInfoMap);
            } else if (pointMv.isChecked()) {
                payParams.payWithPoint(model.getAppId(), showDecPoint, showPintDecAmt, payAmt - calculateDelegate.getFixProductTotalAmt(), model);
            }

        } else if (!selectCouponMap.isEmpty()) {
            payParams.payWithCoupon(selectCouponMap, detailDisInfoMap);
        } else if (pointMv.isChecked()) {
            payParams.payWithPoint(model.getAppId(), model.getDecutPoint(), model.getDecutAmt());
        } else if (memberPriceMv.isChecked()) {
            payParams.payWithCustomerPrice(model.getAppId(), model.getMemberPriceDisAmt());
        } else if (memberLevelMv.isChecked()) {
            payParams.payWithCustomerLevelCoupon(model.getAppId(), model.getMemberLevelDisAmt());
        } else if (memberDayMv.isChecked()) {
            payParams.payWithCustomerDayCoupon(model.getAppId(), model.getMemberDayDisAmt());
        } else if (!selectedTmCards.isEmpty()) {///计次卡
            // Each card sends its card id, its user card id and the selected related goods with
            // their counts. Only items that are selected and have non-zero default times and
            // counts are included, and only cards with a positive count get a map entry.
            long totalAmt = 0;
            List<TimesCardParams> params = new ArrayList<>();
            LongSparseArray<Long> detailDisInfoMap = new LongSparseArray<>();
            for (LocalTimesCardInfo localTimesCardInfo : selectedTmCards) {
                TimesCardParams timesCardParams = new TimesCardParams();
                timesCardParams.c = localTimesCardInfo.getTimesCardId();
                timesCardParams.u = localTimesCardInfo.getUserCardId();
                long totalTimes = 0;
                for (TMRelateCardModel item : localTimesCardInfo.getLocalCardRelateList()) {
                    if (item.getDefaultTimes() != 0 && item.selectNum != 0 && item.select) {
                        totalTimes += item.selectNum;
                        TimesCardParam param = new TimesCardParam("" + item.getGoodsId(), "" + item.selectNum);
                        timesCardParams.gt.add(param);
                    }
                }


                totalAmt += localTimesCardInfo.getSelectProductAmt();
                params.add(timesCardParams);
                if (totalTimes > 0L) {
                    detailDisInfoMap.put(localTimesCardInfo.getUserCardId(), totalTimes);
                }
            }
            // Cards cannot be mixed with balance. A mixed attempt dismisses the dialog, toggles
            // the balance row off through its click handler and warns the cashier.
            if (check) {
                ActivityManager.getInstance().dismissDialog();
                balanceInfoLy.callOnClick();
                AppInfoUtils.toast(I18nUtils.getString(R.string.vip_toast_no_balance));
                return;
            }
            payParams.setTimesCardPay(ObjectJsonMapper.toJson(params), totalAmt);
        } else {
            payParams.payWxNotDiscount(model.getAppId());
        }
        // The goods detail from the calculation delegate is attached unless payParams reports
        // coupon type "02".
        if (!"02".equals(payParams.getDiscountType())) {
            payParams.setGoodsDetailJSON(calculateDelegate.getDetailMap());
        }


        // For mixed payment the balance part is set first. If the order then reports isMorePay,
        // payment stops.
        if (check) {
            payParams.payMix(model.getBalance());
            if (orderModel.isMorePay()) {
                ActivityManager.getInstance().dismissDialog();
                AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_vip_balance_low));
                return;
            }

        }

        payParams.cardNo = model.getOfflineCardNo();

        // Becomes false whenever the balance does not fully cover realPayAmt or is not selected.
        // It is passed to the listener.
        boolean useBalance = true;
        if (realPayAmt > 0) {
            if (balanceCb.isChecked() || model.getYfkBarPay()) {
                if (model.getBalance() >= realPayAmt) {
                    // The balance covers the amount, but coupons cannot be combined with balance
                    // payment.
                    if (!model.isCanUseCoupon() && (payParams.getCouponAmt() > 0)) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.hui_yuan_yu_e_bu_neng_yu_you_hui_tong_xiang_ihuo_tong_guo_shang_hu_guan_li_ping_tai_xiu_gai_ci_she_zhi));
                        return;
                    }
                } else {//余额不足
                    // Insufficient balance: a mixed scan-UI payment with getYfkBarPay set is
                    // refused outright.
                    if (check && isScanUi && model.getYfkBarPay()) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.yu_e_bu_zu_i));
                        return;
                    }
                    // With no balance and no getYfkBarPay, coupons are refused when
                    // isWeiChatAliUseCoupon is false.
                    if (model.getBalance() == 0 && !model.getYfkBarPay() && !model.isWeiChatAliUseCoupon()) {
                        if (payParams.getCouponAmt() > 0) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ihuo_tong_guo_shang_hu_guan_li_ping_tai_xiu_gai_ci_she_zhi));
                            return;
                        }
                    }
                    useBalance = false;
                }
            } else {
                if (isScanUi && !model.isWeiChatAliUseCoupon() && payParams.getCouponAmt() > 0 && !check) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ihuo_tong_guo_shang_hu_guan_li_ping_tai_xiu_gai_ci_she_zhi));
                    return;
                }
                useBalance = false;
            }
        } else if (realPayAmt == 0) {
            payParams.setPayType("CASH");
        } else {
            useBalance = false;
        }
        // A second check by pay type. YFK uses isCanUseCoupon. Other types require
        // isWeiChatAliUseCoupon for coupons and a "1" flag on the model for each chosen discount
        // kind.
        if (realPayAmt > 0) {

            if ("YFK".equals(payParams.getPayType())) {
                if (!model.isCanUseCoupon() && (payParams.getCouponAmt() > 0)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.hui_yuan_ka_zhi_fu_bu_neng_xiang_shou_hui_yuan_you_hui_qing_qu_xiao_you_hui_dhuo_tong_guo_shang_hu_guan_li_ping_tai_xiu_gai_ci_she_zhi));
                    return;
                }
            } else {
                if (!model.isWeiChatAliUseCoupon() && payParams.getCouponAmt() > 0) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ihuo_tong_guo_shang_hu_guan_li_ping_tai_xiu_gai_ci_she_zhi));
                    return;
                }


                if (pointMv.isChecked()) {
                    if (!"1".equals(model.getPointDisFlag())) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ibu_ke_shi_yong_ji_fen_di_kou));
                        return;
                    }
                }
                if (!selectCouponMap.isEmpty()) {
                    if (!"1".equals(model.getCouponDisFlag())) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ibu_ke_shi_yong_you_hui_quan_di_kou));
                        return;
                    }
                }
                if (memberPriceMv.isChecked()) {
                    if (!"1".equals(model.getMemPriceDisFlag())) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ibu_ke_shi_yong_hui_yuan_jia_di_kou));
                        return;
                    }
                }

                if (memberLevelMv.isChecked()) {
                    if (!"1".equals(model.getLevelDisFlag())) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ibu_ke_shi_yong_hui_yuan_deng_ji_you_hui_di_kou));
                        return;
                    }
                }
                if (memberDayMv.isChecked()) {
                    if (!"1".equals(model.getMemActivityDisFlag())) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ibu_ke_shi_yong_hui_yuan_huo_dong_di_kou));
                        return;
                    }
                }
            }
        }


        // Copied into payParams so the receiver knows whether non-balance channels may carry
        // discounts.
        payParams.isCanWXPayWithDis = model.isWeiChatAliUseCoupon();

        // Nothing happens on submit if no listener has been set.
        if (listener != null) {
            listener.memberSelect(payParams, realPayAmt, useBalance);
        }

    }

    public void setListener(OnMemberListener listener) {
        this.listener = listener;
    }

    /**
     * Both methods have empty bodies, so a subclass overrides only what it needs. This view calls
     * only the three-argument form.
     */
    public static abstract class OnMemberListener {
        public void memberSelect(VipPayParams params, long realAmt, boolean isSelectBalance) {
        }

        public void memberSelect(OrderParams.OrderMemberDisReqData disReqData) {
        }
    }
}
