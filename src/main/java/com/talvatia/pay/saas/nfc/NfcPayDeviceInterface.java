/*
 * Defines the contract that every payment device implements: initialise, show an NFC pay page,
 * play a payment-success voice, open a scanner, and report a device type. Results come back
 * asynchronously through the nested callback interfaces. The init callback hands back the ready
 * device, and the pay callback delivers the device type together with the bar code.
 */
package com.talvatia.pay.saas.nfc;

import com.talvatia.pay.saas.jarmodel.OrderModel;

/**
 * 科技所有支付设备的统一入口
 */
public interface NfcPayDeviceInterface {

    interface NfcPayDeviceInitCallBack{
        void onSuccess(NfcPayDeviceInterface nfcPayDevice);
        void onError(String errorMsg);
    }

    interface NfcPayDevicePayCallBack{
        void onSuccess(int deviceType,String barCode);
    }

    interface NfcPayDeviceVoiceCallBack{
        void onSuccess();
        void onError(String errorMsg);
    }

    interface NfcPayDeviceScanCallBack{
        void onSuccess(String codeValue);
        void onError(String message);
    }

    /**
     * 初始化
     */
    void init(NfcPayDeviceInitCallBack callBack);

    /**
     * 打开碰一碰支付界面
     */
    void startNfcPay(OrderModel orderModel, long money, NfcPayDevicePayCallBack callBack);

    /**
     * 播放支付成功语音
     */
    void playPaySuccessVoice(long money, NfcPayDeviceVoiceCallBack callBack);

    /**
     * 打开扫码
     */
    void openScan(NfcPayDeviceScanCallBack callBack);

    /**
     * 当前设备
     */
    int getDeviceType();

}
