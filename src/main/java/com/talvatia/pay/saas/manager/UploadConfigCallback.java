/*
 * Relays an upload's HTTP result to an optional listener. Success calls OnUploadSuccess, failure
 * passes the status message to OnUploadFail, and a null listener turns both branches into no-ops.
 */
package com.talvatia.pay.saas.manager;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.data.OnDataListener;

class UploadConfigCallback implements OnDataListener {

    final SystemConfigSyncManager manager;
    final SystemConfigSyncManager.OnUploadListener onDataUploadListener;

    UploadConfigCallback(final SystemConfigSyncManager manager, final SystemConfigSyncManager.OnUploadListener onDataUploadListener) {
        this.manager = manager;
        this.onDataUploadListener = onDataUploadListener;
    }

    @Override
    public void callBack(HttpStatus status) {
        if (status.success) {
            if (this.onDataUploadListener != null) {
                this.onDataUploadListener.OnUploadSuccess();
            }
        } else {
            if (this.onDataUploadListener != null) {
                this.onDataUploadListener.OnUploadFail(status.msg);
            }
        }
    }

}
