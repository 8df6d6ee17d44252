/*
 * Shows a full-screen-height dialog where the user chooses a full or partial refund for an order,
 * picks a reason, and sets stock-return and print options. It then builds a RufendOrderParams and
 * passes it to the registered listener. setOrderModel has to be called before the dialog is shown,
 * because onCreate builds the views and the show listener runs showUI, which reads orderModel to
 * compute payAmt and the layout. Orders take one of three paths: per-product multi-pay orders go
 * through RefundProductAdapter and payment groups; pay-type multi-pay orders go through
 * RefundMulitPayAdapter and the pay records; all other orders use the typed amount. The matching
 * submit method then fills the per-payment refund requests.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.util.DisplayUtil;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.RefundMulitPayAdapter;
import com.talvatia.pay.saas.adapter.RefundProductAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.model.OrderPayGroupModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.model.refund.RefundBaseModel;
import com.talvatia.pay.saas.model.refund.RefundProductModel;
import com.talvatia.pay.saas.model.refund.RefundTitleModel;
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the order, the rows for both list adapters, and flags about the order kind. showUI sets
 * these flags, the radio-group listener reads them, and the submit methods read them again.
 */
public class OrderRefundDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "OrderRefundDialog";
    /**
     * Holds the payBatchNo of every payment group that cannot be partly refunded. showUI clears it
     * and refills it for product multi-pay orders, then passes it to the product adapter.
     */
    private Set<String> noCanPartRefundSet = new HashSet<>();
    /**
     * Rows for the product list. setOrderModel fills it with order lines. For product multi-pay
     * orders, showUI refills it with one title row per payment group, each followed by that
     * group's products.
     */
    private List<RefundBaseModel> list = new ArrayList<>();
    OrderModel orderModel;
    private OnRefundDialogListener onConfirmListener;
    private String[] remarks;
    private String refundPaySsn;
    private boolean canPartRefund;
    private ListView productListView;
    /**
     * Pay records that can be refunded, as filtered by loadMulitPayList. Each record's checked
     * flag and customerRefundAmt are what updateMulitAmt and the submit methods sum.
     */
    private List<OrderPayModel> multiPayList = new ArrayList<>();
    private ListView payTypeListView;
    private RefundMulitPayAdapter mulitPayAdapter;
    long payAmt;//实付金额分
    private RefundProductAdapter refundProductAdapter;
    private boolean isMultiRefund = false;//扫码多次支付订单退款
    private boolean isExtPayTypeRefund = false;//组合支付
    private boolean isProductChangeRefundAmt = true;//退款金额是否随着商品变化

    /**
     * init and loadRefundReason use mActivity for the keyboard dialog and the spinner adapters,
     * and only this constructor sets it.
     */
    public OrderRefundDialog(Context context) {
        super(context, R.style.fullDialog);
        mActivity = (Activity) context;
    }

    public OrderRefundDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OrderRefundDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

    }

    private Activity mActivity;

    /**
     * Sets the window to 80% of the screen height before inflating the layout, so 1920 px tall
     * gives 1536. The order of steps matters: the views exist only after setContentView, and init
     * looks them up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.8f);
        getWindow().setAttributes(lp);
        setContentView(R.layout.dialog_refund_layout);
        init();
    }

    /**
     * Stores the order and the refund options and rebuilds the product rows. Lines marked deleted
     * are skipped. The order must have a detail list. A non-empty refundPaySsn later makes showUI
     * force a partial refund of product multi-pay orders.
     */
    public void setOrderModel(OrderModel orderModel, String refundPaySsn, boolean canPartRefund) {
        this.orderModel = orderModel;
        this.refundPaySsn = refundPaySsn;
        this.canPartRefund = canPartRefund;
        list.clear();
        for (OrderProductModel model : orderModel.getDetailList()) {
            if (model.isDelete()) {
                continue;
            }
            list.add(new RefundProductModel(model));
        }
    }

    TextView titleTv;
    TextView amtTv;
    EditText otherEt;
    EditText refundAmtEt;
    TextView refundAmtTv;
    Spinner remarkSp;
    CheckBox backStockCb, printBackRb, printTicketCb;
    ArrayAdapter<String> remarkAdapter;
    RadioButton refundAllRb;
    RadioButton refundCustomRb;
    RadioGroup refundTypeRg;
    View rootView;
    KeyBoardDialog keyBoardDialog;

    /**
     * Wires the views, the two list adapters, and the shared custom keyboard. It also installs the
     * listener that switches the layout between full and partial refund, and starts loading refund
     * reasons. Work that depends on the order is left to showUI, which runs when the dialog is
     * shown.
     */
    private void init() {
        rootView = findViewById(R.id.rootView);
        amtTv = findViewById(R.id.amtTv);
        otherEt = findViewById(R.id.otherEt);
        refundAmtEt = findViewById(R.id.refundAmtEt);
        titleTv = (TextView) findViewById(R.id.refundTitleTv);
        backStockCb = findViewById(R.id.backStockCb);
        printBackRb = findViewById(R.id.printBackRb);
        printTicketCb = findViewById(R.id.printTicketCb);
        refundAmtTv = findViewById(R.id.refundAmtTv);
        productListView = findViewById(R.id.productListView);
        refundProductAdapter = new RefundProductAdapter(getContext());
        refundProductAdapter.setList(list);
        refundProductAdapter.setListener(itemListener);
        productListView.setAdapter(refundProductAdapter);

        payTypeListView = findViewById(R.id.payTypeListView);
        mulitPayAdapter = new RefundMulitPayAdapter(getContext());
        mulitPayAdapter.setListener(multiPayListener);
        payTypeListView.setAdapter(mulitPayAdapter);
        backStockCb.setOnCheckedChangeListener(onCheckedChangeListener);
        // A single keyboard dialog is shared by the amount field and both adapters, so only one
        // pop-up keyboard is used for every amount input.
        keyBoardDialog = new KeyBoardDialog(mActivity);
        refundProductAdapter.setKeyBoardDialog(keyBoardDialog);
        mulitPayAdapter.setKeyBoardDialog(keyBoardDialog);
        refundAmtEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On touch-down, hides the system keyboard and opens the custom one. The entered
                // amount is capped at payAmt, formatted from fen.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ActivityManager.getInstance().hideSoftKeyBoard(refundAmtEt, ActivityManager.getInstance().getCurrentActivity());
                    keyBoardDialog.setEtCurrentShow(refundAmtEt)
                            .setEtFirstSelected(true)
                            .changeSceneType(SceneType.AMT_INPUT)
                            .creat(KeyBoardDialogType.POP_BUBBLE)
                            .setGravity(Gravity.BOTTOM)
                            .setBubbleOffset(DisplayUtil.dp2px(3))
                            .setMaxNumber(StringHelp.formatMoneyFen(payAmt))
                            .show();
                }
                // Returning false lets the EditText go on handling the touch itself, such as focus
                // and the cursor.
                return false;
            }
        });
        refundAmtEt.addTextChangedListener(textWatcher);
        refundAllRb = findViewById(R.id.refundAllRb);
        refundCustomRb = findViewById(R.id.refundCustomRb);
        refundTypeRg = findViewById(R.id.refundTypeRg);
        // Fires both on user taps and on the check() calls in showUI, so the flags and payAmt set
        // there must already be in place.
        refundTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                boolean isMultiPay = orderModel.isPayTypeMultiPay();
                if (checkedId == R.id.refundAllRb) {//全额退款
                    // A full refund needs no amount or selection, so the amount input and both
                    // lists are hidden and their item clicks removed.
                    refundAmtEt.setVisibility(View.GONE);
                    refundAmtEt.setEnabled(false);
                    refundAmtTv.setVisibility(View.GONE);
                    productListView.setVisibility(View.GONE);
                    payTypeListView.setVisibility(View.GONE);
                    productListView.setOnItemClickListener(null);
                    payTypeListView.setOnItemClickListener(null);
                } else if (checkedId == R.id.refundCustomRb) {//部分退款
                    productListView.setVisibility(View.VISIBLE);
                    // When nothing was paid (payAmt below 1 fen), a partial refund can only be for
                    // zero. The field is fixed at "0", and the early return skips updateMulitAmt.
                    if (payAmt < 1) {
                        refundAmtEt.setEnabled(false);
                        refundAmtEt.setText("0");
                        refundAmtTv.setVisibility(View.GONE);
                        return;
                    } else {
                        // Multi-pay orders get their amount from the selected payments or
                        // products, so the amount shows as read-only text instead of the editable
                        // field.
                        if (orderModel.isProductMultiPay() || isMultiPay) {
                            refundAmtTv.setVisibility(View.VISIBLE);
                            refundAmtEt.setEnabled(false);
                            refundAmtEt.setVisibility(View.GONE);
                        } else {
                            refundAmtTv.setVisibility(View.GONE);
                            refundAmtEt.setEnabled(true);
                            refundAmtEt.setVisibility(View.VISIBLE);
                        }
                    }
                    // Combined-payment and pay-type multi-pay orders show the pay-record list, and
                    // the amount field stays disabled, because the total comes from the checked
                    // records.
                    if (isExtPayTypeRefund || isMultiPay) {
                        payTypeListView.setVisibility(View.VISIBLE);
                        refundAmtEt.setEnabled(false);
                    }
                }
                // Recalculates the displayed total from multiPayList each time the refund type
                // changes for these order kinds.
                if (isMultiPay || isExtPayTypeRefund || isMultiRefund) {
                    updateMulitAmt();
                }
            }
        });
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
        remarkSp = (Spinner) findViewById(R.id.remarkSp);
        // Picking the last spinner entry shows the free-text reason field and opens the keyboard
        // for it. loadRefundReason puts the "other reason" entry last when the server list is
        // used.
        remarkSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == parent.getCount() - 1) {
                    otherEt.setVisibility(View.VISIBLE);
                    KeyboardUtils.showInput(otherEt, getContext());
                } else {
                    otherEt.setVisibility(View.GONE);
                    KeyboardUtils.hideInput(refundAmtEt, getContext());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        KeyboardUtils.hideInput(refundAmtEt, getContext());
        // showUI is deferred to onShow, so it runs with the order set by setOrderModel and after
        // init has wired every view.
        this.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                showUI();
            }
        });
        // When the refund-and-return-stock action needs shop confirmation, the stock option is
        // hidden and forced on, so every refund returns stock.
        VerifyMenuModel verifyMenuModel = ActivityManager.getInstance().getVerifyAction(VerifyAction.REFUND_AND_RETURN_STOCK);
        if (verifyMenuModel != null && verifyMenuModel.isShopConfirm()) {
            backStockCb.setVisibility(View.GONE);
            backStockCb.setChecked(true);
        } else {
            backStockCb.setVisibility(View.VISIBLE);
        }
        loadRefundReason();
    }

    /**
     * Fills the reason spinner from the common remark list. The "other reason" entry is appended
     * when missing, so the last item is always free text. If the request fails or returns nothing,
     * the spinner falls back to the local od_cancel_reasons array. Until this callback runs the
     * spinner has no adapter, and getCancelReason returns an empty reason.
     */
    private void loadRefundReason() {
        DataManager.getInstance().getCommonRemarkList("02", new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                List<String> remarks = new ArrayList<>();
                if (httpStatus.success) {
                    // On success the payload is cast straight to ArrayList<String>.
                    remarks.addAll((ArrayList<String>) httpStatus.obj);
                }
                if (!remarks.isEmpty()) {
                    if (!remarks.contains(I18nUtils.getString(R.string.other_reason))) {
                        remarks.add(I18nUtils.getString(R.string.other_reason));
                    }
                    OrderRefundDialog.this.remarks = new String[remarks.size()];
                    for (int i = 0; i < remarks.size(); i++) {
                        OrderRefundDialog.this.remarks[i] = remarks.get(i);
                    }
                    remarkAdapter = new ArrayAdapter<>(mActivity, R.layout.simple_list_item_1, remarks);
                    remarkSp.setAdapter(remarkAdapter);
                } else {
                    remarkAdapter = new ArrayAdapter<>(mActivity, R.layout.simple_list_item_1, mActivity.getResources().getStringArray(R.array.od_cancel_reasons));
                    remarkSp.setAdapter(remarkAdapter);
                }
            }
        });
    }

    /**
     * Works out what kind of refund the order allows, sets payAmt and the title to match, and
     * fills the lists. Product multi-pay orders take precedence, then pay-type multi-pay orders,
     * and then single or combined payments. The amount label is updated last, after every branch
     * has set payAmt.
     */
    private void showUI() {
        boolean isProductMulti = orderModel.isProductMultiPay();
        boolean isTypeMulti = orderModel.isPayTypeMultiPay();
        // A refund order that is not product multi-pay is treated as a repeated-scan order, and
        // its refundable amount comes from realPayAmt instead of getPayAmt.
        boolean isRefundMulitOrder = orderModel.isRefundOrder() && !isProductMulti;
        isMultiRefund = isRefundMulitOrder;
        if (isMultiRefund) {
            payAmt = orderModel.realPayAmt();
        } else {
            payAmt = orderModel.getPayAmt();
        }
        if (orderModel.isHeavyOrder()) {
            printBackRb.setChecked(false);
        }
        // A combined payment with an extra paid amount allows refunds per payment only when
        // neither the main pay type nor the extra one is in NO_PART_REFUND_PAYLIST.
        isExtPayTypeRefund = orderModel.getPayAmtExtra() > 0 && !DataConstants.SSPayType.NO_PART_REFUND_PAYLIST.contains(orderModel.getPayType()) && !DataConstants.SSPayType.NO_PART_REFUND_PAYLIST.contains(orderModel.getPayTypeExtra());
        // For combined and pay-type multi-pay orders, the total follows the checked pay records.
        // Product selections then no longer change the amount, and itemListener ignores them.
        isProductChangeRefundAmt = !(isExtPayTypeRefund || isTypeMulti);
        // Resets to full refund, which also fires the radio listener and hides the amount inputs
        // and lists.
        refundTypeRg.check(R.id.refundAllRb);
        payTypeListView.setVisibility(View.GONE);
        // If partial refunds are not allowed, the refund-type choice and product list are hidden,
        // leaving only the full refund.
        if (!canPartRefund) {//不可部份退款
            refundTypeRg.setVisibility(View.GONE);
            refundTypeRg.setEnabled(false);
            productListView.setVisibility(View.GONE);
        }
        titleTv.setText(I18nUtils.getString(R.string.ding_dan_tui_kuan));
        noCanPartRefundSet.clear();
        if (isProductMulti) {
            Map<String, OrderPayGroupModel> orderPayGroupMap = CartHelps.getOrderPayGroupMap(orderModel, refundPaySsn);
            // Without any payment group there is nothing this dialog can refund, so it shows a
            // toast and closes.
            if (orderPayGroupMap == null || orderPayGroupMap.size() < 1) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_zhi_chi_de_tui_kuan_i));
                dismiss();
                return;
            }
            String productTitle = I18nUtils.getString(R.string.ding_dan_tui_kuan_fduo_ci_zhi_fu_shang_pin);
            titleTv.setText(productTitle);
            refundProductAdapter.setOrderPayGroupModelMap(orderPayGroupMap);
            // payAmt is rebuilt as the sum of the group totals. For example, groups of 1500 and
            // 2500 fen give 4000.
            payAmt = 0;
            boolean hasRefundPaySsn = !TextUtils.isEmpty(refundPaySsn);
            // When a specific payment serial is given, or the order can still be paid or its
            // payment failed, the dialog locks to partial refund and hides the choice.
            if (hasRefundPaySsn || orderModel.isCanPay() || orderModel.isPayNotSuccess()) {
                refundTypeRg.check(R.id.refundCustomRb);
                refundTypeRg.setVisibility(View.GONE);
            }
            refundAmtEt.setEnabled(false);
            refundAmtEt.setVisibility(View.GONE);
            refundAmtTv.setVisibility(View.VISIBLE);
            list.clear();
            for (String key : orderPayGroupMap.keySet()) {
                OrderPayGroupModel payGroupModel = orderPayGroupMap.get(key);
                payAmt = payAmt + payGroupModel.totalPayAmt;
                if (!payGroupModel.isCanPartRefund()) {
                    noCanPartRefundSet.add(payGroupModel.payBatchNo);
                }
                RefundTitleModel titleModel = new RefundTitleModel(payGroupModel);
                list.add(titleModel);
                list.addAll(payGroupModel.orderProductList);
            }
            // List index 0 is the first group's title row. If every group allows partial refunds,
            // every row from index 1 onward is preselected. Otherwise only index 0 is preselected.
            if (hasRefundPaySsn) {
                Set<Integer> selectIndexSet = new HashSet<>();
                titleTv.setText(I18nUtils.getString(R.string.ding_dan_tui_kuan_fbu_fen_tui_kuan));
                if (noCanPartRefundSet.size() < 1) {
                    for (int i = 1; i < list.size(); i++) {
                        selectIndexSet.add(i);
                    }
                } else {
                    selectIndexSet.add(0);
                }
                refundProductAdapter.setSelectProductIndexSet(selectIndexSet);
            }
            refundProductAdapter.setNoCanPartRefundSet(noCanPartRefundSet);
        } else if (isTypeMulti) {
            titleTv.setText(I18nUtils.getString(R.string.ding_dan_tui_kuan_fduo_ci_zhi_fu));
            loadMulitPayList(false);
        } else {
            // With nothing paid, the two radio buttons are relabelled for a cancellation without
            // money and a full refund.
            if (payAmt < 1) {
                refundCustomRb.setText(I18nUtils.getString(R.string.dialogs_cancel_not_amt));
                refundAllRb.setText(I18nUtils.getString(R.string.quan_e_tui_kuan));
            } else if (orderModel.getPayAmtExtra() > 0) {
                titleTv.setText(I18nUtils.getString(R.string.ding_dan_tui_kuan_fzu_he_zhi_fu));
            }
            // Combined and repeated-scan orders show their refundable pay records already checked,
            // and payAmt becomes their summed real paid amounts.
            if (isExtPayTypeRefund || isMultiRefund) {
                loadMulitPayList(true);
            }
        }
        refundProductAdapter.setList(list);
        Log.i("kxyu_e","   payAmt : "+payAmt);
        amtTv.setText(I18nUtils.getString(R.string.shi_shou_jin_e_b_1) + StringHelp.formatSymbolMoneyFen(payAmt));
    }

    /**
     * Copies the order's pay records, drops those that cannot be refunded, and resets each
     * remaining one: checked as requested, a range of 0 to its real paid amount, and its full paid
     * amount as the refund. payAmt becomes their total. For example, refundable records of 3000
     * and 2000 fen plus one that is not refundable give 5000.
     */
    private void loadMulitPayList(boolean mulitPaySelected) {
        multiPayList = new ArrayList<>(orderModel.getPayRecordList());
        payAmt = 0;
        for (Iterator<OrderPayModel> iterator = multiPayList.iterator(); iterator.hasNext(); ) {
            OrderPayModel payModel = iterator.next();
            if (!payModel.isCanRefund(true)) {
                iterator.remove();
                continue;
            }
            payModel.checked = mulitPaySelected;
            payModel.minPayAmt = 0;
            payModel.maxPayAmt = payModel.getRealPayAmt();
            payModel.customerRefundAmt = payModel.getRealPayAmt();
            payAmt = payAmt + payModel.getRealPayAmt();
        }
        mulitPayAdapter.setList(multiPayList);
    }


    /**
     * Called when the checked records or their amounts change. It shows the new total both as the
     * label and as the field text, so the submit methods read the same value.
     */
    private RefundMulitPayAdapter.SelectItemListener multiPayListener = new RefundMulitPayAdapter.SelectItemListener() {
        @Override
        public void callBack(long refundAmt) {
            refundAmtTv.setText(I18nUtils.getString(R.string.history_order_refund_goods_amt) + StringHelp.formatSymbolMoneyFen(refundAmt));
            refundAmtEt.setText(StringHelp.formatMoneyFen(refundAmt));
        }
    };
    /**
     * Product selections update the amount only for orders whose amount follows products. Totals
     * below 1 clear both views, and totals above payAmt are capped. For example, with payAmt 5000
     * a selection worth 6000 shows 5000.
     */
    RefundProductAdapter.SelectItemListener itemListener = new RefundProductAdapter.SelectItemListener() {
        @Override
        public void callBack(long refundAmt) {
            if (!isProductChangeRefundAmt) {
                return;
            }
            // Nothing changes when payAmt is 1 fen or less.
            if (payAmt > 1) {
                if (refundAmt <= 0) {
                    refundAmtEt.setText("");
                    refundAmtTv.setText("");
                } else {
                    if (refundAmt > payAmt) {
                        refundAmt = payAmt;
                    }
                    refundAmtTv.setText(I18nUtils.getString(R.string.history_order_refund_goods_amt) + StringHelp.formatSymbolMoneyFen(refundAmt));
                    refundAmtEt.setText(StringHelp.formatMoneyFen(refundAmt));
                }
            }
        }
    };
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            backStockCb.setChecked(isChecked);
        }
    };

    /**
     * For a full refund, adds up every listed record's real paid amount. For a partial refund,
     * adds up the customerRefundAmt of checked records only. For example, checked records
     * refunding 1000 and 500 next to an unchecked 2000 show 1500.
     */
    private void updateMulitAmt() {
        long refundAmt = 0;
        if (multiPayList != null) {
            for (OrderPayModel payModel : multiPayList) {
                if (refundAllRb.isChecked()) {
                    refundAmt = refundAmt + payModel.getRealPayAmt();
                } else {
                    if (payModel.checked) {
                        refundAmt = refundAmt + payModel.customerRefundAmt;
                    }
                }
            }
        }
        refundAmtTv.setText(I18nUtils.getString(R.string.history_order_refund_goods_amt) + StringHelp.formatSymbolMoneyFen(refundAmt));
        refundAmtEt.setText(StringHelp.formatMoneyFen(refundAmt));
    }

    /**
     * The submit button needs a refund reason first. It then dispatches in the same order showUI
     * uses: product multi-pay first, then pay-type multi-pay, then everything else.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.cancelBtn) {
            dismiss();
        } else if (i == R.id.remarkTv) {
        } else if (i == R.id.submitBtn) {
            if (TextUtils.isEmpty(getCancelReason())) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_tui_kuan_yuan_yin));
            } else {
                if (orderModel.isProductMultiPay()) {
                    submitMorePayOrderModel();
                } else if (orderModel.isPayTypeMultiPay()) {
                    submitMulitOrderModel();
                } else {
                    submitOrderModel();
                }
            }
        }
    }

    private String getCancelReason() {
        String input = otherEt.getText().toString();
        if (!TextUtils.isEmpty(input) && otherEt.getVisibility() == View.VISIBLE) {
            return input;
        }
        // The spinner adapter is set in loadRefundReason's callback; until then no reason is given.
        // The typed reason wins only while otherEt is visible and not empty.
        if (remarkSp.getAdapter() == null) {
            return "";
        }
        return remarkSp.getAdapter().getItem(remarkSp.getSelectedItemPosition()).toString();
    }

    /**
     * Builds the refund for per-product multi-pay orders. A full refund makes one request per
     * refundable pay record. In repeated-scan mode, records with less than 1 fen paid are skipped;
     * otherwise records that report not refundable are skipped. A partial refund takes the
     * requests the product adapter builds from the selected rows. Either way the total is the sum
     * of the requests.
     */
    private void submitMorePayOrderModel() {
        String cancelReason = getCancelReason();
        long refundAmt = 0;
        RufendOrderParams params = new RufendOrderParams();
        params.orderNo = orderModel.getOrderNoStr();
        params.canBackStock = backStockCb.isChecked();
        params.cancelReason = getCancelReason();
        params.orderModel = orderModel;
        params.removeDetailList = refundProductAdapter.getRemoveDetailList(refundAllRb.isChecked());
        params.batchRefundList.clear();
        if (refundAllRb.isChecked()) {
            for (OrderPayModel payModel : orderModel.getPayRecordList()) {
                if (isMultiRefund ? payModel.getRealPayAmt() < 1 : !payModel.isCanRefund()) {
                    continue;
                }
                RufendOrderParams.BackPartDishesReq backPartDishesReq = new RufendOrderParams.BackPartDishesReq();
                backPartDishesReq.isOnlyRefund = false;
                backPartDishesReq.refundAmt = payModel.getCanRefundAmt(isMultiRefund);
                backPartDishesReq.canRefundAmt = payModel.getRealPayAmt();
                backPartDishesReq.payType = payModel.getPayType();
                backPartDishesReq.cancelReason = cancelReason;
                backPartDishesReq.paySnn = payModel.getPaySsn();
                backPartDishesReq.payBatchNo = payModel.getPayBatchNo();
                params.batchRefundList.add(backPartDishesReq);
                refundAmt = refundAmt + backPartDishesReq.refundAmt;
            }
            params.refundAmt = refundAmt;
        } else {
            // The adapter may return null, which counts as an empty selection.
            List<RufendOrderParams.BackPartDishesReq> batchRefunds = refundProductAdapter.getBackPartDishesReqs(params.cancelReason);
            params.batchRefundList = batchRefunds;
            if (batchRefunds != null) {
                for (RufendOrderParams.BackPartDishesReq req : batchRefunds) {
                    refundAmt = refundAmt + req.refundAmt;
                }
            }
            params.refundAmt = refundAmt;
            if (orderModel.isProductMultiPay()) {
                if (params.batchRefundList == null || params.batchRefundList.size() < 1) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_liu_shui_hao_jin_xing_zhi_fu_i));
                    return;
                }
            }
        }
        Log.d(TAG, "submitMorePayOrderModel payAmt=" + payAmt + " params.refundAmt=" + params.refundAmt);
        notifyRefundParams(params);
    }

    /**
     * Builds the refund for pay-type multi-pay orders from multiPayList. A full refund takes every
     * listed record's real paid amount. A partial refund takes only checked records and their
     * customerRefundAmt. The reason comes only from the spinner's selected item.
     */
    private void submitMulitOrderModel() {
        if (refundAmtEt.isEnabled() && refundAmtEt.getText().length() < 1) {
            refundAmtEt.setError(refundAmtEt.getHint());
            return;
        }
        String cancelReason = remarkSp.getAdapter().getItem(remarkSp.getSelectedItemPosition()).toString();
        RufendOrderParams params = new RufendOrderParams();
        params.orderNo = orderModel.getOrderNoStr();
        params.canBackStock = backStockCb.isChecked();
        params.cancelReason = cancelReason;
        params.orderModel = orderModel;
        params.removeDetailList = refundProductAdapter.getRemoveDetailList(refundAllRb.isChecked());
        params.batchRefundList.clear();
        long refundAmt = 0;
        boolean isRefundPart = refundCustomRb.isChecked();
        for (OrderPayModel payModel : multiPayList) {
            if (isRefundPart && !payModel.checked) {
                continue;
            }
            RufendOrderParams.BackPartDishesReq backPartDishesReq = new RufendOrderParams.BackPartDishesReq();
            backPartDishesReq.isOnlyRefund = false;
            backPartDishesReq.payType = payModel.getPayType();
            backPartDishesReq.cancelReason = cancelReason;
            backPartDishesReq.paySnn = payModel.getPaySsn();
            backPartDishesReq.payBatchNo = payModel.getPayBatchNo();
            if (isRefundPart) {
                backPartDishesReq.refundAmt = payModel.customerRefundAmt;
            } else {
                backPartDishesReq.refundAmt = payModel.getRealPayAmt();
            }
            backPartDishesReq.canRefundAmt = payModel.getRealPayAmt();
            refundAmt = refundAmt + backPartDishesReq.refundAmt;
            params.batchRefundList.add(backPartDishesReq);
        }
        params.refundAmt = refundAmt;
        // When the summed refund is zero, the request is marked isOnlyRefund.
        params.isOnlyRefund = refundAmt == 0;
        // A partial refund with no checked record is rejected before anything is sent.
        if (isRefundPart && params.batchRefundList.size() < 1) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_liu_shui_hao_jin_xing_zhi_fu_i));
            return;
        }
        Log.d(TAG, "submitMulitOrderModel payAmt=" + payAmt + " params.refundAmt=" + params.refundAmt);
        notifyRefundParams(params);
    }

    /**
     * Builds the refund for single and combined payments. The amount is payAmt unless the amount
     * field is visible, in which case the typed value is parsed by AmtHelps.strToAmt and a zero
     * value marks isOnlyRefund. Combined and repeated-scan orders also get one request per chosen
     * pay record.
     */
    private void submitOrderModel() {
        // An enabled but empty amount field shows its hint as an error; textWatcher clears the
        // error once text is entered.
        if (refundAmtEt.isEnabled() && refundAmtEt.getText().length() < 1) {
            refundAmtEt.setError(refundAmtEt.getHint());
            return;
        }
        String cancelReason = getCancelReason();
        long refundAmt = payAmt;
        boolean isOnlyRefund = false;
        if (refundAmtEt.getVisibility() == View.VISIBLE) {
            refundAmt = AmtHelps.strToAmt(refundAmtEt.getText().toString()).longValue();
            isOnlyRefund = refundAmt == 0;
        }
        RufendOrderParams params = new RufendOrderParams();
        params.orderNo = orderModel.getOrderNoStr();
        params.canBackStock = backStockCb.isChecked();
        params.cancelReason = cancelReason;
        params.refundAmt = refundAmt;
        params.orderModel = orderModel;
        params.isOnlyRefund = isOnlyRefund;
        params.removeDetailList = refundProductAdapter.getRemoveDetailList(refundAllRb.isChecked());
        params.batchRefundList.clear();
        if (isExtPayTypeRefund || isMultiRefund) {//组合支付或多次扫码支付
            boolean isRefundPart = refundCustomRb.isChecked();
            long restAmt = params.refundAmt;
            for (OrderPayModel payModel : multiPayList) {
                if (isRefundPart && !payModel.checked) {
                    continue;
                }
                RufendOrderParams.BackPartDishesReq backPartDishesReq = new RufendOrderParams.BackPartDishesReq();
                backPartDishesReq.isOnlyRefund = false;
                if (isRefundPart) {
                    // For a combined payment, each checked record refunds the amount set for it in
                    // the pay-record list.
                    if (isExtPayTypeRefund) {
                        backPartDishesReq.refundAmt = payModel.customerRefundAmt;
                    } else {
                        // For repeated-scan partial refunds, the entered amount is shared out over
                        // the checked records in order, each taking at most its own paid amount.
                        backPartDishesReq.refundAmt = Math.min(restAmt, payModel.getRealPayAmt());
                        // For example, 4000 entered over checked records of 3000 and 2000 gives
                        // 3000, then 1000.
                        restAmt = restAmt - backPartDishesReq.refundAmt;
                    }
                } else {
                    backPartDishesReq.refundAmt = payModel.getRealPayAmt();
                }
                backPartDishesReq.canRefundAmt = payModel.getRealPayAmt();
                backPartDishesReq.payType = payModel.getPayType();
                backPartDishesReq.cancelReason = cancelReason;
                backPartDishesReq.paySnn = payModel.getPaySsn();
                backPartDishesReq.payBatchNo = payModel.getPayBatchNo();
                params.batchRefundList.add(backPartDishesReq);
            }
            // Stops if no pay record was chosen, because the refund could not be sent to any
            // payment.
            if (params.batchRefundList.size() < 1) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_liu_shui_ji_lu_tui_kuan));
                return;
            }
        }
        Log.d(TAG, "submitOrderModel payAmt=" + payAmt + " params.refundAmt=" + params.refundAmt);
        notifyRefundParams(params);
    }

    /**
     * The last step shared by every submit path. It rejects a repeated-scan refund below 1 fen and
     * sets the multi-refund flag for those orders. It copies the print and partial-refund choices
     * into the params and hands them to the listener. The dialog closes whether or not a listener
     * is set.
     */
    private void notifyRefundParams(RufendOrderParams params) {
        if (isMultiRefund &&
                params.refundAmt < 1) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.tui_kuan_jin_e_you_wu_dqing_jian_cha_ding_dan_i));
            return;
        }
        if (isMultiRefund) {
            params.supportMultiRefund = "00";
        }
        params.isPrintTicket = printTicketCb.isChecked();
        params.isPrintBackTicket = printBackRb.isChecked();
        params.isPartRefund = refundCustomRb.isChecked();
        if (onConfirmListener != null) {
            onConfirmListener.onRefundConfirm(params);
        }
        dismiss();
    }

    /**
     * Clears the error set on the empty amount field as soon as the field holds text again.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s.toString())) {
                refundAmtEt.setError(null);
            }
        }
    };

    /**
     * Receives the finished RufendOrderParams. Without a listener, confirming only closes the
     * dialog.
     */
    public void setOnConfirmListener(OnRefundDialogListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnRefundDialogListener {
        void onRefundConfirm(RufendOrderParams params);
    }
}
