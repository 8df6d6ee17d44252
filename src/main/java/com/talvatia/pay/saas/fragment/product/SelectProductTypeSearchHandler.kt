/*
 * Runs a product-type query when a SEARCH_TYPE message arrives, after normal dispatch; obj must
 * hold the keyword String or the cast throws.
 */
package com.talvatia.pay.saas.fragment.product

import android.os.Handler
import android.os.Message

class SelectProductTypeSearchHandler(
    private val fragment: SelectProductTypeFragment,
) : Handler() {

    override fun dispatchMessage(msg: Message) {
        super.dispatchMessage(msg)
        if (msg.what == fragment.SEARCH_TYPE) {
            // The search message carries the keyword in obj
            val s = msg.obj as String
            fragment.queryProductType(s)
        }
    }
}
