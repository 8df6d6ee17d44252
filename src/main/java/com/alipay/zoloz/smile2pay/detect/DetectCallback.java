/*
 * Wraps face-detection callbacks for a subclass. Each public final entry point logs its arguments
 * and converts any incoming Bundle into a HashMap through bundleToMap. It then calls the matching
 * protected hook inside a try/catch that logs any Throwable instead of letting it escape. Only
 * onError must be implemented; the other hooks do nothing by default. faceDetect also turns an
 * avatar byte array into a Bitmap before the hook sees the map.
 */
package com.alipay.zoloz.smile2pay.detect;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.alipay.zoloz.smile2pay.logger.Log;
import com.alipay.zoloz.smile2pay.verify.Smile2PayResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p/>
 * 人脸检测监听回调, 业务方继承本类实现 onError 接口, 并可按需重写其他回调 <br>
 * 此回调于{@link IDetectCallback} 因跨进程原因, 将{@link  Bundle} 转为{@link Map}<br>
 */
public abstract class DetectCallback {

    /**
     * 结果图像的 key
     */
    public static final String KEY_AVATAR = "avatar";

    /**
     * 事件编码: 有/无 人脸
     */
    public static final int EVENT_CODE_HAS_FACE = 0;
    /**
     * 事件编码: 人眼聚焦检测
     */
    private static final int EVENT_CODE_EYE_FOCUS = 1;
    /**
     * 事件编码: 异常姿态检测
     */
    private static final int EVENT_CODE_XXX_POSTURE = 2;

    private static final String TAG = "DetectCallback";

    /**
     * Copies every non-null value of the bundle into a new map. A null bundle yields null rather
     * than an empty map, so hooks must handle both. Keys whose value is null are dropped, so
     * containsKey on the result is false for them.
     */
    private static Map<String, Object> bundleToMap(Bundle extInfo) {
        Map<String, Object> map = null;
        if (extInfo != null) {
            // The class loader must be set before the first get. A bundle received from another
            // process unparcels its values lazily and needs this loader to rebuild Parcelable
            // classes such as Smile2PayResponse.
            extInfo.setClassLoader(Smile2PayResponse.class.getClassLoader());
            map = new HashMap<>(extInfo.size());
            Set<String> keys = extInfo.keySet();
            if (!keys.isEmpty()) {
                for (String key : keys) {
                    Object obj = extInfo.get(key);
                    if (null != obj) {
                        map.put(key, obj);
                    }
                }
            }
        }
        return map;
    }

    /**
     * Exceptions thrown by the subclass hook are logged and swallowed, so whoever calls this
     * method never sees them; every final entry point below follows the same pattern.
     */
    public final void faceTrack(List<FaceAttr> faceAttrs, Bundle extInfo) {
        // Only the key names of extInfo are logged, never its values.
        Log.v(TAG, getClass().getSimpleName() + ".onFaceTrack(): faceAttrs=" + faceAttrs + ", extInfo="
            + (extInfo == null ? "null" : Arrays.toString(extInfo.keySet().toArray())));
        try {
            onFaceTrack(faceAttrs, bundleToMap(extInfo));
        } catch (Throwable e) {
            Log.w(TAG, e);
        }
    }

