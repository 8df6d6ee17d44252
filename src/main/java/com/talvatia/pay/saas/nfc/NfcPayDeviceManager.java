/*
 * Keeps a single process-wide payment device in a static field, set only when AliNfcPayDevice.init
 * reports success. init does nothing once a device is stored. Until the asynchronous success
 * arrives, or if init fails or is skipped, getPayDevice returns null and hasPayDevice returns
 * false, so callers should check it first.
 */
package com.talvatia.pay.saas.nfc;

/**
 * 科技所有支付设备的统一入口
 */
public class NfcPayDeviceManager {

    private static NfcPayDeviceInterface mDevice;

    private static NfcPayDeviceManager mInstance;

    public static NfcPayDeviceManager getInstance() {
        if (mInstance == null) {
            synchronized (NfcPayDeviceManager.class) {
                mInstance = new NfcPayDeviceManager();
            }
        }
        return mInstance;
    }

    public void init() {
        if (mDevice != null) {
            return;
        }
        new AliNfcPayDevice().init(new NfcPayDeviceInterface.NfcPayDeviceInitCallBack() {
            @Override
            public void onSuccess(NfcPayDeviceInterface nfcPayDevice) {
                mDevice = nfcPayDevice;
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    public NfcPayDeviceInterface getPayDevice() {
        return mDevice;
    }

    //是否存在碰一碰设备
    public boolean hasPayDevice() {
        return mDevice != null;
    }

    private NfcPayDeviceManager() {
    }

}
