/*
 * Explains a CouponModel's rules. It shows the coupon name, days valid, usable hours and usable
 * weekdays. Depending on favbType, it also shows either a list of threshold and deduction stairs
 * or a single threshold with a count. All text is filled in the show listener. Two CouponModel
 * extensions build the time and weekday strings.
 */
package com.talvatia.pay.saas.dialog.vip

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.dialog.BaseDialog
import com.talvatia.pay.saas.model.CouponModel
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

class  VipCouponIllstrateDialog(context: Context , var couponModel : CouponModel) : BaseDialog(context){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_vip_coupon_illstrate)
        val konwTv: View = findViewById(R.id.tv_i_konw)
        val couponNameTv: TextView = findViewById(R.id.couponNameTv)
        val endDateTv: TextView = findViewById(R.id.endDateTv)
        val useTimeTv: TextView =findViewById(R.id.useTimeTv)
        val useWeekTv: TextView =findViewById(R.id.useWeekTv)
        val feeRuler: View = findViewById(R.id.feeRuler)
        val feeRulerStr: TextView = findViewById(R.id.feeRulerStr)
        val disNumTv: View = findViewById(R.id.disNumTv)
        val disNumTvStr: TextView = findViewById(R.id.disNumTvStr)
        konwTv.setOnClickListener {
            dismiss()
        }
        setOnShowListener {
            couponNameTv.text = couponModel.couponName
            // expDay is formatted into the validity-days resource string.
            endDateTv.text = I18nUtils.getString(R.string.ling_quan_dang_ri_qi_yistian_you_xiao,couponModel.expDay)
            useTimeTv.text = couponModel.showUseTime()
            useWeekTv.text = couponModel.showLimitWeekTxt()
            // For "03", every stair becomes man + threshold + jian + deduction. An empty stair
            // list shows the ren_yi_xiao_fei_ke_yong string instead.
            if (couponModel.favbType == "03") {
                feeRuler.visibility = View.VISIBLE
                feeRulerStr.visibility = View.VISIBLE
                var showStr = ""
                val showStairStr = StringBuffer()
                var stairInfoList = couponModel.stairInfoList
                if (stairInfoList.isNotEmpty()) {
                    for (index in 0 until stairInfoList.size) {
                        var  txt = I18nUtils.getString(R.string.man) + StringHelp.formatSymbolMoneyFen(stairInfoList[index].stairCreatePer) + I18nUtils.getString(R.string.jian ) + StringHelp.formatSymbolMoneyFen(stairInfoList[index].stairCouponFee)
                        // A comma goes between entries but not after the last one: two stairs give
                        // "A,B".
                        if (index != (stairInfoList.size - 1)) {
                            txt += ","
                        }
                        showStairStr.append(txt)
                    }
                    showStr = showStairStr.toString()
                } else {
                    showStr = I18nUtils.getString(R.string.ren_yi_xiao_fei_ke_yong)
                }
                feeRulerStr.text = showStr
            } else if (couponModel.favbType == "02") {
                // The threshold row appears only when createPer is above zero.
                if (couponModel.createPer > 0L) {
                    feeRuler.visibility = View.VISIBLE
                    feeRulerStr.visibility = View.VISIBLE
                    feeRulerStr.text =
                        I18nUtils.getString(R.string.man) + StringHelp.formatSymbolMoneyFen(couponModel.createPer) + I18nUtils.getString(R.string.ke_yong)
                } else {
                    feeRuler.visibility = View.GONE
                    feeRulerStr.visibility = View.GONE
                }
                disNumTv.visibility = View.VISIBLE
                disNumTvStr.visibility = View.VISIBLE
                // disNum is truncated with toInt before formatting; 2.9 shows as 2.
                disNumTvStr.text =
                    I18nUtils.getString(R.string.yisjian,couponModel.disNum.toInt())
            } else {
                // Other types hide the fee rows; the disNum rows keep their layout visibility.
                feeRuler.visibility = View.GONE
                feeRulerStr.visibility = View.GONE
            }
        }
    }

    fun CouponModel.showUseTime(): String {
        val builder = StringBuilder()
        // A non-empty timeLimitStr wins. Otherwise the text is jin_xian plus "begin - end" when
        // hasUseTime is true, bu_xian when hasUseDays is true, and an empty string when neither is
        // true.
        if (!timeLimitStr.isNullOrEmpty()) {
            builder.append(timeLimitStr)
        } else {
            if (hasUseTime()) {
                builder.append(I18nUtils.getString(R.string.jin_xian))
                builder.append(useBeginTime)
                builder.append(" - ")
                builder.append(useEndTime)
            } else if (hasUseDays()) {
                builder.append(I18nUtils.getString(R.string.bu_xian) )
            }
        }

        return builder.toString()
    }

    fun CouponModel.showLimitWeekTxt(): String {
        val builder = StringBuilder()
        // weekLimit is a comma-separated list of integers. Each token is replaced by xing_qi +
        // days[token], so "1,3" becomes xing_qi+days[1],xing_qi+days[3]. A non-numeric token makes
        // toInt throw NumberFormatException.
        builder.append(weekLimit.run {
            var str = this
            split(",").forEach {
                str= str.replace(it, I18nUtils.getString(R.string.xing_qi) + days[it.toInt()])
            }
            str
        })
        // A trailing space is always appended, even when weekLimit is empty.
        builder.append(" ")
        return builder.toString()
    }
}
