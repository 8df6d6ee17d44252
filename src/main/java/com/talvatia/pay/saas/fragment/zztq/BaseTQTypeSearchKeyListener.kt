package com.talvatia.pay.saas.fragment.zztq

import android.view.KeyEvent
import android.view.View

class BaseTQTypeSearchKeyListener internal constructor() : View.OnKeyListener {
    // Consumes the Enter key and key code 80
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true for these keys stops further handling of them; every other key falls
        // through.
        return keyCode == KeyEvent.KEYCODE_ENTER || keyCode == 80
    }

}
