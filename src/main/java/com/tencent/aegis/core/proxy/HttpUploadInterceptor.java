/*
 * Final step of the chain: it posts each non-empty batch as a form to the collect path and returns
 * the same list unchanged. The POST is queued on the shared OkHttp client, so process returns
 * before the server answers. A failure is only logged, and the requests are not retried.
 */
package com.tencent.aegis.core.proxy;

import com.tencent.aegis.core.AegisConfig;
import com.tencent.aegis.core.IUploadInterceptor;
import com.tencent.aegis.core.Logcat;
import com.tencent.aegis.core.http.HttpClient;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpUploadInterceptor implements IUploadInterceptor {

    private final AegisConfig aegisConfig;

    public HttpUploadInterceptor(AegisConfig aegisConfig) {
        this.aegisConfig = aegisConfig;
    }

    private final String TAG = "HttpUploadInterceptor";

    @Override
    public List process(List requests) {
        // An empty batch, such as earlier steps return while waiting on the whitelist or holding
        // requests in cache, sends nothing.
        if (requests.isEmpty()) {
            return requests;
        }
        FormBody formBody = buildFormBody(requests);
        Request request = new Request.Builder()
                .url(HttpClient.urlBuilder(aegisConfig).addPathSegment(HttpClient.PATH_COLLECT).build())
                .post(formBody)
                .build();
        HttpClient.INSTANCE.getClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Logcat.getDebugLogcat().e(TAG, e.toString());
                    }

                    @Override
                    public void onResponse(Call call, Response resp) {
                        Logcat.getDebugLogcat().d(TAG, "success:" + resp.message());
                        // Closing the response releases its connection back to the pool; the body
                        // is never read.
                        resp.close();
                    }
                });
        return requests;
    }

    /**
     * Indices start at 1: two requests give msg[1], level[1], msg[2], level[2], count=2. The
     * msg is form-encoded when added; the other values are added already-encoded.
     */
    private FormBody buildFormBody(List<UploadLogRequest> requests) {
        FormBody.Builder builder = new FormBody.Builder();
        int i = 0;
        for (UploadLogRequest request : requests) {
            i++;
            //拼装msg内容
            builder.add("msg[" + i + "]", request.getMsg());
            // The level is a decimal integer, so it contains nothing that needs encoding.
            builder.addEncoded("level[" + i + "]", String.valueOf(request.getLogLevel()));
        }
        //设置数量
        builder.addEncoded("count", String.valueOf(requests.size()));
        return builder.build();
    }

}
