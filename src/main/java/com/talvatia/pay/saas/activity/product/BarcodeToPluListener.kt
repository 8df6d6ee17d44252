/*
 * While the weight checkbox is checked, fills the PLU field with the last four characters of each
 * barcode text change.
 */
package com.talvatia.pay.saas.activity.product

import com.talvatia.pay.saas.listener.OnTextChangeListener

class BarcodeToPluListener(private val activity: AddNewProductActivity) :
    OnTextChangeListener() {

    override fun onTextChange(str: String) {
        if (str.length >= 4) {
            if (activity.binding.weightCb.isChecked) {
                // For example, "6901234" sets "1234".
                activity.binding.pluET.setText(str.substring(str.length - 4))
            }
        }
    }
}
