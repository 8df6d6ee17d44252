/*
 * Lets a client and a service in different processes call four Mifare card operations over Android
 * Binder: sector authentication, block read, block write and value operations. The client calls
 * Proxy, which writes the arguments into a Parcel in a fixed order and sends it with
 * IBinder.transact. Stub.onTransact reads the arguments back in the same order and calls the
 * concrete service, then writes back the result and, for authority and readBlock, the filled
 * buffer. The write order in Proxy and the read order in onTransact must stay in step. A static
 * fallback object, sDefaultImpl, is shared by all proxies and is used when transact reports
 * failure.
 */
package com.dorvafen.yapi.card.mifare;

/**
 * 功能 mifare(one s50即S50 mifare卡)卡操作接口,定义操作Mifare卡的接口方法。
 */

public interface M1CardHandler extends android.os.IInterface {
    /**
     * 默认实现，所有操作返回0
     */
    class Default implements M1CardHandler {
        /**
         * Default has no Binder behind it, so this returns null; each of its card methods returns
         * 0 and leaves pszInOut untouched.
         */
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }

        @Override
        public int authority(int nSector, int nKeyType, byte[] pszKey, byte[] pszInOut) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int operateBlock(int nBlock, int ucOperate, byte[] pszInOut, int ucBlock) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int readBlock(int nBlock, byte[] pszInOut) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int writeBlock(int nBlock, byte[] pszInOut) throws android.os.RemoteException {
            return 0;
        }
    }

    abstract class Stub extends android.os.Binder implements M1CardHandler {
        /**
         * Every Proxy call writes this token first, and onTransact checks it with
         * enforceInterface; asInterface also uses it as the key for queryLocalInterface, so both
         * sides must use the identical string.
         */
        private static final String DESCRIPTOR = "com.dorvafen.yapi.card.mifare.M1CardHandler";

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION and must match on both ends; note
         * readBlock is +1 and operateBlock +3, which differs from the order the methods are
         * declared below.
         */
        static final int TRANSACTION_authority = (android.os.IBinder.FIRST_CALL_TRANSACTION) + 0;
        static final int TRANSACTION_readBlock = (android.os.IBinder.FIRST_CALL_TRANSACTION) + 1;
        static final int TRANSACTION_writeBlock = (android.os.IBinder.FIRST_CALL_TRANSACTION) + 2;
        static final int TRANSACTION_operateBlock = (android.os.IBinder.FIRST_CALL_TRANSACTION) + 3;

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it when client and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an M1CardHandler interface,
         * generating a proxy if needed.
         */
        public static M1CardHandler asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // In the same process this returns the Stub itself, so calls go straight to the
            // implementation without any Parcel copying.
            android.os.IInterface iin = ((android.os.IInterface) obj.queryLocalInterface(DESCRIPTOR));
            if (((iin != null) && (iin instanceof M1CardHandler))) {
                return ((M1CardHandler) iin);
            }
            // Otherwise a fresh Proxy wraps the remote binder on every call to asInterface.
            return new M1CardHandler.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_authority: {
                    // Throws SecurityException if the token written by Proxy does not match
                    // DESCRIPTOR, before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    int nSector = data.readInt();
                    int nKeyType = data.readInt();
                    byte[] pszKey = data.createByteArray();
                    byte[] pszInOut = data.createByteArray();
                    int _result = this.authority(nSector, nKeyType, pszKey, pszInOut);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(pszInOut);
                    return true;
                }
                case TRANSACTION_readBlock: {
                    data.enforceInterface(DESCRIPTOR);
                    int nBlock = data.readInt();
                    // readBlock sends only the buffer length, not its contents: a length of -1
                    // stands for null, and for example a 16-byte buffer makes the service allocate
                    // a new zeroed byte[16] to fill.
                    int pszInOutLength = data.readInt();
                    byte[] pszInOut = pszInOutLength < 0 ? null : new byte[pszInOutLength];
                    int _result = this.readBlock(nBlock, pszInOut);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // The filled buffer goes back in the reply, after the result int, matching the
                    // read order in Proxy.readBlock.
                    reply.writeByteArray(pszInOut);
                    return true;
                }
                case TRANSACTION_writeBlock: {
                    data.enforceInterface(DESCRIPTOR);
                    int nBlock;
                    nBlock = data.readInt();
                    byte[] pszInOut;
                    // writeBlock data travels one way only; the reply carries just the result, so
                    // changes the service makes to this array never reach the caller.
                    pszInOut = data.createByteArray();
                    int _result = this.writeBlock(nBlock, pszInOut);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_operateBlock: {
                    data.enforceInterface(DESCRIPTOR);
                    int nBlock;
                    nBlock = data.readInt();
                    int ucOperate;
                    ucOperate = data.readInt();
                    byte[] pszInOut;
                    pszInOut = data.createByteArray();
                    int ucBlock;
                    // ucBlock comes after the array because Proxy writes it after the array;
                    // reading it earlier would misread every argument.
                    ucBlock = data.readInt();
                    int _result = this.operateBlock(nBlock, ucOperate, pszInOut, ucBlock);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
            }
            // Codes not handled above, such as dump or ping, go to Binder's standard handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements M1CardHandler {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int authority(int nSector, int nKeyType, byte[] pszKey, byte[] pszInOut) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(nSector);
                    _data.writeInt(nKeyType);
                    _data.writeByteArray(pszKey);
                    _data.writeByteArray(pszInOut);
                    // Flags 0 make this a blocking call that waits for the reply; if transact
                    // returns false and a default implementation is set, that local object handles
                    // the call instead.
                    boolean _status = mRemote.transact(TRANSACTION_authority, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().authority(nSector, nKeyType, pszKey, pszInOut);
                    }
                    // Rethrows any exception the service wrote in place of writeNoException; it
                    // must run before readInt so the reply is read in the order it was written.
                    _reply.readException();
                    _result = _reply.readInt();
                    // Copies the returned bytes into the caller's own array, which is how the
                    // authority result data reaches the caller.
                    _reply.readByteArray(pszInOut);
                } finally {
                    // The finally block returns both parcels to the pool on every path, including
                    // the early return to the default implementation and any thrown exception.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int readBlock(int nBlock, byte[] pszInOut) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(nBlock);
                    // Writing -1 for null matches the check on the service side that then passes a
                    // null buffer to readBlock.
                    if (pszInOut == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(pszInOut.length);
                    }
                    boolean _status = mRemote.transact(TRANSACTION_readBlock, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().readBlock(nBlock, pszInOut);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    // Overwrites the caller's buffer with the block data the service filled in.
                    _reply.readByteArray(pszInOut);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int writeBlock(int nBlock, byte[] pszInOut) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(nBlock);
                    // A null array is written as length -1 and arrives at the service as null
                    // through createByteArray.
                    _data.writeByteArray(pszInOut);
                    boolean _status = mRemote.transact(TRANSACTION_writeBlock, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().writeBlock(nBlock, pszInOut);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int operateBlock(int nBlock, int ucOperate, byte[] pszInOut, int ucBlock) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(nBlock);
                    _data.writeInt(ucOperate);
                    // The array goes between ucOperate and ucBlock; this order must match the
                    // reads in onTransact.
                    _data.writeByteArray(pszInOut);
                    _data.writeInt(ucBlock);
                    boolean _status = mRemote.transact(TRANSACTION_operateBlock, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().operateBlock(nBlock, ucOperate, pszInOut, ucBlock);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One static slot shared by all proxies of this interface, read through getDefaultImpl
             * on each failed transact.
             */
            public static M1CardHandler sDefaultImpl;
        }

        /**
         * Only the first non-null implementation is stored; later calls, or a null argument,
         * return false and leave the stored one unchanged.
         */
        public static boolean setDefaultImpl(M1CardHandler impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns null until setDefaultImpl has succeeded once.
         */
        public static M1CardHandler getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /** 功能 认证扇区功能
     *  @param nSector 认证的扇区号，取值范围为0~15
     *  @param nKeyType 密钥类型
     *  @param pszKey 认证的密码，6字节长度
     *  @param pszInOut 如果认证成功，那么返回该扇区的密钥A的序列号，4字节长度,如果认证失败为空
     *  @return 认证结果，如果认证成功，返回大于等于0的值，否则，返回小于0的值
     */
    int authority(int nSector, int nKeyType, byte[] pszKey, byte[] pszInOut)
            throws android.os.RemoteException;

    /** 功能 读取Mifare卡某一块的数据
     *  @param nBlock 要读取的块号，扇区0的块0为厂商代码段，后续的块与扇区的对应关系是块号=扇区号*4 + 块在扇区里的偏移。块内偏移为0-3，块长度为16字节。块内偏移3字节为密码控制字段
     *  @param pszInOut 读取返回的块内数据，长度最少为16字节
     *  @return  读取结果。读取成功，返回该块的数据长度
     */
    int readBlock(int nBlock, byte[] pszInOut) throws android.os.RemoteException;

    /** 功能 写入Mifare卡某一块的数据
     *  @param nBlock 要写入的块号，扇区0的块0为厂商代码段，后续的块与扇区的对应关系是块号=扇区号*4 + 块在扇区里的偏移。块内偏移为0-3，块长度为16字节. 块内偏移3字节为密码控制字段，块内偏移3的第9BIT 0和1如果不是为00补默认00 00 01 00
     *  @param pszInOut 要写入的数据，不足16字节时，不足部分用0填充。超过16字节，不用写入超过部分
     *  @return  写入的结果，0写入成功
     */
    int writeBlock(int nBlock, byte[] pszInOut) throws android.os.RemoteException;

    /** 功能 给Mifare卡后的数值减少或增加
     *  @param nBlock 操作的块号，扇区0的块0为厂商代码段，后续的块与扇区的对应关系是块号=扇区号*4 + 块在扇区里的偏移。块内偏移为0-2，其中密码控制块（块偏移等于3）不能进行操作
     *  @param ucOperate 0为增值，1为减值 2为备份
     *  @param pszInOut 所要操作的数值，例如，2000表示的是0x7d0，4字节二进制数
     *  @param ucBlock 代表操作完成后，存储结果的块号
     *  @return  操作的结果，0写入成功
     */
    int operateBlock(int nBlock, int ucOperate, byte[] pszInOut,
                     int ucBlock) throws android.os.RemoteException;
}
