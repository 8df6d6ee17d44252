package com.talvatia.pay.device.powerbank;

/**
 * A status report of the power bank board, the eight-byte frame
 * AA leftConnected rightConnected leftCharging rightCharging leftHeartbeatClosed rightHeartbeatClosed BB,
 * each flag 01 or 00.
 */
public class PowerBankStatus {

    public static final int FRAME_LENGTH = 8;
    public static final byte FRAME_HEAD = (byte) 0xAA;
    public static final byte FRAME_TAIL = (byte) 0xBB;

    public boolean leftConnected;
    public boolean rightConnected;
    public boolean leftCharging;
    public boolean rightCharging;
    /** true: the 30 s no-device protection is closed for the slot. */
    public boolean leftHeartbeatClosed;
    public boolean rightHeartbeatClosed;

    /**
     * Reads the frame starting at offset, or null when the bytes there are not a status frame.
     */
    public static PowerBankStatus parse(byte[] data, int offset) {
        if (data == null || offset < 0 || offset + FRAME_LENGTH > data.length) {
            return null;
        }
        if (data[offset] != FRAME_HEAD || data[offset + FRAME_LENGTH - 1] != FRAME_TAIL) {
            return null;
        }
        PowerBankStatus status = new PowerBankStatus();
        status.leftConnected = data[offset + 1] != 0;
        status.rightConnected = data[offset + 2] != 0;
        status.leftCharging = data[offset + 3] != 0;
        status.rightCharging = data[offset + 4] != 0;
        status.leftHeartbeatClosed = data[offset + 5] != 0;
        status.rightHeartbeatClosed = data[offset + 6] != 0;
        return status;
    }

    @Override
    public String toString() {
        return "PowerBankStatus{" +
                "leftConnected=" + leftConnected +
                ", rightConnected=" + rightConnected +
                ", leftCharging=" + leftCharging +
                ", rightCharging=" + rightCharging +
                ", leftHeartbeatClosed=" + leftHeartbeatClosed +
                ", rightHeartbeatClosed=" + rightHeartbeatClosed +
                '}';
    }
}
