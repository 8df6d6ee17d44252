/*
 * Defines a Binder IPC contract for a card handler: open and close return a success flag, and five
 * calls each take an input byte array and fill a caller-supplied output array. Stub is the
 * receiving side; a service subclasses it, and onTransact unpacks each incoming Parcel, calls the
 * matching method and writes the result back. Proxy is the sending side; it packs arguments under
 * the same descriptor and numeric codes, sends them through the remote IBinder, and copies the
 * reply into the caller's output array. One process-wide fallback, kept in Proxy.sDefaultImpl,
 * takes over a call when transact returns false, and Default supplies do-nothing behavior.
 */
package com.dorvafen.yapi.card.mifare;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface M0CHandler extends IInterface {

    boolean open() throws RemoteException;

    boolean close() throws RemoteException;

    /**
     * Only the length of out crosses the process boundary, not its bytes. The receiving side gets
     * a fresh zero-filled array of that size, and whatever it writes there is copied back into out
     * when the call returns.
     */
    void read(byte[] in, byte[] out) throws RemoteException;

    void write(byte[] in, byte[] out) throws RemoteException;

    void writeCompatible(byte[] in, byte[] out) throws RemoteException;

    void auth1(byte[] in, byte[] out) throws RemoteException;

    void auth2(byte[] in, byte[] out) throws RemoteException;

    abstract class Stub extends Binder implements M0CHandler {
        /**
         * Interface token that identifies this contract on both sides. Any change must also be
         * made to every literal copy of this string in this file, since Proxy writes it and
         * onTransact checks it.
         */
        private static final String DESCRIPTOR = "com.dorvafen.yapi.card.mifare.M0CHandler";
        /**
         * Transaction codes; onTransact and Proxy both use the numbers 1 to 7 as literals, so
         * these values must match on both ends of the connection.
         */
        static final int TRANSACTION_open = 1;
        static final int TRANSACTION_close = 2;
        static final int TRANSACTION_read = 3;
        static final int TRANSACTION_write = 4;
        static final int TRANSACTION_writeCompatible = 5;
        static final int TRANSACTION_auth1 = 6;
        static final int TRANSACTION_auth2 = 7;

        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface on it returns
            // this instance, which lets asInterface skip the Proxy for callers in the same
            // process.
            this.attachInterface(this, "com.dorvafen.yapi.card.mifare.M0CHandler");
        }

        /**
         * Returns null for a null binder. It returns the object itself when the binder lives in
         * this process and implements the interface, and otherwise wraps it in a new Proxy that
         * marshals every call.
         */
        public static M0CHandler asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.dorvafen.yapi.card.mifare.M0CHandler");
                return iin != null && iin instanceof M0CHandler ? (M0CHandler)iin : new Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Installs the fallback only once. It returns false and changes nothing if a fallback is
         * already set or impl is null. The field is static, so one fallback serves every Proxy in
         * the process.
         */
        public static boolean setDefaultImpl(M0CHandler impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static M0CHandler getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Dispatches on the transaction code. Each handled case first checks the interface token,
         * then writes the no-exception marker ahead of the result so that the Proxy's
         * readException finds it first, and returns true to mark the call as handled.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            byte[] _arg0;
            byte[] _arg1;
            int _arg0_length;
            boolean _result;
            switch (code) {
                case 1:
                    data.enforceInterface("com.dorvafen.yapi.card.mifare.M0CHandler");
                    _result = this.open();
                    reply.writeNoException();
                    // Booleans travel as an int: 1 for true, 0 for false.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case 2:
                    data.enforceInterface("com.dorvafen.yapi.card.mifare.M0CHandler");
                    _result = this.close();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case 3:
                    data.enforceInterface("com.dorvafen.yapi.card.mifare.M0CHandler");
                    _arg0 = data.createByteArray();
                    // The sender writes only the output length, or -1 for a null array. A length
                    // of 16, for example, yields a new zero-filled 16-byte buffer for the
                    // implementation to fill, while -1 passes null.
                    _arg0_length = data.readInt();
                    _arg1 = _arg0_length < 0 ? null : new byte[_arg0_length];
                    this.read(_arg0, _arg1);
                    reply.writeNoException();
                    // Sends the filled buffer back; the caller's original contents of out never
                    // reached this side.
                    reply.writeByteArray(_arg1);
                    return true;
                case 4:
                    data.enforceInterface("com.dorvafen.yapi.card.mifare.M0CHandler");
                    _arg0 = data.createByteArray();
                    _arg0_length = data.readInt();
                    _arg1 = _arg0_length < 0 ? null : new byte[_arg0_length];
                    this.write(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeByteArray(_arg1);
                    return true;
                case 5:
                    data.enforceInterface("com.dorvafen.yapi.card.mifare.M0CHandler");
                    _arg0 = data.createByteArray();
                    _arg0_length = data.readInt();
                    _arg1 = _arg0_length < 0 ? null : new byte[_arg0_length];
                    this.writeCompatible(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeByteArray(_arg1);
                    return true;
                case 6:
                    data.enforceInterface("com.dorvafen.yapi.card.mifare.M0CHandler");
                    _arg0 = data.createByteArray();
                    _arg0_length = data.readInt();
                    _arg1 = _arg0_length < 0 ? null : new byte[_arg0_length];
                    this.auth1(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeByteArray(_arg1);
                    return true;
                case 7:
                    data.enforceInterface("com.dorvafen.yapi.card.mifare.M0CHandler");
                    _arg0 = data.createByteArray();
                    _arg0_length = data.readInt();
                    _arg1 = _arg0_length < 0 ? null : new byte[_arg0_length];
                    this.auth2(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeByteArray(_arg1);
                    return true;
                // Answers the Binder framework's interface-descriptor query
                // (IBinder.INTERFACE_TRANSACTION) with the descriptor, without checking a token.
                case 1598968902:
                    reply.writeString("com.dorvafen.yapi.card.mifare.M0CHandler");
                    return true;
                default:
                    // Codes not listed here go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side wrapper around a remote IBinder. Each method obtains a request Parcel and a
         * reply Parcel, writes the token and arguments, and performs a synchronous transaction
         * (flags 0). It recycles both Parcels in finally, which also runs on the fallback path.
         */
        private static class Proxy implements M0CHandler {
            private IBinder mRemote;
            /**
             * Process-wide fallback, set through Stub.setDefaultImpl and read through
             * Stub.getDefaultImpl.
             */
            public static M0CHandler sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.dorvafen.yapi.card.mifare.M0CHandler";
            }

            public boolean open() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.card.mifare.M0CHandler");
                    // _status is true when the remote handled the call or when no fallback exists.
                    // Only a false transact with a fallback installed sends the call to the
                    // fallback instead.
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0) || Stub.getDefaultImpl() == null;
                    if (!_status) {
                        _result = Stub.getDefaultImpl().open();
                        return _result;
                    }

                    // Rethrows any exception the remote side reported before the result is read.
                    _reply.readException();
                    // Any nonzero int counts as true.
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public boolean close() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.card.mifare.M0CHandler");
                    // Same pattern as open, under transaction code 2.
                    boolean _status = this.mRemote.transact(2, _data, _reply, 0) || Stub.getDefaultImpl() == null;
                    if (!_status) {
                        _result = Stub.getDefaultImpl().close();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public void read(byte[] in, byte[] out) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.card.mifare.M0CHandler");
                    _data.writeByteArray(in);
                    // A null out is sent as length -1 so the remote side hands null to its
                    // implementation; otherwise only out.length is sent.
                    if (out == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(out.length);
                    }

                    boolean _status = this.mRemote.transact(3, _data, _reply, 0) || Stub.getDefaultImpl() == null;
                    if (!_status) {
                        // The fallback receives the caller's own arrays directly, so it writes
                        // into out with no Parcel copy.
                        Stub.getDefaultImpl().read(in, out);
                        return;
                    }

                    _reply.readException();
                    // The returned bytes are copied into the caller's out array in place rather
                    // than replacing it, so the caller sees the result in the array it passed.
                    _reply.readByteArray(out);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same marshalling as read, under transaction code 4.
             */
            public void write(byte[] in, byte[] out) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.card.mifare.M0CHandler");
                    _data.writeByteArray(in);
                    if (out == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(out.length);
                    }

                    boolean _status = this.mRemote.transact(4, _data, _reply, 0) || Stub.getDefaultImpl() == null;
                    if (!_status) {
                        Stub.getDefaultImpl().write(in, out);
                        return;
                    }

                    _reply.readException();
                    _reply.readByteArray(out);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same marshalling as read, under transaction code 5.
             */
            public void writeCompatible(byte[] in, byte[] out) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.card.mifare.M0CHandler");
                    _data.writeByteArray(in);
                    if (out == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(out.length);
                    }

                    boolean _status = this.mRemote.transact(5, _data, _reply, 0) || Stub.getDefaultImpl() == null;
                    if (!_status) {
                        Stub.getDefaultImpl().writeCompatible(in, out);
                        return;
                    }

                    _reply.readException();
                    _reply.readByteArray(out);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same marshalling as read, under transaction code 6; the returned bytes overwrite out
             * in place.
             */
            public void auth1(byte[] in, byte[] out) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.card.mifare.M0CHandler");
                    _data.writeByteArray(in);
                    if (out == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(out.length);
                    }

                    boolean _status = this.mRemote.transact(6, _data, _reply, 0) || Stub.getDefaultImpl() == null;
                    if (!_status) {
                        Stub.getDefaultImpl().auth1(in, out);
                        return;
                    }

                    _reply.readException();
                    _reply.readByteArray(out);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same marshalling as read, under transaction code 7; the returned bytes overwrite out
             * in place.
             */
            public void auth2(byte[] in, byte[] out) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.card.mifare.M0CHandler");
                    _data.writeByteArray(in);
                    if (out == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(out.length);
                    }

                    boolean _status = this.mRemote.transact(7, _data, _reply, 0) || Stub.getDefaultImpl() == null;
                    if (!_status) {
                        Stub.getDefaultImpl().auth2(in, out);
                        return;
                    }

                    _reply.readException();
                    _reply.readByteArray(out);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Inert implementation that can be passed to Stub.setDefaultImpl. Open and close report false,
     * the five array calls leave out unchanged, and asBinder returns null.
     */
    class Default implements M0CHandler {
        public Default() {
        }

        public boolean open() throws RemoteException {
            return false;
        }

        public boolean close() throws RemoteException {
            return false;
        }

        public void read(byte[] in, byte[] out) throws RemoteException {
        }

        public void write(byte[] in, byte[] out) throws RemoteException {
        }

        public void writeCompatible(byte[] in, byte[] out) throws RemoteException {
        }

        public void auth1(byte[] in, byte[] out) throws RemoteException {
        }

        public void auth2(byte[] in, byte[] out) throws RemoteException {
        }

        /**
         * Returns null because this object is not backed by any Binder.
         */
        public IBinder asBinder() {
            return null;
        }
    }
}
