/*
 * Holds the shared HTTP settings for the reporting endpoints. It keeps one OkHttpClient behind the
 * INSTANCE singleton, created on first use, along with the scheme, host, path segments and query
 * keys. urlBuilder stamps each request URL with the app, user and session identifiers from the
 * config, and callers add their own path segments before building. WhitelistLoader and
 * HttpUploadInterceptor both send their calls through getClient, so they share one client and its
 * connection pool.
 */
package com.tencent.aegis.core.http;

import com.tencent.aegis.core.AegisConfig;
import com.tencent.aegis.core.AegisUserConfig;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class HttpClient {

    public static final HttpClient INSTANCE = new HttpClient();

    private HttpClient() {
    }

    private OkHttpClient client = null;

    public static final String MEDIA_TYPE_JSON = "application/json; charset=utf-8";
    public static final String MEDIA_TYPE_TEXT = "text/plain; charset=utf-8";

    public static final String HOST = "aegis.qq.com";
    public static final String HTTP = "http";
    public static final String HTTPS = "https";

    public static final String PATH_AEGIS = "aegis";
    public static final String PATH_COLLECT = "collect";
    public static final String PATH_WHITELIST = "whitelist";
    public static final String PATH_EVENTS = "events";

    public static final String PARAMETER_KEY_SESSION_ID = "sessionId";
    public static final String PARAMETER_KEY_APP_ID = "id";
    public static final String PARAMETER_KEY_UIN = "uin";
    public static final String PARAMETER_KEY_AID = "aid";
    public static final String PARAMETER_KEY_VERSION = "version";
    public static final String PARAMETER_KEY_NETTYPE = "netType";

    /**
     * Each call returns a fresh builder with no path, so callers must add segments themselves.
     * netType is sent as the numeric value of the configured network type, and OkHttp
     * percent-encodes each value as it is added.
     */
    public static HttpUrl.Builder urlBuilder(AegisConfig config) {
        AegisUserConfig userConfig = config.getUserConfig();
        return new HttpUrl.Builder()
                .scheme(HTTPS)
                .host(HOST)
                .addQueryParameter(PARAMETER_KEY_APP_ID, userConfig.getAppid())
                .addQueryParameter(PARAMETER_KEY_UIN, userConfig.getUin())
                .addQueryParameter(PARAMETER_KEY_AID, userConfig.getAid())
                .addQueryParameter(PARAMETER_KEY_SESSION_ID, config.getSessionId())
                .addQueryParameter(PARAMETER_KEY_VERSION, userConfig.getVersion())
                .addQueryParameter(PARAMETER_KEY_NETTYPE, String.valueOf(userConfig.getNetType().getValue()));
    }

    public OkHttpClient getClient() {
        // Created once and then reused, because each OkHttpClient carries its own connection pool
        // and dispatcher threads.
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

}
