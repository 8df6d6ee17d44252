/*
 * Runs the checkout screen for one order. It loads the stored order and cart, lets the cashier
 * choose member, coupon, preset or manual discounts, and shows the amounts that the shared
 * BaseOrderAmtCalcDelegate recomputes after each change. Paying goes through submitToPay, which
 * either creates the order on the server first (createOrder and confirmAddHeavyMealOrder) or
 * re-fetches it to check it has not changed. It then hands off to goPayOrder, member payment, a
 * barcode scan or an external card-terminal app. Results return through server callbacks,
 * PayQueryManager polling, onActivityResult and the scanner listener, and successful payments end
 * in orderPaySuc. The delegate's orderModel is the shared state each step reads and replaces,
 * while isPaying, gotoPayCode and callMerchantId carry one payment attempt across these
 * asynchronous hops.
 */
package com.talvatia.pay.saas.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.a8device.DeviceCallback;
import com.talvatia.pay.a8device.DeviceManager;
import com.talvatia.pay.a8device.scanner.ScannerHelper;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.ability.scan.HMSScanActivity;
import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.dialog.SuccessCountDownDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cardpay.TransType;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.databinding.ActivityConfirmBinding;
import com.talvatia.pay.saas.delegate.BaseOrderAmtCalcDelegate;
import com.talvatia.pay.saas.delegate.OldOrderAmtCalcDelegate;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.ManualDiscontDialog;
import com.talvatia.pay.saas.dialog.ScanMemberDialog;
import com.talvatia.pay.saas.dialog.SelectDiscontDialog;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.PayQueryManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.message.VipUpdateMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ManualDisModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.model.oldModels.ExtendOrderModelObject;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.DiscountParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.ServerUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.OrderPayTypeListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Subclasses supply initOrderParam, handlerOrder and backMainActivity, and this class owns the
 * amount display and the payment paths. It listens to the hardware scanner as an OnScannerListener
 * and to server pushes for the current order as an OrderManager.OnOrderListener.
 */
