/*
 * Holds one kitchen-display notice: an id, order number, a third-party order string, a list of
 * dish detail strings, a table id and a flag for showing it at the front desk.
 * KDSNoticeModelCursor reads these getters to store a row and writes the assigned id back through
 * setId.
 */
package com.talvatia.pay.saas.model.kds;

import com.talvatia.pay.saas.model.DBBaseModel;

import java.util.ArrayList;

public class KDSNoticeModel extends DBBaseModel {
   private long id;
   private long orderNo;
   private String thridOrderNo;


   //显示在菜台(前台)
    private boolean isShowInDesk = true;

    /**
     * Resets the order fields so the object can be reused, but leaves id and isShowInDesk as they
     * are. The list is emptied in place, so any list handed in through setMakeDishDetailList or
     * taken from its getter is emptied too.
     */
    public void clear() {
        orderNo = 0;
        makeDishDetailList.clear();
        tableTalvatiaId = "";
        thridOrderNo = "";
    }

   private ArrayList<String> makeDishDetailList = new ArrayList<>();

    private String tableTalvatiaId = "";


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
