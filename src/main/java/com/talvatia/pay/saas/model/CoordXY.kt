package com.talvatia.pay.saas.model

import java.io.Serializable

/**
 * One dish found on a counted photo (RECOGNITION_COUNT coordList): the box of the dish in image
 * pixels.
 */
class CoordXY : Serializable {
    var x1: Float = 0f
    var y1: Float = 0f
    var x2: Float = 0f
    var y2: Float = 0f

    /** Centre x of the box. */
    fun pointX(): Float = (x1 + x2) / 2

    /** Centre y of the box. */
    fun pointY(): Float = (y1 + y2) / 2

    /** The smaller side of the box, used as the marker size. */
    fun diameter(): Float = minOf(Math.abs(x2 - x1), Math.abs(y2 - y1)) / 2
}
