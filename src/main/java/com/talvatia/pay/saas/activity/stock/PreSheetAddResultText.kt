/*
 * A function object that turns a PreSheetAddResult into display text by returning its
 * getResultStr() value.
 */
package com.talvatia.pay.saas.activity.stock

import com.talvatia.pay.saas.model.PreSheetAddResult

internal object PreSheetAddResultText : (PreSheetAddResult) -> CharSequence{
    override fun invoke(it: PreSheetAddResult): CharSequence {
       return it.getResultStr()
    }
}
