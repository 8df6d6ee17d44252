/*
 * Defines a Binder callback interface for face detection, tracking, events, verification results
 * and errors, together with the Stub and Proxy that carry calls across processes. A caller holding
 * an IBinder uses Stub.asInterface to get either the local object or a Proxy. Each Proxy method
 * writes the interface token, its arguments and a transaction code into a Parcel and sends it
 * one-way. On the receiving side, Stub.onTransact checks the token, reads the arguments back in
 * the same order and calls the matching method. Bundles are passed through unchanged.
 */
package com.alipay.zoloz.smile2pay.detect;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.zoloz.smile2pay.verify.Smile2PayResponse;

import java.util.List;

/**
 * 跨进程检测回调, 与{@link DetectCallback} 不同, {@link Bundle} 不转为{@link java.util.Map}<br>
 */
public interface IDetectCallback extends IInterface {
    /**
     * 实时检测回调
     *
     * @param faceAttrs 当前获取到的所有<em>实时</em> {@link FaceAttr}
     * @param extInfo   额外信息
     * @throws RemoteException
     */
    void onFaceTrack(List<FaceAttr> faceAttrs, Bundle extInfo) throws RemoteException;

    /**
     * 人脸检测回调
     *
     * @param detectSuccess 当前人脸检测是否成功
     * @param qualifyClips  是否为新的人脸
     * @param extInfo       额外信息
     * @throws RemoteException
     */
    void onFaceDetect(boolean detectSuccess, boolean qualifyClips,
                      Bundle extInfo) throws RemoteException;

    /**
     * 事件回调
     *
     * @param eventCode 事件编码
     * @param trigger   事件结果, {@code true} 表示发生该事件, {@code false} 恢复默认行为 or 事件已经去除
     * @param extInfo   事件携带信息
     * @throws RemoteException
     */
    void onTriggerEvent(int eventCode, boolean trigger, Bundle extInfo) throws RemoteException;

    /**
     * 人脸验证回调
     *
     * @param response 验证结果
     * @throws RemoteException
     */
    void onFaceVerify(Smile2PayResponse response) throws RemoteException;

    /**
     * 错误回调
     *
     * @param code    错误码
     * @param msg     错误信息
     * @param extInfo 额外信息
     * @throws RemoteException
     */
    void onError(String code, String msg, Bundle extInfo) throws RemoteException;

    /**
     * Base class for the receiving side: a subclass implements the five callbacks, and this class
     * turns incoming transactions into calls on them.
     */
    abstract class Stub extends Binder implements IDetectCallback {

