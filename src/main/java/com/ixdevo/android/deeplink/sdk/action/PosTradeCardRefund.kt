/*
 * Deprecated card-refund request and response pair. Req identifies the original trade by date and
 * reference number, not voucher number, and every field stays null until set.
 */
package com.ixdevo.android.deeplink.sdk.action

import com.ixdevo.android.deeplink.sdk.action.base.BaseReq
import com.ixdevo.android.deeplink.sdk.action.base.BaseResp

@Deprecated("use PosTradeCardReversal")
class PosTradeCardRefund {
    class Req() : BaseReq() {
        var mid: String? = null
        var orderId: String? = null
        var refundId: String? = null
        var amount: String? = null //订单金额,这里要告诉pos 订单的金额是多少 PosTradeQrcode.amount 不要混到一块

        var originalTradeDate: String? = null
        var originalRefNo: String? = null

        var numberOfCopiesToPrint: String? = null

        /**
         * This literal equals ActionType.POS_TRADE_CARD_REFUND and is not linked to it.
         */
        override val type: String
            get() = "pos_trade_card_refund"

    }

    class Resp : BaseResp() //部分数据
}
