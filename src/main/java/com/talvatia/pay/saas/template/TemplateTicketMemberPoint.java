/*
 * Template type 13 for the member points change ticket, with member identity, points before the
 * change, the changed points and the reason.
 */
package com.talvatia.pay.saas.template;

import java.util.HashMap;

/**
 * 会员积分小票模板
 */
public class TemplateTicketMemberPoint extends BaseTemplate {

    @Override
    protected void reset() {
        if (fieldMap == null) {
            // editPoint is added twice under one key, so the map keeps a single editPoint entry.
            fieldMap = new HashMap<>(15);
            //小票名称
            addField(new PrintField("invoiceName"));
            //收银员
            addField(new PrintField("cashierId"));
            //商家名称
            addField(new PrintField("shopName"));
            //打印时间
            addField(new PrintField("printTime"));
            //会员名称
            addField(new PrintField("memberName"));
            //手机号码
            addField(new PrintField("phone"));
            //会员卡号
            addField(new PrintField("memberCard"));
            //积分
            addField(new PrintField("editPoint"));
            //变更前积分
            addField(new PrintField("oldPoint"));
            //本次变更积分
            addField(new PrintField("editPoint"));
            //变更原因
            addField(new PrintField("editReason"));
        } else {
            changeAll(true);
        }
    }


    @Override
    public String getType() {
        // Configuration elements are routed here by this code.
        return "13";
    }
}
