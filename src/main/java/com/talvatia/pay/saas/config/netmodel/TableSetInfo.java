/*
 * Carries the table display section of a device config as three plain fields with accessors;
 * createDefault in NetConfigModel sets only showNum, to 4, leaving showState null and leftWidth 0.
 */
package com.talvatia.pay.saas.config.netmodel;

public class TableSetInfo {
    /**
     * 餐桌展示方式
     */
    private String showState;

    private int showNum;

    private int leftWidth;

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

    public String getShowState() {
        return showState;
    }

    public void setShowState(String showState) {
        this.showState = showState;
    }
}
