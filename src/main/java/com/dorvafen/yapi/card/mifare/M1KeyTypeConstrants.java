package com.dorvafen.yapi.card.mifare;

/**
 * 功能 key类型
 */

public class M1KeyTypeConstrants {
    /**
     * 密钥A
     */
    public static final int KEYTYPE_A = 0;
    /**
     * 密钥B
     */
    public static final int KEYTYPE_B = 1;
}
