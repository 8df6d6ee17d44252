/*
 * Shift-change list item that wraps shift statistics and marks itself with type 6.
 */
package com.talvatia.pay.saas.model;

public class OilAmtModel extends ShiftChangeBaseItemModel {
    public CashierShiftStatisticsModel model;

    public OilAmtModel(CashierShiftStatisticsModel model){
        this.model = model;
        this.type = 6;
    }
}
