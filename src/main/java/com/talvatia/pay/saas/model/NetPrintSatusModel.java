/*
 * Wraps network ticket printers from the device manager into list rows with a title flag, either
 * all printers of a given type or the default one.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;

import java.util.ArrayList;
import java.util.List;

/**
 * 网口打印机状态
 */
public class NetPrintSatusModel {
    /**
     * 是否需要显示`打印服务`title
     */
    public boolean isShowTitle=false;
    /**
     * 网络打印机
     */
    public NetworkTicketPrint networkTicketPrint;

    /**
     * 获取所有的网络打印机
     */
    public  static List<NetPrintSatusModel> getNetPrintList(int type){
        // Each printer gets its own wrapper with the title flag off; an empty collection from the
        // manager yields an empty list.
        List<NetPrintSatusModel> list=new ArrayList<>();
        java.util.Collection<NetworkTicketPrint> tmpList= SSDeviceManager.getInstance().getNetTicketActions(type);
        for (NetworkTicketPrint networkTicketPrint:tmpList){
            NetPrintSatusModel tmp=new NetPrintSatusModel();
            tmp.networkTicketPrint=networkTicketPrint;
            tmp.isShowTitle=false;
            list.add(tmp);
        }
        return list;

    }

    /**
     * 获取默认的网络打印机
     */
    public  static NetPrintSatusModel getNetTicketPrintStatus(){
        // The default printer is stored as returned, with no check, and the title flag is off.
        NetworkTicketPrint networkTicketPrint= SSDeviceManager.getInstance().getNetworkTicketPrint();
        NetPrintSatusModel vo=new NetPrintSatusModel();
        vo.networkTicketPrint=networkTicketPrint;
        vo.isShowTitle=false;
        return vo;
    }

    @Override
    public String toString() {
        // Prints the printer object's own string form along with the flag.
        return "NetPrintSatusModel{" +
                "networkTicketPrint=" + networkTicketPrint +
                ", isShowTitle=" + isShowTitle +
                '}';
    }
}
