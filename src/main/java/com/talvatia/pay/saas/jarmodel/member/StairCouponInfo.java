/*
 * Model for one coupon tier that orders itself by stairCreatePer, so a sorted list puts the
 * largest threshold first.
 */
package com.talvatia.pay.saas.jarmodel.member;

import com.talvatia.pay.saas.model.BaseModel;

public class StairCouponInfo extends BaseModel implements Comparable<StairCouponInfo>
{
    public String stairFavbType;
    public long stairCreatePer;
    public long stairCouponFee;

    // 按 stairCreatePer 从大到小排序
    @Override
    public int compareTo(StairCouponInfo o) {
        // Example: tiers with 500 and 100 sort as 500 then 100. Equal values return 0, so a stable
        // sort such as Collections.sort keeps their existing order.
        if(stairCreatePer>o.stairCreatePer)
            return -1;
        else if(stairCreatePer<o.stairCreatePer)
            return 1;
        return 0;
    }
}
