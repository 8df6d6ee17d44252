/*
 * Computes the wipe-zero discount in fen for an order. calculate builds the base amount from the
 * current discounted amount plus the tip, adjusts it for taxes when configured, and passes it to
 * getDisAmt. getDisAmt rounds that amount by the configured type code to a yuan value and converts
 * it back to fen. It then adds a second deduction that processMantissaWipeZero finds from JSON
 * tail-digit rules. The result is stored on the response and, when splitting is on, spread over
 * the item details by GoodsPayAmtCalculator.
 */
package com.talvatia.saas.order.client.wipezero;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvatia.saas.order.client.data.UserRequireDisData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.service.calculator.GoodsPayAmtCalculator;
import com.talvatia.saas.order.client.service.calculator.OrderDisCalcInterface;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.LogUtil;
import com.talvatia.saas.order.client.util.MathUtil;
import com.talvatia.saas.order.client.util.StringUtil;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.List;

/**
 * 抹零计算器
 */
public class WipeZeroCalculator  implements OrderDisCalcInterface {
    /**
     * 100元（10000分）
     */
    private static final long HUNDRED_UNIT_FEN = 100l * 100l;
    /**
     * 1000元（100000分）
     */
    private static final long THOUSAND_UNIT_FEN = 1000l * 100l;



    /**
     * 是否需要计算
     *
     * @param orderDisReqData     订单优惠请求数据
     * @param orderDisCalcRspData 订单优惠计算结果
     * @return 是否需计算优惠
     */
    @Override
    public boolean needCalculate(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisCalcRspData) {
        // Type "07" disables wipe-zero. Any other value, null included, runs it.
        return !"07".equals(orderDisReqData.getUserRequireDisData().getWipeZeroType());
    }

    /**
     * 优惠计算
     *
     * @param orderDisReqData     订单优惠请求数据
     * @param orderDisCalcRspData 订单优惠计算结果
     * @return 优惠计算结果
     */
    @Override
    public long calculate(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisCalcRspData) {
        LogUtil.info("抹零计算器 start reqData:", orderDisReqData);
        LogUtil.info("抹零计算器 start orderDisCalcRspData:", orderDisCalcRspData);

        long currentDisAmt = orderDisCalcRspData.getCurrentDisAmt();
        long tipAmt = orderDisCalcRspData.getTipAmt();
        // All amounts here are in fen. The tip is added before rounding, so it is part of the
        // amount being wiped.
        long amt = currentDisAmt + tipAmt;
        if ("00".equals(orderDisReqData.getUserRequireDisData().getTaxWipeType())) {
            //  含税

            //加上附加税
            amt += orderDisCalcRspData.getTotalExtraTax();
            //减去免税
            amt -= orderDisCalcRspData.getTotalFreeIncTaxAmt();
        }


        // 抹零优惠
        long wipeZeroDisAmt = getDisAmt(orderDisReqData.getUserRequireDisData(), amt);
        // The discount is recorded on the response even when it is zero or not split.
        orderDisCalcRspData.setWipeZeroDisAmt(wipeZeroDisAmt);

        if ("1".equals(orderDisReqData.getUserRequireDisData().getWipeZeroSplit()) && wipeZeroDisAmt != 0) {
            // 分摊到商品
            // 在商品中生成抹零优惠记录
            List<ItemDisDetailData> detailDataList = orderDisCalcRspData.getDetailDataList();
            // With no item details, the discount stays recorded but is not split.
            if (!CollectionUtil.isEmpty(detailDataList)) {
                GoodsPayAmtCalculator.calcWipeZeroSplitAmt(detailDataList, wipeZeroDisAmt);
                LogUtil.info(MessageFormat.format("抹零金额已分摊到商品，抹零金额：{0}", wipeZeroDisAmt));
            }
        }

        return wipeZeroDisAmt;
    }

