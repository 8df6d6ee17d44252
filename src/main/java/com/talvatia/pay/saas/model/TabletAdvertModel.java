/*
 * Describes one advert of the tablet's idle playlist, filled through setters, with sort giving its
 * place in the list and playSeconds how long it stays on screen.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * An advert of the billiards table tablet (picture or video shown while idle).
 */
public class TabletAdvertModel implements Serializable {

    /**
     * Identifies the advert.
     */
    private long advertId;

    private String advertName;

    /**
     * 01 图片 02 视频
     */
    private String advertType;

    /**
     * 素材地址
     */
    private String advertUrl;

    /**
     * 单张播放时长（秒）
     */
    private int playSeconds = 5;

    /**
     * Position of the advert in the playlist.
     */
    private int sort;

    public long getAdvertId() {
        return advertId;
    }

    public void setAdvertId(long advertId) {
        this.advertId = advertId;
    }

    public String getAdvertName() {
        return advertName;
    }

    public void setAdvertName(String advertName) {
        this.advertName = advertName;
    }

    public String getAdvertType() {
        return advertType;
    }

    public void setAdvertType(String advertType) {
        this.advertType = advertType;
    }

    public String getAdvertUrl() {
        return advertUrl;
    }

    public void setAdvertUrl(String advertUrl) {
        this.advertUrl = advertUrl;
    }

    public int getPlaySeconds() {
        return playSeconds;
    }

    /**
     * Stays 5 until set; for example, a value of 8 keeps a picture on screen for eight seconds.
     */
    public void setPlaySeconds(int playSeconds) {
        this.playSeconds = playSeconds;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

}
