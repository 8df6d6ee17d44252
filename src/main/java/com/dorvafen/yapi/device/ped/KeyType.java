/*
 * Integer codes for key kinds: master 0, MAC 1, PIN 2, track data 3, TEK 4, RSA public 5, RSA
 * private 6. PedCipher.KeyType repeats codes 0 to 3 with the same meanings.
 */
package com.dorvafen.yapi.device.ped;

public class KeyType {

    /**
     * 主密钥
     **/
    public static final int MAIN_KEY = 0;
    /**
     * MAC密钥
     **/
    public static final int MAC_KEY = 1;
    /**
     * PIN密钥
     **/
    public static final int PIN_KEY = 2;
    /**
     * TDK(磁道数据加密)密钥
     **/
    public static final int TDK_KEY = 3;
    /**
     * TEK密钥
     **/
    public static final int TEK_KEY = 4;

    /**
     * 公钥
     **/
    public static final int RSA_PUB_KEY = 5;

    /**
     * 私钥
     **/
    public static final int RSA_PRI_KEY = 6;

}
