/*
 * Runs each reported batch through the cache interceptor and then the HTTP interceptor, feeding
 * each one's output to the next, so events reach the network only when the cache releases them.
 */
package com.tencent.aegis.core.events;

import com.tencent.aegis.core.AegisConfig;
import com.tencent.aegis.core.ILogcat;
import com.tencent.aegis.core.IUploadInterceptor;

import java.util.ArrayList;
import java.util.List;

public final class UploadEventsChain {
  private  final List innerInterceptors;
  public UploadEventsChain(AegisConfig config, ILogcat logcat) {
    innerInterceptors=new ArrayList(2);
    innerInterceptors.add(new EventCacheInterceptor(config));
    innerInterceptors.add(new EventHttpInterceptor(config,logcat));
  }

  public void reportEvents(List event) {
    List list = event;
    for(Object interceptor1:innerInterceptors){
      IUploadInterceptor interceptor= (IUploadInterceptor) interceptor1;
      // The final result is discarded.
      list=interceptor.process(list);
    }
  }
}
