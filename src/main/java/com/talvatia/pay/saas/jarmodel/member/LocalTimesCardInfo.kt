/*
 * Wraps a TimesCardInfo for display and selection, adding UI flags, expiry and weekday text,
 * amount sums and print content. newData copies a server card into this class, and
 * getLocalCardRelateList lazily wraps its cardRelateList in TMRelateCardModel items that carry the
 * per-item select flag and count. getProductUseTimes, getSelectProductAmt and allSelect all read
 * or change those same cached items, so selections persist between calls. Card kind hinges on
 * cardType being "00", which the getCardType override also writes in when the type is empty;
 * isTimesCard, getSelectProductAmt and getTmCardPrintContent branch on it.
 */
package com.talvatia.pay.saas.jarmodel.member

import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.db.R
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo
import java.util.Objects

class LocalTimesCardInfo : TimesCardInfo() {//添加本地选中的商品数据

    var tmpPrice: Long = 0//临时记录总的金额

    var isSelect = false//界面是否选中

    var isCheck = false//是否匹配客户那个相关卡 是否选

    /**
     * True only when overLimit is exactly "1"; null or any other value gives false.
     */
    val isNoUse: Boolean//是否是无效的次卡
        get() = "1" == overLimit

    /**
     * Reading cardType goes through the getCardType override below, which turns an empty type into
     * "00", so isGasCard and isTimesCard are always opposites.
     */
    val isGasCard: Boolean
        get() {
            return cardType != "00"
        }

    val isTimesCard: Boolean
        get() {
            return "00" == cardType
        }

    /**
     * 是否 有 限制 使用天数的
     */
    protected fun hasUseDays(): Boolean {
        // Seven single-digit days with six commas, as in "0,1,2,3,4,5,6", make 13 characters, so
        // that length counts as no day restriction; an empty or null weekLimit also gives false.
        return !TextUtils.isEmpty(weekLimit) && weekLimit.length != 13
    }

    /**
     * 展示 有效期 时间
     */
    fun showUseUntilTime(): String {
        val sb = StringBuilder()
        // When expTimeStr equals the localized R.string.yong_jiu_you_xiao text it is shown alone;
        // any other value gets the R.string.you_xiao_qi_zhi prefix.
        if (I18nUtils.getString(R.string.yong_jiu_you_xiao) == expTimeStr) {//永久有效
            sb.append(expTimeStr)
        } else {
            sb.append(I18nUtils.getString(R.string.you_xiao_qi_zhi)).append(expTimeStr)
        }
        //展示 每周的 有效期

        if (hasUseDays()) {
            sb.append("\n").append(I18nUtils.getString(R.string.jin_xian_1))
                    .append(showLimitDayTxt()).append(I18nUtils.getString(R.string.shi_yong))
        }
        return sb.toString()
    }

    /**
     * 可 用的 天数
     */
    fun showLimitDayTxt(): String {
        val sb = StringBuilder().append(I18nUtils.getString(R.string.week))
        // Splitting "1,3," gives ["1","3"], since dropLastWhile removes the trailing empty piece.
        val ssLis = weekLimit.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        var week = weekLimit
        // Seven entries means every day, so the localized R.string.empty text is returned at once,
        // without the R.string.week prefix.
        if (ssLis.size == 7) {
            return I18nUtils.getString(R.string.empty)//全天
        }
        // Each number is replaced inside the original string, so commas stay: "1,3" becomes
        // days[1] + "," + days[3]; each entry must parse as an integer from 0 to 6 to index days.
        for (s in ssLis) {
            week = week.replace(s, days[Integer.parseInt(s)])
        }
        sb.append(week).append(" ")

        return sb.toString()
    }

    //当前用户选择 的服务商品 使用的总次数
    fun getProductUseTimes(): Long {
        // Only items with select set add their selectNum; two selected items with 2 and 1 give 3.
        var useTimes = 0L
        for (goodsInfo in getLocalCardRelateList()) {
            useTimes += if (goodsInfo.select) goodsInfo.selectNum else 0
        }
        return useTimes
    }

    override fun getCardType(): String {
        // An empty or null type is stored back as "00", so from then on every reader of cardType
        // in this class treats the card as a times card.
        if (TextUtils.isEmpty(super.getCardType())) {
            cardType = "00"
        }
        return super.getCardType()
    }


