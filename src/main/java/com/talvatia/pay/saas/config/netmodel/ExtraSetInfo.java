/*
 * Carries the extra display section of a device config: playback choices for ads, video, pictures
 * and audio, a picture switch interval and two more String settings, each held as a plain field
 * with a getter and setter. NetConfigModel owns one instance, filled by its createDefault through
 * a default Gson that writes JSON values straight into these fields by name. That default sets
 * only playAd to "00" and picSwitchTime to 5, leaving every other String null and esId 0.
 */
package com.talvatia.pay.saas.config.netmodel;

//        reserve_1 : 保留字段1
//        reserve_2 : 保留字段2
//        reserve_3 : 保留字段3
//        ver_state : 更新状态
//        mchnt_cd : 商户号
public class ExtraSetInfo {
    private int esId;
    private String mchntCd;
    private String appSn;
    private String version;
    private String verState;
    /**
     * The play switches are Strings, not booleans, so readers must compare the exact text stored,
     * such as the "00" createDefault gives playAd.
     */
    private String playAd;
    private String playVideo;
    private String playPic;
    private String playAudio;
    /**
     * A plain int with no bound kept here; a missing key gives 0, the same as an explicit 0.
     */
    private int picSwitchTime;
    private String viceScreenAd;
    private String fixationPosition;
    /**
     * Reserve fields pass through unchanged and are null in the default config.
     */
    private String reserve1;
    private String reserve2;
    private String reserve3;

    public void setEsId(int es_id){
        this.esId=es_id;
    };
    public int getEsId(){
        return this.esId;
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
    public void setPlayAd(String play_ad){
        this.playAd=play_ad;
    };
    public String getPlayAd(){
        return this.playAd;
    };
    public void setPlayVideo(String play_video){
        this.playVideo=play_video;
    };
    public String getPlayVideo(){
        return this.playVideo;
    };
    public void setPlayPic(String play_pic){
        this.playPic=play_pic;
    };
    public String getPlayPic(){
        return this.playPic;
    };
    public void setPlayAudio(String play_audio){
        this.playAudio=play_audio;
    };
    public String getPlayAudio(){
        return this.playAudio;
    };
    public void setPicSwitchTime(int pic_switch_time){
        this.picSwitchTime=pic_switch_time;
    };
    public int getPicSwitchTime(){
        return this.picSwitchTime;
    };
    public void setViceScreenAd(String vice_screen_ad){
        this.viceScreenAd=vice_screen_ad;
    };
    public String getViceScreenAd(){
        return this.viceScreenAd;
    };
    public void setFixationPosition(String fixation_position){
        this.fixationPosition=fixation_position;
    };
    public String getFixationPosition(){
        return this.fixationPosition;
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
