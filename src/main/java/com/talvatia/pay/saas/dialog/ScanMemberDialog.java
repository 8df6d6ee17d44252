/*
 * Shows a member's details against an order and pays the order from the member's account. The
 * constructor stores the member and the order, and each time the dialog is shown its view is
 * filled from them. When a member is picked in the view, a progress dialog appears and
 * saasPayCustomer sends the payment. One failure code also starts a countdown dialog, which closes
 * everything when it runs out. While the dialog is shown it listens on EventBus for VIP_UPDATE
 * messages and then queries the member again by barCode.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.message.VipUpdateMessage;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.CountDownUtil;
import com.talvatia.pay.saas.views.MemberDisInfoView;
import com.talvatia.pay.translate.I18nUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanMemberDialog extends Dialog implements View.OnClickListener, PasswordDialog.OnPwdListener {
    private Context mContext;
    private ImageView closeIv;


    private View closeRl;
    private MemberDisInfoView memberDisInfoView;
    /**
     * The order being paid; it is fixed at construction and passed to every payment and rescan
     * call.
     */
    private OrderModel orderModel;


    /**
     * Starts as the member passed in, and is replaced whenever a rescan returns a non-null member.
     */
    private MemberInfoModel model;

    /**
     * Set by setBarCode. It is attached to payments only when checkVip is false, and
     * updateCustomerInfo does nothing while it is empty.
     */
    private String barCode;


    public ScanMemberDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;

    }

    /**
     * This is the constructor callers use; it applies the full-screen dialog style through the
     * two-argument constructor.
     */
    public ScanMemberDialog(Context context, MemberInfoModel model, OrderModel orderModel) {
        this(context, R.style.fullDialog);
        this.model = model;
        this.orderModel = orderModel;
    }

    /**
     * Read in onShow: when true the close row is visible and touching outside does not cancel;
     * when false the row is gone and an outside touch cancels.
     */
    private boolean isShowCloseBtn = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_member_scan);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // The height is 95% of ViewHelps.heightPs, cut down to a whole number, so 1000 gives 950.
        params.height = (int) (ViewHelps.heightPs * 0.95);
        getWindow().setAttributes(params);
        // The external scanner is stopped for as long as this dialog handles the member flow.
        InputScannerManager.getInstance().stopExternalScanner();
        initView();
    }


    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }


    public void setShowCloseBtn(boolean showCloseBtn) {
        this.isShowCloseBtn = true;
    }


    private void initView() {
        closeIv = findViewById(R.id.closeIv);
        memberDisInfoView = findViewById(R.id.memberInfoView);
        memberDisInfoView.setListener(memberListener);
        closeRl = findViewById(R.id.closeRl);
        closeIv.setOnClickListener(this);
        this.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (isShowCloseBtn) {
                    closeRl.setVisibility(View.VISIBLE);
                    ScanMemberDialog.this.setCanceledOnTouchOutside(false);
                } else {
                    closeRl.setVisibility(View.GONE);
                    ScanMemberDialog.this.setCanceledOnTouchOutside(true);

                }
                // The view is refilled on every show, so it picks up any model set while the
                // dialog was hidden.
                memberDisInfoView.updateInfo(model, orderModel);
            }
        });
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Swallow the back key release so it cannot close the dialog
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                return false;
            }
        });

    }

    protected CountDownDialog countDownDialog;

    protected void showCountDownDialog() {
        // A countdown that is already showing is left alone, so repeated failures do not stack
        // countdown dialogs.
        if (countDownDialog != null && countDownDialog.isShowing()) {
            return;
        }
        countDownDialog = DialogUtils.showCountDownDialog(mContext, R.string.pay_hint, new CountDownUtil.CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                long l = millisUntilFinished / 1000;

            }

            @Override
            public void onFinish() {
                // When time runs out, the global progress dialog and this dialog are both closed
                // and a payment-failed toast is shown.
                ActivityManager.getInstance().dismissDialog();
                dismiss();
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_zhi_fu_shi_bai_iii));
            }
        });

    }

    /**
     * isPaying is raised before the request and cleared in the callback whether the payment
     * succeeded or failed.
     */
    protected void saasPayCustomer(VipPayParams params) {
        isPaying = true;
        DataManager.getInstance().saasPayMember(params, orderModel, new Callback<HttpStatus>() {
            @Override
            public void onCallback(boolean success, String text, HttpStatus httpStatus) {
                // Closes the progress dialog that memberSelect opened before calling this method.
                ActivityManager.getInstance().dismissDialog();
                if (!httpStatus.success) {
                    // This single failure code also starts the countdown; the toast and the shared
                    // error handling still run for every failure.
                    if ("030010".equals(httpStatus.code)) {
                        showCountDownDialog();
                    }

                    AppInfoUtils.toast(httpStatus.msg);
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
                isPaying = false;
            }
        });
    }

    MemberDisInfoView.OnMemberListener memberListener = new MemberDisInfoView.OnMemberListener() {
        @Override
        public void memberSelect(VipPayParams vipPayParams, long balance, boolean checkVip) {
            // The progress dialog opened here is closed in the payment callback.
            ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.vip_dialog_pay_ing));
            if (!checkVip) {
                vipPayParams.setBarCode(barCode);
            }
            saasPayCustomer(vipPayParams);
        }


    };


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.closeIv) {
            // Closing does not happen at once; the dialog is dismissed only after the user
            // confirms in this prompt.
            CommomDialog commomDialog = new CommomDialog(mContext, I18nUtils.getString(R.string.guan_bi_ci_jie_mian_jiang_qu_xiao_jiao_yi_dque_ren_tui_chu_ma_j));
            commomDialog.setPositiveButton(I18nUtils.getString(R.string.confirm))
                    .setNegativeButton(I18nUtils.getString(R.string.cancel))
                    .setListener(new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                ScanMemberDialog.this.dismiss();
                                // Both dialogs are dismissed, and the prompt itself is closed only
                                // when the user confirms.
                                dialog.dismiss();
                            }
                        }
                    });
            commomDialog.show();
        }
    }

    @Override
    public void passwordCallback(String code) {


    }

    private boolean isPaying = false;


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The countdown is dismissed and the field cleared, so the next showCountDownDialog builds
        // a fresh one.
        if (countDownDialog != null) {
            countDownDialog.dismiss();
        }
        countDownDialog = null;
    }

    @Override
    public void show() {
        super.show();
        // Registration happens on every show, and onStop undoes it, so events reach the dialog
        // only between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        // Messages that arrive while the dialog is not showing are ignored.
        if (!this.isShowing()) {
            return;
        }

        if (message.what == MessageType.VIP_UPDATE) {
            // The cast relies on every VIP_UPDATE message being a VipUpdateMessage.
            VipUpdateMessage msg = (VipUpdateMessage) message;
            updateCustomerInfo(msg.queryVipTxt);
        }
    }

    /**
     * Blocks a second rescan while one request is still waiting; it is cleared when the request's
     * callback runs.
     */
    boolean isQuest = false;

    public void updateCustomerInfo(String queryVipTxt) {
        if (isQuest) {
            return;
        }
        isQuest = true;
        if (!TextUtils.isEmpty(barCode) && orderModel != null && this.isShowing()) {
            // Looks the member up again using the stored order and barCode; on success a non-null
            // member replaces model and refreshes the view.
            DataManager.getInstance().saasPayOrderWithScan(orderModel, barCode, 0L, "", new OnDataListener<MemberInfoModel>() {
                @Override
                public void callBack(HttpStatus<MemberInfoModel> status) {
                    ActivityManager.getInstance().dismissDialog();
                    if (status.success) {
                        if (status.obj != null) {
                            model = status.obj;
                            memberDisInfoView.updateInfo(model, orderModel);
                        }
                    } else {
                        ActivityManager.getInstance().handleHttpError(status);
                    }
                    isQuest = false;
                }
            });
        }


    }
}
