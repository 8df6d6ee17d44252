/*
 * Holds a new member's registration data: profile strings that default to empty, a referrer number
 * left null, a starting level and experience, a merchant code, reserve fields and labels.
 * merchantCode reads LMAppConfig.mchntCd when each instance is created, so later changes to that
 * static do not reach objects that already exist.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.model.MchntReserveFieldModel;

import java.util.ArrayList;
import java.util.List;

public class RegsiterCustomerParams extends BaseParams {


    public String userName = "";
    public String userbirth = "";
    public String sex = "";
    public String pwd = "";
    public String offlineCardNo = "";
    public String phone = "";
    public String checkCode = "";
    /**
     * 推荐人编号
     */
    public String promoterNo;
    /**
     * 会员初始等级 1：普通会员
     */
    public int levelValue = 1;

    /**
     * 初始化经验值 默认传0
     */
    public int experience = 0;

    /**
     * 商户号
     */
    public String merchantCode = LMAppConfig.mchntCd;

    /**
     * Starts as an empty list, like labelInfoJson, so callers can append entries without a null
     * check.
     */
    public List<MchntReserveFieldModel> reservelistStr = new ArrayList<>();

    public ArrayList<UpdateMemberInfoParams.VipLabel> labelInfoJson = new ArrayList<>();

    public String email = "";
    public String firstName = "";
}
