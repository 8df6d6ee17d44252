package com.peldarex.deviceservice.aidl.serialport

/**
 * Par
 *
 *
 * 功能说明： DeviceEngine 常量 -- 校验位常量
 *
 */
object Par {
    /**
     * no parity
     */
    const val NOPAR = 'N'.code

    /**
     * odd parity
     */
    const val ODD = 'O'.code

    /**
     * even parity
     */
    const val EVEN = 'E'.code

    /**
     * default : no parity
     */
    const val DEFAULT = 'N'.code
}
