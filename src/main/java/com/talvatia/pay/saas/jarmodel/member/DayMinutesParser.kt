/*
 * Turns a regex match such as "08:30" into minutes since midnight: 8 * 60 + 30 = 510.
 */
package com.talvatia.pay.saas.jarmodel.member

import kotlin.text.MatchResult

// "HH:mm" 转换为 当天的 分钟数
internal object DayMinutesParser : (MatchResult) -> Int {
    override fun invoke(it: MatchResult): Int {
        it.value.split(":").apply {
            return this[0].toInt() * 60 + this[1].toInt()
        }
    }

}
