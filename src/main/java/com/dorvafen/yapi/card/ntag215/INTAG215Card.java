/*
 * Exposes an NTAG215 card reader as an Android Binder interface, so a client can call open, close,
 * getVersion, read, fastRead, write, compatibleWrite, readCount, auth and readSign on an
 * implementation that may live in another process. A caller turns an IBinder into the interface
 * with Stub.asInterface, which returns the local object directly or wraps a remote one in Proxy.
 * Proxy packs each call into a Parcel tagged with DESCRIPTOR and a TRANSACTION code.
 * Stub.onTransact unpacks it in the serving process, runs the implementation and writes back the
 * result plus any output buffer. When the remote side does not handle a code, Proxy can fall back
 * to a process-wide default registered through setDefaultImpl, for which Default is a do-nothing
 * choice.
 */
package com.dorvafen.yapi.card.ntag215;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Ntag215读卡接口
 */
public interface INTAG215Card extends IInterface {

    /**
     * A serving class extends Stub and implements the card methods; calls arriving from other
     * processes reach onTransact, which decodes them and invokes those methods on this object.
     */
    abstract class Stub extends Binder implements INTAG215Card {

        /**
         * Token written at the start of every request and checked by enforceInterface; it is also
         * the key for queryLocalInterface, so client and service must use the same string.
         */
        private static final String DESCRIPTOR = "com.dorvafen.yapi.card.ntag215.INTAG215Card";

