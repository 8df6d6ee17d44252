/*
 * Singleton that drives local config for the pad build. init stores the context, sets the pad flag
 * and sets up SSAppConfig. configLoad sets business flags from the logged-in user, then reports a
 * load. configUpload saves and reapplies config, then reports an upload. configClear wipes data
 * and drops the singleton. Loads and uploads do no network work here: each posts a 200 ms delayed
 * callback through new Handler(), so the calling thread needs a Looper and the listener runs on
 * that thread.
 */
package com.talvatia.pay.saas.manager;

import android.content.Context;
import android.os.Handler;

import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.utils.Logger;

import java.util.Timer;

public class SystemConfigSyncManager implements SettingConst.UploadState {

    private static final String TAG = SystemConfigSyncManager.class.getSimpleName();
    /**
     * Volatile so double-checked locking in getIntance sees a fully built instance.
     */
    private volatile static SystemConfigSyncManager mSystemConfigSyncManager;
    private static final long LOAD_PERIOD = 300000 ;
    private Timer timer = null;
    /**
     * Static so LoadNetConfigCallback can read it; it stays null until init runs.
     */
    static Context mContext = null;

    private SystemConfigSyncManager() {
    }

    public static SystemConfigSyncManager getIntance() {
        Logger.d(TAG, "getIntance:" + System.currentTimeMillis());
        // The first check skips the lock once an instance exists. The second check, made under the
        // lock, stops two threads from each creating one.
        if (mSystemConfigSyncManager == null) {
            synchronized (SystemConfigSyncManager.class) {
                if (mSystemConfigSyncManager == null) {
                    mSystemConfigSyncManager = new SystemConfigSyncManager();
                }
            }
        }
        return mSystemConfigSyncManager;
    }

    public void init(Context context) {

        Logger.d(TAG, "init:" + System.currentTimeMillis());
        // Writes the static field through the instance, so a later init replaces the context for
        // all users.
        this.mContext = context;
        //代表pad-ss项目
        SettingConst.isPad = true;
        SSAppConfig.getInstance().init(mContext);
        Logger.d(TAG, "init end:" + System.currentTimeMillis());
    }

    public void configLoad(OnLoadListener listener) {
        Logger.d(TAG, "configLoad:" + System.currentTimeMillis()%1000000);
        // isHeavyBusi is set on every load. The bar and gas flags change only when a user model
        // exists; otherwise they keep their previous values.
        SettingConst.isHeavyBusi = true;
        if (LoginCtrl.getInstance().getUserModel() != null) {
            SettingConst.isBarBusi = LoginCtrl.getInstance().getUserModel().isBarBusi();
            SettingConst.isGasBusi = LoginCtrl.getInstance().getUserModel().isBusiGas();
        }
        doTimerTask(listener);
    }

    public void configUpload(OnUploadListener listener) {
        SSAppConfig.saveAppConfig();
        SSAppConfig.updataAPPConfig();
        uploadConfig(listener);
    }

    public void configClear() {
        SSAppConfig.getInstance().clearData();
        logout();
    }


    /**
     * Package-private so LoadConfigTimerTask can call it. It only reapplies the stored config and
     * never reports failure.
     */
    final void loadConfig(final OnLoadListener onLoadListener) {
        Logger.d(TAG, "loadConfig");
        // The Handler binds to the calling thread's Looper, and the Runnable runs 200 ms later on
        // that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.d(TAG, "pad-加载本地配置成功");
                SSAppConfig.updataAPPConfig();
                if (onLoadListener != null) {
                    onLoadListener.OnLoadSuccess();
                }
            }
        }, 200);
    }

    /**
     * Loads once, straight away; no Timer is scheduled on this path.
     */
    private void doTimerTask(final OnLoadListener onLoadListener) {
        loadConfig(onLoadListener);
    }

    /**
     * The lock covers only the posting; the callback runs later, outside it.
     */
    private synchronized void uploadConfig(final OnUploadListener onDataUploadListener) {
        Logger.d(TAG, "uploadConfig");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.d(TAG, "pad-上传本地配置（默认不上传，做假动作）");
                if (onDataUploadListener != null) {
                    onDataUploadListener.OnUploadSuccess();
                }
            }
        },  200);
    }

    /**
     * Cancels any running timer, then nulls the singleton so the next getIntance builds a fresh
     * instance. References already held still point at the old one.
     */
    private void logout() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if(mSystemConfigSyncManager!=null){
            mSystemConfigSyncManager=null;
        }
    }


    public interface OnLoadListener {
        void OnLoadSuccess();

        void OnLoadFail(String msg);
    }

    public interface OnUploadListener {
        void OnUploadSuccess();

        void OnUploadFail(String msg);
    }

}
