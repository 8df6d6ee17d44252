package com.talvatia.pay.saas.activity

/**
 * No-op callback for loading spec detail; invoking it changes nothing.
 */
internal object CreateOrEditSpecFragmentLoadSpecDetailClosure : () -> Unit {
    override fun invoke() {
    }
}
