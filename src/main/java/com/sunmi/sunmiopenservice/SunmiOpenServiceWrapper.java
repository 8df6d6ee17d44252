/*
 * Keeps a single process-wide binding to a service component in another package and forwards
 * ISunmiOpenServiceInterface calls to it, among them shutdown, reboot, silent install and
 * uninstall, upgrade, device information, location, and the NFC and install-control switches.
 * onCreate starts the bind, and the connection callback stores the wrapped binder in mService.
 * Each method calls the binder only when mService is set. Without a connection, or on
 * RemoteException, void methods do nothing, upgrade returns false and the string getters return
 * null. isConnected lets callers check for the binder first, and onDestroy unbinds through the
 * stored Context.
 */
package com.sunmi.sunmiopenservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

public final class SunmiOpenServiceWrapper {


    /**
     * 厂商系统
     */
    private static final String TAG = "SunmiOpenServiceWrapper";
    private static final String SERVICE_PACKAGE_NAME = "com.sunmi.sunmiopenservice";
    /**
     * The target class is the package name with .MainService appended.
     */
    private static final String SERVICE_CLASS_NAME = SERVICE_PACKAGE_NAME+".MainService";

    /**
     * Created lazily by getInstance and shared across the process.
     */
    private static SunmiOpenServiceWrapper sSunmiOpenService = null;

    private Context mContext;
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected. isConnected
     * reports exactly this state.
     */
    private ISunmiOpenServiceInterface mService;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Delivered asynchronously after bindService, so calls made straight after onCreate
            // are skipped until this runs.
            mService = ISunmiOpenServiceInterface.Stub.asInterface(iBinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mService = null;
        }
    };

    private SunmiOpenServiceWrapper() {
    }

    /**
     * @desc 获取实例化
     */
    public static SunmiOpenServiceWrapper getInstance() {
        // The outer check avoids locking on later calls. The inner check, under the class lock,
        // keeps a second thread that also saw null from creating another instance.
        if (sSunmiOpenService == null) {
            synchronized (SunmiOpenServiceWrapper.class) {
                if (sSunmiOpenService == null) {
                    sSunmiOpenService = new SunmiOpenServiceWrapper();
                }
            }
        }
        return sSunmiOpenService;
    }

    /**
     * 初始化接口
     * @param context
     */
    public void onCreate(Context context) {
        // A null context leaves the wrapper unbound, and every call after that is skipped.
        if (context != null) {
            this.mContext = context;
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(SERVICE_PACKAGE_NAME, SERVICE_CLASS_NAME));
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * 注销接口
     */
    public void onDestroy() {
        // Uses the context from onCreate. If none was stored, nothing is unbound.
        Context context = mContext;
        if (context != null) {
            context.unbindService(serviceConnection);
        }
    }

    /**
     * Checking this first is the only way for a caller to learn that the void methods below would
     * be dropped silently.
     */
    public boolean isConnected() {
        return mService != null;
    }

    /**
     * @desc 关机
     * @param forceClose
     * @return void
     */
    public void shutdown(boolean forceClose) {
        // No result comes back. Without a connection, or on RemoteException, the request is
        // dropped and the caller gets no signal.
        ISunmiOpenServiceInterface service = mService;
        if (service != null) {
            try {
                service.shutdown(forceClose);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @desc 重启
     * @return void
     */
    public void reboot() {
        ISunmiOpenServiceInterface service = mService;
        if (service != null) {
            try {
                service.reboot();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @desc 静默安装
     * @param apkUrl
    * @param callback
     * @return void
     */
    public void silenceInstall(String apkUrl, ICallback callback) {
        // The callback is handed to the service as given. When there is no connection, this code
        // never passes it on and never calls it.
        ISunmiOpenServiceInterface service = mService;
        if (service != null) {
            try {
                service.silenceInstall(apkUrl, callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @desc 静默卸载
     * @param packageName
    * @param callback
     * @return void
     */
    public void silenceUninstall(String packageName, ICallback callback) {
        ISunmiOpenServiceInterface service = mService;
        if (service != null) {
            try {
                service.silenceUninstall(packageName, callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @desc 升级仓库
     * @param buyersName
     */
    public boolean upgrade(String buyersName, boolean isReplace) {
        ISunmiOpenServiceInterface service = mService;
        if (service != null) {
            try {
                // The result comes from the service. A missing connection or a RemoteException
                // both yield false.
                return service.upgrade(buyersName, isReplace);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 获取设备相关信息
     *
     * @return
     */
    public String getDeviceInfo() {
        ISunmiOpenServiceInterface service = mService;
        if (service != null) {
            try {
                return service.getDeviceInfo();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // The fallback here is null, not the empty string used by the system-info wrapper, so
        // callers must null-check.
        return null;
    }

    /**
     * 获取设备单位
     * @return
     */
    public String getDeviceUnits() {
        ISunmiOpenServiceInterface service = mService;
        if (service != null) {
            try {
                return service.getDeviceUnits();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Null again means either no connection or a failed call.
        return null;
    }

    /**
     * 获取sunmilink 动态设备信息
     *
     * @return
     */
    public String getSunmilinkDynamicInfo() {
        ISunmiOpenServiceInterface service = mService;
        if (service != null) {
            try {
                return service.getSunmilinkDynamicInfo();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取当前位置信息
     *
     * @param callback 回调
     */
    public void getLocation(ICallback callback) {
        // The location arrives only through the callback; this method returns nothing itself.
        ISunmiOpenServiceInterface service = mService;
        if (service != null) {
            try {
                service.getLocation(callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 启用NFC功能
     *
     * @param enable
     */
    public void enableNFC(boolean enable){
        // The flag is forwarded unchanged. With no connection the request is dropped without any
        // notice.
        ISunmiOpenServiceInterface service = mService;
        if(service!=null){
            try {
                service.enableNFC(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 启用安装控制功能
     *
     * @param enable
     */
    public void enableInstallControl(boolean enable) {
        // Same pattern as enableNFC: the flag is passed through, and failures are only printed.
        ISunmiOpenServiceInterface service = mService;
        if (service != null) {
            try {
                service.enableInstallControl(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

}
