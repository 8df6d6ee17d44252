/*
 * Singleton calculator for an amount field: digit, dot, plus and Enter key events build an
 * expression in numSb, and after each change the text is mirrored into the bound TextView. init
 * must be called with the TextView before any other method, since numSb and inputAmtTv start out
 * null. Enter evaluates the expression through InfixToSuffix, first converting it to postfix and
 * then calculating, rounds to two decimals when needed and leaves the result in both the view and
 * the buffer. The equals flag then makes the next digit start a new number, while plus or dot
 * continue from the result.
 */
package com.talvatia.pay.saas.manager;

import android.view.KeyEvent;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.InfixToSuffix;

import java.math.BigDecimal;

public class KeyBroadInputManager {

    private static KeyBroadInputManager instance;

    private KeyBroadInputManager() {
    }

    public static synchronized KeyBroadInputManager getInstance() {
        if (instance == null) {
            instance = new KeyBroadInputManager();
        }
        return instance;
    }


    /**
     * True right after an evaluation; the next digit or 0 key then empties numSb before appending.
     */
    private boolean equals = false;
    private StringBuilder numSb;
    private TextView inputAmtTv;

    public void init(TextView inputAmtTv) {
        this.inputAmtTv = inputAmtTv;
        numSb = new StringBuilder();
    }

    public void clearData(){

    }


    public void initNum(String text) {
        clear();
        numSb.append(text);
    }


    public boolean handleEvent(KeyEvent event) {

        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_6:
            case KeyEvent.KEYCODE_7:
            case KeyEvent.KEYCODE_8:
            case KeyEvent.KEYCODE_9:
                // checkPiont refuses the digit when the current number already has two decimal
                // places, unless a result is showing.
                if (!equals && !checkPiont()) {
                    break;
                }
                if (equals) {
                    numSb.delete(0, numSb.length());
                    equals = false;
                }
                // KEYCODE_1 to KEYCODE_9 follow KEYCODE_0, which is 7, so subtracting 7 gives the
                // digit; KEYCODE_1, which is 8, appends "1".
                numSb.append((event.getKeyCode() - 7));
                setAmount(numSb.toString());
                break;
            case KeyEvent.KEYCODE_NUMPAD_1:
            case KeyEvent.KEYCODE_NUMPAD_2:
            case KeyEvent.KEYCODE_NUMPAD_3:
            case KeyEvent.KEYCODE_NUMPAD_4:
            case KeyEvent.KEYCODE_NUMPAD_5:
            case KeyEvent.KEYCODE_NUMPAD_6:
            case KeyEvent.KEYCODE_NUMPAD_7:
            case KeyEvent.KEYCODE_NUMPAD_8:
            case KeyEvent.KEYCODE_NUMPAD_9:
                if (!equals && !checkPiont()) {
                    break;
                }
                if (equals) {
                    numSb.delete(0, numSb.length());
                    equals = false;
                }
                // The numpad works the same way from KEYCODE_NUMPAD_0, which is 144: NUMPAD_5,
                // which is 149, appends "5".
                numSb.append((event.getKeyCode() - 144));
                setAmount(numSb.toString());
                break;
            case KeyEvent.KEYCODE_DEL:
                clear();
                break;
            // Appends "+" after a digit or "0+" after a trailing dot, and appends nothing after an
            // existing "+"; "12." becomes "12.0+".
            case KeyEvent.KEYCODE_TAB:
            case KeyEvent.KEYCODE_NUMPAD_ADD:

                if (equals) {
                    equals = false;
                }
                if (numSb.length() != 0) {
                    if ((numSb.charAt(numSb.length() - 1) >= '0' && numSb.charAt(numSb.length() - 1) <= '9') || numSb.charAt(numSb.length() - 1) == '.') {
                        if (numSb.charAt(numSb.length() - 1) >= '0' && numSb.charAt(numSb.length() - 1) <= '9') {
                            numSb = numSb.append("+");
                        }
                        if (numSb.charAt(numSb.length() - 1) == '.') {
                            numSb = numSb.append("0").append("+");
                        }
                    }
                    setAmount(numSb.toString());
                }
                break;
            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_NUMPAD_0:
                if (!equals && !checkPiont()) {
                    break;
                }
                if (equals) {
                    numSb.delete(0, numSb.length());
                    equals = false;
                }
                // A zero at the start or right after an operator becomes "0.", so "5+" turns into
                // "5+0."; anywhere else a plain "0" is appended.
                if (numSb.length() != 0) {
                    if (numSb.charAt(numSb.length() - 1) == '+' || numSb.charAt(numSb.length() - 1) == '*') {
                        numSb = numSb.append("0.");
                    } else {
                        numSb = numSb.append("0");
                    }
                } else {
                    numSb = numSb.append("0.");
                }
                setAmount(numSb.toString());
                break;
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
            case KeyEvent.KEYCODE_ENTER:
                equalAction();
                break;
            case KeyEvent.KEYCODE_PERIOD:
            case KeyEvent.KEYCODE_NUMPAD_DOT:

                if (equals) {
                    equals = false;
                }
                if (numSb.length() != 0) {
                    // Scans back from the end over the current number only and stops at the first
                    // non-digit, counting a dot before that check; "3.5" yields 1 and "3+5" yields
                    // 0.
                    int countPianDotAmount = 0;
                    for (int pianNum = numSb.length() - 1; pianNum >= 0; pianNum--) {
                        if (numSb.charAt(pianNum) == '.') {
                            countPianDotAmount++;
                        }
                        if (numSb.charAt(pianNum) < '0' || numSb.charAt(pianNum) > '9') {
                            break;
                        }
                    }
                    // A dot is added only when the current number has none, and after an operator
                    // it is added as "0.".
                    if (countPianDotAmount == 0) {
                        if (numSb.charAt(numSb.length() - 1) != '+') {
                            if (numSb.charAt(numSb.length() - 1) != '*') {
                                numSb = numSb.append(".");
                            } else {
                                numSb = numSb.append("0.");
                            }
                        } else {
                            numSb = numSb.append("0.");
                        }
                    }
                } else {
                    numSb = numSb.append("0.");
                }
                setAmount(numSb.toString());
                break;
            case KeyEvent.KEYCODE_FORWARD_DEL:
                clear();
                break;
        }

