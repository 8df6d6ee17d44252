/*
 * Defines a Binder interface for a PSAM card slot: selecting a slot, powering the card on and off,
 * setting a baud rate, and exchanging APDU or raw byte commands. Stub runs on the service side: it
 * unpacks each incoming Parcel by transaction code, calls the implementing method and writes the
 * result and any output buffers back. Proxy runs on the client side and mirrors each method. It
 * writes arguments in the exact order the matching Stub case reads them, then reads the reply in
 * the order Stub writes it. Output byte arrays and the APDUCmd travel both ways, so the caller's
 * objects are filled after a call returns. A single process-wide fallback set through
 * setDefaultImpl answers a Proxy call whose transaction is not handled remotely, and Default
 * returns zero or false for every call.
 */
package com.dorvafen.yapi.card.psam;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.dorvafen.yapi.card.cpu.APDUCmd;

public interface IPSAM extends IInterface
{
    int select(byte slotNo) throws RemoteException;

    boolean powerOn( byte[] atr ) throws RemoteException;

    void powerOff() throws RemoteException;

    int setBaud(int baudRate) throws RemoteException;

    int exchangeAPDUCmd( APDUCmd apduCmd ) throws RemoteException;

    int exchangeCmd(byte[] recvData, byte[] sendData, int sendLen) throws RemoteException;

    abstract class Stub extends Binder implements IPSAM
    {
        /**
         * Interface token that every Proxy call writes and every Stub case checks with
         * enforceInterface, so both sides must use the same string or the call is rejected.
         */
        private static final String DESCRIPTOR = "com.dorvafen.yapi.card.psam.IPSAM";
        /**
         * Transaction codes shared by Stub and Proxy; each number must match on both sides, and
         * codes not listed here fall to Binder's own handling.
         */
        static final int TRANSACTION_select = 1;
        static final int TRANSACTION_powerOn = 2;
        static final int TRANSACTION_powerOff = 3;
        static final int TRANSACTION_setBaud = 4;
        static final int TRANSACTION_exchangeAPDUCmd = 5;
        static final int TRANSACTION_exchangeCmd = 6;

