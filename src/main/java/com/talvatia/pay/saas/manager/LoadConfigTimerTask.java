/*
 * Runs as a java.util.Timer task: each run asks the stored manager to load config and report the
 * result to the stored listener.
 */
package com.talvatia.pay.saas.manager;

import java.util.TimerTask;

class LoadConfigTimerTask extends TimerTask {

    final SystemConfigSyncManager.OnLoadListener onLoadListener;
    final SystemConfigSyncManager manager;

    LoadConfigTimerTask(SystemConfigSyncManager manager, SystemConfigSyncManager.OnLoadListener onLoadListener) {
        this.manager = manager;
        this.onLoadListener = onLoadListener;
    }

    @Override
    public void run() {
        this.manager.loadConfig(onLoadListener);
    }

}
