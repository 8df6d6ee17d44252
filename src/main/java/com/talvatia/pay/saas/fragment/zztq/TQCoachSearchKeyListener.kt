package com.talvatia.pay.saas.fragment.zztq

import android.view.KeyEvent
import android.view.View

class TQCoachSearchKeyListener internal constructor() : View.OnKeyListener {
    // Consumes the Enter key and key code 80
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes these two key codes; all others go to the view's default
        // handling.
        return keyCode == KeyEvent.KEYCODE_ENTER
        || keyCode == 80
    }

}
