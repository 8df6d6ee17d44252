package com.talvatia.pay.saas.activity

import android.hardware.Camera

internal object CameraActivityNoOpParamsStep : ((Camera.Parameters) -> Unit) {
    /**
     * Kept as a no-op step so the step list can run it like any other.
     */
    override fun invoke(parameters: Camera.Parameters) {
        // This step leaves the parameters unchanged.
    }
}
