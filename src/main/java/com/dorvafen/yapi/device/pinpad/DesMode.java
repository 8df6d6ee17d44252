/*
 * Integer codes for DES direction: encrypt 0, decrypt 1.
 */
package com.dorvafen.yapi.device.pinpad;

public class DesMode {
    /**
     * DES算法加密
     **/
    public static final int ENCRYPT = 0;
    /**
     * DES算法解密
     **/
    public static final int DECRYPT = 1;
}
