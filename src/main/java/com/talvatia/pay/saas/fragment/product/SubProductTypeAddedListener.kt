/*
 * Listener for the add-type dialog that reruns the fragment's product type query with the current
 * search box text, not with typeName.
 */
package com.talvatia.pay.saas.fragment.product

import com.talvatia.pay.saas.dialog.AddTypeDialog

class SubProductTypeAddedListener internal constructor(private val fragment: ProductTypeManagerFragment) : AddTypeDialog.OnTypeListener {
    override fun typeCallback(typeName: String) {
        fragment.run {
            val search = searchBinding.searchEt.text.toString()
            fragment.queryProductType(search)
        }
    }
}
