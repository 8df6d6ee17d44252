/*
 * Gives client code one entry point to a remote BPaaS service reached over an IPC channel. init
 * registers an app and opens or reuses the single BPaaSIpcChannel. startService, invoke, call and
 * stopBPaaSService each wrap a request in an IpcFuture whose listener turns the IPC outcome into a
 * BPaaSResponse for the caller, and every one of them first needs a prior init for its appId. A
 * request goes out at once when the channel is connected and is otherwise parked per appId until
 * onConnected or a successful init releases it. Disconnects and failed connects schedule
 * reconnects on the main-thread handler with delays from mReconnectDelayCounter, and the first
 * successful response for an app marks it inited and notifies AppInitListeners.
 */
package com.alipay.iot.bpaas.api.service.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.iot.bpaas.api.BPaaSInitCallback;
import com.alipay.iot.bpaas.api.app.AppInfo;
import com.alipay.iot.bpaas.api.ipc.IpcChannel;
import com.alipay.iot.bpaas.api.ipc.IpcFuture;
import com.alipay.iot.bpaas.api.ipc.IpcListener;
import com.alipay.iot.bpaas.api.ipc.IpcResponse;
import com.alipay.iot.bpaas.api.ipc.impl.BPaaSIpcChannel;
import com.alipay.iot.bpaas.api.ipc.impl.CallIpcFuture;
import com.alipay.iot.bpaas.api.ipc.impl.InitIpcFuture;
import com.alipay.iot.bpaas.api.ipc.impl.InvokeIpcFuture;
import com.alipay.iot.bpaas.api.ipc.impl.IpcCaller;
import com.alipay.iot.bpaas.api.ipc.impl.StartServiceIpcFuture;
import com.alipay.iot.bpaas.api.ipc.impl.StopServiceIpcFuture;
import com.alipay.iot.bpaas.api.log.Log;
import com.alipay.iot.bpaas.api.log.Logger;
import com.alipay.iot.bpaas.api.service.BPaaSCallback;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.alipay.iot.bpaas.api.service.IBPaaSApi;
import com.alipay.iot.bpaas.api.utils.BPaaSUtils;
import com.alipay.iot.bpaas.api.utils.ErrorDelayCounter;
import com.alipay.iot.bpaas.api.utils.largeChannel.LargeChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * bpaas api 入口实现类，初始化bpaas service，判断连接状态和处理重连事件。
 */
public class BPaaSApiImpl implements IBPaaSApi {

    public static final String TAG = "BPaaSApiImpl";
    /**
     * needRetry refuses once a future's requestCount exceeds this value, so a startService or
     * invoke request is retried only while its count is 0, 1 or 2.
     */
    private static final int MAX_RETRY_COUNT = 2;

    /**
     * Keeps the application context rather than the one passed in, so an Activity handed to the
     * constructor is not retained by this object.
     */
    private final Context mContext;
    // key：appId
    private final Map<String, AppInfo> mInitedApps = new ConcurrentHashMap<>();
    /**
     * Notified by handleAppInited, at most once per AppInfo object; adds, removes and iteration
     * are also done while holding the list's own lock.
     */
    private final List<IBPaaSApi.AppInitListener> mAppInitedListeners = new CopyOnWriteArrayList<>();
    /**
     * Created by the first init and never reset inside this class; while it is null every request
     * method fails early with E69008 and write drops its future.
     */
    private BPaaSIpcChannel mBPaaSService;
    /**
     * The values are milliseconds, because incrementAndGetDelay's result goes straight to
     * sendEmptyMessageDelayed; onConnected clears the error count, so a later outage is counted
     * afresh.
     */
    private final ErrorDelayCounter mReconnectDelayCounter = new ErrorDelayCounter(200, 1_000, 2_000, 5_000, 10_000, 15_000);
    /**
     * The only message mHandler acts on; onConnected removes any still-pending copy so a reconnect
     * is not attempted after the link is already up.
     */
    private static final int MSG_RECONNET = 1;

