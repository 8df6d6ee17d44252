/*
 * Defines a binder interface for a PIN pad service: loading keys, checking and querying stored
 * keys, computing MAC and DES results, encrypting track data, running PIN entry and reading the
 * last error text. A caller gets an IPinpad from Stub.asInterface, which returns the local Stub in
 * the same process or wraps a remote binder in a Proxy. Proxy writes each call's arguments into a
 * Parcel in a fixed order under a numeric transaction code. Stub.onTransact on the service side
 * reads them back in that same order, calls the implementation and writes the result. Both sides
 * must agree on the codes, the argument order and the descriptor string. A process-wide fallback
 * set through setDefaultImpl answers Proxy calls whose transact returns false.
 */
package com.peldarex.deviceservice.aidl.pinpad;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Called through a Proxy, any method can throw RemoteException from the binder layer or rethrow an
 * exception the service wrote into the reply. Char parameters travel as their int value and are
 * cast back to char on receipt, so they arrive unchanged.
 */
public interface IPinpad extends IInterface {
    /**
     * The boolean result crosses the binder as an int, 1 for true and 0 for false. The length and
     * key arrays are passed through as is; nothing here checks one against the other.
     */
    boolean loadTEK(int keyAlgorithm, char index, byte[] tekLen, byte[] keyTEK) throws RemoteException;

    boolean loadEncryptMainKey(int keyAlgorithm, int keyIndex, char keyType, byte[] keyLen, byte[] key) throws RemoteException;

    boolean loadMainKey(int keyAlgorithm, char index, byte[] mkLen, byte[] keyMKey) throws RemoteException;

    boolean loadWorkKey(int keyAlgorithm, int keyIndex, int keyType, char keyMKey, byte[] checkData, byte[] workKey) throws RemoteException;

    boolean isKeyExist(int keyAlgorithm, int keyType) throws RemoteException;

    /**
     * mode may be null; Proxy sends a presence flag so the service also sees null. The result
     * array may be null if the service returns null.
     */
    byte[] calcMAC(MacMode mode, int keyType, byte[] macData, byte[] macKeyIndex) throws RemoteException;

    byte[] encryptTrackData(int algorithm, int trackType, byte[] dataEnc) throws RemoteException;

    byte[] calculateDes(DesMode desMode, int keyType, byte[] desData) throws RemoteException;

    /**
     * Returns as soon as the service has accepted the request. Results reach the caller through
     * listener, which is sent as a binder object so the service can call back into the caller's
     * process. listener may be null, in which case a null binder is sent.
     */
    void startPinInput(Bundle encryData, OnInputPinListener listener) throws RemoteException;

    void stopPinInput() throws RemoteException;

    char getKeyAlgorithm(int keyType, int keyIndex) throws RemoteException;

    String getLastError() throws RemoteException;

    /**
     * Every method does nothing and returns null, false, 0 or nothing, and asBinder returns null.
     * It can be passed to setDefaultImpl or extended to override only some methods.
     */
    class Default implements IPinpad {
        public byte[] calcMAC(MacMode mode, int keyType, byte[] macData, byte[] macKeyIndex) throws RemoteException {
            return null;
        }

        public byte[] calculateDes(DesMode desMode, int keyType, byte[] desData) throws RemoteException {
            return null;
        }

        public byte[] encryptTrackData(int algorithm, int trackType, byte[] dataEnc) throws RemoteException {
            return null;
        }

        public String getLastError() throws RemoteException {
            return null;
        }

        public boolean isKeyExist(int keyAlgorithm, int keyType) throws RemoteException {
            return false;
        }

        public boolean loadMainKey(int keyAlgorithm, char index, byte[] mkLen, byte[] keyMKey) throws RemoteException {
            return false;
        }

        public boolean loadTEK(int keyAlgorithm, char index, byte[] tekLen, byte[] keyTEK) throws RemoteException {
            return false;
        }

        public boolean loadWorkKey(int keyAlgorithm, int keyIndex, int keyType, char keyMKey, byte[] checkData, byte[] workKey) throws RemoteException {
            return false;
        }

        public char getKeyAlgorithm(int keyType, int keyIndex) throws RemoteException {
            // 0 here is the char with code zero.
            return 0;
        }

