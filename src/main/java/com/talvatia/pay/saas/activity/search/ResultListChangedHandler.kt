/*
 * Tells the search activity's result adapter that its whole list changed, so every row is redrawn.
 */
package com.talvatia.pay.saas.activity.search

internal class ResultListChangedHandler(private val activity: FuncSearchActivity) :
    () -> Unit {
    override fun invoke() {
        activity.resultAdapter.notifyDataSetChanged()
    }
}
