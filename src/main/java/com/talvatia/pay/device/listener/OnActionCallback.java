/*
 * Callbacks for device actions: a result code with message, a no-paper notice carrying the ticket,
 * and open success.
 */
package com.talvatia.pay.device.listener;

import com.talvatia.pay.device.bean.TicketPrintBean;

public interface OnActionCallback {
    /**
     * 操作结果回调
     */
    void onActionResult(int code, String msg);

    void onActionNopaper(boolean isHaveTicket, TicketPrintBean bean);

    void onOpenResult(boolean isSuccess, String tip);
}
