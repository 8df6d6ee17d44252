/*
 * Holds a merchant's code, logo address and name, with plain getters and setters; toString prints
 * all three fields for logging.
 */
package com.talvatia.pay.saas.model;

/**
 * <pre>
 * 描述：
 * Xml and Json数据处理
 * 商户信息
 * ······
 * </pre>
 */

public class MerInfoModel extends BaseModel {

    private String mchntCd;     //商户编号
    private String merLogo;     //logo地址
    private String InsNmJcCn;   //商户名称

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public String getMerLogo() {
        return merLogo;
    }

    public void setMerLogo(String merLogo) {
        this.merLogo = merLogo;
    }

    public String getInsNmJcCn() {
        return InsNmJcCn;
    }

    public void setInsNmJcCn(String insNmJcCn) {
        InsNmJcCn = insNmJcCn;
    }

    @Override
    public String toString() {
        // A null field prints as the text null between the quotes, so an unset value and the
        // literal string "null" look the same in logs.
        return "MerInfoModel{" +
                "mchntCd='" + mchntCd + '\'' +
                ", merLogo='" + merLogo + '\'' +
                ", InsNmJcCn='" + InsNmJcCn + '\'' +
                '}';
    }
}
