/*
 * Carries contactless card calls across a Binder boundary: open and close, APDU and raw command
 * exchange, a presence check, and getUid and getAts, which fill caller buffers. Stub.asInterface
 * returns the local service object when it is in the same process and otherwise a Proxy around the
 * binder. Each Proxy method writes the interface token and its arguments under a numbered code.
 * Stub.onTransact reads them back in the same order, calls the implementation and replies with a
 * status, the int result and any in-out buffer. If the remote leaves a code unhandled, Proxy
 * delegates to the one registered default implementation, when there is one.
 */
package com.dorvafen.yapi.card.cpu;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICpuRFCard extends IInterface {

    abstract class Stub extends Binder implements ICpuRFCard {
        /**
         * Interface token that every Proxy call writes first and enforceInterface checks; a
         * mismatch makes the call fail on the service side.
         */
        private static final String DESCRIPTOR = "com.dorvafen.yapi.card.cpu.ICpuRFCard";
        /**
         * Proxy passes these codes to transact as literals, so changing a constant here does not
         * change what Proxy sends; both sides must keep the same numbering.
         */
        static final int TRANSACTION_close = 2;
        static final int TRANSACTION_exchangeAPDUCmd = 3;
        static final int TRANSACTION_exchangeCmd = 4;
        static final int TRANSACTION_getAts = 7;
        static final int TRANSACTION_getUid = 6;
        static final int TRANSACTION_isExist = 5;
        static final int TRANSACTION_open = 1;

        /**
         * Nested checks route code 1 to open at the bottom, 2 to close, and 3 to exchangeAPDUCmd,
         * while 4 to 7 and the descriptor query are answered inline; any other code goes to
         * Binder's default handling, which reports it as unhandled to Proxy.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                APDUCmd cmd = null;
                if (code != 2) {
                    if (code != 3) {
                        if (code == 4) {
                            data.enforceInterface(DESCRIPTOR);
                            // The response array comes with the caller's length and contents; the
                            // implementation writes into this copy, which is sent back after the
                            // result.
                            byte[] response = data.createByteArray();
                            // Arguments are evaluated left to right, so the command array is read
                            // before option, in the order Proxy wrote them.
                            int result = exchangeCmd(response, data.createByteArray(), data.readInt());
                            reply.writeNoException();
                            reply.writeInt(result);
                            reply.writeByteArray(response);
                            return true;
                        } else if (code == 5) {
                            data.enforceInterface(DESCRIPTOR);
                            boolean exist = isExist();
                            reply.writeNoException();
                            // The boolean crosses as an int, 1 or 0; Proxy treats any nonzero
                            // value as true.
                            reply.writeInt(exist ? 1 : 0);
                            return true;
                        } else if (code == 6) {
                            data.enforceInterface(DESCRIPTOR);
                            // The caller's array arrives whole. For example, a 10-byte buffer
                            // gives the implementation a 10-byte copy to write the UID into, and
                            // that copy goes back after the int result so Proxy can copy it into
                            // the caller's array.
                            byte[] uidBuffer = data.createByteArray();
                            int result = getUid(uidBuffer);
                            reply.writeNoException();
                            reply.writeInt(result);
                            reply.writeByteArray(uidBuffer);
                            return true;
                        } else if (code == 7) {
                            data.enforceInterface(DESCRIPTOR);
                            // Same in-out pattern as getUid: the result is written first, then the
                            // filled copy, and Proxy reads them in that order.
                            byte[] atsBuffer = data.createByteArray();
                            int result = getAts(atsBuffer);
                            reply.writeNoException();
                            reply.writeInt(result);
                            reply.writeByteArray(atsBuffer);
                            return true;
                        } else if (code != 1598968902) {
                            return super.onTransact(code, data, reply, flags);
                        } else {
                            // INTERFACE_TRANSACTION: answer with the descriptor
                            reply.writeString(DESCRIPTOR);
                            return true;
                        }
                    }
                    data.enforceInterface(DESCRIPTOR);
                    // A 0 flag means the caller passed null, so cmd stays null and a 0 flag is
                    // echoed back; otherwise the rebuilt command is written back after the call so
                    // changes made by the implementation reach the caller.
                    if (data.readInt() != 0) {
                        cmd = (APDUCmd) APDUCmd.CREATOR.createFromParcel(data);
                    }
                    int result = exchangeAPDUCmd(cmd);
                    reply.writeNoException();
                    reply.writeInt(result);
                    if (cmd != null) {
                        reply.writeInt(1);
                        cmd.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                data.enforceInterface(DESCRIPTOR);
                close();
                reply.writeNoException();
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            // open takes no arguments; only its int result crosses back, after the no-exception
            // status.
            int result = open();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        public Stub() {
            // Registers this object under DESCRIPTOR so that asInterface in the same process finds
            // it through queryLocalInterface and skips parceling.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when the binder is in this process and
         * implements ICpuRFCard, and a new Proxy otherwise.
         */
        public static ICpuRFCard asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof ICpuRFCard)) {
                return new Proxy(binder);
            }
            return (ICpuRFCard) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ICpuRFCard {
            /**
             * Shared by every Proxy of this interface; it is set once through setDefaultImpl and
             * consulted only when transact returns false.
             */
            public static ICpuRFCard sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public int open() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // transact returns false when the remote left the code unhandled; only then,
                    // and only when a default is registered, does the call go to the default
                    // instead of the reply.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // The status must be read before the result because the stub writes
                        // writeNoException first; readException rethrows an exception raised in
                        // the service.
                        return reply.readInt();
                    }
                    int open = Stub.getDefaultImpl().open();
                    return open;
                } finally {
                    reply.recycle();
                    // Recycled in finally so both parcels return to the pool even when the reply
                    // carries an exception.
                    data.recycle();
                }
            }

            public void close() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().close();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int exchangeAPDUCmd(APDUCmd cmd) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The 1 or 0 flag tells the stub whether a command object follows, so null
                    // survives the trip.
                    if (cmd != null) {
                        data.writeInt(1);
                        cmd.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        int result = reply.readInt();
                        // A nonzero flag means the service echoed the command back; its fields
                        // overwrite those of the caller's cmd object.
                        if (reply.readInt() != 0) {
                            cmd.readFromParcel(reply);
                        }
                        return result;
                    }
                    int exchangeAPDUCmd = Stub.getDefaultImpl().exchangeAPDUCmd(cmd);
                    return exchangeAPDUCmd;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int exchangeCmd(byte[] response, byte[] command, int option) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // response is sent with its contents and length so the service can fill a copy
                    // of the same size; command and option are input only.
                    data.writeByteArray(response);
                    data.writeByteArray(command);
                    data.writeInt(option);
                    if (this.mRemote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        int result = reply.readInt();
                        // Copies the returned bytes into the caller's response array, so the
                        // caller reads the answer from the array it passed.
                        reply.readByteArray(response);
                        return result;
                    }
                    option = Stub.getDefaultImpl().exchangeCmd(response, command, option);
                    return option;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean isExist() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean exist = false;
                    if (this.mRemote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            exist = true;
                        }
                        return exist;
                    }
                    boolean isExist = Stub.getDefaultImpl().isExist();
                    return isExist;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int getUid(byte[] uidBuffer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The caller's array is sent with its length, and the reply is copied back
                    // into the same array, so the caller chooses how many bytes the service can
                    // return.
                    data.writeByteArray(uidBuffer);
                    if (this.mRemote.transact(6, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        int result = reply.readInt();
                        reply.readByteArray(uidBuffer);
                        return result;
                    }
                    int uid = Stub.getDefaultImpl().getUid(uidBuffer);
                    return uid;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int getAts(byte[] atsBuffer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeByteArray(atsBuffer);
                    if (this.mRemote.transact(7, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        int result = reply.readInt();
                        // Fills the caller's atsBuffer in place from the reply, after the int
                        // result has been read.
                        reply.readByteArray(atsBuffer);
                        return result;
                    }
                    int ats = Stub.getDefaultImpl().getAts(atsBuffer);
                    return ats;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Accepts only the first non-null implementation; later calls and null return false and
         * leave the current default unchanged.
         */
        public static boolean setDefaultImpl(ICpuRFCard impl) {
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        public static ICpuRFCard getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Every method returns 0 or false, close does nothing and asBinder is null, so it can be
     * registered with setDefaultImpl without any remote service.
     */
    class Default implements ICpuRFCard {
        public IBinder asBinder() {
            return null;
        }

        public void close() throws RemoteException {
        }

        public int exchangeAPDUCmd(APDUCmd cmd) throws RemoteException {
            return 0;
        }

        public int exchangeCmd(byte[] response, byte[] command, int option) throws RemoteException {
            return 0;
        }

        public int getAts(byte[] atsBuffer) throws RemoteException {
            return 0;
        }

        public int getUid(byte[] uidBuffer) throws RemoteException {
            return 0;
        }

        public boolean isExist() throws RemoteException {
            return false;
        }

        public int open() throws RemoteException {
            return 0;
        }
    }

    void close() throws RemoteException;

    int exchangeAPDUCmd(APDUCmd cmd) throws RemoteException;

    int exchangeCmd(byte[] response, byte[] command, int option) throws RemoteException;

    int getAts(byte[] atsBuffer) throws RemoteException;

    /**
     * Writes into uidBuffer in place and returns an int; across processes the buffer's contents
     * and length travel both ways.
     */
    int getUid(byte[] uidBuffer) throws RemoteException;

    boolean isExist() throws RemoteException;

    int open() throws RemoteException;
}
