package com.talvatia.pay.http;

public interface OnDownloadListener {
    /**
     * 下载开始的时候回调该方法
     */
    void onDownloadStart();

    /**
     * 下载进度
     *
     * @param progress 当前进度百分比
     */
    void onDownloadProgress(int progress);

    /**
     * 下载回调方法
     *
     * @param success true下载成功，false下载失败
     * @param msg     提示消息
     */
    void onDownloadCallback(boolean success, String msg);
}
