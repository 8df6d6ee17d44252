/*
 * Queues ticket print jobs for one network printer and sends each one as ESC bytes over a socket,
 * one job at a time. doPrint and doPrints append to a shared Vector and schedule startTask, which
 * runs on a single-thread executor. Each run takes the head job, builds or loads its bytes, writes
 * them through SocketClientManager to host:port, then posts MSG_NEXT_BEAN to a HandlerThread so
 * the next job runs 100 ms later. When the queue is empty, the socket close is scheduled for 3000
 * ms later and is cancelled if a job arrives first. Failed jobs are saved to the SQLite ticket
 * table, and a failed send blocks new connection attempts for 5000 ms.
 */
package com.talvatia.pay.device.ticket.company;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.STByteBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.socket.SocketClientManager;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.utils.ByteUtil;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.device.utils.TicketLogUtils;
import com.talvatia.pay.device.utils.WriteUtils;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.translate.I18nUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Collection;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 控制逻辑 同时只打印一条命令
 */
public class NetworkTicketPrint extends AbstractTicketAction {
    private static final String TAG = NetworkTicketPrint.class.getSimpleName();
    /**
     * Message codes for the HandlerThread callback: one closes the socket, the other runs the next
     * queued job.
     */
    private static final int MSG_CLOSE_SOCKET = 1;
    private static final int MSG_NEXT_BEAN = 2;
    private static final int PRINT_ONCE_TICKET_TIME = 900;
    /**
     * 上次打印连接失败后5000ms内不再尝试连接
     */
    private static final long CONNECT_ERROR_COOLDOWN_TIME = 5000;

    /**
     * Empty until setHost is called; isCanTask reports false while host is empty or starts with
     * "0.".
     */
    private String host = "";
    /**
     * 默认打印端口号
     */
    private int port = 9100;
    /**
     * 4000 查询打印机状态端点
     */
    private int statePort = 4000;
    /**
     * Set from printDeviceModel.isBindDesk() when a model is attached, or directly through
     * setTicket.
     */
    private boolean isTicket = false;
    /**
     * 接受打印请求列表
     */
    private Vector<TicketPrintBean> beanList = new Vector<>(10);
    /**
     * Only dispatches the close and next-job messages; the printing itself runs on threadExecutor.
     */
    private Handler handler;
    /**
     * A single worker thread means jobs for this printer are written one after another, never at
     * the same time.
     */
    protected ExecutorService threadExecutor = Executors.newSingleThreadExecutor();
    /**
     * Recomputed for each freshly rendered job, and reused by getEscCmd when a failed job is
     * rendered again for the database.
     */
    private boolean speedOn = true;
    private int index = 0;
    /**
     * Starts at 1 and grows once per freshly rendered job; with index 0 and printIndex 3 the
     * header line reads "0（2_3）".
     */
    private int printIndex = 1;
    private long nextTime = PRINT_ONCE_TICKET_TIME;
    /**
     * Time in ms of the last failed send; 0 means no cooldown is active. It is reset on success
     * and when the host changes.
     */
    private long lastConnectErrorTime = 0;


