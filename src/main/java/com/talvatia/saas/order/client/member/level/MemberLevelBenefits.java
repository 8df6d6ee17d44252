/*
 * Serializable settings for one member level, read by MemberLevelCalculator. A flag switches the
 * level discount on, the discount is either a rate or a fixed amount, and there is an optional
 * cap.
 */
package com.talvatia.saas.order.client.member.level;

import java.io.Serializable;

public class MemberLevelBenefits implements Serializable {
    private static final long serialVersionUID = 6038753616317044974L;
    /**
     * Only "1" enables the level discount in the calculator. The default "0" and any other value,
     * including null, leave it off.
     */
    private String memberLevelDisFlag="0";//0不能优惠1可以优惠
    private String levelValue="";//等级值
    private String levelName="";//等级名称
    /**
     * With "00" the calculator passes fixedDiscount to MathUtil.calcDis. Any other value,
     * including this empty default, makes it use fixDisAmt as is.
     */
    private String fixDisType="";//等级优惠配置类型00按折扣配置,其他按固定金额配置
    /**
     * Applied last as a ceiling, and only when greater than zero. The default 0 means no cap.
     */
    private long levelMaxDisAmt=0;//等级最大可优惠
    private long fixDisAmt=0;//等级优惠金额
    /**
     * Read only when fixDisType is "00". The fixed-amount path ignores it.
     */
    private int fixedDiscount=0;//折扣如,88,85等

    public String getMemberLevelDisFlag() {
        return memberLevelDisFlag;
    }

    public void setMemberLevelDisFlag(String memberLevelDisFlag) {
        this.memberLevelDisFlag = memberLevelDisFlag;
    }

    public String getLevelValue() {
        return levelValue;
    }

    public void setLevelValue(String levelValue) {
        this.levelValue = levelValue;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getFixDisType() {
        return fixDisType;
    }

    public void setFixDisType(String fixDisType) {
        this.fixDisType = fixDisType;
    }

    public long getLevelMaxDisAmt() {
        return levelMaxDisAmt;
    }

    public void setLevelMaxDisAmt(long levelMaxDisAmt) {
        this.levelMaxDisAmt = levelMaxDisAmt;
    }

    public long getFixDisAmt() {
        return fixDisAmt;
    }

    public void setFixDisAmt(long fixDisAmt) {
        this.fixDisAmt = fixDisAmt;
    }

    public int getFixedDiscount() {
        return fixedDiscount;
    }

    public void setFixedDiscount(int fixedDiscount) {
        this.fixedDiscount = fixedDiscount;
    }
}
