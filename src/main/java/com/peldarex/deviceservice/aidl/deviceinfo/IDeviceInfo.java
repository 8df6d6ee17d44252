/*
 * Defines a Binder IPC contract for reading device identifier and version strings, setting the
 * system date and time, fetching a TusnData result, and toggling the status bar and home key. A
 * client passes an IBinder to Stub.asInterface. That returns the service object itself when it
 * lives in the caller's process, and otherwise wraps the binder in a Proxy. Each Proxy method
 * packs the interface token and arguments into a Parcel, sends them with a fixed transaction code,
 * and unpacks the reply. Stub.onTransact reverses those steps in the service process and calls the
 * concrete implementation. A process-wide fallback implementation, set at most once, answers any
 * call whose transact returns false.
 */
package com.peldarex.deviceservice.aidl.deviceinfo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Each method declares RemoteException because a call through a Proxy crosses a process boundary.
 * The real work runs in the Stub subclass on the service side.
 */
public interface IDeviceInfo extends IInterface {
    String getSerialNo() throws RemoteException;

    String getIMSI() throws RemoteException;

    String getIMEI() throws RemoteException;

    String getICCID() throws RemoteException;

    String getManufacture() throws RemoteException;

    String getModel() throws RemoteException;

    String getAndroidOSVersion() throws RemoteException;

    String getAndroidKernelVersion() throws RemoteException;

    String getROMVersion() throws RemoteException;

    String getFirmwareVersion() throws RemoteException;

    String getHardwareVersion() throws RemoteException;

    /**
     * The two strings travel as date first, then time, and onTransact reads them back in that same
     * order. Swapping the order on either side would swap the two values.
     */
    boolean updateSystemTime(String date, String time) throws RemoteException;

    /**
     * A null result is allowed: the stub marks it with a lone 0 in the reply, and the proxy turns
     * that marker back into null.
     */
    TusnData getTUSN(int mode, byte[] timeout) throws RemoteException;

    String getHardWareSn(String key) throws RemoteException;

    boolean enableStatusBar(boolean enable) throws RemoteException;

    boolean enableHomeKey(boolean enable) throws RemoteException;

    /**
     * Server-side base class. A service subclasses it, implements the interface methods, and hands
     * the instance out as its binder. onTransact then routes each incoming code to one of those
     * methods.
     */
    abstract class Stub extends Binder implements IDeviceInfo
    {
        /**
         * This is the interface token that every Proxy call writes and onTransact checks. It must
         * equal the literal used in the constructor, in asInterface and in onTransact, or local
         * lookup and the token checks fail.
         */
        private static final String DESCRIPTOR = "com.peldarex.deviceservice.aidl.deviceinfo.IDeviceInfo";
        /**
         * Proxy uses these codes, while onTransact switches on the same numbers written as
         * literals. Changing a value here without changing its case would send calls to the wrong
         * method or to super.onTransact.
         */
        static final int TRANSACTION_getSerialNo = 1;
        static final int TRANSACTION_getIMSI = 2;
        static final int TRANSACTION_getIMEI = 3;
        static final int TRANSACTION_getICCID = 4;
        static final int TRANSACTION_getManufacture = 5;
        static final int TRANSACTION_getModel = 6;
        static final int TRANSACTION_getAndroidOSVersion = 7;
        static final int TRANSACTION_getAndroidKernelVersion = 8;
        static final int TRANSACTION_getROMVersion = 9;
        static final int TRANSACTION_getFirmwareVersion = 10;
        static final int TRANSACTION_getHardwareVersion = 11;
        static final int TRANSACTION_updateSystemTime = 12;
        static final int TRANSACTION_getTUSN = 13;
        static final int TRANSACTION_getHardWareSn = 14;
        static final int TRANSACTION_enableStatusBar = 15;
        static final int TRANSACTION_enableHomeKey = 16;

        public Stub()
        {
            // Registering this object under the descriptor lets queryLocalInterface in asInterface
            // find it when used in the same process. Such calls then skip parceling entirely.
            this.attachInterface(this, "com.peldarex.deviceservice.aidl.deviceinfo.IDeviceInfo");
        }

