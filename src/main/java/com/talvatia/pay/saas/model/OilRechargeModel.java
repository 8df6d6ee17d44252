/*
 * Shift-change list item that wraps shift statistics and marks itself with type 7.
 */
package com.talvatia.pay.saas.model;

public class OilRechargeModel extends ShiftChangeBaseItemModel {
    public CashierShiftStatisticsModel model;

    public OilRechargeModel(CashierShiftStatisticsModel model){
        this.model = model;
        this.type = 7;
    }
}
