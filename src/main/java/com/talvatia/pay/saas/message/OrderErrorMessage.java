/*
 * Delivers a list of failed orders under MessageType.ORDER_ERROR_LIST. Each entry holds an order
 * number and an error-type code, both as strings.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.saas.model.BaseModel;

import java.util.List;

//"sw_order_executor_fail",恢复订单 ，其他信息 orderNo 订单号；errorType 1、判断库存或价格信息判断失败 2、启动淘汰机制判断失败 3、订单中台调用本地服务失败
/*
    1、libDisposeErrorRemoveGoodsViolationOrder 判断库存或价格信息判断失败
    2、libDisposeErrorRemoveGoodsTimeoutOrder  启动淘汰机制判断失败
    3、libDisposeErrorOperateGoodsViolationOrder 订单中台调用本地服务失败
 */
public class OrderErrorMessage extends BaseMessage {
    public OrderErrorMessage() {
        super(MessageType.ORDER_ERROR_LIST);
    }

    /**
     * Has no initializer, so it stays null until the sender assigns a list.
     */
    public List<OrderErrorModel> list;

    public static class OrderErrorModel extends BaseModel{
        private String orderNo;
        /**
         * Kept as a string code, so compare it against "1", "2" or "3", not against integers.
         */
        private String errorType;

        /**
         * Starts both fields as empty strings, so the getters return null only if a setter was
         * given null.
         */
        public OrderErrorModel(){
            orderNo = "";
            errorType = "";
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getErrorType() {
            return errorType;
        }

        public void setErrorType(String errorType) {
            this.errorType = errorType;
        }
    }
}
