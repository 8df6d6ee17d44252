package com.talvatia.pay.saas.model;

/**
 * Links a parent product to a formula product; the double rates mean conversions can lose
 * precision.
 */
public class FormulaInfoModel extends BaseModel {

    //SID
    public String metaId;
    //母体商品id
    public long productGoodsId;

    //配方商品id
    public long formulaGoodsId;

    //母体商品与配方商品换算转化率
    public double unitConvertCount;

    //配方商商品成本
    public double formulaGoodsCost;

    //配方属性   01：可替代   02：互斥   03：联动
    public String formulaType;

    //母体数量转换成母体单位的转化率
    public double pgUnitConvertCount;
}
