package com.talvatia.pay.saas;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.ui.FyBaseActivity;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.ShopVerifyDialog;
import com.talvatia.pay.saas.dialog.SystemTimeErrorDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.message.LogoutMessage;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.utils.AnimatorUtils;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The app's activity stack and the app-wide UI helpers that act on the screen in front: the
 * progress dialog, HTTP error messages, shop-password verification of sensitive actions, and
 * leaving or restarting the app.
 * <p>
 * Activities are tracked through Application.ActivityLifecycleCallbacks (init), so no screen has
 * to add itself. getCurrentActivity is the most recently resumed screen that is still alive.
 */
public class ActivityManager {

    private static final String TAG = "ActivityManager";

    /** Kotlin callers read {@code ActivityManager.instance}; Java callers use getInstance(). */
    public static final ActivityManager instance = new ActivityManager();

    public static ActivityManager getInstance() {
        return instance;
    }

    /** Oldest first; the last element is the top of the stack. */
    private final LinkedList<Activity> activities = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Application application;
    private Application callbacksRegisteredFor = null;
    private SystemTimeErrorDialog settTimeDialog;

    /** Set when the main screen's product list must be reloaded; the table list clears it. */
    public boolean updateMainProduct = false;

    private ActivityManager() {
    }

    public void init(Application application) {
        this.application = application;
        if (application == null || callbacksRegisteredFor == application) {
            return;
        }
        callbacksRegisteredFor = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The resumed screen moves to the top of the stack.
                synchronized (activities) {
                    activities.remove(activity);
                    activities.addLast(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (activities) {
                    activities.remove(activity);
                }
            }
        });
    }

    public Handler getHandler() {
        return handler;
    }

    //region stack
    public void addActivity(Activity activity) {
        if (activity == null) return;
        synchronized (activities) {
            activities.remove(activity);
            activities.addLast(activity);
        }
    }

    /** The screen in front (a FyBaseActivity), or null when none is alive. */
    public FyBaseActivity getCurrentActivity() {
        synchronized (activities) {
            Iterator<Activity> it = activities.descendingIterator();
            while (it.hasNext()) {
                Activity activity = it.next();
                if (activity instanceof FyBaseActivity && !activity.isFinishing()) {
                    return (FyBaseActivity) activity;
                }
            }
        }
        return null;
    }

    public boolean hasTheActivity(Class<?> cls) {
        synchronized (activities) {
            for (Activity activity : activities) {
                if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Finishes every open screen of this class. */
    public void removeActivity(Class<?> cls) {
        List<Activity> toFinish = new ArrayList<>();
        synchronized (activities) {
            Iterator<Activity> it = activities.iterator();
            while (it.hasNext()) {
                Activity activity = it.next();
                if (activity.getClass().equals(cls)) {
                    toFinish.add(activity);
                    it.remove();
                }
            }
        }
        for (Activity activity : toFinish) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        List<Activity> toFinish;
        synchronized (activities) {
            toFinish = new ArrayList<>(activities);
            activities.clear();
        }
        for (Activity activity : toFinish) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Closes every screen and stops the foreground services. */
    public void exitApp() {
        XLog.i(TAG + " exitApp");
        dismissSettDialog();
        finishAllActivity();
        if (CustomApplicaiton.applicaiton != null) {
            CustomApplicaiton.applicaiton.stopNotification();
        }
    }

    /** Logs the user out and opens the login screen alone. */
    public void appReLogin(String msg) {
        runOnMain(() -> {
            if (!TextUtils.isEmpty(msg)) {
                AppInfoUtils.toast(msg);
            }
            LoginCtrl.getInstance().setLogin(false);
            LoginCtrl.getInstance().saveUserInfo();
            EventBus.getDefault().post(new LogoutMessage());
            Context context = context();
            Class<?> loginAct = AppGlobals.INSTANCE.getLoginAct();
            if (context != null && loginAct != null) {
                Intent intent = new Intent(context, loginAct);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Restarts the app from its launcher screen after an error it cannot go on from.
     *
     * @param logout also end the login session
     */
    public void appErrorRestart(boolean logout, String msg) {
        runOnMain(() -> {
            XLog.e(TAG + " appErrorRestart logout=" + logout + " " + msg);
            if (!TextUtils.isEmpty(msg)) {
                AppInfoUtils.toast(msg);
            }
            if (logout) {
                LoginCtrl.getInstance().setLogin(false);
                LoginCtrl.getInstance().saveUserInfo();
            }
            dismissSettDialog();
            Context context = context();
            Intent intent = context == null ? null
                    : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            finishAllActivity();
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        });
    }
    //endregion

    //region progress dialog
    public void showDialog() {
        runOnMain(() -> {
            FyBaseActivity activity = getCurrentActivity();
            if (activity != null) activity.showProgress();
        });
    }

    public void showDialog(String msg) {
        runOnMain(() -> {
            FyBaseActivity activity = getCurrentActivity();
            if (activity != null) activity.showProgress(msg);
        });
    }

    public void showDialog(String msg, boolean cancel) {
        runOnMain(() -> {
            FyBaseActivity activity = getCurrentActivity();
            if (activity != null) activity.showProgress(msg, cancel);
        });
    }

    /** Closes the progress dialog on every open screen (it may have been opened on another one). */
    public void dismissDialog() {
        runOnMain(this::dismissAll);
    }

    /** Closes the progress dialog after delayMillis. */
    public void dismissDialog(long delayMillis) {
        if (delayMillis <= 0) {
            dismissDialog();
        } else {
            handler.postDelayed(this::dismissAll, delayMillis);
        }
    }

    private void dismissAll() {
        List<Activity> list;
        synchronized (activities) {
            list = new ArrayList<>(activities);
        }
        for (Activity activity : list) {
            if (activity instanceof FyBaseActivity) {
                ((FyBaseActivity) activity).dismissProgress();
            }
        }
    }
    //endregion

    /**
     * Tells the user what went wrong with a request. A refused verification (-2) was already
     * answered on screen, so it stays silent.
     */
    public void handleHttpError(HttpStatus status) {
        if (status == null || status.success) {
            return;
        }
        if (HttpStatus.ERR_SHOP_VERIFY.equals(status.code)) {
            return;
        }
        String msg = status.msg;
        if (TextUtils.isEmpty(msg)) {
            msg = status.isNetworkError()
                    ? I18nUtils.getString(R.string.wang_luo_yi_chang_dqing_jian_cha_wang_luo)
                    : I18nUtils.getString(R.string.qing_qiu_shi_bai);
        }
        final String text = msg;
        runOnMain(() -> AppInfoUtils.toast(text));
    }

    //region verification of sensitive actions
    /** The shop's setting for this action, or null when the shop has none. */
    public VerifyMenuModel getVerifyAction(VerifyAction action) {
        if (action == null) return null;
        UserModel user = LoginCtrl.getInstance().getUserModel();
        if (user == null) return null;
        List<VerifyMenuModel> list = user.getShopMenuList();
        if (list == null) return null;
        String code = action.toString();
        for (VerifyMenuModel model : list) {
            if (model != null && code.equals(model.getMenuId())) {
                return model;
            }
        }
        return null;
    }

    /**
     * Whether the shop's setting lets this action go ahead. For most actions an action the shop
     * has not listed is allowed and a listed one is allowed when switched on; the actions in
     * VerifyAction.ANTI_ACTIONS are restrictions, in force only when listed and switched on.
     */
    public boolean hasVerityAction(VerifyAction action) {
        VerifyMenuModel model = getVerifyAction(action);
        boolean on = model != null && model.isShopConfirm();
        if (VerifyAction.ANTI_ACTIONS.contains(action.toString())) {
            return on;
        }
        return model == null || on;
    }

    /**
     * Runs a sensitive action: when the shop asks for its password for this action, the shop
     * password dialog is shown and the listener gets the result once the password is accepted;
     * otherwise the listener is told at once that the action may go ahead.
     */
    public void verifyMenuAction(VerifyAction action, OnVerifyActionListener listener) {
        VerifyMenuModel model = getVerifyAction(action);
        if (model == null || !model.isVerifyPwd()) {
            if (listener != null) listener.onVerifyAction(true, "", model);
            return;
        }
        runOnMain(() -> {
            FyBaseActivity activity = getCurrentActivity();
            if (activity == null) {
                if (listener != null) {
                    listener.onVerifyAction(false, I18nUtils.getString(R.string.men_dian_quan_xian_yan_zheng), model);
                }
                return;
            }
            ShopVerifyDialog dialog = new ShopVerifyDialog(activity);
            dialog.setAction(model);
            dialog.setOnVerifyActionListener(listener);
            dialog.show();
        });
    }
    //endregion

    //region payment
    public void gotoPayOrder(String payType, OrderModel orderModel, long payAmt, String payCode, boolean extraFlag,
                             BaseActivity activity, Callback<HttpStatus> callback) {
        DataManager.getInstance().gotoPayOrder(payType, orderModel, payAmt, payCode, extraFlag, activity, callback);
    }

    public void saasPayMember(VipPayParams params, OrderModel orderModel, Callback<HttpStatus> callback) {
        DataManager.getInstance().saasPayMember(params, orderModel, callback);
    }

    /**
     * Tells the server about a bank-card payment about to start in the card app.
     *
     * @param orderNo    the order
     * @param payOrderNo the pay order number given to the card app
     * @param tranAmt    amount in fen
     */
    public void syncCallPayOrder(String orderNo, String payOrderNo, String tranAmt, Activity activity,
                                 Callback<HttpStatus> callback) {
        showDialog();
        DataManager.getInstance().saasSyncCallPayOrderInfo(orderNo, payOrderNo, tranAmt, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (callback != null) callback.onCallback(httpStatus.success, httpStatus.msg, httpStatus);
            }
        });
    }

    /** Asks the server whether the bank-card payment with this pay order number went through. */
    public void queryCallPayOrder(String payOrderNo, Callback<HttpStatus> callback) {
        DataManager.getInstance().saasPayStateQuery(payOrderNo, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (callback != null) callback.onCallback(httpStatus.success, httpStatus.msg, httpStatus);
            }
        });
    }

    /** Opens the cash drawer of the receipt printer. */
    public void openBox() {
        try {
            SSDeviceManager.getInstance().getTicketTask().openCashBox();
        } catch (Exception e) {
            XLog.e(TAG + " openBox", e);
        }
    }
    //endregion

    //region screen helpers
    /** Shows the "device time is wrong" popup over the screen in front. */
    public void showSettingTime() {
        runOnMain(() -> {
            if (settTimeDialog != null && settTimeDialog.isShowing()) {
                return;
            }
            if (getCurrentActivity() == null) {
                return;
            }
            try {
                settTimeDialog = new SystemTimeErrorDialog();
                settTimeDialog.show();
            } catch (Exception e) {
                XLog.e(TAG + " showSettingTime", e);
                settTimeDialog = null;
            }
        });
    }

    public void dismissSettDialog() {
        runOnMain(() -> {
            if (settTimeDialog != null) {
                try {
                    settTimeDialog.fyDismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                settTimeDialog = null;
            }
        });
    }

    /** Lays the view out full screen, under hidden system bars. */
    public void setFullView(View view) {
        if (view == null) return;
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void setRotateAnim(View view) {
        if (view != null) AnimatorUtils.setRotateAnim(view);
    }

    public void hideSoftKeyBoard(View view, Context context) {
        if (view == null || context == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    //endregion

    private Context context() {
        FyBaseActivity activity = getCurrentActivity();
        if (activity != null) return activity;
        if (application != null) return application;
        return CustomApplicaiton.applicaiton;
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
