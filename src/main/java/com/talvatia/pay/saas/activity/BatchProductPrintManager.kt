/*
 * Keeps shared state for batch printing of product labels or price tags and maps between a list of
 * printable content options and a stored settings model. Callers set printType and pass option
 * names to initPrintContentSettingItem. getCurrentPrintContentSetting loads the saved settings for
 * that type from MMKV as JSON and caches them, and getCurrentPrintContentSettingSelectItem turns
 * their true flags back into options. updatePrintContentSetting does the reverse and writes the
 * result back. Options and flags are linked only by comparing option keys with localized strings,
 * so both sides depend on the same I18nUtils strings.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.model.SPProductPrintLabelItemModel
import com.talvatia.pay.saas.model.SPProductPrintLabelSettingModel
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.translate.I18nUtils

object BatchProductPrintManager {
    const val PRINT_TYPE_LABEL = 1 //打印标签
    const val PRINT_TYPE_PRICE = 2 //打印价格签
    /**
     * Separate storage keys keep label and price-tag settings apart; loading and saving both pick
     * one by printType.
     */
    private const val KEY_BATCH_PRODUCT_LABEL_PRINT_CONTENT_SETTING =
        "key_batch_product_label_print_content_setting"
    private const val KEY_BATCH_PRODUCT_PRICE_PRINT_CONTENT_SETTING =
        "key_batch_product_price_print_content_setting"

    /**
     * Only read when the setting is first loaded into currentSetting or when saving, to choose
     * between the two storage keys.
     */
    var printType = PRINT_TYPE_LABEL
    /**
     * Holds the products chosen for the batch; callers set and read it, and clearCache resets it
     * to null.
     */
    var currentSelectProduct: List<SPProductPrintLabelItemModel>? = null

    private var printContentSettingSelectItem: List<KeyValueModel>? = null
    /**
     * Numbers options from 1 in list order, so ["A","B"] gives KeyValueModel("A", 1) and
     * KeyValueModel("B", 2); calling again replaces the previous list.
     */
    fun initPrintContentSettingItem(printItems: List<String>) {
        this.printContentSettingSelectItem = printItems.mapIndexed { index, s ->
            KeyValueModel(s, index + 1)
        }

    }
    /**
     * When initPrintContentSettingItem has not been called, stores and returns an empty list, so
     * later lookups find nothing instead of failing.
     */
    fun getPrintContentSettingSelectItem():List<KeyValueModel>{
        if(printContentSettingSelectItem==null){
            printContentSettingSelectItem = listOf()
        }
        return printContentSettingSelectItem!!
    }

    /**
     * Checks each flag of the current setting in a fixed order and looks up the option whose key
     * equals that flag's localized string. The result follows this flag order, not the order of
     * the option list. A true flag whose option is missing from the list is skipped; for example,
     * price set to true with no option keyed by the price string adds nothing.
     */
    fun getCurrentPrintContentSettingSelectItem():List<KeyValueModel>{
        val currentPrintContentSetting = getCurrentPrintContentSetting()
        val list = mutableListOf<KeyValueModel>()
        if(currentPrintContentSetting?.goodsName==true){
            getPrintContentSettingSelectItem().find { it.key ==  I18nUtils.getString(R.string.pin_ming) }?.let { list.add(it) }
        }

        if(currentPrintContentSetting?.price==true){
            getPrintContentSettingSelectItem().find { it.key ==  I18nUtils.getString(R.string.price) }?.let { list.add(it) }
        }

        if(currentPrintContentSetting?.barCode==true){
            getPrintContentSettingSelectItem().find { it.key ==  I18nUtils.getString(R.string.tiao_xing_ma) }?.let { list.add(it) }
        }
        if(currentPrintContentSetting?.barCodeNum==true){
            getPrintContentSettingSelectItem().find { it.key ==  I18nUtils.getString(R.string.tiao_ma_shu_zi) }?.let { list.add(it) }
        }
        if(currentPrintContentSetting?.goodsUnit==true){
            getPrintContentSettingSelectItem().find { it.key ==  I18nUtils.getString(R.string.dan_wei) }?.let { list.add(it) }
        }
        if(currentPrintContentSetting?.shopName==true){
            getPrintContentSettingSelectItem().find { it.key ==  I18nUtils.getString(R.string.label_print_activity_shop_name) }?.let { list.add(it) }
        }
        if(currentPrintContentSetting?.shelfLife==true){
            getPrintContentSettingSelectItem().find { it.key ==  I18nUtils.getString(R.string.bao_zhi_qi) }?.let { list.add(it) }
        }
        if(currentPrintContentSetting?.producer==true){
            getPrintContentSettingSelectItem().find { it.key ==  I18nUtils.getString(R.string.chan_di) }?.let { list.add(it) }
        }

        if(currentPrintContentSetting?.goodRemark==true){
            getPrintContentSettingSelectItem().find { it.key ==  I18nUtils.getString(R.string.shang_pin_miao_shu) }?.let { list.add(it) }
        }
        if(currentPrintContentSetting?.printTimeStr==true){
            getPrintContentSettingSelectItem().find { it.key ==  I18nUtils.getString(R.string.label_print_activity_print_date) }?.let { list.add(it) }
        }

        if(currentPrintContentSetting?.produceTimeStr==true){
            getPrintContentSettingSelectItem().find { it.key ==  I18nUtils.getString(R.string.sheng_chan_ri_qi_zhi_chi_zi_ding_yi) }?.let { list.add(it) }
        }
        if(currentPrintContentSetting?.formulaSpec==true){
            getPrintContentSettingSelectItem().find { it.key ==  I18nUtils.getString(R.string.gui_ge_zhi_chi_zi_ding_yi) }?.let { list.add(it) }
        }
        if(currentPrintContentSetting?.remark==true){
            getPrintContentSettingSelectItem().find { it.key ==  I18nUtils.getString(R.string.bei_zhu_zi_ding_yi) }?.let { list.add(it) }
        }
        if(currentPrintContentSetting?.discountPrice==true){
            getPrintContentSettingSelectItem().find { it.key ==  I18nUtils.getString(R.string.hua_xian_jia) }?.let { list.add(it) }
        }
        if(currentPrintContentSetting?.memberPrice==true){
            getPrintContentSettingSelectItem().find { it.key ==  I18nUtils.getString(R.string.hui_yuan_jia) }?.let { list.add(it) }
        }

        if(currentPrintContentSetting?.level==true){
            getPrintContentSettingSelectItem().find { it.key ==  I18nUtils.getString(R.string.deng_ji_zi_ding_yi) }?.let { list.add(it) }
        }
        return  list
    }

    /**
     * 当前产品打印需要的数据
     */
    private var currentSetting: SPProductPrintLabelSettingModel? = null
    /**
     * Loads lazily: printType picks the key only while currentSetting is null. Once a model is
     * cached, the same one is returned even if printType changes, until clearCache or
     * updatePrintContentSetting replaces it.
     */
    fun getCurrentPrintContentSetting(): SPProductPrintLabelSettingModel {
        val key = if (printType == PRINT_TYPE_LABEL) {
            KEY_BATCH_PRODUCT_LABEL_PRINT_CONTENT_SETTING
        } else {
            KEY_BATCH_PRODUCT_PRICE_PRINT_CONTENT_SETTING
        }
        if (currentSetting == null) {
            // A parse error is printed and swallowed. Like a null result, it falls back to a
            // default model, so this method never returns null.
            try {
                currentSetting = ObjectJsonMapper.parseJsonObject(
                    MmkvUtil.get(key, ""),
                    SPProductPrintLabelSettingModel::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (currentSetting == null) {
                currentSetting = SPProductPrintLabelSettingModel()
            }
        }
        return currentSetting!!
    }
    /**
     * Rebuilds the setting from scratch. A flag is true only if some element of selectModels is a
     * KeyValueModel whose key equals that flag's localized string. Elements of other types are
     * ignored, a repeated option counts once, and every flag with no match ends up false.
     */
    fun updatePrintContentSetting(selectModels: List<*>) {
        currentSetting = SPProductPrintLabelSettingModel()
        currentSetting?.apply {
            goodsName = selectModels.find { it is KeyValueModel && it.key ==  I18nUtils.getString(R.string.pin_ming)} !=null
            price = selectModels.find { it is KeyValueModel && it.key ==  I18nUtils.getString(R.string.price)} !=null
            barCode = selectModels.find { it is KeyValueModel && it.key ==  I18nUtils.getString(R.string.tiao_xing_ma)} !=null
            barCodeNum =selectModels.find { it is KeyValueModel && it.key ==  I18nUtils.getString(R.string.tiao_ma_shu_zi)} !=null
            goodsUnit =selectModels.find { it is KeyValueModel && it.key ==  I18nUtils.getString(R.string.dan_wei)} !=null
            shopName = selectModels.find { it is KeyValueModel && it.key ==  I18nUtils.getString(R.string.label_print_activity_shop_name)} !=null
            shelfLife = selectModels.find { it is KeyValueModel && it.key ==  I18nUtils.getString(R.string.bao_zhi_qi)} !=null
            producer = selectModels.find { it is KeyValueModel && it.key ==  I18nUtils.getString(R.string.chan_di)} !=null
            goodRemark = selectModels.find { it is KeyValueModel && it.key ==  I18nUtils.getString(R.string.shang_pin_miao_shu)} !=null
            printTimeStr = selectModels.find { it is KeyValueModel && it.key ==  I18nUtils.getString(R.string.label_print_activity_print_date)} !=null
            produceTimeStr = selectModels.find { it is KeyValueModel && it.key ==  I18nUtils.getString(R.string.sheng_chan_ri_qi_zhi_chi_zi_ding_yi)} !=null
            formulaSpec = selectModels.find { it is KeyValueModel && it.key ==  I18nUtils.getString(R.string.gui_ge_zhi_chi_zi_ding_yi)} !=null
            remark = selectModels.find { it is KeyValueModel && it.key ==  I18nUtils.getString(R.string.bei_zhu_zi_ding_yi)} !=null
            discountPrice = selectModels.find { it is KeyValueModel && it.key ==  I18nUtils.getString(R.string.hua_xian_jia)} !=null
            memberPrice = selectModels.find { it is KeyValueModel && it.key ==  I18nUtils.getString(R.string.hui_yuan_jia)} !=null

            level = selectModels.find { it is KeyValueModel && it.key ==  I18nUtils.getString(R.string.deng_ji_zi_ding_yi)} !=null
        }
        // Saves the new model as JSON under the key for the current printType, so a later load
        // after clearCache reads back these same flags.
        MmkvUtil.put(
            if (printType == PRINT_TYPE_LABEL) {
                KEY_BATCH_PRODUCT_LABEL_PRINT_CONTENT_SETTING
            } else {
                KEY_BATCH_PRODUCT_PRICE_PRINT_CONTENT_SETTING
            }, ObjectJsonMapper.toJson(currentSetting!!)
        )
    }

    /**
     * Resets the option list, the cached setting and the selected products, so the next getter
     * calls reload from storage; printType keeps its value.
     */
    fun clearCache() {
        printContentSettingSelectItem = null
        currentSetting = null
        currentSelectProduct = null
    }
}
