/*
 * Carries the card number under message code 1002, which is passed to the base constructor.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

/**
 * @desc: 读卡器读取到卡信息
 */

public class ReadCardMessage extends BaseMessage {

    public String cardNo;
    public ReadCardMessage(String cardNo) {
        super(1002);
        this.cardNo=cardNo;
    }
}
