/*
 * Holds three string fields for an app serial-number entry, each starting empty.
 */
package com.talvatia.pay.saas.config.model

class AppSnInfoListConfig : BaseConfig() {
    var tmTalvatiaId = ""
    var tmSerialNo = ""
    var tmNameCn = ""
}
