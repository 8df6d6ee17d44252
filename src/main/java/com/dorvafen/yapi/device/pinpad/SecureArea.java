/*
 * Defines a three-method binder interface and the two halves that carry its calls between
 * processes. Stub.asInterface returns the Stub itself when one is attached in the same process
 * under the descriptor string; otherwise it wraps the binder in a Proxy. Proxy writes the
 * interface token and the arguments into a Parcel, sends them under a per-method transaction code,
 * then reads an exception header and the result. Stub.onTransact reads the same fields in the same
 * order and calls the concrete implementation. A fallback implementation, set once through
 * setDefaultImpl and shared by the whole process, serves Proxy calls whose transact returns false.
 */
package com.dorvafen.yapi.device.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SecureArea extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements SecureArea {
        private static final String DESCRIPTOR = "com.dorvafen.yapi.device.pinpad.SecureArea";
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION. Proxy sends these constants and
         * onTransact switches on them, so a peer built with other numbers would run a different
         * method for the same code.
         */
        static final int TRANSACTION_loadOclEncryptWkey = (FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_OclEncByWkey = (FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_OclsecureRandom = (FIRST_CALL_TRANSACTION + 2);

        /**
         * Construct the stub at attach it to the interface.
         */
        @SuppressWarnings("this-escape")
        public Stub() {
            // Attaching under the descriptor is what lets queryLocalInterface in asInterface hand
            // this object back in the same process, with no parceling.
            this.attachInterface(this, "com.dorvafen.yapi.device.pinpad.SecureArea");
        }

        /**
         * Cast an IBinder object into an com.dorvafen.yapi.device.pinpad.SecureArea interface,
         * generating a proxy if needed.
         */
        public static SecureArea asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.dorvafen.yapi.device.pinpad.SecureArea");
            // Same-process case: calls go straight to the implementation, and the arrays are
            // passed as Java references instead of being copied through a Parcel.
            if (((iin != null) && (iin instanceof SecureArea))) {
                return ((SecureArea) iin);
            }
            return new SecureArea.Stub.Proxy(obj);
        }

        /**
         * Keeps only the first non-null implementation. Later calls, and calls with null, return
         * false and change nothing. The value sits in a static field of Proxy, so every proxy in
         * the process shares it.
         */
        public static boolean setDefaultImpl(com.dorvafen.yapi.device.pinpad.SecureArea impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static SecureArea getDefaultImpl() {
            return SecureArea.Stub.Proxy.sDefaultImpl;
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Each case must read arguments in exactly the order Proxy wrote them. It then writes the
         * no-exception header before the result, because Proxy.readException consumes that header
         * first.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.dorvafen.yapi.device.pinpad.SecureArea");
                    return true;
                }
                case TRANSACTION_loadOclEncryptWkey: {
                    // Throws SecurityException when the token written by Proxy.writeInterfaceToken
                    // does not match, so a parcel meant for another interface is rejected before
                    // any argument is read.
                    data.enforceInterface("com.dorvafen.yapi.device.pinpad.SecureArea");
                    int _arg0;
                    _arg0 = data.readInt();
                    byte[] _arg1;
                    // A null array written by the caller (length -1) is read back here as null, so
                    // the implementation receives null for either array.
                    _arg1 = data.createByteArray();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    int _arg3;
                    _arg3 = data.readInt();
                    int _arg4;
                    _arg4 = data.readInt();
                    boolean _result = this.loadOclEncryptWkey(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    // The boolean travels as an int, 1 for true and 0 for false; Proxy reads any
                    // nonzero value as true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_OclEncByWkey: {
                    data.enforceInterface("com.dorvafen.yapi.device.pinpad.SecureArea");
                    int _arg0;
                    _arg0 = data.readInt();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    int _arg3;
                    _arg3 = data.readInt();
                    int _arg4;
                    _arg4 = data.readInt();
                    byte[] _result = this.OclEncByWkey(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_OclsecureRandom: {
                    data.enforceInterface("com.dorvafen.yapi.device.pinpad.SecureArea");
                    byte[] _result = this.OclsecureRandom();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                // Codes not listed here go to Binder.onTransact, which returns false for codes it
                // does not handle.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client half: each interface call becomes one synchronous transaction on mRemote (flags
         * 0), which waits for the reply.
         */
        private static class Proxy implements SecureArea {
            private android.os.IBinder mRemote;
            public static com.dorvafen.yapi.device.pinpad.SecureArea sDefaultImpl;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.dorvafen.yapi.device.pinpad.SecureArea";
            }

            @Override
            public boolean loadOclEncryptWkey(int key_idx, byte[] wkey, byte[] checkBuf, int mKey_idx, int mwk_idx) throws android.os.RemoteException {
                // Both parcels come from the Parcel pool and are recycled in the finally block on
                // every exit, including the early fallback return and any thrown exception.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.device.pinpad.SecureArea");
                    // The argument order here (int, array, array, int, int) must match the reads
                    // in the loadOclEncryptWkey case of onTransact.
                    _data.writeInt(key_idx);
                    _data.writeByteArray(wkey);
                    _data.writeByteArray(checkBuf);
                    _data.writeInt(mKey_idx);
                    _data.writeInt(mwk_idx);
                    boolean _status = mRemote.transact(TRANSACTION_loadOclEncryptWkey, _data, _reply, 0);
                    // Only when transact returns false and a default has been registered does that
                    // default answer, with the same arguments.
                    if (!_status && com.dorvafen.yapi.device.pinpad.SecureArea.Stub.getDefaultImpl() != null) {
                        return com.dorvafen.yapi.device.pinpad.SecureArea.Stub.getDefaultImpl().loadOclEncryptWkey(key_idx, wkey, checkBuf, mKey_idx, mwk_idx);
                    }
                    // Rethrows an exception recorded by the remote side; otherwise it consumes the
                    // header, so the next read is the result.
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Same request layout as loadOclEncryptWkey, but the reply carries a byte array, which
             * is null when the remote returned null.
             */
            @Override
            public byte[] OclEncByWkey(int dataBufLen, byte[] dataBuf, byte[] tdk, int mKey_idx, int mwk_idx) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.device.pinpad.SecureArea");
                    _data.writeInt(dataBufLen);
                    _data.writeByteArray(dataBuf);
                    _data.writeByteArray(tdk);
                    _data.writeInt(mKey_idx);
                    _data.writeInt(mwk_idx);
                    boolean _status = mRemote.transact(TRANSACTION_OclEncByWkey, _data, _reply, 0);
                    if (!_status && com.dorvafen.yapi.device.pinpad.SecureArea.Stub.getDefaultImpl() != null) {
                        return com.dorvafen.yapi.device.pinpad.SecureArea.Stub.getDefaultImpl().OclEncByWkey(dataBufLen, dataBuf, tdk, mKey_idx, mwk_idx);
                    }
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public byte[] OclsecureRandom() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.device.pinpad.SecureArea");
                    boolean _status = mRemote.transact(TRANSACTION_OclsecureRandom, _data, _reply, 0);
                    if (!_status && com.dorvafen.yapi.device.pinpad.SecureArea.Stub.getDefaultImpl() != null) {
                        return com.dorvafen.yapi.device.pinpad.SecureArea.Stub.getDefaultImpl().OclsecureRandom();
                    }
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    // Simple proxy-stub class for convenience.  Implementations only need to override
    // the methods that they are interested in.
    class Default implements SecureArea {
        /**
         * Default answers every method with false or null and has no binder, so it can be
         * registered through Stub.setDefaultImpl as the fallback.
         */
        @Override
        public boolean loadOclEncryptWkey(int key_idx, byte[] wkey, byte[] checkBuf, int mKey_idx, int mwk_idx) throws android.os.RemoteException {
            return false;
        }

        @Override
        public byte[] OclEncByWkey(int dataBufLen, byte[] dataBuf, byte[] tdk, int mKey_idx, int mwk_idx) throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] OclsecureRandom() throws android.os.RemoteException {
            return null;
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }

    boolean loadOclEncryptWkey(int key_idx, byte[] wkey, byte[] checkBuf, int mKey_idx, int mwk_idx) throws android.os.RemoteException;

    byte[] OclEncByWkey(int dataBufLen, byte[] dataBuf, byte[] tdk, int mKey_idx, int mwk_idx) throws android.os.RemoteException;

    byte[] OclsecureRandom() throws android.os.RemoteException;
}
