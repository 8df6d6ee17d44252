/*
 * Gathers device identity, network and app details for the rest of the app, and wraps small UI
 * helpers for toasts, dialog sizing, dialing and opening a store page. Identity is built in
 * layers: getSerialNo reads a serial per manufacturer, getAppSN trims and caches it in a static
 * field and falls back to getPosDeviceUUID, which hashes model, brand, IMEI or ANDROID_ID and the
 * wlan0 MAC. Derived IDs are stored through MmkvUtil under fixed keys, so later calls and launches
 * reuse them while the stored value remains. appSN and the version fields are static state shared
 * by all callers, and hasPermission reads PACKAGE_NAME, which only getVersion sets. Many methods
 * reach the application through CustomApplicaiton.applicaiton, so that must already be assigned.
 */
package com.talvatia.pay.saas.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.RemoteException;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.device.utils.DeviceNmUtil;
import com.talvatia.pay.device.utils.SunmiDeviceUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.FyWifiInfo;
import com.talvatia.pay.translate.I18nUtils;
import com.hjq.toast.ToastParams;
import com.hjq.toast.Toaster;
import com.hjq.toast.style.BlackToastStyle;
import com.hjq.toast.style.CustomToastStyle;
import com.sunmi.sunmiopenservice.SunmiOpenServiceWrapper;
import com.sunmi.tms.exception.TmsServiceDisconnectedException;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class AppInfoUtils {

    private static final String TAG = "AppInfoUtils";
    /**
     * Manufacturer and model are read once when the class loads; getSerialNo branches on
     * DEVICE_COMPANY.
     */
    public static final String DEVICE_COMPANY = android.os.Build.MANUFACTURER;
    public static final String DEVICE_MODEL = android.os.Build.MODEL;
    /**
     * MMKV key under which getDeviceUUID stores its generated ID.
     */
    public static final String CACHE_DEVICE_ID = "deviceUUID";

    /**
     * Process-wide cache for getAppSN; it stays null or empty until the first call fills it.
     */
    private static String appSN = null;

    /**
     * Entries are uppercase, and getAppSN uppercases the SN before calling contains, so a match
     * ignores case and may fall anywhere inside the SN.
     */
    public static final List<String> noUseSerialNoList = Arrays.asList("UNKNOWN","0123456789","ABCDEF");

    /**
     * 获取设备SN  使用的地方太多了  尽量不改动
     * @return
     */
    public static synchronized String getAppSN() {
        // The serial is fetched only while the cache is empty. Longer serials keep their last 20
        // characters: a 28-character serial drops its first 8.
        if(TextUtils.isEmpty(appSN) ){

            String serialNo = getSerialNo();
            if(serialNo.length()>20){
                appSN = serialNo.substring(serialNo.length()-20);
            }else{
                appSN = serialNo;
            }
        }

        // On POS builds that require the payment service, this runs on every call, not just the
        // first. A missing service package yields "nopayservice" but leaves appSN untouched, so
        // the cache is still valid after the package is installed.
        if(CustomApplicaiton.isPosDevice && AppGlobals.INSTANCE.isMustHasFYService()){
            boolean isInstall = AppUtils.isAppInstalled(CustomApplicaiton.applicaiton,"com.peldarex.deviceservice");
            if(!isInstall){
                return "nopayservice";
            }

            try {
                // A non-empty value stored under this key replaces the cached SN on each call,
                // trimmed to 20 characters the same way.
                String dataSN = MmkvUtil.get("TOPWISETUSN", "");

                if(!TextUtils.isEmpty(dataSN)){
                    if(dataSN.length()>20){
                        appSN = dataSN.substring(dataSN.length()-20);
                    }else{
                        appSN = dataSN;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // A placeholder SN, or an empty one (getSerialNo returns "" when no serial service
        // answers), is swapped for the hashed POS UUID. Once appSN holds that UUID it is
        // non-empty, so getSerialNo is not asked again in this process.
        if (!TextUtils.isEmpty(appSN)) {
            for (String tmp:noUseSerialNoList){
                if(appSN.toUpperCase().contains(tmp)){
                    appSN = getPosDeviceUUID(CustomApplicaiton.applicaiton);
                    break;
                }
            }
        }else {
            appSN = getPosDeviceUUID(CustomApplicaiton.applicaiton);
        }


        return appSN;
    }
    /**
     * On API 28 and later this returns ANDROID_ID without any permission check.
     */
    public static String getIMEIDeviceId(Context context) {

        if (Build.VERSION.SDK_INT >= 28) {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        String deviceId = "";


        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without READ_PHONE_STATE this returns "" rather than falling back to ANDROID_ID, so
            // getPosDeviceUUID then produces "".
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                Log.i("imei_", " checkSelfPermission) : ");
                return "";
            }
        }

        if (telephonyManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                deviceId = telephonyManager.getImei();
            } else {
                deviceId = telephonyManager.getDeviceId();
            }

        }

        // An empty IMEI, for example on a device without telephony, falls back to ANDROID_ID.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = android.provider.Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }


        return deviceId;
    }

    public static void toast(@StringRes int ress) {
        toast(CustomApplicaiton.applicaiton.getString(ress));
    }

    public static  void toast(@StringRes int ress,Object ... args) {
        toast(CustomApplicaiton.applicaiton.getString(ress,args));
    }
    /**
     * Toaster is initialised on first use with the black style, so callers need no setup before
     * calling any toast method.
     */
    public static void toast(String msg) {
        if (!Toaster.isInit()) {
            Toaster.init(CustomApplicaiton.applicaiton, new BlackToastStyle());
        }
        Toaster.show(msg);
    }

    public static void toastWithIcon(String msg,boolean isSuccess) {
        if (!Toaster.isInit()) {
            Toaster.init(CustomApplicaiton.applicaiton, new BlackToastStyle());
        }

        ToastParams params = new ToastParams();
        params.text = msg;

        // 样式居中显示
        int layoutId = isSuccess ? R.layout.toast_success_view : R.layout.toast_fail_view;
        // Picks the success or failure layout and centres it, with the remaining four arguments
        // all zero.
        params.style  = new CustomToastStyle(layoutId, Gravity.CENTER, 0, 0, 0, 0);

        // 开始显示 Toast
        Toaster.show(params);
    }

    //获取WIFI／移动网络IP地址
    public static String getIPAddress(Context context) {
        // Returns "" when nothing is connected. Mobile and VPN networks report the first
        // non-loopback IPv4 found across all interfaces, which need not be the active one. Wi-Fi
        // uses the address from WifiInfo.
        NetworkInfo info = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            Log.i(TAG, "NetworkInfo is null");
            return "";//网络未连接
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {//当前使用2G/3G/4G网络
            try {
                Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                while (en.hasMoreElements()) {
                    NetworkInterface nif = en.nextElement();
                    Enumeration<InetAddress> inet = nif.getInetAddresses();
                    while (inet.hasMoreElements()) {
                        InetAddress ip = inet.nextElement();
                        if (!ip.isLoopbackAddress() && ip instanceof Inet4Address) {
                            return ip.getHostAddress();
                        }
                    }
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }

        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {//当前使用无线网络
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfor = wifiManager.getConnectionInfo();
            if (wifiInfor != null) {
                String ipAddress = intIP2StringIP(wifiInfor.getIpAddress());//得到IPV4地址
                return ipAddress;
            }
        } else if (info.getType() == ConnectivityManager.TYPE_VPN) {//当前使用VPN网络
            String ipAddress = "";
            try {
                Enumeration<NetworkInterface> eni =NetworkInterface.getNetworkInterfaces();
                while (eni.hasMoreElements()) {
                    NetworkInterface ni = eni.nextElement();

                    Enumeration<InetAddress> inetAddresses = ni.getInetAddresses();
                    while (inetAddresses.hasMoreElements()) {
                        InetAddress ia = inetAddresses.nextElement();
                        if (!ia.isLoopbackAddress() && ia instanceof Inet4Address) {
                            return ia.getHostAddress().toString();
                        }
                    }
                }

            } catch (Exception e){
                e.printStackTrace();
            }
            return ipAddress;
        }

        // Other network types, such as Ethernet, reach this line and get "".
        return "";
    }

    /**
     * Returns an SSID and BSSID pair only while Wi-Fi is the active network; every other state,
     * including no connection, gives null.
     */
    public static FyWifiInfo getCurrentWifiInfo(){
        ConnectivityManager connectivityManager = (ConnectivityManager) CustomApplicaiton.applicaiton
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            Log.i(TAG, "NetworkInfo is null");
            return null;//网络未连接
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {//当前使用2G/3G/4G网络
            return null;

        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {//当前使用无线网络
            WifiManager wifiManager = (WifiManager) CustomApplicaiton.applicaiton.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfor = wifiManager.getConnectionInfo();


            XLog.d("WifiInfo ssid=====>>>>>>> " + wifiInfor.getSSID());
            XLog.d("WifiInfo bssid=====>>>>>>> " + wifiInfor.getBSSID());



            return new FyWifiInfo(formatWifiSsid(wifiInfor),wifiInfor.getBSSID());
        }  else if (info.getType() == ConnectivityManager.TYPE_VPN) {//当前使用VPN网络
            return null;

        }

        return null;
    }

    /**
     * Strips at most one leading and one trailing double quote, so "\"Office\"" becomes Office. An
     * unquoted SSID is returned unchanged.
     */
    public static String formatWifiSsid(WifiInfo wifiInfor){
        if(wifiInfor == null){
            return "";
        }
        String ssid = wifiInfor.getSSID();
        if (ssid.startsWith("\"")) {
            ssid = ssid.replaceFirst("\"", "");
        }
        if (ssid.endsWith("\"")) {
            ssid = ssid.substring(0, ssid.length() - 1);
        }
        return ssid;
    }

    //将得到的int类型的IP转换为String类型
    public static String intIP2StringIP(int ip) {
        return (ip & 0xFF) + "." +
                ((ip >> 8) & 0xFF) + "." +
                ((ip >> 16) & 0xFF) + "." +
                (ip >> 24 & 0xFF);
    }

    /**
     * Empty until getVersion runs; getPackageName calls getVersion lazily to fill this and the
     * three fields below.
     */
    private static String PACKAGE_NAME = "";
    /** 等同于 versionname **/
    public static String VERSION_NAME;
    /** 等同于 versioncode **/
    public static int VERSION_CODE;
    /** 工程名称 **/
    public static String APP_NAME;


    public static String getPackageName() {
        if (TextUtils.isEmpty(PACKAGE_NAME)) {
            getVersion(AppGlobals.INSTANCE.get());
        }
        return PACKAGE_NAME;
    }

    /**
     * Sets PACKAGE_NAME before the lookup, so it is filled even if getPackageInfo throws
     * NameNotFoundException; the version fields then keep their previous values.
     */
    public static void getVersion(Context context) {
        PACKAGE_NAME = context.getPackageName();
        try {
            PackageInfo manager = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            VERSION_NAME = manager.versionName;
            VERSION_CODE = manager.versionCode;
            APP_NAME = context.getResources().getString(manager.applicationInfo.labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Checks the permission against PACKAGE_NAME as last stored by getVersion, so the result
     * depends on getVersion or getPackageName having run first.
     */
    public static boolean hasPermission(Context context, String permission) {
        PackageManager pm = context.getPackageManager();
        boolean hasPermission = (PackageManager.PERMISSION_GRANTED == pm.checkPermission(
                permission, PACKAGE_NAME));
        Log.d("permission", permission + " " + hasPermission);

        return hasPermission;
    }

    public static void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without CALL_PHONE the method returns silently and places no call.
        if (ActivityCompat.checkSelfPermission(CustomApplicaiton.applicaiton, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        CustomApplicaiton.applicaiton.startActivity(intent);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed. The number is also passed to StringHelp.copyString first. An empty number does
     * nothing.
     */
    public static void callPhoneNoPermission(String phone, Activity mcontext) {
        if(TextUtils.isEmpty(phone)){
            return;
        }
        StringHelp.copyString(phone);
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        mcontext.startActivity(intent);

    }



    public static String getDeviceUUID(Context context) {
        // Returns "" for a null context or when LMAppConfig.isPosProjectForMoblie is true.
        // Otherwise it returns the cached ID, or derives a new one and caches it.
        if (context == null || LMAppConfig.isPosProjectForMoblie()) {
            return "";
        }

        String deviceId = MmkvUtil.get(CACHE_DEVICE_ID, "");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {



            // A cached ID is also written out through DeviceNmUtil.writeFileData on every call
            // before it is returned.
            if (!TextUtils.isEmpty(deviceId)) {

                DeviceNmUtil.writeFileData(deviceId);

                return deviceId;
            }

            String devicePrefx = "GYL";

            String appHeader= "";
            // The project type picks the prefix that generateSerialNm receives.
            if(LMAppConfig.isStockProject()){
                appHeader = devicePrefx;
            }else if (LMAppConfig.isZZTQProject()) {
                appHeader = "ZDP";
            }else {
                appHeader = "DCB";
            }

            // If generation fails, the message is toasted and "" is returned without caching, so
            // the next call tries again.
            try {
                deviceId = DeviceNmUtil.generateSerialNm(false,appHeader);
            } catch (Exception e) {
                AppInfoUtils.toast(e.getMessage());
                e.printStackTrace();
                return "";
            }

            MmkvUtil.put(CACHE_DEVICE_ID, deviceId);
            return deviceId;
        } else {
            if (!TextUtils.isEmpty(deviceId)) {
                Log.d(TAG, "deviceUUID=" + deviceId);
                return deviceId;
            }
            String model = Build.MODEL;
            String brand = Build.BRAND;
            String serial = Build.SERIAL;
            String imei = getIMEI(context);
            String wifiMacAdress = getMacAddress(context);

            StringBuffer sbDeviceID = new StringBuffer();
            sbDeviceID.append(model).append("-").append(brand).append("-").append(serial).append("-").append(imei).append("-").append(wifiMacAdress).append("-");
            Log.d(TAG, "设备信息：" + sbDeviceID);
             // getIMEI returns null without READ_PHONE_STATE, and then nothing is cached. A
             // granted permission with no IMEI yields "-", which still produces an ID.
             if(imei == null){
                 return "";
             }else

            if(LMAppConfig.isStockProject()){

                // Stock projects get "GYL" plus hex characters 8 to 24 (17 characters), 20 in
                // total; other projects take hex characters 8 to 27, also 20 characters.
                deviceId ="GYL" +Convert.MD5EncodeToHex(sbDeviceID.toString()).toUpperCase().substring(8, 25);  //md5 32位的打uppercase
            }else {
                deviceId =Convert.MD5EncodeToHex(sbDeviceID.toString()).toUpperCase().substring(8, 28);  //md5 32位的打uppercase
            }
            MmkvUtil.put(CACHE_DEVICE_ID, deviceId);
            Log.d(TAG, "deviceUUID=" + deviceId);
            return deviceId;
        }
    }
    /**
     * 获取唯一标示
     */
    public static String getPosDeviceUUID(Context context) {
        if (context == null) {
            return "";
        }
        String CACHE_POS_UUID = "pos-deviceUUID";

        String deviceId = MmkvUtil.get(CACHE_POS_UUID, "");
        if (TextUtils.isEmpty(deviceId)) {
            String model = Build.MODEL;
            String brand = Build.BRAND;
            String imei = getIMEIDeviceId(context);
            String wifiMacAdress = getMacAddress(context);

            StringBuffer deviceInfo = new StringBuffer();
            deviceInfo.append(model).append("-").append(brand).append("-").append(imei).append("-").append(wifiMacAdress).append("-");
            Log.d(TAG, "设备信息 pos ：" + deviceInfo);

            // An empty IMEI or ANDROID_ID returns "" without caching, so the next call tries
            // again.
            if (TextUtils.isEmpty(imei)) {
                return "";
            }
            String cachaSn ="SN";
            if(LMAppConfig.isRetailApp()){
                cachaSn ="RT";
            }else if (LMAppConfig.isQsbApp()){
                cachaSn ="QS";
            }else if (LMAppConfig.isOEMKMApp()){
                cachaSn ="KM";
            }
            // App SN
            if(LMAppConfig.isRetailApp() || LMAppConfig.isQsbApp() ||  LMAppConfig.isOEMKMApp()){
                // Retail, QS and KM apps get a two-letter prefix plus hex characters 8 to 19, for
                // example "RT" plus 12 characters, 14 in total. Other apps take the 14 hex
                // characters 8 to 21 with no prefix, so both forms are 14 characters long.
                deviceId = cachaSn +Convert.MD5EncodeToHex(deviceInfo.toString()).toUpperCase().substring(8, 20);  //md5 32位的打uppercase
            }else {
                deviceId = Convert.MD5EncodeToHex(deviceInfo.toString()).toUpperCase().substring(8, 22);  //md5 32位的打uppercase
            }

            MmkvUtil.put(CACHE_POS_UUID, deviceId);
        }
        return deviceId;
    }

    /**
     * 获取mac地址
     * */
    public static String getMacAddress(Context context) {
        String macAddress = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (null != connectionInfo) {
                macAddress = connectionInfo.getMacAddress();
            }
        } else {
            try {
                Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                while (interfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = interfaces.nextElement();
                    byte[] addr = networkInterface.getHardwareAddress();
                    if (addr == null || addr.length == 0) {
                        continue;
                    }
                    StringBuilder buf = new StringBuilder();
                    for (byte b : addr){
                        // Each byte becomes two uppercase hex digits plus a colon, and the
                        // trailing colon is removed below, for example 00:1A:2B:3C:4D:5E.
                        buf.append(String.format("%02X:", b));
                    }

                    if (buf.length() > 0){
                        buf.deleteCharAt(buf.length() - 1);
                    }

                    String mac = buf.toString();
                    String name = networkInterface.getName();
                    // Every interface is formatted, but only wlan0 is kept.
                    if (TextUtils.equals(name,"wlan0")){
                        macAddress = mac;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return macAddress;
    }
    //根据IMEI号码获取唯一的标识
    @Deprecated
    public static String getIMEI(Context context) {
        String imei = null;
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                imei = tm.getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
            }
            imei = TextUtils.isEmpty(imei) ? "-" : imei;

        }
        return imei;
    }

    /**
     * 获取设备序列号
     * @return
     */
    public static String getSerialNo() {
        // Builds other than POS use Build.SERIAL with no prefix. POS builds add a fixed prefix
        // chosen by manufacturer.
        if (!CustomApplicaiton.isPosDevice) {
            return Build.SERIAL;
        }

        if(DEVICE_COMPANY.equals("SUNMI")){
            boolean isSunmiP2= Build.MODEL.contains("P2");


            // P2 models and SDK Q or lower read the system serial directly. From Q onward that
            // goes through Build.getSerial().
            if (isSunmiP2 || Build.VERSION.SDK_INT<=Build.VERSION_CODES.Q){
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
                    return "00004304"+Build.getSerial();
                } else {
                    return "00004304"+Build.SERIAL;
                }
            }



            // Later SDKs take the serial from the open-service device JSON field "sn" when the
            // wrapper is connected, otherwise from the TMS API if it is present.
            boolean isInit = SunmiOpenServiceWrapper.getInstance().isConnected();

            if(isInit){
                String deviceInfo = SunmiOpenServiceWrapper.getInstance().getDeviceInfo();

                try{
                    JSONObject jobj = new JSONObject(deviceInfo);

                    String tmpSn = jobj.optString("sn");

                    if(!TextUtils.isEmpty(tmpSn)){
                        return "00004304"+tmpSn;
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }



            }else {
                if(SunmiDeviceUtils.getsTmsApi()!= null){
                    try {
                        String serialNo = SunmiDeviceUtils.getsTmsApi().getDeviceInfo().getSerialNo();
                        if(!TextUtils.isEmpty(serialNo)){
                            return "00004304"+serialNo;
                        }

                    } catch (RemoteException e) {
                        e.printStackTrace();
                    } catch (TmsServiceDisconnectedException e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        // With neither service available, the wrapper is started and the thread
                        // sleeps 200 ms, but this call still returns "". Only a later call can
                        // take the connected branch.
                        SunmiOpenServiceWrapper.getInstance().onCreate(CustomApplicaiton.applicaiton);
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }

            return "";

        }else if(DEVICE_COMPANY.equals("Centerm")){
            return "00001104"+android.os.Build.SERIAL;

        }else if(DEVICE_COMPANY.equalsIgnoreCase("newland")){
            return "00000304"+android.os.Build.SERIAL;

        } else if(DEVICE_COMPANY.equalsIgnoreCase("XGD") || DEVICE_COMPANY.equalsIgnoreCase("sprd")){
            return "00000404"+android.os.Build.SERIAL;

        }
        // Other manufacturers use Build.getSerial() only above Q, which is a different threshold
        // from the branch above.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return Build.getSerial();
        }
        else
        {
            return Build.SERIAL;
        }
    }

    //根据手机的IMEI和SN码生成唯一标识
    public static String getUUID() {
        // "serial" stays in place when getSerialNo throws, so the hash always has input.
        String serial =  "serial";
        //硬件信息
        StringBuilder  deviceInfoBuilder = new StringBuilder();
        deviceInfoBuilder.append("pos");
        // Each Build field contributes one digit, its length mod 10. A 13-character BOARD adds 3,
        // so the string is "pos" followed by 12 digits.
        deviceInfoBuilder.append(Build.BOARD.length() % 10);
        deviceInfoBuilder.append(Build.BRAND.length() % 10);
        deviceInfoBuilder.append(Build.CPU_ABI.length() % 10);
        deviceInfoBuilder.append(Build.DEVICE.length() % 10);
        deviceInfoBuilder.append(Build.DISPLAY.length() % 10);
        deviceInfoBuilder.append(Build.HOST.length() % 10);
        deviceInfoBuilder.append(Build.ID.length() % 10);
        deviceInfoBuilder.append(Build.MANUFACTURER.length() % 10);
        deviceInfoBuilder.append(Build.MODEL.length() % 10);
        deviceInfoBuilder.append(Build.PRODUCT.length() % 10);
        deviceInfoBuilder.append(Build.TAGS.length() % 10);
        deviceInfoBuilder.append(Build.TYPE.length() % 10);

        String imeiAndSerial = "imeiAndSerial";

        // SN
        try {
            serial = getSerialNo();
        } catch (Exception exception) {
        }


        Log.i("getUUID", "  BOARD : " + Build.BOARD
                + "  BRAND : " + Build.BRAND
                + "  CPU_ABI : " + Build.CPU_ABI
                + "  DEVICE : " + Build.DEVICE
                + "  DISPLAY : " + Build.DISPLAY
                + "  HOST : " + Build.HOST
                + "  ID : " + Build.ID
                + "  MANUFACTURER : " + Build.MANUFACTURER
                + "  MODEL : " + Build.MODEL
                + "  PRODUCT : " + Build.PRODUCT
                + "  TAGS : " + Build.TAGS
                + "  TYPE : " + Build.TYPE
                + "  USER : " + Build.USER);


        String imei = "";

        imei = AppInfoUtils.getIMEIDeviceId(CustomApplicaiton.applicaiton);

        imeiAndSerial = serial + "_" + imei;

        Log.i("getUUID", "  serialAndImei : " + imeiAndSerial);

        //使用硬件信息拼接合成14位序列号
        String uniqueID = Convert.MD5EncodeToHex(new UUID(deviceInfoBuilder.toString().hashCode(), imeiAndSerial.hashCode()).toString()).toUpperCase().substring(8, 22);  //md5 32位的打uppercase

        return uniqueID;
    }


    /**
     * Finds this process by matching its pid in the running-process list. Returns null if no entry
     * matches.
     */
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService
                (Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                Log.d(TAG, "找到进程" + "pid=" + pid + " " + "appProcess="+process.processName);
                return process.processName;
            }
        }
        return null;
    }

    public static void dialogViewParams(Dialog mDialog){
        Window window = mDialog.getWindow();

        window.setGravity(Gravity.CENTER);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog takes 95% of ViewHelps.widthPs, for example 684 px when that value is 720,
        // and its height wraps the content.
        lp.width = (int) (ViewHelps.widthPs * 0.95);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);

    }

    /**
     * The manufacturer is compared ignoring case, and only these two values count as having a
     * store.
     */
    public static boolean isSupportMarket() {

        String mDeviceBrand = android.os.Build.MANUFACTURER;
        if (mDeviceBrand.equalsIgnoreCase("SUNMI") || mDeviceBrand.equalsIgnoreCase("VELLEREL")) {
            return true;
        }

        return false;

    }

    public static void openAppMarket(Context context) {

        openAppMarket(context, context.getPackageName(), false);
    }

    /**
     * The MX and HCD cases can never be reached, because isSupportMarket accepts only SUNMI and
     * VELLEREL.
     */
    public static void openAppMarket(Context context, String packageName, boolean needBackstage) {


        // Returns early on any other manufacturer. An empty packageName is replaced by the
        // caller's own package.
        boolean isSupport = isSupportMarket();

        if (!isSupport) {
            return;
        }
        String mDeviceBrand = android.os.Build.MANUFACTURER;


        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }

        // The switch matches case-sensitively, so a manufacturer string that differs only in case
        // falls to default and nothing opens.
        switch (mDeviceBrand) {
            case "SUNMI": {
                String mUri = String.format("market://woyou.market/appDetail?packageName=%s", packageName);
                Uri uri = Uri.parse(mUri);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The store activity starts only if at least one activity resolves the URI, so
                // without a handler the call quietly does nothing.
                int size = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size();
                if (size > 0) {
                    context.startActivity(intent);
                }
                break;
            }
            case "MX":
            case "HCD": {

                String mUri = String.format("market://com.talvatia.pay.market/appDetail?packageName=%s", packageName);
                Uri uri = Uri.parse(mUri);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                int size = context.getPackageManager().queryIntentActivities(intent, 0).size();
                if (size > 0) {
                    context.startActivity(intent);
                }
                break;
            }
            case "VELLEREL":

                try {

                    Intent intent = new Intent();
                    // Opens a fixed component directly. If it is missing or cannot start, the
                    // exception is caught and a localised "not supported" toast is shown.
                    ComponentName componentName = new ComponentName("cn.newretail.national.appstore", "com.appmarket.main.ui.Main2024Activity");
                    intent.setComponent(componentName);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppInfoUtils.toast(I18nUtils.getString(R.string.gai_xi_tong_bu_zhi_chi_tiao_zhuan_ying_yong_shi_chang));
                }
                break;
            default:
                break;
        }
    }
}
