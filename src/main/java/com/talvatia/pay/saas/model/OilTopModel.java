/*
 * Shift-change list item that wraps shift statistics and marks itself with type 4.
 */
package com.talvatia.pay.saas.model;

public class OilTopModel extends ShiftChangeBaseItemModel {
    public CashierShiftStatisticsModel model;

    public OilTopModel(CashierShiftStatisticsModel model){
        this.model = model;
        this.type = 4;
    }
}
