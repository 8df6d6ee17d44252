package com.talvatia.pay.saas.message

import com.talvatia.pay.baselibrary.Messaage.BaseMessage

/**
 * describe：优惠商品编辑完成
 */
class CouponProductEditCompleteMessage(): BaseMessage(79) {
}
