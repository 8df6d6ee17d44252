/*
 * Swaps NotificationManager's static sService for a dynamic proxy via reflection, so every call
 * this process makes to the notification service passes through one handler. For
 * enqueueNotificationWithTag, the handler inspects the Notification argument and either drops the
 * post by returning null or forwards it. All other calls go straight to the original service. The
 * decision depends on the logged-in user, translated text fragments, the saved table list and a
 * desk lookup in the local database.
 */
package com.talvatia.pay.saas;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HookManager {

    private static final String TAG = "HookManager";

    /**
     * 从通知内容里面提取【】内的
     */
    private static String extractDeskName(String content) {
        if (TextUtils.isEmpty(content))
            return null;
        String pattern = "【(.+?)】";
        String deskName = null;
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(content);
        if (m.find()) {
            deskName = m.group(1);
        }
        return deskName;
    }

    /**
     * Any reflection failure is thrown to the caller; CustomApplicaiton catches it, so startup
     * goes on without the filter.
     */
    public static void hookNotificationManager(Context context) throws Exception {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Method getServiceMethod = NotificationManager.class.getDeclaredMethod("getService");
        getServiceMethod.setAccessible(true);
        //1. 获得sService对象
        Object sOriginService = getServiceMethod.invoke(notificationManager);

        //2。我们需要创建代理对象
        Object proxy = Proxy.newProxyInstance(context.getClass().getClassLoader(), new Class[]{Class.forName("android.app.INotificationManager")}, new InvocationHandler() {

            @Override
            public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
                String methodName = method.getName();
                Log.d(TAG, "notification name " + methodName);
                // Method names are compared without case.
                if ("enqueueNotificationWithTag".equalsIgnoreCase(methodName)) {
                    if (objects != null && objects.length > 0) {
                        for (int i = 0; i < objects.length; i++) {
                            // Inside this branch, return null drops the post and continue moves to
                            // the next argument, ending at the forwarding call if no Notification
                            // follows. A notification whose text is empty skips the checks and
                            // reaches the final return null, so it is dropped.
                            if (objects[i] instanceof Notification) {
                                Notification notification = (Notification) objects[i];
                                Bundle bundle = notification.extras;
                                String content = bundle.getString(Notification.EXTRA_TEXT);
                                String title = bundle.getString(Notification.EXTRA_TITLE);
                                Log.d(TAG, "notification content: " + content + "  bundle :" + bundle.toString());
                                if (!TextUtils.isEmpty(content)) {
                                    UserModel userModel = LoginCtrl.getInstance().getUserModel();
                                    // With no logged-in user or a single-shop user, the
                                    // notification is delivered unchanged.
                                    if (userModel == null || userModel.isSingleShop())
                                        continue;
                                    if (!TextUtils.equals(userModel.getShopId(), userModel.getLoginShopId())) {
                                        //登录的门店不是总公司，或者管理员，不显示
                                        return null;
                                    } else {
                                        // needHook is true only for users who can select the
                                        // merchant-level role and have a non-empty shop id.
                                        boolean needHook = userModel.canSelectMchntLevelRole() && !TextUtils.isEmpty(userModel.getShopId());
                                        // Checks run in order: text containing linglinglingyuan is
                                        // dropped, xin_de_ding_dan is kept only when needHook is
                                        // true, and nin_you_yi_bi is dropped.
                                        if(content.contains(I18nUtils.getString(R.string.linglinglingyuan))) return null;
                                        if(content.contains(I18nUtils.getString(R.string.xin_de_ding_dan)) && needHook) continue;
                                        if(content.contains(I18nUtils.getString(R.string.nin_you_yi_bi))) return null;
                                        // Only desk projects whose text has both bracket marks and
                                        // a Chinese character are filtered by table; all other
                                        // text is delivered.
                                        if (LMAppConfig.isDeskProject() &&
                                                content.contains("【") &&
                                                content.contains("】") &&
                                                StringUtil.isContainChinese(content)) {
                                            String deskNos = MmkvUtil.get(LMAppConfig.saveTableKey, "");
                                            // An empty saved table list means no tables were
                                            // chosen, so the notification is let through.
                                            if (TextUtils.isEmpty(deskNos))
                                                continue;
                                            //只接受选择好的餐台的推送
                                            boolean isHaveDesk = false;
                                            String deskName = extractDeskName(content);
                                            List<DeskInfoModel> deskInfoModelList = SqliteProductManager.getInstance().findDeskInfoListByTableName(deskName);
                                            for (DeskInfoModel deskInfoModel : deskInfoModelList) {
                                                // This is a substring test on the saved string, so
                                                // with "12,34" saved, a termId of "2" also matches.
                                                if (deskNos.contains(deskInfoModel.getTermId())) {
                                                    isHaveDesk = true;
                                                    break;
                                                }
                                            }
                                            if (isHaveDesk)
                                                continue;
                                            // When none of the named desks is in the saved list,
                                            // the message is logged and the notification is
                                            // dropped by the return below.
                                            Log.i(TAG, " 拦截 hookNotificationManager: " + deskName);
                                        } else {
                                            continue;
                                        }
                                    }
                                }
                                return null;
                            }
                        }
                    }
                }
                // Forwards the call with its original arguments to the real service.
                return method.invoke(sOriginService, objects);
            }
        });

        // sService is static, so replacing it affects every NotificationManager in the process,
        // not only this instance.
        Field sServiceField = NotificationManager.class.getDeclaredField("sService");
        sServiceField.setAccessible(true);
        sServiceField.set(notificationManager, proxy);

    }


}
