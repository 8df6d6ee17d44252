/*
 * Defines a binder channel for returning a task's GeneralResponse and event maps between
 * processes. A Stub subclass receives transactions and dispatches them to its own onResponse and
 * onEvent. The Proxy writes the matching parcels on the calling side. Both sides must use the same
 * layout: an interface token, then either a 1/0 presence int followed by the response fields, or a
 * single map.
 */
package com.alipay.zoloz.smile2pay.general;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * This remote interface encapsulates event listening.
 */
public interface IGeneralCallback extends IInterface {

    abstract class Stub extends Binder implements IGeneralCallback {
        private static final String DESCRIPTOR = "com.alipay.zoloz.smile2pay.general.IGeneralCallback";

        /**
         * These codes are the only link between a Proxy call and the Stub branch that handles it,
         * so both sides must use the same values.
         */
        static final int TRANSACTION_onResponse = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onEvent = IBinder.FIRST_CALL_TRANSACTION + 1;

        /**
         * Registering the descriptor lets queryLocalInterface find this object when the caller is
         * in the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IGeneralCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                // A local object is returned directly, so its calls skip parceling. Any other
                // binder is wrapped in a Proxy.
                IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
                return iInterface != null && (iInterface instanceof IGeneralCallback) ? (IGeneralCallback) iInterface : new Proxy(iBinder);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query without reading any data.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onResponse: {
                    // Throws SecurityException if the token written by the Proxy does not match
                    // this descriptor.
                    data.enforceInterface(DESCRIPTOR);
                    GeneralResponse _arg0;
                    // A zero flag stands for a null response, matching the Proxy's writeInt(0)
                    // branch.
                    if ((0 != data.readInt())) {
                        _arg0 = GeneralResponse.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onResponse(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    // The map's values are loaded with the stub's class loader, so Parcelable
                    // values must be visible to it.
                    Map _arg0 = data.readHashMap(this.getClass().getClassLoader());
                    this.onEvent(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IGeneralCallback {

            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onResponse(GeneralResponse response) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (response != null) {
                        _data.writeInt(1);
                        response.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flag 0 makes this a blocking call that waits for the reply. readException
                    // then rethrows any exception the receiving side recorded.
                    mRemote.transact(Stub.TRANSACTION_onResponse, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // The parcels are recycled in finally, so they are returned to the pool even
                    // when the transaction throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onEvent(Map map) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeMap(map);
                    mRemote.transact(Stub.TRANSACTION_onEvent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Notify the task response to the client.
     *
     * @param GeneralResponse task response
     */
    void onResponse(GeneralResponse GeneralResponse) throws RemoteException;

    /**
     * Notify the Event info to the Client.
     * @param map event info map
     */
    void onEvent(Map map) throws RemoteException;
}
