/*
 * Stateless singleton callback; calling it performs no work and returns Unit.
 */
package com.talvatia.pay.saas.activity

internal object CreateOrEditSpecFragmentLoadSpecDetailNoOp : () -> Unit {
    override fun invoke() {
    }
}
