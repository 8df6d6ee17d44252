/*
 * Holds back log requests until the whitelist answer is known, then lets them through.
 * Construction starts an asynchronous fetch, and while the status is NONE or REQUESTING each
 * incoming request is cached and nothing is passed on. When the loader reports IN or OUT, the
 * listener calls Aegis.INSTANCE.reEntry with level 100, so the next process call sees the settled
 * status and releases the backlog.
 */
package com.tencent.aegis.core.proxy;

import com.tencent.aegis.core.Aegis;
import com.tencent.aegis.core.AegisConfig;
import com.tencent.aegis.core.IUploadInterceptor;
import com.tencent.aegis.core.LogConfig;
import com.tencent.aegis.core.Logcat;
import com.tencent.aegis.core.http.WhitelistListener;
import com.tencent.aegis.core.http.WhitelistLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WhiteListInterceptor implements IUploadInterceptor {

    public final String TAG = "WhiteListInterceptor";
    private static final int SELF_LOG_LEVEL = 100;

    private final LogConfig logConfig;
    private final WhitelistLoader whiteListLoader;
    /**
     * Requests waiting for the whitelist answer. process writes to it, and the listener, running
     * on OkHttp's callback thread, clears it, hence the copy-on-write list.
     */
    private final CopyOnWriteArrayList cachedRequestList;

    @Override
    public List process(List requests) {
        List<UploadLogRequest> otherRequests = new ArrayList<>();
        for (UploadLogRequest request : (List<UploadLogRequest>) requests) {
            // Level-100 requests, the level this class passes to reEntry, are dropped here and
            // never passed on.
            if (request.getLogLevel() != SELF_LOG_LEVEL) {
                otherRequests.add(request);
            }
        }

        WhitelistLoader.WhiteListStatus status = whiteListLoader.getWhiteListStatus();
        if (status == WhitelistLoader.WhiteListStatus.ERROR) {
            // With an ERROR status, both the backlog and the current batch are discarded.
            cachedRequestList.clear();
        } else if (status == WhitelistLoader.WhiteListStatus.REQUESTING
                || status == WhitelistLoader.WhiteListStatus.NONE) {
            cachedRequestList.addAll(otherRequests);
            return Collections.emptyList();
        } else {
            // IN and OUT are handled alike. With nothing cached, the batch passes through
            // unfiltered; otherwise the batch and the backlog are merged and only white-only
            // requests are kept. For example, three cached plus one new, of which one is
            // white-only, returns one request.
            List<UploadLogRequest> cachedList = new ArrayList<>(cachedRequestList);
            cachedRequestList.clear();
            if (cachedList.isEmpty()) {
                return otherRequests;
            } else {
                List<UploadLogRequest> onlyWhiteList = new ArrayList<>();
                List<UploadLogRequest> processList = new ArrayList<>();
                processList.addAll(otherRequests);
                processList.addAll(cachedList);

                for (UploadLogRequest request : processList) {
                    if (request != null && request.isWhiteOnly(logConfig)) {
                        onlyWhiteList.add(request);
                    }
                }
                return onlyWhiteList;
            }
        }
        return Collections.emptyList();
    }

    public WhiteListInterceptor(AegisConfig aegisConfig) {
        cachedRequestList = new CopyOnWriteArrayList();
        this.logConfig = aegisConfig.getLogConfig();

        this.whiteListLoader = new WhitelistLoader(new WhitelistListener() {
            @Override
            public void invoke(WhitelistLoader.WhiteListStatus status) {
                Logcat.getDebugLogcat()
                        .d(TAG, "white list status :" + status.name());
                if (status == WhitelistLoader.WhiteListStatus.ERROR) {
                    cachedRequestList.clear();
                } else if (status == WhitelistLoader.WhiteListStatus.IN) {
                    Aegis.INSTANCE.reEntry("white list change to IN", SELF_LOG_LEVEL);
                } else if (status == WhitelistLoader.WhiteListStatus.OUT) {
                    Aegis.INSTANCE.reEntry("white list change to OUT", SELF_LOG_LEVEL);
                }
            }
        });

        whiteListLoader.fetchWhiteList(aegisConfig);
    }

}
