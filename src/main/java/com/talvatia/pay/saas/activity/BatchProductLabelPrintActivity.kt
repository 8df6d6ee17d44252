/*
 * Label-print version of BatchProductPrintActivity. It supplies the localized names of the print
 * settings, a hint text and print type 1.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.R
import com.talvatia.pay.translate.I18nUtils

class BatchProductLabelPrintActivity : BatchProductPrintActivity() {
    /**
     * The getter builds a new list of 13 localized names on each read, and their order is the
     * display order. The price version has 16 names: two more after price and one more at the end.
     */
    override val printSettingItem: List<String>
        get() = listOf(
            I18nUtils.getString(R.string.pin_ming), I18nUtils.getString(R.string.price),
            I18nUtils.getString(R.string.tiao_xing_ma), I18nUtils.getString(R.string.tiao_ma_shu_zi),
            I18nUtils.getString(R.string.dan_wei), I18nUtils.getString(R.string.label_print_activity_shop_name),
            I18nUtils.getString(R.string.bao_zhi_qi), I18nUtils.getString(R.string.chan_di),
            I18nUtils.getString(R.string.shang_pin_miao_shu), I18nUtils.getString(R.string.label_print_activity_print_date),
            I18nUtils.getString(R.string.sheng_chan_ri_qi_zhi_chi_zi_ding_yi),
            I18nUtils.getString(R.string.gui_ge_zhi_chi_zi_ding_yi), I18nUtils.getString(R.string.bei_zhu_zi_ding_yi)
        )

    override val hintText: String
        get() = I18nUtils.getString(R.string.ben_gong_neng_zhi_zhi_chi_pei_zhi_yun_da_yin_biao_qian_ji_hou_shi_yong)

    /**
     * The preview screen sends printType "2" only when BatchProductPrintManager.printType is 2, so
     * with type 1 the model's own default is left.
     */
    override val printType: Int
        get() = 1

}
