/*
 * Works out an order's tip and stores it on the response object, with amounts handled as whole
 * cents. needCalculate runs the calculator only when the request carries a TipConfig. calculate
 * then passes that config and the response totals to calcTipAmt. calcTipAmt picks one path: the
 * minimum tip when the payment type disallows tips, a user-entered amount, the prompt mode, or a
 * rule picked by chargeMode. Rule-based tips read their base amount from the response totals
 * through calcTipBaseAmt.
 */
package com.talvatia.saas.order.client.tip;

import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.service.calculator.OrderDisCalcInterface;
import com.talvatia.saas.order.client.tip.model.TipConfig;
import com.talvatia.saas.order.client.util.LogUtil;
import com.talvatia.saas.order.client.util.StringUtil;

public class TipCalculator implements OrderDisCalcInterface {

    @Override
    public boolean needCalculate(OrderDisReqData reqData, OrderDisCalcRspData orderDisCalcRspData) {
        return reqData.getTipConfig() != null;
    }

    @Override
    public long calculate(OrderDisReqData reqData, OrderDisCalcRspData orderDisCalcRspData) {
        LogUtil.info("TipCalculator start reqData:", reqData);
        LogUtil.info("TipCalculator start orderDisCalcRspData:", orderDisCalcRspData);
        long tipAmt = calcTipAmt(reqData.getTipConfig(), orderDisCalcRspData);
        orderDisCalcRspData.setTipAmt(tipAmt);
        LogUtil.info("TipCalculator end, tipAmt:" + tipAmt);
        // The tip reaches the caller only through setTipAmt on the response; the return value is
        // always 0.
        return 0;
    }

    private long calcTipAmt(TipConfig tipConfig, OrderDisCalcRspData orderDisCalcRspData) {
        // Checks are ordered, so a disallowed payment type returns lowTipAmt before any user
        // amount or rule is looked at.
        if (!tipConfig.isTipPayTypeAllowed()) {
            return tipConfig.getLowTipAmt();
        }
        if (tipConfig.getUserSpecifiedTipAmt() > 0) {
            // The floor runs before the cap, so the limit wins: user 300, low 500, limit 400 gives
            // 500, then 400.
            return applyFeeAmtLimit(applyLowTip(tipConfig.getUserSpecifiedTipAmt(), tipConfig), tipConfig.getFeeAmtLimit());
        }
        if ("02".equals(tipConfig.getChargeType())) { // 引导用户输入
            // Reached only when the user amount is 0 or less, so applyLowTip returns lowTipAmt
            // unless that is lower still, and the result is then capped.
            long userSpecifiedTipAmt = applyLowTip(tipConfig.getUserSpecifiedTipAmt(), tipConfig);
            return applyFeeAmtLimit(userSpecifiedTipAmt, tipConfig.getFeeAmtLimit());
        }
        if ("01".equals(tipConfig.getChargeType())) {
            // Rule-based tips are raised to the floor but are not capped by feeAmtLimit.
            return applyLowTip(calcByRule(tipConfig, orderDisCalcRspData), tipConfig);
        }
        return 0;
    }

    /**
     * Ties count as below the floor, though both give the same value.
     */
    private static long applyLowTip(long tipAmt, TipConfig tipConfig) {
        return tipAmt <= tipConfig.getLowTipAmt() ? tipConfig.getLowTipAmt() : tipAmt;
    }

    private long calcByRule(TipConfig tipConfig, OrderDisCalcRspData orderDisCalcRspData) {
        String chargeMode = tipConfig.getChargeMode();
        if ("01".equals(chargeMode)) { // 每单附加固定金额
            return calcFixedAmtTip(tipConfig.getTipData());
        }
        if ("02".equals(chargeMode)) { // 按小费比例计算
            // The percent and round-up modes share a base amount; the fixed mode ignores order
            // totals.
            return calcPercentTip(calcTipBaseAmt(orderDisCalcRspData, tipConfig.getTaxType()), tipConfig.getTipData());
        }
        if ("03".equals(chargeMode)) {
            // 按收款金额取整模式
            return calcRoundUpTip(calcTipBaseAmt(orderDisCalcRspData, tipConfig.getTaxType()), tipConfig.getTipData(),
                    tipConfig.getChangeAmt());
        }
        return 0;
    }

