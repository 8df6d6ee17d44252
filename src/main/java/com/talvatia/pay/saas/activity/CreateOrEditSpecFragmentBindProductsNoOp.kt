/*
 * Does nothing when invoked; serves as an empty no-argument callback.
 */
package com.talvatia.pay.saas.activity

internal object CreateOrEditSpecFragmentBindProductsNoOp : () -> Unit {
    override fun invoke() {
    }
}
