/*
 * Carries the base settings section of a device config as plain fields, each with one getter and
 * one setter and no checks or logic. NetConfigModel holds one instance in baseSetInfo. Its
 * createDefault fills that instance through a default Gson, which binds JSON keys to these field
 * names rather than going through the setters. In that default only currType, pointCount and
 * noticeTime get values, so the other Strings stay null and the other ints stay 0.
 */
package com.talvatia.pay.saas.config.netmodel;

//        reserve_1 : 保留字段1
//        reserve_2 : 保留字段2
//        reserve_3 : 保留字段3
//        ver_state : 更新状态
//        mchnt_cd : 商户号
public class BaseSetInfo {
    /**
     * An int, so a key missing from the JSON leaves 0 here; a record with id 0 and a record never
     * given an id look the same.
     */
    private int bsId;
    private String mchntCd;
    private String appSn;
    private String version;
    private String verState;
    private String currType;
    private String prettyCashMark;
    /**
     * createDefault puts 2 here; the setter stores any int as given, negative or not, with no
     * range check.
     */
    private int pointCount;
    private int noticeTime;
    private int warrantyWarn;
    /**
     * Kept as text rather than a number, with no parsing or validation in this class.
     */
    private String errorRange;
    private int bestDiscount;
    /**
     * The three reserve fields are stored and returned unchanged; nothing here gives them meaning,
     * and createDefault leaves all three null.
     */
    private String reserve1;
    private String reserve2;
    private String reserve3;
    private String limitState;
    private String lowestState;

    public void setBsId(int bs_id){
        this.bsId=bs_id;
    };
    public int getBsId(){
        return this.bsId;
    };
    public void setMchntCd(String mchnt_cd){
        this.mchntCd=mchnt_cd;
    };
    public String getMchntCd(){
        return this.mchntCd;
    };
    public void setAppSn(String app_sn){
        this.appSn=app_sn;
    };
    public String getAppSn(){
        return this.appSn;
    };
    public void setVersion(String version){
        this.version=version;
    };
    public String getVersion(){
        return this.version;
    };
    public void setVerState(String ver_state){
        this.verState=ver_state;
    };
    public String getVerState(){
        return this.verState;
    };
    public void setCurrType(String curr_type){
        this.currType=curr_type;
    };
    public String getCurrType(){
        return this.currType;
    };
    public void setPrettyCashMark(String pretty_cash_mark){
        this.prettyCashMark=pretty_cash_mark;
    };
    public String getPrettyCashMark(){
        return this.prettyCashMark;
    };
    public void setPointCount(int point_count){
        this.pointCount=point_count;
    };
    public int getPointCount(){
        return this.pointCount;
    };
    public void setNoticeTime(int notice_time){
        this.noticeTime=notice_time;
    };
    public int getNoticeTime(){
        return this.noticeTime;
    };
    public void setWarrantyWarn(int warranty_warn){
        this.warrantyWarn=warranty_warn;
    };
    public int getWarrantyWarn(){
        return this.warrantyWarn;
    };
    public void setErrorRange(String error_range){
        this.errorRange=error_range;
    };
    public String getErrorRange(){
        return this.errorRange;
    };
    public void setBestDiscount(int best_discount){
        this.bestDiscount=best_discount;
    };
    public int getBestDiscount(){
        return this.bestDiscount;
    };
    public void setReserve1(String reserve_1){
        this.reserve1=reserve_1;
    };
    public String getReserve1(){
        return this.reserve1;
    };
    public void setReserve2(String reserve_2){
        this.reserve2=reserve_2;
    };
    public String getReserve2(){
        return this.reserve2;
    };
    public void setReserve3(String reserve_3){
        this.reserve3=reserve_3;
    };
    public String getReserve3(){
        return this.reserve3;
    };

    /**
     * limitState and lowestState get no value in createDefault, so they read null until set
     * directly or through JSON.
     */
    public String getLimitState() {
        return limitState;
    }

    public void setLimitState(String limitState) {
        this.limitState = limitState;
    }

    public String getLowestState() {
        return lowestState;
    }

    public void setLowestState(String lowestState) {
        this.lowestState = lowestState;
    }
}