    public BPaaSApiImpl(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * bpaas service init api
     */
    @Override
    public void init(final String appId, final AppInfo appInfo,
                     final Bundle params, long timeoutDuration,
                     final BPaaSInitCallback callback) {
        // Carry the inited flag over from an earlier AppInfo for the same appId, so initialising
        // an app again after it already succeeded does not fire the AppInitListeners a second
        // time; appInfo must not be null, since ConcurrentHashMap rejects null values.
        AppInfo old = mInitedApps.get(appId);
        if (old != null) {
            appInfo.inited = old.inited;
        }
        mInitedApps.put(appId, appInfo);
        // The timestamp is written into the caller's own Bundle, which is modified in place.
        if (params != null) {
            params.putLong("bpaasStartTimestamp", System.currentTimeMillis());
        }
        // The listener reads mBPaaSService when the result arrives, not when init is called, so it
        // acts on the channel created further down in this method.
        InitIpcFuture future = new InitIpcFuture(params,
                timeoutDuration,
                mHandler, callback, new IpcFuture.FutureListener<Void>() {
            @Override
            public void onResult(IpcFuture<Void> future) {
                IpcResponse<Void> response = future
                        .getResult();
                if (response != null) {
                    if (response.success) {
                        // On success, requests parked for this appId are handed back to the
                        // channel before the caller's onSuccess runs and before the app is marked
                        // inited.
                        if (mBPaaSService != null) {
                            mBPaaSService.handleWaitRequests(appId);
                        }
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        handleAppInited(appInfo);
                    } else {
                        Log.e(TAG, "init fail, code=" + response.errCode + "; msg=" + response.subCode);
                        if (callback != null) {
                            callback.onFail(response.subCode);
                        }
                        // A failed init also fails every request parked for this appId with the
                        // same sub code, so those callers do not wait for their own timeouts.
                        if (mBPaaSService != null) {
                            mBPaaSService.failWaitRequests(appId, response.subCode);
                        }
                    }
                } else {
                    Log.e(TAG, "init fail response null");
                    if (callback != null) {
                        callback.onFail("E69006");
                    }
                    if (mBPaaSService != null) {
                        mBPaaSService.failWaitRequests(appId, "E69006");
                    }
                }
            }

            @Override
            public void onEvent(String type, String code, Bundle extra) {
            }

            @Override
            public void onTimeout(IpcFuture<Void> future) {
                Log.e(TAG, "init fail response timeout, count=" + mReconnectDelayCounter.getErrorCount());
                if (callback != null) {
                    callback.onFail("E69007");
                }
                if (mBPaaSService != null) {
                    // Only the init's own wait entry is removed; other requests parked for this
                    // app stay queued and end through their own timers or a later flush.
                    mBPaaSService.removeInitWaitRequest(appId);
                }
            }
        });
        // The timer starts before a channel is created or connected, so the init timeout also
        // covers the time spent connecting.
        future.startTimeoutTimer();

        // Three cases: no channel yet, so create one, register mIpcListener and queue the init
        // before connecting; an idle channel, so queue and reconnect; a channel that is connected
        // or still connecting, so pass the future straight to startInitRequest without a second
        // connect.
        if (mBPaaSService == null) {
            Log.i(TAG, "init channel:" + this);
            mBPaaSService = new BPaaSIpcChannel(mContext);
            mBPaaSService.addRpcListener(mIpcListener);
            mBPaaSService.addInitWaitRequest(appId, future);
            mBPaaSService.connect();
        } else if (!mBPaaSService.isConnected() && !mBPaaSService.isConnecting()) {
            Log.i(TAG, "init reconnect:" + this);
            mBPaaSService.addInitWaitRequest(appId, future);
            mBPaaSService.connect();
        } else {
            Log.i(TAG, "init start:" + this);
            mBPaaSService.startInitRequest(future);
        }
    }

    /**
     * Static, so the logger is replaced for the shared Log used by every instance, not only this
     * one.
     */
    public static void setLogger(Logger logger) {
        Log.setLogger(logger);
    }

    @Override
    public String startService(final String appId, final String serviceCode,
                               Bundle params, final BPaaSCallback callback) {
        // The id only tags log lines so the request, its response and its timeout can be matched;
        // the AtomicInteger gives concurrent callers distinct ids, the first being 1.
        final int id = mIdCounter.incrementAndGet();
        Log.i(TAG, "startService appId=" + appId + ",serviceId=" + serviceCode
                + ",params=" + params + ",id=" + id + ",callback=" + callback);
        // The checks run in a fixed order and the first failure decides the sub code; each is
        // reported through the callback with code 1001, and an empty string is returned in place
        // of a session id.
        final AppInfo appInfo = mInitedApps.get(appId);
        if (appInfo == null) {
            Log.e(TAG, "startService fail, BPaaSService should init first");
            handleException(1001,
                    "E69009", callback);
            return "";
        }
        if (mBPaaSService == null) {
            Log.e(TAG, "startService fail, BPaaSService not init, id=" + id);
            handleException(1001,
                    "E69008", callback);
            return "";
        }
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(serviceCode)) {
            Log.e(TAG, "startService fail, appId and serviceCode can not null!! id=" + id);
            handleException(1001,
                    "E69003", callback);
            return "";
        }
        // A channel that is still connecting passes this check; write then parks the request until
        // the connection is up.
        if (!mBPaaSService.isConnected() && !mBPaaSService.isConnecting()) {
            Log.e(TAG, "startService fail, BPaaSService not connected, id=" + id);
            handleException(1001,
                    "E69010", callback);
            return "";
        }
        // This session id is returned to the caller and is what stopBPaaSService later needs to
        // remove the pending request and stop the service.
        String sessionId = BPaaSUtils.sessionId(appId, serviceCode);
        Bundle extInfo = new Bundle();
        extInfo.putString("bpaasSessionId", sessionId);
        extInfo.putLong("bpaasStartTimestamp", System.currentTimeMillis());
        // Copied after the two fixed entries, so an app-level entry with the same key replaces the
        // session id or timestamp set just above.
        extInfo.putAll(appInfo.extInfo);
        if (params == null) {
            params = new Bundle();
        }
        // A Bundle supplied by the caller is modified in place by adding the extra info under this
        // key.
        params.putBundle("__bpaas_extInfo", extInfo);

        final StartServiceIpcFuture future = new StartServiceIpcFuture(appId,
                serviceCode, appInfo, params, sessionId, mHandler, new IpcFuture.FutureListener<BPaaSResponse>() {
            @Override
            public void onResult(IpcFuture<BPaaSResponse> future) {
                // With no callback the result is dropped before needRetry and handleAppInited, so
                // no retry happens and the app is not marked inited by this response.
                if (callback == null) {
                    return;
                }
                IpcResponse<BPaaSResponse> response = future.getResult();
                if (response != null) {
                    if (response.success) {
                        StartServiceIpcFuture tmp = (StartServiceIpcFuture) future;
                        BPaaSResponse r = response.result;
                        if (r != null) {
                            Log.i(TAG, "startService response success, result code=" + r.getCode()
                                    + "; subCode=" + r.getSubCode()
                                    + "; count=" + tmp.requestCount + "; id=" + id);
                        } else {
                            Log.i(TAG, "startService response success, result null");
                        }

                        // Example: a response with code 1001 and sub code E69002 on a future whose
                        // requestCount is 1, while the device has a connected network, is retried;
                        // with no network the same response goes to the callback.
                        if (needRetry(tmp, r)) {
                            Log.d(TAG, "retry");
                            // The same future object is reset and written again, and write
                            // restarts its timeout timer, so each attempt gets a full timeout
                            // window.
                            tmp.reset();
                            write(appId, tmp);
                        } else {
                            callback.onResponse(response.result);
                            handleAppInited(appInfo);
                        }
                    } else {
                        Log.e(TAG, "startService fail, code=" + response.errCode
                                + "; subCode=" + response.subCode + "; id=" + id);
                        handleException(response.errCode, response.subCode, callback);
                    }
                } else {
                    Log.e(TAG, "startService fail response null, id=" + id);
                    handleException(1001,
                            "E69001", callback);
                }
            }

            @Override
            public void onTimeout(IpcFuture<BPaaSResponse> future) {
                Log.e(TAG, "startService fail response timeout, id=" + id);
                if (callback == null) {
                    return;
                }
                // A timeout is reported through onResponse as a 1001 response with sub code
                // E69001, the same values used for a null IPC response.
                BPaaSResponse response = new BPaaSResponse(1001, "E69001", null, null);
                callback.onResponse(response);
            }

            @Override
            public void onEvent(String type, String code, Bundle extra) {
                Log.i(TAG, "onEvent eventId=" + type + ",data=" + code + ",extra");
                if(callback != null) {
                    handleLargeChannelWrap(type, code, extra, callback);
                }
            }
        });
        // The override may be a String, Integer or Long: "30000" gives 30000 and an Integer 45000
        // gives 45000, while any other type or an unparseable string leaves 120000, which is still
        // applied because the key is present. It is set before write, which is where the timer is
        // started.
        if (params != null && params.containsKey("__bpaas_ipc_timeout__")) {
            long timeoutDuration = 120_000; // 默认两分钟
            try {
                Object obj = params.get("__bpaas_ipc_timeout__");
                if (obj instanceof String) {
                    timeoutDuration = Long.parseLong((String) obj);
                } else if (obj instanceof Integer) {
                    timeoutDuration = (int) obj;
                } else if (obj instanceof Long) {
                    timeoutDuration = (long) obj;
                }
            } catch (Exception e) {
                Log.e(TAG, e);
            }
            future.setTimeoutDuration(timeoutDuration);
            Log.i(TAG, "custom timeout " + timeoutDuration);
        }
        // The session id is returned even though the request may only be parked at this point; the
        // outcome arrives later through the callback.
        write(appId, future);
        return sessionId;
    }

