/*
 * Builds identifiers from the current time, from month down to millisecond, plus a random number,
 * all prefixed with FC.
 */
package com.ixdevo.android.deeplink.sdk.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

object Utils {

    /**
     * 生成OrderId
     */
    val orderId: String
        get() {
            val date = Date()
            val dateFormat = SimpleDateFormat("MMddHHmmssSSS")
            val dateStr = dateFormat.format(date)
            // nextInt(999999) gives 0 to 999998, so the sum runs from 100000 to 1099998. The
            // suffix is six or seven digits, and %05d pads nothing.
            val randomNumber = Random().nextInt(999999) + 100000
            val format = "%05d"
            val formatStr = String.format(format, randomNumber)
            return "FC" + dateStr + formatStr
        }

    /**
     * 生成refundId
     */
    val refundId: String
        get() {
            val date = Date()
            val dateFormat = SimpleDateFormat("MMddHHmmssSSS")
            val dateStr = dateFormat.format(date)
            val randomNumber = Random().nextInt(999999) + 100000
            val format = "%05d"
            val formatStr = String.format(format, randomNumber)
            // Same as orderId with R appended. Two calls in the same millisecond differ only by
            // the random part.
            return "FC" + dateStr + formatStr + "R"
        }

    /**
     * 生成结算流水号
     */
    val settlementFlowId: String
        get() {
            val date = Date()
            val dateFormat = SimpleDateFormat("MMddHHmmssSSS")
            val dateStr = dateFormat.format(date)
            val randomNumber = Random().nextInt(999999) + 100000
            val format = "%05d"
            val formatStr = String.format(format, randomNumber)
            // Built exactly like refundId, including the trailing R.
            return "FC" + dateStr + formatStr + "R"
        }
}
