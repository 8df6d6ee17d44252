package com.peldarex.deviceservice.aidl.printer

/**
 * Align
 *
 * set align of printed content
 */
object Align {
    /**
     * left align
     */
    const val LEFT = 0

    /**
     * center align
     */
    const val CENTER = 1

    /**
     * right align
     */
    const val RIGHT = 2
}
