/*
 * Holds one member coupon's fields and answers three questions about it: whether the current time
 * passes its weekday, time-of-day and monthly-date limits, which goods ids it is limited to, and
 * what text describes its limits. isCurDateInUseLimit and showUseUntilTime read the same limit
 * fields, and both let timeLimitStr take precedence over the whole-hour useBeginTime/useEndTime
 * window. The goods-id set and the UserCouponInfo handed to the order client are each built once
 * on first access and cached. Because of that caching, field changes made after first access are
 * not reflected in them, while each read of jarCouponModel resets that object's per-calculation
 * results.
 */
package com.talvatia.pay.saas.jarmodel.member

import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.db.R
import com.talvatia.pay.saas.model.BaseModel
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.member.coupon.data.CouponStairInfo
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo
import java.util.Calendar

class MemberCouponInfo : BaseModel() {
    @JvmField
    var canUserCount: Long = 0
    @JvmField
    var currentUseCount: Long = 0
    @JvmField
    var maxUseCount: Long = 0
    @JvmField
    var handleIndex: Long = 0
    var mchntCouponId // Long
            : Long = 0
    var shopId: String? = null
    var shopName: String? = null
    var couponName // String
            : String? = null
    var couponCode: String? = null
    var expTimeStr: String? = null
    var expDay: String? = null
    var effTime: String? = null
    var useState: String? = null
    var couponState: String? = null
    var totalSum // Long
            : Long = 0
    var couponSum: Long = 0
    var freeSum: Long = 0
    var goodsAmt: Long = 0
    var idArr: String? = null
    var rmk: String = ""
    var couponDesc: String = ""
    @JvmField
    var favbType: String? = null //（优惠券类型）
    var subFavbType: String? = null  //（打包类型时,子券类型，1 期次打折 2 满减）
    var multiUse // String
            : String? = null
    var useCreateType: String? = null
    var createPer: Long = 0
    var discount: Long = 0
    var couponFee: Long = 0
    var disNum: Long = 0
    var weekLimit: String? = null
    var useBeginTime: Long = 0
    var useBeginMinute: String? = null
    var useEndTime: Long = 0
    var useEndMinute: String? = null
    var thresholdType: String? = null //（阈值类型，用于新买赠活动，阈值类型0-现有逻辑，大于等于，1-买赠逻辑，余数大于0就可以送某个商品）
    var fixedPrice: Long = 0 //（固定价格，用于单品兑换券， 与魔法叉叉） 【单位分】
    var disStartNum: Long = 0 //（满赠，买赠）
    var singleOrderUseSum: Int = 0 //（单次订单可使用数量,为空代表满赠所有满足条件商品，其他数值代表每笔订单可购买指定金额的数量单品兑换券）
    var realDisAmt: Long = 0 //根据打包折扣计算，当前券使用是已经减免的金额，真实使用减免

    /**
     * Raw id; getCouponId falls back to mchntCouponId when this is not positive, while
     * getRealCouponId returns it unchanged.
     */
    private var couponId: Long = 0

    /**
     * 真实的优惠券ID
     */
    fun getRealCouponId(): Long {
        return couponId
    }

    fun setCouponId(couponId: Long) {
        this.couponId = couponId
    }

    fun getCouponId(): Long {
        // Example: couponId 0 and mchntCouponId 55 returns 55; couponId 7 returns 7 regardless of
        // mchntCouponId.
        return if (couponId <= 0) mchntCouponId else couponId
    }

    /**
     * 静默核销传递的id
     */
    val verityCouponId: String
        get() = if (couponId <= 0) {
            "" + mchntCouponId
        } else "" + couponId

