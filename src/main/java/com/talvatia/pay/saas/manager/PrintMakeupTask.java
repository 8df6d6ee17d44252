/*
 * Runs on the manager's executor. It first deletes invalid saved tickets through
 * SqliteProductManager, then loads the remaining ones. Each ticket is converted to a
 * NetTicketBean, and the whole batch goes to SSDeviceManager in one print call.
 */
package com.talvatia.pay.saas.manager;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Prints saved tickets that were not printed, then clears doTask and, while sync is enabled,
 * schedules the next query so the polling loop continues.
 */
class PrintMakeupTask implements Runnable {

    /**
     * Shared manager whose doTask and enableSync fields are read and written after each run.
     */
    final PrintMakeupManager manager;

    PrintMakeupTask(PrintMakeupManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
        SqliteProductManager.getInstance().deleteDBTicketWithInvalid();
        List<DBTicketModel> list = SqliteProductManager.getInstance().findDBTicketList();
        int count = 0;
        // A null list is treated as zero tickets, so nothing is printed.
        if (list != null) {
            count = list.size();
        }
        Logger.d("查询未打印的票据张数为" + count);
        if (count > 0) {
            List<NetTicketBean> ticketList = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                ticketList.add(NetTicketBean.getTicketPrintBean(list.get(i)));
            }
            SSDeviceManager.getInstance().printNetTickets(ticketList);
        }
        } finally {
        // Reached even if the query or the printing throws, so doTask is always cleared; otherwise
        // startPrintMakeup would skip every later run.
        manager.doTask = false;
        if (manager.enableSync) {
            manager.sendWaitMsg();
        }
        }
    }
}
