/*
 * Models a dining area with its id, name, serial number, state and eating model, along with
 * settings taken from JSON: a minimum spend, a deposit flag and three lists of ids.
 * `parseResponse` fills every field from a server object and stores that object's text in `json`.
 * Only the basic fields and `json` go to storage through `DeskAreaModelCursor`. After loading,
 * `parseWithJSON()` rebuilds the minimum-spend, deposit and list fields from the stored `json`
 * text.
 */
package com.talvatia.pay.saas.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeskAreaModel extends DBBaseModel {
    private long areaId;
    private String areaName;
    private long areaSn;
    private String areaState;

    @Expose(serialize = false, deserialize = false)
    private long deskCount;

    private String eatingModel = "00"; // 00 点单后打印小票， 01 微信预约预付款 ，02 点单付款，01的点单后打印小票
    /**
     * Raw text of the area's server object. It is the only persisted source for `minCostAmt`,
     * `minCostType`, `supportDeposit` and the three id lists.
     */
    private String json;

    private List<Long> mustGoodIds;// 指定商品ID
    private List<Long> areaTypeIds;                 // 区域商品分组ID

    private long minCostAmt = 0;        // 最低消费金额

    private String minCostType;

    private List<Long> minCostGoodIds;      // 必消品

    private String supportDeposit;          // 订金配置

    @Override
    public void parseWithJSON() {
        super.parseWithJSON();
        try {
            JSONObject object = new JSONObject(json);
            parseWithJSON(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * `optLong` yields 0 and `optString` yields `""` for a missing key, so the scalar fields are
     * always overwritten. A list is replaced only when its array is present and non-empty. An
     * absent or empty array leaves the previous list, which may be null.
     */
    public void parseWithJSON(JSONObject object) {
        minCostAmt = object.optLong("minCostAmt");
        minCostType = object.optString("minCostType");
        supportDeposit = object.optString("supportDeposit");
        JSONArray mustAddGoodsList = object.optJSONArray("mustAddGoodsList");
        if (mustAddGoodsList != null && mustAddGoodsList.length() > 0) {
            mustGoodIds = new ArrayList<>(mustAddGoodsList.length());
            for (int i = 0; i < mustAddGoodsList.length(); i++) {
                JSONObject item = mustAddGoodsList.optJSONObject(i);
                // A goods entry that has no `goodsId` is added as 0 rather than skipped.
                mustGoodIds.add(item.optLong("goodsId"));
            }
        }

        JSONArray typeIds = object.optJSONArray("limitGoodsGroupList");
        if (typeIds != null && typeIds.length() > 0) {
            areaTypeIds = new ArrayList<>(typeIds.length());
            for (int i = 0; i < typeIds.length(); i++) {
                JSONObject item = typeIds.optJSONObject(i);
                areaTypeIds.add(item.optLong("typeId"));
            }
        }

        JSONArray minGoods = object.optJSONArray("minCostGoodsList");
        if (minGoods != null && minGoods.length() > 0) {
            minCostGoodIds = new ArrayList<>(minGoods.length());
            for (int i = 0; i < minGoods.length(); i++) {
                JSONObject item = minGoods.optJSONObject(i);
                minCostGoodIds.add(item.optLong("goodsId"));
            }
        }
    }

    /**
     * Reads the basic fields first, then the derived ones, and keeps the whole object as `json` so
     * it can be parsed again later. If `eatingModel` is missing it becomes `""`, which replaces
     * the `"00"` default and makes all three `is…Pay` checks return false.
     */
    public void parseResponse(JSONObject resp) {
        areaId = resp.optLong("areaId");
        areaName = resp.optString("areaName");
        areaSn = resp.optLong("areaSn");
        areaState = resp.optString("areaState");
        eatingModel = resp.optString("eatingModel");
        parseWithJSON(resp);
        json = resp.toString();
    }


    @Override
    public long getId() {
        return areaId;
    }

    public long getAreaId() {
        return areaId;
    }

    /**
     * Takes a boxed `Long`, so passing null throws a NullPointerException on unboxing.
     */
    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public long getAreaSn() {
        return areaSn;
    }

    public void setAreaSn(Long areaSn) {
        this.areaSn = areaSn;
    }

    public String getAreaState() {
        return areaState;
    }

    public void setAreaState(String areaState) {
        this.areaState = areaState;
    }

    public long getDeskCount() {
        return deskCount;
    }

    public void setDeskCount(long deskCount) {
        this.deskCount = deskCount;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public List<Long> getMustGoodIds() {
        return mustGoodIds;
    }

    public List<Long> getAreaTypeIds() {
        return areaTypeIds;
    }

    public long getMinCostAmt() {
        return minCostAmt;
    }

    public String getEatingModel() {
        return eatingModel;
    }

    public void setEatingModel(String eatingModel) {
        this.eatingModel = eatingModel;
    }

    public String getMinCostType() {
        return minCostType;
    }

    public String getSupportDeposit() {
        return supportDeposit;
    }

    public List<Long> getMinCostGoodIds() {
        return minCostGoodIds;
    }

    /**
     * True only for an exact `"00"`. The checks below likewise match `"02"` and `"01"`, and any
     * other value fails all three.
     */
    public boolean isOrderAfterPay() {
        return "00".equals(eatingModel);
    }

    public boolean isAllBefourPay() {
        return "02".equals(eatingModel);
    }

    public boolean isOnlyWxBefourPay() {
        return "01".equals(eatingModel);
    }
}
