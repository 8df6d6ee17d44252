package com.talvatia.pay.saas.fragment.member

/**
 * Factory that creates a fresh, empty CouponSelectDelegate each time it is invoked.
 */
internal object VipOrderCasiherDialogCouponSelectDelegateClosure2 : () -> CouponSelectDelegate {
    override fun invoke(): CouponSelectDelegate {
        return CouponSelectDelegate()
    }
}