    @Override
    public void call(String appId, IpcCaller caller, Bundle extra, BPaaSCallback callback) {
        final int id = mIdCounter.incrementAndGet();
        Log.i(TAG, "call appId=" + appId + ",id=" + id + ",callback=" + callback);
        final AppInfo appInfo = mInitedApps.get(appId);
        if (appInfo == null) {
            Log.e(TAG, "call fail, BPaaSService should init first");
            handleException(1001,
                    "E69009", callback);
            return;
        }
        if (mBPaaSService == null) {
            Log.e(TAG, "call fail, BPaaSService not init, id=" + id);
            handleException(1001,
                    "E69008", callback);
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            Log.e(TAG, "call fail, appId and serviceCode can not null!! id=" + id);
            handleException(1001,
                    "E69003", callback);
            return;
        }
        if (!mBPaaSService.isConnected() && !mBPaaSService.isConnecting()) {
            Log.e(TAG, "call fail, BPaaSService not connected, id=" + id);
            handleException(1001,
                    "E69010", callback);
            return;
        }
        final CallIpcFuture future = new CallIpcFuture(caller, mHandler, new IpcFuture.FutureListener<Bundle>() {
            @Override
            public void onResult(IpcFuture<Bundle> future) {
                if (callback == null) {
                    return;
                }
                IpcResponse<Bundle> response = future.getResult();
                if (response != null) {
                    if (response.success) {
                        Bundle result = response.result;
                        if (result != null) {
                            Log.i(TAG, "call response success, result code=" + result);
                        } else {
                            Log.i(TAG, "call response success, result null");
                        }

                        // The raw Bundle result is wrapped in a BPaaSResponse built from fixed
                        // code values, so callers receive the same response type as from the other
                        // request methods.
                        BPaaSResponse rsp = new BPaaSResponse(1000, "E00000",
                                result, null);
                        callback.onResponse(rsp);
                        handleAppInited(appInfo);
                    } else {
                        Log.e(TAG, "call fail, code=" + response.errCode
                                + "; subCode=" + response.subCode + "; id=" + id);
                        handleException(response.errCode, response.subCode, callback);
                    }
                } else {
                    Log.e(TAG, "call fail response null, id=" + id);
                    handleException(1001,
                            "E69001", callback);
                }
            }

            @Override
            public void onTimeout(IpcFuture<Bundle> future) {
                Log.e(TAG, "call fail response timeout, id=" + id);
                if (callback == null) {
                    return;
                }
                BPaaSResponse response = new BPaaSResponse(1001, "E69001", null, null);
                callback.onResponse(response);
            }

            @Override
            public void onEvent(String type, String code, Bundle extra) {
                Log.i(TAG, "onEvent eventId=" + type + ",data=" + code + ",extra");
                if(callback != null) {
                    handleLargeChannelWrap(type, code, extra, callback);
                }
            }

        });
        // The extra Bundle is not passed to CallIpcFuture; here it is only read for the optional
        // timeout override.
        if (extra != null && extra.containsKey("__bpaas_ipc_timeout__")) {
            long timeoutDuration = 120_000; // 默认两分钟
            try {
                Object obj = extra.get("__bpaas_ipc_timeout__");
                if (obj instanceof String) {
                    timeoutDuration = Long.parseLong((String) obj);
                } else if (obj instanceof Integer) {
                    timeoutDuration = (int) obj;
                } else if (obj instanceof Long) {
                    timeoutDuration = (long) obj;
                }
            } catch (Exception e) {
                Log.e(TAG, e);
            }
            future.setTimeoutDuration(timeoutDuration);
            Log.i(TAG, "custom timeout " + timeoutDuration);
        }
        write(appId, future);

    }

