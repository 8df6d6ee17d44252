package com.dorvafen.yapi.card.mifare;

/**
 * 功能 Mifare卡操作类型常量
 */

public class M1CardOperType {
    /**
     * 增加
     */
    public static final int INCREMENT = 0x00;
    /**
     * 减扣
     */
    public static final int DECREMENT = 0x01;
    /**
     * 备份，表示写该块数据
     */
    public static final int BACKUP = 0x02;
}
