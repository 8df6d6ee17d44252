package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.SupportFuncMenuModel;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtil;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.FuncMenuManager;
import com.talvatia.pay.saas.model.ShouldCompleteInfo;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;

/**
 * A one-line notice that the merchant's account still lacks information (or that its business
 * contact has to be changed). Hidden when nothing is missing; tapping it opens the supplement
 * page, or the change-referrer dialog when that is what is asked.
 */
public class TextHintView extends AppCompatTextView implements View.OnClickListener {

    private ShouldCompleteInfo completeInfo;

    public TextHintView(Context context) {
        this(context, null);
    }

    public TextHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        setOnClickListener(this);
    }

    /**
     * Asks the server whether the logged-in merchant has to complete its information and shows
     * the notice accordingly.
     */
    public void getIncomePartStatus() {
        String mobile = LoginCtrl.getInstance().getUserModel() == null ? null
                : LoginCtrl.getInstance().getUserModel().getMobile();
        if (TextUtils.isEmpty(mobile)) {
            setVisibility(GONE);
            return;
        }
        DataManager.getInstance().isShouldCompleteInfo(mobile, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success && status.obj instanceof ShouldCompleteInfo) {
                    CustomApplicaiton.shouldCompleteInfo = (ShouldCompleteInfo) status.obj;
                    checkIncomePartStaus((ShouldCompleteInfo) status.obj);
                } else {
                    setVisibility(GONE);
                }
            }
        });
    }

    /**
     * Shows the notice when the info asks for completion or a referrer change, hides it otherwise.
     */
    public void checkIncomePartStaus(ShouldCompleteInfo info) {
        completeInfo = info;
        if (info != null && (info.getShouldCompleteInfo() || info.needChangeInviter())) {
            setText(I18nUtils.getString(R.string.zi_liao_bu_chong));
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick() || completeInfo == null) {
            return;
        }
        if (completeInfo.needChangeInviter()) {
            DialogUtil.INSTANCE.showChangeRecommondCodeDialog(getContext(), () -> getIncomePartStatus());
        } else {
            FuncMenuManager.INSTANCE.funcAction(SupportFuncMenuModel.FUNC_SMS_SUPPLEMENT, getContext());
        }
    }
}
