/*
 * Suspend block for a pair collector that emits nothing and returns immediately.
 */
package com.talvatia.pay.saas.activity.product

import kotlinx.coroutines.flow.FlowCollector

internal class EmptyPicFlowBlock : suspend (FlowCollector<Pair<String, String>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Pair<String, String>>) {
    }
}
