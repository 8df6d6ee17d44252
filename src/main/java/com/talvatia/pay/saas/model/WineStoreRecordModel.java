/*
 * Represents one stored-wine record for display: customer contact, storage place and times, the
 * cashier and a list of wine detail items. Helper methods put localized labels in front of the raw
 * values. Status and take eligibility depend on just two fields, with expired checked before
 * totalRemainNumber, so getRecordStausTxt and isCanTakeWine agree case by case. Most text helpers
 * return "" when their value is empty so the line can be hidden, while getKeepTimeTxt and
 * getExpireTime always add the label. isSelect is a public flag that no method here reads.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class WineStoreRecordModel {
    private String customerName;
    /**
     * Defaults to empty so that showPhoneInfo returns "" for a record whose phone was never set.
     */
    private String phone = "";
    private String countryCode = "";
    private String reserve1;
    private String picUrl;
    private String mchntCd;
    private String keepPlace;
    private String remrak;
    private String lastTakeTime;
    private String keepTime;
    private String storeTime;
    private String updTime;
    private String cashierId;
    private String expireTime;
    private long shopId;
    private long keepNo;
    public boolean isSelect = false;
    private boolean expired;
    private double totalRemainNumber;
    /**
     * Starts as an empty list, but setDetailList can replace it with null, which getDetailList
     * then returns.
     */
    private List<WineInfoModel> keepWineDetail = new ArrayList<>();

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public long getKeepNo() {
        return keepNo;
    }

    /**
     * A keepNo of 42 renders as "#42"; a record with no keepNo set shows "#0".
     */
    public String getKeepNoTxt(){
        return "#"+keepNo;
    }

    public void setKeepNo(long keepNo) {
        this.keepNo = keepNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Writes "" back into the field when it is null, so later reads and showPhoneInfo never see
     * null.
     */
    public String getCountryCode() {
        if (countryCode == null) countryCode = "";
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * An empty phone returns "" without masking. Otherwise the number is masked by
     * StringHelp.keepPhoneScreat, and a non-empty country code is put in front with a hyphen, so
     * code 44 gives "44-" followed by the masked number.
     */
    public String showPhoneInfo(){
        if (TextUtils.isEmpty(phone)) return "";
        String phoneStr = StringHelp.keepPhoneScreat(getPhone());
        if (TextUtils.isEmpty(getCountryCode())) return phoneStr;
        return getCountryCode() + "-" + phoneStr;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getKeepPlace() {
        return keepPlace;
    }

    public void setKeepPlace(String keepPlace) {
        this.keepPlace = keepPlace;
    }

    public String getStoreTime() {
        return storeTime;
    }

    public void setStoreTime(String storeTime) {
        this.storeTime = storeTime;
    }

    /**
     * Returns the label followed by the time, not the bare value, which getExpireTimeO returns; a
     * null expireTime is appended as the text "null".
     */
    public String getExpireTime() {
        return I18nUtils.getString(R.string.dao_qi_shi_jian_b_2) + expireTime;
    }

    public String getExpireTimeO() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getRemrak() {
        return remrak;
    }

    /**
     * A null or empty remark gives "" so no label appears.
     */
    public String getRemrakTxt(){
       return TextUtils.isEmpty(remrak)  ? "" : I18nUtils.getString(R.string.bei_zhu_b)+remrak;
    }

    public void setRemrak(String remrak) {
        this.remrak = remrak;
    }

    public String getKeepTime() {
        return keepTime;
    }

    /**
     * Unlike the other text helpers, always adds the label, even when keepTime is null or empty.
     */
    public String getKeepTimeTxt(){
        return I18nUtils.getString(R.string.cun_fang_shi_jian_b)+keepTime;
    }

    public List<WineInfoModel> getDetailList() {
        return keepWineDetail;
    }

    public String getLastTakeTime() {
        return lastTakeTime;
    }
    /**
     * A null or empty lastTakeTime gives "", so a record with no take yet shows no line.
     */
    public String getLastTakeTimeTxt(){
        return TextUtils.isEmpty(lastTakeTime)? "" :I18nUtils.getString(R.string.shang_ci_qu_jiu_shi_jian_b)+lastTakeTime;
    }
    public void setLastTakeTime(String lastTakeTime) {
        this.lastTakeTime = lastTakeTime;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public String getUpdTime() {
        return updTime;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public double getTotalRemainNumber() {
        return totalRemainNumber;
    }

    public void setTotalRemainNumber(double totalRemainNumber) {
        this.totalRemainNumber = totalRemainNumber;
    }

    /**
     * Expiry is checked first, so an expired record with wine left still shows wine_out_time.
     * Otherwise a remaining total of 0 or less shows wine_finished, and anything above 0 shows
     * dai_qu.
     */
    public String getRecordStausTxt(){
       if(expired) return I18nUtils.getString(R.string.wine_out_time);
       if(totalRemainNumber<=0){
           return I18nUtils.getString(R.string.wine_finished);
       }

       return I18nUtils.getString(R.string.dai_qu);
    }

    /**
     * Mirrors getRecordStausTxt: true only when the record is not expired and totalRemainNumber is
     * above 0, so 0.5 remaining still allows a take.
     */
    public boolean isCanTakeWine(){
        if(expired) return false;

        if(totalRemainNumber<=0){
          return false;
        }
        return true;
    }

    public void setDetailList(List<WineInfoModel> detailList) {
        this.keepWineDetail = detailList;
    }

    /**
     * A null or empty cashierId gives "" rather than a bare label.
     */
    public String getCashierIdTxt() {
        return TextUtils.isEmpty(cashierId) ? "": I18nUtils.getString(R.string.cao_zuo_ren_b)+cashierId;
    }

    public String getCashierId() {
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }
}
