/*
 * Collects the customer name and phone for putting an order on account, either for a new charge or
 * to rewrite the account memo of an existing order. Each time the dialog is shown it loads past
 * accounts from the server. Picking one through SelectAccountDialog fills the fields and fetches
 * that account's credit figures, which are rendered against the amount given to setWaitPayAmt.
 * Confirm checks the phone, may verify a shop password on the server, then runs
 * confirmAccountMemo. That step either posts a "name-phone" memo for the order or hands the
 * account to OnCreditDialogListener and dismisses.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.OrderAccountModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * 输入客户信息对话框
 */
public class OrderCreditDialog extends BaseDialog implements View.OnClickListener  {
    private static final String TAG = "OrderCreditDialog";

    /**
     * The view fields are assigned in init during onCreate, so they are null until the dialog has
     * been created.
     */
    ProgressBar creditProgressBar; //记账额度
    TextView creditProgressTv;
    EditText nameEt; //客户姓名
    EditText phoneEt; //客户手机号
    EditText userMemoEt; //备注

    /**
     * Past accounts from the server; null until loadHistoryList succeeds, and the history button
     * stays hidden while it is null or empty.
     */
    List<OrderAccountModel> historyList;
    Button historyListBtn; //历史记录按钮
    View progressLayout;
    /**
     * The account the confirm step works on. It is set by a history pick, or built in
     * confirmAccountMemo from the typed name and phone when still null; an id below 1 marks an
     * account not yet stored.
     */
    private OrderAccountModel selectAccountModel;

    private Activity activity;
    View pwdLayout;
    EditText verityPwdEt;

    /**
     * Amount to put on account, compared with the account's remaining credit. Left at 0, the limit
     * check blocks only when the remaining credit is negative.
     */
    private long waitPayAmt;

    //更新的此订单挂账信息
   private OrderModel orderModel;
   //是否是更新已有订单的挂账信息
    private boolean updateAccountMemo = false;
    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException.
     */
    public OrderCreditDialog(Context context) {
        super(context, R.style.fullDialog);
        activity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init must run after setContentView because every findViewById in it depends on the
        // inflated layout.
        setContentView(R.layout.dialog_credit_layout);
        init();
    }

