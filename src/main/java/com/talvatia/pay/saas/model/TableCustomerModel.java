package com.talvatia.pay.saas.model;

/**
 * The member bound to a table's open order (ObjectBox entity "TableCustomerModel", see
 * TableCustomerModel_). json holds the member info, disJson the member discount of the order.
 */
public class TableCustomerModel {

    private long id;

    private String tableTalvatiaId;

    private String openId;

    private String phone;

    private long orderNo;

    /**
     * 会员信息 MemberInfoModel json
     */
    private String json;

    /**
     * 会员优惠 json
     */
    private String disJson;

    public TableCustomerModel() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTableTalvatiaId() {
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getDisJson() {
        return disJson;
    }

    public void setDisJson(String disJson) {
        this.disJson = disJson;
    }
}