    //当前用户选择 的服务商品的 总金额
    fun getSelectProductAmt(): Long {
        var amt = 0L
        for (goodsInfo in getLocalCardRelateList()) {//选择的 务商品的 总金额
            // For any card that is not a times card, every item is forced to selected with
            // selectNum reset to defaultTimes before summing, overwriting earlier choices.
            if (!isTimesCard) {//如果是 储值卡的
                goodsInfo.select = true
                goodsInfo.selectNum = goodsInfo.defaultTimes
            }
            if (goodsInfo.select) {
                XLog.i("  次卡名称 ：  " + getCardName() + " 商品名称  ：  " + goodsInfo.goodsName + "  defaultTimes： " + goodsInfo.defaultTimes + "  realPrice " + goodsInfo.realPrice +
                        " 是否使用 ： " + goodsInfo.select)
            }
            // getTotalAmt gives selectNum * realPrice for type "00" and plain selectNum otherwise;
            // a times card item with selectNum 2 and realPrice 1500 adds 3000, while another
            // card's item with defaultTimes 3 adds 3.
            amt += if (goodsInfo.select) goodsInfo.getTotalAmt(cardType) else 0//是否选中商品
        }
        return amt
    }

    /**
     * Cache of wrapped items that holds the select state; once it has any entry, later changes to
     * cardRelateList are not reflected.
     */
    private val localCardRelateList = ArrayList<TMRelateCardModel>()

    fun getLocalCardRelateList(): List<TMRelateCardModel> {
        // Filling only when empty means an empty cardRelateList is simply rescanned on each call.
        if (localCardRelateList.isEmpty()) {
            for (cardRelateInfo in cardRelateList) {
                localCardRelateList.add(TMRelateCardModel.newData(cardRelateInfo))
            }
        }
        return localCardRelateList
    }


    //全选全取
    fun allSelect(isSelect: Boolean) {
        for (info in getLocalCardRelateList()) {
            // Items with defaultTimes of 0 or less are left untouched, so selecting all never
            // picks them.
            if (0L < info.defaultTimes)
                info.select = isSelect
        }
    }


    fun getTmCardPrintContent(amt: Long): PrintTmCardModel {
        // A preset printModel is returned regardless of amt; otherwise a fresh model is built on
        // each call and is not stored in printModel.
        if (null != printModel)
            return printModel!!
        val model = PrintTmCardModel()
        val sb = StringBuilder()
        if (isTimesCard) {//次卡 计次
            model.cardNm = I18nUtils.getString(R.string.ci_ka_yis, cardName)
            // Here amt is a count of uses: totalUsableTimes 10 and amt 3 print 7 followed by
            // R.string.ci; a total of 0 or less prints R.string.bu_xian and ignores amt.
            val usableTimes = totalUsableTimes

            model.content = sb.append(if (usableTimes <= 0)
                I18nUtils.getString(R.string.bu_xian) else usableTimes - amt)
                    .append(I18nUtils.getString(R.string.ci)).toString()
        } else {//次卡 计算金额 储值卡
            // totalUsableTimes 5 and amt 8 give -3, which the next line clamps to 0 before
            // printing.
            var canUse = totalUsableTimes - amt //剩余可用 不小于 0
            canUse = if (canUse < 0) 0 else canUse
            model.cardNm = I18nUtils.getString(R.string.you_ka_yis, cardName)
            model.content = sb.append(canUse).toString()

        }
        return model
    }

    /**
     * When set, getTmCardPrintContent returns it unchanged.
     */
    var printModel: PrintTmCardModel? = null//打印数据

    /**
     * Labels are looked up once per instance at construction and indexed by the digits 0 to 6 in
     * weekLimit, so index 0 is R.string.label_print_activity_date_split_day.
     */
    var days = arrayOf(I18nUtils.getString(R.string.label_print_activity_date_split_day),
            I18nUtils.getString(R.string.yi),
            I18nUtils.getString(R.string.er),
            I18nUtils.getString(R.string.san),
            I18nUtils.getString(R.string.si),
            I18nUtils.getString(R.string.wu_1),
            I18nUtils.getString(R.string.liu))

    //比较 是否相等
    fun equal(timesCardInfo: TimesCardInfo?): Boolean {
        // Unlike equals, this accepts any TimesCardInfo, the base class included, and matches on
        // timesCardId and userCardId alone.
        return if (null == timesCardInfo) false else timesCardInfo.timesCardId == timesCardId && timesCardInfo.userCardId == userCardId
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a plain TimesCardInfo with the same ids is not
        // equal here; hashCode uses the same two ids to stay consistent.
        if (null == other || javaClass != other.javaClass) return false
        val info = other as LocalTimesCardInfo
        return timesCardId == info.timesCardId && userCardId == info.userCardId
    }

