// Stand-in for the ixdevo POS deep-link SDK (not served): request and response of
// a payment by scanning the customer's code.
package com.ixdevo.android.deeplink.sdk.action;

import com.ixdevo.android.deeplink.sdk.action.base.BaseReq;
import com.ixdevo.android.deeplink.sdk.action.base.BaseResp;

public class PosTradeScan {
    public static class Req extends BaseReq {
        private String mid;
        private String orderId;
        private String amount;
        private String numberOfCopiesToPrint;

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

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getNumberOfCopiesToPrint() {
            return numberOfCopiesToPrint;
        }

        public void setNumberOfCopiesToPrint(String numberOfCopiesToPrint) {
            this.numberOfCopiesToPrint = numberOfCopiesToPrint;
        }

        @Override
        public String getType() {
            return "pos_trade_scan";
        }
    }

    public static class Resp extends BaseResp {
    }
}
