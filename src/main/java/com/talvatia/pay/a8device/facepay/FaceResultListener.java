package com.talvatia.pay.a8device.facepay;

/**
 * 人脸检测回调
 */
public interface FaceResultListener {
    /**
     * 成功回调
     */
    void onSuccess(byte[] imageData, int[] face_region, String verifyToken);

    /**
     * 失败回调
     */
    void onError(String error_code, String message);
}
