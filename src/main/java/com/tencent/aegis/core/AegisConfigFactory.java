/*
 * Singleton that creates the default policy objects Aegis starts with; each call builds fresh
 * instances, so callers do not share them.
 */
package com.tencent.aegis.core;

public final class AegisConfigFactory {
  public static final AegisConfigFactory INSTANCE = new AegisConfigFactory();

  private AegisConfigFactory() {}

  /** 自定义事件应用默认上报策略 */
  public CustomEventConfig defaultCustomEventConfig() {
    AegisUploadStrategy customEventUpload = new AegisUploadStrategy(AegisUploadStrategy.DELAY, false, false);
    // Events are delayed and held until 5 are cached, and failed uploads are not kept for
    // resending.
    return new CustomEventConfig(customEventUpload,5);
  }

  /** 日志应用默认上报策略 */
  public LogConfig defaultLogConfig() {
    // Debug logs get NOT, the other three levels DELAY; all four set isWhiteOnly and leave
    // needStorage off.
    AegisUploadStrategy debugUpload = new AegisUploadStrategy(AegisUploadStrategy.NOT, true, false);
    AegisUploadStrategy infoUpload =  new AegisUploadStrategy(AegisUploadStrategy.DELAY, true, false);
    AegisUploadStrategy errorUpload = new AegisUploadStrategy(AegisUploadStrategy.DELAY, true, false);
    AegisUploadStrategy crashUpload = new AegisUploadStrategy(AegisUploadStrategy.DELAY, true, false);
    return new LogConfig(
            debugUpload, infoUpload,errorUpload,crashUpload);
  }

  /** 上报默认配置 */
  public UploadConfig defaultUploadConfig() {
    // No executor is supplied by default.
    return new UploadConfig(null);


  }
}