    public long getDisAmt(UserRequireDisData userDisCalcRuleConfigVo, long amt) {
        String type = userDisCalcRuleConfigVo.getWipeZeroType();
        // Every case yields a yuan amount, which is scaled back to fen below. The base discount is
        // the original fen amount minus that value, so the modes that round up can give a negative
        // base discount.
        BigDecimal fenDis;
        // A null wipe-zero type falls to the default case.
        switch (type == null ? "" : type) {
            // 抹到元
            case "00":
                fenDis = MathUtil.fen2Yuan(amt).setScale(0, BigDecimal.ROUND_DOWN);
                break;
            case "01":
                fenDis = MathUtil.fen2Yuan(amt).setScale(0, BigDecimal.ROUND_HALF_UP);
                break;
            case "02":
                fenDis = MathUtil.fen2Yuan(amt).setScale(0, BigDecimal.ROUND_UP);
                break;
            // 抹到1位小数
            case "03":
                fenDis = MathUtil.fen2Yuan(amt).setScale(1, BigDecimal.ROUND_DOWN);
                break;
            case "04":
                fenDis = MathUtil.fen2Yuan(amt).setScale(1, BigDecimal.ROUND_UP);
                break;
            case "05":
                fenDis =  MathUtil.fen2Yuan(amt).setScale(1, BigDecimal.ROUND_HALF_UP);
                break;
            case "06":
                // Integer division drops everything below ten yuan, e.g. 12345 fen gives 12 * 10 =
                // 120 yuan, a newAmt of 12000 and a base discount of 345.
                fenDis = (BigDecimal.valueOf(amt / 1000 * 10L));
                break;
            case "08":
                // Rounds down to half a yuan, e.g. 12345 / 50 = 246 and then 123.0 yuan, while
                // 12380 gives 247 and 123.5 yuan.
                fenDis = BigDecimal.valueOf(amt / 50 / 2.0);
                break;
            case "09":
                // Takes the configured wipe-zero amount in fen, truncated to two yuan decimals, as
                // the target, so the discount is the difference between the order amount and that
                // target.
                fenDis =  BigDecimal.valueOf(userDisCalcRuleConfigVo.getWipeZeroAmt()).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN);
                break;

            case "10":
                fenDis = roundToNearest5Fen(amt);
                break;
            case "11":
                // Codes 11 to 16 round to whole units of 100 or 1000 yuan, e.g. 12345 fen with the
                // 100-yuan unit and half-up rounding gives 1 unit, which is 100 yuan.
                fenDis = roundToUnitYuan(amt, HUNDRED_UNIT_FEN, BigDecimal.ROUND_HALF_UP);
                break;
            case "12":
                fenDis = roundToUnitYuan(amt, HUNDRED_UNIT_FEN, BigDecimal.ROUND_UP);
                break;
            case "13":
                fenDis = roundToUnitYuan(amt, HUNDRED_UNIT_FEN, BigDecimal.ROUND_DOWN);
                break;
            case "14":
                fenDis = roundToUnitYuan(amt, THOUSAND_UNIT_FEN, BigDecimal.ROUND_HALF_UP);
                break;
            case "15":
                fenDis = roundToUnitYuan(amt, THOUSAND_UNIT_FEN, BigDecimal.ROUND_UP);
                break;
            case "16":
                fenDis = roundToUnitYuan(amt, THOUSAND_UNIT_FEN, BigDecimal.ROUND_DOWN);
                break;
            default:
                // Null and unrecognised codes take the converted amount with no setScale step.
                fenDis = MathUtil.fen2Yuan(amt);
        }

        // longValue drops any fraction below one fen.
        long newAmt = fenDis.multiply(BigDecimal.valueOf(100)).longValue();
        long basicAmt = amt - newAmt;

        // 二次尾数抹零
        long mantissaAmt = processMantissaWipeZero(userDisCalcRuleConfigVo, newAmt);

        // 总抹零优惠 = 基础抹零（原金额-初次抹零后金额） + 尾数抹零
        long totalAmt = basicAmt + mantissaAmt;

