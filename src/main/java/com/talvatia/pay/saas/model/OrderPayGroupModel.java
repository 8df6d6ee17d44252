/*
 * Holds one payment batch of an order for refunds: its payments in payMap, its refundable
 * products, and its total and refund amounts. Each refund entry point first sets refundPayAmt,
 * either in full, to zero or from the checked products. Where the amount is then split over the
 * payments, the split follows payMap order, so paySort decides which payment refunds first.
 * setMinPayAmts then bounds each payment's editable refund between minPayAmt and maxPayAmt,
 * treating totalPayAmt as the sum of all payAmt values.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.model.refund.RefundProductModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class OrderPayGroupModel {

    public long orderNo = 0;
    public String payBatchNo = "";
    public long totalPayAmt = 0;//总支付金额
    public long refundPayAmt = 0;//退款金额

    /**
     * LinkedHashMap keeps insertion order, and that order decides which payment takes refund first
     * in setPayListRefundAmt.
     */
    public Map<String, OrderPayModel> payMap = new LinkedHashMap<>(3);//单笔支付
    public List<RefundProductModel> orderProductList = new LinkedList<>();

    /**
     * 批次号
     */
    public String getPayBatchNo() {
        return payBatchNo;
    }

    //是否可以部分退款
    public boolean isCanPartRefund() {
        // Returns false as soon as any payment's type is in NO_PART_REFUND_PAYLIST, true for an
        // empty map, and false if the check throws.
        try {
            for (OrderPayModel orderPayModel : payMap.values()) {
                if (DataConstants.SSPayType.NO_PART_REFUND_PAYLIST.contains(orderPayModel.getPayType())) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //是否可以退款
    public boolean isCanRefund() {
        return orderProductList != null && orderProductList.size() > 0;
    }

    /**
     * 多次支付排序
     */
    public void paySort() {
        // Zero or one payment needs no reordering.
        if (payMap.size() <= 1) {
            return;
        }
        List<OrderPayModel> payList = new ArrayList<>(payMap.values());
        this.payMap.clear();

        // Lower sort values come first: a SCAN_PAY_LIST payment, then YFK, then CASH, then a
        // payment whose batch number equals its serial, then the rest. For example CASH, YFK and a
        // scan payment come out as scan, YFK, CASH.
        Collections.sort(payList, new Comparator<OrderPayModel>() {
            public int compare(OrderPayModel arg0, OrderPayModel arg1) {
                return getPayTypeSortValue(arg0) <= getPayTypeSortValue(arg1) ? -1 : 1;
            }
        });
        for (OrderPayModel orderPayModel : payList) {
            // The map is rebuilt keyed by getPaySsn in sorted order; two payments with the same
            // serial keep only the later one.
            payMap.put(orderPayModel.getPaySsn(), orderPayModel);
        }
    }

    private int getPayTypeSortValue(OrderPayModel orderPayModel) {
        final String payType = orderPayModel.getPayType();
        if ("CASH".equals(payType)) {
            return -100;
        } else if ("YFK".equals(payType)) {
            return -200;
        } else if (DataConstants.SSPayType.SCAN_PAY_LIST.contains(payType)) {
            return -300;
        } else {
            if (orderPayModel.getPayBatchNo().equals(orderPayModel.getPaySsn())) {
                return -50;
            }
        }
        return 0;
    }

    //重置退款
    public void resetRefund() {
        refundAmtChange(false);
        setMinPayAmts();
    }

    //重置退款金额为零
    public void resetZeroRefund() {
        // Unlike resetRefund, this leaves minPayAmt and maxPayAmt as they were.
        refundAmtChange(true);
    }

    /**
     * With zeroPrd false every payment refunds its full payAmt and refundPayAmt becomes their sum;
     * with true all are zero. Either way each product's refund count is reset to its goods number.
     */
    private void refundAmtChange(boolean zeroPrd) {
        refundPayAmt = 0;
        for (OrderPayModel payModel : payMap.values()) {
            payModel.customerRefundAmt = zeroPrd ? 0 : payModel.getPayAmt();
            refundPayAmt += payModel.customerRefundAmt;
        }
        for (RefundProductModel prdReMode : orderProductList) {
            prdReMode.setCount(prdReMode.getModel().getGoodsNumber());
        }
    }

    //设置支付方式退款金额
    public void setPayListRefundAmt() {
        // Splits refundPayAmt greedily in map order, each payment taking up to its payAmt. With
        // refundPayAmt 500 and payments of 300 and 400, they get 300 and 200, and any later
        // payment gets 0.
        long leaveAmt = refundPayAmt;
        for (OrderPayModel payModel : payMap.values()) {
            if (leaveAmt <= 0) {
                payModel.customerRefundAmt = 0;
                continue;
            }
            if (leaveAmt > payModel.getPayAmt()) {
                payModel.customerRefundAmt = payModel.getPayAmt();
            } else {
                payModel.customerRefundAmt = leaveAmt;
            }
            leaveAmt -= payModel.customerRefundAmt;
        }
        setMinPayAmts();
    }

    /**
     * 设置最小退款金额
     */
    private void setMinPayAmts() {
        for (OrderPayModel payModel : payMap.values()) {
            payModel.maxPayAmt = Math.min(refundPayAmt, payModel.getPayAmt());
            // The other payments can cover at most totalPayAmt minus this payAmt, so this one must
            // take the rest. With total 700, payments 300 and 400 and refund 500, the 300 payment
            // gets min 100 and max 300, and the 400 payment gets min 200 and max 400.
            payModel.minPayAmt = refundPayAmt - (totalPayAmt - payModel.getPayAmt());
            if (payModel.minPayAmt < 0) {
                payModel.minPayAmt = 0;
            }
        }
    }

    //用户部分退款商品
    public void customerRefundAmt() {
        long proMoney = 0;
        for (RefundProductModel prdReModel : orderProductList) {
            // Only checked products count towards the refund.
            if (!prdReModel.check) {
                continue;
            }
            proMoney += prdReModel.caleTotalRefundGoodsAmt();
        }
        refundPayAmt = proMoney;
        setPayListRefundAmt();
    }

    public void customerMulitRefundAmt() {
        // Gives every payment a full refund with a range of 0 to payAmt, without changing
        // refundPayAmt.
        for (OrderPayModel payModel : payMap.values()) {
            payModel.maxPayAmt = payModel.getPayAmt();
            payModel.customerRefundAmt = payModel.maxPayAmt;
            payModel.minPayAmt = 0;
        }
    }

    public String getPayTypeStr() {
        String payTypeStr = "";
        // Each pass overwrites the name, so this returns the name of the last entry in map order,
        // or an empty string when there is none.
        for (OrderPayModel orderPayModel : payMap.values()) {
            payTypeStr = orderPayModel.getPayName();
        }
        return payTypeStr;
    }
}
