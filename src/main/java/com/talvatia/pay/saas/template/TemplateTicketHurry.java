/*
 * Template type 06 for the ticket that hurries dishes. It has the same header and goods fields as
 * the making ticket, but lacks isShowGroupName and totalAmt.
 */
package com.talvatia.pay.saas.template;

import java.util.HashMap;

/**
 * 商品催菜小票
 */
public class TemplateTicketHurry extends BaseTemplate {


    @Override
    protected void reset() {
        // Fields are created only while the map is still null, as on the base constructor's call;
        // otherwise changeAll is applied to the existing map.
        if (fieldMap == null) {
            fieldMap = new HashMap<>(15);
            //"商品催菜小票"
            addField(new PrintField("invoiceName"));
            //	商家名称
            addField(new PrintField("shopName"));
            //桌台名称
            addField(new PrintField("tableName"));
            //订单编号
            addField(new PrintField("orderNo"));
            //用餐人数
            addField(new PrintField("guestsCount"));
            //整单备注
            addField(new PrintField("userMemo"));
            //商品名称
            addField(new PrintField("goodsName"));
            //商品总数量
            addField(new PrintField("goodsNumber"));
            //商品备注
            addField(new PrintField("dishUserMemo"));
            //开台时间
            addField(new PrintField("openTableTm"));
            //订单生成时间
            addField(new PrintField("crtTm"));
            //开台收银员
            addField(new PrintField("cashierId"));
            // 打印机名称，用于判断套餐子商品过滤应取消的是哪个打印机的商品
            addField(new PrintField("printerName"));
            // 商品单价
            addField(new PrintField("goodsUnitPrice"));
            // 是否外送（01：堂食，02：外带，03：外送）
            addField(new PrintField("orderType"));
        } else {
            changeAll(true);
        }
    }

    @Override
    public String getType() {
        // Configuration elements reach this template only when their invoiceType equals this code.
        return "06";
    }
}
