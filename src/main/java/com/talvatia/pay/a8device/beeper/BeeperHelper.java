package com.talvatia.pay.a8device.beeper;

import android.os.RemoteException;

import com.peldarex.deviceservice.aidl.beeper.IBeeper;

/**
 * Calls are synchronous on the caller's thread. A RemoteException is only printed.
 */
public class BeeperHelper {

    IBeeper beeper;

    public BeeperHelper(IBeeper beeper) {
        this.beeper = beeper;
    }

    /**
     * Beeps for the given number of milliseconds.
     */
    public void startBeep(long duration) {
        try {
            beeper.startBeep(duration);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void stopBeep() {
        try {
            beeper.stopBeep();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
