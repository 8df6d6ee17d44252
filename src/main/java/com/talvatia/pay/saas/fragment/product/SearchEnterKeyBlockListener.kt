/*
 * Returning true marks these keys handled, so the view skips its default response; other keys
 * return false.
 */
package com.talvatia.pay.saas.fragment.product

import android.view.KeyEvent
import android.view.View

/**
 * Consumes enter, focus and F10 key events.
 */
class SearchEnterKeyBlockListener internal constructor() : View.OnKeyListener {

    /**
     * The action is not checked, so both the down and up events of these keys are consumed.
     */
    override fun onKey(view: View?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_FOCUS
                || keyCode == KeyEvent.KEYCODE_F10
    }

}
