/*
 * Pairs a venue name with an "HH:mm-HH:mm" window and checks whether the current time lies inside
 * that window.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.utils.DateUtil
import java.io.Serializable

data class MultiPeriodFeeModel(var venueName: String, var time: String) : Serializable {

    fun isCanSelect(): Boolean {
        val currentTime = DateUtil.getCurrentDate("HH:mm")
        val list = time.split("-")
        return if (list.size < 2) {
            false
        } else {
            // Zero-padded HH:mm strings compare in time order, so 09:00-18:00 at 12:30 gives true,
            // and both ends count as inside.
            list[0] <= currentTime && list[1] >= currentTime
        }
    }

}
