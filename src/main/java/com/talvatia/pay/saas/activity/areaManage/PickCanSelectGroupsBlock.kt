/*
 * Wraps the fragment's suspending group-pick call as a coroutine block; the scope argument is
 * unused and the fragment does all the work.
 */
package com.talvatia.pay.saas.activity.areaManage

import kotlinx.coroutines.CoroutineScope

/**
 * 分组选择点击：加载可点分组并打开选择框（见 [pickCanSelectGroups]）。
 */
internal class PickCanSelectGroupsBlock(
    private val fragment: CreateOrEditAreaFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.pickCanSelectGroups()
    }
}
