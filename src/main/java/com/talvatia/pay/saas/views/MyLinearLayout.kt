/*
 * A LinearLayout that claims every touch at dispatch without calling super, so neither it nor its
 * children ever handle touches.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class MyLinearLayout
@JvmOverloads
constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return  true
    }
}
