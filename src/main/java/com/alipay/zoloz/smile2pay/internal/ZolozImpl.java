/*
 * Binds to a remote service in another package and forwards these requests to it over Binder: face
 * detection and verification, feature database changes, queries, general calls, booth commands and
 * camera preview registration. Most public methods post their work to one background
 * HandlerThread. When no binder is held, that thread binds first, waits up to TIMEOUT seconds on a
 * latch, and then re-posts the real do-method so that connection setup queued at the front runs
 * first. Pending detect and verify callbacks sit in maps keyed by zimId so that failures and
 * disconnects can reach every waiting caller. On disconnect the binder is dropped, pending callers
 * get an error, and binding is retried when a connect callback, event listeners or a remembered
 * detect entry remain.
 */
package com.alipay.zoloz.smile2pay.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alipay.zoloz.scan2pay.ScanCallback;
import com.alipay.zoloz.scan2pay.ZolozScan;
import com.alipay.zoloz.smile2pay.ISmile2PayService;
import com.alipay.zoloz.smile2pay.MetaInfoCallback;
import com.alipay.zoloz.smile2pay.QueryCallback;
import com.alipay.zoloz.smile2pay.ZolozConnectCallback;
import com.alipay.zoloz.smile2pay.booth.BoothCallback;
import com.alipay.zoloz.smile2pay.booth.BoothMetaInfoCallback;
import com.alipay.zoloz.smile2pay.booth.BoothView;
import com.alipay.zoloz.smile2pay.booth.IBoothCallback;
import com.alipay.zoloz.smile2pay.camera.CameraPreviewCallback;
import com.alipay.zoloz.smile2pay.camera.ZolozCamera;
import com.alipay.zoloz.smile2pay.detect.DetectCallback;
import com.alipay.zoloz.smile2pay.detect.FaceAttr;
import com.alipay.zoloz.smile2pay.detect.IDetectCallback;
import com.alipay.zoloz.smile2pay.event.SmileEventCallback;
import com.alipay.zoloz.smile2pay.event.SmileEventCallbackStub;
import com.alipay.zoloz.smile2pay.feature.FeatureCallback;
import com.alipay.zoloz.smile2pay.feature.FeatureListInfo;
import com.alipay.zoloz.smile2pay.feature.ZolozFeature;
import com.alipay.zoloz.smile2pay.general.GeneralCallback;
import com.alipay.zoloz.smile2pay.general.GeneralResponse;
import com.alipay.zoloz.smile2pay.general.IGeneralCallback;
import com.alipay.zoloz.smile2pay.logger.Log;
import com.alipay.zoloz.smile2pay.logger.Logger;
import com.alipay.zoloz.smile2pay.query.IQueryCallback;
import com.alipay.zoloz.smile2pay.verify.IVerifyCallback;
import com.alipay.zoloz.smile2pay.verify.Smile2PayResponse;
import com.alipay.zoloz.smile2pay.verify.VerifyCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance has its own worker thread, binding and callback maps. Camera and feature work goes
 * through the objects returned by ZolozCamera.getInstance() and ZolozFeature.getInstance(), and
 * scan work through a per-instance ZolozScan.
 */
public final class ZolozImpl {
    private static final String TAG = "Zoloz";

    /**
     * Seconds the worker thread waits in bindService for either connection callback. A service
     * that never answers stalls every queued request for up to 15 seconds, after which the
     * re-posted work runs and finds no binder.
     */
    private static final int TIMEOUT = 15;

    /**
     * Setting both the package and the action makes the bind Intent explicit. onServiceConnected
     * also compares the package with the host app's own package, and skips install, listener
     * registration and detect replay when the code runs inside that package.
     */
    private static final String SMILE2PAY_PACKAGE = "com.alipay.zoloz.smile";
    private static final String SMILE2PAY_ACTION = "com.alipay.zoloz.smile2pay.Smile2PayService";

    /**
     * Fixed map keys for requests that take no caller zimId. The local and speedy verify keys live
     * in mVerifyCallbacks and the local detect key in mDetectCallbacks.
     */
    private static final String ZIM_ID_LOCAL_VERIFY = "zim_id_local_verify";
    private static final String ZIM_ID_SPEEDY_VERIFY = "zim_id_speedy_verify";
    private static final String ZIM_ID_LOCAL_DETECT = "zim_id_local_detect";

    /**
     * Feature keys sit in mVerifyCallbacks only from the posted runnable until the do-method's
     * finally removes them, so a disconnect broadcast reaches a feature callback only in that
     * window. Because a FeatureCallback is put into a Map of VerifyCallback, it must be a
     * VerifyCallback.
     */
    private static final String ZIM_ID_LOAD_FEATURE = "zim_id_load_feature";
    private static final String ZIM_ID_RELEASE_FEATURE = "zim_id_release_feature";
    private static final String ZIM_ID_INSERT_FEATURE = "zim_id_insert_feature";
    private static final String ZIM_ID_REMOVE_FEATURE = "zim_id_remove_feature";
    private static final String ZIM_ID_SET_FEATURE_ORDER = "zim_id_set_feature_order";


    private final Context mContext;
    /**
     * bindService replaces this with a fresh instance on each attempt, and unbindService and
     * onServiceDisconnected set it to null. bindService waits on the latch of the instance it just
     * created.
     */
    private ZolozServiceConnection mServiceConnection;
    /**
     * Single worker handler. Every public request posts here, so binding, remote calls and changes
     * to the maps and slots happen one at a time in post order, except where postAtFrontOfQueue
     * jumps the queue.
     */
    private final Handler mHandler;
    /**
     * Main-thread handler, used only to add the BoothView to the caller's view hierarchy.
     */
    private final Handler mMainHandler;
    /**
     * Set in onServiceConnected and cleared by unbindService or onServiceDisconnected. Each
     * do-method re-reads it after binding, because a refused, failed or timed-out bind leaves it
     * null.
     */
    private ISmile2PayService mSmileToPayService; // not null means service has been bound.
    /**
     * Together with mFailedResponse, holds a verify callback whose response
     * processResponseForXpaas is holding back until a later response arrives. doVerify resets it
     * on direct delivery and on failure.
     */
    private VerifyCallback mLastVerifyCallback;
    private Smile2PayResponse mFailedResponse;

    /**
     * Merchant extras sent with install on each connection. setMerchantInfo replaces the contents
     * rather than merging.
     */
    private Map<String, Object> mExtInfo = new HashMap<>();
    /**
     * Pending callbacks keyed by zimId. The maps are concurrent because the worker thread writes
     * them while verify responses, which run on Binder threads, remove entries. Each request
     * empties the other map before adding its own entry.
     */
    private Map<String, VerifyCallback> mVerifyCallbacks = new ConcurrentHashMap<>();
    private Map<String, DetectCallback> mDetectCallbacks = new ConcurrentHashMap<>();
    /**
     * Holds the app's SmileEventCallback listeners. The same stub is registered with the service
     * after every connection, so listeners carry over across reconnects.
     */
    private final SmileEventCallbackStub mSmileEventCallback = new SmileEventCallbackStub();

    /**
     * Receives onConnect(true) after each connection and onConnect(false) after each disconnect.
     * Simply being set makes onServiceDisconnected rebind.
     */
    private ZolozConnectCallback mConnectCallback;

    /**
     * Created lazily with the application context on the first scan register.
     */
    private ZolozScan mZolozScan;

