/*
 * Pairs an order detail with a change type of ADD or DELETE. The no-arg constructor sets type 0,
 * which is neither, so isDeleteProduct returns false for it.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.OrderProductModel;

public class ChangeOrderProductModel extends BaseModel {
    public static final int ADD = 0x1; // 加菜为商品的传递数量为正数,
    public static final int DELETE = 0x2;//减菜为商品的传递数量为负数

    public OrderProductModel model;
    public int type;
    public ChangeOrderProductModel() {
        type = 0;
    }

    public ChangeOrderProductModel(OrderProductModel model, int type) {
        this.model = model;
        this.type = type;
    }

    public boolean isDeleteProduct() {
        return type == DELETE;
    }
}
