/*
 * Base screen for the app. It rescales screen density through AutoSize on create, resume,
 * configuration change and every getResources call, and wires the shared title bar back button to
 * onBackAction. Permission requests go through EasyPermissions, except that a lone camera request
 * is treated as granted when an NFC pay device is present. On an "APOS A8" with isSupportA8Scan
 * set, holding the focus key runs the red scanner. Its results travel over EventBus as
 * PosScannerCodeMessage and return through onEventMainThread to onScannerResult. On ZZTQ builds,
 * lifecycle, touch and login events are forwarded to IdleAdvertManager.
 */
package com.talvatia.pay.saas.activity;

import android.Manifest;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.a8device.DeviceCallback;
import com.talvatia.pay.a8device.DeviceManager;
import com.talvatia.pay.a8device.scanner.ScannerHelper;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.baselibrary.ui.FyBaseActivity;
import com.talvatia.pay.dialog.PermissionDialog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.SystemTimeErrorDialog;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.AliyunVerityCodeManager;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.message.PosScannerCodeMessage;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.nfc.NfcPayDeviceManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.translate.I18nUtils;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Subclasses customise behaviour by overriding the empty or default hooks here: onScannerResult,
 * onPermissionsGranted, onBackAction, isMainActivity, check and checkValue.
 */