        public Stub()
        {
            // Registers this object under DESCRIPTOR so queryLocalInterface in asInterface can
            // find it within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPSAM asInterface(IBinder obj)
        {
            if (obj == null)
                return null;

            // Within the same process the Binder is the Stub itself, so calls go straight to it
            // with no Parcel marshalling; otherwise a Proxy wraps the remote Binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof IPSAM))
                return (IPSAM) iin;

            return new IPSAM.Stub.Proxy(obj);
        }

        public IBinder asBinder()
        {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            int _result;

            switch (code) {
                // Lets a client ask which interface this Binder implements.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;

                case TRANSACTION_select:
                    data.enforceInterface(DESCRIPTOR);
                    byte slotNo = data.readByte();
                    _result = select(slotNo);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;

                case TRANSACTION_powerOn:
                    data.enforceInterface(DESCRIPTOR);

                    // Only the length of the client's ATR buffer is sent, not its contents, and -1
                    // means the client passed null. For example, a 33-byte buffer arrives as 33,
                    // powerOn fills a fresh new byte[33], and that array is written back to be
                    // copied into the caller's buffer.
                    int len = data.readInt();
                    byte[] atr = null;
                    if( len >= 0 )
                    {
                        atr = new byte[len];
                    }

                    // The boolean travels as an int, 1 or 0, which Proxy turns back into a boolean
                    // by testing for nonzero.
                    if(powerOn( atr ))
                    {
                        _result = 1;
                    }
                    else
                    {
                        _result = 0;
                    }

                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(atr);
                    return true;

                case TRANSACTION_powerOff:
                    data.enforceInterface(DESCRIPTOR);
                    powerOff();
                    reply.writeNoException();
                    return true;

                case TRANSACTION_setBaud:
                    data.enforceInterface(DESCRIPTOR);
                    int baudRate = data.readInt();
                    _result = setBaud( baudRate );
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;

                case TRANSACTION_exchangeAPDUCmd:
                    data.enforceInterface(DESCRIPTOR);
                    APDUCmd apduCmd;
                    // A leading int flags whether an APDUCmd follows; 0 stands for null.
                    if(0 != data.readInt()) {
                        apduCmd = APDUCmd.CREATOR.createFromParcel(data );
                    }else{
                        apduCmd = null;
                    }

                    _result = this.exchangeAPDUCmd( apduCmd );
                    reply.writeNoException();
                    reply.writeInt(_result);

                    // The command is written back after the result so changes the implementation
                    // made to it reach the caller; the presence flag keeps the reply layout
                    // readable when it was null.
                    if( apduCmd != null )
                    {
                        reply.writeInt(1);
                        apduCmd.writeToParcel( reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE );
                    }
                    else
                    {
                        reply.writeInt(0);
                    }

                    return true;

                case TRANSACTION_exchangeCmd:
                    data.enforceInterface(DESCRIPTOR);

                    // Same scheme as powerOn: only recvData's length crosses, and a new buffer of
                    // that size is filled by exchangeCmd and written back. sendData travels in
                    // full, followed by sendLen as a separate value.
                    len = data.readInt();
                    byte[] RecvData = null;
                    if(len >= 0)
                    {
                        RecvData = new byte[len];
                    }

                    byte[] SendData = data.createByteArray();

                    int SendLen = data.readInt();
                    _result = exchangeCmd(RecvData, SendData, SendLen);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(RecvData);
                    return true;

                default:
                    // Codes not handled here go to Binder's own handling; when that returns false
                    // the calling Proxy sees transact fail and may use the fallback.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IPSAM
        {
            /**
             * Process-wide fallback that every Proxy uses when transact returns false; set at most
             * once through setDefaultImpl.
             */
            public static IPSAM sDefaultImpl;

            /**
             * Binder of the remote service; every call is sent through it.
             */
            private IBinder mRemote;

            Proxy(IBinder remote)
            {
                this.mRemote = remote;
            }

            public IBinder asBinder()
            {
                return this.mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            public int select(byte slotNo) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(slotNo);

                    // A false status means the remote side did not handle this code; the fallback,
                    // if set, answers instead and the reply is never read.
                    boolean _status = this.mRemote.transact(TRANSACTION_select, _data, _reply, 0);
                    if ((!_status) && (IPSAM.Stub.getDefaultImpl() != null)) {
                        return IPSAM.Stub.getDefaultImpl().select(slotNo);
                    }

                    // readException rethrows any exception the service reported in the reply
                    // before the result int is read.
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    // Both parcels are recycled in finally, so they return to the pool on a normal
                    // return, a fallback return or an exception.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean powerOn( byte[] atr ) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // -1 tells Stub the caller passed null; otherwise only the length is sent.
                    if( atr == null )
                    {
                        _data.writeInt(-1);
                    }
                    else
                    {
                        _data.writeInt(atr.length);
                    }

                    boolean _status = this.mRemote.transact(TRANSACTION_powerOn, _data, _reply, 0);
                    if ((!_status) && (IPSAM.Stub.getDefaultImpl() != null)) {
                        return IPSAM.Stub.getDefaultImpl().powerOn( atr );
                    }

                    _reply.readException();
                    boolean _result;

                    if( _reply.readInt() != 0)
                    {
                        _result = true;
                    }
                    else
                    {
                        _result = false;
                    }

                    // Copies the returned ATR into the caller's array, which Stub sized from the
                    // length sent above.
                    _reply.readByteArray( atr );
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void powerOff() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_powerOff, _data, _reply, 0);
                    if ((!_status) && (IPSAM.Stub.getDefaultImpl() != null)) {
                        IPSAM.Stub.getDefaultImpl().powerOff();
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setBaud( int baudRate ) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(baudRate);

                    boolean _status = this.mRemote.transact(TRANSACTION_setBaud, _data, _reply, 0);
                    if ((!_status) && (IPSAM.Stub.getDefaultImpl() != null)) {
                        return IPSAM.Stub.getDefaultImpl().setBaud( baudRate );
                    }

                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int exchangeAPDUCmd( APDUCmd apduCmd ) throws RemoteException {

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {

                    _data.writeInterfaceToken(DESCRIPTOR);
                    if(apduCmd != null)
                    {
                        _data.writeInt(1);
                        // Flag 0 is the write flag for an argument; Stub uses
                        // PARCELABLE_WRITE_RETURN_VALUE when it sends the command back.
                        apduCmd.writeToParcel( _data, 0 );
                    }
                    else
                    {
                        _data.writeInt(0);
                    }

                    boolean _status = this.mRemote.transact(TRANSACTION_exchangeAPDUCmd, _data, _reply, 0);
                    if ((!_status) && (IPSAM.Stub.getDefaultImpl() != null)) {
                        return IPSAM.Stub.getDefaultImpl().exchangeAPDUCmd( apduCmd );
                    }

                    _reply.readException();
                    _result = _reply.readInt();

                    // When Stub wrote the command back, its fields are read into the caller's own
                    // object in place, so the caller sees the updated command.
                    if( _reply.readInt() != 0 )
                    {
                        apduCmd.readFromParcel( _reply );
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int exchangeCmd(byte[] recvData, byte[] sendData, int sendLen ) throws RemoteException
            {

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {

                    _data.writeInterfaceToken(DESCRIPTOR);
                    // recvData is an output buffer: only its length goes out, -1 for null, and the
                    // filled contents come back after the result.
                    if(recvData == null)
                    {
                        _data.writeInt(-1);
                    }
                    else
                    {
                        _data.writeInt(recvData.length);
                    }

                    // The write order of recvData length, sendData and then sendLen must match the
                    // reads in Stub's exchangeCmd case.
                    _data.writeByteArray(sendData);
                    _data.writeInt(sendLen);

                    boolean _status = this.mRemote.transact(TRANSACTION_exchangeCmd, _data, _reply, 0);
                    if ((!_status) && (IPSAM.Stub.getDefaultImpl() != null)) {
                        return IPSAM.Stub.getDefaultImpl().exchangeCmd(recvData, sendData, sendLen );
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                    _reply.readByteArray(recvData);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }

        public static boolean setDefaultImpl(IPSAM impl)
        {
            // Only the first non-null implementation is kept; later calls and null arguments
            // return false and leave the stored one unchanged.
            if ((Stub.Proxy.sDefaultImpl == null) && (impl != null))
            {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }

            return false;
        }

        public static IPSAM getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * Returns 0, false or null for every method and does nothing in powerOff, with no Binder
     * behind it.
     */
    class Default implements IPSAM {

        public int select(byte slotNo) throws RemoteException {
            return 0;
        }

        public boolean powerOn( byte[] atr ) throws RemoteException {
            return false;
        }

        public void powerOff() throws RemoteException {
        }

        public int setBaud( int baudRate ) throws RemoteException {
            return 0;
        }

        public int exchangeAPDUCmd( APDUCmd apduCmd ) throws RemoteException {
            return 0;
        }

        public int exchangeCmd(byte[] recvData, byte[] sendData, int sendLen ) throws RemoteException {
            return 0;
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
