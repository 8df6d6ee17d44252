package com.talvatia.pay.saas.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 预占model
 */
public class BookModel {
    //缓存预占
    public Map<Long, Double> map = new HashMap<>();
    //是否有预占超卖商品
    public boolean isOverOrdering = false;
}
