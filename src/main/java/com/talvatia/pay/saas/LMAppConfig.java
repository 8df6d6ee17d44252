package com.talvatia.pay.saas;

import android.content.Context;
import android.text.TextUtils;

import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.constants.AppConst;

import org.json.JSONObject;

import java.net.URI;
import java.net.URLEncoder;

import android.util.Pair;

/**
 * App-wide configuration: the flavour flags, the device serial numbers and session values that
 * the whole app reads, and every server address.
 * <p>
 * Flavour: this build is "dcb", the restaurant ordering app for waiters' phones and pads
 * (DcbApplication: appTypeParam "Pad", appType 1). It is the desk (table) project and a pad
 * project; the phone-POS, retail, oil, stock, ZZTQ, QSB, OEM-KM and ZZB flavours are off.
 * The flags are public static fields (Kotlin reads them as {@code LMAppConfig.isDeskProject})
 * and have same-named static methods (Java and Kotlin call {@code LMAppConfig.isDeskProject()}).
 * <p>
 * Server addresses: every address is built from ONE setting, the base address read from the
 * system property {@value #SERVER_SETTING} or, if that is unset, the environment variable
 * {@value #SERVER_ENV}; without either the production default {@value #DEFAULT_SERVER} is used.
 * A run points the setting at a stand-in on loopback (for example
 * {@code -Dlmapp.server=http://127.0.0.1:8080/}) and then no other host is ever called: the
 * addresses the cloud configuration sends back (configUrlInfo) keep only their path and are
 * re-based on the setting.
 * <p>
 * Layout under the base: {@code saas/} (main API, {@link HttpUri} actions), {@code saas-xs/}
 * (backup data centre), {@code spData/} (SP API), {@code config/} (cloud configuration),
 * {@code scanApp/}, {@code pay/} (pay QR codes), {@code h5/} and {@code h5new/} (web pages),
 * {@code supply/} (supply chain pages), {@code aihelp/}, {@code register/} (shop registration),
 * {@code tts/} (spoken announcements); MQTT uses the base host on port 1883.
 */
public class LMAppConfig {

    /** Name of the one setting (system property) every server address comes from. */
    public static final String SERVER_SETTING = "lmapp.server";
    /** Environment variable read when the system property is unset. */
    public static final String SERVER_ENV = "LMAPP_SERVER";
    /** Production base address, used when the setting is absent. */
    public static final String DEFAULT_SERVER = "https://web-a.example/";

    private static final String KEY_URL_DATA_TYPE = "lm_url_data_type";
    private static final String KEY_CLOUD_CONFIG = "lm_cloud_config";

    //region flavour flags (dcb)
    public static boolean isDeskProject = true;
    public static boolean isPadProject = true;
    public static boolean isPhonePosProject = false;
    public static boolean isPosProjectForMoblie = false;
    public static boolean isRetailApp = false;
    public static boolean isZZTQProject = false;
    public static boolean isQsbApp = false;
    public static boolean isOEMKMApp = false;
    private static boolean oilApp = false;
    private static boolean stockProject = false;
    private static boolean zzbApp = false;
    private static boolean k12Project = false;
    /** Several member price levels per product (a retail feature; off in this flavour). */
    private static boolean moreMemberPrice = false;

    public static boolean isDeskProject() {
        return isDeskProject;
    }

    public static boolean isPadProject() {
        return isPadProject;
    }

    public static boolean isPhonePosProject() {
        return isPhonePosProject;
    }

    public static boolean isPosProjectForMoblie() {
        return isPosProjectForMoblie;
    }

    public static boolean isRetailApp() {
        return isRetailApp;
    }

    public static boolean isZZTQProject() {
        return isZZTQProject;
    }

    public static boolean isQsbApp() {
        return isQsbApp;
    }

    public static boolean isOEMKMApp() {
        return isOEMKMApp;
    }

    public static boolean isOilApp() {
        return oilApp;
    }

    public static boolean isStockProject() {
        return stockProject;
    }

    public static boolean isZZBApp() {
        return zzbApp;
    }

    public static boolean isK12Project() {
        return k12Project;
    }

    public static boolean isMoreMemberPrice() {
        return moreMemberPrice;
    }
    //endregion

