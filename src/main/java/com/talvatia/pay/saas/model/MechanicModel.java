/*
 * Bean for one employee: mechanicId, userName, phone, headPortrait, detailImg and salesCommission
 * start as empty strings, while the two lists, assistantStatus, workState and termId start null.
 * Setters accept null, so the empty-string defaults hold only until a setter replaces them.
 * Getters return stored values as is; only getShowPhone derives a value, a masked phone for lists.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;
import java.util.List;

/**
 * A shop employee that can be credited with a sale: a shopping guide (导购) or, in the billiards
 * flavour, a coach (助教). From shopMechanicList / queryMechanicListByType.
 */
public class MechanicModel implements Serializable {

    /**
     * 员工编号
     */
    private String mechanicId = "";

    /**
     * 姓名
     */
    private String userName = "";

    /**
     * 手机号
     */
    private String phone = "";

    /**
     * 头像
     */
    private String headPortrait = "";

    /**
     * 详情图
     */
    private String detailImg = "";

    /**
     * 详情图列表
     */
    private List<String> detailImgList;

    /**
     * 助教关联的计时商品
     */
    private List<Long> goodsIdList;

    /**
     * 助教状态，01 服务中
     */
    private String assistantStatus;

    /**
     * 在岗状态
     */
    private String workState;

    /**
     * 销售提成
     */
    private String salesCommission = "";

    /**
     * 所在桌台
     */
    private String termId;

    public String getMechanicId() {
        return mechanicId;
    }

    public void setMechanicId(String mechanicId) {
        this.mechanicId = mechanicId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getDetailImg() {
        return detailImg;
    }

    public void setDetailImg(String detailImg) {
        this.detailImg = detailImg;
    }

    public List<String> getDetailImgList() {
        return detailImgList;
    }

    public void setDetailImgList(List<String> detailImgList) {
        this.detailImgList = detailImgList;
    }

    /**
     * Null when unset; the list is returned itself, not copied.
     */
    public List<Long> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(List<Long> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    /**
     * A raw status code; this class does not interpret it.
     */
    public String getAssistantStatus() {
        return assistantStatus;
    }

    public void setAssistantStatus(String assistantStatus) {
        this.assistantStatus = assistantStatus;
    }

    public String getWorkState() {
        return workState;
    }

    public void setWorkState(String workState) {
        this.workState = workState;
    }

    /**
     * Kept as a String, so any arithmetic needs the caller to parse it.
     */
    public String getSalesCommission() {
        return salesCommission;
    }

    public void setSalesCommission(String salesCommission) {
        this.salesCommission = salesCommission;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    /**
     * 列表展示用手机号：中间四位隐藏
     */
    public String getShowPhone() {
        // Text shorter than seven characters is returned unmasked, and null becomes an empty
        // string; e.g. 12345 returns 12345.
        if (phone == null || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        // Keeps the first three and last four characters with four asterisks between, so the
        // result is 11 characters for any input of seven or more; e.g. 13812345678 gives
        // 138****5678 and 12345678 gives 123****5678.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

}
