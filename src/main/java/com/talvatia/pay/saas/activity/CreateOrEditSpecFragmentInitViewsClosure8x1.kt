package com.talvatia.pay.saas.activity

/**
 * No-op callback; the empty body does nothing when invoked.
 */
internal object CreateOrEditSpecFragmentInitViewsClosure8x1 : () -> Unit {
    override fun invoke() {

    }
}
