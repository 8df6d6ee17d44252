package com.peldarex.deviceservice.aidl.rfreader

/**
 * CardDriver
 *
 *
 * 功能说明：定义非接卡驱动常量
 *
 */
object CardDriver {
    /**
     * M1 card
     */
    const val S50 = "S50"

    /**
     * M1 card
     */
    const val S70 = "S70"

    /**
     * CPU card
     */
    const val PRO = "PRO"

    /**
     * not defined
     */
    const val CPU = "CPU"
}
