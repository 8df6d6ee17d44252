/*
 * Shows a white card that, when tapped, opens an H5 page. It builds a throwaway FuncMenuModel and
 * sends it through FuncMenuManager.funcAction, the same route MainFuncView uses for menu items.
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
import com.talvatia.pay.saas.databinding.ViewPengBannerBinding
import com.talvatia.pay.saas.manager.FuncMenuManager
import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

class MainPengBannerView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {
    lateinit var binding: ViewPengBannerBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_peng_banner, this, true)
        binding = ViewPengBannerBinding.bind(rootView)
        setCardBackgroundColor(Color.WHITE)
        radius = ViewHelps.dipToPx(6F).toFloat()
        cardElevation = 0F
        binding.root.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Adds the touch_apply hash route to the base URL from getNewH5Url.
            val url = LMAppConfig.getNewH5Url() + "#/touch_apply"
            // The model's title is the translated peng_yi_peng string. The action route for the
            // web view activity tells funcAction to open menuUrl in a web view.
            FuncMenuManager.funcAction(
                FuncMenuModel(
                    I18nUtils.getString(R.string.peng_yi_peng),
                ).apply {
                    menuUrl = url
                    action = "/webView/func/activity"
                }, context
            )
        }
    }

}
