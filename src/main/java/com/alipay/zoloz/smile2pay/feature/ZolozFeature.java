/*
 * Forwards feature requests (load, insert, remove, reorder, release) to a remote service through
 * one shared instance, and routes each remote answer back to the caller's FeatureCallback. For
 * load and insert, the feature list is marshalled into a MemoryFile and sent as a
 * ParcelFileDescriptor plus its byte length. That shared memory stays in fields until the remote
 * onResponse arrives or the send fails, and is then closed. Each request that passes its checks
 * overwrites the single stored callback, so a newer request takes over the answer of one still
 * pending. Local failures answer at once with code 1001; remote answers become 1000 on success or
 * a 1001 error.
 */
package com.alipay.zoloz.smile2pay.feature;

import android.os.MemoryFile;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.alipay.zoloz.smile2pay.ISmile2PayService;
import com.alipay.zoloz.smile2pay.camera.MemoryFileHelper;
import com.alipay.zoloz.smile2pay.internal.ZCodeConstants;
import com.alipay.zoloz.smile2pay.logger.Log;
import com.alipay.zoloz.smile2pay.verify.Smile2PayResponse;

import java.util.List;
import java.util.Map;

/**
 * note that this class is not thread safe.
 * Feature process class. Developer can use this class to manage Feature.
 * 1.get one object of this class; 2.call it's methods directly.
 */
public class ZolozFeature {
    private static final String SHARED_MEMORY_NAME = "ZolozFeature";
    /**
     * Created when the class loads, so getInstance never returns null and every caller shares the
     * same fields.
     */
    private static ZolozFeature sInstance = new ZolozFeature();
    /**
     * Filled by writeFeatureList and closed and nulled by releaseShareMemory, together with the
     * descriptor below.
     */
    private MemoryFile mFeatureMF;
    private ParcelFileDescriptor mParcelFD;
    /**
     * Callback of the latest request. onResponse clears it before delivering, so each stored
     * callback gets at most one response.
     */
    private FeatureCallback mZolozFeatureCallback;

    private ZolozFeature() {
    }

    public static synchronized ZolozFeature getInstance() {
        return sInstance;
    }

    /**
     * Passed as the reply channel to every remote call. A response first frees any shared memory
     * written for a load or insert.
     */
    private IFeatureCallback mIFeatureCallback = new IFeatureCallback.Stub() {

        @Override
        public void onResponse(Map featureResultMap) {
            releaseShareMemory();
            if (mZolozFeatureCallback != null) {
                Smile2PayResponse zolozResponse = null;
                // The flag is removed so that it is not passed on in the extra info. A missing or
                // false flag counts as failure. For example, {result=true, k=v} gives a 1000
                // response carrying {k=v}.
                Boolean result = (Boolean) featureResultMap.remove("result");
                if (result != null && result) {
                    zolozResponse = new Smile2PayResponse(1000, null, "", "", null, featureResultMap);
                } else {
                    zolozResponse = constructFailedResponse(featureResultMap);
                }
                Log.i("callback is:" + zolozResponse);
                // The field is cleared before calling out. A new request started from inside
                // response() therefore keeps its own callback, and a second onResponse finds null
                // and is dropped.
                FeatureCallback callback = mZolozFeatureCallback;
                mZolozFeatureCallback = null;
                callback.response(zolozResponse);
            }
        }

        @Override
        public void onEvent(int msg, String version) throws RemoteException {
            // Events do not clear the callback, so any number may arrive before the final
            // response.
            if (mZolozFeatureCallback != null) {
                mZolozFeatureCallback.onEvent(msg, version);
            }
        }

    };