    private void init(){
        progressLayout = findViewById(R.id.progressLayout);
        progressLayout.setVisibility(View.GONE);
        creditProgressBar = findViewById(R.id.creditProgressBar);
        creditProgressTv = findViewById(R.id.creditProgressTv);

        nameEt = findViewById(R.id.nameEt);
        phoneEt = findViewById(R.id.phoneEt);
        userMemoEt = findViewById(R.id.userMemoEt);

        historyListBtn = findViewById(R.id.historyListBtn);
        historyListBtn.setVisibility(View.GONE);
        verityPwdEt = findViewById(R.id.verityPwdEt);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        pwdLayout = findViewById(R.id.pwdLayout);

        // Whether the password row shows is decided once here from the verify settings for
        // CREDIT_ORDER. onClick later reads this visibility to decide whether the password must be
        // verified.
        VerifyMenuModel model = ActivityManager.getInstance().getVerifyAction(VerifyAction.CREDIT_ORDER);
        boolean showPwd = model != null && model.isVerifyPwd();
        pwdLayout.setVisibility(showPwd ? View.VISIBLE : View.GONE);

        // Runs on every show, so the history is fetched again each time the dialog opens.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                KeyboardUtils.hideInput(nameEt, getContext());
                loadHistoryList();
            }
        });
        setCanceledOnTouchOutside(false);

        // Without this permission the name and phone fields can't be edited, so the account must
        // come from the history; confirmAccountMemo enforces that choice.
        if(!AppPermissionHelps.actionCheckPermission("501168")) { //无权限限制
            nameEt.setEnabled(false);
            phoneEt.setEnabled(false);
        }

        historyListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHistoryList();
            }
        });

    }

    /**
     * Skipped in update mode, so the history button never appears while an existing order's memo
     * is being edited. The request is asynchronous, and the button becomes visible only after a
     * successful, non-empty response.
     */
    private void loadHistoryList(){
        if(updateAccountMemo){
            return;
        }
        DataManager.getInstance().getNewOrderAccountList(new OnDataListener<List<OrderAccountModel>>() {
            @Override
            public void callBack(HttpStatus<List<OrderAccountModel>> httpStatus) {
                if(httpStatus.success){
                    try{
                        historyList = httpStatus.obj;
                        if(historyList != null && historyList.size() > 0){//有记录才显示
                            historyListBtn.setVisibility(View.VISIBLE);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        });

    }

    /**
     * Opens the account picker and prefills it with the typed name and phone only when the
     * permission holds, otherwise with nulls. After unwrapping, the context must be a
     * FragmentActivity because the picker is shown through its fragment manager.
     */
    private void showHistoryList() {
        if(historyList == null || historyList.size() < 1){
            return;
        }
        //是否有权限
        boolean hasPER = AppPermissionHelps.actionCheckPermission("501168");
        SelectAccountDialog dialog = SelectAccountDialog.Companion.newInstance(hasPER ? nameEt.getText().toString() : null,
                hasPER ? phoneEt.getText().toString() : null);
        FragmentActivity fa = (FragmentActivity) AppUtils.unwrap(getContext());
        dialog.show(fa.getSupportFragmentManager(), "select_account");

        // A pick made in the picker arrives through this listener in updateSelectAccountModel.
        dialog.setListener(listener);
    }

    private SelectAccountDialog.SelectAccountListener listener = new SelectAccountDialog.SelectAccountListener() {
        @Override
        public void callBack(OrderAccountModel accountModel) {
            updateSelectAccountModel(accountModel);
        }
    };

    /**
     * The progress area is hidden first so figures from an earlier pick don't stay on screen. The
     * memo is filled only when empty, which keeps a remark the user already typed. In update mode
     * only the selection is stored and no field changes.
     */
    private void updateSelectAccountModel(OrderAccountModel accountModel){
        selectAccountModel = accountModel;
        progressLayout.setVisibility(View.GONE);
        if(selectAccountModel != null && !updateAccountMemo){
            nameEt.setText(selectAccountModel.getAccountName());
            phoneEt.setText(selectAccountModel.getAccountPhone());
            if(TextUtils.isEmpty(userMemoEt.getText().toString())) {
                userMemoEt.setText(selectAccountModel.getRemark());
            }
            // An account with id below 1 is not yet stored, so there is nothing to query and the
            // progress area stays hidden.
            if(selectAccountModel.getId() < 1){ //新用户，不查询
                return;
            }

            //重新查询，更新余额与挂账详情
            DataManager.getInstance().getOrderAccountDetail(selectAccountModel, new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    if(httpStatus.success){
                        progressLayout.setVisibility(View.VISIBLE);
                        creditProgressBar.setProgress(selectAccountModel.getProgress());
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        // Example: with a limit set, waitPayAmt 5000 and remaining credit 3000, a
                        // red prefix is added before the rest. confirmAccountMemo refuses this
                        // same case.
                        if(selectAccountModel.isCheckProgress() && waitPayAmt > selectAccountModel.getResidualCreditAmt()){
                            builder.append(I18nUtils.getString(R.string.yi_chao_e_i),
                                    new ForegroundColorSpan(Color.RED), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        builder.append(I18nUtils.getString(R.string.dai_zhi_fu_b));

                        //待支付余额
                        builder.append(StringHelp.formatSymbolMoneyFen(waitPayAmt),
                                new StyleSpan(Typeface.BOLD_ITALIC), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // With a limit, the bar is shown along with total and remaining credit.
                        // Without one, the bar is hidden and only the used amount is shown.
                        if(selectAccountModel.isCheckProgress()) { //有设置限额
                            creditProgressBar.setVisibility(View.VISIBLE);
                            //总额度
                            builder.append(I18nUtils.getString(R.string.zong_e_du_b));
                            builder.append(StringHelp.formatSymbolMoneyFen(selectAccountModel.getTotalCreditAmt()),
                                    new ForegroundColorSpan(Color.BLACK), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            //剩余可挂额度
                            builder.append(I18nUtils.getString(R.string.sheng_yu_e_du_b));
                            builder.append(StringHelp.formatSymbolMoneyFen(selectAccountModel.getResidualCreditAmt()),
                                    new ForegroundColorSpan(getContext().getResources().getColor(R.color.green)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        }else{ //未设置限额
                            creditProgressBar.setVisibility(View.GONE);
                            //累计使用额度
                            builder.append(I18nUtils.getString(R.string.yi_shi_yong_e_du_b));
                            builder.append(StringHelp.formatSymbolMoneyFen(selectAccountModel.getUseCreditAmt()),
                                    new StyleSpan(Typeface.BOLD_ITALIC), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        }
                        creditProgressTv.setText(builder);
                    }else{
                        AppInfoUtils.toast(httpStatus.msg);
                    }
                }
            });
        }
    }

    /**
     * When updateAccountMemo is true this writes to views assigned in init, so it must be called
     * after the dialog is created. The memo is read in the "name-phone" form that
     * confirmAccountMemo writes: "abc-123" gives name abc and phone 123, "abc-" gives only a name,
     * "-123" only a phone, and "abc" a name.
     */
    public void setOrderModel(OrderModel model,boolean updateAccountMemo) {
        this.orderModel = model;
        this.updateAccountMemo = updateAccountMemo;
        if(orderModel == null || !updateAccountMemo){
            return;
        }
        userMemoEt.setVisibility(View.GONE);
        String accountMemo = model.getAccountMemo();
        // The dash-free text is used by the branches where the memo has only one part.
        String accountMemoStrName = accountMemo.replace("-", "");
        if(accountMemo.endsWith("-")){
            nameEt.setText(accountMemoStrName);
        }else if(accountMemo.startsWith("-")){ //客户手机号
            phoneEt.setText(accountMemoStrName);
        }else{
            // "a-b-c" yields name a and phone b, and later parts are ignored; with no dash at all
            // the array has one element and the whole memo becomes the name.
            String[] memoStr = accountMemo.split("-");
            if(memoStr.length>=2){
                nameEt.setText(memoStr[0].replace("-", ""));
                phoneEt.setText(memoStr[1].replace("-", ""));
            }else{
                nameEt.setText(accountMemoStrName);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.confirmBtn) {
            // The phone is checked for emptiness before its format so each case gets its own
            // message.
            String phone = phoneEt.getText().toString();
            if(phone.isEmpty()){
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_gua_zhang_ren_shou_ji_hao));
                return;
            }
            if(!StringHelp.validateMobilePhone(phone)){
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_he_fa_de_shou_ji_hao));
                return;
            }
            // The visibility set in init is what decides whether a password is required here.
            boolean hasPwd = pwdLayout.getVisibility() == View.VISIBLE;
            if(hasPwd && verityPwdEt.getText().length() < 1){
                AppInfoUtils.toast(verityPwdEt.getHint().toString());
                return;
            }
            //验证密码
            if(hasPwd){
                // Confirmation continues only from the server callback on success. A failure shows
                // the server message and leaves the dialog open.
                DataManager.getInstance().verifyShopPwd(VerifyAction.CREDIT_ORDER.toString(), verityPwdEt.getText().toString(), new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        if(httpStatus.success){
                            confirmAccountMemo();
                        }else{
                            AppInfoUtils.toast(httpStatus.msg);
                        }
                    }
                });
            }else{
                confirmAccountMemo();
            }
        }
    }

    /**
     * Outside update mode, a user without the permission must have picked a stored account (id 1
     * or more). With the permission, typed values for a new customer are accepted.
     */
    private void confirmAccountMemo() {
        if(!updateAccountMemo && !AppPermissionHelps.actionCheckPermission("501168")
                && (selectAccountModel == null || selectAccountModel.getId() < 1)){ //有权限的话，可以手输，没权限的话，必须选择
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_gua_zhang_ren_i));
            return;
        }
        // Repeats the limit rule shown in the progress text: a limited account can't take more
        // than its remaining credit.
        if(selectAccountModel != null && selectAccountModel.isCheckProgress()
                && waitPayAmt > selectAccountModel.getResidualCreditAmt()){ //超过每帐户额度
            AppInfoUtils.toast(I18nUtils.getString(R.string.gua_zhang_e_du_bu_zu_i));
            return;
        }
        KeyboardUtils.hideInput(nameEt, getContext());

        String username = nameEt.getText().toString().trim();
        String phone = phoneEt.getText().toString();
        String memo = userMemoEt.getText().toString();
        // Typed values become a new account with no id. When an account was picked, its stored
        // name and phone are kept, and only the remark is taken from the fields.
        if(selectAccountModel == null){ //新用户
            selectAccountModel = new OrderAccountModel();
            selectAccountModel.setAccountName(username);
            selectAccountModel.setAccountPhone(phone);
        }
        selectAccountModel.setRemark(memo);

        //更新主订单的挂账信息
        if(orderModel != null && updateAccountMemo){
            StringBuilder accountMemo = new StringBuilder(username);
            accountMemo.append("-");
            accountMemo.append(phone);

            DataManager.getInstance().orderUpdateAccountMemo(orderModel.getOrderNoStr(), accountMemo.toString(), new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    AppInfoUtils.toast((httpStatus.msg));
                    if(httpStatus.success) {
                        if (onConfirmListener != null) {
                            onConfirmListener.onCreditInfoConfirm(selectAccountModel);
                        }
                        dismiss();
                    }
                }
            });
        }else {
            // No request is made on this path; the caller receives the account and handles it.
            if (onConfirmListener != null) {
                onConfirmListener.onCreditInfoConfirm(selectAccountModel);
            }
            dismiss();
        }
    }

    /**
     * When this is null, confirming just dismisses the dialog.
     */
    private OnCreditDialogListener onConfirmListener;

    public interface OnCreditDialogListener {
        void onCreditInfoConfirm(OrderAccountModel accountModel);
    }

    public void setOnConfirmListener(OnCreditDialogListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * The detail callback reads this when building the credit text, so it should be set before an
     * account is picked.
     */
    public void setWaitPayAmt(long waitPayAmt) {
        this.waitPayAmt = waitPayAmt;
    }
}
