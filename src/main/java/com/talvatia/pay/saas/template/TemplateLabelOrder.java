/*
 * Label template, type 01, which BaseTemplate.getTextSize treats with only two sizes. It declares
 * the label's fields, each shown until a configuration is loaded.
 */
package com.talvatia.pay.saas.template;

import java.util.HashMap;

/**
 * 商家标签模板
 */
public class TemplateLabelOrder extends BaseTemplate {

    /**
     * The implicit super() call runs reset, so the field map already exists when this empty body
     * executes.
     */
    public TemplateLabelOrder() {
    }

    @Override
    public String getType() {
        return "01";
    }

    @Override
    protected void reset() {
        // fieldMap is null on the first call from the base constructor, so the fields are created
        // there; a later call keeps the existing map and applies changeAll.
        if (fieldMap == null) {
            fieldMap = new HashMap<>(15);
            // 商家名称
            addField(new PrintField("shopName"));
            // 商品名称
            addField(new PrintField("goodsName"));
            //餐号
            addField(new PrintField("mealCode"));
            //	外卖拣货凭据
            addField(new PrintField("channelType"));
            //打印时间
            addField(new PrintField("printTime"));
            //订单编号
            addField(new PrintField("orderNo"));
            //价格
            addField(new PrintField("price"));
            //单位
            addField(new PrintField("unit"));
            //订单备注
            addField(new PrintField("remark"));
            //序列号
            addField(new PrintField("serialNo"));
            //商品总价金额
            addField(new PrintField("goodsAmt"));
            //商家地址
            addField(new PrintField("shopAddr"));
            //自定义
            addField(new PrintField("custom"));
        } else {
            changeAll(true);
        }

    }


}
