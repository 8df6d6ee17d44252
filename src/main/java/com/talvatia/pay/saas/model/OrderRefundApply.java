/*
 * Holds one refund application and its per-item refund lines, filled either through setters or
 * from a server JSON object by parseWithJSON. parseWithJSON copies each scalar key into its field
 * through org.json's opt accessors, so a missing string becomes "" and a missing number becomes 0.
 * It then builds one OrderRefundDetailModel per element of the orderRefundDetailList array and
 * hands each element to that class's own parser. Only orderRefundDetailList holds parsed refund
 * lines; refundGoodsList keeps the server's text as one unparsed string.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 退单申请
 */
public class OrderRefundApply extends BaseModel {
    private String appOpenId;
    /**
     * Counts and amounts are whole numbers read with optLong, so a fractional JSON value is
     * truncated (12.9 becomes 12), and 0 stands for both an absent key and a real zero.
     */
    private long applyCount;
    private long applyRefundAmt;
    private String cashierId;
    private String contactPhone;
    private String crtTm;
    private String mchntCd;
    private long orderNo;
    /**
     * Stored as the raw string from the response; callers that need individual refund items use
     * orderRefundDetailList instead.
     */
    private String refundGoodsList;
    private String refundReason;
    private String refundSsn;
    private String refundState;
    private String refundType;
    private String refuseReason;
    private long shopId;
    private String tmTalvatiaId;
    private long userId;

    /**
     * Null until a setter or parseWithJSON assigns it, so callers must check for null before
     * iterating.
     */
    private List<OrderRefundDetailModel> orderRefundDetailList;

    public String getAppOpenId() {
        return appOpenId;
    }

    public void setAppOpenId(String appOpenId) {
        this.appOpenId = appOpenId;
    }

    public long getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(long applyCount) {
        this.applyCount = applyCount;
    }

    public long getApplyRefundAmt() {
        return applyRefundAmt;
    }

    public void setApplyRefundAmt(long applyRefundAmt) {
        this.applyRefundAmt = applyRefundAmt;
    }

    public String getCashierId() {
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getCrtTm() {
        return crtTm;
    }

    public void setCrtTm(String crtTm) {
        this.crtTm = crtTm;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getRefundGoodsList() {
        return refundGoodsList;
    }

    public void setRefundGoodsList(String refundGoodsList) {
        this.refundGoodsList = refundGoodsList;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundSsn() {
        return refundSsn;
    }

    public void setRefundSsn(String refundSsn) {
        this.refundSsn = refundSsn;
    }

    public String getRefundState() {
        return refundState;
    }

    public void setRefundState(String refundState) {
        this.refundState = refundState;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getTmTalvatiaId() {
        return tmTalvatiaId;
    }

    public void setTmTalvatiaId(String tmTalvatiaId) {
        this.tmTalvatiaId = tmTalvatiaId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public List<OrderRefundDetailModel> getOrderRefundDetailList() {
        return orderRefundDetailList;
    }

    public void setOrderRefundDetailList(List<OrderRefundDetailModel> orderRefundDetailList) {
        this.orderRefundDetailList = orderRefundDetailList;
    }

    /**
     * Every scalar field is overwritten on each call, so reusing an instance leaves no stale
     * scalars. The detail list is the exception: it is replaced only when its key is present and
     * otherwise keeps its earlier value.
     */
    public void parseWithJSON(JSONObject jsonObject) {
        appOpenId = jsonObject.optString("appOpenId");
        applyCount = jsonObject.optLong("applyCount");
        applyRefundAmt = jsonObject.optLong("applyRefundAmt");
        cashierId = jsonObject.optString("cashierId");
        contactPhone = jsonObject.optString("contactPhone");
        crtTm = jsonObject.optString("crtTm");
        mchntCd = jsonObject.optString("mchntCd");
        orderNo = jsonObject.optLong("orderNo");
        refundGoodsList = jsonObject.optString("refundGoodsList");
        refundReason = jsonObject.optString("refundReason");
        refundSsn = jsonObject.optString("refundSsn");
        refundState = jsonObject.optString("refundState");
        refundType = jsonObject.optString("refundType");
        refuseReason = jsonObject.optString("refuseReason");
        shopId = jsonObject.optLong("shopId");
        tmTalvatiaId = jsonObject.optString("tmTalvatiaId");
        userId = jsonObject.optLong("userId");
        // Testing has() rather than relying on optJSONArray alone means a present key with a
        // non-array value still resets the list to empty instead of keeping the old one.
        if (jsonObject.has("orderRefundDetailList")) {
            orderRefundDetailList = new ArrayList<>();
            JSONArray jsonArray = jsonObject.optJSONArray("orderRefundDetailList");
            // the key may be present with a null or non-array value
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Elements are visited in index order, so the list keeps the server's ordering
                    // of refund lines.
                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                    OrderRefundDetailModel detailModel = new OrderRefundDetailModel();
                    detailModel.parseWithJSON(jsonObject1);
                    orderRefundDetailList.add(detailModel);
                }
            }
        }
    }
}
