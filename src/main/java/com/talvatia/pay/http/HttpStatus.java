/*
 * Result of one HTTP call, passed to callbacks. code holds the server's code or one of the
 * negative local error codes, with msg, success, the parsed obj and the raw rspJSONObject beside
 * it. A new instance starts with code "-1", so it counts as a network error until a code is set.
 */
package com.talvatia.pay.http;

import android.text.TextUtils;

import com.talvatia.pay.translate.I18nUtils;

import org.json.JSONObject;

//http请求返回的实体类
public class HttpStatus<T> {
    public static final String CAHCE_SUCCESS = "888888";
    public static final String ERR_NETOWRK = "-1";  //该数值不要更改，
    public static final String ERR_SHOP_VERIFY = "-2";//该数值不要更改
    public static final String OTHER_ERROR = "-3";  //错误编码，但是没有接口返回使用
    public static final String ERR_CONNECT_RESET = "-4";//请求连接重置了
    public static final String ERR_SET_OFFLINE_IP = "-5";//线路不通，重设ip在请求

    //如果需要自定义返回值(或者获取服务器返回的整个json字段) 可以使用这个变量来获取,不经过实体类的解析
    public JSONObject rspJSONObject;

    public boolean offlineRequest = false;
    public T obj;
    public long startTime = 0;
    public long endTime = 0;
    public String code = ERR_NETOWRK;//服务器返回的应答码;一个数字，表示是网络错误
    public int httpCode = -1;//服务器返回的应答码;HTTP_ERROR;
    public String msg;//服务器返回的话
    public boolean success = false;//是否成功

    public boolean isTimeOut() {
        return timeOut;
    }

    public void setTimeOut(boolean timeOut) {
        this.timeOut = timeOut;
    }

    private boolean timeOut;//是否超时
    public String tag;

    public boolean isNetworkError() {
        // True when code is empty, one character long, or two characters starting with "-": "-1"
        // to "-5" and "0" qualify, while "-10" and "888888" do not.
        return TextUtils.isEmpty(code) || code.length() == 1 || (code.length() == 2 && code.charAt(0) == '-');
    }

    public HttpStatus() {
        // Only the no-argument constructor sets a localized default failure message; the others
        // leave msg as given, or null.
        msg = I18nUtils.getString(R.string.qing_qiu_shi_bai);
    }

    public HttpStatus(String code) {
        this.code = code;
    }

    public HttpStatus(String code, String message) {
        this.msg = message;
        this.code = code;
    }

    public HttpStatus(String code, boolean success, String message) {
        this.msg = message;
        this.success = success;
        this.code = code;
    }

    public static HttpStatus newErrorState(String message) {
        // Uses OTHER_ERROR, so the result has code "-3" and success false.
        return new HttpStatus(OTHER_ERROR, message);
    }
}
