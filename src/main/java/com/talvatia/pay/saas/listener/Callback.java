package com.talvatia.pay.saas.listener;

/*
 *    回调
 * */
public interface Callback<T> {
    /**
     * 回调
     *
     * @param success 是否成功
     * @param msg     返回信息，成功就返回text，失败 返回错误信息
     * @param obj     返回值
     */
    void onCallback(boolean success, String msg, T obj);
}
