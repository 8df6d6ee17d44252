/*
 * Logging sink with debug, error and info calls, used by Aegis and the event interceptors for
 * diagnostic output.
 */
package com.tencent.aegis.core;

public interface ILogcat {

  void d(String tag, String msg);

  void e(String tag, String msg);

  void i(String tag, String msg);


}
