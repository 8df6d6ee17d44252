/*
 * Carries card commands from a client to a service across process boundaries through Android
 * Binder, with the same operations on both sides. A client turns an IBinder into an M0Ev1Handler
 * with Stub.asInterface and gets either the local object or a Proxy. Each Proxy method writes the
 * interface token, the input array and the output length into a Parcel, then sends it under one
 * transaction code. Stub.onTransact reads those fields back in that order, calls the matching
 * abstract method and writes the filled output array into the reply, which the Proxy copies into
 * the caller's array. If a transaction goes unhandled, the Proxy can fall back to a process-wide
 * default implementation.
 */
package com.dorvafen.yapi.card.mifare;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every byte-array method uses the same shape: the request goes in input, and the result comes
 * back by being written into the caller's output array, whose length is fixed by the caller.
 */
public interface M0Ev1Handler extends IInterface {

    /**
     * The remote side sends its boolean as an int, and the Proxy turns any non-zero value into
     * true.
     */
    boolean open() throws RemoteException;

    boolean close() throws RemoteException;

    /**
     * The output array must be allocated by the caller before the call, because its length is sent
     * to the remote side and a buffer of that size is created there.
     */
    void getVersion(byte[] input,byte[] output) throws RemoteException;

    void read(byte[] input,byte[] output) throws RemoteException;

    void readFast(byte[] input,byte[] output) throws RemoteException;

    void write(byte[] input,byte[] output) throws RemoteException;

    void writeCompatible(byte[] input,byte[] output) throws RemoteException;

    void readCount(byte[] input,byte[] output) throws RemoteException;

    void increaseCount(byte[] input,byte[] output) throws RemoteException;

    void auth(byte[] input,byte[] output) throws RemoteException;

    void readSign(byte[] input,byte[] output) throws RemoteException;

    void tearDetect(byte[] input, byte[] output) throws RemoteException;

    /**
     * VCSL is a name used as it stands; its transaction code is 13, which both sides must agree
     * on.
     */
    void VCSL(byte[] input, byte[] output) throws RemoteException;

    /**
     * This is the receiving side: a service subclasses Stub, implements the abstract card methods
     * and hands the object out as its IBinder.
     */
    abstract class Stub extends Binder implements M0Ev1Handler {
        /**
         * This token is written at the start of every request by the Proxy and checked by
         * enforceInterface on the Stub, so both sides must use the identical string.
         */
        private static final String DESCRIPTOR = "com.dorvafen.yapi.card.mifare.M0Ev1Handler";
        /**
         * The transaction codes are the wire contract between Proxy and Stub. Renumbering or
         * reordering them on one side only would send a call to the wrong method on the other.
         */
        static final int TRANSACTION_open = 1;
        static final int TRANSACTION_close = 2;
        static final int TRANSACTION_getVersion = 3;
        static final int TRANSACTION_read = 4;
        static final int TRANSACTION_readFast = 5;
        static final int TRANSACTION_write = 6;
        static final int TRANSACTION_writeCompatible = 7;
        static final int TRANSACTION_readCount = 8;
        static final int TRANSACTION_increaseCount = 9;
        static final int TRANSACTION_auth = 10;
        static final int TRANSACTION_readSign = 11;
        static final int  TRANSACTION_tearDetect = 12;
        static final int TRANSACTION_VCSL = 13;

