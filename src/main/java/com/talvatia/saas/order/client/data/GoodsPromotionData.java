/*
 * Holds one goods promotion's rule as a serializable bean: the goods and gift it covers, start
 * thresholds, discount values, validity dates and hours, weekday and month-day rules, member and
 * coupon restrictions, and cashier limits. Apart from the accessors, its logic is compareTo, which
 * sorts promotions in this order: ascending sortSn when both are set and differ, then ascending
 * priority, then newest recUpdTm, then larger promotionGroup, then a gift that differs from the
 * goods ahead of one equal to it, and finally larger promotionId. The private helper
 * isGoodsSameAsGift serves only that gift step. Several values are held twice, as a String and as
 * a parsed form (startTm and startTmDate, endTm and endTmDate, dayOfWeek and dayOfWeekArray), and
 * the class keeps no link between the two.
 */
package com.talvatia.saas.order.client.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 商品促销信息
 */
public class GoodsPromotionData implements Serializable, Comparable<GoodsPromotionData> {
    /**
     * 促销ID
     */
    private Long promotionId;
    /**
     * 商品ID
     */
    private long goodsId;
    /**
     * 赠品ID
     */
    private long giftGoodsId;
    /**
     * 促销类型
     */
    private String promotionType;
    /**
     * 起售金额
     */
    private long disStartAmt;
    /**
     * 起售数量
     */
    private BigDecimal disStartNumber;
    /**
     * 商品折扣
     */
    private BigDecimal goodsDiscount;
    /**
     * 赠品数量
     */
    private BigDecimal giftGoodsNumber;
    /**
     * 折扣价格
     */
    private long goodsDisAmt;
    /**
     * 优惠原因
     */
    private String promotionMemo;
    /**
     * 上次修改时间
     */
    private Date recUpdTm;
    /**
     * 是否长期 1-否,2-是
     */
    private String hasExpire;
    /**
     * 开始生效时间
     */
    private String startTm;
    /**
     * 开始生效时间
     */
    private Date startTmDate;
    /**
     * 有效时间
     */
    private String endTm;
    /**
     * 有效时间
     */
    private Date endTmDate;
    /**
     * 开始时段
     */
    private String startHours;
    /**
     * 结束时段
     */
    private String endHours;
    /**
     * 周规则 1-7代表周一至周日 8代表长期
     */
    private String dayOfWeek;
    /**
     * Filled only through setDayOfWeekArray; nothing here derives it from the dayOfWeek string, so
     * a caller must set both to keep them in step.
     */
    private List<Integer> dayOfWeekArray;
    /**
     * 适用商品ID列表
     */
    private List<Long> goodsIdList;
    /**
     * 商户vip限制条件 0-所有vip 1--选定vip 2-不选
     */
    private String vipLimitType;
    /**
     * 菜换菜次数类型 0-发动优惠时只换一次,1--发动优惠时多次换
     */
    private String everyType;
    /**
     * 组合组号
     */
    private Long promotionGroup;
    /**
     * 是否节假日不生效 0-不选,1-选中
     */
    private String isAvailableHoliday;
    /**
     * 是否长期 1-否 2-是
     */
    private String isForever;
    /**
     * 优惠排序
     */
    private Integer priority;
    /**
     * 是否控制其他优惠券折扣 1-控制 0-不控制
     */
    private String canEnjoyCouponDis;
    /**
     * 是否控制其他会员折扣 1-控制 0-不控制
     */
    private String canEnjoyMemberDis;
    /**
     * 促销适用的会员等级，为空不做限制
     */
    private List<Integer> limitLevelList;
    /**
     * 生效时间
     */
    private String effectiveTime;
    /**
     * isAllGoods
     * =0不选择全部菜品，
     * =1选择全部菜品，
     * 仅用于指定换别的菜时，
     */
    private String isAllGoods;
    /**
     * 排序值
     */
    private Integer sortSn = 0;
    /**
     * 商品优惠活动规则描述
     */
    private String favRule;
    /**
     * 折扣类型
     */
    private String discountType;
    /**
     * 收银限制标识
     */
    private String cashierLimitFlag;
    /**
     * 收银限制次数，默认0
     */
    private Integer cashierLimitTimes = 0;

    /**
     * 生效时间规则
     */
    private String timeRule;
    /**
     * timeRule=01 生效的几号
     */
    private String dayOfMonth;
    /**
     * 暂停日期列表
     */
    private List<String> pauseDateList;

