/*
 * Collects the order products to add and to remove in one batch change, as two lists sized alike.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

public class GroupOrderProductModel extends BaseModel{
    public List<ChangeOrderProductModel> addProductList;
    public List<ChangeOrderProductModel> deleteProductList;
    //批量修改订单商品的模型。修改订单商品一般都是这样的模式：某一个商品a改变，则需要删除该商品a，然后新添加一个改变后的商品
    //这里是将两个都收集起来
    public GroupOrderProductModel(int capacity){
        // The capacity is only an initial size, not a limit; both lists start empty and may grow
        // past it.
        addProductList = new ArrayList<>(capacity);
        deleteProductList = new ArrayList<>(capacity);
    }
}
