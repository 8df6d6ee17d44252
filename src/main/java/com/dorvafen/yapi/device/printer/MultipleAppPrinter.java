/*
 * Defines a printer service reachable over binder. It prints a list of text items or one bitmap,
 * builds a QR bitmap, and offers the setTagPaper and tagLocate calls, each returning an int or a
 * Bitmap. Stub.asInterface returns the Stub itself when one is attached in the same process, and
 * otherwise a Proxy around the binder. Proxy writes the interface token and the arguments and
 * sends them under the method's transaction code. Stub.onTransact checks the token, reads the same
 * fields in the same order, calls the implementation, and writes an exception header and the
 * result for Proxy to read back. Nullable Bitmap and Bundle values travel behind an int presence
 * flag.
 */
package com.dorvafen.yapi.device.printer;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * <p>
 * 打印功能实现类
 */
@SuppressWarnings("unused")
public interface MultipleAppPrinter extends IInterface {

    /**
     * 点阵打印
     *
     * @param srcStrs       数据集合
     * @param listener      打印状态回调监听
     * @param ext   扩展参数
     */
    int printStr(List<MulPrintStrEntity> srcStrs, OnPrintListener listener, Bundle ext) throws RemoteException;

    /**
     * 打印图片
     *
     * @param bitmap      图片
     * @param listener    打印状态回调监听
     * @param ext   扩展参数
     */
    int printImage(Bitmap bitmap, OnPrintListener listener, Bundle ext) throws RemoteException;

    /**
     * 生成二维码，可打印
     *
     * @param content  二维码内容
     * @param sizePix     尺寸
     * @param ext   二维码相关的扩展参数
     * @return  二维码生成的图片
     */
    Bitmap generateQrBitmap(final String content, final int sizePix, Bundle ext) throws RemoteException;

    /**
     * 设置标签纸类型
     *
     * @param signType    纸张类型
     */
    int setTagPaper(int signType) throws RemoteException;

