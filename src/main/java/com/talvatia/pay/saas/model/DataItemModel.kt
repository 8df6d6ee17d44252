/*
 * Holds one home data item's amount and its tbChain and hbChain ratios, and renders a ratio into a
 * TextView. The ratios use AppConst.HOME_DATA_DEFAUL as a no-data sentinel. showChainValue writes
 * the text first, then textViewShow sets the colour and icon from the same value, so both branches
 * decide on the sentinel identically.
 */
package com.talvatia.pay.saas.model

import android.widget.TextView
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.saas.constants.AppConst

import java.math.BigDecimal

class DataItemModel : BaseModel() {
    var amount:Double = 0.0
    var menuId = 0L
    var sort = 0
    var state = 0;

    var name = ""
    var amountType = ""
    var fieldVal = ""

    var remark = ""
    var showThbChain: String? = "0"
    // 99999999.0 表示无数据
    var tbChain = AppConst.HOME_DATA_DEFAUL// 同比
    var hbChain = AppConst.HOME_DATA_DEFAUL// 环比
    var hbTrdDate: String? = ""// 环比显示时间
    var tbTrdDate: String? = ""//同比时间
    var tbTrdWeek: String? = ""//同比显示时间
    var num:BigDecimal? = BigDecimal.ZERO

    var linkUrl:String = ""//链接URL

    /**
     * True only when the item's own flag is "1" and the cached "cache_home_data_mom" setting is
     * "01"; a missing setting defaults to "01".
     */
    val isShowThbChain:Boolean
        get() = "1" == showThbChain && "01" == MmkvUtil.get("cache_home_data_mom", "01")

    /**
     * Fills the localized title template with tbTrdWeek; showHbTitle does the same with hbTrdDate.
     */
    fun showTbTitle():String{
        return I18nUtils.getString(R.string.jiao_shang_yis,tbTrdWeek)
    }

    fun showHbTitle():String{
        return I18nUtils.getString(R.string.jiao_yis,hbTrdDate)
    }

    fun showChainValue(thbValue:Double,textView: TextView?){
        if(textView != null){
            // The sentinel shows "--"; otherwise the ratio is scaled to a percentage, so 0.123
            // becomes 12.3 before formatting and gets a "%" suffix.
            textView.text = if (AppConst.HOME_DATA_DEFAUL == thbValue) {
                "--"
            } else {
                // BigDecimal.valueOf uses the double's string form, so 0.123 × 100 gives exactly
                // 12.3 without binary rounding noise.
                val bigDecimal =
                    BigDecimal.valueOf(thbValue)
                val multiply =
                    bigDecimal.multiply(BigDecimal.valueOf(100))
                StringHelp.formatDoubleCountByEps(multiply.toDouble()) + "%"
            }
        }
        // Runs even when textView is null; textViewShow only uses safe calls, so a null view is
        // left untouched.
        textViewShow(thbValue,textView)
    }

    private fun textViewShow(value: Double, textView: TextView?) {
        if (AppConst.HOME_DATA_DEFAUL == value) {
            textView?.setTextColor(FyRes.getColor(R.color.color_c11))
            textView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            // Zero is not positive, so a 0.0 ratio gets the down colour and icon.
            if (value > 0) {
                textView?.setTextColor(FyRes.getColor(R.color.data_up))
                textView?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_data_big_up, 0, 0, 0)
            } else {
                textView?.setTextColor(FyRes.getColor(R.color.data_down))
                textView?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_data_down, 0, 0, 0)
            }
        }

    }

    /**
     * Only the exact string "1" counts; empty or any other value gives false.
     */
    val isShowAmt: Boolean get() = "1" == amountType
}
