/*
 * Holds one wine line of a storage record, and derives from its kept and remaining amounts what
 * can still be taken and what was already taken. It also gives a display form for the amount taken
 * and for the unit. Amounts are doubles, so partly taken bottles such as 0.5 are allowed.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * One wine of a wine-storage record (WineStoreRecordModel.getDetailList): kept, remaining and,
 * while taking wine, the amount chosen to take now (tmpTakeNumber, not sent by the server).
 */
public class WineInfoModel implements Serializable {

    /**
     * 明细号
     */
    private long detailNo;

    /**
     * 商品
     */
    private long goodsId;

    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * 单位
     */
    private String goodsUnit;

    /**
     * 寄存数量
     */
    private double keepNumber;

    /**
     * 剩余数量
     */
    private double remainNumber;

    /**
     * 本次取酒数量
     */
    private double tmpTakeNumber;

    public long getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public double getKeepNumber() {
        return keepNumber;
    }

    public void setKeepNumber(double keepNumber) {
        this.keepNumber = keepNumber;
    }

    public double getRemainNumber() {
        return remainNumber;
    }

    public void setRemainNumber(double remainNumber) {
        this.remainNumber = remainNumber;
    }

    public double getTmpTakeNumber() {
        return tmpTakeNumber;
    }

    /**
     * Set on the client while choosing; nothing here checks it against getCanTakeWineCount.
     */
    public void setTmpTakeNumber(double tmpTakeNumber) {
        this.tmpTakeNumber = tmpTakeNumber;
    }

    /**
     * 可取数量
     */
    public double getCanTakeWineCount() {
        // Clamps a negative remaining amount to 0, so a remaining of -1 gives 0.
        return Math.max(0, remainNumber);
    }

    /**
     * 已取数量
     */
    public double getAlreadyTakeWineCount() {
        // Kept minus remaining, never below 0; for example, keep 6 and remain 2.5 give 3.5, while
        // remain 7 against keep 6 gives 0.
        return Math.max(0, keepNumber - remainNumber);
    }

    public String getAlreadyTakeWineCountStr() {
        // BigDecimal.valueOf goes through the double's text, and stripTrailingZeros drops zeros
        // after the point, so 3.0 becomes 3 and 3.50 becomes 3.5.
        java.math.BigDecimal value = java.math.BigDecimal.valueOf(getAlreadyTakeWineCount()).stripTrailingZeros();
        // Plain text avoids exponent form; 100.0 strips to 1E+2, but toPlainString prints 100.
        return value.toPlainString();
    }

    /**
     * 单位，空时显示 "--"
     */
    public String getGoodsUnitSb() {
        // An empty unit is treated like a missing one.
        return goodsUnit == null || goodsUnit.isEmpty() ? "--" : goodsUnit;
    }

}
