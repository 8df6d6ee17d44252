// Stand-in for the ixdevo POS deep-link SDK (not served): request and response of
// an order status query.
package com.ixdevo.android.deeplink.sdk.action;

import com.ixdevo.android.deeplink.sdk.action.base.BaseReq;
import com.ixdevo.android.deeplink.sdk.action.base.BaseResp;

public class PosTradeOrderQuery {
    public static class Req extends BaseReq {
        private String mid;
        private String orderId;
        private String tradeType;

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        @Override
        public String getType() {
            return "pos_trade_order_query";
        }
    }

    public static class Resp extends BaseResp {
    }
}