    /**
     * Starts a dedicated daemon HandlerThread at maximum priority whose Looper backs mHandler. The
     * thread is started before the Handler is built because getLooper returns null for a thread
     * that hasn't started.
     */
    public ZolozImpl(Context context) {
        // Keep only the application context.
        this.mContext = context.getApplicationContext();

        HandlerThread handlerThread = new HandlerThread("zoloz_instance");
        handlerThread.setDaemon(true);
        handlerThread.setPriority(Thread.MAX_PRIORITY);
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
        Log.w(TAG, "new ZolozImpl() : HandlerThread(zoloz_instance).start()");

        mMainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Static, so the logger set here is shared by every instance through Log.
     */
    public static void setLogger(Logger logger) {
        Log.setLogger(logger);
    }

    /**
     * Posts the work so the caller never blocks. If unbound it only binds, because
     * onServiceConnected then sends install with the new mExtInfo. If bound it sends install
     * directly. A null extInfo keeps the previous merchant info.
     */
    public void install(final Map<String, Object> extInfo) {
        Log.d(TAG, "Zoloz.install() : extInfo=" + extInfo);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                setMerchantInfo(extInfo);
                if (null == mSmileToPayService) {
                    bindService();
                } else {
                    try {
                        // A remote failure is only logged here; no error reaches the caller.
                        mSmileToPayService.install(mExtInfo);
                    } catch (RemoteException e) {
                        Log.e(TAG, e);
                    }
                }
            }
        });
    }

    /**
     * Called only from worker-thread runnables. A non-null map replaces every entry: with mExtInfo
     * {a=1, b=2} and info {c=3}, the result is {c=3}. A null info leaves mExtInfo as it was.
     */
    private void setMerchantInfo(Map<String, Object> info) {
        String joinInfo = null == info ? "null" : TextUtils.join(",", info.entrySet());
        Map<String, Object> extInfo = mExtInfo;
        String joinExt = null == extInfo ? "null" : TextUtils.join(",", extInfo.entrySet());
        Log.d(TAG, "setMerchantInfo() info=[" + joinInfo + "], mExtInfo=[" + joinExt + "]");
        if (null != info) {
            mExtInfo.clear();
            mExtInfo.putAll(info);
        }
    }

    /**
     * Runs on the worker thread and blocks it until one of three things happens:
     * onServiceConnected or onServiceDisconnected releases the new connection's latch, or TIMEOUT
     * seconds pass. Callers read no result; they re-check mSmileToPayService, which stays null
     * after a refused, failed or timed-out bind.
     */
    private void bindService() {
        // Stops a second connection from being created while a binder is held.
        if (null != mSmileToPayService) {
            Log.i(TAG, "bindService : already bind");
            return;
        }
        Intent intent = new Intent();
        intent.setAction(SMILE2PAY_ACTION);
        intent.setPackage(SMILE2PAY_PACKAGE);
        // Each attempt gets a fresh connection, so its latch starts at one and hasn't been
        // released by an earlier attempt.
        mServiceConnection = new ZolozServiceConnection();
        boolean ret = false;
        try {
            Log.i(TAG, "bindService : begin");
            ret = mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
            Log.i(TAG, "bindService : ret = " + ret);
            if (ret) {
                Log.d(TAG, "serviceConnection.countDownLatch.await(5, TimeUnit.SECONDS) begin.");
                // The await result is ignored, so a timeout and a connection look the same at this
                // point.
                mServiceConnection.countDownLatch.await(TIMEOUT, TimeUnit.SECONDS);
                Log.d(TAG, "serviceConnection.countDownLatch.await(5, TimeUnit.SECONDS) end. mSmileToPayService=" + mSmileToPayService);
            }
        } catch (Throwable e) {
            Log.w(TAG, e);
        }
        // Only a refused bind, or one that threw before returning, is undone. After a timed-out
        // wait the connection stays registered, so a late onServiceConnected can still supply the
        // binder.
        if (!ret) {
            unbindService();
        }
    }

    /**
     * Both fields are cleared in finally. Even when Context.unbindService throws, for example
     * IllegalArgumentException for a connection that isn't registered, the next request starts a
     * new bind.
     */
    private void unbindService() {
        Log.e(TAG, "mContext.unbindService() serviceConnection=" + mServiceConnection);
        try {
            if (null != mServiceConnection) {
                mContext.unbindService(mServiceConnection);
            }
        } catch (Throwable e) {
            Log.w(TAG, "", e);
        } finally {
            mServiceConnection = null;
            mSmileToPayService = null;
        }
    }

    /**
     * Posted to the worker. When unbound, bindService blocks until connection or timeout, and
     * doGetMetaInfo is then posted instead of called. That way the setup runnable, which
     * onServiceConnected put at the front of the queue, runs first. Most public methods below
     * follow the same bind-then-post pattern.
     */
    public void getMetaInfo(final Map<String, Object> params, final MetaInfoCallback metaInfoCallback) {
        final String paramsText = null == params ? "null" : TextUtils.join(",", params.entrySet());
        Log.i(TAG, "getMetaInfo() begin, params=" + paramsText);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                setMerchantInfo(params);
                Log.i(TAG, "getMetaInfo() in worker thread begin, params=" + paramsText + ", mSmileToPayService=" + mSmileToPayService);
                try {
                    if (null == mSmileToPayService) {
                        bindService();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doGetMetaInfo(params, metaInfoCallback);
                            }
                        });
                    } else {
                        doGetMetaInfo(params, metaInfoCallback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    Map<String, Object> ret = new HashMap<>(2);
                    ret.put("subCode", ZCodeConstants.GET_METAINFO_ERROR2);
                    ret.put("subMsg", ZCodeConstants.getMessage(ZCodeConstants.GET_METAINFO_ERROR2));
                    try {
                        metaInfoCallback.onMetaInfo(null, ret);
                    } catch (Throwable ee) {
                        Log.w(TAG, ee);
                    }
                }
            }
        });
    }

    /**
     * Three outcomes, each delivered once. No binder gives SMILE_SERVICE_ERROR. A remote call that
     * throws, or returns null or an empty string, gives GET_METAINFO_ERROR. Otherwise the string
     * arrives with a null error map. Exceptions from the callback itself are logged and swallowed.
     */
    private void doGetMetaInfo(final Map<String, Object> params, MetaInfoCallback metaInfoCallback) {
        String paramsText = null == params ? "null" : TextUtils.join(",", params.entrySet());
        Log.i(TAG, "doGetMetaInfo() begin, params=" + paramsText + ", mSmileToPayService=" + mSmileToPayService);
        if (null == mSmileToPayService) {
            Map<String, Object> ret = new HashMap<>(2);
            ret.put("subCode", ZCodeConstants.SMILE_SERVICE_ERROR);
            ret.put("subMsg", ZCodeConstants.getMessage(ZCodeConstants.SMILE_SERVICE_ERROR));
            try {
                metaInfoCallback.onMetaInfo(null, ret);
            } catch (Throwable e) {
                Log.w(TAG, e);
            }
        } else {
            String metaInfo = null;
            long begin = System.currentTimeMillis();
            try {
                metaInfo = mSmileToPayService.getMetaInfo(params);
            } catch (Throwable e) {
                Log.w(TAG, e);
                // A dead binder or an oversized transaction drops the connection so the next
                // request rebinds; other remote failures keep the current binder. The same rule
                // follows every remote call below.
                if (e instanceof DeadObjectException || e instanceof TransactionTooLargeException) {
                    unbindService();
                }
            } finally {
                Log.i(TAG, "doGetMetaInfo() end, cost " + (System.currentTimeMillis() - begin) + " ms. metaInfo=" + metaInfo);
            }
            // isEmpty covers both the null left by a failed call and an empty reply.
            if (TextUtils.isEmpty(metaInfo)) {
                Map<String, Object> ret = new HashMap<>(2);
                ret.put("subCode", ZCodeConstants.GET_METAINFO_ERROR);
                ret.put("subMsg", ZCodeConstants.getMessage(ZCodeConstants.GET_METAINFO_ERROR));
                try {
                    metaInfoCallback.onMetaInfo(null, ret);
                } catch (Throwable e) {
                    Log.w(TAG, e);
                }
            } else {
                try {
                    metaInfoCallback.onMetaInfo(metaInfo, null);
                } catch (Throwable e) {
                    Log.w(TAG, e);
                }
            }
        }
    }

    /**
     * verifyMode 1 is written on the calling thread into the caller's own map when one is given,
     * so the caller sees the added key. The zimId overload writes 0 instead.
     */
    public void detect(final Map<String, Object> params, final DetectCallback detectCallback) {
        String paramsText = null == params ? "null" : TextUtils.join(",", params.keySet());
        Log.i(TAG, "detect(Local) begin, params=" + paramsText);
        final Map<String, Object> extInfoMap = null == params ? new HashMap<String, Object>() : params;
        extInfoMap.put("verifyMode", 1);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "detect(Local) in worker thread begin, params=" + paramsText + ", mSmileToPayService=" + mSmileToPayService);
                // A detect drops pending verify callbacks without notifying them, then registers
                // this callback under the fixed local key.
                mVerifyCallbacks.clear();
                mDetectCallbacks.put(ZIM_ID_LOCAL_DETECT, detectCallback);
                try {
                    if (null == mSmileToPayService) {
                        bindService();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doDetect(ZIM_ID_LOCAL_DETECT, extInfoMap, detectCallback);
                            }
                        });
                    } else {
                        doDetect(ZIM_ID_LOCAL_DETECT, extInfoMap, detectCallback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    handleException(ZCodeConstants.SMILE_APP_ERROR, detectCallback, null);
                }
            }
        });
    }

    /**
     * The last detect started with only_detect_entry true. onServiceConnected replays it after
     * each reconnection, and onServiceDisconnected rebinds while it is set; doCommand clears it on
     * commandCode 0.
     */
    private LastDetectEntity lastDetectEntity;

    /**
     * An empty or null zimId turns the call into a stop: commandCode 0 is added to the params and
     * sent through command, and detectCallback is neither stored nor called. For example,
     * detect(null, null, cb) sends {commandCode=0}, which also clears lastDetectEntity.
     */
    public void detect(final String zimId, final Map<String, Object> params, final DetectCallback detectCallback) {
        final String paramsText = null == params ? "null" : TextUtils.join(",", params.keySet());
        Log.i(TAG, "detect() begin, zimId=" + zimId + ", params=" + paramsText);
        if (TextUtils.isEmpty(zimId)) {
            Map<String, Object> localParams = null == params ? new HashMap<String, Object>() : params;
            localParams.put("commandCode", 0);
            command(localParams);
        } else {
            final Map<String, Object> extInfoMap = null == params ? new HashMap<String, Object>() : params;
            extInfoMap.put("verifyMode", 0);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "detect() in worker thread begin, zimId=" + zimId + ", params=" + paramsText + ", mSmileToPayService=" + mSmileToPayService);
                    mVerifyCallbacks.clear();
                    // Keyed by the caller's zimId, so a repeated detect with the same zimId
                    // replaces the earlier callback.
                    mDetectCallbacks.put(zimId, detectCallback);
                    try {
                        if (null == mSmileToPayService) {
                            bindService();
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    doDetect(zimId, extInfoMap, detectCallback);
                                }
                            });
                        } else {
                            doDetect(zimId, extInfoMap, detectCallback);
                        }
                    } catch (Throwable e) {
                        Log.w(TAG, e);
                        handleException(ZCodeConstants.SMILE_APP_ERROR, detectCallback, null);
                    }
                }
            });
        }
    }

    /**
     * Passes a Binder stub whose methods forward each remote event straight to detectCallback, on
     * the Binder thread that delivers it; onError drops the extra Bundle. The callback stays in
     * mDetectCallbacks after the call returns, so later command failures or a disconnect still
     * reach it through handleException.
     */
    private void doDetect(final String zimId, final Map<String, Object> params, final DetectCallback detectCallback) {
        Log.i(TAG, "doDetect() begin, zimId=" + zimId + ", params=" + (null == params ? "null" : TextUtils.join(",", params.keySet())) + ", mSmileToPayService=" + mSmileToPayService);
        if (null == mSmileToPayService) {
            Log.w(TAG, new IllegalStateException("null == mSmileToPayService"));
            handleException(ZCodeConstants.SMILE_APP_ERROR, detectCallback, null);
        } else {
            long begin = System.currentTimeMillis();
            try {
                mSmileToPayService.detect(zimId, params, new IDetectCallback.Stub() {
                    @Override
                    public void onTriggerEvent(int state, boolean faceExisted, Bundle extInfo) throws RemoteException {
                        detectCallback.triggerEvent(state, faceExisted, extInfo);
                    }

                    @Override
                    public void onFaceTrack(List<FaceAttr> list, Bundle extInfo) throws RemoteException {
                        detectCallback.faceTrack(list, extInfo);
                    }

                    @Override
                    public void onFaceDetect(boolean b1, boolean b2, Bundle extInfo) {
                        detectCallback.faceDetect(b1, b2, extInfo);
                    }

                    @Override
                    public void onFaceVerify(Smile2PayResponse response) throws RemoteException {
                        detectCallback.faceVerify(response);
                    }

                    @Override
                    public void onError(String code, String msg, Bundle extInfo) throws RemoteException {
                        detectCallback.error(code, msg);
                    }
                });
                boolean onlyDetectEntry = false;
                Object tmp;
                // only_detect_entry counts only when it is a Boolean; a string such as "true" or
                // any other type leaves it false. It is read after the remote call returns, so a
                // call that throws never records an entry.
                if (null != params && (tmp = params.get("only_detect_entry")) instanceof Boolean) {
                    onlyDetectEntry = (boolean) tmp;
                }
                if (onlyDetectEntry) {
                    if (null == lastDetectEntity) {
                        lastDetectEntity = new LastDetectEntity();
                    }
                    lastDetectEntity.zimId = zimId;
                    // params can't be null here, since onlyDetectEntry is true only when params
                    // held the Boolean. The params are copied into a new map, so later changes to
                    // the caller's map don't alter the replay. The copy still holds
                    // only_detect_entry, so each replay records itself again.
                    lastDetectEntity.params = new HashMap<>(params.size());
                    lastDetectEntity.params.putAll(params);
                    lastDetectEntity.detectCallback = detectCallback;
                }
            } catch (Throwable e) {
                Log.w(TAG, e);
                if (e instanceof DeadObjectException || e instanceof TransactionTooLargeException) {
                    unbindService();
                }
                // Reports SMILE_SERVICE_ERROR to this callback alone and removes it from the map;
                // other pending detect callbacks stay in place.
                handleException(ZCodeConstants.SMILE_SERVICE_ERROR, detectCallback, null);
            } finally {
                Log.i(TAG, "doDetect() end, zimId=" + zimId + ", cost " + (System.currentTimeMillis() - begin) + " ms.");
            }
        }
    }

    /**
     * Like the local detect, but a verify empties the detect map instead and registers under the
     * fixed local verify key.
     */
    public void verify(final Map<String, Object> params, final VerifyCallback verifyCallback) {
        Log.i(TAG, "verify(Local) begin, params=" + (null == params ? "null" : TextUtils.join(",", params.keySet())));
        final Map<String, Object> extInfoMap = null == params ? new HashMap<String, Object>() : params;
        extInfoMap.put("verifyMode", 1);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "verify(Local) in worker thread begin: " + " mSmileToPayService=" + mSmileToPayService);
                mDetectCallbacks.clear();
                mVerifyCallbacks.put(ZIM_ID_LOCAL_VERIFY, verifyCallback);
                try {
                    if (null == mSmileToPayService) {
                        bindService();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doVerify(ZIM_ID_LOCAL_VERIFY, extInfoMap, verifyCallback);
                            }
                        });
                    } else {
                        doVerify(ZIM_ID_LOCAL_VERIFY, extInfoMap, verifyCallback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    handleException(ZCodeConstants.SMILE_APP_ERROR, null, verifyCallback);
                }
            }
        });
    }

    /**
     * Marks the request with zimMode lite instead of a verifyMode and registers under the speedy
     * key. Neither path empties the verify map, so a local verify and a speedy verify can be
     * pending together.
     */
    public void speedyVerify(final Map<String, Object> params, final VerifyCallback verifyCallback) {
        Log.i(TAG, "speedyVerify() begin, params=" + (null == params ? "null" : TextUtils.join(",", params.entrySet())));
        final Map<String, Object> extInfoMap = null == params ? new HashMap<String, Object>() : params;
        extInfoMap.put("zimMode", "lite");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "speedyVerify() in worker thread begin: " + " mSmileToPayService=" + mSmileToPayService);
                mDetectCallbacks.clear();
                mVerifyCallbacks.put(ZIM_ID_SPEEDY_VERIFY, verifyCallback);
                try {
                    if (null == mSmileToPayService) {
                        bindService();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doVerify(ZIM_ID_SPEEDY_VERIFY, extInfoMap, verifyCallback);
                            }
                        });
                    } else {
                        doVerify(ZIM_ID_SPEEDY_VERIFY, extInfoMap, verifyCallback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    handleException(ZCodeConstants.SMILE_APP_ERROR, null, verifyCallback);
                }
            }
        });
    }


    /**
     * The zimId variant writes verifyMode 0 and uses the caller's zimId as key, so verifies with
     * different zimIds are each kept until answered.
     */
    public void verify(final String zimId, final Map<String, Object> params, final VerifyCallback verifyCallback) {
        final String paramsText = null == params ? "null" : TextUtils.join(",", params.keySet());
        Log.i(TAG, "verify() begin, zimId=" + zimId + ", params=" + paramsText);
        final Map<String, Object> extInfoMap = null == params ? new HashMap<String, Object>() : params;
        extInfoMap.put("verifyMode", 0);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "verify() in worker thread begin, zimId=" + zimId + ", params=" + paramsText + ", mSmileToPayService=" + mSmileToPayService);
                mDetectCallbacks.clear();
                mVerifyCallbacks.put(zimId, verifyCallback);
                try {
                    if (null == mSmileToPayService) {
                        bindService();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doVerify(zimId, extInfoMap, verifyCallback);
                            }
                        });
                    } else {
                        doVerify(zimId, extInfoMap, verifyCallback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    handleException(ZCodeConstants.SMILE_APP_ERROR, null, verifyCallback);
                }
            }
        });
    }

    /**
     * The stub answers on a Binder thread. ignoreManyCall is read once, before the call. When the
     * key is present its value must be a Boolean: any other value, null included, throws inside
     * the try and ends as VERIFY_ERROR.
     */
    private void doVerify(final String zimId, final Map<String, Object> params, final VerifyCallback verifyCallback) {
        Log.i(TAG, "doVerify() begin, zimId=" + zimId + ", params=" + (null == params ? "null" : TextUtils.join(",", params.keySet())) + ", mSmileToPayService=" + mSmileToPayService);
        if (null == mSmileToPayService) {
            Log.w(TAG, new IllegalStateException("null == mSmileToPayService"));
            handleException(ZCodeConstants.SMILE_APP_ERROR, null, verifyCallback);
        } else {
            long begin = System.currentTimeMillis();
            try {
                final boolean ignoreManyCall = null != params && params.containsKey("ignoreManyCall") ? (boolean) params.get("ignoreManyCall") : false;
                mSmileToPayService.verify(zimId, params, new IVerifyCallback.Stub() {
                    @Override
                    public void onResponse(Smile2PayResponse response) {
                        // With ignoreManyCall set, processResponseForXpaas decides delivery and
                        // may hold the response back. Otherwise the response goes straight to this
                        // callback, its key is removed and any held callback is forgotten.
                        if (ignoreManyCall) {
                            processResponseForXpaas(zimId, verifyCallback, response);
                        } else {
                            verifyCallback.response(response);
                            mVerifyCallbacks.remove(zimId);
                            mLastVerifyCallback = null;
                        }
                    }
                });
            } catch (Throwable e) {
                Log.w(TAG, e);
                if (e instanceof DeadObjectException || e instanceof TransactionTooLargeException) {
                    unbindService();
                }
                handleException(ZCodeConstants.VERIFY_ERROR, null, verifyCallback);
                mLastVerifyCallback = null;
            } finally {
                Log.i(TAG, "doVerify() end, cost " + (System.currentTimeMillis() - begin) + " ms.");
            }
        }
    }

    /**
     * There is no callback, so failures are broadcast through handleException with both callbacks
     * null, which reaches every pending detect and verify callback.
     */
    public void command(final Map<String, Object> params) {
        String paramsText = null == params ? "null" : TextUtils.join(",", params.entrySet());
        Log.i(TAG, "command() begin, params=" + paramsText + ", mSmileToPayService=" + mSmileToPayService);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "command() in worker thread begin, params=" + paramsText + ", mSmileToPayService=" + mSmileToPayService);
                try {
                    if (null == mSmileToPayService) {
                        bindService();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doCommand(params);
                            }
                        });
                    } else {
                        doCommand(params);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    handleException(ZCodeConstants.SMILE_APP_ERROR, null, null);
                }
            }
        });
    }

    /**
     * commandCode is parsed from toString, so Integer 0, Long 0 and "0" all mean stop. A
     * non-numeric value such as "abc" throws NumberFormatException, is logged and leaves stopping
     * false. A stop clears lastDetectEntity before the binder check, so even an unbound stop
     * prevents a later replay.
     */
    private void doCommand(Map<String, Object> params) {
        Log.i(TAG, "doCommand() begin, params=" + (null == params ? "null" : TextUtils.join(",", params.entrySet())) + ", mSmileToPayService=" + mSmileToPayService);
        boolean stopping = false;
        if (null != params) {
            Object tmp = params.get("commandCode");
            if (null != tmp) {
                try {
                    if (Integer.parseInt(tmp.toString()) == 0) {
                        stopping = true;
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                }
            }
        }
        if (stopping) {
            lastDetectEntity = null;
        }
        if (null == mSmileToPayService) {
            Log.w(TAG, new IllegalStateException("null == mSmileToPayService"));
            handleException(ZCodeConstants.SMILE_APP_ERROR, null, null);
        } else {
            long begin = System.currentTimeMillis();
            try {
                mSmileToPayService.command(params);
            } catch (Throwable e) {
                Log.w(TAG, e);
                if (e instanceof DeadObjectException || e instanceof TransactionTooLargeException) {
                    unbindService();
                }
                // SMILE_SERVICE_ERROR is broadcast to every pending callback, and both maps end
                // empty.
                handleException(ZCodeConstants.SMILE_SERVICE_ERROR, null, null);
            } finally {
                Log.i(TAG, "doCommand() end, cost " + (System.currentTimeMillis() - begin) + " ms.");
            }
        }
    }

    /**
     * Two modes for each callback kind. A null callback broadcasts the code to every pending
     * callback of that kind and empties its map, logging and skipping any callback that throws. A
     * non-null callback removes only its own entry, found by identity, and is then notified
     * directly, even if it was never in the map. Verify callbacks get a Smile2PayResponse built
     * from 1001, the code and its message.
     */
    private void handleException(String code, DetectCallback detectCallback, VerifyCallback verifyCallback) {
        String msg = ZCodeConstants.getMessage(code);
        if (null == detectCallback) {
            if (!mDetectCallbacks.isEmpty()) {
                Iterator<Map.Entry<String, DetectCallback>> it = mDetectCallbacks.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, DetectCallback> entry = it.next();
                    String zimId = entry.getKey();
                    DetectCallback callback = entry.getValue();
                    try {
                        callback.error(code, msg);
                    } catch (Throwable e) {
                        Log.w(TAG, "zimId=" + zimId + ", DetectCallback=" + callback, e);
                    } finally {
                        it.remove();
                    }
                }
                mDetectCallbacks.clear();
            }
        } else {
            if (!mDetectCallbacks.isEmpty()) {
                Iterator<Map.Entry<String, DetectCallback>> it = mDetectCallbacks.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, DetectCallback> entry = it.next();
                    DetectCallback callback = entry.getValue();
                    // The match is by identity. If the same instance sits under two zimIds, only
                    // the first entry found is removed.
                    if (callback == detectCallback) {
                        it.remove();
                        // 此后再 break, 而不是 clear
                        break;
                    }
                }
            }
            detectCallback.error(code, msg);
        }
        if (null == verifyCallback) {
            if (!mVerifyCallbacks.isEmpty()) {
                Smile2PayResponse response = new Smile2PayResponse(1001, null, code, msg, null, null);
                Iterator<Map.Entry<String, VerifyCallback>> it = mVerifyCallbacks.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, VerifyCallback> entry = it.next();
                    String zimId = entry.getKey();
                    VerifyCallback callback = entry.getValue();
                    try {
                        callback.response(response);
                    } catch (Throwable e) {
                        Log.w(TAG, "zimId=" + zimId + ", DetectCallback=" + callback, e);
                    } finally {
                        it.remove();
                    }
                }
                mVerifyCallbacks.clear();
            }
        } else {
            Smile2PayResponse response = new Smile2PayResponse(1001, null, code, msg, null, null);
            if (!mVerifyCallbacks.isEmpty()) {
                Iterator<Map.Entry<String, VerifyCallback>> it = mVerifyCallbacks.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, VerifyCallback> entry = it.next();
                    VerifyCallback callback = entry.getValue();
                    if (callback == verifyCallback) {
                        it.remove();
                        // 此后再 break, 而不是 clear
                        break;
                    }
                }
            }
            verifyCallback.response(response);
        }
    }

    /**
     * Fails loudly: it always throws and points callers to the overload that takes params.
     */
    @Deprecated
    public void register(final int facing, final CameraPreviewCallback previewCallback) {
        throw new RuntimeException("Please call register(int, Map<String, Object>, CameraPreviewCallback) instead.");
    }

    /**
     * Camera preview registration goes through ZolozCamera with the binder. Bind or post failures
     * reach the callback as error -2 with the exception message.
     */
    public void register(final int facing, final Map<String, Object> params, final CameraPreviewCallback previewCallback) {
        Log.i(TAG, "register() begin, frameType=" + facing);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "register() in worker thread begin, frameType=" + facing);
                try {
                    if (null == mSmileToPayService) {
                        bindService();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doRegister(facing, params, previewCallback);
                            }
                        });
                    } else {
                        doRegister(facing, params, previewCallback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    previewCallback.error(-2, e.getMessage(), null);
                }
            }
        });
    }

    /**
     * initZolozCamera gets the application context on every registration, before the binder is
     * handed over. Without a binder the error is -2 with a fixed message.
     */
    private void doRegister(final int facing, final Map<String, Object> params, final CameraPreviewCallback previewCallback) {
        Log.i(TAG, "doRegister() begin, frameType=" + facing);
        if (null == mSmileToPayService) {
            Log.w(TAG, new IllegalStateException("null == mSmileToPayService"));
            previewCallback.error(-2, "null == mSmileToPayService", null);
        } else {
            long begin = System.currentTimeMillis();
            ZolozCamera zolozCamera = ZolozCamera.getInstance();
            zolozCamera.initZolozCamera(mContext);
            zolozCamera.register(facing, params, mSmileToPayService, previewCallback);
            Log.i(TAG, "doRegister() end, cost " + (System.currentTimeMillis() - begin) + " ms.");
        }
    }

    /**
     * Runs on the calling thread, not the worker, and needs no binder.
     */
    public void unregister(CameraPreviewCallback previewCallback) {
        ZolozCamera.getInstance().unregister(previewCallback);
    }

    /**
     * Get avatar.
     *
     * @param faceId faceID when verify succeed.
     * @return avatar bitmap, or null when unavailable.
     */
    private Bitmap getAvatarByFaceId(int faceId) {
        // Returns null when unbound or when the remote call fails; a dead binder or an oversized
        // transaction also drops the connection.
        Bitmap ret = null;
        if (null == mSmileToPayService) {
            Log.e(TAG, "getAvatarByFaceId() : null == mSmileToPayService");
        } else {
            try {
                ret = mSmileToPayService.getAvatarByFaceId(faceId);
            } catch (Throwable e) {
                Log.w(TAG, e);
                if (e instanceof DeadObjectException || e instanceof TransactionTooLargeException) {
                    unbindService();
                }
            }
        }
        Log.d(TAG, "getAvatarByFaceId() faceId=" + faceId + ", avatar=" + ret);
        return ret;
    }


    /**
     * Stored from the calling thread and read in the connection callbacks. While it is null, a
     * disconnect rebinds only when listeners or a remembered detect remain.
     */
    public void setConnectCallback(ZolozConnectCallback connectCallback) {
        Log.i(TAG, "setConnectCallback: connectCallback=" + connectCallback);
        mConnectCallback = connectCallback;
    }

    /**
     * Same bind-then-post pattern. The callback is parked in mVerifyCallbacks under the load key,
     * so a disconnect or command failure while the request waits also reaches it. Pending detect
     * callbacks are dropped without notice.
     */
    public void loadFeature(final String databaseName, final FeatureListInfo featureListInfo, final FeatureCallback featureCallback) {
        Log.i(TAG, "loadFeature() begin, databaseName=" + databaseName);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "loadFeature() in worker thread begin, databaseName=" + databaseName + ", mSmileToPayService=" + mSmileToPayService);
                mDetectCallbacks.clear();
                mVerifyCallbacks.put(ZIM_ID_LOAD_FEATURE, featureCallback);
                try {
                    if (null == mSmileToPayService) {
                        bindService();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doLoadFeature(databaseName, featureListInfo, featureCallback);
                            }
                        });
                    } else {
                        doLoadFeature(databaseName, featureListInfo, featureCallback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    handleException(ZCodeConstants.FEATURE_ERROR, null, featureCallback);
                }
            }
        });
    }


    /**
     * Delegates to ZolozFeature with the current binder. The finally removes the load key whether
     * the delegate returned or threw, so later broadcasts don't reach this callback.
     */
    private void doLoadFeature(final String databaseName, final FeatureListInfo featureListInfo, final FeatureCallback featureCallback) {
        Log.i(TAG, "doLoadFeature() begin, databaseName=" + databaseName + ", mSmileToPayService=" + mSmileToPayService);
        if (null == mSmileToPayService) {
            Log.w(TAG, new IllegalStateException("null == mSmileToPayService"));
            handleException(ZCodeConstants.FEATURE_ERROR, null, featureCallback);
        } else {
            long begin = System.currentTimeMillis();
            try {
                ZolozFeature.getInstance().loadFeature(mSmileToPayService, databaseName, featureListInfo, featureCallback);
            } catch (Throwable e) {
                Log.w(TAG, e);
                if (e instanceof DeadObjectException || e instanceof TransactionTooLargeException) {
                    unbindService();
                }
                handleException(ZCodeConstants.FEATURE_ERROR, null, featureCallback);
            } finally {
                mVerifyCallbacks.remove(ZIM_ID_LOAD_FEATURE);
                Log.i(TAG, "doLoadFeature() end, cost " + (System.currentTimeMillis() - begin) + " ms.");
            }
        }
    }

    /**
     * Same shape as loadFeature, keyed by the release key.
     */
    public void releaseFeature(final String databaseName, final FeatureCallback featureCallback) {
        Log.i(TAG, "releaseFeature() begin, databaseName=" + databaseName);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "releaseFeature() in worker thread begin, databaseName=" + databaseName + ", mSmileToPayService=" + mSmileToPayService);
                mDetectCallbacks.clear();
                mVerifyCallbacks.put(ZIM_ID_RELEASE_FEATURE, featureCallback);
                try {
                    if (null == mSmileToPayService) {
                        bindService();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doReleaseFeature(databaseName, featureCallback);
                            }
                        });
                    } else {
                        doReleaseFeature(databaseName, featureCallback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    handleException(ZCodeConstants.FEATURE_ERROR, null, featureCallback);
                }
            }
        });
    }


    private void doReleaseFeature(final String databaseName, final FeatureCallback featureCallback) {
        Log.i(TAG, "doReleaseFeature() begin, databaseName=" + databaseName + ", mSmileToPayService=" + mSmileToPayService);
        if (null == mSmileToPayService) {
            Log.w(TAG, new IllegalStateException("null == mSmileToPayService"));
            handleException(ZCodeConstants.FEATURE_ERROR, null, featureCallback);
        } else {
            long begin = System.currentTimeMillis();
            try {
                ZolozFeature.getInstance().releaseFeature(mSmileToPayService, databaseName, featureCallback);
            } catch (Throwable e) {
                Log.w(TAG, e);
                if (e instanceof DeadObjectException || e instanceof TransactionTooLargeException) {
                    unbindService();
                }
                handleException(ZCodeConstants.FEATURE_ERROR, null, featureCallback);
            } finally {
                mVerifyCallbacks.remove(ZIM_ID_RELEASE_FEATURE);
                Log.i(TAG, "doReleaseFeature() end, cost " + (System.currentTimeMillis() - begin) + " ms.");
            }
        }
    }

    /**
     * Same shape as loadFeature, keyed by the insert key.
     */
    public void insertFeature(final String databaseName, final FeatureListInfo featureListInfo, final FeatureCallback featureCallback) {
        Log.i(TAG, "insertFeature() begin, databaseName=" + databaseName);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "insertFeature() in worker thread begin, databaseName=" + databaseName + ", mSmileToPayService=" + mSmileToPayService);
                mDetectCallbacks.clear();
                mVerifyCallbacks.put(ZIM_ID_INSERT_FEATURE, featureCallback);
                try {
                    if (null == mSmileToPayService) {
                        bindService();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doInsertFeature(databaseName, featureListInfo, featureCallback);
                            }
                        });
                    } else {
                        doInsertFeature(databaseName, featureListInfo, featureCallback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    handleException(ZCodeConstants.FEATURE_ERROR, null, featureCallback);
                }
            }
        });
    }


    private void doInsertFeature(final String databaseName, final FeatureListInfo featureListInfo, final FeatureCallback featureCallback) {
        Log.i(TAG, "doInsertFeature() begin, databaseName=" + databaseName + ", mSmileToPayService=" + mSmileToPayService);
        if (null == mSmileToPayService) {
            Log.w(TAG, new IllegalStateException("null == mSmileToPayService"));
            handleException(ZCodeConstants.FEATURE_ERROR, null, featureCallback);
        } else {
            long begin = System.currentTimeMillis();
            try {
                ZolozFeature.getInstance().insertFeature(mSmileToPayService, databaseName, featureListInfo, featureCallback);
            } catch (Throwable e) {
                Log.w(TAG, e);
                if (e instanceof DeadObjectException || e instanceof TransactionTooLargeException) {
                    unbindService();
                }
                handleException(ZCodeConstants.FEATURE_ERROR, null, featureCallback);
            } finally {
                mVerifyCallbacks.remove(ZIM_ID_INSERT_FEATURE);
                Log.i(TAG, "doInsertFeature() end, cost " + (System.currentTimeMillis() - begin) + " ms.");
            }
        }
    }

    /**
     * Same shape as loadFeature, keyed by the remove key; faceIDs are passed to ZolozFeature as
     * given.
     */
    public void removeFeature(final String databaseName, final List<String> faceIDs, final FeatureCallback featureCallback) {
        Log.i(TAG, "insertFeature() begin, databaseName=" + databaseName);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "insertFeature() in worker thread begin, databaseName=" + databaseName + ", mSmileToPayService=" + mSmileToPayService);
                mDetectCallbacks.clear();
                mVerifyCallbacks.put(ZIM_ID_REMOVE_FEATURE, featureCallback);
                try {
                    if (null == mSmileToPayService) {
                        bindService();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doRemoveFeature(databaseName, faceIDs, featureCallback);
                            }
                        });
                    } else {
                        doRemoveFeature(databaseName, faceIDs, featureCallback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    handleException(ZCodeConstants.FEATURE_ERROR, null, featureCallback);
                }
            }
        });
    }


    private void doRemoveFeature(final String databaseName, final List<String> faceIDs, final FeatureCallback featureCallback) {
        Log.i(TAG, "doRemoveFeature() begin, databaseName=" + databaseName + ", mSmileToPayService=" + mSmileToPayService);
        if (null == mSmileToPayService) {
            Log.w(TAG, new IllegalStateException("null == mSmileToPayService"));
            handleException(ZCodeConstants.FEATURE_ERROR, null, featureCallback);
        } else {
            long begin = System.currentTimeMillis();
            try {
                ZolozFeature.getInstance().removeFeature(mSmileToPayService, databaseName, faceIDs, featureCallback);
            } catch (Throwable e) {
                Log.w(TAG, e);
                if (e instanceof DeadObjectException || e instanceof TransactionTooLargeException) {
                    unbindService();
                }
                handleException(ZCodeConstants.FEATURE_ERROR, null, featureCallback);
            } finally {
                mVerifyCallbacks.remove(ZIM_ID_REMOVE_FEATURE);
                Log.i(TAG, "doRemoveFeature() end, cost " + (System.currentTimeMillis() - begin) + " ms.");
            }
        }
    }

    /**
     * Same shape as loadFeature, keyed by the set-order key; no database name is involved.
     */
    public void setFeatureOrder(final List<String> facedbOrder, final FeatureCallback featureCallback) {
        Log.i(TAG, "insertFeature() begin");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "insertFeature() in worker thread begin, mSmileToPayService=" + mSmileToPayService);
                mDetectCallbacks.clear();
                mVerifyCallbacks.put(ZIM_ID_SET_FEATURE_ORDER, featureCallback);
                try {
                    if (null == mSmileToPayService) {
                        bindService();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doSetFeatureOrder(facedbOrder, featureCallback);
                            }
                        });
                    } else {
                        doSetFeatureOrder(facedbOrder, featureCallback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    handleException(ZCodeConstants.FEATURE_ERROR, null, featureCallback);
                }
            }
        });
    }


    private void doSetFeatureOrder(final List<String> facedbOrder, final FeatureCallback featureCallback) {
        Log.i(TAG, "doSetFeatureOrder() begin, mSmileToPayService=" + mSmileToPayService);
        if (null == mSmileToPayService) {
            Log.w(TAG, new IllegalStateException("null == mSmileToPayService"));
            handleException(ZCodeConstants.FEATURE_ERROR, null, featureCallback);
        } else {
            long begin = System.currentTimeMillis();
            try {
                ZolozFeature.getInstance().setFeatureOrder(mSmileToPayService, facedbOrder, featureCallback);
            } catch (Throwable e) {
                Log.w(TAG, e);
                if (e instanceof DeadObjectException || e instanceof TransactionTooLargeException) {
                    unbindService();
                }
                handleException(ZCodeConstants.FEATURE_ERROR, null, featureCallback);
            } finally {
                mVerifyCallbacks.remove(ZIM_ID_SET_FEATURE_ORDER);
                Log.i(TAG, "doSetFeatureOrder() end, cost " + (System.currentTimeMillis() - begin) + " ms.");
            }
        }
    }

    /**
     * 监听SmileService事件
     */
    public boolean register(SmileEventCallback callback) {
        // Registers the listener first, then binds on the worker thread, so the calling thread
        // never waits for the connection.
        boolean ret = mSmileEventCallback.register(callback);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null == mSmileToPayService) {
                    bindService();
                }
            }
        });
        // The result comes from the listener stub alone; binding happens later and its outcome
        // isn't reported here.
        return ret;
    }

    /**
     * 取消监听SmileService事件
     */
    public boolean unregister(SmileEventCallback callback) {
        boolean ret = mSmileEventCallback.unregister(callback);
        // Rebinds only while other listeners remain, on the worker thread, so the calling thread
        // never waits for the connection. The last unregister leaves an unbound service alone.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mSmileEventCallback.isEmpty() && null == mSmileToPayService) {
                    bindService();
                }
            }
        });
        // As with register, the result reflects only the listener removal.
        return ret;
    }

    /**
     * Scan registration runs on the calling thread and never touches the binder.
     */
    public void register(Map<String, Object> extInfo, ScanCallback scanCallback) {
        if (null == mZolozScan) {
            mZolozScan = new ZolozScan(mContext);
        }
        mZolozScan.register(extInfo, scanCallback);
    }

    public void unregister(ScanCallback scanCallback) {
        if (null != mZolozScan) {
            mZolozScan.unregister(scanCallback);
        }
    }

    /**
     * One instance per bind attempt. Its latch, counted down by either callback, releases the
     * worker waiting in bindService. ServiceConnection callbacks arrive on the main thread.
     */
    private class ZolozServiceConnection implements ServiceConnection {
        CountDownLatch countDownLatch = new CountDownLatch(1);

        /**
         * Publishes the binder first, queues setup at the front of the worker queue, then releases
         * the latch. By the time the waiting worker resumes, setup runs before the request that
         * worker re-posts.
         */
        @Override
        public void onServiceConnected(ComponentName name, final IBinder service) {
            Log.w(TAG, getClass().getSimpleName() + ".onServiceConnected() : name=" + name + ", service=" + service);
            mSmileToPayService = ISmile2PayService.Stub.asInterface(service);
            // Setup is skipped when the host app is itself the service package.
            if (!TextUtils.equals(SMILE2PAY_PACKAGE, mContext.getPackageName())) {
                // Setup runs on the worker thread, not on the main thread, because install,
                // register and doDetect are remote calls.
                mHandler.postAtFrontOfQueue(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Log.d(TAG, "mSmileToPayService.install(mExtInfo) : mExtInfo=" + mExtInfo);
                            // Sends whatever mExtInfo holds now, which is the merchant info from
                            // the latest install or getMetaInfo.
                            mSmileToPayService.install(mExtInfo);
                        } catch (Throwable e) {
                            Log.e(TAG, "Failed to call Smile2PayService.install()", e);
                            if (e instanceof DeadObjectException || e instanceof TransactionTooLargeException) {
                                unbindService();
                                // A dead binder ends setup here, so listener registration and
                                // detect replay are skipped. Other install failures fall through
                                // to registration.
                                return;
                            }
                        }
                        try {
                            // The same listener stub is registered on each connection, so app
                            // listeners keep receiving events across reconnects.
                            mSmileToPayService.register(mSmileEventCallback);
                        } catch (Throwable e) {
                            Log.e(TAG, "Failed to call Smile2PayService.register(ISmileEventCallback)", e);
                            if (e instanceof DeadObjectException || e instanceof TransactionTooLargeException) {
                                unbindService();
                            }
                        }
                        // Replays the remembered detect on the fresh binder, with its saved zimId,
                        // params copy and callback.
                        if (null != lastDetectEntity) {
                            Log.d(TAG, "doDetect() : lastDetectEntity=" + lastDetectEntity);
                            doDetect(lastDetectEntity.zimId, lastDetectEntity.params, lastDetectEntity.detectCallback);
                        }
                    }
                });
            }
            Log.d(TAG, "countDownLatch.countDown() 1");
            // The latch is released after the setup post and before onConnect, so the connect
            // callback may run while the worker is already resuming.
            countDownLatch.countDown();
            if (null != mConnectCallback) {
                mConnectCallback.onConnect(true, name);
            }
        }

        /**
         * Unbinds this connection itself, so reconnection happens only through bindService here
         * and not through the platform restoring the old binding. It then resets shared state and
         * fails every pending detect and verify callback with DISCONNECT_ERROR.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.w(TAG, getClass().getSimpleName() + ".onServiceDisconnected() : name=" + name);
            Log.e(TAG, "mContext.unbindService(this)");
            try {
                mContext.unbindService(this);
            } catch (Throwable e) {
                Log.w(TAG, "", e);
            } finally {
                Log.d(TAG, "countDownLatch.countDown() 2");
                // Counting down in finally also frees a worker still waiting in bindService on
                // this connection.
                countDownLatch.countDown();
                mServiceConnection = null;
                mSmileToPayService = null;
            }
            handleException(ZCodeConstants.DISCONNECT_ERROR, null, null);
            // A rebind is wanted when a connect callback is set, event listeners remain or a
            // detect entry is remembered. Otherwise the instance stays unbound until the next
            // request.
            boolean keepAlive = false;
            if (null != mConnectCallback) {
                mConnectCallback.onConnect(false, name);
                keepAlive = true;
            }
            if (!mSmileEventCallback.isEmpty()) {
                keepAlive = true;
            }
            if (null != lastDetectEntity) {
                keepAlive = true;
            }
            Log.d(TAG, "keepAlive=" + keepAlive);
            if (keepAlive) {
                // Posted to the front of the queue so the rebind comes before any requests already
                // queued, which then find the binder set.
                mHandler.postAtFrontOfQueue(new Runnable() {
                    @Override
                    public void run() {
                        bindService();
                    }
                });
            }
        }
    }

    /**
     * Single slot for the pending query. Each doQuery overwrites it, and the first answer or error
     * clears it, so only one query callback is served at a time.
     */
    private QueryCallback mQueryCallback;

    /**
     * Bind or post failures reach the callback as onError -1; a null callback is allowed here.
     */
    public void query(final int action, final Map<String, Object> params, final QueryCallback queryCallback) {
        Log.i(TAG, "query() begin, action=" + action + " params:" + (null != params ? TextUtils.join(",", params.entrySet()) : null));
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "query() in worker thread begin");
                try {
                    if (null == mSmileToPayService) {
                        bindService();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doQuery(action, params, queryCallback);
                            }
                        });
                    } else {
                        doQuery(action, params, queryCallback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    if (queryCallback != null) {
                        queryCallback.onError(-1, "smile服务连接异常");
                    }
                }
            }
        });
    }

    /**
     * With no binder and a callback present, reports -1 and returns. The slot is filled before the
     * remote call, so an answer arriving on a Binder thread finds it.
     */
    private void doQuery(int action, Map<String, Object> params, QueryCallback callback) {
        Log.i(TAG, "doQuery() begin");
        if (mSmileToPayService == null && callback != null) {
            callback.onError(-1, "smile服务连接异常");
            return;
        }
        try {
            mQueryCallback = callback;
            mSmileToPayService.query(action, params, new IQueryCallback.Stub() {

                @Override
                public void onQuery(Map map) {
                    handleSuccessQuery(map);
                }

                @Override
                public void onError(int code, String msg) {
                    handleFailedQuery(code, msg);
                }
            });
        } catch (Exception e) {
            Log.w(TAG, e);
            handleFailedQuery(-1, "smile服务连接异常");
        }
    }

    /**
     * One-shot: delivers to the slot and clears it, so a second answer for the same query is
     * dropped.
     */
    private void handleSuccessQuery(Map map) {
        Log.i(TAG, "handleSuccessQuery()...result:" + (null != map ? map.size() : -1));
        if (mQueryCallback != null) {
            mQueryCallback.onQuery(map);
            mQueryCallback = null;
        }
    }

    /**
     * The same one-shot rule for errors; after a success the slot is empty and a later error is
     * dropped.
     */
    private void handleFailedQuery(int errorCode, String errorMsg) {
        Log.i(TAG, "handleFailedQuery()...code:" + errorCode + " message:" + errorMsg);
        if (mQueryCallback != null) {
            mQueryCallback.onError(errorCode, errorMsg);
            mQueryCallback = null;
        }
    }

    /**
     * Shared slot for call and cancel, owned by whichever ran last. Events are forwarded without
     * clearing it; the first response clears it.
     */
    private GeneralCallback mGeneralCallback;

    /**
     * Generic action bridge. Bind or post failures reach the passed callback as a failed
     * GeneralResponse carrying SMILE_APP_ERROR.
     */
    public void call(final int actionType, final Map<String, Object> params, final GeneralCallback callback) {
        Log.i(TAG, "call() begin, type=" + actionType + " params:" + (null != params ? TextUtils.join(",", params.entrySet()) : null));
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "call() in worker thread begin");
                try {
                    if (null == mSmileToPayService) {
                        bindService();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doCall(actionType, params, callback);
                            }
                        });
                    } else {
                        doCall(actionType, params, callback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    handleFailedCall(ZCodeConstants.SMILE_APP_ERROR, callback);
                }
            }
        });
    }

    /**
     * A remote failure reports VERIFY_ERROR to the passed callback, not through the slot, and the
     * slot keeps that callback afterwards.
     */
    private void doCall(int actionType, Map<String, Object> params, GeneralCallback callback) {
        Log.i(TAG, "doCall() begin");
        if (mSmileToPayService == null && callback != null) {
            handleFailedCall(ZCodeConstants.SMILE_APP_ERROR, callback);
            return;
        }
        try {
            mGeneralCallback = callback;
            mSmileToPayService.call(actionType, params, new IGeneralCallback.Stub() {
                @Override
                public void onResponse(GeneralResponse response) {
                    handleSuccessCall(response);
                }

                @Override
                public void onEvent(Map map) {
                    if (mGeneralCallback != null) {
                        mGeneralCallback.onEvent(map);
                    }
                }
            });
        } catch (Exception e) {
            Log.w(TAG, e);
            handleFailedCall(ZCodeConstants.VERIFY_ERROR, callback);
        }
    }

    /**
     * Mirrors call but sends the command code through the service's cancel. Because it shares the
     * response slot, a cancel takes the slot over from a pending call.
     */
    public void cancel(final int commandCode, final Map<String, Object> params, final GeneralCallback callback) {
        Log.i(TAG, "cancel() begin, type=" + commandCode + " params:" + (null != params ? TextUtils.join(",", params.entrySet()) : null));
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "cancel() in worker thread begin");
                try {
                    if (null == mSmileToPayService) {
                        bindService();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doCancel(commandCode, params, callback);
                            }
                        });
                    } else {
                        doCancel(commandCode, params, callback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    handleFailedCall(ZCodeConstants.SMILE_APP_ERROR, callback);
                }
            }
        });
    }

    private void doCancel(int commandCode, Map<String, Object> params, GeneralCallback callback) {
        Log.i(TAG, "doCall() begin");
        if (mSmileToPayService == null && callback != null) {
            handleFailedCall(ZCodeConstants.SMILE_APP_ERROR, callback);
            return;
        }
        try {
            mGeneralCallback = callback;
            mSmileToPayService.cancel(commandCode, params, new IGeneralCallback.Stub() {
                @Override
                public void onResponse(GeneralResponse response) {
                    handleSuccessCall(response);
                }

                @Override
                public void onEvent(Map map) {
                    if (mGeneralCallback != null) {
                        mGeneralCallback.onEvent(map);
                    }
                }
            });
        } catch (Exception e) {
            Log.w(TAG, e);
            handleFailedCall(ZCodeConstants.VERIFY_ERROR, callback);
        }
    }

    /**
     * Builds GeneralResponse(false, code, message, null) for the passed callback directly; a null
     * callback is ignored.
     */
    private void handleFailedCall(String code, GeneralCallback callback) {
        if (callback != null) {
            callback.response(new GeneralResponse(false, code, ZCodeConstants.getMessage(code), null));
        }
    }

    private void handleSuccessCall(GeneralResponse response) {
        if (mGeneralCallback != null) {
            mGeneralCallback.response(response);
            mGeneralCallback = null;
        }
    }

    /**
     * Cached booth meta info JSON, stored only when it has both sn and bizTid. getBoothMetaInfo
     * serves it again without a remote call.
     */
    private String boothMetaInfo;
    private BoothCallback mBoothCallback;

    /**
     * The cache is re-parsed on each request. Text that fails to parse, or lacks sn or bizTid, is
     * discarded and fetched again.
     */
    public void getBoothMetaInfo(final Map<String, Object> params, final BoothMetaInfoCallback callback) {
        Log.i(TAG, "getBoothMetaInfo() begin, params:" + (null != params ? TextUtils.join(",", params.entrySet()) : null));
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "getBoothMetaInfo() in worker thread begin");
                boolean reuse = false;
                if (!TextUtils.isEmpty(boothMetaInfo)) {
                    // check if is valid
                    try {
                        JSONObject jsonObject = new JSONObject(boothMetaInfo);
                        if (jsonObject.has("sn") && jsonObject.has("bizTid")) {
                            reuse = true;
                        }
                    } catch (JSONException e) {
                        Log.w(TAG, e);
                    }
                }
                if (reuse) {
                    // The reuse path answers on the worker thread without touching the binder.
                    callback.metaInfo(boothMetaInfo, null);
                } else {
                    boothMetaInfo = null;
                    try {
                        if (null == mSmileToPayService) {
                            bindService();
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    doGetBoothMetaInfo(params, callback);
                                }
                            });
                        } else {
                            doGetBoothMetaInfo(params, callback);
                        }
                    } catch (Throwable e) {
                        Log.w(TAG, e);
                        if (null != callback) {
                            callback.error(-1, "smile服务连接异常: " + android.util.Log.getStackTraceString(e));
                        }
                    }
                }
            }
        });
    }

    /**
     * The local boothMetaInfo shadows the cache field. A remote failure gives error -1 with the
     * stack trace, and a null reply or JSON that won't parse gives error 3. A good reply gains
     * appName and appVersion from SdkInfo before delivery. For example, a reply
     * {"sn":"a","bizTid":"b"} is delivered with the two added keys and cached; a reply without
     * bizTid is delivered but not cached.
     */
    private void doGetBoothMetaInfo(Map<String, Object> params, BoothMetaInfoCallback callback) {
        Log.i(TAG, "doGetBoothMetaInfo() begin");
        if (mSmileToPayService == null && callback != null) {
            callback.error(-1, "smile服务连接异常");
            return;
        }
        String boothMetaInfo;
        try {
            boothMetaInfo = mSmileToPayService.getBoothMetaInfo(Converter.mapToBundle(params));
            Log.i(TAG, "doGetBoothMetaInfo() end: boothMetaInfo=" + boothMetaInfo);
        } catch (Exception e) {
            Log.w(TAG, e);
            if (callback != null) {
                callback.error(-1, "smile服务连接异常: " + android.util.Log.getStackTraceString(e));
            }
            return;
        }
        SdkInfo sdkInfo = SdkInfo.getInstance(mContext);
        JSONObject jsonObject;
        try {
            if (null == boothMetaInfo) {
                if (null != callback) {
                    callback.error(3, "null == boothMetaInfo");
                }
                return;
            } else {
                jsonObject = new JSONObject(boothMetaInfo);
                jsonObject.put("appName", sdkInfo.getAppPackageName());
                jsonObject.put("appVersion", sdkInfo.getAppVersionCode());
            }
        } catch (Throwable e) {
            Log.w(TAG, e);
            if (null != callback) {
                callback.error(3, android.util.Log.getStackTraceString(e));
            }
            return;
        }
        if (null != callback) {
            callback.metaInfo(jsonObject.toString(), null);
        }
        // Caches the enriched text, appName and appVersion included, so a reused value matches
        // what was delivered.
        if (jsonObject.has("sn") && jsonObject.has("bizTid")) {
            this.boothMetaInfo = jsonObject.toString();
        }
    }

    /**
     * Validates on the calling thread. A null callback throws; other missing inputs report error 1
     * and return. contentData must be a non-empty String. The caller's params gain packageName
     * from rootView's context before posting.
     */
    public void boothCreate(
            final ViewGroup rootView,
            final ViewGroup.LayoutParams layoutParams,
            final Map<String, Object> params,
            final BoothCallback callback) {
        Log.i(TAG, "boothCreate() begin, layoutParams=" + layoutParams + " params:" + (null != params ? TextUtils.join(",", params.entrySet()) : null));

        if (null == callback) {
            throw new RuntimeException("BoothCallback is essential, can't be null.");
        }
        if (null == rootView) {
            callback.error(1, "ViewGroup rootView is essential, can't be null.");
            return;
        }
        if (null == layoutParams) {
            callback.error(1, "ViewGroup.LayoutParams layoutParams is essential, can't be null.");
            return;
        }
        if (null == params || params.isEmpty()) {
            callback.error(1, "contentData is essential, can't be empty: params=" + (null != params ? "[]" : null));
            return;
        }
        Object contentData = params.get("contentData");
        // Emptiness is checked through toString before the type, so an empty non-string value
        // reports the emptiness message.
        if (null == contentData || TextUtils.isEmpty(contentData.toString())) {
            callback.error(1, "contentData is essential, can't be empty.");
            return;
        }
        if (!(contentData instanceof String)) {
            callback.error(1, "contentData should be 'java.lang.String' Type.");
            return;
        }
        params.put("packageName", rootView.getContext().getPackageName());

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "boothCreate() in worker thread begin");
                try {
                    if (null == mSmileToPayService) {
                        // The order differs from the other methods: doBoothCreate is queued at the
                        // front before binding. The setup runnable that onServiceConnected queues
                        // at the front during the wait lands ahead of it. Setup therefore runs
                        // first, then doBoothCreate, then older requests.
                        mHandler.postAtFrontOfQueue(new Runnable() {
                            @Override
                            public void run() {
                                doBoothCreate(rootView, layoutParams, params, callback);
                            }
                        });
                        bindService();
                    } else {
                        doBoothCreate(rootView, layoutParams, params, callback);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    callback.error(-1, "smile服务连接异常: " + android.util.Log.getStackTraceString(e));
                }
            }
        });
    }

    /**
     * Stores the callback in the shared booth slot before sending commandCode 0, so boothInvoke
     * failures reach it. The stub forwards both onError and onEvent to the slot's error method;
     * events arrive as their code with a null message.
     */
    private void doBoothCreate(ViewGroup rootView, ViewGroup.LayoutParams layoutParams, Map<String, Object> params, BoothCallback callback) {
        Log.i(TAG, "doBoothCreate() begin");
        mBoothCallback = callback;
        boothInvoke(0, params, new IBoothCallback.Stub() {
            @Override
            public void onError(int errorCode, String errorMsg, Bundle bundle) throws RemoteException {
                if (null != mBoothCallback) {
                    mBoothCallback.error(errorCode, errorMsg);
                }
            }

            @Override
            public void onEvent(int eventCode, Bundle bundle) throws RemoteException {
                if (null != mBoothCallback) {
                    mBoothCallback.error(eventCode, null);
                }
            }
        });
        // The BoothView is built and added on the main thread, ahead of other main-thread work.
        // This happens even when the create command failed, since boothInvoke reports errors
        // without stopping this method.
        mMainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                BoothView boothView = new BoothView(rootView.getContext(), ZolozImpl.this);
                callback.setBoothView(boothView);
                rootView.addView(boothView, layoutParams);
            }
        });
    }

    /**
     * Sends commandCode 1. When unbound, the command is queued at the front after bindService
     * returns. That places it ahead of the setup runnable onServiceConnected queued earlier, so it
     * runs before install and listener registration.
     */
    public void boothResume(final Map<String, Object> params) {
        Log.i(TAG, "boothResume() begin, params:" + (null != params ? TextUtils.join(",", params.entrySet()) : null));
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "boothResume() in worker thread begin");
                try {
                    if (null == mSmileToPayService) {
                        bindService();
                        mHandler.postAtFrontOfQueue(new Runnable() {
                            @Override
                            public void run() {
                                boothInvoke(1, params, null);
                            }
                        });
                    } else {
                        boothInvoke(1, params, null);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    if (null != mBoothCallback) {
                        mBoothCallback.error(-1, "smile服务连接异常: " + android.util.Log.getStackTraceString(e));
                    }
                }
            }
        });
    }

    /**
     * Sends commandCode 2, with the same ordering as boothResume.
     */
    public void boothPause(final Map<String, Object> params) {
        Log.i(TAG, "boothPause() begin, params:" + (null != params ? TextUtils.join(",", params.entrySet()) : null));
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "boothPause() in worker thread begin");
                try {
                    if (null == mSmileToPayService) {
                        bindService();
                        mHandler.postAtFrontOfQueue(new Runnable() {
                            @Override
                            public void run() {
                                boothInvoke(2, params, null);
                            }
                        });
                    } else {
                        boothInvoke(2, params, null);
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    if (null != mBoothCallback) {
                        mBoothCallback.error(-1, "smile服务连接异常: " + android.util.Log.getStackTraceString(e));
                    }
                }
            }
        });
    }

    /**
     * Sends commandCode 3, then releases and clears the booth slot. On a bind or post failure the
     * slot gets an error instead of release and is cleared too.
     */
    public void boothDestroy(final Map<String, Object> params) {
        Log.i(TAG, "boothDestroy() begin, params:" + (null != params ? TextUtils.join(",", params.entrySet()) : null));
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "boothDestroy() in worker thread begin");
                try {
                    if (null == mSmileToPayService) {
                        bindService();
                        mHandler.postAtFrontOfQueue(new Runnable() {
                            @Override
                            public void run() {
                                boothInvoke(3, params, null);
                                if (null == mBoothCallback) {
                                    Log.w(TAG, "null == mBoothCallback  1.");
                                } else {
                                    mBoothCallback.release();
                                    mBoothCallback = null;
                                }
                            }
                        });
                    } else {
                        boothInvoke(3, params, null);
                        if (null == mBoothCallback) {
                            Log.w(TAG, "null == mBoothCallback  2.");
                        } else {
                            mBoothCallback.release();
                            mBoothCallback = null;
                        }
                    }
                } catch (Throwable e) {
                    Log.w(TAG, e);
                    if (null == mBoothCallback) {
                        Log.w(TAG, "null == mBoothCallback  3.");
                    } else {
                        mBoothCallback.error(-1, "smile服务连接异常: " + android.util.Log.getStackTraceString(e));
                        mBoothCallback = null;
                    }
                }
            }
        });
    }

    /**
     * Public, and runs on whichever thread calls it. Errors go to the booth slot, not to the stub
     * passed in. params are converted and added after commandCode, so if the converted bundle
     * carries a commandCode key, putAll replaces the value set here.
     */
    public void boothInvoke(int commandCode, Map<String, Object> params, IBoothCallback.Stub callback) {
        if (null == mSmileToPayService) {
            if (mBoothCallback != null) {
                mBoothCallback.error(-1, "smile服务连接异常");
            }
            return;
        }
        Bundle data = new Bundle();
        data.putInt("commandCode", commandCode);
        if (null != params && !params.isEmpty()) {
            Bundle additional = Converter.mapToBundle(params);
            data.putAll(additional);
        }
        Log.i(TAG, "mSmileToPayService.boothInvoke() begin : boothCommandCode=" + BoothView.commandCode(commandCode) + ", bundle=" + data);
        try {
            mSmileToPayService.boothInvoke(data, callback);
        } catch (Exception e) {
            Log.w(TAG, e);
            if (mBoothCallback != null) {
                mBoothCallback.error(-1, "smile服务连接异常: " + android.util.Log.getStackTraceString(e));
            }
        }
    }

    /**
     * 支持多次调用
     *
     * @param zimId           标志
     * @param currentCallback 当前次callback
     * @param response        当前次结果
     */
    private void processResponseForXpaas(String zimId, VerifyCallback currentCallback, Smile2PayResponse response) {
        // Example with ignoreManyCall set, callback A under zim1 and B under zim2. A's response
        // has a subCode containing Z1063, so A and that response are held and nothing is
        // delivered. B's response then arrives without it. The held A receives B's response, B
        // gets onError(zim2, A's held response), and the map is emptied. With nothing held, a
        // response without Z1063 goes to its own callback and only its key is removed.
        String subCode = "";
        // A null response is treated as an empty subCode and delivered.
        if (response != null) {
            subCode = response.getSubCode();
        }
        if (subCode.contains("Z1063")) {
            mLastVerifyCallback = currentCallback;
            mFailedResponse = response;
        } else {
            if (mLastVerifyCallback == null) { // first time call
                currentCallback.response(response);
                mVerifyCallbacks.remove(zimId);
            } else { // second time call
                mLastVerifyCallback.response(response);
                // process other callback in mVerifyCallbacks
                Set<Map.Entry<String, VerifyCallback>> entries = mVerifyCallbacks.entrySet();
                for (Map.Entry<String, VerifyCallback> entry : entries) {
                    VerifyCallback otherCallback = entry.getValue();
                    if (mLastVerifyCallback != otherCallback) {
                        if (otherCallback != null) {
                            otherCallback.onError(entry.getKey(), mFailedResponse);
                        }
                    }
                }
                mVerifyCallbacks.clear();
            }
            mLastVerifyCallback = null;
            mFailedResponse = null;
        }
    }

    /**
     * Blocks the calling thread for the remote call and never binds. It returns null when unbound
     * or when the call throws RemoteException.
     */
    public Map querySync(Map extInfo) {
        Log.i(TAG, "querySync(), params:" + (null != extInfo ? TextUtils.join(",", extInfo.entrySet()) : null));
        Map result = null;
        if (null != mSmileToPayService) {
            try {
                result = mSmileToPayService.querySync(extInfo);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
