/*
 * Asks the server whether this app and user are on the whitelist, once per fetchWhiteList call,
 * and tracks the answer as a WhiteListStatus. The status becomes REQUESTING before the call is
 * queued, then IN or OUT when OkHttp's callback runs on its own thread. Each change is stored
 * first and then reported to the listener, so getWhiteListStatus already returns the new value
 * inside the listener.
 */
package com.tencent.aegis.core.http;

import com.google.gson.Gson;
import com.tencent.aegis.core.AegisConfig;
import com.tencent.aegis.core.http.entity.IsInWhiteListResponse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class WhitelistLoader {

    private WhitelistListener listener;

    private WhiteListStatus whiteListStatus = WhiteListStatus.NONE;

    /**
     * NONE holds until the first fetch; this class itself sets only REQUESTING, IN and OUT.
     */
    public enum WhiteListStatus {
        NONE, REQUESTING, ERROR, IN, OUT
    }

    private void setWhiteListStatus(WhiteListStatus status) {
        whiteListStatus = status;
        if (listener != null) {
            listener.invoke(status);
        }

    }

    public void fetchWhiteList(AegisConfig config) {
        // The URL is HttpClient's shared base plus the path aegis/whitelist, sent as a GET with no
        // body.
        HttpUrl url = HttpClient.urlBuilder(config)
                .addPathSegment(HttpClient.PATH_AEGIS)
                .addPathSegment(HttpClient.PATH_WHITELIST)
                .build();

        Request request = new Request.Builder()
                .url(url)
                .build();

        setWhiteListStatus(WhiteListStatus.REQUESTING);

        HttpClient.INSTANCE.getClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure is treated the same as not being on the whitelist.
                        setWhiteListStatus(WhiteListStatus.OUT);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {

                        // An absent or unreadable body leaves content empty, which Gson parses to
                        // null, so the status ends as OUT.
                        String content = "";
                        try {
                            ResponseBody body = response.body();
                            if (body != null) {
                                content = body.string();
                            }
                        } catch (IOException e) {
                        }
                        IsInWhiteListResponse whiteListResponse = null;
                        try {
                            whiteListResponse = new Gson()
                                    .fromJson(content, IsInWhiteListResponse.class);
                        } catch (Exception e) {

                        }

                        // Malformed JSON, a missing result, or an is_in_white_list that is false
                        // or absent all give OUT; only a literal true gives IN.
                        if (whiteListResponse == null || whiteListResponse.getResult() == null) {
                            setWhiteListStatus(WhiteListStatus.OUT);
                            return;
                        } else {
                            Boolean in = whiteListResponse.getResult()
                                    .getIsInWhiteList();
                            setWhiteListStatus(Boolean.TRUE.equals(in) ? WhiteListStatus.IN : WhiteListStatus.OUT);
                        }

                    }
                });

    }

    public WhiteListStatus getWhiteListStatus() {
        return whiteListStatus;
    }

    public WhitelistLoader(WhitelistListener listener) {
        this.listener = listener;
    }

}
