/*
 * Holds registration fields as public strings covering the business model, auth code, user and
 * contact data, merchant name and invite code. Every field is null until assigned.
 */
package com.talvatia.pay.saas.params;

public class RegisterParams extends BaseParams {


    public String busiModel;
    public String authCode;
    /**
     * 认证第三方机构
     */
    public String fcInsCd;
    /**
     * 返回的标识码
     */
    public String bizId;
    public String userId;
    public String userName;
    public String mobile;
    public String email;
    /**
     * 国籍，中文名称
     */
    public String country;
    public String mchntName;
    public String inviteCode;
}
