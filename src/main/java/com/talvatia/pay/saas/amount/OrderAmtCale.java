/*
 * Works out the amounts for one checkout, held as whole hundredths: the order total split into a
 * discountable and a non-discountable part, the payable amount after discount items, percentage
 * discounts, coupons or manual edits, optional rounding-off, the received amount and change, and a
 * split of the payable between a first and an optional second pay type. setOrderAmt must run
 * first, since nearly every other setter reads orderAmt, canDisOrderAmt or payAmt. Each setter
 * ends by calling some of updateDiscountPct, updateInAmt and updatePayType, so the percentage,
 * received amount, change and first/second split follow the new payAmt. Discount items flow
 * through setDiscountList, caleDiscountItemList, setPayAmtStr and updateLastDiscountModel. Coupon
 * pay types flow through setDiscountPayType and calcPayDiscountList, which restart from
 * groupBeforPayAmt.
 */
package com.talvatia.pay.saas.amount;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.models.DiscountItemModel;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.model.PayTypeModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderAmtCale {
    private static final String TAG = "OrderAmtCale";
    private boolean autoClearZero;//是否自动抹零
    private BigDecimal orderAmt;//订单金额
    private String orderAmtStr;//订单金额
    private BigDecimal canDisOrderAmt;//可以参与优惠的金额
    private BigDecimal noCanDisOrderAmt;//不可以参与优惠的金额
    private BigDecimal payAmt;//应付金额
    private String payAmtStr;// 应付金额
    /**
     * Copied from payAmt by every setter that sets the payable directly, so calcPayDiscountList
     * can restart from the pre-coupon amount instead of stacking coupons, and isCanAddDisItem can
     * compare coupon face totals against it.
     */
    private BigDecimal groupBeforPayAmt;//团购前应付金额
    /**
     * After updateDiscountPct this is a ratio with four decimals, such as 0.8500, and the string
     * is that ratio times 100 ("85.0"); setOrderAmt resets it to 100.
     */
    private BigDecimal discountPct;//折扣百分比
    private String discountPctStr;// 折扣百分比
    private BigDecimal inAmt;//实收金额
    private String inAmtStr;// 实收金额
    private BigDecimal changeAmt;//找零金额
    private String changeAmtStr; // 找零金额
    private String payType = null;//支付方式
    private String extPayType = null;//拓展支付方式
    private BigDecimal firstPayAmt;//第一种支付方式
    private String firstPayAmtStr = "";// 第一种支付方式字符串
    private BigDecimal secondPayAmt;//第二种支付方式
    private String secondPayAmtStr = "";// 第二种支付方式字符串
    private BigDecimal clearZeroAmt = BigDecimal.ZERO;// 抹零金额
    private List<DiscountItemModel> selectDiscountList = new ArrayList<>();//选择的优惠列表
    private List<DiscountItemModel> payTypeDiscountList = new ArrayList<>();//支付方式优惠列表
    /**
     * Set by setDiscountList when items are given and part of the order is not discountable;
     * discounts are then applied to canDisOrderAmt only, and noCanDisOrderAmt is added back
     * afterwards.
     */
    private boolean useAddNotDisAmt = false;
    /**
     * Only calcMinAmt assigns true, when either configured limit is enabled; nothing here sets it
     * back to false.
     */
    private boolean checkMaxAmt = false;//是否有最高限额
    /**
     * Lowest payable amount the configured discount limits allow, computed by calcMinAmt from
     * orderAmt.
     */
    private BigDecimal minPayAmt;

    public void setAutoClearZero(boolean autoClearZero) {
        this.autoClearZero = autoClearZero;
    }

    public boolean isAutoClearZero() {
        return autoClearZero;
    }

    public BigDecimal getMinPayAmt() {
        return minPayAmt;
    }

    public BigDecimal getOrderAmt() {
        return orderAmt;
    }

    public String getOrderAmtStr() {
        return orderAmtStr;
    }

    public BigDecimal getCanDisOrderAmt() {
        return canDisOrderAmt;
    }

    public BigDecimal getNoCanDisOrderAmt() {
        return noCanDisOrderAmt;
    }

    public BigDecimal getPayAmt() {
        return payAmt;
    }

    public String getPayAmtStr() {
        return payAmtStr;
    }

    public BigDecimal getGroupBeforPayAmt() {
        return groupBeforPayAmt;
    }

    public BigDecimal getDiscountPct() {
        return discountPct;
    }

    public String getDiscountPctStr() {
        return discountPctStr;
    }

    public BigDecimal getInAmt() {
        return inAmt;
    }

    public String getInAmtStr() {
        return inAmtStr;
    }

    public BigDecimal getChangeAmt() {
        return changeAmt;
    }

    public String getChangeAmtStr() {
        return changeAmtStr;
    }


    public String getPayType() {
        return payType;
    }

    public String getExtPayType() {
        return extPayType;
    }

    public String getFirstPayAmtStr() {
        return firstPayAmtStr;
    }

    public String getSecondPayAmtStr() {
        return secondPayAmtStr;
    }

    /**
     * Lazily replaces null with zero, so callers get a value before any split has been computed.
     */
    public BigDecimal getFirstPayAmt() {
        if (firstPayAmt == null) {
            firstPayAmt = BigDecimal.ZERO;
        }
        return firstPayAmt;
    }

    public BigDecimal getSecondPayAmt() {
        if (secondPayAmt == null) {
            secondPayAmt = BigDecimal.ZERO;
        }
        return secondPayAmt;
    }


    public List<DiscountItemModel> getSelectDiscountList() {
        return selectDiscountList;
    }

    public List<DiscountItemModel> getPayTypeDiscountList() {
        return payTypeDiscountList;
    }

    /**
     * Needs orderAmt to be set already. It drops the selected discounts and both pay types, then
     * re-runs the single-amount setOrderAmt, which also drops any discountable/non-discountable
     * split.
     */
    public void resetAmt() {
        clearDiscountItems();
        extPayType = null;//支付方式
        payType = null;//支付方式

        payAmt=secondPayAmt = BigDecimal.ZERO;


        secondPayAmtStr = "0";
        payAmtStr = "0";
        setOrderAmt(orderAmt.longValue());
    }


    /**
     * Treats the whole amount as discountable, with nothing non-discountable.
     */
    public void setOrderAmt(long orderAmt) {
        setOrderAmt(orderAmt, orderAmt, 0);
    }

    /**
     * Resets the payable, received amount, percentage and rounding to the undiscounted state, then
     * recomputes the minimum payable and the first/second split.
     */
    public void setOrderAmt(long orderAmt, long canDisOrderAmt, long noCanDisOrderAmt) {
        this.orderAmt = BigDecimal.valueOf(orderAmt);
        this.payAmt = BigDecimal.valueOf(orderAmt);
        this.canDisOrderAmt = BigDecimal.valueOf(canDisOrderAmt);
        this.noCanDisOrderAmt = BigDecimal.valueOf(noCanDisOrderAmt);
        this.orderAmtStr = StringHelp.formatMoneyFen(this.orderAmt.longValue());
        // For a zero or negative order, minPayAmtWithPayType returns the payAmt just set (the
        // order amount), but first clears a scan-type pay type.
        if (this.orderAmt.longValue() <= 0) {
            this.payAmt = minPayAmtWithPayType();
            this.inAmt = this.payAmt;
        } else {
            this.payAmt = this.orderAmt;
            this.inAmt = this.orderAmt;
        }
        // The same formatted string serves as both the received and the payable string, and
        // groupBeforPayAmt takes its starting value here.
        this.inAmtStr = this.payAmtStr = StringHelp.formatMoneyFen((groupBeforPayAmt=payAmt).longValue());
        this.discountPct = BigDecimal.valueOf(100);
        this.discountPctStr = "100";
        this.clearZeroAmt = BigDecimal.ZERO;
        calcMinAmt();
        updateInAmt();
        updatePayType();
        // Rounding runs last, so it acts on the fully reset payable.
        if (autoClearZero) {
            doClearPoint();
        }
    }

    /**
     * Example: lowestDis 80 gives maxPct 0.8, so an order of 10000 may be discounted by at most
     * 2000; with limitDis 1500 enabled the smaller cap of 1500 wins and minPayAmt is 8500. With
     * both limits disabled, the cap equals the order amount and minPayAmt is 0.
     */
    private void calcMinAmt() {
        // The config value is a percentage, so dividing by 100 turns 80 into 0.8.
        BigDecimal maxPct = BigDecimal.valueOf( SSAppConfig.getGeneralConfig().getLowestDis() / 100D);
        if (!SSAppConfig.getGeneralConfig().getLowestState()) {//未启用
            maxPct=BigDecimal.valueOf(0.0);
        }else{
            checkMaxAmt=true;
        }
        BigDecimal newAmt = (BigDecimal.ONE.subtract(maxPct )).multiply(orderAmt);//最大可优惠金额
        BigDecimal limitAmt=BigDecimal.valueOf(  SSAppConfig.getGeneralConfig().getLimitDis());
        if (!SSAppConfig.getGeneralConfig().getLimitState()) {//未启用
            limitAmt=orderAmt;
        }else{
            checkMaxAmt=true;
        }
        limitAmt=newAmt.min(limitAmt);
        minPayAmt=orderAmt.subtract(limitAmt);
    }

    /**
     * The trimmed input is stored only briefly: setOrderAmt overwrites orderAmtStr with the
     * formatted amount.
     */
    public void setOrderAmtStr(String orderAmtStr) {
        this.orderAmtStr = orderAmtStr.trim();
        setOrderAmt(AmtHelps.strToAmt(this.orderAmtStr).longValue());
    }

    /**
     * A non-positive value is kept as given; the check only lets minPayAmtWithPayType clear a scan
     * pay type. Any earlier rounding-off is discarded.
     */
    public void setPayAmt(BigDecimal payAmt) {
        this.payAmt = payAmt;
        if (this.payAmt.longValue() <= 0) {
            this.payAmt = minPayAmtWithPayType();
        }
        this.payAmtStr = StringHelp.formatMoneyFen((groupBeforPayAmt=this.payAmt).longValue());
        this.clearZeroAmt = BigDecimal.ZERO;
        updateDiscountPct();
        updateInAmt();
        updatePayType();
    }

    public void setPayAmtStr(String payAmtStr) {
        setPayAmtStr(payAmtStr, true);
    }

    public void setPayAmtStr(String payAmtStr, boolean doCalc) {
        setPayAmtStr(payAmtStr, doCalc, false);
    }

    /**
     * isAutoClearZero is true only when called from doClearPoint, which has just computed
     * clearZeroAmt and must not have it reset. payAmtStr keeps the trimmed input rather than a
     * reformatted value.
     */
    public void setPayAmtStr(String payAmtStr, boolean doCalc, boolean isAutoClearZero) {
        if (!isAutoClearZero) {
            this.clearZeroAmt = BigDecimal.ZERO;
        }
        this.payAmtStr = payAmtStr.trim();
        this.payAmt = AmtHelps.strToAmt(this.payAmtStr);
        if (this.payAmt.longValue() <= 0) {
            this.payAmt = minPayAmtWithPayType();
        }
        groupBeforPayAmt = payAmt;
        updateDiscountPct();
        updateInAmt();
        updatePayType();
    }

    /**
     * The payable is derived from the discountable amount only, and the rounding amount is left
     * unchanged.
     */
    public void setDiscountPct(BigDecimal discountPct) {
        this.discountPct = discountPct;
        this.discountPctStr = this.discountPct.doubleValue() + "";
        this.payAmt = AmtHelps.preAmt(this.canDisOrderAmt, this.discountPct);
        this.groupBeforPayAmt = this.payAmt;
        this.payAmtStr = StringHelp.formatMoneyFen(this.payAmt.longValue());
        updateInAmt();
        updatePayType();
    }

    /**
     * Unlike setDiscountPct, this derives the payable from the full orderAmt and discards any
     * rounding-off.
     */
    public void setDiscountPctStr(String discountPctStr) {
        this.discountPctStr = discountPctStr.trim();
        this.discountPct = AmtHelps.strToBigDecimal(this.discountPctStr);
        this.payAmt = AmtHelps.preAmt(this.orderAmt, this.discountPct);
        if (this.payAmt.longValue() <= 0) {
            this.payAmt = minPayAmtWithPayType();
        }
        this.groupBeforPayAmt = this.payAmt;
        this.payAmtStr = StringHelp.formatMoneyFen(this.payAmt.longValue());
        this.clearZeroAmt = BigDecimal.ZERO;
        updateInAmt();
        updatePayType();
    }

    /**
     * Change is received minus payable, so it is negative when the customer has paid less, for
     * example 5000 received against 8500 payable gives -3500.
     */
    public void setInAmt(BigDecimal inAmt) {
        this.inAmt = inAmt;
        this.inAmtStr = StringHelp.formatMoneyFen(this.inAmt.longValue());
        updateChangeAmt();
    }

    public void setInAmtStr(String inAmtStr) {
        this.inAmtStr = inAmtStr.trim();
        this.inAmt = AmtHelps.strToAmt(this.inAmtStr);
        updateChangeAmt();
    }

    /**
     * Before setOrderAmt has run, only the type is stored. Afterwards payAmt keeps its value but
     * the received amount is reset to it, and the last discount item is trimmed if the old payable
     * was zero.
     */
    public void setPayType(String payType) {
        this.payType = payType;
        if (this.orderAmt == null) {
            return;
        }
        BigDecimal oldAmt = this.payAmt;
        this.inAmt = this.payAmt = minPayAmtWithPayType();
        this.groupBeforPayAmt = payAmt;
        this.payAmtStr = this.inAmtStr = StringHelp.formatMoneyFen(this.payAmt.longValue());
        updateDiscountPct();
        updateLastDiscountModel(oldAmt);
        updatePayType();
    }
    /**
     * Clearing the second type moves the whole payable back onto the first pay type, which needs
     * payAmt to be set.
     */
    public void setExtPayType(String extPayType) {
        this.extPayType = extPayType;
        if (extPayType==null){
            setSecondPayAmt(BigDecimal.ZERO);
        }
    }

    /**
     * A lone extension type is promoted to the primary type. With isFirst false the types are only
     * stored and no amount is recomputed.
     */
    public void setPayType(String payType, String extPayType, boolean isFirst) {
        if (payType == null && extPayType != null) {
            payType = extPayType;
            extPayType = null;
        }
        this.payType = payType;
        this.extPayType = extPayType;
        if (isFirst) {
            BigDecimal oldAmt = this.payAmt;
            this.inAmt = this.payAmt = minPayAmtWithPayType();
            this.payAmtStr = this.inAmtStr = StringHelp.formatMoneyFen(this.payAmt.longValue());
            updateDiscountPct();
            updateLastDiscountModel(oldAmt);
            updatePayType();
        }

    }


    /**
     * 判断切换了支付类型，并最小支付金额
     */
    private BigDecimal minPayAmtWithPayType() {
        // Before any amounts exist, 1 is returned as a placeholder payable.
        if (payAmt == null || orderAmt == null) {
            return BigDecimal.ONE;
        }
        // When nothing is left to pay, a pay type in the scan-result list is cleared together with
        // the extension type; the returned amount is always the current payAmt.
        if (payAmt.longValue() <= 0 && DataConstants.SSPayType.PAY_LOOP_RESULT_LIST.contains(payType)) {
            extPayType = payType = null;//扫码清空支付类型
        }
        return this.payAmt;
    }

    /**
     * With a second pay type chosen, the second part takes the rest: payable 10000 and first 3000
     * give second 7000, and a first of 12000 gives second 0. Without a second type only the first
     * amount changes.
     */
    public void setFirstPayAmtStr(String firstPayAmtStr) {
        this.firstPayAmtStr = firstPayAmtStr;
        this.firstPayAmt = AmtHelps.strToAmt(firstPayAmtStr);

        if (extPayType != null) {
            this.secondPayAmt = payAmt.subtract(firstPayAmt);
            if (this.secondPayAmt.longValue() < 0) {
                this.secondPayAmt = BigDecimal.ZERO;
            }
            this.secondPayAmtStr = StringHelp.formatMoneyFen(this.secondPayAmt.longValue());
        }
        updateExtChangeAmt();
    }

    public void setFirstPayAmt(BigDecimal firstPayAmt) {
        this.firstPayAmt = firstPayAmt;
        this.firstPayAmtStr = StringHelp.formatMoneyFen(this.firstPayAmt.longValue());

        if (extPayType != null) {
            this.secondPayAmt = payAmt.subtract(firstPayAmt);
            if (this.secondPayAmt.longValue() < 0) {
                this.secondPayAmt = BigDecimal.ZERO;
            }
            this.secondPayAmtStr = StringHelp.formatMoneyFen(this.secondPayAmt.longValue());
        }
        updateExtChangeAmt();
    }

    /**
     * Unlike the first-amount setters, this always sets the first part to payable minus second,
     * floored at zero, even when no extension type is chosen.
     */
    public void setSecondPayAmtStr(String secondPayAmtStr) {
        this.secondPayAmtStr = secondPayAmtStr;
        this.secondPayAmt = AmtHelps.strToAmt(this.secondPayAmtStr);

        this.firstPayAmt = payAmt.subtract(secondPayAmt);
        if (this.firstPayAmt.longValue() < 0) {
            this.firstPayAmt = BigDecimal.ZERO;
        }
        this.firstPayAmtStr = StringHelp.formatMoneyFen(this.firstPayAmt.longValue());
        updateExtChangeAmt();
    }

    public void setSecondPayAmt(BigDecimal secondPayAmt) {
        this.secondPayAmt = secondPayAmt;
        this.secondPayAmtStr = StringHelp.formatMoneyFen(this.secondPayAmt.longValue());
        this.firstPayAmt = payAmt.subtract(secondPayAmt);
        if (this.firstPayAmt.longValue() < 0) {
            this.firstPayAmt = BigDecimal.ZERO;
        }
        this.firstPayAmtStr = StringHelp.formatMoneyFen(this.firstPayAmt.longValue());
        updateExtChangeAmt();
    }

    /**
     * 更新支付方式
     */
    public void updatePayType() {
        // Null parts become zero with an empty string, so the subtractions below cannot fail.
        if (this.firstPayAmt == null) {
            this.firstPayAmt = BigDecimal.ZERO;
            this.firstPayAmtStr = "";
        }
        if (this.secondPayAmt == null) {
            this.secondPayAmt = BigDecimal.ZERO;
            this.secondPayAmtStr = "";
        }

        // Example: payable 5000 with a second part of 6000 clears the second part, so the first
        // part is 5000. Without a second type the first part takes the whole payable.
        if (this.extPayType != null) {
            //第二种支付大于应付金额的时候，清空
            if (secondPayAmt.longValue() > payAmt.longValue()) {
                this.secondPayAmt = BigDecimal.ZERO;
                this.secondPayAmtStr = "0";
            }
            this.firstPayAmt = payAmt.subtract(this.secondPayAmt);
            if (this.firstPayAmt.longValue() < 0) {
                this.firstPayAmt = BigDecimal.ZERO;
            }
            this.firstPayAmtStr = StringHelp.formatMoneyFen(this.firstPayAmt.longValue());
        } else {
            this.firstPayAmt = payAmt;
            this.firstPayAmtStr = StringHelp.formatMoneyFen(this.firstPayAmt.longValue());
            this.secondPayAmt = BigDecimal.ZERO;
            this.secondPayAmtStr = "0";
        }
        updateChangeAmt();
    }

    /**
     * 更新折扣
     */
    private void updateDiscountPct() {
        // A zero base or zero payable gives a 0 percentage; the minPayAmtWithPayType call keeps
        // payAmt and may clear a scan pay type.
        if (canDisOrderAmt.longValue() == 0 || payAmt.longValue() == 0) {
            this.discountPct = BigDecimal.ZERO;
            this.payAmt = minPayAmtWithPayType();
        } else {
            if (!useAddNotDisAmt) {
                // Example: 8500 / 10000 gives 0.8500, truncated to four places.
                this.discountPct = payAmt.divide(this.orderAmt, 4, BigDecimal.ROUND_DOWN);
            } else {//部分优惠折扣计算
                if (payAmt.longValue() <= noCanDisOrderAmt.longValue()) {
                    this.discountPct = BigDecimal.ZERO;
                } else {
                    // Only the discountable part is rated: order 10000 with 6000 discountable and
                    // 4000 not, and payable 8800, gives (8800 - 4000) / 6000 = 0.8000.
                    this.discountPct = payAmt.subtract(noCanDisOrderAmt).divide(canDisOrderAmt, 4, BigDecimal.ROUND_DOWN);
                }
            }
        }
        this.discountPctStr = this.discountPct.multiply(BigDecimal.valueOf(100)).doubleValue() + "";
    }

    // 更新找零金额
    public void updateChangeAmt() {
        if (this.inAmt == null) {
            this.changeAmt = BigDecimal.ZERO;
        } else {
            this.changeAmt = this.inAmt.subtract(payAmt);
        }
        this.changeAmtStr = StringHelp.formatMoneyFen(this.changeAmt.longValue());
    }

    /**
     * Only runs when both pay types are set. The part paid with the "CASH" type becomes the
     * received amount. Change is zeroed even when neither part is cash, in which case the received
     * amount is left unchanged.
     */
    public void updateExtChangeAmt() {

        if (payType == null || extPayType == null) {
            return;
        }
        if ("CASH".equals(payType)) {
            this.inAmt = firstPayAmt;
        } else if ("CASH".equals(extPayType)) {
            this.inAmt = secondPayAmt;
        }
        this.inAmtStr = StringHelp.formatMoneyFen(this.inAmt.longValue());
        this.changeAmt = BigDecimal.ZERO;
        this.changeAmtStr = "0";
    }

    //更新实收金额
    public void updateInAmt() {
        this.inAmt = payAmt;
        this.inAmtStr = StringHelp.formatMoneyFen(this.inAmt.longValue());
        this.changeAmt = BigDecimal.ZERO;
        this.changeAmtStr =  "0";
    }


    public boolean isCheckMaxAmt() {
        return checkMaxAmt;
    }

    //可以优惠的金额是否等于订单金额
    public boolean hasPartDiscount() {
        // True when some of the order cannot be discounted, as set by the three-argument
        // setOrderAmt.
        return orderAmt.longValue() != canDisOrderAmt.longValue();
    }

    public long getOrderDisAmt() {
        // Example: order 10000 and payable 8500 give a discount of 1500.
        return orderAmt.longValue() - payAmt.longValue();
    }

    public long getMaxOrderDisAmt() {
        // Depends on minPayAmt from calcMinAmt, so it is valid only after setOrderAmt.
        return orderAmt.longValue() - minPayAmt.longValue();
    }



    public BigDecimal getClearZeroAmt() {
        return clearZeroAmt;
    }

    /**
     * The selected items are the caller's own objects (or split copies), so zeroing their counts
     * is visible outside before the list is emptied.
     */
    public void clearDiscountItems() {
        if (selectDiscountList.isEmpty()) {
            return;
        }
        for (DiscountItemModel item : selectDiscountList) {
            item.setSelectCount(0);
        }
        selectDiscountList.clear();
    }

    /**
     * 预设使用优惠列表
     */
    public void setDiscountList(List<DiscountItemModel> items) {
        setDiscountList(items, true);
    }


    /**
     * The list is emptied without resetting the counts. The discountable part alone is the base
     * only when items exist and some of the order is non-discountable; otherwise the whole order
     * is the base.
     */
    public void setDiscountList(List<DiscountItemModel> items, boolean withDefaultMoling) {
        selectDiscountList.clear();
        BigDecimal calcBase;
        if (items == null || items.isEmpty() || noCanDisOrderAmt.longValue() == 0) {
            calcBase = orderAmt;
            useAddNotDisAmt = false;
        } else {
            calcBase = canDisOrderAmt;
            useAddNotDisAmt = true;
        }
        caleDiscountItemList(items, calcBase);
        if (autoClearZero) {
            doClearPoint();
        }
    }


    /**
     * canDisAmt holds the amount still left to discount. Each selected unit of each item reduces
     * it, and calcDisAmt records the unit's discount. A unit that would push the amount to zero or
     * below absorbs only what is left, and its item is split into full units, the partial unit and
     * unused units.
     */
    private void caleDiscountItemList(List<DiscountItemModel> items, BigDecimal amount) {

        // Nothing to apply: the payable is the base plus the non-discountable part when that part
        // was split off.
        if (items == null || items.isEmpty() || amount.longValue() <= 0) {
            BigDecimal payBase = amount;
            if (useAddNotDisAmt) {
                payBase = payBase.add(noCanDisOrderAmt);
            }
            setPayAmtStr(StringHelp.formatMoneyFen(payBase.longValue()),true);
            updateLastDiscountModel(payBase);
            return;
        }
        BigDecimal canDisAmt = amount;
        for (int i = 0; i < items.size(); i++) {
            DiscountItemModel item = items.get(i);
            long newStartIndex = 0L;
            boolean isSplit = false;
            long newZKPrice=0;
            int splitIndex = 0;

            for (int count = 0; count < item.getSelectCount(); count++) {
                if (canDisAmt.longValue() <= 0) {
                    item.calcDisAmt = BigDecimal.ZERO.longValue();
                    break;
                }
                BigDecimal preAmt = canDisAmt;
                // Types 01, 03 and 06 subtract a fixed amount per unit; 02 and 04 multiply by a
                // percentage, so 10000 at disPrice 85 leaves 8500; any other type leaves the
                // amount unchanged.
                switch (item.getDisType()) {
                    case "01":
                    case "03":
                    case "06":
                        preAmt = canDisAmt.subtract(BigDecimal.valueOf(item.getDisAmt()));
                        break;
                    case "02":
                    case "04":
                        preAmt = canDisAmt.multiply(item.getDisPrice().divide(BigDecimal.valueOf(100), 4, BigDecimal.ROUND_DOWN));
                        break;
                }
                preAmt = BigDecimal.valueOf(Math.floor(preAmt.doubleValue()));
                // Example: 10000 left with a 3000 fixed discount and four units leaves 7000, 4000
                // and 1000; the fourth unit would give -2000, so it is recorded as the split unit
                // worth the remaining 1000, with the earlier units' 3000 as the full-unit
                // discount.
                if (preAmt.longValue() <= 0) {
                    if (canDisAmt.longValue() > 0) {
                        //优惠抵扣到此张用完，需要拆分
                        newZKPrice=item.calcDisAmt;
                        newStartIndex = canDisAmt.longValue();
                        splitIndex = count;
                        isSplit = true;
                    } else {
                        canDisAmt = BigDecimal.ZERO;
                    }
                } else {
                    canDisAmt = canDisAmt.subtract(preAmt);
                }
                // Normally this is the difference between the old and new amounts; for the split
                // unit it is the whole remainder, and the next unit then breaks out with 0.
                item.calcDisAmt = canDisAmt.longValue();
                canDisAmt = preAmt;
            }

            // In the example, the split comes at index 3, so a 3-unit item at 3000 each and a
            // 1-unit item at 1000 are added; no unused item is added because 4 - 3 - 1 is 0.
            if (isSplit && item.getSelectCount() > 1) {
                int index = splitIndex;
                if (index > 0) {
                    DiscountItemModel preItem = new DiscountItemModel(item.getDisId(),
                            item.getDisName(), item.getDisType(), newZKPrice, index);
                    preItem.calcDisAmt = preItem.calcDisAmt * preItem.getSelectCount();
                    selectDiscountList.add(preItem);
                }
                DiscountItemModel newItem = new DiscountItemModel(item.getDisId(),
                        item.getDisName(), item.getDisType(), newStartIndex, 1);
                selectDiscountList.add(newItem);

                if (item.getSelectCount() - index - 1 > 0) {
                    DiscountItemModel otherItem = new DiscountItemModel(item.getDisId(),
                            item.getDisName(), item.getDisType(), 0L, item.getSelectCount() - index - 1);
                    selectDiscountList.add(otherItem);
                }
            } else {
                item.calcDisAmt = item.calcDisAmt * item.getSelectCount();
                selectDiscountList.add(item);
            }
        }

        // A negative remainder from the split unit counts as nothing left to pay.
        if (canDisAmt.longValue() < 0) {
            canDisAmt = BigDecimal.ZERO;
        }
        if (useAddNotDisAmt) {
            canDisAmt = canDisAmt.add(noCanDisOrderAmt);
        }
        // Going through setPayAmtStr recomputes the percentage, received amount and split from the
        // new payable.
        setPayAmtStr(StringHelp.formatMoneyFen(canDisAmt.longValue()));
        updateLastDiscountModel(canDisAmt);
    }

    /**
     * 判断是而否足够支付使用优惠券(商品优惠券/大礼包/套餐)
     */
    public boolean isCanAddDisItem( DiscountItemModel item, int count,int maxCount){
        return isCanAddDisItem(null, item, count, maxCount);
    }

    /**
     * For type 05 the check applies only while more units may still be added: if the face values
     * already chosen (from items' temp counts, or from item face times count) reach the pre-coupon
     * payable, no more may be added; for example 3 × 2000 against 5000 returns false. Other types
     * are refused once the payable is already zero or below.
     */
    public boolean isCanAddDisItem(List<DiscountItemModel> items, DiscountItemModel item, int count,int maxCount) {
        long totalAmt =0l;
        switch (item.getDisType()){
            case "05":
                if (maxCount-count>0){
                    if (items!=null){
                        for(DiscountItemModel model:items){
                            totalAmt=totalAmt+(model.getTempCount()* model.getFaceValue());
                        }
                    }else{
                        totalAmt=item.getFaceValue()*count;
                    }
                    if (totalAmt>=groupBeforPayAmt.longValue()){//备份的应付金额用于处理切换支付方式还原
                        return false;
                    }
                }
                break;
            default:
                if (maxCount-count>0&&payAmt.longValue()<=0){
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * 支付金额使用优惠策略
     */
    public void setDiscountPayType(PayTypeModel item, boolean isAdd) {
        // Removing a pay-type coupon frees whichever pay-type slot it held, then recalculates from
        // the pre-coupon payable.
        if (!isAdd) {
            item.check = false;
            if (item.hasDiscount()) {
                item.resetDiscountSelect();
                payTypeDiscountList.clear();
            }
            if (item.getPayId().equals(payType)) {
                this.payType = null;
            } else if (item.getPayId().equals(extPayType)) {
                this.extPayType = null;
            }
            calcPayDiscountList(item, isAdd);
            updateInAmt();
            updatePayType();
        } else {
            // Adding starts over: both pay types and both parts are cleared, and the coupon list
            // is rebuilt from the item's models with a positive count, skipping duplicates.
            this.payType = null;
            this.extPayType = null;
            payTypeDiscountList.clear();
            this.firstPayAmtStr = this.secondPayAmtStr = "0";
            this.firstPayAmt = this.secondPayAmt = BigDecimal.ZERO;
            for (DiscountItemModel model : item.getDiscountList()) {
                if (model.getSelectCount() > 0 && !payTypeDiscountList.contains(model)) {
                    payTypeDiscountList.add(model);
                }
            }
           calcPayDiscountList(item, isAdd);
            updateInAmt();
        }
    }

    /**
     * 团购优惠计算金额
     */
    private void calcPayDiscountList(PayTypeModel item, boolean isAdd) {
        // Coupons are applied in list order. With payable 5000, two coupons of 2000 use 4000, and
        // a next coupon of 3000 gets only the 1000 left as its calcDisAmt.
        BigDecimal tempPayAmt = groupBeforPayAmt;
        this.payAmt = tempPayAmt;
        long countTotal = 0;
        long groupAmtTotal = 0L, groupRealTotal = 0L;
        if (!payTypeDiscountList.isEmpty()) {
            for (DiscountItemModel model : payTypeDiscountList) {

                long groupAmt = model.getSelectCount() * model.getFaceValue();
                groupAmtTotal += groupAmt;
                groupRealTotal += model.getSelectCount() * model.getActualReceipts();
                countTotal += model.getSelectCount();
                long absAmt = tempPayAmt.longValue() - groupAmt;
                if (absAmt >= 0) {
                    tempPayAmt = BigDecimal.valueOf(absAmt);
                    model.calcDisAmt = groupAmt;
                } else {
                    model.calcDisAmt = tempPayAmt.longValue();
                    tempPayAmt = BigDecimal.ZERO;
                }

            }
        }
        // If the face total covers the payable, the coupon type becomes the only pay type and the
        // payable is raised to the face total (7000 against 5000 gives 7000); otherwise it becomes
        // the second type paying the face total, and the first type pays the rest.
        if (isAdd) {
            if (groupAmtTotal >= payAmt.longValue()) {
                this.payType = item.getPayId();
                payAmt = BigDecimal.valueOf(groupAmtTotal);
                this.payAmtStr = StringHelp.formatMoneyFen(payAmt.longValue());
                updatePayType();
            } else {
                this.extPayType = item.getPayId();
                setSecondPayAmt(BigDecimal.valueOf(groupAmtTotal));
            }
        }
        XLog.i(TAG + "团购券计算" +
                " 订单金额：" + orderAmt +
                " 团购前金额：" + groupBeforPayAmt +
                " 团购券总数：" + countTotal +
                " 面值合计：" + groupAmtTotal +
                " 实收合计：" + groupRealTotal +
                " payAmt:" + payAmt +
                " firstPayAmt:" + this.firstPayAmt +
                " secondPayAmt：" + this.secondPayAmt
        );
    }


    /**
     * 最后一个选择的优惠方式调整优惠金额
     */
    private void updateLastDiscountModel(BigDecimal amount) {

        // Runs only when the amount passed is zero while a payable is still due and a discount is
        // selected; it gives that payable back by reducing the last item that has a positive
        // discount.
        if (amount.longValue() != 0 || payAmt.longValue() == 0 || selectDiscountList.size() <= 0) {
            return;
        }
        DiscountItemModel newItem = null;
        for (int i = selectDiscountList.size() - 1; i >= 0; i--) {
            DiscountItemModel discountItem = selectDiscountList.get(i);
            if (discountItem.calcDisAmt <= 0) {
                continue;
            }
            // A multi-unit item loses one unit: calcDisAmt 9000 over 3 units gives 3000 each, so
            // it keeps 2 units (6000), and a new single unit worth 3000 minus the payable is
            // appended. Integer division drops any remainder.
            if (discountItem.getSelectCount() > 1) {
                long spaceAmt = discountItem.calcDisAmt / discountItem.getSelectCount();
                discountItem.setSelectCount(discountItem.getSelectCount() - 1);
                discountItem.calcDisAmt = discountItem.getSelectCount() * spaceAmt;
                spaceAmt = spaceAmt - payAmt.longValue();
                newItem = new DiscountItemModel(discountItem.getDisId(),
                        discountItem.getDisName(), discountItem.getDisType(), spaceAmt, 1);
            } else {
                discountItem.calcDisAmt = discountItem.calcDisAmt - payAmt.longValue();
            }
            break;
        }
        if (newItem != null) {
            selectDiscountList.add(newItem);
        }
    }


    /**
     * 抹零
     */
    public void doClearPoint() {
        // Only runs when the formatted payable has a decimal point. The payable is turned into
        // whole units, rounded by the shop's method and scaled back; for example, 1234 becomes
        // 12.34, then "00" gives 12 and clears 34, "02" gives 13 and clears -66, and "03" gives
        // 12.3 and clears 4. Unknown codes leave it unchanged.
        if (payAmtStr.length() > 0 && payAmtStr.contains(".")) {
            BigDecimal toClearZeroAmt = payAmt.divide(BigDecimal.valueOf(100));
            String zeroWipingMethod = SSAppConfig.getShopConfig().getZeroWipingMethod();
            switch (zeroWipingMethod) {
                case "00":
                    toClearZeroAmt = toClearZeroAmt.setScale(0, BigDecimal.ROUND_DOWN);
                    break;
                case "01":
                    toClearZeroAmt = toClearZeroAmt.setScale(0, BigDecimal.ROUND_HALF_UP);
                    break;
                case "02":
                    toClearZeroAmt = toClearZeroAmt.setScale(0, BigDecimal.ROUND_UP);
                    break;
                case "03":
                    toClearZeroAmt = toClearZeroAmt.setScale(1, BigDecimal.ROUND_DOWN);
                    break;
                case "04":
                    toClearZeroAmt = toClearZeroAmt.setScale(1, BigDecimal.ROUND_UP);
                    break;
                case "05":
                    toClearZeroAmt = toClearZeroAmt.setScale(1, BigDecimal.ROUND_HALF_UP);
                    break;
            }

            String amtStr = toClearZeroAmt.toString();
            BigDecimal tempPayAmt = toClearZeroAmt.multiply(BigDecimal.valueOf(100));

            clearZeroAmt = payAmt.subtract(tempPayAmt);
            XLog.i(TAG + "支付金额：" + tempPayAmt + "  抹零金额：" + clearZeroAmt);
            // The rounded string goes back through setPayAmtStr, with the flag that keeps
            // clearZeroAmt.
            setPayAmtStr(amtStr, true,true);
        }
    }


    /**
     * 获取优惠，购买商品/优惠券等可以的最大数量
     * @param isCount true 按面值计算 false 按优惠金额计算
     */
    public int getMaxDiscount(DiscountItemModel discountItemModel,boolean isCount){
        if (payAmt.longValue()<=0){
            return 0;
        }
        int freeCount=0;
        if (isCount){//面值
            if (discountItemModel.getFaceValue()==0){
                return 0;
            }
            freeCount=payAmt.divide(BigDecimal.valueOf(discountItemModel.getFaceValue()),0, BigDecimal.ROUND_UP).intValue();

        }else{
            if (discountItemModel.getDisAmt()==0){
                return 0;
            }
            // For open type "01" the count is based on the order amount instead of the payable;
            // for a fixed-amount item of type 01, the fixed discounts of the other selected items
            // are subtracted first, skipping entries with the same id.
            if ("01".equals(discountItemModel.getOpenType())){
                BigDecimal remainDisAmt=orderAmt;
                if ("01".equals(discountItemModel.getDisType())){
                   for (DiscountItemModel item:selectDiscountList){
                       if (item.getDisId()==discountItemModel.getDisId()){
                           continue;
                       }
                       remainDisAmt=remainDisAmt.subtract(BigDecimal.valueOf(item.getDisAmt()*item.getSelectCount()));
                   }
                }
                if (remainDisAmt.longValue()>0){
                    freeCount=remainDisAmt.divide(BigDecimal.valueOf(discountItemModel.getDisAmt()),0, BigDecimal.ROUND_UP).intValue();
                }
            }else{
                freeCount=payAmt.divide(BigDecimal.valueOf(discountItemModel.getDisAmt()),0, BigDecimal.ROUND_UP).intValue();
            }
        }
        return freeCount>=0?freeCount:0;
    }
}
