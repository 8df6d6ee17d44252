/*
 * Print outcome callbacks: one overload reports success with the ticket, the other an error code
 * and message.
 */
package com.talvatia.pay.device.listener;

import com.talvatia.pay.device.bean.TicketPrintBean;

public interface OnPrintListener {
    /**
     * 打印机数据打印进程
     */
    void onPrintResult(boolean isSuccess, TicketPrintBean ticketPrintBean);

    /**
     * @param result 错误返回
     */
    void onPrintResult(int result, String message);

}
