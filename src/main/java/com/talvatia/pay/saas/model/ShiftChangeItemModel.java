/*
 * A detail row with a label, a value num and a total. Its constructor marks it TYPE_ITEM_DETAIL
 * and stores an int modelType next to the ORDER_TYPE, AMT_TYPE and RATE_TYPE constants. compareTo
 * orders rows by num from largest to smallest when num is Double or Long, and treats every other
 * type as equal.
 */
package com.talvatia.pay.saas.model;

public class ShiftChangeItemModel<T> extends ShiftChangeBaseItemModel implements Comparable<ShiftChangeItemModel<T>> {

    public static final int ORDER_TYPE = 1;
    public static final int AMT_TYPE = 2;
    public static final int RATE_TYPE = 3;


    public ShiftChangeItemModel(String name, T num, T total, int modelType) {
        this.name = name;
        this.num = num;
        this.total = total;
        this.modelType = modelType;
        this.type = TYPE_ITEM_DETAIL;
    }

    public String name;
    public T num;
    public T total;

    public int modelType;

    // 按 num 降序
    @Override
    public int compareTo(ShiftChangeItemModel<T> o) {

        // For example 5.0 against 2.0 gives -1 and 2.0 against 5.0 gives 1. o.num is cast to num's
        // class, so rows compared together need the same num type.
        if (num instanceof Double) {
            int bmoney = ((Double) num - (Double) o.num > 0 ? -1 : (((Double) num - (Double) o.num == 0) ? 0 : ((Double) num - (Double) o.num < 0 ? 1 : 0)));
            return bmoney;
        }

        if (num instanceof Long) {
            int bmoney = ((Long) num - (Long) o.num > 0 ? -1 : (((Long) num - (Long) o.num == 0) ? 0 : 1));
            return bmoney;
        }

        return 0;
    }
}
