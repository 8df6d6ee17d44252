/*
 * Template type 07 for the checkout receipt and the largest template here. It covers header, order
 * and delivery details, goods lines, amounts, QR and bar codes, member data, cashiers and a
 * closing remark. A few fields start hidden and the rest start shown. Once a configuration is
 * loaded, BaseTemplate.loadTemplate decides visibility for all of them.
 */
package com.talvatia.pay.saas.template;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashMap;

/**
 * 结账小票模板
 */
public class TemplateTicketOrder extends BaseTemplate {

    @Override
    protected void reset() {
        // The field set is built once, on the call from the base constructor, which also fixes the
        // default text of remark.
        if (fieldMap == null) {
            // goodsDisPercentage, orderPhone, memberName, orderBarCode, memberPhone,
            // integralQrCode and memberGiveAccountConsumption are created hidden, so they print
            // only after a configuration lists them. Every other field prints by default. The
            // capacity is just a sizing hint, and the map grows to hold all fields.
            fieldMap = new HashMap<>(40);
            //商家LOGO
            addField(new PrintField("mchntLogo"));
            //头部备注信息
            addField(new PrintField("topRemark"));
            // 商家名称
            addField(new PrintField("shopName"));
            // 小票名称
            addField(new PrintField("invoiceName"));
            // 渠道
            addField(new PrintField("channelType"));
            // 桌台名称
            addField(new PrintField("tableName"));
            // 取餐码
            addField(new PrintField("mealCode"));
            // 叫号
            addField(new PrintField("mealSerNo"));
            // 订单编号
            addField(new PrintField("orderNo"));
            // 用餐人数
            addField(new PrintField("guestsCount"));
            //00：现金、07：支付宝付款、08：微信付款、12 整单返券
            addField(new PrintField("payType"));
            //商品总数量
            addField(new PrintField("goodsTotalNumber"));
            //开台时间
            addField(new PrintField("crtTm"));
            // 买单时间
            addField(new PrintField("settleTime"));
            // 打印时间
            addField(new PrintField("printTime"));
            //送货时间
            addField(new PrintField("dinnerTime"));
            //整单备注
            addField(new PrintField("userMemo"));
            //商品名称
            addField(new PrintField("goodsName"));
            //商品数量
            addField(new PrintField("goodsNumber"));
            //商品单价
            addField(new PrintField("goodsUnitPrice"));
            //菜品品前
            addField(new PrintField("goodsBeforePrice"));
            //商品备注
            addField(new PrintField("dishUserMemo"));
            //商品总价
            addField(new PrintField("goodsAmt"));
            //订单实收金额
            addField(new PrintField("orderRealAmt"));
            //现金实收
            addField(new PrintField("cashRealAmt"));
            //税费
            addField(new PrintField("taxFee"));
            //商品合计
            addField(new PrintField("goodsTotalAmt"));
            // 享受优惠 name=商家地址
            addField(new PrintField("shopAddr"));
            // 享受成本 name=商家电话
            addField(new PrintField("shopPhone"));
            // 享受成本 name=收货地址
            addField(new PrintField("address"));
            // 享受成本 name=收货人电话
            addField(new PrintField("consigneePhone"));
            // 享受成本 name=收货人
            addField(new PrintField("consigneeName"));
            // 享受成本 name=期望送达
            addField(new PrintField("expectDeliverTime"));
            // 收款二维码
            addField(new PrintField("payQRCode"));
            // 微信公众号二维码
            addField(new PrintField("mchntQRCode"));
            // 其他平台订单号
            addField(new PrintField("otherOrderNO"));
            // 本单实付金额 name=订单实付金额
            addField(new PrintField("orderAmt"));
            // 是否显示多规格商品名称(true：隐藏套餐子商品名称，false: 显示套餐子商品名称)
            addField(new PrintField("isShowGroupName"));
            // 预览单二维码
            addField(new PrintField("billQRCode"));
            // 菜品折扣
            addField(new PrintField("goodsDisPercentage", false));
            // 提货电话 name=提货人电话
            addField(new PrintField("orderPhone", false));
            // 是否合并相同商品
            addField(new PrintField("isMergeSameGoods"));
            // 会员名称
            addField(new PrintField("memberName", false));
            //买单收银员
            addField(new PrintField("cashierId"));
            //开台收银员
            addField(new PrintField("openStage"));
            //买单收银员
            addField(new PrintField("checkOut"));
            //订单条形码
            addField(new PrintField("orderBarCode", false));
            // 会员手机号
            addField(new PrintField("memberPhone", false));
            // 积分二维码字段
            addField(new PrintField("integralQrCode", false));
            // 会员已给账消费
            addField(new PrintField("memberGiveAccountConsumption", false));
            //会员积分
            addField(new PrintField("integral"));
            //备注
            PrintField remark = new PrintField("remark");
            // The closing line defaults to a localized welcome string read once when the template
            // is built, so a later language change does not alter it. A loaded configuration that
            // lists remark replaces the text with its own remark value, which is empty if absent.
            remark.text = I18nUtils.getString(R.string.order_print_end_welcome);
            addField(remark);
        } else {
            //全部恢复可用
            changeAll(true);
        }
    }

    @Override
    public String getType() {
        // This code is not 01, so field sizes use the ticket mapping in BaseTemplate.getTextSize
        // rather than the two-size label mapping.
        return "07";
    }
}
