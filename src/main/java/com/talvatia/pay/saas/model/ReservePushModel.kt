/*
 * Reservation notice that builds its own title and body text from the booking fields, choosing
 * cancellation or success wording by reserve state. showTitle and showContent both call
 * isCancelState, so setting reserveState to "02" switches the title and the last line of the body
 * together.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.R
import com.talvatia.pay.translate.I18nUtils

class ReservePushModel:BaseNoticeMsgModel() {

    /**用餐人数*/
    var guestsNum:Long = 0
    /**取消原因*/
    var cancelReason = ""
    /** 预定状态: 02/已取消*/
    var reserveState = ""
    /** 联系人姓名*/
    var contactName = ""
    /** 联系人手机号*/
    var phone = ""
    /**预定到店时间*/
    var reserveTime = ""
    /**备注*/
    var remark = ""

    /**
     * The literal is on the left, so an empty or unset state simply yields false.
     */
    fun isCancelState():Boolean{
        return "02" == reserveState
    }

    override fun showTitle(): String {
        return if (isCancelState()){
            I18nUtils.getString(R.string.qu_xiao_yu_ding_tong_zhi)
        }else{
            I18nUtils.getString(R.string.yu_ding_cheng_gong_tong_zhi)
        }
    }

    override fun showContent(): String {
        val str = StringBuilder()

            // The name, phone and time segments each end with a comma, including the time, so the
            // first line of the body ends in a comma before the newline.
            str.append(I18nUtils.getString(R.string.yu_ding_ren_b))//"预订人: "
                .append(contactName)
                .append(",")
                .append(I18nUtils.getString(R.string.yu_ding_dian_hua_b))//"预订电话: "
                .append(phone)
                .append(",")
                .append(I18nUtils.getString(R.string.yu_ding_shi_jian_b_1))//"预订时间: "
                .append(reserveTime)
                .append(",")

        // Only one closing line is shown, so a cancelled booking never shows its remark and a
        // confirmed one never shows a cancel reason.
        if (isCancelState()){
            str.append("\n")
            str.append(I18nUtils.getString(R.string.qu_xiao_yuan_yin_b))//取消原因: "
                .append(cancelReason)
        }else{
            str.append("\n")
            str.append(I18nUtils.getString(R.string.bei_zhu_b))//"备注: "
                .append(remark)
        }

        return str.toString()
    }


}
