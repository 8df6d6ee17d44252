/*
 * Declares thirteen callbacks and carries each one across Binder between processes. A caller
 * holding a remote IBinder wraps it with Stub.asInterface, and the resulting Proxy writes the
 * interface token and the arguments into a Parcel, then sends them under a per-method transaction
 * code. On the receiving side, Stub.onTransact checks the token, reads the arguments back in the
 * same order, and calls the matching method on the concrete subclass. Proxies fall back to one
 * process-wide handler, set once through setDefaultImpl, when the remote side reports a code as
 * unhandled. Default supplies empty versions of every callback.
 */
package com.peldarex.deviceservice.aidl.pboc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Every method returns void, yet a call through a Proxy still waits for the remote reply, because
 * transact is sent with flags 0. Any method can throw RemoteException when the Binder link fails
 * or the remote handler records an exception.
 */
public interface OnPBOCHandler extends IInterface {
    void onReCheckCard() throws RemoteException;

    void onRequestAmount() throws RemoteException;

    /**
     * The list crosses processes as a typed list, and CandidateAppInfo.CREATOR rebuilds each
     * element on the receiving side. A null list arrives as null.
     */
    void onSelectApplication(List<CandidateAppInfo> list) throws RemoteException;

    /**
     * A null argument is sent as a 0 marker alone and delivered as null. A non-null one is written
     * after a 1 marker and recreated through FinalSelectData.CREATOR.
     */
    void onFinalSelect(FinalSelectData finalSelectData) throws RemoteException;

    void onConfirmCardInfo(Bundle bundle) throws RemoteException;

    /**
     * The boolean travels as an int, 1 for true and 0 for false. retryTimes follows it unchanged.
     */
    void onRequestInputPIN(boolean isOnlinePin, int retryTimes) throws RemoteException;

    void onConfirmCertInfo(String certType, String certInfo) throws RemoteException;

    void onRequestOnlineProcess(Bundle bundle) throws RemoteException;

    void onTransactionResult(int result, Bundle bundle) throws RemoteException;

    /**
     * Byte arrays are written with a length prefix, so a null array arrives as null and an empty
     * array arrives as empty.
     */
    void onObtainData(int type, byte[] bytes) throws RemoteException;

    void onSendOut(int type, byte[] bytes) throws RemoteException;

    void onGetECCLog(List<ECCLog> list) throws RemoteException;

    void onGetICCLog(List<ICCLog> list) throws RemoteException;

    /**
     * Receiving side: a concrete handler extends Stub and implements the callbacks, and onTransact
     * dispatches each incoming Binder transaction to those implementations.
     */
    public static abstract class Stub extends Binder implements OnPBOCHandler {
        /**
         * Every proxy call writes this token first, and enforceInterface checks it on arrival. It
         * must be identical on both sides, or every incoming call is rejected.
         */
        private static final String DESCRIPTOR = "com.peldarex.deviceservice.aidl.pboc.OnPBOCHandler";
        /**
         * One transaction code per callback, numbered 1 to 13 in declaration order. Proxy passes
         * the same numbers as literals and onTransact switches on literals, so renumbering a
         * constant here alone changes nothing. All three places must be edited together.
         */
        static final int TRANSACTION_onConfirmCardInfo = 5;
        static final int TRANSACTION_onConfirmCertInfo = 7;
        static final int TRANSACTION_onFinalSelect = 4;
        static final int TRANSACTION_onGetECCLog = 12;
        static final int TRANSACTION_onGetICCLog = 13;
        static final int TRANSACTION_onObtainData = 10;
        static final int TRANSACTION_onReCheckCard = 1;
        static final int TRANSACTION_onRequestAmount = 2;
        static final int TRANSACTION_onRequestInputPIN = 6;
        static final int TRANSACTION_onRequestOnlineProcess = 8;
        static final int TRANSACTION_onSelectApplication = 3;
        static final int TRANSACTION_onSendOut = 11;
        static final int TRANSACTION_onTransactionResult = 9;

