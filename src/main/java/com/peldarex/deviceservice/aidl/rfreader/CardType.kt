package com.peldarex.deviceservice.aidl.rfreader

/**
 * CardType
 *
 * 功能说明：定义寻卡类型常量
 *
 */
object CardType {
    /**
     * M1 card type is S50
     */
    const val S50_CARD = 0x00

    /**
     * M1 card type is S70
     */
    const val S70_CARD = 0x01

    /**
     * PRO card
     */
    const val PRO_CARD = 0x02

    /**
     * Combined search for S50 or PRO cards in one request; the value is an index, not a bit mask.
     */
    const val S50_PRO_CARD = 0x03

    /**
     * Combined search for S70 or PRO cards; the values run 0x00 to 0x05 in order.
     */
    const val S70_PRO_CARD = 0x04

    /**
     * CPU card type
     */
    const val CPU_CARD = 0x05
}
