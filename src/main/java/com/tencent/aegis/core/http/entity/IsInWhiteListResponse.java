/*
 * Gson model of the whitelist reply: result carries the answer and retcode the numeric return
 * code, and WhitelistLoader reads only result.
 */
package com.tencent.aegis.core.http.entity;

import com.google.gson.annotations.SerializedName;

public class IsInWhiteListResponse {

    @SerializedName("result")
    private Result mResult;
    @SerializedName("retcode")
    private Long mRetcode;

    public Result getResult() {
        return mResult;
    }

    public void setResult(Result result) {
        mResult = result;
    }

    public Long getRetcode() {
        return mRetcode;
    }

    public void setRetcode(Long retcode) {
        mRetcode = retcode;
    }

}
