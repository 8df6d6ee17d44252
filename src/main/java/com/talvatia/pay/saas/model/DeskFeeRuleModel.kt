/*
 * Holds one desk charging rule with its charge type, default opening time and validity settings,
 * and answers display and eligibility questions about it. The multi-period fees arrive as a JSON
 * string in multiPeriodFee and are parsed into a cached list when first read. isExpireValid runs
 * its checks in a fixed order: date range, holidays, weekday or day of month, sell time, then
 * pause dates. It returns false and logs at the first check that fails. The other helpers only
 * read fields and keep no state apart from that cache.
 */
package com.talvatia.pay.saas.model

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.utils.DateUtil
import com.talvatia.pay.saas.utils.PromotionHelp
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.util.Calendar

class DeskFeeRuleModel: KeyValueModel(), Serializable {

    var ruleId: Long = 0
    var ruleName: String = ""
    /**是否支持超时计费*/
    var overTimeFee: String = ""
    /**是否收服务费，01 订单金额；02 费用阶段金额。选了费用阶段金额，即使时长或其他还没结束，只要当前时段的费用阶段大于上一份费用阶段金额，那就要收取高阶的费用阶段*/
    var serviceFee: String = ""
    /**多段计费规则信息 (费用阶段) */
    var multiPeriodFee: String = ""
    /**计费类型*/
    var chargeType: String = ""
    /**默认开台时长单位*/
    var defOpeningTimeUnit: String? = null
    /**是否默认计费规则，1 是，0 不是，最多只允许有一个默认计费规则。只针对开台有效*/
    var isDef: String = ""

    /**  最小消费时长，开台时长（默认开台时长）， 单位小时 ，仅用作开台选择时长默认值，用于计算开台时长对应费用，并无其他用处 */
    var defOpeningTime: String? = null
    /** 合计消费时长，结账所用时长（订单时长） */
    var regulateTime: Int = 0
    /** 时间计费单价（未考虑平台抽佣） */
    var regulateTimeFee: Long = 0
    /** 最低消费时长（分） **/
    var minChargeTime: Int = 0


    /**
     * Cache for the parsed multiPeriodFee JSON. It stays empty until getRegulateTimeFeeList fills
     * it and is not part of the public fields.
     */
    private var regulateTimeFeeList: List<MultiPeriodFeeModel> = mutableListOf()

    /*********以下为有效期/生效时间相关字段 开始*********/
    /** 是否可以指定生效时段，1可以 0不可以 1.否后字段 startTm到timeRule 失效 变成全时段生效*/
    var hasExpire: String? = null

    /** 是否全时段生效 1是 0不是  */
    var isForever: String? = null

    /** 生效时间段，开始（yyyy-MM-dd HH:mm:ss） */
    var startTm: String? = null

    /** 生效时间段，结束（yyyy-MM-dd HH:mm:ss） */
    var endTm: String? = null


    /** 是否在法定节假日可用，1 可用 0 不可用 */
    var isAvailableHoliday: String? = null

    /** 时间规则，1 周规则， 2 月规则（使用月时间时，必须配置销售时间） */
    var timeRule: String? = null

    /** 周规则指定的可用星期，1 星期一，2 星期二，以此类推 */
    var dayOfWeek: String? = null


    /** 每月规则指定的每月日期，1 到 31，以此类推, 多个以","分隔，如 1,2,3,4 */
    var dayOfMonth: String? = null


    /** 销售时间（开始时间 HH:mm:ss ~~ 结束时间 HH:mm:ss），需要根据/周规则/月规则相结合计算生效 */
    var sellTime: String? = null

    /** 活动暂停日期列表 */
    var activityPauseDateList: List<String>? = null


    fun getRegulateTimeFeeList(): List<MultiPeriodFeeModel>{
        // Parsing happens only while the cache is empty. A rule whose JSON yields an empty list is
        // parsed again on every call, and changing multiPeriodFee after a non-empty parse does not
        // refresh the cache.
        if(regulateTimeFeeList.isEmpty()){
            regulateTimeFeeList = ObjectJsonMapper.parseJsonList<MultiPeriodFeeModel>(multiPeriodFee, object : TypeToken<List<MultiPeriodFeeModel>>() {})!!
        }
        return regulateTimeFeeList
    }


    /**计费类型显示详情*/
    fun chargeDetail(): String{
        // Codes "01" and "04" both format regulateTimeFee (in fen) and regulateTime into the same
        // string resource. "02" and "03" return fixed labels, and any other code, including an
        // empty one, falls through to an empty string.
        when(chargeType){
            "01" -> return I18nUtils.getString(R.string.yisgersxiao_shi,
                StringHelp.formatSymbolMoneyFen(regulateTimeFee), regulateTime)
            "02" -> return FyRes.getString(R.string.desk_charge_package)
            "03" -> return FyRes.getString(R.string.desk_charge_day_parting)
            "04" -> return I18nUtils.getString(R.string.yisgersxiao_shi,
                StringHelp.formatSymbolMoneyFen(regulateTimeFee), regulateTime)
        }
        return ""
    }

