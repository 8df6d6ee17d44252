/*
 * Immutable bundle of the session id, user config and the three policy configs, built once per
 * Aegis.init and handed to both upload chains and their interceptors.
 */
package com.tencent.aegis.core;

public final class AegisConfig {
  private final String sessionId;
  private final String platform;
  private final AegisUserConfig userConfig;
  private final LogConfig logConfig;
  private final CustomEventConfig customEventConfig;
  private final UploadConfig uploadConfig;

  public AegisConfig(
          String sessionId,
          AegisUserConfig userConfig,
          LogConfig logConfig,
          CustomEventConfig customEventConfig,
          UploadConfig uploadConfig) {
    this.sessionId=sessionId;
    this.userConfig=userConfig;
    this.logConfig = logConfig;
    this.customEventConfig = customEventConfig;
    this.uploadConfig = uploadConfig;
    // Platform is not a parameter: every instance carries the same fixed string.
    this.platform = "1";
  }

  public CustomEventConfig getCustomEventConfig() {
    return customEventConfig;
  }

  public LogConfig getLogConfig() {
    return logConfig;
  }

  public String getPlatform() {
    return platform;
  }

  public String getSessionId() {
    return sessionId;
  }

  public UploadConfig getUploadConfig() {
    return uploadConfig;
  }

  /**
   * Returns the shared user config object itself, so setUin through it changes what every holder
   * of this config sees.
   */
  public AegisUserConfig getUserConfig() {
    return userConfig;
  }

  /**
   * Prints every field except platform.
   */
  @Override
  public String toString() {
    return "AegisConfig(sessionId=" + sessionId + ", userConfig=" + userConfig + ", logConfig=" + logConfig + ", customEventConfig=" + customEventConfig + ", uploadConfig=" + uploadConfig + ")";
  }


}
