/*
 * Builds a calculator keypad that keeps an expression of digits, '+', '×' and '.' in a
 * StringBuilder, mirrors it into a TextView supplied from outside, and evaluates it on equals
 * through InfixToSuffix. Two styleable flags choose one of three layouts and decide whether the
 * preset-amount keys are shown and wired. setShowTextView must run before any key is pressed,
 * because every click handler and setAmount write to that view. The equals flag marks that the
 * buffer holds a computed result, so the next digit starts a new number while an operator
 * continues from the result. The listener gets onValueCalcChagne before each handled key,
 * onValueChange on each display write, and onConfirm after a confirming equals.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.talvatia.pay.dialog.utils.InfixToSuffix;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CalculatorView extends LinearLayout {

    private View rootView;

    private Group lagreInputGp;

    private TextView showTxtEt;

    /**
     * This is true only after a successful or failed evaluation. Digit, zero and "00" keys then
     * empty the buffer before appending, so typing after a result replaces it.
     */
    private boolean equals = false;
    private boolean showLagreInput = false;
    /**
     * This flag takes priority over showLagreInput when the layout is chosen, and either flag
     * shows the preset-amount group.
     */
    private boolean isOilShengInput = false;
    /**
     * 用于保存数字和运算符
     */
    private StringBuilder numSb = new StringBuilder();

    private OnValueChangeListener onValueChangeListener;

    /**
     * 乘号
     */
    private final char btnX = '×';
    /**
     * 加号
     */
    private final char btnAdd = '+';
    /**
     * 小数点
     */
    private final char btnPoint = '.';

    /**
     * Both ',' and '.' count as a decimal separator when the operator key checks the last
     * character, even though the point key only ever appends '.'.
     */
    private final List<Character> pointS = Arrays.asList(',', '.');

    private TextView btnEqual;

    /**
     * This text is shown when evaluation throws. setShowTextView and the delete key treat it as an
     * empty input rather than as a number.
     */
    private final String INPUT_ERROR = "Error";

    public CalculatorView(Context context) {
        this(context, null);
    }

    public CalculatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalculatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.CalculatorView);
        showLagreInput = ta.getBoolean(R.styleable.CalculatorView_showLagreInput, false);
        isOilShengInput = ta.getBoolean(R.styleable.CalculatorView_isOilShengInput, false);
        init();
        initEvent();
    }

    private void init() {
        if (isOilShengInput) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_oil_sheng_calculator, this);
        } else {
            if (showLagreInput) {
                rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_oil_calculator, this);
            } else {
                rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_calculator, this);
            }
        }
        // initEvent calls setVisibility on this group in every mode, so each of the three layouts
        // is expected to contain this id.
        lagreInputGp = rootView.findViewById(R.id.lagreAmtGp);
        setGravity(Gravity.CENTER);
    }

    /**
     * Seeds the buffer from the display's current text so that editing continues from it. "Error"
     * and the zero forms "0", "0.0" and "0.00" start an empty buffer, so the first key replaces
     * the zero instead of appending to it. If the view has no editable text, the buffer is left as
     * it was.
     */
    public void setShowTextView(TextView view) {
        this.showTxtEt = view;
        if (view != null) {
            Editable editable = view.getEditableText();
            if (editable != null) {
                String text = editable.toString();
                if (INPUT_ERROR.equals(text)) {
                    view.setText("");
                    initInputNum("");
                } else if (!"0".equals(text) && !"0.0".equals(text) && !"0.00".equals(text)) {
                    //初始化输入的数据
                    initInputNum(text);
                } else {
                    initInputNum("");
                }
            }
        }
    }

    /**
     * Replaces the whole expression and clears the result flag, so the next digit appends to
     * amtValue instead of discarding it.
     */
    private void initInputNum(String amtValue) {
        if (equals) {
            equals = false;
        }
        numSb.delete(0, numSb.length());
        if (!TextUtils.isEmpty(amtValue)) {
            numSb.append(amtValue);
        }
    }

    private void initEvent() {
        // The four preset keys are wired only in the large-input and oil layouts, and the group
        // holding them is hidden otherwise.
        if (showLagreInput || isOilShengInput) {
            lagreInputGp.setVisibility(VISIBLE);
            rootView.findViewById(R.id.btn_one_hundred).setOnClickListener(clickListener);
            rootView.findViewById(R.id.btn_two_hundred).setOnClickListener(clickListener);
            rootView.findViewById(R.id.btn_three_hundred).setOnClickListener(clickListener);
            rootView.findViewById(R.id.btn_five_hundred).setOnClickListener(clickListener);
        } else {
            lagreInputGp.setVisibility(GONE);
        }
        rootView.findViewById(R.id.button_0).setOnClickListener(clickListener);
        rootView.findViewById(R.id.button_1).setOnClickListener(clickListener);
        rootView.findViewById(R.id.button_2).setOnClickListener(clickListener);
        rootView.findViewById(R.id.button_3).setOnClickListener(clickListener);
        rootView.findViewById(R.id.button_4).setOnClickListener(clickListener);
        rootView.findViewById(R.id.button_5).setOnClickListener(clickListener);
        rootView.findViewById(R.id.button_6).setOnClickListener(clickListener);
        rootView.findViewById(R.id.button_7).setOnClickListener(clickListener);
        rootView.findViewById(R.id.button_8).setOnClickListener(clickListener);
        rootView.findViewById(R.id.button_9).setOnClickListener(clickListener);
        rootView.findViewById(R.id.button_x).setOnClickListener(clickListener);
        rootView.findViewById(R.id.button_00).setOnClickListener(clickListener);
        rootView.findViewById(R.id.button_point).setOnClickListener(clickListener);
        rootView.findViewById(R.id.button_delete).setOnClickListener(clickListener);
        rootView.findViewById(R.id.button_add).setOnClickListener(clickListener);
        btnEqual = rootView.findViewById(R.id.button_equal);
        btnEqual.setOnClickListener(clickListener);
        rootView.findViewById(R.id.button_delete).setOnLongClickListener(longClickListener);
    }

    /**
     * A long press on delete empties the whole expression. Returning false leaves the event
     * unconsumed.
     */
    OnLongClickListener longClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            clear();
            return false;
        }
    };

    OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Without a display there is nowhere to write, so the key is ignored and a toast is
            // shown instead.
            if (null == showTxtEt) {
                AppInfoUtils.toast("FastCashView showTxtEt null");
                return;
            }
            if (onValueChangeListener != null) {
                onValueChangeListener.onValueCalcChagne();
            }
            // The view tag holds the literal text to append: the digit or amount for number and
            // preset keys, and the operator character for the + and × keys.
            String tag = (String) view.getTag();
            int id = view.getId();
            int cutPoints;

            if (id == R.id.btn_five_hundred || id == R.id.btn_one_hundred
                    || id == R.id.btn_two_hundred || id == R.id.btn_three_hundred) {
                if (equals) {
                    numSb.delete(0, numSb.length());
                    equals = false;
                }
                // A preset key discards any expression in progress and shows only its own amount,
                // for example "12+3" followed by the 200 key gives "200".
                clear();
                numSb.append(tag);
                setAmount(numSb.toString());
            } else if (id == R.id.button_0) {
                // Once the current number already has two decimals, further digit keys are
                // ignored.
                if (!checkPiont()) {
                    return;
                }
                if (equals) {
                    numSb.delete(0, numSb.length());
                    equals = false;
                }
                // A zero at the start of a number becomes "0." so that no number gets a leading
                // zero followed by a digit: empty gives "0.", "12+" gives "12+0.", and "12" gives
                // "120".
                if (numSb.length() == 0 || numSb.charAt(numSb.length() - 1) == '+'
                        || numSb.charAt(numSb.length() - 1) == '×') {
                    numSb.append("0" + btnPoint);
                } else {
                    numSb.append(tag);
                }
                setAmount(numSb.toString());

            } else if (id == R.id.button_1 || id == R.id.button_2 || id == R.id.button_3
                    || id == R.id.button_4 || id == R.id.button_5
                    || id == R.id.button_6 || id == R.id.button_7
                    || id == R.id.button_8 || id == R.id.button_9) {
                if (!checkPiont()) {
                    return;
                }
                if (equals) {
                    numSb.delete(0, numSb.length());
                    equals = false;
                }
                numSb.append(tag);
                setAmount(numSb.toString());

            } else if (id == R.id.button_00) {
                if (!checkPiont()) {
                    return;
                }
                // A lone "0" is discarded too, so "0" followed by "00" gives "0." rather than
                // "000". At the start of a number this key gives "0.", the same as the zero key.
                if (equals || (numSb.length() == 1 && numSb.charAt(0) == '0')) {
                    numSb.delete(0, numSb.length());
                    equals = false;
                }
                if (numSb.length() == 0 || numSb.charAt(numSb.length() - 1) == '+'
                        || numSb.charAt(numSb.length() - 1) == '×') {
                    numSb.append("0" + btnPoint);
                } else {
                    numSb.append("00");
                }
                setAmount(numSb.toString());
            } else if (id == R.id.button_add || id == R.id.button_x) {
                if (equals) {
                    equals = false;
                }
                // An empty buffer becomes "0" first, so pressing an operator on a blank display
                // gives "0+".
                if (numSb.length() == 0) {
                    numSb.append('0');
                }
                // An operator is added only after a digit or a point. "3." becomes "3.0+", while
                // "12+" stays unchanged, so operators never stack and one cannot replace another.
                // Only one inner branch runs, because after appending to a digit the last
                // character is the operator, not a point.
                if ((numSb.charAt(numSb.length() - 1) >= '0' && numSb.charAt(numSb.length() - 1) <= '9')
                        || pointS.contains(numSb.charAt(numSb.length() - 1))) {
                    if (numSb.charAt(numSb.length() - 1) >= '0' && numSb.charAt(numSb.length() - 1) <= '9') {
                        numSb.append(tag);
                    }
                    if (pointS.contains(numSb.charAt(numSb.length() - 1))) {
                        numSb.append("0").append(tag);
                    }
                }
                setAmount(numSb.toString());
            } else if (id == R.id.button_equal) {
                equalAction(true);
            } else if (id == R.id.button_delete) {
                if (equals) {
                    equals = false;
                }
                // The buffer can hold "Error" only if setValue put it there, because evaluation
                // failures empty it. Delete then clears the buffer instead of removing one letter.
                if (INPUT_ERROR.equals(numSb.toString())) {
                    clear();
                    return;
                }
                if (numSb.length() != 0) {
                    numSb.deleteCharAt(numSb.length() - 1);
                }
                setAmount(numSb.toString());
            } else if (id == R.id.button_point) {
                if (equals) {
                    equals = false;
                }
                if (numSb.length() != 0) {
                    // The loop scans backward through the current number and stops at the first
                    // non-digit, which also stops it on the first point it counts. For "1.5" it
                    // finds the point and adds nothing; for "12+3" it reaches '+' with a count of
                    // 0 and appends '.'.
                    cutPoints = 0;
                    for (int i = numSb.length() - 1; i >= 0; i--) {
                        if (numSb.charAt(i) == '.') {
                            cutPoints++;
                        }
                        if (numSb.charAt(i) < '0' || numSb.charAt(i) > '9') {
                            break;
                        }
                    }
                    if (cutPoints == 0) {
                        if (numSb.charAt(numSb.length() - 1) == '+'
                                || numSb.charAt(numSb.length() - 1) == '×') {
                            numSb.append("0" + btnPoint);
                        } else {
                            numSb.append(btnPoint + "");
                        }
                    }
                } else {
                    //小数点前默认显示0
                    numSb.append("0" + btnPoint);
                }
                setAmount(numSb.toString());
            }
        }
    };

    /**
     * 检查小数点后是否已有两位
     */
    private boolean checkPiont() {
        //当前数字
        String currNum = numSb.toString();
        // The check finds the number after the last '+' or '×' and rejects a key when more than
        // two characters follow its point. For "3.45" the point is at index 1 and the length is 4,
        // which is more than 3, so the result is false; for "3.4" it is true. A buffer of length 1
        // or less always passes.
        if (numSb.length() > 1) {
            int addPos = numSb.lastIndexOf("+");
            int multPos = numSb.lastIndexOf("×");
            int pos = addPos < multPos ? multPos : addPos;
            //运算符在最后一位
            if (pos == numSb.length() - 1) {
                return true;
            }
            if (pos != -1) {//运算符在中间
                currNum = numSb.substring(pos + 1, numSb.length());
            }
            if (currNum.contains(".")) {
                int pointPos = currNum.lastIndexOf(".");
                if (currNum.length() > pointPos + 2) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Evaluates without firing onConfirm, for callers that only need the result shown.
     */
    public void equalAction() {
        equalAction(false);
    }

    /**
     * 计算结果，triggerConfirm 为 true 时回调确认
     */
    public void equalAction(boolean triggerConfirm) {
        if (equals) {
            equals = false;
        }
        if (numSb.length() != 0) {
            char suffix = numSb.charAt(numSb.length() - 1);
            // A single trailing point or operator is dropped, so "12+" is evaluated as "12" and
            // "0." as "0".
            if (suffix == '.' || suffix == '×' || suffix == '+') {
                numSb.deleteCharAt(numSb.length() - 1);
            }
            if (numSb.charAt(numSb.length() - 1) >= '0' && numSb.charAt(numSb.length() - 1) <= '9') {
                equals = true;
                try {
                    // The buffer is passed to InfixToSuffix.Suffix, and the list it returns goes
                    // to InfixToSuffix.Cal, whose string is the result.
                    ArrayList suffix2 = InfixToSuffix.Suffix(numSb);
                    String result2 = InfixToSuffix.Cal(suffix2);
                    int index = result2.indexOf('.');
                    // A result with a point followed by at least one character is rounded half-up
                    // to exactly two decimals: "7.125" becomes "7.13" and "7.5" becomes "7.50",
                    // while "12" is left as it is.
                    if (result2.length() - 2 >= index && index != -1) {
                        result2 = new BigDecimal(result2).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                    }
                    setAmount(result2);
                    // The shown result is reloaded into the buffer so that it can serve as the
                    // first operand of the next operation.
                    numSb.delete(0, numSb.length());
                    numSb.append(showTxtEt.getText().toString());
                    if (triggerConfirm && onValueChangeListener != null) {
                        onValueChangeListener.onConfirm();
                    }
                } catch (Exception e) {
                    setAmount(INPUT_ERROR);
                    numSb.delete(0, numSb.length());
                }
            }
        } else if (btnEqual != null) {
            String s = btnEqual.getText().toString();
            if (I18nUtils.getString(R.string.que_ding).equals(s) && triggerConfirm && onValueChangeListener != null) {
                onValueChangeListener.onConfirm();
            }
        }
    }

    public void clear() {
        if (equals) {
            equals = false;
        }
        numSb.delete(0, numSb.length());
        setAmount(numSb.toString());
    }

    /**
     * Writes the display and notifies the listener, but leaves the buffer unchanged. Callers keep
     * the two in step themselves.
     */
    private void setAmount(String amount) {
        showTxtEt.setText(amount);
        if (onValueChangeListener != null) {
            onValueChangeListener.onValueChange(amount);
        }
    }

    /**
     * Replaces both the display and the buffer without notifying the listener and without
     * resetting equals.
     */
    public void setValue(String value) {
        showTxtEt.setText(value);
        numSb.delete(0, numSb.length());
        numSb.append(value);

    }

    public OnValueChangeListener getOnValueChangeListener() {
        return onValueChangeListener;
    }

    public interface OnValueChangeListener {
        void onValueChange(String value);

        void onValueCalcChagne();

        void onConfirm();
    }

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }
}