        /**
         * attachInterface lets a later queryLocalInterface with the same descriptor return this
         * object, which is how asInterface skips Binder marshalling inside the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);        }

        /**
         * A null binder gives null. A binder whose local interface matches is returned as is, so
         * calls go straight to the implementation. Any other binder is wrapped in a new Proxy that
         * marshals each call.
         */
        public static M0Ev1Handler asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
                // The instanceof test guards the cast: a local interface registered under the same
                // descriptor but of another type still gets a Proxy instead of a
                // ClassCastException.
                return (iInterface != null && iInterface instanceof M0Ev1Handler) ? (M0Ev1Handler) iInterface : new M0Ev1Handler.Stub.Proxy(iBinder);
            }
        }

        /**
         * This runs on the service side for each incoming call and dispatches on the transaction
         * code. The Parcel reads in each case must match the Proxy's writes in both order and
         * type, or the fields are misread.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
            // a negative output length means the caller passed a null output buffer
            switch (code) {
                // INTERFACE_TRANSACTION is the standard Binder query for the descriptor, so it is
                // answered without checking a token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                // enforceInterface runs first in every case, so a request that does not carry this
                // descriptor's token is rejected before the implementation is called.
                case TRANSACTION_open: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean open = this.open();
                    reply.writeNoException();
                    // The boolean is sent as 1 or 0 after the no-exception header, which is the
                    // layout the Proxy's readException and readInt expect.
                    reply.writeInt(open ? 1:0);
                    return true;
                }
                case TRANSACTION_close: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean close = this.close();
                    reply.writeNoException();
                    reply.writeInt(close ? 1:0);
                    return true;
                }
                // The byte-array cases all follow one sequence: read the input, read the requested
                // output length, build a zeroed output buffer, run the implementation, then send
                // the buffer back.
                case TRANSACTION_getVersion:{
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray gives back null when the sender wrote a null input, so
                    // implementations receive null rather than an empty array in that case.
                    byte[] myVar =data.createByteArray();
                    int length = data.readInt();
                    // For example, a length of 16 creates a zeroed byte[16] for the implementation
                    // to fill, while -1 passes null. A length of 0 gives an empty array rather
                    // than null.
                    byte[] myVar2 = length >= 0 ? new byte[length] : null;
                    getVersion(myVar, myVar2);
                    reply.writeNoException();
                    // The whole buffer is written back whatever the implementation put in it, so
                    // bytes it did not set reach the caller as zero.
                    reply.writeByteArray(myVar2);
                    return true;
                }
                // The output buffer passed to read is created here, so any data placed in it is
                // sent back only through the reply below.
                case TRANSACTION_read:{
                    data.enforceInterface(DESCRIPTOR);
                    byte[] myVar =data.createByteArray();
                    int length = data.readInt();
                    byte[] myVar2 = length >= 0 ? new byte[length] : null;
                    read(myVar,myVar2);
                    reply.writeNoException();
                    reply.writeByteArray(myVar2);
                    return true;
                }
                case TRANSACTION_readFast: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] myVar =data.createByteArray();
                    int length = data.readInt();
                    byte[] myVar2 = length >= 0 ? new byte[length] : null;
                    readFast(myVar,myVar2);
                    reply.writeNoException();
                    reply.writeByteArray(myVar2);
                    return true;
                }
                // write uses the same output-buffer exchange as the read cases, so a caller
                // wanting a status from it must supply an output array.
                case TRANSACTION_write: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] myVar =data.createByteArray();
                    int length = data.readInt();
                    byte[] myVar2 = length >= 0 ? new byte[length] : null;
                    write(myVar,myVar2);
                    reply.writeNoException();
                    reply.writeByteArray(myVar2);
                    return true;
                }
                case TRANSACTION_writeCompatible:{
                    data.enforceInterface(DESCRIPTOR);
                    byte [] myVar = data.createByteArray();
                    int length = data.readInt();
                    byte[] myVar2 = length >= 0 ? new byte[length] : null;
                    writeCompatible(myVar,myVar2);
                    reply.writeNoException();
                    reply.writeByteArray(myVar2);
                    return true;
                }
                // readCount and increaseCount share the layout of the other byte-array cases; only
                // the method that is invoked differs.
                case TRANSACTION_readCount: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] myVar = data.createByteArray();
                    int length = data.readInt();
                    byte[] myVar2 = length >= 0 ? new byte[length] : null;
                    readCount(myVar, myVar2);
                    reply.writeNoException();
                    reply.writeByteArray(myVar2);
                    return true;
                }
                case TRANSACTION_increaseCount:{
                    data.enforceInterface(DESCRIPTOR);
                    byte[] myVar = data.createByteArray();
                    int length = data.readInt();
                    byte[] myVar2 = length >= 0 ? new byte[length] : null;
                    increaseCount(myVar,myVar2);
                    reply.writeNoException();
                    reply.writeByteArray(myVar2);
                    return true;
                }
                // For auth, both the request and any response travel as plain byte arrays in the
                // Parcels, with no further handling in this class.
                case TRANSACTION_auth: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] myVar = data.createByteArray();
                    int length = data.readInt();
                    byte[] myVar2 = length >= 0 ? new byte[length] : null;
                    auth(myVar, myVar2);
                    reply.writeNoException();
                    reply.writeByteArray(myVar2);
                    return true;
                }
                case TRANSACTION_readSign: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] myVar =data.createByteArray();
                    int length = data.readInt();
                    byte[] myVar2 = length >= 0 ? new byte[length] : null;
                    readSign(myVar,myVar2);
                    reply.writeNoException();
                    reply.writeByteArray(myVar2);
                    return true;
                }
                case TRANSACTION_tearDetect:{
                    data.enforceInterface(DESCRIPTOR);
                    byte [] myVar =data.createByteArray();
                    int length = data.readInt();
                    byte[] myVar2 = length >= 0 ? new byte[length] : null;
                    tearDetect(myVar, myVar2);
                    reply.writeNoException();
                    reply.writeByteArray(myVar2);
                    return true;
                }
                // The VCSL case is handled like every other byte-array case, keyed on code 13.
                case TRANSACTION_VCSL:{
                    data.enforceInterface(DESCRIPTOR);
                    byte [] myVar =data.createByteArray();
                    int length = data.readInt();
                    byte[] myVar2 = length >= 0 ? new byte[length] : null;
                    VCSL(myVar, myVar2);
                    reply.writeNoException();
                    reply.writeByteArray(myVar2);
                    return true;
                }
                // Binder.onTransact handles the standard system codes and returns false for
                // anything else, which makes the caller's transact return false.
                default:
                    return super.onTransact(code, data, reply, flag);
            }    }
        /**
         * The default can be set just once: it returns true when none was set and impl is
         * non-null, and false for every later call or for a null impl.
         */
        public static boolean setDefaultImpl(M0Ev1Handler impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                M0Ev1Handler.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        /**
         * The Proxy methods read this value when a transaction goes unhandled, to decide whether
         * to forward the call.
         */
        public static M0Ev1Handler getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
        /**
         * The Stub object is its own binder, which is what a service hands to clients.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements M0Ev1Handler {
            /**
             * This field is shared by all Proxy instances and written through Stub.setDefaultImpl.
             * It is public and static, so any code in the process can read it.
             */
            public static M0Ev1Handler sDefaultImpl;
            /**
             * This is the binder every transaction is sent through.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * The remote binder is returned, not this Proxy, so comparing binders identifies the
             * remote object.
             */
            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public boolean open() throws RemoteException {
                // Parcels come from a shared pool, so each must be recycled once and then not used
                // again, which the finally block ensures.
                Parcel mData = Parcel.obtain();
                Parcel mReply = Parcel.obtain();
                try {
                    boolean mResult = false;
                    // The token has to be the first value written, because the Stub checks it
                    // before reading anything else.
                    mData.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a two-way call that waits for the reply. When transact
                    // reports the code as unhandled and a default implementation is set, the call
                    // goes to that implementation instead.
                    if (!mRemote.transact(TRANSACTION_open, mData, mReply, 0)
                            && M0Ev1Handler.Stub.getDefaultImpl() != null) {
                        return M0Ev1Handler.Stub.getDefaultImpl().open();
                    }
                    // readException rethrows in this process any exception the Stub recorded in
                    // the reply. When there is none, it moves past the header so the result can be
                    // read.
                    mReply.readException();
                    // Any non-zero int counts as true, which matches the 1 or 0 written by the
                    // Stub.
                    if (mReply.readInt() != 0){
                        mResult = true;
                    }
                    return mResult;
                } finally {
                    // Recycling in finally returns both Parcels to the pool even when transact or
                    // readException throws.
                    mReply.recycle();
                    mData.recycle();
                }
            }

            @Override
            public boolean close() throws RemoteException {
                Parcel mData = Parcel.obtain();
                Parcel mReply = Parcel.obtain();
                try {
                    boolean mResult =false;
                    mData.writeInterfaceToken(DESCRIPTOR);
                    if (!mRemote.transact(TRANSACTION_close, mData, mReply, 0)
                            && M0Ev1Handler.Stub.getDefaultImpl() != null) {
                        return M0Ev1Handler.Stub.getDefaultImpl().close();
                    }
                    mReply.readException();
                    if (mReply.readInt() != 0) {
                        mResult = true;
                    }
                    return mResult;
                } finally {
                    mReply.recycle();
                    mData.recycle();
                }
            }

            @Override
            public void getVersion(byte[] input, byte[] output) throws RemoteException {
                Parcel mData = Parcel.obtain();
                Parcel mReply = Parcel.obtain();
                try {
                    mData.writeInterfaceToken(DESCRIPTOR);
                    // writeByteArray records a null input as a -1 length, which the Stub's
                    // createByteArray turns back into null.
                    mData.writeByteArray(input);
                    // Only the output length is sent, not its contents, so anything already in
                    // output is not seen by the remote implementation.
                    if (output == null){
                        mData.writeInt(-1);
                    }else{
                        mData.writeInt(output.length);
                    }
                    // When falling back, the same input and output arrays go to the default
                    // implementation, which fills output directly, and the reply Parcel is not
                    // read.
                    if (!mRemote.transact(TRANSACTION_getVersion, mData, mReply, 0)
                            && M0Ev1Handler.Stub.getDefaultImpl() != null) {
                        M0Ev1Handler.Stub.getDefaultImpl().getVersion(input, output);
                        return;
                    }
                    mReply.readException();
                    // readByteArray copies the returned bytes into the caller's existing array
                    // rather than making a new one. For example, a 16-byte output receives the 16
                    // bytes the Stub filled.
                    mReply.readByteArray(output);
                } finally {
                    mReply.recycle();
                    mData.recycle();
                }
            }

            @Override
            public void read(byte[] input, byte[] output) throws RemoteException {
                Parcel mData = Parcel.obtain();
                Parcel mReply = Parcel.obtain();
                try {
                    mData.writeInterfaceToken(DESCRIPTOR);
                    mData.writeByteArray(input);
                    if (output == null){
                        mData.writeInt(-1);
                    }else{
                        mData.writeInt(output.length);
                    }
                    if (!mRemote.transact(TRANSACTION_read, mData, mReply, 0)
                            && M0Ev1Handler.Stub.getDefaultImpl() != null) {
                        M0Ev1Handler.Stub.getDefaultImpl().read(input, output);
                        return;
                    }
                    mReply.readException();
                    // This is how read returns data: the caller's output array is filled in place
                    // from the reply.
                    mReply.readByteArray(output);
                } finally {
                    mReply.recycle();
                    mData.recycle();
                }
            }

            @Override
            public void readFast(byte[] input, byte[] output) throws RemoteException {
                Parcel mData = Parcel.obtain();
                Parcel mReply = Parcel.obtain();
                try {
                    mData.writeInterfaceToken(DESCRIPTOR);
                    mData.writeByteArray(input);
                    if (output == null){
                        mData.writeInt(-1);
                    }else{
                        mData.writeInt(output.length);
                    }
                    // readFast uses the same request layout as read under its own transaction
                    // code, so only the code and the remote method differ.
                    if (!mRemote.transact(TRANSACTION_readFast, mData, mReply, 0)
                            && M0Ev1Handler.Stub.getDefaultImpl() != null) {
                        M0Ev1Handler.Stub.getDefaultImpl().readFast(input, output);
                        return;
                    }
                    mReply.readException();
                    mReply.readByteArray(output);
                } finally {
                    mReply.recycle();
                    mData.recycle();
                }
                }

            @Override
            public void write(byte[] input, byte[] output) throws RemoteException {
                Parcel mData = Parcel.obtain();
                Parcel mReply = Parcel.obtain();
                try {
                    mData.writeInterfaceToken(DESCRIPTOR);
                    mData.writeByteArray(input);
                    if (output == null){
                        mData.writeInt(-1);
                    }else{
                        mData.writeInt(output.length);
                    }
                    // Even for write, the caller's output array is overwritten with whatever the
                    // remote implementation left in its buffer.
                    if (!mRemote.transact(TRANSACTION_write, mData, mReply, 0)
                            && M0Ev1Handler.Stub.getDefaultImpl() != null) {
                        M0Ev1Handler.Stub.getDefaultImpl().write(input, output);
                        return;
                    }
                    mReply.readException();
                    mReply.readByteArray(output);
                } finally {
                    mReply.recycle();
                    mData.recycle();
                }
                }

            @Override
            public void writeCompatible(byte[] input, byte[] output) throws RemoteException {
                Parcel mData = Parcel.obtain();
                Parcel mReply = Parcel.obtain();
                try {
                    mData.writeInterfaceToken(DESCRIPTOR);
                    mData.writeByteArray(input);
                    if (output == null){
                        mData.writeInt(-1);
                    }else{
                        mData.writeInt(output.length);
                    }
                    if (!mRemote.transact(TRANSACTION_writeCompatible, mData, mReply, 0)
                            && M0Ev1Handler.Stub.getDefaultImpl() != null) {
                        M0Ev1Handler.Stub.getDefaultImpl().writeCompatible(input, output);
                        return;
                    }
                    mReply.readException();
                    mReply.readByteArray(output);
                } finally {
                    mReply.recycle();
                    mData.recycle();
                }
                }

            @Override
            public void readCount(byte[] input, byte[] output) throws RemoteException {
                Parcel mData = Parcel.obtain();
                Parcel mReply = Parcel.obtain();
                try {
                    mData.writeInterfaceToken(DESCRIPTOR);
                    mData.writeByteArray(input);
                    if (output == null){
                        mData.writeInt(-1);
                    }else{
                        mData.writeInt(output.length);
                    }
                    // The counter operations send their request in input and return their result
                    // in output, like the other byte-array calls.
                    if (!mRemote.transact(TRANSACTION_readCount, mData, mReply, 0)
                            && M0Ev1Handler.Stub.getDefaultImpl() != null) {
                        M0Ev1Handler.Stub.getDefaultImpl().readCount(input, output);
                        return;
                    }
                    mReply.readException();
                    mReply.readByteArray(output);
                } finally {
                    mReply.recycle();
                    mData.recycle();
                }
                }
            @Override
            public void increaseCount(byte[] input, byte[] output) throws RemoteException {
                Parcel mData = Parcel.obtain();
                Parcel mReply = Parcel.obtain();
                try {
                    mData.writeInterfaceToken(DESCRIPTOR);
                    mData.writeByteArray(input);
                    if (output == null){
                        mData.writeInt(-1);
                    }else{
                        mData.writeInt(output.length);
                    }
                    if (!mRemote.transact(TRANSACTION_increaseCount, mData, mReply, 0)
                            && M0Ev1Handler.Stub.getDefaultImpl() != null) {
                        M0Ev1Handler.Stub.getDefaultImpl().increaseCount(input, output);
                        return;
                    }
                    mReply.readException();
                    mReply.readByteArray(output);
                } finally {
                    mReply.recycle();
                    mData.recycle();
                }
                }

            @Override
            public void auth(byte[] input, byte[] output) throws RemoteException {
                Parcel mData = Parcel.obtain();
                Parcel mReply = Parcel.obtain();
                try {
                    mData.writeInterfaceToken(DESCRIPTOR);
                    mData.writeByteArray(input);
                    if (output == null){
                        mData.writeInt(-1);
                    }else{
                        mData.writeInt(output.length);
                    }
                    // The auth request and reply pass through the Parcels as plain byte arrays.
                    if (!mRemote.transact(TRANSACTION_auth, mData, mReply, 0)
                            && M0Ev1Handler.Stub.getDefaultImpl() != null) {
                        M0Ev1Handler.Stub.getDefaultImpl().auth(input, output);
                        return;
                    }
                    mReply.readException();
                    mReply.readByteArray(output);
                } finally {
                    mReply.recycle();
                    mData.recycle();
                }
                }

            @Override
            public void readSign(byte[] input, byte[] output) throws RemoteException {
                Parcel mData = Parcel.obtain();
                Parcel mReply = Parcel.obtain();
                try {
                    mData.writeInterfaceToken(DESCRIPTOR);
                    mData.writeByteArray(input);
                    if (output == null){
                        mData.writeInt(-1);
                    }else{
                        mData.writeInt(output.length);
                    }
                    if (!mRemote.transact(TRANSACTION_readSign, mData, mReply, 0)
                            && M0Ev1Handler.Stub.getDefaultImpl() != null) {
                        M0Ev1Handler.Stub.getDefaultImpl().readSign(input, output);
                        return;
                    }
                    mReply.readException();
                    mReply.readByteArray(output);
                } finally {
                    mReply.recycle();
                    mData.recycle();
                }
                }

            @Override
            public void tearDetect(byte[] input,byte[] output) throws RemoteException {
                Parcel mData = Parcel.obtain();
                Parcel mReply = Parcel.obtain();
                try{
                    mData.writeInterfaceToken(DESCRIPTOR);
                    mData.writeByteArray(input);
                    if(output ==null){
                        mData.writeInt(-1);
                    }else{
                        mData.writeInt(output.length);
                    }

                    // An unhandled tearDetect transaction is forwarded to the default
                    // implementation when one is set.
                    if(!mRemote.transact(TRANSACTION_tearDetect,mData,mReply,0)
                            && M0Ev1Handler.Stub.getDefaultImpl()!=null) {
                        M0Ev1Handler.Stub.getDefaultImpl().tearDetect(input, output);
                        return;
                    }
                    mReply.readException();
                    mReply.readByteArray(output);
                }finally {
                    mReply.recycle();
                    mData.recycle();
                }

            }
            @Override
            public void VCSL(byte[] input,byte[] output) throws RemoteException {
                Parcel mData = Parcel.obtain();
                Parcel mReply = Parcel.obtain();
                try{
                    mData.writeInterfaceToken(DESCRIPTOR);
                    mData.writeByteArray(input);
                    if(output ==null){
                        mData.writeInt(-1);
                    }else{
                        mData.writeInt(output.length);
                    }

                    // VCSL follows the same marshalling pattern under transaction code 13.
                    if(!mRemote.transact(TRANSACTION_VCSL,mData,mReply,0)
                            && M0Ev1Handler.Stub.getDefaultImpl()!=null) {
                        M0Ev1Handler.Stub.getDefaultImpl().VCSL(input, output);
                        return;
                    }
                    mReply.readException();
                    mReply.readByteArray(output);
                }finally {
                    mReply.recycle();
                    mData.recycle();
                }

            }


            /**
             * This gives the same descriptor the Stub checks, for code that needs it from a Proxy.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }

    }

    /**
     * This is a no-op implementation suitable for Stub.setDefaultImpl. Its byte-array methods
     * leave output untouched, so a forwarded caller keeps whatever its buffer already held.
     */
    class Default implements M0Ev1Handler {
        @Override
        public void VCSL(byte[] input, byte[] output) throws RemoteException {}

        /**
         * null is returned because this object is not backed by any binder.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void auth(byte[] input, byte[] output) throws RemoteException {}

        /**
         * Reporting false lets a caller that was forwarded here treat the close as not done.
         */
        @Override
        public boolean close() throws RemoteException {
            return false;
        }

        @Override
        public void getVersion(byte[] input, byte[] output) throws RemoteException {}

        @Override
        public void increaseCount(byte[] input, byte[] output) throws RemoteException {}

        /**
         * open reports false, so a caller falling back to this implementation sees the card as not
         * opened.
         */
        @Override
        public boolean open() throws RemoteException {
            return false;
        }

        @Override
        public void read(byte[] input, byte[] output) throws RemoteException {}

        @Override
        public void readCount(byte[] input, byte[] output) throws RemoteException {}

        @Override
        public void readFast(byte[] input, byte[] output) throws RemoteException {}

        @Override
        public void readSign(byte[] input, byte[] output) throws RemoteException {}

        @Override
        public void tearDetect(byte[] input, byte[] output) throws RemoteException {}

        @Override
        public void write(byte[] input, byte[] output) throws RemoteException {}

        @Override
        public void writeCompatible(byte[] input, byte[] output) throws RemoteException {}
    }
}
