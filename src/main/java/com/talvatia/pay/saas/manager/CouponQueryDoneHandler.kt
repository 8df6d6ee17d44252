/*
 * Invoked with a possibly null MemberCouponInfo, it resets ScanCodeManager.isQueryingCoupon to
 * false whatever the value.
 */
package com.talvatia.pay.saas.manager

import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo

import kotlin.jvm.functions.Function1

internal object CouponQueryDoneHandler :
    Function1<MemberCouponInfo?, Unit> {
    override fun invoke(info: MemberCouponInfo?) {
        ScanCodeManager.isQueryingCoupon = false
    }
}
