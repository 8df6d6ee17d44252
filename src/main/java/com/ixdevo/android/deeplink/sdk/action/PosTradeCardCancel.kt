/*
 * Deprecated card-cancel request and response pair. Req holds nullable identifiers, including the
 * original voucher number, and reports type pos_trade_card_cancel.
 */
package com.ixdevo.android.deeplink.sdk.action

import com.ixdevo.android.deeplink.sdk.action.base.BaseReq
import com.ixdevo.android.deeplink.sdk.action.base.BaseResp

/**
 * 功能介绍：pos模拟动态库模式 退款 */
@Deprecated("use PosTradeCardReversal")
class PosTradeCardCancel {
    class Req : BaseReq() {
        var mid: String? = null
        var orderId: String? = null
        var refundId: String? = null

        var originalVoucherNo: String? = null//原POS 流水号


        var numberOfCopiesToPrint: String? = null

        /**
         * This equals ActionType.POS_TRADE_CARD_CANCEL, but as a literal, so the two must be kept
         * in step by hand.
         */
        override val type: String
            get() = "pos_trade_card_cancel"

    }

    class Resp : BaseResp() //部分数据
}
