package com.talvatia.pay.saas.listener;

/**
 * 数据库操作回调通用
 */
public interface OnDBDataListener<T> {
    /**
     * 操作回调
     *
     * @param success 是否成功
     * @param data    回调数据
     */
    void onDbResult(boolean success, T data);
}
