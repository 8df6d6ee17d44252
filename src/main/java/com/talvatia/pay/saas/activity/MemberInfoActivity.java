/*
 * Shows one member's details and keeps them up to date. onCreate reads the member and an optional
 * action from the intent, and for action "2" with a member it also starts the coupon list on top.
 * initViews passes the member to the view and wires the back button. VIP_UPDATE events and a
 * request-77 result query the member again, and a non-empty answer replaces the shown member.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.message.VipUpdateMessage;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.MemberInfoUView;
import com.talvatia.pay.saas.views.TitleBarView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberInfoActivity extends BaseActivity {
    private MemberInfoUView memberInfoView;
    private MemberInfoModel model;
    private TitleBarView titleBaseView;

    private String action = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The member and action are read before super.onCreate, so model is already set when the
        // coupon screen is opened and later when initViews uses it.
        model = (MemberInfoModel) getModel();
        action = getIntent().getStringExtra("go_to_action");

        // "2": open the member's coupon list directly
        if (model != null && !TextUtils.isEmpty(action) && "2".equals(action)) {
            MemberMoreCouponActivity.toThere(this, model, true);
        }


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_member_info);
    }

    @Override
    protected void initViews() {
        titleBaseView = findViewById(R.id.titleBaseView);
        memberInfoView = findViewById(R.id.memberInfoView);
        memberInfoView.setModel(model);
        titleBaseView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberInfoActivity.this.finish();
            }
        });
    }

    /**
     * Returns at once when both the text and openId are empty; -1 is passed as the order number.
     * On success an empty list keeps the current member, otherwise the first entry becomes model
     * and the view is updated. Failures are toasted and passed to the central HTTP error handling.
     */
    private void queryMemberInfos(String queryVipTxt, String openId) {
        if (TextUtils.isEmpty(queryVipTxt) && TextUtils.isEmpty(openId)) {
            return;
        }

        DataManager.getInstance().queryCustomerInfos(-1, queryVipTxt, openId, new OnDataListener<List<MemberInfoModel>>() {
            @Override
            public void callBack(HttpStatus<List<MemberInfoModel>> status) {
                if (status.success) {
                    List<MemberInfoModel> list = status.obj;
                    if (!list.isEmpty()) {
                        model = list.get(0);
                        memberInfoView.setModel(model);
                    }

                } else {
                    AppInfoUtils.toast(status.msg);
                    ActivityManager.getInstance().handleHttpError(status);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(BaseMessage message) {
        super.onEventMainThread(message);
        switch (message.what) {
            case MessageType.VIP_UPDATE: {
                VipUpdateMessage updateMessage = (VipUpdateMessage) message;

                // A missing query text is filled from the current member's, so an event carrying
                // only an openId, or nothing at all, still triggers a query. With no member and
                // both fields empty, queryMemberInfos returns without a request.
                if (model != null) {
                    if (TextUtils.isEmpty(updateMessage.queryVipTxt)) {
                        updateMessage.queryVipTxt = this.model.getQueryTxt();
                    }
                }

                queryMemberInfos(updateMessage.queryVipTxt, updateMessage.openId);
                break;
            }
        }

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 77 with RESULT_OK counts; the returned "model" extra replaces the
        // member and is queried again by its query text and openId.
        if (requestCode == 77 && resultCode == Activity.RESULT_OK) {
            model = (MemberInfoModel) data.getSerializableExtra("model");
            queryMemberInfos(model.getQueryTxt(), model.getOpenId());
        }
    }


    /**
     * Starts this screen for a result with request code 77. go_to_action is added only when
     * non-empty, so onCreate reads null otherwise.
     */
    public static void toThere(Activity mContext, MemberInfoModel model, String goToAction) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(mContext, R.anim.in, R.anim.out);
        Intent it = new Intent(mContext, MemberInfoActivity.class);
        it.putExtra("_model", model);
        if (!TextUtils.isEmpty(goToAction))
            it.putExtra("go_to_action", goToAction);

        ActivityCompat.startActivityForResult(mContext, it, 77, options.toBundle());

    }
}
