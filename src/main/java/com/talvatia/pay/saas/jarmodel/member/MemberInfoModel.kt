/*
 * Holds one member's profile, balances, points, coupons, times cards and discount flags for the
 * payment client. It serves two kinds of member: when isFMVip is true, several getters return the
 * FM-side fields (photoUrl, birthday, mobile, currentScore, nickName, memberId) in place of the
 * regular ones. Most rules are string codes compared by small isXxx helpers, and a null or unknown
 * code makes them return false. Coupon and times-card lists are shaped for display on demand, and
 * updateByNewData refreshes an existing instance from a newly loaded one.
 */
package com.talvatia.pay.saas.jarmodel.member

import android.text.TextUtils
import com.talvatia.pay.saas.db.R
import com.talvatia.pay.saas.model.BaseModel
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo

/**
 * 数据对象：用户信息
 */
class MemberInfoModel : BaseModel() {
    //    FM会员信息
    var memberId: String? = null
    /**
     * nickName through currentScore are the FM-side values, read only through the getters below
     * and getShowName while isFMVip is true.
     */
    var nickName: String? = null
    var mobile: String? = null
    var photoUrl: String? = null
    var birthday: String? = null
    var currentScore: Long = 0

    var openId: String? = null
    /**
     * getShowName prefers this over realName when both are non-empty.
     */
    var userName: String = ""//用户姓名
    /**
     * Private, so callers read it through getImgUrl; updateByNewData copies this field directly,
     * not photoUrl.
     */
    private var imgUrl: String = ""//用户头像

    /**
     * Nullable because the FM branch returns photoUrl, which may be null; the regular branch
     * returns imgUrl, which starts as "".
     */
    fun getImgUrl(): String? {
        if (isFMVip) {
            return photoUrl
        }
        return imgUrl
    }

    var lockPoint = 0 //锁定积分
    var expTimeStr: String = "" //会员有效期
    private var userBirth: String = ""//用户生日

    /**
     * Same switch as getImgUrl: birthday for FM members, otherwise userBirth.
     */
    fun getUserBirth(): String? {
        if (isFMVip) {
            return birthday
        }
        return userBirth
    }

    private var phone: String = ""

    /**
     * getQueryTxt and isBalancePayNeedVerify's callers see this value, so for an FM member the
     * query text is mobile, not phone.
     */
    fun getPhone(): String? {
        if (isFMVip) {
            return mobile
        }
        return phone
    }

    /**
     * Sets only the regular field, so while isFMVip is true getPhone keeps returning mobile and
     * the new value is not visible.
     */
    fun setPhone(phone: String) {
        this.phone = phone
    }

    var sex: String = ""//性別 1-男 2-女
    var country: String = ""
    var province: String = ""
    var city: String = ""
    var levelValue = 0//等级值：多少级
    var vipPriceLevel = 0//会员价区间
    var levelName: String = ""//等级名称
    var userTotalPoint: Long = 0//累计获得积分
    private var totalPoint: Long = 0//可用积分

    /**
     * Available points come from currentScore for FM members and from totalPoint otherwise.
     */
    fun getTotalPoint(): Long {
        if (isFMVip) {
            return currentScore
        }
        return totalPoint
    }

    var preCardNo: String = "" //预制会员卡
    var balance: Long = 0//会员余额
    var trBal: Long = 0 //可提现金额
    var freeBal: Long = 0 //可用不提现金额
    var realBal: Long = 0 //可用已有金额
    var trCanUseBal: Long = 0 //可提现余额(收银台用)
    var freeCanUseBal: Long = 0 //可用不可提现余额(收银台用)
    var couponSum: Long = 0 //会员卡券数量
    var registTime: String = "" //注册时间
    var decutAmt: Long = 0 // 积分抵现金额
    var decutPoint: Long = 0 //抵扣积分
    var memberPriceDisAmt: Long = 0//会员价格抵扣金额
    var lcType: String = ""
    var lDisAmt: Long = 0//等级折扣金额(折扣金额)
    var lDist: Long = 0;//等级折扣(4.5是45 5.0是50)
    var memberLevelDisFlag: String = "0"
    var memberLevelDisAmt: Long = 0//会员等级抵扣
    var levelMaxDisAmt: Long = 0//等级最大折扣金额

