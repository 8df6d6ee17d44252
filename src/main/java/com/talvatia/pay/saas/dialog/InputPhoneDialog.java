/*
 * Shows four single-character input boxes for the last four digits of a phone number and reports
 * the button pressed to an OnCloseListener. onCreate inflates the layout, looks up the views, then
 * gives each box a TextWatcher that moves focus to the next box once one character is typed, so
 * entry runs from the first box to the fourth. Enter, numpad Enter and Escape are mapped to the
 * submit and cancel buttons. The caller reads the digits with getText; submit does not dismiss the
 * dialog, so the listener decides when to close it.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

/**
 * <p>
 * 输入手机号码对话框
 */
public class InputPhoneDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept so that show can refuse to display when no context was given.
     */
    private Context mContext;
    private EditText firIPEdit;
    private EditText secIPEdit;
    private EditText thirIPEdit;
    private EditText fourIPEdit;
    private TextView submitTv;
    private TextView cancelTv;
    private View line;
    private OnCloseListener listener;
    /**
     * Hold the last text stored by each box's watcher; getText overwrites them from the boxes
     * before using them.
     */
    private String firstIP = "";
    private String secondIP = "";
    private String thirdIP = "";
    private String fourthIP = "";

    /**
     * The listener may be null, because onClick checks it before each call.
     */
    public InputPhoneDialog(Context context, OnCloseListener listener) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_input_phone);
        setCanceledOnTouchOutside(false);
        // initView must run first, because the watchers reference the EditText fields it assigns.
        initView();
        setIPEditTextListener(mContext);
    }


    /**
     * 为四个输入框设置监听，输入一位后自动跳到下一个输入框
     *
     * @param context
     */
    public void setIPEditTextListener(Context context) {
        firIPEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1,
                                      int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // The watcher removes itself before calling setText on its own box, since setText
                // would otherwise fire afterTextChanged again from inside this call; it is added
                // back after the cursor is moved to the end.
                firIPEdit.removeTextChangedListener(this);
                if (TextUtils.isEmpty(arg0.toString())) {

                } else {
                    // Focus moves on only when the box holds exactly one character: typing 5 into
                    // the first box moves focus to the second.
                    if (arg0.toString().length() == 1) {
                        secIPEdit.requestFocus();
                    }
                    firstIP = arg0.toString();
                    firIPEdit.setText(firstIP);
                    firIPEdit.setSelection(firIPEdit.length());
                    firIPEdit.addTextChangedListener(this);
                }
            }
        });

        // Same pattern as the first box, moving focus to the third box.
        secIPEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1,
                                      int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                secIPEdit.removeTextChangedListener(this);
                if (TextUtils.isEmpty(arg0.toString())) {

                } else {
                    if (arg0.toString().length() == 1) {
                        thirIPEdit.requestFocus();
                    }
                    secondIP = arg0.toString();
                    secIPEdit.setText(secondIP);
                    secIPEdit.setSelection(secondIP.length());
                    secIPEdit.addTextChangedListener(this);
                }
            }
        });

        // Same pattern, moving focus to the fourth box.
        thirIPEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1,
                                      int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                thirIPEdit.removeTextChangedListener(this);
                if (TextUtils.isEmpty(arg0.toString())) {
                } else {
                    if (arg0.toString().length() == 1) {
                        fourIPEdit.requestFocus();
                    }
                    thirdIP = arg0.toString();
                    thirIPEdit.setText(thirdIP);
                    thirIPEdit.setSelection(thirdIP.length());
                    thirIPEdit.addTextChangedListener(this);
                }
            }
        });

        fourIPEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1,
                                      int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                fourIPEdit.removeTextChangedListener(this);
                if (TextUtils.isEmpty(arg0.toString())) {
                } else {
                    // The fourth box has no next box to focus; text longer than one character is
                    // not stored in fourthIP.
                    if (arg0.toString().length() > 1) {
                        return;
                    }
                    fourthIP = arg0.toString();
                    fourIPEdit.setText(fourthIP);
                    fourIPEdit.setSelection(fourthIP.length());
                    fourIPEdit.addTextChangedListener(this);
                }
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down is handled, so each press fires one click. Returning true keeps the key
        // from reaching the focused box, and other keys fall through to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                submitTv.callOnClick();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_ESCAPE) {
                cancelTv.callOnClick();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                submitTv.callOnClick();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 获取输入的手机号后四位，输入不完整时提示并返回空字符串
     */

    public String getText() {
        // Each value is re-read from its box and trimmed, so the result reflects what is on screen
        // now: boxes holding 1, 3, 8 and 0 give "1380". A box that is empty or holds only spaces
        // produces the empty-string result, which callers can test for.
        firstIP = "" + firIPEdit.getText().toString().trim();

        secondIP = "" + secIPEdit.getText().toString().trim();

        thirdIP = "" + thirIPEdit.getText().toString().trim();

        fourthIP = "" + fourIPEdit.getText().toString().trim();

        if (!TextUtils.isEmpty(firstIP) && !TextUtils.isEmpty(secondIP) && !TextUtils.isEmpty(thirdIP)
                && !TextUtils.isEmpty(fourthIP)) {
            return firstIP + secondIP + thirdIP + fourthIP;
        }
        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_wan_zheng_shou_ji_hao_hou_si_wei));
        return "";
    }

    protected void initView() {
        firIPEdit = (EditText) findViewById(R.id.firstIPfield);
        secIPEdit = (EditText) findViewById(R.id.secondIPfield);
        thirIPEdit = (EditText) findViewById(R.id.thirdIPfield);
        fourIPEdit = (EditText) findViewById(R.id.fourthIPfield);
        submitTv = (TextView) findViewById(R.id.submit);
        submitTv.setOnClickListener(this);

        cancelTv = (TextView) findViewById(R.id.cancel);
        cancelTv.setOnClickListener(this);
        line = findViewById(R.id.view_line);
    }


    public void setListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Cancel reports false and always dismisses; submit reports true and leaves the dialog
        // open.
        if (v.getId() == R.id.cancel) {
            if (listener != null) {
                listener.onClick(this, false);
            }
            dismiss();
        } else if (v.getId() == R.id.submit) {
            if (listener != null) {
                listener.onClick(this, true);
            }
        }
    }

    /**
     * confirm is true for submit and false for cancel, including when these come from the Enter or
     * Escape keys.
     */
    public interface OnCloseListener {
        void onClick(InputPhoneDialog dialog, boolean confirm);
    }

    @Override
    public void show() {
        // Without a context nothing is shown; an exception thrown while showing is printed and
        // swallowed, so the caller carries on.
        if (mContext == null) {
            return;
        }
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
