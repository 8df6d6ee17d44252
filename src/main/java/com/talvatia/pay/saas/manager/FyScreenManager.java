/*
 * Singleton that drives a second, customer-facing display. init stores the main activity, reads
 * the display list and picks an overlay window type by Android version. showCartShop, hideCartShop
 * and exit create, hide and dismiss a single DefaultPresentation. Overlay permission is checked
 * only for K12 projects: checkAlertPermission may open the system settings screen, and
 * handlePermissionCallback reads the permission again when that screen returns and reports the
 * result to the registered listener. init must run before the display methods, since the display
 * array and window type are set there.
 */
package com.talvatia.pay.saas.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.presentation.BasePresentation;
import com.talvatia.pay.saas.presentation.DefaultPresentation;
import com.talvatia.pay.saas.presentation.OnScreenPermissionListener;

public class FyScreenManager {

    private static final String TAG = "FyScreenManager";

    private final static int REQUEST_ALERT_PERMISSION = 1000;

    /**
     * Set to true by hideCartShop and to false by showCartShop, so it records whether the last
     * call hid or showed the presentation.
     */
    public boolean isMinScreenHide = false;

    private int windowType;

    private DefaultPresentation shopPresentation;
    private BasePresentation currentPresentation;
    private Display[] presentationDisplays;
    private Activity mainActivity;

    private static FyScreenManager instance;

    DisplayManager displayManager;

    private boolean hasPermission = false;
    private boolean equals = false;

    private OnScreenPermissionListener onScreenPermissionListener;

    private FyScreenManager() {

    }

    /**
     * Lazily creates the single instance; synchronized so that concurrent first calls still build
     * only one.
     */
    public static synchronized FyScreenManager getInstance() {
        if (instance == null) {
            instance = new FyScreenManager();
        }
        return instance;
    }

    public void init(Activity activity) {
        this.mainActivity = activity;
        displayManager = (DisplayManager) activity.getSystemService(Context.DISPLAY_SERVICE);
        // The display list is read only here, so a display attached later is not seen until init
        // runs again.
        presentationDisplays = displayManager.getDisplays();
        // 判断系统版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else {
            windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }
    }


    public void setOnScreenPermissionListener(OnScreenPermissionListener listener){
        this.onScreenPermissionListener = listener;
    }

    public void removeOnScreenPermissionListener () {
        this.onScreenPermissionListener = null;
    }


    public boolean checkAlertPermission(Activity activity){
        // Projects that are not K12 skip the check and get true without the listener being called.
        if (!LMAppConfig.isK12Project()){
            return true;
        }
        // Below M the permission is not read here, so hasPermission keeps its earlier value, false
        // unless set before.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 先判断是否已经设置副屏浮动框
            hasPermission = Settings.canDrawOverlays(activity);
        }
        if (hasPermission){
            if (onScreenPermissionListener != null){
                onScreenPermissionListener.onScreenPermission(true, "");
            }
            return true;
        }
        // Opens this package's overlay settings page and returns false, telling the caller to wait
        // for handlePermissionCallback. If no activity handles the intent, true is returned.
        Intent intent=new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQUEST_ALERT_PERMISSION);
            return false;
        }
        return true;
    }

    public void handlePermissionCallback(int requestCode, int resultCode, Intent extras){
        // Only results for REQUEST_ALERT_PERMISSION are handled; any other request code is
        // ignored.
        switch (requestCode){
            case REQUEST_ALERT_PERMISSION: {
                // 回调
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (mainActivity != null) {
                        // The setting is read again instead of using resultCode, which this method
                        // never looks at.
                        hasPermission = Settings.canDrawOverlays(mainActivity);
                    }
                }
                if (onScreenPermissionListener != null){
                    onScreenPermissionListener.onScreenPermission(hasPermission, hasPermission ? "成功" : "请求副屏权限失败");
                }
            }
        }
    }


    public Activity getMainActivity() {
        return mainActivity;
    }

    public boolean hasScreen() {
        // A second screen exists only when the list has at least two entries and entry 1 is not
        // null; entry 1 is the display used.
        if (presentationDisplays != null && presentationDisplays.length > 1 && presentationDisplays[1] != null) {
            return true;
        }
        return false;
    }

    public Display getSecondDisplay() {
        if (hasScreen()) {
            return presentationDisplays[1];
        }
        Log.d(TAG, "未检测到副屏");
        return null;
    }

    public BasePresentation showCartShop() {
        if (!hasScreen()) {
            Log.d(TAG, "当前设备没有副屏");
            return null;
        }
        // The presentation is built once and reused; its window type comes from init and is set
        // before the first show.
        if (shopPresentation == null) {
            shopPresentation = new DefaultPresentation();
            shopPresentation.getWindow().setType(windowType);
        }
        shopPresentation.show();
        isMinScreenHide = false;
        return shopPresentation;
    }

    public void hideCartShop() {
        if (!hasScreen()) {
            Log.i(TAG, "当前设备没有副屏");
            return;
        }
        // An error from hide is printed and swallowed, and isMinScreenHide is still set to true.
        if (shopPresentation != null && shopPresentation.isShowing()) {
            try {
                shopPresentation.hide();
            }catch (Exception e){
                e.printStackTrace();
            }
            isMinScreenHide = true;
        }
    }

    public void exit() {
        if (!hasScreen()) {
            return;
        }
        if (shopPresentation != null && shopPresentation.isShowing()) {
            shopPresentation.dismiss();
            // Dropped after dismissing so the next showCartShop builds a new one.
            shopPresentation = null;
        }
    }
}
