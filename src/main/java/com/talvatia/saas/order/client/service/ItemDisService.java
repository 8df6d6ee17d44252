/*
 * Holds a log writer, an item-discount calculator factory and a goods discount calculator as
 * fields; it declares no methods.
 */
package com.talvatia.saas.order.client.service;

import com.talvatia.saas.order.client.goods.GoodsDisCalculator;
import com.talvatia.saas.order.client.itemDis.ItemDisCalcFactory;
import com.talvatia.saas.order.client.util.LogWriter;

public class ItemDisService {

    private LogWriter logWriter;
    private ItemDisCalcFactory itemDisCalcFactory = new ItemDisCalcFactory();
    private GoodsDisCalculator goodsDisCalculator = new GoodsDisCalculator();
}