    //region values set by the Application and at run time
    /** Version name sent to the server; DcbApplication sets it. */
    public static String appVersion = "";
    /** App type sent to the server ("Pad" in this flavour). */
    public static String appTypeParam = "Pad";
    /** Flavour code: 1 is dcb. */
    public static int appType = 1;

    /** Serial number of the cashier terminal this app acts for. */
    public static String appSn = "";
    /** Serial number of this phone/pad itself (its device UUID). */
    public static String padAppSn = "";
    /** Account the push service binds to. */
    public static String PUSH_ACCONT = "";
    public static String mchntCd;
    public static String shopId;
    /** Key that signs requests (GET_KEY); null forces a new key. */
    public static String signKey;
    /** MMKV key of the tables shown on the table list, per shop. */
    public static String saveTableKey = "save_show_table_";

    public static boolean IS_PAD = false;
    public static boolean IS_CONNECT_POS_SERVICE = false;
    public static boolean IS_INSTALLFZG = false;
    public static boolean IS_CALLPAY = false;
    public static boolean ENABLE_OFFLINE = false;
    public static boolean MQTT_ENABLE = true;
    public static boolean MQTT_MAKEUP = true;
    /** Whether this device may print the customer ticket after ordering (confirm screen toggle). */
    public static boolean canPosPrint = true;
    public static boolean isPosPayDevice = false;
    public static boolean isYeahPayDevice = false;
    /** Whether scan-code payment can be offered at the till. */
    public static boolean isCanUseScan = true;

    /** Address of the offline (LAN) server; empty when offline mode is not set up. */
    public static String offlineHost = "";

    public static void setOfflineHost(String host) {
        offlineHost = host == null ? "" : host.trim();
    }
    //endregion

    //region flavour strings and keys
    public static String getAppTypeStr() {
        return "DCB";
    }

    /** Shown on the login screen: flavour and the server environment. */
    public static String getAppConfigStr() {
        String env;
        switch (getUrlDataType()) {
            case AppConst.FyUrlDataType.UAT:
                env = "uat";
                break;
            case AppConst.FyUrlDataType.TEST:
                env = "test";
                break;
            default:
                env = "pro";
        }
        return getAppTypeStr() + "-" + appVersion + "-" + env;
    }

    /** OEM brand code sent to the server; empty for the own brand. */
    public static String getOemType() {
        return "";
    }

    public static Pair<String, String> getWxAppId() {
        return new Pair<>("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
    }

    public static String getAmapKey() {
        return "YOUR_AMAP_KEY";
    }

    /** No Baidu statistics key in this flavour, so statistics stay off. */
    public static String getBaiduStatAppId() {
        return "";
    }

    /** No Alipay NFC device app in this flavour. */
    public static String getAliNfcPayDeviceAppId() {
        return "";
    }

    public static String getBeianNumber() {
        return "";
    }

    /** Customer-ticket printing on this device; only the dcb order confirm screen can turn it off. */
    public static boolean isDCBCanPosPrint() {
        return !isDeskProject() || canPosPrint;
    }

    public static boolean isGooglePlayServicesAvailable(Context context) {
        try {
            return com.google.android.gms.common.GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context) == com.google.android.gms.common.ConnectionResult.SUCCESS;
        } catch (Throwable e) {
            return false;
        }
    }
    //endregion

    //region server addresses
    /** 0 production, 1 UAT, 2 test; chosen in SwitchUrlDialog. */
    private static int urlDataType = AppConst.FyUrlDataType.REPEASE;
    /** Use the backup data centre (set by DoubleConnectManager). */
    private static boolean enableXS = false;
    private static boolean initCloudConfig = false;

    // Paths the cloud configuration may send; null keeps the default path.
    private static String saasPath;
    private static String saasHighPath;
    private static String saasXsPath;
    private static String spDataPath;
    private static String scanAppPath;
    private static String payPath;
    private static String h5Path;
    private static String newH5Path;
    private static String supplyChainPath;
    private static String aihelpPath;
    private static String mqttUser = "";
    private static String mqttPwd = "";

