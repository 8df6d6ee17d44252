/*
 * Lookup table from integer face-payment error codes to message text, filled once by the static
 * block when the class loads; asking for an unlisted code returns null.
 */
package com.talvatia.pay.saas.constants;

import java.util.HashMap;
import java.util.Map;

public class WxFaceErrorCode {
    public static Map<Integer, String> errorCodeMap = new HashMap<>();

    static {
        errorCodeMap.put(271378533, "\u2f64\u6237\u72b6\u6001\u5f02\u5e38");
        errorCodeMap.put(271378595, "\u2f46\u5bf9\u5e94\u2f64\u6237\u4fe1\u606f");
        errorCodeMap.put(271378527, "\u88ab\u2edb\u63a7\u62e6\u622a");
        errorCodeMap.put(271378620, "刷脸服务未初始化");
        errorCodeMap.put(271378621, "刷脸服务初始化中");
        errorCodeMap.put(271378498, "\u901a\u2f64\u8f93\u2f0a\u53c2\u6570\u9519\u8bef");
    }

}
