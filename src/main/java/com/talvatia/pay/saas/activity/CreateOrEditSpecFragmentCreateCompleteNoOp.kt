/*
 * Empty no-argument callback whose invocation has no effect at all.
 */
package com.talvatia.pay.saas.activity

internal object CreateOrEditSpecFragmentCreateCompleteNoOp : () -> Unit {
    override fun invoke() {

    }
}
