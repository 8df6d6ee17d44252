/*
 * Collects a guest count, a meal code, or both before an order goes on, typing them with the
 * inherited number keyboard rather than the system one. The constructor fixes the mode. initView
 * then chooses which fields are visible, sets the title, and simulates a click on the first field
 * to fill in, and that click is what binds the keyboard to a field. Skip and confirm both go
 * through confirm, which checks only the visible fields and reports the values to
 * OnInputParamsListener before dismissing.
 */
package com.talvatia.pay.saas.dialog;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.fragment.BaseDialogFragment;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

public class InputOrderParamDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Modes passed to the constructor: CONFIG lets the logged-in user model and the local app
     * config decide which fields show, GUESTS shows only the guest count, and MEALCODE shows only
     * the meal code; any other value falls into the CONFIG branch of initView.
     */
    public static final int INPUT_TYPE_CONFIG = 0;
    public static final int INPUT_TYPE_GUESTS = 1;
    public static final int INPUT_TYPE_MEALCODE = 2;
    TextView mealCodeTv;
    TextView guestsCountTv;
    View lineView;
    OnInputParamsListener onInputParamsListener;
    TextView confirmBtn;
    TextView cancelBtn;
    KeyboardConfig keyboardConfig = new KeyboardConfig();
    TextView titleTv;

    int inputType = INPUT_TYPE_CONFIG;

    public InputOrderParamDialog(int inputType, OnInputParamsListener onInputParamsListener) {
        init(inputType, onInputParamsListener);
    }

    public InputOrderParamDialog(OnInputParamsListener onInputParamsListener) {
        init(INPUT_TYPE_CONFIG, onInputParamsListener);
    }

    /**
     * Shared by both constructors; the two inherited flags are set here, before the view is
     * created.
     */
    private void init(int inputType, OnInputParamsListener onInputParamsListener) {
        this.inputType = inputType;
        this.onInputParamsListener = onInputParamsListener;
        isFullWindow = true;
        isCanKeyBoard = false;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_input_order_params_layout;
    }

    @Override
    protected void initView() {
        titleTv = findViewById(R.id.titleTv);
        guestsCountTv = findViewById(R.id.guestsCountTv);
        mealCodeTv = findViewById(R.id.mealCodeTv);
        keyboardConfig.setShowConfirm(false);
        numKeyboardView.setConfig(keyboardConfig);
        numKeyboardView.initView();
        numKeyboardView.setBackgroundResource(R.color.tran);

        mealCodeTv.setOnClickListener(this);
        guestsCountTv.setOnClickListener(this);
        lineView = findViewById(R.id.lineView);
        cancelBtn = findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(this);
        cancelBtn.setText(I18nUtils.getString(R.string.tiao_guo_1));
        confirmBtn = findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this);

        switch (inputType) {
            case INPUT_TYPE_GUESTS:
                mealCodeTv.setVisibility(View.GONE);
                guestsCountTv.setVisibility(View.VISIBLE);
                break;
            case INPUT_TYPE_MEALCODE:
                mealCodeTv.setVisibility(View.VISIBLE);
                guestsCountTv.setVisibility(View.GONE);
                break;
            default:
                mealCodeTv.setVisibility(LoginCtrl.getInstance().getUserModel().isCustomMealCode() ? View.VISIBLE : View.GONE);
                guestsCountTv.setVisibility(SSAppConfig.getLocalConfig().isOrderInputPeopleNumber() ? View.VISIBLE : View.GONE);
                break;
        }
        // The title and the first selected field follow visibility. With both fields shown, the
        // guest count is selected first. With neither shown, for example in CONFIG mode with both
        // settings off, the title keeps its layout text and no field is bound to the keyboard.
        TextView selectedTv = null;
        if (mealCodeTv.getVisibility() == View.VISIBLE && guestsCountTv.getVisibility() == View.VISIBLE) {
            titleTv.setText(I18nUtils.getString(R.string.qing_shu_ru_jiu_can_ren_shu_he_pai_hao));
            selectedTv = guestsCountTv;
        } else if (mealCodeTv.getVisibility() == View.VISIBLE) {
            titleTv.setText(I18nUtils.getString(R.string.qing_shu_ru_pai_hao));
            selectedTv = mealCodeTv;
        } else if (guestsCountTv.getVisibility() == View.VISIBLE) {
            titleTv.setText(I18nUtils.getString(R.string.qing_shu_ru_jiu_can_ren_shu));
            selectedTv = guestsCountTv;
        }
        if (selectedTv != null) {
            // callOnClick goes through onClick, so it must run after the click listeners above are
            // attached; this is what first binds the keyboard to a field.
            selectedTv.callOnClick();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mealCodeTv: {
                mealCodeTv.setBackgroundResource(R.drawable.et_selected);
                guestsCountTv.setBackgroundResource(R.drawable.et_unselected);
                // Meal codes take TEXT input and guest counts take INT input; the chosen field
                // gets the selected background and the other is reset, so only one field looks
                // active.
                keyboardConfig.reset().setShowConfirm(false).setShowConfirm(false).setInputType(KeyboardConfig.TextInputType.TEXT);
                numKeyboardView.setListenerTextView(mealCodeTv, null);
                break;
            }
            case R.id.guestsCountTv: {
                mealCodeTv.setBackgroundResource(R.drawable.et_unselected);
                guestsCountTv.setBackgroundResource(R.drawable.et_selected);
                keyboardConfig.reset().setShowConfirm(false).setShowConfirm(false).setInputType(KeyboardConfig.TextInputType.INT);
                numKeyboardView.setListenerTextView(guestsCountTv, null);
                break;
            }
            // Skip goes through the same reporting path as confirm but bypasses validation.
            case R.id.cancelBtn: {
                confirm(true);
                break;
            }
            case R.id.confirmBtn: {
                confirm(false);
                break;
            }
        }
    }

    /**
     * With isCancel true, nothing is checked and the meal code is sent as empty. Otherwise each
     * visible field must be non-empty and the meal code may be at most 6 characters: a 7-character
     * code such as 1234567 shows a toast and returns, leaving the dialog open. Hidden fields are
     * never checked.
     */
    public void confirm(boolean isCancel) {
        String meanCode = mealCodeTv.getText().toString();
        // Parsed before any check, so both the skip and the confirm path pass on whatever
        // StringHelp.stringToLong makes of the field text.
        long guests = StringHelp.stringToLong(guestsCountTv.getText().toString());

        if (isCancel) {
            meanCode = "";
        } else {
            if (mealCodeTv.getVisibility() == View.VISIBLE) {
                if (mealCodeTv.getText().length() == 0) {
                    toast(I18nUtils.getString(R.string.qing_shu_ru_pai_hao));
                    return;
                } else if (mealCodeTv.getText().length() > 6) {
                    toast(I18nUtils.getString(R.string.pai_hao_bu_neng_chao_guo_liuwei_zhang_du));
                    return;
                }
            }
            if (guestsCountTv.getVisibility() == View.VISIBLE) {
                if (guestsCountTv.getText().length() == 0) {
                    toast(I18nUtils.getString(R.string.qing_shu_ru_jiu_can_ren_shu));
                    return;
                }
            }
        }
        // isSuccess is always true here, the skip flag goes out as hideCart and DeskInfoModel as
        // null. The listener is called without a null check, so the constructor must be given one.
        // The dialog closes only after the listener returns.
        onInputParamsListener.onInputParams(true, guests, meanCode, null, isCancel);
        dismiss();
    }


    public interface OnInputParamsListener {
        void onInputParams(boolean isSuccess, long guests, String meanCode, DeskInfoModel deskInfoModel, boolean hideCart);
    }
}