        LogUtil.info(MessageFormat.format("抹零原金额：{0}，抹零类型：{1}，初次抹零后金额：{2}，初次抹零优惠：{3}，二次尾数抹零优惠：{4}，总抹零优惠：{5}",
            amt, type, newAmt, basicAmt, mantissaAmt, totalAmt));

        return totalAmt;
    }

    /**
     * 处理特殊尾数的二次抹零
     *
     * @param userDisCalcRuleConfigVo 优惠规则配置
     * @param newAmt 初次抹零后的金额
     * @return 尾数抹零优惠金额
     */
    private long processMantissaWipeZero(UserRequireDisData userDisCalcRuleConfigVo, long newAmt) {
        try {
            // 检查开关及规则是否为空
            if (!"1".equals(userDisCalcRuleConfigVo.getMantissaSwitch()) || StringUtil.isEmpty(
                userDisCalcRuleConfigVo.getMantissaContent()))
            {
                return 0;
            }

            // Rules are a JSON array of objects with "number" and "line" fields. A malformed array
            // or a non-object element raises an exception, which is logged and turns the result
            // into 0.
            JSONArray mantissaRules = JSON.parseArray(userDisCalcRuleConfigVo.getMantissaContent());
            if (CollectionUtil.isEmpty(mantissaRules)) {
                return 0;
            }

            // 遍历尾数规则找到匹配的尾数
            for (Object rule : mantissaRules) {
                JSONObject mantissaRule = (JSONObject) rule;
                long mantissa = mantissaRule.getLongValue("number");
                long lineValue = mantissaRule.getLongValue("line");
                // 规则匹配
                if (newAmt % ((long)Math.pow(10, String.valueOf(mantissa).length())) == mantissa) {
                    LogUtil.info(MessageFormat.format("匹配到特殊尾数规则，初次抹零后金额：{0}，尾数：{1}，扣减金额：{2}", newAmt, mantissa, lineValue));
                    return lineValue;
                }
            }
        } catch (Exception e){
            LogUtil.info("处理特殊尾数二次抹零异常",e);
        }
        return 0;
    }

    private BigDecimal roundToNearest5Fen(long amt) {
        // Tail digits 0 to 2 round down to 0, 3 to 7 round to 5, and 8 or 9 round up to the next
        // ten fen, e.g. 123 gives 125 and then 1.25 yuan.
        long remainder = amt % 10;

        // 将金额调整为尾数为0的情况下的基础金额
        long baseAmt = amt - remainder;

        // 四舍五入到最近的5分
        if (remainder > 2) {
            if (remainder <= 7) {
                baseAmt += 5;
            } else {
                baseAmt += 10;
            }
        }
        // 将调整后的金额返回为 BigDecimal，并设置 2 位小数和 ROUND_HALF_UP 舍入模式
        return BigDecimal.valueOf(baseAmt)
            .divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP);
    }


    /**
     * 按指定的分单位舍入，返回以元为单位的金额
     *
     * @param amt       金额（分）
     * @param cycleFen  舍入单位（分）
     * @param roundMode 舍入模式
     * @return 舍入后的金额（元）
     */
    private BigDecimal roundToUnitYuan(long amt, long cycleFen, int roundMode) {
        // Divides by the unit to a whole count with the given mode, multiplies back, and converts
        // fen to yuan, e.g. 12345 fen with unit 100000 and ROUND_UP gives 1 unit, which is 1000
        // yuan.
        return BigDecimal.valueOf(amt)
            .divide(BigDecimal.valueOf(cycleFen), 0, roundMode)
            .multiply(BigDecimal.valueOf(cycleFen))
            .divide(BigDecimal.valueOf(100));
    }

    /**
     * Prints roundToNearest5Fen(123), which is 1.25.
     */
    public static void main(String[] args) {
        WipeZeroCalculator wipeZeroCalculator = new WipeZeroCalculator();
        BigDecimal zero = wipeZeroCalculator.roundToNearest5Fen(123);
        System.out.println(zero);

    }

}
