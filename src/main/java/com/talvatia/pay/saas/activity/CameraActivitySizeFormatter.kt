/*
 * Formats a camera size as width-x-height text, e.g. 1920x1080.
 */
package com.talvatia.pay.saas.activity

import android.hardware.Camera

internal object CameraActivitySizeFormatter : ((Camera.Size) -> CharSequence) {
    override fun invoke(size: Camera.Size) = "${size.width}x${size.height}"
}