    /**
     * bpaas 停止服务
     * 1. removeRequest(appId, sessionId)
     * 2. Stop BPaaS Service
     */
    @Override
    public void stopBPaaSService(String sessionId, final String appId,
                                 String serviceCode, Bundle params, final BPaaSCallback callback) {
        Log.i(TAG, "stopBPaaSService appId=" + appId
                + ",serviceId=" + serviceCode + ",params=" + params + ",callback=" + callback
                + ",sessionId=" + sessionId);
        
        // For this one service code the large channel is stopped and dropped before any of the
        // checks below, so it is released even if the stop request itself is then rejected.
        if (TextUtils.equals(serviceCode, "BPaaSFaceSmileRegister2D")) {
            if (largeChannel != null) {
                largeChannel.stop();
                largeChannel = null;
            }
        }
        final AppInfo appInfo = mInitedApps.get(appId);
        if (appInfo == null) {
            Log.e(TAG, "stopBPaaSService fail, BPaaSService should init first");
            handleException(1001,
                    "E69009", callback);
            return;
        }
        if (mBPaaSService == null) {
            Log.e(TAG, "stopBPaaSService fail, BPaaSService not init");
            handleException(1001,
                    "E69008", callback);
            return;
        }
        if (!mBPaaSService.isConnected() && !mBPaaSService.isConnecting()) {
            Log.e(TAG, "stopBPaaSService fail, BPaaSService not connected");
            handleException(1001,
                    "E69010", callback);
            return;
        }
        // The pending request for this session is removed before the stop request is sent; the
        // boolean result is only logged and does not change the flow.
        boolean removeRt = mBPaaSService.removeRequest(appId, sessionId);
        Log.e(TAG, "stopBPaaSService removeRt=" + removeRt);
        // Unlike startService, this extra info carries no entries from appInfo.extInfo, only the
        // session id and a timestamp.
        Bundle extInfo = new Bundle();
        extInfo.putString("bpaasSessionId", sessionId);
        extInfo.putLong("bpaasStartTimestamp", System.currentTimeMillis());

        // No timeout override is read here, so the stop request keeps whatever timeout
        // StopServiceIpcFuture sets by default.
        write(appId, new StopServiceIpcFuture(appId, serviceCode,
                params, extInfo, mHandler, new IpcFuture.FutureListener<BPaaSResponse>() {
            @Override
            public void onResult(IpcFuture<BPaaSResponse> future) {
                if (callback == null) {
                    return;
                }
                IpcResponse<BPaaSResponse> response = future.getResult();
                if (response != null) {
                    if (response.success) {
                        BPaaSResponse r = response.result;
                        if (r != null) {
                            Log.i(TAG, "stopBPaaSService response success, result code=" + r.getCode()
                                    + "; subCode=" + r.getSubCode());
                        } else {
                            Log.i(TAG, "stopBPaaSService response success, result null");
                        }

                        callback.onResponse(response.result);
                        handleAppInited(appInfo);
                    } else {
                        Log.e(TAG, "stopBPaaSService fail, code=" + response.errCode
                                + "; subCode=" + response.subCode);
                        handleException(response.errCode, response.subCode, callback);
                    }
                } else {
                    Log.e(TAG, "stopBPaaSService fail response null");
                    handleException(1001,
                            "E69001", callback);
                }
            }

            @Override
            public void onTimeout(IpcFuture<BPaaSResponse> future) {
                Log.e(TAG, "startService fail response timeout");
                if (callback == null) {
                    return;
                }
                BPaaSResponse response = new BPaaSResponse(1001, "E69001", null, null);
                callback.onResponse(response);
            }

            @Override
            public void onEvent(String type, String code, Bundle extra) {
                if(callback != null) {
                    handleLargeChannelWrap(type, code, extra, callback);
                }
            }
        }));
    }

