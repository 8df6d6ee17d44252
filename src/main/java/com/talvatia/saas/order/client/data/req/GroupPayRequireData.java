/*
 * Describes one group-pay payment method in a request: its type code and name, whether it may
 * discount past limits or on fixed-price goods, when it is valid, which goods it covers, the
 * details already chosen for it and a transaction uuid. Instances sort by detailType in descending
 * order through compareTo, and detailType starts at '00' so a freshly built object can be
 * compared. All other fields start null or false, and setters store references as given.
 */
package com.talvatia.saas.order.client.data.req;

import com.talvatia.saas.order.client.data.GroupPayDetail;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class GroupPayRequireData implements Serializable, Comparable<GroupPayRequireData> {

    /**
     * Pinned to 1 so adding fields keeps the serialization stream id unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 按 detailType 倒序排列
     */
    @Override
    public int compareTo(GroupPayRequireData info) {
        // Reverses the usual order by calling compareTo on the argument's value; String comparison
        // is lexicographic, so two-digit codes '00', '02', '01' sort as '02', '01', '00'. A null
        // detailType on either side throws NullPointerException.
        return info.getDetailType().compareTo(getDetailType());
    }

    /**
     * 付款方式 00：微信，01：支付宝，02：银联，03：刷卡-微信， 04：刷卡-支付宝，05：饿了么(已弃用)， 06：外卖，07：会员付款，08：微信(刷脸),
     * 09：支付宝(刷脸)
     */
    private String groupPayType;

    /**
     * Display text paired with groupPayType; it plays no part in ordering.
     */
    private String groupPayName;

    /**
     * 是否可以超额优惠（0：否，1：是）
     */
    private boolean canOverDis;
    /**
     * 固定金额商品是否可优惠 ：0、不可以，1：可以
     */
    private boolean fixGoodsCanDis;

    /**
     * 是否有有效期(0：永久有效，1：暂定有效期)
     */
    private String hasExpire;

    /**
     * 是否永久有效(0：否，1：是)
     */
    private String isForever;

    /**
     * 是否节假日可用(0：否，1：是)
     */
    private String isAvailableHoliday;

    /**
     * 有效期开始时间
     */
    private Date startTmDate;

    /**
     * 有效期结束时间
     */
    private Date endTmDate;

    /**
     * 开始时分
     */
    private String startHours;

    /**
     * 结束时分
     */
    private String endHours;

    /**
     * 星期日=0，星期一=1，星期二=2，星期三=3，星期四=4，星期五=5，星期六=6 多个按：1，2，3这样记录
     */
    private String dayOfWeek;

    /**
     * 1: 固定时间，2：按时时区，3：固定时区
     */
    private String effectiveTime;

    /**
     * 按时间区间有效，开始时间星期几
     */
    private String startTm;
    /**
     * 按时间区间有效，结束时间星期几
     */
    private String endTm;

    /**
     * 仅这些商品可以优惠
     */
    private String optionalGoodsType;

    /**
     * 选中的可优惠商品商品IDList
     */
    private List<Long> optionalGoodsIdList;

    /**
     * 此类型已经选择内容
     */
    List<GroupPayDetail> groupPayInfoList;

    /**
     * Defaults to '00' so compareTo never meets a null on an instance whose setter was not called
     * with null.
     */
    private String detailType = "00";

    /**
     * 微信交易参数
     */
    private String uuid;

    /**
     * Leaves every field at its default except detailType, which the field initializer has already
     * set to '00'.
     */
    public GroupPayRequireData() {
    }

    public String getGroupPayType() {
        return groupPayType;
    }

    public void setGroupPayType(String groupPayType) {
        this.groupPayType = groupPayType;
    }

    public boolean isFixGoodsCanDis() {
        return fixGoodsCanDis;
    }

    public void setFixGoodsCanDis(boolean fixGoodsCanDis) {
        this.fixGoodsCanDis = fixGoodsCanDis;
    }

    public String getOptionalGoodsType() {
        return optionalGoodsType;
    }

    public void setOptionalGoodsType(String optionalGoodsType) {
        this.optionalGoodsType = optionalGoodsType;
    }

    /**
     * Held by reference and null until set; readers must tell null apart from an empty list.
     */
    public List<Long> getOptionalGoodsIdList() {
        return optionalGoodsIdList;
    }

    public void setOptionalGoodsIdList(List<Long> optionalGoodsIdList) {
        this.optionalGoodsIdList = optionalGoodsIdList;
    }

    /**
     * The field behind this accessor has package access rather than private, so classes in this
     * package can reach it directly; it is null until set.
     */
    public List<GroupPayDetail> getGroupPayInfoList() {
        return groupPayInfoList;
    }

    public void setGroupPayInfoList(List<GroupPayDetail> groupPayInfoList) {
        this.groupPayInfoList = groupPayInfoList;
    }

    public String getGroupPayName() {
        return groupPayName;
    }

    public void setGroupPayName(String groupPayName) {
        this.groupPayName = groupPayName;
    }

    /**
     * Stored as a boolean although the field comment describes 0/1, so an unset value reads as
     * false.
     */
    public boolean isCanOverDis() {
        return canOverDis;
    }

    public void setCanOverDis(boolean canOverDis) {
        this.canOverDis = canOverDis;
    }

    public String getHasExpire() {
        return hasExpire;
    }

    public void setHasExpire(String hasExpire) {
        this.hasExpire = hasExpire;
    }

    public String getIsForever() {
        return isForever;
    }

    public void setIsForever(String isForever) {
        this.isForever = isForever;
    }

    public String getIsAvailableHoliday() {
        return isAvailableHoliday;
    }

    public void setIsAvailableHoliday(String isAvailableHoliday) {
        this.isAvailableHoliday = isAvailableHoliday;
    }

    /**
     * The date bounds here are startTmDate and endTmDate, while startTm and endTm are separate
     * weekday strings for the interval case.
     */
    public Date getStartTmDate() {
        return startTmDate;
    }

    public void setStartTmDate(Date startTmDate) {
        this.startTmDate = startTmDate;
    }

    public Date getEndTmDate() {
        return endTmDate;
    }

    public void setEndTmDate(Date endTmDate) {
        this.endTmDate = endTmDate;
    }

    public String getStartHours() {
        return startHours;
    }

    public void setStartHours(String startHours) {
        this.startHours = startHours;
    }

    public String getEndHours() {
        return endHours;
    }

    public void setEndHours(String endHours) {
        this.endHours = endHours;
    }

    /**
     * Stored unparsed; for example a value listing 1, 3 and 5 means Monday, Wednesday and Friday
     * under the field comment's numbering.
     */
    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getStartTm() {
        return startTm;
    }

    public void setStartTm(String startTm) {
        this.startTm = startTm;
    }

    public String getEndTm() {
        return endTm;
    }

    public void setEndTm(String endTm) {
        this.endTm = endTm;
    }

    /**
     * One of '1', '2' or '3' per the field comment; the other time fields are kept whichever mode
     * is chosen.
     */
    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getDetailType() {
        return detailType;
    }

    /**
     * Setting null here makes any later compareTo involving this object throw.
     */
    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
