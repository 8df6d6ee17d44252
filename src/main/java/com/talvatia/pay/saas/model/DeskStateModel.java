/*
 * Holds the live display state of one table, keyed by the tableId passed to the constructor. It
 * covers payment amounts, flags for new dishes, waiter calls and serving progress, VIP and
 * table-level labels, and a list of reservations. resetState clears the per-order values but keeps
 * the identity and the load and change flags. loadReserveList replaces the whole reservation list.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;

public class DeskStateModel {
    public String tableId;
    public long waitPayAmt;
    public long totalPayAmt;
    public long depositAmt;
    public String eatingModel = "";//就餐方式
    public String tableState = "";
    public boolean firstLoad = true;//是否加载数据
    public boolean changeTable = false;//是否更换过桌台
    public boolean hasNewProduct = false;//是否有新菜
    public boolean hasNotConfirm = false;//是否有未处理的服务员呼叫
    public boolean isCompleteDish = false;//是否全部上菜
    public String tableLevelName = "";
    public boolean isTableLevelTimeLimit = false;
    public String vipName = "";
    public String vipLogoUrl = "";
    public int wxNotPayCount = 0;
    //当前订单已上菜数量
    public double finishedDishCount = 0;
    //当前订单总的数量
    public double totalDishCount = 0;

    //预约
    private List<DeskReserveModel> reserveList = new LinkedList<>();

    public DeskStateModel(String tableId) {
        this.tableId = tableId;
    }

    /**
     * Leaves tableId, eatingModel, tableState, firstLoad, changeTable, hasNewProduct,
     * isCompleteDish and the reservation list untouched.
     */
    public void resetState() {
        hasNotConfirm = false;
        vipLogoUrl = "";
        vipName = "";
        waitPayAmt = 0;
        totalPayAmt = 0;
        depositAmt = 0;
        wxNotPayCount = 0;
        tableLevelName = "";
        isTableLevelTimeLimit = false;
        finishedDishCount = 0;
        totalDishCount = 0;
    }

    public boolean hasDeposit() {
        return depositAmt > 0;
    }

    /**
     * Clears the list first, so a null or empty argument leaves no reservations. Otherwise the
     * entries are copied in, and the caller's list is not kept.
     */
    public void loadReserveList(List<DeskReserveModel> list) {
        reserveList.clear();
        if (null != list && list.size() > 0) {
            reserveList.addAll(list);
        }
    }

    public int getReserveCount() {
        return reserveList.size();
    }

    /**
     * Returns the internal list itself, so changes a caller makes alter this state.
     */
    public List<DeskReserveModel> getReserveList() {
        return reserveList;
    }

    public DeskReserveModel getFirstReserveModel() {
        if (reserveList.size() > 0) {
            return reserveList.get(0);
        }
        return null;
    }

    @Override
    public String toString() {
        return "DeskStateModel{" +
                "waitPayAmt=" + waitPayAmt +
                ", totalPayAmt=" + totalPayAmt +
                ", depositAmt=" + depositAmt +
                ", firstLoad=" + firstLoad +
                ", wxNotPayCount=" + wxNotPayCount +
                ", hasNotConfirm=" + hasNotConfirm +
                ", finishedDishCount=" + finishedDishCount +
                ", totalDishCount=" + totalDishCount +
                '}';
    }

    /**
     * A time limit only counts when a level name is set. With tableLevelName empty this returns
     * false even if the flag is true.
     */
    public boolean isTableLevelTimeLimit() {
        if (TextUtils.isEmpty(tableLevelName)) {
            return false;
        }
        return isTableLevelTimeLimit;
    }
}
