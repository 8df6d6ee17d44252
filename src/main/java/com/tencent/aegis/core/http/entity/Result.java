/*
 * Gson model of the whitelist reply's result object. A missing is_in_white_list stays null, while
 * a missing rate leaves the primitive int at 0.
 */
package com.tencent.aegis.core.http.entity;

import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("is_in_white_list")
    private Boolean mIsInWhiteList;
    @SerializedName("rate")
    private int mRate;

    public Boolean getIsInWhiteList() {
        return mIsInWhiteList;
    }

    public void setIsInWhiteList(Boolean isInWhiteList) {
        mIsInWhiteList = isInWhiteList;
    }

    public int getRate() {
        return mRate;
    }

    public void setRate(int rate) {
        mRate = rate;
    }

}
