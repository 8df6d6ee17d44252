/*
 * Defines a binder IPC contract of twelve operations, each taking an input byte array and an
 * output byte array and returning an int, together with the two sides that carry those calls
 * between processes. A caller gets an SL4442Card from Stub.asInterface. In the same process that
 * is the service object itself. Otherwise it is a Proxy that packs the input bytes and only the
 * length of the output array into a Parcel and sends it with a per-method transaction code.
 * Stub.onTransact unpacks that Parcel, allocates a fresh output array of the sent length, calls
 * the concrete method, and replies with the int and the filled array, which the Proxy copies back
 * into the caller's array. Both sides must write and read Parcel fields in the same order and
 * agree on the codes, and a process-wide fallback set once through setDefaultImpl answers calls
 * the remote binder does not handle.
 */
package com.dorvafen.yapi.card.industry;

/**
 * Every operation has the same shape, so a new method needs a matching interface declaration,
 * Default body, onTransact case, Proxy method and transaction code.
 */
public interface SL4442Card extends android.os.IInterface {
    /**
     * Default implementation for SL4442Card.
     */
    public static class Default implements com.dorvafen.yapi.card.industry.SL4442Card {
        @Override
        public int open(byte[] input, byte[] output) throws android.os.RemoteException {
            // Zero is returned without reading input, so null arrays are accepted here.
            return 0;
        }

