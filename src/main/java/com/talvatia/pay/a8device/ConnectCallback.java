/*
 * Callback contract that receives a PBOC helper once the device service connects.
 */
package com.talvatia.pay.a8device;

import com.talvatia.pay.a8device.pboc.PBOCHelper;

public interface ConnectCallback {
    void onConnect(PBOCHelper helper);
}
