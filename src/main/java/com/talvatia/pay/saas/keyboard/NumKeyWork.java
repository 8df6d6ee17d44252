/*
 * Holds the text being typed and decides whether each key press is accepted. applyText runs the
 * steps in order. It applies first-key clearing, sets the decimal limit from the input type,
 * refuses keys once that limit is full, and applies the point and leading-zero rules. Finally,
 * checkValue tests the would-be text against the bounds. The bounds are split into integer and
 * fractional strings by initMinMax, and checkMin and checkMax read those fields rather than the
 * config. initMinMax must therefore run again whenever the config's bounds change.
 */
package com.talvatia.pay.saas.keyboard;

import android.text.TextUtils;

public class NumKeyWork implements FyKeyboardConst {

    /**
     * NumKeyboardView.setConfig replaces this object.
     */
    public KeyboardConfig config = new KeyboardConfig();
    /**
     * NumKeyboardView assigns this buffer directly and reads it to show the value.
     */
    public StringBuffer text = new StringBuffer();
    /**
     * Stays -1 until the first applyText call. After that it is reset on every key press from the
     * input type.
     */
    int pointCount = -1;
    boolean isNum;

    /**
     * Both parts of a bound stay empty when that bound is absent.
     */
    private String minNumPrefix, minNumSuffix;
    private String maxNumPrefix, maxNumSuffix;
    public NumKeyWork() {
    }

    public void initMinMax() {
        setMinNumber(config.getMinValue());
        setMaxNumber(config.getMaxValue());
    }

    /**
     * Example: "12.5" gives prefix "12" and suffix "5". "12" gives "12" and "0". Null, empty and
     * "0" leave both parts empty.
     */
    private void setMinNumber(String min) {
        minNumSuffix = "";
        minNumPrefix ="";
        if (min != null && min.length() > 0 && !min.equals("0")) {
            if (min.contains(TEXT_POINT)) {
                int index = min.indexOf(TEXT_POINT);
                minNumPrefix = min.substring(0, index);
                minNumSuffix = min.substring(index + 1, min.length());
            } else {
                minNumPrefix = min;
                minNumSuffix = "0";
            }
        }
    }

    private void setMaxNumber(String max) {
        maxNumSuffix = "";
        maxNumPrefix ="";
        if (max != null && max.length() > 0 && !max.equals("0")) {
            if (max.contains(TEXT_POINT)) {
                int index = max.indexOf(TEXT_POINT);
                maxNumPrefix = max.substring(0, index);
                maxNumSuffix =  max.substring(index + 1, max.length());
            } else {
                maxNumPrefix = max;
                maxNumSuffix = "0";
            }
        }
    }


