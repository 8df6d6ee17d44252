/*
 * Adapts a two-argument function into a Comparator by converting each returned Number to an Int.
 */
package com.talvatia.pay.saas.fragment.product

internal class FunctionComparatorAdapter(private val function: Function2<Any?, Any?, Any?>) :
    Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return (function(o1, o2) as Number).toInt()
    }
}
