/*
 * Application entry for this build. It sets MQTT flags, POS detection, activity classes, version
 * and branding fields before delegating to CustomApplicaiton.onCreate, so base startup runs with
 * those values in place. Afterwards it picks the push key pair, initializes third-party SDKs only
 * when the user has accepted the agreement, pre-initializes Umeng analytics and starts push. The
 * push key fields are initialized when the instance is constructed, so they are already set when
 * onCreate reads them.
 */
package com.talvatia.pay.saas;

import android.os.Build;

import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.ability.push.AliPushInitParams;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.log.FULog;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.dialog.AgreementDialog;
import com.talvatia.pay.saas.utils.InitUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.umeng.commonsdk.UMConfigure;

import kotlin.Pair;

public class DcbApplication extends CustomApplicaiton {

    @Override
    public void onCreate() {
        LMAppConfig.MQTT_ENABLE = false;
        LMAppConfig.MQTT_MAKEUP = false;
        // The device counts as a POS when any AppGlobals device check passes or the manufacturer
        // and uppercased model strings match.
        if(AppGlobals.INSTANCE.isPosDevice()
                || (Build.MANUFACTURER.equals("SUNMI") && (Build.MODEL.toUpperCase().contains("NFCH")))
                || AppGlobals.INSTANCE.isMFDevice()
                || AppGlobals.INSTANCE.isUMIDIGIDevice()
                || AppGlobals.isYiMinPos(Build.MODEL)){//自带打印机的打印模板三联打
            CustomApplicaiton.isPosDevice = true;
        }else{
            CustomApplicaiton.isPosDevice = false;
        }
        AppGlobals.INSTANCE.setMainAct(MainActivity.class);
        AppGlobals.INSTANCE.setLoginAct(LoginActivity.class);
        LMAppConfig.appVersion = "5.4.6";
        LMAppConfig.appTypeParam = "Pad";
        LMAppConfig.appType = 1;
        CustomApplicaiton.UMENG_ID = "YOUR_UMENG_APP_KEY";
        CustomApplicaiton.UMENG_TAG = "dcb";
        CustomApplicaiton.bugly_appId = "YOUR_BUGLY_APP_ID";
        CustomApplicaiton.BUGLY_BUG_TAG = 129518;
        CustomApplicaiton.appLogo = R.mipmap.ic_launcher_logo;

        // Logging is set up before super.onCreate so base-class startup can already use it.
        FULog.init(this, false, "dcbLog");
        super.onCreate();

        // Key and secret come from the first and second halves of the release pair.
        ALI_PUSH_APPKEY = ALI_PUSH_DCB_RELEASE_APPKEY_AND_APPSECRET.getFirst();
        ALI_PUSH_APPSECRET = ALI_PUSH_DCB_RELEASE_APPKEY_AND_APPSECRET.getSecond();
        // The stored agreement flag defaults to false, so until the agreement is accepted these
        // SDKs are not initialized at startup.
        if(MmkvUtil.get(AgreementDialog.Companion.getSH_AGREEMENT(),false)){
            InitUtils.initThreeSDK(CustomApplicaiton.applicaiton);
        }

        // Analytics pre-init runs on every launch, whatever the agreement state.
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(getApplicationContext(), CustomApplicaiton.UMENG_ID, CustomApplicaiton.UMENG_TAG);

        AliPushInitParams aliPushInitParams = new AliPushInitParams(this,ALI_PUSH_APPKEY, ALI_PUSH_APPSECRET,
                R.mipmap.ic_launcher_logo, com.talvatia.pay.order.phone.R.mipmap.alicloud_notification_small_icon,
                true, new Pair<String, String>("YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY"),
                null, null, false);
        // Push starts with the logo as the large icon and a separate small notification icon.
        FyAbility.INSTANCE.initPush(aliPushInitParams,null);

    }

    private Pair<String, String> ALI_PUSH_DCB_TEST_APPKEY_AND_APPSECRET = new Pair<>("YOUR_ALI_PUSH_DCB_TEST_APPKEY", "YOUR_ALI_PUSH_DCB_TEST_APPSECRET");
    private Pair<String, String> ALI_PUSH_DCB_RELEASE_APPKEY_AND_APPSECRET = new Pair<>("YOUR_ALI_PUSH_DCB_RELEASE_APPKEY", "YOUR_ALI_PUSH_DCB_RELEASE_APPSECRET");
    private Pair<String, String> ALI_PUSH_QSB_RELEASE_APPKEY_AND_APPSECRET = new Pair<>("YOUR_ALI_PUSH_QSB_RELEASE_APPKEY", "YOUR_ALI_PUSH_QSB_RELEASE_APPSECRET");
    private String ALI_PUSH_APPKEY = "";
    private String ALI_PUSH_APPSECRET = "";



}
