/*
 * Models a notice about a sensitive operation on an order and turns it into display text.
 * showTitle puts the localized operation name from ConstHelps inside a bracketed prefix.
 * showContent starts with the operator, then adds either recharge details or table info plus desc,
 * depending on operationType and busiModel. equals and hashCode use the same eleven fields,
 * including mchntCd, shopId and shopName from the base class.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.ConstHelps
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import java.util.Objects

class SensitiveOperationModel : BaseNoticeMsgModel() {
    var cashierId: String? = null
    var crtTime: String? = null
    var desc: String? = null
    var operationTime: String = ""
    var operationType: String = ""
    var orderAmt: Long = 0L
    var orderNo: Long = 0L
    var subject: String? = null
    var touser: String? = null
    var phone: String? = null//phone为有值 待客户手机号 B开单 memberCardNo为 B 开单会员卡号
    var memberCardNo: String? = null//phone为有值 待客户手机号 B开单 memberCardNo为 会员卡号
    /**
     * Defaults to "1", which matches no branch in showContent, so no table text is added unless it
     * is changed.
     */
    var busiModel: String = "1"
    var tableTermName: String = ""

    override fun showContent(): String {
        var sb = StringBuilder()
        sb.append(I18nUtils.getString(R.string.cao_zuo_ren_b))
        sb.append(cashierId)
        // Operation type "07" is a recharge: the body shows the member's phone or card number and
        // the formatted amount, and desc is not used.
        if ("07" == operationType) {
            // 充值操作
            if (!phone.isNullOrEmpty()) {
                sb.append(
                    I18nUtils.getString(
                        R.string.dhui_yuan_shou_ji_hao_gka_hao_byis,
                        phone
                    )
                )
            } else {
                sb.append(
                    I18nUtils.getString(
                        R.string.dhui_yuan_shou_ji_hao_gka_hao_byis,
                        memberCardNo
                    )
                )
            }

            sb.append(
                I18nUtils.getString(
                    R.string.dyuan_chong_zhi_jin_e_byis,
                    StringHelp.formatSymbolMoneyFen(orderAmt)
                )
            )

        } else {
            // Any busiModel other than "2", "14", "11" or "6" adds no table text.
            when (busiModel) {
                "2" -> {
                    sb.append("，")
                    sb.append(I18nUtils.getString(R.string.table))
                    sb.append("：")
                    sb.append(tableTermName)

                }

                "14" -> {
                    sb.append(I18nUtils.getString(R.string.dyou_qiang_byis, tableTermName))
                    sb.append(tableTermName)
                }

                "11" -> {
                    sb.append(I18nUtils.getString(R.string.dyou_qiang_byis, tableTermName))
                }

                "6" -> {
                    sb.append(I18nUtils.getString(R.string.dyou_qiang_byis, tableTermName))
                }
            }
            // A full-width comma separates the text built so far from desc.
            if (!sb.toString().isNullOrEmpty()) {
                sb.append("，")
            }
            sb.append(desc)
        }
        return sb.toString()
    }

    override fun showTitle(): String {
        return I18nUtils.getString(R.string.ding_dan_min_gan_cao_zuo_m) + ConstHelps.sensitiveOperateStr(operationType) + "】"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as SensitiveOperationModel
        // Fields left out here, such as phone, memberCardNo, busiModel, tableTermName and
        // operationTime, do not affect equality, so models that differ only in them are equal.
        return cashierId == that.cashierId && crtTime == that.crtTime && orderNo == that.orderNo && desc == that.desc && mchntCd == that.mchntCd && operationType == that.operationType && orderAmt == that.orderAmt && shopId == that.shopId && shopName == that.shopName && subject == that.subject && touser == that.touser
    }

    override fun hashCode(): Int {
        // Hashes the same eleven fields that equals compares, so equal models get equal hash
        // codes.
        return Objects.hash(
            cashierId,
            crtTime,
            orderNo,
            desc,
            mchntCd,
            operationType,
            orderAmt,
            shopId,
            shopName,
            subject,
            touser
        )
    }

    override fun toString(): String {
        return "SensitiveOperationModel(cashierId=$cashierId, crtTime=$crtTime, desc=$desc, operationType='$operationType', orderAmt=$orderAmt, orderNo=$orderNo, subject=$subject, touser=$touser pushDate=$pushDate, msgId=$msgId)"
    }


}
