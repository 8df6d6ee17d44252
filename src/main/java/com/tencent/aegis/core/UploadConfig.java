/*
 * Holds the thread pool meant for uploads; the factory default passes null, and only toString
 * reads the field here.
 */
package com.tencent.aegis.core;

import java.util.concurrent.ThreadPoolExecutor;

public final class UploadConfig {
  // 上报用的线程池
  private final ThreadPoolExecutor threadPoolExecutor;

  public UploadConfig(ThreadPoolExecutor threadPoolExecutor) {
    this.threadPoolExecutor = threadPoolExecutor;
  }


  @Override
  public String toString() {
    return "UploadConfig(threadPoolExecutor=" + threadPoolExecutor + ")";
  }


}
