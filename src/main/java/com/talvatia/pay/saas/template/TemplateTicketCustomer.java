/*
 * Template type 02 for the customer ticket. It covers logo, order header, goods lines with cancel
 * reason, times, cashier and total amount.
 */
package com.talvatia.pay.saas.template;

import java.util.HashMap;

/**
 * 客户小票模板
 */
public class TemplateTicketCustomer extends BaseTemplate {

    @Override
    protected void reset() {
        // The first call, from the base constructor, creates the map; later calls keep it and
        // apply changeAll.
        if (fieldMap == null) {
            fieldMap = new HashMap<>(15);
            // 商家LOGO
            addField(new PrintField("mchntLogo"));
            //预点菜小票
            addField(new PrintField("invoiceName"));
            //商家名称
            addField(new PrintField("shopName"));
            //桌台名称
            addField(new PrintField("tableName"));
            //订单编号
            addField(new PrintField("orderNo"));
            //用餐人数
            addField(new PrintField("guestsCount"));
            //整单备注
            addField(new PrintField("userMemo"));
            //商品列表
            //商品名称
            addField(new PrintField("goodsName"));
            //商品数量
            addField(new PrintField("goodsNumber"));
            //商品总价
            addField(new PrintField("goodsAmt"));
            //商品备注
            addField(new PrintField("dishUserMemo"));
            // 取消原因
            addField(new PrintField("dishCancelReason"));
            //开台时间
            addField(new PrintField("openTableTm"));
            //订单生成时间
            addField(new PrintField("crtTm"));
            //订单收银员
            addField(new PrintField("cashierId"));
            //订单合计金额
            addField(new PrintField("totalAmt"));
            // goodsClose is registered like the other fields, so a configuration entry with this
            // fieldId can set its visibility, size, text and alignment.
            addField(new PrintField("goodsClose"));
        } else {
            changeAll(true);
        }
    }

    @Override
    public String getType() {
        // PrintTemplateManager routes a configuration element here when its invoiceType equals
        // this code.
        return "02";
    }
}
