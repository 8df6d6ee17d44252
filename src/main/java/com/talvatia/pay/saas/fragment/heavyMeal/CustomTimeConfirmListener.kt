/*
 * On keyboard confirm, stores the captured time item as the fragment's selection, calls caleAmt,
 * then refreshes the adapter.
 */
package com.talvatia.pay.saas.fragment.heavyMeal

import com.talvatia.pay.saas.keyboard.OnKeyboardListener
import com.talvatia.pay.saas.model.TimeItem

class CustomTimeConfirmListener internal constructor(
    private val fragment: OpenTableSelectRuleFragment,
    private val data: TimeItem, private val adapter: ChargeTimeItemAdapter
) : OnKeyboardListener() {

    override fun onKeyboardConfirmObject(any: Any) {
        fragment.selectItem = data
        // Runs after selectItem is assigned, so caleAmt sees the newly confirmed item; the
        // confirmed object passed in is not used.
        fragment.caleAmt()
        adapter.notifyDataSetChanged()

    }
}
