/*
 * Lets one process report a single int uninstall result to a listener in another process over
 * Binder. The receiving side extends Stub, whose onTransact unpacks transaction code 1 and calls
 * onUninstallAppResult. The calling side gets a Proxy from asInterface, which writes the interface
 * token and the int and sends them. A process-wide fallback set through setDefaultImpl takes the
 * call when the remote binder does not handle the transaction, and Default ignores every call.
 */
package com.dorvafen.yapi.engine;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnUninstallAppListener extends IInterface {
    public static abstract class Stub extends Binder implements OnUninstallAppListener {
        private static final String DESCRIPTOR = "com.dorvafen.yapi.engine.OnUninstallAppListener";
        static final int TRANSACTION_onUninstallAppResult = 1;

        private static class Proxy implements OnUninstallAppListener {
            public static OnUninstallAppListener sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public void onUninstallAppResult(int result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(result);
                    // Flag 0 makes this a blocking call that waits for a reply. The call runs
                    // locally only when transact returns false and a fallback was set; otherwise
                    // readException rethrows any exception the remote side wrote.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onUninstallAppResult(result);
                    }
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // the fallback throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static OnUninstallAppListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A binder owned by this process returns the implementation itself, so calls skip
            // marshalling; any other binder is wrapped in a new Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof OnUninstallAppListener)) ? new Proxy(iBinder) : (OnUninstallAppListener) queryLocalInterface;
        }

        public static OnUninstallAppListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(OnUninstallAppListener onUninstallAppListener) {
            // The fallback can be set once: a second call or a null argument returns false and
            // leaves it unchanged.
            if (Proxy.sDefaultImpl != null || onUninstallAppListener == null) {
                return false;
            }
            Proxy.sDefaultImpl = onUninstallAppListener;
            return true;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                onUninstallAppResult(data.readInt());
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

    public static class Default implements OnUninstallAppListener {
        public IBinder asBinder() {
            return null;
        }

        public void onUninstallAppResult(int result) throws RemoteException {
        }
    }

    void onUninstallAppResult(int result) throws RemoteException;
}
