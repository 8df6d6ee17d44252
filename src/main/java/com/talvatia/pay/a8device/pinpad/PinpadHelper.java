package com.talvatia.pay.a8device.pinpad;

import android.os.Bundle;
import android.os.RemoteException;

import com.peldarex.deviceservice.aidl.pinpad.DesMode;
import com.peldarex.deviceservice.aidl.pinpad.IPinpad;
import com.peldarex.deviceservice.aidl.pinpad.MacMode;
import com.peldarex.deviceservice.aidl.pinpad.OnInputPinListener;

/**
 * Thin wrapper over the IPinpad remote service. Every call catches RemoteException, prints it and
 * returns a fallback instead of throwing, so callers must check the return value rather than rely
 * on exceptions.
 */
public class PinpadHelper {
    IPinpad iPinpad;

    public PinpadHelper(IPinpad iPinpad) {
        this.iPinpad = iPinpad;
    }

    /**
     * Check key exist
     *
     * @param keyType  PinpadKeyType type
     * @param keyIndex key index
     * @return true or false
     */
    public Boolean isKeyExist(int keyType, int keyIndex) {
        // A failed remote call reads as "key absent" here, so false cannot tell a missing key from
        // a lost service connection.
        try {
            return iPinpad.isKeyExist(keyType, keyIndex);
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Load TEK
     *
     * @param mainKeyIndex main key index
     * @param keyType      key type
     * @param workKey      work key
     * @param sn           sn
     * @return result, or null on failure
     */
    public Boolean loadTEK(int mainKeyIndex, char keyType, byte[] workKey, byte[] sn) {
        // Unlike isKeyExist, failure yields null, so unboxing this Boolean directly into a boolean
        // throws NullPointerException when the service call fails.
        try {
            return iPinpad.loadTEK(mainKeyIndex, keyType, workKey, sn);
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Load Encrypt Main Key
     *
     * @param mainKeyIndex    main key index
     * @param writeKeyIndex   key index written
     * @param keyType         key type
     * @param encryptMainKey  encrypt main key
     * @param encryptCheckKey encrypt check key
     * @return result, or null on failure
     */
    public Boolean loadEncryptMainKey(int mainKeyIndex, int writeKeyIndex, char keyType, byte[] encryptMainKey, byte[] encryptCheckKey) {
        // Returns null on RemoteException; check for null before unboxing.
        try {
            return iPinpad.loadEncryptMainKey(mainKeyIndex, writeKeyIndex, keyType, encryptMainKey, encryptCheckKey);
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Load main key
     *
     * @param keyIndex a valid key index
     * @param keyType  a valid key type
     * @param mainkey  Main key data，In ASCII
     * @param checkKey Check key data, In ASCII
     */
    public Boolean loadMainKey(int keyIndex, char keyType, byte[] mainkey, byte[] checkKey) {
        // Returns false rather than null on RemoteException, so a transport failure looks the same
        // as the service rejecting the key.
        try {
            return iPinpad.loadMainKey(keyIndex, keyType, mainkey, checkKey);
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Load work key
     *
     * @param mainKeyIndex  a valid main key index
     * @param workKeyIndex  a valid work key index
     * @param workKeyType   work key type
     * @param keySystemType key system types
     * @param workKey       Work key data，In ASCII
     * @param checkKey      Work key check key，In ASCII
     * @return true or false
     */
    public Boolean loadWorkKey(int mainKeyIndex, int workKeyIndex, int workKeyType, char keySystemType, byte[] workKey, byte[] checkKey) {
        // Same as loadMainKey: false covers both a rejected key and a failed remote call.
        try {
            return iPinpad.loadWorkKey(mainKeyIndex, workKeyIndex, workKeyType, keySystemType, workKey, checkKey);
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Calculate MAC
     *
     * @param macMode  MAC_ECB(0); MAC_X919(1); MAC_CBC(2); MAC_UNIONPAY(3)
     * @param keyIndex key index
     * @param input    data
     * @param output   data
     * @return data
     */
    public byte[] calcMAC(int macMode, int keyIndex, byte[] input, byte[] output) {
        // MacMode is the parcelable form expected by the service; the int is wrapped here so
        // callers pass plain codes such as MAC_X919(1).
        MacMode mode = new MacMode();
        mode.setMacMode(macMode);
        try {
            // Null means the remote call failed, and callers should not use output in that case.
            return iPinpad.calcMAC(mode, keyIndex, input, output);
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Encrypt track data
     *
     * @param keyIndex   key index
     * @param encryptIn  encrypt data
     * @param encryptOut data
     * @return data
     */
    public byte[] encryptTrackData(int keyIndex, int encryptIn, byte[] encryptOut) {
        // Null on RemoteException.
        try {
            return iPinpad.encryptTrackData(keyIndex, encryptIn, encryptOut);
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * calculateDes
     *
     * @param calcDesMode desc mode
     * @param inData      input
     * @param keyIndex    key index
     * @return data
     */
    public byte[] calculateDes(DesMode calcDesMode, int keyIndex, byte[] inData) {
        // Null on RemoteException; calcDesMode is passed through unchanged.
        try {
            return iPinpad.calculateDes(calcDesMode, keyIndex, inData);
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Start pin input
     *
     * @param bundle   input parameters
     * @param callback callback
     */
    public void startPinInput(Bundle bundle, PinpadInputCallback callback) {
        try {
            // Adapts the service's Binder listener to the local callback. These methods run on a
            // Binder thread, so the callback must not assume it is on the UI thread.
            iPinpad.startPinInput(bundle, new OnInputPinListener.Stub() {
                @Override
                public void onInput(int i, int i1) throws RemoteException {
                    // The callback is not null-checked, so passing null throws here on the Binder
                    // thread, not in startPinInput.
                    callback.onInput(i, i1);
                }

                @Override
                public void onConfirm(byte[] bytes, boolean b) throws RemoteException {
                    callback.onConfirm(bytes, b);
                }

                @Override
                public void onCancel() throws RemoteException {
                    callback.onCancel();
                }

                @Override
                public void onError(int i) throws RemoteException {
                    callback.onError(i);
                }
            });
        } catch (android.os.RemoteException e) {
            // If starting fails, the input is reported as cancelled so the caller stops waiting.
            e.printStackTrace();
            callback.onCancel();
        }
    }

    /**
     * Stops the keystroke processing thread, but also releases resources.
     */
    public void stopPinInput() {
        try {
            iPinpad.stopPinInput();
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get key algorithm
     *
     * @param keyType  key type
     * @param keyIndex key index
     * @return Character
     */
    public Character getKeyAlgorithm(int keyType, int keyIndex) {
        // Null on RemoteException; unboxing to char without a check throws.
        try {
            return iPinpad.getKeyAlgorithm(keyType, keyIndex);
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Get last error
     *
     * @return String error msg
     */
    public String getLastError() {
        try {
            // Null if the service cannot be reached, so this call cannot explain a connection
            // failure.
            return iPinpad.getLastError();
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
}
