// Stand-in for the Alipay IoT BPaaS SDK (not served): result of BPaaSApi.init.
package com.alipay.iot.bpaas.api;

public interface BPaaSInitCallback {
    void onSuccess();

    void onFail(String errorCode);
}