    //    商户编号
    var appId: String? = null

    //   可用普通优惠券
    var canUseCouponList: List<MemberCouponInfo> = mutableListOf()

    //   不可用优惠券列表
    var cannotUseCouponList: List<MemberCouponInfo> = mutableListOf()
    var disCouponList: List<MemberCouponInfo> = mutableListOf()

    //    标签列表
    var labelList: List<MemberLabelInfo> = mutableListOf()

    //    次卡列表
    var userTimesCardList: List<TimesCardInfo> = mutableListOf()

    //    本地次卡列表，为空时由 userTimesCardList 生成
    val localTimesCardList: MutableList<LocalTimesCardInfo> = mutableListOf()
        get() {
            // The list fills only when empty, so the first read copies every times card through
            // LocalTimesCardInfo.newData. Later reads return the same entries even after
            // userTimesCardList is replaced. If userTimesCardList is empty, the check repeats on
            // each read.
            if (field.isEmpty()) {
                userTimesCardList.forEach {
                    field.add(LocalTimesCardInfo.newData(it))
                }
            }
            // The same mutable list comes back each time, so edits made by callers persist on this
            // object.
            return field
        }

    //11-积分抵现 10-折扣 00-不优惠
    var selectDisType = "00"


    //会员类型 00-实体会员 01-预付卡会员 02-虚拟实体
    var userType: String? = null

    //    会员组
    var groupId: String? = null

    //    余额支付金额是否需要密码 00否 01是
    var pwdFlag: String = "00"

    //    余额支付是否能用优惠券 1-能
    var balanceCouponFlag: String = "1"

    //    可用积分
    var memberPoints: Long = 0

    //    离线卡号
    var offlineCardNo: String = ""

    //    真实姓名
    var realName: String = ""

    //    次卡数量
    var timesCardSum = 0L

    //    微信支付宝金额是否能用优惠券 1-能
    var wechatAliCouponFlag: String = "1"

    //    会员绑定的第三方卡券列表
    var cardList: List<MemberCardInfo> = mutableListOf()

    //    全店可用
    var allShopUsable: String = "0"

    //    是否会员日  0-不是会员日 1-是会员日
    var memberDayFlag = "0"

    //会员日类型   12-固定折扣	01-固定比例
    var memberDayFixDisType: String = "01"

    //会员日固定折扣值
    var memberDayFixDisAmt: Long = 0

    //会员日固定折扣值
    var fixedDiscount: Long = 0

    //    会员日折扣金额
    var memberDayDisAmt = 0L

    //推客码
    var promoterNo: String = ""

    //是否可额外使用积分抵现、会员等级折扣等 00 可用 01 禁用
    var extraDecutFlag: String = "01"

    //    积分抵现规则：金额
    var decutRuleAmt = 0L

    //    积分抵现规则：积分
    var decutRuleItg = 0L

    //是否支持银联会员卡 : 1 支持；0 不支持
    var unionPayFlag: String = "1"

    //会员卡状态
    var userState: String? = null

    //失效时间
    var expTime: String? = null
    var totalPage: Long = 0L
    var totalSize: Long = 0L

    //会员卡状态提示信息
    var noticeMsg: String? = null

    //是否支持超出会员卡可用积分是否可付款
    var cutOutFlag: String = "1"


    //会员备注信息列表
    var rmkInfoList: List<MemberRmkValue> = mutableListOf()

    //    年龄
    var age: String? = null

    //会员积分最大抵扣类型: 0-按积分抵扣 1-按金额抵扣
    var maxLimitType: String? = null

    //会员卡可用积分抵扣最大比例 80 代表80% 为最大比例
    var itgMaxCutPer = 0L

    //会员卡积分抵扣最低开始金额 0.01*100
    var itgStartAmt = 0L

    //最大可使用会员积分
    var maxUseItg = 0L

    //次卡是否可用优惠券
    var timesCardCouponFlag: String = "0"

