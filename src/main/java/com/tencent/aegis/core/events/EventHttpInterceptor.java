/*
 * Final stage of the event chain: serializes a batch, merged with earlier failed batches, into
 * JSON and sends it as a query parameter on a GET request. The outcome is handled asynchronously
 * in OkHttp callbacks, which may grow or clear the failure cache that the next call to process
 * merges in.
 */
package com.tencent.aegis.core.events;

import com.google.gson.Gson;
import com.tencent.aegis.core.AegisConfig;
import com.tencent.aegis.core.ILogcat;
import com.tencent.aegis.core.IUploadInterceptor;
import com.tencent.aegis.core.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public final class EventHttpInterceptor implements IUploadInterceptor {
  private final String TAG = "Event";
  private final AegisConfig aegisConfig;
  private final Gson gson;
  /**
   * Batches whose upload failed while needStorage was on; written from OkHttp callback threads
   * while process reads it.
   */
  private final CopyOnWriteArrayList<AegisEvent> failCacheList;
  private final ILogcat logcat;

  public EventHttpInterceptor(AegisConfig aegisConfig, ILogcat logcat) {
    this.aegisConfig = aegisConfig;
    this.logcat = logcat;
    gson = new Gson();
    failCacheList = new CopyOnWriteArrayList<>();
  }


  @Override
  public List process(List list) {
    if (list.isEmpty()) {
      return list;
    }
    // 合并失败的日志
    List mergedList = list;
    if (!failCacheList.isEmpty()) {
      // New list, so neither the caller's list nor the failure cache is modified; current events
      // come first, older failures after.
      ArrayList arrayList = new ArrayList(list.size() + failCacheList.size());
      arrayList.addAll(list);
      arrayList.addAll(failCacheList);
      mergedList = arrayList;
    }

    Request request =
        new Request.Builder()
            .url(
                HttpClient.urlBuilder(aegisConfig)
                    .addPathSegment("collect")
                    .addPathSegment("events")
                    .addEncodedQueryParameter("payload", gson.toJson(mergedList))
                    .build()).build();

    HttpClient.INSTANCE
        .getClient()
        .newCall(request)
        .enqueue(
            new Callback() {
              @Override
              public void onFailure(Call call, IOException e) {
                logcat.e(TAG, e.toString());
                // 是否缓存到本地 存储
                if (aegisConfig.getCustomEventConfig().getUploadStrategy().getNeedStorage()) {
                  // Adds only the current batch; earlier failures already in the cache stay there
                  // as well.
                  failCacheList.addAll(list);
                }
              }

              @Override
              public void onResponse(Call call, Response response) {
                logcat.d(TAG, "success:+" + response.message());
                // Any HTTP response, including an error status, clears the failure cache.
                failCacheList.clear();
                response.close();
              }
            });
    // Returns the input batch unchanged right after enqueueing, before the request completes.
    return list;
  }
}
