/*
 * Carries a customer model; the code 54 is set on what after the no-argument base constructor
 * runs.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.saas.model.vip.CustomerModel;

/**
 * Desc:	充值重新加载
 */

public class VipChargeDataMessage extends BaseMessage {
    public CustomerModel vipModel = null;

    public VipChargeDataMessage(CustomerModel vipModel) {
        super();
        this.what = 54;
        this.vipModel = vipModel;
    }
}
