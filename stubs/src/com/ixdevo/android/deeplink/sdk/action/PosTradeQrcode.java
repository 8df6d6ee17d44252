// Stand-in for the ixdevo POS deep-link SDK (not served): request and response of
// a payment by showing a QR code of the given pay type.
package com.ixdevo.android.deeplink.sdk.action;

import com.ixdevo.android.deeplink.sdk.action.base.BaseReq;
import com.ixdevo.android.deeplink.sdk.action.base.BaseResp;

public class PosTradeQrcode {
    public static class Req extends BaseReq {
        private String mid;
        private String orderId;
        private String amount;
        private String payType;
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

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getNumberOfCopiesToPrint() {
            return numberOfCopiesToPrint;
        }

        public void setNumberOfCopiesToPrint(String numberOfCopiesToPrint) {
            this.numberOfCopiesToPrint = numberOfCopiesToPrint;
        }

        @Override
        public String getType() {
            return "pos_trade_qrcode";
        }
    }

    public static class Resp extends BaseResp {
    }
}
