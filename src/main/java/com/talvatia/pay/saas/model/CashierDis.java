/*
 * Holds the front-desk cashier discount limits for a single item and for a whole order.
 * getCashierDisConfig copies every field unchanged into a CashierDisConfig.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.config.model.CashierDisConfig;

/**
 * 前台收银优惠设置model
 */

public class CashierDis extends BaseModel {

    /**单件菜最多可打*/
    private long singleLimitDis = 0;
    /**单件菜最大可降到*/
    private double singleLowestDis = 0;
    /**单笔菜最多可打*/
    private long limitDis = 0;
    /**单笔菜最大可降到*/
    private double lowestDis = 0;
    /**
     * These four state strings are only passed through to the config; nothing in this class reads
     * them.
     */
    private String limitState;//小于多久才提示 预留字段
    private String lowestState; //小于多久才提示 预留字段
    private String singleLimitState;//小于多久才提示 预留字段
    private String singleLowestState;//小于多久才提示 预留字段


    /**
     * Builds a new config on each call, so changing the result does not change this model.
     */
    public CashierDisConfig getCashierDisConfig(){
        CashierDisConfig config =new CashierDisConfig();
        config.setSingleLowestState(singleLowestState);
        config.setSingleLimitState(singleLimitState);
        config.setLowestState(lowestState);
        config.setLimitState(limitState);
        config.setLimitDis(limitDis);
        config.setLowestDis(lowestDis);
        config.setSingleLimitDis(singleLimitDis);
        config.setSingleLowestDis(singleLowestDis);
        return config;
    }
}
