/*
 * Immutable set of upload strategies, one per log level: debug, info, error and fatal, in that
 * constructor order.
 */
package com.tencent.aegis.core;

public final class LogConfig {
  private final AegisUploadStrategy debug;
  private final AegisUploadStrategy info;
  private final AegisUploadStrategy error;
  private final AegisUploadStrategy fatal;

  /**
   * Arguments are positional and all of one type, so swapping two levels still compiles; the
   * factory passes its crash strategy as fatal.
   */
  public LogConfig(
          AegisUploadStrategy debug, AegisUploadStrategy info,AegisUploadStrategy error,AegisUploadStrategy fatal) {
    this.debug = debug;
    this.info=info;
    this.error = error;
    this.fatal=fatal;
  }

  public AegisUploadStrategy getDebug() {
    return debug;
  }

  public AegisUploadStrategy getError() {
    return error;
  }

  public AegisUploadStrategy getFatal() {
    return fatal;
  }

  public AegisUploadStrategy getInfo() {
    return info;
  }

  @Override
  public String toString() {
    return "LogConfig(debug=" + debug + ", info=" + info + ", error=" + error + ", fatal=" + fatal + ")";
  }


}
