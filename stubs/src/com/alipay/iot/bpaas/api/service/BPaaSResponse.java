// Stand-in for the Alipay IoT BPaaS SDK (not served): response of a BPaaS service call.
// Code 1000 means success; other codes are failures described by subCode/subMsg.
package com.alipay.iot.bpaas.api.service;

import android.os.Bundle;

public class BPaaSResponse {
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_FAIL = 1001;

    private final int code;
    private final String subCode;
    private final Bundle result;
    private final String subMsg;

    public BPaaSResponse(int code, String subCode, Bundle result, String subMsg) {
        this.code = code;
        this.subCode = subCode;
        this.result = result;
        this.subMsg = subMsg;
    }

    public int getCode() {
        return code;
    }

    public String getSubCode() {
        return subCode;
    }

    public String getSubMsg() {
        return subMsg;
    }

    public Bundle getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "BPaaSResponse{code=" + code + ", subCode=" + subCode + ", subMsg=" + subMsg + ", result=" + result + "}";
    }
}
