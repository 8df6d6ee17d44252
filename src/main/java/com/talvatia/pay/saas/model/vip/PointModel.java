/*
 * Member points: whether points can be earned, the total, and the points this order adds. The
 * counts are turned into display strings.
 */
package com.talvatia.pay.saas.model.vip;

import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.BaseModel;

/**
 * 积分模型
 *
 */
public class PointModel extends BaseModel {

    public String canAddPoint = "1";//是否可得积分， 0不能，1能。（该商户没有开通积分可传0
    public long totalPoint=0;//积分总数
    public long addPoint = 0;//本次可获得积分


    public boolean isCanAddPoint(){
        // Only the exact string "1" counts as true. "0", null or any other text gives false.
        return "1".equals(canAddPoint);
    }

    public String getAddPointStr(){
        LoginCtrl.getInstance().getUserModel();
        // The string is built by concatenation, so a value of 0 shows as "0".
        return "" + addPoint;
    }

    public String getTotalPointStr(){
        LoginCtrl.getInstance().getUserModel();
        return "" + totalPoint;
    }
}
