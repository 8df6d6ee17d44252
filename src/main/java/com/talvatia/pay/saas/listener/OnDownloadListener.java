/*
 * Reports the download of one DownloadBean in three steps: a start call, progress with the current
 * and total length, and an end call with a result flag and a file path.
 */
package com.talvatia.pay.saas.listener;

import com.talvatia.pay.saas.manager.DownloadManager;

public interface OnDownloadListener {
    void onDownloadStart(DownloadManager.DownloadBean downloadBean);

    void onDownloadProgress(DownloadManager.DownloadBean downloadBean, long currentLength, long totalLength);

    void onDownloadEnd(DownloadManager.DownloadBean downloadBean, boolean ret, String filePath);
}
