/*
 * Keeps one binder connection to a service in another package and sends queued IPC requests
 * through it one at a time. Callers queue futures with write(). next() keeps at most one execute
 * message pending on the main-thread handler, and doExecute() moves the head of the write queue
 * into the running list and sends it on a separate IPC thread, calling next() again after the send
 * returns. connect() starts and binds the service, arms a ten-second timeout and watches package
 * events, and the connection callback stores the binder and drains the queue. Requests parked per
 * appId are released or failed by the caller, and each disconnect or connection failure fails
 * running and parked futures and tells listeners on the main thread.
 */
package com.alipay.iot.bpaas.api.ipc.impl;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.os.TransactionTooLargeException;
import android.text.TextUtils;

import com.alipay.iot.bpaas.api.IBPaaSService2;
import com.alipay.iot.bpaas.api.asynctask.ThreadCreatorFactory;
import com.alipay.iot.bpaas.api.ipc.IpcChannel;
import com.alipay.iot.bpaas.api.ipc.IpcFuture;
import com.alipay.iot.bpaas.api.ipc.IpcListener;
import com.alipay.iot.bpaas.api.log.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * ipc通信
 */
public class BPaaSIpcChannel implements IpcChannel {
    private static final String TAG = "BPaaSIpcChannel";

    private static final int MSG_EXECUTE = 1;//发送数据
    private static final int MSG_CONNECT_TIMEOUT = 2;//连接超时
    private static final int DEFAULT_SERVICE_CONNECT_TIMEOUT = 10000;//默认连接超时时间
    private final Context mContext;//上下文
    /**
     * Listeners told of connect, disconnect and failure. It is copy-on-write, so the main-thread
     * notification loops can iterate while listeners are added or removed.
     */
    private final List<IpcListener> mListeners = new CopyOnWriteArrayList<IpcListener>();
    /**
     * Requests accepted by write() that have not yet been handed to the IPC thread; doExecute()
     * takes one per execute message.
     */
    private final Queue<IpcFuture<?>> mWriteQueue = new ConcurrentLinkedQueue<IpcFuture<?>>();//发送队列
    /**
     * Requests handed to the IPC thread that have no response yet. It is a plain list, so every
     * access locks on the list itself. Entries leave through the send callback, a failed send,
     * removeRequest() or clearTasks().
     */
    private final List<IpcFuture<?>> mRunningTasks = new ArrayList<IpcFuture<?>>();//运行队列
    /**
     * Requests parked per appId until handleWaitRequests() queues them or failWaitRequests() fails
     * them. The map lookup is locked on the map, and each list is locked on itself.
     */
    private final Map<String, List<IpcFuture<?>>> mWaitingRequest = new ConcurrentHashMap<String, List<IpcFuture<?>>>();//等待队列
    /**
     * Holds one parked request per appId, released by startInitRequest(). A second
     * addInitWaitRequest() for the same appId replaces the first.
     */
    private final Map<String, IpcFuture<?>> mInitWaitingRequest = new ConcurrentHashMap<String, IpcFuture<?>>();//初始化等待
    private static String BPAAS_PACKAGE = "com.alipay.zoloz.smile";//代理包名
    private IBPaaSService2 mBPaaSService;//代理服务
    private IBinder mIpcBinder;//远程binder
    /**
     * Set on the main thread when a request is handed to the IPC thread and cleared on that thread
     * once the send returns, hence volatile. While it is true, doExecute() sends nothing more.
     */
    private volatile boolean mExecuting;//发送标志
    /**
     * Keeps connect() from binding twice. It is cleared on connection, on timeout, on disconnect,
     * on any connect failure and by stop().
     */
    private boolean isConnecting = false;//是否正在连接
    private IBinder.DeathRecipient mDeathRecipient;//死亡监听
    private BroadcastReceiver mPackageEventReceiver = null;//包事件
    /**
     * Handler on a separate thread where the blocking binder send runs. connect() creates it
     * lazily and stop() drops it, and isConnected() reports false without it.
     */
    private Handler mIpcHandler;//远程调用线程handler
    /**
     * Main-looper handler for queue draining and the connect timeout, so doExecute() and
     * doConnectTimeout() always run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_EXECUTE:
                    doExecute();
                    break;

                case MSG_CONNECT_TIMEOUT:
                    doConnectTimeout();
                    break;
            }
        }
    };
    private ServiceConnection mConnection;//远程服务连接监听
    private IpcReceiver mIpcReceiver;
    /**
     * Set by stop() and never cleared here. Once set, write() and connect() return early, and a
     * service connection that arrives later is unbound instead of used.
     */
    private boolean isStop;
    private long startConnectTime;//连接启动时间

