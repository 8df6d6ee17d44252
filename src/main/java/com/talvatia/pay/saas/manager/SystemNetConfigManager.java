/*
 * Singleton that fetches system config from the server. init stores the context and initialises
 * NetSSAppConfig. loadConfig sends the stored version id through DataManager. A successful
 * NetConfigModel is applied to NetSSAppConfig and success is reported; otherwise the failure
 * message goes to the optional listener. init must run first, because loadConfig reads preferences
 * through the stored context.
 */
package com.talvatia.pay.saas.manager;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.config.netmodel.NetConfigModel;
import com.talvatia.pay.saas.config.netset.NetSSAppConfig;
import com.talvatia.pay.saas.config.utils.SettingSharedPrefenceUtil;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.utils.ClickUtils;

/**
 * Desc: 系统网络管理
 */
public class SystemNetConfigManager {

    private static final String TAG = SystemNetConfigManager.class.getSimpleName();

    /**
     * getIntance is synchronized as a whole, so every call takes the class lock.
     */
    private volatile static SystemNetConfigManager mSystemNetConfigManager;
    /**
     * Static, so the context stored by init is shared by every caller of the singleton.
     */
    private static Context mContext = null;


    private SystemNetConfigManager() {

    }


    public synchronized static SystemNetConfigManager getIntance() {
        XLog.i(TAG + "  getIntance()");
        if (mSystemNetConfigManager == null) {
            mSystemNetConfigManager = new SystemNetConfigManager();
        }
        return mSystemNetConfigManager;
    }


    public void init(Context context) {

        XLog.i(TAG + "  init()-context: " + context);
        this.mContext = context;
        NetSSAppConfig.getInstance().init(mContext);
    }


    public void loadConfig(final OnLoadListener onLoadListener) {
        XLog.i(TAG + "  loadConfig() ");
        // When ClickUtils reports a repeat within the 10000 window, the request is dropped and the
        // listener is never called, so a caller waiting on it gets no answer.
        if (ClickUtils.isFastDoubleClick(10000)) {
            XLog.i(TAG + "  loadConfig()-快速操作，请稍后再试");
            return;
        }
        // The version id is read from shared preferences on every call.
        DataManager.getInstance().loadSystemConfig(SettingSharedPrefenceUtil.getInstance(mContext).getVersionId(), new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // Any exception while handling the result, including one thrown by the listener,
                // is printed and swallowed, so the listener may get no callback.
                try {

                    if (status.success) {
                        // Assumes a successful status always carries a NetConfigModel.
                        NetConfigModel netConfigModel = (NetConfigModel) status.obj;

                        NetSSAppConfig.getInstance().updateAPPConfig(netConfigModel);
                        if (onLoadListener != null) {
                            onLoadListener.OnLoadSuccess();
                        }
                    } else {
                        if (onLoadListener != null) {
                            onLoadListener.OnLoadFail(status.msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public interface OnLoadListener {
        void OnLoadSuccess();

        void OnLoadFail(String msg);
    }
}
