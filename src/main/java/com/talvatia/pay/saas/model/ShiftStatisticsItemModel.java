/*
 * A statistics row built directly on BaseModel, with its own copies of the row-type constants. Its
 * type field stays TYPE_STATIC because no constructor changes it. The three-argument constructor
 * sets name, num and total, and the four-argument one also sets count. compareTo orders by num
 * descending for Double or Long values and returns 0 for anything else.
 */
package com.talvatia.pay.saas.model;

public class ShiftStatisticsItemModel<T> extends BaseModel  implements Comparable<ShiftStatisticsItemModel<T>>{

    public static final int TYPE_STATIC = 1;//基础数据
    public static final int TYPE_ITEM_TITLE = 2;//间距
    public static final int TYPE_ITEM_DETAIL = 3;//统计明细

    public int type = TYPE_STATIC;

    public ShiftStatisticsItemModel(String name, T num, T total){
        this.name = name;
        this.num = num;
        this.total = total;
    }


    public ShiftStatisticsItemModel(String name, long count,T  num, Object total){
        this.name = name;
        this.count = count;
        this.num = num;
        this.total = total;
    }

    public String name;
    public T num;
    public Object total; // the share (rate) in the 4-argument form
    public long count;

    // 按 num 降序
    @Override
    public int compareTo(ShiftStatisticsItemModel<T> o) {

        // o.num is cast to the same class as num, so rows sorted together need the same num type.
        // For example, 3.5 against 1.0 gives -1.
        if(num instanceof Double){
            int bmoney = ((Double)num  - (Double)o.num > 0 ? -1 : (((Double)num  - (Double)o.num == 0) ? 0 : (((Double)num  - (Double)o.num < 0) ? 1 : 0)));
            return bmoney;
        }

        if(num instanceof Long){
            int bmoney = ((Long)num  - (Long)o.num > 0 ? -1 : (((Long)num   - (Long)o.num == 0) ? 0 : 1));
            return bmoney;
        }

        return 0;
    }
}