    public BPaaSIpcChannel(Context context) {
        this.mContext = context;

        // Teardown happens only while a service is held. disconnect() nulls the service, so
        // whichever of this and onServiceDisconnected runs first does the work and the other
        // notifies no one.
        mDeathRecipient = new IBinder.DeathRecipient() {
            @Override
            public void binderDied() {
                Log.i(TAG, "binderDied");
                // 进程被杀
                if (mBPaaSService != null) {
                    disconnect();

                    notifyDisconnect();
                }
            }
        };

        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(final ComponentName name, final IBinder service) {
                Log.i(TAG, "onServiceConnected, useTime:" + (SystemClock.elapsedRealtime() - startConnectTime) + "; isStop=" + isStop);

                // The service has arrived, so the pending ten-second timeout must not fire and
                // report a failure.
                mHandler.removeMessages(MSG_CONNECT_TIMEOUT);

                // Runs on the main thread ahead of already queued messages, so the binder is
                // stored before a waiting execute message can run doExecute() and find no
                // connection.
                mHandler.postAtFrontOfQueue(new Runnable() {
                    @Override
                    public void run() {
                        if (isStop) {
                            // The channel was stopped while the bind was pending; release the binding.
                            try {
                                mContext.unbindService(mConnection);
                            } catch (Exception e) {
                                Log.e(TAG, "unbind after stop error", e);
                            }
                            return;
                        }
                        try {
                            BPaaSSdkVersion.updateVersion(mContext, BPAAS_PACKAGE);

                            mBPaaSService = IBPaaSService2.Stub.asInterface(service);//保存远程服务binder

                            mIpcBinder = service;

                            // From here on, binder death runs binderDied above, which tears down
                            // and notifies listeners.
                            linkToDeath();//监听死亡

                            isConnecting = false;

                            // When supported, a single receiver object is created and reused
                            // across reconnections, and its binder is passed to the service in a
                            // "connect" request under the key __receiver__.
                            if (BPaaSSdkVersion.isSupportCaller()) {//远程服务支持回调
                                if (mIpcReceiver == null) {
                                    mIpcReceiver = new IpcReceiver();
                                }

                                IpcCaller ipcCaller = IpcCaller.Builder.create(CallType.TYPE_REQUEST, "connect")
                                        .put("__receiver__", mIpcReceiver.asBinder())
                                        .build();//绑定固定回调函数
                                ipcCaller.sendWithoutThrow(mBPaaSService);
                            }

                            notifyConnected();//通知链接成功

                            // Drains the requests that write() queued while the bind was pending.
                            next();//执行消息
                        } catch (Throwable e) {
                            Log.e(TAG, "onServiceConnected error", e);
                            disconnect();

                            notifyConnectionFailed("E69014");
                        }
                    }
                });
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.i(TAG, "onServiceDisconnected, liveTime:" + (SystemClock.elapsedRealtime() - startConnectTime) + "; isStop=" + isStop);
                mHandler.removeMessages(MSG_CONNECT_TIMEOUT);

                // Cleared even when no service was held, so a later connect() is not blocked at
                // its connecting check.
                isConnecting = false;

                // 进程被杀
                if (mBPaaSService != null) {
                    // 防止重复释放
                    disconnect();

                    notifyDisconnect();
                }
            }
        };
    }

    @Override
    public void addRpcListener(IpcListener listener) {
        // Null and duplicate listeners are ignored, so each listener is told of an event at most
        // once.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void removeRpcListener(IpcListener listener) {
        if (listener != null) {
            mListeners.remove(listener);
        }
    }

    @Override
    public void addInitWaitRequest(String appId, IpcFuture future) {
        Log.i(TAG, "addInitWaitRequest: appId=" + appId + "; " + this);
        synchronized (mInitWaitingRequest) {
            mInitWaitingRequest.put(appId, future);
        }
    }

    @Override
    public void removeInitWaitRequest(String appId) {
        Log.i(TAG, "removeInitWaitRequest: appId=" + appId + "; " + this);
        synchronized (mInitWaitingRequest) {
            mInitWaitingRequest.remove(appId);
        }
    }

    @Override
    public boolean removeRequest(String appId, String sessionId) {
        Log.i(TAG, "removeRequest: appId=" + appId + "; sessionId=" + sessionId + "; " + this);
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(appId)) {
            return false;
        }

        boolean remove = false;

        synchronized (mRunningTasks) {
            Log.i(TAG, "removeRequest: mRunningTasks=" + mRunningTasks.size());
            if (!mRunningTasks.isEmpty()) {
                Iterator<IpcFuture<?>> iterator = mRunningTasks.iterator();
                while (iterator.hasNext()) {
                    IpcFuture<?> future = iterator.next();
                    if (future != null) {
                        if (TextUtils.equals(future.getSessionId(), sessionId)) {
                            future.reset();
                            iterator.remove();
                            remove = true;
                            break;
                        }
                    }
                }
            }
        }

        // The waiting list for appId is searched only when no running request matched.
        if (!remove) {
            synchronized (mWaitingRequest) {
                Log.i(TAG, "removeRequest mWaitingRequest=" + mWaitingRequest.size());
                List<IpcFuture<?>> futureList = mWaitingRequest.get(appId);
                if (futureList != null) {
                    if (!futureList.isEmpty()) {
                        Iterator<IpcFuture<?>> iterator = futureList.iterator();
                        while (iterator.hasNext()) {
                            IpcFuture<?> future = iterator.next();
                            if (TextUtils.equals(sessionId, future.getSessionId())) {
                                future.reset();
                                iterator.remove();
                                remove = true;
                                break;
                            }
                        }
                    }
                }
            }
        }

        return remove;
    }

    @Override
    public void startInitRequest(IpcFuture<?> request) {
        Log.i(TAG, "startInitRequest request=" + request + "; " + this);
        if (request != null) {
            write(request);
        }

        synchronized (mInitWaitingRequest) {
            if (!mInitWaitingRequest.isEmpty()) {
                Log.i(TAG, "startInitRequest cache size=" + mInitWaitingRequest.size());

                Iterator<IpcFuture<?>> iterator = mInitWaitingRequest.values().iterator();
                while (iterator.hasNext()) {
                    IpcFuture<?> future = iterator.next();
                    if (future != null) {
                        if (!future.isDone()) {
                            write(future);
                        } else {
                            Log.i(TAG, "handle waiting job ignore, already done");
                        }
                    }

                    // Each entry is removed whether it was written, already done or null, so the
                    // cache is empty afterwards.
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void addWaitRequest(String appId, IpcFuture future) {
        List<IpcFuture<?>> futureList;
        synchronized (mWaitingRequest) {
            futureList = mWaitingRequest.get(appId);
            if (futureList == null) {
                futureList = new ArrayList<IpcFuture<?>>();
                mWaitingRequest.put(appId, futureList);
            }
        }

        synchronized (futureList) {
            futureList.add(future);
        }

        Log.i(TAG, "addWaitRequest appId=" + appId + "; size=" + futureList.size() + "; " + this);
    }

    @Override
    public void removeWaitRequest(String appId) {
        Log.i(TAG, "removeWaitRequest appId=" + appId + "; " + this);
        synchronized (mWaitingRequest) {
            mWaitingRequest.remove(appId);
        }
    }

    @Override
    public void handleWaitRequests(String appId) {
        List<IpcFuture<?>> futureList;
        synchronized (mWaitingRequest) {
            futureList = mWaitingRequest.get(appId);
        }
        Log.i(TAG, "handleWaitRequests appId=" + appId + "; size=" + (futureList == null ? null : futureList.size()) + "; " + this);

        if (futureList == null)
            return;

        synchronized (futureList) {
            if (!futureList.isEmpty()) {
                Iterator<IpcFuture<?>> iterator = futureList.iterator();
                while (iterator.hasNext()) {
                    IpcFuture<?> future = iterator.next();
                    if (future != null) {
                        if (!future.isDone()) {
                            write(future);
                        } else {
                            Log.i(TAG, "handle waiting job ignore, already done");
                        }
                    }

                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void failWaitRequests(String appId, String subErrorCode) {
        List<IpcFuture<?>> futureList;
        synchronized (mWaitingRequest) {
            futureList = mWaitingRequest.get(appId);
        }
        Log.i(TAG, "failWaitRequests appId=" + appId + ", subCode=" + subErrorCode + "; size=" + (futureList == null ? null : futureList.size()) + "; " + this);
        if (futureList == null)
            return;

        synchronized (futureList) {
            if (!futureList.isEmpty()) {
                Iterator<IpcFuture<?>> iterator = futureList.iterator();
                while (iterator.hasNext()) {
                    IpcFuture<?> future = iterator.next();
                    if (future != null) {
                        future.fail(1001, subErrorCode);
                    }

                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void write(IpcFuture<?> future) {
        if (isStop) {
            Log.w(TAG, "write ignore , already stop");
            return;
        }
        if (future == null) {
            Log.w(TAG, "write ignore , request is null");
            return;
        }

        mWriteQueue.offer(future);//加入发送队列

        next();
    }

    @Override
    public void connect() {
        if (isStop) {
            Log.w(TAG, "start connect fail, channel stop");
            return;
        }

        if (isConnecting) {
            Log.w(TAG, "start connect fail, connecting");
            return;
        }

        if (mIpcHandler == null) {
            mIpcHandler = ThreadCreatorFactory.getThreadCreator().createIpcThreadHandler(TAG);

            if (mIpcHandler == null) {
                notifyConnectionFailed("E69014");
                return;
            }
        }

        if (mBPaaSService != null) {
            Log.w(TAG, "start connect fail, already connected");
            return;
        }

        Log.i(TAG, "start connect:" + this);
        startConnectTime = SystemClock.elapsedRealtime();

        // Set before the service is started, so a package event or another caller arriving
        // meanwhile stops at the connecting check.
        isConnecting = true;

        registerPackageEvent();//注册包事件监听

        mHandler.removeMessages(MSG_CONNECT_TIMEOUT);
        // If no service callback arrives within 10000 ms, doConnectTimeout() reports a failure.
        mHandler.sendEmptyMessageDelayed(MSG_CONNECT_TIMEOUT, DEFAULT_SERVICE_CONNECT_TIMEOUT);//连接超时

        try {
            // 启动bPaas服务
            Intent startIntent = new Intent("com.alipay.iot.bpaas.api.BPaaSService2");
            startIntent.setPackage(BPAAS_PACKAGE);

            ComponentName startService = mContext.startService(startIntent);
            Log.i(TAG, "startService componentName=" + startService);
            // startService returns null when no matching service exists, so binding would not
            // succeed either.
            if (startService == null) {
                mHandler.removeMessages(MSG_CONNECT_TIMEOUT);
                isConnecting = false;

                notifyConnectionFailed("E69015");
                return;
            }
        } catch (Throwable e1) {//启动服务出错
            Log.e(TAG, "startService error", e1);
            mHandler.removeMessages(MSG_CONNECT_TIMEOUT);
            isConnecting = false;

            notifyConnectionFailed("E69017");
            return;
        }

        try {
            // 绑定bPaas服务
            Intent intent = new Intent("com.alipay.iot.bpaas.api.BPaaSService2");
            intent.setPackage(BPAAS_PACKAGE);
            boolean bindResult = mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);//绑定服务成功后，{@link mConnection#onServiceConnected(ComponentName, IBinder)}
            if (bindResult) {
                // onServiceConnected reports success later, and the timeout stays armed until
                // then.
                return;//绑定成功，等待回调
            }

            Log.w(TAG, "connect result fail");
        } catch (Exception e) {
            Log.e(TAG, "connect error", e);
        }

        mHandler.removeMessages(MSG_CONNECT_TIMEOUT);
        isConnecting = false;

        notifyConnectionFailed("E69014");
    }

    /**
     * Registers at most one receiver, for package-added and package-replaced broadcasts. If
     * registration throws, the field is reset to null, so a later connect() tries again.
     */
    private synchronized void registerPackageEvent() {
        if (mPackageEventReceiver != null)
            return;

        mPackageEventReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (context == null || intent == null) {
                    return;
                }

                String packageName = intent.getDataString();
                if (packageName != null) {
                    // Package broadcasts carry their data as "package:<name>", so removing the
                    // scheme leaves the bare name for the comparison below.
                    packageName = packageName.replace("package:", "");//包名
                }

                if (BPAAS_PACKAGE != null && BPAAS_PACKAGE.equals(packageName)) {
                    Log.i(TAG, "bpaas package event " + intent.getAction());
                    // An install or update of the target package triggers a reconnect. connect()
                    // itself returns early when the channel is stopped, connecting or connected.
                    connect();
                }
            }
        };

        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            intentFilter.addDataScheme("package");

            mContext.registerReceiver(this.mPackageEventReceiver, intentFilter);

            Log.i(TAG, "registerPackageEvent");
        } catch (Throwable e) {
            mPackageEventReceiver = null;
            Log.e(TAG, "registerPackageEvent error", e);
        }
    }

    /**
     * The field is cleared even if unregistering throws, so a later registerPackageEvent()
     * registers a fresh receiver.
     */
    private synchronized void unregisterPackageEvent() {
        if (mPackageEventReceiver == null)
            return;

        try {
            mContext.unregisterReceiver(this.mPackageEventReceiver);

            Log.i(TAG, "unregisterPackageEvent");
        } catch (Throwable e) {
            Log.e(TAG, "unregisterPackageEvent error", e);
        }

        mPackageEventReceiver = null;
    }

    @Override
    public void stop() {
        isStop = true;

        Log.i(TAG, "stop connect:" + this);

        ThreadCreatorFactory.getThreadCreator().quitIpcThreadHandler();
        mIpcHandler = null;

        isConnecting = false;
        disconnect();

        mExecuting = false;

        unregisterPackageEvent();
    }

    private void linkToDeath() {
        if (mIpcBinder != null) {
            try {
                mIpcBinder.linkToDeath(mDeathRecipient, 0);
            } catch (Exception e) {
                Log.e(TAG, "linkToDeath error", e);
            }
        }
    }

    private void unlinkToDeath() {
        if (mIpcBinder != null) {
            try {
                mIpcBinder.unlinkToDeath(mDeathRecipient, 0);
            } catch (Exception e) {
                Log.e(TAG, "unlinkToDeath error", e);
            }
        }
    }

    /**
     * Runs on the main thread 10000 ms after connect() unless a service callback or a connect
     * failure removed the message. It clears the connecting flag and fails every held request.
     */
    private void doConnectTimeout() {
        Log.i(TAG, "connect timeout");

        isConnecting = false;

        notifyConnectionFailed("E69014");
    }

    /**
     * Sends at most one request per execute message. It reconnects if not connected, then stops if
     * the queue is empty or a send is in progress. The request joins the running list before the
     * send, so the response callback, removeRequest() and clearTasks() can find it. The blocking
     * send runs on the IPC thread, and next() then schedules the following request.
     */
    private void doExecute() {
        if (!isConnected()) {//未连接
            Log.i(TAG, "doExecute ignore, not connect");

            connect();//重连
            return;
        }

        if (mWriteQueue.isEmpty()) {//无任务
            Log.i(TAG, "doExecute ignore, no tasks");
            return;
        }

        if (mExecuting) {//正在发送
            Log.i(TAG, "doExecute ignore, executing");
            return;
        }

        final IpcFuture<?> request = mWriteQueue.poll();//获取请求数据
        if (request == null) {
            Log.i(TAG, "doExecute fail, request is null");

            // The queue became empty between the check and the poll. Rescheduling keeps a request
            // added in between from being left waiting.
            next();
            return;
        }

        if (mIpcHandler != null) {
            mExecuting = true;
            Log.i(TAG, "start doExecute");
            synchronized (mRunningTasks) {
                mRunningTasks.add(request);
            }

            mIpcHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        request.send(mBPaaSService, mSendCallback);//发送

                        mExecuting = false;

                        Log.i(TAG, "doExecute success");

                        next();
                    } catch (Throwable e) {
                        Log.e(TAG, "ipc startService error", e);
                        synchronized (mRunningTasks) {
                            mRunningTasks.remove(request);
                        }
                        mExecuting = false;

                        // A transaction that is too large fails only this request, and draining
                        // goes on. Any other send error fails this request, drops the connection
                        // and fails every other held request with the connection-failure code.
                        if (e instanceof TransactionTooLargeException) {//请求过大
                            request.fail(1001, "E69011");

                            next();
                        } else {
                            request.fail(1001, "E69012");

                            disconnect();
                            notifyConnectionFailed("E69014");
                        }
                    }
                }
            });
        } else {
            Log.i(TAG, "doExecute fail, ipc handler is null");
        }
    }

    /**
     * Called with the future once its response arrives. Removing it here keeps clearTasks() from
     * later failing a request that was already answered.
     */
    private final IpcFuture.SendCallback mSendCallback = new IpcFuture.SendCallback() {
        @Override
        public void onResponse(IpcFuture<?> future) {
            synchronized (mRunningTasks) {
                mRunningTasks.remove(future);
            }
        }
    };

    /**
     * Keeps at most one execute message pending. Because doExecute() calls next() after each send,
     * one message is enough to drain the queue one request at a time.
     */
    private void next() {//触发执行
        if (!mHandler.hasMessages(MSG_EXECUTE)) {//没有待处理的执行消息
            mHandler.sendEmptyMessage(MSG_EXECUTE);
        } else {
            Log.i(TAG, "has msg, ignore");
        }
    }

    /**
     * Unbinds only when a service was stored, then fails running, waiting and init-waiting
     * requests with the disconnect code. It is called from both service callbacks, from stop() and
     * after a failed send.
     */
    private void disconnect() {
        Log.i(TAG, "disconnect");
        isConnecting = false;

        unlinkToDeath();//取消死亡监听
        mIpcBinder = null;

        if (mBPaaSService != null) {
            try {
                mContext.unbindService(mConnection);//解绑定服务
            } catch (Exception e) {
                Log.e(TAG, "disconnect error", e);
            }
        }
        mBPaaSService = null;

        clearTasks("E69013");//清除任务
    }

    @Override
    public boolean isConnected() {
        return mBPaaSService != null && mIpcHandler != null;
    }

    @Override
    public boolean isConnecting() {
        return isConnecting;
    }

    /**
     * Fails held requests with code 1001 and the given sub code, in order: running requests,
     * waiting requests per appId, then init-waiting requests. Waiting lists are emptied but stay
     * in the map, and the write queue is not touched.
     */
    private void clearTasks(String subCode) {
        Log.i(TAG, "clearTasks subCode=" + subCode);

        synchronized (mRunningTasks) {
            Log.i(TAG, "clearTasks mRunningTasks:" + mRunningTasks.size());
            if (!mRunningTasks.isEmpty()) {

                Iterator<IpcFuture<?>> iterator = mRunningTasks.iterator();
                while (iterator.hasNext()) {
                    IpcFuture<?> future = iterator.next();
                    if (future != null) {
                        future.fail(1001, subCode);
                    }

                    iterator.remove();
                }
            }
        }

        synchronized (mWaitingRequest) {
            Log.i(TAG, "clearTasks mWaitingRequest:" + mWaitingRequest.size());
            if (!mWaitingRequest.isEmpty()) {
                // failWaitRequests() takes the map lock again, which is allowed because Java
                // monitors are reentrant.
                for (String appId : mWaitingRequest.keySet()) {
                    failWaitRequests(appId, subCode);
                }
            }
        }

        synchronized (mInitWaitingRequest) {
            Log.i(TAG, "clearTasks mInitWaitingRequest:" + mInitWaitingRequest.size());
            if (!mInitWaitingRequest.isEmpty()) {

                Iterator<IpcFuture<?>> iterator = mInitWaitingRequest.values().iterator();
                while (iterator.hasNext()) {
                    IpcFuture<?> future = iterator.next();
                    if (future != null) {
                        future.fail(1001, subCode);
                    }

                    iterator.remove();
                }
            }
        }
    }

    /**
     * Listener calls are posted to the main looper, so they run after the current handler message
     * finishes.
     */
    private void notifyConnected() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (IpcListener listener : mListeners) {
                    if (listener != null) {
                        listener.onConnected(BPaaSIpcChannel.this);
                    }
                }
            }
        });
    }

    private void notifyDisconnect() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (IpcListener listener : mListeners) {
                    if (listener != null) {
                        listener.onDisconnected(BPaaSIpcChannel.this);
                    }
                }
            }
        });
    }

    /**
     * Held requests fail at once, before listeners learn of the failure on the main thread.
     */
    private void notifyConnectionFailed(String subCode) {
        clearTasks(subCode);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (IpcListener listener : mListeners) {
                    if (listener != null) {
                        listener.onConnectionFailed(BPaaSIpcChannel.this);
                    }
                }
            }
        });
    }
}
