/*
 * Holds a terminal's merchant, shop and institution names before and after a rebinding. It builds
 * two localized three-line summaries, one for the old binding and one for the new.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.R
import com.talvatia.pay.translate.I18nUtils

class BindTermIndoModel : BaseModel() {

    var allowChangeBinding = false

    var termId = ""//设备id

    var beforeMchntName = ""
    var beforeShopName = ""
    var beforeInsName = ""

    var afterMchntName = ""
    var afterShopName = ""
    var afterInsName = ""

    var errorCode = "SAAS100006"


    /**
     * Each label is a localized string followed by a space and a full-width colon. Lines are
     * joined with newlines, so an unset termId or name shows as an empty value after its label.
     */
    fun getOldMchntInfo(): String {
        return I18nUtils.getString(R.string.zhong_duan_hao) + " ：" + this.termId + "\n" +
                I18nUtils.getString(R.string.yuan_shang_hu_ming) + " ：" + this.beforeMchntName + "\n" +
                I18nUtils.getString(R.string.yuan_men_dian_ming) + " ：" + this.beforeShopName
    }

    /**
     * Same layout as getOldMchntInfo but uses the after* names. Neither summary includes the
     * institution names.
     */
    fun getNewMchntInfo(): String {
        return I18nUtils.getString(R.string.zhong_duan_hao) + " ：" + this.termId + "\n" +
                I18nUtils.getString(R.string.xin_shang_hu_ming) + " ：" + this.afterMchntName + "\n" +
                I18nUtils.getString(R.string.xin_men_dian_ming) + " ：" + this.afterShopName
    }

}
