/*
 * Orders camera id/info pairs so back-facing cameras sort first, ranking back as 0 and any other
 * facing as 1.
 */
package com.talvatia.pay.saas.activity

import android.hardware.Camera
import kotlin.comparisons.compareValues

class CameraActivityBackCameraFirstComparator : Comparator<Pair<Int, Camera.CameraInfo>> {
    override fun compare(a: Pair<Int, Camera.CameraInfo>, b: Pair<Int, Camera.CameraInfo>) = compareValues(
        if(a.second.facing == Camera.CameraInfo.CAMERA_FACING_BACK)  0 else 1,
        if(b.second.facing == Camera.CameraInfo.CAMERA_FACING_BACK)  0 else 1)
}