    //    油卡是否可用优惠券 0-不可用  1-可用
    var oilCardCouponFlag: String = "0"

    //余额支付验证方式 sms-短信验证码  pwd-密码
    var verifyType: String = "pwd"

    //   首单优惠金额
    var firstOrderDisAmt: Long = 0L

    //	首单ID
    var firstOrderId: Long = 0L

    //	首单优惠标志 1-享受
    var firstOrderDisFlag = "0"

    //   首单优惠折扣
    var firstOrderDiscount: Long = 0L

    //	  会员价标志 1-享受
    var memberPriceFlag = "0"

    //  来源门店id
    var sourceShopId: String? = null

    //  来源门店名称
    var sourceShopName: String? = null

    //  存入金额
    var depositAmt: Long = 0L

    //	锁定金额
    var lockAmt: Long = 0L

    //积分是否可用 0-不可用  1可用
    var pointDisFlag = "1"

    //	  普通优惠券是0不可用  1可用
    var couponDisFlag = "1"

    //    会员价是否可用 0不可用 1 可用
    var memPriceDisFlag = "1"

    //    会员等级是否可用 0不可用 1 可用
    var levelDisFlag = "1"

    //活动折扣:0不可用 1可用
    var memActivityDisFlag = "1"

    //可用优惠券数量
    var usableCouponSum: Long = 0L

    //充值金额规则 // 00-任意金额 01-规则金额
    var rechargeFlag: String = "01"

    //充值界面是否显示充值活动 00-不显示  01-显示
    var showFavbFlag: String = "00"

    //    门店充值活动规则列表
    var mchntRechargeRuleList: List<MchntRechargeRule> = mutableListOf()

    //    关注状态
    var focusState: String = "01"

    //    是否需要注册
    var needReigst: String = "0"

    //    余额支付商品限制类型 00-不限制
    private var balLimitGoodsType: String? = null
    //    是否FM会员
    var isFMVip = false

    //    用户预订会员，需要下单才算成功
    @JvmField
    var isCustomerbefourPay = false

    //    余额不可用提示信息
    var balDisableMsg = ""

    //    预付卡条码支付标志
    var yfkBarPay = false

    //    电子邮箱
    var email: String? = null

    //    英文名
    var firstName: String? = null


    //    余额支付是否不限制商品
    fun isBalancePayNoStint(): Boolean {

        // True only for "00"; the default null and any other code give false.
        return "00" == balLimitGoodsType
    }

    /**
     * An FM member shows nickName alone. Otherwise, abroad with a non-empty firstName puts
     * firstName and a space first, then userName, else realName. The result is "--" only when
     * nothing was added. Example: abroad, firstName "Ann", userName "Li" gives "Ann Li". Abroad,
     * "Ann", with both names empty gives "Ann " with a trailing space. At home with both names
     * empty gives "--".
     */
    fun getShowName(isAbroad: Boolean): String {
        val strBuilder = StringBuilder()
        if (isFMVip) {
            strBuilder.append(nickName)
        } else {
            if (isAbroad && !TextUtils.isEmpty(firstName)) {
                strBuilder.append(firstName)
                if (!TextUtils.isEmpty(strBuilder)) {
                    strBuilder.append(" ")
                }
            }

            if (!TextUtils.isEmpty(userName)) {
                strBuilder.append(userName)
            } else if (!TextUtils.isEmpty(realName)) {
                strBuilder.append(realName)
            } else {
                if (TextUtils.isEmpty(strBuilder)) {
                    strBuilder.append("--")
                }
            }
        }
        return strBuilder.toString()
    }


    /**
     * For FM members the result may be null. Regular members fall back from offlineCardNo to
     * preCardNo to "--".
     */
    fun getCardNum(): String? {
        if (isFMVip) {
//            fmVip 显示会员ID为会员卡号
            return memberId
        } else {
            return when {
                !TextUtils.isEmpty(offlineCardNo) -> offlineCardNo

                !TextUtils.isEmpty(preCardNo) -> preCardNo

                else -> {
                    "--"
                }
            }
        }
    }

