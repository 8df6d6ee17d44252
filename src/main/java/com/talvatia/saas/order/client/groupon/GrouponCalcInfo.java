/*
 * Tracks two pools of discountable amount, fixed-price and non-fixed-price, each as an order-wide
 * total and a current remaining figure for the group being processed, plus two per-group flags.
 * The calculator resets the current figures for each groupon group, either with initCurAmt or with
 * clearCurAmt followed by accumulation, and then lowers both current and total figures as each
 * coupon is applied. Nothing here keeps the values from going negative.
 */
package com.talvatia.saas.order.client.groupon;

public class GrouponCalcInfo {

    /**
     * 初始固定金额
     */
    private long fixedAmt;
    /**
     * 初始非固定金额
     */
    private long nonFixedAmt;
    /**
     * 固定剩余金额
     */
    private long curFixedAmt;
    /**
     * 非固定剩余金额
     */
    private long curNonFixedAmt;

    private boolean fixGoodsCanDis;

    private boolean canOverDis;

    /**
     * The current pools start at 0, so getCurDisAmt returns 0 until initCurAmt or the setters fill
     * them.
     */
    public GrouponCalcInfo(long fixedAmt, long nonFixedAmt) {
        this.fixedAmt = fixedAmt;
        this.nonFixedAmt = nonFixedAmt;
    }

    /**
     * calcDetail overwrites both flags for every coupon, so they always hold the settings of the
     * group last applied.
     */
    public void setGrouponConfig(boolean fixGoodsCanDis, boolean canOverDis) {
        this.fixGoodsCanDis = fixGoodsCanDis;
        this.canOverDis = canOverDis;
    }

    /**
     * Used when a group may use all goods: the whole remaining totals become this group's ceiling.
     */
    public void initCurAmt() {
        this.curFixedAmt = fixedAmt;
        this.curNonFixedAmt = nonFixedAmt;
    }

    /**
     * Used before the current pools are rebuilt by adding up only the goods a group may use.
     */
    public void clearCurAmt() {
        this.curFixedAmt = 0;
        this.curNonFixedAmt = 0;
    }

    public long getFixedAmt() {
        return fixedAmt;
    }

    public void setFixedAmt(long fixedAmt) {
        this.fixedAmt = fixedAmt;
    }

    public long getNonFixedAmt() {
        return nonFixedAmt;
    }

    public void setNonFixedAmt(long nonFixedAmt) {
        this.nonFixedAmt = nonFixedAmt;
    }

    public long getCurFixedAmt() {
        return curFixedAmt;
    }

    public void setCurFixedAmt(long curFixedAmt) {
        this.curFixedAmt = curFixedAmt;
    }

    public long getCurNonFixedAmt() {
        return curNonFixedAmt;
    }

    public void setCurNonFixedAmt(long curNonFixedAmt) {
        this.curNonFixedAmt = curNonFixedAmt;
    }

    /**
     * Sum of what the current group can still deduct, e.g. 300 fixed plus 700 non-fixed gives
     * 1000.
     */
    public long getCurDisAmt() {
        return this.curFixedAmt + this.curNonFixedAmt;
    }

    /**
     * Order-wide amount still discountable across all later groups.
     */
    public long getDisAmt() {
        return this.fixedAmt + this.nonFixedAmt;
    }

    public boolean isFixGoodsCanDis() {
        return fixGoodsCanDis;
    }

    public void setFixGoodsCanDis(boolean fixGoodsCanDis) {
        this.fixGoodsCanDis = fixGoodsCanDis;
    }

    public boolean isCanOverDis() {
        return canOverDis;
    }

    public void setCanOverDis(boolean canOverDis) {
        this.canOverDis = canOverDis;
    }
}
