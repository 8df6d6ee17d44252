/*
 * Defines the cross-process contract for an EMV card service and carries its calls between
 * processes over Android Binder. The contract covers terminal and AID/CAPK configuration, running
 * transactions, answers to cardholder and terminal prompts, TLV reads and writes, logs, blacklists
 * and card search. A client turns an IBinder into an EmvHandler with Stub.asInterface, which
 * returns the local object in-process or wraps the binder in a Proxy. The Proxy writes an
 * interface token and the arguments into a Parcel, sends them under a fixed integer code, and
 * reads back an exception status and any results. Stub.onTransact on the service side checks the
 * token, reads the arguments in the same order, calls the concrete method and writes the reply, so
 * both ends must agree on every code and every field order.
 */
package com.dorvafen.yapi.emv;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Both the client-side Proxy and the service's Stub subclass implement these methods. Every method
 * declares RemoteException because a call that crosses processes can fail in the binder layer even
 * when the service logic would succeed.
 */
public interface EmvHandler extends IInterface {
    /**
     * The service supplies the behaviour by extending Stub and implementing the abstract methods;
     * Stub itself only decodes requests and encodes replies. Because it is a Binder, an instance
     * can be returned to clients as the service's IBinder. Incoming codes are routed by onTransact
     * to the matching method on this same object.
     */
    public static abstract class Stub extends Binder implements EmvHandler {
        /**
         * Every token written by the Proxy and checked by the Stub is spelled out as this same
         * text in a literal rather than through this constant. A change to the interface name
         * therefore has to be applied to every occurrence at once, or enforceInterface will reject
         * each request.
         */
        private static final String DESCRIPTOR = "com.dorvafen.yapi.emv.EmvHandler";

        private static class Proxy implements EmvHandler {
            /**
             * Static, so a single value is shared by every Proxy in the process. It is written
             * only through Stub.setDefaultImpl and read only through Stub.getDefaultImpl, and it
             * stays null until a registration succeeds.
             */
            public static EmvHandler sDefaultImpl;
            /**
             * The binder received by asInterface; every transact call goes through it. Because
             * asBinder returns it, passing this proxy back across Binder sends the original remote
             * object rather than the wrapper.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Reports the same text the Stub checks with enforceInterface, so the Proxy and the
             * service identify the interface identically.
             */
            public String getInterfaceDescriptor() {
                return "com.dorvafen.yapi.emv.EmvHandler";
            }