    /**
     * 找标签准备
     *
     */
    int tagLocate() throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements MultipleAppPrinter {
        private static final String DESCRIPTOR = "com.dorvafen.yapi.device.printer.MultipleAppPrinter";
        /**
         * Codes are FIRST_CALL_TRANSACTION plus 0 to 4. Proxy sends these constants and onTransact
         * matches them, so both processes must agree on the numbering or a call lands on the wrong
         * method.
         */
        static final int TRANSACTION_printStr = (FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_printImage = (FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_generateQrBitmap = (FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_setTagPaper = (FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_tagLocate = (FIRST_CALL_TRANSACTION + 4);

        @SuppressWarnings("this-escape")
        public Stub() {
            // Attaching under the descriptor is what lets queryLocalInterface in asInterface hand
            // this object back within the same process.
            this.attachInterface(this, "com.dorvafen.yapi.device.printer.MultipleAppPrinter");
        }

        /**
         * Cast an IBinder object into a MultipleAppPrinter interface,
         * generating a proxy if needed.
         */
        public static MultipleAppPrinter asInterface(IBinder obj) {
            // A null binder gives null, not a proxy.
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.dorvafen.yapi.device.printer.MultipleAppPrinter");
            // Same process: the implementation itself is returned, so the list and the bitmap are
            // passed as Java references with no parceling.
            if (((iin != null) && (iin instanceof MultipleAppPrinter))) {
                return ((MultipleAppPrinter) iin);
            }
            // Other process: every call is marshalled through transact on this binder.
            return new MultipleAppPrinter.Stub.Proxy(obj);
        }

        /**
         * Only the first non-null implementation is kept; later calls, and calls with null, return
         * false. It is stored in a static field of Proxy, so all proxies in the process share it.
         */
        public static boolean setDefaultImpl(MultipleAppPrinter impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static MultipleAppPrinter getDefaultImpl() {
            return MultipleAppPrinter.Stub.Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case reads arguments in the order Proxy wrote them and replies with
         * writeNoException followed by the result, the order that Proxy.readException and its
         * later reads expect.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Replies with the descriptor string, so a caller can ask which interface this
                // binder serves without calling a method.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.dorvafen.yapi.device.printer.MultipleAppPrinter");
                    return true;
                }
                case TRANSACTION_printStr: {
                    // Rejects with SecurityException any parcel whose token is not this
                    // interface's descriptor, before reading arguments.
                    data.enforceInterface("com.dorvafen.yapi.device.printer.MultipleAppPrinter");
                    List<MulPrintStrEntity> _arg0;
                    // Rebuilds the list item by item through MulPrintStrEntity.CREATOR, matching
                    // writeTypedList in Proxy.printStr.
                    _arg0 = data.createTypedArrayList(MulPrintStrEntity.CREATOR);
                    OnPrintListener _arg1;
                    // The listener arrives as a binder and is wrapped through
                    // OnPrintListener.Stub.asInterface before the implementation sees it.
                    _arg1 = OnPrintListener.Stub.asInterface(data.readStrongBinder());
                    Bundle _arg2;
                    // Presence flag: 0 means the caller passed a null Bundle; any other value
                    // means the Bundle contents follow.
                    if ((0 != data.readInt())) {
                        _arg2 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    int _result = this.printStr(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_printImage: {
                    data.enforceInterface("com.dorvafen.yapi.device.printer.MultipleAppPrinter");
                    Bitmap _arg0;
                    // The bitmap uses the same flag scheme, so printImage may receive a null
                    // bitmap.
                    if ((0 != data.readInt())) {
                        _arg0 = Bitmap.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    OnPrintListener _arg1;
                    _arg1 = OnPrintListener.Stub.asInterface(data.readStrongBinder());
                    Bundle _arg2;
                    if ((0 != data.readInt())) {
                        _arg2 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    int _result = this.printImage(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_generateQrBitmap: {
                    data.enforceInterface("com.dorvafen.yapi.device.printer.MultipleAppPrinter");
                    String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    Bundle _arg2;
                    if ((0 != data.readInt())) {
                        _arg2 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    Bitmap _result = this.generateQrBitmap(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    // Writes 1 and then the bitmap, or 0 alone; Proxy.generateQrBitmap checks this
                    // flag before reading a Bitmap. PARCELABLE_WRITE_RETURN_VALUE marks the bitmap
                    // as a return value.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setTagPaper: {
                    data.enforceInterface("com.dorvafen.yapi.device.printer.MultipleAppPrinter");
                    int _arg0;
                    _arg0 = data.readInt();
                    int _result = this.setTagPaper(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_tagLocate: {
                    data.enforceInterface("com.dorvafen.yapi.device.printer.MultipleAppPrinter");
                    int _result = this.tagLocate();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Other codes go to Binder.onTransact, which returns false for codes it does not
                // handle.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side: each method performs one synchronous transaction (flags 0) on mRemote and
         * waits for the reply.
         */
        private static class Proxy implements MultipleAppPrinter {
            private IBinder mRemote;
            /**
             * Fallback that proxy methods use after transact returns false; it is written only by
             * Stub.setDefaultImpl.
             */
            public static MultipleAppPrinter sDefaultImpl;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.dorvafen.yapi.device.printer.MultipleAppPrinter";
            }

            @Override
            public int printStr(List<MulPrintStrEntity> srcStrs, OnPrintListener listener, Bundle ext) throws RemoteException {
                // Pooled parcels are recycled in finally on every exit, including the fallback
                // return and any thrown exception.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.device.printer.MultipleAppPrinter");
                    // After the token come the list, the listener binder and the flagged Bundle;
                    // the printStr case of onTransact reads exactly this order.
                    _data.writeTypedList(srcStrs);
                    // A null listener is sent as a null binder.
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    // Flag 1 plus contents, or flag 0 alone, so the receiver can tell a null
                    // Bundle from an empty one.
                    if ((ext != null)) {
                        _data.writeInt(1);
                        ext.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(TRANSACTION_printStr, _data, _reply, 0);
                    // When transact returns false and a default is registered, that default
                    // answers with the same arguments.
                    if (!_status && MultipleAppPrinter.Stub.getDefaultImpl() != null) {
                        return MultipleAppPrinter.Stub.getDefaultImpl().printStr(srcStrs, listener, ext);
                    }
                    // Rethrows an exception sent by the remote side; otherwise it consumes the
                    // header that comes before the int result.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int printImage(Bitmap bitmap, OnPrintListener listener, Bundle ext) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.device.printer.MultipleAppPrinter");
                    // The bitmap is flagged the same way as the Bundle, so null is allowed.
                    if ((bitmap != null)) {
                        _data.writeInt(1);
                        bitmap.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    if ((ext != null)) {
                        _data.writeInt(1);
                        ext.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(TRANSACTION_printImage, _data, _reply, 0);
                    if (!_status && MultipleAppPrinter.Stub.getDefaultImpl() != null) {
                        return MultipleAppPrinter.Stub.getDefaultImpl().printImage(bitmap, listener, ext);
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
            public Bitmap generateQrBitmap(String content, int sizePix, Bundle ext) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Bitmap _result;
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.device.printer.MultipleAppPrinter");
                    // A null content string is carried as null by writeString and readString.
                    _data.writeString(content);
                    _data.writeInt(sizePix);
                    if ((ext != null)) {
                        _data.writeInt(1);
                        ext.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(TRANSACTION_generateQrBitmap, _data, _reply, 0);
                    if (!_status && MultipleAppPrinter.Stub.getDefaultImpl() != null) {
                        return MultipleAppPrinter.Stub.getDefaultImpl().generateQrBitmap(content, sizePix, ext);
                    }
                    _reply.readException();
                    // A nonzero flag means a Bitmap follows; 0 means the service returned null.
                    if ((0 != _reply.readInt())) {
                        _result = Bitmap.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setTagPaper(int signType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.device.printer.MultipleAppPrinter");
                    // setTagPaper sends its single int and reads an int back; tagLocate sends only
                    // the token.
                    _data.writeInt(signType);
                    boolean _status = mRemote.transact(TRANSACTION_setTagPaper, _data, _reply, 0);
                    if (!_status && MultipleAppPrinter.Stub.getDefaultImpl() != null) {
                        return MultipleAppPrinter.Stub.getDefaultImpl().setTagPaper(signType);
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
            public int tagLocate() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.device.printer.MultipleAppPrinter");
                    boolean _status = mRemote.transact(TRANSACTION_tagLocate, _data, _reply, 0);
                    if (!_status && MultipleAppPrinter.Stub.getDefaultImpl() != null) {
                        return MultipleAppPrinter.Stub.getDefaultImpl().tagLocate();
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    // Simple proxy-stub class for convenience.  Implementations only need to override
    // the methods that they are interested in.
    class Default implements MultipleAppPrinter {
        /**
         * Default answers every call with 0 or null and has no binder, which makes it usable as
         * the fallback for Stub.setDefaultImpl.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public Bitmap generateQrBitmap(String content, int sizePix, Bundle ext) throws RemoteException {
            return null;
        }

        @Override
        public int printImage(Bitmap bitmap, OnPrintListener listener, Bundle ext) throws RemoteException {
            return 0;
        }

        @Override
        public int printStr(List<MulPrintStrEntity> srcStrs, OnPrintListener listener, Bundle ext) throws RemoteException {
            return 0;
        }

        @Override
        public int setTagPaper(int signType) throws RemoteException {
            return 0;
        }

        @Override
        public int tagLocate() throws RemoteException {
            return 0;
        }
    }
}
