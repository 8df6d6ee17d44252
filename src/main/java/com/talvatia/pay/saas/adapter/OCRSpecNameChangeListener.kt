package com.talvatia.pay.saas.adapter

import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.OCRDishModel

/**
 * Writes each text change into the OCR dish's specName, storing an empty string when the text is
 * null.
 */
class OCRSpecNameChangeListener(
    private val specModel: OCRDishModel
): OnTextChangeListener() {
    override fun onTextChange(text: String?) {
        specModel.specName = text?:""
    }
}
