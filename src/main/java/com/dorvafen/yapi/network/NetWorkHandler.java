/*
 * Carries five operations from a client process to a service across Binder: one passing an
 * optional Bundle and returning an int, two taking an int type and returning a boolean, one taking
 * a string and a count, and one taking only a listener. The caller obtains a Proxy from
 * asInterface, which writes the interface token and arguments into a Parcel in a fixed order and
 * sends them under a numeric transaction code. The service extends Stub, whose onTransact reads
 * them back in the same order, calls the matching method and writes the result. Listener arguments
 * travel as binders and are rebuilt on the service side through NetWorkListener.Stub.asInterface.
 * When the remote binder does not handle a transaction, a process-wide fallback set once through
 * setDefaultImpl takes the call instead.
 */
package com.dorvafen.yapi.network;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NetWorkHandler extends IInterface {
    public static abstract class Stub extends Binder implements NetWorkHandler {
        private static final String DESCRIPTOR = "com.dorvafen.yapi.network.NetWorkHandler";
        /**
         * Each code must match the value the Proxy passes to transact and the branch in
         * onTransact; the codes do not follow the declared order, e.g. setNetworkConfig uses 1
         * although it is declared last.
         */
        static final int TRANSACTION_close = 3;
        static final int TRANSACTION_open = 2;
        static final int TRANSACTION_ping = 4;
        static final int TRANSACTION_scanWifi = 5;
        static final int TRANSACTION_setNetworkConfig = 1;

        private static class Proxy implements NetWorkHandler {
            public static NetWorkHandler sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public boolean close(int type, NetWorkListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // The result starts true and becomes false only when the service wrote 0, so any
                // nonzero int, such as the 1 that onTransact writes for true, reads as true.
                boolean closed = true;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(type);
                    // A null listener is sent as a null binder, which asInterface on the service
                    // side turns back into null.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (this.mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() == 0) {
                            closed = false;
                        }
                        return closed;
                    }
                    // Reached only when transact returned false and a fallback exists; the result
                    // then comes from that local object.
                    boolean close = Stub.getDefaultImpl().close(type, listener);
                    return close;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public boolean open(int type, NetWorkListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean opened = true;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(type);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() == 0) {
                            opened = false;
                        }
                        return opened;
                    }
                    boolean open = Stub.getDefaultImpl().open(type, listener);
                    return open;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void ping(String epAddr, int nCount, NetWorkListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The write order of string, int, then binder must match the read order in
                    // onTransact's code 4 branch.
                    data.writeString(epAddr);
                    data.writeInt(nCount);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (this.mRemote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().ping(epAddr, nCount, listener);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void scanWifi(NetWorkListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (this.mRemote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().scanWifi(listener);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int setNetworkConfig(Bundle cfg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A leading 1 or 0 flags whether a Bundle follows, which lets a null cfg cross
                    // the process boundary; e.g. a null cfg writes just 0 and the service passes
                    // null on.
                    if (cfg != null) {
                        data.writeInt(1);
                        cfg.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // The int the service wrote after writeNoException is returned unchanged.
                        int readInt = reply.readInt();
                        return readInt;
                    }
                    int networkConfig = Stub.getDefaultImpl().setNetworkConfig(cfg);
                    return networkConfig;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static NetWorkHandler asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A binder from this process yields its own implementation directly, avoiding
            // marshalling; otherwise calls go through a new Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof NetWorkHandler)) ? new Proxy(iBinder) : (NetWorkHandler) queryLocalInterface;
        }

        public static NetWorkHandler getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(NetWorkHandler netWorkHandler) {
            // Only the first non-null fallback sticks; later calls and null arguments return
            // false.
            if (Proxy.sDefaultImpl != null || netWorkHandler == null) {
                return false;
            }
            Proxy.sDefaultImpl = netWorkHandler;
            return true;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                // enforceInterface checks the token the Proxy wrote, so a parcel meant for another
                // interface is rejected before any argument is read.
                data.enforceInterface(DESCRIPTOR);
                Bundle cfg;
                if (data.readInt() != 0) {
                    cfg = (Bundle) Bundle.CREATOR.createFromParcel(data);
                } else {
                    cfg = null;
                }
                // The result is written only after writeNoException, matching the Proxy's
                // readException followed by readInt.
                int _result = setNetworkConfig(cfg);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            } else if (code == 2) {
                data.enforceInterface(DESCRIPTOR);
                int type = data.readInt();
                NetWorkListener listener = NetWorkListener.Stub.asInterface(data.readStrongBinder());
                boolean opened = open(type, listener);
                reply.writeNoException();
                // Booleans travel as ints, 1 for true and 0 for false.
                reply.writeInt(opened ? 1 : 0);
                return true;
            } else if (code == 3) {
                data.enforceInterface(DESCRIPTOR);
                int type = data.readInt();
                NetWorkListener listener = NetWorkListener.Stub.asInterface(data.readStrongBinder());
                boolean closed = close(type, listener);
                reply.writeNoException();
                reply.writeInt(closed ? 1 : 0);
                return true;
            } else if (code == 4) {
                data.enforceInterface(DESCRIPTOR);
                // Java evaluates these arguments left to right, so the string, int and binder are
                // read in the same order the Proxy wrote them; reordering the reads would misparse
                // the parcel.
                ping(data.readString(), data.readInt(), NetWorkListener.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            } else if (code == 5) {
                data.enforceInterface(DESCRIPTOR);
                // Only the listener binder is read; scanWifi takes no other argument.
                scanWifi(NetWorkListener.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }
    }

    /**
     * Every method ignores its arguments, including the listener, and returns false, 0 or nothing.
     */
    public static class Default implements NetWorkHandler {
        public IBinder asBinder() {
            return null;
        }

        public boolean close(int type, NetWorkListener listener) throws RemoteException {
            return false;
        }

        public boolean open(int type, NetWorkListener listener) throws RemoteException {
            return false;
        }

        public void ping(String epAddr, int nCount, NetWorkListener listener) throws RemoteException {
        }

        public void scanWifi(NetWorkListener listener) throws RemoteException {
        }

        public int setNetworkConfig(Bundle cfg) throws RemoteException {
            return 0;
        }
    }

    boolean close(int type, NetWorkListener netWorkListener) throws RemoteException;

    boolean open(int type, NetWorkListener netWorkListener) throws RemoteException;

    void ping(String epAddr, int nCount, NetWorkListener netWorkListener) throws RemoteException;

    void scanWifi(NetWorkListener netWorkListener) throws RemoteException;

    /**
     * A null cfg is allowed; the Proxy encodes it with a 0 flag.
     */
    int setNetworkConfig(Bundle cfg) throws RemoteException;
}
