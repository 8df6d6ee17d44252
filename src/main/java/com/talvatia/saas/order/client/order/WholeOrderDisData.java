/*
 * Holds the whole-order discount state and turns it into a percentage in discount, where 100 means
 * no reduction. Callers set wholeOrderDisAmt first, then call one of the calculateDisCount
 * overloads. Those for cashier input and for a single full-order entry may take a value directly,
 * and otherwise fall back to the ratio overload, which derives the percentage from
 * wholeOrderDisAmt and the goods total.
 */
package com.talvatia.saas.order.client.order;

import com.talvatia.saas.order.client.data.req.CashierDisRequireData;
import com.talvatia.saas.order.client.util.MathUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class WholeOrderDisData implements Serializable {

    private static final long serialVersionUID = 5521666099624356263L;

    /**
     * Candidate whole-order discounts; only the list passed to the two-argument calculateDisCount
     * is read, not this field.
     */
    private List<FullOrderDisData> fullOrderDisList;
    /**
     * 最优折扣id
     */
    private long optimalDisId;

    /**
     * 最终折扣参数
     */
    private double discount = 100;

    /**
     * 收银员输入参数
     */
    private CashierDisRequireData cashierDisRequireData;

    /**
     * 适用于收银员输入的折扣
     * 行比例参数
     */
    private int cashierDiscountType;

    /**
     * Discount amount for the whole order; the ratio overload of calculateDisCount reads it, so it
     * must be set before that call.
     */
    private long wholeOrderDisAmt;

    public long getWholeOrderDisAmt() {
        return wholeOrderDisAmt;
    }

    public void setWholeOrderDisAmt(long wholeOrderDisAmt) {
        this.wholeOrderDisAmt = wholeOrderDisAmt;
    }

    public void setFullOrderDisList(List<FullOrderDisData> fullOrderDisList) {
        this.fullOrderDisList = fullOrderDisList;
    }

    public List<FullOrderDisData> getFullOrderDisList() {
        return fullOrderDisList;
    }

    public CashierDisRequireData getCashierDisRequireData() {
        return cashierDisRequireData;
    }

    public void setCashierDisRequireData(CashierDisRequireData cashierDisRequireData) {
        this.cashierDisRequireData = cashierDisRequireData;
    }

    public long getOptimalDisId() {
        return optimalDisId;
    }

    public void setOptimalDisId(long optimalDisId) {
        this.optimalDisId = optimalDisId;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getCashierDiscountType() {
        return cashierDiscountType;
    }

    public void setCashierDiscountType(int cashierDiscountType) {
        this.cashierDiscountType = cashierDiscountType;
    }

    /**
     * Throws NullPointerException when cashierDisRequireData is null, since its type is read
     * first.
     */
    public void calculateDisCount(CashierDisRequireData cashierDisRequireData, long totalGoodsAmt) {

        // Type "1" takes the cashier's disPrice as the percentage as is; any other value, null
        // included, derives it from wholeOrderDisAmt.
        if ("1".equals(cashierDisRequireData.getFullOrderDisType())) {
            this.discount = cashierDisRequireData.getDisPrice();
        } else {
            this.calculateDisCount(totalGoodsAmt);
        }
    }

    /**
     * A null list throws on size(); an empty list has size 0 and so takes the ratio path.
     */
    public void calculateDisCount(long totalGoodsAmt, List<FullOrderDisData> fullOrderDisList) {
        // Only a list of exactly one entry typed 02 or 04 takes its value directly; two or more
        // entries always use the ratio.
        if (fullOrderDisList.size() == 1 && ("02".equals(fullOrderDisList.get(0).getDisType()) || "04".equals(fullOrderDisList.get(0).getDisType()))) {
            // A zero amount means no discount, so 100 is set without touching disPrice.
            if (fullOrderDisList.get(0).getDisAmt() == 0) {
                this.discount = 100;
            } else {
                this.discount = fullOrderDisList.get(0).getDisPrice().doubleValue();
            }
        } else {
            // Every other list shape falls back to the ratio computed from wholeOrderDisAmt.
            this.calculateDisCount(totalGoodsAmt);
        }
    }

    public void calculateDisCount(long totalGoodsAmt) {
        // Checking a zero total first keeps the division below from running with a zero divisor; a
        // zero discount amount also means no reduction.
        if (0 == this.wholeOrderDisAmt || 0 == totalGoodsAmt) {
            this.discount = 100;
        } else if (this.wholeOrderDisAmt == totalGoodsAmt) {
            this.discount = 0;
        } else {
            // Divides the remaining amount by the total with scale 5, then scales by 100: with
            // total 10000 and discount 1500, 8500 over 10000 gives 0.85, so discount becomes 85.
            BigDecimal appDiscount = MathUtil.divide4Scale(totalGoodsAmt - this.wholeOrderDisAmt, totalGoodsAmt, 5).multiply(new BigDecimal(100));
            this.discount = appDiscount.doubleValue();
        }
    }
}
