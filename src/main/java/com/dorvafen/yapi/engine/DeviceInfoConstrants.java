/*
 * Declares only public static final String constants, with no methods or state. Most values equal
 * their constant names, but some are lowercase or otherwise differ, so code that compares strings
 * must use the value, not the name. No two constants share a value, so a given string matches at
 * most one of them.
 */
package com.dorvafen.yapi.engine;

public class DeviceInfoConstrants {

    /**
     * These first five use lowercase values rather than their names, e.g. COMMOM_SN is the string
     * "sn".
     */
    public static final String COMMOM_MODEL = "model";
    public static final String COMMOM_HARDWARE = "hardware";
    public static final String COMMOM_VENDOR = "vendor";
    public static final String COMMOM_SN = "sn";
    public static final String COMMOM_OS_VER = "os_ver";
    /**
     * Unlike its neighbours this value is mixed-case and drops the prefix, so comparing against
     * the text "COMMOM_HARDWARE_VER" would not match it.
     */
    public static final String COMMOM_HARDWARE_VER = "HardwareVer";
    /**
     * Here, by contrast, the value repeats the full constant name including its prefix.
     */
    public static final String COMMOM_MODEL_EX = "COMMOM_MODEL_EX";

    public static final String KEYBOARD_LIGHT_ON = "KEYBOARD_LIGHT_ON";
    public static final String KEYBOARD_LIGHT_OFF = "KEYBOARD_LIGHT_OFF";
    public static final String POWER_OFF = "POWER_OFF";
    public static final String FORCE_SLEEP = "FORCE_SLEEP";
    public static final String REBOOT = "REBOOT";

    /**
     * From here the values are the upper-case constant names, and IMEI, IMSI and ICCID each have a
     * variant whose name and value end in 2.
     */
    public static final String IMEI = "IMEI";
    public static final String IMEI2 = "IMEI2";
    public static final String IMSI = "IMSI";
    public static final String IMSI2 = "IMSI2";
    public static final String ICCID = "ICCID";
    public static final String ICCID2 = "ICCID2";
    public static final String DEV_FW = "DEV_FW";
    public static final String DEV_HW = "DEV_HW";
    public static final String CPUID = "CPUID";
    /**
     * The last of this group breaks the upper-case pattern: its value is lowercase.
     */
    public static final String TID_SN = "tid_sn";

    /**
     * The lowercase values in this group differ from their names: IS_COMM_SIG maps to
     * "is_common_sig" and the two COMMON_ constants drop that prefix.
     */
    public static final String IS_COMM_SIG = "is_common_sig";
    public static final String COMMON_SERVICE_VER = "service_ver";
    public static final String COMMON_SERVICE_VER_NAME = "service_ver_name";
    public static final String IS_SUPPORT_WIFIPROBE = "is_support_wifiprobe";
    public static final String IS_SUPPORT_SCRIPT_PRINT = "is_support_script_print";
    public static final String IS_SUPPORT_CHN_CRYPT_ALG = "is_support_chn_crypt_alg";//是否支持国密算法

    public static final String SETTING_SIM_SLOT = "SETTING_SIM_SLOT";

    public static final String MOBILE_DATA_ENABLE = "MOBILE_DATA_ENABLE";//打开移动数据网络
    public static final String MOBILE_DATA_DISABLE = "MOBILE_DATA_DISABLE";//关闭移动数据网络
    /**
     * The constant name ends in SWITCH but its value ends in OPEN, so string matching must use
     * "SETTING_WIFI_OPEN".
     */
    public static final String SETTING_WIFI_SWITCH = "SETTING_WIFI_OPEN";//打开/关闭wifi

    /**
     * Most settings below come in ENABLE/DISABLE pairs with distinct values, one constant for each
     * direction.
     */
    public static final String DISABLE_FULL_KEY_MODE = "DISABLE_FULL_KEY_MODE";//关闭全面屏
    public static final String ENABLE_FULL_KEY_MODE = "ENABLE_FULL_KEY_MODE";//打开全面屏
    public static final String KIOSK_MODE_ENABLE = "KIOSK_MODE_ENABLE";
    public static final String KIOSK_MODE_DISABLE = "KIOSK_MODE_DISABLE";
    public static final String POWER_BUTTON_ENABLE = "POWER_BUTTON_ENABLE";
    public static final String POWER_BUTTON_DISABLE = "POWER_BUTTON_DISABLE";
    public static final String DISABLE_HOME = "DISABLE_HOME";
    public static final String ENABLE_HOME = "ENABLE_HOME";
    public static final String SYSTEM_GPS_ENABLE = "SYSTEM_GPS_ENABLE";
    public static final String SYSTEM_GPS_DISABLE = "SYSTEM_GPS_DISABLE";
    public static final String AUTO_START_APP_ENABLE = "AUTO_START_APP_ENABLE";
    public static final String AUTO_START_APP_DISABLE = "AUTO_START_APP_DISABLE";
    public static final String SYSTEM_NFC_ENABLE = "SYSTEM_NFC_ENABLE";
    public static final String SYSTEM_NFC_DISABLE = "SYSTEM_NFC_DISABLE";

