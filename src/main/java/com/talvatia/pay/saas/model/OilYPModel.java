/*
 * Shift-change list item that wraps shift statistics with type 5 and an oil kind code.
 */
package com.talvatia.pay.saas.model;

public class OilYPModel extends ShiftChangeBaseItemModel {
    public CashierShiftStatisticsModel model;
    public int oilType = 0;//1:汽油 2:柴油
    public OilYPModel(CashierShiftStatisticsModel model,int oilType){
        this.model = model;
        this.type = 5;
        this.oilType = oilType;
    }
}