    /**
     * At most one large channel is held at a time: event code 20001 replaces it and
     * stopBPaaSService clears it for one service code.
     */
    private LargeChannel largeChannel;
    /**
     * Routes events from the remote side to the caller's callback by event code: three codes get
     * special handling and every other code is passed through unchanged.
     */
    private void handleLargeChannelWrap(String type, String code, Bundle extra, BPaaSCallback callback) {
        Log.i(TAG, "start handleLargeChannelWrap"+type+",data="+code+",extra");
        switch (code) {
            // Creates a large channel named by the event type and lets it read from extra and
            // report to the callback; with a null extra nothing is created and the event is only
            // logged.
            case "20001": {
                Log.i(TAG, "handleLargeChannelWrap init");
                if(extra != null && callback != null) {
                    Log.i(TAG, "extra!=null && callback != null");
                    largeChannel = new LargeChannel(type);
                    largeChannel.read(extra, callback);
                } else {
                    if(extra == null) {
                        Log.i(TAG, "extra == null");
                    }
                    if(callback == null) {
                        Log.i(TAG, "callback == null");
                    }
                }
                break;
            }
            // Re-sent to the caller under the different event code 10003, with the same type and
            // extra.
            case "20002": {
                Log.i(TAG, "handleLargeChannelWrap SMILE_CAMERA_ERROR_MSG");
                if(callback != null) {
                    callback.onEvent(type, "10003", extra);
                }
                break;
            }
            // Stops the current large channel but keeps the reference, then re-sends the event as
            // 10004; only stopBPaaSService sets the field to null.
            case "20003": {
                Log.i(TAG, "handleLargeChannelWrap SMILE_CAMERA_RELEASE");
                if(callback != null) {
                    if(largeChannel != null) {
                        largeChannel.stop();
                    }
                    callback.onEvent(type, "10004", extra);
                }
                break;
            }
            // Any other code reaches the caller exactly as received.
            default: {
                Log.i(TAG, "handleLargeChannelWrap default");
                Log.i(TAG, "onEvent eventId=" + type + ",data=" + code + ",extra");
                if (callback != null) {
                    callback.onEvent(type, code, extra);
                }
                break;
            }
        }
    }

