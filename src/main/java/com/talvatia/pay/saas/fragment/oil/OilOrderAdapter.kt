/*
 * Binds each OrderModel in the list to a row of the oil order layout, filling in the shop name
 * from the shared user reference, the status text, the amounts formatted from fen, the order
 * number and the creation time. It also picks a payment icon from payType. Tapping a row puts the
 * order in a static field on OrderListFragment and then opens the detail page through the
 * fragment's mainActivity.
 */
package com.talvatia.pay.saas.fragment.oil

import android.view.View
import android.widget.ImageView
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.OrderDetailActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.ConstHelps
import com.talvatia.pay.saas.fragment.order.OrderListFragment
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.DateFormatCacher
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import java.util.concurrent.atomic.AtomicReference

/**
 * The user is read from the AtomicReference on every bind, so each row shows whatever shop name is
 * current at that moment.
 */
class OilOrderAdapter(
    private val userModel: AtomicReference<UserModel?>,
    private val fragment: OilOrderListFragment,
    list: MutableList<OrderModel>?
) : QuickAdapter<OrderModel>(list) {

    override fun convert(
        holder: VH?, data: OrderModel, position: Int
    ) {
        // The reference must hold a user before any row binds, because get()!! throws on null.
        holder?.setText(R.id.shopNameTv, userModel.get()!!.shopName)
        holder?.setText(R.id.statusTv, ConstHelps.getOrderStatusTx(data))
        holder?.setText(R.id.orderAmtTv, StringHelp.formatSymbolMoneyFen(data.orderDisAmt))
        holder?.setText(R.id.realCollectAmtTv, StringHelp.formatSymbolMoneyFen(data.displayPayAmt()))
        holder?.setText(R.id.orderNoTv, I18nUtils.getString(R.string.ding_dan_bian_hao_byis,data.orderNoStr))
        holder?.setText(R.id.orderTmTv,  DateFormatCacher.getMM_dd_HHmmss().format(data.crtTm))
        // A null holder gives a null view here, so the icon calls below are skipped.
        val payTypeIv = holder?.getView(R.id.payTypeIv) as ImageView?
        when (data.payType) {
            "WECHAT", "JSAPI" ->{
                payTypeIv?.setBackgroundResource(R.mipmap.icon_wx_pay_oil)
            }
            "ALIPAY","FWC" ->{
                payTypeIv?.setBackgroundResource(R.mipmap.icon_ai_pay_type)
            }
            "BRUSHCARD","YMSS" ->{
                payTypeIv?.setBackgroundResource(R.mipmap.icon_bank_card_oil)
            }
            "YFK" ->{
                payTypeIv?.setBackgroundResource(R.mipmap.icon_vip_pay_oil)
            }
            "CASH" ->{
                payTypeIv?.setBackgroundResource(R.mipmap.icon_cash_oil)
            }
            else ->{
                payTypeIv?.setBackgroundResource(R.mipmap.icon_cash_oil)
            }
        }
        // Open the order detail page for the tapped order
        holder?.itemView?.setOnClickListener(View.OnClickListener {
            // Taps that come too close together are ignored, so the detail page isn't opened
            // twice.
            if (ClickUtils.isFastDoubleClick()) {
                return@OnClickListener
            }
            // The activity gets only orderNo, so the full model is left in this shared static
            // field first.
            OrderListFragment.orderListOrderModel = data
            OrderDetailActivity.toThere(fragment.mainActivity, data.orderNo)
        })
    }

    /**
     * Every viewType uses the same row layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_oil_order
    }

}
