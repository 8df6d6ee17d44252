/*
 * Connects to the Sunmi scale service when constructed, and once the service is up registers a
 * data callback that stores the latest net weight, gross weight and status and forwards them,
 * divided by 1000, to the weight listener. isScaleSuccess becomes true on the first reading and
 * false on disconnect or when a new listener is set; tare, zero and digital tare act only while it
 * is true. Bit 0 of status is the stability flag used by both the listener and isStable.
 */
package com.talvatia.pay.device.balance;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.talvatia.pay.device.listener.OnWeightCallback;
import com.sunmi.electronicscaleservice.ScaleCallback;
import com.sunmi.scalelibrary.ScaleManager;

import java.text.DecimalFormat;

public class ScalePresenter {
    private static final String        TAG         = "ScalePresenter";
    private ScaleManager               mScaleManager;
    private Context                    context;
    /**
     * Last gross value from the service; setPnet can overwrite it until the next reading arrives.
     */
    public  int                        grossWeight;
    /**
     * Static, so every instance shares and overwrites the same last net value.
     */
    public  static int                 netWeight;
    /**
     * True from the first reading after connecting or after setCallback; false after a disconnect.
     */
    private boolean                    isScaleSuccess;
    private DecimalFormat              decimalFormat   = new DecimalFormat("0.000");
    private OnWeightCallback callback;
    /**
     * Starts at -1, whose bit 0 is set, so isStable reports true before any reading arrives.
     */
    private int status=-1;
    public ScalePresenter(Context context) {
        this.context = context;
        connectScaleService();
    }

    /**
     * 连接秤
     */
    private void connectScaleService() {
        mScaleManager = ScaleManager.getInstance(context);
        mScaleManager.connectService(new ScaleManager.ScaleServiceConnection() {
            @Override
            public void onServiceConnected() {
                Log.i(TAG, " S2 \u7535\u5b50\u79e4 \u8fde\u63a5\u79e4\u72d7");
                // Data can only be requested after the service is bound, so registration waits for
                // this callback.
                getScaleData();
            }

            @Override
            public void onServiceDisconnect() {
                isScaleSuccess=false;
                if(callback!=null){
                    callback.isBlanceCanUse(false);
                }
            }
        });
    }

    public void setCallback(OnWeightCallback callback) {
        this.callback = callback;
        // Resetting makes the next reading send isBlanceCanUse(true) to the newly set listener.
        isScaleSuccess=false;
    }

    /***
     * 监听秤
     */
    private void getScaleData() {
        try {
            mScaleManager.getData(new ScaleCallback.Stub() {
                @Override
                public void getData(int netWeight, int grossWeight, int status) throws RemoteException {
                    Log.d(TAG, "update: ----------------->\u51c0\u91cd \uff1a " + (float) netWeight * 1.0f / 1000f + "  \u7a33\u5b9a  \uff1a " + ((status & 0x01) == 1)+" "+hashCode());
                    ScalePresenter.netWeight=netWeight;
                    ScalePresenter.this.grossWeight=grossWeight;
                    ScalePresenter.this.status=status;
                    if(callback!=null){
                        // Example: netWeight 1250 and grossWeight 1500 give 1.25 and 1.5; status 3
                        // has bit 0 set, so the reading is stable.
                        callback.onWeightInfoNotify(true,1.0*netWeight/1000,1.0*grossWeight/1000,(status & 0x01) == 1);
                    }
                    // Availability is reported once per connection or per setCallback, not on
                    // every reading.
                    if(isScaleSuccess){
                        return;
                    }
                    isScaleSuccess=true;
                    if(callback!=null){
                        callback.isBlanceCanUse(true);
                    }
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 皮重自动置零
     */
    public void clearTare() {
        // Tares only when net and gross sum to zero, for example both 0, and the scale is ready.
        if (netWeight + grossWeight == 0&&isScaleSuccess) {
            tare();
        }
    }

    /**
     * 设置数字皮
     *
     * @param numPnet 皮重
     */
    public void setNumPnet(int numPnet) {
        // Values outside 1 to 5998 inclusive, or a call before the first reading, are ignored
        // without notice.
        if (numPnet > 0 && numPnet <= 5998 && isScaleSuccess) {
            try {
                mScaleManager.digitalTare(numPnet);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 去皮
     */
    public void tare() {
        try {
            if(isScaleSuccess)
            mScaleManager.tare();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 置零
     */
    public void zero() {
        try {
            if(isScaleSuccess)
            mScaleManager.zero();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    public boolean isScaleSuccess() {
        return isScaleSuccess;
    }

    public boolean isStable(){
        return (status&0x01)==1;
    }

    public void onDestroy() {
        try {
            mScaleManager.cancelGetData();
            mScaleManager.onDestroy();
            // After this the presenter holds no manager, so it is not meant to be used again.
            mScaleManager = null;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the gross field, which setPnet writes and the next reading replaces.
     */
    public int getPnet() {
        return grossWeight;
    }

    public void setPnet(int pnet) {
        this.grossWeight = pnet;
    }
}
