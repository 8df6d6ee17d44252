/*
 * Echoes each request to the given logcat and passes the list on untouched. Level 2 goes to i and
 * level 4 to e; every other level, 8 included, goes to d.
 */
package com.tencent.aegis.core.proxy;

import com.tencent.aegis.core.ILogcat;
import com.tencent.aegis.core.IUploadInterceptor;

import java.util.List;

public final class LogcatInterceptor implements IUploadInterceptor {

    private final ILogcat logcat;

    public LogcatInterceptor(ILogcat logcat) {
        this.logcat = logcat;
    }

    @Override
    public List process(List requests) {
        for (UploadLogRequest request : (List<UploadLogRequest>) requests) {
            switch (request.getLogLevel()) {
                case 2:
                    logcat.i(request.getTag(), request.getMsg());
                    break;
                case 4:
                    logcat.e(request.getTag(), request.getMsg());
                    break;
                default:
                    logcat.d(request.getTag(), request.getMsg());
                    break;
            }
        }
        return requests;
    }
}
