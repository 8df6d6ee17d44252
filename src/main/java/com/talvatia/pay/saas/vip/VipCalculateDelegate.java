package com.talvatia.pay.saas.vip;

import android.util.LongSparseArray;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;

import java.util.List;

/**
 * Amounts of an order's goods that a member payment needs: the total of fixed-price goods (which
 * member points and discounts may not reduce) and each goods line's discount, by detail number.
 * Deleted lines are left out.
 */
public class VipCalculateDelegate {

    private OrderModel orderModel;

    public void setOrderModel(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    public OrderModel getOrderModel() {
        return orderModel;
    }

    /** Sum of the amounts of the fixed-price goods. */
    public long getFixProductTotalAmt() {
        long total = 0;
        List<OrderProductModel> details = details();
        if (details == null) {
            return 0;
        }
        for (OrderProductModel detail : details) {
            if (detail != null && !detail.isDelete() && detail.isFixedPriceGoods()) {
                total += detail.getTotalDisAmt();
            }
        }
        return total;
    }

    /**
     * Discount of each goods line (price before minus after discount), by detail number; fixed
     * price goods have none.
     */
    public LongSparseArray<Long> getDetailMap() {
        LongSparseArray<Long> map = new LongSparseArray<>();
        List<OrderProductModel> details = details();
        if (details == null) {
            return map;
        }
        for (OrderProductModel detail : details) {
            if (detail == null || detail.isDelete()) {
                continue;
            }
            long dis = detail.isFixedPriceGoods() ? 0 : Math.max(0, detail.getTotalAmt() - detail.getTotalDisAmt());
            map.put(detail.getDetailNo(), dis);
        }
        return map;
    }

    private List<OrderProductModel> details() {
        return orderModel == null ? null : orderModel.getDetailList();
    }
}
