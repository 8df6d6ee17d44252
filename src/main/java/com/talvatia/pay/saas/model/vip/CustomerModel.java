/*
 * Holds one member's profile, card, balance, points, coupon and discount data, and turns those
 * fields into display text and payment decisions. Most fields are plain bean properties, while the
 * derived methods read several fields together. They pick a display name or card number by
 * priority, decide whether balance payment needs a password or SMS code, and build a colored
 * balance notice. Several getters replace a null or empty field with a default, and most of them
 * store that default back, so later reads see it.
 */
package com.talvatia.pay.saas.model.vip;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.model.CustomerLabelModel;
import com.talvatia.pay.saas.model.DBBaseModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * Flags are strings checked with a constant's equals, so a null flag makes that check false
 * instead of throwing.
 */
public class CustomerModel extends DBBaseModel {
    private String userName;// 姓名
    private String imgUrl;// 头像
    private String userBirth = "";// 生日
    private String phone = "";// 手机号

    private String sex = "";// 性别
    private String country = "";// 国家
    private String province = "";// 省份
    private String city = "";// 城市
    private String levelValue;
    private String levelName = "";
    private String userType = "01";// 01 -- 正常用户 02 -- 虚拟用户

    private String preCardNo; // 会员卡号

    /**
     * Takes priority over preCardNo in getCardNum and showCardNo, and is second after phone in
     * getQueryTxt; the constructor sets it to empty so those checks fall through.
     */
    private String offlineCardNo;

    private long balance;// 卡余额 不考虑用户是否使用过优惠券
    private long realBal;// 用户在当前应用能够消费的实际余额。
    /**
     * Boxed so it can hold null; getTotalPoint turns a null into 0 and keeps it.
     */
    private Long totalPoint;// 可用积分
    private long userTotalPoint;// 会员累计积分
    private Long decutPoint;// 抵扣积分
    private Long decutAmt;// 抵扣金额
    private String openId;
    private int couponSum;// 可用优惠券数量
    private Long lockPoint;// 锁定积分

    private long decutRuleItg;// 显示文案：x积分抵扣y元
    private long decutRuleAmt;
    private String appId;

    private long depositAmt;// 保底金额
    private String selectDisType;

    // 用户余额的使用方式
    // 1 当前商品可以使用优惠券
    // 0 当前商品不可使用优惠券;
    private String balanceCouponFlag = "1";

    /** 1可以使用微信支付宝优惠券 0不可以使用 */
    private String wechatAliCouponFlag = "0";

    /**
     * isCanUseExtraDecut is true only for "00", so the empty default means not usable.
     */
    private String extraDecutFlag = "";
    // 其他规则的描述
    private String noticeMsg;
    // 当前会员需要抵扣的积分
    private long memberPoints;
    // 当前用户可享受的会员价优惠金额
    private long memberPriceDisAmt;
    // 当前用户的会员等级优惠金额
    private long memberLevelDisAmt;
    // 当前用户的折扣率 八五折则为85
    private long fixedDiscount;
    // 会员日标记 0不是 1是
    private String memberDayFlag;
    // 会员日优惠金额
    private long memberDayDisAmt;
    /**
     * 是否可以使用银联优惠 0-不可以使用；1-可以使用
     */
    private String unionPayFlag = "0";
    // 用户的注册时间
    private String registTime;
    // 会员等级有效期
    private String expTime;

    // 用户是否需要验证密码 01-需要支付密码
    private String pwdFlag;

    // 验证方式 pwd 密码 sms 动态码 undefined 都不是
    private String verifyType;
    // 推广人编号
    private String promoterNo;

    private String realName;// 客户真实姓名
    // 可用优惠券
    private List<CouponModel> canUseCouponList;

    // 不可用优惠券
    private List<CouponModel> cannotUseCouponList;

    /**
     * 是否可以使用 barPay
     */
    private boolean yfkBarPay;

    // 次卡
    private List<TMCardModel> userTimesCardList;

    private List<CustomerLabelModel> labelList;

