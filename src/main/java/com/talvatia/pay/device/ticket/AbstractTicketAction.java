/*
 * Base for ticket printer actions: subclasses supply workPrint, which prints one copy of a bean.
 * doPrints walks a collection and hands each bean to doPrint, which repeats workPrint once per
 * requested copy. The notify methods forward results, paper state and open status to the callback
 * set by setActionCallback, and do nothing while none is set.
 */
package com.talvatia.pay.device.ticket;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.listener.OnActionCallback;
import com.talvatia.pay.saas.config.model.TicketPrintConfig;

import java.util.Collection;

public abstract class AbstractTicketAction implements BaseAction<TicketPrintConfig, OnActionCallback> {
    private OnActionCallback callback;
    protected boolean useESC = false;
    protected Context context;
    protected TicketPrintConfig config;

    public AbstractTicketAction() {
    }

    public AbstractTicketAction(Context context) {
        this.context = context;
    }

    public abstract void workPrint(TicketPrintBean ticketPrintBean) throws DeviceException;

    public void doPrint(TicketPrintBean bean) throws DeviceException {
        // Calls workPrint once per copy, for example twice for a print count of 2; a count of zero
        // or less prints nothing. A DeviceException stops the remaining copies.
        for (int i = 0; i < bean.getPrintCount(); i++) {
            workPrint(bean);
        }
    }

    public void doPrints(Collection<TicketPrintBean> beans) throws DeviceException {
        // Beans print in iteration order; an exception from one bean stops printing for the rest.
        for (TicketPrintBean bean : beans) {
            doPrint(bean);
        }
    }




    @Override
    public void setConfig(TicketPrintConfig ticketPrintConfig) {
        this.config = ticketPrintConfig;
    }
    @Override
    public TicketPrintConfig getConfig() {
        return config;
    }
    @Override
    public void setActionCallback(OnActionCallback callback) {
        this.callback = callback;
    }

    protected void notifyAction(int result, String msg) {
        if (callback != null) {
            XLog.d("notifyAction:" +result +" " + msg);
            callback.onActionResult(result, msg);
        }
    }

    protected void notifyNopaper(boolean isNopaper, TicketPrintBean ticketPrintBean) {
        if (callback != null) {
            callback.onActionNopaper(isNopaper,ticketPrintBean) ;
        }
    }

    protected void notifyOpen(boolean success, String msg) {
        if (callback != null) {
            XLog.d("notifyOpen" +success +" " + msg);
            callback.onOpenResult(success, msg);
        }
    }

    /**
     * 打开钱箱
     */
    public void openCashBox(){

    }

}
