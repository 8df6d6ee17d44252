/*
 * Carries card calls across a Binder boundary. A caller gets an ICpuCard from Stub.asInterface,
 * which returns the service object itself when it lives in the same process and otherwise wraps
 * the binder in Proxy. Proxy writes each call's arguments into a Parcel under a transaction code.
 * Stub.onTransact on the service side reads them back in the same order, invokes the abstract
 * method, and writes the status, the result and any filled buffer into the reply, so both sides
 * must agree on codes and field order. When the remote does not handle a code, Proxy falls back to
 * a process-wide default implementation if one was registered.
 */
package com.dorvafen.yapi.card.cpu;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICpuCard extends IInterface {

    abstract class Stub extends Binder implements ICpuCard {
        /**
         * Interface token that every Proxy call writes first and enforceInterface checks; both
         * ends must use the same string or the call fails.
         */
        private static final String DESCRIPTOR = "com.dorvafen.yapi.card.cpu.ICpuCard";
        /**
         * Proxy passes these numbers to transact as literals, so changing a constant here alone
         * does not change what Proxy sends.
         */
        static final int TRANSACTION_exchangeAPDUCmd = 3;
        static final int TRANSACTION_exchangeCmd = 4;
        static final int TRANSACTION_isExist = 5;
        static final int TRANSACTION_setPowerOff = 2;
        static final int TRANSACTION_setPowerOn = 1;

        /**
         * Dispatches through nested checks: code 1 falls through to the bottom block (setPowerOn),
         * 2 to setPowerOff, and 3 to exchangeAPDUCmd, while 4, 5 and the descriptor query are
         * answered inline; other codes go to Binder's default handling, which reports unknown
         * codes as unhandled.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            APDUCmd cmd = null;
            byte[] buffer = null;
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code == 4) {
                            data.enforceInterface(DESCRIPTOR);
                            // The response array arrives with the caller's length and contents, so
                            // the implementation fills a same-sized copy, which is sent back after
                            // the result.
                            byte[] response = data.createByteArray();
                            // Java evaluates arguments left to right, so the command array is read
                            // before option, matching the order in which Proxy wrote them.
                            int result = exchangeCmd(response, data.createByteArray(), data.readInt());
                            reply.writeNoException();
                            reply.writeInt(result);
                            reply.writeByteArray(response);
                            return true;
                        } else if (code == 5) {
                            data.enforceInterface(DESCRIPTOR);
                            boolean exist = isExist();
                            reply.writeNoException();
                            // The boolean crosses as an int, 1 for true and 0 for false; Proxy
                            // treats any nonzero value as true.
                            reply.writeInt(exist ? 1 : 0);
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
                    // A leading 0 means the caller passed null, so cmd stays null and a 0 flag is
                    // written back; otherwise the command is rebuilt and, after the call, written
                    // back so the caller sees changes made by the implementation.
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
                setPowerOff();
                reply.writeNoException();
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            // Only the buffer's length is sent, not its contents. A length of 32, for example,
            // gives the implementation a zero-filled 32-byte array to fill, which is then returned
            // in the reply; -1 or any other negative length leaves buffer null.
            int length = data.readInt();
            if (length >= 0) {
                buffer = new byte[length];
            }
            int result = setPowerOn(buffer);
            reply.writeNoException();
            reply.writeInt(result);
            reply.writeByteArray(buffer);
            return true;
        }

        public Stub() {
            // Registers this object under DESCRIPTOR so that asInterface in the same process finds
            // it through queryLocalInterface and calls it directly, with no parceling.
            attachInterface(this, DESCRIPTOR);
        }

        public static ICpuCard asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof ICpuCard)) {
                return new Proxy(binder);
            }
            return (ICpuCard) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ICpuCard {
            /**
             * Shared by every Proxy of this interface; it is set through setDefaultImpl and used
             * only when transact reports a code as unhandled.
             */
            public static ICpuCard sDefaultImpl;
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

            public int setPowerOn(byte[] buffer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (buffer == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(buffer.length);
                    }
                    // transact returns false when the remote did not handle the code; only in that
                    // case, and only when a default is registered, is the call delegated locally.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        int result = reply.readInt();
                        // Copies the returned bytes into the caller's own array, so the result
                        // arrives in place rather than as a new array.
                        reply.readByteArray(buffer);
                        return result;
                    }
                    int powerOn = Stub.getDefaultImpl().setPowerOn(buffer);
                    return powerOn;
                } finally {
                    // Recycled in finally so both parcels go back to the pool even when
                    // readException rethrows an exception from the service side.
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setPowerOff() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setPowerOff();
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
                    if (cmd != null) {
                        data.writeInt(1);
                        cmd.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        int result = reply.readInt();
                        // A nonzero flag means the service sent the command back; its fields are
                        // read into the caller's existing cmd object.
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
                    // of the same size; command travels one way only.
                    data.writeByteArray(response);
                    data.writeByteArray(command);
                    data.writeInt(option);
                    if (this.mRemote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        int result = reply.readInt();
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
        }

        /**
         * Accepts only the first non-null implementation; a later call, or a call with null,
         * returns false and leaves the current default in place.
         */
        public static boolean setDefaultImpl(ICpuCard impl) {
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        public static ICpuCard getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Every call returns 0 or false, setPowerOff does nothing and asBinder is null, so it can be
     * registered with setDefaultImpl without a remote service.
     */
    class Default implements ICpuCard {
        public IBinder asBinder() {
            return null;
        }

        public int exchangeAPDUCmd(APDUCmd cmd) throws RemoteException {
            return 0;
        }

        public int exchangeCmd(byte[] response, byte[] command, int option) throws RemoteException {
            return 0;
        }

        public boolean isExist() throws RemoteException {
            return false;
        }

        public void setPowerOff() throws RemoteException {
        }

        public int setPowerOn(byte[] buffer) throws RemoteException {
            return 0;
        }
    }

    boolean isExist() throws RemoteException;

    int exchangeAPDUCmd(APDUCmd cmd) throws RemoteException;

    int exchangeCmd(byte[] response, byte[] command, int option) throws RemoteException;

    /**
     * Fills buffer in place; across processes only its length reaches the service, not its
     * contents.
     */
    int setPowerOn(byte[] buffer) throws RemoteException;

    void setPowerOff() throws RemoteException;
}
