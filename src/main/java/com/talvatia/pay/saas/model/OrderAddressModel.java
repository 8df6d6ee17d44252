/*
 * Holds a delivery contact and address and fills every field from a JSON object, substituting a
 * localized default when the contact name is empty.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.translate.I18nUtils;

import org.json.JSONObject;

public class OrderAddressModel extends BaseModel {

    /**
     * 收货人姓名
     */
    private String contacterName;

    /**
     * 收货人电话
     */
    private String phone;

    /**
     * 标签: 1 家，2 公司，3 学校
     */
    private String mark;

    /**
     * 经度
     */
    private String gitu;

    /**
     * 纬度
     */
    private String titu;

    /**
     * 门牌号
     */
    private String doorNum;

    /**
     * 详细地址
     */
    private String addres;


    public String getContacterName() {
        return contacterName;
    }

    public void setContacterName(String contacterName) {
        this.contacterName = contacterName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    /**
     * Coordinates are kept as raw strings; no numeric parsing happens here.
     */
    public String getGitu() {
        return gitu;
    }

    public void setGitu(String gitu) {
        this.gitu = gitu;
    }

    public String getTitu() {
        return titu;
    }

    public void setTitu(String titu) {
        this.titu = titu;
    }

    public String getDoorNum() {
        return doorNum;
    }

    public void setDoorNum(String doorNum) {
        this.doorNum = doorNum;
    }

    public String getAddres() {
        return addres;
    }

    public void setAddres(String addres) {
        this.addres = addres;
    }


    /**
     * A null object returns at once and leaves every field as it was, null until set.
     */
    public void parseWithJSON(JSONObject obj) {
        if (obj == null) {
            return;
        }

        // A missing key gives an empty string, so these fields are not null after parsing and the
        // length check below can run.
        contacterName = obj.optString("contacterName");
        phone = obj.optString("phone");
        mark = obj.optString("mark");
        gitu = obj.optString("gitu");
        titu = obj.optString("titu");
        doorNum = obj.optString("doorNum");
        addres = obj.optString("addres");

        // A name of length zero becomes the localized default label; a name of only spaces is kept
        // as is.
        if(contacterName.length() < 1){
        	contacterName = I18nUtils.getString(R.string.gu_ke);
        }
        
    }
}
