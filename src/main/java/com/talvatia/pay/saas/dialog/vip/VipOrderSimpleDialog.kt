/*
 * Shows a member summary for an order: the nickname and phone number, a close button, and a button
 * that opens QueryMemberActivity for the order's openid. The dialog is sized to 90% of
 * ViewHelps.widthPs. Both buttons ignore taps that ClickUtils reports as fast double clicks.
 */
package com.talvatia.pay.saas.dialog.vip

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.QueryMemberActivity
import com.talvatia.pay.saas.dialog.BaseDialog
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

class VipOrderSimpleDialog(context: Context, var orderModel: OrderModel) : BaseDialog(context) {

    var vipInfoContent = I18nUtils.getString(R.string.hui_yuan_ming_cheng_b_snhui_yuan_shou_ji_hao_bs)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_order_vip_info)
        window?.apply {
            val params = attributes
            if (params != null) {
                // For example, a widthPs of 1080 gives a dialog width of 972.
                params.width = (ViewHelps.widthPs * 0.9).toInt()
            }
            attributes = params
        }
        vipInfoTv = findViewById<TextView>(R.id.vipInfoTv)?.run {
            // vipInfoContent is the format pattern; the nickname fills the first slot and the
            // phone number the second.
            text = String.format(vipInfoContent,orderModel.memberNickName,orderModel.memberPhone)
            this
        }

        findViewById<View>(R.id.submitBtn).setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            dismiss()

        }

        findViewById<View>(R.id.goSeeDetialInfoBtn).setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The dialog stays open after the member page is launched.
            QueryMemberActivity.toThere(AppUtils.unwrap(context), null, orderModel.openid)

        }
    }

    /**
     * Assigned in onCreate; null before then, or if the view is not found.
     */
    var vipInfoTv : TextView?=null

}
