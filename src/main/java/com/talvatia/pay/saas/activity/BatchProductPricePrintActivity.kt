/*
 * Price-tag version of BatchProductPrintActivity. It supplies 16 localized setting names, an empty
 * hint and print type 2. With type 2 the preview screen sends printType "2" in its print request.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.R
import com.talvatia.pay.translate.I18nUtils

class BatchProductPricePrintActivity : BatchProductPrintActivity() {
    /**
     * A new list is built on each read, in display order, with two more names after price and one
     * more at the end compared with the label version.
     */
    override val printSettingItem: List<String>
        get() = listOf(
            I18nUtils.getString(R.string.pin_ming), I18nUtils.getString(R.string.price),
            I18nUtils.getString(R.string.hua_xian_jia), I18nUtils.getString(R.string.hui_yuan_jia),
            I18nUtils.getString(R.string.tiao_xing_ma), I18nUtils.getString(R.string.tiao_ma_shu_zi),
            I18nUtils.getString(R.string.dan_wei), I18nUtils.getString(R.string.label_print_activity_shop_name),
            I18nUtils.getString(R.string.bao_zhi_qi), I18nUtils.getString(R.string.chan_di),
            I18nUtils.getString(R.string.shang_pin_miao_shu), I18nUtils.getString(R.string.label_print_activity_print_date),
            I18nUtils.getString(R.string.sheng_chan_ri_qi_zhi_chi_zi_ding_yi),
            I18nUtils.getString(R.string.gui_ge_zhi_chi_zi_ding_yi), I18nUtils.getString(R.string.bei_zhu_zi_ding_yi),
            I18nUtils.getString(R.string.deng_ji_zi_ding_yi)
        )

    /**
     * An empty hint means no hint text is given for this version.
     */
    override val hintText: String
        get() = ""

    /**
     * This is the only value for which the preview screen sets the request's printType field.
     */
    override val printType: Int
        get() = 2
}
