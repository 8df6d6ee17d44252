/*
 * Shows a white card that, when tapped, opens the H5 page for invoicesManagement inside
 * WebViewFuncActivity. The click listener is set on the inflated root, and fast repeat taps are
 * dropped.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.cardview.widget.CardView

import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.webviewAc.WebViewFuncActivity
import com.talvatia.pay.saas.databinding.ViewSyzzjBinding
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils

class MainPageZZJView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {
    lateinit var binding: ViewSyzzjBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_syzzj, this, true)
        binding = ViewSyzzjBinding.bind(rootView)
        setCardBackgroundColor(Color.WHITE)
        radius = ViewHelps.dipToPx(6F).toFloat()
        cardElevation = 0F
        binding.root.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The page path and back=true query are appended directly to the configured H5 base
            // URL, so that base must end in a separator.
            val url = LMAppConfig.getH5URL() + "invoicesManagement?back=true"
            // Starts the activity from the unwrapped context, with an empty string as the third
            // argument.
            WebViewFuncActivity.toThere(
                AppUtils.unwrap(context),
                url,
                ""
            )
        }
    }

}
