package com.talvatia.pay.device.cardpay;

/**
 * ESC/POS command bytes for the Bluetooth ticket printers; each name ends with its bytes or
 * argument.
 */
public class EscCommand {

    /** ESC @: reset the printer to its defaults. */
    public static final byte[] reset = {0x1B, 0x40};

    /** ESC a n: alignment left, centre, right. */
    public static final byte[] alignment_left00 = {0x1B, 0x61, 0x00};
    public static final byte[] alignment_center01 = {0x1B, 0x61, 0x01};
    public static final byte[] alignment_right02 = {0x1B, 0x61, 0x02};

    /** ESC E n: bold on / off. */
    public static final byte[] setBoldTrue = {0x1B, 0x45, 0x01};
    public static final byte[] setBoldfalse = {0x1B, 0x45, 0x00};

    /** GS ! n: default size, and double width plus double height for large text. */
    public static final byte[] fontStyleFrontD = {0x1D, 0x21, 0x00};
    public static final byte[] fontStyleFrontH = {0x1D, 0x21, 0x11};

    /** ESC SP 0: no extra space between characters. */
    public static final byte[] CharSpace_0Dots = {0x1B, 0x20, 0x00};

    /** GS h 80: bar code height of 80 dots. */
    public static final byte[] setBarheight = {0x1D, 0x68, 0x50};

    /** ESC d 3 (27 100 3): print and feed three lines. */
    public static final byte[] feedPaper_27_100_03 = {27, 100, 3};

    /** GS V 0: full cut. */
    public static final byte[] cutPaper_1D_56_00 = {0x1D, 0x56, 0x00};

    /** ESC 3 n / ESC 2: line spacing of n dots / default line spacing. */
    public static final byte[] lineSpace_24Dots = {0x1B, 0x33, 24};
    public static final byte[] lineSpaceDefault = {0x1B, 0x32};
}
