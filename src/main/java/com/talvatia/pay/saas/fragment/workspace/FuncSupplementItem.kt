/*
 * A list row showing an upgrade hint. It creates a TextHintView, and on each bind it sets
 * full-width layout, equal padding on all sides and the color_c11 text color, then hands over
 * completeInfo to decide what is shown.
 */
package com.talvatia.pay.saas.fragment.workspace

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.model.ShouldCompleteInfo
import com.talvatia.pay.saas.views.TextHintView
import com.talvatia.pay.ui.adapter.FyDataItem
import com.talvatia.pay.ui.adapter.FyViewHolder

/**
 * 升级提示
 */
class FuncSupplementItem(var completeInfo: ShouldCompleteInfo) : FyDataItem<Any, FyViewHolder>() {
    override fun getItemView(parent: ViewGroup): View {
        return TextHintView(parent.context)
    }

    override fun onBindData(holder: FyViewHolder, position: Int) {
        val textHint = holder.view as TextHintView
        // Layout params are set here because the view is created without any.
        textHint.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val padding = ViewHelps.pxToDip(10)
        textHint.setPadding(padding, padding, padding, padding)
        textHint.setTextColor(ContextCompat.getColor(textHint.context, R.color.color_c11))
        textHint.checkIncomePartStaus(completeInfo)
    }
}
