/*
 * After a type is added, clears the search text, cancels any pending delayed search and reloads
 * product types with an empty keyword.
 */
package com.talvatia.pay.saas.fragment.product

import com.talvatia.pay.saas.dialog.AddTypeDialog

class SelectProductTypeAddedListener(
    private val fragment: SelectProductTypeFragment,
) : AddTypeDialog.OnTypeListener {
    override fun typeCallback(typeName: String) {
        fragment.searchBinding.searchEt.setText("")
        fragment.handler.removeMessages(fragment.SEARCH_TYPE)
        fragment.queryProductType("")
    }
}
