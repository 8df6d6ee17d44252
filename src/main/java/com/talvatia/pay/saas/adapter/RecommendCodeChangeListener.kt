/*
 * Passes the recommend-code dialog's change signal on to an optional listener as this item's fixed
 * position.
 */
package com.talvatia.pay.saas.adapter

import com.talvatia.pay.saas.dialog.ChangeRecommendCodeDialog

class RecommendCodeChangeListener(private val onItemChanged: ((Int) -> Unit)?, private val position: Int) : ChangeRecommendCodeDialog.ChangeListener {

    override fun callback() {
        onItemChanged?.invoke(position)
    }

}