        public void startPinInput(Bundle encryData, OnInputPinListener listener) throws RemoteException {
            return;
        }

        public boolean loadEncryptMainKey(int keyAlgorithm, int keyIndex, char keyType, byte[] keyLen, byte[] key) throws RemoteException {
            return false;
        }

        public void stopPinInput() throws RemoteException {
            return;
        }

        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Service-side base class: an implementation extends Stub and supplies the twelve methods, and
     * the binder framework calls onTransact for each incoming call.
     */
    public static abstract class Stub extends Binder implements IPinpad {
        /**
         * The same descriptor text appears literally in attachInterface, queryLocalInterface,
         * every token Proxy writes and every enforceInterface check. All of these must match, or
         * enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.peldarex.deviceservice.aidl.pinpad.IPinpad";

        /**
         * Transaction codes 1 to 12 each map to one method. Proxy and onTransact use the literal
         * numbers, so they must equal these values. Changing only one side would dispatch a call
         * to the wrong method with misread arguments.
         */
        static final int TRANSACTION_calcMAC = 6;

        static final int TRANSACTION_calculateDes = 8;

        static final int TRANSACTION_encryptTrackData = 7;

        static final int TRANSACTION_getKeyAlgorithm = 11;

        static final int TRANSACTION_getLastError = 12;

        static final int TRANSACTION_isKeyExist = 1;

        static final int TRANSACTION_loadEncryptMainKey = 3;

        static final int TRANSACTION_loadMainKey = 4;

        static final int TRANSACTION_loadTEK = 2;

        static final int TRANSACTION_loadWorkKey = 5;

        static final int TRANSACTION_startPinInput = 9;

        static final int TRANSACTION_stopPinInput = 10;

        /**
         * attachInterface registers this object under the descriptor, so queryLocalInterface in
         * the same process returns it directly and calls skip parcels entirely.
         */
        public Stub() {
            attachInterface(this, "com.peldarex.deviceservice.aidl.pinpad.IPinpad");
        }

