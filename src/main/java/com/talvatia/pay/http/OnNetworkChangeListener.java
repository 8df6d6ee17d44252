package com.talvatia.pay.http;

public interface OnNetworkChangeListener {
    /**
     * 当网络状态改变时调用
     *
     * @param connected 连接成功为true,否则为false
     * @param isWiFi    为wifi连接则为true,否则为false
     */
    void onNetworkChange(boolean connected, boolean isWiFi);

    /**
     * 当APP通过wifi to http 的请求返回时调用
     *
     * @param http 请求成功为true,否则为false
     */
    void onNetworkHttpWifi(boolean http);

    /**
     * 当网络状态改变时调用
     *
     * @param connected 连接成功为true,否则为false
     */
    void onNetworkEthChange(boolean connected);

    void httpResponse(HttpStatus httpStatus);
}
