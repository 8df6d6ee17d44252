/*
 * A bar that shows the cart's exchange-purchase promotion. setBuyActivityData hides the bar when
 * there is no activity list. Otherwise it puts the activity name on the button and a threshold
 * plus used/total exchange count in the tip text. Clicking the bar opens
 * PromotionSelectProductDialog over the current activity, using the data read from ShopCartManager
 * rather than the data last passed in. While ShopCartManager's isShowBuyActivity flag is set, each
 * call to setBuyActivityData also posts a click, so the dialog opens by itself.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.databinding.ViewCartPromotionTipLayoutBinding
import com.talvatia.pay.saas.dialog.PromotionSelectProductDialog
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeBuyActivityData

class CartPromotionTipView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    private lateinit var mBinding: ViewCartPromotionTipLayoutBinding

    init {
        // Passing this as the parent attaches the inflated layout directly under this
        // ConstraintLayout.
        mBinding = ViewCartPromotionTipLayoutBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.style_20_color))

        setOnClickListener {
            PromotionSelectProductDialog(
                ActivityManager.getInstance().currentActivity as AppCompatActivity,
                ShopCartManager.getInstance().getBuyActivityData()
            ).show()
        }
    }

    fun setBuyActivityData(buyActivityData: ExchangeBuyActivityData?) {
        // A null data object, a null list and an empty list all collapse the bar and leave the
        // texts as they were.
        if (buyActivityData == null || buyActivityData.exchangeActivityList == null || buyActivityData.exchangeActivityList.size == 0) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        mBinding.changeBtn.text = buyActivityData.exchangeBuyName
        val hasNum =
            buyActivityData.remainExchangeGoodsNum
        // Used count is total minus remaining; for example, total 3 and remaining 1 shows "2/3".
        val useNum =
            buyActivityData.totalExchangeGoodsNum - hasNum

        val exNumText =
            I18nUtils.getString(R.string.yi_huan_gou) + useNum + "/" + buyActivityData.totalExchangeGoodsNum + I18nUtils.getString(
                R.string.jian_shang_pin
            )
        val exchangeTip =
            if ("17" == buyActivityData.promotionType) {
                I18nUtils.getString(R.string.man_1) + buyActivityData.exchangeStartNum + I18nUtils.getString(
                    R.string.jian_d
                ) + exNumText
            } else if ("18" == buyActivityData.promotionType) {
                I18nUtils.getString(R.string.man_1) + StringHelp.formatSymbolMoneyFen(
                    buyActivityData.exchangeStartAmt
                ) + I18nUtils.getString(R.string.yuan_d) + exNumText
            } else {
                ""
            }
        mBinding.nameTv.text = exchangeTip
        if (ShopCartManager.getInstance().isShowBuyActivity) {
            // Posting defers the click to the message queue, so it runs after the current call
            // returns and the visibility change has been queued.
            post {
                performClick()
            }
        }
    }

}
