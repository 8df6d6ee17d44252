/*
 * Defines a binder contract for screen brightness and system time, together with the two ends that
 * carry it between processes. Stub receives numbered transactions and dispatches each one to a
 * local implementation. Proxy turns each call into a Parcel, sends it through a remote IBinder and
 * reads the result back. Callers get an instance from Stub.asInterface, which returns the local
 * object when the binder is in the same process and a Proxy otherwise. Proxy and onTransact must
 * agree on every transaction code and on the order in which arguments and results are written.
 * Proxy falls back to a default implementation, registered once per process, only when a
 * transaction is not handled.
 */
package com.sunmi.sunmiopenservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Any method called through a Proxy can throw RemoteException, because the call crosses a process
 * boundary.
 */
public interface ISystemSettingsInterface extends IInterface {
    void setBrightness(int brightness) throws RemoteException;

    void setBrightnessMode(int mode) throws RemoteException;

    void setMainScreenBrightness(int brightness) throws RemoteException;

    void setSubScreenBrightness(int brightness) throws RemoteException;

    /**
     * The boolean result comes from the serving implementation and crosses the binder as an int.
     */
    boolean setSystemTime(long time) throws RemoteException;

    int getMinimumScreenBrightnessSetting() throws RemoteException;

    int getMaximumScreenBrightnessSetting() throws RemoteException;

    /**
     * Server-side base class: a concrete service subclasses it and supplies the seven methods, and
     * onTransact unpacks each request and calls them.
     */
    abstract class Stub extends Binder implements ISystemSettingsInterface {
        /**
         * Proxy writes this interface token at the start of every request, and enforceInterface in
         * onTransact checks it, so a request with a different token is rejected.
         */
        private static final String DESCRIPTOR = "com.sunmi.sunmiopenservice.ISystemSettingsInterface";
        /**
         * Codes 1 to 7 identify each method on the wire. Proxy sends these values and onTransact
         * switches on the same numbers, so changing only one side would route calls to the wrong
         * method.
         */
        static final int TRANSACTION_getMaximumScreenBrightnessSetting = 6;
        static final int TRANSACTION_getMinimumScreenBrightnessSetting = 5;
        static final int TRANSACTION_setBrightness = 1;
        static final int TRANSACTION_setBrightnessMode = 2;
        static final int TRANSACTION_setMainScreenBrightness = 3;
        static final int TRANSACTION_setSubScreenBrightness = 4;
        static final int TRANSACTION_setSystemTime = 7;

        public Stub() {
            // Registering this object under the descriptor makes queryLocalInterface on the same
            // binder return it, which lets asInterface skip the Proxy inside one process.
            attachInterface(this, "com.sunmi.sunmiopenservice.ISystemSettingsInterface");
        }