    public static final String ENABLE_STATUS_BAR = "ENABLE_STATUS_BAR";
    public static final String DISABLE_STATUS_BAR = "DISABLE_STATUS_BAR";
    public static final String ENABLE_NAVI_BAR = "ENABLE_NAVI_BAR";
    public static final String DISABLE_NAVI_BAR = "DISABLE_NAVI_BAR";
    /**
     * APP_DISTURB has no paired enable or disable constant.
     */
    public static final String APP_DISTURB = "APP_DISTURB";

    /**
     * The two constants after SET_APP_PASSWORD extend its value with a suffix, and the
     * SET_LAUNCHER, SET_NAVI_BAR_KEY, SCREEN_BRIGHTNESS and GRANT_PERMISSION groups follow the
     * same prefix pattern.
     */
    public static final String SET_APP_PASSWORD = "SET_APP_PASSWORD";
    public static final String SET_APP_PASSWORD_PACKAGE = "SET_APP_PASSWORD_PACKAGE";
    public static final String SET_APP_PASSWORD_PASSWORD = "SET_APP_PASSWORD_PASSWORD";

    public static final String SET_LAUNCHER = "SET_LAUNCHER";
    public static final String SET_LAUNCHER_DEFAULT = "SET_LAUNCHER_DEFAULT";
    public static final String SET_LAUNCHER_PACKAGE = "SET_LAUNCHER_PACKAGE";
    public static final String SET_LAUNCHER_ACTIVITY = "SET_LAUNCHER_ACTIVITY";

    public static final String KIOSK_MODE_PACKAGE = "KIOSK_MODE_PACKAGE";
    public static final String KIOSK_MODE_PASSWORD = "KIOSK_MODE_PASSWORD";

    public static final String SET_NAVI_BAR_KEY = "SET_NAVI_BAR_KEY";
    public static final String SET_NAVI_BAR_KEY_HOME = "SET_NAVI_BAR_KEY_HOME";
    public static final String SET_NAVI_BAR_KEY_RECENT = "SET_NAVI_BAR_KEY_RECENT";
    public static final String SET_NAVI_BAR_KEY_BACK = "SET_NAVI_BAR_KEY_BACK";

    public static final String SCREEN_BRIGHTNESS = "SCREEN_BRIGHTNESS";
    public static final String SCREEN_BRIGHTNESS_VALUE = "SCREEN_BRIGHTNESS_VALUE";
    public static final String SCREEN_BRIGHTNESS_MODE_AUTOMATIC = "SCREEN_BRIGHTNESS_MODE_AUTOMATIC";
    public static final String SCREEN_BRIGHTNESS_MODE_MANUAL = "SCREEN_BRIGHTNESS_MODE_MANUAL";

    public static final String SLEEP_TIME = "SLEEP_TIME";
    public static final String STATUS_BAR_HIDE_CONTENT_ENABLE = "STATUS_BAR_HIDE_CONTENT_ENABLE";//开启隐藏通知内容功能
    public static final String STATUS_BAR_HIDE_CONTENT_DISABLE = "STATUS_BAR_HIDE_CONTENT_DISABLE";//关闭隐藏通知内容功能


    public static final String GRANT_PERMISSION = "GRANT_PERMISSION";
    public static final String GRANT_PERMISSION_PACKAGENAME = "GRANT_PERMISSION_PACKAGENAME";
    public static final String GRANT_PERMISSION_PERMISSIONLIST = "GRANT_PERMISSION_PERMISSIONLIST";

    /**
     * This key sits apart from AUTO_START_APP_ENABLE and AUTO_START_APP_DISABLE but shares their
     * prefix.
     */
    public static final String AUTO_START_APP_PACKAGE = "AUTO_START_APP_PACKAGE";

    public static final String SYSTEM_NFC_STATUS = "SYSTEM_NFC_STATUS";//开启关闭nfc
    /**
     * These constants spell the prefix both as AUXLCD and as AUX_LCD, so a search for one spelling
     * misses the others.
     */
    public static final String LIGHT_AUXLCD = "LIGHT_AUXLCD";//开启关闭风琴灯
    public static final String AUX_LCD_SIZE = "AUX_LCD_SIZE";//获取风琴灯分辨率
    public static final String AUX_LCD_RGB = "AUX_LCD_RGB";//风琴灯取灰度/二值化
    public static final String AUXLCD_BITMAP = "AUXLCD_BITMAP";//风琴灯bitmap显示
    public static final String FLUSH_AUXLCD = "FLUSH_AUXLCD";//风琴灯刷新
    public static final String SHOW_AUXLCD = "SHOW_AUXLCD";//风琴灯初始化
    public static final String CLOSE_AUXLCD = "CLOSE_AUXLCD";//风琴灯关闭
    /**
     * SET_SEGMENT_CODE_LCD_TEXT extends this value with a _TEXT suffix, following the same prefix
     * pattern as the groups above.
     */
    public static final String SET_SEGMENT_CODE_LCD = "SET_SEGMENT_CODE_LCD";//显示7段码屏幕
    public static final String SET_SEGMENT_CODE_LCD_TEXT = "SET_SEGMENT_CODE_LCD_TEXT";//设置7段码字符

}
