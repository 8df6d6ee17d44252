/*
 * Adapts a two-argument function into a Comparator by truncating its numeric result to an Int.
 */
package com.talvatia.pay.saas.fragment.zztq

import java.util.Comparator

internal class FunctionComparator(private val function: Function2<Any?, Any?, Number>) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return function.invoke(o1, o2).toInt()
    }

}
