// Stand-in for the WeChat face-pay SDK (not served): the SDK's log sink.
package com.tencent.wxpayface.log;

public interface WxLog {
    void d(String tag, String message);

    void i(String tag, String message);

    void e(String tag, String message);

    void e(String tag, String message, Throwable e);
}
