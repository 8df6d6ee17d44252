/*
 * Mutable identity and environment data for the reporting app: appid and aid are fixed at
 * construction, while uin, version, debug flag and net type can change through setters, and the
 * object is shared through AegisConfig.
 */
package com.tencent.aegis.core;

public final class AegisUserConfig {
  private String aid;
  private String appid;
  private String uin;

  private String version;
  // 支持debug类型环境上报
  private boolean isDebug;
  private NetType netType;

  public AegisUserConfig(
          String appid,
          String aid,
          String uin,
          String version,
          boolean isDebug,
          NetType netType
  ) {
    this.appid = appid;
    this.aid = aid;
    this.uin = uin;
    this.version = version;
    this.isDebug = isDebug;
    // A null net type falls back to NetType.other, so the getter returns non-null right after
    // construction; setNetType stores whatever it is given.
    if (null == netType) {
      this.netType = NetType.other;
    } else {
      this.netType = netType;
    }
  }

  public String getAid() {
    return aid;
  }

  public String getAppid() {
    return appid;
  }

  public NetType getNetType() {
    return netType;
  }

  public String getUin() {
    return uin;
  }

  public String getVersion() {
    return version;
  }

  public boolean isDebug() {
    return isDebug;
  }

  public void setDebug(boolean debug) {
    isDebug = debug;
  }

  public void setNetType(NetType netType) {
    this.netType = netType;
  }

  public void setUin(String uin) {
    this.uin = uin;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  @Override
  public String toString() {
    return "AegisUserConfig(appid=" + appid + ", aid=" + aid + ", uin=" + uin + ", version=" + version + ", isDebug=" + isDebug + ", netType=" + netType + ")";
  }

}
