/*
 * Holds one selectable option of a product spec: its description, picture, price in cents, sort
 * order, sell and recommend flags, and the goods bound to it. Fields are filled through setters or
 * by parseWithJSON, which reads a JSONObject and rebuilds the bound-goods list from its
 * specGoodsInfoList array. The tm-prefixed fields keep local editing and display state beside the
 * server data. Status flags are stored as code strings and read through boolean helpers. An item's
 * identity is its detailTempId alone.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ShopSpecModel.parseWithJSON creates and parses one instance per JSON entry, then sets specTempId
 * on each one after parsing.
 */
public class ShopSpecItemModel extends BaseModel {

    private long detailTempId;

    private String detailDesc;

    /**
     * Raw sort text from the server. parseWithJSON turns a non-empty value into detailSn, and
     * getReserve1 rewrites an empty value to "0" in place.
     */
    private String reserve1; //排序字段
    private long price;

    private long specDetailId;

    private String detailPic;

    private long relateGoodsCount;

    private String isDefRecommend;

    /**
     * Defaults to "01", so isCanSell is true until another code is set.
     */
    private String sellState = "01";

    // 排序字段
    private long detailSn = 0;
    /**
     * Only "1" counts as sold out in isSellOut. The default "0" and any other value read as
     * available.
     */
    private String isSellOut = "0";

    private long specTempId;

    public long getRelateDetailTempId() {
        return relateDetailTempId;
    }

    public void setRelateDetailTempId(long relateDetailTempId) {
        this.relateDetailTempId = relateDetailTempId;
    }

    /**
     * Zero means the item is linked to no other detail template, which is exactly what isZBSource
     * tests.
     */
    private long relateDetailTempId = 0;

    private List<SpecBindProduct> specGoodsInfoList = new ArrayList<>();

    /**
     * This and the following tm fields are left out of Gson exposure in both directions, and
     * parseWithJSON does not fill them either, so they hold only local state.
     */
    @Expose(deserialize = false, serialize = false)
    public List<SpecBindProduct> tmSpecBindProducts = new ArrayList<>();// 已关联商品

    @Expose(deserialize = false, serialize = false)
    public Set<Long> bindGoodsIdSet = new HashSet<>();// 已关联商品id的集合，便于判断是否存在

    @Expose(deserialize = false, serialize = false)
    public List<String> tmChannels = new ArrayList<>();// 已发布到第三方

    @Expose(deserialize = false, serialize = false)
    public long tmSortSn = -1; // 排序字段

    @Expose(deserialize = false, serialize = false)
    public long tmpPrice = -1; // 最终展示价格

    @Expose(deserialize = false, serialize = false)
    public boolean isDefineParctice = true; // 这个小码是否定义做法