    /**
     * @param iSmile2PayService remote service
     * @param featureName     feature name
     * @param featureList       feature list returned from server
     * @param callback        callback
     */
    public void loadFeature(ISmile2PayService iSmile2PayService, String featureName,
                            FeatureListInfo featureList, FeatureCallback callback) {
        // With a null callback, errorCallbackForFeature only logs, so nothing is delivered.
        if (iSmile2PayService == null || callback == null) {
            Log.e("iSmile2PayService or callback is null, fail!");
            errorCallbackForFeature(callback, ZCodeConstants.FEATURE_ERROR);
            return;
        }
        Log.d("size:" + (featureList == null || featureList.faceFeatures == null ? 0 : featureList.faceFeatures
                .size()));
        mZolozFeatureCallback = callback;
        boolean callSuccess = false;
        // Without a list, no shared memory is created and the service receives null feature info.
        if (featureList == null) {
            try {
                iSmile2PayService.loadFeature(featureName, null, mIFeatureCallback);
            } catch (RemoteException e) {
                Log.e(e);
                errorCallbackForFeature(callback, ZCodeConstants.FEATURE_ERROR);
            }
        } else {
            try {
                int lengthOfList = writeFeatureList(featureList);
                // writeFeatureList leaves the descriptor null when marshalling yields no bytes or
                // the memory cannot be created. callSuccess then stays false and the finally block
                // reports the error.
                if (mParcelFD != null) {
                    iSmile2PayService.loadFeature(featureName, new ParcelFeatureInfo(mParcelFD, lengthOfList),
                            mIFeatureCallback);
                    callSuccess = true;
                }
            } catch (Exception e) {
                Log.e(e);
            } finally {
                // Runs for both a thrown exception and a null descriptor, so a failed send closes
                // the memory just written and the caller still gets exactly one error response.
                if (!callSuccess) {
                    releaseShareMemory();
                    errorCallbackForFeature(callback, ZCodeConstants.FEATURE_ERROR);
                }
            }
        }
    }

    /**
     * release feature which is loaded in the memory of iSmile2PayService
     * @param iSmile2PayService remote service
     * @param featureName     feature name which is loaded in the memory of iSmile2PayService
     * @param callback        callback
     */
    public void releaseFeature(ISmile2PayService iSmile2PayService, String featureName,
                               FeatureCallback callback) {
        Log.d("releaseFeature()...name:" + featureName);
        try {
            // There is no null check here: a null service throws NullPointerException inside this
            // try and is reported through the error callback.
            mZolozFeatureCallback = callback;
            iSmile2PayService.releaseFeature(featureName, mIFeatureCallback);
        } catch (Exception e) {
            errorCallbackForFeature(callback, ZCodeConstants.FEATURE_ERROR);
        }
    }

    /**
     * insert more feature into memory of iSmile2PayService
     * @param iSmile2PayService remote service
     * @param featureName     feature name which is loaded in the memory of iSmile2PayService
     * @param featureList       feature list returned from server
     * @param callback        callback
     */
    public void insertFeature(ISmile2PayService iSmile2PayService, String featureName,
                              FeatureListInfo featureList, FeatureCallback callback) {
        // Unlike loadFeature, insert needs a non-empty list, because there is no null-info path.
        if (iSmile2PayService == null || callback == null || featureList == null ||
                featureList.faceFeatures == null || featureList.faceFeatures.isEmpty()) {
            Log.e("feature or callback is null, fail!");
            errorCallbackForFeature(callback, ZCodeConstants.FEATURE_ERROR);
            return;
        }
        Log.d("size:" + featureList.faceFeatures.size());
        boolean callSuccess = false;
		try {
            mZolozFeatureCallback = callback;
            int lengthOfList = writeFeatureList(featureList);
            if (mParcelFD != null) {
                iSmile2PayService.insertFeature(featureName, new ParcelFeatureInfo(mParcelFD, lengthOfList),
                                mIFeatureCallback);
                callSuccess = true;
            }
        } catch (Exception e) {
            Log.e(e);
        } finally {
            if (!callSuccess) {
                releaseShareMemory();
                errorCallbackForFeature(callback, ZCodeConstants.FEATURE_ERROR);
            }
        }
    }

    /**
     * remove feature by uids
     * @param iSmile2PayService remote service
     * @param featureName     feature name which is loaded in the memory of iSmile2PayService
     * @param uids            user's uid
     * @param callback        callback
     */
    public void removeFeature(ISmile2PayService iSmile2PayService, String featureName, List<String> uids,
                              FeatureCallback callback) {
        // An empty uid list is rejected locally and never reaches the service.
        if (iSmile2PayService == null || callback == null || uids == null || uids.isEmpty()) {
            Log.e("feature or callback is null, fail!");
            errorCallbackForFeature(callback, ZCodeConstants.FEATURE_ERROR);
            return;
        }
        Log.d("size:" + uids.size());
		try {
            mZolozFeatureCallback = callback;
            iSmile2PayService.removeFeature(featureName, uids, mIFeatureCallback);
        } catch (Exception e) {
            errorCallbackForFeature(callback, ZCodeConstants.FEATURE_ERROR);
        }
    }