    /**
     * Decides whether a successful IPC round trip with a disappointing result should be sent
     * again: never once requestCount passes MAX_RETRY_COUNT, always when the result body is null,
     * and otherwise only for code 1001 with sub code E69002 or E60002 while a network is up.
     */
    private boolean needRetry(StartServiceIpcFuture future, BPaaSResponse response) {
        if (future == null) {
            return false;
        }
        if (future.requestCount > MAX_RETRY_COUNT) {
            return false;
        }
        // A success whose BPaaSResponse is null is retried, subject to the count limit, instead of
        // handing null to the caller.
        if (response == null) {
            return true;
        }
        if (response.getCode() != 1001) {
            return false;
        }
        String code = response.getSubCode();
        if ("E69002".equals(code)
                || "E60002".equals(code)) {
            // Retrying these two sub codes with no connected network would fail again, so the
            // response goes to the caller instead.
            return isNetWorkAvailable(mContext);
        }
        return false;
    }

    /**
     * Same rules as the StartServiceIpcFuture version, applied to invoke requests.
     */
    private boolean needRetry(InvokeIpcFuture future, BPaaSResponse response) {
        if (future == null) {
            return false;
        }

        if (future.requestCount > MAX_RETRY_COUNT) {
            return false;
        }
        if (response == null) {
            return true;
        }

        if (response.getCode() != 1001) {
            return false;
        }

        String code = response.getSubCode();
        if ("E69002".equals(code)
                || "E60002".equals(code)) {
            return isNetWorkAvailable(mContext);
        }

        return false;
    }

