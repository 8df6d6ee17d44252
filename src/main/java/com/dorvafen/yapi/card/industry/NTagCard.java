/*
 * Defines a Binder interface for ten card operations, with a Stub that turns incoming transactions
 * into calls on the implementing object, a Proxy that packs calls into Parcels for a remote
 * Binder, and a Default whose methods do nothing. A client gets an NTagCard from Stub.asInterface.
 * Each byte-array call sends the interface token, the input bytes and the output buffer length to
 * the Stub, which allocates the buffer, runs the method and returns the filled buffer for the
 * Proxy to copy into the caller's array. open and close instead return a boolean carried as an
 * int. A static fallback shared by every Proxy answers a call whenever transact returns false.
 */
package com.dorvafen.yapi.card.industry;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Except open and close, each method takes an input array and a second array that receives its
 * result in place through the Proxy and Stub round trip, so the caller must size that second array
 * before calling.
 */
public interface NTagCard extends IInterface {
    void authPwd(byte[] pwd, byte[] ret) throws RemoteException;

    boolean close() throws RemoteException;

    void getVersion(byte[] version, byte[] ret) throws RemoteException;

    boolean open() throws RemoteException;

    void read(byte[] start, byte[] key) throws RemoteException;

    void readCount(byte[] count, byte[] key) throws RemoteException;

    void readFast(byte[] range, byte[] key) throws RemoteException;

    void readSign(byte[] uid, byte[] signature) throws RemoteException;

    void write(byte[] in, byte[] out) throws RemoteException;

    void writeCompatible(byte[] in, byte[] out) throws RemoteException;

    abstract class Stub extends Binder implements NTagCard {
        /**
         * Written first into every request and checked by enforceInterface on arrival; it is also
         * the key that queryLocalInterface matches and the string returned for the interface
         * transaction.
         */
        private static final String DESCRIPTOR = "com.dorvafen.yapi.card.industry.NTagCard";
        /**
         * These numbers are the wire protocol, and they follow neither the order of the interface
         * methods nor alphabetical order. onTransact and the Proxy repeat them as literals, so
         * changing one here means changing both places, and the peer process must use the same
         * values.
         */
        static final int TRANSACTION_authPwd = 10;
        static final int TRANSACTION_close = 2;
        static final int TRANSACTION_getVersion = 3;
        static final int TRANSACTION_open = 1;
        static final int TRANSACTION_read = 4;
        static final int TRANSACTION_readCount = 6;
        static final int TRANSACTION_readFast = 5;
        static final int TRANSACTION_readSign = 7;
        static final int TRANSACTION_write = 8;
        static final int TRANSACTION_writeCompatible = 9;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface in the same process return this
            // object, so asInterface can skip Parcel marshalling entirely.
            attachInterface(this, DESCRIPTOR);
        }

