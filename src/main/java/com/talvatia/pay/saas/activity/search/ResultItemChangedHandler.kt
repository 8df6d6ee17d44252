/*
 * Forwards a row position to the search activity's result adapter so only that row is redrawn.
 */
package com.talvatia.pay.saas.activity.search

internal class ResultItemChangedHandler(private val activity: FuncSearchActivity) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.resultAdapter.notifyItemChanged(position)
    }
}
