/*
 * Runs the system ping command against one address on a single background thread and parses each
 * output line for its sequence number and reply time. Each result becomes a buffered record of the
 * form "*seq_Y_ms" or "*seq_N_0", and the buffer is appended to a file through IpFileUtil every
 * 120 lines and again when the loop ends. startPing writes a start header and launches the reader.
 * stopPing clears isStart and shuts the executor down, then another thread rewrites the header
 * with the end time, releases state and can upload the file. The reader thread and the public
 * getters share the counter fields, and getSummarizeType folds them into one of the NET_WORK_
 * codes. curPingIp is set by the worker and cleared only at the end of handleEnd, so a new start
 * is refused until a stop has fully run.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;
import android.util.Log;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.PingIpModel;
import com.talvatia.pay.saas.utils.IpFileUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * ip网络状况测试
 * 每次ping的结果按行写入文件，格式如下：
 * *序号_Y_耗时 或 *序号_N_0
 */
public class PingIpManager {

    private static final String TAG = "PingIpManager";
    /**
     * Gates handleLog; while false, every log message is discarded.
     */
    private boolean isNeedLog = false;

    private static PingIpManager instance;
    /**
     * 2 × 60 × 60 × 1000 = 7,200,000 ms, the run length used when startPing gets no limit or one
     * that is zero or less.
     */
    private static final int MAX_PING_TIME = 2 * 60 * 60 * 1000 ;//最多ping2小时停止
    /**
     * Counts every output line read, not only reply lines, so the buffer is flushed after 120
     * lines of any kind.
     */
    private static final int MAX_CACHE_TIME = 2 * 60;

    /**
     * Holds records not yet written; appended by the ping loop and emptied by doWritePingContent
     * and release.
     */
    private StringBuffer content = new StringBuffer();
    private String curPingIp = "";
    private PingIpModel pingIpModel = new PingIpModel();
    /**
     * Set to timeS plus the run limit; once the clock passes it, the loop calls stopPing(true)
     * itself.
     */
    private long needStopTime;//所需要停止的时间戳

    /**
     * Loop condition for the reader; stopPing clears it, and the loop notices at the next line
     * that arrives.
     */
    private boolean isStart;

    private int cacheTime;
    private ExecutorService singleService;
    /**
     * Holds the last positive icmp_seq parsed, which getAllTimeAnalysis may raise to the
     * elapsed-seconds count.
     */
    private int allTimeAnalysis;//最新的所有请求次数
    private double avgAllTimeAnalysis;//总的请求持续时间(需要除次数)
    private int sucTimeAnalysis;//成功次数
    private double maxTimeAnalysis;//最大时间
    /**
     * ping resets this to 10000 so that the first successful reply always replaces it.
     */
    private double minTimeAnalysis;//最小时间

    /**
     * Codes returned by getSummarizeType; BAD, GOOD and NORMAL are also the 460 ms and 60 ms
     * average thresholds used there.
     */
    public static final int NET_WORK_NOT_AVAILABLE = 0;
    public static final int NET_WORK_BAD = 460;
    public static final int NET_WORK_NORMAL = 300;
    public static final int NET_WORK_GOOD = 60;
    public static final int NET_WORK_NOT_STABLE = 20;

    private PingIpManager() {
    }

    /**
     * Lazily created singleton; the synchronized method makes concurrent first calls share one
     * object.
     */
    public static synchronized PingIpManager getInstance() {
        if (instance == null) {
            instance = new PingIpManager();
        }
        return instance;
    }

    public void startPing(String ip) {
        startPing(ip, MAX_PING_TIME);
    }