        public Stub() {
            // Registers this object as the local implementation for DESCRIPTOR. This is what lets
            // asInterface, called in the same process, return this object instead of wrapping it
            // in a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. It returns the local object itself when the binder lives
         * in this process and implements the interface. Otherwise it returns a new Proxy that
         * marshals every call through transact.
         */
        public static OnPBOCHandler asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A local object registered under this descriptor but not implementing the interface
            // fails the instanceof check, so it is wrapped in a Proxy rather than cast.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof OnPBOCHandler)) {
                return new Proxy(iBinder);
            }
            return (OnPBOCHandler) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Returning true tells Binder the code was handled. Each case checks the token, reads the
         * arguments in exactly the order the proxy wrote them, invokes the callback, and then
         * writes an empty no-exception header. writeNoException runs only after the callback
         * returns normally.
         */
        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION: report the descriptor
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case 1:
                    // enforceInterface throws SecurityException when the token read does not match
                    // DESCRIPTOR, so no callback runs for a mismatched caller.
                    parcel.enforceInterface(DESCRIPTOR);
                    onReCheckCard();
                    reply.writeNoException();
                    return true;
                case 2:
                    parcel.enforceInterface(DESCRIPTOR);
                    onRequestAmount();
                    reply.writeNoException();
                    return true;
                case 3:
                    parcel.enforceInterface(DESCRIPTOR);
                    onSelectApplication(parcel.createTypedArrayList(CandidateAppInfo.CREATOR));
                    reply.writeNoException();
                    return true;
                case 4:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Reads the 0/1 presence marker the proxy wrote. The parcelable body follows
                    // only when the marker is non-zero, so reading the body unconditionally would
                    // misalign every later read.
                    onFinalSelect(parcel.readInt() != 0 ? FinalSelectData.CREATOR.createFromParcel(parcel) : null);
                    reply.writeNoException();
                    return true;
                case 5:
                    parcel.enforceInterface(DESCRIPTOR);
                    onConfirmCardInfo(parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null);
                    reply.writeNoException();
                    return true;
                case 6:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the first readInt consumes the
                    // boolean marker and the second consumes the retry count. For a proxy call
                    // with (true, 3), the parcel holds the token, then 1, then 3, and the handler
                    // sees true and 3.
                    onRequestInputPIN(parcel.readInt() != 0, parcel.readInt());
                    reply.writeNoException();
                    return true;
                case 7:
                    parcel.enforceInterface(DESCRIPTOR);
                    onConfirmCertInfo(parcel.readString(), parcel.readString());
                    reply.writeNoException();
                    return true;
                case 8:
                    parcel.enforceInterface(DESCRIPTOR);
                    onRequestOnlineProcess(parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null);
                    reply.writeNoException();
                    return true;
                case 9:
                    parcel.enforceInterface(DESCRIPTOR);
                    // result is read before the Bundle marker, matching the proxy, which writes
                    // result, then 1 or 0, then the bundle.
                    onTransactionResult(parcel.readInt(), parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null);
                    reply.writeNoException();
                    return true;
                case 10:
                    parcel.enforceInterface(DESCRIPTOR);
                    onObtainData(parcel.readInt(), parcel.createByteArray());
                    reply.writeNoException();
                    return true;
                case 11:
                    parcel.enforceInterface(DESCRIPTOR);
                    onSendOut(parcel.readInt(), parcel.createByteArray());
                    reply.writeNoException();
                    return true;
                case 12:
                    parcel.enforceInterface(DESCRIPTOR);
                    onGetECCLog(parcel.createTypedArrayList(ECCLog.CREATOR));
                    reply.writeNoException();
                    return true;
                case 13:
                    parcel.enforceInterface(DESCRIPTOR);
                    onGetICCLog(parcel.createTypedArrayList(ICCLog.CREATOR));
                    reply.writeNoException();
                    return true;
                default:
                    // Codes this switch does not know go to Binder's own handling. That handling
                    // reports unknown codes as unhandled, which is the case in which a proxy may
                    // turn to its fallback.
                    return super.onTransact(code, parcel, reply, flags);
            }
        }

        /**
         * Caller side for binders in another process. Each method borrows two Parcels, writes the
         * token and the arguments, sends them synchronously, and reads back any exception the
         * remote handler recorded.
         */
        private static class Proxy implements OnPBOCHandler {
            /**
             * Shared by every proxy in the process. It is set through Stub.setDefaultImpl and read
             * through Stub.getDefaultImpl.
             */
            public static OnPBOCHandler sDefaultImpl;
            /**
             * The remote binder that every call is sent to. asBinder returns it, so the proxy can
             * be passed on as the same binder.
             */
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return OnPBOCHandler.Stub.DESCRIPTOR;
            }

            @Override
            public void onReCheckCard() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(OnPBOCHandler.Stub.DESCRIPTOR);
                    // transact returns false when the remote side reports the code as unhandled.
                    // Only then, and only if a fallback is set, the call is redirected to that
                    // fallback locally. Otherwise readException rethrows any exception the remote
                    // handler recorded.
                    if (this.mRemote.transact(1, data, reply, 0) || OnPBOCHandler.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        OnPBOCHandler.Stub.getDefaultImpl().onReCheckCard();
                    }
                } finally {
                    // Parcels come from a pool, so both are recycled in finally even when transact
                    // or readException throws. Neither may be used after recycling.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onRequestAmount() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(OnPBOCHandler.Stub.DESCRIPTOR);
                    if (this.mRemote.transact(2, data, reply, 0) || OnPBOCHandler.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        OnPBOCHandler.Stub.getDefaultImpl().onRequestAmount();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSelectApplication(List<CandidateAppInfo> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(OnPBOCHandler.Stub.DESCRIPTOR);
                    // writeTypedList writes an element count and then flattens each element. On
                    // the other side, createTypedArrayList rebuilds the list with
                    // CandidateAppInfo.CREATOR.
                    data.writeTypedList(list);
                    if (this.mRemote.transact(3, data, reply, 0) || OnPBOCHandler.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        OnPBOCHandler.Stub.getDefaultImpl().onSelectApplication(list);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFinalSelect(FinalSelectData finalSelectData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(OnPBOCHandler.Stub.DESCRIPTOR);
                    // The presence marker comes before the object: 1 followed by the flattened
                    // FinalSelectData, or 0 alone for null. This matches the readInt check in
                    // onTransact.
                    if (finalSelectData != null) {
                        data.writeInt(1);
                        finalSelectData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(4, data, reply, 0) || OnPBOCHandler.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        // The fallback receives the caller's own object reference, not a copy
                        // rebuilt from the parcel.
                        OnPBOCHandler.Stub.getDefaultImpl().onFinalSelect(finalSelectData);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onConfirmCardInfo(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(OnPBOCHandler.Stub.DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(5, data, reply, 0) || OnPBOCHandler.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        OnPBOCHandler.Stub.getDefaultImpl().onConfirmCardInfo(bundle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onRequestInputPIN(boolean isOnlinePin, int retryTimes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(OnPBOCHandler.Stub.DESCRIPTOR);
                    // Encoded as 1 or 0 because the stub decodes it with readInt() != 0.
                    data.writeInt(isOnlinePin ? 1 : 0);
                    data.writeInt(retryTimes);
                    if (this.mRemote.transact(6, data, reply, 0) || OnPBOCHandler.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        OnPBOCHandler.Stub.getDefaultImpl().onRequestInputPIN(isOnlinePin, retryTimes);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onConfirmCertInfo(String certType, String certInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(OnPBOCHandler.Stub.DESCRIPTOR);
                    // Written in the order certType, then certInfo, and the stub reads them with
                    // two readString calls in that same order. Null strings arrive as null.
                    data.writeString(certType);
                    data.writeString(certInfo);
                    if (this.mRemote.transact(7, data, reply, 0) || OnPBOCHandler.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        OnPBOCHandler.Stub.getDefaultImpl().onConfirmCertInfo(certType, certInfo);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onRequestOnlineProcess(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(OnPBOCHandler.Stub.DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        // The bundle is flattened only after the 1 marker, and the stub reads it
                        // back through Bundle.CREATOR once it sees a non-zero marker.
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(8, data, reply, 0) || OnPBOCHandler.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        OnPBOCHandler.Stub.getDefaultImpl().onRequestOnlineProcess(bundle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onTransactionResult(int result, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(OnPBOCHandler.Stub.DESCRIPTOR);
                    // result goes first. Writing the bundle marker ahead of it would make the stub
                    // read the marker as the result.
                    data.writeInt(result);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(9, data, reply, 0) || OnPBOCHandler.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        OnPBOCHandler.Stub.getDefaultImpl().onTransactionResult(result, bundle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onObtainData(int type, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(OnPBOCHandler.Stub.DESCRIPTOR);
                    data.writeInt(type);
                    // Same layout as onSendOut, an int type followed by a length-prefixed byte
                    // array. Only the transaction code, 10 versus 11, tells the two apart at the
                    // receiver.
                    data.writeByteArray(bytes);
                    if (this.mRemote.transact(10, data, reply, 0) || OnPBOCHandler.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        OnPBOCHandler.Stub.getDefaultImpl().onObtainData(type, bytes);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSendOut(int type, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(OnPBOCHandler.Stub.DESCRIPTOR);
                    data.writeInt(type);
                    data.writeByteArray(bytes);
                    if (this.mRemote.transact(11, data, reply, 0) || OnPBOCHandler.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        OnPBOCHandler.Stub.getDefaultImpl().onSendOut(type, bytes);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onGetECCLog(List<ECCLog> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(OnPBOCHandler.Stub.DESCRIPTOR);
                    // Each ECCLog is flattened through its own writeToParcel, and the receiver
                    // rebuilds the list with ECCLog.CREATOR.
                    data.writeTypedList(list);
                    if (this.mRemote.transact(12, data, reply, 0) || OnPBOCHandler.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        OnPBOCHandler.Stub.getDefaultImpl().onGetECCLog(list);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onGetICCLog(List<ICCLog> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(OnPBOCHandler.Stub.DESCRIPTOR);
                    // Each ICCLog is flattened the same way, and the stub rebuilds the list
                    // through ICCLog.CREATOR before calling onGetICCLog.
                    data.writeTypedList(list);
                    if (this.mRemote.transact(13, data, reply, 0) || OnPBOCHandler.Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        OnPBOCHandler.Stub.getDefaultImpl().onGetICCLog(list);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Stores the first non-null handler and returns true. Any later call, or a null argument,
         * leaves the stored value unchanged and returns false. No method here clears it once it is
         * set.
         */
        public static boolean setDefaultImpl(OnPBOCHandler onPBOCHandler) {
            if (Proxy.sDefaultImpl == null && onPBOCHandler != null) {
                Proxy.sDefaultImpl = onPBOCHandler;
                return true;
            }
            return false;
        }

        /**
         * Returns null until setDefaultImpl succeeds. In that case a proxy whose call goes
         * unhandled reads the reply instead of delegating.
         */
        public static OnPBOCHandler getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation of every callback. It can serve as the fallback passed to
     * setDefaultImpl, or as a base class that overrides only the callbacks it needs.
     */
    public static class Default implements OnPBOCHandler {
        @Override
        public IBinder asBinder() {
            // Null because no Binder object backs this class, so an instance cannot be sent to
            // another process.
            return null;
        }

        @Override
        public void onConfirmCardInfo(Bundle bundle) throws RemoteException {}

        @Override
        public void onConfirmCertInfo(String certType, String certInfo) throws RemoteException {}

        @Override
        public void onFinalSelect(FinalSelectData finalSelectData) throws RemoteException {}

        @Override
        public void onGetECCLog(List<ECCLog> list) throws RemoteException {}

        @Override
        public void onGetICCLog(List<ICCLog> list) throws RemoteException {}

        @Override
        public void onObtainData(int type, byte[] bytes) throws RemoteException {}

        @Override
        public void onReCheckCard() throws RemoteException {}

        @Override
        public void onRequestAmount() throws RemoteException {}

        @Override
        public void onRequestInputPIN(boolean isOnlinePin, int retryTimes) throws RemoteException {}

        @Override
        public void onRequestOnlineProcess(Bundle bundle) throws RemoteException {}

        @Override
        public void onSelectApplication(List<CandidateAppInfo> list) throws RemoteException {}

        @Override
        public void onSendOut(int type, byte[] bytes) throws RemoteException {}

        /**
         * Ignores result and bundle. A subclass that overrides only this method receives the final
         * outcome while every other callback remains a no-op.
         */
        @Override
        public void onTransactionResult(int result, Bundle bundle) throws RemoteException {}
    }
}
