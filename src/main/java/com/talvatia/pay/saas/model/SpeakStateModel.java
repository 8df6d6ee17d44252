package com.talvatia.pay.saas.model;

/**
 * Whether the voice announcement of an order has been played (ObjectBox entity "SpeakStateModel",
 * see SpeakStateModel_): one row per order number and action version.
 */
public class SpeakStateModel {

    private long id;

    /**
     * 订单编号
     */
    private long actionId;

    /**
     * 播报的动作版本
     */
    private int type;

    /**
     * 播报状态：0 未播报，1 已播报
     */
    private String state = "0";

    public SpeakStateModel() {
    }

    public SpeakStateModel(long actionId, int type, String state) {
        this.actionId = actionId;
        this.type = type;
        this.state = state;
    }

    /**
     * A missing record can be spoken; a stored one only while its state is still "0".
     */
    public static boolean isCanSpeak(SpeakStateModel model) {
        return model == null || !"1".equals(model.getState());
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getActionId() {
        return actionId;
    }

    public void setActionId(long actionId) {
        this.actionId = actionId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
