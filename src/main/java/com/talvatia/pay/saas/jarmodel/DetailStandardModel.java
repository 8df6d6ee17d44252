/*
 * Holds one chosen standard of a product inside a set meal so it can be saved: goods id and name,
 * standard id and name, price and how many were chosen. It is filled either from a
 * LevelProductModel with its MealUserInfoModel or from a JSONObject, and toJSONObject and
 * toJSONArray write it back under the same keys, so the two directions round-trip.
 */
package com.talvatia.pay.saas.jarmodel;

import com.talvatia.pay.saas.model.DBBaseModel;
import com.talvatia.pay.saas.model.LevelProductModel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存的套餐里面包含的套餐里面的产品与套餐规格, 这是只是为了保存到数据库中使用
 */
public class DetailStandardModel extends DBBaseModel {
    /**
     * Together with mealStdId forms the key returned by getUuid.
     */
    private long goodsId;
    /**
     * 规格名称
     */
    private String mealStdName;
    /**
     * 规格id
     */
    private long mealStdId;
    /**
     * 商品价格,分
     */
    private long standardGoodsPrice;
    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 选择的数目
     */
    private int selectCount;

    /**
     * Returns mealStdId, so two entries with the same standard under different goods share an id;
     * getUuid tells them apart.
     */
    @Override
    public long getId() {
        return mealStdId;
    }

    public String getUuid() {
        return getUuid(goodsId, mealStdId);
    }

    /**
     * Joins both ids with an underscore: goodsId 12 and mealStdId 3 give "12_3".
     */
    public static String getUuid(long goodsId, long mealStdId) {
        return goodsId + "_" + mealStdId;
    }

    public DetailStandardModel() {
    }

    /**
     * Copies values only; later changes to either argument do not reach this object.
     */
    public DetailStandardModel(LevelProductModel detailP, LevelProductModel.MealUserInfoModel mealUserInfoModel) {
        this.goodsId = detailP.getGoodsId();
        this.goodsName = detailP.getGoodsName();
        this.mealStdName = mealUserInfoModel.getMealStdName();
        this.mealStdId = mealUserInfoModel.getMealStdId();
        this.standardGoodsPrice = mealUserInfoModel.getStandardGoodsPrice();
        this.selectCount = mealUserInfoModel.getSelectCount();
    }

    /**
     * Missing keys become 0 or an empty string. selectCount is read here too, so a round trip
     * through toJSONObject restores it.
     */
    public void parseWithJSON(JSONObject jsonObject) {
        goodsId = jsonObject.optLong("goodsId");
        mealStdName = jsonObject.optString("mealStdName");
        mealStdId = jsonObject.optLong("mealStdId");
        standardGoodsPrice = jsonObject.optLong("standardGoodsPrice");
        goodsName = jsonObject.optString("goodsName");
        selectCount = jsonObject.optInt("selectCount");
    }

    /**
     * A null string field is not written, since putting null removes the key; parseWithJSON then
     * reads it back as an empty string. If a put throws, the stack trace is printed and the object
     * filled so far is returned.
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("mealStdName", mealStdName);
            jsonObject.put("mealStdId", mealStdId);
            jsonObject.put("standardGoodsPrice", standardGoodsPrice);
            jsonObject.put("goodsName", goodsName);
            jsonObject.put("selectCount", selectCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Keeps the list order; an empty list gives an empty array.
     */
    public static JSONArray toJSONArray(List<DetailStandardModel> detailPs) {
        JSONArray jsonArray = new JSONArray();
        for (DetailStandardModel model : detailPs) {
            jsonArray.put(model.toJSONObject());
        }
        return jsonArray;
    }

    @Override
    public String toString() {
        return "{" +
                "goodsId=" + goodsId +
                ", mealStdName='" + mealStdName + '\'' +
                ", mealStdId=" + mealStdId +
                ", standardGoodsPrice=" + standardGoodsPrice +
                ", goodsName='" + goodsName + '\'' +
                ", selectCount=" + selectCount +
                '}';
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getMealStdName() {
        return mealStdName;
    }

    public void setMealStdName(String mealStdName) {
        this.mealStdName = mealStdName;
    }

    public long getMealStdId() {
        return mealStdId;
    }

    public void setMealStdId(long mealStdId) {
        this.mealStdId = mealStdId;

    }

    public long getStandardGoodsPrice() {
        return standardGoodsPrice;
    }

    public void setStandardGoodsPrice(long standardGoodsPrice) {
        this.standardGoodsPrice = standardGoodsPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }
}
