/*
 * Wraps OkHttp in a singleton that holds two default clients, one with long timeouts and one with
 * 3-second timeouts, plus a matching pair bound to a Wi-Fi network, and picks one of them for each
 * request. init must run first on a thread with a Looper: it creates the Handler that asynchronous
 * results are posted to, and it registers Wi-Fi and Ethernet callbacks that rebuild the Wi-Fi
 * clients and rebind the process default network. requestBuilder turns an HttpParams map into a
 * GET query, form POST, JSON POST or multipart upload. The request is then sent synchronously
 * (reqSync, fyPostSync) or asynchronously (reqAsync, fyPostAsync), and the outcome is carried back
 * in an HttpStatus. The fy* methods also unwrap the server's JSON envelope, where only code
 * "000000" counts as success, and two download paths stream a response body into a file while
 * reporting percentage progress.
 */
package com.talvatia.pay.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.http.utils.UrlEncoderUtils;
import com.talvatia.pay.log.DeviceLogUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpManager {
    /**
     * Created lazily by getInstance; the constructor only builds the default clients, so network
     * handling needs a separate init call.
     */
    private static HttpManager manager;

    public static final String TAG = "HttpManager";
    public static final long LONG_TIME_OUT = 45 * 1000L;

    private static SimpleDateFormat formatYYYY_MM_DD_HHMMSS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 单位时间：秒
     */
    private long connectTimeSecond = 10;
    /**
     * Long-client timeouts are connect 10, read 60 and write 15; the long Wi-Fi client built from
     * scratch in setWifiClient reuses the same three values.
     */
    private long readTimeSecond = 60;
    private long writeTimeSecond = 15;
    /**
     * Target of sendWarn, which posts a form to it with the short client.
     */
    private static final String WARN_URL = "http://warnapi.example/mchntReform.do";

    /**
     * Renders a request body as text. The body is written into an in-memory Buffer and read back
     * in the charset from its Content-Type, or UTF-8 if none is given. It is then URL-decoded when
     * UrlEncoderUtils reports percent-encoding, so a form body a=1&b=x%20y comes back as a=1&b=x
     * y. A request without a body yields an empty string, and an IOException while writing comes
     * back as a small JSON-like error string instead of being thrown.
     */
    public static String parseParams(Request oriRequest) throws UnsupportedEncodingException {
        try {
            Request request = oriRequest.newBuilder().build();
            RequestBody requestBody = request.body();
            if (requestBody == null) return "";
            Buffer bufferedSink = new Buffer();
            requestBody.writeTo(bufferedSink);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            String content = bufferedSink.readString(charset);
            if (UrlEncoderUtils.hasUrlEncoded(content)) {
                // URLDecoder takes a charset name, which convertCharset supplies; decoding also
                // turns each '+' in the body into a space.
                content = URLDecoder.decode(content, convertCharset(charset));
            }
            return content;
        } catch (IOException e) {
            e.printStackTrace();
            return "{\"error\": \"" + e.getMessage() + "\"}";
        }
    }

    /**
     * 获取编码名称
     *
     * @param charset
     * @return
     */
    public static String convertCharset(Charset charset) {
        // Takes the text between the first '[' and the last character when toString has a
        // bracketed form, so "x[UTF-8]" gives "UTF-8". A plain "UTF-8" comes back unchanged. The
        // last character is always dropped in the bracketed case, so that form is expected to end
        // with ']'.
        String s = charset.toString();
        int i = s.indexOf("[");
        if (i == -1) {
            return s;
        }
        return s.substring(i + 1, s.length() - 1);
    }


    /**
     * 是否支持重试
     */
    public static final boolean httpRetry = false;


    /**
     * 是否Wifi
     */
    private boolean wifi;

    /**
     * 是否已初始化wifi网络客户端
     */
    private boolean supportNetChange;

    /**
     * 是否配置可以使用网络切换
     */
    private boolean useNetChange = true;


    /**
     * The default clients use the system socket factory, so their traffic follows the process
     * default network, which the Ethernet callback in init rebinds.
     */
    OkHttpClient longHttpClient;
    OkHttpClient shortHttpClient;
    /**
     * These Wi-Fi-bound clients are null until the Wi-Fi callback first fires; getOkHttpClient
     * hands them out only once supportNetChange is true.
     */
    OkHttpClient longWifiHttpClient;
    OkHttpClient shortWifiHttpClient;

    /**
     * Content type for POST_JSON bodies.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final int MSG_START_REQUEST = 1;
    /**
     * Created in init on the calling thread's Looper; reqAsync, notifyCallback and getRedirectURL
     * post to it, so init has to run before any of them.
     */
    private Handler handler;

    private ConnectivityManager connectivityManager;
    /**
     * A single optional listener that is told about Ethernet changes, Wi-Fi client rebuilds and
     * every response delivered through notifyCallback.
     */
    private OnNetworkChangeListener onNetworkChangeListener;

    private HttpManager() {
        // The long client waits 10 s to connect, 15 s to write and 60 s to read; the short client
        // below allows 3 s for each phase and serves calls such as getUrlFileSize and sendWarn.
        longHttpClient = new OkHttpClient.Builder().connectTimeout(connectTimeSecond, TimeUnit.SECONDS)
                .writeTimeout(writeTimeSecond, TimeUnit.SECONDS).readTimeout(readTimeSecond, TimeUnit.SECONDS).build();
        shortHttpClient = new OkHttpClient.Builder().connectTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS).readTimeout(3, TimeUnit.SECONDS).build();
    }


    /**
     * Applied only to requests whose params set offlineRequest; getOfflineHeaders returns this map
     * object itself, so callers fill it in place.
     */
    private Map<String, String> offlineHeaders = new HashMap<>();

    public Map<String, String> getOfflineHeaders() {
        return offlineHeaders;
    }

    /**
     * Set to true when Ethernet becomes available and to false when it is lost; it is passed to
     * the listener on each change.
     */
    private boolean hasETH;

    private Logger Log;

    {
        // The instance initializer runs before the constructor body, so the tagged logger exists
        // for every method.
        Log = XLog.tag(TAG).build();
    }

    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static HttpManager getInstance() {
        if (manager == null) {
            synchronized (HttpManager.class) {
                manager = new HttpManager();
            }
        }
        return manager;
    }

    /**
     * Registers two network requests. The first is for Wi-Fi with internet capability, whose
     * availability builds the Wi-Fi-bound clients. The second is for Ethernet, whose availability
     * makes Ethernet the process default network. Any exception during registration, such as a
     * SecurityException from requestNetwork when the permission is missing, is printed. In that
     * case supportNetChange stays false and requests keep using the default clients.
     */
    public void init(final Context context) {
        // new Handler() binds to the Looper of the thread that calls init, so that thread must
        // have a Looper, as the main thread does.
        handler = new Handler();
        // 网络是否切换
        if (useNetChange) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            try {
                NetworkRequest wifiNetwork = new NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .build();
                ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

                    @Override
                    public void onLost(Network network) {
                        // Losing Wi-Fi only logs; the Wi-Fi clients and supportNetChange stay as
                        // they were.
                        XLog.i("ConnectivityManager NetworkCallback onLost wifi");
                        super.onLost(network);
                    }

                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        XLog.i("ConnectivityManager NetworkCallback onAvailable wifi");
                        // Each time Wi-Fi becomes available, the Wi-Fi clients are rebuilt around
                        // this network's socket factory and DNS.
                        setWifiClient(network);
                    }
                };
                connectivityManager.requestNetwork(wifiNetwork, networkCallback);

                NetworkRequest webEth = new NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                        .build();

                ConnectivityManager.NetworkCallback ethCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        XLog.i("ConnectivityManager NetworkCallback onAvailable eth");
                        boolean success;
                        // bindProcessToNetwork exists from API 23; older releases use the static
                        // setProcessDefaultNetwork. Either call routes sockets the process opens
                        // without an explicit network, the default OkHttp clients included,
                        // through Ethernet.
                        if (Build.VERSION.SDK_INT >= 23) {
                            success = connectivityManager.bindProcessToNetwork(network);
                        } else {
                            success = ConnectivityManager.setProcessDefaultNetwork(network);
                        }
                        Log.i("设置默认网络为有线网络 " + success);
                        // hasETH is updated after the binding attempt, so the listener sees the
                        // new state whether or not binding succeeded.
                        hasETH = true;
                        if (onNetworkChangeListener != null) onNetworkChangeListener.onNetworkEthChange(hasETH);
                    }

                    @Override
                    public void onLost(Network network) {
                        super.onLost(network);
                        hasETH = false;
                        XLog.i("ConnectivityManager NetworkCallback onLost eth");
                        // On API 23 and later the process is rebound to whatever network is now
                        // active, and a null active network clears the binding. Older releases
                        // simply clear the binding so the system default applies.
                        if (Build.VERSION.SDK_INT >= 23) {
                            network = connectivityManager.getActiveNetwork();
                            connectivityManager.bindProcessToNetwork(network);
                        } else {
                            ConnectivityManager.setProcessDefaultNetwork(null);
                        }

                        Log.i("网线断开，设置最佳网络模式");
                        if (onNetworkChangeListener != null) onNetworkChangeListener.onNetworkEthChange(hasETH);
                    }
                };
                connectivityManager.requestNetwork(webEth, ethCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds long and short clients that open sockets through the given Wi-Fi network and resolve
     * names with NetworkDns set to that network. On the first call each builder starts fresh, with
     * the default clients' timeouts, no retry on connection failure and HTTP/1.1 only. Later calls
     * derive from the existing Wi-Fi clients through newBuilder, keeping those settings and
     * replacing only the socket factory and DNS.
     */
    private void setWifiClient(Network network) {
        SocketFactory socketFactory = network.getSocketFactory();
        OkHttpClient.Builder longBuilder;
        if (longWifiHttpClient == null) {
            longBuilder = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(httpRetry)
                    .connectTimeout(connectTimeSecond, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeSecond, TimeUnit.SECONDS)
                    .readTimeout(readTimeSecond, TimeUnit.SECONDS)
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1));
        } else {
            longBuilder = longWifiHttpClient.newBuilder();
        }
        OkHttpClient.Builder shortBuilder;
        if (shortWifiHttpClient == null) {
            shortBuilder = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(httpRetry)
                    .connectTimeout(3, TimeUnit.SECONDS)
                    .writeTimeout(3, TimeUnit.SECONDS)
                    .readTimeout(3, TimeUnit.SECONDS)
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1));
        } else {
            shortBuilder = shortWifiHttpClient.newBuilder();
        }

        // 设定DNS为自定义类
        NetworkDns networkDns = NetworkDns.getInstance();
        // Both builders receive this one NetworkDns instance, now pointed at the new network.
        networkDns.setNetwork(network);
        longBuilder.socketFactory(socketFactory).dns(networkDns);
        shortBuilder.socketFactory(socketFactory).dns(networkDns);

        longWifiHttpClient = longBuilder.build();
        shortWifiHttpClient = shortBuilder.build();

        Log.i("初始化wifiOkHttpCLient true");
        // Set only after both Wi-Fi clients have been assigned just above.
        supportNetChange = true;
        if (onNetworkChangeListener != null) onNetworkChangeListener.onNetworkHttpWifi(hasETH);
    }

    /**
     * Records the caller's preference for Wi-Fi; it takes effect only once the Wi-Fi clients
     * exist, as useWifiNetwork shows.
     */
    public void setWifi(boolean wifi) {
        this.wifi = wifi;
    }

    /**
     * 是否使用wifi网络
     *
     * @return
     */
    public boolean useWifiNetwork() {
        // All three conditions must hold: switching is configured, the Wi-Fi clients are built,
        // and the caller asked for Wi-Fi. For example, setWifi(true) before any Wi-Fi network has
        // appeared still gives false, so the default clients are used.
        return useNetChange && supportNetChange && wifi;
    }

    public boolean isHasETH() {
        return hasETH;
    }

    /**
     * Chooses among the four clients: the Wi-Fi pair when useWifiNetwork is true, otherwise the
     * defaults, and within a pair the long or short timeouts according to longTime. reqAsync,
     * getRedirectURL, getUrlFileSize and syncDownloadFile go through here, while reqSync and
     * downloadFile use the default clients directly.
     */
    private OkHttpClient getOkHttpClient(boolean longTime) {
        if (useWifiNetwork()) {
            Log.i("使用WifiHttpClient wifi：" + wifi + " longRequest :" + longTime);
            return longTime ? longWifiHttpClient : shortWifiHttpClient;
        } else {
            Log.i("使用默认HttpClient wifi:  " + wifi + " longRequest :" + longTime);
            return longTime ? longHttpClient : shortHttpClient;
        }
    }


    /**
     * Turns url, method, headers and params into a Request.Builder, recording each step in
     * params.logMsg through DeviceLogUtils. Null params become an empty HttpParams. When
     * params.httpFiles is set, the method is ignored and a multipart POST is built. Otherwise GET
     * puts every param into the query string, POST uses params.getRequestBody(), and POST_JSON
     * sends params.getJSON() as application/json.
     */
    private Request.Builder requestBuilder(String url, HttpMethod method, Map<String, String> headers, HttpParams params) {
        if (params == null) params = new HttpParams();
        DeviceLogUtils.packageLogStart(params.logMsg, "接口请求");
        DeviceLogUtils.packageLog(params.logMsg, "url=" + url);
        DeviceLogUtils.packageLog(params.logMsg, "参数 params=" + params.getJSON());
        Request.Builder builder = new Request.Builder();
        if (headers != null) builder.headers(Headers.of(headers));
        if (params.offlineRequest) {
            // Request.Builder.headers replaces the whole header set, so for an offline request
            // with non-empty offlineHeaders the caller's headers are dropped rather than merged.
            if (offlineHeaders.size() > 0) builder.headers(Headers.of(offlineHeaders));
        }
        builder.url(url);
        if (params.httpFiles == null) {
            switch (method) {
                case GET:
                    // The query starts from the url's own, so existing parameters are kept and
                    // params are appended: url ?a=1 with param b=2 becomes ?a=1&b=2. Each value is
                    // sent as its toString.
                    HttpUrl.Builder httpUrl = HttpUrl.parse(url).newBuilder();
                    Set<String> keys = params.keySet();
                    for (String key : keys) {
                        httpUrl.addQueryParameter(key, params.get(key).toString());
                    }
                    builder.url(httpUrl.build());
                    break;
                case POST:
                    builder.post(params.getRequestBody());
                    break;
                case POST_JSON:
                    String json = params.getJSON();
                    builder.post(RequestBody.create(JSON, json));
                    break;
            }
        } else {
            List<HttpFile> httpFiles = params.httpFiles;
            MultipartBody.Builder fileBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            for (HttpFile httpFile : httpFiles) {
                File file = new File(httpFile.getFilePath());
                // The part's MIME type comes from the file name's extension, and its filename is
                // HttpFile's name when set, otherwise the on-disk name.
                String ContentType = getMimeType(file.getName());
                fileBuilder.addFormDataPart(httpFile.getKey(), TextUtils.isEmpty(httpFile.getFileName()) ? file.getName() : httpFile.getFileName(), RequestBody.create(MediaType.parse(ContentType), file));
            }
            // Ordinary params follow the files as plain form fields.
            Set<String> keys = params.keySet();
            for (String key : keys) {
                fileBuilder.addFormDataPart(key, params.get(key).toString());
            }
            builder.post(fileBuilder.build());
            // build is called a second time here only to list the parts in the log; the request
            // already holds the body built above.
            DeviceLogUtils.packageLog(params.logMsg, "fileBuilder url=" + fileBuilder.build().parts()
            );
        }
        return builder;
    }

    /**
     * Defaults to the long-timeout client.
     */
    public HttpStatus reqSync(String url, HttpMethod method, Map<String, String> headers, HttpParams params) {
        return reqSync(url, true, method, headers, params);
    }

    /**
     * Runs the call on the current thread and blocks until the whole body is read, so on Android
     * it has to run off the main thread. It uses the default clients, never the Wi-Fi-bound ones.
     * Any HTTP response, 4xx or 5xx included, counts as success, with the body text in obj and the
     * status in httpCode. An IOException does not set success and puts the localized network-error
     * text in msg.
     */
    public HttpStatus reqSync(String url, boolean longTime, HttpMethod method, Map<String, String> headers, HttpParams params) {
        HttpStatus status = new HttpStatus();
        OkHttpClient httpClient = longTime ? longHttpClient : shortHttpClient;
        Call call = httpClient.newCall(requestBuilder(url, method, headers, params).build());
        try {
            Response response = call.execute();
            status.httpCode = response.code();
            status.obj = response.body().string();
            status.success = true;
            status.msg = I18nUtils.getString(R.string.success);
        } catch (IOException e) {
            e.printStackTrace();
            status.msg = I18nUtils.getString(R.string.net_error);
            Log.e("网络请求失败：" + e.getMessage());
        }
        Log.d("rsp url=" + url);
        Log.d("rsp:" + "\n" + status.obj);
        return status;
    }

    public void setOnNetworkChangeListener(OnNetworkChangeListener onNetworkChangeListener) {
        this.onNetworkChangeListener = onNetworkChangeListener;
    }

    /**
     * Defaults to the long-timeout client.
     */
    public void reqAsync(final String url, HttpMethod method, Map<String, String> headers, HttpParams params, HttpCallback callback) {
        reqAsync(url, true, method, headers, params, callback);
    }

    /**
     * Sends the request on OkHttp's dispatcher threads and reports through callback in a fixed
     * order. onHttpStart and loadCache are posted to the handler first. After a response,
     * onParseRspData runs on the OkHttp thread, and then notifyCallback posts onResponse back to
     * the handler. After a failure, onParseRspData is skipped. With a null callback, as sendWarn
     * passes, the request is still sent and nothing is reported.
     */
    public void reqAsync(final String url, boolean longTime, HttpMethod method, Map<String, String> headers, HttpParams params, final HttpCallback callback) {
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onHttpStart();
                    callback.loadCache();
                }
            });
        }
        final HttpStatus status = new HttpStatus();
        // A url that is empty or lacks "http" short-circuits only when there is a callback. It
        // gets a status marked success with code 000001, an empty JSON object and a localized
        // message, and onResponse is called directly on the calling thread. onHttpStart and
        // loadCache have already been posted, so they can run after this onResponse.
        if ((TextUtils.isEmpty(url) || !url.contains("http")) && callback != null) {
            status.success = true;
            status.code = "000001";
            status.obj = "";
            status.rspJSONObject = new JSONObject();
            status.msg = I18nUtils.getString(R.string.urlbu_dui_dqing_zhong_xin_deng_lu);
            callback.onResponse(status);
            return;
        }

        if (params == null) {
            params = new HttpParams();
            XLog.i(" new HttpParams ");
        }

        final HttpParams finalParams = params;
        status.tag = finalParams.tag;
        OkHttpClient defaultHttpClient = getOkHttpClient(longTime);
        // A positive readTimeoutSecond derives a one-off client with that read timeout. newBuilder
        // shares the original client's connection pool and dispatcher, so only the timeout
        // differs: 90 on a long client turns the 60 s read limit into 90 s. Zero or a negative
        // value keeps the client's own limit.
        if(finalParams.readTimeoutSecond > 0){
            DeviceLogUtils.packageLog(finalParams.logMsg, "配置超时时间 ="+ finalParams.readTimeoutSecond + "秒");
            defaultHttpClient = defaultHttpClient.newBuilder()
                    .readTimeout(finalParams.readTimeoutSecond, TimeUnit.SECONDS)
                    .build();
        }
        Call call = defaultHttpClient.newCall(requestBuilder(url, method, headers, finalParams).build());
        // startTime is taken just before enqueue, so the logged duration includes any wait in the
        // dispatcher queue.
        status.startTime = System.currentTimeMillis();
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                status.endTime = System.currentTimeMillis();
                DeviceLogUtils.packageLog(finalParams.logMsg, "url=" + url);
                DeviceLogUtils.packageLog(finalParams.logMsg, "rsp:" + "请求失败"+" 耗时："+ (status.endTime-status.startTime));
                DeviceLogUtils.packageLogEnd(finalParams.logMsg, "rsp: onFailure：" + e.getMessage(), Log);
                // Only SocketTimeoutException sets the timeout flag; other I/O failures leave it
                // unset.
                if (e instanceof SocketTimeoutException) {
                    status.setTimeOut(true);
                }
                if (callback != null) {
                    status.msg = I18nUtils.getString(R.string.net_error);
                    notifyCallback(callback, status);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp thread; body().string() reads the whole body into memory and
                // closes it.
                status.success = true;
                status.httpCode = response.code();
                status.msg = I18nUtils.getString(R.string.success);
                status.obj = response.body().string();
                status.endTime = System.currentTimeMillis();
                DeviceLogUtils.packageLog(finalParams.logMsg, "httpCode=" + response.code()+" 耗时："+ (status.endTime-status.startTime));
                DeviceLogUtils.packageLogEnd(finalParams.logMsg, "响应rsp:" + status.obj + "\n", Log);
                if (callback != null) {
                    // onParseRspData runs here, off the handler thread, and may rewrite status
                    // before onResponse sees it.
                    callback.onParseRspData(status);
                    notifyCallback(callback, status);
                }
            }
        });
    }

    /**
     * 异步下载文件到指定目录
     *
     * @param url
     * @param savePath
     * @param fileName
     * @param onDownloadListener
     */

    public void downloadFile(String url, String savePath, String fileName, final OnDownloadListener onDownloadListener) {
        // Always uses the default long client, so the download follows the process default network
        // rather than the Wi-Fi client. The listener is called on OkHttp's thread, not through the
        // handler.
        Request request = new Request.Builder().url(url).build();
        longHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "下载失败：" + e.getLocalizedMessage()
                );
                if (onDownloadListener != null)
                    onDownloadListener.onDownloadCallback(false, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] bytes = new byte[2048];
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    inputStream = response.body().byteStream();
                    // The stream is taken before the status check, so finally can close it when a
                    // non-2xx status is turned into an IOException and reported as a failed
                    // download.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    // contentLength is the Content-Length value, or -1 when the server does not
                    // send one.
                    long l = response.body().contentLength();
                    long count = 0;
                    long totalCount = l * 1;
                    File fileDir = new File(savePath);
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                    File file = new File(fileDir, fileName);
                    // An existing file with the same name is removed first, and the directory
                    // above is created if it is missing.
                    if (file.exists()) {
                        file.delete();
                    }
                    fileOutputStream = new FileOutputStream(file);
                    int downLength;
                    while ((downLength = inputStream.read(bytes)) != -1) {
                        fileOutputStream.write(bytes, 0, downLength);
                        count += downLength;
                        // Percentage of bytes so far over the total, truncated: 1024 of 4096 bytes
                        // gives 25. It is reported after each chunk of up to 2048 bytes.
                        int progress = (int) (count * 1.0f / totalCount * 100);
                        // The listener is called without a null check here, unlike in onFailure,
                        // so a null listener fails on the first chunk and the download stops.
                        onDownloadListener.onDownloadProgress(progress);
                    }
                    fileOutputStream.flush();
                    // Success is reported only after the loop reaches end of stream and the data
                    // has been flushed.
                    onDownloadListener.onDownloadCallback(true, I18nUtils.getString(R.string.xia_zai_wen_jian_cheng_gong));
                } catch (Exception e) {
                    if (onDownloadListener != null)
                        onDownloadListener.onDownloadCallback(false, e.getLocalizedMessage());
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {

                        }

                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {

                        }
                    }
                }
            }
        });
    }

    /**
     * POST请求，对返回信息中的结果进行解析
     *
     * @param url    请求地址
     * @param params 参数
     */
    public void fyPostAsync(String url, HttpParams params, HttpCallback callback) {
        // Form POST through fyPostAsync, with the response envelope unwrapped.
        fyPostAsync(url, HttpMethod.POST, params, callback);
    }

    /**
     * Same as above, with the params sent as a JSON body.
     */
    public void fyPostJsonAsync(String url, HttpParams params, HttpCallback callback) {
        fyPostAsync(url, HttpMethod.POST_JSON, params, callback);
    }

    /**
     * Wraps callback in an HttpCallback that forwards start and cache events and unwraps the
     * server's JSON envelope before callback sees it. Parsing happens in the wrapper's
     * onParseRspData on the OkHttp thread. The caller's onParseRspData runs only when the envelope
     * reports success, while onResponse is forwarded for every outcome. The request uses the
     * long-timeout client and no extra headers.
     */
    public void fyPostAsync(String url, HttpMethod method, final HttpParams params, final HttpCallback callback) {
        reqAsync(url, method, null, params, new HttpCallback() {
            @Override
            public void loadCache() {
                super.loadCache();
                if (callback != null) callback.loadCache();
            }

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (callback != null) callback.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                if (status.success) {
                    // When params.parseData is false, the raw body text stays in obj and success
                    // stays true.
                    if (params != null && !params.parseData) return;
                    JSONObject job = null;
                    try {
                        if (status.obj instanceof JSONObject) {
                            job = (JSONObject) status.obj;
                        } else if (status.obj instanceof String) {
                            String str = (String) status.obj;
                            job = new JSONObject(str);
                        }
                        // Time-zone conversion of response fields runs unless params holds a
                        // timeZoneResponseFixed key; with null params it is skipped.
                        if (params != null && !params.containsKey("timeZoneResponseFixed")) {
                            TimeZoneUtils.workTimeZoneByJson(job,params.getTimeZoneResponseFields(),params.getTimeZoneResponseWhiteFields(),false);
                        }
                        // Two envelope shapes are read, resultCode/resultMsg and
                        // respCode/respDesc, and obj is replaced by the data member. For example,
                        // {"resultCode":"100","resultMsg":"denied"} gives success false, code 100,
                        // msg denied and obj null. A body with neither key keeps success true and
                        // obj as the original text.
                        if (job.has("resultCode")) {
                            status.code = job.optString("resultCode");
                            status.success = "000000".equals(status.code);
                            status.msg = job.optString("resultMsg");
                            status.obj = job.opt("data");
                            status.rspJSONObject = job;
                        } else if (job.has("respCode")) {
                            status.code = job.optString("respCode");
                            status.success = "000000".equals(status.code);
                            status.msg = job.optString("respDesc");
                            status.obj = job.opt("data");
                            status.rspJSONObject = job;
                        }
                        if (status.success && callback != null) callback.onParseRspData(status);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        status.msg = I18nUtils.getString(R.string.net_reqest_error);
                        status.success = false;
                    }

                } else {
                    // A non-success status reaching here gets its code in brackets before the
                    // message, so code E1 with msg timeout becomes [E1]timeout.
                    status.msg = "[" + status.code + "]" + status.msg;
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (callback != null) callback.onResponse(status);
            }
        });
    }

    /**
     * Blocking counterpart of fyPostAsync that goes through reqSync with the long client. Null
     * params or parseData false return the raw status. Otherwise the body must be a JSON object in
     * the resultCode shape, because respCode is not read here. A body without resultCode gets an
     * empty code and success false.
     */
    public HttpStatus fyPostSync(String url, HttpMethod method, HttpParams params) {
        HttpStatus status = reqSync(url, method, null, params);
        if (status.success) {
            if (params == null || !params.parseData) return status;
            try {
                // obj.toString() is the body text that reqSync stored.
                JSONObject job = new JSONObject(status.obj.toString());
                if (!params.containsKey("timeZoneResponseFixed")) {
                    TimeZoneUtils.workTimeZoneByJson(job,params.getTimeZoneResponseFields(),params.getTimeZoneResponseWhiteFields(),false);
                }
                status.code = job.optString("resultCode");
                status.success = "000000".equals(status.code);
                status.msg = job.optString("resultMsg");
                status.obj = job.opt("data");
                status.rspJSONObject = job;
            } catch (JSONException e) {
                e.printStackTrace();
                status.success = false;
                status.msg = I18nUtils.getString(R.string.ferqing_qiu_shu_ju_cuo_wu_dqing_shao_hou_zai_shi);
            }
        } else {
            status.msg = "[" + status.code + "]" + status.msg;
        }
        return status;
    }

    /**
     * Posts delivery to the handler, so onResponse and then the listener's httpResponse run on the
     * thread that called init.
     */
    private void notifyCallback(final HttpCallback callback, final HttpStatus httpStatus) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(httpStatus);
                if (onNetworkChangeListener != null) onNetworkChangeListener.httpResponse(httpStatus);
            }
        });
    }

    /**
     * 上传预警信息到平台
     *
     * @param content 预警内容
     */
    public static void sendWarn(String warnType, String content) {
        // Fire-and-forget: a short-timeout form POST with no callback, so its outcome is never
        // reported.
        HttpParams params = new HttpParams();
        params.put("action", "warning");
        params.put("platId", "saasapp");
        params.put("content", content);
        params.put("warnType", warnType);
        getInstance().reqAsync(WARN_URL, false, HttpMethod.POST, null, params, null);
    }

    /**
     * Issues a GET with the short client and reports, as an HttpUrl in obj, the URL that OkHttp
     * ended on after following redirects. Unlike reqAsync, this also calls onParseRspData on
     * failure, and it never calls loadCache. The response body is not read.
     */
    public void getRedirectURL(String url, HttpCallback callback) {
        Request request = new Request.Builder()
                .url(url.trim())
                .build();
        Call call = getOkHttpClient(false).newCall(request);
        final HttpStatus status = new HttpStatus();

        status.startTime = System.currentTimeMillis();
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onHttpStart();
                }
            });
        }

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                status.endTime = System.currentTimeMillis();
                if (e instanceof SocketTimeoutException) {
                    status.setTimeOut(true);
                }
                XLog.i("  核销券报错   " + e.getMessage());
                if (callback != null) {
                    status.msg = I18nUtils.getString(R.string.net_error);
                    callback.onParseRspData(status);
                    notifyCallback(callback, status);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                status.success = true;
                status.httpCode = response.code();
                status.msg = I18nUtils.getString(R.string.success);
                status.endTime = System.currentTimeMillis();
                // response.request() is the final request after redirects, so its url is the
                // redirect target rather than the url passed in.
                status.obj = response.request().url();
                if (callback != null) {
                    callback.onParseRspData(status);
                    notifyCallback(callback, status);
                }
            }
        });
    }


    /**
     * 获取文件大小
     *
     * @param url
     */
    public long getUrlFileSize(String url) {
        // Blocking GET with the short client that returns Content-Length. It returns -1 for a 404,
        // for any exception, and when the server sends no length.
        try {
            Request request = new Request.Builder().url(url).build();
            Response response = getOkHttpClient(false).newCall(request).execute();

            Log.d("检测文件大小：" + url + "\nresponse=" + response);

            if (response.code() == 404) return -1;
            return response.body().contentLength();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 同步下载完成对应文件汇总
     *
     * @param url
     * @param savePath
     * @param fileName
     * @param onDownloadListener
     * @return
     */
    public boolean syncDownloadFile(String url, String savePath, String fileName, OnDownloadListener onDownloadListener) {
        // Blocking download that, unlike downloadFile, picks its client through
        // getOkHttpClient(true) and so can go over Wi-Fi. It returns true only when
        // downloadFileWrite finished; a failed request reports false to the listener when there is
        // one.
        Request request = new Request.Builder().url(url).build();
        try {
            Response response = getOkHttpClient(true).newCall(request).execute();
            return downloadFileWrite(response, savePath, fileName, onDownloadListener);
        } catch (Exception e) {
            Log.e("下载失败：", e);
            if (onDownloadListener != null)
                onDownloadListener.onDownloadCallback(false, e.getMessage());
        }
        return false;
    }

    /**
     * 文件写入
     *
     * @param response
     * @param savePath
     * @param fileName
     * @param onDownloadListener
     * @return
     */
    private boolean downloadFileWrite(Response response, String savePath, String fileName, OnDownloadListener onDownloadListener) {
        // Streams the body into savePath/fileName in 2048-byte chunks, creating the directory and
        // replacing any existing file. Progress is reported after each chunk, so 3072 of 6144
        // bytes gives 50. The listener must be non-null, since every report here is made without a
        // check. A non-2xx status becomes an IOException, which reports failure and returns false,
        // and finally closes both streams.
        byte[] bytes = new byte[2048];
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = response.body().byteStream();
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            long l = response.body().contentLength();
            long count = 0;
            long totalCount = l;
            File fileDir = new File(savePath);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            File file = new File(fileDir, fileName);
            if (file.exists()) {
                file.delete();
            }
            fileOutputStream = new FileOutputStream(file);
            int downLength;
            while ((downLength = inputStream.read(bytes)) != -1) {
                fileOutputStream.write(bytes, 0, downLength);
                count += downLength;
                int progress = (int) (count * 1.0f / totalCount * 100);
                onDownloadListener.onDownloadProgress(progress);
            }
            fileOutputStream.flush();
            onDownloadListener.onDownloadCallback(true, I18nUtils.getString(R.string.xia_zai_wen_jian_cheng_gong));
            return true;
        } catch (Exception e) {
            onDownloadListener.onDownloadCallback(false, e.getLocalizedMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {

                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {

                }
            }
        }
        return false;
    }


    /**
     * Maps the extension after the last dot, compared in lower case, to a MIME type for multipart
     * file parts. Unknown extensions, names without a dot and null all give
     * application/octet-stream. For example, Photo.JPG gives image/jpeg, and backup.tar.gz is
     * judged only by .gz, so it gives octet-stream.
     */
    private String getMimeType(String fileName) {
        if (fileName == null) {
            return "application/octet-stream";
        }
        String name = fileName.toLowerCase();
        int dotIndex = name.lastIndexOf('.');
        if (dotIndex >= 0) {
            String ext = name.substring(dotIndex);
            switch (ext) {
                case ".jpg":
                case ".jpeg":
                    return "image/jpeg";
                case ".png":
                    return "image/png";
                case ".gif":
                    return "image/gif";
                case ".bmp":
                    return "image/bmp";
                case ".webp":
                    return "image/webp";
                case ".pdf":
                    return "application/pdf";
                case ".zip":
                    return "application/zip";
                case ".avi":
                    return "video/x-msvideo";
                case ".mp4":
                case ".m4v":
                    return "video/mp4";
                case ".mov":
                    return "video/quicktime";
                case ".3gp":
                    return "video/3gpp";
                case ".mkv":
                    return "video/x-matroska";
                default:
                    break;
            }
        }
        return "application/octet-stream";
    }

}
