// Stand-in for the ixdevo POS deep-link SDK (not served): request and response of
// a settlement.
package com.ixdevo.android.deeplink.sdk.action;

import com.ixdevo.android.deeplink.sdk.action.base.BaseReq;
import com.ixdevo.android.deeplink.sdk.action.base.BaseResp;

public class PosTradeSettlement {
    public static class Req extends BaseReq {
        private String mid;
        private String orderId;
        private String settlementFlowId;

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

        public String getSettlementFlowId() {
            return settlementFlowId;
        }

        public void setSettlementFlowId(String settlementFlowId) {
            this.settlementFlowId = settlementFlowId;
        }

        @Override
        public String getType() {
            return "pos_trade_settlement";
        }
    }

    public static class Resp extends BaseResp {
    }
}
