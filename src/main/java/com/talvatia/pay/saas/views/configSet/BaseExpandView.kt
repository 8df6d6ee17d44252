/*
 * Abstract FrameLayout base for expandable config views: it holds the init params and an optional
 * expand callback, and its click handler does nothing.
 */
package com.talvatia.pay.saas.views.configSet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

abstract class BaseExpandView  @JvmOverloads constructor(
        context: Context, var initParams: ViewInitParams, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ItemAction,View.OnClickListener {

    var expandCallBack: ((Boolean) -> Unit)? = null


    override fun onClick(v: View?) {
    }
}
