package com.peldarex.deviceservice.aidl.serialport

/**
 * BaudRate
 *
 *
 * 功能说明：DeviceEngine 常量 -- 波特率常量
 *
 */
object BaudRate {
    /**
     * baud rate 1200
     */
    const val BPS_1200 = 1

    /**
     * baud rate 2400
     */
    const val BPS_2400 = 2

    /**
     * baud rate 4800
     */
    const val BPS_4800 = 3

    /**
     * baud rate 9600
     */
    const val BPS_9600 = 4

    /**
     * baud rate 14400
     */
    const val BPS_14400 = 5

    /**
     * baud rate 28800
     */
    const val BPS_28800 = 6

    /**
     * baud rate 19200
     */
    const val BPS_19200 = 7

    /**
     * baud rate 57600
     */
    const val BPS_57600 = 8

    /**
     * baud rate 115200
     */
    const val BPS_115200 = 9

    /**
     * baud rate 38400
     */
    const val BPS_38400 = 10
    /**
     * Equals BPS_115200. The codes are indexes and not in rate order: 19200 is 7 while 38400 is
     * 10.
     */
    const val DEFUALT = 9
}
