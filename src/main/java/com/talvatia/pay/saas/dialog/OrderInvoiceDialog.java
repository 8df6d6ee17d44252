/*
 * Shows an order's invoice request form in a full-screen dialog and hands the filled-in values
 * back through OnInvoiceDialogListener. The caller must set the order with setOrderModel before
 * the dialog is first shown. onCreate calls init, which loads the invoice types for that order,
 * and both the show listener and the amount keyboard read the order too. The invoice types fetched
 * from DataManager fill the shared list and selectType; the dropdown popup reads and changes them,
 * and submit copies the chosen type into OrderInvoiceParams. On submit, the amount and the three
 * signer fields are checked in order, then the listener is called and the dialog closes.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.InvoinceTypeModel;
import com.talvatia.pay.saas.params.OrderInvoiceParams;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.CustomPopWindow;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 订单申请开票对话框
 */
public class OrderInvoiceDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = "OrderRefundDialog";


    TextView orderNoTv, amtTv;
    EditText invoiceAmtEt;// 发票金额
    EditText cashierEt;// 收银员
    EditText checkerEt;// 复核人
    EditText drawerEt;// 开票人
    private View invoiceTypeLl;
    /**
     * 发票类型选择
     */
    TextView invoiceTypeTv;
    /**
     * Invoice types from the last successful load. It is emptied and refilled on each success, and
     * the popup adapter is handed this same list object.
     */
    private List<InvoinceTypeModel> list = new ArrayList<>();
    /**
     * The currently chosen invoice type. It is null after a failed or empty load, and then submit
     * leaves rate and code out of the params.
     */
    private InvoinceTypeModel selectType;
    /**
     * Custom number keyboard shown in place of the system input for the invoice amount.
     */
    KeyBoardDialog keyBoardDialog;

    /**
     * MMKV keys. The cashier, checker and drawer keys are read in onShow to prefill the signer
     * fields with stored names.
     */
    public static final String INVOICE_CASHIER = "invoice_cashier";
    public static final String INVOICE_CHECKER = "invoice_checker";
    public static final String INVOICE_DRAWER = "invoice_drawer";
    public static final String INVOICE_FY_SPBM = "invoice_FySpbm";
    public static final String INVOICE_RATE = "invoice_rate";

    private Activity activity;
    private Context mContext;

    /**
     * The context is cast to Activity, so this constructor needs an Activity. It also sets
     * mContext, which the keyboard, the popup and the list adapter use.
     */
    public OrderInvoiceDialog(Context context) {
        super(context, R.style.fullDialog);
        activity = (Activity) context;
        mContext = context;
    }

    public OrderInvoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OrderInvoiceDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The order being invoiced. It must be set through setOrderModel before the first show, since
     * init, the touch listener and onShow all read it.
     */
    OrderModel orderModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invoice_layout);

        // Binds the views and starts the invoice type request. This runs once per dialog instance,
        // on its first show.
        init();
    }

    public void setOrderModel(OrderModel item) {
        this.orderModel = item;
    }

    private void init() {

        orderNoTv = findViewById(R.id.orderNoTv);
        amtTv = findViewById(R.id.amtTv);
        invoiceAmtEt = findViewById(R.id.invoiceAmtEt);
        cashierEt = findViewById(R.id.cashierEt);
        checkerEt = findViewById(R.id.checkerEt);
        drawerEt = findViewById(R.id.drawerEt);
        invoiceTypeLl = findViewById(R.id.invoiceTypeLl);
        invoiceTypeTv = findViewById(R.id.invoiceTypeTv);
        keyBoardDialog = new KeyBoardDialog(activity);
        // On touch down, the system keyboard is hidden and the custom keyboard bubble is shown,
        // bound to this field.
        invoiceAmtEt.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    KeyboardUtils.hideInput(invoiceAmtEt, AppUtils.unwrap(mContext));
                    // The upper limit is the amount still open for invoicing: pay amount minus
                    // refunded amount. For example, 1000 paid and 200 refunded gives 800,
                    // formatted by formatMoneyFen. The lower limit is fixed at 1.00.
                    keyBoardDialog.setEtCurrentShow(invoiceAmtEt)
                            .setEtFirstSelected(true)
                            .changeSceneType(SceneType.AMT_INPUT)
                            .creat(KeyBoardDialogType.POP_BUBBLE)
                            .setGravity(Gravity.BOTTOM)
                            .setBubbleOffset(ViewHelps.dipToPx(3))
                            .setMaxNumber(StringHelp.formatMoneyFen(
                                    orderModel.displayPayAmt() - orderModel.getRefundAmt()))
                            .setMinNumber("1.00")
                            .show();
                }
                // Returning false leaves the touch to the EditText, so its own touch handling
                // still runs.
                return false;
            }
        });
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
        invoiceTypeTv.setOnClickListener(this);


        // Runs before the dialog is visible. The invoice type row is only shown or hidden once the
        // callback arrives.
        loadInvoiceTypeData();

        // Fields are filled on every show, so anything typed before an earlier dismiss is replaced
        // by the defaults and stored names.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                // The header shows the full pay amount. The editable amount below defaults to the
                // same remaining amount used as the keyboard maximum.
                amtTv.setText(
                        I18nUtils.getString(R.string.ding_dan_jin_e_b) + StringHelp.formatSymbolMoneyFen(
                                orderModel.displayPayAmt()));
                invoiceAmtEt.setText(
                        StringHelp.formatMoneyFen(orderModel.displayPayAmt() - orderModel.getRefundAmt()));
                cashierEt.setText(MmkvUtil.get(INVOICE_CASHIER, ""));
                checkerEt.setText(MmkvUtil.get(INVOICE_CHECKER, ""));
                drawerEt.setText(MmkvUtil.get(INVOICE_DRAWER, ""));
                orderNoTv.setText(I18nUtils.getString(R.string.ding_dan_hao_b) + orderModel.getOrderNo());
                // Stops the system keyboard from opening on the amount field when the dialog
                // appears.
                KeyboardUtils.hideInput(invoiceAmtEt, getContext());
            }
        });
    }


    private void loadInvoiceTypeData() {
        DataManager.getInstance().getInvoinceTypeList(orderModel, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    list.clear();
                    // On success, status.obj is cast to a collection of InvoinceTypeModel.
                    list.addAll((Collection<InvoinceTypeModel>) status.obj);

                    // With no types, the row is hidden and selectType is cleared.
                    if (list.size() <= 0) {
                        selectType = null;
                        invoiceTypeLl.setVisibility(View.GONE);
                    } else {

                        if (list.size() >= 1) {
                            // The first returned type becomes the default choice.
                            selectType = list.get(0);
                            invoiceTypeTv.setText(selectType.invoiceTypeName);
                        }
                        invoiceTypeLl.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A failed request is handled the same way as an empty list.
                    selectType = null;
                    invoiceTypeLl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The open type popup, kept so that a row click can dismiss it.
     */
    private CustomPopWindow invoinceTypePW;

    /**
     * Shows the invoice types as a dropdown under the given text view, as wide as that view's
     * measured width.
     */
    private void selectInvoice(TextView textView, List<InvoinceTypeModel> searchList) {

        /**
         * 弹出发票类型选择列表
         */
        int contentW = textView.getMeasuredWidth();
        // The popup height allows at most four rows of 40dp. Six types give 4 × 40dp and two types
        // give 2 × 40dp; longer lists scroll inside the RecyclerView.
        int max = 4;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_more_list, null);
        handleScreenListView(contentView, textView, searchList);
        // The popup is built non-focusable and dropped down from the text view with a vertical
        // offset of 2.
        invoinceTypePW = new CustomPopWindow.PopupWindowBuilder(mContext).setView(contentView)
                .setFocusable(false)
                .size(contentW, ViewHelps.dipToPx(40) * (searchList.size() <= max ? searchList.size() : max))
                .create()
                .showAsDropDown(textView, 0, 2);
        PopupWindow pw = invoinceTypePW.getPopupWindow();

        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

    }

    /**
     * 处理筛选对话框视图数据
     */
    private void handleScreenListView(View view, TextView textView, List<InvoinceTypeModel> list) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is bound to the list passed in, which is the dialog's shared list of types.
        QuickAdapter<InvoinceTypeModel> adapter = new QuickAdapter<InvoinceTypeModel>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_select_invoince_type;
            }

            @Override
            public void convert(VH holder, InvoinceTypeModel data, int position) {

                holder.setText(R.id.invoiceTypeNameTv, data.invoiceTypeName);
                holder.setText(R.id.invoiceTypeRateTv,
                        I18nUtils.getString(R.string.dialogs_billing_rate) + data.invoiceRate + "%");
                holder.setText(R.id.invoiceFySpbmTv,
                        I18nUtils.getString(R.string.dialogs_billing_no) + data.invoiceFySpbm);
                ImageView sIv = holder.getView(R.id.selectIv);
                if (data.invoiceFySpbm.equals(selectType.invoiceFySpbm)) {
                    sIv.setVisibility(View.VISIBLE);
                    holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.welcome_bg));
                } else {
                    holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.main_bg));
                    sIv.setVisibility(View.INVISIBLE);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking a different type updates selectType and the text view. Picking
                        // the current one changes nothing. Either way the popup closes.
                        if (!TextUtils.equals(data.invoiceFySpbm, selectType.invoiceFySpbm)) {
                            selectType = data;
                            textView.setText(data.invoiceTypeName);
                        }
                        invoinceTypePW.dissmiss();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.cancelBtn) {
            dismiss();
        } else if (i == R.id.invoiceTypeTv) {
            // Quick repeat taps are ignored, so only one popup opens.
            if (ClickUtils.isFastDoubleClick()) return;
            selectInvoice(invoiceTypeTv, list);
        } else if (i == R.id.submitBtn) {
            // Fields are checked in this order: amount, cashier, checker, drawer. The first empty
            // one shows its own hint as an error, and submission stops there.
            if (invoiceAmtEt.getText().length() < 1) {//没有输入价格
                invoiceAmtEt.setError(invoiceAmtEt.getHint());
                return;
            }
            if (cashierEt.getText().length() < 1) {//没有输入
                cashierEt.setError(cashierEt.getHint());
                return;
            }

            if (checkerEt.getText().length() < 1) {//没有输入
                checkerEt.setError(checkerEt.getHint());
                return;
            }

            if (drawerEt.getText().length() < 1) {//没有输入
                drawerEt.setError(drawerEt.getHint());
                return;
            }

            KeyboardUtils.hideInput(invoiceAmtEt, getContext());
            // The amount text is turned into a long by AmtHelps.strToAmt and logged before it is
            // sent.
            long invoiceAmt = AmtHelps.strToAmt(invoiceAmtEt.getText().toString()).longValue();
            XLog.i("发票金额：" + invoiceAmt);
            OrderInvoiceParams orderInvoiceParams = new OrderInvoiceParams();
            orderInvoiceParams.invoiceAmt = invoiceAmt;
            orderInvoiceParams.cashier = cashierEt.getText().toString();
            orderInvoiceParams.checker = checkerEt.getText().toString();
            orderInvoiceParams.drawer = drawerEt.getText().toString();
            // Rate and code are set only when a type is selected.
            if (selectType != null) {
                orderInvoiceParams.invoiceRate = selectType.invoiceRate;
                orderInvoiceParams.invoiceFySpbm = selectType.invoiceFySpbm;
            }
            // The dialog closes after submit even when no listener is set.
            if (onConfirmListener != null) {
                onConfirmListener.onInvoiceConfirm(invoiceAmt, orderInvoiceParams);
            }
            dismiss();
        }
    }

    private OnInvoiceDialogListener onConfirmListener;

    public void setOnConfirmListener(OnInvoiceDialogListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnInvoiceDialogListener {
        /**
         * Receives the invoice amount both as its own argument and inside the params object.
         */
        void onInvoiceConfirm(long amt, OrderInvoiceParams orderInvoiceParams);
    }
}
