/*
 * Routes a ticket print request to a network printer, to local ticket printer actions, or to both.
 * execute first sends beans with no device type to the manager's network printer when it reports
 * ready, then passes the bean to the base task unless that send happened and this task cannot run.
 * canDoTask gates local printing on registered actions and printer readiness. doTask prints on
 * every registered action or only on the one keyed by the bean's device type. setActions or
 * refreshUseAction must be called before any local printing, because they fill the base action
 * list that canDoTask and doTask read.
 */
package com.talvatia.pay.device.task;

import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.help.TicketPrintHelps;
import com.talvatia.pay.device.listener.OnActionCallback;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public class TicketTask extends BaseTask<TicketPrintBean, AbstractTicketAction> implements OnActionCallback {

    /**
     * Starts empty so that a lookup in doTask before setActions finds no action instead of
     * failing.
     */
    LinkedHashMap<DeviceConnectType, AbstractTicketAction> ticketActions =new LinkedHashMap<>();

    public TicketTask() {
    }

    public TicketTask(int priority) {
        super(priority);
    }


    /**
     * Synchronized so that concurrent calls on one task do not interleave the network send and the
     * local dispatch.
     */
    @Override
    public synchronized void execute(TicketPrintBean bean) {
        Log.d("TicketTask","execute:");
        XLog.i( "   调用网络打印机去打印  开始   ");
        boolean isNetWork = false;
        // Only beans with no explicit device type go to the network printer, and only when one
        // exists and reports it can take a task.
        if(bean.deviceType==null && SSDeviceManager.getInstance().getNetworkTicketPrint() != null && SSDeviceManager.getInstance().getNetworkTicketPrint().isCanTask()){
            NetTicketBean netTicketBean = new NetTicketBean(bean);
            SSDeviceManager.getInstance().printNetTicket(netTicketBean);
            isNetWork = true;

        }
        XLog.i( "   调用网络打印机去打印   isNetWork ： "+isNetWork );
        // A bean is dropped here only when the network printer took it and this task cannot run;
        // in every other case it also goes to the base execution, so one null-type ticket can
        // print on both network and local printers.
        if(isNetWork && !isCanTask()){
            Log.d("TicketTask","isCanTask:"+isCanTask());
            Log.d("TicketTask","isNetWork:"+isNetWork);
            return;
        }

        super.execute(bean);
    }

    @Override
    public boolean canDoTask(boolean showMsg) {
        Log.d("TicketTask","canDoTask:isempty "+actions.isEmpty());
        // The first two checks show the same message with code 1; the readiness check uses the
        // boolean overload, which maps false to code 6.
        if (actions.isEmpty()) {

            if (showMsg) {
                notifyMsg(1, I18nUtils.getString(R.string.xiao_piao_nei_zhi_gusbda_yin_ji_wei_chu_shi_hua));
            }
            return false;

        }
        if(!TicketPrintHelps.isTicketInCanUse()){
            XLog.i( "内置小票 isTicketInCanUse: false");
            if (showMsg) {
                notifyMsg(1, I18nUtils.getString(R.string.xiao_piao_nei_zhi_gusbda_yin_ji_wei_chu_shi_hua));
            }
            return false;
        }
        if(!isCanTask()){

            if (showMsg) {
                notifyMsg(false, I18nUtils.getString(R.string.xiao_piao_nei_zhi_gusbda_yin_ji_lian_jie_yi_chang_dzan_shi_wu_fa_da_yin));
            }
            XLog.i( "内置小票 isCanTask: false");
            return false;
        }
        return true;
    }

    @Override
    protected void doTask(TicketPrintBean ticketPrintBean) throws DeviceException {
        Log.d("TicketTask","doTask:");
        // Wraps the single bean because actions print collections.
        List<TicketPrintBean> beans = Arrays.asList(ticketPrintBean);

        XLog.d( "发起小票（内置/USB）打印操作" );

        // No device type means every registered action prints, in the map's insertion order; null
        // entries are skipped.
        if(ticketPrintBean.deviceType==null){
            XLog.d( "    bean.deviceType  == null  "+actions );
            for (AbstractTicketAction action : actions) {
                if(action!=null){
                    action.doPrints(beans);
                }

            }
        }else {
            XLog.d( "发起小票（内置/USB）打印操作action not null" );
            // A device type with no mapped action prints nothing and raises no error.
            AbstractTicketAction action = ticketActions.get(ticketPrintBean.deviceType);
            if(action!=null){
                action.doPrints(beans);
            }
        }

    }

    /**
     * 设置动作
     */
    public void setActions(LinkedHashMap<DeviceConnectType, AbstractTicketAction> ticketActions) {
        // The map reference is kept, so later edits to it take effect only after refreshUseAction.
        this.ticketActions = ticketActions;
        refreshUseAction();
    }

    public void refreshUseAction() {
        // A null map leaves the list empty, which makes canDoTask return false.
        actions.clear();
        if (ticketActions != null) {

            for (AbstractTicketAction ticketAction : ticketActions.values()) {
                actions.add(ticketAction);
            }
        }
    }

    protected void notifyMsg(boolean booleanInfo, String msg) {
        // true becomes code 0 and false becomes code 6.
        notifyMsg(booleanInfo ? 0 : 6, msg);
    }

    @Override
    public void onActionNopaper(boolean isNopaper, TicketPrintBean bean) {

        // Out-of-paper reports from an action are forwarded through notifyNopaper.
        notifyMsg(isNopaper, bean);
    }

    protected void notifyMsg(boolean isNopaper, TicketPrintBean bean) {
        notifyNopaper(isNopaper, bean);
    }


    @Override
    public void onActionResult(int code, String msg) {

    }

    @Override
    public void onOpenResult(boolean result, String msg) {

    }

    public void openCashBox(){

    }

}
