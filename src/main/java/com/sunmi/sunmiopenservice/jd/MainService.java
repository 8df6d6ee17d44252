/*
 * Implements SupplierService by forwarding each call to the single SunmiOpenServiceWrapper
 * instance. init must run before the query and control calls can reach the bound service, and
 * release tears that binding down.
 */
package com.sunmi.sunmiopenservice.jd;

import android.content.Context;

import com.sunmi.sunmiopenservice.SunmiOpenServiceWrapper;

public class MainService implements SupplierService {
    @Override
    public void init(Context context) {
        SunmiOpenServiceWrapper.getInstance().onCreate(context);
    }

    @Override
    public void release() {
        SunmiOpenServiceWrapper.getInstance().onDestroy();
    }

    @Override
    public boolean isRunning() {
        return SunmiOpenServiceWrapper.getInstance().isConnected();
    }

    @Override
    public String getDeviceInfo() {
        return SunmiOpenServiceWrapper.getInstance().getDeviceInfo();
    }

    @Override
    public String getDeviceUnits() {
        return SunmiOpenServiceWrapper.getInstance().getDeviceUnits();
    }

    @Override
    public boolean upgrade(String path, boolean isEnforceToSecondary) {
        return SunmiOpenServiceWrapper.getInstance()
                .upgrade(path, isEnforceToSecondary);
    }

    @Override
    public void reboot() {
        SunmiOpenServiceWrapper.getInstance().reboot();
    }

    /**
     * Reboot availability is reported from the wrapper's connection state alone, the same check
     * that isRunning makes.
     */
    @Override
    public boolean isRebootAvailable() {
        return SunmiOpenServiceWrapper.getInstance().isConnected();
    }
}
