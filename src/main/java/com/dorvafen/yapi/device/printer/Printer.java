/*
 * Defines a Binder interface for a printer service reached from another process. Its calls are
 * initPrinter, setConfig with a Bundle, appendPrnStr, appendImage and appendScript, feedPaper,
 * cutPaper, getStatus, and startPrint, which takes an OnPrintListener for the result. Stub decodes
 * each incoming transaction and calls the matching abstract method, Proxy encodes each call into a
 * transaction on a remote IBinder, and Default returns 0 or does nothing. Codes 1 to 9 follow
 * declaration order, and Stub and Proxy must write and read each method's arguments in the same
 * order. As in OnPrintListener, a fallback set once through setDefaultImpl takes a call only when
 * transact returns false.
 */
package com.dorvafen.yapi.device.printer;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface Printer extends IInterface {
    int initPrinter() throws RemoteException;

    void setConfig(Bundle config) throws RemoteException;

    /**
     * The listener crosses as a binder, so the receiving side can call onPrintResult back on the
     * caller's object after this call returns.
     */
    int startPrint(OnPrintListener listener) throws RemoteException;

    int getStatus() throws RemoteException;

    int appendPrnStr(String text, int textSize, boolean bold) throws RemoteException;

    int appendImage(Bitmap bitmap) throws RemoteException;

    void feedPaper(int distance, int feedPaperUnit) throws RemoteException;

    void cutPaper() throws RemoteException;

    int appendScript(String script, String params) throws RemoteException;

    /**
     * Receiving side: a subclass implements the nine methods. For each method that returns an int,
     * onTransact writes that int into the reply right after writeNoException.
     */
    abstract class Stub extends Binder implements Printer {
        private static final String DESCRIPTOR = "com.dorvafen.yapi.device.printer.Printer";
        static final int TRANSACTION_initPrinter = 1;
        static final int TRANSACTION_setConfig = 2;
        static final int TRANSACTION_startPrint = 3;
        static final int TRANSACTION_getStatus = 4;
        static final int TRANSACTION_appendPrnStr = 5;
        static final int TRANSACTION_appendImage = 6;
        static final int TRANSACTION_feedPaper = 7;
        static final int TRANSACTION_cutPaper = 8;
        static final int TRANSACTION_appendScript = 9;

        /**
         * Registering under the descriptor lets queryLocalInterface return this object, so
         * asInterface uses it directly in the same process.
         */
        public Stub() {
            this.attachInterface(this, "com.dorvafen.yapi.device.printer.Printer");
        }

        /**
         * A null binder gives null. A local Printer is returned as itself. Any other binder is
         * wrapped in a new Proxy, so every call on it becomes a transaction.
         */
        public static Printer asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.dorvafen.yapi.device.printer.Printer");
                return iin != null && iin instanceof Printer ? (Printer)iin : new Printer.Stub.Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case checks the interface token first and then reads arguments in exactly the order
         * the matching Proxy method wrote them. Reading in any other order would misinterpret the
         * parcel's bytes. The shared local _arg0 is used only by code 2.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle _arg0;
            switch(code) {
                case 1:
                    data.enforceInterface("com.dorvafen.yapi.device.printer.Printer");
                    int _result = this.initPrinter();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case 2:
                    data.enforceInterface("com.dorvafen.yapi.device.printer.Printer");
                    // A leading int says whether a Bundle follows: 0 means null was sent, and any
                    // other value means the Bundle is read from the rest of the parcel.
                    if (data.readInt() != 0) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    this.setConfig(_arg0);
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("com.dorvafen.yapi.device.printer.Printer");
                    // Wrapping through OnPrintListener.Stub.asInterface turns a null binder into a
                    // null listener. A listener from another process becomes a Proxy through which
                    // this side can call back.
                    OnPrintListener _arg1 = OnPrintListener.Stub.asInterface(data.readStrongBinder());
                    int _result1 = this.startPrint(_arg1);
                    reply.writeNoException();
                    reply.writeInt(_result1);
                    return true;
                case 4:
                    data.enforceInterface("com.dorvafen.yapi.device.printer.Printer");
                    int _result2 = this.getStatus();
                    reply.writeNoException();
                    reply.writeInt(_result2);
                    return true;
                case 5:
                    data.enforceInterface("com.dorvafen.yapi.device.printer.Printer");
                    String _arg0_1 = data.readString();
                    int _arg1_1 = data.readInt();
                    // The bold flag travels as an int, and any nonzero value counts as true; Proxy
                    // writes 1 or 0.
                    boolean _arg2 = data.readInt() != 0;
                    int _result3 = this.appendPrnStr(_arg0_1, _arg1_1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result3);
                    return true;
                case 6:
                    data.enforceInterface("com.dorvafen.yapi.device.printer.Printer");
                    Bitmap _arg0_2;
                    // Same null flag as for the Bundle: 0 yields a null Bitmap, and otherwise the
                    // Bitmap is rebuilt from the parcel.
                    if (data.readInt() != 0) {
                        _arg0_2 = Bitmap.CREATOR.createFromParcel(data);
                    } else {
                        _arg0_2 = null;
                    }

                    int _result4 = this.appendImage(_arg0_2);
                    reply.writeNoException();
                    reply.writeInt(_result4);
                    return true;
                case 7:
                    data.enforceInterface("com.dorvafen.yapi.device.printer.Printer");
                    // The first int becomes feedPaper's distance and the second its unit, matching
                    // Proxy.feedPaper's write order.
                    int _arg0_3 = data.readInt();
                    int _arg1_2 = data.readInt();
                    this.feedPaper(_arg0_3, _arg1_2);
                    reply.writeNoException();
                    return true;
                case 8:
                    data.enforceInterface("com.dorvafen.yapi.device.printer.Printer");
                    this.cutPaper();
                    reply.writeNoException();
                    return true;
                case 9:
                    data.enforceInterface("com.dorvafen.yapi.device.printer.Printer");
                    // Both strings are read in call order. A null written by the caller comes back
                    // as null.
                    String _arg0_4 = data.readString();
                    String _arg1_3 = data.readString();
                    int _result5 = this.appendScript(_arg0_4, _arg1_3);
                    reply.writeNoException();
                    reply.writeInt(_result5);
                    return true;
                // Answered with the descriptor string only, without a token check, so callers can
                // ask which interface this binder serves.
                case 1598968902:
                    reply.writeString("com.dorvafen.yapi.device.printer.Printer");
                    return true;
                // Codes outside 1 to 9 and the descriptor query go to Binder's default handling.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Only the first non-null impl is stored. Later calls, and calls with null, return false
         * and change nothing.
         */
        public static boolean setDefaultImpl(Printer impl) {
            if (Printer.Stub.Proxy.sDefaultImpl == null && impl != null) {
                Printer.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static Printer getDefaultImpl() {
            return Printer.Stub.Proxy.sDefaultImpl;
        }

        /**
         * Sending side: each method obtains two parcels, writes the token and arguments, transacts
         * with flags 0 so it waits for the reply, and recycles both parcels in finally.
         * sDefaultImpl is shared by every Proxy in the process.
         */
        private static class Proxy implements Printer {
            public static Printer sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.dorvafen.yapi.device.printer.Printer";
            }

            public int initPrinter() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int returnValue;
                try {
                    int _result;
                    // The labelled block lets the fallback branch skip readException and readInt
                    // while still passing through the single assignment and the recycling in
                    // finally. For example, if transact returns false and a fallback is set,
                    // _result is the fallback's initPrinter value.
                    call: {
                        _data.writeInterfaceToken("com.dorvafen.yapi.device.printer.Printer");
                        boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                        if (!_status && Printer.Stub.getDefaultImpl() != null) {
                            _result = Printer.Stub.getDefaultImpl().initPrinter();
                            break call;
                        }

                        // Rethrows any exception written by the receiving side before the int
                        // result is read.
                        _reply.readException();
                        _result = _reply.readInt();
                    }

                    returnValue = _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return returnValue;
            }

            public void setConfig(Bundle config) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.device.printer.Printer");
                    // Writes 1 and then the Bundle, or just 0 for null, matching the flag case 2
                    // reads.
                    if (config != null) {
                        _data.writeInt(1);
                        config.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    boolean _status = this.mRemote.transact(2, _data, _reply, 0);
                    // A false status with a fallback set passes the same config to the fallback.
                    // Without a fallback, readException runs on the reply.
                    if (!_status && Printer.Stub.getDefaultImpl() != null) {
                        Printer.Stub.getDefaultImpl().setConfig(config);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public int startPrint(OnPrintListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int returnValue;
                try {
                    int _result;
                    call: {
                        _data.writeInterfaceToken("com.dorvafen.yapi.device.printer.Printer");
                        // A null listener is sent as a null binder. For a local Stub, asBinder is
                        // the Stub itself, so the receiving side gets a handle that calls back
                        // into this process.
                        _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                        boolean _status = this.mRemote.transact(3, _data, _reply, 0);
                        if (!_status && Printer.Stub.getDefaultImpl() != null) {
                            _result = Printer.Stub.getDefaultImpl().startPrint(listener);
                            break call;
                        }

                        // Any remote exception is rethrown here, before the int result is read.
                        _reply.readException();
                        _result = _reply.readInt();
                    }

                    returnValue = _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return returnValue;
            }

            public int getStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int returnValue;
                try {
                    int _result;
                    call: {
                        _data.writeInterfaceToken("com.dorvafen.yapi.device.printer.Printer");
                        boolean _status = this.mRemote.transact(4, _data, _reply, 0);
                        if (!_status && Printer.Stub.getDefaultImpl() != null) {
                            _result = Printer.Stub.getDefaultImpl().getStatus();
                            break call;
                        }

                        _reply.readException();
                        _result = _reply.readInt();
                    }

                    returnValue = _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return returnValue;
            }

            public int appendPrnStr(String printStr, int fontSize, boolean isBold) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int returnValue;
                try {
                    int _result;
                    call: {
                        _data.writeInterfaceToken("com.dorvafen.yapi.device.printer.Printer");
                        // The order is string, size, then bold as 1 or 0, matching case 5 in
                        // onTransact. For example, appendPrnStr("A", 24, true) writes "A", 24, 1.
                        _data.writeString(printStr);
                        _data.writeInt(fontSize);
                        _data.writeInt(isBold ? 1 : 0);
                        boolean _status = this.mRemote.transact(5, _data, _reply, 0);
                        if (!_status && Printer.Stub.getDefaultImpl() != null) {
                            _result = Printer.Stub.getDefaultImpl().appendPrnStr(printStr, fontSize, isBold);
                            break call;
                        }

                        _reply.readException();
                        _result = _reply.readInt();
                    }

                    returnValue = _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return returnValue;
            }

            public int appendImage(Bitmap bitmap) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int returnValue;
                try {
                    int _result;
                    call: {
                        _data.writeInterfaceToken("com.dorvafen.yapi.device.printer.Printer");
                        // Writes 1 and then the Bitmap, or just 0 for null, matching the flag that
                        // case 6 reads.
                        if (bitmap != null) {
                            _data.writeInt(1);
                            bitmap.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }

                        boolean _status = this.mRemote.transact(6, _data, _reply, 0);
                        if (!_status && Printer.Stub.getDefaultImpl() != null) {
                            _result = Printer.Stub.getDefaultImpl().appendImage(bitmap);
                            break call;
                        }

                        _reply.readException();
                        _result = _reply.readInt();
                    }

                    returnValue = _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return returnValue;
            }

            public void feedPaper(int feedPaperValue, int feedPaperUnit) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.device.printer.Printer");
                    // The value is written before the unit; case 7 reads them back in this order.
                    _data.writeInt(feedPaperValue);
                    _data.writeInt(feedPaperUnit);
                    boolean _status = this.mRemote.transact(7, _data, _reply, 0);
                    if (!_status && Printer.Stub.getDefaultImpl() != null) {
                        Printer.Stub.getDefaultImpl().feedPaper(feedPaperValue, feedPaperUnit);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void cutPaper() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.device.printer.Printer");
                    // Only the token is sent; there are no arguments and no result to read.
                    boolean _status = this.mRemote.transact(8, _data, _reply, 0);
                    if (!_status && Printer.Stub.getDefaultImpl() != null) {
                        Printer.Stub.getDefaultImpl().cutPaper();
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public int appendScript(String dataStr, String scriptId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int returnValue;
                try {
                    int _result;
                    call: {
                        _data.writeInterfaceToken("com.dorvafen.yapi.device.printer.Printer");
                        // dataStr is written first and scriptId second, and case 9 passes them
                        // back to appendScript in these same two positions.
                        _data.writeString(dataStr);
                        _data.writeString(scriptId);
                        boolean _status = this.mRemote.transact(9, _data, _reply, 0);
                        if (!_status && Printer.Stub.getDefaultImpl() != null) {
                            _result = Printer.Stub.getDefaultImpl().appendScript(dataStr, scriptId);
                            break call;
                        }

                        _reply.readException();
                        _result = _reply.readInt();
                    }

                    returnValue = _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return returnValue;
            }
        }
    }

    /**
     * No-op implementation: every int method returns 0, the void methods do nothing, and asBinder
     * returns null.
     */
    class Default implements Printer {
        public int initPrinter() throws RemoteException {
            return 0;
        }

        public void setConfig(Bundle config) throws RemoteException {
        }

        public int startPrint(OnPrintListener listener) throws RemoteException {
            return 0;
        }

        public int getStatus() throws RemoteException {
            return 0;
        }

        public int appendPrnStr(String printStr, int fontSize, boolean isBold) throws RemoteException {
            return 0;
        }

        public int appendImage(Bitmap bitmap) throws RemoteException {
            return 0;
        }

        public void feedPaper(int feedPaperValue, int feedPaperUnit) throws RemoteException {
        }

        public void cutPaper() throws RemoteException {
        }

        public int appendScript(String dataStr, String scriptId) throws RemoteException {
            return 0;
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