    public void startPing(String ip, long maxTimes) {

        String first = IpFileUtil.readFirstLine();
        //如果首行不以'#'开头,直接清空
        if (!TextUtils.isEmpty(first)) {
            if (!first.startsWith("#")) {
                resetPingFile();
            }
        }
        // isStart is set after the running check, so a refused call leaves isRuning as it was.
        if (!TextUtils.isEmpty(curPingIp)) {
            handleLog(I18nUtils.getString(R.string.kai_qi_shi_bai_dpingservicezheng_zai_yun_xing_dxu_yao_xian_guan_bi_shang_ci_ip));
            return;
        }
        // Set before the task is queued, so the loop condition is true when the worker starts
        // reading.
        isStart = true;

        // A shut-down executor rejects new tasks and release() drops the reference, so after any
        // stop a fresh single-thread executor is created here.
        if (singleService == null || singleService.isShutdown()) {
            singleService = Executors.newSingleThreadExecutor();
        }
        // Runs on the caller thread, so timeS and needStopTime are set before the worker's loop
        // compares against them.
        writePingStart(ip, maxTimes);
        singleService.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    // The worker waits 200 ms before marking curPingIp and starting the command;
                    // an interrupt only cuts the wait short.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // curPingIp is only set here, on the worker, and stopPing refuses while it is
                // still empty.
                curPingIp = ip;
                ping(ip);
            }
        });
    }

    /**
     * Blocks for the whole session and returns true only when the ping process exits with status
     * 0.
     */
    private boolean ping(String ip) {

        String str = "";
        Process process = null;
        BufferedReader reader = null;
        int icmpSeqLocal_l = 0;
        int fail_icmpSeq_l = 0;
        boolean flag = false;
        // Counters are zeroed on every run, so the statistics getters describe only the current
        // session.
        cacheTime = 0;
        allTimeAnalysis = 0;
        sucTimeAnalysis = 0;
        avgAllTimeAnalysis = 0;
        maxTimeAnalysis = 0d;
        minTimeAnalysis = 10000d;

        try {
            String cmd = "ping " + ip;
            handleLog(cmd);
            // With no count option, ping keeps printing until the process ends or is destroyed.
            process = Runtime.getRuntime().exec(cmd);
            if (process == null) {
                handleLog("ping fail:process is null.");
                return false;
            }

            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            int tempGetRead;

            while (isStart && (str = reader.readLine()) != null) {
                handleLog("cacheTime=" + cacheTime);
                handleLog("line=" + str);
                cacheTime++;
                // Example: "64 bytes from host: icmp_seq=7 ttl=57 time=1.45 ms" gives 7 here and
                // "1.45 ms" from getTime, producing the record "*7_Y_1.45".
                tempGetRead = getCount(str);
                // Lines without a numeric icmp_seq give 0 and leave the request count unchanged.
                if (tempGetRead > 0) {
                    allTimeAnalysis = tempGetRead;
                }
                String timeStr = getTime(str);
                if (timeStr != null) {
                    double currentTime = getPingTimeDouble(timeStr);
                    avgAllTimeAnalysis += currentTime;
                    sucTimeAnalysis++;

                    if (maxTimeAnalysis < currentTime) {
                        maxTimeAnalysis = currentTime;
                    }

                    if (minTimeAnalysis > currentTime) {
                        minTimeAnalysis = currentTime;
                    }

                    content.append("*").append(tempGetRead).append("_").append("Y").append("_").
                            append(currentTime).append("\n");
                    // Remembers the latest successful sequence so that later failure lines with a
                    // lower number are not recorded.
                    icmpSeqLocal_l = tempGetRead;
                } else {
                    //there is network error
                    if (tempGetRead > 0 && tempGetRead > icmpSeqLocal_l && tempGetRead != fail_icmpSeq_l) {
                        content.append("*").append(tempGetRead).append("_").append("N").append("_").
                                append("0").append("\n");
                        fail_icmpSeq_l = tempGetRead;
                    }
                }

                if (cacheTime >= MAX_CACHE_TIME) {
                    doWritePingContent();
                }

                long current = System.currentTimeMillis();
                // timeS > 0 means a start header was written; stopping from inside the loop clears
                // isStart, so this iteration is the last.
                if (pingIpModel.timeS > 0 && current > needStopTime) {
                    stopPing(true);
                }
            }

            // If the loop ended because isStart was cleared, ping is still running and waitFor
            // blocks until shutdownNow interrupts it, which lands in the InterruptedException
            // branch.
            if (process.waitFor() == 0) {
                handleLog("exec cmd success:" + cmd);
                flag = true;
            } else {
                handleLog("exec cmd fail.");
                flag = false;
            }

            handleLog("exec finished.");

        } catch (IOException e) {
            handleLog(String.valueOf(e));
            flag = false;
        } catch (InterruptedException s) {
            handleLog(String.valueOf(s));
            flag = false;
        } finally {

            handleLog("ping exit.");
            // Runs on every exit path, so the records buffered since the last flush still reach
            // the file before the process is destroyed.
            doWritePingContent();
            if (process != null) {
                process.destroy();
            }

            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    handleLog(String.valueOf(e));
                }
            }
        }
        return flag;
    }

    /**
     * Appends the buffer to the file and resets the buffer and line counter; with an empty buffer
     * it writes nothing and cacheTime keeps its value.
     */
    private synchronized void doWritePingContent() {
        if (content.length() > 0) {
            IpFileUtil.writeFile(content.toString(), true);
            content.setLength(0);
            cacheTime = 0;
        }
    }


    /**
     * Stop runs in the background: the executor gets 1 second to finish before shutdownNow and 1
     * more after it, then the end header is written and the file is optionally uploaded.
     */
    public void stopPing(boolean upload) {
        // The three checks refuse a stop with no active address, no executor, or an executor
        // already shut down, and each returns before isStart is touched.
        if (TextUtils.isEmpty(curPingIp)) {
            handleLog(I18nUtils.getString(R.string.guan_bi_shi_bai_dipwei_kong));
            return;
        }

        if (singleService == null) {
            handleLog(I18nUtils.getString(R.string.guan_bi_shi_bai_dscheduledexecutorservicewei_kong));
            return;
        }

        if (singleService.isShutdown()) {
            handleLog(I18nUtils.getString(R.string.guan_bi_shi_bai_dscheduledexecutorserviceyi_guan_bi));
            return;
        }

        // Clearing isStart first lets the read loop exit, and shutdown() lets the running task
        // finish but accepts nothing new.
        isStart = false;
        singleService.shutdown();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!singleService.awaitTermination(1, TimeUnit.SECONDS)) { // 超时的时候向线程池中所有的线程发出中断(interrupted)。
                        if (singleService != null) {
                            singleService.shutdownNow();
                            singleService.awaitTermination(1, TimeUnit.SECONDS);
                        }
                    }
                } catch (InterruptedException e) {
                    if (singleService != null) {
                        singleService.shutdownNow();
                    }
                }
                // handleEnd runs after the executor has ended, or 1 second after the interrupt if
                // the ping thread is still blocked reading, so the end header normally follows the
                // final flush.
                handleEnd(upload);
            }
        }).start();

        // Set right away on the caller thread so elapsed-time statistics cover the run before
        // handleEnd records the final end time.
        pingIpModel.timeE = System.currentTimeMillis();
    }

    /**
     * Returns the whole result file as read by IpFileUtil.readFile, logging it first.
     */
    public String getPingFile() {
        String str = IpFileUtil.readFile();
        handleLog("str=" + str);
        return str;
    }

    //重置文件内容
    public void resetPingFile() {
        // Overwrites the file with an empty string (append = false).
        IpFileUtil.writeFile("", false);
    }

    private void writePingStart(String ip, long maxTimes) {
        handleLog(I18nUtils.getString(R.string.kai_qi_cheng_gong_dip) + ip);
        // A limit of zero or less falls back to two hours.
        if (maxTimes <= 0) {
            maxTimes = MAX_PING_TIME;
        }
        pingIpModel.ip = ip;
        pingIpModel.timeS = System.currentTimeMillis();
        // timeE starts equal to timeS, so getPingTimeByTimeD returns 1 until a stop moves timeE.
        pingIpModel.timeE = System.currentTimeMillis();
        needStopTime = pingIpModel.timeS + maxTimes;

        handleLog("timeS=" + pingIpModel.timeS);

        IpFileUtil.writeFile(pingIpModel.getStartOrEndStr(), true);
    }

    private void writePingEnd() {

        handleLog(I18nUtils.getString(R.string.guan_bi_cheng_gong_dip) + curPingIp);

        pingIpModel.timeE = System.currentTimeMillis();

        handleLog("timeE=" + pingIpModel.timeE);

        // The existing first line is located by the timeS string, and timeE is updated before the
        // replacement header is built from pingIpModel.
        IpFileUtil.modifyFileFirstLine(pingIpModel.timeS + "", pingIpModel.getStartOrEndStr());
    }

    /**
     * The steps run in order: write the end header, release the buffer and executor, wait 2 s and
     * upload when asked, and only then clear curPingIp so a new start is accepted.
     */
    private void handleEnd(boolean upload) {
        writePingEnd();
        release();
        if (upload) {
            try {
                Thread.sleep(1000 * 2);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            uploadPingFile(null);
        }
        curPingIp = "";
    }

    public void uploadPingFile(final OnDataListener onDataListener) {
        IpFileUtil.uploadIpFile(new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        String str = "";
                        // On success the file is emptied; on failure the server message is logged.
                        // The caller's listener, when not null, receives the status either way.
                        if (httpStatus.success) {
                            str = I18nUtils.getString(R.string.shang_chuan_cheng_gong);
                            resetPingFile();
                        } else {
                            str = str + httpStatus.msg;
                        }
                        handleLog(str);
                        if (onDataListener != null) {
                            onDataListener.callBack(httpStatus);
                        }
                    }
                }
        );
    }

    /**
     * Dropping the executor reference makes the next startPing create a new one.
     */
    private void release() {
        content.setLength(0);
        singleService = null;
    }

    private void handleLog(String str) {
        if (isNeedLog) {
            Log.i(TAG, str);
        }
    }

    /**
     * Returns the text after the last "time=" in the line, e.g. "1.45 ms", or null when there is
     * none, which the loop treats as a failed reply.
     */
    private String getTime(String line) {
        String[] arr = line.split("\n");
        String value = null;
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].contains("time=")) {
                int len = "time=".length();
                int index = arr[i].indexOf("time=");
                value = arr[i].substring(index + len);
            }
        }
        return value;
    }

    /**
     * Takes the space-separated token containing "icmp_seq=" and parses what follows it; with no
     * such token, parseInt(null) throws NumberFormatException and the result is 0.
     */
    private int getCount(String line) {
        String[] arr = line.split(" ");
        String value = null;
        int res = 0;
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].contains("icmp_seq=")) {
                int len = "icmp_seq=".length();
                int index = arr[i].indexOf("icmp_seq=");
                value = arr[i].substring(index + len);
            }
        }
        try {
            res = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            res = 0;
        }
        return res;
    }

    //1.45ms => 1.45
    public double getPingTimeDouble(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }

        double value = 0;
        // Example: "1.45 ms (DUP!)" becomes "1.45  (DUP!)" after "ms" is removed, which is why the
        // two-space "  (DUP!)" pattern matches and leaves "1.45".
        String s = time.replace("ms", "");
        s = s.trim();
        s = s.replace("  (DUP!)", "");
        s = s.trim();
        try {
            value = Double.parseDouble(s);
        } catch (NumberFormatException e) {
            value = 0;
            e.printStackTrace();
        }
        return value;
    }


    /**
     * Returns the larger of the last sequence number and the elapsed seconds plus one, and stores
     * it. Example: 30,400 ms elapsed gives 31, which beats a last seq of 29.
     */
    public int getAllTimeAnalysis() {
        int value = getPingTimeByTimeD();
        if (value > allTimeAnalysis) {
            allTimeAnalysis = value;
        }
        return allTimeAnalysis;
    }


    /**
     * Any request counted in the total without a parsed reply time counts as a failure; with the
     * values above, 31 − 29 = 2.
     */
    public int getFailTimeAnalysis() {
        return allTimeAnalysis - sucTimeAnalysis;
    }


    public int getSucTimeAnalysis() {
        return sucTimeAnalysis;
    }


    /**
     * Averages over successful replies only and returns 0 when there were none, avoiding a
     * division by zero.
     */
    public double getAvgTimeAnalysis() {

        if (sucTimeAnalysis == 0) {
            return 0;
        }

        return avgAllTimeAnalysis / sucTimeAnalysis;
    }

    public double getMaxTimeAnalysis() {

        if (sucTimeAnalysis == 0) {
            return 0;
        }

        return maxTimeAnalysis;
    }

    public double getMinTimeAnalysis() {

        if (sucTimeAnalysis == 0) {
            return 0;
        }

        return minTimeAnalysis;
    }

    //获取网络状况 判断4个信号 60 300 460 20/0
    public int getSummarizeType() {

        int all = getAllTimeAnalysis();
        double avg = getAvgTimeAnalysis();
        int fail = getFailTimeAnalysis();

        int needType = 0;
        // Example: all = 31 gives 6.2, so 7 failures mean NOT_STABLE while 2 failures move on to
        // the average checks.
        double tempD = all * 20 / (double) 100;
        needType = NET_WORK_NOT_AVAILABLE;
        // With no session, timeS and timeE are 0, so all = 1 and fail = 1, giving NOT_AVAILABLE.
        if (fail == all) {
            needType = NET_WORK_NOT_AVAILABLE;
        } else if (fail >= tempD) {
            needType = NET_WORK_NOT_STABLE;
        } else if (avg >= 460) {
            needType = NET_WORK_BAD;
        } else if (avg <= 60) {
            needType = NET_WORK_GOOD;
        } else {
            needType = NET_WORK_NORMAL;
        }

        return needType;
    }

    public String getTimeStart() {
        String res = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // DateFormat.format accepts a Number as epoch milliseconds and renders it in the
            // device's local time; any exception yields "".
            res = sdf.format(pingIpModel.timeS);
        } catch (Exception e) {
            res = "";
            e.printStackTrace();
        }

        return res;
    }

    public String getTimeEnd() {
        String res = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            res = sdf.format(pingIpModel.timeE);
        } catch (Exception e) {
            res = "";
            e.printStackTrace();
        }

        return res;
    }

    /**
     * Follows isStart, which is true from startPing until stopPing clears it, not the curPingIp
     * state.
     */
    public boolean isRuning() {
        return isStart;
    }

    public long getTimeS() {
        return pingIpModel.timeS;
    }

    private int getPingTimeByTimeD() {
        // Integer division truncates to whole seconds before adding one, e.g. 30,400 ms → 30 + 1 =
        // 31.
        int value = (int) ((pingIpModel.timeE - pingIpModel.timeS) / 1000) + 1;

        handleLog("getPingTimeByTimeD=" + value);

        return value;
    }

}
