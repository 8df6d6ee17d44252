/*
 * Reports an outcome flag and a text under MessageType.UPDATE_MAIN_MENU.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

public class UpdateMainMenuMessage extends BaseMessage {
    public UpdateMainMenuMessage(boolean success, String msg){
        this.what = MessageType.UPDATE_MAIN_MENU;
        // Field initializers run before this body, so these values replace the true and empty
        // defaults.
        this.isSuccess = success;
        this.msg = msg;
    }

    public boolean isSuccess = true;
    public String msg = "";

}
