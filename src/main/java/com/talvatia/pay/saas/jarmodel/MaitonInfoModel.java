/*
 * Parses a group-buying order payload from JSON into order-level totals plus a list of coupon
 * entries, one per distinct dealId. parseWithJSON copies the scalar totals straight from the
 * payload, then walks maitonPromotionDTOList, keeping the first DTO seen for each dealId and
 * counting repeats. Only after every count is final does it call updateInfo on each entry, which
 * derives the display title and the face-value total from that count. The coupon list object is
 * reused across parses and refilled in place, so a caller already holding it sees the new entries.
 */
package com.talvatia.pay.saas.jarmodel;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 卖团购相关数据结构
 */
public class MaitonInfoModel extends BaseModel {
    //信息中维护的团购券信息
    private List<MaitonCouponInfo> maitonCouponInfoList = new ArrayList<>(5);
    //卖团购订单号
    private String maitonOrderId;
    private long totalOriginalPrice;//团购券面值合计 单位分
    /**
     * Like the other totals, this is copied from the payload as sent; none of these totals is
     * recomputed from the coupon entries.
     */
    private long totalVoucherOriginalPrice;
    private long totalVoucherBuyPrice;//团购券售价合计 单位分
    private long totalBuyPrice;//团购券售价合计 单位分
    private long maitonPayPrice;
    private int voucherNum;

    public void parseWithJSON(JSONObject object) {
        // The opt getters return default values for missing keys instead of throwing, so a partial
        // payload still parses.
        maitonOrderId = object.optString("maitonOrderId");

        totalOriginalPrice = object.optLong("totalOriginalPrice");
        totalVoucherOriginalPrice = object.optLong("totalVoucherOriginalPrice");
        totalVoucherBuyPrice = object.optLong("totalVoucherBuyPrice");
        totalBuyPrice = object.optLong("totalBuyPrice");

        maitonPayPrice = object.optLong("maitonPayPrice");
        voucherNum = object.optInt("voucherNum");

        //团购券信息维护，同一 dealId 的券合并计数
        JSONArray maitonPromotionDTOList = object.optJSONArray("maitonPromotionDTOList");
        // Keyed by dealId, and insertion order keeps entries in the order their dealId first
        // appears. Example: dealIds 7, 9, 7 give two entries, 7 with count 2 and then 9 with count
        // 1.
        LinkedHashMap<Long, MaitonCouponInfo> maitonInfoLinkedHashMap = new LinkedHashMap<>();
        // A missing or non-array maitonPromotionDTOList makes this loop run zero times, which
        // leaves the coupon list empty after the clear below.
        for (int i = 0; maitonPromotionDTOList != null && i < maitonPromotionDTOList.length(); i++) {
            JSONObject maitonPromotionDTO = maitonPromotionDTOList.optJSONObject(i);
            long couponId = maitonPromotionDTO.optLong("dealId");
            MaitonCouponInfo maitonCouponInfo = maitonInfoLinkedHashMap.get(couponId);
            // Only the first DTO for a dealId is parsed. Later duplicates add only to the count,
            // so their title, code and prices are ignored.
            if (maitonCouponInfo == null) {
                maitonCouponInfo = new MaitonCouponInfo();
                maitonCouponInfo.parseWithJSON(maitonPromotionDTO);
                maitonInfoLinkedHashMap.put(couponId, maitonCouponInfo);
            }
            // count starts at 0, so a new entry becomes 1 here and each repeat adds one more.
            maitonCouponInfo.setCount(maitonCouponInfo.getCount() + 1);
        }
        // Clearing before adding drops the entries from any earlier parse while keeping the same
        // list instance.
        maitonCouponInfoList.clear();
        maitonCouponInfoList.addAll(maitonInfoLinkedHashMap.values());
        // This has to run after the loop, because updateInfo reads count. Calling it earlier would
        // build a partial count into the title and the total.
        for (MaitonCouponInfo maitonCouponInfo : maitonCouponInfoList) {
            maitonCouponInfo.updateInfo();
        }
    }

