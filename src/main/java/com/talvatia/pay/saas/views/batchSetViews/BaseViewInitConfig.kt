/*
 * Mutable settings holder for one batch-setting row: title, numeric type, optional CheckAction,
 * choice list, chosen item and parameter key.
 */
package com.talvatia.pay.saas.views.batchSetViews

import com.talvatia.pay.saas.model.KeyValueModel

class BaseViewInitConfig {
    var title = ""
    var type = 1
    var expandView: CheckAction? = null //不需要的设置view 可以为null

    var selectItems = mutableListOf<KeyValueModel>()
    var selectedItem: KeyValueModel? = null
    var paramKey = ""

    override fun toString(): String {
        return "BaseViewInitConfig(title='$title', type=$type, expandView=$expandView, selectItems=$selectItems, paramKey='$paramKey')"
    }

}
