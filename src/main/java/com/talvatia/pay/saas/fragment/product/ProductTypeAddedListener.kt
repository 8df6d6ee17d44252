/*
 * When the add-type dialog reports a new type, reruns the fragment's product type query with the
 * current search box text.
 */
package com.talvatia.pay.saas.fragment.product

import com.talvatia.pay.saas.dialog.AddTypeDialog

class ProductTypeAddedListener internal constructor(private val fragment: ProductTypeManagerFragment) : AddTypeDialog.OnTypeListener {
    override fun typeCallback(str: String) {
        fragment.run {
            val search = searchBinding.searchEt.text.toString()
            queryProductType(search)
        }
    }
}
