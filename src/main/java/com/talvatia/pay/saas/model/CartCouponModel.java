/*
 * Groups applied coupon entries by thirdDetailNo and builds one display line per group.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

public class CartCouponModel {
    public int maxDisNum = 0;
    public List<DisDetailInfoModel> list = new ArrayList<DisDetailInfoModel>();
    public String showStr;

    /**
     * A detail whose thirdDetailNo matches a stored one adds its disNum to that entry's showNum,
     * so applying disNum 2 and then 3 leaves one entry showing 5. Otherwise the detail itself is
     * stored with showNum equal to its disNum. maxDisNum grows by disNum either way. Stored
     * entries must have a non-null thirdDetailNo.
     */
    public void apply(DisDetailInfoModel disDetailInfoModel) {
        boolean couponApply = false;
        for (int i = 0; i < list.size(); i++) {
            DisDetailInfoModel model = list.get(i);
            if (model.getThirdDetailNo().equals(disDetailInfoModel.getThirdDetailNo())) {
                model.setShowNum(model.getShowNum() + disDetailInfoModel.getDisNum());
                couponApply = true;
                break;
            }
        }
        if (!couponApply) {
            disDetailInfoModel.setShowNum(disDetailInfoModel.getDisNum());
            list.add(disDetailInfoModel);
        }

        maxDisNum += disDetailInfoModel.getDisNum();
    }

    public String getShowStr() {
        // The text is built once and cached, so entries applied after the first call do not appear
        // unless showStr is set back to null.
        if (showStr == null) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                DisDetailInfoModel model = list.get(i);
                buffer.append(model.getCouponName()).append(" ").append("x").append(model.getShowNum());
                if (i < list.size() - 1) {
                    buffer.append("\r\r");
                }
            }
            showStr = buffer.toString();
        }
        return showStr;
    }
}
