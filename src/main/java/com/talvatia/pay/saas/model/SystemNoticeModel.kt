/*
 * Builds the title and body of a system notice from its fields. The title depends only on whether
 * toObject is "36". The body starts with desc, or with subject when desc is empty. For toObject
 * "28" and "29" it then appends account, operator, member or time-and-amount details.
 */
package com.talvatia.pay.saas.model

import android.text.TextUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

class SystemNoticeModel : BaseNoticeMsgModel() {

    var crtTime: String = ""
    var operationType: String = ""
    var alarmNumber: Int = 0
    var usableNumber: Int = 0
    var memberCardNo: String? = null
    var phone: String? = null
    var desc: String = ""
    var subject: String = ""
    var cashierId: String = ""
    var orderAmt: Long = 0  // 订单金额
    var lifeNoticeBaseList: List<ExpirationItem>? = null

    override fun showTitle(): String {
        return when (toObject) {
            "36" -> {
                I18nUtils.getString(R.string.bao_zhi_qi_yu_jing)
            }
            else -> {
                I18nUtils.getString(R.string.xi_tong_tong_zhi)
            }
        }
    }

    override fun showContent(): String {
        val sb = StringBuilder()
        // An empty desc makes subject the lead text. If both are empty, the body starts blank.
        if (desc.isEmpty()) {
            sb.append(subject)
        } else {
            sb.append(desc)
        }

        // Any toObject other than "28" or "29" adds nothing after the lead text.
        if (toObject == "28") {
            // TextUtils.isEmpty is true for null and for empty strings, so the account line needs
            // a non-empty accountNo.
            if (!TextUtils.isEmpty(accountNo)) {
                sb.append(I18nUtils.getString(R.string.nzhang_hu_idbyis, accountNo))
            }
        } else if (toObject == "29") {
            sb.append(I18nUtils.getString(R.string.ncao_zuo_ren_b))
            sb.append(cashierId)
            if (operationType == "07") {
                // phone is used when set, otherwise memberCardNo is used.
                sb.append(I18nUtils.getString(R.string.dhui_yuan_shou_ji_hao_gka_hao_byis, if (phone.isNullOrEmpty()) memberCardNo else phone))
                sb.append(I18nUtils.getString(R.string.dyuan_chong_zhi_jin_e_byis, StringHelp.formatSymbolMoneyFen(orderAmt)))
            } else {
                // Every operationType except "07" gets this line, formatted with crtTime and the
                // amount.
                sb.append(I18nUtils.getString(R.string.dshi_jian_byisdjin_e_bers, crtTime, StringHelp.formatSymbolMoneyFen(orderAmt)))
            }
        }

        return sb.toString()
    }
}
