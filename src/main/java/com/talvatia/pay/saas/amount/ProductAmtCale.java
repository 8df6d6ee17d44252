/*
 * Keeps a product's original price, its discount rate and its deal price in step, each as a number
 * and as display text. setProductAmt starts the cycle. It resets the item to no discount and
 * calculates the lowest allowed payment from the cashier discount config. After that, setting the
 * rate recomputes the deal price, and setting the deal price recomputes the rate. The price and
 * deal price are held in hundredths, as formatMoneyFen shows them.
 */
package com.talvatia.pay.saas.amount;

import android.util.Log;

import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.utils.StringHelp;

import java.math.BigDecimal;

public class ProductAmtCale {
    //    商品原价
    private BigDecimal productAmt = BigDecimal.valueOf(0);
    //    折扣率
    private BigDecimal discountPct;
    //    成交价
    private BigDecimal discountAmt = BigDecimal.valueOf(0);
    //最低成交金额
    private BigDecimal minPayAmt;

    private String productAmtStr;
    private String discountPctStr;
    private String discountAmtStr;

    private String minDiscountStr;

    //是否需要限制最高优惠金额
    private boolean checkMaxAmt = false;

    public BigDecimal getProductAmt() {
        return productAmt;
    }

    public BigDecimal getDiscountPct() {
        return discountPct;
    }

    public BigDecimal getDiscountAmt() {
        return discountAmt;
    }

    public BigDecimal getMinPayAmt() {
        return minPayAmt;
    }

    public String getProductAmtStr() {
        return productAmtStr;
    }

    public String getDiscountPctStr() {
        return discountPctStr;
    }

    public String getDiscountAmtStr() {
        return discountAmtStr;
    }

    /**
     * Must run before the other setters and before getMinPayAmt or getMaxDisAmt, because minPayAmt
     * and discountPct start as null. It resets the item to a deal price equal to the price and a
     * rate of 100.
     */
    public void setProductAmt(BigDecimal productAmt) {
        this.productAmt = productAmt;
        this.discountAmt = productAmt;
        productAmtStr = StringHelp.formatMoneyFen(productAmt.longValue());
        this.discountAmtStr = productAmtStr;
        this.discountPctStr = "100";
        this.discountPct = BigDecimal.valueOf(100l);
        calcMinAmt();
    }


    public void setDiscountPct(BigDecimal discountPct) {
        // The rate is on a 0–100 scale. For example, 85 against 10000 gives a deal price of 8500
        // through the truncating AmtHelps.preAmt.
        this.discountPct = discountPct;
        this.discountPctStr = this.discountPct.doubleValue() + "";
        this.updateDisAmt();
    }

    public void setDiscountPctStr(String discountPctStr) {
        discountPctStr = discountPctStr.trim();
        this.discountPctStr = discountPctStr;
        this.discountPct = AmtHelps.strToBigDecimal(discountPctStr);
        this.updateDisAmt();
    }

    public void setDiscountAmt(BigDecimal discountAmt) {
        this.discountAmt = discountAmt;
        this.discountAmtStr = StringHelp.formatMoneyFen(discountAmt.longValue());
        this.updateDiscountPct();
    }

    public void setDiscountAmtStr(String discountAmtStr) {
        discountAmtStr = discountAmtStr.trim();
        this.discountAmtStr = discountAmtStr;
        // The input is in whole units and strToAmt scales it, so "85.5" gives 8550.00.
        this.discountAmt = AmtHelps.strToAmt(discountAmtStr);
        this.updateDiscountPct();
    }

    private void updateDisAmt() {
        this.discountAmt = AmtHelps.preAmt(this.productAmt, this.discountPct);
        this.discountAmtStr = StringHelp.formatMoneyFen(this.discountAmt.longValue());
    }

    private void updateDiscountPct() {
        if (this.productAmt.longValue() == 0) {
            this.discountPct = BigDecimal.ZERO;
        } else {
            // The rate is stored as the fraction from pctAmt, so 8550 of 10000 gives 0.8550. The
            // text shows it times 100, as "85.5". A zero price gives a rate of 0.
            this.discountPct = AmtHelps.pctAmt(this.productAmt, this.discountAmt);
        }
        this.discountPctStr = this.discountPct.multiply(BigDecimal.valueOf(100)).doubleValue() + "";
    }

    public String getMinDiscountStr() {
        return minDiscountStr;
    }

    /**
     * The maximum discount is the smaller of two limits: the part of the price above the lowest
     * allowed rate, and a fixed cap. When a limit is turned off it becomes the full price. For
     * example, with a price of 10000 and both a lowest rate of 80 and a cap of 3000 on, the limits
     * are 2000 and 3000. minPayAmt is then 8000, and minDiscountStr becomes "80%" because the rate
     * limit is the tighter one. checkMaxAmt and minDiscountStr are set only here and are never
     * cleared.
     */
    private void calcMinAmt() {
        BigDecimal singleLowestDisPct = BigDecimal.valueOf(SSAppConfig.getCashierDisConfig().getSingleLowestDis() / 100.0);
        if (!SSAppConfig.getCashierDisConfig().isSingleLowestState()) {
            singleLowestDisPct = BigDecimal.valueOf(0.0);
        } else {
            checkMaxAmt = true;
        }
        BigDecimal maxDisAmt1 = BigDecimal.ONE.subtract(singleLowestDisPct).multiply(productAmt);
        Log.d("test", "-------" + SSAppConfig.getCashierDisConfig().getSingleLimitDis());
        BigDecimal maxDisAmt2 = BigDecimal.valueOf(SSAppConfig.getCashierDisConfig().getSingleLimitDis());
        if (!SSAppConfig.getCashierDisConfig().isSingleLimitState()) {
            maxDisAmt2 = productAmt;
        } else {
            checkMaxAmt = true;
        }

        BigDecimal maxDisAmt = maxDisAmt1.min(maxDisAmt2);
        minPayAmt = productAmt.subtract(maxDisAmt);
        if (maxDisAmt2.longValue() > maxDisAmt1.longValue()) {
            this.minDiscountStr = SSAppConfig.getCashierDisConfig().getSingleLowestDis() + "%";
        }
    }

    public boolean isCheckMaxAmt() {
        return checkMaxAmt;
    }

    public long getMaxDisAmt() {
        // The largest discount allowed, for example 10000 − 8000 = 2000. getDisAmt gives the
        // current discount in the same units.
        return this.productAmt.longValue() - this.minPayAmt.longValue();
    }

    public long getDisAmt() {
        return this.productAmt.longValue() - discountAmt.longValue();
    }
}
