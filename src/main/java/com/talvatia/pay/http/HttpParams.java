/*
 * Collects request parameters in insertion order, skipping null values passed to put, and turns
 * them into an OkHttp form body or a cached JSON string. Signing works in two steps: callers fill
 * signHashMap (and optionally tempSignHashMap) with the fields to sign, then call one calc*Sign
 * method. That method builds a signature from those fields and the merchant key and stores it
 * under "sign". calcMd5Sign, calcMd5SignForSynoOrder and calcMacSign then copy the signed fields
 * into the request map. calcSpMd5Sign and calcSign instead sign entries already in the request
 * map. Signing should happen before getJSON, because getJSON caches its first result.
 */
package com.talvatia.pay.http;

import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.http.utils.MacEcbUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class HttpParams extends LinkedHashMap<String, Object> {
    /**
     * Marker key: while it is in the map, calcMacSign skips its parameter time-zone step.
     * fixParamsTimeZone sets it to true, and as an ordinary entry it is also sent with the
     * request.
     */
    public static final String KEY_TIME_ZONE_PARAMS_FIXED="timeZoneParamsFixed";//参数的时区是否已经修复了
    /**
     * Marker key set by fixResponseTimeZone; nothing in this class reads it, so here it only
     * travels with the parameters.
     */
    public static final String KEY_TIME_ZONE_RESPONSE_FIXED="timeZoneResponseFixed";//返回参数的时区是否已经修复了
    private static final String TAG = "HttpParams";
    /**
     * Defaults to the creation time in milliseconds; in this class it is used only as a prefix for
     * the getJSON error log.
     */
    public String tag = "" + System.currentTimeMillis();
    public boolean showDialog = true;
    public boolean enableSign = true;
    public boolean offlineRequest = false;
    public boolean parseData = true;
    public List<HttpFile> httpFiles;
    /**
     * Fields to be signed, kept apart from the request map until a calc*Sign method copies them
     * in.
     */
    public HashMap<String, String> signHashMap = new HashMap<>();
    /**
     * Extra signed fields; only calcMd5Sign merges them into signHashMap, and they stay there
     * afterwards.
     */
    public HashMap<String, String> tempSignHashMap = new HashMap<>();
    public StringBuffer logMsg = new StringBuffer();
    private String aliyunVerityCode = "";
    public int readTimeoutSecond = 0;
    //需要进行时区转换的字段
    private String[] timeZoneParamsFields=null;
    private String[] timeZoneParamsWhiteFields=null;
    private String[] timeZoneResponseFields=null;
    private String[] timeZoneResponseWhiteFields=null;
    /**
     * Cached output of getJSON; null means the JSON is rebuilt on the next call.
     */
    private String json;

    public HttpParams() {
        // Every instance starts with the current language. An otherwise empty HttpParams therefore
        // still has one entry, which calcSign and getRequestBody include.
        put("language", I18nUtils.getLanguageStr());
    }

    @Override
    public void clear() {
        // Also empties both sign maps, so a reused instance does not sign old fields; the json
        // cache and verification code are not reset here.
        super.clear();
        signHashMap.clear();
        tempSignHashMap.clear();
    }

    public void setAliyunVerityCode(String aliyunVerityCode) {
        this.aliyunVerityCode = aliyunVerityCode;
        // Drops the cache so the next getJSON adds or leaves out the sceneId and nvcVal fields for
        // the new code.
        json = null;
    }

    @Override
    public Object put(String key, Object value) {
        // A null value is skipped and null is returned, so put itself never stores a null.
        if (value == null) {
            return null;
        }
        return super.put(key, value);
    }

    public Object put(String key, String value) {
        if (value == null) {
            return null;
        }
        return super.put(key, value);
    }


    public void put(String key, int value) {
        // Ints are stored as decimal text, e.g. put("page", 5) stores "5".
        super.put(key, value + "");
    }

    @Override
    public void putAll(Map<? extends String, ? extends Object> m) {
        // A null or empty map is a no-op; a non-empty map is copied in as is.
        if (m == null || m.isEmpty()) return;
        super.putAll(m);
    }

    /**
     * 添加sign参数，如果value是null，则不添加
     *
     * @param key
     * @param value
     */
    public void putSignParam(String key, String value) {
        if (value == null) {
            return;
        }
        signHashMap.put(key, value);
    }

    public HashMap<String, String> getSignHashMap(){
        return this.signHashMap;
    }


    /**
     * 添加sign参数
     *
     * @param sign
     */
    public void putSignParams(Map<? extends String, ? extends String> sign) {
        if (sign == null) return;
        // A null map is ignored; entries with the same key replace earlier sign values.
        signHashMap.putAll(sign);
    }

    /**
     * 添加临时sign参数，如果value是null，则不添加
     *
     * @param key
     * @param value
     */
    public void putTempSignParam(String key, String value) {
        if (value == null) {
            return;
        }
        tempSignHashMap.put(key, value);
    }

    public String getJSON() {
        // The JSON is built once and cached. Puts made after the first call do not show up until
        // setAliyunVerityCode or setJson replaces the cache.
        if (json == null) {
            try {
                JSONObject object = new JSONObject(this);
                // The two verification fields go only into the JSON text, not into the map.
                if (!TextUtils.isEmpty(aliyunVerityCode)) {
                    object.put("sceneId", "n90ywgeq");
                    object.put("nvcVal", aliyunVerityCode);
                }
                json = object.toString();
            } catch (Exception e) {
                XLog.e(tag + " HttpParams getJSON error", e);
                // On failure the empty string is cached, so later calls return it without trying
                // again.
                json = "";
            }
        }
        return json;
    }

    /*只有自己知道json，才能用*/
    public void setJson(String json) {
        this.json = json;
    }

    public String get(String key) {
        Object val = super.get(key);
        // String-key overload of Map.get: a missing key comes back as "" and other values as
        // toString(), so callers using a String key never get null.
        return val != null ? val.toString() : "";
    }

    /**
     * 默认加密方式Md5,key拼接到最后面
     *
     * @param mchntKey
     */
    public void calcMd5Sign(String mchntKey) {
        // Without a key or any signed field nothing happens, and no sign is added.
        if (mchntKey == null){
            return;
        }
        if (signHashMap.size() < 1) {
            return;
        }
        if (tempSignHashMap != null && !tempSignHashMap.isEmpty()) {
            // Temp fields join signHashMap permanently, so they are also copied into the request
            // and signed again on any later call.
            signHashMap.putAll(tempSignHashMap);
        }
        int size = signHashMap.size();
        String sortKeys[] = new String[size]; // 用于存放SignTxt所有的key
        signHashMap.keySet().toArray(sortKeys);
        // Keys sort in natural String order, which is case-sensitive: uppercase letters come
        // before lowercase.
        Arrays.sort(sortKeys);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < size; i++) {
            String key = sortKeys[i];
            sb.append(key).append("=").append(signHashMap.get(key));
            if (i != size - 1) {
                sb.append("&");
            }
        }
        // The key is appended with no separator: {b=2, a=1} with key K gives "a=1&b=2K", whose MD5
        // hex becomes the sign.
        sb.append(mchntKey);
        String signTxt = sb.toString();
        String sign = Convert.MD5EncodeToHex(signTxt);
        Log.d(TAG, "sign:" + sign);
        put("sign", sign);
        // Signed fields are copied in after sign is set, replacing request entries that have the
        // same key.
        putAll(signHashMap);
    }

    public void calcSpMd5Sign(String mchntKey) {
        // Needs a "key" parameter and a non-empty merchant key; otherwise no sign is set.
        if (!containsKey("key")) {
            return;
        }
        if (TextUtils.isEmpty(mchntKey)) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        // The sign text is merchant key, key value and merchant key joined by "|", e.g. "m" and
        // "abc" give "m|abc|m".
        sb.append(mchntKey).append("|").append(get("key")).append("|").append(mchntKey);

        String signTxt = sb.toString();
        String sign = Convert.MD5EncodeToHex(signTxt);
        Log.d(TAG, "sign:" + sign);
        put("sign", sign);
    }

    /**
     * 默认加密方式Md5,key拼接到最后面
     *
     * @param mchntKey
     */
    public void calcMd5SignForSynoOrder(String mchntKey) {
        if (mchntKey == null) return;
        if (signHashMap.size() < 1) {
            return;
        }

        StringBuffer sb = new StringBuffer();
        // Nine fixed fields in fixed order, not sorted. Temp fields are not merged, and a missing
        // field appends the text "null", because StringBuffer writes null that way.
        sb.append("mchntCd=").append(signHashMap.get("mchntCd")).append("&");
        sb.append("appId=").append(signHashMap.get("appId")).append("&");
        sb.append("openId=").append(signHashMap.get("openId")).append("&");
        sb.append("termId=").append(signHashMap.get("termId")).append("&");
        sb.append("orderNo=").append(signHashMap.get("orderNo")).append("&");
        sb.append("mchntOrderNo=").append(signHashMap.get("mchntOrderNo")).append("&");
        sb.append("orderType=").append(signHashMap.get("orderType")).append("&");
        sb.append("tradeAmt=").append(signHashMap.get("tradeAmt")).append("&");
        sb.append("payState=").append(signHashMap.get("payState"));
        sb.append(mchntKey);
        String signTxt = sb.toString();
        byte[] res1 = Convert.MD5Encode(signTxt);
        int tmp;
        StringBuffer sb1 = new StringBuffer("");
        for (int n = 0; n < res1.length; n++) {
            tmp = (int) res1[n];
            // Bytes are shifted from -128..127 to 0..255 and padded to two hex digits: -1 becomes
            // "ff", 10 becomes "0a".
            if (tmp < 0) tmp = tmp + 256;
            if (tmp < 16) {
                sb1.append("0");
            }
            sb1.append(Integer.toHexString(tmp));
        }
        String sign = sb1.toString();
        Log.d(TAG, "sign:" + sign);
        put("sign", sign);
        putAll(signHashMap);
    }


    /**
     * 使用MAC方式签名，参数按key排序拼接
     *
     * @param mchntKey
     */
    public void calcMacSign(String mchntKey) {
        // With no signed fields nothing is added. With an empty key the request still gets an
        // empty sign plus the signed fields.
        if (signHashMap.size() < 1) {
            return;
        }
        if (mchntKey == null || mchntKey.length() == 0) {
            put("sign", "");
            putAll(signHashMap);
            return;
        }
        int size = signHashMap.size();
        String sortKeys[] = new String[size]; // 用于存放SignTxt所有的key
        signHashMap.keySet().toArray(sortKeys);
        Arrays.sort(sortKeys);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < size; i++) {
            String key = sortKeys[i];
            sb.append(key).append("=").append(signHashMap.get(key));
            if (i != size - 1) {
                sb.append("&");
            }
        }
        // The sign text is fixed here, before the time-zone step below, so that step does not
        // change what is signed.
        String signTxt = sb.toString();
        //增加时区转换
        if (!containsKey(KEY_TIME_ZONE_PARAMS_FIXED)) {
            // Runs on this request map unless the fixed marker is present. The signed fields are
            // copied in only afterwards.
            TimeZoneUtils.workTimeZoneByMap(this, timeZoneParamsFields, timeZoneParamsWhiteFields, true);
        }
        // The hex MAC that MacEcbUtils.getMac returns for the UTF-8 sign text becomes the sign.
        String hexSign = MacEcbUtils.getMac(mchntKey, signTxt, "utf-8");
        put("sign", hexSign);
        putAll(signHashMap);
    }

    /**
     * 签名规则：所有参数按插入顺序组成一串key1=value1&key2=value2的字符串，
     * 最后将加密密钥拼接在字符串后面，再做MD5
     *
     * @param mchntKey
     */
    public void calcSign(String mchntKey) {
        int size = size();
        String sortKeys[] = new String[size]; // 用于存放SignTxt所有的key
        // Unlike the other variants, this signs the request map itself in insertion order. The
        // text starts with language and includes any sign already present.
        keySet().toArray(sortKeys);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < size; i++) {
            String key = sortKeys[i];
            sb.append(key).append("=").append(get(key));
            if (i != size - 1) {
                sb.append("&");
            }
        }
        // A null key is appended as the text "null".
        sb.append(mchntKey);
        String signTxt = sb.toString();
        String sign = Convert.MD5EncodeToHex(signTxt);
        Log.d(TAG, "sign:" + sign);
        put("sign", sign);
    }

    public RequestBody getRequestBody() {
        FormBody.Builder builder = new FormBody.Builder();
        Set<String> keys = keySet();
        for (String key : keys) {
            Object object = get(key);
            // Fields go out in insertion order; get(key) here is the String overload, so every
            // value is already text.
            builder.add(key, object.toString());
        }
        // As in getJSON, the verification fields are added to the form only.
        if (!TextUtils.isEmpty(aliyunVerityCode)) {
            builder.add("sceneId", "n90ywgeq");
            builder.add("nvcVal", aliyunVerityCode);
        }
        return builder.build();
    }

    public void fixParamsTimeZone(){
        // Stored as Boolean true, so the marker is sent as an ordinary form or JSON parameter.
        put(KEY_TIME_ZONE_PARAMS_FIXED,true);
    }

    public void fixResponseTimeZone(){
        put(KEY_TIME_ZONE_RESPONSE_FIXED,true);
    }

    //设置参数需要进行时区转换的字段
    public void setTimeZoneParamsFields(String[] timeZoneParamsFields) {
        this.timeZoneParamsFields = timeZoneParamsFields;
    }

    //设置返回需要进行时区转换的字段
    public void setTimeZoneResponseFields(String[] timeZoneResponseFields) {
        this.timeZoneResponseFields = timeZoneResponseFields;
    }

    /**
     * Of these lists, only the params lists are used in this class, by calcMacSign. The response
     * lists are just held for callers through the getters.
     */
    public void setTimeZoneParamsWhiteFields(String[] timeZoneParamsWhiteFields) {
        this.timeZoneParamsWhiteFields = timeZoneParamsWhiteFields;
    }

    public void setTimeZoneResponseWhiteFields(String[] timeZoneResponseWhiteFields) {
        this.timeZoneResponseWhiteFields = timeZoneResponseWhiteFields;
    }

    public String[] getTimeZoneResponseFields() {
        return timeZoneResponseFields;
    }

    public String[] getTimeZoneResponseWhiteFields() {
        return timeZoneResponseWhiteFields;
    }

    public String[] getTimeZoneParamsFields() {
        return timeZoneParamsFields;
    }

    public String[] getTimeZoneParamsWhiteFields() {
        return timeZoneParamsWhiteFields;
    }
}