    /**
     * Scalars are read with optLong and optString, so a missing key yields 0 or "" instead of
     * throwing. Only a specGoodsInfoList value that is not an array raises JSONException, which is
     * caught and printed; the scalars already read are kept and the bound-goods list stays empty.
     */
    public void parseWithJSON(JSONObject object) {

        try {
            detailTempId = object.optLong("detailTempId");
            detailDesc = object.optString("detailDesc");
            detailPic = object.optString("detailPic");
            price = object.optLong("price");
            isDefRecommend = object.optString("isDefRecommend");
            reserve1 = object.optString("reserve1");
            if (!TextUtils.isEmpty(reserve1)) {
                // Example: reserve1 "12" gives detailSn 12. An empty value leaves detailSn as it
                // was (0 on a new model).
                detailSn = Long.parseLong(reserve1);
            }
            specDetailId = object.optLong("specDetailId");
            relateGoodsCount = object.optLong("relateGoodsCount");
            if (!TextUtils.isEmpty(isSellOut)) {
                isSellOut = object.optString("isSellOut");
            }

            // Both collections are emptied first, so a repeated parse replaces earlier bindings
            // instead of appending to them; bindGoodsIdSet is not refilled by this method.
            specGoodsInfoList.clear();
            bindGoodsIdSet.clear();

            // 转换关联商品
            if (object.has("specGoodsInfoList")) {
                JSONArray bindItemjsonArray = object.getJSONArray("specGoodsInfoList");

                for (int ii = 0; ii < bindItemjsonArray.length(); ii++) {
                    JSONObject bindObj = bindItemjsonArray.optJSONObject(ii);

                    // Each entry is turned back into JSON text and passed through ObjectJsonMapper
                    // to build a SpecBindProduct.
                    SpecBindProduct specBindProduct = ObjectJsonMapper.parseJsonObject(bindObj.toString(), SpecBindProduct.class);
                    specGoodsInfoList.add(specBindProduct);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean isZBSource() {
        return this.relateDetailTempId != 0;
    }

    /**
     * A good bound to this option. Equality and hashing use goodsId alone, so isNewAdd and
     * goodsName never affect contains, remove or set membership.
     */
    public static class SpecBindProduct extends BaseModel {

        public long goodsId = 0;
        public boolean isNewAdd = false; // 本地增加的
        public String goodsName = "";

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SpecBindProduct that = (SpecBindProduct) o;
            return goodsId == that.goodsId;
        }

        @Override
        public int hashCode() {
            return Objects.hash(goodsId);
        }
    }

    public long getDetailTempId() {
        return detailTempId;
    }

    public void setDetailTempId(long detailTempId) {
        this.detailTempId = detailTempId;
    }

    /**
     * This getter changes the field: after it runs on an empty value, reserve1 holds "0" for later
     * reads and toString. A null value is returned as null.
     */
    public String getReserve1() {

        if ("".equals(reserve1)) {
            reserve1 = "0";
        }
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    /**
     * 实际价格（即 price） 单位分
     */
    public long getActlPrice() {
        return price;
    }

    public long getSpecDetailId() {
        return specDetailId;
    }

    public long getDetailSn() {
        return detailSn;
    }

    public void setDetailSn(long detailSn) {
        this.detailSn = detailSn;
    }

    public void setSpecDetailId(long specDetailId) {
        this.specDetailId = specDetailId;
    }

    public long getRelateGoodsCount() {
        return relateGoodsCount;
    }

    public void setRelateGoodsCount(long relateGoodsCount) {
        this.relateGoodsCount = relateGoodsCount;
    }

    public String getIsSellOut() {
        return isSellOut;
    }

    public void setIsSellOut(String isSellOut) {
        this.isSellOut = isSellOut;
    }

    public boolean isSellOut() {
        return "1".equals(this.isSellOut);
    }

    public boolean isCanSell() {
        return "01".equals(this.sellState);
    }

    /**
     * Returns the live list, so a caller that adds to it changes this model directly.
     */
    public List<SpecBindProduct> getSpecGoodsInfoList() {
        return specGoodsInfoList;
    }

    /**
     * Scans specGoodsInfoList in order by goodsId. An empty list gives true, and the first binding
     * with the same id gives false.
     */
    public boolean isCanAddBindProduct(long goodsId) {
        for (SpecBindProduct specBindProduct : specGoodsInfoList) {
            if (specBindProduct.goodsId == goodsId) {
                return false;
            }
        }
        return true;
    }

    public void setSpecGoodsInfoList(List<SpecBindProduct> specGoodsInfoList) {
        this.specGoodsInfoList = specGoodsInfoList;
    }

    public String getDetailPic() {
        return detailPic;
    }

    public void setDetailPic(String detailPic) {
        this.detailPic = detailPic;
    }

    public boolean isRecommend() {
        return "1".equals(this.isDefRecommend);
    }

    /**
     * A tmpPrice of -1 or less means no display price yet, and the first call caches price there.
     * Example: with price 1500 and tmpPrice -1, the call returns and stores 1500; a later
     * setPrice(2000) still shows 1500 until tmpPrice is set again.
     */
    public long getShowAmt() {
        if (this.tmpPrice <= -1) {
            this.tmpPrice = this.price;
        }
        return this.tmpPrice;
    }

    /**
     * Requires a non-empty description and a price of at least 0, so a free option with price 0
     * passes.
     */
    public boolean checkDataForCreate() {

        if (TextUtils.isEmpty(detailDesc)) {
            return false;
        }
        if (this.price < 0) {
            return false;
        }

        return true;
    }

    /**
     * Replaces null with "" in the field, so this getter never returns null.
     */
    public String getDetailDesc() {
        if (detailDesc == null) detailDesc = "";
        return detailDesc;
    }

    public String getSellState() {
        return sellState;
    }

    public void setSellState(String sellState) {
        this.sellState = sellState;
    }

    public String getIsDefRecommend() {
        return isDefRecommend;
    }

    public void setIsDefRecommend(String isDefRecommend) {
        this.isDefRecommend = isDefRecommend;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public long getSpecTempId() {
        return specTempId;
    }

    public void setSpecTempId(long specTempId) {
        this.specTempId = specTempId;
    }

    /**
     * Identity is detailTempId only, so two new items that both still have detailTempId 0 compare
     * equal and hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShopSpecItemModel that = (ShopSpecItemModel) o;
        return detailTempId == that.detailTempId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(detailTempId);
    }

    @Override
    public String toString() {
        // The bound goods and every tm field other than tmpPrice are left out of the text.
        return "ShopSpecItemModel{" +
                "detailTempId=" + detailTempId +
                ", detailDesc='" + detailDesc + '\'' +
                ", reserve1='" + reserve1 + '\'' +
                ", price=" + price +
                ", specDetailId=" + specDetailId +
                ", relateGoodsCount=" + relateGoodsCount +
                ", isDefRecommend='" + isDefRecommend + '\'' +
                ", sellState='" + sellState + '\'' +
                ", detailSn=" + detailSn +
                ", tmpPrice=" + tmpPrice +
                '}';
    }
}
