/*
 * Pairs a pay-type query request with an empty response type. The request is tagged
 * pos_trade_query_pay_type and carries optional mid and orderId.
 */
package com.ixdevo.android.deeplink.sdk.action

import com.ixdevo.android.deeplink.sdk.action.base.BaseReq
import com.ixdevo.android.deeplink.sdk.action.base.BaseResp

class PosTradePayTypeQuery {

    class Req : BaseReq() {
        var mid: String? = null
        var orderId: String? = null

        override val type: String
            get() = "pos_trade_query_pay_type"
    }

    class Resp : BaseResp()
}
