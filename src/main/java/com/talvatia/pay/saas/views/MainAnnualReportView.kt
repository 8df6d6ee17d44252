/*
 * A white, flat card with rounded corners that shows the annual-report layout. Tapping it opens
 * the report as a full-screen web page. The address is the configured H5 base, a fixed 2024 report
 * path with its flags, and an ENV parameter for test or UAT data types. Quick repeated taps are
 * ignored.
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
import com.talvatia.pay.saas.databinding.ViewAnnualReportBinding
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.constants.AppConst

/**
 * @desc 年报
 **/
class MainAnnualReportView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    CardView(context, attributeSet, defStyleAttr) {
    lateinit var binding: ViewAnnualReportBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_annual_report, this)
        binding = ViewAnnualReportBinding.bind(rootView)

        this.setCardBackgroundColor(Color.WHITE)
        this.radius = ViewHelps.dipToPx(6f).toFloat()
        this.cardElevation = 0f

        binding.root.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            val sb = StringBuilder()
            // The path is appended directly to the H5 base, so the base must already end with a
            // separator.
            sb.append(LMAppConfig.getH5URL()).append("annualReport/2024?shortcut=true&back=true&fullScreen=true")
            // Any data type other than TEST or UAT adds no ENV parameter.
            if (LMAppConfig.getUrlDataType() == AppConst.FyUrlDataType.TEST) {
                sb.append("&ENV=test")
            } else if (LMAppConfig.getUrlDataType() == AppConst.FyUrlDataType.UAT) {//UAT
                sb.append("&ENV=uat")
            }
            WebViewFuncActivity.toThere(AppUtils.unwrap(context), sb.toString(), "")
        }
    }
}
