package com.talvatia.pay.saas.config.model;

/**
 * Label printer settings (config group "004"): where the print starts (dots), the gap between
 * labels, the label size (mm), whether to print upside down and the copies per label.
 */
public class LabelPrintConfig extends BaseConfig {

    /**
     * 标签打印位置x坐标
     */
    private double pointX = 0;

    /**
     * 标签打印位置y坐标
     */
    private double pointY = 0;

    /**
     * 标签纸间隙
     */
    private double gap = 2;

    /**
     * 标签宽度 mm
     */
    private int width = 40;

    /**
     * 标签高度 mm
     */
    private int height = 30;

    /**
     * 反向打印
     */
    private boolean backPrint = false;

    /**
     * 每个标签打印张数
     */
    private int printCount = 1;

    public double getPointX() {
        return pointX;
    }

    public void setPointX(double pointX) {
        this.pointX = pointX;
    }

    public double getPointY() {
        return pointY;
    }

    public void setPointY(double pointY) {
        this.pointY = pointY;
    }

    public double getGap() {
        return gap;
    }

    public void setGap(double gap) {
        this.gap = gap;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isBackPrint() {
        return backPrint;
    }

    public void setBackPrint(boolean backPrint) {
        this.backPrint = backPrint;
    }

    public int getPrintCount() {
        return printCount;
    }

    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }
}
