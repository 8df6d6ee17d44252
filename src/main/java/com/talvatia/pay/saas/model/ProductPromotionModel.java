/*
 * Holds one promotion rule tied to a goods item and rebuilds its detailed fields from a JSON text.
 * Calling setJson stores the text and at once runs parseWithJSON, which overwrites promotionId,
 * recUpdTm, promotionType, promotionMemo and every @Expose-hidden field from that text, but leaves
 * id and goodsId untouched. The store persists only id, goodsId, recUpdTm, promotionId,
 * promotionType, promotionMemo and json (see ProductPromotionModel_ and its cursor), so the other
 * fields live only in memory and come from the JSON. isPriceDiscount reads promotionType, so its
 * answer follows the last parse or setter call.
 */
package com.talvatia.pay.saas.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductPromotionModel extends DBBaseModel {
    /**
     * Store key: 0 until the first put, after which ProductPromotionModelCursor.put writes the
     * assigned value back through setId.
     */
    private long id;
    private long goodsId;
    private long promotionId;
    @Expose(serialize = false, deserialize = false)
    private long promotionGroup;
    @Expose(serialize = false, deserialize = false)
    private String discountType;
    /**
     * Starts as an empty string rather than null, so the cursor writes it on put even when it was
     * never set.
     */
    private String recUpdTm = "";//更新时间戳
    private String promotionType;//促销方式
    private String promotionMemo;//促销方式描述信息

    @Expose(serialize = false, deserialize = false)
    private double disStartNumber;//起始数量
    @Expose(serialize = false, deserialize = false)
    private double goodsDiscount = 0;//折扣数
    @Expose(serialize = false, deserialize = false)
    private long giftGoodsId;//赠送的商品id
    @Expose(serialize = false, deserialize = false)
    private double giftGoodsNumber;//赠品数量
    @Expose(serialize = false, deserialize = false)
    private long goodsDisAmt = 0;//优惠后价格
    @Expose(serialize = false, deserialize = false)
    private String startHours;//开始时间
    @Expose(serialize = false, deserialize = false)
    private String endHours;//结束时间
    @Expose(serialize = false, deserialize = false)
    private String startTm;//开始日期
    @Expose(serialize = false, deserialize = false)
    private String endTm;//结束日期
    @Expose(serialize = false, deserialize = false)
    private List<Integer>  dayOfWeekArray;//生效的星期
    @Expose(serialize = false, deserialize = false)
    private List<Long> goodsIdList;//选取的商品范围
    @Expose(serialize = false, deserialize = false)
    private boolean promotionState;
    @Expose(serialize = false, deserialize = false)
    private boolean hasExpire;
    @Expose(serialize = false,deserialize = false)
    private String json;

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * A primitive long argument binds to this overload, while a Long argument binds to
     * setGoodsId(Long) below.
     */
    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getPromotionId() {
        return promotionId;
    }

    /**
     * Takes a boxed Long and unboxes it on assignment, so passing null throws
     * NullPointerException; the same holds for setGoodsId(Long), setGiftGoodsId and
     * setGoodsDisAmt.
     */
    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public long getGoodsId() {
        return goodsId;
    }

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

    public String getJson() {
        return json;
    }

    public String getRecUpdTm() {
        return recUpdTm;
    }

    public void setRecUpdTm(String recUpdTm) {
        this.recUpdTm = recUpdTm;
    }

    /**
     * The text is stored before parsing because parseWithJSON reads this.json, not the argument.
     */
    public void setJson(String json) {
        this.json = json;
        parseWithJSON();
    }

    /**
     * Missing keys fall back to org.json defaults: 0 for optLong, an empty string for optString,
     * and NaN for optDouble without a default, so disStartNumber and giftGoodsNumber become NaN
     * when absent. If the JSONObject constructor throws, no field changes; the outer catch only
     * prints the stack trace, so the caller gets no sign of failure.
     */
    @Override
    public void parseWithJSON() {
        try {
              JSONObject json = new JSONObject(this.json);
            promotionId = json.optLong("promotionId");
            recUpdTm = json.optString("recUpdTm");
            promotionType = json.optString("promotionType");
            promotionMemo = json.optString("promotionMemo");
            giftGoodsId = json.optLong("giftGoodsId");
            disStartNumber = json.optDouble("disStartNumber");
            // goodsDiscount is read as a double, so a fractional value such as 8.5 is kept; an
            // absent key gives 0.
            goodsDiscount = json.optDouble("goodsDiscount", 0);
            // Only the string "1" gives true; optString turns a numeric 1 into "1", so
            // {"promotionState":1} is also true, while "true", 0 or a missing key give false.
            promotionState = "1".equals(json.optString("promotionState"));
            hasExpire = "1".equals(json.optString("hasExpire"));
            giftGoodsNumber = json.optDouble("giftGoodsNumber");
            goodsDisAmt = json.optLong("goodsDisAmt");
            startHours = json.optString("startHours");
            endHours = json.optString("endHours");
            startTm = json.optString("startTm");
            endTm = json.optString("endTm");
            promotionGroup = json.optLong("promotionGroup");
            discountType = json.optString("discountType");
            // A fresh list is built on every parse, so a missing or non-array dayOfWeekArray
            // leaves it empty instead of keeping earlier days; 7 is only the initial capacity.
            dayOfWeekArray = new ArrayList<>(7);

            try {
                JSONArray array = json.optJSONArray("dayOfWeekArray");
                if(array != null){
                    for(int i = 0;i < array.length(); i++){
                        // optInt yields 0 for an element that is not a number, so [1,"x",3]
                        // becomes [1,0,3].
                        dayOfWeekArray.add(array.optInt(i));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Exact string comparison against two codes: a null or empty promotionType gives false, as
     * does a differently padded code such as "3".
     */
    public boolean isPriceDiscount(){
        return "03".equals(promotionType) || "04".equals(promotionType);
    }
}
