package com.talvatia.pay.device.powerbank;

/**
 * A command to the power bank board: three bytes, the command code then the left and right slot
 * arguments.
 * <ul>
 * <li>88 L R: charging on (01) or off (00) for each slot; 88 00 00 stops both;</li>
 * <li>89 L R: 30 s protection (power off a slot with no device) closed (01) or open (00);</li>
 * <li>8A 00 00: software keep-alive, to be sent at least once every 60 s;</li>
 * <li>8B L R: restart the 30 s timer of the slots marked 01.</li>
 * </ul>
 */
public class PowerBankCommand {

    public static final byte CMD_CHARGE = (byte) 0x88;
    public static final byte CMD_PROTECTION = (byte) 0x89;
    public static final byte CMD_KEEP_ALIVE = (byte) 0x8A;
    public static final byte CMD_RESET_TIMER = (byte) 0x8B;

    private static final byte ON = 0x01;
    private static final byte OFF = 0x00;

    private final byte code;
    private final byte left;
    private final byte right;

    public PowerBankCommand(byte code, byte left, byte right) {
        this.code = code;
        this.left = left;
        this.right = right;
    }

    public static PowerBankCommand openBoth() {
        return new PowerBankCommand(CMD_CHARGE, ON, ON);
    }

    public static PowerBankCommand closeBoth() {
        return new PowerBankCommand(CMD_CHARGE, OFF, OFF);
    }

    public static PowerBankCommand openLeft() {
        return new PowerBankCommand(CMD_CHARGE, ON, OFF);
    }

    public static PowerBankCommand openRight() {
        return new PowerBankCommand(CMD_CHARGE, OFF, ON);
    }

    /**
     * Slots keep their power with no device in them.
     */
    public static PowerBankCommand closeHeartbeatProtection() {
        return new PowerBankCommand(CMD_PROTECTION, ON, ON);
    }

    /**
     * Slots with no device in them power off after 30 s.
     */
    public static PowerBankCommand openHeartbeatProtection() {
        return new PowerBankCommand(CMD_PROTECTION, OFF, OFF);
    }

    public static PowerBankCommand keepAlive() {
        return new PowerBankCommand(CMD_KEEP_ALIVE, OFF, OFF);
    }

    public static PowerBankCommand resetHeartbeatLeft() {
        return new PowerBankCommand(CMD_RESET_TIMER, ON, OFF);
    }

    public static PowerBankCommand resetHeartbeatRight() {
        return new PowerBankCommand(CMD_RESET_TIMER, OFF, ON);
    }

    public byte[] toBytes() {
        return new byte[]{code, left, right};
    }

    @Override
    public String toString() {
        return String.format("%02X %02X %02X", code & 0xFF, left & 0xFF, right & 0xFF);
    }
}
