/*
 * Chooses between the X5 web core and the system WebView, and relays X5 download, install and
 * initialization events to at most one listener of each of two kinds. initX5 derives a country
 * from the time zone, and only "CN" goes on to initX5Core. initX5Core configures QbSdk, starts
 * initX5Environment and registers a TbsListener. The callbacks update the download and install
 * flags and progress fields, which getInstallShowMsg reads to build the text sent to the progress
 * listener. Listeners are plain fields that can be set or cleared at any time, and every callback
 * checks for null before using them.
 */
package com.talvatia.pay.saas.manager;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.ui.countryPick.Country;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import java.util.HashMap;

/**
 * X5内核管理类
 */
public class TbsX5Manager {

    private static final String TAG = TbsX5Manager.class.getSimpleName();

    /**
     * X5内核回调
     */
    public interface X5InstallListener {
        // x5内核初始化完成的回调
        void onCoreInitFinished();

        /**
         * X5下载进度
         */
        void onDownloadProgress(int i);

        /**
         * X5安装进度
         */
        void onInstallFinish(int i);

        /**
         * 下载完成
         */
        void onDownloadFinish(int i);

        /**
         * x5内核初始化完成的回调，true表x5内核加载成功，否则表示x5内核加载失败
         */
        void onViewInitFinished(boolean isInitFinish);
    }

    /**
     * General listener; one field, so a new set replaces the previous listener.
     */
    private X5InstallListener mX5InstallListener;

    /**
     * 安装应用进度
     */
    public interface X5InstallProgressListener {
        /**
         * isX5Result is true only for the final init message from onViewInitFinished; progress
         * updates pass false.
         */
        void installProgressMsg(boolean isX5Result, String msg);
    }

    private X5InstallProgressListener mX5InstallProgressListener;

    /**
     * volatile together with the synchronized getter keeps one shared instance across threads.
     */
    private volatile static TbsX5Manager mInstace;

    /**
     * These fields are written by the SDK callbacks and read by getInstallShowMsg. The download
     * flag is only ever set to true, never reset.
     */
    private boolean isX5DownloadSuc = false;
    private int x5DownloadProgress = 0;
    private boolean isX5InstallSuc = false;
    private int x5InstallProgress = 0;

    private Context mContext;

    private TbsX5Manager() {
        // Holds the application context rather than an activity, since the singleton outlives
        // screens.
        mContext = CustomApplicaiton.applicaiton;
    }

    public static synchronized TbsX5Manager getIntance() {
        if (mInstace == null) {
            mInstace = new TbsX5Manager();
        }
        return mInstace;
    }

    public void initX5() {

        // 地区判断：仅中国大陆使用X5内核，其他地区强制使用系统WebView
        Country country = Country.getDefaultByTimeZone(mContext);
        // A null country or any locale other than CN, compared case-insensitively, forces the
        // system WebView.
        if (country != null && "CN".equalsIgnoreCase(country.locale)) {
            XLog.d(TAG + " 当前地区：" + country.locale + "，初始化X5内核");
            initX5Core();
        } else {
            XLog.d(TAG + " 非中国大陆(" + (country == null ? "unknown" : country.locale) + ")，强制使用系统WebView内核");
            QbSdk.forceSysWebView();
        }
    }

    public void initX5Core() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // Settings are applied before initX5Environment so they take effect for this load.
        QbSdk.initTbsSettings(map);

        //允许非wifi网络下载
        QbSdk.setDownloadWithoutWifi(true);
        XLog.d(TAG + " 开始加载内核");
        QbSdk.initX5Environment(mContext, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                XLog.d(TAG + " onCoreInitFinished()");
                if (mX5InstallListener != null) {
                    mX5InstallListener.onCoreInitFinished();
                }
                if (mX5InstallProgressListener != null) {
                    mX5InstallProgressListener.installProgressMsg(false, getInstallShowMsg());
                }
            }

