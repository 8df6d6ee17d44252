/*
 * Gson model of an object with three boolean flags read from cgi_rate, page_rate and static_rate.
 * The boxed Booleans stay null when a key is missing, so callers must check for null before
 * unboxing.
 */
package com.tencent.aegis.core.http.entity;

import com.google.gson.annotations.SerializedName;

public class Rate {

    @SerializedName("cgi_rate")
    private Boolean mCgiRate;
    @SerializedName("page_rate")
    private Boolean mPageRate;
    @SerializedName("static_rate")
    private Boolean mStaticRate;

    public Boolean getCgiRate() {
        return mCgiRate;
    }

    public void setCgiRate(Boolean cgiRate) {
        mCgiRate = cgiRate;
    }

    public Boolean getPageRate() {
        return mPageRate;
    }

    public void setPageRate(Boolean pageRate) {
        mPageRate = pageRate;
    }

    public Boolean getStaticRate() {
        return mStaticRate;
    }

    public void setStaticRate(Boolean staticRate) {
        mStaticRate = staticRate;
    }

}