        /**
         * These codes are the contract between Proxy and onTransact, so both sides must use the
         * same value for each method. Their order need not follow the declaration order of the
         * interface methods.
         */
        static final int TRANSACTION_onTriggerEvent = (FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onFaceTrack = (FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onFaceDetect = (FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onFaceVerify = (FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onError = (FIRST_CALL_TRANSACTION + 4);

        /**
         * Written as the interface token by every Proxy call and checked by enforceInterface, so
         * it must be identical in both processes.
         */
        private static final String DESCRIPTOR = "com.alipay.zoloz.smile2pay.detect.IDetectCallback";

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it when caller and callee share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an android.os.IInterface interface, generating a proxy if needed.
         */
        public static com.alipay.zoloz.smile2pay.detect.IDetectCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // In the same process the binder is the Stub itself, and calls go straight to it with
            // no parceling; otherwise a Proxy wrapping the remote binder is returned.
            android.os.IInterface iin = (android.os.IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.alipay.zoloz.smile2pay.detect.IDetectCallback))) {
                return ((com.alipay.zoloz.smile2pay.detect.IDetectCallback) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle extInfo;

            // Every case must read fields in exactly the order the matching Proxy method wrote
            // them. A mismatch shifts the parcel position and corrupts every later value.
            switch (code) {
                // Answers the framework's descriptor query. This is the only case that writes to
                // reply, since the other transactions arrive one-way.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onTriggerEvent: {
                    // Throws SecurityException when the token at the head of the parcel is not
                    // DESCRIPTOR, so a transaction meant for another interface is rejected before
                    // any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    int eventCode = data.readInt();
                    // Booleans travel as ints: the proxy writes 1 or 0, and any nonzero value
                    // reads as true.
                    boolean trigger = (0 != data.readInt());
                    // A leading int flags whether a Bundle follows. 0 means the sender passed
                    // null, so extInfo stays null and no bundle bytes are consumed.
                    extInfo = (0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null;
                    onTriggerEvent(eventCode, trigger, extInfo);
                    return true;
                }
                case TRANSACTION_onFaceTrack: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the list written by writeTypedList, rebuilding each element through
                    // FaceAttr.CREATOR; a null list on the sending side comes back as null.
                    List<FaceAttr> faceAttrs = data.createTypedArrayList(FaceAttr.CREATOR);
                    extInfo = (0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null;
                    onFaceTrack(faceAttrs, extInfo);
                    return true;
                }
                case TRANSACTION_onFaceDetect: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean detectSuccess = (0 != data.readInt());
                    boolean qualifyClips = (0 != data.readInt());
                    extInfo = (0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null;
                    onFaceDetect(detectSuccess, qualifyClips, extInfo);
                    return true;
                }
                case TRANSACTION_onFaceVerify: {
                    data.enforceInterface(DESCRIPTOR);
                    // Uses the same presence flag as bundles, here guarding a Smile2PayResponse
                    // rebuilt through its CREATOR.
                    Smile2PayResponse response = (0 != data.readInt()) ? Smile2PayResponse.CREATOR.createFromParcel(data) : null;
                    onFaceVerify(response);
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    // Named code1 because code is already the transaction code parameter of this
                    // method.
                    String code1 = data.readString();
                    String msg = data.readString();
                    extInfo = (0 != data.readInt()) ? Bundle.CREATOR.createFromParcel(data) : null;
                    onError(code1, msg, extInfo);
                    return true;
                }
            }
            // Unknown transaction codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Sending side: each method packs its arguments into a fresh Parcel and hands it to the
         * remote binder.
         */
        private static class Proxy implements IDetectCallback {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returns the wrapped remote binder rather than this proxy, so the binder itself
                // can be passed on or compared.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onTriggerEvent(int eventCode, boolean trigger, Bundle extInfo) throws RemoteException {
                // Parcels come from a pool; the finally block returns this one even when transact
                // throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(eventCode);
                    _data.writeInt(trigger ? 1 : 0);
                    if (extInfo != null) {
                        _data.writeInt(1);
                        extInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // FLAG_ONEWAY with a null reply makes the call asynchronous. transact returns
                    // without waiting for the receiver, and exceptions thrown in the receiver's
                    // callback are not reported back here.
                    mRemote.transact(Stub.TRANSACTION_onTriggerEvent, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onFaceTrack(List<FaceAttr> faceAttrs, Bundle extInfo) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Each element is written through FaceAttr.writeToParcel, matching
                    // createTypedArrayList in the TRANSACTION_onFaceTrack case.
                    _data.writeTypedList(faceAttrs);
                    if (extInfo != null) {
                        _data.writeInt(1);
                        extInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onFaceTrack, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onFaceDetect(boolean detectSuccess, boolean qualifyClips, Bundle extInfo) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The order detectSuccess, qualifyClips, then the bundle flag must stay in
                    // step with the TRANSACTION_onFaceDetect case.
                    _data.writeInt(detectSuccess ? 1 : 0);
                    _data.writeInt(qualifyClips ? 1 : 0);
                    if (extInfo != null) {
                        _data.writeInt(1);
                        extInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onFaceDetect, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onFaceVerify(Smile2PayResponse response) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (response != null) {
                        _data.writeInt(1);
                        // Flags 0 is used because the response is a call argument, not a return
                        // value.
                        response.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onFaceVerify, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onError(String code, String msg, Bundle extInfo) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Either string may be null; writeString encodes that, and readString on the
                    // other side returns null.
                    _data.writeString(code);
                    _data.writeString(msg);
                    if (extInfo != null) {
                        _data.writeInt(1);
                        extInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onError, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

        }
    }
}
