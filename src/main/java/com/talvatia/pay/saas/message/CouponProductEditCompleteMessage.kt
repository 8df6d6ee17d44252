package com.talvatia.pay.saas.message

import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType

/**
 * describe：优惠商品编辑完成
 */
class CouponProductEditCompleteMessage(): BaseMessage(MessageType.COUPON_PRODUCT_EDIT_COMPLETE) {
}
