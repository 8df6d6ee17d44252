/*
 * Shows a member's discount and payment options for an order. It either pays the order from the
 * member account or hands the chosen member data back to the screen that started it. onCreate
 * reads the member, discount request, order id and openId from the launch intent. initViews then
 * either queries the member by openId or shows the member that was passed in, and the query button
 * looks a member up by the typed text. The view's listener decides the outcome: pay here through
 * saasPayCustomer, whose success leads to orderPaySuc and backMainActivity, or set a result for
 * the caller and finish.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.SuccessCountDownDialog;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.product.ProductListActivity;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.PayQueryManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.VipUpdateMessage;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.MemberDisInfoView;
import com.talvatia.pay.translate.I18nUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberDisInfoActivity extends BaseActivity {
    private MemberDisInfoView memberDisInfoView;
    private static final String FORM_CARD = "from_card";
    private static final String MEMBER_MODEL = "member";
    private static final String ORDER_MODEL = "order_model";
    public static final String MEMBER_MODEL_ID = "member_id";
    private MemberInfoModel model;
    private EditText searchEt;
    private OrderModel orderModel;
    private String openId;
    private SuccessCountDownDialog countDownDialog;
    /**
     * One-shot flag: orderPaySuc clears it on its first run, so later success calls return at once
     * and the success dialog and cleanup happen at most once per screen.
     */
    private boolean isShowSucDialog = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The member, discount request, order and openId are all read before super.onCreate and
        // setContentView, so they are in place before any view setup and before the delayed load
        // scheduled in initViews.
        Serializable serializable = getModel();
        if (serializable != null) {
            model = (MemberInfoModel) serializable;

        }

        try {
            // A missing extra gives null and a failing cast is swallowed by the catch; either way
            // the step below substitutes an empty request, so memberDisReqData is never null after
            // onCreate.
            memberDisReqData = (OrderParams.OrderMemberDisReqData) getIntent().getSerializableExtra("intent_member_params");
        } catch (Exception ex) {
        }

        if (memberDisReqData == null) {
            memberDisReqData = new OrderParams.OrderMemberDisReqData();
        }

        // Order id 0, the default when the extra is absent, skips the lookup and leaves orderModel
        // null; an id of 123, for example, is looked up as the string "123".
        long orderId = getIntent().getLongExtra(ORDER_MODEL, 0);
        openId = getIntent().getStringExtra(MEMBER_MODEL_ID);

        if (orderId > 0) {
            orderModel = SqliteProductManager.getInstance().findOrder(orderId + "");

        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_member_dis_info);


        // searchEt is assigned only in initViews, so this line relies on initViews having run
        // during the calls above. Returning true for keys from a non-virtual input device consumes
        // them so they never reach the text field; keys from a virtual device return false and are
        // handled normally.
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event != null && event.getDevice() != null) {
                    InputDevice device = event.getDevice();
                    if (!device.isVirtual()) {
                        return true;
                    }
                }

                return false;
            }
        });
    }

    @Override
    protected void initViews() {
        memberDisInfoView = findViewById(R.id.memberInfoView);
        searchEt = findViewById(R.id.searchEt);

        findViewById(R.id.rightIv).setOnClickListener(this);
        findViewById(R.id.queryTv).setOnClickListener(this);


        memberDisInfoView.setListener(memberListener);
        // Runs the first load 100 ms later. A non-empty openId wins and triggers a server lookup;
        // otherwise the member passed in the intent, possibly null, is shown as is.
        memberDisInfoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(openId)) {
                    loadOpenIdCustomerInfo();
                } else {
                    updateCustomerInfo();
                }
            }
        }, 100);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.queryTv) {
            // Fast repeat taps are dropped so one press sends a single query; an empty field only
            // shows a toast and sends nothing.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }

            String searhStr = searchEt.getText().toString();
            if (TextUtils.isEmpty(searhStr)) {
                AppInfoUtils.toast(getString(R.string.vip_toast_please_phone_num));

                return;
            }

            // The typed text is passed with an empty openId.
            queryMemberInfos(searhStr, "");
        } else if (viewId == R.id.rightIv) {
            finish();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen pauses.
        KeyboardUtils.hideInput(searchEt, this);

    }

    /**
     * 获取用户信息
     */
    private void loadOpenIdCustomerInfo() {
        // mustFill is always true here and is passed along with the order number and the openId
        // from the intent; the answer goes through the same handler as a typed search.
        boolean mustFill = true;
        DataManager.getInstance().queryCustomerMultiPayWithOpenId(mustFill, orderModel.getOrderNo(), this.openId, new OnDataListener<List<MemberInfoModel>>() {
            @Override
            public void callBack(HttpStatus<List<MemberInfoModel>> status) {
                queryCustomerResult(status);
            }
        });
    }


    private void queryMemberInfos(String queryTxt, String openId) {


        DataManager.getInstance().queryCustomerInfos(orderModel.getOrderNo(), queryTxt, openId, new OnDataListener<List<MemberInfoModel>>() {
            @Override
            public void callBack(HttpStatus<List<MemberInfoModel>> status) {
                queryCustomerResult(status);
            }
        });
    }

    /**
     * On success, an empty list only shows a toast and keeps the current member; otherwise the
     * first entry replaces model and the view is redrawn. On failure the server message is toasted
     * and the status is passed to the central HTTP error handling.
     */
    private void queryCustomerResult(HttpStatus<List<MemberInfoModel>> status) {

        if (status.success) {
            List<MemberInfoModel> modelList = status.obj;
            if (modelList.size() == 0) {
                toast(I18nUtils.getString(R.string.mei_you_cha_xun_dao_hui_yuan_xin_xi));
            } else {
                this.model = modelList.get(0);
                updateCustomerInfo();
            }
        } else {
            AppInfoUtils.toast(status.msg);
            ActivityManager.getInstance().handleHttpError(status);
        }
    }

    private void updateCustomerInfo() {
        // Either argument may be null here, for instance when no member was passed and no order id
        // was given.
        memberDisInfoView.updateInfo(model, orderModel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(BaseMessage message) {
        super.onEventMainThread(message);
        // Only VIP_UPDATE is handled: the member is queried again with the event's query text and
        // openId, and a hit replaces the shown member.
        switch (message.what) {
            case MessageType.VIP_UPDATE: {
                VipUpdateMessage updateMessage = (VipUpdateMessage) message;
                queryMemberInfos(updateMessage.queryVipTxt, updateMessage.openId);
                break;
            }

        }

    }

    /**
     * The progress dialog is opened by the listener before this call and dismissed in the callback
     * whatever the outcome; isPaying stays true from here until the callback finishes.
     */
    protected void saasPayCustomer(VipPayParams vipPayParams) {
        isPaying = true;
        DataManager.getInstance().saasPayMember(vipPayParams, orderModel, new Callback<HttpStatus>() {
            @Override
            public void onCallback(boolean success, String msg, HttpStatus object) {
                ActivityManager.getInstance().dismissDialog();
                if (object.success) {
                    orderPaySuc();

                } else {
                    AppInfoUtils.toast(object.msg);
                    ActivityManager.getInstance().handleHttpError(object);
                }

                isPaying = false;
            }
        });
    }

    private boolean isPaying = false;
    /**
     * With stopPay true the member pays on this screen: a progress dialog opens, payAmt is stored
     * as the cash received amount and the payment is sent. With stopPay false the pay parameters
     * go back to the caller as "intent_member" and the screen closes 200 ms later.
     */
    MemberDisInfoView.OnMemberListener memberListener = new MemberDisInfoView.OnMemberListener() {
        @Override
        public void memberSelect(VipPayParams payParams, long payAmt, boolean stopPay) {
            super.memberSelect(payParams, payAmt, stopPay);
            if (stopPay) {
                ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.vip_dialog_pay_ing));
                payParams.setCashReceivedAmt(payAmt);
                saasPayCustomer(payParams);
            } else {
                Intent it = new Intent();
                it.putExtra("intent_member", payParams);
                setResult(Activity.RESULT_OK, it);
                mRootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 200);
            }
        }

        // This overload returns the current member and the discount request under "intent_member"
        // and "intent_member_params" and finishes at once, with no delay.
        @Override
        public void memberSelect(OrderParams.OrderMemberDisReqData memberDisReqData) {
            super.memberSelect(memberDisReqData);
            Intent it = new Intent();
            it.putExtra("intent_member", model);
            it.putExtra("intent_member_params", memberDisReqData);
            setResult(Activity.RESULT_OK, it);
            finish();
        }


    };

    OrderParams.OrderMemberDisReqData memberDisReqData;


    /**
     * synchronized together with the isShowSucDialog check lets the success path run once even if
     * it is reached again. Payment polling is stopped and its state left, the cart is emptied, and
     * then a countdown dialog appears whose success callback dismisses it and navigates back.
     */
    public synchronized void orderPaySuc() {
        if (!isShowSucDialog)
            return;

        XLog.i("支付成功 ");

        PayQueryManager.getInstance().stopQuery();

        PayQueryManager.getInstance().exitQueryState();

        ShopCartManager.getInstance().clearProducts(false);

        isShowSucDialog = false;

        try {
            // The countdown is passed as the string "500". If building or showing the dialog
            // throws, the catch below only shows a success toast.
            countDownDialog = new SuccessCountDownDialog(this).setCountDown("500")
                    .setOnSuccessListener(new SuccessCountDownDialog.OnSuccessListener() {
                        @Override
                        public void OnSuccess(Dialog dialog) {
                            try {

                                dialog.dismiss();
                                countDownDialog = null;
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Sitting in finally, this still closes the flow when dismiss
                                // throws.
                                backMainActivity();
                            }
                        }
                    });
            countDownDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppInfoUtils.toast(I18nUtils.getString(R.string.zhi_fu_cheng_gong));
        }

    }

    /**
     * In the desk build the order's table is reset and saved, and then the member query and cart
     * screens are removed. Otherwise the member query, confirm and product list screens are
     * removed and the cart is cleared again. This screen finishes in both cases.
     */
    void backMainActivity() {
        if (LMAppConfig.isDeskProject()) {
            if (orderModel != null) {
                DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
                if (deskInfoModel != null) {
                    // The auto clear desk setting picks state "00", otherwise "04". The order
                    // number, seat count and amount are then zeroed and both flags set to "0"
                    // before saving, and UPDATE_DESK_INFO carries the saved table to EventBus
                    // subscribers.
                    if (LoginCtrl.getInstance().getUserModel().isAutoClearDesk()) {
                        deskInfoModel.setTableState("00");// 清台
                    } else {
                        // 支付清台
                        deskInfoModel.setTableState("04");// 支付清台
                    }

                    deskInfoModel.setOrderNo(0);
                    deskInfoModel.setCurSeatNum(0);
                    deskInfoModel.setOrderAmt(0);
                    deskInfoModel.setIsPrintSettleList("0");
                    deskInfoModel.setIsOrderLocked("0");
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                    EventBus.getDefault().post(new ModelMessage<>(MessageType.UPDATE_DESK_INFO, deskInfoModel));
                }
            }
            ActivityManager.getInstance().removeActivity(QueryMemberActivity.class);
            ActivityManager.getInstance().removeActivity(OrderCartActivity.class);
        } else {
            ActivityManager.getInstance().removeActivity(QueryMemberActivity.class);
            ActivityManager.getInstance().removeActivity(ConfirmDishsActivity.class);
            ActivityManager.getInstance().removeActivity(ProductListActivity.class);
            ShopCartManager.getInstance().clearProducts(false);
        }
        finish();
    }

    /**
     * Starts this screen with request code 88 so the caller's onActivityResult receives the
     * choice. The order id is always put, and 0 means no order to onCreate. The member, openId and
     * discount params are added only when non-null, so onCreate reads their absence as null.
     */
    public static void toThere(Activity mContext, String openId, OrderParams.OrderMemberDisReqData params, MemberInfoModel model, long orderId, boolean fromCard) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(mContext, R.anim.in, R.anim.out);
        Intent it = new Intent(mContext, MemberDisInfoActivity.class);
        if (model != null)
            it.putExtra("_model", model);
        it.putExtra(ORDER_MODEL, orderId);
        it.putExtra(FORM_CARD, fromCard);

        if (openId != null) {
            it.putExtra(MEMBER_MODEL_ID, openId);
        }
        if (params != null) {
            it.putExtra("intent_member_params", params);
        }
        ActivityCompat.startActivityForResult(mContext, it, 88, options.toBundle());

    }
}
