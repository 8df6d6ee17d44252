package com.talvatia.pay.order.phone;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talvatia.pay.order.phone";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dcb";
  public static final int VERSION_CODE = 2026101500;
  public static final String VERSION_NAME = "5.5.6";
  public static final int APP_TYPE = 1;
  public static final String APP_PARAM = "Pad";
}