    /**
     * Returns true only when the system reports an active network that is connected; a missing
     * service, no active network or any exception gives false.
     */
    private static boolean isNetWorkAvailable(Context context) {
        boolean result = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends or parks a future; with no channel or a null future the call returns silently and the
     * caller's callback is never invoked.
     */
    private void write(String appId, IpcFuture future) {
        if (mBPaaSService == null) {
            return;
        }
        if (future == null) {
            return;
        }

        // The timer starts before the future is sent or parked, so a parked request can time out
        // while it waits for a connection.
        future.startTimeoutTimer();
        if (mBPaaSService.isConnected()) {
            mBPaaSService.write(future);
        } else {
            // Parked per appId; the queue is released by handleWaitRequests from onConnected for
            // inited apps or from a successful init.
            mBPaaSService.addWaitRequest(appId, future);
        }
    }

    /**
     * 异常信息处理
     */
    private void handleException(int code, String subCode, BPaaSCallback callback) {
        // Errors reach the caller through onResponse like normal results, as a BPaaSResponse with
        // both payload fields null; with a null callback the error is only logged.
        Log.i(TAG, "handleException code=" + code + ",subCode=" + subCode + ",callback=" + callback);
        if (callback != null) {
            callback.onResponse(new BPaaSResponse(code, subCode, null, null));
        }
    }

    @Override
    public void invoke(final String appId, String componentId, Map<String, Object> params,
                       String sessionId, final BPaaSCallback callback, boolean innerInvoke) {

        final int id = mIdCounter.incrementAndGet();
        Log.i(TAG, "invoke appId=" + appId + ",componentId=" + componentId + ",params=" + params
                + ",sessionId=" + sessionId + ",id=" + id + ",callback=" + callback + ",isInner=" + innerInvoke);
        final AppInfo appInfo = mInitedApps.get(appId);
        if (appInfo == null) {
            Log.e(TAG, "startService fail, BPaaSService should init success first");
            handleException(1001,
                    "E69009", callback);
            return;
        }
        if (mBPaaSService == null) {
            Log.e(TAG, "startService fail, BPaaSService not init, id=" + id);
            handleException(1001,
                    "E69008", callback);
            return;
        }
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(componentId)) {
            Log.e(TAG, "startService fail, appId and serviceCode can not null!! id=" + id);
            handleException(1001,
                    "E69003", callback);
            return;
        }
        if (!mBPaaSService.isConnected() && !mBPaaSService.isConnecting()) {
            Log.e(TAG, "startService fail, BPaaSService not connected, id=" + id);
            handleException(1001,
                    "E69010", callback);
            return;
        }

        Bundle param = BPaaSUtils.map2Bundle(params);
        //设置额外信息
        Bundle extInfo = new Bundle();
        extInfo.putString("bpaasSessionId", sessionId);
        extInfo.putBoolean("bpaasInnerInvoke", innerInvoke);
        extInfo.putLong("bpaasStartTimestamp", System.currentTimeMillis());
        // The extra info is added to the converted Bundle, not to the caller's map, so the
        // caller's map is left untouched.
        param.putBundle("__bpaas_extInfo", extInfo);
        final InvokeIpcFuture future = new InvokeIpcFuture(appId, componentId,
                appInfo, param, mHandler, new IpcFuture.FutureListener<BPaaSResponse>() {
            @Override
            public void onResult(IpcFuture<BPaaSResponse> future) {
                if (callback == null) {
                    return;
                }

                IpcResponse<BPaaSResponse> response = future.getResult();
                if (response != null) {
                    if (response.success) {
                        InvokeIpcFuture tmp = (InvokeIpcFuture) future;
                        BPaaSResponse r = response.result;
                        if (r != null) {
                            Log.i(TAG, "startService response success, result code=" + r.getCode()
                                    + "; subCode=" + r.getSubCode()
                                    + "; count=" + tmp.requestCount + "; id=" + id);
                        } else {
                            Log.i(TAG, "startService response success, result null");
                        }

                        // Same retry path as startService; unlike startService, a successful
                        // invoke does not call handleAppInited, so it never marks the app inited.
                        if (needRetry(tmp, r)) {
                            Log.d(TAG, "retry");
                            tmp.reset();
                            write(appId, tmp);
                        } else {
                            callback.onResponse(response.result);
                        }

                    } else {
                        Log.e(TAG, "startService fail, code=" + response.errCode
                                + "; subCode=" + response.subCode + "; id=" + id);
                        handleException(response.errCode, response.subCode, callback);
                    }
                } else {
                    Log.e(TAG, "startService fail response null, id=" + id);
                    handleException(1001,
                            "E69001", callback);
                }
            }

            @Override
            public void onEvent(String type, String code, Bundle extra) {
                Log.i(TAG, "onEvent eventId=" + type + ",data=" + code + ",extra");
                if(callback != null) {
                    handleLargeChannelWrap(type, code, extra, callback);
                }
            }

            @Override
            public void onTimeout(IpcFuture<BPaaSResponse> future) {
                Log.e(TAG, "startService fail response timeout, id=" + id);
                if (callback == null) {
                    return;
                }
                BPaaSResponse response = new BPaaSResponse(1001,
                        "E69001", null, null);
                callback.onResponse(response);
            }
        });

        // The timeout override is read from the caller's original map, with the same accepted
        // types and the same 120000 default as in startService.
        if (params != null && params.containsKey("__bpaas_ipc_timeout__")) {
            long timeoutDuration = 120_000; // 默认两分钟
            try {
                Object obj = params.get("__bpaas_ipc_timeout__");
                if (obj instanceof String) {
                    timeoutDuration = Long.parseLong((String) obj);
                } else if (obj instanceof Integer) {
                    timeoutDuration = (int) obj;
                } else if (obj instanceof Long) {
                    timeoutDuration = (long) obj;
                }
            } catch (Exception e) {
                Log.e(TAG, e);
            }
            future.setTimeoutDuration(timeoutDuration);
            Log.i(TAG, "custom timeout " + timeoutDuration);
        }
        write(appId, future);
    }

    @Override
    public void addIpcListener(IpcListener listener) {
        // Does nothing while no channel exists, so a listener added before the first init is not
        // registered.
        if (mBPaaSService != null) {
            mBPaaSService.addRpcListener(listener);
        }
    }

    @Override
    public void removeIpcListener(IpcListener listener) {
        if (mBPaaSService != null) {
            mBPaaSService.removeRpcListener(listener);
        }
    }