    /** Reads the saved environment and cloud configuration; called once from the Application. */
    public static void init() {
        urlDataType = MmkvUtil.get(KEY_URL_DATA_TYPE, AppConst.FyUrlDataType.REPEASE);
        payUrl = getPayUrl();
        String saved = MmkvUtil.get(KEY_CLOUD_CONFIG, "");
        if (!TextUtils.isEmpty(saved)) {
            try {
                configUrlInfo(new JSONObject(saved), false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** The base address from the one setting, always ending in "/". */
    public static String getServer() {
        String server = serverSetting();
        if (TextUtils.isEmpty(server)) {
            server = DEFAULT_SERVER;
        }
        server = server.trim();
        return server.endsWith("/") ? server : server + "/";
    }

    private static String url(String configured, String defaultPath) {
        String path = TextUtils.isEmpty(configured) ? defaultPath : configured;
        return getServer() + path;
    }

    /** Keeps only the path (and query) of an address, so it can be re-based on the setting. */
    private static String pathOf(String address) {
        if (TextUtils.isEmpty(address)) {
            return null;
        }
        try {
            URI uri = new URI(address.trim());
            String path = uri.getRawPath() == null ? "" : uri.getRawPath();
            if (uri.getRawQuery() != null) {
                path = path + "?" + uri.getRawQuery();
            }
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            return TextUtils.isEmpty(path) ? null : path;
        } catch (Exception e) {
            return null;
        }
    }

    private static String withSlash(String path) {
        if (path == null) return null;
        return path.endsWith("/") || path.contains("?") ? path : path + "/";
    }

    /**
     * Takes the addresses of a cloud configuration (getSaasConfig, or saasConfigRes of a login).
     * Each address keeps only its path, re-based on the one setting.
     *
     * @param save true to keep it for the next start
     */
    public static void configUrlInfo(JSONObject config, boolean save) {
        if (config == null) {
            return;
        }
        saasPath = withSlash(pathOf(config.optString("saasUrl")));
        saasHighPath = withSlash(pathOf(config.optString("saasHighUrl")));
        saasXsPath = withSlash(pathOf(config.optString("xsSaasUrl")));
        spDataPath = withSlash(pathOf(config.optString("spDataUrl")));
        scanAppPath = withSlash(pathOf(config.optString("scanAppUrl")));
        payPath = withSlash(pathOf(config.optString("payUrl")));
        h5Path = withSlash(pathOf(config.optString("h5Url")));
        newH5Path = withSlash(pathOf(config.optString("newH5Url")));
        supplyChainPath = withSlash(pathOf(config.optString("supplyChainH5Url")));
        aihelpPath = pathOf(config.optString("aihelpUrl"));
        mqttUser = config.optString("mqttUser", "");
        mqttPwd = config.optString("mqttPwd", "");
        initCloudConfig = true;
        payUrl = getPayUrl();
        if (save) {
            MmkvUtil.put(KEY_CLOUD_CONFIG, config.toString());
        }
    }

    /** Forgets the cloud configuration (e.g. the server called the addresses invalid). */
    public static void resetUrlInfo() {
        saasPath = null;
        saasHighPath = null;
        saasXsPath = null;
        spDataPath = null;
        scanAppPath = null;
        payPath = null;
        h5Path = null;
        newH5Path = null;
        supplyChainPath = null;
        aihelpPath = null;
        mqttUser = "";
        mqttPwd = "";
        initCloudConfig = false;
        payUrl = getPayUrl();
        MmkvUtil.remove(KEY_CLOUD_CONFIG);
    }

    public static boolean isInitCloudConfig() {
        return initCloudConfig;
    }

    public static int getUrlDataType() {
        return urlDataType;
    }

    /** Switches the environment; the cloud configuration is fetched again after the restart. */
    public static void setUrlDataType(int type) {
        if (type == urlDataType) {
            return;
        }
        urlDataType = type;
        MmkvUtil.put(KEY_URL_DATA_TYPE, type);
        resetUrlInfo();
    }

    public static void setEnableXS(boolean enable) {
        enableXS = enable;
    }

    public static String getCloudConfigUrl() {
        return getServer() + "config/";
    }

    public static String getSaasUrl(boolean highRequest) {
        if (enableXS) {
            return url(saasXsPath, "saas-xs/");
        }
        if (highRequest && !TextUtils.isEmpty(saasHighPath)) {
            return url(saasHighPath, "saas/");
        }
        return url(saasPath, "saas/");
    }

    /** Public host the connectivity check asks to tell whether there is a network at all. */
    public static final String DEFAULT_NET_CHECK = "https://www.baidu.com";

    /**
     * Address the connectivity check asks for "is there a network": the public host in production;
     * with the server setting given, that server's heartbeat, so that no other host is called.
     */
    public static String getNetCheckUrl() {
        return !TextUtils.isEmpty(serverSetting()) ? getHearyBeat(false) : DEFAULT_NET_CHECK;
    }

    /** Address the crash reporter sends to: its own host in production (null); with the server setting given, crash/ there. */
    public static String getCrashReportUrl() {
        return !TextUtils.isEmpty(serverSetting()) ? getServer() + "crash/" : null;
    }

    /** The setting as given: the system property, else the environment variable. */
    private static String serverSetting() {
        String server = System.getProperty(SERVER_SETTING);
        return TextUtils.isEmpty(server) ? System.getenv(SERVER_ENV) : server;
    }

    /** Heartbeat address of the main (false) or backup (true) data centre. */
    public static String getHearyBeat(boolean xs) {
        String base = xs ? url(saasXsPath, "saas-xs/") : url(saasPath, "saas/");
        return base + HttpUri.HEART_BEAT;
    }

    public static String getSpDataUrl() {
        return url(spDataPath, "spData/");
    }

    /** SP address before any cloud configuration. */
    public static String oldSpDataUrl() {
        return getServer() + "spData/";
    }

    public static String getScanAppUrl() {
        return url(scanAppPath, "scanApp/");
    }

    public static String getShopRegisterUrl() {
        return getServer() + "register/";
    }

    /** Prefix of the pay QR code address (DataManager appends the order part). */
    public static String payUrl = getPayUrl();

    private static String getPayUrl() {
        return url(payPath, "pay/");
    }

    public static String getH5URL() {
        return url(h5Path, "h5/");
    }

    public static String getNewH5Url() {
        return url(newH5Path, "h5new/");
    }

    public static String getSupplyChainH5Url() {
        return url(supplyChainPath, "supply/");
    }

    public static String getAihelpUrl() {
        return url(aihelpPath, "aihelp/");
    }

    /** Page where the customer draws an invoice for an order (printed as a QR code). */
    public static String getDrawInvoiceURL(long orderNo) {
        return getH5URL() + "invoice/draw?mchntCd=" + enc(mchntCd) + "&orderNo=" + orderNo;
    }

    /** Page where a member collects the points of an order (printed as a QR code). */
    public static String getMemberPointsURL(long orderNo) {
        return getH5URL() + "member/points?mchntCd=" + enc(mchntCd) + "&orderNo=" + orderNo;
    }

    /** Page where the merchant completes the incoming-parts (settlement) information. */
    public static String getIncomePartURL(String mchntCd, String mobile, UserModel userModel) {
        StringBuilder sb = new StringBuilder(getH5URL()).append("incomePart?mchntCd=").append(enc(mchntCd))
                .append("&mobile=").append(enc(mobile));
        if (userModel != null) {
            sb.append("&shopId=").append(enc(userModel.getShopId()));
        }
        sb.append("&ENV=").append(getUrlDataType() == AppConst.FyUrlDataType.TEST ? "test" : getUrlDataType() == AppConst.FyUrlDataType.UAT ? "uat" : "");
        return sb.toString();
    }

    /** Spoken announcement (first voice). */
    public static String getMeituanVoice(String content) {
        return getServer() + "tts/meituan?text=" + enc(content);
    }

    /** Spoken announcement (fallback voice). */
    public static String getSoGouTtsUrl(String content) {
        return getServer() + "tts/sogou?text=" + enc(content);
    }

    public static String getMqttUrl() {
        String host = "127.0.0.1";
        try {
            String h = new URI(getServer()).getHost();
            if (!TextUtils.isEmpty(h)) host = h;
        } catch (Exception ignored) {
        }
        return "tcp://" + host + ":1883";
    }

    public static String getMqttUser() {
        return mqttUser;
    }

    public static String getMqttPwd() {
        return mqttPwd;
    }

    private static String enc(String s) {
        if (s == null) return "";
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
    //endregion
}
