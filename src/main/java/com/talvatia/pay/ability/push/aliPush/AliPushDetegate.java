/*
 * Implements PushInitAction on the imported cloud push SDK in two phases: initPush configures the
 * SDK and creates the service object, and registerAliPush connects to the cloud channel. initPush
 * runs the registration itself unless the params ask for a delayed register; in that case the
 * caller must call registerAliPush later. Calls made before initPush do nothing or return null or
 * false. A successful registration sets the flag, installs ALiMsgIntentService, reports the device
 * ID and then tries the vendor channels.
 */
package com.talvatia.pay.ability.push.aliPush;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.HonorRegister;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushInitConfig;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MeizuRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.push.AliPushInitParams;
import com.talvatia.pay.ability.push.FyCommonCallback;
import com.talvatia.pay.ability.push.PushInitAction;

public class AliPushDetegate implements PushInitAction<AliPushInitParams> {
    private static final String TAG = "AliPushDetegate";
    public CloudPushService mPushService;
    private AliPushInitParams mParams;
    /**
     * Set to true only in the register success callback and back to false on failure; initPush
     * alone never changes it.
     */
    boolean isRegisterSuccess = false;
    @Override
    public boolean isRegisterSuccess() {
        return isRegisterSuccess;
    }

    @Override
    public boolean hasInitPush() {
        return mPushService != null;
    }

    @Override
    public void initPush(AliPushInitParams params, FyCommonCallback callback) {

        // Null params return without calling the callback and leave mPushService null, so
        // hasInitPush stays false.
        if (params == null) {
            return;
        }

        mParams = params;


        //创建初始化配置
        PushInitConfig config = new PushInitConfig.Builder()
                //设置Application上下文
                .application(params.getApplicationCtx())
                //appkey
                .appKey(params.getAppkey())
                // appSecret
                .appSecret(params.getAppSecret())
                //调度推荐配置
                .loopStartChannel(true)
                //调度时间间隔
                .loopInterval(30 * 1000L)
                .build();

        //初始化推送服务
        PushServiceFactory.init(config);
        // From here on, a non-null mPushService is what hasInitPush, getDeviceId and
        // registerAliPush test for readiness.
        mPushService = PushServiceFactory.getCloudPushService();
        // The large icon is a resource ID that is decoded into a bitmap from the application's
        // resources; the small icon is passed on as given.
        mPushService.setNotificationLargeIcon(BitmapFactory.decodeResource(params.getApplicationCtx().getResources(),
                params.getLagreIcon()));
        mPushService.setNotificationSmallIcon(params.getSmallIcon());
        mPushService.setDebug(params.isDebug());//打印日志

        XLog.i("推送   appkey ：  " + params.getAppkey() + "  deviceId: " + mPushService.getDeviceId());
        // 调试模式下调整SDK日志级别
        if (params.isDebug()) {
            mPushService.setLogLevel(1);
        }

        // With a delayed register the callback is not invoked here; it reaches the caller only
        // through a later call to registerAliPush.
        if (!params.getDelayRegister()) {
            registerAliPush(callback);
        }
    }

    @Override
    public void registerAliPush(FyCommonCallback callback) {
        // Before initPush this returns without calling the callback. mParams is non-null whenever
        // mPushService is, because initPush sets both.
        if (mPushService == null) {
            return;
        }
        //推送注册---初始化推送通道
        mPushService.register(mParams.getApplicationCtx(), new CommonCallback() {
            @Override
            public void onSuccess(String response) {

                XLog.i("AliPushDetegate " + "  推送  " + "阿里云初始化成功");
                setIntentService();

                isRegisterSuccess = true;

                if (callback != null) {
                    callback.onSuccess(response, mPushService.getDeviceId());
                }
                // The vendor channels are tried only after the caller's onSuccess has run, and
                // their results are only logged.
                registerOEMChannel(mParams);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                XLog.d("AliPushDetegate " + "  推送  " + "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
                isRegisterSuccess = false;
                if (callback != null) {
                    callback.onFailed(errorCode, errorMessage);
                }
            }
        });
    }

    private void registerOEMChannel(final AliPushInitParams params) {
        if (params == null) {
            return;
        }
        /**
         * 接入华为，OPPO，小米等厂商通道（可选）
         */
        boolean xiaomiSuccess = !(params.getMiIdAndKey() == null || TextUtils.isEmpty(params.getMiIdAndKey().getFirst()) || TextUtils.isEmpty(params.getMiIdAndKey().getSecond())) && MiPushRegister.register(params.getApplicationCtx(),
                params.getMiIdAndKey().getFirst(),
                params.getMiIdAndKey().getSecond());

        // Each credential pair is checked for null and for empty halves first, and &&
        // short-circuiting makes a missing pair yield false without calling its registrar.
        boolean meizuSuccess = !(params.getMeizuIdAndKey() == null || TextUtils.isEmpty(params.getMeizuIdAndKey().getFirst()) || TextUtils.isEmpty(params.getMeizuIdAndKey().getSecond())) &&
                MeizuRegister.register(params.getApplicationCtx(),
                        params.getMeizuIdAndKey().getFirst(),
                        params.getMeizuIdAndKey().getSecond());
        boolean oppoSuccess = !(params.getOppoKeyAndSercet() == null || TextUtils.isEmpty(params.getOppoKeyAndSercet().getFirst()) || TextUtils.isEmpty(params.getOppoKeyAndSercet().getSecond())) &&
                OppoRegister.register(params.getApplicationCtx(),
                        params.getOppoKeyAndSercet().getFirst(),
                        params.getOppoKeyAndSercet().getSecond());

        // The three registrars that take no credentials are called inside the log expression, so
        // they run on every call as the message is built.
        XLog.i("  阿里云推送 辅助通道  HuaWei： "  + HuaWeiRegister.register(params.getApplicationCtx())
                + " xiaomi : " + xiaomiSuccess + "  meizu : " +  meizuSuccess + "   oppo : " + oppoSuccess
                + "  vivo : " + VivoRegister.register(params.getApplicationCtx())
                + "  honor : " + HonorRegister.register(params.getApplicationCtx())
        );
    }

    private void setIntentService() {
        //给应用设置IntentService，用于接收云推送的通知消息和通知打开行为回调
        mPushService.setPushIntentService(ALiMsgIntentService.class);
    }



    @Override
    public void bindAccount(String sn) {

        // Needs only a created service and a non-empty serial; it does not wait for
        // isRegisterSuccess, and the outcome is only logged.
        if (hasInitPush() && !TextUtils.isEmpty(sn)) {

            //绑定序列号
            PushServiceFactory.getCloudPushService().bindAccount(sn, new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                    //绑定成功
                    XLog.d("推送 ---- 阿里云 " + "绑定序列号成功" + " appSn : " + sn);
                }

                @Override
                public void onFailed(String s, String s1) {
                    //绑定失败

                    XLog.d("推送 ---- 阿里云 " + "绑定序列号失败" + " s : " + s + "  s1 ： " + s1 + "  account  ： " +  sn);
                }
            });
        }else{
            XLog.d("推送 ---- 阿里云 " + "绑定序列号" + " appSn : " + sn);
        }

    }

    @Nullable
    @Override
    public String getDeviceId() {
        if (mPushService != null) {
            return  mPushService.getDeviceId();
        }
        return  null;

    }
}
