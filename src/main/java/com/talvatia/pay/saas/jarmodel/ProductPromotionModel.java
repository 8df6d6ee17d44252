/*
 * Holds one promotion rule for one product: a handful of fields the database stores, the raw json
 * text, and many derived fields that parseWithJSON fills from that text. Calling setJson stores
 * the string and re-parses it at once. That overwrites promotionId, goodsId, recUpdTm,
 * promotionType and promotionMemo with the json's values, so those fields must be set individually
 * after setJson, not before, if the changes are to last. The @Expose(serialize = false,
 * deserialize = false) marks only matter to a Gson instance built to honour @Expose. isOnePrice,
 * isPriceDiscount and isSinglePromotion classify the rule by its promotionType code.
 */
package com.talvatia.pay.saas.jarmodel;

import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.model.DBBaseModel;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductPromotionModel extends DBBaseModel {
    private long id;
    private long promotionId;
    private long goodsId;
    /**
     * Starts as an empty string rather than null, so the cursor writes this column even before any
     * json is parsed. parseWithJSON replaces it with optString, which also yields "" when the key
     * is absent.
     */
    private String recUpdTm = "";
    private String promotionType;
    private String promotionMemo;
    @Expose(serialize = false, deserialize = false)
    private String json;//原始json

    /**
     * Public and persisted by the cursor as 1 or 0. parseWithJSON never sets it, so it keeps
     * whatever a caller assigns.
     */
    public boolean check;
    //从json中解析
    @Expose(serialize = false, deserialize = false)
    private double disStartNumber;
    @Expose(serialize = false, deserialize = false)
    private long giftGoodsId;
    @Expose(serialize = false, deserialize = false)
    private long disStartAmt;
    /**
     * goodsDiscount is 0 both before parsing and when the json lacks the key, because the parse
     * passes 0 as the optDouble fallback.
     */
    @Expose(serialize = false, deserialize = false)
    private double goodsDiscount = 0;//折扣类商品
    @Expose(serialize = false, deserialize = false)
    private boolean promotionState;//促销规则是否启用状态
    @Expose(serialize = false, deserialize = false)
    private boolean hasExpire;
    @Expose(serialize = false, deserialize = false)
    private double giftGoodsNumber;
    /**
     * Maps a goods id parsed from a json key to the long stored under it. It is built only in
     * parseWithJSON and has no setter.
     */
    @Expose(serialize = false, deserialize = false)
    private Map<Long, Long> exchangeGoodsMap;
    /**
     * goodsDisAmt is read with optLong, so an absent key gives 0, the same as the initial value.
     */
    @Expose(serialize = false, deserialize = false)
    private long goodsDisAmt = 0;//折扣类商品消减的金额

    @Expose(serialize = false, deserialize = false)
    private String startHours;
    @Expose(serialize = false, deserialize = false)
    private String endHours;
    @Expose(serialize = false, deserialize = false)
    private String startTm;
    @Expose(serialize = false, deserialize = false)
    private String endTm;
    @Expose(serialize = false, deserialize = false)
    private List<Integer> dayOfWeekArray;
    @Expose(serialize = false, deserialize = false)
    private long promotionGroup;
    @Expose(serialize = false, deserialize = false)
    private String discountType;
    @Expose(serialize = false, deserialize = false)
    private List<Long> goodsIdList;

    @Expose(serialize = false, deserialize = false)
    private String everyType;// 促销生效规则

    /**
     * A boxed Integer that is null until the first successful parse. After that it is never null,
     * because optInt returns 0 for a missing key.
     */
    @Expose(serialize = false, deserialize = false)
    private Integer priority;// 促销优先级

    @Expose(serialize = false, deserialize = false)
    private String vipLimitType;

    @Expose(serialize = false, deserialize = false)
    private String levelLimitIdList;

    @Expose(serialize = false, deserialize = false)
    List<Integer> limitLevelList;

    @Expose(serialize = false, deserialize = false)
    private String canEnjoyCouponDis;

    @Expose(serialize = false, deserialize = false)
    private String canEnjoyMemberDis;

    @Expose(serialize = false, deserialize = false)
    private String isAllGoods;

    @Expose(serialize = false, deserialize = false)
    private String isForever;

    @Expose(serialize = false, deserialize = false)
    private String effectiveTime;

    @Expose(serialize = false, deserialize = false)
    private String isAvailableHoliday;
    @Expose(serialize = false, deserialize = false)
    private String favRule;
    @Expose(serialize = false, deserialize = false)
    private int cashierLimitTimes;
    @Expose(serialize = false, deserialize = false)
    private String cashierLimitFlag;

    @Expose(serialize = false, deserialize = false)
    private String timeRule;// 时间单位

    @Expose(serialize = false, deserialize = false)
    private String dayOfMonth;

    @Expose(serialize = false, deserialize = false)
    private List<String> pauseDateList;// 暂停日期

    @Override
    public long getId() {
        return id;
    }

    /**
     * The cursor calls this after a put to write the store-assigned id back onto the object.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getPromotionId() {
        return promotionId;
    }

    /**
     * The Long parameter is unboxed on assignment, so passing null throws NullPointerException.
     * The same holds for setGoodsId(Long), setGiftGoodsId and setGoodsDisAmt.
     */
    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    /**
     * Overloads the long version above. A call with a boxed Long argument resolves here, a
     * primitive long to the other.
     */
    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public String getPromotionMemo() {
        return promotionMemo;
    }

    public void setPromotionMemo(String promotionMemo) {
        this.promotionMemo = promotionMemo;
    }

    public long getGiftGoodsId() {
        return giftGoodsId;
    }

    public void setGiftGoodsId(Long giftGoodsId) {
        this.giftGoodsId = giftGoodsId;
    }

    public double getDisStartNumber() {
        return disStartNumber;
    }

    public void setDisStartNumber(double disStartNumber) {
        this.disStartNumber = disStartNumber;
    }

    public double getGoodsDiscount() {
        return goodsDiscount;
    }

    public void setGoodsDiscount(double goodsDiscount) {
        this.goodsDiscount = goodsDiscount;
    }

    public boolean isPromotionState() {
        return promotionState;
    }

    public void setPromotionState(boolean promotionState) {
        this.promotionState = promotionState;
    }


    public boolean isHasExpire() {
        return hasExpire;
    }

    public void setHasExpire(boolean hasExpire) {
        this.hasExpire = hasExpire;
    }

    public double getGiftGoodsNumber() {
        return giftGoodsNumber;
    }

    public void setGiftGoodsNumber(double giftGoodsNumber) {
        this.giftGoodsNumber = giftGoodsNumber;
    }

    /**
     * Returns the live map, not a copy. It is non-null once parseWithJSON has run, because of the
     * guard at the end of that method.
     */
    public Map<Long, Long> getExchangeGoodsMap() {
        return exchangeGoodsMap;
    }

    public long getGoodsDisAmt() {
        return goodsDisAmt;
    }

    public void setGoodsDisAmt(Long goodsDisAmt) {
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

    public String getStartTm() {
        return startTm;
    }

    public void setStartTm(String startTm) {
        this.startTm = startTm;
    }

    public String getEndTm() {
        return endTm;
    }

    public void setEndTm(String endTm) {
        this.endTm = endTm;
    }

    public List<Integer> getDayOfWeekArray() {
        return dayOfWeekArray;
    }

    public void setDayOfWeekArray(List<Integer> dayOfWeekArray) {
        this.dayOfWeekArray = dayOfWeekArray;
    }

    public long getPromotionGroup() {
        return promotionGroup;
    }

    public void setPromotionGroup(long promotionGroup) {
        this.promotionGroup = promotionGroup;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public List<Long> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(List<Long> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    /**
     * Returns the raw text exactly as last set. The cursor stores this string, and the other
     * json-derived fields are not written.
     */
    public String getJson() {
        return json;
    }

    /**
     * Parsing happens inside the setter, so every assignment of json refreshes all derived fields
     * in one step.
     */
    public void setJson(String json) {
        this.json = json;
        parseWithJSON();
    }


    public boolean isOnePrice() {      //是否是一口价
        // The constant is compared on the left, so a null promotionType simply yields false.
        return "04".equals(promotionType);
    }


    public boolean isPriceDiscount() {  //是否是折扣类商品
        // Also true for every rule isOnePrice accepts, so callers checking for price discounts
        // need not test "04" separately.
        return "03".equals(promotionType) || isOnePrice();
    }

    public String getRecUpdTm() {
        return recUpdTm;
    }

    public void setRecUpdTm(String recUpdTm) {
        this.recUpdTm = recUpdTm;
    }

    /**
     * Rebuilds every derived field from json. Scalars use the org.json opt getters, so a missing
     * key gives 0 for numbers, "" for strings and false for the "1" flags instead of failing. If
     * the json text cannot be parsed at all, the outer catch prints the stack trace and every
     * field keeps its previous value. Each list or map has its own inner try, so one malformed
     * section does not stop the ones after it.
     */
    @Override
    public void parseWithJSON() {
        try {
            JSONObject obj = new JSONObject(json);
            promotionId = obj.optLong("promotionId");
            goodsId = obj.optLong("goodsId");
            recUpdTm = obj.optString("recUpdTm");
            promotionType = obj.optString("promotionType");
            promotionMemo = obj.optString("promotionMemo");
            giftGoodsId = obj.optLong("giftGoodsId");
            disStartAmt = obj.optLong("disStartAmt");
            // optDouble without a fallback yields NaN when disStartNumber is missing, unlike
            // goodsDiscount on the next line, which falls back to 0. giftGoodsNumber below behaves
            // the same way as disStartNumber.
            disStartNumber = obj.optDouble("disStartNumber");
            goodsDiscount = obj.optDouble("goodsDiscount", 0);
            // Only a value whose string form is exactly "1" counts as true. "0", "", "true" or a
            // missing key all give false; hasExpire below follows the same rule.
            promotionState = "1".equals(obj.optString("promotionState"));
            hasExpire = "1".equals(obj.optString("hasExpire"));
            giftGoodsNumber = obj.optDouble("giftGoodsNumber");
            goodsDisAmt = obj.optLong("goodsDisAmt");
            startHours = obj.optString("startHours");
            endHours = obj.optString("endHours");
            startTm = obj.optString("startTm");
            endTm = obj.optString("endTm");
            promotionGroup = obj.optLong("promotionGroup");
            discountType = obj.optString("discountType");
            everyType = obj.optString("everyType");
            priority = obj.optInt("priority");
            vipLimitType = obj.optString("vipLimitType");
            levelLimitIdList = obj.optString("levelLimitIdList");
            canEnjoyCouponDis = obj.optString("canEnjoyCouponDis");
            canEnjoyMemberDis = obj.optString("canEnjoyMemberDis");
            isAllGoods = obj.optString("isAllGoods");
            isForever = obj.optString("isForever");
            effectiveTime = obj.optString("effectiveTime");
            isAvailableHoliday = obj.optString("isAvailableHoliday");
            favRule = obj.optString("favRule");
            cashierLimitTimes = obj.optInt("cashierLimitTimes");
            cashierLimitFlag = obj.optString("cashierLimitFlag");

            // The list is replaced on each parse, so days from an earlier json are not carried
            // over.
            dayOfWeekArray = new ArrayList<>(7);
            try {
                JSONArray array = obj.optJSONArray("dayOfWeekArray");
                if (array != null) {
                    for (int i = 0; i < array.length(); ++i) {
                        dayOfWeekArray.add(array.optInt(i));
                    }
                }
            } catch (Exception e) {
            }
            try {
                JSONArray array = obj.optJSONArray("dayOfWeekArray");
                if (array != null) {
                    for (int i = 0; i < array.length(); ++i) {
                        dayOfWeekArray.add(array.optInt(i));
                    }
                }
            } catch (Exception e) {
            }


            // A missing key leaves this list empty rather than null. Entries that cannot be read
            // as numbers become 0 through optInt.
            limitLevelList = new ArrayList<>(7);
            try {
                JSONArray array = obj.optJSONArray("limitLevelList");
                if (array != null) {
                    for (int i = 0; i < array.length(); ++i) {
                        limitLevelList.add(array.optInt(i));
                    }
                }
            } catch (Exception e) {
            }


            // There is no null check here. When goodsIdList is absent, array.length() throws and
            // the catch swallows it. The field then keeps its value from the previous parse, or
            // stays null and is replaced by an empty list at the end of the method.
            try {
                JSONArray array = obj.optJSONArray("goodsIdList");
                goodsIdList = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); ++i) {
                    goodsIdList.add(array.optLong(i));
                }
            } catch (Exception e) {
            }


            try {
                // The local JSONObject named dayOfWeekArray shadows the field only inside this
                // try; the field itself is not touched.
                JSONObject dayOfWeekArray = obj.optJSONObject("exchangeGoodsMap");
                exchangeGoodsMap = new HashMap<>(dayOfWeekArray.length());
                Iterator<String> keys = dayOfWeekArray.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Keys must be decimal longs. For {"12":3,"x":5}, the map gets 12→3 and then
                    // Long.parseLong("x") throws, leaving the entries already added in place.
                    // Which entries those are depends on the order the keys iterator returns.
                    exchangeGoodsMap.put(Long.parseLong(key), dayOfWeekArray.optLong(key));
                }
            } catch (Exception e) {
            }

            timeRule = obj.optString("timeRule");
            dayOfMonth = obj.optString("dayOfMonth");

            // Created fresh on every parse. Elements are kept as the strings optString returns,
            // with no date parsing.
            pauseDateList = new ArrayList<>();

            try {
                JSONArray array = obj.optJSONArray("pauseDateList");
                if (array != null) {
                    for (int i = 0; i < array.length(); ++i) {
                        pauseDateList.add(array.optString(i));
                    }
                }
            } catch (Exception e) {
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even after the outer catch, so getGoodsIdList and getExchangeGoodsMap return
        // non-null once parseWithJSON has run. dayOfWeekArray, limitLevelList and pauseDateList
        // have no such guard and can still be null if the very first parse fails.
        if (goodsIdList == null) {
            goodsIdList = new ArrayList<>(0);
        }
        if (exchangeGoodsMap == null) {
            exchangeGoodsMap = new HashMap<>(0);
        }
    }

    public String getEveryType() {
        return everyType;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getVipLimitType() {
        return vipLimitType;
    }

    public String getLevelLimitIdList() {
        return levelLimitIdList;
    }

    public List<Integer> getLimitLevelList() {
        return limitLevelList;
    }

    public String getCanEnjoyCouponDis() {
        return canEnjoyCouponDis;
    }

    public String getCanEnjoyMemberDis() {
        return canEnjoyMemberDis;
    }

    public String getIsAllGoods() {
        return isAllGoods;
    }

    public String getIsForever() {
        return isForever;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public String getIsAvailableHoliday() {
        return isAvailableHoliday;
    }

    public void setIsAvailableHoliday(String isAvailableHoliday) {
        this.isAvailableHoliday = isAvailableHoliday;
    }

    public String getFavRule() {
        return favRule;
    }

    public int getCashierLimitTimes() {
        return cashierLimitTimes;
    }

    public void setCashierLimitTimes(int cashierLimitTimes) {
        this.cashierLimitTimes = cashierLimitTimes;
    }

    public String getCashierLimitFlag() {
        return cashierLimitFlag;
    }

    public void setCashierLimitFlag(String cashierLimitFlag) {
        this.cashierLimitFlag = cashierLimitFlag;
    }

    public String getTimeRule() {
        return timeRule;
    }

    public void setTimeRule(String timeRule) {
        this.timeRule = timeRule;
    }

    public String getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(String dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public List<String> getPauseDateList() {
        return pauseDateList;
    }

    public void setPauseDateList(List<String> pauseDateList) {
        this.pauseDateList = pauseDateList;
    }

    public long getDisStartAmt() {
        return disStartAmt;
    }

    //是否为单品促销活动
    public boolean isSinglePromotion() {
        // Tests membership in a list held in ProductConst, so the contents of that list decide
        // which type codes count.
        return ProductConst.PromotionType.ADD_DISCOUNT_PRICE_LIST.contains(promotionType);
    }
}
