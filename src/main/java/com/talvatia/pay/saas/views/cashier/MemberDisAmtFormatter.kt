/*
 * Formats the amount half of a label and amount pair as a money string with symbol.
 */
package com.talvatia.pay.saas.views.cashier

import com.talvatia.pay.saas.utils.StringHelp

internal object MemberDisAmtFormatter : Function1<Pair<String, Long>, CharSequence> {
    override fun invoke(pair: Pair<String, Long>): CharSequence {
        return StringHelp.formatSymbolMoneyFen(pair.second)
    }
}
