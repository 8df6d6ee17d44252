/*
 * Policy for custom events: the upload strategy plus cacheCount, the buffer size at which
 * EventCacheInterceptor releases cached events.
 */
package com.tencent.aegis.core;

public final class CustomEventConfig {
  private AegisUploadStrategy uploadStrategy;
  /**
   * With 0 or 1, every non-empty batch is released at once.
   */
  private int cacheCount;

  public CustomEventConfig(
          AegisUploadStrategy uploadStrategy, int cacheCount) {
    this.uploadStrategy = uploadStrategy;
    this.cacheCount = cacheCount;
  }

  public int getCacheCount() {
    return cacheCount;
  }

  public AegisUploadStrategy getUploadStrategy() {
    return uploadStrategy;
  }

  @Override
  public String toString() {
    return "CustomEventConfig(uploadStrategy=" + uploadStrategy + ", cacheCount=" + cacheCount + ")";
  }


}
