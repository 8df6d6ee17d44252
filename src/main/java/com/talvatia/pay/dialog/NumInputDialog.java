/*
 * A keypad dialog for entering an amount: digit, "00", point and delete buttons, or matching
 * hardware keys, edit a StringBuilder buffer that is mirrored into the input field. Each key
 * passes two guards before it changes the buffer: at most two decimals, and the result must not
 * exceed the maximum. The optional maximum label and the prefilled value are set up when the
 * dialog is shown. Confirm hands the field's text to the listener and dismisses the dialog.
 * Callers configure it through the setters before showing it; setShowInputView only has an effect
 * once the views exist.
 */
package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.Locale;

public class NumInputDialog extends Dialog {
    private TextView btn00;
    private EditText inputTv;

    /**
     * Holds the typed amount as text, such as "12.5". Every button handler edits it and then
     * copies it into inputTv.
     */
    private StringBuilder numSb = new StringBuilder();
    private InputNumListener listener;
    /**
     * This value doubles as a sentinel: while maxNum still equals it, no maximum label is shown.
     */
    private final double DEFAUT_MAX_NUM = 99999999;//默认的最大输入
    private double maxNum = DEFAUT_MAX_NUM;

    private TextView inputMaxValTv;
    private double initVal = 0;
    private TextView btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, button_delete, confirmBtn, doubleZeroBtn;

    private Button pointBtn;
    private boolean isUsePoint = true;

