package com.talvatia.pay.saas.model;

/**
 * 会员等级内网上送字段
 *
 */
public class MemberLevelInfo {

    /**
     * 等级名称
     */
    public String levelName ;

    /**
     * 当前等级
     */
    public int levelValue = 1;

    /**
     * 等级图标
     */
    public String levelLogo ;

}
