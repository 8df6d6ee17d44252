/*
 * Attach state listener whose attach and detach callbacks both do nothing, so registering it has
 * no effect.
 */
package com.talvatia.pay.saas.activity.product

import android.view.View

class CropViewAttachStateListener internal constructor() : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {

    }

    override fun onViewDetachedFromWindow(v: View) {

    }
}
