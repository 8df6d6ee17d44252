/*
 * Holds three payment settings, filled from a JSON object by parseWithJSON and printed by
 * toString.
 */
package com.talvatia.pay.saas.thirdPay.model;

import org.json.JSONObject;

public class YeahPayConfigModel {

    public String mid;
    public String notifyUrl;
    public String payType;

    /**
     * A null object leaves all three fields unchanged, and a missing key sets its field to ""
     * because optString returns an empty string.
     */
    public void parseWithJSON(JSONObject jsonObject){
        if(jsonObject==null){
            return;
        }
        mid=jsonObject.optString("mid");
        notifyUrl=jsonObject.optString("notifyUrl");
        payType=jsonObject.optString("payType");
    }
    public YeahPayConfigModel(){

    }

    @Override
    public String toString() {
        return "YeahPayConfigModel{" +
                "mid='" + mid + '\'' +
                ", notifyUrl='" + notifyUrl + '\'' +
                ", payType='" + payType + '\'' +
                '}';
    }
}
