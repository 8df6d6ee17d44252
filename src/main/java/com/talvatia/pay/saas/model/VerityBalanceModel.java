/*
 * Holds the result of a balance check: the usable balance, a payOver type and amount, a notice
 * message and the related pay records. isMainAccount and getAccountName choose between two
 * localized account names from payOverType. getPayModel finds one pay record by its serial number.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * @Description: 核查余额实体
 */

public class VerityBalanceModel extends BaseModel {

    private long usableBalace;
    private String payOverType;
    private long payOverAmt;

    private String noticeMsg;

    private List<OrderPayModel> orderPayList;

    /**00：总帐户 01：赠送帐户*/
    public boolean isMainAccount(){
        return "00".equals(this.payOverType);
    }
    /**
     * Any payOverType other than "00", including null, yields the zeng_song_zhang_hu name.
     */
    public String getAccountName(){
        return isMainAccount()?I18nUtils.getString(R.string.zong_zhang_hu):I18nUtils.getString(R.string.zeng_song_zhang_hu);
    }

    /**
     * Scans the list in order and returns the first record whose getPaySsn equals paySsn. It
     * returns null for a null or empty list, or when nothing matches. paySsn must be non-null
     * whenever the list has entries, because equals is called on it.
     */
    public OrderPayModel getPayModel(String paySsn) {
        OrderPayModel payModel = null;
        if (this.orderPayList == null || this.orderPayList.isEmpty()) {
            return payModel;
        }
        for (OrderPayModel model : this.orderPayList) {
            if (paySsn.equals(model.getPaySsn())) {
                payModel = model;
                break;
            }
        }
        return payModel;
    }

    public long getUsableBalace() {
        return usableBalace;
    }

    public void setUsableBalace(long usableBalace) {
        this.usableBalace = usableBalace;
    }

    public String getPayOverType() {
        return payOverType;
    }

    public void setPayOverType(String payOverType) {
        this.payOverType = payOverType;
    }

    public long getPayOverAmt() {
        return payOverAmt;
    }

    public void setPayOverAmt(long payOverAmt) {
        this.payOverAmt = payOverAmt;
    }

    public String getNoticeMsg() {
        return noticeMsg;
    }

    public void setNoticeMsg(String noticeMsg) {
        this.noticeMsg = noticeMsg;
    }

    public List<OrderPayModel> getOrderPayList() {
        return orderPayList;
    }

    public void setOrderPayList(List<OrderPayModel> orderPayList) {
        this.orderPayList = orderPayList;
    }
}
