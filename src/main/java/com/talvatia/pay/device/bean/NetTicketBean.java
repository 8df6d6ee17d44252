/*
 * Groups the ticket print beans of one network print job under a print id, keyed by copy number
 * and order number. Each constructor sets printId and stores its first bean. Copy and order
 * numbers default to 0, and the constructor without a uuid uses NetworkTicketPrint.MAIN_TICKET as
 * the id. get and put share getKey, so putting the same pair again replaces the earlier bean.
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.saas.model.DBTicketModel;

import java.util.HashMap;

public class NetTicketBean {
    public String printId;//uuid
    public String printerHost;

    public HashMap<String, TicketPrintBean> beans = new HashMap<>(10);//key:copySn_orderSn

    public NetTicketBean() {
    }

    public NetTicketBean(int copySn, long orderSn, String uuid, TicketPrintBean bean) {
        this.printId = uuid;
        put(copySn, orderSn, bean);
    }

    public NetTicketBean(int copySn, String uuid, TicketPrintBean bean) {
        this.printId = uuid;
        put(copySn,0,bean);
    }
    public NetTicketBean(TicketPrintBean bean) {
        this.printId = NetworkTicketPrint.MAIN_TICKET;
        put(0,0,bean);
    }

    public NetTicketBean(String uuid, TicketPrintBean bean) {
        this.printId = uuid;
        put(0,0, bean);
    }

    public TicketPrintBean get(int copySn, long orderSn) {
        return beans.get(getKey(copySn,orderSn));
    }

    public void put(int copySn, long orderSn, TicketPrintBean bean) {
        beans.put(getKey(copySn,orderSn), bean);
    }

    private String getKey(int copySn, long orderSn) {
        // For example, copy 1 and order 25 give the key "1_25".
        return copySn + "_" + orderSn;
    }

    /**
     * Wraps the model in a new TicketPrintBean stored under key "0_0", with the model's ticket
     * uuid as printId.
     */
    public static NetTicketBean getTicketPrintBean(DBTicketModel dbTicketModel) {
        TicketPrintBean printBean = new TicketPrintBean();
        printBean.setDbTicketModel(dbTicketModel);
        return new NetTicketBean(dbTicketModel.getTicketUuid(), printBean);
    }
}
