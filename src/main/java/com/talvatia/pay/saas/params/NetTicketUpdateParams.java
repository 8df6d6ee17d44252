/*
 * Carries a list of printer id and IP pairs for a network ticket update. The list is null until
 * setPrintTermList is called, and each PrintTermInfoReq is built with both values and can be
 * changed through its setters.
 */
package com.talvatia.pay.saas.params;

import java.util.List;

public class NetTicketUpdateParams {
    /**
     * 打印机列表
     */
    private List<PrintTermInfoReq> printTermList;

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<PrintTermInfoReq> getPrintTermList() {
        return printTermList;
    }

    public void setPrintTermList(List<PrintTermInfoReq> printTermList) {
        this.printTermList = printTermList;
    }

    public static class PrintTermInfoReq {
        /** 打印机编号 */
        private String printId;
        /** 打印机ip */
        private String printIp;

        /**
         * Stores both values as given, without checking the id or the IP format.
         */
        public PrintTermInfoReq(String printId, String printIp) {
            this.printId = printId;
            this.printIp = printIp;
        }

        public String getPrintId() {
            return printId;
        }

        public void setPrintId(String printId) {
            this.printId = printId;
        }

        public String getPrintIp() {
            return printIp;
        }

        public void setPrintIp(String printIp) {
            this.printIp = printIp;
        }
    }

}
