/*
 * Pairs a product type id with a reserve1 value, both set by the one constructor and left public.
 */
package com.talvatia.pay.saas.params;

public class ProductTypeSortModel extends BaseParams {

    public long typeId;
    public long reserve1;

    public ProductTypeSortModel(long typeId, long reserve1) {
        this.typeId = typeId;
        this.reserve1 = reserve1;
    }
}
