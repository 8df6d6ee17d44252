/*
 * Renders chosen spec items as one slash-separated line, appending x and the formatted count when
 * count exceeds 1. For example, A with count 1 and B with count 3 give A/Bx followed by the
 * formatted 3. An empty list gives an empty string.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.model.SpecItemModel
import com.talvatia.pay.saas.utils.StringHelp

/**
 * 产品规格
 */
internal object ProductInfoActivitySpecTextFormatter : (List<SpecItemModel>) -> CharSequence {

    override fun invoke(specModel: List<SpecItemModel>): CharSequence =
        specModel.joinToString("/") { item ->
            item.detailDescMainLanguage + (
                    if (item.count > 1) {
                        "x" + StringHelp.formatDoubleCount(item.count)
                    } else {
                        ""
                    })
        }

}