    @Override
    public boolean isConnected() {
        // False before the first init and also while the channel is still connecting.
        return mBPaaSService != null && mBPaaSService.isConnected();
    }

    @Override
    public String getInitedAppId() {
        // Returns the first inited appId found while iterating a ConcurrentHashMap, which keeps no
        // insertion order, so when several apps are inited which one comes back is not fixed.
        if (mInitedApps.isEmpty()) {
            return null;
        }

        for (String appId : mInitedApps.keySet()) {
            AppInfo info = mInitedApps.get(appId);
            if (info != null && info.inited) {
                return appId;
            }
        }
        return null;
    }

    /**
     * Returns null for an empty map but an empty list when entries exist and none is inited, so
     * callers check both; ids come from each AppInfo's own appId field, not from the map key.
     */
    private List<String> getInitedAppIdList() {
        if (mInitedApps.isEmpty()) {
            return null;
        }
        List<String> list = new ArrayList<>();
        // The values are copied into a list first, and the loop walks that copy.
        List<AppInfo> infos = new ArrayList<>(mInitedApps.values());
        for (AppInfo info : infos) {
            if (info != null && info.inited) {
                list.add(info.appId);
            }
        }
        return list;
    }

    @Override
    public void addAppInitedListener(IBPaaSApi.AppInitListener listener) {
        // A null listener is ignored; the same listener added twice is notified twice, and remove
        // drops only one occurrence.
        if (listener == null) {
            return;
        }
        synchronized (mAppInitedListeners) {
            mAppInitedListeners.add(listener);
        }
    }

    @Override
    public void removeAppInitedListener(IBPaaSApi.AppInitListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (mAppInitedListeners) {
            mAppInitedListeners.remove(listener);
        }
    }

    /**
     * Marks the app inited and notifies listeners only on the first call for a given AppInfo
     * object; listeners run on whichever thread delivers the response.
     */
    private void handleAppInited(AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }
        if (appInfo.inited) {
            return;
        }
        appInfo.inited = true;
        synchronized (mAppInitedListeners) {
            for (IBPaaSApi.AppInitListener listener : mAppInitedListeners) {
                listener.onInited(appInfo);
            }
        }
    }

    /**
     * Registered on the channel by init, so connection changes drive flushing of parked requests
     * and scheduling of reconnects.
     */
    private final IpcListener mIpcListener = new IpcListener() {

        @Override
        public void onConnected(IpcChannel client) {
            Log.i(TAG, "onConnected");
            // Cancels a reconnect scheduled by an earlier failure, so it does not run after the
            // connection is already up.
            mHandler.removeMessages(MSG_RECONNET);
            mReconnectDelayCounter.clearError();
            // Passes null rather than a new future; init futures reach the channel earlier,
            // through addInitWaitRequest or startInitRequest in init.
            mBPaaSService.startInitRequest(null);
            // Only apps already marked inited have their parked requests released here; requests
            // of other apps keep waiting until their init succeeds.
            List<String> appIds = getInitedAppIdList();
            if (appIds != null && !appIds.isEmpty()) {
                Log.i(TAG, "getInitedAppIdList size:" + appIds.size());
                for (String appId : appIds) {
                    mBPaaSService.handleWaitRequests(appId);
                }
            } else {
                Log.i(TAG, "getInitedAppIdList empty");
            }
        }

        @Override
        public void onDisconnected(IpcChannel client) {
            // Each disconnect or failed connect raises the error count and schedules one reconnect
            // after the delay returned for that count.
            int delay = mReconnectDelayCounter.incrementAndGetDelay();
            Log.i(TAG, "onDisconnected, count=" + mReconnectDelayCounter.getErrorCount());
            mHandler.sendEmptyMessageDelayed(MSG_RECONNET, delay);
        }

        @Override
        public void onConnectionFailed(IpcChannel rpcClient) {
            int delay = mReconnectDelayCounter.incrementAndGetDelay();
            Log.i(TAG, "onConnectionFailed, count=" + mReconnectDelayCounter.getErrorCount());
            mHandler.sendEmptyMessageDelayed(MSG_RECONNET, delay);
        }
    };

    /**
     * Bound to the main looper, so reconnects run on the main thread; the same handler is given to
     * every future created in this class.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_RECONNET) {
                Log.i(TAG, "reconnect MSG_START_INIT");
                if (mBPaaSService != null) {
                    mBPaaSService.connect();
                }
            }
        }
    };

    /**
     * Shared by startService, call and invoke, so their log ids form one increasing sequence per
     * instance.
     */
    private final AtomicInteger mIdCounter = new AtomicInteger();

}
