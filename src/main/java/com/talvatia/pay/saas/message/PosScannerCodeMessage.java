/*
 * Carries a scanned bar code string and uses the literal 45 as its message code rather than a
 * MessageType constant.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

/**
 * 扫码数据
 */
public class PosScannerCodeMessage extends BaseMessage {
    public String barCode;
    public PosScannerCodeMessage(String code) {
        super(45);
        barCode = code;
    }
}
