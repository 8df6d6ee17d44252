/*
 * Entity that stores a product's time-limit settings as one JSON string and expands that string
 * into typed fields. setJson stores the text and immediately calls parseWithJSON, which fills the
 * expire flag, the hour and purchase-time strings, the day-of-week integers and the list of extra
 * time ranges. Every field except id is marked with Expose with both serialize and deserialize
 * off. ProductExpireModelCursor persists only id, goodsId and json, so the parsed fields are
 * rebuilt from json rather than stored.
 */
package com.talvatia.pay.saas.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductExpireModel extends DBBaseModel {
    private long id;

    @Expose(deserialize = false, serialize = false)
    private long goodsId;

    @Expose(deserialize = false, serialize = false)
    private boolean hasExpire;//商品是否有时效控制
    @Expose(deserialize = false, serialize = false)
    private String startHours;//开始时间
    @Expose(deserialize = false, serialize = false)
    private String endHours;//结束时间

    @Expose(deserialize = false, serialize = false)
    private String startTm;//购买开始时间
    @Expose(deserialize = false, serialize = false)
    private String endTm;//购买结束时间

    @Expose(deserialize = false, serialize = false)
    private List<Integer> dayOfWeekArray;//周

    @Expose(deserialize = false, serialize = false)
    private List<String> moreHoursList;//多个时间段拼接

    /**
     * Raw JSON text and the single source for every parsed field below it. It is the only string
     * the cursor writes to the store.
     */
    @Expose(deserialize = false, serialize = false)
    private String json;

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public boolean isHasExpire() {
        return hasExpire;
    }

    public void setHasExpire(boolean hasExpire) {
        this.hasExpire = hasExpire;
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

    public List<String> getMoreHoursList() {
        return moreHoursList;
    }

    public String getJson() {
        return json;
    }

    /**
     * Parsing at once keeps the derived getters in step with the latest text. A null or malformed
     * string makes the JSONObject constructor throw; parseWithJSON catches and prints that,
     * leaving the earlier values in place.
     */
    public void setJson(String json) {
        this.json = json;
        parseWithJSON();
    }

    @Override
    public void parseWithJSON() {
        try {
            JSONObject mJson = new JSONObject(json);
            // Only the string "1" sets the flag. A missing key gives optString's empty string, so
            // the flag becomes false.
            this.hasExpire = "1".equals(mJson.optString("hasExpire"));
            this.startHours = mJson.optString("startHours");
            this.endHours = mJson.optString("endHours");

            this.startTm = mJson.optString("startTm");
            this.endTm = mJson.optString("endTm");
            // A fresh list is made on every parse, so a missing or non-array dayOfWeekArray leaves
            // it empty rather than null. optInt turns non-numeric entries into 0.
            this.dayOfWeekArray = new ArrayList<>(7);
            try{
                JSONArray weekArray = mJson.optJSONArray("dayOfWeekArray");
                if (weekArray != null){
                    for (int i = 0; i < weekArray.length() ; i++) {
                        dayOfWeekArray.add(weekArray.optInt(i));
                    }
                }
            }catch (Exception e){e.printStackTrace();}

            // Unlike the day list, this stays null when the key is absent or not an array, so
            // callers must check for null before using it.
            this.moreHoursList = null;
            try{
                JSONArray moreHoursArr = mJson.optJSONArray("moreHoursList");
                if (moreHoursArr != null){
                    this.moreHoursList = new ArrayList<>(moreHoursArr.length());
                    for (int i = 0; i < moreHoursArr.length() ; i++) {
                        moreHoursList.add(moreHoursArr.optString(i));
                    }
                }
            }catch (Exception e){e.printStackTrace();}
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
