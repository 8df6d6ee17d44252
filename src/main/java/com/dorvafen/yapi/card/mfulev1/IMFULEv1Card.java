/*
 * Defines a Binder IPC contract with thirteen card operations: open and close, a version query,
 * page reads and writes, counter read and increment, auth, signature read, tear detection and
 * vcsl. Stub.asInterface returns the local object in the same process, or wraps a remote IBinder
 * in Proxy. Proxy packs each call into a Parcel with the descriptor token and a transaction code.
 * Stub.onTransact reads the fields in the same order, calls the abstract method, and writes back a
 * status, an int result and any output bytes. Output arrays travel only as a length, with -1 for
 * null, and are filled in place on return.
 */
package com.dorvafen.yapi.card.mfulev1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callers use only these abstract methods; whether a call crosses processes depends on which
 * object asInterface handed them.
 */
public interface IMFULEv1Card extends IInterface
{
    /**
     * Service side: a concrete service extends Stub and implements the abstract methods, and
     * onTransact routes each incoming transaction code to one of them.
     */
    public abstract static class Stub extends Binder implements com.dorvafen.yapi.card.mfulev1.IMFULEv1Card
    {
        /**
         * The same descriptor text is written out literally in attachInterface,
         * queryLocalInterface, enforceInterface, writeInterfaceToken and getInterfaceDescriptor.
         * Changing it means changing every copy, or the token check in onTransact rejects calls
         * from an older or newer Proxy.
         */
        private static final String DESCRIPTOR = "com.dorvafen.yapi.card.mfulev1.IMFULEv1Card";
        /**
         * Each code selects a branch in onTransact and must be unique and identical on both ends.
         * The cases for auth, readSign, detectTear and vcsl in onTransact use the numbers 10 to 13
         * directly rather than these constants, so renumbering one of them means editing the
         * switch too.
         */
        static final int TRANSACTION_auth = 10;
        static final int TRANSACTION_close = 2;
        static final int TRANSACTION_compatibleWrite = 7;
        static final int TRANSACTION_detectTear = 12;
        static final int TRANSACTION_fastRead = 5;
        static final int TRANSACTION_getVersion = 3;
        static final int TRANSACTION_increaseCount = 9;
        static final int TRANSACTION_open = 1;
        static final int TRANSACTION_read = 4;
        static final int TRANSACTION_readCount = 8;
        static final int TRANSACTION_readSign = 11;
        static final int TRANSACTION_vcsl = 13;
        static final int TRANSACTION_write = 6;

