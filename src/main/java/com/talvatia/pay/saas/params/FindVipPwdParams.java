/*
 * Plain fields for resetting a member password by phone and check code.
 */
package com.talvatia.pay.saas.params;

public class FindVipPwdParams {
    public String phone;//手机号
    public String pwd;//登录密码
    public String pwdSure;//确认登陆密码
    public String checkCode;//校验码
    public String openId;
}