    /**是否含有间断的可选模块（可单独开台，不需要多个组合开台）*/
    fun isSupport(): Boolean{
       return DataConstants.DeskChargeType.supportRule.contains(chargeType)
    }

    /**是否默认计费规则*/
    fun defaultRule(): Boolean{
        return "1" == isDef
    }

    /**0，1，5 小时*/
    fun defOpeningTimeNum(): Int{
        // Null, blank or non-integer text becomes 0, so hasDefOpeningTime treats it as unset. For
        // example, " 5 " gives 5 and "1.5" gives 0.
        return defOpeningTime?.trim()?.toIntOrNull() ?: 0
    }

    /**是否设置的有默认时间*/
    fun hasDefOpeningTime(): Boolean{
        return defOpeningTimeNum() > 0
    }

    /**简单的时间单位类型*/
    fun defOpeningTimeUnitType(): String{
        // Any value other than "01", including null, is reported as "02".
        return if("01" == defOpeningTimeUnit) "01"
            else "02"
    }

    /**
     * 判断当前规则是否在有效期内
     * @param holidays 法定节假日列表
    */
    fun isExpireValid(holidays: List<String>?): Boolean{
        val apiLog = "规则[${ruleName}]"
        // 1.如果不可指定生效时段，那么当前规则一直有效
        if("1" != hasExpire){
            return true
        }
        //2.检查规则是否在指定的日期范围内，判断 startTm 和 endTm， 如果isForever=1那么不判断startTm、endTm
        if("1" != isForever){
            //判断 startTm 和 endTm
            if(!PromotionHelp.isDateBetween(startTm, endTm)){
                XLog.d(TAG, "${apiLog}不在指定日期范围内, startTm=$startTm, endTm=$endTm")
                return false
            }
        }
        // 3. 是否法定节假日
        if("1" != isAvailableHoliday
            && holidays != null && holidays.isNotEmpty()){
            // The holiday list blocks the rule only when isAvailableHoliday is not "1" and the
            // list is non-empty. The match is an exact string comparison with
            // DateUtil.getCurrentDate, so the list entries must use that call's format.
            val currentDate = DateUtil.getCurrentDate()
            if(holidays.contains(currentDate)){
                XLog.d(TAG, "${apiLog}在法定节假日不可用, currentDate=$currentDate")
                return false
            }
        }
        //4. 判断是否符合周规则 dayOfWeek 或 月规则 dayOfMonth 是否在配置范围内（周规则或月规则、最多只有一个不为空）
        if("2" != timeRule){
            //（timeRule=1）判断当前是否在可用星期范围内
            if(!dayOfWeek.isNullOrEmpty()){
                // Any timeRule other than "2", including null, is handled as a weekly rule.
                // Parsing stops at the first bad entry, so "1, x, 3" keeps only [1], and the
                // weekday check then runs on that partial list.
                val dayOfWeekList = mutableListOf<Int>()
                try{
                    dayOfWeek!!.split(",").forEach{
                        dayOfWeekList.add(it.trim().toInt())
                    }
                }catch(e: Exception){
                    // 解析失败时忽略，使用已解析出的星期
                }
                if(!PromotionHelp.isWeekDay(dayOfWeekList)){
                    XLog.d(TAG, "${apiLog}不在指定星期范围内, dayOfWeek=$dayOfWeek")
                    return false
                }
            }
        }
        if("2" == timeRule){
            //（timeRule=2）判断当前是否在可用日期范围内
            if(!dayOfMonth.isNullOrEmpty()){
                // This is the current day of the month from the device calendar, a value from 1 to
                // 31.
                val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                // Unlike the weekly branch, bad entries are skipped here, so "1,x,15" gives [1,
                // 15]. If no entry parses, the day check is skipped and the rule stays valid.
                val dayList = dayOfMonth!!.split(",").mapNotNull { it.trim().toIntOrNull() }
                if(dayList.isNotEmpty() && !dayList.contains(currentDay)){
                    XLog.d(TAG, "${apiLog}不在指定每月日期内, dayOfMonth=$dayOfMonth, currentDay=$currentDay")
                    return false
                }
            }
        }


        //5. sellTime 销售时间，目前规定每条计费规则只设置一个销售时间（开始时间 HH:mm:ss ~~ 结束时间 HH:mm:ss）
        //判断当前时间是否在销售时间范围内
        if(!PromotionHelp.isTimeBetween(sellTime)){
            XLog.d(TAG, "${apiLog}不在指定销售时间内, sellTime=$sellTime")
            return false
        }
        //6. 判断当前日期是否在活动暂停日期列表内
        if(!activityPauseDateList.isNullOrEmpty()){
            // Pause dates are matched by exact string against getCurrentDate2, which is a
            // different DateUtil call from the one the holiday check uses.
            val currentDate = DateUtil.getCurrentDate2()
            val result = activityPauseDateList!!.contains(currentDate)
            if(result){
                XLog.d(TAG, "${apiLog}当前日期在活动暂停日, currentDate=$currentDate")
                return false
            }
        }
        // Reached only when every check that applies to this rule has passed.
        return true
    }

    companion object{
        /**
         * Log tag for the eligibility traces written by isExpireValid.
         */
        private const val TAG = "DeskFeeRule"
    }
}
