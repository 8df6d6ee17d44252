/*
 * Routes network ticket jobs to configured NetworkTicketPrint printers. setNetworkTicketPrintMaps
 * stores the id-to-printer map and calls refreshUseAction. That copies the printers into actions,
 * registers this object as their callback, and has reloadHostList build a host-to-printer map from
 * the printers usable at that moment. The overridden startTask drains the queue on the calling
 * thread, sending each job to every printer, to a temporary test printer, or to the printer with
 * the job's id. doPrints then hands the job's ticket beans to the printer registered for that
 * host, and printer callbacks go back out through notifyMsg.
 */
package com.talvatia.pay.device.task;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.listener.OnActionCallback;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * @Description 网络小票打印管理
 */
public class NetTicketTask extends BaseTask<NetTicketBean, NetworkTicketPrint> implements OnActionCallback {
    public static final String TAG = "NetTicketTask";
    /**
     * 打印机管理
     */
    LinkedHashMap<String, NetworkTicketPrint> networkTicketPrintMaps = new LinkedHashMap<>(); // 所有配置的各种打印机
    /**
     * Holds one printer per host: the first usable one, in configuration order, at the last
     * reloadHostList; doPrints sends every job for that host through it.
     */
    LinkedHashMap<String, NetworkTicketPrint> hostTicketPrintMaps = new LinkedHashMap<>(10);//所有可用打印机的主机Host

    public NetTicketTask() {
    }

    public NetTicketTask(int fixedSize) {
        super(fixedSize);
    }



    /**
     * Code 2 means no printers are configured and code 3 that none can work; the checks run in
     * that order, and messages go out only when remindMsg is true.
     */
    @Override
    public boolean canDoTask(boolean remindMsg) {
        if (actions.isEmpty()) {
            if (remindMsg) {
                XLog.i( " 打印机  ： 网络打印机未初始化" );
                notifyMsg(2, I18nUtils.getString(R.string.wang_luo_da_yin_ji_wei_chu_shi_hua));
            }
            return false;
        }
        if (!isCanTask()) {
            if (remindMsg) {
                notifyMsg(3, I18nUtils.getString(R.string.wang_luo_da_yin_ji_lian_jie_yi_chang_dzan_shi_wu_fa_da_yin));
            }
            return false;
        }
        return true;
    }


    @Override
    protected void doTask(NetTicketBean bean) throws DeviceException {

    }

    @Override
    protected synchronized void startTask() {
        if (beanList.isEmpty()) { // 队列为空
            XLog.i("  startTask  1111  " + beanList.isEmpty());
            return;
        }
        NetTicketBean ticketBean = beanList.peek(); // 获取队列头部，可打印时才移出
        if (ticketBean == null) {
            XLog.i("NetTicketTask" + "  ticketBean" + " == null  ");
            return;
        }
        // The job is only peeked until this check passes, so when no printer can work it stays at
        // the head and waits for the next execute call to run startTask again.
        if (!canDoTask(true)) { //不可打印时停止处理
            XLog.i("  startTask   3333 canDoTask false, stop processing  ");
            return;
        }
        beanList.poll();

        // 根据Id 获取对应的打印机
        if (ticketBean.printId == null) {
            //所有打印机都打印
            for (NetworkTicketPrint action : actions) {
                // With no printId, every configured printer gets the same job, and doPrints checks
                // each one on its own.
                doPrints(action, ticketBean);
            }
        } else {
            //判断是否为测试打印机
            if (NetworkTicketPrint.TEST_NET_TICKET.equals(ticketBean.printId)) {
                //测试网络打印机
                NetworkTicketPrint print = new NetworkTicketPrint();
                // The test printer is built fresh from the job's host and is in neither map, so
                // doPrints hands it the tickets directly.
                print.setHost(ticketBean.printerHost);
                doPrints(print, ticketBean);
            } else {
                //指定Id 的打印机打印
                if (networkTicketPrintMaps != null) {
                    NetworkTicketPrint printer = networkTicketPrintMaps.get(ticketBean.printId);
                    // An id with no entry gives null, which doPrints reports as an unavailable
                    // printer with code 3.
                    doPrints(printer, ticketBean);
                }
            }
        }
        // Recurses once per queued job on the caller's thread, stopping when the queue is empty or
        // no printer can work; jobs on this path never reach the executor.
        startTask();
    }

