/*
 * Forwards the LogWriter calls to XLog and drops each call unless logging has been switched on
 * through setShowLog. Calls that carry a content object add its fastjson rendering after a line
 * break. One flag gates debug output and the other gates info and error, but setShowLog sets both
 * to the same value.
 */
package com.talvatia.pay.saas.calc;

import com.alibaba.fastjson.JSON;
import com.elvishew.xlog.XLog;
import com.talvatia.saas.order.client.util.LogWriter;

public class SaasLogWriter implements LogWriter {

    private boolean showLog = false;
    /**
     * There is no setter for this flag alone, so it only changes through setShowLog and always
     * holds the same value as showLog.
     */
    private boolean debugLog = false;

    public SaasLogWriter() {
    }

    public void setShowLog(boolean showLog) {
        this.showLog = showLog;
        this.debugLog = showLog;
    }

    public boolean isShowLog() {
        return showLog;
    }

    @Override
    public void debug(String logInfo, Object content) {
        if (!debugLog) {
            return;
        }
        // The content is serialized only after the flag check passes, so disabled logging never
        // pays for the JSON conversion.
        XLog.d(logInfo+"\n"+ JSON.toJSONString(content));
    }

    @Override
    public void debug(String logInfo) {
        if (!debugLog) {
            return;
        }
        XLog.d(logInfo);
    }

    @Override
    public void info(String logInfo, Object content) {
        if (!showLog) {
            return;
        }
        XLog.i(logInfo+"\n"+JSON.toJSONString(content));
    }

    @Override
    public void info(String logInfo) {
        if (!showLog) {
            return;
        }
        XLog.i(logInfo);
    }

    @Override
    public void error(String logInfo) {
        if (!showLog) {
            return;
        }
        XLog.e(logInfo);
    }

    @Override
    public void error(String logInfo, Object content) {
        if (!showLog) {
            return;
        }
        XLog.i(logInfo+"\n"+JSON.toJSONString(content));
    }

    @Override
    public void error(Exception e) {
        if (!showLog) {
            return;
        }
        // The exception goes to XLog as its throwable argument, with a fixed message text in place
        // of a caller-supplied one.
        XLog.e("异常错误", e);
    }

}
