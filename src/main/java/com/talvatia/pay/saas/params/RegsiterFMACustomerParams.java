/*
 * Holds a member-registration request with fixed defaults for register type, init data and channel
 * code. Other strings default to empty. registerStoreCode is read from LoginCtrl's current user
 * model each time an instance is built, so it shows the shop name at that moment.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.login.LoginCtrl;

public class RegsiterFMACustomerParams extends BaseParams {

    /**
     * 昵称
     */
    public String nickName = "";
    /**
     * 性别
     */
    public String sexFlag = "";
    /**
     * 注册渠道
     */
    public String registerType = "1";
    /**
     * 注册门店 (跟 手机上默认门店名称一致)
     */
    public String registerStoreCode = LoginCtrl.getInstance().getUserModel().getShopName();
    /**
     * 生日 (例如:20181024)
     */
    public String birthDay = "";
    /**
     * 初始化数据 默认1#2#2#2#2
     */
    public String registerInitData = "1#2#2#2#2";
    /**
     * 手机
     */
    public String mobile = "";
    /**
     * 渠道代码
     */
    public String channelCode = "xxdc";
}
