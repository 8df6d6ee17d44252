/*
 * First stage of the event chain: buffers events until the configured count is reached, then
 * releases the whole buffer at once, returning an empty list meanwhile so the HTTP stage sends
 * nothing.
 */
package com.tencent.aegis.core.events;

import com.tencent.aegis.core.AegisConfig;
import com.tencent.aegis.core.AegisUploadStrategy;
import com.tencent.aegis.core.CustomEventConfig;
import com.tencent.aegis.core.IUploadInterceptor;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 上报策略详见 {@link AegisUploadStrategy}
 */
public final class EventCacheInterceptor implements IUploadInterceptor {
  private final CopyOnWriteArrayList<AegisEvent> cacheList;
  private final CustomEventConfig eventConfig;

  public EventCacheInterceptor(AegisConfig config) {
    cacheList = new CopyOnWriteArrayList<>();
    this.eventConfig = config.getCustomEventConfig();
  }

  @Override
  public List process(List list) {
    // 不处理空集合
    if (list.isEmpty()) {
      return list;
    }else if(eventConfig.getUploadStrategy().getUploadStrategy()==AegisUploadStrategy.IMMEDIATELY){
      // 立即上报 直接 返回 不在 拦截器这加入集合  直接 继续 下一个 拦截器
      return list;
    }
    cacheList.addAll(list);
    // With cacheCount 5, batches of 3 then 2 bring the size to 5, so all 5 go out together and the
    // buffer empties; with 3 then 4, all 7 go out.
    if (cacheList.size() >= eventConfig.getCacheCount()) {
      // Snapshot before clear, so the returned list is not emptied along with the buffer.
      List aegisEventList = Arrays.asList(cacheList.toArray());
      cacheList.clear();
      return aegisEventList;
    }
    return Collections.emptyList();
  }
}