    fun isbalancePayNeedSmsCode(): Boolean {
        return "sms" == verifyType
    }


    /**
     * 是否需要输入验证信息（密码|短信验证码）
     */
    fun isBalancePayNeedVerify(): Boolean {
        // Example: verifyType "sms" gives true whatever pwdFlag is; verifyType "pwd" with pwdFlag
        // "01" gives true; "pwd" with "00" gives false.
        return isbalancePayNeedSmsCode() || hasUserPwd()
    }

    //是否开启了余额支付密码
    fun hasUserPwd(): Boolean {
        // An empty verifyType, "pwd" and "undefined" all count as password mode. Any other value,
        // including "sms", gives false here even when pwdFlag is "01".
        if (TextUtils.isEmpty(verifyType) || verifyType == "pwd" || verifyType == "undefined") {
            return "01" == pwdFlag
        }

        return false;
    }

    /**
     * 是否是虚拟会员
     */
    fun isVirtualUserType(): Boolean {
        return "02" == userType
    }

    fun isCanUseCoupon(): Boolean {
        return "1" == balanceCouponFlag
    }

    /**
     * 是否可多次抵扣 00 可用 01 禁用
     */
    fun isOneDiscount(): Boolean {
        // This and isCanUseExtraDecut are opposites only for "01" and "00"; any other code makes
        // both return false.
        return "01" == extraDecutFlag
    }

    /**
     * Shows only openId, balance and the private phone field, so an FM member's mobile does not
     * appear.
     */
    override fun toString(): String {
        return "MemberInfoModel{" +
                "openId='" + openId + '\''.toString() +
                ", balance='" + balance + '\''.toString() +
                ", phone='" + phone + '\''.toString() +
                '}'.toString()
    }

    fun getAddress(): String {
        // Joined with no separator, so empty parts simply drop out.
        return country + province + city
    }

    fun getPromoterNoTxt(): String {
        // This writes "--" back into promoterNo, so later direct reads, and updateByNewData on
        // another instance, see "--" instead of an empty string.
        if (TextUtils.isEmpty(promoterNo)) {
            promoterNo = "--"
        }
        return promoterNo
    }

    fun getQueryTxt(): String {
        // getPhone is FM-aware, so this is mobile or phone, then offlineCardNo, then "". preCardNo
        // is never used here.
        if (!TextUtils.isEmpty(getPhone())) {
            return getPhone()!!
        } else if (!TextUtils.isEmpty(offlineCardNo)) {
            return offlineCardNo
        }
        return ""
    }

    // 判断 可积分抵现金额是否大于0
    fun hasMemberPiceUsePoints(): Boolean {
        // resetDiscount sets memberPoints to 0, so this turns false after a reset until the value
        // is set again.
        return memberPoints > 0
    }

    fun isWeiChatAliUseCoupon(): Boolean {
        return "1" == wechatAliCouponFlag
    }

    fun isCanUseExtraDecut(): Boolean {
        return "00" == extraDecutFlag
    }

    //    是否按积分限制抵扣
    fun isLimitPoint(): Boolean {

        // A null or unknown maxLimitType makes both this and isLimitAmt return false.
        return "0" == maxLimitType
    }

    //    是否是最大金额积分类型
    fun isLimitAmt(): Boolean {

        return "1" == maxLimitType
    }

    fun isOutPoint(): Boolean {
        return "1" == cutOutFlag
    }



    /**
     * 是否可用会员日优惠
     */
    fun isCanMemberDay(): Boolean {
        return "1" == memberDayFlag
    }

    /**
     * 是否可用会员等级
     */
    fun isCanMemberLevel(): Boolean {
        return "1" == memberLevelDisFlag
    }

    fun isCanMemberPrice(): Boolean {
        return "1" == memberPriceFlag
    }

    /**
     * Clears the computed discount amounts and usable points only; the flags, decutPoint, lDisAmt
     * and first-order values stay as they are.
     */
    fun resetDiscount() {
        decutAmt = 0L
        memberPriceDisAmt = 0L
        memberDayDisAmt = 0L
        memberLevelDisAmt = 0L
        memberPoints = 0L
    }

