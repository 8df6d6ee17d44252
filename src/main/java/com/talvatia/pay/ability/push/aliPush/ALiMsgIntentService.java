/*
 * Receives push SDK callbacks in a service subclass and relays their payloads to the push callback
 * held by FyAbility.INSTANCE. Message and notification-arrival events go to handleMsg, while
 * notification clicks go to handleNotification. Removal and in-app arrival events are only logged.
 * A relay is skipped when its payload is empty or missing or when no push callback is set, so
 * nothing is kept for a callback registered later.
 */
package com.talvatia.pay.ability.push.aliPush;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ALiMsgIntentService extends AliyunMessageIntentService {

    private static final String TAG = "MyMessageIntentService";

    /**
     * The key under which the payload is looked up, both in the extras map on arrival and in the
     * JSON extras of a no-action click.
     */
    public static final String NOTICE_MSG = "fySaasNotice";

    /**
     * 推送通知的回调方法
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        XLog.i(" 推送通知 onNotification ： " + title + ", summary:" + summary + "  " + extraMap);
        // Forwards only the value stored under NOTICE_MSG, not the title or summary; a map without
        // that key is logged and then dropped.
        if (extraMap != null && extraMap.containsKey(NOTICE_MSG) && FyAbility.INSTANCE.getPushCallback() != null) {
            FyAbility.INSTANCE.getPushCallback().handleMsg(extraMap.get(NOTICE_MSG));
        }
    }

    /**
     * 透传消息的回调方法
     */
    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        XLog.i(" 推送消息 onMessage ： title ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
        String content = cPushMessage.getContent();
        if (!TextUtils.isEmpty(content) && FyAbility.INSTANCE.getPushCallback() != null) {
            FyAbility.INSTANCE.getPushCallback().handleMsg(content);
        }

    }

    /**
     * 从通知栏打开通知的扩展处理
     */
    @Override
    protected void onNotificationOpened(Context context, String title, String subtitle, String extraMap) {
        XLog.i(" 推送消息 ： onNotificationOpened ： "  + " : " + title  + " : " + subtitle  + " : " + extraMap);
        // Unlike the no-action click below, this forwards the whole extras string unparsed.
        // handleNotification therefore receives the full JSON text here, but only the inner value
        // there.
        if (!TextUtils.isEmpty( extraMap ) && FyAbility.INSTANCE.getPushCallback() != null) {
            FyAbility.INSTANCE.getPushCallback().handleNotification( extraMap);
        }

        // 点击时，只获取 拓展字段即可
    }

    /**
     * 无动作通知点击回调。当在后台或阿里云控制台指定的通知动作为无逻辑跳转时，
     * 通知点击回调为onNotificationClickedWithNoAction而不是onNotificationOpened
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String subtitle, String extraMap) {
        XLog.i(" 推送消息  onNotificationClickedWithNoAction ： "  + " : " + title  + " : " + subtitle  + " : " + extraMap);



        if ( !TextUtils.isEmpty( extraMap ) && FyAbility.INSTANCE.getPushCallback() != null) {
            try {

                // For example, extras of {"fySaasNotice":"abc"} forward "abc". A string that is
                // not valid JSON lands in the catch, and nothing is forwarded.
                JSONObject jsonObject = new JSONObject( extraMap );
                if(jsonObject.has( NOTICE_MSG ) && FyAbility.INSTANCE.getPushCallback() != null){
                    String content = jsonObject.optString( NOTICE_MSG );
                    FyAbility.INSTANCE.getPushCallback().handleNotification( content );
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // 点击时，只获取 拓展字段即可
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        XLog.i(" 推送消息 onNotificationRemoved ： " + messageId);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        XLog.i(" 推送消息 onNotificationReceivedInApp ： " +  " : " + title + " : " + summary + "  " + extraMap
                + " : " + openType + " : " + openActivity + " : " + openUrl);
    }
}
