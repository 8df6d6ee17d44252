/*
 * Signals MessageType.KEEP_WINE_SUCCESS and offers one lookup key built from the customer's phone
 * or name.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

public class KeepWineSuccessMessage extends BaseMessage {
    public String phone;
    public String customerName;

    public KeepWineSuccessMessage() {
        super(MessageType.KEEP_WINE_SUCCESS);
    }
    public KeepWineSuccessMessage(String phone, String customerName) {
        super(MessageType.KEEP_WINE_SUCCESS);
        this.phone = phone;
        this.customerName = customerName;
    }

    /**
     * Prefers a non-empty phone, then a non-empty name, and otherwise returns an empty string,
     * never null; e.g. phone "" with name "abc" yields "abc".
     */
    public String getQueryParam() {
        if (phone != null && !phone.isEmpty()) {
            return phone;
        }
        if (customerName != null && !customerName.isEmpty()) {
            return customerName;
        }
        return "";
    }
}
