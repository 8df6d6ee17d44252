/*
 * Ignores the name typed in the add-type dialog, since typeCallback does nothing.
 */
package com.talvatia.pay.saas.activity.product

import com.talvatia.pay.saas.dialog.AddTypeDialog

class AddTypeNoOpListener : AddTypeDialog.OnTypeListener {

    override fun typeCallback(typeName: String) {

    }
}
