/*
 * Configures the Bugly Beta upgrade module and relays its upgrade events to one listener the app
 * supplies. A single shared instance comes from getIntance. doUpdatePolicyInit writes the upgrade
 * policy, icons, dialog layout and allowed activities into Beta's static fields, and installs
 * download and upgrade-state callbacks. Each upgrade-state callback logs its event and forwards it
 * to whatever BuglyUpgradeStateListener is set at that moment, so the listener can be attached or
 * swapped after setup. checkUpdate asks for a manual check after a short delay.
 */
package com.talvatia.pay.saas.manager;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

public class BuglyUpdateManager {
    private static final String TAG = BuglyUpdateManager.class.getSimpleName();
    /**
     * Created lazily on the first getIntance call; creation and reads both go through the
     * synchronized accessor, so at most one instance exists.
     */
    private static volatile BuglyUpdateManager mInstance = null;
    private BuglyUpgradeStateListener mBuglyUpgradeStateListener;

    private BuglyUpdateManager() {

    }

    public synchronized static BuglyUpdateManager getIntance() {
        if (mInstance == null) {
            mInstance = new BuglyUpdateManager();
        }
        return mInstance;
    }

    /**
     * Synchronized on the instance so two concurrent calls cannot interleave their writes to
     * Beta's static fields; the method itself only assigns configuration and starts no check.
     */
    public synchronized void doUpdatePolicyInit(final Context context) {
        XLog.i(TAG + " doUpdatePolicyInit()-开始配置bugly应用升级策略");

        Beta.autoInit = true;//"true表示app启动自动初始化升级模块"
        Beta.autoCheckUpgrade = true;//true为“表示初始化时自动检查升级"
        // 1 * 60 * 1000 = 60000 ms, so the periodic check is set to once a minute, while initDelay
        // below is 1000 ms.
        Beta.upgradeCheckPeriod = 1 * 60 * 1000;//1分钟:定义周期自动检测更新
        Beta.initDelay = 1000;// 设置启动延时为ms
        Beta.largeIconId = CustomApplicaiton.appLogo;//设置顶部大图标
        Beta.smallIconId = CustomApplicaiton.appLogo;//设置升级进度条小图标id
        Beta.defaultBannerId = CustomApplicaiton.appLogo;//设置更新弹窗默认展示的banner
        // Downloaded upgrade packages go to the shared public Downloads directory on external
        // storage.
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.showInterruptedStrategy = false; //是否显示打断策略
        //只允许在以下activity上显示升级弹窗
        Beta.canShowUpgradeActs.add(AppGlobals.INSTANCE.getMainAct());
        Beta.canShowUpgradeActs.add(AppGlobals.INSTANCE.getLoginAct());

        //设置自定义升级对话框布局
        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog;

        // The download callbacks only log, so download progress, completion and failure never
        // reach the app's listener.
        Beta.downloadListener = new DownloadListener() {

            @Override
            public void onReceive(DownloadTask downloadTask) {
                XLog.d(TAG + " downloadListener receive apk file");
            }

            @Override
            public void onCompleted(DownloadTask downloadTask) {
                XLog.d(TAG + " downloadListener download apk file success");
            }

            @Override
            public void onFailed(DownloadTask downloadTask, int i, String s) {
                XLog.d(TAG + " downloadListener download apk file fail");
            }
        };

        Beta.upgradeStateListener = new UpgradeStateListener() {

            @Override
            public void onUpgradeFailed(boolean b) {
                XLog.d(TAG + " upgradeStateListener upgrade fail");

                // The field is read when the event fires, not when this callback was built, so a
                // listener set later still receives it; with no listener the event is only logged.
                if (mBuglyUpgradeStateListener != null) {
                    mBuglyUpgradeStateListener.onUpgradeFailed(b);
                }
            }

            @Override
            public void onUpgradeSuccess(boolean b) {
                XLog.d(TAG + " upgradeStateListener upgrade success");

                if (mBuglyUpgradeStateListener != null) {
                    mBuglyUpgradeStateListener.onUpgradeSuccess(b);
                }

            }

            @Override
            public void onUpgradeNoVersion(boolean b) {
                XLog.d(TAG + " upgradeStateListener upgrade has no new version");

                if (mBuglyUpgradeStateListener != null) {
                    mBuglyUpgradeStateListener.onUpgradeNoVersion(b);
                }

            }

            @Override
            public void onUpgrading(boolean b) {
                XLog.d(TAG + " upgradeStateListener upgrading");

                if (mBuglyUpgradeStateListener != null) {
                    mBuglyUpgradeStateListener.onUpgrading(b);
                }

            }

            @Override
            public void onDownloadCompleted(boolean b) {
                XLog.d(TAG + " upgradeStateListener download apk file success");

                if (mBuglyUpgradeStateListener != null) {
                    mBuglyUpgradeStateListener.onDownloadCompleted(b);
                }
            }
        };
    }

    /**
     * 检测新版本
     */
    public void checkUpdate(final Context context) {
        XLog.i(TAG + " checkUpdate()");

        // new Handler() binds to the calling thread's Looper, so checkUpdate must be called on a
        // thread that has one, such as the main thread; the check then runs on that thread 1500 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The context is only tested for null here, and a null context skips the check
                // without any log of the skip.
                if (context != null) {
                    XLog.i(TAG + " checkUpdate()-Beta.checkAppUpgrade()");

                    Beta.checkAppUpgrade();
                }
            }
        }, 1500);
    }

    public BuglyUpgradeStateListener getBuglyUpgradeStateListener() {
        return mBuglyUpgradeStateListener;
    }

    public void setBuglyUpgradeStateListener(BuglyUpgradeStateListener mBuglyUpgradeStateListener) {
        this.mBuglyUpgradeStateListener = mBuglyUpgradeStateListener;
    }

    /**
     * Mirrors the five upgrade-state callbacks one to one; each boolean is passed through
     * unchanged from Beta.
     */
    public interface BuglyUpgradeStateListener {
        void onUpgradeFailed(boolean b);

        void onUpgradeSuccess(boolean b);

        void onUpgradeNoVersion(boolean b);

        void onUpgrading(boolean b);

        void onDownloadCompleted(boolean b);
    }
}