        /**
         * A null binder gives null. A binder living in this process gives back the Stub itself.
         * Any other binder is wrapped in a new Proxy on each call.
         */
        public static IPinpad asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface iInterface = obj.queryLocalInterface("com.peldarex.deviceservice.aidl.pinpad.IPinpad");
            // The instanceof test guards against a local object registered under the same
            // descriptor that does not implement IPinpad; such an object falls through to a Proxy.
            if (iInterface != null && iInterface instanceof IPinpad)
                return (IPinpad) iInterface;
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each handled case checks the interface token, reads the arguments in the order Proxy
         * wrote them, calls the implementation, writes a no-exception marker and then the result.
         * Booleans are written as 1 or 0 and chars as ints. Codes not listed are passed to
         * Binder's own onTransact.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle bundle;
            MacMode macMode;
            DesMode desMode;
            char keyAlgorithm;
            boolean _result;
            byte[] _arg1, _result1, _arg2;
            String lastError;
            switch (code) {
                default:
                    return super.onTransact(code, data, reply, flags);
                // Answers the descriptor query with the interface name and returns without
                // checking an interface token or calling any method.
                case 1598968902: // interface descriptor query
                    reply.writeString("com.peldarex.deviceservice.aidl.pinpad.IPinpad");
                    return true;
                case 1:
                    data.enforceInterface("com.peldarex.deviceservice.aidl.pinpad.IPinpad");
                    // Java evaluates arguments left to right, so the first readInt is keyAlgorithm
                    // and the second keyType, matching the order Proxy writes them.
                    _result = isKeyExist(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case 2:
                    data.enforceInterface("com.peldarex.deviceservice.aidl.pinpad.IPinpad");
                    // index arrives as an int and is cast back to char. createByteArray returns
                    // null when the sender wrote a null array, so the implementation must accept
                    // null arrays.
                    _result = loadTEK(data.readInt(), (char) data.readInt(), data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case 3:
                    data.enforceInterface("com.peldarex.deviceservice.aidl.pinpad.IPinpad");
                    // Here the third int is cast to char, matching loadEncryptMainKey's char
                    // keyType parameter; the first two stay ints.
                    _result = loadEncryptMainKey(data.readInt(), data.readInt(), (char) data.readInt(), data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case 4:
                    data.enforceInterface("com.peldarex.deviceservice.aidl.pinpad.IPinpad");
                    _result = loadMainKey(data.readInt(), (char) data.readInt(), data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case 5:
                    data.enforceInterface("com.peldarex.deviceservice.aidl.pinpad.IPinpad");
                    // Four ints precede the two arrays. Only the fourth, keyMKey, is cast to char,
                    // matching Proxy's write order of algorithm, index, type and then the char.
                    _result = loadWorkKey(data.readInt(), data.readInt(), data.readInt(), (char) data.readInt(), data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case 6:
                    data.enforceInterface("com.peldarex.deviceservice.aidl.pinpad.IPinpad");
                    // A flag of 1 means a MacMode follows in the parcel, and 0 means null. The
                    // flag and any MacMode must be read before keyType, or every later read would
                    // be misaligned.
                    if (data.readInt() != 0) {
                        macMode = MacMode.CREATOR.createFromParcel(data);
                    } else {
                        macMode = null;
                    }
                    _arg1 = calcMAC(macMode, data.readInt(), data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    // The result array is written even if null, so the Proxy's createByteArray
                    // returns null in that case.
                    reply.writeByteArray(_arg1);
                    return true;
                case 7:
                    data.enforceInterface("com.peldarex.deviceservice.aidl.pinpad.IPinpad");
                    _result1 = encryptTrackData(data.readInt(), data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(_result1);
                    return true;
                case 8:
                    data.enforceInterface("com.peldarex.deviceservice.aidl.pinpad.IPinpad");
                    // Same presence-flag scheme as calcMAC, here for a DesMode that precedes
                    // keyType.
                    if (data.readInt() != 0) {
                        desMode = DesMode.CREATOR.createFromParcel(data);
                    } else {
                        desMode = null;
                    }
                    _arg2 = calculateDes(desMode, data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(_arg2);
                    return true;
                case 9:
                    data.enforceInterface("com.peldarex.deviceservice.aidl.pinpad.IPinpad");
                    // The Bundle is rebuilt only when the flag is nonzero; otherwise startPinInput
                    // receives null.
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle = null;
                    }
                    // The listener is rebuilt from the strong binder the caller wrote, so calls on
                    // it go back to the caller's process.
                    startPinInput(bundle, OnInputPinListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 10:
                    data.enforceInterface("com.peldarex.deviceservice.aidl.pinpad.IPinpad");
                    // No arguments are read and nothing but the no-exception marker is written
                    // back.
                    stopPinInput();
                    reply.writeNoException();
                    return true;
                case 11:
                    data.enforceInterface("com.peldarex.deviceservice.aidl.pinpad.IPinpad");
                    keyAlgorithm = getKeyAlgorithm(data.readInt(), data.readInt());
                    reply.writeNoException();
                    // The char is widened to int for writing; Proxy.getKeyAlgorithm casts it back.
                    reply.writeInt(keyAlgorithm);
                    return true;
                // Only this case breaks out of the switch; all others return inside it. The
                // statements after the switch therefore run only for getLastError.
                case 12:
                    break;
            }
            data.enforceInterface("com.peldarex.deviceservice.aidl.pinpad.IPinpad");
            lastError = getLastError();
            reply.writeNoException();
            // A null string from the implementation is written as null and read back as null by
            // the Proxy.
            reply.writeString(lastError);
            return true;
        }

        /**
         * Client-side implementation bound to one remote binder. Each method obtains two pooled
         * parcels, writes the interface token and arguments, calls transact with flags 0 so the
         * call waits for the reply, reads any exception and then the result, and recycles both
         * parcels in finally.
         */
        private static class Proxy implements IPinpad {
            /**
             * Static, so one fallback is shared by every Proxy in the process. It is set through
             * Stub.setDefaultImpl and read through Stub.getDefaultImpl.
             */
            public static IPinpad sDefaultImpl;

            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.peldarex.deviceservice.aidl.pinpad.IPinpad";
            }

            public boolean isKeyExist(int keyAlgorithm, int keyType) throws RemoteException {
                boolean _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.peldarex.deviceservice.aidl.pinpad.IPinpad");
                    _data.writeInt(keyAlgorithm);
                    _data.writeInt(keyType);
                    // transact returning false means the remote side did not handle the code. In
                    // that case a registered fallback answers with the same arguments instead of
                    // the reply being read.
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    if (!_status && IPinpad.Stub.getDefaultImpl() != null)
                        return IPinpad.Stub.getDefaultImpl().isKeyExist(keyAlgorithm, keyType);
                    // readException rethrows an exception the service recorded in the reply, so
                    // the result int is read only after a successful call.
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    } else {
                        _result = false;
                    }
                    return _result;
                } finally {
                    // Recycling in finally returns both parcels to the pool on every exit,
                    // including a thrown exception and a fallback return.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean loadTEK(int keyAlgorithm, char index, byte[] tekLen, byte[] keyTEK) throws RemoteException {
                boolean _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.peldarex.deviceservice.aidl.pinpad.IPinpad");
                    _data.writeInt(keyAlgorithm);
                    // The char is widened to int; for example '7' is sent as 55, and the Stub's
                    // cast turns 55 back into '7'.
                    _data.writeInt(index);
                    _data.writeByteArray(tekLen);
                    _data.writeByteArray(keyTEK);
                    boolean _status = this.mRemote.transact(2, _data, _reply, 0);
                    if (!_status && IPinpad.Stub.getDefaultImpl() != null)
                        return IPinpad.Stub.getDefaultImpl().loadTEK(keyAlgorithm, index, tekLen, keyTEK);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    } else {
                        _result = false;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean loadEncryptMainKey(int keyAlgorithm, int keyIndex, char keyType, byte[] keyLen, byte[] key) throws RemoteException {
                boolean _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.peldarex.deviceservice.aidl.pinpad.IPinpad");
                    _data.writeInt(keyAlgorithm);
                    _data.writeInt(keyIndex);
                    // keyType is a char here and is written as its int value; onTransact case 3
                    // casts the third int back to char.
                    _data.writeInt(keyType);
                    _data.writeByteArray(keyLen);
                    _data.writeByteArray(key);
                    boolean _status = this.mRemote.transact(3, _data, _reply, 0);
                    if (!_status && IPinpad.Stub.getDefaultImpl() != null)
                        return IPinpad.Stub.getDefaultImpl().loadEncryptMainKey(keyAlgorithm, keyIndex, keyType, keyLen, key);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    } else {
                        _result = false;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean loadMainKey(int keyAlgorithm, char index, byte[] mkLen, byte[] keyMKey) throws RemoteException {
                boolean _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.peldarex.deviceservice.aidl.pinpad.IPinpad");
                    _data.writeInt(keyAlgorithm);
                    _data.writeInt(index);
                    _data.writeByteArray(mkLen);
                    _data.writeByteArray(keyMKey);
                    boolean _status = this.mRemote.transact(4, _data, _reply, 0);
                    if (!_status && IPinpad.Stub.getDefaultImpl() != null)
                        return IPinpad.Stub.getDefaultImpl().loadMainKey(keyAlgorithm, index, mkLen, keyMKey);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    } else {
                        _result = false;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean loadWorkKey(int keyAlgorithm, int keyIndex, int keyType, char keyMKey, byte[] checkData, byte[] workKey) throws RemoteException {
                boolean _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.peldarex.deviceservice.aidl.pinpad.IPinpad");
                    _data.writeInt(keyAlgorithm);
                    _data.writeInt(keyIndex);
                    _data.writeInt(keyType);
                    // keyMKey is the only char among the four ints; it is written fourth to match
                    // the read order in onTransact case 5.
                    _data.writeInt(keyMKey);
                    _data.writeByteArray(checkData);
                    _data.writeByteArray(workKey);
                    boolean _status = this.mRemote.transact(5, _data, _reply, 0);
                    if (!_status && IPinpad.Stub.getDefaultImpl() != null)
                        return IPinpad.Stub.getDefaultImpl().loadWorkKey(keyAlgorithm, keyIndex, keyType, keyMKey, checkData, workKey);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    } else {
                        _result = false;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public byte[] calcMAC(MacMode mode, int keyType, byte[] macData, byte[] macKeyIndex) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.peldarex.deviceservice.aidl.pinpad.IPinpad");
                    // The flag tells the Stub whether a MacMode follows: 1, then writeToParcel, or
                    // 0 with nothing else. It must come before keyType to keep the fields aligned.
                    if (mode != null) {
                        _data.writeInt(1);
                        mode.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(keyType);
                    _data.writeByteArray(macData);
                    _data.writeByteArray(macKeyIndex);
                    boolean _status = this.mRemote.transact(6, _data, _reply, 0);
                    if (!_status && IPinpad.Stub.getDefaultImpl() != null)
                        return IPinpad.Stub.getDefaultImpl().calcMAC(mode, keyType, macData, macKeyIndex);
                    _reply.readException();
                    // createByteArray returns null if the service wrote a null array.
                    return _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public byte[] encryptTrackData(int algorithm, int trackType, byte[] dataEnc) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.peldarex.deviceservice.aidl.pinpad.IPinpad");
                    _data.writeInt(algorithm);
                    _data.writeInt(trackType);
                    _data.writeByteArray(dataEnc);
                    boolean _status = this.mRemote.transact(7, _data, _reply, 0);
                    if (!_status && IPinpad.Stub.getDefaultImpl() != null)
                        return IPinpad.Stub.getDefaultImpl().encryptTrackData(algorithm, trackType, dataEnc);
                    _reply.readException();
                    return _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public byte[] calculateDes(DesMode desMode, int keyType, byte[] desData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.peldarex.deviceservice.aidl.pinpad.IPinpad");
                    // Same flag-then-object scheme as calcMAC, for the DesMode.
                    if (desMode != null) {
                        _data.writeInt(1);
                        desMode.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(keyType);
                    _data.writeByteArray(desData);
                    boolean _status = this.mRemote.transact(8, _data, _reply, 0);
                    if (!_status && IPinpad.Stub.getDefaultImpl() != null)
                        return IPinpad.Stub.getDefaultImpl().calculateDes(desMode, keyType, desData);
                    _reply.readException();
                    return _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void startPinInput(Bundle encryData, OnInputPinListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.peldarex.deviceservice.aidl.pinpad.IPinpad");
                    // A null Bundle is sent as flag 0 alone. Otherwise flag 1 is followed by the
                    // Bundle's own parcel form.
                    if (encryData != null) {
                        _data.writeInt(1);
                        encryData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Sends the listener's binder so the service can call back, or null when no
                    // listener is given.
                    _data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
                    boolean _status = this.mRemote.transact(9, _data, _reply, 0);
                    // The usual path reads any exception and returns. Only a transact that
                    // returned false with a fallback registered reaches the fallback call below.
                    if (_status || IPinpad.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    IPinpad.Stub.getDefaultImpl().startPinInput(encryData, listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void stopPinInput() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.peldarex.deviceservice.aidl.pinpad.IPinpad");
                    boolean _status = this.mRemote.transact(10, _data, _reply, 0);
                    // Same pattern as startPinInput: the fallback is used only when transact
                    // returns false and one is set.
                    if (_status || IPinpad.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    IPinpad.Stub.getDefaultImpl().stopPinInput();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public char getKeyAlgorithm(int keyType, int keyIndex) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.peldarex.deviceservice.aidl.pinpad.IPinpad");
                    _data.writeInt(keyType);
                    _data.writeInt(keyIndex);
                    boolean _status = this.mRemote.transact(11, _data, _reply, 0);
                    if (!_status && IPinpad.Stub.getDefaultImpl() != null)
                        return IPinpad.Stub.getDefaultImpl().getKeyAlgorithm(keyType, keyIndex);
                    _reply.readException();
                    // The service wrote the char as an int, and the cast restores it.
                    return (char) _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getLastError() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.peldarex.deviceservice.aidl.pinpad.IPinpad");
                    boolean _status = this.mRemote.transact(12, _data, _reply, 0);
                    if (!_status && IPinpad.Stub.getDefaultImpl() != null)
                        return IPinpad.Stub.getDefaultImpl().getLastError();
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Only the first non-null impl is stored, and the method returns true. Any later call, or
         * a null impl, leaves the stored value unchanged and returns false. There is no method
         * that clears it.
         */
        public static boolean setDefaultImpl(IPinpad impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns null until setDefaultImpl has stored a fallback. Each Proxy method checks this
         * before delegating.
         */
        public static IPinpad getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
}
