/*
 * Builds the title and body text of a supply-order notice from its own fields and the localized
 * label strings. showTitle returns orderTypeDesc unchanged. showContent always puts the formatted
 * amount first and the order number last. Between them, orderType picks which labels and which of
 * shopName, supplierName or transShopName are shown.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

class SupplyPushModel : BaseNoticeMsgModel() {

    /**
     * Passed to StringHelp.formatSymbolMoneyFen in showContent, so the 0 default still prints a
     * formatted amount.
     */
    var orderAmt = 0L
    var orderCount = 0f
    var expArrivalDate: String = ""
    var noticeShopType: String = ""
    var orderDate: String = ""
    var orderNo: String = ""
    var orderRemark: String = ""
    var orderState: String = ""
    var orderStateDesc: String = ""
    var orderType: String = ""
    var orderTypeDesc: String = ""
    var submitUser: String = ""
    var transShopId: String = ""
    var transShopName: String = ""
    var supplierName: String = ""


    /**
     * Returns an empty title until orderTypeDesc is set.
     */
    override fun showTitle(): String {
        return orderTypeDesc
    }


    override fun showContent(): String {
        val sb = StringBuilder()
        sb.append(I18nUtils.getString(R.string.jin_e_b))
        sb.append(StringHelp.formatSymbolMoneyFen(orderAmt))

        // Codes are compared as exact strings, so an unlisted code such as "04", or an empty one,
        // matches no branch. The body then holds only the amount and the order number.
        if (orderType == "01") {
            //01：金额，进货门店，供应商
            sb.append(I18nUtils.getString(R.string.djin_huo_men_dian_b))
            sb.append(shopName)
            sb.append(I18nUtils.getString(R.string.dgong_ying_shang_b))
            sb.append(supplierName)
        } else if (orderType == "02") {
            //02：金额，申请门店，接收方
            sb.append(I18nUtils.getString(R.string.dshen_qing_men_dian_b))
            sb.append(shopName)
            sb.append(I18nUtils.getString(R.string.djie_shou_fang_b))
            // supplierName wins when it is non-empty, otherwise transShopName is used. If both are
            // empty, the label is followed by nothing.
            if (supplierName.isEmpty()) {
                sb.append(transShopName)
            } else {
                sb.append(supplierName)
            }
        } else if (orderType == "03") {
            //03：金额，申请门店，出货门店
            sb.append(I18nUtils.getString(R.string.dshen_qing_men_dian_b))
            sb.append(shopName)
            sb.append(I18nUtils.getString(R.string.dchu_huo_men_dian_b))
            sb.append(transShopName)
        } else if (orderType == "05") {
            //05：金额，订货门店，仓库
            sb.append(I18nUtils.getString(R.string.dding_huo_men_dian_b))
            sb.append(shopName)
            sb.append(I18nUtils.getString(R.string.dcang_ku_b))
            sb.append(transShopName)
        } else if (orderType == "06") {
            //06：金额，申请门店，换货方
            sb.append(I18nUtils.getString(R.string.dshen_qing_men_dian_b))
            sb.append(shopName)
            sb.append(I18nUtils.getString(R.string.dhuan_huo_fang_b))
            if (supplierName.isEmpty()) {
                sb.append(transShopName)
            } else {
                sb.append(supplierName)
            }
        } else if (orderType == "07") {
            //07：金额，出货方，接收方
            sb.append(I18nUtils.getString(R.string.dchu_huo_fang_b))
            sb.append(shopName)
            sb.append(I18nUtils.getString(R.string.djie_shou_fang_b))
            sb.append(transShopName)
        }
        // Appended for every orderType, even when orderNo is empty.
        sb.append(I18nUtils.getString(R.string.ddan_hao_b)).append(orderNo)

        return sb.toString()
    }
}
