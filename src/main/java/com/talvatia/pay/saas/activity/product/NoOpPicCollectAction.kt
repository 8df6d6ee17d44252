package com.talvatia.pay.saas.activity.product

/**
 * Collector that ignores each item; the results are used in the other handlers.
 */
internal class NoOpPicCollectAction : suspend (Pair<String?, String>) -> Unit {

    override suspend fun invoke(pair: Pair<String?, String>) {
        // Emitted items need no further handling here.
    }
}
