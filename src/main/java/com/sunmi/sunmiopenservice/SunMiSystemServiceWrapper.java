/*
 * Keeps a single process-wide binding to a service component in another package and forwards
 * getCpuRate and similar reads to it through ISystemInfoInterface. onCreate starts the bind, and
 * the connection callback later stores the wrapped binder in mService. onServiceDisconnected
 * clears mService. Each getter uses the current binder when there is one; otherwise, or on
 * RemoteException, it returns 0 or an empty string. onDestroy unbinds through the Context saved by
 * onCreate.
 */
package com.sunmi.sunmiopenservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

public final class SunMiSystemServiceWrapper {


    /**
     * 厂商系统
     */
    private static final String SERVICE_PACKAGE_NAME = "com.sunmi.sunmiopenservice";
    /**
     * The target class is the package name with .system.SystemInfoService appended.
     */
    private static final String SERVICE_CLASS_NAME = SERVICE_PACKAGE_NAME+".system.SystemInfoService";

    /**
     * Created lazily by getInstance and shared by all callers in the process.
     */
    private static SunMiSystemServiceWrapper mSystemServiceWrapper = null;

    private Context mContext;
    /**
     * Null before the bind completes and again after a disconnect. Every getter treats null as "no
     * answer".
     */
    private ISystemInfoInterface mService;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Arrives asynchronously after bindService, so mService is still null right after
            // onCreate returns, and early getter calls fall back to their defaults.
            mService = ISystemInfoInterface.Stub.asInterface(iBinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mService = null;
        }
    };


    /**
     * @desc 获取实例化
     */
    public static SunMiSystemServiceWrapper getInstance() {
        // The outer check avoids taking the lock once the instance exists. The inner check stops
        // two threads that both saw null from creating two instances.
        if (mSystemServiceWrapper == null) {
            synchronized (SunMiSystemServiceWrapper.class) {
                if (mSystemServiceWrapper == null) {
                    mSystemServiceWrapper = new SunMiSystemServiceWrapper();
                }
            }
        }
        return mSystemServiceWrapper;
    }

    private SunMiSystemServiceWrapper() {
    }

    /**
     * 初始化接口
     * @param context
     */
    public void onCreate(Context context) {
        // A null context is ignored and leaves the wrapper unbound. The context is kept so that
        // onDestroy can unbind with it.
        if (context != null) {
            this.mContext = context;
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(SERVICE_PACKAGE_NAME, SERVICE_CLASS_NAME));
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }


    /**
     * 获取CPU利用率 百分比
     *
     * @return
     */
    public int getCpuRate() {
        // Reading the field once keeps the null check and the call on the same object, even if a
        // disconnect clears mService in between.
        ISystemInfoInterface service = mService;
        if (service != null) {
            try {
                return service.getCpuRate();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // A 0 here can be a real reading, a missing connection or a failed call; callers cannot
        // tell these apart.
        return 0;
    }

    /**
     * 获取CPU温度
     *
     * @return
     */
    public String getCpuTemperature() {
        ISystemInfoInterface service = mService;
        if (service != null) {
            try {
                return service.getCpuTemperature();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // An empty string is the fallback for both "not connected" and a remote failure.
        return "";
    }

    /**
     * 获取运存利用率 百分比
     *
     * @return
     */
    public int getMemInfoRate() {
        ISystemInfoInterface service = mService;
        if (service != null) {
            try {
                return service.getMemInfoRate();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 获取sd卡利用率 百分比
     *
     * @return
     */
    public int getSdUsedRate() {
        ISystemInfoInterface service = mService;
        if (service != null) {
            try {
                return service.getSdUsedRate();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Same fallback as the other rate getters: 0 when there is no connection or the call
        // fails.
        return 0;
    }

    /**
     * 获取CPU休眠信息
     *
     * @return
     */
    public String getCpuSleepInfo() {
        ISystemInfoInterface service = mService;
        if (service != null) {
            try {
                return service.getCpuSleepInfo();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 注销接口
     */
    public void onDestroy() {
        // If onCreate never received a context, nothing is unbound.
        Context context = mContext;
        if (context != null) {
            context.unbindService(serviceConnection);
        }
    }
}