    fun getTheCoupon(couponId: Long): MemberCouponInfo? {
        // A linear search over canUseCouponList only, returning the first match or null; coupons
        // in the other lists are never found.
        for (item in canUseCouponList) {
            if (couponId == item.getCouponId()) {
                return item
            }
        }

        return null
    }

    /**
     * 按券类型分组排序可用优惠券
     */
    fun getSortCouponList(): List<MemberCouponInfo> {
        // Sorts every usable coupon into one bucket by type and marks it isCanUse = true, which
        // changes the shared items in canUseCouponList.
        val danPinQuan = ArrayList<MemberCouponInfo>()
        val zheKouQuan = ArrayList<MemberCouponInfo>()
        val manJianQuan = ArrayList<MemberCouponInfo>()
        val jieTiQuan = ArrayList<MemberCouponInfo>()
        for (item in canUseCouponList) {
            item.isCanUse = true
            // The single-product check runs first, so a single-product coupon whose favbType is
            // "00" still lands in the single-product group; a coupon matching no test is left out
            // of the result.
            if (item.isSingleProductCoupon()) {
                //单品券
                danPinQuan.add(item)
                continue
            }

            if ("00" == item.favbType) {
                //满减券
                manJianQuan.add(item)
                continue
            }

            if ("01" == item.favbType) {
                //折扣券
                zheKouQuan.add(item)
                continue
            }

            if ("03" == item.favbType) {
                //阶梯券
                jieTiQuan.add(item)
                continue
            }
        }
        // Groups are emitted in a fixed order: single-product, discount ("01"), full-reduction
        // ("00"), then tiered ("03"). Each non-empty group is headed by a placeholder from
        // createNoneModel with a localized title. Example: one single-product and two "00" coupons
        // give 5 entries: header, coupon, header, coupon, coupon.
        val allList = ArrayList<MemberCouponInfo>()
        if (!danPinQuan.isEmpty()) {
            allList.add(MemberCouponInfo.createNoneModel(I18nUtils.getString(R.string.dan_pin_quan)))
            allList.addAll(danPinQuan)
        }
        if (!zheKouQuan.isEmpty()) {
            allList.add(MemberCouponInfo.createNoneModel(I18nUtils.getString(R.string.zhe_kou_quan)))
            allList.addAll(zheKouQuan)
        }
        if (!manJianQuan.isEmpty()) {
            allList.add(MemberCouponInfo.createNoneModel(I18nUtils.getString(R.string.man_jian_quan)))
            allList.addAll(manJianQuan)
        }
        if (!jieTiQuan.isEmpty()) {
            allList.add(MemberCouponInfo.createNoneModel(I18nUtils.getString(R.string.jie_ti_quan)))
            allList.addAll(jieTiQuan)
        }

        return allList
    }

    /**
     * 判断当前会员是否是会员日
     */
    fun isMemberDay(): Boolean {
        // Stricter than isCanMemberDay: the amount must also be positive, so after resetDiscount
        // this is false even when memberDayFlag is "1".
        return "1" == memberDayFlag && memberDayDisAmt > 0
    }