        return false;
    }

    /**
     * Returns false when the text after the last "+" or "*" already has two or more digits after
     * its dot, so "1+2.35" refuses another digit while "1+2.3" accepts one. Buffers of length 0 or
     * 1, or ones ending in an operator, always pass.
     */
    private boolean checkPiont() {
        String nums = numSb.toString();
        if (numSb.length() > 1) {
            //存在2个运算符情况
            int add = numSb.lastIndexOf("+");
            int multiply = numSb.lastIndexOf("*");
            // Keeps the later of the two operator positions.
            add = (add < multiply) ? multiply : add;
            if (add == numSb.length() - 1) {
                return true;
            } else {
                if (add != -1) {
                    //取最后一个运算符之后的数字
                    nums = numSb.substring(add + 1, numSb.length());
                }

                //小数点位数判断
                if (nums.contains(".")) {
                    int index = nums.lastIndexOf(".");
                    if (nums.length() > index + 2) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public void equalAction() {
        if (equals) {
            equals = false;
        }
        if (numSb.length() != 0) {
            // A trailing dot or plus is dropped before evaluating, so "5+3." becomes "5+3".
            if (numSb.charAt(numSb.length() - 1) == '.' || numSb.charAt(numSb.length() - 1) == '+') {
                numSb.deleteCharAt(numSb.length() - 1);
            }
            if (numSb.charAt(numSb.length() - 1) >= '0' && numSb.charAt(numSb.length() - 1) <= '9') {
                equals = true;
                try {
                    java.util.ArrayList sufStr = InfixToSuffix.Suffix(numSb);
                    String result = InfixToSuffix.Cal(sufStr);

                    int index = result.indexOf('.');
                    // Rounds half-up to two places only when the result has a dot followed by at
                    // least one digit: "7.5" becomes "7.50" and "12.345" becomes "12.35", while
                    // "8" is left unchanged.
                    if ((result.length() - 2 >= index) && index != -1) {
                        BigDecimal b = new BigDecimal(result);
                        result = b.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                    }
                    setAmount(result);
                    numSb.delete(0, numSb.length());
                    // numSb is refilled from the view so that further operators chain onto the
                    // result shown.
                    numSb.append(inputAmtTv.getText().toString());
                } catch (Exception e) {
                    // Any evaluation failure shows "Error" and empties the buffer; equals stays
                    // true, so the next digit starts fresh.
                    setAmount("Error");
                    numSb.delete(0, numSb.length());
                }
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

    private void setAmount(String s) {
        inputAmtTv.setText(s);
    }

    /**
     * Replaces both the shown text and the buffer; initNum, by contrast, fills only the buffer
     * after clear() has emptied the view.
     */
    public void setValue(String s) {
        inputAmtTv.setText(s);
        numSb.delete(0, numSb.length());
        numSb.append(s);
    }
}
