/*
 * Group variant of BaseSalesCheckModel that redefines how checked sibling entries mark spec lists.
 */
package com.talvatia.pay.saas.model;

import java.util.List;

public class GroupCheckModel extends BaseSalesCheckModel {

    /**
     * Order matters: the own spec is ungrayed first, then each checked sibling's spec is grayed; a
     * null sibling list throws.
     */
    @Override
    protected void setSpecListNotGray(SalesGoodsStatisModel model) {
        List<BaseSalesCheckModel> groupCheckModels = model.getGroupCheckModels();
        setSpecListGray(model, specName, false);
        for (BaseSalesCheckModel checkModel : groupCheckModels) {
            if (checkModel.isCheck) {
                setSpecListGray(model, checkModel.specName, true);
            }
        }
    }

    @Override
    protected void setSpecListGray(SalesGoodsStatisModel model, String name, boolean isGray) {

    }
}
