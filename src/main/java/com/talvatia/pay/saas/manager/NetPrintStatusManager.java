/*
 * Checks whether network printers answer a ping and stores each result in MMKV keyed by host,
 * where getPrintCanUse reads it. A check starts from startCheck or from a Timer built by
 * startCheckWithTimerTask. doSingleCheckTask refuses to start while isCheck is set and runs its
 * work on a three-thread pool. On that pool it either loads the printer list from the server or,
 * on a filtered run within ten minutes of the last load, skips the load. Both paths lead to
 * MSG_CHECK_START on a main-looper Handler, which hands doCheckNetPrintStatus back to the pool.
 * Progress and the final result go through the same Handler, so listeners are called on the main
 * thread, and notifyResult is where isCheck is released for the next check.
 */
package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.OnNetPrintStatusListener;
import com.talvatia.pay.saas.listener.OnNetPrintStatusTimerListener;
import com.talvatia.pay.saas.model.NetPrintSatusModel;
import com.talvatia.pay.saas.model.PingNetEntity;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.PingNetUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

/**
 * 检测网络打印机在线 离线状态
 * <p>
 * 检测方式：1，从服务器获取网络打印机列表；
 * 2，ping 每台网络打印机的 ip
 * 3，保存每台打印机是否可用
 */
public class NetPrintStatusManager implements Handler.Callback {

    private static final String TAG = "NetPrintStatusManager";

    private static NetPrintStatusManager instance;

    /**
     * Message codes handled in handleMessage; MSG_UPDATE is only removed before a check starts and
     * has no action of its own.
     */
    private static final int MSG_UPDATE = 100;

    private static final int MSG_PROGRESS = 2;

    private static final int MSG_END = 3;

    private static final int MSG_START = 1;

    private static final int MSG_CHECK_START = 4;

    // 打印机可用状态缓存 key 前缀
    private static final String NET_PRINT_CHECK_DATA_PRE = "netPrintCheckData";

    private JSONArray jsonArray = new JSONArray();

    /**
     * Bound to the main looper, so every listener callback from handleMessage runs on the main
     * thread even though checks run on executorService or the Timer thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), this);

    private OnNetPrintStatusListener onNetPrintStatusListener;

    private OnNetPrintStatusTimerListener onNetPrintStatusTimerListener;

    /**
     * Runs list loading and ping rounds; doCheckNetPrintStatus is synchronized, so two rounds on
     * different pool threads run one after the other.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(3);

    /**
     * Set when a check starts and cleared by notifyResult or removeTimer; while it is set, new
     * requests only report that a check is in progress.
     */
    private boolean isCheck;

    /**
     * Number of pings per printer; one successful ping out of these marks the printer usable.
     */
    private int checkTime = 3;

    // 当前进度
    private int progressInt = 0;

    /**
     * Last title and text sent; notifyProgress reuses them when a caller passes null.
     */
    private String updateTitle;

    private String updateText;

    /**
     * Timer period in milliseconds, one minute by default, replaced by startCheckWithTimerTask.
     */
    private long refreshRate = 60 * 1000;

    private Timer timer = null;

    /**
     * When true, doSingleCheckTask skips the server load if one happened within ten minutes.
     * startCheck clears it so a manual check always loads, and it is set back to true after each
     * load.
     */
    private boolean isNeedFilter = true;

    /**
     * This value is static and shared across threads. It is written on a filtered check only when
     * the check was not judged fast.
     */
    private static volatile long lastLoadDataTime;

    // 最近一次开始 ping 打印机的时间
    private long startPingTime;

    private NetPrintStatusManager() {

    }

