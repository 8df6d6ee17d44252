/*
 * Wraps a CashierShiftStatisticsModel as the TYPE_STATIC row of a shift-change list.
 */
package com.talvatia.pay.saas.model;

public class ShiftChangeStaticModel extends ShiftChangeBaseItemModel {

    public CashierShiftStatisticsModel model;

    public ShiftChangeStaticModel(CashierShiftStatisticsModel model) {
        this.model = model;
        this.type = TYPE_STATIC;
    }
}