    public String getMaitonOrderId() {
        return maitonOrderId;
    }

    public void setMaitonOrderId(String maitonOrderId) {
        this.maitonOrderId = maitonOrderId;
    }

    public long getTotalOriginalPrice() {
        return totalOriginalPrice;
    }

    public void setTotalOriginalPrice(long totalAmt) {
        this.totalOriginalPrice = totalAmt;
    }

    public long getTotalVoucherOriginalPrice() {
        return totalVoucherOriginalPrice;
    }

    public void setTotalVoucherOriginalPrice(long totalVoucherOriginalPrice) {
        this.totalVoucherOriginalPrice = totalVoucherOriginalPrice;
    }

    public long getTotalVoucherBuyPrice() {
        return totalVoucherBuyPrice;
    }

    public void setTotalVoucherBuyPrice(long totalVoucherBuyPrice) {
        this.totalVoucherBuyPrice = totalVoucherBuyPrice;
    }

    public long getTotalBuyPrice() {
        return totalBuyPrice;
    }

    public void setTotalBuyPrice(long totalBuyPrice) {
        this.totalBuyPrice = totalBuyPrice;
    }

    public long getMaitonPayPrice() {
        return maitonPayPrice;
    }

    public void setMaitonPayPrice(long maitonPayPrice) {
        this.maitonPayPrice = maitonPayPrice;
    }

    public int getVoucherNum() {
        return voucherNum;
    }

    public void setVoucherNum(int voucherNum) {
        this.voucherNum = voucherNum;
    }

    public List<MaitonCouponInfo> getMaitonCouponInfoList() {
        return maitonCouponInfoList;
    }

    public void setMaitonCouponInfoList(List<MaitonCouponInfo> maitonCouponInfoList) {
        this.maitonCouponInfoList = maitonCouponInfoList;
    }

    public static class MaitonCouponInfo extends BaseModel {
        //团购券面值，单位分
        private long originalPrice;
        private long couponBuyPrice;
        //团购券名称
        private String title;
        private String code;
        private long dealId;
        private int count = 0;
        //前台显示的标题
        private String showTitle;
        //团购券面值合计
        private long totalFaceValue;

        public MaitonCouponInfo() {
        }

        /**
         * Builds a display-only entry whose price, title, code and count keep their defaults.
         * Calling updateInfo on it would overwrite both given values.
         */
        public MaitonCouponInfo(String showTitle, long totalFaceValue) {
            this.showTitle = showTitle;
            this.totalFaceValue = totalFaceValue;
        }

        public void parseWithJSON(JSONObject object) {
            originalPrice = object.optLong("originalPrice");
            couponBuyPrice = object.optLong("couponBuyPrice");
            title = object.optString("title");
            code = object.optString("code");
            dealId = object.optLong("dealId");
        }

        public void updateInfo() {
            // Example: title "A" and count 2 give "A（2" followed by the localized zhang_22 string.
            this.showTitle = title + "（" + count + I18nUtils.getString(R.string.zhang_22);
            // Face value in fen times the merged count, e.g. 1500 * 2 = 3000.
            this.totalFaceValue = originalPrice * count;
        }

        public long getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(long originalPrice) {
            this.originalPrice = originalPrice;
        }

        public long getCouponBuyPrice() {
            return couponBuyPrice;
        }

        public void setCouponBuyPrice(long couponBuyPrice) {
            this.couponBuyPrice = couponBuyPrice;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public long getDealId() {
            return dealId;
        }

        public void setDealId(long dealId) {
            this.dealId = dealId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public long getTotalFaceValue() {
            return totalFaceValue;
        }

        public void setTotalFaceValue(long totalFaceValue) {
            this.totalFaceValue = totalFaceValue;
        }

        public String getShowTitle() {
            return showTitle;
        }

        public void setShowTitle(String showTitle) {
            this.showTitle = showTitle;
        }
    }
}
