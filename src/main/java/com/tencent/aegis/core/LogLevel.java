/*
 * Log level constants, each a distinct bit: DEBUG 1, INFO 2, ERROR 4, FATAL 8.
 */
package com.tencent.aegis.core;

public final class LogLevel {
  public static final int DEBUG = 1;
  public static final int INFO = 1 << 1;
  public static final int ERROR = 1 << 2;
  public static final int FATAL = 1 << 3;
}
