package com.peldarex.deviceservice.aidl.psamcardreader

/**
 * PowerupMode
 *
 * 功能说明：定义PSAM卡上电模式常量
 */
object PowerupMode {
    /**
     * Same value as MODE_EMV, so the default power-up mode is EMV mode; keep the two in step when
     * either changes.
     */
    const val MODE_DEFAULT = 1 //默认

    /**
     * EMV模式
     */
    const val MODE_EMV = 1

    /**
     * 576 baud rate
     */
    const val MODE_BPS_576 = 2

    /**
     * 384 baud rate
     */
    const val MODE_BPS_384 = 3

    /**
     * 192 baud rate
     */
    const val MODE_BPS_192 = 4

    const val MODE_SHB = 5

    const val MODE_ISO = 6
    const val MODE_TCR = 7
}
