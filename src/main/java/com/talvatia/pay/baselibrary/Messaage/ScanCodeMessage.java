package com.talvatia.pay.baselibrary.Messaage;

/**
 * A code read by a scanner (camera, NFC or scan gun), posted on the EventBus as
 * MessageType.SCAN_CODE_CONTINUOUS.
 */
public class ScanCodeMessage extends BaseMessage {
    private String scanResult;

    public ScanCodeMessage(String scanResult) {
        super(MessageType.SCAN_CODE_CONTINUOUS);
        this.scanResult = scanResult;
    }

    public String getScanResult() {
        return scanResult;
    }
}