        public Stub() {
            // Registers this object under DESCRIPTOR so that asInterface, given this binder in the
            // same process, returns it directly instead of building a Proxy and marshalling every
            // call.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, and the object itself when it lives in this process and
         * implements the interface. Otherwise it returns a new Proxy that forwards each call
         * through transact.
         */
        public static INTAG215Card asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Only a local object of this interface type is returned unwrapped; anything else
            // falls through to the Proxy.
            if (iin != null && iin instanceof INTAG215Card) {
                return (INTAG215Card) iin;
            }

            // Each call builds a new Proxy, so callers that want a single wrapper should keep the
            // returned object.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is itself the binder, so the framework and local callers share one object.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean res;
            switch (code) {
                // Answers the framework's descriptor query, which carries no interface token, so
                // enforceInterface is not called here.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_open:
                    // Checks that the request starts with DESCRIPTOR's token, so a Parcel meant
                    // for another interface is rejected instead of misread.
                    data.enforceInterface(DESCRIPTOR);
                    res = this.open();
                    reply.writeNoException();
                    // Booleans travel as ints, 1 for true and 0 for false; Proxy turns any nonzero
                    // value back into true.
                    reply.writeInt(res ? 1 : 0);
                    return true;
                case TRANSACTION_close:
                    data.enforceInterface(DESCRIPTOR);
                    res = this.close();
                    reply.writeNoException();
                    reply.writeInt(res ? 1 : 0);
                    return true;
                case TRANSACTION_getVersion:
                    data.enforceInterface(DESCRIPTOR);
                    byte[] version = getVersion();
                    reply.writeNoException();
                    // A null result is also written, and Proxy's createByteArray then returns it
                    // as null.
                    reply.writeByteArray(version);
                    return true;
                case TRANSACTION_read:
                    data.enforceInterface(DESCRIPTOR);
                    int iRsult;
                    int _arg0 = data.readInt();
                    byte[] _arg1;
                    // For output buffers only a length crosses the process boundary, and a
                    // negative length gives a null buffer. The array is allocated here empty, so a
                    // sent length of 16 gives the implementation a zeroed 16-byte array to fill.
                    int _arg1_length = data.readInt();
                    if (_arg1_length < 0) {
                        _arg1 = null;
                    } else {
                        _arg1 = new byte[_arg1_length];
                    }

                    iRsult = this.read(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(iRsult);
                    // The buffer comes after the result, matching Proxy.read, which reads the int
                    // first and then copies the array into the caller's buffer.
                    reply.writeByteArray(_arg1);
                    return true;
                case TRANSACTION_fastRead:
                    data.enforceInterface(DESCRIPTOR);
                    int iRsult1;
                    int _arg0_1 = data.readInt();
                    // Two ints, then the buffer length: the same order in which Proxy.fastRead
                    // writes start, end and the length.
                    int _arg0_2 = data.readInt();
                    byte[] _arg2_1;
                    int _arg2_1_length = data.readInt();
                    if (_arg2_1_length < 0) {
                        _arg2_1 = null;
                    } else {
                        _arg2_1 = new byte[_arg2_1_length];
                    }

                    iRsult1 = this.fastRead(_arg0_1, _arg0_2, _arg2_1);
                    reply.writeNoException();
                    reply.writeInt(iRsult1);
                    reply.writeByteArray(_arg2_1);
                    return true;
                case TRANSACTION_write:
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg1_1;
                    int _arg0_3 = data.readInt();
                    // The address and then a length are unpacked the same way as read's arguments,
                    // and the array is written back after the result.
                    int _arg1_1_length = data.readInt();
                    if (_arg1_1_length < 0) {
                        _arg1_1 = null;
                    } else {
                        _arg1_1 = new byte[_arg1_1_length];
                    }

                    int iRsult3 = this.write(_arg0_3, _arg1_1);
                    reply.writeNoException();
                    reply.writeInt(iRsult3);
                    reply.writeByteArray(_arg1_1);
                    return true;
                case TRANSACTION_compatibleWrite:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0_4 = data.readInt();
                    // compatibleWrite receives the array contents themselves, then the length
                    // argument. Nothing but the result goes back, so for this call the array is
                    // input only.
                    byte[] _arg1_2 = data.createByteArray();
                    int _arg2_2 = data.readInt();
                    int iRsult8 = this.compatibleWrite(_arg0_4, _arg1_2, _arg2_2);
                    reply.writeNoException();
                    reply.writeInt(iRsult8);
                    return true;
                case TRANSACTION_readCount:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0_5 = data.readInt();
                    byte[] _arg1_3;
                    int _arg1_3_length = data.readInt();
                    if (_arg1_3_length < 0) {
                        _arg1_3 = null;
                    } else {
                        _arg1_3 = new byte[_arg1_3_length];
                    }

                    int iRsult5 = this.readCount(_arg0_5, _arg1_3);
                    reply.writeNoException();
                    reply.writeInt(iRsult5);
                    reply.writeByteArray(_arg1_3);
                    return true;
                case TRANSACTION_auth:
                    data.enforceInterface(DESCRIPTOR);
                    // auth's first array arrives with its contents. The second is sized from the
                    // sent length and returned filled after the result.
                    byte[] _arg0_6 = data.createByteArray();
                    byte[] _arg1_4;
                    int _arg1_4_length = data.readInt();
                    if (_arg1_4_length < 0) {
                        _arg1_4 = null;
                    } else {
                        _arg1_4 = new byte[_arg1_4_length];
                    }

                    int iRsult6 = this.auth(_arg0_6, _arg1_4);
                    reply.writeNoException();
                    reply.writeInt(iRsult6);
                    reply.writeByteArray(_arg1_4);
                    return true;
                case TRANSACTION_readSign:
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0_7;
                    // readSign's single buffer is sized from the sent length and written back
                    // after the result.
                    int _arg0_7_length = data.readInt();
                    if (_arg0_7_length < 0) {
                        _arg0_7 = null;
                    } else {
                        _arg0_7 = new byte[_arg0_7_length];
                    }

                    int iRsult7 = this.readSign(_arg0_7);
                    reply.writeNoException();
                    reply.writeInt(iRsult7);
                    reply.writeByteArray(_arg0_7);
                    return true;
            }
            // Codes not listed here go to Binder's own handling; when that does not handle the
            // code either, the calling Proxy sees false from transact and may use the default
            // implementation.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Each client method writes the interface token and its arguments into a pooled request
         * Parcel and makes a blocking transact on the remote binder. It then reads the reply in
         * the order onTransact wrote it.
         */
        private static class Proxy implements INTAG215Card {
            /**
             * Static, so one fallback is shared by every Proxy in the process; it is set through
             * Stub.setDefaultImpl and read through Stub.getDefaultImpl.
             */
            public static INTAG215Card sDefaultImpl;
            /**
             * The binder all calls are sent to, also returned by asBinder, so passing this proxy
             * on passes the underlying remote binder.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Returns the same token that is written into every request.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean open() throws RemoteException {
                // Parcels come from a shared pool and must be returned with recycle. The finally
                // block does that on every path, including the early fallback return and thrown
                // exceptions.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags of 0 make this a two-way call that waits for the reply; a false status
                    // means the remote side did not handle the code.
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_open, _data, _reply, 0);
                    // Only in that case, and only when a default implementation is registered, is
                    // the call redirected to it; otherwise the reply is read as usual.
                    if (!_status && INTAG215Card.Stub.getDefaultImpl() != null) {
                        return INTAG215Card.Stub.getDefaultImpl().open();
                    }
                    // Rethrows here any exception the remote side recorded in the reply. It must
                    // come before reading the result because it consumes the header that
                    // writeNoException wrote.
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean close() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_close, _data, _reply, 0);
                    if (!_status && INTAG215Card.Stub.getDefaultImpl() != null) {
                        return INTAG215Card.Stub.getDefaultImpl().close();
                    }
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public byte[] getVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getVersion, _data, _reply, 0);
                    if (!_status && INTAG215Card.Stub.getDefaultImpl() != null) {
                        return INTAG215Card.Stub.getDefaultImpl().getVersion();
                    }
                    _reply.readException();
                    // Builds a new array from the reply, or null when the service returned null.
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int read(int arg0, byte[] arg1) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0);
                    // Only the size of the caller's buffer is sent, with -1 for null; the service
                    // fills a fresh array of that size.
                    if (arg1 == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(arg1.length);
                    }
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_read, _data, _reply, 0);
                    if (!_status && INTAG215Card.Stub.getDefaultImpl() != null) {
                        return INTAG215Card.Stub.getDefaultImpl().read(arg0, arg1);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    // Copies the returned bytes into the caller's own array, so the data is seen
                    // through arg1, while the int is the method's return value.
                    _reply.readByteArray(arg1);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int fastRead(int arg0, int arg1, byte[] arg2) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0);
                    // start goes before end. onTransact reads them back in this order, so swapping
                    // these writes would swap the range the service sees.
                    _data.writeInt(arg1);
                    if (arg2 == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(arg2.length);
                    }
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_fastRead, _data, _reply, 0);
                    if (!_status && INTAG215Card.Stub.getDefaultImpl() != null) {
                        return INTAG215Card.Stub.getDefaultImpl().fastRead(arg0, arg1, arg2);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    // Fills arg2 with the bytes the service wrote after the result.
                    _reply.readByteArray(arg2);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int write(int arg0, byte[] arg1) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sent like read's arguments: the address, then the buffer's length.
                    _data.writeInt(arg0);
                    if (arg1 == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(arg1.length);
                    }
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_write, _data, _reply, 0);
                    if (!_status && INTAG215Card.Stub.getDefaultImpl() != null) {
                        return INTAG215Card.Stub.getDefaultImpl().write(arg0, arg1);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    // The array written back by the service is copied into arg1.
                    _reply.readByteArray(arg1);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int compatibleWrite(int arg0, byte[] arg1, int arg2) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0);
                    // Unlike the other buffers, this array is sent with its contents; a null array
                    // is encoded too and reaches the service as null.
                    _data.writeByteArray(arg1);
                    _data.writeInt(arg2);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_compatibleWrite, _data, _reply, 0);
                    if (!_status && INTAG215Card.Stub.getDefaultImpl() != null) {
                        return INTAG215Card.Stub.getDefaultImpl().compatibleWrite(arg0, arg1, arg2);
                    }
                    _reply.readException();
                    // No array is read back, matching the stub, which writes only the result for
                    // this call.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int readCount(int arg0, byte[] arg1) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(arg0);
                    if (arg1 == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(arg1.length);
                    }
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_readCount, _data, _reply, 0);
                    if (!_status && INTAG215Card.Stub.getDefaultImpl() != null) {
                        return INTAG215Card.Stub.getDefaultImpl().readCount(arg0, arg1);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    _reply.readByteArray(arg1);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int auth(byte[] arg0, byte[] arg1) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // key is sent in full, while cfgBuffer below is sent only as a length and
                    // filled from the reply.
                    _data.writeByteArray(arg0);
                    if (arg1 == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(arg1.length);
                    }
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_auth, _data, _reply, 0);
                    if (!_status && INTAG215Card.Stub.getDefaultImpl() != null) {
                        return INTAG215Card.Stub.getDefaultImpl().auth(arg0, arg1);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    // Fills cfgBuffer with the bytes the service wrote after the result.
                    _reply.readByteArray(arg1);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int readSign(byte[] arg0) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // signBuffer is sent only as a length, -1 for null.
                    if (arg0 == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(arg0.length);
                    }
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_readSign, _data, _reply, 0);
                    if (!_status && INTAG215Card.Stub.getDefaultImpl() != null) {
                        return INTAG215Card.Stub.getDefaultImpl().readSign(arg0);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    // Fills arg0 with the bytes the service wrote.
                    _reply.readByteArray(arg0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

        }

        /**
         * Accepts only a non-null implementation while none is set, and returns whether it was
         * stored.
         */
        public static boolean setDefaultImpl(INTAG215Card impl) {
            // The default implementation can only be set once.
            if (Proxy.sDefaultImpl !=null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        /**
         * Returns the registered fallback, or null until setDefaultImpl succeeds; each Proxy
         * method checks it after a failed transact.
         */
        public static INTAG215Card getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Call codes number from FIRST_CALL_TRANSACTION in declaration order, offsets 0 through 9.
         * Proxy and onTransact both use these constants, and a peer process must use the same
         * numbering or calls reach the wrong method.
         */
        static final int TRANSACTION_open = (IBinder.FIRST_CALL_TRANSACTION);
        static final int TRANSACTION_close = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getVersion = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_read = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_fastRead = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_write = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_compatibleWrite = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_readCount = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_auth = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_readSign = (IBinder.FIRST_CALL_TRANSACTION + 9);
    }

    boolean open() throws RemoteException;

    boolean close() throws RemoteException;

    byte[] getVersion() throws RemoteException;

    /**
     * Through Proxy, data acts as an output buffer: only its length is sent, and the service's
     * bytes are copied back into it. A local call gets the caller's own array.
     */
    int read(int address, byte[] data) throws RemoteException;

    /**
     * start and end pass through unchanged as ints; dataBuffer is filled the same way as read's
     * buffer.
     */
    int fastRead(int start, int end, byte[] dataBuffer) throws RemoteException;

    /**
     * Marshalled like read: the address and the buffer's length go out, and the reply's bytes are
     * copied back into data.
     */
    int write(int address, byte[] data) throws RemoteException;

    /**
     * data is sent in full and not copied back; len travels as a separate int after it.
     */
    int compatibleWrite(int address, byte[] data, int len) throws RemoteException;

    /**
     * vallue is an output buffer, sent as a length and filled from the reply.
     */
    int readCount(int address, byte[] vallue) throws RemoteException;

    /**
     * key is input only; cfgBuffer is an output buffer filled from the reply.
     */
    int auth(byte[] key, byte[] cfgBuffer) throws RemoteException;

    /**
     * signBuffer is an output buffer filled from the reply.
     */
    int readSign(byte[] signBuffer) throws RemoteException;

    /**
     * Does nothing: it returns false for open and close, null for getVersion and asBinder, and 0
     * for every int method, leaving buffers untouched. It can be registered with
     * Stub.setDefaultImpl as the fallback.
     */
    class Default implements INTAG215Card {
        @Override
        public IBinder asBinder() {
            // No binder backs this object, so it cannot be handed to another process.
            return null;
        }

        @Override
        public boolean open() throws RemoteException {
            return false;
        }

        @Override
        public boolean close() throws RemoteException {
            return false;
        }

        @Override
        public byte[] getVersion() throws RemoteException {
            return null;
        }

        @Override
        public int read(int address, byte[] data) throws RemoteException {
            return 0;
        }

        @Override
        public int fastRead(int start, int end, byte[] dataBuffer) throws RemoteException {
            return 0;
        }

        @Override
        public int write(int address, byte[] data) throws RemoteException {
            return 0;
        }

        @Override
        public int compatibleWrite(int address, byte[] data, int len) throws RemoteException {
            return 0;
        }

        @Override
        public int readCount(int address, byte[] vallue) throws RemoteException {
            return 0;
        }

        @Override
        public int auth(byte[] key, byte[] cfgBuffer) throws RemoteException {
            return 0;
        }

        @Override
        public int readSign(byte[] signBuffer) throws RemoteException {
            return 0;
        }
    }
}
