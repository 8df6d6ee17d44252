/*
 * Runs each log request through four steps in a fixed order, with each step's returned list
 * becoming the next step's input: whitelist gating, local logcat echo, caching, then HTTP upload.
 * Order matters: a request held by the whitelist step is not echoed until it is released, while
 * one held by the cache step is echoed but not yet sent. The list the last step returns is
 * discarded.
 */
package com.tencent.aegis.core.proxy;

import com.tencent.aegis.core.AegisConfig;
import com.tencent.aegis.core.ILogcat;
import com.tencent.aegis.core.IUploadInterceptor;

import java.util.ArrayList;
import java.util.List;

public final class UploadLogChain {

    private final List<IUploadInterceptor> innerInterceptorList = new ArrayList<>(4);

    public UploadLogChain(AegisConfig aegisConfig, ILogcat logcat) {
        innerInterceptorList.add(new WhiteListInterceptor(aegisConfig));
        innerInterceptorList.add(new LogcatInterceptor(logcat));
        innerInterceptorList.add(new CacheInterceptor(aegisConfig));
        innerInterceptorList.add(new HttpUploadInterceptor(aegisConfig));
    }

    public void uploadLog(UploadLogRequest request) {
        List<UploadLogRequest> requestList = new ArrayList<>();
        requestList.add(request);
        uploadLog(requestList);
    }

    private void uploadLog(List<UploadLogRequest> requests) {
        for (IUploadInterceptor interceptor : innerInterceptorList) {
            requests = interceptor.process(requests);
        }
    }

}