            @Override
            public void onViewInitFinished(boolean isInitSuccess) {
                // Install success comes from this view-init result, not from onInstallFinish.
                isX5InstallSuc = isInitSuccess;
                // x5內核初始化完成的回调  true表x5内核加载成功
                // 否则表示X5内核加载失败
                if (isInitSuccess) {
                    XLog.d(TAG + " onViewInitFinished()-内核加载成功");
                } else {
                    XLog.d(TAG + " onViewInitFinished()-内核加载失败");
                }
                if (mX5InstallListener != null) {
                    mX5InstallListener.onViewInitFinished(isInitSuccess);
                }
                if (mX5InstallProgressListener != null) {
                    // Both outcomes are reported with isX5Result true, so the receiver can tell
                    // the final message from progress updates.
                    String msg = isInitSuccess ? I18nUtils.getString(R.string.cha_jian_jia_zai_cheng_gong_dqing_zhong_qi_ying_yong_hou_zhong_shi)
                            : I18nUtils.getString(R.string.cha_jian_jia_zai_shi_bai_dqing_zhong_qi_ying_yong_hou_zhong_shi);
                    mX5InstallProgressListener.installProgressMsg(true, msg);
                }
            }
        });
        // Download and install progress arrive through this listener, separate from the init
        // callback above.
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                // Marks the download finished whatever code i carries, which switches
                // getInstallShowMsg to install progress.
                isX5DownloadSuc = true;
                XLog.d(TAG + " 下载完成 progress = " + i);
                // 下载完成的回调
                if (mX5InstallListener != null) {
                    mX5InstallListener.onDownloadFinish(i);
                }
                if (mX5InstallProgressListener != null) {
                    mX5InstallProgressListener.installProgressMsg(false, getInstallShowMsg());
                }

            }

            @Override
            public void onInstallFinish(int i) {
                // Only records progress; it does not set the install flag.
                x5InstallProgress = i;
                XLog.d(TAG + " 正在安装内核 progress = " + i);
                if (mX5InstallListener != null) {
                    mX5InstallListener.onInstallFinish(i);
                }
                if (mX5InstallProgressListener != null) {
                    mX5InstallProgressListener.installProgressMsg(false, getInstallShowMsg());
                }
            }

            @Override
            public void onDownloadProgress(int i) {
                // Stored so that the next getInstallShowMsg call shows the latest percentage.
                x5DownloadProgress = i;

                XLog.d(TAG + " 已经下载 progress = " + i);
                if (mX5InstallListener != null) {
                    mX5InstallListener.onDownloadProgress(i);
                }
                if (mX5InstallProgressListener != null) {
                    mX5InstallProgressListener.installProgressMsg(false, getInstallShowMsg());
                }
            }
        });
    }

    public X5InstallListener getX5InstallListener() {
        return mX5InstallListener;
    }

    /**
     * 設置監聽器
     */
    public void setX5InstallListener(X5InstallListener mX5InstallListener) {
        XLog.d(TAG + " setX5InstallListener()-mX5InstallListener: " + mX5InstallListener);
        this.mX5InstallListener = mX5InstallListener;
    }

    public void removeX5InstallListener() {
        XLog.d(TAG + " removeX5InstallListener()");
        // Clearing only nulls the field; callbacks then skip this listener.
        if (mX5InstallListener != null) {
            mX5InstallListener = null;
        }
    }

    public X5InstallProgressListener getX5InstallProgressListener() {
        return mX5InstallProgressListener;
    }

    /**
     * 設置安装应用监听器
     */
    public void setX5InstallProgressListener(X5InstallProgressListener mX5InstallProgressListener) {
        XLog.d(TAG + " setX5InstallProgressListener()-mX5InstallProgressListener: " + mX5InstallProgressListener);
        this.mX5InstallProgressListener = mX5InstallProgressListener;
    }

    public void removeX5InstallProgressListener() {
        XLog.d(TAG + " removeX5InstallProgressListener()");
        // Same as above, for the progress listener.
        if (mX5InstallProgressListener != null) {
            mX5InstallProgressListener = null;
        }
    }

    /**
     * 安装中提示信息
     */
    public String getInstallShowMsg() {
        // Once installed, the generic "processing" text is returned. Before the download finishes,
        // the download label plus download progress is used, and after it the install label plus
        // install progress. For example, not installed and not downloaded at progress 40 gives the
        // download label followed by 40.
        String msg = I18nUtils.getString(R.string.chu_li_zhong_dqing_shao_hou);
        if (!isX5InstallSuc()) {
            if (!isX5DownloadSuc()) {
                msg = I18nUtils.getString(R.string.yu_lan_cha_jian_xia_zai_zhong_djin_du_b) + TbsX5Manager.getIntance().getX5DownloadProgress();
            } else {
                msg = I18nUtils.getString(R.string.yu_lan_cha_jian_an_zhuang_zhong_djin_du_b) + TbsX5Manager.getIntance().getX5InstallProgress();
            }
        }
        return msg;
    }

    public boolean isX5InstallSuc() {
        return isX5InstallSuc;
    }

    public boolean isX5DownloadSuc() {
        return isX5DownloadSuc;
    }

    public int getX5DownloadProgress() {
        return x5DownloadProgress;
    }

    public int getX5InstallProgress() {
        return x5InstallProgress;
    }
}