    public NumInputDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public NumInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only the views are looked up here. The button wiring and the prefill run in the show
     * listener, so they repeat on every show.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_num_input);
        inputTv = findViewById(R.id.inputTv);
        inputMaxValTv = findViewById(R.id.inputMaxValTv);
        doubleZeroBtn = findViewById(R.id.button_00);
        pointBtn = findViewById(R.id.button_point);

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                initEvent();

                // A maximum passed in that equals exactly 99999999 also hides the label, because
                // the check compares values.
                if (maxNum == DEFAUT_MAX_NUM) {
                    inputMaxValTv.setVisibility(View.GONE);
                } else {
                    inputMaxValTv.setVisibility(View.VISIBLE);
                    String str;
                    // With decimals on, both values get two places. For example, initVal 12.5
                    // becomes "12.50". The initial value uses Locale.US, so it always has a '.'
                    // separator, which the keypad logic relies on. The maximum label uses the
                    // default locale.
                    if (isUsePoint) {
                        str = String.format(Locale.US, "%.2f", initVal);
                        inputMaxValTv.setText("" + I18nUtils.getString(R.string.zui_da_zhi_b) + String.format("%.2f", maxNum));
                    } else {
                        str = String.format(Locale.US, "%.0f", initVal);
                        inputMaxValTv.setText("" + I18nUtils.getString(R.string.zui_da_zhi_b) + String.format("%.0f", maxNum));
                    }

                    // This prefill sits inside the custom-maximum branch, so it only runs when
                    // setMaxNum was given a value other than the default. Copying the string into
                    // numSb lets later key presses continue from the shown value.
                    if (initVal > 0) {
                        inputTv.setText(str);
                        inputTv.setSelection(str.length());
                        inputTv.setSelectAllOnFocus(true);
                        inputTv.selectAll();
                        numSb.setLength(0);
                        numSb.append(str);
                    }
                }
            }
        });
    }

    /**
     * Each call looks the buttons up again and reattaches the shared click listener. The point
     * button is only wired when decimals are enabled, so when it is hidden it also never responds
     * to clicks.
     */
    private void initEvent() {
        btn0 = findViewById(R.id.button_0);
        btn1 = findViewById(R.id.button_1);
        btn2 = findViewById(R.id.button_2);
        btn3 = findViewById(R.id.button_3);
        btn4 = findViewById(R.id.button_4);
        btn5 = findViewById(R.id.button_5);
        btn6 = findViewById(R.id.button_6);
        btn7 = findViewById(R.id.button_7);
        btn8 = findViewById(R.id.button_8);
        btn9 = findViewById(R.id.button_9);
        confirmBtn = findViewById(R.id.confirmBtn);
        pointBtn = findViewById(R.id.button_point);

        btn0.setOnClickListener(clickListener);
        btn1.setOnClickListener(clickListener);
        btn2.setOnClickListener(clickListener);
        btn3.setOnClickListener(clickListener);
        btn4.setOnClickListener(clickListener);
        btn5.setOnClickListener(clickListener);
        btn6.setOnClickListener(clickListener);
        btn7.setOnClickListener(clickListener);
        btn8.setOnClickListener(clickListener);
        btn9.setOnClickListener(clickListener);
        button_delete = findViewById(R.id.button_delete);
        findViewById(R.id.button_00).setOnClickListener(clickListener);
        button_delete.setOnClickListener(clickListener);
        confirmBtn.setOnClickListener(clickListener);
        findViewById(R.id.button_delete).setOnLongClickListener(longClickListener);

        if (isUsePoint) {
            pointBtn.setVisibility(View.VISIBLE);
            pointBtn.setOnClickListener(clickListener);
        } else {
            pointBtn.setVisibility(View.GONE);
        }
    }


    /**
     * A long press on delete empties the whole buffer.
     */
    View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            clear();
            return false;
        }
    };

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The digit each button adds is read from the view's tag, not from its id.
            String numStr = (String) v.getTag();
            int id = v.getId();
            if (id == R.id.button_0) {

                // In integer mode, a leading zero is ignored.
                if (!isUsePoint && numSb.length() == 0) {
                    return;
                }
                if (!checkPiont()) return;
                if (checkOverMaxNum(numStr)) return;

                // The zero is only added in three cases. An empty buffer becomes "0.". A buffer
                // not starting with '0' gets the digit appended. A buffer that is exactly "0."
                // gets it too. Any other buffer starting with '0', such as "0.5", is left as it
                // is.
                if (numSb.length() == 0 && isUsePoint) {
                    numSb = numSb.append("0.");
                } else if (numSb.length() != 0 && numSb.charAt(0) != '0') {
                    numSb = numSb.append(numStr);
                } else if ("0.".equals(numSb.toString())) {
                    numSb = numSb.append(numStr);
                }
                inputTv.setText(numSb.toString());
            } else if (id == R.id.button_1 || id == R.id.button_2 || id == R.id.button_3
                    || id == R.id.button_4 || id == R.id.button_5 || id == R.id.button_6
                    || id == R.id.button_7 || id == R.id.button_8 || id == R.id.button_9) {
                if (!checkPiont()) return;
                if (checkOverMaxNum(numStr)) return;

                // A lone "0" is replaced rather than extended, so "0" followed by 5 gives "5", not
                // "05".
                if (numSb.length() == 1 && numSb.charAt(0) == '0') {
                    numSb = numSb.delete(0, numSb.length());
                }
                numSb = numSb.append(numStr);
                inputTv.setText(numSb.toString());
            } else if (id == R.id.button_00) {

                if (!isUsePoint && numSb.length() == 0) {
                    return;
                }
                if (!checkPiont()) return;
                if (checkOverMaxNum(numStr)) return;

                // Same rules as the single zero, but "00" is only appended to a buffer that does
                // not start with '0'. A buffer such as "0." gets nothing.
                if (numSb.length() == 0 && isUsePoint) {
                    numSb = numSb.append("0.");
                } else if (numSb.length() != 0 && numSb.charAt(0) != '0') {
                    numSb = numSb.append("00");
                }
                inputTv.setText(numSb);
            }else if (id == R.id.button_delete) {
                if (numSb.length() != 0) {
                    numSb = numSb.deleteCharAt(numSb.length() - 1);
                }
                inputTv.setText(numSb.toString());
            } else if (id == R.id.button_point) {// 小数点
                // The loop walks back over trailing digits and stops at the first other character,
                // counting it if it is a '.'. For example, "12.5" stops at the '.' and no second
                // point is added, while "125" has none and gets one. An empty buffer becomes "0.".
                if (numSb.length() != 0) {
                    int dotCount = 0;
                    for (int i = numSb.length() - 1; i >= 0; i--) {
                        if (numSb.charAt(i) == '.') {
                            dotCount++;
                        }
                        if (numSb.charAt(i) >= '0' && numSb.charAt(i) <= '9') {
                            continue;
                        } else {
                            break;
                        }
                    }
                    if (dotCount == 0)
                        numSb = numSb.append(".");
                } else {
                    numSb = numSb.append("0.");
                }
                inputTv.setText(numSb.toString());
            } else if (id == R.id.confirmBtn) {
                if (listener != null) {
                    // The text comes from inputTv rather than numSb, so a field substituted
                    // through setShowInputView is what gets reported.
                    String inputNum = inputTv.getText().toString();
                    listener.inputCallBack(inputNum);
                }
                dismiss();
            }
        }
    };

    public void setListener(InputNumListener listener) {
        this.listener = listener;
    }

    public void setMaxNum(double maxNum) {
        // Zero or negative values are ignored, and the previous maximum stays.
        if (maxNum <= 0) return;
        this.maxNum = maxNum;
    }

    public void setInitVal(double initVal) {
        this.initVal = initVal;
    }

    /**
     * 是否显示小数点
     *
     * @param isShowPoint
     */
    public void setShowPoint(boolean isShowPoint) {
        this.isUsePoint = isShowPoint;
    }

    /**
     * 设置显示的输入view，传空使用默认的
     *
     * @param inputView  输入view
     * @param hitText    输入提示，inputView为null的时候使用
     * @param isMobile   是否是移动端,决定提示的字号
     */
    public void setShowInputView(EditText inputView, String hitText,
                                 boolean isMobile) {
        // The hint and the swap both need inputTv, which is set in onCreate. Calling this before
        // the dialog is created does nothing. A supplied view replaces the built-in field, which
        // is hidden, and all later key presses write to the supplied view.
        if (inputTv != null && inputView != null) {
            inputTv.setVisibility(View.GONE);
            inputTv = inputView;
        }else if (inputTv != null) {
            //显示默认硬编码的输入样式
            String hi = I18nUtils.getString(R.string.qing_shu_ru);
            if (!TextUtils.isEmpty(hitText)) {
                hi = hitText;
            }
            SpannableString ss = new SpannableString(hi);
            // The hint is sized 14 or 18 in dp units, because the second argument is true.
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(isMobile ? 14 : 18, true);
            ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            inputTv.setHint(new SpannedString(ss));
        }
    }

    //输入框如果已经输入了点并且已经输入了小数位就不允许再输入非"."
    private boolean checkPiont() {
        // Returns false once two digits follow the last point. For example, "12.34" has its point
        // at index 2 and length 5 > 4, so the key is blocked. "12.3" is still allowed.
        String numStr = numSb.toString();
        if (numSb.length() > 1 && numStr.contains(".")) {//已经输入了点
            int index = numStr.lastIndexOf(".");
            if (numStr.length() > index + 2) {//点后面已经有2位小数
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 获取事件的类型
        int eventCode = event.getAction();
        // Hardware keys are handled on key-up by simulating a click on the matching on-screen
        // button, so they go through the same guards. The button fields are assigned in the show
        // listener, which is what makes them usable here.
        if (eventCode == KeyEvent.ACTION_UP) {
            // 获取keyCode的值
            int keycode = event.getKeyCode();
            switch (keycode) {
                case KeyEvent.KEYCODE_0:
                case KeyEvent.KEYCODE_NUMPAD_0:
                    btn0.callOnClick();
                    break;
                case KeyEvent.KEYCODE_1:
                case KeyEvent.KEYCODE_NUMPAD_1:
                    btn1.callOnClick();
                    break;
                case KeyEvent.KEYCODE_2:
                case KeyEvent.KEYCODE_NUMPAD_2:
                    btn2.callOnClick();
                    break;
                case KeyEvent.KEYCODE_3:
                case KeyEvent.KEYCODE_NUMPAD_3:
                    btn3.callOnClick();
                    break;
                case KeyEvent.KEYCODE_4:
                case KeyEvent.KEYCODE_NUMPAD_4:
                    btn4.callOnClick();
                    break;
                case KeyEvent.KEYCODE_5:
                case KeyEvent.KEYCODE_NUMPAD_5:
                    btn5.callOnClick();
                    break;
                case KeyEvent.KEYCODE_6:
                case KeyEvent.KEYCODE_NUMPAD_6:
                    btn6.callOnClick();
                    break;
                case KeyEvent.KEYCODE_7:
                case KeyEvent.KEYCODE_NUMPAD_7:
                    btn7.callOnClick();
                    break;
                case KeyEvent.KEYCODE_8:
                case KeyEvent.KEYCODE_NUMPAD_8:
                    btn8.callOnClick();
                    break;
                case KeyEvent.KEYCODE_9:
                case KeyEvent.KEYCODE_NUMPAD_9:
                    btn9.callOnClick();
                    break;
                case KeyEvent.KEYCODE_DEL:
                case KeyEvent.KEYCODE_FORWARD_DEL:
                    button_delete.callOnClick();
                    break;
                case KeyEvent.KEYCODE_PERIOD:
                case KeyEvent.KEYCODE_NUMPAD_DOT://点
                    pointBtn.callOnClick();
                    break;
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    confirmBtn.callOnClick();
                    // Enter is consumed here and never reaches the superclass. The other mapped
                    // keys still fall through to the default handling.
                    return false;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    // 检测输入框的是否超过最大输入金额
    private boolean checkOverMaxNum(String str) {
        // Tests the candidate value, not the current one. For example, with a maximum of 100, "10"
        // plus "5" parses to 105, which is over the limit, so the key is rejected.
        String newNums = numSb.toString() + str;
        double df = new BigDecimal(newNums).doubleValue();
        if (df > maxNum) {
            return true;
        }
        return false;
    }

    /**
     * 清除当前的输入金额
     */
    public void clear() {
        // The builder is emptied in place and the field is updated to match.
        numSb = numSb.delete(0, numSb.length());
        inputTv.setText(numSb.toString());
    }


    public interface InputNumListener {
        void inputCallBack(String numStr);
    }
}
