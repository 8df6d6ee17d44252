/*
 * Builds printer command bytes by writing ESC/POS-style command text and passing it to
 * CommandUtil.convertEscposToBinary.
 */
package com.talvatia.pay.device.utils;

import java.io.IOException;

/**
 * TSC指令帮助类
 */
public class TSCCmdHelp {

    public static byte[] selectAlignment(ALIGNMENT alignment) throws IOException {

        int n;
        // CENTER maps to 1 and RIGHT to 2, giving for example "ESC a 1". LEFT, like any other
        // value, maps to 0.
        switch (alignment) {
            case CENTER:
                n = 1;
                break;
            case RIGHT:
                n = 2;
                break;
            default:
                n = 0;
                break;
        }


        return CommandUtil.convertEscposToBinary(String.format("ESC a %d", n));
    }



    public static byte[] printEmpty() {
        return CommandUtil.convertEscposToBinary("");
    }


    public static byte[] printString(String string) throws IOException {
        return CommandUtil.convertEscposToBinary(String.format("'%s' LF", string));
    }

    /**
     * 切纸
     */
    public static byte[] cutPaper() throws IOException {
        // Produces the same command text as printString(""): an empty quoted string followed by
        // LF.
        return CommandUtil.convertEscposToBinary(String.format("'%s' LF", ""));
    }

    public enum ALIGNMENT {
        /**左对齐*/
        LEFT,
        /**居中*/
        CENTER,
        /**右对齐*/
        RIGHT
    }
}
