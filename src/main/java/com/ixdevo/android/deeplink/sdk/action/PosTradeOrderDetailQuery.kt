/*
 * Request and response pair for an order detail query. Req needs only mid and orderId and reports
 * type pos_trade_order_detail_query.
 */
package com.ixdevo.android.deeplink.sdk.action

import com.ixdevo.android.deeplink.sdk.action.base.BaseReq
import com.ixdevo.android.deeplink.sdk.action.base.BaseResp

class PosTradeOrderDetailQuery {
    class Req : BaseReq() {
        var mid: String? = null
        var orderId: String? = null

        override val type: String
            get() = "pos_trade_order_detail_query"


    }

    class Resp : BaseResp()
}
