/*
 * A full-width input dialog that collects one line of text and passes it to a listener on submit.
 * The setters only store the title, hint, input type and max length. The show listener registered
 * in onCreate applies them to the views each time the dialog is shown, so values set before any
 * show take effect. Submit leaves the dialog open: the listener gets the dialog and the text and
 * decides whether to close it. Dismissing first hides the soft keyboard, but only when the title
 * constructor captured an activity.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;

/**
 * 通用输入框
 */
public class CommonInputDialog extends Dialog implements View.OnClickListener {

    private Button cancelBtn, submitBtn;
    private String titleStr;
    private TextView titleTv;
    private InputListener listener;
    private EditText inputEt;
    private String hintStr;
    private Activity activity;
    /**
     * Default limit of 20 characters, enforced on show by a LengthFilter.
     */
    private int maxInput = 20;
    private int inputType = EditorInfo.TYPE_CLASS_TEXT;
    private boolean isInputPassWord = false;

    public CommonInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The context is cast to Activity, so it must be one or a ClassCastException is thrown. The
     * theme-only constructor leaves both the title and the activity null.
     */
    public CommonInputDialog(Context context, String titleStr) {
        super(context, R.style.fullDialog);
        this.titleStr = titleStr;
        activity = (Activity) context;
    }

    /**
     * 设置hint 说明文字
     *
     * @param hintStr
     */
    public void setHintStr(String hintStr) {
        this.hintStr = hintStr;
    }

    /**
     * 最大长度
     *
     * @param maxInput
     */
    public void setMaxInput(int maxInput) {
        this.maxInput = maxInput;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    /**
     * 设置input数据类型
     * 支持
     * TYPE_TEXT_VARIATION_PASSWORD
     * TYPE_CLASS_NUMBER
     * {@link android.text.InputType}
     *
     * @param inputType
     */
    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_input);
        titleTv = findViewById(R.id.titleTv);
        submitBtn = findViewById(R.id.submitBtn);
        cancelBtn = findViewById(R.id.cancelBtn);
        inputEt = findViewById(R.id.inputEt);

        submitBtn.setOnClickListener(this::onClick);
        cancelBtn.setOnClickListener(this::onClick);
        // Settings are applied on show rather than here, so setter calls made after creation still
        // reach the views.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                titleTv.setText(titleStr);
                if (isInputPassWord) {
                    inputEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                inputEt.setHint(hintStr);
                inputEt.setInputType(inputType);
                // Replaces any existing filters with a single length filter; with maxInput 20,
                // typing stops at the 20th character.
                inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxInput)});

            }
        });
    }

    @Override
    public void dismiss() {
        // The activity is null when the dialog was built with the theme-only constructor, and then
        // the keyboard is left as is.
        if (activity != null) {
            KeyboardUtils.hideInput(inputEt, activity);
        }
        // The keyboard is hidden before super.dismiss, so the call runs while the EditText is
        // still on screen.
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = getWindow()
                .getAttributes();
        // -1 equals MATCH_PARENT, so the dialog spans the screen width; it is set after super.show
        // so the shown window picks it up.
        attributes.width = -1;
        getWindow().setAttributes(attributes);
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                // Submit never dismisses; a caller that wants to close the dialog, for example
                // after validating the value, calls dismiss on the dialog it receives.
                if (listener != null) {
                    listener.inputCallback(this, inputEt.getText().toString());
                }
                break;
        }
    }

    /**
     * The callback receives the dialog itself so the caller can keep it open on bad input or close
     * it.
     */
    public interface InputListener {
        void inputCallback(Dialog dialog, String value);
    }

}