        public Stub()
        {
            // Registering this object under the descriptor is what lets queryLocalInterface in
            // asInterface find it when the caller is in the same process.
            attachInterface(this, "com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
        }

        /**
         * A null binder gives null. A binder that is a Stub in this process is returned as is, so
         * calls go straight to the implementation without parceling. Any other binder is wrapped
         * in a new Proxy on each call. The instanceof test keeps an object that registered the
         * same descriptor but implements another type from being cast.
         */
        public static com.dorvafen.yapi.card.mfulev1.IMFULEv1Card asInterface(IBinder binder)
        {
            if(binder == null)
                return null;
            IInterface iinterface = binder.queryLocalInterface("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
            if(iinterface != null && (iinterface instanceof com.dorvafen.yapi.card.mfulev1.IMFULEv1Card))
                return (com.dorvafen.yapi.card.mfulev1.IMFULEv1Card)iinterface;
            else
                return new com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.Proxy(binder);
                }

        /**
         * Only the first non-null fallback is accepted: it returns true once, and then false for
         * every later call or for null, leaving the first one in place. The value is stored in the
         * static Proxy.sDefaultImpl, so it is shared by every Proxy in the process.
         */
        public static boolean setDefaultImpl(com.dorvafen.yapi.card.mfulev1.IMFULEv1Card moimpl)
        {
            if(com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.Proxy.sDefaultImpl == null && moimpl != null)
            {
                com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.Proxy.sDefaultImpl = moimpl;
                return true;
            } else
            {
                return false;
            }
        }

        /**
         * Proxy methods look this up on each call; null means no fallback is installed.
         */
        public static com.dorvafen.yapi.card.mfulev1.IMFULEv1Card getDefaultImpl()
        {
            return com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.Proxy.sDefaultImpl;
        }

        /**
         * The stub is itself the Binder, so it returns itself; Proxy returns its remote binder
         * instead.
         */
        public IBinder asBinder()
        {
            return this;
        }

        /**
         * Each case must read data in exactly the order its Proxy method wrote it, and write the
         * reply in the order Proxy reads it: writeNoException first, then the int result, then any
         * output array. Codes not listed fall through to Binder.onTransact.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            switch(code){
                default:
                    return super.onTransact(code, data, reply, flags);
                // 1598968902 is the value of IBinder.INTERFACE_TRANSACTION; answering it with the
                // descriptor lets a client ask a binder which interface it serves.
                case 1598968902:
                    reply.writeString("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    return true;
                case TRANSACTION_open: // '\001'
                {
                    // enforceInterface reads the token that Proxy wrote with writeInterfaceToken
                    // and throws SecurityException if it is not this descriptor. This keeps a
                    // parcel for another interface from being read as arguments here.
                    data.enforceInterface("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    boolean result1;

                    result1 = open();
                    reply.writeNoException();
                    // Booleans travel as the int 1 or 0; Proxy turns any non-zero value back into
                    // true.
                    reply.writeInt(((int) (result1 ? 1 : 0)));
                }
                return true;
                case TRANSACTION_close: // '\002'
                {
                    data.enforceInterface("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    boolean result1;
                    result1 = close();
                    reply.writeNoException();
                    reply.writeInt(((int) (result1 ? 1 : 0)));
                }
                return true;
                case TRANSACTION_getVersion: // '\003'
                {
                    data.enforceInterface("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    byte version[] = getVersion();
                    reply.writeNoException();
                    // writeByteArray writes a length and then the bytes, with -1 as the length for
                    // a null array; Proxy's createByteArray turns that back into a new array or
                    // null.
                    reply.writeByteArray(version);
                }
                return true;
                case TRANSACTION_read: // '\004'
                {
                    data.enforceInterface("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    // The int after the page is the length of the caller's output buffer, not
                    // data. For example, a caller passing a 16-byte pucValue sends 16, and read
                    // gets a fresh zero-filled byte[16] to fill. A length of -1 leaves data1 null,
                    // matching a null buffer on the caller's side.
                    int page = data.readInt();
                    int temp = data.readInt();
                    byte[] data1 = null;
                    if(temp >= 0)
                    {
                        data1 = new byte[temp];
                    }
                    int result = read(page, data1);
                    reply.writeNoException();
                    reply.writeInt(result);
                    // The filled buffer follows the result, and Proxy copies it back into the
                    // caller's own array.
                    reply.writeByteArray(data1);
                }
                return true;
                case TRANSACTION_fastRead: // '\005'
                {
                    data.enforceInterface("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    // start and end pages come first, then the buffer length, matching the order
                    // fastRead in Proxy writes them.
                    int start = data.readInt();
                    int end = data.readInt();
                    int temp = data.readInt();
                    byte[] data1 = null;
                    if(temp >= 0)
                    {
                        data1 = new byte[temp];
                    }
                    int result = fastRead(start, end, data1);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeByteArray(data1);
                }
                return true;
                case TRANSACTION_write: // '\006'
                {
                    data.enforceInterface("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    // As with read, only the page and a buffer length arrive here. write gets a
                    // new zero-filled array of that length, and whatever it leaves there is copied
                    // back into the caller's array.
                    int page = data.readInt();
                    int temp = data.readInt();
                    byte[] data1 = null;
                    if(temp >= 0)
                    {
                        data1 = new byte[temp];
                    }
                    int result = write(page, data1);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeByteArray(data1);
                }
                return true;
                case TRANSACTION_compatibleWrite: // '\007'
                {
                    data.enforceInterface("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    int page = data.readInt();
                    // Here the array's bytes arrive in full through createByteArray (null if the
                    // caller passed null), followed by len. Only the result goes back, so the
                    // caller's array is never updated by this call.
                    byte data1[] = data.createByteArray();
                    int len = data.readInt();
                    int result = compatibleWrite(page, data1, len);
                    reply.writeNoException();
                    reply.writeInt(result);
                }
                return true;
                case TRANSACTION_readCount: // '\b'
                {
                    data.enforceInterface("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    // The counter number comes first, then the length of the output buffer that
                    // readCount fills.
                    int cntNo = data.readInt();
                    int temp = data.readInt();
                    byte[] ucValue = null;
                    if(temp >= 0)
                    {
                        ucValue = new byte[temp];
                    }

                    int result = readCount(cntNo, ucValue);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeByteArray(ucValue);
                }
                return true;
                case TRANSACTION_increaseCount: // '\t'
                {
                    data.enforceInterface("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    // incrValue carries its bytes in full, while ucValue arrives only as a length
                    // and is sent back filled.
                    byte[] incrValue = data.createByteArray();
                    int temp = data.readInt();
                    byte[] ucValue = null;
                    if(temp >= 0)
                    {
                        ucValue = new byte[temp];
                    }
                    int result = increaseCount(incrValue, ucValue);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeByteArray(ucValue);
                }
                return true;
                // Cases 10 to 13 have no braces, so their locals share one scope across the
                // switch. That is why each declares different names, such as temp2 and result2,
                // and a new unbraced case must not reuse them. Here priKey arrives with its bytes,
                // and ucRnb arrives only as a length and returns filled.
                case 10: // '\n'
                    data.enforceInterface("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    byte priKey[] = data.createByteArray();
                    int temp = data.readInt();
                    byte[] ucRnb = null;
                    if(temp >= 0)
                    {
                        ucRnb = new byte[temp];
                    }
                    int result = auth(priKey, ucRnb);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeByteArray(ucRnb);
                    return true;

                case 11: // '\013'
                    data.enforceInterface("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    // readSign sends no input; only the signature buffer length arrives, and the
                    // filled buffer is returned.
                    int temp2 = data.readInt();
                    byte[] signature = null;
                    if(temp2 >= 0)
                    {
                        signature = new byte[temp2];
                    }
                    int result2 = readSign(signature);
                    reply.writeNoException();
                    reply.writeInt(result2);
                    reply.writeByteArray(signature);
                    return true;

                case 12: // '\f'
                    data.enforceInterface("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    // Proxy sends its cntNo argument in this slot, and it is passed to detectTear
                    // as type.
                    int type = data.readInt();
                    int temp3 = data.readInt();
                    byte resp[] = null;
                    if(temp3 >= 0)
                    {
                        resp = new byte[temp3];
                    }
                    int result3 = detectTear(type, resp);
                    reply.writeNoException();
                    reply.writeInt(result3);
                    reply.writeByteArray(resp);
                    return true;

                case 13: // '\r'
                    data.enforceInterface("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    // The two input arrays are read in the order Proxy wrote them, oldValue then
                    // newValue, before the output buffer length; swapping the reads would swap the
                    // arguments.
                    byte oldValue[] = data.createByteArray();
                    byte newValue[] = data.createByteArray();
                    int temp4 = data.readInt();
                    byte resp2[] = null;
                    if(temp4 >= 0)
                    {
                        resp2 = new byte[temp4];
                    }
                    int result4 = vcsl(oldValue, newValue, resp2);
                    reply.writeNoException();
                    reply.writeInt(result4);
                    reply.writeByteArray(resp2);
                    return true;
            }
        }
        /**
         * Client side. Each method obtains a request and a reply Parcel from the pool, writes the
         * token and arguments, and makes a blocking transact with flags 0. It then reads the
         * status and results and recycles both parcels in finally.
         */
        private static class Proxy implements com.dorvafen.yapi.card.mfulev1.IMFULEv1Card
        {
            /**
             * The remote binder every call goes through; asBinder exposes it so the proxy can
             * itself be passed across processes.
             */
            private IBinder mRemote;
            /**
             * Static, so one fallback serves all proxies; it is set only through
             * Stub.setDefaultImpl.
             */
            public static com.dorvafen.yapi.card.mfulev1.IMFULEv1Card sDefaultImpl;

            Proxy(IBinder ibinder)
            {
                mRemote = ibinder;
            }

            public IBinder asBinder()
            {
                return mRemote;
            }

            public boolean open()
                    throws RemoteException
            {
                // parcel is the request and parcel1 the reply. Both come from the pool and must be
                // recycled exactly once. The finally block does this on a normal return, on the
                // early fallback return, and when an exception is thrown.
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                boolean result = false;
               try
                {
                    parcel.writeInterfaceToken("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    // transact returns false when the remote side did not handle the code. If a
                    // fallback is installed, the same call is made on it instead and its value is
                    // returned without reading the reply.
                    if(!mRemote.transact(Stub.TRANSACTION_open, parcel, parcel1, 0) && com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.getDefaultImpl() != null)
                    {    return com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.getDefaultImpl().open();
                    }
                    // readException must come first: it consumes the status header and rethrows an
                    // exception the service wrote in place of writeNoException.
                    parcel1.readException();
                    result = parcel1.readInt() != 0;
                }
               finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return result;
            }

            public boolean close()
                    throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                boolean result = false;
                try
                {
                    parcel.writeInterfaceToken("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    // Same sequence as open: token only, then a boolean read from a non-zero int.
                    if(!mRemote.transact(TRANSACTION_close, parcel, parcel1, 0) && com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.getDefaultImpl() != null)
                    {
                        return com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.getDefaultImpl().close();
                    }
                    parcel1.readException();
                    result = parcel1.readInt() != 0;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return result;
            }
            public byte[] getVersion()
                    throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                byte[] result;
                try
                {
                    parcel.writeInterfaceToken("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    if(!mRemote.transact(TRANSACTION_getVersion, parcel, parcel1, 0) && com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.getDefaultImpl() != null)
                    {
                        return com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.getDefaultImpl().getVersion();
                    }
                    parcel1.readException();
                    // createByteArray gives a new array, or null if the service returned null.
                    result = parcel1.createByteArray();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return result;
            }
            public int read(int uiStartPage, byte[] pucValue)
                    throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                int result;
                try
                {
                    parcel.writeInterfaceToken("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    // The page goes first, then only the buffer's length, with -1 for null. The
                    // stub allocates its own array of that size, so the contents of pucValue are
                    // not sent.
                    parcel.writeInt(uiStartPage);
                    if (pucValue == null){
                        parcel.writeInt(-1);}
                    else{
                        parcel.writeInt(pucValue.length);}
                    if(!mRemote.transact(TRANSACTION_read, parcel, parcel1, 0) && com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.getDefaultImpl() != null)
                    {
                        return com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.getDefaultImpl().read(uiStartPage,pucValue);
                    }
                    parcel1.readException();
                    result = parcel1.readInt();
                    // readByteArray copies the returned bytes into pucValue in place, which is how
                    // the output reaches the caller. Parcel.readByteArray throws if the returned
                    // length differs from pucValue.length.
                    parcel1.readByteArray(pucValue);
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return result;
            }
            public int fastRead(int uiStartPage, int uiEndPage, byte[] pucValue)
                    throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                int result;
                try
                {
                    parcel.writeInterfaceToken("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    parcel.writeInt(uiStartPage);
                    // Both page numbers precede the buffer length, in the order the stub reads
                    // start and end.
                    parcel.writeInt(uiEndPage);
                    if (pucValue == null){
                        parcel.writeInt(-1);}
                    else{
                        parcel.writeInt(pucValue.length);}
                    if(!mRemote.transact(TRANSACTION_fastRead, parcel, parcel1, 0) && com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.getDefaultImpl() != null)
                    {
                        return com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.getDefaultImpl().fastRead(uiStartPage, uiEndPage, pucValue);
                    }
                    parcel1.readException();
                    result = parcel1.readInt();
                    parcel1.readByteArray(pucValue);
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return result;
            }
            public int write(int ucStartPage, byte[] pucValue)
                    throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                int result;
                try
                {
                    parcel.writeInterfaceToken("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    // Only ucStartPage and the buffer length are written. On return, the array the
                    // service saw replaces the contents of pucValue.
                    parcel.writeInt(ucStartPage);
                    if (pucValue == null){
                        parcel.writeInt(-1);}
                    else{
                        parcel.writeInt(pucValue.length);}
                    if(!mRemote.transact(TRANSACTION_write, parcel, parcel1, 0) && com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.getDefaultImpl() != null)
                    {
                        return com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.getDefaultImpl().write(ucStartPage,pucValue);
                    }
                    parcel1.readException();
                    result = parcel1.readInt();
                    parcel1.readByteArray(pucValue);
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return result;
            }
            public int compatibleWrite(int ucStartPage, byte pucValue[], int ucSize)
                    throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                int result;
                try
                {
                    parcel.writeInterfaceToken("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    parcel.writeInt(ucStartPage);
                    // The whole array is serialized, followed by ucSize. The reply holds only the
                    // result, so pucValue is not read back.
                    parcel.writeByteArray(pucValue);
                    parcel.writeInt(ucSize);
                    if(!mRemote.transact(TRANSACTION_compatibleWrite, parcel, parcel1, 0) && com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.getDefaultImpl() != null)
                    {
                        return com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.getDefaultImpl().compatibleWrite(ucStartPage,pucValue,ucSize);
                    }
                    parcel1.readException();
                    result = parcel1.readInt();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return result;
            }
            public int readCount(int cntNo, byte[] ucValue)
                    throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                int result;
                try
                {
                    parcel.writeInterfaceToken("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    // cntNo precedes the output length, matching the stub's read order.
                    parcel.writeInt(cntNo);
                    if (ucValue == null){
                        parcel.writeInt(-1);}
                    else{
                        parcel.writeInt(ucValue.length);}
                    if(!mRemote.transact(TRANSACTION_readCount, parcel, parcel1, 0) && com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.getDefaultImpl() != null)
                    {
                        return com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.getDefaultImpl().readCount(cntNo,ucValue);
                    }
                    parcel1.readException();
                    result = parcel1.readInt();
                    parcel1.readByteArray(ucValue);
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return result;
            }
            public int increaseCount(byte incrValue[] , byte[] ucValue)
                    throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                int result;
                try
                {
                    parcel.writeInterfaceToken("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    // incrValue is sent in full; ucValue is sent only as a length and filled from
                    // the reply.
                    parcel.writeByteArray(incrValue);
                    if (ucValue == null){
                        parcel.writeInt(-1);}
                    else{
                        parcel.writeInt(ucValue.length);}
                    if(!mRemote.transact(TRANSACTION_increaseCount, parcel, parcel1, 0) && com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.getDefaultImpl() != null)
                    {
                        return com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.getDefaultImpl().increaseCount(incrValue,ucValue);
                    }
                    parcel1.readException();
                    result = parcel1.readInt();
                    parcel1.readByteArray(ucValue);
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return result;
            }
            public int auth(byte priKey[], byte[] ucRnb)
                    throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                int result;
                try
                {
                    parcel.writeInterfaceToken("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    // priKey is sent in full; ucRnb is an output buffer sent only as its length
                    // and filled from the reply.
                    parcel.writeByteArray(priKey);

                    if (ucRnb == null){
                        parcel.writeInt(-1);}
                    else{
                        parcel.writeInt(ucRnb.length);}
                    if(!mRemote.transact(TRANSACTION_auth, parcel, parcel1, 0) && com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.getDefaultImpl() != null)
                    {
                        return com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.getDefaultImpl().auth(priKey, ucRnb);
                    }
                    parcel1.readException();
                    result = parcel1.readInt();
                    parcel1.readByteArray(ucRnb);
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return result;
            }
            public int readSign(byte[] signature)throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                int result;
                try
                {
                    parcel.writeInterfaceToken("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    // readSign carries no input: the request holds only the token and the length
                    // of signature.
                    if (signature == null){
                        parcel.writeInt(-1);}
                    else{
                        parcel.writeInt(signature.length);}
                    if(!mRemote.transact(TRANSACTION_readSign, parcel, parcel1, 0) && com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.getDefaultImpl() != null)
                    {
                        return com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.getDefaultImpl().readSign(signature);
                    }
                    parcel1.readException();
                    result = parcel1.readInt();
                    parcel1.readByteArray(signature);
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return result;
            }
            public int detectTear(int cntNo, byte[] resp)
                    throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                int result;
                try
                {
                    parcel.writeInterfaceToken("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    // The stub reads this value as type before passing it to detectTear.
                    parcel.writeInt(cntNo);
                    if (resp == null){
                        parcel.writeInt(-1);}
                    else{
                        parcel.writeInt(resp.length);}
                    if(!mRemote.transact(TRANSACTION_detectTear, parcel, parcel1, 0) && com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.getDefaultImpl() != null)
                    {
                        return com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.getDefaultImpl().detectTear(cntNo, resp);
                    }
                    parcel1.readException();
                    result = parcel1.readInt();
                    parcel1.readByteArray(resp);
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return result;
            }
            public int vcsl(byte[] oldValue,byte[] newValue, byte[] resp)
                    throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                int result;
                try
                {
                    parcel.writeInterfaceToken("com.dorvafen.yapi.card.mfulev1.IMFULEv1Card");
                    // The write order of oldValue, newValue and then the resp length must match
                    // the stub's reads.
                    parcel.writeByteArray(oldValue);
                    parcel.writeByteArray(newValue);
                    if (resp == null){
                        parcel.writeInt(-1);}
                    else{
                        parcel.writeInt(resp.length);}
                    if(!mRemote.transact(TRANSACTION_vcsl, parcel, parcel1, 0) && com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.getDefaultImpl() != null)
                    {
                        return com.dorvafen.yapi.card.mfulev1.IMFULEv1Card.Stub.getDefaultImpl().vcsl(oldValue, newValue, resp);
                    }
                    parcel1.readException();
                    result = parcel1.readInt();
                    parcel1.readByteArray(resp);
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return result;
            }
            /**
             * Returns the same descriptor the stub answers to INTERFACE_TRANSACTION with.
             */
            public String getInterfaceDescriptor()
            {
                return "com.dorvafen.yapi.card.mfulev1.IMFULEv1Card";
            }

        }

    }

    /**
     * Implements every method with no side effects, returning 0, false or null. asBinder returns
     * null, so it cannot be passed as a binder. Installing it with Stub.setDefaultImpl makes these
     * the values Proxy returns whenever transact reports an unhandled code.
     */
    public static class Default implements com.dorvafen.yapi.card.mfulev1.IMFULEv1Card
    {
        public IBinder asBinder()
        {
            return null;
        }

        public int auth(byte priKey[], byte[] ucRnb) throws RemoteException
        {
            return 0;
        }

        public boolean close() throws RemoteException
        {
            return false;
        }

        public int compatibleWrite(int ucStartPage, byte pucValue[], int ucSize) throws RemoteException
        {
            return 0;
        }

        public int detectTear(int cntNo, byte[] resp) throws RemoteException
        {
            return 0;
        }

        public int fastRead(int uiStartPage, int uiEndPage, byte[] pucValue) throws RemoteException
        {
            return 0;
        }

        public byte[] getVersion() throws RemoteException
        {
            return null;
        }

        public int increaseCount(byte incrValue[] , byte[] ucValue) throws RemoteException
        {
            return 0;
        }

        public boolean open() throws RemoteException
        {
            return false;
        }

        public int read(int uiStartPage, byte[] pucValue) throws RemoteException
        {
            return 0;
        }

        public int readCount(int cntNo, byte[] ucValue) throws RemoteException
        {
            return 0;
        }

        public int readSign(byte[] signature) throws RemoteException
        {
            return 0;
        }

        /**
         * The parameter names differ from Proxy's vcsl, but the positions match: two inputs, then
         * the output buffer.
         */
        public int vcsl(byte[] vcslKey,byte[] vcslParam, byte[] ucRnba) throws RemoteException
        {
            return 0;
        }

        public int write(int ucStartPage, byte[] pucValue) throws RemoteException
        {
            return 0;
        }
    }

    /**
     * Every int result is passed back to the caller unchanged. Every byte[] parameter is an output
     * buffer filled in place, except incrValue, priKey, pucValue in compatibleWrite and the first
     * two vcsl arrays, which are sent as input.
     */
    public abstract boolean open() throws RemoteException;
    public abstract boolean close() throws RemoteException;
    public abstract byte[] getVersion() throws RemoteException;
    public abstract int read(int uiStartPage, byte[] pucValue) throws RemoteException;
    public abstract int fastRead(int uiStartPage, int uiEndPage, byte[] pucValue) throws RemoteException;
    public abstract int write(int ucStartPage, byte[] pucValue) throws RemoteException;
    public abstract int compatibleWrite(int ucStartPage, byte pucValue[], int ucSize) throws RemoteException;
    public abstract int readCount(int cntNo, byte[] ucValue) throws RemoteException;
    public abstract int increaseCount(byte incrValue[] , byte[] ucValue) throws RemoteException;
    public abstract int auth(byte priKey[], byte[] ucRnb) throws RemoteException;
    public abstract int readSign(byte[] signature) throws RemoteException;
    public abstract int detectTear(int cntNo, byte[] resp) throws RemoteException;
    public abstract int vcsl(byte[] vcslKey,byte[] vcslParam, byte[] ucRnba) throws RemoteException;
}
