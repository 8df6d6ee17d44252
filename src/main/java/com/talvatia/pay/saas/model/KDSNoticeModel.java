/*
 * Persisted record linking a kitchen-display notice to an order: the order numbers, the table,
 * which order detail ids have been made, and a desk-display flag. KDSNoticeModel_ and
 * KDSNoticeModelCursor map it to ObjectBox storage.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;

/**
 * kds信息对象
 */
public class KDSNoticeModel extends DBBaseModel{
    private long id;

    private long orderNo;//订单號

    private String thridOrderNo;//ko订单号

    private boolean isShowInDesk = true;//是否已經在點餐桌子或外帶上顯示標記

    /**
     * The getter returns this same list, so ids added through it change the model directly; a null
     * set here is saved as an absent property.
     */
    private ArrayList<String> makeDishDetailList = new ArrayList<>();//已制作du商品的明細id

    private String tableTalvatiaId = "";//桌位編號

    public KDSNoticeModel() {
    }

    /**
     * Resets the order data for reuse but keeps id and isShowInDesk; thridOrderNo becomes an empty
     * string, not null.
     */
    public void clear(){
        orderNo = 0;
        makeDishDetailList.clear();
        tableTalvatiaId = "";
        thridOrderNo = "";
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getThridOrderNo() {
        return thridOrderNo;
    }

    public void setThridOrderNo(String thridOrderNo) {
        this.thridOrderNo = thridOrderNo;
    }

    public ArrayList<String> getMakeDishDetailList() {
        return makeDishDetailList;
    }

    public void setMakeDishDetailList(ArrayList<String> makeDishDetailList) {
        this.makeDishDetailList = makeDishDetailList;
    }

    public String getTableTalvatiaId() {
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public boolean isShowInDesk() {
        return isShowInDesk;
    }

    public void setShowInDesk(boolean showInDesk) {
        isShowInDesk = showInDesk;
    }
}
