/*
 * Integer codes for echoing entered characters: asterisks 0, plain digits 1.
 */
package com.dorvafen.yapi.device.pinpad;

public class DispTextMode {
    /**
     * 显示“*”
     **/
    public static final int PASSWORD = 0;
    /**
     * 显示数字
     **/
    public static final int PLAINTEXT = 1;
}
