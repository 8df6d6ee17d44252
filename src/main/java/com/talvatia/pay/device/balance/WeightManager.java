/*
 * Singleton front for weighing that chooses between two paths. init sets the S2 flag from
 * Build.MODEL and always creates a DaHuaBalanceAction; on S2 models readings come from a
 * ScalePresenter built lazily in startListener, otherwise from the DaHua action, which must first
 * be opened through checkWeightSerialPort or checkWeightUsb. The expected order is init,
 * setOnWeightCallback, open, then startListener. Zero and tare reach only the ScalePresenter, so
 * they do nothing until startListener has run on an S2 model.
 */
package com.talvatia.pay.device.balance;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Build;

import com.talvatia.pay.device.balance.company.DaHuaBalanceAction;
import com.talvatia.pay.device.listener.OnWeightCallback;

import java.text.DecimalFormat;

public class WeightManager {
    private static WeightManager manager;
    private        boolean       isS2Device     = false;
    private Context context;
    private ScalePresenter       scalePresenter;
    private OnWeightCallback weightCallback;
    private DaHuaBalanceAction blanceAction;
    private DecimalFormat decimalFormat = new DecimalFormat("0.000");
    private DecimalFormat meonyFormat   = new DecimalFormat("0.00");

    private WeightManager() {

    }
    /**
     * The instance is created on the first call and reused after that.
     */
    public static WeightManager getInstance(){
        if(manager==null){
            synchronized (WeightManager.class){
                manager=new WeightManager();
            }
        }
        return manager;
    }
    public void init(Context context) {
        this.context = context;
        // Any model name containing "S2" selects the Sunmi scale service path.
        if (Build.MODEL.contains("S2")) {
            isS2Device = true;
        } else {
            isS2Device = false;
        }
        loadBalanceWeight();
    }



    /**
     * 加载大化电子秤
     */
    public void loadBalanceWeight() {
        blanceAction = new DaHuaBalanceAction(context);
    }

    /**
     * 重量变化回调
     *
     * @param weightCallback
     */

    public void setOnWeightCallback(OnWeightCallback weightCallback) {
        this.weightCallback = weightCallback;
        // On S2 models the listener is only stored here and handed to ScalePresenter in
        // startListener, so set it first.
        if (!isS2Device) {
            if (blanceAction == null) {
                return;
            }
            blanceAction.setOnWeightCallback(weightCallback);
        }
    }

    /**
     * 打开电子秤
     *
     */
    public boolean checkWeightSerialPort() {
        // Needs init to have run; otherwise blanceAction is null.
        return blanceAction.connectSerilPort();
    }

    /**
     * 打开電子秤usb
     *
     */
    public void checkWeightUsb(boolean isOpen, UsbDevice usbDevice) {
        // Opening asks for USB permission, and the result arrives through the action's
        // OnActionCallback, not as a return value.
        if (isOpen ) {
            blanceAction.setUsbDevice(usbDevice);
            blanceAction.open();
        } else {
            blanceAction.close();
        }
    }

    public boolean isCanWork(){
        // True only after a successful USB open; a serial open leaves the USB printer null, so
        // this reports false.
        if (!blanceAction.isCanTask()) {
            return false;
        }
        return true;
    }
    /**
     * 开始监听 重量
     */
    public void startListener() {
        if (isS2Device) {
            if (scalePresenter == null)
                scalePresenter = new ScalePresenter(context);
            // Calling this again re-registers the listener and resets the ready flag, so
            // availability is announced again.
            scalePresenter.setCallback(weightCallback);
        } else {
            try {
                blanceAction.startWeight();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 停止监听 重量
     */
    public void stopListener(){
    }
    /**
     * Acts only on the S2 path and only after startListener has created the presenter.
     */
    public void blanceClearToZero() {
        if (scalePresenter != null)
            scalePresenter.zero();
    }

    public void blanceTare() {
        if (scalePresenter != null)
            scalePresenter.tare();
    }

    public DaHuaBalanceAction getBlanceAction() {
        return blanceAction;
    }





}
