/*
 * Grays out spec options that conflict with a chosen one. For each row of the goods' spec data
 * that holds the given spec, every other spec in that row has its check model set gray or not.
 * setSpecListNotGray first clears graying caused by this spec, then reapplies graying for each
 * spec that is still checked, so a spec that another checked spec also conflicts with stays gray.
 */
package com.talvatia.pay.saas.model;

import java.util.List;

public class SpecCheckModel extends BaseSalesCheckModel {
    @Override
    protected void setSpecListGray(SalesGoodsStatisModel model, String currSpecName, boolean isEnable) {
        List<BaseSalesCheckModel> checkModelList = model.getSpecCheckModels();
        // Example: rows [A,B] and [A,C] with currSpecName A set B and C to isEnable, and every row
        // without A is skipped.
        for (SalesGoodsSpacModel rSpecDataModel : model.specDataList) {
            if (rSpecDataModel.getSpacList().contains(currSpecName)) {
                //所在行的规格
                for (String spacTxt : rSpecDataModel.getSpacList()) {
                    if (!currSpecName.equals(spacTxt)) {

                        //拿到check规格对应的checkModel
                        for (BaseSalesCheckModel itemCheckModel : checkModelList) {
                            // All check models whose name matches are updated, not just the first.
                            if (itemCheckModel.specName.equals(spacTxt)) {
                                //设置为灰色
                                itemCheckModel.setGray(isEnable);
                            }

                        }
                    }

                }
            }
        }
    }

    @Override
    protected void setSpecListNotGray(SalesGoodsStatisModel model) {
        List<BaseSalesCheckModel> checkModelList = model.getSpecCheckModels();
        // Clearing first and then re-graying from every checked model keeps overlaps right: if A
        // and D both conflict with B and only A is unchecked, D's pass grays B again.
        setSpecListGray(model, this.specName, false);
        for (BaseSalesCheckModel rCheckModel : checkModelList) {
            if (rCheckModel.isCheck) {
                setSpecListGray(model, rCheckModel.specName, true);
            }
        }
    }
}
