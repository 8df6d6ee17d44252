/*
 * Defines a Binder IPC contract for a beeper with two calls: start a beep for a given duration,
 * and stop it. Stub is the service side. It turns each incoming transaction code back into a call
 * on its own abstract methods. asInterface gives callers either the object itself, when it is in
 * the same process, or a Proxy that packs each call into a Parcel. When the remote transact
 * returns false and a fallback was registered through setDefaultImpl, Proxy calls that fallback
 * instead. Default is an implementation whose methods do nothing.
 */
package com.peldarex.deviceservice.aidl.beeper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 蜂鸣器
 */
public interface IBeeper extends android.os.IInterface {

    /**
     * 发出窄带声音
     */
    void startBeep(long duration) throws android.os.RemoteException;

    /**
     * 关闭窄带
     */
    void stopBeep() throws android.os.RemoteException;

    abstract class Stub extends Binder implements IBeeper {
        /**
         * Both sides must use this exact string: the proxy writes it as the interface token, and
         * enforceInterface on the stub side checks it.
         */
        private static final String DESCRIPTOR = "com.peldarex.deviceservice.aidl.beeper.IBeeper";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.peldarex.deviceservice.aidl.beeper.IBeeper interface,
         * generating a proxy if needed.
         */
        public static IBeeper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // This finds the object registered by attachInterface in the constructor, so a caller
            // in the same process calls the stub directly instead of going through Parcels.
            IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
            if (((iface != null) && (iface instanceof IBeeper))) {
                return ((IBeeper) iface);
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The proxy and the stub must agree on these codes; a code matching no case falls through
         * to the base Binder handling.
         */
        static final int TRANSACTION_startBeep = 1;
        static final int TRANSACTION_stopBeep = 2;

        @Override
        public boolean onTransact(int requestCode, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (requestCode) {
                case TRANSACTION_startBeep: {
                    data.enforceInterface(DESCRIPTOR);
                    // The long is read in the same order the proxy wrote it after the interface
                    // token.
                    long _arg0 = data.readLong();
                    this.startBeep(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopBeep: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopBeep();
                    reply.writeNoException();
                    return true;
                }
                // This answers a query for the descriptor without checking any token first.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            return super.onTransact(requestCode, data, reply, flags);
        }

        private static class Proxy implements IBeeper {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void startBeep(long arg0) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(arg0);
                    // Flags of 0 make this a two-way call that waits for the reply. A false status
                    // is the only case that reaches the fallback.
                    boolean _status = mRemote.transact(TRANSACTION_startBeep, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().startBeep(arg0);
                        return;
                    }
                    // Rethrows here any exception the service wrote into the reply. After
                    // writeNoException on the stub side, it returns normally.
                    _reply.readException();
                } finally {
                    // The finally block releases both parcels even when transact or readException
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopBeep() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_stopBeep, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().stopBeep();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public static IBeeper sDefaultImpl;

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }

        /**
         * Only the first non-null implementation is kept; any later call, or a null argument,
         * returns false and leaves the stored one unchanged.
         */
        public static boolean setDefaultImpl(IBeeper impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IBeeper getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Every call on this implementation returns without effect, and asBinder gives null.
     */
    class Default implements IBeeper {

        @Override
        public void startBeep(long arg0) throws android.os.RemoteException {
        }

        @Override
        public void stopBeep() throws android.os.RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
