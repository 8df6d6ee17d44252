/*
 * Integer codes for triple-DES choices: plain 1, CBC 3, ECB 4. No constant uses 2.
 */
package com.dorvafen.yapi.device.pinpad;

public class DesAlgorithmType {
    /**
     * 三重des加密算法
     **/
    public static final int TDES = 1;
    /**
     * 三重des加密算法，CBC模式
     **/
    public static final int TDES_CBC = 3;
    /**
     * 三重des加密算法，ECB模式
     **/
    public static final int TDES_ECB = 4;
}
