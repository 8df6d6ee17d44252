/*
 * Wraps a face detector service so callers get detection results through FaceResultListener. The
 * typed startDetect packs its arguments into a Bundle and hands it to the Bundle overload, which
 * starts the remote detection and turns the service's callbacks into listener calls. stopDetect
 * ends detection. A missing detector or a thrown exception ends in listener.onError instead of
 * propagating.
 */
package com.talvatia.pay.a8device.facepay;

import android.os.Bundle;
import android.os.RemoteException;

import com.peldarex.deviceservice.aidl.face.IFaceDetector;
import com.peldarex.deviceservice.aidl.face.OnDetectListener;

/**
 * 人脸检测
 */
public class FaceDetectorHelper {

    /**
     * May be null; both startDetect paths and stopDetect check it before use, so a helper built
     * with null reports or ignores calls instead of crashing.
     */
    IFaceDetector faceDetector;

    public FaceDetectorHelper(IFaceDetector faceDetector) {
        this.faceDetector = faceDetector;
    }

    /**
     * 开始检测
     *
     * @param cameraId         预览照相机
     * @param timeout          超时时间
     * @param autoFlashLight   根据环境自动打开补光灯
     * @param voicePrompt      开启语音提示
     * @param face_pay_amount  刷脸收银时的金额
     * @param container_title  刷脸收银时的标题
     * @param faceResultListener 结果回调
     */
    public void startDetect(int cameraId, int timeout, boolean autoFlashLight, boolean voicePrompt, String face_pay_amount, String container_title,FaceResultListener faceResultListener) {
        // The service sees only these key strings, so the amount and title travel as "amount" and
        // "title", not under the parameter names.
        Bundle param = new Bundle();
        param.putInt("cameraId", cameraId);
        param.putInt("timeout", timeout);
        param.putBoolean("autoFlashLight", autoFlashLight);
        param.putBoolean("voicePrompt", voicePrompt);
        param.putString("amount", face_pay_amount);
        param.putString("title", container_title);
        startDetect(param, faceResultListener);
    }

    /**
     * 人脸检测
     *
     * @param param      传入相应参数
     * @param listener 回调结果
     */
    public void startDetect(Bundle param, FaceResultListener  listener) {
        try {
            // Reported as code "-1", the same code used for thrown exceptions, and no service call
            // is made.
            if (faceDetector == null) {
                listener.onError("-1", "请升级富友服务");
                return;
            }
            faceDetector.startDetect(param, new OnDetectListener.Stub() {
                @Override
                public void onSuccess(Bundle result) throws RemoteException {
                    // Bundle getters return null for absent keys, so a result missing any of these
                    // keys reaches the listener as a null argument.
                    listener.onSuccess(result.getByteArray("imageData"),
                            result.getIntArray("faceRect"),
                            result.getString("biopsyInfo"));
                }

                @Override
                public void onError(String errCode, String message) throws RemoteException {
                    listener.onError(errCode, message);
                }
            });
        } catch (Exception e) {
            // Catches only what the starting call throws; getMessage may be null and is passed on
            // as the message.
            listener.onError("-1", e.getMessage());
        }
    }

    /**
     * 停止检测
     */
    public void stopDetect() {
        if (faceDetector == null) {
            return;
        }
        try {
            // A RemoteException is only printed, so callers get no signal that stopping failed.
            faceDetector.stopDetect();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