    /**
     * Lazily created singleton; synchronized so that concurrent first calls still create a single
     * instance.
     */
    public static synchronized NetPrintStatusManager getInstance() {
        if (instance == null) {
            instance = new NetPrintStatusManager();
        }
        return instance;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_START:
                if (onNetPrintStatusListener != null) {
                    onNetPrintStatusListener.onNetPrintCheckStart();
                }
                break;
            case MSG_PROGRESS:
                // 通知 进度
                if (onNetPrintStatusListener != null) {
                    onNetPrintStatusListener.onNetPrintCheckProgress(msg.arg1, msg.getData().getString("title"), msg.getData().getString("text"));
                }
                break;
            case MSG_END:
                // 通知 结果
                if (onNetPrintStatusListener != null) {
                    // arg1 carries 1 for success, and obj carries the message text set by
                    // notifyResult.
                    onNetPrintStatusListener.onNetPrintCheckEnd(msg.arg1 == 1, msg.obj.toString());
                }

                // 通知 打印机列表 禁用打印机个数
                if (onNetPrintStatusTimerListener != null) {
                    // arg2 is the unusable-printer count from getNotUseCount; the early, pad and
                    // no-printer results send zero.
                    int notUseCount = msg.arg2;
                    onNetPrintStatusTimerListener.onNetPrintCheckEnd(notUseCount);
                }
                break;
            case MSG_CHECK_START:
                // Runs the ping round on the pool rather than on the main thread that delivers
                // this message.
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        doCheckNetPrintStatus();
                    }
                });

            case MSG_UPDATE:

                break;
        }
        return false;
    }

    /**
     * 开启网络 打印机状态检查
     */
    public void startCheck(int checkTimes) {
        // Manual check: it turns off the ten-minute filter for this run and clears isCheck, so it
        // starts even if a previous check never reported a result.
        this.checkTime = checkTimes;
        isNeedFilter = false;
        isCheck = false;
        doSingleCheckTask(checkTimes);
    }

    public void startCheckWithTimerTask(long refreshRate, int checkTimes) {
        Log.i("NetPrintStatusManager", "startCheckWithTimerTask-start");
        this.refreshRate = refreshRate;
        this.checkTime = checkTimes;
        // 筛除 10分钟内已加载过的情况
        isNeedFilter = true;
        isCheck = false;
        // Any earlier timer is cancelled first, so only one periodic check runs; the first run
        // starts with no delay.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                doSingleCheckTask(checkTimes);
            }
        }, 0, refreshRate);
    }

    private void doSingleCheckTask(int checkTimes) {
        if (isCheck) {
            // Reports a non-success end while keeping isCheck true, so the check already running
            // is not disturbed.
            notifyResult(false, I18nUtils.getString(R.string.zheng_zai_jian_ce_zhong), true, 0);
            return;
        }
        // MSG_START is posted before the pool work, so listeners see the start before any
        // progress.
        handler.sendEmptyMessage(MSG_START);
        isCheck = true;
        // 移除 通知执行
        if (handler.hasMessages(MSG_UPDATE)) {
            handler.removeMessages(MSG_UPDATE);
        }
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                if (isNeedFilter) {
                    // Ten minutes in milliseconds; a hit skips the server request and posts
                    // MSG_CHECK_START directly.
                    if (isFastDoubleLoad(10 * 60 * 1000)) {
                        // 是 快速重复加载
                        notifyProgress(0, I18nUtils.getString(R.string.wang_luo_da_yin_ji_lie_biao_huo_qu_cheng_gong),
                                I18nUtils.getString(R.string.kai_shi_jian_ce_lian_jie_zhuang_tai));
                        Message msg = Message.obtain();
                        msg.what = MSG_CHECK_START;
                        handler.sendMessage(msg);
                        return;
                    }
                }
                getNetPrintListFormNetWork();
                // Set once the load has been requested, so later timer runs are filtered even when
                // this run came from startCheck.
                isNeedFilter = true;
            }
        });
    }

    /**
     * True when less than time ms has passed since the last load. The timestamp is refreshed only
     * when the result is false. On the first call the stored time is 0, so the result is false.
     */
    private boolean isFastDoubleLoad(int time) {
        // 当前时间 - 上次时间
        boolean isFastLoad = System.currentTimeMillis() - lastLoadDataTime < time;
        if (!isFastLoad) {
            lastLoadDataTime = System.currentTimeMillis();
        }
        return isFastLoad;
    }

    /**
     * 从服务器上获取网络打印机列表，获取完成后开始检测连接状态
     */
    private void getNetPrintListFormNetWork() {
        notifyProgress(0, I18nUtils.getString(R.string.huo_qu_wang_luo_da_yin_ji_lie_biao), I18nUtils.getString(R.string.kai_shi_huo_qu));
        Log.i("queryPrintAndGdTypes", "NetPrintStatusManager-getNetPrintListFormNetWork()");
        DataManager.getInstance().loadNetPrintAndPdTypes(new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                notifyProgress(0, I18nUtils.getString(R.string.wang_luo_da_yin_ji_lie_biao_huo_qu_cheng_gong),
                        I18nUtils.getString(R.string.kai_shi_jian_ce_lian_jie_zhuang_tai));
                // The 200 ms delayed start follows the list request's callback whatever status it
                // reports.
                handler.sendEmptyMessageDelayed(MSG_CHECK_START, 200);
            }
        });
    }

    /**
     * 检测网络打印机的连接情况
     */
    private synchronized void doCheckNetPrintStatus() {
        if (LMAppConfig.IS_PAD) {
            // pad 暂不支持 检查网络打印机状态: the check ends at once, so that its listeners (the
            // printer list) go on
            notifyResult(true, I18nUtils.getString(R.string.success), false, 0);
            return;
        }
        List<NetPrintSatusModel> models = NetPrintSatusModel.getNetPrintList(0);
        Log.i(TAG, models + "");
        progressInt = 0;
        // Recorded before the first ping of the round and read through getStartPingTime.
        startPingTime = System.currentTimeMillis();
        if (models.size() > 0) {
            for (int i = 0; i < models.size(); i++) {
                NetPrintSatusModel model = models.get(i);
                if (model != null && model.networkTicketPrint != null) {
                    // Progress is completed pings divided by printers times checkTime. Example:
                    // with 2 printers and a checkTime of 3, the fourth ping gives 4 / 6 = 0.67,
                    // sent as arg1 66.
                    float progress = progressInt / (models.size() * 1.0f * checkTime);
                    String title = I18nUtils.getString(R.string.huo_qu_da_yin_ji_lian_jie_zhuang_tai) + (i + 1) + "/" + models.size() + "]";
                    String progeressDesc = getProgressDes(model.networkTicketPrint);
                    notifyProgress(progress, title, progeressDesc);
                    // Printers with an empty host appear in progress but are not pinged, and their
                    // stored state is left unchanged; their pings never count, so progress can end
                    // below 100.
                    if (model != null && model.networkTicketPrint != null && !TextUtils.isEmpty(model.networkTicketPrint.getHost())) {
                        boolean isCanUse = false;

                        for (int j = 0; j < checkTime; j++) {
                            PingNetEntity entity = PingNetUtil.ping(new PingNetEntity(model.networkTicketPrint.getHost(), 1, 0.2, 1, new StringBuffer()));
                            // All checkTime pings run even after a success; isCanUse just stays
                            // true once any ping connects.
                            if (isCanUse || entity.isConnect()) {
                                isCanUse = true;
                            }
                            progressInt++;
                            notifyProgress(progressInt / (models.size() * 1.0f * checkTime), I18nUtils.getString(R.string.huo_qu_da_yin_ji_lian_jie_zhuang_tai) + (i + 1) + "/" + models.size() + "]", progeressDesc);
                        }
                        // 如果 ip 地址可以ping通，表示打印机可以打印
                        savePrintCanUse(model.networkTicketPrint, isCanUse);
                    }
                }
            }
            // Success is reported even if no printer answered; failures show only in the unusable
            // count.
            notifyResult(true, I18nUtils.getString(R.string.success), false, getNotUseCount(models));
        } else {
            // 没有网络打印机
            notifyResult(false, I18nUtils.getString(R.string.jian_ce_bu_dao_wang_luo_da_yin_ji), false, 0);
        }
    }

    /**
     * 获取 打印机描述
     */
    private String getProgressDes(NetworkTicketPrint networkTicketPrint) {
        // The label is producer and name joined by a dash when a producer exists, otherwise the
        // name, otherwise the device uuid; without a device model the host is shown.
        if (networkTicketPrint == null) {
            return "";
        }
        String text = "";
        if (networkTicketPrint.getPrintDeviceModel() == null) {
            text = networkTicketPrint.getHost();
        } else {
            String lgName = networkTicketPrint.getPrintDeviceModel().getTmProducer();
            String cnName = networkTicketPrint.getPrintDeviceModel().getTmNameCn();
            String uuid = networkTicketPrint.getPrintDeviceModel().getUUID();
            if (TextUtils.isEmpty(lgName)) {
                if (TextUtils.isEmpty(cnName)) {
                    text = NullCheck.getString(uuid);
                } else {
                    text = NullCheck.getString(cnName);
                }
            } else {
                text = NullCheck.getString(lgName) + "-" + NullCheck.getString(cnName);
            }
        }

        return text;
    }

    private void notifyProgress(float progress, String title, String unitLabel) {
        // Clamped to 1.0 and sent as a whole percent with truncation, so 0.999 becomes 99.
        if (progress > 1.0f) {
            progress = 1.0f;
        }
        if (title != null) {
            updateTitle = title;
        }
        if (unitLabel != null) {
            updateText = unitLabel;
        }
        Message message = Message.obtain();
        message.what = MSG_PROGRESS;
        message.arg1 = (int) (progress * 100);
        message.getData().putString("title", updateTitle);
        message.getData().putString("text", updateText);
        handler.sendMessage(message);
    }

    /**
     * 发送 结果
     */
    private void notifyResult(boolean isSuccess, String msg, boolean isDoingCheck, int notUseCount) {
        // The result also decides whether another check may start: a false isDoingCheck releases
        // doSingleCheckTask.
        isCheck = isDoingCheck;
        Message message = Message.obtain();
        message.what = MSG_END;
        message.arg1 = isSuccess ? 1 : 0;
        message.obj = msg;
        message.arg2 = notUseCount;
        handler.sendMessage(message);
    }

    /**
     * 保存 打印机 是否可以打印
     */
    public void savePrintCanUse(NetworkTicketPrint ticketPrint, boolean isCanUse) {
        // Printers with an empty host are not stored, so getPrintCanUse reports them unusable.
        if (!TextUtils.isEmpty(ticketPrint.getHost())) {
            MmkvUtil.put(NET_PRINT_CHECK_DATA_PRE + ticketPrint.getHost(), isCanUse);
        }
    }

    public boolean getPrintCanUse(NetworkTicketPrint ticketPrint) {
        if (ticketPrint != null) {
            return getPrintCanUse(ticketPrint.getHost());
        } else {
            return false;
        }
    }

    /**
     * Returns false for an empty host, a host never checked, or a read that throws.
     */
    public boolean getPrintCanUse(String host) {
        boolean isCanUse = false;
        if (!TextUtils.isEmpty(host)) {
            try {
                isCanUse = MmkvUtil.get(NET_PRINT_CHECK_DATA_PRE + host, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isCanUse;
    }

    /**
     * A single ping that only updates the stored state, with no progress or result messages.
     */
    public void pingPrintIp(NetPrintSatusModel model) {
        if (model != null && model.networkTicketPrint != null) {
            PingNetEntity entity = PingNetUtil.ping(new PingNetEntity(model.networkTicketPrint.getHost(), 1, 0.2, 1, new StringBuffer()));
            savePrintCanUse(model.networkTicketPrint, entity.isConnect());
        }
    }

    // 获取不可用打印机数量
    private int getNotUseCount(List<NetPrintSatusModel> models) {
        int notUseCount = 0;
        for (int i = 0; i < models.size(); i++) {
            NetworkTicketPrint ticketPrint = models.get(i).networkTicketPrint;
            // Entries without a printer and the MAIN_TICKET printer are left out of the count.
            if (ticketPrint != null && !NetworkTicketPrint.MAIN_TICKET.equals(ticketPrint.getId())) {
                if (!getPrintCanUse(ticketPrint)) {
                    notUseCount++;
                }
            }
        }
        return notUseCount;
    }

    /**
     * 设置 监听器
     */
    public void setOnNetPrintStatusListener(OnNetPrintStatusListener onNetPrintStatusListener) {
        this.onNetPrintStatusListener = onNetPrintStatusListener;
    }

    /**
     * 移除 监听器
     */
    public void removeOnCheckListener() {
        this.onNetPrintStatusListener = null;
    }

    public void setOnNetPrintStatusTimerListener(OnNetPrintStatusTimerListener onNetPrintStatusTimerListener) {
        this.onNetPrintStatusTimerListener = onNetPrintStatusTimerListener;
    }

    public void removeOnTimerCheckListener() {
        this.onNetPrintStatusTimerListener = null;
    }


    /**
     * Also clears isCheck so the next start is not blocked; a round already on the pool still runs
     * to its end.
     */
    public void removeTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            Log.i(TAG, "startCheckWithTimerTask-cancel");
        }
        isCheck = false;
    }

    /**
     * Set at the start of each ping round and stays 0 until the first round on a non-pad device.
     */
    public long getStartPingTime() {
        return startPingTime;
    }

}