    public NetworkTicketPrint() {
        HandlerThread handleThread = new HandlerThread("networkTicket" + System.currentTimeMillis());
        handleThread.start();
        handler = new Handler(handleThread.getLooper(), new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                // The two checks are independent. Returning false lets Handler fall through to its
                // own handleMessage, which does nothing for a plain Handler.
                if (msg.what == MSG_CLOSE_SOCKET) {
                    close();
                }
                if (msg.what == MSG_NEXT_BEAN) {
                    startTask();
                }
                return false;
            }
        });
    }

    /**
     * Appends the whole batch and schedules one run; each run prints one job and re-posts itself,
     * so the batch drains in order.
     */
    public void startTask(Collection<TicketPrintBean> beanList) {
        this.beanList.addAll(beanList);
        startTask();
    }

    /**
     * synchronized only guards the submission; the Runnable runs later on the executor thread.
     * Each run handles at most one job, so repeated calls only add runs, and a run on an empty
     * queue just schedules the close.
     */
    private synchronized void startTask() {
        XLog.i("  startTask  threadExecutor  " + threadExecutor);
        threadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (beanList.isEmpty()) {
                    onDelyedClose();
                    return;
                }
                // Cancelling a pending close keeps the connection open across consecutive jobs.
                cancelClose();
                try {
                    // get and remove are separate Vector calls; only this executor thread removes
                    // items, so the head cannot change between them.
                    TicketPrintBean bean = beanList.get(0);
                    beanList.remove(0);
                    workPrint(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.i("   网路打印异常 ： " + e.getMessage());
                }
                handler.sendEmptyMessageDelayed(MSG_NEXT_BEAN, 100);//延迟100毫秒处理下一条
            }
        });
    }

    /**
     * Falls back to MAIN_TICKET when no device model is attached.
     */
    public String getTermId() {
        return printDeviceModel == null ? MAIN_TICKET : printDeviceModel.getTmTalvatiaId();
    }

    private String tmModel = null;// 型号名称（后缀) 作缓存用途

    /**
     * 获取当前打印机的型号
     */
    public String getTmModel() {
        // Cached until refreshTmModel or setPrintDeviceModel runs, or setHost is given a different
        // host. An empty string is also cached, so the config is not read again.
        if (tmModel != null) {
            return tmModel;
        }

        if (printDeviceModel != null && !TextUtils.isEmpty(printDeviceModel.getTmModel())) {
            tmModel = printDeviceModel.getTmModel();
        } else {
            String configSuffix = SSAppConfig.getDeviceConfig().getDevice("005001_company");
            tmModel = TextUtils.isEmpty(configSuffix) ? "" : configSuffix;
        }

        return tmModel;
    }

    /**
     * 根据型号判断是否检测4000端口
     *
     * @return true：检测
     */
    public boolean isCheckPort4000() {
        // Only models in PORT_NOT_4000_LIST skip the probe; an empty model name is checked like
        // any other.
        return !DataConstants.TmModelType.PORT_NOT_4000_LIST.contains(getTmModel());
    }

    /**
     * 刷新配置，下次调用会获取最新的数据
     */
    public void refreshTmModel() {
        tmModel = null;
    }

    /**
     * result stays 4 (failure) unless the write succeeds and sets it to 0; the value is passed to
     * notifyAction. Bytes come either from a stored database record or from rendering the bean
     * now.
     */
    private void sendCmdToPrintDevice(TicketPrintBean data) {
        // 4 失败 0成功
        int result = 4;
        XLog.i(TAG + "    " + "向打印机 " + host + " 发送打印命令");
        DBTicketModel newDBTicketModel = null;
        boolean isFormDB = false;
        byte[] send = null;
        //如果来自数据库记录，则取其中的命令字符串
        if (data.getDbTicketModel() != null) {
            isFormDB = true;
            newDBTicketModel = data.getDbTicketModel();
            XLog.i(TAG + "    " + getId() + " formOtherAppSn= " + data.formOtherAppSn + " " + newDBTicketModel.toString());
            //如果记录已被删除或已打印过则不执行
            DBTicketModel sqlModel = null;
            // Records from another app are looked up by source app sn and source id, local ones by
            // their own id. Reading the record again means one deleted or printed since it was
            // queued is skipped.
            if (data.formOtherAppSn) {
                sqlModel = SqliteProductManager.getInstance().findDBTicketModel(newDBTicketModel.getFromAppSn(), newDBTicketModel.getFromId());
            } else {
                sqlModel = SqliteProductManager.getInstance().findDBTicketModel(data.getDbTicketModel().getId());
            }
            if (sqlModel == null || sqlModel != null && !sqlModel.needPrint()) {
                Log.d(TAG, "本地命令已经被删除或者已经被打印过,不执行打印 newDBTicketModel= " + (sqlModel == null ? "null" : sqlModel.toString()));
                return;
            }
            send = ByteUtil.hexStr2bytes(newDBTicketModel.getEscCmd());
        } else {

            String printIndexStr = index + "（" + (printIndex - 1) + "_" + printIndex + "）";
            XLog.i(TAG + "    " + getId() + " printIndexText=" + printIndexStr);
            // The line with lineId 99 is the sequence header. The first render inserts it at the
            // top; later renders only update its text, so the header is never doubled.
            AbstractLineBean firstLineBean = data.getLineList().get(0);
            if (firstLineBean.lineId != 99) {
                SimpleLineBean lineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.LEFT, printIndexStr);
                lineBean.lineId = 99;
                data.insertLineBean(0, lineBean);
            } else {
                SimpleLineBean lineBean = (SimpleLineBean) firstLineBean;
                lineBean.text = printIndexStr;
            }
            printIndex++;
            speedOn = true;
            // The main ticket printer always uses speed mode; other printers follow their device
            // model setting.
            if (!MAIN_TICKET.equals(data.printId) && printDeviceModel != null) {
                speedOn = printDeviceModel.isOpenSpeed();
            }
            ESCCommand cmd = ESCTicketHelps.print(data, speedOn);
            send = WriteUtils.getBytes(cmd.getCommands(), cmd.getSize(), data.getPrintCount());
        }

        try {
            // During cooldown no socket is opened. Fresh jobs are saved as failed and reported;
            // database jobs get a makeup save and are reported only when they came from another
            // app. Returning here leaves lastConnectErrorTime unchanged, so the cooldown ends 5000
            // ms after the original failure.
            if (needSkipSocketConnect()) {
                if (!isFormDB) {
                    getTicketModel(data, false, true);
                    notifyAction(result, getName() + I18nUtils.getString(R.string.da_yin_shi_bai));
                } else {
                    if (data.formOtherAppSn) {
                        notifyAction(4, getName() + I18nUtils.getString(R.string.da_yin_shi_bai_1));
                    }
                    escMakeupSave(newDBTicketModel);
                }
                XLog.i(TAG + "   " + host + " 上次连接异常，5000毫秒内不再请求socket进行连接 index=" + index);
                return;
            }
            XLog.i(TAG + "   字节内容：" + Convert.bytesToHexString(send, " "));
            STByteBean stPackageBean = new STByteBean(send);
            // The write timeout grows with the payload: 800 ms up to 800 bytes, otherwise
            // bytes/600*120+600, so 3000 bytes gives 3000/600*120+600 = 1200 ms.
            long delayed = 800;
            if (send.length > 800) {
                delayed = (long) ((float) send.length / (float) 600 * 120) + 600;
            }
            XLog.i(TAG + " 当前打印字节： " + send.length + " 线程延迟：" + delayed);
            // A non-null result from writeToClient counts as written; on null the client for this
            // host and port is closed.
            boolean isWriteOk =
                    SocketClientManager.getInstance().writeToClient(host, port, stPackageBean, delayed) != null;
            if (isWriteOk) {
                result = 0;
            } else {
                SocketClientManager.getInstance().close(host, port);
                XLog.i(TAG + "    " + host + " 打印命令未写入，host不可用 index=" + index);
            }
            // After a good write, a plain connect to statePort is tried with a timeout of
            // delayed+200 ms. A failure closes the print connection but does not change result, so
            // the job still counts as printed.
            if (isWriteOk && isCheckPort4000()) {
                XLog.i(TAG + "    " + host + " 开始检测4000端口");
                try {
                    Socket socket = new Socket();
                    socket.connect(new InetSocketAddress(host, statePort), (int) (delayed + 200));
                    socket.close();
                } catch (IOException e) {
                    SocketClientManager.getInstance().close(host, port);
                    XLog.i(TAG + "    " + host + " 打印机监测4000端口，连接异常:", e);
                }
            } else if(isWriteOk) {
                XLog.i(TAG + "    " + host + " 厂家 " + getTmModel() + " 不检测4000端口，跳过");
            }
        } catch (DeviceException e) {
            XLog.i(TAG + "    " + host + " 写入打印机异常！ " + e.getMessage());
        }
        nextTime = 0;
        // On failure the job is kept for a later print and the cooldown starts. On success the
        // cooldown is cleared; database records with fromId 0 are deleted and others are kept, and
        // fresh jobs report success.
        if (result != 0) {
            if (isFormDB) {
                if (data.formOtherAppSn) {
                    notifyAction(result, getName() + I18nUtils.getString(R.string.da_yin_shi_bai));
                }
                escMakeupSave(newDBTicketModel);
            } else {
                getTicketModel(data, false, true);
                notifyAction(result, getName() + I18nUtils.getString(R.string.da_yin_shi_bai));
            }
            lastConnectErrorTime = System.currentTimeMillis();
            XLog.i(TAG + "    " + host + " 写入打印命令失败 index=" + index);
        } else {
            XLog.i(TAG + "    " + host + " 写入打印命令成功 index=" + index);
            lastConnectErrorTime = 0;
            if (isFormDB) {
                //只有由本地数据生成的ESC才移除
                if (newDBTicketModel.getFromId() == 0) {
                    SqliteProductManager.getInstance().deleteDBTicket(newDBTicketModel);
                }

            } else {
                notifyAction(result, I18nUtils.getString(R.string.xie_ru_da_yin_ming_ling_cheng_gong));
            }
        }
    }

    /**
     * 当前打印机上次连接是否异常（仍在冷却时间内）
     */
    private boolean needSkipSocketConnect() {
        // With a failure at time t, any call up to and including t+5000 ms skips the connection.
        return lastConnectErrorTime > 0 && System.currentTimeMillis() - lastConnectErrorTime <= CONNECT_ERROR_COOLDOWN_TIME;
    }

    /**
     * Renders the job again with getEscCmd and stores it as a hex string, with device type and
     * state fixed at 2. Any exception, including one while saving, returns null.
     */
    private DBTicketModel getTicketModel(TicketPrintBean data, boolean makeUp, boolean isSave) {
        try {
            DBTicketModel dbTicketModel = new DBTicketModel();
            dbTicketModel.setDeviceType(2);
            dbTicketModel.setEscCmd(ByteUtil.bytes2HexStr(getEscCmd(data, makeUp, false)));
            dbTicketModel.setTicketType(data.getPrintType());
            dbTicketModel.setActionId(data.getActionId());
            dbTicketModel.setInfoIds(ESCTicketHelps.ticketInfoIdToString(data.getInfoIdList()));
            dbTicketModel.setTicketUuid(data.printId);
            dbTicketModel.setState(2);
            if (isSave) {
                saveTicketModel(data, dbTicketModel);
            }
            return dbTicketModel;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private void saveTicketModel(TicketPrintBean data, DBTicketModel dbTicketModel) {
        if (dbTicketModel == null) {
            return;
        }
        SqliteProductManager.getInstance().saveOrUpdateDBTicket(dbTicketModel);
    }

    /**
     * Casts the first line to SimpleLineBean and edits its text in place, so the " C" and makeup
     * marks persist on the bean. Both flags are false in this class's only call, which just
     * renders again with the current speedOn.
     */
    private byte[] getEscCmd(TicketPrintBean data, boolean makeUp, boolean isNew) {
        if (!data.getLineList().isEmpty()) {
            SimpleLineBean simpleLineBean = (SimpleLineBean) data.getLineList().get(0);
            //首行末尾追加C标记
            if (isNew && !simpleLineBean.text.endsWith("C")) {
                simpleLineBean.text = simpleLineBean.text + " " + "C";
            }
            if (makeUp) {
                simpleLineBean.text = simpleLineBean.text + ESCCommand.MAKEUP_TEXT;
            }
        }
        ESCCommand cmd = ESCTicketHelps.print(data, speedOn);
        return WriteUtils.getBytes(cmd.getCommands(), cmd.getSize(), data.getPrintCount());
    }

    /**
     * 子线程处理的方法：网络打印连接
     */
    @Override
    public void workPrint(final TicketPrintBean data) throws DeviceException {
        XLog.i("NetworkTicketPrint=" + toString());
        XLog.i("cmd=" + data.toString() + " 打印张数：" + data.getPrintCount());
        // Logs the printer, model and probe flag together with the job before sending it.
        TicketLogUtils.dump(toString() + " 厂家=" + getTmModel() + " 检测4000端口=" + isCheckPort4000(), data);
        sendCmdToPrintDevice(data);
    }

    private void escMakeupSave(DBTicketModel dbTicketModel) {
        // The record is saved only when makeupESC returns true.
        if (ESCTicketHelps.makeupESC(dbTicketModel)) {
            SqliteProductManager.getInstance().saveOrUpdateDBTicket(dbTicketModel);
        }
    }

    @Override
    public void open() {

    }

    @Override
    public void doPrint(TicketPrintBean data) throws DeviceException {
        // The job is queued behind any pending ones instead of being printed at once.
        beanList.add(data);
        startTask();
    }

    @Override
    public void doPrints(Collection<TicketPrintBean> datas) throws DeviceException {
        startTask(datas);
    }

    private void cancelClose() {

        // Clears any pending delayed close so it cannot fire while a job is running.
        handler.removeMessages(MSG_CLOSE_SOCKET);
        XLog.d(TAG, "取消close操作");
    }

    /**
     * 连接在一段时间内不主动关闭，3000毫秒后再关闭
     */
    public void onDelyedClose() {
        // Removing first keeps a single pending close, so the 3000 ms restart from the latest
        // empty-queue check.
        handler.removeMessages(MSG_CLOSE_SOCKET);
        handler.sendEmptyMessageDelayed(MSG_CLOSE_SOCKET, 3000);
        XLog.d(TAG, "延迟发起close操作");
    }

    public void setHost(String host) {
        // The cached client for the old host is dropped even when the host is unchanged; the
        // cooldown and model cache reset only on a real change.
        SocketClientManager.getInstance().removeClient(this.host, port);
        if(!TextUtils.equals(this.host, host)){
            lastConnectErrorTime = 0;
            refreshTmModel();
        }
        this.host = host;
    }

    @Override
    public boolean isCanTask() {
        return !TextUtils.isEmpty(host) && !host.startsWith("0.");
    }

    @Override
    public void close() {
        // Runs on the HandlerThread when the delayed close message fires, as well as when called
        // directly.
        SocketClientManager.getInstance().close(host, port);
        android.util.Log.d(TAG, host + "发起close操作");
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.NETWORK;
    }

    private PrintDeviceModel printDeviceModel;

    public PrintDeviceModel getPrintDeviceModel() {
        return printDeviceModel;
    }

    public boolean isBackPirnt() {
        // Without a device model the printer is never treated as bound to back printing.
        if (printDeviceModel == null) {
            return false;
        }
        return printDeviceModel.isBindBack();
    }

    public void setPrintDeviceModel(PrintDeviceModel printDeviceModel) {
        // Clearing the model cache makes getTmModel read the new model; a null model leaves
        // isTicket unchanged.
        this.printDeviceModel = printDeviceModel;
        tmModel = null;
        if (printDeviceModel != null) {
            isTicket = printDeviceModel.isBindDesk();
        }
    }

    private boolean isUpdateHost;

    /**
     * The device UUID, or MAIN_TICKET when no model is attached; used in log lines.
     */
    public String getId() {
        return printDeviceModel == null ? MAIN_TICKET : printDeviceModel.getUUID();
    }

    public String getHost() {
        return host;
    }

    public String getName() {
        // Used as the prefix of failure notifications.
        if (printDeviceModel != null) {
            return printDeviceModel.getTmNameCn();
        } else {
            return I18nUtils.getString(R.string.wang_kou_xiao_piao_da_yin_ji);
        }
    }

    @Override
    public String toString() {

        // Used in log lines and in the ticket log dump made by workPrint.
        if (printDeviceModel != null) {
            return printDeviceModel.getTmInstArea() + " " + printDeviceModel.getTmNameCn() + " " + host;
        } else {
            return I18nUtils.getString(R.string.wang_luo_xiao_piao_da_yin_ji_1) + host;
        }
    }

    public boolean isTicket() {
        return isTicket;

    }

    public void setTicket(boolean ticket) {
        isTicket = ticket;
    }

    /**
     * Used by getId and getTermId when no device model is attached, and compared with a job's
     * printId to force speed mode.
     */
    public static String MAIN_TICKET = "_ticket";
    public static String TEST_NET_TICKET = "test_ticket";
}
