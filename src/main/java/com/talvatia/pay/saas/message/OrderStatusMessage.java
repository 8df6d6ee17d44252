/*
 * Wraps an OrderModel and overrides the default code with MessageType.NEW_ORDER after the
 * ModelMessage constructor has run.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.saas.jarmodel.OrderModel;

public class OrderStatusMessage extends ModelMessage<OrderModel> {
    public OrderStatusMessage(OrderModel model){
        super(model);
        this.what = MessageType.NEW_ORDER;
    }
}