    /**
     * 当前时间是否在优惠卷的使用时间内
     */
    val isCurDateInUseLimit: Boolean
        get() {
            val cal = Calendar.getInstance()
            // DAY_OF_WEEK runs Sunday=1 to Saturday=7, so (x + 6) % 7 gives Sunday=0, Monday=1 …
            // Saturday=6, the form weekLimit entries and the days array use.
            val day = (cal[Calendar.DAY_OF_WEEK] + 6) % 7 // 星期
            val hour = cal[Calendar.HOUR_OF_DAY] // 获取当前时间
            val minutes = cal[Calendar.MINUTE]
            // Despite the name this is the day of the month, compared later against usableDate
            // entries.
            val dayOfWeek = cal[Calendar.DAY_OF_MONTH] // 日期
            // Minutes since midnight, e.g. 14:30 gives 870, compared with the parsed timeLimitStr
            // points.
            val curTimeStr = minutes + hour * 60
            val nowTimeStr = String.format("%02d:%02d", hour, minutes)
            if (hasUseDays()) {
                // hasUseDays has already ensured weekLimit is non-empty; entries are trimmed so
                // "1, 3" still matches day 3.
                val weeks: Array<String?> = weekLimit!!.split(",").map { it.trim() }.toTypedArray()
                val bWeekVaild = weeks.contains(day.toString())
                if (!bWeekVaild) {
                    XLog.i(" 会员优惠券 核销时间校验不通过[不在可用星期内] 券名：" + couponName + " weekLimit：" + weekLimit + " 当前星期：" + day)
                    return false
                }
            }

            // When timeLimitStr is non-empty the hour window in useBeginTime/useEndTime is not
            // checked at all.
            if(!TextUtils.isEmpty(timeLimitStr)){
                // Every H:M token is pulled out after stripping whitespace and turned into
                // minutes, e.g. "09:00-11:30,22:00-02:00" gives [540, 690, 1320, 120], read as
                // consecutive start/end pairs.
                val regex = Regex("""\d{1,2}:\d{1,2}""")
                val actBeginMinuteLimit: List<Int> =
                    regex.findAll(timeLimitStr!!.filter { !it.isWhitespace() }).map {
                        // "时:分" 转为当天的分钟数
                        val (h, m) = it.value.split(":")
                        h.toInt() * 60 + m.toInt()
                    }.toList()
                // 确保 actBeginMinuteLimit 有有效的时段（至少包含一对开始和结束时间）
                if (actBeginMinuteLimit.size >= 2) {
                    // 标志位，用于判断当前时间是否在任意一个时段内
                    var isInAnyCheckPoint = false
                    // 检查当前时间是否在任意一个时段内
                    for (i in 0 until actBeginMinuteLimit.size - 1 step 2) {
                        // Stepping by 2 up to size-1 ignores an unpaired last point; with three
                        // points only the first pair is checked.
                        val startCheckPoint = actBeginMinuteLimit[i]
                        val endCheckPoint = actBeginMinuteLimit[i + 1]
                        // Both ends are inclusive. When end < start the slot crosses midnight: for
                        // 1320..120, 23:00 (1380) and 01:00 (60) pass, 12:00 (720) fails.
                        val inTimeLimit = if (endCheckPoint >= startCheckPoint) {
                            curTimeStr in startCheckPoint..endCheckPoint
                        } else {
                            // 跨零点的时段
                            curTimeStr >= startCheckPoint || curTimeStr <= endCheckPoint
                        }

                        // 如果当前时间在任意一个时段内，标记为 true 并跳出循环
                        if (inTimeLimit) {
                            isInAnyCheckPoint = true
                            break
                        }
                    }

                    if (!isInAnyCheckPoint) {
                        XLog.i(" 会员优惠券 核销时间校验不通过[不在限制时段内] 券名：" + couponName + " 限制时段：" + timeLimitStr + " 当前时间：" + nowTimeStr)
                        return false
                    }
                } else {
                    // Fewer than two parsed points does not fail the coupon; the time-of-day check
                    // is simply skipped.
                    XLog.i(" 会员优惠券 核销时间校验[限制时段未解析出时段，跳过时段校验] 券名：" + couponName + " 限制时段：" + timeLimitStr)
                }
            }else if (hasUseTime()) {
                // Compares whole hours inclusively, so a 10 to 14 window accepts 14:59 because
                // hour 14 is not greater than 14; the minute fields play no part here.
                if (hour < useBeginTime || hour > useEndTime) {
                    XLog.i(" 会员优惠券 核销时间校验不通过[不在可用时段内] 券名：" + couponName + " 使用时段：" + useBeginTime + "-" + useEndTime + " 当前小时：" + hour)
                    return false
                }
            }


            // 每月使用日期限制
            if(usableCycle == "03" && !TextUtils.isEmpty(usableDate)){
                // Applies only when usableCycle is "03"; the day of month must appear exactly as
                // written, so day 5 matches "5" but not "05".
                val usableDates: Array<String?> = usableDate!!.split(",").map { it.trim() }.toTypedArray()
                val bUsableWeekVaild = usableDates.contains(dayOfWeek.toString())
                if (!bUsableWeekVaild) {
                    XLog.i(" 会员优惠券 核销时间校验不通过[不在每月可用日期内] 券名：" + couponName + " usableDate：" + usableDate + " 当前日期：" + dayOfWeek)
                    return false
                }
            }
            // Reached only when none of the weekday, time-slot, hour and monthly checks returned
            // false.
            XLog.i(" 会员优惠券 核销时间校验通过 券名：" + couponName)
            return true
        }
    var orderAmt // Long
            : Long = 0
    var goodsId: String? = null
    private var goodsIdSet: MutableSet<Long?>? = null