    /**
     * 计算小费计算基数, 按税费模式扣减税费及线上优惠, 结果不小于0
     */
    private long calcTipBaseAmt(OrderDisCalcRspData orderDisCalcRspData, String taxType) {
        long tipBaseAmt;
        // Example for 01 with amount 10000, extra tax 800 and coupons 500: 10000 + 800 - 500 =
        // 10300.
        if ("01".equals(taxType)) {
            // 价外费
            tipBaseAmt = orderDisCalcRspData.getCurrentDisAmt() // 交易金额
                    + orderDisCalcRspData.getTotalExtraTax() // + 税费
                    - orderDisCalcRspData.getTotalFreeIncTaxAmt(); // - 线上优惠券
        } else if ("02".equals(taxType)) {
            // 价内费
            long taxDiscount = orderDisCalcRspData.getTotalTax() // 总税费
                    - orderDisCalcRspData.getTotalExtraTax(); // - 价外税费
            // Example for 02 with total tax 1200, extra tax 800 and coupons 500: in-price tax is
            // 400, so 10000 - 400 - 500 = 9100.
            tipBaseAmt = orderDisCalcRspData.getCurrentDisAmt() // 交易金额
                    - taxDiscount // - 价内税费
                    - orderDisCalcRspData.getTotalFreeIncTaxAmt(); // - 线上优惠券
        } else {
            // Any other or null taxType uses the transaction amount unchanged.
            tipBaseAmt = orderDisCalcRspData.getCurrentDisAmt();
        }
        // Clamps a negative base, such as coupons larger than the amount, to 0.
        if (tipBaseAmt <= 0) {
            tipBaseAmt = 0;
        }
        return tipBaseAmt;
    }

    /**
     * 每单附加固定金额
     */
    private long calcFixedAmtTip(String tipData) {
        if (StringUtil.isEmpty(tipData)) {
            return 0;
        }
        try {
            // Text that is not a number is logged and gives a tip of 0.
            return Long.parseLong(tipData);
        } catch (Exception e) {
            LogUtil.error("TipCalculator calcFixedAmtTip error, tipData:" + tipData, e);
            return 0;
        }
    }

    /**
     * 按小费比例计算
     */
    private long calcPercentTip(long baseAmt, String tipData) {
        if (baseAmt <= 0 || StringUtil.isEmpty(tipData)) {
            return 0;
        }
        try {
            long percent = Long.parseLong(tipData);
            if (percent <= 0) {
                return 0;
            }
            // Integer math truncates: base 9133 at 15 gives 136995 / 100 = 1369.
            return baseAmt * percent / 100;
        } catch (Exception e) {
            LogUtil.error("TipCalculator calcPercentTip error, baseAmt:" + baseAmt + ", tipData:" + tipData, e);
            return 0;
        }
    }

    private long calcRoundUpTip(long baseAmt, String tipData, long changeAmt) {
        if (StringUtil.isEmpty(tipData)) {
            return 0;
        }
        // Code 04 passes the cash-change amount through, with negatives as 0, whatever the base.
        if ("04".equals(tipData)) {
            return changeAmt <= 0 ? 0 : changeAmt;
        }
        if (baseAmt <= 0) {
            return 0;
        }
        long roundUnit = getRoundUnit(tipData);
        // An amount already on a unit boundary needs no round-up tip.
        if (baseAmt % roundUnit == 0) {
            return 0;
        }
        // Tops the base up to the next unit: base 1234 with unit 1000 gives 2 * 1000 - 1234 = 766.
        return (baseAmt / roundUnit + 1) * roundUnit - baseAmt;
    }

    private long getRoundUnit(String tipData) {
        // 00 = 取美元, 01 = 取十美元, 02 = 取五十美元, 03 = 取百美元, 其他默认按00处理
        if ("00".equals(tipData)) {
            return 100;
        }
        if ("01".equals(tipData)) {
            return 1000;
        }
        if ("02".equals(tipData)) {
            return 5000;
        }
        if ("03".equals(tipData)) {
            return 10000;
        }
        // Unknown codes fall back to the one-dollar unit of 100 cents.
        return 100;
    }

    private long applyFeeAmtLimit(long inputTipAmt, long feeAmtLimit) {
        // A limit of 0 or less means no cap.
        if (feeAmtLimit > 0 && inputTipAmt > feeAmtLimit) {
            return feeAmtLimit;
        }
        return inputTipAmt;
    }

}
