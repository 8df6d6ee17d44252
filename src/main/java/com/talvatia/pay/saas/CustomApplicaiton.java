/*
 * Application class that runs process-wide startup. A static block sets pull-to-refresh defaults,
 * and onCreate then initializes storage, logging, language, device flags, the local database,
 * notification interception, image loading, Bluetooth, the floating window, HTTP and routing, in a
 * fixed order. Network-type flags are set from outside through setters. While a user is logged in,
 * each change posts a NetworkMessage with the combined connected state on the default EventBus.
 * attachBaseContext applies a saved locale before onCreate runs, and the static applicaiton field
 * exposes the running instance.
 */
package com.talvatia.pay.saas;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.LanguageManager;
import com.talvatia.pay.baselibrary.LanguageManagerKt;
import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.device.ble.BleManager;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.dialog.manager.FloatWindowManager;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.NetworkMessage;
import com.talvatia.pay.saas.model.ShouldCompleteInfo;
import com.talvatia.pay.saas.route.ARouterTables;
import com.talvatia.pay.saas.service.AppForegroundService;
import com.talvatia.pay.saas.service.MQTTService;
import com.talvatia.pay.saas.thirdPay.ThirdOrderPayManager;
import com.talvatia.pay.saas.thirdPay.ThirdPayEnum;
import com.talvatia.pay.saas.thirdPay.work.YeahPayWork;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.NotificationUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.leakcanary.LeakCanary;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomApplicaiton extends Application {
    static {
        // Runs once when the class loads, before any refresh layout is built, so every layout
        // without its own header or footer gets these.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Each newly created header applies these two color resources to its layout.
                layout.setPrimaryColorsId(R.color.tran, R.color.gray_80);
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Footer icons are drawn at size 20.
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * These static fields are mutable so a subclass can replace them before calling
     * super.onCreate, as DcbApplication does for appLogo, the Umeng fields and the Bugly fields.
     */
    public static int appLogo = R.mipmap.ic_mer_logo_default;

    public static int privacy_policy_url = R.string.privacy_policy_url;

    public static int user_agreement_url = R.string.user_agreement_url;

    public static String UMENG_ID = "";
    public static String UMENG_TAG = "";
    public static String bugly_appId = "YOUR_BUGLY_APP_ID";
    public static int BUGLY_BUG_TAG = 213500;


    public static ShouldCompleteInfo shouldCompleteInfo = null;

    /**
     * Starts the foreground service, then MQTT; one catch covers both, so if the first start
     * throws, MQTT is not started and the error is only printed.
     */
    public void startNotification() {
        try {
            startService(new Intent(this, AppForegroundService.class));
            MQTTService.startService(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops in the reverse order of startNotification; a throw from the MQTT stop skips stopping
     * the foreground service.
     */
    public void stopNotification() {
        try {
            MQTTService.stopService(this);
            stopService(new Intent(this, AppForegroundService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * wifi, mobile and otherNetwork record the active connection type; enablaWifi only feeds
     * isNetworkConnect and never posts an event by itself.
     */
    private boolean wifi = false; // wifi网络
    private boolean mobile = false; // 移动网络
    private boolean otherNetwork = false;
    private boolean enablaWifi;


    public void setEnablaWifi(boolean enablaWifi) {
        this.enablaWifi = enablaWifi;
    }

    /**
     * Posts on every call, even when the value is unchanged; setOtherNetwork instead returns early
     * when nothing changes.
     */
    public void setWifi(boolean wifi) {
        this.wifi = wifi;
        networkChange();
    }

    public void setMobile(boolean mobile) {
        this.mobile = mobile;
        networkChange();
    }

    public void setOtherNetwork(boolean otherNetwork) {
        if(this.otherNetwork == otherNetwork) return;
        this.otherNetwork = otherNetwork;
        networkChange();
    }

    /**
     * Clears the three type flags but leaves enablaWifi, so isNetworkConnect still returns true
     * afterwards if enablaWifi was set.
     */
    public void setNetworkDisconnct() {
        this.otherNetwork = false;
        this.mobile = false;
        this.wifi = false;
        networkChange();
    }

    /**
     * Any one flag is enough; for example wifi=false, mobile=true gives true.
     */
    public boolean isNetworkConnect() {
        return wifi || mobile || enablaWifi || otherNetwork;
    }

    /**
     * While nobody is logged in, flag changes are stored but no event is posted.
     */
    private void networkChange() {

        if (LoginCtrl.getInstance().isLogin()) {
            EventBus.getDefault().post(new NetworkMessage(isNetworkConnect()));
        }
    }

    private static final String TAG = "CustomApplicaiton";

    @Override
    public void onCreate() {
        // The heap-analysis process returns before any app setup, including super.onCreate.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        // Assigned first so the calls below that take the static instance (AppInfoUtils,
        // ActivityManager, HttpUtils) receive this object.
        applicaiton = this;

        // Key-value storage must be ready before anything reads saved values, such as the table
        // list read by HookManager and the agreement flag read by DcbApplication.
        MmkvUtil.init(this);

        AppInfoUtils.getVersion(applicaiton);
        super.onCreate();
        com.talvatia.pay.device.utils.Log.init();
        AppDebug.init();
        android.util.Log.d(TAG, "Applicaiton onCreate");
        ActivityManager.getInstance().init(CustomApplicaiton.applicaiton);

        LanguageUtils.getInstance().init(this);
        I18nUtils.init(this);

        if (LMAppConfig.isPadProject()) {
            LMAppConfig.IS_PAD = true;
        } else
            LMAppConfig.IS_PAD = false;

        //TODO 普通的夜橙设备
        if (LMAppConfig.isZZBApp() || LMAppConfig.isDeskProject()) {
            // The cast assumes the THIRD_YEAH entry is a YeahPayWork; when it is null,
            // isPosPayDevice keeps whatever value it already had.
            YeahPayWork yeahPayWork = (YeahPayWork) ThirdOrderPayManager.getInstance().getPayWorkInstance(ThirdPayEnum.THIRD_YEAH);
            if (yeahPayWork != null)
                LMAppConfig.isPosPayDevice = yeahPayWork.isEnvOk();
        }

        LMAppConfig.appSn = "";

        FileUtils.initFilePath();

        // Device details are logged inside a try so a logging failure cannot stop startup; the
        // process-name lookup has its own try, so its failure is logged and the rest still prints.
        try {
            XLog.i("------------------------------------------------------");
            XLog.i("Applicaiton onCreate");
            try {
                XLog.i("currentProcess: " + AppInfoUtils.getCurrentProcessName(this));
            } catch (Exception e) {
                XLog.e(e.getMessage());
            }
            XLog.i("设备型号 MODEL：" + android.os.Build.MODEL + "  " + Build.VERSION.SDK_INT);
            XLog.i("APP Version：" + AppInfoUtils.VERSION_NAME + "(" + AppInfoUtils.VERSION_CODE + ")");
            XLog.i("设备 BRAND：" + Build.BRAND);
            XLog.i("设备 DEVICE：" + Build.DEVICE);
            XLog.i("设备 MANUFACTURER：" + Build.MANUFACTURER);
            XLog.i(" AppType：" + LMAppConfig.getAppTypeStr());
            XLog.i("本地时间是否异常=" + TimeZoneUtils.getLocalTimeErrorStr());
            XLog.i("------------------------------------------------------");

        } catch (Exception e) {
            e.printStackTrace();
        }

        LMAppConfig.init();


        NotificationUtils.setNotificationChanl(this);
        SqliteProductManager.getInstance().init(this, false);
        try {
            // Replaces the process's notification service with a filtering proxy; if reflection
            // fails, the error is printed and startup continues without filtering.
            HookManager.hookNotificationManager(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        GlideBuilder builder = new GlideBuilder();
        // Glide logs only errors.
        builder.setLogLevel(android.util.Log.ERROR);
        Glide.init(this, builder);
        //初始化蓝牙

        BleManager.init(this);


        //悬浮刷新
        FloatWindowManager.getInstance().init(this);

        // Seeds the network flags from the active connection at startup; the return value is
        // ignored, and no event is posted because the fields are written directly.
        isNetworkAvailable();

        HttpUtils.init(applicaiton);
        // Route tables are registered before ARouter.init so they exist when the router starts.
        ARouterTables.register();
        ARouter.init(this);
    }


    @Override
    public void onTerminate() {
        ActivityManager.getInstance().exitApp();
        super.onTerminate();
    }

    public void initPush() {
    }

    /**
     * Returns true only when an active network is both available and connected, and then sets
     * exactly one flag by type: WIFI to wifi, MOBILE to mobile, any other type to otherNetwork. It
     * only ever sets flags to true and never clears them.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                wifi = true;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                mobile = true;
            } else
                otherNetwork = true;
            return true;
        }

        return false;
    }

    /**
     * Set by DcbApplication before super.onCreate runs.
     */
    public static boolean isPosDevice = false;
    public static CustomApplicaiton applicaiton;

    /**
     * Attach new locale when the context is attached.
     * Called before onCreate().
     *
     * @param newBase the base context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // The saved value is a JSON object with "language" and "country"; for example
        // {"language":"en","country":"US"} becomes Locale en_US.
        String languageJson = LanguageManager.INSTANCE.getSavedLanguage(newBase);
        if (languageJson != null) {
            try {
                JSONObject localeJson = new JSONObject(languageJson);
                Locale locale = new Locale(localeJson.getString("language"), localeJson.getString("country"));
                // Wrapping the context here, before super.attachBaseContext, makes application
                // resources resolve in the saved locale. A null value, malformed JSON or a missing
                // key leaves the context unchanged, because the JSONException is caught and
                // ignored.
                newBase = LanguageManagerKt.updateLocale(newBase, locale);
            } catch (JSONException e) {
            }
        }
        super.attachBaseContext(newBase);
    }
}
