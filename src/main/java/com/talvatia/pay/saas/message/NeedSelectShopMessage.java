/*
 * Carries an action name and an Android Bundle of arguments under
 * MessageType.FUNC_ACTION_NEED_HAS_SHOP, keeping both together for the receiver.
 */
package com.talvatia.pay.saas.message;

import android.os.Bundle;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

public class NeedSelectShopMessage extends BaseMessage {
    public Bundle bundle;

    public String action;

    public NeedSelectShopMessage(Bundle bundle, String action) {
        this.bundle = bundle;
        this.action = action;

        what = MessageType.FUNC_ACTION_NEED_HAS_SHOP;
    }
}