        public static ISystemSettingsInterface asInterface(IBinder binder) {
            // A null binder yields null rather than a Proxy, so callers must check the result.
            if (binder == null) {
                return null;
            }
            // Non-null only when the binder is a Stub living in this process; calls on it are then
            // direct method calls with no parceling.
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof ISystemSettingsInterface)) {
                // The binder belongs to another process, or its local object is not this
                // interface, so every call is wrapped and sent as a transaction.
                return new Proxy(binder);
            }
            return (ISystemSettingsInterface) localInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // 1598968902 is IBinder.INTERFACE_TRANSACTION
            if (code != 1598968902) {
                // Every case runs the same steps: check the token, read the arguments in the order
                // Proxy wrote them, call the implementation, then write the no-exception header
                // before any result. Proxy reads that header with readException before it reads
                // the result.
                switch (code) {
                    case 1:
                        data.enforceInterface(descriptor);
                        setBrightness(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 2:
                        data.enforceInterface(descriptor);
                        setBrightnessMode(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface(descriptor);
                        setMainScreenBrightness(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface(descriptor);
                        setSubScreenBrightness(data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getMinimumScreenBrightnessSetting /*5*/:
                        data.enforceInterface(descriptor);
                        int minimumScreenBrightnessSetting = getMinimumScreenBrightnessSetting();
                        reply.writeNoException();
                        reply.writeInt(minimumScreenBrightnessSetting);
                        return true;
                    case TRANSACTION_getMaximumScreenBrightnessSetting /*6*/:
                        data.enforceInterface(descriptor);
                        int maximumScreenBrightnessSetting = getMaximumScreenBrightnessSetting();
                        reply.writeNoException();
                        reply.writeInt(maximumScreenBrightnessSetting);
                        return true;
                    case 7:
                        data.enforceInterface(descriptor);
                        boolean systemTime = setSystemTime(data.readLong());
                        reply.writeNoException();
                        // The boolean is sent as 1 for true and 0 for false, and Proxy turns it
                        // back with != 0.
                        reply.writeInt(systemTime ? 1 : 0);
                        return true;
                    default:
                        // Codes outside 1 to 7 go to Binder, which handles the framework's own
                        // codes and returns false for the rest.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                // Answers the descriptor query with the interface token string.
                reply.writeString(descriptor);
            }
            return true;
        }

        /**
         * Client side. Every method obtains two Parcels, writes the token and then the arguments,
         * and makes a synchronous transaction (flags 0). Both Parcels are recycled in finally,
         * whether the call returns normally or throws.
         */
        private static class Proxy implements ISystemSettingsInterface {
            private IBinder mRemote;
            /**
             * A static field, so it is shared by every Proxy in the process. It stays null until
             * setDefaultImpl succeeds.
             */
            public static ISystemSettingsInterface sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void setBrightness(int brightness) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(brightness);
                    // transact returns false when the remote side did not handle the code. Only in
                    // that case, and only if a default is registered, the call goes to the default
                    // instead of the reply being read.
                    if (!this.mRemote.transact(TRANSACTION_setBrightness, data, reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setBrightness(brightness);
                        return;
                    }
                    // Rethrows on this side any exception that the service recorded in the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setBrightnessMode(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The mode goes over as a plain int, and onTransact reads it back with readInt
                    // under code 2.
                    data.writeInt(mode);
                    if (!this.mRemote.transact(TRANSACTION_setBrightnessMode, data, reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setBrightnessMode(mode);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setMainScreenBrightness(int brightness) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(brightness);
                    // Uses code 3. The argument layout is the same as setBrightness, so only the
                    // code tells the two requests apart on the server.
                    if (!this.mRemote.transact(TRANSACTION_setMainScreenBrightness, data, reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setMainScreenBrightness(brightness);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setSubScreenBrightness(int brightness) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(brightness);
                    // Uses code 4, which onTransact maps to setSubScreenBrightness.
                    if (!this.mRemote.transact(TRANSACTION_setSubScreenBrightness, data, reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setSubScreenBrightness(brightness);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getMinimumScreenBrightnessSetting() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The request carries only the interface token, because this method takes no
                    // arguments.
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getMinimumScreenBrightnessSetting, data, reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getMinimumScreenBrightnessSetting();
                    }
                    reply.readException();
                    // Read after readException, in the same order onTransact wrote the reply:
                    // header first, then the int.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getMaximumScreenBrightnessSetting() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getMaximumScreenBrightnessSetting, data, reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getMaximumScreenBrightnessSetting();
                    }
                    reply.readException();
                    // The default's value is returned only when the transaction went unhandled;
                    // otherwise the value comes from the reply.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean setSystemTime(long time) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The time is written as a 64-bit long to match readLong in onTransact.
                    // Writing an int here would misalign the request.
                    data.writeLong(time);
                    if (!this.mRemote.transact(TRANSACTION_setSystemTime, data, reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setSystemTime(time);
                    }
                    reply.readException();
                    // Any nonzero int counts as true. onTransact writes exactly 1 or 0.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                // Returns the same token that every request carries.
                return ISystemSettingsInterface.Stub.DESCRIPTOR;
            }
        }

        /**
         * The first registration wins. The method returns false and changes nothing when a default
         * already exists or impl is null, so a second call with a new object keeps the first one.
         */
        public static boolean setDefaultImpl(ISystemSettingsInterface impl) {
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        /**
         * Returns null until a default is registered, and Proxy then skips the fallback.
         */
        public static ISystemSettingsInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Do-nothing implementation. Its setters ignore their input, both brightness getters return 0,
     * setSystemTime reports false, and asBinder returns null. It can be passed to setDefaultImpl.
     */
    class Default implements ISystemSettingsInterface {

        @Override
        public void setBrightness(int brightness) throws RemoteException {
        }

        @Override
        public void setBrightnessMode(int mode) throws RemoteException {
        }

        @Override
        public void setMainScreenBrightness(int brightness) throws RemoteException {
        }

        @Override
        public void setSubScreenBrightness(int brightness) throws RemoteException {
        }

        @Override
        public int getMinimumScreenBrightnessSetting() throws RemoteException {
            return 0;
        }

        @Override
        public int getMaximumScreenBrightnessSetting() throws RemoteException {
            return 0;
        }

        @Override
        public boolean setSystemTime(long time) throws RemoteException {
            return false;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