    /**
     * 获取可用的商品id列表，返回set
     * @return set
     */
    fun getGoodsIdSet(): Set<Long?> {
        // Built once; later changes to goodsId do not rebuild the set.
        if (goodsIdSet == null) {
            goodsIdSet = LinkedHashSet()
            try {
                if (isLimitProductToUse) {
                    // Empty and "null" entries are skipped. A bad entry throws into the catch,
                    // leaving the ids parsed before it, e.g. "12,abc,34" keeps only {12}, and that
                    // partial set stays cached.
                    var elem = goodsId!!.split(",").dropLastWhile { it.isEmpty() }
                    for (s in elem) {
                        if (TextUtils.isEmpty(s) || "null" == s) {
                            continue
                        }
                        goodsIdSet!!.add(s.toLong())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                XLog.i(" 会员优惠券 getGoodsIdSet 报错 " + e.message)
            }
        }
        // Empty when goodsId is empty, i.e. the coupon is not limited to goods.
        return goodsIdSet!!
    }

    var jarCouponInfo: UserCouponInfo? = null
    /**
     * Supplying an instance here means jarCouponModel skips its field copy and uses this object as
     * is.
     */
    fun setJarCouponModel(couponInfo: UserCouponInfo) {
        this.jarCouponInfo = couponInfo
    }

    val jarCouponModel: UserCouponInfo
        get() {
            // Fields are copied only on the first access; note couponSum is taken from totalSum
            // and disStartNum becomes a Double.
            if (jarCouponInfo == null) {
                jarCouponInfo = UserCouponInfo()
                jarCouponInfo!!.mchntCouponId = mchntCouponId
                jarCouponInfo!!.couponName = couponName
                jarCouponInfo!!.couponSum = this.totalSum
                jarCouponInfo!!.favbType = favbType
                jarCouponInfo!!.subFavbType = subFavbType
                jarCouponInfo!!.multiUse = multiUse
                jarCouponInfo!!.useCreateType = useCreateType
                jarCouponInfo!!.createPer = createPer
                jarCouponInfo!!.discount = discount
                jarCouponInfo!!.couponFee = couponFee
                jarCouponInfo!!.disNum = disNum
                jarCouponInfo!!.weekLimit = weekLimit
                jarCouponInfo!!.goodsId = goodsId
                jarCouponInfo!!.useBeginTime = useBeginTime
                jarCouponInfo!!.useBeginMinute = useBeginMinute
                jarCouponInfo!!.useEndTime = useEndTime
                jarCouponInfo!!.useEndMinute = useEndMinute
                jarCouponInfo!!.thresholdType = thresholdType

                jarCouponInfo!!.fixedPrice = fixedPrice
                jarCouponInfo!!.disStartNum = disStartNum.toDouble()
                jarCouponInfo!!.singleOrderUseSum = singleOrderUseSum

                jarCouponInfo!!.usableCycle = usableCycle
                jarCouponInfo!!.usableDate = usableDate
                jarCouponInfo!!.couponState = couponState
                jarCouponInfo!!.limitHolidayUse = limitHolidayUse
                jarCouponInfo!!.goodsLimit = goodsLimit
                jarCouponInfo!!.limitUseMsg = limitUseMsg
                // Stairs are copied only for a non-empty list, and only their create-per, fee and
                // favb-type fields.
                if (stairInfoList != null) {
                    if (stairInfoList!!.isNotEmpty()) {
                        jarCouponInfo!!.couponStairList = ArrayList(stairInfoList!!.size)
                        for (info in stairInfoList!!) {
                            val stairInfo = CouponStairInfo()
                            jarCouponInfo!!.couponStairList.add(stairInfo)
                            stairInfo.stairCreatePer = info.stairCreatePer
                            stairInfo.stairCouponFee = info.stairCouponFee
                            stairInfo.stairFavbType = info.stairFavbType
                        }
                    }
                }
            }
            // Runs on every access, so each read discards the previous calculation's amounts,
            // selection flag and detail entries; the detail lists are cleared in place, so anyone
            // holding the old list references sees them emptied.
            jarCouponInfo!!.disCouponSum = 0 // 初始化当前优惠券使用减免金额为0

            jarCouponInfo!!.disGoodsNum = 0
            jarCouponInfo!!.disAmt = 0
            jarCouponInfo!!.hasSelected = "0"
            if (jarCouponInfo!!.disDetailNoList != null) {
                jarCouponInfo!!.disDetailNoList.clear()
            } else {
                jarCouponInfo!!.disDetailNoList = ArrayList()
            }
            if (jarCouponInfo!!.disDetailList != null) {
                jarCouponInfo!!.disDetailList.clear()
            } else {
                jarCouponInfo!!.disDetailList = ArrayList()
            }
            return jarCouponInfo!!
        }

    /**
     * 是否可以多次使用，1=可以；0=不可以
     */
    val isCanMultiUse: Boolean
        get() = "1" == multiUse
    /**
     * Defaults to an empty list, so jarCouponModel copies no stairs unless it is replaced.
     */
    var stairInfoList //打包阶梯信息
            : List<StairCouponInfo>? = ArrayList()
    var useLimitType: String? = null //使用限制 01=红包;02=会员卡;03=自动卡券
    var limitHolidayUse: String? = null //节假日是否可用 0=不可用 1=可用
    /**
     * Decided only by goodsId being non-empty; goodsLimit is not consulted.
     */
    val isLimitProductToUse: Boolean //是否限制商品使用
        get() = !TextUtils.isEmpty(goodsId)
    var goodsLimit: String? = null //是否限制商品使用 00=否 01=是
    var goodsName: String? = null //限制商品名称
    var limitUseMsg: String? = null //优惠券使用规则描述
    /**
     * Indexed by the weekday numbers 0 to 6, where 0 is Sunday as computed in isCurDateInUseLimit;
     * showLimitDayTxt reads entries by that index.
     */
    var days: Array<String> = arrayOf(
        I18nUtils.getString(R.string.label_print_activity_date_split_day),
        I18nUtils.getString(R.string.yi),
        I18nUtils.getString(R.string.er),
        I18nUtils.getString(R.string.san),
        I18nUtils.getString(R.string.si),
        I18nUtils.getString(R.string.wu_1),
        I18nUtils.getString(R.string.liu)
    )
    @JvmField
    var discountDetailNoMap: MutableMap<Long?, Long?> = LinkedHashMap()


    fun hasUseTime(): Boolean {
        // Only the exact window 0 to 24 counts as no hour limit; 8 to 24 or 0 to 22 both return
        // true.
        return ("0" != useBeginTime.toString() || "24" != useEndTime.toString())
    }

    fun hasUseDays(): Boolean {
        if(!TextUtils.isEmpty(weekLimit) ){
            // 七天全选时为 "0,1,2,3,4,5,6"
            return weekLimit!!.length != 13
        }
        return false
    }

    /**
     * Starts with the expiry line when expTimeStr is set, then describes the use limits, joining
     * sections with newlines only when text already exists.
     */
    fun showUseUntilTime(): String {
        val builder = StringBuilder()
        //（1）无时间段，则只展示失效时间。
        if (!TextUtils.isEmpty(expTimeStr)) {
            builder.append(I18nUtils.getString(R.string.you_xiao_qi_zhi))
            builder.append(expTimeStr)
        }

        // 新配置时段
        if(!TextUtils.isEmpty(timeLimitStr)){
            // With timeLimitStr set, the optional weekday line and the time-slot line are added
            // and the method returns early, so the hour window is never shown.
            if(hasUseDays()){
                if (builder.isNotEmpty()) {
                    builder.append("\n")
                }
                builder.append(I18nUtils.getString(R.string.ke_yong_zhou_qi_b))
                builder.append(showLimitDayTxt())
            }

            if (builder.isNotEmpty()) {
                builder.append("\n")
            }
            builder.append(I18nUtils.getString(R.string.shi_yong_shi_duan_b_1)).append(timeLimitStr)
            return builder.toString()
        }

        // Otherwise one of three layouts is chosen, e.g. weekLimit "1,3" with hours 10 to 14 shows
        // both the hour range and the weekday names.
        if(hasUseDays() && hasUseTime()){
            builder.append(" ")
            builder.append(I18nUtils.getString(R.string.jin_xian))
            builder.append(useBeginTime)
            builder.append("-")
            builder.append(useEndTime)
            builder.append(I18nUtils.getString(R.string.dian_shi_yong))
            builder.append("\n")
            builder.append(I18nUtils.getString(R.string.jin_xian_1))
            builder.append(showLimitDayTxt())
            builder.append(I18nUtils.getString(R.string.shi_yong))

        }else if (hasUseTime()) {  // 没有时限
            builder.append(" ").append(I18nUtils.getString(R.string.jin_xian_1)).append(useBeginTime)
                .append("-").append(useEndTime)
                .append(I18nUtils.getString(R.string.dian_shi_yong))
        } else if (hasUseDays()) {  // 没有时段
            builder.append("\n")
            builder.append(I18nUtils.getString(R.string.jin_xian_1))
            builder.append(showLimitDayTxt())
            builder.append(I18nUtils.getString(R.string.shi_yong))

        }
        return builder.toString()
    }

    // 1,2,3  一二三
    fun showLimitDayTxt(): String {
        // Requires a non-null weekLimit whose entries are integers 0 to 6; anything else throws
        // from toInt or the array index.
        val builder = StringBuilder()
        builder.append(I18nUtils.getString(R.string.week))
        var strDays = weekLimit
        val ids = weekLimit!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        for (id in ids) {
            val nameDay = days[id.toInt()]
            // Each day number in the original string is replaced by its days entry, keeping the
            // commas, e.g. "1,3" becomes the entries at index 1 and 3 joined by ",".
            strDays = strDays!!.replace(id, nameDay)
        }
        builder.append(strDays)
        builder.append(" ")
        return builder.toString()
    }

    fun limitContent(): String {
        // favbType "02" gets no threshold text.
        if ("02" == favbType) return ""
        val builder = StringBuilder()
        // A positive createPer is shown raw between resource strings chosen by useCreateType; a
        // type other than "01" or "02" yields an empty string, and a createPer of zero or less
        // gives the wu_men_jian text.
        if (createPer > 0) {
            if ("01" == useCreateType) {
                builder.append(I18nUtils.getString(R.string.man))
                builder.append(createPer)
                builder.append(I18nUtils.getString(R.string.yuan_ke_yong))
            } else if ("02" == useCreateType) {
                builder.append(I18nUtils.getString(R.string.xiao_fei_shang_pin_shu_liang_nman))
                builder.append(createPer)
                builder.append(I18nUtils.getString(R.string.ke_yong))
            }
        } else {
            builder.append(I18nUtils.getString(R.string.wu_men_jian))
        }

        return builder.toString()
    }

    var usableCycle: String? = null //	 可用时间周期 0=无时限 ；'1'=每天 ； '2'=每周 ；'3'=每月
    var usableDate //每月可用日期
            : String? = null

    /**
     * 优惠券使用是否可用
     */
    var isCanUse = false

    /**
     * 无优惠券
     */
    fun isNoneModel(): Boolean {
        // "999" marks the placeholder entry made by createNoneModel rather than a real coupon.
        return "999" == favbType
    }

    /**
     * 是否单品兑换券
     */
    fun isSingleProductCoupon(): Boolean {
        return "02" == favbType
    }

    companion object {
        /**
         * The placeholder carries only favbType and the given name; every other field keeps its
         * default.
         */
        fun createNoneModel(titleName: String?): MemberCouponInfo {
            val none = MemberCouponInfo()
            none.favbType = "999"
            none.couponName = titleName
            return none
        }
    }

    /**
     * Any favbType other than "00" to "03", including "999" and null, gets the same text as "01".
     */
    val couponTypeName: String
        get() = when (favbType) {
            "00" -> I18nUtils.getString(R.string.man_jian_quan)
            "01" -> I18nUtils.getString(R.string.zhe_kou_quan)
            "02" -> I18nUtils.getString(R.string.dan_pin_dui_huan_quan)
            "03" -> I18nUtils.getString(R.string.jie_ti_quan)
            else -> {
                I18nUtils.getString(R.string.zhe_kou_quan)
            }
        }

    /**
     * When non-empty, this replaces the useBeginTime/useEndTime window in both the time check and
     * the displayed text.
     */
    var timeLimitStr: String? = null//优惠券限制时段
}
