/*
 * Inflates the view_tq_nine_ball layout into this ConstraintLayout when constructed.
 */
package com.talvatia.pay.saas.views.zztq

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvatia.pay.saas.R

class TQNineBallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        initView()
        // The empty listener makes the view clickable, so it consumes taps that would otherwise
        // reach views beneath it.
        setOnClickListener {

        }
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_tq_nine_ball, this, true)
    }
}
