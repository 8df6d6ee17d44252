/*
 * Fills four public fields from a JSON object through parseWithJSON, reading each field from the
 * JSON key of the same name.
 */
package com.talvatia.pay.saas.model;

import org.json.JSONObject;

/**
 * 银联优惠信息 a：优惠金额 n：优惠名称 p：类型 t：唯一标识
 */

public class UnionPayPromotionModel extends BaseModel {
    public long a = 0;
    public String n = "";
    public String p;
    public String t;

    /**
     * A missing key becomes 0 for a and "" for the text fields, replacing the defaults instead of
     * leaving them unchanged.
     */
    public void parseWithJSON(JSONObject json) {
        this.a = json.optLong("a");
        this.n = json.optString("n");
        this.p = json.optString("p");
        this.t = json.optString("t");
    }
}