    public final void faceDetect(boolean detectSuccess, boolean qualifyClips,
                          Bundle extInfo) {
        // The avatar entry is taken out first and put back only after decoding. The hook sees a
        // Bitmap under KEY_AVATAR, or null there when decodeByteArray cannot decode the bytes.
        // There is no such key at all when the value was not a byte array, was empty, or decoding
        // threw.
        Map<String, Object> map = bundleToMap(extInfo);
        Bitmap bitmap = null;
        if (map != null && map.containsKey(KEY_AVATAR)) {
            Object obj = map.remove(KEY_AVATAR);
            // Logs only whether an avatar value is present, not its content.
            Log.d(TAG, "avatar=" + (obj == null ? "null" : "***"));
            if (obj instanceof byte[]) {
                byte[] data = (byte[]) obj;
                if (data.length != 0) {
                    try {
                        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        map.put(KEY_AVATAR, bitmap);
                    } catch (Throwable tr) {
                        Log.e(TAG, tr);
                    }
                }
            }
        }
        // The keys logged here come from the original bundle, so they still include the avatar key
        // even when the map no longer holds it.
        Log.i(TAG, getClass().getSimpleName() + ".onFaceDetect(): faceDetected=" + detectSuccess + ", avatar=" + bitmap +
            ", newFace=" + qualifyClips + ", extInfo=" + (extInfo == null ? "null" : Arrays.toString(extInfo.keySet().toArray())));
        try {
            onFaceDetect(detectSuccess, qualifyClips, map);
        } catch (Throwable e) {
            Log.w(TAG, e);
        }
    }

    /**
     * Unlike the other entry points, this one takes no bundle; stage is handed to onError as its
     * code argument.
     */
    public final void error(String stage, final String errMsg) {
        Log.e(TAG, getClass().getSimpleName() + ".onError(" + stage + ") : " + errMsg);
        try {
            onError(stage, errMsg);
        } catch (Throwable e) {
            Log.w(TAG, e);
        }
    }

    /**
     * label is forwarded unchanged as the event code and is not checked against the EVENT_CODE
     * constants.
     */
    public final void triggerEvent(int label, boolean pass, Bundle extInfo) {
        Log.d(TAG, getClass().getSimpleName() + ".onTriggerEvent(): eventCode=" + label + ", trigger=" + pass +
            ", extInfo=" + (extInfo == null ? "null" : Arrays.toString(extInfo.keySet().toArray())));
        try {
            onTriggerEvent(label, pass, bundleToMap(extInfo));
        } catch (Throwable e) {
            Log.w(TAG, e);
        }
    }

    public final void faceVerify(Smile2PayResponse smile2PayResponse) {
        Log.d(TAG, getClass().getSimpleName() + ".onFaceVerify(): smile2PayResponse=" + smile2PayResponse);
        try {
            onFaceVerify(smile2PayResponse);
        } catch (Throwable e) {
            Log.w(TAG, e);
        }
    }

    /**
     * 人脸追踪回调的默认实现
     *
     * @param faceAttrs 当前获取到的所有<em>实时</em> {@link FaceAttr}
     * @param extInfo   额外信息
     */
    protected void onFaceTrack(List<FaceAttr> faceAttrs, Map<String, Object> extInfo) {
    }

    /**
     * 人脸检测回调的默认实现 <br>
     *
     * @param detectSuccess 当前人脸检测是否成功
     * @param qualifyClips  是否为新的人脸
     * @param extInfo       额外信息, 可能包含 {@link #KEY_AVATAR} 对应的 {@link Bitmap}
     */
    protected void onFaceDetect(boolean detectSuccess, boolean qualifyClips,
                                Map<String, Object> extInfo) {
    }

    /**
     * 错误回调 <br>
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    protected abstract void onError(String code, String msg);

    /**
     * 事件回调的默认实现<br>
     * <pre>
     * event ids:
     * {@link #EVENT_CODE_HAS_FACE}: 有/无 人脸                     <br>
     * {@link #EVENT_CODE_EYE_FOCUS}: 人眼聚焦检测                  <br>
     * {@link #EVENT_CODE_XXX_POSTURE}: 异常姿态检测 <br>
     * </pre>
     *
     * @param eventCode 事件编码
     * @param trigger   事件结果, {@code true} 表示发生该事件, {@code false} 恢复默认行为 or 事件已经去除
     * @param extInfo   事件携带额外信息
     */
    protected void onTriggerEvent(int eventCode, boolean trigger, Map<String, Object> extInfo) {
    }

    /**
     * 人脸验证回调<br>
     *
     * @param smile2PayResponse 验证结果
     */
    protected void onFaceVerify(Smile2PayResponse smile2PayResponse) {
    }
}
