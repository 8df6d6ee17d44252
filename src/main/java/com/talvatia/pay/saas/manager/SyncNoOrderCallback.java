/*
 * On success, queues the returned order numbers on the OrderManager; success or failure, it then
 * schedules the next no-order sync one minute later.
 */
package com.talvatia.pay.saas.manager;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.data.OnDataListener;

import java.util.List;

class SyncNoOrderCallback implements OnDataListener<List<String>> {
    final OrderManager orderManager;

    SyncNoOrderCallback(OrderManager orderManager) {
        this.orderManager = orderManager;
    }

    @Override
    public void callBack(HttpStatus<List<String>> listHttpStatus) {
        if (listHttpStatus.success) {
            orderManager.insertOrderNos(listHttpStatus.obj);
        }
        orderManager.sendNoOrderMsg();
    }
}