public abstract class BaseConfirmOrderActivity extends BaseActivity implements OnScannerListener,
        OrderManager.OnOrderListener {
    /**
     * Minimum gap between accepted scanner codes. onScannerResult drops any code that arrives less
     * than 2000 ms after the last accepted one, so a repeated read of the same barcode does not
     * start a second payment.
     */
    private static final long SCAN_SPACE_SCOIND = 2 * 1000;
    /**
     * View binding inflated in onCreate; every UI method reads it, so none of them may run before
     * onCreate has inflated it.
     */
    ActivityConfirmBinding binding;
    public static String INTENT_KEY_REMARK = "intent_key";
    protected OrderPayTypeListView payView;
    /**
     * Holds the current orderModel and the computed amounts (needPayAmt, showTotalDisAmt,
     * payAmtNoVipAndCouponPay and so on). It is set to an OldOrderAmtCalcDelegate in onCreate and
     * nulled in onDestroy after super.onDestroy, which is why updateUi and some callbacks check it
     * for null.
     */
    protected BaseOrderAmtCalcDelegate delegate;
    /**
     * Handler created in initViews; it re-runs requeryCallOrder for REQUERY messages and also
     * posts the delayed card-charge and polling steps.
     */
    private Handler handler;
    public static String INTENT_PAY_CODE = "intent_pay_code";
    public static final String INTENT_MEMBER = "intent_member";
    /**
     * When true, updateUi shows the manual discount and discount selection controls for an
     * existing order, unless the heavy order is already confirmed; when false they stay hidden.
     */
    protected boolean isDeskBusi;
    private ShopCartManager shopCartManager;
    /**
     * Request code for the member selection result handled in onActivityResult, which expects a
     * VipPayParams extra under INTENT_MEMBER.
     */
    public static final int MEMBER_DISCOUNT = 88;
    /**
     * Cleared before each card payment so a fresh value is fetched through request code 5;
     * goPayOrder compares it with the merchant code returned by the server before it starts the
     * card charge.
     */
    private String callMerchantId;// 富掌柜商户号
    /**
     * Time of the last accepted scanner code, compared against SCAN_SPACE_SCOIND.
     */
    private long scanTime;
    /**
     * Length in ms of the countdown that setCountDown starts after a member payment fails with
     * code "030010"; when it ends, isPaying is released and failure is reported.
     */
    private final long RECHARGE_EFFECTIVE_TIME = 60100L;
    /**
     * Barcode kept by onScannerResult while the order is created; the createOrder callback
     * consumes it and resets it to an empty string, and onDestroy clears it as well.
     */
    protected String gotoPayCode = "";
    /**
     * Id read from the "_index" intent extra and used to load the stored order; after creation it
     * is replaced with the server order's action id.
     */
    private String actionId;
    CountDownTimer countDownTimer;
    /**
     * Alternates between 2 and 1 on each 500 ms tick, so the countdown dialog text is refreshed on
     * every other tick, about once a second; onFinish resets it to 2.
     */
    int countTemp = 2;
    /**
     * Set only after a successful DISCOUNT verification; later taps on the manual discount row
     * skip the verification for the rest of this activity's life.
     */
    protected boolean isFristDiscount = false;// 是否已通过手动折扣权限校验
    /**
     * Set from the member selection result and copied onto orderModel before scan and stored-value
     * payments; removeActivity clears it after success.
     */
    private String memberOpenId = "";// 向服务器中传长交易所需要的 openid
    /**
     * Checked at the top of the confirm handler. Each failure path resets it to false, but after
     * code "030010" it stays true until the countdown finishes.
     */
    private boolean isPaying = false;// 支付中加锁 防止快速点击
    /**
     * Kept so that finish and onDestroy can dismiss the success dialog if it is still showing.
     */
    private SuccessCountDownDialog countDownDialog;
    /**
     * Lets showSuccessDialog run once per attempt. It is set false when the dialog is built and
     * set true again by goPayOrder or orderPaySuc(true), so duplicate success callbacks for one
     * attempt show a single dialog.
     */
    private boolean isShowSucDialog = true;
    /**
     * Request body reused for every order creation; confirmAddHeavyMealOrder clears its details
     * and resets the payment and discount fields each time before filling them.
     */
    protected OrderParams orderParams = new OrderParams();
    /**
     * Message code that makes the handler call requeryCallOrder with the payment order number
     * carried in msg.obj.
     */
    private final int REQUERY = 9999;
    /**
     * Counts failed requeryCallOrder queries. It is reset to 0 only before the timeout-triggered
     * requery, and querying stops once it reaches 3.
     */
    private int count = 0;
    /**
     * These three values are copied from the stored order in loadOrderInfo.
     * confirmAddHeavyMealOrder uses them to decide whether to send only the products still waiting
     * for payment under the parent order number.
     */
    String parentOrderNo;
    protected boolean heavyCreateOrder;
    protected boolean isParentOrder;
    /**
     * Snapshot of the cart taken in updateOrderInfo; whether it is empty decides if getGoodsDisAmt
     * uses cart totals or the stored order's amount.
     */
    protected LinkedList<CartProductModel> cartProductList = new LinkedList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the values are already in place while the base class's
        // onCreate runs.
        useScannerKey = true;
        isSupportA8Scan = true;
        super.onCreate(savedInstanceState);
        HiStatusBar.INSTANCE.setStatusBar(this, false, Color.TRANSPARENT, true);
        binding = ActivityConfirmBinding.inflate(getLayoutInflater());
        // The delegate must exist before loadOrderInfo stores the order on it and before the pay
        // type view receives it.
        delegate = new OldOrderAmtCalcDelegate();
        binding.payTypeView.setDelegate(delegate);
        // Any change of the selected pay type re-runs the full amount refresh, because pay-type
        // and coupon discounts change the displayed amounts.
        binding.payTypeView.setOnSelectPayListener(selected -> {
            // 根据选中的支付类型做出修改
            refreshPayUi();
        });
        // Without a stored order onCreate stops here, with no content view and no cart manager;
        // loadOrderInfo has already scheduled finish.
        if (!loadOrderInfo()) {
            return;
        }
        // Must be set before updateOrderInfo, which reads the cart from it.
        shopCartManager = ShopCartManager.getInstance();

        updateOrderInfo();

        setContentView(binding.getRoot());
    }

    /***
     * 更新订单相关数据
     */
    void updateOrderInfo() {
        // Appends rather than replaces, so each call would add the cart contents again; onCreate
        // calls it once. The delegate then receives the total, the fixed-price amount and the
        // discountable amount.
        cartProductList.addAll(shopCartManager.getProductList());
        delegate.setAmt(getGoodsDisAmt(), getCartFixdAmt(), getCanDiscountAmt());
    }

    private boolean loadOrderInfo() {
        // Looks the order up in the local database by the intent's "_index" id. A missing order
        // shows a toast, finishes the screen after 200 ms and returns false, so onCreate stops.
        actionId = getIntent().getStringExtra("_index");
        delegate.orderModel = SqliteProductManager.getInstance().findOrder(actionId);
        if (delegate.orderModel == null) {
            AppInfoUtils.toast("订单信息有更新，请同步！");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 200);
            return false;
        }
        // Copies the order numbers and the heavy and parent flags into fields that order creation
        // reads later.
        orderParams.setOrderNo(delegate.orderModel.getOrderNo());
        orderParams.setThirdOrderNo(delegate.orderModel.getThirdOrderNo());
        parentOrderNo = delegate.orderModel.getParentOrderNo();
        heavyCreateOrder = delegate.orderModel.isHeavyOrder();
        isParentOrder = delegate.orderModel.isParentOrder();
        // Orders that are not heavy orders set the delegate's formRePay flag.
        if (delegate.orderModel != null && !delegate.orderModel.isHeavyOrder()) {
            delegate.formRePay = true;
        }
        return true;
    }

    /**
     * Service fee from the stored order, or 0 when there is no order; getCartPayAmt adds it to the
     * cart amount.
     */
    protected long getServiceFree() {
        if (delegate.orderModel != null) {
            return delegate.orderModel.serviceFree;
        }
        return 0;
    }

    /***
     * 获取商品总金额
     *
     * @return
     */
    protected long getGoodsDisAmt() {
        // With cart products the total is the cart pay amount plus the service fee; with an empty
        // cart it falls back to the stored order's goods amount.
        if (cartProductList != null && cartProductList.size() > 0) {
            return getCartPayAmt();
        }
        return delegate.orderModel.getGoodsDisAmt();
    }


    /***
     * 所有商品
     *
     * @return
     */
    protected long getCartPayAmt() {
        // Cart pay amount plus the order's service fee, for example 4500 + 300 = 4800.
        return shopCartManager.getPayAmt() + getServiceFree();
    }

    /***
     * 获取可参加优惠的金额数
     *
     * @return
     */
    protected long getCanDiscountAmt() {
        // The service fee joins the discountable amount only when it is positive, a service fee
        // model exists and that model is not fixed-price. getCartFixdAmt adds it in the opposite
        // case, so the fee lands in at most one of the two amounts. Example: discountable 5000
        // with a fee of 300 on a non-fixed model gives 5300.
        long canDiscountAmt = shopCartManager.getCanDiscountAmt();
        if (delegate.orderModel != null && delegate.orderModel.serviceFree > 0
                && delegate.orderModel.serviceFreeModel != null &&
                !delegate.orderModel.serviceFreeModel.isFixedPriceGoods()) {
            canDiscountAmt = canDiscountAmt + delegate.orderModel.serviceFree;
        }

        return canDiscountAmt;
    }

    /**
     * 不可参与优惠的金额数
     *
     * @return
     */
    protected long getCartFixdAmt() {
        // Mirror of getCanDiscountAmt: a positive fee with a fixed-price model goes here, so fixed
        // 1000 plus a fee of 300 gives 1300.
        long noCanDiscountAmt = shopCartManager.getNoCanDiscountAmt();
        if (delegate.orderModel != null && delegate.orderModel.serviceFree > 0
                && delegate.orderModel.serviceFreeModel != null &&
                delegate.orderModel.serviceFreeModel.isFixedPriceGoods()) {
            noCanDiscountAmt = noCanDiscountAmt + delegate.orderModel.serviceFree;
        }
        return noCanDiscountAmt;
    }

    private void refreshPayUi() {
        updateUi();
    }

    /**
     * Re-enables confirm whenever the screen resumes, for example when it returns from a scan
     * screen or an external app.
     */
    @Override
    protected void onResume() {
        binding.confirmPayTv.setEnabled(true);
        super.onResume();
    }

    @Override
    public void onOrderInfo(final OrderModel rspOrderModel) {
        // Posted to the root view so the model swap and the UI refresh run on the UI thread. The
        // response JSON is parsed into a new OrderModel that keeps the raw JSON. If the server
        // reports that the order can no longer be paid, the screen closes instead of showing stale
        // amounts.
        mRootView.post(new Runnable() {
            @Override
            public void run() {
                OrderModel model = ObjectJsonMapper.parseJsonObject(rspOrderModel.getJson(), OrderModel.class);
                model.setJson(rspOrderModel.getJson());
                if (!model.isCanPay()) {
                    toast("支付状态已刷新，请点击桌台再试！");
                    finish();
                    return;
                }
                delegate.orderModel = model;
                updateUi();
            }
        });

    }

    /**
     * Called from initViews right before the first updateUi, so a subclass fills orderParams
     * before any amounts are shown.
     */
    abstract void initOrderParam();

    /***
     * 更新会员优惠ui数据
     */
    private void updateMemberDisUI() {
        // Handles three cases. Mixed recharge pay shows balance plus discount. Plain discount or
        // times-card pay shows the discount type name and amount. Any other case clears the member
        // params from the delegate and hides the row. Whenever the member row is shown, the manual
        // discount row is hidden.
        if (delegate.getMemPayParams() != null) {
            if (delegate.getMemPayParams().isMixRechargePay()) {
                binding.memberDisRl.setVisibility(View.VISIBLE);
                binding.manualDisRl.setVisibility(View.GONE);
                binding.memberDisNameTv.setText("会员优惠\\余额：");
                binding.memberDisAmtTv.setText("-" + StringHelp.formatSymbolMoneyFen(delegate.getVIPBalanceAndDiscountAmt()));
            } else {
                if (delegate.getMemPayParams().isUseDicount() || delegate.getMemPayParams().isTimesCardPay()) {
                    binding.memberDisRl.setVisibility(View.VISIBLE);
                    binding.manualDisRl.setVisibility(View.GONE);

                    binding.memberDisNameTv.setText(delegate.getMemPayParams().getDiscontTypeName());
                    binding.memberDisAmtTv.setText("-" + StringHelp.formatSymbolMoneyFen(delegate.getVipDisCountAmt()));
                    binding.manualDisRl.setVisibility(View.GONE);
                } else {
                    delegate.setMemPayParams(null);
                    binding.memberDisRl.setVisibility(View.GONE);
                }
            }
        } else {
            delegate.setMemPayParams(null);
            binding.memberDisRl.setVisibility(View.GONE);
        }

    }

    /***
     * 支付完成后显示的订单完成状态UI
     *
     * @param changeAmt 待支付金额，小于0时为找零金额
     */
    private void showDoneOrderInfo(long changeAmt) {

        // The label joins the member discount and the cashier discount names with a space, and the
        // amount is their sum; member 200 plus order discount 300 shows 500. With neither, the row
        // is hidden and the label falls back to its default text.
        StringBuffer disCountName = new StringBuffer();
        long disCountAmt = 0;
        if (delegate.orderModel.getTotalMemberDiscountAmt() > 0) {
            disCountName.append("会员总优惠");
            disCountAmt = disCountAmt + delegate.orderModel.getTotalMemberDiscountAmt();
        }
        if (disCountName.length() > 0) {
            disCountName.append(" ");
        }
        if (delegate.orderModel.getFullOrderDisAmt() > 0) {
            disCountName.append(delegate.orderModel.getCashierDisName());
            disCountAmt = disCountAmt + delegate.orderModel.getFullOrderDisAmt();
        }

        binding.disAmtNameTv.setText(disCountName.length() > 0 ? disCountName.toString() : "订单折扣");
        binding.disAmtTv.setText(StringHelp.formatSymbolMoneyFen(disCountAmt));
        if (disCountAmt > 0) {
            binding.disAmtRl.setVisibility(View.VISIBLE);
        } else {
            binding.disAmtRl.setVisibility(View.GONE);
        }

        binding.payAmtTv.setText(StringHelp.formatSymbolMoneyFen(delegate.orderModel.getGoodsDisAmt()));
        // Nothing is left to pay, so the real pay amount shows 0 and the pay controls give way to
        // the done button.
        binding.realPayAmtTv.setText(StringHelp.formatSymbolMoneyFen(0));

        binding.manualDisRl.setVisibility(View.GONE);
        binding.selectDisBtnTv.setVisibility(View.GONE);
        binding.selectDisBtnTv.setVisibility(View.GONE);
        binding.doneOrderBtn.setVisibility(View.VISIBLE);
        binding.cancePayTv.setVisibility(View.GONE);
        binding.confirmPayTv.setVisibility(View.GONE);
        payView.setVisibility(View.GONE);
        // A negative changeAmt means overpayment: a changeAmt of -500 is shown as change of the
        // formatted 500.
        if (changeAmt < 0) {
            String showChange = StringHelp.formatSymbolMoneyFen(-changeAmt);
            binding.doneOrderBtn.setText("完成订单（找零 " + showChange + "）");
        } else {
            binding.doneOrderBtn.setText("完成订单");
        }


    }

    /***
     * 更新页面所需的数据
     * 会员优惠、手动优惠、活动优惠、支付优惠、待支付金额等显示都在这里统一刷新
     */
    private void updateUi() {
        // After onDestroy the delegate is null, so callbacks that arrive late do nothing here.
        if (delegate == null) {
            return;
        }
        // 更新支付金额相关数据
        delegate.upgradeAmt();

        // 更新支付选项卡
        payView.showPayType();

        // These defaults apply when no order exists yet: remaining 0 and no multi-pay, so the done
        // screen is not chosen.
        long remainAmt = 0;
        boolean isCanPayMulit = false;
        long totalPayAmt = 0;
        if (delegate.orderModel != null) {
            // Registers this screen for server pushes about this order number; onOrderInfo then
            // replaces the model and refreshes.
            OrderManager.getInstance().setOnOrderListener(this);
            OrderManager.getInstance().setListenerOrderId(delegate.orderModel.getOrderNoStr());
            binding.orderCreateTv.setText(delegate.orderModel.getCrtTmStr());
            binding.deskNameTv.setText(delegate.orderModel.isHeavyOrder() ? delegate.orderModel.getDeskName() : delegate.orderModel.getOrderNoStr());
            isCanPayMulit = CartHelps.isCanNewPayType(delegate.orderModel);
            totalPayAmt = delegate.orderModel.getMultiTotalPayAmt();
            // Amount still waiting to be paid across the multi-pay records; zero or less means the
            // order is fully paid or overpaid.
            remainAmt = ExtendOrderModelObject.INSTANCE.getMultiWaitPayAmt(delegate.orderModel, 0);
        }

        // The total paid so far is shown in gray, followed by the deposit and whether it already
        // counts toward the received amount.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (totalPayAmt > 0) {
            ssb.append(StringHelp.formatSymbolMoneyFen(totalPayAmt));
            ssb.setSpan(new ForegroundColorSpan(Color.GRAY), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (delegate.orderModel.getOrderDepositAmt() > 0) {
            ssb.append("  押金" + StringHelp.formatSymbolMoneyFen(delegate.orderModel.getOrderDepositAmt())
                    + (delegate.orderModel.depositAmtUsePay ? "已抵实收" : "未抵实收"));
        }

        if (ssb.length() > 0) {
            binding.totalPayAmtTv.setText(ssb);
            binding.totalPayAmtRl.setVisibility(View.VISIBLE);
        } else {
            binding.totalPayAmtRl.setVisibility(View.GONE);
        }

        // Once a multi-pay order has a payment record, the member selector becomes invisible.
        if (delegate.orderModel.isPayTypeMultiPay() && delegate.orderModel.getPayRecordList().size() > 0) {
            binding.selectMemberLl.setVisibility(View.INVISIBLE);
        }

        // A multi-pay order with nothing left to pay switches to the done-order layout and skips
        // the rest of the refresh.
        if (isCanPayMulit && remainAmt <= 0) {
            showDoneOrderInfo(remainAmt);
            return;
        }

        binding.disountNameTv.setText("");
        binding.payTypeView.setVisibility(View.VISIBLE);
        binding.doneOrderBtn.setVisibility(View.GONE);
        binding.cancePayTv.setVisibility(View.VISIBLE);
        binding.confirmPayTv.setVisibility(View.VISIBLE);

        if (delegate.orderModel != null) {
            orderParams.setOrderNo(delegate.orderModel.getOrderNo());
            binding.paybigIv.setVisibility(View.VISIBLE);
            // 显示会员优惠信息
            updateMemberDisUI();
            // Desk business orders show the manual discount controls until the heavy order has
            // been confirmed with the server; after that the controls are hidden.
            if (isDeskBusi) {
                binding.manualDisRl.setVisibility(delegate.isHeavyConfirmedOrder() ? View.GONE : View.VISIBLE);
                binding.disountNameTv.setVisibility(delegate.isHeavyConfirmedOrder() ? View.GONE : View.VISIBLE);
                binding.selectDisBtnTv.setVisibility(delegate.isHeavyConfirmedOrder() ? View.GONE : View.VISIBLE);
                if (delegate.getDiscountItemModel() != null) {
                    binding.disountNameTv.setText(delegate.getDiscountItemModel().getDisName());
                }
            } else {
                binding.manualDisRl.setVisibility(View.GONE);
                binding.disountNameTv.setVisibility(View.GONE);
                binding.selectDisBtnTv.setVisibility(View.GONE);
            }
        } else {
            // Without an order, a selected preset discount shows its name with a zero manual
            // amount; otherwise the discount fields are cleared and the select button is shown.
            binding.paybigIv.setVisibility(View.GONE);
            if (delegate.getDiscountItemModel() != null) {
                binding.manualDisAmtTv.setText(StringHelp.formatSymbolMoneyFenWithAdd(0));
                binding.disountNameTv.setText(delegate.getDiscountItemModel().getDisName());
                binding.disountNameTv.setVisibility(View.VISIBLE);
            } else {
                delegate.getManualOrderDiscountAmt();
                binding.orderCreateTv.setText("");
                binding.disountNameTv.setVisibility(View.VISIBLE);
                binding.disountNameTv.setText("");
                binding.selectDisBtnTv.setVisibility(View.VISIBLE);
            }
        }

        // payName starts empty, so the coupon branch alone decides whether the payment-discount
        // row is shown and which pay name it carries.
        String payName = "";
        long expPayAmt = 0;
        if (TextUtils.isEmpty(payName)) {
            // 支付优惠依赖选中对应的优惠券
            if (delegate.getExtPayModel() != null) {
                expPayAmt = delegate.getCouponActlAmt();
                // 更新支付优惠UI显示
                payName = delegate.getExtPayModel().getPayName();
            }
        }

        if (!TextUtils.isEmpty(payName)) {
            binding.extPayRl.setVisibility(View.VISIBLE);
        } else {
            binding.extPayRl.setVisibility(View.GONE);
        }


        XLog.i("下单：    realPayAmt ： " + 0 + "  getMPayAmt  " + delegate.needPayAmt);
        XLog.i("下单：    disAmt ： " + 0 + "  getShowTotalDisAmt  " + delegate.showTotalDisAmt);
        XLog.i("下单：    expPayAmt ： " + expPayAmt + "  getExtraPayAmt  " + delegate.extraPayAmt);

        // Final display values are read from the delegate after upgradeAmt has recomputed them.
        long realPayAmt = delegate.needPayAmt;
        long disAmt = delegate.showTotalDisAmt;
        long extPayAmt = delegate.extraPayAmt;
        long payAmt = delegate.getOriginAmt();
        long inAmt = delegate.getManualOrderDiscountAmt();

        // The amount due is never shown below 0 and the discount never above the original amount;
        // a 1200 discount on a 1000 order is shown as 1000.
        realPayAmt = realPayAmt < 0 ? 0 : realPayAmt;
        disAmt = disAmt >= payAmt ? payAmt : disAmt;

        binding.manualDisAmtTv.setText(StringHelp.formatSymbolMoneyFenWithAdd(inAmt));
        binding.payAmtTv.setText(StringHelp.formatSymbolMoneyFen(payAmt));
        binding.disAmtTv.setText(StringHelp.formatSymbolMoneyFenWithAdd(disAmt));
        binding.realPayAmtTv.setText(StringHelp.formatSymbolMoneyFen(realPayAmt));
        binding.extPayAmtTv.setText(StringHelp.formatSymbolMoneyFen(extPayAmt));

        binding.extPayTitleTv.setText(payName);

        // 信用待支付的非堂食订单 不显示手动优惠按钮
        if (delegate.orderModel != null && delegate.orderModel.isCreditPayWait() && !delegate.orderModel.isHeavyOrder()) {
            binding.manualDisRl.setVisibility(View.GONE);
            binding.selectDisBtnTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {
        // payView is assigned here and updateUi calls payView.showPayType, so updateUi must not
        // run before this method.
        orderParams.setPreOrder(false);
        setTitle("结账");
        payView = binding.payTypeView;
        binding.disountNameTv.setOnClickListener(this);
        binding.backIv.setOnClickListener(this);
        binding.selectMemberLl.setOnClickListener(this);
        binding.memberImgIv.setVisibility(View.GONE);
        binding.selectMemberLl.setSelected(false);
        binding.selectDisBtnTv.setOnClickListener(this);
        binding.cancePayTv.setOnClickListener(this);
        binding.confirmPayTv.setOnClickListener(this);
        binding.doneOrderBtn.setOnClickListener(this);
        binding.selectMemberLl.setVisibility(View.VISIBLE);
        // REQUERY messages carry the payment order number in obj and lead to another
        // requeryCallOrder call.
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == REQUERY) {
                    String payOrderNo = (String) msg.obj;
                    requeryCallOrder(payOrderNo);
                }
            }
        };
        // 非多重支付的订单直接开始轮询支付结果
        if (delegate.orderModel != null) {
            // Single-pay orders start polling at once, and a success callback closes the progress
            // dialog and runs orderPaySuc(false). Multi-pay orders start polling only when a
            // payment is sent.
            if (!delegate.orderModel.isPayTypeMultiPay()) {
                PayQueryManager.getInstance().setModel(delegate.orderModel, this, null);
                PayQueryManager.getInstance().setOnPayQueryListener(new PayQueryManager.OnPayQueryListener() {
                    @Override
                    public void onPaySuccess(OrderModel model) {
                        ActivityManager.getInstance().dismissDialog();
                        orderPaySuc(false);
                    }

                    @Override
                    public void onSendQueryRsp(boolean isSListener, String msg) {
                        AppInfoUtils.toast("刷新成功");
                    }
                });
                PayQueryManager.getInstance().startQuery();
            }
        }

        binding.manualDisRl.setOnClickListener(this);
        // Subclass parameters are filled before the first refresh. The pay type view then gets
        // hasRecord, which is true unless a multi-pay order already has payment records.
        initOrderParam();
        updateUi();
        boolean hasRecord = delegate.orderModel == null || !delegate.orderModel.isPayTypeMultiPay()|| delegate.orderModel.getPayRecordList().size() <= 0;
        payView.initData(hasRecord);
    }

    /**
     * 会员支付结算
     *
     * @param params
     */
    protected void saasPayMember(final VipPayParams params) {
        // Blocks further confirm taps while the member payment runs. On success the order is
        // finished. On failure the message is shown; for code "030010" the lock stays on and the
        // RECHARGE_EFFECTIVE_TIME countdown starts, otherwise the lock is released. The confirm
        // button is re-enabled in every case.
        isPaying = true;
        ActivityManager.getInstance().saasPayMember(params, delegate.orderModel, new Callback<HttpStatus>() {
            @Override
            public void onCallback(boolean success, String msg, HttpStatus data) {
                ActivityManager.getInstance().dismissDialog();
                if (data.success) {
                    orderPaySuc(false);
                    isPaying = false;
                } else {
                    AppInfoUtils.toast(data.msg);
                    if ("030010".equals(data.code)) {
                        setCountDown(true);
                    } else {
                        isPaying = false;
                    }
                    ActivityManager.getInstance().handleHttpError(data);
                }
                binding.confirmPayTv.setEnabled(true);
            }
        });
    }

    /***
     * 清空所有会员信息
     *
     */
    private void hideMemberImg() {
        // Resets the member selector to its unselected look; the delegate's member params are left
        // unchanged here.
        binding.memberImgIv.setVisibility(View.GONE);
        binding.selectMemberTv.setText("选择会员");
        binding.selectMemberLl.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.backIv) {
            onBackAction();
        } else if (id == R.id.selectMemberLl) {
            // Member selection needs a positive amount before member discounts. With no order yet,
            // the order is created first with isSumbitMember true, and that callback opens
            // QueryMemberActivity. With an order, getOrderInfo(true) re-checks it and passes
            // control to handlerOrder(true).
            if (ClickUtils.isFastDoubleClick()) return;
            if (delegate != null) {
                if (delegate.mPayAmtNoVip <= 0) {
                    AppInfoUtils.toast("0元不能选择会员优惠！！！");
                    return;
                }

                if (delegate.orderModel == null) {
                    boolean isCustomMealCode = LoginCtrl.getInstance().getUserModel().isCustomMealCode();
                    if (isCustomMealCode) {
                        inputMealCode(isCustomMealCode, false, true);
                    } else {
                        createOrder(true);
                    }
                } else {
                    getOrderInfo(true);
                }
            }
        } else if (id == R.id.manualDisRl) {
            if (ClickUtils.isFastDoubleClick()) return;
            // The manual discount needs one DISCOUNT permission check; a success is remembered in
            // isFristDiscount.
            if (isFristDiscount) {
                showManualDisDialog();
            } else {
                ActivityManager.getInstance().verifyMenuAction(VerifyAction.DISCOUNT, new OnVerifyActionListener() {
                    @Override
                    public void onVerifyAction(boolean success, String msg, VerifyMenuModel data) {
                        if (success) {
                            isFristDiscount = true;
                            showManualDisDialog();
                        } else {
                            AppInfoUtils.toast(msg);
                        }
                    }
                });
            }
        } else if (id == R.id.disountNameTv || id == R.id.selectDisBtnTv) {
            if (ClickUtils.isFastDoubleClick()) return;
            // Choosing a preset discount drops any coupon pay type and any free-pay selection, so
            // those must be chosen again. The selected item then resets the delegate amounts from
            // the cart before the refresh.
            delegate.setCouponPayType(null);
            if (delegate.isFreePay()) {
                delegate.setFreePay(false);
                delegate.setSelectPayType("");
            }
            DialogUtils.showDiscountDialog(this, delegate.getOriginAmt(), delegate.getDiscountItemModel(), new SelectDiscontDialog.OnSelectDiscount() {
                @Override
                public void selectDisCount(DiscountItemModel itemModel) {
                    delegate.setDiscountItemModel(itemModel);
                    delegate.setAmt(getGoodsDisAmt(), getCartFixdAmt(), getCanDiscountAmt());
                    XLog.i("  折扣键位  ： AMT " + delegate.getDiscountItemModelAmt());

                    updateUi();
                }
            });
        } else if (id == R.id.cancePayTv) {
            finish();
        } else if (id == R.id.doneOrderBtn) {
            // Completes a fully paid multi-pay order with the overpayment check and the
            // confirmation dialog enabled.
            alertMulitOrderDone(true, true);
        } else if (id == R.id.confirmPayTv) {
            XLog.i("isPaying=" + isPaying + "  payType  : " + delegate.getSelectPayType());
            // Taps are ignored while a payment is in progress.
            if (isPaying) return;
            // 先校验是否选中了支付方式
            if (TextUtils.isEmpty(delegate.getSelectPayType())) {
                // 全额优惠券可以直接支付
                if (delegate.getExtPayModel() != null && delegate.needPayAmt == 0) {
                    // A coupon covering the whole amount (needPayAmt of 0) becomes the pay type
                    // itself; if it has no pay id, the cashier still has to choose one.
                    delegate.setSelectPayType(delegate.getExtPayModel().getPayId());
                    if (TextUtils.isEmpty(delegate.getSelectPayType())) {
                        AppInfoUtils.toast("请选择支付方式！！！");
                        isPaying = false;
                        return;
                    }
                } else {
                    AppInfoUtils.toast("请选择支付方式！！！");
                    isPaying = false;
                    return;
                }
            }

            // Card payment requires the external card app to be installed, and callMerchantId is
            // cleared so submitToPay fetches the merchant number again. The "account" type stops
            // here without paying.
            String payType = delegate.getSelectPayType();
            switch (payType) {
                case "BRUSHCARD":
                    // 支付之前先检测富掌柜
                    boolean installed = AppUtils.isAppInstalled(BaseConfirmOrderActivity.this, "com.talvatia.pay.fzgpos");
                    if (installed) {
                        callMerchantId = "";
                    } else {
                        AppInfoUtils.toast("请至应用市场下载安装富友富掌柜");
                        isPaying = false;
                        return;
                    }
                    break;
                case "account":
                    return;
                default:
                    break;
            }
            // 去支付
            submitToPay();
        }
    }

    /***
     * 完成订单
     */
    protected void alertMulitOrderDone(boolean isFix, boolean isShowAlert) {

        // remainAmt is the amount still to pay. A deposit counts only when it has not already been
        // used as payment; for example, a 2000 deposit that was not offset must be refunded first.
        final long remainAmt = ExtendOrderModelObject.INSTANCE.getMultiWaitPayAmt(delegate.orderModel, 0);
        final long depositAmt = delegate.orderModel.depositAmtUsePay ? 0 : delegate.orderModel.getOrderDepositAmt();
        boolean hasDesposit = depositAmt > 0;
        OrderPayModel depositRecore = null;
        if (hasDesposit) {
            for (OrderPayModel payModel : delegate.orderModel.getPayRecordList()) {
                if (payModel.isDeposit()) {
                    depositRecore = payModel;
                    break;
                }
            }
        }
        XLog.d(TAG + " 订单完成 orderNo=" + delegate.orderModel.getOrderNoStr() + " wipeZeroAmt=" + remainAmt + " hasRefundDeposit=" + hasDesposit + " orderDepositAmt=" + depositAmt + " depositPayModel=" + depositRecore);

        // An unrefunded deposit blocks completion. The user is told to refund it, or is warned
        // when no deposit record exists, and the order is not submitted.
        if (hasDesposit) {
            ActivityManager.getInstance().dismissDialog();
            if (depositRecore == null) {
                AppInfoUtils.toast("完成订单异常，未找到订单押金记录！");
            } else {
                String alertRefundMsg = "您有 " + StringHelp.formatSymbolMoneyFen(depositAmt) + " 元押金未退款，请在收银机退押金！";
                DialogUtils.showAlert(BaseConfirmOrderActivity.this, alertRefundMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        } else if (isFix && remainAmt < 0) {
            String changeAmtMsg = StringHelp.formatSymbolMoneyFen(Math.abs(-remainAmt));
            String alertMsg = "当前支付金额已超出(找零金额：" + changeAmtMsg + ")，确定不找零结账?（如需退款，请在收银机上操作）";
            ActivityManager.getInstance().dismissDialog();
            DialogUtils.showWarnDialog(BaseConfirmOrderActivity.this, "温馨提示", alertMsg, "确认结账", "先去退款", null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            sumbitMulitOrderDone(remainAmt);
                        }
                    });
        } else {
            // Otherwise the order is submitted, after a confirmation dialog when isShowAlert is
            // true.
            if (isShowAlert) {
                DialogUtils.showWarnDialog(this, "是否完成订单？",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                sumbitMulitOrderDone(remainAmt);
                            }
                        });
            } else {
                sumbitMulitOrderDone(remainAmt);
            }
        }
    }

    /**
     * 提交多重支付订单完成
     *
     * @param remainAmt
     */
    private void sumbitMulitOrderDone(long remainAmt) {
        // remainAmt is sent with the completion request. On success the local order state is set
        // to "05" before orderPaySuc(true); on failure only the message is shown.
        DataManager.getInstance().orderPayTypeMultiComplete(true, delegate.orderModel, remainAmt, new OnDataListener() {
            @Override
            public void callBack(HttpStatus rsp) {
                if (rsp.success) {
                    delegate.orderModel.setOrderState("05");
                    orderPaySuc(true);
                } else {
                    toast(rsp.msg);
                }
            }
        });
    }


    /**
     * 去支付
     */
    private void submitToPay() {
        // With an existing order, card payments fetch the merchant number first and other pay
        // types re-check the order; both paths later reach goPayOrder or handlerOrder. Without an
        // order, one is created, after asking for a meal code when the merchant uses custom codes.
        if (delegate.orderModel != null) {
            ActivityManager.getInstance().showDialog();
            if ("BRUSHCARD".equals(delegate.getSelectPayType())) {
                getFzgMerchantId();
            } else {
                getOrderInfo();
            }
        } else {
            boolean isCustomMealCode = LoginCtrl.getInstance().getUserModel().isCustomMealCode();
            if (isCustomMealCode) {
                inputMealCode(isCustomMealCode, false, false);
            } else {
                createOrder();
            }
        }
    }

    /**
     * Called by getOrderInfo when a member is being chosen, when no member params are set or when
     * no pay type is selected; the progress dialog is still showing at that point.
     */
    abstract void handlerOrder(boolean isSumbitMember);


    /***
     * 显示手动 对话框
     */
    private void showManualDisDialog() {
        // The dialog's starting values depend on the order. A confirmed heavy order starts from
        // its stored discounted amount and cashier discount. Otherwise disNum 100 means no
        // discount yet, and disAmt is the discountable part of the current amount; an original of
        // 10000 with 1000 not discountable and no manual discount gives 9000.
        ManualDisModel disModel = new ManualDisModel();
        delegate.setCouponPayType(null);
        if (delegate.isFreePay()) {
            delegate.setFreePay(false);
            delegate.setSelectPayType("");
        }
        if (delegate.orderModel != null && delegate.orderModel.isHeavyOrder()) {
            disModel.orderAmt = delegate.isHeavyConfirmedOrder() ? delegate.orderModel.getOrderDisAmt() : delegate.getOriginAmt();
            disModel.noDisAmt = delegate.getNoCanDisOrderAmt();
            if (delegate.isHeavyConfirmedOrder()) {
                disModel.disAmt = delegate.payAmtNoVipAndCouponPay;
                disModel.disNum = delegate.orderModel.getCashierDiscount();
            } else {
                disModel.disNum = delegate.getManualOrderDiscountAmt() != 0 ? delegate.getManualOrderDiscountNum() : 100;
                disModel.disAmt = (delegate.getManualOrderDiscountAmt() == 0 ? delegate.getOriginAmt() : delegate.payAmtNoVipAndCouponPay) - delegate.getNoCanDisOrderAmt();
            }

        } else {
            disModel.orderAmt = delegate.getOriginAmt();
            disModel.noDisAmt = delegate.getNoCanDisOrderAmt();
            disModel.disNum = delegate.getManualOrderDiscountAmt() != 0 ? delegate.getManualOrderDiscountNum() : 100;
            disModel.disAmt = (delegate.getManualOrderDiscountAmt() == 0 ? delegate.getOriginAmt() : delegate.payAmtNoVipAndCouponPay) - delegate.getNoCanDisOrderAmt();
        }

        DialogUtils.showManualDisDialog(getActivity(), disModel, new ManualDiscontDialog.ManualDisContentListener() {
            @Override
            public void manualDiscount(long discountAmt, double disCountRatio) {
                XLog.i("  手动打折 结果 ：discountAmt  ： " + discountAmt + "  disCountRatio ：" + disCountRatio);
                // Applying a manual discount replaces any preset discount and clears the cart's
                // no-discount list, then notifies the cart. It then recomputes the amounts and
                // drops the member params, which hides the member discount row on refresh.
                delegate.setDiscountItemModel(null);
                shopCartManager.getNoDiscountList().clear();
                shopCartManager.notifyChange();
                delegate.setManualDiscountInfo(discountAmt, disCountRatio);
                delegate.setDiscountItemModel(null);
                delegate.setAmt(getGoodsDisAmt(), getCartFixdAmt(), getCanDiscountAmt());
                delegate.setMemPayParams(null);

                updateUi();
            }
        });
    }


    private void getFzgMerchantId() {
        // Opens the external app for the merchant number; onActivityResult with request code 5
        // continues by fetching a key and then calling getOrderInfo.
        ActivityManager.getInstance().showDialog();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.talvatia.pay.fzgpos", "com.talvatia.pay.fzgpos.support.PosSupportActivity"));
        // 交易类型 5：获取商户号
        String transName = TransType.Utils.GetName(5);
        intent.putExtra("transType", 5);
        intent.putExtra("transName", transName);
        intent.putExtra("version", "1.2.0");
        startActivityForResult(intent, 5);
    }


    private void getOrderInfo() {
        getOrderInfo(false);
    }

    /***
     * 获取订单最新信息 如果是卡券  备注等相关信息 在这里面添加补充
     */
    private void getOrderInfo(final boolean isSumbitMember) {
        // Fetches the order by action id and compares its order number, detail count and goods
        // amount with the local copy. Any difference sends the user back to the main screen to
        // order again.
        DataManager.getInstance().getOrderInfo(null, delegate.orderModel.getActionId(), false, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> rsp) {
                if (rsp.success) {
                    OrderModel orderModel = rsp.obj;
                    if (delegate == null || delegate.orderModel == null ||
                            delegate.orderModel.getOrderNo() != orderModel.getOrderNo()
                            || delegate.orderModel.getDetailList().size() != orderModel.getDetailList().size()
                            || orderModel.getGoodsDisAmt() != delegate.orderModel.getGoodsDisAmt()
                    ) {
                        toast("订单信息发生变化，请重新下单");
                        ActivityManager.getInstance().dismissDialog();
                        backMainActivity(false);
                        return;
                    } else {
                        // The handlerOrder branch returns before the dismiss below, leaving the
                        // progress dialog to the subclass; the goPayOrder branch falls through to
                        // it.
                        if (delegate == null || isSumbitMember || delegate.getMemPayParams() == null || TextUtils.isEmpty(delegate.getSelectPayType())) {
                            handlerOrder(isSumbitMember);
                            return;
                        } else {
                            goPayOrder();
                        }
                    }
                } else {
                    // A failed fetch releases the payment lock so confirm can be tapped again.
                    isPaying = false;
                    toast(rsp.msg);
                }
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Called with true when the success dialog closes after a finished payment, and with false
     * when getOrderInfo finds that the order changed.
     */
    abstract void backMainActivity(boolean hasSuc);
    private void startCallPay(String payOrderNo) {
        // An empty payment order number aborts and only closes the progress dialog. The charge
        // amount is the order's cashier discount amount as a string, and the order number is sent
        // upper-cased.
        if (TextUtils.isEmpty(payOrderNo)) {
            ActivityManager.getInstance().dismissDialog();
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.talvatia.pay.fzgpos", "com.talvatia.pay.fzgpos.support.PosSupportActivity"));
        // 交易类型 21：银行卡消费
        String transName = TransType.Utils.GetName(21);
        intent.putExtra("transType", 21);
        intent.putExtra("transName", transName);
        intent.putExtra("amount", "" + delegate.orderModel.getCashierDisAmt());
        intent.putExtra("orderNumber", payOrderNo.toUpperCase());
        intent.putExtra("version", "1.2.0");
        startActivityForResult(intent, 21);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Member result: loads the avatar and name, and keeps the query content as a tag for the
        // next member query. It also stores the openid on the order. The params are kept only when
        // they carry a discount, mixed recharge pay or times-card pay. A cancelled result still
        // refreshes the UI.
        if (requestCode == MEMBER_DISCOUNT) {
            if (resultCode == RESULT_OK) {
                VipPayParams payParams = (VipPayParams) data.getSerializableExtra(INTENT_MEMBER);

                if (payParams != null) {

                    GlideHelp.requestManager().load(payParams.memberHeadUrl).placeholder(R.mipmap.default_head).circleCrop().dontAnimate().into(binding.memberImgIv);
                    binding.memberImgIv.setVisibility(View.VISIBLE);
                    binding.selectMemberLl.setSelected(true);
                    binding.selectMemberTv.setTag(payParams.tmQueryMemberContent);
                    binding.selectMemberTv.setText(TextUtils.isEmpty(payParams.memberName) ? "选择会员" : payParams.memberName);
                    // 设置openId 用于储值消费结算传值
                    memberOpenId = payParams.getOpenId();
                    delegate.orderModel.setOpenid(memberOpenId);
                    if (payParams.isUseDicount() || payParams.isMixRechargePay() || payParams.isTimesCardPay()) {

                        delegate.setMemPayParams(payParams);
                    } else {
                        delegate.setMemPayParams(null);
                    }

                } else {
                    delegate.setMemPayParams(null);
                }
            }

            updateUi();
            ActivityManager.getInstance().dismissDialog();
            return;
        } else if (requestCode == 1) {
            updateUi();
            boolean isDismiss = false;
            if (resultCode == RESULT_OK && data != null) {
                String scanResult = data.getStringExtra("SCAN_RESULT");
                if (!TextUtils.isEmpty(scanResult)) {

                    // 用于储值消费传值
                    if (delegate.getMemPayParams() != null) {
                        delegate.getMemPayParams().setBarCode(scanResult);
                        saasPayMember(delegate.getMemPayParams());
                        return;
                    } else {
                        if (!TextUtils.isEmpty(memberOpenId)) {
                            delegate.orderModel.setOpenid(memberOpenId);
                        }
                        PayQueryManager.getInstance().onScannerResult(scanResult);
                    }
                } else {
                    isDismiss = true;
                }
            } else {
                isDismiss = true;
            }
            if (isDismiss) {
                ActivityManager.getInstance().dismissDialog();
            }
            return;
        } else if (requestCode == 21) {
            ActivityManager.getInstance().dismissDialog();
        }

        if (data == null) return;
        String reason = data.getStringExtra("reason");
        Log.d(TAG, "onActivityResult: reason=" + reason);
        // A reason containing the timeout text is only reported for the merchant-number request.
        // For a card charge it instead re-queries the payment by order number, up to three times
        // through requeryCallOrder.
        if (resultCode != RESULT_OK) {
            if (reason != null && reason.contains("超时")) {
                if (requestCode == 5) {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(reason);
                } else {
                    count = 0;
                    ActivityManager.getInstance().showDialog();
                    requeryCallOrder("" + delegate.orderModel.getOrderNo());
                }
            } else {
                if (requestCode == 5) {
                    ActivityManager.getInstance().dismissDialog();
                }
                AppInfoUtils.toast(reason);
            }
        } else if (requestCode == 5) {
            // The merchant number is read from the "merchantld" extra. With a value, the key is
            // fetched before the order is re-checked; an empty value aborts with a toast.
            callMerchantId = (String) data.getExtras().get("merchantld");
            if (!TextUtils.isEmpty(callMerchantId)) {
                UserLoginManager.INSTANCE.getKeyNoCheck(new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus rsp) {
                        XLog.d("getkey:" + rsp.msg);
                        if (rsp.success) {
                            getOrderInfo();
                        } else {
                            AppInfoUtils.toast("获取秘钥失败");
                            ActivityManager.getInstance().dismissDialog();
                        }
                    }
                });
            } else {
                ActivityManager.getInstance().dismissDialog();
                AppInfoUtils.toast("获取商户号为空，请重试");
            }
        } else {
            // A successful card charge starts pay-result polling after 500 ms, and
            // PayQueryManager's listener then completes the order.
            ActivityManager.getInstance().showDialog();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PayQueryManager.getInstance().startQuery();
                }
            }, 500);
        }
    }

    private void requeryCallOrder(String payOrderNo) {
        // Each failure increments count and posts a REQUERY message while count is below 3.
        // Starting from 0, that allows at most three queries before the failure toast. A
        // successful query finishes the order.
        if (TextUtils.isEmpty(payOrderNo)) {
            ActivityManager.getInstance().dismissDialog();
            return;
        }
        ActivityManager.getInstance().queryCallPayOrder(payOrderNo, new Callback<HttpStatus>() {
            @Override
            public void onCallback(boolean success, String msg, HttpStatus data) {
                if (success) {
                    ActivityManager.getInstance().dismissDialog();
                    orderPaySuc(false);
                } else {
                    count++;
                    if (count < 3) {
                        Message message = new Message();
                        message.obj = payOrderNo;
                        message.what = REQUERY;
                        handler.sendMessage(message);
                    } else {
                        ActivityManager.getInstance().dismissDialog();
                        AppInfoUtils.toast("支付失败，请重新支付");
                    }
                }
            }
        });
    }

    protected void createOrder() {
        createOrder(false);
    }

    /***
     * 生成订单
     */
    protected void createOrder(boolean isSumbitMember) {
        // Shows progress and records the non-discountable amount, then builds and sends the order
        // with no sub-order.
        ActivityManager.getInstance().showDialog();
        if (delegate != null) {
            orderParams.setNotInDiscountAmt(delegate.getNoCanDisOrderAmt());
        } else {
            XLog.i("   delegate  == null ");
        }
        confirmAddHeavyMealOrder(null, isSumbitMember);
    }

    protected void confirmAddHeavyMealOrder(OrderModel subos, boolean isSumbitMember) {
        // Details are cleared first because orderParams is reused between attempts.
        orderParams.detailList.clear();
        long inAmt;
        // With a sub-order, a heavy order created under a parent sends only the products still
        // waiting for payment, under parentOrderNo; other sub-orders copy the confirmed order's
        // products. Without one, the cart products are sent and inAmt is the original amount.
        if (subos != null) {
            inAmt = subos.isHeavyOrder() ? delegate.getOriginAmt() : delegate.orderModel.getOrderDisAmt();
            if (subos.isHeavyOrder() && heavyCreateOrder && isParentOrder) {
                if (delegate.orderModel == null) {
                    AppInfoUtils.toast("请返回桌台重新支付！");
                    return;
                } else {
                    List<CartProductModel> payAddProducts = CartHelps.getWaitPayProductList(cartProductList);
                    if (payAddProducts.size() < 1) {
                        AppInfoUtils.toast("商品为空，请返回桌台重新支付！");
                        return;
                    }
                    CartHelps.orderProductToParams(false, true, null, delegate.orderModel, payAddProducts, orderParams);
                    orderParams.setParentOrderNo(parentOrderNo);
                }
            } else {
                CartHelps.confirmOrderProductToParams(delegate.orderModel, orderParams);
            }

        } else {
            inAmt = delegate.getOriginAmt();
            CartHelps.orderProductToParams(cartProductList, orderParams);
        }
        XLog.i(" confirmAddHeavyMealOrder  inAmt  : " + inAmt + "  payAmtNoVipAndCouponPay :  "
                + delegate.payAmtNoVipAndCouponPay + "   mPayAmtNoVip :  "
                + delegate.mPayAmtNoVip + "  delegate.isHeavyConfirmedOrder : " + delegate.isHeavyConfirmedOrder());
        //支付优惠
        orderParams.setGroupPayReqData(null);
        // Every payment and discount field is reset so values from a previous attempt do not carry
        // over; a cashier discount of 100 means no discount.
        orderParams.setPayTypeExtra("");
        orderParams.setPayType(delegate.getSelectPayType());
        orderParams.setPayAmtExtra(0L);
        orderParams.getCashierDisList().clear();
        orderParams.setCashierDiscount(100.0d);
        orderParams.setWipeZeroAmt(0L);
        orderParams.setNotInDiscountAmt(delegate.getNoCanDisOrderAmt());
        orderParams.setCashierDisAmt(delegate.payAmtNoVipAndCouponPay);
        CartHelps.addOrderParams(delegate.orderModel, orderParams);
        if (delegate.getDiscountItemModel() != null) {
            // A preset discount is sent only when it changed the amount or the heavy order is
            // already confirmed. For items with isOpenDialog, the discount number is the amount
            // divided by 100 and rounded up (rounding mode 0 is ROUND_UP), so 250 gives 3; other
            // items send 1. The rate is AmtHelps.pctAmt of inAmt and the discounted amount, times
            // 100.
            if (inAmt != delegate.payAmtNoVipAndCouponPay || (delegate.isHeavyConfirmedOrder())) {
                DiscountParams discountParams = new DiscountParams(delegate.getDiscountItemModel().getDisId(), delegate.getDiscountItemModel().getDisName());
                discountParams.setCashierDiscountAmt(delegate.getDiscountItemModel().calcDisAmt);
                if (delegate.getDiscountItemModel().isOpenDialog()) {
                    discountParams.setCashierDiscountNum(BigDecimal.valueOf(discountParams.getCashierDiscountAmt()).divide(BigDecimal.valueOf(100),0,0).longValue());
                } else {
                    discountParams.setCashierDiscountNum(1);
                }
                discountParams.setCashierDiscountType(0);
                // 计算折扣率
                orderParams.setCashierDiscount(AmtHelps.pctAmt(BigDecimal.valueOf(inAmt), BigDecimal.valueOf(delegate.payAmtNoVipAndCouponPay)).multiply(BigDecimal.valueOf(100)).doubleValue());
                discountParams.setIsPartGoodsDiscount(delegate.getDiscountItemModel().isUnDisKey() ? "1" : "0");
                orderParams.getCashierDisList().add(discountParams);
            }
        } else {
            // Without a preset discount, free pay sends the whole original amount as a type-3
            // discount at rate 0, named after the pay type or a default name. A manual discount
            // other than 100 sends its amount as a custom order discount along with its rate.
            orderParams.setNotInDiscountAmt(0);
            // 免单支付
            if (delegate.isFreePay()) {
                //商品总折扣
                orderParams.setCashierDiscount(0);
                // 免单支付名称
                String disName = DBConstHelps.getPayTypeStr(delegate.getSelectPayType());
                if (TextUtils.isEmpty(disName)) {
                    disName = "免单支付";
                }
                DiscountParams discountParams = new DiscountParams(0, disName);
                discountParams.setCashierDiscountAmt(delegate.getOriginAmt());
                discountParams.setCashierDiscountType(3);
                discountParams.setCashierDiscountNum(1);
                orderParams.getCashierDisList().add(discountParams);
            } else if (delegate.getManualOrderDiscountNum() != 100) {
                DiscountParams discountParams = new DiscountParams(0, "订单自定义折扣");
                discountParams.setCashierDiscountAmt(delegate.getManualOrderDiscountAmt());
                discountParams.setCashierDiscountType(3);
                discountParams.setCashierDiscountNum(1);
                orderParams.getCashierDisList().add(discountParams);
                orderParams.setCashierDiscount(delegate.getManualOrderDiscountNum());
            }
        }

        // Received and discounted amounts come from the stored order when there is a sub-order,
        // and from the delegate's amounts for a new order.
        if (subos != null) {
            orderParams.setCashReceivedAmt((delegate.isHeavyConfirmedOrder()) ? delegate.orderModel.getGoodsDisAmt() : delegate.mPayAmtNoVip);
            orderParams.setCashReceivedAmt(delegate.isHeavyConfirmedOrder() ? delegate.orderModel.getGoodsDisAmt() : delegate.mPayAmtNoVip);
            orderParams.setOrderDisAmt(delegate.orderModel.getOrderDisAmt());
        } else {
            orderParams.setCashReceivedAmt(delegate.payAmtNoVipAndCouponPay);
            orderParams.setOrderDisAmt(delegate.getOriginAmt());
        }

        // Selected coupons are sent as group pay data. If the coupon's pay id is the chosen pay
        // type, the coupon pays on its own (flag false, no extra amount). Otherwise it is combined
        // with the chosen pay type, and getCouponRealPayAmt is sent as the extra amount (flag
        // true). Coupon discount types of 0 or less are sent as 1.
        if (delegate.getExtPayModel() != null && delegate.getExtPayModel().hasDiscount() && !delegate.getExtPayModel().getSelectDiscountList().isEmpty()) {
            if (delegate.getSelectPayType().equals(delegate.getExtPayModel().getPayId())) {
                // 支付方式选择优惠券时的处理
                orderParams.setPayTypeExtra("");
                orderParams.setPayType(delegate.getSelectPayType());
                orderParams.setPayAmtExtra(0);
                orderParams.setGroupPayReqData(new OrderParams.GroupPayReqData(delegate.getExtPayModel().getPayId(), false));
            } else {
                // 支付优惠类型
                orderParams.setPayType(delegate.getSelectPayType());
                // 支付优惠信息
                orderParams.setPayAmtExtra(delegate.getCouponRealPayAmt());
                orderParams.setPayTypeExtra(delegate.getExtPayModel().getPayId());
                orderParams.setGroupPayReqData(new OrderParams.GroupPayReqData(delegate.getExtPayModel().getPayId(), true));
            }
            List<DiscountParams> disList = new ArrayList<>(delegate.getExtPayModel().getSelectDiscountList().size());
            for (DiscountItemModel di : delegate.getExtPayModel().getSelectDiscountList()) {
                DiscountParams item = new DiscountParams(di.getDisId(), di.getDisName(), di.calcDisAmt, di.getSelectCount());
                item.setFaceValue(di.getFaceValue());
                item.setActualReceipts(di.getActualReceipts());
                item.setCashierDiscountType(di.cashierDiscountType  <= 0 ? 1 : di.cashierDiscountType);
                item.setCashierCouponId(di.couponCode);
                disList.add(item);
            }
            orderParams.getGroupPayReqData().cashierDisList = disList;
        }
        // For desk business, the order's cashier id is sent, or the logged-in cashier's id when no
        // order exists.
        if (LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
            orderParams.setWorkCashierId(delegate.orderModel != null ? delegate.orderModel.getCashierId() : LoginCtrl.getInstance().getUserModel().getCashierId());
        }
        DataManager.getInstance().saasCreateOrder(orderParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> rsp) {
                ActivityManager.getInstance().dismissDialog();
                if (rsp.success) {


                    // After creation the order counts as confirmed and the server model replaces
                    // the local one; an order that is already done on creation goes straight to
                    // success.
                    delegate.setHeavyConfirmedOrder(true);
                    if (rsp.obj != null) {
                        delegate.orderModel = rsp.obj;
                        // 下单后订单已完成，直接按支付成功处理
                        if (delegate.orderModel.isDoneOrder()) {
                            orderPaySuc(true);
                            return;
                        }
                    }
                    // The UI and the second order number are refreshed and polling is bound to the
                    // new order before paying. The next step is picked in this order: member
                    // selection, a pending scanned code, a card payment still lacking a merchant
                    // number, and otherwise goPayOrder.
                    actionId = delegate.orderModel.getActionId();
                    updateUi();
                    changeSecondOrderNo();
                    PayQueryManager.getInstance().setModel(delegate.orderModel, getActivity(), null);
                    PayQueryManager.getInstance().setOnPayQueryListener(new PayQueryManager.OnPayQueryListener() {
                        @Override
                        public void onPaySuccess(OrderModel model) {
                            ActivityManager.getInstance().dismissDialog();
                            orderPaySuc(false);
                        }

                        @Override
                        public void onSendQueryRsp(boolean isSListener, String msg) {
                            AppInfoUtils.toast("刷新成功");
                        }
                    });
                    if (isSumbitMember) {
                        PayQueryManager.getInstance().startQuery();
                        QueryMemberActivity.toThere(BaseConfirmOrderActivity.this, delegate.orderModel, binding.selectMemberTv.getTag() != null ? (String) binding.selectMemberTv.getTag() : "");
                        binding.confirmPayTv.setEnabled(true);
                    } else if (!TextUtils.isEmpty(gotoPayCode)) {
                        PayQueryManager.getInstance().startQuery();
                        if (!TextUtils.isEmpty(memberOpenId)) {
                            delegate.orderModel.setOpenid(memberOpenId);
                        }
                        PayQueryManager.getInstance().onScannerResult(gotoPayCode);
                        gotoPayCode = "";
                        binding.confirmPayTv.setEnabled(true);
                    } else {
                        if ("BRUSHCARD".equals(delegate.getSelectPayType()) && TextUtils.isEmpty(callMerchantId)) {
                            getFzgMerchantId();
                        } else {
                            goPayOrder();
                        }
                    }

                } else {
                    // On failure the lock is released and the button re-enabled so the cashier can
                    // retry.
                    binding.confirmPayTv.setEnabled(true);
                    isPaying = false;
                    AppInfoUtils.toast(rsp.msg);
                }
            }
        });

    }


    protected void toScanPay() {
        // With the POS service connected, a device scanner is used: type 1 when Build.MODEL
        // matches the one model name checked here, else type 2. Without a scanner or without the
        // service, the app asks for camera permission and scans through onPermissionsGranted.
        if (LMAppConfig.IS_CONNECT_POS_SERVICE) {
            int type;
            if ("APOS A9".equalsIgnoreCase(android.os.Build.MODEL)) {
                type = 1;
            } else {
                type = 2;
            }
            ScannerHelper mScannerHelper = DeviceManager.getInstance().getScannerHelper(type);
            if (mScannerHelper != null) {
                mScannerHelper.startScan(200, "扫一扫", "", new DeviceCallback<String>() {
                    @Override
                    public void onResult(String result) {
                        // Uses the same routing as scanObserver: a member payment takes the code
                        // as its barcode, otherwise the code goes to PayQueryManager with the
                        // member openid set on the order.
                        if (!TextUtils.isEmpty(result)) {
                            // 用于储值消费传值
                            if (delegate.getMemPayParams() != null) {
                                delegate.getMemPayParams().setBarCode(result);
                                saasPayMember(delegate.getMemPayParams());
                                return;
                            } else {
                                if (!TextUtils.isEmpty(memberOpenId)) {
                                    delegate.orderModel.setOpenid(memberOpenId);
                                }
                                PayQueryManager.getInstance().onScannerResult(result);
                            }
                        } else {
                            binding.confirmPayTv.setEnabled(true);
                            ActivityManager.getInstance().dismissDialog();
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        binding.confirmPayTv.setEnabled(true);
                        ActivityManager.getInstance().dismissDialog();
                    }
                });
            } else {

                XLog.i("获取pos 扫码实例失败");
                appRequestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, "App扫码需要用到拍摄权限", REQUEST_CAMERA);
            }
        } else {
            appRequestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, "App扫码需要用到拍摄权限", REQUEST_CAMERA);
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Granted camera permission opens the scan activity, which reports back through
        // scanObserver.
        if (requestCode == REQUEST_CAMERA) {
            FyAbility.INSTANCE.openHmsScanActivity(this, scanObserver, "将二维码/条码放入取景框中即可自动扫描");
        }
    }
    /**
     * Receives codes from the camera scan; the progress dialog is closed after any result, empty
     * or not.
     */
    Observer<String> scanObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            binding.confirmPayTv.setEnabled(true);
            if (!TextUtils.isEmpty(s)) {
                if (delegate.getMemPayParams() != null) {
                    delegate.getMemPayParams().setBarCode(s);
                    saasPayMember(delegate.getMemPayParams());
                } else {
                    if (!TextUtils.isEmpty(memberOpenId)) {
                        delegate.orderModel.setOpenid(memberOpenId);
                    }
                    PayQueryManager.getInstance().onScannerResult(s);
                }
            }
            ActivityManager.getInstance().dismissDialog();
        }
    };

    /***
     * 多重支付 重新获取订单后 更新订单二级单号
     */
    private void changeSecondOrderNo() {
        // 用于储值支付
        if (!TextUtils.isEmpty(memberOpenId)) {
            // The member openid is restored on the fresh model. A multi-pay order gets a second
            // order number only when it has none, so the number survives later refreshes, and
            // PayQueryManager receives the order's value either way.
            delegate.orderModel.setOpenid(memberOpenId);
        }

        if (delegate.orderModel.isPayTypeMultiPay()) {
            if (TextUtils.isEmpty(delegate.orderModel.secondOrderNo)) {
                delegate.orderModel.secondOrderNo = ServerUtils.nextSecondOrderNo(TAG);
            }
        }
        PayQueryManager.getInstance().setSecondOrderNo(delegate.orderModel.secondOrderNo);
    }

    /***
     * 去支付
     */
    protected void goPayOrder() {

        Log.d("orderNo", delegate.orderModel.getOrderNo() + "");
        // Re-arms the success dialog for this attempt. remainAmt is the multi-pay waiting amount,
        // or 0 for single-pay orders.
        isShowSucDialog = true;
        final long remainAmt = delegate.orderModel.isPayTypeMultiPay() ? ExtendOrderModelObject.INSTANCE.getMultiWaitPayAmt(delegate.orderModel, 0) : 0;

        if ("BRUSHCARD".equals(delegate.getSelectPayType())) {
            // The payment order number is "SAAS" plus the first 26 hex characters of an MD5 over
            // the current time and the device serial (or LMAppConfig.appSn when the serial is
            // empty), 30 characters in all.
            String serialno = android.os.Build.SERIAL;
            String rnd = TextUtils.isEmpty(serialno) ?
                    LMAppConfig.appSn : serialno;
            final String payOrderNo = "SAAS" + Convert.MD5EncodeToHex(System.currentTimeMillis() + rnd).substring(0, 26);
            ActivityManager.getInstance().syncCallPayOrder(delegate.orderModel.getOrderNo() + "",payOrderNo,
                    delegate.orderModel.getCashierDisAmt()+"", BaseConfirmOrderActivity.this, new Callback<HttpStatus>() {
                        @Override
                        public void onCallback(boolean success, String msg, HttpStatus data) {
                            if (success) {
                                try {
                                    JSONObject object = (JSONObject) data.obj;
                                    if (object != null) {
                                        // The card charge starts one second later only when the
                                        // server's merchant code equals callMerchantId, and the
                                        // early return keeps the progress dialog up. A mismatch, a
                                        // null object or a parse error instead re-enables the
                                        // button and closes the dialog.
                                        if (object.optString("cupassMchntCd").equals(callMerchantId)) {
                                            ActivityManager.getInstance().showDialog();
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    startCallPay(payOrderNo);
                                                }
                                            }, 1000);
                                            return;
                                        } else {
                                            AppInfoUtils.toast("收银商户号与富掌柜商户号不一致");
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                ActivityManager.getInstance().handleHttpError(data);
                                isPaying = false;
                            }
                            binding.confirmPayTv.setEnabled(true);
                            ActivityManager.getInstance().dismissDialog();
                        }

                    });
        } else if ("scte".equals(delegate.getSelectPayType())) {
            PayQueryManager.getInstance().startQuery();
            toScanPay();
        } else {

            PayQueryManager.getInstance().startQuery();
            if (delegate.getMemPayParams() != null) {

                delegate.getMemPayParams().setPayType(delegate.getSelectPayType());

                saasPayMember(delegate.getMemPayParams());
            } else {
                delegate.orderModel.setOpenid(memberOpenId);
                ActivityManager.getInstance().gotoPayOrder(delegate.getSelectPayType(), delegate.orderModel, remainAmt, delegate.orderModel.secondOrderNo, false, this, new Callback<HttpStatus>() {
                    @Override
                    public void onCallback(boolean success, String msg, HttpStatus data) {
                        ActivityManager.getInstance().dismissDialog();
                        binding.confirmPayTv.setEnabled(true);
                        if (data.success) {
                            orderPaySuc(false);
                        } else {
                            toast(data.msg);
                            ActivityManager.getInstance().handleHttpError(data);
                            isPaying = false;
                        }
                    }
                });
            }
        }
    }


    /***
     * 支付成功
     */
    public synchronized void orderPaySuc(boolean isAlert) {
        // Synchronized because success can arrive from polling, server callbacks and requeries;
        // isAlert re-arms the dialog. A multi-pay order that can still be paid shows the dialog
        // without leaving. A finished payment clears member, scan and cart state before showing a
        // dialog that leaves the screen.
        if (isAlert)
            isShowSucDialog = true;
        EventBus.getDefault().post(new BaseMessage(MessageType.EDIT_PRODUCT));
        // Cancels any member-payment countdown so its onFinish cannot report failure after a
        // success.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        if (delegate.orderModel.isPayTypeMultiPay() && delegate.orderModel.isCanPay()) {
            showSuccessDialog(false);
            return;
        }
        binding.confirmPayTv.setEnabled(true);
        XLog.i("支付成功 ");
        binding.selectMemberTv.setTag("");
        removeActivity();
        showSuccessDialog(true);
    }

    private void showSuccessDialog(final boolean needFinish) {
        // Runs once per armed attempt, and needFinish also detaches the order listener. The dialog
        // counts down with the value "2000" and then returns to the main screen when needFinish is
        // set. If building or showing the dialog throws, a toast and the same navigation are used
        // instead.
        if (!isShowSucDialog) return;
        isShowSucDialog = false;
        try {
            if (needFinish) {
                OrderManager.getInstance().removeListener();
            }
            EventBus.getDefault().post(new BaseMessage(MessageType.DESK_UPDATE_LOCAL));
            countDownDialog = new SuccessCountDownDialog(this).
                    setCountDown("2000").
                    setOnSuccessListener(new SuccessCountDownDialog.OnSuccessListener() {
                        @Override
                        public void OnSuccess(Dialog dialog) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            countDownDialog = null;
                            if (needFinish) {
                                backMainActivity(true);
                            }
                        }
                    });
            // The dialog is shown only while the activity still exists.
            if (isActivityExist()) {
                countDownDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppInfoUtils.toast("支付成功");
            if (needFinish) {
                backMainActivity(true);
            }
        }
    }

    private void removeActivity() {
        // Clears state after a finished payment: the member openid, the member and scan screens,
        // polling and the cart.
        memberOpenId = "";
        ActivityManager.getInstance().removeActivity(QueryMemberActivity.class);
        ActivityManager.getInstance().removeActivity(MemberDisInfoActivity.class);
        ActivityManager.getInstance().removeActivity(CustomCaptureActivity.class);
        ActivityManager.getInstance().removeActivity(HMSScanActivity.class);
        PayQueryManager.getInstance().stopQuery();
        PayQueryManager.getInstance().exitQueryState();
        shopCartManager.clearProducts(false);
    }

    @Override
    public void finish() {
        // Detaches the order listener, closes the success dialog and resets the no-discount list
        // before super.finish, then stops polling.
        OrderManager.getInstance().removeListener();
        if (countDownDialog != null && countDownDialog.isShowing()) {
            try {
                countDownDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (shopCartManager != null) {
            shopCartManager.setNoDiscountList(new ArrayList<>());
        }
        super.finish();
        dismissProgress();
        PayQueryManager.getInstance().stopQuery();
        PayQueryManager.getInstance().exitQueryState();
    }

    @Override
    protected void onDestroy() {
        // Also clears the pending scanned code and the dialogs. The delegate is nulled last, so
        // callbacks arriving afterwards see null.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (countDownDialog != null) {
            try {
                countDownDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        countDownDialog = null;
        gotoPayCode = "";
        countDownTimer = null;
        ActivityManager.getInstance().dismissDialog();
        dismissProgress();
        PayQueryManager.getInstance().stopQuery();
        PayQueryManager.getInstance().exitQueryState();

        super.onDestroy();
        delegate = null;
    }

    private void setCountDown(boolean isStart) {
        if (isStart) {
            // Ticks every 500 ms for RECHARGE_EFFECTIVE_TIME (60100 ms), and each shown value is
            // rounded to whole seconds, so 59600 ms shows 60.
            countDownTimer = new CountDownTimer(RECHARGE_EFFECTIVE_TIME, 500) {

                @Override
                public void onTick(long millisUntilFinished) {
                    XLog.e("tmr-millisUntilFinished:" + millisUntilFinished);
                    if (countTemp == 2) {
                        long showTime = Math.round(millisUntilFinished / 1000d);
                        ActivityManager.getInstance().showDialog("等待支付中，请1分钟内完成支付，剩余时间 " + showTime + " 秒", true);
                        countTemp--;
                    } else {
                        countTemp++;
                    }
                }

                @Override
                public void onFinish() {
                    countTemp = 2;
                    isPaying = false;
                    AppInfoUtils.toast("支付失败！");
                    ActivityManager.getInstance().dismissDialog();
                }
            }.start();
        }
    }

    /**
     * 输入取餐码和就餐人数后下单
     *
     * @param isCustomMealCode 商户自定义取餐码
     */
    public void inputMealCode(boolean isCustomMealCode, boolean isHeavyFree, boolean isSumbitMember) {
        // Meal code and guest count are reset first. At most one dialog opens: both inputs when
        // isHeavyFree and custom codes are both on, otherwise the meal code alone or the guest
        // count alone; with neither flag, nothing opens.
        orderParams.setMealCode("");
        orderParams.setGuestsCount(0L);
        if (isHeavyFree && isCustomMealCode) {
            new KeyBoardDialog(this)
                    .changeSceneType(SceneType.MEAL_CODE_AND_PEOPLE)
                    .creat(KeyBoardDialogType.POP)
                    .setFirstTitleLeftName("请输入取餐码和就餐人数")
                    .showFirstTitleRightLayout(false)
                    .setSecondTitleLeftTopUnit("取餐码")
                    .setSecondTitleLeftBottomNum("")
                    .showSecondTitleRightLayout(true)
                    .setTvSecondTitleRithtTop("就餐人数")
                    .setSecondTitleRithtBottomInPrice("")
                    .setEtFirstSelected(true)
                    .setMaxLength(5)
                    .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                        @Override
                        public void onClick(KeyBoardDialog dialog) {
                            String mealCode = dialog.getSecondTitleLeftBottomNum();
                            String guestCount = dialog.getSecondTitleRithtBottomInPrice();

                            // Both fields must be non-empty before the order is created, and the
                            // guest count is parsed as a long.
                            if (StringHelp.isEmpty(mealCode)) {
                                toast("请输入取餐码");
                                return;
                            }
                            if (StringHelp.isEmpty(guestCount)) {
                                toast("请输入就餐人数");
                                return;
                            }
                            dialog.dismissWithAnimation();
                            orderParams.setMealCode(mealCode);
                            orderParams.setGuestsCount(Long.parseLong(guestCount));
                            createOrder(isSumbitMember);
                        }
                    }).showWithDialog();
        } else {
            if (isCustomMealCode) {  //自定义餐码

                new KeyBoardDialog(this)
                        .changeSceneType(SceneType.NORMAL)
                        .creat(KeyBoardDialogType.POP)
                        .setFirstTitleLeftName("请输入取餐码")
                        .showKeyboardTitleLayout(true)
                        .showFirstTitleRightLayout(false)
                        .setSecondTitleLeftTopUnit("取餐码")
                        .setSecondTitleLeftBottomNum("")
                        .setSecondTitleRithtBottomInPrice("")
                        .setIsDecimalInput(false)
                        .setEtFirstSelected(true)
                        .setMaxNumber("99999")
                        .setMaxLength(5)
                        .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                            @Override
                            public void onClick(KeyBoardDialog dialog) {

                                String mealCode = dialog.getSecondTitleLeftBottomNum();
                                if (!StringHelp.isEmpty(mealCode)) {
                                    dialog.dismissWithAnimation();
                                    orderParams.setMealCode(mealCode);
                                    createOrder(isSumbitMember);

                                } else {
                                    toast("请输入取餐码");
                                }

                            }
                        }).showWithDialog();
            }
            if (isHeavyFree) {
                // 堂食还要输入人数
                new KeyBoardDialog(this)
                        .changeSceneType(SceneType.DESK_GUEST_INPUT)
                        .creat(KeyBoardDialogType.POP)
                        .setFirstTitleLeftName("请输入用餐人数")
                        .showFirstTitleRightLayout(false)
                        .setSecondTitleLeftBottomNum("1")
                        .setEtFirstSelected(true)
                        .setIsDecimalInput(false)
                        .setMaxNumber("999")
                        .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                            @Override
                            public void onClick(KeyBoardDialog dialog) {
                                dialog.dismissWithAnimation();
                                String gusetCount = dialog.getSecondTitleLeftBottomNum();
                                // The dialog is closed before validation, so an empty or "0" count
                                // only shows a toast and the order is not created.
                                if (StringHelp.isEmpty(gusetCount) || "0".equals(gusetCount)) {
                                    toast("请输入就餐人数");
                                    return;
                                }
                                orderParams.setGuestsCount(Long.parseLong(gusetCount));
                                createOrder(isSumbitMember);
                            }
                        }).showWithDialog();
            }
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hardware scanner codes are routed to this screen only while its window has focus.
        if (hasFocus) {
            InputScannerManager.getInstance().setOnScannerListener(this);
        } else {
            InputScannerManager.getInstance().setOnScannerListener(null);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        super.onEventMainThread(message);
        switch (message.what) {
            case MessageType.SMALL_ORDER_CALL:
                // SMALL_ORDER_CALL messages are cast to VipUpdateMessage; the open member dialog,
                // if there is one, receives the new customer text.
                VipUpdateMessage vipUpdateMessage = (VipUpdateMessage) message;
                ScanMemberDialog dialog = PayQueryManager.getInstance().getVipDialog();
                if (dialog != null) {
                    dialog.updateCustomerInfo(vipUpdateMessage.queryVipTxt);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onScannerResult(String code) {
        binding.confirmPayTv.setEnabled(true);
        // Codes are ignored when empty or when nothing is due, rejected when not a pay code, and
        // dropped within 2 s of the last accepted code. An accepted code is kept in gotoPayCode
        // for the order-creation path.
        if (TextUtils.isEmpty(code) || delegate.needPayAmt == 0) return;
        if (!StringHelp.isPayCode(code)) {
            AppInfoUtils.toast(LanguageUtils.getInstance().getString(R.string.toast_pay_barcode_is_right));
            return;
        }
        if (System.currentTimeMillis() - scanTime < SCAN_SPACE_SCOIND) {
            return;
        }
        scanTime = System.currentTimeMillis();
        gotoPayCode = code;
        // An unconfirmed heavy order is re-checked first. Otherwise the code pays through member
        // payment or PayQueryManager. With no order, the confirm tap creates one, and the creation
        // callback then uses gotoPayCode.
        if (delegate.orderModel != null) {
            // 如果是堂食订单，并且还未确认优惠时，执行确认优惠
            if (delegate.orderModel.isHeavyOrder() && !delegate.isHeavyConfirmedOrder()) {
                getOrderInfo();
            } else {
                if (delegate.getMemPayParams() != null) {
                    delegate.getMemPayParams().setBarCode(code);
                    saasPayMember(delegate.getMemPayParams());
                } else {
                    PayQueryManager.getInstance().startQuery();
                    PayQueryManager.getInstance().onScannerResult(code);
                }
            }
        } else {
            binding.confirmPayTv.callOnClick();
        }
    }
}
