/*
 * Returns the label half of a label and amount pair, ignoring the amount.
 */
package com.talvatia.pay.saas.views.cashier


internal object MemberDisLabelFormatter : Function1<Pair<String, Long>, CharSequence> {
    override fun invoke(pair: Pair<String, Long>): CharSequence {
        return pair.first
    }
}
