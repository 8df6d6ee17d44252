/*
 * Holds one storage position for kept wine, the products stored there with their amounts, and a
 * check flag.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

/**
 * function: 存酒保存的位置和数量的Model
 */

public class KeepWinePositionModel {
    public String cabinetName;//位置名
    public long cabinetNo;//位置号
    public List<KeepWineProduct> detailList = new ArrayList<>();
    public boolean isCheck = false;

    /**
     * A non-static inner class, so each new instance needs an enclosing KeepWinePositionModel.
     */
    public class KeepWineProduct {
        public double keepNumber;// 存酒数量
        public double remainNumber;// 剩余数量
        public double takenNumber;// 取酒数量
        public String goodsName;// 商品名
        public String goodsUnit;// 商品单位
        public long goodsId;// 商品id
    }
}
