/*
 * Lets one process drive a scanning service in another through Android Binder calls, with three
 * cooperating parts: Default, which does nothing; the abstract Stub, which a service extends to
 * receive calls; and Proxy, which a client uses to send them. A client call on Proxy writes the
 * interface token and arguments into a Parcel and sends it under a numeric transaction code.
 * Stub.onTransact switches on the same code, checks the token, reads the arguments in the same
 * order, runs the concrete method and writes back a result. Stub.asInterface chooses between the
 * local object and a Proxy. If a transaction goes unhandled, a process-wide fallback set once
 * through setDefaultImpl answers instead.
 */
package com.obnovia.scanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.tools.XCImage;

/**
 * Every method declares RemoteException because a call may cross a process boundary. Extending
 * IInterface adds asBinder, which a Stub answers with itself and a Proxy with the remote binder it
 * wraps.
 */
public interface IScanner extends IInterface {
    /**
     * Only the callback's binder, or null, is sent. The receiving side rebuilds an
     * IScannerCallBack from it through that type's asInterface, so the service gets the same
     * object when in-process and a proxy back to the caller otherwise.
     */
    void registerCallback(IScannerCallBack callback) throws RemoteException;

    /**
     * The version comes back as a string and may be null: Default returns null, and Parcel carries
     * a null string as null.
     */
    String getServiceVersion() throws RemoteException;

    void suspendScanService() throws RemoteException;

    void resumeScanService() throws RemoteException;

    /**
     * Like every boolean result in this contract, it travels as an int, 1 for true and 0 for
     * false, and the reader treats any nonzero value as true.
     */
    boolean isScanServiceSuspending() throws RemoteException;

    void startScan() throws RemoteException;

    void stopScan() throws RemoteException;

    /**
     * The interval crosses as a raw int, and nothing in this contract checks its range, so
     * negative or zero values reach the implementation unchanged.
     */
    void setLoopScanInterval(int milliseconds) throws RemoteException;

    boolean isLoopScanRunning() throws RemoteException;

    void startLoopScan() throws RemoteException;

    void stopLoopScan() throws RemoteException;

    /**
     * String arguments such as this mode name are sent with writeString and read with readString,
     * so null passes through as null rather than as an empty string.
     */
    void setOutputMethod(String modeName) throws RemoteException;

    void enableBarcodeType(String typeName) throws RemoteException;

    void disableBarcodeType(String typeName) throws RemoteException;

    boolean isBarcodeTypeEnabled(String typeName) throws RemoteException;

    void setSuccessNotification(String notification) throws RemoteException;

    void enableSuccessIndicator(boolean enabled) throws RemoteException;

    void setTimeout(int seconds) throws RemoteException;

    void setTextCase(String caseMode) throws RemoteException;

    void setTextPrefix(String prefix) throws RemoteException;

    void setTextPrefix2(String prefix) throws RemoteException;

    void setTextSuffix(String suffix) throws RemoteException;

    void setTextSuffix2(String suffix) throws RemoteException;

    void loadSettings() throws RemoteException;

    void saveSettings() throws RemoteException;

    void resetSettings() throws RemoteException;

    /**
     * Both values are written in parameter order, count first and then sameInterval as 1 or 0, and
     * the stub reads them in that order. Swapping either side would pair each value with the wrong
     * parameter.
     */
    void setMultiBarcodes(int count, boolean sameInterval) throws RemoteException;

    void setScanRegionSize(int sizePercent) throws RemoteException;

    void setAimerLightsMode(int index) throws RemoteException;

    void setFlashLightsMode(int index) throws RemoteException;

    /**
     * The int is returned exactly as the implementation produced it; this contract gives its
     * values no meaning, and Default answers 0.
     */
    int getLicenseState() throws RemoteException;

    void activateLicense() throws RemoteException;

    /**
     * The result may be null. The reply carries a presence flag before the image body so that null
     * survives the round trip and does not turn into an empty object.
     */
    XCImage getLastDecodeImage() throws RemoteException;