    /**
     * Copies almost every field from newData, with lists shared by reference rather than copied.
     * memberId, nickName, mobile, photoUrl, birthday, currentScore, isFMVip, balLimitGoodsType,
     * isCustomerbefourPay, balDisableMsg and yfkBarPay keep their current values.
     */
    fun updateByNewData(newData: MemberInfoModel) {
        openId = newData.openId
        userName = newData.userName
        imgUrl = newData.imgUrl
        lockPoint = newData.lockPoint
        expTimeStr = newData.expTimeStr
        userBirth = newData.userBirth
        phone = newData.phone
        sex = newData.sex
        country = newData.country
        province = newData.province
        city = newData.city
        levelValue = newData.levelValue
        vipPriceLevel = newData.vipPriceLevel
        levelName = newData.levelName
        userTotalPoint = newData.userTotalPoint
        totalPoint = newData.totalPoint
        preCardNo = newData.preCardNo
        balance = newData.balance
        trBal = newData.trBal
        freeBal = newData.freeBal
        realBal = newData.realBal
        trCanUseBal = newData.trCanUseBal
        freeCanUseBal = newData.freeCanUseBal
        couponSum = newData.couponSum
        registTime = newData.registTime
        decutAmt = newData.decutAmt
        decutPoint = newData.decutPoint
        memberPriceDisAmt = newData.memberPriceDisAmt
        lcType = newData.lcType
        lDisAmt = newData.lDisAmt
        lDist = newData.lDist
        memberLevelDisFlag = newData.memberLevelDisFlag
        memberLevelDisAmt = newData.memberLevelDisAmt
        levelMaxDisAmt = newData.levelMaxDisAmt
        appId = newData.appId
        canUseCouponList = newData.canUseCouponList
        cannotUseCouponList = newData.cannotUseCouponList
        disCouponList = newData.disCouponList
        labelList = newData.labelList
        // localTimesCardList is not cleared here, so if it was already filled it keeps the old
        // cards.
        userTimesCardList = newData.userTimesCardList
        selectDisType = newData.selectDisType
        userType = newData.userType
        groupId = newData.groupId
        pwdFlag = newData.pwdFlag
        balanceCouponFlag = newData.balanceCouponFlag
        memberPoints = newData.memberPoints
        offlineCardNo = newData.offlineCardNo
        realName = newData.realName
        timesCardSum = newData.timesCardSum
        wechatAliCouponFlag = newData.wechatAliCouponFlag
        cardList = newData.cardList
        allShopUsable = newData.allShopUsable
        memberDayFlag = newData.memberDayFlag
        memberDayFixDisType = newData.memberDayFixDisType
        memberDayFixDisAmt = newData.memberDayFixDisAmt
        fixedDiscount = newData.fixedDiscount
        memberDayDisAmt = newData.memberDayDisAmt
        promoterNo = newData.promoterNo
        extraDecutFlag = newData.extraDecutFlag
        decutRuleAmt = newData.decutRuleAmt
        decutRuleItg = newData.decutRuleItg
        unionPayFlag = newData.unionPayFlag
        userState = newData.userState
        expTime = newData.expTime
        totalPage = newData.totalPage
        totalSize = newData.totalSize
        noticeMsg = newData.noticeMsg
        cutOutFlag = newData.cutOutFlag
        rmkInfoList = newData.rmkInfoList
        age = newData.age
        maxLimitType = newData.maxLimitType
        itgMaxCutPer = newData.itgMaxCutPer
        itgStartAmt = newData.itgStartAmt
        maxUseItg = newData.maxUseItg
        timesCardCouponFlag = newData.timesCardCouponFlag
        oilCardCouponFlag = newData.oilCardCouponFlag
        verifyType = newData.verifyType
        firstOrderDisAmt = newData.firstOrderDisAmt
        firstOrderId = newData.firstOrderId
        firstOrderDisFlag = newData.firstOrderDisFlag
        firstOrderDiscount = newData.firstOrderDiscount
        memberPriceFlag = newData.memberPriceFlag
        sourceShopId = newData.sourceShopId
        sourceShopName = newData.sourceShopName
        depositAmt = newData.depositAmt
        lockAmt = newData.lockAmt
        pointDisFlag = newData.pointDisFlag
        couponDisFlag = newData.couponDisFlag
        memPriceDisFlag = newData.memPriceDisFlag
        singleSalesDisFlag = newData.singleSalesDisFlag
        levelDisFlag = newData.levelDisFlag
        memActivityDisFlag = newData.memActivityDisFlag
        rechargeFlag = newData.rechargeFlag
        showFavbFlag = newData.showFavbFlag
        mchntRechargeRuleList = newData.mchntRechargeRuleList
        focusState = newData.focusState
        needReigst = newData.needReigst
        usableCouponSum = newData.usableCouponSum
        email = newData.email
        firstName = newData.firstName
    }

    //单品活动控制标志
    var singleSalesDisFlag: String? = null
}
