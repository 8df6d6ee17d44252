/*
 * Starts the activity's pull-to-refresh layout refreshing when invoked.
 */
package com.talvatia.pay.saas.activity

internal class FeedingManagerActivitySortRefreshHandler(private val activity: FeedingManagerActivity) :
    () -> Unit {
    override fun invoke() {
        activity.binding.smartRefreshLayout.autoRefresh()
    }
}
