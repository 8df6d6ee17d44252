/*
 * Static entry point that forwards log and event calls into two upload chains built by init. init
 * copies the current log, custom-event and upload configs and the user config into one AegisConfig
 * with a new session id, then builds the log chain and the event chain from it. Every reporting
 * method and setUin returns silently until init has run. The config setters and setLogcat only
 * replace static fields, so the chains see new values after the next init, though setLogcat also
 * swaps the debug logcat at once.
 */
package com.tencent.aegis.core;

import com.tencent.aegis.core.events.AegisEvent;
import com.tencent.aegis.core.events.UploadEventsChain;
import com.tencent.aegis.core.proxy.UploadLogChain;
import com.tencent.aegis.core.proxy.UploadLogRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Aegis {
  /**
   * Volatile so a thread that reads true also sees the chains and config written before it in
   * init.
   */
  private static volatile boolean isInit = false;
  public static final Aegis INSTANCE = new Aegis();
  public static final String TAG = "Aegis";
  private static UploadLogChain uploadLogChain;
  private static UploadEventsChain uploadEventChain;
  private static AegisConfig aegisConfig;
  /**
   * Defaults come from AegisConfigFactory and stay in force unless a setter replaces them before
   * init.
   */
  private static UploadConfig uploadConfig = AegisConfigFactory.INSTANCE.defaultUploadConfig();
  private static LogConfig logConfig = AegisConfigFactory.INSTANCE.defaultLogConfig();
  private static CustomEventConfig customEventConfig =
      AegisConfigFactory.INSTANCE.defaultCustomEventConfig();
  private static ILogcat logcat = Logcat.getDefaultLogcat();

  private Aegis() {}

  public static void debug(String tag, String content) {
    if (!isInit) {
      return;
    }
    uploadLogChain.uploadLog(new UploadLogRequest(tag, content, LogLevel.DEBUG));
  }

  public static void error(String tag, String content) {
    if (!isInit) {
      return;
    }
    uploadLogChain.uploadLog(new UploadLogRequest(tag, content, LogLevel.ERROR));
  }

  public static void event(String action, String page, String code, String eventJsonString) {
    if (!isInit) {
      return;
    }
    // Wraps the single event in a mutable list and sends it down the same path as events, so it is
    // cached and batched like any other.
    ArrayList<AegisEvent> list = new ArrayList<>(Arrays.asList(new AegisEvent(action, page, code, eventJsonString)));
    Aegis.events(list);
  }

  public static void events(List event) {
    if (!isInit) {
      return;
    }
    // The chain returns nothing; with the default event config the events may wait in the cache
    // until enough accumulate.
    uploadEventChain.reportEvents(event);
  }

  public static void fatal(String tag, String content) {
    if (!isInit) {
      return;
    }
    uploadLogChain.uploadLog(new UploadLogRequest(tag, content, LogLevel.FATAL));
  }

  public static CustomEventConfig getCustomEventConfig() {
    return customEventConfig;
  }

  public static LogConfig getLogConfig() {
    return logConfig;
  }

  public static ILogcat getLogcat() {
    return logcat;
  }

  public static UploadConfig getUploadConfig() {
    return uploadConfig;
  }

  public static void info(String tag, String content) {
    if (!isInit) {
      return;
    }
    uploadLogChain.uploadLog(new UploadLogRequest(tag, content, LogLevel.INFO));
  }

  public static void init(AegisUserConfig userConfig) {
    // The flag is set after the chains are assigned, so a call on another thread that passes the
    // guard does not meet null chains.
    // Session id is the init time in milliseconds, so every call to init starts a new session and
    // new chains, dropping cached events.
    String sid = String.valueOf(System.currentTimeMillis());
    aegisConfig =
        new AegisConfig(sid, userConfig, logConfig, customEventConfig, uploadConfig);
    uploadLogChain = new UploadLogChain(aegisConfig, logcat);
    uploadEventChain = new UploadEventsChain(aegisConfig, logcat);
    isInit = true;
    Logcat.getDebugLogcat().d(TAG, "init done");
  }

  public static void init(String appid, String aid) {
    // Shorthand with no uin, version or net type and debug off; the null net type becomes
    // NetType.other.
    init(new AegisUserConfig(appid, aid, null, null, false, null));
  }

  public static void setCustomEventConfig(CustomEventConfig customEventConfig) {
    Aegis.customEventConfig = customEventConfig;
  }

  public static void setLogConfig(LogConfig logConfig) {
    Aegis.logConfig = logConfig;
  }

  public static void setLogcat(ILogcat logcat) {
    Aegis.logcat = logcat;
    Logcat.setDebugLogcat(logcat);
  }

  public static void setUin(String uin) {
    if (!isInit) {
      return;
    }
    // Mutates the user config held by the current AegisConfig, which the chains share, so later
    // uploads carry the new uin.
    aegisConfig.getUserConfig().setUin(uin);
  }

  public static void setUploadConfig(UploadConfig uploadConfig) {
    Aegis.uploadConfig = uploadConfig;
  }

  /**
   * Instance method, reached through INSTANCE, that takes the level as a raw LogLevel int and
   * always tags the entry with TAG.
   */
  public void reEntry(String content, int logLevel) {
    if (!isInit) {
      return;
    }
    uploadLogChain.uploadLog(new UploadLogRequest(Aegis.TAG, content, logLevel));
  }
}