    /**
     * update feature order by uids
     * @param iSmile2PayService remote service
     * @param uids            user's uid
     * @param callback        callback
     */
    public void setFeatureOrder(ISmile2PayService iSmile2PayService, List<String> uids,
                                FeatureCallback callback) {
        if (iSmile2PayService == null || callback == null || uids == null || uids.isEmpty()) {
            Log.e("feature or callback is null, fail!");
            errorCallbackForFeature(callback, ZCodeConstants.FEATURE_ERROR);
            return;
        }
        Log.d("size:" + uids.size());
        try {
            mZolozFeatureCallback = callback;
            iSmile2PayService.setFeatureOrder(uids, mIFeatureCallback);
        } catch (Exception e) {
            errorCallbackForFeature(callback, ZCodeConstants.FEATURE_ERROR);
        }
    }

    /**
     * Builds a 1001 response with the given code and its message but no extra info. Only the
     * single code FEATURE_ERROR is passed in by this class.
     */
    private void errorCallbackForFeature(FeatureCallback callback, String code) {
        if (callback != null) {
            Log.e("callback is:1001");
            String ret = ZCodeConstants.getMessage(code);
            callback.response(new Smile2PayResponse(1001, null, code, ret, null, null));
        } else {
            Log.e("callback is null");
        }
    }

    /**
     * Returns the marshalled byte count, which the service needs in order to read the memory. Any
     * previous memory is freed first, so each write replaces the last. For example, a list that
     * marshals to 2048 bytes gets a 2048-byte MemoryFile and returns 2048. An empty marshal result
     * or a failure leaves the descriptor null.
     */
    private int writeFeatureList(FeatureListInfo featureList) {
        int lengthOfList = 0;
        try {
            releaseShareMemory();
            byte[] bytesArray = ParcelUtil.marshall(featureList);
            if (bytesArray != null && bytesArray.length > 0) {
                lengthOfList = bytesArray.length;
                mFeatureMF = MemoryFileHelper.createMemoryFile(SHARED_MEMORY_NAME, lengthOfList);
                if (mFeatureMF != null) {
                    // Stops the system from purging these pages under memory pressure before the
                    // service has read them.
                    mFeatureMF.allowPurging(false);
                    mFeatureMF.writeBytes(bytesArray, 0, 0, bytesArray.length);
                    mParcelFD = MemoryFileHelper.getParcelFileDescriptor(mFeatureMF);
                }
            }
        } catch (Exception e) {
            Log.e(e);
            // The returned length may already be non-zero here, but the descriptor is null, so the
            // callers' null check still treats this as failure.
            releaseShareMemory();
        }
        return lengthOfList;
    }

    /**
     * Each field is nulled after closing, so calling this again, as onResponse and the failure
     * paths may, does nothing further.
     */
    private void releaseShareMemory() {
        Log.i("releaseShareMemory");
        try {
            if (mParcelFD != null) {
                mParcelFD.close();
                mParcelFD = null;
            }
            if (mFeatureMF != null) {
                mFeatureMF.close();
                mFeatureMF = null;
            }
        } catch (Exception e) {
            Log.e(e);
        }
    }

    /**
     * Reads the FeatureResult stored under "featureResult" and the integer "code" in its extInfo.
     * -8 maps to MODEL_LOADING_ERROR, -9 to AUTHTOKEN_VALIDATING_ERROR, and any other value or a
     * missing one to FEATURE_ERROR. For example, code -9 gives a 1001 response whose code is
     * AUTHTOKEN_VALIDATING_ERROR. The whole result map is kept as extra info.
     */
    private Smile2PayResponse constructFailedResponse(Map featureResultMap) {
        FeatureResult featureResult = (FeatureResult) featureResultMap.get("featureResult");
        Integer subCode = null;
        if (null != featureResult && featureResult.extInfo != null) {
            subCode = (Integer) featureResult.extInfo.get("code");
        }
        String code;
        if (subCode != null) {
            if (-8 == subCode.intValue()) {
                code = ZCodeConstants.MODEL_LOADING_ERROR;
            } else if (-9 == subCode.intValue()) {
                code = ZCodeConstants.AUTHTOKEN_VALIDATING_ERROR;
            } else {
                // default to FEATURE_ERROR
                code = ZCodeConstants.FEATURE_ERROR;
            }
        } else {
            // default to FEATURE_ERROR
            code = ZCodeConstants.FEATURE_ERROR;
        }
        return new Smile2PayResponse(1001, null, code, ZCodeConstants.getMessage(code), null, featureResultMap);
    }
}
