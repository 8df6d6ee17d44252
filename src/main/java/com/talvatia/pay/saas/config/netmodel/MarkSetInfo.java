/*
 * Carries the label printing section of a device config as plain fields with paired accessors and
 * no logic. Most layout values (positions, rowledge, width and height) are Strings, even though
 * createDefault gives them numeric text such as "40" and "30", so any reader has to parse them.
 * NetConfigModel owns one instance and fills it through a default Gson that binds JSON keys to
 * these field names.
 */
package com.talvatia.pay.saas.config.netmodel;

//        reserve_1 : 保留字段1
//        reserve_2 : 保留字段2
//        reserve_3 : 保留字段3
//        ver_state : 更新状态
//        mchnt_cd : 商户号
public class MarkSetInfo {
    private int msId;
    private String mchntCd;
    private String appSn;
    private String version;
    private String verState;
    /**
     * Stored as given: text that is not a number is kept without complaint, and createDefault sets
     * both positions to "0".
     */
    private String markLeftPosition;
    private String markTopPosition;
    /**
     * createDefault puts "2" here; like the other layout values it is text, not an int.
     */
    private String rowledge;
    private String markWidth;
    private String markHeight;
    /**
     * Gets "00" in createDefault and is held as text.
     */
    private String backwardValues;
    /**
     * The only int among the layout values; it is missing from the default JSON, so it starts at
     * 0.
     */
    private int markInterval;
    /**
     * Reserve fields are passed through unchanged and start null.
     */
    private String reserve1;
    private String reserve2;
    private String reserve3;

    public void setMsId(int ms_id){
        this.msId=ms_id;
    };
    public int getMsId(){
        return this.msId;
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
    public void setMarkLeftPosition(String mark_left_position){
        this.markLeftPosition=mark_left_position;
    };
    public String getMarkLeftPosition(){
        return this.markLeftPosition;
    };
    public void setMarkTopPosition(String mark_top_position){
        this.markTopPosition=mark_top_position;
    };
    public String getMarkTopPosition(){
        return this.markTopPosition;
    };
    public void setRowledge(String rowledge){
        this.rowledge=rowledge;
    };
    public String getRowledge(){
        return this.rowledge;
    };
    public void setMarkWidth(String mark_width){
        this.markWidth=mark_width;
    };
    public String getMarkWidth(){
        return this.markWidth;
    };
    public void setMarkHeight(String mark_height){
        this.markHeight=mark_height;
    };
    public String getMarkHeight(){
        return this.markHeight;
    };
    public void setBackwardValues(String backward_values){
        this.backwardValues=backward_values;
    };
    public String getBackwardValues(){
        return this.backwardValues;
    };
    public void setMarkInterval(int mark_interval){
        this.markInterval=mark_interval;
    };
    public int getMarkInterval(){
        return this.markInterval;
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

}