        @Override
        public int close(byte[] input, byte[] output) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int powerOn(byte[] input, byte[] output) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int powerOff(byte[] input, byte[] output) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int isCardPresent(byte[] input, byte[] output) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int readMM(byte[] input, byte[] output) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int readPM(byte[] input, byte[] output) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int readSM(byte[] input, byte[] output) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int writeMM(byte[] input, byte[] output) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int writePM(byte[] input, byte[] output) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int writeSM(byte[] input, byte[] output) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int auth(byte[] input, byte[] output) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public android.os.IBinder asBinder() {
            // No binder backs this object, so Stub.asInterface on its asBinder() result yields
            // null and it cannot be sent to another process.
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements com.dorvafen.yapi.card.industry.SL4442Card {
        /**
         * Identifies the interface on both ends. The Proxy writes it as the interface token at the
         * head of every request, onTransact checks it with enforceInterface, and asInterface uses
         * it for the local lookup, so changing it on one side alone makes every call fail that
         * check.
         */
        private static final java.lang.String DESCRIPTOR = "com.dorvafen.yapi.card.industry.SL4442Card";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it when the caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.dorvafen.yapi.card.industry.SL4442Card interface,
         * generating a proxy if needed.
         */
        public static com.dorvafen.yapi.card.industry.SL4442Card asInterface(
                android.os.IBinder obj) {
            // A null binder maps to a null interface rather than a Proxy around nothing.
            if ((obj == null)) {
                return null;
            }
            // For a binder living in this process, this returns the Stub registered in its
            // constructor; for a remote binder it returns null.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The local object is returned directly, so calls skip parceling and the service
            // receives the caller's own arrays.
            if (((iin != null) && (iin instanceof com.dorvafen.yapi.card.industry.SL4442Card))) {
                return ((com.dorvafen.yapi.card.industry.SL4442Card) iin);
            }
            // A remote binder gets a new Proxy each time; proxies for the same binder share only
            // the static fallback.
            return new com.dorvafen.yapi.card.industry.SL4442Card.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The Stub is itself the Binder that is sent to other processes.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply,
                                  int flags) throws android.os.RemoteException {
            // Each case must read the request in the order the matching Proxy method wrote it
            // (token, input array, output length) and write the reply in the order the Proxy reads
            // it (exception header, int result, output array).
            switch (code) {
                // Answers a descriptor query with no token check and no arguments.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Handles open; the same unpacking pattern repeats in every case below.
                case TRANSACTION_open: {
                    // Fails the call before any argument is read when the request's interface
                    // token does not match DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    // The input array arrives with its length prefix; a null sent by the caller
                    // comes back as null, so implementations may receive a null input.
                    _arg0 = data.createByteArray();
                    int _arg1;
                    // Only a length is carried for the output array, never its contents.
                    _arg1 = data.readInt();
                    byte[] _arg1var;
                    // A negative length is how the Proxy marks a null output array, and the
                    // implementation then receives null.
                    if (_arg1 < 0) {
                        _arg1var = null;
                    } else {
                        // The implementation sees a zero-filled buffer of the caller's size,
                        // whatever the caller's array held; for a length of 16 this is byte[16] of
                        // zeros.
                        _arg1var = new byte[_arg1];
                    }
                    // The implementation reports its result through the int and fills the buffer
                    // in place.
                    int _result = this.open(_arg0, _arg1var);
                    // The empty exception header must come first, because the Proxy calls
                    // readException before reading the int.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // The same array object is sent back, so its length is exactly the one the
                    // caller sent, which the Proxy's readByteArray relies on.
                    reply.writeByteArray(_arg1var);
                    return true;
                }
                // Handles close with the same token check, input array, output-length allocation
                // and three-part reply as open.
                case TRANSACTION_close: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg1var;
                    if (_arg1 < 0) {
                        _arg1var = null;
                    } else {
                        _arg1var = new byte[_arg1];
                    }
                    // Whatever close wrote into the allocated buffer is returned to the caller
                    // below.
                    int _result = this.close(_arg0, _arg1var);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg1var);
                    return true;
                }
                // Handles powerOn; a request without a matching token is rejected by
                // enforceInterface before the method runs.
                case TRANSACTION_powerOn: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg1var;
                    if (_arg1 < 0) {
                        _arg1var = null;
                    } else {
                        _arg1var = new byte[_arg1];
                    }
                    // The output buffer given to powerOn has the length the caller chose, or is
                    // null if the caller sent none.
                    int _result = this.powerOn(_arg0, _arg1var);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg1var);
                    return true;
                }
                // Handles powerOff, unpacked exactly like the cases above.
                case TRANSACTION_powerOff: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg1var;
                    if (_arg1 < 0) {
                        _arg1var = null;
                    } else {
                        _arg1var = new byte[_arg1];
                    }
                    // The int from powerOff travels back ahead of the buffer, matching the Proxy's
                    // read order.
                    int _result = this.powerOff(_arg0, _arg1var);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg1var);
                    return true;
                }
                // Handles isCardPresent; its answer is carried in the returned int and in the
                // buffer, the same as for every other operation.
                case TRANSACTION_isCardPresent: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg1var;
                    if (_arg1 < 0) {
                        _arg1var = null;
                    } else {
                        _arg1var = new byte[_arg1];
                    }
                    // Any bytes isCardPresent places in the zeroed buffer replace the contents of
                    // the caller's array on return.
                    int _result = this.isCardPresent(_arg0, _arg1var);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg1var);
                    return true;
                }
                // Handles readMM; what the method writes into the buffer is what the caller
                // receives.
                case TRANSACTION_readMM: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg1var;
                    if (_arg1 < 0) {
                        _arg1var = null;
                    } else {
                        _arg1var = new byte[_arg1];
                    }
                    // A zero output length gives readMM an empty array, not null.
                    int _result = this.readMM(_arg0, _arg1var);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg1var);
                    return true;
                }
                // Handles readPM, identical in wire layout to readMM.
                case TRANSACTION_readPM: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg1var;
                    if (_arg1 < 0) {
                        _arg1var = null;
                    } else {
                        _arg1var = new byte[_arg1];
                    }
                    // The buffer passed to readPM starts as zeros, never as the caller's data.
                    int _result = this.readPM(_arg0, _arg1var);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg1var);
                    return true;
                }
                // Handles readSM with the same layout.
                case TRANSACTION_readSM: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg1var;
                    if (_arg1 < 0) {
                        _arg1var = null;
                    } else {
                        _arg1var = new byte[_arg1];
                    }
                    // The result of readSM and its buffer are written in the fixed reply order
                    // below.
                    int _result = this.readSM(_arg0, _arg1var);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg1var);
                    return true;
                }
                // Handles writeMM; data to be written can travel only in the input array, because
                // the output array's contents are never sent.
                case TRANSACTION_writeMM: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg1var;
                    if (_arg1 < 0) {
                        _arg1var = null;
                    } else {
                        _arg1var = new byte[_arg1];
                    }
                    // writeMM still receives an output buffer of the caller's size and may fill
                    // it.
                    int _result = this.writeMM(_arg0, _arg1var);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg1var);
                    return true;
                }
                // Handles writePM with the same layout as writeMM.
                case TRANSACTION_writePM: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg1var;
                    if (_arg1 < 0) {
                        _arg1var = null;
                    } else {
                        _arg1var = new byte[_arg1];
                    }
                    // The caller's input bytes reach writePM after the token check.
                    int _result = this.writePM(_arg0, _arg1var);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg1var);
                    return true;
                }
                // Handles writeSM with the same layout.
                case TRANSACTION_writeSM: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg1var;
                    if (_arg1 < 0) {
                        _arg1var = null;
                    } else {
                        _arg1var = new byte[_arg1];
                    }
                    // The int from writeSM is returned to the caller ahead of the buffer.
                    int _result = this.writeSM(_arg0, _arg1var);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg1var);
                    return true;
                }
                // Handles auth; any bytes it needs must be in the input array.
                case TRANSACTION_auth: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg1var;
                    if (_arg1 < 0) {
                        _arg1var = null;
                    } else {
                        _arg1var = new byte[_arg1];
                    }
                    // Whatever auth puts into the buffer is copied back into the caller's array.
                    int _result = this.auth(_arg0, _arg1var);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg1var);
                    return true;
                }
            }
            // Codes not listed here go to Binder.onTransact. When it returns false, the caller's
            // transact also returns false, and that is the condition the Proxy checks before using
            // its fallback.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements com.dorvafen.yapi.card.industry.SL4442Card {
            /**
             * One fallback shared by every Proxy in the process; setDefaultImpl writes it and
             * getDefaultImpl reads it.
             */
            public static com.dorvafen.yapi.card.industry.SL4442Card sDefaultImpl;
            /**
             * The remote binder every transaction is sent through; it is also what asBinder hands
             * out.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            /**
             * Gives the same token that every request carries.
             */
            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Sends open; the other eleven methods below follow the same steps and differ only in
             * the transaction code and fallback method.
             */
            @Override
            public int open(byte[] input, byte[] output) throws android.os.RemoteException {
                // Both parcels come from the platform pool and are returned in the finally block.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    // The token must be written first, because the Stub's enforceInterface reads
                    // it before anything else.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null input is written as length -1 and reaches the service as null.
                    _data.writeByteArray(input);
                    // Only the size of output is sent, as a request for a buffer of that length; a
                    // null output is sent as -1, which the Stub turns back into null.
                    if (output == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(output.length);
                    }
                    // Flag 0 makes a two-way call that blocks until the service replies.
                    boolean _status = mRemote.transact(com.dorvafen.yapi.card.industry.SL4442Card.Stub.TRANSACTION_open, _data, _reply, 0);
                    // A false status means the remote did not handle the code. With a registered
                    // fallback, that object answers using the caller's own arrays. Without one,
                    // execution continues to read the reply.
                    if (!_status && com.dorvafen.yapi.card.industry.SL4442Card.Stub.getDefaultImpl() != null) {
                        return com.dorvafen.yapi.card.industry.SL4442Card.Stub.getDefaultImpl().open(input, output);
                    }
                    // Rethrows on this side any exception the service wrote into the reply header.
                    _reply.readException();
                    _result = _reply.readInt();
                    // Copies the returned bytes into the caller's array; for a non-null array the
                    // lengths agree because the Stub returns a buffer of exactly the length sent
                    // above.
                    _reply.readByteArray(output);
                } finally {
                    // Recycling in finally returns both parcels to the pool on normal return, on
                    // the fallback return and when an exception is thrown.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends close with TRANSACTION_close; its fallback is the default implementation's
             * close.
             */
            @Override
            public int close(byte[] input, byte[] output) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(input);
                    if (output == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(output.length);
                    }
                    boolean _status = mRemote.transact(com.dorvafen.yapi.card.industry.SL4442Card.Stub.TRANSACTION_close, _data, _reply, 0);
                    if (!_status && com.dorvafen.yapi.card.industry.SL4442Card.Stub.getDefaultImpl() != null) {
                        return com.dorvafen.yapi.card.industry.SL4442Card.Stub.getDefaultImpl().close(input, output);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    // The caller's output array is overwritten with the service's bytes only after
                    // a normal reply.
                    _reply.readByteArray(output);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends powerOn using the same request layout.
             */
            @Override
            public int powerOn(byte[] input, byte[] output) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(input);
                    if (output == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(output.length);
                    }
                    // Blocks until the service finishes powerOn.
                    boolean _status = mRemote.transact(com.dorvafen.yapi.card.industry.SL4442Card.Stub.TRANSACTION_powerOn, _data, _reply, 0);
                    if (!_status && com.dorvafen.yapi.card.industry.SL4442Card.Stub.getDefaultImpl() != null) {
                        return com.dorvafen.yapi.card.industry.SL4442Card.Stub.getDefaultImpl().powerOn(input, output);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    _reply.readByteArray(output);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends powerOff using the same request layout.
             */
            @Override
            public int powerOff(byte[] input, byte[] output) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(input);
                    if (output == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(output.length);
                    }
                    boolean _status = mRemote.transact(com.dorvafen.yapi.card.industry.SL4442Card.Stub.TRANSACTION_powerOff, _data, _reply, 0);
                    if (!_status && com.dorvafen.yapi.card.industry.SL4442Card.Stub.getDefaultImpl() != null) {
                        return com.dorvafen.yapi.card.industry.SL4442Card.Stub.getDefaultImpl().powerOff(input, output);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    // The reply must be read in this order (header, int, array) to match the
                    // Stub's writes.
                    _reply.readByteArray(output);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends isCardPresent; callers read the answer from the returned int and from output.
             */
            @Override
            public int isCardPresent(byte[] input, byte[] output) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(input);
                    if (output == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(output.length);
                    }
                    // A false status here routes to the fallback's isCardPresent instead of the
                    // remote answer.
                    boolean _status = mRemote.transact(com.dorvafen.yapi.card.industry.SL4442Card.Stub.TRANSACTION_isCardPresent, _data, _reply, 0);
                    if (!_status && com.dorvafen.yapi.card.industry.SL4442Card.Stub.getDefaultImpl() != null) {
                        return com.dorvafen.yapi.card.industry.SL4442Card.Stub.getDefaultImpl().isCardPresent(input, output);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    _reply.readByteArray(output);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends readMM; the caller sizes output to receive the data.
             */
            @Override
            public int readMM(byte[] input, byte[] output) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(input);
                    if (output == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(output.length);
                    }
                    // Uses code FIRST_CALL_TRANSACTION + 5, which the Stub maps back to readMM.
                    boolean _status = mRemote.transact(com.dorvafen.yapi.card.industry.SL4442Card.Stub.TRANSACTION_readMM, _data, _reply, 0);
                    if (!_status && com.dorvafen.yapi.card.industry.SL4442Card.Stub.getDefaultImpl() != null) {
                        return com.dorvafen.yapi.card.industry.SL4442Card.Stub.getDefaultImpl().readMM(input, output);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    _reply.readByteArray(output);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends readPM; output is filled the same way as for readMM.
             */
            @Override
            public int readPM(byte[] input, byte[] output) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(input);
                    if (output == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(output.length);
                    }
                    boolean _status = mRemote.transact(com.dorvafen.yapi.card.industry.SL4442Card.Stub.TRANSACTION_readPM, _data, _reply, 0);
                    if (!_status && com.dorvafen.yapi.card.industry.SL4442Card.Stub.getDefaultImpl() != null) {
                        return com.dorvafen.yapi.card.industry.SL4442Card.Stub.getDefaultImpl().readPM(input, output);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    // Bytes returned by the service replace the caller's output contents.
                    _reply.readByteArray(output);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends readSM with the same layout.
             */
            @Override
            public int readSM(byte[] input, byte[] output) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(input);
                    if (output == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(output.length);
                    }
                    boolean _status = mRemote.transact(com.dorvafen.yapi.card.industry.SL4442Card.Stub.TRANSACTION_readSM, _data, _reply, 0);
                    if (!_status && com.dorvafen.yapi.card.industry.SL4442Card.Stub.getDefaultImpl() != null) {
                        return com.dorvafen.yapi.card.industry.SL4442Card.Stub.getDefaultImpl().readSM(input, output);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    // The caller's array is updated in place rather than a new one being returned.
                    _reply.readByteArray(output);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends writeMM; the bytes to write go in input, since output's contents never leave
             * this process.
             */
            @Override
            public int writeMM(byte[] input, byte[] output) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(input);
                    if (output == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(output.length);
                    }
                    // The service receives the input bytes and a zeroed buffer of output's length.
                    boolean _status = mRemote.transact(com.dorvafen.yapi.card.industry.SL4442Card.Stub.TRANSACTION_writeMM, _data, _reply, 0);
                    if (!_status && com.dorvafen.yapi.card.industry.SL4442Card.Stub.getDefaultImpl() != null) {
                        return com.dorvafen.yapi.card.industry.SL4442Card.Stub.getDefaultImpl().writeMM(input, output);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    _reply.readByteArray(output);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends writePM with the same layout as writeMM.
             */
            @Override
            public int writePM(byte[] input, byte[] output) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(input);
                    if (output == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(output.length);
                    }
                    boolean _status = mRemote.transact(com.dorvafen.yapi.card.industry.SL4442Card.Stub.TRANSACTION_writePM, _data, _reply, 0);
                    if (!_status && com.dorvafen.yapi.card.industry.SL4442Card.Stub.getDefaultImpl() != null) {
                        return com.dorvafen.yapi.card.industry.SL4442Card.Stub.getDefaultImpl().writePM(input, output);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    // Any bytes the service put in its buffer overwrite output here.
                    _reply.readByteArray(output);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends writeSM with the same layout.
             */
            @Override
            public int writeSM(byte[] input, byte[] output) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(input);
                    if (output == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(output.length);
                    }
                    boolean _status = mRemote.transact(com.dorvafen.yapi.card.industry.SL4442Card.Stub.TRANSACTION_writeSM, _data, _reply, 0);
                    if (!_status && com.dorvafen.yapi.card.industry.SL4442Card.Stub.getDefaultImpl() != null) {
                        return com.dorvafen.yapi.card.industry.SL4442Card.Stub.getDefaultImpl().writeSM(input, output);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    // The reply array is copied into output after the result int is read.
                    _reply.readByteArray(output);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends auth; its input bytes travel with the request exactly as for the other
             * methods.
             */
            @Override
            public int auth(byte[] input, byte[] output) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(input);
                    if (output == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(output.length);
                    }
                    // Uses the last code, FIRST_CALL_TRANSACTION + 11.
                    boolean _status = mRemote.transact(com.dorvafen.yapi.card.industry.SL4442Card.Stub.TRANSACTION_auth, _data, _reply, 0);
                    if (!_status && com.dorvafen.yapi.card.industry.SL4442Card.Stub.getDefaultImpl() != null) {
                        return com.dorvafen.yapi.card.industry.SL4442Card.Stub.getDefaultImpl().auth(input, output);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    _reply.readByteArray(output);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Only the first non-null implementation is kept. A second call, or a call with null,
         * changes nothing and returns false, so the fallback cannot be replaced once set.
         */
        public static boolean setDefaultImpl(com.dorvafen.yapi.card.industry.SL4442Card impl) {
            if (com.dorvafen.yapi.card.industry.SL4442Card.Stub.Proxy.sDefaultImpl == null && impl != null) {
                com.dorvafen.yapi.card.industry.SL4442Card.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns null until setDefaultImpl succeeds, and the Proxy then skips the fallback.
         */
        public static com.dorvafen.yapi.card.industry.SL4442Card getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Codes are consecutive offsets from FIRST_CALL_TRANSACTION. Caller and service must use
         * the same numbering, so inserting a method in the middle shifts every later code.
         */
        static final int TRANSACTION_open = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_close = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_powerOn = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_powerOff = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_isCardPresent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_readMM = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_readPM = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_readSM = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_writeMM = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_writePM = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_writeSM = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        /**
         * Highest code in use; an added method would take the next offset.
         */
        static final int TRANSACTION_auth = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    }

    /**
     * Every method sends input to the service as is, treats output only as a buffer whose length
     * the caller chooses and whose contents the service overwrites, and returns the service's int;
     * remote failures surface as RemoteException.
     */
    public int open(byte[] input, byte[] output) throws android.os.RemoteException;

    /**
     * Behaves like open across the binder; only the transaction code differs.
     */
    public int close(byte[] input, byte[] output) throws android.os.RemoteException;

    /**
     * Declared in the same order as the transaction codes, which keeps each method next to its
     * offset.
     */
    public int powerOn(byte[] input, byte[] output) throws android.os.RemoteException;

    public int powerOff(byte[] input, byte[] output) throws android.os.RemoteException;

    /**
     * The result reaches the caller through the int and the output buffer, like every other method
     * here.
     */
    public int isCardPresent(byte[] input, byte[] output) throws android.os.RemoteException;

    /**
     * For the read methods the caller must pass an output array sized for the bytes it expects
     * back.
     */
    public int readMM(byte[] input, byte[] output) throws android.os.RemoteException;

    public int readPM(byte[] input, byte[] output) throws android.os.RemoteException;

    public int readSM(byte[] input, byte[] output) throws android.os.RemoteException;

    /**
     * For the write methods the data goes in input; output may still be filled by the service.
     */
    public int writeMM(byte[] input, byte[] output) throws android.os.RemoteException;

    public int writePM(byte[] input, byte[] output) throws android.os.RemoteException;

    public int writeSM(byte[] input, byte[] output) throws android.os.RemoteException;

    /**
     * Same signature and wire layout as the other eleven methods, with the code at offset 11.
     */
    public int auth(byte[] input, byte[] output) throws android.os.RemoteException;
}
