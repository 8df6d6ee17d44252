/*
 * Shows one member's details in a MemberInfoUView and queries them again whenever a VIP_UPDATE
 * message arrives on the EventBus. Callers pass the member, order and new-member flag through
 * setModel before showing, and the show listener then pushes them into the view. The dialog is
 * registered on the EventBus only while attached to a window, so it handles updates only during
 * that time. A refresh looks the member up by phone or card number, applies the first result to
 * the held model, redraws the view and notifies the UpdateInfoListener.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.MemberInfoUView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberInfoDialog extends Dialog {

    public interface UpdateInfoListener {
        void updateCallBack(MemberInfoModel model);
    }

    /**
     * The member as re-read after a change, for callers that keep the chosen member.
     */
    public interface OnSelectMemberListener {
        void selectMember(MemberInfoModel model);
    }

    /**
     * Optional; receives the updated model after a successful refresh.
     */
    private UpdateInfoListener listener;
    /**
     * Chooses both the lookup used on refresh and the view's new-member state.
     */
    private boolean isNewVip = false;

    private TitleBarView titleBaseView;

    private MemberInfoUView memberInfoView;

    private MemberInfoModel model;

    public MemberInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public MemberInfoDialog(Context context) {
        this(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_member_info);
        // Zero decor padding lets the content fill the window; the attributes are read and written
        // back unchanged.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        setCanceledOnTouchOutside(true);
        getWindow().setAttributes(lp);
        initView();
        // The show listener runs once the dialog is showing, which update requires. Values passed
        // to setModel after that are not displayed until the next show or refresh.
        setOnShowListener(dialog -> update(model, orderModel));
    }

    /**
     * Does nothing while the dialog is hidden or when the member is null; orderModel may be null.
     */
    public void update(MemberInfoModel model, OrderModel orderModel) {
        if (!isShowing()) return;
        if (model == null) return;
        if (memberInfoView != null) {
            memberInfoView.setModel(model, orderModel);
            memberInfoView.setNewVip(isNewVip);
        }
    }

    OrderModel orderModel = null;

    /**
     * Call before show, since both the show listener and the refresh read these fields.
     */
    public void setModel(MemberInfoModel model, OrderModel orderModel, boolean isNewVip) {
        this.model = model;
        this.orderModel = orderModel;
        this.isNewVip = isNewVip;
    }

    public void setListener(UpdateInfoListener listener) {
        this.listener = listener;
    }

    private void initView() {

        titleBaseView = findViewById(R.id.titleBaseView);
        memberInfoView = findViewById(R.id.memberInfoView);

        titleBaseView.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleBaseView.setRightTextViewVisible(View.INVISIBLE);
    }

    /**
     * Call only after the dialog has been created, because titleBaseView is looked up in initView
     * from onCreate. The exit listener runs only after the user confirms the warning, and receives
     * the title view that was clicked.
     */
    public void showExitMember(View.OnClickListener onExitListener) {
        titleBaseView.setRightTextViewVisible(View.VISIBLE);
        titleBaseView.setRightTitleTvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(), I18nUtils.getString(R.string.que_ren_tui_chu_deng_lu_j), null, I18nUtils.getString(R.string.exit), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onExitListener != null) {
                            onExitListener.onClick(v);
                        }
                        dismiss();
                    }
                });


            }
        });
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach ties event delivery to the dialog's
        // time in a window.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage msg) {
        // Other message types are ignored.
        switch (msg.what) {
            case MessageType.VIP_UPDATE:
                onMemberInfoUpdate();
                break;

        }
    }

    private void onMemberInfoUpdate() {
        // Without an order, the lookup is sent with order number 0.
        long orderNo = 0;
        if (orderModel != null) {
            orderNo = orderModel.getOrderNo();
        }

        // model must already be set here. The member is looked up by phone, falling back to card
        // number when the phone is empty, along with the open id.
        String phone = model.getPhone();
        String orderMakeTag;
        if (TextUtils.isEmpty(phone)) {
            orderMakeTag = model.getCardNum();
        } else {
            orderMakeTag = phone;
        }

        String wechatNO = model.getOpenId();
        if (isNewVip) {
            // New members go through the multi-pay lookup with both flags true, and others through
            // the customer-info lookup; both pass the result to queryReuslt.
            DataManager.getInstance().queryCustomerMultiPay(true, true, orderNo, orderMakeTag, wechatNO, new OnDataListener<List<MemberInfoModel>>() {
                @Override
                public void callBack(HttpStatus<List<MemberInfoModel>> status) {
                    queryReuslt(status);
                }
            });

        } else {
            DataManager.getInstance().queryCustomerInfos(orderNo, orderMakeTag, wechatNO, new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    queryReuslt(status);
                }
            });
        }

    }


    private void queryReuslt(HttpStatus<List<MemberInfoModel>> status) {
        // A failed request shows the server message and leaves the model as it was.
        if (!status.success) {
            AppInfoUtils.toast(status.msg);
            return;
        }
        if (status.obj.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_cha_xun_dao_yong_hu_xin_xi_i));
            return;
        }
        // The first returned member is applied to the existing model object through
        // updateByNewData, so the view and listener both get that same object.
        model.updateByNewData(status.obj.get(0));
        update(model, orderModel);
        if (listener != null) {
            listener.updateCallBack(model);
        }
    }


}
