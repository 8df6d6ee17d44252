package com.talvatia.pay.a8device.magreader;

/**
 * A card read by the reader: the magnetic stripe data of a swiped card, or only the type for a
 * chip (2) or contactless (3) card; code and msg carry a reader error.
 */
public class CardInfo {

    /** 1 swiped, 2 chip card powered up, 3 contactless card activated; 0 none (e.g. timeout). */
    private int type;
    private String pan;
    private String track1;
    private String track2;
    private String track3;
    private String serviceCode;
    private String expiredDate;
    private int code;
    private String msg;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getTrack1() {
        return track1;
    }

    public void setTrack1(String track1) {
        this.track1 = track1;
    }

    public String getTrack2() {
        return track2;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public String getTrack3() {
        return track3;
    }

    public void setTrack3(String track3) {
        this.track3 = track3;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // the card number and tracks are not logged
        return "CardInfo{" +
                "type=" + type +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
