/*
 * A shared no-argument callback that does nothing when it is called.
 */
package com.talvatia.pay.saas.activity

internal object CreateOrEditSpecFragmentEditCompleteNoOp : () -> Unit {
    override fun invoke() {
    }
}
