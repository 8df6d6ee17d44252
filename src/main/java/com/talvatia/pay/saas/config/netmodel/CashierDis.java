/*
 * Holds the cashier's whole-order and per-item discount limits, each paired with a state flag in
 * which "01" means enabled. fromConfig fills an instance from the typed server config, and the has
 * methods read the four flags. CashNetToLocalAdapter turns the amounts and flags into settings
 * rows.
 */
package com.talvatia.pay.saas.config.netmodel;

import com.talvatia.pay.saas.config.model.CashierDisConfig;

/**
 * 收银机全局折扣限额
 */
public class CashierDis {

    /**
     * Whole-order limit as an integer amount. fromConfig always assigns it from a primitive int,
     * so it is non-null after that method runs.
     */
    private Integer limitDis;//整单折扣限额

    /**
     * Percentage text shown as-is in an input field with a "%" unit.
     */
    private String lowestDis;//整单最低折扣 85.00

    /**
     * Only the exact text "01" counts as enabled, both in hasLimitState and in the adapter's
     * getBoolean. Null, "00" or any other text reads as off.
     */
    private String limitState;//是否启用，01，00

    private String lowestState;//最低折扣是否启用，01，00

    //单品折扣限额
    private String singleLowestDis="0";//单品最低折扣 85.00

    /**
     * The "0" default lets a fresh instance parse to zero. The adapter runs this through
     * Integer.parseInt, so it must hold a whole number: "85.00" would fail to parse.
     */
    private String singleLimitDis="0";// 单品折扣限额

    /**
     * The "00" default keeps per-item checks off until a config sets a state.
     */
    private String singleLowestState="00";//单品最低折扣是否启用，01，00 默认关闭

    private String singleLimitState="00";//单品折扣限额是否启用，01，00 默认关闭

    /**
     * The same limits as the typed config the server model carries, in this class's text form:
     * amounts in fen, discounts as numbers such as "85.0". A null config gives null.
     */
    public static CashierDis fromConfig(CashierDisConfig config) {
        if (config == null) {
            return null;
        }
        CashierDis cashierDis = new CashierDis();
        // The value is narrowed to a primitive int before boxing, so any fractional part is
        // dropped.
        cashierDis.setLimitDis((int) config.getLimitDis());
        cashierDis.setLowestDis(String.valueOf(config.getLowestDis()));
        cashierDis.setLimitState(config.getLimitState());
        cashierDis.setLowestState(config.getLowestState());
        // The adapter later parses this text with Integer.parseInt, so the value produced here
        // must print as a plain integer.
        cashierDis.setSingleLimitDis(String.valueOf(config.getSingleLimitDis()));
        cashierDis.setSingleLowestDis(String.valueOf(config.getSingleLowestDis()));
        // Config states replace the "00" defaults as-is. A null or empty state makes the adapter
        // leave the matching per-item row out.
        cashierDis.setSingleLimitState(config.getSingleLimitState());
        cashierDis.setSingleLowestState(config.getSingleLowestState());
        return cashierDis;
    }

    public String getSingleLowestDis() {
        return singleLowestDis;
    }

    public void setSingleLowestDis(String singleLowestDis) {
        this.singleLowestDis = singleLowestDis;
    }

    public String getSingleLimitDis() {
        return singleLimitDis;
    }

    public void setSingleLimitDis(String singleLimitDis) {
        this.singleLimitDis = singleLimitDis;
    }

    public String getSingleLowestState() {
        return singleLowestState;
    }

    public void setSingleLowestState(String singleLowestState) {
        this.singleLowestState = singleLowestState;
    }

    public String getSingleLimitState() {
        return singleLimitState;
    }

    public void setSingleLimitState(String singleLimitState) {
        this.singleLimitState = singleLimitState;
    }

    public String getLowestDis() {
        return lowestDis;
    }

    public void setLowestDis(String lowestDis) {
        this.lowestDis = lowestDis;
    }
    public Integer getLimitDis() {
        return limitDis;
    }
    public void setLimitDis(Integer limitDis) {
        this.limitDis = limitDis;
    }

    public String getLowestState() {
        return lowestState;
    }

    public void setLowestState(String lowestState) {
        this.lowestState = lowestState;
    }

    public String getLimitState() {
        return limitState;
    }

    public void setLimitState(String limitState) {
        this.limitState = limitState;
    }

    public boolean hasLimitState(){
        // Calling equals on the literal means a null state returns false instead of throwing.
        return "01".equals(limitState);
    }

    public boolean hasLowestState(){
        return "01".equals(lowestState);
    }

    public boolean hasSingleLowestState(){
        return "01".equals(singleLowestState);
    }

    public boolean hasSingleLimitState(){
        return "01".equals(singleLimitState);
    }
}
