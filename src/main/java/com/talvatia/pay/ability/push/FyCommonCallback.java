package com.talvatia.pay.ability.push;

/**
 * Receives the outcome of a push registration. On success, deviceId is read from the push service
 * at that moment.
 */
public interface FyCommonCallback {


    /**
     * @param result
     * @param deviceId
     */
    void onSuccess(String result, String deviceId);
    //失败回调，参数为错误码和错误描述
    void onFailed(String errorCode, String errorMessage);
}
