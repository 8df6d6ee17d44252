/*
 * Lists goods ids with quantities for a make-and-sell operation; clear empties the list in place.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:制售操作参数
 */
public class MakeProductParams {
    public List<MakeProduct> detailList = new ArrayList<>();

    public static class MakeProduct {
        public Long goodsId;
        /**
         * Boxed, so it can be null when unset.
         */
        public Double incomeCount;


    }

    public void clear() {
        detailList.clear();
    }


}