    /**
     * Implements every method with no effect and neutral results: null for object returns, false
     * for booleans and 0 for the int. That makes it usable as the fallback passed to
     * Stub.setDefaultImpl, or wherever a non-null IScanner is needed while no service is bound.
     */
    class Default implements IScanner {
        @Override
        public void registerCallback(IScannerCallBack callback) throws RemoteException {

        }

        @Override
        public String getServiceVersion() throws RemoteException {
            // A caller falling back to this class gets null and must be ready for it, just as with
            // a remote service that returns no version.
            return null;
        }

        @Override
        public void suspendScanService() throws RemoteException {

        }

        @Override
        public void resumeScanService() throws RemoteException {

        }

        @Override
        public boolean isScanServiceSuspending() throws RemoteException {
            // The default reports the service as not suspended, which is the same answer a remote
            // service gives when it writes 0.
            return false;
        }

        @Override
        public void startScan() throws RemoteException {

        }

        @Override
        public void stopScan() throws RemoteException {

        }

        @Override
        public void setLoopScanInterval(int milliseconds) throws RemoteException {

        }

        @Override
        public boolean isLoopScanRunning() throws RemoteException {
            return false;
        }

        @Override
        public void startLoopScan() throws RemoteException {

        }

        @Override
        public void stopLoopScan() throws RemoteException {

        }

        @Override
        public void setOutputMethod(String modeName) throws RemoteException {

        }

        @Override
        public void enableBarcodeType(String typeName) throws RemoteException {

        }

        @Override
        public void disableBarcodeType(String typeName) throws RemoteException {

        }

        @Override
        public boolean isBarcodeTypeEnabled(String typeName) throws RemoteException {
            return false;
        }

        @Override
        public void setSuccessNotification(String notification) throws RemoteException {

        }

        @Override
        public void enableSuccessIndicator(boolean enabled) throws RemoteException {

        }

        @Override
        public void setTimeout(int seconds) throws RemoteException {

        }

        @Override
        public void setTextCase(String caseMode) throws RemoteException {

        }

        @Override
        public void setTextPrefix(String prefix) throws RemoteException {

        }

        @Override
        public void setTextPrefix2(String prefix) throws RemoteException {

        }

        @Override
        public void setTextSuffix(String suffix) throws RemoteException {

        }

        @Override
        public void setTextSuffix2(String suffix) throws RemoteException {

        }

        @Override
        public void loadSettings() throws RemoteException {

        }

        @Override
        public void saveSettings() throws RemoteException {

        }

        @Override
        public void resetSettings() throws RemoteException {

        }

        @Override
        public void setMultiBarcodes(int count, boolean sameInterval) throws RemoteException {

        }

        @Override
        public void setScanRegionSize(int sizePercent) throws RemoteException {

        }

        @Override
        public void setAimerLightsMode(int index) throws RemoteException {

        }

        @Override
        public void setFlashLightsMode(int index) throws RemoteException {

        }

        @Override
        public int getLicenseState() throws RemoteException {
            // Zero here is indistinguishable from a remote service that really returns 0, so a
            // caller cannot tell from this value alone which one answered.
            return 0;
        }

        @Override
        public void activateLicense() throws RemoteException {

        }

        @Override
        public XCImage getLastDecodeImage() throws RemoteException {
            // Matches the nullable contract of the remote call, where a flag of 0 in the reply
            // also yields null.
            return null;
        }

        @Override
        public IBinder asBinder() {
            // No binder backs this object, so anything that asks it for one, such as writing it
            // into a Parcel as a binder, gets null.
            return null;
        }
    }

    /**
     * Base class for the service side. A concrete subclass supplies the IScanner methods, and
     * because Stub is itself a Binder, incoming transactions arrive in onTransact and are
     * dispatched to those methods on this same object.
     */
    abstract class Stub extends Binder implements IScanner {
        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface with the same
            // string returns it directly in the same process. The string must match, character for
            // character, the one used in asInterface, onTransact and Proxy, or local lookup and
            // token checks fail.
            this.attachInterface(this, "com.obnovia.scanner.IScanner");
        }

