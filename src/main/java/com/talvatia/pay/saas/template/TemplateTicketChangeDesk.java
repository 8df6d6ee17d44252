/*
 * Template type 08 for the table-change ticket. It holds both the original and the new table name
 * alongside order, goods, memo, guest count, time and cashier fields.
 */
package com.talvatia.pay.saas.template;

import java.util.HashMap;

/**
 * 换桌小票
 */
public class TemplateTicketChangeDesk extends BaseTemplate {

    @Override
    protected void reset() {
        if (fieldMap == null) {
            // dishUserMemo is added twice; the second addField replaces the first under the same
            // key, leaving one entry.
            fieldMap = new HashMap<>(15);
            // 换桌小票
            addField(new PrintField("invoiceName"));
            // 原桌台
            addField(new PrintField("orgTableName"));
            // 新桌台
            addField(new PrintField("tableName"));
            // 订单号
            addField(new PrintField("orderNo"));
            // 商品名称
            addField(new PrintField("goodsName"));
            // 商品数量
            addField(new PrintField("goodsNumber"));
            // 商品单价
            addField(new PrintField("goodsUnitPrice"));
            // 商品备注
            addField(new PrintField("dishUserMemo"));
            //整单备注
            addField(new PrintField("userMemo"));
            //商品备注
            addField(new PrintField("dishUserMemo"));
            //用餐人数
            addField(new PrintField("guestsCount"));
            //换桌时间
            addField(new PrintField("crtTm"));

            addField(new PrintField("cashierId"));
        } else {
            changeAll(true);
        }
    }

    @Override
    public String getType() {
        // PrintTemplateManager uses this code to pick the template for incoming configurations.
        return "08";
    }
}
