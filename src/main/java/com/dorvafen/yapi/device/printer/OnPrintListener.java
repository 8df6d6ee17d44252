/*
 * Defines a one-method Binder callback that carries an int print result between processes. It has
 * three nested types: Stub receives incoming calls and passes them to a subclass's onPrintResult,
 * Proxy wraps a remote IBinder and turns onPrintResult into a parcelled transaction, and Default
 * does nothing. asInterface chooses between the local object and a new Proxy. A process-wide
 * fallback, set once through setDefaultImpl, is used by Proxy only when the transaction returns
 * false. Both sides must agree on transaction code 1, the interface token and the single int
 * argument.
 */
package com.dorvafen.yapi.device.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnPrintListener extends IInterface {
    void onPrintResult(int ret) throws RemoteException;

    /**
     * Receiving side: a subclass supplies onPrintResult, and the Binder runtime hands each
     * incoming parcel to onTransact.
     */
    abstract class Stub extends Binder implements OnPrintListener {
        private static final String DESCRIPTOR = "com.dorvafen.yapi.device.printer.OnPrintListener";
        static final int TRANSACTION_onPrintResult = 1;

        /**
         * Registering itself under the descriptor lets queryLocalInterface on this object return
         * it, so asInterface skips the Proxy for callers in the same process.
         */
        public Stub() {
            this.attachInterface(this, "com.dorvafen.yapi.device.printer.OnPrintListener");
        }

        /**
         * A null binder gives null. A binder backed by a local Stub is returned as itself, so
         * calls stay direct. Any other binder gets a fresh Proxy on each call.
         */
        public static OnPrintListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.dorvafen.yapi.device.printer.OnPrintListener");
                return iin != null && iin instanceof OnPrintListener ? (OnPrintListener)iin : new OnPrintListener.Stub.Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Code 1 checks the interface token, reads the one int in the order Proxy wrote it and
         * calls onPrintResult. writeNoException then marks success, so the caller's readException
         * returns normally. Unknown codes fall through to Binder's own handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case 1:
                    data.enforceInterface("com.dorvafen.yapi.device.printer.OnPrintListener");
                    int _arg0 = data.readInt();
                    this.onPrintResult(_arg0);
                    reply.writeNoException();
                    return true;
                // This code is answered with the descriptor string alone, without a token check,
                // so a caller can learn which interface the binder serves.
                case 1598968902:
                    reply.writeString("com.dorvafen.yapi.device.printer.OnPrintListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Only the first non-null impl is kept. Later calls, and any call with null, return false
         * and leave the stored fallback as it was.
         */
        public static boolean setDefaultImpl(OnPrintListener impl) {
            if (OnPrintListener.Stub.Proxy.sDefaultImpl == null && impl != null) {
                OnPrintListener.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static OnPrintListener getDefaultImpl() {
            return OnPrintListener.Stub.Proxy.sDefaultImpl;
        }

        /**
         * Sending side: holds the remote binder, and sDefaultImpl is shared by every Proxy
         * instance in the process.
         */
        private static class Proxy implements OnPrintListener {
            public static OnPrintListener sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.dorvafen.yapi.device.printer.OnPrintListener";
            }

            public void onPrintResult(int ret) throws RemoteException {
                // Writes the token and then ret, and sends code 1 with flags 0 so the call waits
                // for the reply. Both parcels are recycled in finally even when transact or
                // readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.device.printer.OnPrintListener");
                    _data.writeInt(ret);
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    // A false status from transact hands the call to the fallback if one is set.
                    // Without a fallback, execution goes on to readException on the reply.
                    if (!_status && OnPrintListener.Stub.getDefaultImpl() != null) {
                        OnPrintListener.Stub.getDefaultImpl().onPrintResult(ret);
                        return;
                    }

                    // Rethrows an exception written by the receiving side; otherwise returns
                    // normally.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }

    /**
     * No-op implementation; asBinder returns null, so it is bound to no binder.
     */
    class Default implements OnPrintListener {
        public IBinder asBinder() {
            return null;
        }

        public void onPrintResult(int ret) throws RemoteException {
        }
    }
}
