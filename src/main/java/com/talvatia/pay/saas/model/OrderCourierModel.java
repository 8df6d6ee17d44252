/*
 * Holds a courier's name, phone, address and coordinates, fills them from a JSON object, and
 * returns the coordinates trimmed, with "0" in place of null.
 */
package com.talvatia.pay.saas.model;

import org.json.JSONObject;

public class OrderCourierModel extends BaseModel {

    /**
     * 网络配送员	
     */
    private String courier;

    /**
     * 配送员电话	
     */
    private String courierMobile;

    /**
     * 配送员地址	
     */
    private String courierAddress;

    /**
     * 配送员经度	
     */
    private String courierGitu;

    /**
     * 配送员纬度	
     */
    private String courierTitu;


    public String getCourier() {
        return courier;
    }

    public void setCourier(String courier) {
        this.courier = courier;
    }

    public String getCourierMobile() {
        return courierMobile;
    }

    public void setCourierMobile(String courierMobile) {
        this.courierMobile = courierMobile;
    }

    public String getCourierAddress() {
        return courierAddress;
    }

    public void setCourierAddress(String courierAddress) {
        this.courierAddress = courierAddress;
    }

    /**
     * Null gives "0"; otherwise surrounding spaces are trimmed. An empty string from parsing stays
     * empty rather than becoming "0".
     */
    public String getCourierGitu() {
        return courierGitu == null ? "0" : courierGitu.trim();
    }

    public void setCourierGitu(String courierGitu) {
        this.courierGitu = courierGitu;
    }

    public String getCourierTitu() {
        return courierTitu == null ? "0" : courierTitu.trim();
    }

    public void setCourierTitu(String courierTitu) {
        this.courierTitu = courierTitu;
    }

    /**
     * A null object returns at once. A missing key yields an empty string, so after parsing the
     * coordinate getters return an empty string, not "0", for absent data.
     */
    public void parseWithJSON(JSONObject obj) {
        if (obj == null) {
            return;
        }

        courier = obj.optString("courier");
        courierMobile = obj.optString("courierMobile");
        courierAddress = obj.optString("courierAddress");
        courierGitu = obj.optString("courierGitu");
        courierTitu = obj.optString("courierTitu");
    }
}
