/*
 * Operations a device backend must offer: lifecycle, status and info queries, upgrade from a file
 * path, and reboot.
 */
package com.sunmi.sunmiopenservice.jd;

import android.content.Context;

public interface SupplierService {
    void init(Context context);

    void release();

    boolean isRunning();

    String getDeviceInfo();

    String getDeviceUnits();

    boolean upgrade(String path, boolean isEnforceToSecondary);

    void reboot();

    boolean isRebootAvailable();
}
