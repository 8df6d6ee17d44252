/*
 * Carries the goods display section of a device config as plain fields with one getter and setter
 * each and no logic. NetConfigModel owns one instance, and its createDefault fills it through a
 * default Gson. That Gson binds the JSON keys showImgType and mergeGoods to the fields of the same
 * name, so renaming a field breaks that binding. Every other field in the default keeps its Java
 * initial value: null for Strings, 0 for ints.
 */
package com.talvatia.pay.saas.config.netmodel;

//        reserve_1 : 保留字段1
//        reserve_2 : 保留字段2
//        reserve_3 : 保留字段3
//        ver_state : 更新状态
//        mchnt_cd : 商户号
public class GoodsSetInfo {
    private int gsId;
    private String mchntCd;
    private String appSn;
    private String version;
    private String verState;
    /**
     * goodsCount and leftWidth are ints with no range check, so a missing key reads as 0.
     */
    private int goodsCount;
    private int leftWidth;
    /**
     * createDefault stores "03" here and "00" in mergeGoods; the values are kept as text and never
     * interpreted in this class.
     */
    private String showImgType;
    private String mergeGoods;
    /**
     * queryState also has no default and reads null until set.
     */
    private String queryState;
    private String reserve1;
    private String reserve2;
    private String reserve3;
    /**
     * scaleSwitch is absent from the default JSON, so it stays null until set.
     */
    private String scaleSwitch;

    public void setGsId(int gs_id) {
        this.gsId = gs_id;
    }
    public int getGsId() {
        return this.gsId;
    }
    public void setMchntCd(String mchnt_cd) {
        this.mchntCd = mchnt_cd;
    }
    public String getMchntCd() {
        return this.mchntCd;
    }
    public void setAppSn(String app_sn) {
        this.appSn = app_sn;
    }
    public String getAppSn() {
        return this.appSn;
    }
    public void setVersion(String version) {
        this.version = version;
    }
    public String getVersion() {
        return this.version;
    }
    public void setVerState(String ver_state) {
        this.verState = ver_state;
    }
    public String getVerState() {
        return this.verState;
    }
    public void setGoodsCount(int goods_count) {
        this.goodsCount = goods_count;
    }
    public int getGoodsCount() {
        return this.goodsCount;
    }
    public void setLeftWidth(int left_width) {
        this.leftWidth = left_width;
    }
    public int getLeftWidth() {
        return this.leftWidth;
    }
    public void setShowImgType(String show_img_type) {
        this.showImgType = show_img_type;
    }
    public String getShowImgType() {
        return this.showImgType;
    }
    public void setMergeGoods(String merge_goods) {
        this.mergeGoods = merge_goods;
    }
    public String getMergeGoods() {
        return this.mergeGoods;
    }
    public void setQueryState(String query_state) {
        this.queryState = query_state;
    }
    public String getQueryState() {
        return this.queryState;
    }
    public void setReserve1(String reserve_1) {
        this.reserve1 = reserve_1;
    }
    public String getReserve1() {
        return this.reserve1;
    }
    public void setReserve2(String reserve_2) {
        this.reserve2 = reserve_2;
    }
    public String getReserve2() {
        return this.reserve2;
    }
    public void setReserve3(String reserve_3) {
        this.reserve3 = reserve_3;
    }
    public String getReserve3() {
        return this.reserve3;
    }

    public String getScaleSwitch() {
        return scaleSwitch;
    }

    public void setScaleSwitch(String scaleSwitch) {
        this.scaleSwitch = scaleSwitch;
    }
}