            /**
             * Code 1. The request holds the token, a presence flag with the bundle's contents when
             * data is non-null, and the listener as a binder. Example: with data set and listener
             * null the parcel carries token, 1, the bundle, then a null binder, and Stub case 1
             * rebuilds the Bundle and hands the implementation a null listener.
             */
            public int emvProcess(Bundle data, OnEmvProcessListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token is written first in every request so that enforceInterface on the
                    // receiving side reads it before any argument and can reject a parcel meant
                    // for another interface.
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    // The 1/0 flag ahead of the contents lets the receiver tell a null bundle from
                    // an empty one; Stub case 1 reads this flag before deciding whether to call
                    // Bundle.CREATOR.
                    if (data != null) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The listener travels as a binder so the service holds a live reference into
                    // the caller's process; a null listener becomes a null binder, and the
                    // service's asInterface turns that back into null.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // transact returns false when the remote side did not handle the code. Only in
                    // that case, and only if a default implementation has been registered, the
                    // call is handed to it with the original arguments. Otherwise the reply is
                    // read, and readException must come first because the Stub writes the status
                    // ahead of the result; it rethrows any exception the service reported.
                    if (this.mRemote.transact(1, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return EmvHandler.Stub.getDefaultImpl().emvProcess(data, listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 2, with the same nullable-bundle framing as emvProcess but no listener; the
             * single int the service returns is the method's result.
             */
            public int initTermConfig(Bundle data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (data != null) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(2, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return EmvHandler.Stub.getDefaultImpl().initTermConfig(data);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 3. writeTypedList writes the element count and then each element through its
             * own writeToParcel; Stub case 3 rebuilds the list with EmvAidPara.CREATOR. A null
             * list is written as count -1 and arrives on the service side as null rather than
             * empty.
             */
            public int setAidParaList(List<EmvAidPara> AID) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeTypedList(AID);
                    if (this.mRemote.transact(3, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return EmvHandler.Stub.getDefaultImpl().setAidParaList(AID);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 4, the CAPK counterpart of setAidParaList; elements are flattened by
             * EmvCapk.writeToParcel and rebuilt by EmvCapk.CREATOR, so those two must read and
             * write fields in the same order.
             */
            public int setCAPKList(List<EmvCapk> PubKeyList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeTypedList(PubKeyList);
                    if (this.mRemote.transact(4, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return EmvHandler.Stub.getDefaultImpl().setCAPKList(PubKeyList);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 5. The array is written with a length prefix; a null array is written as length
             * -1 and comes back from createByteArray as null on the service side.
             */
            public int addAidParam(byte[] aid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeByteArray(aid);
                    if (this.mRemote.transact(5, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return EmvHandler.Stub.getDefaultImpl().addAidParam(aid);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 6, framed exactly like addAidParam: token, then one length-prefixed byte array,
             * then an int result.
             */
            public int addCAPKParam(byte[] capk) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeByteArray(capk);
                    if (this.mRemote.transact(6, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return EmvHandler.Stub.getDefaultImpl().addCAPKParam(capk);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 7. No arguments and no result, yet the flags value 0 makes this a two-way call,
             * so the caller blocks until the service answers and readException still surfaces any
             * error the service reported.
             */
            public void clearAIDParam() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (this.mRemote.transact(7, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        EmvHandler.Stub.getDefaultImpl().clearAIDParam();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 8, same empty request and status-only reply as clearAIDParam.
             */
            public void clearCAPKParam() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (this.mRemote.transact(8, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        EmvHandler.Stub.getDefaultImpl().clearCAPKParam();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 9. Only the token is sent; the reply carries the status and a typed list
             * rebuilt with EmvCapk.CREATOR, and a null list written by the service comes back as
             * null.
             */
            public List<EmvCapk> getCapkList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (this.mRemote.transact(9, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.createTypedArrayList(EmvCapk.CREATOR);
                    }
                    return EmvHandler.Stub.getDefaultImpl().getCapkList();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 10, mirroring getCapkList but rebuilding EmvAidPara elements; an empty list and
             * a null list stay distinguishable across the call.
             */
            public List<EmvAidPara> getAidParaList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (this.mRemote.transact(10, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.createTypedArrayList(EmvAidPara.CREATOR);
                    }
                    return EmvHandler.Stub.getDefaultImpl().getAidParaList();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 11. Sent in order: tags bytes, the dataSouce int, then the flagged
             * optionBundle. The reply carries the status, the result bytes, then a flag and the
             * bundle again, so optionBundle behaves as an in/out argument across processes.
             */
            public byte[] getTlvs(byte[] tags, int dataSouce, Bundle optionBundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeByteArray(tags);
                    _data.writeInt(dataSouce);
                    if (optionBundle != null) {
                        _data.writeInt(1);
                        optionBundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(11, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        byte[] _result = _reply.createByteArray();
                        // Stub case 11 writes flag 1 only when it received a non-null bundle,
                        // which happens only when this side sent one, so readFromParcel is reached
                        // only when optionBundle is non-null. It replaces the caller's bundle
                        // contents with whatever the service left in its copy.
                        if (_reply.readInt() != 0) {
                            optionBundle.readFromParcel(_reply);
                        }
                        return _result;
                    }
                    return EmvHandler.Stub.getDefaultImpl().getTlvs(tags, dataSouce, optionBundle);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 12. Tag is written before value, and Stub case 12 reads two byte arrays in that
             * same order; swapping either side would silently exchange the two arguments.
             */
            public int setTlv(byte[] tag, byte[] value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeByteArray(tag);
                    _data.writeByteArray(value);
                    if (this.mRemote.transact(12, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return EmvHandler.Stub.getDefaultImpl().setTlv(tag, value);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 13. The record number int goes before the listener binder, matching the
             * argument order Stub case 13 reads with data.readInt() and then readStrongBinder().
             */
            public int getEmvCardLog(int recordNum, OnEmvProcessListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeInt(recordNum);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (this.mRemote.transact(13, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return EmvHandler.Stub.getDefaultImpl().getEmvCardLog(recordNum, listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 14, an argument-free request whose reply is a status followed by one int
             * result.
             */
            public int clearLog() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (this.mRemote.transact(14, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return EmvHandler.Stub.getDefaultImpl().clearLog();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 15, framed like getEmvCardLog: an int index first, then the listener as a
             * binder, with an int result.
             */
            public int emvGetEcBalance(int AID_idx, OnEmvProcessListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeInt(AID_idx);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (this.mRemote.transact(15, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return EmvHandler.Stub.getDefaultImpl().emvGetEcBalance(AID_idx, listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 16. This and the other onSet calls return nothing, but they are still two-way
             * transactions, so the caller waits until the service method has finished and sees its
             * exceptions.
             */
            public void onSetSelAppResponse(int appIndex) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeInt(appIndex);
                    if (this.mRemote.transact(16, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        EmvHandler.Stub.getDefaultImpl().onSetSelAppResponse(appIndex);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 17. The boolean is sent as 1 or 0; the Stub maps any non-zero value to true.
             */
            public void onSetConfirmCardNoResponse(boolean bConfirm) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeInt(bConfirm ? 1 : 0);
                    if (this.mRemote.transact(17, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        EmvHandler.Stub.getDefaultImpl().onSetConfirmCardNoResponse(bConfirm);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 18. The PIN bytes are written with a length prefix; a null array arrives as
             * null. The request parcel is recycled in the finally block like every other.
             */
            public void onSetCardHolderInputPin(byte[] pin) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeByteArray(pin);
                    if (this.mRemote.transact(18, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        EmvHandler.Stub.getDefaultImpl().onSetCardHolderInputPin(pin);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 19, another boolean sent as a 1/0 int and decoded on the service side with a
             * non-zero test.
             */
            public void onSetCertVerifyResponse(boolean isVerify) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeInt(isVerify ? 1 : 0);
                    if (this.mRemote.transact(19, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        EmvHandler.Stub.getDefaultImpl().onSetCertVerifyResponse(isVerify);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 20. The int goes first, then the flagged bundle. Unlike getTlvs, nothing is
             * read back except the status, so changes the service makes to the bundle do not reach
             * the caller.
             */
            public void onSetOnlineProcResponse(int onlineResult, Bundle optionBundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeInt(onlineResult);
                    if (optionBundle != null) {
                        _data.writeInt(1);
                        optionBundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(20, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        EmvHandler.Stub.getDefaultImpl().onSetOnlineProcResponse(onlineResult, optionBundle);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 21, a single boolean encoded as 1/0; Stub case 21 reuses its _result local to
             * decode it.
             */
            public void onSetContactlessOnlinePlaceCardModeResponse(boolean onlinePin) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeInt(onlinePin ? 1 : 0);
                    if (this.mRemote.transact(21, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        EmvHandler.Stub.getDefaultImpl().onSetContactlessOnlinePlaceCardModeResponse(onlinePin);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 22. After the flag, the object is flattened by EmvAidPara.writeToParcel, and
             * Stub case 22 rebuilds it with EmvAidPara.CREATOR only when the flag is non-zero; a
             * null argument reaches the service as null.
             */
            public void onSetAIDParameterResponse(EmvAidPara aidInfoStruct) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (aidInfoStruct != null) {
                        _data.writeInt(1);
                        aidInfoStruct.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(22, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        EmvHandler.Stub.getDefaultImpl().onSetAIDParameterResponse(aidInfoStruct);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 23, the same flagged-parcelable framing for an EmvCapk, rebuilt on the service
             * side with EmvCapk.CREATOR.
             */
            public void onSetCAPubkeyResponse(EmvCapk capkInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (capkInfo != null) {
                        _data.writeInt(1);
                        capkInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(23, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        EmvHandler.Stub.getDefaultImpl().onSetCAPubkeyResponse(capkInfo);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 24. The string is written with writeString, so null is sent as a null string
             * and readString returns null to the service.
             */
            public void onSetTRiskManageResponse(String trm) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeString(trm);
                    if (this.mRemote.transact(24, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        EmvHandler.Stub.getDefaultImpl().onSetTRiskManageResponse(trm);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 25. It carries one int and returns only a status; codes 26 and 27 below use the
             * identical layout.
             */
            public void onSetIssuerVoiceReferenceResponse(int response) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeInt(response);
                    if (this.mRemote.transact(25, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        EmvHandler.Stub.getDefaultImpl().onSetIssuerVoiceReferenceResponse(response);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 26, a single int argument with a status-only reply.
             */
            public void onSetSelectAccountTypeResponse(int accountType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeInt(accountType);
                    if (this.mRemote.transact(26, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        EmvHandler.Stub.getDefaultImpl().onSetSelectAccountTypeResponse(accountType);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 27, a single int argument with a status-only reply.
             */
            public void onSetSelectLanguageResponse(int languageIndex) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeInt(languageIndex);
                    if (this.mRemote.transact(27, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        EmvHandler.Stub.getDefaultImpl().onSetSelectLanguageResponse(languageIndex);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 28. The tags go as a string array. The contents of dataOut are never sent, only
             * its length, or -1 when it is null, and bundleOut is sent with the usual flag.
             * Example: a 256-byte dataOut sends 256; the Stub allocates a fresh zeroed 256-byte
             * array for the service to fill and returns it in the reply.
             */
            public int readEmvData(String[] tags, byte[] dataOut, Bundle bundleOut) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeStringArray(tags);
                    if (dataOut == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(dataOut.length);
                    }
                    if (bundleOut != null) {
                        _data.writeInt(1);
                        bundleOut.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(28, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // The reply order is status, int result, the filled buffer, then the
                        // bundle flag and contents, which is the same order Stub case 28 writes
                        // them in.
                        int _result = _reply.readInt();
                        // readByteArray copies the returned bytes into the caller's existing array
                        // and expects the returned length to equal dataOut.length. That holds here
                        // because the Stub writes back the very array it allocated at the length
                        // this side sent.
                        _reply.readByteArray(dataOut);
                        // As in getTlvs, the flag is non-zero only when bundleOut was sent
                        // non-null, and readFromParcel then overwrites its contents with the
                        // service's copy.
                        if (_reply.readInt() != 0) {
                            bundleOut.readFromParcel(_reply);
                        }
                        return _result;
                    }
                    return EmvHandler.Stub.getDefaultImpl().readEmvData(tags, dataOut, bundleOut);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 29. _result starts false and becomes true only when the reply int is non-zero,
             * so a service answer of 0 yields false and any other value yields true.
             */
            public boolean isErrorCode(int errorCode) throws RemoteException {
                boolean _result = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeInt(errorCode);
                    if (this.mRemote.transact(29, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = true;
                        }
                        return _result;
                    }
                    return EmvHandler.Stub.getDefaultImpl().isErrorCode(errorCode);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 30, one length-prefixed byte array in and one int result out.
             */
            public int addCertRevokedList(byte[] buf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeByteArray(buf);
                    if (this.mRemote.transact(30, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return EmvHandler.Stub.getDefaultImpl().addCertRevokedList(buf);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 31, with the token as the whole request and a status-only reply.
             */
            public void clearCertRevokedList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (this.mRemote.transact(31, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        EmvHandler.Stub.getDefaultImpl().clearCertRevokedList();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 32. The amount string is passed as-is with writeString; null is sent as null.
             */
            public void onSetInputAmountResponse(String amount) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeString(amount);
                    if (this.mRemote.transact(32, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        EmvHandler.Stub.getDefaultImpl().onSetInputAmountResponse(amount);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 33. The int operation is written before the flagged inDatas. The reply carries
             * a flag and a Bundle newly built through Bundle.CREATOR, or null when the flag is 0;
             * inDatas itself is never updated from the reply.
             */
            public Bundle onOptionSetOnFinishResponse(int operation, Bundle inDatas) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Bundle bundle;
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeInt(operation);
                    if (inDatas != null) {
                        _data.writeInt(1);
                        inDatas.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(33, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(_reply);
                            return bundle;
                        }
                        bundle = null;
                        return bundle;
                    }
                    bundle = EmvHandler.Stub.getDefaultImpl().onOptionSetOnFinishResponse(operation, inDatas);
                    return bundle;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 34, a request with no arguments and a status-only reply.
             */
            public void endPBOC() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (this.mRemote.transact(34, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        EmvHandler.Stub.getDefaultImpl().endPBOC();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 35. The flag and EmvTermDRL contents are written, and Stub case 35 rebuilds
             * them with EmvTermDRL.CREATOR or passes null.
             */
            public int addEmvDynamicLimit(EmvTermDRL termDRL) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (termDRL != null) {
                        _data.writeInt(1);
                        termDRL.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(35, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return EmvHandler.Stub.getDefaultImpl().addEmvDynamicLimit(termDRL);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 36, a request with no arguments and a status-only reply.
             */
            public void clearDynamicLimit() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (this.mRemote.transact(36, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        EmvHandler.Stub.getDefaultImpl().clearDynamicLimit();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 37. The wire layout is identical to emvProcess (flagged bundle, then listener
             * binder, then int result); only the code differs, so Stub case 37 reaches emvTrans
             * rather than emvProcess.
             */
            public int emvTrans(Bundle data, OnEmvProcessListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (data != null) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (this.mRemote.transact(37, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return EmvHandler.Stub.getDefaultImpl().emvTrans(data, listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 38, a single int with a status-only reply.
             */
            public void onSetConfirmDisplayMessage(int msgIdx) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeInt(msgIdx);
                    if (this.mRemote.transact(38, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        EmvHandler.Stub.getDefaultImpl().onSetConfirmDisplayMessage(msgIdx);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 39. It writes an int, a string and a byte array in that order, and Stub case 39
             * reads them left to right in the same order as the call's arguments.
             */
            public void onSetUpdateServiceAmount(int iType, String sTotal, byte[] bBalance) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeInt(iType);
                    _data.writeString(sTotal);
                    _data.writeByteArray(bBalance);
                    if (this.mRemote.transact(39, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        EmvHandler.Stub.getDefaultImpl().onSetUpdateServiceAmount(iType, sTotal, bBalance);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 40, a single int with a status-only reply.
             */
            public void onSetCheckServiceBlackList(int iFlag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeInt(iFlag);
                    if (this.mRemote.transact(40, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        EmvHandler.Stub.getDefaultImpl().onSetCheckServiceBlackList(iFlag);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 41. The flagged EmvBlackCard comes first and isClear follows as 1/0, so Stub
             * case 41 must read the card before the boolean.
             */
            public int addBlackCard(EmvBlackCard blackCard, boolean isClear) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (blackCard != null) {
                        _data.writeInt(1);
                        blackCard.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(isClear ? 1 : 0);
                    if (this.mRemote.transact(41, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return EmvHandler.Stub.getDefaultImpl().addBlackCard(blackCard, isClear);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 42, the flagged EmvBlackCard alone, answered by an int result.
             */
            public int delBlackCard(EmvBlackCard blackCard) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (blackCard != null) {
                        _data.writeInt(1);
                        blackCard.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(42, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return EmvHandler.Stub.getDefaultImpl().delBlackCard(blackCard);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 43. The reply list is rebuilt with EmvBlackCard.CREATOR and comes back null
             * when the service returned null.
             */
            public List<EmvBlackCard> getBlackCard() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (this.mRemote.transact(43, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.createTypedArrayList(EmvBlackCard.CREATOR);
                    }
                    return EmvHandler.Stub.getDefaultImpl().getBlackCard();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 44, with the token as the whole request and an int result.
             */
            public int clearBlackCard() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (this.mRemote.transact(44, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return EmvHandler.Stub.getDefaultImpl().clearBlackCard();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 45, a single int with a status-only reply.
             */
            public void onGetServiceDirectory(int flag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeInt(flag);
                    if (this.mRemote.transact(45, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        EmvHandler.Stub.getDefaultImpl().onGetServiceDirectory(flag);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 46, an argument-free request returning one int.
             */
            public int initBlackCardHash() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (this.mRemote.transact(46, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return EmvHandler.Stub.getDefaultImpl().initBlackCardHash();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 47, an argument-free request returning one int.
             */
            public int getCardBlackCardHashNum() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (this.mRemote.transact(47, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return EmvHandler.Stub.getDefaultImpl().getCardBlackCardHashNum();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 48. It uses the same layout as addBlackCard: the flagged EmvBlackCardHash, then
             * isClear as 1/0, then an int result.
             */
            public int addBlackCardHash(EmvBlackCardHash blackCardHash, boolean isClear) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (blackCardHash != null) {
                        _data.writeInt(1);
                        blackCardHash.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(isClear ? 1 : 0);
                    if (this.mRemote.transact(48, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return EmvHandler.Stub.getDefaultImpl().addBlackCardHash(blackCardHash, isClear);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 49, the flagged EmvBlackCardHash alone with an int result.
             */
            public int delBlackCardHash(EmvBlackCardHash blackCardHash) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (blackCardHash != null) {
                        _data.writeInt(1);
                        blackCardHash.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(49, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return EmvHandler.Stub.getDefaultImpl().delBlackCardHash(blackCardHash);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 50. The operation int goes first, then the flagged bundle. Nothing but the
             * status is read back, so the bundle is input-only.
             */
            public void onSetRupayCallback(int operation, Bundle in) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    _data.writeInt(operation);
                    if (in != null) {
                        _data.writeInt(1);
                        in.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(50, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        EmvHandler.Stub.getDefaultImpl().onSetRupayCallback(operation, in);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 51, an argument-free request returning one int.
             */
            public int initBlackCardMac() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (this.mRemote.transact(51, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return EmvHandler.Stub.getDefaultImpl().initBlackCardMac();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 52, an argument-free request returning one int.
             */
            public int getCardBlackCardMacNum() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (this.mRemote.transact(52, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return EmvHandler.Stub.getDefaultImpl().getCardBlackCardMacNum();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 53. The flagged EmvBlackCardMac comes first, then isClear as 1/0, then an int
             * result.
             */
            public int addBlackCardMac(EmvBlackCardMac blackCardMac, boolean isClear) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (blackCardMac != null) {
                        _data.writeInt(1);
                        blackCardMac.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(isClear ? 1 : 0);
                    if (this.mRemote.transact(53, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return EmvHandler.Stub.getDefaultImpl().addBlackCardMac(blackCardMac, isClear);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 54, the flagged EmvBlackCardMac alone with an int result.
             */
            public int delBlackCardMac(EmvBlackCardMac blackCardMac) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (blackCardMac != null) {
                        _data.writeInt(1);
                        blackCardMac.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(54, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt();
                    }
                    return EmvHandler.Stub.getDefaultImpl().delBlackCardMac(blackCardMac);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 55. It sends the flagged bundle, then the ICheckCardListener as a binder, which
             * the service converts back with ICheckCardListener.Stub.asInterface; the reply holds
             * only the status.
             */
            public void searchCard(Bundle bundle, ICheckCardListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (bundle != null) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (this.mRemote.transact(55, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        EmvHandler.Stub.getDefaultImpl().searchCard(bundle, listener);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 56, the last code; the request is just the token and the reply holds only the
             * status.
             */
            public void cancelCheckCard() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dorvafen.yapi.emv.EmvHandler");
                    if (this.mRemote.transact(56, _data, _reply, 0) || EmvHandler.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        EmvHandler.Stub.getDefaultImpl().cancelCheckCard();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Each constant names the code the Proxy passes to transact and the case onTransact
         * matches; together they run 1 through 56 without gaps. The Proxy methods and the switch
         * use the numeric literals directly, so renumbering means editing those literals on both
         * sides as well, or calls will land on the wrong method with misread arguments.
         */
        static final int TRANSACTION_addAidParam = 5;
        static final int TRANSACTION_addBlackCard = 41;
        static final int TRANSACTION_addBlackCardHash = 48;
        static final int TRANSACTION_addBlackCardMac = 53;
        static final int TRANSACTION_addCAPKParam = 6;
        static final int TRANSACTION_addCertRevokedList = 30;
        static final int TRANSACTION_addEmvDynamicLimit = 35;
        static final int TRANSACTION_cancelCheckCard = 56;
        static final int TRANSACTION_clearAIDParam = 7;
        static final int TRANSACTION_clearBlackCard = 44;
        static final int TRANSACTION_clearCAPKParam = 8;
        static final int TRANSACTION_clearCertRevokedList = 31;
        static final int TRANSACTION_clearDynamicLimit = 36;
        static final int TRANSACTION_clearLog = 14;
        static final int TRANSACTION_delBlackCard = 42;
        static final int TRANSACTION_delBlackCardHash = 49;
        static final int TRANSACTION_delBlackCardMac = 54;
        static final int TRANSACTION_emvGetEcBalance = 15;
        static final int TRANSACTION_emvProcess = 1;
        static final int TRANSACTION_emvTrans = 37;
        static final int TRANSACTION_endPBOC = 34;
        static final int TRANSACTION_getAidParaList = 10;
        static final int TRANSACTION_getBlackCard = 43;
        static final int TRANSACTION_getCapkList = 9;
        static final int TRANSACTION_getCardBlackCardHashNum = 47;
        static final int TRANSACTION_getCardBlackCardMacNum = 52;
        static final int TRANSACTION_getEmvCardLog = 13;
        static final int TRANSACTION_getTlvs = 11;
        static final int TRANSACTION_initBlackCardHash = 46;
        static final int TRANSACTION_initBlackCardMac = 51;
        static final int TRANSACTION_initTermConfig = 2;
        static final int TRANSACTION_isErrorCode = 29;
        static final int TRANSACTION_onGetServiceDirectory = 45;
        static final int TRANSACTION_onOptionSetOnFinishResponse = 33;
        static final int TRANSACTION_onSetAIDParameterResponse = 22;
        static final int TRANSACTION_onSetCAPubkeyResponse = 23;
        static final int TRANSACTION_onSetCardHolderInputPin = 18;
        static final int TRANSACTION_onSetCertVerifyResponse = 19;
        static final int TRANSACTION_onSetCheckServiceBlackList = 40;
        static final int TRANSACTION_onSetConfirmCardNoResponse = 17;
        static final int TRANSACTION_onSetConfirmDisplayMessage = 38;
        static final int TRANSACTION_onSetContactlessOnlinePlaceCardModeResponse = 21;
        static final int TRANSACTION_onSetInputAmountResponse = 32;
        static final int TRANSACTION_onSetIssuerVoiceReferenceResponse = 25;
        static final int TRANSACTION_onSetOnlineProcResponse = 20;
        static final int TRANSACTION_onSetRupayCallback = 50;
        static final int TRANSACTION_onSetSelAppResponse = 16;
        static final int TRANSACTION_onSetSelectAccountTypeResponse = 26;
        static final int TRANSACTION_onSetSelectLanguageResponse = 27;
        static final int TRANSACTION_onSetTRiskManageResponse = 24;
        static final int TRANSACTION_onSetUpdateServiceAmount = 39;
        static final int TRANSACTION_readEmvData = 28;
        static final int TRANSACTION_searchCard = 55;
        static final int TRANSACTION_setAidParaList = 3;
        static final int TRANSACTION_setCAPKList = 4;
        static final int TRANSACTION_setTlv = 12;

        /**
         * A null binder gives null. A binder owned by this process gives back the Stub object
         * itself, so calls skip parceling entirely. Any other binder is wrapped in a new Proxy on
         * each call.
         */
        public static EmvHandler asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface finds what the Stub constructor registered with attachInterface.
            // In that case methods run directly with the caller's own objects, so in/out and out
            // arguments are changed in place rather than copied back.
            IInterface iin = obj.queryLocalInterface("com.dorvafen.yapi.emv.EmvHandler");
            if (iin == null || !(iin instanceof EmvHandler)) {
                // The instanceof test also guards against a local object registered under this
                // descriptor that does not implement EmvHandler; such a binder is treated like a
                // remote one and wrapped.
                return new Proxy(obj);
            }
            return (EmvHandler) iin;
        }

        /**
         * Registering this object under the descriptor is what lets asInterface in the same
         * process return it without a Proxy.
         */
        public Stub() {
            attachInterface(this, "com.dorvafen.yapi.emv.EmvHandler");
        }

        /**
         * The Stub is its own binder, so handing it out as an IBinder and calling asBinder give
         * back the same object.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs in the service process for each incoming request and decodes the parcel in exactly
         * the order the matching Proxy method wrote it. Every handled case returns true; unknown
         * codes go to the superclass.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Despite its name, _result is a scratch boolean used in several cases to decode a 1/0
            // flag; it is never the return value of onTransact.
            boolean _result;
            // 1598968902 is the interface transaction: reply with the descriptor
            if (code != 1598968902) {
                // These locals are declared once because all cases share one switch scope. Several
                // are reused across cases, for example _arg2 holds the Bundle in cases 11, 20, 28,
                // 33, 37, 50 and 55, and each case assigns before reading.
                Bundle _arg0;
                OnEmvProcessListener _arg1;
                List<EmvAidPara> _arg02;
                List<EmvCapk> _arg03;
                byte[] _result2;
                List<EmvCapk> _result3;
                List<EmvAidPara> _result4;
                Bundle _arg2;
                EmvTermDRL _arg04;
                EmvBlackCardHash _arg05;
                EmvBlackCardMac _arg06;
                EmvBlackCard _arg07;
                EmvBlackCardMac _arg09;
                boolean _result5;
                switch (code) {
                    case 1:
                        // Every case begins with enforceInterface, which reads the token the Proxy
                        // wrote first and throws SecurityException on a mismatch before any
                        // argument is read.
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        // Reads the presence flag the Proxy wrote; only a non-zero flag is
                        // followed by bundle contents, so skipping this read would misalign every
                        // later field.
                        if (data.readInt() != 0) {
                            _arg0 = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            _arg0 = null;
                        }
                        _arg1 = OnEmvProcessListener.Stub.asInterface(data.readStrongBinder());
                        // The call goes to the subclass's implementation. writeNoException is
                        // written before the result so the Proxy's readException consumes the
                        // status first and then finds the int.
                        int _result6 = emvProcess(_arg0, _arg1);
                        reply.writeNoException();
                        reply.writeInt(_result6);
                        return true;
                    case 2:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        if (data.readInt() != 0) {
                            _arg0 = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            _arg0 = null;
                        }
                        int _result7 = initTermConfig(_arg0);
                        reply.writeNoException();
                        reply.writeInt(_result7);
                        return true;
                    case 3:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        // createTypedArrayList reads the count and builds each element with
                        // EmvAidPara.CREATOR; a count of -1 gives null.
                        _arg02 = data.createTypedArrayList(EmvAidPara.CREATOR);
                        int _result8 = setAidParaList(_arg02);
                        reply.writeNoException();
                        reply.writeInt(_result8);
                        return true;
                    case 4:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        _arg03 = data.createTypedArrayList(EmvCapk.CREATOR);
                        int _result9 = setCAPKList(_arg03);
                        reply.writeNoException();
                        reply.writeInt(_result9);
                        return true;
                    case 5:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        int _result10 = addAidParam(data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(_result10);
                        return true;
                    case 6:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        int _result11 = addCAPKParam(data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(_result11);
                        return true;
                    case 7:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        clearAIDParam();
                        reply.writeNoException();
                        return true;
                    case 8:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        clearCAPKParam();
                        reply.writeNoException();
                        return true;
                    case 9:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        // The service's list is written with writeTypedList after the status; a
                        // null list is written as -1 and the Proxy turns it back into null.
                        _result3 = getCapkList();
                        reply.writeNoException();
                        reply.writeTypedList(_result3);
                        return true;
                    case 10:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        _result4 = getAidParaList();
                        reply.writeNoException();
                        reply.writeTypedList(_result4);
                        return true;
                    case 11:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        byte[] _arg010 = data.createByteArray();
                        // Despite its name, this local holds the dataSouce int, read second to
                        // match the Proxy's writeInt after the tags.
                        int _arg1_length = data.readInt();
                        if (data.readInt() != 0) {
                            _arg2 = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            _arg2 = null;
                        }
                        _result2 = getTlvs(_arg010, _arg1_length, _arg2);
                        reply.writeNoException();
                        reply.writeByteArray(_result2);
                        // The bundle is written back only if one arrived, so the flag tells the
                        // Proxy whether it may call readFromParcel. The writeToParcel flag value 1
                        // is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking this as a return
                        // value.
                        if (_arg2 != null) {
                            _result = true;
                        } else {
                            _result = false;
                        }
                        if (_result) {
                            reply.writeInt(1);
                            _arg2.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 12:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        // Java evaluates arguments left to right, so tag is read before value,
                        // matching the order the Proxy wrote them.
                        int _result12 = setTlv(data.createByteArray(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(_result12);
                        return true;
                    case 13:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        // The record number is read before the binder, and asInterface turns the
                        // binder into an OnEmvProcessListener, a Proxy when it comes from another
                        // process, or null when none was sent.
                        int _result13 = getEmvCardLog(data.readInt(), OnEmvProcessListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(_result13);
                        return true;
                    case 14:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        int _result14 = clearLog();
                        reply.writeNoException();
                        reply.writeInt(_result14);
                        return true;
                    case 15:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        int _result15 = emvGetEcBalance(data.readInt(), OnEmvProcessListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(_result15);
                        return true;
                    case 16:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        onSetSelAppResponse(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 17:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        // The 1/0 int from the Proxy is decoded so that any non-zero value means
                        // true.
                        if (data.readInt() != 0) {
                            _result = true;
                        } else {
                            _result = false;
                        }
                        onSetConfirmCardNoResponse(_result);
                        reply.writeNoException();
                        return true;
                    case 18:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        onSetCardHolderInputPin(data.createByteArray());
                        reply.writeNoException();
                        return true;
                    case 19:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        if (data.readInt() != 0) {
                            _result = true;
                        } else {
                            _result = false;
                        }
                        onSetCertVerifyResponse(_result);
                        reply.writeNoException();
                        return true;
                    case 20:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        int _arg011 = data.readInt();
                        if (data.readInt() != 0) {
                            _arg2 = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            _arg2 = null;
                        }
                        onSetOnlineProcResponse(_arg011, _arg2);
                        reply.writeNoException();
                        return true;
                    case 21:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        if (data.readInt() != 0) {
                            _result = true;
                        } else {
                            _result = false;
                        }
                        onSetContactlessOnlinePlaceCardModeResponse(_result);
                        reply.writeNoException();
                        return true;
                    case 22:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        if (data.readInt() != 0) {
                            _result = true;
                        } else {
                            _result = false;
                        }
                        EmvAidPara _arg012 = null;
                        // The EmvAidPara is built only when the flag was set, so a null argument
                        // sent by the client reaches the implementation as null.
                        if (_result) {
                            _arg012 = EmvAidPara.CREATOR.createFromParcel(data);
                        }
                        onSetAIDParameterResponse(_arg012);
                        reply.writeNoException();
                        return true;
                    case 23:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        if (data.readInt() != 0) {
                            _result = true;
                        } else {
                            _result = false;
                        }
                        EmvCapk _arg013 = null;
                        if (_result) {
                            _arg013 = EmvCapk.CREATOR.createFromParcel(data);
                        }
                        onSetCAPubkeyResponse(_arg013);
                        reply.writeNoException();
                        return true;
                    case 24:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        onSetTRiskManageResponse(data.readString());
                        reply.writeNoException();
                        return true;
                    case 25:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        onSetIssuerVoiceReferenceResponse(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 26:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        onSetSelectAccountTypeResponse(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 27:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        onSetSelectLanguageResponse(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 28:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        String[] _arg014 = data.createStringArray();
                        int _arg1_length2 = data.readInt();
                        // Here _result2 serves as the out buffer. A negative length means the
                        // caller passed null, so null goes to readEmvData. Example: a length of 64
                        // gives a zeroed 64-byte array that the implementation fills and that is
                        // then written back whole.
                        if (_arg1_length2 < 0) {
                            _result2 = null;
                        } else {
                            _result2 = new byte[_arg1_length2];
                        }
                        if (data.readInt() != 0) {
                            _arg2 = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            _arg2 = null;
                        }
                        int _result16 = readEmvData(_arg014, _result2, _arg2);
                        reply.writeNoException();
                        reply.writeInt(_result16);
                        // The buffer is written after the int result because the Proxy reads them
                        // in that order, readInt and then readByteArray.
                        reply.writeByteArray(_result2);
                        if (_arg2 != null) {
                            _result = true;
                        } else {
                            _result = false;
                        }
                        if (_result) {
                            reply.writeInt(1);
                            _arg2.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 29:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        // The implementation's boolean is sent back as 1 or 0, which the Proxy
                        // decodes with a non-zero test.
                        boolean _result17 = isErrorCode(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(_result17 ? 1 : 0);
                        return true;
                    case 30:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        int _result18 = addCertRevokedList(data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(_result18);
                        return true;
                    case 31:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        clearCertRevokedList();
                        reply.writeNoException();
                        return true;
                    case 32:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        onSetInputAmountResponse(data.readString());
                        reply.writeNoException();
                        return true;
                    case 33:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        int _arg015 = data.readInt();
                        if (data.readInt() != 0) {
                            _arg2 = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            _arg2 = null;
                        }
                        Bundle _result19 = onOptionSetOnFinishResponse(_arg015, _arg2);
                        reply.writeNoException();
                        // The returned Bundle is flagged so the Proxy can return null when the
                        // implementation did; flag value 1 again marks a return value.
                        if (_result19 != null) {
                            reply.writeInt(1);
                            _result19.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 34:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        endPBOC();
                        reply.writeNoException();
                        return true;
                    case 35:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        if (data.readInt() != 0) {
                            _arg04 = EmvTermDRL.CREATOR.createFromParcel(data);
                        } else {
                            _arg04 = null;
                        }
                        int _result20 = addEmvDynamicLimit(_arg04);
                        reply.writeNoException();
                        reply.writeInt(_result20);
                        return true;
                    case 36:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        clearDynamicLimit();
                        reply.writeNoException();
                        return true;
                    case 37:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        if (data.readInt() != 0) {
                            _arg2 = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            _arg2 = null;
                        }
                        _arg1 = OnEmvProcessListener.Stub.asInterface(data.readStrongBinder());
                        int _result21 = emvTrans(_arg2, _arg1);
                        reply.writeNoException();
                        reply.writeInt(_result21);
                        return true;
                    case 38:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        onSetConfirmDisplayMessage(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 39:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        onSetUpdateServiceAmount(data.readInt(), data.readString(), data.createByteArray());
                        reply.writeNoException();
                        return true;
                    case 40:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        onSetCheckServiceBlackList(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 41:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        if (data.readInt() != 0) {
                            _arg07 = EmvBlackCard.CREATOR.createFromParcel(data);
                        } else {
                            _arg07 = null;
                        }
                        // isClear is decoded only after the card, because the Proxy writes the
                        // card's flag and contents first.
                        if (data.readInt() != 0) {
                            _result5 = true;
                        } else {
                            _result5 = false;
                        }
                        int _result22 = addBlackCard(_arg07, _result5);
                        reply.writeNoException();
                        reply.writeInt(_result22);
                        return true;
                    case 42:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        if (data.readInt() != 0) {
                            _arg07 = EmvBlackCard.CREATOR.createFromParcel(data);
                        } else {
                            _arg07 = null;
                        }
                        int _result23 = delBlackCard(_arg07);
                        reply.writeNoException();
                        reply.writeInt(_result23);
                        return true;
                    case 43:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        List<EmvBlackCard> _result24 = getBlackCard();
                        reply.writeNoException();
                        // writeTypedList writes -1 for a null result, so the client sees null
                        // rather than an empty list.
                        reply.writeTypedList(_result24);
                        return true;
                    case 44:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        int _result25 = clearBlackCard();
                        reply.writeNoException();
                        reply.writeInt(_result25);
                        return true;
                    case 45:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        onGetServiceDirectory(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 46:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        int _result26 = initBlackCardHash();
                        reply.writeNoException();
                        reply.writeInt(_result26);
                        return true;
                    case 47:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        int _result27 = getCardBlackCardHashNum();
                        reply.writeNoException();
                        reply.writeInt(_result27);
                        return true;
                    case 48:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        if (data.readInt() != 0) {
                            _arg05 = EmvBlackCardHash.CREATOR.createFromParcel(data);
                        } else {
                            _arg05 = null;
                        }
                        if (data.readInt() != 0) {
                            _result5 = true;
                        } else {
                            _result5 = false;
                        }
                        int _result28 = addBlackCardHash(_arg05, _result5);
                        reply.writeNoException();
                        reply.writeInt(_result28);
                        return true;
                    case 49:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        if (data.readInt() != 0) {
                            _arg05 = EmvBlackCardHash.CREATOR.createFromParcel(data);
                        } else {
                            _arg05 = null;
                        }
                        int _result29 = delBlackCardHash(_arg05);
                        reply.writeNoException();
                        reply.writeInt(_result29);
                        return true;
                    case 50:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        int _arg016 = data.readInt();
                        if (data.readInt() != 0) {
                            _arg2 = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            _arg2 = null;
                        }
                        onSetRupayCallback(_arg016, _arg2);
                        reply.writeNoException();
                        return true;
                    case 51:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        int _result30 = initBlackCardMac();
                        reply.writeNoException();
                        reply.writeInt(_result30);
                        return true;
                    case 52:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        int _result31 = getCardBlackCardMacNum();
                        reply.writeNoException();
                        reply.writeInt(_result31);
                        return true;
                    case 53:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        if (data.readInt() != 0) {
                            _arg06 = EmvBlackCardMac.CREATOR.createFromParcel(data);
                        } else {
                            _arg06 = null;
                        }
                        if (data.readInt() != 0) {
                            _result5 = true;
                        } else {
                            _result5 = false;
                        }
                        int _result32 = addBlackCardMac(_arg06, _result5);
                        reply.writeNoException();
                        reply.writeInt(_result32);
                        return true;
                    case 54:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        if (data.readInt() != 0) {
                            _arg09 = EmvBlackCardMac.CREATOR.createFromParcel(data);
                        } else {
                            _arg09 = null;
                        }
                        int _result33 = delBlackCardMac(_arg09);
                        reply.writeNoException();
                        reply.writeInt(_result33);
                        return true;
                    case 55:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        if (data.readInt() != 0) {
                            _arg2 = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            _arg2 = null;
                        }
                        // The listener binder is read after the bundle and converted with
                        // ICheckCardListener.Stub.asInterface, giving null when the client sent
                        // none.
                        searchCard(_arg2, ICheckCardListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 56:
                        data.enforceInterface("com.dorvafen.yapi.emv.EmvHandler");
                        cancelCheckCard();
                        reply.writeNoException();
                        return true;
                    default:
                        // Codes outside 1–56 go to Binder's own onTransact, which serves its
                        // built-in codes and otherwise returns false; that false is what makes the
                        // Proxy's transact report the code unhandled.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                // No enforceInterface check comes before this reply, so any client can ask for the
                // descriptor.
                reply.writeString("com.dorvafen.yapi.emv.EmvHandler");
                return true;
            }
        }

        /**
         * Only the first non-null registration succeeds and returns true; later calls and null
         * arguments return false and leave the stored value unchanged, so once set the fallback
         * cannot be replaced through this method.
         */
        public static boolean setDefaultImpl(EmvHandler impl) {
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        /**
         * Returns null until setDefaultImpl has succeeded; each Proxy method checks it only after
         * transact returns false.
         */
        public static EmvHandler getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * An implementation whose methods do nothing and return 0, false or null. Because asBinder
     * returns null it has no binder and cannot be sent to another process; it fits in-process uses
     * such as registration with setDefaultImpl.
     */
    static class Default implements EmvHandler {
        public int emvProcess(Bundle data, OnEmvProcessListener listener) throws RemoteException {
            return 0;
        }

        public int initTermConfig(Bundle data) throws RemoteException {
            return 0;
        }

        public int setAidParaList(List<EmvAidPara> AID) throws RemoteException {
            return 0;
        }

        public int setCAPKList(List<EmvCapk> PubKeyList) throws RemoteException {
            return 0;
        }

        public int addAidParam(byte[] aid) throws RemoteException {
            return 0;
        }

        public int addCAPKParam(byte[] capk) throws RemoteException {
            return 0;
        }

        public void clearAIDParam() throws RemoteException {
        }

        public void clearCAPKParam() throws RemoteException {
        }

        /**
         * The list getters here return null rather than empty lists, so callers going through this
         * fallback must handle null.
         */
        public List<EmvCapk> getCapkList() throws RemoteException {
            return null;
        }

        public List<EmvAidPara> getAidParaList() throws RemoteException {
            return null;
        }

        /**
         * Returns null and leaves optionBundle untouched.
         */
        public byte[] getTlvs(byte[] tags, int dataSouce, Bundle optionBundle) throws RemoteException {
            return null;
        }

        public int setTlv(byte[] tag, byte[] value) throws RemoteException {
            return 0;
        }

        public int getEmvCardLog(int recordNum, OnEmvProcessListener listener) throws RemoteException {
            return 0;
        }

        public int clearLog() throws RemoteException {
            return 0;
        }

        public int emvGetEcBalance(int AID_idx, OnEmvProcessListener listener) throws RemoteException {
            return 0;
        }

        public void onSetSelAppResponse(int appIndex) throws RemoteException {
        }

        public void onSetConfirmCardNoResponse(boolean bConfirm) throws RemoteException {
        }

        public void onSetCardHolderInputPin(byte[] pin) throws RemoteException {
        }

        public void onSetCertVerifyResponse(boolean isVerify) throws RemoteException {
        }

        public void onSetOnlineProcResponse(int onlineResult, Bundle optionBundle) throws RemoteException {
        }

        public void onSetContactlessOnlinePlaceCardModeResponse(boolean onlinePin) throws RemoteException {
        }

        public void onSetAIDParameterResponse(EmvAidPara aidInfoStruct) throws RemoteException {
        }

        public void onSetCAPubkeyResponse(EmvCapk capkInfo) throws RemoteException {
        }

        public void onSetTRiskManageResponse(String trm) throws RemoteException {
        }

        public void onSetIssuerVoiceReferenceResponse(int response) throws RemoteException {
        }

        public void onSetSelectAccountTypeResponse(int accountType) throws RemoteException {
        }

        public void onSetSelectLanguageResponse(int languageIndex) throws RemoteException {
        }

        /**
         * Returns 0 without writing to dataOut or bundleOut, so the caller's buffers keep whatever
         * they held before the call.
         */
        public int readEmvData(String[] tags, byte[] dataOut, Bundle bundleOut) throws RemoteException {
            return 0;
        }

        /**
         * Always reports false, whatever code is passed in.
         */
        public boolean isErrorCode(int errorCode) throws RemoteException {
            return false;
        }

        public int addCertRevokedList(byte[] buf) throws RemoteException {
            return 0;
        }

        public void clearCertRevokedList() throws RemoteException {
        }

        public void onSetInputAmountResponse(String amount) throws RemoteException {
        }

        /**
         * Returns null, the same value the Proxy produces when the service sends flag 0.
         */
        public Bundle onOptionSetOnFinishResponse(int operation, Bundle inDatas) throws RemoteException {
            return null;
        }

        public void endPBOC() throws RemoteException {
        }

        public int addEmvDynamicLimit(EmvTermDRL termDRL) throws RemoteException {
            return 0;
        }

        public void clearDynamicLimit() throws RemoteException {
        }

        public int emvTrans(Bundle data, OnEmvProcessListener listener) throws RemoteException {
            return 0;
        }

        public void onSetConfirmDisplayMessage(int msgIdx) throws RemoteException {
        }

        public void onSetUpdateServiceAmount(int iType, String sTotal, byte[] bBalance) throws RemoteException {
        }

        public void onSetCheckServiceBlackList(int iFlag) throws RemoteException {
        }

        public int addBlackCard(EmvBlackCard blackCard, boolean isClear) throws RemoteException {
            return 0;
        }

        public int delBlackCard(EmvBlackCard blackCard) throws RemoteException {
            return 0;
        }

        public List<EmvBlackCard> getBlackCard() throws RemoteException {
            return null;
        }

        public int clearBlackCard() throws RemoteException {
            return 0;
        }

        public void onGetServiceDirectory(int flag) throws RemoteException {
        }

        public int initBlackCardHash() throws RemoteException {
            return 0;
        }

        public int getCardBlackCardHashNum() throws RemoteException {
            return 0;
        }

        public int addBlackCardHash(EmvBlackCardHash blackCardHash, boolean isClear) throws RemoteException {
            return 0;
        }

        public int delBlackCardHash(EmvBlackCardHash blackCardHash) throws RemoteException {
            return 0;
        }

        public void onSetRupayCallback(int operation, Bundle in) throws RemoteException {
        }

        public int initBlackCardMac() throws RemoteException {
            return 0;
        }

        public int getCardBlackCardMacNum() throws RemoteException {
            return 0;
        }

        public int addBlackCardMac(EmvBlackCardMac blackCardMac, boolean isClear) throws RemoteException {
            return 0;
        }

        public int delBlackCardMac(EmvBlackCardMac blackCardMac) throws RemoteException {
            return 0;
        }

        public void searchCard(Bundle bundle, ICheckCardListener listener) throws RemoteException {
        }

        public void cancelCheckCard() throws RemoteException {
        }

        /**
         * A null binder means this object cannot be written with writeStrongBinder as a live
         * remote reference.
         */
        public IBinder asBinder() {
            return null;
        }
    }

    int addAidParam(byte[] aid) throws RemoteException;

    int addBlackCard(EmvBlackCard blackCard, boolean isClear) throws RemoteException;

    int addBlackCardHash(EmvBlackCardHash blackCardHash, boolean isClear) throws RemoteException;

    int addBlackCardMac(EmvBlackCardMac blackCardMac, boolean isClear) throws RemoteException;

    int addCAPKParam(byte[] capk) throws RemoteException;

    int addCertRevokedList(byte[] buf) throws RemoteException;

    int addEmvDynamicLimit(EmvTermDRL termDRL) throws RemoteException;

    /**
     * Across processes this is a two-way call; the caller blocks until the service has answered.
     */
    void cancelCheckCard() throws RemoteException;

    void clearAIDParam() throws RemoteException;

    int clearBlackCard() throws RemoteException;

    void clearCAPKParam() throws RemoteException;

    void clearCertRevokedList() throws RemoteException;

    void clearDynamicLimit() throws RemoteException;

    int clearLog() throws RemoteException;

    int delBlackCard(EmvBlackCard blackCard) throws RemoteException;

    int delBlackCardHash(EmvBlackCardHash blackCardHash) throws RemoteException;

    int delBlackCardMac(EmvBlackCardMac blackCardMac) throws RemoteException;

    int emvGetEcBalance(int AID_idx, OnEmvProcessListener listener) throws RemoteException;

    /**
     * The listener crosses as a binder, so the service keeps a live reference into the caller's
     * process for as long as it holds it.
     */
    int emvProcess(Bundle data, OnEmvProcessListener listener) throws RemoteException;

    /**
     * It takes the same argument types and wire layout as emvProcess, but uses its own transaction
     * code.
     */
    int emvTrans(Bundle data, OnEmvProcessListener listener) throws RemoteException;

    void endPBOC() throws RemoteException;

    List<EmvAidPara> getAidParaList() throws RemoteException;

    List<EmvBlackCard> getBlackCard() throws RemoteException;

    List<EmvCapk> getCapkList() throws RemoteException;

    int getCardBlackCardHashNum() throws RemoteException;

    int getCardBlackCardMacNum() throws RemoteException;

    int getEmvCardLog(int recordNum, OnEmvProcessListener listener) throws RemoteException;

    /**
     * Through the Proxy, optionBundle is in/out: after the call its contents are replaced with the
     * service's copy when a bundle was passed.
     */
    byte[] getTlvs(byte[] tags, int dataSouce, Bundle optionBundle) throws RemoteException;

    int initBlackCardHash() throws RemoteException;

    int initBlackCardMac() throws RemoteException;

    int initTermConfig(Bundle data) throws RemoteException;

    /**
     * The result crosses the wire as a 1/0 int and is decoded with a non-zero test.
     */
    boolean isErrorCode(int errorCode) throws RemoteException;

    void onGetServiceDirectory(int flag) throws RemoteException;

    /**
     * Returns a newly built Bundle, or null; inDatas is input-only and is not updated from the
     * reply.
     */
    Bundle onOptionSetOnFinishResponse(int operation, Bundle inDatas) throws RemoteException;

    void onSetAIDParameterResponse(EmvAidPara aidInfoStruct) throws RemoteException;

    void onSetCAPubkeyResponse(EmvCapk capkInfo) throws RemoteException;

    void onSetCardHolderInputPin(byte[] pin) throws RemoteException;

    void onSetCertVerifyResponse(boolean isVerify) throws RemoteException;

    void onSetCheckServiceBlackList(int iFlag) throws RemoteException;

    void onSetConfirmCardNoResponse(boolean bConfirm) throws RemoteException;

    void onSetConfirmDisplayMessage(int msgIdx) throws RemoteException;

    void onSetContactlessOnlinePlaceCardModeResponse(boolean onlinePin) throws RemoteException;

    void onSetInputAmountResponse(String amount) throws RemoteException;

    void onSetIssuerVoiceReferenceResponse(int response) throws RemoteException;

    void onSetOnlineProcResponse(int onlineResult, Bundle optionBundle) throws RemoteException;

    void onSetRupayCallback(int operation, Bundle in) throws RemoteException;

    void onSetSelAppResponse(int appIndex) throws RemoteException;

    void onSetSelectAccountTypeResponse(int accountType) throws RemoteException;

    void onSetSelectLanguageResponse(int languageIndex) throws RemoteException;

    void onSetTRiskManageResponse(String trm) throws RemoteException;

    void onSetUpdateServiceAmount(int iType, String sTotal, byte[] bBalance) throws RemoteException;

    /**
     * Through the Proxy, dataOut is output-only: its incoming bytes are not sent, the service
     * fills a zeroed array of the same length, and those bytes are copied back into it. bundleOut
     * is in/out.
     */
    int readEmvData(String[] tags, byte[] dataOut, Bundle bundleOut) throws RemoteException;

    /**
     * The listener crosses as an ICheckCardListener binder; the call returns once the service
     * method itself returns.
     */
    void searchCard(Bundle bundle, ICheckCardListener listener) throws RemoteException;

    /**
     * A null list reaches the service as null and an empty list as empty, because the count prefix
     * keeps the two apart.
     */
    int setAidParaList(List<EmvAidPara> AID) throws RemoteException;

    int setCAPKList(List<EmvCapk> PubKeyList) throws RemoteException;

    int setTlv(byte[] tag, byte[] value) throws RemoteException;
}