    override fun hashCode(): Int {
        return Objects.hash(timesCardId, userCardId)
    }

    val canUseTxt: String
        get() {
            // A positive expDays wins, then a non-empty expTimeStr; only when both are missing or
            // zero does the R.string.vip_vip_unlimited text come back.
            if (expDays != null && 0 < expDays!!)
                return I18nUtils.getString(R.string.gou_ka_qi_yistian_nei_you_xiao, expDays)
            if (!TextUtils.isEmpty(expTimeStr))
                return expTimeStr

            return I18nUtils.getString(R.string.vip_vip_unlimited)
        }
    val statsTxt: String
        get() {
            // Only "0", "1" and "2" map to text; null or any other value yields an empty string.
            if (stats != null) {
                when (stats) {
                    "0" -> return I18nUtils.getString(R.string.wu_xiao)
                    "1" -> return I18nUtils.getString(R.string.normal)
                    "2" -> return I18nUtils.getString(R.string.wine_out_time)
                    else -> {
                    }
                }
            }
            return ""
        }

    companion object {

        fun newData(timesCardInfo: TimesCardInfo): LocalTimesCardInfo {
            // Each inherited field is copied one by one, so a field not listed keeps its default,
            // and local fields such as tmpPrice, isSelect, isCheck and printModel start fresh.
            val localTimesCardInfo = LocalTimesCardInfo()

            localTimesCardInfo.cardType = timesCardInfo.cardType

            localTimesCardInfo.timesCardId = timesCardInfo.timesCardId

            localTimesCardInfo.userCardId = timesCardInfo.userCardId

            localTimesCardInfo.mchntCd = timesCardInfo.mchntCd

            localTimesCardInfo.openId = timesCardInfo.openId

            localTimesCardInfo.cardName = timesCardInfo.cardName

            localTimesCardInfo.price = timesCardInfo.price

            localTimesCardInfo.oldPrice = timesCardInfo.oldPrice

            localTimesCardInfo.expType = timesCardInfo.expType

            localTimesCardInfo.expDays = timesCardInfo.expDays

            localTimesCardInfo.expTimeStr = timesCardInfo.expTimeStr

            localTimesCardInfo.weekLimit = timesCardInfo.weekLimit

            localTimesCardInfo.stats = timesCardInfo.stats

            localTimesCardInfo.shopName = timesCardInfo.shopName

            localTimesCardInfo.goodsName = timesCardInfo.goodsName

            localTimesCardInfo.totalUsableTimes = timesCardInfo.totalUsableTimes

            localTimesCardInfo.usableBalance = timesCardInfo.usableBalance

            localTimesCardInfo.timesLimitFlag = timesCardInfo.timesLimitFlag

            // localCardRelateList stays empty until first read, so it is built from this list on
            // demand.
            localTimesCardInfo.cardRelateList = timesCardInfo.cardRelateList

            localTimesCardInfo.free = timesCardInfo.free

            localTimesCardInfo.userBal = timesCardInfo.userBal

            localTimesCardInfo.userCardStats = timesCardInfo.userCardStats

            localTimesCardInfo.termId = timesCardInfo.termId

            localTimesCardInfo.totalTimes = timesCardInfo.totalTimes

            localTimesCardInfo.editPriceFlag = timesCardInfo.editPriceFlag

            localTimesCardInfo.disLimitCycle = timesCardInfo.disLimitCycle

            localTimesCardInfo.limitTimes = timesCardInfo.limitTimes

            localTimesCardInfo.overLimit = timesCardInfo.overLimit

            localTimesCardInfo.usedTimesByCycle = timesCardInfo.usedTimesByCycle

            localTimesCardInfo.usableTimes = timesCardInfo.usableTimes

            localTimesCardInfo.totalSumFlag = timesCardInfo.totalSumFlag

            localTimesCardInfo.totalSum = timesCardInfo.totalSum

            localTimesCardInfo.buyLimitFlag = timesCardInfo.buyLimitFlag

            localTimesCardInfo.buyLimitNum = timesCardInfo.buyLimitNum

            localTimesCardInfo.pendingCount = timesCardInfo.pendingCount

            localTimesCardInfo.validType = timesCardInfo.validType

            localTimesCardInfo.isNeedCaculator = timesCardInfo.isNeedCaculator

            localTimesCardInfo.requireTimes = timesCardInfo.requireTimes

            localTimesCardInfo.requireGoodsDisList = timesCardInfo.requireGoodsDisList

            return localTimesCardInfo
        }
    }
}