    /**
     * Rejects in two cases. The first is text ending in "." whose integer part is below the
     * minimum's. The second is text with a point and the same integer part whose fraction falls
     * short. All other text passes. Integer parts are parsed as int, so they must fit in int
     * range, or Integer.parseInt throws.
     */
    private boolean checkMin(String text,String prefix,String suffix){
        if (text.endsWith(TEXT_POINT)) {//如果尾都是"."
            if (Integer.parseInt(minNumPrefix) > Integer.parseInt(prefix)) {
                //最小值的整数部分大于输入值的整数部分
                return false;
            }
        } else if (text.contains(TEXT_POINT) && minNumPrefix.equals(prefix)) {//目的值包含"."，并且整数部分相同
            int minSuffix = Integer.parseInt(minNumSuffix);
            int toSuffix = Integer.parseInt(suffix);
            // Example: min "2.5" and input "2.3" have equal lengths, and 5 > 3, so the input is
            // rejected.
            if (minNumSuffix.length() == suffix.length()) {//小数部分长度一样比较小数部分
                if (minSuffix > toSuffix) {//最小值的小数部分大于输入值的小数部分
                    return false;
                }
            } else if (minSuffix > 0) {//最小值的小数部分不等于0
                // This loop compares leading fraction digits. It stops before the last digit of
                // the minimum's fraction. Example: min "1.50" and input "1.4" give i=1, where 5 >
                // 4, so the input is rejected.
                for (int i = 1; i < minNumSuffix.length(); i++) {//轮寻比较小数部分
                    if (i > suffix.length()) {
                        break;
                    }
                    int min2list = Integer.parseInt(minNumSuffix.substring(0, i));
                    int float2list = Integer.parseInt(suffix.substring(0, i));
                    if (min2list > float2list) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Rejects text whose integer part exceeds the maximum's, both when it ends in "." and when it
     * has no point. When the integer parts are equal, it compares the fractions.
     */
    private boolean checkMax(String text,String prefix,String suffix){
        if (text.endsWith(TEXT_POINT)) {
            //如果尾都是"."
            if (Integer.parseInt(prefix) > Integer.parseInt(maxNumPrefix)) {
                //最大值的整数部分小于输入值的整数部分
                return false;
            }
        } else if (text.contains(TEXT_POINT)) {//目的值包含"."
            if (text.contains(TEXT_POINT) && maxNumPrefix.equals(prefix)) {//并且整数部分相同
                int toSuffix = Integer.parseInt(suffix);
                int maxSuffix = Integer.parseInt(maxNumSuffix);
                // Example: max "10" is stored with suffix "0". Input "10.5" has the same length,
                // and 5 > 0, so it is rejected.
                if (maxNumSuffix.length() == suffix.length()) {//小数部分长度一样比较小数部分
                    if (toSuffix > maxSuffix) {//最大值的小数部分小于输入值的小数部分
                        return false;
                    }
                } else {//轮寻比较小数部分
                    // This is a digit-by-digit comparison, with the maximum padded with '0'. The
                    // first differing digit decides. Example: max "9.99" and input "9.5" differ at
                    // j=0 ('5' < '9'), so the loop breaks and the input is accepted.
                    for (int j = 0; j < suffix.length(); j++) {
                        char maxChar = j < maxNumSuffix.length() ? maxNumSuffix.charAt(j) : '0';
                        char inChar = suffix.charAt(j);
                        if (inChar != maxChar) {
                            if (inChar > maxChar) {//最大值的小数部分小于输入值的小数部分
                                return false;
                            }
                            break;
                        }
                    }
                }
            }
        } else {//目的值是整数
            if (Integer.parseInt(prefix) > Integer.parseInt(maxNumPrefix)) {//最大值的整数部分小于输入值的整数部分
                return false;
            }
        }
        return true;
    }


    /**
     * Removes the last character. Empty text is left unchanged.
     */
    public void delete() {
        if (text.length() == 0) {
            return;
        }
        this.text.delete(text.length() - 1, text.length());
    }

    /**
     * A new buffer is assigned, so any reference to the old buffer keeps the old text.
     */
    public void reset() {
        this.text = new StringBuffer();
    }

    /**
     * Handles one key label. A rejected key returns early and leaves text unchanged.
     */
    public void applyText(String text) {
        if (text.length() == 0) {
            return;
        }
        // Only the first accepted key clears the existing text, because the flag is switched off
        // right after.
        if (config.isFirstInputClear()) {
            reset();
            config.setFirstInputClear(false);
        }
        isNum = true;
        switch (config.getInputType()) {
            case AMT:
                pointCount = 2;
                break;
            case COUNT:
                pointCount = 3;
                break;
            case INT:
                pointCount = 0;
                break;
            default:
                isNum = false;
                pointCount = 99;
                break;

        }
        // Refuses every key, "." and "0" included, once the fraction is full. Example: AMT with
        // "12.34" rejects "5".
        if (!addCheckText()) {
            return;
        }

        if (TEXT_POINT.equals(text)) {
            if (pointCount == 0) {
                //不保留小数时抛出某操作
                return;
            } else if (this.text.indexOf(TEXT_POINT) >= 0) {
                //已包含一个点，抛出重复点错误
                return;
            } else if (this.text.length() == 0) {
                //开头输入点，转化为0.某操作
                text = "0.";
            }
        } else if (TEXT_0.equals(text)) {
            // In TEXT mode isNum is false, so a repeated leading zero such as "00" is allowed.
            if (isNum) {
                if (this.text.length() > 0 && TEXT_0.equals(this.text.toString())) {//首位已经是0，不可重复再输入0
                    return;
                }
            }
        } else {
            if (isNum) {
                if (this.text.length() > 0 && TEXT_0.equals(this.text.toString())) {//首位是0不能再直接输入数字，只允许输入带小数点一段或删除
                    reset();
                }
            }
        }

        // Bounds are checked on the text as it would be after appending this key.
        if (!checkValue(text)) {
            return;
        }

        this.text.append(text);
    }

    /**
     * Splits this.text plus the new key into integer and fractional strings. It then runs only the
     * checks whose bound is set.
     */
    private boolean checkValue(String intext) {

        boolean minIsEmpty = TextUtils.isEmpty(config.getMinValue()) || TEXT_0.equals(config.getMinValue());
        boolean maxIsEmpty = TextUtils.isEmpty(config.getMaxValue()) || TEXT_0.equals(config.getMaxValue());

        String text = this.text + intext;

        if(text.length() < 1){
            return true;
        }
        if(minIsEmpty && maxIsEmpty){
            return true;
        }
        // Text without a point is treated as having fraction "0". Example: "12." gives prefix "12"
        // and suffix "" turned into "0".
        String prefix = text, suffix = TEXT_0;
        if (text.contains(TEXT_POINT)) {//包含小数点.
            int index = text.indexOf(TEXT_POINT);
            prefix = text.substring(0, index);//整数部分
            suffix = text.substring(index + 1, text.length());//小数部分
            if(suffix.length() < 1){
                suffix = TEXT_0;
            }
        }
        if (!minIsEmpty) {//小于需限制的最小值
            boolean x = checkMin(text, prefix, suffix);
            if (!x) {
                return false;
            }
        }
        if (!maxIsEmpty) {//大于需限制的最大值
            boolean x = checkMax(text, prefix, suffix);
            if (!x) {
                return false;
            }
        }
        return true;
    }


    //小数位
    private boolean addCheckText() {
        // Counts the digits after the current point. Text without a point always passes, so the
        // decimal limit only applies once a point exists.
        if (this.text.length() == 0) {
            return true;
        }
        int index = this.text.indexOf(TEXT_POINT);
        if (index == -1) {
            return true;
        }
        String numStr = this.text.substring(index + 1, this.text.length());
        if (numStr.length() >= pointCount) {
            return false;
        }
        return true;
    }

    /**
     * Used by NumKeyboardView to fire the point callback before the key is applied.
     */
    public boolean isApplyPoint(String text) {
        if (TEXT_POINT.equals(text)) {
            return true;
        }
        return false;
    }
}
