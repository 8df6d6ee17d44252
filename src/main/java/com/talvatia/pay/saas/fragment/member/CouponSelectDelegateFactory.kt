/*
 * Function object that returns a new CouponSelectDelegate on each invocation.
 */
package com.talvatia.pay.saas.fragment.member

internal object CouponSelectDelegateFactory : () -> CouponSelectDelegate {
    override fun invoke(): CouponSelectDelegate {
        return CouponSelectDelegate()
    }
}
