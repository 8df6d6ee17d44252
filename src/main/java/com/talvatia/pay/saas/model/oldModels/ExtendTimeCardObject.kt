/*
 * Adds an extension that counts a TimesCardInfo as a times card only when its cardType equals
 * "00".
 */
package com.talvatia.pay.saas.model.oldModels

import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo

object ExtendTimeCardObject {
    fun TimesCardInfo.isTimesCard(): Boolean {
        return "00" == cardType
    }
}
