/*
 * Immutable upload policy made of one of the three mode constants plus two flags; the event
 * interceptors read the mode and needStorage to decide whether to batch, pass through or keep
 * failed items.
 */
package com.tencent.aegis.core;

public final class AegisUploadStrategy {
  public static final int NOT = 0;
  public static final int IMMEDIATELY = 1;
  public static final int DELAY = 2;

  /**
   * Not checked against the constants; EventCacheInterceptor only tests for IMMEDIATELY, so any
   * other value is cached like DELAY.
   */
  private final int uploadStrategy;
  private final boolean isWhiteOnly;
  /**
   * When true, EventHttpInterceptor keeps the batch of a failed event request and resends it with
   * the next one.
   */
  private final boolean needStorage;

  /**
   * @param uploadStrategy {@link #NOT} {@link #IMMEDIATELY} {@link #DELAY}
   * @param isWhiteOnly see {@link AegisConfigFactory#defaultCustomEventConfig()}
   * @param needStorage see {@link AegisConfigFactory#defaultCustomEventConfig()}
   */
  public AegisUploadStrategy(int uploadStrategy, boolean isWhiteOnly, boolean needStorage) {
    this.uploadStrategy = uploadStrategy;
    this.isWhiteOnly = isWhiteOnly;
    this.needStorage = needStorage;
  }

  public boolean getNeedStorage() {
    return needStorage;
  }

  public int getUploadStrategy() {
    return uploadStrategy;
  }

  public boolean isWhiteOnly() {
    return isWhiteOnly;
  }

  @Override
  public String toString() {
    return "AegisUploadStrategy(uploadStrategy=" + uploadStrategy + ", isWhiteOnly=" + isWhiteOnly + ", needStorage=" + needStorage + ")";
  }


}
