/*
 * Carries four string settings for member benefits as a plain bean with getters and setters and no
 * logic, and every field starts as null.
 */
package com.talvatia.saas.order.client.data.config;

/**
 * 会员等级与折扣
 *
 */

public class MemberBenefits {

    /**
     * Each field here is free text whose allowed values are not checked in this class, so writers
     * and readers must agree on the encoding; null means not set.
     */
    private String benefitsState;

    private String memPriceLimitType;
    private String timeLimitInfo;
    private String dayLimitInfo;

    public String getBenefitsState() {
        return benefitsState;
    }

    public void setBenefitsState(String benefitsState) {
        this.benefitsState = benefitsState;
    }

    public String getMemPriceLimitType() {
        return memPriceLimitType;
    }

    public void setMemPriceLimitType(String memPriceLimitType) {
        this.memPriceLimitType = memPriceLimitType;
    }

    public String getTimeLimitInfo() {
        return timeLimitInfo;
    }

    public void setTimeLimitInfo(String timeLimitInfo) {
        this.timeLimitInfo = timeLimitInfo;
    }

    public String getDayLimitInfo() {
        return dayLimitInfo;
    }

    public void setDayLimitInfo(String dayLimitInfo) {
        this.dayLimitInfo = dayLimitInfo;
    }
}
