/*
 * Serializable payment discount condition with amounts plus transient working copies seeded lazily
 * from them.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

//支付方式优惠条件
class PayMentDisInfo : Serializable {
    var actualReceipts: Long = 0//实收金额
    var faceValue: Long = 0//票面金额

    /**
     * A negative value means unset, so the first read copies faceValue, e.g. faceValue 500 returns
     * 500 until reassigned.
     */
    @Transient
    var tmFaceValue: Long = -1//票面金额
        get() {
            if (field < 0) {
                field = faceValue
            }
            return field
        }

    @Transient
    var tmActualReceipts: Long = -1//实收金额
        get() {
            if (field < 0) {
                field = actualReceipts
            }
            return field
        }
    var disName: String = ""//优惠名称
}
