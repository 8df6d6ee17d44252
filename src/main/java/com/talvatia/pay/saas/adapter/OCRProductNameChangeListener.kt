package com.talvatia.pay.saas.adapter

import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.OCRDishModel

/**
 * Writes each text change into the OCR dish's name, storing an empty string when the text is null.
 */
class OCRProductNameChangeListener(private val data: OCRDishModel): OnTextChangeListener() {
    override fun onTextChange(text: String?) {
        data.name = text?:""
    }
}
