/*
 * Builds a level product from a ProductModel by copying its goods id and name, then parsing its
 * JSON text into related entries and user entries, with the user entries sorted by sn.
 * parseWithProductModel is the only place the lists and goodsIdList are filled from data. The
 * nested LevelProductInfoModel and MealUserInfoModel each read one JSON object through their own
 * parseWithJSON. reset clears the selection count of every user entry, so the same model can be
 * reused for a fresh selection.
 */
package com.talvatia.pay.saas.model;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LevelProductModel extends BaseModel {

    private long goodsId;

    private String goodsName;

    private List<MealUserInfoModel> userList = new LinkedList<>();

    private List<LevelProductInfoModel> levelProductList = new LinkedList<>();

    private List<ProductTypeModel> productTypeList = new LinkedList<>();

    /**
     * Starts as an empty array rather than null, so callers can read its length before any parse;
     * parseWithProductModel replaces it with one slot per related entry.
     */
    private Long[] goodsIdList = new Long[0];

    /**
     * Appends to the existing lists without clearing them, so calling it twice on one instance
     * duplicates entries; call it once per model. If the JSON is malformed or either array key is
     * missing, optJSONArray gives null and the length call throws. The catch below swallows that
     * exception, leaving whatever was parsed up to that point.
     */
    public void parseWithProductModel(ProductModel productModel) {
        goodsId = productModel.getGoodsId();
        goodsName = productModel.getGoodsName();
        try {
            JSONObject obj = new JSONObject(productModel.getJson());

            JSONArray levelGoodsArray = obj.optJSONArray("relataStandardGoodsList");
            // Sized from the array, so slot i holds the goods id of the i-th entry parsed in this
            // call; three entries give a three-element array in JSON order.
            goodsIdList = new Long[levelGoodsArray.length()];
            for (int i = 0; i < levelGoodsArray.length(); i++) {
                JSONObject levelGoodsObj = levelGoodsArray.optJSONObject(i);
                LevelProductInfoModel info = new LevelProductInfoModel();
                info.parseWithJSON(levelGoodsObj);
                levelProductList.add(info);
                goodsIdList[i] = info.getGoodsId();
            }

            JSONArray scteArray = obj.optJSONArray("scteGoodsStandardInfoList");
            for (int i = 0; i < scteArray.length(); i++) {
                JSONObject standObj = scteArray.optJSONObject(i);
                MealUserInfoModel info = new MealUserInfoModel();
                info.parseWithJSON(standObj);
                userList.add(info);
            }

            // Orders entries by ascending sn. Integer.compare avoids the overflow a subtraction
            // could hit, and Collections.sort is stable, so entries with equal sn keep their JSON
            // order: sn values 2,1,2 become 1,2,2, with the two 2s still in their original order.
            Collections.sort(userList, (o1, o2) -> Integer.compare(o1.sn, o2.sn));

        } catch (Exception e) {
        }
    }

    public boolean isNormal() {
        // True when goodsId is zero or negative, as on a fresh instance where the field still
        // holds its default 0.
        return goodsId <= 0;
    }

    public void reset() {
        // Tolerates a null list as well as an empty one, since setUserList can replace the list
        // with any value.
        if (userList != null && !userList.isEmpty()) {
            for (MealUserInfoModel info : userList) {
                info.reset();
            }
        }
    }

    /**
     * One entry from the relataStandardGoodsList array. Each field is read with an opt getter, so
     * a missing key leaves 0, NaN for goodsNumber, or an empty string for goodsType.
     */
    public static class LevelProductInfoModel extends BaseModel {

        private long goodsId;

        private long goodsIndex;

        private double goodsNumber;

        private String goodsType;

        public void parseWithJSON(JSONObject obj) {
            goodsId = obj.optLong("goodsId");
            goodsIndex = obj.optLong("goodsIndex");
            goodsNumber = obj.optDouble("goodsNumber");
            goodsType = obj.optString("goodsType");
        }

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public long getGoodsIndex() {
            return goodsIndex;
        }

        public void setGoodsIndex(long goodsIndex) {
            this.goodsIndex = goodsIndex;
        }

        public double getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(double goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        /**
         * Holds no per-selection state, so there is nothing to clear.
         */
        public void reset() {
        }

    }

    /**
     * One entry from the scteGoodsStandardInfoList array. selectCount is never read from JSON and
     * is only changed by setters and reset; sn sets the sort order applied after parsing.
     */
    public static class MealUserInfoModel extends BaseModel {

        /*
         * "mealStdId": Long,
                    "standardGoodsPrice": Long,
                    "mealStdName": String
         */
        private long mealStdId;

        private String mealStdName;

        private long standardGoodsPrice;

        public int selectCount = 0;
        public int sn = 0;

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

        public String getMealStdName() {
            return mealStdName;
        }

        public void setMealStdName(String mealStdName) {
            this.mealStdName = mealStdName;
        }

        public int getSelectCount() {
            return selectCount;
        }

        public void setSelectCount(int selectCount) {
            this.selectCount = selectCount;
        }

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public void parseWithJSON(JSONObject obj) {
            mealStdId = obj.optLong("mealStdId");
            standardGoodsPrice = obj.optLong("standardGoodsPrice");
            mealStdName = obj.optString("mealStdName");
            // sn is read as an int and defaults to 0 when absent, so entries without it sort ahead
            // of any entry with a positive sn.
            sn = obj.optInt("sn");
        }

        public void reset() {
            // Only selectCount is cleared; parsed fields and sn stay, so the sorted order survives
            // a reset.
            selectCount = 0;
        }

    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public List<MealUserInfoModel> getUserList() {
        return userList;
    }

    public void setUserList(List<MealUserInfoModel> userList) {
        this.userList = userList;
    }

    public List<LevelProductInfoModel> getLevelProductList() {
        return levelProductList;
    }

    public void setLevelProductList(List<LevelProductInfoModel> levelProductList) {
        this.levelProductList = levelProductList;
    }

    public Long[] getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(Long[] goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    public List<ProductTypeModel> getProductTypeList() {
        return productTypeList;
    }

    public void setProductTypeList(List<ProductTypeModel> productTypeList) {
        this.productTypeList = productTypeList;
    }

}
