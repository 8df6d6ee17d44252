package com.peldarex.deviceservice.aidl.printer

/**
 * FontSize
 *
 * font size of printing
 */
object FontSize {
    /**
     * small font
     */
    const val SMALL = 0

    /**
     * common font
     */
    const val NORMAL = 1

    /**
     * larger font
     */
    const val LARGE = 2

    /**
     * really larger font
     */
    const val LARGER = 3
}