    /**
     * 优先级排序
     */
    @Override
    public int compareTo(GoodsPromotionData otherGoodsDis) {
        // Ascending sortSn: 1 sorts before 2. A null sortSn on either side, or an equal one, skips
        // to the priority comparison.
        if (this.getSortSn() != null && otherGoodsDis.getSortSn() != null
                && this.getSortSn().compareTo(otherGoodsDis.getSortSn()) != 0) { /*判断sortSn的字段值 升序排序*/
            // sortSn starts at 0, so two promotions that never had it set tie here and are ordered
            // by priority instead.
            return this.getSortSn().compareTo(otherGoodsDis.getSortSn());
        }

        /*判断优先级 数值越小越前*/
        if ((this.getPriority()).compareTo(otherGoodsDis.getPriority()) != 0) {
            // Smaller priority comes first: 1 against 2 returns a negative value. Both priorities
            // must be non-null by this step, since compareTo is called on them directly.
            return this.getPriority().compareTo(otherGoodsDis.getPriority());
        }
        /*判断最近修改时间*/
        if (otherGoodsDis.getRecUpdTm().compareTo(this.getRecUpdTm()) != 0) {
            // The operands are swapped, so the newer update sorts first: if this promotion was
            // changed later, other.compareTo(this) is negative. Both dates must be non-null here.
            return otherGoodsDis.getRecUpdTm().compareTo(this.getRecUpdTm());
        }
        /*判断组合组号*/
        if (otherGoodsDis.getPromotionGroup().compareTo(this.getPromotionGroup()) != 0) {
            // Swapped again, so the larger group number comes first, e.g. group 5 before group 3.
            // Both groups must be non-null.
            return otherGoodsDis.getPromotionGroup().compareTo(this.getPromotionGroup());
        }
        /*判断赠品*/
        int giftCompare = Boolean.compare(isGoodsSameAsGift(this), isGoodsSameAsGift(otherGoodsDis));
        // Boolean.compare(false, true) is negative, so a promotion whose gift differs from its
        // goods sorts ahead of one that gives the same goods as its gift.
        if (giftCompare != 0) {
//            商品与赠品相同的排后
            return giftCompare;
        }

        // Last tiebreak, with the larger promotionId first, e.g. 20 before 10. Zero is returned
        // only when both ids are equal, and both must be non-null.
        return otherGoodsDis.getPromotionId().compareTo(this.getPromotionId());
    }

    /**
     * Requiring both ids to be above 0 stops two unset ids (both 0) from counting as the same
     * goods. Goods 12 with gift 12 gives true, and goods 12 with gift 0 gives false.
     */
    private static boolean isGoodsSameAsGift(GoodsPromotionData data) {
        return data.getGoodsId() > 0 && data.getGiftGoodsId() > 0 && data.getGoodsId() == data.getGiftGoodsId();
    }