        public static NTagCard asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A local match is returned directly and runs on the caller's thread. Anything else,
            // including an object registered under this descriptor that is not an NTagCard, is
            // wrapped in a Proxy that sends every call through transact.
            return (localInterface == null || !(localInterface instanceof NTagCard)) ? new Proxy(binder) : (NTagCard) localInterface;
        }

        public static boolean setDefaultImpl(NTagCard impl) {
            // The fallback can be set only once: a second call, or a call with null, returns false
            // and leaves the current value in place.
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        public static NTagCard getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is IBinder.INTERFACE_TRANSACTION
            if (code != 1598968902) {
                // Shared by every byte-array case. It stays null when the caller sent a negative
                // length, and the implementation then receives null instead of a buffer.
                byte[] out = null;
                boolean result;
                switch (code) {
                    case 1:
                        data.enforceInterface(DESCRIPTOR);
                        // Each case reads its arguments in exactly the order the Proxy wrote them
                        // (token, then byte array, then length) because a Parcel has no field
                        // names, so a mismatch would misread later values.
                        result = open();
                        reply.writeNoException();
                        // The boolean travels as 1 or 0, and the Proxy treats any nonzero int as
                        // true.
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        result = close();
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    case 3: {
                        data.enforceInterface(DESCRIPTOR);
                        // createByteArray yields the caller's input bytes, or null when the caller
                        // passed null.
                        byte[] in = data.createByteArray();
                        int length = data.readInt();
                        // Example: a caller passing a 16-byte output array sends 16, so a
                        // zero-filled 16-byte array is created here, filled by getVersion and
                        // written back; a length of 0 still gives an empty array, while -1 gives
                        // null.
                        if (length >= 0) {
                            out = new byte[length];
                        }
                        getVersion(in, out);
                        // writeNoException must come before the payload, because the Proxy calls
                        // readException first and only then reads the array.
                        reply.writeNoException();
                        reply.writeByteArray(out);
                        return true;
                    }
                    case 4: {
                        data.enforceInterface(DESCRIPTOR);
                        byte[] in = data.createByteArray();
                        int length = data.readInt();
                        if (length >= 0) {
                            out = new byte[length];
                        }
                        read(in, out);
                        reply.writeNoException();
                        reply.writeByteArray(out);
                        return true;
                    }
                    case 5: {
                        data.enforceInterface(DESCRIPTOR);
                        byte[] in = data.createByteArray();
                        int length = data.readInt();
                        if (length >= 0) {
                            out = new byte[length];
                        }
                        readFast(in, out);
                        reply.writeNoException();
                        reply.writeByteArray(out);
                        return true;
                    }
                    case 6: {
                        data.enforceInterface(DESCRIPTOR);
                        byte[] in = data.createByteArray();
                        int length = data.readInt();
                        if (length >= 0) {
                            out = new byte[length];
                        }
                        readCount(in, out);
                        reply.writeNoException();
                        reply.writeByteArray(out);
                        return true;
                    }
                    case 7: {
                        data.enforceInterface(DESCRIPTOR);
                        byte[] in = data.createByteArray();
                        int length = data.readInt();
                        if (length >= 0) {
                            out = new byte[length];
                        }
                        readSign(in, out);
                        reply.writeNoException();
                        reply.writeByteArray(out);
                        return true;
                    }
                    case 8: {
                        data.enforceInterface(DESCRIPTOR);
                        byte[] in = data.createByteArray();
                        int length = data.readInt();
                        if (length >= 0) {
                            out = new byte[length];
                        }
                        write(in, out);
                        reply.writeNoException();
                        reply.writeByteArray(out);
                        return true;
                    }
                    case 9: {
                        data.enforceInterface(DESCRIPTOR);
                        byte[] in = data.createByteArray();
                        int length = data.readInt();
                        if (length >= 0) {
                            out = new byte[length];
                        }
                        writeCompatible(in, out);
                        reply.writeNoException();
                        reply.writeByteArray(out);
                        return true;
                    }
                    case 10: {
                        data.enforceInterface(DESCRIPTOR);
                        byte[] in = data.createByteArray();
                        int length = data.readInt();
                        if (length >= 0) {
                            out = new byte[length];
                        }
                        authPwd(in, out);
                        reply.writeNoException();
                        reply.writeByteArray(out);
                        return true;
                    }
                    default:
                        // Codes not handled here go to Binder.onTransact, which covers the
                        // remaining system transactions and returns false for unknown codes.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Answers the interface transaction with the descriptor so a peer can check which
            // interface this Binder implements.
            reply.writeString(DESCRIPTOR);
            return true;
        }

        private static class Proxy implements NTagCard {
            /**
             * Static, so one fallback serves all Proxy instances; it is consulted only when
             * transact returns false.
             */
            public static NTagCard sDefaultImpl;
            /**
             * The remote Binder that every call is sent to; asBinder exposes it so the same proxy
             * can be passed on to another process.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean open() throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be written first because the Stub's enforceInterface reads it
                    // before any argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    // When transact returns false and a fallback is set, the call goes to the
                    // fallback and the reply Parcel is never read; the finally block still
                    // recycles both Parcels on that early return.
                    if (!(this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().open();
                    }
                    // readException rethrows an exception that the remote method wrote into the
                    // reply, before the result int is read.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                } finally {
                    // Parcels come from a shared pool and are handed back here whether the call
                    // succeeds, throws or returns through the fallback.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public boolean close() throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!(this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().close();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public void getVersion(byte[] in, byte[] out) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(in);
                    // -1 tells the Stub to pass null as the output; any other value tells it how
                    // large a buffer to allocate.
                    if (out == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(out.length);
                    }
                    // The flags value 0 makes this a two-way call: transact waits for the Stub to
                    // write the reply before returning.
                    if (!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().getVersion(in, out);
                        return;
                    }
                    reply.readException();
                    // Copies the returned bytes into the caller's own array, so the result appears
                    // in out and nothing is returned. Parcel.readByteArray throws if the received
                    // length differs from out.length.
                    reply.readByteArray(out);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void read(byte[] in, byte[] out) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(in);
                    if (out == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(out.length);
                    }
                    // Follows the same sequence as getVersion but uses transaction code 4; the
                    // bytes the Stub's read implementation puts into its buffer end up in out.
                    if (!this.mRemote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().read(in, out);
                        return;
                    }
                    reply.readException();
                    reply.readByteArray(out);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void readFast(byte[] in, byte[] out) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(in);
                    if (out == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(out.length);
                    }
                    // Code 5, handled by the readFast case of onTransact.
                    if (!this.mRemote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().readFast(in, out);
                        return;
                    }
                    reply.readException();
                    reply.readByteArray(out);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void readCount(byte[] in, byte[] out) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(in);
                    if (out == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(out.length);
                    }
                    // Code 6 belongs to readCount, although readCount is declared before readFast
                    // in the interface.
                    if (!this.mRemote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().readCount(in, out);
                        return;
                    }
                    reply.readException();
                    reply.readByteArray(out);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void readSign(byte[] in, byte[] out) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(in);
                    if (out == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(out.length);
                    }
                    // Code 7: the input bytes and the filled output array travel the same way as
                    // in the other byte-array calls.
                    if (!this.mRemote.transact(7, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().readSign(in, out);
                        return;
                    }
                    reply.readException();
                    reply.readByteArray(out);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void write(byte[] in, byte[] out) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(in);
                    if (out == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(out.length);
                    }
                    // Code 8; as in the read calls, the Stub sends back its buffer whatever the
                    // implementation wrote into it, and that buffer is copied into out.
                    if (!this.mRemote.transact(8, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().write(in, out);
                        return;
                    }
                    reply.readException();
                    reply.readByteArray(out);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void writeCompatible(byte[] in, byte[] out) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(in);
                    if (out == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(out.length);
                    }
                    // Code 9, handled by the writeCompatible case, which follows the write case.
                    if (!this.mRemote.transact(9, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().writeCompatible(in, out);
                        return;
                    }
                    reply.readException();
                    reply.readByteArray(out);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void authPwd(byte[] in, byte[] out) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(in);
                    if (out == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(out.length);
                    }
                    // Code 10 is the highest code and the last case in onTransact; the input array
                    // is sent exactly as the caller gave it, like every other input array.
                    if (!this.mRemote.transact(10, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().authPwd(in, out);
                        return;
                    }
                    reply.readException();
                    // As in the other calls, nothing is returned: the reply bytes are copied into
                    // the caller's out array.
                    reply.readByteArray(out);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Every method here does nothing: booleans come back false and output arrays are left
     * untouched. An instance can be given to Stub.setDefaultImpl as the fallback.
     */
    class Default implements NTagCard {
        @Override
        public IBinder asBinder() {
            // Returning null means this object has no Binder, so it cannot be passed to another
            // process.
            return null;
        }

        @Override
        public void authPwd(byte[] pwd, byte[] ret) throws RemoteException {}

        @Override
        public boolean close() throws RemoteException {
            // false is the same value a Proxy returns when the remote side replies with 0.
            return false;
        }

        @Override
        public void getVersion(byte[] version, byte[] ret) throws RemoteException {}

        @Override
        public boolean open() throws RemoteException {
            return false;
        }

        @Override
        public void read(byte[] start, byte[] key) throws RemoteException {}

        @Override
        public void readCount(byte[] count, byte[] key) throws RemoteException {}

        @Override
        public void readFast(byte[] range, byte[] key) throws RemoteException {}

        @Override
        public void readSign(byte[] uid, byte[] signature) throws RemoteException {}

        @Override
        public void write(byte[] in, byte[] out) throws RemoteException {}

        @Override
        public void writeCompatible(byte[] in, byte[] out) throws RemoteException {}
    }
}
