/*
 * Adds extension checks to PayTypeModel. One reports a pay type as not supporting member coupons
 * when its srcThirdPay is in a constant list. The other treats it as a coupon type when types
 * equals "01".
 */
package com.talvatia.pay.saas.model.oldModels

import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.jarmodel.PayTypeModel

object ExtendPayTypeModelObject {

    /**
     *不支持会员券的支付类型
     */
    fun PayTypeModel.isNotSupportPayGroupCoupon(): Boolean {
        return DataConstants.SrcThirdPay.NOT_SUPPORT_COUPON_LIST.contains(srcThirdPay)
    }

    fun PayTypeModel.isCounponTypes(): Boolean {
        return "01" == types
    }

}
