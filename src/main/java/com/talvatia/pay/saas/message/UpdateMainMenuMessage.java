package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

public class UpdateMainMenuMessage extends BaseMessage {
    /**
     * Fixed what code 36; success and msg are stored exactly as given.
     */
    public UpdateMainMenuMessage(boolean success, String msg){
        this.what = 36;
        this.isSuccess = success;
        this.msg = msg;
    }

    public boolean isSuccess = true;
    public String msg = "";

}
