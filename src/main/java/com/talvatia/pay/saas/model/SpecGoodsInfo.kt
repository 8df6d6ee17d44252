/*
 * Holds one spec variant of a goods item as a serializable record: sale limits, stock conversion,
 * device and stall bindings, and prices in fen. String flags are read through boolean helpers that
 * each match a single code. The getShow* methods lazily fill the cashier price, member price and
 * points fields from the base fields. showPriceInView formats those cashier fields directly, so
 * its text depends on whether those getters ran first.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import java.io.Serializable
import java.math.BigDecimal

open class SpecGoodsInfo : Serializable, Cloneable {

    var limitedCopies: Long = 0
    var startSellCopies: Long = 0
    var goodsCount: Double = 0.0
    var specName: String = ""
    var barCode: String = ""
    var stockUnit: String = ""
    var specInfoList: List<ShopSpecModel>? = null // 小规格
    var practiceSpecInfoList: List<ShopSpecModel>? = null // 做法规格
    var goodsUnitConversion: GoodsUnitConversionModel? = null
    /**
     * getShowDiscontPrice accepts any value of zero or more here, so only null or a negative value
     * makes it fall back to discountPrice.
     */
    var cashierDiscountPrice: Long? = 0L//实际折扣价-单位分
    /**
     * Starts null, unlike memberPrice; getShowVipPrice replaces it from memberPrice unless it is
     * already above zero.
     */
    var cashierMemberPrice: Long? = null
    var cashierMemberPoints: Long? = null
    var discountPrice: Long? = 0L//商品折扣价-单位分
    var memberPrice: Long? = 0L//商品会员价-单位分
    var memberPoints: Long? = 0L//商品会员积分
    var oldGoodsCount: String = ""
    var goodsId: Long? = null
    var isWeighGoods: String = "0"
    var goodsPluCode: String = ""
    var goodsLogo: String = ""
    var formulaSpec: String? = "" // 配方规格
    /**
     * isShow and isShowCashier count as on only for "01", while the single-character flags below
     * count only for "1"; any other value reads as off.
     */
    var isShow: String = "00"
    var isSellOut: String = "0"
    var isShowCashier: String = "00"
    var isMainSpecGoods: String = "0"
    var addSaleNum: Long = 1//一次加多少

    var specStockConvert: Double = 1.0//库存换算默认1：1


    var specFlag: String? = null

    var bindTermList: MutableList<String> = ArrayList() // 绑定设备
    var stallIdList: MutableList<Long> = ArrayList() // 绑定档口

    var goodsSn: Int = 0//规格排序

    /**
     * 前端显示使用，别赋值上去
     */
    @Transient
    var tmSpecName: String = ""

    /**
     * 商品金额。 单位分
     */
    var price: Long? = 0L

    /**
     * 成本价
     */
    var costPrice: BigDecimal? = null

    /**
     * 采购价
     */
    var purchasePrice: BigDecimal? = null

    var isSupportWholesale: String? = "0"
    var wholesalePrice: Double? = 0.0
    var batchNumber: Double? = 0.0
    /**
     * 提成类型
     */
    var commissionType: String? = "0"

    /**
     * 提成值
     */
    var salesCommission: Double? = 0.0
    /**
     * 货号
     */
    var articleNumber: String? = ""

    @Transient
    var tempProductCount: Double? = null

    fun isShowCashier_2(): Boolean {
        return "01" == isShowCashier
    }

    fun isSellOut_2(): Boolean {
        return "1" == isSellOut
    }

    fun isShowInXCX(): Boolean {
        return "01" == isShow
    }

    fun isMainSpecProduct(): Boolean {
        return "1" == isMainSpecGoods
    }

    /**
     * Builds a new SpecGoodsInfo directly rather than through super.clone(), so cloning a subclass
     * instance yields a plain SpecGoodsInfo. Every field except tmSpecName is copied.
     */
    public override fun clone(): SpecGoodsInfo {
        val info = SpecGoodsInfo()
        info.goodsId = goodsId
        info.specName = specName
        info.barCode = barCode
        info.goodsCount = goodsCount
        info.stockUnit = stockUnit
        info.cashierDiscountPrice = cashierDiscountPrice
        info.cashierMemberPrice = cashierMemberPrice
        info.cashierMemberPoints = cashierMemberPoints
        info.discountPrice = discountPrice
        info.memberPrice = memberPrice
        info.memberPoints = memberPoints
        info.isWeighGoods = isWeighGoods
        info.goodsPluCode = goodsPluCode
        info.goodsLogo = goodsLogo
        // Elements go into the clone's own ArrayLists, so later edits to one object's bindings
        // leave the other's alone; specInfoList and practiceSpecInfoList below are shared
        // references instead.
        info.bindTermList.addAll(bindTermList)
        info.stallIdList.addAll(stallIdList)
        info.isShow = isShow
        info.isSellOut = isSellOut
        info.isShowCashier = isShowCashier
        info.isMainSpecGoods = isMainSpecGoods
        info.startSellCopies = startSellCopies
        info.addSaleNum = addSaleNum
        info.limitedCopies = limitedCopies
        info.goodsSn = goodsSn
        info.specStockConvert = specStockConvert
        info.specFlag = specFlag
        info.specInfoList = specInfoList
        info.practiceSpecInfoList = practiceSpecInfoList
        info.price = price
        info.costPrice = costPrice
        info.purchasePrice = purchasePrice
        info.isSupportWholesale = isSupportWholesale
        info.wholesalePrice = wholesalePrice
        info.batchNumber = batchNumber
        info.commissionType = commissionType
        info.salesCommission = salesCommission
        info.articleNumber = articleNumber
        info.formulaSpec = formulaSpec
        info.oldGoodsCount = oldGoodsCount
        info.tempProductCount = tempProductCount
        val goodsUnitConversion = this.goodsUnitConversion
        if (goodsUnitConversion != null) {
            // Rebuilt from its three fields so the clone owns a separate conversion object; a null
            // source leaves the clone's value null.
            info.goodsUnitConversion = GoodsUnitConversionModel(
                    goodsUnitConversion.purchaseUnit,
                    goodsUnitConversion.purchaseConvertCount,
                    goodsUnitConversion.purchaseCount
            )
        }
        return info
    }

    /**
     * Writes the fallback into cashierDiscountPrice as a side effect. For example, with cashier -1
     * and discount 500, the cashier value becomes 500 and 500 is returned. Zero counts as a valid
     * price.
     */
    fun getShowDiscontPrice(): Long? {
        if (cashierDiscountPrice != null && cashierDiscountPrice!! >= 0) {
            return cashierDiscountPrice
        }
        if (discountPrice != null && discountPrice!! >= 0) {
            cashierDiscountPrice = discountPrice
            return cashierDiscountPrice
        }
        return null
    }

    /**
     * Needs a cashier value above zero, yet any non-null memberPrice is accepted and stored. For
     * example, with cashier 0 and member 800, the method returns 800. getShowVipPoint follows the
     * same rule.
     */
    fun getShowVipPrice(): Long? {
        if (cashierMemberPrice != null && cashierMemberPrice!! > 0) {
            return cashierMemberPrice
        }
        if (memberPrice != null) {
            cashierMemberPrice = memberPrice
            return cashierMemberPrice
        }
        return null
    }

    fun getShowVipPoint(): Long? {
        if (cashierMemberPoints != null && cashierMemberPoints!! > 0) {
            return cashierMemberPoints
        }
        if (memberPoints != null) {
            cashierMemberPoints = memberPoints
            return cashierMemberPoints
        }
        return null
    }

    /**
     * Produces "discount/member". A missing side shows "--". When member price is null, positive
     * points alone fill the member side, for example "50" plus the ji_fen label. Negative discount
     * values are still formatted.
     */
    fun showPriceInView(): String {
        val builder = StringBuilder()
        if (cashierDiscountPrice != null) {
            builder.append(StringHelp.formatSymbolMoneyFen(cashierDiscountPrice!!))
        } else {
            builder.append("--")
        }
        builder.append("/")
        if (cashierMemberPrice != null) {
            builder.append(StringHelp.formatSymbolMoneyFen(cashierMemberPrice!!))
            if (cashierMemberPoints != null && cashierMemberPoints!! > 0) {
                builder.append(" ").append(cashierMemberPoints).append(I18nUtils.getString(R.string.ji_fen))
            }
        } else {
            if (cashierMemberPoints != null && cashierMemberPoints!! > 0) {
                builder.append(cashierMemberPoints).append(I18nUtils.getString(R.string.ji_fen))
            } else {
                builder.append("--")
            }
        }
        return builder.toString()
    }


}
