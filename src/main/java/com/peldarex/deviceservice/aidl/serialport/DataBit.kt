package com.peldarex.deviceservice.aidl.serialport

/**
 * DataBit
 *
 *
 * 功能说明：DeviceEngine 常量 -- 数据位常量
 *
 */
object DataBit {
    /**
     * data bit : 7
     */
    const val DBS_7 = 7

    /**
     * data bit : 8
     */
    const val DBS_8 = 8

    /**
     * data bit : 8
     */
    const val DEFAULT = 8
}
