package com.dorvafen.yapi.device.pinpad;

/**
 * Working key kinds numbered from 0, unlike KeyTypeEnum, whose working keys start at 0x01.
 */
public class WorkKeyType {

    /**
     * pin 工作密钥
     */
    public static final int PINKEY = 0;
    /**
     * mac 工作密钥
     */
    public static final int MACKEY = 1;
    /**
     * 密磁 工作密钥
     */
    public static final int TDKEY = 2;

}
