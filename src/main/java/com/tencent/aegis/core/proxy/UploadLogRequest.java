/*
 * Immutable log entry carried through the upload chain, pairing a tag and message with an integer
 * level. The level picks one AegisUploadStrategy from the LogConfig: 2 maps to info, 4 to error, 8
 * to fatal and any other value to debug. getUploadStrategy and isWhiteOnly just read from that
 * strategy.
 */
package com.tencent.aegis.core.proxy;

import com.tencent.aegis.core.AegisUploadStrategy;
import com.tencent.aegis.core.LogConfig;

public final class UploadLogRequest {
    private final String tag;
    private final String msg;
    private final int logLevel;

    public UploadLogRequest(String tag, String msg, int logLevel) {
        this.tag = tag;
        this.msg = msg;
        this.logLevel = logLevel;
    }

    public int getLogLevel() {
        return logLevel;
    }


    public AegisUploadStrategy getLogStrategy(LogConfig logConfig) {
        switch (logLevel) {
            case 2:
                return logConfig.getInfo();
            case 4:
                return logConfig.getError();
            case 8:
                return logConfig.getFatal();
            default:
                return logConfig.getDebug();
        }

    }

    public String getMsg() {
        return msg;
    }

    public String getTag() {
        return tag;
    }


    /**
     * CacheInterceptor acts on the values 1 and 2; for example, a level-4 request whose error
     * strategy returns 2 is held in its cache.
     */
    public int getUploadStrategy(LogConfig logConfig) {
        return getLogStrategy(logConfig).getUploadStrategy();
    }

    public boolean isWhiteOnly(LogConfig logConfig) {
        return getLogStrategy(logConfig).isWhiteOnly();
    }

    @Override
    public String toString() {
        return "UploadLogRequest(tag=" + tag + ", msg=" + msg + ", logLevel=" + logLevel + ")";
    }

}
