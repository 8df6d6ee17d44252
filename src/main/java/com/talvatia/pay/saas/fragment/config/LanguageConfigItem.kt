/*
 * Each entry pairs a display name with the language and country codes that build a Locale; entry
 * order sets the list order.
 */
package com.talvatia.pay.saas.fragment.config

import com.talvatia.pay.saas.R
import com.talvatia.pay.translate.I18nUtils

enum class LanguageConfigItem(val languageName: String, val language: String, val country: String) {
    CN("简体中文(zh_CN)", "zh", "CN"),
    CN_TW("繁體中文(zh_TW)", "zh", "TW"),
    EN("English(en_US)", "en", "US"),
    TH("ไทย(th_TH)", "th", "TH"),
    JP("日本語(ja_JP)", "ja", "JP"),
    ID("Bahasa Indonesia(id_ID)", "id", "ID"),
    RU("Русский(ru_RU)", "ru", "RU"),
    VI("Tiếng Việt(vi_VN)", "vi", "VN"),
    KR("한국어(ko_KR)", "ko", "KR"),
    MS("Bahasa Melayu(ms_MY)", "ms", "MY"),
    SI("සිංහල(si_LK)", "si", "LK"),
    TA("தமிழ்(ta_LK)", "ta", "LK"),
    HU("Magyar(hu_HU)", "hu", "HU"),
    /**
     * Empty codes select the device default, and the label is resolved once when the enum
     * initializes.
     */
    DEFAULT(I18nUtils.getString(R.string.gen_sui_xi_tong)!!,"","")

}
