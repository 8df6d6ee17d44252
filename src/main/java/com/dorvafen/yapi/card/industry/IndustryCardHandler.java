/*
 * Defines a Binder IPC contract for driving a card reader: powering it on and off, exchanging
 * command buffers, setting RF and supply levels, and reading the card type. A caller turns an
 * IBinder into this interface with Stub.asInterface, which returns the local object when it lives
 * in the same process and otherwise wraps the binder in a Proxy. Proxy writes each call's
 * arguments into a Parcel under a numbered transaction code, and Stub.onTransact on the receiving
 * side reads them in the same order, calls the implementation and writes the result and any
 * returned buffers back. When a transaction returns false and a process-wide default
 * implementation has been registered, Proxy hands the call to that default instead.
 */
package com.dorvafen.yapi.card.industry;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IndustryCardHandler extends IInterface {

    /**
     * atr is an output buffer: only its length crosses to the service, which fills a fresh array
     * of that length, and Proxy copies the reply bytes back into the caller's array.
     */
    boolean setPowerOn(byte[] atr) throws RemoteException;

    void setPowerOff() throws RemoteException;

    /**
     * apduCmd goes to the service, and when it is non-null the state the service writes back is
     * loaded into the same object before the int result is returned.
     */
    int exchangeIndustryCardCmd(IndustryCardCmd apduCmd) throws RemoteException;

    /**
     * pCs is in-out: its bytes go to the service and the returned bytes are copied back into the
     * same array, while dtCmd and dtSize are input only.
     */
    int exchangeCmd(byte[] pCs, byte[] dtCmd, int dtSize) throws RemoteException;

    /**
     * Same exchange as exchangeCmd, with timeout sent as one more int after dtSize.
     */
    int exchangeCmdTimeOut(byte[] pCs, byte[] dtCmd, int dtSize, int timeout) throws RemoteException;

    void setRFLevel(int MIFARE_106, int MIFARE_212, int MIFARE_424, int FELICA_212, int FELICA_424) throws RemoteException;

    void setPower(int VCCLevel) throws RemoteException;

    String getCardType() throws RemoteException;

    /**
     * Service-side base class: a subclass supplies the eight operations, and the Binder it extends
     * delivers incoming transactions to onTransact.
     */
    abstract class Stub extends Binder implements IndustryCardHandler {
        private static final String DESCRIPTOR = "com.dorvafen.yapi.card.industry.IndustryCardHandler";
        /**
         * Proxy passes these codes to transact as the literals 1 to 8, so a change here must be
         * made in Proxy too or calls reach the wrong case.
         */
        static final int TRANSACTION_setPowerOn = 1;
        static final int TRANSACTION_setPowerOff = 2;
        static final int TRANSACTION_exchangeIndustryCardCmd = 3;
        static final int TRANSACTION_exchangeCmd = 4;
        static final int TRANSACTION_exchangeCmdTimeOut = 5;
        static final int TRANSACTION_setRFLevel = 6;
        static final int TRANSACTION_setPower = 7;
        static final int TRANSACTION_getCardType = 8;

        public Stub() {
            // attachInterface registers this object under the descriptor so that
            // queryLocalInterface in asInterface finds it within the same process and no parceling
            // takes place.
            this.attachInterface(this, "com.dorvafen.yapi.card.industry.IndustryCardHandler");
        }

        /**
         * Returns null for a null binder, the local object when queryLocalInterface matches, and
         * otherwise a new Proxy, so each call with a remote binder creates a separate Proxy.
         */
        public static IndustryCardHandler asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.dorvafen.yapi.card.industry.IndustryCardHandler");
                return (IndustryCardHandler) (iin != null && iin instanceof IndustryCardHandler ? (IndustryCardHandler) iin : new Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION: answer with the interface descriptor
                case 1598968902:
                    reply.writeString("com.dorvafen.yapi.card.industry.IndustryCardHandler");
                    return true;
                case TRANSACTION_setPowerOn:
                    // enforceInterface checks the token Proxy wrote with writeInterfaceToken;
                    // every case does this before reading any argument.
                    data.enforceInterface("com.dorvafen.yapi.card.industry.IndustryCardHandler");
                    // Only the length arrives: -1, sent for a null atr, leaves _arg0 null, and any
                    // other length allocates a zeroed array for the implementation to fill, so a
                    // length of 32 yields 32 zero bytes.
                    int _arg0_len = data.readInt();
                    byte[] _arg0 = null;
                    if (_arg0_len >= 0) {
                        _arg0 = new byte[_arg0_len];
                    }

                    boolean _result1 = this.setPowerOn(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result1 ? 1 : 0);
                    // The filled buffer follows the boolean, the same order in which Proxy calls
                    // readInt and then readByteArray.
                    reply.writeByteArray(_arg0);
                    return true;
                case TRANSACTION_setPowerOff:
                    data.enforceInterface("com.dorvafen.yapi.card.industry.IndustryCardHandler");
                    this.setPowerOff();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_exchangeIndustryCardCmd:
                    data.enforceInterface("com.dorvafen.yapi.card.industry.IndustryCardHandler");
                    IndustryCardCmd _arg0_ = null;
                    // A leading int flags presence: 0 means null, and any other value means an
                    // IndustryCardCmd follows in the parcel.
                    if (data.readInt() != 0) {
                        _arg0_ = IndustryCardCmd.CREATOR.createFromParcel(data);
                    }

                    int _result = this.exchangeIndustryCardCmd(_arg0_);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // The command is written back after the result, behind the same presence flag,
                    // so the caller's object can take on changes the implementation made; flag 1
                    // is Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
                    if (_arg0_ != null) {
                        reply.writeInt(1);
                        _arg0_.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case TRANSACTION_exchangeCmd:
                    data.enforceInterface("com.dorvafen.yapi.card.industry.IndustryCardHandler");
                    // Arguments are read in the order Proxy wrote them; createByteArray yields
                    // null when the length written was -1.
                    byte[] _arg0_1 = data.createByteArray();
                    byte[] _arg1 = data.createByteArray();
                    int _arg2 = data.readInt();
                    int _result_ = this.exchangeCmd(_arg0_1, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result_);
                    // Only pCs goes back to the caller; dtCmd is not returned.
                    reply.writeByteArray(_arg0_1);
                    return true;
                case TRANSACTION_exchangeCmdTimeOut:
                    data.enforceInterface("com.dorvafen.yapi.card.industry.IndustryCardHandler");
                    byte[] _arg0_2 = data.createByteArray();
                    byte[] _arg1_1 = data.createByteArray();
                    int _arg2_1 = data.readInt();
                    int _arg3 = data.readInt();
                    int _result_1 = this.exchangeCmdTimeOut(_arg0_2, _arg1_1, _arg2_1, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result_1);
                    reply.writeByteArray(_arg0_2);
                    return true;
                case TRANSACTION_setRFLevel:
                    data.enforceInterface("com.dorvafen.yapi.card.industry.IndustryCardHandler");
                    // The five levels are read in the order Proxy writes them, which matches the
                    // parameter order of setRFLevel.
                    int _arg0_3 = data.readInt();
                    int _arg1_2 = data.readInt();
                    int _arg2_2 = data.readInt();
                    int _arg3_1 = data.readInt();
                    int _arg4 = data.readInt();
                    this.setRFLevel(_arg0_3, _arg1_2, _arg2_2, _arg3_1, _arg4);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setPower:
                    data.enforceInterface("com.dorvafen.yapi.card.industry.IndustryCardHandler");
                    int _arg0_4 = data.readInt();
                    this.setPower(_arg0_4);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getCardType:
                    data.enforceInterface("com.dorvafen.yapi.card.industry.IndustryCardHandler");
                    String _result_2 = this.getCardType();
                    reply.writeNoException();
                    reply.writeString(_result_2);
                    return true;
            }
            // Codes not handled above go to Binder.onTransact, which answers false for codes it
            // does not know; Proxy takes false as its cue to try the default implementation.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Keeps only the first non-null registration: a null impl, or any call after one has been
         * stored, returns false and leaves the stored value unchanged.
         */
        public static boolean setDefaultImpl(IndustryCardHandler impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IndustryCardHandler getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * Client-side implementation that marshals each call over mRemote; every method obtains
         * two parcels and recycles both in finally, including on the fallback and exception paths.
         */
        private static class Proxy implements IndustryCardHandler {
            private IBinder mRemote;
            /**
             * Fallback shared by every Proxy instance, set through Stub.setDefaultImpl and used
             * only when transact returns false.
             */
            public static IndustryCardHandler sDefaultImpl;

            Proxy(IBinder obj) {
                this.mRemote = obj;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.dorvafen.yapi.card.industry.IndustryCardHandler";
            }

            public boolean setPowerOn(byte[] atr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.card.industry.IndustryCardHandler");
                    // -1 tells the service to pass null; any other value is the size of the buffer
                    // the service allocates.
                    if (atr == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(atr.length);
                    }

                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    // On an unhandled transaction the same call is repeated on the default
                    // implementation with the original arguments, and nothing is read from the
                    // reply.
                    if (!_status && IndustryCardHandler.Stub.getDefaultImpl() != null) {
                        _result = IndustryCardHandler.Stub.getDefaultImpl().setPowerOn(atr);
                        return _result;
                    }

                    // readException rethrows an exception the service reported; otherwise the
                    // reply is read in the order onTransact wrote it.
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                    // Parcel.readByteArray copies into atr and throws if the returned length
                    // differs from atr's length.
                    _reply.readByteArray(atr);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public void setPowerOff() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.card.industry.IndustryCardHandler");
                    boolean _status = this.mRemote.transact(2, _data, _reply, 0);
                    if (!_status && IndustryCardHandler.Stub.getDefaultImpl() != null) {
                        IndustryCardHandler.Stub.getDefaultImpl().setPowerOff();
                        return;
                    }

                    // Nothing is returned, but readException still runs so an error on the service
                    // side reaches the caller.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public int exchangeIndustryCardCmd(IndustryCardCmd apduCmd) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.card.industry.IndustryCardHandler");
                    // Presence flag read by the stub: 1 followed by the command, or 0 alone for
                    // null.
                    if (apduCmd != null) {
                        _data.writeInt(1);
                        apduCmd.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    boolean _status = this.mRemote.transact(3, _data, _reply, 0);
                    if (!_status && IndustryCardHandler.Stub.getDefaultImpl() != null) {
                        _result = IndustryCardHandler.Stub.getDefaultImpl().exchangeIndustryCardCmd(apduCmd);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                    // The stub writes a nonzero flag only when it received a command, which
                    // happens only when apduCmd is non-null, so the object read into here exists.
                    if (_reply.readInt() != 0) {
                        apduCmd.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int exchangeCmd(byte[] pCs, byte[] dtCmd, int dtSize) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.card.industry.IndustryCardHandler");
                    _data.writeByteArray(pCs);
                    _data.writeByteArray(dtCmd);
                    _data.writeInt(dtSize);
                    boolean _status = this.mRemote.transact(4, _data, _reply, 0);
                    if (!_status && IndustryCardHandler.Stub.getDefaultImpl() != null) {
                        _result = IndustryCardHandler.Stub.getDefaultImpl().exchangeCmd(pCs, dtCmd, dtSize);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                    // The service's returned bytes overwrite pCs in place; the returned length
                    // must equal pCs.length for Parcel.readByteArray to accept it.
                    _reply.readByteArray(pCs);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int exchangeCmdTimeOut(byte[] pCs, byte[] dtCmd, int dtSize, int timeout) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.card.industry.IndustryCardHandler");
                    _data.writeByteArray(pCs);
                    _data.writeByteArray(dtCmd);
                    _data.writeInt(dtSize);
                    // timeout is written after dtSize because the stub reads it fourth; swapping
                    // these writes would shift both values.
                    _data.writeInt(timeout);
                    boolean _status = this.mRemote.transact(5, _data, _reply, 0);
                    if (!_status && IndustryCardHandler.Stub.getDefaultImpl() != null) {
                        _result = IndustryCardHandler.Stub.getDefaultImpl().exchangeCmdTimeOut(pCs, dtCmd, dtSize, timeout);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                    // As in exchangeCmd, the returned bytes are copied into pCs in place and the
                    // int result is returned.
                    _reply.readByteArray(pCs);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public void setRFLevel(int mifare106, int mifare212, int mifare424, int felica212, int felica424) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.card.industry.IndustryCardHandler");
                    // Written in parameter order, which the stub reads back as five successive
                    // ints.
                    _data.writeInt(mifare106);
                    _data.writeInt(mifare212);
                    _data.writeInt(mifare424);
                    _data.writeInt(felica212);
                    _data.writeInt(felica424);
                    boolean _status = this.mRemote.transact(6, _data, _reply, 0);
                    if (!_status && IndustryCardHandler.Stub.getDefaultImpl() != null) {
                        IndustryCardHandler.Stub.getDefaultImpl().setRFLevel(mifare106, mifare212, mifare424, felica212, felica424);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void setPower(int VCCLevel) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.card.industry.IndustryCardHandler");
                    // A single int is the whole request; the reply carries only the exception
                    // status.
                    _data.writeInt(VCCLevel);
                    boolean _status = this.mRemote.transact(7, _data, _reply, 0);
                    if (!_status && IndustryCardHandler.Stub.getDefaultImpl() != null) {
                        IndustryCardHandler.Stub.getDefaultImpl().setPower(VCCLevel);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public String getCardType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.card.industry.IndustryCardHandler");
                    boolean _status = this.mRemote.transact(8, _data, _reply, 0);
                    if (!_status && IndustryCardHandler.Stub.getDefaultImpl() != null) {
                        _result = IndustryCardHandler.Stub.getDefaultImpl().getCardType();
                        return _result;
                    }

                    _reply.readException();
                    // The string is whatever the service wrote, so a null from the implementation
                    // reaches the caller as null.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }
    }

    /**
     * Implementation whose methods do nothing and return false, 0 or null; asBinder returns null,
     * so it has no binder to hand to other processes.
     */
    class Default implements IndustryCardHandler {
        public IBinder asBinder() {
            return null;
        }

        public boolean setPowerOn(byte[] atr) throws RemoteException {
            return false;
        }

        public void setPowerOff() throws RemoteException {
        }

        public int exchangeIndustryCardCmd(IndustryCardCmd apduCmd) throws RemoteException {
            return 0;
        }

        public int exchangeCmd(byte[] pCs, byte[] dtCmd, int dtSize) throws RemoteException {
            return 0;
        }

        public int exchangeCmdTimeOut(byte[] pCs, byte[] dtCmd, int dtSize, int timeout) throws RemoteException {
            return 0;
        }

        public void setRFLevel(int mifare106, int mifare212, int mifare424, int felica212, int felica424) throws RemoteException {
        }

        public void setPower(int VCCLevel) throws RemoteException {
        }

        public String getCardType() throws RemoteException {
            return null;
        }
    }
}
