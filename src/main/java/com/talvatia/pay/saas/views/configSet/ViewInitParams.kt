package com.talvatia.pay.saas.views.configSet

import com.talvatia.pay.saas.config.ConfigItem
import com.talvatia.pay.saas.model.KeyValueModel

/**
 * What a config row's views are built from: the setting they edit and, where the setting offers
 * them, the choices of its right-hand text view and the view shown under the row when the chosen
 * value needs more input.
 */
class ViewInitParams(val item: ConfigItem) {
    /** Shown under the row while the right-hand control says so (see BaseRightView.expandCallBack). */
    var expandView: ItemAction? = null

    /**
     * Choices of a RightTextView: key is the label, value the stored code; isHandle marks the
     * choices that open the expand view.
     */
    var selectList: MutableList<KeyValueModel>? = null
}