    private void doPrints(NetworkTicketPrint printer, NetTicketBean ticketBean) {
        Log.i(TAG,"发起网络打印操作");
        // The printer's own isCanTask is checked again at print time, so a printer that was usable
        // at the last reload but is not now gets reported instead of used.
        if (printer == null || !printer.isCanTask()) { //无连接IP提醒IP 连接异常
            String name = "网络";
            String host = null;
            if (printer != null) {
                name = printer.getName();
                host = printer.getHost();
            }
            // For example, a printer with no host yields a message ending in 当前IP：无 after its
            // name.
            String msg = name + "打印机的IP不可用（当前IP：" + (TextUtils.isEmpty(host) ? "无" : host) + "）";
            XLog.i(TAG + msg );
            notifyMsg(3, msg);
        } else {
            if (NetworkTicketPrint.TEST_NET_TICKET.equals(ticketBean.printId)) {
                printer.startTask(ticketBean.beans.values());
            } else {
                //交给同一Host 的已登记打印机打印
                NetworkTicketPrint host = hostTicketPrintMaps.get(printer.getHost());
                // If the printer's host was not usable at the last reloadHostList, the lookup
                // gives null and the job is skipped with no message. For example, with printers A
                // and B on one host and A listed first, a job for B sets each ticket's printId to
                // B and runs through A.startTask.
                if (host != null) {
                    for (TicketPrintBean bp :
                            ticketBean.beans.values()) {
                        bp.printId = ticketBean.printId;
                    }
                    host.startTask(ticketBean.beans.values());
                }
            }


        }
    }

    /**
     * 设置打印机，完成注册
     * @param networkTicketPrintMaps 打印机列表
     */
    public void setNetworkTicketPrintMaps(LinkedHashMap<String, NetworkTicketPrint> networkTicketPrintMaps) {
        // The map is kept by reference, so later changes to it show up in startTask's id lookups
        // but not in actions or the host map until refreshUseAction runs again.
        this.networkTicketPrintMaps = networkTicketPrintMaps;
        refreshUseAction(); // 刷新数据
    }

    /**
     * 刷新当前使用的列表
     */
    public synchronized void refreshUseAction() {
        // actions is rebuilt in full, so printers removed from the map stop being candidates.
        actions.clear();
        if (networkTicketPrintMaps != null) {
            Collection<NetworkTicketPrint> values = networkTicketPrintMaps.values();
            for (NetworkTicketPrint print :
                    values) {
                if (print == null) {
                    continue;
                }
                actions.add(print);
                // Registering this task as the callback routes each printer's open and action
                // results into notifyMsg.
                print.setActionCallback(this);
            }
        }
        reloadHostList();
    }

    /**
     * 刷新Host 列表
     */
    public synchronized void reloadHostList() {
        hostTicketPrintMaps.clear();
        if (networkTicketPrintMaps != null) {
            Collection<NetworkTicketPrint> values = networkTicketPrintMaps.values();
            for (NetworkTicketPrint print :
                    values) {
                // Printers that cannot work right now are left out until the next reload, even if
                // they recover.
                if (print == null || !print.isCanTask()) {
                    continue;
                }
                // The first usable printer for a host wins; later printers with the same host are
                // not entered.
                if (!hostTicketPrintMaps.containsKey(print.getHost())) {
                    hostTicketPrintMaps.put(print.getHost(), print);
                }
            }
        }
    }


    @Override
    public void onOpenResult(boolean isSuccess, String message) {
        // Open results become code 0 on success and code 1 on failure.
        notifyMsg(isSuccess ? 0 : 1, message);
    }

    @Override
    public void onActionResult(int errorCode, String message) {
        notifyMsg(errorCode, message);
    }

    @Override
    public void onActionNopaper(boolean isNopaper, TicketPrintBean bean) {

    }
}
