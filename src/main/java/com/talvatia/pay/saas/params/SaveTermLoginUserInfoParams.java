/*
 * Collects who is logged in, on which device and shop, and how to reach the device. Every field is
 * a String, including ids and times. There is only the default constructor, so the caller fills
 * each field through a setter before the object is sent, and any field left unset stays null.
 */
package com.talvatia.pay.saas.params;

import java.io.Serializable;

/**
 * The logged-in user and device sent to SP_MSG_LOGIN_USER_INFO (push message routing).
 */
public class SaveTermLoginUserInfoParams implements Serializable {

    /**
     * Device serial of the terminal, stored as given.
     */
    private String appSn;

    private String mchntCd;

    /**
     * Kind of operating system the app runs on, as text.
     */
    private String systemType;

    /**
     * APP 版本
     */
    private String version;

    /**
     * 登录账号
     */
    private String loginId;

    /**
     * Shop id as text; a numeric shop id must be turned into a String before setShopId.
     */
    private String shopId;

    /**
     * 单门店账号的门店号
     */
    private String singleShopId;

    /**
     * 推送设备号
     */
    private String deviceId;

    /**
     * Group id as text, set independently of shopId.
     */
    private String groupId;

    /**
     * Passed through as given; nothing here reads it.
     */
    private String mftId;

    /**
     * 营业开始时间
     */
    private String openBeginTime;

    /**
     * 营业结束时间
     */
    private String openEndTime;

    /**
     * 手机型号
     */
    private String deviceModel;

    /**
     * 系统版本号
     */
    private String deviceVer;

    /**
     * Login token sent along with the user info; it is held as plain text in this object.
     */
    private String token;

    /**
     * 角色
     */
    private String roleType;

    /**
     * 连锁标识
     */
    private String chainFlag;

    public String getAppSn() {
        return appSn;
    }

    public void setAppSn(String appSn) {
        this.appSn = appSn;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    /**
     * Returns the shop id text as set, or null when it was never set.
     */
    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSingleShopId() {
        return singleShopId;
    }

    public void setSingleShopId(String singleShopId) {
        this.singleShopId = singleShopId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Stores the push device id; a null leaves the device without an id in the request.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getMftId() {
        return mftId;
    }

    public void setMftId(String mftId) {
        this.mftId = mftId;
    }

    public String getOpenBeginTime() {
        return openBeginTime;
    }

    /**
     * Stores the opening time as text, unparsed.
     */
    public void setOpenBeginTime(String openBeginTime) {
        this.openBeginTime = openBeginTime;
    }

    public String getOpenEndTime() {
        return openEndTime;
    }

    public void setOpenEndTime(String openEndTime) {
        this.openEndTime = openEndTime;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceVer() {
        return deviceVer;
    }

    /**
     * Stores the system version text, independent of the app version in version.
     */
    public void setDeviceVer(String deviceVer) {
        this.deviceVer = deviceVer;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRoleType() {
        return roleType;
    }

    /**
     * Stores the role as text.
     */
    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public String getChainFlag() {
        return chainFlag;
    }

    /**
     * Stores the chain flag as text, alongside singleShopId and shopId, with no check between
     * them.
     */
    public void setChainFlag(String chainFlag) {
        this.chainFlag = chainFlag;
    }

}
