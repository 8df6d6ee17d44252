/*
 * Holds three table display settings as plain fields without a BaseConfig parent: a show count
 * defaulting to 3, a left width defaulting to 0 and a state flag defaulting to false, all stored
 * unchecked.
 */
package com.talvatia.pay.saas.config.model;

public class TableConfig {
    private int showNum = 3;

    private int leftWidth;

    private boolean showState;

    public int getShowNum() {
        return showNum;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public int getLeftWidth() {
        return leftWidth;
    }

    public void setLeftWidth(int leftWidth) {
        this.leftWidth = leftWidth;
    }

    public boolean getShowState() {
        return showState;
    }

    public void setShowState(boolean showState) {
        this.showState = showState;
    }
}