public abstract class BaseActivity extends FyBaseActivity implements View.OnClickListener,
        EasyPermissions.PermissionCallbacks, OnScannerListener {

    /* 请求相机 */
    public static final int PHOTO_FROM_TAKE_PIC = 2;

    /* return from phote get */
    public static final int PHOTO_FROM_GALLERYG = 3;

    /**
     * 再按一次退出
     */
    private boolean mIsExit;

    /**
     * Built from the runtime class, so log lines carry the concrete subclass name rather than
     * BaseActivity.
     */
    protected String TAG = this.getClass().getSimpleName();

    /**
     * Subclasses set this to let the focus key drive the red scanner; it only takes effect when
     * Build.MODEL matches "APOS A8".
     */
    protected boolean isSupportA8Scan = false;

    protected int MIN_IGNORE_BY_SIZE = 1024;

    /* 是否正在扫描 */
    private boolean isScanning = false;

    /**
     * Must be set before setContentView, because initAliyunVerity reads it right after inflation;
     * onDestroy reads it again to decide whether to release the manager.
     */
    protected boolean useAliyunVerity = false;
    /**
     * 是否使用键盘扫描枪来获取扫描数据
     */
    public boolean useScannerKey = false;

    public TitleBarView titleBarLayout;

    /**
     * Read by hideStatueBar on every onResume, so setting it before resume is enough to go
     * fullscreen.
     */
    protected boolean isHideStatueBar = false;


    /**
     * Carries the delayed Runnable that resets the double-press exit flag; onDestroy clears its
     * queue and sets it to null.
     */
    private Handler handler = new SafeHandler(this);

    /**
     * Holds the activity only through a WeakReference, and handleMessage does nothing, so the
     * handler does work only through posted Runnables.
     */
    static class SafeHandler extends Handler {
        private WeakReference<BaseActivity> ref;

        public SafeHandler(BaseActivity baseActivity) {
            ref = new WeakReference<>(baseActivity);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }


    /**
     * Scan results are not handled here: each one is posted on EventBus, and onEventMainThread
     * receives it on the main thread under the PosScannerCodeMessage case.
     */
    DeviceCallback<String> deviceCallback = new DeviceCallback<String>() {
        @Override
        public void onResult(String str) {
            Log.i(TAG, " str " + str);
            EventBus.getDefault().post(new PosScannerCodeMessage(str));

        }

        /**
         * errorCode = 5469 时扫码器启动失败，释放扫码器并停止扫描
         */
        @Override
        public void onError(int errorCode, String message) {
            // Any error clears the flag, so the next focus key press is allowed to start a new
            // scan.
            isScanning = false;
            if (errorCode == 5469) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qi_dong_sao_ma_qi_shi_bai_dqing_ermiao_hou_zai_shi_yong_ii));
                // On that code the helper is released and dropped, so toStopA8RedScan then only
                // resets the flag, and the next start fetches a fresh helper from DeviceManager.
                scannerHelper.release();
                scannerHelper = null;
                toStopA8RedScan();
            }
            Log.i(TAG, " errorCode : " + errorCode + " :   " + message);
        }
    };


    /**
     * Fetched anew on each scan start, then stopped and set to null in onPause.
     */
    ScannerHelper scannerHelper;

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Density is applied before any subclass inflates views, so the layout is measured with
        // the adapted metrics.
        applyAutoSize();
        Log.d(TAG, getClass().getSimpleName() + " isTaskRoot=" + isTaskRoot());
        Log.d(TAG, getClass().getSimpleName() + " isMainActivity=" + isMainActivity());
        // A main activity that is not the root of its task is closed at once, so a relaunch does
        // not stack a second copy. super.finish is used so any finish override is bypassed.
        if (!isTaskRoot() && isMainActivity()) {
            super.finish();
            return;
        }
        Log.d("Activity", getClass().getSimpleName() + " onCreate");
    }

    @Override
    public Resources getResources() {
        // Runs on every call, so a configuration change that rebuilds Resources cannot leave the
        // default density in place.
        Resources resources = super.getResources();
        applyAutoSize(resources);
        return resources;
    }

    /**
     * 对当前 Activity 进行 AutoSize 适配
     */
    private void applyAutoSize(){
        // Skipped until AutoSize is initialised and whenever the call comes from a thread other
        // than the main looper.
        if (!canApplyAutoSize()) return;
        // CancelAdapt is tested first, so a class that implements both interfaces is left
        // unadapted.
        if (this instanceof CancelAdapt){
            AutoSize.cancelAdapt(this);
        }else if (this instanceof CustomAdapt){
            AutoSize.autoConvertDensityOfCustomAdapt(this,(CustomAdapt)this);
        }else {
            AutoSize.autoConvertDensityOfGlobal(this);
        }
    }

    /**
     * 每次 {@link #getResources()} 时都重新设置一遍 Density, 兼容 {@link #onConfigurationChanged(Configuration)}
     */
    private void applyAutoSize(Resources resources){
        // Same priority as the activity overload, applied to the given Resources object.
        if (!canApplyAutoSize()) return;
        if (this instanceof CancelAdapt){
            AutoSizeCompat.cancelAdapt(resources);
        }else if (this instanceof CustomAdapt){
            AutoSizeCompat.autoConvertDensityOfCustomAdapt(resources,(CustomAdapt)this);
        }else {
            AutoSizeCompat.autoConvertDensityOfGlobal(resources);
        }
    }

    /**
     * 判断是否需要进行 AutoSize 适配
     */
    private boolean canApplyAutoSize(){
        return AutoSize.checkInit() && Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Both overloads run this after inflation, so the inherited root view already exists when
        // the verifier is initialised.
        initAliyunVerity();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initAliyunVerity();
    }

    /**
     * 配置阿里云验证
     */
    protected void initAliyunVerity() {
        if (useAliyunVerity) {
            AliyunVerityCodeManager.getInstance().init(mRootView);
        }
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        // Null when the layout lacks the include; every title method here checks for null before
        // using it.
        titleBarLayout = (TitleBarView) findViewById(R.id.include_title_bar_layout);
        if (titleBarLayout != null) {
            titleBarLayout.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackAction();
                }
            });
        }
    }

    @Override
    protected void initViews() {
        // The idle manager is set up only when it is not ready and a user is logged in. Otherwise
        // setup waits for the LOGIN, SYNC_SHOP_DATA or TQ_CONFIG_REFRESH events.
        if (LMAppConfig.isZZTQProject()) {
            IdleAdvertManager idleAdvertManager = IdleAdvertManager.getInstance(this);
            idleAdvertManager.attachActivity(this);
            if (!idleAdvertManager.isReady()) {
                UserModel userModel = LoginCtrl.getInstance().getUserModel();
                if (userModel != null) {
                    idleAdvertManager.setup(userModel);
                }
            }
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (LMAppConfig.isZZTQProject()) {
            // Every touch or key interaction restarts the idle countdown.
            IdleAdvertManager.getInstance(this).resetIdleTimer();
        }
    }

    private void hideStatueBar() {
        if (!isHideStatueBar) return;
        ActivityManager.getInstance().setFullView(mRootView);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleBarLayout != null) {
            // Mirrors the window title into the custom title bar as a plain string.
            titleBarLayout.setTitle(title.toString());
        }
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        if (titleBarLayout != null) {
            titleBarLayout.setTitle(getString(titleId));
        }
    }

    public void setBackHidde() {
        if (titleBarLayout != null) {
            // Hides both the back icon and the back text, so no left-side control remains.
            titleBarLayout.setLeftBackViewVisible(View.GONE);
            titleBarLayout.setLeftTextViewVisible(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void toast(String msg) {
        super.toast(msg);
        // The message goes both to the parent toast and to AppInfoUtils.toast.
        AppInfoUtils.toast(msg);
    }

    /**
     * 检查是否有该系统功能当，android 6.0动态权限判断使用
     */
    public boolean hasPermissions(String[] perms) {
        // Example: {CAMERA} with a pay device present returns true without asking the system.
        // {CAMERA, READ_EXTERNAL_STORAGE} has length 2, so it falls through to EasyPermissions.
        if(NfcPayDeviceManager.getInstance().hasPayDevice() && perms != null && perms.length == 1 && Manifest.permission.CAMERA.equals(perms[0])){
            return true;//NFC设备走的回调，这里只处理相机权限，其他权限全部申请
        }
        return EasyPermissions.hasPermissions(this, perms);
    }

    /**
     * 6.0动态申请权限
     */
    public void appRequestPermissions(final String[] perms, final String prompt, final int requestCode) {
        // Same rule as hasPermissions, but the grant callback is invoked directly with the given
        // request code.
        if(NfcPayDeviceManager.getInstance().hasPayDevice() && perms != null && perms.length == 1 && Manifest.permission.CAMERA.equals(perms[0])){
            onPermissionsGranted(requestCode, Arrays.asList(perms));
            return;//NFC设备走的回调，这里只处理相机权限，其他权限全部申请
        }
        // When the permissions are already held, the callback fires synchronously. Otherwise the
        // explanation dialog comes first, and the system request is made only from its OK button.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 已经获取相关权限
            onPermissionsGranted(requestCode, Arrays.asList(perms));
        } else {
            // 请求获取权限
            DialogUtils.showPermissionDialog(this, prompt, new PermissionDialog.OnOkComfirmListener() {
                @Override
                public void onOk() {
                    EasyPermissions.requestPermissions(getActivity(), prompt, requestCode, perms);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions then calls back onPermissionsGranted or onPermissionsDenied on this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            // Only logged; no dialog or settings redirect follows a permanent denial.
            XLog.i("  用户拒绝权限 ： " + list);
        }
    }

    @Override
    protected void onResume() {
        // Density is reapplied before super.onResume, since another screen may have changed it
        // while this one was paused.
        applyAutoSize();
        super.onResume();
        hideStatueBar();
        if (reconnectLayout != null) {
            // When a view has been assigned to reconnectLayout, it is shown only while the
            // application reports no network connection.
            reconnectLayout.setVisibility(CustomApplicaiton.applicaiton.isNetworkConnect() ? View.GONE : View.VISIBLE);
        }

        if (LMAppConfig.isZZTQProject()) {
            IdleAdvertManager.getInstance(this).attachActivity(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyAutoSize();
    }

    View reconnectLayout;

    protected void startCheckTimeError() {
        // The check runs 1500 ms later on the root view and reads whichever user is logged in at
        // that moment.
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkTimeError(LoginCtrl.getInstance().getUserModel());
            }
        }, 1500);
    }

    public void checkTimeError(UserModel userModel) {
        // Desk builds skip the time check entirely.
        if (LMAppConfig.isDeskProject()) return;
        if (userModel != null) {
            // The target zone comes from the user's setting, or is cleared with null when nobody
            // is logged in.
            TimeZoneUtils.setTargetTimeZoneVal(userModel.getTimeZoneVal());
        } else {
            TimeZoneUtils.setTargetTimeZoneVal(null);
        }
        // Returns early only when the local zone is unchanged and the user has chosen to keep
        // using the app. Otherwise the dialog is shown when an error string exists and dismissed
        // when it does not.
        if (!TimeZoneUtils.isLocalTimeZoneChange() && SystemTimeErrorDialog.isContinueUseApp) {
            return;
        }
        if (!TextUtils.isEmpty(TimeZoneUtils.getLocalTimeErrorStr())) {
            mRootView.post(() -> {
                ActivityManager.getInstance().showSettingTime();
            });
        } else {
            mRootView.post(() -> {
                ActivityManager.getInstance().dismissSettDialog();
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (scannerHelper != null) {
            // Stopping the scanner and dropping the helper means a scan never outlives the visible
            // screen; the next focus key press fetches a new helper.
            scannerHelper.stop();
        }
        scannerHelper = null;
        isScanning = false;

        if (LMAppConfig.isZZTQProject()) {
            IdleAdvertManager.getInstance(this).detachActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        Log.d("Activity", getClass().getSimpleName() + " onCreate");
        if (useAliyunVerity) {
            //释放
            AliyunVerityCodeManager.getInstance().release();
        }
        if (handler != null) {
            // Passing null removes every pending Runnable, including the exit-flag reset.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (LMAppConfig.isZZTQProject()) {
            IdleAdvertManager.getInstance(this).detachActivity(this);
        }
        super.onDestroy();
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void
    onEventMainThread(final BaseMessage msg) {
       // Events arriving after finish() has begun are ignored.
       if (!isActivityExist()) {
            return;
        }
        switch (msg.what) {
            case MessageType.LOGOUT:
                if (LMAppConfig.isZZTQProject()) {
                    IdleAdvertManager.getInstance(getActivity()).reset();
                }
                break;
            case MessageType.LOGIN:
            case MessageType.SYNC_SHOP_DATA:
            case MessageType.TQ_CONFIG_REFRESH:
                if (LMAppConfig.isZZTQProject()) {
                    UserModel userModel = LoginCtrl.getInstance().getUserModel();
                    if (userModel != null) {
                        IdleAdvertManager.getInstance(getActivity()).setup(userModel);
                    }
                }
                break;
            // This case casts the message to PosScannerCodeMessage, the type deviceCallback posts.
            // Only the focused activity acts on it, and empty barcodes are dropped.
            case 45:
                if (!mTheActivityFocus) {//界面无焦点不响应
                    return;
                }
                PosScannerCodeMessage scanCodeMessage = (PosScannerCodeMessage) msg;
                if (TextUtils.isEmpty(scanCodeMessage.barCode)) {
                    return;
                }
                XLog.i(getClass().getSimpleName() + "  SCAN_CODE_CONTINUOUS A8扫码 : " + scanCodeMessage.barCode);
                onScannerResult(scanCodeMessage.barCode);
                break;

        }
    }

    @Override
    public Serializable getModel() {
        // Screens receive their data object as the Serializable extra "_model".
        return getIntent().getSerializableExtra("_model");
    }

    public boolean check(boolean editeCheck) {
        // Default always passes; subclasses override it to validate input.
        return true;
    }

    /**
     * 判断Value是否有效
     */
    protected boolean checkValue(boolean editeCheck) {
        return true;
    }

    /**
     * 获取当前Activity
     */
    protected BaseActivity getActivity() {
        return BaseActivity.this;
    }

    protected boolean isMainActivity() {
        // Default false, so the task-root check in onCreate applies only to subclasses that return
        // true.
        return false;
    }

    /**
     * 判断是否已经登录
     */
    public boolean login() {
        if (!LoginCtrl.getInstance().isLogin()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event == null) {
            return super.dispatchKeyEvent(event);
        }
        // The model is matched ignoring case. On each key event the InputScannerManager listener
        // is cleared before the focus key is checked.
        if (Build.MODEL.equalsIgnoreCase("APOS A8") && isSupportA8Scan) {
            InputScannerManager.getInstance().setOnScannerListener(null);
            if (event.getKeyCode() == KeyEvent.KEYCODE_FOCUS) {
                // Holding the key repeats ACTION_DOWN; toStartA8RedScan ignores the repeats
                // through isScanning, and ACTION_UP stops the scan.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    toStartA8RedScan();
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    toStopA8RedScan();
                }
            }
        }
        if (useScannerKey && event.getDevice() != null) {
            // A non-virtual input device counts as internal. If handleKeyboard consumes the event,
            // normal dispatch is skipped.
            boolean isInteral = !event.getDevice().isVirtual();
            boolean isHandle = InputScannerManager.getInstance().handleKeyboard(isInteral, event);
            if (isHandle) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 提示信息
     *
     * @param msg String
     */
    @Override
    public void showToast(String msg) {
        AppInfoUtils.toast(msg);
    }

    @Override
    public void onScannerResult(String barcode) {

    }

    private void toStopA8RedScan() {
        isScanning = false;
        if (scannerHelper != null) {
            scannerHelper.stop();
        }
    }

    /* 启动红外扫描 */
    private void toStartA8RedScan() {
        // 不允许重复调用
        // A repeat press returns before the device is locked or the helper field is replaced.
        if (isScanning) {
            return;
        }
        // The device is locked before the helper is requested with argument 3.
        DeviceManager.getInstance().lockDevice();
        scannerHelper = DeviceManager.getInstance().getScannerHelper(3);
        // The flag is set only when a helper was obtained, so a failed fetch lets the next press
        // try again.
        if (scannerHelper != null) {
            isScanning = true;
            scannerHelper.startRedScan(deviceCallback);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes to onBackAction, and its return value tells the system whether the
            // key was consumed.
            return onBackAction();
        }
        return super.onKeyDown(keyCode, event);
    }


    protected boolean onBackAction() {
        this.finish();
        return true;
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * First call: shows the toast and sets mIsExit. A second call within 2000 ms unlocks the
     * device and exits the app. After 2000 ms the Runnable clears the flag, so a later press
     * starts over.
     */
    protected void onExitPrompt() {

        if (mIsExit) {
            DeviceManager.getInstance().unLockDevice();
            ActivityManager.getInstance().exitApp();
        } else {
            toast(I18nUtils.getString(R.string.baseactivity_reclick_exit));
            mIsExit = true;
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mIsExit = false;
                }
            }, 2000);
        }

    }

    protected void helpToast() {
        // Reads the help text through getResources, so it passes through the AutoSize override.
        toast(getResources().getString(R.string.help_toast));
    }

    public boolean isActivityExist() {
        // getActivity returns this, so the result depends only on whether the activity is
        // finishing.
        return getActivity() != null && !getActivity().isFinishing();
    }


}
