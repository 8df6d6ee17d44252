/*
 * Abstract base for the right-hand editor of a config row; mParamsKey is set by the subclass or by
 * whoever creates it.
 */
package com.talvatia.pay.saas.views.configSet

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class BaseRightView @JvmOverloads constructor(
        context: Context, var initParams: ViewInitParams, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ItemAction {
    var expandCallBack: ((Boolean) -> Unit)? = null
    var mParamsKey = ""
}