    /**
     * Boxed Long, null until set, and the final step of compareTo relies on it.
     */
    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGiftGoodsId(long giftGoodsId) {
        this.giftGoodsId = giftGoodsId;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public long getGiftGoodsId() {
        return giftGoodsId;
    }

    public long getDisStartAmt() {
        return disStartAmt;
    }

    public void setDisStartAmt(long disStartAmt) {
        this.disStartAmt = disStartAmt;
    }

    public BigDecimal getDisStartNumber() {
        return disStartNumber;
    }

    public void setDisStartNumber(BigDecimal disStartNumber) {
        this.disStartNumber = disStartNumber;
    }

    public BigDecimal getGoodsDiscount() {
        return goodsDiscount;
    }

    public void setGoodsDiscount(BigDecimal goodsDiscount) {
        this.goodsDiscount = goodsDiscount;
    }

    public String getPromotionMemo() {
        return promotionMemo;
    }

    public void setPromotionMemo(String promotionMemo) {
        this.promotionMemo = promotionMemo;
    }

    public String getHasExpire() {
        return hasExpire;
    }

    public void setHasExpire(String hasExpire) {
        this.hasExpire = hasExpire;
    }

    public String getStartTm() {
        return startTm;
    }

    public void setStartTm(String startTm) {
        this.startTm = startTm;
    }

    /**
     * Independent of startTm: setting the String form leaves this Date unchanged, and the reverse
     * holds too.
     */
    public Date getStartTmDate() {
        return startTmDate;
    }

    public void setStartTmDate(Date startTmDate) {
        this.startTmDate = startTmDate;
    }

    public String getEndTm() {
        return endTm;
    }

    public void setEndTm(String endTm) {
        this.endTm = endTm;
    }

    /**
     * Like startTmDate, this is stored apart from endTm, with no parsing between the two.
     */
    public Date getEndTmDate() {
        return endTmDate;
    }

    public void setEndTmDate(Date endTmDate) {
        this.endTmDate = endTmDate;
    }

    public BigDecimal getGiftGoodsNumber() {
        return giftGoodsNumber;
    }

    public void setGiftGoodsNumber(BigDecimal giftGoodsNumber) {
        this.giftGoodsNumber = giftGoodsNumber;
    }

    public long getGoodsDisAmt() {
        return goodsDisAmt;
    }

    public void setGoodsDisAmt(long goodsDisAmt) {
        this.goodsDisAmt = goodsDisAmt;
    }

    public String getStartHours() {
        return startHours;
    }

    public void setStartHours(String startHours) {
        this.startHours = startHours;
    }

    public String getEndHours() {
        return endHours;
    }

    public void setEndHours(String endHours) {
        this.endHours = endHours;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    /**
     * Returns the stored list itself, so edits made through it change this promotion.
     */
    public List<Integer> getDayOfWeekArray() {
        return dayOfWeekArray;
    }

    public void setDayOfWeekArray(List<Integer> dayOfWeekArray) {
        this.dayOfWeekArray = dayOfWeekArray;
    }

    /**
     * compareTo reads this value, so any promotion that may be sorted against others needs it set.
     */
    public Date getRecUpdTm() {
        return recUpdTm;
    }

    public void setRecUpdTm(Date recUpdTm) {
        this.recUpdTm = recUpdTm;
    }

    public List<Long> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(List<Long> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    public String getVipLimitType() {
        return vipLimitType;
    }

    public void setVipLimitType(String vipLimitType) {
        this.vipLimitType = vipLimitType;
    }

    /**
     * Declared among the accessors rather than with the fields above. The class only stores and
     * returns this map, and it stays null until set.
     */
    private Map<Long, Long> exchangeGoodsMap;

    public Map<Long, Long> getExchangeGoodsMap() {
        return exchangeGoodsMap;
    }

    public void setExchangeGoodsMap(Map<Long, Long> exchangeGoodsMap) {
        this.exchangeGoodsMap = exchangeGoodsMap;
    }

    public String getEveryType() {
        return everyType;
    }

    public void setEveryType(String everyType) {
        this.everyType = everyType;
    }

    /**
     * Read by compareTo after priority and recUpdTm. Being a Long, it is compared by value through
     * compareTo, not by reference.
     */
    public Long getPromotionGroup() {
        return promotionGroup;
    }

    public void setPromotionGroup(Long promotionGroup) {
        this.promotionGroup = promotionGroup;
    }

    public String getIsAvailableHoliday() {
        return isAvailableHoliday;
    }

    public void setIsAvailableHoliday(String isAvailableHoliday) {
        this.isAvailableHoliday = isAvailableHoliday;
    }

    public String getIsForever() {
        return isForever;
    }

    public void setIsForever(String isForever) {
        this.isForever = isForever;
    }

    /**
     * Null by default, unlike sortSn, so priority has to be set before the promotion is compared
     * beyond a sortSn difference.
     */
    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public String getCanEnjoyCouponDis() {
        return canEnjoyCouponDis;
    }

    public void setCanEnjoyCouponDis(String canEnjoyCouponDis) {
        this.canEnjoyCouponDis = canEnjoyCouponDis;
    }

    public String getCanEnjoyMemberDis() {
        return canEnjoyMemberDis;
    }

    public void setCanEnjoyMemberDis(String canEnjoyMemberDis) {
        this.canEnjoyMemberDis = canEnjoyMemberDis;
    }

    public List<Integer> getLimitLevelList() {
        return limitLevelList;
    }

    public void setLimitLevelList(List<Integer> limitLevelList) {
        this.limitLevelList = limitLevelList;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getIsAllGoods() {
        return isAllGoods;
    }

    public void setIsAllGoods(String isAllGoods) {
        this.isAllGoods = isAllGoods;
    }

    /**
     * Starts at 0 rather than null; only an explicit setSortSn(null) makes compareTo skip the
     * sortSn step.
     */
    public Integer getSortSn() {
        return sortSn;
    }

    public void setSortSn(Integer sortSn) {
        this.sortSn = sortSn;
    }

    public String getFavRule() {
        return favRule;
    }

    public void setFavRule(String favRule) {
        this.favRule = favRule;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getCashierLimitFlag() {
        return cashierLimitFlag;
    }

    public void setCashierLimitFlag(String cashierLimitFlag) {
        this.cashierLimitFlag = cashierLimitFlag;
    }

    /**
     * Starts at 0 from its initializer rather than null, so callers reading it get 0 until a count
     * is set.
     */
    public Integer getCashierLimitTimes() {
        return cashierLimitTimes;
    }

    public void setCashierLimitTimes(Integer cashierLimitTimes) {
        this.cashierLimitTimes = cashierLimitTimes;
    }

    public String getTimeRule() {
        return timeRule;
    }

    public void setTimeRule(String timeRule) {
        this.timeRule = timeRule;
    }

    /**
     * Stored as a String; this class does not check it against timeRule.
     */
    public String getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(String dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    /**
     * The dates are kept as Strings; the class does no parsing or ordering of them.
     */
    public List<String> getPauseDateList() {
        return pauseDateList;
    }

    public void setPauseDateList(List<String> pauseDateList) {
        this.pauseDateList = pauseDateList;
    }
}
