/*
 * Keeps an edit field numeric by checking, after each edit, only the final character and deleting
 * it when it is not 0–9.
 */
package com.talvatia.pay.saas.fragment.member

import android.text.Editable
import android.text.TextWatcher

class DigitOnlyTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(edt: Editable) {
        // Drops the last typed character unless it is a digit; empty text is ignored
        try{
            val str=edt.toString().substring(edt.length-1,edt.length)
            val ch = str.toCharArray()
            if (ch[0] in '0'..'9') {

            } else {

                // Deleting here makes Android call afterTextChanged again, so trailing non-digits
                // are removed one per pass.
                edt.delete(edt.length-1,edt.length)
            }
        }catch (e:Exception){

        }

    }
}
