/*
 * Handles the HTTP result of a config load. On success it converts the network model to the native
 * model, stores both through the preferences utility using the manager's static context, refreshes
 * the app config and reports success. On failure it passes the status message to the listener.
 */
package com.talvatia.pay.saas.manager;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.adapter.NativeConfigModel;
import com.talvatia.pay.saas.config.adapter.NetToLocalAdapter;
import com.talvatia.pay.saas.config.netmodel.NetConfigModel;
import com.talvatia.pay.saas.config.utils.SettingSharedPrefenceUtil;
import com.talvatia.pay.saas.data.OnDataListener;

class LoadNetConfigCallback implements OnDataListener {
    final SystemConfigSyncManager manager;
    final SystemConfigSyncManager.OnLoadListener onLoadListener;

    LoadNetConfigCallback(final SystemConfigSyncManager manager, final SystemConfigSyncManager.OnLoadListener onLoadListener) {
        this.manager = manager;
        this.onLoadListener = onLoadListener;
    }

    @Override
    public void callBack(HttpStatus status) {
        if (status.success) {
            // On success status.obj must hold a NetConfigModel, or this cast throws
            // ClassCastException.
            NetConfigModel netConfigModel = (NetConfigModel) status.obj;
            NetToLocalAdapter netToLocalAdapter = new NetToLocalAdapter();
            NativeConfigModel nativeConfigModel = netToLocalAdapter.adapter(netConfigModel);
            //每次加载本地配置，更新网络配置表
            SettingSharedPrefenceUtil.getInstance(SystemConfigSyncManager.mContext).saveNetSettingConfig(netConfigModel);
            // The native copy is saved with the UPLOADED state, so it is stored as already
            // uploaded.
            SettingSharedPrefenceUtil.getInstance(SystemConfigSyncManager.mContext).saveSettingConfig(SettingConst.UploadState.UPLOADED
                    , nativeConfigModel);
            // Runs only after both saves have finished.
            SSAppConfig.updataAPPConfig();
            // The listener is optional; when it is null the result is stored but nobody is told.
            if (this.onLoadListener != null) {
                this.onLoadListener.OnLoadSuccess();
            }
        } else {
            if (this.onLoadListener != null) {
                this.onLoadListener.OnLoadFail(status.msg);
            }
        }
    }
}