        /**
         * Turns a binder into an IScanner. A null binder gives null. If the binder is a Stub in
         * this process registered under the descriptor, the object itself comes back and calls run
         * as plain method calls with no Parcel work. Otherwise a new Proxy wraps the binder and
         * each call becomes a transaction.
         */
        public static IScanner asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface("com.obnovia.scanner.IScanner");
            // The instanceof test guards against some other local object registered under the same
            // descriptor that does not implement IScanner; such an object is not cast and the
            // binder is wrapped in a Proxy instead.
            if (((iin != null) && (iin instanceof IScanner))) {
                return ((IScanner) iin);
            }
            return new IScanner.Stub.Proxy(obj);
        }

        /**
         * Reads the fallback held in Proxy.sDefaultImpl; null means no fallback has been installed
         * yet.
         */
        public static IScanner getDefaultImpl() {
            return IScanner.Stub.Proxy.sDefaultImpl;
        }

        /**
         * Installs the process-wide fallback that each Proxy uses when a transaction comes back
         * unhandled. After one successful call, any further call throws IllegalStateException,
         * whatever its argument. Passing null while none is set returns false and leaves the slot
         * empty, so a later call can still fill it.
         */
        public static boolean setDefaultImpl(IScanner impl) {
            if (IScanner.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                IScanner.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public IBinder asBinder() {
            // A Stub is its own binder, so the object a service implements is also the one that
            // receives transactions.
            return this;
        }

        /**
         * Runs on the service side for each incoming call. Every case except the descriptor query
         * checks the token, reads the arguments in the order the matching Proxy method wrote them,
         * calls the implementation, then writes a no-exception header and any result. Returning
         * true marks the call handled. Unknown codes go to Binder.onTransact, which returns false
         * for codes it does not know, and that false is what lets a Proxy switch to its fallback.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            String descriptor = "com.obnovia.scanner.IScanner";
            switch (code) {
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
                // Answers a descriptor query without enforceInterface, because this transaction
                // carries no token; it lets the other side ask which interface this binder serves.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                case TRANSACTION_registerCallback:
                    // enforceInterface consumes the token that the Proxy wrote first and throws
                    // SecurityException if it names another interface, so a caller built for a
                    // different contract never reaches the implementation.
                    data.enforceInterface(descriptor);
                    IScannerCallBack callback;
                    // A null binder from the Parcel becomes a null callback, so the implementation
                    // must accept null here.
                    callback = IScannerCallBack.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(callback);
                    // The header is written only after the call returns. If the implementation
                    // throws, control leaves onTransact before this line and nothing is written to
                    // the reply here.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getServiceVersion:
                    data.enforceInterface(descriptor);
                    String version;
                    version = this.getServiceVersion();
                    reply.writeNoException();
                    // The result follows the header, and Proxy.getServiceVersion reads them in
                    // this same order; writing the string before the header would make
                    // readException misread it.
                    reply.writeString(version);
                    return true;
                // Calls with no arguments and no result still need the token check and the header,
                // because the Proxy reads the header with readException to learn whether the call
                // failed.
                case TRANSACTION_suspendScanService:
                    data.enforceInterface(descriptor);
                    this.suspendScanService();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_resumeScanService:
                    data.enforceInterface(descriptor);
                    this.resumeScanService();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isScanServiceSuspending:
                    data.enforceInterface(descriptor);
                    boolean isSuspending;
                    isSuspending = this.isScanServiceSuspending();
                    reply.writeNoException();
                    // The boolean is encoded as an int, so the reply for true holds the header
                    // followed by the int 1.
                    reply.writeInt((isSuspending) ? 1 : 0);
                    return true;
                case TRANSACTION_startScan:
                    data.enforceInterface(descriptor);
                    this.startScan();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_stopScan:
                    data.enforceInterface(descriptor);
                    this.stopScan();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setLoopScanInterval:
                    data.enforceInterface(descriptor);
                    int milliseconds;
                    // A single int is read here because setLoopScanInterval wrote exactly one int
                    // after the token; reading more would run past the end of the data.
                    milliseconds = data.readInt();
                    this.setLoopScanInterval(milliseconds);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isLoopScanRunning:
                    data.enforceInterface(descriptor);
                    boolean isRunning;
                    isRunning = this.isLoopScanRunning();
                    reply.writeNoException();
                    reply.writeInt((isRunning) ? 1 : 0);
                    return true;
                // Starting and stopping the loop are separate codes with no arguments, so any
                // check on the current loop state belongs to the implementation, not to this
                // dispatch.
                case TRANSACTION_startLoopScan:
                    data.enforceInterface(descriptor);
                    this.startLoopScan();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_stopLoopScan:
                    data.enforceInterface(descriptor);
                    this.stopLoopScan();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setOutputMethod:
                    data.enforceInterface(descriptor);
                    String modeName;
                    modeName = data.readString();
                    this.setOutputMethod(modeName);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_enableBarcodeType:
                    data.enforceInterface(descriptor);
                    String typeName;
                    typeName = data.readString();
                    this.enableBarcodeType(typeName);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_disableBarcodeType:
                    data.enforceInterface(descriptor);
                    // Each case gives its locals a fresh name such as typeName_1, because all
                    // cases of one switch share a single block scope and a second declaration of
                    // typeName would not compile.
                    String typeName_1;
                    typeName_1 = data.readString();
                    this.disableBarcodeType(typeName_1);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isBarcodeTypeEnabled:
                    data.enforceInterface(descriptor);
                    String typeName_2;
                    typeName_2 = data.readString();
                    boolean enabled;
                    // The type name comes first from the request, and the answer goes back after
                    // the header as 1 or 0.
                    enabled = this.isBarcodeTypeEnabled(typeName_2);
                    reply.writeNoException();
                    reply.writeInt((enabled) ? 1 : 0);
                    return true;
                case TRANSACTION_setSuccessNotification:
                    data.enforceInterface(descriptor);
                    String notification;
                    notification = data.readString();
                    this.setSuccessNotification(notification);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_enableSuccessIndicator:
                    data.enforceInterface(descriptor);
                    boolean enabled_1;
                    // Any nonzero int becomes true, so the 1 the Proxy sends enables the
                    // indicator, and a stray 2 would too; only 0 disables it.
                    enabled_1 = 0 != data.readInt();
                    this.enableSuccessIndicator(enabled_1);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setTimeout:
                    data.enforceInterface(descriptor);
                    int seconds;
                    seconds = data.readInt();
                    this.setTimeout(seconds);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setTextCase:
                    data.enforceInterface(descriptor);
                    String caseMode;
                    // The case mode arrives as free text; this dispatch neither validates it nor
                    // maps it to a fixed set of values.
                    caseMode = data.readString();
                    this.setTextCase(caseMode);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setTextPrefix:
                    data.enforceInterface(descriptor);
                    String prefix;
                    prefix = data.readString();
                    this.setTextPrefix(prefix);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setTextPrefix2:
                    data.enforceInterface(descriptor);
                    String prefix_1;
                    // The second prefix has its own code, separate from setTextPrefix, so both can
                    // be set independently with two calls.
                    prefix_1 = data.readString();
                    this.setTextPrefix2(prefix_1);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setTextSuffix:
                    data.enforceInterface(descriptor);
                    String suffix;
                    suffix = data.readString();
                    this.setTextSuffix(suffix);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setTextSuffix2:
                    data.enforceInterface(descriptor);
                    String suffix_1;
                    suffix_1 = data.readString();
                    this.setTextSuffix2(suffix_1);
                    reply.writeNoException();
                    return true;
                // Load, save and reset have no arguments and no results, so the reply carries only
                // the header, and only a thrown exception tells the caller that one failed.
                case TRANSACTION_loadSettings:
                    data.enforceInterface(descriptor);
                    this.loadSettings();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_saveSettings:
                    data.enforceInterface(descriptor);
                    this.saveSettings();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_resetSettings:
                    data.enforceInterface(descriptor);
                    this.resetSettings();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setMultiBarcodes:
                    data.enforceInterface(descriptor);
                    int count;
                    count = data.readInt();
                    boolean sameInterval;
                    // Read second because the Proxy writes sameInterval after count; for a call
                    // with count 3 and sameInterval true the data holds the token, then 3, then 1.
                    sameInterval = 0 != data.readInt();
                    this.setMultiBarcodes(count, sameInterval);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setScanRegionSize:
                    data.enforceInterface(descriptor);
                    int sizePercent;
                    sizePercent = data.readInt();
                    this.setScanRegionSize(sizePercent);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setAimerLightsMode:
                    data.enforceInterface(descriptor);
                    int index;
                    index = data.readInt();
                    // The index passes through as a plain int; which modes it selects is decided
                    // entirely by the implementation.
                    this.setAimerLightsMode(index);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setFlashLightsMode:
                    data.enforceInterface(descriptor);
                    int index_1;
                    index_1 = data.readInt();
                    this.setFlashLightsMode(index_1);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getLicenseState:
                    data.enforceInterface(descriptor);
                    int state;
                    state = this.getLicenseState();
                    reply.writeNoException();
                    // The state is written unchanged after the header, so an implementation
                    // returning 2 reaches the client as 2.
                    reply.writeInt(state);
                    return true;
                case TRANSACTION_activateLicense:
                    data.enforceInterface(descriptor);
                    this.activateLicense();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getLastDecodeImage:
                    data.enforceInterface(descriptor);
                    XCImage image;
                    image = this.getLastDecodeImage();
                    reply.writeNoException();
                    // A nullable parcelable is written as a flag followed by its body: 1 and then
                    // the image's own fields, or just 0 for null. Proxy.getLastDecodeImage reads
                    // the flag to decide whether to call XCImage.CREATOR.
                    if ((image != null)) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks the object as being written as a
                        // return value, which a Parcelable may use to release resources after
                        // writing itself.
                        image.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
            }
        }

        /**
         * Client-side implementation that forwards each IScanner method to the wrapped binder as a
         * blocking transaction and decodes the reply. Stub.asInterface creates one whenever the
         * binder is not a local Stub.
         */
        public static class Proxy implements IScanner {
            /**
             * Shared by every Proxy in the process and filled once through Stub.setDefaultImpl;
             * each proxy method consults it only after an unhandled transaction.
             */
            public static IScanner sDefaultImpl;
            /**
             * The remote binder that every transaction is sent to; it is set in the constructor
             * and handed back by asBinder.
             */
            public IBinder binder;

            public Proxy(IBinder remote) {
                this.binder = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }

            /**
             * Returns the same descriptor the Stub registers and the token every call writes;
             * nothing in this interface calls it.
             */
            public String getInterfaceDescriptor() {
                return "com.obnovia.scanner.IScanner";
            }

            /**
             * Sets the pattern each Proxy method repeats: obtain two Parcels, write the token and
             * then the arguments, transact with flags 0, use the fallback if the call went
             * unhandled, otherwise let readException rethrow any remote failure, and recycle both
             * Parcels in finally.
             */
            @Override
            public void registerCallback(IScannerCallBack callback) throws RemoteException {
                Parcel _data;
                // Parcels come from a shared pool and must be returned with recycle. The finally
                // block does this for both, including on the early fallback return and when
                // transact or readException throws.
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    // A null callback is written as a null binder, which the stub turns back into
                    // a null IScannerCallBack.
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    boolean _status_mark;
                    // Flags 0 make this a two-way call: the calling thread waits until the service
                    // has finished and filled _reply. transact returns false when the service did
                    // not handle the code, and throws RemoteException when the call cannot be
                    // delivered, for example because the service process has died.
                    _status_mark = this.binder.transact(Stub.TRANSACTION_registerCallback, _data,
                            _reply, 0);
                    // The fallback runs only when both conditions hold. With no default installed,
                    // an unhandled call falls through to readException on a reply the service
                    // never wrote.
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        Stub.getDefaultImpl().registerCallback(callback);
                        return;
                    }
                    // Reads the header that writeNoException produced; when the service side
                    // reported an exception instead, readException rethrows it in the caller's
                    // thread.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getServiceVersion() throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    boolean _status_mark;
                    _status_mark = this.binder.transact(Stub.TRANSACTION_getServiceVersion, _data,
                            _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        // The fallback's return value goes straight to the caller, and the finally
                        // block still recycles both Parcels after this return.
                        return Stub.getDefaultImpl().getServiceVersion();
                    }
                    _reply.readException();
                    // Read only after readException, because the string sits behind the header in
                    // the reply.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                // The string was copied out of _reply before recycling, so returning it after the
                // finally block is valid.
                return _result;
            }

            @Override
            public void suspendScanService() throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    boolean _status_mark;
                    _status_mark = this.binder.transact(Stub.TRANSACTION_suspendScanService, _data,
                            _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        // The fallback receives the same call with no arguments; nothing from the
                        // failed transaction is passed on to it.
                        Stub.getDefaultImpl().suspendScanService();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void resumeScanService() throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    boolean _status_mark;
                    _status_mark = this.binder.transact(Stub.TRANSACTION_resumeScanService, _data,
                            _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        Stub.getDefaultImpl().resumeScanService();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isScanServiceSuspending() throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    boolean _status_mark;
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_isScanServiceSuspending, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        // When answered by Default, this fallback returns false, the same value a
                        // remote service gives by writing 0.
                        return Stub.getDefaultImpl().isScanServiceSuspending();
                    }
                    _reply.readException();
                    // Decodes the int the stub wrote: 1 gives true and 0 gives false, and any
                    // other nonzero value would also give true.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void startScan() throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    boolean _status_mark;
                    // The whole call, including the wait for the reply, happens on the calling
                    // thread; calling it from a thread that must not block ties that thread up
                    // until the service returns.
                    _status_mark = this.binder.transact(Stub.TRANSACTION_startScan, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        Stub.getDefaultImpl().startScan();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopScan() throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    boolean _status_mark;
                    _status_mark = this.binder.transact(Stub.TRANSACTION_stopScan, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        Stub.getDefaultImpl().stopScan();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setLoopScanInterval(int milliseconds) throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    // Arguments always follow the token, in parameter order; the stub case for
                    // this code reads exactly one int.
                    _data.writeInt(milliseconds);
                    boolean _status_mark;
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_setLoopScanInterval, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        // The fallback receives the original argument, not a value read back from
                        // a Parcel.
                        Stub.getDefaultImpl().setLoopScanInterval(milliseconds);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isLoopScanRunning() throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    boolean _status_mark;
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_isLoopScanRunning, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        return Stub.getDefaultImpl().isLoopScanRunning();
                    }
                    _reply.readException();
                    // The reply holds the header and then 1 or 0; readInt here consumes the second
                    // value.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void startLoopScan() throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    boolean _status_mark;
                    // Starting the loop is a plain two-way call, so by the time it returns the
                    // service has finished its startLoopScan method or reported an exception.
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_startLoopScan, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        Stub.getDefaultImpl().startLoopScan();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopLoopScan() throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    boolean _status_mark;
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_stopLoopScan, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        Stub.getDefaultImpl().stopLoopScan();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setOutputMethod(String modeName) throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    // writeString accepts null, and the stub's readString returns null for it, so
                    // a null mode name reaches the implementation as null.
                    _data.writeString(modeName);
                    boolean _status_mark;
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_setOutputMethod, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        Stub.getDefaultImpl().setOutputMethod(modeName);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void enableBarcodeType(String typeName) throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    _data.writeString(typeName);
                    boolean _status_mark;
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_enableBarcodeType, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        // A fallback, when used, sees the same type name that would have been sent
                        // to the service.
                        Stub.getDefaultImpl().enableBarcodeType(typeName);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void disableBarcodeType(String typeName) throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    _data.writeString(typeName);
                    boolean _status_mark;
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_disableBarcodeType, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        Stub.getDefaultImpl().disableBarcodeType(typeName);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isBarcodeTypeEnabled(String typeName) throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    // The type name is the only request argument; the enabled state comes back in
                    // the reply as 1 or 0.
                    _data.writeString(typeName);
                    boolean _status_mark;
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_isBarcodeTypeEnabled, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        return Stub.getDefaultImpl().isBarcodeTypeEnabled(typeName);
                    }
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setSuccessNotification(String notification) throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    // The notification text is sent unchanged; any parsing of it happens in the
                    // implementation.
                    _data.writeString(notification);
                    boolean _status_mark;
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_setSuccessNotification, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        Stub.getDefaultImpl().setSuccessNotification(notification);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void enableSuccessIndicator(boolean enabled) throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    // Encodes true as 1 and false as 0, matching the stub's nonzero test.
                    _data.writeInt(((enabled) ? (1) : (0)));
                    boolean _status_mark;
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_enableSuccessIndicator, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        Stub.getDefaultImpl().enableSuccessIndicator(enabled);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setTimeout(int seconds) throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    // The timeout crosses as a plain int in seconds, with no conversion in either
                    // direction.
                    _data.writeInt(seconds);
                    boolean _status_mark;
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_setTimeout, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        Stub.getDefaultImpl().setTimeout(seconds);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setTextCase(String caseMode) throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    // Strings are passed by value across processes, so later changes on either
                    // side do not reach the other.
                    _data.writeString(caseMode);
                    boolean _status_mark;
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_setTextCase, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        Stub.getDefaultImpl().setTextCase(caseMode);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setTextPrefix(String prefix) throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    // The first and second prefix calls differ only in their transaction code, 19
                    // against 20 past FIRST_CALL_TRANSACTION; confusing the codes would set the
                    // wrong prefix.
                    _data.writeString(prefix);
                    boolean _status_mark;
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_setTextPrefix, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        Stub.getDefaultImpl().setTextPrefix(prefix);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setTextPrefix2(String prefix) throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    _data.writeString(prefix);
                    boolean _status_mark;
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_setTextPrefix2, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        Stub.getDefaultImpl().setTextPrefix2(prefix);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setTextSuffix(String suffix) throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    // The suffix is written after the token; the stub's setTextSuffix case reads
                    // it as its only argument.
                    _data.writeString(suffix);
                    boolean _status_mark;
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_setTextSuffix, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        Stub.getDefaultImpl().setTextSuffix(suffix);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setTextSuffix2(String suffix) throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    _data.writeString(suffix);
                    boolean _status_mark;
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_setTextSuffix2, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        Stub.getDefaultImpl().setTextSuffix2(suffix);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void loadSettings() throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    boolean _status_mark;
                    // No arguments are sent, so the data Parcel holds only the token.
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_loadSettings, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        Stub.getDefaultImpl().loadSettings();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void saveSettings() throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    boolean _status_mark;
                    // A failure while saving on the service side shows up here only as an
                    // exception from readException; the method itself returns nothing.
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_saveSettings, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        Stub.getDefaultImpl().saveSettings();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void resetSettings() throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    boolean _status_mark;
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_resetSettings, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        // The fallback takes over a reset only when the service left the code
                        // unhandled and a default is installed.
                        Stub.getDefaultImpl().resetSettings();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setMultiBarcodes(int count, boolean sameInterval) throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    _data.writeInt(count);
                    // Written after count, so a call with count 2 and sameInterval false sends 2
                    // then 0; the stub reads them in that order.
                    _data.writeInt(((sameInterval) ? (1) : (0)));
                    boolean _status_mark;
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_setMultiBarcodes, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        Stub.getDefaultImpl().setMultiBarcodes(count, sameInterval);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setScanRegionSize(int sizePercent) throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    // The percentage goes over as a raw int; whatever range the scanner accepts is
                    // enforced, if at all, by the implementation.
                    _data.writeInt(sizePercent);
                    boolean _status_mark;
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_setScanRegionSize, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        Stub.getDefaultImpl().setScanRegionSize(sizePercent);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setAimerLightsMode(int index) throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    // Carries only the index; the aimer and flash calls share the same layout but
                    // use different codes, 28 and 29 past FIRST_CALL_TRANSACTION.
                    _data.writeInt(index);
                    boolean _status_mark;
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_setAimerLightsMode, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        Stub.getDefaultImpl().setAimerLightsMode(index);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setFlashLightsMode(int index) throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    _data.writeInt(index);
                    boolean _status_mark;
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_setFlashLightsMode, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        Stub.getDefaultImpl().setFlashLightsMode(index);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getLicenseState() throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    boolean _status_mark;
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_getLicenseState, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        return Stub.getDefaultImpl().getLicenseState();
                    }
                    _reply.readException();
                    // The state int follows the header and is returned without interpretation.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void activateLicense() throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    boolean _status_mark;
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_activateLicense, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        // Activation takes no arguments here; anything it needs must already be
                        // known to the service.
                        Stub.getDefaultImpl().activateLicense();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public XCImage getLastDecodeImage() throws RemoteException {
                Parcel _data;
                _data = Parcel.obtain();
                Parcel _reply;
                _reply = Parcel.obtain();
                XCImage _result;
                try {
                    _data.writeInterfaceToken("com.obnovia.scanner.IScanner");
                    boolean _status_mark;
                    _status_mark = this.binder
                            .transact(Stub.TRANSACTION_getLastDecodeImage, _data, _reply, 0);
                    if ((!_status_mark && (Stub
                            .getDefaultImpl() != null))) {
                        // A fallback may return null, which is consistent with the nullable remote
                        // result.
                        return Stub.getDefaultImpl().getLastDecodeImage();
                    }
                    _reply.readException();
                    // Reads the presence flag the stub wrote: 0 means the service returned null
                    // and no image data follows; nonzero means CREATOR must consume the image
                    // body.
                    if ((0 != _reply.readInt())) {
                        // CREATOR reads the fields in the order writeToParcel wrote them on the
                        // service side, so both ends need matching versions of XCImage.
                        _result = XCImage.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Transaction codes are consecutive offsets from FIRST_CALL_TRANSACTION, which is 1, so
         * registerCallback is 1 and getLastDecodeImage is 1 + 32 = 33. Client and service must
         * agree on every number: reordering or inserting a method shifts every later code and
         * makes a peer built against the old numbering invoke the wrong method.
         */
        static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getServiceVersion = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_suspendScanService = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_resumeScanService = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_isScanServiceSuspending = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_startScan = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_stopScan = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_setLoopScanInterval = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_isLoopScanRunning = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_startLoopScan = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_stopLoopScan = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_setOutputMethod = (IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_enableBarcodeType = (IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_disableBarcodeType = (IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_isBarcodeTypeEnabled = (IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_setSuccessNotification = (IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_enableSuccessIndicator = (IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_setTimeout = (IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_setTextCase = (IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_setTextPrefix = (IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_setTextPrefix2 = (IBinder.FIRST_CALL_TRANSACTION + 20);
        static final int TRANSACTION_setTextSuffix = (IBinder.FIRST_CALL_TRANSACTION + 21);
        static final int TRANSACTION_setTextSuffix2 = (IBinder.FIRST_CALL_TRANSACTION + 22);
        static final int TRANSACTION_loadSettings = (IBinder.FIRST_CALL_TRANSACTION + 23);
        static final int TRANSACTION_saveSettings = (IBinder.FIRST_CALL_TRANSACTION + 24);
        static final int TRANSACTION_resetSettings = (IBinder.FIRST_CALL_TRANSACTION + 25);
        static final int TRANSACTION_setMultiBarcodes = (IBinder.FIRST_CALL_TRANSACTION + 26);
        static final int TRANSACTION_setScanRegionSize = (IBinder.FIRST_CALL_TRANSACTION + 27);
        static final int TRANSACTION_setAimerLightsMode = (IBinder.FIRST_CALL_TRANSACTION + 28);
        static final int TRANSACTION_setFlashLightsMode = (IBinder.FIRST_CALL_TRANSACTION + 29);
        static final int TRANSACTION_getLicenseState = (IBinder.FIRST_CALL_TRANSACTION + 30);
        static final int TRANSACTION_activateLicense = (IBinder.FIRST_CALL_TRANSACTION + 31);
        /**
         * This is the highest code; a method added after it would take offset 33 and leave the
         * existing codes unchanged.
         */
        static final int TRANSACTION_getLastDecodeImage = (IBinder.FIRST_CALL_TRANSACTION + 32);
    }
}
