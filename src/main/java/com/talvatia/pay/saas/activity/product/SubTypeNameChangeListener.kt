/*
 * Copies each text change of a sub-group name field into its model's typeName, ignoring a null
 * model.
 */
package com.talvatia.pay.saas.activity.product

import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.ProductTypeModel

class SubTypeNameChangeListener(val data: ProductTypeModel?) :
    OnTextChangeListener() {
    override fun onTextChange(s: String?) {
        data?.typeName = s
    }
}
