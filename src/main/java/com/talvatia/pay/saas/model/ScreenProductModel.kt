/*
 * Holds the product filter choices and turns the chosen ones into one display string. The custom
 * setters keep three pairs exclusive: normal and multi-spec, cashier on-sale and stopped, and
 * mini-program on-sale and stopped. Setting one of a pair to true clears the other.
 * getShowScreenStr reads every flag and the price bounds in a fixed order, and reSet returns
 * everything to the unset state, in which -1 means no price bound.
 */
package com.talvatia.pay.saas.model

import android.text.TextUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

/**
 *
 * 筛选商品数据
 */
class ScreenProductModel {

    /**
     * Only "01" and "00" add source text to the summary; any other value, including "", adds
     * nothing.
     */
    var source :String? = "" // 来源 ,""为处理,"00" 总部,"01" 门店
    var isNormalProduct // 普通商品
            :Boolean = false
        set(value) {
            // Clearing the partner calls its setter with false, and that setter only touches this
            // field when it receives true, so the two setters never loop.
            if (value) {
                this.isDuoGuiGe = false
            }
            field = value
        }
    var isDuoGuiGe :Boolean = false // 多规格（有skuid ）
        set(value) {
            if (value) {
                this.isNormalProduct = false
            }
            field = value
        }
    var isWeightProduct // 称重
            :Boolean = false
    var isBiXuan // 必选
            :Boolean = false
    var isTimePrice // 时价
            :Boolean = false
    var isFixedPriceGoods // 固价
            :Boolean = false
    var hasShuXing:Boolean = false // 有属性
    var hasAddFeeding :Boolean= false//有加料
    var canPrintMarkPrint :Boolean= false//开启标签打印
    var hasBackPrint :Boolean= false//有打印机
    var cashierSell :Boolean= false//收银机在售
        set(value) {
            if (value) {
                this.cashierNotSell = false
            }
            field = value
        }
    var cashierNotSell :Boolean= false//收银机停售
        set(value) {
            if (value) {
                this.cashierSell = false
            }
            field = value
        }
    var miniSell :Boolean= false//小程序在售
        set(value) {
            if (value) {
                this.miniNotSell = false
            }
            field = value
        }
    var miniNotSell :Boolean= false//小程序停售
        set(value) {
            if (value) {
                this.miniSell = false
            }
            field = value
        }
    var isSellOut :Boolean= false//已沽清
    /**
     * -1 means no bound. Both bounds are formatted with StringHelp.formatMoneyFen when shown.
     */
    var minPrice: Long = -1
    var maxPrice: Long = -1

