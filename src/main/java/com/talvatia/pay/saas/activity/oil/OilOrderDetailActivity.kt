/*
 * Shows an order's collected, discount and order amounts in the layout. toThere starts the screen
 * with a Long order number in the intent, and onCreate reads it back and rejects any value below
 * 100 before the layout is inflated. updateData writes to the lateinit binding, so it can only
 * work after onCreate has got past that check.
 */
package com.talvatia.pay.saas.activity.oil

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.OrderDetailActivity
import com.talvatia.pay.saas.databinding.ActivityOilOrderDetailBinding
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

/**
 * 订单详情
 */
class OilOrderDetailActivity : BaseActivity() {
    companion object {
        val INTENT_ORDER_ID = "intent_order_id"
        fun toThere(activity: Activity, orderNo: Long) {
            val intent = Intent()
            intent.putExtra(INTENT_ORDER_ID, orderNo)
            intent.setClass(activity, OilOrderDetailActivity::class.java)
            activity.startActivity(intent)
        }
    }

    lateinit var binding: ActivityOilOrderDetailBinding
    var orderNo: Long = 0
    var model: OrderModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderNo = intent.getLongExtra(OrderDetailActivity.INTENT_ORDER_ID, 0)
        // A missing extra reads as the default 0, so it also lands here; returning early skips the
        // inflate, and binding stays uninitialized.
        if (orderNo < 100) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_you_wu_iii))
            finish()
            return
        }
        binding = ActivityOilOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
    }

    fun updateData(model: OrderModel?) {
        if (model == null) return
        // Every amount goes through formatSymbolMoneyFen, so the model's values are treated as
        // fen; the collected figure comes from displayPayAmt() and not from a raw field.
        binding.realCollectAmtTv.setText(
            StringHelp.formatSymbolMoneyFen(
                model.displayPayAmt()
            )
        )
        binding.disAmtTv.setText(
            StringHelp.formatSymbolMoneyFen(
                model.cashierDisAmt
            )
        )
        binding.orderAmtTv.setText(StringHelp.formatSymbolMoneyFen(model.orderAmt))
    }

    override fun initViews() {

    }
}
