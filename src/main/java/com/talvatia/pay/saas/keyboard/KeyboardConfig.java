/*
 * Fluent holder of keyboard input settings: input type, first-key clearing, confirm visibility and
 * min/max bounds. Each setter returns this, so calls can be chained. NumKeyWork reads these
 * settings on every key press, except the bounds. The bounds are only picked up when
 * NumKeyWork.initMinMax runs.
 */
package com.talvatia.pay.saas.keyboard;

import com.talvatia.pay.saas.utils.StringHelp;

public class KeyboardConfig {

    /**
     * NumKeyWork maps AMT to 2 decimal places, COUNT to 3, INT to 0, and TEXT to 99 with the
     * numeric zero rules turned off.
     */
    public static enum TextInputType {
        AMT, COUNT, INT, TEXT
    }

    //数字，字母，中文
    private TextInputType inputType = TextInputType.TEXT;

    //首次输入时是否清除
    private boolean firstInputClear;
    /**
     * A new instance starts with firstInputClear false, but reset() sets it to true. The two
     * starting states therefore differ.
     */
    private boolean showConfirm = true;

    /**
     * An empty string or "0" means no bound, both here and in NumKeyWork.checkValue.
     */
    private String maxValue = "";
    private String minValue = "";

    public KeyboardConfig() {

    }

    /**
     * Restores the defaults and turns on clearing at the first key. Call NumKeyWork.initMinMax
     * afterwards so the cleared bounds take effect.
     */
    public KeyboardConfig reset() {
        inputType = TextInputType.TEXT;
        firstInputClear = true;
        showConfirm = true;
        maxValue = "";
        minValue = "";
        return this;
    }

    public KeyboardConfig setInputType(TextInputType inputType) {
        this.inputType = inputType;
        return this;
    }

    public KeyboardConfig setFirstInputClear(boolean firstInputClear) {
        this.firstInputClear = firstInputClear;
        return this;
    }

    public KeyboardConfig setShowConfirm(boolean showConfirm) {
        this.showConfirm = showConfirm;
        return this;
    }

    /**
     * Stores the result of StringHelp.yuanString rather than the raw argument. NumKeyWork later
     * splits that result at the first ".".
     */
    public KeyboardConfig setMinValue(String minValue) {
        this.minValue = StringHelp.yuanString(minValue);
        return this;
    }

    public KeyboardConfig setMaxValue(String maxValue) {
        this.maxValue = StringHelp.yuanString(maxValue);
        return this;
    }

    /**
     * Switches to 3 decimal places and sets maxValue to "0", which NumKeyWork reads as no upper
     * bound. minValue is left unchanged.
     */
    public KeyboardConfig useDiscount() {
        inputType = TextInputType.COUNT;
        maxValue = "0";
        return this;
    }

    public TextInputType getInputType() {
        return inputType;
    }

    public boolean isFirstInputClear() {
        return firstInputClear;
    }

    public boolean isShowConfirm() {
        return showConfirm;
    }

    public String getMinValue() {
        return minValue;
    }

    public String getMaxValue() {
        return maxValue;
    }
}
