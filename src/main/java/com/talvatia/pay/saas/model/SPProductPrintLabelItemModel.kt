/*
 * Builds one product label for printing, then blanks each field that the label settings turn off.
 * parseSPProductToPrintModel copies name, unit, price, spec and barcode from the spec when one is
 * given, otherwise from the product. For print type 2 it adds member pricing, and it calls
 * applyPrintContentSetting last, because that step clears values set before it. Produce date,
 * shelf life, producer and item title are never filled by the parser, so their field defaults are
 * what a label shows when those settings are on.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.utils.DateFormatCacher
import com.talvatia.pay.saas.utils.DateUtil
import com.talvatia.pay.saas.utils.StringUtil
import com.talvatia.pay.translate.I18nUtils
import java.util.Date

class SPProductPrintLabelItemModel {

    companion object {
        /**
         *
         * @param printType Int 打印类型; 2/会员版
         * @param settingModel SPProductPrintLabelSettingModel
         * @return SPProductPrintLabelItemModel
         */
        fun parseSPProductToPrintModel(
            printType: Int,
            spProductModel: SpProductModel,
            specModel: SpecGoodsInfo?,
            settingModel: SPProductPrintLabelSettingModel
        ): SPProductPrintLabelItemModel {
            val printModel = SPProductPrintLabelItemModel()
            if (specModel != null) {
                printModel.goodsId = specModel.goodsId ?: 0L
                // goodsName on the newly built model is still empty, so this yields the product
                // name with the spec name in brackets; for example, Milk and 1L give Milk[1L].
                printModel.goodsName =
                    "${printModel.goodsName}${spProductModel.goodsName ?: ""}[${specModel.specName}]"
                printModel.goodsUnit = DataManager.getInstance().getUnitName(specModel.stockUnit)
                // Prices are formatted from fen values, and a missing spec discount price formats
                // as 0.
                printModel.price = StringUtil.formatMoneyFen(specModel.discountPrice ?: 0)
                //设置规格名字
                printModel.formulaSpec = specModel.formulaSpec ?: ""
                // Both the barcode and its printed digits come from the spec barcode, not from the
                // product's.
                printModel.barCode = specModel.barCode//使用 specGoodsInfo的barCode
                printModel.barCodeNum = specModel.barCode//使用 specGoodsInfo的barCode

            } else {
                printModel.goodsId = spProductModel.goodsId
                printModel.goodsName = spProductModel.goodsName ?: ""
                printModel.goodsUnit = spProductModel.stockZhUnit ?: ""
                printModel.price = StringUtil.formatMoneyFen(spProductModel.discountPrice)
                printModel.formulaSpec = spProductModel.formulaSpec ?: ""
                printModel.barCode = spProductModel.barCode ?: ""
                printModel.barCodeNum = spProductModel.barCode ?: ""
            }
            // In the member version, the price already formatted above is reused as discountPrice.
            // memberPrice always comes from the product, even when a spec was given.
            if (printType == 2) {
                printModel.discountPrice = printModel.price
                printModel.memberPrice = StringUtil.formatMoneyFen(spProductModel.memberPrice)
                //会员等级名称暂时返回空
                printModel.level = ""
            }
            printModel.applyPrintContentSetting(settingModel)
            return printModel
        }
    }

    /**
     * Each flag that is false empties its field, and a true flag keeps whatever was filled. Print
     * time is the exception: when its flag is on, it is overwritten with the current time on every
     * call.
     */
    fun applyPrintContentSetting(settingModel: SPProductPrintLabelSettingModel) {
        //商品名称，展示打印的商品名称
        if (!settingModel.goodsName) {
            goodsName = ""
        }
        if (!settingModel.price) {
            price = ""
        }
        if (!settingModel.barCode) {
            barCode = ""
        }
        if (!settingModel.barCodeNum) {
            barCodeNum = ""
        }
        if (!settingModel.goodsUnit) {
            goodsUnit = ""
        }
        if (!settingModel.shelfLife) {
            shelfLife = ""
        }

        //生产商
        if (!settingModel.producer) {
            producer = ""
        }
        if (!settingModel.goodRemark) {
            goodRemark = ""
        }
        //设置打印时间
        if (!settingModel.printTimeStr) {
            printTimeStr = ""
        } else {
            printTimeStr = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(Date())
        }

        //生产日期
        if (!settingModel.produceTimeStr) {
            produceTimeStr = ""
        }
        //规格
        if (!settingModel.formulaSpec) {
            formulaSpec = ""
        }
        if (!settingModel.remark) {
            remark = ""
        }
        if (!settingModel.discountPrice) {
            //价格设置多价格
            discountPrice = ""
        }
        if (!settingModel.memberPrice) {
            //会员价设置多价格
            memberPrice = ""
        }
        if (!settingModel.level) {
            //会员等级
            level = ""
        }
    }

    var goodsId: Long = 0L
    /**
     * The parser does not set this, so it stays 0 unless a caller sets it.
     */
    var printCount: Int = 0
    var goodsName = ""
    var price = ""
    var goodsUnit = ""
    /**
     * This is evaluated when the object is constructed, so the produce date is the creation day
     * unless it is replaced.
     */
    var produceTimeStr: String = DateUtil.getCurrentDate2()//生产日期
    var shelfLife = "1"//保质期
    var printTimeStr = ""//打印日期
    var producer = "1"//生产商
    var formulaSpec = ""//规格名
    var remark = ""//备注
    var barCode = ""//条形码
    var barCodeNum = ""//条形码数字
    var goodRemark = "1"//商品小票标题名
    /**
     * This is resolved through I18nUtils at construction, so it follows the language that is
     * active then.
     */
    var shelfLifeUnit: String = I18nUtils.getString(R.string.tian)//保质期单位
    var discountPrice: String = ""//多价格
    var memberPrice: String = ""//会员价格
    var level: String = ""//会员等级名字
    var calUnit: UnitModel =
        UnitModel("", I18nUtils.getString(R.string.bu_huan_suan))//含算单位

}