        public static IDeviceInfo asInterface(IBinder binder)
        {
            if (binder == null) {
                return null;
            }
            // This yields the Stub itself when the binder belongs to this process. For a remote
            // binder it is null, so the Proxy branch is taken.
            IInterface iInterface = binder.queryLocalInterface("com.peldarex.deviceservice.aidl.deviceinfo.IDeviceInfo");
            // The instanceof test also fails for null, so one check covers both the missing case
            // and a local object registered under this descriptor that is not an IDeviceInfo.
            if (((iInterface != null) && (iInterface instanceof IDeviceInfo))) {
                return ((IDeviceInfo) iInterface);
            } else {
                // Each call with a remote binder creates a new Proxy; instances are not cached.
                return new Proxy(binder);
            }
        }
        /**
         * For each known code the steps run in a fixed order: check the token, read arguments in
         * the order the Proxy wrote them, call the implementation, then write the no-exception
         * status before the result. That order lets the Proxy's readException consume the status
         * header before the payload. Returning true tells Binder the code was handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "com.peldarex.deviceservice.aidl.deviceinfo.IDeviceInfo";
            boolean result;
            switch (code) {
                case 1:
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from the descriptor, so no implementation method runs for a mismatched
                    // interface.
                    data.enforceInterface(descriptor);
                    String sn = this.getSerialNo();
                    reply.writeNoException();
                    reply.writeString(sn);
                    return true;
                case 2:
                    data.enforceInterface(descriptor);
                    String imsi = this.getIMSI();
                    reply.writeNoException();
                    reply.writeString(imsi);
                    return true;
                case 3:
                    data.enforceInterface(descriptor);
                    String imei = this.getIMEI();
                    reply.writeNoException();
                    reply.writeString(imei);
                    return true;
                case 4:
                    data.enforceInterface(descriptor);
                    String iccid = this.getICCID();
                    reply.writeNoException();
                    reply.writeString(iccid);
                    return true;
                case 5:
                    data.enforceInterface(descriptor);
                    String manufacturer = this.getManufacture();
                    reply.writeNoException();
                    reply.writeString(manufacturer);
                    return true;
                case 6:
                    data.enforceInterface(descriptor);
                    String model = this.getModel();
                    reply.writeNoException();
                    reply.writeString(model);
                    return true;
                case 7:
                    data.enforceInterface(descriptor);
                    String androidosversion = this.getAndroidOSVersion();
                    reply.writeNoException();
                    reply.writeString(androidosversion);
                    return true;
                case 8:
                    data.enforceInterface(descriptor);
                    String AndroidKernelVersion = this.getAndroidKernelVersion();
                    reply.writeNoException();
                    reply.writeString(AndroidKernelVersion);
                    return true;
                case 9:
                    data.enforceInterface(descriptor);
                    String romversion = this.getROMVersion();
                    reply.writeNoException();
                    reply.writeString(romversion);
                    return true;
                case 10:
                    data.enforceInterface(descriptor);
                    String firmwareversion = this.getFirmwareVersion();
                    reply.writeNoException();
                    reply.writeString(firmwareversion);
                    return true;
                case 11:
                    data.enforceInterface(descriptor);
                    String hardwareversion = this.getHardwareVersion();
                    reply.writeNoException();
                    reply.writeString(hardwareversion);
                    return true;

                case 12:
                    data.enforceInterface(descriptor);
                    // Java evaluates arguments left to right, so the first readString supplies
                    // date and the second supplies time, matching the Proxy's write order.
                    result = this.updateSystemTime(data.readString(), data.readString());
                    reply.writeNoException();
                    // Booleans travel as ints, true as 1 and false as 0. The Proxy maps any
                    // nonzero value back to true.
                    reply.writeInt(result?1:0);
                    return true;

                case 13:
                    data.enforceInterface(descriptor);
                    // The mode int is read before the byte array because the Proxy wrote them in
                    // that order. createByteArray returns a new array, or null when the Proxy
                    // wrote a null array.
                    TusnData TUSNData = this.getTUSN(data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    // A leading int flags presence: 1 followed by the object's fields, or 0 alone
                    // for null. The flag 1 passed to writeToParcel is
                    // Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the object as a return
                    // value.
                    if (TUSNData != null) {
                        reply.writeInt(1);
                        TUSNData.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;

                case 14:
                    data.enforceInterface(descriptor);
                    String deviceinfo = this.getHardWareSn(data.readString());
                    reply.writeNoException();
                    reply.writeString(deviceinfo);
                    return true;

                case 15:
                    data.enforceInterface(descriptor);
                    // Any nonzero int counts as true. For example, enableStatusBar(true) on the
                    // Proxy sends 1, which becomes true here.
                    result = this.enableStatusBar(data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(result?1:0);
                    return true;
                case 16:
                    data.enforceInterface(descriptor);
                    result = this.enableHomeKey(data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(result?1:0);
                    return true;
                // This value equals IBinder.INTERFACE_TRANSACTION, the Binder query for an
                // object's descriptor. That query carries no interface token, so it is answered
                // without enforceInterface.
                case 1598968902:
                    reply.writeString(descriptor);
                    return true;
                // Unknown codes fall through to Binder's own handling. That covers its built-in
                // codes and returns false for the rest, which makes the caller's transact return
                // false.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Only the first non-null implementation is kept. A later call, or a null argument, leaves
         * the stored default unchanged and returns false. The stored object is shared by every
         * Proxy in the process.
         */
        public static boolean setDefaultImpl(IDeviceInfo impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        /**
         * Every Proxy method reads this after a transact that returns false; null means there is
         * no fallback.
         */
        public static IDeviceInfo getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Stub is its own Binder, so the local object and the binder handed to clients are the
         * same instance.
         */
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IDeviceInfo
        {
            /**
             * This is written only through Stub.setDefaultImpl and read through
             * Stub.getDefaultImpl.
             */
            public static IDeviceInfo sDefaultImpl;
            /**
             * Binder handle given to asInterface. Every call is sent through it.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * This returns the remote handle rather than the proxy, so passing the interface on
             * through IPC sends the original binder.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Returns the same token every call writes. This method is not part of IDeviceInfo.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public String getSerialNo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The reply is read when transact succeeds, or when no default is set. Only a
                    // false transact with a default present delegates to that default. Example: if
                    // the service does not handle code 1 and a default was registered, the
                    // default's getSerialNo answers instead.
                    if (this.mRemote.transact(TRANSACTION_getSerialNo, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        // readException consumes the status header written by writeNoException and
                        // rethrows any exception the service side wrote. It must run before
                        // readString, or the string would be read from the wrong position.
                        reply.readException();
                        result = reply.readString();
                        return result;
                    }
                    // Delegation runs locally in this process, so the reply Parcel goes unused on
                    // this path.
                    result = Stub.getDefaultImpl().getSerialNo();
                    return result;
                } finally {
                    // Both Parcels go back to the pool only after the result has been read into a
                    // local. That is why the return inside try is still valid.
                    reply.recycle();
                    data.recycle();
                }

            }

            public String getIMSI() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(TRANSACTION_getIMSI, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readString();
                        return result;
                    }
                    result = Stub.getDefaultImpl().getIMSI();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getIMEI() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(TRANSACTION_getIMEI, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readString();
                        return result;
                    }
                    result = Stub.getDefaultImpl().getIMEI();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public String getICCID() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(TRANSACTION_getICCID, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readString();
                        return result;
                    }
                    result = Stub.getDefaultImpl().getICCID();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getManufacture() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(TRANSACTION_getManufacture, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readString();
                        return result;
                    }
                    result = Stub.getDefaultImpl().getManufacture();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getModel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(TRANSACTION_getModel, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readString();
                        return result;
                    }
                    result = Stub.getDefaultImpl().getModel();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getAndroidOSVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same decision as in the earlier getters, written as its negation. Delegate
                    // only when transact returns false and a default exists; otherwise read the
                    // reply.
                    if (!this.mRemote.transact(TRANSACTION_getAndroidOSVersion, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getAndroidOSVersion();
                        return result;
                    }

                    reply.readException();
                    result = reply.readString();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getAndroidKernelVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getAndroidKernelVersion, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getAndroidKernelVersion();
                        return result;
                    }

                    reply.readException();
                    result = reply.readString();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getROMVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getROMVersion, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getROMVersion();
                        return result;
                    }

                    reply.readException();
                    result = reply.readString();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public String getFirmwareVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getFirmwareVersion, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getFirmwareVersion();
                        return result;
                    }

                    reply.readException();
                    result = reply.readString();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public String getHardwareVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getHardwareVersion, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getHardwareVersion();
                        return result;
                    }

                    reply.readException();
                    result = reply.readString();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public boolean updateSystemTime(String date, String time) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The write order, date then time, is the order onTransact reads them back.
                    data.writeString(date);
                    data.writeString(time);
                    if (!this.mRemote.transact(TRANSACTION_updateSystemTime, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().updateSystemTime(date, time);
                        return result;
                    }

                    reply.readException();
                    // Decodes the int the stub wrote: 1 becomes true and 0 becomes false.
                    result = reply.readInt() != 0;
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public TusnData getTUSN(int mode, byte[] timeout) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                TusnData result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(mode);
                    // writeByteArray stores a length prefix and then the bytes, or a length of -1
                    // for null. createByteArray on the service side turns that -1 back into null.
                    data.writeByteArray(timeout);
                    if (!this.mRemote.transact(TRANSACTION_getTUSN, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        // The fallback receives the original arguments rather than the Parcel, so
                        // it sees the same array reference the caller passed.
                        result = Stub.getDefaultImpl().getTUSN(mode, timeout);
                        return result;
                    }

                    reply.readException();
                    // This mirrors the stub's presence flag. Nonzero means a TusnData follows and
                    // is rebuilt through its CREATOR; zero means the service returned null.
                    if (reply.readInt() != 0) {
                        result = TusnData.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }

                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public String getHardWareSn(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The key is the only argument and matches the stub's single readString.
                    data.writeString(key);
                    if (!this.mRemote.transact(TRANSACTION_getHardWareSn, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getHardWareSn(key);
                        return result;
                    }

                    reply.readException();
                    result = reply.readString();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public boolean enableStatusBar(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Booleans are sent as 1 or 0 and decoded on the stub side with != 0.
                    data.writeInt(enable?1:0);
                    if (!this.mRemote.transact(TRANSACTION_enableStatusBar, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().enableStatusBar(enable);
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt() != 0;
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public boolean enableHomeKey(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(enable?1:0);
                    if (!this.mRemote.transact(TRANSACTION_enableHomeKey, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().enableHomeKey(enable);
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt() != 0;
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Implementation that does nothing: every String or TusnData method returns null, every
     * boolean method returns false, and asBinder returns null. It implements IDeviceInfo, so it
     * can be passed to Stub.setDefaultImpl as the fallback.
     */
    class Default implements IDeviceInfo {
        public Default() {
        }

        public String getSerialNo() throws RemoteException {
            return null;
        }

        public String getIMSI() throws RemoteException {
            return null;
        }

        public String getIMEI() throws RemoteException {
            return null;
        }

        public String getICCID() throws RemoteException {
            return null;
        }

        public String getManufacture() throws RemoteException {
            return null;
        }

        public String getModel() throws RemoteException {
            return null;
        }

        public String getAndroidOSVersion() throws RemoteException {
            return null;
        }

        public String getAndroidKernelVersion() throws RemoteException {
            return null;
        }

        public String getROMVersion() throws RemoteException {
            return null;
        }

        public String getFirmwareVersion() throws RemoteException {
            return null;
        }

        public String getHardwareVersion() throws RemoteException {
            return null;
        }

        public boolean updateSystemTime(String date, String time) throws RemoteException {
            return false;
        }

        /**
         * Returns null, which callers must handle the same way as a null TusnData from the
         * service.
         */
        public TusnData getTUSN(int mode, byte[] timeout) throws RemoteException {
            return null;
        }

        public String getHardWareSn(String key) throws RemoteException {
            return null;
        }

        public boolean enableStatusBar(boolean enable) throws RemoteException {
            return false;
        }

        public boolean enableHomeKey(boolean enable) throws RemoteException {
            return false;
        }

        /**
         * This object has no Binder behind it, so callers asking it for one get null.
         */
        public IBinder asBinder() {
            return null;
        }
    }
}
