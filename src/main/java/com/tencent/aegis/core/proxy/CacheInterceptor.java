/*
 * Batches upload requests in memory and releases them in bulk. Requests whose level's upload
 * strategy is 1 go straight on, while strategy-2 requests are held in cachedRequestList. The first
 * held request starts a five-second timer that calls Aegis.INSTANCE.reEntry with level 101. A
 * batch carrying a level-101 request, or one that would bring the held count to ten or more,
 * cancels the timer and returns the incoming requests together with everything held, emptying the
 * cache.
 */
package com.tencent.aegis.core.proxy;

import com.tencent.aegis.core.Aegis;
import com.tencent.aegis.core.AegisConfig;
import com.tencent.aegis.core.IUploadInterceptor;
import com.tencent.aegis.core.LogConfig;
import com.tencent.aegis.core.Logcat;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CacheInterceptor implements IUploadInterceptor {

    private final String TAG = "CacheInterceptor";
    /**
     * Flush threshold: with 6 requests held and 4 incoming, 6 + 4 = 10 is not below 10, so
     * everything is released.
     */
    private static final int MAX_CACHE_SIZE = 10;
    private static final long TIMER_DURATION = 5000;

    private final AegisConfig aegisConfig;
    private final CopyOnWriteArrayList<UploadLogRequest> cachedRequestList;

    public CacheInterceptor(AegisConfig aegisConfig) {
        this.aegisConfig = aegisConfig;
        cachedRequestList = new CopyOnWriteArrayList<>();
    }

    private boolean isTimerRunning;

    private void cancelTimerIfNeed() {
        if (!isTimerRunning) {
            return;
        }
        try {
            if (timer != null) {
                timer.cancel();
            }
        } catch (IllegalStateException e) {
            Logcat.getDebugLogcat().e(TAG, e.toString());
        }
        isTimerRunning = false;
    }

    /**
     * A level-101 request only triggers a flush and is never returned; all other incoming requests
     * are gathered in selfRequestList. On the flush path these incoming requests come first, then
     * the held ones, regardless of their upload strategy.
     */
    @Override
    public List process(List requests) {
        List<UploadLogRequest> selfRequestList = new ArrayList<>();
        boolean containSelfRequest = false;
        if (!requests.isEmpty()) {
            for (UploadLogRequest request : (List<UploadLogRequest>) requests) {
                if (request.getLogLevel() == SELF_LOG_LEVEL) {
                    containSelfRequest = true;
                } else {
                    selfRequestList.add(request);
                }
            }
        }
        if (!containSelfRequest && cachedRequestList.size() + selfRequestList.size() < MAX_CACHE_SIZE) {
            return processCacheRequest(selfRequestList);
        } else {
            // The timer is stopped because the cache is emptied below; the next held request
            // starts a new one.
            cancelTimerIfNeed();
            Logcat.getDebugLogcat().d(TAG, "request list size > 10,so go next.");
            List<UploadLogRequest> processedRequestList = new ArrayList<>();
            processedRequestList.addAll(selfRequestList);
            processedRequestList.addAll(cachedRequestList);
            cachedRequestList.clear();
            return processedRequestList;
        }
    }

    // strategy 1 passes straight through, strategy 2 is held back until the timer fires
    private List<UploadLogRequest> processCacheRequest(List<UploadLogRequest> requests) {
        List<UploadLogRequest> processedRequests = new ArrayList<>();
        List<UploadLogRequest> temp = new ArrayList<>();
        // Requests whose strategy is neither 1 nor 2 are neither returned nor cached, so they go
        // no further.
        for (UploadLogRequest request : requests) {
            LogConfig logConfig = aegisConfig.getLogConfig();
            if (request.getUploadStrategy(logConfig) == 1) {
                processedRequests.add(request);
            } else if (request.getUploadStrategy(logConfig) == 2) {
                temp.add(request);
            }
        }
        cachedRequestList.addAll(temp);
        startTimerIfNeed();
        return processedRequests;
    }

    private static final int SELF_LOG_LEVEL = 101;
    private Timer timer;

    /**
     * While a timer is pending, newly held requests just join the cache and wait for it. A
     * cancelled java.util.Timer cannot be reused, so a new one is created each time, and its task
     * runs on that timer's own background thread.
     */
    private void startTimerIfNeed() {
        if (isTimerRunning) {
            Logcat.getDebugLogcat().d(TAG, "request timer is running");
            return;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Aegis.INSTANCE.reEntry(
                        "cache timer done,cur cache size:" + cachedRequestList.size(), SELF_LOG_LEVEL);
                isTimerRunning = false;
            }
        }, TIMER_DURATION);
        isTimerRunning = true;
        Logcat.getDebugLogcat().d(TAG, "request timer start to run");
    }

}