    /**
     * @param is31 是否是31版本
     * @return 商品显示的筛选条件
     */
    fun getShowScreenStr(is31: Boolean): String {
        val stringBuilder = StringBuilder()
        // The source label is added only when is31 is true.
        if (is31) {
            if ("01" == source) {
                stringBuilder.append(I18nUtils.getString(R.string.lai_yuan_bmen_dian))
            } else if ("00" == source) {
                stringBuilder.append(I18nUtils.getString(R.string.lai_yuan_bzong_bu))
            }
        }

        // The price section is added if either bound is set, but a bound is printed only when it
        // is above 0. For example, min 500 and max -1 gives the label plus 500 with no "~", while
        // min 0 and max 0 gives the label alone.
        if (minPrice != -1L || maxPrice != -1L) {
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                stringBuilder.append(";")
            }
            stringBuilder.append(I18nUtils.getString(R.string.jia_ge_b))
            if (minPrice > 0) {
                stringBuilder.append(StringHelp.formatMoneyFen(minPrice))
            }
            if (maxPrice > 0) {
                // The "~" separator appears only when both bounds are positive.
                if (minPrice > 0) {
                    stringBuilder.append("~")
                }
                stringBuilder.append(StringHelp.formatMoneyFen(maxPrice))
            }
        }
        // Each block below snapshots the text built so far and adds ";" only if it is non-empty,
        // so the summary never starts with a separator. For example, if only isWeightProduct and
        // isSellOut are set, the result is the weighing text, one ";", and then the sold-out text.
        val strNormal = stringBuilder.toString()
        if (isNormalProduct) {
            if (!TextUtils.isEmpty(strNormal)) {
                stringBuilder.append(";")
            }
            stringBuilder.append(I18nUtils.getString(R.string.pu_tong_dan_shang_pin))
        }
        val strDuoGui = stringBuilder.toString()
        if (isDuoGuiGe) {
            if (!TextUtils.isEmpty(strDuoGui)) {
                stringBuilder.append(";")
            }
            stringBuilder.append(I18nUtils.getString(R.string.duo_gui_ge))
        }
        val strTime = stringBuilder.toString()
        if (isWeightProduct) {
            if (!TextUtils.isEmpty(strTime)) {
                stringBuilder.append(";")
            }
            stringBuilder.append(I18nUtils.getString(R.string.cheng_zhong))
        }
        val strBiXuan = stringBuilder.toString()
        if (isBiXuan) {
            if (!TextUtils.isEmpty(strBiXuan)) {
                stringBuilder.append(";")
            }
            stringBuilder.append(I18nUtils.getString(R.string.bi_xuan))
        }
        val strShuXin = stringBuilder.toString()
        if (isTimePrice) {
            if (!TextUtils.isEmpty(strShuXin)) {
                stringBuilder.append(";")
            }
            stringBuilder.append(I18nUtils.getString(R.string.shi_jia))
        }
        val strFixedPrice = stringBuilder.toString()
        if (isFixedPriceGoods) {
            if (!TextUtils.isEmpty(strFixedPrice)) {
                stringBuilder.append(";")
            }
            stringBuilder.append(I18nUtils.getString(R.string.gu_jia))
        }
        val strHasShuXing = stringBuilder.toString()
        if (hasShuXing) {
            if (!TextUtils.isEmpty(strHasShuXing)) {
                stringBuilder.append(";")
            }
            stringBuilder.append(I18nUtils.getString(R.string.you_shu_xing))
        }
        val strADd = stringBuilder.toString()
        if (hasAddFeeding) {
            if (!TextUtils.isEmpty(strADd)) {
                stringBuilder.append(";")
            }
            stringBuilder.append(I18nUtils.getString(R.string.you_jia_liao))
        }
        val strStartPrint = stringBuilder.toString()
        if (canPrintMarkPrint) {
            if (!TextUtils.isEmpty(strStartPrint)) {
                stringBuilder.append(";")
            }
            stringBuilder.append(I18nUtils.getString(R.string.kai_qi_biao_qian_da_yin))
        }

        val strHasPrint = stringBuilder.toString()
        if (hasBackPrint) {
            if (!TextUtils.isEmpty(strHasPrint)) {
                stringBuilder.append(";")
            }
            stringBuilder.append(I18nUtils.getString(R.string.you_da_yin_ji))
        }

        val strCashSell = stringBuilder.toString()
        if (cashierSell) {
            if (!TextUtils.isEmpty(strCashSell)) {
                stringBuilder.append(";")
            }
            stringBuilder.append(I18nUtils.getString(R.string.shou_yin_ji_zai_shou))
        }

        val strCashNotSell = stringBuilder.toString()
        if (cashierNotSell) {
            if (!TextUtils.isEmpty(strCashNotSell)) {
                stringBuilder.append(";")
            }
            stringBuilder.append(I18nUtils.getString(R.string.shou_yin_ji_ting_shou))
        }

        val strMiniSell = stringBuilder.toString()
        if (miniSell) {
            if (!TextUtils.isEmpty(strMiniSell)) {
                stringBuilder.append(";")
            }
            stringBuilder.append(I18nUtils.getString(R.string.xiao_cheng_xu_zai_shou))
        }

        val strMiniNotsell = stringBuilder.toString()
        if (miniNotSell) {
            if (!TextUtils.isEmpty(strMiniNotsell)) {
                stringBuilder.append(";")
            }
            stringBuilder.append(I18nUtils.getString(R.string.xiao_cheng_xu_ting_shou))
        }

        val strSellout = stringBuilder.toString()
        if (isSellOut) {
            if (!TextUtils.isEmpty(strSellout)) {
                stringBuilder.append(";")
            }
            stringBuilder.append(I18nUtils.getString(R.string.yi_gu_qing))
        }

        // Returns "" when no filter is chosen and is31 adds no source.
        return stringBuilder.toString()
    }

    /**
     * Assigning false through the paired setters leaves the partner untouched, so the order of
     * these resets does not matter.
     */
    fun reSet(){
        source = ""
        isNormalProduct = false
        isDuoGuiGe = false
        isWeightProduct = false
        isBiXuan = false
        isTimePrice = false
        isFixedPriceGoods = false
        hasShuXing = false
        hasAddFeeding = false
        canPrintMarkPrint = false
        hasBackPrint = false
        cashierSell = false
        cashierNotSell = false
        miniSell = false
        miniNotSell = false
        isSellOut = false
        // Restoring -1 on both bounds removes the price section from the summary.
        minPrice = -1
        maxPrice = -1
    }

}