    /**
     * fixedDiscount 100 means no discount on the percent scale of its field comment, and
     * memberDayFlag "0" keeps isMemberDay false until both flag and amount are set.
     */
    public CustomerModel() {
        balance = 0L;
        realBal = 0L;
        memberDayFlag = "0";
        fixedDiscount = 100;
        memberDayDisAmt = 0;
        totalPoint = 0L;
        userTotalPoint = 0L;
        decutPoint = 0L;
        decutAmt = 0L;
        memberPriceDisAmt = 0L;
        memberLevelDisAmt = 0L;
        lockPoint = 0L;
        balanceCouponFlag = "1";
        wechatAliCouponFlag = "0";
        offlineCardNo = "";
        yfkBarPay = false;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * 获取用户名称
     *
     * @return name
     */
    public String getShowName() {
        // Prefers realName, then userName, and falls back to "--" when both are null or empty.
        if (!TextUtils.isEmpty(realName)) {
            return realName;
        } else if (!TextUtils.isEmpty(userName)) {
            return userName;
        }
        return "--";
    }

    /**
     * 获取等级时间
     *
     * @return
     */
    public String getShowLevelTime() {
        // A null or empty expiry gives "", so callers can append the result without a check;
        // "3600" shows the permanent label instead of a date, and any other value follows the
        // expiry label unchanged.
        if (TextUtils.isEmpty(expTime)) {
            return "";
        }
        if ("3600".equals(expTime)) {
            return "(永久有效)";
        }
        return "(有效期至：" + expTime + ")";

    }

    public String getCardNum() {
        // Same priority as showCardNo, offline card first and then preCardNo, but it falls back to
        // "--" where showCardNo returns "".
        if (!TextUtils.isEmpty(offlineCardNo)) {
            return offlineCardNo;
        } else if (!TextUtils.isEmpty(preCardNo)) {
            return preCardNo;
        }
        return "--";
    }

    public boolean isCanUseExtraDecut() {
        if ("00".equals(extraDecutFlag)) {
            return true;
        }
        return false;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUserBirth() {
        // Writes "--" into the field on the first empty read, so later reads return "--" rather
        // than the empty value.
        if (this.userBirth == null || this.userBirth.length() < 1) {
            this.userBirth = "--";
        }
        return userBirth;
    }

    public void setUserBirth(String userBirth) {
        this.userBirth = userBirth;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOfflineCardNo(String offlineCardNo) {
        this.offlineCardNo = offlineCardNo;
    }

    public String getSex() {
        return sex;
    }

    public String showCardNo() {
        if (!TextUtils.isEmpty(offlineCardNo)) {
            return offlineCardNo;
        }
        if (!TextUtils.isEmpty(preCardNo)) {
            return preCardNo;
        }
        return "";
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCountry() {
        // A null part becomes "" and is kept, so getAddress never joins the text "null".
        if (country == null)
            country = "";
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        if (province == null)
            province = "";
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        if (city == null)
            city = "";
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLevelValue() {
        return levelValue;
    }

    public void setLevelValue(String levelValue) {
        this.levelValue = levelValue;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public Long getTotalPoint() {
        if (totalPoint == null) {
            totalPoint = 0L;
        }
        return totalPoint;
    }

    public void setTotalPoint(Long totalPoint) {
        this.totalPoint = totalPoint;
    }

    public String getPreCardNo() {
        return preCardNo;
    }

    public void setPreCardNo(String preCardNo) {
        this.preCardNo = preCardNo;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public String getAddress() {
        // Joins the three parts with no separator; country "A", empty province and city "C" give
        // "AC".
        return (this.getCountry() + this.getProvince() + this.getCity());
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * Boxes the int field; setCouponSum unboxes its argument, so passing null throws
     * NullPointerException.
     */
    public Integer getCouponSum() {
        return couponSum;
    }

    public String getNoticeMsg() {
        return noticeMsg;
    }

    public void setCouponSum(Integer couponSum) {
        this.couponSum = couponSum;
    }

    public String getRegistTime() {
        return registTime;
    }

    public void setRegistTime(String registTime) {
        this.registTime = registTime;
    }

    public Long getLockPoint() {
        return lockPoint;
    }

    public void setLockPoint(Long lockPoint) {
        this.lockPoint = lockPoint;
    }

    /**
     * Unboxes the Long field, so it throws NullPointerException if setDecutPoint was given null.
     */
    public long getDecutPoint() {
        return decutPoint;
    }

    public String getPromoterNo() {
        return promoterNo;
    }

    public String getPromoterNoTxt() {
        // Writes "--" into promoterNo itself, so after this call getPromoterNo also returns "--".
        if (TextUtils.isEmpty(promoterNo)) {
            promoterNo = "--";
        }
        return promoterNo;
    }

    public void setDecutPoint(Long decutPoint) {
        this.decutPoint = decutPoint;
    }

    public Long getDecutAmt() {
        return decutAmt;
    }

    public void setDecutAmt(Long decutAmt) {
        this.decutAmt = decutAmt;
    }

    public List<CouponModel> getCanUseCouponList() {
        return canUseCouponList;
    }

    /**
     * 是否存在余额支付密码
     *
     * @return
     */
    public boolean hasUserPwd() {
        // A password counts only when the verify type is empty, "pwd" or "undefined", and then
        // only if pwdFlag is "01"; "sms" or any other type gives false.
        if (TextUtils.isEmpty(getVerifyType()) || "pwd".equals(getVerifyType())
                || "undefined".equals(getVerifyType())) {
            return "01".equals(pwdFlag);
        }
        return false;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public boolean isbalancePayNeedSmsCode() {
        return "sms".equals(getVerifyType());
    }

    /**
     * 使用余额是否需要验证密码 / 动态码
     *
     * @return
     */
    public boolean isBalancePayNeedVerify() {
        // Both parts cannot be true at once, because hasUserPwd is false whenever the type is
        // "sms".
        return isbalancePayNeedSmsCode() || hasUserPwd();
    }

    public void setCanUseCouponList(List<CouponModel> canUseCouponList) {
        this.canUseCouponList = canUseCouponList;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public List<CouponModel> getCannotUseCouponList() {
        return cannotUseCouponList;
    }

    public void setCannotUseCouponList(List<CouponModel> cannotUseCouponList) {
        this.cannotUseCouponList = cannotUseCouponList;
    }

    public long getMemberPriceDisAmt() {
        return memberPriceDisAmt;
    }

    public void setMemberPriceDisAmt(long memberPriceDisAmt) {
        this.memberPriceDisAmt = memberPriceDisAmt;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public long getMemberLevelDisAmt() {
        return memberLevelDisAmt;
    }

    public void setMemberLevelDisAmt(long memberLevelDisAmt) {
        this.memberLevelDisAmt = memberLevelDisAmt;
    }

    public String getOfflineCardNo() {
        return offlineCardNo;
    }

    public String getSelectDisType() {
        return selectDisType;
    }

    public void setSelectDisType(String selectDisType) {
        this.selectDisType = selectDisType;
    }

    public List<CustomerLabelModel> getLabelList() {
        // Creates and keeps an empty list on first access, so callers can add to the returned list
        // and never get null.
        if (labelList == null) {
            labelList = new ArrayList<CustomerLabelModel>();
        }
        return labelList;
    }

    public String getRealName() {
        return realName;
    }

    public String getWechatAliCouponFlag() {
        return wechatAliCouponFlag;
    }

    public void setWechatAliCouponFlag(String wechatAliCouponFlag) {
        this.wechatAliCouponFlag = wechatAliCouponFlag;
    }

    public boolean isYfkBarPay() {
        return yfkBarPay;
    }

    public boolean isWeiChatAliUseCoupon() {
        return "1".equals(this.wechatAliCouponFlag);
    }

    public List<TMCardModel> getUserTimesCardList() {
        // A null list, including one set through setUserTimesCardList(null), is replaced by a new
        // empty list on the next read.
        if (userTimesCardList == null) {
            userTimesCardList = new ArrayList<>();
        }
        return userTimesCardList;
    }

    public void setUserTimesCardList(List<TMCardModel> userTimesCardList) {
        this.userTimesCardList = userTimesCardList;
    }

    @Override
    public long getId() {
        // Returns the constant 0 whatever the other fields hold.
        return 0;
    }

    public String getQueryTxt() {
        // Prefers phone, then offlineCardNo; preCardNo is not used, and both empty gives "".
        if (!TextUtils.isEmpty(phone)) {
            return phone;
        } else if (!TextUtils.isEmpty(offlineCardNo)) {
            return offlineCardNo;
        }
        return "";
    }

    /**
     * 是否使用积分抵扣会员价
     *
     * @return
     */
    public boolean hasMemberPiceUsePoints() {
        if (memberPoints > 0) {
            return true;
        }
        return false;
    }

    /**
     * 会员优惠描述
     *
     * @param disText
     * @return
     */
    public String getMemberPriceDisTxt(String disText) {
        StringBuilder sb = new StringBuilder();
        sb.append("本次为您节省");
        sb.append(disText);
        sb.append("元");
        // The points clause is added only for positive memberPoints; disText "3.50" with 200
        // points gives "本次为您节省3.50元, 需抵扣200积分".
        if (memberPoints > 0) {
            sb.append(", 需抵扣");
            sb.append(memberPoints + "积分");
        }
        return sb.toString();
    }

    /**
     * 余额是否可用使用优惠券
     *
     * @return
     */
    public boolean isCanUseCoupon() {
        // Defaults to "1", so the balance allows coupons unless the flag holds another value.
        return "1".equals(balanceCouponFlag);
    }

    /**
     * 虚拟用户，只能走普通收款
     *
     * @return
     */
    public boolean isVirtualUserType() {
        return "02".equals(userType);
    }

    /**
     * 是否可以补全会员信息
     *
     * @return
     */
    public boolean isCanApplyCustomerInfo() {
        // True if any one of phone, offline card number or real name is missing, not only when all
        // are.
        return TextUtils.isEmpty(phone) || TextUtils.isEmpty(offlineCardNo) || TextUtils.isEmpty(realName);
    }

    public long getMemberDayDisAmt() {
        return memberDayDisAmt;
    }

    public boolean isMemberDay() {
        // Needs both flag "1" and a positive amount; flag "1" with a zero discount is not a member
        // day.
        return "1".equals(memberDayFlag) && memberDayDisAmt > 0;
    }

    public long getDecutRuleItg() {
        return decutRuleItg;
    }

    public long getDecutRuleAmt() {
        return decutRuleAmt;
    }

    /**
     * 是否可以参与银联优惠
     *
     * @return
     */
    public boolean isCanUnionPay() {
        return "1".equals(unionPayFlag);
    }

    public long getUserTotalPoint() {
        return userTotalPoint;
    }

    public void setUserTotalPoint(long userTotalPoint) {
        this.userTotalPoint = userTotalPoint;
    }

    public long getDepositAmt() {
        return depositAmt;
    }

    public void setDepositAmt(long depositAmt) {
        this.depositAmt = depositAmt;
    }

    public long getRealBal() {
        return realBal;
    }

    public void setRealBal(long realBal) {
        this.realBal = realBal;
    }

    /**
     * 真实余额用法
     *
     * @param isSimple 是否简洁模式(不显示可用余额且不换行)
     * @return
     */
    public SpannableString getRealBlanceShowText(boolean isSimple) {
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        // An index stays 0 for a part that is not appended, and the end-greater-than-start checks
        // below then skip its span.
        int showBalStart = 0, showBalEnd = 0, showDepositStart = 0, showDepositEnd = 0;
        XLog.i("getRealBlanceShowText  balance :  " + this.balance + "  realBal  : " + realBal
                + "  depositAmt :  " + depositAmt);

        // 组装实际可用金额
        if (!isSimple && balance != realBal && balance > 0) {
            // Shown only in full mode, for a positive balance that differs from realBal. The start
            // is 5 because "(" and the four characters "当前可用" come first, and the end adds the
            // amount length plus one for "元"; "12.50" gives 5 to 11.
            String show = StringHelp.formatMoneyFen(realBal);
            showBalStart = 5;
            showBalEnd = showBalStart + show.length() + 1;

            sb.append("当前可用");
            sb.append(show);
            sb.append("元");
        }

        // 组装保底金额
        if (depositAmt > 0) {
            // Inside this block depositAmt is the formatted string, shadowing the field that the
            // condition above reads.
            String depositAmt = StringHelp.formatMoneyFen(getDepositAmt());
            XLog.i(" 保底金  :  " + depositAmt);
            // A length above 1 means the usable part was written, so a comma separates the parts,
            // with a newline in full mode. With nothing before it the start is 1; deposit "5.00"
            // gives "(5.00元保底金，不可用)" with a span from 1 to 6 over "5.00元".
            showDepositStart = sb.toString().length();
            if (showDepositStart > 1) {
                sb.append(",");
                if (!isSimple) {
                    sb.append("\n");
                }
                showDepositStart += 1;
            }
            showDepositEnd = sb.toString().length() + depositAmt.length() + 1;
            sb.append(depositAmt);
            sb.append("元");
            sb.append("保底金，不可用)");
        }

        // Length 1 means only "(" was written, as in simple mode with no deposit, so an empty
        // SpannableString is returned.
        if (sb.toString().length() <= 1) {
            return new SpannableString("");
        }

        SpannableString spannableString = new SpannableString(sb.toString());
        // Each part gets its own span object so each keeps its own range.
        ForegroundColorSpan showBalSpan = new ForegroundColorSpan(Color.parseColor("#f3882f"));
        ForegroundColorSpan showDepositSpan = new ForegroundColorSpan(
                Color.parseColor("#f3882f"));
        XLog.i("getRealBlanceShowText   availableStartIndex :  " + showBalStart
                + "   availableEndIndex : " + showBalEnd);
        XLog.i("getRealBlanceShowText   depositAmtStartIndex :  " + showDepositStart
                + "   depositAmtEndIndex : " + showDepositEnd);
        if (showBalEnd > showBalStart) {
            spannableString.setSpan(showBalSpan, showBalStart, showBalEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (showDepositEnd > showDepositStart) {
            spannableString.setSpan(showDepositSpan, showDepositStart, showDepositEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }
}
